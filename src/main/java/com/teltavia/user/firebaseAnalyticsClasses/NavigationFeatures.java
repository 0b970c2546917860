/*
 * Counts how often the user opens navigation menu entries and mirrors the running totals into the
 * Firebase Realtime Database. The constructor resolves a per-install node, keyed by app version
 * code and a push key shared through SharedPrefrences with the other analytics classes, and points
 * the reference at its NavigationFeatures child. Each setter adds its argument to a count kept in
 * preferences and then writes the new total, so totals survive restarts.
 */
package com.teltavia.user.firebaseAnalyticsClasses;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.teltavia.user.common.SharedPrefrences;
import com.google.firebase.database.DatabaseReference;

public class NavigationFeatures
{

    /*1 History User using the history menu*/
    int intHistory;
    DatabaseReference mClassDatabaseReference;
    Context context;
    SharedPrefrences sharedPreferences;


    /*2 Share USed when user click on share Menu and share to other platfoem such as whatsapp*/
    int intShare;
    /*3 FAQ Screen use to show the customer qurey which are answere by siimfi*/
    int intFAQ;
    /*4 contact us when user click on contact us then it will increment*/
    int intContactUs;

    public NavigationFeatures(DatabaseReference mClassDatabaseReference,SharedPrefrences sharedPreferences,Context context ) {
        this.mClassDatabaseReference=mClassDatabaseReference;
        this.sharedPreferences=sharedPreferences;
        this.context=context;
        createFirebaseKey();
    }

    /**
     * The first analytics object built on an install creates the push key and saves it; later
     * ones, of any of these classes, find it and reuse it, so all their data lands under one node.
     * For versionCode 12 the path is the analysis root, then Version12, then the key, then
     * NavigationFeatures.
     */
    private void createFirebaseKey() {
        try {
            String strVersionCode="";

            // If the package lookup or the stored key fails, the exception is swallowed and the
            // reference stays as passed in, so the setters then write directly under it.
            int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).versionCode;

            strVersionCode = "Version" + versionCode;
            boolean isKeyvalue = sharedPreferences.getPREF_APP_FIREBASE_KEY().length() > 0;
            if (!isKeyvalue) {
                DatabaseReference newRef = mClassDatabaseReference.child("SimfiUserAnalysis").child(strVersionCode).push();
                String Key = newRef.getKey();
                sharedPreferences.setPREF_APP_FIREBASE_KEY(Key);
                mClassDatabaseReference.child("SimfiUserAnalysis").child(strVersionCode).child(Key).child("UserDetails");
                mClassDatabaseReference=mClassDatabaseReference.child("SimfiUserAnalysis").child(strVersionCode).child(Key).child("NavigationFeatures");

            }
            else
            {
                mClassDatabaseReference=mClassDatabaseReference.child("SimfiUserAnalysis").child(strVersionCode).child(sharedPreferences.getPREF_APP_FIREBASE_KEY()).child("NavigationFeatures");
            }
        }
        catch (Exception e)
        {

        }
    }

    public void setIntHistory(int value)
    {
        Log.d(getClass().getName(),"History count "+sharedPreferences.getPrefHistoryCount()+value);
        // A stored total of 3 and a value of 1 give 4 in preferences, and 4 is written to
        // intHistory; the field keeps only the last increment, 1.
        sharedPreferences.setPrefHistoryCount(sharedPreferences.getPrefHistoryCount()+value);
        mClassDatabaseReference.child("intHistory").setValue(sharedPreferences.getPrefHistoryCount());
        this.intHistory = value;
    }

    public void setIntShare(int intShare) {
        sharedPreferences.setPrefShareCount(sharedPreferences.getPrefShareCount()+intShare);
        mClassDatabaseReference.child("intShare").setValue(sharedPreferences.getPrefShareCount());
        this.intShare = intShare;
    }

    public void setIntFAQ(int intFAQ) {
        sharedPreferences.setPrefFAQCount(sharedPreferences.getPrefFAQCount()+intFAQ);
        mClassDatabaseReference.child("intFAQ").setValue(sharedPreferences.getPrefFAQCount());
        this.intFAQ = intFAQ;
    }

    public void setIntContactUs(int intContactUs) {
        sharedPreferences.setPrefContactUsCount(sharedPreferences.getPrefContactUsCount()+intContactUs);
        mClassDatabaseReference.child("intContactUs").setValue(sharedPreferences.getPrefContactUsCount());
        this.intContactUs = intContactUs;
    }
}
