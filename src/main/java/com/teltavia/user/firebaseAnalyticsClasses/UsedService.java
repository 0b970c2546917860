/*
 * Records which services the user used, under the per-install UsedServices node in the Firebase
 * Realtime Database. The constructor reuses the push key saved in SharedPrefrences or creates and
 * saves one, then points its reference at that node. setIntServiceId appends one entry per call.
 */
package com.teltavia.user.firebaseAnalyticsClasses;

import android.content.Context;
import android.content.pm.PackageManager;

import com.teltavia.user.common.SharedPrefrences;
import com.google.firebase.database.DatabaseReference;

public class UsedService
{

    private int intPartnerAcceptServiceId;
    private int intServiceId;
    private String strServiceKey;
    private String strDateTime;

    DatabaseReference mClassDatabaseReference;
    Context context;
    SharedPrefrences sharedPreferences;

    public UsedService(DatabaseReference mClassDatabaseReference, SharedPrefrences sharedPreferences, Context context) {

        this.mClassDatabaseReference = mClassDatabaseReference;
        this.sharedPreferences = sharedPreferences;
        this.context = context;
        createFirebaseKey();

    }

    /**
     * The path is the analysis root, Version plus the version code, the key, then UsedServices. A
     * failure is swallowed and leaves the reference as passed in.
     */
    private void createFirebaseKey() {
        try {
            String strVersionCode = "";
            int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).versionCode;
            strVersionCode = "Version" + versionCode;
            boolean isKeyvalue = sharedPreferences.getPREF_APP_FIREBASE_KEY().length() > 0;
            if (!isKeyvalue) {
                DatabaseReference newRef = mClassDatabaseReference.child("SimfiUserAnalysis").child(strVersionCode).push();
                String Key = newRef.getKey();
                sharedPreferences.setPREF_APP_FIREBASE_KEY(Key);
                mClassDatabaseReference.child("SimfiUserAnalysis").child(strVersionCode).child(Key).child("UserDetails");
                mClassDatabaseReference = mClassDatabaseReference.child("SimfiUserAnalysis").child(strVersionCode).child(Key).child("UsedServices");

            } else {
                mClassDatabaseReference = mClassDatabaseReference.child("SimfiUserAnalysis").child(strVersionCode).child(sharedPreferences.getPREF_APP_FIREBASE_KEY()).child("UsedServices");
            }
        } catch (Exception e)
        {

        }
    }
    public void setIntServiceId(int intServiceId) {
        // push() gives each call its own child, so using service 7 twice stores two entries, each
        // holding intServiceId 7. Of the fields, only the service id is written.
        mClassDatabaseReference.push().child("intServiceId").setValue(intServiceId);
        this.intServiceId = intServiceId;
    }
}
