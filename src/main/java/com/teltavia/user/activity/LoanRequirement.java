/*
 * Collects a loan request (name, PAN, loan amount, current income, income type, salary credit
 * mode, address and a preferred call or visit slot) and returns it to the calling activity when
 * the proceed button passes validation. Up to two supporting documents, each a PDF or an image,
 * are picked or captured, copied to external storage by background tasks, and stored
 * base64-encoded in shared preferences with a type flag of 1 for PDF or 2 for image. A QR scan of
 * an Aadhaar card can prefill the Aadhaar number, name and address from the XML it carries. State
 * is carried across the asynchronous steps in fields: a tap on a document row picks the target
 * image view, and onActivityResult sets the file type. getFileResult later reads both to choose
 * the encoding and the preference slot.
 */
package com.teltavia.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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
import com.teltavia.user.interfaces.FileUploadResult;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The activity is its own click, spinner-selection and FileUploadResult listener, so the views and
 * the copy tasks it starts all report back into this one instance.
 */
public class LoanRequirement extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, com.teltavia.user.interfaces.FileUploadResult {
    private TextView textViewSubHeader, textViewHeading;
    private Button buttonProcced, buttonPrev, buttonNext;
    private Spinner spinnerIncomeType, spinnerPaymentMode;
    private ImageView imageViewScanner, imageViewdocTwo, imageViewdoc_one;
    private FloatLabelEditTextView editTextViewName, editTextViewLoanAmount, editTextViewCurrentIncome, editTextViewAadharNo, editTextViewPanNo, editTextViewRemark, editTextViewAddress;
    private FileUploadResult fileUploadResult;
    LinearLayout linearLayoutViewdoc_one, linearLayoutViewdocTwo;
    /**
     * validation() parses these from the income and amount fields. Each keeps its previous value
     * when its field is empty. The intent built on proceed parses the text again instead of
     * reading these fields.
     */
    double doubleCurrentIncome, doubleLoanAMT;
    /**
     * validation() fills strName and strIncomArea before it runs any check, and onClick reads them
     * right after it returns true to build the result intent.
     */
    String strRemark, strAadharNo, strPanNo, strIncomArea, strName;
    private TextView textViewDate, textViewTime;
    /**
     * onActivityResult sets this to 1 for a PDF or 2 for an image before the copy starts, and
     * getFileResult reads it when the copy ends to choose how the file is encoded. It starts at 1.
     */
    private int intFileType = 1;
    /**
     * Holds the document image view (one or two) whose row was last tapped. getFileResult compares
     * its id with both views to pick the preference slot, so a tap on a document row must set it
     * before any file result arrives.
     */
    private ImageView inmageViewComman;

    /*
     *
     * On Create
     * */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout must be set before initializeComponent looks up views. That method must then
        // run before setPrefData, setListeneres and setDateTime, because they use the view fields
        // it assigns and would throw on null without them.
        setContentView(R.layout.loan_requirement);

        /*fcm firebase*/
        sendEventToFCMAnalytical(getFCMSelectEventObj(FirebaseAnalytics.Param.CONTENT_TYPE, "Loan Requirement"), this, "Fores Service");

        /*Components Initialization*/
        initializeComponent();

        /*Get Pref Data*/
        setPrefData();

        /*Listeners/Click Listeners*/
        setListeneres();

        /*Clear Doc Data*/
        sharedPreferences.setPREF_LOAN_DOC_TWO("");
        // Both document slots are emptied each time the screen opens, so documents from an earlier
        // request are not carried into this one. getFileResult fills them again.
        sharedPreferences.setPREF_LOAN_DOC_ONE("");

        /*Set Sub Header Details*/
        setSubHeaderDetails(getIntent().getIntExtra("intServiceTypeId", 0), new MeghDootManager(this), (TextView) findViewById(R.id.text_view_sub_header), (ImageView) findViewById(R.id.image_view_sub));

        // Back Button Pressed
        backButtonPressed();

        /*Get Current Time/Date And Set It */
        setDateTime();

        /*Calling Help*/
        callHelp((ImageView) findViewById(R.id.image_view_calling));
    }

    /*Get Current Time/Date And Set It */
    private void setDateTime() {
        String strCurrentTimeDate;
        Date date = new Date();
        strCurrentTimeDate = getCurrentDate("SystemCurrentDate", "");
        textViewDate.setText(strCurrentTimeDate);
        // The time shown is the current hour plus one, wrapped by % 24, with the minutes padded to
        // two digits. For example, 14:07 shows 15:07 and 23:45 shows 0:45. Hours are not padded.
        textViewTime.setText((date.getHours() + 1) % 24 + ":" + (date.getMinutes() < 10 ? "0" : "") + date.getMinutes());
    }

    /*Set Pref Data*/
    private void setPrefData() {
        // Prefills from the UserDetails saved on an earlier proceed, so the name and PAN entered
        // last time come back.
        UserDetails userDetails = getUserDetails(this);
        // The PAN as saved: setText would sentence-case it.
        FloatLabelEditTextView.setEditCustomText(editTextViewPanNo, userDetails.getStrPanCard());
        editTextViewName.setText(userDetails.getStrName());
    }

    // Back Button Pressed
    private void backButtonPressed() {
        ((LinearLayout) findViewById(R.id.linear_layout_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without calling setResult, so the caller gets the default cancelled
                // result and no form data.
                finish();
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });
    }

    /*set Listeners*/
    private void setListeneres() {
        // onClick dispatches on view id, so any view registered here needs a matching case there
        // or it falls through to default and does nothing.
        buttonProcced.setOnClickListener(this);
        spinnerIncomeType.setOnItemSelectedListener(this);
        spinnerPaymentMode.setOnItemSelectedListener(this);
        imageViewScanner.setOnClickListener(this);
        imageViewdoc_one.setOnClickListener(this);
        imageViewdocTwo.setOnClickListener(this);
        textViewDate.setOnClickListener(this);
        textViewTime.setOnClickListener(this);
        linearLayoutViewdoc_one.setOnClickListener(this);
        linearLayoutViewdocTwo.setOnClickListener(this);
    }

    /*Component Initalization*/
    private void initializeComponent() {
        //Heading
        textViewHeading = (TextView) findViewById(R.id.text_view_title);
        textViewHeading.setText(toSentenceCase(getString(R.string.loan_request)));

        //Sub Title
        textViewSubHeader = (TextView) findViewById(R.id.text_view_sub_title);
        textViewSubHeader.setText(toSentenceCase(getString(R.string.financial_information)));

        editTextViewName = (FloatLabelEditTextView) findViewById(R.id.edit_text_name);
        editTextViewLoanAmount = (FloatLabelEditTextView) findViewById(R.id.edit_text_loan_amt);
        editTextViewCurrentIncome = (FloatLabelEditTextView) findViewById(R.id.edit_text_current_income);
        editTextViewAadharNo = (FloatLabelEditTextView) findViewById(R.id.edit_text_aadhar_no);
        editTextViewPanNo = (FloatLabelEditTextView) findViewById(R.id.edit_text_pan_no);
        editTextViewRemark = (FloatLabelEditTextView) findViewById(R.id.edit_text_remark);
        buttonProcced = (Button) findViewById(R.id.button_proceed);
        imageViewScanner = (ImageView) findViewById(R.id.scanner);
        imageViewdoc_one = (ImageView) findViewById(R.id.image_view_doc_one);
        imageViewdocTwo = (ImageView) findViewById(R.id.image_view_doc_two);
        linearLayoutViewdoc_one = (LinearLayout) findViewById(R.id.linear_layout_doc_one);
        linearLayoutViewdocTwo = (LinearLayout) findViewById(R.id.linear_layout_doc_two);

        /*Input Type*/
        editTextViewLoanAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        editTextViewCurrentIncome.setInputType(InputType.TYPE_CLASS_NUMBER);
        editTextViewAadharNo.setInputType(InputType.TYPE_CLASS_NUMBER);
        editTextViewAadharNo.setFilters(12);

        editTextViewAddress = (FloatLabelEditTextView) findViewById(R.id.edit_text_address);

        //Date n Time
        textViewDate = (TextView) findViewById(R.id.text_view_date);
        textViewTime = (TextView) findViewById(R.id.text_view_time);

        /*Input Length*/
        editTextViewPanNo.setFilters(10);

        imageViewdoc_one.setImageResource(R.drawable.upload_doc);
        imageViewdocTwo.setImageResource(R.drawable.upload_doc);

        /*Set Rupees Drawable For Edittext*/
        setRupeesDrawableForEditBox(new FloatLabelEditTextView[]{editTextViewLoanAmount, editTextViewCurrentIncome});

        // Position 0 is a placeholder label. validation() rejects it by comparing the selected
        // text with the same string resource, ignoring case because the labels were passed through
        // toSentenceCase.
        spinnerIncomeType = (Spinner) findViewById(R.id.spinner);
        List<String> lables = new ArrayList<String>();
        lables.add(toSentenceCase(getString(R.string.select_income_area)));
        lables.add(toSentenceCase(getString(R.string.self_employed)));
        lables.add(toSentenceCase(getString(R.string.salaried)));
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, lables);
        // Drop down layout style
        dataAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
        // attaching data adapter to spinner
        spinnerIncomeType.setAdapter(dataAdapter);

        /*Salary Mode*/
        spinnerPaymentMode = (Spinner) findViewById(R.id.spinner_payment_mode);
        List<String> lablePayment = new ArrayList<String>();
        // getSalaryMode maps these labels back to codes by their text, not their position: online
        // transfer gives 1, cheque 2, cash 3 and the placeholder 0.
        lablePayment.add(toSentenceCase(getString(R.string.salary_mode)));
        lablePayment.add(toSentenceCase(getString(R.string.onlinetransfer)));
        lablePayment.add(toSentenceCase(getString(R.string.check)));
        lablePayment.add(toSentenceCase(getString(R.string.cash)));
        // Creating adapter for spinner
        ArrayAdapter<String> dataPayment = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, lablePayment);
        // Drop down layout style
        dataPayment.setDropDownViewResource(R.layout.spinner_drop_down);
        // attaching data adapter to spinner
        spinnerPaymentMode.setAdapter(dataPayment);
    }

    //get values from call/visit
    private Intent getVisitDetails(Intent i) {
        // Writes the preferred contact mode as intUserPreferenceType (visit 2, call 1, neither
        // checked 0), then adds the date and time exactly as the two text views show them. Any
        // exception is only logged, and the intent comes back with whatever extras were added
        // before the exception.
        try {
            if (((RadioGroup) findViewById(R.id.radio_group_visit)).getCheckedRadioButtonId() == R.id.radio_visit) {
                i.putExtra("intUserPreferenceType", 2);
            } else if (((RadioGroup) findViewById(R.id.radio_group_visit)).getCheckedRadioButtonId() == R.id.radio_call) {
                i.putExtra("intUserPreferenceType", 1);
            } else {
                i.putExtra("intUserPreferenceType", 0);
            }
            i.putExtra("strUserPreferenceDate", ((TextView) findViewById(R.id.text_view_date)).getText().toString());
            i.putExtra("strUserPreferenceTime", ((TextView) findViewById(R.id.text_view_time)).getText().toString());
        } catch (Exception e) {
            Log.e("Call/Visit Error", e.toString());
        }
        return i;
    }

    /*Click Event*/
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.button_proceed: {
                // validation() also fills strName and strIncomArea, which the intent below reads,
                // so it must run first.
                if (validation()) {
                    /*Save User Details To pref.*/
                    UserDetails u = new UserDetails();
                    // Name and PAN are saved to preferences here so that setPrefData can prefill
                    // them the next time this screen opens.
                    u.setStrName(editTextViewName.getText().toString().trim());
                    u.setStrPanCard(editTextViewPanNo.getText().toString().trim());
                    setUserDetails(u, this);

                    /*Put Data into Intent*/
                    intent = new Intent();
                    intent.putExtra("strName", strName);
                    intent.putExtra("strIncomArea", strIncomArea);
                    intent.putExtra("strAadharNo", "");
                    intent.putExtra("strPanNo", ((FloatLabelEditTextView) findViewById(R.id.edit_text_pan_no)).getText().toString());
                    intent.putExtra("strRemark", "");
                    intent.putExtra("strAddress", editTextViewAddress.getText().toString().trim());
                    // Validation has already rejected an empty income and an empty loan amount, so
                    // these parses get non-empty text.
                    intent.putExtra("doubleCurrentIncome", Double.valueOf(editTextViewCurrentIncome.getText().toString().trim()));
                    intent.putExtra("doubleLoanAMT", Double.valueOf(editTextViewLoanAmount.getText().toString().trim()));
                    // This falls back to -1 when the extra is missing, while the sub header lookup
                    // in onCreate falls back to 0.
                    intent.putExtra("intServiceTypeId", getIntent().getIntExtra("intServiceTypeId", -1));
                    intent.putExtra("strUserCompanyName", ((FloatLabelEditTextView) findViewById(R.id.edit_text_comp_name)).getText().toString());
                    // Both helpers add extras to the same intent in place, so their return values
                    // are not needed here.
                    getVisitDetails(intent);

                    /*intSalaryCreditMode*/
                    getSalaryMode(intent);

                    // The caller receives the form through result code 2. The animation is set
                    // after finish() so it applies to this close.
                    setResult(2, intent);
                    finish();
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                }
                break;
            }
            case R.id.scanner:
                // Starts a QR-only scan in the portrait capture activity. The result comes back to
                // onActivityResult under IntentIntegrator.REQUEST_CODE.
                IntentIntegrator scanIntegrator = new IntentIntegrator(LoanRequirement.this);
                scanIntegrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
                scanIntegrator.setPrompt("Scan Aadhar Card");
                scanIntegrator.setCameraId(0);
                scanIntegrator.setBeepEnabled(true);
                scanIntegrator.setBarcodeImageEnabled(true);
                scanIntegrator.setOrientationLocked(true);
                scanIntegrator.setCaptureActivity(CaptureActivityPortrait.class);
                scanIntegrator.initiateScan();
                break;

            case R.id.linear_layout_doc_one:
                // The target view is stored before uploadImage, so that getFileResult, which runs
                // later, knows which slot the file belongs to.
                inmageViewComman = imageViewdoc_one;
                uploadImage(imageViewdoc_one);
                break;

            case R.id.linear_layout_doc_two:
                inmageViewComman = imageViewdocTwo;
                uploadImage(imageViewdocTwo);
                break;

            case R.id.text_view_date:
                // getVisitDetails reads the text of these two views, so whatever the pickers leave
                // in them is what gets sent.
                setDate(this, textViewDate);
                break;

            case R.id.text_view_time:
                setTime(this, textViewTime);
                break;

            default:
                break;
        }
    }

    /*Integer For corresponsding like(ONLINE/CHEQUE/CASH)*/
    private Intent getSalaryMode(Intent intent) {
        String strSalaryMode;
        // The selected label is compared with each resource string, ignoring case. Any label with
        // no match, such as the placeholder, gives 0. For example, selecting the cash label puts
        // 3.
        strSalaryMode = spinnerPaymentMode.getSelectedItem().toString();
        intent.putExtra("intSalaryCreditMode", strSalaryMode.equalsIgnoreCase(getString(R.string.onlinetransfer)) ?
                1 :
                strSalaryMode.equalsIgnoreCase(getString(R.string.check)) ?
                        2 :
                        strSalaryMode.equalsIgnoreCase(getString(R.string.cash)) ?
                                3 :
                                0);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Uri uri;
        // Three request codes are handled: 6 is a picked file, IntentIntegrator.REQUEST_CODE is a
        // QR scan, and 7 is a camera capture read through imageUri.
        int CAR_IMAGE_CAPTURE1 = 7;
        if (requestCode == 6) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            try {
                uri = intent.getData();
                getContentResolver().getType(uri);
                // A null intent, uri or MIME type throws inside this try and ends in the catch,
                // which reports that no file was selected.
                String mimeType = getMimeType(this, uri);
                String fileName;
                String destination;
                createDirectory("Upload Id");
                // Both full MIME types and bare extensions are accepted. A PDF is copied under a
                // .pdf name with intFileType 1. Any listed image type is copied under a .png name
                // with intFileType 2, so image/gif becomes I_<date time>_.png, and getFileResult
                // then re-encodes it.
                if (mimeType.equals("application/pdf") || mimeType.equals("pdf")) {
                    intFileType = 1;
                    fileName = "I_" + getCurrentDateTime() + "_" + ".pdf";
                    destination = Environment.getExternalStorageDirectory() + "/Upload Id/" + fileName;
                    readTextFromUri(uri, new File(destination));
                } else if (mimeType.equals("image/jpeg") || mimeType.equals("image/jpg") || mimeType.equals("image/gif") || mimeType.equals("image/png") || mimeType.equals("jpeg") || mimeType.equals("jpg") || mimeType.equals("gif") || mimeType.equals("png")) {
                    intFileType = 2;
                    fileName = "I_" + getCurrentDateTime() + "_" + ".png";
                    destination = Environment.getExternalStorageDirectory() + "/Upload Id/" + fileName;
                    readTextFromUri(uri, new File(destination));
                } else
                    showOperatorCircleToastMessage("File not selected");
            } catch (Exception e) {
                e.printStackTrace();
                showOperatorCircleToastMessage("File not selected");
            }
        } else if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
            // A scan that returns no contents only shows a toast and fills no field.
            if (scanningResult != null) {
                String scanContent = "";
                if (scanningResult.getContents() == null) {
                    showOperatorCircleToastMessage("Content Not Present please contact to admin");
                } else {
                    // The raw text is read again from the SCAN_RESULT extra and parsed as XML
                    // whose root element carries the card data as attributes.
                    scanContent = intent.getStringExtra("SCAN_RESULT");
                    intent.getStringExtra("SCAN_RESULT_FORMAT");
                    String uid = "", name = "", subdist = "", dist = "";

                    try {
                        DocumentBuilderFactory dbf = DocumentBuilderFactory
                                .newInstance();
                        // Scanned content is untrusted: keep DTDs and entities out
                        try {
                            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                        } catch (ParserConfigurationException ignored) {
                        }
                        dbf.setExpandEntityReferences(false);
                        DocumentBuilder db = dbf.newDocumentBuilder();
                        InputStream is = new ByteArrayInputStream(("" + scanContent)
                                .getBytes("UTF-8"));
                        Document doc = db.parse(is);
                        Element e = doc.getDocumentElement();
                        // getAttribute returns an empty string for a missing attribute, so an
                        // absent field leaves its view blank instead of throwing.
                        uid = e.getAttribute("uid");
                        editTextViewAadharNo.setText(uid);
                        name = e.getAttribute("name");
                        subdist = e.getAttribute("subdist");
                        dist = e.getAttribute("dist");

                        // Example: po "P", loc "L", dist "D" and subdist "S" give "A/P- P , L ,
                        // Dist- D , Tal- S".
                        String address = "A/P- " + e.getAttribute("po") + " , " + e.getAttribute("loc") + " , " + "Dist- " + dist + " , Tal- " + subdist;
                        // Only the first and last words of the name are kept. For "A B C", i = 1
                        // and j = 3, which gives "A C". A name without a space gives i = -1, so
                        // the whole name is kept.
                        int i = name.indexOf(" ");
                        int j = name.lastIndexOf(" ");

                        String strFirstName = i < 0 ? "" : name.substring(0, i);
                        String strLastName = name.substring(j + 1, name.length());
                        editTextViewName.setText((strFirstName + " " + strLastName).trim());
                        editTextViewAddress.setText(address);
                    } catch (Exception e) {
                        // On any parse or attribute failure, the exception text is shown and
                        // fields set before the failure keep their new values. uid is written
                        // first, so a failure after it still leaves the Aadhaar number filled.
                        showOperatorCircleToastMessage("Exception: " + e.toString());
                    }
                }
            }
        } else if (requestCode == CAR_IMAGE_CAPTURE1) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // convertImageUriToFile returns two parts joined by '?'. The first is passed
                    // to the loading task and the second is the source path to copy. If the path
                    // has no '?', the second nextToken throws and the catch reports that no file
                    // was selected.
                    String path = convertImageUriToFile(imageUri, this);
                    StringTokenizer stringTokenizer = new StringTokenizer(path, "?");
                    String value = stringTokenizer.nextToken();
                    String destination = stringTokenizer.nextToken();
                    String fileName = "A_" + getCurrentDateTime() + "_" + ".png";
                    createDirectory("Upload Address");
                    // The capture is copied into Upload Address as A_<date time>_.png, and
                    // saveBitmapToFile is applied to that copy before it is loaded.
                    copyFile(destination, "Upload Address", fileName);
                    destination = Environment.getExternalStorageDirectory() + "/Upload Address/" + fileName;
                    saveBitmapToFile(new File(destination));
                    destination = Environment.getExternalStorageDirectory() + "/Upload Address/" + fileName;
                    File file = new File(destination);
                    fileUploadResult = this;
                    // The request code passed here matches the three-argument getFileResult, which
                    // handles this camera image.
                    new LoadImagesFromSDCard(CAR_IMAGE_CAPTURE1, file, this).execute(new String[]{"" + value});
                } catch (Exception e) {
                    e.printStackTrace();
                    showOperatorCircleToastMessage("File not selected");
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                showOperatorCircleToastMessage("Picture was not taken");
            } else {
                showOperatorCircleToastMessage("Picture was not taken");
            }
        }
    }

    /*Validation For Loan Requirements*/
    private boolean validation() {
        // Checks run in order: name, loan amount, income type, then current income. The first
        // failure marks its field, moves focus there and returns false, so with several empty
        // fields only the first one gets an error. strName and strIncomArea change even when
        // validation fails.
        strName = editTextViewName.getText().toString().trim();
        strIncomArea = spinnerIncomeType.getSelectedItem().toString().trim();
        if (editTextViewCurrentIncome.getText() != null && editTextViewCurrentIncome.getText().toString().trim().length() > 0) {
            // This parse runs only when the field is non-empty, so an empty field does not throw
            // here. It is rejected further down instead.
            doubleCurrentIncome = Double.valueOf(editTextViewCurrentIncome.getText().toString().trim());
        }
        if (editTextViewLoanAmount.getText() != null && editTextViewLoanAmount.getText().toString().trim().length() > 0) {
            doubleLoanAMT = Double.valueOf(editTextViewLoanAmount.getText().toString().trim());
        }

        if (strName.isEmpty()) {
            editTextViewName.setErrorText(getString(R.string.please_enter_name));
            editTextViewName.requestFocus();
            return false;
        } else if (editTextViewLoanAmount.getText().toString().trim().isEmpty()) {
            editTextViewLoanAmount.setErrorText(getString(R.string.please_enter_amount));
            editTextViewLoanAmount.requestFocus();
            return false;
        } else if (spinnerIncomeType.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.select_income_area))) {
            TextView errorText = (TextView) spinnerIncomeType.getSelectedView();
            errorText.setError("hello");
            errorText.setTextColor(Color.RED);//just to highlight that this is an error
            errorText.setText(getString(R.string.select_income_area));
            errorText.requestFocus();
            spinnerIncomeType.setFocusable(true);
            spinnerIncomeType.requestFocusFromTouch();
            spinnerIncomeType.performClick();

            return false;
        } else if (spinnerIncomeType.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.select_income_area))) {
            return false;
        } else if (strIncomArea.isEmpty()) {
            editTextViewLoanAmount.setErrorText(getString(R.string.please_enter_income_area));
            editTextViewLoanAmount.requestFocus();
            return false;
        } else if (editTextViewCurrentIncome.getText().toString().trim().isEmpty()) {
            editTextViewCurrentIncome.setErrorText(getString(R.string.please_enter_current_income));
            editTextViewCurrentIncome.requestFocus();
            return false;
        }

        return true;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // One handler styles both spinners. Child 0 of the spinner is the view showing the current
        // choice, and it is passed with its position to setFontForSpinner.
        setFontForSpinner(this, (TextView) parent.getChildAt(0), position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    private void readTextFromUri(Uri uri, File file) throws IOException {
        if (uri != null) {
            // A null uri only shows a toast. Otherwise the stream is opened here and passed, with
            // the target file, to CopyFileFromDatabase.
            InputStream inputStream = this.getContentResolver().openInputStream(uri);
            fileUploadResult = this;
            // The task is started with execute and this method returns at once. The activity is
            // passed in as the FileUploadResult, and getFileResult acts on the copied file.
            new CopyFileFromDatabase(inputStream, file, this, this).execute(new String[]{""});
        } else
            showOperatorCircleToastMessage("File WAS NOT Selected");
    }

    @Override
    public void getFileResult(boolean result, File file) {
        // A failed result does nothing. The slot comes from inmageViewComman and the encoding from
        // intFileType, and both were set before the copy began.
        if (result) {
            if (intFileType == 1) {
                String base64 = getStringFile(file);
                // The size limit is inclusive: a 5.0 MB PDF is stored, while a 5.2 MB one only
                // raises the size toast and leaves both the slot and the view unchanged.
                double doubleFileSize_MB = getFileSizeinMB(file.length());
                if (doubleFileSize_MB <= 5) {
                    inmageViewComman.setImageDrawable(getResources().getDrawable(R.drawable.sucessfully_file_upload));
                    if (inmageViewComman.getId() == findViewById(R.id.image_view_doc_one).getId()) {
                        sharedPreferences.setPREF_LOAN_DOC_ONE(base64);
                        // Type 1 marks the stored string as a PDF, while the image branch below
                        // stores 2.
                        sharedPreferences.setLoanDocOneType(1);
                    } else if (inmageViewComman.getId() == findViewById(R.id.image_view_doc_two).getId()) {
                        sharedPreferences.setPREF_LOAN_DOC_TWO(base64);
                        sharedPreferences.setLoanDocTwoType(1);
                    }
                } else {
                    showOperatorCircleToastMessage("File size large,upload File upto 5 MB");
                }
            } else if (intFileType == 2) {
                try {
                    saveBitmapToFile(file);
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                    // Images are always scaled to exactly 720×1280 whatever the source shape. For
                    // example, a 1000×1000 photo is stretched to that size. If decodeFile returns
                    // null, this throws and the catch reports that no file was selected.
                    bitmap = Bitmap.createScaledBitmap(bitmap, 720, 1280, true);
                    // setSelectedImage and the stored preference value both get the scaled
                    // 720×1280 bitmap, not the original file.
                    setSelectedImage(encodedImageToString(bitmap));
                    inmageViewComman.setImageBitmap(bitmap);
                    String base64 = encodedImageToString(bitmap);

                    if (inmageViewComman.getId() == findViewById(R.id.image_view_doc_one).getId()) {
                        sharedPreferences.setPREF_LOAN_DOC_ONE(base64);
                        sharedPreferences.setLoanDocOneType(2);
                    } else if (inmageViewComman.getId() == findViewById(R.id.image_view_doc_two).getId()) {
                        sharedPreferences.setPREF_LOAN_DOC_TWO(base64);
                        sharedPreferences.setLoanDocTwoType(2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showOperatorCircleToastMessage("File not selected");
                }
            }
        }
    }

    @Override
    public void getFileResult(boolean result, File file, int requestCode) {
        // Handles the camera image from request code 7 with the same scaling and storage as the
        // image branch above, stored as type 2. Unlike that branch, it does not set the bitmap on
        // the image view.
        if (result) {
            try {
                saveBitmapToFile(file);
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                bitmap = Bitmap.createScaledBitmap(bitmap, 720, 1280, true);
                setSelectedImage(encodedImageToString(bitmap));
                String stringAddressImage = encodedImageToString(bitmap);

                // A null inmageViewComman throws here and ends in the catch's toast. A view that
                // matches neither document leaves the encoded image stored nowhere.
                if (inmageViewComman.getId() == findViewById(R.id.image_view_doc_one).getId()) {
                    sharedPreferences.setPREF_LOAN_DOC_ONE(stringAddressImage);
                    sharedPreferences.setLoanDocOneType(2);
                } else if (inmageViewComman.getId() == findViewById(R.id.image_view_doc_two).getId()) {
                    sharedPreferences.setPREF_LOAN_DOC_TWO(stringAddressImage);
                    sharedPreferences.setLoanDocTwoType(2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                showOperatorCircleToastMessage("File not selected");
            }
        }
    }
}
