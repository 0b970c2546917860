/*
 * Looks up the operator of a mobile number over HTTP with Retrofit and passes the parsed Operator
 * to a callback. getOperatorName hands out one shared instance. Each callGetOperatorName builds a
 * fresh OkHttp client and Retrofit object, shows a non-cancelable progress dialog and queues the
 * request. On either outcome the dialog is dismissed and the stored context and callback are
 * cleared. Only a successful HTTP response reaches the callback, with result id 4.
 */
package com.teltavia.user.recharge;

import android.app.ProgressDialog;
import android.content.Context;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.interfaces.AsyncResultForBillDesk;
import com.teltavia.user.interfaces.BillDeskAPICall;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OperatorName {

    private ProgressDialog progressDialog;
    /**
     * Static and replaced by a new builder on every getHttpClient call, so no settings carry over
     * between requests.
     */
    private static OkHttpClient.Builder httpClient;
    private Context context;
    private static OperatorName rechargePlan;
    private static BillDeskAPICall billDeskAPICall;
    AsyncResultForBillDesk asynchInterface = null;

    /**
     * The instance is created on the first call and returned on every later one, so the dialog and
     * callback fields are shared by all callers.
     */
    public static OperatorName getOperatorName() {
        if (rechargePlan != null)
            return rechargePlan;
        else {
            rechargePlan = new OperatorName();
            return rechargePlan;
        }
    }

    public static OkHttpClient.Builder getHttpClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Request and response bodies are logged only in debug builds.
        logging.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(logging);
        httpClient.connectTimeout(30, TimeUnit.SECONDS);
        httpClient.readTimeout(30, TimeUnit.SECONDS);
        httpClient.writeTimeout(30, TimeUnit.SECONDS);
        return httpClient;
    }

    public void callGetOperatorName(final String mobile, AsyncResultForBillDesk asynchInterface, Context context) {

        this.asynchInterface = asynchInterface;
        this.context = context;

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(getHttpClient().build())
                .build();

        billDeskAPICall = retrofit.create(BillDeskAPICall.class);

        // The lookup URL comes from its own config value, separate from the base URL above; for
        // mobile "9876543210" it ends in "v1/lookup/9876543210".
        String url= BuildConfig.OPERATOR_LOOKUP_URL + "v1/lookup/" + mobile;

        Call<Operator> call = billDeskAPICall.getOperator(url);
        initalizeDialogBox(context);
        call.enqueue(new Callback<Operator>() {
            @Override
            public void onResponse(Call<Operator> call, Response<Operator> response) {
                dismissDialogbox();
                if (response.isSuccessful()){
                    Operator operator = response.body();
                    // asynchInterface here is the method parameter captured by this callback, not
                    // the field, so clearing the field in dismissDialogbox just before does not
                    // stop delivery.
                    asynchInterface.getAsynchResultInObject(operator,4,"");
                }
            }

            @Override
            public void onFailure(Call<Operator> call, Throwable t) {
                // On a network failure, and on any unsuccessful HTTP status above, the caller gets
                // no callback at all; only the dialog closes.
                dismissDialogbox();
            }
        });
    }

    public void initalizeDialogBox(Context context){
        progressDialog = new ProgressDialog(context,R.style.transparent_alertDialog1);
        progressDialog.show();
        // The custom layout is set after show(), because showing the dialog runs its own setup,
        // which would otherwise replace this content.
        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.common_progressbar);
    }

    /**
     * Safe to call twice: the null check skips a dialog that is already gone, and clearing the
     * fields drops the references to the caller's context and callback.
     */
    public void dismissDialogbox(){
        if(progressDialog!=null)
            progressDialog.dismiss();
        progressDialog = null;
        context = null;
        asynchInterface = null;
    }

}
