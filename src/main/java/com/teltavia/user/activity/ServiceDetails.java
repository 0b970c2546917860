/*
 * Shows an advertisement screen built from an AdvertiseResource passed under objAdvertiseResource:
 * its drawable id becomes the image and its description the text. onCreate logs an analytics
 * event, wires the back layout to close the screen and hides the apply button, whose click handler
 * does nothing. When online, serviceCallInterest sends the user's mobile number and a service id
 * to the server. If the stored number is too short, it first collects one through a snackbar.
 * Results arrive through the AsynchResult methods, and the three-argument one closes the activity.
 */
package com.teltavia.user.activity;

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
import com.teltavia.user.classes.AdvertiseResource;
import com.teltavia.user.classes.Notification;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.webservices.ServiceCallByAsyncTask;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONObject;

@SuppressWarnings({"DanglingJavadoc", "FieldCanBeLocal", "SpellCheckingInspection", "unused"})
public class ServiceDetails extends BaseActivity implements AsynchResult {

    /**
     * EditText: Name,Pan Number,Current Income,Address
     * <br/>
     * TextView: Heading,Sub Header
     * <br/>
     * Button: Proceed
     */
    String strName, strPanNo;
    private FloatLabelEditTextView editTextViewName, editTextViewPanNo,
            editTextViewCurrentIncome, editTextViewAddress;

    private TextView textViewHeading, textViewSubHeader;

    private Button buttonProcced;
    private boolean isInternetPresent = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.advertise_activity);
        sendEventToFCMAnalytical(getFCMSelectEventObj(FirebaseAnalytics.Param.CONTENT_TYPE, "Loan Requirement"), ServiceDetails.this, "Fores Service");
        initializeComponent();
        setTitle();
        backButtonPressed();
        setImage();
        setDiscriptionText();
        addListener();
    }

    private void addListener() {
        Button buttonVieApply = (Button) findViewById(R.id.button_view_apply);
        buttonVieApply.setVisibility(View.GONE);
        buttonVieApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void serviceCallInterest() {
        isInternetPresent = connectionDetector.isConnectingToInternet();
        try {
            isInternetPresent = connectionDetector.isConnectingToInternet();
            if (isInternetPresent) {
                // A stored number longer than 8 characters goes straight to the request, so
                // 9876543210 is sent, while 98765 opens the login snackbar instead.
                if (sharedPreferences.getPrefUserMobileNo().length() > 8) {
                    // The service id comes from a Notification in the intent under
                    // objNotification, not from the AdvertiseResource used for the image and text.
                    Notification notification = (Notification) getIntent().getSerializableExtra("objNotification");
                    JSONObject jsonObject = new JSONObject();
                    // On a fresh JSONObject, accumulate stores each key as a plain value, since a
                    // key only becomes an array when it is added a second time.
                    jsonObject.accumulate("strMobileNo", sharedPreferences.getPrefUserMobileNo());
                    jsonObject.accumulate("intServiceId", "" + notification.getIntFingelServiceId());
                    ServiceCallByAsyncTask serviceCallByAsyncTask = new ServiceCallByAsyncTask(ServiceDetails.this, ServiceDetails.this, jsonObject.toString(), 3, "");
                    serviceCallByAsyncTask.execute(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/ApplySimfiUserRequest");
                } else {
                    // LENGTH_INDEFINITE keeps the snackbar up until one of the two buttons below
                    // dismisses it; its own text is empty because the inflated login view added
                    // further down supplies the content.
                    final Snackbar snackbar = Snackbar.make(findViewById(R.id.coordinate_layout_parent), "", Snackbar.LENGTH_INDEFINITE);
                    Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
                    layout.setBackgroundColor(ContextCompat.getColor(this, R.color.layout_background_color));
                    LayoutInflater mInflater = getLayoutInflater();
                    int intLayoutId = R.layout.snackbar_login;
                    View snackView = mInflater.inflate(intLayoutId, null);
                    TextView textViewName = (TextView) snackView.findViewById(R.id.text_view_name);
                    LinearLayout relativeLayoutLogin = (LinearLayout) snackView.findViewById(R.id.linear_layout_bottom_login);
                    LinearLayout relativeLayoutCancel = (LinearLayout) snackView.findViewById(R.id.linear_layout_bottom_login_cancel);
                    final FloatLabelEditTextView editTextMobile = (FloatLabelEditTextView) snackView.findViewById(R.id.edit_text_mobile_login);
                    editTextMobile.setInputType(InputType.TYPE_CLASS_NUMBER);
                    TextView textViewButton = (TextView) snackView.findViewById(R.id.text_view_button_text);
                    relativeLayoutLogin.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Saves the typed number, then calls serviceCallInterest again so the
                            // length check repeats; a number still 8 characters or shorter brings
                            // the snackbar back.
                            sharedPreferences.setPrefUserMobileNo(editTextMobile.getText().toString().trim());
                            simfiUserDetails.setStrNumber(editTextMobile.getText().toString().trim());
                            snackbar.dismiss();
                            serviceCallInterest();
                        }


                    });
                    relativeLayoutCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            snackbar.dismiss();
                        }
                    });
                    layout.addView(snackView);

                    snackbar.show();

                }
            } else {
                // When offline, nothing is sent and only a toast is shown.
                showOperatorCircleToastMessage(getString(R.string.internet_con_msg));
            }
        } catch (Exception e) {

        }
    }

    private void setDiscriptionText() {
        // This method and setImage each read objAdvertiseResource from the intent on their own, so
        // the extra must be present before onCreate reaches them.
        AdvertiseResource advertiseResource = (AdvertiseResource) getIntent().getSerializableExtra("objAdvertiseResource");
        TextView textViewDiscription = (TextView) findViewById(R.id.text_view_description);
        textViewDiscription.setText(advertiseResource.getStrDiscription());
    }

    private void setImage() {
        AdvertiseResource advertiseResource = (AdvertiseResource) getIntent().getSerializableExtra("objAdvertiseResource");
        ImageView imageViewAdvertise = (ImageView) findViewById(R.id.image_view_advertise);
        // getIntImageId is used as a drawable resource id, so it must name an existing drawable.
        imageViewAdvertise.setImageDrawable(getResources().getDrawable(advertiseResource.getIntImageId()));
    }

    private void backButtonPressed() {
        LinearLayout linearLayoutToolbarLeft = (LinearLayout) findViewById(R.id.linear_layout_back);
        linearLayoutToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only closes this screen and sets no result for the caller.
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                finish();
            }
        });
    }

    private void setTitle() {
    }

    private void initializeComponent() {
    }

    @Override
    public void getAsynchResult(String result) {

    }

    @Override
    public void getAsynchResult(String result, int isDone, String strErrorMessage) {
        // Closes the screen whatever result, isDone value or error message arrives.
        finish();
    }

}
