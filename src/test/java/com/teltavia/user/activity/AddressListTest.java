/*
 * Drives AddressList and GetLatLong under Robolectric against the stub server, checking what a
 * picked or searched place hands back to the screen that asked for it. Tests reach AddressList the
 * way Home starts it, by tapping Home's address bar, and then build the screen from that captured
 * intent so it sees the same extras. Saved addresses arrive from the server on a background
 * thread, so each test waits with await() for the list's adapter before reading any row. Place
 * search goes through HostGeocoder's small table, where "Kothrud" and "MG Road" each match exactly
 * one entry. Outcomes are read from the shadow activity's result code and intent, and from
 * SharedPrefrences.
 */
package com.teltavia.user.activity;

import static com.teltavia.user.AppTestSupport.await;
import static com.teltavia.user.activity.RequestHistoryTest.openHome;
import static com.teltavia.user.activity.RequestHistoryTest.post;
import static com.teltavia.user.activity.RequestHistoryTest.row;
import static com.teltavia.user.activity.RequestHistoryTest.signIn;
import static com.teltavia.user.activity.RequestHistoryTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavia.user.R;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Picking and saving an address (AddressList) and the place search of GetLatLong. */
@RunWith(RobolectricTestRunner.class)
public class AddressListTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    /** Home's address bar opens AddressList for a result (request code 10). */
    private static ShadowActivity.IntentForResult openFromHome(Home home) {
        home.findViewById(R.id.edit_text_view_address).performClick();
        // This takes the start that Home recorded. Because the component and request code are
        // asserted here, every test that opens AddressList through this helper also checks Home's
        // routing.
        ShadowActivity.IntentForResult next = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(AddressList.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(10, next.requestCode);
        return next;
    }

    /**
     * This only runs main-looper work that is already due. It does not wait for background calls,
     * so it is used only where nothing has to come back from the server.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savedAddressGoesBackToHomeWithItsCoordinates() throws Exception {
        // Each test signs in its own mobile number, so addresses saved on the server by one test
        // don't appear in another test's list.
        SharedPrefrences prefs = signIn("9810016101");
        // Address type 2 is what later shows as the "Office" header and comes back as address type
        // setting 2.
        post("SaveSimfiUserAddress", "{\"strMobileNo\":\"9810016101\",\"strCompleteAddress\":\"Flat 4, MG Road, Pune\","
                + "\"dblLatitude\":18.5167,\"dblLongitude\":73.8777,\"intAddressType\":2}");
        Home home = openHome();
        ShadowActivity.IntentForResult forResult = openFromHome(home);
        AddressList screen = Robolectric.buildActivity(AddressList.class, forResult.intent).setup().get();
        RecyclerView saved = screen.findViewById(R.id.saved_address);
        // This waits for exactly one row, the address that was just posted. The adapter is null
        // until the list call returns.
        await(() -> saved.getAdapter() != null && saved.getAdapter().getItemCount() == 1);
        assertEquals("Office", text(row(saved, 0), R.id.text_view_header));

        // Tapping a saved row finishes AddressList at once. Its result code is 10, the request
        // code, rather than RESULT_OK, and the coordinates travel under the keys "lat" and "logn".
        row(saved, 0).performClick();
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(10, shadowOf(screen).getResultCode());
        assertEquals(18.5167, result.getDoubleExtra("lat", 0), 1e-9);
        assertEquals(73.8777, result.getDoubleExtra("logn", 0), 1e-9);
        assertEquals(2, prefs.getAddressTypeSetting());
        assertEquals("Flat 4, MG Road, Pune", prefs.getAddressObject());

        // The saved row's coordinates are handed back to Home. The expected text is HostGeocoder's
        // "MG Road, Pune" entry with its letter case changed, not the saved "Flat 4, ..." string.
        shadowOf(home).receiveResult(forResult.intent, 10, result);
        assertEquals("Mg Road, Pune", ((TextView) home.findViewById(R.id.edit_text_view_address)).getText().toString());

        // "Current location" instead: setting 1 and no coordinates.
        AddressList again = Robolectric.buildActivity(AddressList.class, forResult.intent).setup().get();
        ((android.widget.RadioButton) again.findViewById(R.id.radio_button_current_location)).setChecked(true);
        // Only the radio button is checked and no button is tapped, yet a result is already set.
        // It is code 10 with an intent that has no extras, so Home gets no coordinates.
        assertEquals(10, shadowOf(again).getResultCode());
        assertNull(shadowOf(again).getResultIntent().getExtras());
        assertEquals(1, prefs.getAddressTypeSetting());
    }

    @Test
    public void searchedPlaceIsSavedAsHomeThenOfferedForUpdate() throws Exception {
        signIn("9810016102");
        AddressList screen = Robolectric.buildActivity(AddressList.class, openFromHome(openHome()).intent).setup().get();
        // The list call runs behind a progress dialog. Once the latest dialog stops showing, the
        // empty saved list has been loaded.
        await(() -> !ShadowDialog.getLatestDialog().isShowing()); // the saved list (none yet) has come
        AutoCompleteTextView search = screen.findViewById(R.id.auto_text_services);
        RecyclerView found = screen.findViewById(R.id.grid_view_service);
        RecyclerView saved = screen.findViewById(R.id.saved_address);
        assertEquals(0, saved.getAdapter().getItemCount());

        search.setText("Kothrud");
        // This simulates the keyboard's search key. AddressList starts its geocoder search from
        // the editor action.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "Kothrud" is a substring of only one of HostGeocoder's names, so exactly one result
        // comes back.
        await(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
        assertEquals("Kothrud, Pune", text(row(found, 0), R.id.text_view_address));
        // Tapping a result copies its name into the address field that the save below uses.
        row(found, 0).performClick();
        FloatLabelEditTextView place = screen.findViewById(R.id.edit_text_address);
        assertEquals("Kothrud, Pune", place.getText().toString());

        // Adding without choosing Home, Office or Other is refused.
        screen.findViewById(R.id.button_add).performClick();
        // With no address type chosen, ADD is refused with a toast and nothing is posted.
        assertEquals("Select Address Type", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.text_view_home).performClick();
        // The button reads ADD because no Home address is saved yet for this number.
        assertEquals("ADD", ((TextView) screen.findViewById(R.id.button_add)).getText().toString());
        ((FloatLabelEditTextView) screen.findViewById(R.id.edit_text_address_details)).setText("Flat 4");
        screen.findViewById(R.id.button_add).performClick();
        // After the save, the list reloads to one row. Its address text is the entered details
        // joined to the picked place with ", ", as in "Flat 4" plus "Kothrud, Pune".
        await(() -> saved.getAdapter().getItemCount() == 1);
        assertEquals("Address saved", ShadowToast.getTextOfLatestToast());
        assertEquals("Home", text(row(saved, 0), R.id.text_view_header));
        assertEquals("Flat 4, Kothrud, Pune", text(row(saved, 0), R.id.text_view_address));

        // Home is taken now: picking a place for it again offers to update it; cancel returns the place.
        search.setText("MG Road");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The adapter still holds the Kothrud result with a count of 1 until the new search
        // returns, so the count alone would pass too early. The row text is checked as well.
        await(() -> found.getAdapter().getItemCount() == 1 && "MG Road, Pune".equals(text(row(found, 0), R.id.text_view_address)));
        row(found, 0).performClick();
        screen.findViewById(R.id.text_view_home).performClick();
        // Home now exists for this number, so choosing Home again turns the button into UPDATE
        // instead of ADD.
        assertEquals("UPDATE", ((TextView) screen.findViewById(R.id.button_add)).getText().toString());
        screen.findViewById(R.id.button_cancel).performClick();
        // Cancel still sets a result: code 10 with the coordinates of the place just picked, here
        // MG Road at 18.5167.
        assertEquals(10, shadowOf(screen).getResultCode());
        assertEquals(18.5167, shadowOf(screen).getResultIntent().getDoubleExtra("lat", 0), 1e-9);
    }

    @Test
    public void withoutAMobileNumberItAsksForOneInsteadOfListing() {
        // This is built with no intent and no sign-in, so AddressList shows a login form instead
        // of loading a list. idle() is enough because nothing is fetched yet.
        AddressList screen = Robolectric.buildActivity(AddressList.class).setup().get();
        idle();
        FloatLabelEditTextView mobile = screen.findViewById(R.id.edit_text_mobile_login);
        assertNotNull(mobile);
        mobile.setText("9810016103");
        screen.findViewById(R.id.linear_layout_bottom_login).performClick();
        // A fresh SharedPrefrences on the application reads the stored value, which shows the
        // number was written to storage and not only held by the screen.
        assertEquals("9810016103", new SharedPrefrences(RuntimeEnvironment.getApplication()).getPrefUserMobileNo());
    }

    @Test
    public void getLatLongSearchesOnItsOwnScreenAndReturnsThePlace() {
        // Nothing in the app starts GetLatLong: it is started as its code expects, without extras.
        GetLatLong screen = Robolectric.buildActivity(GetLatLong.class).setup().get();
        ((AutoCompleteTextView) screen.findViewById(R.id.auto_text_services)).setText("MG Road");
        // GetLatLong searches from its own search button rather than from the keyboard action.
        screen.findViewById(R.id.linear_layout_search_button).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress belongs to the screen's window (an application context has none to show in).
        assertNotNull(progress.getWindow().getAttributes().token);

        // The progress dialog shown above is still open while the search runs. The adapter is set
        // only once results exist, which is why the wait is for a non-null adapter.
        RecyclerView found = screen.findViewById(R.id.grid_view_service);
        await(() -> found.getAdapter() != null);
        assertEquals(1, found.getAdapter().getItemCount());
        // Tapping the result returns code 10 with the place's coordinates, the same contract that
        // AddressList uses.
        row(found, 0).performClick();
        assertEquals(10, shadowOf(screen).getResultCode());
        assertEquals(18.5167, shadowOf(screen).getResultIntent().getDoubleExtra("lat", 0), 1e-9);
        assertEquals(73.8777, shadowOf(screen).getResultIntent().getDoubleExtra("logn", 0), 1e-9);
    }
}
