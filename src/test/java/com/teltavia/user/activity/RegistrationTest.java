/*
 * Tests the Registration screen against the stub server. An invitation link leads through
 * SplashScreen and the intro to Registration with the referrer prefilled. There the user picks
 * Hindi and registers, and the test checks the saved preferences and Home's reward dialog in the
 * chosen language. Other tests cover field checks, a number the server refuses, and skipping to
 * Home. Helpers fetch a float-label field by id and read the error label inside it.
 */
package com.teltavia.user.activity;

import static com.teltavia.user.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.teltavia.user.R;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.stub.StubServer;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    private static FloatLabelEditTextView field(Registration registration, int id) {
        return registration.findViewById(id);
    }

    /**
     * The error text lives in a textview_float_error child of the field, not in the field's own
     * text.
     */
    private static String error(Registration registration, int id) {
        return ((TextView) field(registration, id).findViewById(R.id.textview_float_error)).getText().toString();
    }

    @Test
    public void invitedUserRegistersInHindiAndHomeShowsTheWelcomeReward() throws Exception {
        // The referrer is registered first, so the invitation names an existing account.
        HomeTest.register("9810010202", "Leela Menon");
        // an invitation link opens the app: the intro pages, then Registration with the referrer filled in
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-site.example/?invitedby=9810010202"))).setup().get();
        // The splash starts MainScreen later, so its intent is awaited, and the link's data
        // travels with it.
        MainScreen intro = Robolectric.buildActivity(MainScreen.class, await(() -> shadowOf(splash).getNextStartedActivity())).setup().get();
        intro.findViewById(R.id.skip).performClick();
        Registration registration = Robolectric.buildActivity(Registration.class, shadowOf(intro).getNextStartedActivity()).setup().get();
        // The referral field is filled from the link's invitedby parameter.
        assertEquals("9810010202", field(registration, R.id.edit_text_ref_mob).getText().toString());

        ((Spinner) registration.findViewById(R.id.spinner_language)).setSelection(2);
        // Idling lets the spinner's selection take effect before the form is submitted, and the
        // preferences later show language 2.
        shadowOf(Looper.getMainLooper()).idle();
        field(registration, R.id.edit_text_name).setText("Arjun Pillai");
        field(registration, R.id.edit_text_mob).setText("9810010201");
        registration.findViewById(R.id.linear_layout_bottom).performClick();
        Intent home = await(() -> shadowOf(registration).getNextStartedActivity());
        assertEquals(Home.class.getName(), home.getComponent().getClassName());

        SharedPrefrences prefs = new SharedPrefrences(registration);
        assertEquals("9810010201", prefs.getPrefUserMobileNo());
        assertEquals("1", prefs.getPrefAppRegFlag());
        // The language index chosen on the spinner is saved with the registration.
        assertEquals(2, prefs.getPrefrencesConvertLanguage());
        Robolectric.buildActivity(Home.class, home).setup();
        Dialog reward = ShadowDialog.getLatestDialog();
        // The reward dialog shows the 50-point bonus in Hindi. The referrer's total asserted next
        // is 150.0: its own 50.0 registration bonus plus 100.0 for the referral.
        assertEquals("50.0 पॉइंट", ((TextView) reward.findViewById(R.id.test_view_points)).getText().toString());
        // the referrer earned the referral points too
        assertEquals(150.0, HomeTest.post("Meghdoot_Service.svc/GetLoyaltyPoints", new JSONObject().put("strMobileNo", "9810010202"))
                .getJSONObject("GetLoyaltyPointsResult").getDouble("dblLoyaltyPoints"), 0);
    }

    @Test
    public void registrationChecksNameMobileAndReferral() {
        Registration registration = Robolectric.buildActivity(Registration.class).setup().get();
        registration.findViewById(R.id.linear_layout_bottom).performClick();
        // The checks run in order, so the empty name is reported first.
        assertEquals("Please enter a name", error(registration, R.id.edit_text_name));

        field(registration, R.id.edit_text_name).setText("Arjun Pillai");
        // Nine digits fail the mobile number check.
        field(registration, R.id.edit_text_mob).setText("981001020");
        registration.findViewById(R.id.linear_layout_bottom).performClick();
        assertEquals("Please enter valid mobile number", error(registration, R.id.edit_text_mob));

        field(registration, R.id.edit_text_mob).setText("9810010203");
        // Refused on the screen, before any request. Idling the looper and finding no started
        // activity confirms that nothing went further.
        field(registration, R.id.edit_text_ref_mob).setText("1234567890");
        registration.findViewById(R.id.linear_layout_bottom).performClick();
        assertEquals("Please enter valid mobile number", error(registration, R.id.edit_text_ref_mob));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(registration).getNextStartedActivity());
        assertFalse("1".equals(new SharedPrefrences(registration).getPrefAppRegFlag()));

        // a number the server refuses leaves the user unregistered
        field(registration, R.id.edit_text_ref_mob).setText("");
        // This value gets past the screen's checks, because a progress dialog opens for the
        // request. The server's refusal then leaves no registration flag and an empty stored name.
        field(registration, R.id.edit_text_mob).setText("98100-0203");
        registration.findViewById(R.id.linear_layout_bottom).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog closes once the reply is handled, so the preferences are read only
        // after that.
        await(() -> !progress.isShowing());
        assertFalse("1".equals(new SharedPrefrences(registration).getPrefAppRegFlag()));
        assertEquals("", new SharedPrefrences(registration).getPrefUserName());
    }

    @Test
    public void skipOpensHomeUnregistered() {
        Registration registration = Robolectric.buildActivity(Registration.class).setup().get();
        // Skip goes to Home without contacting the server.
        registration.findViewById(R.id.button_skip).performClick();
        Intent home = shadowOf(registration).getNextStartedActivity();
        assertEquals(Home.class.getName(), home.getComponent().getClassName());
        // Masking keeps only FLAG_ACTIVITY_CLEAR_TOP, so other flags on the intent don't affect
        // the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertFalse("1".equals(new SharedPrefrences(registration).getPrefAppRegFlag()));
    }
}
