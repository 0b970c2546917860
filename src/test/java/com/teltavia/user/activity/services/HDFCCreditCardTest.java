/*
 * Drives the HDFCCreditCard wizard through its steps against the stub server, as a user would:
 * basic details, personal details, a card chosen from the list, the address step and the
 * completion screen. Each step is reached by waiting until the fragment in R.id.fragment is of the
 * expected class, and its form is filled through the data binding of that fragment's view. The
 * requests the wizard sent are checked afterwards with StubServer.lastRequest. The share on Finish
 * is checked through the chooser the activity starts.
 */
package com.teltavia.user.activity.services;

import static com.teltavia.user.AppTestSupport.await;
import static com.teltavia.user.activity.services.Forms.date;
import static com.teltavia.user.activity.services.Forms.error;
import static com.teltavia.user.activity.services.Forms.pick;
import static com.teltavia.user.activity.services.Forms.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavia.user.R;
import com.teltavia.user.activity.Home;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.databinding.FragHdfcAddressDetailsBinding;
import com.teltavia.user.databinding.FragHdfcBasicDetailsBinding;
import com.teltavia.user.databinding.FragHdfcPersonalDetailsBinding;
import com.teltavia.user.fragments.FragCardDetails;
import com.teltavia.user.fragments.FragHDFCAddressDetails;
import com.teltavia.user.fragments.FragHDFCComplete;
import com.teltavia.user.fragments.FragHDFCPersonalDetails;
import com.teltavia.user.stub.StubServer;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HDFCCreditCardTest {

    /**
     * Starts the stub server once for the whole class, before any test registers a user or opens
     * the wizard.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * Hands await a lookup that yields the fragment in R.id.fragment only when it is an instance
     * of kind, and null otherwise, so the caller gets the step once the wizard has switched to it.
     */
    private static Fragment step(HDFCCreditCard card, Class<? extends Fragment> kind) {
        return await(() -> kind.isInstance(card.getSupportFragmentManager().findFragmentById(R.id.fragment))
                ? card.getSupportFragmentManager().findFragmentById(R.id.fragment) : null);
    }

    /**
     * Fills the first step with a three-part name and the given PAN, ticks the check box and taps
     * Proceed; the PAN is a parameter so the same helper serves both the accepted and the refused
     * case.
     */
    private static void basicDetails(FragHdfcBasicDetailsBinding b, String pan) {
        type(b.editTextName, "Meera Anil Joshi");
        type(b.editTextPan, pan);
        type(b.editTextPinCode, "411005");
        type(b.editTextEmail, "meera@example.com");
        b.checkBox.setChecked(true);
        b.buttonProceed.performClick();
    }

    /**
     * Fills the second step; each list field goes through Forms.pick, which fails the test if the
     * label is not among the dialog's items.
     */
    private static void personalDetails(FragHdfcPersonalDetailsBinding p) {
        // DatePicker months count from 0, so 1990, 4, 12 sets 12 May 1990.
        date(p.editTextDate, 1990, 4, 12);
        pick(p.editTextGender, "Female");
        pick(p.editTextMaterialStatus, "Married");
        pick(p.editTextEducation, "PostGraduate");
        pick(p.editTextEmployment, "Salaried");
        pick(p.editTextDesignation, "SOFTWARE PROFESSIONAL");
        type(p.editTextDepartment, "Engineering");
        type(p.editTextCompany, "Infosys");
        type(p.editTextSalary, "60000");
        type(p.editTextOfficeEmailAddress, "meera@infosys.example");
        type(p.editTextAddressLine1, "Hinjewadi Phase 1");
        type(p.editTextAddressLine2, "Rajiv Gandhi Infotech Park");
        type(p.editTextCity1, "Pune");
        type(p.editTextPinCode, "411057");
        type(p.editTextState, "Maharashtra");
        pick(p.editTextBank, "HDFC");
        p.buttonProceed.performClick();
    }

    @Test
    public void personalDetailsGoOnToTheCardsAfterTheScreenIsRecreated() throws Exception {
        Forms.register("9810012011", "Meera Joshi");
        ShadowActivity.IntentForResult started = Forms.request(Forms.home(), "Credit card");
        // The controller is kept so that the activity can be recreated partway through the wizard.
        ActivityController<HDFCCreditCard> controller = Robolectric.buildActivity(HDFCCreditCard.class, started.intent).setup();
        basicDetails(DataBindingUtil.getBinding(controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment).getView()), "ABCDE1234F");
        step(controller.get(), FragHDFCPersonalDetails.class);
        // recreate destroys and rebuilds the activity, and the rest of the test works on the new
        // instance: its restored personal-details step must still lead on to the card list.
        HDFCCreditCard card = controller.recreate().get();

        personalDetails(DataBindingUtil.getBinding(step(card, FragHDFCPersonalDetails.class).getView()));
        // Nothing more is asserted here; reaching FragCardDetails is the check.
        step(card, FragCardDetails.class);
    }

    @Test
    public void creditCardFromHomeIsAppliedForInFiveSteps() throws Exception {
        Forms.register("9810012010", "Meera Joshi");
        Home home = Forms.home();
        ShadowActivity.IntentForResult started = Forms.request(home, "Credit card");
        assertEquals(HDFCCreditCard.class.getName(), started.intent.getComponent().getClassName());
        HDFCCreditCard card = Robolectric.buildActivity(HDFCCreditCard.class, started.intent).setup().get();

        basicDetails(DataBindingUtil.getBinding(card.getSupportFragmentManager().findFragmentById(R.id.fragment).getView()), "ABCDE1234F");

        personalDetails(DataBindingUtil.getBinding(step(card, FragHDFCPersonalDetails.class).getView()));

        RecyclerView cards = step(card, FragCardDetails.class).getView().findViewById(R.id.recycler_view_card);
        // PostGraduate, picked on the personal step, reaches UpdateSimfiCreditCardRequest as the
        // string "5" rather than as its label.
        assertEquals("5", StubServer.lastRequest("UpdateSimfiCreditCardRequest").getString("intEducation"));
        // The card list is filled only after the fragment is showing, so the test waits for at
        // least one item before touching row 0.
        await(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
        // Row 0 is created and bound through the adapter directly, instead of being looked up
        // among laid-out children, which gives the test a view to read and tap.
        RecyclerView.ViewHolder row = cards.getAdapter().createViewHolder(cards, cards.getAdapter().getItemViewType(0));
        cards.getAdapter().bindViewHolder(row, 0);
        // The product code is kept so the final application can be checked for the same card.
        String chosen = ((TextView) row.itemView.findViewById(R.id.text_view_product_code)).getText().toString();
        row.itemView.findViewById(R.id.button_apply).performClick();

        FragHdfcAddressDetailsBinding a = DataBindingUtil.getBinding(step(card, FragHDFCAddressDetails.class).getView());
        pick(a.editTextResidenceType, "Self owned");
        type(a.editTextAddressLine1, "12 FC Road");
        type(a.editTextAddressLine2, "Shivajinagar");
        type(a.editTextCity1, "Pune");
        type(a.editTextPin1, "411005");
        type(a.editTextStateOne, "Maharashtra");
        // Permanent is ticked and then only the second state is typed, so the test fills no other
        // permanent-address field.
        a.checkBoxPermanent.setChecked(true);
        type(a.editTextStateTwo, "Maharashtra");
        pick(a.editTextSelectCommunicationAddress, "Present");
        // These two boxes reach HDFCApplyToCreditCard as 1 and 0, which is checked below.
        a.checkBoxContactless.setChecked(true);
        a.checkBoxInternational.setChecked(false);
        a.checkBox.setChecked(true);
        a.buttonFinish.performClick();

        Fragment complete = step(card, FragHDFCComplete.class);
        String reference = ((TextView) complete.getView().findViewById(R.id.text_view)).getText().toString();
        // The screen's text is passed as the assertion message, so a failure shows what was
        // displayed.
        assertTrue(reference, reference.contains("is approved in principle"));

        // The application carries the product code read from row 0 and the three-part name typed
        // on the first step, not the name used at registration.
        JSONObject applied = StubServer.lastRequest("HDFCApplyToCreditCard");
        assertEquals(chosen, applied.getString("strProductCode"));
        assertEquals("Meera Anil Joshi", applied.getString("strCustomerName"));
        assertEquals(1, applied.getInt("intContactlessTrans"));
        assertEquals(0, applied.getInt("intInternationalTrans"));

        // Finish shares the user's invitation link
        new SharedPrefrences(card).setPrefReferenceCode("https://share-links.example/meera");
        // A share target that accepts text/plain ACTION_SEND is added to the shadow package
        // manager, so the intent Finish sends has an activity to resolve to.
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addDataType("text/plain");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(card.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.example.chat", "com.example.chat.Share"));
        shadowOf(card.getPackageManager()).addIntentFilterForActivity(new ComponentName("com.example.chat", "com.example.chat.Share"), send);
        complete.getView().findViewById(R.id.button_finish).performClick();
        Intent chooser = shadowOf(card).getNextStartedActivityForResult().intent;
        while (!Intent.ACTION_CHOOSER.equals(chooser.getAction())) { // the wizard's earlier permission requests come first
            chooser = shadowOf(card).getNextStartedActivityForResult().intent;
        }
        // A chooser holds the intent it offers in EXTRA_INTENT; that intent's text must be the
        // link stored in prefs just before the tap.
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://share-links.example/meera", shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void basicDetailsAreCheckedHereAndByTheBank() throws Exception {
        Forms.register("9810012011", "Kiran Rao");
        // The wizard is opened here without Home's intent and shows its first step.
        HDFCCreditCard card = Robolectric.buildActivity(HDFCCreditCard.class).setup().get();
        FragHdfcBasicDetailsBinding b = DataBindingUtil.getBinding(card.getSupportFragmentManager().findFragmentById(R.id.fragment).getView());
        type(b.editTextName, "Kiran Rao");
        // With only the name typed, Proceed stops on the name: a two-part name is refused as not
        // full, while the three-part name used in basicDetails passes.
        b.buttonProceed.performClick();
        assertEquals("Please enter full name", error(b.editTextName));
        // ABCDE12345 has a digit where ABCDE1234F has its final letter, and it draws the PAN
        // error.
        basicDetails(b, "ABCDE12345");
        assertEquals("Please enter a valid PAN card number", error(b.editTextPan));

        // the number is registered, but not with this phone's mobile: the bank refuses it
        new SharedPrefrences(card).setPrefUserMobileNo("9810012999");
        // A new wizard is opened so that the changed mobile number is the one its first step sends
        // along with the valid PAN.
        HDFCCreditCard other = Robolectric.buildActivity(HDFCCreditCard.class).setup().get();
        basicDetails(DataBindingUtil.getBinding(other.getSupportFragmentManager().findFragmentById(R.id.fragment).getView()), "ABCDE1234F");
        // The bank's reply shows in a view that only exists after the server answers, so the test
        // waits for the view to be found.
        TextView message = await(() -> other.findViewById(R.id.text_view_response));
        assertEquals("Mobile number is not registered", message.getText().toString());
        other.findViewById(R.id.button_cancel).performClick();
        // Cancel on the refusal closes the wizard.
        assertTrue(other.isFinishing());
    }
}
