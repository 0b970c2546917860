/*
 * Drives the request history end to end under Robolectric against the stub server, which is
 * started before each test. The helpers register a mobile number with a direct POST and store the
 * same preferences the registration screen stores. They then reach Home through the splash screen
 * and open the history from Home's history tile. Requests are created on the server with direct
 * POSTs so the screens have rows to show. Tests read rows, dialogs, toasts and snackbars from the
 * view tree. Where no location fix can be had, they feed the server's reply straight into the
 * history screen's result callback.
 */
package com.teltavia.user.activity;

import static com.teltavia.user.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.classes.OrderList;
import com.teltavia.user.common.JsonObject;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.stub.StubServer;
import com.teltavia.user.webservices.PostJsonObject;
import com.vinay.stepview.VerticalStepView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The request history (POSStatement), its status timeline (OrderDetailActivity) and PaymentDetails. */
@RunWith(RobolectricTestRunner.class)
public class RequestHistoryTest {

    /**
     * Base of each endpoint called here; the method name is appended to it, so
     * "CreateFingelAccount" is posted to SERVER_URL followed by the service path and that name.
     */
    private static final String SERVICE = BuildConfig.SERVER_URL + "Meghdoot_Service.svc/";

    /**
     * Runs before every test, where the other test classes start the stub once per class.
     */
    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * Posts the body synchronously and parses the reply; a reply that is not a JSON object throws
     * JSONException and fails the test.
     */
    static JSONObject post(String method, String json) throws Exception {
        return new JSONObject(new PostJsonObject().POST(SERVICE + method, json));
    }

    /** Registers the number on the server and stores what the registration screen stores. */
    static SharedPrefrences signIn(String mobile) throws Exception {
        // The registration reply must carry intAccountid, because getInt throws if it is absent;
        // that id becomes the stored account id.
        JSONObject reply = post("SimfiUserRegistration",
                JsonObject.sendCurrentLocationObject("Asha Rao", mobile, "", 18.52, 73.85, "Kothrud", "Pune-411038", 4, 1, ""));
        // Registration flag "1" and language 1 are written through this wrapper, as the
        // registration screen leaves them, so later screens treat the user as signed in.
        SharedPrefrences prefs = new SharedPrefrences(RuntimeEnvironment.getApplication());
        prefs.setPrefAppRegFlag("1");
        prefs.setPrefrencesConvertLanguage(1);
        prefs.setPrefUserMobileNo(mobile);
        // Concatenating with "" stores the numeric account id as a string, e.g. 17 becomes "17".
        prefs.setAccountID("" + reply.getInt("intAccountid"));
        return prefs;
    }

    /** The app's start: SplashScreen loads the catalogue and opens Home. */
    static Home openHome() {
        // setup() runs create, start and resume. The splash screen starts Home only after its
        // catalogue load, so the next started activity is awaited rather than read at once.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent home = await(() -> shadowOf(splash).getNextStartedActivity());
        // Home is built from the splash screen's own intent, so it receives whatever extras the
        // splash screen put there.
        return Robolectric.buildActivity(Home.class, home).setup().get();
    }

    private static POSStatement openHistory() {
        Home home = openHome();
        home.findViewById(R.id.linear_layout_history).performClick();
        // Read without waiting, so the history tile must start POSStatement synchronously on the
        // click.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(POSStatement.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(POSStatement.class, next).setup().get();
    }

    static View row(RecyclerView list, int index) {
        // A RecyclerView creates and binds no child views until it is measured and laid out. An
        // exact 1080 by 4000 pass makes it bind the rows, so getChildAt can return them. Only rows
        // that fit within 4000 pixels exist; a higher index gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(index);
    }

    static String text(View parent, int id) {
        // The cast requires the id to name a TextView under parent; an id not found gives a
        // NullPointerException.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String toast() {
        // Returns null when no toast has been shown since the last reset. Otherwise it reads
        // textView1 from the toast's custom view, so a toast without that view fails here.
        return ShadowToast.getLatestToast() == null ? null : text(ShadowToast.getLatestToast().getView(), R.id.textView1);
    }

    /**
     * Depth-first walk that collects the text of every view carrying the snackbar text id, root
     * first; two snackbars in the tree yield both texts, in tree order.
     */
    static List<String> snackbars(View root) {
        List<String> found = new ArrayList<>();
        if (root.getId() == R.id.snackbar_text) {
            found.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(snackbars(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    @Test
    public void historyListsTheUsersRequestsAndOpensTheStatusTimeline() throws Exception {
        signIn("9810016001");
        // The order id comes from the server's reply; the history row is expected to show it with
        // a "#" in front.
        String orderId = post("CreateFingelAccount", JsonObject.sendRequestForService(18.52, 73.85, "1", "9810016001", "Asha Rao")).getString("OrderId");

        POSStatement history = openHistory();
        RecyclerView list = history.findViewById(R.id.list);
        // The adapter is set only after the history request returns, so the check waits for it.
        await(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(list, 0);
        assertEquals("#" + orderId, text(row, R.id.text_view_service_type));
        assertEquals("Partner assigned: Amit Deshmukh", text(row, R.id.text_view_status));

        // A tap on the row's main layout opens OrderDetailActivity for that order.
        row.findViewById(R.id.linear_layout_main).performClick();
        Intent next = shadowOf(history).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        VerticalStepView steps = detail.findViewById(R.id.vertical_step_view);
        // The timeline is filled after the detail screen's own request returns.
        await(() -> steps.getChildCount() > 0);
        assertEquals("Lead ID", text(detail.findViewById(android.R.id.content), R.id.text_view_order_label));
        assertEquals(orderId, text(detail.findViewById(android.R.id.content), R.id.text_view_order_id));
        // startsWith is used because each step text has more after the stage name and two spaces.
        assertTrue(((TextView) steps.getChildAt(0)).getText().toString().startsWith("Request received  "));
        assertTrue(((TextView) steps.getChildAt(2)).getText().toString().startsWith("Partner assigned: Amit Deshmukh  "));

        // "Proceed" asks again and shows the stages reached since.
        post("CancelServiceRequest", "{\"strOrderId\":\"" + orderId + "\"}");
        // The cancellation was made on the server behind the screen's back; Proceed must fetch
        // again to show it as a fifth step.
        detail.findViewById(R.id.button_proceed).performClick();
        await(() -> steps.getChildCount() == 5);
        assertTrue(((TextView) steps.getChildAt(4)).getText().toString().startsWith("Cancelled by the customer  "));
    }

    @Test
    public void historyWithoutAMobileNumberOrRequestsSaysSo() throws Exception {
        // Built with no intent and no stored mobile number, and checked at once, so this case
        // toasts during setup without a server call.
        Robolectric.buildActivity(POSStatement.class).setup();
        assertTrue("No records available".equalsIgnoreCase(toast()));

        signIn("9810016002");
        // Cleared so that the next check cannot pass on the first toast.
        ShadowToast.reset();
        openHistory();
        // With a number but no requests, the same message comes after the server reply.
        // equalsIgnoreCase(null) is false, so the condition stays false until a toast exists.
        await(() -> "No records available".equalsIgnoreCase(toast()));
    }

    @Test
    public void dateFilterFillsTheDatesAndSearchesTheHistoryAgain() throws Exception {
        signIn("9810016003");
        post("CreateFingelAccount", JsonObject.sendRequestForService(18.52, 73.85, "1", "9810016003", "Asha Rao"));
        POSStatement history = openHistory();
        RecyclerView list = history.findViewById(R.id.list);
        await(() -> list.getAdapter() != null);
        // Kept so that a new search can be detected by identity: the later wait ends when a
        // different adapter object is set.
        RecyclerView.Adapter<?> first = list.getAdapter();

        // The floating button opens the search criteria dialog; the dialog's views are read from
        // the latest shown dialog.
        history.findViewById(R.id.image_button_fab).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the spinner reports its first item
        Dialog criteria = ShadowDialog.getLatestDialog();
        TextView from = criteria.findViewById(R.id.text_view_from_date), to = criteria.findViewById(R.id.text_view_to_date);
        Spinner range = criteria.findViewById(R.id.spinner_date_search);

        // Searching without dates is refused.
        criteria.findViewById(R.id.button_search).performClick();
        // Searching with both dates empty flags the from field first.
        assertEquals("Enter from date", from.getError().toString());

        // The listener is called directly, so the spinner's own selected position does not change.
        range.getOnItemSelectedListener().onItemSelected(range, null, 1, 1); // "Today"
        // The format the screen fills the fields with; 7 March 2024 gives "07-03-2024".
        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        assertEquals(today, from.getText().toString());
        assertEquals(today, to.getText().toString());

        // "Custom Date": the dates come from the date pickers.
        range.getOnItemSelectedListener().onItemSelected(range, null, 7, 7);
        // Choosing the custom range clears the dates that the previous choice filled in.
        assertEquals("", from.getText().toString());
        from.performClick();
        // DatePicker months are zero-based, so month 2 is March and the field reads "07-03-2024";
        // month 3 below gives April.
        pickDate(2024, 2, 7);
        assertEquals("07-03-2024", from.getText().toString());
        criteria.findViewById(R.id.button_search).performClick();
        // With the from date set, the refusal moves on to the empty to field.
        assertEquals("Enter to date", to.getError().toString());
        to.performClick();
        pickDate(2024, 3, 1);
        assertEquals("01-04-2024", to.getText().toString());

        criteria.findViewById(R.id.button_search).performClick();
        // Waits until the new search replaces the adapter, then expects the one request created
        // above.
        await(() -> list.getAdapter() != first);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * Acts on the latest dialog, which must be the DatePickerDialog opened by the field click.
     */
    private static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The date-set callback runs on the main looper; idling makes it run before the test reads
        // the field.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void retryAsksForTheLocationAndHandlesTheServersReply() throws Exception {
        SharedPrefrences prefs = signIn("9810016004");
        // Far from every partner: the request is turned down.
        post("CreateFingelAccount", JsonObject.sendRequestForService(0, 0, "1", "9810016004", "Asha Rao"));
        POSStatement history = openHistory();
        RecyclerView list = history.findViewById(R.id.list);
        await(() -> list.getAdapter() != null);
        assertEquals("No partner available nearby", text(row(list, 0), R.id.text_view_status));
        // The row shows "#" followed by the id; substring(1) drops the "#".
        String orderId = text(row(list, 0), R.id.text_view_service_type).substring(1);
        View service = row(list, 0).findViewById(R.id.text_view_service);

        service.performClick();
        // Without location permission, the first tap only requests permission, and coarse location
        // is the first one asked for.
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, shadowOf(history).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // With both permissions granted, the same tap now goes on to look for a fix.
        service.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The host has no location service: the screen waits for a fix.
        assertTrue(snackbars(history.getWindow().getDecorView()).contains("Please wait, finding your location"));

        // The server's reply to RetryServiceRequest, as it reaches the screen, once a fix is had.
        String again = new PostJsonObject().POST(SERVICE + "RetryServiceRequest", JsonObject.getRetryServiceObject(orderId, 18.52, 73.85));
        // Passes the reply the way the screen's own background call would, with code 3 and the
        // method name. An accepted reply must start TrackService with the order id and partner
        // name, store the order id in the preferences, and finish the screen.
        history.getAsynchResult(again, 3, "RetryServiceRequest");
        Intent track = shadowOf(history).getNextStartedActivity();
        assertEquals(TrackService.class.getName(), track.getComponent().getClassName());
        assertEquals(orderId, track.getStringExtra("strOrderId"));
        assertEquals("Amit Deshmukh", track.getStringExtra("strPartnerName"));
        assertEquals(orderId, prefs.getPREF_APP_PARTNER_ORDER_ID());
        assertTrue(history.isFinishing());

        // Once a partner is assigned the request can't be sent again: the reason is shown.
        String refused = new PostJsonObject().POST(SERVICE + "RetryServiceRequest", JsonObject.getRetryServiceObject(orderId, 18.52, 73.85));
        // A second retry of the same order is refused now that a partner is assigned. The screen
        // shows the server's reason in a snackbar even though it is already finishing.
        history.getAsynchResult(refused, 3, "RetryServiceRequest");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(snackbars(history.getWindow().getDecorView()).contains("This request is already Accepted"));
    }

    @Test
    public void paymentDetailsShowsTheTimelineAndDownloadsTheDeliveredPolicy() throws Exception {
        signIn("9810016005");
        // A two-wheeler insurance request: verified by OTP, assigned, then rated as delivered.
        String orderId = post("CreateFingelAccount", JsonObject.sendRequestForService(18.52, 73.85, "15", "9810016005", "Asha Rao")).getString("OrderId");
        // Verifies the request with the OTP that the stub recorded for this number.
        post("MobileOTPVerification", new JSONObject().put("strMobileNo", "9810016005").put("strOTPVerify", StubServer.otpSentTo("9810016005"))
                .put("strOrderId", orderId).toString());

        // The item the history would hand over; putExtra accepts it only because OrderList is
        // Serializable or Parcelable.
        OrderList item = new OrderList();
        item.setStrOrderId(orderId);
        // parseInt throws if the server's order id is not numeric.
        item.setIntFingelRequestAssignedId(Integer.parseInt(orderId));
        item.setStrServiceName("TWO WHEELER INSURANCE");
        PaymentDetails accepted = Robolectric.buildActivity(PaymentDetails.class, new Intent().putExtra("itemData", item)).setup().get();
        ViewGroup rows = accepted.findViewById(R.id.linear_layout_add_layout);
        // The timeline rows are added after the screen's request returns.
        await(() -> rows.getChildCount() > 0);
        assertEquals(orderId, text(accepted.findViewById(android.R.id.content), R.id.text_view_order_id));
        // Requested and accepted, then the steps still to come.
        String[] expected = {"Requested", "Accepted", "Document verified", "Document processed", "In progress", "Delivered"};
        // Six rows are expected: the two stages reached, followed by the four still to come.
        assertEquals(expected.length, rows.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], text(rows.getChildAt(i), R.id.text_view_ordered));
        }

        // The rating marks the request delivered; a fresh screen is built because the first one
        // shows what it fetched at creation.
        new PostJsonObject().POST(SERVICE + "UpdateSimfiPartnerRatings", JsonObject.getRatingObject("9810016005", orderId, 4.0, "Quick"));
        PaymentDetails delivered = Robolectric.buildActivity(PaymentDetails.class, new Intent().putExtra("itemData", item)).setup().get();
        ViewGroup done = delivered.findViewById(R.id.linear_layout_add_layout);
        await(() -> done.getChildCount() > 0);
        // Once delivered, the timeline is shorter: Delivered is the third row and the download row
        // follows it.
        assertEquals("Delivered", text(done.getChildAt(2), R.id.text_view_ordered));
        done.getChildAt(3).findViewById(R.id.button_dowanload).performClick();
        DownloadManager downloads = (DownloadManager) delivered.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        // The last enqueued download is the one the button made.
        DownloadManager.Request request = shadowOf(downloads).getRequest(shadowOf(downloads).getRequestCount() - 1);
        // The URL is built from SERVER_URL, "docs/policy_", the order id and ".pdf"; order 42
        // would give "docs/policy_42.pdf".
        assertEquals(Uri.parse(BuildConfig.SERVER_URL + "docs/policy_" + orderId + ".pdf"), shadowOf(request).getUri());
        assertNotNull(shadowOf(request).getDestination());
    }
}
