/*
 * Shows the progress of one order or lead as a vertical list of steps fetched from the server.
 * onCreate takes the OrderList passed under "itemData", styles the step view and wires the proceed
 * button through stepview, then sends a status request. Each request method posts a small JSON
 * body through ServiceCallByAsyncTask, and the reply arrives in getAsynchResult, which fills the
 * labels and builds the steps. Replies tagged 5 come from the lead-status call and are all shown
 * as completed; other replies carry order and application ids plus a state for each step. The
 * application id shown on screen is what checkStatus later sends.
 */
package com.teltavia.user.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.classes.OrderList;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.ConnectionDetector;
import com.teltavia.user.common.DetectHtml;
import com.teltavia.user.common.MeghDootManager;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.webservices.ServiceCallByAsyncTask;
import com.vinay.stepview.VerticalStepView;
import com.vinay.stepview.models.Step;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

public class OrderDetailActivity extends BaseActivity implements AsynchResult {
    // Step view showing the progress of the order.
    VerticalStepView horizontalStepView;
    /**
     * This is the order passed by the previous screen. Its ids feed every request, and its service
     * id picks the sub-header and whether the proceed button is visible.
     */
    private OrderList objectOrderList;
    protected ConnectionDetector connectionDetector;

    /**
     * Refreshed at the start of each request; when it is false the request is skipped without any
     * message.
     */
    private boolean isInternetPresent = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // step view initialize in which step view details of the order is shown
        horizontalStepView = (VerticalStepView)findViewById(R.id.vertical_step_view);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        // It gets the all details of the order from the previous class
        objectOrderList = (OrderList) getIntent().getSerializableExtra("itemData");

        System.out.println("****** service Id="+objectOrderList.getIntFingelServiceId());
        // It sets the static data of the service
        setSubHeaderDetails(objectOrderList.getIntFingelServiceId(), new MeghDootManager(this),
                (TextView)findViewById(R.id.text_view_sub_header),
                (ImageView)findViewById(R.id.image_view_sub));

        TextView mTextViewTitle=(TextView)findViewById(R.id.text_view_title);
        mTextViewTitle.setText(getText(R.string.order_details));
        // Called with null: it only styles the step view and sets the proceed listener, and the
        // steps themselves come later from the server reply.
        stepview(null);
        // The condition compares a constant with itself, so it always holds and onCreate always
        // sends the lead-status request.
        if ("dealsloan".equalsIgnoreCase("dealsloan")){
            getLeadStatus();
        }else{
            getStatus();
        }

        backButtonPressed();
        initializeView();

    }
    private void initializeView(){
        try {
            // Service id 62 hides the proceed button; every other id shows it. Any exception here
            // is only logged, leaving the button as the layout declared it.
            if (objectOrderList.getIntFingelServiceId()==62){
                Button button=(Button)findViewById(R.id.button_proceed);
                button.setVisibility(View.GONE);
            }else {
                Button button=(Button)findViewById(R.id.button_proceed);
                button.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    // This method is used for back button click event..
    private void backButtonPressed(){

        LinearLayout layoutBack=(LinearLayout)findViewById(R.id.linear_layout_back);
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });
    }
    //this method is used for initilize the step view component and its images color size etc.

    private void stepview(List<Step> steps) {




        Button button=(Button)findViewById(R.id.button_proceed);
        // Tapping proceed sends the lead-status request again, since this condition also always
        // holds; its reply rebuilds the steps.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("dealsloan".equalsIgnoreCase("dealsloan")){
                    getLeadStatus();
                }else{
                    checkStatus();
                }

            }
        });
        horizontalStepView.setCompletedStepTextColor(Color.parseColor("#000000"));

        // Not reversed, so the steps are drawn in the order they are given.
        boolean isReversed = false;
        horizontalStepView.setReverse(isReversed);
        horizontalStepView.setCurrentStepIcon(AppCompatResources.getDrawable(this, R.drawable.ic_radio_button_checked_black_24dp));
        Drawable unCompleted = AppCompatResources.getDrawable(this, R.drawable.ic_radio_button_unchecked_black_24dp);
        horizontalStepView.setNotCompletedStepIcon(unCompleted);
        Drawable completed = getResources().getDrawable(R.drawable.ic_check_circle_black_24dp);
        horizontalStepView.setCompletedStepIcon(completed);
        horizontalStepView.setCompletedLineColor(Color.parseColor("#000000"));
        horizontalStepView.setNotCompletedLineColor(Color.parseColor("#eaac5c"));



        horizontalStepView.setCircleRadius(13);
        horizontalStepView.setCompletedStepTextColor(Color.parseColor("#000000"));
        horizontalStepView.setCurrentStepTextColor(Color.parseColor("#000000"));




    }
// This method is used for get status of the order

    private void getStatus(){
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent){
            try {
                JSONObject jsonDataAdapter = null;
                String jsonAdapterData="";
                try{
                    jsonDataAdapter =new JSONObject();

                    // On a new JSONObject, accumulate acts like put, giving a body of the form
                    // {"strOrderId":"<order id>"}.
                    jsonDataAdapter.accumulate("strOrderId",objectOrderList.getStrOrderId());
                    jsonAdapterData = jsonDataAdapter.toString();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // If building the body failed, jsonAdapterData is still "" and the request is sent
                // with that empty body. The 2 here and the 5 in getLeadStatus match the ClassName
                // values that getAsynchResult branches on.
                ServiceCallByAsyncTask serviceCallByAsyncTask= new ServiceCallByAsyncTask(this,this,jsonAdapterData,2,"");
                serviceCallByAsyncTask.execute(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/HDFCOrderRequestDetails");
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    //This method is used for checking the status of the order with its application id
    private void checkStatus(){
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent){
            try {
                JSONObject jsonDataAdapter = null;
                String jsonAdapterData="";
                try{
                    jsonDataAdapter =new JSONObject();
                    jsonDataAdapter.accumulate("strOrderId",objectOrderList.getStrOrderId());
                    // The application id is read from the screen, where only an order-details
                    // reply writes it, so before such a reply this sends whatever text the layout
                    // holds.
                    TextView mTextViewApplicationid=(TextView)findViewById(R.id.text_view_request_id);
                    jsonDataAdapter.accumulate("strApplicationId",mTextViewApplicationid.getText().toString());
                    jsonAdapterData = jsonDataAdapter.toString();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ServiceCallByAsyncTask serviceCallByAsyncTask= new ServiceCallByAsyncTask(this,this,jsonAdapterData,2,"");
                serviceCallByAsyncTask.execute(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/HDFCOrderStatus");
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private void getLeadStatus(){
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent){
            try {
                JSONObject jsonDataAdapter = null;
                String jsonAdapterData="";
                try{
                    jsonDataAdapter =new JSONObject();
                    // activityType defaults to 2 when absent. Only the value 1 sends the numeric
                    // id from getIntId, converted to a string; any other value sends the order id
                    // string as lead_id.
                    int typr=getIntent().getIntExtra("activityType",2);
                    if (typr==1){

                        System.out.println("**************  id ="+objectOrderList.getIntId());
                        jsonDataAdapter.accumulate("lead_id",String.valueOf(objectOrderList.getIntId()));


                    }else{
                        System.out.println("**************  id ="+objectOrderList.getStrOrderId());
                        jsonDataAdapter.accumulate("lead_id",objectOrderList.getStrOrderId());
                    }

                    jsonAdapterData = jsonDataAdapter.toString();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This uses the same empty-body fallback as the order requests, and tag 5 sends
                // the reply to the lead branch of getAsynchResult.
                ServiceCallByAsyncTask serviceCallByAsyncTask= new ServiceCallByAsyncTask(this,this,jsonAdapterData,5,"");
                serviceCallByAsyncTask.execute(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/DOLOrderstatus");
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getAsynchResult(String response) {

    }

    @Override
    public void getAsynchResult(String response, int ClassName, String methodName) {
        try {

        if (response.length() != 0) {
            if (DetectHtml.isHtml(response)) {
                Jsoup.parse(response.toString());
            } else {
                if (ClassName==5){
                    JSONObject objectResponce = new JSONObject(response);
                    TextView mTextViewOrderLabel = (TextView) findViewById(R.id.text_view_order_label);

                    // Lead replies carry no label, so the label is fixed and the id shown comes
                    // from the order passed in, not from the reply.
                    mTextViewOrderLabel.setText("Lead ID");

                    TextView mTextViewOrderId = (TextView) findViewById(R.id.text_view_order_id);
                    mTextViewOrderId.setText(objectOrderList.getStrOrderId());

                    JSONArray array = objectResponce.getJSONArray("Data");
                    List<Step> steps = new ArrayList<>();
                    for (int i = 0; array.length() > i; i++) {
                        JSONObject object = array.getJSONObject(i);


                        // Each entry of "Data" becomes one completed step whose text is the stage
                        // and the date joined by two spaces, so stage "Verified" with date "D"
                        // shows as "Verified  D". Steps keep the array's order.
                        steps.add(new Step(object.getString("stage")+"  "+object.getString("date"), Step.State.COMPLETED));


                    }
                    horizontalStepView.setSteps(steps);
                    System.out.println("*****************************  "+response);
                }else{
                    JSONObject objectResponce = new JSONObject(response);
                    TextView mTextViewOrderLabel = (TextView) findViewById(R.id.text_view_order_label);

                    mTextViewOrderLabel.setText(objectResponce.getString("strOrderIdText"));

                    TextView mTextViewOrderId = (TextView) findViewById(R.id.text_view_order_id);
                    mTextViewOrderId.setText(objectResponce.getString("strOrderId"));

                    TextView mTextViewRequestLabel = (TextView) findViewById(R.id.text_view_request_label);
                    mTextViewRequestLabel.setText(objectResponce.getString("strApplicationIdText"));

                    TextView mTextViewRequestId = (TextView) findViewById(R.id.text_view_request_id);
                    mTextViewRequestId.setText(objectResponce.getString("strApplicationId"));


                    // Kept in its own try so that a reply without "strdesc" still gets its steps
                    // built below.
                    try{
                        TextView mTextViewDescription = (TextView) findViewById(R.id.text_view_description);
                        mTextViewDescription.setText(objectResponce.getString("strdesc"));
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // The key is spelled "deatils" and must match the reply exactly. Steps are
                    // built in two passes: first all are marked CURRENT in array order, then each
                    // is replaced at its "intpossition" with its real state.
                    JSONArray array = objectResponce.getJSONArray("deatils");
                    List<Step> steps = new ArrayList<>();
                    for (int i = 0; array.length() > i; i++) {
                        JSONObject object = array.getJSONObject(i);
                        String strDate="";
                        // getString never returns null here. A JSON null comes back as the text
                        // "null", which this first pass still shows and the second pass filters
                        // out.
                        if (object.getString("dtDate")!=null){
                            strDate=object.getString("dtDate");
                        }

                        steps.add(new Step(object.getString("strname")+"  "+strDate, Step.State.CURRENT));


                    }
                    horizontalStepView.setSteps(steps);

                    for (int i = 0; array.length() > i; i++) {
                        JSONObject object = array.getJSONObject(i);
                        String strDate="";
                        // Here a date that reads "null" in any letter case after trimming is
                        // dropped, so {"strname":"Approved","dtDate":null} shows as "Approved  ".
                        if (object.getString("dtDate")!=null && !object.getString("dtDate").trim().equalsIgnoreCase("null") ){
                            strDate=object.getString("dtDate");
                        }

                        // intstatus 0 marks the step completed; 1 and every other value mark it
                        // current.
                        if (object.getInt("intstatus")==0){
                            // The step is placed by the reply's intpossition, not by its array
                            // index, so an entry at array index 0 with intpossition 2 overwrites
                            // the step at position 2.
                            horizontalStepView.setStep(new Step(object.getString("strname")+"  "+strDate, Step.State.COMPLETED), object.getInt("intpossition"));
                        }else if (object.getInt("intstatus")==1) {
                            horizontalStepView.setStep(new Step(object.getString("strname")+"  "+strDate, Step.State.CURRENT), object.getInt("intpossition"));
                        }else{
                            horizontalStepView.setStep(new Step(object.getString("strname")+"  "+strDate, Step.State.CURRENT), object.getInt("intpossition"));
                        }
                    }


                }
            }
        }
        }catch (Exception e){
            // Exceptions are only logged, so a malformed reply can leave the screen partly
            // updated.
            e.printStackTrace();
        }

    }
}
