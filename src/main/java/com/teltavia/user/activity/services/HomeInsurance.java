/*
 * Builds a home-insurance request form, checks it and hands the answers back to the calling screen
 * as extras on an Intent with result code 55. Three document slots let the user attach a file or a
 * camera picture. onActivityResult copies the picked content into a folder on external storage
 * through an async task, and that task reports back through getFileResult. getFileResult then
 * stores either the file string or a Base64-style encoded image in one of three shared-preference
 * slots, with a type flag. Two fields tie these steps together: inmageViewComman must name the
 * slot's ImageView before the upload starts, and intFileType, set in onActivityResult, picks the
 * PDF or image branch in getFileResult.
 */
package com.teltavia.user.activity.services;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.teltavia.user.R;
import com.teltavia.user.activity.FloatLabelEditTextView;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.MeghDootManager;
import com.teltavia.user.interfaces.FileUploadResult;
import com.tooltip.Tooltip;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;

public class HomeInsurance extends BaseActivity implements View.OnClickListener, FileUploadResult, RadioGroup.OnCheckedChangeListener {

    /**
     * Clickable rows that start an upload for document slots one, two and three; the third row is
     * found by the id text_view_pan, which is why onClick handles it under that case.
     */
    LinearLayout linearLayoutViewdoc_one, linearLayoutViewdocTwo, linearLayoutViewdocThree;
    private Button buttonProcced;
    private ImageView imageViewdoc_one, imageViewdocTwo, imageViewdocThree;
    private FloatLabelEditTextView editTextAgeOfProperty, editTextInsuranceDuration, editTextPinCode, editTextAddress, editTextAssuredAmt;
    /**
     * Assigned to this activity just before each async copy or load starts.
     */
    private FileUploadResult fileUploadResult;
    private int intFileType = 1;//1 for PDF,2 for Image:
    private RadioGroup radioGroupPropertyType;
    private TextView textViewHeading, textViewSubHeader;
    private TextView textViewDate, textViewTime;
    /**
     * ImageView of the slot whose upload is in progress; getFileResult compares its id with the
     * three slot views to decide which preference pair to fill, so it must be set before the
     * upload begins.
     */
    private ImageView inmageViewComman;

    /**
     * Sets up the form, the header, listeners, the help and back actions, and a default visit date
     * and time.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.home_insurance);

        sendEventToFCMAnalytical(getFCMSelectEventObj("content_type", "Home Insurance"), HomeInsurance.this, "Fores Service");
        // The three document preferences are emptied on every open, so a new request starts with
        // no attached documents even if an earlier form stored some.
        sharedPreferences.setPREF_LOAN_DOC_TWO("");
        sharedPreferences.setPREF_LOAN_DOC_ONE("");
        sharedPreferences.setPREF_LOAN_DOC_THREE("");
        initializeComponent(); // initialize the components.
        // The service type id from the launching Intent falls back to 0 here, while onClick
        // forwards it with a fallback of -1.
        setSubHeaderDetails(getIntent().getIntExtra("intServiceTypeId", 0), new MeghDootManager(this), (TextView) findViewById(R.id.text_view_sub_header), (ImageView) findViewById(R.id.image_view_sub));
        setListeners(); // set the listeners.
        callHelp((ImageView) findViewById(R.id.image_view_calling)); // call the help.
        backButtonPressed(); // back button pressed.
        setDateTime(); // set default date and time.
    }

    //initializeComponent()-Method Initialize all view Component..
    private void initializeComponent() {
        // Looks up every view once and sets defaults; setListeners and onClick rely on these
        // fields, so this must run first.
        textViewHeading = (TextView) findViewById(R.id.text_view_title);
        textViewHeading.setText(toSentenceCase(getString(R.string.insurance)));
        textViewSubHeader = (TextView) findViewById(R.id.text_view_sub_title);
        textViewSubHeader.setText(toTitleCase("Home Insurance"));

        editTextAgeOfProperty = (FloatLabelEditTextView) findViewById(R.id.edit_text_building_age);
        editTextInsuranceDuration = (FloatLabelEditTextView) findViewById(R.id.edit_text_insurance_duration);
        editTextPinCode = (FloatLabelEditTextView) findViewById(R.id.edit_text_pin_code);
        editTextAddress = (FloatLabelEditTextView) findViewById(R.id.edit_text_address);
        editTextAssuredAmt = (FloatLabelEditTextView) findViewById(R.id.edit_text_assured_amt);

        editTextAgeOfProperty.setInputType(InputType.TYPE_CLASS_NUMBER);
        editTextInsuranceDuration.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Duration starts at 3, the lowest value validation() accepts.
        editTextInsuranceDuration.setText("3");
        editTextPinCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        editTextAssuredAmt.setInputType(InputType.TYPE_CLASS_NUMBER);

        linearLayoutViewdoc_one = (LinearLayout) findViewById(R.id.linear_layout_doc_one);
        linearLayoutViewdocTwo = (LinearLayout) findViewById(R.id.linear_layout_doc_two);
        linearLayoutViewdocThree = (LinearLayout) findViewById(R.id.text_view_pan);

        textViewDate = (TextView) findViewById(R.id.text_view_date);
        textViewTime = (TextView) findViewById(R.id.text_view_time);

        imageViewdoc_one = (ImageView) findViewById(R.id.image_view_doc_one);
        imageViewdocTwo = (ImageView) findViewById(R.id.image_view_doc_two);
        imageViewdocThree = (ImageView) findViewById(R.id.image_view_doc_three);

        buttonProcced = (Button) findViewById(R.id.button_proceed);
        radioGroupPropertyType = (RadioGroup) findViewById(R.id.radio_group_property_types);
        // The pin code field gets setFilters(6), matching the six-character length that
        // validation() demands.
        editTextPinCode.setFilters(6);
    }

    //setListeners.
    private void setListeners(){
        // Every view registered here sends its clicks to onClick, which sorts them by view id.
        buttonProcced.setOnClickListener(this);
        textViewDate.setOnClickListener(this);
        textViewTime.setOnClickListener(this);
        linearLayoutViewdoc_one.setOnClickListener(this);
        linearLayoutViewdocTwo.setOnClickListener(this);
        linearLayoutViewdocThree.setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.linear_layout_insurance_type_label)).setOnClickListener(this);
        radioGroupPropertyType.setOnCheckedChangeListener(this);
    }

    //getPropertyType()-Method to get Property Type
    private int getPropertyType() {
        // Maps the property radio group to a code: own gives 1, rented gives 2, and nothing
        // checked gives 0.
        return ((RadioGroup) findViewById(R.id.radio_group_property_types)).getCheckedRadioButtonId() == R.id.radio_own ? 1 :
                ((RadioGroup) findViewById(R.id.radio_group_property_types)).getCheckedRadioButtonId() == R.id.radio_rented ? 2 : 0;
    }

    //getBurglaryType()-Method to get Burglary Type
    private int getBurglaryType() {
        // Burglary cover as a code: yes gives 1, no gives 2, nothing checked gives 0.
        return ((RadioGroup) findViewById(R.id.radio_group_burglary_required)).getCheckedRadioButtonId() == R.id.radio_yes ? 1 :
                ((RadioGroup) findViewById(R.id.radio_group_burglary_required)).getCheckedRadioButtonId() == R.id.radio_no ? 2 : 0;
    }
    //loanTaken()-Method to get loanTaken
    private int loanTaken() {
        // Loan on the property as a code: yes gives 1, no gives 2, nothing checked gives 0;
        // onClick sends it as intHypothecation.
        return ((RadioGroup) findViewById(R.id.radio_group_loan)).getCheckedRadioButtonId() == R.id.radio_loan_yes ? 1 :
                ((RadioGroup) findViewById(R.id.radio_group_loan)).getCheckedRadioButtonId() == R.id.radio_loan_no ? 2 : 0;
    }
    //getInsuranceType()-Method to get InsuranceType
    private int getInsuranceType() {
        // Insurance type as a code: structure gives 1, content gives 2, both gives 3, nothing
        // checked gives 0. The group is read even when onCheckedChanged has hidden its section for
        // a rented property.
        return ((RadioGroup) findViewById(R.id.radio_group_insurance_type)).getCheckedRadioButtonId() == R.id.radio_structure ? 1 : ((RadioGroup) findViewById(R.id.radio_group_insurance_type)).getCheckedRadioButtonId() == R.id.radio_content ? 2 : ((RadioGroup)
                findViewById(R.id.radio_group_insurance_type)).getCheckedRadioButtonId() == R.id.radio_both ? 3 : 0;
    }

    /**
     * Sorts clicks by view id: proceed sends the form back, the document rows start uploads, date
     * and time open pickers, and the label shows a tooltip.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_proceed:
                if (validation()) {
                    // Age of property is not part of validation() and is hidden for rented homes,
                    // so an empty or bad value falls back to 0.0 instead of aborting.
                    double dblAgeOfProperty = 0.0;
                    try {
                        dblAgeOfProperty = Double.valueOf(editTextAgeOfProperty.getText().toString());
                    } catch (Exception e) {
                    }
                    Intent intent = new Intent();
                    intent.putExtra("strCustomerName", sharedPreferences.getPrefUserName());
                    intent.putExtra("intPropertyType", getPropertyType());
                    intent.putExtra("dblAgeOfBuilding", dblAgeOfProperty);
                    // Duration, pin code and assured amount are parsed without a guard because
                    // validation() has already checked that they are present.
                    intent.putExtra("dblInsuranceDuration", Double.valueOf(editTextInsuranceDuration.getText().toString()));
                    intent.putExtra("intPincode", Integer.valueOf(editTextPinCode.getText().toString()));
                    intent.putExtra("strAddress", editTextAddress.getText().toString());
                    intent.putExtra("intBurglaryRequired", getBurglaryType());
                    intent.putExtra("dblSumAssuredTotalAmt", Double.valueOf(editTextAssuredAmt.getText().toString()));
                    intent.putExtra("intHypothecation", loanTaken());
                    intent.putExtra("intInsuranceType", getInsuranceType());
                    intent.putExtra("intServiceTypeId", getIntent().getIntExtra("intServiceTypeId", -1));
                    // Adds the call or visit preference and the chosen date and time.
                    intent = getVisitDetails(intent);
                    // The caller gets result code 55 rather than RESULT_OK, together with every
                    // extra put above.
                    setResult(55, intent);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    finish();
                }
                break;
            case R.id.linear_layout_doc_one:
                // The target ImageView is recorded before uploadImage so the later callback knows
                // which slot the result belongs to.
                inmageViewComman = imageViewdoc_one;
                uploadImage(imageViewdoc_one);
                break;
            case R.id.linear_layout_doc_two:
                inmageViewComman = imageViewdocTwo;
                uploadImage(imageViewdocTwo);
                break;
            case R.id.text_view_date:
                setDate(HomeInsurance.this, textViewDate);
                break;
            // This id belongs to the third document row, not to a text view.
            case R.id.text_view_pan:
                inmageViewComman = imageViewdocThree;
                uploadImage(imageViewdocThree);
                break;
            case R.id.linear_layout_insurance_type_label:
                // Anchors a dismissable black tooltip below the info icon, not below the tapped
                // label.
                new Tooltip.Builder(((ImageView) findViewById(R.id.image_view_insurance_info)))
                        .setText(getString(R.string.property_type_info))
                        .setTextColor(getResources().getColor(R.color.white))
                        .setBackgroundColor(getResources().getColor(R.color.black))
                        .setGravity(Gravity.BOTTOM)
                        .setCancelable(true)
                        .setDismissOnClick(true)
                        .setCornerRadius(5f).show();
                break;
            case R.id.text_view_time:
                setTime(HomeInsurance.this, textViewTime);
                break;
            default:
        }
    }

    //validation()-Method to apply validation on components
    private boolean validation() {
        if (editTextInsuranceDuration.getText().toString().isEmpty() ||
                Integer.parseInt(editTextInsuranceDuration.getText().toString().trim()) < 3 ||
                Integer.parseInt(editTextInsuranceDuration.getText().toString().trim()) > 10) {
            editTextInsuranceDuration.setErrorText(getString(R.string.validation_insurance_duration));
            editTextInsuranceDuration.requestFocus();
            return false;
        }else if (editTextPinCode.getText().toString().trim().length() != 6) {
            editTextPinCode.setErrorText(getString(R.string.errorpincode));
            editTextPinCode.requestFocus();
            return false;
        }

        else if (editTextAssuredAmt.getText().toString().isEmpty() ||
                Double.parseDouble(editTextAssuredAmt.getText().toString().trim())<1) {
            editTextAssuredAmt.setErrorText(getString(R.string.validation_assured_amount));
            editTextAssuredAmt.requestFocus();
            return false;
        }
        return true;
    }

    //getVisitDetails(Intent intent)-Method to get user Date/Time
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

    //method to give functionality to the back button.
    private void backButtonPressed() {
        ((LinearLayout) findViewById(R.id.linear_layout_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeInsurance.this.finish();
                HomeInsurance.this.overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });
    }
    //setDateTime()-Method to Initialize Date And Time
    private void setDateTime() {
        // The default time is one hour ahead with the hour wrapped at 24 and left unpadded, while
        // minutes are padded to two digits. For example, 23:45 becomes "0:45" and 9:05 becomes
        // "10:05".
        Date date = new Date();
        textViewDate.setText(getCurrentDate("SystemCurrentDate", ""));
        textViewTime.setText(((date.getHours() + 1) % 24) + ":" + String.format(Locale.US, "%02d", date.getMinutes()));
    }

    /**
     * Handles the two upload returns. Code 6 is a picked document, copied into the "Upload Id"
     * folder. Code 7 is a camera picture, copied into the "Upload Address" folder. Any exception
     * is printed and the screen stays as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            switch (requestCode) {
                case 6:
                    // A cancelled or failed pick leaves every slot unchanged.
                    if (resultCode != RESULT_OK) return;
                    try {
                        Uri uri;
                        String mimeType, timeStamp;
                        uri = data.getData();
                        ContentResolver cR = this.getContentResolver();
                        mimeType =cR.getType(uri);
                        // The type used below is the one from getMimeType; it may be either a full
                        // MIME type or a bare extension, which is why both forms are compared.
                        mimeType = getMimeType(this, uri);
                        createDirectory("Upload Id");
                        if ((mimeType.equals("application/pdf") || mimeType.equals("pdf"))) {
                            // Setting intFileType here chooses the PDF branch when getFileResult
                            // runs after the copy.
                            intFileType = 1;
                            // PDFs are saved as I_<date-time>_.pdf under the external storage
                            // root's "Upload Id" folder.
                            timeStamp = "I_" + getCurrentDateTime() + "_.pdf";
                            String str=Environment.getExternalStorageDirectory()+"/Upload Id/"+timeStamp;
                            File file = new File(str);
                            readTextFromUri(uri, file);
                        }
                        else if (mimeType.equals("image/jpeg") || mimeType.equals("image/jpg") || mimeType.equals("image/gif") || mimeType.equals("image/png") || mimeType.equals("jpeg") || mimeType.equals("jpg") || mimeType.equals("gif") || mimeType.equals("png")){
                            intFileType = 2;
                            // Every accepted image format, including gif and jpeg, is saved under
                            // a .png name.
                            timeStamp = "I_" + getCurrentDateTime() + "_.png";

                            String str=Environment.getExternalStorageDirectory()+"/Upload Id/"+timeStamp;
                            File aFile = new File(str);
                            readTextFromUri(uri, aFile);
                        }else {
                            showOperatorCircleToastMessage("File not selected");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 7:
                    if (resultCode == RESULT_OK) {

                        String s = convertImageUriToFile(imageUri, this);
                        // convertImageUriToFile returns the image id and its path joined by '?';
                        // the first token is the id and the second is the path.
                        StringTokenizer st = new StringTokenizer(s, "?");
                        String imageid = st.nextToken();
                        String path = st.nextToken();
                        String timeStamp = "A_" + getCurrentDateTime() + "_.png";
                        String[] filePath = new String[1];
                        filePath[0] = path;
                        createDirectory("Upload Address");

                        // The photo is copied into "Upload Address" under an A_<date-time>_.png
                        // name, and that copy is what gets compressed and loaded.
                        copyFile(filePath[0],"Upload Address",timeStamp);//use of the Function to copy the file to another location!!
                        String file = (Environment.getExternalStorageDirectory() + "/Upload Address" + "/"+timeStamp);
                        File outputFile=new File(file);
                        saveBitmapToFile(outputFile);//use of compression
                        file =  (Environment.getExternalStorageDirectory() + "/Upload Address" + "/"+timeStamp);
                        outputFile=new File(file);
                        fileUploadResult = this;
                        // Loads the copied image in the background; the request code is passed
                        // along, and the image id is the task's argument.
                        LoadImagesFromSDCard loadImagesFromSDCard = new LoadImagesFromSDCard(requestCode, outputFile, this);
                        loadImagesFromSDCard.execute("" + imageid);
                    } else if (resultCode == RESULT_CANCELED) {
                        //Code for unselect image
                        showOperatorCircleToastMessage("Picture was not taken");
                    } else {
                        //Code for failed to take image
                        showOperatorCircleToastMessage("Picture was not taken");
                    }
                    break;
                default:
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the content stream for the picked uri and hands it to CopyFileFromDatabase, which
     * writes it into the given file and reports through this activity's FileUploadResult callback.
     * A null uri only shows a toast, so no callback follows.
     */
    private void readTextFromUri(Uri uri, File file) throws IOException {
        if (uri != null) {
            InputStream inputStream =
                    getContentResolver().openInputStream(uri);

            fileUploadResult = this;
            CopyFileFromDatabase copyFileFromDatabase = new CopyFileFromDatabase(inputStream, file, this, this);
            copyFileFromDatabase.execute("");

        } else {
            showOperatorCircleToastMessage("File WAS NOT Selected");
        }
    }

    /**
     * Called after the async copy of a picked document. PDFs are kept as the string from
     * getStringFile only when getFileSizeinMB of the file length is 5 or less; larger files show a
     * toast, and neither the preference nor the slot icon is updated. Images are compressed,
     * scaled, encoded and stored with type 2. Every failure is logged, and the image branch also
     * shows a toast.
     */
    @Override
    public void getFileResult(boolean status, File outputFile) {
        try {
            if (status) {
                if (intFileType == 1) {
                    String file = getStringFile(outputFile);
                    long l=getFileSizeinMB(outputFile.length());

                    if(l<=5) {
                        // The success icon is set before the slot match, so it appears even if
                        // inmageViewComman matches none of the three views.
                        inmageViewComman.setImageDrawable(getResources().getDrawable(R.drawable.sucessfully_file_upload));
                        if (inmageViewComman.getId() == findViewById(R.id.image_view_doc_one).getId()) {
                            sharedPreferences.setPREF_LOAN_DOC_ONE (file);
                            sharedPreferences.setLoanDocOneType(1);
                        } else if (inmageViewComman.getId() == findViewById(R.id.image_view_doc_two).getId()) {
                            sharedPreferences.setPREF_LOAN_DOC_TWO (file);
                            sharedPreferences.setLoanDocTwoType(1);
                        } else if (inmageViewComman.getId() == findViewById(R.id.image_view_doc_three).getId()) {
                            sharedPreferences.setPREF_LOAN_DOC_THREE (file);
                            sharedPreferences.setLoanDocThreeType(1);
                        }
                    }else {
                        showOperatorCircleToastMessage("File size large,upload File upto 5 MB");
                    }
                } else if (intFileType == 2) {
                    try{
                        saveBitmapToFile( outputFile);
                        // createScaledBitmap forces exactly 720 by 1280 pixels whatever the source
                        // aspect ratio, with filtering on.
                        Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(outputFile.getPath()), 720, 1280, true);
                     try{
                         // A failure in setSelectedImage is only logged, so the preview and
                         // preference updates below still run.
                         setSelectedImage(encodedImageToString(bitmap));
                     } catch (Exception e) {
                         Log.e("getFileResult" , e.toString()) ;
                     }
                      inmageViewComman.setImageBitmap(bitmap);
                      String encodedImage = encodedImageToString(bitmap);

                    if (inmageViewComman.getId() == findViewById(R.id.image_view_doc_one).getId()) {
                        sharedPreferences.setPREF_LOAN_DOC_ONE(encodedImage);
                        sharedPreferences.setLoanDocOneType(2);
                    } else if (inmageViewComman.getId() == findViewById(R.id.image_view_doc_two).getId()) {
                        sharedPreferences.setPREF_LOAN_DOC_TWO(encodedImage);
                        sharedPreferences.setLoanDocTwoType(2);
                    } else if (inmageViewComman.getId() == findViewById(R.id.image_view_doc_three).getId()) {
                        sharedPreferences.setPREF_LOAN_DOC_THREE(encodedImage);
                        sharedPreferences.setLoanDocThreeType(2);
                    }
                    }catch (Exception e){
                     Log.e("getFileResult" , e.toString()) ;
                     showOperatorCircleToastMessage("Image could not be loaded");
                    }
                }
            }
        } catch (Exception e) {
            Log.e("getFileResult" , e.toString()) ;

        }
    }

    /**
     * Callback used with a request code, as passed by the image loader for camera pictures. It
     * does not check intFileType and always treats the file as an image, storing it as type 2 in
     * the slot chosen by inmageViewComman.
     */
    @Override
    public void getFileResult(boolean status, File outputFile, int requestCode) {
        try {
            if (status) {
                saveBitmapToFile( outputFile);
                Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(outputFile.getPath()), 720, 1280, true);
                setSelectedImage(encodedImageToString(bitmap));
                String encodedImage = encodedImageToString(bitmap);
                if (inmageViewComman.getId() == findViewById(R.id.image_view_doc_one).getId()) {
                    sharedPreferences.setPREF_LOAN_DOC_ONE(encodedImage);
                    sharedPreferences.setLoanDocOneType(2);
                } else if (inmageViewComman.getId() == findViewById(R.id.image_view_doc_two).getId()) {
                    sharedPreferences.setPREF_LOAN_DOC_TWO(encodedImage);
                    sharedPreferences.setLoanDocTwoType(2);
                } else if (inmageViewComman.getId() == findViewById(R.id.image_view_doc_three).getId()) {
                    sharedPreferences.setPREF_LOAN_DOC_THREE(encodedImage);
                    sharedPreferences.setLoanDocThreeType(2);
                }
            }
        } catch (Exception e) {
            Log.e("getFileResult" , e.toString()) ;
            showOperatorCircleToastMessage("Image could not be loaded");
        }
    }
    /**
     * Choosing own shows the insurance type section and the age-of-property field; choosing rented
     * hides both. Other ids change nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.radio_own:
                ((LinearLayout) findViewById(R.id.linear_layout_insurance_type)).setVisibility(View.VISIBLE);
                editTextAgeOfProperty.setVisibility(View.VISIBLE);
                break;
            case R.id.radio_rented:
                ((LinearLayout) findViewById(R.id.linear_layout_insurance_type)).setVisibility(View.GONE);
                editTextAgeOfProperty.setVisibility(View.GONE);
                break;
        }
    }
}
