/*
 * Shows the documents required for a loan service and which of them the user has already uploaded.
 * Each resume runs two chained asynchronous requests. The first fetches a grouped document
 * specification for the service type taken from the activity's intent and flattens it into one
 * list. The second fetches the user's uploaded documents, marks the matching entries and binds an
 * adapter to the layout. Every request builds its own OkHttp and Retrofit client, and the stored
 * token is appended as an auth query parameter.
 */
package com.teltavia.user.docuements;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.CallService.Services;
import com.teltavia.user.CallService.TokenAuthenticator;
import com.teltavia.user.R;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.databinding.SummeryFragmentBinding;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Authenticator;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SummeryFragment extends Fragment {

    private SummeryViewModel mViewModel;
    /**
     * Set in onCreateView and read in the upload callback, which attaches the adapter through it.
     */
    SummeryFragmentBinding binding;

    public static SummeryFragment newInstance() {
        return new SummeryFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding= DataBindingUtil.inflate(inflater, R.layout.summery_fragment, container, false);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the same instance survives configuration changes.
        mViewModel = ViewModelProviders.of(this).get(SummeryViewModel.class);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the upload status after the user returns from
        // another screen.
        getRequiredDocs1();
    }

    /**
     * Fetches the specification for the current service type and passes the flattened document
     * list on to getUploadedDocs.
     */
    private void getRequiredDocs1() {

        try {


            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // Full request and response bodies are logged only in debug builds.
            logging.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
            Authenticator authenticator;
            FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
            // OkHttp consults the authenticator when a response comes back with 401.
            authenticator = new TokenAuthenticator(firebaseAuth, getActivity(), FacebookSdk.getApplicationContext());

            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .addInterceptor(logging).authenticator(authenticator)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BuildConfig.LOAN_DB_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient)
                    .build();
            Services service = retrofit.create(Services.class);
            Intent intent = getActivity().getIntent();
            // Falls back to 58 when the intent carries no such extra.
            int serviceId = intent.getIntExtra("intServiceTypeId",58);
            // The URL is absolute, so with serviceId 56 it ends in
            // LoanDocSpecification/Loan56.json?auth= followed by the token. If HttpUrl.parse
            // returns null, toString throws and the outer catch prints it.
            HttpUrl firebase = HttpUrl.parse(BuildConfig.LOAN_DB_URL + "LoanDocSpecification/Loan"+serviceId+".json?auth="
                    + new SharedPrefrences(FacebookSdk.getApplicationContext()).getPrefToken());

            Call<List<DocumentSpecification>> reqDocSpecificationCall = service.getRequiredDocument(firebase.toString());

            // Runs asynchronously, and Retrofit delivers the callbacks on the Android main thread.
            reqDocSpecificationCall.enqueue(new Callback<List<DocumentSpecification>>() {
                @Override
                public void onResponse(Call<List<DocumentSpecification>> call, final Response<List<DocumentSpecification>> response) {

                    // Builds an HTML-marked listing: each group's description between line breaks,
                    // then each document name in small, bold, italic, underlined text.
                    StringBuffer description = new StringBuffer("*Required documents-");
                    System.out.println("*****************-*");
                    try {
                        // A null body, as on an error response, makes the loop throw; the catch
                        // below prints it and getUploadedDocs is not reached.
                        List<DocumentSpecification> documentSpecification = response.body();
                        List<Documents> allDocuments = new ArrayList<>();
                        HashMap<String, Documents> docHashMap = new HashMap<>();
                        for (DocumentSpecification spec : documentSpecification) {
                            description.append("<br>");
                            description.append("" + spec.getIntDocListDescription());
                            description.append("<br>");
                            // only the first document of each group carries the group name
                            boolean flag = true;
                            // For example, groups of two and one documents give a list of three,
                            // where positions 0 and 2 carry their group names and position 1
                            // carries null.
                            for (Documents document : spec.getDocList()) {
                                description.append("<small><b><i><u>" + document.getStrName() + "</u></i></b></small>  ");
                                if (flag) {
                                    flag = false;
                                    document.setStrDocTypeName(spec.getIntDocListName());

                                } else
                                    document.setStrDocTypeName(null);

                                docHashMap.put(document.getStrDocID(), document);
                                // Documents are added in specification order, which is the order
                                // the adapter receives them.
                                allDocuments.add(document);
                            }
                            description.append("<br>");
                        }
                        getUploadedDocs(allDocuments);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<List<DocumentSpecification>> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Uses the same client setup, but the path is fixed and the response decodes directly into a
     * document list. A null body is skipped, so no adapter is set.
     */
    private void getRequiredDocs() {
        try {

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
            Authenticator authenticator;
            FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
            authenticator = new TokenAuthenticator(firebaseAuth, getActivity(), FacebookSdk.getApplicationContext());

            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .addInterceptor(logging).authenticator(authenticator)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BuildConfig.LOAN_DB_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient)
                    .build();
            Services service = retrofit.create(Services.class);

            Call<List<Documents>> reqDocCall = service.getRequiredDoc("LoanDocSpecification/Loan56.json?auth="
                    + new SharedPrefrences(FacebookSdk.getApplicationContext()).getPrefToken());

            reqDocCall.enqueue(new Callback<List<Documents>>() {
                @Override
                public void onResponse(Call<List<Documents>> call, final Response<List<Documents>> response) {
                    System.out.println("*****************-*");
                    try {
                        List<Documents> reqDocList = response.body();
                        if(reqDocList!=null){
                            getUploadedDocs(reqDocList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<List<Documents>> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Marks each document whose ID appears as a key in the user's uploaded-document map, then
     * binds an adapter built from the list and the map.
     */
    private void getUploadedDocs(final List<Documents> documents) {

        try {
            // Captured before the asynchronous call, because getActivity() returns null once the
            // fragment is detached.
            final Activity activity = getActivity();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
            Authenticator authenticator;
            FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
            authenticator = new TokenAuthenticator(firebaseAuth, getActivity(), FacebookSdk.getApplicationContext());

            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .addInterceptor(logging).authenticator(authenticator)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BuildConfig.LOAN_DB_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient)
                    .build();
            Services service = retrofit.create(Services.class);


            // The user's uploads are stored under UserLoanDocs/ followed by the saved mobile
            // number; both values come from fresh SharedPrefrences instances.
            HttpUrl firebase = HttpUrl.parse(BuildConfig.LOAN_DB_URL + "UserLoanDocs/" + new SharedPrefrences(FacebookSdk.getApplicationContext()).getPrefUserMobileNo()+".json?auth="
                    + new SharedPrefrences(FacebookSdk.getApplicationContext()).getPrefToken());
            Call<Map<String,Documents>> usrDocCall = service.getUserDoc(firebase.toString());
            usrDocCall.enqueue(new Callback<Map<String,Documents>>() {
                @Override
                public void onResponse(Call<Map<String, Documents>> call, Response<Map<String, Documents>> response) {
                    Map<String,Documents> usrDocList = null;
                    try {
                        usrDocList = response.body();
                        // A null or empty body leaves every document unmarked, but the adapter is
                        // still built below.
                        if(usrDocList!=null && usrDocList.size()>0)
                        {
                            Set<String> afbSet = usrDocList.keySet();
                            System.out.println("*************key set "+afbSet);
                            for(Documents document:documents)
                            {
                                // Membership is checked against the map's keys, so keys {D1} with
                                // documents D1 and D2 set only D1 as uploaded. D2 keeps whatever
                                // flag it already had.
                                if(afbSet.contains(document.getStrDocID()))
                                {
                                    document.setBooleanUpload(true);
                                    System.out.println("*************uploaded--  ");
                                }
                                else
                                {
                                    System.out.println("*************not upload--- " );
                                }

                            }
                        }

                    }catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }

                    // Reached even when the body is null or marking throws, so the list is still
                    // displayed; usrDocList may then be null.
                    AdapterAddDocuments adapter = new AdapterAddDocuments(activity, documents,usrDocList);
                    binding.setAdapter(adapter);

                }

                @Override
                public void onFailure(Call<Map<String, Documents>> call, Throwable t) {
                    // On failure nothing is bound, so any adapter from an earlier resume stays in
                    // place.
                    t.printStackTrace();
                }
            });
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
