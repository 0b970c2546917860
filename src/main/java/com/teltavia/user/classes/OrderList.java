/*
 * Carries one order record with ids, partner and customer names, service details, status codes,
 * ratings, amount and a chain of event dates. Gson reads it from JSON through the @SerializedName
 * keys, or the long constructor builds it directly. Dates are held as the strings received and are
 * never parsed here. The class is Serializable, so an instance can be written out as a whole,
 * which works because every field is a primitive or a String.
 */
package com.teltavia.user.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderList implements Serializable{

	/**
	 * Record id. The long constructor never sets it, so it stays 0 unless setIntId is called or
	 * Gson reads it.
	 */
	@SerializedName("intId")
	private int intId;
	
	/**
	 * The key is intleadId with a lower-case l and Gson matches it exactly, so JSON sending
	 * intLeadId would leave this at 0.
	 */
	@SerializedName("intleadId")
	private int intleadId;
	
	/**
	 * Numeric order id, kept apart from the text strOrderId further down; the two are set
	 * independently.
	 */
	@SerializedName("intOrderId")
	private int intOrderId;
	
	/**
	 * Partner id tied to strPartnerName and dblSimfiPartnerRating; each is set on its own, so
	 * nothing here keeps them consistent.
	 */
	@SerializedName("intFingelSimfiPartnerId")
	private int intFingelSimfiPartnerId;
	
	@SerializedName("strPartnerName")
	private String strPartnerName;
	
	@SerializedName("intFingelRequestAssignedId")
	private int intFingelRequestAssignedId;
	
	@SerializedName("intFingelUserId")
	private int intFingelUserId;
	
	@SerializedName("intFingelServiceId")
	private int intFingelServiceId;
	
	@SerializedName("strServiceName")
	private String strServiceName;
	
	/**
	 * Raw status code as received; this class never maps it to strServiceStaus or
	 * strOrderStatusFlow.
	 */
	@SerializedName("intRequestStatus")
	private int intRequestStatus;
	
	/**
	 * The assigned, delivered and accepted dates are stored as raw strings, so any format or
	 * time-zone handling is left to the reader.
	 */
	@SerializedName("strRequestAssignedDate")
	private String strRequestAssignedDate;
	
	@SerializedName("strRequestDeliveredDate")
	private String strRequestDeliveredDate;
	
	@SerializedName("strRequestAcceptedDate")
	private String strRequestAcceptedDate;
	
	/**
	 * Gson leaves a number field that is absent from the JSON at 0.0, so a missing distance or
	 * rating looks the same as a real zero.
	 */
	@SerializedName("dblDistance")
	private double dblDistance;
	
	@SerializedName("dblFingelUserRating")
	private double dblFingelUserRating;
	
	@SerializedName("dblSimfiPartnerRating")
	private double dblSimfiPartnerRating;

	@SerializedName("strCustomerName")
	private String strCustomerName;
	
	@SerializedName("strAddress")
	private  String strAddress;

	@SerializedName("strFingelUserMobileNo")
	private String strFingelUserMobileNo;

	@SerializedName("strAgentName")
	private String strAgentName;


	/**
	 * Filled from strMobileNo in JSON and from the constructor parameter mobileNo, and kept apart
	 * from strFingelUserMobileNo above.
	 */
	@SerializedName("strMobileNo")
	private  String strMobileNo;

	@SerializedName("strCancelOrFailedDate")
	private  String strCancelOrFailedDate;

	@SerializedName("intFingelServiceTypeId")
	private  int intFingelServiceTypeId;

	@SerializedName("dblAmount")
	private  double dblAmount;


	/**
	 * Kept as an int flag rather than a boolean, so any value the server sends, not only 0 or 1,
	 * is stored as is.
	 */
	@SerializedName("intIsPayMentRecieve")
	private  int intIsPayMentRecieve;

	@SerializedName("strDocProcessDate")
	private  String strDocProcessDate;

	/**
	 * The document process and verify dates follow the same raw-string rule as the other dates.
	 */
	@SerializedName("strDocVerifyDate")
	private  String strDocVerifyDate;

	@SerializedName("strOrderId")
	private String strOrderId;

	@SerializedName("strOrderStatusFlow")
	private String strOrderStatusFlow;

	/**
	 * The key is spelt strServiceStaus and Gson matches it letter for letter, so the field and its
	 * accessors keep that spelling.
	 */
	@SerializedName("strServiceStaus")
	private String strServiceStaus;

	@SerializedName("strPolicyDocPath")
	private String strPolicyDocPath;

	/**
	 * Read from the JSON key strOtpCode even though the field and its accessors use another name,
	 * so search for strOtpCode when tracing the wire format.
	 */
	@SerializedName("strOtpCode")
	private String strVerificationCode;

	/**
	 * Gson uses this no-argument constructor when it builds instances, so every field a payload
	 * omits keeps its Java default: 0, 0.0 or null.
	 */
	public OrderList(){
	
	
	}

	public int getIntId() {
		return intId;
	}

	public void setIntId(int intId) {
		this.intId = intId;
	}

	public int getIntleadId() {
		return intleadId;
	}

	public void setIntleadId(int intleadId) {
		this.intleadId = intleadId;
	}



	/**
	 * Copies thirty values in their declared order but does not set intId or intleadId, which stay
	 * 0. Callers must pass arguments in exactly this order, because many neighbouring parameters
	 * share a type and a swap still compiles.
	 */
	public OrderList(int intOrderId, int intFingelSimfiPartnerId, String strPartnerName, int intFingelRequestAssignedId, int intFingelUserId, int intFingelServiceId, String strServiceName, int intRequestStatus, String strRequestAssignedDate, String strRequestDeliveredDate, String strRequestAcceptedDate, double dblDistance, double dblFingelUserRating, double dblSimfiPartnerRating, String strCustomerName, String strAddress, String strFingelUserMobileNo, String strAgentName,String mobileNo,String strCancelOrFailedDate, int intFingelServiceTypeId, double dblAmount, int intIsPayMentRecieve, String strDocProcessDate, String strDocVerifyDate, String strOrderId, String strOrderStatusFlow, String strServiceStaus,String strPolicyDocPath, String strVerificationCode) {
		this.intOrderId = intOrderId;
		this.intFingelSimfiPartnerId = intFingelSimfiPartnerId;
		this.strPartnerName = strPartnerName;
		this.intFingelRequestAssignedId = intFingelRequestAssignedId;
		this.intFingelUserId = intFingelUserId;
		this.intFingelServiceId = intFingelServiceId;
		this.strServiceName = strServiceName;
		this.intRequestStatus = intRequestStatus;
		this.strRequestAssignedDate = strRequestAssignedDate;
		this.strRequestDeliveredDate = strRequestDeliveredDate;
		this.strRequestAcceptedDate = strRequestAcceptedDate;
		this.dblDistance = dblDistance;
		this.dblFingelUserRating = dblFingelUserRating;
		this.dblSimfiPartnerRating = dblSimfiPartnerRating;
		this.strCustomerName = strCustomerName;
		this.strAddress=strAddress;
		this.strFingelUserMobileNo=strFingelUserMobileNo;
		this.strAgentName=strAgentName;
		this.strMobileNo = mobileNo;
		this.strCancelOrFailedDate = strCancelOrFailedDate;
		this.intFingelServiceTypeId = intFingelServiceTypeId;
		this.dblAmount = dblAmount;
		this.intIsPayMentRecieve = intIsPayMentRecieve;
		this.strDocProcessDate = strDocProcessDate;
		this.strDocVerifyDate = strDocVerifyDate;
		this.strOrderId = strOrderId;
		this.strOrderStatusFlow = strOrderStatusFlow;
		this.strServiceStaus=strServiceStaus;
		this.strPolicyDocPath = strPolicyDocPath;
		this.strVerificationCode = strVerificationCode;
	}

	/**
	 * Returns the raw service status text, or null when the payload omitted it.
	 */
	public String getStrServiceStaus() {
		return strServiceStaus;
	}

	public void setStrServiceStaus(String strServiceStaus) {
		this.strServiceStaus = strServiceStaus;
	}


	public int getIntOrderId() {
		return intOrderId;
	}

	public void setIntOrderId(int intOrderId) {
		this.intOrderId = intOrderId;
	}

	public int getIntFingelSimfiPartnerId() {
		return intFingelSimfiPartnerId;
	}

	public void setIntFingelSimfiPartnerId(int intFingelSimfiPartnerId) {
		this.intFingelSimfiPartnerId = intFingelSimfiPartnerId;
	}

	public String getStrPartnerName() {
		return strPartnerName;
	}

	public void setStrPartnerName(String strPartnerName) {
		this.strPartnerName = strPartnerName;
	}

	public int getIntFingelRequestAssignedId() {
		return intFingelRequestAssignedId;
	}

	public void setIntFingelRequestAssignedId(int intFingelRequestAssignedId) {
		this.intFingelRequestAssignedId = intFingelRequestAssignedId;
	}

	public int getIntFingelUserId() {
		return intFingelUserId;
	}

	public void setIntFingelUserId(int intFingelUserId) {
		this.intFingelUserId = intFingelUserId;
	}

	public int getIntFingelServiceId() {
		return intFingelServiceId;
	}

	public void setIntFingelServiceId(int intFingelServiceId) {
		this.intFingelServiceId = intFingelServiceId;
	}

	public String getStrServiceName() {
		return strServiceName;
	}

	public void setStrServiceName(String strServiceName) {
		this.strServiceName = strServiceName;
	}

	public int getIntRequestStatus() {
		return intRequestStatus;
	}

	public void setIntRequestStatus(int intRequestStatus) {
		this.intRequestStatus = intRequestStatus;
	}

	public String getStrRequestAssignedDate() {
		return strRequestAssignedDate;
	}

	public void setStrRequestAssignedDate(String strRequestAssignedDate) {
		this.strRequestAssignedDate = strRequestAssignedDate;
	}

	public String getStrRequestDeliveredDate() {
		return strRequestDeliveredDate;
	}

	public void setStrRequestDeliveredDate(String strRequestDeliveredDate) {
		this.strRequestDeliveredDate = strRequestDeliveredDate;
	}

	public String getStrRequestAcceptedDate() {
		return strRequestAcceptedDate;
	}

	public void setStrRequestAcceptedDate(String strRequestAcceptedDate) {
		this.strRequestAcceptedDate = strRequestAcceptedDate;
	}

	public double getDblDistance() {
		return dblDistance;
	}

	public void setDblDistance(double dblDistance) {
		this.dblDistance = dblDistance;
	}

	public double getDblFingelUserRating() {
		return dblFingelUserRating;
	}

	public void setDblFingelUserRating(double dblFingelUserRating) {
		this.dblFingelUserRating = dblFingelUserRating;
	}

	public double getDblSimfiPartnerRating() {
		return dblSimfiPartnerRating;
	}

	public void setDblSimfiPartnerRating(double dblSimfiPartnerRating) {
		this.dblSimfiPartnerRating = dblSimfiPartnerRating;
	}
	

	public String getStrCustomerName() {
		return strCustomerName;
	}

	public void setStrCustomerName(String strCustomerName) {
		this.strCustomerName = strCustomerName;
	}

	public String getStrAddress() {
		return strAddress;
	}

	public void setStrAddress(String strAddress) {
		this.strAddress = strAddress;
	}

	public String getStrFingelUserMobileNo() {
		return strFingelUserMobileNo;
	}

	public void setStrFingelUserMobileNo(String strFingelUserMobileNo) {
		this.strFingelUserMobileNo = strFingelUserMobileNo;
	}

	public String getStrAgentName() {
		return strAgentName;
	}

	public void setStrAgentName(String strAgentName) {
		this.strAgentName = strAgentName;
	}

	public String getStrMobileNo() {
		return strMobileNo;
	}

	public void setStrMobileNo(String strMobileNo) {
		this.strMobileNo = strMobileNo;
	}

	public String getStrCancelOrFailedDate() {
		return strCancelOrFailedDate;
	}

	public void setStrCancelOrFailedDate(String strCancelOrFailedDate) {
		this.strCancelOrFailedDate = strCancelOrFailedDate;
	}

	public int getIntFingelServiceTypeId() {
		return intFingelServiceTypeId;
	}

	public void setIntFingelServiceTypeId(int intFingelServiceTypeId) {
		this.intFingelServiceTypeId = intFingelServiceTypeId;
	}

	/**
	 * The amount is a double, so a value such as 0.1 is held only approximately; format it for
	 * display instead of comparing it for equality.
	 */
	public double getDblAmount() {
		return dblAmount;
	}

	public void setDblAmount(double dblAmount) {
		this.dblAmount = dblAmount;
	}

	/**
	 * Returns the stored payment flag unchanged; callers decide which values mean received.
	 */
	public int getIntIsPayMentRecieve() {
		return intIsPayMentRecieve;
	}

	public void setIntIsPayMentRecieve(int intIsPayMentRecieve) {
		this.intIsPayMentRecieve = intIsPayMentRecieve;
	}

	public String getStrDocProcessDate() {
		return strDocProcessDate;
	}

	public void setStrDocProcessDate(String strDocProcessDate) {
		this.strDocProcessDate = strDocProcessDate;
	}

	public String getStrDocVerifyDate() {
		return strDocVerifyDate;
	}

	public void setStrDocVerifyDate(String strDocVerifyDate) {
		this.strDocVerifyDate = strDocVerifyDate;
	}

	/**
	 * Text order id from strOrderId, independent of getIntOrderId.
	 */
	public String getStrOrderId() {
		return strOrderId;
	}

	public void setStrOrderId(String strOrderId) {
		this.strOrderId = strOrderId;
	}

	public String getStrOrderStatusFlow() {
		return strOrderStatusFlow;
	}

	public void setStrOrderStatusFlow(String strOrderStatusFlow) {
		this.strOrderStatusFlow = strOrderStatusFlow;
	}

	public String getStrPolicyDocPath() {
		return strPolicyDocPath;
	}

	public void setStrPolicyDocPath(String strPolicyDocPath) {
		this.strPolicyDocPath = strPolicyDocPath;
	}

	/**
	 * Returns the value read from strOtpCode.
	 */
	public String getStrVerificationCode() {
		return strVerificationCode;
	}

	public void setStrVerificationCode(String strVerificationCode) {
		this.strVerificationCode = strVerificationCode;
	}
}
