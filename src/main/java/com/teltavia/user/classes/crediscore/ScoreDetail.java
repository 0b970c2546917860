package com.teltavia.user.classes.crediscore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One score of the report. The value is kept as text.
 */
public class ScoreDetail implements Serializable
{

	@SerializedName("Value")
	@Expose
	private String value;

	public String getValue() {
		return value;
	}

}
