/*
 * Shows a score sub-group's ideal-ratio point table and collects parameter values for it. onCreate
 * fills the headers from Intent extras and mounts FragEditBoxDynamic for the group and sub-group.
 * It then requests GetIdealRatio, whose reply comes back to getAsynchResult with callback type 3
 * and fills the RecyclerView through setAdapter. The proceed button reads the fragment's values,
 * wraps them with the group ids and the stored mobile number, and posts them to AddParameters
 * through getEditTextDetails. That reply arrives with type 2 and, unless it is HTML, returns to
 * SimfiPoints.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.adapter.CustomRecyclerSimfiPointInfo;
import com.teltavia.user.classes.SimfiPointCalInfo;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.ConnectionDetector;
import com.teltavia.user.common.DetectHtml;
import com.teltavia.user.common.EditTextProperties;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.fragments.FragEditBoxDynamic;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.webservices.ServiceCallByAsyncTask;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

public class Calculator extends BaseActivity implements AsynchResult {
    private static final String TAG = "Calculator";
    protected ConnectionDetector connectionDetector;
    private boolean isInternetPresent=false;
    SharedPrefrences sharedPreferences;
    /**
     * Created in onCreate before the proceed button can be pressed; the click handler reads the
     * user's entries from it.
     */
    FragEditBoxDynamic fragEditBoxDynamic;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_point_calculater);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        sharedPreferences=new SharedPrefrences(this);
        initializeComponent();
        backButtonPressed();
        callHelp((ImageView)findViewById(R.id.image_view_calling));
        String StrSubSubheader=getIntent().getStringExtra("intScoreSubGroupName");
        ((TextView)findViewById(R.id.text_view_sub_header)).setText(toSentenceCase(StrSubSubheader));
        ((TextView)findViewById(R.id.text_view_sub)).setText(toSentenceCase(getIntent().getStringExtra("strButtonText")));
        // Both ids default to 1 here when the extra is absent, while the request bodies below
        // default them to 0.
        fragEditBoxDynamic=new FragEditBoxDynamic(getIntent().getIntExtra("intScoreGroupId",1),getIntent().getIntExtra("intScoreSubGroupId",1));
        // replace, not add, so R.id.fragment only ever holds this one fragment instance.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment,fragEditBoxDynamic).commit();
        getSimfiPointsInfo();
        }

    /**
     * Posts the sub-group id and the converted preferred language as JSON to GetIdealRatio. The
     * callback type 3 is the value that getAsynchResult checks to pick its ideal-ratio branch.
     * When there is no connection it does nothing and shows no message.
     */
    private void getSimfiPointsInfo() {
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if(isInternetPresent) {
            try {
                JSONObject json_obj_data = null;
                String json_address = "";
                try {
                    json_obj_data = new JSONObject();
                    // accumulate on a fresh JSONObject stores the value just as put would; only a
                    // repeated key would turn it into an array.
                    json_obj_data.accumulate("intScoreSubGroupId",getIntent().getIntExtra("intScoreSubGroupId",0));
                    json_obj_data.accumulate("intPreferredLanguage", sharedPreferences.getPrefrencesConvertLanguage());
                    json_address = json_obj_data.toString();
                } catch (JSONException e) {
                    // If building the JSON fails, json_address stays empty and the request is
                    // still sent with an empty body.
                    e.printStackTrace();
                }
                new ServiceCallByAsyncTask(this,this,json_address,3,"").execute(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/GetIdealRatio");
            }catch (Exception e){

            }
        }
       }

    /**
     * Posts the built parameter object to AddParameters with callback type 2, so its reply takes
     * the non-ideal-ratio branch of getAsynchResult. With no connection it shows the
     * network-failure toast instead.
     */
    private void getEditTextDetails(JSONObject obj) {


        isInternetPresent = connectionDetector.isConnectingToInternet();
        System.out.println(" Request Object-"+obj);
        if(isInternetPresent) {
            try {
                 new ServiceCallByAsyncTask(Calculator.this, this, obj.toString(), 2, "").execute(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/AddParameters");
            }
            catch (Exception e)
            {
                Log.e(TAG, e.toString());
            }

        }else {
            showOperatorCircleToastMessage(getString(R.string.network_con_failed));
        }
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(this,SimfiPoints.class);
        startActivity(i);
        finish();
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }
    /*Method to detect back button clicked*/
    private void backButtonPressed() {
        ((LinearLayout)findViewById(R.id.linear_layout_back)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }

        });
    }
    private void initializeComponent() {
        try {
            // Any exception from the image load is swallowed so the rest of the screen still gets
            // built.
            Picasso.with(this).load(getIntent().getStringExtra("strImageURL")).placeholder(R.drawable.progress_image).into(((ImageView) findViewById(R.id.image_view_sub)));
        }catch(Exception e){}
        ((TextView)findViewById(R.id.text_view_title)).setText(toSentenceCase(getIntent().getStringExtra("intScoreGroupName")));
        ((Button)findViewById(R.id.button_proceed )).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each EditTextProperties becomes one ScoreValues entry carrying its parameter id
                // and text, with the formula sent empty and intId as 0. For example, three fields
                // give an array of three objects. An entry that fails to build is logged and
                // skipped, so the others still go out.
                List<EditTextProperties> li = fragEditBoxDynamic.getValue();
                JSONObject json_obj_data = new JSONObject();
                JSONArray scoreVal = new JSONArray();
                try {
                    for(EditTextProperties e: li){
                        try {
                            JSONObject json_obj_scoreVal = new JSONObject();
                            json_obj_scoreVal.accumulate("intScorParameterId", e.getIntParameterId());
                            json_obj_scoreVal.accumulate("strScoreparameterValue", e.getStrValue());
                            json_obj_scoreVal.accumulate("strParameterWithFormula", "");
                            json_obj_scoreVal.accumulate("intId", 0);
                            scoreVal.put(json_obj_scoreVal);
                        }
                        catch (Exception ex) {
                            Log.e(TAG, ex.toString());
                        }
                    }
                    json_obj_data.accumulate("ScoreValues",scoreVal);
                    json_obj_data.accumulate("intScoreGroupId",getIntent().getIntExtra("intScoreGroupId",0));
                    json_obj_data.accumulate("intScoreSubGroupId",getIntent().getIntExtra("intScoreSubGroupId",0));
                    // The stored mobile number is what goes out under the user id key.
                    json_obj_data.accumulate("intFingelUserID",sharedPreferences.getPrefUserMobileNo());
                    json_obj_data.accumulate("intId",0);
                    // The request is sent only if every top-level key was added; a failure before
                    // this logs and sends nothing.
                    getEditTextDetails(json_obj_data);
                }
                catch (Exception exception) {
                    Log.e(TAG, exception.toString());
                }
                System.out.println("*********************** json va "+json_obj_data.toString());
            }
        });

    }
    @Override
    public void getAsynchResult(String serviceResult) {
    }

    @Override
    public void getAsynchResult(String serviceResult, int callbackType, String TAG1) {
        try{
            if(callbackType == 3){
                // An empty ideal-ratio reply is ignored and leaves the screen as it was.
                if(serviceResult.length()!=0)
                {
                    if(DetectHtml.isHtml(serviceResult))
                    {
                        showOperatorCircleToastMessage(Jsoup.parse(serviceResult.toString()).text());
                    }
                    else
                    {
                        JSONObject mainjsonObject = new JSONObject(serviceResult);
                        // Each array element must supply strdescriptions and intpoints; getString
                        // and getInt throw if either is missing, which aborts the whole list.
                        JSONArray array = mainjsonObject.getJSONArray("IdealRatioPointFromat");
                        ((TextView)findViewById(R.id.tex_view_heading_info)).setText(mainjsonObject.getString("strIdealRatio"));
                        List<SimfiPointCalInfo> simfiPointlist = new ArrayList<>();
                        for(int i=0;i<array.length();i++){
                            JSONObject obj = array.getJSONObject(i);
                            SimfiPointCalInfo simfiPointCalInfo = new SimfiPointCalInfo();
                            simfiPointCalInfo.setStrdescriptions(obj.getString("strdescriptions"));
                            simfiPointCalInfo.setIntpoints(obj.getInt("intpoints"));
                            simfiPointlist.add(simfiPointCalInfo);
                        }
                        // An empty array leaves the RecyclerView without an adapter.
                        if(simfiPointlist.size()>0){
                            setAdapter(simfiPointlist);
                        }
                    }
                }
            }
            else {
                System.out.println("*************  response "+ serviceResult);
                if(DetectHtml.isHtml(serviceResult)) {
                    showOperatorCircleToastMessage(Jsoup.parse(serviceResult).text());
                    return;
                }
                // Any reply that is not HTML counts as success and leads back to SimfiPoints
                // without its content being read.
                Intent i = new Intent(this,SimfiPoints.class);
                startActivity(i);
                finish();
            }

        }
        catch (Exception e){
            System.out.println("*************  exception  "+e);
            showOperatorCircleToastMessage(e.toString());
        }
    }

    /**
     * Builds a new vertical adapter on each call, replacing whatever the RecyclerView showed
     * before.
     */
    private void setAdapter(List<SimfiPointCalInfo> simfiPointlist) {
        RecyclerView recycler_view_details = (RecyclerView) findViewById(R.id.recycler_view_details);
        CustomRecyclerSimfiPointInfo adapterSimfiPointInfo = new CustomRecyclerSimfiPointInfo(this, simfiPointlist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view_details.setLayoutManager(linearLayoutManager);
        recycler_view_details.setAdapter(adapterSimfiPointInfo);
    }
}
