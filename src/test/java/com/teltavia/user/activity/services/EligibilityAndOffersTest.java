/*
 * Exercises the eligibility check and card offers screens against the stub server. The eligibility
 * tests fill the form through fill and read the snackbar answer. A monthly income of 90000 is told
 * which cards it is eligible for, and the snackbar action finishes the activity. An income of 8000
 * is told the minimum instead. A short name is rejected before that. The offers test binds the
 * first card row by hand and taps it. It then checks that the details fragment, put into the same
 * container, shows the same title and goes away on close.
 */
package com.teltavia.user.activity.services;

import static com.teltavia.user.AppTestSupport.await;
import static com.teltavia.user.activity.services.Forms.date;
import static com.teltavia.user.activity.services.Forms.error;
import static com.teltavia.user.activity.services.Forms.pick;
import static com.teltavia.user.activity.services.Forms.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavia.user.R;
import com.teltavia.user.activity.Home;
import com.teltavia.user.databinding.FragCheckEligibilityFragmentBinding;
import com.teltavia.user.databinding.FragHdfcCardDescriptionBinding;
import com.teltavia.user.fragments.FragHDFCCardDetails;
import com.teltavia.user.stub.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class EligibilityAndOffersTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * The fragment in R.id.fragment is looked up again on each call, because taps and closes
     * change which fragment that container holds.
     */
    private static Fragment shown(androidx.fragment.app.FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    private static String answer(HDFCCheckEligibility eligibility) {
        // await returns the snackbar's text view once it exists, and the answer is read from it.
        TextView text = await(() -> eligibility.findViewById(R.id.snackbar_text));
        return text.getText().toString();
    }

    /**
     * The consent checkbox is ticked before proceeding, and only the income varies between
     * callers.
     */
    private static void fill(FragCheckEligibilityFragmentBinding b, String income) {
        type(b.editTextName, "Meera Anil Joshi");
        date(b.editTextDate, 1990, 4, 12);
        type(b.editTextPan, "ABCDE1234F");
        type(b.editTextPinCode, "411005");
        pick(b.editTextEmployment, "Salaried");
        type(b.editTextCompany, "Infosys");
        type(b.editTextSalary, income);
        type(b.editTextEmail, "meera@example.com");
        b.checkBox.setChecked(true);
        b.buttonProceed.performClick();
    }

    @Test
    public void eligibilityFromHomeNamesTheCardsForTheIncome() throws Exception {
        Forms.register("9810012020", "Meera Joshi");
        Home home = Forms.home();
        ShadowActivity.IntentForResult started = Forms.request(home, "Check eligibility");
        assertEquals(HDFCCheckEligibility.class.getName(), started.intent.getComponent().getClassName());
        HDFCCheckEligibility eligibility = Robolectric.buildActivity(HDFCCheckEligibility.class, started.intent).setup().get();
        FragCheckEligibilityFragmentBinding b = DataBindingUtil.getBinding(shown(eligibility).getView());
        fill(b, "90000");
        // The answer also serves as the assertion's failure message, so a wrong reply is shown in
        // full.
        assertTrue(answer(eligibility), answer(eligibility).startsWith("You are eligible for "));
        eligibility.findViewById(R.id.snackbar_action).performClick();
        assertTrue(eligibility.isFinishing());
    }

    @Test
    public void eligibilityChecksTheFormAndTheIncome() throws Exception {
        Forms.register("9810012021", "Kiran Rao");
        // The activity is built with no intent here, because only the form's checks are under
        // test, not how Home opens it.
        HDFCCheckEligibility eligibility = Robolectric.buildActivity(HDFCCheckEligibility.class).setup().get();
        FragCheckEligibilityFragmentBinding b = DataBindingUtil.getBinding(shown(eligibility).getView());
        type(b.editTextName, "Kiran Rao");
        // Only the two-part name "Kiran Rao" is typed. It is refused as not full, while fill's
        // three-part name passes.
        b.buttonProceed.performClick();
        assertEquals("Please enter a full name", error(b.editTextName));
        fill(b, "8000");
        assertTrue(answer(eligibility), answer(eligibility).startsWith("A monthly income of at least "));
    }

    @Test
    public void cardOffersListTheCardsAndShowOnesDetails() {
        HDFCOffers offers = Robolectric.buildActivity(HDFCOffers.class).setup().get();
        RecyclerView cards = shown(offers).getView().findViewById(R.id.recycler_view_card);
        await(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
        // The row is made and bound through the adapter directly, with position 0's view type,
        // rather than read from a laid-out list.
        RecyclerView.ViewHolder row = cards.getAdapter().createViewHolder(cards, cards.getAdapter().getItemViewType(0));
        cards.getAdapter().bindViewHolder(row, 0);
        String name = ((TextView) row.itemView.findViewById(R.id.test_view_heading)).getText().toString();
        row.itemView.findViewById(R.id.material_card).performClick();

        // Waits until the container holds FragHDFCCardDetails, since the tap replaces the list
        // fragment.
        Fragment details = await(() -> shown(offers) instanceof FragHDFCCardDetails ? shown(offers) : null);
        FragHdfcCardDescriptionBinding d = DataBindingUtil.getBinding(details.getView());
        // The title is filled after the details fragment appears, so it is waited for before
        // comparing it with the tapped row's heading.
        await(() -> d.textViewCardTitle.getText().length() > 0);
        assertEquals(name, d.textViewCardTitle.getText().toString());
        d.imageViewClose.performClick();
        // Forms.idle runs before the check, so the fragment change the close button causes has
        // been processed.
        Forms.idle();
        assertTrue(!(shown(offers) instanceof FragHDFCCardDetails));
    }
}
