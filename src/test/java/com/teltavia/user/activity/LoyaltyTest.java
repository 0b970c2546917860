/*
 * Robolectric tests of the loyalty screens, run against a stub server started once for the class.
 * Registering through the Registration screen earns a 50-point bonus on the server. The tests then
 * follow those points through Home's reward dialog, the drawer's tabbed loyalty screen and the
 * rewards details and refer-earn screens. Helpers register a user, read a TextView by id, inflate
 * a list row straight from its adapter, and find a grid child by its description. Each test
 * registers its own mobile number, so the points and history one test creates never change the
 * counts another test expects.
 */
package com.teltavia.user.activity;

import static com.teltavia.user.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.teltavia.user.R;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.recharge.NewMobileRecharge;
import com.teltavia.user.stub.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoyaltyTest {

    /**
     * Runs once before any test in the class, because every screen here sends its requests to the
     * stub server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /** Registers through the Registration screen (the server earns the registration bonus) and gives the Home it opens. */
    static Intent register(String mobile) {
        // setup() runs the full lifecycle, so the form views exist before they are filled.
        // Clicking the bottom layout submits the form. The next activity starts only after the
        // server replies, so the started intent is awaited rather than read at once.
        Registration registration = Robolectric.buildActivity(Registration.class).setup().get();
        ((FloatLabelEditTextView) registration.findViewById(R.id.edit_text_name)).setText("Meera Joshi");
        ((FloatLabelEditTextView) registration.findViewById(R.id.edit_text_mob)).setText(mobile);
        registration.findViewById(R.id.linear_layout_bottom).performClick();
        return await(() -> shadowOf(registration).getNextStartedActivity());
    }

    /**
     * Returns the view's current text as a String. It throws a ClassCastException if the id is not
     * a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Builds the row through the adapter with no recycled view, so rows can be read without
     * measuring or laying out the ListView.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Checks only the children the RecyclerView has already attached, so the grid must be measured
     * and laid out first. If no child's description matches, it fails with an AssertionError that
     * carries the description it looked for.
     */
    private static View biller(RecyclerView grid, String description) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (description.equals(text(grid.getChildAt(i), R.id.text_view_description))) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError(description);
    }

    @Test
    public void rewardDialogOpensTheTotalPointsAndTheirHistory() {
        // Registration answers by starting Home, and the test checks that before it builds Home
        // from the same intent.
        Intent home = register("9810013001");
        assertEquals(Home.class.getName(), home.getComponent().getClassName());
        Home screen = Robolectric.buildActivity(Home.class, home).setup().get();

        // Home's setup shows the reward dialog, so it is the latest dialog when the test reads it.
        Dialog reward = ShadowDialog.getLatestDialog();
        reward.findViewById(R.id.button_total_reward).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoyaltyRewards.class.getName(), next.getComponent().getClassName());

        LoyaltyRewards rewards = Robolectric.buildActivity(LoyaltyRewards.class, next).setup().get();
        ListView list = rewards.findViewById(R.id.list_view_points);
        // Waits until the history arrives and holds exactly one entry, the registration bonus.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("Registration bonus", text(row(list, 0), R.id.text_view_title));
        assertEquals("+50.0 Points", text(row(list, 0), R.id.text_view_points));
        // The total view is empty until the reply fills it. The lambda turns an empty string into
        // null so await keeps polling. The trailing space in "50.0 " is part of the text the
        // screen shows.
        assertEquals("50.0 ", await(() -> {
            String total = text(rewards.getWindow().getDecorView(), R.id.text_view_total_points);
            return total.isEmpty() ? null : total;
        }));

        rewards.findViewById(R.id.button_reedem).performClick();
        Intent redeem = shadowOf(rewards).getNextStartedActivity();
        assertEquals(UtilityPayments.class.getName(), redeem.getComponent().getClassName());
        // Masking with FLAG_ACTIVITY_CLEAR_TOP checks that this one flag is set, whatever other
        // flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, redeem.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void drawerOpensCashBackHistoryHowToEarnAndHowToRedeem() {
        Home home = Robolectric.buildActivity(Home.class, register("9810013002")).setup().get();
        // Closes Home's reward dialog with its proceed button before the drawer is used.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_proceed).performClick();
        // The drawer's loyalty entry lives in the NavigationView's first header view, not in its
        // menu.
        View drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
        drawer.findViewById(R.id.linear_layout_loyalty).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoyaltyTabsActivity.class.getName(), next.getComponent().getClassName());

        LoyaltyTabsActivity tabs = Robolectric.buildActivity(LoyaltyTabsActivity.class, next).setup().get();
        TabLayout tabLayout = tabs.findViewById(R.id.tab_layout);
        assertEquals(3, tabLayout.getTabCount());
        assertEquals("Cash Back History", tabLayout.getTabAt(0).getText().toString());

        ListView history = tabs.findViewById(R.id.list_view_points);
        await(() -> history.getAdapter() != null && history.getAdapter().getCount() == 1);
        assertEquals("Registration bonus", text(row(history, 0), R.id.text_view_title));
        // The tabs screen stores the total in shared preferences. Waiting for "50.0" there ensures
        // the reply is handled before the total view is read.
        await(() -> "50.0".equals(new SharedPrefrences(tabs).getstrLoyaltyPoints()));
        assertEquals("50.0 ", text(tabs.getWindow().getDecorView(), R.id.text_view_total_points));

        ViewPager pager = tabs.findViewById(R.id.pager);
        // After switching pages, idling the main looper lets the pager create the page's views so
        // their list can be found.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        ListView earn = tabs.findViewById(R.id.list_view_description);
        // The "how to earn" list has four entries, and the first is the 50-point registration.
        await(() -> earn.getAdapter() != null && earn.getAdapter().getCount() == 4);
        assertEquals("Register", text(row(earn, 0), R.id.text_view_title));
        assertEquals("+50.0", text(row(earn, 0), R.id.text_view_earn_points));

        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView redeem = tabs.findViewById(R.id.list_view_redeem);
        await(() -> redeem.getAdapter() != null && redeem.getAdapter().getItemCount() > 0);
        // Measuring and laying out at 1000x4000 makes the RecyclerView attach its children, which
        // biller needs.
        redeem.measure(0, 0);
        redeem.layout(0, 0, 1000, 4000);
        // Only a mobile recharge (type 0) opens a screen: a postpaid bill does nothing.
        shadowOf(tabs).clearNextStartedActivities();
        // The started activities were cleared just above, so a null here shows that the postpaid
        // click started nothing.
        biller(redeem, "Airtel postpaid bill").performClick();
        assertNull(shadowOf(tabs).getNextStartedActivity());
        biller(redeem, "Airtel prepaid recharge").performClick();
        Intent recharge = shadowOf(tabs).getNextStartedActivity();
        assertEquals(NewMobileRecharge.class.getName(), recharge.getComponent().getClassName());
        // The recharge screen gets the registered mobile number and the biller's operator and
        // amount limits. A missing amount extra would read as the default 0 and fail the
        // assertion, and the delta of 0 requires an exact match.
        assertEquals("9810013002", recharge.getStringExtra("strMobNo"));
        assertEquals("1", recharge.getStringExtra("strOperator"));
        assertEquals(10, recharge.getDoubleExtra("dblMinAmt", 0), 0);
        assertEquals(5000, recharge.getDoubleExtra("dblMaxAmt", 0), 0);
    }

    @Test
    public void anUnregisteredNumberHasNoPoints() {
        // Stores a mobile number that was never registered. LoyaltyRewards is then opened with no
        // extras and reads that number.
        new SharedPrefrences(RuntimeEnvironment.getApplication()).setPrefUserMobileNo("9810013999");
        // as the loyalty notification opens it
        LoyaltyRewards rewards = Robolectric.buildActivity(LoyaltyRewards.class).setup().get();
        ListView list = rewards.findViewById(R.id.list_view_points);
        // Waits only for the adapter to exist, because the expected count is zero and cannot serve
        // as the signal that the reply arrived.
        await(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getCount());
        // With no points, the total still arrives, as "0.0 " with the same trailing space.
        assertEquals("0.0 ", await(() -> {
            String total = text(rewards.getWindow().getDecorView(), R.id.text_view_total_points);
            return total.isEmpty() ? null : total;
        }));
    }

    @Test
    public void rewardDetailsShowOneRewardAndShareIt() throws Exception {
        // The details screen shows what these extras hold: the points, the remark, the date and
        // the text to share.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoyaltyRewardsDetails.class)
                .putExtra("dblPoints", 100.0).putExtra("strRemark", "Referral: 9810013005 joined").putExtra("strDate", "17-12-2026 10:30")
                .putExtra("strExtra", "Join me on the app");
        LoyaltyRewardsDetails details = Robolectric.buildActivity(LoyaltyRewardsDetails.class, intent).setup().get();
        View screen = details.getWindow().getDecorView();
        // The points line is the amount, a space, then the localized "points" string resource.
        assertEquals("100.0 " + details.getString(R.string.points), text(screen, R.id.test_view_points));
        assertEquals("Referral: 9810013005 joined", text(screen, R.id.text_view_reward));
        assertEquals("17-12-2026 10:30", text(screen, R.id.text_view_date));

        // No app takes a text to share yet.
        details.findViewById(R.id.button_share).performClick();
        // With no activity able to take the text, clicking share shows a custom toast, and its
        // message sits in the toast view's textView1.
        assertEquals("Not available", text(ShadowToast.getLatestToast().getView(), R.id.textView1));

        ComponentName messenger = new ComponentName("com.example.messenger", "com.example.messenger.Share");
        shadowOf(details.getPackageManager()).addActivityIfNotPresent(messenger);
        IntentFilter sharing = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        sharing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(details.getPackageManager()).addIntentFilterForActivity(messenger, sharing);
        details.findViewById(R.id.button_share).performClick();
        // The share is launched for a result as an ACTION_CHOOSER, and the real send intent is
        // nested in its EXTRA_INTENT.
        Intent chooser = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Join me on the app", shared.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Won loyalty points from simfi door-step service", shared.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void referEarnInfoListsHowToEarn() {
        // Opened with no extras, the screen heads its list with the how_to_earn string.
        ReferEarnInfo info = Robolectric.buildActivity(ReferEarnInfo.class).setup().get();
        assertEquals(info.getString(R.string.how_to_earn), text(info.getWindow().getDecorView(), R.id.text_view_sub_header));
        ListView list = info.findViewById(R.id.list_view_description);
        // Row 1 is the second of the four entries, and a referral earns 100 points.
        await(() -> list.getAdapter().getCount() == 4);
        assertEquals("Refer a friend", text(row(list, 1), R.id.text_view_title));
        assertEquals("+100.0", text(row(list, 1), R.id.text_view_earn_points));
    }
}
