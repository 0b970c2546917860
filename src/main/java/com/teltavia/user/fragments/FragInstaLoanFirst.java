/*
 * Runs the first step of a loan application form. onCreateView inflates a data-bound layout, reads
 * the InstaPayMasters lists passed in the arguments under "masters", and sets up pick-list
 * dialogs, keyboard types, filters and a date picker on the form fields. Pressing proceed runs
 * validation() and, only when every check passes, sendDetails(). That method maps the chosen list
 * texts back to ids, copies the typed values into the shared InstaPayUser and posts it with
 * Retrofit. A zero status code in the reply stores the returned request order id and replaces this
 * fragment with FragInstaLoanSecond, handing it the masters and the filled user. Choosing an
 * employment rebinds the purpose pick list, so the purpose options follow that choice.
 */
package com.teltavia.user.fragments;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.teltavia.user.BuildConfig;
import com.teltavia.user.CallService.Services;
import com.teltavia.user.R;
import com.teltavia.user.activity.FloatLabelEditTextView;
import com.teltavia.user.classes.instapay.Education;
import com.teltavia.user.classes.instapay.Employment;
import com.teltavia.user.classes.instapay.Gender;
import com.teltavia.user.classes.instapay.InstaPayMasters;
import com.teltavia.user.classes.instapay.InstaPayUser;
import com.teltavia.user.classes.instapay.InstaResponse;
import com.teltavia.user.classes.instapay.LoanPurpose;
import com.teltavia.user.classes.instapay.PurposeSelf;
import com.teltavia.user.classes.instapay.Tenure;
import com.teltavia.user.common.ConnectionDetector;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.databinding.FragDolInstaLoanFirstBinding;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.validation.Validation;
import com.facebook.FacebookSdk;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Also implements AsynchResult. Its three-argument callback moves on to FragInstaLoanSecond with a
 * fresh InstaPayUser, without the server round trip that sendDetails makes.
 */
public class FragInstaLoanFirst extends Fragment implements AsynchResult {

    private static final String TAG = "FragInstaLoanFirst";
    /**
     * Root of the inflated binding. Every set* method looks its field up through it, so it must be
     * assigned before any of them runs.
     */
    View view;

    private boolean isInternetPresent = false;
    protected ConnectionDetector connectionDetector;
    private SharedPrefrences sharedPrefrences;
    ProgressDialog progressDialog;

    /**
     * Lookup lists handed in under "masters". sendDetails matches field text against them, and
     * they are forwarded unchanged to the next fragment.
     */
    InstaPayMasters instaPayMasters;

    /**
     * Request object that lives as long as this fragment. The tenure dialog writes its id at once,
     * while sendDetails fills every other field at submit time. It is not recreated between
     * submits, so an id that finds no match on a later submit keeps its earlier value.
     */
    InstaPayUser instaPayUser;

    /**
     * Generated binding for frag_dol_insta_loan_first. It gives typed access to the float-label
     * fields that validation and sendDetails read.
     */
    FragDolInstaLoanFirstBinding binding;


    /**
     * Order matters here: binding and view are set first because the set* methods call
     * view.findViewById, and sharedPrefrences must exist before keyBoardSetting reads the stored
     * mobile number. The arguments must be non-null and hold "masters", or the cast and the later
     * set* lookups throw.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.frag_dol_insta_loan_first, container, false);
        view = binding.getRoot();
        binding.setLifecycleOwner(this);

        connectionDetector = new ConnectionDetector(FacebookSdk.getApplicationContext());
        sharedPrefrences = new SharedPrefrences(FacebookSdk.getApplicationContext());

        // The set* methods read the same "masters" key again from the arguments to fill their
        // dialog lists.
        instaPayMasters = (InstaPayMasters) getArguments().get("masters");
        instaPayUser = new InstaPayUser();

        // Only education, employment, tenure and gender get pick lists here. The purpose field
        // gets its click listener later, from setLoanPurpose, once an employment is chosen.
        setEducation();
        setEmployment();
        setTenure();
        setListeners();
        setGender();

        keyBoardSetting();
        setDate();
        return view;
    }

    /**
     * Makes the date-of-birth field a picker. The inner EditText shows a calendar icon and is made
     * non-focusable with no cursor, so it is not typed into, and the date comes from the dialog
     * opened by the outer view's click listener.
     */
    private void setDate() {

        FloatLabelEditTextView et_loanDob = view.findViewById(R.id.edit_text_loan_dbo);
        final EditText editTextDob = et_loanDob.findViewById(R.id.textview_main);
        editTextDob.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.date, 0);
        editTextDob.setClickable(true);
        editTextDob.setFocusable(false);
        editTextDob.setCursorVisible(false);
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);

        et_loanDob .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Get Current Date
                final Calendar calendar = Calendar.getInstance();
                int mYear = calendar.get(Calendar.YEAR);
                int mMonth = calendar.get(Calendar.MONTH);
                int mDay = calendar.get(Calendar.DAY_OF_MONTH);

                // The last three constructor arguments preset the picker to 1 January 1990; month
                // 0 is January because Calendar and DatePicker months are zero-based.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                try {
                                    String curDate = mMonth + "/" + mDay + "/" + mYear;
                                    String dailyDate = monthOfYear + "/" + dayOfMonth + "/" + year;
                                    SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
                                    Date date1 = df.parse(dailyDate);
                                    Date date2 = df.parse(curDate);
                                    long diff = date2.getTime() - date1.getTime();
                                    String age = Long.toString(Math.abs(diff / (24 * 60 * 60 * 1000)));
                                    int age_int = Integer.parseInt(age);
                                    age_int /= 365;

                                    // The text is day-month-year with the month shifted by one,
                                    // since monthOfYear runs 0 to 11. For example, picking 5 March
                                    // 1990 gives monthOfYear 2 and the text "5-3-1990".
                                    // sendDetails later sends this text as the date of birth.
                                    et_loanDob.setText(dayOfMonth + "-"
                                            + (monthOfYear + 1) + "-" + year);
                                    et_loanDob.setHint("Birth Date");
                                } catch (Exception e) {
                                    // Any exception here is only logged, and the field keeps its
                                    // previous text.
                                    Log.e("DIDN'T WORK", "exception " + e);
                                }
                            }
                        }, 1990, 0, 1);
                datePickerDialog.show();

            }
        });
    }

    /**
     * Sets keyboard types and input filters on the typed fields. Amount, departments and Aadhaar
     * get numeric keyboards, mobile a phone keyboard, email an email keyboard, and PAN forced
     * capitals. The filter helpers of FloatLabelEditTextView each receive a number and a pattern
     * string.
     */
    private void keyBoardSetting() {

        binding.editTextLoanAmt.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.editTextLoanDepartments.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.editTextLoanMobile.setInputType(InputType.TYPE_CLASS_PHONE);
        binding.editTextLoanMobile.setFilters(10);
        binding.editTextLoanEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
        binding.editTextLoanAadhar.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.editTextLoanPAN.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

        binding.editTextLoanAmt.setTextEditTextFilterDOL(18,"(/^[0-9.]+$/)");
        binding.editTextLoanName.setTextEditTextFilterDOL(15,"(/^[a-zA-z ]*$/)");
        binding.editTextLoanMiddleName.setTextEditTextFilterDOL(15,"(/^[a-zA-z ]*$/)");
        binding.editTextLoanLastName.setTextEditTextFilterDOL(15,"(/^[a-zA-z ]*$/)");
        binding.editTextLoanMotherName.setTextEditTextFilterDOL(15,"(/^[a-zA-z ]*$/)");
        binding.editTextLoanEmail.setTextEditTextFilterDOL(50,"(/[a-z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?/)");
        binding.editTextLoanAadhar.setTextEditTextFilterDOL(12,"(/^[0-9]{12}$/)");

        binding.editTextLoanDepartments.setFilters(2);
        binding.editTextLoanPAN.setFilterPAN(10);

        // Prefills the mobile field with the number stored in shared preferences. The field still
        // goes through the same mobile checks in validation as typed input.
        binding.editTextLoanMobile.setText(sharedPrefrences.getPrefUserMobileNo());

    }

    /**
     * Shows a blocking progress dialog, builds a Retrofit client, resolves pick-list texts to ids,
     * fills instaPayUser and enqueues the call. Each exit closes the dialog. The outer catch
     * handles errors raised before enqueue, for example a non-numeric amount that makes
     * Double.valueOf throw. onResponse or onFailure handle the end of the call.
     */
    private void sendDetails() {

            // Declared final so the anonymous Callback below can dismiss this same dialog when the
            // call ends.
            final ProgressDialog progressDialog = new ProgressDialog(getActivity(),R.style.transparent_alertDialog1);
            progressDialog.show();
             progressDialog.setCancelable(false);
             // setContentView comes after show() because ProgressDialog builds its own layout when
             // it is first shown, which would replace a view set earlier. With
             // setCancelable(false), a back press does not close it while the request runs.
             progressDialog.setContentView(R.layout.common_progressbar);
        try {
            getActivity();

            // BASIC level logs the request line and the response code, time and size, but not
            // headers or bodies.
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(loggingInterceptor).build();

            // A new client and Retrofit instance is built on every submit. The base URL joins the
            // build-time SERVER_URL with a fixed service path, and Gson converts the request and
            // reply objects.
            Retrofit restAdapter = new Retrofit.Builder()
                    .baseUrl(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();

            Services retrofitInterfaces = restAdapter.create(Services.class);

            // Maps the employment text back to an id by a trimmed, upper-cased comparison with
            // each master name. There is no break, so with duplicate names the last match wins.
            // Example: the field " alpha " and a master named "Alpha" with id 1 both become
            // "ALPHA", so intEmpType is 1 and the purpose is looked up in getLoanPurpose. Any
            // other id uses getPurposeSelf, the same split setLoanPurpose uses.
            for (Employment x : instaPayMasters.getEmployment()) {
                if(x.getName().toUpperCase().equals(binding.editTextLoanEmployment.getEditCustomText().trim().toUpperCase())) {
                    instaPayUser.setIntEmpType(x.getId());

                    if (x.getId() == 1) {
                        for (LoanPurpose i : instaPayMasters.getLoanPurpose()) {
                            // Purpose ids are held as strings and parsed here. A non-numeric id
                            // throws NumberFormatException, which reaches the outer catch and ends
                            // the submit with the generic toast.
                            if (i.getPurpose_name().toUpperCase().equals(binding.editTextLoanPurpose.getEditCustomText().trim().toUpperCase()))
                                instaPayUser.setIntPurposeType(Integer.parseInt(i.getPurpose_id()));
                        }
                    } else {
                        for (PurposeSelf i : instaPayMasters.getPurposeSelf()) {
                            if (i.getPurpose_name().toUpperCase().equals(binding.editTextLoanPurpose.getEditCustomText().trim().toUpperCase()))
                                instaPayUser.setIntPurposeType(Integer.parseInt(i.getPurpose_id()));
                        }
                    }

                }
            }

            // Same text-to-id match for gender. If no name matches, setIntGender is not called and
            // the earlier value stays.
            for (Gender x : instaPayMasters.getGender()) {
                if(x.getName().toUpperCase().equals(binding.editTextLoanGender.getEditCustomText().trim().toUpperCase())){
                    instaPayUser.setIntGender(x.getId());
                }
             }

            // Education ids are also strings in the masters list and are parsed like purpose ids.
            for (Education x : instaPayMasters.getEducational_qualification()) {
                if(x.getEdu_title().toUpperCase().equals(binding.editTextLoanEducation.getEditCustomText().trim().toUpperCase())){
                    instaPayUser.setIntEducationType(Integer.parseInt(x.getEdu_id()));
                }
            }

            // Fixed service and service-type ids, sent with every request from this form.
            instaPayUser.setIntServiceId(74);
            instaPayUser.setIntServiceTypeId(4);

            // The product id comes from the arguments and falls back to -1 when the key is absent.
            instaPayUser.setIntProductId(getArguments().getInt("intProductId", -1));

            // Double.valueOf ignores leading and trailing whitespace, so no trim is needed here.
            // Text such as "1.2.3" still throws and ends in the outer catch.
            instaPayUser.setDblLoanAMT(Double.valueOf(binding.editTextLoanAmt.getEditCustomText()));
            instaPayUser.setStrFirstName(binding.editTextLoanName.getEditCustomText().trim());
            instaPayUser.setStrMiddleName(binding.editTextLoanMiddleName.getEditCustomText().trim());
            instaPayUser.setStrLastName(binding.editTextLoanLastName.getEditCustomText().trim());
            instaPayUser.setStrMotherName(binding.editTextLoanMotherName.getEditCustomText().trim());
            instaPayUser.setStrEmail(binding.editTextLoanEmail.getEditCustomText().trim());
            instaPayUser.setMobile(binding.editTextLoanMobile.getEditCustomText().trim());
            instaPayUser.setStrPAN(binding.editTextLoanPAN.getEditCustomText().trim());
            instaPayUser.setStrAadhar(binding.editTextLoanAadhar.getEditCustomText().trim());
            instaPayUser.setStrBankName(binding.editTextLoanBankName.getEditCustomText().trim());
            instaPayUser.setStrBankAccount(binding.editTextLoanBankAccount.getEditCustomText().trim());
            instaPayUser.setStrIFSC(binding.editTextLoanIfsc.getEditCustomText().trim());
            // Sends the displayed day-month-year text from the date picker as it stands, for
            // example "5-3-1990".
            instaPayUser.setStrDOB(binding.editTextLoanDbo.getEditCustomText().trim());
            // Integer.valueOf throws on non-digits or on values beyond the int range. The outer
            // catch then dismisses the dialog and shows the generic toast.
            instaPayUser.setIntNoOfDepartment(Integer.valueOf(binding.editTextLoanDepartments.getEditCustomText().trim()));

            // Tenure is not set here. It was written to instaPayUser when an item was picked in
            // the tenure dialog.
            Call<InstaResponse> call = retrofitInterfaces.sendDetails(instaPayUser);
            // enqueue runs the request off the main thread. On Android, Retrofit delivers
            // onResponse and onFailure on the main thread, so the callbacks can touch dialogs,
            // toasts and fragments directly.
            call.enqueue(new Callback<InstaResponse>() {
                public void onResponse(Call<InstaResponse> call, Response<InstaResponse> response) {
                    try {
                        progressDialog.dismiss();
                        // Only an HTTP 2xx reply reaches the status check. A null body here would
                        // throw and fall into the catch below, which shows the generic toast.
                        if (response.isSuccessful()) {
                            InstaResponse res = response.body();
                            // Status code 0 is taken as acceptance. The returned order id is
                            // stored as text on instaPayUser before the user is put into the
                            // bundle, so the next step receives it.
                            if(res.intStatusCode == 0){
                                Bundle bundle = new Bundle();
                                instaPayUser.setIntRequestOrderId(String.valueOf(res.getIntRequestOrderId()));
                                bundle.putSerializable("masters", instaPayMasters);
                                bundle.putSerializable("instaPayUser", instaPayUser);

                                // Replaces the content of R.id.fragment without adding the
                                // transaction to the back stack, so a back press does not reverse
                                // this replace.
                                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                FragInstaLoanSecond fragInstaLoanSecond = new FragInstaLoanSecond();
                                fragInstaLoanSecond.setArguments(bundle);
                                fragmentTransaction.replace(R.id.fragment, fragInstaLoanSecond, "FragSecond");
                                fragmentTransaction.commit();
                                System.out.println("**************** Success");
                            }else{
                                // A nonzero status shows the server's own error message, and the
                                // form stays open for another try.
                                Toast.makeText(FacebookSdk.getApplicationContext(),res.getStrErrorMessage(),Toast.LENGTH_LONG).show();
                            }
                        }else{
                            Toast.makeText(FacebookSdk.getApplicationContext(),"Something get wrong",Toast.LENGTH_LONG).show();
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                        progressDialog.dismiss();
                        Toast.makeText(FacebookSdk.getApplicationContext(),"Something get wrong",Toast.LENGTH_LONG).show();
                    }
                }
                // Called for network or conversion failures. HTTP error codes arrive in onResponse
                // instead.
                public void onFailure(Call<InstaResponse> call, Throwable t) {
                    t.printStackTrace();
                    progressDialog.dismiss();
                    Toast.makeText(FacebookSdk.getApplicationContext(),"Something get wrong",Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.printStackTrace();
            Toast.makeText(FacebookSdk.getApplicationContext(),"Something get wrong",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, marking only that field
     * with setErrorText and returning false. Later fields are not checked until that one passes.
     * Most checks only reject text that is blank after trim; mobile, email, PAN and Aadhaar also
     * get format checks.
     */
    private boolean validation() {

        if (binding.editTextLoanAmt.getEditCustomText().trim().isEmpty()) {
            binding.editTextLoanAmt.setErrorText("Please enter a required loan amount");
            return false;
        }

        if (binding.editTextLoanEmployment.getEditCustomText().trim().isEmpty()) {
            binding.editTextLoanEmployment.setErrorText("Please select a employment");
            return false;
        }

        if (binding.editTextLoanPurpose.getEditCustomText().trim().isEmpty()) {
            binding.editTextLoanPurpose.setErrorText("Please select a loan purpose");
            return false;
        }

        if (binding.editTextLoanTenure.getEditCustomText().trim().isEmpty()) {
            binding.editTextLoanTenure.setErrorText("Please select a tenure");
            return false;
        }

        if (binding.editTextLoanGender.getEditCustomText().trim().isEmpty()) {
            binding.editTextLoanGender.setErrorText("Please select a gender");
            return false;
        }

        if (binding.editTextLoanName.getEditCustomText().trim().isEmpty()) {
            binding.editTextLoanName.setErrorText("Please enter a name");
            return false;
        }

        if (binding.editTextLoanMiddleName.getEditCustomText().trim().isEmpty()) {
            binding.editTextLoanMiddleName.setErrorText("Please enter a middle name");
            return false;
        }

        if (binding.editTextLoanLastName.getEditCustomText().trim().isEmpty()) {
            binding.editTextLoanLastName.setErrorText("Please enter a last name");
            return false;
        }

        if (binding.editTextLoanMotherName.getEditCustomText().trim().isEmpty()) {
            binding.editTextLoanMotherName.setErrorText("Please enter a mother name");
            return false;
        }

        if (binding.editTextLoanMobile.getEditCustomText().trim().isEmpty()) {
            binding.editTextLoanMobile.setErrorText("Please enter a mobile number");
            return false;
        }

        // Reached only when the mobile text is non-blank. It rejects fewer than 10 characters, so
        // "98765" fails. This check sets only a lower bound.
        if (binding.editTextLoanMobile.getEditCustomText().trim().length()<10) {
            binding.editTextLoanMobile.setErrorText("Please enter a valid mobile number");
            return false;
        }


        if (binding.editTextLoanEmail.getEditCustomText().trim().isEmpty()) {
            binding.editTextLoanEmail.setErrorText("Please enter a email id");
            return false;
        }

        // Runs the format check through Validation.checkEmail, only after the blank check has
        // passed.
        if (!Validation.checkEmail(binding.editTextLoanEmail.getEditCustomText().toString())) {

            binding.editTextLoanEmail.setErrorText("Please enter valid mail id");
            return false;
        }


        if (binding.editTextLoanPAN.getEditCustomText().trim().isEmpty()) {
            binding.editTextLoanPAN.setErrorText("Please enter a PAN number");
            return false;
        }

        // isErrorInPan is handed the message to show, and a true result fails validation.
        if(binding.editTextLoanPAN.isErrorInPan("Please enter a valid PAN card number"))
        return false;

        if (binding.editTextLoanAadhar.getEditCustomText().trim().isEmpty()) {
            binding.editTextLoanAadhar.setErrorText("Please enter a aadhar number");
            return false;
        }

        // A true result from isAadharLength, which is handed its message, fails validation in the
        // same way.
        if(binding.editTextLoanAadhar.isAadharLength("Please enter a valid aadhaar card number"))
        return false;

        if (binding.editTextLoanBankName.getEditCustomText().trim().isEmpty()) {
            binding.editTextLoanBankName.setErrorText("Please select a bank name");
            return false;
        }

        if (binding.editTextLoanBankAccount.getEditCustomText().trim().isEmpty()) {
            binding.editTextLoanBankAccount.setErrorText("Please enter a bank account number");
            return false;
        }

        if (binding.editTextLoanIfsc.getEditCustomText().trim().isEmpty()) {
            binding.editTextLoanIfsc.setErrorText("Please enter a bank IFSC code");
            return false;
        }

        if (binding.editTextLoanDbo.getEditCustomText().trim().isEmpty()) {
            binding.editTextLoanDbo.setErrorText("Please enter a date of birth");
            return false;
        }

        if (binding.editTextLoanDepartments.getEditCustomText().trim().isEmpty()) {
            binding.editTextLoanDepartments.setErrorText("Please enter a no of departments");
            return false;
        }

        if (binding.editTextLoanEducation.getEditCustomText().trim().isEmpty()) {
            binding.editTextLoanEducation.setErrorText("Please select a education");
            return false;
        }
        // Employment, purpose, tenure, gender and education are checked only for non-blank text.
        // Whether that text matches a master entry is settled later in sendDetails.
        return true;
    }


    /**
     * The proceed button is the only path to sendDetails in this fragment, and it is taken only
     * after validation() returns true.
     */
    private void setListeners() {

        binding.buttonProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(validation())
                sendDetails();

            }
        });
    }

    /**
     * Makes the education field a single-choice pick list over the masters' education entries. The
     * dialog lists each entry by its toString() and writes the chosen text into the field, and
     * sendDetails maps that text back to an id.
     */
    private void setEducation() {
        final List arrayList = ((InstaPayMasters) getArguments().getSerializable("masters")).getEducational_qualification();

        FloatLabelEditTextView et_education = view.findViewById(R.id.edit_text_loan_education);
        final EditText editTextEducational = et_education.findViewById(R.id.textview_main);
        editTextEducational.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        editTextEducational.setClickable(true);
        editTextEducational.setFocusable(false);
        editTextEducational.setCursorVisible(false);

        et_education.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {

                new MaterialDialog.Builder(getContext())
                        .title("Select Education")
                        .items(arrayList)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium),
                                ResourcesCompat.getFont(getContext(), R.font.montserrat_light))

                        .itemsCallbackSingleChoice(1,new MaterialDialog.ListCallbackSingleChoice(){
                            // Index 1, passed to itemsCallbackSingleChoice, is preselected when
                            // the dialog opens. Returning true accepts the radio choice the user
                            // taps.
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                try{

                                    et_education.setText(text);

                                }catch(Exception e){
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
     * Same pick-list setup for employment, with one more step: a choice clears the purpose field
     * and calls setLoanPurpose with the matched id, so the purpose list follows the chosen
     * employment.
     */
    private void setEmployment() {
        final List<Employment> arrayList = ((InstaPayMasters) getArguments().getSerializable("masters")).getEmployment();

        FloatLabelEditTextView edit_text_loan_employment = view.findViewById(R.id.edit_text_loan_employment);
        final EditText editTextEducational = edit_text_loan_employment.findViewById(R.id.textview_main);
        editTextEducational.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        editTextEducational.setClickable(true);
        editTextEducational.setFocusable(false);
        editTextEducational.setCursorVisible(false);

        edit_text_loan_employment.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {

                new MaterialDialog.Builder(getContext())
                        .title("Select Employment")
                        .items(arrayList)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium),
                                ResourcesCompat.getFont(getContext(), R.font.montserrat_light))

                        .itemsCallbackSingleChoice(1,new MaterialDialog.ListCallbackSingleChoice(){
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                try{
                                    edit_text_loan_employment.setText(text);
                                    // Clearing the purpose stops a purpose picked from the
                                    // previous employment's list from staying in the field.
                                    // Validation then requires a fresh pick.
                                    binding.editTextLoanPurpose.setText("");
                                    System.out.println("*************************startlo " + text.toString());

                                    // The purpose list depends on the chosen employment type
                                    for (Employment x : instaPayMasters.getEmployment()) {
                                        if(x.getName().toUpperCase().equals(text.toString().trim().toUpperCase())){
                                            System.out.println("***************************************** ----startlo  " + x.getName() +"    "+ text.toString());
                                            // break stops at the first name match here, while the
                                            // submit-time loop in sendDetails keeps the last
                                            // match.
                                            setLoanPurpose(x.getId());
                                            break;
                                        }
                                    }

                                }catch(Exception e){
                                    Log.e(TAG, e.toString());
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
     * Unlike the other pick lists, tenure stores its id on instaPayUser at selection time, using
     * the dialog index. The index lines up with arrayList because the same list feeds items(). For
     * example, picking the third entry (which = 2) stores arrayList.get(2).getIntID().
     */
    private void setTenure() {
        final List<Tenure> arrayList = ((InstaPayMasters) getArguments().getSerializable("masters")).getTenures();

        FloatLabelEditTextView edit_text_loan_tenure = view.findViewById(R.id.edit_text_loan_tenure);
        final EditText editTextTenure = edit_text_loan_tenure.findViewById(R.id.textview_main);
        editTextTenure.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        editTextTenure.setClickable(true);
        editTextTenure.setFocusable(false);
        editTextTenure.setCursorVisible(false);

        edit_text_loan_tenure.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {

                new MaterialDialog.Builder(getContext())
                        .title("Select Tenure")
                        .items(arrayList)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium),
                                ResourcesCompat.getFont(getContext(), R.font.montserrat_light))

                        .itemsCallbackSingleChoice(1,new MaterialDialog.ListCallbackSingleChoice(){
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                try{

                                    edit_text_loan_tenure.setText(text);
                                    System.out.println("**********************************  " + arrayList.get(which).getIntID());
                                    instaPayUser.setIntTenure(arrayList.get(which).getIntID());
                                }catch(Exception e){
                                    Log.e(TAG, e.toString());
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
     * Gender pick list. Only the chosen text is kept here; sendDetails matches it to an id.
     */
    private void setGender() {
        final List<Gender> arrayList = ((InstaPayMasters) getArguments().getSerializable("masters")).getGender();

        FloatLabelEditTextView edit_text_loan_gender = view.findViewById(R.id.edit_text_loan_gender);
        final EditText editTextGender = edit_text_loan_gender.findViewById(R.id.textview_main);
        editTextGender.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        editTextGender.setClickable(true);
        editTextGender.setFocusable(false);
        editTextGender.setCursorVisible(false);

        edit_text_loan_gender.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {

                new MaterialDialog.Builder(getContext())
                        .title("Select Gender")
                        .items(arrayList)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium),
                                ResourcesCompat.getFont(getContext(), R.font.montserrat_light))

                        .itemsCallbackSingleChoice(1,new MaterialDialog.ListCallbackSingleChoice(){
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                try{
                                    edit_text_loan_gender.setText(text);
                                }catch(Exception e){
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
     * Called on each employment choice. Id 1 selects getLoanPurpose and any other id selects
     * getPurposeSelf. The click listener set here replaces the one on the purpose field from any
     * earlier call, so the dialog opens with the list for the latest employment.
     */
    private void setLoanPurpose(final int id) {
        System.out.println("***************************************** ----id " + id);
        final List arrayList ;

        if (id == 1) {
            arrayList = ((InstaPayMasters) getArguments().getSerializable("masters")).getLoanPurpose();

        } else {
            arrayList = ((InstaPayMasters) getArguments().getSerializable("masters")).getPurposeSelf();
        }

        FloatLabelEditTextView edit_text_loan_purpose = view.findViewById(R.id.edit_text_loan_purpose);
        final EditText editTextPurpose = edit_text_loan_purpose.findViewById(R.id.textview_main);
        editTextPurpose.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        editTextPurpose.setClickable(true);
        editTextPurpose.setFocusable(false);
        editTextPurpose.setCursorVisible(false);

        edit_text_loan_purpose.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {

                new MaterialDialog.Builder(getContext())
                        .title("Loan Purpose")
                        .items(arrayList)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium),
                                ResourcesCompat.getFont(getContext(), R.font.montserrat_light))

                        .itemsCallbackSingleChoice(1,new MaterialDialog.ListCallbackSingleChoice(){
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                try{
                                    edit_text_loan_purpose.setText(text);
                                }catch(Exception e){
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


    @Override
    public void getAsynchResult(String result) {


    }
    /**
     * Moves to the next step without calling the server. A fresh InstaPayUser replaces the field,
     * so FragInstaLoanSecond receives the masters and a user with none of this form's values and
     * no order id.
     */
    @Override
    public void getAsynchResult(String functionName,int pos,String result) {


        Bundle bundle = new Bundle();

        instaPayUser = new InstaPayUser();
        bundle.putSerializable("masters", instaPayMasters);
        bundle.putSerializable("instaPayUser", instaPayUser);

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        FragInstaLoanSecond fragInstaLoanSecond = new FragInstaLoanSecond();
        fragInstaLoanSecond.setArguments(bundle);
        fragmentTransaction.replace(R.id.fragment, fragInstaLoanSecond, "FragThird");
        fragmentTransaction.commit();
    }

}
