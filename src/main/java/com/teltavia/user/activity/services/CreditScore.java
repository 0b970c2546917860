/*
 * Shows a credit score screen: onCreate places a FragCreditScore in R.id.fragment, sets the title,
 * hides the sub header and wires the back control. Both AsynchResult callbacks are empty, so any
 * result delivered to this activity is dropped.
 */
package com.teltavia.user.activity.services;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltavia.user.R;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.fragments.FragCreditScore;
import com.teltavia.user.interfaces.AsynchResult;

public class CreditScore extends BaseActivity implements AsynchResult {
    private static final String TAG = CreditScore.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.credit_score);
        FragCreditScore fragCreditScore = new FragCreditScore();
        // Uses replace rather than add, so anything already in R.id.fragment is removed first.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragCreditScore).commit();
        ((TextView) findViewById(R.id.text_view_title)).setText(toTitleCase("Credit Score"));
        ((LinearLayout) findViewById(R.id.linear_layout_sub)).setVisibility(View.GONE);
        backButtonPressed();
    }

    /**
     * Finishes with a slide animation. setResult is never called, so a caller sees
     * RESULT_CANCELED.
     */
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


    @Override
    public void getAsynchResult(String result, int requestCode, String strCountry) {

    }

    @Override
    public void getAsynchResult(String s) {

    }
}
