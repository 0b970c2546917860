/*
 * Holds one payment result that Gson reads from JSON: amount, payment date, numeric and text
 * status, remark and reference number.
 */
package com.teltavia.user.classes;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class PaymentResponse {

	@SerializedName("dblAmount")
	private double dblAmount;
	
	/**
	 * Gson writes this field directly, so a parsed payload keeps the server's raw date text; only
	 * setDtePaymentDate converts it.
	 */
	@SerializedName("dtePaymentDate")
	private String dtePaymentDate;
	
	@SerializedName("intPaymentStatus")
	private int intPaymentStatus;
	
	@SerializedName("strPayRemark")
	private String strPayRemark;
	
	@SerializedName("strPaymentStatus")
	private String strPaymentStatus;
	
	@SerializedName("strReferenceNo")
	private String strReferenceNo;

	/**
	 * Stores the date argument as given, without the conversion that setDtePaymentDate does.
	 */
	public PaymentResponse(double dblAmount, String dtePaymentDate,
			int intPaymentStatus, String strPayRemark,
			String strPaymentStatus, String strReferenceNo) {
		super();
		this.dblAmount = dblAmount;
		this.dtePaymentDate = dtePaymentDate;
		this.intPaymentStatus = intPaymentStatus;
		this.strPayRemark = strPayRemark;
		this.strPaymentStatus = strPaymentStatus;
		this.strReferenceNo = strReferenceNo;
	}

	public PaymentResponse() {
		super();
	}

	
	public double getDblAmount() {
		return dblAmount;
	}

	public void setDblAmount(double dblAmount) {
		this.dblAmount = dblAmount;
	}

	/**
	 * Returns raw wire text or the converted Date string, depending on which path last set the
	 * field.
	 */
	public String getDtePaymentDate() {
		return dtePaymentDate;
	}

	/**
	 * Turns a value like /Date(1500000000000)/ into the millisecond count 1500000000000 and stores
	 * Date.toString() of it, written in the device's default time zone. Null input, leftover text
	 * such as a +0530 offset, or a non-number makes parsing throw, and the old value is kept.
	 */
	public void setDtePaymentDate(String paymentDate) {
		try
        {
            // Strip the "/Date(...)/" wrapper around the millisecond value
            paymentDate = paymentDate.replace("/Date(", "");
            String date = paymentDate.replace(")/", "");
            long dv = Long.parseLong(date);
            Date df = new Date(dv);
            dtePaymentDate = df.toString();
        }
        catch (Exception e)
        {
           
           
        }
		
	}

	public int getIntPaymentStatus() {
		return intPaymentStatus;
	}

	public void setIntPaymentStatus(int intPaymentStatus) {
		this.intPaymentStatus = intPaymentStatus;
	}

	public String getStrPayRemark() {
		return strPayRemark;
	}

	public void setStrPayRemark(String strPayRemark) {
		this.strPayRemark = strPayRemark;
	}

	public String getStrPaymentStatus() {
		return strPaymentStatus;
	}

	public void setStrPaymentStatus(String strPaymentStatus) {
		this.strPaymentStatus = strPaymentStatus;
	}

	public String getStrReferenceNo() {
		return strReferenceNo;
	}

	public void setStrReferenceNo(String strReferenceNo) {
		this.strReferenceNo = strReferenceNo;
	}


	
}
