/*
 * Records search-suggestion use and a call-state flag for the current install in the Firebase
 * Realtime Database. Construction resolves the shared per-install node, reusing or creating the
 * push key kept in SharedPrefrences, and points the reference at its OtherFeatures child. The
 * setters then write beneath that child.
 */
package com.teltavia.user.firebaseAnalyticsClasses;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.teltavia.user.common.SharedPrefrences;
import com.google.firebase.database.DatabaseReference;

public class OtherFeauters {
    /*5    intCustomSearchSuggestion for search secreen*/
    int intCustomSearchSuggestion;
    /*7 booleanIsCustomerCall this methos is to check user is receving any call or not */
    boolean booleanIsCustomerCall;
    DatabaseReference mClassDatabaseReference;
    Context context;
    SharedPrefrences sharedPreferences;

    /**
     * Adds value to the custom-search count in preferences and writes the new total; for example,
     * a stored 2 plus 1 writes 3. The field keeps only the increment.
     */
    public void setIntCustomSearchSuggestion(int value) {
        Log.d(getClass().getName(),"intCustomSearchSuggestion "+sharedPreferences.getPrefCUstomSearchCount()+value);
        sharedPreferences.setPrefCUstomSearchCount(sharedPreferences.getPrefCUstomSearchCount()+value);
        mClassDatabaseReference.child("intCustomSearchSuggestion").setValue(sharedPreferences.getPrefCUstomSearchCount());
        this.intCustomSearchSuggestion = value;
    }
    /**
     * Writes the flag as given, overwriting the previous value, with no local copy and no count.
     */
    public void setbooleanIsCustomerCall(boolean value) {
        mClassDatabaseReference.child("booleanIsCustomerCall").setValue(value);
    }
    public OtherFeauters(DatabaseReference mClassDatabaseReference, SharedPrefrences sharedPreferences, Context context) {
        this.mClassDatabaseReference=mClassDatabaseReference;
        this.sharedPreferences=sharedPreferences;
        this.context=context;
        createFirebaseKey();
    }

    /**
     * Builds the same path as the other analytics classes, ending in OtherFeatures. Any failure is
     * swallowed and leaves the constructor's reference in place.
     */
    private void createFirebaseKey() {
        try {
            String strVersionCode="";
            strVersionCode = "Version" + context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).versionCode;
            boolean isKeyvalue=sharedPreferences.getPREF_APP_FIREBASE_KEY().length()>0;
            if(!isKeyvalue) {
                DatabaseReference newRef =mClassDatabaseReference.child("SimfiUserAnalysis").child(strVersionCode).push();
                String Key = newRef.getKey();
                sharedPreferences.setPREF_APP_FIREBASE_KEY(Key);
                mClassDatabaseReference.child("SimfiUserAnalysis").child(strVersionCode).child(Key).child("UserDetails");
                mClassDatabaseReference=mClassDatabaseReference.child("SimfiUserAnalysis").child(strVersionCode).child(Key).child("OtherFeatures");
            }
            else
            {
                mClassDatabaseReference=mClassDatabaseReference.child("SimfiUserAnalysis").child(strVersionCode).child(sharedPreferences.getPREF_APP_FIREBASE_KEY()).child("OtherFeatures");
            }
        }
        catch (Exception e)
        {

        }
    }
}
