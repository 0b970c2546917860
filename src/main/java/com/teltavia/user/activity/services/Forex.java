/*
 * Collects a forex request and hands it back to the calling screen as result extras with result
 * code 6. The request holds name, amount, currency, PAN, passport, and a preferred visit or call
 * with date and time. Up to two documents can be attached. Tapping a document row records which
 * image view is the target; then a picked file (request 6) or a camera photo (request 7) is copied
 * to external storage. The copy reports back through the FileUploadResult callbacks, which store
 * an encoded string and its type in the matching saved-preference slot. Proceed validates the
 * form, saves name and PAN to the user details and builds the result intent.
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
 * <h>Forex</h>
 * <p>
 * <p>
 * Collects the forex request details and documents and returns them to the calling screen.
 * implements onclick,FileUploadResult interface for perform on calling to the listener of  object and on upload
 * file find result.
 */

public class Forex extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener,
        FileUploadResult {
    /**
     * inmageViewComman points at whichever document image view was tapped last; the file callbacks
     * compare its id with the two document views to pick the preference slot.
     */
    private ImageView imageViewdoc_one, imageViewdocTwo, inmageViewComman;
    private Button buttonProcced;
    private TextView textViewHeading, textViewSubHeader, textViewDate, textViewTime;
    private FloatLabelEditTextView editTextViewAmount, editTextViewPanNo, editTextViewName, editTextViewPassport;
    private FileUploadResult fileUploadResult;

    /**
     * 1 for a picked PDF, 2 for a picked image. Set in onActivityResult before the copy starts,
     * and read when getFileResult(boolean, File) fires, so the value at callback time chooses the
     * branch.
     */
    private int intFileType = 1;
    private Spinner spinnerCurrency; // Currency spinner
    LinearLayout linearLayoutViewdoc_one, linearLayoutViewdocTwo;
    String strName, strPanNo;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.forex);
        sendEventToFCMAnalytical(getFCMSelectEventObj("content_type", "Loan Requirement"), this, "Fores Service");
        // Both document slots are reset at every start, so documents from an earlier request are
        // not carried into this one.
        sharedPreferences.setPREF_LOAN_DOC_TWO("");
        sharedPreferences.setPREF_LOAN_DOC_ONE("");
        initializeComponent();
        setPrefData();
        setListeneres();
        backButtonPressed();
        // The sub-header is filled from the launching intent's service type id, 0 when that extra
        // is absent.
        setSubHeaderDetails(getIntent().getIntExtra("intServiceTypeId", 0), new MeghDootManager(Forex.this), (TextView) findViewById(R.id.text_view_sub_header), ((ImageView) findViewById(R.id.image_view_sub)));
        setDateTime();
        callHelp(((ImageView) findViewById(R.id.image_view_calling)));
    }

    private void backButtonPressed() {
        LinearLayout linearLayoutBack = findViewById(R.id.linear_layout_back);
        linearLayoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });
    }

    /**
     * Writes the preferred contact mode and date and time into the given intent in place and
     * returns that same intent, so onClick can ignore the return value.
     */
    private Intent getVisitDetails(Intent intent) {
        try {
            // Mode codes: visit gives 2, call gives 1, and anything else gives 0, including no
            // button checked, where RadioGroup reports -1.
            if (((RadioGroup) findViewById(R.id.radio_group_visit)).getCheckedRadioButtonId() == R.id.radio_visit) {
                intent.putExtra("intUserPreferenceType", 2);
            } else if (((RadioGroup) findViewById(R.id.radio_group_visit)).getCheckedRadioButtonId() == R.id.radio_call) {
                intent.putExtra("intUserPreferenceType", 1);
            } else {
                intent.putExtra("intUserPreferenceType", 0);
            }
            // Date and time are sent as the displayed text, in whatever format setDateTime,
            // setDate or setTime last wrote there.
            intent.putExtra("strUserPreferenceDate", ((TextView) findViewById(R.id.text_view_date)).getText().toString());
            intent.putExtra("strUserPreferenceTime", ((TextView) findViewById(R.id.text_view_time)).getText().toString());
        } catch (Exception e) {
            // A failure is only logged; the intent still goes back with whatever extras were added
            // before it.
            Log.e("Call/Visit Error", e.toString());
        }
        return intent;
    }

    private void setDateTime() {
        Date dt = new Date();
        textViewDate.setText(getCurrentDate("SystemCurrentDate", ""));
        // The default time is one hour ahead with padded minutes, so 9:05 shows "10:05". From 23:00
        // the hour wraps to 0.
        textViewTime.setText(((dt.getHours() + 1) % 24) + ":" + (dt.getMinutes() < 10 ? "0" : "") + dt.getMinutes());
    }

    /**
     * <h>setListeners</h>
     * <p>
     * This method is used to set listener of the button are widgets.
     */
    private void setListeneres() {
        buttonProcced.setOnClickListener(this);
        imageViewdoc_one.setOnClickListener(this);
        spinnerCurrency.setOnItemSelectedListener(this);
        imageViewdocTwo.setOnClickListener(this);
        textViewDate.setOnClickListener(this);
        textViewTime.setOnClickListener(this);
        linearLayoutViewdoc_one.setOnClickListener(this);
        linearLayoutViewdocTwo.setOnClickListener(this);
    }

    /**
     * <h>setPrefData</h>
     * <p>
     * This method fills the name and PAN fields from the saved user details.
     */
    private void setPrefData() {
        UserDetails userDetails = getUserDetails(this);
        // The PAN as saved: setText would sentence-case it.
        FloatLabelEditTextView.setEditCustomText(editTextViewPanNo, userDetails.getStrPanCard());
        editTextViewName.setText(userDetails.getStrName());
    }

    /**
     * <h>initializeComponent</h>
     * <p>
     * This method is used to initialized Object.
     */
    private void initializeComponent() {
        textViewHeading = (TextView) findViewById(R.id.text_view_title);
        textViewHeading.setText(toSentenceCase(getString(R.string.forex)));
        textViewSubHeader = (TextView) findViewById(R.id.text_view_sub_title);
        textViewSubHeader.setText(toTitleCase(getString(R.string.forex_details)));

        editTextViewName = (FloatLabelEditTextView) findViewById(R.id.edit_text_name);
        editTextViewAmount = (FloatLabelEditTextView) findViewById(R.id.edit_text_amount);
        editTextViewPassport = (FloatLabelEditTextView) findViewById(R.id.edit_text_passport);
        editTextViewPanNo = (FloatLabelEditTextView) findViewById(R.id.edit_text_pan_no);
        imageViewdoc_one = (ImageView) findViewById(R.id.image_view_doc_one);
        imageViewdocTwo = (ImageView) findViewById(R.id.image_view_doc_two);
        textViewDate = (TextView) findViewById(R.id.text_view_date);
        textViewTime = (TextView) findViewById(R.id.text_view_time);

        linearLayoutViewdoc_one = (LinearLayout) findViewById(R.id.linear_layout_doc_one);
        linearLayoutViewdocTwo = (LinearLayout) findViewById(R.id.linear_layout_doc_two);
        buttonProcced = (Button) findViewById(R.id.button_proceed);

        // Numeric input for the amount, which onClick later parses with Double.valueOf.
        editTextViewAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The 10 passed here matches the exact PAN length validation() demands.
        editTextViewPanNo.setFilters(10);

        setRupeesDrawableForEditBox(new FloatLabelEditTextView[]{editTextViewAmount});

        spinnerCurrency = (Spinner) findViewById(R.id.spinner_currency);
        // Entries come from the currency array resource; validation treats the entry equal to the
        // select_required_currency string as no choice made.
        ArrayList<String> BankCurrencyType = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.currency)));
        ArrayAdapter<String> spinnerCurrencyAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, BankCurrencyType);
        spinnerCurrencyAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
        spinnerCurrency.setAdapter(spinnerCurrencyAdapter);


    }


    @Override
    public void onItemSelected(AdapterView<?> parentArg0, View arg1, int position, long arg3) {
        // Child 0 is the view showing the current selection; it is restyled for the selected
        // position on every selection.
        TextView BtestText = (TextView) parentArg0.getChildAt(0);
        setFontForSpinner(this, BtestText, position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_proceed:
                // Only a fully valid form proceeds; on failure validation() has already marked and
                // focused the offending field, and the screen stays open.
                if (validation()) {
                    // Saves the edited name and PAN through setUserDetails, the counterpart of the
                    // getUserDetails read that setPrefData uses to fill these fields.
                    UserDetails userDetails = new UserDetails();
                    userDetails.setStrName(editTextViewName.getText().toString().trim());
                    userDetails.setStrPanCard(editTextViewPanNo.getText().toString().trim());
                    setUserDetails(userDetails, this);
                    Intent intent = new Intent();
                    intent.putExtra("strCustomerName", editTextViewName.getText().toString().trim());
                    // validation() has already rejected an empty or blank amount before it is
                    // parsed here.
                    intent.putExtra("doubleAmount", Double.valueOf(editTextViewAmount.getText().toString().trim()));
                    intent.putExtra("strCurrency", spinnerCurrency.getSelectedItem().toString().trim());
                    intent.putExtra("strPanNo", editTextViewPanNo.getText().toString().trim());
                    intent.putExtra("strPassportNumber", editTextViewPassport.getText().toString().trim());
                    intent.putExtra("intServiceTypeId", getIntent().getIntExtra("intServiceTypeId", -1));
                    getVisitDetails(intent);
                    // Result code 6 is what the caller receives. The documents are not in the
                    // intent; they stay in the preference slots that the file callbacks filled.
                    setResult(6, intent);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    finish();
                }
                break;
            case R.id.linear_layout_doc_one:
                // The target view is remembered before uploading starts because the copied file
                // comes back later in a callback that has no other way to know which slot it
                // belongs to.
                inmageViewComman = imageViewdoc_one;
                uploadImage(imageViewdoc_one);
                break;
            case R.id.linear_layout_doc_two:
                inmageViewComman = imageViewdocTwo;
                uploadImage(imageViewdocTwo);
                break;

            case R.id.text_view_date:
                setDate(this, textViewDate);
                break;

            case R.id.text_view_time:
                setTime(this, textViewTime);
                break;
            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Request 6 is a picked file. Its MIME type chooses the PDF or image branch, and the
            // file is copied under a timestamped name into the Upload Id folder of external
            // storage.
            if (requestCode == 6) {
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    getContentResolver().getType(uri);
                    String extension = getMimeType(Forex.this, uri);
                    createDirectory("Upload Id");

                    String photoPath = "";
                    // Both MIME types and bare extensions are accepted. For example, "image/jpeg"
                    // and "jpg" both take the image branch, which still names the copy with a .png
                    // ending.
                    if (extension.equals("application/pdf") || extension.equals("pdf")) {
                        intFileType = 1;
                        String photo = "I_" + getCurrentDateTime() + "_.pdf";
                        photoPath = Environment.getExternalStorageDirectory() + "/Upload Id/" + photo;
                        readTextFromUri(uri, new File(photoPath));
                    } else if (extension.equals("image/jpeg")
                            || extension.equals("image/jpg")
                            || extension.equals("image/gif")
                            || extension.equals("image/png")
                            || extension.equals("jpeg")
                            || extension.equals("jpg")
                            || extension.equals("gif")
                            || extension.equals("png")) {
                        intFileType = 2;
                        String photo = "I_" + getCurrentDateTime() + "_.png";
                        photoPath = Environment.getExternalStorageDirectory() + "/Upload Id/" + photo;
                        readTextFromUri(uri, new File(photoPath));

                    } else {
                        // An unsupported type starts no copy, so no slot changes.
                        showOperatorCircleToastMessage("File not selected");
                    }
                }
            } else if (requestCode == 7) {
                // Request 7 is a camera photo read through imageUri. It is copied into the Upload
                // Address folder and passed through saveBitmapToFile, then LoadImagesFromSDCard is
                // started with request code 7, the file and this activity.
                if (resultCode == RESULT_OK) {
                    String filePath = convertImageUriToFile(imageUri, this);

                    // The converted path holds two parts separated by "?"
                    StringTokenizer tokens = new StringTokenizer(filePath, "?");
                    // The part before "?" is passed to LoadImagesFromSDCard and the part after is
                    // the source path that is copied. A path without "?" makes the second
                    // nextToken throw, which the outer catch turns into the not-uploaded toast.
                    String first = tokens.nextToken();
                    String second = tokens.nextToken();

                    String photo = "A_" + getCurrentDateTime() + "_.png";
                    createDirectory("Upload Address");
                    copyFile(second, "Upload Address", photo);

                    String photoPath = Environment.getExternalStorageDirectory() + "/Upload Address/" + photo;
                    File file = new File(photoPath);
                    saveBitmapToFile(file);
                    photoPath = Environment.getExternalStorageDirectory() + "/Upload Address/" + photo;
                    file = new File(photoPath);
                    fileUploadResult = this;
                    LoadImagesFromSDCard loadImagesFromSDCard = new LoadImagesFromSDCard(7, file, this);
                    loadImagesFromSDCard.execute(first + "");
                } else if (resultCode == RESULT_CANCELED) {
                    showOperatorCircleToastMessage("Picture was not taken");
                } else {
                    showOperatorCircleToastMessage("Picture was not taken");
                }
            }
        } catch (Exception e) {
            // Any exception in either branch ends in the same toast, including a null data intent
            // or a null type from getMimeType.
            e.printStackTrace();
            showOperatorCircleToastMessage("File was not uploaded");
        }
    }

    /**
     * Checks fields top to bottom and stops at the first failure, which gets the error text and
     * focus. Passport, documents and contact details are not checked.
     */
    private boolean validation() {
        strName = editTextViewName.getText().toString().trim();
        if (strName.isEmpty()) {
            editTextViewName.setErrorText(getString(R.string.please_enter_name));
            editTextViewName.requestFocus();
            return false;
        } else if (editTextViewAmount.getText().toString().trim().length() < 1) {
            editTextViewAmount.setErrorText(getString(R.string.please_enter_amount));
            editTextViewAmount.requestFocus();
            return false;
        } else if (spinnerCurrency.getSelectedItem().toString().trim().equalsIgnoreCase(getString(R.string.select_required_currency))) {
            TextView errorText = (TextView) spinnerCurrency.getSelectedView();
            errorText.setTextColor(Color.RED);//just to highlight that this is an error
            errorText.setText(getString(R.string.select_required_currency));
            spinnerCurrency.setFocusable(true);
            spinnerCurrency.requestFocusFromTouch();
            spinnerCurrency.performClick();
            return false;
        } else if (editTextViewPanNo.getText().toString().trim().length() < 1) {
            editTextViewPanNo.setErrorText(getString(R.string.please_enter_pan_no));
            editTextViewPanNo.requestFocus();
            return false;
        } else if (editTextViewPanNo.getText().toString().trim().length() != 10) {
            editTextViewPanNo.setErrorText(getString(R.string.please_enter_valid_pan_card_number));
            editTextViewPanNo.requestFocus();
            return false;
        } else if (!Validation.isValidPan(editTextViewPanNo.getText().toString().trim())) {
            editTextViewPanNo.setErrorText(getString(R.string.please_enter_valid_pan_card_number));
            editTextViewPanNo.requestFocus();
            return false;
        }

        return true;

    }

    /**
     * Opens the URI through the content resolver and hands the stream, the target file and this
     * activity to CopyFileFromDatabase, then starts it; the outcome arrives later through the
     * FileUploadResult callback.
     */
    private void readTextFromUri(Uri uri, File filePath) throws IOException {
        if (uri != null) {
            InputStream in = getContentResolver().openInputStream(uri);
            fileUploadResult = this;
            CopyFileFromDatabase copyFileFromDatabase = new CopyFileFromDatabase(in, filePath, this, this);
            copyFileFromDatabase.execute("");
        } else {
            showOperatorCircleToastMessage("File WAS NOT Selected");
        }
    }

    @Override
    public void getFileResult(boolean isFile, File my_file) {
        // A false isFile leaves the slots and the image views unchanged.
        if (isFile) {
            // A PDF is stored as the string from getStringFile, typed 1, only if getFileSizeinMB
            // reports at most 5; otherwise only the size toast is shown.
            if (intFileType == 1) {
                String file = getStringFile(my_file);
                long size = getFileSizeinMB(my_file.length());

                if (size <= 5) {
                    inmageViewComman.setImageDrawable(getResources().getDrawable(R.drawable.sucessfully_file_upload));
                    // A remembered view matching neither document view still gets the success icon
                    // but fills no slot.
                    if (inmageViewComman.getId() == findViewById(R.id.image_view_doc_one).getId()) {
                        sharedPreferences.setPREF_LOAN_DOC_ONE(file);
                        sharedPreferences.setLoanDocOneType(1);
                    } else if (inmageViewComman.getId() == findViewById(R.id.image_view_doc_two).getId()) {
                        sharedPreferences.setPREF_LOAN_DOC_TWO(file);
                        sharedPreferences.setLoanDocTwoType(1);
                    }
                } else {
                    showOperatorCircleToastMessage("File size large,upload File upto 5 MB");
                }
            } else if (intFileType == 2) {
                try {
                    Bitmap photo;
                    saveBitmapToFile(my_file);
                    Bitmap b = BitmapFactory.decodeFile(my_file.getPath());
                    // Scaled to a fixed 720x1280 whatever the aspect ratio, so a 4000x3000 photo
                    // is stretched to portrait. An undecodable file makes b null; a toast is shown
                    // and no slot changes.
                    photo = Bitmap.createScaledBitmap(b, 720, 1280, true);
                    // The selected-image state and the slot receive the same encoding of the
                    // 720x1280 bitmap; the PDF branch updates neither of these.
                    setSelectedImage(encodedImageToString(photo));
                    inmageViewComman.setImageBitmap(photo);
                    String encoded = encodedImageToString(photo);

                    if (inmageViewComman.getId() == findViewById(R.id.image_view_doc_one).getId()) {
                        sharedPreferences.setPREF_LOAN_DOC_ONE(encoded);
                        sharedPreferences.setLoanDocOneType(2);
                    } else if (inmageViewComman.getId() == findViewById(R.id.image_view_doc_two).getId()) {
                        sharedPreferences.setPREF_LOAN_DOC_TWO(encoded);
                        sharedPreferences.setLoanDocTwoType(2);
                    }

                } catch (Exception e) {
                    showOperatorCircleToastMessage("Image could not be loaded");
                }
            }
        }
    }

    @Override
    public void getFileResult(boolean isFile, File my_file, int intRequest) {
        if (isFile) {
            try {
                Bitmap photo;

                saveBitmapToFile(my_file);
                Bitmap b = BitmapFactory.decodeFile(my_file.getPath());
                photo = Bitmap.createScaledBitmap(b, 720, 1280, true);
                setSelectedImage(encodedImageToString(photo));
                String encoded = encodedImageToString(photo);

                if (inmageViewComman.getId() == findViewById(R.id.image_view_doc_one).getId()) {
                    sharedPreferences.setPREF_LOAN_DOC_ONE(encoded);
                    sharedPreferences.setLoanDocOneType(2);
                } else if (inmageViewComman.getId() == findViewById(R.id.image_view_doc_two).getId()) {
                    sharedPreferences.setPREF_LOAN_DOC_TWO(encoded);
                    sharedPreferences.setLoanDocTwoType(2);
                }
            } catch (Exception e) {
                showOperatorCircleToastMessage("Image could not be loaded");
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
