/*
 * Tests Home, the app's main screen, against the stub server. It covers reaching Home through
 * SplashScreen, where each service tile leads, quick sign-up inside Home, the slider and drawer,
 * the current-request Snackbar, offers and notifications, loyalty pop-ups, and the update dialog
 * driven by the Firebase database. home() stores settings before SplashScreen runs, so the splash
 * screen decides as it would for that user. Tests that need the server to know the user register
 * the number first. Every test uses its own number, because the server is started once for the
 * class.
 */
package com.teltavia.user.activity;

import static com.teltavia.user.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.activity.services.CreditScore;
import com.teltavia.user.activity.services.Forex;
import com.teltavia.user.activity.services.HDFCCheckEligibility;
import com.teltavia.user.activity.services.HDFCCreditCard;
import com.teltavia.user.activity.services.HDFCLoan;
import com.teltavia.user.activity.services.HDFCOffers;
import com.teltavia.user.activity.services.HomeInsurance;
import com.teltavia.user.activity.services.MutualFund;
import com.teltavia.user.classes.LoyaltyRewards;
import com.teltavia.user.classes.NotificationLoyaltyRewards;
import com.teltavia.user.classes.OrderList;
import com.teltavia.user.common.JsonObject;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.stub.StubServer;
import com.teltavia.user.webservices.PostJsonObject;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * This POSTs synchronously on the test thread and parses the reply as a JSON object. A reply
     * that isn't a JSON object throws and fails the test.
     */
    static JSONObject post(String path, JSONObject body) throws Exception {
        return new JSONObject(new PostJsonObject().POST(BuildConfig.SERVER_URL + path, body.toString()));
    }

    static JSONObject register(String mobile, String name) throws Exception {
        // The registration is sent with zero coordinates and empty address fields. Only the number
        // and name matter to these tests.
        return post("Meghdoot_Service.svc/SimfiUserRegistration",
                new JSONObject(JsonObject.sendCurrentLocationObject(name, mobile, "", 0, 0, "", "", 4, 1, "")));
    }

    /**
     * The app's start: SplashScreen loads the catalogue and opens Home for a registered user (English); a user
     * with no mobile number reaches Home as Registration's Skip opens it.
     */
    static Home home(String mobile) {
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefrences prefs = new SharedPrefrences(app);
        // An empty number is stored as unregistered ("0"), so Home's sign-up form comes into play.
        prefs.setPrefAppRegFlag(mobile.isEmpty() ? "0" : "1");
        prefs.setPrefUserMobileNo(mobile);
        prefs.setPrefrencesConvertLanguage(1);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Waiting for the splash screen's next start also means the catalogue has loaded before
        // Home is built.
        Intent next = await(() -> shadowOf(splash).getNextStartedActivity());
        // For a user without a number, a plain Home intent is used, the same way Registration's
        // Skip opens Home.
        Home home = Robolectric.buildActivity(Home.class, mobile.isEmpty() ? new Intent(app, Home.class) : next).setup().get();
        shadowOf(home).clearNextStartedActivities(); // the location permission request
        return home;
    }

    static View tile(Home home, String title) {
        GridView grid = home.findViewById(R.id.grid_view_menu);
        // Each tile is built with getView without any layout. Titles are compared ignoring case,
        // so "Personal loan" matches a tile titled "Personal Loan". If no tile matches, an
        // AssertionError is thrown.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View row = grid.getAdapter().getView(i, null, grid);
            if (((TextView) row.findViewById(R.id.text_view_title)).getText().toString().equalsIgnoreCase(title)) {
                return row;
            }
        }
        throw new AssertionError("no tile " + title);
    }

    static void idle() {
        // This advances the main looper's clock by one second, so tasks posted with a short delay
        // run too, unlike a plain idle().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Home's address header → AddressList → the address AddressList hands back (what a tap on a saved address returns). */
    static void pickSavedAddress(Home home, double lat, double lng) {
        home.findViewById(R.id.edit_text_view_address).performClick();
        IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(AddressList.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(10, started.requestCode);
        // Address type 2 is stored first, as AddressList does when a saved address is tapped, so
        // Home treats the coordinates as a saved address.
        new SharedPrefrences(home).setAddressTypeSetting(2);
        shadowOf(home).receiveResult(started.intent, 10, new Intent().putExtra("lat", lat).putExtra("logn", lng));
        shadowOf(home).clearNextStartedActivities();
    }

    static String toastText() {
        // Toasts here use a custom layout, so the text is read from its textView1. If no toast was
        // shown, this throws.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textView1)).getText().toString();
    }

    @Test
    public void tileRequestGoesThroughASavedAddressToTheTrackScreen() throws Exception {
        String mobile = "9810010101";
        register(mobile, "Asha Rao");
        // One saved address is posted at FC Road. It becomes the single row to pick below.
        post("Example_Service.svc/SaveSimfiUserAddress", new JSONObject().put("strMobileNo", mobile).put("intAddressType", 1)
                .put("strCompleteAddress", "FC Road, Pune").put("dblLatitude", 18.52).put("dblLongitude", 73.85));
        Home home = home(mobile);

        // no location on this host: the tile offers the saved addresses
        tile(home, "Bank deposit").performClick();
        idle();
        // Without a position, the tile shows an address prompt instead of sending a request. Its
        // button opens AddressList with request code 10.
        home.findViewById(R.id.button_address).performClick();
        IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(10, started.requestCode);
        AddressList addressList = Robolectric.buildActivity(AddressList.class, started.intent).setup().get();
        RecyclerView saved = addressList.findViewById(R.id.saved_address);
        await(() -> saved.getAdapter() != null && saved.getAdapter().getItemCount() == 1);
        saved.measure(0, 0);
        saved.layout(0, 0, 1000, 1000);
        saved.getChildAt(0).performClick();
        // AddressList's actual result code and intent are passed back, so this checks the real
        // hand-off rather than one built by the test.
        shadowOf(home).receiveResult(started.intent, shadowOf(addressList).getResultCode(), shadowOf(addressList).getResultIntent());
        assertEquals("Fc Road, Pune", ((TextView) home.findViewById(R.id.edit_text_view_address)).getText().toString());
        shadowOf(home).clearNextStartedActivities();

        tile(home, "Bank deposit").performClick();
        // With a position set, the same tile sends the request, and the server assigns a partner.
        // Opening TrackService depends on that reply, so it is awaited.
        Intent track = await(() -> shadowOf(home).getNextStartedActivity());
        assertEquals(TrackService.class.getName(), track.getComponent().getClassName());
        assertEquals("Amit Deshmukh", track.getStringExtra("strPartnerName"));
        // The order id passed to TrackService is also kept in settings.
        assertEquals(track.getStringExtra("strOrderId"), new SharedPrefrences(home).getPREF_APP_PARTNER_ORDER_ID());
        assertTrue(home.isFinishing());
    }

    @Test
    public void eachServiceTypeOpensItsFormAndAVerifiedServiceTheOtpScreen() throws Exception {
        String mobile = "9810010102";
        register(mobile, "Ravi Joshi");
        Home home = home(mobile);
        pickSavedAddress(home, 18.52, 73.85);

        // Each entry is a tile title, the form it must open and its request code. Some codes are
        // shared, such as 7 for three card tiles and 4 for two insurance tiles.
        Object[][] routes = {
                {"Personal loan", HDFCLoan.class, 22}, {"Refer and earn", ReferAndEarn.class, 3},
                {"Two wheeler insurance", InsuranceRequest.class, 4}, {"Home insurance", HomeInsurance.class, 4},
                {"Mutual fund", MutualFund.class, 5}, {"Forex", Forex.class, 6}, {"Credit card", HDFCCreditCard.class, 7},
                {"Card offers", HDFCOffers.class, 7}, {"Check eligibility", HDFCCheckEligibility.class, 7}, {"Credit score", CreditScore.class, 8}};
        for (Object[] route : routes) {
            tile(home, (String) route[0]).performClick();
            IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
            assertEquals(route[0].toString(), ((Class<?>) route[1]).getName(), started.intent.getComponent().getClassName());
            // The tile title is the assertion message, so a failure names the tile that routed
            // wrongly.
            assertEquals(route[0].toString(), route[2], started.requestCode);
        }
        shadowOf(home).clearNextStartedActivities();
        tile(home, "Personal loan").performClick();
        Intent loan = shadowOf(home).getNextStartedActivityForResult().intent;
        // The personal loan form gets service type 18 and product 1 as extras.
        assertEquals(18, loan.getIntExtra("intServiceTypeId", 0));
        assertEquals(1, loan.getIntExtra("intProductId", 0));

        // a paid service asks to confirm its charges first
        shadowOf(home).clearNextStartedActivities();
        tile(home, "Cash on call").performClick();
        idle();
        // A paid tile starts nothing at first. It shows a charges message that begins with "50",
        // and the form opens only after button_permission confirms.
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        assertTrue(((TextView) home.findViewById(R.id.text_view_message)).getText().toString().startsWith("50"));
        home.findViewById(R.id.button_permission).performClick();
        assertEquals(CashOnCallRequest.class.getName(), shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // a service that needs verification: the server sends an OTP and Home opens the OTP screen
        shadowOf(home).clearNextStartedActivities();
        tile(home, "Tax filing").performClick();
        // For this tile, Home asks the server to send an OTP and opens RegisterVerification with
        // code 200 only when the reply arrives, so the start is awaited.
        IntentForResult otp = await(() -> shadowOf(home).getNextStartedActivityForResult());
        assertEquals(RegisterVerification.class.getName(), otp.intent.getComponent().getClassName());
        assertEquals(200, otp.requestCode);
        assertEquals(mobile, otp.intent.getStringExtra("strMobNo"));
        assertTrue(StubServer.otpSentTo(mobile) != null);

        // the fixed tiles
        shadowOf(home).clearNextStartedActivities();
        tile(home, "Help").performClick();
        // Help opens its screen with intActivityType 1.
        assertEquals(1, shadowOf(home).getNextStartedActivity().getIntExtra("intActivityType", 0));
        tile(home, "Track Application").performClick();
        assertEquals(POSStatement.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void quickSignUpInsideHomeRegistersAndCarriesTheRequestOn() {
        String mobile = "9810010103";
        Home home = home("");
        pickSavedAddress(home, 18.52, 73.85);
        tile(home, "Mutual fund").performClick();
        idle();
        FloatLabelEditTextView name = home.findViewById(R.id.edit_text_name);
        FloatLabelEditTextView number = home.findViewById(R.id.edit_text_mobile_login);
        View signUp = home.findViewById(R.id.linear_layout_bottom_login);

        // Tapping sign-up with an empty name puts an error on the name field itself, not in a
        // toast.
        signUp.performClick();
        assertEquals("Please enter a name", ((TextView) name.findViewById(R.id.textview_float_error)).getText().toString());
        name.setText("Meera Iyer");
        // A nine-digit number is refused with a toast, and nothing is started.
        number.setText("981001010");
        signUp.performClick();
        assertEquals("Please check mobile no", toastText());
        assertNull(shadowOf(home).getNextStartedActivityForResult());

        number.setText(mobile);
        signUp.performClick();
        // With a ten-digit number, Home registers the user on the server and then opens the form
        // for the tile that was tapped. Both steps go through the server, so the start is awaited.
        IntentForResult form = await(() -> shadowOf(home).getNextStartedActivityForResult());
        assertEquals(MutualFund.class.getName(), form.intent.getComponent().getClassName());
        SharedPrefrences prefs = new SharedPrefrences(home);
        assertEquals(mobile, prefs.getPrefUserMobileNo());
        assertEquals("1", prefs.getPrefAppRegFlag());
        // The server's reply leaves a token and an account id in settings, as well as the number
        // and registration flag.
        assertFalse(prefs.getPrefToken().isEmpty());
        assertFalse(prefs.getAccountID().isEmpty());
    }

    @Test
    public void sliderDrawerAndShare() throws Exception {
        String mobile = "9810010104";
        register(mobile, "Kiran Shah");
        Home home = home(mobile);
        ViewPager slider = home.findViewById(R.id.vp_slider);
        // The slider's pages come from the server, three of them here. instantiateItem builds page
        // 0 so its image can be tapped.
        await(() -> slider.getAdapter() != null && slider.getAdapter().getCount() == 3);
        ((View) slider.getAdapter().instantiateItem(slider, 0)).findViewById(R.id.im_slider).performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getStringExtra("strBlogURL").endsWith("/blog/personal-loan"));

        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        View header = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
        TextView points = header.findViewById(R.id.text_view_number);
        // The drawer header shows the user's points from the server, formatted as a double: "50.0
        // Points".
        await(() -> points.getText().toString().equals("50.0 Points"));

        // share: the saved reference code goes to the chooser
        new SharedPrefrences(home).setPrefReferenceCode("https://invite.example/abc");
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        android.content.pm.ResolveInfo messenger = new android.content.pm.ResolveInfo();
        messenger.activityInfo = new android.content.pm.ActivityInfo();
        messenger.activityInfo.packageName = "com.example.messenger";
        messenger.activityInfo.name = "Send";
        // This gives the package manager an app that handles text ACTION_SEND.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(send, messenger);
        header.findViewById(R.id.linear_layout_share).performClick();
        IntentForResult chooser = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Home.INT_SHARE_APP_REQUEST_CODE, chooser.requestCode);
        // The chooser wraps the share intent, and the reference code is its text.
        Intent shared = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://invite.example/abc", shared.getStringExtra(Intent.EXTRA_TEXT));

        // The entries are clicked in table order on the same Home. The language entry stays last,
        // because Home is expected to be finishing after it.
        Object[][] destinations = {
                {R.id.linear_layout_profile, Profile.class}, {R.id.linear_layout_points, SimfiPoints.class},
                {R.id.linear_layout_history, POSStatement.class}, {R.id.linear_layout_address, AddressList.class},
                {R.id.linear_layout_blogs, WebViewBlogs.class}, {R.id.linear_layout_contact_us, AboutUs.class},
                {R.id.linear_layout_faqs, FAQS.class}, {R.id.linear_layout_loyalty, LoyaltyTabsActivity.class},
                {R.id.linear_layout_earn_info, LoyaltyTabsActivity.class}, {R.id.linear_layout_utility, UtilityPayments.class},
                {R.id.linear_layout_expense_manager, com.teltavia.user.expensemanger.MainActivity.class},
                {R.id.linear_layout_lang, LanguageSelection.class}};
        for (Object[] destination : destinations) {
            header.findViewById((Integer) destination[0]).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) destination[1]).getName(), next.getComponent().getClassName());
        }
        assertTrue(home.isFinishing()); // the language screen replaces Home
    }

    @Test
    public void currentRequestSnackbarOpensTheOrder() throws Exception {
        String mobile = "9810010105";
        register(mobile, "Nisha Rao");
        // This creates a current request for service "1" at FC Road through the server. The
        // reply's OrderId is what the Snackbar's order must carry.
        JSONObject assigned = post("Meghdoot_Service.svc/CreateFingelAccount", new JSONObject(
                JsonObject.sendRequestForService(18.52, 73.85, "1", mobile, "Nisha Rao")));
        Home home = home(mobile);
        // The Snackbar exists only after Home has fetched the current request, so the wait is for
        // its text view.
        TextView text = await(() -> (TextView) home.findViewById(R.id.snackbar_text));
        assertEquals("BANK DEPOSIT", text.getText().toString());
        home.findViewById(R.id.snackbar_action).performClick();
        Intent order = shadowOf(home).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(assigned.getString("OrderId"), ((OrderList) order.getSerializableExtra("itemData")).getStrOrderId());
        // The order opens with activityType 1 and the OrderList in "itemData".
        assertEquals(1, order.getIntExtra("activityType", 0));
    }

    @Test
    public void offerPointsNotificationsAndTheBell() throws Exception {
        SharedPrefrences prefs = new SharedPrefrences(RuntimeEnvironment.getApplication());
        // The notification list is stored before Home is built, with isNotificationShow false,
        // which marks it unread.
        prefs.setNotifications(new JSONObject().put("isNotificationShow", false).put("notifications",
                new org.json.JSONArray().put(new JSONObject().put("strMessage", "New offer").put("strDiscription", "10% off")
                        .put("strAdvertiseImageURI", ""))).toString());
        Home home = home("9810010106");

        View loan = tile(home, "Personal loan");
        TextView offer = loan.findViewById(R.id.button);
        // The offer button shows only on tiles that have an offer. Personal loan has one, and car
        // loan doesn't.
        assertEquals(View.VISIBLE, offer.getVisibility());
        offer.performClick();
        TextView offerText = await(() -> ShadowDialog.getLatestDialog() == null ? null
                : (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.test_view_points));
        assertEquals("Request PERSONAL LOAN and earn 100 loyalty points.", offerText.getText().toString());
        assertEquals(View.GONE, tile(home, "Car loan").findViewById(R.id.button).getVisibility());
        // laid out two tiles a row: the badged first tile ends above the tile under it
        GridView grid = home.findViewById(R.id.grid_view_menu);
        // The grid is measured at an exact 320 by 1000 and laid out two tiles to a row. Child 2 is
        // therefore the tile directly below child 0.
        grid.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 320, 1000);
        assertEquals("Personal Loan", ((TextView) grid.getChildAt(0).findViewById(R.id.text_view_title)).getText().toString());
        // The first tile's bottom must not pass the next row's top, so the offer badge doesn't
        // push it into that row.
        assertTrue(grid.getChildAt(0).getBottom() <= grid.getChildAt(2).getTop());

        android.widget.ImageView bell = home.findViewById(R.id.image_view_notification);
        // The bell's icon is chosen by the unread flag and is checked by the resource it was
        // created from.
        assertEquals(R.drawable.ic_notifications_black_24dp, shadowOf(bell.getDrawable()).getCreatedFromResId()); // unread
        bell.performClick();
        IntentForResult inbox = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(10, inbox.requestCode);
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class, inbox.intent).setup().get();
        RecyclerView list = notifications.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        // Opening the inbox marks the stored notifications as shown.
        assertTrue(new JSONObject(prefs.getNotifications()).getBoolean("isNotificationShow"));
    }

    @Test
    public void loyaltyRewardPopsUpWhenItsBroadcastComes() {
        Home home = home("9810010107");
        LoyaltyRewards reward = new LoyaltyRewards();
        reward.setIntId(7);
        reward.setDblPointsEarn(20);
        reward.setStrRemark("Requested FOREX");
        reward.setStrTransactionDate("01-02-2025 10:00");
        // The reward is stored first. The broadcast only signals Home to read the stored rewards.
        new NotificationLoyaltyRewards(home).addLoyalty(reward);
        // Setting the package keeps this ordered broadcast within the app, so Home's receiver gets
        // it.
        home.sendOrderedBroadcast(new Intent("com.simfi.receive.loyalty").addCategory(Intent.CATEGORY_DEFAULT)
                .setPackage(home.getPackageName()), null);
        idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The points are shown as a double, so 20 appears as "20.0 Points".
        assertEquals("20.0 Points", ((TextView) dialog.findViewById(R.id.test_view_points)).getText().toString());
        assertEquals("Requested FOREX", ((TextView) dialog.findViewById(R.id.text_view_reward)).getText().toString());
        dialog.findViewById(R.id.image_view_close).performClick();
        assertFalse(dialog.isShowing());
        // Closing the pop-up also removes the stored rewards, so the list is empty afterwards.
        assertTrue(new NotificationLoyaltyRewards(home).getTotalLoyaltyData().isEmpty());
    }

    @Test
    public void updateDialogFollowsTheAppVersionInTheDatabase() {
        DatabaseReference appVersion = FirebaseDatabase.getInstance().getReference().child("SimfiUserCurrentVersion").child("appVersion");
        try {
            appVersion.child("intPriority").setValue(1);
            appVersion.child("updatedVersion").setValue(BuildConfig.VERSION_CODE + 1);
            // Idling lets the database writes take effect before Home reads the version.
            idle();
            Home home = home("9810010108");
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            // A newer version with priority 1 hides cancel, so the only way out of the dialog is
            // OK.
            assertEquals(View.GONE, dialog.findViewById(R.id.dialog_cancel).getVisibility()); // priority 1: no way around it
            dialog.findViewById(R.id.dialog_ok).performClick();
            // OK opens the store page for this package.
            assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(),
                    shadowOf(home).getNextStartedActivity().getDataString());

            appVersion.child("intPriority").setValue(2);
            idle();
            // A new Home is built to read priority 2. With priority 2 the dialog can be dismissed,
            // so cancel is visible.
            Robolectric.buildActivity(Home.class).setup();
            assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).getVisibility());
        } finally {
            // The installed version and priority 2 are restored even if an assertion fails. Idling
            // then lets these writes go through before the test ends.
            appVersion.child("updatedVersion").setValue(BuildConfig.VERSION_CODE);
            appVersion.child("intPriority").setValue(2);
            idle();
        }
    }
}
