/*
 * Shows a screen where the user enters a one-time code sent to a mobile number, or asks for the
 * code again. The mobile, account_id and strPan values are read from the starting intent.
 * Submitting a non-empty code posts account_id and otp as JSON to the verifyOtp endpoint with
 * service id 2. Resend posts account_mobile with service id 4. Both responses come back through
 * getAsynchResult(String, int, String), which uses the service id to choose between showing a
 * message and handling the verification outcome.
 */
package com.teltavia.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.activity.services.CreditScoreReport;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.ConnectionDetector;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.webservices.ServiceCallByAsyncTask;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONObject;

public class HDFCVerifyOTP extends BaseActivity implements AsynchResult {
    /**
     * Refreshed at the start of each verify or resend call and read only right after that.
     */
    private boolean isInternetPresent = false;
    protected ConnectionDetector connectionDetector;
    FloatLabelEditTextView floatLabelEditTextView;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.hdfc_verify_otp);
        TextView textView = findViewById(R.id.text_view_title);
        textView.setText(BaseActivity.toTitleCase("Verify OTP"));
        findViewById(R.id.linear_layout_sub).setVisibility(View.GONE);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        floatLabelEditTextView = findViewById(R.id.edit_text_code);
        floatLabelEditTextView.setInputType(InputType.TYPE_CLASS_NUMBER);
        backButtonPressed();
        ((TextView)findViewById(R.id.text_view_mobile_no)).setText(getIntent().getStringExtra("mobile"));
        setListeners();
    }

    private void setListeners() {
        Button button = findViewById(R.id.button_submit);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                verifyOTP();
            }
        });

         button = findViewById(R.id.button_resend);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                resendOTP();
            }
        });
    }

    private void verifyOTP() {
        // With no connection, both verify and resend return without any message to the user.
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {
                if (validation()) {

                    // If building the JSON fails, strJson keeps its initial value and the request
                    // is still sent.
                    String strJson = "";

                    try {
                        JSONObject jobj =new JSONObject();
                        jobj.put("account_id",getIntent().getStringExtra("account_id"));
                        jobj.put("otp",floatLabelEditTextView.getEditCustomText());
                        strJson=jobj.toString();
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    // Service id 2 marks this call in getAsynchResult. Any id other than 4 takes
                    // the verification branch there.
                    new ServiceCallByAsyncTask(this, this, strJson , 2,"").execute(BuildConfig.CRM_LENDER_URL + "api/v1/Account/verifyOtp");
                }
            } catch (Exception e) {
                System.out.println("*************** " + e);
            }
        }
    }

    private void resendOTP() {
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {
                String strJson = "";

                try {
                    JSONObject jobj =new JSONObject();
                    jobj.put("account_mobile",getIntent().getStringExtra("mobile"));
                    strJson=jobj.toString();
                }catch(Exception e){
                    e.printStackTrace();
                }
                // Service id 4 routes the response to the branch that only shows the server
                // message.
                new ServiceCallByAsyncTask(this, this, strJson, 4,"").execute(BuildConfig.CRM_LENDER_URL + "api/v1/Account/resendOtp");
            } catch (Exception e) {
                System.out.println("*************** " + e);
            }
        }
    }

    private boolean validation() {
        // Only checks that the trimmed code is non-empty. For example, "  " fails and "12" passes,
        // with no further check on length or digits.
        if (floatLabelEditTextView.getEditCustomText().toString().trim().length() < 1) {
            floatLabelEditTextView.setErrorText("Please enter a OTP");
            return false;
        }
        return true;
    }

    private void backButtonPressed() {
        LinearLayout linearLayoutBack = findViewById(R.id.linear_layout_back);
        linearLayoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });
    }

    /**
     * Has an empty body. Responses from this screen's calls go to the three-argument overload.
     */
    @Override
    public void getAsynchResult(String result) {

    }

    @Override
    public void getAsynchResult(String result, int service, String id) {
        JSONObject jObj = null;
        try {
            // If the result is not valid JSON, the exception skips to the outer catch, which shows
            // the raw response text.
            jObj = new JSONObject(result);
            if(service==4){
                Snackbar.make(findViewById(R.id.linear_layout_root), jObj.getString("message"), Snackbar.LENGTH_LONG).show();
            }else {
                // A missing or non-boolean "status" also throws into the outer catch.
                if (jObj.getBoolean("status")) {
                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), CreditScoreReport.class);
                    intent.putExtra("strPan",getIntent().getStringExtra("strPan"));
                    intent.putExtra("account_id",getIntent().getStringExtra("account_id"));
                    // This activity is not finished, so pressing back on the report returns here.
                    startActivity(intent);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                }else{
                    // Falls back in order: "message", then "error", then this default text when
                    // neither key can be read.
                    String message="Error in OTP verification";
                    try {
                        message=jObj.getString("message");
                    }catch (Exception e){
                        e.printStackTrace();
                        try {
                            message=jObj.getString("error");
                        }catch (Exception f){
                            f.printStackTrace();
                        }
                    }
                    Snackbar.make(findViewById(R.id.linear_layout_root), message, Snackbar.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Snackbar.make(findViewById(R.id.linear_layout_root), result, Snackbar.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
}
