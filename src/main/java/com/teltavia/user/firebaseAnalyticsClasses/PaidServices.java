/*
 * Logs whether the user has paid for named services, under the per-install node shared by the
 * analytics classes. The constructor resolves that node and its PaidServices child through the
 * saved push key, creating and saving the key if none exists. isPaid then appends entries below
 * it.
 */
package com.teltavia.user.firebaseAnalyticsClasses;

import android.content.Context;
import android.content.pm.PackageManager;

import com.teltavia.user.common.SharedPrefrences;
import com.google.firebase.database.DatabaseReference;

public class PaidServices {

    /*8 Paid ALl FAtures */
    DatabaseReference mClassDatabaseReference;
    Context context;
    SharedPrefrences sharedPreferences;

    public PaidServices( DatabaseReference mClassDatabaseReference,SharedPrefrences sharedPreferences, Context context){
        this.mClassDatabaseReference=mClassDatabaseReference;
        this.sharedPreferences=sharedPreferences;
        this.context=context;
        createFirebaseKey();
    }
    public void isPaid(String strService,boolean booleanIsPaid){
        // push() makes a fresh child for each call, so nothing is overwritten: calling isPaid with
        // the same service twice yields two separate entries, each mapping the service name to its
        // flag.
        mClassDatabaseReference.push().child(strService).setValue(booleanIsPaid);
    }
    /**
     * Exceptions are swallowed, which leaves the reference as it was passed in.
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
                mClassDatabaseReference = mClassDatabaseReference.child("SimfiUserAnalysis").child(strVersionCode).child(Key).child("PaidServices");
            } else {
                mClassDatabaseReference = mClassDatabaseReference.child("SimfiUserAnalysis").child(strVersionCode).child(sharedPreferences.getPREF_APP_FIREBASE_KEY()).child("PaidServices");
            }
        } catch (Exception e) {
        }
    }
}
