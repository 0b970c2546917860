/*
 * Sends one JSON POST per call with Apache HttpClient and blocks until the whole reply is read, so
 * Android requires it to run off the main thread. A fresh DefaultHttpClient is built on each call
 * and its connection manager is shut down in finally, so no connections are shared between calls.
 */
package com.teltavia.user.webservices;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class PostJsonObject {

    /**
     * POSTs the JSON text as the request body and returns the reply body, whatever the HTTP status
     * (an error page comes back as its HTML). Returns "" when the request throws.
     */
    public String POST(String url, String json) {
        InputStream inputStream = null;
        String result = "";
        HttpClient httpClient = null;
        try {
            // The URL, the request and later the reply are all written to standard output on each
            // call.
            System.out.println("URL-" + url);
            System.out.println("Request-" + json);
            httpClient = new DefaultHttpClient();

            HttpPost httpPost = new HttpPost(url);
            httpPost.setEntity(new StringEntity(json, "UTF-8"));
            httpPost.setHeader("Accept", "application/json");
            httpPost.setHeader("Content-type", "application/json");
            httpPost.setHeader("AppType", "2");

            HttpResponse httpResponse = httpClient.execute(httpPost);

            // receive response as inputStream
            inputStream = httpResponse.getEntity().getContent();

            // If the entity yields no stream, the caller gets the text "Did not work!" instead of
            // a body.
            if (inputStream != null)
                result = convertInputStreamToString(inputStream);
            else
                result = "Did not work!";

        } catch (Exception e) {
            // Any failure, including a reply with no entity, leaves result as "" and is only
            // logged.
            Log.d("InputStream", "" + e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (httpClient != null)
                httpClient.getConnectionManager().shutdown();
        }
        System.out.println("Response From Server:  " + result);
        return result;
    }

    private static String convertInputStreamToString(InputStream inputStream) throws IOException {
        // Lines are joined without their line breaks, so a body of "{" and "}" on two lines comes
        // back as "{}".
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        String line = "";
        StringBuilder result = new StringBuilder();
        while ((line = bufferedReader.readLine()) != null)
            result.append(line);

        // POST closes the same stream again in its finally block, where any IOException is
        // ignored.
        inputStream.close();
        return result.toString();
    }
}
