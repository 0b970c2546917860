/*
 * Shows a ViewPager of entries loaded from the server for one service ID and turns its pages
 * automatically. onCreateView inflates the layout and creates a connection checker and an empty
 * list. onResume posts the service ID as JSON through ServiceCall and starts a Timer whose task
 * advances the pager on the UI thread. The reply comes back in getAsynchResult, which rebuilds the
 * shared list and installs a new CustomPagerAdapter when the list holds entries. onPause cancels
 * the timer, so every resume starts a new timer and sends a new request.
 */
package com.teltavia.user.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.adapter.CustomPagerAdapter;
import com.teltavia.user.classes.DynamicPagerDetails;
import com.teltavia.user.common.ConnectionDetector;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.webservices.ServiceCall;
import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class FragmentViewPagerDynamic  extends Fragment   implements AsynchResult {
    /**
     * Log tag of 23 characters, the length limit Android placed on log tags before API 26.
     */
    private static final String TAG = "FragmentViewPagerDynami";
    protected ConnectionDetector connectionDetector;
    View view;
    /**
     * The timer task reads this list to find the last page. Each response replaces it with a new
     * list rather than clearing the old one.
     */
    ArrayList<DynamicPagerDetails> dynamicPagerDetails;
    ViewPager viewPager;


    /**
     * A cancelled Timer cannot be scheduled again, so onResume creates a new one each time and
     * onPause cancels it.
     */
    Timer timer;

    private boolean isInternetPresent=false;
    /**
     * Sent as the request body. It stays 0 when the fragment is built through the no-argument
     * constructor, which is the one the framework uses when it recreates a fragment.
     */
    private int intServiceID;

    @SuppressLint("ValidFragment")
    public FragmentViewPagerDynamic (int intServiceID) {
        this.intServiceID = intServiceID;
    }public FragmentViewPagerDynamic () {

    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.frag_dynamic_view_pager, container, false);
        viewPager = (ViewPager)view.findViewById(R.id.view_pager);
        connectionDetector = new ConnectionDetector(FacebookSdk.getApplicationContext());
        // Until a response arrives the list is empty, so each timer tick sets page 0.
        dynamicPagerDetails = new ArrayList<>();
        return view;

    }
    @Override
    public void onResume () {
        super.onResume();
        // The request runs asynchronously, so timer ticks can come before the data does.
        getPointDescription();
        try {
            timer = new Timer(); //set a new Timer
            // The first tick comes after 4 seconds, then one every 6 seconds.
            timer.scheduleAtFixedRate(new SliderTimer(), 4000, 6000);
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
        }
    }

    // Moves the pager to the next page on the UI thread, wrapping back to the first page
    private class SliderTimer extends TimerTask {
        /**
         * Runs on the Timer's background thread, so the page change is posted to the UI thread,
         * where views must be changed. When the fragment is detached, getActivity() returns null
         * and the resulting exception is only logged.
         */
        @Override
        public void run() {
            try {
                getActivity().runOnUiThread(thread);

            } catch (Exception ex) {
                Log.e(TAG, ex.toString());
            }

        }

        /**
         * Used only as a Runnable for runOnUiThread; it is never started as a thread.
         */
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    // With 3 pages the item goes 0, 1, 2; then 2 < 2 fails and it returns to 0.
                    // With an empty list the bound is -1, so it always sets 0.
                    if (viewPager.getCurrentItem() < dynamicPagerDetails.size() -1) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem()+1);
                    } else {
                        viewPager.setCurrentItem(0);
                    }
                } catch (Exception ex) {
                    Log.e(TAG, ex.toString());
                }
            }
        };
    }

    @Override
    public void onPause () {
        super.onPause();
        try {
            timer.cancel();
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
        }
    }

    private void getPointDescription() {
        // Without a connection nothing is requested, and the pager keeps whatever adapter it
        // already has.
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {
                // If building the JSON fails, this empty string is sent as the body.
                String strJSONData = "";
                try {
                    JSONObject mainObject;
                    mainObject = new JSONObject();
                    // On a new object, accumulate just stores the value, giving a body such as
                    // {"intServiceID":5}.
                    mainObject.accumulate("intServiceID",intServiceID);
                    strJSONData = mainObject.toString();

                } catch (JSONException je) {
                    je.printStackTrace();
                }
                // This fragment is passed as the AsynchResult callback that receives the reply.
                ServiceCall serviceCall = new ServiceCall(getContext(), this, strJSONData, 2);
                serviceCall.execute(BuildConfig.SERVER_URL + "Example_Service.svc/GetAdsScreenDetails");
            } catch (Exception e) {
            }
        }
    }

   @Override
   public void getAsynchResult(String result, int whichHttp, String bearerToken) {
       JSONArray jsonArray = null;
       try {
           jsonArray = new JSONArray(result);
           dynamicPagerDetails = new ArrayList<>();
           for (int i = 0; i < jsonArray.length(); i++) {
               JSONObject jsonObject = jsonArray.getJSONObject(i);
               DynamicPagerDetails details = new DynamicPagerDetails();
               details.setStrPartnerImage(jsonObject.getString("strPartnerImage"));
               details.setDblFingelUserRating(jsonObject.getDouble("dblFingelUserRating"));
               details.setIntOrderId(jsonObject.getInt("intOrderId"));
               details.setStrPartnerMobileNo(jsonObject.getString("strPartnerMobileNo"));
               details.setStrPartnerName(jsonObject.getString("strPartnerName"));
               details.setStrServiceName(jsonObject.getString("strServiceName"));
               details.setIntServiceID(jsonObject.getInt("intServiceID"));
               // The JSON key strDescription is stored through setStrDiscription.
               details.setStrDiscription(jsonObject.getString("strDescription"));
               System.out.println("***************************  "+details.getStrDiscription());

               dynamicPagerDetails.add(details);

           }


           // An empty array leaves the previous adapter in place.
           if (dynamicPagerDetails != null && dynamicPagerDetails.size()>0) {
               CustomPagerAdapter customPagerAdapter = new CustomPagerAdapter(getContext(), dynamicPagerDetails);
               viewPager.setAdapter(customPagerAdapter);
           }

       } catch (Exception e) {
           Log.e(TAG, e.toString());
       }
       System.out.println("*******************  "+result);

   }

    @Override
    public void getAsynchResult(String response) {

    }

}
