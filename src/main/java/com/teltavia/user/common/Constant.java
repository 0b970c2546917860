/*
 * Shared settings for the app: network timeouts and the service base address, result and request
 * codes, validation messages, event and log key strings, and notification, permission and
 * service-type ids. The class has no methods, and callers read the fields directly. The two
 * account id fields can be reassigned by any caller and act as process-wide state; nothing else
 * here changes at run time.
 */
package com.teltavia.user.common;

import com.teltavia.user.BuildConfig;

/**
 * Shared values for the app. Every field except the two account ids and SERVICE_HOST_URL (a host
 * setting read at start) is a compile-time constant, so callers get a copy at build time and must be
 * recompiled to see a change.
 */
public class Constant {

    /**
     * The three timeouts are separate longs that happen to share the value 60, so changing one
     * leaves the other two alone.
     */
    public static final long connectTimeout = 60;
    public static final long readTimeout = 60;
    public static final long writeTimeout = 60;
    public static final String FIREBASE_OBJECT_NANE = "SimfiUserAnalysis";
    /**
     * The value is DEMO_PROVIDER_URL joined directly to "Mobile_Service.svc/" with no separator
     * added. The trailing slash lets a caller append a method path as is, but if the build URL
     * lacks its own trailing slash the two parts run together.
     */
    public static final String SERVICE_HOST_URL = BuildConfig.DEMO_PROVIDER_URL + "Mobile_Service.svc/";

	/**
	 * intFullTalktime through intTopup take the codes 1 to 6 and intAll takes 7, so these seven
	 * are distinct and one int can hold any of them. The 200 to 406 result codes sit well clear of
	 * that range.
	 */
	public static final int intResult = 403;
	public static final int intAll = 7;
	public static final int intException = 400;
	public static final int intError = 406;
	public static final int intOk = 200;
	public static final int intSMS = 3;
	public static final int intRoaming = 2;
	public static final int intFullTalktime = 1;
	public static final int intMobileData3G = 4;
	public static final int intSpecialTariffVoucher = 5;
	public static final int intTopup = 6;
	public static final int intOperatorId = 78;


	/**
	 * Not final and shared by the whole process. They keep their initial values until some caller
	 * assigns them, so any reader must cope with those values. Nothing here keeps the String and
	 * int forms in step.
	 */
	public static String strAccountID = "";
	public static int intAccountID = 0;
	/**
	 * Pairs with intUserRequestType further down (1 here, 2 there), so the two request types are
	 * told apart by value.
	 */
	public static final int intAccountRequestType = 1;


	/**
	 * The text shown to the user is the string value, not the constant's name, so trace a message
	 * seen on screen by searching for its literal text.
	 */
	public static final String image_file = "Image File";
	public static final String pdf_file = "PDF File";
	public static final String PLEASE_ENTER_FULL_NAME = "Please enter full name";
	public static final String PLEASE_ENTER_A_COMPANY_NAME = "Please enter a company name";
	public static final String PLEASE_ENTER_A_ENCOME_AS_PER_ITR = "Please enter a encome as per ITR";
	public static final String PLEASE_ENTER_A_BUSINESS_NATURE_TYPE = "Please enter a business nature type";
	public static final String PLEASE_ENTER_A_FIRM_NAME = "Please enter a firm name";
	public static final String PLEASE_ENTER_A_FIRM_TYPE = "Please enter a firm type";
	public static final String PLEASE_ENTER_A_OFFICE_ADDRESS_IN_LINE_ONE  = "Please enter a  address in line one";
	public static final String PLEASE_ENTER_A_OFFICE_ADDRESS_IN_LINE_TWO  = "Please enter a  address in line two";
	public static final String PLEASE_ENTER_A_CITY = "Please enter a city";
	public static final String PLEASE_ENTER_A_STATE = "Please enter a state";
	public static final String PLEASE_ENTER_A_PIN_CODE = "Please enter a pin code";
	public static final String PLEASE_ENTER_A_VALID_PIN_CODE = "Please enter a valid pin code";
	public static final String PLEASE_ENTER_A_MOBILE_NUMBER = "Please enter a mobile number";
	public static final String PLEASE_ENTER_A_EMAIL_ID = "Please enter a email ID";
	public static final String PLEASE_ENTER_A_LAST_YEAR_ITR = "Please enter a last year ITR";
	public static final String PLEASE_ENTER_A_LAST_ITR_AMOUNT = "Please enter a last ITR amount";
	public static final String PLEASE_ENTER_A_LOAN_AMOUNT = "Please enter a loan amount";
	public static final String PLEASE_ENTER_A_PROPERTY_TYPE = "Please enter a property type";
	public static final String PLEASE_ENTER_A_PROPERTY_STATUS = "Please enter a property status";


	public static final String PLEASE_ENTER_A_VALID_AADHAR_CARD_NUMBER = "Please enter a valid aadhaar card number";
	public static final String PLEASE_SELECT_A_DATE_OF_BIRTH = "Please select a date of birth";
	public static final String PLEASE_SELECT_A_GENDER = "Please select a gender";
	public static final String PLEASE_SELECT_A_MARITAL_STATUS = "Please select a marital status";
	public static final String PLEASE_SELECT_A_EDUCATIONAL_STATUS = "Please select a educational status";
	public static final String PLEASE_ENTER_A_AADHAR_CARD_NUMBER = "Please enter a aadhaar card number";
	public static final String PLEASE_ENTER_VALID_MAIL_ID = "Please enter valid mail id";
	public static final String PLEASE_ENTER_A_MAIL_ID = "Please enter a mail id";
	public static final String PLEASE_SELECT_A_DESIGNATION = "Please select a designation";

	public static final String PLEASE_ENTER_A_RESIDENCE_TYPE = "Please enter a residence type";
	public static final String PLEASE_CHECK_TERMS_AND_CONDITIONS = "Please check Terms and Conditions";


	public static final String PLEASE_SELECT_A_EMPLOYMENT = "Please select a employment";
	public static final String PLEASE_ENTER_A_SALARIED_BANK_NAME = "Please enter a salaried bank name";
	public static final String PLEASE_SELECT_A_SALARY_CREDIT_MODE = "Please select a salary credit mode";
	public static final String PLEASE_ENTER_A_MONTHLY_SALARY = "Please enter a monthly salary";
	public static final String PLEASE_ENTER_A_MONTHLY_SALARY_AMOUNT = "Please enter a monthly salary amount";
	public static final String PLEASE_ENTER_A_PAN_NUMBER = "Please enter a PAN number";
	public static final String PLEASE_ENTER_A_VALID_PAN_CARD_NUMBER = "Please enter a valid PAN card number";

	/**
	 * The address and property type groups each use 1 and 2, so a value from one group also
	 * matches a constant of the other when the two are compared as bare ints.
	 */
	public static final int USER_ADDRESS_TYPE_CURRENT = 1;
	public static final int USER_ADDRESS_TYPE_OTHER = 2;

	public static final int PROPERTY_TYPE_OWNED = 1;
	public static final int PROPERTY_TYPE_RENTED = 2;

	/**
	 * BOTH is 3, the same number as STRUCTURE | CONTENT (1 | 2). Code that compares with == has to
	 * test for BOTH explicitly, because 3 never equals either single code.
	 */
	public static final int PROPERTY_INSURANCE_TYPE_STRUCTURE = 1;
	public static final int PROPERTY_INSURANCE_TYPE_CONTENT = 2;
	public static final int PROPERTY_INSURANCE_TYPE_BOTH = 3;

	public static final String Latitude = "Latitude";
	public static final String Longitude = "Longitude";


	/**
	 * In these yes/no groups YES is 1 and NO is 2. An int field left at its Java default of 0
	 * therefore matches neither, and reads as unanswered rather than as NO.
	 */
	public static final int PROPERTY_IHYPOTHECATION_YES = 1;
	public static final int PROPERTY_IHYPOTHECATION_NO = 2;

	public static final int BURGLARY_REQUIRED_YES = 1;
	public static final int BURGLARY_REQUIRED_NO = 2;

	public static final int SERVICE_DELIVERED_YES = 1;
	public static final int SERVICE_DELIVERED_NO = 2;

	/**
	 * Each event string equals its constant name in camelCase. All six values differ, so no two
	 * events can be mistaken for each other.
	 */
	public static final String ON_BACK_SCREEN = "onBackScreen";
	public static final String ON_PAUSE_SCREEN = "onPauseScreen";
	public static final String ON_BUTTON_SEARCH = "onButtonSearch";
	public static final String ON_KEY_SEARCH = "onKeySearch";
	public static final String ON_BACK_PRESSED = "onBackPressed";
	public static final String ON_SEARCH_BUTTON = "onSearchButton";

	/**
	 * Unlike the yes/no groups, 0 is a valid code here, so an int left at its default reads as
	 * REGULAR.
	 */
	public static final int PARTNER_ALLOWCATION_TYPE_REGULAR = 0;
	public static final int PARTNER_ALLOWCATION_TYPE_ADMIN = 1;

	/**
	 * The first four values are lowercase snake_case keys, while the bill keys are uppercase. A
	 * reader has to use exactly the same spelling as the writer.
	 */
	public static final String STATUS_CODE = "status_code";
	public static final String API_ERROR_LOG = "stack_trace";
	public static final String API_METHOD = "api_method";
	public static final String ERROR_MSG = "error_msg";
	public static final String strBillerResponseObject = "BILLERRESPONSEOBJECT";
	public static final String strBillDetailsObject = "BILLDETAILSOBJECT";
	public static final String strBillDetails = "BILLDETAILS";

	/**
	 * Notification types run contiguously from 1 to 11. strVerifyStatus is an int despite its
	 * prefix, and its -1 falls outside that range, so it never collides with a notification type.
	 */
	public static final int NOTIFICATION_NORMAL = 1;
	public static final int NOTIFICATION_VERSION_UPDATE = 2;
	public static final int NOTIFICATION_SERVICE_GET_REQUEST_ALERT = 3;
	public static final int NOTIFICATION_SERVICE_STATUS_IS_SERVICE_APPROVED = 4;
	public static final int NOTIFICATION_SERVICE_STATUS_IS_DELIVERED = 5;
	public static final int NOTIFICATION_SERVICE_STATUS_IS_PARTNER_REASSIGNED = 6;
	public static final int NOTIFICATION_SERVICE_STATUS_IS_PARTNER_CANCEL_SERVICE = 7;
	public static final int NOTIFICATION_SERVICE_STATUS_IS_PARTNER_SERVICE_CHARGE = 8;
	public static final int NOTIFICATION_ADVERTISE = 9;
	public static final int NOTIFICATION_LOYALTY = 10;
	public static final int NOTIFICATION_ADVERTISE_FULL_IMAGE = 11;
	public static final int strVerifyStatus = -1;

	/**
	 * The request codes 200, 300 and 500 share no value with each other, so a result handler can
	 * tell them apart. PARTNER_ASSIGNED is a string and belongs to none of them.
	 */
	public static final int ACTIVITY_START_OTP_VERIFICATION = 200;
		public static final String PARTNER_ASSIGNED = "partnerAssigned";
	public static final int ACTIVITY_START_OTP_VERIFICATION_INDIRECT_SERVICE_RESULT = 300;
	public static final int ACTIVITY_START_SEARCH_DATA= 500;


	//Runtime permissions
	public static final int PERMISSIONS_REQUEST_CONTACT = 0x1;
	/**
	 * 0x4 to 0x7 are the decimals 4 to 7, and together with CONTACT (1), INT_GET_LAT_LNG (10) and
	 * LOCATION (13) all seven codes differ. A new code must avoid these values so each callback
	 * can be matched.
	 */
	public static final int PERMISSIONS_REQUEST_CAMERA = 0x4;
	public static final int PERMISSIONS_REQUEST_STORAGE = 0x5;
	public static final int PERMISSIONS_REQUEST_CALL = 0x6;
	public static final int PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 0x7;
	public static final int PERMISSIONS_REQUEST_LOCATION = 13;
	public static final int INT_GET_LAT_LNG = 10;

	//service type id
	public static final int SERVICE_TYPE_INSURANCE = 3;
	/**
	 * The ids have gaps (5 to 9, 14 to 54), so they cannot index an array and must be compared by
	 * value.
	 */
	public static final int SERVICE_TYPE_LOAN = 4;
	public static final int SERVICE_TYPE_FOREX = 5;
	public static final int SERVICE_TYPE_MUTUALFUND = 9;
	public static final int SERVICE_TYPE_CASHONCALL = 13;
	public static final int SERVICE_TYPE_CREDITCARD = 14;
	public static final int SERVICE_TYPE_APPLY_CREDITCARD = 54;
	public static final int SERVICE_TYPE_ELIGIBILITY = 62;
	public static final int SERVICE_TYPE_CARD_OFFERS = 63;

	public static final String PERMANENT = "Permanent";
	public static final String PRESENT = "Present";
	public static final String OFFICE = "Office";

	/**
	 * intAppType and intMobileAppType are both 5, so a check on either name accepts the same
	 * number. intOrgId (30) is a different value from intOperatorId (78).
	 */
	public static final int intAppType = 5;
	public static final int INTRECHARGETYPE = 1;
	public static final int intMobileAppType = 5;
	public static final int intOrgId = 30;

	public static final int intUserRequestType = 2;
	public static final String CURRENT_FLAVOR_DOL = "dealsloan";
}
