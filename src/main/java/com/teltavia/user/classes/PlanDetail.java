/*
 * Describes one recharge plan read by Gson, with amounts, talk time, validity and ids all kept as
 * strings. Several fields come in pairs bound to different JSON keys, so which one holds a value
 * depends on the payload. Four fields have no key annotation and are matched by their own names or
 * set by callers.
 */
package com.teltavia.user.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlanDetail implements Serializable{
	
	public PlanDetail(){
		
	}
	
	/**
	 * Without an annotation, Gson matches intOperatorId and intCircleId by field name and leaves
	 * them at 0 when they are absent.
	 */
	private int  intOperatorId;
	private int  intCircleId;
	/**
	 * rechargeAmount and rechargeAmout below are separate keys, so a payload using one leaves the
	 * other null and callers may need to check both.
	 */
	@SerializedName("rechargeAmount")             
	private String strAmount; 
	
	@SerializedName("description")
	private String strDiscription; 
	
	
	/**
	 * rec_plan_id and rechargePlanId are likewise separate keys for the plan id.
	 */
	@SerializedName("rec_plan_id")
	private String strPlanId;
	
	@SerializedName("rechargeAmout")
	private String strRechargeAmout;
	
	@SerializedName("talkTime")
	private String strTalkTime;
		
	/**
	 * talkTime and talktime differ only in case and Gson matches case exactly, so each key fills
	 * its own field.
	 */
	@SerializedName("talktime")
	private String strtalkTime;
	
	@SerializedName("validity")
	private String strValidity; 

	@SerializedName("rechargeType") 
	private String strRechargeType; 
	
	@SerializedName("rechargePlanId")
	private  String strRechargePlanId;

	@SerializedName("prepaid_type")
	private  String strPrepaidType;

	/**
	 * Unannotated, so Gson matches it by field name if present; otherwise it stays null until a
	 * caller sets it.
	 */
	private  String strMobileNo;
	private  String strResponce; 
	
	public String getStrMobileNo() {
		return strMobileNo;
	}

	public void setStrMobileNo(String strMobileNo) {
		this.strMobileNo = strMobileNo;
	}
	public String getStrAmount() {
		return strAmount;
	}

	public void setStrAmount(String strAmount) {
		this.strAmount = strAmount;
	}

	public String getStrRechargeAmout() {
		return strRechargeAmout;
	}

	public void setStrRechargeAmout(String strRechargeAmout) {
		this.strRechargeAmout = strRechargeAmout;
	}

	public String getStrTalkTime() {
		return strTalkTime;
	}

	public void setStrTalkTime(String strTalkTime) {
		this.strTalkTime = strTalkTime;
	}

	public String getStrtalkTime() {
		return strtalkTime;
	}

	public void setStrtalkTime(String strtalkTime) {
		this.strtalkTime = strtalkTime;
	}

	public String getStrDiscription() {
		return strDiscription;
	}

	public void setStrDiscription(String strDiscription) {
		this.strDiscription = strDiscription;
	}

	public String getStrValidity() {
		return strValidity;
	}

	public void setStrValidity(String strValidity) {
		this.strValidity = strValidity;
	}

	public String getStrResponce() {
		return strResponce;
	}

	public void setStrResponce(String strResponce) {
		this.strResponce = strResponce;
	}

	public int getIntOperatorId() {
		return intOperatorId;
	}

	public void setIntOperatorId(int intOperatorId) {
		this.intOperatorId = intOperatorId;
	}
	
	public int getIntCircleId() {
		return intCircleId;
	}

	public void setIntCircleId(int intCircleId) {
		this.intCircleId = intCircleId;
	}
	public String getStrRechargeType() {
		return strRechargeType;
	}

	public void setStrRechargeType(String strRechargeType) {
		this.strRechargeType = strRechargeType;
	}

	public String getStrPlanId() {
		return strPlanId;
	}

	public void setStrPlanId(String strPlanId) {
		this.strPlanId = strPlanId;
	}

	public String getStrRechargePlanId() {
		return strRechargePlanId;
	}

	public void setStrRechargePlanId(String strRechargePlanId) {
		this.strRechargePlanId = strRechargePlanId;
	}

	public String getStrPrepaidType() {
		return strPrepaidType;
	}

	public void setStrPrepaidType(String strPrepaidType) {
		this.strPrepaidType = strPrepaidType;
	}
}
