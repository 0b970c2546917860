/*
 * Collects name, PAN, pin code, birth date, mobile number, email, two address lines and gender,
 * checks them field by field, and posts them as JSON to the account creation endpoint.
 * onCreateView sets everything up: initializeComponent attaches the date picker, the gender
 * chooser and the proceed button, and setFilters limits what each field accepts. Tapping proceed
 * runs checkEligibility, which needs a connection and a passing validation before it starts
 * ServiceCallByAsyncTask with this fragment as the result receiver. The three-argument
 * getAsynchResult reads pancard_number and account_id from the reply. It passes them, with the
 * typed mobile number, to HDFCVerifyOTP and then finishes the host activity.
 */
package com.teltavia.user.fragments;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.teltavia.user.R;
import com.teltavia.user.activity.FloatLabelEditTextView;
import com.teltavia.user.activity.HDFCVerifyOTP;
import com.teltavia.user.common.ConnectionDetector;
import com.teltavia.user.common.SharedPreferenceMasters;
import com.teltavia.user.databinding.FragCreditScoreFragmentBinding;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.webservices.ServiceCallByAsyncTask;
import com.facebook.FacebookSdk;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements AsynchResult so the network task can call back into this fragment with the server
 * reply.
 */
public class FragCreditScore extends Fragment implements AsynchResult {

    private FragCreditScoreViewModel mViewModel;
    /**
     * Generated binding for frag_credit_score_fragment; every field and button is reached through
     * it, so it must be set before initializeComponent and setFilters run.
     */
    FragCreditScoreFragmentBinding binding;
    protected ConnectionDetector connectionDetector;
    /**
     * Holds the result of the most recent connectivity check made in checkEligibility.
     */
    private boolean isInternetPresent = false;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewModel = ViewModelProviders.of(this).get(FragCreditScoreViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_credit_score_fragment, container, false);
        connectionDetector = new ConnectionDetector(FacebookSdk.getApplicationContext());
        // Both calls read fields through binding, which is why they come after the inflate.
        initializeComponent();
        setFilters();
        return binding.getRoot();
    }

    /**
     * Sets keyboards and input limits per field: numeric keyboards for pin code and mobile number,
     * word capitalisation for PAN and the email variant for email. The numeric argument goes
     * straight to each field's own helper: 29 for the name and both address lines, 10 for PAN and
     * mobile, 6 for the pin code.
     */
    private void setFilters() {
        binding.editTextName.setTextEditTextFilterAlfaNumeric(29);
        binding.editTextPan.setFilterPAN(10);
        binding.editTextPan.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        binding.editTextPinCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.editTextPinCode.setFilters(6);
        binding.editTextMobileNo.setFilters(10);
        binding.editTextMobileNo.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.editTextAddressLine1.setTextEditTextFilterAlfaNumeric(29);
        binding.editTextAddressLine2.setTextEditTextFilterAlfaNumeric(29);
        binding.editTextEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
    }

    /**
     * Runs only from the proceed button. Without a connection it returns with no message to the
     * user; otherwise it stops at the first failing validation and only then builds the request
     * body.
     */
    private void checkEligibility() {
        isInternetPresent = connectionDetector.isConnectingToInternet();

        if (isInternetPresent) {
            try {
                // validation() must pass before anything is sent; the asynchronous task started
                // afterwards gets this fragment as its callback, so the reply arrives in
                // getAsynchResult.
                if (validation()) {
                    /*Creating JSON Object to send parameters*/
                    String result = "";

                    // If building the JSON throws, result stays an empty string and the request
                    // below is still sent with it.
                    try {
                        // Keys are the server's field names; each value is the field text as
                        // shown, so the birth date goes out in the day-month-year form the picker
                        // writes, for example 1-3-1990.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("fullname", binding.editTextName.getEditCustomText());
                        jsonObject.put("pancard_number", binding.editTextPan.getEditCustomText());
                        jsonObject.put("pincode", binding.editTextPinCode.getEditCustomText());
                        jsonObject.put("birth_date", binding.editTextDob.getEditCustomText());
                        jsonObject.put("mobile_number", binding.editTextMobileNo.getEditCustomText());
                        jsonObject.put("email_id", binding.editTextEmail.getEditCustomText());
                        jsonObject.put("residence_address_1", binding.editTextAddressLine1.getEditCustomText());
                        jsonObject.put("residence_address_2", binding.editTextAddressLine2.getEditCustomText());
                        jsonObject.put("gender", binding.editTextGender.getEditCustomText());
                        result = jsonObject.toString();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    /*Call AsynchTask to perform network operation on separate thread*/

                    new ServiceCallByAsyncTask(getContext(), FragCreditScore.this, result, 2, "").execute(BuildConfig.API_BACKEND_URL + "api/v1/Account/createAccount");
                }

            } catch (Exception e) {
                // Any exception from validation or from starting the task is only printed; the
                // user sees no feedback.
                System.out.println("*************** " + e);
            }

        }

    }

    /**
     * Checks fields in screen order and returns false at the first check that reports a problem,
     * passing that field's message; true means every check passed. Checks on one field run in
     * sequence, so an empty PAN is reported by isEmpty before isErrorInPan is reached.
     */
    private boolean validation() {

        if (binding.editTextName.isEnteredFullName("Please enter full name")) {
            return false;
        }
        if (binding.editTextName.isEnteredFullName("Please enter full name")) {
            return false;
        }
        if (binding.editTextDob.isEmpty("Please select a date of birth")) {
            return false;
        }
        if (binding.editTextPan.isEmpty("Please enter a PAN number")) {
            return false;
        }
        if (binding.editTextPan.isErrorInPan("Please enter a valid PAN card number")) {
            return false;
        }
        if (binding.editTextPinCode.isEmpty("Please enter a pin code")) {
            return false;
        }
        if (binding.editTextPinCode.isSixDigitPinCode("Please enter a valid pin code")) {
            return false;
        }
        if (binding.editTextMobileNo.isEmpty("Please enter a mobile number")) {
            return false;
        }
        if (binding.editTextEmail.isEmpty("Please enter a email ID")) {
            return false;
        }
        if (binding.editTextEmail.isErrorInEmail("Please enter valid mail id")) {
            return false;
        }
        if (binding.editTextAddressLine1.isEmpty("Please enter a  address in line one")) {
            return false;
        }
        if (binding.editTextAddressLine2.isEmpty("Please enter a  address in line two")) {
            return false;
        }
        if (binding.editTextGender.isEmpty("Please select a gender")) {
            return false;
        }
        return true;
    }


    /**
     * Turns the birth date and gender fields into pickers and hooks up the proceed button. Their
     * inner EditTexts get a trailing icon and are made non-focusable so a tap opens no keyboard
     * and values arrive only through the dialogs.
     */
    private void initializeComponent() {


        // Same view as binding.editTextDob; declared final so the listener below can write the
        // picked date into it.
        final FloatLabelEditTextView floatLabelEditTextView = binding.getRoot().findViewById(R.id.edit_text_dob);


        // textview_main is the EditText inside the float-label view.
        EditText editText = floatLabelEditTextView.findViewById(R.id.textview_main);
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.date, 0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);

        final Calendar cldr = Calendar.getInstance();
        int myear = cldr.get(Calendar.YEAR);

        floatLabelEditTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Today's date is read again on each tap, not cached.
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int currentYear = cldr.get(Calendar.YEAR);

                // The picker opens on 1 January 1990 (month 0 is January), not on today's date.
                DatePickerDialog picker = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        try {
                            String string = month + "/" + day + "/" + currentYear;
                            String date = monthOfYear + "/" + dayOfMonth + "/" + year;
                            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
                            Date d1 = dateFormat.parse(date);
                            Date d2 = dateFormat.parse(string);

                            String difference = Long.toString(Math.abs(d1.getTime() - d2.getTime()) / (24 * 60 * 60 * 1000));
                            int age = Integer.parseInt(difference) / 365;

                            // monthOfYear is zero-based, so picking 1 March 1990 gives monthOfYear
                            // 2 and the text 1-3-1990, with no zero padding.
                            floatLabelEditTextView.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                            // Keeps the floating label reading Birth Date once a value is set.
                            floatLabelEditTextView.setHint("Birth Date");

                        } catch (Exception exception) {
                            // A parse failure above skips setText, so the field keeps its previous
                            // value.
                            Log.e("DIDN'T WORK", "exception " + exception);
                        }
                    }

                }, 1990, 0, 1);
                picker.show();
            }
        });
        EditText editText1 = binding.editTextGender.findViewById(R.id.textview_main);

        editText1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_downward_black_24dp, 0);
        editText1.setClickable(true);
        editText1.setFocusable(false);
        editText1.setCursorVisible(false);

        binding.editTextGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The options are the keys of the stored gender map; its Integer values are not
                // read here, and the list is rebuilt on every tap.
                SharedPreferenceMasters sharedPreferenceMasters = new SharedPreferenceMasters(getContext());
                ArrayList<String> arrayListGender = new ArrayList<>();
                for (Map.Entry<String, Integer> entry : sharedPreferenceMasters.getPrefGender().entrySet()) {
                    arrayListGender.add(entry.getKey());
                }


                // itemsCallbackSingleChoice(1, ...) preselects the second item; the callback
                // copies the chosen text into the gender field, and returning true accepts the
                // selection.
                new MaterialDialog.Builder(getContext())
                        .title("Select Gender")
                        .items(arrayListGender)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {

                                binding.editTextGender.setText(text);
                                return true;
                            }
                        })
                        .positiveColor(Color.parseColor("#000000"))
                        .positiveText("OK")
                        .show();
            }
        });
        // The proceed button is the only path to checkEligibility.
        binding.buttonProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkEligibility();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProviders returns the same instance obtained in onCreateView, because the owner
        // is again this fragment.
        mViewModel = ViewModelProviders.of(this).get(FragCreditScoreViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Receives the server reply. output must be a JSON object with pancard_number and account_id;
     * if parsing fails or either key is missing, the exception is printed and the screen stays as
     * it is. The mobile number comes from the form, not from the reply.
     */
    @Override
    public void getAsynchResult(String output, int iResultMode, String strCheckSum) {

        try {
            Intent intent = new Intent();
            intent.setClass(FacebookSdk.getApplicationContext(), HDFCVerifyOTP.class);
            JSONObject jsonObject = new JSONObject(output);
            intent.putExtra("mobile", binding.editTextMobileNo.getEditCustomText());
            // strPan and account_id are the same extra names FragCreditScoreReport reads from its
            // activity's intent.
            intent.putExtra("strPan", jsonObject.getString("pancard_number"));
            intent.putExtra("account_id", jsonObject.getString("account_id"));
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
            // Finishing the host activity takes this form off the task, so Back does not return to
            // it.
            getActivity().finish();


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Single-argument callback required by AsynchResult; this screen does nothing with it.
     */
    @Override
    public void getAsynchResult(String output) {

    }
}
