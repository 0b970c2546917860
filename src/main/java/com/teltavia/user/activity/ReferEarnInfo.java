/*
 * Shows how refer-and-earn points are earned, as a list. onCreate binds the list view to an empty
 * list. If a connection is present, it then posts the user's mobile number as JSON to
 * GetInformativeScreenDetails through ServiceCallByAsyncTask with type 2. The reply arrives in
 * getAsynchResult, which parses a JSON array of point descriptions into rewardPointsInfo and binds
 * a new adapter. Blank or HTML replies and parse errors are shown as toasts.
 */
package com.teltavia.user.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.adapter.CustomReferAndEarnInfo;
import com.teltavia.user.classes.ReferEarnInfoDescription;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.ConnectionDetector;
import com.teltavia.user.common.DetectHtml;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.webservices.ServiceCallByAsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * This screen is to load information about refer and earn
 */
public class ReferEarnInfo  extends BaseActivity implements AsynchResult{
    protected ConnectionDetector connectionDetector;
    private boolean isInternetPresent = false;
    private ListView listViewInfo;
    /**
     * Backing list shared by every adapter that setAdapter creates; it is filled only by
     * getAsynchResult.
     */
    private List<ReferEarnInfoDescription> rewardPointsInfo;
    private SharedPrefrences sharedPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences=new SharedPrefrences(getApplicationContext());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.refer_earn_info);
        rewardPointsInfo=new ArrayList<>();
        // initializeActivity must assign listViewInfo before setAdapter uses it. Binding before
        // the service call shows an empty list until the reply arrives.
        initializeActivity();
        setAdapter();
        getPointDescription();
        backButtonPressed();

    }
    /**
     * This method is used to cancel current activity and goto previous activity on press back
     * button.
     */
    private void backButtonPressed() {
        LinearLayout linearLayoutBack = (LinearLayout) findViewById(R.id.linear_layout_back);
        linearLayoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });
    }
    /**
     * This method is used to get Point Description.
     */
    private void getPointDescription()
    {
        // When offline, no request is sent and no message is shown, so the list stays empty.
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent)
        {
            try
            {
                String requestData = "";
                try
                {
                    SharedPrefrences sharedPreferences = new SharedPrefrences(getApplicationContext());
                    JSONObject jsonObjectRequest = new JSONObject();
                    // Builds the body {"strMobileNo": <stored number>}. If JSON building fails,
                    // requestData stays empty and is still sent.
                    jsonObjectRequest.accumulate("strMobileNo", sharedPreferences.getPrefUserMobileNo());
                    requestData = jsonObjectRequest.toString();
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                // Type 2 is passed back to getAsynchResult, where it selects this reply's
                // handling.
                ServiceCallByAsyncTask serviceCallByAsyncTask = new ServiceCallByAsyncTask(this, this, requestData, 2, "");
                serviceCallByAsyncTask.execute(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/GetInformativeScreenDetails");
            }
            catch (Exception exception)
            {
                showOperatorCircleToastMessage(exception.toString());
            }

        }
    }
    /**
     * This method is used to set the adapter of custom listview.
     */
    private void setAdapter()
    {
        // Creates a new adapter on every call, always over the same rewardPointsInfo list.
        listViewInfo.setAdapter(new CustomReferAndEarnInfo(this, rewardPointsInfo));
    }

    /**
     * initialize all components
     */
    private void initializeActivity()
    {
        textViewTitle = (TextView) findViewById(R.id.text_view_title);
        textViewTitle.setText(this.getText(R.string.refer_earn));
        listViewInfo = (ListView) findViewById(R.id.list_view_description);
        TextView textViewSubHeader = (TextView) findViewById(R.id.text_view_sub_header);
        textViewSubHeader.setText(this.getText(R.string.how_to_earn));
        ImageView imageViewSub = (ImageView) findViewById(R.id.image_view_sub);
        imageViewSub.setImageResource(R.drawable.rewards_point);
    }
    /**
     * This method is used to get data from web service
     * @param response is the response of the web service.
     * @param type is for error detection.
     * @param methodName is the name of the method.
     */
    @Override
    public void getAsynchResult(String response,int type, String methodName)
    {
        // Only replies tagged with type 2, the value used in getPointDescription, are handled; any
        // other type is ignored.
        if (type==2)
        {
            try
            {
                if (response.length() == 0)
                {
                    showOperatorCircleToastMessage("Response Blank");
                }
                else
                {
                    // An HTML reply is reduced to its body text with Jsoup and shown instead of
                    // being parsed as JSON.
                    if (DetectHtml.isHtml(response))
                    {
                        Document doc = Jsoup.parse(response.toString());
                        showOperatorCircleToastMessage("Exception" + doc.body().text());
                    }
                    else
                    {
                        // Expects an array of objects, each with dblPoints, strDescription and
                        // strTitle. For example,
                        // [{"dblPoints":10,"strTitle":"A","strDescription":"B"}] adds one row with
                        // 10.0 points. A missing key throws JSONException into the catch below.
                        final JSONArray singleQuestion = new JSONArray(response);
                        for (int i = 0; i < singleQuestion.length(); i++) {
                            final JSONObject jsonObjectRewardsPoint = singleQuestion.getJSONObject(i);
                            ReferEarnInfoDescription referEarnInfoDescription=new ReferEarnInfoDescription();
                            referEarnInfoDescription.setDblPoints(jsonObjectRewardsPoint.getDouble("dblPoints"));
                            referEarnInfoDescription.setStrDescription(jsonObjectRewardsPoint.getString("strDescription"));
                            referEarnInfoDescription.setStrTitle(jsonObjectRewardsPoint.getString("strTitle"));
                            // Rows are appended, not replaced, so each reply adds to whatever the
                            // list already holds.
                            rewardPointsInfo.add(referEarnInfoDescription);
                        }
                        setAdapter();
                        Log.i("LoyaltyRewards", singleQuestion.toString());
                    }
                }
            }
            catch (Exception e)
            {
                Log.e("LoyaltyRewards", e.toString());
                // Rebinding even on error lets rows parsed before the failing entry still appear.
                setAdapter();
                showOperatorCircleToastMessage(e.toString());
            }
        }

    }

    @Override
    public void getAsynchResult(String result) {

    }
}
