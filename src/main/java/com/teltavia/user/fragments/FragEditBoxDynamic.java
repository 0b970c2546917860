/*
 * Loads a server-defined list of score parameters for one group and sub-group and shows each one
 * as an editable row in a vertical RecyclerView. onCreateView inflates the layout and starts
 * getEditTextDetails, which posts a JSON request through ServiceCallByAsyncTask with call type 2.
 * The task reports back through getAsynchResult, which rebuilds the shared editTextProperties list
 * from the returned JSON array and attaches a new adapter. Other code reads that same list through
 * getValue.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.adapter.CustomRecyclerEditTextAdapter;
import com.teltavia.user.common.ConnectionDetector;
import com.teltavia.user.common.DetectHtml;
import com.teltavia.user.common.EditTextProperties;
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

public class FragEditBoxDynamic extends Fragment implements AsynchResult {

    private static final String TAG =  "FragmentViewPagerDynami";
    View view;
    RecyclerView recyclerView;
    SharedPrefrences sharedPrefrences;
    protected ConnectionDetector connectionDetector;
    private boolean isInternetPresent = false;
    /**
     * Sent as intScoreGroupId in the request body, as intSubGrupID is sent as intScoreSubGroupId;
     * both are set only by the two-argument constructor and are otherwise zero.
     */
    int intGrupID;
    int intSubGrupID;
    /**
     * Holds one entry per parameter row; it is created only by the two-argument constructor and is
     * refilled in place by each successful response.
     */
    ArrayList<EditTextProperties> editTextProperties;

    public FragEditBoxDynamic(){

    }

    @SuppressLint("ValidFragment")
    public FragEditBoxDynamic(int intGrupID, int intSubGrupID)
    {
        this.intGrupID = intGrupID;
        this.intSubGrupID = intSubGrupID;
        editTextProperties = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.frag_edit_box_dynamic, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_edit_text);
        // The connection detector and preferences have to exist before getEditTextDetails runs,
        // because that method reads both of them.
        connectionDetector = new ConnectionDetector(FacebookSdk.getApplicationContext());
        sharedPrefrences = new SharedPrefrences(getActivity());

        getEditTextDetails();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void getEditTextDetails() {

          // Without a connection no request is sent, and the list and RecyclerView stay as they
          // were.
          isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {

            try {

                JSONObject jsonObject = null;
                String jsonString = "";


                try {

                    jsonObject = new JSONObject();
                    jsonObject.accumulate("intScoreGroupId", intGrupID);
                    jsonObject.accumulate("intScoreSubGroupId", intSubGrupID);
                    // The user id key is filled from the stored mobile number, and the language
                    // key from the stored language preference.
                    jsonObject.accumulate("intFingelUserID", sharedPrefrences.getPrefUserMobileNo());
                    jsonObject.accumulate("intPreferredLanguage", sharedPrefrences.getPrefrencesConvertLanguage());
                    jsonString = jsonObject.toString();

                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // Call type 2 is handed back to getAsynchResult, which ignores responses of any
                // other type; if building the JSON failed, jsonString is still the empty string
                // and that body is sent.
                ServiceCallByAsyncTask serviceCallAsytask = new ServiceCallByAsyncTask(getContext(), FragEditBoxDynamic.this, jsonString, 2, "");
                serviceCallAsytask.execute(BuildConfig.SERVER_URL + "App_Service.svc/GetScoreSubGroupParameters");

            } catch (Exception e) {
            }
        }
    }


    /**
     * Creates a fresh adapter and a vertical layout manager on every call, replacing whatever the
     * RecyclerView showed before.
     */
    private void setAdapter(ArrayList<EditTextProperties> editTextProperties) {

        CustomRecyclerEditTextAdapter adapter = new CustomRecyclerEditTextAdapter(getActivity(), editTextProperties);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns the field itself, the same reference that setAdapter hands to the adapter.
     */
    public List<EditTextProperties> getValue()
    {
        return editTextProperties;
    }

    @Override
    public void getAsynchResult(String strResult, int callType, String header) {

        JSONArray jArray;

        try {

            if (callType == 2)
            {
                // An empty response, or one that DetectHtml flags as HTML, leaves the list and the
                // view untouched.
                if (strResult.length() != 0) {

                    if (DetectHtml.isHtml(strResult)) {
                        Jsoup.parse(strResult.toString());

                    } else {
                        jArray = new JSONArray(strResult);
                        // Clearing first keeps a repeated response from appending duplicate rows.
                        editTextProperties.clear();

                        for (int i = 0; i < jArray.length(); i++) {

                            // Each object must carry all eight keys read below; a missing key
                            // throws, the catch logs it, rows added before that point stay in the
                            // list, and setAdapter is skipped.
                            JSONObject obj = jArray.getJSONObject(i);

                            EditTextProperties editTextProperty = new EditTextProperties();

                            editTextProperty.setIntParameterId(obj.getInt("intParameterId"));
                            editTextProperty.setIntScoreGroupId(obj.getInt("intScoreGroupId"));
                            editTextProperty.setIntScoreSubGroupId(obj.getInt("intScoreSubGroupId"));
                            editTextProperty.setStrDataType(obj.getString("strDataType"));
                            editTextProperty.setStrParameterName(obj.getString("strParameterName"));
                            editTextProperty.setStrType(obj.getString("strType"));
                            editTextProperty.setIntKeyboard(obj.getInt("Keyboard"));
                            editTextProperty.setStrText(obj.getString("strScoreparameterValue"));

                            editTextProperties.add(editTextProperty);
                        }

                        setAdapter(editTextProperties);

                        Log.i("LoyaltyRewards", jArray.toString());
                    }
                }
            }
        }
        catch (Exception e)
        {
            Log.e("LoyaltyRewards", e.toString());
        }
    }

    @Override
    public void getAsynchResult(String result) {

    }
}
