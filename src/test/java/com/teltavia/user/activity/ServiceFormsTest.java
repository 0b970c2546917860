/*
 * Exercises the service forms Home opens from its tiles. Each test signs in, reaches Home from the
 * launcher at a saved address and taps a tile. It then builds the form from the intent Home
 * started for a result, fills the form, and hands the form's result back to Home, which posts the
 * request. Assertions read the posted body from the stub server, follow Home to the OTP, tracking
 * or partner-bank outcome, or check field validation. Document slots are fed through faked gallery
 * and camera results.
 */
package com.teltavia.user.activity;

import static com.teltavia.user.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.activity.services.Forex;
import com.teltavia.user.activity.services.HomeInsurance;
import com.teltavia.user.activity.services.MutualFund;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.JsonObject;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.stub.StubServer;
import com.teltavia.user.webservices.PostJsonObject;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

/** The service forms Home opens by service type: filled, returned to Home and sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class ServiceFormsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    static SharedPrefrences prefs() {
        // A new wrapper on every call; the tests rely on what one wrapper writes being read by the
        // next.
        return new SharedPrefrences(RuntimeEnvironment.getApplication());
    }

    /** Registers the mobile number with the server and signs it in on the phone, as Registration does. */
    static void signIn(String mobile) {
        // Unlike RequestHistoryTest.signIn, the reply is ignored here, so no account id is stored.
        new PostJsonObject().POST(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/SimfiUserRegistration",
                JsonObject.sendCurrentLocationObject("Asha Rao", mobile, "", 18.52, 73.85, "", "", 4, 1, ""));
        // These writes stand in for what the registration screen leaves behind, so the app starts
        // as a registered user.
        prefs().setPrefAppRegFlag("1");
        prefs().setPrefUserMobileNo(mobile);
        prefs().setPrefUserName("Asha Rao");
        prefs().setPrefrencesConvertLanguage(1);
    }

    /** Starts the app from the launcher (it loads the service catalogue) and returns the screen it goes on to. */
    static Intent launch() {
        // The app's own launcher intent, so the splash screen is built as a launcher tap would
        // start it.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
        // Waits until the splash screen, after loading the catalogue, starts its next screen.
        return await(() -> shadowOf(splash).getNextStartedActivity());
    }

    /** A signed-in user's Home, reached from the launcher, placed at a saved address in Pune. */
    static Home home(String mobile) {
        // Defaults to Pune coordinates.
        return home(mobile, 18.52, 73.85);
    }

    static Home home(String mobile, double lat, double lng) {
        signIn(mobile);
        Home home = Robolectric.buildActivity(Home.class, launch()).setup().get();
        // Tapping the address field starts AddressList for a result, which atSavedAddress then
        // answers.
        home.findViewById(R.id.edit_text_view_address).performClick();
        // If Home did not start AddressList, started returns null and reading .intent throws.
        atSavedAddress(home, started(home, AddressList.class).intent, lat, lng);
        return home;
    }

    /** AddressList hands back a saved address. */
    static void atSavedAddress(Activity activity, Intent addressList, double lat, double lng) {
        // Address type 2 is set before the result arrives, so that Home sees it when handling the
        // result.
        prefs().setAddressTypeSetting(2);
        // Delivered with result code 10, with extras named "lat" and "logn" as spelled here.
        shadowOf(activity).receiveResult(addressList, 10, new Intent().putExtra("lat", lat).putExtra("logn", lng));
    }

    /** Taps Home's tile with this title. */
    static void tap(Home home, String title) {
        GridView grid = home.findViewById(R.id.grid_view_menu);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // With a null convertView, each call builds a fresh row outside the grid, so
            // performClick reaches only listeners set on that row.
            View row = grid.getAdapter().getView(i, null, grid);
            // A case-insensitive match, so "Cash on call" finds a tile titled "CASH ON CALL".
            if (((TextView) row.findViewById(R.id.text_view_title)).getText().toString().equalsIgnoreCase(title)) {
                row.performClick();
                // Runs work the click posted to the main looper before the caller inspects Home.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // No tile has that title, so the test fails here.
        throw new AssertionError("no tile " + title);
    }

    /** The next screen of this class the activity started for a result (permission requests skipped). */
    static ShadowActivity.IntentForResult started(Activity activity, Class<?> screen) {
        ShadowActivity.IntentForResult next;
        // Consumes the queue as it searches: skipped starts are lost for later calls. Intents
        // without a component, such as permission requests, are skipped, and null is returned once
        // the queue is empty.
        while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (next.intent.getComponent() != null && next.intent.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        return null;
    }

    /** The screen of this class the app went on to (other starts skipped). */
    static Intent opened(Activity activity, Class<?> screen) {
        // Returns null while no start of that class is queued, so the wait goes on. Starts that do
        // not match are consumed.
        return await(() -> {
            Intent next;
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    return next;
                }
            }
            return null;
        });
    }

    /** Builds the form from the intent that started it. */
    static <T extends Activity> T open(Class<T> form, ShadowActivity.IntentForResult started) {
        // setup() runs the form's create, start and resume with the intent Home sent.
        return Robolectric.buildActivity(form, started.intent).setup().get();
    }

    /** Hands the form's result back to the screen that started it. */
    static void submit(Activity form, Activity caller, ShadowActivity.IntentForResult started) {
        // Proceed must finish the form synchronously; this is asserted before the result is read.
        form.findViewById(R.id.button_proceed).performClick();
        assertTrue(form.isFinishing());
        // The form's result code and intent go back under the request Home made, as the system
        // would deliver them.
        shadowOf(caller).receiveResult(started.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    static JSONObject sent(String mobile) throws Exception {
        // Waits until the stub server reports a request from this mobile number, since Home posts
        // in the background.
        return new JSONObject(await(() -> StubServer.lastRequestFrom(mobile)));
    }

    /**
     * The id names a compound field, and the text goes into its inner textview_main EditText.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id).findViewById(R.id.textview_main)).setText(text);
    }

    static String error(Activity activity, int id) {
        TextView error = activity.findViewById(id).findViewById(R.id.textview_float_error);
        // Returns null while the error view is hidden, so a cleared error reads as null.
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : null;
    }

    /** Picks a spinner item as a tap does: the spinner lays the item out, then tells its listener. */
    static void choose(Activity activity, int id, int position) {
        // This Robolectric property makes setSelection go through the real spinner selection path.
        // The finally block clears it even if selection throws, so other tests keep the default
        // behaviour.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            ((Spinner) activity.findViewById(id)).setSelection(position);
            // 100 ms of looper time lets the spinner lay out the item and deliver its
            // item-selected callback.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }

    /** Taps a document slot and picks the file from the gallery (BaseActivity's chooser, request 6). */
    static void pickDocument(BaseActivity form, int slot, File file) {
        // Storage permissions are granted first, so the slot tap opens the source dialog instead
        // of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        form.findViewById(slot).performClick();
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.radio_button_gallary)).setChecked(true);
        // Choosing the gallery option must start an ACTION_GET_CONTENT picker for a result.
        ShadowActivity.IntentForResult gallery = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // The picker answers with a file URI for the chosen document.
        shadowOf(form).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The phone's media store, where the camera app leaves the photo it took. */
    public static class MediaStoreOnThePhone extends ContentProvider {
        /**
         * Set by takePhoto before the provider is registered. query returns a single row with id 1
         * and this file's path, whatever it is asked for.
         */
        static File photo;

        @Override public boolean onCreate() { return true; }
        /**
         * Each insert claims id 1 under the given URI.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return Uri.withAppendedPath(uri, "1"); }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor row = new MatrixCursor(new String[]{"_id", "_data"});
            row.addRow(new Object[]{1, photo.getPath()});
            return row;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Taps a document slot and takes a photo with the camera (request 7). */
    static void takePhoto(BaseActivity form, int slot) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // A 60 by 80 PNG written to a temp file stands in as the captured photo.
        MediaStoreOnThePhone.photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(MediaStoreOnThePhone.photo)) {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registered under the media store authority, so the app's media store calls reach this
        // provider.
        Robolectric.setupContentProvider(MediaStoreOnThePhone.class, MediaStore.AUTHORITY);
        form.findViewById(slot).performClick();
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.radio_button_camera)).setChecked(true);
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera click must have set form.imageUri. Registering a stream for it makes reads of
        // that URI return the photo's bytes.
        shadowOf(form.getContentResolver()).registerInputStream(form.imageUri, new FileInputStream(MediaStoreOnThePhone.photo));
        // The result intent is empty, so the form must read the photo through imageUri.
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void cashOnCallGoesBackToHomeAndOutToTheServer() throws Exception {
        Home home = home("9810011001");
        tap(home, "Cash on call");
        // a paid service: the charges are confirmed first
        home.findViewById(R.id.button_permission).performClick();
        // 3 is the request code of the cash-on-call form.
        ShadowActivity.IntentForResult started = started(home, CashOnCallRequest.class);
        assertEquals(3, started.requestCode);

        CashOnCallRequest form = open(CashOnCallRequest.class, started);
        type(form, R.id.edit_text_cash_amt, "2500");
        type(form, R.id.edit_text_address, "Camp, Pune");
        // Card option 1 is expected to be sent as isDebitCard 1.
        choose(form, R.id.spinner_cards, 1);
        submit(form, home, started);

        // cash on call needs the OTP: Home opens the OTP screen for the order the server made
        Intent otp = await(() -> started(home, RegisterVerification.class)).intent;
        // The body Home posted after the form returned.
        JSONObject sent = sent("9810011001");
        assertEquals("9810011001", otp.getStringExtra("strMobNo"));
        assertNotNull(otp.getStringExtra("strOrderId"));
        assertEquals(2500, sent.getDouble("dblAmount"), 0);
        assertEquals(1, sent.getInt("isDebitCard"));
        // No remark was typed, so an empty string is sent.
        assertEquals("", sent.getString("strRemark"));
        assertEquals("Camp, Pune", sent.getString("strAddress"));
        // 13 is the cash-on-call service id, as also passed in the validation test.
        assertEquals("13", sent.getString("strServices"));
    }

    @Test
    public void vehicleInsuranceSendsTheRemarkAndAddressTyped() throws Exception {
        // Coordinates in Nagpur.
        Home home = home("9810011002", 21.15, 79.09); // Nagpur: no partner within reach
        tap(home, "Two wheeler insurance");
        ShadowActivity.IntentForResult started = started(home, InsuranceRequest.class);
        // Insurance forms use request code 4.
        assertEquals(4, started.requestCode);

        InsuranceRequest form = open(InsuranceRequest.class, started);
        type(form, R.id.edit_text_vehicle_no, "MH12AB1234");
        type(form, R.id.edit_text_remark, "Renewal due");
        type(form, R.id.edit_text_address, "Sitabuldi, Nagpur");
        // Spinner position 2 is sent as policy type 0.
        choose(form, R.id.spinner_policy_type, 2);
        submit(form, home, started);

        JSONObject sent = sent("9810011002");
        assertEquals("Renewal due", sent.getString("strRemark"));
        assertEquals("Sitabuldi, Nagpur", sent.getString("strAddress"));
        assertEquals("MH12AB1234", sent.getString("strVehicalNumber"));
        assertEquals(0, sent.getInt("intVehicleType")); // two wheeler, preset from the service
        assertEquals(0, sent.getInt("intInsurancePolicyType")); // renewal

        // after the OTP no partner is near: the OTP screen closes and Home says so
        ShadowActivity.IntentForResult otp = await(() -> started(home, RegisterVerification.class));
        RegisterVerification verification = open(RegisterVerification.class, otp);
        // The code the stub recorded as sent to this number.
        type(verification, R.id.edit_text_code, StubServer.otpSentTo("9810011002"));
        verification.findViewById(R.id.button_submit).performClick();
        // The screen finishes only after the server answers the OTP.
        await(verification::isFinishing);
        // The OTP screen's result goes back to Home, which then shows the no-partner message.
        shadowOf(home).receiveResult(otp.intent, shadowOf(verification).getResultCode(), shadowOf(verification).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The snackbar text is read straight from Home's view tree.
        assertEquals(home.getString(R.string.partner_not_available_in_this_area), ((TextView) home.findViewById(R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void homeInsuranceGoesToThePartnerBankAfterTheOtp() throws Exception {
        Home home = home("9810011003");
        tap(home, "Home insurance");
        ShadowActivity.IntentForResult started = started(home, HomeInsurance.class);
        assertEquals(4, started.requestCode);

        HomeInsurance form = open(HomeInsurance.class, started);
        type(form, R.id.edit_text_insurance_duration, "5");
        type(form, R.id.edit_text_pin_code, "411038");
        type(form, R.id.edit_text_assured_amt, "2500000");
        submit(form, home, started); // result 55: the home insurance request
        JSONObject sent = sent("9810011003");
        // The typed pin is sent as an integer.
        assertEquals(411038, sent.getInt("intPincode"));
        assertEquals("57", sent.getString("strServiceId"));

        // the OTP screen: the request is forwarded to a partner bank, and Home shows the bank's message
        ShadowActivity.IntentForResult otp = await(() -> started(home, RegisterVerification.class));
        RegisterVerification verification = open(RegisterVerification.class, otp);
        type(verification, R.id.edit_text_code, StubServer.otpSentTo("9810011003"));
        verification.findViewById(R.id.button_submit).performClick();
        await(verification::isFinishing);
        // Result code 300 is the one that leads Home to show the partner-bank message.
        assertEquals(300, shadowOf(verification).getResultCode());
        shadowOf(home).receiveResult(otp.intent, 300, shadowOf(verification).getResultIntent());
        // Home shows the forwarded-request message in a panel rather than a snackbar.
        assertEquals(View.VISIBLE, home.findViewById(R.id.linear_layout_indirect_msg).getVisibility());
        assertTrue(((TextView) home.findViewById(R.id.text_view_indirect_msg)).getText().toString().contains("partner bank"));
    }

    @Test
    public void mutualFundIsTakenByTheNearestPartnerWhomTrackServiceShows() throws Exception {
        Home home = home("9810011004");
        tap(home, "Mutual fund");
        ShadowActivity.IntentForResult started = started(home, MutualFund.class);
        // The mutual fund form uses request code 5.
        assertEquals(5, started.requestCode);

        MutualFund form = open(MutualFund.class, started);
        type(form, R.id.edit_text_pan_no, "ABCDE1234F");
        type(form, R.id.edit_text_current_income, "900000");
        submit(form, home, started);

        // no OTP needed: the nearest partner offering mutual funds takes the request
        Intent track = opened(home, TrackService.class);
        assertEquals(900000, sent("9810011004").getDouble("doubleAnnualIncome"), 0);
        TrackService screen = Robolectric.buildActivity(TrackService.class, track).setup().get();
        assertEquals("Ravi Kulkarni", ((TextView) screen.findViewById(R.id.text_view_name)).getText().toString());
        // The order id Home stored in the preferences is the one TrackService shows.
        assertEquals("Request ID : " + prefs().getPREF_APP_PARTNER_ORDER_ID(), ((TextView) screen.findViewById(R.id.text_view_order_id)).getText().toString());
        assertEquals("Mobile : 9800000001", ((TextView) screen.findViewById(R.id.text_view_mobile_no)).getText().toString());
    }

    @Test
    public void forexSendsItsDocumentsWithTheRequest() throws Exception {
        Home home = home("9810011005");
        // Stored before the tile is tapped, so the form finds it when it opens.
        prefs().setPrefUserPanCard("MNOPQ1122R"); // saved by an earlier request, prefilled as it is
        tap(home, "Forex");
        ShadowActivity.IntentForResult started = started(home, Forex.class);
        assertEquals(6, started.requestCode);

        Forex form = open(Forex.class, started);
        type(form, R.id.edit_text_amount, "1500");
        // Currency position 2 is expected to be sent as "GBP".
        choose(form, R.id.spinner_currency, 2);
        type(form, R.id.edit_text_passport, "K1234567");
        File visa = File.createTempFile("visa", ".pdf");
        // A small file beginning with a PDF header, so the form treats it as a PDF.
        Files.write(visa.toPath(), "%PDF-1.4 visa".getBytes());
        pickDocument(form, R.id.linear_layout_doc_one, visa);
        // The document is stored after it has been read in the background, so the check waits
        // until the slot is no longer empty.
        await(() -> !prefs().getPREF_LOAN_DOC_ONE().isEmpty());
        submit(form, home, started);

        await(() -> started(home, RegisterVerification.class));
        JSONObject sent = sent("9810011005");
        assertEquals("GBP", sent.getString("strCurrencyCode"));
        assertEquals("MNOPQ1122R", sent.getString("strPanNo"));
        // The visa field carries the file's bytes in Base64, and decoding them gives back the
        // file's text.
        assertEquals("%PDF-1.4 visa", new String(Base64.decode(sent.getString("docVisa"), Base64.DEFAULT)));
        assertEquals(1, sent.getInt("intDoc1Type")); // a PDF
    }

    @Test
    public void referAndEarnSharesTheSavedInviteLink() {
        Home home = home("9810011006");
        prefs().setPrefReferenceCode("https://links.example/inv-9810011006");
        ResolveInfo messenger = new ResolveInfo();
        messenger.activityInfo = new ActivityInfo();
        messenger.activityInfo.packageName = "com.example.messenger";
        messenger.activityInfo.name = "Share";
        // Registers an app that handles plain-text ACTION_SEND, so the share has a target to
        // resolve to.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), messenger);
        tap(home, "Refer and earn");
        ShadowActivity.IntentForResult started = started(home, ReferAndEarn.class);

        ReferAndEarn screen = open(ReferAndEarn.class, started);
        screen.findViewById(R.id.button_proceed).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        // The screen starts a chooser for request 111; the real share intent is wrapped in its
        // EXTRA_INTENT.
        assertEquals(111, chooser.requestCode);
        Intent share = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://links.example/inv-9810011006", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void formsRefuseMissingOrWrongFields() {
        // Built straight from an intent with service type 13, without Home.
        CashOnCallRequest cash = Robolectric.buildActivity(CashOnCallRequest.class, new Intent().putExtra("intServiceTypeId", 13)).setup().get();
        cash.findViewById(R.id.button_proceed).performClick();
        assertFalse(cash.isFinishing());
        // An empty amount keeps the form open and shows the please-enter-amount error under the
        // field.
        assertEquals(cash.getString(R.string.please_enter_amount), error(cash, R.id.edit_text_cash_amt));

        MutualFund fund = Robolectric.buildActivity(MutualFund.class, new Intent().putExtra("intServiceTypeId", 9)).setup().get();
        type(fund, R.id.edit_text_name, "Asha Rao");
        type(fund, R.id.edit_text_pan_no, "ABCDE12345XY"); // capped at the 10 characters of a PAN
        // The field holds at most 10 characters, so "ABCDE12345XY" is cut to "ABCDE12345".
        assertEquals("ABCDE12345", ((FloatLabelEditTextView) fund.findViewById(R.id.edit_text_pan_no)).getText().toString());
        fund.findViewById(R.id.button_proceed).performClick();
        // Ten characters are not enough: this value is still rejected as a PAN.
        assertEquals(fund.getString(R.string.please_enter_valid_pan_card_number), error(fund, R.id.edit_text_pan_no));
        type(fund, R.id.edit_text_pan_no, "ABCDE1234F"); // typing again clears the message
        assertNull(error(fund, R.id.edit_text_pan_no));
        assertFalse(fund.isFinishing());

        HomeInsurance house = Robolectric.buildActivity(HomeInsurance.class, new Intent().putExtra("intServiceTypeId", 57)).setup().get();
        type(house, R.id.edit_text_insurance_duration, "2"); // 3 to 10 years
        house.findViewById(R.id.button_proceed).performClick();
        assertEquals(house.getString(R.string.validation_insurance_duration), error(house, R.id.edit_text_insurance_duration));
        type(house, R.id.edit_text_insurance_duration, "3");
        // A five-digit pin code is rejected.
        type(house, R.id.edit_text_pin_code, "41103");
        house.findViewById(R.id.button_proceed).performClick();
        assertEquals(house.getString(R.string.errorpincode), error(house, R.id.edit_text_pin_code));
        assertFalse(house.isFinishing());
    }

    @Test
    public void homeInsuranceTakesASumAssuredOfThreeHundredCrore() {
        HomeInsurance house = Robolectric.buildActivity(HomeInsurance.class, new Intent().putExtra("intServiceTypeId", 57)).setup().get();
        type(house, R.id.edit_text_pin_code, "411038");
        type(house, R.id.edit_text_assured_amt, "3000000000");
        house.findViewById(R.id.button_proceed).performClick();
        // An amount of 3,000,000,000 is above the int limit of 2,147,483,647, yet the form accepts
        // it and finishes.
        assertTrue(house.isFinishing());
        // It is returned as the double extra dblSumAssuredTotalAmt, with no loss of the value.
        assertEquals(3000000000.0, shadowOf(house).getResultIntent().getDoubleExtra("dblSumAssuredTotalAmt", 0), 0);
    }

    @Test
    public void attachmentsKeepEachDocumentAsBase64WithItsType() throws Exception {
        // Built with no intent; each slot stores its Base64 data and a type code in the
        // preferences.
        Attachments form = Robolectric.buildActivity(Attachments.class).setup().get();
        takePhoto(form, R.id.linear_layout_doc_four);
        await(() -> !prefs().getPREF_LOAN_DOC_FOUR().isEmpty());
        // Type 2 marks an image.
        assertEquals(2, prefs().getLoanDocFourType()); // an image

        File statement = File.createTempFile("statement", ".png");
        try (FileOutputStream out = new FileOutputStream(statement)) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pickDocument(form, R.id.linear_layout_doc_five, statement);
        await(() -> !prefs().getPREF_LOAN_DOC_FIVE().isEmpty());
        assertEquals(2, prefs().getLoanDocFiveType());

        // 5 × 1024 × 1024 + 512 × 1024 = 5,767,168 bytes.
        File large = File.createTempFile("statement", ".pdf"); // 5.5 MB: over the 5 MB limit
        Files.write(large.toPath(), new byte[5 * 1024 * 1024 + 512 * 1024]);
        pickDocument(form, R.id.linear_layout_doc_one, large);
        // Waits until a toast with the app's textView1 view has been shown.
        TextView toast = await(() -> ShadowToast.getLatestToast() == null ? null : (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textView1));
        assertEquals("File size large,upload file upto 5 mb", toast.getText().toString());
        // The oversized file is rejected, and slot one stays empty.
        assertEquals("", prefs().getPREF_LOAN_DOC_ONE());
    }
}
