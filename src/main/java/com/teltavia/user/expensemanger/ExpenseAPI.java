/*
 * Fetches expense or income data for a chosen date and sends expense updates to a remote JSON
 * service through Retrofit and Gson, then hands the results to a callback supplied by the caller.
 * A single shared instance from getExpenseName holds the callback, the context and the progress
 * dialog, and each request overwrites them. Every request method first builds a new Retrofit
 * service over a new OkHttp client from getHttpClient, then queues the call asynchronously. The
 * two lookups differ only in request type, and both block the screen with a progress dialog until
 * the reply arrives. Failures and non-2xx replies become toasts instead of callback calls.
 */
package com.teltavia.user.expensemanger;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.common.Constant;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.interfaces.AsyncResultForBillDesk;
import com.teltavia.user.interfaces.BillDeskAPICall;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.converter.gson.GsonConverterFactory;

public class ExpenseAPI {

    /**
     * Created lazily and returned by getExpenseName; every caller gets the same object, so the
     * callback, context and dialog fields below are shared between requests.
     */
    private static ExpenseAPI rechargePlan;
    private SharedPrefrences sharedPreferences;
    private ProgressDialog progressDialog;
    /**
     * Rebuilt by every request method before use, so it only ever holds the service from the
     * latest call.
     */
    private static BillDeskAPICall billDeskAPICall;
    private Context context;
    /**
     * The response callbacks read this field when they complete, not when the request starts, so a
     * newer request made before an older one returns sends the older result to the newer callback.
     */
    AsyncResultForBillDesk asynchInterface = null;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static ExpenseAPI getExpenseName() {
        if (rechargePlan != null) {
            return rechargePlan;
        } else {
            rechargePlan = new ExpenseAPI();
        }
        return rechargePlan;
    }

    private static OkHttpClient.Builder httpClient;

    /**
     * Returns a fresh builder on each call, also stored in httpClient, with BASIC logging of
     * request and response lines and with connect, read and write timeouts taken from Constant,
     * counted in seconds.
     */
    public static OkHttpClient.Builder getHttpClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        httpClient = new OkHttpClient.Builder();

        httpClient.addInterceptor(interceptor);

        httpClient.connectTimeout(Constant.connectTimeout, TimeUnit.SECONDS);
        httpClient.readTimeout(Constant.readTimeout, TimeUnit.SECONDS);
        httpClient.writeTimeout(Constant.writeTimeout, TimeUnit.SECONDS);

        return httpClient;
    }

    public void getExpenseDetails(AsyncResultForBillDesk asynchResult, Context context, String strSelectedDate) {

        this.asynchInterface = asynchResult;
        this.context = context;

        // Retrofit requires a base URL that ends in a slash, which the appended path supplies; the
        // endpoint paths on the service interface resolve against it.
        billDeskAPICall = new retrofit2.Retrofit.Builder()
                .baseUrl(BuildConfig.SERVER_URL + "Service.svc/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(getHttpClient().build())
                .build()
                .create(BillDeskAPICall.class);
        sharedPreferences = new SharedPrefrences(context);

        ExpenseRequestObject expenseRequestObject = new ExpenseRequestObject();
        // Type 1 here; getIncomeDetails sends 2 through the same service method, and that value is
        // the only difference between the two request bodies.
        expenseRequestObject.setIntRequestType(1);
        expenseRequestObject.setStrMobileNo(sharedPreferences.getPrefUserMobileNo());
        expenseRequestObject.setDteDate(strSelectedDate);


        Call<ExpenseResponse> call1 = billDeskAPICall.getExpenseDetails(expenseRequestObject);
        // The dialog appears once the call is built but before it is queued, and both outcomes
        // below dismiss it.
        initalizeDialogBox(context);
        // On Android, Retrofit delivers these callbacks on the main thread, so they can touch the
        // dialog and show toasts directly.
        call1.enqueue(new retrofit2.Callback<ExpenseResponse>() {

            @Override
            public void onResponse(Call<ExpenseResponse> call, retrofit2.Response<ExpenseResponse> response) {
                dismissDialogbox();
                // Only 2xx replies reach the callback, with flag 4 and an empty string; any other
                // status ends in a toast, and the callback is never told.
                if (response.isSuccessful()) {
                    ExpenseResponse expenseResponse = response.body();
                    asynchInterface.getAsynchResultInObject(expenseResponse, 4, "");


                } else {
                    Toast.makeText(context, R.string.service_is_not_available_please_try_later, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ExpenseResponse> call, Throwable t) {
                dismissDialogbox();
                // Runs for network errors and also for bodies that Gson cannot parse into
                // ExpenseResponse.
                Toast.makeText(context, R.string.network_connection_failed, Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Sends an update and passes the plain string body to the one-argument callback; unlike the
     * lookups, it shows no progress dialog and does not store the context.
     */
    public void putExpenseDetails(AsyncResultForBillDesk asynchResult, Context context, ExpenseUpdateRequestObject expenseUpdateRequestObject) {

        this.asynchInterface = asynchResult;

        billDeskAPICall = new retrofit2.Retrofit.Builder()
                .baseUrl(BuildConfig.SERVER_URL + "Service.svc/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(getHttpClient().build())
                .build()
                .create(BillDeskAPICall.class);


        Call<String> call1 = billDeskAPICall.putExpenseDetails(expenseUpdateRequestObject);

        call1.enqueue(new retrofit2.Callback<String>() {

            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                if (response.isSuccessful()) {
                    asynchInterface.getAsynchResultInObject(response.body());
                } else {
                    Toast.makeText(context, R.string.service_is_not_available_please_try_later, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(context, R.string.network_connection_failed, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Replaces any earlier dialog reference. show() must come first because it installs the
     * ProgressDialog's default layout, which setContentView then swaps for the custom spinner
     * layout. Because the dialog cannot be cancelled, it stays until a callback dismisses it.
     */
    public void initalizeDialogBox(Context mContext) {
        progressDialog = new ProgressDialog(mContext, R.style.transparent_alertDialog1);
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.common_progressbar);
    }

    /**
     * The null check covers the case where no lookup has run yet; only the most recently created
     * dialog is dismissed.
     */
    public void dismissDialogbox() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    public void getIncomeDetails(AsyncResultForBillDesk asynchResult, Context context, String strSelectedDate) {
        this.asynchInterface = asynchResult;
        this.context = context;

        billDeskAPICall = new retrofit2.Retrofit.Builder()
                .baseUrl(BuildConfig.SERVER_URL + "Service.svc/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(getHttpClient().build())
                .build()
                .create(BillDeskAPICall.class);
        sharedPreferences = new SharedPrefrences(context);

        ExpenseRequestObject expenseRequestObject = new ExpenseRequestObject();
        expenseRequestObject.setIntRequestType(2);
        expenseRequestObject.setStrMobileNo(sharedPreferences.getPrefUserMobileNo());
        expenseRequestObject.setDteDate(strSelectedDate);


        Call<ExpenseResponse> call1 = billDeskAPICall.getExpenseDetails(expenseRequestObject);
        initalizeDialogBox(context);
        call1.enqueue(new retrofit2.Callback<ExpenseResponse>() {

            @Override
            public void onResponse(Call<ExpenseResponse> call, retrofit2.Response<ExpenseResponse> response) {
                dismissDialogbox();
                if (response.isSuccessful()) {
                    ExpenseResponse expenseResponse = response.body();
                    // Income lookups report the same flag 4 as expense lookups, so the flag alone
                    // cannot tell the two kinds of result apart.
                    asynchInterface.getAsynchResultInObject(expenseResponse, 4, "");


                } else {
                    Toast.makeText(context, R.string.service_is_not_available_please_try_later, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ExpenseResponse> call, Throwable t) {
                dismissDialogbox();
                Toast.makeText(context, R.string.network_connection_failed, Toast.LENGTH_SHORT).show();

            }
        });
    }

}
