/*
 * Lists the documents required for a loan service type and marks which ones the user has already
 * uploaded. On every resume it builds a Retrofit client with a token authenticator and fetches the
 * specification for the service type passed in the intent. That callback renders the requirements
 * as HTML text, collects the distinct documents and passes them to getUploadedDocs. The second
 * request loads the user's uploaded records keyed by document id, flags the matching documents and
 * installs a new adapter through the binding. The first request uses the progress dialog held in
 * the field; the second uses a local one of its own.
 */
package com.teltavia.user.docuements;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.CallService.Services;
import com.teltavia.user.CallService.TokenAuthenticator;
import com.teltavia.user.R;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.databinding.SummeryFragmentBinding;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AddDocuments extends AppCompatActivity {
    /**
     * Binding for the activity layout; its adapter variable drives the RecyclerView through
     * executeBindings.
     */
    SummeryFragmentBinding binding;
    private FirebaseAuth mAuth;
    /**
     * Only one dialog is tracked here; initalizeDialogBox dismisses the old one before replacing
     * it.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_documents);
        binding.setLifecycleOwner(this);
        mAuth = FirebaseAuth.getInstance();
        System.out.println("**************************---");
        // Only registers the click handler; nothing leaves the screen until the back area is
        // tapped.
        backButtonPressed();
    }

    private void backButtonPressed() {
        LinearLayout linearLayout =findViewById(R.id.linear_layout_back);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The transition is set right after finish so that it replaces the default exit
                // animation.
                finish();
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first resume too, so the lists are fetched here rather than in onCreate.
        // They are fetched again each time the activity returns to the foreground, for example
        // after coming back from the upload screen.
        getRequiredDocs1();
    }

    private void getRequiredDocs1() {

        try {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // the request URLs carry the auth token, so they must not be logged
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
            // OkHttp consults the authenticator when a response demands authentication. It is
            // built from the Firebase auth instance set in onCreate.
            TokenAuthenticator authenticator = new TokenAuthenticator(mAuth, this, getApplicationContext());
            OkHttpClient httpClient = new OkHttpClient.Builder().
                    addInterceptor(logging).
                    authenticator(authenticator).
                    build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BuildConfig.APP_DATABASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient)
                    .build();
            Services services = retrofit.create(Services.class);
            // Shown before the call is queued and dismissed in both callbacks, so the screen is
            // blocked while the specification loads.
            initalizeDialogBox(this);

            // The default of 58 applies when the intent has no such extra. The int becomes text in
            // the path; for example, 58 gives "LoanDocSpecification/Loan58.json?auth=" followed by
            // the stored token.
            String intServiceTypeId = getIntent().getIntExtra("intServiceTypeId",58)+"";

            HttpUrl url1 = HttpUrl.parse(BuildConfig.APP_DATABASE_URL + "LoanDocSpecification/Loan" + intServiceTypeId + ".json?auth=" + new SharedPrefrences(getApplicationContext()).getPrefToken());
            Call<List<DocumentSpecification>> callPersonalloan = services.getRequiredDocument(url1.toString());
            callPersonalloan.enqueue(new Callback<List<DocumentSpecification>>() {
                @Override
                public void onResponse(Call<List<DocumentSpecification>> call, Response<List<DocumentSpecification>> response) {
                    // Starts the HTML shown on screen. Html.fromHtml later turns the br tags into
                    // line breaks and the small, b, i and u tags into styled document names.
                    StringBuffer stringBuffer = new StringBuffer("*Required documents-");
                    System.out.println("*****************-*");
                    try {
                        // A null body makes the loop below throw. The catch still reaches
                        // dismissDialogbox, and no adapter is set.
                        List<DocumentSpecification> documents = response.body();
                        ArrayList<Documents> listDocs = new ArrayList<>();
                        Map<String,Documents> map=new HashMap<>();
                        for(DocumentSpecification doc:documents){
                            stringBuffer.append("<br>");
                            stringBuffer.append(""+doc.getIntDocListDescription());
                            stringBuffer.append("<br>");
                            for(Documents listedDoc:doc.getDocList()){
                                stringBuffer.append("<small><b><i><u>"+listedDoc.getStrName()+"</u></i></b></small>  ");
                                // Keyed by document id, so a document listed under several
                                // specifications is kept once, with the last occurrence winning.
                                // Its name still appears under each specification in the text.
                                map.put(listedDoc.getStrDocID(),listedDoc);
                            }
                            stringBuffer.append("<br>");
                        }

                        // HashMap iteration order decides the row order, so the rows need not
                        // follow the order of the response.
                        for(String s:map.keySet()){
                            listDocs.add(map.get(s));
                        }

                        // Starts the second request before the text is set. Its callback is
                        // delivered later on the main thread, so the text appears first.
                        getUploadedDocs(listDocs);

                        binding.textViewRequiredDoc.setText(Html.fromHtml(stringBuffer.toString()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Dismisses only the field's dialog; the second request shows and closes its
                    // own.
                    dismissDialogbox();
                }

                @Override
                public void onFailure(Call<List<DocumentSpecification>> call, Throwable t) {
                    t.printStackTrace();
                    dismissDialogbox();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches a flat document list from the fixed Loan56 path and hands it straight to
     * getUploadedDocs, without the HTML summary or de-duplication by id. A null body skips the
     * second request.
     */
    private void getRequiredDocs() {

        try {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
            FirebaseAuth auth = FirebaseAuth.getInstance();
            TokenAuthenticator authenticator = new TokenAuthenticator(auth, this, getApplicationContext());
            OkHttpClient httpClient = new OkHttpClient.Builder().
                    addInterceptor(logging).
                    authenticator(authenticator).
                    build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BuildConfig.APP_DATABASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient)
                    .build();
            Services services = retrofit.create(Services.class);
            initalizeDialogBox(this);

            Call<List<Documents>> callPersonalloan = services.getRequiredDoc("LoanDocSpecification/Loan56" + ".json?auth=" + new SharedPrefrences(getApplicationContext()).getPrefToken());
            callPersonalloan.enqueue(new Callback<List<Documents>>() {
                @Override
                public void onResponse(Call<List<Documents>> call, Response<List<Documents>> response) {
                    System.out.println("*****************-*");
                    try {
                        List<Documents> documents = response.body();
                        if(documents!=null) {
                            getUploadedDocs(documents);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dismissDialogbox();
                }

                @Override
                public void onFailure(Call<List<Documents>> call, Throwable t) {
                    t.printStackTrace();
                    dismissDialogbox();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the user's uploaded records and merges them into documents, which are changed in place
     * and then given to a new adapter.
     */
    private void getUploadedDocs(List<Documents> documents){
        try {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            FirebaseAuth auth = FirebaseAuth.getInstance();
            TokenAuthenticator authenticator = new TokenAuthenticator(auth, this, getApplicationContext());
            OkHttpClient httpClient = new OkHttpClient.Builder().
                    addInterceptor(logging).
                    authenticator(authenticator).
                    build();
            // The level is set after build, but the client holds this same interceptor object,
            // which reads its level on each request, so NONE still applies.
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
            Retrofit retrofit =new Retrofit.Builder()
                    .baseUrl(BuildConfig.APP_DATABASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient)
                    .build();
            Services svc=retrofit.create(Services.class);

            // A local dialog, separate from the progressDialog field, so dismissDialogbox in the
            // first callback does not close it; this request's callbacks close it instead.
            ProgressDialog progressDialog=new ProgressDialog(this,R.style.transparent_alertDialog1);
            progressDialog.show();
            progressDialog.setCancelable(false);
            progressDialog.setContentView(R.layout.common_progressbar);

            // The path uses the stored mobile number, as in
            // "UserLoanDocs/<number>.json?auth=<token>". The response is read as a map from
            // document id to record.
            HttpUrl url = HttpUrl.parse(BuildConfig.APP_DATABASE_URL + "UserLoanDocs/" + new SharedPrefrences(getApplicationContext()).getPrefUserMobileNo() +".json?auth=" + new SharedPrefrences(getApplicationContext()).getPrefToken());
            Call<Map<String, Documents>> call = svc.getUserDoc(url.toString());
            // Saved as a local so the callback can cast it back to Activity for the adapter.
            Context context =this;
            call.enqueue(new Callback<Map<String, Documents>>() {
                @Override
                public void onResponse(Call<Map<String, Documents>> call, Response<Map<String, Documents>> response) {
                    Map<String, Documents> map = null;
                    try {
                        map = response.body();
                        // A missing or empty map leaves every flag as the specification sent it.
                        // Flags are only ever set here, never cleared.
                        if (map != null && map.size() > 0) {
                            Set<String> s = map.keySet();
                            System.out.println("*************key set "+s);
                            for(Documents doc:documents){
                                // For example, keys A and C against documents A, B and C mark A
                                // and C as uploaded and leave B pending.
                                if(s.contains(doc.getStrDocID())){
                                    doc.setBooleanUpload(true);
                                    System.out.println("*************uploaded-- "+" ");

                                }else {
                                    System.out.println("*************not upload--- ");
                                }
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Built even when the map is null or the loop failed, so the list still
                    // appears. The map is passed on for the click handler.
                    AdapterAddDocuments adapter = new AdapterAddDocuments((Activity) context, documents,map);
                    // Sets the adapter bit in the binding, whose next pass installs this adapter
                    // on the RecyclerView and replaces the one from an earlier resume.
                    binding.setAdapter(adapter);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<Map<String, Documents>> call, Throwable t) {
                    t.printStackTrace();
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Dismisses the previous dialog before overwriting the field, so none is left on screen.
     */
    public void initalizeDialogBox(Context con) {
        dismissDialogbox();
        progressDialog = new ProgressDialog(con, R.style.transparent_alertDialog1);
        progressDialog.show();
        progressDialog.setCancelable(false);
        // Applied after show, because the dialog builds its own content when first shown and would
        // replace a layout set earlier.
        progressDialog.setContentView(R.layout.common_progressbar);


    }
    public void dismissDialogbox() {
        // Does nothing before the first initalizeDialogBox call, while the field is still null.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
