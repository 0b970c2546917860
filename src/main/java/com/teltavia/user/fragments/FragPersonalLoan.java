/*
 * Collects a personal-loan applicant's details in a data-bound form and hands them back to the
 * hosting activity as a result. onCreateView clears the stored document paths and pre-fills the
 * form from a stored JSON string. It turns the date of birth, gender, employment, salary mode,
 * state and bank fields into read-only pickers, limits typed input with filters, and asks the
 * product service for banner text. Pickers and the city lookup write shared fields (intBankID,
 * intSalaryMode, intStatesID, intGender, the age flag and stringStringMap), which validation and
 * the proceed handler read later. On proceed, every field is checked against limits held in the
 * stored DOLValidation. If all checks pass, the form is saved back to preferences and a
 * UserBasicDetails is returned with result code 22 before the activity finishes.
 */
package com.teltavia.user.fragments;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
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
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.DOLValidation;
import com.teltavia.user.common.SharedPreferenceMasters;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.databinding.FragPersonalLoanBinding;
import com.teltavia.user.docuements.DocumentUploadctivity;
import com.teltavia.user.interfaces.AsynchResult;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;
import com.sergivonavi.materialbanner.Banner;
import com.sergivonavi.materialbanner.BannerInterface;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
 * Reads the fragment arguments "intProductId" and "intServiceTypeId", so it must be created with
 * an arguments bundle. It implements AsynchResult, but both of those callbacks do nothing here.
 */
public class FragPersonalLoan extends Fragment implements AsynchResult {

    /**
     * Source of the personal-loan limits and messages, read once in onCreateView.
     */
    SharedPreferenceMasters sharedPreferenceMasters;
    /**
     * Used only to blank the five loan document paths when the view is created.
     */
    protected SharedPrefrences sharedPreferences;
    FragPersonalLoanBinding binding;
    UserBasicDetails userBasicDetails;
    /**
     * Used for the stored basic-details JSON, the user's mobile number and, in setBank and
     * setCities, the token.
     */
    SharedPrefrences sharedPrefrences;
    /**
     * Holds the minimum loan amount, the minimum and maximum age, the minimum income for each
     * employment type and the matching error texts. The date picker and validation both read it.
     */
    DOLValidation dolValidation;
    View view;
    /**
     * Set to the value the gender map holds for the chosen label.
     */
    int intGender;
    /**
     * Set by the date picker when the computed age is outside the allowed range. Validation then
     * blocks and shows strAgeError instead of re-checking the age.
     */
    boolean booleanAgeError;
    String strAgeError;
    /**
     * Stays 0 until a bank is picked in this session, and is sent as the salary bank id.
     */
    int intBankID = 0;
    /**
     * Code for the picked salary mode (1 Account, 2 Cheque, 3 Cash), or 0 if none was picked in
     * this session.
     */
    int intSalaryMode;
    /**
     * Key of the picked state, found by a reverse lookup on the state name.
     */
    int intStatesID;
    /**
     * City id to name map from the latest successful city query, or null before the first one.
     * Validation and the proceed handler both look up the typed city in its values.
     */
    Map<String, String> stringStringMap;

    private FragCreditScoreViewModel mViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The same ViewModel is looked up again in onActivityCreated. ViewModelProviders returns
        // one instance per owner.
        mViewModel = ViewModelProviders.of(this).get(FragCreditScoreViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_personal_loan, container, false);
        // Every setter below calls view.findViewById, so the root view must be assigned before
        // them.
        view = binding.getRoot();
        sharedPrefrences = new SharedPrefrences(FacebookSdk.getApplicationContext());
        sharedPreferenceMasters = new SharedPreferenceMasters(FacebookSdk.getApplicationContext());
        dolValidation = sharedPreferenceMasters.getPrefPersonalLoan();
        sharedPreferences = new SharedPrefrences(FacebookSdk.getApplicationContext());

        // Sets all five loan document preferences to empty when the form opens, so paths from an
        // earlier application are not kept.
        sharedPreferences.setPREF_LOAN_DOC_TWO("");
        sharedPreferences.setPREF_LOAN_DOC_ONE("");
        sharedPreferences.setPREF_LOAN_DOC_THREE("");
        sharedPreferences.setPREF_LOAN_DOC_FOUR("");
        sharedPreferences.setPREF_LOAN_DOC_FIVE("");

        userBasicDetails = new UserBasicDetails();
        // The bound object is created before setBasicDetails fills it from the stored JSON.
        binding.setUserBasicDetails(userBasicDetails);
        initializeComponent();
        setEmployment();
        setSalaryMode();
        setFilters();
        setBasicDetails();
        setStatese();
        // Blanks whatever state text came from the stored details. intStatesID is set only by the
        // state picker, so the user has to pick the state again and the shown name and id stay in
        // step.
        binding.editTextState.setText("");
        setListener();
        setBanner();
        // Shows a blocking progress dialog at once and fills the product banner when the response
        // arrives.
        getProductInfo();
        setBank();
        return view;
    }

    /**
     * Makes the bank field a read-only dropdown. Each tap on the label fetches the bank list for
     * the current product again and then shows it in a single-choice dialog.
     */
    private void setBank() {
        final List<BankDetails> banks = new ArrayList<>();
        final FloatLabelEditTextView floatLabel = (FloatLabelEditTextView) view.findViewById(R.id.edit_text_bank);
        EditText editText = floatLabel.findViewById(R.id.textview_main);
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);

        // Loads the bank list and shows the bank selection dialog
        floatLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The progress dialog is kept in a one-element array that both network callbacks
                // dismiss. It is not cancelable, so the user waits for a response or a failure.
                final ProgressDialog[] progressDialogs = {new ProgressDialog(getActivity(), R.style.transparent_alertDialog1)};
                progressDialogs[0].show();
                progressDialogs[0].setCancelable(false);
                progressDialogs[0].setContentView(R.layout.common_progressbar);

                HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                // The request URL carries the auth token, so it is not logged
                logging.setLevel(HttpLoggingInterceptor.Level.NONE);
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                // On an authentication challenge, OkHttp asks this authenticator for a retried
                // request.
                TokenAuthenticator tokenAuthenticator = new TokenAuthenticator(firebaseAuth, getActivity(), FacebookSdk.getApplicationContext());
                OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(logging).authenticator(tokenAuthenticator).build();
                Retrofit retrofit = new Retrofit.Builder().baseUrl(BuildConfig.MASTERS_DB_URL)
                        .addConverterFactory(GsonConverterFactory.create()).client(okHttpClient).build();
                Services service = retrofit.create(Services.class);
                // Builds a product-specific path from the "intProductId" argument and appends the
                // stored token as the auth query parameter. For example, product 5 gives
                // ".../BankMaster/Product5.json?auth=<token>".
                HttpUrl httpUrl = HttpUrl.parse(BuildConfig.MASTERS_DB_URL + "HDFC_MASTERS/BankMaster/" + "Product" + getArguments().getInt("intProductId") + ".json" + "?auth=" + new SharedPrefrences(FacebookSdk.getApplicationContext()).getPrefToken());
                Call<ArrayList<BankDetails>> bankDetailsCall = service.getBank(httpUrl.toString());
                bankDetailsCall.enqueue(new Callback<ArrayList<BankDetails>>() {
                    @Override
                    public void onResponse(Call<ArrayList<BankDetails>> call, Response<ArrayList<BankDetails>> response) {
                        // Ignores responses that arrive after the fragment is detached. getContext
                        // and getResources below need an attached fragment; getResources throws
                        // otherwise.
                        if (!isAdded()) return;
                        if (progressDialogs[0] != null) {
                            progressDialogs[0].dismiss();
                        }
                        try {
                            // The list is cleared before it is refilled, so banks from an earlier
                            // tap are not kept. If the body is null, addAll throws, the exception
                            // is caught, and an empty dialog is still shown.
                            banks.clear();
                            banks.addAll(response.body());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        System.out.println("*****************  " + String.valueOf(banks));
                        // Opens with the second bank (index 1) preselected.
                        MaterialDialog.Builder mb = new MaterialDialog.Builder(getContext())
                                .title("Select Bank")
                                .items(banks)
                                .buttonRippleColor(getResources().getColor(R.color.purple))
                                .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                                .itemsCallbackSingleChoice(
                                        1,
                                        new MaterialDialog.ListCallbackSingleChoice() {
                                            @Override
                                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                                try {
                                                    floatLabel.setText(text);
                                                    // which indexes banks in the same order as the
                                                    // dialog items. A bank_id that does not parse as an
                                                    // int leaves intBankID unchanged, because the
                                                    // exception is swallowed.
                                                    intBankID = Integer.parseInt(banks.get(which).getBank_id());
                                                } catch (Exception e) {
                                                }
                                                // Returning true lets the library accept the chosen
                                                // item.
                                                return true;
                                            }
                                        })
                                .positiveColor(Color.parseColor("#000000"))
                                .positiveText("OK");
                        mb.show();
                    }

                    @Override
                    public void onFailure(Call<ArrayList<BankDetails>> call, Throwable t) {
                        // On failure only the progress dialog is dismissed. No dialog opens and
                        // the current bank choice is kept.
                        if (!isAdded()) return;
                        t.printStackTrace();
                        if (progressDialogs[0] != null) {
                            progressDialogs[0].dismiss();
                        }
                    }
                });

            }
        });
    }

    /**
     * Toggles between the collapsed strip and the full banner. A tap on the strip hides it and
     * shows the banner, and the banner's left button brings the strip back and dismisses the
     * banner.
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
     * Posts the product id from the arguments to the Products endpoint. When the response status
     * is true, it shows the strip, sets the product title and fills the banner message. Any
     * failure hides the strip.
     */
    public void getProductInfo() {
        final ProgressDialog progressDialogs = new ProgressDialog(getActivity(), R.style.transparent_alertDialog1);
        progressDialogs.show();
        progressDialogs.setCancelable(false);
        progressDialogs.setContentView(R.layout.common_progressbar);
        try {
            HttpLoggingInterceptor internet = new HttpLoggingInterceptor();
            // Logs full request and response bodies; this client has no authenticator, unlike the
            // master-data clients.
            internet.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(internet).build();
            Retrofit retrofit = new Retrofit.Builder().baseUrl(BuildConfig.CRM_LENDER_URL + "dolapi/v1/Products/").addConverterFactory(GsonConverterFactory.create()).client(okHttpClient).build();
            Services services = retrofit.create(Services.class);
            Data data = new Data();
            data.setProductID(getArguments().getInt("intProductId"));
            Call<Status> statusCall = services.getProductInfoDetails(data);

            statusCall.enqueue(new Callback<Status>() {
                @Override
                public void onResponse(Call<Status> call, Response<Status> response) {
                    try {
                        // The dialog is dismissed first, so it closes even when the response is
                        // unsuccessful or parsing fails below.
                        progressDialogs.dismiss();
                        if (response.isSuccessful()) {
                            Status status = response.body();
                            System.out.println("***********************" + status.getStatus());
                            // A successful HTTP response whose status flag is false leaves the
                            // strip as the layout set it and changes no text.
                            if (status.getStatus()) {
                                binding.linearLayoutBanner.setVisibility(View.VISIBLE);
                                // Each part is added only when present. For example, name
                                // "Personal", loan start "10000", rates "11%" and EMI "2000" give
                                // the title "Personal 10000". The banner then reads "Personal
                                // 10000 and interest rates start from 11% and EMI start from
                                // 2000".
                                String strInterest = status.getData().getProductName()+" ";

                                if (status.getData().getLoanStartfrom() != null) {
                                    strInterest = strInterest.concat(status.getData().getLoanStartfrom());
                                }

                                // The title is set here, before the rate and EMI parts are
                                // appended, so it shows only the name and the loan start.
                                binding.textViewProductTitle.setText(strInterest);

                                if (status.getData().getInterestRates() != null) {
                                    strInterest = strInterest + " and interest rates start from ".concat(status.getData().getInterestRates());

                                }

                                if (status.getData().getEmiStartfrom() != null) {
                                    strInterest = strInterest + " and EMI start from ".concat(status.getData().getEmiStartfrom());
                                }

                                binding.banner.setMessage(strInterest);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        binding.linearLayoutBanner.setVisibility(View.GONE);
                        progressDialogs.dismiss();
                    }

                }

                @Override
                public void onFailure(Call<Status> call, Throwable t) {
                    t.printStackTrace();
                    progressDialogs.dismiss();
                    binding.linearLayoutBanner.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            progressDialogs.dismiss();
            binding.linearLayoutBanner.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * Watches the city field. A change that inserts exactly one character (count == 1) runs a new
     * city query, so each typed letter triggers one. Deletions (count 0) and multi-character
     * pastes do not. The hint label shows whenever the trimmed text is not empty.
     */
    private void setListener() {
        binding.editTextCity.addTextChangedListener(new TextWatcher() {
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Queries the city master for names starting with the typed text and loads them into the
     * field's dropdown. A successful response replaces stringStringMap, even when its body is
     * null.
     */
    private void setCities() {
        try {
            HttpLoggingInterceptor internet = new HttpLoggingInterceptor();
            // The request URL carries the auth token, so it is not logged
            internet.setLevel(HttpLoggingInterceptor.Level.NONE);
            FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
            TokenAuthenticator tokenAuthenticator = new TokenAuthenticator(firebaseAuth, getActivity(), FacebookSdk.getApplicationContext());
            OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(internet).authenticator(tokenAuthenticator).build();
            Retrofit retrofit = new Retrofit.Builder().baseUrl(BuildConfig.MASTERS_DB_URL).addConverterFactory(GsonConverterFactory.create()).client(okHttpClient).build();
            Services services = retrofit.create(Services.class);
            // Prefix query: city names starting with the entered text
            HttpUrl url = HttpUrl.parse(BuildConfig.MASTERS_DB_URL + "HDFC_MASTERS/Cities.json?orderBy=\"$value\"&startAt=\"" + binding.editTextCity.getText().toString().trim().toLowerCase() + "\"&endAt=\"" + binding.editTextCity.getText().toString().trim().toLowerCase() + "\uf8ff" + "\"&auth=" + new SharedPrefrences(FacebookSdk.getApplicationContext()).getPrefToken());
            Call<Map<String, String>> mapCall = services.getCities(url.toString());
            mapCall.enqueue(new Callback<Map<String, String>>() {
                @Override
                public void onResponse(Call<Map<String, String>> call, Response<Map<String, String>> response) {
                    // A list holding one null, so removeAll below strips every null value before
                    // the names reach the adapter.
                    List<String> nullList = new ArrayList<>();
                    nullList.add(null);
                    if (response.isSuccessful()) {
                        stringStringMap = response.body();
                        if (stringStringMap != null) {

                            // Dropdown entries are the city names (the map values); the ids stay
                            // in stringStringMap for the lookup on proceed.
                            List<String> setCities = new ArrayList<>(stringStringMap.values());
                            setCities.removeAll(nullList);
                            ArrayAdapter adapter = new ArrayAdapter<String>(getContext(), android.R.layout.select_dialog_item, setCities);
                            // The dropdown appears only once three characters are typed, although
                            // the query runs from the first one.
                            binding.editTextCity.setThreshold(3);
                            binding.editTextCity.setAdapter(adapter);
                            binding.editTextCity.setTextColor(Color.parseColor("#000000"));
                        }
                    }
                }

                @Override
                public void onFailure(Call<Map<String, String>> call, Throwable t) {
                    // On failure the previous map and adapter stay in place.
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the state dropdown from the values of the stored state map. The chosen name is turned
     * back into its id by a case-insensitive search of the same map; if two states share a name,
     * the last match wins.
     */
    private void setStatese() {
        final ArrayList<String> arrayList = new ArrayList<>();
        final SharedPreferenceMasters sharedPreferences1 = new SharedPreferenceMasters(FacebookSdk.getApplicationContext());
        Set<Map.Entry<String, String>> setMap = sharedPreferences1.getPrefStates().entrySet();
        for (Map.Entry<String, String> stringIntegerEntry : setMap) {
            arrayList.add(stringIntegerEntry.getValue());
        }
        final FloatLabelEditTextView floatLabel = (FloatLabelEditTextView) view.findViewById(R.id.edit_text_state);
        EditText editText = floatLabel.findViewById(R.id.textview_main);
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        // Opens with the first state (index 0) preselected.
        final int indx = 0;
        int size = arrayList.size();
        floatLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MaterialDialog.Builder mb = new MaterialDialog.Builder(getContext())
                        .title("Select State")
                        .items(arrayList)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(
                                indx,
                                new MaterialDialog.ListCallbackSingleChoice() {
                                    @Override
                                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                        try {
                                            floatLabel.setText(text);
                                            // The map is read again at selection time. A key that
                                            // does not parse as an int leaves intStatesID
                                            // unchanged, because the exception is swallowed.
                                            Set<Map.Entry<String, String>> setMaps = sharedPreferences1.getPrefStates().entrySet();
                                            for (Map.Entry<String, String> stringIntegerEntry : setMaps) {
                                                if (stringIntegerEntry.getValue().equalsIgnoreCase(text.toString())) {
                                                    intStatesID = Integer.parseInt(stringIntegerEntry.getKey());
                                                }
                                            }
                                        } catch (Exception e) {
                                        }
                                        return true;
                                    }
                                })
                        .positiveColor(Color.parseColor("#000000"))
                        .positiveText("OK");
                mb.show();
            }
        });
    }

    /**
     * Offers three fixed salary modes and maps the chosen label to a code. The match ignores case,
     * so the sentence casing applied to the labels does not affect it.
     */
    private void setSalaryMode() {
        final List<String> arrayList = new ArrayList<>();
        arrayList.add(BaseActivity.toSentenceCase("Account"));
        arrayList.add(BaseActivity.toSentenceCase("Cheque"));
        arrayList.add(BaseActivity.toSentenceCase("Cash"));


        final FloatLabelEditTextView floatLabel = (FloatLabelEditTextView) view.findViewById(R.id.edit_text_salary_type);
        EditText editText = floatLabel.findViewById(R.id.textview_main);
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);

        floatLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MaterialDialog.Builder mb = new MaterialDialog.Builder(getContext())
                        .title("Select Salary Mode")
                        .items(arrayList)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(
                                1,
                                new MaterialDialog.ListCallbackSingleChoice() {
                                    @Override
                                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                        try {
                                            floatLabel.setText(text);
                                            // For example, choosing "Cheque" sets code 2, which
                                            // the proceed handler sends as the string "2".
                                            if (text.toString().equalsIgnoreCase("Account")) {
                                                intSalaryMode = 1;
                                            } else if (text.toString().equalsIgnoreCase("Cheque")) {
                                                intSalaryMode = 2;
                                            } else if (text.toString().equalsIgnoreCase("Cash")) {
                                                intSalaryMode = 3;
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return true;
                                    }
                                })
                        .positiveColor(Color.parseColor("#000000"))
                        .positiveText("OK");
                mb.show();
            }
        });
    }

    /**
     * Applies input types and the custom view's filter setters to each field. The integer
     * arguments go to FloatLabelEditTextView methods.
     */
    private void setFilters() {
        binding.editTextAmt.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.editTextName.setTextEditTextFilterAlfaNumeric(29);
        binding.editTextAadhaar.setFilters(12);
        binding.editTextEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
        binding.editTextPan.setFilterPAN(10);
        binding.editTextAddressLine1.setTextEditTextFilterAlfaNumeric(29);
        binding.editTextAddressLine2.setTextEditTextFilterAlfaNumeric(29);
        binding.editTextState.setTextEditTextFilterAlfaNumeric(25);
        binding.editTextAddressPin.setFilters(6);
        binding.editTextPan.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        binding.editTextAddressPin.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.editTextAadhaar.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The mobile number cannot be edited; initializeComponent fills it from the stored user
        // number.
        binding.editTextMobileNo.setEnabled(false);
        binding.editTextMonthlyIncome.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.editTextMonthlyIncome.setFilters(7);
        binding.editTextPreviousEmi.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.editTextCompnyName.setTextEditTextFilterAlfaNumeric(29);
        binding.editTextSalaryBank.setTextEditTextFilterAlfaNumeric(0);

        // City accepts only letters, spaces and commas
        binding.editTextCity.setFilters(new InputFilter[]{new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {

                // Collects only the allowed characters of the inserted range.
                StringBuilder builder = new StringBuilder(end - start);

                boolean flag = true;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (isCharAllowed(c))
                        builder.append(c);
                    else
                        flag = false;
                }

                // Returning null tells the InputFilter contract to accept the insertion unchanged,
                // so spans and the cursor are left alone.
                if (flag)
                    return null;

                // Otherwise the filtered text replaces the insertion. For example, pasting
                // "Pune-411" inserts "Pune".
                if (source instanceof Spanned) {
                    SpannableString sp = new SpannableString(builder);
                    // Copies the source's spans onto the filtered text for its length, so styled
                    // or composing input keeps its markup.
                    TextUtils.copySpansFrom((Spanned) source, start,
                            builder.length(), null, sp, 0);
                    return sp;
                } else {
                    return builder;
                }
            }

            private boolean isCharAllowed(char c) {
                // Tests one character at a time against letters, space and comma.
                Pattern ps = Pattern.compile("^[a-zA-Z ,]+$");
                Matcher ms = ps.matcher(String.valueOf(c));
                return ms.matches();
            }
        }});

    }

    /**
     * Checks fields in form order and stops at the first failure, setting that field's error and
     * returning false. Only one error shows at a time, and the order of checks sets which message
     * the user sees first.
     */
    private boolean validation() {
        // Stays true unless the entered city is one of the loaded cities
        boolean booleanFoundCity = true;
        if (stringStringMap != null) {
            for (Map.Entry<String, String> entry : stringStringMap.entrySet()) {
                String str = entry.getValue();
                // The typed city is trimmed and compared with each loaded name, ignoring case. The
                // list comes from the latest prefix query, so the full name must appear in it.
                if (str.equalsIgnoreCase(binding.editTextCity.getText().toString().trim())) {
                    booleanFoundCity = false;
                }
            }
        }
        if (binding.editTextAmt.isEmpty("Please enter a loan amount")) {
            return false;
        } else if (Double.valueOf(binding.editTextAmt.getEditCustomText()) < dolValidation.getDblLoanAmount()) {
            binding.editTextAmt.setErrorText(dolValidation.getStrLoanError());
            return false;

        } else if (binding.editTextName.isEmpty("Please enter full name")) {
            return false;
        } else if (binding.editTextName.isEnteredFullName("Please enter full name")) {
            return false;
        } else if (binding.editTextGender.isEmpty("Please select a gender")) {
            return false;
        } else if (binding.editTextDob.isEmpty("Please select a date of birth")) {
            return false;
        } else if (booleanAgeError) {
            binding.editTextDob.setErrorText(strAgeError);
            binding.editTextDob.requestFocus();
            return false;
        } else if (binding.editTextAadhaar.isEmpty("Please enter a aadhaar card number")) {
            return false;
        } else if (binding.editTextAadhaar.isAadharLength("Please enter a valid aadhaar card number")) {
            return false;

        } else if (binding.editTextPan.isEmpty("Please enter a PAN number")) {
            return false;
        } else if (binding.editTextPan.isErrorInPan("Please enter a valid PAN card number")) {
            return false;
        } else if (binding.editTextCompnyName.isEmpty("Please enter a company name")) {
            return false;

        } else if (binding.editTextEmployment.isEmpty("Please select a employment")) {
            return false;
        } else if (binding.editTextMonthlyIncome.isEmpty("Please enter a monthly salary amount")) {
            return false;

        } else if (binding.editTextEmployment.getEditCustomText().toString().equalsIgnoreCase("Salaried") && Double.parseDouble(binding.editTextMonthlyIncome.getText().toString()) < dolValidation.getDblSalariedAmt().intValue()) {
            binding.editTextMonthlyIncome.setErrorText(dolValidation.getStrSalaryIncomeError());
            return false;

        } else if (binding.editTextEmployment.getEditCustomText().toString().equalsIgnoreCase("Own-Business") && Double.parseDouble(binding.editTextMonthlyIncome.getText().toString()) < dolValidation.getDblownbussinessAmt().intValue()) {
            binding.editTextMonthlyIncome.setErrorText(dolValidation.getStrBusinessIncomeError());
            return false;

        } else if (binding.editTextEmployment.getEditCustomText().toString().equalsIgnoreCase("Self-Employed(Professional)") && Double.parseDouble(binding.editTextMonthlyIncome.getText().toString()) < dolValidation.getDblSelfEmpAmt().intValue()) {
            binding.editTextMonthlyIncome.setErrorText(dolValidation.getStrSelfIncomeError());
            return false;

        } else if (binding.editTextBank.isEmpty("Please enter a salaried bank name")) {
            return false;

        } else if (binding.editTextSalaryType.isEmpty("Please select a salary credit mode")) {
            return false;

        } else if (binding.editTextEmail.isEmpty("Please enter a email ID")) {
            return false;
        } else if (binding.editTextEmail.isErrorInEmail("Please enter valid mail id")) {
            return false;
        } else if (binding.editTextAddressLine1.isEmpty("Please enter a  address in line one")) {
            return false;

        } else if (binding.editTextAddressLine2.isEmpty("Please enter a  address in line two")) {
            return false;
        } else if (binding.editTextCity.getText().toString().isEmpty()) {
            binding.editTextCity.setError("Please enter a city");
            return false;
        } else if (booleanFoundCity == true) {
            binding.editTextCity.setError("Please enter a valid city");
            return false;

        } else if (binding.editTextState.isEmpty("Please enter a state")) {
            return false;
        } else if (binding.editTextAddressPin.isEmpty("Please enter a pin code")) {
            return false;

        } else if (binding.editTextAddressPin.isSixDigitPinCode("Please enter a valid pin code")) {
            return false;
        }
        // Reached only when every check above has passed.
        return true;
    }

    /**
     * Builds the employment dropdown from the keys of the stored occupation map and writes the
     * chosen label into the field. Validation and the result then read that label.
     */
    private void setEmployment() {
        // The labels are the occupation map keys. Validation compares them with "Salaried",
        // "Own-Business" and "Self-Employed(Professional)" to choose an income minimum.
        final ArrayList<String> arrayList = new ArrayList<>();
        final SharedPreferenceMasters sharedPreferences1 = new SharedPreferenceMasters(FacebookSdk.getApplicationContext());
        Set<Map.Entry<String, Integer>> setMap = sharedPreferences1.getPrefOccupations().entrySet();
        for (Map.Entry<String, Integer> stringIntegerEntry : setMap) {
            arrayList.add(stringIntegerEntry.getKey());
        }
        final FloatLabelEditTextView floatLabel = (FloatLabelEditTextView) view.findViewById(R.id.edit_text_employment);
        EditText editText = floatLabel.findViewById(R.id.textview_main);
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);

        // Opens with the second employment option (index 1) preselected.
        final int indx = 1;
        int size = arrayList.size();
        floatLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MaterialDialog.Builder mb = new MaterialDialog.Builder(getContext())
                        .title("Select Employment")
                        .items(arrayList)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(
                                indx,
                                new MaterialDialog.ListCallbackSingleChoice() {
                                    @Override
                                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                        try {
                                            floatLabel.setText(text);
                                            int value = sharedPreferences1.getPrefOccupations().get(text);

                                        } catch (Exception e) {
                                        }
                                        return true;
                                    }
                                })
                        .positiveColor(Color.parseColor("#000000"))
                        .positiveText("OK");
                mb.show();
            }
        });
    }

    /**
     * Merges the form into the stored basic-details JSON, so keys already present are kept or
     * overwritten. The keys written here are the ones setBasicDetails reads back, except
     * strLoanAmt and intUserId, which it never restores.
     */
    private void saveDataOnPref() {
        try {
            JSONObject jsonObject = new JSONObject(sharedPrefrences.getBasicDetails());
            // intUserId is always written as 0.
            jsonObject.put("intUserId", 0);
            jsonObject.put("strLoanAmt", binding.editTextAmt.getEditCustomText());
            jsonObject.put("strCustomerName", binding.editTextName.getText().toString());
            // The mobile number comes from the stored user number, not from the disabled field.
            jsonObject.put("strMobileNo", sharedPrefrences.getPrefUserMobileNo());
            jsonObject.put("strGender", binding.editTextGender.getEditCustomText());
            jsonObject.put("strDOB", binding.editTextDob.getEditCustomText());
            jsonObject.put("strAadhar", binding.editTextAadhaar.getEditCustomText());
            jsonObject.put("strPanNo", binding.editTextPan.getEditCustomText());
            jsonObject.put("strCurrentEmployment", binding.editTextEmployment.getText().toString());
            jsonObject.put("stremailid", binding.editTextEmail.getText().toString());
            jsonObject.put("strAddressOne", binding.editTextAddressLine1.getEditCustomText());
            jsonObject.put("strAddressTwo", binding.editTextAddressLine2.getEditCustomText());
            jsonObject.put("strCity", binding.editTextCity.getText());
            jsonObject.put("strState", binding.editTextState.getEditCustomText());
            jsonObject.put("strPincode", binding.editTextAddressPin.getText().toString());
            jsonObject.put("strCompanyname", binding.editTextCompnyName.getText().toString());
            jsonObject.put("strSalaryMode", binding.editTextSalaryType.getText().toString());
            jsonObject.put("strSalaryBank", binding.editTextSalaryBank.getText().toString());
            jsonObject.put("strMonthlySalary", binding.editTextMonthlyIncome.getText().toString());
            // Previous EMI is optional; if writing it throws, the other values are still saved.
            try {
                jsonObject.put("strPreviousEMI", binding.editTextPreviousEmi.getText().toString());
            } catch (Exception e) {
            }
            // Written back only after every put succeeds. A JSONException skips the save and
            // leaves the previous stored string.
            sharedPrefrences.setBasicDetails(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the bound details object from the stored JSON. A null string leaves the defaults.
     * getString throws on the first missing key, and the setters after it are skipped.
     */
    private void setBasicDetails() {
        String strBasicDetails = sharedPrefrences.getBasicDetails();
        if (strBasicDetails == null) {
        } else {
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
                userBasicDetails.setStrState(jsonObject.getString("strState"));
                userBasicDetails.setStrPincode(jsonObject.getString("strPincode"));
                userBasicDetails.setStrCompanyname(jsonObject.getString("strCompanyname"));
                userBasicDetails.setStrSalaryMode(jsonObject.getString("strSalaryMode"));
                userBasicDetails.setStrSalaryBank(jsonObject.getString("strSalaryBank"));
                // Monthly salary is stored as text and converted back to a double here.
                userBasicDetails.setDblMonthlyIncome(Double.valueOf(jsonObject.getString("strMonthlySalary")));
                // Previous EMI is parsed separately, so a missing or blank value does not stop the
                // earlier fields.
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
     * Wires the date of birth picker with its age check, the mobile number, the attachment screen,
     * the gender picker and the proceed button.
     */
    private void initializeComponent() {
        final FloatLabelEditTextView floatLabel = (FloatLabelEditTextView) view.findViewById(R.id.edit_text_dob);
        EditText editText = floatLabel.findViewById(R.id.textview_main);
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.date, 0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);

        final Calendar c = Calendar.getInstance();
        int intYear = c.get(Calendar.YEAR);
        floatLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Today's date is read each time the picker opens, so the age is measured against
                // the current day.
                Calendar c = Calendar.getInstance();
                final int mYear = c.get(Calendar.YEAR); // current year
                final int mMonth = c.get(Calendar.MONTH); // current month
                final int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                // The picker opens with year 1990, month index 0 and day 1. DatePickerDialog
                // months are zero-based, so that is 1 January.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        try {
                            // Age in whole years. For example, born 1 January 1990 and today
                            // 15 June 2020 gives 30.
                            int months = mYear - year;
                            // Takes one year off when this year's birthday is still ahead. Both
                            // months are zero-based, so the comparison is consistent. For example,
                            // born 20 June 1990 with today 15 June 2020 gives 30 - 1 = 29.
                            if (month > mMonth || (month == mMonth && day > mDay)) {
                                months--;
                            }
                            // Month is shifted back to one-based for display, with no zero
                            // padding: 1 January 1990 shows as "1-1-1990".
                            floatLabel.setText(day + "-" + (month + 1) + "-" + year);
                            floatLabel.setHint("Birth Date");

                            // Cleared before the range check, so a later valid date removes the
                            // block set by an earlier invalid one.
                            booleanAgeError = false;

                            // The bounds are inclusive: an age equal to the minimum or the maximum
                            // passes.
                            if (months < dolValidation.getIntMinAge()) {
                                booleanAgeError = true;
                                strAgeError = dolValidation.getStrMinAgeError();
                                binding.editTextDob.setErrorText(dolValidation.getStrMinAgeError());

                            } else if (months > dolValidation.getIntMaxAge()) {
                                booleanAgeError = true;
                                strAgeError = dolValidation.getStrMaxAgeError();
                                binding.editTextDob.setErrorText(dolValidation.getStrMaxAgeError());

                            }

                        } catch (Exception ex) {
                            Log.e("DIDN'T WORK", "exception " + ex);
                        }
                    }
                }, 1990, 0, 1);
                datePickerDialog.show();
            }
        });
        binding.editTextMobileNo.setText(sharedPrefrences.getPrefUserMobileNo());
        binding.linearLayoutAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), DocumentUploadctivity.class);
                // Passes on the service type from the arguments, or -1 when it is absent.
                intent.putExtra("intServiceTypeId", getArguments().getInt("intServiceTypeId", -1));
                getActivity().startActivity(intent);


            }
        });
        // Gender is a read-only dropdown with an arrow icon; its picker is wired at the end of
        // this method.
        final EditText editText1 = binding.editTextGender.findViewById(R.id.textview_main);
        editText1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_downward_black_24dp, 0);
        editText1.setClickable(true);
        editText1.setFocusable(false);
        editText1.setCursorVisible(false);
        binding.buttonProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens unless every validation check passes; the failing field shows
                // its own error.
                if (validation()) {

                    // The form is saved to preferences before the result object is built, so a
                    // later visit can be pre-filled.
                    saveDataOnPref();
                    UserBasicDetails userBasicDetails = new UserBasicDetails();
                    userBasicDetails.setDblLoanAMT(Double.valueOf(binding.editTextAmt.getEditCustomText()));
                    userBasicDetails.setStrCustomerName(binding.editTextName.getEditCustomText());
                    userBasicDetails.setStrMobileNo(binding.editTextMobileNo.getEditCustomText());
                    userBasicDetails.setStrGender(binding.editTextGender.getEditCustomText());
                    userBasicDetails.setStrDOB(binding.editTextDob.getEditCustomText());
                    userBasicDetails.setStrAadhar(binding.editTextAadhaar.getEditCustomText());
                    userBasicDetails.setStrPan(binding.editTextPan.getEditCustomText());
                    userBasicDetails.setStrCurrentEmployment(binding.editTextEmployment.getEditCustomText());
                    userBasicDetails.setStremailid(binding.editTextEmail.getEditCustomText());
                    userBasicDetails.setStrAddressLineOne(binding.editTextAddressLine1.getEditCustomText());
                    userBasicDetails.setStrAddressLineTwo(binding.editTextAddressLine2.getEditCustomText());
                    userBasicDetails.setStrCity(binding.editTextCity.getText().toString());
                    userBasicDetails.setStrState(binding.editTextState.getEditCustomText());
                    userBasicDetails.setStrPincode(binding.editTextAddressPin.getEditCustomText());
                    userBasicDetails.setStrCompanyname(binding.editTextCompnyName.getEditCustomText());
                    userBasicDetails.setStrSalaryBank(binding.editTextSalaryBank.getEditCustomText());
                    // Sends the numeric salary mode code, while the saved preferences keep the
                    // label. A mode restored from preferences but not picked again sends "0".
                    userBasicDetails.setStrSalaryMode(intSalaryMode+"");
                    userBasicDetails.setIntSalaryBank(intBankID);


                    // Finds the city id by matching the trimmed text against the loaded names,
                    // ignoring case, and parses its key. If several entries match, the last one
                    // wins.
                    if (stringStringMap != null) {
                        for (Map.Entry<String, String> entry : stringStringMap.entrySet()) {
                            String str = entry.getValue();
                            if (str.equalsIgnoreCase(binding.editTextCity.getText().toString().trim())) {
                                userBasicDetails.setIntCity(Integer.parseInt(entry.getKey()));
                            }
                        }
                    }
                    userBasicDetails.setIntState(intStatesID);
                    userBasicDetails.setDblMonthlyIncome(Double.valueOf(binding.editTextMonthlyIncome.getEditCustomText()));
                    try{
                        // Previous EMI is optional; blank or non-numeric text leaves the object's
                        // default.
                        userBasicDetails.setDblPreviousEMI(Double.valueOf(binding.editTextPreviousEmi.getEditCustomText()));
                    }catch (Exception ignored){

                    }

                    Intent intent = new Intent();
                    intent.putExtra("intServiceTypeId", getArguments().getInt("intServiceTypeId", -1));
                    // putExtra accepts the object only because UserBasicDetails is Parcelable or
                    // Serializable.
                    intent.putExtra("objUserBasicDetails", userBasicDetails);
                    // The caller receives code 22 with the service type id and
                    // "objUserBasicDetails" extras.
                    getActivity().setResult(22, intent);
                    getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    getActivity().finish();
                }
            }
        });
        binding.editTextGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The gender options are the keys of the stored TreeMap, so they appear sorted by
                // key.
                final SharedPreferenceMasters sharedPreferences = new SharedPreferenceMasters(getContext());
                final ArrayList<String> listSpinnerData = new ArrayList<>();
                TreeMap<String, Integer> map = sharedPreferences.getPrefGender();
                Set set = map.entrySet();
                Iterator iterator = set.iterator();
                while (iterator.hasNext()) {
                    Map.Entry mentry = (Map.Entry) iterator.next();
                    listSpinnerData.add((String) mentry.getKey());
                }

                //Creating alert dialog mStatus for gender
                final int[] indx = {1};
                MaterialDialog.Builder mb = new MaterialDialog.Builder(getContext())
                        .title("Select Gender")
                        .items(listSpinnerData)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(
                                indx[0],
                                new MaterialDialog.ListCallbackSingleChoice() {
                                    @Override
                                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                        binding.editTextGender.setText(text);
                                        // Reads the map again and stores the value whose key
                                        // matches the chosen text, ignoring case.
                                        TreeMap<String, Integer> map = sharedPreferences.getPrefGender();
                                        Set set = map.entrySet();
                                        Iterator iterator = set.iterator();
                                        while (iterator.hasNext()) {
                                            Map.Entry mentry = (Map.Entry) iterator.next();
                                            if (((String) mentry.getKey()).equalsIgnoreCase(text.toString())) {
                                                intGender = map.get(mentry.getKey()).intValue();
                                            }
                                        }
                                        return true;
                                    }
                                })
                        .positiveColor(Color.parseColor("#000000"))
                        .positiveText("OK");
                mb.show();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Returns the same ViewModel instance that onCreateView already obtained for this
        // fragment.
        mViewModel = ViewModelProviders.of(this).get(FragCreditScoreViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void getAsynchResult(String s) {

    }

    @Override
    public void getAsynchResult(String opCode, int apiCall, String rq) {

    }
}
