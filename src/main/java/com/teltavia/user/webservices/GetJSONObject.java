/*
 * Performs a blocking HTTP GET with the Apache client and returns the response body as one string.
 * GET sets three request headers, logs them, runs the request on a fresh DefaultHttpClient and
 * hands the body stream to convertInputStreamToString. Any exception is logged and leaves the
 * result as "". The client's connection manager is shut down after every call, so nothing is
 * reused between calls.
 */
package com.teltavia.user.webservices;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

public class GetJSONObject  {
    

    public String GET(String url) {
        InputStream inputStream = null;
        String result = "";
        // create HttpClient
        HttpClient httpClient = new DefaultHttpClient();
        try {
            System.out.println("URL-"+url);

            // make GET request to the given URL
            HttpPost httpPost = new HttpPost(url);
            HttpGet request = new HttpGet(url);
            request.setHeader("Accept", "application/json");
            request.setHeader("Content-type", "application/json");
            request.setHeader("AppType", "2");
            for(Header header:request.getAllHeaders()){
                Log.i("Headers",
                        header.getName() + " " + header.getValue());
            }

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
            Log.d("InputStream", String.valueOf(e.getLocalizedMessage()));
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
        System.out.println("Response From Server:  "+result);
        return result;
    }

    private static String convertInputStreamToString(InputStream inputStream) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        String line = "";
        String result = "";
        try {
            // Lines are joined with no separator, so a body of "a\nb" comes back as "ab".
            while ((line = bufferedReader.readLine()) != null)
                result += line;
        } finally {
            // Closed in finally so the stream is released even when readLine throws.
            inputStream.close();
        }
        return result;

    }


}
