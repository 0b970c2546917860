/*
 * Holds an operator id and a mobile number that Gson fills from the JSON keys intOperatorId and
 * strCustomerMobNo.
 */
package com.teltavia.user.classes;

import com.google.gson.annotations.SerializedName;

public class OperatorDetails {
	


	public OperatorDetails(){
		
	}

	@SerializedName("intOperatorId")
	private int intOperatorId;
	
	/**
	 * Filled from the key strCustomerMobNo, not from a key named strMobileNo.
	 */
	@SerializedName("strCustomerMobNo")
	private String strMobileNo;
	

	
	

		public int getIntOperatorId() {
			return intOperatorId;
		}

		public void setIntOperatorId(int intOperatorId) {
			this.intOperatorId = intOperatorId;
		}
		
		public String getStrMobileNo() {
			return strMobileNo;
		}

		public void setStrMobileNo(String strMobileNo) {
			this.strMobileNo = strMobileNo;
		}
}
