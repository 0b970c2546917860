/*
 * Displays one operator's recharge plans as a tab screen. It reads a RechargePlanResponse from the
 * launching intent and adds one tab per non-null category list. Each tab hosts a PlanList activity
 * that receives the launch extras, a "tab" label, an "intRechargeType" code and that category's
 * plans under "list". One Bundle is reused for every tab, but each tab intent copies it when that
 * tab is built, so later puts only affect later tabs. Selecting a tab restyles all tabs through
 * changeTabTextColorDynamically and setTabColor, and the header back control finishes the
 * activity.
 */
package com.teltavia.user.activity;

import android.annotation.SuppressLint;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.teltavia.user.R;
import com.teltavia.user.classes.PlanDetail;
import com.teltavia.user.classes.RechargePlanResponse;
import com.teltavia.user.common.Constant;
import com.teltavia.user.common.ConnectionDetector;
import com.teltavia.user.common.MeghDootManager;
import com.teltavia.user.interfaces.AsynchResult;

import java.util.ArrayList;

/**
 * <p>This class shows all plans of a specific operator.<p/>
 */
public class RechargePlans extends TabActivity implements TabHost.OnTabChangeListener, View.OnClickListener {
    private TextView textViewHeaderLable;
    private ImageView imageViewHome1, backButton;
    private LinearLayout linearLayoutBack;
    private TabHost tabHost;
    private TabHost.TabSpec spec;
    private Typeface tfNormal;
    private RechargePlanResponse rechargePlanResponse;
    /**
     * Per-type buckets of plans, filled by addRechargePlanList and returned by
     * getRechargePlanList; initializeActivity creates the six that those two methods use.
     */
    ArrayList<PlanDetail> listTalkTime, listSMS, listDataPack, listRoaming, listTopUp, listOther, listAll;
    private Bundle bundle;
    private MeghDootManager meghDootManager;
    private AsynchResult asynchInterface;
    private Boolean isInternetPresent;
    protected ConnectionDetector connectionDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.recharge_plans);
        // Order matters: getIntentData must fill rechargePlanResponse and bundle before createTabs
        // reads them, and initializeActivity must load tfNormal before getTabIndicator applies it.
        // createTabs must assign tabHost before setListnersOnWidgets attaches the tab listener to
        // it.
        this.getIntentData();
        this.initializeActivity();
        this.createTabs();
        this.setListnersOnWidgets();
        this.setFont();
        // Created last; none of the setup calls above read it.
        meghDootManager = new MeghDootManager(getApplicationContext());
    }

    private void getIntentData() {
        try {
            // This copy of the launch extras becomes the base bundle for every tab intent. Any
            // exception here or in the cast below leaves rechargePlanResponse null, so createTabs
            // then falls into its catch and shows a toast instead of tabs.
            bundle= new Bundle(getIntent().getExtras());
            Intent intent = getIntent();
            rechargePlanResponse = (RechargePlanResponse) intent.getSerializableExtra("list");
        }catch (Exception e){
            System.out.println(""+e.toString());
        }
    }

    private void initializeActivity() {
        textViewHeaderLable = (TextView) this.findViewById(R.id.text_view_title);
        linearLayoutBack= (LinearLayout) findViewById(R.id.linear_layout_back);
        // Must be loaded before createTabs runs, because every tab indicator built by
        // getTabIndicator applies this typeface.
        tfNormal = Typeface.createFromAsset(getAssets(), "fonts/montserrat_regular.ttf");
        connectionDetector = new ConnectionDetector(getApplicationContext());
        textViewHeaderLable.setText(R.string.recharge_plans);
        listTalkTime = new ArrayList<>();
        listSMS = new ArrayList<>();
        listDataPack = new ArrayList<>();
        listRoaming = new ArrayList<>();
        listTopUp = new ArrayList<>();
        listOther = new ArrayList<>();
    }
    /**
     * This method Create Tab
     */
    private void createTabs() {
        try {
            tabHost = this.getTabHost();
            // Tabs are added in a fixed order: Recommended, TopUp, Full TT, SMS, DataPack,
            // Roaming, Other. A null category skips its tab, so indices shift; for example, if
            // Recommended and TopUp are both null, Full TT becomes tab 0. The Recommended tab
            // passes the literal type code 7, while the other tabs take their codes from Constant.
            if(rechargePlanResponse.getRechargeCategoryList().getRecommended()!=null) {
                final Intent intentRecommanded = new Intent().setClass(this, PlanList.class);
                bundle.putString("tab", this.getString((R.string.recommended)));
                bundle.putInt("intRechargeType", 7);
                // putExtras copies the bundle's current entries, so the "tab" and
                // "intRechargeType" values set just above stay with this tab even though the same
                // bundle is overwritten for the next tab.
                intentRecommanded.putExtras(bundle);
                intentRecommanded.putExtra("list", rechargePlanResponse.getRechargeCategoryList().getRecommended());
                spec = tabHost.newTabSpec(this.getString(R.string.recommended)).setIndicator(getTabIndicator(tabHost.getContext(), this.getString(R.string.recommended))).setContent(intentRecommanded);
                tabHost.addTab(spec);
            }
            if(rechargePlanResponse.getRechargeCategoryList().getTopup()!=null) {
                final Intent intentTopUp = new Intent().setClass(this, PlanList.class);
                // The "tab" extra is a fixed English label, while the tab tag and indicator text
                // come from string resources.
                bundle.putString("tab", "TopUp");
                bundle.putInt("intRechargeType", Constant.intTopup);
                intentTopUp.putExtras(bundle);
                intentTopUp.putExtra("list", rechargePlanResponse.getRechargeCategoryList().getTopup());
                spec = tabHost.newTabSpec(this.getString((R.string.top_up))).setIndicator(getTabIndicator(tabHost.getContext(), this.getString(R.string.top_up))).setContent(intentTopUp);
                tabHost.addTab(spec);
            }
            if(rechargePlanResponse.getRechargeCategoryList().getFullTalktime()!=null) {
                final Intent intentFullTT = new Intent().setClass(this, PlanList.class);
                bundle.putString("tab", "Full TT");
                bundle.putInt("intRechargeType", Constant.intFullTalktime);
                intentFullTT.putExtras(bundle);
                intentFullTT.putExtra("list", rechargePlanResponse.getRechargeCategoryList().getFullTalktime());
                spec = tabHost.newTabSpec(this.getString(R.string.full_tt)).setIndicator(getTabIndicator(tabHost.getContext(), this.getString(R.string.full_tt))).setContent(intentFullTT);
                tabHost.addTab(spec);
            }

            if(rechargePlanResponse.getRechargeCategoryList().getSMS()!=null) {
                final Intent intentSMS = new Intent().setClass(this, PlanList.class);
                bundle.putString("tab", "SMS");
                bundle.putInt("intRechargeType", Constant.intSMS);
                intentSMS.putExtras(bundle);
                intentSMS.putExtra("list", rechargePlanResponse.getRechargeCategoryList().getSMS());
                spec = tabHost.newTabSpec(this.getString((R.string.sms))).setIndicator(getTabIndicator(tabHost.getContext(), this.getString(R.string.sms))).setContent(intentSMS);
                tabHost.addTab(spec);
            }

            if(rechargePlanResponse.getRechargeCategoryList().getMobileData3G()!=null) {
                final Intent intentDataPack = new Intent().setClass(this, PlanList.class);
                bundle.putString("tab", "DataPack");
                bundle.putInt("intRechargeType", Constant.intMobileData3G);
                intentDataPack.putExtras(bundle);
                intentDataPack.putExtra("list", rechargePlanResponse.getRechargeCategoryList().getMobileData3G());
                spec = tabHost.newTabSpec(this.getString(R.string.data_pack)).setIndicator(getTabIndicator(tabHost.getContext(), this.getString(R.string.data_pack))).setContent(intentDataPack);
                tabHost.addTab(spec);
            }

            if(rechargePlanResponse.getRechargeCategoryList().getRoaming()!=null)
            {
                final Intent intentRoaming= new Intent().setClass(this, PlanList.class);
                bundle.putString("tab","Roaming");
                bundle.putInt("intRechargeType", Constant.intRoaming);
                intentRoaming.putExtras(bundle);
                intentRoaming.putExtra("list", rechargePlanResponse.getRechargeCategoryList().getRoaming());
                spec = tabHost.newTabSpec(this.getString((R.string.roaming))).setIndicator(getTabIndicator(tabHost.getContext(),this.getString((R.string.roaming)))).setContent(intentRoaming);
                tabHost.addTab(spec);
            }

            if(rechargePlanResponse.getRechargeCategoryList().getSpecialTariffVoucher()!=null)
            {
                final Intent intentOther= new Intent().setClass(this, PlanList.class);
                bundle.putString("tab","Other");
                bundle.putInt("intRechargeType", Constant.intSpecialTariffVoucher);
                intentOther.putExtras(bundle);
                intentOther.putExtra("list", rechargePlanResponse.getRechargeCategoryList().getSpecialTariffVoucher());
                // Unlike the other tabs, this tag and indicator use the literal "Other" rather
                // than a string resource.
                spec = tabHost.newTabSpec("Other").setIndicator(getTabIndicator(tabHost.getContext(),"Other")).setContent(intentOther);
                tabHost.addTab(spec);
            }
            // The tab listener is not attached until setListnersOnWidgets runs after this method,
            // so the first tab's selected styling has to be applied directly here.
            tabHost.getTabWidget().setCurrentTab(0);
            setTabColor(tabHost);
            changeTabTextColorDynamically(tabHost);
        }
        catch (Exception e){
            // A failure partway through keeps any tabs already added; the styling calls above are
            // then skipped and the user sees only the toast.
            Log.e("RechargePlans", "Unable to create plan tabs", e);
            Toast.makeText(this, "Unable to load recharge plans", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Set Font Type
     */
    private void setFont() {
        // Loads the same font asset as tfNormal, here for the header title.
        Typeface tfleft_menu = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/montserrat_regular.ttf");
        textViewHeaderLable.setTypeface(tfleft_menu);
    }
    /**
     * Set listner on widgets
     */
    private void setListnersOnWidgets() {
        // Registered after createTabs, so adding the tabs during creation does not reach
        // onTabChanged.
        tabHost.setOnTabChangedListener(this);
        linearLayoutBack.setOnClickListener(this);
    }
    /***This method is used to set Indicator on tab.
     * @param context of the current state.
     * @param title of the tab.
     */
    @SuppressLint("InflateParams")
    private View getTabIndicator(Context context, String title) {
        // Inflated with no parent because the TabWidget attaches the view itself. The
        // R.id.textView child is the view that changeTabTextColorDynamically later looks up in
        // every tab.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_layout, null);
        TextView tv = (TextView) view.findViewById(R.id.textView);
        tv.setText(title);
        tv.setTypeface(tfNormal);
        return view;
    }

    /*** This method is used to set selected color of Tab
     * @param tabHost : main host for tab.
     */
    public static void setTabColor(TabHost tabHost) {
        try {
            for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
                tabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.parseColor("#D3D3D3"));
            }
            tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundColor(Color.parseColor("#ff999999"));
        }
        catch (Exception e){e.toString();}
    }
    /*** This method is used tab change listner.
     * @param arg0 is of string type.
     */
    @Override
    public void onTabChanged(String arg0) {
        int i = tabHost.getCurrentTab();
        // Restyles tab text before the switch; the tab backgrounds are repainted afterwards by
        // setTabColor.
        changeTabTextColorDynamically(tabHost);
        // Each case passes back the same index just read from getCurrentTab, so indices 0 to 6
        // cover the seven possible tabs and any other index falls to default.
        switch (tabHost.getCurrentTab()) {
            case 0:
                tabHost.setCurrentTab(0);
                break;
            case 1:
                tabHost.setCurrentTab(1);
                break;
            case 2:
                tabHost.setCurrentTab(2);
                break;
            case 3:
                tabHost.setCurrentTab(3);
                break;
            case 4:
                tabHost.setCurrentTab(4);
                break;
            case 5:
                tabHost.setCurrentTab(5);
                break;
            case 6:
                tabHost.setCurrentTab(6);
                break;
            default:
                break;
        }
        setTabColor(tabHost);
    }

    /**
     * This method is used to update tab and change text color.
     * @param tabHost : Main TabHost.
     */

    private void changeTabTextColorDynamically( final TabHost tabHost) {
        // Resets the text view of every tab to the unselected colours, then highlights only the
        // current tab's text view. This relies on each indicator containing R.id.textView, which
        // getTabIndicator provides.
        for (int i=0;i<tabHost.getTabWidget().getChildCount();i++){
            TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(R.id.textView); //Unselected Tabs
            tv.setTextColor(Color.parseColor("#000000"));
            tv.setBackgroundColor(Color.parseColor("#D3D3D3"));
        }
        TextView tv = (TextView) tabHost.getCurrentTabView().findViewById(R.id.textView); //for Selected Tab
        tv.setTextColor(Color.parseColor("#FFFFFF"));
        tv.setBackgroundColor(Color.parseColor("#ff999999"));
    }
    /**
     * perform click operation on views.
     */
    @Override
    public void onClick(View v) {
        // Only the back layout registers this listener, in setListnersOnWidgets; clicks with any
        // other id do nothing.
        if (v.getId() == R.id.linear_layout_back) {
            onBackPressed();
        }
    }
    /**
     * calls when back button click.
     */
    @Override
    public void onBackPressed() {
        // Finishes without a custom transition, unlike the back handlers on the other screens.
        this.finish();
    }

    /**
     * Parses each plan's recharge type string as an int and appends the plan to a bucket: 1 talk
     * time, 2 roaming, 3 SMS, 4 data pack, 5 other, 6 top up; any other code is dropped. For
     * example, types "3", "6", "9" add one SMS plan and one top-up plan and skip the third. A
     * non-numeric type throws NumberFormatException and stops the loop, but plans added before it
     * remain. The method always returns 1.
     */
    private int addRechargePlanList(ArrayList<PlanDetail> list){
        for (PlanDetail singlePlanDetail : list) {
            int planType = Integer.parseInt(singlePlanDetail.getStrRechargeType());
            if (planType==1){
                listTalkTime.add(singlePlanDetail);
            }else if (planType==2){
                listRoaming.add(singlePlanDetail);
            }else if (planType==3){
                listSMS.add(singlePlanDetail);
            }else if (planType==4){
                listDataPack.add(singlePlanDetail);
            }else if(planType==5){
                listOther.add(singlePlanDetail);
            }else if (planType==6){
                listTopUp.add(singlePlanDetail);
            }
        }
        return 1;
    }

    /**
     * Uses the same code table as addRechargePlanList and returns the field's list itself, so
     * changes by the caller affect the bucket. Codes outside 1 to 6 return null.
     */
    private ArrayList<PlanDetail> getRechargePlanList(int planType){
        if (planType==1){
            return listTalkTime;
        }else if (planType==2){
            return listRoaming;
        }else if (planType==3){
            return listSMS;
        }else if (planType==4){
            return listDataPack;
        }else if(planType==5){
            return listOther;
        }else if (planType==6){
            return listTopUp;
        }
        return null;
    }
}
