/*
 * Shows the signed-in user's profile and lets them edit and save it. The layout holds two sets of
 * fields: read-only display fields (editTextGender, editTextDob, editTextEmail, editTextAddress),
 * shown first, and editable ones (editTextFirst/Middle/Last and the "1"-suffixed fields), revealed
 * by the Proceed button. getProfile posts the account id with flag 1, and the response fills the
 * display fields and the picture. Save runs validation, then updateProfile with flag 2; a true
 * status returns the screen to view mode through setUI and fetches the profile again. Both
 * requests share one callback, which branches on the flag.
 */
package com.teltavia.user.fragments;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.activity.FloatLabelEditTextView;
import com.teltavia.user.common.ConnectionDetector;
import com.teltavia.user.common.SharedPreferenceMasters;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.databinding.FragProfileBinding;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.webservices.ServiceCallByAsyncTask;
import com.facebook.FacebookSdk;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FragProfile extends Fragment implements AsynchResult {


    /**
     * Data binding for frag_profile; view holds its root and is used for the findViewById calls.
     */
    FragProfileBinding binding;
    View view;
    protected ConnectionDetector connectionDetector;
    private boolean isInternetPresent = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // setUI runs before getProfile so the screen starts in view mode before data arrives;
        // setDateUI and setGenderUI only prepare the edit-mode pickers.
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_profile, container, false);
        view = binding.getRoot();
        connectionDetector = new ConnectionDetector(FacebookSdk.getApplicationContext());
        setUI();
        getProfile();
        setDateUI();
        setGenderUI();
        return view;
    }

    /**
     * Turns the inner textview_main EditText of editTextGender1 into a picker trigger: with focus
     * disabled the keyboard does not open, and a tap on the outer view opens the selection dialog.
     */
    private void setGenderUI() {
        EditText editText = binding.editTextGender1.findViewById(R.id.textview_main);
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        binding.editTextGender1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog's choices are the keys of the stored gender map, listed in whatever
                // order that map's implementation iterates.
                SharedPreferenceMasters preferenceMasters = new SharedPreferenceMasters(getContext());

                Map<String, Integer> genderMap = preferenceMasters.getPrefGender();

                ArrayList<String> genderList = new ArrayList<>();

                for (Map.Entry<String, Integer> genderItems : genderMap.entrySet()) {
                    genderList.add(genderItems.getKey());
                }

                new MaterialDialog.Builder(getContext())
                        .title("Select Gender")
                        .items(genderList)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // The chosen label is written to the edit field; returning true
                                // accepts the choice.
                                binding.editTextGender1.setText(text);
                                return true;
                            }
                        }).positiveColor(Color.parseColor("#000000"))
                        .positiveText("OK").show();
            }
        });
    }

    /**
     * Applies the same non-typing pattern to edit_text_dob1, with a date icon; a tap opens a
     * DatePickerDialog.
     */
    private void setDateUI() {

        FloatLabelEditTextView editTextMovieDate = view.findViewById(R.id.edit_text_dob1);
        EditText editText = editTextMovieDate.findViewById(R.id.textview_main);

        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.date, 0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);

        Calendar.getInstance().get(Calendar.YEAR);
        editTextMovieDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Calendar c = Calendar.getInstance();
                final int mYear = c.get(Calendar.YEAR);
                final int mMonth = c.get(Calendar.MONTH);
                final int mDay = c.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(getContext(),
                        new DatePickerDialog.OnDateSetListener() {

                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                try {

                                    String currentDate = mMonth + "/" + mDay + "/" + mYear;

                                    String selectedDate = monthOfYear + "/" + dayOfMonth + "/" + year;

                                    SimpleDateFormat myFormat = new SimpleDateFormat("MM/dd/yyyy");

                                    Date date1 = myFormat.parse(selectedDate);
                                    Date date2 = myFormat.parse(currentDate);
                                    long diff = Math.abs(date1.getTime() - date2.getTime());

                                    String finaldiff = Long.toString(diff / (24 * 60 * 60 * 1000L));

                                    long leftdays = Integer.parseInt(finaldiff);
                                    long finalAge = leftdays / (365);
                                    // Display Selected date in TextView
                                    editTextMovieDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                    editTextMovieDate.setHint("Birth Date");

                                } catch (Exception exception) {
                                    Log.e("DIDN'T WORK", "exception " + exception);
                                }

                            }
                        }, 1990, 0, 1);
                // The dialog opens on 1 January 1990 (month 0 is January), not on today's date.
                dpd.show();

            }


        });

    }

    /**
     * Puts the screen into view mode: the display fields can't take focus or input, the edit
     * fields and Save are hidden, and Proceed is shown. It runs on creation and again after a
     * successful update.
     */
    private void setUI() {

        EditText editText = binding.editTextGender.findViewById(R.id.textview_main);
        editText.setClickable(false);
        editText.setFocusable(false);
        editText.setCursorVisible(false);

        FloatLabelEditTextView editTextMovieDate = view.findViewById(R.id.edit_text_dob);
        EditText editDob = editTextMovieDate.findViewById(R.id.textview_main);
        editDob.setClickable(true);
        editDob.setFocusable(false);
        editDob.setCursorVisible(false);


        EditText editTextEmail = binding.editTextEmail.findViewById(R.id.textview_main);
        editTextEmail.setClickable(false);
        editTextEmail.setFocusable(false);
        editTextEmail.setCursorVisible(false);

        EditText editTextAddress = binding.editTextAddress.findViewById(R.id.textview_main);
        editTextAddress.setClickable(false);
        editTextAddress.setFocusable(false);
        editTextAddress.setCursorVisible(false);

        binding.editTextFirst.setVisibility(View.GONE);
        binding.editTextMiddle.setVisibility(View.GONE);
        binding.editTextLast.setVisibility(View.GONE);
        binding.editTextGender1.setVisibility(View.GONE);
        binding.editTextDob1.setVisibility(View.GONE);
        binding.editTextEmail1.setVisibility(View.GONE);
        binding.editTextAddress1.setVisibility(View.GONE);

        binding.editTextGender.setVisibility(View.VISIBLE);
        binding.editTextDob.setVisibility(View.VISIBLE);
        binding.editTextEmail.setVisibility(View.VISIBLE);
        binding.editTextAddress.setVisibility(View.VISIBLE);
        binding.buttonSave.setVisibility(View.GONE);
        binding.buttonProceed.setVisibility(View.VISIBLE);

        // Save checks validation before calling updateProfile, and updateProfile checks it again
        // before building the request.
        binding.buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validation()) {
                    updateProfile();
                }
            }
        });

        // Switches to edit mode by reversing the visibility set in setUI. It only toggles
        // visibility, so the edit fields keep whatever text they already hold.
        binding.buttonProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.editTextGender1.setVisibility(View.VISIBLE);
                binding.editTextDob1.setVisibility(View.VISIBLE);
                binding.editTextEmail1.setVisibility(View.VISIBLE);
                binding.editTextAddress1.setVisibility(View.VISIBLE);

                binding.editTextGender.setVisibility(View.GONE);
                binding.editTextDob.setVisibility(View.GONE);
                binding.editTextEmail.setVisibility(View.GONE);
                binding.editTextAddress.setVisibility(View.GONE);
                binding.buttonSave.setVisibility(View.VISIBLE);
                binding.buttonProceed.setVisibility(View.GONE);
                binding.editTextFirst.setVisibility(View.VISIBLE);
                binding.editTextMiddle.setVisibility(View.VISIBLE);
                binding.editTextLast.setVisibility(View.VISIBLE);
            }
        });

    }


    /**
     * Sends the edit-mode values with flag 2, only when a connection is reported. Account id and
     * mobile come from preferences, and the rank is fixed to "customer".
     */
    private void updateProfile() {

        isInternetPresent = connectionDetector.isConnectingToInternet();


        if (isInternetPresent) {
            try {
                if (validation()) {
                    String JSONData = "";
                    try {
                        SharedPrefrences preferenceHelper = new SharedPrefrences(getActivity());
                        JSONObject jsonObject = new JSONObject();
                        // The account id is sent here as the stored value as is, whereas
                        // getProfile parses it to an int first.
                        jsonObject.put("account_id", preferenceHelper.getAccountID());
                        jsonObject.put("account_firstname", binding.editTextFirst.getEditCustomText());
                        jsonObject.put("account_middlename", binding.editTextMiddle.getEditCustomText());
                        jsonObject.put("account_lastname", binding.editTextLast.getEditCustomText());
                        jsonObject.put("account_email", binding.editTextEmail1.getEditCustomText());
                        jsonObject.put("account_gender", binding.editTextGender1.getEditCustomText());
                        jsonObject.put("account_street", binding.editTextAddress1.getEditCustomText());
                        jsonObject.put("account_dob", binding.editTextDob1.getEditCustomText());
                        jsonObject.put("account_mobile", preferenceHelper.getPrefUserMobileNo());
                        jsonObject.put("account_rank", "customer");

                        JSONData = jsonObject.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ServiceCallByAsyncTask Back_Task = new ServiceCallByAsyncTask(getActivity(), FragProfile.this, JSONData, 2, "");
                    Back_Task.execute(BuildConfig.CRM_LENDER_URL + "api/v1/Profile/profileUpdate");

                }
            } catch (Exception e) {
                System.out.println("*************** " + e);
            }
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first one that is empty or whitespace
     * only, setting an error and focus on that field alone. For example, with the first name
     * filled and the middle name blank, only the middle name is flagged and the later fields are
     * not checked. Email content and format are not checked beyond being non-empty.
     */
    private boolean validation() {

        if (binding.editTextFirst.getEditCustomText().trim().isEmpty()) {
            binding.editTextFirst.setErrorText("Please enter a first name");
            binding.editTextFirst.requestFocus();
            return false;
        } else if (binding.editTextMiddle.getEditCustomText().trim().isEmpty()) {
            binding.editTextMiddle.setErrorText("Please enter a middle name");
            binding.editTextMiddle.requestFocus();
            return false;
        } else if (binding.editTextLast.getEditCustomText().trim().isEmpty()) {
            binding.editTextLast.setErrorText("Please enter a last name");
            binding.editTextLast.requestFocus();
            return false;
        } else if (binding.editTextGender1.getEditCustomText().trim().isEmpty()) {
            binding.editTextGender1.setErrorText("Please select a gender");
            binding.editTextGender1.requestFocus();
            return false;
        } else if (binding.editTextDob1.getEditCustomText().trim().isEmpty()) {
            binding.editTextDob1.setErrorText("Please select a date of birth");
            binding.editTextDob1.requestFocus();
            return false;
        } else if (binding.editTextEmail1.getEditCustomText().trim().isEmpty()) {
            binding.editTextEmail1.setErrorText("Please enter a email id");
            binding.editTextEmail1.requestFocus();
            return false;
        } else if (binding.editTextAddress1.getEditCustomText().trim().isEmpty()) {
            binding.editTextAddress1.setErrorText("Please enter a address");
            binding.editTextAddress1.requestFocus();
            return false;
        }

        return true;

    }

    private void getProfile() {
        isInternetPresent = connectionDetector.isConnectingToInternet();


        if (isInternetPresent) {
            try {
                String JSONData = "";
                try {
                    SharedPrefrences preferenceHelper = new SharedPrefrences(FacebookSdk.getApplicationContext());
                    JSONObject jsonObject = new JSONObject();
                    // If the stored id is not numeric, parseInt throws NumberFormatException. The
                    // inner catch only takes JSONException, so control jumps to the outer catch
                    // and no request is sent.
                    jsonObject.accumulate("account_id", Integer.parseInt(preferenceHelper.getAccountID()));
                    jsonObject.accumulate("account_rank", "customer");

                    JSONData = jsonObject.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Flag 1 marks this as the profile fetch in the callback.
                ServiceCallByAsyncTask Back_Task = new ServiceCallByAsyncTask(getActivity(), FragProfile.this, JSONData, 1, "");
                Back_Task.execute(BuildConfig.CRM_LENDER_URL + "api/v1/Profile/getProfile");
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void getAsynchResult(String output) {

    }

    @Override
    public void getAsynchResult(String result, int flag, String What) {
        System.out.println("*********************** " + result);
        try {
            // Flag 1 is the profile fetch; any other flag is treated as the update response.
            if (flag == 1) {
                // Expected shape: {"data": {account_firstname, account_lastname, account_mobile,
                // account_gender, account_dob, account_email, account_street, profile_pic}}. A
                // missing key throws into the outer catch and leaves the rest of the screen
                // unchanged.
                JSONObject dataObject = new JSONObject(result);
                JSONObject jsonObject = dataObject.getJSONObject("data");
                String name = "";
                if (jsonObject.getString("account_firstname") != null) {
                    name = jsonObject.getString("account_firstname");
                }
                if (jsonObject.getString("account_lastname") != null) {
                    name = name.concat(jsonObject.getString("account_lastname"));
                }

                // The header name is first name, a space, then last name.
                binding.textViewName.setText(jsonObject.getString("account_firstname") + " " + jsonObject.getString("account_lastname"));
                binding.textViewNumber.setText(jsonObject.getString("account_mobile"));

                // A JSON null gender is read by getString as the text "null"; in that case all
                // four display fields keep their earlier text, and otherwise all four are filled.
                if (jsonObject.getString("account_gender").equalsIgnoreCase("null")) {
                } else {
                    binding.editTextGender.setText(jsonObject.getString("account_gender"));
                    binding.editTextDob.setText(jsonObject.getString("account_dob"));
                    binding.editTextEmail.setText(jsonObject.getString("account_email"));
                    binding.editTextAddress.setText(jsonObject.getString("account_street"));
                }

                // The picture load has its own try so a failure here does not affect the fields
                // already set.
                try {
                    Picasso.with(getActivity()).load(jsonObject.getString("profile_pic")).placeholder(R.drawable.progress_image).into(binding.imageViewProfilePic);
                } catch (Exception e) {
                }
            } else {

                // Expected shape: {"status": boolean, "message": string}. On true, the screen
                // returns to view mode and the profile is fetched again so the display fields show
                // the saved values; the server message is shown either way.
                JSONObject jsonObject = new JSONObject(result);

                if (jsonObject.getBoolean("status")) {
                    setUI();
                    getProfile();
                    Snackbar.make(binding.linearLayoutRoot, jsonObject.getString("message"), Snackbar.LENGTH_LONG).show();
                } else {
                    Snackbar.make(binding.linearLayoutRoot, jsonObject.getString("message"), Snackbar.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            // Parse failures in either branch are only printed, and the screen keeps its current
            // state.
            e.printStackTrace();
        }
    }


}
