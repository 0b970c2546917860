/*
 * Collects an applicant's basic details for a card request, checks them, and posts them to the
 * server, passing a success on to a result listener. onCreateView binds a view model and a
 * UserBasicDetails model filled from shared preferences. It also links a progress dialog to the
 * view model's status LiveData and then sets up field limits and listeners in initializeView. The
 * proceed button runs checkEligibility, which validates the form and starts an async service call
 * with this fragment as the callback. getAsynchResult then parses the reply and either forwards
 * the result to asynchResult or shows an error snackbar. The listener comes from the constructor
 * or, failing that, from the hosting activity.
 */
package com.teltavia.user.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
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
import com.teltavia.user.databinding.FragHdfcBasicDetailsBinding;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.validation.Validation;
import com.teltavia.user.viewModel.FragHDFCBasicDetailViewModel;
import com.teltavia.user.webservices.AsynchLogError;
import com.teltavia.user.webservices.ServiceCallByAsyncTask;
import com.facebook.FacebookSdk;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

public class FragHDFCBasicDetails extends Fragment implements AsynchResult {

    private static final String TAG = "FragHDFCBasicDetails";

    /**
     * Assigned in onCreateView, so every other method that touches a field needs the view to have
     * been created first.
     */
    FragHdfcBasicDetailsBinding binding;

    View view;

    /**
     * Replaced by a new dialog each time the status becomes 1, so dismissDialogbox only reaches
     * the most recent one.
     */
    ProgressDialog progressDialog;
    /**
     * Stays null when FirebaseDatabase.getInstance() throws in onCreateView.
     */
    DatabaseReference mDatabase;
    protected ConnectionDetector connectionDetector;
    /**
     * Refreshed at the start of each checkEligibility call, so it reflects connectivity at the
     * moment the button is pressed.
     */
    private boolean isInternetPresent = false;
    UserBasicDetails userBasicDetails;
    private SharedPrefrences sharedPrefrences;
    private AsynchResult asynchResult;

    /**
     * The framework needs a no-argument constructor to recreate a fragment; in that case
     * asynchResult is taken from the activity in onCreateView.
     */
    public FragHDFCBasicDetails() {
    }

    /**
     * A listener given here takes precedence: onCreateView only falls back to the activity when
     * this one is null.
     */
    public FragHDFCBasicDetails(AsynchResult asynchResult) {
        this.asynchResult = asynchResult;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
        // is returned while the fragment lives.
        FragHDFCBasicDetailViewModel fragHDFCBasicDetailViewModel = ViewModelProviders.of(this).get(FragHDFCBasicDetailViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_hdfc_basic_details, container, false);
        view = binding.getRoot();
        binding.setLifecycleOwner(this);
        binding.setViewModel(fragHDFCBasicDetailViewModel);


        connectionDetector = new ConnectionDetector(FacebookSdk.getApplicationContext());
        sharedPrefrences = new SharedPrefrences(FacebookSdk.getApplicationContext());
        // The field stays null if no listener was passed and the activity does not implement
        // AsynchResult; it is only used on a status-0 reply.
        if (asynchResult == null && getActivity() instanceof AsynchResult) {
            asynchResult = (AsynchResult) getActivity();
        }

        userBasicDetails = new UserBasicDetails();
        // The mobile number always comes from preferences; initializeView locks the field, and
        // checkEligibility also sends the preference value rather than the field text.
        userBasicDetails.setStrMobileNo(sharedPrefrences.getPrefUserMobileNo());

        binding.setUserBasicDetails(userBasicDetails);

        // Fills the model from JSON saved by an earlier successful submission through
        // saveDataOnPref.
        setBasicDetails();

        try {
            mDatabase = FirebaseDatabase.getInstance().getReference();
        } catch (Exception e) {
            // A failure is only logged and leaves mDatabase null.
            Log.e("FragBasicDetails", e.toString());
        }
        fragHDFCBasicDetailViewModel.getIntProgressBarStatus();

        // 1 shows the progress dialog, 2 hides it
        fragHDFCBasicDetailViewModel.getIntProgressBarStatus().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {

                // Values other than 1 and 2 are ignored.
                if (integer == 1) {
                    initalizeDialogBox();
                } else if (integer == 2) {
                    dismissDialogbox();
                }

            }
        });


        // Runs last because it reads both binding and view, which are set above.
        initializeView();
        return view;
    }

    /**
     * Returns fixed defaults, a monthly income of "0" and an education value of 0, not values read
     * from the form.
     */
    public Bundle getBundle() {

        Bundle bundle = new Bundle();
        bundle.putString("dblMonthlyIncome", "0");
        bundle.putInt("intEducation", 0);
        return bundle;
    }

    public void initalizeDialogBox() {
        // A new dialog is built on every call; it cannot be cancelled by the user, so only a
        // status of 2 closes it.
        progressDialog = new ProgressDialog(getContext(), R.style.transparent_alertDialog1);
        progressDialog.setMessage("sending Request...");
        progressDialog.show();
        progressDialog.setCancelable(false);
        // setContentView is called after show and replaces the dialog's default content with the
        // common_progressbar layout.
        progressDialog.setContentView(R.layout.common_progressbar);

    }

    public void dismissDialogbox() {
        // The null check covers a status of 2 arriving before any status of 1.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Wires listeners, input types and length limits on the form fields, fills the employment
     * picker, and connects the proceed button.
     */
    private void initializeView() {

        // show the name-on-card field when the full name is too long for the card
        ((EditText) binding.editTextName.findViewById(R.id.textview_main)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                System.out.println("********************** ----  " + s.length());
                // At 20 characters the name-on-card field appears, and deleting back to 19 hides
                // it again; 19 is also the limit set on that field below.
                if (s.length() > 19) {
                    binding.editTextNameOnCard.setVisibility(View.VISIBLE);

                } else {
                    binding.editTextNameOnCard.setVisibility(View.GONE);

                }
            }
        });


        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Clears the error that validation sets on the checkbox once the user toggles it.
                binding.checkBox.setError(null);
            }
        });

        // The mobile field is locked because its value comes from preferences.
        binding.editTextMobileNo.setFocusable(false);
        binding.editTextMobileNo.setCursorVisible(false);
        binding.editTextMobileNo.setEnabled(false);

        binding.textViewLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Uri uri;
                    uri = Uri.parse("https://www.hdfcbank.com/htdocs/common/other/CP_NB_tnc.htm?_ga=2.66379886.1382881630.1547542821-958911931.1547542821");
                    // The catch handles the case where no app can open the view intent.
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);

                    startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        binding.editTextPan.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        // The 10-character limit matches the exact length that validation requires for the PAN.
        binding.editTextPan.setFilterPAN(10);
        ArrayList<String> occupations = new ArrayList<String>();
        // Only the keys of the occupations map become picker items; the values are not used here.
        for (Map.Entry<String, Integer> entry : new SharedPreferenceMasters(FacebookSdk.getApplicationContext()).getPrefOccupations().entrySet()) {
            occupations.add(entry.getKey());
        }
        FloatLabelEditTextView editTextView = view.findViewById(R.id.edit_text_employment);
        EditText editText = (EditText) editTextView.findViewById(R.id.textview_main);
        // The employment text is made non-focusable with a dropdown arrow so a tap reaches the
        // click listener and opens the picker instead of the keyboard.
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);

        // Limits: full name 50, name on card 19, salary 7 digits, company 30, email 50, pin code 6
        // digits, mobile 10 digits.
        binding.editTextName.setTextEditTextFilter(50);
        binding.editTextNameOnCard.setTextEditTextFilter(19);
        binding.editTextPinCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.editTextSalary.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.editTextSalary.setFilters(7);
        binding.editTextCompany.setFilters(30);
        binding.editTextEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        binding.editTextEmail.setFilters(50);
        binding.editTextPinCode.setFilters(6);
        binding.editTextMobileNo.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.editTextMobileNo.setFilters(10);

        // With exactly one occupation it is preselected without a dialog; tapping still opens the
        // picker.
        if (occupations.size() == 1) {
            userBasicDetails.setStrCurrentEmployment(occupations.get(0).toString());
        }

        editTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new MaterialDialog.Builder(getContext())
                        .title("Select Employment")
                        .items(occupations)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {

                                try {
                                    editTextView.setText(text);
                                    switch (which) {
                                        case 0:
                                            break;
                                        case 1:
                                            break;
                                        case 2:
                                        // Choosing the item at index 2 or 3 opens a follow-up
                                        // Yes/No dialog.
                                        case 3:

                                            ArrayList<String> itrFilling = new ArrayList<>(3);
                                            itrFilling.add("Yes");
                                            itrFilling.add("No");

                                            new MaterialDialog.Builder(getContext())
                                                    .title("Do you fill ITR?")
                                                    .items(itrFilling)
                                                    .buttonRippleColor(getResources().getColor(R.color.purple))
                                                    .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                                                    .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                                                        @Override
                                                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                                            switch (which) {
                                                                case 0:
                                                                    break;
                                                                case 1:
                                                                    break;
                                                            }
                                                            return true;
                                                        }
                                                    })
                                                    .positiveColor(Color.parseColor("#000000"))
                                                    .positiveText("OK")
                                                    .show();
                                            break;
                                    }

                                } catch (Exception e) {
                                    Log.e(TAG, e.toString());
                                }
                                return true; // allow selection
                            }

                        })
                        .positiveColor(Color.parseColor("#000000"))
                        .positiveText("OK")
                        .show();

            }
        });


        Button buttonProceed = (Button) view.findViewById(R.id.button_proceed);
        buttonProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Validation and the network check both happen inside checkEligibility, so a tap
                // may do nothing visible when offline.
                checkEligibility();

            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one error is shown at a
     * time. The name is split on single spaces and needs at least three parts, with part 0 up to
     * 22, part 1 up to 10 and part 2 up to 22 characters. Parts after the third are not checked.
     * Two adjacent spaces produce an empty part that still counts: a name like "AB  C" splits into
     * three parts and passes.
     */
    private boolean validation() {
        if (binding.editTextName.getEditCustomText().toString().trim().isEmpty()) {
            binding.editTextName.setErrorText("Please enter full name");
            return false;
        } else if (binding.editTextName.getEditCustomText().toString().trim().split(" ").length < 3) {
            binding.editTextName.setErrorText("Please enter full name");
            return false;
        } else if (binding.editTextName.getEditCustomText().toString().trim().split(" ")[0].trim().length() > 22) {
            binding.editTextName.setErrorText("Please enter max 22 characters in first name");
            return false;
        } else if (binding.editTextName.getEditCustomText().toString().trim().split(" ")[1].trim().length() > 10) {
            binding.editTextName.setErrorText("Please enter max 10 characters in middle name");
            return false;
        } else if (binding.editTextName.getEditCustomText().toString().trim().split(" ")[2].trim().length() > 22) {
            binding.editTextName.setErrorText("Please enter max 22 characters in last name");
            return false;
        } else if (binding.editTextPan.getEditCustomText().trim().length() != 10) {
            binding.editTextPan.setErrorText("Please enter a valid PAN card number");
            binding.editTextPan.requestFocus();
            return false;
        } else if (!Validation.isValidPan(binding.editTextPan.getEditCustomText().trim())) {
            binding.editTextPan.setErrorText("Please enter a valid PAN card number");
            binding.editTextPan.requestFocus();
            return false;

        } else if (binding.editTextPinCode.getEditCustomText().toString().isEmpty()) {
            binding.editTextPinCode.setErrorText("Please enter a pin code");
            return false;
        } else if (binding.editTextPinCode.getEditCustomText().toString().length() != 6) {
            binding.editTextPinCode.setErrorText("Please enter a valid pin code");
            return false;
        } else if (binding.editTextEmail.getEditCustomText().toString().isEmpty()) {
            binding.editTextEmail.setErrorText("Please enter a mail id");
            return false;
        } else if (!Validation.checkEmail(binding.editTextEmail.getEditCustomText().toString())) {
            binding.editTextEmail.setErrorText("Please enter valid mail id");
            return false;
        } else if (!binding.checkBox.isChecked()) {
            binding.checkBox.setError("Please check Terms and Conditions");
            return false;
        } else {
            return true;
        }

    }


    /**
     * Sends nothing and shows nothing when offline or when validation fails. Otherwise it builds
     * the request JSON and starts the async call. Its reply arrives in getAsynchResult with this
     * fragment as the callback.
     */
    private void checkEligibility() {
        isInternetPresent = connectionDetector.isConnectingToInternet();

        if (isInternetPresent) {
            try {
                if (validation()) {
                    String strEligibilityData = "";
                    try {

                        JSONObject jsonObject = new JSONObject();
                        // accumulate on a new object acts like put; each key appears once.
                        jsonObject.accumulate("strCustomerName", binding.editTextName.getText().toString());
                        jsonObject.accumulate("strPincode", binding.editTextPinCode.getText().toString());
                        jsonObject.accumulate("stremailid", binding.editTextEmail.getText().toString());
                        // Sent as a fixed number with every request.
                        jsonObject.accumulate("strServices", 54);
                        jsonObject.accumulate("strMobileNo", sharedPrefrences.getPrefUserMobileNo());
                        jsonObject.accumulate("strPanNo", binding.editTextPan.getEditCustomText());
                        // Name on card is sent even when its field is hidden because the full name
                        // is 19 characters or fewer.
                        jsonObject.accumulate("strNameonCard", binding.editTextNameOnCard.getEditCustomText());
                        strEligibilityData = jsonObject.toString();

                    } catch (JSONException mJsonException) {
                        mJsonException.printStackTrace();
                    }

                    // The 2 passed here is the request code; the reply is delivered to the
                    // three-argument getAsynchResult.
                    ServiceCallByAsyncTask serviceCallByAsyncTask = new ServiceCallByAsyncTask(getContext(),
                            FragHDFCBasicDetails.this, strEligibilityData, 2, "");
                    serviceCallByAsyncTask.execute(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/HdfcCreditCardRequest");

                    try {
                        Bundle bundle = new Bundle();
                        // The analytics event is logged as soon as the request starts, before any
                        // reply arrives.
                        FirebaseAnalytics.getInstance(getActivity()).logEvent("credit_step_one", bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } catch (Exception e) {

                System.out.println("*************** " + e);
            }

        }
    }


    /**
     * getString throws on the first missing key, so the fields read before it keep their values
     * and the rest stay unset. For example, saved JSON without strPanNo still fills the name,
     * company, employment and email, but not the PAN, pin code or income.
     */
    private void setBasicDetails() {
        String strUserName = sharedPrefrences.getBasicDetails();
        if (strUserName != null) {
            try {
                JSONObject jsonObjectUserName = new JSONObject(strUserName);
                userBasicDetails.setStrCustomerName(jsonObjectUserName.getString("strCustomerName"));
                userBasicDetails.setStrCompanyname(jsonObjectUserName.getString("strCompanyname"));
                userBasicDetails.setStrCurrentEmployment(jsonObjectUserName.getString("strCurrentEmployment"));
                userBasicDetails.setStremailid(jsonObjectUserName.getString("stremailid"));
                userBasicDetails.setStrPan(jsonObjectUserName.getString("strPanNo"));
                userBasicDetails.setStrPincode(jsonObjectUserName.getString("strPincode"));
                userBasicDetails.setStrMonthlyIncome(jsonObjectUserName.getString("dblMonthlyIncome"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Writes the keys that setBasicDetails reads, plus intUserId and strMobileNo; the name on card
     * is not stored. Only called after a status-0 reply when activityType is 2.
     */
    private void saveDataOnPref() {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("intUserId", 0);

            jsonObject.put("strCustomerName", binding.editTextName.getText().toString());
            jsonObject.put("strPincode", binding.editTextPinCode.getText().toString());
            jsonObject.put("strCurrentEmployment", binding.editTextEmployment.getText().toString());
            jsonObject.put("strCompanyname", binding.editTextCompany.getText().toString());
            jsonObject.put("dblMonthlyIncome", binding.editTextSalary.getText().toString());
            jsonObject.put("stremailid", binding.editTextEmail.getText().toString());
            jsonObject.put("strMobileNo", sharedPrefrences.getPrefUserMobileNo());
            jsonObject.put("strPanNo", binding.editTextPan.getEditCustomText());
            sharedPrefrences.setBasicDetails(jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles the eligibility reply in four ways: an empty reply is ignored and an HTML page gets
     * a generic snackbar. Status 0 forwards success to asynchResult, status 1 shows a red snackbar
     * with Retry and Cancel, and any other status shows a snackbar with OK. Both error paths also
     * log through AsynchLogError.
     */
    @Override
    public void getAsynchResult(String jsonResult, int requestCode, String strMobileNo) {

        JSONObject jsonObject = null;
        try {
            // A null reply throws here and is caught by the outer handler, which shows the generic
            // snackbar.
            if (jsonResult.length() == 0) {
                return;
            }
            if (DetectHtml.isHtml(jsonResult)) {
                Jsoup.parse(jsonResult.toString());
                Snackbar.make(view.findViewById(R.id.linear_layout_root), "Error in processing request from server, please try after sometime", Snackbar.LENGTH_LONG).show();
                return;
            }
            jsonObject = new JSONObject(jsonResult);
            // On success the listener always receives "1" and code 100. The third argument is
            // strOrderId when activityType is 2 and strSuccessMessage otherwise.
            if (jsonObject.getInt("intStatusCode") == 0) {

                // If the fragment has no arguments this throws, and the outer handler shows the
                // generic error snackbar.
                if (getArguments().getInt("activityType") == 2) {
                    saveDataOnPref();
                    asynchResult.getAsynchResult("1", 100, jsonObject.getString("strOrderId"));
                    return;
                }
                asynchResult.getAsynchResult("1", 100, jsonObject.getString("strSuccessMessage"));
                return;
            } else if (jsonObject.getInt("intStatusCode") == 1) {

                String strMessage = "Error in processing request from server, please try after sometime";
                try {
                    // If strErrorMessage is missing the generic message above is kept.
                    strMessage = jsonObject.getString("strErrorMessage");
                } catch (Exception e) {

                }

                //create a snack bar
                final Snackbar snackbar = Snackbar.make(view.findViewById(R.id.linear_layout_root), "", Snackbar.LENGTH_INDEFINITE);

                // create (or reuse) a layout containing views. Inflate it.
                Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
                // The custom response layout is added into the snackbar's own layout, which is why
                // its text is set to an empty string.
                snackbarLayout.setBackgroundColor(Color.parseColor("#b91e0f"));

                View snackView = getLayoutInflater().inflate(R.layout.snak_bar_response, null);
                TextView textViewTop = (TextView) snackView.findViewById(R.id.text_view_response);
                textViewTop.setText(strMessage);
                Button buttonRetry = (Button) snackView.findViewById(R.id.button_retry);
                Button buttonCancel = (Button) snackView.findViewById(R.id.button_cancel);

                buttonRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retry runs checkEligibility again, so the form is re-validated and a new
                        // request is sent.
                        FragHDFCBasicDetails.this.checkEligibility();
                        snackbar.dismiss();
                    }
                });

                buttonCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        snackbar.dismiss();
                        // Cancel dismisses the snackbar and finishes the host activity.
                        FragHDFCBasicDetails.this.getActivity().finish();
                    }
                });


                snackbarLayout.addView(snackView);

                snackbar.show();

                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("api_method", "HdfcCreditCardRequest");
                    bundle.putInt("status_code", jsonObject.getInt("intStatusCode"));
                    // If strErrorMessage is missing, getString throws and the error log is
                    // skipped.
                    bundle.putString("error_msg", jsonObject.getString("strErrorMessage"));
                    new AsynchLogError(getActivity(), bundle).execute("");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // A missing strErrorMessage throws here, so the outer handler shows the generic
                // snackbar instead.
                Snackbar snackbar = Snackbar.make(view.findViewById(R.id.linear_layout_root), jsonObject.getString("strErrorMessage"), Snackbar.LENGTH_INDEFINITE);
                // snackbar_text and snackbar_action are the ids the Material snackbar uses for its
                // message and action views.
                TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
                TextView snkactionview = (TextView) snackbar.getView().findViewById(R.id.snackbar_action);

                Typeface font = ResourcesCompat.getFont(getActivity(), R.font.opensans_regular);

                View sbView = snackbar.getView();

                sbView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.layout_background_color));
                textView.setTypeface(font);
                textView.setTextColor(Color.parseColor("#858585"));
                // Up to 5 lines lets longer server messages show in full.
                textView.setMaxLines(5);

                snkactionview.setTextColor(Color.parseColor("#FFFFFF"));
                snkactionview.setBackgroundResource(R.drawable.recharge_button_state_change);
                snackbar.setAction("OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        snackbar.dismiss();

                    }
                });
                snackbar.show();

                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("api_method", "HdfcCreditCardRequest");
                    bundle.putInt("status_code", jsonObject.getInt("intStatusCode"));
                    bundle.putString("error_msg", jsonObject.getString("strErrorMessage"));
                    new AsynchLogError(getActivity(), bundle).execute("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("LoyaltyRewards", e.toString());
            // The null check covers a reply arriving after the view has gone.
            if (view != null) {
                Snackbar.make(view.findViewById(R.id.linear_layout_root), "Error in processing request from server, please try after sometime", Snackbar.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void getAsynchResult(String jsonResult) {

    }
}
