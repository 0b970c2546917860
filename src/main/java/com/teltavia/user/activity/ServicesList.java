/*
 * Screen that loads a catalogue of services from the server, shows them in a list and lets the
 * user narrow the list by typing or picking from an autocomplete dropdown. The flow starts in
 * onCreate: initalizeActivity fires a GET with method code 2, and its reply arrives in
 * getAsynchResult(String, int, String). That handler parses the services, binds the list adapter
 * and the dropdown suggestions, then attaches the filter listeners. All filters rebuild the shared
 * arrayListService in place and show the request button only when nothing matches. Method code 1
 * is the update call that posts selected services; a "000" reply can lead to the map screen.
 */
package com.teltavia.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.adapter.CustomCollectionList;
import com.teltavia.user.classes.Service;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.DetectHtml;
import com.teltavia.user.common.JsonObject;
import com.teltavia.user.common.MeghDootManager;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.validation.Validation;
import com.teltavia.user.webservices.ServiceCallByAsyncTask;
import com.teltavia.user.webservices.ServiceCallGet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

/**
 * Implements AsynchResult so the request tasks, given this activity as callback, deliver their
 * replies to the getAsynchResult overloads below.
 */
public class ServicesList extends BaseActivity implements View.OnClickListener, AsynchResult {
	private TextView textViewTitle, textViewHeading;
	private Button buttonFeedback, buttonRequest;
	private ListView listview;
	private FloatLabelAutoCompleteTextView autoCompleteTextServices;
	private List<Service> collectionItem;
	private AsynchResult asynchInterface;

	/**
	 * After setAdapterToList both fields refer to the same list object, so clearing
	 * arrayListService during filtering also empties arrayListServerServiseList.
	 */
	private ArrayList<Service> arrayListService, arrayListServerServiseList;
	private ArrayAdapter<Service> adapter;
	/**
	 * Refreshed from connectionDetector just before each request rather than once at startup.
	 */
	private boolean isInternetPresent = false;
	MeghDootManager meghDootManager;
	/**
	 * Filled by bindData and read again in the method-1 reply handler to look up the service type
	 * that decides navigation.
	 */
	private String strSelectedServices = "";
	/**
	 * Defaults to the stored preference and is replaced by the launching intent's "strMobileNo"
	 * extra when one is supplied.
	 */
	private String strMobileNo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, since Android rejects window feature requests once
		// content has been set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.services);

		// Runs before setFont because setFont uses the text views that are looked up here.
		initalizeActivity();
		setFont();
		getIntentData();
		sendEventToFCMAnalytical(getFCMSelectEventObj("content_type","ServicesList"),this,"Services List");
		addOnViewListener();
	}

	private void initalizeActivity() {
		textViewTitle = (TextView) findViewById(R.id.text_view_title);
		textViewHeading = (TextView) findViewById(R.id.text_view_heading);

		listview = (ListView) findViewById(R.id.list_service);
		buttonFeedback = (Button) findViewById(R.id.button_feedback);
		buttonRequest = (Button) findViewById(R.id.button_request);

		autoCompleteTextServices = (FloatLabelAutoCompleteTextView) findViewById(R.id.auto_text_services);
		// Puts the search icon in the left slot; the zeros leave the top, right and bottom slots
		// without a drawable.
		autoCompleteTextServices.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search_icon, 0, 0, 0);
		meghDootManager = new MeghDootManager(getApplicationContext());
		arrayListServerServiseList = new ArrayList<Service>();
		// Starts the network fetch; the list, suggestions and filters stay unset until its reply
		// has been parsed.
		getServicesList();
	}

	private void addOnViewListener() {
		buttonFeedback.setOnClickListener(this);
		buttonRequest.setOnClickListener(this);
	}

	private void setFont() {
		setTextViewFont(new TextView[] { textViewHeading, textViewTitle });
	}

	private void getIntentData() {
		Bundle bundle = getIntent().getExtras();
		strMobileNo = sharedPreferences.getPrefUserMobileNo();
		if (bundle != null) {
			// getString with a default returns the preference value when the bundle lacks this
			// key.
			strMobileNo = bundle.getString("strMobileNo", strMobileNo);
		}
	}

	private void setEditorOption() {
		autoCompleteTextServices.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Returns true only for the Done action, consuming it; any other action returns
				// false and keeps its default handling.
				boolean handled = false;
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					hideKeyBoard(getCurrentFocus());
					Validation.isEmpty(autoCompleteTextServices.getText().toString().trim());
					handled = true;
				}
				return handled;
			}
		});
	}

	private void setArrayAdapterOfObjects() {
		// Names are upper-cased here so that a picked suggestion already matches the upper-cased
		// names the filters compare against.
		ArrayList<Service> list = meghDootManager.getServiceList();
		ArrayList<String> array = new ArrayList<String>();
		for (Service service : list) {
			array.add(service.getStrName().toUpperCase());
		}
		autoCompleteTextServices.setAdapter(this, array);
	}

	private void populateData() {
		// Picking a suggestion filters without upper-casing the query, because the suggestion text
		// is already upper case.
		autoCompleteTextServices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

				hideKeyBoard(getCurrentFocus());
				autoCompleteTextServices.dismissDropDown();
				arrayListService.clear();
				ArrayList<Service> list = meghDootManager.getServiceList();
				Service item = new Service(autoCompleteTextServices.getText().toString().trim(), false, autoCompleteTextServices.getText().toString().trim());
				// A service matches when its upper-cased name contains the trimmed query or its
				// type id equals the id meghDootManager returns for the query; e.g. typing "rech"
				// becomes "RECH", which is contained in "RECHARGE".
				for (Service service : list) {
					int serviceTypeId = meghDootManager.getServiceType(autoCompleteTextServices.getText().toString().trim());
					System.out.println("Service Type1:" + serviceTypeId);
					if (service.getStrName().toUpperCase().contains(autoCompleteTextServices.getText().toString().trim()) || (service.getIntFingelServiceTypeId() == serviceTypeId)) {
						arrayListService.add(service);
					}
				}
				// The request button appears only when no service matches, letting the user ask
				// for the missing one.
				if (arrayListService.size() <= 0) {
					buttonRequest.setVisibility(View.VISIBLE);
				} else {
					buttonRequest.setVisibility(View.GONE);
				}
				// The list is edited in place, so the existing adapter is told to refresh instead
				// of being replaced.
				adapter.notifyDataSetChanged();
			}
		});

		autoCompleteTextServices.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				// Runs after every edit, re-filtering against meghDootManager's full list each
				// time, not against the currently shown rows.
				autoCompleteTextServices.dismissDropDown();
				arrayListService.clear();
				ArrayList<Service> list = meghDootManager.getServiceList();
				for (Service service : list) {
					int serviceTypeId = meghDootManager.getServiceType(autoCompleteTextServices.getText().toString().trim());
					System.out.println("Service Type2:" + serviceTypeId);
					if (service.getStrName().toUpperCase().contains(autoCompleteTextServices.getText().toString().trim().toUpperCase()) || (service.getIntFingelServiceTypeId() == serviceTypeId)) {
						arrayListService.add(service);
					}
				}
				System.out.println("List Size:" + arrayListService.size());
				if (arrayListService.size() <= 0) {
					buttonRequest.setVisibility(View.VISIBLE);
				} else {
					buttonRequest.setVisibility(View.GONE);
				}
				adapter.notifyDataSetChanged();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
		// Setting this listener replaces any editor listener set earlier, such as the one from
		// setEditorOption.
		autoCompleteTextServices.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					autoCompleteTextServices.dismissDropDown();
					hideKeyBoard(getCurrentFocus());
					ArrayList<Service> list = meghDootManager.getServiceList();
					arrayListService.clear();
					for (Service service : list) {
						int serviceTypeId = meghDootManager.getServiceType(autoCompleteTextServices.getText().toString().trim());
						System.out.println("Service Type3:" + serviceTypeId);
						if (service.getStrName().toUpperCase().contains(autoCompleteTextServices.getText().toString().trim().toUpperCase()) || (service.getIntFingelServiceTypeId() == serviceTypeId)) {
							arrayListService.add(service);
						}
					}
					if (arrayListService.size() <= 0) {
						buttonRequest.setVisibility(View.VISIBLE);
					} else {
						buttonRequest.setVisibility(View.GONE);
					}
					adapter.notifyDataSetChanged();
				}
				// Returns false so the Done action still gets its default handling after the list
				// has been filtered.
				return false;
			}
		});
	}

	private void setAdapterToList() {
		// Shares the server list object rather than copying it, which is why filtering clears the
		// server list too.
		arrayListService = arrayListServerServiseList;
		adapter = new CustomCollectionList(this, arrayListService);
		listview.setAdapter(adapter);
	}

	private void setAdapterToList(ArrayList<Service> arrayList) {
		// Closes this screen and opens a new ServicesList carrying the given list, zero
		// coordinates, an empty address and the mobile number.
		finish();
		Intent intentSearchList = new Intent(getApplicationContext(), ServicesList.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intentSearchList.putExtra("doubleCurrentLatitude", 0);
		intentSearchList.putExtra("doubleCurrentLongitude", 0);
		intentSearchList.putExtra("strAddress", "");
		intentSearchList.putExtra("list", arrayList);
		intentSearchList.putExtra("strMobileNo", strMobileNo);
		startActivity(intentSearchList);
	}
	
	private ArrayList<Service> getServiceList() {
		// Builds a fixed list of 26 services, all unselected, with the upper-case name first and
		// the display text last; the filters use meghDootManager.getServiceList instead of this
		// method.
		ArrayList<Service> list = new ArrayList<Service>();
		list.add(new Service("RECHARGE", false, "Recharge"));
		list.add(new Service("BILL PAY", false, "Bill pay"));
		list.add(new Service("DMT", false, "DMT"));
		list.add(new Service("CASH USING AADHAR", false, "CASH USING AADHAR"));
		list.add(new Service("CASH AT POS(CREDIT \\ DEBIT CARDS)", false, "Cash at POS(credit\\debit cards)"));
		list.add(new Service("GIFT CARDS", false, "Gift cards"));
		list.add(new Service("DIGITAL CONTENT", false, "Digital content"));
		list.add(new Service("EMI COLLECTION", false, "EMI collection"));
		list.add(new Service("SUBSCRIPTION OF MAGAZINES(MAGZTER)", false, "Subscription of magazines(magzter)"));
		list.add(new Service("FASTAG", false, "Fastag"));
		list.add(new Service("FOREX-CARDS", false, "Forex-cards"));
		list.add(new Service("VISA", false, "VISA"));
		list.add(new Service("PASSPORT\\PAN\\ ETC", false, "Passport\\pan\\ etc"));
		list.add(new Service("ITR", false, "ITR"));
		list.add(new Service("PAY MUNICIPAL TAXES", false, "Pay municipal taxes"));
		list.add(new Service("DOMESTIC TRAVEL INSURANCE(THEFT, ACCIDENT, DEATH) FOR B2C", false, "Domestic travel insurance(theft, accident, death) for B2C"));
		list.add(new Service("INSURANCE", false, "Insurance"));
		list.add(new Service("MF - ELSS- SIP", false, "MF - ELSS- SIP"));
		list.add(new Service("LOAN LEADS(DSA)", false, "Loan leads(DSA)"));
		list.add(new Service("CREDIT CARD(DSA)", false, "Credit card(DSA)"));
		list.add(new Service("DMAT", false, "DMat"));
		list.add(new Service("MATRIMONY - PAID SUBMISSION", false, "Matrimony - paid submission"));
		list.add(new Service("MFI COLLECTION", false, "MFI collection"));
		list.add(new Service("TICKETS OF LOCAL EVENTS", false, "Tickets of local events"));
		list.add(new Service("TICKETS OF MOVIES- DIRECT FROM SITE", false, "Tickets of movies- direct from site"));
		list.add(new Service("TECHNICAL SERVICES: ANTI-VIRUS, WIFI SETUP", false, "Technical services: anti-virus, wifi setup"));
		return list;
	}

	private void getServicesList() {
		isInternetPresent = connectionDetector.isConnectingToInternet();
		if (isInternetPresent) {
			try {
				// Request code 2 routes the reply to the JSON parsing branch of the three-argument
				// getAsynchResult.
				asynchInterface = this;
				new ServiceCallGet(this, this, 2, "").execute(new String[] { BuildConfig.SERVER_URL + "Meghdoot_Service.svc/GetAllFingelServices" });
			} catch (Exception exception) {
				System.out.println("Exception:" + exception.toString());
				// An exception raised while starting the task is shown as a toast; in that case,
				// as with no connection, the list stays empty and no filters are attached.
				showOperatorCircleToastMessage(exception.toString());
			}
		} else {
			showOperatorCircleToastMessage("Network Connection Failed");
		}
	}

	@Override
	public void onClick(View v) {
		// The feedback button has no action; only the request button navigates.
		switch (v.getId()) {
		case R.id.button_feedback:
			break;

		case R.id.button_request:
			Intent intent = new Intent(getApplicationContext(), AddNewService.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Hands the trimmed search text to AddNewService as the name of the service being
			// requested.
			intent.putExtra("service", autoCompleteTextServices.getText().toString().trim());
			intent.putExtra("strMobileNo", strMobileNo);
			startActivity(intent);
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
			break;
		}
	}

	/**
	 * Sends the selected services to the server.
	 */
	private void sendInterestedServices() {
		isInternetPresent = connectionDetector.isConnectingToInternet();
		if (isInternetPresent) {
			try {
				// bindData is called twice and each call rebuilds strSelectedServices; nothing is
				// sent when it returns an empty string.
				if (bindData() != null && !bindData().equalsIgnoreCase("")) {
					String jsonObject = JsonObject.sendServices(strMobileNo, bindData());
					asynchInterface = this;
					// Request code 1 sends the reply to the "000" check that may open the map
					// screen.
					new ServiceCallByAsyncTask(this, this, jsonObject, 1, "").execute(new String[] { BuildConfig.SERVER_URL + "Meghdoot_Service.svc/UpdateFingelAccount" });
				}
			} catch (Exception exception) {
				showOperatorCircleToastMessage(exception.toString());
			}
		} else {
			showOperatorCircleToastMessage("Network Connection Failed");
		}
	}

	/**
	 * @param strService1
	 *            Send selected services to server .
	 */
	private void sendInterestedServices(String strService1) {
		isInternetPresent = connectionDetector.isConnectingToInternet();
		if (isInternetPresent) {
			try {
				// Unlike the overload above, this one posts the given name as is and leaves
				// strSelectedServices unchanged for the reply handler.
				String jsonObject = JsonObject.sendServices(strMobileNo, strService1);
				asynchInterface = this;
				new ServiceCallByAsyncTask(this, this, jsonObject, 1, "").execute(new String[] { BuildConfig.SERVER_URL + "Meghdoot_Service.svc/UpdateFingelAccount" });
			} catch (Exception exception) {
				showOperatorCircleToastMessage(exception.toString());
			}
		} else {
			showOperatorCircleToastMessage("Network Connection Failed");
		}
	}

	/**
	 * @return Comma separated names of the selected services
	 */
	private String bindData() {
		strSelectedServices = "";
		// A name is produced only when exactly one service is flagged; with zero or two flagged
		// the result is "", so nothing is sent. With only RECHARGE flagged the result is
		// "RECHARGE".
		if (getCount() == 1) {
			if (arrayListService.size() != 0) {
				for (int i = 0; i < arrayListService.size(); i++) {
					if (arrayListService.get(i).isBooleanFlag()) {
						if (strSelectedServices.length() == 0)
							strSelectedServices = arrayListService.get(i).getStrName();
						else
							strSelectedServices = strSelectedServices + "," + arrayListService.get(i).getStrName();
					}
				}
			}
		}
		return strSelectedServices;
	}

	/**
	 * @return Use to return Count
	 */
	private int getCount() {
		// Counts the services whose selection flag is set in the currently shown list.
		int count = 0;
		if (arrayListService.size() != 0) {
			for (int i = 0; i < arrayListService.size(); i++) {
				if (arrayListService.get(i).isBooleanFlag()) {
					count++;
				}
			}
		}
		System.out.println("Count ::" + count);
		return count;
	}

	/**
	 * Clears the selection flag of every service.
	 * 
	 * @return Always 0
	 */
	private int unchecked() {
		// count is never incremented, so the method returns 0 after clearing the flags.
		int count = 0;
		if (arrayListService.size() != 0) {
			for (int i = 0; i < arrayListService.size(); i++) {
				arrayListService.get(i).setBooleanFlag(false);
			}
		}
		System.out.println("Count ::" + count);
		return count;
	}

	@Override
	public void getAsynchResult(String strMessage) {
		// Empty replies and HTML error pages are reported first; for HTML only the body text
		// extracted by Jsoup is shown.
		if (strMessage.length() == 0) {
			showOperatorCircleToastMessage("Response Blank");
		} else if (DetectHtml.isHtml(strMessage)) {
			org.jsoup.nodes.Document doc = Jsoup.parse(strMessage.toString());
			showOperatorCircleToastMessage("Exception" + doc.body().text());
		} else if (strMessage.replace("\"", "").equals("000")) {
			Intent nearByMeIntent = new Intent(getApplicationContext(), DisplayMapNearByMe.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(nearByMeIntent);
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
		} else {
			showOperatorCircleToastMessage("Server Exception" + strMessage);
		}
	}

	@Override
	public void getAsynchResult(String jsonObject, int methodName, String method) {
		if (jsonObject.length() == 0) {
			showOperatorCircleToastMessage("Response Blank");
		} else if (DetectHtml.isHtml(jsonObject)) {
			org.jsoup.nodes.Document doc = Jsoup.parse(jsonObject.toString());
			showOperatorCircleToastMessage("Exception" + doc.body().text());
		} else if (methodName == 1) {
			if (jsonObject.replace("\"", "").equals("000")) {
				// The type id comes from the selected name stored by bindData; types 1, 3, 4, 5
				// and 7 open the map, and any other type leaves the user on this screen with no
				// message.
				int serviceTypeId = meghDootManager.getServiceType(strSelectedServices);
				switch (serviceTypeId) {
				case 1:
				case 3:
				case 4:
				case 5:
				case 7:
					Intent nearByMeIntent = new Intent(getApplicationContext(), DisplayMapNearByMe.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(nearByMeIntent);
					overridePendingTransition(R.anim.right_in, R.anim.left_out);
					break;
				}
			} else {
				showOperatorCircleToastMessage("Server Exception" + jsonObject);
			}
		} else if (methodName == 2) {
			try {
				JSONObject jObject = new JSONObject(jsonObject);
				// StatusCode arrives as a string and is parsed to an int; 0 means the
				// lstFingelServices array is present and can be used.
				int statusCode = Integer.parseInt(jObject.getString("StatusCode"));
				if (statusCode == 0) {
					JSONArray jarray = jObject.getJSONArray("lstFingelServices");
					// The order matters: the list is replaced, the adapter is built on it,
					// suggestions are loaded, and only then are the listeners that edit
					// arrayListService attached.
					arrayListServerServiseList = parseJson(jarray);
					arrayListService = arrayListServerServiseList;
					setAdapterToList();
					setArrayAdapterOfObjects();
					populateData();
				} else {
					// A non-zero status shows the server's error code and description together.
					showOperatorCircleToastMessage("Exception:" + jObject.getString("ErrorCode") + "," + jObject.getString("ErrorDescription"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			showOperatorCircleToastMessage("Server Exception" + jsonObject);
		}
	}

	public ArrayList<Service> parseJson(JSONArray jarray) {
		// An empty array yields an empty list; an element missing any expected key throws inside
		// the try and is skipped, so only fully read services are returned.
		ArrayList<Service> listProductDetail = new ArrayList<Service>();
		for (int i = 0; i < jarray.length(); i++) {
			Service productDetail;
			try {
				productDetail = new Service();
				JSONObject jObjectProductDetail = jarray.getJSONObject(i);
				productDetail.setIntFingelServiceId(jObjectProductDetail.getInt("intFingelServiceId"));
				productDetail.setIntFingelServiceTypeId(jObjectProductDetail.getInt("intFingelServiceTypeId"));
				productDetail.setIntIsPaid(jObjectProductDetail.getInt("intIsPaid"));
				// strFiller1 is read as a string and passed to setDoubleCharges without numeric
				// parsing here.
				productDetail.setDoubleCharges(jObjectProductDetail.getString("strFiller1"));
				// Names are upper-cased so the filters' upper-case contains check matches typed
				// text in any case.
				productDetail.setStrName(jObjectProductDetail.getString("strServiceName").toUpperCase());
				productDetail.setStrDescription("");
				productDetail.setStrServiceTypeName(jObjectProductDetail.getString("strServiceTypeName"));
				listProductDetail.add(productDetail);
			} catch (Exception exception) {
				System.out.println("Exception:");
			}
		}
		return listProductDetail;
	}

	private void setOnItemClickListener() {
	}
}
