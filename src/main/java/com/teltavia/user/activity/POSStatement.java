/*
 * Shows the signed-in user's request history as a list, fetched from the server whenever the
 * screen resumes, and lets the user pick a date range in a search dialog and query again. Every
 * server reply and every picked date comes back through getAsynchResult, which dispatches on the
 * integer check: 0 and 2 fill the dialog's date fields, 1 builds the list, and 3 handles a retry
 * reply. Tapping a row's service label either downloads its policy document or starts a retry. The
 * retry first needs location permission and a location fix, then sends the stored order id and
 * coordinates. Its reply opens a tracking or verification screen. The coordinates, intFlag,
 * strOrderId and strServiceName are shared between the tap handler, the location callbacks and the
 * reply handling.
 */
package com.teltavia.user.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.adapter.CustomPOSAdapter;
import com.teltavia.user.adapter.CustomPOSStatement;
import com.teltavia.user.classes.OrderList;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.Constant;
import com.teltavia.user.common.ConnectionDetector;
import com.teltavia.user.common.DetectHtml;
import com.teltavia.user.common.GPSTracker;
import com.teltavia.user.common.JsonObject;
import com.teltavia.user.common.MeghDootManager;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.validation.Validation;
import com.teltavia.user.webservices.ServiceCallByAsyncTask;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;

/**
 * Acts as its own touch, click, spinner and async-result listener, so every callback on this
 * screen lands in the methods of this one instance and shares its fields.
 */
public class POSStatement extends BaseActivity implements View.OnTouchListener,View.OnClickListener,AsynchResult,AdapterView.OnItemSelectedListener {

    private TextView textViewHeading,textViewSubHeader;
    private LinearLayout linearLayBack;
    private ImageButton imageButtonSearch;
    private boolean isInternetPresent = false;
    /**
     * Maps service names to service ids when a retry reply changes the stored service type.
     */
    private MeghDootManager meghDootManager;
    /**
     * Reassigned to this activity before each server call and each date pick.
     */
    AsynchResult asynchInterface;

    private ListView listView;
    /**
     * Rows parsed from the latest history reply; a new list is built for each reply, so rows from
     * an older reply are never mixed in.
     */
    private List<OrderList> ministatementList;
    private ArrayAdapter<OrderList> adapter;

    //Popup ui variables..
    private Dialog dialogSearchCriteria;
    /**
     * These dialog widgets are bound again each time searchHistoryByCriteria builds a dialog, and
     * they stay null until the dialog is first opened. Date results with check 0 or 2 and spinner
     * events write into them, so those paths need the dialog to have been built.
     */
    private Spinner spinnerDate;
    private Button buttonSeacrh;
    /**
     * Label of the spinner entry last chosen; setDateAccordingSelectedCriteria compares it with
     * each preset name, ignoring case.
     */
    private String strSelectedCriteria;
    private TextView textViewSearhHeading,textViewFromDate,textViewTo,textViewToDate;
    private GPSTracker gps;
    private ImageView  imageViewShare;

    //Ui to handle activity for selected service...
    RecyclerView mRecyclerView;
    RecyclerView.LayoutManager mLayoutManager;
    RecyclerView.Adapter mAdapter;
    /**
     * Last known coordinates, written by the fused location callbacks; askForLocationPermission
     * treats a 0 in either one as no fix yet.
     */
    private double doubleCurrentLatitude, doubleCurrentLongitude;
    private LocationRequest mLocationRequest;
    /**
     * Order id and service name of the row whose retry was last requested. They must be set before
     * retyServiceRequest runs, because the retry reply handling upper-cases strServiceName.
     */
    String strOrderId,strServiceName;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Kept in a field so the next initializeForLocationUpdate and onDestroy can unregister it.
     */
    LocationCallback locationCallback;
    /**
     * Starts at 1 and becomes 2 once any location arrives; askForLocationPermission shows the wait
     * message only while it is still 1.
     */
    private int intFlag=1;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, because the framework
        // rejects feature requests after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.statement);
        // Views are looked up before listeners are attached, since addListenerView uses the fields
        // filled here.
        initializeActivity();
        addListenerView();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a detail or tracking screen fetches the list
        // again with flag 1. An empty stored mobile number shows a message instead of calling the
        // server.
        if(!"".equals(sharedPreferences.getPrefUserMobileNo())){
            String strFromDate = "01-04-2018", strToDate = "01-05-2018";
            webServicesCall(sharedPreferences.getPrefUserMobileNo(),1,strFromDate,strToDate);
        }
        else{
          showOperatorCircleToastMessage("No records available");
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the fused location updates, so the callback, which writes this activity's fields,
        // does not outlive the activity.
        if (mFusedLocationClient != null && locationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }

    private void initializeActivity() {
        // Binds the header views and sets fixed titles; the search dialog's views are bound later,
        // in searchHistoryByCriteria.
        textViewHeading = (TextView) findViewById(R.id.text_view_title);
        linearLayBack = (LinearLayout) findViewById(R.id.linear_layout_back);
        imageButtonSearch = (ImageButton) findViewById(R.id.image_button_fab);
         meghDootManager = new MeghDootManager(POSStatement.this);
        textViewSubHeader = (TextView) findViewById(R.id.text_view_sub_header);
        textViewHeading.setText("Track Application");
        textViewSubHeader.setText("Application Details");
        ((ImageView)findViewById(R.id.image_view_sub)).setImageDrawable(getResources().getDrawable(R.drawable.ic_track_request_new));
    }

    private void addListenerView() {
        // Back uses a touch listener and search uses a click listener; both are resolved by view
        // id in onTouch and onClick.
        linearLayBack.setOnTouchListener(POSStatement.this);
        imageButtonSearch.setOnClickListener(POSStatement.this);
    }
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Any touch action on the back layout leaves the screen, so it fires on the first press.
        // Returning false leaves the event unconsumed for other handlers.
        switch (view.getId()) {
            case R.id.linear_layout_back:
                onBackPressed();
                break;
        }
        return false;
    }

    private void webServicesCall(String strMobileNo, int intFlag, String strFromDate, String strToDate) {
        // Sends the history request when a connection is present and otherwise shows the network
        // message. The body is a JSON object holding AccountId from preferences. The task is
        // tagged 1, the check value under which getAsynchResult builds the list. Any exception
        // while building the body or starting the task is shown as a message instead of being
        // thrown.
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {
                String strObject=null;
                String strUrl;
                if ("dealsloan".equalsIgnoreCase("dealsloan")) {
                    strUrl = BuildConfig.SERVER_URL + "Meghdoot_Service.svc/DOLOrderRequestHistory";
                    JSONObject jObject = new JSONObject();
                    jObject.accumulate("AccountId", sharedPreferences.getAccountID());
                    asynchInterface = this;
                    strObject = jObject.toString();
                    ServiceCallByAsyncTask aTask1 = new ServiceCallByAsyncTask(POSStatement.this, this, strObject, 1, "DOLOrderRequestHistory");
                    aTask1.execute(strUrl);
                } else {
                    strUrl = BuildConfig.SERVER_URL + "Meghdoot_Service.svc/GetAllFingelUserRequestHistory";
                    asynchInterface = this;
                    strObject = JsonObject.getHistoryObject(strMobileNo, intFlag, strFromDate, strToDate);
                    ServiceCallByAsyncTask aTask1 = new ServiceCallByAsyncTask(POSStatement.this, this, strObject, 1, "GetAllFingelUserRequestHistory");
                    aTask1.execute(strUrl);
                }
            } catch(Exception e) {
                showOperatorCircleToastMessage(e.toString());
            }
        } else {
            showOperatorCircleToastMessage(getString(R.string.network_con_failed));
        }
    }

    /**
     * Asks the server to retry an order, sending its id and the current coordinates. The task is
     * tagged 3, so the reply reaches the StatusCode switch in getAsynchResult. Without a
     * connection, only the network message is shown.
     */
    private void retyServiceRequest(String strOrderId, double doubleCurrentLatitude, double doubleCurrentLongitude) {
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {
                String strUrl = BuildConfig.SERVER_URL + "Meghdoot_Service.svc/RetryServiceRequest";
                asynchInterface = this;
                String strObject = JsonObject.getRetryServiceObject(strOrderId, doubleCurrentLatitude, doubleCurrentLongitude);
                ServiceCallByAsyncTask aTask1 = new ServiceCallByAsyncTask(POSStatement.this, this, strObject, 3, "RetryServiceRequest");
                aTask1.execute(strUrl);
            } catch (Exception e) {
                showOperatorCircleToastMessage(e.toString());
            }
        } else {
            showOperatorCircleToastMessage(getString(R.string.network_con_failed));
        }
    }

    private void bindDataWithList(List<OrderList> ministatementList) {
        adapter = new  CustomPOSStatement(POSStatement.this, ministatementList);
        listView.setAdapter(adapter);
    }

    @Override
    public void getAsynchResult(String result, int check, String strServiceUrl) {
        // A check of 1 holds the history reply, a JSON object whose leads array becomes one
        // OrderList per entry. For example, an entry with lead_id 42 gives a row with order id
        // "42" and assigned id 42, plus its trimmed product, status and registration date. A
        // missing key or a malformed reply throws and shows the exception text.
        if (check == 1 && "dealsloan".equalsIgnoreCase("dealsloan")) {
            try {
                ministatementList = new ArrayList<>();
                JSONObject jsonObject = new JSONObject(result);
                final org.json.JSONArray jsonArray = jsonObject.getJSONArray("leads");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    OrderList orderList =new OrderList();
                    orderList.setStrOrderId(""+object.getInt("lead_id"));
                    orderList.setIntFingelRequestAssignedId(object.getInt("lead_id"));
                    orderList.setStrServiceName(object.getString("lead_product").trim());
                    orderList.setStrServiceStaus(object.getString("lead_status"));
                    orderList.setStrRequestAssignedDate(object.getString("lead_reg_date"));
                    ministatementList.add(orderList);
                }
                // An empty leads array shows the no-records message and leaves whatever the list
                // showed before on screen, because no adapter is loaded.
                if(ministatementList.size()>0) {
                    loadDefaultAdapter(ministatementList);
                }
                else{
                    showOperatorCircleToastMessage("No records Available");
                }
            } catch (Exception e) {
                showOperatorCircleToastMessage("Exception:" +e.toString());
            }
        } else if (result.length() != 0) {
            if (DetectHtml.isHtml(result)) {
                Jsoup.parse(result.toString());
            } else {

                // Check 0 carries the picked from-date and check 2 the to-date, matching the
                // values that onClick passes to setListener.
                if (check == 0) {

                    textViewFromDate.setText("");
                    textViewFromDate.setText(result);

                } else if (check == 2) {

                    textViewToDate.setText("");
                    textViewToDate.setText(result);
                } else if(check==1){

                    ministatementList = new ArrayList<>();
                    try {
                        JSONArray jsonArray = new JSONArray(result);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            OrderList orderList =new OrderList();
                            orderList.setStrOrderId(""+object.getInt("intFingelRequestAssignedId"));
                            orderList.setIntFingelRequestAssignedId(object.getInt("intFingelRequestAssignedId"));
                            if(!Validation.isHas(object,"intFingelServiceId"))
                            orderList.setIntFingelServiceId(object.getInt("intFingelServiceId"));
                            orderList.setStrServiceName(object.getString("strServiceName").trim());
                            orderList.setIntRequestStatus(object.getInt("intRequestStatus"));
                            orderList.setStrRequestAssignedDate(object.getString("strRequestAssignedDate").trim());
                            orderList.setStrRequestDeliveredDate(object.getString("strRequestDeliveredDate").trim());
                            orderList.setStrRequestAcceptedDate(object.getString("strRequestAcceptedDate").trim());
                            orderList.setStrServiceStaus(object.getString("strRequestStatus"));
                            orderList.setStrPolicyDocPath(object.getString("strPolicyDocPath"));

                            if(!Validation.isHas(object,"dblAmount"))
                                orderList.setDblAmount(object.getDouble("dblAmount"));

                            if(!Validation.isHas(object,"intFingelServiceTypeId"))
                                orderList.setIntFingelServiceTypeId(object.getInt("intFingelServiceTypeId"));

                            if(!Validation.isHas(object,"intIsPayMentRecieve"))
                            orderList.setIntIsPayMentRecieve(object.getInt("intIsPayMentRecieve"));

                            if(!Validation.isHas(object,"strDocProcessDate"))
                            orderList.setStrDocProcessDate(object.getString("strDocProcessDate"));

                            if(!Validation.isHas(object,"strDocVerifyDate"))
                            orderList.setStrDocVerifyDate(object.getString("strDocVerifyDate"));

                            if(!Validation.isHas(object,"strCancelOrFailedDate"))
                            orderList.setStrCancelOrFailedDate(object.getString("strCancelOrFailedDate"));
                            ministatementList.add(orderList);
                        }
                    }
                    catch (Exception e){
                        showOperatorCircleToastMessage("Exception:" +e.toString());
                    }
                    if(ministatementList.size()>0) {
                        loadDefaultAdapter(ministatementList);
                    }
                    else{
                        showOperatorCircleToastMessage("No records Available");
                    }
                }

                else if(check==3){
                    // Check 3 is the retry reply: StatusCode picks the outcome, and codes other
                    // than 0, 1, 3 and 4 change nothing on screen.
                    try{
                        JSONObject json = new JSONObject(result);
                        switch (json.getInt("StatusCode")) {

                            case 0:
                                // Code 0 hands the reply to sendOrderId, which stores the partner
                                // details and opens tracking.
                                sendOrderId(json);
                                break;
                            case 4:
                                // Code 4 stores the id of the retried service. The id is found by
                                // converting the upper-cased service name through the current
                                // language setting. It then opens RegisterVerification for the
                                // returned OrderId with a clear-top flag and closes this screen.
                                int replaceServiceName = meghDootManager.getServiceId(
                                        meghDootManager.getServiceNameFromEnglish(strServiceName.toUpperCase(),
                                                sharedPreferences.getPrefrencesConvertLanguage()),
                                        sharedPreferences.getPrefrencesConvertLanguage());
                                sharedPreferences.setPREF_SERVICE_TYPE(replaceServiceName);
                                Intent intent = new Intent(POSStatement.this, RegisterVerification.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("strMobNo", sharedPreferences.getPrefUserMobileNo());
                                intent.putExtra("strOrderId", json.getString("OrderId"));
                                startActivity(intent);
                                finish();
                                break;
                            case 3:
                                // Codes 3 and 1 show the server's ErrorDescription in a snackbar.
                                // One fixed description is swapped for the localized
                                // partner-not-available text.
                                if ("Dear user, Currently our partner is not available to provide service.Please try after sometime.".equals(json.getString("ErrorDescription"))) {
                                    snackBar(R.id.relative_layout, getString(R.string.partner_not_available_in_this_area), getString(R.string.ok));
                                } else {
                                    snackBar(R.id.relative_layout, json.getString("ErrorDescription"), getString(R.string.ok));
                                }
                                break;
                            case 1:
                                if ("Dear user, Currently our partner is not available to provide service.Please try after sometime.".equals(json.getString("ErrorDescription"))) {
                                    snackBar(R.id.relative_layout, getString(R.string.partner_not_available_in_this_area), getString(R.string.ok));
                                } else {
                                    snackBar(R.id.relative_layout, json.getString("ErrorDescription"), getString(R.string.ok));
                                }
                                break;
                        }
                    } catch(Exception e) {
                        e.toString();
                    }
                }
            }
        }
    }

    /**
     * Turns a successful retry reply into stored partner state and a TrackService launch. Each
     * getString or getDouble throws when its key is absent, which jumps to the catch. Preference
     * writes made before the missing key stay stored, while the later writes and the launch are
     * skipped.
     */
    private void sendOrderId(final JSONObject json) {
        final String strMobileNo, strOrderId;
        String strPartnerName, strAge, partnerProfileURL, strDateTime;
        double dLatitude, dLongitude;

        try {
            finish();
            strOrderId = json.getString("OrderId");
            // The order id and partner mobile go to preferences first, along with the received,
            // assigned and out-for-service flags, all set to "true".
            sharedPreferences.setOrderId(strOrderId);
            strMobileNo = json.getString("strMobileNo");
            sharedPreferences.setAgentMobileNo(strMobileNo);
            sharedPreferences.setOrderReceivedFlag("true");
            sharedPreferences.setAgentAssignedFlag("true");
            sharedPreferences.setOrderOutForServiceFlag("true");
            sharedPreferences.setAgentMobileNo(strMobileNo);

            dLatitude = json.getDouble("dblLat");
            dLongitude = json.getDouble("dblLong");
            partnerProfileURL = json.getString("partnerProfileURL");
            strAge = json.getString("strAge");
            strDateTime = json.getString("strDateTime");
            strPartnerName = json.getString("strPartnerName");

            Intent intent = new Intent();
            // The intent carries the partner's coordinates, mobile, order id, profile URL, age,
            // assignment time and name, under the same keys the reply used.
            intent.putExtra("dblLat", dLatitude);
            intent.putExtra("dblLong", dLongitude);
            intent.putExtra("strMobileNo", strMobileNo);
            intent.putExtra("strOrderId", strOrderId);
            intent.putExtra("partnerProfileURL", partnerProfileURL);
            intent.putExtra("strAge", strAge);
            intent.putExtra("strDateTime", strDateTime);
            intent.putExtra("strPartnerName", strPartnerName);

            // The same partner details are also saved to preferences, with service status 4, so
            // they remain available after this screen is gone.
            sharedPreferences.setPREF_APP_PARTNER_MOBILE_NUMBER(strMobileNo);
            sharedPreferences.setPREF_APP_PARTNER_ORDER_ID(strOrderId);
            sharedPreferences.setPREF_APP_PARTNER_PARTNER_PROFILE_URL(partnerProfileURL);
            sharedPreferences.setPREF_APP_PARTNER_PARTNER_AGE(strAge);
            sharedPreferences.setPREF_APP_PARTNER_NAME(strPartnerName);
            sharedPreferences.setPREF_APP_PARTNER_ASSIGNED_DATE(strDateTime);
            sharedPreferences.setPREF_SERVICE_STATUS(4);

            // Service type is derived as in the StatusCode 4 case: the upper-cased name is mapped
            // through the language setting to a service id.
            int replaceServiceName = meghDootManager.getServiceId(
                    meghDootManager.getServiceNameFromEnglish(strServiceName.toUpperCase(),
                            sharedPreferences.getPrefrencesConvertLanguage()),
                    sharedPreferences.getPrefrencesConvertLanguage());

            sharedPreferences.setPREF_SERVICE_TYPE(replaceServiceName);

            if (sharedPreferences.getPrefrencesConvertLanguage() == 0) {
            }

            // The target class is set after the extras. Clear-top closes any activities above an
            // existing TrackService in the task instead of stacking a second one.
            intent.setClass(getApplicationContext(), TrackService.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
            finish();
        } catch (Exception e) {
            e.toString();
        }
    }

    @Override
    public void onBackPressed() {
        // Sets the reverse slide animation, then hands on to the default back handling.
        finish();
        overridePendingTransition(R.anim.right_out, R.anim.left_in);
        super.onBackPressed();
    }

    @Override
    public void getAsynchResult(String result) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Search runs only when both dates are filled, and sends them with flag 2 together
            // with the stored mobile number.
            case R.id.button_search:
                if (searchValidate()) {

                    String strMobileNo = sharedPreferences.getPrefUserMobileNo(), strFromDate = textViewFromDate.getText().toString(),
                            strToDate = textViewToDate.getText().toString();
                    webServicesCall(strMobileNo, 2, strFromDate, strToDate);
                }

                break;
            // Each date field registers this activity for a result tagged 0 or 2 and opens picker
            // dialog 0 or 2; the picked date returns through getAsynchResult and lands in the
            // matching field.
            case R.id.text_view_from_date:
                asynchInterface = this;
                setListener(POSStatement.this, 0);
                showDialog(0);
                break;

            case R.id.text_view_to_date:
                asynchInterface = this;
                setListener(POSStatement.this, 2);
                showDialog(2);
                break;
            // The floating button opens a fresh search dialog.
            case R.id.image_button_fab:
                searchHistoryByCriteria();
                break;
        }
    }

    // searching Ui
    private void searchHistoryByCriteria() {
        // Each call builds a new dialog and binds the widget fields to it again, so views of an
        // earlier dialog are no longer reached through those fields. Soft input is kept hidden,
        // and the widgets are looked up after setContentView has inflated the layout.
        dialogSearchCriteria = new Dialog(POSStatement.this);
        dialogSearchCriteria.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSearchCriteria.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogSearchCriteria.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialogSearchCriteria.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialogSearchCriteria.setContentView(R.layout.search_criteria_dialog);
        dialogSearchCriteria.setCancelable(true);
        dialogSearchCriteria.show();
        // Searching UI variable initialized
        spinnerDate = (Spinner) dialogSearchCriteria.findViewById(R.id.spinner_date_search);
        buttonSeacrh = (Button) dialogSearchCriteria.findViewById(R.id.button_search);
        textViewSearhHeading = (TextView) dialogSearchCriteria.findViewById(R.id.enq_search_heading);
        textViewFromDate = (TextView) dialogSearchCriteria.findViewById(R.id.text_view_from_date);
        textViewTo = (TextView) dialogSearchCriteria.findViewById(R.id.text_view_to);
        textViewToDate = (TextView) dialogSearchCriteria.findViewById(R.id.text_view_to_date);

        buttonSeacrh.setTypeface(tfNormal);
        textViewSearhHeading.setTypeface(tfNormal);
        textViewFromDate.setTypeface(tfItalic);
        textViewTo.setTypeface(tfItalic);
        textViewToDate.setTypeface(tfItalic);

        // Listeners point back at this activity, so spinner changes go to onItemSelected and taps
        // on search and the dates go to onClick.
        spinnerDate.setOnItemSelectedListener(POSStatement.this);
        buttonSeacrh.setOnClickListener(this);
        textViewFromDate.setOnClickListener(this);
        textViewToDate.setOnClickListener(this);
    }

    //Set Date according criteria..
    private void setDateAccordingSelectedCriteria(String strCriteria) {
        // The branch is chosen from the strSelectedCriteria field, which onItemSelected sets just
        // before calling. Each preset passes a code from 1 to 6 to getSearchCriteriaDate, which
        // fills strCriteriaFromDate and strCriteriaToDate. Both are copied into the dialog and the
        // fields are disabled, so the range can't be edited; for example, Current Week uses code
        // 2. A label matching no branch changes nothing.
        if (strSelectedCriteria.equalsIgnoreCase("Today")) {
            getSearchCriteriaDate(1);
            textViewFromDate.setText(strCriteriaFromDate);
            textViewToDate.setText(strCriteriaToDate);
            textViewFromDate.setEnabled(false);
            textViewFromDate.setInputType(InputType.TYPE_NULL);
            textViewToDate.setEnabled(false);
            textViewToDate.setInputType(InputType.TYPE_NULL);
        } else if (strSelectedCriteria.equalsIgnoreCase("Current Week")) {
            getSearchCriteriaDate(2);
            textViewFromDate.setText(strCriteriaFromDate);
            textViewToDate.setText(strCriteriaToDate);
            textViewFromDate.setEnabled(false);
            textViewFromDate.setInputType(InputType.TYPE_NULL);
            textViewToDate.setEnabled(false);
            textViewToDate.setInputType(InputType.TYPE_NULL);
        } else if (strSelectedCriteria.equalsIgnoreCase("Current Month")) {
            getSearchCriteriaDate(3);
            textViewFromDate.setText(strCriteriaFromDate);
            textViewToDate.setText(strCriteriaToDate);
            textViewFromDate.setEnabled(false);
            textViewFromDate.setInputType(InputType.TYPE_NULL);
            textViewToDate.setEnabled(false);
            textViewToDate.setInputType(InputType.TYPE_NULL);
        } else if (strSelectedCriteria.equalsIgnoreCase("Yesterday")) {
            getSearchCriteriaDate(4);
            textViewFromDate.setText(strCriteriaFromDate);
            textViewToDate.setText(strCriteriaToDate);
            textViewFromDate.setEnabled(false);
            textViewFromDate.setInputType(InputType.TYPE_NULL);
            textViewToDate.setEnabled(false);
            textViewToDate.setInputType(InputType.TYPE_NULL);
        } else if (strSelectedCriteria.equalsIgnoreCase("Previous Week")) {
            getSearchCriteriaDate(5);
            textViewFromDate.setText(strCriteriaFromDate);
            textViewToDate.setText(strCriteriaToDate);
            textViewFromDate.setEnabled(false);
            textViewFromDate.setInputType(InputType.TYPE_NULL);
            textViewToDate.setEnabled(false);
            textViewToDate.setInputType(InputType.TYPE_NULL);
        } else if (strSelectedCriteria.equalsIgnoreCase("Previous Month")) {
            getSearchCriteriaDate(6);
            textViewFromDate.setText(strCriteriaFromDate);
            textViewToDate.setText(strCriteriaToDate);
            textViewFromDate.setEnabled(false);
            textViewFromDate.setInputType(InputType.TYPE_NULL);
            textViewToDate.setEnabled(false);
            textViewToDate.setInputType(InputType.TYPE_NULL);
        } else if (strSelectedCriteria.equalsIgnoreCase("Custom Date")) {
            // Custom Date clears both fields and enables them, so the user picks each date through
            // the date dialogs.
            textViewFromDate.setText("");
            textViewToDate.setText("");
            textViewFromDate.setEnabled(true);
            textViewToDate.setEnabled(true);
        }
    }

    private boolean searchValidate() {
        // The from-date is checked first, so when both are empty only the from field gets focus
        // and an error. The error text is wrapped in a white font tag and rendered through
        // Html.fromHtml.
        if (Validation.isEmpty(textViewFromDate.getText().toString())) {
            textViewFromDate.requestFocus();
            textViewFromDate.setError(Html.fromHtml("<font color='white'>" + getString(R.string.enter_from_date) + "</font>"));
            return false;
        } else if (Validation.isEmpty(textViewToDate.getText().toString())) {
            textViewToDate.requestFocus();
            textViewToDate.setError(Html.fromHtml("<font color='white'>" + getString(R.string.enter_to_date) + "</font>"));
            return false;
        }
        return true;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The spinner's first child is the view showing the current choice. It can be null before
        // layout, in which case its styling and the reset below are skipped.
        TextView textView = (TextView) adapterView.getChildAt(0);
        if (textView != null) {
            textView.setTypeface(tfItalic);
            // Position 0 is the placeholder entry: it is greyed, and both dates are reset to empty
            // and editable.
            if (i == 0) {
                textView.setTextColor(Color.parseColor("#cecece"));
                textViewFromDate.setText("");
                textViewToDate.setText("");
                textViewFromDate.setEnabled(true);
                textViewToDate.setEnabled(true);
            }
        }
        switch (adapterView.getId()) {
            case R.id.spinner_date_search:
                // Any other position copies its label and applies the matching date preset.
                if (i != 0) {
                    strSelectedCriteria = spinnerDate.getItemAtPosition(i).toString();
                    setDateAccordingSelectedCriteria(strSelectedCriteria);
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    //Shows the orders in the recycler view
    public void loadDefaultAdapter(final List<OrderList> ministatementList1) {
        // A new layout manager and adapter are built on every call, so each history reply fully
        // replaces what the list shows.
        mRecyclerView = (RecyclerView)findViewById(R.id.list);
        mRecyclerView.setHasFixedSize(false);
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Row clicks come back with the tapped view and that row's OrderList.
        mAdapter = new CustomPOSAdapter(ministatementList1,POSStatement.this,new CustomPOSAdapter.OnClickListener(){
            @Override
            public void onClick(View view, OrderList data) {
                switch (view.getId()) {

                    // Tapping the row body opens the row's details.
                    case R.id.linear_layout_main:
                        ShowPaymentDetails(data);
                        break;

                    case R.id.text_view_service:
                        // On the service label, status 8 with a policy path downloads the
                        // document, and status 8 with an empty path does nothing. For any other
                        // status, the row's name and assigned id are stored for the retry and the
                        // location flow starts.
                        if(data.getIntRequestStatus()==8){
                            if(!Validation.isEmpty(data.getStrPolicyDocPath())){
                                try {
                                    DownloadFile(data,POSStatement.this);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }else {
                            strServiceName = data.getStrServiceName().trim();
                            strOrderId = Integer.toString(data.getIntFingelRequestAssignedId());
                            askForLocationPermission();
                            hideKeyBoard(getCurrentFocus());
                        }
                        break;
                }
            }
        });

        mRecyclerView.setAdapter(mAdapter);
    }

    public void askForLocationPermission() {
        // Permission is requested only when neither coarse nor fine location is granted; holding
        // either one goes straight to the location setup.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(POSStatement.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, Constant.PERMISSIONS_REQUEST_LOCATION);
        } else {
            // Location arrives asynchronously, so right after setup the coordinates may still be 0
            // and only the wait message shows. Once a callback stores a fix and sets intFlag to 2,
            // the next tap sends the retry with those coordinates.
            initializeForLocationUpdate();
            // A retry needs both coordinates non-zero; with intFlag already 2 but a zero
            // coordinate, nothing is shown.
            if (doubleCurrentLatitude != 0 && doubleCurrentLongitude != 0) {
                retyServiceRequest(strOrderId, doubleCurrentLatitude, doubleCurrentLongitude);
            } else {
                if (intFlag == 1) {
                    snackBar(R.id.relative_layout, getString(R.string.wait_for_location), getString(R.string.ok));
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Only the location request code is acted on; any other code falls through to the empty
        // default.
        switch (requestCode) {
            case Constant.PERMISSIONS_REQUEST_LOCATION:
                try {
                    // When both entries are granted, askForLocationPermission runs again and now
                    // reaches the location setup.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        askForLocationPermission();
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // On denial, a dialog that asks again for both permissions appears
                            // only when the system says a rationale is due for both; otherwise
                            // nothing more happens.
                            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) &&
                                    shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                showMessageOKCancel("You need to allow access to both the permissions",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                                                            Constant.PERMISSIONS_REQUEST_LOCATION);
                                                }
                                            }
                                        });
                            }
                        }
                    }
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }
    }

    private void getCurrentLocationCoordinates() {
        connectionDetector = new ConnectionDetector(getApplicationContext());
        isInternetPresent = connectionDetector.isConnectingToInternet();

        try {
            gps = new GPSTracker(POSStatement.this);
            if (gps.canGetLocation()) {
                doubleCurrentLatitude = gps.getLatitude();
                doubleCurrentLongitude = gps.getLongitude();
            } else {
                gps.showSettingsAlert();
            }
        } catch (Exception ex) {
            ex.toString();
        }
    }

    private void initializeForLocationUpdate() {
        // Unregisters the previous callback first, so repeated taps keep at most one location
        // request from this screen active.
        if (mFusedLocationClient != null && locationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(locationCallback);
        }
        mFusedLocationClient = new FusedLocationProviderClient(this);

        try {
            // Create the LocationRequest object
            mLocationRequest = LocationRequest.create();

            // One high-accuracy update is requested, after which the request ends by itself.
            mLocationRequest.setNumUpdates(1);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            // Without either location permission, the method stops before asking for any location.
            if (ActivityCompat.checkSelfPermission(POSStatement.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(POSStatement.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            // The cached last location, when present, fills the coordinates right away. When there
            // is none, loc is null, the exception is caught inside the listener and the stored
            // values stay as they were.
            mFusedLocationClient.getLastLocation()
                    .addOnSuccessListener(new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location loc) {
                            try {
                                LatLng cuurent;
                                cuurent = new LatLng(loc.getLatitude(), loc.getLongitude());
                                doubleCurrentLatitude = cuurent.latitude;
                                doubleCurrentLongitude = cuurent.longitude;
                                intFlag = 2;
                            } catch (Exception e) {
                                e.printStackTrace();
                                System.out.println("Exception getting last location - " + e);
                            }
                        }
                    });
            // A null Looper makes the callback run on the calling thread's looper, which here is
            // the main thread that handled the tap or permission result.
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, setLocationCallBack(), null);
        } catch (Exception ex) {
            System.out.println("Exception -" + ex);
        }
    }

    private LocationCallback setLocationCallBack() {
        // The new callback is stored in locationCallback before being returned, which is what lets
        // later calls and onDestroy remove it.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                System.out.println("************+++++++--------------////////////");
                // A null result is ignored; otherwise each location in the batch overwrites the
                // coordinates, so the last one wins, and intFlag becomes 2.
                if (locationResult == null) {
                    return;
                }
                for (Location location : locationResult.getLocations()) {
                    LatLng cuurent;
                    cuurent = new LatLng(location.getLatitude(), location.getLongitude());
                    doubleCurrentLatitude = cuurent.latitude;
                    doubleCurrentLongitude = cuurent.longitude;
                    intFlag = 2;
                }
            }

            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {
                super.onLocationAvailability(locationAvailability);
            }
        };
        return locationCallback;
    }

    private void ShowPaymentDetails(OrderList data){
        // The OrderList goes in as an extra under itemData, which needs OrderList to be a type
        // putExtra accepts, such as Parcelable or Serializable.
        Intent mIntent=new Intent(POSStatement.this,OrderDetailActivity.class);
        mIntent.putExtra("itemData",data);
        startActivity(mIntent);
    }


    protected void openFile(String path1){

        // Opens a file through a chooser, with the MIME type taken from the lower-cased text after
        // the last dot: report.PDF gives pdf and so application/pdf. A path with no dot makes
        // lastIndexOf return -1, so the whole path is used as the extension. When no app can
        // handle the target intent, a message is shown instead, and any exception ends the attempt
        // quietly.
        try {
            Intent target = new Intent(Intent.ACTION_VIEW);
            Intent intent = Intent.createChooser(target, "Open File");

            File file = new File(path1);

            target.setDataAndType(Uri.fromFile(file), MimeTypeMap.getSingleton().getMimeTypeFromExtension(path1.substring(path1.lastIndexOf('.') + 1).toLowerCase()));
            if (target.resolveActivity(getPackageManager()) != null) {
                // The chooser is started with request code 111.
                startActivityForResult(intent, 111);
            } else {
                showOperatorCircleToastMessage("Dowanloading completed");
            }

        }
        catch (Exception e){
            e.toString();
        }

    }
}
