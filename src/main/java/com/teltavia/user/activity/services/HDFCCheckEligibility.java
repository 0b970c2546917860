/*
 * Hosts an eligibility check: onCreate puts a FragCheckEligibility into the fragment container,
 * passing activityType 1 and the service type name and id from the launching intent, then fills
 * the header. The fragment gets this activity as its AsynchResult, so it reports back through the
 * three-argument getAsynchResult. That callback shows the returned message in a snackbar that
 * stays up until its OK button is pressed, and OK closes the screen. The header back button and
 * the OK action both finish with the same right-in/left-out transition.
 */
package com.teltavia.user.activity.services;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.teltavia.user.R;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.MeghDootManager;
import com.teltavia.user.fragments.FragCheckEligibility;
import com.teltavia.user.interfaces.AsynchResult;
import com.google.android.material.snackbar.Snackbar;

public class HDFCCheckEligibility extends BaseActivity implements AsynchResult {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hdfccheck_eligibility);
        FragCheckEligibility fragCheckEligibility = new FragCheckEligibility(this);
        Bundle data = new Bundle();
        // A missing intServiceTypeId extra arrives here as 0, and a missing intServiceType as
        // null.
        data.putInt("activityType", 1);
        data.putString("intServiceType", getIntent().getStringExtra("intServiceType"));
        data.putInt("intServiceTypeId", getIntent().getIntExtra("intServiceTypeId", 0));
        fragCheckEligibility.setArguments(data);
        // Uses replace, so when onCreate runs again after recreation, a fresh fragment takes the
        // place of any restored one instead of being stacked over it.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragCheckEligibility).commit();
        TextView textViewSubHeader = (TextView) findViewById(R.id.text_view_sub_header);
        textViewSubHeader.setText(toTitleCase("Eligibility"));
        TextView textViewTitle = (TextView) findViewById(R.id.text_view_title);
        ImageView imageViewSub = (ImageView) findViewById(R.id.image_view_sub);
        // This runs before the fixed drawable is set on the next line, so that drawable replaces
        // whatever this call puts into imageViewSub.
        setSubHeaderDetails(getIntent().getIntExtra("intServiceTypeId", 0), new MeghDootManager(this), textViewTitle, imageViewSub);
        imageViewSub.setImageDrawable(getResources().getDrawable(R.drawable.hdfc_check_eligibility));
        backButtonPressed();
    }

    private void backButtonPressed() {
        LinearLayout linearLayoutBack = (LinearLayout) findViewById(R.id.linear_layout_back);
        linearLayoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });
    }

    @Override
    public void getAsynchResult(String strReturnString, int intReturnValue, String returnString) {
        // Only returnString is shown and the other two arguments are ignored. LENGTH_INDEFINITE
        // keeps the bar visible until OK is pressed.
        final Snackbar snackbar = Snackbar.make(findViewById(R.id.linear_layout_root), returnString, Snackbar.LENGTH_INDEFINITE);
        TextView snackbarText = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        TextView snackbarAction = (TextView) snackbar.getView().findViewById(R.id.snackbar_action);
        Typeface font = ResourcesCompat.getFont(this, R.font.opensans_regular);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.layout_background_color));
        snackbarText.setTypeface(font);
        snackbarText.setTextColor(Color.parseColor("#858585"));
        // Allows up to five lines so that a longer message is not cut short.
        snackbarText.setMaxLines(5);
        snackbarAction.setTextColor(Color.parseColor("#FFFFFF"));
        snackbarAction.setBackgroundResource(R.drawable.recharge_button_state_change);
        snackbar.setAction("OK", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
                // The callback never checks intReturnValue, so any result reported here ends the
                // screen once OK is pressed, whether it reports success or failure.
                finish();
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });
        snackbar.show();
    }

    @Override
    public void getAsynchResult(String strReturnString) {

    }
}
