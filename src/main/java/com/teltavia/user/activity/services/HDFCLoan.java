/*
 * Chooses a loan form from the intServiceTypeId extra and shows it in the fragment container. The
 * screen is titled "Loan", and its sub-header is built from the same id. Whichever fragment is
 * chosen gets one bundle holding intServiceTypeId and intProductId copied from the intent, each -1
 * when its extra is missing. The back control finishes the screen with the right-in/left-out
 * transition.
 */
package com.teltavia.user.activity.services;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.teltavia.user.R;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.MeghDootManager;
import com.teltavia.user.fragments.FragCarLoan;
import com.teltavia.user.fragments.FragEducation;
import com.teltavia.user.fragments.FragHDFCLoan;
import com.teltavia.user.fragments.FragHomeLoan;
import com.teltavia.user.fragments.FragMortgageLoan;
import com.teltavia.user.fragments.FragPersonalLoan;

public class HDFCLoan extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hdfcloan);
        backButtonPressed();
        // One transaction is begun here, and every switch branch commits it after a single
        // replace, so each onCreate puts exactly one fragment into the container.
        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
        Bundle data = new Bundle();
        // A missing extra becomes -1, which the switch below sends to the default branch.
        data.putInt("intServiceTypeId", getIntent().getIntExtra("intServiceTypeId", -1));
        data.putInt("intProductId", getIntent().getIntExtra("intProductId", -1));

        // Ids 5 and 61, and any unlisted id including -1, get FragHDFCLoan. Id 18 gets the
        // personal form, 19 the car form, 55 or 71 the home form, 65 or 73 the mortgage form, and
        // 59 the education form. For example, 71 shares the home-loan form with 55.
        switch (getIntent().getIntExtra("intServiceTypeId", -1)) {
            case 5:
                FragHDFCLoan fragCreditCard = new FragHDFCLoan();
                fragCreditCard.setArguments(data);
                fragmentManager.replace(R.id.fragment, fragCreditCard).commit();
                break;
            case 18:
                FragPersonalLoan fragPersonalLoan = new FragPersonalLoan();
                fragPersonalLoan.setArguments(data);
                fragmentManager.replace(R.id.fragment, fragPersonalLoan).commit();
                break;
            case 19:
                FragCarLoan fragCarLoan = new FragCarLoan();
                fragCarLoan.setArguments(data);
                fragmentManager.replace(R.id.fragment, fragCarLoan).commit();
                break;
            case 55:
            case 71:
                FragHomeLoan fragHomeLoan = new FragHomeLoan();
                fragHomeLoan.setArguments(data);
                fragmentManager.replace(R.id.fragment, fragHomeLoan).commit();
                break;
            case 65:
            case 73:
                FragMortgageLoan fragMortgageLoan = new FragMortgageLoan();
                fragMortgageLoan.setArguments(data);
                fragmentManager.replace(R.id.fragment, fragMortgageLoan).commit();
                break;
            case 59:
                FragEducation fragEducation = new FragEducation();
                fragEducation.setArguments(data);
                fragmentManager.replace(R.id.fragment, fragEducation).commit();
                break;
            // 61 falls through to default, so it builds the same fragment as 5 and as any unknown
            // id.
            case 61:
            default:
                FragHDFCLoan fragLoan = new FragHDFCLoan();
                fragLoan.setArguments(data);
                fragmentManager.replace(R.id.fragment, fragLoan).commit();
                break;
        }

        TextView textViewTitle = (TextView) findViewById(R.id.text_view_title);
        textViewTitle.setText(toTitleCase("Loan"));
        // Here the fallback is 0, not the -1 used in the bundle, so a missing extra gives the
        // sub-header and the fragment different ids.
        setSubHeaderDetails(getIntent().getIntExtra("intServiceTypeId", 0), new MeghDootManager(this), (TextView) findViewById(R.id.text_view_sub_header), (ImageView) findViewById(R.id.image_view_sub));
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
}
