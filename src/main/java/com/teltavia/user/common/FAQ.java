package com.teltavia.user.common;

/**
 * One question and its answer in the FAQ list.
 */
public class FAQ {

	private String strQuestion;
	private String strAnswer;

	public FAQ(String strQuestion, String strAnswer) {
		this.strQuestion = strQuestion;
		this.strAnswer = strAnswer;
	}

	public String getStrQuestion() {
		return strQuestion;
	}

	public String getStrAnswer() {
		return strAnswer;
	}
}
