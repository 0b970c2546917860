/*
 * Collects a home loan applicant's details in a form and hands them back to the hosting activity
 * as a result. onCreateView inflates the bound layout, loads validation limits and master lists
 * (states, occupations, property types and statuses, genders) from shared preferences, restores
 * previously saved details, and wires each picker field to a single-choice dialog that records the
 * chosen id in a field. Three network calls feed the form: product info for the banner when the
 * view is created, the bank list on tapping the bank field, and city suggestions as the user
 * types. On proceed, validation() checks the fields in a fixed order, saveDataOnPref() stores them
 * back to preferences, and a UserBasicDetails built from the fields and the recorded ids is set as
 * the activity result before the activity finishes.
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
import com.teltavia.user.databinding.FragHomeLoanBinding;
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
 * Implements AsynchResult only with empty callbacks; its data arrives through Retrofit callbacks
 * and dialog listeners that write the fields below.
 */
public class FragHomeLoan extends Fragment implements AsynchResult {
    //fields
    DOLValidation dolValidation;
    /**
     * Root of the inflated binding; the setup methods look up picker fields through it, so it must
     * be assigned before any of them run.
     */
    View view;
    FragHomeLoanBinding binding;
    /**
     * City suggestions from the last successful city lookup, keyed by city id with the city name
     * as value. validation() accepts a city only if it equals one of these values, and the proceed
     * handler parses the matching key into the city id; null until a lookup returns a body.
     */
    Map<String, String> stringStringMap;
    /**
     * Ids recorded when an entry is chosen in the property status, property type, bank and state
     * dialogs; each stays 0 if nothing was picked or the chosen key could not be parsed.
     */
    int intPropertyStatus, intPropertyType, intBankID = 0, intStatesID;
    UserBasicDetails userBasicDetails;
    /**
     * Age error state written by the date picker callback and read by validation(), so a date
     * outside the allowed age range blocks proceed until a new date is picked.
     */
    String strAgeError;
    boolean booleanAgeError;
    SharedPrefrences sharedPrefrences;
    SharedPreferenceMasters sharedPreferenceMasters;
    private FragCreditScoreViewModel mViewModel;
    private FirebaseAuth mAuth;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Scoped to this fragment, so the later lookup in onActivityCreated returns this same
        // instance.
        mViewModel = ViewModelProviders.of(this).get(FragCreditScoreViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_home_loan, container, false);
        view = binding.getRoot();

        //initialization
        mAuth = FirebaseAuth.getInstance();
        // Preferences must be ready before the setup calls below: initializeComponent reads the
        // stored mobile number and setBasicDetails reads the saved JSON.
        sharedPrefrences = new SharedPrefrences(FacebookSdk.getApplicationContext());
        sharedPreferenceMasters = new SharedPreferenceMasters(FacebookSdk.getApplicationContext());
        // Limits for loan amount, income and age with their error texts; the date picker callback
        // reads this copy, while validation() loads a fresh one on each press.
        dolValidation = sharedPreferenceMasters.getPrefHomeLoan();
        userBasicDetails = new UserBasicDetails();

        // Binds an empty details object; setBasicDetails fills it from preferences a few calls
        // later.
        binding.setUserBasicDetails(userBasicDetails);

        //method
        initializeComponent();
        // Each picker setup only prepares its field and installs a click listener, so the order
        // among these calls does not matter; initializeComponent also needs dolValidation, loaded
        // above.
        setEmployment();
        setFilters();
        setPropertyType();
        setPropertyStatus();
        setBasicDetails();
        setStatese();

        // Cleared after setStatese installs its dialog; intStatesID stays 0 until a state is
        // actually chosen from the list.
        binding.editTextState.setText("");

        setListener();

        // The banner row's click handler is installed before getProductInfo starts, since the
        // product response is what makes that row visible.
        setBanner();
        getProductInfo();


        setBank();

        return view;
    }

    /**
     * Turns the bank field into a read-only dropdown that fetches the bank list for the current
     * product on each tap and records the chosen bank's id in intBankID.
     */
    private void setBank() {

        // Initialization
        final List<BankDetails> arrayList = new ArrayList<>();
        final FloatLabelEditTextView floatLabelEditTextView = view.findViewById(R.id.edit_text_bank);
        final EditText txtEdit = (EditText) floatLabelEditTextView.findViewById(R.id.textview_main);
        txtEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        txtEdit.setClickable(true);
        // Not focusable and without a cursor, so the field cannot be typed into; its value comes
        // only from the dialog.
        txtEdit.setFocusable(false);
        txtEdit.setCursorVisible(false);

        floatLabelEditTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //progress dialog
                ProgressDialog progressDialog = new ProgressDialog(getActivity(), R.style.transparent_alertDialog1);
                progressDialog.show();
                progressDialog.setCancelable(false);
                progressDialog.setContentView(R.layout.common_progressbar);

                //notify token is expire
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                // Request and response bodies are logged only in debug builds.
                loggingInterceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
                FirebaseAuth mAuth = FirebaseAuth.getInstance();

                // Attached as the OkHttp authenticator, which OkHttp consults when the server
                // answers with an authentication challenge.
                TokenAuthenticator tokenAuthenticator = new TokenAuthenticator(mAuth, getActivity(), FacebookSdk.getApplicationContext());
                OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).authenticator(tokenAuthenticator).build();

                Retrofit retrofit = new Retrofit.Builder().baseUrl(BuildConfig.APP_DATA_URL).addConverterFactory(GsonConverterFactory.create()).client(client).build();

                Services services = retrofit.create(Services.class);

                // The product id from the fragment arguments selects the bank list (getInt gives 0
                // if the key is absent), and the stored token goes in the auth query parameter.
                // The full URL is passed to getBank, so the base URL only has to be a valid
                // Retrofit base.
                String strUrl = BuildConfig.APP_DATA_URL + "HDFC_MASTERS/BankMaster/Product" + getArguments().getInt("intProductId") + ".json?auth=" + new SharedPrefrences(
                        FacebookSdk.getApplicationContext()).getPrefToken();

                HttpUrl httpUrl = HttpUrl.parse(strUrl);

                Call<ArrayList<BankDetails>> call = services.getBank(httpUrl.toString());
                call.enqueue(new Callback<ArrayList<BankDetails>>() {
                    @Override
                    public void onResponse(@NonNull Call<ArrayList<BankDetails>> call, Response<ArrayList<BankDetails>> response) {
                        // Returns before touching dialogs or resources if the fragment was
                        // detached while the request ran.
                        if (!isAdded()) return;
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        try {
                            arrayList.clear();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A null body makes addAll throw; the error is logged and the dialog then
                        // opens with an empty list.
                        try {
                            arrayList.addAll(response.body());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        System.out.println("*****************  " + arrayList);


                        // Single-choice dialog over the fetched banks with index 1 preselected.
                        new MaterialDialog.Builder(getContext()).title("Select Bank").items(arrayList).buttonRippleColor(getResources().getColor(R.color.purple)).typeface(ResourcesCompat.getFont(getContext(),
                                R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light)).itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                try {

                                    floatLabelEditTextView.setText(text);
                                    // which is the position in arrayList; if getBank_id does not
                                    // parse as an int the exception is swallowed and intBankID
                                    // keeps its previous value, 0 at first.
                                    intBankID = Integer.parseInt(arrayList.get(which).getBank_id());
                                } catch (Exception e) {
                                }
                                // Returning true accepts the selection in the single-choice
                                // callback.
                                return true;
                            }

                        }).positiveColor(Color.parseColor("#000000")).positiveText("OK").show();
                    }

                    @Override
                    public void onFailure(@NonNull Call<ArrayList<BankDetails>> call, Throwable t) {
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
     * Fetches product details for the banner. The collapsed banner row is made visible only when
     * the response succeeds with a true status, and is hidden on failure or any exception.
     */
    public void getProductInfo() {

        //progress
        final ProgressDialog progressDialog = new ProgressDialog(getActivity(), R.style.transparent_alertDialog1);
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.common_progressbar);

        try {
            getActivity();
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // This client logs full bodies regardless of build type and has no authenticator,
            // unlike the bank and city clients.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();

            Retrofit retrofit = new Retrofit.Builder().baseUrl(BuildConfig.CRM_URL + "dolapi/v1/Products/")
                    .addConverterFactory(GsonConverterFactory.create()).client(client).build();
            Services services = retrofit.create(Services.class);
            Data data = new Data();
            // Product id comes from the fragment arguments, so getArguments() must be non-null
            // here; otherwise the outer catch hides the banner.
            data.setProductID(getArguments().getInt("intProductId"));

            Call<Status> call = services.getProductInfoDetails(data);
            call.enqueue(new Callback<Status>() {
                @Override
                public void onResponse(Call<Status> call, Response<Status> response) {
                    try {
                        progressDialog.dismiss();

                        if (response.isSuccessful()) {
                            Status status = response.body();
                            System.out.println("***********************" + status.getStatus());
                            if (status.getStatus()) {
                                binding.linearLayoutBanner.setVisibility(View.VISIBLE);
                                // The title is name plus the start amount only; the banner message
                                // then extends the same string. With name N, start S, rate R and
                                // EMI E, the title reads "N S" and the message "N S and interest
                                // rates start from R and EMI start from E"; null parts are
                                // skipped.
                                String strProduct = status.getData().getProductName() + " ";
                                if (status.getData().getLoanStartfrom() != null) {
                                    strProduct = strProduct.concat(status.getData().getLoanStartfrom());
                                }
                                binding.textViewProductTitle.setText(strProduct);
                                if (status.getData().getInterestRates() != null) {
                                    strProduct = strProduct + " and interest rates start from ".concat(status.getData().getInterestRates());
                                }

                                if (status.getData().getEmiStartfrom() != null) {
                                    strProduct = strProduct + " and EMI start from ".concat(status.getData().getEmiStartfrom());
                                }
                                binding.banner.setMessage(strProduct);
                            }
                        }

                    } catch (Exception e) {
                        // A null body or null data throws inside the try and lands here, which
                        // hides the banner row.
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
            // Reached only if building or enqueuing the request throws, for example when the
            // arguments bundle is missing.
            progressDialog.dismiss();
            binding.linearLayoutBanner.setVisibility(View.GONE);
            e.printStackTrace();
        }

    }


    /**
     * The collapsed row expands into the full Banner on tap, and the Banner's left button
     * collapses it back. The left button listener is set again on every tap, replacing the
     * previous one.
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
                    public void onClick(BannerInterface bannerView) {
                        binding.linearLayoutBanner.setVisibility(View.VISIBLE);
                        bannerView.dismiss();
                    }
                });

                banner.show();

            }
        });
    }

    /**
     * Drives the city suggestions and the hint from edits to the city field.
     */
    private void setListener() {
        binding.editTextCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int count) {

                // count is the number of characters inserted by this change, so each single typed
                // character starts a lookup, while pasting several characters or deleting (count
                // 0) does not.
                if (count == 1) {
                    System.out.println("******************* count 3");
                    setCities();
                } else {
                    System.out.println("******************* count not call " + count);
                }

                // The hint shows whenever the trimmed text is non-empty and is hidden, keeping its
                // space, otherwise.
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
     * Queries the city master for names starting with the typed text and installs them as the city
     * field's autocomplete suggestions; the same result becomes stringStringMap for validation and
     * the city id.
     */
    private void setCities() {
        try {
            System.out.println("*****************99999999999999999999999999999999999992------------");
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

            TokenAuthenticator tokenAuthenticator = new TokenAuthenticator(mAuth, getActivity(), FacebookSdk.getApplicationContext());

            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).authenticator(tokenAuthenticator).build();

            Retrofit retrofit = new Retrofit.Builder().baseUrl(BuildConfig.APP_DATA_URL).addConverterFactory(GsonConverterFactory.create()).client(client).build();
            Services services = retrofit.create(Services.class);
            // orderBy on $value with startAt the lowercased text and endAt that text plus a
            // character that sorts after ordinary letters selects every value beginning with the
            // prefix, e.g. "ab" covers "ab", "abc" and so on. Ordering is by string value, so only
            // stored names whose leading characters equal the lowercased text fall in range.
            HttpUrl httpUrl = HttpUrl.parse(BuildConfig.APP_DATA_URL + "HDFC_MASTERS/Cities.json?orderBy=\"$value\"&startAt=\"" + binding.editTextCity.getText().toString().trim().toLowerCase() + "\"&endAt=\""
                    + binding.editTextCity.getText().toString().trim().toLowerCase() + "\uf8ff\"&auth=" + new SharedPrefrences(FacebookSdk.getApplicationContext()).getPrefToken());
            // the auth token is left out of the printed url
            System.out.println(httpUrl.newBuilder().removeAllQueryParameters("auth").build().toString());
            final Call<Map<String, String>> call = services.getCities(httpUrl.toString());
            call.enqueue(new Callback<Map<String, String>>() {
                @Override
                public void onResponse(Call<Map<String, String>> call, Response<Map<String, String>> response) {

                    // A list holding a single null, used with removeAll to drop null names from
                    // the results before they reach the adapter.
                    List<String> list = new ArrayList<>();
                    list.add(null);
                    if (response.isSuccessful()) {


                        // Replaced only on a successful response; a null body sets it to null,
                        // which makes validation() reject any city until a later lookup returns
                        // data.
                        stringStringMap = response.body();

                        if (stringStringMap != null) {


                            List<String> cities = new ArrayList<>(stringStringMap.values());
                            cities.removeAll(list);
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.select_dialog_item, cities);
                            // The dropdown opens only once at least three characters are typed,
                            // although a lookup is made from the first character.
                            binding.editTextCity.setThreshold(3);
                            binding.editTextCity.setAdapter(adapter);
                            binding.editTextCity.setTextColor(Color.parseColor("#000000"));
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
     * Fills the state dropdown from the stored state map (id key, name value) and records the id
     * of the chosen name in intStatesID.
     */
    private void setStatese() {

        // Initialization
        final ArrayList<String> arrayList = new ArrayList<>();
        SharedPreferenceMasters sharedPreferenceMaster = new SharedPreferenceMasters(FacebookSdk.getApplicationContext());
        Map<String, String> stringMap = sharedPreferenceMaster.getPrefStates();

        for (Map.Entry<String, String> entry : stringMap.entrySet()) {
            arrayList.add(entry.getValue());
        }

        final FloatLabelEditTextView floatLabelEditTextView = view.findViewById(R.id.edit_text_state);

        final EditText txtEdit = floatLabelEditTextView.findViewById(R.id.textview_main);
        txtEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        txtEdit.setClickable(true);
        txtEdit.setFocusable(false);
        txtEdit.setCursorVisible(false);

        final int size = arrayList.size();

        floatLabelEditTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens with the first state preselected.
                new MaterialDialog.Builder(getContext()).title("Select State").items(arrayList).buttonRippleColor(getResources().getColor(R.color.purple)).typeface(ResourcesCompat.getFont(getContext(),
                        R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light)).itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        try {
                            floatLabelEditTextView.setText(text);

                            // Reverse lookup by name, ignoring case; if two ids share a name the
                            // last one iterated wins. A non-numeric key throws and is swallowed
                            // after the text is already set, leaving the previous id.
                            for (Map.Entry<String, String> entry : sharedPreferenceMaster.getPrefStates().entrySet()) {
                                if (entry.getValue().equalsIgnoreCase(text.toString())) {
                                    intStatesID = Integer.parseInt(entry.getKey());
                                    System.out.println("********************" + intStatesID);
                                }
                            }

                        } catch (Exception e) {
                        }
                        return true;
                    }


                }).positiveColor(Color.parseColor("#000000")).positiveText("OK").show();
            }
        });
    }

    /**
     * Merges the current form values into the basic-details JSON kept in preferences, keeping any
     * other keys already stored. setBasicDetails reads most of these keys back when the form is
     * next created; intUserId, strLoanAmt and strFirmName are written but not read there.
     */
    private void saveDataOnPref() {
        try {
            JSONObject jsonObject = new JSONObject(sharedPrefrences.getBasicDetails());
            jsonObject.put("intUserId", 0);

            jsonObject.put("strLoanAmt", binding.editTextAmt.getEditCustomText());
            jsonObject.put("strCustomerName", binding.editTextName.getText().toString());
            // Mobile number comes from preferences rather than the field, which is disabled and
            // shows the same stored value.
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
            jsonObject.put("strFirmName", binding.editTextFirmName.getText().toString());
            jsonObject.put("strState", binding.editTextState.getText().toString());
            jsonObject.put("strMonthlySalary", binding.editTextMonthlyIncome.getText().toString());

            try {
                jsonObject.put("strPreviousEMI", binding.editTextPreviousEmi.getText().toString());
            } catch (Exception e) {
            }

            // A JSONException while parsing or writing is logged and nothing is saved.
            sharedPrefrences.setBasicDetails(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores saved details into the bound UserBasicDetails. getString throws JSONException on a
     * missing key, so the first absent key stops the restore and leaves the later fields unset; a
     * null stored string skips the restore entirely.
     */
    private void setBasicDetails() {

        String basicDetails = sharedPrefrences.getBasicDetails();

        if (basicDetails != null) {
            try {
                JSONObject jsonObject = new JSONObject(basicDetails);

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
                // Salary is stored as text and converted to a double here.
                userBasicDetails.setDblMonthlyIncome(Double.valueOf(jsonObject.getString("strMonthlySalary")));

                // Previous EMI is optional: a missing key or an unparsable value leaves it unset
                // without stopping the restore.
                try{
                    userBasicDetails.setDblPreviousEMI(Double.valueOf(jsonObject.getString("strPreviousEMI")));
                }catch(Exception e){}

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Occupation dropdown whose labels are the keys of the stored occupation map. Only the chosen
     * label is kept, in the field text, and validation() compares it with the employment types
     * that carry minimum incomes.
     */
    private void setEmployment() {

        // Initialization
        final ArrayList<String> arrayList = new ArrayList<>();
        final SharedPreferenceMasters sharedPreferenceMaster = new SharedPreferenceMasters(FacebookSdk.getApplicationContext());
        Map<String, Integer> stringMap = sharedPreferenceMaster.getPrefOccupations();

        for (Map.Entry<String, Integer> entry : stringMap.entrySet()) {
            arrayList.add(entry.getKey());
        }

        final FloatLabelEditTextView floatLabelEditTextView = view.findViewById(R.id.edit_text_employment);

        final EditText txtEdit = floatLabelEditTextView.findViewById(R.id.textview_main);
        txtEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        txtEdit.setClickable(true);
        txtEdit.setFocusable(false);
        txtEdit.setCursorVisible(false);

        final int size = arrayList.size();

        floatLabelEditTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens with index 1 preselected, as do the bank, property and gender dialogs.
                new MaterialDialog.Builder(getContext()).title("Select Employment").items(arrayList).buttonRippleColor(getResources().getColor(R.color.purple)).typeface(ResourcesCompat.getFont(getContext(),
                        R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light)).itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        try {

                            floatLabelEditTextView.setText(text);

                            sharedPreferenceMaster.getPrefOccupations().get(text).intValue();

                        } catch (Exception e) {
                        }
                        return true;
                    }


                }).positiveColor(Color.parseColor("#000000")).positiveText("OK").show();
            }
        });
    }

    /**
     * Property type dropdown, attached to the field bound as editTextFirmName; the stored map
     * gives id keys and name values, and the chosen name's id goes into intPropertyType.
     */
    private void setPropertyType() {

        final ArrayList<String> arrayList = new ArrayList<>();

        final SharedPreferenceMasters sharedPreferenceMaster = new SharedPreferenceMasters(FacebookSdk.getApplicationContext());
        Map<String, String> stringMap = sharedPreferenceMaster.getPrefPropertyType();

        for (Map.Entry<String, String> entry : stringMap.entrySet()) {
            arrayList.add(entry.getValue());
        }

        final FloatLabelEditTextView floatLabelEditTextView = view.findViewById(R.id.edit_text_firm_name);

        final EditText txtEdit = floatLabelEditTextView.findViewById(R.id.textview_main);
        txtEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        txtEdit.setClickable(true);
        txtEdit.setFocusable(false);
        txtEdit.setCursorVisible(false);

        int size = arrayList.size();

        floatLabelEditTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(getContext()).title("Select Property Type").items(arrayList).buttonRippleColor(getResources().getColor(R.color.purple)).typeface(ResourcesCompat.getFont(getContext(),
                        R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light)).itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        try {

                            floatLabelEditTextView.setText(text);

                            // Same reverse lookup as the states dialog: case-insensitive, last
                            // match wins, and a parse error leaves the previous id.
                            for (Map.Entry<String, String> entry : sharedPreferenceMaster.getPrefPropertyType().entrySet()) {
                                if (entry.getValue().equalsIgnoreCase(text.toString())) {


                                    System.out.println("*************-- " + entry.getKey());
                                    intPropertyType = Integer.valueOf(entry.getKey());

                                }
                            }

                        } catch (Exception e) {
                        }
                        return true;
                    }


                }).positiveColor(Color.parseColor("#000000")).positiveText("OK").show();
            }
        });
    }

    /**
     * Property status dropdown on the field bound as editTextfirmType; the chosen name's id goes
     * into intPropertyStatus by the same reverse lookup.
     */
    private void setPropertyStatus() {

        // Initialization
        final ArrayList<String> arrayList = new ArrayList<>();
        SharedPreferenceMasters sharedPreferenceMaster = new SharedPreferenceMasters(FacebookSdk.getApplicationContext());
        Map<String, String> stringMap = sharedPreferenceMaster.getPrefPropertyStatus();

        for (Map.Entry<String, String> entry : stringMap.entrySet()) {
            arrayList.add(entry.getValue());
        }

        final FloatLabelEditTextView floatLabelEditTextView = view.findViewById(R.id.edit_textfirm_type);

        final EditText txtEdit = (EditText) floatLabelEditTextView.findViewById(R.id.textview_main);
        txtEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        txtEdit.setClickable(true);
        txtEdit.setFocusable(false);
        txtEdit.setCursorVisible(false);

        int size = arrayList.size();

        floatLabelEditTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(getContext()).title("Select Property Status").items(arrayList).buttonRippleColor(getResources().getColor(R.color.purple)).typeface(ResourcesCompat.getFont(getContext(),
                        R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light)).itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        try {

                            floatLabelEditTextView.setText(text);

                            for (Map.Entry<String, String> entry : sharedPreferenceMaster.getPrefPropertyStatus().entrySet()) {
                                if (entry.getValue().equalsIgnoreCase(text.toString())) {


                                    System.out.println("*************-- " + entry.getKey());
                                    intPropertyStatus = Integer.valueOf(entry.getKey());

                                }
                            }

                        } catch (Exception e) {
                        }
                        return true;
                    }


                }).positiveColor(Color.parseColor("#000000")).positiveText("OK").show();
            }
        });
    }

    /**
     * Sets keyboards and custom input filters: number pads for amount, Aadhaar, pin, income and
     * previous EMI, capitals for PAN, and numeric arguments to the filters of 29 for name and
     * address lines, 12 for Aadhaar, 10 for PAN, 6 for pin and 25 for state.
     */
    private void setFilters() {
        binding.editTextAmt.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.editTextName.setTextEditTextFilterAlfaNumeric(29);
        binding.editTextAadhaar.setFilters(12);
        binding.editTextEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
        binding.editTextPan.setFilterPAN(10);
        binding.editTextAddressLine1.setTextEditTextFilterAlfaNumeric(29);
        binding.editTextAddressLine2.setTextEditTextFilterAlfaNumeric(29);
        binding.editTextAddressPin.setFilters(6);
        String strCity = binding.editTextCity.getText().toString();

        binding.editTextState.setTextEditTextFilterAlfaNumeric(25);
        binding.editTextPan.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        binding.editTextAddressPin.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.editTextAadhaar.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.editTextMonthlyIncome.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.editTextPreviousEmi.setInputType(InputType.TYPE_CLASS_NUMBER);
    }


    /**
     * Checks the form top to bottom and stops at the first failing field, returning false once
     * that field has its error, so at most one error appears per press. Returns true only when
     * every check passes.
     */
    private boolean validation() {

        // the city is only valid if it is one of the last fetched suggestions
        boolean booleanError = false;

        // Starts as an error and is cleared when any suggestion equals the entered text after
        // trimming, ignoring case; with no suggestions fetched the city is always invalid.
        if (stringStringMap != null) {
            booleanError = true;
            for (Map.Entry<String, String> entry : stringStringMap.entrySet()) {
                String strCityL = entry.getValue().trim();

                System.out.println("**************** city " + strCityL);

                if (strCityL.equalsIgnoreCase(binding.editTextCity.getText().toString().trim())) {
                    booleanError = false;
                }
            }
        } else {
            booleanError = true;
        }

        // Reloaded from preferences on each press, separately from the dolValidation field the
        // date picker uses.
        final DOLValidation dolValidation = sharedPreferenceMasters.getPrefHomeLoan();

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

        } else if (binding.editTextPan.isEmpty("Please enter a PAN number")) {
            return false;
        } else if (binding.editTextPan.isErrorInPan("Please enter a valid PAN card number")) {
            return false;
        } else if (binding.editTextAadhaar.isEmpty("Please enter a aadhaar card number")) {
            return false;
        } else if (binding.editTextAadhaar.isAadharLength("Please enter a valid aadhaar card number")) {
            return false;
        } else if (binding.editTextEmployment.isEmpty("Please select a employment")) {
            return false;

        } else if (binding.editTextMonthlyIncome.isEmpty("Please enter a monthly salary amount")) {
            return false;

        } else if (binding.editTextBank.isEmpty("Select salaried bank")) {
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
        } else if (binding.editTextFirmName.isEmpty("Please enter a property type")) {
            return false;

        } else if (binding.editTextfirmType.isEmpty("Please enter a property status")) {
            return false;

        } else if (binding.editTextEmail.isEmpty("Please enter a email ID")) {
            return false;
        } else if (binding.editTextEmail.isErrorInEmail("Please enter valid mail id")) {
            return false;
        } else if (binding.editTextAddressLine1.isEmpty("Please enter a  address in line two")) {
            return false;
        } else if (binding.editTextAddressLine2.isEmpty("Please enter a  address in line two")) {
            return false;
        } else if (binding.editTextCity.getText().toString().isEmpty()) {
            binding.editTextCity.setError("Please enter a city");
            return false;
        } else if (booleanError) {
            binding.editTextCity.setError("Please enter a valid city");
            return false;

        } else if (binding.editTextState.isEmpty("Please enter a state")) {
            return false;

        } else if (binding.editTextAddressPin.isEmpty("Please enter a pin code")) {
            return false;
        } else if (binding.editTextAddressPin.isSixDigitPinCode("Please enter a valid pin code")) {
            return false;

        } else {
            return true;
        }
    }

    /**
     * Sets up the date of birth picker, the prefilled mobile number, the proceed and attachment
     * buttons, and the gender dropdown.
     */
    private void initializeComponent() {
        final FloatLabelEditTextView floatLabelEditTextView = view.findViewById(R.id.edit_text_dob);

        final EditText txtEdit = (EditText) floatLabelEditTextView.findViewById(R.id.textview_main);
        txtEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.date, 0);
        txtEdit.setClickable(true);
        txtEdit.setFocusable(false);
        txtEdit.setCursorVisible(false);

        final Calendar c1 = Calendar.getInstance();

        int year = c1.get(Calendar.YEAR);

        floatLabelEditTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Today's date is read on each tap, so the age is measured against the current day
                // rather than the day the form opened.
                final Calendar c = Calendar.getInstance();
                final int mYear = c.get(Calendar.YEAR); // current year
                final int mMonth = c.get(Calendar.MONTH); // current month
                final int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                // The dialog opens at the fixed year, month index and day passed after the
                // listener, not at today.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {

                        try {

                            // Age in whole years: the year difference, less one when this year's
                            // birthday has not yet come. A date after today gives a negative age
                            // and fails the minimum age check.
                            int intY = mYear - year;
                            // For example, with today at month index 2 day 10 and a birth date of
                            // month index 2 day 11, the birthday is still ahead, so one year is
                            // subtracted.
                            if (month > mMonth || (month == mMonth && day > mDay)) {
                                intY--;
                            }

                            // Picker months are zero-based, so day 5 of month index 2 is shown as
                            // 5-3 followed by the year, without zero padding.
                            floatLabelEditTextView.setText(day + "-" + (month + 1) + "-" + year);
                            floatLabelEditTextView.setHint("Birth Date");
                            // Cleared on every pick so a corrected date drops an earlier age
                            // error; the minimum age is checked before the maximum.
                            booleanAgeError = false;

                            if (intY < dolValidation.getIntMinAge()) {
                                booleanAgeError = true;
                                strAgeError = dolValidation.getStrMinAgeError();
                                binding.editTextDob.setErrorText(dolValidation.getStrMinAgeError());

                            } else if (intY > dolValidation.getIntMaxAge()) {
                                booleanAgeError = true;
                                strAgeError = dolValidation.getStrMaxAgeError();
                                binding.editTextDob.setErrorText(dolValidation.getStrMaxAgeError());
                            }

                        } catch (Exception exception) {
                            Log.e("DIDN'T WORK", "exception " + exception);
                        }
                    }
                }, 1990, 0, 1);
                datePickerDialog.show();
            }
        });


        // Mobile number is shown from preferences and the field is disabled, so the saved and
        // returned number is always the stored one.
        binding.editTextMobileNo.setText(sharedPrefrences.getPrefUserMobileNo());
        binding.editTextAadhaar.setInputType(InputType.TYPE_CLASS_NUMBER);

        binding.editTextMobileNo.setEnabled(false);

        binding.buttonProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Saving and building the result happen only when validation passes.
                if (validation()) {
                    // Saved before the result is built; setBasicDetails restores these values the
                    // next time the form is created.
                    saveDataOnPref();

                    UserBasicDetails userBasicDetails1 = new UserBasicDetails();

                    // intBankID is 0 when no bank was chosen from the dialog or its id failed to
                    // parse.
                    userBasicDetails1.setIntSalaryBank(intBankID);
                    userBasicDetails1.setDblLoanAMT(Double.valueOf(binding.editTextAmt.getEditCustomText()));
                    userBasicDetails1.setStrCustomerName(binding.editTextName.getEditCustomText());
                    userBasicDetails1.setStrMobileNo(binding.editTextMobileNo.getEditCustomText());
                    userBasicDetails1.setStrGender(binding.editTextGender.getEditCustomText());
                    userBasicDetails1.setStrDOB(binding.editTextDob.getEditCustomText());
                    userBasicDetails1.setStrAadhar(binding.editTextAadhaar.getEditCustomText());
                    userBasicDetails1.setStrPan(binding.editTextPan.getEditCustomText());
                    userBasicDetails1.setStrCurrentEmployment(binding.editTextEmployment.getEditCustomText());
                    userBasicDetails1.setStremailid(binding.editTextEmail.getEditCustomText());
                    userBasicDetails1.setStrAddressLineOne(binding.editTextAddressLine1.getEditCustomText());
                    userBasicDetails1.setStrAddressLineTwo(binding.editTextAddressLine2.getEditCustomText());
                    userBasicDetails1.setStrPincode(binding.editTextAddressPin.getEditCustomText());
                    userBasicDetails1.setStrCity(binding.editTextCity.getText().toString());
                    userBasicDetails1.setStrState(binding.editTextState.getEditCustomText());
                    userBasicDetails1.setIntPropertyType((intPropertyType));
                    userBasicDetails1.setIntPropertyStatus((intPropertyStatus));
                    userBasicDetails1.setIntState(intStatesID);
                    userBasicDetails1.setDblMonthlyIncome(Double.valueOf(binding.editTextMonthlyIncome.getEditCustomText()));

                    try{
                        userBasicDetails1.setDblPreviousEMI(Double.valueOf(binding.editTextPreviousEmi.getEditCustomText()));
                    }catch(Exception e){}


                    Intent intent = new Intent();
                    intent.putExtra("intServiceTypeId", getArguments().getInt("intServiceTypeId", -1));
                    // City id comes from the key of the suggestion whose name matches the entered
                    // text; validation() has already required such a match.
                    if (stringStringMap != null) {
                        for (Map.Entry<String, String> entry : stringStringMap.entrySet()) {
                            if (entry.getValue().equalsIgnoreCase(binding.editTextCity.getText().toString().trim())) {
                                userBasicDetails1.setIntCity(Integer.parseInt(entry.getKey()));
                            }
                        }
                    }
                    userBasicDetails1.setIntState(intStatesID);
                    userBasicDetails1.setIntState(intStatesID);


                    // Returned to the calling activity with result code 22, together with the
                    // service type id, which is -1 when absent from the arguments.
                    intent.putExtra("objUserBasicDetails", userBasicDetails1);
                    getActivity().setResult(22, intent);
                    getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    getActivity().finish();

                }
            }
        });

        binding.linearLayoutAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(getActivity(), DocumentUploadctivity.class);
                // Here the service type id defaults to 65 when absent, unlike the -1 default used
                // for the proceed result.
                intent.putExtra("intServiceTypeId", getArguments().getInt("intServiceTypeId", 65));
                getActivity().startActivity(intent);
            }
        });


        // The gender field is made read-only like the other dropdowns; its value is set only by
        // the dialog below.
        final EditText txtEdit1 = (EditText) binding.editTextGender.findViewById(R.id.textview_main);
        txtEdit1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_downward_black_24dp, 0);
        txtEdit1.setClickable(true);
        txtEdit1.setFocusable(false);
        txtEdit1.setCursorVisible(false);

        binding.editTextGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Gender labels are reread from preferences on each tap, using the map keys; only
                // the label is kept, no id is recorded.
                final SharedPreferenceMasters sharedPreferenceMaster = new SharedPreferenceMasters(getContext());
                ArrayList<String> arrayList = new ArrayList<>();
                Map<String, Integer> stringStringMap = sharedPreferenceMaster.getPrefGender();
                for (Map.Entry<String, Integer> entry : stringStringMap.entrySet()) {

                    String value = entry.getKey();
                    arrayList.add(value);

                }
                new MaterialDialog.Builder(getContext()).title("Select Gender").items(arrayList).buttonRippleColor(getResources().getColor(R.color.purple)).typeface(ResourcesCompat.getFont(getContext(),
                        R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light)).itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        binding.editTextGender.setText(text);
                        return true;
                    }
                }).positiveColor(Color.parseColor("#000000")).positiveText("OK").show();
            }
        });

    }


    /**
     * Both AsynchResult callbacks are left empty.
     */
    @Override
    public void getAsynchResult(String string) {
    }

    @Override
    public void getAsynchResult(String apiControllerName, int taskCode, String data) {
    }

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
