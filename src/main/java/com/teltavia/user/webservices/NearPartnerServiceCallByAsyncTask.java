/*
 * Posts the JSON string given at construction to the first URL passed to execute. This happens on
 * a background thread with no progress dialog, and the raw response goes to the AsynchResult
 * callback on the main thread. Type 4 gets the three-argument callback with the type and GUID;
 * every other type gets the one-argument callback.
 */
package com.teltavia.user.webservices;

import android.content.Context;
import android.os.AsyncTask;

import com.teltavia.user.interfaces.AsynchResult;

public class NearPartnerServiceCallByAsyncTask extends AsyncTask<String, String, String> {
    AsynchResult asynchInterface = null;
    private String json;
    private Context context;
    private PostJsonObject jsonObjectPost;
    private int intType;
    private String strGuid;

    public interface ErrorCallBack
    {
        void errorMessage(String strError);
    }

    public NearPartnerServiceCallByAsyncTask(Context context, AsynchResult _asynchInterface,String json,int intType,String strGuid)
    {
        this.asynchInterface = _asynchInterface;
        this.context = context;
        this.json = json;
        this.intType=intType;
        this.strGuid=strGuid;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();  
    }

    @Override
    protected String doInBackground(String... urls)
    {
        jsonObjectPost = new PostJsonObject();
        // Only urls[0] is read, so execute must be given at least one URL or this throws.
        String response = jsonObjectPost.POST(urls[0],json);
        System.out.println("************* "+ response);
        return response;
    }

    @Override
    protected void onPostExecute(String response)
    {

            if(intType==4)
            {
                asynchInterface.getAsynchResult(response,intType,strGuid);
            }
            else
            {
                asynchInterface.getAsynchResult(response);
            }
        super.onPostExecute(response);
    }

}
