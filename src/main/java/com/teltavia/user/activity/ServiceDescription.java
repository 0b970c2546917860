/*
 * Shows one Service at a time from a list passed in the intent under ServiceList, with Next and
 * Previous buttons to step through it. intIndex starts at 0 and is kept within 0 to size minus 1.
 * Each time an entry is shown, its name and description fill the two text views and an analytics
 * select event carrying its name is sent.
 */
package com.teltavia.user.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.teltavia.user.R;
import com.teltavia.user.classes.Service;
import com.teltavia.user.common.BaseActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class ServiceDescription extends BaseActivity implements View.OnClickListener {

    private TextView textViewHeading, textViewTitle;
    private Button buttonNext, buttonPrevious;
    private ArrayList<Service> listService;
    private int intIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.service_description);
        initalizeActivity();
        setFont();
        // Must run before the analytics call below, which reads listService.get(intIndex). Opening
        // the screen therefore sends two events for the first entry: one from getIntentData with
        // its name as content type, and one tagged Service Description.
        getIntentData();
        addListener();
        sendEventToFCMAnalytical(getFCMSelectEventObj(FirebaseAnalytics.Param.CONTENT_TYPE, "Service Description"), ServiceDescription.this, listService.get(intIndex).getStrName());
    }

    private void initalizeActivity() {
        textViewHeading = (TextView) findViewById(R.id.text_view_heading);
        textViewTitle = (TextView) findViewById(R.id.text_view_title);
        buttonNext = (Button) findViewById(R.id.button_next);
        buttonPrevious = (Button) findViewById(R.id.button_prev);
    }

    private void setFont() {
        setTextViewFont(new TextView[]{textViewHeading, textViewTitle});
        setButtonTextFont(new Button[]{buttonNext, buttonPrevious});
    }

    private void addListener() {
        buttonNext.setOnClickListener(this);
        buttonPrevious.setOnClickListener(this);
    }

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    private void getIntentData() {
        listService = (ArrayList<Service>) getIntent().getSerializableExtra("ServiceList");
        System.out.println("Size:" + listService.size());
        if (listService != null) {
            textViewHeading.setText(listService.get(intIndex).getStrName());
            textViewTitle.setText(listService.get(intIndex).getStrDescription());
            sendEventToFCMAnalytical(getFCMSelectEventObj(FirebaseAnalytics.Param.CONTENT_TYPE, "" + listService.get(intIndex).getStrName()), ServiceDescription.this, listService.get(intIndex).getStrName());
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_next:
                // Next stops at the last entry: with 3 services and intIndex 2, the test 2 < 2
                // fails and nothing changes; Previous likewise stops at 0.
                if (intIndex < listService.size() - 1) {
                    intIndex++;
                    setData(intIndex);
                }
                break;
            case R.id.button_prev:
                if (intIndex > 0) {
                    intIndex = intIndex - 1;
                    setData(intIndex);
                }
                break;
        }
    }

    private void setData(int index) {
        // The empty-string prefix turns a null name or description into the text null rather than
        // passing null to setText.
        textViewHeading.setText("" + listService.get(index).getStrName());
        textViewTitle.setText("" + listService.get(index).getStrDescription());
        sendEventToFCMAnalytical(getFCMSelectEventObj(FirebaseAnalytics.Param.CONTENT_TYPE, "" + listService.get(index).getStrName()), ServiceDescription.this, listService.get(index).getStrName());
    }
}
