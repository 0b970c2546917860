/*
 * Hosts a three-tab pager of loyalty fragments: history, how to earn and how to redeem. onCreate
 * fills two parallel lists, one of fragments and one of tab titles, and then sets up the header
 * and finds the pager. It then builds FragmentLoyaltyHistoryAdapter from both lists and links the
 * TabLayout to the pager. This order is required, because the adapter reads the filled lists and
 * uses the pager found in initialise.
 */
package com.teltavia.user.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.teltavia.user.R;
import com.teltavia.user.adapter.FragmentLoyaltyHistoryAdapter;
import com.teltavia.user.fragments.FragHowToEarnInfo;
import com.teltavia.user.fragments.FragHowToRedeem;
import com.teltavia.user.fragments.FragLoyaltyHistory;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyTabsActivity extends AppCompatActivity {


    private ViewPager viewPager;

    /**
     * Parallel to stringsTitle: the title at index i labels the fragment at index i, so both lists
     * must grow together and in the same order.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> stringsTitle = new ArrayList<>();
    private TabLayout tabLayout;
    FragmentLoyaltyHistoryAdapter fragmentLoyaltyHistoryAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.loyalty_tabs);

        // Must come before setPagerAdapter, which passes these lists to the adapter. initialise
        // must also come first, because it sets viewPager.
        prepareDataForPager();
        initialise();
        setPagerAdapter();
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

    private void setPagerAdapter() {
        fragmentLoyaltyHistoryAdapter = new FragmentLoyaltyHistoryAdapter(getSupportFragmentManager(), fragments, stringsTitle);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager.setAdapter(fragmentLoyaltyHistoryAdapter);
        // ViewPager treats a limit below 1 as 1 and logs a warning, so neighbouring pages are
        // still kept alive.
        viewPager.setOffscreenPageLimit(0);
        // The TabLayout creates one tab per adapter page, using the adapter's page titles, and
        // keeps tab selection and swipes in sync.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initialise() {
        TextView textTitle = (TextView) findViewById(R.id.text_view_title);
        textTitle.setText("Cash Back");

        TextView text_view_sub_header = (TextView) findViewById(R.id.text_view_sub_header);
        text_view_sub_header.setText("Cash Back Details");

        ImageView imageView = (ImageView) findViewById(R.id.image_view_sub);
        imageView.setImageResource(R.drawable.ic_hdfc_loyalty_icon);

        viewPager = findViewById(R.id.pager);

    }

    private void prepareDataForPager() {
        // The order here fixes the tab order, and it matches the titles added below.
        fragments.add(new FragLoyaltyHistory());
        fragments.add(new FragHowToEarnInfo());
        fragments.add(new FragHowToRedeem());
        stringsTitle.add("Cash Back History");
        stringsTitle.add(getString(R.string.how_to_earn));
        stringsTitle.add(getString(R.string.how_redeem));
    }
}
