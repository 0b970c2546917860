/*
 * Collects a mutual fund request from the user and hands it back to the calling activity as a
 * result; it sends nothing itself. onCreate wires the layout, pre-fills the name from stored user
 * details, fills in a default preferred date and time, and attaches the click handlers. Pressing
 * proceed runs validation(), which also caches the trimmed name in strName. Only after that are
 * the name saved back to user details and the form fields, service type id and visit or call
 * preference packed into an Intent returned with result code 5. Tapping the date or time field
 * opens the base activity's pickers.
 */
package com.teltavia.user.activity.services;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.teltavia.user.R;
import com.teltavia.user.activity.FloatLabelEditTextView;
import com.teltavia.user.classes.UserDetails;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.MeghDootManager;
import com.teltavia.user.validation.Validation;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Date;
import java.util.Locale;

public class MutualFund extends BaseActivity implements View.OnClickListener{

    private TextView textViewHeading, textViewSubHeader, textViewDate, textViewTime;
    private FloatLabelEditTextView editTextViewName, editTextViewCurrentIncome, editTextViewPanNo, editTextViewAddress;
    private Button buttonProcced;
    /**
     * strName is assigned by validation() and read by onClick, so it holds the current name only
     * after validation has run.
     */
    String strName, strPanNo;
    private ImageView inmageViewComman, imageViewdoc_one, imageViewdocTwo, imageViewdocThree;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because Android rejects window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.mutual_fund);
        sendEventToFCMAnalytical(getFCMSelectEventObj(FirebaseAnalytics.Param.CONTENT_TYPE, "Loan Requirement"), this, "Fores Service");

        // initializeComponent must run first, since setPrefData, setListeneres and setDateTime all
        // dereference the view fields it assigns and would throw NullPointerException otherwise.
        initializeComponent();
        setPrefData();
        setListeneres();
        backButtonPressed();
        // The sub-header uses the service type id from the launching intent and defaults to 0 when
        // it is absent, while onClick forwards the same extra with a default of -1.
        setSubHeaderDetails(getIntent().getIntExtra("intServiceTypeId", 0), new MeghDootManager(this), ((TextView) findViewById(R.id.text_view_sub_header)), ((ImageView) findViewById(R.id.image_view_sub)));
        setDateTime();
        callHelp((ImageView) findViewById(R.id.image_view_calling));

    }

    private void setDateTime() {
        Date date = new Date();

        textViewDate.setText(getCurrentDate("SystemCurrentDate",""));
        // Shows the hour one ahead of now and wraps past midnight with % 24, so 23:07 becomes 0:07
        // and 9:05 becomes 10:05. Minutes are zero-padded to two digits and the hour is not.
        textViewTime.setText(String.format(Locale.US, "%d:%02d", (date.getHours() + 1) % 24, date.getMinutes()));
    }

    /**
     * method will set predefine data of name
     */
    private void setPrefData() {
        // Only the name is pre-filled; the PAN, income and address fields start empty.
        UserDetails userDetails = getUserDetails(this);
        editTextViewName.setText(userDetails.getStrName());

    }

    /**
     * method will handle back button event
     */
    private void backButtonPressed() {
        ((LinearLayout) findViewById(R.id.linear_layout_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MutualFund.this.finish();
                // Called after finish() so the closing screen uses these slide animations.
                overridePendingTransition(R.anim.right_in, R.anim.left_out);

            }
        });
    }

    /**
     * method will handle all listeners in activity
     */
    private void setListeneres() {
        buttonProcced.setOnClickListener(this);
        textViewDate.setOnClickListener(this);
        textViewTime.setOnClickListener(this);
    }

    /**
     * method will initialize all defined component in layout
     */
    private void initializeComponent() {
        textViewHeading = (TextView) findViewById(R.id.text_view_title);
        textViewHeading.setText(toSentenceCase(getString(R.string.mutual_fund)));

        textViewSubHeader = (TextView) findViewById(R.id.text_view_sub_title);
        textViewSubHeader.setText(toTitleCase(getString(R.string.financial_information)));
        editTextViewName = (FloatLabelEditTextView) findViewById(R.id.edit_text_name);
        editTextViewCurrentIncome = (FloatLabelEditTextView) findViewById(R.id.edit_text_current_income);
        editTextViewPanNo = (FloatLabelEditTextView) findViewById(R.id.edit_text_pan_no);
        buttonProcced = (Button) findViewById(R.id.button_proceed);
        editTextViewCurrentIncome.setInputType(InputType.TYPE_CLASS_NUMBER);
        editTextViewAddress = (FloatLabelEditTextView) findViewById(R.id.edit_text_address);
        editTextViewPanNo.setFilters(10);

        textViewDate = (TextView) findViewById(R.id.text_view_date);
        textViewTime = (TextView) findViewById(R.id.text_view_time);

    }

    /**
     * method will manage user preference visit or call and preference date and time
     * @param intent intent object of activity
     * @return manage intent
     */
    private Intent getVisitDetails(Intent intent) {

        try {

            // Maps the radio choice to a number: visit gives 2, call gives 1, and no selection
            // (checked id -1) gives 0.
            if (((RadioGroup) findViewById(R.id.radio_group_visit)).getCheckedRadioButtonId() == (R.id.radio_visit)) {
                intent.putExtra("intUserPreferenceType", 2);

            } else if((((RadioGroup) findViewById(R.id.radio_group_visit)).getCheckedRadioButtonId() == (R.id.radio_call))){

                intent.putExtra("intUserPreferenceType", 1);
            } else {
                intent.putExtra("intUserPreferenceType", 0);
            }
            // Date and time are passed as the displayed text, in whatever format setDateTime or
            // the pickers left in the views.
            intent.putExtra("strUserPreferenceDate", ((TextView) findViewById(R.id.text_view_date)).getText().toString());
            intent.putExtra("strUserPreferenceTime", ((TextView) findViewById(R.id.text_view_time)).getText().toString());
        } catch (Exception ex){
            Log.e("Call/Visit Error", ex.toString());
        }
        // Returns the same intent it was given after adding extras to it, so onClick can ignore
        // the return value.
        return intent;
    }

    /**
     * Method will handle click events of component of layout
     * @param view object of clicked component of layout
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.button_proceed:
                // validation() must run before the extras are built, because it sets strName,
                // which is read a few lines below.
                if (validation()) {
                    UserDetails userDetails = new UserDetails();
                    userDetails.setStrName(editTextViewName.getText().toString().trim());
                    // Saves the edited name back to user details, so the next screen that
                    // pre-fills from them shows it.
                    setUserDetails(userDetails, MutualFund.this);

                    Intent intentNBFC = new Intent();
                    intentNBFC.putExtra("strCustomerName", strName);
                    intentNBFC.putExtra("strPanNo", editTextViewPanNo.getText().toString().trim());
                    intentNBFC.putExtra("strAddress", editTextViewAddress.getText().toString().trim());
                    // The income field is non-empty at this point because validation checked it;
                    // Double.valueOf parses the trimmed text.
                    intentNBFC.putExtra("doubleAnnualIncome", Double.valueOf(editTextViewCurrentIncome.getText().toString().trim()));
                    intentNBFC.putExtra("intServiceTypeId", getIntent().getIntExtra("intServiceTypeId", -1));
                    getVisitDetails(intentNBFC);
                    // Result code 5 together with these extras is all the caller receives; this
                    // screen starts no other activity.
                    setResult(5, intentNBFC);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    finish();
                }
                break;
            case R.id.text_view_date:
                // Both pickers write their choice back into the tapped TextView, which
                // getVisitDetails later reads.
                setDate(this, textViewDate);
                break;
            case R.id.text_view_time:
                setTime(this, textViewTime);
                break;
        }
    }

    /**
     * method will perform validation
     * @return flag of validation
     */
    private boolean validation() {

        // Checks run in a fixed order, and the first failing field gets the error text and focus,
        // so only one error shows at a time. The address is not checked and may be passed on
        // empty.
        strName = editTextViewName.getText().toString().trim();
        if (strName.isEmpty()) {
            editTextViewName.setErrorText(getString(R.string.please_enter_name));
            editTextViewName.requestFocus();
            return false;
        } else if (editTextViewPanNo.getText().toString().trim().isEmpty()) {
            editTextViewPanNo.setErrorText(getString(R.string.please_enter_pan_no));
            editTextViewPanNo.requestFocus();
            return false;
        } else if (!Validation.isValidPan(editTextViewPanNo.getText().toString().trim())) {
            editTextViewPanNo.setErrorText(getString(R.string.please_enter_valid_pan_card_number));
            editTextViewPanNo.requestFocus();
            return false;
        }
        else if (editTextViewCurrentIncome.getText().toString().trim().isEmpty()) {
            editTextViewCurrentIncome.setErrorText(getString(R.string.please_enter_anual_income));
            editTextViewCurrentIncome.requestFocus();
            return false;
        }
        return true;
    }

}
