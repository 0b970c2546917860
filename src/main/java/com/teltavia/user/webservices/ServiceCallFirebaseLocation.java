/*
 * Fetches a URL with a plain HTTP GET on a background thread and passes the body to an
 * AsynchResult callback on the main thread. doInBackground calls GET with urls[0]. GET uses a new
 * Apache DefaultHttpClient with only an Accept header, turns the body into one string and then
 * shuts down the client's connection manager. onPostExecute then picks the callback form from the
 * type given at construction.
 */
package com.teltavia.user.webservices;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.teltavia.user.interfaces.AsynchResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

public class ServiceCallFirebaseLocation extends AsyncTask<String, String, String> {
    AsynchResult asynchInterface = null;
    private String json;
    private Context context;
    private int intType;
    private String strGuid;


    @Override
    protected void onPostExecute(String response)
    {
        // For types 1 to 4 the three-argument callback runs; for any other type the
        // single-argument callback runs.
        super.onPostExecute(response);
        if (intType == 1)
        {
            asynchInterface.getAsynchResult(response,intType,strGuid);
        }
        else if(intType==2)
        {
            asynchInterface.getAsynchResult(response,intType,strGuid);
        }
        else if(intType==3)
        {
            asynchInterface.getAsynchResult(response,intType,strGuid);
        }
        else if(intType==4)
        {
            asynchInterface.getAsynchResult(response,intType,strGuid);
        }
        else
        {
            asynchInterface.getAsynchResult(response);
        }
    }

    public interface ErrorCallBack
    {
        void errorMessage(String strError);
    }


    public ServiceCallFirebaseLocation(Context context, AsynchResult _asynchInterface,int intType)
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
        // Only urls[0] is read, so execute must get at least one URL; the request completes before
        // the URL is printed.
        String response = GET(urls[0]);

        System.out.println("************* "+ urls[0]);
        return response;
    }



    public String GET(String url) {
        InputStream inputStream = null;
        String result = "";
        // create HttpClient
        HttpClient httpClient = new DefaultHttpClient();
        try {


            // make GET request to the given URL
            HttpPost httpPost = new HttpPost(url);
            HttpGet request = new HttpGet(url);
            request.setHeader("Accept", "application/json");
            // Blocks until the server answers; the body is read whatever the HTTP status is.
            HttpResponse httpResponse = httpClient.execute(request);


            // receive response as inputStream
            inputStream = httpResponse.getEntity().getContent();

            // convert inputstream to string
            if (inputStream != null)
                result = convertInputStreamToString(inputStream);
            else
                result = "Did not work!";

        } catch (Exception e) {
            // On any failure, including a response with no entity, the result stays "" and the
            // exception goes to the debug log with its stack trace.
            Log.d("InputStream", "GET request failed", e);
        } finally {
            // Runs on both success and failure, so each call releases its connections and the next
            // call starts with a new client.
            httpClient.getConnectionManager().shutdown();
        }
        System.out.println("Response From Server:  "+result);
        return result;
    }

    private static String convertInputStreamToString(InputStream inputStream) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        String line = "";
        String result = "";
        // Lines are joined without separators, so a body of "a\nb" comes back as "ab".
        while ((line = bufferedReader.readLine()) != null)
            result += line;

        inputStream.close();
        return result;

    }

}
