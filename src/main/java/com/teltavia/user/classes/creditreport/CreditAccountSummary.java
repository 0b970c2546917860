package com.teltavia.user.classes.creditreport;

import com.teltavia.user.classes.crediscore.RetailAccountsSummary;

/**
 * The report's creditAccountSummary. It is the Equifax retail accounts summary, with the same keys.
 */
public class CreditAccountSummary extends RetailAccountsSummary {
}
