/*
 * Fetches the operator list from the bill server and reports it to an AsyncResultForBillDesk.
 * getOperatorList stores the interface and context, shows a progress dialog built from that
 * context and enqueues an anonymous callback. When the call completes, the callback keeps a local
 * copy of the interface and closes the dialog, which also clears the stored dialog, context and
 * interface. It then reports the list or an error object. One shared instance and a static, lazily
 * built API proxy serve all callers, so the stored fields belong to whichever request started
 * last.
 */
package com.teltavia.user.billPayment;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.Constant;
import com.teltavia.user.interfaces.AsyncResultForBillDesk;
import com.teltavia.user.interfaces.BillDeskAPICall;
import com.teltavia.user.model.Error;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitObject {

    AsyncResultForBillDesk asynchInterface = null;
    private Context context;

    private RetrofitObject() {

    }

    private static RetrofitObject retrofitObject = null;
    private ProgressDialog progressDialog;

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static RetrofitObject getRetrofitObject() {
        if (retrofitObject != null) {
            return retrofitObject;
        }
        retrofitObject = new RetrofitObject();
        return retrofitObject;
    }

    private static BillDeskAPICall billDeskAPICall = null;

    /**
     * Builds and caches its own proxy, apart from FetchBill's. Its Gson reads dates as
     * year-month-day, a literal T, then hours:minutes:seconds with no zone, and bodies are logged
     * only in debug builds.
     */
    public static BillDeskAPICall registerAPI() {
        if (billDeskAPICall != null) {
            return billDeskAPICall;
        }
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .create();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(logging);

        httpClient.connectTimeout(Constant.connectTimeout, TimeUnit.SECONDS);
        httpClient.readTimeout(Constant.readTimeout, TimeUnit.SECONDS);
        httpClient.writeTimeout(Constant.writeTimeout, TimeUnit.SECONDS);

        final Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/")
                .client(httpClient.build())
                .build();
        billDeskAPICall = retrofit.create(BillDeskAPICall.class);
        return billDeskAPICall;
    }

    /**
     * The context field must be set before initalizeDialogBox, which builds the dialog from that
     * field rather than from a parameter.
     */
    public void getOperatorList(RequestForOperatorList object, AsyncResultForBillDesk Interface, Context context) {
        this.asynchInterface = Interface;
        this.context = context;
        Call<ArrayList<OperatorDetails>> call = registerAPI().getOperatorList(object);
        initalizeDialogBox();
        // The anonymous callback reads the shared fields through RetrofitObject.this, so it sees
        // whatever they hold when the response arrives.
        call.enqueue(new Callback<ArrayList<OperatorDetails>>() {
            @Override
            public void onResponse(Call<ArrayList<OperatorDetails>> call, Response<ArrayList<OperatorDetails>> response) {
                // The interface is copied first because dismissDialogbox sets the field to null;
                // reading the field afterwards would give null.
                final AsyncResultForBillDesk asynchInterface = RetrofitObject.this.asynchInterface;
                try {
                    dismissDialogbox();
                    // 200 passes the decoded list with the tag 2; 400, 403 and 406 parse the error
                    // body into Error; any other status passes the object BaseActivity builds from
                    // text such as "HTTP 500".
                    switch (response.code()) {
                        case 200:
                            ArrayList<OperatorDetails> operatorList = response.body();
                            asynchInterface.getAsynchResultInObject(operatorList, 2, "");
                            break;
                        case 403:
                            Gson gsonobj = new GsonBuilder().create();
                            Error serverErrorData = new Error();
                            try {
                                // The error body can be read only once; if reading throws
                                // IOException it is only logged and the interface receives no
                                // result.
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
                            asynchInterface.getAsynchResultInObject(new BaseActivity().getExceptionObject("HTTP " + response.code()));
                            break;
                    }
                } catch (Exception e) {
                    // Any runtime failure above, such as malformed error JSON, is printed and
                    // still reported, as an error object built from the exception text.
                    System.out.println("********** " + e);
                    asynchInterface.getAsynchResultInObject(new BaseActivity().getExceptionObject(e.toString()));
                }
            }

            @Override
            public void onFailure(Call<ArrayList<OperatorDetails>> call, Throwable t) {
                // Copied before dismissDialogbox clears the field, for the same reason as in
                // onResponse; network errors and timeouts arrive here with the throwable's text.
                final AsyncResultForBillDesk asynchInterface = RetrofitObject.this.asynchInterface;
                dismissDialogbox();
                Log.i("FALHOU->", String.valueOf(t.getLocalizedMessage()));
                asynchInterface.getAsynchResultInObject(new BaseActivity().getExceptionObject(t.toString()));
            }
        });
    }

    /*progress Bar*/

    public void initalizeDialogBox() {
        // The dialog cannot be cancelled with Back, so only the callbacks close it; the custom
        // layout follows show, which creates the default layout being replaced.
        progressDialog = new ProgressDialog(context, R.style.transparent_alertDialog1);
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.common_progressbar);
    }

    public void dismissDialogbox() {
        // Besides closing the dialog, this drops the context and interface so the shared instance
        // holds no caller context once a request ends; a second call does nothing, since every
        // field is then null.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        context = null;
        asynchInterface = null;
    }
}
