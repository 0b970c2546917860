/*
 * Serves both as the payload for one search event and as the sender that stores such events in the
 * Firebase Realtime Database. An instance built with the reference, preferences and context
 * resolves the per-install SearchData node. An instance built from the three strings carries the
 * date-time, event and keyword. sendSearchData is called on the first kind with the second kind as
 * its argument, and files each event under a numeric index kept in preferences.
 */
package com.teltavia.user.firebaseAnalyticsClasses;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.teltavia.user.common.SharedPrefrences;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;

import java.io.Serializable;

public class SearchData implements Serializable {
    /**
     * Create for search data
     * **/

    public String strDateTime;
    public String strEvent;
    public String strKeyword;
    DatabaseReference mClassDatabaseReference;
    Context context;
    SharedPrefrences sharedPreferences;

    /**
     * Sender constructor; the string fields stay null here.
     */
    public SearchData(DatabaseReference mClassDatabaseReference, SharedPrefrences sharedPreferences, Context context) {

        this.mClassDatabaseReference=mClassDatabaseReference;
        this.sharedPreferences=sharedPreferences;
        this.context=context;
        createFirebaseKey();

    }
    /**
     * Reuses the saved push key or creates and saves one, then points at its SearchData child. On
     * failure the reference keeps its passed-in value.
     */
    private void createFirebaseKey() {
        try {
            String strVersionCode="";
            int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).versionCode;
            strVersionCode = "Version" + versionCode;
            boolean isKeyvalue=sharedPreferences.getPREF_APP_FIREBASE_KEY().length()>0;
            if(!isKeyvalue) {
                DatabaseReference newRef =mClassDatabaseReference.child("SimfiUserAnalysis").child(strVersionCode).push();
                String Key = newRef.getKey();
                sharedPreferences.setPREF_APP_FIREBASE_KEY(Key);
                mClassDatabaseReference.child("SimfiUserAnalysis").child(strVersionCode).child(Key).child("UserDetails");
                mClassDatabaseReference=mClassDatabaseReference.child("SimfiUserAnalysis").child(strVersionCode).child(Key).child("SearchData");

            }
            else
            {
                mClassDatabaseReference=mClassDatabaseReference.child("SimfiUserAnalysis").child(strVersionCode).child(sharedPreferences.getPREF_APP_FIREBASE_KEY()).child("SearchData");
            }
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Payload constructor; it leaves the reference and preferences null, so calling sendSearchData
     * on this instance throws NullPointerException.
     */
    public SearchData(String strDateTime, String strEvent, String strKeyword) {
        this.strDateTime = strDateTime;
        this.strEvent = strEvent;
        this.strKeyword = strKeyword;
    }

    public void setStrDateTime(String strDateTime) {
        this.strDateTime = strDateTime;
    }

    public void setStrEvent(String strEvent) {
        this.strEvent = strEvent;
    }

    public void setStrKeyword(String strKeyword) {
        this.strKeyword = strKeyword;
    }

    /*Add Data on Firebase*/
    public void sendSearchData(SearchData data)
    {
        // Each search is stored under a child named after the saved counter, so a count of 5
        // writes to "5". The counter advances as soon as the index is taken, before the write
        // starts, so each send uses its own index.
        String strIndex = ""+sharedPreferences.getPrefSearchDataCount();
        sharedPreferences.setPrefPrefSearchDataCount(sharedPreferences.getPrefSearchDataCount()+1);
        // setValue stores the whole object passed in. The listener runs when the write finishes,
        // whether it succeeded or failed, and only prints a line.
        mClassDatabaseReference.child(strIndex).setValue(data).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                System.out.println("Added");
            }
        });
    }
}
