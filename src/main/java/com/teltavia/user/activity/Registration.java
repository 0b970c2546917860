/*
 * Shows a sign-up screen that collects a name, mobile number, optional referrer number and UI
 * language, validates them, and posts them with the location fields to a registration web service
 * through ServiceCallByAsyncTask. The reply comes back through the AsynchResult callbacks. On a
 * status code of 0 the user's details are saved to SharedPrefrences, any loyalty-points notice is
 * stored, and the returned token drives a Firebase custom-token sign-in that opens Home. Blank,
 * HTML or other failing replies show a toast and are reported through AsynchLogError. Choosing a
 * language re-inflates the layout, so every view field is re-read by initalizeActivity after
 * onResume or onRestart.
 */
package com.teltavia.user.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.classes.NotificationLoyaltyRewards;
import com.teltavia.user.classes.Service;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.DetectHtml;
import com.teltavia.user.common.GPSTracker;
import com.teltavia.user.common.JsonObject;
import com.teltavia.user.common.MeghDootManager;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.firebaseAnalyticsClasses.SimfiUserDetails;
import com.teltavia.user.firebaseAnalyticsClasses.UserRegistrationAnalytics;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.validation.Validation;
import com.teltavia.user.webservices.AsynchLogError;
import com.teltavia.user.webservices.ServiceCallByAsyncTask;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Serves as its own click, spinner-selection and async-result listener, so the registration reply
 * lands in getAsynchResult on this same instance.
 */
public class Registration extends BaseActivity implements View.OnClickListener, AsynchResult, AdapterView.OnItemSelectedListener {

    private static final String TAG = "Registration";
    boolean booleanIsRequestHit;
    Button buttonSkip;
    AsynchResult asynchInterface;
    private LinearLayout linearLayoutNext;
    private Spinner spinnerLanguage;
    private GPSTracker gps;
    /**
     * Latitude and longitude are sent in the registration request and forwarded to Home as intent
     * extras alongside strAddress.
     */
    private double doubleCurrentLatitude;
    private double doubleCurrentLongitude;
    private String strAddress;
    private String strCity;
    private String strState;
    private String strPostalCode;
    private TextView textViewGet;
    private TextView textViewName;
    private TextView textViewMob;
    private TextView textViewStart;
    private TextView textViewSelectLanguage;
    private LinearLayout linearLayoutBottom;
    private FloatLabelEditTextView editTextName;
    private FloatLabelEditTextView editTextMob;
    private String strName;
    private String strMobNo;
    /**
     * Refreshed from connectionDetector just before each registration request, so it reflects
     * connectivity at submit time.
     */
    private boolean isInternetPresent = false;
    private String strRegResponse = "";
    private String strEmail;
    private TextView textViewLogin;
    /**
     * Request code used when location permissions are asked for, and the code every re-request in
     * onRequestPermissionsResult reuses.
     */
    public static final int PERMISSIONS_REQUEST_LOCATION = 3;
    /**
     * Handled in onRequestPermissionsResult, but its denial branch re-requests location
     * permissions under PERMISSIONS_REQUEST_LOCATION, so later results arrive under that code
     * instead.
     */
    public static final int PERMISSIONS_REQUEST_EMAIL = 4;
    private FirebaseAuth mAuth;
    private DatabaseReference mDatabase;
    private UserRegistrationAnalytics userRegistrationAnalytics;
    private SimfiUserDetails simfiUserDetails;
    MeghDootManager meghDootManager;
    /**
     * Filled in onCreate; only its versionCode is read, to name the Firebase database node written
     * when the registration reply arrives.
     */
    PackageInfo info;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAuth = FirebaseAuth.getInstance();
        sharedPreferences = new SharedPrefrences(getApplicationContext());
        // Resets the language preference to 1 (English, by the index order shared with
        // populateSpinner and setLanguage) on every creation, before initalizeActivity reads it to
        // preselect the spinner.
        sharedPreferences.setPrefrencesConvertLanguage(1);
        // requestWindowFeature has to run before setContentView, or Android throws when the
        // feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.registration);
        mDatabase = FirebaseDatabase.getInstance().getReference();
        simfiUserDetails = new SimfiUserDetails(this);
        userRegistrationAnalytics = new UserRegistrationAnalytics(this);
        try {
            // If this lookup fails, the empty catch leaves info null.
            info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);

        } catch (Exception e) {
        }
        // Views must be bound before setToolBar sets their titles, because setToolBar looks views
        // up in the layout just inflated.
        initalizeActivity();
        setToolBar();
        backupDatabase();
        sendEventToFCMAnalytical(getFCMSelectEventObj(FirebaseAnalytics.Param.CONTENT_TYPE, "Registration"), Registration.this, "User Registration");
        try {
            userRegistrationAnalytics.setIsViewRegistration(true);
            Log.i("Main Screen", "Send zero");
        } catch (Exception e) {
            Log.e("Main Screen", e.toString());
        }
        flavorChanges();
    }

    /**
     * Signs in to Firebase with the token from a successful registration reply, behind a progress
     * dialog the user cannot dismiss. On success it opens Home with the location and the mobile
     * number under both "strMobNo" and "strMobileNo", then finishes this screen. On failure it
     * dismisses the dialog and toasts, leaving the form filled so the user can submit again.
     */
    private void signWithCustomToken(String tUniqueToken) {
        final ProgressDialog progressDialog = new ProgressDialog(this, R.style.transparent_alertDialog1);
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.common_progressbar);
        System.out.println("******************** Token received");
        mAuth.signInWithCustomToken(tUniqueToken)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {

                        if (task.isSuccessful()) {
                            progressDialog.dismiss();
                            Intent in = new Intent();
                            in.setClass(getApplicationContext(), Home.class);
                            in.putExtra("doubleCurrentLatitude", doubleCurrentLatitude);
                            in.putExtra("doubleCurrentLongitude", doubleCurrentLongitude);
                            in.putExtra("strAddress", strAddress);
                            in.putExtra("strMobNo", editTextMob.getText().toString().trim());
                            in.putExtra("strMobileNo", editTextMob.getText().toString().trim());
                            startActivity(in);
                            // Finishing removes the registration screen from the back stack, so
                            // Back from Home does not return here.
                            finish();
                            overridePendingTransition(R.anim.right_in, R.anim.left_out);

                        } else {
                            progressDialog.dismiss();
                            Log.w(TAG, "signInWithCustomToken:failure", task.getException());
                            Toast.makeText(Registration.this, "Authentication failed please try again",
                                    Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    /**
     * Swaps the header logo for the "dealsloan" and "creditcard" build flavors; any other flavor
     * keeps the image set in the layout.
     */
    private void flavorChanges() {
        ImageView imageViewHeaderImage = findViewById(R.id.image_view);
        if (BuildConfig.FLAVOR.equalsIgnoreCase("dealsloan")) {
            imageViewHeaderImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_dol_logo));
        } else if (BuildConfig.FLAVOR.equalsIgnoreCase("creditcard")) {
            imageViewHeaderImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_ccq_logo_white));
        }
    }

    /**
     * Puts the same login title string on three text views; it runs after each layout inflation
     * because the views are looked up fresh each time.
     */
    private void setToolBar() {
        TextView textViewToolbarTitle = (TextView) findViewById(R.id.text_view_sub_header);
        textViewToolbarTitle.setText(getString(R.string.title_login));
        TextView textViewTitle = (TextView) findViewById(R.id.text_view_title);
        textViewTitle.setText(getString(R.string.title_login));
        textViewLogin = (TextView) findViewById(R.id.text_view_login);
        textViewLogin.setText(getString(R.string.title_login));
    }

    /**
     * Looks up every view of the current layout and reattaches listeners. It runs from onCreate,
     * onResume and onRestart, so each call installs a new spinner adapter and reselects the
     * language from preferences.
     */
    private void initalizeActivity() {
        textViewGet = (TextView) findViewById(R.id.text_view_get);
        textViewName = (TextView) findViewById(R.id.text_view_name);
        textViewMob = (TextView) findViewById(R.id.text_view_mob);
        textViewSelectLanguage = (TextView) findViewById(R.id.text_view_select_language);
        editTextName = (FloatLabelEditTextView) findViewById(R.id.edit_text_name);
        editTextName.setTextEditTextFilter(0);
        editTextMob = (FloatLabelEditTextView) findViewById(R.id.edit_text_mob);
        spinnerLanguage = (Spinner) findViewById(R.id.spinner_language);
        editTextMob.setFilters(10);

        ((FloatLabelEditTextView) findViewById(R.id.edit_text_ref_mob)).setInputType(InputType.TYPE_CLASS_NUMBER);
        ((FloatLabelEditTextView) findViewById(R.id.edit_text_ref_mob)).setFilters(10);
        try {
            ((FloatLabelEditTextView) findViewById(R.id.edit_text_ref_mob)).setText(sharedPreferences.getReferedByNumber());

        } catch (Exception e) {
        }
        editTextMob.setInputType(InputType.TYPE_CLASS_NUMBER);
        linearLayoutNext = (LinearLayout) findViewById(R.id.linear_layout_bottom);
        TextView textViewTitle = findViewById(R.id.text_view_title);
        // Title and back arrow are hidden, so this screen offers no back navigation of its own.
        textViewTitle.setVisibility(View.GONE);
        ImageView imageViewBack = findViewById(R.id.image_view_back_arrow);
        imageViewBack.setVisibility(View.GONE);
        linearLayoutNext.setOnClickListener(this);
        meghDootManager = new MeghDootManager(getApplicationContext());
        spinnerLanguage.setOnItemSelectedListener(this);
        buttonSkip = (Button) findViewById(R.id.button_skip);
        // populateSpinner must come before checkLanguageSelect, since setSelection needs the
        // adapter's three items to exist.
        populateSpinner();
        checkLanguageSelect();
        addOnViewListener();
        checkLanguageResource();
        flavorChanges();
    }

    /**
     * Skip path: records a skip in analytics and the chosen language, then opens Home with
     * whatever mobile text is typed, which may be empty and is not validated.
     */
    private void addOnViewListener() {
        buttonSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userRegistrationAnalytics.setIntSkippCount(1);
                simfiUserDetails.setStringLanguageType(spinnerLanguage.getSelectedItem().toString());
                Intent in = new Intent();
                in.setClass(getApplicationContext(), Home.class);
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing Home in the task and clears the
                // activities above it, instead of stacking a second copy.
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                in.putExtra("doubleCurrentLatitude", doubleCurrentLatitude);
                in.putExtra("doubleCurrentLongitude", doubleCurrentLongitude);
                in.putExtra("strAddress", strAddress);
                in.putExtra("strMobileNo", editTextMob.getText().toString().trim());
                startActivity(in);
                finish();
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });
    }

    /**
     * Gives the heading the bold font and hands the three labels to the base class font helper.
     */
    private void setFont() {

        textViewGet.setTypeface(tfNunitoBold);
        setTextViewFont(new TextView[]{textViewName, textViewMob, textViewSelectLanguage});
    }

    /**
     * Label order fixes positions 0, 1 and 2, which setLanguage, checkLanguageSelect,
     * getSelectedLanguage and the stored preference all share; reordering labels means changing
     * all of them together.
     */
    private void populateSpinner() {
        String lables[] = {getString(R.string.marathi), getString(R.string.english), getString(R.string.hindi)};

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, lables);

        dataAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
        spinnerLanguage.setAdapter(dataAdapter);
    }

    /**
     * Maps the spinner position to a locale code for setResourceLocal and stores the same index.
     * With no selection the position is -1, which matches no case, so nothing changes.
     */
    public void setLanguage() {
        switch (spinnerLanguage.getSelectedItemPosition()) {
            case 0:
                setResourceLocal("ma");
                sharedPreferences.setPrefrencesConvertLanguage(0);
                break;
            case 1:
                setResourceLocal("en");
                sharedPreferences.setPrefrencesConvertLanguage(1);
                break;
            case 2:
                setResourceLocal("hi");
                sharedPreferences.setPrefrencesConvertLanguage(2);
                break;
        }

    }

    /**
     * Granted results do nothing here. When a request is denied and the system would still show a
     * rationale for both fine and coarse location, a dialog explains why, and OK re-requests fine
     * location, coarse location and network state. Both request codes take this same path, and any
     * exception is swallowed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        try {
            switch (requestCode) {
                case PERMISSIONS_REQUEST_LOCATION: {
                    // If request is cancelled, the result arrays are empty.
                    if ((grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED))) {
                    } else if (Build.VERSION.SDK_INT >= 23) {
                        // A rationale is only shown when neither permission was denied with "don't
                        // ask again"; otherwise nothing further happens.
                        if (shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                            if (shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                showMessageOKCancel("You need to allow access to both the permissions",
                                        new DialogInterface.OnClickListener() {
                                            @TargetApi(Build.VERSION_CODES.M)
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (Build.VERSION.SDK_INT >= 23) {
                                                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_NETWORK_STATE},
                                                            PERMISSIONS_REQUEST_LOCATION);
                                                }
                                            }
                                        });
                            }
                        }
                    }
                }
                break;
                // Same handling as the location case, including re-requesting under the location
                // code.
                case PERMISSIONS_REQUEST_EMAIL: {
                    if ((grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED))) {

                    } else if (Build.VERSION.SDK_INT >= 23) {
                        if (shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                            if (shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                showMessageOKCancel("You need to allow access to both the permissions",
                                        new DialogInterface.OnClickListener() {
                                            @TargetApi(Build.VERSION_CODES.M)
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (Build.VERSION.SDK_INT >= 23) {
                                                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_NETWORK_STATE},
                                                            PERMISSIONS_REQUEST_LOCATION);
                                                }
                                            }
                                        });
                            }
                        }


                    }
                }
                break;

                default: {
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only the bottom layout's click is handled: validate, record analytics, send the request.
     * Each analytics block has its own try/catch, so an analytics failure never blocks the
     * request.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_layout_bottom:
                if (registrationValidate()) {
                    try {
                        simfiUserDetails.setStrNumber(editTextMob.getText().toString().trim());
                        simfiUserDetails.setStringLanguageType(spinnerLanguage.getSelectedItem().toString());
                        FirebaseAnalytics.getInstance(this).setUserProperty("lan", spinnerLanguage.getSelectedItem().toString());
                    } catch (Exception e) {
                    }
                    userRegistrationAnalytics.setIntRegistrationRequestCount(1);
                    // Runs whether or not the analytics calls above succeeded; it reaches the
                    // network only when validation passed.
                    sendCurrentLocation();

                    try {
                        Bundle params = new Bundle();
                        params.putString("mobile_number", editTextMob.getText().toString().trim());
                        FirebaseAnalytics.getInstance(this).logEvent("registration_btn_clk", params);
                    } catch (Exception e) {
                    }
                }
                break;
        }
    }

    /**
     * Builds the request body with JsonObject.sendCurrentLocationObject and posts it on a
     * background task; the reply arrives in getAsynchResult. Without connectivity it only toasts
     * and sends nothing.
     */
    private void sendCurrentLocation() {
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {
                // Appending "" to the stored email turns a null email into the text "null". The
                // region argument joins three fields, so city "A", state "B" and postal code
                // "123456" give "A B-123456", and each unset field appears as "null".
                String jsonObject = JsonObject.sendCurrentLocationObject(editTextName.getText().toString().trim(),
                        editTextMob.getText().toString().trim(),
                        sharedPreferences.getPrefUserEmail() + "",
                        doubleCurrentLatitude,
                        doubleCurrentLongitude,
                        strAddress,
                        strCity + " " + strState + "-" + strPostalCode,
                        4,
                        sharedPreferences.getPrefrencesConvertLanguage(),
                        ((FloatLabelEditTextView) findViewById(R.id.edit_text_ref_mob)).getText().toString());

                asynchInterface = this;
                // The reply handler treats requestId 1 as this registration call, which routes a
                // JSON reply to the status-code branch.
                ServiceCallByAsyncTask serviceCall = new ServiceCallByAsyncTask(this, this, jsonObject, 1, "");
                serviceCall.execute(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/SimfiUserRegistration");
            } catch (Exception e) {
                // A failure while building or starting the request shows the exception text as a
                // toast instead of crashing.
                showOperatorCircleToastMessage(e.toString());
            }
        } else {
            showOperatorCircleToastMessage("Network Connection Failed");
        }
    }

    /**
     * Checks run in a fixed order: name, mobile present, mobile length, mobile format, then
     * referrer. The first failure focuses its field, sets an inline error and returns false, so
     * only one error shows at a time.
     */
    private boolean registrationValidate() {
        strMobNo = editTextMob.getText().toString().trim();
        String strRefMobNo = ((FloatLabelEditTextView) findViewById(R.id.edit_text_ref_mob)).getText().toString().trim();
        // The name is checked untrimmed, so a name of only spaces passes this check.
        if (editTextName != null && editTextName.getText().toString().isEmpty()) {
            editTextName.requestFocus();
            editTextName.setErrorText("Please enter a name");
            return false;
        } else if (Validation.isEmpty(strMobNo)) {
            editTextMob.requestFocus();
            editTextMob.setErrorText(getResources().getString(R.string.enter_mob_no));
            return false;
        } else if (!Validation.isMobileLengthCount(strMobNo)) {
            editTextMob.requestFocus();
            editTextMob.setErrorText("Please enter valid mobile number");
            return false;
        } else if (!Validation.isMobileNoValidate(strMobNo)) {
            editTextMob.requestFocus();
            editTextMob.setErrorText("Please enter valid mobile number");
            return false;
        } else if ((((FloatLabelEditTextView) findViewById(R.id.edit_text_ref_mob)).getText().toString().length() > 0) && !Validation.isMobileNoValidate(strRefMobNo)) {
            ((FloatLabelEditTextView) findViewById(R.id.edit_text_ref_mob)).requestFocus();
            ((FloatLabelEditTextView) findViewById(R.id.edit_text_ref_mob)).setErrorText("Please enter valid mobile number");
            return false;
        }
        return true;
    }

    /**
     * Handles the single-argument callback. An empty reply toasts, a reply containing "000"
     * anywhere starts an intent with the location extras, and anything else toasts the raw reply.
     */
    @Override
    public void getAsynchResult(String result) {
        if (result.length() == 0) {
            showOperatorCircleToastMessage("Response Blank");
        } else if (result.contains("000")) {

            Intent in = new Intent();
            in.putExtra("doubleCurrentLatitude", doubleCurrentLatitude);
            in.putExtra("doubleCurrentLongitude", doubleCurrentLongitude);
            in.putExtra("strAddress", strAddress);
            startActivity(in);
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
        } else {
            showOperatorCircleToastMessage("Server Exception" + result);
        }
    }

    /**
     * When intShowNotification is 0, reads the nested LoyaltyPointsNotification object and stores
     * it as a loyalty record. The record id comes from incrementing a stored counter: a count of 4
     * gives a record with id 5, and the counter is saved as 5. Any missing key throws, is logged,
     * and nothing is added.
     */
    private void saveLoyaltyData(JSONObject loyaltyJsonObject) {
        try {
            if (loyaltyJsonObject.getInt("intShowNotification") == 0) {

                JSONObject msgObject = loyaltyJsonObject.getJSONObject("LoyaltyPointsNotification");
                SharedPrefrences sharedPreferences;
                // A fresh local SharedPrefrences shadows the activity's field for this method.
                sharedPreferences = new SharedPrefrences(Registration.this);

                int intLoyaltyMessageCount = sharedPreferences.getLoyaltyMessageCount();
                intLoyaltyMessageCount = intLoyaltyMessageCount + 1;
                NotificationLoyaltyRewards notificationLoyaltyRewards = new NotificationLoyaltyRewards(this);
                com.teltavia.user.classes.LoyaltyRewards loyaltyRewards = new com.teltavia.user.classes.LoyaltyRewards();
                loyaltyRewards.setDblPointsEarn(msgObject.getDouble("dblPointsEarn"));
                loyaltyRewards.setStrRemark(msgObject.getString("strRemark"));
                loyaltyRewards.setIntId(intLoyaltyMessageCount);
                // The counter is saved before strTransactionDate is read, so if that key is
                // missing the counter has already advanced but no record is added.
                sharedPreferences.setLoyaltyMessageCount(intLoyaltyMessageCount);
                loyaltyRewards.setStrTransactionDate(msgObject.getString("strTransactionDate"));

                notificationLoyaltyRewards.addLoyalty(loyaltyRewards);

            }
        } catch (Exception e) {
            Log.e("Registration", e.toString());
        }

    }

    /**
     * Branches are tried in order: empty, HTML, requestId 1, an exact "000" once quotes are
     * stripped, then everything else. Because requestId 1 is checked before "000", a registration
     * reply is always parsed as JSON, even if it is a quoted "000". The status codes put in the
     * error bundles are fixed local labels, not values read from the reply.
     */
    @Override
    public void getAsynchResult(String result, int requestId, String request) {
        if (result.length() == 0) {
            showOperatorCircleToastMessage("Response Blank");

            try {
                Bundle bundle = new Bundle();

                bundle.putString("api_method",
                        "SimfiUserRegistration");
                bundle.putInt("status_code", 404);
                bundle.putString("error_msg",
                        "Blank Response- configured msg on android");

                // Reports the failure through a background task whose result this screen ignores.
                new AsynchLogError(Registration.this, bundle).execute("");
            } catch (Exception e1) {
                e1.printStackTrace();
            }

        } else if (DetectHtml.isHtml(result)) {
            // Jsoup strips the markup so the toast and the error log carry only the page's body
            // text.
            Document doc = Jsoup.parse(result.toString());
            showOperatorCircleToastMessage("Exception" + doc.body().text());
            try {
                Bundle bundle = new Bundle();

                bundle.putString("api_method",
                        "SimfiUserRegistration");
                bundle.putInt("status_code", 400);
                bundle.putString("error_msg",
                        doc.body().text());

                new AsynchLogError(Registration.this, bundle).execute("");
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } else if (requestId == 1) {
            try {
                JSONObject jsonObject;
                Date date = new Date();
                // push() creates a uniquely keyed child under
                // FingelAnalysis/Version<versionCode>/<app key>, so each reply adds an entry. The
                // Date getters use the default time zone and add no zero padding: day 5, month
                // index 2, 14:07 gives "ON REG REQUEST RESULT-SUCCESS5-14:DATE-5:3-14:7".
                mDatabase.child("FingelAnalysis").child("Version" + info.versionCode).child(sharedPreferences.getPREF_APP_FIREBASE_KEY()).push()
                        .setValue("ON REG REQUEST RESULT-SUCCESS" + date.getDate() + "-" + date.getHours() + ":" + "DATE-" + date.getDate() + ":" + (date.getMonth() + 1) + "-" + date.getHours() + ":" + date.getMinutes());
                // A reply that is not valid JSON throws here; the outer catch only prints it, so
                // the user gets no message.
                jsonObject = new JSONObject(result);
                if (result != null) {
                    // Only status 0 counts as success; any other status code ends the handling
                    // silently.
                    if (jsonObject.getInt("intStatusCode") == 0) {
                        sharedPreferences.setPrefUserName(editTextName.getText().toString().trim() + "");
                        // getOwnEmail comes from the base class; appending "" stores a null email
                        // as the text "null".
                        sharedPreferences.setPrefUserEmail(getOwnEmail() + "");
                        sharedPreferences.setPrefAppRegFlag("1");
                        sharedPreferences.setPrefUserMobileNo(editTextMob.getText().toString().trim() + "");
                        userRegistrationAnalytics.setIntRegistrationSuccessCount(1);
                        // Loyalty data and the account id are saved before sign-in starts, so they
                        // persist even if the Firebase sign-in later fails.
                        saveLoyaltyData(jsonObject);
                        try {
                            // The account id is optional: if it is missing, the error is printed
                            // and registration continues.
                            sharedPreferences.setAccountID(String.valueOf(jsonObject.getInt("intAccountid")));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // If strUniqueToken is missing, getString throws to the outer catch, so
                        // the analytics user id and "registerd" property below are not set.
                        signWithCustomToken(jsonObject.getString("strUniqueToken"));

                        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics
                                .getInstance(this);
                        mFirebaseAnalytics
                                .setUserId(editTextMob.getText().toString().trim());
                        mFirebaseAnalytics.setUserProperty("registerd", "yes");

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (result.replace("\"", "").equals("000")) {
            System.out.println("Msg" + result);

            Intent in = new Intent().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            in.putExtra("doubleCurrentLatitude", doubleCurrentLatitude);
            in.putExtra("doubleCurrentLongitude", doubleCurrentLongitude);
            in.putExtra("strAddress", strAddress);
            in.putExtra("strMobileNo", editTextMob.getText().toString().trim());
            startActivity(in);
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
        } else {
            try {
                Bundle bundle = new Bundle();

                bundle.putString("api_method",
                        "SimfiUserRegistration");
                bundle.putInt("status_code", 401);
                bundle.putString("error_msg",
                        "Something went wrong on server");

                new AsynchLogError(Registration.this, bundle).execute("");
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            showOperatorCircleToastMessage("Server Exception" + result);
        }
    }

    /**
     * Turns each array element into a Service. An element missing any of the read keys throws
     * inside its own try and is skipped, so the list can be shorter than the array. An empty array
     * gives len -1, and the loop does not run.
     */
    public ArrayList<Service> parseJson(JSONArray ja) {
        int len = ja.length() - 1;
        ArrayList<Service> resultArr = new ArrayList<Service>();
        for (int i = 0; i <= len; i++) {
            try {
                Service singleActivity = new Service();
                JSONObject jsonObject = ja.getJSONObject(i);
                singleActivity.setIntFingelServiceId(jsonObject.getInt("intFingelServiceId"));
                singleActivity.setIntFingelServiceTypeId(jsonObject.getInt("intFingelServiceTypeId"));
                singleActivity.setIntIsPaid(jsonObject.getInt("intIsPaid"));
                // The strFiller1 text is passed unchanged to setDoubleCharges.
                singleActivity.setDoubleCharges(jsonObject.getString("strFiller1"));
                singleActivity.setStrName(jsonObject.getString("strServiceName").toUpperCase());
                singleActivity.setStrDescription("");
                singleActivity.setStrServiceTypeName(jsonObject.getString("strServiceTypeName"));
                resultArr.add(singleActivity);
            } catch (Exception e) {
                System.out.println("Exception:");
            }

        }
        return resultArr;
    }

    /**
     * A stored value outside 0 to 2 matches no branch, so the spinner keeps its current selection.
     */
    private void checkLanguageSelect() {
        if (sharedPreferences.getPrefrencesConvertLanguage() == 0) {
            spinnerLanguage.setSelection(0);
        } else if (sharedPreferences.getPrefrencesConvertLanguage() == 1) {
            spinnerLanguage.setSelection(1);
        } else if (sharedPreferences.getPrefrencesConvertLanguage() == 2) {
            spinnerLanguage.setSelection(2);
        }
    }

    /**
     * Returns the localized label for the stored language index, falling back to English for any
     * unknown value. onItemSelected compares this label with the spinner's text.
     */
    private String getSelectedLanguage() {
        String selectLanguage = "";
        if (sharedPreferences.getPrefrencesConvertLanguage() == 0) {
            selectLanguage = getResources().getString(R.string.marathi);
        } else if (sharedPreferences.getPrefrencesConvertLanguage() == 1) {
            selectLanguage = getResources().getString(R.string.english);
        } else if (sharedPreferences.getPrefrencesConvertLanguage() == 2) {
            selectLanguage = getResources().getString(R.string.hindi);
        } else {
            selectLanguage = getResources().getString(R.string.english);
        }
        return selectLanguage;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner also fires this when its adapter is set in initalizeActivity. Comparing with
        // the stored language stops a loop: after the rebuild, the new spinner is preselected from
        // the same preference, its label matches, and nothing more happens.
        if (!spinnerLanguage.getSelectedItem().toString().equals(getSelectedLanguage())) {
            sharedPreferences.setPrefrencesConvertLanguage(position);
            setLanguage();
            // Calls onResume directly to re-inflate the layout, so every string is reloaded in the
            // locale setLanguage just applied.
            onResume();
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/montserrat_semi_bold.ttf");
            // Styles the text view the spinner shows for its current choice.
            TextView tvSpinner = (TextView) parent.getChildAt(0);
            tvSpinner.setTextColor(getResources().getColor(R.color.edit_box_text_color));
            tvSpinner.setTypeface(font);
            tvSpinner.setTextSize(14);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Views are rebound before super; the lifecycle then runs onStart and onResume, which bind
     * them again on a fresh layout.
     */
    @Override
    protected void onRestart() {
        initalizeActivity();
        setToolBar();
        super.onRestart();
    }

    @Override
    public void onResume() {
        // Re-inflating on every resume picks up locale changes. It also discards whatever was
        // typed in the name and mobile fields, while the referrer field is refilled from
        // preferences.
        setContentView(R.layout.registration);
        initalizeActivity();
        setToolBar();
        super.onResume();
    }
}
