/*
 * Shows a thank-you screen after a service request. onCreate hides the title bar, sets the fonts
 * and logs a Facebook app event. The finish layout closes every activity in the task and ends the
 * process, while Back returns to ServicesList.
 */
package com.teltavia.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltavia.user.R;
import com.teltavia.user.common.BaseActivity;
import com.facebook.appevents.AppEventsLogger;

public class ServiceResponse extends BaseActivity implements View.OnClickListener {

    private TextView textViewThankYou;

    private TextView textViewForUsing;

    private TextView textViewContactUs;

    private TextView textViewWeb;

    private TextView textViewFinish;

    private TextView textViewContactYou;

    private TextView textViewThankYouMsg;

    private LinearLayout linearLayoutexit;

    private LinearLayout linearLayoutBack;

    private TextView textViewBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.service_response);
        initalizeActivity();
        sendEventToFacebook();
    }

    private void sendEventToFacebook() {

        AppEventsLogger logger = AppEventsLogger.newLogger(this);

        // Logs a named app event through the Facebook SDK each time this screen is created.
        logger.logEvent("Requests Cash On Call");
    }

    private void initalizeActivity() {

        textViewThankYou = (TextView) findViewById(R.id.text_view_thank_you);
        textViewForUsing = (TextView) findViewById(R.id.text_view_for_using);
        textViewContactUs = (TextView) findViewById(R.id.text_view_contact_us);
        textViewWeb = (TextView) findViewById(R.id.text_view_web);
        textViewFinish = (TextView) findViewById(R.id.text_view_finish);
        textViewContactYou = (TextView) findViewById(R.id.text_view_contact_you);
        textViewThankYouMsg = (TextView) findViewById(R.id.text_view_thank_you_msg);
        linearLayoutexit = (LinearLayout) findViewById(R.id.linear_layout_finish);

        linearLayoutexit.setOnClickListener(this);

        // setTextViewFont applies the base activity's default font to these four views; the views
        // set below get the Nunito bold or light typefaces.
        setTextViewFont(new TextView[] { textViewThankYou, textViewForUsing, textViewContactUs, textViewWeb });

        textViewContactYou.setTypeface(tfNunitoBold);
        textViewFinish.setTypeface(tfNunitoBold);

        textViewThankYouMsg.setTypeface(tfNunitoLight);

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.linear_layout_finish:

                // finishAffinity closes this activity and the ones below it in the task, then
                // System.exit(0) ends the whole app process.
                finishAffinity();
                System.exit(0);

                break;

        }

    }

    @Override
    public void onBackPressed() {

        // Opens ServicesList with CLEAR_TOP, finishes this screen and plays the slide transition.
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), ServicesList.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

}
