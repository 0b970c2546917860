/*
 * Starts a four-step instant loan flow. It labels a step indicator, fetches the loan master data
 * from a remote JSON endpoint and, once that arrives, adds the first form fragment to the fragment
 * container. The fragment gets the fetched data and the service and product ids from the launching
 * intent. A non-successful response or a network failure shows a retry toast and closes the
 * screen. The back row closes it with a slide animation. A separate dialog field, driven by the
 * two public dialog methods, is independent of the dialog that covers the fetch.
 */
package com.teltavia.user.activity.services;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.CallService.Services;
import com.teltavia.user.CallService.TokenAuthenticator;
import com.teltavia.user.R;
import com.teltavia.user.classes.instapay.InstaPayMasters;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.fragments.FragInstaLoanFirst;
import com.teltavia.user.interfaces.AsynchResult;
import com.google.firebase.auth.FirebaseAuth;
import com.shuhart.stepview.StepView;

import java.util.ArrayList;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DOLInstaLoan extends AppCompatActivity implements AsynchResult {
    StepView stepView;
    private static final String TAG = "HDFCCreditCard";
    /**
     * Assigned only when the masters load succeeds; it is the fragment added to the container and
     * stays null otherwise.
     */
    FragInstaLoanFirst fragHDFCBasicDetails;

    /**
     * Used only by initalizeDialogBox and dismissDialogbox; loadMasters uses its own local dialog,
     * so dismissDialogbox never closes that one.
     */
    private ProgressDialog progressDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dol_insta_loan);

        stepView = findViewById(R.id.step_view);
        initialize();
        backButtonPressed();
        // A step restored after a recreation is kept; the masters are loaded only for a new screen.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            loadMasters();
        }
    }

    /**
     * Fetches InstaPayMasters and passes them to FragInstaLoanFirst. The dialog cannot be
     * cancelled, so the user waits for a success or failure callback. Both outcomes dismiss it on a
     * screen that was not destroyed meanwhile.
     */
    private void loadMasters() {
        final ProgressDialog progressDialog = new ProgressDialog(this, R.style.transparent_alertDialog1);
        // setContentView runs after show() so the common progress layout replaces the content the
        // dialog builds when it is first shown.
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.common_progressbar);

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Request and response bodies are logged only in debug builds; release builds log nothing.
        httpLoggingInterceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        // OkHttp calls the authenticator when a response demands authentication (HTTP 401),
        // letting it supply a retried request.
        TokenAuthenticator tokenAuthenticator = new TokenAuthenticator(mAuth, this, getApplicationContext());

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .authenticator(tokenAuthenticator)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BuildConfig.LOAN_DB_URL + "HDFC_MASTERS/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        final Services service = retrofit.create(Services.class);

        // The saved preference token is sent as the auth query parameter, so the request goes to
        // the loan base URL plus HDFC_MASTERS/InstaPayMasters.json?auth= and the token.
        String url = "InstaPayMasters.json?auth=" + new SharedPrefrences(getApplicationContext()).getPrefToken();

        Call<InstaPayMasters> call = service.getDOLInstaPayMasters(HttpUrl.parse(BuildConfig.LOAN_DB_URL + "HDFC_MASTERS/" + url).toString());
        call.enqueue(new Callback<InstaPayMasters>() {
            @Override
            public void onResponse(Call<InstaPayMasters> call, Response<InstaPayMasters> response) {
                // After a recreation the new screen shows its own step.
                if (isDestroyed()) return;
                progressDialog.dismiss();


                // Any non-2xx status takes the else branch: the user is asked to retry and the
                // screen closes.
                if(response.isSuccessful()){
                    InstaPayMasters masters = response.body();
                    System.out.println( "********************** Load success!"+masters.getTenures() );

                    fragHDFCBasicDetails = new FragInstaLoanFirst();
                    Bundle bundle = new Bundle();


                    // A missing extra reaches the fragment's arguments as -1.
                    bundle.putInt("intServiceTypeId", getIntent().getIntExtra("intServiceTypeId",-1));
                    bundle.putInt("intProductId", getIntent().getIntExtra("intProductId",-1));
                    // InstaPayMasters must be Serializable for putSerializable; the fragment reads
                    // the fetched object under the "masters" key.
                    bundle.putSerializable("masters", masters);

                    fragHDFCBasicDetails.setArguments(bundle);

                    // commitAllowingStateLoss lets the add go through even when the callback
                    // arrives after the activity saved its state, where commit() would throw; such
                    // an add may then be absent if that saved state is restored.
                    getSupportFragmentManager()
                            .beginTransaction()
                            .add(R.id.fragment, fragHDFCBasicDetails)
                            .commitAllowingStateLoss();
                }else{

                    Toast.makeText(getApplicationContext(), "Someting get wrong, please retry ", Toast.LENGTH_LONG).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<InstaPayMasters> call, Throwable throwable) {
                // Same guard as onResponse: a destroyed screen gets no dismiss, toast or finish.
                if (isDestroyed()) return;
                progressDialog.dismiss();
                throwable.printStackTrace();
                Toast.makeText(getApplicationContext(), "Someting get wrong, please retry ", Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    public void initalizeDialogBox(Context context) {
        progressDialog = new ProgressDialog(context, R.style.transparent_alertDialog1);
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.common_progressbar);
    }

    public void dismissDialogbox() {
        // Does nothing if initalizeDialogBox was never called; a second initalizeDialogBox call
        // replaces the reference, so only the newest dialog can be dismissed here.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void initialize() {
        // The double-brace list is an anonymous ArrayList subclass filled in its initializer, and
        // its order is the step order, Basic first. The step animation lasts the platform's short
        // animation time.
        stepView.getState()
                .animationType(2)
                .steps(new ArrayList<String>() {{
                    add("Basic");
                    add("Employments");
                    add("Documents");
                    add("References");
                }})
                .typeface(ResourcesCompat.getFont(this, R.font.lato_medium))
                .animationDuration(getResources().getInteger(android.R.integer.config_shortAnimTime))
                .commit();
    }

    private void backButtonPressed() {
        LinearLayout linearLayoutBack = findViewById(R.id.linear_layout_back);
        linearLayoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // overridePendingTransition right after finish() makes the close use the slide
                // animations instead of the default one.
                finish();
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });
    }

    @Override
    public void getAsynchResult(String strResult) {

    }

    @Override
    public void getAsynchResult(String strResult, int intType, String strPref) {

    }

}
