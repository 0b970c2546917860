/*
 * Collects a customer's name, monthly income, income type, credit-card status, PAN and
 * call-or-visit preference, plus documents for five attachment slots, and returns the form data to
 * the calling activity. Documents picked under request code 6 or photographed under request code 7
 * arrive in onActivityResult, are written to external storage and handed to the
 * CopyFileFromDatabase or LoadImagesFromSDCard tasks. The getFileResult callbacks then encode a
 * finished file as Base64 and store it in the shared preference for one slot. Two fields carry
 * state across that gap: intFileType, set just before each copy, and inmageViewComman, set by
 * onClick for the slot being filled. The proceed button runs validation() first, and only then
 * saves name and PAN, builds the result intent and finishes with result code 7.
 */
package com.teltavia.user.activity;

import android.content.ContentResolver;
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

/**
 * One object serves three roles: click handler for every control, selection handler for both
 * spinners, and receiver of file results. The switch in onClick and the slot checks in
 * getFileResult therefore decide by view id, not by separate listeners.
 */
public class Attachments extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, FileUploadResult {


    private static final String TAG = Attachments.class.getSimpleName();

    private TextView textViewHeading;
    private TextView textViewSubHeader;

    private FloatLabelEditTextView editTextViewName;
    private FloatLabelEditTextView editTextViewMonthlyIncome;
    private FloatLabelEditTextView editTextViewPassport;
    private FloatLabelEditTextView editTextViewPanNo;

    private ImageView imageViewdoc_one;
    private ImageView imageViewdocTwo;
    private ImageView imageViewdocThree;
    private ImageView imageViewFour;
    private ImageView imageViewFive;

    LinearLayout linearLayoutViewdoc_one;
    LinearLayout linearLayoutViewdocTwo;
    LinearLayout linearLayoutViewdocThree;
    LinearLayout linearLayoutFour;
    LinearLayout linearLayoutFive;


    private Button buttonProcced;

    private Spinner spinnerIncomeType;
    private Spinner spinnerCreditHolder;

    /**
     * The slot currently being filled. Each document click stores its ImageView here before
     * uploadImage, and both getFileResult methods compare its id with the five slot ids to pick
     * the preference that receives the Base64 data. Picking another slot before a copy finishes
     * changes where that earlier result is stored.
     */
    private ImageView inmageViewComman;
    private FileUploadResult fileUploadResult;

    private TextView textViewDate;
    private TextView textViewTime;
    /**
     * strName holds the trimmed name from the latest validation() run.
     */
    String strName,strPanNo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.attachments);
        sendEventToFCMAnalytical(getFCMSelectEventObj("content_type","Attachments"),this,"Fores Service");

        // All five attachment preferences are reset to empty strings before anything else, so a
        // fresh screen carries no Base64 data from an earlier visit. The getFileResult callbacks
        // refill them slot by slot.
        sharedPreferences.setPREF_LOAN_DOC_TWO("");
        sharedPreferences.setPREF_LOAN_DOC_ONE("");
        sharedPreferences.setPREF_LOAN_DOC_THREE("");
        sharedPreferences.setPREF_LOAN_DOC_FOUR("");
        sharedPreferences.setPREF_LOAN_DOC_FIVE("");
        // initializeComponent must run first, because setPrefData, setListeneres and setDateTime
        // all use the views it looks up; without it they would dereference null fields.
        initializeComponent();
        setPrefData();
        setListeneres();
        backButtonPressed();
        setDateTime();
        callHelp(((ImageView)findViewById(R.id.image_view_calling)));

        // The service type id from the starting intent, 0 when absent, is passed to the fragment;
        // the proceed branch reads the same extra with -1 as its default.
        FragmentViewPagerDynamic fragmentViewPagerDynamic = new FragmentViewPagerDynamic(getIntent().getIntExtra("intServiceTypeId", 0));
        getSupportFragmentManager().beginTransaction().add(R.id.fragment, fragmentViewPagerDynamic).commit();


    }

    /**
     * Leaves without calling setResult, so the caller receives RESULT_CANCELED and none of the
     * form data. It uses the same animation pair as a successful proceed.
     */
    private void backButtonPressed() {
        ((LinearLayout)findViewById(R.id.linear_layout_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });
    }

    /**
     * Every control reports to this activity's onClick or onItemSelected, where the view id or the
     * spinner selections decide what happens.
     */
    private void setListeneres() {
        buttonProcced.setOnClickListener(this);
        imageViewdoc_one.setOnClickListener(this);
        spinnerIncomeType.setOnItemSelectedListener(this);
        spinnerCreditHolder.setOnItemSelectedListener(this);
        imageViewdocTwo.setOnClickListener(this);
        imageViewdocThree.setOnClickListener(this);
        imageViewFour.setOnClickListener(this);
        imageViewFive.setOnClickListener(this);
        textViewDate.setOnClickListener(this);
        textViewTime.setOnClickListener(this);

        linearLayoutViewdoc_one.setOnClickListener(this);
        linearLayoutViewdocTwo.setOnClickListener(this);
        linearLayoutViewdocThree.setOnClickListener(this);
        linearLayoutFour.setOnClickListener(this);
        linearLayoutFive.setOnClickListener(this);



    }

    /**
     * Prefills the preferred date through getCurrentDate and the time from the clock. Both can be
     * changed through setDate and setTime from onClick, and getVisitDetails copies whatever text
     * they finally show.
     */
    private void setDateTime() {
        Date date = new Date();
        textViewDate.setText(getCurrentDate("SystemCurrentDate",""));
        // The time is one hour ahead of now, and minutes are zero-padded, so at 14:05 the text
        // is "15:05".
        textViewTime.setText(((date.getHours() + 1) % 24)+":"+(date.getMinutes()<10?"0":"")+date.getMinutes());
    }

    /**
     * Prefills name and PAN from the stored UserDetails. The proceed branch of onClick overwrites
     * that record, so the next visit shows the last submitted values.
     */
    private void setPrefData() {
        UserDetails userDetails = getUserDetails(this);
        // The PAN as saved: setText would sentence-case it.
        FloatLabelEditTextView.setEditCustomText(editTextViewPanNo, userDetails.getStrPanCard());
        editTextViewName.setText(userDetails.getStrName());

    }

    private void initializeComponent() {
        textViewHeading = (TextView) findViewById(R.id.text_view_title);
        textViewHeading.setText(toSentenceCase("Attachments"));

        textViewSubHeader = (TextView) findViewById(R.id.text_view_sub_title);
        textViewSubHeader.setText(toTitleCase(getString(R.string.forex_details)));

        editTextViewName = (FloatLabelEditTextView) findViewById(R.id.edit_text_name);
        editTextViewMonthlyIncome = (FloatLabelEditTextView) findViewById(R.id.edit_text_monthly_income);
        editTextViewPassport = (FloatLabelEditTextView) findViewById(R.id.edit_text_passport);
        editTextViewPanNo = (FloatLabelEditTextView) findViewById(R.id.edit_text_pan_no);

        imageViewdoc_one = (ImageView) findViewById(R.id.image_view_doc_one);
        imageViewdocTwo = (ImageView) findViewById(R.id.image_view_doc_two);
        imageViewdocThree = (ImageView) findViewById(R.id.image_view_doc_three);
        imageViewFour = (ImageView) findViewById(R.id.image_view_doc_four);
        imageViewFive = (ImageView) findViewById(R.id.image_view_doc_five);

        linearLayoutViewdoc_one = (LinearLayout) findViewById(R.id.linear_layout_doc_one);
        linearLayoutViewdocTwo = (LinearLayout) findViewById(R.id.linear_layout_doc_two);
        // The third slot's click area is the view with id text_view_salary. That is why onClick
        // matches that id, and why onItemSelected hides or shows this whole area.
        linearLayoutViewdocThree = (LinearLayout) findViewById(R.id.text_view_salary);
        linearLayoutFour = (LinearLayout) findViewById(R.id.linear_layout_doc_four);
        linearLayoutFive = (LinearLayout) findViewById(R.id.linear_layout_doc_five);

        buttonProcced = (Button) findViewById(R.id.button_proceed);

        editTextViewMonthlyIncome.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The argument 10 matches the exact PAN length that validation() requires.
        editTextViewPanNo.setFilters(10);


        setRupeesDrawableForEditBox(new FloatLabelEditTextView[]{editTextViewMonthlyIncome});

        spinnerIncomeType = (Spinner) findViewById(R.id.spinner_income_type);
        spinnerCreditHolder = (Spinner) findViewById(R.id.spinner_other_card);

        textViewDate = (TextView) findViewById(R.id.text_view_date);
        textViewTime = (TextView) findViewById(R.id.text_view_time);

        // The income-type entries come straight from the credit_income_type array; validation()
        // treats an entry equal to select_required_currency as no choice made.
        ArrayList<String> arrayListCreditIncome = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.credit_income_type)));
        ArrayAdapter<String> arrayAdapterCreditIncome = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, arrayListCreditIncome);
        arrayAdapterCreditIncome.setDropDownViewResource(R.layout.spinner_drop_down);
        spinnerIncomeType.setAdapter(arrayAdapterCreditIncome);


        // The first entry is the question text itself, so position 0 is neither answer. Only the
        // Yes and No entries after it are compared in onItemSelected and isCreditCardHolder.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(toSentenceCase(getString(R.string.are_you_holding_any_credit_card_currently)));
        arrayList.add(toSentenceCase(getString(R.string.yes)));
        arrayList.add(toSentenceCase(getString(R.string.no)));
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, arrayList);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
        spinnerCreditHolder.setAdapter(arrayAdapter);


    }




    /**
     * Runs for either spinner and recomputes the layout from both current selections, so the order
     * in which the user changes them does not matter.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


        // Any exception, such as a null selected item, is swallowed, and the layout stays as it
        // was at that point.
        try {
            setFontForSpinner(this, (TextView) adapterView.getChildAt(0), i);

            // A card holder gets the card-statement label and loses the third slot's image and
            // area.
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
                    if (spinnerIncomeType.getSelectedItem().toString().equals(getString(R.string.salaried))) {
                        findViewById(R.id.text_view_salary).setVisibility(View.VISIBLE);


                    }
                } catch (Exception e) {

                }


            }

            // This last check overrides the visibility set above for text_view_salary: the third
            // slot shows only when the income type is salaried and the card answer is No. For
            // example, salaried with the question entry still selected goes through the else
            // branch, which makes the area visible, but this check then hides it.
            if (spinnerIncomeType.getSelectedItem().toString().equals(getString(R.string.salaried)) && spinnerCreditHolder.getSelectedItem().toString().equals(getString(R.string.no))) {
                findViewById(R.id.text_view_salary).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.text_view_salary).setVisibility(View.GONE);
            }


        } catch (Exception e) {
        }
    }

    /**
     * Maps the card answer to the intIsPrevCard extra: 1 only for Yes, 0 for No and for the
     * question entry.
     */
    private int isCreditCardHolder() {
        if (spinnerCreditHolder.getSelectedItem().equals(getString(R.string.yes))) {
            return 1;
        }
        return 0;
    }

    /**
     * Adds intUserPreferenceType (2 for visit, 1 for call, 0 when neither radio is checked) and
     * the displayed date and time strings. On any exception it logs and still returns the same
     * intent, possibly holding only some of these extras.
     */
    private Intent getVisitDetails(Intent intent) {
        try {
            RadioGroup radioGroupVisit = (RadioGroup) findViewById(R.id.radio_group_visit);

            if (radioGroupVisit.getCheckedRadioButtonId() == R.id.radio_visit) {
                intent.putExtra("intUserPreferenceType", 2);
            } else if (radioGroupVisit.getCheckedRadioButtonId() == R.id.radio_call) {
                intent.putExtra("intUserPreferenceType", 1);

            } else {
                intent.putExtra("intUserPreferenceType", 0);
            }
            intent.putExtra("strUserPreferenceDate", ((TextView) findViewById(R.id.text_view_date)).getText().toString());
            intent.putExtra("strUserPreferenceTime", ((TextView) findViewById(R.id.text_view_time)).getText().toString());
        } catch (Exception e) {
            Log.e("Call/Visit Error",e.toString());
        }
        return intent;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onClick(View view) {
        // Each document area first records its ImageView in inmageViewComman and then calls
        // uploadImage; that record routes the later file result to the right preference.
        switch (view.getId()) {
            case R.id.linear_layout_doc_one: {
                inmageViewComman = imageViewdoc_one;
                uploadImage(imageViewdoc_one);
            }
            break;
            case R.id.linear_layout_doc_two: {
                inmageViewComman = imageViewdocTwo;
                uploadImage(imageViewdocTwo);
            }

            break;

            case R.id.text_view_salary: {
                inmageViewComman = imageViewdocThree;
                uploadImage(imageViewdocThree);
            }
            break;
            case R.id.linear_layout_doc_four: {
                inmageViewComman = imageViewFour;
                uploadImage(imageViewFour);
            }
            break;
            case R.id.linear_layout_doc_five: {
                inmageViewComman = imageViewFive;
                uploadImage(imageViewFive);
            }
            break;
            case R.id.text_view_date:
                setDate(this,textViewDate);
                break;
            case R.id.text_view_time:
                setTime(this,textViewTime);
                break;
            case R.id.button_proceed:


                // Nothing is saved or returned unless validation() passes, and validation() stops
                // at the first bad field and marks it.
                if(validation()){
                    // Name and PAN are persisted before the result is built, which is what
                    // setPrefData reads on the next visit.
                    UserDetails userDetails = new UserDetails();
                    userDetails.setStrName(editTextViewName.getText().toString().trim());
                    userDetails.setStrPanCard(editTextViewPanNo.getText().toString().trim());
                    setUserDetails(userDetails,this);
                    Intent intent = new Intent();
                    intent.putExtra("strCustomerName", editTextViewName.getText().toString().trim());
                    // Monthly income is sent as a Double parsed with Double.valueOf from the
                    // trimmed text.
                    intent.putExtra("dblMonthlyIncome", Double.valueOf(editTextViewMonthlyIncome.getText().toString().trim()));
                    intent.putExtra("strPanNo", editTextViewPanNo.getText().toString().trim());
                    intent.putExtra("intServiceTypeId", getIntent().getIntExtra("intServiceTypeId", -1));
                    intent.putExtra("intIsPrevCard", isCreditCardHolder());
                    intent.putExtra("strCurrentEmployment", spinnerIncomeType.getSelectedItem().toString());

                    getVisitDetails(intent);
                    // The caller receives result code 7 with this intent. finish() follows at
                    // once, so every extra must already be in place, including the ones
                    // getVisitDetails added.
                    setResult(7, intent);
                    finish();
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                }


                break;
        }
    }

    /**
     * Type of the document being copied: 1 for PDF, 2 for image. onActivityResult sets it just
     * before starting a copy, and getFileResult(boolean, File) branches on it, so it describes
     * only the latest pick.
     */
    private int intFileType=1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Request 6 carries a picked document. Only PDF or the listed image MIME types or bare
            // extensions are accepted; anything else gets a toast and nothing is copied. Accepted
            // files go to the Upload Id folder under a timestamped name, I_ plus
            // getCurrentDateTime plus _.pdf or _.png.
            if (requestCode == 6) {
                if (resultCode != RESULT_OK) {
                    return;
                }

                // A null data intent makes data.getData() throw, and the catch below only prints
                // the stack trace, so the user sees no message.
                try {
                    // The document selected by the user won't be returned in the intent.
                    // Instead, a URI to that document will be contained in the return intent
                    // provided to this method as a parameter.
                    // Pull that URI using data.getData().
                    Uri uri = data.getData();
                    ContentResolver contentResolver = getContentResolver();
                    contentResolver.getType(uri);
                    String mimeType =  getMimeType( this, uri);



                    // Called before the copy, with the same folder name that fileName uses below.
                    createDirectory( "Upload Id");

                    if(mimeType.equals("application/pdf") || mimeType.equals("pdf")){

                        // Set before readTextFromUri starts the copy, because the result callback
                        // reads it.
                        intFileType=1;

                        String timeStamp = "I_" + getCurrentDateTime() + "_.pdf";
                        String fileName = Environment.getExternalStorageDirectory() + "/Upload Id/" + timeStamp;
                        readTextFromUri(uri, new File(fileName));

                        return;
                    }else if(mimeType.equals("image/jpeg") || mimeType.equals("image/jpg") || mimeType.equals("image/gif") || mimeType.equals("image/png") || mimeType.equals("jpeg") || mimeType.equals("jpg") || mimeType.equals("gif") || mimeType.equals("png")){


                        // Images get a .png name whatever their real format. Decoding in
                        // getFileResult uses BitmapFactory.decodeFile, which reads the content,
                        // not the extension.
                        intFileType=2;
                        String timeStamp = "I_" + getCurrentDateTime() + "_.png";
                        String fileName = Environment.getExternalStorageDirectory() + "/Upload Id/" + timeStamp;
                        readTextFromUri(uri, new File(fileName));
                        return;
                    }else {
                        showOperatorCircleToastMessage("File not selected");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Request 7 is a camera capture. The original image is copied into Upload Address as
            // A_ plus getCurrentDateTime plus _.png and passed through saveBitmapToFile.
            // LoadImagesFromSDCard is then started with 7, that copy and the recent image path.
            if (requestCode == 7) {
                if (resultCode == RESULT_OK) {

                    String path = convertImageUriToFile(imageUri, this);

                    // path holds the recent image path and the original image path separated by '?'
                    StringTokenizer tokenizer = new StringTokenizer(path, "?");
                    // Both tokens must exist: a path without '?' makes the second nextToken throw
                    // NoSuchElementException, which the outer catch prints.
                    String recentImagePath = tokenizer.nextToken();
                    String orgImagePath = tokenizer.nextToken();
                    String timeStamp = "A_" + getCurrentDateTime() + "_.png";
                    String fileName = "Upload Address";


                    createDirectory(fileName);

                    copyFile(orgImagePath, fileName, timeStamp);

                    String hostImagePath = Environment.getExternalStorageDirectory() + "/" + fileName
                            + "/" + timeStamp;
                    saveBitmapToFile(new File(hostImagePath));

                    String hostImagePath1 = Environment.getExternalStorageDirectory() + "/" + fileName + "/" + timeStamp;
                    File file = new File(hostImagePath1);
                    fileUploadResult = this;
                    new LoadImagesFromSDCard(7, file, Attachments.this).execute("" + recentImagePath);


                } else if (resultCode == RESULT_CANCELED) {

                    // Cancel and every other non-OK result show the same toast, and nothing is
                    // stored.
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
     * Checks fields in screen order and stops at the first failure, setting its error and focus:
     * name, monthly income, income type, then PAN (empty, not exactly 10 characters, then
     * Validation.isValidPan). For example, a 9-character PAN gets the invalid-PAN message, never
     * the empty-PAN one.
     */
    private boolean validation() {

        strName = editTextViewName.getText().toString().trim();
        if (strName.isEmpty()) {
            editTextViewName.setErrorText(getString(R.string.please_enter_name));
            editTextViewName.requestFocus();
            return false;
        } else if (editTextViewMonthlyIncome.getText().toString().trim().length()<1) {
            editTextViewMonthlyIncome.setErrorText(getString(R.string.please_enter_amount));
            editTextViewMonthlyIncome.requestFocus();
            return false;

        } else if (spinnerIncomeType.getSelectedItem().toString().trim().equalsIgnoreCase(getString(R.string.select_required_currency))) {

            // The spinner has no error text of its own, so the selected item's view is turned red
            // and the dropdown is opened through performClick.
            TextView errorText = (TextView) spinnerIncomeType.getSelectedView();
            errorText.setTextColor(Color.RED);
            errorText.setText(getString(R.string.select_required_currency));
            spinnerIncomeType.setFocusable(true);
            spinnerIncomeType.requestFocusFromTouch();
            spinnerIncomeType.performClick();
            return false;
        } else if (editTextViewPanNo.getText().toString().trim().length()<1) {
            editTextViewPanNo.setErrorText(getString(R.string.please_enter_pan_no));
            editTextViewPanNo.requestFocus();
            return false;
        } else if (editTextViewPanNo.getText().toString().trim().length() != 10) {
            editTextViewPanNo.setErrorText(getString(R.string.please_enter_valid_pan_card_number));
            editTextViewPanNo.requestFocus();
            return false;
        } else if (!Validation.isValidPan(editTextViewPanNo.getText().toString().trim())){
            editTextViewPanNo.setErrorText(getString(R.string.please_enter_valid_pan_card_number));
            editTextViewPanNo.requestFocus();
            return false;
        }
        return true;


    }

    /**
     * Opens the URI and hands the stream and target file to CopyFileFromDatabase together with
     * this activity. A null URI only shows a toast, and an openInputStream failure propagates as
     * IOException to the catch in onActivityResult.
     */
    private void readTextFromUri(Uri uri, File file) throws IOException {
        if (uri != null) {
            InputStream inputStream = getContentResolver().openInputStream(uri);
            fileUploadResult = this;
            new CopyFileFromDatabase(inputStream, file,this,this).execute("");

        } else {
            showOperatorCircleToastMessage("File WAS NOT Selected");
        }
    }


    @Override
    public void getFileResult(boolean success, File file) {

        if(success){

            try{

                // A PDF is stored as the Base64 of the raw file only when its size is at most 5. A
                // file measured as 6 shows the size toast and leaves the slot unchanged. The slot
                // shows the success drawable rather than a preview.
                if(intFileType==1){
                    String base64String = getStringFile(file);
                    // The size is in whole MB, rounded up, for the comparison with 5.
                    int i=(int)getFileSizeinMB(file.length());
                    if(i<=5){
                        inmageViewComman.setImageDrawable(getResources().getDrawable(R.drawable.sucessfully_file_upload));

                        // Slots are matched by comparing view ids. If inmageViewComman matches
                        // none of the five, nothing is stored.
                        if(inmageViewComman.getId() ==findViewById(R.id.image_view_doc_one).getId() ){
                            sharedPreferences.setPREF_LOAN_DOC_ONE(base64String);
                            sharedPreferences.setLoanDocOneType(1);
                        }else if(inmageViewComman.getId() ==findViewById(R.id.image_view_doc_two).getId() ){
                            sharedPreferences.setPREF_LOAN_DOC_TWO(base64String);
                            sharedPreferences.setLoanDocTwoType(1);
                        }else if(inmageViewComman.getId() ==findViewById(R.id.image_view_doc_three).getId() ){
                            sharedPreferences.setPREF_LOAN_DOC_THREE(base64String);
                            sharedPreferences.setLoanDocThreeType(1);
                        }else if(inmageViewComman.getId() ==findViewById(R.id.image_view_doc_four).getId() ){
                            sharedPreferences.setPREF_LOAN_DOC_FOUR(base64String);
                            sharedPreferences.setLoanDocFourType(1);
                        }else if(inmageViewComman.getId() ==findViewById(R.id.image_view_doc_five).getId() ){
                            sharedPreferences.setPREF_LOAN_DOC_FIVE(base64String);
                            sharedPreferences.setLoanDocFiveType(1);
                        }
                    }else{

                        showOperatorCircleToastMessage("File size large,upload File upto 5 MB");
                    }
                }else if(intFileType==2){
                    // The image is decoded and forced to 720 by 1280 pixels, which stretches other
                    // aspect ratios. A file that cannot be decoded gives a null bitmap,
                    // createScaledBitmap throws, and the user gets the toast.
                    Bitmap bitmap;
                    try {
                        saveBitmapToFile(file);
                        bitmap = BitmapFactory.decodeFile(file.getPath());
                        Bitmap bitmapMain = Bitmap.createScaledBitmap(bitmap, 720, 1280, true);
                        bitmap = bitmapMain;
                    } catch (Exception e) {
                        e.toString();
                        showOperatorCircleToastMessage("File not selected");
                        return;
                    }

                    try {
                        // The bitmap is encoded once for setSelectedImage and again below for the
                        // slot preference. A failure here is only logged and does not stop the
                        // slot update.
                        String base64BitMip = encodedImageToString(bitmap);
                        setSelectedImage(base64BitMip);
                    } catch (Exception e) {
                        Log.e("getFileResult", e.toString());
                    }


                    try {
                        // Unlike a PDF, an image slot shows the scaled bitmap itself as its
                        // preview.
                        inmageViewComman.setImageBitmap(bitmap);
                        String base64BitMip = encodedImageToString(bitmap);
                        if(inmageViewComman.getId() ==findViewById(R.id.image_view_doc_one).getId() ){
                            sharedPreferences.setPREF_LOAN_DOC_ONE(base64BitMip);
                            sharedPreferences.setLoanDocOneType(2);

                        }else if(inmageViewComman.getId() ==findViewById(R.id.image_view_doc_two).getId() ){
                            sharedPreferences.setPREF_LOAN_DOC_TWO(base64BitMip);
                            sharedPreferences.setLoanDocTwoType(2);
                        }else if(inmageViewComman.getId() ==findViewById(R.id.image_view_doc_three).getId() ){
                            sharedPreferences.setPREF_LOAN_DOC_THREE(base64BitMip);
                            sharedPreferences.setLoanDocThreeType(2);
                        }else if(inmageViewComman.getId() ==findViewById(R.id.image_view_doc_four).getId() ){
                            sharedPreferences.setPREF_LOAN_DOC_FOUR(base64BitMip);
                            sharedPreferences.setLoanDocFourType(2);
                        }else if(inmageViewComman.getId() ==findViewById(R.id.image_view_doc_five).getId() ){
                            sharedPreferences.setPREF_LOAN_DOC_FIVE(base64BitMip);
                            sharedPreferences.setLoanDocFiveType(2);
                        }
                    } catch (Exception e) {
                        e.toString();

                    }
                }


            } catch (Exception e) {
                Log.e("getFileResult", e.toString());
            }

        }


    }

    @Override
    public void getFileResult(boolean success, File file, int filter) {

        if(success){
            try {
                saveBitmapToFile(file);
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                Bitmap bitmapMain = Bitmap.createScaledBitmap(bitmap, 720, 1280, true);
                bitmap = bitmapMain;

                String base64BitMip = encodedImageToString(bitmap);
                setSelectedImage(base64BitMip);

                String base64BitMip1 = encodedImageToString(bitmap);

                if(inmageViewComman.getId() ==findViewById(R.id.image_view_doc_one).getId() ){
                    sharedPreferences.setPREF_LOAN_DOC_ONE(base64BitMip1);
                    sharedPreferences.setLoanDocOneType(2);

                }else if(inmageViewComman.getId() ==findViewById(R.id.image_view_doc_two).getId() ){
                    sharedPreferences.setPREF_LOAN_DOC_TWO(base64BitMip1);
                    sharedPreferences.setLoanDocTwoType(2);
                }else if(inmageViewComman.getId() ==findViewById(R.id.image_view_doc_three).getId() ){
                    sharedPreferences.setPREF_LOAN_DOC_THREE(base64BitMip1);
                    sharedPreferences.setLoanDocThreeType(2);
                }else if(inmageViewComman.getId() ==findViewById(R.id.image_view_doc_four).getId() ){
                    sharedPreferences.setPREF_LOAN_DOC_FOUR(base64BitMip1);
                    sharedPreferences.setLoanDocFourType(2);
                }else if(inmageViewComman.getId() ==findViewById(R.id.image_view_doc_five).getId() ){
                    sharedPreferences.setPREF_LOAN_DOC_FIVE(base64BitMip1);
                    sharedPreferences.setLoanDocFiveType(2);
                }


            } catch (Exception e) {
                e.toString();
                showOperatorCircleToastMessage("Picture was not taken");
            }
        }

    }
}
