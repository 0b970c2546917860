/*
 * A mutable bean holding one agent's mobile number, organization id, name and two coordinates.
 * Each field has a plain getter and setter, and no method checks or converts a value.
 */
package com.teltavia.user.common;

public class AgentLocation {
	
	
	/**
	 * These fields have package access, so other classes in this package can read or write them
	 * without the accessors. The two doubles read 0.0 until they are set.
	 */
	String strMobileNumber;
	int intOrganizationId;
	String strAgentName;
	double doubleLang;
	double doubleLat;
	
	public String getStrMobileNumber() {
		return strMobileNumber;
	}
	public void setStrMobileNumber(String strMobileNumber) {
		this.strMobileNumber = strMobileNumber;
	}
	public int getIntOrganizationId() {
		return intOrganizationId;
	}
	public void setIntOrganizationId(int intOrganizationId) {
		this.intOrganizationId = intOrganizationId;
	}
	public String getStrAgentName() {
		return strAgentName;
	}
	public void setStrAgentName(String strAgentName) {
		this.strAgentName = strAgentName;
	}
	public double getDoubleLang() {
		return doubleLang;
	}
	public void setDoubleLang(double doubleLang) {
		this.doubleLang = doubleLang;
	}
	public double getDoubleLat() {
		return doubleLat;
	}
	public void setDoubleLat(double doubleLat) {
		this.doubleLat = doubleLat;
	}
	
	

}
