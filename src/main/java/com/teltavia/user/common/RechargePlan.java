/*
 * Fetches recharge plans for an operator through a Retrofit service and passes the outcome to a
 * caller-supplied AsyncResultForBillDesk. A blocking progress dialog is shown while the request
 * runs. One shared RechargePlan object acts as the Retrofit callback: callRechargePlanList stores
 * the callback and context, then onResponse or onFailure closes the dialog, reports the result and
 * clears the stored callback. The Retrofit service is built once and cached in a static field.
 */
package com.teltavia.user.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.classes.OperatorDetails;
import com.teltavia.user.classes.RechargePlanResponse;
import com.teltavia.user.interfaces.AsyncResultForBillDesk;
import com.teltavia.user.interfaces.BillDeskAPICall;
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

public class RechargePlan implements Callback {

    /**
     * Created lazily on the first call to getRechargePlanObject and reused for every later call.
     */
    private static RechargePlan rechargePlan;
    private static BillDeskAPICall billDeskAPICall;
    private ProgressDialog progressDialog;
    private Context context;
    /**
     * Set for each request and cleared in the finally of both callbacks, so the object serves one
     * request at a time. A second call before the first finishes replaces the stored callback and
     * dialog.
     */
    AsyncResultForBillDesk asynchInterface = null;
    private RechargePlan()
    {

    }
    public static RechargePlan getRechargePlanObject()
    {
        if(rechargePlan!=null)
        {
            return rechargePlan;
        }

        rechargePlan = new RechargePlan();
        return rechargePlan;
    }

    /**
     * On first use, builds the client with a body-level logging interceptor and connect, read and
     * write timeouts taken from Constant, in seconds. Later calls reuse the cached service, so
     * changes to those values only take effect in a new process.
     */
    public static BillDeskAPICall registerAPI() {
        if (billDeskAPICall != null) {
            return billDeskAPICall;
        }

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(logging);

        httpClient.connectTimeout(Constant.connectTimeout, TimeUnit.SECONDS);
        httpClient.readTimeout(Constant.readTimeout, TimeUnit.SECONDS);
        httpClient.writeTimeout(Constant.writeTimeout, TimeUnit.SECONDS);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();

        billDeskAPICall = retrofit.create(BillDeskAPICall.class);
        return billDeskAPICall;
    }

    /**
     * The callback and context are stored before enqueue, so they are in place when Retrofit
     * delivers the result. The dialog is shown from the given context.
     */
    public void callRechargePlanList(OperatorDetails operatorDetails, AsyncResultForBillDesk asynchResultObject, Context context)
    {
        asynchInterface = asynchResultObject;
        this.context = context;
        Call<RechargePlanResponse> call = registerAPI().getRechargePlan(operatorDetails);
        initalizeDialogBox(context);
        call.enqueue(this);

    }

    @Override
    public void onResponse(Call call, Response response) {
        try
        {
            dismissDialogbox();
            switch (response.code())
            {
                case 200:
                    // A 200 response with an empty body yields null here, and that null is passed
                    // on as is.
                    RechargePlanResponse rechargePlanResponse = (RechargePlanResponse)response.body();
                    asynchInterface.getAsynchResultInObject(rechargePlanResponse,1,"");
                    break;
                case 400:
                case 406:
                    Gson gson406 = new GsonBuilder().create();
                    com.teltavia.user.model.Error mError=new com.teltavia.user.model.Error();
                    try {
                        mError= gson406.fromJson(response.errorBody().string(), com.teltavia.user.model.Error.class);
                        asynchInterface.getAsynchResultInObject(mError);
                    } catch (IOException e) {
                        Log.v("Exception 403:",e.toString());
                        onFailure(call, e);
                    }
                    break;
                case 403:
                    Gson gson403 = new GsonBuilder().create();
                    com.teltavia.user.model.Error mError1=new com.teltavia.user.model.Error();
                    try {
                        mError1= gson403.fromJson(response.errorBody().string(), com.teltavia.user.model.Error.class);
                        asynchInterface.getAsynchResultInObject(mError1);
                    } catch (IOException e) {
                        Log.v("Exception 403:",e.toString());
                        onFailure(call, e);
                    }
                    break;
                default:
                    onFailure(call, new IOException("HTTP " + response.code()));
                    break;
            }
        }
        catch (Exception ex)
        {
            // Also catches exceptions thrown by the caller's own callback, which then receives a
            // second, failure result.
            onFailure(call, ex);
        }
        finally
        {
            asynchInterface = null;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        try
        {
            dismissDialogbox();
            RechargePlanResponse rechargePlanResponse = new RechargePlanResponse();
            rechargePlanResponse.setIntStatusCode(1);
            rechargePlanResponse.setStrErrorDescription(t.toString());
            asynchInterface.getAsynchResultInObject(rechargePlanResponse,1,"");
            Log.i("FALHOU->", t.getLocalizedMessage());
        }
        catch (Exception ex)
        {
            ex.toString();
        }
        finally
        {
            asynchInterface = null;
        }
    }

    public void initalizeDialogBox(Context context)
    {
        progressDialog = new ProgressDialog(context,
                R.style.transparent_alertDialog1);
        progressDialog.show();
        progressDialog.setCancelable(false);
        // setContentView comes after show() because ProgressDialog installs its own layout when it
        // is first shown; a layout set earlier would be replaced.
        progressDialog.setContentView(R.layout.common_progressbar);
    }

    public void dismissDialogbox()
    {
        if(progressDialog!=null)
        {
            progressDialog.dismiss();
            progressDialog = null;
        }
        // Drops the stored context as well, so a finished request keeps no reference to the
        // screen.
        context = null;
    }
}
