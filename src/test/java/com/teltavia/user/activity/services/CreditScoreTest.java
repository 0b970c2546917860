/*
 * Runs the credit-score flow end to end against the stub server. A registered user picks "Credit
 * score" from Home and fills the CreditScore form, after first proceeding empty to see the name
 * error. The user then gets through HDFCVerifyOTP with one wrong code and one resend. Finally,
 * CreditScoreReport shows the score, the greeting and one enquiry row. The second test creates the
 * account straight through the backend and opens the report without an OTP, which must be refused.
 * Field input goes through the Forms helpers.
 */
package com.teltavia.user.activity.services;

import static com.teltavia.user.AppTestSupport.await;
import static com.teltavia.user.activity.services.Forms.date;
import static com.teltavia.user.activity.services.Forms.error;
import static com.teltavia.user.activity.services.Forms.pick;
import static com.teltavia.user.activity.services.Forms.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.teltavia.user.R;
import com.teltavia.user.activity.FloatLabelEditTextView;
import com.teltavia.user.activity.HDFCVerifyOTP;
import com.teltavia.user.activity.Home;
import com.teltavia.user.databinding.FragCreditScoreFragmentBinding;
import com.teltavia.user.databinding.FragCreditScoreReportFragmentBinding;
import com.teltavia.user.stub.StubServer;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CreditScoreTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * Waits until the snackbar text view exists and holds text different from before, then returns
     * that text. Passing the previous message lets the same snackbar be read again after it
     * changes, as after a resend replaces "Invalid OTP".
     */
    private static String snackbar(android.app.Activity activity, String before) {
        return await(() -> {
            TextView text = activity.findViewById(R.id.snackbar_text);
            return text != null && !text.getText().toString().equals(before) ? text.getText().toString() : null;
        });
    }

    @Test
    public void creditScoreFromHomeIsVerifiedByOtpAndShowsTheReport() throws Exception {
        String mobile = "9810012030";
        Forms.register(mobile, "Meera Joshi");
        // a loan asked for earlier is an enquiry on the report
        Forms.post("SimfiLoanServiceRequest", new JSONObject().put("strMobileNo", mobile).put("strServices", "18")
                .put("dblLatitude", 18.52).put("dblLongitude", 73.85).put("dblLoanAmount", 100000).toString());
        // Forms.home is called after the registration and the loan request, so Home is built for a
        // user who already has both.
        Home home = Forms.home();
        ShadowActivity.IntentForResult started = Forms.request(home, "Credit score");
        assertEquals(CreditScore.class.getName(), started.intent.getComponent().getClassName());
        CreditScore score = Robolectric.buildActivity(CreditScore.class, started.intent).setup().get();
        // The form's binding is taken from the view of the fragment held in R.id.fragment.
        FragCreditScoreFragmentBinding b = DataBindingUtil.getBinding(score.getSupportFragmentManager().findFragmentById(R.id.fragment).getView());
        // Proceeding with every field empty shows that the name is validated before any other
        // field.
        b.buttonProceed.performClick();
        assertEquals("Please enter full name", error(b.editTextName));
        type(b.editTextName, "Meera Anil Joshi");
        date(b.editTextDob, 1990, 4, 12);
        type(b.editTextPan, "ABCDE1234F");
        type(b.editTextPinCode, "411005");
        type(b.editTextMobileNo, mobile);
        type(b.editTextEmail, "meera@example.com");
        type(b.editTextAddressLine1, "12 FC Road");
        type(b.editTextAddressLine2, "Shivajinagar");
        pick(b.editTextGender, "Female");
        b.buttonProceed.performClick();

        // Robolectric records the started intent but does not launch the activity, so each next
        // screen is built by hand from the intent that Forms.next returns.
        Intent verify = Forms.next(score, HDFCVerifyOTP.class);
        HDFCVerifyOTP otpScreen = Robolectric.buildActivity(HDFCVerifyOTP.class, verify).setup().get();
        FloatLabelEditTextView code = otpScreen.findViewById(R.id.edit_text_code);
        String sent = StubServer.otpSentTo(mobile);
        // The wrong code is the sent one plus one, wrapped to four digits. For example, "0420"
        // gives 421 and is typed as "0421", while "9999" gives 10000 % 10000 = 0, typed as "0000".
        // For any four-digit code, the result differs from the real one.
        type(code, String.format("%04d", (Integer.parseInt(sent) + 1) % 10000));
        otpScreen.findViewById(R.id.button_submit).performClick();
        assertEquals("Invalid OTP", snackbar(otpScreen, ""));
        otpScreen.findViewById(R.id.button_resend).performClick();
        // The wait is keyed on "Invalid OTP", so it returns only once the resend message has
        // replaced it.
        assertEquals("A new OTP has been sent to " + mobile, snackbar(otpScreen, "Invalid OTP"));
        // The code is read again after the resend, so the newly issued one is typed.
        type(code, StubServer.otpSentTo(mobile));
        otpScreen.findViewById(R.id.button_submit).performClick();

        Intent report = Forms.next(otpScreen, CreditScoreReport.class);
        CreditScoreReport reportScreen = Robolectric.buildActivity(CreditScoreReport.class, report).setup().get();
        FragCreditScoreReportFragmentBinding r = DataBindingUtil.getBinding(
                reportScreen.getSupportFragmentManager().findFragmentById(R.id.fragment).getView());
        // The report fills in after the screen is built, so the score is waited for before it is
        // read.
        await(() -> r.textViewScore.getText().length() > 0);
        assertEquals("765", r.textViewScore.getText().toString());
        assertEquals("Hi, Meera Anil Joshi", r.textViewName.getText().toString());
        assertEquals(1, r.getAdapter().getItemCount());
    }

    @Test
    public void reportIsRefusedBeforeTheOtpIsVerified() throws Exception {
        // The account is created directly with PostJsonObject, skipping the form and the OTP
        // screen. The report is therefore opened with a valid account_id that was never verified.
        JSONObject account = new JSONObject(new com.teltavia.user.webservices.PostJsonObject().POST(
                com.teltavia.user.BuildConfig.API_BACKEND_URL + "api/v1/Account/createAccount",
                new JSONObject().put("fullname", "Kiran Vijay Rao").put("pancard_number", "ABCDE1234G").put("mobile_number", "9810012031").toString()));
        Intent intent = new Intent().putExtra("strPan", "ABCDE1234G").putExtra("account_id", account.getString("account_id"));
        CreditScoreReport reportScreen = Robolectric.buildActivity(CreditScoreReport.class, intent).setup().get();
        assertEquals("Please verify the OTP first", snackbar(reportScreen, ""));
        FragCreditScoreReportFragmentBinding r = DataBindingUtil.getBinding(
                reportScreen.getSupportFragmentManager().findFragmentById(R.id.fragment).getView());
        // On refusal the report leaves its adapter unset.
        assertNull(r.getAdapter());
    }
}
