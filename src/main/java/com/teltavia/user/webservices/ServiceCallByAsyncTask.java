/*
 * Runs a JSON POST in the background behind a non-cancelable progress dialog and passes the
 * response to an AsynchResult callback on the main thread. onPreExecute builds the dialog and
 * shows it for every type except 101. doInBackground posts the constructor's JSON to urls[0].
 * onPostExecute dismisses the dialog if it was shown, then picks the callback form from intType.
 */
package com.teltavia.user.webservices;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.teltavia.user.R;
import com.teltavia.user.interfaces.AsynchResult;

public class ServiceCallByAsyncTask extends AsyncTask<String, String, String> {
    AsynchResult asynchInterface = null;
    private String json;
    private Context context;
    private ProgressDialog progressDialog;
    private PostJsonObject jsonObjectPost;
    private int intType;
    private String strGuid;

    public interface ErrorCallBack
    {
        void errorMessage(String strError);
    }

    /* constructor with loader*/
    public ServiceCallByAsyncTask(Context context, AsynchResult _asynchInterface,String json,int intType,String strGuid)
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
        // The dialog is created and configured even for type 101; it is just never shown.
        progressDialog = new ProgressDialog(context, R.style.transparent_alertDialog1);
        // type 101 runs without showing the loader
        if(intType!=101){
            progressDialog.show();
        }

        progressDialog.setCancelable(false);

        progressDialog.setContentView(R.layout.common_progressbar);
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... urls)
    {
        jsonObjectPost = new PostJsonObject();
        // Only urls[0] is read; execute must get at least one URL.
        String response = jsonObjectPost.POST(urls[0],json);
        System.out.println("************* "+ response);
        return response;
    }

    @Override
    protected void onPostExecute(String response)
    {

        // Mirrors the show condition in onPreExecute, so dismiss only runs on a dialog that was
        // shown.
        if(intType!=101){
            progressDialog.dismiss();
        }
            // Types 1, 2, 3, 4, 5, 10, 11, 12, 101 and 102 get the three-argument callback with
            // the type and GUID. Any other value, such as 0, gets the one-argument form. Each
            // branch tests a distinct value, so their order has no effect.
            if (intType == 1)
            {
                asynchInterface.getAsynchResult(response,intType,strGuid);
            }
            else if(intType==2)
            {
                asynchInterface.getAsynchResult(response,intType,strGuid);
            }
            else if(intType==4)
            {
                asynchInterface.getAsynchResult(response,intType,strGuid);
            }
            else if(intType==5)
            {
                asynchInterface.getAsynchResult(response,intType,strGuid);
            }
            else if(intType==3)
            {
                asynchInterface.getAsynchResult(response,intType,strGuid);
            }
            else if(intType==10)
            {
                asynchInterface.getAsynchResult(response,intType,strGuid);
            }
            else if(intType==11)
            {
                asynchInterface.getAsynchResult(response,intType,strGuid);
            } else if(intType==12)
            {
                asynchInterface.getAsynchResult(response,intType,strGuid);
            }

            else if(intType==101)
            {
                asynchInterface.getAsynchResult(response,intType,strGuid);
            }

            else if(intType==102)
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
