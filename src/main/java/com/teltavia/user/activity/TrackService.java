package com.teltavia.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.squareup.picasso.Picasso;
import com.teltavia.user.R;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.MeghDootManager;

/**
 * Shows the request once a partner is assigned: the requested service, the order id and the
 * partner (photo, name, age, mobile number, assignment time and position). The callers pass these
 * as extras and also store them in the preferences; a value missing from the extras (RegisterVerification
 * passes none) is read from the preferences. Below them, the stages the request has reached and the
 * partner's waiting time, from what the request screens and the partner notifications store.
 */
public class TrackService extends BaseActivity implements View.OnClickListener {

    private TextView textViewTitle, textViewOrderId, textViewName, textViewAge, textViewMobileNo, textViewDate, textViewAddress, textViewWaitingTime;
    private ImageView imageViewPartner;
    private LinearLayout linearLayoutBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.track_service);
        initializeActivity();
        showRequestDetails();
    }

    private void initializeActivity() {
        textViewTitle = (TextView) findViewById(R.id.text_view_title);
        textViewOrderId = (TextView) findViewById(R.id.text_view_order_id);
        textViewName = (TextView) findViewById(R.id.text_view_name);
        textViewAge = (TextView) findViewById(R.id.text_view_age);
        textViewMobileNo = (TextView) findViewById(R.id.text_view_mobile_no);
        textViewDate = (TextView) findViewById(R.id.text_view_date);
        textViewAddress = (TextView) findViewById(R.id.text_view_address);
        textViewWaitingTime = (TextView) findViewById(R.id.text_view_waiting_time);
        imageViewPartner = (ImageView) findViewById(R.id.image_view_partner);
        linearLayoutBack = (LinearLayout) findViewById(R.id.linear_layout_back);
        linearLayoutBack.setOnClickListener(this);
        textViewTitle.setText(toSentenceCase("Track request"));
        setTextViewFont(new TextView[]{textViewTitle});
    }

    private void showRequestDetails() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        String strOrderId = bundle.getString("strOrderId", sharedPreferences.getPREF_APP_PARTNER_ORDER_ID());
        String strPartnerName = bundle.getString("strPartnerName", sharedPreferences.getPREF_APP_PARTNER_NAME());
        String strAge = bundle.getString("strAge", sharedPreferences.getPREF_APP_PARTNER_PARTNER_AGE());
        String strMobileNo = bundle.getString("strMobileNo", sharedPreferences.getPREF_APP_PARTNER_MOBILE_NUMBER());
        String strDateTime = bundle.getString("strDateTime", sharedPreferences.getPREF_APP_PARTNER_ASSIGNED_DATE());
        String partnerProfileURL = bundle.getString("partnerProfileURL", sharedPreferences.PREF_APP_PARTNER_PARTNER_PROFILE_URL());

        // The requested service, as the order screens show it in their sub header.
        setSubHeaderDetails(sharedPreferences.getPREF_SERVICE_TYPE(), new MeghDootManager(getApplicationContext()),
                (TextView) findViewById(R.id.text_view_sub_header),
                (ImageView) findViewById(R.id.image_view_sub));

        textViewOrderId.setText("Request ID : " + strOrderId);
        textViewName.setText(strPartnerName);
        textViewAge.setText("Age : " + strAge);
        textViewMobileNo.setText("Mobile : " + strMobileNo);
        textViewDate.setText("Assigned on : " + strDateTime);

        // The partner's position comes only with the extras.
        if (bundle.containsKey("dblLat") && bundle.containsKey("dblLong")) {
            double dblLat = bundle.getDouble("dblLat");
            double dblLong = bundle.getDouble("dblLong");
            String strAddress = getAddressFromLatLng(getApplicationContext(), new LatLng(dblLat, dblLong));
            if (strAddress == null || strAddress.length() == 0) {
                strAddress = dblLat + ", " + dblLong;
            }
            textViewAddress.setText("Location : " + strAddress);
            textViewAddress.setVisibility(View.VISIBLE);
        } else {
            textViewAddress.setVisibility(View.GONE);
        }

        if (partnerProfileURL != null && partnerProfileURL.trim().length() > 0) {
            Picasso.with(this).load(partnerProfileURL).placeholder(R.drawable.progress_image).into(imageViewPartner);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showStatus();
    }

    /**
     * The order flags (received, agent assigned, out for service) and PREF_SERVICE_STATUS (4 or 6: a
     * partner assigned, 7: out for service, 5: delivered) give the stages reached; the partner's
     * scheduled time (lngScheduledTime, stored as the waiting time) gives the minutes left to wait.
     */
    private void showStatus() {
        int intServiceStatus = sharedPreferences.getPREF_SERVICE_STATUS();
        boolean isDelivered = intServiceStatus == 5;
        setStage(R.id.image_view_requested, isDelivered || "true".equals(sharedPreferences.isOrderReceived()));
        setStage(R.id.image_view_accepted, isDelivered || "true".equals(sharedPreferences.isAgentAssigned()));
        setStage(R.id.image_view_in_progress, isDelivered || (intServiceStatus == 7 && "true".equals(sharedPreferences.isOrderOutForService())));
        setStage(R.id.image_view_delivered, isDelivered);

        long lngScheduledTime = sharedPreferences.getPartnerWaitingTime();
        if (!isDelivered && lngScheduledTime > 0) {
            long lngMinutes = Math.max(0, (lngScheduledTime - System.currentTimeMillis()) / 60000);
            textViewWaitingTime.setText(getString(R.string.waiting_time, lngMinutes));
            textViewWaitingTime.setVisibility(View.VISIBLE);
        } else {
            textViewWaitingTime.setVisibility(View.GONE);
        }
    }

    // A filled circle marks a stage reached, an outer circle one still ahead.
    private void setStage(int imageViewId, boolean isReached) {
        ((ImageView) findViewById(imageViewId)).setImageDrawable(getResources().getDrawable(isReached ? R.drawable.filled_circle : R.drawable.outer_circle));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_layout_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.right_out, R.anim.left_in);
    }
}
