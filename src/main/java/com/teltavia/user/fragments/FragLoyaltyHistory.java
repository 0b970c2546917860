/*
 * Shows the user's loyalty point balance and transaction history, and opens the payments screen
 * for redeeming. When the view is created, two requests go out through ServiceCallByAsyncTask,
 * both with the stored mobile number as JSON: one tagged flag 1 for the balance and one tagged
 * flag 2 for the history. A single callback, getAsynchResult(result, flag, What), branches on that
 * flag. The history branch refills rewardPoints and rebinds the list. The balance branch stores
 * the total in preferences and shows it on screen.
 */
package com.teltavia.user.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.activity.UtilityPayments;
import com.teltavia.user.adapter.CustomLoyaltyRewardAdapter;
import com.teltavia.user.classes.LoyaltyRewards;
import com.teltavia.user.common.ConnectionDetector;
import com.teltavia.user.common.DetectHtml;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.webservices.ServiceCallByAsyncTask;
import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

public class FragLoyaltyHistory extends Fragment implements AsynchResult, View.OnClickListener {

    private View view;
    private TextView textViewTitle;
    private Button buttonReedem;

    private ListView listViewPoints;
    protected ConnectionDetector connectionDetector;
    private boolean isInternetPresent = false;

    /**
     * Entries parsed from the history response; the adapter built in setAdapter is given this same
     * list, and it is cleared before every refill so a repeated response does not duplicate rows.
     */
    List<LoyaltyRewards> rewardPoints = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_loyalty_history, container, false);



        // Must exist before the two request methods below, since both read it to decide whether to
        // send anything.
        connectionDetector = new ConnectionDetector(FacebookSdk.getApplicationContext());

        // Views must be bound before any response arrives, because both callback branches write
        // into them.
        initializeActivity(view);


        // The two requests run asynchronously, so their responses may arrive in either order; the
        // callback tells them apart by flag, not by arrival order.
        getTotalPoints();

        getTotalPointsHistory();

        return view;
    }

    /**
     * Sends {"strMobileNo": <stored mobile>} only when a connection is reported; when offline
     * nothing is sent and the list stays empty.
     */
    private void getTotalPointsHistory() {
        isInternetPresent = connectionDetector.isConnectingToInternet();


        if (isInternetPresent) {
            try {
                String JSONData = "";
                try {
                    SharedPrefrences preferenceHelper = new SharedPrefrences(FacebookSdk.getApplicationContext());
                    JSONObject jsonObject = new JSONObject();
                    String strMobile = preferenceHelper.getPrefUserMobileNo();
                    jsonObject.accumulate("strMobileNo", strMobile);

                    JSONData = jsonObject.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Flag 2 routes the response to the history branch of getAsynchResult.
                ServiceCallByAsyncTask Back_Task = new ServiceCallByAsyncTask(getContext(), FragLoyaltyHistory.this, JSONData, 2, "");
                Back_Task.execute(BuildConfig.SERVER_URL + "Rewards_Service.svc/GetLoyaltyPointsHistory");
            } catch (Exception e) {
            }
        }


    }

    /**
     * Same body as the history request; only the flag and endpoint differ.
     */
    private void getTotalPoints() {

        isInternetPresent = connectionDetector.isConnectingToInternet();


        if (isInternetPresent) {
            try {
                String JSONData = "";
                try {
                    SharedPrefrences preferenceHelper = new SharedPrefrences(FacebookSdk.getApplicationContext());
                    JSONObject jsonObject = new JSONObject();
                    String strMobile = preferenceHelper.getPrefUserMobileNo();
                    jsonObject.accumulate("strMobileNo", strMobile);

                    JSONData = jsonObject.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Flag 1 lands in the callback's else branch, which handles every flag other than
                // 2 as a balance response.
                ServiceCallByAsyncTask Back_Task = new ServiceCallByAsyncTask(getContext(), FragLoyaltyHistory.this, JSONData, 1, "");
                Back_Task.execute(BuildConfig.SERVER_URL + "Rewards_Service.svc/GetLoyaltyPoints");
            } catch (Exception e) {
            }
        }

    }

    /**
     * Set loyalty rewards list adapter
     */
    private void setAdapter() {
        // A new adapter is built on every history response rather than notifying an existing one.
        CustomLoyaltyRewardAdapter customLoyaltyRewardAdapter = new CustomLoyaltyRewardAdapter(getActivity(), rewardPoints);
        listViewPoints.setAdapter(customLoyaltyRewardAdapter);
    }


    private void initializeActivity(View view) {

        textViewTitle = view.findViewById(R.id.text_view_title);
        textViewTitle.setText(getText(R.string.loyalty_rewards));

        listViewPoints = view.findViewById(R.id.list_view_points);

        TextView textViewSubHeader = view.findViewById(R.id.text_view_sub_header);
        textViewSubHeader.setText(getText(R.string.loyalty_rewards));

        ImageView imageViewSub = view.findViewById(R.id.image_view_sub);
        imageViewSub.setImageResource(R.drawable.rewards_point);

        buttonReedem = view.findViewById(R.id.button_reedem);
        // The fragment itself is the listener; onClick dispatches on the view id.
        buttonReedem.setOnClickListener(this);


    }

    /**
     * Unused by this screen; responses arrive through the three-argument overload.
     */
    @Override
    public void getAsynchResult(String output) {

    }

    @Override
    public void getAsynchResult(String result, int flag, String What) {
        Log.i("LoyaltyRewards", result);

        // Flag 2 means history; any other flag is treated as the balance response.
        if (flag ==2) {
            try {

                // An empty body is skipped. An HTML body is passed to Jsoup, but the parsed
                // document is not used, so the list keeps its earlier contents.
                if (result.length() != 0) {
                    if (DetectHtml.isHtml(result)) {
                        Jsoup.parse(result.toString());
                    } else {

                        // Expected shape: {"GetLoyaltyPointsHistoryResult":
                        // {"LoyaltyPointsHistory": [{dblPointsEarn, strRemark, intLoyaltyTransId,
                        // strTransactionDate}, ...]}}. A missing key throws into the catch below.
                        // Because the list was already cleared, rewardPoints then holds only the
                        // rows parsed so far, and setAdapter is not reached.
                        JSONObject rootObject = new JSONObject(result);
                        JSONObject jsonObject = rootObject.getJSONObject("GetLoyaltyPointsHistoryResult");


                        JSONArray jsonArray = jsonObject.getJSONArray("LoyaltyPointsHistory");
                        rewardPoints.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            LoyaltyRewards loyaltyRewards = new LoyaltyRewards();
                            loyaltyRewards.setDblPointsEarn(jsonObject1.getDouble("dblPointsEarn"));
                            loyaltyRewards.setStrRemark(jsonObject1.getString("strRemark"));
                            loyaltyRewards.setIntId(jsonObject1.getInt("intLoyaltyTransId"));
                            loyaltyRewards.setStrTransactionDate(jsonObject1.getString("strTransactionDate"));
                            rewardPoints.add(loyaltyRewards);
                        }

                        setAdapter();

                        Log.i("LoyaltyRewards", jsonArray.toString());


                    }

                }

            } catch (Exception e) {
                Log.e("LoyaltyRewards", e.toString());
            }
        } else  {
            try {

                if (result.length() != 0) {
                    if (DetectHtml.isHtml(result)) {
                        Jsoup.parse(result.toString());
                    } else {

                        // Expected shape: {"GetLoyaltyPointsResult": {"dblLoyaltyPoints": n}}.
                        // String.valueOf on the double turns 120 into "120.0" both in preferences
                        // and on screen, where a trailing space is added ("120.0 ").
                        JSONObject rootObject = new JSONObject(result);
                        JSONObject jsonObject = rootObject.getJSONObject("GetLoyaltyPointsResult");


                        SharedPrefrences sharedPrefrences = new SharedPrefrences(FacebookSdk.getApplicationContext());
                        sharedPrefrences.setLoyaltyPoints(String.valueOf(jsonObject.getDouble("dblLoyaltyPoints")));

                        TextView textViewTotalPoints = view.findViewById(R.id.text_view_total_points);
                        textViewTotalPoints.setText(String.valueOf(jsonObject.getDouble("dblLoyaltyPoints")) + " ");


                    }

                }

            } catch (Exception e) {
                Log.e("LoyaltyRewards", e.toString());
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the redeem button is handled; other ids fall through and do nothing.
        switch (view.getId()) {
            case R.id.button_reedem : {

                Intent intent = new Intent();
                intent.setClass(FacebookSdk.getApplicationContext(), UtilityPayments.class);
                // CLEAR_TOP means that if UtilityPayments is already in the task, the activities
                // above it are closed and that instance is reused instead of a new copy being
                // stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Applied right after startActivity so that this transition uses the slide
                // animations.
                getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
            break;
        }
    }
}
