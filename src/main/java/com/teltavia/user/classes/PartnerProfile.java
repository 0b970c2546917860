/*
 * Plain holder for a partner's image address, name, number and age, all kept as strings. It has no
 * Gson key annotations, so any JSON mapping relies on the field names.
 */
package com.teltavia.user.classes;

public class PartnerProfile {

	private String strImageURL;
	private String strName;
	private String strNumber;
	private String strAge;
	
	public String getStrImageURL() {
		return strImageURL;
	}
	
	public void setStrImageURL(String strImageURL) {
		this.strImageURL = strImageURL;
	}
	
	public String getStrName() {
		return strName;
	}
	
	public void setStrName(String strName) {
		this.strName = strName;
	}
	
	public String getStrNumber() {
		return strNumber;
	}
	
	public void setStrNumber(String strNumber) {
		this.strNumber = strNumber;
	}

	public String getStrAge() {
		return strAge;
	}

	public void setStrAge(String strAge) {
		this.strAge = strAge;
	}
	
	
	
}
