/*
 * Shows a list of card offers. onCreate puts a FragCardOfferList into the container with
 * intActivityType 1 and this activity as its AsynchResult, then sets the sub-header text and the
 * header details, and finally wires the back button. It uses the eligibility screen's layout. Both
 * result callbacks are empty, so nothing the fragment reports changes this screen.
 */
package com.teltavia.user.activity.services;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltavia.user.R;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.MeghDootManager;
import com.teltavia.user.fragments.FragCardOfferList;
import com.teltavia.user.interfaces.AsynchResult;

public class HDFCOffers extends BaseActivity implements AsynchResult {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hdfccheck_eligibility);
        FragCardOfferList fragCardEligibility = new FragCardOfferList(this);
        Bundle data = new Bundle();
        // Only intActivityType is passed, so no service type name or id reaches the fragment.
        data.putInt("intActivityType", 1);
        fragCardEligibility.setArguments(data);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragCardEligibility).commit();
        TextView textViewSubHeader = (TextView) findViewById(R.id.text_view_sub_header);
        textViewSubHeader.setText(toTitleCase("Card Offers"));
        TextView textViewTitle = (TextView) findViewById(R.id.text_view_title);
        ImageView imageViewSub = (ImageView) findViewById(R.id.image_view_sub);
        // This runs before the fixed offers drawable is set on the next line, so that drawable
        // replaces whatever this call puts into imageViewSub.
        setSubHeaderDetails(getIntent().getIntExtra("intServiceTypeId", 0), new MeghDootManager(this), textViewTitle, imageViewSub);
        imageViewSub.setImageDrawable(getResources().getDrawable(R.drawable.hdfc_offers));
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
    public void getAsynchResult(String strReturnString) {

    }

    @Override
    public void getAsynchResult(String strReturnString, int intReturnValue, String returnString) {
    }
}
