/*
 * Drives the expense manager from start to finish under Robolectric. Each test registers a new
 * mobile number with StubServer, marks it as registered in SharedPrefrences, opens MainActivity
 * through Home's drawer and waits for its expense and income pages. Amounts are typed into
 * RecyclerView rows and confirmed with the keyboard's Done action. sent() then polls the last
 * request StubServer received from that number until a chosen total appears, so each step waits
 * for its own update before the next one starts. Building MainActivity again checks that the
 * server returns what was sent. The last three tests bind the income and expense adapters
 * directly, with no activity.
 */
package com.teltavia.user.expensemanger;

import static com.teltavia.user.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.activity.FloatLabelEditTextView;
import com.teltavia.user.activity.Home;
import com.teltavia.user.common.JsonObject;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.database.DataBaseHelper;
import com.teltavia.user.stub.StubServer;
import com.teltavia.user.webservices.PostJsonObject;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/** The expense manager (expensemanger.MainActivity) opened from Home's drawer, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseManagerTest {

    /**
     * Runs before every test, so StubServer is started before any request in the test is made.
     */
    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    /** A registered user opens the expense manager from Home's drawer; the month's data has arrived. */
    private static MainActivity open(String mobile) throws Exception {
        // Registers the number with the server first, so the expense calls that follow are made
        // for a user the server already knows.
        new PostJsonObject().POST(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/SimfiUserRegistration",
                JsonObject.sendCurrentLocationObject("Meena Joshi", mobile, "", 18.52, 73.85, "Kothrud", "Pune-411038", 4, 1, ""));
        SharedPrefrences prefs = new SharedPrefrences(RuntimeEnvironment.getApplication());
        // Setting the registration flag to "1" together with the stored mobile number lets Home
        // open as a registered user instead of starting registration.
        prefs.setPrefAppRegFlag("1");
        prefs.setPrefUserMobileNo(mobile);
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // The drawer item only starts an activity; the test reads the started intent and builds
        // MainActivity from it, so the screen receives exactly the extras Home put there.
        home.findViewById(R.id.linear_layout_expense_manager).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return loaded(Robolectric.buildActivity(MainActivity.class, intent).setup().get());
    }

    private static MainActivity loaded(MainActivity activity) {
        ViewGroup pager = activity.findViewById(R.id.pager);
        // Two pager children means both the expense and the income fragments have been attached;
        // until then, row() would find no list.
        await(() -> pager.getChildCount() == 2);
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row of the tab (0 expense, 1 income) whose name is shown. */
    private static View row(MainActivity activity, int tab, String name) {
        // The tab index is used directly as an index into the fragment manager's list, so 0 must
        // be the expense fragment and 1 the income fragment.
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(tab);
        RecyclerView list = fragment.getView().findViewById(R.id.saved_address);
        // Only rows the RecyclerView has laid out are child views, so a name that is absent or not
        // yet bound gives null rather than an error.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.text_view_name)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static void typeAndDone(View row, String amount) {
        EditText field = row.findViewById(R.id.edit_text_amount);
        field.setText(amount);
        // The Done action is what makes the row save and send its amount; setText alone only
        // changes the field.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /** The last expense update the server received from this number, once its key holds the value. */
    private static JSONObject sent(String mobile, String key, double value) {
        // Returns the parsed body once the value matches. While no request has arrived, or the
        // body cannot be parsed, the lambda gives null so the wait goes on.
        return await(() -> {
            try {
                JSONObject body = new JSONObject(String.valueOf(StubServer.lastRequestFrom(mobile)));
                // optDouble gives NaN for a missing key, and NaN never equals the value, so a
                // request without the key is never accepted.
                return body.optDouble(key) == value ? body : null;
            } catch (JSONException e) {
                return null;
            }
        });
    }

    @Test
    public void drawerOpensTheMonthWithItsTotalsTabsAndLocalCopy() throws Exception {
        MainActivity activity = open("9810015001");
        Calendar today = Calendar.getInstance();
        // The first date line is zero-padded day/month/year, for example 05/03/2025 on 5 March
        // 2025. Calendar months start at 0, hence the +1.
        assertEquals(String.format("%02d/%02d/%d", today.get(Calendar.DATE), today.get(Calendar.MONTH) + 1, today.get(Calendar.YEAR)),
                text(activity, R.id.text_view_date1));
        // The month line is getMonth of the one-based month, then a dash and the year. The picker
        // test shows March as "MAR-" followed by the year.
        assertEquals(activity.getMonth(today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.YEAR), text(activity, R.id.text_view_date));
        assertEquals("0.0", text(activity, R.id.text_view_expense));
        assertEquals("0.0", text(activity, R.id.text_view_income));
        assertNotNull(row(activity, 0, "Food"));
        assertNotNull(row(activity, 0, "Loan EMI"));
        assertNotNull(row(activity, 1, "Salary"));
        // Salary is searched for on the expense tab to show that each tab lists only its own kind
        // of entry.
        assertNull(row(activity, 0, "Salary"));

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        // Selecting a tab must also move the ViewPager to the same page index.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());

        // One local row per expense sub-category (Food 2, Home 3, Travel 2), one for Loan EMI, one per income type.
        SQLiteDatabase db = DataBaseHelper.getInstance(activity).openDataBase();
        // With Food 2, Home 3 and Travel 2 sub-categories plus Loan EMI, the expense group holds
        // 2+3+2+1 = 8 rows. The next group holds the 3 income types.
        Cursor c = db.rawQuery("select main_category_type, count(*) from expense_manger_details group by main_category_type", null);
        c.moveToFirst();
        assertEquals(8, c.getInt(1));
        c.moveToNext();
        assertEquals(3, c.getInt(1));
        c.close();
    }

    @Test
    public void incomeTypedInTheIncomeTabIsTotalledAndSentWithTheMonthsIncome() throws Exception {
        MainActivity activity = open("9810015002");
        typeAndDone(row(activity, 1, "Salary"), "25000");
        // Waiting for 25000 first means the later wait for 30000 cannot be met by this earlier
        // request.
        sent("9810015002", "dblIncome", 25000);
        typeAndDone(row(activity, 1, "Business"), "5000");
        // 25000 for Salary plus 5000 for Business gives the 30000.0 income total shown.
        assertEquals("30000.0", text(activity, R.id.text_view_income));
        JSONObject body = sent("9810015002", "dblIncome", 30000);
        // Income updates carry request type 2 and an expense of 0.0; the first entry of
        // lstIncomeType carries Business's 5000.
        assertEquals(2, body.getInt("intRequestType"));
        assertEquals(0.0, body.getDouble("dblexpense"), 0);
        assertEquals(5000.0, body.getJSONArray("lstIncomeType").getJSONObject(0).getDouble("dblAmount"), 0);

        // An emptied field counts as 0.
        typeAndDone(row(activity, 1, "Business"), "");
        // With Business back at 0, only Salary's 25000 remains in the total.
        assertEquals("25000.0", text(activity, R.id.text_view_income));
        sent("9810015002", "dblIncome", 25000);

        // The month comes back from the server with what was sent.
        MainActivity again = loaded(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals("25000.0", text(again, R.id.text_view_income));
        assertEquals("25000.0", ((EditText) row(again, 1, "Salary").findViewById(R.id.edit_text_amount)).getText().toString());
    }

    @Test
    public void expenseSubAmountsAddUpToTheirCategoryAndTheMonthsExpense() throws Exception {
        MainActivity activity = open("9810015003");
        View food = row(activity, 0, "Food");
        LinearLayout subs = food.findViewById(R.id.linear_layout_sub_food);
        // Clicking the category header shows its sub-amount fields; Food has two, and the third
        // child is the add button.
        food.findViewById(R.id.linear_layout_food).performClick();
        assertEquals(View.VISIBLE, subs.getVisibility());
        assertEquals(3, subs.getChildCount());
        ((FloatLabelEditTextView) subs.getChildAt(0)).setText("100");
        ((FloatLabelEditTextView) subs.getChildAt(1)).setText("50.5");
        // The add button sums the sub fields, 100 + 50.5 = 150.5, writes the sum into the row's
        // amount and hides the sub fields again.
        subs.getChildAt(2).performClick();
        assertEquals("150.5", ((EditText) food.findViewById(R.id.edit_text_amount)).getText().toString());
        assertEquals(View.GONE, subs.getVisibility());
        sent("9810015003", "dblexpense", 150.5);
        typeAndDone(row(activity, 0, "Loan EMI"), "2000");
        // The month's expense is Food's 150.5 plus Loan EMI's 2000, which is 2150.5.
        assertEquals("2150.5", text(activity, R.id.text_view_expense));
        // Expense updates carry request type 1, while income updates carry 2.
        assertEquals(1, sent("9810015003", "dblexpense", 2150.5).getInt("intRequestType"));

        MainActivity again = loaded(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals("2150.5", text(again, R.id.text_view_expense));
        assertEquals("150.5", ((EditText) row(again, 0, "Food").findViewById(R.id.edit_text_amount)).getText().toString());
    }

    @Test
    public void pickingAnotherMonthLoadsThatMonth() throws Exception {
        MainActivity activity = open("9810015004");
        typeAndDone(row(activity, 1, "Salary"), "40000");
        sent("9810015004", "dblIncome", 40000);

        View date = activity.findViewById(R.id.text_view_date);
        // The date line reacts to a touch down rather than a click, so a raw ACTION_DOWN event is
        // sent to open the picker.
        date.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's day column, found through the platform's "day" id, is hidden, so only a
        // month and a year can be chosen.
        assertEquals(View.GONE, picker.getDatePicker().findViewById(activity.getResources().getIdentifier("day", "id", "android")).getVisibility());
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR) - 1;
        // Month index 2 is March because DatePicker months start at 0. The day 5 comes back
        // unpadded in the second date line as 5/3/year.
        picker.updateDate(year, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button posts to the main thread before the date lines are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("MAR-" + year, text(activity, R.id.text_view_date));
        assertEquals("5/3/" + year, text(activity, R.id.text_view_date1));
        // The earlier month has no income yet, so 0.0 shows that its data has replaced the current
        // month's 40000.
        await(() -> "0.0".equals(text(activity, R.id.text_view_income)));
        // the month on screen is totalled alone
        typeAndDone(row(activity, 1, "Business"), "30000");
        assertEquals("30000.0", text(activity, R.id.text_view_income));
        // This update is sent while the earlier month is shown, so the server stores it under that
        // month.
        sent("9810015004", "dblIncome", 30000);

        // Back to this month, picked in the picker's own date form: the server holds it under its month.
        date.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Returning to the current month shows its own 40000 again, so the 30000 sent for the
        // earlier March did not change it.
        await(() -> "40000.0".equals(text(activity, R.id.text_view_income)));
    }

    /** An adapter over one "Other income" row with the sub amounts Interest and Rent received. */
    private static IncomeDetailAdapter otherIncome(ExpensesSubDetails other) {
        // Two sub-categories make the row build two sub-amount fields plus an add button.
        SubCategory interest = new SubCategory();
        interest.setStrSubCategoryName("Interest");
        SubCategory rent = new SubCategory();
        rent.setStrSubCategoryName("Rent received");
        other.setStrIncomeTypeName("Other income");
        other.setLstSubCategory(new ArrayList<>(Arrays.asList(interest, rent)));
        ArrayList<ExpensesSubDetails> items = new ArrayList<>();
        items.add(other);
        // The listener does nothing, so these tests observe only the bound views and the item
        // objects themselves.
        return new IncomeDetailAdapter(items, item -> { }, RuntimeEnvironment.getApplication(), "5/3/2025", 2);
    }

    @Test
    public void subCategoryFieldsAreBuiltOnceHoweverOftenARowIsBound() {
        // A new ExpensesSubDetails is passed so the test starts with no sub amounts entered.
        IncomeDetailAdapter adapter = otherIncome(new ExpensesSubDetails());
        IncomeDetailAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        // Binding the same holder a second time must not add a second set of sub fields; the count
        // stays at 3.
        adapter.onBindViewHolder(holder, 0);
        // two sub-amount fields and the Add button
        assertEquals(3, ((ViewGroup) holder.itemView.findViewById(R.id.linear_layout_sub_food)).getChildCount());
    }

    @Test
    public void incomeSubAmountsAddedAgainStayTheirSumAndAreTheRowsAmount() {
        ExpensesSubDetails other = new ExpensesSubDetails();
        IncomeDetailAdapter adapter = otherIncome(other);
        IncomeDetailAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        ViewGroup subs = holder.itemView.findViewById(R.id.linear_layout_sub_food);
        ((FloatLabelEditTextView) subs.getChildAt(0)).setText("100");
        ((FloatLabelEditTextView) subs.getChildAt(1)).setText("50");
        // The first add sums 100 + 50 = 150 into the row and closes the sub fields.
        subs.getChildAt(2).performClick();
        // Opening the row again and pressing add a second time must still give 150, not 300,
        // because the sum is rebuilt from the fields each time.
        holder.itemView.findViewById(R.id.linear_layout_food).performClick();
        subs.getChildAt(2).performClick();
        assertEquals("150.0", ((EditText) holder.itemView.findViewById(R.id.edit_text_amount)).getText().toString());
        // The item object itself holds the 150, not just the amount field.
        assertEquals(150.0, other.getDoubleAmount(), 0);
    }

    @Test
    public void anExpenseSubAmountTypedFromItsDecimalPointIsKept() {
        SubCategory fuel = new SubCategory();
        fuel.setStrSubCategoryName("Fuel");
        ExpensesSubDetails travel = new ExpensesSubDetails();
        travel.setStrCategoryTypeName("Travel");
        travel.setLstSubCategory(new ArrayList<>(Arrays.asList(fuel)));
        ArrayList<ExpensesSubDetails> items = new ArrayList<>();
        items.add(travel);
        // A null last argument and a listener that does nothing keep this adapter independent of
        // any screen.
        ExpensDetailAdapter adapter = new ExpensDetailAdapter(items, (item, position) -> { }, RuntimeEnvironment.getApplication(), "5/3/2025", 1, null);
        ExpensDetailAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        FloatLabelEditTextView field = (FloatLabelEditTextView) ((ViewGroup) holder.itemView.findViewById(R.id.linear_layout_sub_food)).getChildAt(0);
        // ".5" is typed key by key
        field.setText(".");
        // The lone "." in between must not stop the later ".5" from being parsed into 0.5 on the
        // SubCategory.
        field.setText(".5");
        assertEquals(0.5, fuel.getDoubleAmt(), 0);
    }
}
