/*
 * Collects a car-loan applicant's details on one form, checks them against limits stored in shared
 * preferences, and hands them back to the host activity as a result. At creation it wires pickers
 * for date of birth, gender, employment, state and bank, fills the bound model from JSON saved on
 * an earlier visit, and requests the product's banner text. City suggestions and the bank list
 * come from Retrofit calls that carry a stored auth token. The city results are kept in a field so
 * that validation and submit can map a typed name to its id. Pressing proceed runs validation,
 * saves the entries back to preferences, and finishes the activity with result code 22 carrying a
 * fresh UserBasicDetails.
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
import android.widget.Button;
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
import com.teltavia.user.databinding.FragCarLoanBinding;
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
 * Reads intProductId from its arguments bundle for the bank list and product info. It also reads
 * intServiceTypeId, which it passes to document upload and into the result, with -1 as the default
 * when the key is absent.
 */
public class FragCarLoan extends Fragment implements AsynchResult {
    /**
     * Fragment-scoped view model, fetched in onCreateView and again in onActivityCreated; the
     * provider returns the same instance both times for this fragment.
     */
    private FragCreditScoreViewModel mViewModel;
    FragCarLoanBinding binding;
    View view;
    /**
     * Car-loan limits loaded once at view creation. The date picker uses them for the age bounds
     * and their messages; validation() loads its own copy.
     */
    DOLValidation dolValidation;
    SharedPreferenceMasters sharedPreferenceMasters;
    UserBasicDetails userBasicDetails;
    /**
     * State id set only by the state dialog. It stays 0 until a pick whose name matches an entry
     * in the stored states map.
     */
    int intStatesID;
    /**
     * Bank id set by the bank dialog. It stays 0 if no bank is picked or the chosen entry's id
     * fails to parse.
     */
    int intBankID = 0;
    /**
     * Set by the date picker when the picked age is outside the limits. validation() reads it so
     * the age error shows again on submit, and each new pick resets it.
     */
    boolean booleanAgeError;
    String strAgeError;
    /**
     * Latest city search result, with city ids as keys and names as values. It is null before the
     * first successful search and replaced by each later one.
     */
    Map<String, String> stringStringMap;
    SharedPrefrences sharedPrefrences;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The order matters: view must be assigned before the helpers below, which call
        // view.findViewById, and userBasicDetails is bound to the layout before setBasicDetails
        // fills it.
        mViewModel = ViewModelProviders.of(this).get(FragCreditScoreViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_car_loan, container, false);
        view = binding.getRoot();
        sharedPrefrences = new SharedPrefrences(FacebookSdk.getApplicationContext());
        sharedPreferenceMasters = new SharedPreferenceMasters(FacebookSdk.getApplicationContext());
        dolValidation = sharedPreferenceMasters.getPrefCarLoan();
        userBasicDetails = new UserBasicDetails();
        binding.setUserBasicDetails(userBasicDetails);
        initializeComponent();
        setEmployment();
        setFilters();
        setBasicDetails();
        setStatese();
        // Clears the state field after the prefill, so the state has to be chosen again through
        // the dialog, the only place intStatesID is set.
        binding.editTextState.setText("");
        setListener();
        setBanner();
        // Starts the product-info request, which shows its own non-cancellable progress dialog
        // until the call returns.
        getProductInfo();
        setBank();
        return view;
    }

    /**
     * Turns the bank field into a tap-only picker. Each tap fetches the bank list for the current
     * product again and then shows it in a single-choice dialog. The callback fills the same list
     * object the dialog displays, so dialog positions index the same BankDetails entries.
     */
    private void setBank() {
        List<BankDetails> arrayList = new ArrayList<BankDetails>();
        final FloatLabelEditTextView editTextBank = (FloatLabelEditTextView) view.findViewById(R.id.edit_text_bank);
        // The inner text view gets a drop-down arrow and loses focus and cursor, so it cannot be
        // typed into; its value comes only from the dialog.
        EditText bank = (EditText) editTextBank.findViewById(R.id.textview_main);
        bank.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        bank.setClickable(true);
        bank.setFocusable(false);
        bank.setCursorVisible(false);
        editTextBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog blocks the form while the request runs, and both callbacks
                // dismiss it.
                ProgressDialog progressDialog = new ProgressDialog(getActivity(), R.style.transparent_alertDialog1);
                progressDialog.show();
                progressDialog.setCancelable(false);
                progressDialog.setContentView(R.layout.common_progressbar);
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                // Full request and response bodies are logged only in debug builds.
                logging.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
                FirebaseAuth mAuth = FirebaseAuth.getInstance();
                // OkHttp calls the authenticator when a response asks for authentication, which
                // lets TokenAuthenticator supply a retried request.
                TokenAuthenticator tokenAuth = new TokenAuthenticator(mAuth, getActivity(), FacebookSdk.getApplicationContext());
                OkHttpClient client = new OkHttpClient.Builder()
                        .addInterceptor(logging).authenticator(tokenAuth)
                        .build();
                Retrofit.Builder builder = new Retrofit.Builder()
                        .baseUrl(BuildConfig.LOAN_DB_URL)
                        .addConverterFactory(GsonConverterFactory.create()).client(client);
                Retrofit retrofit = builder.build();
                Services services = retrofit.create(Services.class);
                // The product id is appended directly after "Product", and the stored token goes
                // in the auth query parameter; for example, product id 3 gives a path ending in
                // BankMaster/Product3.json?auth= followed by the token.
                HttpUrl.Builder urlBuilder = HttpUrl.parse(BuildConfig.LOAN_DB_URL + "HDFC_MASTERS/BankMaster/Product"
                        + getArguments().getInt("intProductId")
                        + ".json" + "?auth=" + new SharedPrefrences(FacebookSdk.getApplicationContext()).getPrefToken()).newBuilder();
                Call<ArrayList<BankDetails>> call = services.getBank(urlBuilder.build().toString());
                call.enqueue(new Callback<ArrayList<BankDetails>>() {
                    @Override
                    public void onResponse(Call<ArrayList<BankDetails>> call, Response<ArrayList<BankDetails>> response) {
                        // Does nothing further if the fragment was detached while the request ran,
                        // because the dialog code below needs getContext() and resources.
                        if (!isAdded()) return;
                        if (progressDialog != null) progressDialog.dismiss();
                        try {
                            // The list is cleared before the body is added. If the body is null,
                            // addAll throws, and the catch shows an error on the field instead of
                            // opening the dialog.
                            arrayList.clear();
                            arrayList.addAll(response.body());
                        } catch (Exception e) {
                            e.printStackTrace();
                            editTextBank.setErrorText("Unable to load banks, please try again");
                            return;
                        }
                        System.out.println("*****************  " + String.valueOf(arrayList));
                        new MaterialDialog.Builder(getContext())
                                .title("Select Bank")
                                .items(arrayList)
                                .buttonRippleColor(getResources().getColor(R.color.purple))
                                .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                                .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                                    @Override
                                    public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                        try {
                                            editTextBank.setText(text);
                                            // The bank id is parsed from the entry at the chosen
                                            // position. A parse failure is swallowed, so intBankID
                                            // keeps its previous value while the field already
                                            // shows the new name.
                                            intBankID = Integer.parseInt(arrayList.get(position).getBank_id());
                                        } catch (Exception e) {
                                        }
                                        return true;
                                    }
                                })
                                .positiveColor(Color.parseColor("#000000"))
                                .positiveText("OK")
                                .show();
                    }

                    @Override
                    public void onFailure(Call<ArrayList<BankDetails>> call, Throwable t) {
                        // On a network failure the spinner is dismissed and nothing else changes,
                        // so the user can tap again to retry.
                        if (!isAdded()) return;
                        t.printStackTrace();
                        if (progressDialog != null) progressDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Tapping the collapsed strip hides it and shows the full banner, whose message getProductInfo
     * set. The banner's left button brings the strip back and dismisses the banner, so the two
     * views take turns.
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
                    public void onClick(@NonNull BannerInterface bannerInterface) {
                        binding.linearLayoutBanner.setVisibility(View.VISIBLE);
                        bannerInterface.dismiss();
                    }
                });
                banner.show();
            }
        });
    }

    /**
     * Posts the product id to the products endpoint under CRM_URL. On a true status it shows the
     * banner strip, sets the title and builds a longer banner message. The progress dialog is
     * shown first and dismissed on every path, and any failure or exception hides the strip.
     */
    public void getProductInfo() {
        ProgressDialog progressDialog = new ProgressDialog(getActivity(), R.style.transparent_alertDialog1);
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.common_progressbar);
        try {
            getActivity();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(logging)
                    .build();
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(BuildConfig.CRM_URL + "api/v1/Products/")
                    .addConverterFactory(GsonConverterFactory.create()).client(client);
            Retrofit retrofit = builder.build();
            Services services = retrofit.create(Services.class);
            Data data = new Data();
            // The product id from the arguments travels in the request body, not the URL.
            data.setProductID(getArguments().getInt("intProductId"));
            Call<Status> call = services.getProductInfoDetails(data);
            call.enqueue(new Callback<Status>() {
                @Override
                public void onResponse(Call<Status> call, Response<Status> response) {
                    try {
                        progressDialog.dismiss();
                        // A non-successful HTTP response only dismisses the dialog and leaves the
                        // strip as it was.
                        if (response.isSuccessful()) {
                            Status status = response.body();
                            System.out.println("***********************" + status.getStatus());
                            if (status.getStatus()) {
                                binding.linearLayoutBanner.setVisibility(View.VISIBLE);
                                // The title is the product name, a space, then the loan-start text
                                // when present; for example, name "Car Loan" and start "X" give
                                // "Car Loan X".
                                String strProduct = status.getData().getProductName() + " ";
                                if (status.getData().getLoanStartfrom() != null) {
                                    strProduct = strProduct.concat(status.getData().getLoanStartfrom());
                                }
                                // The title is set before the interest and EMI parts are appended,
                                // so only the banner message carries them; with interest "R" the
                                // message becomes "Car Loan X and interest rates start from R".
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
                        // Any exception while reading the body, such as a null body or null data,
                        // lands here and hides the strip.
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
            // This outer catch covers failures while building the client or reading the arguments,
            // before any callback could run.
            progressDialog.dismiss();
            binding.linearLayoutBanner.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * Wires the city field to the search and to the hint label.
     */
    private void setListener() {
        binding.editTextCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted, so the search runs on each
                // single typed character but not on deletions (count 0) or on multi-character
                // pastes.
                if (count == 1) {
                    System.out.println("******************* count 3");
                    setCities();
                } else {
                    System.out.println("******************* count not call " + count);
                }
                // The hint shows whenever the trimmed text is non-empty. INVISIBLE keeps its
                // space, so the layout does not shift.
                if (binding.editTextCity.getText().toString().trim().length() >= 1) {
                    binding.textViewHint.setVisibility(View.VISIBLE);
                } else {
                    binding.textViewHint.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable text) {
            }
        });

    }

    private void setCities() {
        try {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
            FirebaseAuth mAuth = FirebaseAuth.getInstance();
            TokenAuthenticator tokenAuth = new TokenAuthenticator(mAuth, getActivity(), FacebookSdk.getApplicationContext());
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(logging).authenticator(tokenAuth)
                    .build();
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(BuildConfig.LOAN_DB_URL)
                    .addConverterFactory(GsonConverterFactory.create()).client(client);
            Retrofit retrofit = builder.build();
            Services services = retrofit.create(Services.class);
            HttpUrl.Builder urlBuilder = HttpUrl.parse(BuildConfig.LOAN_DB_URL + "HDFC_MASTERS/Cities" +
                    ".json" + "?auth=" + new SharedPrefrences(FacebookSdk.getApplicationContext()).getPrefToken() +
                    "&orderBy=\"$value\"&startAt=" + "\"" + binding.editTextCity.getText().toString().trim().toLowerCase() + "\"&endAt=" + "\"" + binding.editTextCity.getText().toString().trim().toLowerCase() + "\uF8FF\"").newBuilder();
            Call<Map<String, String>> call = services.getCities(urlBuilder.build().toString());
            call.enqueue(new Callback<Map<String, String>>() {
                @Override
                public void onResponse(Call<Map<String, String>> call, Response<Map<String, String>> response) {
                    List<String> arrayList = new ArrayList<>();
                    // A one-element list holding null, used only to strip null city names out of
                    // the results with removeAll.
                    arrayList.add(null);
                    if (response.isSuccessful()) {
                        stringStringMap = response.body();
                        if (stringStringMap != null) {
                            List<String> cityDetails = new ArrayList<>(stringStringMap.values());
                            cityDetails.removeAll(arrayList);
                            ArrayAdapter adapter = new
                                    ArrayAdapter(getContext(),
                                    android.R.layout.select_dialog_item, cityDetails);
                            // Suggestions drop down only once three or more characters are in the
                            // field, though the search itself starts at the first character.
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
     * Reads state names from the stored states map once, at creation. The dialog lists them, and a
     * pick maps the chosen name back to its key.
     */
    private void setStatese() {
        List<String> arrayList = new ArrayList<>();
        SharedPreferenceMasters sharedPreferenceMaster = new SharedPreferenceMasters(FacebookSdk.getApplicationContext());
        for (Map.Entry<String, String> entry : sharedPreferenceMaster.getPrefStates().entrySet()) {
            arrayList.add(entry.getValue());
        }
        final FloatLabelEditTextView state = (FloatLabelEditTextView) view.findViewById(R.id.edit_text_state);
        EditText stateID = (EditText) state.findViewById(R.id.textview_main);
        stateID.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        stateID.setClickable(true);
        stateID.setFocusable(false);
        stateID.setCursorVisible(false);
        int sizeSplinerArray = arrayList.size();
        state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(getContext())
                        .title("Select State")
                        .items(arrayList)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                try {
                                    state.setText(text);
                                    // Reverse lookup by name, ignoring case; with duplicate names
                                    // the last matching entry's key wins. A non-numeric key
                                    // throws, the empty catch swallows it, and the earlier id
                                    // stays.
                                    for (Map.Entry<String, String> e : sharedPreferenceMaster.getPrefStates().entrySet()) {
                                        if (e.getValue().equalsIgnoreCase(text.toString())) {
                                            intStatesID = Integer.parseInt(e.getKey());
                                        }
                                    }
                                } catch (Exception e) {
                                }
                                return true;
                            }
                        })
                        .positiveColor(Color.parseColor("#000000"))
                        .positiveText("OK")
                        .show();
            }
        });
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, so each press shows only
     * one error; true means every check passed. Most checks call methods on the custom field that
     * are given the message and return true when the field fails.
     */
    private boolean validation() {
        // true until the entered city matches one of the fetched cities
        boolean flagCities = true;
        // If no search has succeeded yet, stringStringMap is null and flagCities stays true, so
        // the city check further down fails even for a typed name.
        if (stringStringMap != null) {
            for (Map.Entry<String, String> entry : stringStringMap.entrySet()) {
                if (binding.editTextCity.getText().toString().trim().equalsIgnoreCase(entry.getValue())) {
                    flagCities = false;
                }
            }
        }
        DOLValidation doLValidation = sharedPreferenceMasters.getPrefCarLoan();
        if (binding.editTextAmt.isEmpty("Please enter a loan amount")) {
            return false;
        } else if (Double.valueOf(binding.editTextAmt.getEditCustomText()) < doLValidation.getDblLoanAmount()) {
            binding.editTextAmt.setErrorText(doLValidation.getStrLoanError());
            return false;
        }
        else if (binding.editTextName.isEmpty("Please enter full name")) {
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
        } else if (binding.editTextEmployment.isEmpty("Please select a employment")) {
            return false;
        } else if (binding.editTextMonthlyIncome.isEmpty("Please enter a monthly salary amount")) {
            return false;
        } else if (binding.editTextBank.isEmpty("Select salaried bank")) {
            return false;
        } else if (binding.editTextEmployment.getEditCustomText().toString().equalsIgnoreCase("Salaried") &&
                Double.parseDouble(binding.editTextMonthlyIncome.getText().toString()) < doLValidation.getDblSalariedAmt().intValue()) {
            binding.editTextMonthlyIncome.setErrorText(doLValidation.getStrSalaryIncomeError());
            return false;
        } else if (binding.editTextEmployment.getEditCustomText().toString().equalsIgnoreCase("Own-Business") &&
                Double.parseDouble(binding.editTextMonthlyIncome.getText().toString()) < doLValidation.getDblownbussinessAmt().intValue()) {
            binding.editTextMonthlyIncome.setErrorText(doLValidation.getStrBusinessIncomeError());
            return false;
        } else if (binding.editTextEmployment.getEditCustomText().toString().equalsIgnoreCase("Self-Employed(Professional)") &&
                Double.parseDouble(binding.editTextMonthlyIncome.getText().toString()) < doLValidation.getDblSelfEmpAmt().intValue()) {
            binding.editTextMonthlyIncome.setErrorText(doLValidation.getStrSelfIncomeError());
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
        } else if (flagCities) {
            binding.editTextCity.setError("Please enter a valid city");
            return false;
        } else if (binding.editTextState.isEmpty("Please enter a state")) {
            return false;
        } else if (binding.editTextAddressPin.isEmpty("Please enter a pin code")) {
            return false;
        } else if (binding.editTextAddressPin.isSixDigitPinCode("Please enter a valid pin code")) {
            return false;
        }
        return true;
    }

    /**
     * Sets keyboards and input limits. Amount, Aadhaar, PIN, income and previous EMI get
     * number-only keyboards, email an email keyboard, and PAN an all-caps text keyboard; the
     * numeric arguments go to the custom field's filter setters.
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
        binding.editTextMonthlyIncome.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.editTextPreviousEmi.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Follows the same picker pattern as states, but the options are the keys of the stored
     * occupations map. Only the chosen text is kept, and validation compares that text against the
     * three employment names.
     */
    private void setEmployment() {
        List<String> arrayList = new ArrayList<>();
        SharedPreferenceMasters sharedPreferenceMaster = new SharedPreferenceMasters(FacebookSdk.getApplicationContext());
        for (Map.Entry<String, Integer> entry : sharedPreferenceMaster.getPrefOccupations().entrySet()) {
            arrayList.add(entry.getKey());
        }
        // Despite the local name, this view is the employment field.
        final FloatLabelEditTextView state = (FloatLabelEditTextView) view.findViewById(R.id.edit_text_employment);
        EditText stateID = (EditText) state.findViewById(R.id.textview_main);
        stateID.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        stateID.setClickable(true);
        stateID.setFocusable(false);
        stateID.setCursorVisible(false);
        int sizeSplinerArray = arrayList.size();
        state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(getContext())
                        .title("Select Employment")
                        .items(arrayList)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                try {
                                    state.setText(text);
                                    int origin = sharedPreferenceMaster.getPrefOccupations().get(text);
                                } catch (Exception e) {
                                }
                                return true;
                            }
                        })
                        .positiveColor(Color.parseColor("#000000"))
                        .positiveText("OK")
                        .show();
            }
        });
    }

    /**
     * Sets up the date-of-birth picker, prefills and locks the mobile number, opens document
     * upload from the attachment row, and makes gender a picker.
     */
    private void initializeComponent() {
        final FloatLabelEditTextView dob = (FloatLabelEditTextView) view.findViewById(R.id.edit_text_dob);
        EditText dobDate = (EditText) dob.findViewById(R.id.textview_main);
        dobDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.date, 0);
        dobDate.setClickable(true);
        dobDate.setFocusable(false);
        dobDate.setCursorVisible(false);
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Today's year, month and day are read on each tap and captured by the listener,
                // so age is measured from the moment the picker opened.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                try {
                                    // Age in whole years is the year difference, less one when
                                    // this year's birthday has not yet come. A date after today
                                    // gives a negative age.
                                    long intage = mYear - year;
                                    // Example: if today is month index 2, day 10, and the pick is
                                    // 30 years back at month index 5, the year gap of 30 drops to
                                    // 29.
                                    if (monthOfYear > mMonth || (monthOfYear == mMonth && dayOfMonth > mDay)) {
                                        intage--;
                                    }
                                    // The picker's month is zero-based, hence the +1; day 5 at
                                    // month index 0 becomes "5-1-" followed by the year.
                                    dob.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                                    dob.setHint("Birth Date");
                                    // The flag is cleared first so that a valid pick after an
                                    // invalid one removes the stored error.
                                    booleanAgeError = false;
                                    // Both bounds are inclusive: an age equal to the minimum or
                                    // the maximum sets no error.
                                    if (intage < dolValidation.getIntMinAge()) {
                                        booleanAgeError = true;
                                        strAgeError = dolValidation.getStrMinAgeError();
                                        binding.editTextDob.setErrorText(dolValidation.getStrMinAgeError());

                                    } else if (intage > dolValidation.getIntMaxAge()) {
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
        // The mobile number comes from preferences and the field is disabled; submit reads it back
        // from this field.
        binding.editTextMobileNo.setText(sharedPrefrences.getPrefUserMobileNo());
        binding.editTextAadhaar.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.editTextMobileNo.setEnabled(false);
        binding.linearLayoutAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), DocumentUploadctivity.class);
                // Forwards the service type, or -1 when the arguments lack it.
                intent.putExtra("intServiceTypeId", getArguments().getInt("intServiceTypeId", -1));
                getActivity().startActivity(intent);
            }
        });
        EditText gender = (EditText) binding.editTextGender.findViewById(R.id.textview_main);
        gender.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_downward_black_24dp, 0);
        gender.setClickable(true);
        gender.setFocusable(false);
        gender.setCursorVisible(false);
        binding.editTextGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gender options are read from preferences on every tap, while states and
                // employment are read once at creation.
                SharedPreferenceMasters sharedPreferenceMaster = new SharedPreferenceMasters(getContext());
                List<String> arrayList = new ArrayList<>();
                for (Map.Entry<String, Integer> entry : sharedPreferenceMaster.getPrefGender().entrySet()) {
                    arrayList.add(entry.getKey());
                }
                new MaterialDialog.Builder(getContext())
                        .title("Select Gender")
                        .items(arrayList)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                binding.editTextGender.setText(text);
                                return true;
                            }
                        })
                        .positiveColor(Color.parseColor("#000000"))
                        .positiveText("OK")
                        .show();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fetches the same fragment-scoped view model again after the activity is created.
        mViewModel = ViewModelProviders.of(this).get(FragCreditScoreViewModel.class);
    }

    /**
     * Both AsynchResult callbacks are empty; nothing in this fragment acts on them.
     */
    @Override
    public void getAsynchResult(String result) {
    }

    @Override
    public void getAsynchResult(String result, int flag, String str) {
    }

    /**
     * Merges the form into the stored basic-details JSON. It parses the saved string, overwrites
     * these keys and writes the result back, so any other keys in the saved object survive. The
     * keys match the ones setBasicDetails reads, which is how the next visit gets prefilled.
     */
    private void saveDataOnPref() {

        try {
            JSONObject jsonObject = new JSONObject(sharedPrefrences.getBasicDetails());
            // The user id is always written as 0.
            jsonObject.put("intUserId", 0);
            jsonObject.put("strLoanAmt", binding.editTextAmt.getEditCustomText());
            jsonObject.put("strCustomerName", binding.editTextName.getText().toString());
            // The mobile number is taken from preferences, not from the field.
            jsonObject.put("strMobileNo", sharedPrefrences.getPrefUserMobileNo());
            jsonObject.put("strGender", binding.editTextGender.getEditCustomText());
            jsonObject.put("strDOB", binding.editTextDob.getEditCustomText());
            jsonObject.put("strAadhar", binding.editTextAadhaar.getEditCustomText());
            jsonObject.put("strPanNo", binding.editTextPan.getEditCustomText());
            jsonObject.put("strCurrentEmployment", binding.editTextEmployment.getText().toString());
            jsonObject.put("stremailid", binding.editTextEmail.getText().toString());
            jsonObject.put("strAddressOne", binding.editTextAddressLine1.getEditCustomText());
            jsonObject.put("strAddressTwo", binding.editTextAddressLine2.getEditCustomText());
            jsonObject.put("strCity", binding.editTextCity.getText().toString());
            jsonObject.put("strState", binding.editTextState.getText().toString());
            jsonObject.put("strPincode", binding.editTextAddressPin.getText().toString());
            jsonObject.put("strMonthlySalary", binding.editTextMonthlyIncome.getText().toString());
            // The EMI write has its own try, so a problem there does not lose the other fields.
            try {
                jsonObject.put("strPreviousEMI", binding.editTextPreviousEmi.getText().toString());
            } catch (Exception e) {
            }
            sharedPrefrences.setBasicDetails(jsonObject.toString());
        } catch (JSONException e) {
            // A JSONException, for example from parsing the saved string, skips the whole save.
            e.printStackTrace();
        }
    }

    /**
     * Fills the bound model from the saved JSON and does nothing when nothing is saved. getString
     * throws on the first missing key and the catch ends the prefill there, so fields set before
     * that key keep their values and later ones stay unset.
     */
    private void setBasicDetails() {
        String jsonObject = sharedPrefrences.getBasicDetails();
        if (jsonObject != null) {
            try {
                JSONObject jsonObject1 = new JSONObject(jsonObject);
                userBasicDetails.setStrCustomerName(jsonObject1.getString("strCustomerName"));
                userBasicDetails.setStrMobileNo(jsonObject1.getString("strMobileNo"));
                userBasicDetails.setStrGender(jsonObject1.getString("strGender"));
                userBasicDetails.setStrDOB(jsonObject1.getString("strDOB"));
                userBasicDetails.setStrAadhar(jsonObject1.getString("strAadhar"));
                userBasicDetails.setStrPan(jsonObject1.getString("strPanNo"));
                userBasicDetails.setStrCurrentEmployment(jsonObject1.getString("strCurrentEmployment"));
                userBasicDetails.setStremailid(jsonObject1.getString("stremailid"));
                userBasicDetails.setStrAddressLineOne(jsonObject1.getString("strAddressOne"));
                userBasicDetails.setStrAddressLineTwo(jsonObject1.getString("strAddressTwo"));
                userBasicDetails.setStrCity(jsonObject1.getString("strCity"));
                userBasicDetails.setStrPincode(jsonObject1.getString("strPincode"));
                userBasicDetails.setStrState(jsonObject1.getString("strState"));
                // Monthly income is stored as text and converted to a Double here.
                userBasicDetails.setDblMonthlyIncome(Double.valueOf(jsonObject1.getString("strMonthlySalary")));
                try {
                    // Previous EMI is optional: an empty or non-numeric saved value throws inside
                    // this inner try and is ignored.
                    userBasicDetails.setDblPreviousEMI(Double.valueOf(jsonObject1.getString("strPreviousEMI")));
                } catch (Exception e) {
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button button = (Button) view.findViewById(R.id.button_proceed);
        // Proceed runs validation. Only on success does it save the entries, build the result
        // object and close the activity.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validation()) {
                    saveDataOnPref();
                    // A new object is built for the result, separate from the bound one, so it
                    // holds exactly the current field values.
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
                    // The city id is the key of the search result whose name equals the entered
                    // city; validation already required such a match. parseInt expects that key to
                    // be numeric.
                    if (stringStringMap != null) {
                        for (Map.Entry<String, String> entry : stringStringMap.entrySet()) {
                            if (binding.editTextCity.getText().toString().trim().equalsIgnoreCase(entry.getValue())) {
                                userBasicDetails.setIntCity(Integer.parseInt(entry.getKey()));
                            }
                        }
                    }
                    // State and bank ids come from their dialogs and are 0 if never set.
                    userBasicDetails.setIntState(intStatesID);
                    userBasicDetails.setIntSalaryBank(intBankID);
                    userBasicDetails.setDblMonthlyIncome(Double.valueOf(binding.editTextMonthlyIncome.getEditCustomText()));
                    try {
                        // Previous EMI is optional, so an empty field leaves it unset.
                        userBasicDetails.setDblPreviousEMI(Double.valueOf(binding.editTextPreviousEmi.getEditCustomText()));
                    } catch (Exception e) {
                    }
                    Intent intent = new Intent();
                    intent.putExtra("intServiceTypeId", getArguments().getInt("intServiceTypeId", -1));
                    intent.putExtra("objUserBasicDetails", userBasicDetails);
                    // setResult delivers code 22 and the intent to the activity that started this
                    // one for a result; the transition is set before finish closes it.
                    getActivity().setResult(22, intent);
                    getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    getActivity().finish();
                }
            }
        });
    }
}
