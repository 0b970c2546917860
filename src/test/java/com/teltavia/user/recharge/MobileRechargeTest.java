/*
 * Follows mobile recharge from the utility payments tile through NewMobileRecharge and
 * NewRechargeConfirm to TransactionResult, with StubServer answering the requests. recharge()
 * opens the screen and waits for the operator spinner to be filled. operator() picks an operator
 * and waits for the biller lookup that picking starts. proceed() and rechargeResult() then walk
 * the confirm step. Contacts stands in for the phone's contacts provider, and RechargePlans with
 * PlanList is driven by hand so that a picked plan is passed back as an activity result. The last
 * two tests build NewRechargeConfirm directly from extras to check the failure paths.
 */
package com.teltavia.user.recharge;

import static com.teltavia.user.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import com.teltavia.user.R;
import com.teltavia.user.activity.FloatLabelEditTextView;
import com.teltavia.user.activity.PlanList;
import com.teltavia.user.activity.RechargePlans;
import com.teltavia.user.activity.TransactionResult;
import com.teltavia.user.activity.UtilityPaymentsTest;
import com.teltavia.user.billPayment.OperatorDetails;
import com.teltavia.user.classes.Response;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.stub.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MobileRechargeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // StubServer starts once for the whole class, before any test.
        StubServer.start();
    }

    /** The phone's contacts: contact 7 has one number, any other none. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // A query for phone numbers always returns the one number, whichever contact it was
            // made for.
            if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                phones.addRow(new Object[]{"+91 98100-14011"});
                return phones;
            }
            MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            // Any other query returns a single contact row with the id taken from the URI. Only id
            // 7 reports that it has a phone number.
            contact.addRow(new Object[]{uri.getLastPathSegment(), "7".equals(uri.getLastPathSegment()) ? "1" : "0"});
            return contact;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** UtilityPayments' prepaid tile → NewMobileRecharge with its operators loaded. */
    private static NewMobileRecharge recharge(String user) {
        // Tile 0 is the prepaid recharge tile, and the intent it starts is used to build
        // NewMobileRecharge.
        Intent intent = UtilityPaymentsTest.tap(UtilityPaymentsTest.open(user), 0);
        NewMobileRecharge screen = Robolectric.buildActivity(NewMobileRecharge.class, intent).setup().get();
        Spinner operators = screen.findViewById(R.id.spinner_operator);
        // The spinner gets its adapter only after the operator list has arrived, so the screen is
        // not usable before then.
        await(() -> operators.getAdapter() != null);
        return UtilityPaymentsTest.drained(screen);
    }

    private static FloatLabelEditTextView field(Activity screen, int id) {
        return screen.findViewById(id);
    }

    /** Picks the operator at this spinner position and waits for its biller lookup. */
    private static void operator(NewMobileRecharge screen, int position) {
        // The dialog showing before the selection is remembered, so the wait below accepts only a
        // dialog opened after it.
        Dialog before = ShadowDialog.getLatestDialog();
        ((Spinner) screen.findViewById(R.id.spinner_operator)).setSelection(position);
        Dialog lookup = await(() -> ShadowDialog.getLatestDialog() != before ? ShadowDialog.getLatestDialog() : null);
        // The lookup is finished when its dialog is no longer showing.
        await(() -> !lookup.isShowing());
    }

    private static String error(View field) {
        return ((TextView) field.findViewById(R.id.textview_float_error)).getText().toString();
    }

    private static String toast() {
        // These messages use a custom toast view, so the text is read from its textView1 child
        // rather than from the toast's plain text.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textView1)).getText().toString();
    }

    private static Intent proceed(NewMobileRecharge screen) {
        screen.findViewById(R.id.button_proceed).performClick();
        // Returns null when the click starts no activity, which is how a rejected form shows up.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static Intent rechargeResult(Intent confirm) {
        NewRechargeConfirm screen = UtilityPaymentsTest.drained(Robolectric.buildActivity(NewRechargeConfirm.class, confirm).setup().get());
        screen.findViewById(R.id.button_recharge).performClick();
        // The recharge reply arrives later, so the wait repeats until TransactionResult has been
        // started.
        Intent result = await(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals(TransactionResult.class.getName(), result.getComponent().getClassName());
        // Both paths that go through here, the unpaid one and the refused one, carry response
        // status 2.
        assertEquals(2, result.getIntExtra("responseStatus", 0));
        return result;
    }

    @Test
    public void contactsNumberIsRechargedAndAnsweredUnpaid() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registering the provider under the contacts authority sends the screen's contact queries
        // to Contacts.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        NewMobileRecharge screen = recharge("9810014010");
        screen.findViewById(R.id.image_view_contact).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // a contact with no number asks for a valid one
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "8")));
        assertEquals("Please check Mobile Number,Mobile No less than 10 Digit", ShadowToast.getTextOfLatestToast());
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        // The picked number "+91 98100-14011" arrives in the field as the ten digits 9810014011.
        assertEquals("9810014011", field(screen, R.id.edit_text_mobile).getText().toString());

        operator(screen, 1);
        field(screen, R.id.edit_text_amount).setText("149");
        Intent confirm = proceed(screen);
        // Operator position 1 is passed on as an extra whose text is AIRTEL.
        assertEquals("AIRTEL", confirm.getSerializableExtra("intOperatorId").toString());
        Intent result = rechargeResult(confirm);
        ArrayList<String> values = (ArrayList<String>) result.getSerializableExtra("responseValues");
        // In the result values, index 2 is the recharged number, index 3 the amount as a double
        // and index 4 the user's own number.
        assertEquals("9810014011", values.get(2));
        assertEquals("149.0", values.get(3));
        assertEquals("9810014010", values.get(4));

        TransactionResult receipt = Robolectric.buildActivity(TransactionResult.class, result).setup().get();
        assertEquals(receipt.getString(R.string.mobile_recharge_failed), ((TextView) receipt.findViewById(R.id.text_view_result_sub_header)).getText().toString());
        assertEquals("FAILED", ((TextView) receipt.findViewById(R.id.text_view_status)).getText().toString());
        // On this unpaid reply the receipt keeps its pager visible; the refused reply below hides
        // it.
        assertEquals(View.VISIBLE, receipt.findViewById(R.id.linear_layout_pager).getVisibility());
    }

    @Test
    public void planPickedInRechargePlansFillsTheAmount() {
        // Setting 200 loyalty points before the screen opens is what limits the plan list further
        // down.
        new SharedPrefrences(RuntimeEnvironment.getApplication()).setLoyaltyPoints("200");
        NewMobileRecharge screen = recharge("9810014012");
        field(screen, R.id.edit_text_mobile).setText("9810014013");
        operator(screen, 1);
        screen.findViewById(R.id.text_view_browse_plan).performClick();
        ShadowActivity.IntentForResult plans = await(() -> shadowOf(screen).getNextStartedActivityForResult());
        // Browse plans is started for a result with request code 2.
        assertEquals(2, plans.requestCode);

        RechargePlans tabs = Robolectric.buildActivity(RechargePlans.class, plans.intent).setup().get();
        TabHost.TabSpec recommended = shadowOf(tabs.getTabHost()).getSpecByTag(tabs.getString(R.string.recommended));
        Intent tab = shadowOf(recommended).getContentAsIntent();
        assertEquals("9810014013", tab.getStringExtra("strMobNo"));
        // The Recommended tab receives the typed number and the operator position as text.
        assertEquals("1", tab.getStringExtra("strOperator"));
        ActivityController<PlanList> planList = Robolectric.buildActivity(PlanList.class, tab);
        // Giving PlanList the tab host as its parent means that picking a plan sets the result on
        // RechargePlans and finishes it.
        shadowOf(planList.get()).setParent(tabs);
        ListView list = planList.setup().get().findViewById(R.id.list_view_plan_list);
        // only plans within the user's 200 loyalty points: 149, not 299
        assertEquals(1, list.getAdapter().getCount());
        list.getAdapter().getView(0, null, list).performClick();
        assertEquals(2, shadowOf(tabs).getResultCode());
        assertTrue(tabs.isFinishing());

        // The result RechargePlans holds is passed back to the recharge screen under the original
        // request.
        shadowOf(screen).receiveResult(plans.intent, 2, shadowOf(tabs).getResultIntent());
        assertEquals("149", field(screen, R.id.edit_text_amount).getText().toString());
        // The picked plan's id goes on to the confirm step together with the amount.
        assertEquals("AIRR1", proceed(screen).getStringExtra("strPlanid"));
    }

    @Test
    public void numberOperatorAndAmountAreChecked() {
        NewMobileRecharge screen = recharge("9810014014");
        field(screen, R.id.edit_text_mobile).setText("1234567890");
        screen.findViewById(R.id.text_view_browse_plan).performClick();
        // The number is rejected before any plan lookup, and the error appears under the mobile
        // field.
        assertEquals("PLEASE ENTER VALID MOBILE NUMBER", error(field(screen, R.id.edit_text_mobile)));

        field(screen, R.id.edit_text_mobile).setText("9810014015");
        screen.findViewById(R.id.text_view_browse_plan).performClick();
        // A valid number with no operator selected yet is stopped by an operator toast instead.
        assertTrue(toast().equalsIgnoreCase(screen.getString(R.string.please_select_operator)));

        operator(screen, 1);
        field(screen, R.id.edit_text_amount).setText("");
        // An empty amount starts nothing and puts the amount error under its field.
        assertNull(proceed(screen));
        assertEquals(screen.getString(R.string.please_enter_amount), error(field(screen, R.id.edit_text_amount)));
    }

    @Test
    public void operatorWithoutPlansSaysServiceIsNotAvailable() {
        NewMobileRecharge screen = recharge("9810014016");
        field(screen, R.id.edit_text_mobile).setText("9810014017");
        Spinner operators = screen.findViewById(R.id.spinner_operator);
        // the lookup picks the number's operator, then the user picks another
        await(() -> "AIRTEL".equals(operators.getSelectedItem().toString()));
        operator(screen, 5);
        assertEquals("MTNL", operators.getSelectedItem().toString());
        // Clearing old toasts lets the wait below see only the toast this click produces.
        ShadowToast.reset();
        screen.findViewById(R.id.text_view_browse_plan).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(toast().equalsIgnoreCase(screen.getString(R.string.service_is_not_available_please_try_later)));
        // No plans screen is started for an operator the server has no plans for.
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
    }

    @Test
    public void refusedOrUnreadableRepliesOpenTheFailurePage() {
        NewMobileRecharge screen = recharge("9810014018");
        field(screen, R.id.edit_text_mobile).setText("9810014019");
        operator(screen, 2);
        // An amount of 0 passes the screen's own checks and is refused by the server.
        field(screen, R.id.edit_text_amount).setText("0");
        Intent refused = rechargeResult(proceed(screen));
        TransactionResult receipt = Robolectric.buildActivity(TransactionResult.class, refused).setup().get();
        // The server's refusal text is shown in the receipt's server-status section, and the plan
        // pager is hidden.
        assertEquals("Please enter the amount", ((TextView) receipt.findViewById(R.id.text_view_web_status)).getText().toString());
        assertEquals(View.VISIBLE, receipt.findViewById(R.id.linear_layout_server_status).getVisibility());
        assertEquals(View.GONE, receipt.findViewById(R.id.linear_layout_pager).getVisibility());

        OperatorDetails jio = new OperatorDetails();
        jio.setStrOperatorName("Jio");
        NewRechargeConfirm confirm = UtilityPaymentsTest.drained(Robolectric.buildActivity(NewRechargeConfirm.class, new Intent()
                .putExtra("intOperatorId", jio).putExtra("mobileNo", "9810014019").putExtra("amount", "49")).setup().get());
        // An empty Response is passed in as the reply, as if the server had answered with nothing.
        confirm.getAsynchResultInObject(new Response());
        Intent unreadable = shadowOf(confirm).getNextStartedActivity();
        ArrayList<String> values = (ArrayList<String>) unreadable.getSerializableExtra("responseValues");
        // The failure page receives the current date at index 5 and, at index 6, the text of the
        // NullPointerException this reply raises.
        assertEquals(confirm.getCurrentDate("SystemCurrentDate"), values.get(5));
        assertTrue(values.get(6).startsWith("java.lang.NullPointerException"));
    }

    @Test
    public void rechargeWithoutBillerDetailsSaysItFailed() {
        OperatorDetails jio = new OperatorDetails();
        jio.setStrOperatorName("Jio");
        // The confirm screen is built with operator, number and amount only, without the biller
        // details a lookup would supply.
        NewRechargeConfirm confirm = UtilityPaymentsTest.drained(Robolectric.buildActivity(NewRechargeConfirm.class, new Intent()
                .putExtra("intOperatorId", jio).putExtra("mobileNo", "9810014020").putExtra("amount", "49")).setup().get());
        ShadowToast.reset();
        confirm.findViewById(R.id.button_recharge).performClick();
        // Without those details, pressing recharge shows the recharge-failed toast and does not
        // complete.
        assertEquals(confirm.getString(R.string.mobile_recharge_failed), toast());
    }
}
