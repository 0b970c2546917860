/*
 * Collects a vehicle insurance request: the user enters a vehicle number, picks vehicle and policy
 * type, can fill name, Aadhar number and address by scanning a QR code, attaches up to two
 * documents, and chooses a call or visit slot. onCreate builds the views, clears both stored
 * document slots and wires listeners, and onClick routes taps to scanning, document picking, the
 * date and time pickers or submission. Picked files come back through onActivityResult and are
 * copied by background tasks. getFileResult then stores them as Base64 in shared preferences, in
 * the slot matching the view held in inmageViewComman. On proceed, validation gates an Intent of
 * form data returned with result code 4.
 */
package com.teltavia.user.activity;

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

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Acts as its own click, spinner-selection and FileUploadResult listener, so the copy and load
 * tasks started here are handed this activity to report back to.
 */
public class InsuranceRequest extends BaseActivity implements View.OnClickListener,AdapterView.OnItemSelectedListener,FileUploadResult{
	private FloatLabelEditTextView editTextViewName,editTextViewMobileNo,editTextViewVehicleNo,editTextViewAadharNo,editTextViewPanNo,
	editTextViewRemark,editTextViewAddress;
	private Button  buttonProcced,buttonNext,buttonPrev;
	private ImageView imageViewScanner,imageViewdoc_one,imageViewdocTwo;
	private Spinner spinnerVehicleType,spinnerPolicyType;
	private TextView   textViewHeading,textViewSubHeader,textViewDate,textViewTime;
	private FileUploadResult fileUploadResult;
	LinearLayout linearLayoutViewdoc_one;
	LinearLayout linearLayoutViewdocTwo;
	/**
	 * Kind of the last picked file: 1 for PDF and 2 for image. onActivityResult sets it before the
	 * copy starts, and getFileResult reads it when the copy ends.
	 */
	private int intFileType=1;
	/**
	 * Image view of the document slot tapped last. onClick sets it before uploadImage, and both
	 * getFileResult methods compare its id to choose between slot one and slot two.
	 */
	private ImageView inmageViewComman;
	double doubleCurrentIncome,doubleLoanAMT;
	/**
	 * Filled by validation and read in onClick while building the result Intent, so validation
	 * must run first.
	 */
	String strName,strVehicleType,strRemark;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.insurance_request);
		sendEventToFCMAnalytical(getFCMSelectEventObj(FirebaseAnalytics.Param.CONTENT_TYPE,"Loan Requirement") , this,"Fores Service");

		initializeComponent();
		setPrefData();
		setListeneres();
		// Both stored document slots start empty each time the screen opens; getFileResult fills
		// them later.
		sharedPreferences.setPREF_LOAN_DOC_TWO("");
		sharedPreferences.setPREF_LOAN_DOC_ONE("");
		backButtonPressed();
		// The sub header is chosen from the service type id passed by the caller, default 0.
		setSubHeaderDetails(getIntent().getIntExtra("intServiceTypeId", 0), new MeghDootManager(this), (TextView)findViewById(R.id.text_view_sub_header), (ImageView)findViewById(R.id.image_view_sub));
		setDateTime();
		callHelp((ImageView)findViewById(R.id.image_view_calling));
	}

	private void setDateTime() {
		Date date=new Date();
		textViewDate.setText(getCurrentDate("SystemCurrentDate", ""));
		// Shows the current hour plus one, wrapped at 24, with minutes padded to two digits but
		// hours not; for example 23:07 becomes 0:07 and 9:45 becomes 10:45.
		textViewTime.setText(((date.getHours()+1)%24)+":"+(date.getMinutes()<10?"0":"")+date.getMinutes());
	}


	private void setPrefData() {

		// Prefills the name from the stored user details; onClick saves the edited name back on
		// submit.
		UserDetails ud=getUserDetails(this);
		editTextViewName.setText(ud.getStrName());

	}
	private void backButtonPressed() {
		LinearLayout linearLayout=(LinearLayout)findViewById(R.id.linear_layout_back);
		linearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Finishing without setResult leaves the caller with RESULT_CANCELED.
				finish();
				overridePendingTransition(R.anim.right_in, R.anim.left_out);
			}
		});

	}
	private void setListeneres() {
		buttonProcced.setOnClickListener(this);
		spinnerVehicleType.setOnItemSelectedListener(this);
		spinnerPolicyType.setOnItemSelectedListener(this);
		imageViewScanner.setOnClickListener(this);
		imageViewdoc_one.setOnClickListener(this);
		imageViewdocTwo.setOnClickListener(this);
		textViewDate.setOnClickListener(this);
		textViewTime.setOnClickListener(this);

		linearLayoutViewdoc_one.setOnClickListener(this);
		linearLayoutViewdocTwo.setOnClickListener(this);

	}


	private void setFont() {

		editTextViewName.setTypeface(tfSemiBold);
		editTextViewMobileNo.setTypeface(tfSemiBold);
		editTextViewVehicleNo.setTypeface(tfSemiBold);
		editTextViewAadharNo.setTypeface(tfSemiBold);
		editTextViewPanNo.setTypeface(tfSemiBold);
		editTextViewRemark.setTypeface(tfSemiBold);
		textViewHeading.setTypeface(tfSemiBold);

	}

	private void initializeComponent() {
		textViewHeading=(TextView)findViewById(R.id.text_view_title);
		textViewHeading.setText(toSentenceCase(getString(R.string.insurance_request)));
		textViewSubHeader=(TextView)findViewById(R.id.text_view_sub_title);
		textViewSubHeader.setText(toSentenceCase(getString(R.string.insurance_details)));
		editTextViewName=(FloatLabelEditTextView)findViewById(R.id.edit_text_name);
		editTextViewMobileNo=(FloatLabelEditTextView)findViewById(R.id.edit_text_mobile_no);
		editTextViewVehicleNo=(FloatLabelEditTextView)findViewById(R.id.edit_text_vehicle_no);
		editTextViewAadharNo=(FloatLabelEditTextView)findViewById(R.id.edit_text_aadhar_no);
		editTextViewPanNo=(FloatLabelEditTextView)findViewById(R.id.edit_text_pan_no);
		editTextViewRemark=(FloatLabelEditTextView)findViewById(R.id.edit_text_remark);
		buttonProcced=(Button)findViewById(R.id.button_proceed);
		imageViewScanner=(ImageView)findViewById(R.id.scanner);
		imageViewdoc_one = (ImageView)findViewById(R.id.image_view_doc_one);
		imageViewdocTwo = (ImageView)findViewById(R.id.image_view_doc_two);
		linearLayoutViewdoc_one=(LinearLayout)findViewById(R.id.linear_layout_doc_one);
		linearLayoutViewdocTwo=(LinearLayout)findViewById(R.id.linear_layout_doc_two);
		textViewDate = (TextView)findViewById(R.id.text_view_date);
		textViewTime = (TextView)findViewById(R.id.text_view_time);
		editTextViewMobileNo.setInputType(InputType.TYPE_CLASS_NUMBER);
		editTextViewAadharNo.setInputType(InputType.TYPE_CLASS_NUMBER);
		editTextViewAadharNo.setFilters(12);
		editTextViewAddress = (FloatLabelEditTextView)findViewById(R.id.edit_text_address);
		editTextViewPanNo.setFilters(10);
		editTextViewMobileNo.setFilters(10);
		imageViewdoc_one.setImageResource(R.drawable.upload_doc);
		imageViewdocTwo.setImageResource(R.drawable.upload_doc);
		spinnerVehicleType=(Spinner)findViewById(R.id.spinner);
		spinnerPolicyType=(Spinner)findViewById(R.id.spinner_policy_type);
		// Position 0 of each spinner is a prompt, not a real choice, and validation rejects the
		// form while a prompt is still selected.
		List<String> list = new ArrayList<String>();
		list.add(toSentenceCase(getString(R.string.vehicle_type)));
		list.add(toSentenceCase(getString(R.string.four_wheeler)));
		list.add(toSentenceCase(getString(R.string.two_wheeler)));
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, list);
		dataAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
		spinnerVehicleType.setAdapter(dataAdapter);

		List<String> list_one = new ArrayList<String>();
		list_one.add(toSentenceCase(getString(R.string.policy_type)));
		list_one.add(toSentenceCase(getString(R.string.new_policy)));
		list_one.add(toSentenceCase(getString(R.string.re_new_policy)));
		ArrayAdapter<String> dataAdapterOne = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, list_one);
		dataAdapterOne.setDropDownViewResource(R.layout.spinner_drop_down);
		spinnerPolicyType.setAdapter(dataAdapterOne);

		try {

			// Service type 15 preselects position 2 (two-wheeler) and 16 selects position 1
			// (four-wheeler); any other id leaves the prompt selected.
			if(getIntent().getIntExtra("intServiceTypeId", 0)==15)
			spinnerVehicleType.setSelection(2);
			else if(getIntent().getIntExtra("intServiceTypeId", 0)==16)
			spinnerVehicleType.setSelection(1);
		} catch (Exception e) {
			Log.e("Insurance", e.toString());
		}
	}
	private Intent getVisitDetails(Intent intent) {
		try {

			// Maps the radio choice to a number: 2 for visit, 1 for call, and 0 when neither is
			// checked and the group reports -1.
			if (((RadioGroup)findViewById(R.id.radio_group_visit)).getCheckedRadioButtonId()==R.id.radio_visit) {
				intent.putExtra("intUserPreferenceType", 2);
			}else if(((RadioGroup)findViewById(R.id.radio_group_visit)).getCheckedRadioButtonId()==R.id.radio_call){
				intent.putExtra("intUserPreferenceType", 1);
			}else{
				intent.putExtra("intUserPreferenceType", 0);
			}
			// Date and time are passed as the text currently shown, which setDateTime or the
			// pickers opened from onClick put there.
			intent.putExtra("strUserPreferenceDate", ((TextView)findViewById(R.id.text_view_date)).getText().toString());
			intent.putExtra("strUserPreferenceTime", ((TextView)findViewById(R.id.text_view_time)).getText().toString());
		} catch (Exception e) {
			Log.e("Call/Visit Error",e.toString());
		}
		return intent;

	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_proceed:
			// validation also caches strName and strRemark, which this block reads.
			if(validation()){
				UserDetails ud=new UserDetails();
				ud.setStrName(editTextViewName.getText().toString().trim());
				setUserDetails(ud, InsuranceRequest.this);
				Intent intent =new Intent();	
				intent.putExtra("strCustomerName", strName);
				// Vehicle type is 1 for four-wheeler and 0 otherwise; validation has already ruled
				// out the prompt, so 0 means two-wheeler.
				if (spinnerVehicleType.getSelectedItem().toString().trim().equalsIgnoreCase(getString(R.string.four_wheeler))) {
					intent.putExtra("intVehicleType",1);
				}else{
					intent.putExtra("intVehicleType",0);
				}
				// Passed through from the starting Intent, defaulting to -1 here while the other
				// reads default to 0.
				intent.putExtra("intServiceTypeId", getIntent().getIntExtra("intServiceTypeId", -1));
				// Policy type 1 means new policy and 0 means the remaining list entry, renewal.
				if (spinnerPolicyType.getSelectedItem().toString().trim().equalsIgnoreCase(getString(R.string.new_policy))) 
					intent.putExtra("intPolicyType",1);
				else
					intent.putExtra("intPolicyType",0);

				intent.putExtra("strVehicleNo", editTextViewVehicleNo.getText().toString());
				intent.putExtra("strRemark", strRemark);
				intent.putExtra("strAddress", editTextViewAddress.getText().toString().trim());
				getVisitDetails(intent);
				// Result code 4, not RESULT_OK, carries the form back; getVisitDetails added its
				// extras to this same Intent in place.
				setResult(4,intent);
				finish();
				overridePendingTransition(R.anim.right_in, R.anim.left_out);
			}
			break;
		case R.id.linear_layout_doc_one:
			// The target view is recorded before picking so the later callbacks know which slot to
			// fill.
			inmageViewComman=imageViewdoc_one;
			uploadImage(imageViewdoc_one);	
			break;
		case R.id.linear_layout_doc_two:
			inmageViewComman=imageViewdocTwo;
			uploadImage(imageViewdocTwo);
			break;
		case R.id.scanner:
			// Starts a QR-only scan in a portrait capture screen with beep and barcode image
			// enabled; the reply returns to onActivityResult.
			IntentIntegrator integrator = new IntentIntegrator(this);
			integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
			integrator.setPrompt("Scan Aadhar Card");
			integrator.setCameraId(0);
			integrator.setBeepEnabled(true);
			integrator.setBarcodeImageEnabled(true);
			integrator.setOrientationLocked(true);
			integrator.setCaptureActivity(CaptureActivityPortrait.class);
			integrator.initiateScan();
			break;

		case R.id.text_view_date:
			setDate(InsuranceRequest.this, textViewDate);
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
		// Request 6 delivers a file the user picked, as a content URI.
		if (requestCode == 6) {
			if (resultCode == RESULT_OK) {
				try {

					Uri selectedImage  = data.getData();
					InsuranceRequest.this.getContentResolver().getType(selectedImage);
					// The MIME type or bare extension picks the handling: PDF sets type 1, the
					// listed image types set type 2, and anything else gets a toast.
					String fileExtensionFromUrl = getMimeType(InsuranceRequest.this, selectedImage);

					createDirectory("Upload Id");
					if (fileExtensionFromUrl.equals("application/pdf") || fileExtensionFromUrl.equals("pdf")) {
						intFileType=1;
						// Copies go under Upload Id on external storage with a timestamped name,
						// and PDFs keep the .pdf suffix.
						String fileName ="I_"+getCurrentDateTime()+"_.pdf";
						String filePath = Environment.getExternalStorageDirectory() +"/Upload Id/"+fileName;
						File file=new File(filePath);
						readTextFromUri(selectedImage,file);

					}else if(fileExtensionFromUrl.equals("image/jpeg")||fileExtensionFromUrl.equals("image/jpg")||fileExtensionFromUrl.equals("image/gif")||fileExtensionFromUrl.equals("image/png")||fileExtensionFromUrl.equals("jpeg")||fileExtensionFromUrl.equals("jpg")||fileExtensionFromUrl.equals("gif")||fileExtensionFromUrl.equals("png")){
						intFileType=2;
						// Every accepted image format is given a .png name.
						String fileName  ="I_"+getCurrentDateTime()+"_.png";
						String filePath = Environment.getExternalStorageDirectory() +"/Upload Id/"+fileName;
						File file=new File(filePath);
						readTextFromUri(selectedImage,file);
					}else{
						showOperatorCircleToastMessage("File not selected");
					}

				} catch (Exception e) {
					e.printStackTrace();
					showOperatorCircleToastMessage("File not selected");
				}
			}

		} else if(requestCode == 49374) {
			try {
				// parseActivityResult turns the scanner's reply into an IntentResult, and null
				// contents means nothing was read.
				IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
				if (scanResult != null) {

					if (scanResult.getContents() == null) 
						showOperatorCircleToastMessage("Content Not Present please contact to admin");
					else {	
						// The raw scan text comes from the SCAN_RESULT extra and is parsed as XML;
						// the root element's uid, name, po, loc, dist and subdist attributes fill
						// the form.
						String adharData=data.getStringExtra("SCAN_RESULT");
						String adharformat=data.getStringExtra("SCAN_RESULT_FORMAT");
						try {
							System.out.println("Adhar Data:"+adharData);
							DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
							// scanned data is untrusted; do not expand entity references, and reject
							// DOCTYPE declarations where the parser supports it
							factory.setExpandEntityReferences(false);
							try {
								factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
							} catch (Exception ignored) {
							}
							DocumentBuilder db = factory.newDocumentBuilder();

							String main = ""+adharData;
							// The text is encoded as UTF-8 bytes so the parser can read it from a
							// stream.
							byte[] bytes = main.getBytes("UTF-8");
							InputStream i=new ByteArrayInputStream(bytes);

							Document doc = db.parse(i);

							Element rootNode = doc.getDocumentElement();

							editTextViewAadharNo.setText(rootNode.getAttribute("uid"));
							String newName = rootNode.getAttribute("name");
							// Absent attributes come back as empty strings, so the address keeps
							// its labels with blank parts, such as "A/P- X , Y , Dist-  , Tal- ".
							String address="A/P- "+rootNode.getAttribute("po")+" , "+rootNode.getAttribute("loc")+" , Dist- "+rootNode.getAttribute("dist")+" , Tal- "+rootNode.getAttribute("subdist");
							// keep only the first and last word of the name
							editTextViewName.setText(newName.indexOf(" ")<0 ? newName : newName.substring(0, newName.indexOf(" ")) +" "+newName.substring(newName.lastIndexOf(" ")+1,newName.length()));
							editTextViewAddress.setText(address);
						} catch (Exception e) {
							// Parse failures, including a rejected DOCTYPE, show the exception
							// text in a toast.
							showOperatorCircleToastMessage("Exception: "+e.toString());
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				showOperatorCircleToastMessage("File not selected");
			}
		} else if (requestCode == 7) {
			try {
				if (resultCode == RESULT_OK) {    
					String path = convertImageUriToFile(imageUri, this);
					// The converted path holds two parts split by "?". The first goes to
					// LoadImagesFromSDCard and the second is copied. A path without "?" makes the
					// second nextToken throw, which ends in the catch below.
					StringTokenizer token = new StringTokenizer(path, "?");
					String filePathOne = token.nextToken();
					String filePathTwo = token.nextToken();

					// The capture is copied under Upload Address with a timestamped name, and
					// saveBitmapToFile is applied to the copy before it is loaded.
					String fileNameSec ="A_"+getCurrentDateTime()+"_.png";
					createDirectory("Upload Address");
					copyFile(filePathTwo,"Upload Address",fileNameSec);

					String filePathNew = Environment.getExternalStorageDirectory() +"/Upload Address/"+fileNameSec;
					saveBitmapToFile(new File(filePathNew));
					filePathNew = Environment.getExternalStorageDirectory() +"/Upload Address/"+fileNameSec;
					File file=new File(filePathNew);
					fileUploadResult=this;
					// The task gets request code 7, the copied file and this activity as its
					// listener.
					new LoadImagesFromSDCard(7,file,this).execute(filePathOne+"");
				}else if(resultCode == RESULT_CANCELED) {
					showOperatorCircleToastMessage("Picture was not taken");
				}else {
					showOperatorCircleToastMessage("Picture was not taken");
				}
			} catch (Exception e) {
				e.printStackTrace();
				showOperatorCircleToastMessage("File not selected");
			}

		}
	}

	/**
	 * Checks the vehicle number, then vehicle type, then policy type, stops at the first failure
	 * and draws attention to that field. It caches strName, strVehicleType and strRemark before
	 * checking, so onClick sees fresh values.
	 */
	private boolean validation(){
		strName=editTextViewName.getText().toString().trim();
		strVehicleType=spinnerVehicleType.getSelectedItem().toString().trim();
		strRemark=editTextViewRemark.getText().toString().trim();

		if (editTextViewVehicleNo.getText().toString().trim().equalsIgnoreCase("")) {
			editTextViewVehicleNo.requestFocus();
			editTextViewVehicleNo.setErrorText(getString(R.string.please_enter_vehicle_no));
			return false;
		}

		else if(spinnerVehicleType.getSelectedItem().toString().trim().equalsIgnoreCase(getString(R.string.vehicle_type))){
			// For a spinner left on its prompt, the shown item is rewritten as a red error message
			// and the drop-down is opened.
			TextView errorText = (TextView)spinnerVehicleType.getSelectedView();
			errorText.setTextColor(Color.RED);//just to highlight that this is an error
			errorText.setText(getString(R.string.select_vehicle_type));//changes the selected item text to this
			spinnerVehicleType.setFocusable(true);
			spinnerVehicleType.requestFocusFromTouch();
			spinnerVehicleType.performClick();
			return false;
		}else if(spinnerPolicyType.getSelectedItem().toString().trim().equalsIgnoreCase(getString(R.string.policy_type))){
			TextView errorText = (TextView)spinnerPolicyType.getSelectedView();
			errorText.setTextColor(Color.RED);//just to highlight that this is an error
			errorText.setText(getString(R.string.select_policy_type));//changes the selected item text to this
			spinnerPolicyType.setFocusable(true);
			spinnerPolicyType.requestFocusFromTouch();
			spinnerPolicyType.performClick();
			return false;
		}

		else
			return true;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {

		switch (parent.getId()) {
		case R.id.spinner:
			setFontForSpinner(this, (TextView) parent.getChildAt(0), pos);
			break;

		case R.id.spinner_policy_type:
			setFontForSpinner(this, (TextView) parent.getChildAt(0), pos);
			break;

		default:
			break;
		}
		((TextView) view).setPadding(10, 0, 2, 2);

	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
	/**
	 * Opens the picked content and hands the stream to CopyFileFromDatabase, which writes it to
	 * file with this activity as its result listener; a null URI only shows a toast.
	 */
	private void readTextFromUri(Uri uri,File file) throws IOException {
		if (uri != null) {
			InputStream inputStream = getContentResolver().openInputStream(uri);
			fileUploadResult =this;

			new CopyFileFromDatabase(inputStream,file,this,this).execute("");
		} else
			showOperatorCircleToastMessage("File WAS NOT Selected");

	}
	/**
	 * Runs after a picked file is copied and does nothing when result is false. PDFs are stored as
	 * Base64 only if getFileSizeinMB reports at most 5 MB, while images are scaled and stored with
	 * no size check.
	 */
	@Override
	public void getFileResult(boolean result, File file) {
		if (result) {
			if (intFileType==1) {

				String base64=getStringFile(file);

				// For example, a 4 MB PDF is stored and its slot shows the success icon, while a 6
				// MB one only raises a toast and the slot keeps its earlier content.
				if(getFileSizeinMB(file.length())<=5){
					inmageViewComman.setImageDrawable(getResources().getDrawable(
							R.drawable.sucessfully_file_upload));

					// The slot is chosen by comparing the remembered view's id, and document type
					// 1 marks a PDF next to the stored Base64.
					if (inmageViewComman.getId()==findViewById(R.id.image_view_doc_one).getId()) {
						sharedPreferences.setPREF_LOAN_DOC_ONE(base64);	
						sharedPreferences.setLoanDocOneType(1);
					}else if (inmageViewComman.getId()==findViewById(R.id.image_view_doc_two).getId()) {	
						sharedPreferences.setPREF_LOAN_DOC_TWO(base64);
						sharedPreferences.setLoanDocTwoType(1);
					}
				}else{
					showOperatorCircleToastMessage("File size large,upload File upto 5 MB");
				}

			}else if (intFileType==2) {
				try {
					saveBitmapToFile(file);

					// Every image is scaled to exactly 720 by 1280 whatever its shape, so a 1000
					// by 1000 picture becomes 720 by 1280.
					Bitmap myBitmap =Bitmap.createScaledBitmap(BitmapFactory.decodeFile(file.getPath()),720,1280, true);
					// The scaled bitmap is encoded twice, once for setSelectedImage and once for
					// the slot store, and type 2 marks an image.
					setSelectedImage(encodedImageToString(myBitmap));

					inmageViewComman.setImageBitmap(myBitmap);	
					String base64=encodedImageToString(myBitmap);

					if (inmageViewComman.getId()==findViewById(R.id.image_view_doc_one).getId()) {
						sharedPreferences.setPREF_LOAN_DOC_ONE(base64);	
						sharedPreferences.setLoanDocOneType(2);
					}else if (inmageViewComman.getId()==findViewById(R.id.image_view_doc_two).getId()) {	
						sharedPreferences.setPREF_LOAN_DOC_TWO(base64);
						sharedPreferences.setLoanDocTwoType(2);
					}

				}catch (Exception e) {
					e.toString();
					showOperatorCircleToastMessage("File not selected");
				}

			}
		}
	}

	@Override
	public void getFileResult(boolean result, File file, int requestCode) {
		if (result) {
			try {

				saveBitmapToFile(file);	
				Bitmap myBitmap =Bitmap.createScaledBitmap(BitmapFactory.decodeFile(file.getPath()),720,1280, true);	
				setSelectedImage(encodedImageToString(myBitmap));

				String base64=encodedImageToString(myBitmap);

				if (inmageViewComman.getId()==findViewById(R.id.image_view_doc_one).getId()) {
					sharedPreferences.setPREF_LOAN_DOC_ONE(base64);	
					sharedPreferences.setLoanDocOneType(2);
				}else if (inmageViewComman.getId()==findViewById(R.id.image_view_doc_two).getId()) {	
					sharedPreferences.setPREF_LOAN_DOC_TWO(base64);
					sharedPreferences.setLoanDocTwoType(2);
				}
			} catch (Exception e) {
				e.toString();
				showOperatorCircleToastMessage("Picture was not taken");
			}
		}

	}
}
