/*
 * Shows the second step of an instant-loan form (employment, salary and office address fields) and
 * moves to a document step once they pass checks. onCreateView inflates the binding, takes the
 * masters lists and the loan user object from the fragment arguments, and wires each picker field
 * so that a tap opens a single-choice dialog or a date picker whose choice is written into the
 * field. The state picker resolves the chosen name back to a numeric id kept in a field, while the
 * designation picker writes its id straight onto the user object. On Proceed, validation runs top
 * to bottom, the picked company type and business nature names are mapped to ids, and the typed
 * values are parsed onto the user object. Both objects then go in a new Bundle to the document
 * fragment that replaces this one.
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
import com.teltavia.user.R;
import com.teltavia.user.activity.FloatLabelEditTextView;
import com.teltavia.user.classes.instapay.Designation;
import com.teltavia.user.classes.instapay.InstaPayMasters;
import com.teltavia.user.classes.instapay.InstaPayUser;
import com.teltavia.user.common.ConnectionDetector;
import com.teltavia.user.common.SharedPreferenceMasters;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.databinding.FragDolInstaLoanSecondBinding;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.validation.Validation;
import com.facebook.FacebookSdk;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Implements AsynchResult with empty callbacks, so any result delivered through that interface
 * leaves this screen unchanged.
 */
public class FragInstaLoanSecond extends Fragment implements AsynchResult {
    /**
     * Id of the state picked in the state dialog. It stays 0 until a pick matches a key, and is
     * copied onto the user object only when Proceed gets past validation.
     */
    int intStatesID;
    private static final String TAG = "FragInstaLoanFirst";
    /**
     * Company types, business natures and designations read from the "masters" argument. Proceed
     * uses its lists to turn picked names back into ids.
     */
    InstaPayMasters instaPayMasters;
    View view;
    /**
     * Data-binding object for frag_dol_insta_loan_second. Every field read in validation and on
     * Proceed comes through it.
     */
    FragDolInstaLoanSecondBinding binding;
    /**
     * Applicant object passed between the loan steps. It is filled in here and forwarded in the
     * next fragment's arguments.
     */
    InstaPayUser instaPayUser;
    private boolean isInternetPresent = false;
    protected ConnectionDetector connectionDetector;
    private SharedPrefrences sharedPrefrences;
    ProgressDialog progressDialog;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_dol_insta_loan_second, container, false);
        view = binding.getRoot();
        // Lets LiveData bound in the layout follow this fragment's lifecycle.
        binding.setLifecycleOwner(this);

        //============================================Connection to instance===================================================//
        connectionDetector = new ConnectionDetector(FacebookSdk.getApplicationContext());
        // Both helpers get the application context from the Facebook SDK, not from the fragment.
        sharedPrefrences = new SharedPrefrences(FacebookSdk.getApplicationContext());
        //============================================Get the DOL Masters===================================================//
        instaPayMasters = (InstaPayMasters) getArguments().get("masters");
        instaPayUser = (InstaPayUser) getArguments().get("instaPayUser");

        // The setup calls below look up views in view and binding, so they must run after the
        // inflation above.
        setCompanyType();
        setBusinessNature();
        setListeners();
        keyBoardSetting();
        setStatese();
        setDate();
        setDesignation();
        return view;

    }

    private void setDesignation() {

        // Reads the designation list again from the arguments. The dialog shows items in this
        // list's order, so a position from the dialog indexes straight into it.
        final List<Designation> arrayList = (((InstaPayMasters) getArguments().getSerializable("masters")).getDesignation());


        final FloatLabelEditTextView floatLabelEditTextView = view.findViewById(R.id.edit_text_loan_designation);
        EditText editText = floatLabelEditTextView.findViewById(R.id.textview_main);
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        editText.setClickable(true);
        // A non-focusable EditText without a cursor keeps the keyboard closed, so the field acts
        // as a drop-down, with the arrow drawable on the right.
        editText.setFocusable(false);
        editText.setCursorVisible(false);


        // The listener is on the wrapper view, so a tap on the field opens the dialog instead of
        // editing text.
        floatLabelEditTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog preselects index 1, the second designation, before the user picks.
                new MaterialDialog.Builder(getContext())
                        .title("Select Designation")
                        .items(arrayList)

                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {

                                // Any exception in this block is logged under TAG, and the dialog
                                // still accepts the choice because true is returned below.
                                try {
                                    floatLabelEditTextView.setText(text);
                                    // The designation id goes onto instaPayUser at once, unlike
                                    // state, which waits in intStatesID until Proceed. Picking
                                    // position 2 stores the id of the third list element.
                                    instaPayUser.setIntDesignation((arrayList.get(position).getId()));

                                    System.out.println("*************************startlo " + text.toString());

                                } catch (Exception e) {
                                    Log.e(TAG, e.toString());

                                }
                                // Returning true tells MaterialDialog to accept the selection.
                                return true;
                            }
                        })
                        .positiveColor(Color.parseColor("#000000"))
                        .positiveText("OK")
                        .show();

            }
        });

    }

    private void setDate() {
        // Same non-editable pattern as the drop-downs, but with a date icon; the value only ever
        // comes from the picker.
        final FloatLabelEditTextView floatLabelEditTextView = view.findViewById(R.id.edit_text_loan_joining);
        EditText edittText = floatLabelEditTextView.findViewById(R.id.textview_main);
        edittText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.date, 0);   // use date
        edittText.setClickable(true);
        edittText.setFocusable(false);
        edittText.setCursorVisible(false);
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);


        floatLabelEditTextView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {


                /***************************** get calender instance  *************************************/
                final Calendar c = Calendar.getInstance();

                // Today's date is captured at each tap, not when the fragment was created.
                final int mYear = c.get(Calendar.YEAR); // current year
                final int mMonth = c.get(Calendar.MONTH); // current month
                final int mDay = c.get(Calendar.DAY_OF_MONTH);


                // The picker opens on year 1990, month 0, day 1. Months are zero-based, so that is
                // 1 January 1990.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        try {
                            String currentdate = "";
                            String l_datein = "";

                            /**************************** callender date ************************************************/
                            currentdate = (mMonth) + "/" + mDay + "/" + mYear;
                            String birthdate = "";
                            l_datein = (month) + "/" + (day) + "/" + year;
                            String myformat = "MM/dd/yyyy";
                            SimpleDateFormat sdf = new SimpleDateFormat(myformat);
                            Date datein = sdf.parse(l_datein);
                            Date dateout = sdf.parse(currentdate);
                            Long DaysDiff = Math.abs(datein.getTime() - dateout.getTime());
                            String days = Long.toString(DaysDiff / (24 * 60 * 60 * 1000));
                            int age = Integer.parseInt(days);
                            int l_age = age / 365;
                            /******************************* set the edittext **********************************/
                            floatLabelEditTextView.setText(day + "-" + (month + 1) + "-" + year);
                            /******************************* set the float hint text **********************************/
                            floatLabelEditTextView.setHint("Birth Date");
                        } catch (Exception ex) {
                            Log.e("DIDN'T WORK", "exception " + ex);
                        }
                    }

                }, 1990, 0, 1);
                datePickerDialog.show();
            }
        });


    }

    private void setStatese() {

        // Holds state names only, in the iteration order of the stored map. The ids stay in the
        // map and are found again when a name is selected.
        final ArrayList<String> arrayList = new ArrayList<>();
        final SharedPreferenceMasters sharedPreference = new SharedPreferenceMasters(FacebookSdk.getApplicationContext());
        // Keys are state ids and values are names, as the selection code below parses the key as
        // the id.
        Map<String, String> keyValuePairs = sharedPreference.getPrefStates();


        for (Map.Entry<String, String> entry :
                keyValuePairs.entrySet()) {
            arrayList.add(entry.getValue());
        }

        final FloatLabelEditTextView floatLabelEditTextView = view.findViewById(R.id.edit_text_loan_state);
        EditText editText = floatLabelEditTextView.findViewById(R.id.textview_main);
        // Drop-down styling, as in setDesignation: no keyboard, no cursor, and an arrow icon.
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);

        int count = arrayList.size();

        floatLabelEditTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other pickers, this dialog preselects index 0, the first state.
                new MaterialDialog.Builder(getContext())
                        .title("Select State")
                        .items(arrayList)

                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {

                                try {

                                    floatLabelEditTextView.setText(text);

                                    // The map is read again at selection time, so any change to
                                    // the stored states since the fragment was created is seen
                                    // here.
                                    Map<String, String> keyValuePairs = sharedPreference.getPrefStates();

                                    // map the chosen state name back to its id
                                    for (Map.Entry<String, String> entry :
                                            keyValuePairs.entrySet()) {
                                        // Names match ignoring case, and the loop does not stop
                                        // early. If two ids share a name, the last in iteration
                                        // order wins. If none matches, intStatesID keeps its
                                        // earlier value.
                                        if (entry.getValue().equalsIgnoreCase(text.toString())) {
                                            // A key that is not an integer throws
                                            // NumberFormatException. The empty catch below absorbs
                                            // it, and the id stays as it was.
                                            intStatesID = Integer.parseInt(entry.getKey());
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
     * Sets the keyboard type and input limits for each field. Calls for the same field, as for
     * company name or email, run in the order written here.
     */
    private void keyBoardSetting() {
        // TYPE_CLASS_PHONE brings up a phone keypad for years of experience, which Proceed later
        // parses with Double.valueOf.
        binding.editTextLoanExperience.setInputType(InputType.TYPE_CLASS_PHONE);
        binding.editTextLoanCompanyName.setTextEditTextFilterAlfaNumeric(50);
        // The class and variation flags are combined with bitwise OR to ask for an email-style
        // text keyboard.
        binding.editTextLoanEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
        binding.editTextLoanJoining.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.editTextLoanMonthlyGross.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.editTextLoanMonthlyTakeHome.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.editTextLoanLastMonth.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.editTextLoanSecondLastMonth.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.editTextLoanThirdMonth.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.editTextLoanPincode.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.editTextLoanOfficeLandline.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.editTextLoanStd.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.editTextLoanAddressLine1.setTextEditTextFilterAlfaNumeric(40);
        binding.editTextLoanAddressLine2.setTextEditTextFilterAlfaNumeric(40);
        binding.editTextLoanLandmark.setTextEditTextFilterAlfaNumeric(40);


        binding.editTextLoanPincode.setFilters(6);
        // The landline gets 10 here, the same figure validation uses as its minimum length.
        binding.editTextLoanOfficeLandline.setFilters(10);
        binding.editTextLoanEmail.setFilters(40);
        binding.editTextLoanMonthlyGross.setFilters(18);
        binding.editTextLoanCompanyName.setFilters(60);
        // The pattern strings, slashes and parentheses included, are passed to
        // setTextEditTextFilterDOL exactly as written.
        binding.editTextLoanDepartment.setTextEditTextFilterDOL(39, "(/^[a-zA-z, ]*$/)");
        binding.editTextLoanExperience.setTextEditTextFilterDesignation(3);
        binding.editTextLoanCompanyName.setTextEditTextFilterDOL(39, "(/^[a-zA-z ]*$/)");
        binding.editTextLoanEmail.setTextEditTextFilterDOL(50,
                "(/[a-z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?/)");

    }

    private void setListeners() {
        binding.buttonProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user object is read from the arguments again on each tap, before any field
                // is written onto it.
                instaPayUser = (InstaPayUser) getArguments().get("instaPayUser");
                try {
                    // Nothing is parsed or written unless every field passes validation first.
                    if (validation()) {
                        // Company type is found by comparing upper-cased names. The field text is
                        // trimmed but the master name is not. With several matches the last wins,
                        // and with none the company type is left as it was.
                        for (com.teltavia.user.classes.instapay.CompanyType companyType : instaPayMasters.getCompanyType()) {
                            if (companyType.getComp_name().toUpperCase().equals
                                    (binding.editTextLoanEmployment.getEditCustomText().trim().toUpperCase())) {
                                instaPayUser.setIntCompanyType(Integer.valueOf(companyType.getComp_type_id()));
                            }
                        }
                        // Business nature is mapped the same way, from the text of the purpose
                        // field.
                        for (com.teltavia.user.classes.instapay.BusinessNature businessNature : instaPayMasters.getBusinessNature()) {
                            if (businessNature.getBusi_prof_name().toUpperCase().equals
                                    (binding.editTextLoanPurpose.getEditCustomText().trim().toUpperCase())) {
                                instaPayUser.setIntBUsinessNatureType(Integer.valueOf(businessNature.getBusi_id()));
                            }
                        }

                        // Double.valueOf throws NumberFormatException on text such as "2-5", which
                        // validation lets through. The exception jumps to the catch below, so
                        // fields after the failing one are not set and the screen does not change.
                        instaPayUser.setIntTotalYearExperiance(Double.valueOf(binding.editTextLoanExperience.getEditCustomText()));
                        instaPayUser.setStrCompanyName(binding.editTextLoanCompanyName.getEditCustomText());
                        instaPayUser.setStrDepartment(binding.editTextLoanDepartment.getEditCustomText());
                        instaPayUser.setStrMonthOfJoining(binding.editTextLoanJoining.getEditCustomText());
                        instaPayUser.setStrWorkEmail(binding.editTextLoanEmail.getEditCustomText());
                        instaPayUser.setDblMonthlyIncome(Double.valueOf(binding.editTextLoanMonthlyGross.getEditCustomText()));
                        instaPayUser.setDblTakeHomeSalary(Double.valueOf(binding.editTextLoanMonthlyTakeHome.getEditCustomText()));
                        instaPayUser.setDblLastMonthSalary(Double.valueOf(binding.editTextLoanLastMonth.getEditCustomText()));
                        instaPayUser.setDblSecondMonthSalary(Double.valueOf(binding.editTextLoanSecondLastMonth.getEditCustomText()));
                        instaPayUser.setDblThirdMonthSalary(Double.valueOf(binding.editTextLoanThirdMonth.getEditCustomText()));
                        instaPayUser.setStrAddressLine1(binding.editTextLoanAddressLine1.getEditCustomText());
                        instaPayUser.setStrAddressLine2(binding.editTextLoanAddressLine2.getEditCustomText());
                        instaPayUser.setStrLandmark(binding.editTextLoanLandmark.getEditCustomText());
                        // The state id comes from the state dialog, not from the field's text.
                        instaPayUser.setIntState(intStatesID);
                        instaPayUser.setStrCity(binding.editTextLoanCity.getEditCustomText());
                        instaPayUser.setStrPincode(binding.editTextLoanPincode.getEditCustomText());
                        instaPayUser.setStrSTDCode(binding.editTextLoanStd.getEditCustomText());
                        instaPayUser.setStrLandline(binding.editTextLoanOfficeLandline.getEditCustomText());
                        Bundle bundle = new Bundle();
                        // Uses the same key names this fragment reads its own arguments with.
                        bundle.putSerializable("instaPayUser", instaPayUser);
                        bundle.putSerializable("masters", instaPayMasters);
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        FragInstaLoanDocument fragmentDOLTwo = new FragInstaLoanDocument();
                        fragmentDOLTwo.setArguments(bundle);
                        // replace removes this fragment from R.id.fragment. Without
                        // addToBackStack, Back does not bring it back.
                        fragmentTransaction.replace(R.id.fragment, fragmentDOLTwo, "FragSecond");
                        fragmentTransaction.commit();
                    }
                } catch (Exception e) {
                    // Any parse failure in the block above lands here. The stack trace is printed,
                    // a short message is shown to the user, and the fragment stays on screen.
                    e.printStackTrace();
                    Toast.makeText(getContext(), "Please check the entered values", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Checks fields in screen order and stops at the first failure, putting an error on that one
     * field only. With both company type and email empty, only company type shows an error.
     */
    private boolean validation() {
        // Company type and business nature are filled only through their pickers, so empty means
        // nothing was chosen.
        if (binding.editTextLoanEmployment.getEditCustomText().trim().isEmpty()) {
            binding.editTextLoanEmployment.setErrorText("Select a company type");
            return false;
        }
        if (binding.editTextLoanPurpose.getEditCustomText().trim().isEmpty()) {
            binding.editTextLoanPurpose.setErrorText("Select a business nature");
            return false;
        }
        if (binding.editTextLoanExperience.getEditCustomText().trim().isEmpty()) {
            binding.editTextLoanExperience.setErrorText("Please enter a years of experience");
            return false;
        }
        if (binding.editTextLoanCompanyName.getEditCustomText().trim().isEmpty()) {
            binding.editTextLoanCompanyName.setErrorText("Please enter a company name");
            return false;
        }
        if (binding.editTextLoanDepartment.getEditCustomText().trim().isEmpty()) {
            binding.editTextLoanDepartment.setErrorText("Please enter a department");
            return false;
        }
        if (binding.editTextLoanDesignation.getEditCustomText().trim().isEmpty()) {
            binding.editTextLoanDesignation.setErrorText("Please enter a designation");
            return false;
        }
        if (binding.editTextLoanJoining.getEditCustomText().trim().isEmpty()) {
            binding.editTextLoanJoining.setErrorText("Please enter a month of joining");
            return false;
        }
        if (binding.editTextLoanEmail.getEditCustomText().trim().isEmpty()) {
            binding.editTextLoanEmail.setErrorText("Please enter a email");
            return false;
        }
        // Format is checked only after the emptiness check, so an empty email gets the "enter a
        // email" message rather than the invalid one.
        if (!Validation.checkEmail(binding.editTextLoanEmail.getEditCustomText().toString())) {
            binding.editTextLoanEmail.setErrorText("Please enter valid mail id");
            return false;
        }
        // From here on, emptiness is tested without trim, so a value of only spaces passes. A
        // numeric field like that then fails in Double.valueOf, and the toast on Proceed appears.
        if (binding.editTextLoanMonthlyGross.getEditCustomText().isEmpty()) {
            binding.editTextLoanMonthlyGross.setErrorText("Please enter a gross monthly salary");
            return false;
        }
        if (binding.editTextLoanMonthlyTakeHome.getEditCustomText().isEmpty()) {
            binding.editTextLoanMonthlyTakeHome.setErrorText("Please enter a net monthly take home salary");
            return false;
        }
        if (binding.editTextLoanLastMonth.getEditCustomText().isEmpty()) {
            binding.editTextLoanLastMonth.setErrorText("Please enter a last month salary");
            return false;
        }
        if (binding.editTextLoanSecondLastMonth.getEditCustomText().isEmpty()) {
            binding.editTextLoanSecondLastMonth.setErrorText("Please enter a second month salary");
            return false;
        }
        if (binding.editTextLoanThirdMonth.getEditCustomText().isEmpty()) {
            binding.editTextLoanThirdMonth.setErrorText("Please enter a third month salary");
            return false;
        }
        if (binding.editTextLoanAddressLine1.getEditCustomText().isEmpty()) {
            binding.editTextLoanAddressLine1.setErrorText("Please enter a address line 1");
            return false;
        }
        if (binding.editTextLoanAddressLine2.getEditCustomText().isEmpty()) {
            binding.editTextLoanAddressLine2.setErrorText("Please enter a address line 2");
            return false;
        }
        if (binding.editTextLoanLandmark.getEditCustomText().isEmpty()) {
            binding.editTextLoanLandmark.setErrorText("Please enter a landmark");
            return false;
        }
        // The state field holds the picked name, while the id itself is kept in intStatesID.
        if (binding.editTextLoanState.getEditCustomText().isEmpty()) {
            binding.editTextLoanState.setErrorText("Please select a state");
            return false;
        }
        if (binding.editTextLoanCity.getEditCustomText().isEmpty()) {
            binding.editTextLoanCity.setErrorText("Please enter a city");
            return false;
        }
        if (binding.editTextLoanPincode.getEditCustomText().isEmpty()) {
            binding.editTextLoanPincode.setErrorText("Please enter a pin code");
            return false;
        }
        if (binding.editTextLoanStd.getEditCustomText().isEmpty()) {
            binding.editTextLoanStd.setErrorText("Please enter a std code");
            return false;
        }
        if (binding.editTextLoanOfficeLandline.getEditCustomText().isEmpty()) {
            binding.editTextLoanOfficeLandline.setErrorText("Please enter a office landline or mobile number");
            return false;
        }
        // The landline needs at least 10 characters after trimming: "98765" fails and "0221234567"
        // passes.
        if (binding.editTextLoanOfficeLandline.getEditCustomText().trim().length() < 10) {
            binding.editTextLoanOfficeLandline.setErrorText("Please enter a valid  number");
            return false;
        }
        return true;
    }

    private void setCompanyType() {
        // Reads the company types from the arguments. Only the name goes into the field, and
        // Proceed maps it back to an id by name.
        final List<com.teltavia.user.classes.instapay.CompanyType> arrayList = (((InstaPayMasters) getArguments().getSerializable("masters")).getCompanyType());


        final FloatLabelEditTextView floatLabelEditTextView = view.findViewById(R.id.edit_text_loan_employment);
        EditText editText = floatLabelEditTextView.findViewById(R.id.textview_main);
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);


        floatLabelEditTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Preselects index 1, the second company type, as the designation dialog does.
                new MaterialDialog.Builder(getContext())
                        .title("Select Company Type")
                        .items(arrayList)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {

                                try {
                                    // Only the displayed text changes here; the id is not set
                                    // until Proceed.
                                    floatLabelEditTextView.setText(text);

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

    private void setTenure() {
        final ArrayList<String> arrayList = new ArrayList<>();


        final FloatLabelEditTextView floatLabelEditTextView = view.findViewById(R.id.edit_text_loan_tenure);
        EditText editText = floatLabelEditTextView.findViewById(R.id.textview_main);
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);


        floatLabelEditTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MaterialDialog.Builder(getContext())
                        .title("Select Employment")
                        .items(arrayList)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {

                                try {

                                    floatLabelEditTextView.setText(text);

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

    private void setBusinessNature() {
        // Works like setCompanyType, for the purpose field. The business nature id is resolved
        // from the name on Proceed.
        final List<com.teltavia.user.classes.instapay.BusinessNature> arrayList = (((InstaPayMasters) getArguments().getSerializable("masters")).getBusinessNature());


        final FloatLabelEditTextView floatLabelEditTextView = view.findViewById(R.id.edit_text_loan_purpose);
        EditText editText = floatLabelEditTextView.findViewById(R.id.textview_main);
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);


        floatLabelEditTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Preselects index 1, the second business nature, like the company type dialog.
                new MaterialDialog.Builder(getContext())
                        .title("Select Business Nature")
                        .items(arrayList)

                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {

                                try {

                                    // Only the displayed text changes here; the id is matched by
                                    // name when Proceed runs.
                                    floatLabelEditTextView.setText(text);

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


    @Override
    public void getAsynchResult(String result) {

    }

    @Override
    public void getAsynchResult(String s, int statuscode, String message) {

    }
}
