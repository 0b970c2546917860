/*
 * Shows a read-only confirmation screen for a bill payment and submits it to the server. onCreate
 * binds the views, then reads the biller metadata and the bill request from the launching intent,
 * builds one read-only field per authenticator and fills in the amount. Pressing pay runs
 * validate, which checks the fields by the ids that showDetails gave them and checks the amount
 * against the biller's "Mobile" channel limits. It then posts either a recharge request (service
 * type "3") or a bill payment request through Retrofit. Each handled HTTP outcome ends in
 * parseResult or parseResultForFailed, which finish this screen and open TransactionResult with
 * parallel label and value lists.
 */
package com.teltavia.user.billPayment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.teltavia.user.R;
import com.teltavia.user.activity.FloatLabelEditTextView1;
import com.teltavia.user.activity.TransactionResult;
import com.teltavia.user.classes.RechargeRequest;
import com.teltavia.user.classes.Response;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.Constant;
import com.teltavia.user.model.Error;
import com.teltavia.user.validation.Validation;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;

public class ConfirmBillPayment extends BaseActivity implements View.OnClickListener{
    private TextView textViewHeader,textViewServiceTitle;
    private LinearLayout linearLayoutList,linearLayoutBack,linearLayoutCenterSecond,linearLayoutThird;
    private Button buttonPay;
    private Spinner spinnerServiceProvider;
    /**
     * Biller metadata from the intent. Its authenticators drive the dynamic fields and validation,
     * its payment channels give the amount limits, and its legal name is shown here and reported
     * on the result screen.
     */
    private BillerResponse billerResponse;
    /**
     * Shared by both request paths: created in initalizeDialogBox and dismissed first thing in
     * every Retrofit callback.
     */
    private ProgressDialog progressDialog;
    /**
     * strBillingServiceType picks the header label and, when it is "3", the recharge path instead
     * of the bill payment path.
     */
    private String strBillingServiceType,strServiceProvider;
    /**
     * The bill payment request read from the intent. callBillingService sends it as it is, and
     * doRecharge takes the amount, operator id and authenticators from it.
     */
    private com.teltavia.user.classes.BillPayment billPaymenyObject;
    /**
     * Read-only amount field, filled from the bill amount in showDetails and checked against the
     * channel limits in validate.
     */
    private FloatLabelEditTextView1 editTextViewAmount;
    private ArrayAdapter<String> arrayAdapter;
    private ImageView imageView,imageViewbillBharatPayLogo;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, so this call must stay
        // above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_confirm_bill_payment);
        // Views must be bound before getIntentForServiceType runs, because that method writes the
        // biller name, the dynamic fields and the labels into them.
        initalizActivity();
        addOnViewListener();
        getIntentForServiceType();
    }
    private void initalizActivity()
    {
        linearLayoutList = (LinearLayout)findViewById(R.id.linear_layout_add_views);
        textViewHeader =  (TextView)findViewById(R.id.text_view_title);
        linearLayoutBack = (LinearLayout)findViewById(R.id.linear_layout_back);
        linearLayoutCenterSecond = (LinearLayout)findViewById(R.id.linear_layout_center_second);
        linearLayoutThird = (LinearLayout) findViewById(R.id.linear_layout_third);

        textViewServiceTitle = (TextView)findViewById(R.id.text_view_sub_header);
        buttonPay = (Button)findViewById(R.id.button_pay);
        textViewHeader.setText(getString(R.string.utility_payments));
        imageView = findViewById(R.id.bill_payment_logo);
        imageViewbillBharatPayLogo = findViewById(R.id.bill_bharat_pay_logo);

        editTextViewAmount = (FloatLabelEditTextView1)findViewById(R.id.edit_text_amount);
        // TYPE_NULL keeps the soft keyboard from editing the amount, so the value shown is the one
        // that came with the bill request.
        editTextViewAmount.setInputType(InputType.TYPE_NULL);
        // The rupee drawable helper takes an array, so the single amount field is wrapped in a
        // one-element array.
        FloatLabelEditTextView1[] floatLabelEditTextView1s = new FloatLabelEditTextView1[1];
        floatLabelEditTextView1s[0] = editTextViewAmount;

        setRupeesDrawableForEditBox(floatLabelEditTextView1s);


    }
    private void addOnViewListener()
    {
        linearLayoutBack.setOnClickListener(this);
        buttonPay.setOnClickListener(this);
    }

    /**
     * For service types "3" through "8", sets the pay button to the proceed string and the sub
     * header to a per-service title. For any other value both stay as set earlier, so the sub
     * header keeps the biller's legal name. It runs after showDetails, so for matching types its
     * title replaces the biller name.
     */
    private void setDefaultLableDynamically() {
        Resources res = this.getApplicationContext().getResources();
        if (strBillingServiceType.equalsIgnoreCase("4"))
        {
            //Electricity
            buttonPay.setText(res.getString(R.string.proceed));
            textViewServiceTitle.setText(res.getString(R.string.electricity_details));

        }
        else if (strBillingServiceType.equalsIgnoreCase("8"))
        {
            //insurance
            buttonPay.setText(res.getString(R.string.proceed));
            textViewServiceTitle.setText(res.getString(R.string.insurance_policy_details));

        }
        else if (strBillingServiceType.equalsIgnoreCase("6"))
        {
            //landline
            buttonPay.setText(res.getString(R.string.proceed));
            textViewServiceTitle.setText(res.getString(R.string.telephone_details));

        }
        else if (strBillingServiceType.equalsIgnoreCase("7"))
        {
            //LPG Gas
            buttonPay.setText(res.getString(R.string.proceed));
            textViewServiceTitle.setText(res.getString(R.string.gas_bill_details));

        }
        else if (strBillingServiceType.equalsIgnoreCase("5"))
        {
            //postpaid
            buttonPay.setText(res.getString(R.string.proceed));
            textViewServiceTitle.setText(res.getString(R.string.post_paid_bill_details));

        }
        else if (strBillingServiceType.equalsIgnoreCase("3"))
        {
            //DTH
            buttonPay.setText(res.getString(R.string.proceed));
            textViewServiceTitle.setText(res.getString(R.string.dth_recharge_details));

        }

    }
    /**
     * Reads the extras under the keys "BILLERRESPONSEOBJECT", "strServiceType",
     * "strServiceProvider" and "BILLDETAILSOBJECT". Dynamic fields are built only when both the
     * biller and the bill object arrived. Any exception here is caught and ignored, leaving the
     * screen partly filled.
     */
    private void getIntentForServiceType() {
        try {
            Bundle bundle = getIntent().getExtras();
            // With no extras nothing is read, and the fields keep their null defaults.
            if (bundle != null) {
                billerResponse = (BillerResponse)bundle.getSerializable("BILLERRESPONSEOBJECT");
                strBillingServiceType = bundle.getString("strServiceType");
                strServiceProvider= bundle.getString("strServiceProvider");
                billPaymenyObject = (com.teltavia.user.classes.BillPayment)bundle.getSerializable("BILLDETAILSOBJECT");

                textViewServiceTitle.setText(billerResponse.getBiller_legal_name());
                if (billerResponse !=null && billPaymenyObject!=null)
                {
                    showDetails(billerResponse,billPaymenyObject);
                }
                setDefaultLableDynamically();

            }

        }
        catch (Exception ex)
        {
            ex.toString();
        }

    }


    @Override
    public void onClick(View view) {
        // The back row hides the keyboard before leaving. The pay button sends a request only
        // after validate passes. An exception from validation or from building the request, such
        // as a limit or amount that Double.parseDouble cannot read, is caught and no request goes
        // out.
        switch (view.getId()) {
            case R.id.linear_layout_back: {
                hideKeyBoard(this.getCurrentFocus());
                this.onBackPressed();

            }
            break;
            case R.id.button_pay: {
                try {
                    if (validate()) {
                        // Service type "3" goes to the recharge endpoint with a RechargeRequest
                        // built from the bill object. Every other type sends the bill object to
                        // the bill payment endpoint.
                        if (strBillingServiceType.equalsIgnoreCase("3")) {
                            doRecharge();
                        } else {
                            callBillingService();
                        }
                    }
                } catch (Exception ex) {
                    ex.toString();
                }
            }
            break;

        }

    }

    /**
     * Shows a progress dialog that cannot be cancelled, using the common progress layout, which is
     * set as content after show(). Each request method calls this after building its call and just
     * before enqueue, and each callback dismisses it.
     */
    public void initalizeDialogBox()
    {
        progressDialog = new ProgressDialog(this,R.style.transparent_alertDialog1);
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.common_progressbar);
    }
    /**
     * The null check lets this run even if no dialog was ever created.
     */
    public void dismissDialogbox() {
        if (progressDialog !=null)
        {
            progressDialog.dismiss();
        }
    }
    /**
     * Returns false at the first failing check, after setting an error on that field, so only one
     * error shows at a time. Authenticator fields are looked up by ids 1, 2, 3… in list order.
     * This works only because showDetails assigned those same ids in the same order.
     */
    private boolean validate()
    {
        //Validating Authentication Parameter
        if (billerResponse.getAuthenticators() !=null && billerResponse.getAuthenticators().size()>0)
        {
            int count = 1;
            for (Authenticators authenticators: billerResponse.getAuthenticators()) {
                // The count must stay in step with setId(length) in showDetails. Reordering either
                // loop would test a field against another authenticator's regex.
                FloatLabelEditTextView1 floatLabelEditTextView =  findViewById(count);
                // The whole trimmed text must match the biller's regex. For example, "[0-9]{10}"
                // accepts "9876543210" but rejects "98765", which then shows that authenticator's
                // error message.
                Pattern pattern = Pattern.compile(authenticators.getRegex());
                Matcher matcher = pattern.matcher(floatLabelEditTextView.getText().toString().trim());
                if (matcher.matches()) {
                }
                else {
                    floatLabelEditTextView.setErrorText(authenticators.getError_message());
                    return false;
                }
                count++;
                }
        }
        // Only channels named "Mobile", ignoring case, are checked, and null entries are skipped.
        // Each matching channel bounds the amount inclusively. With min "10" and max "5000", an
        // amount of 5 fails with "Minimum amount should be 10", 10 and 5000 pass, and 5001 fails
        // with the maximum message.
        for (PaymentChannels paymentChannels :billerResponse.getPayment_channels())
        {
            if (paymentChannels!=null)
            {
                if (paymentChannels.getPayment_channel().equalsIgnoreCase("Mobile"))
                {
                    // An empty amount fails with the enter-amount message before any number is
                    // parsed.
                    if (!Validation.isEmpty(editTextViewAmount.getText().toString().trim()))
                    {
                        if (Double.parseDouble(paymentChannels.getMin_limit())>Double.parseDouble(editTextViewAmount.getText().toString().trim()))
                        {
                            editTextViewAmount.setErrorText("Minimum amount should be "+paymentChannels.getMin_limit());
                            return false;
                        }
                        else if(Double.parseDouble(paymentChannels.getMax_limit())<Double.parseDouble(editTextViewAmount.getText().toString().trim()))
                        {
                            editTextViewAmount.setErrorText("Maximum amount should be "+paymentChannels.getMax_limit());
                            return false;
                        }

                    }
                    else {
                        editTextViewAmount.setErrorText(getString(R.string.please_enter_amount));
                        return false;
                    }

                }
            }
        }

        return true;
    }
    /**
     * Builds one read-only FloatLabelEditTextView1 per authenticator, hinted with the parameter
     * name and prefilled with its value. Each is stacked in linearLayoutList with a top margin.
     * The counter starts at 1 and becomes each field's view id, which validate uses to find the
     * fields again.
     */
    private void showDetails(BillerResponse hm,com.teltavia.user.classes.BillPayment billPayment)
    {
        if (hm.getAuthenticators() !=null && hm.getAuthenticators().size()>0) {
            int length = 1;
            for (Authenticators authenticators: hm.getAuthenticators()) {
                    FloatLabelEditTextView1 floatLabelEditTextView = new FloatLabelEditTextView1(ConfirmBillPayment.this);
                    floatLabelEditTextView.setHint(authenticators.getParameter_name());
                    floatLabelEditTextView.setText(""+authenticators.getValue());
                    floatLabelEditTextView.setId(length);
                    floatLabelEditTextView.setInputType(InputType.TYPE_NULL);
                    LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                    linearLayoutParams.setMargins(0,getResources().getDimensionPixelOffset(R.dimen.distance_between_two_editbox),0,0);
                    floatLabelEditTextView.setLayoutParams(linearLayoutParams);
                    linearLayoutList.addView(floatLabelEditTextView);
             length++;   
            }
            // The amount and the second section are filled in only when the biller has at least
            // one authenticator.
            editTextViewAmount.setText(""+billPayment.getDblBillAmount());
            linearLayoutCenterSecond.setVisibility(View.VISIBLE);
        }
        // A biller flag of "Y", ignoring case, shows the third section and the payment logo. Any
        // other value, including null, hides the third section.
        if ("Y".equalsIgnoreCase(hm.getIsbillerbbps())) {
            linearLayoutThird.setVisibility(View.VISIBLE);
            imageViewbillBharatPayLogo.setVisibility(View.VISIBLE);
        }
        else {
            linearLayoutThird.setVisibility(View.GONE);
        }
        // Sets the sub header to the biller name; setDefaultLableDynamically may replace it
        // afterwards.
        textViewServiceTitle.setText(hm.getBiller_legal_name());
    }

    /**
     * Upper-cases an authenticator label, so matching ignores case, and maps it to one of two
     * values on the bill's biller registration: the consumer number or the customer mobile number.
     * Labels not listed, such as "Meter Number", fall back to the consumer number.
     */
    private String getDetails(String string1, com.teltavia.user.classes.BillPayment billPayment)
    {
        switch (string1.toUpperCase())
        {
            case "CONSUMER NO":
                return  billPayment.getBillerRegistration().getStrConsumerNumber();
            case "BU":
                return billPayment.getBillerRegistration().getStrBillingUnit();
            case "CA NUMBER":
                return billPayment.getBillerRegistration().getStrConsumerNumber();
            case "SERVICE ID":
                return billPayment.getBillerRegistration().getStrConsumerNumber();
            case "MOBILE NUMBER":
                return billPayment.getBillerRegistration().getStrCustomerMobileNo();
            case "CUSTOMER MOBILE NUMBER":
                return billPayment.getBillerRegistration().getStrCustomerMobileNo();
            case "ACCOUNT NUMBER":
                return billPayment.getBillerRegistration().getStrCustomerMobileNo();
            case "TELEPHONE NUMBER":
                return billPayment.getBillerRegistration().getStrConsumerNumber();
            case "CUSTOMER ID":
                return billPayment.getBillerRegistration().getStrConsumerNumber();
            case "BP NUMBER":
                return billPayment.getBillerRegistration().getStrConsumerNumber();
            case "NUMBER WITH STD CODE (WITHOUT 0)":
                return billPayment.getBillerRegistration().getStrConsumerNumber();
            case "SERVICE NUMBER":
                return billPayment.getBillerRegistration().getStrCustomerMobileNo();
            case "CITY":
                return billPayment.getBillerRegistration().getStrConsumerNumber();
            case "CUSTOMER ID / ACCOUNT ID":
                return billPayment.getBillerRegistration().getStrCustomerMobileNo();
            case "CUSTOMER ID (NOT CONSUMER NO)":
                return billPayment.getBillerRegistration().getStrCustomerMobileNo();
            case "BUSINESS PARTNER NUMBER":
                return billPayment.getBillerRegistration().getStrCustomerMobileNo();
            case "ACCOUNT ID (RAPDRP) OR CONSUMER NUMBER/CONNECTION ID (NON-RAPDRP)":
                return billPayment.getBillerRegistration().getStrCustomerMobileNo();
            default:
                return billPayment.getBillerRegistration().getStrConsumerNumber();
        }
    }

    /**
     * Posts billPaymenyObject to the bill payment endpoint asynchronously. A 200 body is tagged
     * with status code 200 before parseResult, so it takes the success branch. Bodies for 400, 403
     * and 406 are parsed with Gson into Error and shown through parseResultForFailed. Any other
     * status only closes the dialog and leaves the user on this screen.
     */
    private void callBillingService() {
        Call<com.teltavia.user.classes.Response> call =  RetrofitObject.registerAPI().CreateBillDeskBillPaymentRequest(billPaymenyObject);
        initalizeDialogBox();
        call.enqueue(new Callback<com.teltavia.user.classes.Response>() {
            @Override
            public void onResponse(Call<com.teltavia.user.classes.Response> call, retrofit2.Response<com.teltavia.user.classes.Response> response) {
                dismissDialogbox();
                try {
                    int statusCode = response.code();
                    switch (statusCode) {
                        case 200: {
                            com.teltavia.user.classes.Response responseDetails = response.body();
                            // parseResult decides success or failure from intStatusCode, which is
                            // why the code is set on the parsed body here.
                            responseDetails.setIntStatusCode(200);
                            parseResult(responseDetails);
                            break;
                        }
                        case 403: {
                            Gson gson = new GsonBuilder().create();
                            Error error_1 = new Error();
                            try {
                                // Reads the raw error body text and maps it onto Error. An
                                // IOException while reading is only logged, and the user stays on
                                // this screen.
                                error_1 = gson.fromJson(response.errorBody().string(), Error.class);
                                parseResultForFailed(error_1);
                            } catch (IOException e) {
                                Log.v("Exception 403:", e.toString());
                            }
                            break;
                        }
                        case 406: {
                            Gson gson = new GsonBuilder().create();
                            Error error_1 = new Error();
                            try {

                                error_1 = gson.fromJson(response.errorBody().string(), Error.class);
                                parseResultForFailed(error_1);
                            } catch (IOException e) {
                                Log.v("Exception 403:", e.toString());
                            }
                            break;
                        }
                        case 400: {
                            Gson gson = new GsonBuilder().create();
                            Error error_1 = new Error();
                            try {

                                error_1 = gson.fromJson(response.errorBody().string(), Error.class);
                                parseResultForFailed(error_1);
                            } catch (IOException e) {
                                Log.v("Exception 403:", e.toString());
                            }
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.toString();
                }
            }

            @Override
            public void onFailure(Call<com.teltavia.user.classes.Response> call, Throwable t) {
                dismissDialogbox();
                Log.i("FALHOU->", String.valueOf(t.getLocalizedMessage()));
                BaseActivity baseActivity = new BaseActivity();
                baseActivity.getExceptionObject(t.toString());
            }
        });
    }
    /**
     * Turns a server response into the TransactionResult screen. Labels and values are built as
     * two parallel six-entry lists, so index i of each list forms one row: reference, biller name,
     * amount, user mobile, date and status text. Both lists must keep the same order and length.
     */
    private void parseResult(com.teltavia.user.classes.Response dtoObject)
    {
        if(dtoObject != null) {
            try {
                ArrayList<String> listOfValues = new ArrayList<String>();
                ArrayList<String> listOfLables = new ArrayList<String>();
                Intent intent = new Intent(this, TransactionResult.class);
                listOfLables.add(getString(R.string.reference_id));
                listOfLables.add(getString(R.string.billing_type));
                listOfLables.add(getString(R.string.amount1));
                listOfLables.add(getString(R.string.from));
                listOfLables.add(getString(R.string.on));
                listOfLables.add(getString(R.string.status2));

                // With code 200, only a payment status of "FAILED" (any case) counts as a failure.
                // Any other status, including null, is treated as success with responseStatus 1.
                if (dtoObject.getIntStatusCode() == 200) {
                    if (!"FAILED".equalsIgnoreCase(dtoObject.getPaymentResponse().getStrPaymentStatus()))
                    {
                        listOfValues.add(dtoObject.getPaymentResponse().getStrReferenceNo());
                        listOfValues.add(billerResponse.getBiller_legal_name());
                        listOfValues.add(dtoObject.getPaymentResponse().getDblAmount()+"");
                        listOfValues.add(sharedPreferences.getPrefUserMobileNo());
                        listOfValues.add(getCurrentDate("SystemCurrentDate"));
                        // The status row prefers the payment remark, then the payment status, then
                        // a fixed word. For example, an empty remark with status "SUCCESS" shows
                        // "SUCCESS".
                        if (!Validation.isEmpty(dtoObject.getPaymentResponse().getStrPayRemark())) {
                            listOfValues.add(dtoObject.getPaymentResponse().getStrPayRemark());
                        } else if (!Validation.isEmpty(dtoObject.getPaymentResponse().getStrPaymentStatus())) {
                            listOfValues.add(dtoObject.getPaymentResponse().getStrPaymentStatus());
                        } else {
                            listOfValues.add("Successful");
                        }
                        intent.putExtra("responseStatus", 1);
                        intent.putExtra("responseSubHeader", getString(R.string.bill_payment_successful));
                    } else {
                        listOfValues.add(dtoObject.getPaymentResponse().getStrReferenceNo());
                        listOfValues.add(billerResponse.getBiller_legal_name());
                        listOfValues.add(dtoObject.getPaymentResponse().getDblAmount()+"");
                        listOfValues.add(sharedPreferences.getPrefUserMobileNo());
                        listOfValues.add(getCurrentDate("SystemCurrentDate"));
                        if (!Validation.isEmpty(dtoObject.getPaymentResponse().getStrPayRemark())) {
                            listOfValues.add(dtoObject.getPaymentResponse().getStrPayRemark());
                        } else if (!Validation.isEmpty(dtoObject.getPaymentResponse().getStrPaymentStatus())) {
                            listOfValues.add(dtoObject.getPaymentResponse().getStrPaymentStatus());
                        } else {
                            listOfValues.add("Failed");
                        }
                        intent.putExtra("responseStatus", 2);
                        intent.putExtra("responseSubHeader", getString(R.string.bill_payment_failed));
                    }
                }
                else {
                    // This branch runs when the body's own status code is not 200. Its status text
                    // can also fall back to the error description and then the error message
                    // before "Failed".
                    listOfValues.add(dtoObject.getPaymentResponse().getStrReferenceNo());
                    listOfValues.add(billerResponse.getBiller_legal_name());
                    listOfValues.add(dtoObject.getPaymentResponse().getDblAmount()+"");
                    listOfValues.add(sharedPreferences.getPrefUserMobileNo());
                    listOfValues.add(getCurrentDate("SystemCurrentDate"));
                    if (!Validation.isEmpty(dtoObject.getPaymentResponse().getStrPayRemark())) {
                        listOfValues.add(dtoObject.getPaymentResponse().getStrPayRemark());
                    } else if (!Validation.isEmpty(dtoObject.getPaymentResponse().getStrPaymentStatus())) {
                        listOfValues.add(dtoObject.getPaymentResponse().getStrPaymentStatus());
                    }
                    else if (!Validation.isEmpty(dtoObject.getError().getStrErrorDescription())) {
                        listOfValues.add(dtoObject.getError().getStrErrorDescription());
                    } else if (!Validation.isEmpty(dtoObject.getError().getStrMessage())) {
                        listOfValues.add(dtoObject.getError().getStrMessage());
                    } else {
                        listOfValues.add("Failed");
                    }
                    intent.putExtra("responseStatus", 2);
                    intent.putExtra("responseSubHeader", getString(R.string.bill_payment_failed));
                }

                // finish() runs before startActivity, so this screen leaves the back stack and
                // pressing back on the result screen does not return here; the new activity still
                // starts.
                finish();
                intent.putExtra("responseHeader", getString(R.string.payment));
                intent.putExtra("responseLabels", listOfLables);
                intent.putExtra("responseValues", listOfValues);
                startActivity(intent);
                overridePendingTransition(
                        R.anim.right_in,
                        R.anim.left_out);
            }
            catch (Exception exception)
            {
                // If building the rows throws, for example when the payment response is absent, a
                // fallback failure screen opens. It shows "0" as the reference and amount and the
                // exception text as the status. This path uses the recharge type label and sets no
                // header or transition.
                try {
                    ArrayList<String> listOfValues = new ArrayList<String>();
                    ArrayList<String> listOfLables = new ArrayList<String>();
                    Intent intent = new Intent(this, TransactionResult.class);
                    listOfLables.add(getString(R.string.reference_id));
                    listOfLables.add(getString(R.string.recharge_type));
                    listOfLables.add(getString(R.string.amount1));
                    listOfLables.add(getString(R.string.from));
                    listOfLables.add(getString(R.string.on));
                    listOfLables.add(getString(R.string.status2));

                    listOfValues.add("0");
                    listOfValues.add(billerResponse.getBiller_legal_name());
                    listOfValues.add("0"+"");
                    listOfValues.add(sharedPreferences.getPrefUserMobileNo());
                    listOfValues.add(getCurrentDate("SystemCurrentDate"));
                    listOfValues.add(exception.toString()+"");
                    intent.putExtra("responseStatus", 2);
                    intent.putExtra("responseSubHeader", getString(R.string.bill_payment_failed));
                    finish();
                    intent.putExtra("responseLabels", listOfLables);
                    intent.putExtra("responseValues", listOfValues);
                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows a failure result built from an Error parsed from a 400, 403 or 406 body. The reference
     * comes from the error's payment response, or is "0" if reading it throws. The amount comes
     * from the request, since the error carries none.
     */
    private void parseResultForFailed(Error error)
    {
        try {
            ArrayList<String> listOfValues = new ArrayList<String>();
            ArrayList<String> listOfLables = new ArrayList<String>();
            Intent intent = new Intent(this, TransactionResult.class);
            listOfLables.add(getString(R.string.reference_id));
            listOfLables.add(getString(R.string.billing_type));
            listOfLables.add(getString(R.string.amount1));
            listOfLables.add(getString(R.string.from));
            listOfLables.add(getString(R.string.on));
            listOfLables.add(getString(R.string.status2));
            try {
                listOfValues.add(error.getPaymentResponse().getStrReferenceNo());
            }
            catch (Exception exception)
            {
                listOfValues.add("0");
                exception.toString();
            }

            listOfValues.add(billerResponse.getBiller_legal_name());
            listOfValues.add(billPaymenyObject.getDblBillAmount()+"");
            listOfValues.add(sharedPreferences.getPrefUserMobileNo());
            listOfValues.add(getCurrentDate("SystemCurrentDate"));
            // The status text is the error description, else the error message, else "Failed".
            if (!Validation.isEmpty(error.getStrErrorDescription())) {
                listOfValues.add(error.getStrErrorDescription());
            } else if (!Validation.isEmpty(error.getStrMessage())) {
                listOfValues.add(error.getStrMessage());
            } else {
                listOfValues.add("Failed");
            }

            intent.putExtra("responseStatus", 2);
            intent.putExtra("responseSubHeader",getString(R.string.bill_payment_failed));
            // Besides the rows, receipt type 1 and the raw error message are passed on to
            // TransactionResult.
            intent.putExtra("intReceiptType", 1);
            intent.putExtra("strWebResponse", error.getStrMessage());
            finish();
            intent.putExtra("responseHeader", getString(R.string.payment));
            intent.putExtra("responseLabels",listOfLables);
            intent.putExtra("responseValues",listOfValues);
            startActivity(intent);
            overridePendingTransition(
                    R.anim.right_in,
                    R.anim.left_out);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(
                R.anim.right_out,
                R.anim.left_in);
    }

    /**
     * Builds a RechargeRequest from the bill object and the logged-in user's stored mobile number,
     * which fills both the customer and agent numbers, with an empty plan id and a fresh GUID. It
     * then posts the request to the recharge endpoint with the same dialog and callback pattern as
     * callBillingService.
     */
    private void doRecharge()
    {
        RechargeRequest request = new com.teltavia.user.classes.RechargeRequest();
        request.setStrPlanID("");
        request.setDblRechargeAmount(billPaymenyObject.getDblBillAmount());
        request.setIntOperatorId(billPaymenyObject.getBillerRegistration().getIntOperatorId());
        request.setStrCustomerMobNo(sharedPreferences.getPrefUserMobileNo());
        request.setStrAgentMobNo(sharedPreferences.getPrefUserMobileNo());
        request.setIntUserRequestType(Constant.intUserRequestType);
        request.setStrGuId(getGuid());
        request.setIntOrgId(Constant.intOrgId);
        request.setIntMobileAppTypeId(1);
        request.setIntApplicationRequestTypeId(5);
        request.setAuthenticators(billPaymenyObject.getAuthenticators());


        com.teltavia.user.common.RetrofitObject.getRetrofitObject();
        Call<com.teltavia.user.classes.Response> call =  RetrofitObject.registerAPI().CreateBillDeskRechargePaymentRequest(request);
        initalizeDialogBox();
        call.enqueue(new Callback<com.teltavia.user.classes.Response>() {
            @Override
            public void onResponse(Call<com.teltavia.user.classes.Response> call, retrofit2.Response<com.teltavia.user.classes.Response> response) {
                dismissDialogbox();

                try {

                    int statusCode = response.code();
                    switch (statusCode) {
                        case 200: {

                            com.teltavia.user.classes.Response responseDetails = response.body();
                            // Unlike callBillingService, no status code is set on the body here,
                            // so the branch parseResult takes follows the intStatusCode that the
                            // server body carries.
                            parseResult(responseDetails);
                            break;
                        }
                        // 400, 403 and 406 are handled exactly as in callBillingService: Gson
                        // reads the error body into Error and parseResultForFailed shows it.
                        case 403: {
                            Gson gson = new GsonBuilder().create();
                            Error error_1 = new Error();
                            try {

                                error_1 = gson.fromJson(response.errorBody().string(), Error.class);
                                parseResultForFailed(error_1);
                            } catch (IOException e) {
                                Log.v("Exception 403:", e.toString());
                            }
                            break;
                        }
                        case 406: {
                            Gson gson = new GsonBuilder().create();
                            Error error_1 = new Error();
                            try {

                                error_1 = gson.fromJson(response.errorBody().string(), Error.class);
                                parseResultForFailed(error_1);
                            } catch (IOException e) {
                                Log.v("Exception 403:", e.toString());
                            }
                            break;
                        }
                        case 400: {
                            Gson gson = new GsonBuilder().create();
                            Error error_1 = new Error();
                            try {

                                error_1 = gson.fromJson(response.errorBody().string(), Error.class);
                                parseResultForFailed(error_1);
                            } catch (IOException e) {
                                Log.v("Exception 403:", e.toString());
                            }
                            break;
                        }
                    }

                }
                catch (Exception exception)
                {
                    // Exceptions while handling the response, such as a null body, are printed.
                    // The user stays on this screen with the dialog already closed.
                    System.out.println("********** "+exception);
                }
            }

            @Override
            public void onFailure(Call<com.teltavia.user.classes.Response> call, Throwable t) {
                // As in callBillingService, a transport failure only logs and reports the
                // throwable text, and the screen stays open so the user can press pay again.
                dismissDialogbox();
                Log.i("FALHOU->", String.valueOf(t.getLocalizedMessage()));
                BaseActivity baseActivity = new BaseActivity();
                baseActivity.getExceptionObject(t.toString());
            }
        });
    }




}
