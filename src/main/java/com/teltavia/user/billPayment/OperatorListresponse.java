/*
 * Holds a list of OperatorDetails; the list is null after the no-argument constructor, and the
 * getter returns the stored list itself, not a copy.
 */
package com.teltavia.user.billPayment;

import java.util.ArrayList;

public class OperatorListresponse{
	private ArrayList<OperatorDetails> operatorDetails;

	public OperatorListresponse() {
	}

	public OperatorListresponse(ArrayList<OperatorDetails> operatorDetails) {
		this.operatorDetails = operatorDetails;
	}

	public ArrayList<OperatorDetails> getOperatorDetails() {
		return operatorDetails;
	}

	public void setOperatorDetails(ArrayList<OperatorDetails> operatorDetails) {
		this.operatorDetails = operatorDetails;
	}
}
