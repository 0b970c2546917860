package com.teltavia.user.webservices;

import android.content.Context;
import android.os.AsyncTask;

import com.teltavia.user.interfaces.AsynchResult;

/**
 * POSTs a JSON body in the background, without a loader, and hands the reply to the
 * three-argument AsynchResult callback with the caller's type (the tag is empty).
 */
public class ServiceCall extends AsyncTask<String, String, String> {
    AsynchResult asynchInterface = null;
    private String json;
    private Context context;
    private PostJsonObject jsonObjectPost;
    private int intType;

    public ServiceCall(Context context, AsynchResult _asynchInterface, String json, int intType)
    {
        this.asynchInterface = _asynchInterface;
        this.context = context;
        this.json = json;
        this.intType = intType;
    }

    @Override
    protected String doInBackground(String... urls)
    {
        jsonObjectPost = new PostJsonObject();
        String response = jsonObjectPost.POST(urls[0], json);
        System.out.println("************* " + response);
        return response;
    }

    @Override
    protected void onPostExecute(String response)
    {
        asynchInterface.getAsynchResult(response, intType, "");
        super.onPostExecute(response);
    }
}
