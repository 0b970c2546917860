/*
 * Runs the after-service feedback screen, where the user gives a star rating and a comment and
 * sends them to the server. onCreate builds the views, logs an analytics event and clears the
 * stored order-status flags. Five star images change their own filled or outlined look on touch
 * and record a value in doubleTotal. Tapping the finish layout reads the RatingBar's rating and
 * the comment box, posts them as JSON through ServiceCallByAsyncTask, and gets the reply in
 * getAsynchResult. A non-empty reply that is not HTML sends the user back to Home.
 */
package com.teltavia.user.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.ConnectionDetector;
import com.teltavia.user.common.DetectHtml;
import com.teltavia.user.common.JsonObject;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.webservices.ServiceCallByAsyncTask;

import org.jsoup.Jsoup;

public class ServiceFeedBack extends BaseActivity implements View.OnClickListener, View.OnTouchListener,AsynchResult {

    private TextView textViewThankYou;

    private TextView textViewContactUs;

    private TextView textViewWeb;

    private TextView textViewFinish;

    private TextView textViewContactYou;

    private TextView textViewThankYouMsg;

    private TextView textViewBack;

    private LinearLayout linearLayoutexit;

    private LinearLayout linearLayoutBack;

    private ImageView imageViewStar1;

    private ImageView imageViewStar2;

    private ImageView imageViewStar3;

    private ImageView imageViewStar4;

    private ImageView imageViewStar5;

    /**
     * Toggle state for star 1: 1 means the next touch fills it, 2 means the next touch clears it.
     * Flags 2 to 5 follow the same rule, and each star keeps its own flag.
     */
    private int intFlag1 = 1;

    private int intFlag2 = 1;

    private int intFlag3 = 1;

    private int intFlag4 = 1;

    private int intFlag5 = 1;

    private int intTotal = 0;

    private FloatLabelEditTextView editboxComment;

    protected ConnectionDetector connectionDetector;

    private boolean isInternetPresent = false;

    /**
     * Set to this activity just before the request is posted in sendFeedback.
     */
    private AsynchResult asynchInterface;


    /**
     * The rating that sendFeedback actually sends is read from this widget, not from doubleTotal.
     */
    RatingBar ratingBar;
    /**
     * Star count chosen through the star images, 0.0 to 5.0, updated by onTouch.
     */
    private Double doubleTotal =0.0;

   @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_feed_back);
        initalizeActivity();
       // Logs a select-content analytics event tagged "Feedback Service" each time the screen is
       // created.
       sendEventToFCMAnalytical(getFCMSelectEventObj("content_type", "Feedback Service"), this, "Feedback Service");
       checkLanguageResource();
    }
    /**
     * Requires Lollipop because Drawable.setTintList is only available from API 21.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initalizeActivity() {

        ratingBar = (RatingBar) findViewById(R.id.ratingBar);
        // A RatingBar's progress drawable is a LayerDrawable: layer 2 draws the filled stars and
        // layer 1 the secondary progress.
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        // Both state rows are the same, so every enabled state gets the golden colour.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled}, // enabled
                new int[]{android.R.attr.state_enabled}
        };
        int[] colors = new int[]{
                getResources().getColor(R.color.golden),
                getResources().getColor(R.color.golden)
        };
        ColorStateList colorStateList = new ColorStateList(states, colors);
        stars.getDrawable(2).setTintList(colorStateList);
        stars.getDrawable(1).setColorFilter(Color.parseColor("#fff9ee"), PorterDuff.Mode.SRC_ATOP);

        textViewThankYou = (TextView) findViewById(R.id.text_view_thank_you);
        textViewContactUs = (TextView) findViewById(R.id.text_view_contact_us);
        textViewWeb = (TextView) findViewById(R.id.text_view_web);
        textViewFinish = (TextView) findViewById(R.id.text_view_finish);
        textViewContactYou = (TextView) findViewById(R.id.text_view_contact_you);
        textViewThankYouMsg = (TextView) findViewById(R.id.text_view_thank_you_msg);
        linearLayoutexit = (LinearLayout) findViewById(R.id.linear_layout_finish);
        editboxComment = (FloatLabelEditTextView) findViewById(R.id.edit_box_comment);
        imageViewStar1 = (ImageView) findViewById(R.id.image_view_star1);
        imageViewStar2 = (ImageView) findViewById(R.id.image_view_star2);
        imageViewStar3 = (ImageView) findViewById(R.id.image_view_star3);
        imageViewStar4 = (ImageView) findViewById(R.id.image_view_star4);
        imageViewStar5 = (ImageView) findViewById(R.id.image_view_star5);

        linearLayoutexit.setOnClickListener(this);
        imageViewStar1.setOnTouchListener(this);
        imageViewStar2.setOnTouchListener(this);
        imageViewStar3.setOnTouchListener(this);
        imageViewStar4.setOnTouchListener(this);
        imageViewStar5.setOnTouchListener(this);

        connectionDetector = new ConnectionDetector(getApplicationContext());

        // Resets the stored order-tracking flags to "false" and the delivered status to 0 every
        // time this screen is built.
        sharedPreferences.setOrderReceivedFlag("false");
        sharedPreferences.setAgentAssignedFlag("false");
        sharedPreferences.setOrderOutForServiceFlag("false");
        sharedPreferences.setPrefServiceDeliveredStatus(0);

    }

    @Override
    public void onClick(View view) {

        // Each star case flips only that one star's image through changeBackground and saves the
        // returned flag. The finish layout is the only view given this listener in
        // initalizeActivity.
        switch (view.getId()){

            case R.id.image_view_star1:

                intFlag1 = changeBackground(imageViewStar1, intFlag1);

                break;

            case R.id.image_view_star2:

                intFlag2 = changeBackground(imageViewStar2, intFlag2);

                break;

            case R.id.image_view_star3:

                intFlag3 = changeBackground(imageViewStar3, intFlag3);

                break;

            case R.id.image_view_star4:

                intFlag4 = changeBackground(imageViewStar4, intFlag4);

                break;

            case R.id.image_view_star5:

                intFlag5 = changeBackground(imageViewStar5, intFlag5);

                break;

            case R.id.linear_layout_finish:

                // Sends the RatingBar's rating widened to double, together with the comment text.
                sendFeedback((double)ratingBar.getRating());
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // Goes back to Home and clears any activities above it with CLEAR_TOP. It then finishes
        // this screen and plays the right-in/left-out slide.
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), Home.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.right_in, R.anim.left_out);

    }

    /**
     * Fills or clears a run of stars depending on the touched star's own flag. Example: star 3
     * with intFlag3 == 1 fills stars 1–3, outlines 4–5 and sets doubleTotal to 3.0. Touching it
     * again, with intFlag3 == 2, leaves 1–2 filled and sets 2.0. The other stars' flags are not
     * changed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch(v.getId()) {
            case R.id.image_view_star1:

                if (intFlag1 == 1) {

                    setFilledBackground(new ImageView[] { imageViewStar1 });
                    setOuterBackground(new ImageView[] { imageViewStar2, imageViewStar3, imageViewStar4, imageViewStar5 });
                    intFlag1 = 2;
                    doubleTotal = 1.0;

                } else {

                    setOuterBackground(new ImageView[] { imageViewStar1, imageViewStar2, imageViewStar3, imageViewStar4, imageViewStar5 });
                    intFlag1 = 1;
                    doubleTotal = 0.0;
                }

                break;

            case R.id.image_view_star2:

                if (intFlag2 == 1) {

                    setFilledBackground(new ImageView[] { imageViewStar1, imageViewStar2 });
                    setOuterBackground(new ImageView[] { imageViewStar3, imageViewStar4, imageViewStar5 });
                    intFlag2 = 2;
                    doubleTotal = 2.0;
                } else {

                    setFilledBackground(new ImageView[] {imageViewStar1 });
                    setOuterBackground(new ImageView[] {imageViewStar2, imageViewStar3, imageViewStar4, imageViewStar5 });
                    intFlag2 = 1;
                    doubleTotal = 1.0;
                }

                break;

            case R.id.image_view_star3:

                if (intFlag3 == 1) {

                    setFilledBackground(new ImageView[] { imageViewStar1, imageViewStar2, imageViewStar3 });
                    setOuterBackground(new ImageView[] { imageViewStar4, imageViewStar5 });
                    intFlag3 = 2;
                    doubleTotal = 3.0;

                } else {

                    setFilledBackground(new ImageView[] { imageViewStar1, imageViewStar2 });
                    setOuterBackground(new ImageView[] {  imageViewStar3, imageViewStar4, imageViewStar5  });
                    intFlag3 = 1;
                    doubleTotal = 2.0;
                }

                break;

            case R.id.image_view_star4:

                if (intFlag4 == 1) {
                    setFilledBackground(new ImageView[] { imageViewStar1, imageViewStar2, imageViewStar3, imageViewStar4 });
                    setOuterBackground(new ImageView[] { imageViewStar5 });
                    intFlag4 = 2;
                    doubleTotal = 4.0;
                } else {

                    setFilledBackground(new ImageView[] { imageViewStar1, imageViewStar2, imageViewStar3 });
                    setOuterBackground(new ImageView[] { imageViewStar4, imageViewStar5 });
                    intFlag4 = 1;
                    doubleTotal = 3.0;

                }

                break;

            case R.id.image_view_star5:

                if (intFlag5 == 1) {

                    // All five stars are filled, so nothing needs to be outlined here.
                    setFilledBackground(new ImageView[] { imageViewStar1, imageViewStar2, imageViewStar3, imageViewStar4, imageViewStar5 });
                    intFlag5 = 2;
                    doubleTotal = 5.0;
                }
                else {
                    // Only star 5 is outlined; stars 1–4 keep whatever look they had.
                    setOuterBackground(new ImageView[] { imageViewStar5 });
                    intFlag5 = 1;
                    doubleTotal = 4.0;
                }

                break;
        }

        // Returns false, so the touch is not consumed and the view's normal handling still runs.
        return false;
    }

    /**
     * Toggles one star. A count of 1 sets the filled image and returns 2; any other value sets the
     * outline and returns 1, so the caller stores the new flag.
     */
    private int changeBackground(ImageView currentImage, int intCount) {

        if (intCount == 1) {

            currentImage.setBackground(getResources().getDrawable(R.drawable.filled_star));
            return 2;

        } else {

            currentImage.setBackground(getResources().getDrawable(R.drawable.outer_star));
            return 1;

        }

    }

    private void setFilledBackground(ImageView[] imgStars) {

        for (ImageView imgStar : imgStars) {
            imgStar.setBackground(getResources().getDrawable(R.drawable.filled_star));
        }

    }

    private void setOuterBackground(ImageView[] imgStars) {

        for (ImageView imgStar : imgStars) {
            imgStar.setBackground(getResources().getDrawable(R.drawable.outer_star));
        }

    }
    /**
     * Does nothing at all when there is no connection, and shows no message. Any exception while
     * building or starting the request is only printed.
     */
    private void sendFeedback(Double rating) {
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {

            try {
                // The JSON holds the stored mobile number, the partner order id, the rating and
                // the trimmed comment.
                String postJson=JsonObject.getRatingObject(sharedPreferences.getPrefUserMobileNo(),
                        sharedPreferences.getPREF_APP_PARTNER_ORDER_ID(),
                        rating,
                        editboxComment.getText().toString().trim());
                asynchInterface=this;
                // Posts with request type 1 and an empty app URL; the reply comes back through the
                // three-argument getAsynchResult.
                new ServiceCallByAsyncTask(this,this,postJson,1,"").execute(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/UpdateSimfiPartnerRatings");
            } catch (Exception e) {
                System.out.println("Exception:" + e.toString());
            }

        }
    }


    /**
     * The one-argument callback is left empty; this screen's request uses the three-argument form.
     */
    @Override
    public void getAsynchResult(String result) {

    }

    @Override
    public void getAsynchResult(final String result, int requestType, String appUrl) {
        // An empty reply is ignored, and the user stays on this screen.
        if (result.length()!=0){


            // An HTML reply is treated as an error page: its body text is shown in a toast with an
            // "Exception" prefix.
            if (DetectHtml.isHtml(result)) {
                showOperatorCircleToastMessage("Exception"+Jsoup.parse(result.toString()).body().text());
            } else if("true".equalsIgnoreCase(result)){
                onBackPressed();
            }
            else {
                onBackPressed();
            }

        }
    }
}
