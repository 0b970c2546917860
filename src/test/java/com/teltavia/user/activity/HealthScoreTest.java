/*
 * Tests the financial-health score: SimfiPoints lists score groups, and Calculator posts one
 * sub-group's values and then opens a fresh SimfiPoints showing the new total. healthScore
 * registers the number directly with the stub server, stores settings for a registered
 * English-language user, and enters through Home's drawer. open() waits for a heading specific to
 * each screen, because both screens fill in from the server in the background. Each test uses its
 * own mobile number, so points earned in one test don't carry into another.
 */
package com.teltavia.user.activity;

import static com.teltavia.user.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.common.JsonObject;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.stub.StubServer;
import com.teltavia.user.webservices.PostJsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HealthScoreTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /** A registered user (on the server and in the app's settings) on Home; its drawer opens the health score. */
    private static SimfiPoints healthScore(String mobile) throws Exception {
        // This POST runs synchronously on the test thread, so the user exists on the server before
        // Home is built.
        new PostJsonObject().POST(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/SimfiUserRegistration",
                JsonObject.sendCurrentLocationObject("Kiran Das", mobile, "", 18.52, 73.85, "Kothrud", "Pune-411038", 4, 1, ""));
        SharedPrefrences preferences = new SharedPrefrences(RuntimeEnvironment.getApplication());
        // A registration flag of "1" together with the stored number makes Home treat this as a
        // signed-in user.
        preferences.setPrefAppRegFlag("1");
        preferences.setPrefUserMobileNo(mobile);
        preferences.setPrefrencesConvertLanguage(1);
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.linear_layout_points).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SimfiPoints.class.getName(), next.getComponent().getClassName());
        return open(SimfiPoints.class, next);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // SimfiPoints is ready once its score line has text, and Calculator once its info heading
        // has text. Until then the server's reply hasn't been applied.
        await(() -> text(activity, screen == SimfiPoints.class ? R.id.text_view_score : R.id.tex_view_heading_info).length() > 0);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView creates child views only when it is measured and laid out. The 1000 by
        // 4000 box lets every row here be created, so position works as a child index.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getChildAt(position);
    }

    /** Calculator: enters the values into its parameter fields, proceeds, and opens the SimfiPoints it goes back to. */
    private static SimfiPoints calculate(Calculator calculator, String... values) {
        RecyclerView fields = calculator.findViewById(R.id.recycler_view_edit_text);
        // The number of values must equal the number of fields the server gives this sub-group.
        // Otherwise the wait times out and the test fails.
        await(() -> fields.getAdapter() != null && fields.getAdapter().getItemCount() == values.length);
        for (int i = 0; i < values.length; i++) {
            ((FloatLabelEditTextView) row(fields, i).findViewById(R.id.edit_text)).setText(values[i]);
        }
        // Earlier starts are cleared, so the wait below returns only the SimfiPoints that Proceed
        // opens.
        shadowOf(calculator).clearNextStartedActivities();
        calculator.findViewById(R.id.button_proceed).performClick();
        // await returns the intent as soon as one is recorded, because a non-null value ends the
        // wait.
        Intent next = await(() -> shadowOf(calculator).getNextStartedActivity());
        assertEquals(SimfiPoints.class.getName(), next.getComponent().getClassName());
        assertTrue(calculator.isFinishing());
        return open(SimfiPoints.class, next);
    }

    @Test
    public void savingsEnteredInTheCalculatorRaiseTheScoreOfAllGroups() throws Exception {
        SimfiPoints points = healthScore("9810013101");
        // A new user starts at 0, and 40 is the total that all groups can award together.
        assertEquals("You have scored 0 points out of 40", text(points, R.id.text_view_score));

        // SAVINGS and PROTECTION have one sub-group each: a row with its button; DEBT's two are in the expandable list.
        RecyclerView groups = points.findViewById(R.id.recycler_view);
        // The recycler holds two rows, SAVINGS and PROTECTION. DEBT is shown in the expandable
        // list instead.
        assertEquals(2, groups.getAdapter().getItemCount());
        View savings = row(groups, 0);
        assertEquals("SAVINGS", ((TextView) savings.findViewById(R.id.textView2)).getText().toString());
        savings.findViewById(R.id.button2).performClick();
        Intent open = shadowOf(points).getNextStartedActivity();
        assertEquals(Calculator.class.getName(), open.getComponent().getClassName());
        // Sub-group 11 is the savings sub-group that the calculator is opened for.
        assertEquals(11, open.getIntExtra("intScoreSubGroupId", 0));

        Calculator calculator = open(Calculator.class, open);
        assertEquals("Save at least 30% of your monthly income", text(calculator, R.id.tex_view_heading_info));
        RecyclerView bands = calculator.findViewById(R.id.recycler_view_details);
        // The four bands are rows of points for ranges of the ratio. The second band is worth 5
        // points.
        assertEquals(4, bands.getAdapter().getItemCount());
        assertEquals("5", ((TextView) row(bands, 1).findViewById(R.id.text_view_points)).getText().toString());

        // 150 saved of 1000 earned: 15%, 5 points of the 40 all groups give: 12.5%.
        points = calculate(calculator, "1000", "150");
        assertEquals("You have scored 5 points out of 40", text(points, R.id.text_view_score));
        // The same percentage, 5 of 40 points, appears at the end of the title and in the chart
        // view's text.
        assertTrue(text(points, R.id.text_view_title), text(points, R.id.text_view_title).endsWith(" 12.5%"));
        assertEquals("Linear gauge: 12.5", text(points, R.id.any_chart_view));
    }

    @Test
    public void debtSubGroupsOpenFromTheExpandableListAndAnEmptyValueLeavesTheScore() throws Exception {
        SimfiPoints points = healthScore("9810013102");
        ExpandableListView debt = points.findViewById(R.id.expandableListView);
        ExpandableListAdapter adapter = debt.getExpandableListAdapter();
        assertEquals(1, adapter.getGroupCount());
        assertEquals(2, adapter.getChildrenCount(0));
        // DEBT is the only group here, with two children. Child 1, CARD USAGE, is built directly
        // through the adapter without expanding the group.
        View cards = adapter.getChildView(0, 1, true, null, debt);
        assertEquals("CARD USAGE", ((TextView) cards.findViewById(R.id.textView2)).getText().toString());
        cards.findViewById(R.id.button2).performClick();
        Intent open = shadowOf(points).getNextStartedActivity();
        // The group's name travels under the key "intScoreGroupName", so that exact key has to be
        // read.
        assertEquals("DEBT", open.getStringExtra("intScoreGroupName"));
        assertEquals(2, open.getIntExtra("intScoreGroupId", 0));
        assertEquals(22, open.getIntExtra("intScoreSubGroupId", 0));

        // An empty limit: the server takes no value, the score stays. The calculator is rotated first.
        ActivityController<Calculator> rotated = Robolectric.buildActivity(Calculator.class, open).setup();
        // Recreating the screen is like rotating it. The calculator must still have its sub-group
        // extras afterwards to load its fields.
        rotated.recreate();
        // With the limit left empty, the server records no value, so the total stays at 0 even
        // though an outstanding amount is given.
        points = calculate(rotated.get(), "", "5000");
        assertEquals("You have scored 0 points out of 40", text(points, R.id.text_view_score));

        // Outstanding 5000 of a 50000 limit: 10%, the best band (10 points).
        debt = points.findViewById(R.id.expandableListView);
        debt.getExpandableListAdapter().getChildView(0, 1, true, null, debt).findViewById(R.id.button2).performClick();
        points = calculate(open(Calculator.class, shadowOf(points).getNextStartedActivity()), "50000", "5000");
        // 5000 outstanding of a 50000 limit is 10%, which falls in the best band for 10 points. 10
        // of 40 is 25%, shown as 25.0.
        assertEquals("You have scored 10 points out of 40", text(points, R.id.text_view_score));
        assertEquals("Linear gauge: 25.0", text(points, R.id.any_chart_view));
    }
}
