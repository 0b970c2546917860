/*
 * Fetches bill details from the bill server through Retrofit and hands the outcome to a
 * caller-supplied AsyncResultForBillDesk. getBillDetails stores the callback interface, shows a
 * blocking progress dialog and enqueues the request with this object as the Retrofit callback.
 * onResponse or onFailure then closes the dialog and reports either the parsed bill or an Error.
 * One shared instance and one cached API proxy serve all callers, and each request overwrites the
 * stored interface and dialog that the callbacks read later.
 */
package com.teltavia.user.billPayment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.classes.BillDetailsRequest;
import com.teltavia.user.common.Constant;
import com.teltavia.user.interfaces.AsyncResultForBillDesk;
import com.teltavia.user.interfaces.BillDeskAPICall;
import com.teltavia.user.model.Error;
import com.teltavia.user.model.RespnseBillDetails;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FetchBill implements Callback {

    private Context context;
    private Activity activity;
    private AsyncResultForBillDesk asynchInterface = null;
    private static FetchBill fetchBill = null;
    private ProgressDialog progressDialog;

    private FetchBill() {
    }

    /**
     * Returns the shared instance, creating it on the first call; every later call gets the same
     * object and so the same stored callback and dialog.
     */
    public static FetchBill getFetchBillObject() {
        if (fetchBill != null) {
            return fetchBill;
        }
        fetchBill = new FetchBill();
        return fetchBill;
    }

    private static BillDeskAPICall billDeskAPICall = null;

    /**
     * Builds the Retrofit proxy once and keeps it in a static field, so later calls reuse it
     * without building a new HTTP client; request and response bodies are logged only in debug
     * builds.
     */
    public static BillDeskAPICall registerAPI() {
        if (billDeskAPICall != null) {
            return billDeskAPICall;
        }
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(logging);

        // Timeout constants are taken as seconds, so a value of 30 allows 30 s to connect, 30 s
        // between reads and 30 s for writes.
        httpClient.connectTimeout(Constant.connectTimeout, TimeUnit.SECONDS);
        httpClient.readTimeout(Constant.readTimeout, TimeUnit.SECONDS);
        httpClient.writeTimeout(Constant.writeTimeout, TimeUnit.SECONDS);

        // Every BillDeskAPICall endpoint resolves against the server URL plus a fixed service
        // path, and its JSON goes through a default Gson converter.
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();
        billDeskAPICall = retrofit.create(BillDeskAPICall.class);
        return billDeskAPICall;
    }

    /**
     * The interface, context and activity go into fields because the result arrives later through
     * this same shared object rather than as a return value.
     */
    public void getBillDetails(BillDetailsRequest Requestobject, AsyncResultForBillDesk Interface, Context context, Activity activity) {
        this.asynchInterface = Interface;
        this.context = context;
        this.activity = activity;
        Call<RespnseBillDetails> call = null;
        try {
            call = registerAPI().getBillDetails(Requestobject);
            // The dialog is shown before enqueuing so the callbacks have a dialog to dismiss; if
            // building the call or showing the dialog throws, nothing is enqueued and the
            // interface gets no result.
            initalizeDialogBox(context);
            call.enqueue(this);
        } catch (Exception e) {

        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            dismissDialogbox();
            // Each status leads to one callback. 200 passes the decoded body with the tag 1, where
            // RetrofitObject's operator list passes 2. 400, 403 and 406 pass the server's JSON
            // error body parsed into Error. Any other status gives an Error with code "00", such
            // as "HTTP 500".
            switch (response.code()) {
                case 200:
                    RespnseBillDetails respnseBillDetails = (RespnseBillDetails) response.body();
                    asynchInterface.getAsynchResultInObject(respnseBillDetails, 1, "");
                    break;
                case 403:
                    Gson gsonobj = new GsonBuilder().create();
                    Error serverErrorData = new Error();
                    try {
                        // The error body stream can be read only once; if reading it throws
                        // IOException the exception is only logged and the interface receives
                        // nothing.
                        String s = response.errorBody().string();
                        serverErrorData = gsonobj.fromJson(s, Error.class);
                        asynchInterface.getAsynchResultInObject(serverErrorData);
                    } catch (IOException e) {
                        Log.v("Exception 403:", e.toString());
                    }
                    break;

                case 406:
                case 400:
                    gsonobj = new GsonBuilder().create();
                    serverErrorData = new Error();
                    try {
                        String s = response.errorBody().string();
                        serverErrorData = gsonobj.fromJson(s, Error.class);
                        asynchInterface.getAsynchResultInObject(serverErrorData);
                    } catch (IOException e) {
                        Log.v("Exception 403:", e.toString());
                    }
                    break;
                default:
                    asynchInterface.getAsynchResultInObject(new Error("00", "HTTP " + response.code(), null, null));
                    break;
            }


        } catch (Exception e) {
            // Anything thrown above, such as malformed error JSON, still reaches the caller as an
            // Error with code "00" and the exception text.
            Log.d("Exception", e.toString());
            asynchInterface.getAsynchResultInObject(new Error("00", e.toString(), null, null));
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Network errors, timeouts and cancellation land here; the dialog is closed and the
        // throwable's text becomes the Error message.
        dismissDialogbox();
        Log.i("FALHOU->", String.valueOf(t.getLocalizedMessage()));
        asynchInterface.getAsynchResultInObject(new Error("00", t.toString(), null, null));
    }

    public void initalizeDialogBox(Context context) {
        // The dialog cannot be cancelled with Back, so only the callbacks close it. The custom
        // layout is set after show, because show creates the default progress layout that it
        // replaces.
        progressDialog = new ProgressDialog(context, R.style.transparent_alertDialog1);
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.common_progressbar);
    }

    public void dismissDialogbox() {
        // The null check covers a result arriving when no dialog was ever created; the reference
        // is kept afterwards, so a later call dismisses the same dialog again.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
