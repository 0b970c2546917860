package com.teltavia.user.classes.crediscore;

import java.io.Serializable;

/**
 * Section of the credit score response that nothing reads; it is only named as a type.
 */
public class Score implements Serializable
{
}
