/*
 * Robolectric tests for the bill payment flow, run against a stub server that starts once for the
 * class. billerFields goes from the utility payments screen through a tile to BillPayment, waits
 * for the operator list, selects an operator and waits for its generated fields (view ids 1, 2 and
 * so on). Tests then type values, fetch bills and follow each started intent into
 * ConfirmBillPayment and on to TransactionResult. The checks cover the confirm intent's extras,
 * the receipt rows, validation messages, an operator-list error toast, and a reply with no payment
 * data that still reaches the failure page.
 */
package com.teltavia.user.billPayment;

import static com.teltavia.user.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.teltavia.user.R;
import com.teltavia.user.activity.FloatLabelEditTextView1;
import com.teltavia.user.activity.TransactionResult;
import com.teltavia.user.activity.UtilityPaymentsTest;
import com.teltavia.user.classes.Response;
import com.teltavia.user.stub.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BillPaymentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Every screen here loads operators or posts payments over HTTP, so the server must be up
        // before any test runs.
        StubServer.start();
    }

    /** UtilityPayments' tile → BillPayment with its operators loaded and the first operator's fields built. */
    private static BillPayment billerFields(String mobile, int tile) {
        Intent intent = UtilityPaymentsTest.tap(UtilityPaymentsTest.open(mobile), tile);
        BillPayment bill = Robolectric.buildActivity(BillPayment.class, intent).setup().get();
        Spinner providers = bill.findViewById(R.id.spinner_provider);
        // await polls until the condition holds; the adapter appears only after the operator list
        // arrives.
        await(() -> providers.getAdapter() != null);
        providers.setSelection(1);
        // Selecting position 1 builds that operator's fields; waiting until view id 1 exists means
        // the first generated field is on screen.
        await(() -> bill.findViewById(1));
        return UtilityPaymentsTest.drained(bill);
    }

    /**
     * Field ids follow authenticator order: text typed into id 2 shows up as authenticator index 1
     * in the confirm payload.
     */
    private static void type(BillPayment bill, int id, String text) {
        ((FloatLabelEditTextView1) bill.findViewById(id)).setText(text);
    }

    /**
     * Validation messages appear on the float label's error line, not in a toast.
     */
    private static String error(View field) {
        return ((TextView) field.findViewById(R.id.textview_float_error)).getText().toString();
    }

    /**
     * Opens ConfirmBillPayment from the intent, pays, and requires a TransactionResult with
     * responseStatus 2. The returned list holds the receipt rows; in the DTH test, index 1 is the
     * biller name, 2 the amount and 5 the status.
     */
    private static ArrayList<String> pay(Intent confirm) {
        ConfirmBillPayment screen = UtilityPaymentsTest.drained(Robolectric.buildActivity(ConfirmBillPayment.class, confirm).setup().get());
        screen.findViewById(R.id.button_pay).performClick();
        Intent result = await(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals(TransactionResult.class.getName(), result.getComponent().getClassName());
        assertEquals(2, result.getIntExtra("responseStatus", 0));
        return (ArrayList<String>) result.getSerializableExtra("responseValues");
    }

    @Test
    public void electricityBillIsFetchedConfirmedAndAnsweredUnpaid() {
        BillPayment bill = billerFields("9810014001", 4);
        type(bill, 1, "123456789012");
        type(bill, 2, "4321");
        // The bill fetch fills the amount field asynchronously, so the test waits for text before
        // it checks that the details panel is visible.
        bill.findViewById(R.id.bill_details).performClick();
        FloatLabelEditTextView1 amount = bill.findViewById(R.id.edit_text_amount);
        await(() -> amount.getText().length() > 0);
        assertEquals(View.VISIBLE, bill.findViewById(R.id.linear_layout_bill_details).getVisibility());

        bill.findViewById(R.id.button_pay).performClick();
        Intent confirm = shadowOf(bill).getNextStartedActivity();
        assertEquals("4", confirm.getStringExtra("strServiceType"));
        assertEquals("MSEDCL MAHARASHTRA", confirm.getStringExtra("strServiceProvider"));
        // The serialized payment must carry the operator id, mobile and provider, plus the value
        // typed into field 2 as the second authenticator.
        com.teltavia.user.classes.BillPayment payment = (com.teltavia.user.classes.BillPayment) confirm.getSerializableExtra("BILLDETAILSOBJECT");
        assertEquals(31, payment.getBillerRegistration().getIntOperatorId());
        assertEquals("9810014001", payment.getBillerRegistration().getStrCustomerMobileNo());
        assertEquals(4, payment.getBillerRegistration().getIntServiceProvider());
        assertEquals("4321", payment.getAuthenticators().get(1).getValue());
        // The amount field holds the fetched text, so it is parsed and compared as a double within
        // 0.001.
        assertEquals(Double.parseDouble(amount.getText().toString()), payment.getDblBillAmount(), 0.001);

        ConfirmBillPayment screen = UtilityPaymentsTest.drained(Robolectric.buildActivity(ConfirmBillPayment.class, confirm).setup().get());
        screen.findViewById(R.id.button_pay).performClick();
        Intent result = await(() -> shadowOf(screen).getNextStartedActivity());
        // Building TransactionResult from the result intent checks the receipt as it is rendered,
        // not just the extras.
        TransactionResult receipt = Robolectric.buildActivity(TransactionResult.class, result).setup().get();
        assertEquals(receipt.getString(R.string.bill_payment_failed), ((TextView) receipt.findViewById(R.id.text_view_result_sub_header)).getText().toString());
        assertEquals("Maharashtra State Electricity Distribution Co Ltd", ((TextView) receipt.findViewById(R.id.text_view_mode)).getText().toString());
        // six rows: the last one (status) is the gateway's unpaid answer
        assertEquals("Unpaid: the payment was not completed", ((TextView) receipt.findViewById(R.id.text_view_date)).getText().toString());
        ViewPager slider = receipt.findViewById(R.id.vp_slider);
        // The wait lets the slider get pages, so the receipt is fully set up before the server
        // status row is checked.
        await(() -> slider.getAdapter() != null && slider.getAdapter().getCount() > 0);
        assertEquals(View.GONE, receipt.findViewById(R.id.linear_layout_server_status).getVisibility());

        // the fetched bill locked the amount; the other electricity biller's amount is typed again
        ((Spinner) bill.findViewById(R.id.spinner_provider)).setSelection(2);
        await(() -> bill.findViewById(R.id.linear_layout_bill_details).getVisibility() == View.GONE);
        // A read-only field would have InputType.TYPE_NULL; any other type means the amount can be
        // typed again.
        assertTrue(((EditText) amount.findViewById(R.id.textview_main)).getInputType() != InputType.TYPE_NULL);
    }

    @Test
    public void dthRechargeIsSentAsARechargeAndAnsweredUnpaid() {
        BillPayment bill = billerFields("9810014002", 2);
        // This operator has no bill fetch, so the fetch button is hidden and the amount is typed
        // by hand.
        assertEquals(View.GONE, bill.findViewById(R.id.bill_details).getVisibility());
        type(bill, 1, "1234567890");
        ((FloatLabelEditTextView1) bill.findViewById(R.id.edit_text_amount)).setText("350");
        bill.findViewById(R.id.button_pay).performClick();
        ArrayList<String> values = pay(shadowOf(bill).getNextStartedActivity());
        assertEquals("Tata Play Ltd", values.get(1));
        // The typed 350 comes back as 350.0 because the amount passes through a double.
        assertEquals("350.0", values.get(2));
        assertEquals("Unpaid: the payment was not completed", values.get(5));
    }

    @Test
    public void billerFieldsAndAmountLimitsAreChecked() {
        BillPayment bill = billerFields("9810014003", 4);
        type(bill, 1, "12345");
        type(bill, 2, "4321");
        bill.findViewById(R.id.bill_details).performClick();
        // A 5-digit consumer number fails the 12-digit rule, and no screen starts.
        assertEquals("Enter the 12 digit consumer number", error(bill.findViewById(1)));
        assertNull(shadowOf(bill).getNextStartedActivity());

        type(bill, 1, "123456789012");
        FloatLabelEditTextView1 amount = bill.findViewById(R.id.edit_text_amount);
        // Each case pairs an amount with its expected error: empty, 50 (below 100) and 60000
        // (above 50000). Afterwards 100 itself passes, so the lower bound is inclusive.
        String[][] cases = {{"", bill.getString(R.string.please_enter_amount)}, {"50", "Minimum amount should be 100"}, {"60000", "Maximum amount should be 50000"}};
        for (String[] c : cases) {
            amount.setText(c[0]);
            bill.findViewById(R.id.button_pay).performClick();
            assertEquals(c[1], error(amount));
            assertNull(shadowOf(bill).getNextStartedActivity());
        }
        amount.setText("100");
        bill.findViewById(R.id.button_pay).performClick();
        assertEquals(ConfirmBillPayment.class.getName(), shadowOf(bill).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void operatorListErrorIsShown() {
        ShadowToast.reset();
        // No tile was tapped here; the screen takes only service type 2 and shows the
        // operator-list error as a toast.
        Robolectric.buildActivity(BillPayment.class, new Intent().putExtra("strServiceType", "2")).setup();
        assertEquals("No service providers for service type 2", await(ShadowToast::getTextOfLatestToast));
    }

    @Test
    public void unreadableReplyOpensTheFailurePage() throws Exception {
        // The confirm intent is built by hand: a biller response holding only its legal name, and
        // an empty payment object.
        Intent confirm = new Intent().putExtra("strServiceType", "3")
                .putExtra("BILLERRESPONSEOBJECT", new Gson().fromJson("{\"biller_legal_name\":\"Tata Play Ltd\"}", BillerResponse.class))
                .putExtra("BILLDETAILSOBJECT", new com.teltavia.user.classes.BillPayment());
        ConfirmBillPayment screen = UtilityPaymentsTest.drained(Robolectric.buildActivity(ConfirmBillPayment.class, confirm).setup().get());
        // A status 200 with no other fields set stands for a reply that carries no payment data.
        Response noPayment = new Response();
        noPayment.setIntStatusCode(200);
        // parseResult is private, so reflection calls it directly with that reply.
        Method parseResult = ConfirmBillPayment.class.getDeclaredMethod("parseResult", Response.class);
        parseResult.setAccessible(true);
        parseResult.invoke(screen, noPayment);

        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(TransactionResult.class.getName(), result.getComponent().getClassName());
        ArrayList<String> values = (ArrayList<String>) result.getSerializableExtra("responseValues");
        // Index 4 holds the current date and index 5 the text of the exception raised while
        // reading the reply; the screen must also be finishing.
        assertEquals(screen.getCurrentDate("SystemCurrentDate"), values.get(4));
        assertTrue(values.get(5).startsWith("java.lang.NullPointerException"));
        assertTrue(screen.isFinishing());
    }
}
