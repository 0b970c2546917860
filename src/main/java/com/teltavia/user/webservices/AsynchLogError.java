/*
 * Sends the Bundle given at construction as a Firebase Analytics event named "stack_trace" on a
 * background thread. Any URLs passed to execute are ignored, and the result is always an empty
 * string.
 */
package com.teltavia.user.webservices;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AsynchLogError extends AsyncTask<String, String, String> {
    private Context context;
    private String json, strGuid;
    private Bundle bundle;


    public AsynchLogError(Context context, Bundle bundle) {
        this.context = context;
        this.bundle = bundle;
    }





    @Override
    protected String doInBackground(String... urls) {
        FirebaseAnalytics.getInstance(context).logEvent("stack_trace",bundle);
        return "";
    }
}
