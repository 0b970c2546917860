/*
 * Hosts the profile screen. It sets the layout, wires the header back row to close the screen with
 * a slide animation and places a new FragProfile into the container with id fragment.
 */
package com.teltavia.user.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.teltavia.user.R;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.ConnectionDetector;
import com.teltavia.user.databinding.ProfileBinding;
import com.teltavia.user.fragments.FragProfile;

public class Profile extends BaseActivity {

    ProfileBinding binding;
    protected ConnectionDetector connectionDetector;
    private boolean isInternetPresent = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, since window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.profile);
        connectionDetector=new ConnectionDetector(getApplicationContext());
        backButtonPressed();

        FragProfile fragProfile = new FragProfile();
        // Runs on every onCreate, so after the activity is recreated, the restored fragment in the
        // container is replaced by a fresh one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment,fragProfile).commit();

    }
    // This method is used for back button click event..
    private void backButtonPressed(){

        LinearLayout layoutBack=(LinearLayout)findViewById(R.id.linear_layout_back);
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });
    }

}
