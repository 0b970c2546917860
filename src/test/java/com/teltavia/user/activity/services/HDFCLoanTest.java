/*
 * Tests HDFCLoan, the activity that shows a loan form fragment chosen by the service type and
 * product ids in its intent, against the stub server. Some tests reach it the way a user does,
 * through Home's tile and the address step. Those tests feed the loan's result back into Home,
 * wait for TrackService and read the request recorded for the mobile number. Other tests open the
 * activity directly with open, to check the form's own rules, which fragment each service gets,
 * and the details kept for the next form. Forms supplies typing, list picks, the date picker and
 * reading of field errors.
 */
package com.teltavia.user.activity.services;

import static com.teltavia.user.AppTestSupport.await;
import static com.teltavia.user.activity.services.Forms.date;
import static com.teltavia.user.activity.services.Forms.error;
import static com.teltavia.user.activity.services.Forms.pick;
import static com.teltavia.user.activity.services.Forms.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.teltavia.user.CallService.model.UserBasicDetails;
import com.teltavia.user.R;
import com.teltavia.user.activity.Home;
import com.teltavia.user.activity.TrackService;
import com.teltavia.user.databinding.FragCarLoanBinding;
import com.teltavia.user.databinding.FragEducationBinding;
import com.teltavia.user.databinding.FragHomeLoanBinding;
import com.teltavia.user.databinding.FragPersonalLoanBinding;
import com.teltavia.user.databinding.FragHdfcloanFragmentBinding;
import com.teltavia.user.docuements.DocumentUploadctivity;
import com.teltavia.user.fragments.FragCarLoan;
import com.teltavia.user.fragments.FragEducation;
import com.teltavia.user.fragments.FragHDFCLoan;
import com.teltavia.user.fragments.FragHomeLoan;
import com.teltavia.user.fragments.FragMortgageLoan;
import com.teltavia.user.fragments.FragPersonalLoan;
import com.teltavia.user.stub.StubServer;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class HDFCLoanTest {

    /**
     * The stub server is started once, before any of the class's tests.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * Builds HDFCLoan from just the two extras, skipping Home; the ids decide which form fragment
     * it shows, as eachLoanServiceOpensItsFormWithItsProduct checks.
     */
    private static HDFCLoan open(int serviceId, int productId) {
        Intent intent = new Intent().putExtra("intServiceTypeId", serviceId).putExtra("intProductId", productId);
        return Robolectric.buildActivity(HDFCLoan.class, intent).setup().get();
    }

    /**
     * Reads the fragment in R.id.fragment at once, without waiting, so callers use it only where
     * setup has already placed the form.
     */
    private static Fragment form(HDFCLoan loan) {
        return loan.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    /** The product banner: productInfo's name and start amount, loaded when the form opens. */
    private static String banner(HDFCLoan loan) {
        // The title view is found once; await then yields its trimmed text only when that text is
        // not empty, so the banner is read after the product has been filled in.
        View title = form(loan).getView().findViewById(R.id.text_view_product_title);
        return await(() -> ((android.widget.TextView) title).getText().toString().trim().isEmpty() ? null
                : ((android.widget.TextView) title).getText().toString().trim());
    }

    /** Fills the personal-loan form with a salaried applicant, picking gender, bank, city and state as a user does. */
    private static void fillPersonal(FragPersonalLoanBinding b, String amount, String employment, String income) {
        // The same filler serves both the valid runs and the runs that break the rules: amount,
        // employment and income are parameters, so each limit can be reached.
        type(b.editTextAmt, amount);
        type(b.editTextName, "Meera Anil Joshi");
        pick(b.editTextGender, "Female");
        // Picker months start at 0, so 4 means May.
        date(b.editTextDob, 1990, 4, 12);
        type(b.editTextAadhaar, "123456789012");
        type(b.editTextPan, "ABCDE1234F");
        type(b.editTextCompnyName, "Infosys");
        pick(b.editTextEmployment, employment);
        type(b.editTextMonthlyIncome, income);
        pick(b.editTextBank, "ICICI Bank");
        pick(b.editTextSalaryType, "Account");
        type(b.editTextEmail, "meera@example.com");
        type(b.editTextAddressLine1, "12 FC Road");
        type(b.editTextAddressLine2, "Shivajinagar");
        // The city is typed letter by letter instead of being picked from a list like the state
        // below it.
        city(b.editTextCity);
        pick(b.editTextState, "Maharashtra");
        type(b.editTextAddressPin, "411005");
    }

    /** Pune, typed a letter at a time: each letter looks the city up in the masters. */
    private static void city(AutoCompleteTextView city) {
        // The field is cleared first, so earlier text cannot prefix the four letters.
        city.setText("");
        for (char c : "Pune".toCharArray()) {
            city.append("" + c);
        }
        // Waits until the suggestion adapter has at least one entry, so the lookups have answered
        // before the state is picked.
        await(() -> city.getAdapter() != null && city.getAdapter().getCount() > 0);
    }

    @Test
    public void personalLoanFromHomeIsSentAsALoanRequest() throws Exception {
        String mobile = "9810012001";
        Forms.register(mobile, "Meera Joshi");
        Home home = Forms.home();
        ShadowActivity.IntentForResult started = Forms.request(home, "Personal loan");
        assertEquals(HDFCLoan.class.getName(), started.intent.getComponent().getClassName());
        // Home starts the loan for a result with request code 22, and the Personal loan tile sends
        // service type 18.
        assertEquals(22, started.requestCode);
        assertEquals(18, started.intent.getIntExtra("intServiceTypeId", 0));

        HDFCLoan loan = Robolectric.buildActivity(HDFCLoan.class, started.intent).setup().get();
        // Service type 18 gets the personal-loan form.
        assertTrue(form(loan) instanceof FragPersonalLoan);
        assertEquals("Personal Loan 50,000", banner(loan));
        FragPersonalLoanBinding b = DataBindingUtil.getBinding(form(loan).getView());
        fillPersonal(b, "200000", "Salaried", "45000");
        // With every field valid, Proceed ends the activity; the request itself goes out only
        // after Home gets the result.
        b.buttonProceed.performClick();

        assertTrue(loan.isFinishing());
        // The result code is also 22. It is handed to Home together with the result intent as the
        // reply to the started intent, and Home must then start TrackService.
        assertEquals(22, shadowOf(loan).getResultCode());
        Intent result = shadowOf(loan).getResultIntent();
        shadowOf(home).receiveResult(started.intent, 22, result);
        Forms.next(home, TrackService.class);

        // The request the stub server recorded for this mobile is read back from a system property
        // named after the mobile number.
        JSONObject sent = new JSONObject(System.getProperty("stub.server.request." + mobile));
        // The picked labels arrive as numbers. For example, employment picked as Salaried is sent
        // as intCurrentEmployment 1 and salary type Account as intSalaryMode 1, while service type
        // 18 goes as the string "18".
        assertEquals("18", sent.getString("strServices"));
        assertEquals(200000.0, sent.getDouble("dblLoanAmount"), 0);
        assertEquals("Meera Anil Joshi", sent.getString("strCustomerName"));
        assertEquals(1, sent.getInt("intCurrentEmployment"));
        assertEquals(2, sent.getInt("intSalaryBank"));
        assertEquals(101, sent.getInt("intCityid"));
        assertEquals(3, sent.getInt("intStateid"));
        assertEquals(1, sent.getInt("intSalaryMode"));
    }

    @Test
    public void homeLoanFromHomeIsSentWithItsPropertyTypeAndStatus() throws Exception {
        String mobile = "9810012004";
        Forms.register(mobile, "Meera Joshi");
        Home home = Forms.home();
        ShadowActivity.IntentForResult started = Forms.request(home, "Home loan");
        HDFCLoan loan = Robolectric.buildActivity(HDFCLoan.class, started.intent).setup().get();
        FragHomeLoanBinding b = DataBindingUtil.getBinding(form(loan).getView());
        type(b.editTextAmt, "2500000");
        type(b.editTextName, "Meera Anil Joshi");
        pick(b.editTextGender, "Female");
        // a birth date 30 years ahead is no age
        date(b.editTextDob, Calendar.getInstance().get(Calendar.YEAR) + 30, 4, 12);
        // The age error appears as soon as the date is set, before Proceed is tapped.
        assertEquals("Age must be between 21 to 65 years", error(b.editTextDob));
        // A valid date replaces the refused one so the form can be completed.
        date(b.editTextDob, 1990, 4, 12);
        type(b.editTextAadhaar, "123456789012");
        type(b.editTextPan, "ABCDE1234F");
        pick(b.editTextEmployment, "Salaried");
        type(b.editTextMonthlyIncome, "90000");
        pick(b.editTextBank, "ICICI Bank");
        // On this form the firm-name and firm-type fields take the property type and the property
        // status: Open Plot and Ready Possession are sent as intPropertyType 4 and
        // intPropertyStatus 2.
        pick(b.editTextFirmName, "Open Plot");
        pick(b.editTextfirmType, "Ready Possession");
        type(b.editTextEmail, "meera@example.com");
        type(b.editTextAddressLine1, "12 FC Road");
        type(b.editTextAddressLine2, "Shivajinagar");
        city(b.editTextCity);
        pick(b.editTextState, "Maharashtra");
        type(b.editTextAddressPin, "411005");
        b.buttonProceed.performClick();

        // As in the personal-loan test, the loan's result goes to Home with result code 22, so
        // Home starts TrackService and the request is recorded.
        shadowOf(home).receiveResult(started.intent, 22, shadowOf(loan).getResultIntent());
        Forms.next(home, TrackService.class);
        JSONObject sent = new JSONObject(System.getProperty("stub.server.request." + mobile));
        assertEquals(4, sent.getInt("intPropertyType"));
        assertEquals(2, sent.getInt("intPropertyStatus"));
    }

    @Test
    public void personalLoanChecksTheLoanRulesAndKeepsTheDetailsForTheNextForm() {
        // Only the mobile number is set: this test never registers and opens the form directly.
        new com.teltavia.user.common.SharedPrefrences(org.robolectric.RuntimeEnvironment.getApplication()).setPrefUserMobileNo("9810012002");
        HDFCLoan loan = open(18, 1);
        FragPersonalLoanBinding b = DataBindingUtil.getBinding(form(loan).getView());
        // With every field empty, the first error shown is on the amount.
        b.buttonProceed.performClick();
        assertEquals("Please enter a loan amount", error(b.editTextAmt));

        // Starts with an amount of 10000 and an own-business income of 18000, each below a limit
        // that the steps below reach one at a time.
        fillPersonal(b, "10000", "Own-Business", "18000");
        // two days short of 21 years is not yet 21
        Calendar under21 = Calendar.getInstance();
        under21.add(Calendar.YEAR, -21);
        under21.add(Calendar.DATE, 2);
        // Calendar months also start at 0, so its fields can be passed to the picker unchanged.
        date(b.editTextDob, under21.get(Calendar.YEAR), under21.get(Calendar.MONTH), under21.get(Calendar.DATE));
        assertEquals("Age must be between 21 to 65 years", error(b.editTextDob));
        date(b.editTextDob, 1990, 4, 12);
        // Once the age is valid, the next check is the amount: 10000 is below the 15000 minimum.
        b.buttonProceed.performClick();
        assertEquals("Minimum loan amount should be 15000", error(b.editTextAmt));
        type(b.editTextAmt, "90000");
        // A two-part name is refused as not full; the three-part name typed next passes.
        type(b.editTextName, "Meera Joshi");
        b.buttonProceed.performClick();
        assertEquals("Please enter full name", error(b.editTextName));
        type(b.editTextName, "Meera Anil Joshi");
        b.buttonProceed.performClick();
        // the occupation masters' label: an own business needs the business minimum
        assertEquals("Minimum business income is 20000 is required", error(b.editTextMonthlyIncome));
        // 25000 clears the 20000 business minimum; with the rest valid, Proceed sets the result.
        type(b.editTextMonthlyIncome, "25000");
        b.buttonProceed.performClick();
        assertEquals(22, shadowOf(loan).getResultCode());
        // The details go back in the result as a serializable UserBasicDetails, holding the 90000
        // typed last rather than the 10000 filled first.
        UserBasicDetails details = (UserBasicDetails) shadowOf(loan).getResultIntent().getSerializableExtra("objUserBasicDetails");
        assertEquals(90000.0, details.getDblLoanAMT(), 0);

        // the next loan form opens with what this one kept
        HDFCLoan again = open(18, 1);
        FragPersonalLoanBinding b2 = DataBindingUtil.getBinding(form(again).getView());
        // Runs the main looper's queued work, so the kept values are in the fields before they are
        // read.
        Forms.idle();
        assertEquals("Meera Anil Joshi", b2.editTextName.getEditCustomText());
        assertEquals("Infosys", b2.editTextCompnyName.getEditCustomText());
        assertEquals("Account", b2.editTextSalaryType.getEditCustomText());
        // Name, company and salary type are filled in again, but the monthly income is left empty.
        assertEquals("", b2.editTextMonthlyIncome.getEditCustomText());
        // Service 61 with product 6 opens a different form, which also picks up the kept
        // employment and email.
        HDFCLoan business = open(61, 6);
        FragHdfcloanFragmentBinding b3 = DataBindingUtil.getBinding(form(business).getView());
        Forms.idle();
        // The label picked was Own-Business, and pick matches without regard to case; the kept
        // value reads back as Own-business.
        assertEquals("Own-business", b3.editTextEmployment.getEditCustomText());
        assertEquals("meera@example.com", b3.editTextEmail.getEditCustomText());
    }

    @Test
    public void eachLoanServiceOpensItsFormWithItsProduct() {
        // Each pair of service type and product id maps to its own form class.
        assertTrue(form(open(19, 2)) instanceof FragCarLoan);
        assertTrue(form(open(55, 3)) instanceof FragHomeLoan);
        HDFCLoan mortgage = open(73, 4);
        assertTrue(form(mortgage) instanceof FragMortgageLoan);
        assertEquals("Mortgage Loan 5,00,000", banner(mortgage));
        HDFCLoan business = open(61, 6);
        assertTrue(form(business) instanceof FragHDFCLoan);
        // Service 5 with product 6 gets the same form class as service 61.
        assertTrue(form(open(5, 6)) instanceof FragHDFCLoan);

        // the attachment row opens the documents of the service
        business.findViewById(R.id.linear_layout_attachment).performClick();
        // next passes over any other screens the tap starts and waits for the document upload
        // screen.
        Intent docs = Forms.next(business, DocumentUploadctivity.class);
        // The upload screen receives the loan's service type.
        assertEquals(61, docs.getIntExtra("intServiceTypeId", 0));
    }

    @Test
    public void carLoanRefusesAnApplicantTwoDaysShortOfTheMinimumAge() {
        FragCarLoanBinding b = DataBindingUtil.getBinding(form(open(19, 2)).getView());
        // The birth date is set 21 years back and then moved 2 days forward, so the applicant
        // turns 21 only in two days and is refused.
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -21);
        birth.add(Calendar.DAY_OF_MONTH, 2);
        date(b.editTextDob, birth.get(Calendar.YEAR), birth.get(Calendar.MONTH), birth.get(Calendar.DAY_OF_MONTH));
        assertEquals("Age must be between 21 to 65 years", error(b.editTextDob));
    }

    @Test
    public void educationLoanReturnsTheApplicationToHome() {
        // The mobile number is set without registering.
        new com.teltavia.user.common.SharedPrefrences(org.robolectric.RuntimeEnvironment.getApplication()).setPrefUserMobileNo("9810012003");
        HDFCLoan loan = open(59, 5);
        assertTrue(form(loan) instanceof FragEducation);
        FragEducationBinding b = DataBindingUtil.getBinding(form(loan).getView());
        // An empty form leaves no result intent.
        b.buttonProceed.performClick();
        assertNull(shadowOf(loan).getResultIntent());
        type(b.editTextAmt, "300000");
        type(b.editTextName, "Rohan Vijay Kale");
        pick(b.editTextGender, "Male");
        date(b.editTextDob, 1995, 0, 20);
        type(b.editTextAadhaar, "234567890123");
        type(b.editTextFirmName, "College of Engineering");
        type(b.editTextfirmType, "Engineering");
        type(b.editTextNature, "Full time");
        type(b.editTextEmail, "rohan@example.com");
        type(b.editTextItr, "0");
        type(b.editTextAddressLine1, "4 Karve Road");
        type(b.editTextAddressLine2, "Kothrud");
        // A five-digit pin blocks Proceed, so there is still no result; the six-digit pin typed
        // next lets it through.
        type(b.editTextAddressPin, "41103");
        type(b.editTextState, "Maharashtra");
        b.buttonProceed.performClick();
        assertNull(shadowOf(loan).getResultIntent());
        type(b.editTextAddressPin, "411038");
        b.buttonProceed.performClick();
        // The education form returns result code 22 with its service type 59 and the typed
        // details.
        assertEquals(22, shadowOf(loan).getResultCode());
        Intent result = shadowOf(loan).getResultIntent();
        assertEquals(59, result.getIntExtra("intServiceTypeId", 0));
        UserBasicDetails details = (UserBasicDetails) result.getSerializableExtra("objUserBasicDetails");
        assertEquals("Rohan Vijay Kale", details.getStrCustomerName());
        assertEquals(300000.0, details.getDblLoanAMT(), 0);
    }
}
