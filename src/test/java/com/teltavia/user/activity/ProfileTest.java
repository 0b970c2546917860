/*
 * Tests the Profile screen against the stub server. Each test creates an account through
 * HomeTest.register and stores the account ID and mobile number in shared preferences, and Profile
 * reads them when it starts. The first test checks the name and number shown, then edits every
 * field and saves. The second shows that an empty first name is caught on the screen, while a
 * malformed email is refused by the server in a snackbar.
 */
package com.teltavia.user.activity;

import static com.teltavia.user.AppTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.teltavia.user.R;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.stub.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * The preferences must be written before Profile is built, because it reads them during setup.
     * The account ID comes from the registration reply's intAccountid and is stored as a string.
     */
    private static Profile profile(String mobile, String name) throws Exception {
        SharedPrefrences prefs = new SharedPrefrences(RuntimeEnvironment.getApplication());
        prefs.setAccountID("" + HomeTest.register(mobile, name).getInt("intAccountid"));
        prefs.setPrefUserMobileNo(mobile);
        return Robolectric.buildActivity(Profile.class).setup().get();
    }

    private static void type(Profile profile, int id, String text) {
        ((FloatLabelEditTextView) profile.findViewById(id)).setText(text);
    }

    private static String text(Profile profile, int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheAccountAndSavesItsEdits() throws Exception {
        Profile profile = profile("9810010401", "Rahul Nair");
        // The name arrives asynchronously from the server, so the test waits for it before
        // checking the number.
        await(() -> text(profile, R.id.text_view_name).equals("Rahul Nair"));
        assertEquals("9810010401", text(profile, R.id.text_view_number));

        // The proceed button switches the screen into edit mode, where the edit fields can be
        // typed into.
        profile.findViewById(R.id.button_proceed).performClick();
        type(profile, R.id.edit_text_first, "Rahul");
        type(profile, R.id.edit_text_middle, "K");
        type(profile, R.id.edit_text_last, "Menon");
        type(profile, R.id.edit_text_gender1, "Male");
        type(profile, R.id.edit_text_dob1, "1990-2-1");
        type(profile, R.id.edit_text_email1, "rahul@example.com");
        type(profile, R.id.edit_text_address1, "MG Road, Pune");
        profile.findViewById(R.id.button_save).performClick();
        // After the save, the displayed name is the first and last names joined, without the
        // middle name: "Rahul" and "Menon" give "Rahul Menon".
        await(() -> text(profile, R.id.text_view_name).equals("Rahul Menon"));
    }

    @Test
    public void editsAreCheckedHereAndByTheServer() throws Exception {
        Profile profile = profile("9810010402", "Zoya Khan");
        await(() -> text(profile, R.id.text_view_name).equals("Zoya Khan"));
        profile.findViewById(R.id.button_proceed).performClick();
        // Saving with an empty first name puts the error under that field, and the test reads it
        // at once.
        profile.findViewById(R.id.button_save).performClick();
        assertEquals("Please enter a first name", ((TextView) profile.findViewById(R.id.edit_text_first)
                .findViewById(R.id.textview_float_error)).getText().toString());

        type(profile, R.id.edit_text_first, "Zoya");
        type(profile, R.id.edit_text_middle, "A");
        type(profile, R.id.edit_text_last, "Khan");
        type(profile, R.id.edit_text_gender1, "Female");
        type(profile, R.id.edit_text_dob1, "1992-5-3");
        // This email has no "@". Its refusal only appears after the save request, as a snackbar,
        // so the test waits until the snackbar's text view exists.
        type(profile, R.id.edit_text_email1, "zoya-at-example");
        type(profile, R.id.edit_text_address1, "Camp, Pune");
        profile.findViewById(R.id.button_save).performClick();
        // await keeps polling while findViewById returns null, until the snackbar has been added
        // to the screen.
        TextView message = await(() -> (TextView) profile.findViewById(R.id.snackbar_text));
        assertEquals("Please enter a valid email id", message.getText().toString());
    }
}
