/*
 * Tests service requests made from DisplayMapNearByMe's search bar. ServiceFormsTest's helpers
 * handle signing in, launching the catalogue, filling forms and reading back what the stub server
 * received. map() builds the screen with an address extra, then sets its position through the
 * drawer's address list. Each test signs in its own mobile number, and sent(mobile) returns the
 * request that number made, so tests don't read each other's requests. Search messages appear as
 * Snackbars, whose text view exists only once one is shown, so checks either idle first or wait
 * for it.
 */
package com.teltavia.user.activity;

import static com.teltavia.user.AppTestSupport.await;
import static com.teltavia.user.activity.ServiceFormsTest.atSavedAddress;
import static com.teltavia.user.activity.ServiceFormsTest.choose;
import static com.teltavia.user.activity.ServiceFormsTest.open;
import static com.teltavia.user.activity.ServiceFormsTest.opened;
import static com.teltavia.user.activity.ServiceFormsTest.sent;
import static com.teltavia.user.activity.ServiceFormsTest.launch;
import static com.teltavia.user.activity.ServiceFormsTest.signIn;
import static com.teltavia.user.activity.ServiceFormsTest.started;
import static com.teltavia.user.activity.ServiceFormsTest.submit;
import static com.teltavia.user.activity.ServiceFormsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.teltavia.user.R;
import com.teltavia.user.activity.services.CreditCard;
import com.teltavia.user.stub.StubServer;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The map screen: nothing in the app starts it (ServicesList's way to it is never called), so it is
 * started with the extra it reads, once the launcher has loaded the service catalogue.
 */
@RunWith(RobolectricTestRunner.class)
public class DisplayMapNearByMeTest {

    /**
     * The server is started once for the whole class, so requests from all tests here go to the
     * same server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    static DisplayMapNearByMe map(String mobile) {
        signIn(mobile);
        launch();
        // launch() has already loaded the service catalogue that the search checks against.
        // "strAddress" is the extra this screen reads.
        DisplayMapNearByMe map = Robolectric.buildActivity(DisplayMapNearByMe.class, new Intent().putExtra("strAddress", "FC Road, Pune")).setup().get();
        // no map and no GPS fix on this host: the drawer's address list gives the position
        ((com.google.android.material.navigation.NavigationView) map.findViewById(R.id.nav_view)).getHeaderView(0)
                .findViewById(R.id.linear_layout_address).performClick();
        // AddressList is answered with FC Road's coordinates, 18.52 and 73.85, which gives the map
        // a position without a GPS fix.
        atSavedAddress(map, started(map, AddressList.class).intent, 18.52, 73.85);
        return map;
    }

    /**
     * This only fills in the search box. A search or request happens when the caller then taps a
     * button or sends an editor action.
     */
    static void search(DisplayMapNearByMe map, String service) {
        ((AutoCompleteTextView) map.findViewById(R.id.auto_text_services)).setText(service);
    }

    static String snackbar(Activity activity) {
        // Idling first lets a Snackbar posted to the main looper appear. If none is shown,
        // findViewById returns null and the cast fails, so callers that can't be sure check for
        // the view first.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void loanRequestWithTheAadhaarScanIsSentWithTheFormData() throws Exception {
        DisplayMapNearByMe map = map("9810011101");
        search(map, "PERSONAL LOAN");
        // The bottom bar sends a request for the typed service. A personal loan opens
        // LoanRequirement with request code 2.
        map.findViewById(R.id.linear_layout_bottom).performClick();
        ShadowActivity.IntentForResult started = started(map, LoanRequirement.class);
        assertEquals(2, started.requestCode);

        LoanRequirement form = open(LoanRequirement.class, started);
        form.findViewById(R.id.scanner).performClick();
        // The scanner button starts the portrait capture screen with the code that
        // IntentIntegrator listens for, so the reply below is routed to its result handling.
        ShadowActivity.IntentForResult scan = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(CaptureActivityPortrait.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(IntentIntegrator.REQUEST_CODE, scan.requestCode);
        shadowOf(form).receiveResult(scan.intent, Activity.RESULT_OK, new Intent()
                .putExtra("SCAN_RESULT", "<PrintLetterBarcodeData uid=\"123412341234\" name=\"Asha Kumari Rao\" po=\"Kothrud\""
                        + " loc=\"Karve Road\" dist=\"Pune\" subdist=\"Haveli\"/>").putExtra("SCAN_RESULT_FORMAT", "QR_CODE"));
        // The scanned data fills the form: uid becomes the Aadhaar number, and the three-word name
        // comes back as only its first and last words.
        assertEquals("123412341234", ((FloatLabelEditTextView) form.findViewById(R.id.edit_text_aadhar_no)).getText().toString());
        assertEquals("Asha Rao", ((FloatLabelEditTextView) form.findViewById(R.id.edit_text_name)).getText().toString());

        type(form, R.id.edit_text_loan_amt, "300000");
        // choose picks spinner positions. Position 2 of the payment-mode spinner is what later
        // arrives as intSalaryCreditMode 2.
        choose(form, R.id.spinner, 2); // salaried
        type(form, R.id.edit_text_current_income, "45000");
        type(form, R.id.edit_text_comp_name, "Infotech Ltd");
        choose(form, R.id.spinner_payment_mode, 2); // cheque
        // submit finishes the form and delivers its result to the map under the same request code
        // that started it.
        submit(form, map, started);

        opened(map, TrackService.class); // a partner near Pune takes the loan request
        JSONObject sent = sent("9810011101");
        assertEquals("18", sent.getString("strServices"));
        assertEquals(300000, sent.getDouble("dblLoanAmount"), 0);
        // The address is built from the scan, not from the map position: "A/p- " + po, loc, "Dist-
        // " + dist and "Tal- " + subdist, joined with " , ".
        assertEquals("A/p- Kothrud , Karve Road , Dist- Pune , Tal- Haveli", sent.getString("strAddress"));
        // No remark was entered, and it is sent as an empty string rather than left out.
        assertEquals("", sent.getString("strRemark"));
        assertEquals("Infotech Ltd", sent.getString("strUserCompanyName"));
        assertEquals(2, sent.getInt("intSalaryCreditMode"));
    }

    @Test
    public void creditCardRequestIsSentWithTheFormData() throws Exception {
        DisplayMapNearByMe map = map("9810011102");
        search(map, "CREDIT CARD");
        map.findViewById(R.id.linear_layout_bottom).performClick();
        ShadowActivity.IntentForResult started = started(map, CreditCard.class);
        // The credit-card form uses request code 7 and is sent as service 54.
        assertEquals(7, started.requestCode);

        CreditCard form = open(CreditCard.class, started);
        type(form, R.id.edit_text_monthly_income, "60000");
        type(form, R.id.edit_text_pan_no, "ABCDE1234F");
        submit(form, map, started);

        opened(map, TrackService.class);
        JSONObject sent = sent("9810011102");
        assertEquals("54", sent.getString("strServices"));
        assertEquals(60000, sent.getDouble("dblMonthlyIncome"), 0);
        assertEquals("ABCDE1234F", sent.getString("strPanNo"));
        // No employment field was filled in, so "Salaried" is the value the form sends without
        // one.
        assertEquals("Salaried", sent.getString("strCurrentEmployment"));
    }

    @Test
    public void searchFindsACatalogueServiceAndReportsOneNotOffered() {
        DisplayMapNearByMe map = map("9810011103");
        AutoCompleteTextView box = map.findViewById(R.id.auto_text_services);
        box.setText("forex");
        // Matching accepts the lower-case "forex" against the catalogue, so no Snackbar appears
        // after idling.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // the keyboard's search key
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(map.findViewById(R.id.snackbar_text)); // in the catalogue: nothing to report

        box.setText("PASSPORT SEVA");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A name not in the catalogue is reported only after a wait, so the check polls until the
        // Snackbar exists and shows service_not_available.
        await(() -> map.findViewById(R.id.snackbar_text) != null
                && map.getString(R.string.service_not_available).equals(snackbar(map)));

        box.setText("");
        // With the box emptied, a request is refused at once with its own Snackbar message, and no
        // form is started.
        map.findViewById(R.id.linear_layout_bottom).performClick(); // a request with nothing typed
        assertEquals(map.getString(R.string.please_enter_service_for_request), snackbar(map));
    }

    @Test
    public void theSearchButtonSearchesWhatIsTyped() {
        DisplayMapNearByMe map = map("9810011104");
        search(map, "PASSPORT SEVA");
        // The search button leads to the same not-available report as the keyboard's search key.
        map.findViewById(R.id.linear_layout_search_button).performClick();
        await(() -> map.findViewById(R.id.snackbar_text) != null
                && map.getString(R.string.service_not_available).equals(snackbar(map)));
    }
}
