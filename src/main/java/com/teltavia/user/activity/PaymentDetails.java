/*
 * Shows one order's status timeline. onCreate binds the header views, then getIntentdData takes
 * the OrderList passed under the "itemData" extra, fills the sub header and order id, and posts
 * that object to the request-details API behind a non-cancelable progress dialog. When the
 * response arrives, parseObject turns the returned pipe-separated status flow into one inflated
 * row per step inside linear_layout_add_layout. For a still-active status, addRemaingProcess
 * appends the steps yet to come as hollow-circle rows, and addLastlayout closes the list, adding a
 * download button for a delivered order that has a policy document. objectOrderList,
 * linearLayoutList and progressDialog are the state these methods share.
 */
package com.teltavia.user.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltavia.user.R;
import com.teltavia.user.classes.OrderList;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.MeghDootManager;
import com.teltavia.user.common.RetrofitObject;
import com.teltavia.user.validation.Validation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for a single order; the timeline rows are built at runtime from the server response
 * rather than taken from fixed views in the layout.
 */
public class PaymentDetails extends BaseActivity {

	/**
	 * linearLayoutList is the container that parseObject and addRemaingProcess fill with inflated
	 * timeline rows; it is looked up again each time either of them runs.
	 */
	private LinearLayout linearLayBack, layoutAmountPaid, linearLayoutOrdered, linearLayoutDelivered, linearLayoutFailed, linearLayoutList, layoutDocumentVerified, layoutDocumentProcessed, layoutInprocess;
	private TextView textViewHeading, textViewSubHeader, textViewLabelOrderId, textViewLabelAmount, textViewOrderId, textViewAmount, textViewRequested, textViewDocumentVerified, textViewDocumentProcessed, textViewOrdered, textViewDocumentDate, textViewDocumentProcessedDate, textViewInprocess, textViewDelivered, textViewFailed, textViewDeliveredDate, textViewOrderedDate, textViewInprocessDate, textViewServiceStatus, textViewServiceName, textViewFailedDate;

	private ImageView imageViewOrdered, imageViewInprocess, imageViewDelivered, imageViewDocumentVerified, imageViewDocumentProcessed, imageViewFailed;

	private View orderIdView, amountView;

	private LinearLayout viewVerified, viewInprocess, viewDelivered, viewProcessed, viewFailed;

	/**
	 * Holds the OrderList from the intent extra; it is read again in onCreate after getIntentdData
	 * and is sent as the body of the details request.
	 */
	private OrderList objectOrderList;
	/**
	 * Replaced by a new dialog on every initalizeDialogBox call; dismissDialogbox only ever closes
	 * the most recent one.
	 */
	private ProgressDialog progressDialog;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.payment_details_new_layout);
		// initalizeActivity has to run first, since getIntentdData writes into textViewSubHeader
		// and textViewOrderId, which only exist after this binding step.
		initalizeActivity();
		getIntentdData();

		addListner();
		// Runs after the intent read so objectOrderList already holds the extra; the same sub
		// header call is also made inside getIntentdData when the extra is present.
		setSubHeaderDetails(objectOrderList.getIntFingelServiceId(), new MeghDootManager(PaymentDetails.this), (TextView) findViewById(R.id.text_view_sub_header), (ImageView) findViewById(R.id.image_view_sub));
	}

	/**
	 * Both the click listener and the touch listener close the screen on the back area.
	 */
	private void addListner() {
		linearLayBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				PaymentDetails.this.finish();
			}
		});
		
		// onTouch fires on the first touch-down, before any click is recognised, so the screen
		// closes at once. Returning false leaves the event unconsumed, so the click listener can
		// still receive it afterwards.
		linearLayBack.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				PaymentDetails.this.finish();
				return false;
			}
		});
	}

	/**
	 * Binds only the header, amount, order id and back views, then sets the title text to the
	 * order_details string.
	 */
	private void initalizeActivity() {
		textViewHeading = (TextView) findViewById(R.id.text_view_title);
		textViewSubHeader = (TextView) findViewById(R.id.text_view_sub_header);

		layoutAmountPaid = (LinearLayout) findViewById(R.id.layout_amount_paid);
		textViewAmount = (TextView) findViewById(R.id.text_view_service_amount);
		textViewOrderId = (TextView) findViewById(R.id.text_view_order_id);
		linearLayBack = (LinearLayout) findViewById(R.id.linear_layout_back);

		textViewHeading.setText(getText(R.string.order_details));

	}

	private void getIntentData() {
		objectOrderList = (OrderList) getIntent().getSerializableExtra("itemData");
		if (objectOrderList != null) {
			setSubHeaderDetails(objectOrderList.getIntFingelServiceId(), new MeghDootManager(PaymentDetails.this), (TextView) findViewById(R.id.text_view_sub_header), (ImageView) findViewById(R.id.image_view_sub));
			if (!Validation.isEmpty(objectOrderList.getStrServiceName())) {
				textViewSubHeader.setText("" + objectOrderList.getStrServiceName());
			} else {
				textViewSubHeader.setVisibility(View.GONE);
			}
			
			textViewOrderId.setText("" + objectOrderList.getIntFingelRequestAssignedId());
			switch (objectOrderList.getIntRequestStatus()) {
				case 1://Accepted
					hideVisibility(linearLayoutFailed);
					hideVisibility(viewFailed);
					setInprocessImage(imageViewDelivered);
					setInprocessImage(imageViewDocumentProcessed);
					setInprocessImage(imageViewDocumentVerified);
					hideVisibility(layoutDocumentProcessed);
					hideVisibility(layoutDocumentVerified);
					hideVisibility(viewVerified);
					hideVisibility(viewProcessed);
					textViewOrdered.setText("Requested ");
					textViewInprocess.setText("In Process ");
					textViewDelivered.setText("Delivered");
					textViewOrderedDate.setText(""+objectOrderList.getStrRequestAcceptedDate());
					textViewInprocessDate.setText(""+objectOrderList.getStrRequestAcceptedDate());
					if(Validation.isEmpty(objectOrderList.getStrDocVerifyDate())){
						hideDocumentlayout();
					}else{
						showDocumentlayout();
						textViewDocumentVerified.setText("Document Verified ");
						textViewDocumentProcessed.setText("Document Processed ");
						textViewDocumentDate.setText("" + (!Validation.isEmpty(objectOrderList.getStrDocVerifyDate()) && !objectOrderList.getStrDocVerifyDate().equalsIgnoreCase("null") ? objectOrderList.getStrDocVerifyDate() : ""));
						textViewDocumentProcessedDate.setText("" + (!Validation.isEmpty(objectOrderList.getStrDocProcessDate()) && !objectOrderList.getStrDocProcessDate().equalsIgnoreCase("null") ? objectOrderList.getStrDocProcessDate() : ""));
					}
					break;
				case 2://Rejected
					hideVisibility(layoutDocumentProcessed);
					hideVisibility(layoutDocumentVerified);
					hideVisibility(viewVerified);
					hideVisibility(viewProcessed);
					hideVisibility(layoutInprocess);
					hideVisibility(viewInprocess);
					hideVisibility(linearLayoutDelivered);
					hideVisibility(viewDelivered);
					textViewOrdered.setText("Requested ");
					textViewOrderedDate.setText(""+objectOrderList.getStrRequestAcceptedDate());
					hideDocumentlayout();
					break;
				case 3://In process
					hideVisibility(linearLayoutFailed);
					hideVisibility(viewFailed);
					setInprocessImage(imageViewDelivered);
					setCompletedImage(imageViewDocumentProcessed);
					setCompletedImage(imageViewDocumentVerified);
					textViewOrdered.setText("Requested ");
					textViewInprocess.setText("In Process ");
					textViewDelivered.setText("Delivered");
					textViewOrderedDate.setText(""+objectOrderList.getStrRequestAcceptedDate());
					textViewInprocessDate.setText(""+objectOrderList.getStrRequestAcceptedDate());
					if(Validation.isEmpty(objectOrderList.getStrDocVerifyDate())){
						hideDocumentlayout();
					}else{
						showDocumentlayout();
						textViewDocumentVerified.setText("Document Verified ");
						textViewDocumentProcessed.setText("Document Processed ");
						textViewDocumentDate.setText("" + (!Validation.isEmpty(objectOrderList.getStrDocVerifyDate()) && !objectOrderList.getStrDocVerifyDate().equalsIgnoreCase("null") ? objectOrderList.getStrDocVerifyDate() : ""));
						textViewDocumentProcessedDate.setText("" + (!Validation.isEmpty(objectOrderList.getStrDocProcessDate()) && !objectOrderList.getStrDocProcessDate().equalsIgnoreCase("null") ? objectOrderList.getStrDocProcessDate() : ""));
					}
					break;
				case 4:
				case 6:
				case 7://Cancelled
					hideVisibility(layoutDocumentProcessed);
					hideVisibility(layoutDocumentVerified);
					hideVisibility(viewVerified);
					hideVisibility(viewProcessed);
					hideVisibility(layoutInprocess);
					hideVisibility(viewInprocess);
					hideVisibility(linearLayoutDelivered);
					hideVisibility(viewDelivered);
					switch (objectOrderList.getIntRequestStatus()) {
						case 4:
							textViewFailed.setText("Canceled by User");
						case 6:
							textViewFailed.setText("Canceled by Partner");
						case 7:
							textViewFailed.setText("Canceled by Admin");
							break;
						default:
							break;
					}
					textViewOrdered.setText("Requested ");
					textViewOrderedDate.setText(""+objectOrderList.getStrRequestAcceptedDate());
					textViewFailedDate.setText("" + (!Validation.isEmpty(objectOrderList.getStrCancelOrFailedDate()) && !objectOrderList.getStrCancelOrFailedDate().equalsIgnoreCase("null") ? objectOrderList.getStrCancelOrFailedDate() : ""));
					break;
				case 5://Requested
					hideVisibility(linearLayoutFailed);
					hideVisibility(viewFailed);
					setInprocessImage(imageViewInprocess);
					setInprocessImage(imageViewDelivered);
					setInprocessImage(imageViewDocumentProcessed);
					setInprocessImage(imageViewDocumentVerified);
					hideVisibility(layoutDocumentProcessed);
					hideVisibility(layoutDocumentVerified);
					hideVisibility(viewVerified);
					hideVisibility(viewProcessed);
					textViewOrdered.setText("Requested");
					textViewInprocess.setText("In Process ");
					textViewDelivered.setText("Delivered");
					textViewOrderedDate.setText(""+objectOrderList.getStrRequestAcceptedDate());
					if(Validation.isEmpty(objectOrderList.getStrDocVerifyDate())){
						hideDocumentlayout();
					}else{
						showDocumentlayout();
						textViewDocumentVerified.setText("Document Verified ");
						textViewDocumentProcessed.setText("Document Processed ");
						textViewDocumentDate.setText("" + (!Validation.isEmpty(objectOrderList.getStrDocVerifyDate()) && !objectOrderList.getStrDocVerifyDate().equalsIgnoreCase("null") ? objectOrderList.getStrDocVerifyDate() : ""));
						textViewDocumentProcessedDate.setText("" + (!Validation.isEmpty(objectOrderList.getStrDocProcessDate()) && !objectOrderList.getStrDocProcessDate().equalsIgnoreCase("null") ? objectOrderList.getStrDocProcessDate() : ""));
					}
					break;
				case 8://Delivered
					hideVisibility(linearLayoutFailed);
					hideVisibility(viewFailed);
					textViewOrdered.setText("Requested ");
					textViewInprocess.setText("In Process ");
					textViewDelivered.setText("Delivered ");
					textViewOrderedDate.setText(""+objectOrderList.getStrRequestAcceptedDate());
					textViewInprocessDate.setText(""+objectOrderList.getStrRequestAcceptedDate());
					textViewDeliveredDate.setText(""+objectOrderList.getStrRequestDeliveredDate());
					hideDocumentlayout();
					break;
				case 9://Failed
					hideVisibility(layoutDocumentProcessed);
					hideVisibility(layoutDocumentVerified);
					hideVisibility(viewVerified);
					hideVisibility(viewProcessed);
					hideVisibility(layoutInprocess);
					hideVisibility(viewInprocess);
					hideVisibility(linearLayoutDelivered);
					hideVisibility(viewDelivered);
					textViewOrdered.setText("Requested ");
					textViewOrderedDate.setText(""+objectOrderList.getStrRequestAcceptedDate());
					textViewFailedDate.setText("" + (!Validation.isEmpty(objectOrderList.getStrCancelOrFailedDate()) && !objectOrderList.getStrCancelOrFailedDate().equalsIgnoreCase("null") ? objectOrderList.getStrCancelOrFailedDate() : ""));
					hideDocumentlayout();
					break;
				case 11://Document Verified
					hideVisibility(linearLayoutFailed);
					hideVisibility(viewFailed);
					setInprocessImage(imageViewDelivered);
					setInprocessImage(imageViewDocumentProcessed);
					setInprocessImage(imageViewDelivered);
					textViewOrdered.setText("Requested ");
					textViewInprocess.setText("In Process ");
					textViewDelivered.setText("Delivered");
					textViewOrderedDate.setText(""+objectOrderList.getStrRequestAcceptedDate());
					textViewInprocessDate.setText(""+objectOrderList.getStrRequestAcceptedDate());
					if(Validation.isEmpty(objectOrderList.getStrDocVerifyDate())){
						hideDocumentlayout();
					}else{
						showDocumentlayout();
						textViewDocumentVerified.setText("Document Verified ");
						textViewDocumentDate.setText("" + (!Validation.isEmpty(objectOrderList.getStrDocVerifyDate()) && !objectOrderList.getStrDocVerifyDate().equalsIgnoreCase("null") ? objectOrderList.getStrDocVerifyDate() : ""));
					}
					break;
				case 12://Document Processed
					hideVisibility(linearLayoutFailed);
					hideVisibility(viewFailed);
					setInprocessImage(imageViewDelivered);
					setInprocessImage(imageViewInprocess);
					textViewOrdered.setText("Requested ");
					textViewInprocess.setText("In Process ");
					textViewDelivered.setText("Delivered");
					textViewOrderedDate.setText(""+objectOrderList.getStrRequestAcceptedDate());
					textViewInprocessDate.setText(""+objectOrderList.getStrRequestAcceptedDate());
					if(Validation.isEmpty(objectOrderList.getStrDocVerifyDate())){
						hideDocumentlayout();
					}else{
						showDocumentlayout();
						textViewDocumentVerified.setText("Document Verified ");
						textViewDocumentProcessed.setText("Document Processed ");
						textViewDocumentDate.setText("" + (!Validation.isEmpty(objectOrderList.getStrDocVerifyDate()) && !objectOrderList.getStrDocVerifyDate().equalsIgnoreCase("null") ? objectOrderList.getStrDocVerifyDate() : ""));
						textViewDocumentProcessedDate.setText("" + (!Validation.isEmpty(objectOrderList.getStrDocProcessDate()) && !objectOrderList.getStrDocProcessDate().equalsIgnoreCase("null") ? objectOrderList.getStrDocProcessDate() : ""));
					}
					break;
				default:
					break;
			}
		}
	}

	private void hideDetailsForDelivery(){
		linearLayoutDelivered.setVisibility(View.GONE);
		viewDelivered.setVisibility(View.GONE);
	}
	private void hideDetailsForFailed(){
		linearLayoutFailed.setVisibility(View.GONE);
		viewFailed.setVisibility(View.GONE);
	}

	/**
	 * Marks a step that has not been reached yet by swapping its icon to the outer_circle
	 * drawable; addInprocessLayout and addLastlayout in mode 2 use this for pending rows.
	 */
	private void setInprocessImage(ImageView objectImageView){
		objectImageView.setImageDrawable(getResources().getDrawable(R.drawable.outer_circle));
	}

	private void setCompletedImage(ImageView objectImageView){
		objectImageView.setImageDrawable(getResources().getDrawable(R.drawable.filled_circle));
	}

	/**
	 * Maps a status id from the flow to its label string. Statuses 4, 6 and 7 all read as
	 * cancelled; any other id, such as 10, yields an empty label, so that row shows no text. For
	 * example, a flow entry "11" becomes the document_verified string.
	 */
	private String getStatus(int statusId,TextView objtextViewValue){
		switch (statusId) {
			case 1:
				return getString(R.string.accepted);
			case 2:
				return getString(R.string.rejected);
			case 3:
				return getString(R.string.in_progress);
			case 4:
				return getString(R.string.cancelled);
			case 5:
				return getString(R.string.requested);
			case 6:
			case 7:
				return getString(R.string.cancelled);
			case 8:
				return getString(R.string.delivered1);
			case 9:
				return getString(R.string.failed1);
			case 11:
				return getString(R.string.document_verified);
			case 12:
				return getString(R.string.document_processed);
			default:
				return "";
		}
	}
	/**
	 * Chooses which date from the order belongs next to a step. Statuses 1 and 5 show the assigned
	 * date, 3 the accepted date, 8 the delivered date, and 2 or an unknown id show nothing. The
	 * cancel/fail and document dates fall back to an empty string when the value is empty or is
	 * the literal text "null"; the other dates are concatenated as they are.
	 */
	private String getStatusDate(int statusId,TextView objtextViewValue,OrderList item){
		switch (statusId) {
			case 1:
				return ""+item.getStrRequestAssignedDate();
			case 2:
				return "";
			case 3:
				return ""+item.getStrRequestAcceptedDate();
			case 4:
			case 6:
			case 7:
				return ""+(!Validation.isEmpty(item.getStrCancelOrFailedDate())&&!item.getStrCancelOrFailedDate().equalsIgnoreCase("null")?item.getStrCancelOrFailedDate():"");
			case 5:
				return ""+item.getStrRequestAssignedDate();
			case 8:
				return ""+item.getStrRequestDeliveredDate();
			case 9:
				return ""+(!Validation.isEmpty(item.getStrCancelOrFailedDate())&&!item.getStrCancelOrFailedDate().equalsIgnoreCase("null")?item.getStrCancelOrFailedDate():"");
			case 11:
				return ""+(!Validation.isEmpty(item.getStrDocVerifyDate())&&!item.getStrDocVerifyDate().equalsIgnoreCase("null")?item.getStrDocVerifyDate():"");
			case 12:
				return ""+(!Validation.isEmpty(item.getStrDocProcessDate())&&!item.getStrDocProcessDate().equalsIgnoreCase("null")?item.getStrDocProcessDate():"");
			default:
				return "";
		}
	}
	/**
	 * GONE removes the view from layout, so the following views close up and leave no gap, unlike
	 * INVISIBLE.
	 */
	private void hideVisibility(View objView){
		objView.setVisibility(View.GONE);
	}
	private void showVisibility(View objView){
		objView.setVisibility(View.VISIBLE);
	}
	private void hideDocumentlayout(){
		hideVisibility(layoutDocumentProcessed);
		hideVisibility(layoutDocumentVerified);
		hideVisibility(viewVerified);
		hideVisibility(viewProcessed);
	}
	private void showDocumentlayout(){
		showVisibility(layoutDocumentProcessed);
		showVisibility(layoutDocumentVerified);
		showVisibility(viewVerified);
		showVisibility(viewProcessed);
	}
	/**
	 * Entry point for loading the order, called from onCreate. Nothing is shown or requested when
	 * the extra is missing. Otherwise the header is filled at once and the timeline is filled
	 * later, from the network callback.
	 */
	private void getIntentdData() {
		objectOrderList = (OrderList) getIntent().getSerializableExtra("itemData");
		if (objectOrderList != null) {
			setSubHeaderDetails(objectOrderList.getIntFingelServiceId(), new MeghDootManager(PaymentDetails.this), (TextView) findViewById(R.id.text_view_sub_header), (ImageView) findViewById(R.id.image_view_sub));
			// An empty service name hides the sub header instead of leaving a blank line in the
			// header.
			if (!Validation.isEmpty(objectOrderList.getStrServiceName())) {
				textViewSubHeader.setText("" + objectOrderList.getStrServiceName());
			} else {
				textViewSubHeader.setVisibility(View.GONE);
			}


			// Concatenating with "" produces a String, so setText shows the value itself; a bare
			// int would go to setText(int), which reads it as a string resource id.
			textViewOrderId.setText("" + objectOrderList.getIntFingelRequestAssignedId());

			// Reads the extra again and uses that object as the request body, so the server
			// receives the same fields the screen was opened with.
			objectOrderList = (OrderList) getIntent().getSerializableExtra("itemData");
			Call<OrderList> orderStatusCall = RetrofitObject.registerAPI().getRequestDetails(objectOrderList);
			// The dialog is shown before enqueue so it covers the whole wait; both callbacks
			// dismiss it, whether the call succeeds or fails.
			initalizeDialogBox();
			// enqueue runs the call off the main thread. On Android, Retrofit delivers the
			// callbacks on the main thread, which lets parseObject add views directly.
			orderStatusCall.enqueue(new Callback<OrderList>() {

				@Override
				public void onResponse(Call<OrderList> arg0,Response<OrderList> arg1) {
					try {
						dismissDialogbox();
						// A non-2xx response adds no rows and shows no message. Any exception
						// while building rows, for example from a null body or a non-numeric step,
						// is caught and only logged, so rows added before the error stay on
						// screen.
						if (arg1.isSuccessful()) {
							OrderList item=arg1.body();

							parseObject(item);
						}
					} catch (Exception ex) {
						Log.d("Exception", ex.toString());
					}

				}

				@Override
				public void onFailure(Call<OrderList> call, Throwable t) {
					// Covers network errors and response conversion failures; the user gets no
					// message, only the dialog closing.
					dismissDialogbox();
					Log.d("Exception", t.toString());
				}
			});
		}
	}

	/**
	 * Builds the timeline from the server's copy of the order. Every step except the last becomes
	 * a completed row through addLayout. The order's current status, not the flow value, decides
	 * how the last step ends the list.
	 */
	private void parseObject(OrderList item) {
		linearLayoutList=(LinearLayout)findViewById(R.id.linear_layout_add_layout);

		// split takes a regex, so the pipe is escaped; an unescaped "|" would split between every
		// character. Trailing empty strings are dropped, so "5|1|11|" gives ["5","1","11"].
		String[] strArray=item.getStrOrderStatusFlow().trim().split("\\|");
		// i counts every split entry, empty ones included, so the last-entry test still matches
		// strArray.length when an empty middle entry such as in "5||1" is skipped.
		int i=1;
		for(String itemVaue:strArray){
			if(!Validation.isEmpty(itemVaue)&&!itemVaue.equalsIgnoreCase("|")){
				// Example with flow "5|1|11" and status 11: steps 5 and 1 become completed rows,
				// 11 also gets addLayout, and then addRemaingProcess appends 12 and 3 as pending
				// rows and 8 as the closing pending row. With status 8, the last step is closed by
				// addLastlayout with its date instead.
				if(i==strArray.length){

					switch (item.getIntRequestStatus()) {
						case 1:
						case 3:
						case 5:
						case 11:
						case 12:
							// Integer.parseInt throws on a non-numeric entry; onResponse catches
							// that, and the rows added before it remain.
							addLayout(Integer.parseInt(itemVaue),item);
							addRemaingProcess(item);
							break;
						case 2:
						case 4:
						case 6:
						case 7:
						case 8:
						case 9:
							addLastlayout(Integer.parseInt(itemVaue),item,1);
							break;
						// A status outside both groups adds nothing for the last step, so the list
						// ends with the previous step.
						default:
							break;
					}

				}else{
					addLayout(Integer.parseInt(itemVaue),item);
				}
			}
			i++;
		}
	}
	/**
	 * Creates and shows a modal progress dialog; setCancelable(false) means the back button cannot
	 * close it, so only dismissDialogbox removes it.
	 */
	public void initalizeDialogBox() {

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("sending Request...");
		progressDialog.show();
		progressDialog.setCancelable(false);
		// Placed after show() because the dialog builds its own content the first time it is
		// shown; setting the custom layout afterwards keeps it from being replaced.
		progressDialog.setContentView(R.layout.common_progressbar);
	}
	public void dismissDialogbox(){
		// The null check makes a dismiss before any dialog has been created do nothing.
		if(progressDialog!=null){
			progressDialog.dismiss();
		}
	}
	/**
	 * Appends the steps still to come after an active status. Every entry but the last becomes an
	 * in-process row; the last one goes through addLastlayout in mode 2, which gives it the hollow
	 * icon, no date and no connecting line. For status 12 this yields a pending row for 3 and a
	 * closing row for 8.
	 */
	private void addRemaingProcess(OrderList item) {
		linearLayoutList=(LinearLayout)findViewById(R.id.linear_layout_add_layout);
		String[] strArray;
		strArray=getServicesArray(item.getIntRequestStatus());
		// getServicesArray returns null for statuses it does not list; in that case nothing is
		// added. parseObject only calls this for 1, 3, 5, 11 and 12, which all have an entry.
		if(strArray!=null){
			int i=1;
			for(String itemVaue:strArray){
				if(i==strArray.length){
					addLastlayout(Integer.parseInt(itemVaue),item,2);
				}else{
					addInprocessLayout(Integer.parseInt(itemVaue),item);
				}
				i++;
			}
		}
	}
	// Steps that still follow the given status in the order flow
	private String[] getServicesArray(int intRequestStatus){
		String[] strArray=null;
		// Statuses 1 and 5 share the full remaining sequence; each later status drops the steps
		// already passed, and only the delivered step 8 is left after 3.
		switch (intRequestStatus) {
			case 1:
				strArray=new String[]{"11","12","3","8"};
				break;
			case 3:
				strArray=new String[]{"8"};
				break;
			case 5:
				strArray=new String[]{"11","12","3","8"};
				break;
			case 11:
				strArray=new String[]{"12","3","8"};
				break;
			case 12:
				strArray=new String[]{"3","8"};
				break;
			default:
				break;
		}
		return strArray;
	}
	/**
	 * Adds a completed step row showing its label and date, with the icon and connecting line left
	 * as the layout defines them.
	 */
	private void addLayout(int statusId,OrderList item){
		LayoutInflater objLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent ignores the layout_ attributes of the row's root, so the
		// row takes the LinearLayout's default parameters when addView attaches it.
		View objectView = objLayoutInflater.inflate(R.layout.new_payment_details, null);
		TextView textViewStatus=(TextView)objectView.findViewById(R.id.text_view_ordered);
		textViewStatus.setText(getStatus(statusId, textViewStatus));
		TextView textViewStatusDate=(TextView)objectView.findViewById(R.id.text_view_ordered_date);
		textViewStatusDate.setText(getStatusDate(statusId, textViewStatusDate, item));
		linearLayoutList.addView(objectView);
	}
	private void showDeliveredDetailsBefore() {

	}
	/**
	 * Adds the row that ends the list. Mode 2 marks it as pending with the hollow icon and no
	 * date; any other mode, 1 as parseObject passes it, shows the step's date. item is final so
	 * the click listener below can capture it.
	 */
	private void addLastlayout(int statusId,final OrderList item,int mode){
		LayoutInflater objLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View objectView = objLayoutInflater.inflate(R.layout.new_payment_details, null);
		TextView textViewStatus=(TextView)objectView.findViewById(R.id.text_view_ordered);
		textViewStatus.setText(getStatus(statusId, textViewStatus));
		TextView textViewStatusDate=(TextView)objectView.findViewById(R.id.text_view_ordered_date);
		if(mode==2){
			setInprocessImage((ImageView)objectView.findViewById(R.id.image_view_ordered));
		}else{
			textViewStatusDate.setText(getStatusDate(statusId, textViewStatusDate, item));
		}
		// The connecting line is hidden because no row follows this one.
		objectView.findViewById(R.id.view_line).setVisibility(View.GONE);
		linearLayoutList.addView(objectView);

		// Only reached with status 8 through parseObject in mode 1, since addRemaingProcess is
		// called for active statuses only; a download button row is then added when a policy
		// document path exists.
		if(item.getIntRequestStatus()==8){
			if (!Validation.isEmpty(item.getStrPolicyDocPath())) {
				LayoutInflater objLayoutInflater1 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View objectView1 = objLayoutInflater1.inflate(R.layout.new_button_layout, null);
				Button objectButton=(Button)objectView1.findViewById(R.id.button_dowanload);
				objectButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// The path is checked again when the button is clicked, and any exception
						// from the download is only printed to the log.
						if(!Validation.isEmpty(item.getStrPolicyDocPath())) {
							try {
								DownloadFile(item,PaymentDetails.this);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				});
				linearLayoutList.addView(objectView1);
			}
		}
	}
	/**
	 * Adds a pending step row: it shows the label and no date, uses the hollow icon, and keeps the
	 * connecting line so the row links to the next pending step.
	 */
	private void addInprocessLayout(int statusId,OrderList item){
		LayoutInflater objLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View objectView = objLayoutInflater.inflate(R.layout.new_payment_details, null);
		TextView textViewStatus=(TextView)objectView.findViewById(R.id.text_view_ordered);
		textViewStatus.setText(getStatus(statusId, textViewStatus));
		TextView textViewStatusDate=(TextView)objectView.findViewById(R.id.text_view_ordered_date);
		setInprocessImage((ImageView)objectView.findViewById(R.id.image_view_ordered));
		linearLayoutList.addView(objectView);
	}

}
