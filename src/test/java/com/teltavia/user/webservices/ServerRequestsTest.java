/*
 * Sends the app's request bodies, built by JsonObject, through PostJsonObject to StubServer and
 * checks the JSON replies. A user registers, reads their profile, places service orders and reads
 * them back as leads; one service is assigned a partner at once and another waits for an OTP
 * check. StubServer.start runs before each test, and each test registers its own mobile number.
 */
package com.teltavia.user.webservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.common.JsonObject;
import com.teltavia.user.stub.StubServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's request bodies (common.JsonObject) sent through PostJsonObject to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServerRequestsTest {

    /**
     * Base for every order endpoint; the method name is appended, as in SERVICE +
     * "CreateFingelAccount".
     */
    private static final String SERVICE = BuildConfig.SERVER_URL + "Meghdoot_Service.svc/";

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * The reply must be a JSON object; anything else fails the test with a JSONException.
     */
    private static JSONObject post(String url, String json) throws Exception {
        return new JSONObject(new PostJsonObject().POST(url, json));
    }

    /**
     * Registers at a fixed point in Pune (18.52, 73.85) and returns the new account id after
     * checking status 0.
     */
    private static int register(String mobile, String name) throws Exception {
        JSONObject reply = post(SERVICE + "SimfiUserRegistration",
                JsonObject.sendCurrentLocationObject(name, mobile, "", 18.52, 73.85, "Kothrud", "Pune-411038", 4, 1, ""));
        assertEquals(0, reply.getInt("intStatusCode"));
        return reply.getInt("intAccountid");
    }

    @Test
    public void registeredUserGetsThePartnerNearestToTheRequestAndSeesTheOrder() throws Exception {
        int account = register("9811100001", "Asha Rao");
        JSONObject profile = post(BuildConfig.CRM_LENDER_URL + "api/v1/Profile/getProfile",
                "{\"account_id\":" + account + ",\"account_rank\":\"customer\"}").getJSONObject("data");
        assertEquals("9811100001", profile.getString("account_mobile"));
        assertEquals("Asha", profile.getString("account_firstname"));

        // Service 1 (bank deposit) needs no OTP: the nearest partner within reach of Pune's centre is assigned.
        JSONObject order = post(SERVICE + "CreateFingelAccount", JsonObject.sendRequestForService(18.52, 73.85, "1", "9811100001", "Asha Rao"));
        assertEquals(0, order.getInt("StatusCode"));
        // The expected number is that of the partner StubServer places nearest to this point.
        assertEquals("9800000003", order.getString("strMobileNo"));

        JSONObject lead = post(SERVICE + "DOLOrderRequestHistory", "{\"AccountId\":\"" + account + "\"}").getJSONArray("leads").getJSONObject(0);
        assertEquals(order.getString("OrderId"), "" + lead.getInt("lead_id"));
        assertEquals("BANK DEPOSIT", lead.getString("lead_product"));

        // At (0, 0) no partner is within reach, so the order is refused with the error text.
        JSONObject far = post(SERVICE + "CreateFingelAccount", JsonObject.sendRequestForService(0, 0, "1", "9811100001", "Asha Rao"));
        assertEquals("Dear User..No Near by Agent is available in this area to provide service.", far.getString("ErrorDescription"));
    }

    @Test
    public void serviceNeedingVerificationRefusesAWrongOtpAndAcceptsTheSentOne() throws Exception {
        register("9811100002", "Ravi Patil");
        // Service 2 (tax filing) needs verification: the order waits for the OTP sent to the phone.
        String orderId = post(SERVICE + "CreateFingelAccount", JsonObject.sendRequestForService(18.52, 73.85, "2", "9811100002", "Ravi Patil"))
                .getString("OrderId");
        String otp = StubServer.otpSentTo("9811100002");
        // Adds one and wraps within four digits, so the code always differs from the sent one:
        // "0041" gives "0042", "9999" gives "0000".
        String wrong = String.format("%04d", (Integer.parseInt(otp) + 1) % 10000);

        JSONObject refused = post(SERVICE + "MobileOTPVerification", verification("9811100002", wrong, orderId));
        assertEquals(1, refused.getInt("StatusCode"));
        JSONObject accepted = post(SERVICE + "MobileOTPVerification", verification("9811100002", otp, orderId));
        assertEquals(0, accepted.getInt("StatusCode"));
        assertNotEquals("", accepted.getString("strPartnerName"));

        // An unregistered mobile number is refused before any order is made.
        JSONObject unknown = post(SERVICE + "CreateFingelAccount", JsonObject.sendRequestForService(18.52, 73.85, "2", "9811100999", "Nobody"));
        assertEquals("Mobile number 9811100999 is not registered", unknown.getString("ErrorDescription"));
    }

    // The body RegisterVerification sends.
    private static String verification(String mobile, String otp, String orderId) throws Exception {
        // Field names match what the OTP endpoint reads: mobile number, OTP and order id.
        return new JSONObject().put("strMobileNo", mobile).put("strOTPVerify", otp).put("strOrderId", orderId).toString();
    }
}
