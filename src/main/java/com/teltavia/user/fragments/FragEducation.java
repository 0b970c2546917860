/*
 * Collects an applicant's basic details, including an amount, on a data-bound form and hands them
 * back to the hosting activity. onCreateView inflates the binding and then wires the form:
 * initializeComponent fills and locks the mobile number and attaches the click handlers for
 * proceed, attachments, gender and birth date; setEmployment builds the employment picker from
 * stored occupations; setFilters sets input types and input helpers. The birth-date picker
 * computes an age and records any limit error in booleanAgeError and strAgeError, which validation
 * reads later. When validation passes, proceed packs the fields into a UserBasicDetails, returns
 * it with result code 22 and finishes the activity.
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
import com.teltavia.user.CallService.model.UserBasicDetails;
import com.teltavia.user.R;
import com.teltavia.user.activity.Attachments;
import com.teltavia.user.activity.FloatLabelEditTextView;
import com.teltavia.user.common.SharedPreferenceMasters;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.databinding.FragEducationBinding;
import com.teltavia.user.interfaces.AsynchResult;
import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;

public class FragEducation extends Fragment implements AsynchResult {
    View view;
    FragEducationBinding binding;
    private FragCreditScoreViewModel mViewModel;
    SharedPrefrences sharedPrefrences;
    /**
     * Set by the date picker when the computed age falls outside the stored limits; validation
     * blocks proceeding while it is true and shows strAgeError.
     */
    boolean booleanAgeError;
    String strAgeError;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // ViewModelProviders returns the same instance for this fragment on later calls, so the
        // lookup in onActivityCreated yields this same object.
        mViewModel = ViewModelProviders.of(this).get(FragCreditScoreViewModel.class);

        binding = DataBindingUtil.inflate(inflater, R.layout.frag_education, container, false);

        view = binding.getRoot();

        sharedPrefrences = new SharedPrefrences(FacebookSdk.getApplicationContext());

        // These steps look up views through the binding and the root view, so they run only after
        // both have been set above.
        initializeComponent();
        setEmployment();
        setFilters();

        return view;
    }

    /**
     * The numeric arguments go to FloatLabelEditTextView helpers whose effect is defined in that
     * class; the setInputType calls choose the keyboard and character handling.
     */
    private void setFilters() {

        binding.editTextAmt.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.editTextItr.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.editTextName.setTextEditTextFilterAlfaNumeric(29);
        binding.editTextAadhaar.setFilters(12);
        binding.editTextEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
        binding.editTextPan.setFilterPAN(10);
        binding.editTextAddressLine1.setTextEditTextFilterAlfaNumeric(29);
        binding.editTextAddressLine2.setTextEditTextFilterAlfaNumeric(29);
        binding.editTextAddressPin.setFilters(6);
        // The PAN field gets the cap-characters input type after its filter helper, and the pin
        // and Aadhaar fields get numeric input.
        binding.editTextPan.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        binding.editTextAddressPin.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.editTextAadhaar.setInputType(InputType.TYPE_CLASS_NUMBER);

    }

    /**
     * Builds the employment choices from the keys of the stored occupation map, in that map's
     * iteration order, and turns the employment field into a tap-to-pick control.
     */
    private void setEmployment() {

        final ArrayList<String> arrayOccupation = new ArrayList();
        final int size;
        final SharedPreferenceMasters sharedPreferenceMaster = new SharedPreferenceMasters(FacebookSdk.getApplicationContext());
        Iterator<Map.Entry<String, Integer>> iter = sharedPreferenceMaster.getPrefOccupations().entrySet().iterator();

        while (iter.hasNext()) {
            Map.Entry<String, Integer> entry = iter.next();
            arrayOccupation.add(entry.getKey());
        }

        final FloatLabelEditTextView floatLabelEditTextView = (FloatLabelEditTextView) view.findViewById(R.id.edit_text_employment);
        EditText editText = (EditText) floatLabelEditTextView.findViewById(R.id.textview_main);
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        editText.setClickable(true);
        // Because the inner EditText is not focusable, the user cannot type into it, and the
        // dialog opened by the click listener is the way to fill it.
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        size = arrayOccupation.size();

        floatLabelEditTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Index 1 is passed as the preselected item, so the second occupation in the list
                // is marked when the dialog opens.
                new MaterialDialog.Builder(getContext())
                        .title("Select Employment")
                        .items(arrayOccupation)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {

                                try {

                                    // The chosen label is shown first; if the occupation map has
                                    // no entry for the text, unboxing the null lookup throws and
                                    // the empty catch drops it, and true is still returned so the
                                    // selection is accepted.
                                    floatLabelEditTextView.setText(text);

                                    int intEmployment = sharedPreferenceMaster.getPrefOccupations().get(text);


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
     * Checks the fields from top to bottom and stops at the first failure, so only that field's
     * helper reports. Each helper gets null as its argument. A true result from isEmpty,
     * isEnteredFullName, isErrorInEmail or isSixDigitPinCode makes the whole check return false.
     */
    private boolean validation() {

        if (binding.editTextAmt.isEmpty(null)) {
            return false;
        }

        if (binding.editTextName.isEmpty(null)) {
            return false;
        }

        if (binding.editTextName.isEnteredFullName(null)) {
            return false;
        }

        if (binding.editTextGender.isEmpty(null)) {
            return false;
        }

        if (binding.editTextDob.isEmpty(null)) {
            return false;
        }

        // Reapplies the message the date picker stored and moves focus to the birth-date field.
        if (booleanAgeError) {
            binding.editTextDob.setErrorText(strAgeError);
            binding.editTextDob.requestFocus();
            return false;
        }

        if (binding.editTextAadhaar.isEmpty(null)) {
            return false;
        }

        if (binding.editTextFirmName.isEmpty(null)) {
            return false;
        }

        if (binding.editTextfirmType.isEmpty(null)) {
            return false;
        }

        if (binding.editTextNature.isEmpty(null)) {
            return false;
        }

        if (binding.editTextEmail.isErrorInEmail(null)) {
            return false;
        }

        if (binding.editTextItr.isEmpty(null)) {
            return false;
        }

        if (binding.editTextAddressLine1.isEmpty(null)) {
            return false;
        }

        if (binding.editTextAddressLine2.isEmpty(null)) {
            return false;
        }

        if (binding.editTextAddressPin.isEmpty(null)) {
            return false;
        }

        if (binding.editTextState.isEmpty(null)) {
            return false;
        }

        // The pin is checked for emptiness first, the state check runs in between, and the pin
        // format check comes last.
        if (binding.editTextAddressPin.isSixDigitPinCode(null)) {
            return false;
        }

        return true;
    }

    private void initializeComponent() {

        // The mobile number comes from preferences and the field is disabled, so it goes back in
        // the result unchanged.
        binding.editTextMobileNo.setText(sharedPrefrences.getPrefUserMobileNo());
        binding.editTextAadhaar.setInputType(InputType.TYPE_CLASS_NUMBER);

        binding.editTextMobileNo.setEnabled(false);

        binding.buttonProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs only when every validation check passes; the amount text is then parsed
                // with Double.valueOf.
                if (validation()) {
                    UserBasicDetails userBasicDetails = new UserBasicDetails();
                    userBasicDetails.setDblLoanAMT(Double.valueOf(binding.editTextAmt.getEditCustomText()));
                    userBasicDetails.setStrCustomerName(binding.editTextName.getEditCustomText());
                    userBasicDetails.setStrMobileNo(binding.editTextMobileNo.getEditCustomText());
                    userBasicDetails.setStrGender(binding.editTextGender.getEditCustomText());
                    userBasicDetails.setStrDOB(binding.editTextDob.getEditCustomText());
                    userBasicDetails.setStrAadhar(binding.editTextAadhaar.getEditCustomText());
                    userBasicDetails.setStrPan(binding.editTextPan.getEditCustomText());
                    userBasicDetails.setStrCurrentEmployment(binding.editTextEmployment.getEditCustomText());
                    userBasicDetails.setStrFirmName(binding.editTextFirmName.getEditCustomText());
                    userBasicDetails.setStremailid(binding.editTextEmail.getEditCustomText());
                    userBasicDetails.setStrAddressLineOne(binding.editTextAddressLine1.getEditCustomText());
                    userBasicDetails.setStrAddressLineTwo(binding.editTextAddressLine2.getEditCustomText());
                    userBasicDetails.setStrState(binding.editTextState.getEditCustomText());
                    userBasicDetails.setStrPincode(binding.editTextAddressPin.getEditCustomText());
                    Intent intent = new Intent();
                    // The service type id is read from the fragment arguments and defaults to -1
                    // when that key is absent; getArguments is dereferenced directly, so the
                    // fragment must have been given arguments.
                    intent.putExtra("intServiceTypeId", getArguments().getInt("intServiceTypeId", -1));
                    intent.putExtra("objUserBasicDetails", userBasicDetails);
                    // Result code 22 and the intent go back to the activity's caller, and then the
                    // activity finishes.
                    getActivity().setResult(22, intent);
                    getActivity().finish();
                }
            }
        });

        binding.linearLayoutAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the attachments screen with startActivity, without waiting for a result.
                Intent intent = new Intent(getActivity(), Attachments.class);
                getActivity().startActivity(intent);
            }
        });

        EditText editText = (EditText) binding.editTextGender.findViewById(R.id.textview_main);
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_downward_black_24dp, 0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);

        binding.editTextGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The gender choices are rebuilt from the stored map on every tap, so changes to
                // the stored values show the next time the dialog opens.
                final SharedPreferenceMasters sharedPreferenceMaster = new SharedPreferenceMasters(getContext());

                ArrayList<String> arrayGender = new ArrayList();

                Iterator<Map.Entry<String, Integer>> iter = sharedPreferenceMaster.getPrefGender().entrySet().iterator();

                while (iter.hasNext()) {
                    Map.Entry<String, Integer> entry = iter.next();
                    arrayGender.add(entry.getKey());
                }


                new MaterialDialog.Builder(getContext())
                        .title("Select Gender")
                        .items(arrayGender)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // Only the label is written to the field; no gender id is kept.
                                binding.editTextGender.setText(text);
                                return true;
                            }
                        })
                        .positiveColor(Color.parseColor("#000000"))
                        .positiveText("OK")
                        .show();


            }
        });


        // Like the gender and employment fields, the birth-date text box is made tap-only, and a
        // date dialog fills it.
        final FloatLabelEditTextView floatLabelEditTextView = (FloatLabelEditTextView) view.findViewById(R.id.edit_text_dob);
        EditText v              = (EditText) floatLabelEditTextView.findViewById(R.id.textview_main);
        v.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.date, 0);
        v.setClickable(true);
        v.setFocusable(false);
        v.setCursorVisible(false);

        Calendar c      = Calendar.getInstance();
        int mYear       = c.get(Calendar.YEAR);


        floatLabelEditTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Get Current Date
                final Calendar c = Calendar.getInstance();
                // Today's year, month and day are read at each tap and captured for the age
                // calculation in onDateSet.
                final int mYear = c.get(Calendar.YEAR);
                final int mMonth = c.get(Calendar.MONTH);
                final int mDay = c.get(Calendar.DAY_OF_MONTH);


                // The dialog opens on a fixed initial date rather than on today; the captured
                // values for today are used only in onDateSet.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {


                                try {
                                    // Age in whole years, less one while this year's birthday
                                    // is still to come. A date after today gives a negative age.
                                    int age = mYear - year;
                                    // Months are zero-based on both sides. Example: with a year
                                    // difference of 30 and today at month index 2, day 15, picking
                                    // month index 5 means the birthday is still ahead, so the age
                                    // becomes 29; picking month index 2, day 15 keeps it at 30.
                                    if (monthOfYear > mMonth || (monthOfYear == mMonth && dayOfMonth > mDay)) {
                                        age--;
                                    }

                                    // Shown as day-month-year without zero padding, with 1 added
                                    // to the zero-based month; for example, day 5 of month index 0
                                    // reads as 5-1 followed by the year.
                                    floatLabelEditTextView.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                                    floatLabelEditTextView.setHint("Birth Date");

                                    // Cleared before the limit checks, so choosing a valid date
                                    // after an invalid one lifts the block in validation.
                                    booleanAgeError = false;

                                    // An age equal to the minimum or the maximum passes; only a
                                    // strictly lower or higher age sets the error, and a future
                                    // date's negative age falls below any non-negative minimum.
                                    if (age < sharedPrefrences.getMinAge()) {
                                        booleanAgeError = true;
                                        strAgeError = sharedPrefrences.getAgeMinLimit();
                                        binding.editTextDob.setErrorText(sharedPrefrences.getAgeMinLimit());
                                    } else if (age > sharedPrefrences.getMaxAge()) {
                                        booleanAgeError = true;
                                        strAgeError = sharedPrefrences.getAgeMaxLimit();
                                        binding.editTextDob.setErrorText(sharedPrefrences.getAgeMaxLimit());
                                    }


                                } catch (Exception exception) {
                                    Log.e("DIDN'T WORK", "exception " + exception);


                                }
                            }

                        }, 1990, 0, 1);

                datePickerDialog.show();

            }
        });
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

    /**
     * Both AsynchResult callbacks do nothing here; nothing in this fragment starts a request that
     * would call them.
     */
    @Override
    public void getAsynchResult(String result) {

    }

    @Override
    public void getAsynchResult(String result, int callType, String header) {

    }
}
