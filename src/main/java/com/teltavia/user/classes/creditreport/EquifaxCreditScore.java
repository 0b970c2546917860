package com.teltavia.user.classes.creditreport;

import com.teltavia.user.classes.crediscore.ScoreDetail;

/**
 * One entry of the report's equifaxCreditScore. It is the Equifax score detail, with the same
 * keys.
 */
public class EquifaxCreditScore extends ScoreDetail {
}
