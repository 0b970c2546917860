/*
 * Shows billers that points can be redeemed against, in a two-column grid. Each card holds a name,
 * a logo URL, a description, min and max amounts, an operator id and a provider type. onCreateView
 * binds an empty adapter and then starts a GET request behind a non-cancelable progress dialog.
 * getAsynchResult always dismisses the dialog, and for request code 2 it rebuilds the list from
 * the JSON array and binds a new adapter.
 */
package com.teltavia.user.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.adapter.CustomHowToRedeem;
import com.teltavia.user.classes.HowToRedeemDescription;
import com.teltavia.user.common.ConnectionDetector;
import com.teltavia.user.common.DetectHtml;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.webservices.ServiceCallGetByAsyncTask;
import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;

public class FragHowToRedeem extends Fragment implements AsynchResult {

    /**
     * One list instance is given to each adapter and is refilled in place on every parsed
     * response.
     */
    private List<HowToRedeemDescription> rewardPointsInfo = new ArrayList<>();
    private RecyclerView listViewInfo;
    private SharedPrefrences sharedPreferences;
    private View view;
    protected ConnectionDetector connectionDetector;

    private boolean isInternetPresent = false;
    /**
     * Created in getPointDescription before any request starts, so it already exists when the
     * callback dismisses it.
     */
    private ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_how_to_redeem, container, false);
        connectionDetector = new ConnectionDetector(FacebookSdk.getApplicationContext());

        sharedPreferences = new SharedPrefrences(FacebookSdk.getApplicationContext());
        connectionDetector = new ConnectionDetector(FacebookSdk.getApplicationContext());
        initializeActivity(view);
        setAdapter();
        getPointDescription();
        return view;
    }


    private void getPointDescription() {
        // Shown before the connectivity check and made non-cancelable, so every path below must
        // dismiss it or the screen stays blocked.
        progressDialog = new ProgressDialog(getContext(), R.style.transparent_alertDialog1);
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.common_progressbar);
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {

                // A GET call with request code 2 that sends no user data; the callback matches the
                // response by that code.
                ServiceCallGetByAsyncTask service = new ServiceCallGetByAsyncTask(getContext(), this
                        , 2, "");
                service.execute(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/GetBillerAmountLimitList");
            } catch (Exception e) {
                // If setting up the request throws, no callback will come, so the dialog is closed
                // here.
                progressDialog.dismiss();
            }
        } else {
            // No request will answer, so the non-cancelable dialog must not stay up
            progressDialog.dismiss();
        }
    }

    private void setAdapter() {

        CustomHowToRedeem customAdapter = new CustomHowToRedeem(getActivity(), rewardPointsInfo);
        listViewInfo.setAdapter(customAdapter);
    }

    private void initializeActivity(View view) {
        listViewInfo = view.findViewById(R.id.list_view_redeem);
        // Two columns, so for example five billers fill three rows with one card in the last row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        listViewInfo.setLayoutManager(mLayoutManager);
        listViewInfo.setItemAnimator(new DefaultItemAnimator());

    }


    @Override
    public void getAsynchResult(String string) {

    }

    @Override
    public void getAsynchResult(String response, int requestCode, String url) {
        try {
            // Dismissed first, whatever the request code or body, so a failed parse cannot leave
            // the dialog up; errors from dismissing are ignored.
            progressDialog.dismiss();
        } catch (Exception E) {

        }
        try {
            if (requestCode == 2) {
                if (response.length() != 0) {
                    if (DetectHtml.isHtml(response)) {
                        Jsoup.parse(response.toString());
                    } else {
                        JSONArray jsonArray = new JSONArray(response);
                        rewardPointsInfo.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            HowToRedeemDescription description = new HowToRedeemDescription();
                            // The server's min and max limits are read as doubles and stored
                            // through the setters as named; the operator id and provider type are
                            // read as ints.
                            description.setIntMaxAmount(jsonObject.getDouble("dblMaxLimit"));
                            description.setIntMinimumAmount(jsonObject.getDouble("dblMinLimit"));
                            description.setIntOperatorID(jsonObject.getInt("intOperatorId"));
                            description.setStrOperatorName(jsonObject.getString("strBillerName"));
                            description.setStrURL(jsonObject.getString("strLogo"));
                            description.setIntOperatorType(jsonObject.getInt("intProviderType"));
                            description.setStrDescription(jsonObject.getString("strDescription"));
                            rewardPointsInfo.add(description);

                        }
                        setAdapter();
                        Log.i("LoyaltyRewards", jsonArray.toString());
                    }
                }

            }
        } catch (Exception e) {
            // Malformed JSON or a missing key lands here after the list may have been cleared, and
            // the grid keeps its previous adapter.
            Log.e("LoyaltyRewards", e.toString());
        }
    }

}
