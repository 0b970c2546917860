/*
 * Runs the mortgage-loan applicant form: onCreateView binds the layout, pre-fills it from the
 * basic-details JSON kept in shared preferences, and turns the gender, date-of-birth, employment,
 * state and bank fields into tap-to-pick dialogs. The bank list, the city suggestions and the
 * product banner text each come from a Retrofit call. Picker and network callbacks leave their
 * results in fields (bank id, state id, age-error flag, last city map), and the proceed button
 * reads them. Proceed runs validation() in a fixed order, writes the form back to preferences, and
 * returns a fresh UserBasicDetails to the host activity with result code 22 before finishing it. A
 * city only passes validation if it matches a name from the latest city response, so a city query
 * must have succeeded first.
 */
package com.teltavia.user.fragments;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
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
import com.teltavia.user.databinding.FragMortgageLoanBinding;
import com.teltavia.user.docuements.DocumentUploadctivity;
import com.teltavia.user.interfaces.AsynchResult;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;
import com.sergivonavi.materialbanner.Banner;
import com.sergivonavi.materialbanner.BannerInterface;

import java.util.ArrayList;
import java.util.Calendar;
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
 * Implements AsynchResult, but both callbacks have empty bodies, so results delivered through that
 * interface change nothing here.
 */
public class FragMortgageLoan extends Fragment implements AsynchResult {

    /**
     * Generated binding for frag_mortgage_loan. It is assigned first in onCreateView, and every
     * helper reads views through it, so no helper can run before that assignment.
     */
    FragMortgageLoanBinding fragMortgageLoanBinding;

    View rootView;
    /**
     * Bound into the layout and filled by setBasicDetails for pre-filling. The proceed handler
     * builds its own separate instance for the result, so this one is never returned.
     */
    UserBasicDetails objUserBasicDetails;
    SharedPrefrences objSharedPrefrences;
    SharedPreferenceMasters sharedPreferenceMasters;

    /**
     * Mortgage-loan limits (ages and their error texts) loaded from preferences and read by the
     * date-of-birth picker. validation() loads its own copy.
     */
    DOLValidation objDolValidation;

    /**
     * Set by the date-of-birth picker when the computed age is outside the limits. validation()
     * refuses to pass while it is true and shows strAgeError.
     */
    boolean booleanAgeError;
    String strAgeError;
    /**
     * Bank id from the last successful bank pick. It stays 0 until a bank is chosen, and it keeps
     * its old value if the chosen id fails to parse.
     */
    int intBankID = 0;

    private FragCreditScoreViewModel mViewModel;
    /**
     * City key to city name map from the most recent successful city query. It is null before any
     * response. validation() and the proceed handler both match the typed city against its values,
     * and the handler parses the matching key as the city id.
     */
    Map<String, String> map;

    /**
     * State id from the last state pick, parsed from the preference map key. It is 0 until a state
     * is picked.
     */
    int intStatesID;

    /**
     * The call order matters. rootView must exist before the helpers look views up, and
     * setBasicDetails runs before the state text is cleared. That clearing means a pre-filled
     * state never reaches submission without a fresh pick, which is the only place intStatesID
     * gets set.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewModel = ViewModelProviders.of(this).get(FragCreditScoreViewModel.class);

        fragMortgageLoanBinding = DataBindingUtil.inflate(inflater, R.layout.frag_mortgage_loan, container, false);
        rootView = fragMortgageLoanBinding.getRoot();

        objSharedPrefrences = new SharedPrefrences(FacebookSdk.getApplicationContext());
        sharedPreferenceMasters = new SharedPreferenceMasters(FacebookSdk.getApplicationContext());
        // Limits are read once here. Changing them in preferences later does not affect the age
        // check until the view is recreated.
        objDolValidation = sharedPreferenceMasters.getPrefMortgageLoan();

        objUserBasicDetails = new UserBasicDetails();
        fragMortgageLoanBinding.setUserBasicDetails(objUserBasicDetails);

        initializeComponent();
        setEmployment();
        setFilters();
        setBasicDetails();
        setStatese();
        // Wipes the state restored by setBasicDetails, so the user must pick a state again, which
        // also sets intStatesID.
        fragMortgageLoanBinding.editTextState.setText("");
        setListener();
        setBanner();
        getProductInfo();
        setBank();
        return rootView;
    }
    /**
     * Makes the bank field a picker. Each tap fetches the bank list for this product from the loan
     * database and shows it in a single-choice dialog. Nothing is cached, so every tap repeats the
     * request.
     */
    private void setBank() {
        List<BankDetails> bankList = new ArrayList<>();

        FloatLabelEditTextView editTextGender = (FloatLabelEditTextView) rootView.findViewById(R.id.edit_text_bank);
        EditText editText = (EditText) editTextGender.findViewById(R.id.textview_main);
        // The inner EditText cannot take focus or show a cursor, so taps reach the wrapper's click
        // listener instead of opening the keyboard. The down arrow marks it as a choice field.
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);

        editTextGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ProgressDialog pd = new ProgressDialog(getActivity(), R.style.transparent_alertDialog1);
                pd.show();
                pd.setCancelable(false);
                pd.setContentView(R.layout.common_progressbar);
                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                // The body is logged only in debug builds. TokenAuthenticator is attached so that
                // an auth challenge from the server can be answered by the authenticator.
                httpLoggingInterceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
                FirebaseAuth auth = FirebaseAuth.getInstance();
                TokenAuthenticator tokenAuthenticator = new TokenAuthenticator(auth,
                        getActivity(), FacebookSdk.getApplicationContext());

                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(BuildConfig.LOAN_DB_URL)
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor).authenticator(tokenAuthenticator).build())
                        .build();

                Services services = retrofit.create(Services.class);
                // The product id from the fragment arguments is part of the path, and the stored
                // token goes in the auth query parameter. Bundle.getInt returns 0 when
                // intProductId is absent, which would request the list for product 0.
                HttpUrl urlBuilder = HttpUrl.parse(BuildConfig.LOAN_DB_URL + "HDFC_MASTERS/BankMaster/Product" + getArguments()
                        .getInt("intProductId") + ".json?auth=" + new SharedPrefrences(FacebookSdk.getApplicationContext())
                        .getPrefToken());
                Call<ArrayList<BankDetails>> bankDetailsLIst = services.getBank(urlBuilder.toString());
                bankDetailsLIst.enqueue(new Callback<ArrayList<BankDetails>>() {
                    @Override
                    public void onResponse(Call<ArrayList<BankDetails>> call, Response<ArrayList<BankDetails>> response) {
                        // The response can arrive after the fragment is detached. Returning early
                        // avoids getContext() and getResources() calls that need an attached
                        // fragment.
                        if (!isAdded()) return;
                        if (pd != null) {
                            pd.dismiss();
                        }
                        // A null body makes addAll throw. The exception is caught, the list stays
                        // empty, and the dialog still opens with no items.
                        try {
                            bankList.clear();
                            bankList.addAll(response.body());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        System.out.println("*****************  "+String.valueOf(bankList));
                        // Starts with index 1 pre-selected, so the second bank is marked when the
                        // dialog opens.
                        new MaterialDialog.Builder(getContext()).title("Select Bank")
                                .items(bankList)
                                .buttonRippleColor(getResources().getColor(R.color.purple))
                                .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium),
                                        ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                                .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                                    @Override
                                    public boolean onSelection(MaterialDialog dialog, View itemView, int which,
                                                               CharSequence text) {
                                        try {
                                            // The label is set before the id is parsed. A
                                            // non-numeric bank_id is swallowed, leaving the field
                                            // showing the new bank while intBankID keeps its
                                            // previous value.
                                            editTextGender.setText(text);
                                            intBankID = Integer.parseInt(bankList.get(which).getBank_id());
                                        } catch (Exception ex) {

                                        }
                                        return (true);
                                    }
                                })
                                .positiveColor(Color.parseColor("#000000"))
                                .positiveText("OK").show();
                    }

                    @Override
                    public void onFailure(Call<ArrayList<BankDetails>> call, Throwable t) {
                        if (!isAdded()) return;
                        t.printStackTrace();
                        if (pd != null) {
                            pd.dismiss();
                        }
                    }
                });
            }
        });
    }
    /**
     * Swaps the collapsed banner row for the full banner on tap. The banner's left button restores
     * the row and dismisses the banner. The message text is filled in beforehand by
     * getProductInfo.
     */
    private void setBanner() {
        fragMortgageLoanBinding.linearLayoutBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragMortgageLoanBinding.linearLayoutBanner.setVisibility(View.GONE);
                fragMortgageLoanBinding.banner.setVisibility(View.VISIBLE);
                Banner banner = fragMortgageLoanBinding.banner;
                // The listener is registered again on each tap. Setting it replaces the earlier
                // one, so only one restore action is wired.
                banner.setLeftButtonListener(new BannerInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull BannerInterface banner) {
                        fragMortgageLoanBinding.linearLayoutBanner.setVisibility(View.VISIBLE);
                        banner.dismiss();
                    }
                });
                banner.show();
            }
        });
    }
    /**
     * Posts the product id to the products API and, on a true status, shows the banner row with
     * the product title and builds the banner message. Every outcome dismisses the progress
     * dialog, and each failure path also hides the banner row.
     */
    public void getProductInfo() {
        final ProgressDialog pd = new ProgressDialog(getActivity(), R.style.transparent_alertDialog1);
        pd.show();
        pd.setCancelable(false);
        pd.setContentView(R.layout.common_progressbar);
        try {
            getActivity();
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor).build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BuildConfig.CRM_LENDER_URL + "dolapi/v1/Products/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
            Services service = retrofit.create(Services.class);
            Data data = new Data();
            // Uses the same intProductId argument as the bank request, so both describe the same
            // product.
            data.setProductID(getArguments().getInt("intProductId"));
            service.getProductInfoDetails(data).enqueue(new Callback<Status>() {
                @Override
                public void onResponse(Call<Status> call, Response<Status> response) {
                    try {
                        // Dismissed first so the spinner closes even when the body is null or
                        // processing throws.
                        pd.dismiss();
                        if (response.isSuccessful()) {
                            Status status = response.body();
                            System.out.println("***********************" + status.getStatus());
                            if (status.getStatus()) {
                                fragMortgageLoanBinding.linearLayoutBanner.setVisibility(View.VISIBLE);
                                // Title and message are built from one growing string. For name
                                // "X", start "Y", rates "8%" and EMI "Z", the title is "X Y" and
                                // the message is "X Y and interest rates start from 8% and EMI
                                // start from Z". Null parts are skipped.
                                String strProductAlert = status.getData().getProductName() + " ";
                                if (status.getData().getLoanStartfrom() != null) {
                                    strProductAlert = strProductAlert.concat(status.getData().getLoanStartfrom());
                                }
                                // The title is set before the rate and EMI parts are appended, so
                                // only the name and loan-start text appear in it.
                                fragMortgageLoanBinding.textViewProductTitle.setText(strProductAlert);
                                if (status.getData().getInterestRates() != null) {
                                    strProductAlert = strProductAlert + " and interest rates start from ".concat(status
                                            .getData().getInterestRates());
                                }
                                if (status.getData().getEmiStartfrom() != null) {
                                    strProductAlert = strProductAlert + " and EMI start from ".concat(status.getData()
                                            .getEmiStartfrom());
                                }
                                fragMortgageLoanBinding.banner.setMessage(strProductAlert);

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        fragMortgageLoanBinding.linearLayoutBanner.setVisibility(View.GONE);
                        pd.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<Status> call, Throwable t) {
                    t.printStackTrace();
                    pd.dismiss();
                    fragMortgageLoanBinding.linearLayoutBanner.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            pd.dismiss();
            fragMortgageLoanBinding.linearLayoutBanner.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }
    /**
     * Watches the city field to fire suggestion queries and to toggle the hint label above it.
     */
    private void setListener() {
        fragMortgageLoanBinding.editTextCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // count is the number of characters just inserted. Only a single typed character
                // triggers a query: typing "pu" one key at a time sends two requests, while
                // pasting "pune" (count 4) or deleting (count 0) sends none.
                if (count == 1) {
                    System.out.println("******************* count 3");
                    setCities();
                } else {
                    System.out.println("******************* count not call " + count);
                }
                // The hint shows as soon as the trimmed text has at least one character and hides
                // again when the field is blank.
                if (fragMortgageLoanBinding.editTextCity.getText().toString().trim().length() >= 1) {
                    fragMortgageLoanBinding.textViewHint.setVisibility(View.VISIBLE);
                } else {
                    fragMortgageLoanBinding.textViewHint.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Queries the cities node for names starting with the typed text and, on success, installs
     * them as dropdown suggestions. It also replaces the map that validation() and the proceed
     * handler use to accept the city and look up its id.
     */
    private void setCities() {
        try {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
            FirebaseAuth auth = FirebaseAuth.getInstance();
            TokenAuthenticator tokenAuthenticator = new TokenAuthenticator(auth,
                    getActivity(), FacebookSdk.getApplicationContext());
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor).authenticator
                            (tokenAuthenticator).build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BuildConfig.LOAN_DB_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
            Services services = retrofit.create(Services.class);

            HttpUrl urlBuilder = HttpUrl.parse(BuildConfig.LOAN_DB_URL + "HDFC_MASTERS/Cities.json?orderBy=\"$value\"&startAt=\"" + fragMortgageLoanBinding.editTextCity.getText().toString().trim().toLowerCase() + "\"&endAt=\"" + fragMortgageLoanBinding.editTextCity.getText().toString().trim().toLowerCase() + "\uF8FF\"" + "&auth=" + new SharedPrefrences(FacebookSdk.getApplicationContext()).getPrefToken());
            // Log the request without the auth token
            System.out.println(urlBuilder.newBuilder().removeAllQueryParameters("auth").build().toString());
            // If HttpUrl.parse rejected the URL it returned null, and the logging line above
            // throws. The outer catch then drops the query.
            Call<Map<String, String>> call = services.getCities(urlBuilder.toString());
            call.enqueue(new Callback<Map<String, String>>() {
                @Override
                public void onResponse(Call<Map<String, String>> call, Response<Map<String, String>>
                        response) {
                    // A list holding one null, used with removeAll to strip null values from the
                    // response before they reach the adapter.
                    List<String> exceptionList = new ArrayList<>();
                    exceptionList.add(null);
                    if (response.isSuccessful()) {

                        // Overwritten on every successful response. A successful but empty body
                        // sets map to null, so validation() then rejects any city until another
                        // query succeeds.
                        map = response.body();
                        List<String> cityList;
                        if (map != null) {
                            cityList = new ArrayList<>(map.values());
                            cityList.removeAll(exceptionList);
                            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(),
                                    android.R.layout.select_dialog_item, cityList);

                            // The dropdown appears only once 3 or more characters are typed, even
                            // though queries start from the first character.
                            fragMortgageLoanBinding.editTextCity.setThreshold(3);

                            // Set the adapter
                            fragMortgageLoanBinding.editTextCity.setAdapter(arrayAdapter);
                            fragMortgageLoanBinding.editTextCity.setTextColor(Color.parseColor("#000000"));
                        }
                    }
                }

                @Override
                public void onFailure(Call<Map<String, String>> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Turns the state field into a picker over the state names stored in preferences. A selection
     * records both the name shown and the numeric key as intStatesID.
     */
    private void setStatese() {
        final ArrayList<String> states = new ArrayList<>();
        final SharedPreferenceMasters sharedPreferenceMasters = new SharedPreferenceMasters(FacebookSdk
                .getApplicationContext());
        // The state names are the map's values, and the ids are its keys. The list order follows
        // the map's iteration order.
        Map<String, String> prefStates = sharedPreferenceMasters.getPrefStates();
        for (Map.Entry<String, String> entry : prefStates.entrySet()) {
            states.add(entry.getValue());
        }

        FloatLabelEditTextView editTextState = (FloatLabelEditTextView) rootView.findViewById(R.id.edit_text_state);
        EditText editText = (EditText) editTextState.findViewById(R.id.textview_main);
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        int intSelectedIndex = states.size();
        editTextState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts with index 0 pre-selected.
                new MaterialDialog.Builder(getContext()).title("Select State")
                        .items(states)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium),
                                ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which,
                                                       CharSequence text) {
                                try {
                                    editTextState.setText(text);
                                    // Searches the map again for a value equal to the chosen text,
                                    // ignoring case. If several entries match, the last one wins.
                                    // A non-numeric key throws, the exception is swallowed, and
                                    // the earlier id is kept.
                                    for (Map.Entry<String, String> entry : sharedPreferenceMasters.getPrefStates()
                                            .entrySet()) {
                                        if (entry.getValue().equalsIgnoreCase(text.toString())) {
                                            intStatesID = Integer.parseInt(entry.getKey());
                                        }
                                    }
                                } catch (Exception ex) {

                                }
                                return (true);
                            }
                        })
                        .positiveColor(Color.parseColor("#000000"))
                        .positiveText("OK").show();
            }
        });
    }


    /**
     * Merges the current form into the stored basic-details JSON. It starts from the existing
     * object, so keys not written here survive. The key names must match those read by
     * setBasicDetails, which restores them on the next visit.
     */
    private void saveDataOnPref() {
        try {
            JSONObject jsonObject = new JSONObject(objSharedPrefrences.getBasicDetails());
            // The user id is always stored as 0, whatever the stored object held.
            jsonObject.put("intUserId", 0);
            jsonObject.put("strLoanAmt", fragMortgageLoanBinding.editTextAmt.getEditCustomText());
            jsonObject.put("strCustomerName", fragMortgageLoanBinding.editTextName.getText().toString());
            jsonObject.put("strMobileNo", objSharedPrefrences.getPrefUserMobileNo());
            jsonObject.put("strGender", fragMortgageLoanBinding.editTextGender.getEditCustomText());
            jsonObject.put("strDOB", fragMortgageLoanBinding.editTextDob.getEditCustomText());
            jsonObject.put("strAadhar", fragMortgageLoanBinding.editTextAadhaar.getEditCustomText());
            jsonObject.put("strPanNo", fragMortgageLoanBinding.editTextPan.getEditCustomText());
            jsonObject.put("strCurrentEmployment", fragMortgageLoanBinding.editTextEmployment.getText().toString());
            jsonObject.put("stremailid", fragMortgageLoanBinding.editTextEmail.getText().toString());
            jsonObject.put("strAddressOne", fragMortgageLoanBinding.editTextAddressLine1.getEditCustomText());
            jsonObject.put("strAddressTwo", fragMortgageLoanBinding.editTextAddressLine2.getEditCustomText());
            jsonObject.put("strPincode", fragMortgageLoanBinding.editTextAddressPin.getText().toString());
            jsonObject.put("strState", fragMortgageLoanBinding.editTextState.getText().toString());
            jsonObject.put("strCity", fragMortgageLoanBinding.editTextCity.getText().toString());
            jsonObject.put("strMonthlySalary", fragMortgageLoanBinding.editTextMonthlyIncome.getText().toString());
            // Previous EMI sits in its own try, so a failure on it does not stop the save of the
            // other fields.
            try {
                jsonObject.put("strPreviousEMI", fragMortgageLoanBinding.editTextPreviousEmi.getText().toString());
            } catch (Exception e) {
            }
            objSharedPrefrences.setBasicDetails(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the form from the stored JSON into the bound objUserBasicDetails. Keys are read in
     * a fixed order with getString, so a missing key throws JSONException and leaves every later
     * field unset while earlier ones keep their values.
     */
    private void setBasicDetails() {
        String basicDetails = objSharedPrefrences.getBasicDetails();
        if (basicDetails != null) {
            try {
                JSONObject jsonObject = new JSONObject(basicDetails);
                objUserBasicDetails.setStrCustomerName(jsonObject.getString("strCustomerName"));
                objUserBasicDetails.setStrMobileNo(jsonObject.getString("strMobileNo"));
                objUserBasicDetails.setStrGender(jsonObject.getString("strGender"));
                objUserBasicDetails.setStrDOB(jsonObject.getString("strDOB"));
                objUserBasicDetails.setStrAadhar(jsonObject.getString("strAadhar"));
                // The PAN is stored under "strPanNo", matching the key written by saveDataOnPref.
                objUserBasicDetails.setStrPan(jsonObject.getString("strPanNo"));
                objUserBasicDetails.setStrCurrentEmployment(jsonObject.getString("strCurrentEmployment"));
                objUserBasicDetails.setStremailid(jsonObject.getString("stremailid"));
                objUserBasicDetails.setStrAddressLineOne(jsonObject.getString("strAddressOne"));
                objUserBasicDetails.setStrAddressLineTwo(jsonObject.getString("strAddressTwo"));
                objUserBasicDetails.setStrCity(jsonObject.getString("strCity"));
                objUserBasicDetails.setStrPincode(jsonObject.getString("strPincode"));
                objUserBasicDetails.setStrState(jsonObject.getString("strState"));
                objUserBasicDetails.setDblMonthlyIncome(Double.valueOf(jsonObject.getString("strMonthlySalary")));
                // Previous EMI is optional. A missing key or a blank or non-numeric value is
                // ignored and leaves the EMI unset.
                try {
                    objUserBasicDetails.setDblPreviousEMI(Double.valueOf(jsonObject.getString("strPreviousEMI")));
                } catch (Exception e) {
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns the employment field into a picker over the occupation names, which are the keys of
     * the stored occupation map. Only the chosen text is kept, and validation() compares that text
     * with fixed labels to pick the income minimum.
     */
    private void setEmployment() {
        final ArrayList<String> occupations = new ArrayList<>();
        final SharedPreferenceMasters sharedPreferenceMasters = new SharedPreferenceMasters(FacebookSdk
                .getApplicationContext());
        Map<String, Integer> prefOccupations = sharedPreferenceMasters.getPrefOccupations();
        for (Map.Entry<String, Integer> entry : prefOccupations.entrySet()) {
            occupations.add(entry.getKey());
        }

        FloatLabelEditTextView editTextGender = (FloatLabelEditTextView) rootView.findViewById(R.id.edit_text_employment);
        EditText editText = (EditText) editTextGender.findViewById(R.id.textview_main);
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        int intSelectedIndex = occupations.size();
        editTextGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MaterialDialog.Builder(getContext()).title("Select Employment")
                        .items(occupations)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium),
                                ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which,
                                                       CharSequence text) {
                                try {
                                    editTextGender.setText(text);
                                    int index = sharedPreferenceMasters.getPrefOccupations().get(text);
                                } catch (Exception ex) {

                                }
                                return (true);
                            }
                        })
                        .positiveColor(Color.parseColor("#000000"))
                        .positiveText("OK").show();
            }
        });
    }

    /**
     * Checks the form top to bottom and stops at the first failure, showing that field's error.
     * Each isEmpty or isX call from the custom view is treated as "failed" when it returns true.
     * Only a return of true lets the proceed handler save and finish.
     */
    private boolean validation() {
        // state becomes 0 only if the trimmed typed city equals, ignoring case, a name in the
        // latest city response. A city typed without a successful query therefore fails with
        // "Please enter a valid city".
        int state = 1;
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (fragMortgageLoanBinding.editTextCity.getText().toString().trim().equalsIgnoreCase(entry.getValue())) {
                    state = 0;
                }
            }
        }
        DOLValidation objDolValidation = sharedPreferenceMasters.getPrefMortgageLoan();
        if (fragMortgageLoanBinding.editTextAmt.isEmpty("Please enter a loan amount")) {
            return false;
        } else if (Double.valueOf(fragMortgageLoanBinding.editTextAmt.getEditCustomText()) < objDolValidation
                .getDblLoanAmount()) {
            fragMortgageLoanBinding.editTextAmt.setErrorText(objDolValidation.getStrLoanError());
            return false;
        } else if (fragMortgageLoanBinding.editTextName.isEmpty("Please enter full name")) {
            return false;
        } else if (fragMortgageLoanBinding.editTextName.isEnteredFullName("Please enter full name")) {
            return false;
        } else if (fragMortgageLoanBinding.editTextGender.isEmpty("Please select a gender")) {
            return false;
        } else if (fragMortgageLoanBinding.editTextDob.isEmpty("Please select a date of birth")) {
            return false;
        } else if (booleanAgeError) {
            fragMortgageLoanBinding.editTextDob.setErrorText(strAgeError);
            fragMortgageLoanBinding.editTextDob.requestFocus();
            return false; // fail validation
        } else if (fragMortgageLoanBinding.editTextAadhaar.isEmpty("Please enter a aadhaar card number")) {
            return false;
        } else if (fragMortgageLoanBinding.editTextAadhaar.isAadharLength("Please enter a valid aadhaar card number")) {
            return false;
        } else if (fragMortgageLoanBinding.editTextPan.isEmpty("Please enter a PAN number")) {
            return false;
        } else if (fragMortgageLoanBinding.editTextPan.isErrorInPan("Please enter a valid PAN card number")) {
            return false;
        } else if (fragMortgageLoanBinding.editTextEmployment.isEmpty("Please select a employment")) {
            return false;
        } else if (fragMortgageLoanBinding.editTextMonthlyIncome.isEmpty("Please enter a monthly salary amount")) {
            return false;
        } else if (fragMortgageLoanBinding.editTextBank.isEmpty("Select salaried bank")) {
            return false;
        } else if (fragMortgageLoanBinding.editTextEmployment.getEditCustomText().toString().equalsIgnoreCase("Salaried") &&
                (Double.parseDouble(fragMortgageLoanBinding.editTextMonthlyIncome.getText().toString()) < objDolValidation
                        .getDblSalariedAmt().intValue())) {
            fragMortgageLoanBinding.editTextMonthlyIncome.setErrorText(objDolValidation.getStrSalaryIncomeError());
            return false;
        } else if (fragMortgageLoanBinding.editTextEmployment.getEditCustomText().toString().equalsIgnoreCase("Own-Business") &&
                (Double.parseDouble(fragMortgageLoanBinding.editTextMonthlyIncome.getText().toString()) < objDolValidation
                        .getDblownbussinessAmt().intValue())) {
            fragMortgageLoanBinding.editTextMonthlyIncome.setErrorText(objDolValidation.getStrBusinessIncomeError());
            return false;
        } else if (fragMortgageLoanBinding.editTextEmployment.getEditCustomText().toString().equalsIgnoreCase("Self-Employed(Professional)") &&
                (Double.parseDouble(fragMortgageLoanBinding.editTextMonthlyIncome.getText().toString()) < objDolValidation
                        .getDblSelfEmpAmt().intValue())) {
            fragMortgageLoanBinding.editTextMonthlyIncome.setErrorText(objDolValidation.getStrSelfIncomeError());
            return false;
        } else if (fragMortgageLoanBinding.editTextEmail.isEmpty("Please enter a email ID")) {
            return false;
        } else if (fragMortgageLoanBinding.editTextEmail.isErrorInEmail("Please enter valid mail id")) {
            return false; // fail validation
        } else if (fragMortgageLoanBinding.editTextAddressLine1.isEmpty("Please enter a  address in line one")) {
            return false;
        } else if (fragMortgageLoanBinding.editTextAddressLine2.isEmpty("Please enter a  address in line two")) {
            return false;
        } else if (fragMortgageLoanBinding.editTextCity.getText().toString().isEmpty()) {
            fragMortgageLoanBinding.editTextCity.setError("Please enter a city");
            return false;
        } else if (state != 0) {
            fragMortgageLoanBinding.editTextCity.setError("Please enter a valid city");
            return false;
        } else if (fragMortgageLoanBinding.editTextState.isEmpty("Please enter a state")) {
            return false;
        } else if (fragMortgageLoanBinding.editTextAddressPin.isEmpty("Please enter a pin code")) {
            return false;
        } else if (fragMortgageLoanBinding.editTextAddressPin.isSixDigitPinCode("Please enter a valid pin code")) {
            return false; // fail validation
        } else {
            return true; // validation done
        }
    }


    /**
     * Sets input types and per-field filters. Amount, pin, Aadhaar, income and previous EMI are
     * numeric-only. Email uses the web-email text variant, and PAN forces capital letters.
     */
    private void setFilters() {
        fragMortgageLoanBinding.editTextAmt.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Each numeric argument is passed to that custom view's filter helper: 29 for name and
        // address lines, 12 for Aadhaar, 10 for PAN, 6 for pin and 25 for state.
        fragMortgageLoanBinding.editTextName.setTextEditTextFilterAlfaNumeric(29);
        fragMortgageLoanBinding.editTextAadhaar.setFilters(12);
        fragMortgageLoanBinding.editTextEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
        fragMortgageLoanBinding.editTextPan.setFilterPAN(10);
        fragMortgageLoanBinding.editTextAddressLine1.setTextEditTextFilterAlfaNumeric(29);
        fragMortgageLoanBinding.editTextAddressLine2.setTextEditTextFilterAlfaNumeric(29);
        fragMortgageLoanBinding.editTextAddressPin.setFilters(6);
        fragMortgageLoanBinding.editTextState.setTextEditTextFilterAlfaNumeric(25);
        fragMortgageLoanBinding.editTextPan.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        fragMortgageLoanBinding.editTextAddressPin.setInputType(InputType.TYPE_CLASS_NUMBER);
        fragMortgageLoanBinding.editTextAadhaar.setInputType(InputType.TYPE_CLASS_NUMBER);
        fragMortgageLoanBinding.editTextMonthlyIncome.setInputType(InputType.TYPE_CLASS_NUMBER);
        fragMortgageLoanBinding.editTextPreviousEmi.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Wires the date-of-birth picker, the locked mobile number, the proceed button, the attachment
     * link and the gender picker.
     */
    private void initializeComponent() {
        final FloatLabelEditTextView editDOB = (FloatLabelEditTextView) rootView.findViewById(R.id.edit_text_dob);
        EditText editText = (EditText) editDOB.findViewById(R.id.textview_main);
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.date, 0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        final Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        editDOB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Today's date is read again on every tap, so the age is measured against the
                // current day even if the screen stays open a long time.
                final Calendar cal = Calendar.getInstance();
                final int year = cal.get(Calendar.YEAR);
                final int mMonth = cal.get(Calendar.MONTH);
                final int mDay = cal.get(Calendar.DATE);
                // The dialog opens on a fixed initial date passed after the listener, not on
                // today's date.
                DatePickerDialog picker = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int selectedyear, int monthOfYear, int dayOfMonth) {
                        try {
                            // Age in whole years is the year difference, less one when this
                            // year's birthday has not yet come. A date after today gives a
                            // negative age.
                            String s = (year - selectedyear - ((mMonth < monthOfYear || (mMonth == monthOfYear && mDay < dayOfMonth)) ? 1 : 0)) + "";

                            // monthOfYear is zero-based, so one is added for display. Parts are
                            // not zero-padded: day 5, monthOfYear 2 and year Y render as 5-3-Y.
                            editDOB.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + selectedyear);
                            editDOB.setHint("Birth Date");
                            // Cleared on each pick, so choosing a valid date after an invalid one
                            // removes the block in validation().
                            booleanAgeError = false;
                            // With a 30-year difference where this year's birthday is still ahead,
                            // the age is 29. If the minimum were 21 that passes, while an age
                            // above the maximum sets the max-age error instead.
                            if (Integer.parseInt(s) < objDolValidation.getIntMinAge()) {
                                booleanAgeError = true;
                                strAgeError = objDolValidation.getStrMinAgeError();
                                fragMortgageLoanBinding.editTextDob.setErrorText(objDolValidation.getStrMinAgeError());
                            } else if (Integer.parseInt(s) > objDolValidation.getIntMaxAge()) {
                                booleanAgeError = true;
                                strAgeError = objDolValidation.getStrMaxAgeError();
                                fragMortgageLoanBinding.editTextDob.setErrorText(objDolValidation.getStrMaxAgeError());
                            }
                        } catch (Exception exception) {
                            Log.e("DIDN'T WORK", "exception " + exception);
                        }
                    }
                }, 1990, 0, 1);
                picker.show();
            }
        });
        // The mobile number comes from preferences and the field is disabled, so the value read
        // back on proceed is always the stored one.
        fragMortgageLoanBinding.editTextMobileNo.setText(objSharedPrefrences.getPrefUserMobileNo());
        fragMortgageLoanBinding.editTextAadhaar.setInputType(InputType.TYPE_CLASS_NUMBER);
        fragMortgageLoanBinding.editTextMobileNo.setEnabled(false);

        // On a valid form, the handler saves to preferences first and then returns the result.
        // Validation has already run the parse checks on amount and income, so the parses below
        // get values that passed those checks.
        fragMortgageLoanBinding.buttonProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validation()) {
                    saveDataOnPref();

                    // A new object, separate from the one bound to the layout. Only what is set
                    // here reaches the caller.
                    UserBasicDetails objUserBasicDetails = new UserBasicDetails();
                    objUserBasicDetails.setIntSalaryBank(intBankID);
                    objUserBasicDetails.setDblLoanAMT(Double.valueOf(fragMortgageLoanBinding.editTextAmt.getEditCustomText()));
                    objUserBasicDetails.setStrCustomerName(fragMortgageLoanBinding.editTextName.getEditCustomText());
                    objUserBasicDetails.setStrMobileNo(fragMortgageLoanBinding.editTextMobileNo.getEditCustomText());
                    objUserBasicDetails.setStrGender(fragMortgageLoanBinding.editTextGender.getEditCustomText());
                    objUserBasicDetails.setStrDOB(fragMortgageLoanBinding.editTextDob.getEditCustomText());
                    objUserBasicDetails.setStrAadhar(fragMortgageLoanBinding.editTextAadhaar.getEditCustomText());
                    objUserBasicDetails.setStrPan(fragMortgageLoanBinding.editTextPan.getEditCustomText());
                    objUserBasicDetails.setStrCurrentEmployment(fragMortgageLoanBinding.editTextEmployment.getEditCustomText());
                    objUserBasicDetails.setStremailid(fragMortgageLoanBinding.editTextEmail.getEditCustomText());
                    objUserBasicDetails.setStrAddressLineOne(fragMortgageLoanBinding.editTextAddressLine1.getEditCustomText());
                    objUserBasicDetails.setStrAddressLineTwo(fragMortgageLoanBinding.editTextAddressLine2.getEditCustomText());
                    objUserBasicDetails.setStrCity(fragMortgageLoanBinding.editTextCity.getText().toString());
                    objUserBasicDetails.setStrState(fragMortgageLoanBinding.editTextState.getEditCustomText());
                    objUserBasicDetails.setStrPincode(fragMortgageLoanBinding.editTextAddressPin.getEditCustomText());
                    objUserBasicDetails.setDblMonthlyIncome(Double.valueOf(fragMortgageLoanBinding
                            .editTextMonthlyIncome.getEditCustomText()));
                    // The city id is the key of the map entry whose name matches the typed city.
                    // validation() has already required such a match.
                    if (map != null) {
                        for (Map.Entry<String, String> entry : map.entrySet()) {
                            if (fragMortgageLoanBinding.editTextCity.getText().toString().trim().equalsIgnoreCase(entry.getValue())) {
                                objUserBasicDetails.setIntCity(Integer.parseInt(entry.getKey()));
                            }
                        }
                    }
                    // Stays 0 when no state was picked after the state text was cleared in
                    // onCreateView.
                    objUserBasicDetails.setIntState(intStatesID);

                    // Previous EMI is optional. A blank field fails to parse, and the exception
                    // leaves the EMI unset.
                    try {
                        objUserBasicDetails.setDblPreviousEMI(Double.valueOf(fragMortgageLoanBinding
                                .editTextPreviousEmi.getEditCustomText()));
                    } catch (Exception e) {

                    }

                    Intent intent = new Intent();
                    // Passes back the caller's service type, or -1 if the arguments lack it.
                    intent.putExtra("intServiceTypeId",
                            getArguments().getInt("intServiceTypeId", -1));
                    // putExtra with an object requires UserBasicDetails to be Parcelable or
                    // Serializable.
                    intent.putExtra("objUserBasicDetails", objUserBasicDetails);
                    // Code 22 is the result the launching activity receives alongside this intent.
                    getActivity().setResult(22, intent);
                    getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    getActivity().finish();
                }
            }
        });

        // Opens document upload for this service type, falling back to 65 when the argument is
        // absent.
        fragMortgageLoanBinding.linearLayoutAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent objIntent = new Intent(getActivity(), DocumentUploadctivity.class);
                objIntent.putExtra("intServiceTypeId", getArguments().getInt("intServiceTypeId", 65));
                getActivity().startActivity(objIntent);
            }
        });

        // Makes the gender field a picker. The list is rebuilt from the stored gender map's keys
        // on every tap, and only the chosen text is kept, with no id recorded.
        EditText editTextGender = (EditText) fragMortgageLoanBinding.editTextGender.findViewById(R.id.textview_main);
        editTextGender.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_downward_black_24dp, 0);
        editTextGender.setClickable(true);
        editTextGender.setFocusable(false);
        editTextGender.setCursorVisible(false);
        fragMortgageLoanBinding.editTextGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final SharedPreferenceMasters sharedPreferenceMasters = new SharedPreferenceMasters(getContext());
                final ArrayList<String> arrayList = new ArrayList<>();
                final Map<String, Integer> prefGender = sharedPreferenceMasters.getPrefGender();
                for (Map.Entry<String, Integer> entry : prefGender.entrySet()) {
                    arrayList.add(entry.getKey());
                }
                new MaterialDialog.Builder(getContext()).title("Select Gender")
                        .items(arrayList)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium),
                                ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which,
                                                       CharSequence text) {
                                fragMortgageLoanBinding.editTextGender.setText(text);
                                return (true);
                            }
                        })
                        .positiveColor(Color.parseColor("#000000"))
                        .positiveText("OK").show();
            }
        });
    }

    /**
     * Returns the same view model instance obtained in onCreateView, since the provider is scoped
     * to this fragment.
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

    @Override
    public void getAsynchResult(String res) {

    }

    @Override
    public void getAsynchResult(String res, int nValue, String Error) {

    }
}
