/*
 * Form screen for a cash request whose answers are handed back to the calling activity, not sent
 * from here. onCreate builds the views, prefills the name from stored user details, wires
 * listeners, and sets the service sub-header. It also shows a suggested date and time and mounts
 * FragmentViewPagerDynamic for the service type. The proceed button runs validation, saves the
 * entered name back to the user details, packs every field plus the call-or-visit choice into an
 * Intent, and finishes with result code 3. The scanner icon launches a portrait QR scan, and
 * onActivityResult parses its text as XML to fill the Aadhar number and name fields.
 */
package com.teltavia.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.teltavia.user.R;
import com.teltavia.user.classes.UserDetails;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.MeghDootManager;
import com.teltavia.user.fragments.FragmentViewPagerDynamic;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CashOnCallRequest extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    private TextView textViewHeading, textViewSubHeader, textViewDate, textViewTime;
    private FloatLabelEditTextView editTextViewName, editTextViewCashAmount, editTextViewCurrentIncome, editTextViewAadharNo, editTextViewAddress, editTextViewRemark;
    private Button buttonNext, buttonPrev, buttonProcced;
    private Spinner spinnerIncomeType, spinnerCard;
    private ImageView imageViewScanner;
    String strIncomArea, strName, strAadharNo, strRemark;
    /**
     * validation sets doubleLoanAMT from the amount field; the result Intent parses the field
     * again on its own.
     */
    double doubleLoanAMT, doubleCurrentIncome;
    String strPanNo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cash_on_call_request);
        sendEventToFCMAnalytical(getFCMSelectEventObj(FirebaseAnalytics.Param.CONTENT_TYPE,"Loan Requirement"),this,"Fores Service");
        initializeComponent();
        // Must run after initializeComponent, since editTextViewName is only assigned there.
        setPrefData();
        // Likewise depends on initializeComponent: the button, spinners, scanner and date/time
        // views must already be assigned.
        setListeneres();
        backButtonPressed();
        ImageView SubHeaderImageView = (ImageView) findViewById(R.id.image_view_sub);
        setSubHeaderDetails(getIntent().getIntExtra("intServiceTypeId", 0), new MeghDootManager(this), (TextView) findViewById(R.id.text_view_sub_header), SubHeaderImageView);
        setDateTime();
        callHelp((ImageView) findViewById(R.id.image_view_calling));
        FragmentViewPagerDynamic fragmentViewPagerDynamic = new FragmentViewPagerDynamic(getIntent().getIntExtra("intServiceTypeId", 0));
        getSupportFragmentManager().beginTransaction().add(R.id.fragment, fragmentViewPagerDynamic).commit();
    }

    /**
     * Shows today's date through getCurrentDate and a time one hour ahead of now, wrapping past
     * midnight and zero-padding minutes. For example, 9:05 reads 10:05 and 23:07 reads 0:07; hours
     * are not padded.
     */
    private void setDateTime() {
        Date d = new Date();
        textViewDate.setText(getCurrentDate("SystemCurrentDate", ""));
        textViewTime.setText(((d.getHours() + 1) % 24) + ":" + (d.getMinutes() < 10 ? "0" : "") + d.getMinutes());
    }

    /*Method to detect back button clicked*/
    private void backButtonPressed() {
        ((LinearLayout) findViewById(R.id.linear_layout_back)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The back arrow only finishes, so the caller receives no result Intent from this
                // path.
                finish();
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });
    }

    /**
     * One onClick and one onItemSelected serve all these views, split by view id inside each
     * method.
     */
    private void setListeneres() {
        buttonProcced.setOnClickListener(this);
        spinnerIncomeType.setOnItemSelectedListener(this);
        spinnerCard.setOnItemSelectedListener(this);
        imageViewScanner.setOnClickListener(this);
        textViewDate.setOnClickListener(this);
        textViewTime.setOnClickListener(this);
    }

    private void setPrefData() {
        UserDetails UserObj = getUserDetails(this);
        editTextViewName.setText(UserObj.getStrName());
    }

    private void initializeComponent() {
        textViewHeading = (TextView) findViewById(R.id.text_view_title);
        textViewHeading.setText(toSentenceCase(getString(R.string.cash_request)));
        textViewSubHeader = (TextView) findViewById(R.id.text_view_sub_title);
        textViewSubHeader.setText(toTitleCase(getString(R.string.information)));
        editTextViewName = (FloatLabelEditTextView) findViewById(R.id.edit_text_name);
        editTextViewCashAmount = (FloatLabelEditTextView) findViewById(R.id.edit_text_cash_amt);
        editTextViewCurrentIncome = (FloatLabelEditTextView) findViewById(R.id.edit_text_current_income);
        editTextViewAadharNo = (FloatLabelEditTextView) findViewById(R.id.edit_text_aadhar_no);
        editTextViewAddress = (FloatLabelEditTextView) findViewById(R.id.edit_text_address);
        editTextViewRemark = (FloatLabelEditTextView) findViewById(R.id.edit_text_remark);
        buttonProcced = (Button) findViewById(R.id.button_proceed);
        imageViewScanner = (ImageView) findViewById(R.id.scanner);
        textViewDate = (TextView) findViewById(R.id.text_view_date);
        textViewTime = (TextView) findViewById(R.id.text_view_time);
        editTextViewAadharNo.setInputType(InputType.TYPE_CLASS_NUMBER);
        editTextViewAadharNo.setFilters(12);
        editTextViewCashAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        editTextViewCurrentIncome.setInputType(InputType.TYPE_CLASS_NUMBER);
        setRupeesDrawableForEditBox(new FloatLabelEditTextView[]{editTextViewCashAmount, editTextViewCurrentIncome});
        spinnerIncomeType = (Spinner) findViewById(R.id.spinner);
        List<String> categories = new ArrayList<String>();
        // The first item of each spinner is a prompt, not an answer; onItemSelected greys it, and
        // proceed maps anything but a YES text to 0.
        categories.add(getString(R.string.aadhar_linked_bank_account));
        categories.add(getString(R.string.yes));
        categories.add(getString(R.string.no));
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, categories);
        dataAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
        spinnerIncomeType.setAdapter(dataAdapter);
        spinnerCard = (Spinner) findViewById(R.id.spinner_cards);
        List<String> categories2 = new ArrayList<String>();
        categories2.add(getString(R.string.do_you_have_debit_card));
        categories2.add(getString(R.string.yes));
        categories2.add(getString(R.string.no));
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, categories2);
        dataAdapter2.setDropDownViewResource(R.layout.spinner_drop_down);
        spinnerCard.setAdapter(dataAdapter2);
    }
    /**
     * Maps the call-or-visit radio choice to intUserPreferenceType: visit gives 2, call gives 1,
     * and neither gives 0. It then copies the date and time texts exactly as displayed. On any
     * exception it logs and returns the Intent with whatever extras were already added.
     */
    private Intent getVisitDetails(Intent i) {
        try {
            if(((RadioGroup)findViewById(R.id.radio_group_visit)).getCheckedRadioButtonId() == R.id.radio_visit){
                i.putExtra("intUserPreferenceType",2);
            }
            else  if(((RadioGroup)findViewById(R.id.radio_group_visit)).getCheckedRadioButtonId() == R.id.radio_call){
                i.putExtra("intUserPreferenceType",1);
            }
            else{
                i.putExtra("intUserPreferenceType",0);
            }
            i.putExtra("strUserPreferenceDate",((TextView)findViewById(R.id.text_view_date)).getText().toString());
            i.putExtra("strUserPreferenceTime",((TextView)findViewById(R.id.text_view_time)).getText().toString());
        }
        catch(Exception exception){
            Log.e("Call/Visit Error",exception.toString());
        }
        return i;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_proceed:
                if (validation()) {
                    UserDetails purchaseDetailsObj = new UserDetails();
                    purchaseDetailsObj.setStrName(editTextViewName.getText().toString().trim());
                    // A fresh UserDetails carrying only the typed name is handed to
                    // setUserDetails, so the name survives for setPrefData next time.
                    setUserDetails(purchaseDetailsObj, this);
                    Intent i = new Intent();
                    i.putExtra("strCustomerName", editTextViewName.getText().toString().trim());
                    // Parsed again from the field; validation has already rejected an empty amount
                    // before this point.
                    i.putExtra("dblAmount", Double.valueOf(editTextViewCashAmount.getText().toString().trim()));
                    // Compares the displayed spinner text with YES ignoring case; the prompt item
                    // or any other text gives 0.
                    if (spinnerIncomeType.getSelectedItem().toString().trim().equalsIgnoreCase("YES")) {
                        i.putExtra("isAadharLinkBank", 1);
                    } else {
                        i.putExtra("isAadharLinkBank", 0);


                    }
                    i.putExtra("strAadharCardNo", editTextViewAadharNo.getText().toString().trim());


                    if (spinnerCard.getSelectedItem().toString().trim().equalsIgnoreCase("YES")) {
                        i.putExtra("isDebitCard", 1);


                    } else {
                        i.putExtra("isDebitCard", 0);
                    }

                    i.putExtra("strAddress", editTextViewAddress.getText().toString().trim());
                    i.putExtra("strRemark", editTextViewRemark.getText().toString().trim());
                    // Falls back to -1 here when the extra is missing, while onCreate falls back
                    // to 0.
                    i.putExtra("intServiceTypeId", getIntent().getIntExtra("intServiceTypeId", -1));
                    i = getVisitDetails(i);
                    // Result code 3 with this Intent is what the launching activity receives in
                    // its onActivityResult.
                    setResult(3, i);
                    finish();
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                }
                break;
            case R.id.scanner:
                // Limits the scan to QR formats and uses CaptureActivityPortrait with orientation
                // locked on camera 0. The decoded text returns through onActivityResult.
                IntentIntegrator intentIntegrator = new IntentIntegrator(this);
                intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
                intentIntegrator.setPrompt("Scan Aadhar Card");
                intentIntegrator.setCameraId(0);
                intentIntegrator.setBeepEnabled(true);
                intentIntegrator.setBarcodeImageEnabled(true);
                intentIntegrator.setOrientationLocked(true);
                intentIntegrator.setCaptureActivity(CaptureActivityPortrait.class);
                intentIntegrator.initiateScan();
                break;
            case R.id.text_view_date:
                setDate(this, textViewDate);
                break;
            case R.id.text_view_time:
                setTime(this, textViewTime);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        String parseXml = "";
        if (resultCode == RESULT_OK) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
            if (result != null) {
                String contents = result.getContents();
                if (contents != null) {
                    // The empty-string prefix turns a null extra into the text null, which then
                    // fails XML parsing and reaches the exception toast.
                    parseXml = "" + intent.getStringExtra("SCAN_RESULT");
                    intent.getStringExtra("SCAN_RESULT_FORMAT");
                    try {
                        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                        // Reject DOCTYPE declarations where the parser supports it
                        try {
                            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                        } catch (Exception ignored) {
                        }
                        DocumentBuilder db = dbf.newDocumentBuilder();
                        // Parses the scanned text as UTF-8 XML and reads attributes from the root
                        // element. An absent uid or name attribute yields an empty string through
                        // the DOM API. Malformed text ends in the exception toast.
                        Document doc = db.parse(new ByteArrayInputStream(parseXml.getBytes("UTF-8")));
                        Element RootElement = doc.getDocumentElement();
                        editTextViewAadharNo.setText(RootElement.getAttribute("uid"));
                        String name = RootElement.getAttribute("name");
                        // Keeps only the first and last words of the name. For example, "first
                        // middle last" becomes "first last", a two-word name is unchanged, and a
                        // one-word name is used as is.
                        editTextViewName.setText(name.indexOf(" ") < 0 ? name : name.substring(0, name.indexOf(" ")) + " " + name.substring(name.lastIndexOf(" ") + 1, name.length()));
                    } catch (Exception e) {
                        showOperatorCircleToastMessage("Exception: " + e.toString());
                    }

                } else {
                    // The scan returned but carried no decoded text.
                    showOperatorCircleToastMessage("Content Not Present please contact to admin");
                }
            }
        }
    }

    /**
     * Checks only the cash amount. Non-empty trimmed text is parsed into doubleLoanAMT and passes.
     * Empty text puts an error on the field, focuses it and returns false. strName is captured
     * here but not tested.
     */
    private boolean validation() {

        strName = editTextViewName.getText().toString().trim();

        if (editTextViewCashAmount.getText() != null && editTextViewCashAmount.getText().toString().trim().length() > 0) {
            doubleLoanAMT = Double.valueOf(editTextViewCashAmount.getText().toString().trim());
        } else if (editTextViewCashAmount.getText() != null && editTextViewCashAmount.getText().toString().trim().isEmpty()) {
            editTextViewCashAmount.setErrorText(getString(R.string.please_enter_amount));
            editTextViewCashAmount.requestFocus();
            return false;
        }

        return true;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()) {
            case R.id.spinner:
                if (spinnerIncomeType.getSelectedItem().toString().equals(getString(R.string.aadhar_linked_bank_account))) {
                    ((TextView) view).setTextColor(getResources().getColor(R.color.Gray1));
                }
                ((TextView) view).setTypeface(tfNormal);
                break;
            case R.id.spinner_cards:
                if (spinnerCard.getSelectedItem().toString().equals(getString(R.string.do_you_have_debit_card))) {
                    ((TextView) view).setTextColor(getResources().getColor(R.color.Gray1));
                    ((TextView) view).setTypeface(tfNormal);
                } else {
                    ((TextView) view).setTypeface(tfSemiBold);
                }

                break;
        }
        ((TextView) view).setPadding(10, 0, 2, 2);

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
