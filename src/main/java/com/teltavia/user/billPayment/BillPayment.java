/*
 * Runs the bill-payment screen: it reads a service type from the launching intent, asks the server
 * for that type's operators and fills the provider spinner. When a provider is chosen, it fetches
 * that biller's details and builds one input field per authenticator. The biller response held in
 * billerResponse drives those fields, their regex checks, the amount limits and the objects sent
 * onward. The fetch-bill button checks the authenticators and requests the bill, whose amount and
 * dates come back through getAsynchResultInObject. The pay button also checks the amount and opens
 * ConfirmBillPayment with the built payment object. Dynamic fields are found again by view ids
 * numbered from 1 in authenticator order, so every reader relies on that order.
 */
package com.teltavia.user.billPayment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.teltavia.user.R;
import com.teltavia.user.activity.FloatLabelEditTextView1;
import com.teltavia.user.classes.BillDetailsRequest;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.Constant;
import com.teltavia.user.common.DetectHtml;
import com.teltavia.user.common.MeghDootManager;
import com.teltavia.user.interfaces.AsyncResultForBillDesk;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.model.Billlist;
import com.teltavia.user.model.RespnseBillDetails;
import com.teltavia.user.validation.Validation;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillPayment extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener,
        AsynchResult, AsyncResultForBillDesk {
    private LinearLayout linearLayoutBack, linearLayoutCenterSecond, linearLayoutList, linearLayoutThird;
    private LinearLayout linearLayoutBillDetails;
    private TextView textViewHeader,textViewServiceTitle;
    private Button buttonPay,buttonBiller;
    private Spinner spinnerServiceProvider;
    private ArrayAdapter<String> arrayAdapter;
    private OperatorDetails selectedOperator;
    private FloatLabelEditTextView1 editTextBillDate, editTextBillDueDate, editTextCustomerName;
    /**
     * intOperatorPos is the spinner position selected once the operator list loads; nothing
     * changes it, so it stays 0, the placeholder entry.
     */
    private int intOperatorId = 0, intOperatorPos = 0;
    private FloatLabelEditTextView1 editTextViewAmount;
    private MeghDootManager meghDootManager;
    private boolean isInternetPresent = false;
    /**
     * The service type starts as "0", which matches no branch in setDefaultLableDynamically and
     * makes getIntentForServiceType skip the operator list request.
     */
    private String strBillingServiceType = "0",strSelectedProvider,strServiceProvider;
    /**
     * Set by getBillObject from the payment object it builds, so it always reflects the last
     * fetch-bill request.
     */
    private com.teltavia.user.classes.BillerRegistration billerRegistration = null;
    private ImageView imageView,imageViewbillBharatPayLogo,imageViewSub;
    private ProgressDialog progressDialog;
    /**
     * Null until a 200 response arrives for a chosen provider; it then supplies the authenticator
     * fields, the regexes, the payment channel limits and the authenticators copied into outgoing
     * requests.
     */
    private BillerResponse billerResponse;
    /**
     * Error bodies from the biller lookup are routed through this reference;
     * getIntentForServiceType and the fetch-bill click both point it at this activity.
     */
    private AsyncResultForBillDesk asyncResultForBillDesk;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this call
        // cannot move below the next line.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_bill_payment);
        // Views must be found before listeners are attached. The intent must be read before the
        // labels are set, because setDefaultLableDynamically branches on the service type taken
        // from it.
        initalizActivity();
        addOnViewListener();
        getIntentForServiceType();
        setDefaultLableDynamically();
    }

    /**
     * <p>
     * <b>Initalizing all required views from this Activity</b>
     * </p>
     */
    private void initalizActivity() {
        linearLayoutList = (LinearLayout) findViewById(R.id.linear_layout_add_views);

        spinnerServiceProvider = (Spinner) findViewById(R.id.spinner_provider);
        textViewHeader = (TextView) findViewById(R.id.text_view_title);
        linearLayoutBack = (LinearLayout) findViewById(R.id.linear_layout_back);
        linearLayoutCenterSecond = (LinearLayout) findViewById(R.id.linear_layout_center_second);
        linearLayoutThird = (LinearLayout) findViewById(R.id.linear_layout_third);
        linearLayoutBillDetails = (LinearLayout) findViewById(R.id.linear_layout_bill_details);
        textViewServiceTitle = (TextView) findViewById(R.id.text_view_sub_header);
        buttonPay = (Button) findViewById(R.id.button_pay);
        buttonBiller = (Button) findViewById(R.id.bill_details);
        textViewHeader.setText(getString(R.string.utility_payments));

        imageView = (ImageView) findViewById(R.id.bill_payment_logo);
        imageViewbillBharatPayLogo = (ImageView) findViewById(R.id.bill_bharat_pay_logo);

        editTextViewAmount = (FloatLabelEditTextView1) findViewById(R.id.edit_text_amount);
        // Numeric input with a decimal point, so the amount can be parsed later with
        // Double.parseDouble.
        editTextViewAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        editTextCustomerName = (FloatLabelEditTextView1) findViewById(R.id.edit_text_customer_name);
        editTextBillDate = (FloatLabelEditTextView1) findViewById(R.id.edit_text_bill_date);
        editTextBillDueDate = (FloatLabelEditTextView1) findViewById(R.id.edit_text_bill_due_date);
        // TYPE_NULL makes these bill fields display-only; showBillDetails fills them after a bill
        // is fetched.
        editTextCustomerName.setInputType(InputType.TYPE_NULL);
        editTextBillDate.setInputType(InputType.TYPE_NULL);
        editTextBillDueDate.setInputType(InputType.TYPE_NULL);
        meghDootManager = new MeghDootManager(getApplicationContext());
        imageViewSub=(ImageView) findViewById(R.id.image_view_sub);
        // add rupees.
        setRupeesDrawableForEditBox(new FloatLabelEditTextView1[]{editTextViewAmount});
    }

    /**
     * <p>
     * <b>Adding the onClickListener for required views from this
     * Activity</b>
     * </p>
     */
    private void addOnViewListener() {
        linearLayoutBack.setOnClickListener(this);
        buttonPay.setOnClickListener(this);
        buttonBiller.setOnClickListener(this);
        spinnerServiceProvider.setOnItemSelectedListener(this);
    }


    /**
     * Chooses the pay button text, sub-header and icon from the service type code. For example,
     * "4" gives the electricity title and icon. Codes "5" and "3" also hide the fetch-bill button,
     * so those types go straight to payment. Any other code leaves the layout defaults.
     */
    private void setDefaultLableDynamically(){
        Resources resources = getApplicationContext().getResources();
        if (strBillingServiceType.equalsIgnoreCase("4")) {
            buttonPay.setText(resources.getString(R.string.proceed));
            textViewServiceTitle.setText(resources.getString(R.string.electricity_details));
            imageViewSub.setImageDrawable(getResources().getDrawable(R.drawable.ic_electricity));
        } else if (strBillingServiceType.equalsIgnoreCase("8")) {
            buttonPay.setText(resources.getString(R.string.proceed));
            textViewServiceTitle.setText(resources.getString(R.string.insurance_policy_details));
            imageViewSub.setImageDrawable(getResources().getDrawable(R.drawable.ic_umbrella));
        } else if (strBillingServiceType.equalsIgnoreCase("6")) {
            buttonPay.setText(resources.getString(R.string.proceed));
            textViewServiceTitle.setText(resources.getString(R.string.telephone_details));
            imageViewSub.setImageDrawable(getResources().getDrawable(R.drawable.ic_landline));
        } else if (strBillingServiceType.equalsIgnoreCase("7")) {
            buttonPay.setText(resources.getString(R.string.proceed));
            textViewServiceTitle.setText(resources.getString(R.string.gas_bill_details));
            imageViewSub.setImageDrawable(getResources().getDrawable(R.drawable.ic_gas));
        } else if (strBillingServiceType.equalsIgnoreCase("5")) {

            buttonPay.setText(resources.getString(R.string.proceed));
            textViewServiceTitle.setText(resources.getString(R.string.post_paid_bill_details));
            imageViewSub.setImageDrawable(getResources().getDrawable(R.drawable.ic_payment));
            // parseObject checks the same two codes and keeps this button hidden for them.
            buttonBiller.setVisibility(View.GONE);
        } else if (strBillingServiceType.equalsIgnoreCase("3")) {

            buttonPay.setText(resources.getString(R.string.proceed));
            textViewServiceTitle.setText(resources.getString(R.string.dth_recharge_details));
            imageViewSub.setImageDrawable(getResources().getDrawable(R.drawable.ic_dth));
            buttonBiller.setVisibility(View.GONE);
        }
    }

    /**
     * The intent must carry a numeric "strServiceType" extra. A missing key yields null and the
     * comparison below throws, and parseInt rejects non-digit text. The operator list reply
     * arrives in getAsynchResultInObject with flag 2, which fills the spinner.
     */
    private void getIntentForServiceType() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            strBillingServiceType=extras.getString("strServiceType");
            strServiceProvider=extras.getString("strServiceProvider");
            // "0" means no service type, so no operators are requested and the spinner stays
            // empty.
            if(!strBillingServiceType.equalsIgnoreCase("0")){
                RequestForOperatorList requestForOperatorList = new RequestForOperatorList();
                requestForOperatorList.setIntOperatorType(Integer.parseInt(strBillingServiceType));
                requestForOperatorList.setIntProviderType(1);
                RetrofitObject retrofitObject = RetrofitObject.getRetrofitObject();
                asyncResultForBillDesk = this;
                retrofitObject.getOperatorList(requestForOperatorList, this, this);
                // Re-applies the labels now that the type is known; onCreate calls it again
                // afterwards, which gives the same result.
                setDefaultLableDynamically();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_layout_back:
                onBackPressed();
                break;
        // Fetch-bill path: validate(0) checks only the authenticator fields against their regexes.
        // Connectivity is checked next, and only then is the bill requested. The bill comes back
        // through getAsynchResultInObject, where flag 1 expects a RespnseBillDetails.
        case R.id.bill_details:
        try {
            if (validate(0)) {
                isInternetPresent = connectionDetector.isConnectingToInternet();
                if (isInternetPresent) {
                    try {
                        // getBillObject rebuilds the request from the current field values on each
                        // call, so the request sent on the next lines is built again rather than
                        // reused from this check.
                        if (getBillObject() != null) {

                            FetchBill fetchBill = FetchBill.getFetchBillObject();
                            BillDetailsRequest billDetailsRequest = getBillObject();
                            asyncResultForBillDesk = this;
                            fetchBill.getBillDetails(billDetailsRequest, BillPayment.this, BillPayment.this, BillPayment.this);
                        } else {

                            showOperatorCircleToastMessage("Try after some time");
                        }
                    } catch (Exception e) {
                        showOperatorCircleToastMessage("Try after some time .. " + e.toString());
                        System.out.println("Fetch bill exception="+e.toString());
                    }
                } else if (!isInternetPresent) {
                    showOperatorCircleToastMessage(getString(R.string.network_con_failed));
                }
            }
        }catch (Exception e){e.toString();}
        break;


        // Pay path: validate(1) also enforces the amount limits of the "Mobile" payment channel.
        // The confirmation screen then receives the type, the provider text, the biller response
        // and a freshly built payment object.
        case R.id.button_pay:
            try {
            if (validate(1)) {
                    Intent i = new Intent();
                    // FLAG_ACTIVITY_CLEAR_TOP reuses an existing ConfirmBillPayment instance in
                    // the task rather than stacking another.
                    i.setClass(getApplicationContext(), ConfirmBillPayment.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("strServiceType", strBillingServiceType);
                    i.putExtra("strServiceProvider", strSelectedProvider);
                    i.putExtra("BILLERRESPONSEOBJECT", billerResponse);
                    i.putExtra("BILLDETAILSOBJECT", getObject());
                    startActivity(i);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
             }
            } catch (Exception ex) {
                ex.toString();
            }

                break;

        }
    }

    /**
     * Wraps the registration and authenticators from getObject into a bill request. getObject also
     * copies the typed authenticator values into billerResponse, so the authenticators read on the
     * last line already carry those values.
     */
    private BillDetailsRequest getBillObject(){
        BillDetailsRequest billDetailsRequest =new BillDetailsRequest();
        billerRegistration = getObject().getBillerRegistration();
        billDetailsRequest.setBillerRegistration(billerRegistration);
        billDetailsRequest.setAuthenticators(billerResponse.getAuthenticators());
        return billDetailsRequest;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Restyles the visible spinner text for the chosen position.
        setFontForSpinner(this,(TextView) parent.getChildAt(0),position);

        if (parent.getId() == R.id.spinner_provider) {
            // Every selection first clears the dynamic fields, hides the detail sections and bill
            // details, and empties the amount. This keeps values from one provider from leaking
            // into another provider's request.
            linearLayoutList.removeAllViews();
            linearLayoutCenterSecond.setVisibility(View.GONE);
            linearLayoutThird.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            editTextViewAmount.setText("");
            hideBillDetails();
            strSelectedProvider = spinnerServiceProvider.getItemAtPosition(position).toString();
            // The comparison uses the item's text ignoring case. A match stands for the
            // placeholder row: a zero-id operator is kept and no biller lookup is sent.
            if (strSelectedProvider.equalsIgnoreCase("Select Service Provider")) {
                 selectedOperator = new OperatorDetails();
                selectedOperator.setIntId(0);
            } else {
                // The spinner adapter holds OperatorDetails objects, so the selected item can be
                // cast back to read the operator id.
                selectedOperator = (OperatorDetails) ((Spinner) findViewById(R.id.spinner_provider))
                        .getSelectedItem();

                GetBillerDetailsRequestObject getBillerDetailsRequestObject = new GetBillerDetailsRequestObject();
                BillerRegistration billerRegistration = new BillerRegistration();
                billerRegistration.setIntOperatorId(selectedOperator.getIntId());
                getBillerDetailsRequestObject.setObjBillerRegistrationObject(billerRegistration);
                Call<BillerResponse> billerRegistrationCall = RetrofitObject.registerAPI().getBillerDetailsbyBillerId(getBillerDetailsRequestObject);

                // The dialog is shown before the call is queued. Both callbacks dismiss it, so it
                // cannot stay up after a reply or a failure.
                initalizeDialogBox();

                // Retrofit on Android delivers these callbacks on the main thread, so they can
                // touch views directly.
                billerRegistrationCall.enqueue(new Callback<BillerResponse>() {

                    @Override
                    public void onResponse(Call<BillerResponse> call, Response<BillerResponse> response) {
                        try {
                            dismissDialogbox();
                            int statusCode = response.code();
                            switch (statusCode) {
                                case 200:
                                    // Stored before parsing so that later validation and object
                                    // building use this provider's details.
                                    billerResponse = response.body();
                                    if (billerResponse != null) {
                                        parseObject(billerResponse);
                                    }
                                    break;
                                // Error codes 400, 406 and 403 all parse the error body as an
                                // Error and hand it to getAsynchResultInObject, which shows its
                                // description in a toast. Other status codes only close the
                                // dialog.
                                case 400: // Bad Request: - means error in request parameters
                                case 406:
                                    Gson gs = new GsonBuilder().create();
                                    com.teltavia.user.model.Error error = new com.teltavia.user.model.Error();
                                    try {
                                        error = gs.fromJson(response.errorBody().string(), com.teltavia.user.model.Error.class);
                                        asyncResultForBillDesk.getAsynchResultInObject(error);
                                    } catch (IOException ioException) {
                                        Log.v("Exception 403:", ioException.toString());
                                    }
                                    break;
                                case 403:
                                    Gson gson = new GsonBuilder().create();
                                    com.teltavia.user.model.Error error1 = new com.teltavia.user.model.Error();
                                    try {
                                        error1 = gson.fromJson(response.errorBody().string(), com.teltavia.user.model.Error.class);
                                        asyncResultForBillDesk.getAsynchResultInObject(error1);
                                    } catch (IOException ioException) {
                                        Log.v("Exception 403:", ioException.toString());
                                    }
                                    break;
                            }
                        } catch (Exception e) {
                            e.toString();
                        }
                    }

                    @Override
                    public void onFailure(Call<BillerResponse> call, Throwable t) {
                        try{
                            dismissDialogbox();
                        }catch (Exception e){e.toString();}
                    }
                });

            }
        }
    }

    /**
     * A new dialog replaces the field on each call. setCancelable(false) means the user cannot
     * close it; only dismissDialogbox does.
     */
    public void initalizeDialogBox() {
        progressDialog = new ProgressDialog(this, R.style.transparent_alertDialog1);
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.common_progressbar);
    }

    /**
     * Relies on initalizeDialogBox having created the dialog first.
     */
    public void dismissDialogbox() {
        progressDialog.dismiss();
    }

    /**
     * Builds the provider-specific form from the biller response. The pay button and, except for
     * types "5" and "3", the fetch-bill button are shown first. Then one field per authenticator
     * is added, the BBPS section is shown when the biller is flagged, and the pay button is hidden
     * again for other types unless partial payment is "Y".
     */
    private void parseObject(BillerResponse billerResponse) {
        if (billerResponse != null) {
            buttonPay.setVisibility(View.VISIBLE);
            if(strBillingServiceType.equalsIgnoreCase("5") || strBillingServiceType.equalsIgnoreCase("3")){

            }else {
                buttonBiller.setVisibility(View.VISIBLE);
            }
            if (billerResponse.getAuthenticators() != null && (billerResponse.getAuthenticators().size() > 0)) {
                // Field ids start at 1 and follow the authenticator order; validate and
                // initalizeBillerRegistrationObject walk the same list with the same counter. For
                // example, two authenticators get views 1 and 2.
                int viewsID=1;
                for (com.teltavia.user.billPayment.Authenticators authenticators : billerResponse.getAuthenticators()) {
                    FloatLabelEditTextView1 floatLabelEditTextView = new FloatLabelEditTextView1(this);
                    floatLabelEditTextView.setHint(authenticators.getParameter_name());
                    floatLabelEditTextView.setId(viewsID);
                    // Validation.getInputType maps the authenticator's data type to the keyboard
                    // type of its field.
                    floatLabelEditTextView.setInputType(Validation.getInputType(authenticators.getData_type()));

                    // full width, wrapped height.
                    ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) params;
                    // Each field gets a top margin only, from the distance_between_two_editbox
                    // dimension, so the fields stack with even spacing.
                    linearParams.setMargins(
                            0, getResources().getDimensionPixelOffset(R.dimen.distance_between_two_editbox), 0, 0);
                    floatLabelEditTextView.setLayoutParams(linearParams);
                    linearLayoutList.addView(floatLabelEditTextView);
                    viewsID++;
                }
                linearLayoutCenterSecond.setVisibility(View.VISIBLE);
            }
            // The third section is shown only when the biller's BBPS flag is "Y", in any case.
            if ("Y".equalsIgnoreCase(billerResponse.getIsbillerbbps())) {
                linearLayoutThird.setVisibility(View.VISIBLE);
            }

            if(strBillingServiceType.equalsIgnoreCase("5") || strBillingServiceType.equalsIgnoreCase("3")) {
            }else{
                // For types other than "5" and "3", the pay button is shown only when partial
                // payment is "Y"; otherwise paying waits for a fetched bill. In
                // getAsynchResultInObject, flag 1 shows the button again.
                if ("Y".equalsIgnoreCase(billerResponse.getPartial_pay())) {
                    buttonPay.setVisibility(View.VISIBLE);
                } else {
                    buttonPay.setVisibility(View.GONE);
                }
            }
            // The logo loads only for a non-empty URL; Picasso fetches it asynchronously into the
            // image view.
            if (billerResponse.getBiller_logo() != null && billerResponse.getBiller_logo().length() > 0) {
                imageView.setVisibility(View.VISIBLE);
                Picasso.with(this).load(billerResponse.getBiller_logo()).into(imageView);
            }

        }

    }

/**
 * Returns true when the form may proceed. Here the local flag first marks a failed authenticator,
 * then holds the amount result. Each authenticator value must fully match its regex; the first
 * mismatch shows its error message and returns false. With intCheck 1, every non-null "Mobile"
 * channel also bounds the amount. Example: limits "10" and "5000" with amount "5" show "Minimum
 * amount should be 10" and return false. Any exception, such as unparsable limits, returns false;
 * a null billerResponse returns true.
 */
private boolean validate(int intCheck) {
    try {
        boolean validate= false;
        if (billerResponse != null) {
            if (billerResponse.getAuthenticators() != null && billerResponse.getAuthenticators().size() > 0){
                int viewsID=1;
                for ( com.teltavia.user.billPayment.Authenticators authenticators : billerResponse.getAuthenticators()) {
                    FloatLabelEditTextView1 absoluteAuthenticators = (FloatLabelEditTextView1) findViewById(viewsID);
                    String regexAuthenticators = authenticators.getRegex();
                    String valueAuthenticators = absoluteAuthenticators.getText().toString().trim();

                    // Pattern.compile and matches() require the whole trimmed value to match, not
                    // just part of it.
                    Pattern patternAuthenticators = Pattern.compile(regexAuthenticators);
                    Matcher matcherAuthenticators = patternAuthenticators.matcher(valueAuthenticators);

                    boolean containsgAtomAuthenticators = matcherAuthenticators.matches();
                    viewsID++;

                    if (!containsgAtomAuthenticators) {
                        absoluteAuthenticators.setErrorText(authenticators.getError_message());
                        validate = true;
                        break;
                    }}
                if (validate == true) {
                    return false;
                }}
            if (intCheck == 1){
                validate = true;
                // Channels other than "Mobile" are skipped; if none is "Mobile", the amount is not
                // checked and the result stays true.
                for ( com.teltavia.user.billPayment.PaymentChannels paymentChannels : billerResponse.getPayment_channels()) {
                    if(paymentChannels!=null) {
                        if (paymentChannels.getPayment_channel().equalsIgnoreCase("Mobile")) {
                            if (!Validation.isEmpty(editTextViewAmount.getText().toString().trim())) {
                                if (Double.parseDouble(paymentChannels.getMin_limit()) > Double.parseDouble(editTextViewAmount.getText().toString().trim())) {
                                    editTextViewAmount.setErrorText("Minimum amount should be " + paymentChannels.getMin_limit());
                                    validate = false;
                                    break;
                                } else if (Double.parseDouble(paymentChannels.getMax_limit()) < Double.parseDouble(editTextViewAmount.getText().toString().trim())) {
                                    editTextViewAmount.setErrorText("Maximum amount should be " + paymentChannels.getMax_limit());
                                    validate = false;
                                    break;
                                }
                            } else {
                                editTextViewAmount.setErrorText(getString(R.string.please_enter_amount));
                                validate = false;
                                break;
                            }
                            validate=true;
                        }
                    }}
            }else {
                validate = true;
            }
        } else {
            validate = true;
        }

        return validate;
    }catch (Exception e){
        return false;
    }

}

    /**
     * Builds the payment object sent onward. An empty amount becomes 0, and the operator comes
     * from the current spinner item. The typed authenticator values are attached through
     * billerResponse. Both agent and customer mobile are the logged-in user's number. Any
     * exception makes it return null.
     */
    private com.teltavia.user.classes.BillPayment getObject(){
        try {
        com.teltavia.user.classes.BillPayment billPayment = new com.teltavia.user.classes.BillPayment();
        if (!Validation.isEmpty(editTextViewAmount.getText().toString().trim())) {
            billPayment.setDblBillAmount(Double.parseDouble(editTextViewAmount.getText().toString().trim()));
        } else {
            billPayment.setDblBillAmount(0);
        }
        billPayment.setDblServiceCharges(0);
        billPayment.setIntApplicationRequestTypeId(5);
        billPayment.setIntUserRequestType(Constant.intUserRequestType);
        billPayment.setIntOrgId(Constant.intOrgId);

        selectedOperator = (OperatorDetails) ((Spinner) findViewById(R.id.spinner_provider))
                .getSelectedItem();
        // Must run before the authenticators are attached on the last line, because it is what
        // writes the typed field values into them.
        initalizeBillerRegistrationObject();
        com.teltavia.user.classes.BillerRegistration billerRegistrationObject = new com.teltavia.user.classes.BillerRegistration();
        billerRegistrationObject.setIntOperatorId(selectedOperator.getIntId());
        billerRegistrationObject.setStrAgentMobileNo(sharedPreferences.getPrefUserMobileNo());
        billerRegistrationObject.setStrCustomerMobileNo(sharedPreferences.getPrefUserMobileNo());
        billerRegistrationObject.setIntServiceProvider(Integer.parseInt(strBillingServiceType));
        billerRegistrationObject.setIntOrgId(Constant.intOrgId);
        billPayment.setBillerRegistration(billerRegistrationObject);
        billPayment.setAuthenticators(billerResponse.getAuthenticators());
        return billPayment;
    }catch(Exception e)
        {
            e.toString();}
        return null;
    }

    /**
     * Copies each dynamic field's trimmed text into its authenticator, matching view id 1 to the
     * first authenticator, 2 to the second and so on. It changes billerResponse's authenticator
     * objects in place and swaps in a new list holding them.
     */
    private com.teltavia.user.classes.BillerRegistration initalizeBillerRegistrationObject(){
        com.teltavia.user.classes.BillerRegistration billerRegistrationObject = new com.teltavia.user.classes.BillerRegistration();

        if (billerResponse.getAuthenticators() != null && billerResponse.getAuthenticators().size() > 0){
            int viewsID=1;
            ArrayList<Authenticators> authenticatorsList = new ArrayList<Authenticators>();
            for (Authenticators authenticators : billerResponse.getAuthenticators()) {
                com.teltavia.user.activity.FloatLabelEditTextView1 absoluteAuthenticators = (com.teltavia.user.activity.FloatLabelEditTextView1) findViewById(viewsID);
                String valueAuthenticators = absoluteAuthenticators.getText().toString().trim();
                viewsID++;
                authenticators.setValue(valueAuthenticators);
                authenticatorsList.add(authenticators);
            }
            billerResponse.setAuthenticators(authenticatorsList);
        }
        return billerRegistrationObject;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.right_out, R.anim.left_in);
    }

    @Override
    public void getAsynchResult(String result, int type, String text) {
        if(result.length()!=0 && (type==2) ){
            if (DetectHtml.isHtml(result)) {
                org.jsoup.nodes.Document document = Jsoup.parse(result.toString());
                String text1 = document.body().text();
                showOperatorCircleToastMessage(text1);
            }else {
                if (result != null && result.length() > 0) {
                    try {
                        if (Double.parseDouble(result)  >= Double.parseDouble(editTextViewAmount.getText().toString().trim())) {

                            Intent i = new Intent();
                            i.setClass(getApplicationContext(), ConfirmBillPayment.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            i.putExtra("strServiceType", strBillingServiceType);
                            i.putExtra("BILLERRESPONSEOBJECT", billerResponse);
                            i.putExtra("BILLDETAILSOBJECT", getObject());
                            startActivity(i);
                            overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        }
                    } catch (Exception ex) {
                    }
                }
            }
        }
    }

    @Override
    public void getAsynchResult(String result) {

    }


    @Override
    public void getAsynchResultInObject(Object obj) {
        if (obj instanceof com.teltavia.user.model.Error) {
            com.teltavia.user.model.Error error = (com.teltavia.user.model.Error) obj;
            Toast.makeText(this, ""+error.getStrErrorDescription(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getAsynchResultInObject(Object obj, int intFlag, String strValue) {
        try {
            if (intFlag == 1) {
                RespnseBillDetails respnseBillDetails=(RespnseBillDetails) obj;
                // Only a reply with exactly one bill fills the amount and shows the bill; with
                // zero or several bills nothing changes.
                if(respnseBillDetails.getBilllist().size()==1) {
                    editTextViewAmount.setText(respnseBillDetails.getBilllist().get(0).getBillamount() + "");
                    buttonPay.setVisibility(View.VISIBLE);
                    if(respnseBillDetails.getBilllist().get(0)!=null)
                    showBillDetails(respnseBillDetails.getBilllist().get(0));
                }
            }else if (intFlag == 2) {
                ArrayList<OperatorDetails> objOperatorListResponse=(ArrayList<OperatorDetails>)obj;
                final ArrayList<OperatorDetails> operatorList = new ArrayList<OperatorDetails>();
                OperatorDetails operatorDetails=new OperatorDetails();
                operatorDetails.setStrOperatorName("SELECT SERVICE PROVIDER");
                // A placeholder operator is put at position 0, so the spinner's first row invites
                // a choice and setSelection(0) in populateSpinnerItemFromDB lands on it.
                objOperatorListResponse.add(0,operatorDetails);
                if (objOperatorListResponse != null && objOperatorListResponse.size() > 0) {
                    for (OperatorDetails product : objOperatorListResponse) {
                        operatorList.add(product);
                    }
                }
                // The list always holds at least the placeholder, so the spinner is populated
                // whenever this branch runs.
                if (operatorList.size() > 0) {
                    populateSpinnerItemFromDB(objOperatorListResponse);
                } else {
                    Toast.makeText(this, "Provider list not found", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            Log.d("Exception", e.toString());
        }

    }

    /**
     * <p>
     * <b>Initilize and populate spinner</b>
     * </p>
     */

    private void populateSpinnerItemFromDB(ArrayList<OperatorDetails> objOperatorList) {

        final ArrayList<String> operatorList = new ArrayList<String>();
        operatorList.add("SELECT SERVICE PROVIDER");
        for (OperatorDetails operatorDetails1 : objOperatorList) {
            operatorList.add(operatorDetails1.getStrOperatorName().toUpperCase());
        }
        // the spinner holds the operator objects; onItemSelected reads them back via getSelectedItem()
        arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, objOperatorList);
        // Separate layouts for the closed spinner and its drop-down list.
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerServiceProvider.setAdapter(arrayAdapter);
        spinnerServiceProvider.setSelection(intOperatorPos);
    }

    /**
     * Fields are filled by string concatenation, so a null value shows as "null". Once a bill is
     * shown, the amount can no longer be edited until the bill details are hidden again.
     */
    private void showBillDetails(Billlist billlist) {
        linearLayoutBillDetails.setVisibility(View.VISIBLE);
        editTextCustomerName.setText(""+billlist.getCustomer_name());
        editTextBillDate.setText(""+billlist.getBilldate());
        editTextBillDueDate.setText(""+billlist.getBillduedate());
        editTextViewAmount.setInputType(InputType.TYPE_NULL);
    }

    /**
     * Called on every provider change, so choosing another provider makes the amount editable
     * again after showBillDetails locked it.
     */
    private void hideBillDetails() {
        linearLayoutBillDetails.setVisibility(View.GONE);
        editTextViewAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    private void redirectToBillDetails(Billlist billlist) {
    }
}
