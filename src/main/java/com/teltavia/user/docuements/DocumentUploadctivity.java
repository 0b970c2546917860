/*
 * Runs the document upload screen: it fetches the document groups required for a service type,
 * then the documents the user has already uploaded, and builds one DocumentUploadFragment page per
 * group in a ViewPager. The two requests are chained, because the second callback needs the groups
 * from the first to build the pages. Each page gets the same uploaded IDs and records, plus its
 * own position and an isLast flag. The activity implements ImageClickEvent so that a page's Next
 * button can move the pager through intPosition.
 */
package com.teltavia.user.docuements;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.CallService.Services;
import com.teltavia.user.CallService.TokenAuthenticator;
import com.teltavia.user.R;
import com.teltavia.user.common.SharedPrefrences;
import com.google.firebase.auth.FirebaseAuth;

import java.io.Serializable;
import java.util.ArrayList;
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

public class DocumentUploadctivity extends AppCompatActivity implements ImageClickEvent {

    /**
     * Filled in getUploadedDocs in page order, then handed to the adapter; it stays empty if
     * either request fails.
     */
    List<Fragment> fragments = new ArrayList<>();
    private ViewPager viewPager;
    /**
     * Dialog shown during the first request; initalizeDialogBox replaces it, and dismissDialogbox
     * closes whichever dialog it currently holds.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_uploadctivity);
        // initializeView must run before the requests so that viewPager is set when the second
        // callback calls setViewPagerAdapter.
        initializeView();
        getRequiredDocs1();
        backButtonPressed();
    }

    private void backButtonPressed() {
        LinearLayout backLayout = this.findViewById(R.id.linear_layout_back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Called after finish() so the closing uses these slide animations instead of the
                // default transition.
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });
    }

    private void initializeView() {
        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setViewPagerAdapter() {
        // The adapter creates pages from the prepared list; its third argument is passed as null.
        viewPager.setAdapter(new AdapterViewPager(getSupportFragmentManager(), fragments, null));
        // ViewPager raises any limit below 1 to 1, so the neighbouring page on each side is still
        // created.
        viewPager.setOffscreenPageLimit(0);
    }

    /**
     * First request: loads the list of required document groups and keeps a progress dialog up
     * while it runs. On a response it hands the groups to getUploadedDocs, and this dialog is
     * dismissed once the second request is enqueued, since that request shows its own.
     */
    private void getRequiredDocs1() {
        try {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // the request URL carries the auth token, so it is not logged
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            FirebaseAuth mAuth = FirebaseAuth.getInstance();
            TokenAuthenticator tokenAuthenticator = new TokenAuthenticator(mAuth, DocumentUploadctivity.this, getApplicationContext());
            // OkHttp consults the authenticator only when a response asks for authentication.
            OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).authenticator(tokenAuthenticator).build();
            Retrofit retrofit = new Retrofit.Builder().baseUrl(BuildConfig.PROJECT_DB_URL).addConverterFactory(GsonConverterFactory.create()).client(okHttpClient).build();
            Services services = retrofit.create(Services.class);
            initalizeDialogBox(this);
            // The path is built from the intServiceTypeId extra, falling back to 58 when the extra
            // is missing, and the stored token goes in the query string.
            HttpUrl requestedURL = HttpUrl.parse(BuildConfig.PROJECT_DB_URL + "LoanDocSpecification/" + "Loan" + getIntent().getIntExtra("intServiceTypeId", 58) + ".json?auth=" + new SharedPrefrences(getApplicationContext()).getPrefToken());
            Call<List<DocumentSpecification>> call = services.getRequiredDocument(requestedURL.toString());
            call.enqueue(new Callback<List<DocumentSpecification>>() {
                @Override
                public void onResponse(Call<List<DocumentSpecification>> call, Response<List<DocumentSpecification>> response) {
                    try {
                        List<DocumentSpecification> requiredDocsSpecification = response.body();
                        // Chains the second request, so pages are built only once both requests
                        // have answered.
                        getUploadedDocs(requiredDocsSpecification);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Reached even when handling the body throws, because that exception is caught
                    // just above.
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
     * Second request: loads the user's uploaded documents as a map keyed by ID, then builds one
     * page per required group. It uses its own local dialog and leaves the shared progressDialog
     * field alone.
     */
    private void getUploadedDocs(final List<DocumentSpecification> requiredDocsSpecification) {
        try {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // the request URL carries the auth token, so it is not logged
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            FirebaseAuth mAuth = FirebaseAuth.getInstance();

            TokenAuthenticator tokenAuthenticator = new TokenAuthenticator(mAuth, DocumentUploadctivity.this, getApplicationContext());
            OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).authenticator(tokenAuthenticator).build();

            Retrofit retrofit = new Retrofit.Builder().baseUrl(BuildConfig.PROJECT_DB_URL).addConverterFactory(GsonConverterFactory.create()).client(okHttpClient).build();
            Services services = retrofit.create(Services.class);
            final ProgressDialog progressDialog1 = new ProgressDialog(this, R.style.transparent_alertDialog1);
            progressDialog1.show();
            progressDialog1.setCancelable(false);
            progressDialog1.setContentView(R.layout.common_progressbar);
            // The path is keyed by the stored mobile number, with the stored token as the auth
            // query parameter.
            HttpUrl requestedURL = HttpUrl.parse(BuildConfig.PROJECT_DB_URL + "UserLoanDocs/" + new SharedPrefrences(getApplicationContext()).getPrefUserMobileNo() + ".json?auth=" + new SharedPrefrences(getApplicationContext()).getPrefToken());
            Call<Map<String, Documents>> call = services.getUserDoc(requestedURL.toString());
            call.enqueue(new Callback<Map<String, Documents>>() {
                @Override
                public void onResponse(Call<Map<String, Documents>> call, Response<Map<String, Documents>> response) {
                    try {
                        Map<String, Documents> getUploadedDocs = response.body();
                        List<Documents> uploadedDocumentList = new ArrayList<>();
                        ArrayList<String> set1 = new ArrayList<>();
                        // A null body makes keySet throw here; the exception is caught and both
                        // lists stay empty, so pages are still built with nothing marked as
                        // uploaded.
                        try {
                            Set<String> set = getUploadedDocs.keySet();
                            // Keys go into set1 for ID matching and values into
                            // uploadedDocumentList, in the same order because both come from the
                            // same key set.
                            set1.addAll(set);
                            for (String ss : set) {
                                uploadedDocumentList.add(getUploadedDocs.get(ss));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Example: three groups give pages 0, 1 and 2, and only page 2 is marked
                        // isLast, so its button reads FINISH.
                        for (int i = 0; i < requiredDocsSpecification.size(); i++) {
                            // The activity is passed as the callback; pages the system recreates
                            // recover it from getActivity() instead.
                            DocumentUploadFragment documentUploadFragment = new DocumentUploadFragment(DocumentUploadctivity.this);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("specifiedDocument", requiredDocsSpecification.get(i));
                            // Every page is given the same uploaded IDs and records; only the
                            // group, position and isLast differ between pages.
                            bundle.putSerializable("uploadedDocuments", set1);
                            bundle.putSerializable("uploadedDocumentList", (Serializable) uploadedDocumentList);
                            bundle.putInt("intPosition", i);
                            if (i == requiredDocsSpecification.size() - 1) {
                                bundle.putBoolean("isLast", true);
                            } else {
                                bundle.putBoolean("isLast", false);
                            }
                            documentUploadFragment.setArguments(bundle);
                            fragments.add(documentUploadFragment);
                        }
                        // The adapter is set only after the loop, so the pager sees every page at
                        // once.
                        setViewPagerAdapter();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (progressDialog1 != null) {
                        progressDialog1.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<Map<String, Documents>> call, Throwable t) {
                    t.printStackTrace();
                    if (progressDialog1 != null) {
                        progressDialog1.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * setContentView comes after show() so it replaces the layout the dialog installs when first
     * shown; setCancelable(false) stops the user from closing it.
     */
    public void initalizeDialogBox(Context context) {
        progressDialog = new ProgressDialog(context, R.style.transparent_alertDialog1);
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.common_progressbar);
    }

    public void dismissDialogbox() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void getDocViewClicked(ListDoc docToView, List<ListDoc> listDocs, View view, Activity activity) {

    }

    /**
     * Called by a page's Next button with that page's position + 1.
     */
    @Override
    public void intPosition(int position) {
        viewPager.setCurrentItem(position);
    }
}
