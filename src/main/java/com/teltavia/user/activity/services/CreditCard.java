/*
 * Collects a credit card application (name, monthly income, income type, PAN, whether a card is
 * already held, a call or visit preference with a date and time, and up to three documents) and
 * hands it back to the caller through setResult with code 7. Document upload runs in two steps. A
 * click stores the target image view in inmageViewComman and calls uploadImage. onActivityResult
 * then handles request 6, a picked file, or request 7, a camera capture: it copies the file to
 * external storage and starts a background task with this activity as the FileUploadResult, and
 * getFileResult encodes the file and stores it in the shared-preference slot that matches that
 * image view. intFileType is set before the copy and tells getFileResult whether the file is a PDF
 * or an image.
 */
package com.teltavia.user.activity.services;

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
import com.teltavia.user.activity.FloatLabelEditTextView;
import com.teltavia.user.classes.UserDetails;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.MeghDootManager;
import com.teltavia.user.fragments.FragmentViewPagerDynamic;
import com.teltavia.user.interfaces.FileUploadResult;
import com.teltavia.user.validation.Validation;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.StringTokenizer;

public class CreditCard extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, FileUploadResult {

    private static final String TAG = CreditCard.class.getSimpleName();

    private Button buttonProcced;
    private TextView textViewHeading;
    private TextView textViewSubHeader;

    private ImageView imageViewdoc_one;
    private ImageView imageViewdocTwo;
    private ImageView imageViewdocThree;
    private ImageView inmageViewComman;

    private Spinner spinnerIncomeType;
    private Spinner spinnerCreditHolder;

    private FloatLabelEditTextView editTextViewName;
    private FloatLabelEditTextView editTextViewMonthlyIncome;
    private FloatLabelEditTextView editTextViewPassport;
    private FloatLabelEditTextView editTextViewPanNo;

    private TextView textViewDate;
    private TextView textViewTime;

    String strName;
    String strPanNo;

    /**
     * 1 for a PDF and 2 for an image. It is set in onActivityResult before the background copy
     * starts and read later in getFileResult, so it always describes the most recent pick.
     */
    private int intFileType = 1;

    /**
     * The third layout is looked up by R.id.text_view_salary, so onClick handles it under that id
     * and onItemSelected shows or hides it through the same id.
     */
    LinearLayout linearLayoutViewdoc_one, linearLayoutViewdocTwo, linearLayoutViewdocThree;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.credit_card);
        sendEventToFCMAnalytical(getFCMSelectEventObj("content_type", "Credit card"), this, "Fores Service");

        // All three document slots are emptied, so the screen starts with no stored documents and
        // only uploads made here are held.
        sharedPreferences.setPREF_LOAN_DOC_TWO("");
        sharedPreferences.setPREF_LOAN_DOC_ONE("");
        sharedPreferences.setPREF_LOAN_DOC_THREE("");

        // This must run before setPrefData, setListeneres and setDateTime, because they all use
        // the view fields it assigns and would throw NullPointerException on nulls.
        initializeComponent();

        setPrefData();

        setListeneres();

        backButtonPressed();

        // A missing intServiceTypeId extra falls back to 0 here and for the fragment below, but to
        // -1 in the result intent built in onClick.
        setSubHeaderDetails(getIntent().getIntExtra("intServiceTypeId", 0), new MeghDootManager(this), (TextView) findViewById(R.id.text_view_sub_header), (ImageView) findViewById(R.id.image_view_sub));

        setDateTime();

        callHelp((ImageView) findViewById(R.id.image_view_calling));

        FragmentViewPagerDynamic fragmentViewPagerDynamic = new FragmentViewPagerDynamic(getIntent().getIntExtra("intServiceTypeId", 0));
        getSupportFragmentManager().beginTransaction().add(R.id.fragment, fragmentViewPagerDynamic).commit();

    }

    /**
     * Finishes with a slide animation without calling setResult, so the caller receives
     * RESULT_CANCELED and no application data.
     */
    private void backButtonPressed() {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linear_layout_back);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });
    }

    /**
     * Every registered view routes through the single onClick, which dispatches on view id. Both
     * spinners share onItemSelected.
     */
    private void setListeneres() {
        buttonProcced.setOnClickListener(this);
        imageViewdoc_one.setOnClickListener(this);
        spinnerIncomeType.setOnItemSelectedListener(this);
        spinnerCreditHolder.setOnItemSelectedListener(this);
        imageViewdocTwo.setOnClickListener(this);
        imageViewdocThree.setOnClickListener(this);
        textViewDate.setOnClickListener(this);
        textViewTime.setOnClickListener(this);
        linearLayoutViewdoc_one.setOnClickListener(this);
        linearLayoutViewdocTwo.setOnClickListener(this);
        linearLayoutViewdocThree.setOnClickListener(this);
    }

    private void setDateTime() {
        // Read once, so the hour and the minutes below come from the same instant.
        Date d = new Date(System.currentTimeMillis());
        textViewDate.setText(getCurrentDate("SystemCurrentDate", ""));
        // Shows the hour one ahead of now in local time, with minutes padded. So 14:05 gives
        // "15:05" and 23:40 gives "0:40".
        textViewTime.setText(((d.getHours() + 1) % 24) + ":" + (d.getMinutes() < 10 ? "0" : "") + d.getMinutes());
    }

    /**
     * Prefills the form from the stored UserDetails, which onClick overwrites after a successful
     * proceed. It relies on initializeComponent having bound both fields.
     */
    private void setPrefData() {
        UserDetails userDetails = getUserDetails(CreditCard.this);
        // The PAN as saved: setText would sentence-case it.
        FloatLabelEditTextView.setEditCustomText(editTextViewPanNo, userDetails.getStrPanCard());
        editTextViewName.setText(userDetails.getStrName());
    }

    private void initializeComponent() {
        System.out.println("****************---------" + getResources().getConfiguration().locale.getDisplayName());
        textViewHeading = (TextView) findViewById(R.id.text_view_title);
        textViewHeading.setText(toSentenceCase(getString(R.string.credit_card)));
        textViewSubHeader = (TextView) findViewById(R.id.text_view_sub_title);
        textViewSubHeader.setText(toTitleCase(getString(R.string.forex_details)));
        editTextViewName = (FloatLabelEditTextView) findViewById(R.id.edit_text_name);
        editTextViewMonthlyIncome = (FloatLabelEditTextView) findViewById(R.id.edit_text_monthly_income);
        editTextViewPassport = (FloatLabelEditTextView) findViewById(R.id.edit_text_passport);
        editTextViewPanNo = (FloatLabelEditTextView) findViewById(R.id.edit_text_pan_no);

        imageViewdoc_one = (ImageView) findViewById(R.id.image_view_doc_one);
        imageViewdocTwo = (ImageView) findViewById(R.id.image_view_doc_two);
        imageViewdocThree = (ImageView) findViewById(R.id.image_view_doc_three);

        linearLayoutViewdoc_one = (LinearLayout) findViewById(R.id.linear_layout_doc_one);
        linearLayoutViewdocTwo = (LinearLayout) findViewById(R.id.linear_layout_doc_two);
        linearLayoutViewdocThree = (LinearLayout) findViewById(R.id.text_view_salary);

        buttonProcced = (Button) findViewById(R.id.button_proceed);
        // A number keyboard for the income, which onClick later parses with Double.valueOf.
        editTextViewMonthlyIncome.setInputType(InputType.TYPE_CLASS_NUMBER);
        // 10 matches the exact PAN length that validation requires.
        editTextViewPanNo.setFilters(10);

        setRupeesDrawableForEditBox(new FloatLabelEditTextView[]{editTextViewMonthlyIncome});

        spinnerIncomeType = (Spinner) findViewById(R.id.spinner_income_type);
        spinnerCreditHolder = (Spinner) findViewById(R.id.spinner_other_card);

        textViewDate = (TextView) findViewById(R.id.text_view_date);
        textViewTime = (TextView) findViewById(R.id.text_view_time);

        // Income types come from the credit_income_type array. validation rejects the entry equal
        // to select_required_currency, so picking that entry counts as no choice.
        ArrayList<String> list = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.credit_income_type)));
        ArrayAdapter<String> adapterIncomeType = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, list);
        adapterIncomeType.setDropDownViewResource(R.layout.spinner_drop_down);
        spinnerIncomeType.setAdapter(adapterIncomeType);

        // Position 0 holds the question itself, as a prompt. Positions 1 and 2 hold yes and no, so
        // with the prompt selected, isCreditCardHolder returns 0 and the third document stays
        // hidden.
        ArrayList<String> listPrevLoan = new ArrayList<String>();
        listPrevLoan.add(toSentenceCase(getString(R.string.are_you_holding_any_credit_card_currently)));
        listPrevLoan.add(toSentenceCase(getString(R.string.yes)));
        listPrevLoan.add(toSentenceCase(getString(R.string.no)));

        ArrayAdapter<String> adapterPrevLoan = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, listPrevLoan);
        adapterPrevLoan.setDropDownViewResource(R.layout.spinner_drop_down);

        spinnerCreditHolder.setAdapter(adapterPrevLoan);
    }

    /**
     * Both spinners call this, so each change rebuilds the document section from both current
     * selections, not only from the spinner that changed.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            setFontForSpinner(CreditCard.this, (TextView) parent.getChildAt(0), position);
            // For a current holder the second document is labelled as a card statement, and the
            // third document view and its container are hidden.
            if (spinnerCreditHolder.getSelectedItem().toString().equals(getString(R.string.yes))) {
                findViewById(R.id.text_view_salary).setVisibility(View.GONE);
                ((TextView) findViewById(R.id.text_view_bank_statement)).setText("Card Statement");
                imageViewdocThree.setVisibility(View.GONE);
                findViewById(R.id.text_view_salary).setVisibility(View.GONE);
            } else {
                imageViewdocThree.setVisibility(View.VISIBLE);
                findViewById(R.id.text_view_salary).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.text_view_bank_statement)).setText(getString(R.string.bank_statement));
                try {
                    // A failure reading the income type here is ignored; the check below decides
                    // the container's visibility anyway.
                    if (spinnerIncomeType.getSelectedItem().toString().equals(getString(R.string.salaried))) {
                        findViewById(R.id.text_view_salary).setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {

                }
            }

            // This last check decides the third container's visibility, whatever the branches
            // above set: it is visible only for salaried with no card held. Example: salaried with
            // the holder spinner still on its prompt shows it in the else branch, then hides it
            // here.
            if (spinnerIncomeType.getSelectedItem().toString().equals(getString(R.string.salaried)) && spinnerCreditHolder.getSelectedItem().toString().equals(getString(R.string.no))) {
                findViewById(R.id.text_view_salary).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.text_view_salary).setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Returns 1 only when yes is selected; no and the prompt both give 0. The value goes into the
     * result as intIsPrevCard.
     */
    private int isCreditCardHolder() {
        int intIsPrevCard = 0;
        if (spinnerCreditHolder.getSelectedItem().equals(getString(R.string.yes))) {
            intIsPrevCard = 1;
        }
        return intIsPrevCard;
    }

    /**
     * Adds the contact preference to intent: 2 for a visit, 1 for a call, 0 when neither radio
     * button is checked, plus the date and time text as shown. On an exception it logs and returns
     * the intent with whatever extras were added before the failure.
     */
    private Intent getVisitDetails(Intent intent) {

        try {
            if (((RadioGroup) findViewById(R.id.radio_group_visit)).getCheckedRadioButtonId() == R.id.radio_visit) {
                intent.putExtra("intUserPreferenceType", 2);
            } else if (((RadioGroup) findViewById(R.id.radio_group_visit)).getCheckedRadioButtonId() == R.id.radio_call) {
                intent.putExtra("intUserPreferenceType", 1);

            } else {
                intent.putExtra("intUserPreferenceType", 0);
            }
            intent.putExtra("strUserPreferenceDate", ((TextView) findViewById(R.id.text_view_date)).getText().toString());
            intent.putExtra("strUserPreferenceTime", ((TextView) findViewById(R.id.text_view_time)).getText().toString());
        } catch (Exception e) {
            Log.e("Call/Visit Error", e.toString());
        }
        return intent;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_proceed:
                // Nothing is saved or returned until every check passes. validation stops at the
                // first failing field.
                if (validation()) {
                    UserDetails userDetails = new UserDetails();
                    userDetails.setStrName(editTextViewName.getText().toString().trim());
                    userDetails.setStrPanCard(editTextViewPanNo.getText().toString().trim());

                    // Stores the entered name and PAN so setPrefData can prefill them the next
                    // time this screen opens.
                    setUserDetails(userDetails, CreditCard.this);

                    Intent intent = new Intent();
                    intent.putExtra("strCustomerName", editTextViewName.getText().toString().trim());
                    // validation has already required a non-empty value, so for example "45000"
                    // parses to 45000.0.
                    intent.putExtra("dblMonthlyIncome", Double.valueOf(editTextViewMonthlyIncome.getText().toString().trim()));
                    intent.putExtra("strPanNo", editTextViewPanNo.getText().toString().trim());
                    intent.putExtra("intServiceTypeId", getIntent().getIntExtra("intServiceTypeId", -1));
                    intent.putExtra("intIsPrevCard", isCreditCardHolder());
                    intent.putExtra("strCurrentEmployment", spinnerIncomeType.getSelectedItem().toString());
                    intent = getVisitDetails(intent);
                    // The caller gets these extras under result code 7. Leaving through the back
                    // control sends no result.
                    setResult(7, intent);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    this.finish();
                }
                break;
            case R.id.linear_layout_doc_one:
                // The target view must be recorded before uploadImage, because the later callbacks
                // choose the preference slot by comparing inmageViewComman's id.
                inmageViewComman = imageViewdoc_one;
                uploadImage(imageViewdoc_one);
                break;
            case R.id.linear_layout_doc_two:
                inmageViewComman = imageViewdocTwo;
                uploadImage(imageViewdocTwo);
                break;
            case R.id.text_view_salary:
                inmageViewComman = imageViewdocThree;
                uploadImage(imageViewdocThree);
                break;
            // getVisitDetails reads whatever text these two views hold when proceed is tapped.
            case R.id.text_view_date:
                setDate(CreditCard.this, textViewDate);
                break;
            case R.id.text_view_time:
                setTime(CreditCard.this, textViewTime);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Request 6 is a picked file.
            if (requestCode == 6) {
                if (resultCode == RESULT_OK) {
                    try {
                        Uri selectedFileUri = data.getData();
                        getContentResolver().getType(selectedFileUri);
                        String mime = getMimeType(this, selectedFileUri);
                        createDirectory("Upload Id");
                        String filename = "";
                        String fpath = "";
                        // The MIME type decides both intFileType and the extension of the local
                        // copy, and bare extensions such as "pdf" or "png" are accepted as well.
                        if (mime.equals("application/pdf") || mime.equals("pdf")) {
                            intFileType = 1;
                            filename = "I_" + getCurrentDateTime() + "_" + ".pdf";
                            fpath = Environment.getExternalStorageDirectory() + "/Upload Id/" + filename;
                            // Starts the background copy into Upload Id. getFileResult will read
                            // intFileType as set just above.
                            readTextFromUri(selectedFileUri, new File(fpath));
                        } else if (mime.equals("image/jpeg") || mime.equals("image/jpg") || mime.equals("image/gif") || mime.equals("image/png") || mime.equals("jpeg") || mime.equals("jpg") || mime.equals("gif") || mime.equals("png")) {
                            intFileType = 2;
                            filename = "I_" + getCurrentDateTime() + "_" + ".png";
                            fpath = Environment.getExternalStorageDirectory() + "/Upload Id/" + filename;
                            readTextFromUri(selectedFileUri, new File(fpath));
                        } else {
                            // For any other type nothing is copied and intFileType keeps its
                            // previous value.
                            showOperatorCircleToastMessage("File not selected");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } else if (requestCode == 7) {//capture from camera
                if (resultCode == RESULT_OK) {

                    // convertImageUriToFile returns two paths joined by '?'. The first token goes
                    // to the load task, and the second is the file copied into Upload Address.
                    // Without a '?', the second nextToken throws NoSuchElementException, and the
                    // outer catch only prints it.
                    String imagePath = convertImageUriToFile(imageUri, this);

                    StringTokenizer stringTokenizer = new StringTokenizer(imagePath, "?");
                    String path = stringTokenizer.nextToken();
                    String filePathFinal = stringTokenizer.nextToken();

                    // create new file path where file will be stored
                    String strTime = "A_" + getCurrentDateTime() + "_" + ".png";
                    createDirectory("Upload Address");
                    // Camera copies use the A_ prefix and the Upload Address folder, while picked
                    // files use I_ and Upload Id.
                    copyFile(filePathFinal, "Upload Address", strTime);

                    String fpath = Environment.getExternalStorageDirectory() + "/Upload Address/" + strTime;
                    saveBitmapToFile(new File(fpath));

                    String fpathNew = Environment.getExternalStorageDirectory() + "/Upload Address/" + strTime;
                    File file = new File(fpathNew);
                    fileUploadResult = this;
                    // fileUploadResult is set before the task starts, as in readTextFromUri, and
                    // the task is given code 7 and this activity.
                    new BaseActivity.LoadImagesFromSDCard(7, file, this).execute(path + "");
                } else if (resultCode == RESULT_CANCELED) {
                    showOperatorCircleToastMessage("Picture was not taken");
                } else {
                    showOperatorCircleToastMessage("Picture was not taken");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks fields top to bottom and returns false at the first failure, after marking and
     * focusing that field, so at most one error shows at a time. The order is name, income, income
     * type, PAN present, PAN exactly 10 characters, then Validation.isValidPan. Example: a
     * 9-character PAN passes the empty check and fails the length check.
     */
    private boolean validation() {
        strName = editTextViewName.getText().toString().trim();

        if (strName.isEmpty()) {
            editTextViewName.setErrorText(getString(R.string.please_enter_name));
            editTextViewName.requestFocus();
            return false;
        }
        if (editTextViewMonthlyIncome.getText().toString().trim().length() < 1) {
            editTextViewMonthlyIncome.setErrorText(getString(R.string.please_enter_amount));
            editTextViewMonthlyIncome.requestFocus();
            return false;
        }

        // The prompt entry counts as no choice: the shown row is turned red with the prompt text
        // and the dropdown is opened for the user.
        if (spinnerIncomeType.getSelectedItem().toString().trim().equalsIgnoreCase(getString(R.string.select_required_currency))) {
            TextView tv = (TextView) spinnerIncomeType.getSelectedView();
            tv.setTextColor(Color.RED);
            tv.setText(getString(R.string.select_required_currency));
            spinnerIncomeType.setFocusable(true);
            spinnerIncomeType.requestFocusFromTouch();
            spinnerIncomeType.performClick();
            return false;
        }

        if (editTextViewPanNo.getText().toString().trim().length() < 1) {
            editTextViewPanNo.setErrorText(getString(R.string.please_enter_pan_no));
            editTextViewPanNo.requestFocus();
            return false;
        }

        if (editTextViewPanNo.getText().toString().trim().length() != 10) {
            editTextViewPanNo.setErrorText(getString(R.string.please_enter_valid_pan_card_number));
            editTextViewPanNo.requestFocus();
            return false;
        }

        if (!Validation.isValidPan(editTextViewPanNo.getText().toString().trim())) {
            editTextViewPanNo.setErrorText(getString(R.string.please_enter_valid_pan_card_number));
            editTextViewPanNo.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Set to this activity just before each background copy or load is started.
     */
    private FileUploadResult fileUploadResult;

    /**
     * Opens a stream on the picked content and starts a background copy into file, passing this
     * activity, which implements FileUploadResult. A null Uri shows a toast and starts nothing. If
     * openInputStream throws, the exception propagates to the catch in onActivityResult.
     */
    private void readTextFromUri(Uri selectedFileUri, File file) throws IOException {
        if (selectedFileUri != null) {
            InputStream in = getContentResolver().openInputStream(selectedFileUri);
            fileUploadResult = this;
            new BaseActivity.CopyFileFromDatabase(in, file, this, this).execute("");
        } else {
            showOperatorCircleToastMessage("File WAS NOT Selected");
        }
    }

    /**
     * Does nothing when isFileUpload is false. intFileType selects the handling and
     * inmageViewComman selects the slot: document views one, two and three map to loan doc one,
     * two and three, with the type stored as 1 for a PDF or 2 for an image. If inmageViewComman
     * matches none of them, nothing is stored.
     */
    @Override
    public void getFileResult(boolean isFileUpload, File file) {
        if (isFileUpload) {
            try {
                String stringFile = "";
                switch (intFileType) {
                    case 1:
                        stringFile = getStringFile(file);
                        // A PDF over 5 MB is refused: its string is built but not stored, and the
                        // image view keeps its current drawable.
                        if (getFileSizeinMB(file.length()) <= 5) {
                            inmageViewComman.setImageDrawable(getResources().getDrawable(R.drawable.sucessfully_file_upload));
                            // The ids are compared through findViewById on each call. A null
                            // inmageViewComman throws here and is only logged by the outer catch.
                            if (inmageViewComman.getId() == findViewById(R.id.image_view_doc_one).getId()) {
                                sharedPreferences.setPREF_LOAN_DOC_ONE(stringFile);
                                sharedPreferences.setLoanDocOneType(1);
                            } else if (inmageViewComman.getId() == findViewById(R.id.image_view_doc_two).getId()) {
                                sharedPreferences.setPREF_LOAN_DOC_TWO(stringFile);
                                sharedPreferences.setLoanDocTwoType(1);
                            } else if (inmageViewComman.getId() == findViewById(R.id.image_view_doc_three).getId()) {
                                sharedPreferences.setPREF_LOAN_DOC_THREE(stringFile);
                                sharedPreferences.setLoanDocThreeType(1);
                            }
                        } else {
                            showOperatorCircleToastMessage("File size large,upload File upto 5 MB");
                        }
                        break;
                    case 2:
                        try {
                            saveBitmapToFile(file);
                            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());

                            // Stretched to exactly 720 by 1280 whatever the source aspect ratio,
                            // so a 1000 by 1000 photo comes out non-square.
                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 720, 1280, true);
                            try {
                                // A failure in setSelectedImage is logged, but the bitmap is still
                                // shown and stored below.
                                setSelectedImage(encodedImageToString(scaledBitmap));
                            } catch (Exception e) {
                                Log.e("getFileResult", e.toString() + "");
                            }
                            inmageViewComman.setImageBitmap(scaledBitmap);
                            // Encoded again for storage in the slot chosen below.
                            String strFile64 = encodedImageToString(scaledBitmap);
                            if (inmageViewComman.getId() == findViewById(R.id.image_view_doc_one).getId()) {
                                sharedPreferences.setPREF_LOAN_DOC_ONE(strFile64);
                                sharedPreferences.setLoanDocOneType(2);
                            } else if (inmageViewComman.getId() == findViewById(R.id.image_view_doc_two).getId()) {
                                sharedPreferences.setPREF_LOAN_DOC_TWO(strFile64);
                                sharedPreferences.setLoanDocTwoType(2);
                            } else if (inmageViewComman.getId() == findViewById(R.id.image_view_doc_three).getId()) {
                                sharedPreferences.setPREF_LOAN_DOC_THREE(strFile64);
                                sharedPreferences.setLoanDocThreeType(2);
                            }

                        } catch (Exception e) {
                            Log.e("getFileResult", e.toString() + "");
                            showOperatorCircleToastMessage("Image could not be loaded");
                        }

                        break;
                }
            } catch (Exception e) {
                Log.e("getFileResult", e.toString() + "");
            }
        }
    }

    @Override
    public void getFileResult(boolean isFileUploaded, File file, int approveType) {
        if (isFileUploaded) {
            try {
                saveBitmapToFile(file);
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 720, 1280, true);
                setSelectedImage(encodedImageToString(scaledBitmap));

                String strFile64 = encodedImageToString(scaledBitmap);
                if (inmageViewComman.getId() == findViewById(R.id.image_view_doc_one).getId()) {
                    sharedPreferences.setPREF_LOAN_DOC_ONE(strFile64);
                    sharedPreferences.setLoanDocOneType(2);

                } else if (inmageViewComman.getId() == findViewById(R.id.image_view_doc_two).getId()) {
                    sharedPreferences.setPREF_LOAN_DOC_TWO(strFile64);
                    sharedPreferences.setLoanDocTwoType(2);
                } else if (inmageViewComman.getId() == findViewById(R.id.image_view_doc_three).getId()) {
                    sharedPreferences.setPREF_LOAN_DOC_THREE(strFile64);
                    sharedPreferences.setLoanDocThreeType(2);
                }

            } catch (Exception e) {
                Log.e("getFileResult", e.toString() + "");
                showOperatorCircleToastMessage("Image could not be loaded");
            }
        }
    }
}
