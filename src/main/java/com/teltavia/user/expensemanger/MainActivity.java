/*
 * Hosts the Expense and Income tabs for one month, with the month picked from a dialog and both
 * totals shown in two static labels. On creation and after each month pick, it asks ExpenseAPI for
 * that date's details, and the reply arrives in getAsynchResultInObject with request type 4. That
 * reply sets both totals, empties the local MeghDootManager table and refills it with the month's
 * expense sub-categories and income rows, then gives the pager a new Pager with both lists. The
 * income adapter later writes textViewIncome through the static field, which onDestroy clears
 * while it still points at this activity's view.
 */
package com.teltavia.user.expensemanger;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.teltavia.user.R;
import com.teltavia.user.common.MeghDootManager;
import com.teltavia.user.interfaces.AsyncResultForBillDesk;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

public class MainActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener, AsyncResultForBillDesk {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * textViewDate shows the month and year and opens the picker; textViewDate1 holds the
     * day/month/year string sent to ExpenseAPI and to the Pager.
     */
    TextView textViewDate, textViewDate1;
    /**
     * Static so IncomeDetailAdapter.addListData can update the totals without an activity
     * reference. They hold the views of the most recently created activity until it is destroyed.
     */
    public static TextView textViewExpense;
    public static TextView textViewIncome;
    private LinearLayout linearLayoutBack;
    private String strDate;
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_main);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText("Expense"));
        tabLayout.addTab(tabLayout.newTab().setText("Income"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        textViewDate = (TextView) findViewById(R.id.text_view_date);
        textViewDate1 = (TextView) findViewById(R.id.text_view_date1);
        viewPager = (ViewPager) findViewById(R.id.pager);
        // Swipes move the tab indicator; tab taps change the page only after
        // getAsynchResultInObject sets the tab listener.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        textViewExpense = (TextView) findViewById(R.id.text_view_expense);
        textViewIncome =  (TextView) findViewById(R.id.text_view_income);
        linearLayoutBack = (LinearLayout) findViewById(R.id.linear_layout_back);
        linearLayoutBack.setOnClickListener(this);
        // Runs for each touch event and returns false, so the touch is not consumed.
        textViewDate.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {



                // The picker opens on today's date, whatever month is currently shown.
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);

                int day = cal.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(MainActivity.this, AlertDialog.THEME_HOLO_DARK,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // monthOfYear is zero-based, hence the +1; day and month are not
                                // zero-padded, e.g. day 5 of month index 2 gives "5/3/" followed
                                // by the year.
                                strDate =  "" + dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                                textViewDate.setText(getMonth(monthOfYear + 1) + "-" + year);
                                textViewDate1.setText(strDate);
                                // Reloads for the picked date; the reply replaces the pager
                                // content and the local table.
                                ExpenseAPI.getExpenseName().getExpenseDetails(MainActivity.this,MainActivity.this,textViewDate1.getText().toString().trim());
                            }
                        },
                        year, month, day) {
                    @Override
                    protected void onCreate(Bundle savedInstanceState) {
                        super.onCreate(savedInstanceState);
                        // Hide the day column so only month and year can be picked
                        DatePicker dp = this.getDatePicker();
                        View dayView = dp.findViewById(MainActivity.this.getResources().getIdentifier("day", "id", "android"));
                        dayView.setVisibility(View.GONE);
                    }
                };

                dialog.setTitle("Select Month");
                dialog.show();
                return false;
            }
        });
        // The labels are filled first because the request below reads today's date from
        // textViewDate1.
        setDateTime();
        ExpenseAPI.getExpenseName().getExpenseDetails(MainActivity.this,MainActivity.this,textViewDate1.getText().toString().trim());
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private void setDateTime() {
        Date currentTime = new Date();
        textViewDate.setText(getCurrentDate("SystemCurrentDate", ""));
        textViewDate1.setText(getCurrentDate("SystemCurrentDate1", ""));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.linear_layout_back) {
            onBackPressed();

        }
    }

    @Override
    public void getAsynchResultInObject(Object responseObj) {

    }

    @Override
    public void getAsynchResultInObject(Object responseObj, int requestType, String date) {
        // Only request type 4 carries the month's details; replies of any other type change
        // nothing here.
        if (requestType == 4) {
            ExpenseResponse expenseResponse = (ExpenseResponse) responseObj;
            textViewExpense.setText("" + expenseResponse.getDblexpense());
            textViewIncome.setText("" + expenseResponse.getDblIncome());
            ArrayList<ExpensesSubDetails> arrayList = expenseResponse.getArrayList();
            ArrayList<ExpensesSubDetails> incomeArrayList = expenseResponse.getArrayIncomeList();
            // The tab count comes from the two tabs added in onCreate.
            Pager adapter = new Pager(getSupportFragmentManager(),
                    tabLayout.getTabCount(), arrayList, incomeArrayList, textViewDate1.getText().toString().trim());
            MeghDootManager meghDootManager = new MeghDootManager(getApplicationContext());
            // The table holds only the month on screen.
            meghDootManager.deleteExpensemangerDetails();
            // Expense items with a null sub list are skipped; an empty list stores the item itself
            // with types 1 and 2, and otherwise each non-null SubCategory is stored with the
            // parent's amount and types 1 and 1.
            for (ExpensesSubDetails expensesSubDetails : arrayList) {
                if (expensesSubDetails.getLstSubCategory() != null) {
                    System.out.println(expensesSubDetails.getStrCategoryTypeName() + " Lst cate:" + expensesSubDetails.getLstSubCategory().size());
                    if (expensesSubDetails.getLstSubCategory().size() == 0) {
                        meghDootManager.addExpensemangerDetails1(expensesSubDetails, expensesSubDetails.getDoubleAmount(), 1, 2);
                    } else {
                        for (SubCategory category : expensesSubDetails.getLstSubCategory()) {
                            if (category != null) {
                                meghDootManager.addExpensemangerDetails(category, expensesSubDetails.getDoubleAmount(), 1, 1);
                            }

                        }
                    }
                }
            }
            // Each income item is stored with types 2 and 2; these are the rows that
            // IncomeDetailAdapter updates and totals with type 2.
            for (ExpensesSubDetails expensesSubDetails : incomeArrayList) {
                meghDootManager.addExpensemangerDetails1(expensesSubDetails, expensesSubDetails.getDoubleAmount(), 2, 2);
            }
            viewPager.setAdapter(adapter);
            // Set after the adapter, so tab taps switch pages only once the first reply has
            // arrived.
            tabLayout.setOnTabSelectedListener(this);
        }
    }

    @SuppressLint("DefaultLocale")
    public String getCurrentDate(String type, String AddORSubtractMonth) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int date = c.get(Calendar.DATE);
        // Formatted and split again on "." so each part can be padded on its own.
        String dateString = String.format("%d.%d.%d", date,
                month + 1, year);
        StringTokenizer stringTokenizer = new StringTokenizer(dateString, ".");
        String strDate = stringTokenizer.nextToken();
        String strMonth = stringTokenizer.nextToken();
        String strYear = stringTokenizer.nextToken();
        // Keeps only the last two year digits; the returned formats put a literal "20" in front of
        // them.
        String yearYY = strYear.substring(2, 4);
        StringBuffer strDateBuffer = new StringBuffer(strDate);
        while (strDateBuffer.length() < 2)
            strDateBuffer.insert(0, '0');
        strDate = strDateBuffer.toString();
        System.out.println("date  " + strDate);
        StringBuffer strMonthBufer = new StringBuffer(strMonth);
        while (strMonthBufer.length() < 2)
            strMonthBufer.insert(0, '0');
        strMonth = strMonthBufer.toString();
        System.out.println("month  " + month);
        if (type.equalsIgnoreCase("SystemCurrentDate")) {
            return getMonth(Integer.parseInt(strMonth)) + "-20" + yearYY;
        } else if (type.equalsIgnoreCase("SystemCurrentDate1")) {
            return strDate + "/" + strMonth + "/20" + yearYY;
        } else if (type.equalsIgnoreCase("DBCurrentDate")) {
            String dbDate = yearYY + "." + strMonth + "." + strDate;
            System.out.println("DB Date  " + dbDate);
            return dbDate;
        }
        return "";
    }

    @Override
    public void onBackPressed() {
        finish();
        // Called after finish to set the exit animation.
        overridePendingTransition(R.anim.right_out, R.anim.left_in);

    }

    @Override
    protected void onDestroy() {
        // Clears a static label only while it still holds this activity's view, so a newer
        // MainActivity that has already replaced it keeps its own.
        if (textViewExpense == findViewById(R.id.text_view_expense)) {
            textViewExpense = null;
        }
        if (textViewIncome == findViewById(R.id.text_view_income)) {
            textViewIncome = null;
        }
        super.onDestroy();
    }


    private void setSupportActionBar(int colorAccent) {

    }

    /**
     * Maps 1 to 12 to three-letter month names; any other number falls back to "JAN".
     */
    public String getMonth(int month) {
        switch (month) {
            case 1:
                return "JAN";
            case 2:
                return "FEB";
            case 3:
                return "MAR";
            case 4:
                return "APR";
            case 5:
                return "MAY";
            case 6:
                return "JUN";
            case 7:
                return "JUL";
            case 8:
                return "AUG";
            case 9:
                return "SEP";
            case 10:
                return "OCT";
            case 11:
                return "NOV";
            case 12:
                return "DEC";
        }
        return "JAN";
    }
}
