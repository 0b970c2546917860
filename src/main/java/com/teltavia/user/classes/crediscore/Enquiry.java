package com.teltavia.user.classes.crediscore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One credit enquiry: the institution that made it and its date, both as text.
 */
public class Enquiry implements Serializable
{

	@SerializedName("Institution")
	@Expose
	private String institution;
	@SerializedName("Date")
	@Expose
	private String date;

	public String getInstitution() {
		return institution;
	}

	public String getDate() {
		return date;
	}

}
