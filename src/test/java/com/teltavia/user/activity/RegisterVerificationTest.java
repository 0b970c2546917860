/*
 * Tests the OTP screen for a service request that needs verification, against the stub server.
 * otpScreen signs in, creates the request by posting straight to the service, and opens
 * RegisterVerification with the mobile number and order ID. The tests cover three paths. A correct
 * code leads to TrackService. A wrong or empty code is refused, a resent code is accepted once and
 * refused on reuse. Back asks first, and confirming cancels the request, which is checked in the
 * order's status history.
 */
package com.teltavia.user.activity;

import static com.teltavia.user.AppTestSupport.await;
import static com.teltavia.user.activity.ServiceFormsTest.error;
import static com.teltavia.user.activity.ServiceFormsTest.opened;
import static com.teltavia.user.activity.ServiceFormsTest.signIn;
import static com.teltavia.user.activity.ServiceFormsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.common.JsonObject;
import com.teltavia.user.stub.StubServer;
import com.teltavia.user.webservices.PostJsonObject;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The OTP screen Home opens for a request that needs verification (extras strMobNo, strOrderId). */
@RunWith(RobolectricTestRunner.class)
public class RegisterVerificationTest {

    /**
     * The base URL for the direct service calls, built from the build's server URL.
     */
    private static final String SERVICE = BuildConfig.SERVER_URL + "Meghdoot_Service.svc/";

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /** A tax filing request (it needs an OTP) made at this place, and its OTP screen. */
    static RegisterVerification otpScreen(String mobile, double lat, double lng) throws Exception {
        // Takes OrderId from the CreateFingelAccount reply and passes it to the screen with the
        // mobile number as its only extras.
        signIn(mobile);
        String orderId = new JSONObject(new PostJsonObject().POST(SERVICE + "CreateFingelAccount",
                JsonObject.sendRequestForService(lat, lng, "2", mobile, "Asha Rao"))).getString("OrderId");
        return Robolectric.buildActivity(RegisterVerification.class,
                new Intent().putExtra("strMobNo", mobile).putExtra("strOrderId", orderId)).setup().get();
    }

    /**
     * Idles the main looper so a posted snackbar is shown, then returns its text. Callers wrap it
     * in await while a reply is still pending.
     */
    static String snackbar(RegisterVerification screen) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) screen.findViewById(R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void theOtpSentOpensTrackServiceWithTheAssignedPartner() throws Exception {
        RegisterVerification screen = otpScreen("9810011201", 18.52, 73.85);
        // otpSentTo reads from the stub server the code it last sent to this number.
        type(screen, R.id.edit_text_code, StubServer.otpSentTo("9810011201"));
        screen.findViewById(R.id.button_submit).performClick();

        // TrackService's data comes from what the OTP screen saved, so it only makes sense after a
        // successful submit.
        Intent track = opened(screen, TrackService.class);
        // no extras: TrackService shows what the OTP screen saved
        TrackService tracking = Robolectric.buildActivity(TrackService.class, track).setup().get();
        assertEquals("Amit Deshmukh", ((TextView) tracking.findViewById(R.id.text_view_name)).getText().toString());
        assertEquals("Request ID : " + screen.getIntent().getStringExtra("strOrderId"),
                ((TextView) tracking.findViewById(R.id.text_view_order_id)).getText().toString());
        // The date and waiting time change from run to run, so only their format is checked.
        assertTrue(((TextView) tracking.findViewById(R.id.text_view_date)).getText().toString().matches("Assigned on : \\d\\d-.+"));
        assertTrue(((TextView) tracking.findViewById(R.id.text_view_waiting_time)).getText().toString().matches("Waiting time : \\d+ min"));
    }

    @Test
    public void emptyOrWrongCodesAreRefusedAndACodeCanBeSentAgain() throws Exception {
        RegisterVerification screen = otpScreen("9810011202", 18.52, 73.85);
        screen.findViewById(R.id.button_submit).performClick();
        // An empty code is refused on the screen, with the ver_ode string shown as the field
        // error.
        assertEquals(screen.getString(R.string.ver_ode), error(screen, R.id.edit_text_code));

        String otp = StubServer.otpSentTo("9810011202");
        // Adding 1 modulo 10000 and padding to four digits always gives a different code: "0123"
        // becomes "0124", and "9999" becomes "0000".
        type(screen, R.id.edit_text_code, String.format("%04d", (Integer.parseInt(otp) + 1) % 10000));
        screen.findViewById(R.id.button_submit).performClick();
        await(() -> screen.getString(R.string.wrong_otp).equals(snackbar(screen)));

        // After a resend, otpSentTo returns the newly sent code, and that code is the one
        // submitted next.
        screen.findViewById(R.id.text_view_verification).performClick(); // resend, the layout's onClick
        await(() -> snackbar(screen).startsWith("A new OTP has been sent"));
        type(screen, R.id.edit_text_code, StubServer.otpSentTo("9810011202"));
        screen.findViewById(R.id.button_submit).performClick();
        // A correct code finishes the screen.
        await(screen::isFinishing);

        // the same code again: the request is no longer waiting for it
        RegisterVerification again = Robolectric.buildActivity(RegisterVerification.class, screen.getIntent()).setup().get();
        // A second screen built from the same intent uses the same order ID, so the server finds
        // the request already verified.
        type(again, R.id.edit_text_code, StubServer.otpSentTo("9810011202"));
        again.findViewById(R.id.button_submit).performClick();
        await(() -> snackbar(again).startsWith("This request is already"));
        // The refusal leaves the screen open.
        assertFalse(again.isFinishing());
    }

    @Test
    public void backAsksFirstThenCancelsTheRequest() throws Exception {
        RegisterVerification screen = otpScreen("9810011203", 18.52, 73.85);
        // Back shows a confirmation rather than leaving. Idling makes the dialog's buttons
        // available, and "no" keeps the screen open.
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.button_no).performClick();
        assertFalse(screen.isFinishing());

        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // "Yes" cancels the request and finishes the screen.
        screen.findViewById(R.id.button_yes).performClick();
        await(screen::isFinishing);
        // The order's status history is fetched by lead_id, and its last stage shows the
        // cancellation.
        JSONArray stages = new JSONObject(new PostJsonObject().POST(SERVICE + "DOLOrderstatus",
                "{\"lead_id\":\"" + screen.getIntent().getStringExtra("strOrderId") + "\"}")).getJSONArray("Data");
        assertEquals("Cancelled by the customer", stages.getJSONObject(stages.length() - 1).getString("stage"));
    }
}
