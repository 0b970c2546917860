/*
 * Drives DOLInstaLoan's four-step application against the stub server. The steps are loan and
 * personal details, employment and office, address, and references, and each is found as the
 * fragment in R.id.fragment. The activity is recreated twice at the start to check that the first
 * step is not added a second time. The final InstaLoanServiceRequest is then checked for values
 * taken from every step, including labels that are sent as numeric ids.
 */
package com.teltavia.user.activity.services;

import static com.teltavia.user.AppTestSupport.await;
import static com.teltavia.user.activity.services.Forms.date;
import static com.teltavia.user.activity.services.Forms.error;
import static com.teltavia.user.activity.services.Forms.pick;
import static com.teltavia.user.activity.services.Forms.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.teltavia.user.R;
import com.teltavia.user.databinding.FragDolInstaLoanDocumentBinding;
import com.teltavia.user.databinding.FragDolInstaLoanFirstBinding;
import com.teltavia.user.databinding.FragDolInstaLoanReferenceBinding;
import com.teltavia.user.databinding.FragDolInstaLoanSecondBinding;
import com.teltavia.user.fragments.FragInstaLoanDocument;
import com.teltavia.user.fragments.FragInstaLoanFirst;
import com.teltavia.user.fragments.FragInstaLoanReference;
import com.teltavia.user.fragments.FragInstaLoanSecond;
import com.teltavia.user.stub.StubServer;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** DOLInstaLoan: nothing in the app starts it, so it is started with the extras it reads. */
@RunWith(RobolectricTestRunner.class)
public class InstaLoanTest {

    /**
     * The stub server is started once, before any of the class's tests.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * Waits through await until R.id.fragment holds a fragment of the given class, then returns
     * the data binding of its view; the binding type comes from the variable the result is
     * assigned to.
     */
    private static <T extends androidx.databinding.ViewDataBinding> T step(DOLInstaLoan loan, Class<? extends Fragment> kind) {
        Fragment shown = await(() -> kind.isInstance(loan.getSupportFragmentManager().findFragmentById(R.id.fragment))
                ? loan.getSupportFragmentManager().findFragmentById(R.id.fragment) : null);
        return DataBindingUtil.getBinding(shown.getView());
    }

    @Test
    public void instaLoanIsAppliedForInFourSteps() throws Exception {
        // This mobile is registered and is also typed into the first and third steps.
        String mobile = "9810012040";
        Forms.register(mobile, "Meera Joshi");
        Intent intent = new Intent().putExtra("intServiceTypeId", 74).putExtra("intProductId", 7);
        // rotated while the masters load, then again on the first step: that one step stays
        ActivityController<DOLInstaLoan> rotated = Robolectric.buildActivity(DOLInstaLoan.class, intent).setup();
        // The first recreate comes right after setup, while the masters may still be loading; the
        // second comes once the first step is showing.
        rotated.recreate();
        step(rotated.get(), FragInstaLoanFirst.class);
        rotated.recreate();
        DOLInstaLoan loan = rotated.get();
        // The latest dialog is taken as the loading one, and the test waits until it is no longer
        // showing, so the count below sees the settled fragments.
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
        // Exactly one fragment sits in R.id.fragment: the recreations must not leave two first
        // steps behind.
        assertEquals(1, loan.getSupportFragmentManager().getFragments().stream().filter(x -> x.getId() == R.id.fragment).count());

        FragDolInstaLoanFirstBinding f = step(loan, FragInstaLoanFirst.class);
        // With the form empty, Proceed stops on the amount.
        f.buttonProceed.performClick();
        assertEquals("Please enter a required loan amount", error(f.editTextLoanAmt));
        type(f.editTextLoanAmt, "150000");
        pick(f.editTextLoanEmployment, "Salaried");
        pick(f.editTextLoanPurpose, "Medical");
        pick(f.editTextLoanTenure, "12 months");
        pick(f.editTextLoanGender, "Female");
        type(f.editTextLoanName, "Meera");
        type(f.editTextLoanMiddleName, "Anil");
        type(f.editTextLoanLastName, "Joshi");
        type(f.editTextLoanMotherName, "Sunita");
        type(f.editTextLoanMobile, mobile);
        type(f.editTextLoanEmail, "meera@example.com");
        type(f.editTextLoanPAN, "ABCDE1234F");
        type(f.editTextLoanAadhar, "123456789012");
        type(f.editTextLoanBankName, "HDFC Bank");
        type(f.editTextLoanBankAccount, "50100012345678");
        type(f.editTextLoanIfsc, "HDFC0000001");
        // Month 4 is May, since the picker counts months from 0.
        date(f.editTextLoanDbo, 1990, 4, 12);
        type(f.editTextLoanDepartments, "2");
        pick(f.editTextLoanEducation, "Graduate");
        f.buttonProceed.performClick();

        FragDolInstaLoanSecondBinding s = step(loan, FragInstaLoanSecond.class);
        pick(s.editTextLoanEmployment, "Private Limited");
        pick(s.editTextLoanPurpose, "Trading");
        type(s.editTextLoanExperience, "6");
        type(s.editTextLoanCompanyName, "Infosys");
        type(s.editTextLoanDepartment, "Engineering");
        pick(s.editTextLoanDesignation, "Manager");
        // The joining date is typed as month-year text.
        type(s.editTextLoanJoining, "06-2018");
        type(s.editTextLoanEmail, "meera@infosys.example");
        type(s.editTextLoanMonthlyGross, "80000");
        type(s.editTextLoanMonthlyTakeHome, "65000");
        type(s.editTextLoanLastMonth, "65000");
        type(s.editTextLoanSecondLastMonth, "65000");
        type(s.editTextLoanThirdMonth, "64000");
        type(s.editTextLoanAddressLine1, "Hinjewadi Phase 1");
        type(s.editTextLoanAddressLine2, "Infotech Park");
        type(s.editTextLoanLandmark, "Wipro Circle");
        pick(s.editTextLoanState, "Maharashtra");
        type(s.editTextLoanCity, "Pune");
        type(s.editTextLoanPincode, "411057");
        type(s.editTextLoanStd, "020");
        type(s.editTextLoanOfficeLandline, "02022934567");
        s.buttonProceed.performClick();

        FragDolInstaLoanDocumentBinding d = step(loan, FragInstaLoanDocument.class);
        pick(d.editTextLoanPreferredMail, "Office");
        pick(d.editTextLoanOwnership, "Rented");
        // Address-since is picked twice; the later pick, this year, is the value that is sent.
        pick(d.editTextLoanAddressSince, "2015");
        pick(d.editTextLoanCitySince, "2010");
        // a move this year can be told
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        pick(d.editTextLoanAddressSince, String.valueOf(thisYear));
        type(d.editTextLoanAddressLine1, "12 FC Road");
        type(d.editTextLoanAddressLine2, "Shivajinagar");
        type(d.editTextLoanLandmark, "Fergusson College");
        // The present state is Goa, and ticking permanent is followed by typing Maharashtra into
        // the permanent state, so intPerStateId in the request comes from Maharashtra.
        pick(d.editTextLoanState, "Goa");
        type(d.editTextLoanPincode, "411005");
        type(d.editTextLoanMobile, mobile);
        d.checkBoxPermanent.setChecked(true);
        // the permanent address is copied, then its state changed
        type(d.editTextLoanStatePermanent, "Maharashtra");
        d.buttonProceed.performClick();


        FragDolInstaLoanReferenceBinding r = step(loan, FragInstaLoanReference.class);
        type(r.editTextLoanName, "Anil Joshi");
        type(r.editTextLoanMobile, "9810012041");
        pick(r.editTextLoanRelation, "Father");
        pick(r.editTextLoanReligion, "Hindu");
        pick(r.editTextLoanCategory, "OBC");
        type(r.editTextLoanAddress, "12 FC Road, Pune");
        type(r.editTextLoanName2, "Kiran Rao");
        // An eight-digit number is refused with the mobile error, and a ten-digit number is typed
        // in its place.
        type(r.editTextLoanMobile2, "98100120");
        r.buttonProceed.performClick();
        assertEquals("Please enter a valid mobile number", error(r.editTextLoanMobile2));
        type(r.editTextLoanMobile2, "9810012042");
        pick(r.editTextLoanRelation2, "Friend");
        pick(r.editTextLoanReligion2, "Jain");
        pick(r.editTextLoanCategory2, "General");
        type(r.editTextLoanAddress2, "4 Karve Road, Pune");
        r.buttonProceed.performClick();

        // The test waits until the activity is finishing before it reads the toast and the
        // recorded request.
        await(() -> loan.isFinishing());
        // The expected toast text has a trailing space and must match exactly.
        assertEquals("Successfully application submitted ", ShadowToast.getTextOfLatestToast());
        JSONObject sent = StubServer.lastRequest("InstaLoanServiceRequest");
        // The request must carry an order id above zero.
        assertTrue(sent.getInt("intRequestOrderId") > 0);
        // The office fields come from step two, the home address from step three and the bank name
        // from step one.
        assertEquals("Infosys", sent.getString("strCompanyName"));
        assertEquals("Hinjewadi Phase 1", sent.getString("strOfficeLine1"));
        assertEquals("Infotech Park", sent.getString("strOfficeLine2"));
        assertEquals("Wipro Circle", sent.getString("strOfficeLandMark"));
        assertEquals("12 FC Road", sent.getString("strAddressLine1"));
        assertEquals("HDFC Bank", sent.getString("strBankName"));
        assertEquals(3, sent.getInt("intEducationType"));
        assertEquals(3, sent.getInt("intPerStateId"));
        // intLivingAddressSince1 holds this year, from the second pick, not 2015.
        assertEquals(thisYear, sent.getInt("intLivingAddressSince1"));
        // Picked labels go out as numbers: Rented as intOwnership 2, Office as
        // intPreffredAddressType 2, and Father and Friend as relations 1 and 6.
        assertEquals(2, sent.getInt("intOwnership"));
        assertEquals(2, sent.getInt("intPreffredAddressType"));
        assertEquals(1, sent.getInt("intRefranceRelation1"));
        assertEquals(2, sent.getInt("intRefranceCategory1"));
        assertEquals(6, sent.getInt("intRefranceRelation2"));
        assertEquals(1, sent.getInt("intRefranceCategory2"));
    }
}
