package com.teltavia.user.classes.creditreport;

import com.teltavia.user.classes.crediscore.EnquirySummary;

/**
 * The report's creditEnquirySummary. It is the Equifax enquiry summary, with the same keys.
 */
public class CreditEnquirySummary extends EnquirySummary {
}
