/*
 * Verifies a one-time code for an order and drives what happens after the server answers. The
 * mobile number comes from the launching intent, and the entered code is posted with the order id
 * from the same intent. Verify, cancel and resend requests all go through ServiceCallByAsyncTask
 * with this activity as the callback, tagged 3, 4 and 5. getAsynchResult branches on that tag and
 * on the server status. On success it stores the order and partner details in SharedPrefrences and
 * opens TrackService; on other statuses it returns a result to the caller or shows a snackbar.
 * Back navigation asks for confirmation before cancelling.
 */
package com.teltavia.user.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.Constant;
import com.teltavia.user.common.MeghDootManager;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.validation.Validation;
import com.teltavia.user.webservices.ServiceCallByAsyncTask;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterVerification extends BaseActivity implements View.OnClickListener, AsynchResult {

    /**
     * Static, so it is shared by every instance. Each request method sets it to the current
     * activity before starting the task, and onDestroy clears it.
     */
    static AsynchResult asynchInterface;
    private ImageView imageBack;
    private TextView textViewVerification, textViewMsg, textViewPlus, textViewMobNo, textViewHeading;
    private FloatLabelEditTextView editTextVerification, editTextReEnterPin, editTextSetPin;
    private Button buttonSubmit;
    private String strActivityType, strMobNo, strVerificationCode, strPin, strNewPin, strReEnterNewPin;
    private int intOTPProccessType;
    private boolean isInternetPresent;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private MeghDootManager meghDootManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        isInternetPresent = false;
        setContentView(R.layout.register_verification);
        meghDootManager = new MeghDootManager(getApplicationContext());
        // sharedPreferences is not declared here, so it comes from BaseActivity.
        // initializeActivity must run before getIntentByBundle, because getIntentByBundle writes
        // into textViewMobNo, which is only looked up during initialization.
        sharedPreferences = new SharedPrefrences(getApplicationContext());
        initializeActivity();
        getIntentByBundle();
        addOnViewListener();
        backButtonPressed();

    }

    /**
     * The back row in the header does not close the screen. It opens the same cancel confirmation
     * as the system back button.
     */
    private void backButtonPressed() {
        LinearLayout linearLayoutBack = findViewById(R.id.linear_layout_back);
        linearLayoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackBarCancelTransaction();
            }
        });
    }


    /**
     * Initialize
     */
    private void initializeActivity() {
        TextView textView = findViewById(R.id.text_view_sub_header);
        textView.setText(getString(R.string.verify_otp));
        imageBack = findViewById(R.id.image_back);
        textViewHeading = findViewById(R.id.text_view_title);
        textViewHeading.setText(getString(R.string.register_verification));
        textViewVerification = findViewById(R.id.text_view_verification);
        textViewMsg = findViewById(R.id.text_view_msg);
        textViewPlus = findViewById(R.id.text_view_plus);
        textViewMobNo = findViewById(R.id.text_view_mobile_no);
        editTextVerification = findViewById(R.id.edit_text_code);
        editTextSetPin = findViewById(R.id.edit_text_set_pin);
        editTextReEnterPin = findViewById(R.id.edit_text_re_set_pin);
        buttonSubmit = findViewById(R.id.button_submit);

        // The code field takes digits only. Both PIN fields use the numeric password variation, so
        // typed digits are masked.
        editTextVerification.setInputType(InputType.TYPE_CLASS_NUMBER);
        editTextSetPin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editTextReEnterPin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);

        editTextReEnterPin.setFilters(4);
        editTextVerification.setFilters(4);
        editTextSetPin.setFilters(4);

        textViewVerification.setPaintFlags(textViewVerification.getPaintFlags() |
                Paint.UNDERLINE_TEXT_FLAG);

    }

    /**
     * To set Listeners
     */
    private void addOnViewListener() {
        imageBack.setOnClickListener(this);
        buttonSubmit.setOnClickListener(this);
    }


    /**
     * To get Bundle from Intent
     */
    private void getIntentByBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If the key is absent, the process type defaults to 1. With no extras bundle at all,
            // both fields keep their defaults and the number label stays unchanged.
            intOTPProccessType = bundle.getInt("intOTPProcessType", 1);
            strMobNo = bundle.getString("strMobNo");
            textViewMobNo.setText(" " + strMobNo);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the submit button has a case here. A click from imageBack, which also uses this
        // listener, matches no case and does nothing.
        switch (view.getId()) {
            case R.id.button_submit:
                hideKeyBoard(editTextReEnterPin);
                registerVerificationCall();
                break;
        }
    }


    public void registerVerificationCall() {
        // An empty code stops here with an error on the field, and no request is sent.
        if (verificationValidate()) {

            isInternetPresent = connectionDetector.isConnectingToInternet();
            try {
                isInternetPresent = connectionDetector.isConnectingToInternet();

                if (isInternetPresent) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.accumulate("strMobileNo", strMobNo);
                    // The code is trimmed before sending, as in verificationValidate, so stray
                    // spaces typed around it are dropped.
                    jsonObject.accumulate("strOTPVerify", editTextVerification.getText().toString().trim());
                    jsonObject.accumulate("strOrderId", getIntent().getStringExtra("strOrderId"));

                    asynchInterface = this;
                    String params = jsonObject.toString();
                    // Request code 3 routes the response to the StatusCode branch of
                    // getAsynchResult. Only that branch stores the order and opens TrackService.
                    new ServiceCallByAsyncTask(this, this, params, 3, "")
                            .execute(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/MobileOTPVerification");
                } else {
                    showOperatorCircleToastMessage(getString(R.string.internet_con_msg));
                }
            } catch (Exception e) {
            }
        }
    }

    public void resendOTPCall() {
        isInternetPresent = connectionDetector.isConnectingToInternet();
        try {
            isInternetPresent = connectionDetector.isConnectingToInternet();
            if (isInternetPresent) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.accumulate("strOrderId", getIntent().getStringExtra("strOrderId"));
                asynchInterface = this;
                String params = jsonObject.toString();
                // Request code 5 makes getAsynchResult read intStatusCode and show either the
                // success or the error message from the reply.
                new ServiceCallByAsyncTask(this, this, params, 5, "")
                        .execute(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/ResendOTP");
            } else {
                showOperatorCircleToastMessage(getString(R.string.internet_con_msg));
            }
        } catch (Exception e) {
        }
    }

    public void registerVerificationCancelCall() {
        isInternetPresent = connectionDetector.isConnectingToInternet();
        try {
            isInternetPresent = connectionDetector.isConnectingToInternet();
            if (isInternetPresent) {

                JSONObject jsonObject = new JSONObject();
                jsonObject.accumulate("strOrderId", getIntent().getStringExtra("strOrderId"));
                asynchInterface = this;
                String params = jsonObject.toString();
                // Request code 4 makes getAsynchResult finish the activity without reading the
                // response body.
                new ServiceCallByAsyncTask(this, this, params, 4, "")
                        .execute(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/CancelServiceRequest");

            } else {
                showOperatorCircleToastMessage(getString(R.string.internet_con_msg));
            }
        } catch (Exception e) {
        }
    }


    /**
     * Use to set Asynch result
     *
     * @param result
     */
    @Override
    public void getAsynchResult(String result, int requestCode, String otpMsg) {

        System.out.println("****************  " + requestCode);

        try {
            // Codes 1, 4 and 5 are handled before any StatusCode lookup, because their replies are
            // not read with that key. Code 1 shows the raw result as a toast.
            if (requestCode == 1) {
                showOperatorCircleToastMessage("" + result);
            } else if (requestCode == 4) {
                finish();
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            } else if (requestCode == 5) {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.getInt("intStatusCode") == 0) {
                    snackBarNoAction(jsonObject.getString("strSuccessMessage"));
                } else {
                    snackBarNoAction(jsonObject.getString("strErrorMessage"));
                }

            } else {
                JSONObject jsonObject = new JSONObject(result);
                // getInt throws JSONException if StatusCode is missing or not numeric. The outer
                // catch then prints the trace, and nothing is shown to the user.
                int statusCode = jsonObject.getInt("StatusCode");
                if (statusCode == 0) {
                    // A status of 0 acts only for the verification request. For any other request
                    // code it is ignored.
                    if (requestCode == 3) {


                        sharedPreferences.setOrderId(jsonObject.getString("OrderId"));
                        sharedPreferences.setAgentMobileNo(jsonObject.getString("strMobileNo"));
                        sharedPreferences.setOrderReceivedFlag("true");
                        sharedPreferences.setAgentAssignedFlag("true");
                        sharedPreferences.setOrderOutForServiceFlag("true");

                        sharedPreferences.setAgentMobileNo(jsonObject.getString("strMobileNo"));
                        sharedPreferences.setPREF_APP_PARTNER_MOBILE_NUMBER(jsonObject.getString("strMobileNo"));
                        sharedPreferences.setPREF_APP_PARTNER_ORDER_ID(jsonObject.getString("OrderId"));
                        sharedPreferences.setPREF_APP_PARTNER_PARTNER_PROFILE_URL(jsonObject.getString("partnerProfileURL"));
                        sharedPreferences.setPREF_APP_PARTNER_PARTNER_AGE(jsonObject.getString("strAge"));
                        sharedPreferences.setPREF_APP_PARTNER_NAME(jsonObject.getString("strPartnerName"));
                        sharedPreferences.setPREF_APP_PARTNER_ASSIGNED_DATE(jsonObject.getString("strDateTime"));
                        sharedPreferences.setPREF_SERVICE_STATUS(4);


                        // The nested try keeps a failure here from blocking navigation to
                        // TrackService. setPrefIntPartnerType runs first, so if it throws, the
                        // waiting time is not stored.
                        try {
                            sharedPreferences.setPrefIntPartnerType(meghDootManager.getPartnerAllowcationType(sharedPreferences.getPREF_SERVICE_TYPE()));
                            sharedPreferences.setPartnerWaitingTime(jsonObject.getLong("lngScheduledTime"));
                        } catch (Exception e) {
                            System.out.println("Exception -" + e);
                        }

                        Intent intent = new Intent();
                        intent.setClass(getApplicationContext(), TrackService.class);
                        // CLEAR_TOP means that if TrackService is already in the task, the
                        // activities above it are removed and it comes to the front.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        finish();
                    }
                } else if (statusCode == 3) {
                    // Status 3 and status 5 both hand the status code and a message back to the
                    // launching activity, then close this screen. Each uses a different result
                    // code, so the caller can tell them apart.
                    Intent intent = new Intent();
                    intent.putExtra("intStatusCode", statusCode);
                    intent.putExtra("ErrorDescription", jsonObject.getString("ErrorDescription"));
                    setResult(Constant.ACTIVITY_START_OTP_VERIFICATION, intent);
                    finish();
                } else if (statusCode == 1) {
                    // Status 1 keeps the user on this screen to try the code again.
                    snackBarNoAction(getString(R.string.wrong_otp));

                } else if (statusCode == 5) {
                    Intent intent = new Intent();
                    intent.putExtra("intStatusCode", statusCode);
                    intent.putExtra("strIndirectMessage", jsonObject.getString("strIndirectMessage"));
                    setResult(Constant.ACTIVITY_START_OTP_VERIFICATION_INDIRECT_SERVICE_RESULT, intent);
                    finish();
                } else {

                    // One exact server message is replaced with a localized string. Any other
                    // non-empty description is shown as received, and an empty one gives an empty
                    // snackbar.
                    if ((jsonObject.getString("ErrorDescription") != null) && jsonObject.getString("ErrorDescription").length() > 0) {
                        if ("Dear User..No Near by Agent is available in this area to provide service.".equals(jsonObject.getString("ErrorDescription"))) {
                            snackBarNoAction(getString(R.string.partner_not_available_in_this_area));
                        } else {
                            snackBarNoAction(jsonObject.getString("ErrorDescription"));
                        }
                    } else {
                        snackBarNoAction(jsonObject.getString("ErrorDescription"));
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void snackBarCancelTransaction() {
        // LENGTH_INDEFINITE keeps the prompt on screen until Yes or No dismisses it. Its empty
        // text is hidden behind the custom layout added below.
        final Snackbar snackbar = Snackbar.make(findViewById(R.id.coordinate_layout_parent), "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        snackbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.layout_background_color));
        View snackView = getLayoutInflater().inflate(R.layout.nack_bar_otp_cancel_, null);
        Button buttonYes = snackView.findViewById(R.id.button_yes);
        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
                // The prompt is dismissed before the cancel request starts. The activity closes
                // only when the cancel response arrives, as request code 4.
                registerVerificationCancelCall();
            }
        });
        Button buttonNo = snackView.findViewById(R.id.button_no);
        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        snackbarLayout.addView(snackView);
        snackbar.show();
    }

    private void snackBarNoAction(String message) {
        // Unlike the cancel prompt, this message auto-dismisses after the long duration and has no
        // action button.
        final Snackbar snackbar = Snackbar.make((CoordinatorLayout) findViewById(R.id.coordinate_layout_parent), message, Snackbar.LENGTH_LONG);
        TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
        tv.setTypeface(ResourcesCompat.getFont(this, R.font.opensans_regular));
        tv.setTextColor(Color.parseColor("#858585"));
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.layout_background_color));
        snackbar.show();
    }


    @Override
    public void onBackPressed() {
        // super is not called, so the back key never closes the screen directly. Leaving goes
        // through the cancel confirmation and the server cancel call.
        snackBarCancelTransaction();
    }

    /**
     * Only the verification code is checked. The PIN fields are not read here, and only an empty
     * code is rejected.
     */
    private boolean verificationValidate() {
        strVerificationCode = editTextVerification.getText().toString().trim();

        if (Validation.isEmpty(strVerificationCode)) {
            editTextVerification.setErrorText(getString(R.string.ver_ode));
            return false;
        }
        else {
            return true;
        }
    }


    /**
     * The public signature with a View parameter is the form Android needs for a click handler
     * declared in a layout.
     */
    public void resendOTP(View view) {
        resendOTPCall();
    }

    /**
     * This one-argument callback is empty. Responses from this activity's requests are handled by
     * the three-argument overload.
     */
    @Override
    public void getAsynchResult(String result) {
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only if it still points to this instance. That way, a newer
        // instance that already set it during a request keeps its registration.
        if (asynchInterface == this) {
            asynchInterface = null;
        }
        super.onDestroy();
    }
}
