/*
 * Lists the ways to earn reward points, with a title, a description and a point value per row,
 * fetched from the server for the signed-in mobile number. onCreateView binds an empty list to the
 * ListView first and then posts the request. The answer comes back through getAsynchResult with
 * request code 2, which refills the same list and binds a new adapter. Without a connection
 * nothing is requested and the list stays empty.
 */
package com.teltavia.user.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.adapter.CustomReferAndEarnInfo;
import com.teltavia.user.classes.ReferEarnInfoDescription;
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

public class FragHowToEarnInfo  extends Fragment implements AsynchResult {

    /**
     * One list instance is handed to every adapter; each successful response clears it and fills
     * it again.
     */
    private List<ReferEarnInfoDescription> rewardPointsInfo = new ArrayList<>();
    private ListView listViewInfo;
    private SharedPrefrences sharedPreferences;
    private View view;
    protected ConnectionDetector connectionDetector;

    private boolean isInternetPresent = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_how_to_refer_and_earn, container, false);
        connectionDetector = new ConnectionDetector(FacebookSdk.getApplicationContext());

        sharedPreferences = new SharedPrefrences(FacebookSdk.getApplicationContext());
        connectionDetector = new ConnectionDetector(FacebookSdk.getApplicationContext());
        // The ListView must be looked up before setAdapter uses it, and the empty adapter is bound
        // before the request so the screen has a list while it waits.
        initializeActivity(view);
        setAdapter();
        getPointDescription();
        return view;
    }


    /**
     * Sends a JSON body holding only strMobileNo. If the device is offline, no request is sent and
     * no error is shown.
     */
    private void getPointDescription() {
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {
                // If building the JSON fails, the request still goes out with this empty string as
                // its body.
                String jsonString = "";
                try {
                    SharedPrefrences sharedPrefrences = new SharedPrefrences(FacebookSdk.getApplicationContext());
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.accumulate("strMobileNo", sharedPrefrences.getPrefUserMobileNo());
                    jsonString = jsonObject.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Request code 2 is the only code that getAsynchResult handles.
                ServiceCallByAsyncTask service = new ServiceCallByAsyncTask(getContext(), this, jsonString, 2, "");
                service.execute(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/GetInformativeScreenDetails");
            } catch (Exception e) {

            }
        }
    }

    /**
     * Builds a new adapter on each call instead of notifying the old one, so the ListView always
     * shows the current list contents.
     */
    private void setAdapter() {

        CustomReferAndEarnInfo customAdapter = new CustomReferAndEarnInfo(getActivity(), rewardPointsInfo);
        listViewInfo.setAdapter(customAdapter);
    }

    private void initializeActivity(View view) {
        listViewInfo = view.findViewById(R.id.list_view_description);
    }


    @Override
    public void getAsynchResult(String string) {

    }

    @Override
    public void getAsynchResult(String response, int requestCode, String url) {
        try {

            // Empty or HTML responses leave the list as it was; the HTML is parsed and the result
            // is not used.
            if (requestCode == 2) {
                if (response.length() != 0) {
                    if (DetectHtml.isHtml(response)) {
                        Jsoup.parse(response.toString());
                    } else {
                        // For example, [{"dblPoints":10,"strDescription":"d","strTitle":"t"}]
                        // clears the list and adds one row with 10.0 points.
                        JSONArray jsonArray = new JSONArray(response);
                        rewardPointsInfo.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            ReferEarnInfoDescription description =new ReferEarnInfoDescription();
                            description.setDblPoints(jsonObject.getDouble("dblPoints"));
                            description.setStrDescription(jsonObject.getString("strDescription"));
                            description.setStrTitle(jsonObject.getString("strTitle"));
                            rewardPointsInfo.add(description);

                        }
                        setAdapter();
                        Log.i("LoyaltyRewards", jsonArray.toString());
                    }
                }

            }
        } catch (Exception e) {
            // Malformed JSON or a missing key ends up here, possibly after the list was cleared
            // and partly filled, and setAdapter is then skipped.
            Log.e("LoyaltyRewards", e.toString());
        }
    }

}
