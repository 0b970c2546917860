/*
 * Request body for the operator-list call, carrying a provider type and an operator type as ints;
 * both default to 0, and 0 is what gets sent when nothing is set after the no-argument
 * constructor.
 */
package com.teltavia.user.billPayment;

public class RequestForOperatorList{

	private int intProviderType=0;
	private int intOperatorType=0;

	public RequestForOperatorList() {

	}

	public RequestForOperatorList(int intProviderType, int intOperatorType) {
		this.intProviderType = intProviderType;
		this.intOperatorType = intOperatorType;
	}

	public int getIntProviderType() {
		return intProviderType;
	}

	public void setIntProviderType(int intProviderType) {
		this.intProviderType = intProviderType;
	}

	public int getIntOperatorType() {
		return intOperatorType;
	}

	public void setIntOperatorType(int intOperatorType) {
		this.intOperatorType = intOperatorType;
	}
}
