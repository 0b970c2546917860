/*
 * Displays one loyalty transaction from intent extras and lets the user share a plain-text message
 * about it. onCreate first sets the headers and the share button label, then fills the points,
 * remark and date views from the extras "dblPoints", "strRemark" and "strDate", and then wires the
 * back area. share builds a send intent whose text and subject come from defaults unless the
 * extras "strExtra" or "strSubject" are present. It opens a chooser only when some app can handle
 * the send.
 */
package com.teltavia.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.teltavia.user.R;
import com.teltavia.user.common.BaseActivity;

public class LoyaltyRewardsDetails extends BaseActivity {

    private TextView textViewTitle;
    private ListView listViewPoints;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.loyalty_reward_details);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        initializeActivity();
        setIntentData();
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
     * Setting intent data to View
     */
    private void setIntentData() {
        TextView textView = (TextView) findViewById(R.id.test_view_points);
        // When "dblPoints" is missing it defaults to 0, which shows as "0.0 " followed by the
        // points string. A value of 25 shows as "25.0 " followed by the same string.
        textView.setText(getIntent().getDoubleExtra("dblPoints", 0) + " " + getString(R.string.points));
        TextView textView1 = (TextView) findViewById(R.id.text_view_reward);
        // A missing string extra gives null, and TextView shows null as empty text.
        textView1.setText(getIntent().getStringExtra("strRemark"));
        TextView textViewDate = (TextView) findViewById(R.id.text_view_date);
        textViewDate.setText(getIntent().getStringExtra("strDate"));
    }

    private void initializeActivity() {
        textViewTitle = (TextView) findViewById(R.id.text_view_title);
        textViewTitle.setText(getText(R.string.history));
        listViewPoints = (ListView) findViewById(R.id.list_view_points);
        TextView sub_header = (TextView) findViewById(R.id.text_view_sub_header);
        sub_header.setText(getText(R.string.loyalty_rewards));
        ImageView imageView = (ImageView) findViewById(R.id.image_view_sub);
        imageView.setImageResource(R.drawable.rewards_point);
        Button buttonShare = (Button) findViewById(R.id.button_share);
        // The share label is upper-cased at runtime rather than stored that way in resources.
        buttonShare.setText(getText(R.string.share).toString().toUpperCase());
    }

    public void share(View v) {
        // Default text and subject, each replaced only when the launching intent supplies a
        // non-null extra of the matching name.
        String strExtra = "I Won loyalty points from simfi door-step service , you can download simfi application from google play store. https://share.example/share";
        String strSubject = "Won loyalty points from simfi door-step service";
        try {
            if (getIntent().getStringExtra("strExtra") != null) {
                strExtra = getIntent().getStringExtra("strExtra");
            }
            if (getIntent().getStringExtra("strSubject") != null) {
                strSubject = getIntent().getStringExtra("strSubject");
            }
        } catch (Exception e) {
        }


        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        Intent customIntent = Intent.createChooser(shareIntent, "Tell your friends");
        shareIntent.putExtra(Intent.EXTRA_TEXT, strExtra);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, strSubject);
        shareIntent.setType("text/plain");
        // resolveActivity returns null when no installed app accepts a text/plain ACTION_SEND. In
        // that case the user gets a toast and no chooser is opened.
        if (shareIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(customIntent, 0);
        } else {
            showOperatorCircleToastMessage("Not available");
        }
    }

}
