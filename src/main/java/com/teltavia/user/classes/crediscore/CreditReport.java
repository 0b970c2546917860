package com.teltavia.user.classes.crediscore;

import java.io.Serializable;

/**
 * Reply of getCreditReports, which nothing calls; it is only named as a type.
 */
public class CreditReport implements Serializable
{
}
