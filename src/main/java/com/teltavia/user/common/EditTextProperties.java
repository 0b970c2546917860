/*
 * A plain holder for one input field's setup: a keyboard code, a parameter id and name, two score
 * group ids, a data type and type string, and separate text and value strings. Each field has a
 * plain getter and setter, and nothing is validated.
 */
package com.teltavia.user.common;

public class EditTextProperties {
	/**
	 * These ints default to 0, so a field that was never set cannot be told apart from one set to
	 * 0.
	 */
	private int intKeyboard, intParameterId, intScoreGroupId, intScoreSubGroupId;
	/**
	 * The strings stay null until set. strText and strValue are independent, so setting one leaves
	 * the other unchanged.
	 */
	private String strDataType, strParameterName, strType, strText, strValue;

	public String getStrText() {
		return strText;
	}

	public void setStrText(String strText) {
		this.strText = strText;
	}

	public String getStrValue() {
		return strValue;
	}

	public void setStrValue(String strValue) {
		this.strValue = strValue;
	}

	public int getIntKeyboard() {
		return intKeyboard;
	}

	public void setIntKeyboard(int intKeyboard) {
		this.intKeyboard = intKeyboard;
	}

	public int getIntParameterId() {
		return intParameterId;
	}

	public void setIntParameterId(int intParameterId) {
		this.intParameterId = intParameterId;
	}

	public int getIntScoreGroupId() {
		return intScoreGroupId;
	}

	public void setIntScoreGroupId(int intScoreGroupId) {
		this.intScoreGroupId = intScoreGroupId;
	}

	public int getIntScoreSubGroupId() {
		return intScoreSubGroupId;
	}

	public void setIntScoreSubGroupId(int intScoreSubGroupId) {
		this.intScoreSubGroupId = intScoreSubGroupId;
	}

	public String getStrDataType() {
		return strDataType;
	}

	public void setStrDataType(String strDataType) {
		this.strDataType = strDataType;
	}

	public String getStrParameterName() {
		return strParameterName;
	}

	public void setStrParameterName(String strParameterName) {
		this.strParameterName = strParameterName;
	}

	public String getStrType() {
		return strType;
	}

	public void setStrType(String strType) {
		this.strType = strType;
	}

}
