package com.teltavia.user.classes.creditreport;

import java.io.Serializable;

/**
 * One entry of the report's summaryCreditAccountInfo, which nothing reads; it is only named as a
 * type.
 */
public class SummaryCreditAccountInfo implements Serializable {
}
