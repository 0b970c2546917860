/*
 * A prepaid mobile recharge screen: the user enters a number, picks an operator and an amount, and
 * then moves to NewRechargeConfirm. The operator spinner, amount field and proceed button stay
 * hidden until exactly ten digits are typed. A full number starts an operator lookup, and that
 * lookup can select the matching spinner entry. Selecting an operator fetches biller details,
 * which can reshape the mobile field. Async results come back through getAsynchResultInObject,
 * keyed by request code: 1 carries recharge plans, 2 the operator list and 4 the detected
 * operator. The shared fields selectedOperator, billerResponse and strPlanid collect what
 * redirectToNextPage forwards.
 */
package com.teltavia.user.recharge;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.teltavia.user.R;
import com.teltavia.user.activity.FloatLabelEditTextView;
import com.teltavia.user.activity.RechargePlans;
import com.teltavia.user.billPayment.Authenticators;
import com.teltavia.user.billPayment.BillerRegistration;
import com.teltavia.user.billPayment.BillerResponse;
import com.teltavia.user.billPayment.GetBillerDetailsRequestObject;
import com.teltavia.user.billPayment.OperatorDetails;
import com.teltavia.user.billPayment.RequestForOperatorList;
import com.teltavia.user.billPayment.RetrofitObject;
import com.teltavia.user.classes.PlanDetail;
import com.teltavia.user.classes.RechargePlanResponse;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.Constant;
import com.teltavia.user.common.DetectHtml;
import com.teltavia.user.common.MeghDootManager;
import com.teltavia.user.common.RechargePlan;
import com.teltavia.user.interfaces.AsyncResultForBillDesk;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.validation.Validation;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewMobileRecharge extends BaseActivity implements View.OnClickListener , TextWatcher , AdapterView.OnItemSelectedListener , AsynchResult, View.OnTouchListener, AsyncResultForBillDesk {


    private LinearLayout linearLayoutBack;
    private TextView textViewMobileRechargeDetails;
    private FloatLabelEditTextView editTextViewMobile;
    private FloatLabelEditTextView editTextViewAmount;
    private TextView textViewGet;
    private ImageView imageViewHome;
    private Button buttonProceed;
    private ImageButton imageViewContact;
    /**
     * Request code for the contact picker; onActivityResult tells it apart from code 2, which is
     * used for the plans screen.
     */
    private int RQS_PICK_CONTACT = 1;
    private String strSubstring;
    private TextView textViewTitle;
    private ArrayList<String> listOperator;
    private Spinner spinnerOperator;
    private Spinner spinnerCircle;
    /**
     * Spinner position to preselect; it stays 0 (the placeholder entry) unless an operator id
     * equal to mobileOp is found when the operator list arrives.
     */
    private int intOperatorPos;
    /**
     * Reset to 0 in validatationForPlan before each plan request, so the strCircle extra sent to
     * RechargePlans is "0".
     */
    private int intCirclePos;
    private ArrayList<String> listCircle;
    /**
     * Plan id forwarded to the confirm screen; it comes from the launching intent or from the
     * plans screen result, and both default to "0" when absent.
     */
    private String strPlanid;
    private Boolean isInternetPresent;
    private AsynchResult asynchInterface;
    /**
     * Operator id, number and circle from the launching intent; mobileOp is compared with operator
     * ids to pick the initial spinner position.
     */
    private String mobileOp;
    private String mobileNo;
    private String mobileCr;
    private MeghDootManager meghDootManager;
    private ImageView imageViewSub;
    /**
     * Set to this activity before each async call; the biller-details callback passes parsed error
     * bodies to it, and those become toasts.
     */
    private AsyncResultForBillDesk asyncResultForBillDesk;
    private TextView textViewBrowsePlan;
    /**
     * The operator spinner's current item, refreshed on every spinner selection and read by plan
     * browsing and redirectToNextPage.
     */
    private OperatorDetails selectedOperator;
    /**
     * Server operator list with a placeholder inserted at index 0; the spinner adapter is built on
     * this same list, so list indexes equal spinner positions.
     */
    ArrayList<OperatorDetails> operatorDetailsList;
    ArrayList<PlanDetail> listAll;
    ArrayList<PlanDetail> listTopUp;
    ArrayList<PlanDetail> listRoaming;
    ArrayList<PlanDetail> listDataPack;
    ArrayList<PlanDetail> listSMS;
    ArrayList<PlanDetail> listTalkTime;
    /**
     * Biller details from the last 200 response; stays null until one arrives and is forwarded as
     * BILLDETAILSOBJECT.
     */
    private BillerResponse billerResponse;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.new_mobile_recharge);
        // Views must be bound before listeners attach, and listeners attach before getIntentData,
        // so the number set from the intent goes through onTextChanged and reveals the fields.
        initalizeActivity();
        addListener();
        setVisiblity();
        getOperatorList();
        getIntentData();
    }


    private void initalizeActivity() {
        meghDootManager = new MeghDootManager(getApplicationContext());
        textViewTitle = findViewById(R.id.text_view_title);
        textViewMobileRechargeDetails = findViewById(R.id.text_view_sub_header);
        editTextViewMobile = findViewById(R.id.edit_text_mobile);
        editTextViewAmount = findViewById(R.id.edit_text_amount);
        spinnerCircle = findViewById(R.id.spinner_circle);
        spinnerOperator = findViewById(R.id.spinner_operator);
        textViewGet = findViewById(R.id.text_view_get);
        buttonProceed = findViewById(R.id.button_proceed);
        imageViewContact = findViewById(R.id.image_view_contact);
        linearLayoutBack = findViewById(R.id.linear_layout_back);
        textViewBrowsePlan = findViewById(R.id.text_view_browse_plan);
        editTextViewMobile.setInputType(InputType.TYPE_CLASS_NUMBER);
        editTextViewAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        editTextViewMobile.setFilters(10);
        textViewTitle.setText(getString(R.string.utility_payment));
        textViewMobileRechargeDetails.setText(getString(R.string.prepaid_mobile_recharge));
        textViewGet.setPaintFlags(textViewGet.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        setRupeesDrawableForEditBox(new FloatLabelEditTextView[]{editTextViewAmount});
        imageViewSub = findViewById(R.id.image_view_sub);
        imageViewSub.setImageDrawable(getResources().getDrawable(R.drawable.ic_recharge));
    }

    private void setFont() {
        setTextViewFont(new TextView[]{textViewTitle, textViewMobileRechargeDetails});
        setEditTextFont(new FloatLabelEditTextView[]{editTextViewMobile, editTextViewAmount});
        setButtonTextFont(new Button[]{buttonProceed});
        textViewGet.setTypeface(tfBold);
        textViewBrowsePlan.setTypeface(tfOpenSansRegular);
    }

    private void addListener() {
        buttonProceed.setOnClickListener(this);
        imageViewContact.setOnClickListener(this);
        linearLayoutBack.setOnClickListener(this);
        editTextViewMobile.addTextChangedListener(this);
        spinnerCircle.setOnItemSelectedListener(this);
        spinnerOperator.setOnItemSelectedListener(this);
        textViewGet.setOnClickListener(this);
        textViewBrowsePlan.setOnClickListener(this);
    }

    /**
     * Hides the operator and circle spinners, the browse-plan link, the amount field and the
     * proceed button; onTextChanged later shows the operator spinner, amount and button, and
     * onItemSelected shows browse-plan.
     */
    private void setVisiblity() {
        spinnerOperator.setVisibility(View.GONE);
        spinnerCircle.setVisibility(View.GONE);
        textViewBrowsePlan.setVisibility(View.GONE);
        editTextViewAmount.setVisibility(View.GONE);
        buttonProceed.setVisibility(View.GONE);
    }

    /**
     * Runs only when extras exist, and then strMobNo and strOperator are dereferenced directly.
     * The amount prefers strSelectedAmount; otherwise the double doubleAmount is used, defaulting
     * to 0 and showing as "0.0".
     */
    private void getIntentData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mobileOp = extras.getString("strOperator");
            mobileNo = extras.getString("strMobNo");
            mobileCr = extras.getString("strCircle");
            if (extras.getString("strSelectedAmount") != null) {
                editTextViewAmount.setText("" + extras.getString("strSelectedAmount"));
            } else {
                editTextViewAmount.setText(String.valueOf(getIntent().getDoubleExtra("doubleAmount", 0)));
            }
            // Strips the country prefix, so "+91" followed by ten digits leaves the ten digits
            // that onTextChanged expects.
            editTextViewMobile.setText(mobileNo.replace("+91", ""));
            strPlanid = extras.getString("strPlanid", "0");
            if (mobileOp.equalsIgnoreCase("81")) {
                strPlanid = extras.getString("strPlanid", "0");
            }
        }
    }

    /**
     * Starts the async operator fetch; the list is expected back in getAsynchResultInObject, whose
     * request-code-2 branch builds the spinner.
     */
    private void getOperatorList() {
        RequestForOperatorList requestForOperatorList = new RequestForOperatorList();
        requestForOperatorList.setIntOperatorType(1);
        requestForOperatorList.setIntProviderType(1);
        RetrofitObject retrofitObject = RetrofitObject.getRetrofitObject();
        asyncResultForBillDesk = NewMobileRecharge.this;
        retrofitObject.getOperatorList(requestForOperatorList, this, NewMobileRecharge.this);
    }

    /**
     * Selecting intOperatorPos after setting the adapter fires onItemSelected, which fetches
     * biller details when the chosen operator has a non-zero id.
     */
    private void mobileOperatorDropDown1(ArrayList<OperatorDetails> list) {
        ArrayAdapter<OperatorDetails> dataAdapter = new ArrayAdapter<OperatorDetails>(this, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerOperator.setAdapter(dataAdapter);
        spinnerOperator.setSelection(intOperatorPos);
    }

    private void mobileCirleDropDown() {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, listCircle);
        dataAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        spinnerCircle.setAdapter(dataAdapter);
        spinnerCircle.setSelection(intCirclePos);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Proceed runs validatation first and only navigates when the number, operator
            // position and amount all pass.
            case R.id.button_proceed:
                hideKeyBoard(getCurrentFocus());
                if (validatation()) {
                    redirectToNextPage();
                }
                break;
            case R.id.image_view_contact:
                try {
                    hideKeyBoard(getCurrentFocus());
                    // Any exception while asking for permission or opening the picker ends in an
                    // error toast instead of a crash.
                    askForContactPermission();
                } catch (Exception e) {
                    showOperatorCircleToastMessage(getString(R.string.errorfordigit));
                }
                break;
            case R.id.linear_layout_back:
                hideKeyBoard(getCurrentFocus());
                this.onBackPressed();
                break;
            // Builds a classes.OperatorDetails, a different type from the spinner's
            // billPayment.OperatorDetails, holding the id and number; the plans arrive under
            // request code 1.
            case R.id.text_view_browse_plan:
                if (validatationForPlan()) {
                    hideKeyBoard(getCurrentFocus());
                    com.teltavia.user.classes.OperatorDetails operatorDetails = new com.teltavia.user.classes.OperatorDetails();
                    operatorDetails.setIntOperatorId(selectedOperator.getIntId());
                    operatorDetails.setStrMobileNo(editTextViewMobile.getText().toString().trim());
                    asyncResultForBillDesk = NewMobileRecharge.this;
                    RechargePlan.getRechargePlanObject().callRechargePlanList(operatorDetails,this,NewMobileRecharge.this);
                }
                break;
            // This link only hides the keyboard.
            case R.id.text_view_get:
                hideKeyBoard(getCurrentFocus());
                break;
        }
    }

    /**
     * Requires a valid number, a spinner position other than the placeholder at 0, and a non-null
     * selectedOperator; each operator failure shows a toast and returns false.
     */
    private boolean validatationForPlan() {
        intCirclePos = 0;
        if (Validation.checkValidateMobileNo(editTextViewMobile.getText().toString().trim(), editTextViewMobile, this)) {
            if (spinnerOperator.getSelectedItemPosition() == 0) {
                showOperatorCircleToastMessage(getResources().getString(R.string.please_select_operator));
                return false;
            }
            else if (selectedOperator == null) {
                showOperatorCircleToastMessage(getResources().getString(R.string.please_select_operator));
                return false;
            }
            return true;
        } else {
            return false;
        }

    }


    /**
     * Same number and operator-position checks as plan browsing, followed by the amount check;
     * true only when all three pass.
     */
    private boolean validatation() {
        if (Validation.checkValidateMobileNo(editTextViewMobile.getText().toString().trim(), editTextViewMobile, this)) {
            if (spinnerOperator.getSelectedItemPosition() == 0) {
                showOperatorCircleToastMessage(getResources().getString(R.string.please_select_operator));
                return false;
            } else if (!Validation.checkAmountValidation(editTextViewAmount.getText().toString().trim(), editTextViewAmount, this)) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }


    @Override
    public void onBackPressed() {
        // Finishes directly, without the default back handling, so the exit slide animation is
        // applied.
        finish();
        overridePendingTransition(R.anim.right_out, R.anim.left_in);
    }

    /**
     * Opens the system contact picker; the chosen contact comes back in onActivityResult under
     * RQS_PICK_CONTACT.
     */
    private void getContact() {
        hideKeyBoard(getCurrentFocus());
        Intent intent = new Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, RQS_PICK_CONTACT);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    /**
     * When permission is already granted the picker opens at once; otherwise the flow continues in
     * onRequestPermissionsResult.
     */
    public void askForContactPermission() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // PERMISSIONS_REQUEST_CONTACT must match the case in onRequestPermissionsResult. It is
            // separate from the activity result code, even though both are 1.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_CONTACTS},
                    Constant.PERMISSIONS_REQUEST_CONTACT);
        } else {
            getContact();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case Constant.PERMISSIONS_REQUEST_CONTACT:
                try {
                    // An empty grantResults array, as from an interrupted request, throws here and
                    // is swallowed by the empty catch, so nothing happens.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        getContact();
                    } else {
                        // After a denial, the rationale dialog appears only when the system allows
                        // it; its OK button requests the permission again. A denial the system
                        // will not re-ask about simply ends here.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                                showMessageOKCancel("You need to allow access this permission",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    requestPermissions(
                                                            new String[]{Manifest.permission.READ_CONTACTS},
                                                            Constant.PERMISSIONS_REQUEST_CONTACT);
                                                }
                                            }
                                        });
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Two results land here: 1 from the contact picker and 2 from RechargePlans.
            if (requestCode == RQS_PICK_CONTACT) {
                if (resultCode == RESULT_OK) {
                    String phoneNo = "";
                    Uri contactData = data.getData();
                    Cursor cursor = getContentResolver().query(contactData, null,
                            null, null, null);
                    // The contact row gives the id and the HAS_PHONE_NUMBER flag; phone rows are
                    // then queried by CONTACT_ID.
                    if (cursor.moveToFirst()) {
                        String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                        String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        if (Integer.valueOf(hasPhone) == 1) {
                            Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                            // Each row overwrites phoneNo, so a contact with several numbers
                            // yields the last row returned.
                            while (phones.moveToNext()) {
                                phoneNo = phones.getString(
                                        phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            }
                            phones.close();
                        }
                    }
                    cursor.close();
                    phoneNo = strConvertMobileNumber(phoneNo, this);
                    // A number passing the length check fills the field; a shorter or longer
                    // normalized result clears it.
                    if (Validation.isMobileLengthCount(phoneNo)) {
                        editTextViewMobile.setText(phoneNo);
                    } else if (phoneNo.length() < 10) {
                        editTextViewMobile.setText("");
                    } else if (phoneNo.length() > 10) {
                        editTextViewMobile.setText("");
                    }

                }
            } else if (requestCode == 2) {
                if (data != null) {
                    if (data.getStringExtra("strSelectedAmount") != null) {
                        editTextViewAmount.setText("" + data.getStringExtra("strSelectedAmount"));
                    } else {
                        editTextViewAmount.setText(data.getStringExtra("doubleAmount"));
                    }
                    if (data.getStringExtra("strPlanid") != null) {
                        strPlanid = data.getStringExtra("strPlanid");
                    } else {
                        strPlanid = "0";
                    }
                }
            }
        } catch (Exception e) {
            editTextViewMobile.setText("");
            e.printStackTrace();
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // Exactly ten characters shows the fields and starts the operator-name lookup, whose
            // Operator result is handled in the request-code-4 branch; any other length, such as
            // deleting one digit, hides them again.
            if (s.length() == 10) {
                spinnerOperator.setVisibility(View.VISIBLE);
                buttonProceed.setVisibility(View.VISIBLE);
                editTextViewAmount.setVisibility(View.VISIBLE);
                if (s.length() > 4) {
                    asyncResultForBillDesk = NewMobileRecharge.this;
                    OperatorName.getOperatorName().callGetOperatorName(s.toString(), this, NewMobileRecharge.this);
                }
            } else {
                spinnerOperator.setVisibility(View.GONE);
                editTextViewAmount.setVisibility(View.GONE);
                buttonProceed.setVisibility(View.GONE);
            }
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @SuppressLint("ResourceType")
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Fires for both spinners, but selectedOperator is always reread from the operator
        // spinner, whichever spinner changed.
        setFontForSpinner(this, (TextView) parent.getChildAt(0), position);
        Spinner spinner = findViewById(R.id.spinner_operator);
        selectedOperator = (OperatorDetails) spinner.getSelectedItem();
        switch (parent.getId()) {
            case R.id.spinner_circle:
                break;
            case R.id.spinner_operator:
                // The browse-plan link appears for any operator selection, including the
                // placeholder; only the biller fetch below is guarded.
                textViewBrowsePlan.setVisibility(View.VISIBLE);
                if (selectedOperator != null && selectedOperator.getIntId() != 0) {
                    GetBillerDetailsRequestObject getBillerDetailsRequestObject = new GetBillerDetailsRequestObject();
                    BillerRegistration billerRegistration = new BillerRegistration();
                    billerRegistration.setIntOperatorId(selectedOperator.getIntId());
                    getBillerDetailsRequestObject.setObjBillerRegistrationObject(billerRegistration);
                    Call<BillerResponse> call = RetrofitObject.registerAPI().getBillerDetailsbyBillerId(getBillerDetailsRequestObject);
                    // The progress dialog is shown before the request and dismissed in both
                    // onResponse and onFailure.
                    initalizeDialogBox();
                    call.enqueue(new Callback<BillerResponse>() {
                        @Override
                        public void onResponse(Call<BillerResponse> call, Response<BillerResponse> response) {
                            try {
                                dismissDialogbox();
                                // 200 stores and applies the biller body. 400, 406 and 403 parse
                                // the error body into an Error and report it through
                                // asyncResultForBillDesk as a toast. Other codes are ignored.
                                switch (response.code()) {
                                    case 200:
                                        billerResponse = response.body();
                                        if (billerResponse != null) {
                                            parseObject(billerResponse);
                                        }
                                        break;
                                    case 400:
                                    case 406:
                                        Gson gson = new GsonBuilder().create();
                                        com.teltavia.user.model.Error  asyncRespnose = new com.teltavia.user.model.Error();
                                        try {
                                            asyncRespnose = gson.fromJson(response.errorBody().string(), com.teltavia.user.model.Error.class);
                                            asyncResultForBillDesk.getAsynchResultInObject(asyncRespnose);
                                        } catch (IOException e) {
                                            // handle failure at error parse
                                            Log.v("Exception 403:", e.toString());
                                        }
                                        break;
                                    case 403:
                                        // handle failure
                                        Gson gson1 = new GsonBuilder().create();
                                        com.teltavia.user.model.Error  asyncRespnose1 = new com.teltavia.user.model.Error();
                                        try {
                                            asyncRespnose1 = gson1.fromJson(response.errorBody().string(), com.teltavia.user.model.Error.class);
                                            asyncResultForBillDesk.getAsynchResultInObject(asyncRespnose1);
                                        } catch (IOException e) {
                                            // handle failure at error parse
                                            Log.v("Exception 403:", e.toString());
                                        }
                                        break;
                                }
                            } catch (Exception ex) {
                                ex.toString();
                            }

                        }

                        @Override
                        public void onFailure(Call<BillerResponse> call, Throwable t) {
                            try {
                                dismissDialogbox();
                            } catch (Exception ex) {
                                ex.toString();
                            }
                        }
                    });

                }
        }

    }

    @Override
    public void getAsynchResult(String output, int requestCode, String message) {
        // Only output detected as HTML is shown, as the body text; plain text is ignored.
        if (output.length() != 0 && DetectHtml.isHtml(output)) {
            showOperatorCircleToastMessage(Jsoup.parse(output.toString()).body().text());
        }
    }

    /**
     * Passes the operator, biller details, trimmed number and amount, and plan id to the confirm
     * screen.
     */
    private void redirectToNextPage() {
        Intent intent = new Intent(getApplicationContext(), NewRechargeConfirm.class);
        intent.putExtra("intOperatorId", selectedOperator);
        intent.putExtra("BILLDETAILSOBJECT", billerResponse);
        intent.putExtra("mobileNo", editTextViewMobile.getText().toString().trim());
        intent.putExtra("amount", editTextViewAmount.getText().toString().trim());
        intent.putExtra("strPlanid", strPlanid);
        startActivity(intent);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }



    @Override
    public void getAsynchResult(String output) {
        if (output.length() != 0 && DetectHtml.isHtml(output)) {
            Document mydoc = Jsoup.parse(output.toString());
            Toast.makeText(getApplicationContext(), mydoc.body().text(), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void getAsynchResultInObject(Object object) {
        try {
            // Only Error objects are shown, as their description; any other object is ignored.
            if (object instanceof com.teltavia.user.model.Error) {
                Toast.makeText(this, "" + ((com.teltavia.user.model.Error) object).getStrErrorDescription(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    @Override
    public void getAsynchResultInObject(Object object, int requestCode, String message) {
        try {
            // Dispatches on the request code: 1 carries a plan response, 2 the operator list, 4
            // the detected operator; any cast or null failure is swallowed by the catch.
            if (requestCode == 1) {
                RechargePlanResponse response = (RechargePlanResponse) object;
                // Plans open only when a category list exists. The min/max amounts and parent type
                // are copied from this activity's own intent, and the plans screen returns under
                // request code 2.
                if (response.getRechargeCategoryList() != null) {
                    Intent in = new Intent(NewMobileRecharge.this, RechargePlans.class);
                    in.putExtra("strMobNo", editTextViewMobile.getText().toString().trim());
                    in.putExtra("strOperator", "" + String.valueOf(selectedOperator.getIntId()));
                    in.putExtra("strCircle", Integer.toString(intCirclePos));
                    in.putExtra("list", response);
                    in.putExtra("doubleAmount", editTextViewAmount.getText().toString().trim());
                    in.putExtra("dblMinAmt", getIntent().getDoubleExtra("dblMinAmt", 0));
                    in.putExtra("dblMaxAmt", getIntent().getDoubleExtra("dblMaxAmt", 0));
                    in.putExtra("intParentActivityType", getIntent().getIntExtra("intParentActivityType", 0));
                    startActivityForResult(in, 2);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                } else {
                    showOperatorCircleToastMessage(getString(R.string.service_is_not_available_please_try_later));
                }
            } else if (requestCode == 2) {
                // The placeholder is inserted into the server list itself. Server item 0 therefore
                // moves to position 1, and positions match the spinner.
                operatorDetailsList = (ArrayList<OperatorDetails>) object;
                if (operatorDetailsList != null && operatorDetailsList.size() > 0) {
                    ArrayList<OperatorDetails> mobileOperatorDetailArrayList = new ArrayList<>();
                    OperatorDetails operatorDetails = new OperatorDetails();
                    operatorDetails.setStrOperatorName("SELECT SERVICE PROVIDER");
                    operatorDetailsList.add(0, operatorDetails);
                    // Finds the position of the operator whose id equals mobileOp; for example,
                    // mobileOp "5" with id 5 at server index 2 gives intOperatorPos 3. A
                    // non-numeric mobileOp throws and is skipped.
                    for (OperatorDetails operatorDetail : operatorDetailsList) {
                        mobileOperatorDetailArrayList.add(operatorDetail);
                        try {
                            if (mobileOp != null && Integer.valueOf(mobileOp) == operatorDetail.getIntId()) {
                                intOperatorPos = mobileOperatorDetailArrayList.indexOf(operatorDetail);
                            }
                        } catch (Exception e) {
                            // do nothing
                        }
                    }
                    if (mobileOperatorDetailArrayList.size() > 0) {
                        mobileOperatorDropDown1(operatorDetailsList);
                    } else {
                        Toast.makeText(this, "Operator list problem", Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (requestCode == 4) {
                Operator currentOperator = (Operator) object;
                new com.teltavia.user.classes.OperatorDetails();
                // Matches the detected name case-insensitively against each operator name, and
                // maps JIO to RELIANCE_JIO. A later match overrides an earlier one, and
                // setSelection triggers onItemSelected and the biller fetch.
                if (operatorDetailsList != null && operatorDetailsList.size() > 0) {
                    for (OperatorDetails details : operatorDetailsList) {
                        if(details.getStrOperatorName().equalsIgnoreCase(currentOperator.getOperator().toUpperCase())){
                            spinnerOperator.setSelection(operatorDetailsList.indexOf(details));
                        }else if (currentOperator.getOperator().equalsIgnoreCase("JIO") && details.getStrOperatorName().equalsIgnoreCase("RELIANCE_JIO")) {
                            spinnerOperator.setSelection(operatorDetailsList.indexOf(details));
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.toString();
        }
    }


    /**
     * Dismisses any earlier dialog first, so repeated operator selections do not stack dialogs.
     * The custom layout is set after show(), once the dialog has built its own content.
     */
    public void initalizeDialogBox() {
        dismissDialogbox();
        progressDialog = new ProgressDialog(this, R.style.transparent_alertDialog1);
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.common_progressbar);
    }


    public void dismissDialogbox() {
        // Null until the first initalizeDialogBox call.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Only a response with exactly one authenticator changes the mobile field; its parameter name
     * becomes the hint and its data type replaces the numeric input type. Zero or several
     * authenticators leave the field as is.
     */
    private void parseObject(BillerResponse billerResponse) {
        if (billerResponse != null && billerResponse.getAuthenticators() != null && billerResponse.getAuthenticators().size() > 0) {
            if (billerResponse.getAuthenticators().size() == 1) {
                for (Authenticators authenticators : billerResponse.getAuthenticators()) {
                    editTextViewMobile.setHint(authenticators.getParameter_name());
                    editTextViewMobile.setInputType(Validation.getInputType(authenticators.getData_type()));
                }
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns false, so the touch is not consumed and default handling continues.
        return false;
    }

    /**
     * An empty selection leaves selectedOperator at its last value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
