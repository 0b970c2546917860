/*
 * Lists recharge plans passed in by the launching screen, keeping only plans whose recharge amount
 * is no more than the user's loyalty points. onCreate loads two fonts, reads the intent extras,
 * finds the list view, sets listeners and then builds the adapter. The adapter also receives the
 * recharge type, the mobile number and the circle and operator ids. The screen runs inside a
 * parent activity: getParent() supplies the adapter's context, and back finishes that parent. If
 * no plan list arrives, a toast reports that no record is available.
 */
package com.teltavia.user.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ListView;
import android.widget.Toast;

import com.teltavia.user.R;
import com.teltavia.user.adapter.CustomPlanAdapterList;
import com.teltavia.user.classes.PlanDetail;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.MeghDootManager;

import java.util.ArrayList;

public class PlanList extends BaseActivity implements OnItemSelectedListener, OnItemClickListener{
    /*=====================================================================================================================================
    * Controls
    * =================================================================================================================================
    */
    private ListView listViewPlanList;
    /*=====================================================================================================================================
    * Commom Variables And Objects
    * =================================================================================================================================
    */
    protected Typeface tfNormal;
    protected Typeface tfItalic;
    private String currentTab;
    ArrayList <PlanDetail> listTopUp;
    private MeghDootManager meghDootManager;
    private int intRechargeType;
    private String mobileNumber;
    private int intOperatorId;
    private int intCircleId;
    private String nickName;
    /*=====================================================================================================================================
    * Overridden Call Backs
    * =================================================================================================================================
    */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plan_list);
        initilizTypeFace();
        getIntentData();
        intializeActivity();
        addListenerOnWidgets();
        setAdapterForListViewPlanList();
    }

    /*=====================================================================================================================================
    * Customized Methods
    * =================================================================================================================================
    */
    /**
     *  Get Data Send From Intent
     */
    private void getIntentData(){
        // With no extras at all, b is null and the first read throws. Every field then keeps its
        // Java default, and listTopUp stays null.
        try {
            Bundle b = getIntent().getExtras();
            currentTab = b.getString("tab");
            listTopUp = new ArrayList<PlanDetail>();
            // The empty list made above is replaced by the extra, so a missing "list" extra leaves
            // listTopUp null and leads to the toast instead of an empty list.
            listTopUp=(ArrayList <PlanDetail>) getIntent().getSerializableExtra("list");
            intRechargeType=b.getInt("intRechargeType");
            mobileNumber=b.getString("strMobNo","0000000000");
            // Operator and circle arrive as strings and are parsed, so "12" becomes 12. A
            // non-numeric string throws NumberFormatException, which the catch swallows, leaving
            // this and the later fields at their Java defaults.
            intOperatorId= Integer.parseInt(b.getString("strOperator", "0"));
            intCircleId= Integer.parseInt(b.getString("strCircle", "0"));
            nickName=b.getString("strNickName","abcd");
            intRechargeType=b.getInt("intRechargeType");
        }catch (Exception e){e.toString();}
    }

    /**
     * Intilize Activity
     */
    private void intializeActivity(){
        listViewPlanList=(ListView)findViewById(R.id.list_view_plan_list);
        meghDootManager=new MeghDootManager(getApplicationContext());
    }

    /**
     * Intilize Typeface
     */
    private void initilizTypeFace(){
        tfNormal = Typeface.createFromAsset(getAssets(), "fonts/montserrat_regular.ttf");
        tfItalic = Typeface.createFromAsset(getAssets(),  "fonts/montserrat_medium.ttf");
    }

    /**
     * Set Adapter For List View Plan List
     */
    private void setAdapterForListViewPlanList() {
        if(listTopUp!=null){
            ArrayList <PlanDetail> listTemp = new ArrayList<PlanDetail>();
            for (PlanDetail detail : listTopUp) {
                // A plan is kept only when both strings are present and the points are at least
                // the amount when read as doubles. With 500 points, a 399 plan is kept and a 599
                // plan is dropped. A non-numeric string makes Double.valueOf throw here, outside
                // any catch.
                if(detail.getStrRechargeAmout()!=null&&sharedPreferences.getstrLoyaltyPoints()!=null&&Double.valueOf(sharedPreferences.getstrLoyaltyPoints())>=Double.valueOf(detail.getStrRechargeAmout())){
                    listTemp.add(detail);
                }
            }
            // getParent() returns null unless this activity is embedded in a parent, so the
            // adapter's context depends on that hosting.
            listViewPlanList.setAdapter(new CustomPlanAdapterList(getParent(),listTemp,intRechargeType,mobileNumber,intCircleId,intOperatorId));
        }else {
            Toast.makeText(getApplicationContext(),getString(R.string.record_not_availble), Toast.LENGTH_LONG).show();
        }
    }



    /**
     * Add Listeners On Widgets.
     */
    private void addListenerOnWidgets() {
        listViewPlanList.setOnItemSelectedListener(this);
        listViewPlanList.setOnItemClickListener(this);
    }
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {

    }
    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
        // This is reached by selection changes, not by taps; taps go to the empty onItemClick.
        Toast.makeText(getApplicationContext(), "Click", Toast.LENGTH_LONG).show();

    }
    @Override
    public void onBackPressed() {
        // Back finishes the parent, which closes the whole host screen rather than only this list.
        getParent().finish();
    }
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
        return;
    }
}
