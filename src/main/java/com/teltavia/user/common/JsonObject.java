/*
 * Builds the JSON request bodies the app sends to its server, one static method per request, each
 * creating fresh org.json objects, filling fixed keys from its arguments plus constant
 * request-type codes, and mostly returning the text form. Nested blocks come from shared helpers:
 * getUserObj supplies a blank objUser block, getDate supplies a constant /Date(millis+0530)/ value
 * for date-typed keys, and convertDateForServer1 and convertServerDateFormat reshape caller dates.
 * No state is kept between calls, so the methods may be called in any order. A JSONException is
 * caught and printed, after which a string builder returns its initial empty string, except
 * getSearchIFSCObject, which returns whatever its object held. Parse failures from
 * Integer.parseInt, Double.parseDouble, StringTokenizer or a null date are not caught and reach
 * the caller.
 */
package com.teltavia.user.common;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class contains maximum functions for converting data into json Format
 * 
 */

public class JsonObject {

	// Method for Creating "lstPigmyCollection" jsonObject Structure
	public static String getCollectionListObj(JSONArray lstPigmyCollection) {

		// Starts empty so the caller receives "" rather than a partial string if accumulate
		// throws.
		String returnString = "";
		JSONObject objMain = new JSONObject();
		try {

			// accumulate on a key not yet present behaves like put, and the object is fresh, so
			// lstPigmyCollection holds the caller's array as a single value rather than an array
			// wrapped in another array.
			objMain.accumulate("lstPigmyCollection", lstPigmyCollection);
			returnString = objMain.toString();

		} catch (JSONException e) {

			e.printStackTrace();
		}
		return returnString;

	}

	// Method for Creating a single pigmy collection json string
	public static String getCollectionObj(String strGuId,
			String strCollectionDate, double dblCollectionAmount,
			String strMobileNo, String strAgentMobileNo,
			int intCustmerAccountNo, String strCustomerName, String strRemark,
			int isDeleted, int intSyncType) {
		// Builds the single-record form as text: collection fields at the top level and a nested
		// objPigmyAccount with the agent and customer identifiers. The customer name is not
		// written here, whereas getCollectionList adds it to the nested object.
		String returnString = "";
		JSONObject objMain = new JSONObject();
		JSONObject objPigmyAccount = new JSONObject();
		try {
			objMain.accumulate("strGuId", strGuId);
			objMain.accumulate("strCollectionDate", strCollectionDate);
			// The amount is a primitive double; accumulate rejects a NaN or infinite number with
			// JSONException, so such an amount leaves the result as "".
			objMain.accumulate("dblCollectionAmount", dblCollectionAmount);
			objMain.accumulate("intIsDeleted", isDeleted);
			objMain.accumulate("intSyncType", intSyncType);

			objPigmyAccount.accumulate("strAgentMobileNo", strAgentMobileNo);
			objPigmyAccount.accumulate("intCustomerAccNo", intCustmerAccountNo);
			objPigmyAccount.accumulate("strMobileNo", strMobileNo);

			// Here the request-type code 2 sits inside the nested account object, whereas builders
			// such as getAccountListObject and getLoginJsonObject's neighbours place
			// intUserRequestType at the top level, so the server reads it from a different place
			// for collections.
			objPigmyAccount.accumulate("intUserRequestType", 2);
			objMain.accumulate("objPigmyAccount", objPigmyAccount);

			returnString = objMain.toString();

		} catch (JSONException e) {

			e.printStackTrace();
		}
		return returnString;
	}

	// Method for Creating a pigmy collection jsonObject Structure
	public static JSONObject getCollectionList(String strGuId,
			String strCollectionDate, Double dblCollectionAmount,
			String strMobileNo, String strAgentMobileNo,
			int intCustmerAccountNo, String strCustomerName, String strRemark,
			int isDeleted, int intSyncType) {

		// Returns the JSONObject itself rather than its text, so a caller can add several records
		// to a JSONArray, for example one later wrapped by getCollectionListObj. On JSONException
		// the object is still returned, holding only the keys written before the failure.
		JSONObject objMain = new JSONObject();

		JSONObject objPigmyAccount = new JSONObject();
		try {

			objMain.accumulate("strGuId", strGuId);
			objMain.accumulate("strCollectionDate", strCollectionDate);
			objMain.accumulate("dblCollectionAmount", dblCollectionAmount);
			objPigmyAccount.accumulate("strMobileNo", strMobileNo);
			objPigmyAccount.accumulate("strAgentMobileNo", strAgentMobileNo);
			objPigmyAccount.accumulate("intCustomerAccNo", intCustmerAccountNo);
			// Unlike getCollectionObj, this form also carries strCustomerName inside
			// objPigmyAccount; the other keys and the fixed code 2 match.
			objPigmyAccount.accumulate("strCustomerName", strCustomerName);
			objMain.accumulate("intIsDeleted", isDeleted);
			objMain.accumulate("intSyncType", intSyncType);
			objPigmyAccount.accumulate("intUserRequestType", 2);
			objMain.accumulate("objPigmyAccount", objPigmyAccount);

		} catch (JSONException e) {

			e.printStackTrace();
		}
		return objMain;

	}

	// Method for Creating "getJsonNewAccountCreateObject" jsonObject
	// Structure
	@SuppressLint("SimpleDateFormat")
	public static String getJsonNewAccountCreateObject(String strGUID,
			String strCustomerName, String strCustomerAccNo,
			String strAccount_creation_date, String StrMobileNumber,
			String strAgentMobileNo, int intGLCODE) {
		// Flat account-creation body: every key, including the GL code and the fixed request type
		// 2, sits at the top level with no nested objects.
		String returnString = "";
		JSONObject objMainPigmyAccount = new JSONObject();
		try {
			objMainPigmyAccount.accumulate("strGUID", strGUID);
			objMainPigmyAccount.accumulate("strCustomerName", strCustomerName);
			// Integer.parseInt turns the account number text into a JSON number, e.g. "1024"
			// becomes 1024. Empty, non-numeric or out-of-int-range text such as "2147483648"
			// throws NumberFormatException, which the JSONException handler does not catch, so it
			// reaches the caller instead of an empty string.
			objMainPigmyAccount.accumulate("intCustomerAccNo",
					Integer.parseInt(strCustomerAccNo));
			objMainPigmyAccount.accumulate("strAccount_creation_date",
					strAccount_creation_date);
			objMainPigmyAccount.accumulate("strMobileNo", StrMobileNumber);
			objMainPigmyAccount.accumulate("strAgentMobileNo", strAgentMobileNo);
			objMainPigmyAccount.accumulate("intGLCode", intGLCODE);
			objMainPigmyAccount.accumulate("intUserRequestType", 2);

			returnString = objMainPigmyAccount.toString();

		} catch (JSONException e) {

			e.printStackTrace();
		}
		return returnString;

	}

	// Method for Creating "getAccountListObject" jsonObject Structure
	public static String getAccountListObject(String strAgentMobileNo,
			int intUserRequestType) {
		// Produces a two-key object holding the agent mobile number and the fixed request type 2.
		String returnString = "";
		JSONObject objMainPigmyAccount = new JSONObject();
		try {

			objMainPigmyAccount.accumulate("strAgentMobileNo", strAgentMobileNo);
			objMainPigmyAccount.accumulate("intUserRequestType", 2);

			returnString = objMainPigmyAccount.toString();

		} catch (JSONException e) {

			e.printStackTrace();
		}
		return returnString;

	}

	// Method for Creating "getRecharge" jsonObject Structure
	public static String getRecharge(String intOperatorId,
			String intOperatorCircleId, String strCustomerMobileNo,
			String strAgentMobileNo, String dblRechargeAmount,
			String strGuId, int intSpId, String strResponseMsg,
			String strAdditional1, int intUserRequestType) {
		// Recharge fields go into objRechargeRequest, which becomes the only key of the outer
		// object; request type 2 and app type 5 are fixed.
		String returnString = "";

		JSONObject objMainPigmyAccount = new JSONObject();
		JSONObject objRechargeRequest = new JSONObject();
		try {
			// Both ids and the amount are parsed from text: "12" becomes 12 and "10.50" becomes
			// 10.5. parseInt throws NumberFormatException on non-numeric or null text and
			// parseDouble throws NumberFormatException or, for null, NullPointerException; neither
			// is caught here, so the caller sees the exception.
			objRechargeRequest.accumulate("intOperatorId",
					Integer.parseInt(intOperatorId));
			objRechargeRequest.accumulate("intCircleId",
					Integer.parseInt(intOperatorCircleId));
			objRechargeRequest.accumulate("strCustomerMobNo", strCustomerMobileNo);
			objRechargeRequest.accumulate("strAgentMobNo", strAgentMobileNo);
			objRechargeRequest.accumulate("dblRechargeAmount",
					Double.parseDouble(dblRechargeAmount));
			objRechargeRequest.accumulate("strGuId", strGuId);
			objRechargeRequest.accumulate("intUserRequestType", 2);
			objRechargeRequest.accumulate("intMobileAppTypeId", 5);

			objMainPigmyAccount.accumulate("objRechargeRequest", objRechargeRequest);

			returnString = objMainPigmyAccount.toString();

		} catch (JSONException e) {

			e.printStackTrace();
		}
		return returnString;

	}

	// Method for Creating "getRechargeHistory" jsonObject Structure
	public static String getRechargeHistory(String strAgentMobNo,
			String strKeyPath, String strPayworldresponse, int intSearchType) {
		// Same wrapper shape as getRecharge: search fields go into objRechargeRequest, the only
		// key of the outer object.
		String returnString = "";
		JSONObject objMainPigmyAccount = new JSONObject();
		JSONObject objRechargeRequest = new JSONObject();
		try {
			objRechargeRequest.accumulate("strAgentMobNo", strAgentMobNo);
			// Both text arguments pass through convertDateForServer1, so they must be non-null,
			// and what is sent is that method's result, including its fixed fallback when neither
			// of its checks matches.
			objRechargeRequest.accumulate("strKeyPath", convertDateForServer1(strKeyPath));
			objRechargeRequest.accumulate("strPayworldResponse", convertDateForServer1(strPayworldresponse));
			objRechargeRequest.accumulate("intSearchType", intSearchType);
			objRechargeRequest.accumulate("intUserRequestType", 2);
			objRechargeRequest.accumulate("intMobileAppTypeId", 5);
			objMainPigmyAccount.accumulate("objRechargeRequest", objRechargeRequest);

			returnString = objMainPigmyAccount.toString();

		} catch (JSONException e) {

			e.printStackTrace();
		}
		return returnString;

	}

	// Method for Creating "getSearchIFSCObject" jsonObject Structure
	public static String getSearchIFSCObject(String strBranchIFSCCode) {
		// Unlike the other string builders, the text is taken from root after the try block, so a
		// JSONException still yields the object's current text ("{}" if nothing was added) rather
		// than "".
		JSONObject root = new JSONObject();
		try {
			root.accumulate("strBranchIFSCCode", strBranchIFSCCode);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return root.toString();

	}

	// Method for Creating "getJsonObjFundTransCharges" jsonObject Structure
	public static String getJsonObjFundTransCharges(int intTransactionTypeId,
			double dblTransactionAmount) {
		// Amount and transaction type are sent flat with no request-type key; a NaN or infinite
		// amount makes accumulate throw and the result stays "".
		String returnString = "";
		JSONObject objMainAccountGetMiniStatement = new JSONObject();
		try {
			objMainAccountGetMiniStatement.accumulate("dblTransactionAmount",
					dblTransactionAmount);
			objMainAccountGetMiniStatement.accumulate("intTransactionTypeId",
					intTransactionTypeId);
			returnString = objMainAccountGetMiniStatement.toString();
		} catch (JSONException e) {

			e.printStackTrace();
		}
		return returnString;
	}

	// Method for Creating "getJsonObjectFundTransferOTP1" jsonObject Structure
	public static String getJsonObjectFundTransferOTP1(
			String strFundTransferOTP, String strTransferRequestGuid) {
		// Sends the OTP and transfer GUID with fixed routing codes; the only difference from
		// getJsonObjectFundTransferOTP is intAccountRequestType 1 instead of 0.
		String returnString = "";
		JSONObject objMainAccountGetMiniStatement = new JSONObject();
		try {
			objMainAccountGetMiniStatement.accumulate("strFundTransferOTP",
					strFundTransferOTP);
			objMainAccountGetMiniStatement.accumulate(
					"strTransferRequestGuid", strTransferRequestGuid);
			objMainAccountGetMiniStatement
					.accumulate("intAccountRequestType", 1);
			objMainAccountGetMiniStatement.accumulate("intDMTRequestType", 0);
			objMainAccountGetMiniStatement.accumulate("intOperatorId", 0);
			objMainAccountGetMiniStatement.accumulate("intUserRequestType", 2);
			returnString = objMainAccountGetMiniStatement.toString();
		} catch (JSONException e) {

			e.printStackTrace();
		}
		return returnString;

	}

	// Method for Creating "getJsonObjectFundTransferOTP" jsonObject Structure
	public static String getJsonObjectFundTransferOTP(String strFundTransferOTP,
			String strTransferRequestGuid) {
		// Every routing code here is 0 except intUserRequestType 2; a server distinguishes this
		// from getJsonObjectFundTransferOTP1 and fundTransferOTPObject only through those fixed
		// values, so they must be changed together with the server.
		String returnString = "";
		JSONObject objMainAccountGetMiniStatement = new JSONObject();
		try {
			objMainAccountGetMiniStatement.accumulate("strFundTransferOTP",
					strFundTransferOTP);
			objMainAccountGetMiniStatement.accumulate(
					"strTransferRequestGuid", strTransferRequestGuid);
			objMainAccountGetMiniStatement.accumulate("intAccountRequestType", 0);
			objMainAccountGetMiniStatement.accumulate("intDMTRequestType", 0);
			objMainAccountGetMiniStatement.accumulate("intOperatorId", 0);
			objMainAccountGetMiniStatement.accumulate("intUserRequestType", 2);
			returnString = objMainAccountGetMiniStatement.toString();
		} catch (JSONException e) {

			e.printStackTrace();
		}
		return returnString;

	}

	// Method for Creating "getRegResetPassword" jsonObject
	// Structure
	public static String getRegResetPassword(String email, String name,
			String number, String dob, String address, String city,
			String pincode, String pin, int Verification) {
		// Agent fields are collected in objAgent, stripped of empty strings, and only then nested
		// under objAgent in the outer object, so blank optional inputs are left out of the request
		// instead of being sent as "".
		String returnString = "";
		JSONObject objMainPigmyAccount = new JSONObject();
		JSONObject objAgent = new JSONObject();
		try {

			objAgent.accumulate("strAgentMobileNo", number);
			objAgent.accumulate("strAgentName", name);
			objAgent.accumulate("strAgentAddress", address);
			objAgent.accumulate("strCity", city);
			objAgent.accumulate("strAgentPIN", pincode);
			objAgent.accumulate("strAgentEmailId", email);
			objAgent.accumulate("strActivationOTP", pin);
			objAgent.accumulate("intVerficationType", Verification);
			// The birth date goes through convertDateForServer1, so dob must be non-null; a
			// NullPointerException there is not a JSONException and escapes this method.
			objAgent.accumulate("strBirthdate", convertDateForServer1(dob));
			objAgent.accumulate("intUserRequestType", 2);
			objAgent.accumulate("intMobileAppTypeId", 5);
			// Runs before objAgent is nested; only String values equal to "" are dropped, so for
			// example an empty email and an empty OTP disappear while intVerficationType 0 and the
			// fixed codes 2 and 5 stay.
			JsonObject.removeJsonObjEmptyStringElement(objAgent);
			objMainPigmyAccount.accumulate("objAgent", objAgent);
			returnString = objMainPigmyAccount.toString();

		} catch (JSONException e) {

			e.printStackTrace();
		}
		return returnString;

	}

	/********************************
	 * To remove empty string values from json object
	 ********************************/
	private static JSONObject removeJsonObjEmptyStringElement(
			JSONObject jsonobj) {

		// Walks the object's key iterator and deletes through it, so no separate key list is
		// needed. A key is removed only when its value is a String of length zero; booleans,
		// numbers, nested objects and non-empty strings are kept. The same object is returned, and
		// callers ignore the return value and rely on the change made in place.
		Iterator it = jsonobj.keys();
		while (it.hasNext()) {
			String key = (String) it.next(); // get key

			// get throws JSONException only for a missing key; the key comes from the iterator, so
			// it exists, and any failure is printed while the loop goes on to the next key.
			try {
				if (!(jsonobj.get(key) instanceof Boolean)
						&& jsonobj.get(key) instanceof String
						&& (((String) jsonobj.get(key)).isEmpty()))
					it.remove(); // remove element
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return jsonobj;
	}

	/** getMiniStatementObj() method to get object/json string */
	public static String getMiniStatementObj(String regNo, String regMobNo,
			String agentMobileNo, String baseURL, String searchFrom,
			String searchTo, String fromDate, String toDate, int requestNo) {
		// The output holds the agent mobile number and the fixed request type 2.
		String outObjBill = "";
		try {

			JSONObject objBillGetHistory = new JSONObject();
			objBillGetHistory.accumulate("strAgentMobileNo", agentMobileNo);
			objBillGetHistory.accumulate("intUserRequestType", 2);
			outObjBill = objBillGetHistory.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return outObjBill;
	}

	/**
	 * getMiniStatementJObj() method to get object/json string tp get Mini
	 * Statement
	 * 
	 * @param type
	 * @param MobieNumber
	 * @param Organisationid
	 * @param customerid
	 */
	public static String getMiniStatementJObj(int type, int Organisationid,
			String customerid, String MobieNumber) {
		// Flat statement request; on JSONException the error is printed to standard output rather
		// than as a stack trace, and "" is returned.
		String result = "";
		try {
			JSONObject getMiniStatementdata = new JSONObject();
			getMiniStatementdata.accumulate("intStatementType", type);
			getMiniStatementdata.accumulate("intStatementReqId", Organisationid);
			getMiniStatementdata.accumulate("strCustomerMobNo", MobieNumber);
			getMiniStatementdata.accumulate("strAgentMobNo", MobieNumber);
			result = getMiniStatementdata.toString();
		} catch (JSONException ex) {
			System.out.println("************  " + ex);
		}
		return result;
	}

	/**
	 * Creates server understandable object/Json string for "BillingHistory"
	 * PayWorld
	 */
	public static String getBillingHistoryObject(int serviceProvider,
			int operatorId, String recordType, String customerName,
			String agentMobileNo, String customerMobileNo, String billerId,
			String rechargeAmount, String additionalField,
			String responseMessage, String narration, String keyPath,
			String cpResponse, int searchType) {
		// Builds the history query at the top level and nests a one-key objBillerRegistration
		// holding the agent mobile number; any accumulate failure leaves "" as the result.
		String strJObjBillingHistory = "";
		try {
			JSONObject objBillGetHistory = new JSONObject();
			JSONObject objBillingHistory = new JSONObject();

			objBillingHistory.accumulate("strAgentMobileNo", agentMobileNo);
			// strKeyPath and strCPResponse are produced by convertDateForServer1, so keyPath and
			// cpResponse must be non-null strings.
			objBillGetHistory.accumulate("strKeyPath", convertDateForServer1(keyPath));
			objBillGetHistory.accumulate("strCPResponse",convertDateForServer1(cpResponse));

			objBillGetHistory.accumulate("intSearchType", searchType);
			objBillGetHistory.accumulate("intUserRequestType", 2);

			// Cleanup runs before objBillerRegistration is attached, so it inspects only the four
			// top-level keys and never the nested agent object.
			JsonObject.removeJsonObjEmptyStringElement(objBillGetHistory);

			objBillGetHistory.accumulate("objBillerRegistration",objBillingHistory);

			strJObjBillingHistory = objBillGetHistory.toString();
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		return strJObjBillingHistory;
	}



	public static String getBillingObject(int serviceProvider, int operatorId,
			String billerName, String customerMobileNo, String agentMobileNo,
			String consumerNumber, String billingUnit, String billProcessingCycle,
			String additionalField, String serviceCharges, String billAmount,
			String keyPath, String cpResponse, int searchType) {
		// Payment amounts and the fixed codes 2 and 1 sit at the top level of the returned object,
		// with the biller details nested under objBillerRegistration.
		String strJObjBillingHistory = "";
		try {
			JSONObject objBillGetHistory = new JSONObject();
			JSONObject objBillingRegistration = new JSONObject();
			JSONObject objGetBillerPayment = new JSONObject();

			// objBillingRegistration is attached while still empty; the fields added further down
			// still appear in the output because the payment object holds that same nested
			// instance and toString serializes it only at the end. Moving the toString call above
			// the registration fields would leave the nested object empty.
			objGetBillerPayment.accumulate("objBillerRegistration",
					objBillingRegistration);
			// Double.valueOf parses both amounts, e.g. "250.75" becomes 250.75; empty or
			// non-numeric text throws NumberFormatException and null throws NullPointerException,
			// neither caught by the JSONException handler.
			objGetBillerPayment.accumulate("dblBillAmount",
					Double.valueOf(billAmount));
			objGetBillerPayment.accumulate("dblServiceCharges", Double.valueOf(serviceCharges));

			objGetBillerPayment.accumulate("intUserRequestType", 2);
			objGetBillerPayment.accumulate("intApplicationRequestTypeId", 1);

			objBillingRegistration.accumulate("intOperatorId", operatorId);
			objBillingRegistration.accumulate("strConsumerNumber", consumerNumber);
			objBillingRegistration.accumulate("strBillingUnit", billingUnit);
			objBillingRegistration.accumulate("strBillerName", billerName);
			objBillingRegistration.accumulate("strCustomerMobileNo", customerMobileNo);
			objBillingRegistration.accumulate("strBillProcessingCycle", billProcessingCycle);
			objBillingRegistration.accumulate("intServiceProvider", serviceProvider);
			objBillingRegistration.accumulate("strAgentMobileNo", agentMobileNo);
			objBillGetHistory.accumulate("objBillPayment", objGetBillerPayment);
			strJObjBillingHistory = objGetBillerPayment.toString();

		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		return strJObjBillingHistory;
	}

	/**
	 * Creates server understandable object/Json string for "getBillierReg"
	 * PayWorld
	 */
	public static String getBillierReg(int serviceProvider, int operatorId,
			String recordType, String customerName) {
		// Arguments map to keys by position: the third argument, recordType, fills
		// strCustomerMobileNo and the fourth, customerName, fills strAgentMobileNo, so callers
		// must pass the customer and agent mobile numbers in those slots.
		String returnString = "";
		JSONObject objMainBillerReg = new JSONObject();
		try {

			objMainBillerReg.accumulate("intServiceProvider", serviceProvider);
			objMainBillerReg.accumulate("intOperatorId", operatorId);
			objMainBillerReg.accumulate("strCustomerMobileNo", recordType);
			objMainBillerReg.accumulate("strAgentMobileNo", customerName);

			objMainBillerReg.accumulate("intUserRequestType", 2);

			returnString = objMainBillerReg.toString();

		} catch (JSONException e) {

			e.printStackTrace();
		}

		return returnString;
	}

	// Method for Creating "getPaymentGateWayObject" jsonObject Structure
	public static String getPaymentGateWayObject(String strUserMobileNo,
			String strTransactionAmount) {
		// The amount is sent as the caller's text in a JSON string rather than parsed to a number,
		// so its formatting reaches the server as passed.
		String returnString = "";
		JSONObject objMain = new JSONObject();
		try {
			objMain.accumulate("strTransactionAmount", strTransactionAmount);
			objMain.accumulate("strUserMobileNo", strUserMobileNo);
			returnString = objMain.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return returnString;
	}

	// Method for Creating "getFundTransferHistoryObject" jsonObject Structure
	public static String getFundTransferHistoryObject(String strAgentMobileNo,
			String strMothersMaidenName, String strSenderBirthDate,
			int intUserRequestType) {
		// The last parameter is written under intSearchType, while intUserRequestType is fixed at
		// 2 further down.
		String returnString = "";

		JSONObject objMainAccountGetFundTransferHistory = new JSONObject();
		try {
			objMainAccountGetFundTransferHistory.accumulate(
					"strAgentMobileNo", strAgentMobileNo);
			objMainAccountGetFundTransferHistory.accumulate(
					"intSearchType", intUserRequestType);
			// Both text fields are routed through convertDateForServer1, so a null value throws
			// NullPointerException out of this method and a value matching neither of its checks
			// is replaced by that method's fallback.
			objMainAccountGetFundTransferHistory.accumulate("strMothersMaidenName", 
					convertDateForServer1(strMothersMaidenName));
			objMainAccountGetFundTransferHistory.accumulate("strSenderBirthDate",
					convertDateForServer1(strSenderBirthDate));
			objMainAccountGetFundTransferHistory.accumulate(
					"intUserRequestType", 2);
			returnString = objMainAccountGetFundTransferHistory.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return returnString;
	}

	// Method for Creating "getConnectionObject" jsonObject Structure
	public static String getConnectionObject(String strAgentMobileNo,
			String strCustomerName, String strMobileNo, String strAddress,
			String strCityName, String strPIN, String strOperatorTypeName,
			int intOperatorType, String strOperatorName, int intOperatorId,
			int intSdHd, double dblAmount, String strRemark) {
		// Connection fields, padded with zero or empty defaults for the server-side fields, are
		// nested under objConnectionRequest next to a blank objUser from getUserObj.
		String returnString = "";
		JSONObject objMain = new JSONObject();
		JSONObject objConnectionRequest = new JSONObject();
		try {

			objConnectionRequest.accumulate("intId", 0);
			objConnectionRequest.accumulate("intOperatorId", intOperatorId);
			objConnectionRequest.accumulate("strOperatorName", strOperatorName);
			objConnectionRequest.accumulate("intOperatorType", intOperatorType);
			objConnectionRequest.accumulate("strOperatorTypeName",
					strOperatorTypeName);
			objConnectionRequest.accumulate("strCustomerName", strCustomerName);
			objConnectionRequest.accumulate("strMobileNo", strMobileNo);
			objConnectionRequest.accumulate("strAddress", strAddress);
			objConnectionRequest.accumulate("strCityName", strCityName);
			objConnectionRequest.accumulate("strStateName", "");
			objConnectionRequest.accumulate("strPIN", strPIN);
			objConnectionRequest.accumulate("intAgentId", 0);
			// dteRequestDate always receives getDate's constant value, not the current time.
			objConnectionRequest.accumulate("dteRequestDate", getDate());
			objConnectionRequest.accumulate("intStatus", 1);
			objConnectionRequest.accumulate("strRemark", strRemark);
			objConnectionRequest.accumulate("dblAmount", dblAmount);
			objConnectionRequest.accumulate("intTransactionHeadId", 0);
			objConnectionRequest.accumulate("intUserId", 0);
			objConnectionRequest.accumulate("intSdHd", intSdHd);
			objConnectionRequest.accumulate("intUserRequestType", 2);
			objConnectionRequest.accumulate("strAgentMobileNo", strAgentMobileNo);

			objConnectionRequest.accumulate("intGLcode", 0);
			objConnectionRequest.accumulate("strFromSubAccNo", "");
			objConnectionRequest.accumulate("intReconcileId", 0);

			objMain.accumulate("objConnectionRequest", objConnectionRequest);
			// getUserObj builds a new object on each call, so separate requests never share a user
			// block.
			objMain.accumulate("objUser", getUserObj());
			returnString = objMain.toString();
		} catch (JSONException e) {

			e.printStackTrace();
		}
		return returnString;
	}

	// Method for Creating "getConnectionHistoryObject" jsonObject Structure
	public static String getConnectionHistoryObject(String strAgentMobileNo,
			String strStateName, String strPIN, int intGLcode) {

		// Reuses the full connection-request layout with blank data fields; the agent mobile
		// number, GL code and the two converted fields are the only caller inputs that reach it.
		String returnString = "";
		JSONObject objMain = new JSONObject();
		JSONObject objConnectionRequest = new JSONObject();

		try {

			objConnectionRequest.accumulate("intId", 0);
			objConnectionRequest.accumulate("intOperatorId", 0);
			objConnectionRequest.accumulate("strOperatorName", "");
			objConnectionRequest.accumulate("intOperatorType", 0);
			objConnectionRequest.accumulate("strOperatorTypeName", "");
			objConnectionRequest.accumulate("strCustomerName", "");
			objConnectionRequest.accumulate("strMobileNo", "");
			objConnectionRequest.accumulate("strAddress", "");
			objConnectionRequest.accumulate("strCityName", "");
			// strStateName and strPIN are passed through convertDateForServer1 rather than sent
			// raw, so both must be non-null.
			objConnectionRequest.accumulate("strStateName", 
					convertDateForServer1(strStateName));
			
			objConnectionRequest.accumulate("strPIN", 
					convertDateForServer1(strPIN));
			objConnectionRequest.accumulate("intAgentId", 0);
			objConnectionRequest.accumulate("dteRequestDate", getDate());
			objConnectionRequest.accumulate("intStatus", 1);
			objConnectionRequest.accumulate("strRemark", "");
			objConnectionRequest.accumulate("dblAmount", 0);
			objConnectionRequest.accumulate("intTransactionHeadId", 0);
			objConnectionRequest.accumulate("intUserId", 0);
			objConnectionRequest.accumulate("intSdHd", 0);
			objConnectionRequest.accumulate("intUserRequestType", 2);
			objConnectionRequest.accumulate("strAgentMobileNo", strAgentMobileNo);

			objConnectionRequest.accumulate("intGLcode", intGLcode);
			objConnectionRequest.accumulate("strFromSubAccNo", "");
			objConnectionRequest.accumulate("intReconcileId", 0);
			objMain.accumulate("objConnectionRequest", objConnectionRequest);
			objMain.accumulate("objUser", getUserObj());

			returnString = objMain.toString();

		} catch (JSONException e) {

			e.printStackTrace();
		}

		return returnString;
	}

	// Method for Creating "getBeneficiary" jsonObject Structure
	public static String getBeneficiary(int intId, int intBankBranchId,
			String strBeneficiaryName, String strAccountNumber,
			String strAddress, String strMobileNo, String strEmailId,
			String strPinCode, String strCity, String strDistrict,
			String strState, String strIsActive, int intAccountsId,
			int intSubAccountsId, int intStatus, String strBeneficiaryType,
			String strAccountType, String strIFSC, String strSenderMobileNo,
			String strFTBankName, String strFTBankBranchName,
			String strBeneficiaryOTC, String strRequestno,
			int intRequestProcessType) {

		// Flat beneficiary record; the last parameter, intRequestProcessType, is written under
		// intUserRequestType, whereas many other builders here fix that key at 2.
		String returnString = "";
		JSONObject objMain = new JSONObject();
		try {

			objMain.accumulate("intId", intId);
			objMain.accumulate("intBankBranchId", intBankBranchId);
			objMain.accumulate("strBeneficiaryName", strBeneficiaryName);
			objMain.accumulate("strAccountNumber", strAccountNumber);
			objMain.accumulate("strAddress", strAddress);
			objMain.accumulate("strMobileNo", strMobileNo);
			objMain.accumulate("strEmailId", strEmailId);
			objMain.accumulate("strPinCode", strPinCode);
			objMain.accumulate("strCity", strCity);
			objMain.accumulate("strDistrict", strDistrict);
			objMain.accumulate("strState", strState);
			objMain.accumulate("intAccountsId", intAccountsId);
			objMain.accumulate("intSubAccountsId", intSubAccountsId);
			objMain.accumulate("intStatus", intStatus);
			objMain.accumulate("strBeneficiaryType", strBeneficiaryType);
			objMain.accumulate("strAccountType", strAccountType);
			objMain.accumulate("strIFSC", strIFSC);
			objMain.accumulate("strSenderMobileNo", strSenderMobileNo);
			objMain.accumulate("strFTBankName", strFTBankName);
			objMain.accumulate("strFTBankBranchName", strFTBankBranchName);
			objMain.accumulate("strBeneficiaryOTC", strBeneficiaryOTC);
			objMain.accumulate("strRequestno", strRequestno);
			objMain.accumulate("intUserRequestType", intRequestProcessType);
			returnString = objMain.toString();
		} catch (JSONException e) {

			e.printStackTrace();
		}
		return returnString;
	}

	// Returns a fixed placeholder date in the server's /Date(millis+0530)/
	// format

	@SuppressLint("SimpleDateFormat")
	public static String getDate() {

		// Create object of SimpleDateFormat and pass the desired date format.
		Date oDate = null;
		// Parses a constant timestamp text in the device's default time zone on every call and
		// wraps the epoch milliseconds as /Date(millis+0530)/; the +0530 suffix is literal text
		// and is not derived from the zone used for parsing.
		SimpleDateFormat sdf = new SimpleDateFormat("M-d-yyyy hh:mm:ss");
		try {
			// If parsing failed, oDate would stay null and getTime would throw
			// NullPointerException, which no caller in this class catches.
			oDate = sdf.parse("02-05-2012 20:43:05");

		} catch (ParseException e) {

			e.printStackTrace();
		}

		long time = oDate.getTime();

		// Shape example: a millis value of 1000 would yield /Date(1000+0530)/.
		String formattedDate = "/Date(" + time + "+0530)/";

		return formattedDate;
	}

	// Converts dd-mm-yyyy into /Date(millis)/
	@SuppressLint("SimpleDateFormat")
	public static String convertServerDateFormat(String strDate) {

		// Expects day, month and year separated by '-', as in DD-MM-YYYY; fewer than three tokens
		// throw NoSuchElementException, a non-numeric token throws NumberFormatException, and any
		// fourth token is ignored.
		System.out.println("date:" + strDate);
		StringTokenizer d = new StringTokenizer(strDate, "-");
		String strT = d.nextToken();
		String strM = d.nextToken();
		String strY = d.nextToken();

		theMonth(Integer.parseInt(strM));
		// GregorianCalendar takes a zero-based month, hence the theMonth mapping, and the
		// resulting instant is midnight in the device's default time zone. Example: month token 03
		// parses to 3 and theMonth returns 2.
		Date currentDate = new GregorianCalendar(Integer.parseInt(strY),
				theMonth(Integer.parseInt(strM)), Integer.parseInt(strT))
				.getTime();

		System.out.println("Date:" + currentDate);
		System.out.println("Date:" + currentDate.getDay() + "/"
				+ currentDate.getMonth() + "/" + currentDate.getYear());
		String strDate1 = null;

		// The result carries no zone suffix, unlike getDate and convertServerDateFormat1, which
		// append +0530.
		long millis = currentDate.getTime();
		System.out.println("Milliseconds to future date2:" + millis);

		strDate1 = "/Date(" + millis + ")/";

		return strDate1;

	}

	/**
	 * Maps a calendar month 1 to 12 onto the zero-based value Calendar uses, i.e. month minus one;
	 * any other value prints a message and returns 0, so it is treated as the first month. Cases
	 * 01 to 07 are octal literals equal to 1 to 7, while 8 and 9 are written without a leading
	 * zero because 08 and 09 are not valid octal literals.
	 */
	public static int theMonth(int month) {
		int m;
		switch (month) {

		case 01:
			m = 0;
			break;

		case 02:
			m = 1;
			break;
		case 03:
			m = 2;
			break;
		case 04:
			m = 3;
			break;
		case 05:
			m = 4;
			break;
		case 06:
			m = 5;
			break;
		case 07:
			m = 6;
			break;
		case 8:
			m = 7;
			break;
		case 9:
			m = 8;
			break;
		case 10:
			m = 9;
			break;
		case 11:
			m = 10;
			break;
		case 12:
			m = 11;
			break;
		default:
			m = 0;
			System.out.println("Invalid Month");
			break;
		}
		return m;
	}

	// Converts a dd-mm-yyyy date into /Date(millis+0530)/

	@SuppressLint("SimpleDateFormat")
	public static String convertServerDateFormat1(String strDate) {

		// Reorders the DD-MM-YYYY input month-first via convertDateForServer, turns every '-' into
		// '/', then parses the text with the pattern below and wraps the epoch milliseconds like
		// getDate, with the literal +0530 suffix.
		String strD = convertDateForServer(strDate);
		strDate = strD.replaceAll("-", "/");

		Date oDate = null;
		// Create object of SimpleDateFormat and pass the desired date format.
		SimpleDateFormat sdf = new SimpleDateFormat("mm/dd/yyyy");
		try {
			// SimpleDateFormat.parse(String) stops once the pattern is satisfied, so the fixed
			// time text appended by convertDateForServer does not take part in the parse; a
			// ParseException leaves oDate null and the next step throws NullPointerException.
			oDate = sdf.parse(strDate);

		} catch (ParseException e) {

			e.printStackTrace();
		}

		long time = oDate.getTime();

		String formattedDate = "/Date(" + time + "+0530)/";

		return formattedDate;
	}

	// ---------------------------- Methods for Date Conversion
	// --------------------------------------------

	// Method for Converting Date into Server Understandable format
	// dd-mm-yyyy -> mm-dd-yyyy 20:43:05
	public static String convertDateForServer(String strDate) {

		// Tokens are neither validated nor padded, so a day token 7 stays 7; fewer than three '-'
		// separated tokens throw NoSuchElementException and any fourth token is dropped.
		StringTokenizer d = new StringTokenizer(strDate, "-");
		String strT = d.nextToken();
		String strM = d.nextToken();
		String strY = d.nextToken();

		strDate = strM + "-" + strT + "-" + strY + " 20:43:05";
		return strDate;

	}
	
	// dd/mm/yyyy (17/03/1986)
	public static String convertDateForServer1(String strDate) {

		// Several builders send whatever this method returns. strDate must be non-null, since
		// contains on null throws NullPointerException, which none of the JSONException handlers
		// catch. Within each branch the day, month and year tokens are rejoined in their original
		// order with a single separator, so extra tokens are dropped, and input matching neither
		// check is replaced by the fixed fallback at the end.
		if (strDate.contains("\\/")) {
			// The delimiter set holds both the backslash and the slash, so either character splits
			// the input.
			StringTokenizer d = new StringTokenizer(strDate, "\\/");
			String strT = d.nextToken();
			String strM = d.nextToken();
			String strY = d.nextToken();
			strDate = strT + "/" + strM + "/" + strY;
			return strDate;

		} else if (strDate.contains("\\-")) {
			StringTokenizer d = new StringTokenizer(strDate, "-");
			String strT = d.nextToken();
			String strM = d.nextToken();
			String strY = d.nextToken();
			strDate = strT + "-" + strM + "-" + strY;
			return strDate;
		} else {
			return "01-01-1990";
		}

	}

	// Method for Converting Date into Server Understandable format
	// mm/dd/yyyy/
	public static String convertDateForServer2(String strDate) {

		// Only the separator changes: the tokens are read as month, day and year and written back
		// in that same order, e.g. MM/DD/YYYY becomes MM-DD-YYYY; a trailing '/' produces no extra
		// token, and fewer than three tokens throw NoSuchElementException.
		StringTokenizer d = new StringTokenizer(strDate, "/");
		String strM = d.nextToken();
		String strT = d.nextToken();
		String strY = d.nextToken();

		strDate = strM + "-" + strT + "-" + strY;
		return strDate;

	}

	// Method for Converting Date into Server Understandable format
	// dd.mm.yy -> dd/mm/20yy
	public static String convertDateForPigmyServer(String strDate) {

		// The 20 is an int concatenated as text, so it is simply placed in front of the year
		// token: a two-digit 99 becomes 2099, a single-digit 4 becomes 204, and a four-digit year
		// gains an extra 20. Day and month are not padded.
		StringTokenizer d = new StringTokenizer(strDate, ".");
		String strT = d.nextToken();
		String strM = d.nextToken();
		String strY = d.nextToken();

		strDate = strT + "/" + strM + "/" + 20 + strY;
		return strDate;

	}

	// Method for Converting Date into Server Understandable format
	// dd.mm.yy -> mm-dd-20yy
	@SuppressLint("SimpleDateFormat")
	public static String convertDate(String strDate) {

		StringTokenizer d = new StringTokenizer(strDate, ".");
		String strT = d.nextToken();
		String strM = d.nextToken();
		String strY = d.nextToken();

		// Day and month are left-padded to two digits, so tokens 5 and 3 become 05 and 03; the
		// year gets the same plain 20 prefix as in convertDateForPigmyServer.
		StringBuffer buffer = new StringBuffer(strT);

		// Zeros are added until the length reaches 2; StringTokenizer never returns an empty
		// token, and a token already two or more characters long is left unchanged.
		while (buffer.length() < 2) {
			buffer.insert(0, '0');

		}
		strT = buffer.toString();
		System.out.println("date  " + strT);

		StringBuffer buffer1 = new StringBuffer(strM);

		while (buffer1.length() < 2) {
			buffer1.insert(0, '0');

		}
		strM = buffer1.toString();

		System.out.println("month  " + strM);

		strDate = strM + "-" + strT + "-" + 20 + strY;
		return strDate;

	}

	// ---------------------------- Methods for Date Conversion
	// --------------------------------------------

	// Method for Creating "getFundTransferObject" jsonObject Structure
	public static String getFundTransferObject(String strAgentMobileNo,
			String strBeneficiaryName, String strToAccountNo,
			String strBeneficiaryMobileNo, double dblAmount,
			String strTransferRequestGuid, String strToBankIFSCCode,
			String strSenderMobileNo, String strSenderName,
			String strSenderAddress, String dtSenderBirthDate,
			int intFundTransferType, String strFundTransferOTP,
			String strCustomerRemark, int searchType, String fromDate,
			String toDate, int intAccountRequestType, double transcharges,
			int intUserRequestType, String strReferanceNo) {

		// Fills every field of objOtherBankFTrequest, many with zero, empty or getDate defaults,
		// nests it beside a blank objUser and returns the outer object as text. fromDate and
		// toDate must be DD-MM-YYYY strings because convertServerDateFormat parses them without
		// catching errors.
		String returnString = "";
		JSONObject objMain = new JSONObject();
		JSONObject objOtherBankFTrequest = new JSONObject();
		try {

			objOtherBankFTrequest.accumulate("intId", 0);
			objOtherBankFTrequest.accumulate("intOrganisationId", 0);
			objOtherBankFTrequest.accumulate("intAgentId", 0);
			objOtherBankFTrequest.accumulate("strSenderMobileNo",
					strSenderMobileNo);
			objOtherBankFTrequest.accumulate("strSenderName", strSenderName);
			objOtherBankFTrequest.accumulate("strToAccountNo", strToAccountNo);
			objOtherBankFTrequest.accumulate("intFromAccountType", 0);
			objOtherBankFTrequest.accumulate("intToAccountType", 0);
			objOtherBankFTrequest.accumulate("strFromBankCode", "");
			objOtherBankFTrequest.accumulate("strToBankIFSCCode",
					strToBankIFSCCode);
			objOtherBankFTrequest.accumulate("intFromBankId", 0);
			objOtherBankFTrequest.accumulate("intToBankId", 0);
			objOtherBankFTrequest.accumulate("dblAmount", dblAmount);
			// The same intFundTransferType value is written under both intFundTransferType and
			// intFundTransferRequestType.
			objOtherBankFTrequest.accumulate("intFundTransferType",
					intFundTransferType);
			objOtherBankFTrequest.accumulate("intFundTransferRequestType",
					intFundTransferType);// intFundTransferType
			objOtherBankFTrequest.accumulate("strFundTransferOTP",
					strFundTransferOTP);
			objOtherBankFTrequest.accumulate("dtTransferRequestDate",
					getDate());
			objOtherBankFTrequest.accumulate("strTransferRequestGuid",
					strTransferRequestGuid);
			objOtherBankFTrequest.accumulate("dtRequestProcessedDate",
					getDate());
			objOtherBankFTrequest.accumulate("intOTPverificationflag", 0);
			// intTransferStatus is fixed at -1 and intOTPverificationflag at 0; no argument sets
			// either of them.
			objOtherBankFTrequest.accumulate("intTransferStatus", -1);
			objOtherBankFTrequest.accumulate("strUTRNo", "");
			objOtherBankFTrequest
					.accumulate("strCustomerRemark", strCustomerRemark);
			objOtherBankFTrequest.accumulate("intTransactionHeadId", 0);
			objOtherBankFTrequest.accumulate("strProviderReferenceNo", "");
			objOtherBankFTrequest.accumulate("strBeneficiaryName",
					strBeneficiaryName);
			objOtherBankFTrequest.accumulate("dblTransactionCharges", transcharges);
			objOtherBankFTrequest.accumulate("strBeneficiaryMobileNo",
					strBeneficiaryMobileNo);
			objOtherBankFTrequest.accumulate("strSenderAddress",
					strSenderAddress);
			// dtSenderBirthDate receives getDate's constant value; the caller's birth date is sent
			// only as strSenderBirthDate, after convertDateForServer1.
			objOtherBankFTrequest.accumulate("dtSenderBirthDate", getDate());
			objOtherBankFTrequest.accumulate("strFTBankName", "");
			objOtherBankFTrequest.accumulate("strFTBankBranchName", "");
			objOtherBankFTrequest.accumulate("strFromAccountNo", "");
			objOtherBankFTrequest.accumulate("strBankRemark", "");
			objOtherBankFTrequest.accumulate("strReferanceNo", "");
			objOtherBankFTrequest.accumulate("intAccountRequestType",
					intAccountRequestType);
			objOtherBankFTrequest.accumulate("strUserName", "");
			objOtherBankFTrequest.accumulate("strOrgName", "");
			objOtherBankFTrequest.accumulate("strAdditionalDetails", "");
			objOtherBankFTrequest.accumulate("intUserId", 0);
			objOtherBankFTrequest.accumulate("intReconciliationID", 0);
			objOtherBankFTrequest.accumulate("intUserRequestType",
					intUserRequestType);
			objOtherBankFTrequest.accumulate("intGLcode", 0);
			objOtherBankFTrequest.accumulate("strFromSubAccNo", "");
			objOtherBankFTrequest.accumulate("strAgentMobileNo", strAgentMobileNo);
			objOtherBankFTrequest.accumulate("intSearchType", searchType);
			// A malformed date makes convertServerDateFormat throw NoSuchElementException or
			// NumberFormatException, which escapes this method because only JSONException is
			// caught; valid dates become /Date(millis)/ strings at local midnight.
			objOtherBankFTrequest.accumulate("dteFromDate", 
					convertServerDateFormat(fromDate));
			objOtherBankFTrequest.accumulate("dteToDate",
					convertServerDateFormat(toDate));
			System.out.println("Birth Date:" + dtSenderBirthDate);
			// dtSenderBirthDate must be non-null here, since convertDateForServer1 calls contains
			// on it.
			objOtherBankFTrequest.accumulate("strSenderBirthDate", convertDateForServer1(dtSenderBirthDate)); 

			objOtherBankFTrequest.accumulate("intOperatorId", 0);
			objOtherBankFTrequest.accumulate("strOperatorName", "");
			objOtherBankFTrequest.accumulate("strKeyPath", "");
			objOtherBankFTrequest.accumulate("strBeneficiaryCode", "");
			objOtherBankFTrequest.accumulate("strMothersMaidenName", "");
			objOtherBankFTrequest.accumulate("strFirstName", "");
			objOtherBankFTrequest.accumulate("strLastName", "");
			objOtherBankFTrequest.accumulate("strSeesionId", "");
			objOtherBankFTrequest.accumulate("strCPResponse", "");
			objOtherBankFTrequest.accumulate("intDMTRequestType", 0);
			objOtherBankFTrequest.accumulate("strFundTransno", "");
			objOtherBankFTrequest.accumulate("strPaymentId", "");
			objOtherBankFTrequest.accumulate("strCPTransId", "");

			objOtherBankFTrequest.accumulate("strRequestno", "");
			objOtherBankFTrequest.accumulate("strCustomerRegisterOTC", "");
			objMain.accumulate("objOtherBankFTrequest", objOtherBankFTrequest);
			objMain.accumulate("objUser", getUserObj());

			returnString = objMain.toString();

		} catch (JSONException e) {

			e.printStackTrace();
		}

		return returnString;
	}

	public static String getFCMNotificationObject(String strAgentMobileNo,
			String strGCMDeviceId, int intApkTypeId) {

		// Wraps the device id, app type and agent mobile number in objGCMRegistration with zero
		// ids; no request-type code is added.
		String returnString = "";
		JSONObject objMain = new JSONObject();
		JSONObject objGCMRegistration = new JSONObject();

		try {

			objGCMRegistration.accumulate("intId", 0);
			objGCMRegistration.accumulate("strGCMDeviceId", strGCMDeviceId);
			objGCMRegistration.accumulate("intOrganisationID", 0);

			objGCMRegistration.accumulate("intApkTypeId", intApkTypeId);
			objGCMRegistration.accumulate("strAgentMobileNo", strAgentMobileNo);

			objMain.accumulate("objGCMRegistration", objGCMRegistration);

			returnString = objMain.toString();

		} catch (JSONException e) {

			e.printStackTrace();
		}

		return returnString;
	}

	// Method for Creating "objMobileApkLocation" jsonObject Structure
	public static String getCurrentLocationObject(String strAgentMobileNo,
			String strLatitude, String strLongititude, String strAddress,
			String strLocation, int intApkType) {

		// Latitude and longitude are sent as the caller's strings and the registration date is
		// getDate's constant value; the nested object is stored under objMobileApkLocation despite
		// its local variable name.
		String returnString = "";
		JSONObject objMain = new JSONObject();
		JSONObject objGCMRegistration = new JSONObject();

		try {

			objGCMRegistration.accumulate("strLatitude", strLatitude);

			objGCMRegistration.accumulate("strLongititude", strLongititude);
			objGCMRegistration.accumulate("strAddress", strAddress);

			objGCMRegistration.accumulate("strLocation", strLocation);
			objGCMRegistration.accumulate("intApkType", intApkType);
			objGCMRegistration.accumulate("strAgentMobileNo", strAgentMobileNo);
			objGCMRegistration.accumulate("dteRegistrationRequestDate",
					getDate());

			objMain.accumulate("objMobileApkLocation", objGCMRegistration);

			returnString = objMain.toString();

		} catch (JSONException e) {

			e.printStackTrace();
		}

		return returnString;
	}

	public static String changeLanguageObject(String strMobileNo,
			int intPreferredLanguage) {
		// Two-key body carrying the mobile number and the preferred language code as given.
		String returnString = "";
		JSONObject objMain = new JSONObject();

		try {
			objMain.accumulate("strMobileNo", strMobileNo);
			objMain.accumulate("intPreferredLanguage", intPreferredLanguage);
			returnString = objMain.toString();

		} catch (JSONException e) {

			e.printStackTrace();
		}
		return returnString;

	}

	// Method for Creating "sendCurrentLocationObject" jsonObject Structure
	public static String sendCurrentLocationObject(String strCustomerName,
			String strMobileNo, String strEmail, double lat, double longitude,
			String address, String location, int intPeocitServiceId,int intPreferredLanguage, String refferalFrom) {
		// Coordinates go out as JSON numbers, so a NaN or infinite value makes accumulate throw
		// and the result stays "". strRemark is always the fixed text Registration, and the name
		// key is strCustomer_Name with an underscore, unlike strCustomerName in the
		// service-request builders.
		String returnString = "";
		JSONObject objMain = new JSONObject();

		try {

			objMain.accumulate("dblLatitude", lat);
			objMain.accumulate("dblLongitude", longitude);
			objMain.accumulate("strAddress", address);
			objMain.accumulate("strLocation", location);
			objMain.accumulate("strEmail", strEmail);
			objMain.accumulate("strMobileNo", strMobileNo);
			objMain.accumulate("strCustomer_Name", strCustomerName);
			objMain.accumulate("strRemark", "Registration");
			objMain.accumulate("intPreferredLanguage", intPreferredLanguage);
			objMain.accumulate("strReferenceFrom", refferalFrom);
			returnString = objMain.toString();

		} catch (JSONException e) {

			e.printStackTrace();
		}
		return returnString;

	}

	public static String sendServices(String strMobileNo, String strServices) {
		// The services value is sent as one string exactly as passed; any encoding of several
		// services is left to the caller.
		String returnString = "";
		JSONObject objMain = new JSONObject();

		try {

			objMain.accumulate("strMobileNo", strMobileNo);
			objMain.accumulate("strServices", strServices);

			returnString = objMain.toString();

		} catch (JSONException e) {

			e.printStackTrace();
		}
		return returnString;
	}

	// Method for Creating "sendRequestForLoanService" jsonObject Structure
	public static String sendRequestForLoanService(double strLatitude,
			double strLongititude, String strServices, String strMobileNo,
			String strEmail, String strCustomerName, String strPanNo,
			String strAadharCardNo, double dblLoanAmount,
			String strCurrentEmployment, double dblMonthlyIncome,
			String strRemark, String strdocument1, String strdocument1Back,
			String strLocation, int intDoc1Type, int intDoc2Type,
			int intUserPreferenceType, String strUserPreferenceDate,
			String intUserPreferenceTime, String strUserCompanyName,
			int intSalaryCreditMode) {
		// Flat loan request. The strLocation argument is written under strAddress,
		// strdocument1Back under strdocument2, and the String intUserPreferenceTime under
		// strUserPreferenceTime, so the key names do not follow the parameter names.
		String returnString = "";
		JSONObject objMain = new JSONObject();

		try {

			objMain.accumulate("dblLatitude", strLatitude);
			objMain.accumulate("dblLongitude", strLongititude);
			objMain.accumulate("strEmail", "");
			objMain.accumulate("strLocation", "");
			objMain.accumulate("strServices", strServices);
			objMain.accumulate("strMobileNo", strMobileNo);
			objMain.accumulate("strCustomerName", strCustomerName);
			objMain.accumulate("strPanNo", strPanNo);
			objMain.accumulate("strAadharCardNo", strAadharCardNo);
			// Loan amount and monthly income are doubles; a NaN or infinite value makes accumulate
			// throw, leaving the result as "".
			objMain.accumulate("dblLoanAmount", dblLoanAmount);
			objMain.accumulate("strCurrentEmployment", strCurrentEmployment);
			objMain.accumulate("dblMonthlyIncome", dblMonthlyIncome);
			objMain.accumulate("strAddress", strLocation);
			objMain.accumulate("strRemark", strRemark);
			objMain.accumulate("strdocument1", strdocument1);
			objMain.accumulate("intDoc1Type", intDoc1Type);
			objMain.accumulate("strdocument2", strdocument1Back);
			objMain.accumulate("intDoc2Type", intDoc2Type);
			objMain.accumulate("intUserPreferenceType", intUserPreferenceType);
			objMain.accumulate("strUserPreferenceDate", strUserPreferenceDate);
			objMain.accumulate("strUserPreferenceTime", intUserPreferenceTime);
			objMain.accumulate("strUserCompanyName", strUserCompanyName);
			objMain.accumulate("intSalaryCreditMode", intSalaryCreditMode);
			returnString = objMain.toString();

		} catch (JSONException e) {

			e.printStackTrace();
		}
		return returnString;
	}

	// Method for Creating "sendRequestForForexService" jsonObject Structure
	public static String sendRequestForForexService(double strLatitude,
			double strLongititude, String strServices, String strMobileNo,
			String strCustomerName, double strForexAmount,
			String strCurrencyCode, String strPanNo, String strPassport,
			String strVisa, String strTravelTicket, int intDoc1Type,
			int intDoc2Type, int intUserPreferenceType,
			String strUserPreferenceDate, String intUserPreferenceTime) {
		// Flat forex request; the visa and ticket documents go under docVisa and docTravelTicket
		// while the passport uses strPassport, and the String intUserPreferenceTime fills
		// strUserPreferenceTime.
		String returnString = "";
		JSONObject objMain = new JSONObject();

		try {

			objMain.accumulate("dblLatitude", strLatitude);
			objMain.accumulate("dblLongitude", strLongititude);
			objMain.accumulate("strEmail", "");
			objMain.accumulate("strLocation", "");
			objMain.accumulate("strServices", strServices);
			objMain.accumulate("strMobileNo", strMobileNo);
			objMain.accumulate("strCustomerName", strCustomerName);
			objMain.accumulate("dblForexAmount", strForexAmount);
			objMain.accumulate("strCurrencyCode", strCurrencyCode);
			objMain.accumulate("strPanNo", strPanNo);
			objMain.accumulate("strPassport", strPassport);
			objMain.accumulate("intDoc1Type", intDoc1Type);
			objMain.accumulate("intDoc2Type", intDoc2Type);
			objMain.accumulate("docVisa", strVisa);
			objMain.accumulate("docTravelTicket", strTravelTicket);
			objMain.accumulate("intUserPreferenceType", intUserPreferenceType);
			objMain.accumulate("strUserPreferenceDate", strUserPreferenceDate);
			objMain.accumulate("strUserPreferenceTime", intUserPreferenceTime);
			returnString = objMain.toString();

		} catch (JSONException e) {

			e.printStackTrace();
		}
		return returnString;
	}

	// Method for Creating "sendRequestForCreditCardService" jsonObject
	// Structure
	public static String sendRequestForCreditCardService(double strLatitude,
			double strLongititude, String strServices, String strMobileNo,
			String strCustomerName, double dblMonthlyIncome, String strPanNo,
			String strDocStatement, String strDocSalarySleep,
			String strDocAadharCard, int intStatementType,
			int intSalarySleepType, int intAadharCardType,
			int intisPreviousCard, String strCurrentEmployment,
			int intUserPreferenceType, String strUserPreferenceDate,
			String strUserPreferenceTime) {
		// Several arguments map to differently named keys: intStatementType to
		// intDocStatementType, intSalarySleepType to intDocSalarySleepType, intAadharCardType to
		// intDocAadharType and intisPreviousCard to intIsPrevCard.
		String returnString = "";
		JSONObject objMain = new JSONObject();

		try {

			objMain.accumulate("strCustomerName", strCustomerName);
			objMain.accumulate("strMobileNo", strMobileNo);
			objMain.accumulate("strPanNo", strPanNo);
			objMain.accumulate("strDocStatement", strDocStatement);
			objMain.accumulate("strDocSalarySleep", strDocSalarySleep);
			objMain.accumulate("strDocAadharCard", strDocAadharCard);
			objMain.accumulate("intDocStatementType", intStatementType);
			objMain.accumulate("intDocSalarySleepType", intSalarySleepType);
			objMain.accumulate("intDocAadharType", intAadharCardType);
			objMain.accumulate("intIsPrevCard", intisPreviousCard);
			objMain.accumulate("dblLatitude", strLatitude);
			objMain.accumulate("dblLongitude", strLongititude);
			objMain.accumulate("strServices", strServices);
			objMain.accumulate("strCurrentEmployment", strCurrentEmployment);
			objMain.accumulate("dblMonthlyIncome", dblMonthlyIncome);
			objMain.accumulate("intUserPreferenceType", intUserPreferenceType);
			objMain.accumulate("strUserPreferenceDate", strUserPreferenceDate);
			objMain.accumulate("strUserPreferenceTime", strUserPreferenceTime);

			returnString = objMain.toString();

		} catch (JSONException e) {

			e.printStackTrace();
		}
		return returnString;
	}

	// Method for Creating "sendRequestForInsuranceService" jsonObject
	// Structure
	public static String sendRequestForInsuranceService(double strLatitude,
			double strLongititude, String strServices, String strMobileNo,
			String strCustomerName, String strRemark, String strAddress,
			int intVehicleType, int intInsuranceType, String strdocument1,
			String strdocument2, String strVehicalNumber, String strLocation,
			int intDoc1Type, int intDoc2Type, int intUserPreferenceType,
			String strUserPreferenceDate, String strUserPreferenceTime) {
		// intInsuranceType is written as intInsurancePolicyType and the two documents as
		// strUploadedDocumentFront and strUploadedDocumentBack.
		String returnString = "";
		JSONObject objMain = new JSONObject();

		try {

			objMain.accumulate("dblLatitude", strLatitude);
			objMain.accumulate("dblLongitude", strLongititude);
			objMain.accumulate("strServices", strServices);
			objMain.accumulate("strCustomerName", strCustomerName);
			objMain.accumulate("strMobileNo", strMobileNo);
			objMain.accumulate("strAddress", strAddress);
			objMain.accumulate("strRemark", strRemark);
			objMain.accumulate("intVehicleType", intVehicleType);
			objMain.accumulate("intInsurancePolicyType", intInsuranceType);
			objMain.accumulate("strUploadedDocumentFront", strdocument1);
			objMain.accumulate("strUploadedDocumentBack", strdocument2);
			objMain.accumulate("strVehicalNumber", strVehicalNumber);
			objMain.accumulate("strLocation", strLocation);
			objMain.accumulate("intDoc1Type", intDoc1Type);
			objMain.accumulate("intDoc2Type", intDoc2Type);
			objMain.accumulate("intUserPreferenceType", intUserPreferenceType);
			objMain.accumulate("strUserPreferenceDate", strUserPreferenceDate);
			objMain.accumulate("strUserPreferenceTime", strUserPreferenceTime);
			returnString = objMain.toString();

		} catch (JSONException e) {

			e.printStackTrace();
		}
		return returnString;
	}

	// "sendRequestForHomeInsuranceService"
	public static String sendRequestForHomeInsuranceService(int propertyType,
			double ageOfBuilding, double strDuration, int strZipCode,
			String strAddress, int strConstructionType, double totalAmount,
			int hypothecation, int strHouseHoldSaMin, String Iid,
			String iProofOfHypothecation, int intIProofOfHypothecationType,
			String iProofOfHouse, int iProofOfHouseType, String address3,
			int address3Type, String strMobileNo, double dblLatitude,
			double dblLongitude, String strServices, String intUserPeopleNo,
			String strUserPreferenceDate, int intUserPreferenceType) {
		// Contact and scheduling fields are nested in one object under a single key of
		// objUserRequest, while property and document fields sit at objUserRequest's top level;
		// the returned text is objUserRequest.
		String outObject = "";
		try {
			JSONObject objUser = new JSONObject();
			JSONObject objUserRequest = new JSONObject();

			objUser.accumulate("strMobileNo", strMobileNo);
			objUser.accumulate("dblLatitude", dblLatitude);
			objUser.accumulate("dblLongitude", dblLongitude);
			// intUserPeopleNo, a String, is the value that fills strUserPreferenceTime.
			objUser.accumulate("strUserPreferenceTime", intUserPeopleNo);
			objUser.accumulate("strUserPreferenceDate", strUserPreferenceDate);
			objUser.accumulate("intUserPreferenceType", intUserPreferenceType);

			objUserRequest.accumulate("SimfiUser", objUser);

			objUserRequest.accumulate("intPropertyType", propertyType);
			objUserRequest.accumulate("dblAgeOfBuilding", ageOfBuilding);
			objUserRequest.accumulate("dblInsuranceDuration", strDuration);
			objUserRequest.accumulate("intPincode", strZipCode);
			objUserRequest.accumulate("strAddress", strAddress);
			// Several arguments feed keys with other names: strConstructionType becomes
			// intBurglaryRequired, strHouseHoldSaMin becomes intInsuranceType and the String Iid
			// becomes strServiceId.
			objUserRequest.accumulate("intBurglaryRequired", strConstructionType);
			objUserRequest.accumulate("dblSumAssuredTotalAmt", totalAmount);
			objUserRequest.accumulate("intHypothecation", hypothecation);
			objUserRequest.accumulate("intInsuranceType", strHouseHoldSaMin);

			objUserRequest.accumulate("strServiceId", Iid);

			// Document arguments are renamed on the wire: iProofOfHypothecation goes to
			// strDocAddressProof, iProofOfHouse to strDocAadharCard and address3 to strDocPanCard,
			// each followed by its matching type code.
			objUserRequest.accumulate("strDocAddressProof", iProofOfHypothecation);
			objUserRequest.accumulate("intDocAddressProofType", intIProofOfHypothecationType);
			objUserRequest.accumulate("strDocAadharCard", iProofOfHouse);
			objUserRequest.accumulate("intDocAadharCardType", iProofOfHouseType);
			objUserRequest.accumulate("strDocPanCard", address3);
			objUserRequest.accumulate("intDocPanCardType", address3Type);

			outObject = objUserRequest.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return outObject;
	}

	// Method for Creating "getUserObj" jsonObject Structure
	public static JSONObject getUserObj() {
		// Builds a blank user template that getConnectionObject, getConnectionHistoryObject and
		// getFundTransferObject attach as objUser; a new instance per call keeps those requests
		// independent of each other.
		JSONObject objUser = new JSONObject();
		JSONObject objOrgnisation = new JSONObject();

		try {
			objUser.accumulate("intId", 0);
			objUser.accumulate("strUserName", "");
			objUser.accumulate("strPassword", "");
			objUser.accumulate("intUserTypeId", 0);
			objUser.accumulate("strUserTypeName", "");
			// objOrgnisation is nested before it is filled; its fields still reach the output
			// because objUser holds that same instance and it is serialized only when the caller
			// calls toString.
			objUser.accumulate("objOrganisation", objOrgnisation);
			objUser.accumulate("intCheckLogin", 0);
			objUser.accumulate("intUserStatus", 0);
			objUser.accumulate("strNewPassword", "");
			objUser.accumulate("strConfirmPassword", "");
			// Both user date keys, like the organisation's dteRegistrationDate below, take
			// getDate's constant value.
			objUser.accumulate("dteUserCreationDate", getDate());
			objUser.accumulate("dteChangePasswordDate", getDate());
			objUser.accumulate("intAgentId", 0);
			objUser.accumulate("dblTransLimit", 0);
			objUser.accumulate("strUserMobile", ""); // String type
			objUser.accumulate("strLoginOTP", "");
			// intOTPverificationflag starts at -1 in this template, while getFundTransferObject
			// sends 0 for its own key of that name.
			objUser.accumulate("intOTPverificationflag", -1);

			objOrgnisation.accumulate("intId", 0);
			objOrgnisation.accumulate("strOrganisationName", "");
			objOrgnisation.accumulate("strpeocitClientCode", "");
			objOrgnisation.accumulate("dteRegistrationDate", getDate());
			objOrgnisation.accumulate("strRegistrationNo", "");
			objOrgnisation.accumulate("strPANNo", "");
			objOrgnisation.accumulate("strAddress", "");
			objOrgnisation.accumulate("strCity", "");
			objOrgnisation.accumulate("strState", "");
			objOrgnisation.accumulate("strLandlineNo", "");
			objOrgnisation.accumulate("strMobileNo", "");
			objOrgnisation.accumulate("strEmailId", "");
			objOrgnisation.accumulate("strUserName", "");
			objOrgnisation.accumulate("strPassword", "");
			objOrgnisation.accumulate("intStatus", 0);
			objOrgnisation.accumulate("intServiceType", 0);
			objOrgnisation.accumulate("strBCRetailerCode", "");

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return objUser;
	}

	public static JSONObject getAgentObj(String strAgentEmailId, String strAgentName,
			String strAgentMobileNo, String dteBirthDate, String strAgentAddress,
			String strCity, String strAgentPIN, String strActivationOTP,
			int intVerficationType) {
		// Returns a full agent record as a JSONObject: caller identity fields at the top, a
		// one-element lstActivatedServices array, a one-element lstAgentAccounts array and an
		// objAgentSubscription holding an objSubscriptionPlan, all other fields at zero, empty or
		// getDate defaults.
		JSONObject objAgent = new JSONObject();
		JSONObject objAgentSubscription = new JSONObject();
		JSONObject objSubscriptionPlan = new JSONObject();
		JSONObject objPeocitService = new JSONObject();
		JSONObject objAgentAccount = new JSONObject();
		JSONArray lstActiveServices = new JSONArray();
		JSONArray lstAgentAccount = new JSONArray();

		try {
			objAgent.accumulate("intId", 0);
			objAgent.accumulate("strAgentName", strAgentName);
			objAgent.accumulate("strAgentCode", "");
			objAgent.accumulate("strOrganisationMemberId", "");
			objAgent.accumulate("strAgentMobileNo", strAgentMobileNo);
			// dteBirthDate takes getDate's constant value; the dteBirthDate argument is used only
			// for strBirthdate further down.
			objAgent.accumulate("dteBirthDate", getDate());
			objAgent.accumulate("intOrgnisationId", 0);
			objAgent.accumulate("strAgentAddress", strAgentAddress);
			objAgent.accumulate("strCity", strCity);
			objAgent.accumulate("strState", "");
			objAgent.accumulate("strAgentPIN", strAgentPIN);
			objAgent.accumulate("strAgentEmailId", strAgentEmailId);
			objAgent.accumulate("dteRegistrationDate", getDate());
			objAgent.accumulate("intActivationStatus", 0);
			objAgent.accumulate("intLastModifiedBy", 0);
			objAgent.accumulate("dteLastModificationDate", getDate());
			// The two arrays and the subscription are attached empty and filled afterwards; their
			// contents still appear because objAgent holds these same instances, so the fill steps
			// below must keep working on them rather than on new objects.
			objAgent.accumulate("lstActivatedServices", lstActiveServices);
			objAgent.accumulate("lstAgentAccounts", lstAgentAccount);
			objAgent.accumulate("objAgentSubscription", objAgentSubscription);
			objAgent.accumulate("dteActivationDate", getDate());
			objAgent.accumulate("strActivationOTP", strActivationOTP);
			objAgent.accumulate("intOTPverificationflag", 0);
			objAgent.accumulate("intVerficationType", intVerficationType);
			objAgent.accumulate("strNotification", "");

			objAgent.accumulate("intFTRequestId", 0);
			objAgent.accumulate("strMerchantId", "");
			objAgent.accumulate("strAdditionalDetails", "");
			objAgent.accumulate("intUserRequestType", 2);

			// The birth date passes through convertDateForServer1, so dteBirthDate must be
			// non-null.
			objAgent.accumulate("strBirthdate", convertDateForServer1(dteBirthDate));
			objAgent.accumulate("decWalletBalance", 0);
			objAgent.accumulate("intSMS_status", 0);
			// intMobileAppTypeId is 2 in this record but 5 in getRegResetPassword, getRecharge and
			// getRechargeHistory.
			objAgent.accumulate("intMobileAppTypeId", 2);

			objAgent.accumulate("strPayDirectCardNo", "");
			objAgent.accumulate("strPayDirectAccountsId", "");
			objAgent.accumulate("strPayDirectSubAccountNo", "");

			objAgent.accumulate("strOrganisationName", "");

			objPeocitService.accumulate("intId", 0);
			objPeocitService.accumulate("intPeocitServiceId", 0);
			// objAgent inside the service entry is an empty string, not a nested agent object, so
			// the record does not contain itself.
			objPeocitService.accumulate("objAgent", "");
			objPeocitService.accumulate("strServiceActivationPIN", "");
			objPeocitService.accumulate("intActivationPINVerification", 0);
			objPeocitService.accumulate("dteRegistrationDate", getDate());
			objPeocitService.accumulate("dteActivationDate", getDate());
			objPeocitService.accumulate("intActivationStatus", 0);
			objPeocitService.accumulate("intActivatedBy", 0);
			objPeocitService.accumulate("intLastModifiedBy", 0);
			objPeocitService.accumulate("dteLastModificationDate", getDate());

			lstActiveServices.put(objPeocitService);

			objAgentAccount.accumulate("intId", 0);
			objAgentAccount.accumulate("intAccountType", 0);
			objAgentAccount.accumulate("lstAccountNos", "");

			lstAgentAccount.put(objAgentAccount);

			objAgentSubscription.accumulate("intId", 0);
			objAgentSubscription.accumulate("intAgentId", 0);
			objAgentSubscription.accumulate("objSubscriptionPlan",
					objSubscriptionPlan);
			objAgentSubscription.accumulate("dteSubscriptionDate", getDate());
			objAgentSubscription.accumulate("dteRenewDate", getDate());
			objAgentSubscription.accumulate("intSubscriptionStatus", 0);
			objAgentSubscription.accumulate("intLastModifiedBy", 0);
			objAgentSubscription.accumulate("dteLastModificationDate", getDate());
			objAgentSubscription.accumulate("strAgentName", "");

			objSubscriptionPlan.accumulate("intId", 0);
			objSubscriptionPlan.accumulate("strPlanName", "");
			objSubscriptionPlan.accumulate("intDuration", 0);
			objSubscriptionPlan.accumulate("dblCharges", 0);
			objSubscriptionPlan.accumulate("dblSaving", 0);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return objAgent;
	}

	
	// Method for Creating "sendRequestForMutualFundService" jsonObject Structure
	public static String sendRequestForMutualFundService(double dblLatitude,
			double dblLongitude, String strServices, String strMobileNo,
			String strCustomerName, String strAddress, String strPanNo,
			double doubleAnnualIncome, String strLocation,
			int intUserPreferenceType, String strUserPreferenceDate,
			String strUserPreferenceTime) {

		// Annual income is sent under doubleAnnualIncome rather than a dbl-prefixed key; the other
		// fields keep their parameter names.
		String returnString = "";
		JSONObject objMain = new JSONObject();
		try {
			objMain.accumulate("dblLatitude", dblLatitude);
			objMain.accumulate("dblLongitude", dblLongitude);
			objMain.accumulate("strServices", strServices);
			objMain.accumulate("strMobileNo", strMobileNo);
			objMain.accumulate("strCustomerName", strCustomerName);
			objMain.accumulate("strAddress", strAddress);
			objMain.accumulate("strPanNo", strPanNo);
			objMain.accumulate("doubleAnnualIncome", doubleAnnualIncome);
			objMain.accumulate("strLocation", strLocation);
			objMain.accumulate("intUserPreferenceType", intUserPreferenceType);
			objMain.accumulate("strUserPreferenceDate", strUserPreferenceDate);
			objMain.accumulate("strUserPreferenceTime", strUserPreferenceTime);

			returnString = objMain.toString();

		} catch (JSONException e) {

			e.printStackTrace();
		}

		return returnString;
	}

	// Method for Creating "sendRequestForCashService" jsonObject Structure
	public static String sendRequestForCashService(double dblLatitude,
			double dblLongitude, String strServices, String strMobileNo,
			String strCustomerName, String strAadharCardNo, double dblAmount,
			String strRemark, String strAddress, int isDebitCard,
			int isAadharLinkBank, int intUserPreferenceType,
			String strUserPreferenceDate, String strUserPreferenceTime) {
		// The int flags isDebitCard and isAadharLinkBank are sent as given, strLocation is fixed
		// to an empty string, and a NaN or infinite amount or coordinate leaves the result as "".
		String returnString = "";
		JSONObject objMain = new JSONObject();
		try {
			objMain.accumulate("strAddress", strAddress);
			objMain.accumulate("strAadharCardNo", strAadharCardNo);
			objMain.accumulate("strMobileNo", strMobileNo);
			objMain.accumulate("dblAmount", dblAmount);
			objMain.accumulate("dblLongitude", dblLongitude);
			objMain.accumulate("dblLatitude", dblLatitude);
			objMain.accumulate("strRemark", strRemark);
			objMain.accumulate("strLocation", "");
			objMain.accumulate("strCustomerName", strCustomerName);
			objMain.accumulate("strServices", strServices);
			objMain.accumulate("isDebitCard", isDebitCard);
			objMain.accumulate("isAadharLinkBank", isAadharLinkBank);
			objMain.accumulate("intUserPreferenceType", intUserPreferenceType);
			objMain.accumulate("strUserPreferenceDate", strUserPreferenceDate);
			objMain.accumulate("strUserPreferenceTime", strUserPreferenceTime);
			returnString = objMain.toString();

		} catch (JSONException e) {

			e.printStackTrace();
		}

		return returnString;
	}

	// Method for Creating "sendRequestForService" jsonObject Structure
	public static String sendRequestForService(double dblLattitude,
			double dblLongitude, String strServices, String strMobileNo,
			String strCustomer_Name) {

		// Address and location are fixed text literals rather than caller values, and email is
		// empty; only the coordinates, name, services and mobile number vary between calls.
		String returnString = "";
		JSONObject objMain = new JSONObject();
		try {
			objMain.accumulate("dblLatitude", dblLattitude);
			objMain.accumulate("dblLongitude", dblLongitude);
			objMain.accumulate("strAddress", "Pune");
			objMain.accumulate("strCustomer_Name", strCustomer_Name);
			objMain.accumulate("strEmail", "");
			objMain.accumulate("strLocation", "Kothrud");
			objMain.accumulate("strServices", strServices);
			objMain.accumulate("strMobileNo", strMobileNo);

			returnString = objMain.toString();

		} catch (JSONException e) {

			e.printStackTrace();
		}

		return returnString;
	}

	// Method for Creating "sendCurrentLocation" jsonObject Structure
	public static String sendCurrentLocation(double dblLattitude,
			double dblLongitude) {

		// Two-key body whose latitude key is spelled dblLattitude, unlike dblLatitude in the
		// service-request builders, so the receiving field name must match this spelling.
		String returnString = "";
		JSONObject objMain = new JSONObject();
		try {
			objMain.accumulate("dblLattitude", dblLattitude);
			objMain.accumulate("dblLongitude", dblLongitude);

			returnString = objMain.toString();

		} catch (JSONException e) {

			e.printStackTrace();
		}

		return returnString;
	}
	// =================================================================================================================================

	// Method for Creating "addBeneficiaryObject" jsonObject
	// Structure
	public static String addBeneficiaryObject(String strIFSC,
			String strFTBankName, String strFTBankBranchName,
			String strAddress, String strCity, String strBeneficiaryName,
			String strAccountNumber, String strBeneficiaryMobileNo,
			String strCustomerMobileNo, String strBeneGUID,
			String strAccountType, String strRetailerCode) {
		// This overload differs from the 11-argument one only by adding strBCRetailerCode and
		// sending intAppRequestType 80 instead of 2.
		String returnString = "";
		JSONObject objGetBeneficiary = new JSONObject();
		try {

			objGetBeneficiary.accumulate("strBeneficiaryName",
					strBeneficiaryName);
			objGetBeneficiary.accumulate("strAccountNumber", strAccountNumber);
			objGetBeneficiary.accumulate("strAddress", strAddress);
			objGetBeneficiary.accumulate("strBeneficiaryMobileNo",
					strBeneficiaryMobileNo);
			objGetBeneficiary.accumulate("strCity", strCity);
			objGetBeneficiary.accumulate("strAccountType", strAccountType);
			objGetBeneficiary.accumulate("strIFSC", strIFSC);
			objGetBeneficiary.accumulate("strSenderMobileNo",
					strCustomerMobileNo);
			objGetBeneficiary.accumulate("strFTBankName", strFTBankName);
			objGetBeneficiary
					.accumulate("strFTBankBranchName", strFTBankBranchName);
			objGetBeneficiary.accumulate("strBeneGUID", strBeneGUID);
			objGetBeneficiary.accumulate("intUserRequestType", 2);
			objGetBeneficiary.accumulate("intAppRequestType", 80);
			objGetBeneficiary.accumulate("strBCRetailerCode", strRetailerCode);
			returnString = objGetBeneficiary.toString();

		} catch (JSONException e) {

			e.printStackTrace();
		}
		return returnString;
	}

	// Method for Creating "addBeneficiaryObject" jsonObject
	// Structure
	public static String addBeneficiaryObject(String strIFSC,
			String strFTBankName, String strFTBankBranchName,
			String strAddress, String strCity, String strBeneficiaryName,
			String strAccountNumber, String strBeneficiaryMobileNo,
			String strCustomerMobileNo, String strBeneGUID, String strAccountType) {
		// The caller's strCustomerMobileNo is written under strSenderMobileNo, and
		// intAppRequestType is 2 here.
		String returnString = "";
		JSONObject objGetBeneficiary = new JSONObject();
		try {
			objGetBeneficiary.accumulate("strBeneficiaryName",
					strBeneficiaryName);
			objGetBeneficiary.accumulate("strAccountNumber", strAccountNumber);
			objGetBeneficiary.accumulate("strAddress", strAddress);
			objGetBeneficiary.accumulate("strBeneficiaryMobileNo",
					strBeneficiaryMobileNo);
			objGetBeneficiary.accumulate("strCity", strCity);
			objGetBeneficiary.accumulate("strAccountType", strAccountType);
			objGetBeneficiary.accumulate("strIFSC", strIFSC);
			objGetBeneficiary.accumulate("strSenderMobileNo",
					strCustomerMobileNo);
			objGetBeneficiary.accumulate("strFTBankName", strFTBankName);
			objGetBeneficiary
					.accumulate("strFTBankBranchName", strFTBankBranchName);
			objGetBeneficiary.accumulate("strBeneGUID", strBeneGUID);
			objGetBeneficiary.accumulate("intUserRequestType", 2);
			objGetBeneficiary.accumulate("intAppRequestType", 2);
			returnString = objGetBeneficiary.toString();

		} catch (JSONException e) {

			e.printStackTrace();
		}
		return returnString;
	}

	public static String otpBeneficiaryVerifyObject(String strBeneficiaryOTC,
			String strBeneGUID) {
		// Pairs the beneficiary OTC with a beneficiary GUID, using the same codes 2 and 2 as the
		// 11-argument addBeneficiaryObject.
		String returnString = "";
		JSONObject objOTPBeneficiary = new JSONObject();
		try {
			objOTPBeneficiary.accumulate("strBeneficiaryOTC", strBeneficiaryOTC);
			objOTPBeneficiary.accumulate("strBeneGUID", strBeneGUID);
			objOTPBeneficiary.accumulate("intUserRequestType", 2);
			objOTPBeneficiary.accumulate("intAppRequestType", 2);
			returnString = objOTPBeneficiary.toString();

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return returnString;
	}

	public static String getBeneficiaryObject(String strSenderMobileNo,
			String strAgentMobileNo) {
		// Lists beneficiaries by agent and sender mobile numbers; a JSONException is printed to
		// standard output and "" is returned.
		String jsonObj = "";
		JSONObject objGetBeneficiary = new JSONObject();
		try {
			objGetBeneficiary.accumulate("strAgentMobileNo", strAgentMobileNo);
			objGetBeneficiary.accumulate("strSenderMobileNo", strSenderMobileNo);
			objGetBeneficiary.accumulate("intUserRequestType", 2);
			objGetBeneficiary.accumulate("intAppRequestType", 2);
			jsonObj = objGetBeneficiary.toString();

		} catch (JSONException e) {
			System.out.println("Exception:" + e);
		}
		return jsonObj;
	}

	// Method for Creating AEPS REQUEST FUND TRANSFER INITIATE
	public static String getAEPSRequestInitiated(String strAgentMobileNo) {
		// Carries only the agent mobile number, request type 2 and intFromBankId 4;
		// aepsResponseStatus sends the same fixed pair of codes.
		String jsonObj = "";
		JSONObject objGetBeneficiary = new JSONObject();
		try {
			objGetBeneficiary.accumulate("strAgentMobileNo", strAgentMobileNo);
			objGetBeneficiary.accumulate("intUserRequestType", 2);
			objGetBeneficiary.accumulate("intFromBankId", 4);
			jsonObj = objGetBeneficiary.toString();

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObj;
	}

	// Method for Creating AEPS response status jsonObject Structure
	public static String aepsResponseStatus(String strProviderReferenceNo,
			String strUTRNo, int intTransferStatus, String strBankRemark,
			String strAgentMobileNo) {
		// Reports the provider reference, UTR number, status code and bank remark together with
		// the agent mobile number and the fixed codes 2 and 4.
		String jsonObj = "";
		JSONObject objGetBeneficiary = new JSONObject();
		try {
			objGetBeneficiary.accumulate("strProviderReferenceNo",
					strProviderReferenceNo);
			objGetBeneficiary.accumulate("strUTRNo", strUTRNo);
			objGetBeneficiary.accumulate("intTransferStatus", intTransferStatus);
			objGetBeneficiary.accumulate("strBankRemark", strBankRemark);
			objGetBeneficiary.accumulate("strAgentMobileNo", strAgentMobileNo);
			objGetBeneficiary.accumulate("intUserRequestType", 2);
			objGetBeneficiary.accumulate("intFromBankId", 4);
			jsonObj = objGetBeneficiary.toString();

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObj;

	}

	// Method for Creating "getLoginJsonObject" jsonObject Structure
	public static String getLoginJsonObject(String strOrganisationId,
			String strClientMobileNo, int intMPOSApp) {
		// Integer.parseInt on the organisation id throws NumberFormatException for non-numeric
		// text, which escapes this method; intMPOSApp is written under two keys, intMPOSApp and
		// intFromObTen.
		String jsonObj = "";
		JSONObject objLogin = new JSONObject();
		try {
			objLogin.accumulate("intOrgnisationId",
					Integer.parseInt(strOrganisationId));
			objLogin.accumulate("strClientMobileNo", strClientMobileNo);
			objLogin.accumulate("intMPOSApp", intMPOSApp);
			objLogin.accumulate("intFromObTen", intMPOSApp);
			jsonObj = objLogin.toString();

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObj;

	}

	// Method for Creating "getmPOSJsonObject" jsonObject Structure
	public static String getmPOSJsonObject(String strOrganisationId,
			String strToOrganisationId, String strAgentMobileNo,
			String strFromAccountNo, String strToAccountNo,
			int intFromAccountType, int intToAccountType, String dblAmount,
			String strTransferRequestGuid, int intFundTransferType) {
		// Both organisation ids go through Integer.parseInt and the amount through Double.valueOf,
		// so "5" and "12.00" become 5 and 12.0, while malformed text throws out of the method;
		// intFundTransferRequestType 1, intAccountRequestType 9 and intUserRequestType 2 are
		// fixed.
		String jsonObj = "";
		JSONObject objMposTransfer = new JSONObject();
		try {
			objMposTransfer.accumulate("intOrganisationId",
					Integer.parseInt(strOrganisationId));
			objMposTransfer.accumulate("strFromAccountNo", strFromAccountNo);
			objMposTransfer.accumulate("strToAccountNo", strToAccountNo);
			objMposTransfer.accumulate("intFromAccountType", intFromAccountType);
			objMposTransfer.accumulate("intToAccountType", intToAccountType);
			objMposTransfer.accumulate("dblAmount", Double.valueOf(dblAmount));
			objMposTransfer.accumulate("strTransferRequestGuid",
					strTransferRequestGuid);
			objMposTransfer.accumulate("intFundTransferRequestType", 1);
			objMposTransfer.accumulate("intFundTransferType", intFundTransferType);
			objMposTransfer.accumulate("intToOrganisationId",
					Integer.parseInt(strToOrganisationId));
			objMposTransfer.accumulate("strAgentMobileNo", strAgentMobileNo);
			objMposTransfer.accumulate("intAccountRequestType", 9);
			objMposTransfer.accumulate("intUserRequestType", 2);
			jsonObj = objMposTransfer.toString();

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObj;

	}

	// Method for Creating "getMosambeeRequestInitiated" jsonObject Structure
	public static String getMosambeeRequestInitiated(String strAgentMobileNo,
			String strSenderMobileNo, int strOrganisationId,
			double dblAmount, String strToAccountNo, int intFundTransferRequestType) {
		// Fixed intFromBankId 2 and intFundTransferType 6 set this initiation apart from the ones
		// sent with intFromBankId 4; the organisation id is already an int here, so no parsing can
		// fail.
		String jsonObj = "";
		JSONObject objMosambeeTransfer = new JSONObject();
		try {
			objMosambeeTransfer.accumulate("dblAmount", dblAmount);
			objMosambeeTransfer
					.accumulate("strSenderMobileNo", strSenderMobileNo);
			objMosambeeTransfer.accumulate("intOrganisationId", strOrganisationId);
			objMosambeeTransfer.accumulate("strToAccountNo", strToAccountNo);
			objMosambeeTransfer.accumulate("strAgentMobileNo", strAgentMobileNo);
			objMosambeeTransfer.accumulate("intUserRequestType", 2);
			objMosambeeTransfer.accumulate("intFromBankId", 2);
			objMosambeeTransfer.accumulate("intFundTransferType", 6);
			objMosambeeTransfer.accumulate("intFundTransferRequestType",
					intFundTransferRequestType);
			jsonObj = objMosambeeTransfer.toString();

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObj;

	}

	// Method for Creating "getOTPJsonObject" jsonObject Structure
	public static String getOTPJsonObject(String strFundTransferOTP,
			String strTransferRequestGuid) {
		// Only the OTP and transfer GUID are sent, without the account, DMT, operator or user
		// request codes that fundTransferOTPObject adds.
		String jsonObj = "";
		JSONObject objIFilProvider = new JSONObject();
		try {
			objIFilProvider.accumulate("strFundTransferOTP", strFundTransferOTP);
			objIFilProvider.accumulate("strTransferRequestGuid", strTransferRequestGuid);
			jsonObj = objIFilProvider.toString();

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObj;

	}

	// Method for Creating "getMiniStatemnentJsonObject" jsonObject Structure
	public static String getMiniStatemnentJsonObject(
			String strOrganisationId, String strClientMobileNo,
			String strClientAccountNo) {
		// Statement type 2 and keyword S are fixed; the organisation id is parsed with
		// Integer.parseInt and escapes as NumberFormatException when non-numeric.
		String jsonObj = "";
		JSONObject objIFilProvider = new JSONObject();
		try {
			objIFilProvider.accumulate("intOrganisationId",
					Integer.parseInt(strOrganisationId));
			objIFilProvider.accumulate("strClientMobNo", strClientMobileNo);
			objIFilProvider.accumulate("strClientAccountNo", strClientAccountNo);
			objIFilProvider.accumulate("intStatementType", 2);
			objIFilProvider.accumulate("strKeyWord", "S");
			jsonObj = objIFilProvider.toString();

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObj;

	}

	// Method for Creating "getStatemnentAccordingCriteriaJsonObject"
	// jsonObject Structure
	public static String getStatemnentAccordingCriteriaJsonObject(
			String strOrganisationId, String strClientMobileNo,
			String strClientAccountNo, String strFromDate, String strToDate) {
		// Same request as getMiniStatemnentJsonObject plus the two date strings, which are sent as
		// passed without any of this class's date conversions.
		String jsonObj = "";
		JSONObject objIFilProvider = new JSONObject();
		try {
			objIFilProvider.accumulate("intOrganisationId",
					Integer.parseInt(strOrganisationId));
			objIFilProvider.accumulate("strClientMobNo", strClientMobileNo);
			objIFilProvider.accumulate("strClientAccountNo", strClientAccountNo);
			objIFilProvider.accumulate("strFromDate", strFromDate);
			objIFilProvider.accumulate("strToDate", strToDate);
			objIFilProvider.accumulate("intStatementType", 2);
			objIFilProvider.accumulate("strKeyWord", "S");
			jsonObj = objIFilProvider.toString();

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObj;

	}

	public static String getSenderDetailsObject(String strSenderMobileNo,
			String strAgentMobileNo) {
		// Sender lookup keyed by the sender and agent mobile numbers, with request type 2.
		String returnString = "";
		JSONObject objGetBeneficiary = new JSONObject();
		try {
			objGetBeneficiary.accumulate("strSenderMobileNo", strSenderMobileNo);
			// The sender lookup sends 1 and Constant.intOperatorId for these two keys.
			// registerSenderObject, getForgotPin and setForgotPinOTP send 8 and 80.
			objGetBeneficiary.accumulate("intAccountRequestType", 1);
			objGetBeneficiary.accumulate("intOperatorId", Constant.intOperatorId);
			objGetBeneficiary.accumulate("intUserRequestType", 2);
			objGetBeneficiary.accumulate("strAgentMobileNo", strAgentMobileNo);
			returnString = objGetBeneficiary.toString();
		} catch (JSONException e) {

			e.printStackTrace();
		}
		return returnString;
	}

	public static String registerSenderObject(String strSenderMobileNo,
			String strAgentMobileNo, String strSenderName,
			String strSenderBirthDate, String strSenderAddress, String strFundTransferOTP,
			String strRetailerCode) {
		// Registration adds the sender's name, address, OTP and retailer code to the routing codes
		// also used by getForgotPin; the birth date must be non-null because it passes through
		// convertDateForServer1.
		String returnString = "";
		
		JSONObject objGetBeneficiary = new JSONObject();
		try {
			objGetBeneficiary.accumulate("strSenderMobileNo", strSenderMobileNo);
			objGetBeneficiary.accumulate("intAccountRequestType", 8);
			objGetBeneficiary.accumulate("intOperatorId", 80);
			objGetBeneficiary.accumulate("intUserRequestType", 2);
			objGetBeneficiary.accumulate("strAgentMobileNo", strAgentMobileNo);
			objGetBeneficiary.accumulate("strSenderName", strSenderName);
			objGetBeneficiary.accumulate("strSenderBirthDate",
					convertDateForServer1(strSenderBirthDate));
			objGetBeneficiary.accumulate("strSenderAddress", strSenderAddress);
			objGetBeneficiary.accumulate("strFundTransferOTP", strFundTransferOTP);
			objGetBeneficiary.accumulate("strBCRetailerCode", strRetailerCode);

			returnString = objGetBeneficiary.toString();
		} catch (JSONException e) {

			e.printStackTrace();
		}

		return returnString;
	}

	public static String fundTransferObject(String strAgentMobileNo,
			String strBeneficiaryName, String strToAccountNo,
			String strBeneficiaryMobileNo, double dblAmount,
			String strTransferRequestGuid, String strToBankIFSCCode,
			String strSenderMobileNo, String strSenderName,
			String strSenderAddress, String dtSenderBirthDate,
			int intFundTransferType,  String strCustomerRemark,
			int intAccountRequestType, double dblTransactionCharges,
			int intUserRequestType, int intOperatorId) {
		// Flat counterpart to getFundTransferObject: only caller-supplied fields, no nested
		// objUser and no getDate defaults, with the operator id taken from the argument.
		String returnString = "";
		JSONObject objMain = new JSONObject();
		try {
			objMain.accumulate("strSenderMobileNo", strSenderMobileNo);
			objMain.accumulate("strSenderName", strSenderName);
			objMain.accumulate("strToAccountNo", strToAccountNo);
			objMain.accumulate("strToBankIFSCCode", strToBankIFSCCode);
			objMain.accumulate("dblAmount", dblAmount);
			objMain.accumulate("intFundTransferType", intFundTransferType);
			// intFundTransferType is reused for intFundTransferRequestType, as in
			// getFundTransferObject.
			objMain.accumulate("intFundTransferRequestType",
					intFundTransferType);// intFundTransferType
		
			objMain.accumulate("strTransferRequestGuid",
					strTransferRequestGuid);
			objMain.accumulate("strCustomerRemark", strCustomerRemark);
			objMain.accumulate("strBeneficiaryName", strBeneficiaryName);
			objMain.accumulate("dblTransactionCharges", dblTransactionCharges);
			objMain.accumulate("strBeneficiaryMobileNo", strBeneficiaryMobileNo);
			objMain.accumulate("strSenderAddress", strSenderAddress);
			objMain.accumulate("intAccountRequestType", intAccountRequestType);
			objMain.accumulate("intUserRequestType", intUserRequestType);
			objMain.accumulate("strAgentMobileNo", strAgentMobileNo);
			// dtSenderBirthDate must be non-null; convertDateForServer1 reshapes it or substitutes
			// its fallback.
			objMain.accumulate("strSenderBirthDate", 
					convertDateForServer1(dtSenderBirthDate));
			objMain.accumulate("intOperatorId", intOperatorId);
			
			returnString = objMain.toString();
		} catch (JSONException e) {

			e.printStackTrace();
		}

		return returnString;
	}

	public static String fundTransferOTPObject(String strFundTransferOTP,
			String strTransferRequestGuid) {
		// Confirms a transfer by its GUID and OTP with fixed routing codes.
		String returnString = "";
		JSONObject objMain = new JSONObject();
		try {
			objMain.accumulate("strFundTransferOTP", strFundTransferOTP);
			objMain.accumulate("strTransferRequestGuid", strTransferRequestGuid);
			objMain.accumulate("intAccountRequestType", 1);
			// These fixed values (1, 17 and Constant.intOperatorId) differ from getJsonObjectFundTransferOTP,
			// which sends 0 for intAccountRequestType, intDMTRequestType and intOperatorId.
			objMain.accumulate("intDMTRequestType", 17);
			objMain.accumulate("intOperatorId", Constant.intOperatorId);
			objMain.accumulate("intUserRequestType", 2);
			returnString = objMain.toString();
		} catch (JSONException e) {

			e.printStackTrace();
		}
		return returnString;
	}

	public static String getForgotPin(String strSenderMobileNo,
			String strAgentMobileNo) {
		// Request codes 8, 80 and 2 are fixed; setForgotPinOTP sends the same codes plus a request
		// number and retailer code.
		String returnString = "";
		JSONObject objMain = new JSONObject();
		try {
			objMain.accumulate("strSenderMobileNo", strSenderMobileNo);
			objMain.accumulate("strAgentMobileNo", strAgentMobileNo);
			objMain.accumulate("intAccountRequestType", 8);
			objMain.accumulate("intOperatorId", 80);
			objMain.accumulate("intUserRequestType", 2);
			returnString = objMain.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return returnString;
	}

	public static String setForgotPinOTP(String strSenderMobileNo,
			String strAgentMobileNo, String strRequestno, String strRetailerCode) {
		// Adds the request number and retailer code to the same sender, agent and routing fields
		// as getForgotPin.
		String returnString = "";
		JSONObject objMain = new JSONObject();
		try {
			objMain.accumulate("strSenderMobileNo", strSenderMobileNo);
			objMain.accumulate("strAgentMobileNo", strAgentMobileNo);
			objMain.accumulate("strRequestno", strRequestno);
			objMain.accumulate("strBCRetailerCode", strRetailerCode);
			objMain.accumulate("intAccountRequestType", 8);
			objMain.accumulate("intOperatorId", 80);
			objMain.accumulate("intUserRequestType", 2);
			returnString = objMain.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return returnString;

	}

	// Method for Creating "getSearchServiceObject" jsonObject Structure
	public static String getSearchServiceObject(String strMobileNo,
			String strServiceName) {
		// Two-key search body with the mobile number and service name as passed.
		String returnString = "";
		JSONObject objMain = new JSONObject();
		try {

			objMain.accumulate("strMobileNo", strMobileNo);
			objMain.accumulate("strServiceName", strServiceName);
			returnString = objMain.toString();

		} catch (JSONException e) {

			e.printStackTrace();
		}
		return returnString;
	}

	// Method for Creating "getRatingObject" jsonObject Structure
	public static String getRatingObject(String strMobileNo, String intOrderId,
			Double dblSimfiPartnerRating, String strFiller1) {
		// intOrderId is a String and is sent as a JSON string; the rating is a boxed Double, so a
		// NaN or infinite rating makes accumulate throw and the result stays "".
		String returnString = "";
		JSONObject objMain = new JSONObject();
		try {

			objMain.accumulate("strMobileNo", strMobileNo);
			objMain.accumulate("intOrderId", intOrderId);
			objMain.accumulate("dblSimfiPartnerRating", dblSimfiPartnerRating);
			objMain.accumulate("strFiller1", strFiller1);
			returnString = objMain.toString();

		} catch (JSONException e) {

			e.printStackTrace();
		}
		return returnString;
	}

	// Method for Creating "getHistoryObject" jsonObject Structure
	public static String getHistoryObject(String strMobileNo,
			int intStatementType, String strFromDate, String strToDate) {
		// Both dates are sent exactly as passed; none of this class's date conversions is applied.
		String returnString = "";
		JSONObject objMain = new JSONObject();
		try {

			objMain.accumulate("strMobileNo", strMobileNo);
			objMain.accumulate("intStatementType", intStatementType);
			objMain.accumulate("strFromDate", strFromDate);
			objMain.accumulate("strToDate", strToDate);
			returnString = objMain.toString();

		} catch (JSONException e) {

			e.printStackTrace();
		}
		return returnString;

	}

	// Method for Creating "getRetryServiceObject" jsonObject Structure
	public static String getRetryServiceObject(String strOrderId,
			double dblLatitude, double dblLongitude) {
		// The coordinates are sent as JSON numbers alongside the order id, so a NaN or infinite
		// value leaves the result as "".
		String returnString = "";
		JSONObject objMain = new JSONObject();
		try {

			objMain.accumulate("strOrderId", strOrderId);
			objMain.accumulate("dblLongitude", dblLongitude);
			objMain.accumulate("dblLatitude", dblLatitude);
			returnString = objMain.toString();

		} catch (JSONException e) {

			e.printStackTrace();
		}
		return returnString;
	}

	/**
	 * Takes no input and always yields the single key intApplicationTypeId with value 5.
	 */
	public static String objSlider() {
		String returnString = "";
		JSONObject objMain = new JSONObject();
		try {
			objMain.accumulate("intApplicationTypeId", 5);
			returnString = objMain.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return returnString;
	}

	/**
	 * Sends the two int codes as given under intOrgType and intFeatureType.
	 */
	public static String getFAQJSONOBJ(int orgType, int featureType) {
		String returnString = "";
		JSONObject objMain = new JSONObject();
		try {
			objMain.accumulate("intOrgType", orgType);
			objMain.accumulate("intFeatureType", featureType);
			returnString = objMain.toString();

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return returnString;
	}

}
