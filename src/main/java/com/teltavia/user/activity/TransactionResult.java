/*
 * Shows the outcome of a payment on a result screen and runs an auto-advancing image slider below
 * it. onCreate binds the views, fills seven label/value rows and the status icon from Intent
 * extras, wires the share, home and back controls, and then requests slider data from the server.
 * The reply is handled in getAsynchResult, which fills the shared ArrayListSliderImage list;
 * doSlider then attaches the pager adapter, draws the dots and starts swipeTimer, which onDestroy
 * cancels. Sharing first checks storage permissions, and onRequestPermissionsResult resumes the
 * share once both are granted.
 */
package com.teltavia.user.activity;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.adapter.SliderPagerAdapter;
import com.teltavia.user.classes.SliderItems;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.Constant;
import com.teltavia.user.common.DetectHtml;
import com.teltavia.user.common.JsonObject;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.webservices.ServiceCall;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

public class TransactionResult extends BaseActivity implements View.OnClickListener, AsynchResult {
    TextView textViewHeader, textViewRefIdLabel, textViewModeLabel, textViewPaidToLabel, textViewAmountLabel, textViewFromAccountLabel,
            textViewDateLabel, textViewStatusLabel, textViewRefId, textViewMode, textViewPaidTo, textViewAmount,
            textViewFromAccount, textViewDate, textViewStatus, textViewTranSubHeader, textViewServiceTitle;
    LinearLayout linearLayoutBack, linearLayoutOne, linearLayoutTwo, linearLayoutTHree, linearLayoutFour, linearLayoutFive,
            linearLayoutSix, linearLayoutSeven;
    /**
     * Static, so all instances of this activity share one value; callSliderService refreshes it
     * before each slider request.
     */
    protected static boolean isInternetPresent;
    private ImageView imageViewHome1;
    LinearLayout linearLayoutServerStatus, linearLayoutSlider;
    TextView textViewWebServerStatusLabel, textViewWebServerStatus;
    Button buttonWhatsApp, buttonHome;
    /**
     * One bullet TextView per slider item, rebuilt by addBottomDots on every page change, so its
     * length matches ArrayListSliderImage.size() at the time of each rebuild.
     */
    private TextView[] dots;
    SliderPagerAdapter sliderPagerAdapter;
    /**
     * Backing list for the pager adapter. getAsynchResult either replaces it with the single
     * fallback item or appends the parsed items, and both the auto-swipe wraparound and the dot
     * count read its size.
     */
    private ArrayList<SliderItems> ArrayListSliderImage = new ArrayList<SliderItems>();
    AsynchResult asynchResult;
    private ViewPager vp_slider;
    private LinearLayout ll_dots;
    /**
     * Index of the page the timer moves to next. It starts at 0 and only the Update runnable in
     * doSlider advances it, so manual swipes do not change it.
     */
    int page_position = 0;
    /**
     * Created in doSlider and cancelled in onDestroy, so the scheduled ticks stop when the
     * activity is destroyed.
     */
    private Timer swipeTimer;

    /**
     * The order matters: initializeComponent must bind the views before getIntentData fills them,
     * and the slider request comes last so its reply finds the pager views already inflated.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.transaction_result);
        initializeComponent();
        getIntentData();
        setTextAndFont();
        setListener();
        callSliderService();

    }

    private void setListener() {
        buttonWhatsApp.setOnClickListener(this);
        buttonHome.setOnClickListener(this);
        linearLayoutBack.setOnClickListener(this);
    }

    private void setTextAndFont() {

    }

    private void callSliderService() {
        // Connectivity is checked before each request. With no connection the user sees a message
        // and the activity finishes through onBackPressed before any slider appears.
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {
                String strSlider = JsonObject.objSlider();
                asynchResult = this;
                // This activity is passed as both the first and second argument, and 1 is the only
                // request tag this class issues, which is why the reply handler never inspects
                // resTag.
                new ServiceCall(this, this, strSlider, 1).execute(BuildConfig.SERVER_URL + "Sample_Service.svc/GetSliders");

            } catch (Exception e) {
                showOperatorCircleToastMessage(e.toString());
            }
        } else if (!isInternetPresent) {
            showOperatorCircleToastMessage(getString(R.string.internet_con_msg));
            onBackPressed();
        }

    }

    /**
     * Handles the slider reply. An empty or HTML body never reaches the pager: HTML is reduced to
     * its visible text with Jsoup and shown as a toast. A JSON array becomes a list of
     * SliderItems, or the single fallback item when the array is empty, and doSlider then starts
     * the carousel. A JSONException is only logged, so a malformed reply leaves the slider without
     * pages.
     */
    public void getAsynchResult(String result, int resTag, String operation) {
        if (!"".equals(result) && result != null) {
            if (DetectHtml.isHtml(result)) {
                showOperatorCircleToastMessage(Jsoup.parse(result.toString()).body().text());
            } else {
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    if (jsonArray.length() == 0) {
                        // An empty array replaces the list with the one fallback slide from
                        // getSliderList, so after a valid empty reply the pager still has one
                        // page.
                        ArrayListSliderImage = getSliderList();
                    } else {
                        ArrayList<SliderItems> sliderList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject c = jsonArray.getJSONObject(i);
                            // getString throws JSONException if either key is missing, and the
                            // catch below then drops the whole list and skips doSlider.
                            String strURL = c.getString("strSliderUrl");
                            String strDescription = c.getString("strDescription");
                            // Each item stores the pager container's width and height as measured
                            // when the reply arrives.
                            LinearLayout l1 = (LinearLayout) findViewById(R.id.linear_layout_pager);

                            SliderItems obj = new SliderItems();
                            obj.setStrURL(strURL);
                            obj.setStrDescription(strDescription);
                            obj.setIntHeight(l1.getHeight());
                            obj.setIntWidth(l1.getWidth());

                            sliderList.add(obj);
                        }
                        // Items are appended rather than replacing the list, so anything already
                        // in ArrayListSliderImage stays ahead of the new slides.
                        ArrayListSliderImage.addAll(sliderList);
                    }
                    doSlider();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the pager, highlights the first dot and starts auto-advance. The Handler is tied to
     * the looper of the thread that calls doSlider, while TimerTask ticks run on the Timer's own
     * thread, so posting Update through the handler moves each page change onto that looper.
     */
    private void doSlider() {
        try {
            init();
            addBottomDots(0);

            final Handler handler = new Handler();
            final Runnable Update = new Runnable() {
                public void run() {
                    // The position goes up by one per tick and resets to 0 once it reaches the last
                    // index. For example, with 3 slides the sequence is 1, 2, 0, 1.
                    if (page_position >= ArrayListSliderImage.size() - 1) {
                        page_position = 0;
                    } else {
                        page_position = page_position + 1;
                    }
                    vp_slider.setCurrentItem(page_position, true);
                }
            };

            // First tick after 100 ms, then every 2500 ms. With 3 slides the pager reaches page 1
            // at 0.1 s and page 2 at 2.6 s, then wraps back to page 0 at 5.1 s.
            swipeTimer = new Timer();
            swipeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(Update);
                }
            }, 100, 2500);
        } catch (Exception e) {
            System.out.println(e.toString());
        }

    }

    /**
     * Each call creates a new adapter over ArrayListSliderImage and registers the page listener
     * again. The listener keeps the dots in step with both timer moves and manual swipes. Any
     * exception is only printed.
     */
    private void init() {
        try {
            vp_slider = (ViewPager) findViewById(R.id.vp_slider);
            ll_dots = (LinearLayout) findViewById(R.id.ll_dots);
            sliderPagerAdapter = new SliderPagerAdapter(TransactionResult.this, ArrayListSliderImage, 3);
            vp_slider.setAdapter(sliderPagerAdapter);
            vp_slider.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    addBottomDots(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } catch (Exception e) {
            System.out.println("" + e.toString());
        }
    }

    /**
     * A single hard-coded slide that points at an image under the testing server URL. It is used
     * when the server returns an empty slider array.
     */
    private ArrayList<SliderItems> getSliderList() {
        ArrayList<SliderItems> list = new ArrayList<>();
        SliderItems obj = new SliderItems();
        obj.setStrURL(BuildConfig.TESTING_SERVER_URL + "/Sample_TestingService/Slider/ad_slider.png");
        obj.setStrDescription("Sample Slider");
        list.add(obj);
        return list;
    }

    /**
     * Rebuilds every dot from scratch and colours only currentPage purple, leaving the others
     * white. currentPage must be below the list size; with an empty list no dot is drawn and no
     * index is read.
     */
    private void addBottomDots(int currentPage) {
        dots = new TextView[ArrayListSliderImage.size()];
        ll_dots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(Color.parseColor("#FFFFFF"));
            ll_dots.addView(dots[i]);
        }
        if (dots.length > 0)
            dots[currentPage].setTextColor(getResources().getColor(R.color.purple));
    }

    /**
     * Binds every view used later. getIntentData, setListener and the slider code all rely on
     * these fields, so this must run right after setContentView. The header text is set here from
     * a fixed string resource.
     */
    private void initializeComponent() {
        textViewHeader = (TextView) findViewById(R.id.text_view_title);
        linearLayoutBack = (LinearLayout) findViewById(R.id.linear_layout_back);
        textViewTranSubHeader = (TextView) findViewById(R.id.text_view_result_sub_header);
        textViewRefIdLabel = (TextView) findViewById(R.id.text_view_ref_id_label);
        textViewModeLabel = (TextView) findViewById(R.id.text_view_mode_label);
        textViewPaidToLabel = (TextView) findViewById(R.id.text_view_paid_to_label);
        textViewAmountLabel = (TextView) findViewById(R.id.text_view_amount_label);
        textViewFromAccountLabel = (TextView) findViewById(R.id.text_view_from_account_label);
        textViewDateLabel = (TextView) findViewById(R.id.text_view_date_label);
        textViewStatusLabel = (TextView) findViewById(R.id.text_view_status_label);
        textViewRefId = (TextView) findViewById(R.id.text_view_ref_id);
        textViewMode = (TextView) findViewById(R.id.text_view_mode);
        textViewPaidTo = (TextView) findViewById(R.id.text_view_paid_to);
        textViewAmount = (TextView) findViewById(R.id.text_view_transaction_amount);
        textViewFromAccount = (TextView) findViewById(R.id.text_view_from_account);
        textViewDate = (TextView) findViewById(R.id.text_view_date);
        textViewStatus = (TextView) findViewById(R.id.text_view_status);
        imageView = (ImageView) findViewById(R.id.image_view_sub);
        buttonHome = (Button) findViewById(R.id.button_home);
        buttonWhatsApp = (Button) findViewById(R.id.button_share);
        linearLayoutServerStatus = (LinearLayout) findViewById(R.id.linear_layout_server_status);
        textViewWebServerStatusLabel = (TextView) findViewById(R.id.text_view_web_status_label);
        textViewWebServerStatus = (TextView) findViewById(R.id.text_view_web_status);
        linearLayoutSlider = (LinearLayout) findViewById(R.id.linear_layout_pager);

        linearLayoutOne = (LinearLayout) findViewById(R.id.linear_layout_one);
        linearLayoutTwo = (LinearLayout) findViewById(R.id.linear_layout_two);
        linearLayoutTHree = (LinearLayout) findViewById(R.id.linear_layout_three);
        linearLayoutFour = (LinearLayout) findViewById(R.id.linear_layout_four);
        linearLayoutFive = (LinearLayout) findViewById(R.id.linear_layout_five);
        linearLayoutSix = (LinearLayout) findViewById(R.id.linear_layout_six);
        linearLayoutSeven = (LinearLayout) findViewById(R.id.linear_layout_seven);
        textViewServiceTitle = (TextView) findViewById(R.id.text_view_sub_header);
        textViewHeader.setText(getString(R.string.utility_payments));
    }

    /**
     * Fills the result rows from Intent extras. The three local lists run in parallel: index i
     * selects the i-th label view, value view and row layout, matching position i in
     * responseLabels and responseValues. A row whose value is blank after trimming is hidden
     * entirely; for example, values ["A1", " ", "UPI"] show row one, hide row two and show row
     * three. Rows past the end of the lists keep their layout defaults. Any exception silently
     * stops the filling, and the rows set so far stay as they are.
     */
    private void getIntentData() {
        try {
            ArrayList<TextView> arrayListLabel = new ArrayList<TextView>();
            arrayListLabel.add(textViewRefIdLabel);
            arrayListLabel.add(textViewModeLabel);
            arrayListLabel.add(textViewPaidToLabel);
            arrayListLabel.add(textViewAmountLabel);
            arrayListLabel.add(textViewFromAccountLabel);
            arrayListLabel.add(textViewDateLabel);
            arrayListLabel.add(textViewStatusLabel);
            ArrayList<TextView> arrayListValue = new ArrayList<TextView>();
            arrayListValue.add(textViewRefId);
            arrayListValue.add(textViewMode);
            arrayListValue.add(textViewPaidTo);
            arrayListValue.add(textViewAmount);
            arrayListValue.add(textViewFromAccount);
            arrayListValue.add(textViewDate);
            arrayListValue.add(textViewStatus);
            ArrayList<LinearLayout> arrayListLL = new ArrayList<LinearLayout>();
            arrayListLL.add(linearLayoutOne);
            arrayListLL.add(linearLayoutTwo);
            arrayListLL.add(linearLayoutTHree);
            arrayListLL.add(linearLayoutFour);
            arrayListLL.add(linearLayoutFive);
            arrayListLL.add(linearLayoutSix);
            arrayListLL.add(linearLayoutSeven);

            // Status 1 shows the success image and 2 the failure image. Any other value, including
            // the default 0 when the extra is absent, leaves the image as the layout defines it.
            int responseStatus = getIntent().getIntExtra("responseStatus", 0);
            if (responseStatus == 1) {
                imageView.setImageResource(R.drawable.success);
            } else if (responseStatus == 2) {
                imageView.setImageResource(R.drawable.failure);
            }

            // The same sub-header extra feeds both the result sub-header and the page sub-title.
            textViewTranSubHeader.setText(getIntent().getStringExtra("responseSubHeader"));
            textViewServiceTitle.setText(getIntent().getStringExtra("responseSubHeader"));
            ArrayList<String> arrayListLabels = (ArrayList<String>) getIntent().getSerializableExtra("responseLabels");
            ArrayList<String> arrayListValues = (ArrayList<String>) getIntent().getSerializableExtra("responseValues");

            if (arrayListLabels != null && arrayListValues != null) {
                if (arrayListLabels.size() > 0 && arrayListValues.size() > 0) {
                    for (int i = 0; arrayListLabels != null && i < arrayListLabels.size(); i++) {
                        if (!(arrayListValues.get(i)).toString().trim().equals("")) {
                            arrayListLabel.get(i).setText(arrayListLabels.get(i));
                            arrayListLabel.get(i).setTypeface(tfOpenSansRegular);
                            arrayListValue.get(i).setText(arrayListValues.get(i));
                            arrayListValue.get(i).setTypeface(tfOpenSansSemiBold);
                        } else {
                            arrayListLL.get(i).setVisibility(View.GONE);
                            arrayListLabel.get(i).setVisibility(View.GONE);
                            arrayListValue.get(i).setVisibility(View.GONE);
                        }
                    }
                }
            }
            String strWebResponse = getIntent().getStringExtra("strWebResponse");
            // The server status row appears only for receipt type 1 with a non-null web response,
            // and the slider container is then hidden; the slider request in onCreate still runs.
            int intWebResponseCode = getIntent().getIntExtra("intReceiptType", 0);
            //Set WebServer Status
            if (intWebResponseCode == 1) {
                if (strWebResponse != null) {
                    linearLayoutServerStatus.setVisibility(View.VISIBLE);
                    textViewWebServerStatus.setText(strWebResponse);
                    linearLayoutSlider.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Finishes explicitly after the default back handling. Both callSliderService and the back
     * control close the screen this way.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // The timer is null when the slider never started, for example when the device was offline
        // or the reply could not be parsed.
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Share goes through the storage permission check first. Home finishes this screen before
     * opening Home with a slide transition, so this screen is gone from the back stack.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_share:
                askForStoragePermission();
                break;
            case R.id.linear_layout_back:
                onBackPressed();
                break;
            case R.id.button_home:
                finish();
                startActivity(new Intent(this, Home.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
        }
    }

    /**
     * Method to ask Storage permissions
     */
    public void askForStoragePermission() {
        // Asks for both storage permissions only when neither is granted. If either one is already
        // granted, sharing starts at once. Request code PERMISSIONS_REQUEST_STORAGE must match
        // the case in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}
                    , Constant.PERMISSIONS_REQUEST_STORAGE);
        } else {
            sharedResultOnWhatsApp(this, TransactionResult.this);
        }
    }

    /**
     * Method to check to response of Requested permissions
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the storage request code is handled. When both results are granted, the share runs.
        // Otherwise, on API 23 and above, the rationale dialog may send the request again.
        // Exceptions thrown here are ignored and the screen stays as it was.
        switch (requestCode) {
            case Constant.PERMISSIONS_REQUEST_STORAGE:
                try {
                    //If permission is granted
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                            && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        sharedResultOnWhatsApp(TransactionResult.this, TransactionResult.this);
                    } else {
                        //Offering to request the permissions again if they are not granted
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            boolean showRationale = shouldShowRequestPermissionRationale(android.Manifest.permission.READ_EXTERNAL_STORAGE);
                            boolean showRationale1 = shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            // The explanation dialog appears only when a rationale is due for both
                            // permissions. OK asks for both again with PERMISSIONS_REQUEST_STORAGE,
                            // so this handler runs again.
                            if (showRationale && showRationale1) {
                                showMessageOKCancel("You need to allow access to both the permissions",
                                        new DialogInterface.OnClickListener() {
                                            @TargetApi(Build.VERSION_CODES.M)
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                            Constant.PERMISSIONS_REQUEST_STORAGE);
                                                }
                                            }
                                        });
                            }
                        }
                    }
                } catch (Exception e) {

                }
        }
    }

    /**
     * The single-argument callback does nothing; this class acts on results only in the
     * three-argument overload above.
     */
    @Override
    public void getAsynchResult(String result) {
    }
}
