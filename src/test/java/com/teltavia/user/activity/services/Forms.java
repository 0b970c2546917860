package com.teltavia.user.activity.services;

import static com.teltavia.user.AppTestSupport.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.activity.FloatLabelEditTextView;
import com.teltavia.user.activity.Home;
import com.teltavia.user.activity.SplashScreen;
import com.teltavia.user.common.JsonObject;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.webservices.PostJsonObject;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Drives the forms of the loan and card screens as a user does: typing, dialogs, the date picker. */
final class Forms {

    private Forms() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(FloatLabelEditTextView field, String text) {
        FloatLabelEditTextView.setEditCustomText(field, text);
    }

    static String error(FloatLabelEditTextView field) {
        TextView error = field.findViewById(R.id.textview_float_error);
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : null;
    }

    /** Taps the field, waits for its list dialog (some load it from the server) and picks the item. */
    static void pick(View field, String item) {
        Dialog before = ShadowDialog.getLatestDialog();
        field.performClick();
        MaterialDialog dialog = await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof MaterialDialog
                ? (MaterialDialog) ShadowDialog.getLatestDialog() : null);
        int index = -1;
        for (int i = 0; i < dialog.getItems().size(); i++) {
            if (dialog.getItems().get(i).toString().equalsIgnoreCase(item)) {
                index = i;
            }
        }
        if (index < 0) {
            throw new AssertionError(item + " not in " + dialog.getItems());
        }
        dialog.setSelectedIndex(index);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    /** Taps the date field and sets the date in its picker. */
    static void date(View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Waits for the activity to start a screen of this kind (others started before it are passed over). */
    static Intent next(android.app.Activity activity, Class<?> kind) {
        return await(() -> {
            Intent started = shadowOf(activity).getNextStartedActivity();
            return started != null && kind.getName().equals(started.getComponent().getClassName()) ? started : null;
        });
    }

    static JSONObject post(String method, String json) throws Exception {
        return new JSONObject(new PostJsonObject().POST(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/" + method, json));
    }

    /** Registers the mobile number with the server and signs it in on this phone (prefs as Registration leaves them). */
    static SharedPrefrences register(String mobile, String name) throws Exception {
        JSONObject reply = post("SimfiUserRegistration", JsonObject.sendCurrentLocationObject(name, mobile, "", 18.52, 73.85, "Kothrud", "Pune-411038", 4, 1, ""));
        SharedPrefrences prefs = new SharedPrefrences(RuntimeEnvironment.getApplication());
        prefs.setPrefAppRegFlag("1");
        prefs.setPrefUserMobileNo(mobile);
        prefs.setPrefUserName(name);
        prefs.setAccountID("" + reply.getInt("intAccountid"));
        prefs.setPrefrencesConvertLanguage(1);
        return prefs;
    }

    /** The app's start for a registered user: SplashScreen loads the catalogue and opens Home. */
    static Home home() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent next = await(() -> shadowOf(splash).getNextStartedActivity());
        return Robolectric.buildActivity(Home.class, next).setup().get();
    }

    static View tile(Home home, String title) {
        GridView grid = home.findViewById(R.id.grid_view_menu);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View row = grid.getAdapter().getView(i, null, grid);
            if (((TextView) row.findViewById(R.id.text_view_title)).getText().toString().trim().equalsIgnoreCase(title)) {
                return row;
            }
        }
        throw new AssertionError("no tile " + title);
    }

    /**
     * Taps the tile as a user without a location does: Home asks for a saved address (AddressList,
     * request 10), which answers with the address's position; the tap is then repeated and the
     * screen Home starts for the service is returned.
     */
    static ShadowActivity.IntentForResult request(Home home, String title) {
        tile(home, title).performClick();
        idle();
        home.findViewById(R.id.button_address).performClick();
        Intent addressList = shadowOf(home).getNextStartedActivityForResult().intent;
        new SharedPrefrences(home).setAddressTypeSetting(2);
        shadowOf(home).receiveResult(addressList, android.app.Activity.RESULT_OK,
                new Intent().putExtra("lat", 18.52).putExtra("logn", 73.85));
        tile(home, title).performClick();
        idle();
        return shadowOf(home).getNextStartedActivityForResult();
    }
}
