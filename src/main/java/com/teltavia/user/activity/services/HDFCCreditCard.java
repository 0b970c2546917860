/*
 * Runs a five-step card application wizard. A StepView labelled Eligibility, Cards, Choose, Apply
 * and Complete tracks progress while each step's fragment is swapped into the same container.
 * Every step fragment gets this activity as its AsynchResult. When intReturnValue is 100, the
 * three-argument getAsynchResult uses strReturnString to pick the next step and returnString as
 * that step's input. The basic-details fragment is kept in a field because its bundle supplies the
 * education and income values for the personal-details step.
 */
package com.teltavia.user.activity.services;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import com.teltavia.user.R;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.fragments.FragCardDetails;
import com.teltavia.user.fragments.FragHDFCAddressDetails;
import com.teltavia.user.fragments.FragHDFCBasicDetails;
import com.teltavia.user.fragments.FragHDFCComplete;
import com.teltavia.user.fragments.FragHDFCPersonalDetails;
import com.teltavia.user.interfaces.AsynchResult;
import com.shuhart.stepview.StepView;

import java.util.ArrayList;

import org.json.JSONObject;

@SuppressWarnings("ALL")
public class HDFCCreditCard extends BaseActivity implements AsynchResult {
    private static final String TAG = "HDFCCreditCard";
    StepView stepView;
    /**
     * Needed by step 1 to read the bundle. After recreation it is recovered only if that fragment
     * is still in the container; otherwise it stays null.
     */
    FragHDFCBasicDetails fragHDFCBasicDetails;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hdfccredit_card);
        stepView = (StepView) findViewById(R.id.step_view);
        initialize();
        // Only a fresh start adds the first fragment. On recreation the fragment manager restores
        // the step that was showing, and adding again would place a second fragment over it.
        if (savedInstanceState == null) {
            fragHDFCBasicDetails = new FragHDFCBasicDetails(this);
            Bundle data = new Bundle();
            // Only activityType 2 and the service type name are passed; no service type id reaches
            // this fragment.
            data.putInt("activityType", 2);
            data.putString("intServiceType", getIntent().getStringExtra("intServiceType"));
            fragHDFCBasicDetails.setArguments(data);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, fragHDFCBasicDetails).commit();
        } else if (getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof FragHDFCBasicDetails) {
            fragHDFCBasicDetails = (FragHDFCBasicDetails) getSupportFragmentManager().findFragmentById(R.id.fragment);
        }
        backButtonPressed();
    }

    private void backButtonPressed() {
        LinearLayout linearLayoutBack = (LinearLayout) findViewById(R.id.linear_layout_back);
        linearLayoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });
    }

    private void initialize() {
        // The labels are committed in order, so StepView indices 0 to 4 match Eligibility through
        // Complete, and the go calls in the callback depend on that mapping.
        stepView.getState().animationType(2)
                .steps(new ArrayList<String>() {{
                    add("Eligibility");
                    add("Cards");
                    add("Choose");
                    add("Apply");
                    add("Complete");
                }})
                .typeface(ResourcesCompat.getFont(this, R.font.lato_medium))
                .animationDuration(getResources().getInteger(android.R.integer.config_shortAnimTime))
                .commit();
    }

    @Override
    public void getAsynchResult(String strReturnString) {

    }

    @Override
    public void getAsynchResult(String strReturnString, int intReturnValue, String returnString) {
        // Any other intReturnValue is ignored, so a report with a different code leaves the wizard
        // on its current step.
        if (intReturnValue == 100) {
            // strReturnString must parse as an integer, because Integer.valueOf throws
            // NumberFormatException otherwise. Numbers outside 1 to 5 match no case and change
            // nothing.
            switch (Integer.valueOf(strReturnString)) {
                case 1:
                    // For example, code 1 moves the indicator to index 1, "Cards", and opens the
                    // personal-details fragment with returnString as its order id.
                    stepView.go(Integer.valueOf(1), true);
                    FragHDFCPersonalDetails fragHDFCPersonalDetails = new FragHDFCPersonalDetails(this);
                    // This case needs the basic-details fragment field to be set. Education and
                    // monthly income are copied from its bundle, together with the order id.
                    Bundle dataBasic = fragHDFCBasicDetails.getBundle();
                    Bundle data = new Bundle();
                    data.putString("strOrderId", returnString);
                    data.putInt("intEducation", dataBasic.getInt("intEducation"));
                    data.putString("dblMonthlyIncome", dataBasic.getString("dblMonthlyIncome"));
                    fragHDFCPersonalDetails.setArguments(data);
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragHDFCPersonalDetails).commit();
                    break;
                case 2:
                    stepView.go(Integer.valueOf(2), true);
                    FragCardDetails fragCardDetails = new FragCardDetails(this);
                    Bundle data2 = new Bundle();
                    // This step ignores returnString; the card fragment gets only intActivityType
                    // 2.
                    data2.putInt("intActivityType", 2);
                    fragCardDetails.setArguments(data2);
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragCardDetails).commit();
                    break;
                case 3:
                    stepView.go(Integer.valueOf(3), true);
                    try {
                        // Here returnString must be a JSON object holding strProductCode and
                        // intReqHistoryId. If parsing or either lookup fails, the error is only
                        // logged and no new fragment is shown, although the indicator has already
                        // moved to index 3.
                        JSONObject jsonObject = new JSONObject(returnString);
                        FragHDFCAddressDetails fragHDFCAddressDetails = new FragHDFCAddressDetails(this);
                        Bundle data3 = new Bundle();
                        data3.putString("strProductCode", jsonObject.getString("strProductCode"));
                        data3.putString("intReqHistoryId", jsonObject.getString("intReqHistoryId"));
                        fragHDFCAddressDetails.setArguments(data3);
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragHDFCAddressDetails).commit();
                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }
                    break;
                case 4:
                    stepView.go(Integer.valueOf(4), true);
                    FragHDFCComplete fragHDFCComplete = new FragHDFCComplete(this);
                    Bundle data4 = new Bundle();
                    // Here returnString is passed on as the application reference number.
                    data4.putString("strApplicationRefNo", returnString);
                    fragHDFCComplete.setArguments(data4);
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragHDFCComplete).commit();
                    break;
                case 5:
                    // Code 5 replaces no fragment and only marks the whole indicator as done.
                    stepView.done(true);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
