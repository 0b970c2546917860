/*
 * Shows a screen of frequently asked questions that are fetched from a remote service and
 * displayed in a list. onCreate binds the views and listeners, then getFAQs checks connectivity,
 * builds a request for the user's language and starts an async call. The call reports back through
 * getAsynchResult(String), which parses the reply into FAQ objects and hands them to a
 * CustomAdapterFAQ on the list. Failures at each stage are shown as toasts.
 */
package com.teltavia.user.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.adapter.CustomAdapterFAQ;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.DetectHtml;
import com.teltavia.user.common.FAQ;
import com.teltavia.user.common.JsonObject;
import com.teltavia.user.common.MeghDootManager;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.validation.Validation;
import com.teltavia.user.webservices.ServiceCallByAsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;

/**
 * Receives the service reply through the AsynchResult callback; the three-argument variant does
 * nothing here.
 */
public class FAQS extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AsynchResult {

    private TextView textViewTitle;
    private TextView textViewFAQ;
    private LinearLayout linearLayoutBack;
    private ListView listViewFaq;

    /**
     * Replaced with a new list on each parsed reply, so the adapter only ever shows the latest
     * response.
     */
    private ArrayList<FAQ> listQuestions;

    private ArrayAdapter<FAQ> adapter;

    AsynchResult asynchResult;
    MeghDootManager meghDootManager;

    private boolean isInternetPresent = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_faq);
        ImageView imageView=(ImageView) findViewById(R.id.image_view_sub);
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_hdfc_faqs_ico));
        // Views must be bound before setListeners runs, because that method dereferences
        // linearLayoutBack and listViewFaq. The fetch comes last so its callback finds the list
        // view ready.
        initalizeActivity();
        setListeners();
        getFAQs();
    }

    private void initalizeActivity() {
        textViewTitle = (TextView) findViewById(R.id.text_view_title);
        textViewFAQ = (TextView) findViewById(R.id.text_view_sub_title);
        linearLayoutBack = (LinearLayout) findViewById(R.id.linear_layout_back);
        listViewFaq = (ListView) findViewById(R.id.list_view_faq);
        textViewTitle.setText(R.string.faqs);
        TextView subTitle = (TextView)findViewById(R.id.text_view_sub_header);
        subTitle.setText(getText(R.string.frequent_questions));

    }

    private void setListeners() {
        linearLayoutBack.setOnClickListener(this);
        listViewFaq.setOnItemClickListener(this);
    }

    private void getFAQs() {
        // Without a connection no request is sent and the list stays empty.
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {
                // Map the selected app language to the service's language id
                int value=11;
                // Any preference value other than 0, 1 or 2 keeps the default of 11. For example,
                // a stored value of 2 sends 13.
                switch (sharedPreferences.getPrefrencesConvertLanguage()) {
                    case 0:
                        value = 12;
                        break;
                    case 1:
                        value = 11;
                        break;
                    case 2:
                        value = 13;
                        break;
                }
                int appId=3;
                String json = JsonObject.getFAQJSONOBJ(appId, value);
                asynchResult=this;
                // Passing this as the callback routes the response to getAsynchResult(String)
                // below.
                ServiceCallByAsyncTask serviceCallByAsyncTask = new ServiceCallByAsyncTask(FAQS.this, FAQS.this, json, 0, "");
                serviceCallByAsyncTask.execute(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/GetAllFAQ");
            } catch (Exception e) {
                // Failures while building or starting the request, such as an exception from
                // request building, are shown as raw exception text.
                showOperatorCircleToastMessage(e.toString());
            }
        } else if (!isInternetPresent) {
            showOperatorCircleToastMessage(getString(R.string.internet_con_msg));
        }
    }

    @Override
    public void getAsynchResult(String result) {
        try {
            // An empty reply is ignored silently. A null reply throws on length() and is caught by
            // the outer catch, which only prints it.
            if (result.length() != 0) {
                if (DetectHtml.isHtml(result)) {
                    // An HTML reply, such as a server error page, is reduced to its visible body
                    // text by Jsoup before it is shown.
                    showOperatorCircleToastMessage(Jsoup.parse(result.toString()).body().text());
                } else if (Validation.isEmpty(result)) {
                    showOperatorCircleToastMessage(getString(R.string.response_is_blank_from_server));
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // This throws if the key is missing or is not an array, so the inner catch
                        // logs and shows it and no adapter is set.
                        JSONArray jsonArray = jsonObject.getJSONArray("GetAllFAQResult");
                        if (jsonArray != null) {
                            listQuestions = new ArrayList<>();
                            // Each element must hold string fields strQuestion and strAnswer. A
                            // missing field throws, which skips the adapter update, so items
                            // parsed before the failure are not displayed. An empty array yields
                            // an empty list, which is still set.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject faqObject = jsonArray.getJSONObject(i);
                                listQuestions.add(new FAQ(faqObject.getString("strQuestion"), faqObject.getString("strAnswer")));
                            }
                        }
                        setGridViewAdapter(listQuestions);
                    } catch (Exception e) {
                        System.out.println("" + e.toString());
                        showOperatorCircleToastMessage(e.toString());
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("" + e.toString());
        }
    }

    private List<FAQ> getDataForList() {
        listQuestions = new ArrayList<>();
        listQuestions.add(new FAQ("What makes cars does SBI finance?", "We finance all makes of new cars and second hand cars not more than five years old.Thus ,you are free to choose any vehicle you want to own."));
        listQuestions.add(new FAQ("What makes cars does SBI finance?", "We finance all makes of new cars and second hand cars not more than five years old.Thus ,you are free to choose any vehicle you want to own."));
        listQuestions.add(new FAQ("What makes cars does SBI finance?", "We finance all makes of new cars and second hand cars not more than five years old.Thus ,you are free to choose any vehicle you want to own."));
        listQuestions.add(new FAQ("What makes cars does SBI finance?", "We finance all makes of new cars and second hand cars not more than five years old.Thus ,you are free to choose any vehicle you want to own."));

        return listQuestions;
    }

    private void setGridViewAdapter(List<FAQ> faqs) {
        // A new adapter is built for each reply rather than updating the old one.
        adapter = new CustomAdapterFAQ(this, faqs);
        listViewFaq.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        // Only the back layout is registered with this listener, so other views never reach this
        // branch.
        if (view.getId() == R.id.linear_layout_back) {
            onBackPressed();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


    @Override
    public void onBackPressed() {
        finish();
        // Called straight after finish() so the custom exit animation replaces the default one for
        // this closing activity.
        overridePendingTransition(R.anim.right_out, R.anim.left_in);
    }

    @Override
    public void getAsynchResult(String result, int status, String errorMsg) {

    }

}
