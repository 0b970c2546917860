/*
 * Collects a credit card applicant's personal and office details on one form and posts them as
 * JSON to the server's UpdateSimfiCreditCardRequest service. onCreateView binds a new
 * UserPersonalInfo. Then initializeView, setEmployment and setDesigntion turn many fields into
 * pickers backed by MaterialDialog lists or a DatePickerDialog, with most lists read from
 * SharedPreferenceMasters. Pickers leave their result in the field and in shared fields
 * (intEmployment, intDesignation, booleanAgeError, strAgeError, strMonthlyIncomeError), which
 * validation and sendPersonalDetails read later, so a choice must be made before Proceed for its
 * code to be sent. Proceed runs validation and then sendPersonalDetails. The reply returns through
 * getAsynchResult, which stores the card list on success, offers retry or cancel on status 1, and
 * otherwise shows the server's message.
 */
package com.teltavia.user.fragments;

import android.app.DatePickerDialog;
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
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.teltavia.user.BuildConfig;
import com.teltavia.user.CallService.model.CardDetails;
import com.teltavia.user.CallService.model.UserPersonalInfo;
import com.teltavia.user.R;
import com.teltavia.user.activity.FloatLabelEditTextView;
import com.teltavia.user.common.ConnectionDetector;
import com.teltavia.user.common.DetectHtml;
import com.teltavia.user.common.SharedPreferenceMasters;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.databinding.FragHdfcPersonalDetailsBinding;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.validation.Validation;
import com.teltavia.user.webservices.AsynchLogError;
import com.teltavia.user.webservices.ServiceCallByAsyncTask;
import com.facebook.FacebookSdk;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

/**
 * Acts as its own AsynchResult so the web call's reply lands in getAsynchResult here; the separate
 * asynchResult field is the outward callback that is told when a submit succeeds.
 */
public class FragHDFCPersonalDetails extends Fragment implements AsynchResult {
    private static final String TAG = "FragHDFCPersonalDetails";
    View view;
    protected ConnectionDetector connectionDetector;
    private boolean isInternetPresent = false;
    private SharedPrefrences sharedPrefrences;
    /**
     * Set by the date picker when the computed age falls outside the minimum or maximum from
     * SharedPrefrences, and reset to false on each new pick; validation refuses to pass while it
     * is true and shows strAgeError.
     */
    boolean booleanAgeError;
    String strAgeError;
    /**
     * Salary error message chosen by the employment picker; only occupation codes 1 and 2 set it,
     * so it stays null until one of those is picked.
     */
    String strMonthlyIncomeError;
    final ArrayList arrayListGender = new ArrayList(4);
    TreeMap<String, Integer> treeMap = new TreeMap<>();
    /**
     * Occupation code for the picked employment name, -1 until a pick stores one; sent as
     * intOccupation, and code 2 makes the ITR amount mandatory in validation.
     */
    int intEmployment = -1;
    /**
     * Designation id parsed from the matching SharedPreferenceMasters key; stays 0 until a picked
     * designation is matched.
     */
    int intDesignation;
    FragHdfcPersonalDetailsBinding fragHdfcPersonalDetailsBinding;

    ArrayList<CardDetails> cardDetails;


    /**
     * Outward callback told of a successful submit; given by the constructor or, failing that,
     * taken from the hosting activity in onCreateView.
     */
    private AsynchResult asynchResult;

    /**
     * Lets a caller supply the callback directly; the no-argument constructor below leaves it null
     * for onCreateView to fill.
     */
    public FragHDFCPersonalDetails(AsynchResult asynchResult) {
        this.asynchResult = asynchResult;
    }

    public FragHDFCPersonalDetails() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_hdfc_personal_details, container, false);
        fragHdfcPersonalDetailsBinding = DataBindingUtil.inflate(inflater, R.layout.frag_hdfc_personal_details, container, false);
        // view is reassigned to the binding's root, so every later findViewById in this class
        // searches the tree the binding fields belong to, not the tree inflated just above.
        view = fragHdfcPersonalDetailsBinding.getRoot();
        // Lets the binding observe LiveData with this fragment's lifecycle.
        fragHdfcPersonalDetailsBinding.setLifecycleOwner(this);

        UserPersonalInfo userPersonalInfo = new UserPersonalInfo();
        fragHdfcPersonalDetailsBinding.setUserPersonalInfo(userPersonalInfo);

        // initializeView runs before connectionDetector and sharedPrefrences are created below;
        // its listeners use those two only when clicked, by which time both are set.
        initializeView();
        ViewCompat.setTransitionName(view.findViewById(R.id.linear_layout), "sample");
        connectionDetector = new ConnectionDetector(FacebookSdk.getApplicationContext());
        sharedPrefrences = new SharedPrefrences(FacebookSdk.getApplicationContext());
        // Falls back to the activity only when no callback was given; if neither exists the field
        // stays null, and the success arm of getAsynchResult then throws into its catch, which
        // only logs.
        if (asynchResult == null && getActivity() instanceof AsynchResult) {
            asynchResult = (AsynchResult) getActivity();
        }
        // Both pickers look up their fields through view, so they must run after it is assigned.
        setEmployment();
        setDesigntion();
        return view;
    }

    /**
     * Makes the employment field a picker listing the occupation names, which are the map keys in
     * SharedPreferenceMasters. The list is built once here, while each selection looks its code up
     * in the map again.
     */
    private void setEmployment() {

        ArrayList arrayList = new ArrayList();
        SharedPreferenceMasters sharedPreferenceMaster = new SharedPreferenceMasters(FacebookSdk.getApplicationContext());
        for (Map.Entry<String, Integer> stringIntegerEntry : sharedPreferenceMaster.getPrefOccupations().entrySet()) {
            Map.Entry pair = (Map.Entry) stringIntegerEntry;
            arrayList.add(pair.getKey());
        }
        FloatLabelEditTextView floatLabelEditTextView = view.findViewById(R.id.edit_text_employment);

        final EditText textview_main_employment = floatLabelEditTextView.findViewById(R.id.textview_main);

        textview_main_employment.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        textview_main_employment.setClickable(true);
        // Not focusable, so a tap opens the dialog instead of the keyboard; the same four settings
        // recur on every picker field in this class.
        textview_main_employment.setFocusable(false);
        textview_main_employment.setCursorVisible(false);
        int defaultPosition = arrayList.size();
        floatLabelEditTextView.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                // Index 1 is preselected whatever the field currently holds; the same holds for
                // the gender, marital status, designation and bank pickers.
                new MaterialDialog.Builder(getContext())
                        .title("Select Employment")
                        .items(arrayList)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {

                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                try {
                                    floatLabelEditTextView.setText(text);
                                    // Stores the occupation code for the chosen name. If the name
                                    // is absent from the map, get returns null and unboxing
                                    // throws; the catch only logs, so the text changes but
                                    // intEmployment, the hint and the ITR visibility keep their
                                    // previous state.
                                    intEmployment = sharedPreferenceMaster.getPrefOccupations().get(text);
                                    // Default hint for codes other than 1 and 2; the switch
                                    // overrides it for those two.
                                    fragHdfcPersonalDetailsBinding.editTextSalary.setHint("Monthly Income");
                                    switch (sharedPreferenceMaster.getPrefOccupations().get(text)) {
                                        // Code 1 hides the ITR field without clearing it, so a
                                        // value typed earlier is still sent as dblItrAmt by
                                        // sendPersonalDetails.
                                        case 1:
                                            strMonthlyIncomeError = "Please enter a monthly salary";
                                            fragHdfcPersonalDetailsBinding.editTextItrAmt.setVisibility(View.GONE);
                                            fragHdfcPersonalDetailsBinding.editTextSalary.setHint("Monthly In Hand Salary");
                                            break;
                                        // Code 2 shows the ITR field, and through intEmployment
                                        // validation also requires it.
                                        case 2:
                                            fragHdfcPersonalDetailsBinding.editTextItrAmt.setVisibility(View.VISIBLE);
                                            fragHdfcPersonalDetailsBinding.editTextSalary.setHint("Income as per ITR");
                                            strMonthlyIncomeError = "Please enter a encome as per ITR";
                                            break;
                                    }

                                } catch (Exception e) {
                                    Log.e("FragHDFCPersonalDetails", e.toString());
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
     * Checks the form top to bottom and stops at the first failure, putting that field's message
     * on it and returning false; it returns true only when every check passes. Order matters: the
     * salary emptiness check comes before the amount is parsed as a number.
     */
    private boolean validation() {
        if (fragHdfcPersonalDetailsBinding.editTextDate.getEditCustomText().isEmpty()) {
            fragHdfcPersonalDetailsBinding.editTextDate.setErrorText("Please select a date of birth");
            fragHdfcPersonalDetailsBinding.editTextDate.requestFocus();
            return false;
        } else if (booleanAgeError) {
            fragHdfcPersonalDetailsBinding.editTextDate.setErrorText(strAgeError);
            fragHdfcPersonalDetailsBinding.editTextDate.requestFocus();
            return false;
        } else if (fragHdfcPersonalDetailsBinding.editTextGender.getEditCustomText().isEmpty()) {
            fragHdfcPersonalDetailsBinding.editTextGender.setErrorText("Please select a gender");
            fragHdfcPersonalDetailsBinding.editTextGender.requestFocus();
            return false;
        } else if (fragHdfcPersonalDetailsBinding.editTextMaterialStatus.getEditCustomText().isEmpty()) {
            fragHdfcPersonalDetailsBinding.editTextMaterialStatus.setErrorText("Please select a marital status");
            fragHdfcPersonalDetailsBinding.editTextMaterialStatus.requestFocus();
            return false;
        } else if (fragHdfcPersonalDetailsBinding.editTextMaterialStatus.getEditCustomText().isEmpty()) {
            fragHdfcPersonalDetailsBinding.editTextMaterialStatus.setErrorText("Please select a marital status");
            fragHdfcPersonalDetailsBinding.editTextMaterialStatus.requestFocus();
            return false;
        } else if (fragHdfcPersonalDetailsBinding.editTextEducation.getEditCustomText().isEmpty()) {
            fragHdfcPersonalDetailsBinding.editTextEducation.setErrorText("Please select a educational status");
            fragHdfcPersonalDetailsBinding.editTextEducation.requestFocus();
            return false;
        } else if (fragHdfcPersonalDetailsBinding.editTextEmployment.getEditCustomText().toString().isEmpty()) {
            fragHdfcPersonalDetailsBinding.editTextEmployment.setErrorText("Please select a employment");
            return false;
        } else if (fragHdfcPersonalDetailsBinding.editTextDesignation.getEditCustomText().toString().isEmpty()) {
            fragHdfcPersonalDetailsBinding.editTextDesignation.setErrorText("Please select a designation");
            return false;
        } else if (fragHdfcPersonalDetailsBinding.editTextCompany.getEditCustomText().toString().isEmpty()) {
            fragHdfcPersonalDetailsBinding.editTextCompany.setErrorText("Please enter a company name");
            return false;
        } else if (fragHdfcPersonalDetailsBinding.editTextSalary.getEditCustomText().toString().isEmpty()) {
            fragHdfcPersonalDetailsBinding.editTextSalary.setErrorText(strMonthlyIncomeError);
            return false;
        } else if (fragHdfcPersonalDetailsBinding.editTextEmployment.getEditCustomText().toString().equalsIgnoreCase("Salaried") && Double.parseDouble(fragHdfcPersonalDetailsBinding.editTextSalary.getText().toString()) < Double.parseDouble(sharedPrefrences.getSalariedAmt())) {
            fragHdfcPersonalDetailsBinding.editTextSalary.setErrorText(sharedPrefrences.getSalaryIncomeMinLimit());
            return false;
        } else if (fragHdfcPersonalDetailsBinding.editTextEmployment.getEditCustomText().toString().equalsIgnoreCase("Own-Business") && Double.parseDouble(fragHdfcPersonalDetailsBinding.editTextSalary.getText().toString()) < Double.parseDouble(sharedPrefrences.getOwnBusinessAmount())) {
            fragHdfcPersonalDetailsBinding.editTextSalary.setErrorText(sharedPrefrences.getBusinessIncomeMinLimit());
            return false;
        } else if (fragHdfcPersonalDetailsBinding.editTextEmployment.getEditCustomText().toString().equalsIgnoreCase("Self-Employed(Professional)") && Double.parseDouble(fragHdfcPersonalDetailsBinding.editTextSalary.getText().toString()) < Double.parseDouble(sharedPrefrences.getSelfEmpAmt())) {
            fragHdfcPersonalDetailsBinding.editTextSalary.setErrorText(sharedPrefrences.getSelfIncomeMinLimit());
            return false;
        } else if (Integer.valueOf(fragHdfcPersonalDetailsBinding.editTextSalary.getEditCustomText().toString()) < 1) {
            fragHdfcPersonalDetailsBinding.editTextSalary.setErrorText("Please enter a monthly salary");
            return false;
        } else if (intEmployment == 2 && fragHdfcPersonalDetailsBinding.editTextItrAmt.getEditCustomText().isEmpty()) {
            Log.i(TAG, "Entered validation");
            fragHdfcPersonalDetailsBinding.editTextItrAmt.setErrorText("Please enter a last ITR amount");
            return false;
        } else if (fragHdfcPersonalDetailsBinding.editTextOfficeEmailAddress.getEditCustomText().toString().isEmpty()) {
            fragHdfcPersonalDetailsBinding.editTextOfficeEmailAddress.setErrorText("Please enter a mail id");
            return false;
        } else if (!Validation.checkEmail(fragHdfcPersonalDetailsBinding.editTextOfficeEmailAddress.getEditCustomText().toString())) {
            fragHdfcPersonalDetailsBinding.editTextOfficeEmailAddress.setErrorText("Please enter valid mail id");
            return false;
        } else if (fragHdfcPersonalDetailsBinding.editTextAddressLine1.getEditCustomText().toString().trim().isEmpty()) {
            fragHdfcPersonalDetailsBinding.editTextAddressLine1.setErrorText("Please enter a  address in line one");
            return false;
        } else if (fragHdfcPersonalDetailsBinding.editTextAddressLine2.getEditCustomText().toString().trim().isEmpty()) {
            fragHdfcPersonalDetailsBinding.editTextAddressLine2.setErrorText("Please enter a  address in line two");
            return false;
        } else if (fragHdfcPersonalDetailsBinding.editTextCity1.getEditCustomText().toString().trim().isEmpty()) {
            fragHdfcPersonalDetailsBinding.editTextCity1.setErrorText("Please enter a city");
            return false;
        } else if (fragHdfcPersonalDetailsBinding.editTextPinCode.getEditCustomText().isEmpty()) {
            fragHdfcPersonalDetailsBinding.editTextPinCode.setErrorText("Please enter a pin code");
            fragHdfcPersonalDetailsBinding.editTextPinCode.requestFocus();
            return false;
        } else if (fragHdfcPersonalDetailsBinding.editTextPinCode.getEditCustomText().length() != 6) {
            fragHdfcPersonalDetailsBinding.editTextPinCode.setErrorText("Please enter a pin code");
            fragHdfcPersonalDetailsBinding.editTextPinCode.requestFocus();
            return false;
        } else if (fragHdfcPersonalDetailsBinding.editTextState.getEditCustomText().toString().trim().isEmpty()) {
            fragHdfcPersonalDetailsBinding.editTextState.setErrorText("Please enter a state");
            return false;
        }
        return true;
    }

    /**
     * Designation picker. Unlike the occupation map, here the display names are the map values and
     * the keys hold numeric ids as strings.
     */
    private void setDesigntion() {
        ArrayList arrayList = new ArrayList();
        SharedPreferenceMasters sharedPreferenceMaster = new SharedPreferenceMasters(FacebookSdk.getApplicationContext());
        for (Map.Entry<String, String> stringStringEntry : sharedPreferenceMaster.getPrefDesignation().entrySet()) {
            Map.Entry pair = (Map.Entry) stringStringEntry;
            arrayList.add(pair.getValue());
        }
        FloatLabelEditTextView floatLabelEditTextView = view.findViewById(R.id.edit_text_designation);
        final EditText textview_main_desgniation = floatLabelEditTextView.findViewById(R.id.textview_main);
        textview_main_desgniation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        textview_main_desgniation.setClickable(true);
        textview_main_desgniation.setFocusable(false);
        textview_main_desgniation.setCursorVisible(false);
        int defaultPosition = arrayList.size();

        floatLabelEditTextView.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                new MaterialDialog.Builder(getContext())
                        .title("Select designation")
                        .items(arrayList)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {

                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {

                                try {
                                    floatLabelEditTextView.setText(text);
                                    // Reverse lookup by value, ignoring case. If several entries
                                    // share the name, the last one iterated wins. A key that is
                                    // not an integer throws into the empty catch, leaving
                                    // intDesignation as it was.
                                    for (final Map.Entry<String, String> stringStringEntry : sharedPreferenceMaster.getPrefDesignation().entrySet()) {
                                        if (stringStringEntry.getValue().equalsIgnoreCase(text.toString())) {
                                            intDesignation = Integer.valueOf(stringStringEntry.getKey());
                                        }
                                    }

                                } catch (Exception ex) {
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
     * Sets input types and per-field limits on the text fields, then wires the gender, education,
     * marital status, date and bank pickers and the Proceed button. It must run after the binding
     * exists, since every step goes through it.
     */
    private void initializeView() {
        fragHdfcPersonalDetailsBinding.editTextAddressLine1.setTextEditTextFilterAlfaNumeric(29);
        fragHdfcPersonalDetailsBinding.editTextAddressLine2.setTextEditTextFilterAlfaNumeric(29);
        fragHdfcPersonalDetailsBinding.editTextCity1.setTextEditTextFilter(25);
        fragHdfcPersonalDetailsBinding.editTextCompany.setTextEditTextFilter(30);
        fragHdfcPersonalDetailsBinding.editTextDepartment.setTextEditTextFilter(15);

        // Input type 2 is InputType.TYPE_CLASS_NUMBER, which gives a numeric keyboard for salary,
        // ITR amount and pin code.
        fragHdfcPersonalDetailsBinding.editTextSalary.setInputType(2);
        fragHdfcPersonalDetailsBinding.editTextItrAmt.setInputType(2);
        fragHdfcPersonalDetailsBinding.editTextSalary.setFilters(7);
        fragHdfcPersonalDetailsBinding.editTextPan.setFilters(10);
        // Six for the pin code matches the exact-length check in validation.
        fragHdfcPersonalDetailsBinding.editTextPinCode.setFilters(6);
        fragHdfcPersonalDetailsBinding.editTextPinCode.setInputType(2);
        fragHdfcPersonalDetailsBinding.editTextPan.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        fragHdfcPersonalDetailsBinding.editTextOfficeEmailAddress.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        fragHdfcPersonalDetailsBinding.editTextOfficeEmailAddress.setFilters(50);


        final FloatLabelEditTextView floatLabelEditTextViewBank = view.findViewById(R.id.edit_text_bank);
        FloatLabelEditTextView floatLabelEditTextViewDate = view.findViewById(R.id.edit_text_date);
        final EditText textview_main = floatLabelEditTextViewDate.findViewById(R.id.textview_main);
        textview_main.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.date, 0);
        textview_main.setClickable(true);
        textview_main.setFocusable(false);
        textview_main.setCursorVisible(false);

        final int mYear;
        // Get Current Date

        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        final EditText textview_main2 = fragHdfcPersonalDetailsBinding.editTextGender.findViewById(R.id.textview_main);
        textview_main2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_downward_black_24dp, 0);
        textview_main2.setClickable(true);
        textview_main2.setFocusable(false);
        textview_main2.setCursorVisible(false);
        // Gender names are reread from SharedPreferenceMasters on every tap. The chosen text must
        // stay a key of that map, because sendPersonalDetails maps it back to a code by that text.
        fragHdfcPersonalDetailsBinding.editTextGender.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                final SharedPreferenceMasters sharedPreferenceMaster = new SharedPreferenceMasters(FacebookSdk.getApplicationContext());
                final ArrayList arrayList = new ArrayList();
                for (final Map.Entry<String, Integer> stringIntegerEntry : sharedPreferenceMaster.getPrefGender().entrySet()) {
                    Map.Entry pair = (Map.Entry) stringIntegerEntry;
                    arrayList.add(pair.getKey());
                }

                new MaterialDialog.Builder(getContext())
                        .title("Select Gender")
                        .items(arrayList)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {

                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                fragHdfcPersonalDetailsBinding.editTextGender.setText(text);
                                return true;
                            }
                        })
                        .positiveColor(Color.parseColor("#000000"))
                        .positiveText("OK")
                        .show();

            }
        });

        final EditText textview_main3 = fragHdfcPersonalDetailsBinding.editTextEducation.findViewById(R.id.textview_main);
        textview_main3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_downward_black_24dp, 0);
        textview_main3.setClickable(true);
        textview_main3.setFocusable(false);
        textview_main3.setCursorVisible(false);

        // Education picker; its list and its preselected entry are recomputed on every tap.
        fragHdfcPersonalDetailsBinding.editTextEducation.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                final SharedPreferenceMasters sharedPreferenceMaster = new SharedPreferenceMasters(FacebookSdk.getApplicationContext());
                final ArrayList arrayList = new ArrayList();
                int selectedPosition;

                for (final Map.Entry<String, Integer> stringIntegerEntry : sharedPreferenceMaster.getPrefEducation().entrySet()) {
                    Map.Entry pair = (Map.Entry) stringIntegerEntry;
                    arrayList.add(pair.getKey());
                }

                // Preselect the current education, falling back to "Graduate"
                try {
                    // indexOf compares with equals, so the field text must match a listed name
                    // exactly. The result is the current value's position, else Graduate's
                    // position, else -1 when neither is listed; that value goes to the dialog as
                    // the selected index.
                    selectedPosition = arrayList.indexOf(fragHdfcPersonalDetailsBinding.editTextEducation.getEditCustomText());
                    if (selectedPosition == -1) {
                        try {
                            selectedPosition = arrayList.indexOf("Graduate");
                        } catch (Exception ex) {

                        }
                    }
                } catch (Exception ex) {
                    selectedPosition = -1;
                }
                new MaterialDialog.Builder(getContext())
                        .title("Select Education")
                        .items(arrayList)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(selectedPosition, new MaterialDialog.ListCallbackSingleChoice() {

                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // The choice as listed, the key of the lookup in sendPersonalDetails: setText would sentence-case it.
                                FloatLabelEditTextView.setEditCustomText(fragHdfcPersonalDetailsBinding.editTextEducation, text.toString());
                                // Prints the code that sendPersonalDetails will look up for the
                                // chosen name, read back through getText.
                                System.out.println("*************--- " + new SharedPreferenceMasters(FacebookSdk.getApplicationContext()).getPrefEducation().get(fragHdfcPersonalDetailsBinding.editTextEducation.getText().toString()));
                                return true;
                            }
                        })
                        .positiveColor(Color.parseColor("#000000"))
                        .positiveText("OK")
                        .show();

            }
        });

        final EditText textview_main4 = fragHdfcPersonalDetailsBinding.editTextMaterialStatus.findViewById(R.id.textview_main);
        textview_main4.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_downward_black_24dp, 0);
        textview_main4.setClickable(true);
        textview_main4.setFocusable(false);
        textview_main4.setCursorVisible(false);
        // Fixed list. sendPersonalDetails maps Married, Single and Other to 1, 2 and 3, so these
        // strings and that switch must change together.
        fragHdfcPersonalDetailsBinding.editTextMaterialStatus.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                final ArrayList arrayList = new ArrayList();

                arrayList.add("Married");
                arrayList.add("Single");
                arrayList.add("Other");
                new MaterialDialog.Builder(getContext())
                        .title("Marital Status")
                        .items(arrayList)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {

                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                fragHdfcPersonalDetailsBinding.editTextMaterialStatus.setText(text);
                                return true;
                            }
                        })
                        .positiveColor(Color.parseColor("#000000"))
                        .positiveText("OK")
                        .show();
            }
        });


        // The dialog opens at the year, month index and day passed after the listener, not at
        // today; today's values are used only to compute the age.
        floatLabelEditTextViewDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Get Current Date
                final Calendar c = Calendar.getInstance();
                // Today's year, month and day, captured when the dialog opens and compared with
                // the picked date when it closes.
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                try {
                                    // Age in whole years, less one while this year's birthday
                                    // is still to come. A date after today gives a negative age.
                                    int timeRemaining = mYear - year;
                                    if (monthOfYear > mMonth || (monthOfYear == mMonth && dayOfMonth > mDay)) {
                                        timeRemaining--;
                                    }
                                    // Written as day-month-year without padding, and sent later as
                                    // strDOB. The picker's month is zero-based, hence the +1, so
                                    // the first month shows as 1.
                                    floatLabelEditTextViewDate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                                    floatLabelEditTextViewDate.setHint("Birth Date");
                                    // Cleared before the range check, so a valid later pick clears
                                    // an earlier age flag; the field's error text is written only
                                    // when the age is out of range.
                                    booleanAgeError = false;

                                    // For example, if the age works out to 17 and the stored
                                    // minimum is 18, the flag is set, and the minimum-age message
                                    // is stored for validation and shown on the field at once.
                                    if (timeRemaining < sharedPrefrences.getMinAge()) {
                                        booleanAgeError = true;
                                        strAgeError = sharedPrefrences.getAgeMinLimit();

                                        fragHdfcPersonalDetailsBinding.editTextDate.setErrorText(sharedPrefrences.getAgeMinLimit());

                                    } else if (timeRemaining > sharedPrefrences.getMaxAge()) {
                                        booleanAgeError = true;
                                        strAgeError = sharedPrefrences.getAgeMaxLimit();
                                        fragHdfcPersonalDetailsBinding.editTextDate.setErrorText(sharedPrefrences.getAgeMaxLimit());
                                    }

                                } catch (Exception ex) {
                                    Log.e("DIDN'T WORK", "exception " + ex);
                                }

                            }
                        }, 1990, 0, 1);
                datePickerDialog.show();
            }
        });

        final EditText textview_main_bank = floatLabelEditTextViewBank.findViewById(R.id.textview_main);
        textview_main_bank.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_downward_black_24dp, 0);
        textview_main_bank.setClickable(true);
        textview_main_bank.setFocusable(false);
        textview_main_bank.setCursorVisible(false);
        // Fixed bank list. The chosen name is sent as displayed in strSalariedBank, and validation
        // does not require one.
        floatLabelEditTextViewBank.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                final ArrayList arrayList = new ArrayList();

                arrayList.add("Axis Bank");
                arrayList.add("HDFC");
                arrayList.add("SBI");
                arrayList.add("Allahabad Bank");
                arrayList.add("Andhra Bank");
                arrayList.add(" Bank of India");
                arrayList.add("Bank of Baroda");
                arrayList.add("Bank of Maharashtra");
                arrayList.add("Canara Bank");
                arrayList.add("Central Bank of India");
                arrayList.add("Corporation Bank");
                arrayList.add("Dena Bank");
                arrayList.add("Indian Bank");
                arrayList.add("Indian Overseas Bank");
                arrayList.add("IDBI Bank");
                arrayList.add("Oriental Bank of Commerce");
                arrayList.add("Punjab & Sindh Bank");
                arrayList.add("Punjab National Bank");
                arrayList.add("State Bank of India");
                arrayList.add("Syndicate Bank");
                arrayList.add("UCO Bank");
                arrayList.add("Union Bank of India");
                arrayList.add("United Bank of India");
                arrayList.add("Vijaya Bank");
                arrayList.add("Other");

                new MaterialDialog.Builder(getContext())
                        .title("Select Salaried Bank")
                        .items(arrayList)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {

                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                System.out.println("******************---- " + text + "   -----  " + which);
                                floatLabelEditTextViewBank.setHint("Salary Bank");
                                floatLabelEditTextViewBank.setText(text);
                                switch (which) {
                                    case 0:
                                        break;
                                    case 1:
                                        break;
                                    case 2:
                                        break;
                                }
                                return true;
                            }
                        })
                        .positiveColor(Color.parseColor("#000000"))
                        .positiveText("OK")
                        .show();

            }
        });
        // Proceed validates first and submits only if validation passes. Any exception from either
        // step, such as a non-numeric salary, is swallowed and nothing is sent.
        Button button_proceed = view.findViewById(R.id.button_proceed);
        button_proceed.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (validation())
                        sendPersonalDetails();
                } catch (Exception ex) {

                }
            }
        });
    }

    /**
     * Does nothing when offline. Otherwise it builds the request JSON from the fields and picker
     * state, posts it with this fragment as the callback, then logs the credit_step_two analytics
     * event, even if building or posting threw.
     */
    private void sendPersonalDetails() {
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {

            try {
                String strJson = "";
                try {
                    // The default of 1 also covers any marital text outside the three listed
                    // values.
                    int intMiritalStatus = 1;
                    JSONObject json = new JSONObject();
                    json.accumulate("strDOB", fragHdfcPersonalDetailsBinding.editTextDate.getEditCustomText());
                    json.accumulate("strSalariedBank", fragHdfcPersonalDetailsBinding.editTextBank.getEditCustomText());
                    json.accumulate("intIsPrevCard", 1);
                    json.accumulate("strOfficePinCode", fragHdfcPersonalDetailsBinding.editTextPinCode.getEditCustomText());
                    // Needs an arguments Bundle. Without one, getArguments returns null and the
                    // NullPointerException skips the post and lands in the outer catch, leaving
                    // only the analytics event.
                    json.accumulate("intReqHistoryId", getArguments().getString("strOrderId"));
                    // Education and gender are sent as codes looked up by their displayed text. A
                    // text not in the map gives null, which String.valueOf turns into the string
                    // null.
                    json.accumulate("intEducation", String.valueOf(new SharedPreferenceMasters(FacebookSdk.getApplicationContext()).getPrefEducation().get(fragHdfcPersonalDetailsBinding.editTextEducation.getText().toString())));
                    // The raw code from the employment picker, still -1 if no pick ever stored
                    // one.
                    json.accumulate("intOccupation", intEmployment);
                    json.accumulate("strCurrentEmployment", fragHdfcPersonalDetailsBinding.editTextEmployment.getText().toString());
                    json.accumulate("strCompanyname", fragHdfcPersonalDetailsBinding.editTextCompany.getText().toString());
                    json.accumulate("dblMonthlyIncome", fragHdfcPersonalDetailsBinding.editTextSalary.getText().toString());
                    json.accumulate("stroffAddress1", fragHdfcPersonalDetailsBinding.editTextAddressLine1.getEditCustomText());
                    json.accumulate("stroffAddress2", fragHdfcPersonalDetailsBinding.editTextAddressLine2.getEditCustomText());
                    // Always sent as the string 2, independent of any field.
                    json.accumulate("intcommaddtype", "2");
                    json.accumulate("stroffcity", fragHdfcPersonalDetailsBinding.editTextCity1.getEditCustomText());
                    json.accumulate("stroffpincode", fragHdfcPersonalDetailsBinding.editTextPinCode.getEditCustomText());
                    json.accumulate("strOfficeEmail", fragHdfcPersonalDetailsBinding.editTextOfficeEmailAddress.getEditCustomText());
                    json.accumulate("strOfficeState", fragHdfcPersonalDetailsBinding.editTextState.getEditCustomText());
                    json.accumulate("strDepartment", fragHdfcPersonalDetailsBinding.editTextDepartment.getEditCustomText());
                    json.accumulate("intDesignation", intDesignation);

                    // An empty ITR field, the usual case unless the employment code was 2, is sent
                    // as 0.
                    if (fragHdfcPersonalDetailsBinding.editTextItrAmt.getEditCustomText().isEmpty()) {
                        json.accumulate("dblItrAmt", "0");
                    } else {
                        json.accumulate("dblItrAmt", fragHdfcPersonalDetailsBinding.editTextItrAmt.getEditCustomText());
                    }

                    // A string switch matches with equals, so the case must match the picker's
                    // text exactly.
                    switch (fragHdfcPersonalDetailsBinding.editTextMaterialStatus.getEditCustomText())

                    {

                        case "Married":
                            intMiritalStatus = 1;
                            break;
                        case "Single":
                            intMiritalStatus = 2;
                            break;
                        case "Other":
                            intMiritalStatus = 3;
                            break;

                    }
                    json.accumulate("intMaritalStatus", intMiritalStatus);
                    json.accumulate("strGender", String.valueOf((new SharedPreferenceMasters(FacebookSdk.getApplicationContext()).getPrefGender().get(fragHdfcPersonalDetailsBinding.editTextGender.getText().toString()))));
                    // A JSONException leaves strJson empty, and the empty string is still posted
                    // below.
                    strJson = json.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The reply comes back through the three-argument getAsynchResult; service code 2
                // is passed, but that method never reads its serviceCode.
                new ServiceCallByAsyncTask(getContext(), this, strJson, 2,"").execute(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/UpdateSimfiCreditCardRequest");
            } catch (Exception ex) {
            }


            try {
                Bundle params = new Bundle();
                // Logged after the post is started and before any reply, so it counts attempts
                // rather than successes.
                FirebaseAnalytics.getInstance(getActivity()).logEvent("credit_step_two", params);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }
    /**
     * Single-argument form required by AsynchResult; replies delivered here are ignored.
     */
    @Override
    public void getAsynchResult(String result) {

    }

    /**
     * Handles the submit reply. Empty text and HTML pages are dropped with no message. Any other
     * text must parse as a JSON object with intStatusCode, or the outer catch logs the exception
     * and nothing is shown.
     */
    @Override
    public void getAsynchResult(String result, int serviceCode, String userData) {
        try {
            if (result.length() == 0) {
                return;
            }
            if (DetectHtml.isHtml(result)) {
                Jsoup.parse(result.toString());
                return;
            }

            JSONObject jsonMainNode = new JSONObject(result);
            // Status 0: the reply must hold an HDFCCreditCardList array, or getJSONArray throws
            // before anything is stored. The whole reply, not just the array, is saved as the card
            // list, and the outward callback then gets 2, 100 and an empty string.
            if (jsonMainNode.getInt("intStatusCode") == 0) {
                JSONArray jsonArray = jsonMainNode.getJSONArray("HDFCCreditCardList");
                sharedPrefrences.setCardList(jsonMainNode.toString());
                Log.i("LoyaltyRewards", jsonArray.toString());
                asynchResult.getAsynchResult("2", 100, "");
            } else if (jsonMainNode.getInt("intStatusCode") == 1) {
                String message;
                try {
                    message = jsonMainNode.getString("strErrorMessage");
                } catch (Exception ex) {
                    message = "Error in processing request from server, please try after sometime";
                }


                // Anchored on linear_layout_root in this fragment's view; the custom layout is
                // added into the snackbar's own layout just before it is shown.
                Snackbar snackBar = Snackbar.make(view.findViewById(R.id.linear_layout_root), "", Snackbar.LENGTH_INDEFINITE);

                Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackBar.getView();
                snackbarLayout.setBackgroundColor(Color.parseColor("#b91e0f"));
                LayoutInflater inflater = getLayoutInflater();
                View snackView = inflater.inflate(R.layout.snak_bar_response, null);
                TextView errorMessage = snackView.findViewById(R.id.text_view_response);
                errorMessage.setText(message);
                Button buttonRetry, buttonCancel;

                buttonRetry = snackView.findViewById(R.id.button_retry);
                buttonCancel = snackView.findViewById(R.id.button_cancel);

                buttonRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Retry reruns validation and resends. The snackbar stays up when
                            // validation fails, so the user can correct the field and press again.
                            if (validation()) {
                                sendPersonalDetails();
                                snackBar.dismiss();
                            }
                        } catch (Exception ex) {

                        }
                    }
                });
                buttonCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        snackBar.dismiss();
                        // Cancel finishes the hosting activity, not just this fragment.
                        getActivity().finish();
                    }
                });
                snackbarLayout.addView(snackView);
                snackBar.show();

                try {
                    Bundle params = new Bundle();
                    // Reports the failure with the API name, status code and message shown to the
                    // user.
                    params.putString("api_method", "UpdateSimfiCreditCardRequest");
                    params.putInt("status_code", jsonMainNode.getInt("intStatusCode"));
                    params.putString("error_msg", message);
                    new AsynchLogError(getActivity(), params).execute("");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            } else {
                // Any other status reads its message from strErrormsg, a different key from the
                // status-1 arm. If that key is absent, getString throws, no snackbar appears and
                // nothing is reported.
                Snackbar snackBar = Snackbar.make(view.findViewById(R.id.linear_layout_root), jsonMainNode.getString("strErrormsg"), Snackbar.LENGTH_INDEFINITE);
                // Restyles the standard snackbar text and action views, found by the Material
                // library's own ids.
                TextView textView = (TextView) snackBar.getView().findViewById(R.id.snackbar_text);
                TextView action = (TextView) snackBar.getView().findViewById(R.id.snackbar_action);
                Typeface myTypeface = ResourcesCompat.getFont(getActivity(), R.font.opensans_regular);
                snackBar.getView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.layout_background_color));
                textView.setTypeface(myTypeface);
                textView.setTextColor(Color.parseColor("#858585"));
                // Allows up to five lines, so longer server messages wrap instead of being cut
                // short.
                textView.setMaxLines(5);
                action.setTextColor(Color.parseColor("#FFFFFF"));
                action.setBackgroundResource(R.drawable.recharge_button_state_change);
                snackBar.setAction("OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        snackBar.dismiss();
                    }
                });
                snackBar.show();

                try {
                    Bundle params = new Bundle();
                    params.putString("api_method", "UpdateSimfiCreditCardRequest");
                    params.putInt("status_code", jsonMainNode.getInt("intStatusCode"));
                    // The message is read from the reply a second time for the report.
                    params.putString("error_msg", jsonMainNode.getString("strErrormsg"));
                    new AsynchLogError(getActivity(), params).execute("");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception ex) {
            // Any failure above, including a missing JSON key or a null outward callback, ends
            // here and is only logged.
            Log.e("LoyaltyRewards", ex.toString());
        }
    }
}
