/*
 * Shows an advertisement taken from the serialized Notification in the intent extra
 * "objNotification": its message fills the description and its image URL is loaded with Picasso.
 * The apply button posts the stored mobile number and the notification's service id to a web
 * service. If no usable number is stored, a snackbar asks for one, saves it, and tries again. The
 * three-argument result callback closes the screen. onNewIntent swaps in the new intent, so later
 * applies and the displayed content use the newest notification.
 */
package com.teltavia.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.activity.services.CreditCard;
import com.teltavia.user.activity.services.Forex;
import com.teltavia.user.activity.services.MutualFund;
import com.teltavia.user.classes.Notification;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.MeghDootManager;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.validation.Validation;
import com.teltavia.user.webservices.ServiceCallByAsyncTask;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

/**
 * Implements AsynchResult so that this activity can be passed to ServiceCallByAsyncTask and
 * receive its results through the two getAsynchResult methods below.
 */
public class AdvertiseActivity extends BaseActivity implements AsynchResult {

    /**
     * Refreshed from connectionDetector on every apply attempt, so it only reflects connectivity
     * at the moment of the last attempt.
     */
    private boolean isInternetPresent = false;

    private TextView textViewSubHeader,textViewHeading;

    private FloatLabelEditTextView editTextViewName,editTextViewPanNo,
            editTextViewAddress,editTextViewCurrentIncome;
    private Button buttonProcced;
    /**
     * Created in initializeComponent during onCreate.
     */
    private MeghDootManager meghDootManager;
    private String strName,strPanNo;
    private int intserviceId=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView; Android refuses window features requested after content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.advertise_activity);
        // Logs a select-content analytics event through base-class helpers each time the screen is
        // created.
        sendEventToFCMAnalytical(getFCMSelectEventObj(FirebaseAnalytics.Param.CONTENT_TYPE, "Loan Requirement"), AdvertiseActivity.this, "Fores Service");

        initializeComponent();
        setTitle();
        backButtonPressed();
        // Both helpers read the notification from the launching intent, so that intent must carry
        // a Notification under "objNotification"; setDiscriptionText dereferences it without a
        // check.
        setImage(getIntent());
        setDiscriptionText(getIntent());
        addListener();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent matters because serviceCallInterest reads getIntent();
        // without this, applying would send the service id of the first notification, not the one
        // now shown.
        setIntent(intent);
        setDiscriptionText(intent);
        setImage(intent);

    }

    private void setDiscriptionText(Intent intent){
        // The extra is read again here rather than cached, so each call reflects whichever intent
        // is passed in.
        Notification notification=(Notification) intent.getSerializableExtra("objNotification");
        TextView textViewDescription = (TextView) findViewById(R.id.text_view_description);
        textViewDescription.setText(notification.getStrMessage());
    }

    private void setImage(Intent intent){
        Notification notification=(Notification) intent.getSerializableExtra("objNotification");
        ImageView imageView = (ImageView) findViewById(R.id.image_view_advertise);
        // Any exception thrown while building the request is caught and ignored, for example from
        // a null notification, and the image view keeps whatever it showed before.
        try {
            Picasso.with(this)
                    .load(notification.getStrImageURL())
                    .placeholder(R.drawable.progress_image)
                    .into(imageView);
        } catch (Exception e) {
        }
    }

    private void setTitle(){
        // set title
        TextView textViewTitle = (TextView) findViewById(R.id.text_view_title);
        String title="Advertise";
        // The fixed title passes through the base-class toTitleCase before display.
        textViewTitle.setText(toTitleCase(title));
    }

    private void initializeComponent() {

        meghDootManager = new MeghDootManager(this);

    }

    /**
     * returns to the home screen
     */
    private void backButtonPressed() {
        // Back always opens Home as a new activity instead of returning to the previous screen.
        LinearLayout linearLayoutBack = (LinearLayout) findViewById(R.id.linear_layout_back);
        linearLayoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdvertiseActivity.this, Home.class);
                startActivity(intent);
                // Called right after startActivity so the slide animation replaces the default
                // transition; finish then removes this screen from the back stack.
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                finish();
            }
        });
    }


    private void addListener(){

        Button buttonApply = (Button) findViewById(R.id.button_view_apply);
        buttonApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceCallInterest();
            }
        });
    }

    private void redirect(final int intSeviceId){
        String tableName="services";
        int language = sharedPreferences.getPrefrencesConvertLanguage();
        if(language==0){
            tableName="services_ma";
        }else if(language==2){
            tableName="services_hi";
        }
        String strService=meghDootManager.getServiceNameFromServiceId(intSeviceId,language);
        int serviceType = meghDootManager.getRequestServiceType(strService, tableName);
        if (serviceType == 4) {
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), LoanRequirement.class);
            intent.putExtra("intServiceTypeId", intSeviceId);
            startActivityForResult(intent,2);
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
        } else if (serviceType == 13) {//add for cash on call
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), CashOnCallRequest.class);
            intent.putExtra("intServiceTypeId", intSeviceId);
            startActivityForResult(intent,3);
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
        } else if (serviceType == 3) {
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), InsuranceRequest.class);
            intent.putExtra("intServiceTypeId", intSeviceId);
            startActivityForResult(intent,4);
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
        } else if (serviceType == 9) {//add for mutual fund only
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), MutualFund.class);
            intent.putExtra("intServiceTypeId", intSeviceId);
            startActivityForResult(intent,5);
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }else if (serviceType == 5) {//add for forex only
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), Forex.class);
            intent.putExtra("intServiceTypeId", intSeviceId);
            startActivityForResult(intent,6);
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
        } else if (serviceType == 14) {//add for credit card only
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), CreditCard.class);
            intent.putExtra("intServiceTypeId", intSeviceId);
            startActivityForResult(intent,7);
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
        } else {
            meghDootManager.getServiceVerificationType(intSeviceId);
        }

    }

    /**
     * sends the interest request, or asks for the mobile number first if none is stored
     */
    private void serviceCallInterest() {
        // Connectivity is checked before anything else, and a failed check only shows a toast.
        isInternetPresent = connectionDetector.isConnectingToInternet();
        // Every exception in this block, including JSONException from building the payload, is
        // caught and ignored, so a failure sends nothing and shows no message.
        try {
            isInternetPresent = connectionDetector.isConnectingToInternet();
            if (isInternetPresent) {
                // A stored number counts as present only when it has more than 8 characters; an
                // empty preference, length 0, goes to the snackbar prompt instead.
                if(sharedPreferences.getPrefUserMobileNo().length()>8){
                    Notification notification=(Notification) getIntent().getSerializableExtra("objNotification");
                    JSONObject jsonSend = new JSONObject();
                    // On a fresh JSONObject, accumulate stores a plain value just like put,
                    // because neither key exists yet.
                    jsonSend.accumulate("strMobileNo", sharedPreferences.getPrefUserMobileNo());
                    // The numeric service id is sent as a string; for example 12 becomes "12".
                    jsonSend.accumulate("intServiceId", ""+notification.getIntFingelServiceId());

                    // This activity is passed as both the first and second arguments, together
                    // with the JSON body and the request code 3.
                    ServiceCallByAsyncTask serviceCallByAsyncTask = new ServiceCallByAsyncTask(
                            this,
                            this,
                            jsonSend.toString(),
                            3,
                            "");
                    // The endpoint path is appended with no separator, so SERVER_URL must already
                    // end with a slash for the URL to be well formed.
                    serviceCallByAsyncTask
                            .execute(new String[]{BuildConfig.SERVER_URL + "Meghdoot_Service.svc/ApplySimfiUserRequest"});

                }else {

                    // The text is empty because a custom view supplies the content; the indefinite
                    // length keeps the snackbar open until one of its two buttons dismisses it.
                    final Snackbar snackbar = Snackbar.make(findViewById(R.id.coordinate_layout_parent), "", Snackbar.LENGTH_INDEFINITE);

                    Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
                    layout.setBackgroundColor(ContextCompat.getColor(this, R.color.layout_background_color));

                    LayoutInflater mInflater = getLayoutInflater();
                    // Inflated with no parent, and attached to the snackbar layout further down.
                    View snackView = mInflater.inflate(R.layout.snackbar_login, null);

                    TextView textViewName = (TextView) snackView.findViewById(R.id.text_view_name);

                    LinearLayout linearLayoutBottomLogin = (LinearLayout) snackView.findViewById(R.id.linear_layout_bottom_login);
                    LinearLayout linearLayoutBottomLoginCancel = (LinearLayout) snackView.findViewById(R.id.linear_layout_bottom_login_cancel);
                    final FloatLabelEditTextView editTextMobile = (FloatLabelEditTextView) snackView.findViewById(R.id.edit_text_mobile_login);
                    // Limits the field to numeric input, so only a numeric keyboard is offered.
                    editTextMobile.setInputType(InputType.TYPE_CLASS_NUMBER);
                    TextView textViewButtonText = (TextView) snackView.findViewById(R.id.text_view_button_text);
                    linearLayoutBottomLogin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // After a valid entry, the trimmed number is saved to preferences and
                            // to simfiUserDetails, and the request is retried. If the saved number
                            // has 8 or fewer characters, the retry fails the length check and the
                            // prompt appears again.
                            if(registrationValidate(editTextMobile)){
                                sharedPreferences.setPrefUserMobileNo(editTextMobile.getText().toString().trim());
                                simfiUserDetails.setStrNumber(editTextMobile.getText().toString().trim());
                                snackbar.dismiss();
                                serviceCallInterest();
                            }
                        }
                    });
                    linearLayoutBottomLoginCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancelling only hides the prompt; nothing is saved or sent.
                            snackbar.dismiss();

                        }
                    });
                    // The inflated view is added after the default snackbar content, then shown.
                    layout.addView(snackView);
                    snackbar.show();

                }
            } else {
                // Internet Connection is not present
                showOperatorCircleToastMessage(getString(R.string.internet_con_msg));
            }
        } catch (Exception e) {
        }

    }

    /**
     * Public entry point that runs the same flow as the apply button.
     */
    public void applyInterest(){
        serviceCallInterest();
    }

    /**
     * form validation and checking  , the validation of particular field
     *
     */

    private boolean registrationValidate(FloatLabelEditTextView editTextMobileLogin) {

        // Checks run in this order: empty, then length, then format. The first one that fails
        // decides the feedback, and true is returned only when all three pass.
        boolean flag = false;
        String name = editTextMobileLogin.getText().toString();

        // An empty entry marks the field itself with an error. The later failures show a toast
        // instead and leave the field unmarked.
        if (Validation.isEmpty(name)) {
            editTextMobileLogin
                    .setErrorText(getResources().getString(R.string.enter_mob_no));


            flag = false;
        } else {
            // Because length is checked before format, a short entry gets the check-number
            // message, never the invalid-number message.
            if ((Validation.isMobileLengthCount(name))) {
            } else {
                showOperatorCircleToastMessage(getResources()
                        .getString(R.string.please_check_mobile_no));
                return false;
            }
            if ((Validation.isMobileNoValidate(name))) {
            } else {
                showOperatorCircleToastMessage("PLEASE ENTER VALID MOBILE NUMBER");
                return false;
            }

            flag = true;
        }
        return flag;
    }

    @Override
    public void getAsynchResult(String responseJson, int responseCode, String errorMessage) {
        // Closes the screen whatever the response, code or error message, so success and failure
        // end the same way.
        finish();
    }

    @Override
    public void getAsynchResult(String responseJson) {

    }

}
