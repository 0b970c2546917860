/*
 * Activity for the about screen. onCreate hides the title bar, inflates the layout, finds the
 * views, applies the bold font, reads the location, address and mobile number from the launching
 * intent and attaches the click listener. It then logs a Firebase select event and a Facebook
 * event. askForLocationPermission requests the three location and network permissions together,
 * and onRequestPermissionsResult receives that answer under request code 3, re-asking through a
 * dialog when the user may still be shown a rationale.
 */
package com.teltavia.user.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.teltavia.user.R;
import com.teltavia.user.common.BaseActivity;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

public class About extends BaseActivity implements View.OnClickListener {

    /**
     * Request code that onRequestPermissionsResult matches to recognise the answer to
     * askForLocationPermission.
     */
    public static final int PERMISSIONS_REQUEST_LOCATION = 3;
    private double doubleCurrentLatitude;
    private double doubleCurrentLongitude;
    private String strAddress,strMobileNo;
    private TextView textViewTitle,textViewGet;
    private LinearLayout linearLayoutBottom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws at
        // runtime.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.about);
        // Views are found first because setFont and addOnViewListener dereference textViewGet and
        // linearLayoutBottom, which are null until then.
        initalizeActivity();
        setFont();
        getIntentData();
        addOnViewListener();
        // Reports a select-content event with content type "About" through the BaseActivity
        // helper.
        sendEventToFCMAnalytical(getFCMSelectEventObj(FirebaseAnalytics.Param.CONTENT_TYPE,"About"),this,"About");
         sendEventToFacebook();
    }

    private void sendEventToFacebook() {
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        // Logs a custom event under the fixed name given here, once per onCreate, so recreating
        // the activity logs it again.
        logger.logEvent("User Register");
    }

    private void initalizeActivity() {
        textViewGet=findViewById(R.id.text_view_get);
        linearLayoutBottom=findViewById(R.id.linear_layout_bottom);
    }

    private void setFont() {
        textViewGet.setTypeface(tfNunitoBold);
    }

    private void addOnViewListener() {
        linearLayoutBottom.setOnClickListener(this);
    }

    private void getIntentData() {
        // getExtras is null when the activity is started without extras; the fields then keep 0.0
        // for the coordinates and null for the strings.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            doubleCurrentLatitude = bundle.getDouble("doubleCurrentLatitude", 0);
            doubleCurrentLongitude = bundle.getDouble("doubleCurrentLongitude", 0);
            strAddress = bundle.getString("strAddress", "");
            // Has no default, so this is null when the key is missing, unlike strAddress, which
            // falls back to "".
            strMobileNo = bundle.getString("strMobileNo");

        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
    
        }
    }



    /**
     * Does nothing when all three permissions are already granted; if any one is missing, all
     * three are requested in a single system dialog, and the answer arrives in
     * onRequestPermissionsResult.
     */
    public void askForLocationPermission() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE},
                    PERMISSIONS_REQUEST_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            switch (requestCode) {
                case PERMISSIONS_REQUEST_LOCATION:

                    // Indices 0 to 2 follow the order of the requested permission array; an array
                    // shorter than three throws on access, and the catch below turns that into a
                    // toast.
                    if (grantResults.length > 0
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED
                            && grantResults[1] == PackageManager.PERMISSION_GRANTED
                            && grantResults[2] == PackageManager.PERMISSION_GRANTED) {


                    } else {
                        // shouldShowRequestPermissionRationale and requestPermissions exist on
                        // Activity only from API 23, hence the version checks.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // True when a permission was denied earlier without "don't ask again";
                            // if all three return false, for example after a permanent denial,
                            // nothing is shown and the flow falls through to break.
                            if (shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION) ||
                                    shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_COARSE_LOCATION) ||
                                    shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_NETWORK_STATE)) {
                                showMessageOKCancel("You need to allow access to both the permissions",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE},
                                                            PERMISSIONS_REQUEST_LOCATION);
                                                }
                                            }
                                        }
                                );
                                // Leaves right after showing the dialog; pressing OK re-requests
                                // all three permissions with the same code, which calls this
                                // method again.
                                return;
                            }
                        }

                    }
                    break;

            }
        } catch (Exception e) {
            // Any exception during handling is shown to the user as its toString text.
            Toast.makeText(this, "" + e, Toast.LENGTH_SHORT).show();
        }
    }


}
