/*
 * Collects a business-loan application inside a fragment and hands the filled details back to the
 * host activity. onCreateView inflates the bound layout. It then wires each field: dropdown-style
 * pickers are filled from master lists cached in shared preferences, bank and city options are
 * fetched from the masters database, and product details fetched from the lender API fill a
 * banner. The dialog and picker callbacks write shared fields: chosen IDs, the last city lookup in
 * stringStringMap, and the age flag. The proceed button runs validation() against those fields and
 * the DOLValidation thresholds, saves the answers to preferences, and returns a UserBasicDetails
 * through the activity result.
 */
package com.teltavia.user.fragments;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import com.teltavia.user.BuildConfig;
import com.teltavia.user.CallService.Services;
import com.teltavia.user.CallService.TokenAuthenticator;
import com.teltavia.user.CallService.model.UserBasicDetails;
import com.teltavia.user.CallService.model.productinfo.Data;
import com.teltavia.user.CallService.model.productinfo.Status;
import com.teltavia.user.R;
import com.teltavia.user.activity.FloatLabelEditTextView;
import com.teltavia.user.classes.BankDetails;
import com.teltavia.user.common.DOLValidation;
import com.teltavia.user.common.SharedPreferenceMasters;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.databinding.FragHdfcloanFragmentBinding;
import com.teltavia.user.docuements.DocumentUploadctivity;
import com.teltavia.user.interfaces.AsynchResult;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;
import com.sergivonavi.materialbanner.Banner;
import com.sergivonavi.materialbanner.BannerInterface;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Keeps the form's cross-callback state in plain fields. Dialog listeners, the date picker and the
 * city lookup write them, and validation() and the proceed handler read them later, all on the
 * main thread through view and Retrofit callbacks.
 */
public class FragHDFCLoan extends Fragment implements AsynchResult {

    private FragCreditScoreViewModel mViewModel;
    /**
     * Generated binding for frag_hdfcloan_fragment. It is assigned first in onCreateView because
     * every setup method and callback reaches the form's widgets through it.
     */
    FragHdfcloanFragmentBinding binding;
    /**
     * Root of the binding. The setup methods call findViewById on it to reach the
     * FloatLabelEditTextView wrappers, so it must be set before any of them runs.
     */
    View view;
    /**
     * Store for the saved basic-details JSON, the user's mobile number and the auth token appended
     * to masters-database URLs.
     */
    SharedPrefrences sharedPrefrences;
    /**
     * Bound to the layout via setUserBasicDetails and filled from saved JSON by setBasicDetails.
     * The proceed handler builds its own separate instance for the result.
     */
    UserBasicDetails userBasicDetails;
    /**
     * Numeric IDs matched from the residence, firm type and nature dialogs. Each stays 0 until the
     * user picks an entry whose key parses as an integer, and each is copied as-is into the result
     * on proceed.
     */
    int intResidentialType, intFirmType, intFirmNature;
    /**
     * Last successful city lookup, keyed by city ID with the city name as value. It is null until
     * a lookup returns a body. validation() uses it to accept the typed city, and the proceed
     * handler uses it to resolve the city ID.
     */
    Map<String, String> stringStringMap;
    SharedPreferenceMasters sharedPreferenceMasters;
    /**
     * Only intBankID has an explicit initializer, but both fields start at 0 as Java int fields.
     * The state and bank dialogs overwrite them.
     */
    int intStatesID, intBankID = 0;
    /**
     * Set by the date picker when the computed age falls outside the configured bounds.
     * validation() checks it because the DOB field itself only holds display text.
     */
    boolean booleanAgeError;
    String strAgeError;
    /**
     * Loan-amount, business-income and age limits with their error messages. They are read once
     * from preferences in onCreateView and used by both the date picker and validation().
     */
    DOLValidation dolValidation;

    /**
     * Setup order matters: binding and view come first, then both preference stores, then
     * dolValidation, because the listeners installed below read all of them. After setup, the
     * product-info request starts immediately, while bank and city data load only on user action.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view model is scoped to this fragment, so the later lookup in onActivityCreated
        // returns this same instance.
        mViewModel = ViewModelProviders.of(this).get(FragCreditScoreViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_hdfcloan_fragment, container, false);
        view = binding.getRoot();
        userBasicDetails = new UserBasicDetails();
        binding.setUserBasicDetails(userBasicDetails);
        sharedPrefrences = new SharedPrefrences(FacebookSdk.getApplicationContext());
        sharedPreferenceMasters = new SharedPreferenceMasters(FacebookSdk.getApplicationContext());
        // Loaded before any listener is registered, so age and amount checks never run without
        // thresholds.
        dolValidation=sharedPreferenceMasters.getPrefBusinessLoan();
        initializeComponent();
        setEmployment();
        setFilters();
        setFirmType();
        setFirmNature();
        setResidenceType();
        setBasicDetails();
        setListener();
        setStatese();
        // Clears the state text after all setup. intStatesID is only filled by choosing in the
        // state dialog, so the field starts empty and the user has to pick a state.
        binding.editTextState.setText("");
        setBanner();
        // Starts the network request right away and blocks the screen with a non-cancelable
        // progress dialog until it succeeds or fails.
        getProductInfo();
        // Only wires the click. The bank list itself is downloaded again on every tap of the
        // field.
        setBank();
        return view;
    }

    /**
     * Turns the bank field into a dropdown whose options come from the masters database for the
     * current product. A tap downloads the list, shows it in a single-choice dialog, and records
     * the chosen bank's name in the field and its parsed bank_id in intBankID.
     */
    private void setBank() {
        // Captured by the callbacks and reused across taps. It is cleared before each refill so
        // repeated taps don't pile up duplicate banks.
        List<BankDetails> companies = new ArrayList<BankDetails>();
        final FloatLabelEditTextView floatLabelEditTextView = (FloatLabelEditTextView) view.findViewById(R.id.edit_text_bank);
        EditText editText = (EditText) floatLabelEditTextView.findViewById(R.id.textview_main);
        // Arrow drawable plus non-focusable, cursorless text make the inner EditText behave like a
        // dropdown that can't be typed into. The wrapper's click listener below then handles the
        // tap.
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        floatLabelEditTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown before the request and not cancelable, so the screen waits until
                // onResponse or onFailure dismisses it. Its content is swapped to
                // common_progressbar only after show().
                final ProgressDialog progressDialog = new ProgressDialog(getActivity(), R.style.transparent_alertDialog1);
                progressDialog.show();
                progressDialog.setCancelable(false);
                progressDialog.setContentView(R.layout.common_progressbar);
                HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                // The logging interceptor is attached at NONE, so the request URL, which carries
                // the auth token as a query parameter, is not written to the log.
                interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                // Installed as OkHttp's authenticator, which OkHttp consults when the server
                // answers with HTTP 401.
                TokenAuthenticator tokenAuthenticator = new TokenAuthenticator(firebaseAuth, getActivity(), FacebookSdk.getApplicationContext());
                OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).authenticator(tokenAuthenticator).build();
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(BuildConfig.MASTERS_DB_URL)
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(client)
                        .build();

                Services services = retrofit.create(Services.class);

                // Builds the full request URL from the product ID in the fragment arguments and
                // the stored token. For example, intProductId 5 gives base +
                // "HDFC_MASTERS/BankMaster/Product5.json?auth=" + token. A missing key makes
                // getInt return 0, giving Product0.
                HttpUrl url = HttpUrl.parse(BuildConfig.MASTERS_DB_URL + "HDFC_MASTERS/BankMaster/Product" + getArguments().getInt("intProductId") + ".json?auth=" + new SharedPrefrences(FacebookSdk.getApplicationContext()).getPrefToken());
                services.getBank(url.toString()).enqueue(new Callback<ArrayList<BankDetails>>() {
                    @Override
                    public void onResponse(Call<ArrayList<BankDetails>> call, Response<ArrayList<BankDetails>> response) {
                        // Returns when the fragment is no longer attached, before getContext() and
                        // getResources() are used for the dialog below.
                        if (!isAdded()) return;
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // A non-2xx response has a null body, so addAll throws a
                        // NullPointerException. That is caught here, leaving companies empty, and
                        // the dialog then opens with no banks.
                        try {
                            companies.clear();
                            companies.addAll(response.body());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        System.out.println("*****************  " + String.valueOf(companies));
                        // The dialog's items come from the BankDetails objects' string form, in
                        // list order, so index "which" in the callback lines up with companies.
                        new MaterialDialog.Builder(getContext())
                                .title("Select Bank")
                                .items(companies)
                                .buttonRippleColor(getResources().getColor(R.color.purple))
                                .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                                .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                                    @Override
                                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                        try {
                                            floatLabelEditTextView.setText(text);
                                            // Text and ID are set together. If bank_id isn't a
                                            // number, parseInt throws after the text is already
                                            // shown, and intBankID keeps its previous value.
                                            intBankID = Integer.parseInt(companies.get(which).getBank_id());
                                        } catch (Exception e) {
                                        }
                                        return true; // allow selection
                                    }
                                })
                                .positiveColor(Color.parseColor("#000000"))
                                .positiveText("OK")
                                .show();
                    }

                    @Override
                    public void onFailure(Call<ArrayList<BankDetails>> call, Throwable t) {
                        // On failure intBankID and the field text stay as they were. The stack
                        // trace is printed and the spinner closed.
                        if (!isAdded()) return;
                        t.printStackTrace();
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    /**
     * Swaps the collapsed banner bar for the full banner on tap. The banner's left button reverses
     * the swap, so the user can open and close it repeatedly. The banner's message text comes from
     * getProductInfo.
     */
    private void setBanner() {
        binding.linearLayoutBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.linearLayoutBanner.setVisibility(View.GONE);
                binding.banner.setVisibility(View.VISIBLE);
                Banner banner = binding.banner;
                banner.setLeftButtonListener(new BannerInterface.OnClickListener() {
                    @Override
                    public void onClick(BannerInterface banner) {
                        binding.linearLayoutBanner.setVisibility(View.VISIBLE);
                        banner.dismiss();
                    }
                });
                banner.show();
            }
        });
    }

    /**
     * Posts the product ID from the fragment arguments to the lender products endpoint. On a true
     * status it shows the collapsed banner bar, puts product name and loan start in the title, and
     * adds interest-rate and EMI start figures to the banner message. Every failure path dismisses
     * the spinner and hides the bar.
     */
    public void getProductInfo() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity(), R.style.transparent_alertDialog1);
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.common_progressbar);
        // Catches exceptions thrown while building the client or issuing the call, such as
        // Retrofit rejecting an invalid base URL, so the spinner never stays up.
        try {
            Context context = getActivity();
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            // BODY logging prints full request and response bodies. No auth token is added to this
            // request.
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BuildConfig.CRM_LENDER_URL + "dolapi/v1/Products/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();

            Services services = retrofit.create(Services.class);
            Data product_data = new Data();
            product_data.setProductID(getArguments().getInt("intProductId"));
            services.getProductInfoDetails(product_data).enqueue(new Callback<Status>() {
                @Override
                public void onResponse(Call<Status> call, Response<Status> response) {
                    try {
                        // Dismissed before the body is inspected, so a later exception can't leave
                        // the spinner showing. The catch block's second dismiss has no further
                        // effect.
                        progressDialog.dismiss();
                        if (response.isSuccessful()) {
                            // A null body or null data makes the accesses below throw. The catch
                            // then hides the banner bar instead of showing partial text.
                            Status status = response.body();
                            System.out.println("***********************" + status.getStatus());
                            if (status.getStatus()) {
                                // The bar becomes visible only for a successful response with a
                                // true status. A false status or an error code leaves it as the
                                // layout set it.
                                binding.linearLayoutBanner.setVisibility(View.VISIBLE);
                                // The title takes product name plus loan start, and the message
                                // extends the same string. For example, name "Biz", start "5L",
                                // rates "12%" and EMI "2000" give the title "Biz 5L" and the
                                // message "Biz 5L and interest rates start from 12% and EMI start
                                // from 2000". Any null part is skipped.
                                String strTitle = status.getData().getProductName() + " ";
                                if (status.getData().getLoanStartfrom() != null) {
                                    strTitle = strTitle.concat(status.getData().getLoanStartfrom());
                                }
                                binding.textViewProductTitle.setText(strTitle);
                                if (status.getData().getInterestRates() != null) {
                                    strTitle = strTitle + " and interest rates start from ".concat(status.getData().getInterestRates());
                                }
                                if (status.getData().getEmiStartfrom() != null) {
                                    strTitle = strTitle + " and EMI start from ".concat(status.getData().getEmiStartfrom());
                                }
                                binding.banner.setMessage(strTitle);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        binding.linearLayoutBanner.setVisibility(View.GONE);
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<Status> call, Throwable t) {
                    t.printStackTrace();
                    progressDialog.dismiss();
                    binding.linearLayoutBanner.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            binding.linearLayoutBanner.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * Drives the city autocomplete. The count argument is the number of characters inserted by
     * this edit, so typing a single character triggers a lookup, while pastes of several
     * characters and deletions (count 0) don't. Example: typing "p" queries, but pasting "pune"
     * (count 4) does not. The hint shows whenever the trimmed text is non-empty.
     */
    private void setListener() {
        binding.editTextCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int count) {
                if (count == 1) {
                    System.out.println("******************* count 3");
                    setCities();
                } else {
                    System.out.println("******************* count not call " + count);
                }
                if (binding.editTextCity.getText().toString().trim().length() >= 1) {
                    binding.textViewHint.setVisibility(View.VISIBLE);
                } else {
                    binding.textViewHint.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Fetches city names that begin with the typed text from the masters database and installs
     * them as the autocomplete adapter. The response map is kept in stringStringMap for validation
     * and ID lookup.
     */
    private void setCities() {
        try {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
            TokenAuthenticator tokenAuthenticator = new TokenAuthenticator(firebaseAuth, getActivity(), FacebookSdk.getApplicationContext());
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).authenticator(tokenAuthenticator).build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BuildConfig.MASTERS_DB_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();

            Services services = retrofit.create(Services.class);

            HttpUrl url = HttpUrl.parse(BuildConfig.MASTERS_DB_URL + "HDFC_MASTERS/Cities.json?orderBy=\"$value\"" + "&startAt=" + "\"" + binding.editTextCity.getText().toString().trim().toLowerCase() + "\"" + "&endAt=" + "\"" + binding.editTextCity.getText().toString().trim().toLowerCase() + "\uf8ff\"" + "&auth=" + new SharedPrefrences(FacebookSdk.getApplicationContext()).getPrefToken());

            // log the request without the auth token
            System.out.println(url.newBuilder().removeAllQueryParameters("auth").build().toString());
            // If HttpUrl.parse rejected the URL it returns null, and the newBuilder call above
            // throws. The outer catch logs that, and no request is made.
            services.getCities(url.toString()).enqueue(new Callback<Map<String, String>>() {
                @Override
                public void onResponse(Call<Map<String, String>> call, Response<Map<String, String>> response) {
                    List<String> stringList = new ArrayList<String>();
                    stringList.add(null);
                    if (response.isSuccessful()) {
                        // Overwritten on every successful response, even by a narrower result or a
                        // null body. A null map makes validation() reject any typed city as
                        // invalid.
                        stringStringMap = response.body();
                        if (stringStringMap != null) {
                            Collection<String> collectionMap = stringStringMap.values();
                            // Copies the names out of the map and drops null values, so the
                            // adapter never holds null entries.
                            stringList = new ArrayList<String>(collectionMap);
                            stringList.removeAll(Collections.singleton(null));
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.select_dialog_item, stringList);
                            // Suggestions appear only once at least three characters are present,
                            // although the lookup itself runs on single-character edits.
                            binding.editTextCity.setThreshold(3);
                            binding.editTextCity.setAdapter(adapter);
                            binding.editTextCity.setTextColor(Color.parseColor("#000000"));
                        }
                    }
                }

                @Override
                public void onFailure(Call<Map<String, String>> call, Throwable t) {
                    // A failed lookup keeps the previous map and adapter, so earlier suggestions
                    // stay in use.
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists state names from the cached states map and stores the picked name in the field. It
     * finds the ID by scanning the same map for a value equal to the chosen text, ignoring case.
     */
    private void setStatese() {
        final List<String> states = new ArrayList<String>();
        SharedPreferenceMasters sharedPreferenceMaster = new SharedPreferenceMasters(FacebookSdk.getApplicationContext());
        // Only values are shown. The keys, which hold the IDs, are recovered in the selection
        // callback by matching names.
        for (Map.Entry<String, String> map : sharedPreferenceMaster.getPrefStates().entrySet()) {
            states.add(map.getValue());
        }
        final FloatLabelEditTextView floatLabelEditTextView = (FloatLabelEditTextView) view.findViewById(R.id.edit_text_state);
        EditText editText = (EditText) floatLabelEditTextView.findViewById(R.id.textview_main);
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        int checkedItem = states.size();
        floatLabelEditTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(getContext())
                        .title("Select State")
                        .items(states)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                try {
                                    floatLabelEditTextView.setText(text);
                                    // If two entries share a name, the last one in iteration order
                                    // wins. A non-numeric key throws, is swallowed, and leaves
                                    // intStatesID unchanged.
                                    for (Map.Entry<String, String> map : sharedPreferenceMaster.getPrefStates().entrySet()) {
                                        if (map.getValue().equalsIgnoreCase(text.toString())) {
                                            intStatesID = Integer.parseInt(map.getKey());
                                        }
                                    }
                                } catch (Exception e) {
                                }
                                return true; // allow selection
                            }
                        })
                        .positiveColor(Color.parseColor("#000000"))
                        .positiveText("OK")
                        .show();
            }
        });
    }

    /**
     * Same dropdown pattern as the state picker, over the cached residence-type map. The selected
     * name is matched back to its key, and that key is parsed into intResidentialType.
     */
    private void setResidenceType() {
        final List<String> residanceType = new ArrayList<String>();
        SharedPreferenceMasters sharedPreferenceMaster = new SharedPreferenceMasters(FacebookSdk.getApplicationContext());
        for (Map.Entry<String, String> map : sharedPreferenceMaster.getPrefResidenceType().entrySet()) {
            residanceType.add(map.getValue());
        }
        final FloatLabelEditTextView floatLabelEditTextView = (FloatLabelEditTextView) view.findViewById(R.id.edit_text_residence_type);
        EditText editText = (EditText) floatLabelEditTextView.findViewById(R.id.textview_main);
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        int checkedItem = residanceType.size();
        floatLabelEditTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(getContext())
                        .title("Select Residence Type")
                        .items(residanceType)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                try {
                                    floatLabelEditTextView.setText(text);
                                    // Matching ignores case and the last equal value wins. A key
                                    // that doesn't parse as an integer throws and leaves the
                                    // previous ID in place.
                                    for (Map.Entry<String, String> map : sharedPreferenceMaster.getPrefResidenceType().entrySet()) {
                                        if (map.getValue().equalsIgnoreCase(text.toString())) {
                                            intResidentialType = Integer.valueOf(map.getKey());
                                        }
                                    }
                                } catch (Exception e) {
                                }
                                return true; // allow selection
                            }
                        })
                        .positiveColor(Color.parseColor("#000000"))
                        .positiveText("OK")
                        .show();
            }
        });
    }

    /**
     * Dropdown for firm type built from the cached firm-type map. The selected name is resolved
     * back to its integer key in intFirmType.
     */
    private void setFirmType() {
        final List<String> firmTypes = new ArrayList<String>();
        SharedPreferenceMasters sharedPreferenceMaster = new SharedPreferenceMasters(FacebookSdk.getApplicationContext());
        // Skips the entry keyed "default", so it is never offered. The map is iterated raw, hence
        // the String casts here and in the callback.
        for (Map.Entry map : sharedPreferenceMaster.getPrefFirmType().entrySet()) {
            if (!"default".equals(map.getKey())) {
                firmTypes.add((String) map.getValue());
            }
        }
        final FloatLabelEditTextView floatLabelEditTextView = (FloatLabelEditTextView) view.findViewById(R.id.edit_textfirm_type);
        EditText editText = (EditText) floatLabelEditTextView.findViewById(R.id.textview_main);
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        int checkedItem = firmTypes.size();
        floatLabelEditTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(getContext())
                        .title("Select Firm Type")
                        .items(firmTypes)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                try {
                                    floatLabelEditTextView.setText(text);
                                    // Scans the whole map again, including the "default" entry. A
                                    // match there could only happen if its value equalled a listed
                                    // name.
                                    for (Map.Entry map : sharedPreferenceMaster.getPrefFirmType().entrySet()) {
                                        if (((String) map.getValue()).equalsIgnoreCase(text.toString())) {
                                            System.out.println("*************-- " + (String) map.getKey());
                                            intFirmType = Integer.valueOf((String) map.getKey());
                                        }
                                    }
                                } catch (Exception e) {
                                }
                                return true; // allow selection
                            }
                        })
                        .positiveColor(Color.parseColor("#000000"))
                        .positiveText("OK")
                        .show();
            }
        });
    }

    /**
     * Dropdown for business nature built from the cached nature map, with the "default" entry left
     * out. The chosen name is matched back to its key and parsed into intFirmNature. The list
     * variable reuses the name firmTypes but holds nature names.
     */
    private void setFirmNature() {
        final List<String> firmTypes = new ArrayList<String>();
        SharedPreferenceMasters sharedPreferenceMaster = new SharedPreferenceMasters(FacebookSdk.getApplicationContext());
        for (Map.Entry<String, String> map : sharedPreferenceMaster.getPrefNatureType().entrySet()) {
            if (!"default".equals(map.getKey())) {
                firmTypes.add(map.getValue());
            }
        }
        final FloatLabelEditTextView floatLabelEditTextView = (FloatLabelEditTextView) view.findViewById(R.id.edit_text_nature);
        EditText editText = (EditText) floatLabelEditTextView.findViewById(R.id.textview_main);
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        int checkedItem = firmTypes.size();
        floatLabelEditTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(getContext())
                        .title("Select Nature Type")
                        .items(firmTypes)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                try {
                                    floatLabelEditTextView.setText(text);
                                    for (Map.Entry<String, String> map : sharedPreferenceMaster.getPrefNatureType().entrySet()) {
                                        if (map.getValue().equalsIgnoreCase(text.toString())) {
                                            intFirmNature = Integer.valueOf(map.getKey());
                                        }
                                    }
                                } catch (Exception e) {
                                }
                                return true; // allow selection
                            }
                        })
                        .positiveColor(Color.parseColor("#000000"))
                        .positiveText("OK")
                        .show();
            }
        });
    }

    /**
     * Dropdown for current employment built from the keys of the cached occupations map, which
     * maps names to integers. Only the chosen text is kept in the field. No ID is looked up, and
     * saveDataOnPref later reads that text.
     */
    private void setEmployment() {
        final List<String> workers = new ArrayList<String>();
        SharedPreferenceMasters sharedPreferenceMaster = new SharedPreferenceMasters(FacebookSdk.getApplicationContext());
        for (Map.Entry<String, Integer> map : sharedPreferenceMaster.getPrefOccupations().entrySet()) {
            workers.add(map.getKey());
        }
        final FloatLabelEditTextView floatLabelEditTextView = (FloatLabelEditTextView) view.findViewById(R.id.edit_text_employment);
        EditText editText = (EditText) floatLabelEditTextView.findViewById(R.id.textview_main);
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        int checkedItem = workers.size();
        floatLabelEditTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(getContext())
                        .title("Select Employment")
                        .items(workers)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                try {
                                    floatLabelEditTextView.setText(text);
                                } catch (Exception e) {
                                }
                                return true; // allow selection
                            }
                        })
                        .positiveColor(Color.parseColor("#000000"))
                        .positiveText("OK")
                        .show();
            }
        });
    }

    @Override
    public void getAsynchResult(String strDetails) {

    }

    @Override
    public void getAsynchResult(String strDetails, int serviceCode, String strUrl) {

    }

    /**
     * Sets keyboards and per-field limits through the FloatLabelEditTextView helpers.
     * TYPE_CLASS_NUMBER without the decimal or signed flags gives digit-only entry for amount,
     * ITR, Aadhaar, PIN and previous EMI, which the Double.valueOf and length checks rely on.
     */
    private void setFilters() {
        binding.editTextAmt.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.editTextItr.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The numeric arguments are passed unchanged to the custom view's filter helpers. Their
        // effect is defined by those helpers.
        binding.editTextName.setTextEditTextFilterAlfaNumeric(29);
        binding.editTextAadhaar.setFilters(12);
        binding.editTextEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
        binding.editTextPan.setFilterPAN(10);
        binding.editTextFirmName.setTextEditTextFilterAlfaNumeric(29);
        binding.editTextAddressLine1.setTextEditTextFilterAlfaNumeric(29);
        binding.editTextAddressLine2.setTextEditTextFilterAlfaNumeric(29);
        binding.editTextState.setTextEditTextFilterAlfaNumeric(25);
        binding.editTextAddressPin.setFilters(6);
        binding.editTextPan.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        binding.editTextAddressPin.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.editTextAadhaar.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.editTextPreviousEmi.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Checks the form top to bottom and stops at the first problem, returning false. The is*
     * helpers on the custom fields return true when their check fails. The city and age checks use
     * state computed elsewhere: the last lookup map and the date picker's flag.
     */
    private boolean validation() {
        // Starts as "invalid" and flips to false when any name in the last lookup equals the
        // trimmed typed city, ignoring case. Example: typed "Pune " with {"12":"pune"} passes.
        // With no lookup yet (null map), the check always fails.
        boolean boolCityTest = true;
        if (stringStringMap != null) {
            for (Map.Entry<String, String> map : stringStringMap.entrySet()) {
                if (map.getValue().equalsIgnoreCase(binding.editTextCity.getText().toString().trim())) {
                    boolCityTest = false;
                }
            }
        }


        // The emptiness check comes first, so Double.valueOf below never parses an empty string.
        if (binding.editTextAmt.isEmpty("Please enter a loan amount"))
            return false;

        //checking loan threshold
        if (Double.valueOf(binding.editTextAmt.getEditCustomText()) < dolValidation.getDblLoanAmount()) {
            binding.editTextAmt.setErrorText(dolValidation.getStrLoanError());
            return false;
        }

        if (binding.editTextName.isEmpty("Please enter full name"))
            return false;

        if (binding.editTextName.isEnteredFullName("Please enter full name"))
            return false;

        if (binding.editTextGender.isEmpty("Please select a gender"))
            return false;

        if (binding.editTextDob.isEmpty("Please select a date of birth"))
            return false;

        // Runs after the DOB emptiness check. The flag was set when the date was picked, so
        // changing the limits later doesn't re-evaluate an already picked date.
        if (booleanAgeError) {
            binding.editTextDob.setErrorText(strAgeError);
            binding.editTextDob.requestFocus();
            return false;
        }


        if (binding.editTextAadhaar.isEmpty("Please enter a aadhaar card number"))
            return false;

        if (binding.editTextAadhaar.isAadharLength("Please enter a valid aadhaar card number"))
            return false;


        if (binding.editTextFirmName.isEmpty("Please enter a firm name"))
            return false;


        if (binding.editTextfirmType.isEmpty("Please enter a firm type"))
            return false;

        if (binding.editTextResidenceType.isEmpty("Please enter a residence type"))
            return false;

        if (binding.editTextNature.isEmpty("Please enter a business nature type"))
            return false;

        if (binding.editTextEmail.isEmpty("Please enter a email ID"))
            return false;

        if (binding.editTextEmail.isErrorInEmail("Please enter valid mail id"))
            return false;

        if (binding.editTextItr.isEmpty("Please enter a last year ITR"))
            return false;


        //checking business income
        if (Double.valueOf(binding.editTextItr.getEditCustomText()) < dolValidation.getDblownbussinessAmt().intValue()) {
            binding.editTextItr.setErrorText(dolValidation.getStrBusinessIncomeError());
            binding.editTextItr.requestFocus();
            return false;
        }


        // Only checks that a bank name was shown in the field. intBankID comes from the dialog and
        // may still be 0 if the name's ID didn't parse.
        if (binding.editTextBank.isEmpty("Select salaried bank"))
            return false;


        if (binding.editTextAddressLine1.isEmpty("Please enter a  address in line one"))
            return false;

        if (binding.editTextAddressLine2.isEmpty("Please enter a  address in line two"))
            return false;


        // The city widget is a plain binding view, not the custom float-label type, so it reports
        // errors through setError.
        if (binding.editTextCity.getText().toString().isEmpty()) {
            binding.editTextCity.setError("Please enter a city");
            return false;
        }


        // Uses the match result computed at the top of this method from stringStringMap.
        if (boolCityTest) {
            binding.editTextCity.setError("Please enter a valid city");
            return false;
        }


        // Since onCreateView clears this field, it is only non-empty after a state has been chosen
        // or typed.
        if (binding.editTextState.isEmpty("Please enter a state"))
            return false;


        if (binding.editTextAddressPin.isEmpty("Please enter a pin code"))
            return false;

        if (binding.editTextAddressPin.isSixDigitPinCode("Please enter a valid pin code"))
            return false;

        return true;
    }

    /**
     * Merges the current answers into the saved basic-details JSON and writes it back, so keys not
     * touched here survive. If the stored text isn't valid JSON, the JSONException is caught and
     * nothing is saved. Some keys written here, such as strLoanAmt, strITR and strFirmName, are
     * not read back by setBasicDetails.
     */
    private void saveDataOnPref() {
        try {
            JSONObject jsonObject = null;
            jsonObject = new JSONObject(sharedPrefrences.getBasicDetails());
            // intUserId is always written as 0.
            jsonObject.put("intUserId", 0);
            jsonObject.put("strLoanAmt", binding.editTextAmt.getEditCustomText());
            jsonObject.put("strCustomerName", binding.editTextName.getText().toString());
            jsonObject.put("strMobileNo", sharedPrefrences.getPrefUserMobileNo());
            jsonObject.put("strGender", binding.editTextGender.getEditCustomText());
            jsonObject.put("strDOB", binding.editTextDob.getEditCustomText());
            jsonObject.put("strAadhar", binding.editTextAadhaar.getEditCustomText());
            jsonObject.put("strPanNo", binding.editTextPan.getEditCustomText());
            jsonObject.put("strCurrentEmployment", binding.editTextEmployment.getText().toString());
            jsonObject.put("stremailid", binding.editTextEmail.getText().toString());
            jsonObject.put("strAddressOne", binding.editTextAddressLine1.getEditCustomText());
            jsonObject.put("strAddressTwo", binding.editTextAddressLine2.getEditCustomText());
            jsonObject.put("strPincode", binding.editTextAddressPin.getText().toString());
            jsonObject.put("strState", binding.editTextState.getText().toString());
            jsonObject.put("strCity", binding.editTextCity.getText().toString());
            jsonObject.put("strITR", binding.editTextItr.getText().toString());
            jsonObject.put("strFirmName", binding.editTextFirmName.getText().toString());
            try {
                // The previous EMI is stored as raw text, even when empty, and is parsed only when
                // the details are restored.
                jsonObject.put("strPreviousEMI", binding.editTextPreviousEmi.getText().toString());
            } catch (Exception e) {
            }
            sharedPrefrences.setBasicDetails(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefills the bound UserBasicDetails from the saved JSON, when any is saved. getString throws
     * JSONException on the first missing key, so every field after that key stays unset while
     * earlier ones keep their values. Previous EMI is parsed in its own try, so an empty or
     * non-numeric value only skips that field.
     */
    private void setBasicDetails() {
        String strBasicDetails = sharedPrefrences.getBasicDetails();
        if (strBasicDetails != null) {
            try {
                JSONObject jsonObject = new JSONObject(strBasicDetails);
                userBasicDetails.setStrCustomerName(jsonObject.getString("strCustomerName"));
                userBasicDetails.setStrMobileNo(jsonObject.getString("strMobileNo"));
                userBasicDetails.setStrGender(jsonObject.getString("strGender"));
                userBasicDetails.setStrDOB(jsonObject.getString("strDOB"));
                userBasicDetails.setStrAadhar(jsonObject.getString("strAadhar"));
                userBasicDetails.setStrPan(jsonObject.getString("strPanNo"));
                userBasicDetails.setStrCurrentEmployment(jsonObject.getString("strCurrentEmployment"));
                userBasicDetails.setStremailid(jsonObject.getString("stremailid"));
                userBasicDetails.setStrAddressLineOne(jsonObject.getString("strAddressOne"));
                userBasicDetails.setStrAddressLineTwo(jsonObject.getString("strAddressTwo"));
                userBasicDetails.setStrCity(jsonObject.getString("strCity"));
                userBasicDetails.setStrPincode(jsonObject.getString("strPincode"));
                userBasicDetails.setStrState(jsonObject.getString("strState"));
                try {
                    userBasicDetails.setDblPreviousEMI(Double.valueOf(jsonObject.getString("strPreviousEMI")));
                } catch (Exception e) {

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wires the date-of-birth picker, the read-only mobile number, the proceed and attachment
     * buttons, and the gender dropdown. The picker's age check feeds booleanAgeError and
     * strAgeError for validation(). Proceed runs validation, saves to preferences, and returns a
     * fresh UserBasicDetails to the host activity.
     */
    private void initializeComponent() {
        final FloatLabelEditTextView floatLabelEditTextView = (FloatLabelEditTextView) view.findViewById(R.id.edit_text_dob);
        EditText editText = (EditText) floatLabelEditTextView.findViewById(R.id.textview_main);
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.date, 0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        final Calendar c = Calendar.getInstance();
        int cYear = c.get(Calendar.YEAR);
        floatLabelEditTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Today's date is read on each tap, and these locals shadow the outer ones, so age
                // is measured against the date when the picker was opened.
                final Calendar c = Calendar.getInstance();
                int cYear = c.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based like DatePicker's month, so the two compare
                // directly. Only the displayed month adds 1.
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        try {
                            // Whole years between the chosen date and today, less one while
                            // this year's birthday is still to come. A date after today gives a
                            // negative age.
                            int years = cYear - year;
                            // Example: the current year minus the picked year is 24, today is day
                            // 15 of month index 2, and the picked month index is 5. The birthday
                            // is still ahead, so years becomes 23.
                            if (month > mMonth || (month == mMonth && dayOfMonth > mDay)) {
                                years--;
                            }
                            // Written as day-month-year without zero padding. The picker's opening
                            // date, year 1990, month index 0, day 1, would show as "1-1-1990".
                            floatLabelEditTextView.setText(dayOfMonth + "-" + (month + 1) + "-" + year);
                            floatLabelEditTextView.setHint("Birth Date");
                            // Reset before the bound checks, so picking an in-range date after an
                            // out-of-range one lets validation() pass. Both bounds are inclusive:
                            // an age equal to the minimum or maximum passes.
                            booleanAgeError = false;
                            if (years < dolValidation.getIntMinAge()) {
                                booleanAgeError = true;
                                strAgeError = dolValidation.getStrMinAgeError();
                                binding.editTextDob.setErrorText(dolValidation.getStrMinAgeError());
                            } else if (years > dolValidation.getIntMaxAge()) {
                                booleanAgeError = true;
                                strAgeError = dolValidation.getStrMaxAgeError();
                                binding.editTextDob.setErrorText(dolValidation.getStrMaxAgeError());
                            }
                        } catch (Exception e) {
                            Log.e("DIDN'T WORK", "exception " + e);
                        }
                    }
                }, 1990, 0, 1);
                datePickerDialog.show();
            }
        });
        // Filled from preferences and then disabled, so the mobile number sent on proceed is
        // always the stored one.
        binding.editTextMobileNo.setText(sharedPrefrences.getPrefUserMobileNo());
        binding.editTextAadhaar.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.editTextMobileNo.setEnabled(false);
        // Runs only when validation() passes. It saves the answers to preferences, then copies the
        // fields and the dialog-chosen IDs into a new UserBasicDetails and returns it, with the
        // service type, through the activity result.
        binding.buttonProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validation()) {
                    saveDataOnPref();
                    UserBasicDetails userBasicDetails = new UserBasicDetails();
                    // Validation already parsed the amount and ITR, so these parses succeed for
                    // the same text.
                    userBasicDetails.setDblLoanAMT(Double.valueOf(binding.editTextAmt.getEditCustomText()));
                    userBasicDetails.setStrCustomerName(binding.editTextName.getEditCustomText());
                    userBasicDetails.setStrMobileNo(binding.editTextMobileNo.getEditCustomText());
                    userBasicDetails.setStrGender(binding.editTextGender.getEditCustomText());
                    userBasicDetails.setStrDOB(binding.editTextDob.getEditCustomText());
                    userBasicDetails.setStrAadhar(binding.editTextAadhaar.getEditCustomText());
                    userBasicDetails.setStremailid(binding.editTextEmail.getEditCustomText());
                    userBasicDetails.setStrAddressLineOne(binding.editTextAddressLine1.getEditCustomText());
                    userBasicDetails.setStrAddressLineTwo(binding.editTextAddressLine2.getEditCustomText());
                    userBasicDetails.setStrCity(binding.editTextCity.getText().toString());
                    userBasicDetails.setStrState(binding.editTextState.getEditCustomText());
                    userBasicDetails.setStrPincode(binding.editTextAddressPin.getEditCustomText());
                    userBasicDetails.setIntFirmType(intFirmType);
                    userBasicDetails.setStrFirmName(binding.editTextFirmName.getEditCustomText());
                    userBasicDetails.setIntBusinessNatureType(intFirmNature);
                    userBasicDetails.setIntResidentialType(intResidentialType);
                    // The single ITR field fills both monthly income and ITR.
                    userBasicDetails.setDblMonthlyIncome(Double.valueOf(binding.editTextItr.getEditCustomText()));
                    userBasicDetails.setDblITR(Double.valueOf(binding.editTextItr.getEditCustomText()));
                    // Resolves the city ID from the last lookup with the same case-insensitive,
                    // trimmed match validation used, so a match exists here. If names repeat, the
                    // last match wins.
                    if (stringStringMap != null) {
                        for (Map.Entry<String, String> map : stringStringMap.entrySet()) {
                            if (map.getValue().equalsIgnoreCase(binding.editTextCity.getText().toString().trim())) {
                                userBasicDetails.setIntCity(Integer.parseInt(map.getKey()));
                            }
                        }
                    }
                    userBasicDetails.setIntState(intStatesID);
                    userBasicDetails.setIntSalaryBank(intBankID);
                    // Previous EMI is optional. Empty or non-numeric text throws here, the
                    // exception is swallowed, and the value is left unset.
                    try {
                        userBasicDetails.setDblPreviousEMI(Double.valueOf(binding.editTextPreviousEmi.getEditCustomText()));
                    } catch (Exception e) {

                    }
                    Intent intent = new Intent();
                    // Passes through the caller's service type ID, or -1 when the arguments lack
                    // it.
                    intent.putExtra("intServiceTypeId", getArguments().getInt("intServiceTypeId", -1));
                    intent.putExtra("objUserBasicDetails", userBasicDetails);
                    // The result is set before finish() so it goes back with the finishing
                    // activity.
                    getActivity().setResult(22, intent);
                    getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    getActivity().finish();
                }
            }
        });
        // Opens the document upload screen with the same service type ID. This form stays
        // underneath and no result is awaited.
        binding.linearLayoutAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), DocumentUploadctivity.class);
                intent.putExtra("intServiceTypeId", getArguments().getInt("intServiceTypeId", -1));
                getActivity().startActivity(intent);
            }
        });

        // Gives the gender field the same non-typing dropdown look as the other pickers.
        EditText editTextGender = (EditText) binding.editTextGender.findViewById(R.id.textview_main);
        editTextGender.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_downward_black_24dp, 0);
        editTextGender.setClickable(true);
        editTextGender.setFocusable(false);
        editTextGender.setCursorVisible(false);
        binding.editTextGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gender list is rebuilt from the cached map's keys on each tap, and only the
                // chosen text is stored.
                SharedPreferenceMasters sharedPreferenceMaster = new SharedPreferenceMasters(getContext());
                List<String> gender = new ArrayList<String>();
                for (Map.Entry<String, Integer> map : sharedPreferenceMaster.getPrefGender().entrySet()) {
                    gender.add(map.getKey());
                }
                new MaterialDialog.Builder(getContext())
                        .title("Select Gender")
                        .items(gender)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                binding.editTextGender.setText(text);
                                return true; // allow selection
                            }
                        })
                        .positiveColor(Color.parseColor("#000000"))
                        .positiveText("OK")
                        .show();
            }
        });
    }

    /**
     * Looks up the fragment-scoped view model again, which returns the instance already created in
     * onCreateView.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(FragCreditScoreViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

}
