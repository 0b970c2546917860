/*
 * Sends BillDesk recharge and bill-payment requests through a Retrofit service that is built once,
 * and passes each result back to a caller-supplied AsyncResultForBillDesk. A caller gets the
 * shared instance and calls callRechargeRequest or callBillingRequest. That call stores the
 * listener and context, shows a blocking progress dialog and enqueues the call with this object as
 * the Callback. onResponse or onFailure then dismisses the dialog, turns the outcome into a
 * Response, Error or exception object, delivers it and clears the listener. Listener, context and
 * dialog are single fields on one shared instance, so a request started before the previous one
 * finishes replaces them.
 */
package com.teltavia.user.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.classes.BillPayment;
import com.teltavia.user.classes.RechargeRequest;
import com.teltavia.user.interfaces.AsyncResultForBillDesk;
import com.teltavia.user.interfaces.ServiceCalls;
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

/**
 * Description This class is to perform the network operations (API calls) of RetroFit for BillDesk recharge and bill payment requests.
 */
public class RetrofitObject implements Callback {

    /**
     * Listener for the request in flight; it is set by each call method and set to null after
     * delivery, so each request reports once.
     */
    AsyncResultForBillDesk asynchInterface = null;

    /**
     * Created on the first getRetrofitObject call and reused after that.
     */
    private static RetrofitObject retrofitObject;
    private Context context;
    private ProgressDialog progressDialog;

    private RetrofitObject() {

    }

    public static RetrofitObject getRetrofitObject() {
        if (retrofitObject != null) {
            return retrofitObject;
        } else {
            retrofitObject = new RetrofitObject();
            return retrofitObject;
        }
    }

    /**
     * Cached service proxy; registerAPI builds it on first use and returns the same proxy
     * afterwards.
     */
    private static ServiceCalls billDeskAPICall;

    public static ServiceCalls registerAPI() {

        if (billDeskAPICall != null){

            return billDeskAPICall;
        }

        // Parses dates written as date, literal T, then time, with no zone part.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Full request and response bodies are logged only in debug builds.
        logging.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        httpClient.addInterceptor(logging);

        // Connect, read and write timeouts come from Constant and are read as seconds.
        httpClient.connectTimeout(Constant.connectTimeout, TimeUnit.SECONDS);
        httpClient.readTimeout(Constant.readTimeout, TimeUnit.SECONDS);
        httpClient.writeTimeout(Constant.writeTimeout, TimeUnit.SECONDS);

        // Retrofit requires the base URL to end in a slash, which the appended service path
        // supplies.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BuildConfig.SERVER_URL + "Example_Service.svc/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient.build())
                .build();

        billDeskAPICall = retrofit.create(ServiceCalls.class);

        return billDeskAPICall;
    }



    /**
     * The listener and context must be stored before initalizeDialogBox, because the dialog is
     * built from this context.
     */
    public void callRechargeRequest(RechargeRequest rechargeRequest, AsyncResultForBillDesk intreface, Context context) {

        this.asynchInterface = intreface;
        this.context = context;

        Call call = null;

        ServiceCalls calls = registerAPI();

        call = calls.CreateBillDeskRechargePaymentRequest(rechargeRequest);

        // The dialog is shown before enqueue so it exists when a callback calls dismissDialogbox.
        initalizeDialogBox();

        call.enqueue(this);

    }

    /**
     * Same flow as callRechargeRequest, with the bill-payment endpoint.
     */
    public void callBillingRequest(BillPayment intreface, AsyncResultForBillDesk intreface1, Context context) {

        this.asynchInterface = intreface1;
        this.context = context;

        Call call = null;

        ServiceCalls calls = registerAPI();

        call = calls.CreateBillDeskBillPaymentRequest(intreface);

        initalizeDialogBox();

        call.enqueue(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(Call call, Response response) {

        dismissDialogbox();

        try {


            // 200 delivers the typed body; 400, 403 and 406 parse the error body into Error; any
            // other code delivers an exception object, for example "HTTP 500" for a 500.
            switch (response.code()) {
                case 200:
                    // If the body is null, setIntStatusCode throws, and the outer catch delivers
                    // an exception object instead.
                    com.teltavia.user.classes.Response res = (com.teltavia.user.classes.Response) response.body();
                    res.setIntStatusCode(200);
                    asynchInterface.getAsynchResultInObject(res);

                    break;
                case 400:
                    Gson gson1 = new GsonBuilder().create();
                    com.teltavia.user.model.Error errorResponse = new com.teltavia.user.model.Error();
                    try {
                        // The error body can be read only once; an IOException while reading it is
                        // delivered as an exception object built from its text.
                        errorResponse = gson1.fromJson(response.errorBody().string(), com.teltavia.user.model.Error.class);
                        asynchInterface.getAsynchResultInObject(errorResponse);
                    } catch (IOException e1) {
                        Log.v("Exception 403:", e1.toString());
                        asynchInterface.getAsynchResultInObject(new BaseActivity().getExceptionObject(e1.toString()));
                    }
                    break;


                case 403:
                    Gson gson = new GsonBuilder().create();
                    com.teltavia.user.model.Error errorResponse1 = new com.teltavia.user.model.Error();
                    try {
                        errorResponse1 = gson.fromJson(response.errorBody().string(), com.teltavia.user.model.Error.class);
                        asynchInterface.getAsynchResultInObject(errorResponse1);
                    } catch (IOException e) {
                        Log.v("Exception 403:", e.toString());
                        asynchInterface.getAsynchResultInObject(new BaseActivity().getExceptionObject(e.toString()));

                    }
                    break;

                case 406:
                    Gson gson2 = new GsonBuilder().create();
                    com.teltavia.user.model.Error errorResponse2 = new com.teltavia.user.model.Error();
                    try {
                        errorResponse2 = gson2.fromJson(response.errorBody().string(), com.teltavia.user.model.Error.class);
                        asynchInterface.getAsynchResultInObject(errorResponse2);
                    } catch (IOException e) {
                        Log.v("Exception 403:", e.toString());
                        asynchInterface.getAsynchResultInObject(new BaseActivity().getExceptionObject(e.toString()));
                    }
                    break;

                default:
                    asynchInterface.getAsynchResultInObject(new BaseActivity().getExceptionObject("HTTP " + response.code()));
                    break;

            }
        }catch (Exception e){
            // Any runtime failure while mapping the response, such as a failed cast or a null
            // error body, is still reported to the listener.
            System.out.println("********** "+e);
            asynchInterface.getAsynchResultInObject(new BaseActivity().getExceptionObject(e.toString()));
        } finally {
            // Runs after every branch, so the listener is released even when delivery throws.
            asynchInterface = null;
        }
    }

    /**
     * Called for network failures and timeouts, when no HTTP response arrived.
     */
    @Override
    public void onFailure(Call call, Throwable t) {

        dismissDialogbox();

        Log.i("FALHOU->", String.valueOf(t.getLocalizedMessage()));

        asynchInterface.getAsynchResultInObject(new BaseActivity().getExceptionObject(t.toString()));
        asynchInterface = null;

    }

    public void initalizeDialogBox() {

        progressDialog = new ProgressDialog(context, R.style.transparent_alertDialog1);
        progressDialog.show();
        // Not cancelable, so the user cannot close it while the request is pending.
        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.common_progressbar);
    }

    /**
     * Clears the dialog and context so the shared instance keeps no screen alive; it assumes
     * initalizeDialogBox ran first, because progressDialog is otherwise null.
     */
    public void dismissDialogbox() {

        progressDialog.dismiss();
        progressDialog = null;
        context = null;
    }


}
