package com.teltavia.user.classes.crediscore;

/**
 * An identity entry of the report, with the fields of IDDetail.
 */
public class PANId extends IDDetail
{
}
