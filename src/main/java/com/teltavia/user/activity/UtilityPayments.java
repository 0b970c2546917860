/*
 * Shows a three-column grid of seven utility services and opens the matching recharge or
 * bill-payment screen when a tile is tapped. getUtilityResources fills two maps keyed 0 to 6 with
 * label and icon resources, and setGridViewAdapter copies them into parallel arrays for the
 * adapter. onItemClick maps the tapped label text back to its key to choose the target activity.
 * Back, from the header control or the device, closes the screen with a reverse slide.
 */
package com.teltavia.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltavia.user.R;
import com.teltavia.user.adapter.CustomGridViewUtilityAdapter;
import com.teltavia.user.billPayment.BillPayment;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.recharge.NewMobileRecharge;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <h>UtilityPayments Class</h>
 * <p>
 * <p>
 * <p>
 * This class contains various Utility Cases and The processes defined in this class are as follows<br>
 * Set Gridview with the Titles and Icons of utility services<br>
 * </p>
 * <p>See individual method headings for more details.</p>
 */

public class UtilityPayments extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private GridView gridViewUtility;
    private LinearLayout linearLayoutBack;
    private TextView textViewHeader, textViewServiceTitle;
    private Integer[] intLabelId, mThumbIds;
    /**
     * Maps keys 0 to 6 to string resource ids. Each key also serves as the grid position and as
     * the switch case in onItemClick.
     */
    LinkedHashMap<Integer, Integer> linkedHashMapNames;
    LinkedHashMap<Integer, Integer> linkedHashMapImages;

    /**
     * initializeComponent must come before setTitle and setFont because both use textViewHeader.
     * getUtilityResources runs inside setGridViewAdapter before the arrays are filled.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.utility);
        initializeComponent();
        setTitle(getResources().getString(R.string.utility_payment));
        setFont();
        setGridViewAdapter();
        setListeners();
    }

    private void setGridViewAdapter() {
        getUtilityResources();
        ArrayList<Integer> arrayListIntegers = new ArrayList<Integer>();
        arrayListIntegers.add(0);
        arrayListIntegers.add(1);
        arrayListIntegers.add(2);
        arrayListIntegers.add(3);
        arrayListIntegers.add(4);
        arrayListIntegers.add(5);
        arrayListIntegers.add(6);

        // Both arrays have 7 slots, one per key; a key missing from a map would put null into its
        // slot.
        mThumbIds = new Integer[7];
        intLabelId = new Integer[7];
        // Map entries are copied in key order, so index i of mThumbIds and intLabelId describes
        // the same tile; for example, index 4 gets ic_electricity and electricity_bill_payment.
        for (int i = 0; i <= arrayListIntegers.size() - 1; i++) {
            mThumbIds[i] = linkedHashMapImages.get(arrayListIntegers.get(i));
            intLabelId[i] = linkedHashMapNames.get(arrayListIntegers.get(i));
        }

        gridViewUtility.setAdapter(new CustomGridViewUtilityAdapter(UtilityPayments.this, gridViewUtility, mThumbIds, intLabelId));
        gridViewUtility.setNumColumns(3);
        gridViewUtility.setHorizontalSpacing(3);
        gridViewUtility.setVerticalSpacing(3);
    }

    private void getUtilityResources() {
        linkedHashMapNames = new LinkedHashMap<>();
        linkedHashMapNames.put(0, R.string.prepaid_mobile_recharge);
        linkedHashMapNames.put(1, R.string.post_paid_mobile_bill_payment);
        linkedHashMapNames.put(2, R.string.dth_recharge);
        linkedHashMapNames.put(3, R.string.landline);
        linkedHashMapNames.put(4, R.string.electricity_bill_payment);
        linkedHashMapNames.put(5, R.string.insurance_premium);
        linkedHashMapNames.put(6, R.string.gas_bill_payment);

        linkedHashMapImages = new LinkedHashMap<>();
        linkedHashMapImages.put(0, R.drawable.ic_recharge);
        linkedHashMapImages.put(1, R.drawable.ic_payment);
        linkedHashMapImages.put(2, R.drawable.ic_dth);
        linkedHashMapImages.put(3, R.drawable.ic_landline);
        linkedHashMapImages.put(4, R.drawable.ic_electricity);
        linkedHashMapImages.put(5, R.drawable.ic_umbrella);
        linkedHashMapImages.put(6, R.drawable.ic_gas);
    }

    private void initializeComponent() {
        gridViewUtility = (GridView) findViewById(R.id.grid_view_utility);
        linearLayoutBack = (LinearLayout) findViewById(R.id.linear_layout_back);
        textViewHeader = (TextView) findViewById(R.id.text_view_title);
        textViewServiceTitle = (TextView) findViewById(R.id.text_view_sub_header);
        textViewServiceTitle.setText(getResources().getString(R.string.utility_payment));
    }

    private void setTitle(String strTitle) {
        textViewHeader.setText(strTitle);
    }

    private void setFont() {
        setTextViewFont(new TextView[]{textViewHeader});
    }

    private void setListeners() {
        linearLayoutBack.setOnClickListener(this);
        gridViewUtility.setOnItemClickListener(this);
    }

    /**
     * Only the back layout registers this listener, so every click that reaches this method means
     * back.
     */
    public void onClick(View view) {
        onBackPressed();
    }

    /**
     * The tile is identified by the label it shows, not by the position argument:
     * getKeyPositionOfUtilResource matches the text against each string resource. Key 0 opens
     * NewMobileRecharge. Keys 1 to 6 open BillPayment with a strServiceType extra; for example,
     * key 4 sends "4" and key 5 sends "8".
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Context context = getApplicationContext();
        TextView textViewLabel = ((TextView) view.findViewById(R.id.text_view_label));
        String strSelected = textViewLabel.getText().toString().trim();
        switch (getKeyPositionOfUtilResource(strSelected, linkedHashMapNames)) {
            case 0:
                startActivity(getIntent(context, NewMobileRecharge.class));
                break;
            case 1:
                startActivity(getIntent(context, BillPayment.class).putExtra("strServiceType", "5").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case 2:
                startActivity(getIntent(context, BillPayment.class).putExtra("strServiceType", "3").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case 3:
                startActivity(getIntent(context, BillPayment.class).putExtra("strServiceType", "6").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case 4:
                startActivity(getIntent(context, BillPayment.class).putExtra("strServiceType", "4").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case 5:
                startActivity(getIntent(context, BillPayment.class).putExtra("strServiceType", "8").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case 6:
                startActivity(getIntent(context, BillPayment.class).putExtra("strServiceType", "7").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
        }
        // The slide-in transition applies to whichever activity was started.
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    /**
     * Defining Intent
     *
     * @param context      Current state of this application
     * @param ClassToStart Class name to start
     * @return Intent
     */
    private Intent getIntent(Context context, Class<?> ClassToStart) {
        // Every intent from this helper carries FLAG_ACTIVITY_CLEAR_TOP, so if the target is
        // already in the back stack, it is brought forward and the activities above it are
        // cleared.
        return new Intent(context, ClassToStart).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * Getting position of current selected utility from LinkedHashMap
     *
     * @param strSelectedUtilName    Current selected string value
     * @param linkedHashMapUtilNames LinkedHashMap of Utility name
     */
    private int getKeyPositionOfUtilResource(String strSelectedUtilName, LinkedHashMap<Integer, Integer> linkedHashMapUtilNames) {
        // A linear search over the entries that compares resolved strings. If nothing matches it
        // returns 0, which onItemClick handles like the prepaid recharge tile.
        for (Map.Entry<Integer, Integer> entry : linkedHashMapUtilNames.entrySet()) {
            if (getResources().getString(entry.getValue()).equals(strSelectedUtilName)) {
                return entry.getKey();
            }
        }
        return 0;
    }

    @Override
    public void onBackPressed() {
        // finish is called without super so that the right_out/left_in slide mirrors the
        // right_in/left_out transition used when screens are opened.
        finish();
        overridePendingTransition(R.anim.right_out, R.anim.left_in);
    }
}
