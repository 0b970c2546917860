/*
 * Collects an applicant's name, birth date, PAN, pin code, employment, company, monthly income and
 * email, checks them, and posts them as JSON to an eligibility service. onCreateView inflates the
 * binding and sets up helpers, then initializeView wires the date picker, the employment chooser,
 * the input limits and the Proceed button. Proceed runs checkEligibility, which runs validation
 * and then starts ServiceCallByAsyncTask with this fragment as the callback, so the reply comes
 * back to getAsynchResult(result, servicecode, id). The employment dialog stores its choice in
 * strEmployment, and checkEligibility later reads it as a lookup key. The fragment arguments must
 * carry intServiceTypeId and activityType.
 */
package com.teltavia.user.fragments;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import com.teltavia.user.BuildConfig;
import com.teltavia.user.CallService.model.UserBasicDetails;
import com.teltavia.user.R;
import com.teltavia.user.activity.FloatLabelEditTextView;
import com.teltavia.user.common.ConnectionDetector;
import com.teltavia.user.common.DetectHtml;
import com.teltavia.user.common.SharedPreferenceMasters;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.databinding.FragCheckEligibilityFragmentBinding;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.validation.Validation;
import com.teltavia.user.webservices.ServiceCallByAsyncTask;
import com.facebook.FacebookSdk;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

public class FragCheckEligibility extends Fragment
        implements AsynchResult {

    private static final String TAG = "FragCheckEligibility";
    /**
     * Set in onCreateView, and every view access goes through it, so no other method may run
     * before onCreateView has finished.
     */
    FragCheckEligibilityFragmentBinding fragHdfcBasicDetailsBinding;
    View view;
    /**
     * Receives the success notice. It comes from the constructor or, failing that, from the host
     * activity; if it is null, the success branch throws and the catch in getAsynchResult logs the
     * exception.
     */
    private AsynchResult asynchResult;
    ProgressDialog progressDialog;
    private boolean isInternetPresent = false;
    protected ConnectionDetector connectionDetector;
    private SharedPrefrences sharedPrefrences;
    DatabaseReference mDatabase;
    /**
     * Label picked in the employment dialog, empty until the user picks one; checkEligibility uses
     * it as the key into the eligibility occupation map.
     */
    String strEmployment = "";

    /**
     * Set by the employment choice to a message for category 1 or 2; it stays null for any other
     * category.
     */
    String strMonthlyIncomeError;
    public FragCheckEligibility() {
        // Required empty public constructor
    }

    /**
     * When the system recreates a fragment it uses the no-argument constructor, so this callback
     * is lost and onCreateView falls back to the host activity.
     */
    @SuppressLint("ValidFragment")
    public FragCheckEligibility(AsynchResult asynchResult) {
        this.asynchResult = asynchResult;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        FragCheckEligibilityViewModel fragCheckEligibilityViewModel = ViewModelProviders.of(this)
                .get(FragCheckEligibilityViewModel.class);

        fragHdfcBasicDetailsBinding = DataBindingUtil.inflate(inflater, R.layout.frag_check_eligibility_fragment, container, false);

        // This object, with service "14", only feeds the layout binding; the strServices value
        // posted in checkEligibility comes from the arguments instead.
        UserBasicDetails userBasicDetails = new UserBasicDetails();
        userBasicDetails.setStrServices("14");

        view = fragHdfcBasicDetailsBinding.getRoot();
        // Only used when no callback came through the constructor and the host activity implements
        // AsynchResult.
        if (asynchResult == null && getActivity() instanceof AsynchResult) {
            asynchResult = (AsynchResult) getActivity();
        }
        fragHdfcBasicDetailsBinding.setLifecycleOwner(this);
        fragHdfcBasicDetailsBinding.setViewModel(fragCheckEligibilityViewModel);
        fragHdfcBasicDetailsBinding.setUserBasicDetails(userBasicDetails);

        connectionDetector = new ConnectionDetector(FacebookSdk.getApplicationContext());

        sharedPrefrences = new SharedPrefrences(FacebookSdk.getApplicationContext());

        // If Firebase is not available the exception is logged and mDatabase stays null.
        try {
            mDatabase = FirebaseDatabase.getInstance().getReference();
        } catch (Exception e) {
            Log.e("FragBasicDetails", e.toString());
        }
        initializeView();

        return view;
    }

    /**
     * Returns the salary text and the occupation id for the employment text, looked up in
     * getPrefOccupations, which is not the eligibility map used elsewhere. If the text is not a
     * key, the null result throws NullPointerException when it is unboxed for putInt.
     */
    public Bundle getBundle() {
        Bundle b = new Bundle();
        b.putString("dblMonthlyIncome", fragHdfcBasicDetailsBinding.editTextSalary.getText().toString());
        b.putInt("intEducation", new SharedPreferenceMasters(FacebookSdk.getApplicationContext())
                .getPrefOccupations().get(fragHdfcBasicDetailsBinding.editTextEmployment.getText().toString()));
        return b;
    }

    /**
     * Shows a blocking progress dialog with the common progress layout; dismissDialogbox does
     * nothing if no dialog has been created.
     */
    public void initalizeDialogBox() {
        progressDialog = new ProgressDialog(getContext(), R.style.transparent_alertDialog1);
        progressDialog.setMessage("sending Request...");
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initializeView() {
        // The inner text box is made non-focusable, so a tap reaches the outer view's click
        // listener and opens the picker instead of the keyboard.
        EditText editTextBirthDate = fragHdfcBasicDetailsBinding.editTextDate.findViewById(R.id.textview_main);
        editTextBirthDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.date, 0);
        editTextBirthDate.setClickable(true);
        editTextBirthDate.setFocusable(false);
        editTextBirthDate.setCursorVisible(false);
        fragHdfcBasicDetailsBinding.editTextDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DATE);

                // The picker always opens on 1 January 1990, because month 0 means January.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @SuppressLint("SetTextI18n")
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        try {
                            // monthOfYear counts from 0, hence the +1. For example, 5 March 1990
                            // becomes "5-3-1990" with no zero padding, and this text is sent as
                            // strDOB.
                            fragHdfcBasicDetailsBinding.editTextDate.setText(dayOfMonth + "-" + (monthOfYear + 1)
                                    + "-" + year);
                            fragHdfcBasicDetailsBinding.editTextDate.setHint("Birth Date");
                        } catch (Exception e) {
                            Log.e("DIDN'T WORK", "exception " + e);
                        }
                    }
                }, 1990, 0, 1);

                datePickerDialog.show();
            }
        });
        fragHdfcBasicDetailsBinding.textViewLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Capital letters for the PAN; the limit of 10 matches the exact length that validation
        // requires.
        fragHdfcBasicDetailsBinding.editTextPan.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        fragHdfcBasicDetailsBinding.editTextPan.setFilterCAPS(10);

        final ArrayList<String> arrayList = new ArrayList<String>();
        final SharedPreferenceMasters sharedPreferenceMaster = new SharedPreferenceMasters(FacebookSdk.getApplicationContext());

        // Dialog labels are the map's keys, in the map's iteration order; the map's values are the
        // occupation ids sent to the server.
        for (Map.Entry<String, Integer> entry : sharedPreferenceMaster.getPrefOccupationsEligibility().entrySet()) {
            arrayList.add(entry.getKey());
        }

        final FloatLabelEditTextView floatLabelEditTextView = (FloatLabelEditTextView) view.findViewById(R.id.edit_text_employment);
        // Made non-focusable like the date field, so the employment can only be set through the
        // dialog.
        EditText editTextMethodOfActivation = floatLabelEditTextView.findViewById(R.id.textview_main);
        editTextMethodOfActivation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        editTextMethodOfActivation.setClickable(true);
        editTextMethodOfActivation.setFocusable(false);
        editTextMethodOfActivation.setCursorVisible(false);
        fragHdfcBasicDetailsBinding.editTextName.setTextEditTextFilter(50);
        fragHdfcBasicDetailsBinding.editTextCompany.setTextEditTextFilter(30);

        fragHdfcBasicDetailsBinding.editTextPinCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        fragHdfcBasicDetailsBinding.editTextSalary.setInputType(InputType.TYPE_CLASS_NUMBER);
        fragHdfcBasicDetailsBinding.editTextSalary.setFilters(7);
        fragHdfcBasicDetailsBinding.editTextEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // The pin code limit of 6 matches the exact length that validation checks for.
        fragHdfcBasicDetailsBinding.editTextPinCode.setFilters(6);
        fragHdfcBasicDetailsBinding.editTextEmail.setFilters(50);

        floatLabelEditTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single-choice list with the second item (index 1) preselected; returning true
                // from onSelection accepts the choice.
                new MaterialDialog.Builder(getContext())
                        .title("Select Employment")
                        .items(arrayList)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium)
                                , ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                try {
                                    floatLabelEditTextView.setText(text);
                                    // Stored before the category lookup, so strEmployment is set
                                    // even if the switch below throws.
                                    strEmployment = text.toString();
                                    // The hint is reset to the generic one first, so a category
                                    // other than 1 or 2 keeps "Monthly Income".
                                    fragHdfcBasicDetailsBinding.editTextSalary.setHint("Monthly Income");
                                    // If the lookup finds no entry, unboxing null for the switch
                                    // throws, and the catch logs it, leaving the generic hint in
                                    // place.
                                    switch (sharedPreferenceMaster.getPrefOccupationsEligibility().get(text)) {
                                        case 1:
                                            strMonthlyIncomeError = "Please enter a monthly salary";
                                            fragHdfcBasicDetailsBinding.editTextSalary.setHint("Monthly In Hand Salary");
                                            break;

                                        case 2:
                                            fragHdfcBasicDetailsBinding.editTextSalary.setHint("Income as per ITR");
                                            strMonthlyIncomeError = "Please enter a encome as per ITR";
                                            break;

                                    }
                                } catch (Exception e) {
                                    Log.e("FragCheckEligibility", e.toString());
                                }
                                return true;
                            }
                        })
                        .positiveColor(Color.parseColor("#000000"))
                        .positiveText("OK")
                        .show();
            }
        });
        Button buttonProceed = view.findViewById(R.id.button_proceed);
        buttonProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    checkEligibility();
            }
        });
    }

    /**
     * Checks the fields in screen order and stops at the first failure, putting an error only on
     * that field.
     */
    private boolean validation() {
        if (fragHdfcBasicDetailsBinding.editTextName.getEditCustomText().toString().trim().isEmpty()) {
            fragHdfcBasicDetailsBinding.editTextName.setErrorText("Please enter a full name");
            return false;
        } else if (fragHdfcBasicDetailsBinding.editTextName.getEditCustomText().toString().trim().split(" ").length < 3) {
            fragHdfcBasicDetailsBinding.editTextName.setErrorText("Please enter a full name");
            return false;
        } else if (fragHdfcBasicDetailsBinding.editTextDate.getEditCustomText().toString().trim().isEmpty()) {
            fragHdfcBasicDetailsBinding.editTextDate.setErrorText("Please enter a birth date");
            return false;
        }else if(fragHdfcBasicDetailsBinding.editTextPan.getEditCustomText().trim().length() !=10) {
            fragHdfcBasicDetailsBinding.editTextPan.setErrorText("Please enter a valid PAN card number");
            fragHdfcBasicDetailsBinding.editTextPan.requestFocus();
            return false;
        } else if (!Validation.isValidPan(fragHdfcBasicDetailsBinding.editTextPan.getEditCustomText().trim())) {
            fragHdfcBasicDetailsBinding.editTextPan.setErrorText("Please enter a valid PAN card number");
            fragHdfcBasicDetailsBinding.editTextPan.requestFocus();
            return false;
        }
        else if (fragHdfcBasicDetailsBinding.editTextPinCode.getEditCustomText().toString().isEmpty()) {
            fragHdfcBasicDetailsBinding.editTextPinCode.setErrorText("Please enter a pin code");
            return false;
        } else if (fragHdfcBasicDetailsBinding.editTextPinCode.getEditCustomText().toString().length() != 6) {
            fragHdfcBasicDetailsBinding.editTextPinCode.setErrorText("Please enter a valid pin code");
            return false;
        } else if (fragHdfcBasicDetailsBinding.editTextEmployment.getEditCustomText().toString().isEmpty()) {
            fragHdfcBasicDetailsBinding.editTextEmployment.setErrorText("Please select a employment");
            return false;
        } else if (fragHdfcBasicDetailsBinding.editTextCompany.getEditCustomText().toString().isEmpty()) {
            fragHdfcBasicDetailsBinding.editTextCompany.setErrorText("Please enter a company name");
            return false;
        } else if (fragHdfcBasicDetailsBinding.editTextSalary.getEditCustomText().toString().isEmpty()) {
            fragHdfcBasicDetailsBinding.editTextSalary.setErrorText("Please enter a monthly salary");
            return false;
        } else if (Integer.valueOf(fragHdfcBasicDetailsBinding.editTextSalary.getEditCustomText().toString()) < 1) {
            fragHdfcBasicDetailsBinding.editTextSalary.setErrorText("Please enter a monthly salary");
            return false;
        } else if (fragHdfcBasicDetailsBinding.editTextEmail.getEditCustomText().toString().isEmpty()) {
            fragHdfcBasicDetailsBinding.editTextEmail.setErrorText("Please enter a mail id");
            return false;
        } else if (Validation.checkEmail(fragHdfcBasicDetailsBinding.editTextEmail.getEditCustomText().toString()) == false) {
            fragHdfcBasicDetailsBinding.editTextEmail.setErrorText("Please enter a mail id");
            return false;
        }

        return true;
    }

    /**
     * With no connection, or if validation fails, it returns without any message to the user.
     */
    private void checkEligibility() {
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {
                if (validation()) {
                    String postReceiverDetails = "";
                    JSONObject userDetailsJson = new JSONObject();
                    try {
                        userDetailsJson.accumulate("strCustomerName", fragHdfcBasicDetailsBinding.editTextName.getText().toString());
                        userDetailsJson.accumulate("strPincode", fragHdfcBasicDetailsBinding.editTextPinCode.getText().toString());
                        // The eligibility map is wrapped in a JSONObject; if strEmployment is not
                        // one of its keys, getInt throws JSONException, and the catch returns
                        // before any request is made.
                        userDetailsJson.accumulate("intOccupation", new JSONObject(new SharedPreferenceMasters(getActivity()).getPrefOccupationsEligibility()).getInt(strEmployment));
                        userDetailsJson.accumulate("strCompanyname", fragHdfcBasicDetailsBinding.editTextCompany.getText().toString());
                        // Sent as a double; validation has already made sure it is a whole number
                        // of at least 1.
                        userDetailsJson.accumulate("dblMonthlyIncome", Double.valueOf(fragHdfcBasicDetailsBinding.editTextSalary.getText().toString()));
                        userDetailsJson.accumulate("stremailid", fragHdfcBasicDetailsBinding.editTextEmail.getText().toString());
                        // getArguments() must not be null, or the outer catch swallows the
                        // exception; if the key is missing, Bundle returns 0.
                        userDetailsJson.accumulate("strServices", getArguments().getInt("intServiceTypeId"));
                        userDetailsJson.accumulate("strMobileNo", sharedPrefrences.getPrefUserMobileNo());
                        userDetailsJson.accumulate("strPanNo", fragHdfcBasicDetailsBinding.editTextPan.getEditCustomText());
                        // Birth date text in the d-M-yyyy form that the date picker writes.
                        userDetailsJson.accumulate("strDOB", fragHdfcBasicDetailsBinding.editTextDate.getEditCustomText());
                        postReceiverDetails = userDetailsJson.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }

                    // Passes this fragment as the callback, with service code 2.
                    ServiceCallByAsyncTask serviceCallByAsyncTask = new ServiceCallByAsyncTask(getContext(), FragCheckEligibility.this, postReceiverDetails, 2, "");
                    serviceCallByAsyncTask.execute(new String[]{BuildConfig.SERVER_URL + "Meghdoot_Service.svc/HDFCCheckEligibilty"});
                }
            } catch (Exception e) {
                System.out.println("*************** " + e);
            }
        }
    }

    /**
     * Single-argument callback; this fragment does nothing with it.
     */
    @Override
    public void getAsynchResult(String s) {

    }

    /**
     * An empty result does nothing. HTML is reduced to its text with Jsoup and shown in a
     * Snackbar. Otherwise the JSON intStatusCode decides the outcome: 0 is success, 1 shows an
     * error that closes the screen, and any other value shows a dismissible error. servicecode is
     * not checked, and any exception, such as a null result or a missing JSON key, is logged.
     */
    @Override
    public void getAsynchResult(String result, int servicecode, String strreferenceid) {
        try {
            if (result.length() != 0) {
                if (DetectHtml.isHtml(result)) {
                    org.jsoup.nodes.Document doc = Jsoup.parse(result.toString());
                    Snackbar.make(view.findViewById(R.id.linear_layout_root), doc.text(), Snackbar.LENGTH_LONG).show();

                } else {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("intStatusCode") == 0) {
                        // On success the callback always gets "1" and code 100; its third argument
                        // is the order id when activityType is 2 and strErrormsg otherwise.
                        if (getArguments().getInt("activityType") == 2) {
                            asynchResult.getAsynchResult("1",100,jsonObject.getString("strOrderId"));
                        } else {
                            asynchResult.getAsynchResult("1",100,jsonObject.getString("strErrormsg"));
                        }
                    } else if (jsonObject.getInt("intStatusCode") == 1) {
                        // Status 1 shows the server message in an indefinite, styled Snackbar, up
                        // to 5 lines long.
                        final Snackbar snackbar = Snackbar.make(view.findViewById(R.id.linear_layout_root), jsonObject.getString("strErrormsg"), Snackbar.LENGTH_INDEFINITE);
                        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
                        TextView textViewSnackBarAction = snackbar.getView().findViewById(R.id.snackbar_action);
                        Typeface type = ResourcesCompat.getFont(getActivity(), R.font.opensans_regular);
                        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.layout_background_color));
                        textView.setTypeface(type);
                        textView.setTextColor(Color.parseColor("#858585"));
                        textView.setMaxLines(5);
                        textViewSnackBarAction.setTextColor(Color.parseColor("#FFFFFF"));
                        textViewSnackBarAction.setBackgroundResource(R.drawable.recharge_button_state_change);
                        snackbar.setAction("OK", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                snackbar.dismiss();
                                // For status 1, OK also closes the host activity.
                                getActivity().finish();
                            }
                        });
                        snackbar.show();
                    } else {
                        // Other non-zero statuses get the same styled Snackbar, but OK only
                        // dismisses it, leaving the form open so the user can edit and try again.
                        final Snackbar snackbar = Snackbar.make(view.findViewById(R.id.linear_layout_root), jsonObject.getString("strErrormsg"), Snackbar.LENGTH_INDEFINITE);
                        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
                        TextView textViewSnackBarAction = snackbar.getView().findViewById(R.id.snackbar_action);
                        Typeface type = ResourcesCompat.getFont(getActivity(), R.font.opensans_regular);
                        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.layout_background_color));
                        textView.setTypeface(type);
                        textView.setTextColor(Color.parseColor("#858585"));
                        textView.setMaxLines(5);
                        textViewSnackBarAction.setTextColor(Color.parseColor("#FFFFFF"));
                        textViewSnackBarAction.setBackgroundResource(R.drawable.recharge_button_state_change);
                        snackbar.setAction("OK", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                snackbar.dismiss();

                            }
                        });
                        snackbar.show();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("LoyaltyRewards", e.toString());
        }
    }

}
