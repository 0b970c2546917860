/*
 * Shows the user's loyalty point total and a list of their point transactions. On creation it
 * looks up the views and then starts two asynchronous web requests, each sending the stored mobile
 * number as JSON. Service number 1 asks for the total and service number 2 asks for the history.
 * Both replies arrive in the three-argument getAsynchResult, which branches on the service number.
 * History entries are parsed into rewardPoints and bound to the list through an adapter, while the
 * total is written straight into a TextView. The redeem button opens UtilityPayments, and the back
 * area finishes the screen with a slide animation.
 */
package com.teltavia.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.adapter.CustomLoyaltyRewardAdapter;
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

public class LoyaltyRewards extends BaseActivity implements AsynchResult, View.OnClickListener {


    private TextView textViewTitle;
    private ListView listViewPoints;
    protected ConnectionDetector connectionDetector;
    /**
     * Overwritten before each request and read only right after, so it reflects connectivity at
     * the moment a call is attempted.
     */
    private boolean isInternetPresent = false;
    /**
     * Parsed history entries build up here. Each successful history reply appends to it and the
     * adapter is then rebuilt over the whole list. Nothing in this class clears it.
     */
    List<com.teltavia.user.classes.LoyaltyRewards> rewardPoints = new ArrayList<>();
    private Button buttonReedem;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.loyalty_rewards);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        // Must run before the requests, because the history reply handler calls setAdapter, which
        // needs listViewPoints to have been looked up.
        initializeActivity();
        // Both calls are sent here. The reply handler tells them apart by service number: 1 is the
        // total and 2 is the history.
        getTotalPoints();
        getTotalPointsHistory();
        backButtonPressed();

    }

    private void backButtonPressed() {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linear_layout_back);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });
    }

    /**
     * Hit web service for total point in
     * loyalty rewards history
     */
    private void getTotalPointsHistory() {
        // With no connection nothing is sent and no message is shown, so the list stays empty and
        // the total keeps its layout default.
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {
                String request = "";
                try {
                    SharedPrefrences sharedPrefrences = new SharedPrefrences(getApplicationContext());
                    JSONObject jsonObject = new JSONObject();
                    // Produces a body like {"strMobileNo": "<stored number>"}. If building it
                    // throws, request stays an empty string and the call below is still made with
                    // it.
                    jsonObject.accumulate("strMobileNo", sharedPrefrences.getPrefUserMobileNo());
                    request = jsonObject.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The 2 passed here is matched by the serviceNo == 2 branch in getAsynchResult,
                // which parses the history reply.
                ServiceCallByAsyncTask s = new ServiceCallByAsyncTask(this, this, request, 2, "");
                String url = BuildConfig.SERVER_URL + "Meghdoot_Service.svc/GetLoyaltyPointsHistory";
                s.execute(new String[]{url});

            } catch (Exception e) {
                // Any failure while setting up or starting the task is shown to the user as the
                // exception's text.
                showOperatorCircleToastMessage(e.toString());
            }
        }
    }

    /**
     * Hit web service for total point
     */
    private void getTotalPoints() {
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {
                String request = "";
                try {
                    SharedPrefrences sharedPrefrences = new SharedPrefrences(getApplicationContext());
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.accumulate("strMobileNo", sharedPrefrences.getPrefUserMobileNo());
                    request = jsonObject.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The 1 passed here sends the reply to the else branch of getAsynchResult, which
                // handles the total points.
                ServiceCallByAsyncTask s = new ServiceCallByAsyncTask(this, this, request, 1, "");
                String url = BuildConfig.SERVER_URL + "Meghdoot_Service.svc/GetLoyaltyPoints";
                s.execute(new String[]{url});

            } catch (Exception e) {
                showOperatorCircleToastMessage(e.toString());
            }
        }
    }

    /**
     * Setting adapter to listview
     */
    private void setAdapter() {
        // A new adapter is created over the shared list on every call, so the list shows all
        // entries gathered so far.
        listViewPoints.setAdapter(new CustomLoyaltyRewardAdapter(this, rewardPoints));

    }

    private void initializeActivity() {
        textViewTitle = (TextView) findViewById(R.id.text_view_title);
        textViewTitle.setText(getText(R.string.loyalty_rewards));
        listViewPoints = (ListView) findViewById(R.id.list_view_points);
        TextView sub_header = (TextView) findViewById(R.id.text_view_sub_header);
        sub_header.setText(getText(R.string.loyalty_rewards));
        ImageView imageView = (ImageView) findViewById(R.id.image_view_sub);
        imageView.setImageResource(R.drawable.ic_rewards);
        buttonReedem = (Button) findViewById(R.id.button_reedem);
        // The activity is its own click listener, and onClick filters on the redeem button's id.
        buttonReedem.setOnClickListener(this);
    }

    /**
     * The single-argument callback does nothing. Only the variant that carries a service number is
     * acted on.
     */
    @Override
    public void getAsynchResult(String result) {

    }

    @Override
    public void getAsynchResult(String result, int serviceNo, String strOperator) {
        Log.i("LoyaltyRewards", result);

        // Only service number 2 is treated as history. Any other number, including 1, falls into
        // the total-points branch.
        if (serviceNo == 2) {
            try {
                // An empty reply gets a toast. A null reply would throw here and be handled by the
                // catch below.
                if (result.length() == 0) {
                    showOperatorCircleToastMessage("Response Blank");
                } else if (DetectHtml.isHtml(result)) {
                    // An HTML reply, such as a server error page, is reduced by Jsoup to its
                    // visible body text and shown in a toast.
                    String details = Jsoup.parse(result.toString()).body().text();
                    showOperatorCircleToastMessage("Exception" + details);
                } else {

                    JSONObject jsonObject = new JSONObject(result);
                    // Expected shape: {"GetLoyaltyPointsHistoryResult": {"LoyaltyPointsHistory": [
                    // {...}, ... ]}}. A missing key throws JSONException and ends in the catch
                    // toast.
                    JSONObject jsonObjectLoyaltyPointsHistoryResult = jsonObject.getJSONObject("GetLoyaltyPointsHistoryResult");
                    JSONArray jsonArray = jsonObjectLoyaltyPointsHistoryResult.getJSONArray("LoyaltyPointsHistory");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObjectIndarray = jsonArray.getJSONObject(i);
                        com.teltavia.user.classes.LoyaltyRewards rewards = new com.teltavia.user.classes.LoyaltyRewards();
                        // Every field is required, so a missing key throws. For example, if the
                        // third entry lacks strRemark, the first two are already in rewardPoints,
                        // but setAdapter is skipped for this reply.
                        rewards.setDblPointsEarn(jsonObjectIndarray.getDouble("dblPointsEarn"));
                        rewards.setStrRemark(jsonObjectIndarray.getString("strRemark"));
                        rewards.setIntId(jsonObjectIndarray.getInt("intLoyaltyTransId"));
                        rewards.setStrTransactionDate(jsonObjectIndarray.getString("strTransactionDate"));
                        rewardPoints.add(rewards);
                    }
                    setAdapter();


                    Log.i("LoyaltyRewards", jsonArray.toString());
                }
            } catch (Exception e) {
                // History failures are both logged and shown to the user. Total-point failures
                // further down are only logged.
                Log.e("LoyaltyRewards", e.toString());
                showOperatorCircleToastMessage("Exception" + e.toString());
            }
        } else {

            try {
                if (result.length() == 0) {
                    showOperatorCircleToastMessage("Response Blank");
                } else if (DetectHtml.isHtml(result)) {
                    String details = Jsoup.parse(result.toString()).body().text();
                    showOperatorCircleToastMessage("Exception" + details);
                } else {

                    JSONObject jsonObject = new JSONObject(result);
                    // Expected shape: {"GetLoyaltyPointsResult": {"dblLoyaltyPoints": 120}}. The
                    // double is concatenated with a space, so 120 is displayed as "120.0 ".
                    JSONObject jsonObjectGetLoyaltyPointsResult = jsonObject.getJSONObject("GetLoyaltyPointsResult");
                    TextView textTotalPoints = (TextView) findViewById(R.id.text_view_total_points);
                    textTotalPoints.setText(jsonObjectGetLoyaltyPointsResult.getDouble("dblLoyaltyPoints") + " ");

                }
            } catch (Exception e) {
                // A failed or malformed total reply leaves the total view unchanged and only
                // writes to the log.
                Log.e("LoyaltyRewards", e.toString());
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_reedem) {
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), UtilityPayments.class);
            // If a UtilityPayments instance already exists in this task, the activities above it
            // are removed and that instance is brought forward.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }

    }
}
