package com.teltavia.user.classes.creditreport;

import com.teltavia.user.classes.crediscore.Enquiry;

/**
 * One entry of the report's creditEnquiries. It is the Equifax enquiry, with the same keys.
 */
public class CreditEnquiry extends Enquiry {
}
