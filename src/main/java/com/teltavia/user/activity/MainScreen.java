/*
 * Runs the intro pager that opens the app. Its pages come from two layouts, and their image, title
 * and description can be filled from campaign data. When launched with a non-empty "strCampaignID"
 * extra, it fetches that campaign asynchronously and sets the pager adapter when the reply
 * arrives. Otherwise, or when offline, it uses an empty list and pages keep their layout content.
 * Page changes redraw the indicator dots, record an analytics flag and switch between the skip and
 * start buttons. next, skip and the not-first-launch check all end in launchMain, which clears the
 * first-launch flag and opens Registration.
 */
package com.teltavia.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.classes.DynmicLinkAd;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.ConnectionDetector;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.firebaseAnalyticsClasses.UserRegistrationAnalytics;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.webservices.ServiceCallByAsyncTask;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainScreen extends BaseActivity implements AsynchResult {

    Button Skip,Next;

    ViewPager vp;

    SharedPrefrences preferenceManager;

    MyViewPagerAdapter myvpAdapter;

    LinearLayout Layout_bars;

    TextView[] bottomBars;

    /**
     * Layout ids of the intro pages. Its length sets the page count, the number of indicator dots
     * and the point at which next leaves the intro.
     */
    int[] screens;

    private boolean isInternetPresent = false;
    protected ConnectionDetector connectionDetector;

    UserRegistrationAnalytics userRegistrationAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main_screen);

        userRegistrationAnalytics = new UserRegistrationAnalytics(this);
        connectionDetector = new ConnectionDetector(getApplicationContext());

        vp = (ViewPager) findViewById(R.id.view_pager);
        Layout_bars = (LinearLayout) findViewById(R.id.layoutBars);
        Skip = (Button) findViewById(R.id.skip);
        Next = (Button) findViewById(R.id.get_started);

        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics
                    .getInstance(this);

            // Sets an analytics user property. Any failure is printed and ignored so the intro
            // still opens.
            firebaseAnalytics.setUserProperty("appType", "2");


        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // The page-change listener is attached only after the adapter is set, so it never
            // reports the initial page. Page 0 is therefore recorded here.
            userRegistrationAnalytics.setIsFirstScreenView(true);
            Log.i("Main Screen", "Send zero");
        } catch (Exception e) {
            Log.e("Main Screen", e.toString());
        }


        screens = new int[]{

                R.layout.intro_screen1,
                R.layout.intro_screen2
        };

        // Draws the dots with the first page highlighted before any adapter exists.
        ColoredBars(0);

        // With a campaign id the pager stays without an adapter until the reply arrives, because
        // getAsynchResult sets it.
        if (getIntent().getStringExtra("strCampaignID") != null && !getIntent().getStringExtra("strCampaignID").isEmpty()) {
            getCampaignDetails();
        } else {
            // With an empty list, instantiateItem's get(position) throws, its catch absorbs the
            // error and each page shows its layout's own content.
            List<DynmicLinkAd> dynmicLinkAds = new ArrayList<>();

            myvpAdapter = new MyViewPagerAdapter(dynmicLinkAds);
            vp.setAdapter(myvpAdapter);
        }
        preferenceManager = new SharedPrefrences(this);

        vp.addOnPageChangeListener(viewPagerPageChangeListener);


        // A returning user is sent straight to Registration, so the intro pages are never
        // interacted with.
        if (!preferenceManager.FirstLaunch()) {
            launchMain();
            finish();
        }


    }

    private void getCampaignDetails() {
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {
                String request = "";
                try {
                    JSONObject jsonObject = new JSONObject();
                    // Request body is {"strCampaignID": "<extra value>"}.
                    jsonObject.accumulate("strCampaignID", getIntent().getStringExtra("strCampaignID"));
                    request = jsonObject.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ServiceCallByAsyncTask serviceCallByAsyncTask = new ServiceCallByAsyncTask(this,
                        this, request, 2, "");
                String url = BuildConfig.SERVER_URL + "Meghdoot_Service.svc/GetSocialMediaCampDetails";
                serviceCallByAsyncTask.execute(new String[]{url});

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Offline, the pager falls back to the empty-list adapter, as when no campaign id is
            // given.
            myvpAdapter = new MyViewPagerAdapter(new ArrayList<DynmicLinkAd>());
            vp.setAdapter(myvpAdapter);
        }
    }


    public void next(View v) {

        // The index of the page after the current one. With two screens, page 0 gives 1, which
        // moves forward, while page 1 gives 2, which is not below 2, so the user leaves for
        // Registration.
        int current = getItem(+1);
        if (current < screens.length) {
            // move to next screen
            vp.setCurrentItem(current);
        } else {
            launchMain();
        }
    }


    public void skip(View v) {

        // Records that the user skipped straight to registration before leaving.
        userRegistrationAnalytics.setIsDirectToRegisterScreenView(true);
        launchMain();


    }

    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {

            Log.i("MAinScreen", "*********** Page selected " + position);

            // Redraws every dot so that only the selected page's dot uses the highlight colour.
            ColoredBars(position);

            // Each page index sets its own analytics flag. Failures are logged so page changes
            // continue.
            if (position == 0) {
                try {
                    userRegistrationAnalytics.setIsFirstScreenView(true);
                    Log.i("Main Screen", "Send zero");
                } catch (Exception e) {
                    Log.e("Main Screen", e.toString());
                }
            } else if (position == 1) {
                try {
                    userRegistrationAnalytics.setIsSecondScreenView(true);
                    Log.i("Main Screen", "Send one");
                } catch (Exception e) {
                    Log.e("Main Screen", e.toString());
                }
            } else if (position == 2) {
                try {
                    userRegistrationAnalytics.setIsThirdScreenView(true);
                    Log.i("Main Screen", "Send second");
                } catch (Exception e) {
                    Log.e("Main Screen", e.toString());
                }
            }

            // show the start button only on the last page, the skip button otherwise
            if (position == screens.length - 1) {
                Next.setVisibility(View.VISIBLE);
                Skip.setVisibility(View.GONE);
            } else {
                Next.setVisibility(View.GONE);
                Skip.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };


    private void ColoredBars(int thisScreen) {
        // Both arrays are indexed by page number, so each needs at least screens.length entries.
        // All dots take this array's colour for the current page, and then the current dot is
        // overwritten with the other array's colour.
        int[] colorsActive = getResources().getIntArray(R.array.dot_on_page_not_active);
        int[] colorsInactive = getResources().getIntArray(R.array.dot_on_page_active);


        bottomBars = new TextView[screens.length];

        // The dots are rebuilt on each call. Clearing first stops a new set of dots from piling up
        // on every page change.
        Layout_bars.removeAllViews();
        for (int i = 0; i < bottomBars.length; i++) {
            bottomBars[i] = new TextView(this);
            // A "." drawn at size 100 serves as a large round dot.
            bottomBars[i].setTextSize(100);
            bottomBars[i].setText(Html.fromHtml("."));
            Layout_bars.addView(bottomBars[i]);
            bottomBars[i].setTextColor(colorsActive[thisScreen]);
        }

        // Guards the highlight for the case where there are no screens and so no dots.
        if (bottomBars.length > 0)
            bottomBars[thisScreen].setTextColor(colorsInactive[thisScreen]);
    }

    private int getItem(int i) {
        // No bounds check is done here. next compares the result with screens.length itself.
        return vp.getCurrentItem() + i;
    }

    private void launchMain() {
        // Clearing the flag before leaving means the next launch takes the early path in onCreate.
        preferenceManager.setFirstTimeLaunch(false);
        startActivity(new Intent(MainScreen.this, Registration.class));
        finish();
    }

    @Override
    public void getAsynchResult(String result) {

    }

    @Override
    public void getAsynchResult(String result, int serviceNo, String strOperator) {
        // Expects a top-level JSON array of objects with "strDescripition", "strImageURL" and
        // "strTitle". The reply's service number is not consulted.
        JSONArray ja;
        List<DynmicLinkAd> dynmicLinkAds = new ArrayList<>();
        try {
            ja = new JSONArray(result);
            for (int i = 0; i < ja.length(); i++) {
                JSONObject jsonObjectInArray = ja.getJSONObject(i);
                DynmicLinkAd dynmicLinkAd = new DynmicLinkAd();
                dynmicLinkAd.setStrDescription(jsonObjectInArray.getString("strDescripition"));
                dynmicLinkAd.setStrImageURL(jsonObjectInArray.getString("strImageURL"));
                dynmicLinkAd.setStrTitle(jsonObjectInArray.getString("strTitle"));
                dynmicLinkAds.add(dynmicLinkAd);
            }
            myvpAdapter = new MyViewPagerAdapter(dynmicLinkAds);
            vp.setAdapter(myvpAdapter);

        } catch (Exception e) {
            // Whatever was parsed before the failure is still shown. If the second object lacks
            // "strTitle", one ad is kept: page 0 is filled, and page 1 keeps its layout content
            // through instantiateItem's catch.
            myvpAdapter = new MyViewPagerAdapter(dynmicLinkAds);
            vp.setAdapter(myvpAdapter);
            e.printStackTrace();
        }
    }


    /**
     * Pairs each intro layout with the campaign ad at the same index. The page count comes from
     * screens, not from the number of ads.
     */
    public class MyViewPagerAdapter extends PagerAdapter {

        private LayoutInflater inflater;
        List<DynmicLinkAd> dynmicLinkAds;


        public MyViewPagerAdapter(List<DynmicLinkAd> dynmicLinkAds) {
            this.dynmicLinkAds = dynmicLinkAds;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

            // The page uses the layout at its own index in screens, so positions must stay below
            // screens.length, which getCount guarantees.
            View v = inflater.inflate(screens[position], container, false);
            try {
                ImageView imageViewDisplayTopImage = (ImageView) v.findViewById
                        (R.id.imageView1);
                String digitalCard = dynmicLinkAds.get(position).getStrImageURL();
                // Picasso loads the image URL asynchronously into the page's image view.
                Picasso.with(getApplicationContext()).load(digitalCard)
                        .into(imageViewDisplayTopImage);

                TextView textView = (TextView) v.findViewById
                        (R.id.text_view_description);
                textView.setText(dynmicLinkAds.get(position).getStrDescription());

                TextView textView1 = (TextView) v.findViewById
                        (R.id.text_view_title);
                textView1.setText(dynmicLinkAds.get(position).getStrTitle());


            } catch (Exception e) {
                // A missing view or a missing ad for this position stops the filling early. The
                // page is still added with whatever was set up to that point.
                e.printStackTrace();
            }
            container.addView(v);

            return v;
        }

        @Override
        public int getCount() {
            return screens.length;
        }

        @Override
        public boolean isViewFromObject(View v, Object obj) {
            // Each page is identified by its own root view, which is what instantiateItem returns.
            return v == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View v = (View) object;
            // Removes the page view that instantiateItem added, so pages leaving the range held by
            // the pager are dropped from the container.
            container.removeView(v);
        }
    }
}
