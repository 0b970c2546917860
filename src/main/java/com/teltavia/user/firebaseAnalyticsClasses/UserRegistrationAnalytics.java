/*
 * Keeps registration counters and screen-view flags for this install under a node in the Firebase
 * Realtime Database. The constructor builds a version label from the package version code.
 * createFirebaseKey then either creates a new push key and saves it in shared preferences, or
 * reuses the saved key, and points mClassDatabaseReference at that install's RegistrationDetails
 * child. Each counter setter adds its argument to a running total kept in shared preferences and
 * writes the new total. Each flag setter writes its boolean directly, and every setter writes
 * through mClassDatabaseReference.
 */
package com.teltavia.user.firebaseAnalyticsClasses;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.teltavia.user.common.SharedPrefrences;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class UserRegistrationAnalytics {
    private Context context;

    /**
     * These hold only the last increment passed to each counter setter; the running totals live in
     * shared preferences.
     */
    private int intSkippCount,intRegistrationRequestCount,intRegistrationSuccessCount;
    private SharedPrefrences sharedPreferences;

    private PackageInfo info;
    private String strVersionCode;

    /**
     * Points to the RegistrationDetails child, under the root analytics node, then the version
     * label, then this install's key; it is assigned only in createFirebaseKey.
     */
    public DatabaseReference mClassDatabaseReference;
    public DatabaseReference mDatabase;

    public UserRegistrationAnalytics(Context context) {
        this.context = context;
        mDatabase=FirebaseDatabase.getInstance().getReference();
        sharedPreferences=new SharedPrefrences(context);
        try {
            // The version code becomes the second path segment, for example version code 12 gives
            // "Version12". If the lookup throws, the exception is swallowed and strVersionCode
            // stays null.
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
              /* Get the current version code*/
            strVersionCode="Version"+info.versionCode;
        } catch (Exception e) {

        }

        // This must run after strVersionCode is set, because every path built in createFirebaseKey
        // uses it.
        createFirebaseKey();
        System.out.println("call firebase analytics class");


    }
    private void createFirebaseKey() {
        try {
            // A non-empty saved key means this install already has a node, so a second
            // construction reuses it instead of creating another.
            boolean isAppFirebase=(sharedPreferences.getPREF_APP_FIREBASE_KEY().length()>0);
            if (!isAppFirebase) {
                // push().getKey() creates a unique child key on the client without writing data.
                // Saving it in preferences keeps later instances on the same node.
                String appFirebaseKey = mDatabase.child("SimfiUserAnalysis").child(strVersionCode).push().getKey();
                sharedPreferences.setPREF_APP_FIREBASE_KEY(appFirebaseKey);
                Log.i("User Registration","***************** "+" App Key "+ appFirebaseKey);
                mDatabase.child("SimfiUserAnalysis").child(strVersionCode).child(appFirebaseKey).child("UserDetails");
                mClassDatabaseReference=mDatabase.child("SimfiUserAnalysis").child(strVersionCode).child(appFirebaseKey).child("RegistrationDetails");
            } else {
                mClassDatabaseReference=mDatabase.child("SimfiUserAnalysis").child(strVersionCode).child(sharedPreferences.getPREF_APP_FIREBASE_KEY()).child("RegistrationDetails");

            }
        }catch (Exception e){

        }
        }

    public void setIntSkippCount(int intSkippCount) {

        this.intSkippCount = intSkippCount;
        // The total is read, increased and saved before the write. For example, a saved total of 4
        // and an argument of 1 saves 5 and writes 5. An argument of 0 re-sends the current total.
        int prefRegistrationSkippCount = sharedPreferences.getPrefRegistrationSkippCount() + intSkippCount;
        sharedPreferences.setPrefRegistrationSkippCount(prefRegistrationSkippCount);
        mClassDatabaseReference.child("intSkippCount").setValue(sharedPreferences.getPrefRegistrationSkippCount());
    }

    public void setIntRegistrationRequestCount(int intRegistrationRequestCount) {

        this.intRegistrationRequestCount = intRegistrationRequestCount;
        // Same accumulate-then-write pattern, using the saved registration-attempt total.
        int prefRegReqCount = sharedPreferences.getPrefRegistrationAttemptCount() + intRegistrationRequestCount;
        sharedPreferences.setPrefRegistrationAttemptCount(prefRegReqCount);
        mClassDatabaseReference.child("intRegistrationRequestCount").setValue(sharedPreferences.getPrefRegistrationAttemptCount());
    }
    public void setIntRegistrationSuccessCount(int intRegistrationSuccessCount) {

        this.intRegistrationSuccessCount = intRegistrationSuccessCount;
        // Same accumulate-then-write pattern, using the saved registration-success total.
        int prefRegSuccessCount = sharedPreferences.getPrefRegistrationSuccessCount() + intRegistrationSuccessCount;
        sharedPreferences.setPrefRegistrationSuccessCount(prefRegSuccessCount);
        mClassDatabaseReference.child("intRegistrationSuccessCount").setValue(sharedPreferences.getPrefRegistrationSuccessCount());
    }

    /**
     * Unlike the counters, the flag setters overwrite the remote value and keep nothing locally.
     */
    public void setIsFirstScreenView(boolean isFirstScreenView) {

        mClassDatabaseReference.child("isFirstScreenView").setValue(isFirstScreenView);
    }

    public void setIsSecondScreenView(boolean isSecondScreenView) {
        mClassDatabaseReference.child("isSecondScreenView").setValue(isSecondScreenView);
    }

    public void setIsThirdScreenView(boolean isThirdScreenView) {
        mClassDatabaseReference.child("isThirdScreenView").setValue( isThirdScreenView);
    }

    public void setIsDirectToRegisterScreenView(boolean isDirectToRegisterScreenView) {
        mClassDatabaseReference.child("isDirectToRegisterScreenView").setValue(isDirectToRegisterScreenView);
    }

    public void setIsViewRegistration(boolean isViewRegistration) {
        mClassDatabaseReference.child("isViewRegistration").setValue(isViewRegistration);
    }
}
