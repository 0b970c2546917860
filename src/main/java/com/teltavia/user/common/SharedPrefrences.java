/*
 * Keeps the app's small persistent state in one private SharedPreferences file named by
 * FIND_PREFS: a login token, user profile text, order and partner progress, loan document links
 * and types, usage counters, eligibility limits, loyalty data and notifications. Each value sits
 * under its own string key field and is reached through a getter that returns a fallback when the
 * key is absent, and a setter that writes through the single Editor made in the constructor and
 * commits at once. The store itself is the only shared state, since nothing is cached in the
 * class. A key must always be read with the same value type it was written with.
 */
package com.teltavia.user.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.teltavia.user.classes.Address;

import org.json.JSONObject;

/**
 * Build one with any Context. An instance holds only the preference handle and its editor, so
 * several instances can exist at once, and all of them read and write the same stored values
 * because they open the same file name.
 */
public class SharedPrefrences {

	/**
	 * Name of the preference file. Every key below lives in this one file, so renaming it makes
	 * all earlier stored values unreachable, and every getter then returns its default.
	 */
	private static final String FIND_PREFS = "FIND_PREFS";

	// Shared preferences instance that holds the stored key value pairs.
	private SharedPreferences appSharedPrefs;

	// Editor of the shared preferences above, used to write values.
	private SharedPreferences.Editor prefsEditor;

	/**
	 * Each key string is used by exactly one getter and setter pair. Reading a key with a
	 * different typed getter than the one used to write it, for example getInt on a value stored
	 * with putString, throws ClassCastException.
	 */
	private String PREF_APP_VERSION_CODE = "pref_app_version_code";
	private String PREF_USER_NAME = "pref_user_name";
	private String PREF_USER_PAN_CARD = "pref_user_pan_card";
	private String PREF_USER_ADDRESS = "pref_user_address";
	private String PREF_USER_MOBILE_NO = "pref_user_mobile_no";
	private String PREF_USER_EMAIL = "pref_user_email";
	private String PREF_APP_REG_FLAG = "pref_app_reg_flag";
	private String PREF_APP_UPDATE_VERSION_CODE = "pref_app_Update_version_code";
	private static final String FIRST_LAUNCH = "firstLaunch";

	/**
	 * The order progress keys below hold Strings, not booleans. Callers therefore compare text,
	 * and a missing value reads as that getter's string default.
	 */
	private String PREF_APP_ORDER_ID = "pref_app_order_id";
	private String PREF_SERVICE_DELIVERED_STATUS = "pref_service_delivered_status";
	private String PREF_USER_SERVICE_LAT = "pref_user_service_lat";
	private String PREF_USER_SERVICE_LONG = "pref_user_service_long";
	private String PREF_AGENT_MOBILE_NO = "pref_agent_mobile_no";
	private String PREF_APP_ORDER_RECEIVED = "pref_app_order_received";
	private String PREF_APP_AGENT_ASSIGNED = "pref_app_agent_assigned";
	private String PREF_APP_ORDER_OUT_FOR_SERVICE = "pref_app_order_out_for_service";
	private String PREF_APP_ORDER_DELIVERED = "pref_app_order_delivered";
	private String PREF_CONVERT_LANGUAGE = "pref_convert_language";

	private String PREF_IS_FIRST_TIME_USER = "pref_is_first_time_user";

	private String PREF_APP_FIREBASE_KEY = "PREF_APP_FIREBASE_KEY";
	private String PREF_APP_PARTNER_MOBILE_NUMBER = "pref_app_partner_mobile_number";
	private String PREF_APP_PARTNER_ORDER_ID = "pref_app_partner_order_id";
	private String PREF_APP_PARTNER_PARTNER_PROFILE_URL = "pref_app_partner_partner_profile_url";
	private String PREF_APP_PARTNER_PARTNER_AGE = "pref_app_partner_partner_age";
	private String PREF_APP_PARTNER_NAME = "pref_app_partner_name";
	private String PREF_APP_PARTNER_ASSIGNED_DATE = "pref_app_partner_assigned_date";
	private String PREF_APP_PARTNER_ASSIGNED_TYPE = "pref_app_partner_assigned_type";
	/**
	 * The loan document keys come in pairs: a String value (passed in as a url) and an int type.
	 * The type getters default to 1 and the value getters default to an empty string.
	 */
	private String PREF_LOAN_DOC_ONE = "pref_loan_doc_one";
	private String PREF_LOAN_DOC_TWO = "pref_loan_doc_two";
	private String PREF_SERVICE_REQUEST_TYPE = "pref_service_request_type";
	private String PREF_SERVICE_STATUS = "pref_service_status";
	private String PREF_SERVICE_TYPE = "pref_service_type";
	private String PREF_LOAN_DOC_ONE_TYPE = "pref_loan_doc_one_type";
	private String PREF_LOAN_DOC_TWO_TYPE = "pref_loan_doc_two_type";
	/**
	 * The usage counters are stored as whole values, and there is no increment method. A caller
	 * reads the count, adds to it and writes it back, for example reading 3 and calling the setter
	 * with 4. Two callers doing this at the same time can lose one step.
	 */
	private String PREF_REGISTRATION_ATTEMPT_COUNT = "pref_registration_attempt_count";
	private String PREF_REGISTRATION_SUCCESS_COUNT = "pref_registration_success_count";
	private String PREF_REGISTRATION_SKIPP_COUNT = "pref_registration_skipp_count";
	private String PREF_HISTORY_COUNT = "pref_history_count";
	private String PREF_SHARE_APP_COUNT = "pref_share_app_count";
	private String PREF_FAQ_COUNT = "pref_faq_count";
	private String PREF_CONTACT_US_COUNT = "pref_contact_us_count";
	private String PREF_CUSTOM_SEARCH_COUNT = "pref_custom_search_count";
	private String PREF_SEARCH_DATA_COUNT = "pref_search_data_count";
	// Address type.
	private String PREF_ADDRESS_TYPE_HOME = "pref_address_type_home";
	private String PREF_ADDRESS_TYPE_OFFICE = "pref_address_type_office";
	private String PREF_ADDRESS_TYPE_OTHER = "pref_address_type_other";
	private String PREF_ADDRESS_TYPE_SETTING = "pref_address_type_setting";
	/**
	 * Holds the plain address text written by setAddressObject and returned by getAddressObject.
	 */
	private String PREF_ADDRESS_OBJECT = "pref_address_type_object";
	private String PREF_LOYALTY_MSG_COUNT="pref_loyalty_msg_count";
	private String PREF_REFERED_BY_NUMBER="pref_refered_by_number";
	private String PREF_LOYALTY_DATA="pref_loyalty_data";
	private String PREF_DATABASE_UPDATE_FLAG = "pref_database_update_flag";
	private String PREF_GET_APPLICATION_VERSION_FOR_DATABASE = "pref_get_application_version_for_database";
	/**
	 * Holds a long read and written by the partner waiting time methods, not an int or a String.
	 */
	private String PREF_PARTNER_SCHEDULED_TIME = "pref_partner_scheduled_time";
	private String PREF_APP_PARTNER_ASSIGNED = "pref_app_partner_assigned";
	private String PREF_LOYALTY_POINTS="pref_loyalty_points";

	private String PREF_LOAN_DOC_THREE = "pref_loan_doc_three";
	private String PREF_LOAN_DOC_THREE_TYPE = "pref_loan_doc_three_type";
	private String PREF_LOAN_DOC_FOUR_TYPE = "pref_loan_doc_four_type";
	private String PREF_LOAN_DOC_FIVE_TYPE = "pref_loan_doc_five_type";
	private String PREF_LOAN_DOC_FOUR = "pref_loan_doc_four";
	private String PREF_LOAN_DOC_FIVE = "pref_loan_doc_five";
	/**
	 * These two keys are read back with fallbacks of 0 and 2 respectively.
	 */
	private String PREF_APP_NEW_AVAILABLE_VERSION_CODE = "pref_app_new_available_version_code";
	private String PREF_APP_NEW_AVAILABLE_VERSION_CODE_PRIORITY = "pref_app_new_available_version_code_priority";

	private String PREF_REFERENCE_CODE = "pref_reference_code";
	private String PREF_MAXAGE = "pref_maxage";
	private String PREF_MINAGE = "pref_minage";
	private String PREF_SELFEMPAMT = "pref_selfempamt";
	private String PREF_SALARIEDAMT = "pref_salariedamt";
	/**
	 * Used by setOwnBusinessAmount and getOwnBusinessAmount. No other method in this class uses
	 * it.
	 */
	private String PREF_LOANAMOUNT = "pref_loanamount";
	/**
	 * Stores message text rather than a number. Its getter falls back to a fixed sentence about
	 * the minimum income.
	 */
	private String BUSSINESSINCOMEMINLIMIT = "bussinessincomeminlimit";
	private String PREF_SALARY = "pref_salary";
	private String PREF_SELF = "pref_self";
	private String PREF_AGE_MAX = "pref_age_max";
	private String PREF_AGE_MINI = "pref_age_mini";
	/**
	 * The card list, basic details and notification keys hold whole JSON texts. Each setter
	 * replaces the stored text completely.
	 */
	private String PREF_CARD_LIST = "pref_card_list";
	private String PREF_BASIC_DETAILS="pref_basic_details";
	private String PREF_STRPRODUCTID = "pref_strproductid";
	private String PREF_NOTIFICATION_DATA = "pref_notification_data";
	private String PREF_ACCOUNT_ID = "pref_account_id";
	private String PREF_TOKEN = "pref_token";

	/**
	 * MODE_PRIVATE limits the file to this app. Within a process, Android hands back the same
	 * SharedPreferences object for the same name, so all instances share it.
	 */
	public SharedPrefrences(Context context) {
		// Obtaining the shared preferences by using
		// getSharedPreferences(FIND_PREFS, MODE).

		appSharedPrefs = context.getSharedPreferences(FIND_PREFS,
													  Context.MODE_PRIVATE);
		// A single editor is created here and reused by every setter. Each setter commits right
		// after its put, so no change is left pending on the editor between calls.
		prefsEditor = appSharedPrefs.edit();
	}

	/**
	 * Returns null, not an empty string, when no token was ever saved. Callers must check for null
	 * before using the token.
	 */
	public String getPrefToken() {
		return appSharedPrefs.getString(PREF_TOKEN, null);
	}

	public void setPrefToken(String token) {
		// commit() writes to disk synchronously and blocks the calling thread until it finishes.
		// Passing null removes the key, after which getPrefToken returns null again.
		prefsEditor.putString(PREF_TOKEN, token).commit();
	}

	public int getPrefAppNewAvailableVersion() {
		// Returns 0 until a version code has been stored.
		return appSharedPrefs.getInt(PREF_APP_NEW_AVAILABLE_VERSION_CODE, 0);
	}

	public void setPrefAppNewAvailableVersion(int isAppOld) {
		prefsEditor.putInt(PREF_APP_NEW_AVAILABLE_VERSION_CODE, isAppOld)
				.commit();
	}

	public int getPrefAppNewAvailableVersionPriority() {
		// Falls back to 2 when no priority has been stored, unlike most int getters here, which
		// fall back to 0.
		return appSharedPrefs.getInt(
				PREF_APP_NEW_AVAILABLE_VERSION_CODE_PRIORITY, 2);
	}

	public void setPrefAppNewAvailableVersionPriority(int isAppOld) {
		prefsEditor.putInt(PREF_APP_NEW_AVAILABLE_VERSION_CODE_PRIORITY,
				isAppOld).commit();
	}

	public void setFirstTimeLaunch(boolean isFirstTime) {
		prefsEditor.putBoolean(FIRST_LAUNCH, isFirstTime).commit();
	}

	public boolean FirstLaunch() {
		// Defaults to true, so an install that never called setFirstTimeLaunch reads as a first
		// launch. Storing false once makes it stay false across restarts.
		return appSharedPrefs.getBoolean(FIRST_LAUNCH, true);
	}

	public long getPartnerWaitingTime() {
		// The stored value is a long, and 0 means nothing has been saved. The same key must not be
		// written with putInt, or this getLong throws ClassCastException.
		return appSharedPrefs.getLong(PREF_PARTNER_SCHEDULED_TIME, 0);
	}

	public void setPartnerWaitingTime(long partnerWaitingTime) {
		prefsEditor.putLong(PREF_PARTNER_SCHEDULED_TIME, partnerWaitingTime)
				.commit();
	}

	public int getCurrentApplicationVersion() {
		// Returns 0 until setCurrentApplicationVersion has stored a value. A stored version can be
		// compared with the running build to detect an upgrade.
		return appSharedPrefs.getInt(
				PREF_GET_APPLICATION_VERSION_FOR_DATABASE, 0);
	}

	public void setCurrentApplicationVersion(int currentAppVersion) {
		prefsEditor.putInt(PREF_GET_APPLICATION_VERSION_FOR_DATABASE,
				currentAppVersion).commit();
	}

	public boolean getPrefIsDatabaseUpdate() {
		// Defaults to false, so the flag counts only after setPrefIsDatabaseUpdate(true) has been
		// called.
		return appSharedPrefs.getBoolean(PREF_DATABASE_UPDATE_FLAG, false);
	}

	public void setPrefIsDatabaseUpdate(boolean isDatabaseUpdate) {
		prefsEditor.putBoolean(PREF_DATABASE_UPDATE_FLAG, isDatabaseUpdate)
				.commit();
	}

	public int getPrefIntPartnerType() {
		// The partner type is an int defaulting to 0. The separate assigned flag below uses its
		// own key.
		return appSharedPrefs.getInt(PREF_APP_PARTNER_ASSIGNED_TYPE, 0);
	}

	public void setPrefIntPartnerType(int partnerType) {
		prefsEditor.putInt(PREF_APP_PARTNER_ASSIGNED_TYPE, partnerType)
				.commit();
	}

	public boolean getPrefBooleanPartnerAssigned() {
		// Defaults to true, so an unset key reads as partner assigned. To get false, a caller must
		// store false explicitly.
		return appSharedPrefs.getBoolean(PREF_APP_PARTNER_ASSIGNED, true);
	}

	public void setPrefBooleanPartnerAssigned(boolean isPartnerAssigned) {
		prefsEditor.putBoolean(PREF_APP_PARTNER_ASSIGNED, isPartnerAssigned)
				.commit();
	}

	public String getPrefUserLat() {
		// Latitude and longitude are kept as Strings and default to null. Before the first write a
		// caller must handle null before parsing either value as a number.
		return appSharedPrefs.getString(PREF_USER_SERVICE_LAT, null);
	}

	public void setPrefUserLat(String lat) {
		prefsEditor.putString(PREF_USER_SERVICE_LAT, lat).commit();
	}

	public String getPrefUserLong() {
		return appSharedPrefs.getString(PREF_USER_SERVICE_LONG, null);
	}

	/**
	 * Stores the longitude text under the long key. It does not touch the latitude key.
	 */
	public void setPrefUserLong(String lang) {
		prefsEditor.putString(PREF_USER_SERVICE_LONG, lang).commit();
	}

	public int getPrefSearchDataCount() {
		// Starts at 1 rather than 0 when never written, while the other usage counters start at 0.
		return appSharedPrefs.getInt(PREF_SEARCH_DATA_COUNT, 1);
	}

	public void setPrefPrefSearchDataCount(int count) {
		prefsEditor.putInt(PREF_SEARCH_DATA_COUNT, count).commit();
	}

	public int getPrefCUstomSearchCount() {
		// The counters from here to getPrefRegistrationSuccessCount all default to 0. Each is
		// replaced only by the value passed to its setter.
		return appSharedPrefs.getInt(PREF_CUSTOM_SEARCH_COUNT, 0);
	}

	public void setPrefCUstomSearchCount(int count) {
		prefsEditor.putInt(PREF_CUSTOM_SEARCH_COUNT, count).commit();
	}

	public int getPrefHistoryCount() {
		return appSharedPrefs.getInt(PREF_HISTORY_COUNT, 0);
	}

	public void setPrefHistoryCount(int count) {
		prefsEditor.putInt(PREF_HISTORY_COUNT, count).commit();
	}

	public int getPrefFAQCount() {
		return appSharedPrefs.getInt(PREF_FAQ_COUNT, 0);
	}

	public void setPrefFAQCount(int count) {
		prefsEditor.putInt(PREF_FAQ_COUNT, count).commit();
	}

	public int getPrefContactUsCount() {
		return appSharedPrefs.getInt(PREF_CONTACT_US_COUNT, 0);
	}

	public void setPrefContactUsCount(int count) {
		prefsEditor.putInt(PREF_CONTACT_US_COUNT, count).commit();
	}

	public int getPrefShareCount() {
		return appSharedPrefs.getInt(PREF_SHARE_APP_COUNT, 0);
	}

	public void setPrefShareCount(int count) {
		prefsEditor.putInt(PREF_SHARE_APP_COUNT, count).commit();
	}

	public int getPrefRegistrationSkippCount() {
		return appSharedPrefs.getInt(PREF_REGISTRATION_SKIPP_COUNT, 0);
	}

	public void setPrefRegistrationSkippCount(int count) {
		prefsEditor.putInt(PREF_REGISTRATION_SKIPP_COUNT, count).commit();
	}

	public int getPrefRegistrationAttemptCount() {
		return appSharedPrefs.getInt(PREF_REGISTRATION_ATTEMPT_COUNT, 0);
	}

	public void setPrefRegistrationAttemptCount(int count) {
		prefsEditor.putInt(PREF_REGISTRATION_ATTEMPT_COUNT, count).commit();
	}

	public int getPrefRegistrationSuccessCount() {
		return appSharedPrefs.getInt(PREF_REGISTRATION_SUCCESS_COUNT, 0);
	}

	public void setPrefRegistrationSuccessCount(int count) {
		prefsEditor.putInt(PREF_REGISTRATION_SUCCESS_COUNT, count).commit();
	}

	public int getLoanDocOneType() {
		// All five loan document type getters fall back to 1 rather than 0, so an unset type reads
		// as 1.
		return appSharedPrefs.getInt(PREF_LOAN_DOC_ONE_TYPE, 1);
	}

	public void setLoanDocOneType(int serviceRequestType) {
		prefsEditor.putInt(PREF_LOAN_DOC_ONE_TYPE, serviceRequestType).commit();
	}

	public int getLoanDocTwoType() {
		return appSharedPrefs.getInt(PREF_LOAN_DOC_TWO_TYPE, 1);
	}

	public void setLoanDocTwoType(int serviceRequestType) {
		prefsEditor.putInt(PREF_LOAN_DOC_TWO_TYPE, serviceRequestType).commit();
	}

	public int getLoanDocThreeType() {
		return appSharedPrefs.getInt(PREF_LOAN_DOC_THREE_TYPE, 1);
	}

	public void setLoanDocThreeType(int serviceRequestType) {
		prefsEditor.putInt(PREF_LOAN_DOC_THREE_TYPE, serviceRequestType)
				.commit();
	}

	public int getLoanDocFourType() {
		return appSharedPrefs.getInt(PREF_LOAN_DOC_FOUR_TYPE, 1);
	}

	public void setLoanDocFourType(int serviceRequestType) {
		prefsEditor.putInt(PREF_LOAN_DOC_FOUR_TYPE, serviceRequestType)
				.commit();
	}

	public int getLoanDocFiveType() {
		return appSharedPrefs.getInt(PREF_LOAN_DOC_FIVE_TYPE, 1);
	}

	public void setLoanDocFiveType(int serviceRequestType) {
		prefsEditor.putInt(PREF_LOAN_DOC_FIVE_TYPE, serviceRequestType)
				.commit();
	}

	public int getPREF_SERVICE_TYPE() {
		// The three service ints (type, status and request type) default to 0 and use separate
		// keys, so setting one never changes the others.
		return appSharedPrefs.getInt(PREF_SERVICE_TYPE, 0);
	}

	public void setPREF_SERVICE_TYPE(int serviceType) {
		prefsEditor.putInt(PREF_SERVICE_TYPE, serviceType).commit();
	}

	public int getPREF_SERVICE_STATUS() {
		return appSharedPrefs.getInt(PREF_SERVICE_STATUS, 0);
	}

	public void setPREF_SERVICE_STATUS(int serviceType) {
		prefsEditor.putInt(PREF_SERVICE_STATUS, serviceType).commit();
	}

	public int getPREF_SERVICE_REQUEST_TYPE() {
		return appSharedPrefs.getInt(PREF_SERVICE_REQUEST_TYPE, 0);
	}

	public void setPREF_SERVICE_REQUEST_TYPE(int serviceRequestType) {
		prefsEditor.putInt(PREF_SERVICE_REQUEST_TYPE, serviceRequestType)
				.commit();
	}

	public String getPREF_APP_PARTNER_ASSIGNED_DATE() {
		// The String getters from here on mostly fall back to an empty string. An absent value and
		// a stored empty value therefore read the same.
		return appSharedPrefs.getString(PREF_APP_PARTNER_ASSIGNED_DATE, "");
	}

	public void setPREF_APP_PARTNER_ASSIGNED_DATE(String date) {
		prefsEditor.putString(PREF_APP_PARTNER_ASSIGNED_DATE, date).commit();
	}

	public String getPREF_LOAN_DOC_ONE() {
		// The loan document getters return whatever text was passed to the matching setter, with
		// an empty string when nothing was stored. Storing null removes the key.
		return appSharedPrefs.getString(PREF_LOAN_DOC_ONE, "");
	}

	public void setPREF_LOAN_DOC_ONE(String url) {
		prefsEditor.putString(PREF_LOAN_DOC_ONE, url).commit();
	}

	public String getPREF_LOAN_DOC_TWO() {
		return appSharedPrefs.getString(PREF_LOAN_DOC_TWO, "");
	}

	public void setPREF_LOAN_DOC_TWO(String url) {
		prefsEditor.putString(PREF_LOAN_DOC_TWO, url).commit();
	}

	public String getPREF_LOAN_DOC_THREE() {
		return appSharedPrefs.getString(PREF_LOAN_DOC_THREE, "");
	}

	public void setPREF_LOAN_DOC_THREE(String loanDocThree) {
		prefsEditor.putString(PREF_LOAN_DOC_THREE, loanDocThree).commit();
	}

	public String getPREF_LOAN_DOC_FOUR() {
		return appSharedPrefs.getString(PREF_LOAN_DOC_FOUR, "");
	}

	public void setPREF_LOAN_DOC_FOUR(String loanDocFour) {
		prefsEditor.putString(PREF_LOAN_DOC_FOUR, loanDocFour).commit();
	}

	public String getPREF_LOAN_DOC_FIVE() {
		return appSharedPrefs.getString(PREF_LOAN_DOC_FIVE, "");
	}

	public void setPREF_LOAN_DOC_FIVE(String loanDocFive) {
		prefsEditor.putString(PREF_LOAN_DOC_FIVE, loanDocFive).commit();
	}

	public String getPREF_APP_PARTNER_MOBILE_NUMBER() {
		return appSharedPrefs.getString(PREF_APP_PARTNER_MOBILE_NUMBER, "");
	}

	public void setPREF_APP_PARTNER_MOBILE_NUMBER(String mobile) {
		prefsEditor.putString(PREF_APP_PARTNER_MOBILE_NUMBER, mobile).commit();
	}

	public String getPREF_APP_PARTNER_PARTNER_AGE() {
		return appSharedPrefs.getString(PREF_APP_PARTNER_PARTNER_AGE, "");
	}

	public void setPREF_APP_PARTNER_PARTNER_AGE(String age) {
		prefsEditor.putString(PREF_APP_PARTNER_PARTNER_AGE, age).commit();
	}

	public String getPREF_APP_PARTNER_NAME() {
		return appSharedPrefs.getString(PREF_APP_PARTNER_NAME, "");
	}

	public void setPREF_APP_PARTNER_NAME(String name) {
		prefsEditor.putString(PREF_APP_PARTNER_NAME, name).commit();
	}

	public String PREF_APP_PARTNER_PARTNER_PROFILE_URL() {
		// This is the read half of setPREF_APP_PARTNER_PARTNER_PROFILE_URL, and it uses the same
		// key.
		return appSharedPrefs.getString(PREF_APP_PARTNER_PARTNER_PROFILE_URL,
				"");
	}

	public void setPREF_APP_PARTNER_PARTNER_PROFILE_URL(String profileUrl) {
		prefsEditor.putString(PREF_APP_PARTNER_PARTNER_PROFILE_URL, profileUrl)
				.commit();
	}

	public String getPREF_APP_PARTNER_ORDER_ID() {
		return appSharedPrefs.getString(PREF_APP_PARTNER_ORDER_ID, "");
	}

	public void setPREF_APP_PARTNER_ORDER_ID(String orderId) {
		prefsEditor.putString(PREF_APP_PARTNER_ORDER_ID, orderId).commit();
	}

	public String getPREF_APP_FIREBASE_KEY() {
		// Returns an empty string until a value has been stored with setPREF_APP_FIREBASE_KEY.
		return appSharedPrefs.getString(PREF_APP_FIREBASE_KEY, "");
	}

	public void setPREF_APP_FIREBASE_KEY(String abc) {
		prefsEditor.putString(PREF_APP_FIREBASE_KEY, abc).commit();
	}

	public int getPrefServiceDeliveredStatus() {
		// The delivered status is an int defaulting to 0. It is stored apart from the String order
		// progress flags further down.
		return appSharedPrefs.getInt(PREF_SERVICE_DELIVERED_STATUS, 0);
	}

	public void setPrefServiceDeliveredStatus(int status) {
		prefsEditor.putInt(PREF_SERVICE_DELIVERED_STATUS, status).commit();
	}

	public String getPrefAppRegFlag() {
		// The registration flag is a String whose default is "0". Once it has been set, reading
		// this key with getInt would throw ClassCastException.
		return appSharedPrefs.getString(PREF_APP_REG_FLAG, "0");
	}

	public void setPrefAppRegFlag(String registrationFlag) {
		prefsEditor.putString(PREF_APP_REG_FLAG, registrationFlag).commit();
	}

	public String getPrefUserName() {
		return appSharedPrefs.getString(PREF_USER_NAME, "");
	}

	public void setPrefUserName(String name) {
		prefsEditor.putString(PREF_USER_NAME, name).commit();
	}

	public String getPrefUserPanCard() {
		return appSharedPrefs.getString(PREF_USER_PAN_CARD, "");
	}

	public void setPrefUserPanCard(String panCardNo) {
		prefsEditor.putString(PREF_USER_PAN_CARD, panCardNo).commit();
	}

	public String getPrefUserAddress() {
		return appSharedPrefs.getString(PREF_USER_ADDRESS, "");
	}

	public void setPrefUserAddress(String address) {
		prefsEditor.putString(PREF_USER_ADDRESS, address).commit();
	}

	public String getPrefUserMobileNo() {
		return appSharedPrefs.getString(PREF_USER_MOBILE_NO, "");
	}

	public void setPrefUserMobileNo(String mobNo) {
		prefsEditor.putString(PREF_USER_MOBILE_NO, mobNo).commit();
	}
	public String getPrefReferenceCode() {
		// The reference code is returned as stored, with an empty string before the first write.
		return appSharedPrefs.getString(PREF_REFERENCE_CODE, "");
	}

	public void setPrefReferenceCode(String userRefCode) {
		prefsEditor.putString(PREF_REFERENCE_CODE, userRefCode).commit();
	}
	public String getPrefUserEmail() {
		return appSharedPrefs.getString(PREF_USER_EMAIL, "");
	}

	public void setPrefUserEmail(String email) {
		prefsEditor.putString(PREF_USER_EMAIL, email).commit();
	}

	public String getOrderId() {
		// The order id is a String with an empty default. The partner order id uses a separate key
		// and is not kept in step with this one.
		return appSharedPrefs.getString(PREF_APP_ORDER_ID, "");
	}

	public void setOrderId(String orderId) {
		prefsEditor.putString(PREF_APP_ORDER_ID, orderId).commit();
	}

	public String getAgentMobileNo() {
		return appSharedPrefs.getString(PREF_AGENT_MOBILE_NO, "");
	}

	public void setAgentMobileNo(String agentMobileNo) {
		prefsEditor.putString(PREF_AGENT_MOBILE_NO, agentMobileNo).commit();
	}

	public String isOrderReceived() {
		// Received, out for service and delivered default to an empty string. Only the agent flag
		// has a "false" default.
		return appSharedPrefs.getString(PREF_APP_ORDER_RECEIVED, "");
	}

	public void setOrderReceivedFlag(String orderReceived) {
		prefsEditor.putString(PREF_APP_ORDER_RECEIVED, orderReceived).commit();
	}

	public String isAgentAssigned() {
		// Defaults to the text "false", so Boolean.parseBoolean on the result gives false before
		// any write.
		return appSharedPrefs.getString(PREF_APP_AGENT_ASSIGNED, "false");
	}

	public void setAgentAssignedFlag(String agentAssigned) {
		prefsEditor.putString(PREF_APP_AGENT_ASSIGNED, agentAssigned).commit();
	}

	public String isOrderOutForService() {
		return appSharedPrefs.getString(PREF_APP_ORDER_OUT_FOR_SERVICE, "");
	}

	public void setOrderOutForServiceFlag(String orderOutForService) {
		prefsEditor.putString(PREF_APP_ORDER_OUT_FOR_SERVICE,
				orderOutForService).commit();
	}

	public String isOrderDelivered() {
		return appSharedPrefs.getString(PREF_APP_ORDER_DELIVERED, "");
	}

	public void setOrderDeliveredFlag(String orderDelivered) {
		prefsEditor.putString(PREF_APP_ORDER_DELIVERED, orderDelivered)
				.commit();
	}

	public int getPrefrencesConvertLanguage() {
		// The language choice is an int defaulting to 0 until setPrefrencesConvertLanguage stores
		// another value.
		return appSharedPrefs.getInt(PREF_CONVERT_LANGUAGE, 0);
	}

	public void setPrefrencesConvertLanguage(int language) {
		prefsEditor.putInt(PREF_CONVERT_LANGUAGE, language).commit();
	}

	public boolean getPrefIsFirstTimeUser() {
		// Defaults to false, whereas FirstLaunch defaults to true. The two use separate keys and
		// do not affect each other.
		return appSharedPrefs.getBoolean(PREF_IS_FIRST_TIME_USER, false);
	}

	public void setPrefIsFirstTimeUser(boolean isFirstTimeUser) {
		prefsEditor.putBoolean(PREF_IS_FIRST_TIME_USER, isFirstTimeUser)
				.commit();
	}


	/**
	 * Getter method for address type home.
	 *
	 * @return Int - address type value.
	 */
	public int getAddressTypeHome() {
		// Each of the four address type getters returns 0 when nothing has been stored, so 0 also
		// stands for no type set.
		return appSharedPrefs.getInt(PREF_ADDRESS_TYPE_HOME, 0);
	}

	/**
	 * Setter method for address type home.
	 *
	 * @param type - int value of Home address type.
	 */
	public void setAddressTypeHome(int type) {
		prefsEditor.putInt(PREF_ADDRESS_TYPE_HOME, type).commit();
	}

	/**
	 * Getter method for address type office.
	 *
	 * @return Int - address type value.
	 */
	public int getAddressTypeOffice() {
		return appSharedPrefs.getInt(PREF_ADDRESS_TYPE_OFFICE, 0);
	}

	/**
	 * Setter method for address type office.
	 *
	 * @param type - int value of Office address type.
	 */
	public void setAddressTypeOffice(int type) {
		prefsEditor.putInt(PREF_ADDRESS_TYPE_OFFICE, type).commit();
	}

	/**
	 * Getter method for address type other.
	 *
	 * @return Int - address type value.
	 */
	public int getAddressTypeOther() {
		return appSharedPrefs.getInt(PREF_ADDRESS_TYPE_OTHER, 0);
	}

	/**
	 * Setter method for address type other.
	 *
	 * @param type - int value of Other address type.
	 */
	public void setAddressTypeOther(int type) {
		prefsEditor.putInt(PREF_ADDRESS_TYPE_OTHER, type).commit();
	}

	/**
	 * Getter method for address type from setting.
	 *
	 * @return Int - address type value.
	 */
	public int getAddressTypeSetting() {
		return appSharedPrefs.getInt(PREF_ADDRESS_TYPE_SETTING, 0);
	}

	/**
	 * Setter method for address type from setting.
	 *
	 * @param type - int value of setting address type.
	 */
	public void setAddressTypeSetting(int type) {
		prefsEditor.putInt(PREF_ADDRESS_TYPE_SETTING, type).commit();
	}

	/**
	 * Getter method for the stored address.
	 *
	 */
	public String getAddressObject() {
		// Returns the address text written by setAddressObject. Returns null if nothing was
		// written or if the last save stored a null address text, because storing null removed the
		// key.
		return appSharedPrefs.getString(PREF_ADDRESS_OBJECT, null);
	}

	public void setLoyaltyMessageCount(int count)
	{
		// The loyalty message count is an int and defaults to 0 on read.
		prefsEditor.putInt(PREF_LOYALTY_MSG_COUNT, count).commit();
	}

	public void setLoyaltyPoints(String count)
	{
		// Loyalty points are stored as a String. The getter's default "0.0" lets callers parse it
		// as a double before any value has been stored.
		prefsEditor.putString(PREF_LOYALTY_POINTS, count).commit();
	}

	public String getstrLoyaltyPoints() {
		return appSharedPrefs.getString(PREF_LOYALTY_POINTS, "0.0");
}

	public int getLoyaltyMessageCount() {
		return appSharedPrefs.getInt(PREF_LOYALTY_MSG_COUNT,0);
	}
	
	public void setReferedByNumber(String RefNumber)
	{
		prefsEditor.putString(PREF_REFERED_BY_NUMBER, RefNumber).commit();
	}
	
	public String getReferedByNumber() {
		// Returns an empty string until setReferedByNumber has stored a value.
		return appSharedPrefs.getString(PREF_REFERED_BY_NUMBER, "");
}

	
	/**
	 * If address is null, the call at the first accumulate throws NullPointerException, which the
	 * catch absorbs, so nothing is written and the earlier text remains. The same happens when any
	 * getter or accumulate call throws, because the put is the last step.
	 */
	public void setAddressObject(Address address) {
		try {
			// Builds a JSON object of the address; only the address text is stored.
			JSONObject jAddress = new JSONObject();
			// On a fresh JSONObject, accumulate acts like put because no earlier value exists for
			// the key. A non-finite double, such as a NaN latitude, makes it throw JSONException,
			// which ends the method before the put.
			jAddress.accumulate("intAddressId", address.getIntAddressId());
			jAddress.accumulate("strNickname", address.getStrNickname());
			jAddress.accumulate("strAddress", address.getStrAddress());
			jAddress.accumulate("doubleLat", address.getDoubleLat());
			jAddress.accumulate("doubleLog", address.getDoubleLog());

			String add = address.toString().toString();
			// If getStrAddress() returns null, putString removes the key, and getAddressObject
			// then returns null.
			prefsEditor.putString(PREF_ADDRESS_OBJECT, address.getStrAddress()).commit();
		} catch (Exception e) {
			// The method returns normally either way. Callers cannot tell from the call whether
			// the text was saved, but they can read getAddressObject afterwards to see what is
			// stored.
			String error = e.toString();
		}
	}

	// Method to save Max age
	public void setMaxAge(int maxAge){ prefsEditor.putInt(PREF_MAXAGE,maxAge).commit();}

	// Method to get Max age
	public int getMaxAge(){return appSharedPrefs.getInt(PREF_MAXAGE,0);}

	// Method to save Min age
	public void setMinAge(int minAge){ prefsEditor.putInt(PREF_MINAGE,minAge).commit();}

	// Method to get Min age
	public int getMinAge(){return appSharedPrefs.getInt(PREF_MINAGE,0);}

	// Method to save Minimum income for self emp
	public void setSelfEmpAmt(String empAmt){ prefsEditor.putString(PREF_SELFEMPAMT,empAmt).commit();}

	// Method to get Minimum income for self emp
	public String getSelfEmpAmt(){return appSharedPrefs.getString(PREF_SELFEMPAMT,"20000");}

	// Method to save Minimum income for salaried emp
	public void setSalariedAmt(String salAmt){ prefsEditor.putString(PREF_SALARIEDAMT,salAmt).commit();}

	// Method to get Minimum income for salaried emp
	public String getSalariedAmt(){return appSharedPrefs.getString(PREF_SALARIEDAMT,"20000");}

	// Method to save Minimum income for business owner emp
	public void setOwnBusinessAmount(String ownBussiness){ prefsEditor.putString(PREF_LOANAMOUNT,ownBussiness).commit();}

	// Method to get Minimum income for business owner
	public String getOwnBusinessAmount(){return appSharedPrefs.getString(PREF_LOANAMOUNT,"20000");}

	// Method to save Minimum income limit for business owner
	public void setBusinessIncomeMinLimit(String limit){ prefsEditor.putString(BUSSINESSINCOMEMINLIMIT,limit).commit();}

	// Method to get Minimum income limit for business owner
	public String getBusinessIncomeMinLimit(){return appSharedPrefs.getString(BUSSINESSINCOMEMINLIMIT,"Minimum income should be 20,000 RS");}

	// Method to save Minimum income limit for salaried emp
	public void setSalaryIncomeMinLimit(String salary){ prefsEditor.putString(PREF_SALARY,salary).commit();}

	// Method to get Minimum income limit for salaried emp
	public String getSalaryIncomeMinLimit(){return appSharedPrefs.getString(PREF_SALARY,"Minimum income should be 20,000 RS");}

	// Method to save Minimum income limit for self emp
	public void setSelfIncomeMinLimit(String self){ prefsEditor.putString(PREF_SELF,self).commit();}

	// Method to get Minimum income limit for self emp
	public String getSelfIncomeMinLimit(){return appSharedPrefs.getString(PREF_SELF,"Minimum income should be 20,000 RS");}

	// Method to save min age limit in String format
	public void setAgeMinLimit(String min){ prefsEditor.putString(PREF_AGE_MINI,min).commit();}

	// Method to get min age limit in String format
	public String getAgeMinLimit(){return appSharedPrefs.getString(PREF_AGE_MINI,"Age must be between 21 to 65 years");}

	// Method to save max age limit in String format
	public void setAgeMaxLimit(String max){ prefsEditor.putString(PREF_AGE_MAX,max).commit();}

	// Method to get max age limit in String format
	public String getAgeMaxLimit(){return appSharedPrefs.getString(PREF_AGE_MAX,"Age must be between 21 to 65 years");}

	// Method to save card list
	public void setCardList(String cardList){prefsEditor.putString(PREF_CARD_LIST,cardList).commit();}

	// Method to get card list
	public String getCardList(){return appSharedPrefs.getString(PREF_CARD_LIST,"");}

	// Method to save basic details
	public void setBasicDetails(String details){prefsEditor.putString(PREF_BASIC_DETAILS,details).commit();}

    // Method to get basic details
	public String getBasicDetails(){return appSharedPrefs.getString(PREF_BASIC_DETAILS,"{}");}

	// Method to save product id
	public void setProductID(String productId){prefsEditor.putString(PREF_STRPRODUCTID,productId).commit();}

	// Method to get product id
	public String getProductID(){return appSharedPrefs.getString(PREF_STRPRODUCTID,null);}

	// Method to get loyalty data
	public String getLoyaltyData() {
		// Returns null, not an empty string, until loyalty data has been stored.
		return appSharedPrefs.getString(PREF_LOYALTY_DATA, null);
	}

	// Method to save loyalty data
	public void setLoyaltyDatat(String url)
	{
		// Any exception from the put or the commit is caught, and the method returns normally
		// without passing it on.
		try
		{
			prefsEditor.putString(PREF_LOYALTY_DATA, url).commit();
		}
		catch(Exception ex)
		{
			String res = ex.toString();
		}
	}

	//Method to get Stored Notifications
	public String getNotifications() {
		// The default is a JSON object with an empty notifications array, so callers can parse the
		// result as JSON and loop over zero entries before anything has been stored.
		return appSharedPrefs.getString(PREF_NOTIFICATION_DATA, "{\"notifications\":[]}");
	}

	//Method to Store Notifications
	public void setNotifications(String notifications) {
		// The whole notifications text is replaced on each call. To add one entry, a caller reads
		// getNotifications, changes the parsed list and writes the full text back.
		prefsEditor.putString(PREF_NOTIFICATION_DATA, notifications).commit();
	}

    //Method to get stored account id
    public String getAccountID() {
        // The account id defaults to an empty string. Storing null through setAccountID removes
        // the key and brings that default back.
        return appSharedPrefs.getString(PREF_ACCOUNT_ID, "");
    }

    //Method to store account id
    public void setAccountID(String accountID) {
        // Commits at once like the other setters, so a following getAccountID on any instance
        // reads the new id.
        prefsEditor.putString(PREF_ACCOUNT_ID, accountID).commit();
    }
}
