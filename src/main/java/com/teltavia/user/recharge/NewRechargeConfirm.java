/*
 * Confirmation screen for a prepaid mobile recharge. It shows the operator, mobile number and
 * amount passed in by the launching screen as read-only fields. On the recharge button it builds a
 * RechargeRequest and hands it to RetrofitObject, with this activity as the callback. Results
 * arrive through one of two callbacks: getAsynchResult(String) parses a plain-text reply marked
 * with '#', '*' and '|', and getAsynchResultInObject(Object) reads a Response or Error object.
 * Each completed path closes this screen and opens TransactionResult with seven labels, seven
 * values and a status of 1 for success or 2 for failure.
 */
package com.teltavia.user.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltavia.user.R;
import com.teltavia.user.activity.FloatLabelEditTextView;
import com.teltavia.user.activity.TransactionResult;
import com.teltavia.user.billPayment.Authenticators;
import com.teltavia.user.billPayment.BillerResponse;
import com.teltavia.user.billPayment.OperatorDetails;
import com.teltavia.user.classes.RechargeRequest;
import com.teltavia.user.classes.Response;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.Constant;
import com.teltavia.user.common.DetectHtml;
import com.teltavia.user.common.MeghDootManager;
import com.teltavia.user.common.RetrofitObject;
import com.teltavia.user.interfaces.AsyncResultForBillDesk;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.model.Error;

import java.util.ArrayList;

import org.json.JSONObject;
import org.jsoup.Jsoup;

public class NewRechargeConfirm extends BaseActivity implements View.OnClickListener, AsynchResult,AsyncResultForBillDesk {

	private Button buttonRecharge;
	private FloatLabelEditTextView editTextViewOperator,editTextViewCircle,editTextViewMobile,editTextViewAmount;
	private LinearLayout linearLayoutBack;
	private TextView textViewMobileRechargeDetails,textViewTitle;
	private ImageView imageViewSub;
	private Boolean isInternetPresent;
	/**
	 * strGuid is taken once in initilizeActivity, so every recharge tap on this screen sends the
	 * same value; strPlanid falls back to "0" when the launching intent omits it.
	 */
	private String strGuid, strPlanid;
	private int intOperatorId, intCircleId;
	/**
	 * Filled from the extra keyed "intOperatorId", which holds a whole OperatorDetails object;
	 * doRecharge reads its id from here.
	 */
	private OperatorDetails selectedOperator;
	private ArrayList<String> listOperator, listCircle;
	AsynchResult asynchInterface;
	private MeghDootManager meghDootManager;
	/**
	 * Supplies the authenticator parameter name used in doRecharge; it stays null if the intent
	 * has no extras.
	 */
	private BillerResponse billerResponse;
	AsyncResultForBillDesk asyncResultForBillDesk;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_new_recharge_confirm);
		// Order matters: views must be bound before listeners are attached and before
		// getIntentData writes into them.
		initilizeActivity();
		addListener();
		getIntentData();
	}

	private void initilizeActivity() {
		meghDootManager = new MeghDootManager(getApplicationContext());
		textViewTitle = (TextView) findViewById(R.id.text_view_title);
		textViewMobileRechargeDetails = (TextView) findViewById(R.id.text_view_sub_header);
		editTextViewMobile = (FloatLabelEditTextView) findViewById(R.id.edit_text_mobile);
		editTextViewOperator = (FloatLabelEditTextView) findViewById(R.id.edit_text_operator);
		editTextViewCircle = (FloatLabelEditTextView) findViewById(R.id.edit_text_circle);
		editTextViewAmount = (FloatLabelEditTextView) findViewById(R.id.edit_text_amount);
		buttonRecharge = (Button) findViewById(R.id.button_recharge);
		linearLayoutBack = (LinearLayout) findViewById(R.id.linear_layout_back);
		
		// TYPE_NULL keeps the soft keyboard from opening, so these four fields only display what
		// the previous screen chose.
		editTextViewMobile.setInputType(InputType.TYPE_NULL);
		editTextViewOperator.setInputType(InputType.TYPE_NULL);
		editTextViewCircle.setInputType(InputType.TYPE_NULL);
		editTextViewAmount.setInputType(InputType.TYPE_NULL);
		
		textViewTitle.setText(getString(R.string.utility_payments));
		textViewMobileRechargeDetails.setText(getString(R.string.confirm_details));
		
		imageViewSub = (ImageView) findViewById(R.id.image_view_sub);
		imageViewSub.setImageDrawable(getResources().getDrawable(R.mipmap.prepaid_mobile_recharge));	
		strGuid = getGuid();
	}

	private void setFont() {
		setTextViewFont(new TextView[] { 
				textViewTitle 
		});
		setEditTextFont(new FloatLabelEditTextView[] {
				editTextViewMobile,
				editTextViewOperator,
				editTextViewCircle,
				editTextViewAmount,
		});
		setButtonTextFont(new Button[] { 
				buttonRecharge
		});
		textViewMobileRechargeDetails.setTypeface(tfOpenSansSemiBold);
	}

	private void addListener() {
		buttonRecharge.setOnClickListener(this);
		linearLayoutBack.setOnClickListener(this);
	}

	private void getIntentData() {

		Bundle b = getIntent().getExtras();
		// With no extras, selectedOperator and billerResponse stay null; a later recharge tap then
		// throws NullPointerException inside doRecharge, which is caught and shown as the failure
		// toast.
		if (b != null){
			selectedOperator = (OperatorDetails) getIntent().getSerializableExtra("intOperatorId");
			editTextViewOperator.setText(selectedOperator.getStrOperatorName().toUpperCase());
			// The circle is hidden here, and the request sends circle id 0.
			editTextViewCircle.setVisibility(View.GONE);
			editTextViewMobile.setText(b.getString("mobileNo"));
			editTextViewAmount.setText(b.getString("amount"));
			strPlanid = b.getString("strPlanid","0");
			billerResponse = (BillerResponse) getIntent().getSerializableExtra("BILLDETAILSOBJECT");
		}
	}

	private void makeRecharge() {
		isInternetPresent = connectionDetector.isConnectingToInternet();
		// The else-if test is just the negation, so exactly one of the two branches runs.
		if (isInternetPresent)
			doRecharge();
		else if (!isInternetPresent)
			showOperatorCircleToastMessage(getString(R.string.internet_con_msg));
	}

	private void doRecharge(){
		try {
			RechargeRequest rechargeRequest = new RechargeRequest();
			rechargeRequest.setStrPlanID(strPlanid);
			// The amount comes back from the displayed text, for example "199" becomes 199.0;
			// empty or non-numeric text throws NumberFormatException, which is caught below, so no
			// request is sent.
			rechargeRequest.setDblRechargeAmount(Double.parseDouble(editTextViewAmount.getText().toString().trim()));
			rechargeRequest.setIntOperatorId(selectedOperator.getIntId());
			rechargeRequest.setStrCustomerMobNo(editTextViewMobile.getText().toString().trim());
			rechargeRequest.setStrAgentMobNo(sharedPreferences.getPrefUserMobileNo());
			rechargeRequest.setIntUserRequestType(Constant.intUserRequestType);
			rechargeRequest.setIntMobileAppTypeId(1);
			rechargeRequest.setIntApplicationRequestTypeId(5);
			rechargeRequest.setIntCircleId(0);
			rechargeRequest.setStrGuId(strGuid);
			rechargeRequest.setIntOrgId(Constant.intOrgId);

			// When the biller lists exactly one authenticator, its parameter name is reused; with
			// zero or several, a fixed "Mobile Number" name is used. Either way the request
			// carries a single authenticator whose value is the mobile number.
			if(billerResponse.getAuthenticators().size()==1){
				Authenticators auth = new Authenticators();
				auth.setParameter_name(billerResponse.getAuthenticators().get(0).getParameter_name());
				auth.setValue(editTextViewMobile.getText().toString().trim());
				ArrayList<Authenticators> authenticatorsArrayList = new ArrayList<>();
				authenticatorsArrayList.add(auth);
				rechargeRequest.setAuthenticators(authenticatorsArrayList);
			} else {
				Authenticators auth = new Authenticators();
				auth.setParameter_name("Mobile Number");
				auth.setValue(editTextViewMobile.getText().toString().trim());
				ArrayList<Authenticators> authenticatorsArrayList = new ArrayList<>();
				authenticatorsArrayList.add(auth);
				rechargeRequest.setAuthenticators(authenticatorsArrayList);
			}

			RetrofitObject retrofitObject = RetrofitObject.getRetrofitObject();
			// This activity becomes the callback object for the network call, so the result is
			// delivered to one of its getAsynchResult methods.
			asyncResultForBillDesk = this;
			try {
				// The print only logs the request; if the request text cannot be parsed as JSON,
				// the exception is swallowed so the call below still runs.
				System.out.println("JSON Object:"+new JSONObject(rechargeRequest.toString()));
			} catch (Exception e) {
				// the debug print must not stop the recharge request
			}
			retrofitObject.callRechargeRequest(rechargeRequest, asyncResultForBillDesk, NewRechargeConfirm.this);
		}catch (NullPointerException npe){
			Log.e("NewRechargeConfirm",npe.toString());
			showOperatorCircleToastMessage(getString(R.string.mobile_recharge_failed));
		}	catch (Exception e){
			showOperatorCircleToastMessage(getString(R.string.mobile_recharge_failed));
		}
	}

	@Override
	public void getAsynchResult(String result) {
		// An empty reply is ignored and the screen stays as it is; a null reply would throw on
		// length().
		if (result.length() == 0) { }
		else {
			// An HTML reply is reduced to its body text and shown as a toast, without leaving this
			// screen.
			if (DetectHtml.isHtml(result)) {
				showOperatorCircleToastMessage(Jsoup.parse(result.toString()).body().text());
			} else {
				// fields in the plain response are enclosed in '#', '*' and '|' pairs
				String strRreferenceNo = "", strPayRemark = "", strAmount = "";
				// Each field spans from the first to the last occurrence of its marker. For
				// example, "Successfully completed. #TX123# *120.00* |OK|" gives reference
				// "TX123", amount "120.00" and remark "OK". A missing or single marker leaves that
				// field as "".
				int start = result.indexOf('#');
				int last = result.lastIndexOf('#');
				if (last != -1 && start != -1 && last > start) {
					strRreferenceNo = result.substring(start + 1, last);
				}
				int start_Amount = result.indexOf('*');
				int last_Amount = result.lastIndexOf('*');
				if (last_Amount != -1 && start_Amount != -1 && last_Amount > start_Amount) {
					strAmount = result.substring(start_Amount + 1, last_Amount);
				}
				int start_payRemark = result.indexOf('|');
				int last_payRemark = result.lastIndexOf('|');
				if (last_payRemark != -1 && start_payRemark != -1 && last_payRemark > start_payRemark) {
					strPayRemark = result.substring(start_payRemark + 1, last_payRemark);
				}
				// With no remark found, the whole reply becomes the remark, which the failure
				// branch shows as the status.
				if (strPayRemark.trim().equals("")){
					strPayRemark = result;
				}
				// labels and values are filled in the same order, so each value sits at the index
				// of its label.
				ArrayList<String> values = new ArrayList<>();
				ArrayList<String> labels = new ArrayList<>();
				Intent intent = new Intent(NewRechargeConfirm.this,TransactionResult.class);
				labels.add(getString(R.string.reference_id));
				labels.add(getString(R.string.recharge_type));
				labels.add(getString(R.string.recharge_to_mobile));
				labels.add(getString(R.string.amount1));
				labels.add(getString(R.string.from));
				labels.add(getString(R.string.on));
				labels.add(getString(R.string.status2));
				// Success depends only on the phrase "Successfully completed." appearing anywhere
				// in the trimmed reply; any other reply takes the failure branch and shows the
				// remark as its status.
				if (result.trim().contains("Successfully completed.")){
					values.add(strRreferenceNo);
					values.add("Prepaid");
					values.add(editTextViewMobile.getText().toString().trim());
					values.add(editTextViewAmount.getText().toString().trim());
					values.add(sharedPreferences.getPrefUserMobileNo());
					values.add(strAmount);
					values.add("Success");
					intent.putExtra("responseStatus",1);
					intent.putExtra("responseSubHeader",getString(R.string.mobile_recharge_successful));
				} else {
					values.add(strRreferenceNo);
					values.add("Prepaid");
					values.add(editTextViewMobile.getText().toString().trim());
					values.add(editTextViewAmount.getText().toString().trim());
					values.add(sharedPreferences.getPrefUserMobileNo());
					values.add(strAmount);
					values.add(strPayRemark);
					intent.putExtra("responseStatus",2);
					intent.putExtra("responseSubHeader",getString(R.string.mobile_recharge_failed));
				}
				// finish() only schedules this activity to close, so the method keeps running and
				// still starts TransactionResult below.
				finish();
				intent.putExtra("responseHeader",getString(R.string.mob_recharge));
				intent.putExtra("responseLabels",labels);
				intent.putExtra("responseValues",values);
				startActivity(intent);
				overridePendingTransition(R.anim.right_in, R.anim.left_out);
			}
		}
	}

	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.right_out, R.anim.left_in);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.button_recharge:
				makeRecharge();
				break;

			case R.id.linear_layout_back:
				onBackPressed();
				break;
			default:
				break;
		}
	}

	/**
	 * Left empty, so results delivered through this overload are ignored.
	 */
	@Override
	public void getAsynchResult(String result, int responseCode, String asyncHandler) {

	}

	@Override
	public void getAsynchResultInObject(Object result, int ResultId, String Msg) {
	}

	@Override
	public void getAsynchResultInObject(Object result) {
		// A null result is dropped without any message, and the screen stays open.
		if (result != null) {
			try {
				if (result instanceof Error) {
					parseResultForFailed((Error)result);
				}
				else{
					// Any non-Error result is cast to Response; a different type throws
					// ClassCastException, which the catch below turns into a failure screen.
					Response response = ((Response)result);

					ArrayList<String> values = new ArrayList<>();
					ArrayList<String> labels = new ArrayList<>();
					Intent intent = new Intent(NewRechargeConfirm.this,TransactionResult.class);
					labels.add(getString(R.string.reference_id));
					labels.add(getString(R.string.recharge_type));
					labels.add(getString(R.string.recharge_to_mobile));
					labels.add(getString(R.string.amount1));
					labels.add(getString(R.string.from));
					labels.add(getString(R.string.on));
					labels.add(getString(R.string.status2));

					// Status 200 counts as success unless the payment status is "FAILED" in any
					// letter case. Any other status code is a failure whatever the payment status
					// says.
					if(response.getIntStatusCode() == 200){

						if ("FAILED".equalsIgnoreCase(
								response.getPaymentResponse().getStrPaymentStatus())){

							values.add(response.getPaymentResponse().getStrReferenceNo());
							values.add("Prepaid");
							values.add(editTextViewMobile.getText().toString().trim());
							// The amount shown comes from the server response rather than the
							// field, formatted as a double, for example 199.0.
							values.add(response.getPaymentResponse().getDblAmount()+"");
							values.add(sharedPreferences.getPrefUserMobileNo());
							values.add(getCurrentDate("SystemCurrentDate"));
							values.add(response.getPaymentResponse().getStrPaymentStatus() );
							intent.putExtra("responseStatus",2);
							intent.putExtra("responseSubHeader",getString(R.string.mobile_recharge_failed));

						}else {
							values.add(response.getPaymentResponse().getStrReferenceNo());
							values.add("Prepaid");
							values.add(editTextViewMobile.getText().toString().trim());
							values.add(response.getPaymentResponse().getDblAmount()+"");
							values.add(sharedPreferences.getPrefUserMobileNo());
							values.add(getCurrentDate("SystemCurrentDate"));
							values.add(response.getPaymentResponse().getStrPayRemark() );
							intent.putExtra("responseStatus",1);
							intent.putExtra("responseSubHeader",getString(R.string.mobile_recharge_successful));

						}

					}else{

						values.add(response.getPaymentResponse().getStrReferenceNo());
						values.add("Prepaid");
						values.add(editTextViewMobile.getText().toString().trim());
						values.add(response.getPaymentResponse().getDblAmount()+"");
						values.add(sharedPreferences.getPrefUserMobileNo());
						values.add(getCurrentDate("SystemCurrentDate"));
						values.add(response.getPaymentResponse().getStrPayRemark() );
						intent.putExtra("responseStatus",2);
						intent.putExtra("responseSubHeader",getString(R.string.mobile_recharge_failed));
					}

					finish();
					intent.putExtra("responseHeader",getString(R.string.mob_recharge));
					intent.putExtra("responseLabels",labels);
					intent.putExtra("responseValues",values);
					startActivity(intent);
					overridePendingTransition(R.anim.right_in, R.anim.left_out);
				}
			} catch (Exception e) {
				e.printStackTrace();
				ArrayList<String> values = new ArrayList<>();
				ArrayList<String> labels = new ArrayList<>();
				Intent intent = new Intent(NewRechargeConfirm.this,TransactionResult.class);
				labels.add(getString(R.string.reference_id));
				labels.add(getString(R.string.recharge_type));
				labels.add(getString(R.string.recharge_to_mobile));
				labels.add(getString(R.string.amount1));
				labels.add(getString(R.string.from));
				labels.add(getString(R.string.on));
				labels.add(getString(R.string.status2));
				values.add("0");
				values.add("Prepaid");
				values.add(editTextViewMobile.getText().toString().trim());
				values.add(editTextViewAmount.getText().toString().trim());
				values.add(sharedPreferences.getPrefUserMobileNo());
				values.add(getCurrentDate("SystemCurrentDate"));
				values.add(e.toString()+"");
				intent.putExtra("responseStatus", 2);
				intent.putExtra("responseSubHeader",getString(R.string.mobile_recharge_failed));
				finish();
				intent.putExtra("responseLabels",labels);
				intent.putExtra("responseValues",values);
				startActivity(intent);

			}
		}
	}

	/**
	 * Builds the failure screen from an Error: the second label is R.string.type, the header is
	 * R.string.payment, and intReceiptType and strWebResponse are added. A null payment response
	 * throws before finish(), and the caller's catch then shows the exception screen instead.
	 */
	private void parseResultForFailed(Error mError) {
		ArrayList<String> values = new ArrayList<>();
		ArrayList<String> labels = new ArrayList<>();
		Intent intent = new Intent(NewRechargeConfirm.this,TransactionResult.class);
		labels.add(getString(R.string.reference_id));
		labels.add(getString(R.string.type));
		labels.add(getString(R.string.recharge_to_mobile));
		labels.add(getString(R.string.amount1));
		labels.add(getString(R.string.from));
		labels.add(getString(R.string.on));
		labels.add(getString(R.string.status2));
		values.add(mError.getPaymentResponse().getStrReferenceNo());
		values.add("Prepaid");
		values.add(editTextViewMobile.getText().toString().trim());
		values.add(mError.getPaymentResponse().getDblAmount()+"");
		values.add(sharedPreferences.getPrefUserMobileNo());
		values.add(getCurrentDate("SystemCurrentDate"));
		values.add(mError.getStrErrorDescription() + "");
		intent.putExtra("responseStatus",2);
		intent.putExtra("responseSubHeader",getString(R.string.mobile_recharge_failed));
		intent.putExtra("intReceiptType", 1);
		intent.putExtra("strWebResponse", mError.getStrMessage());
		finish();
		intent.putExtra("responseHeader",getString(R.string.payment));
		intent.putExtra("responseLabels",labels);
		intent.putExtra("responseValues",values);
		startActivity(intent);
		overridePendingTransition(R.anim.right_in, R.anim.left_out);
	}

}
