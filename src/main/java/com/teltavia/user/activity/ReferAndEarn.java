/*
 * Shows the refer-and-earn screen and, when the proceed button is tapped, shares an invitation
 * through the system share chooser. With no reference code stored in preferences, it first builds
 * a Firebase short dynamic link around a referral URL that carries the user's mobile number. It
 * shares that link only after the asynchronous build succeeds. Otherwise it shares the stored
 * reference code directly. The social preview parameters attached to each new link are built in
 * onStart.
 */
package com.teltavia.user.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teltavia.user.R;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.MeghDootManager;
import com.teltavia.user.common.SharedPrefrences;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

/**
 * This screen is to providing cash on recommendation for app
 */
public class ReferAndEarn extends BaseActivity {


    /**
     * Built in onStart and attached to every newly generated link; if the builder throws, the
     * field keeps its previous value.
     */
    DynamicLink.SocialMetaTagParameters socialMetaTagParameters;
    SharedPrefrences sharedPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.refer_and_earn);
        // Must exist before any button tap, because createDynamicLink reads the reference code and
        // mobile number from it.
        sharedPreferences=new SharedPrefrences(this);
        initializeComponent();
        backButtonPressed();
        ImageView calling = ( ImageView)findViewById((R.id.image_view_calling));
        callHelp(calling);
        TextView subHeader= (TextView)findViewById(R.id.text_view_sub_header);
        subHeader.setText(BaseActivity.toSentenceCase("Earn Cash"));
        // Defaults to 0 when the launching intent carries no service type; it is passed to
        // setSubHeaderDetails with the title and image views.
        int serviceTypeId = getIntent().getIntExtra("intServiceTypeId",0);
        MeghDootManager meghDootManager = new MeghDootManager(this);
        TextView title= (TextView) findViewById(R.id.text_view_title);
        ImageView subImage= (ImageView) findViewById(R.id.image_view_sub);
        setSubHeaderDetails(serviceTypeId,meghDootManager,title,subImage);
        // Looks up the same view as subImage, so this drawable replaces whatever
        // setSubHeaderDetails put there.
        ImageView imageViewSub = (ImageView) findViewById(R.id.image_view_sub);
        imageViewSub.setImageDrawable(getResources().getDrawable(R.drawable.hdfc_refer_earn));

    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Rebuilt on every start, so a link created after returning to the screen uses fresh
            // parameters.
            socialMetaTagParameters= new DynamicLink.SocialMetaTagParameters.Builder()
                    .setDescription("Get Instant Cash on CCQ App -Sign up for more rewards like referral , Request and Earn")
                    .setImageUrl(Uri.parse("https://images.example/uploads/cropped-Logo.jpg"))
                    .setTitle("Refer CCQ and earn cash")
                    .build();
        }
        catch (Exception e){}
    }
    /**
     * This method is used to initialize components.
     */
    private void initializeComponent() {
        Button buttonProceed = (Button) findViewById(R.id.button_proceed);
        buttonProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  createDynamicLink();
             }
        });
    }

    private void createDynamicLink(){

        // An empty stored reference code means a new link must be created; any non-empty value is
        // shared as-is with no network call. The getter must not return null here.
        if(sharedPreferences.getPrefReferenceCode().isEmpty()) {
            // The referral URL carries the user's mobile number in the invitedby query parameter.
            String url = "https://referral.example/?invitedby=" + sharedPreferences.getPrefUserMobileNo();
            // buildShortDynamicLink is asynchronous: this method returns at once, and sharing
            // happens later in the success or failure listener.
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse(url))
                    .setDomainUriPrefix("https://links.example")
                    .setSocialMetaTagParameters(socialMetaTagParameters)
                    .setAndroidParameters(new DynamicLink.AndroidParameters.Builder(getPackageName()).build())
                    .setGoogleAnalyticsParameters(new DynamicLink.GoogleAnalyticsParameters.Builder()
                            .setSource("sharing_app")
                            .setMedium("sms")
                            .setCampaign("application-share")
                            .build())
                    .buildShortDynamicLink()
                    .addOnSuccessListener(new OnSuccessListener<ShortDynamicLink>() {
                        @Override
                        public void onSuccess(ShortDynamicLink shortDynamicLink) {
                            // The short link is the only text put into the shared intent.
                            final Uri shortLin = shortDynamicLink.getShortLink();
                            System.out.println("******************** link " + shortLin.toString());
                            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                            String shareBody = getString(R.string.share_app);
                            Intent chooser = Intent.createChooser(sharingIntent, "Invite your friend and earn cash ");
                            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shortLin.toString());
                            sharingIntent.setType("text/plain");
                            Log.i("Refer and Earn", "new created Dynamic Link-" + shortLin.toString());
                            // Opens the chooser only if some app can handle a plain-text
                            // ACTION_SEND; otherwise a toast is shown.
                            if (sharingIntent.resolveActivity(getPackageManager()) != null) {
                                startActivityForResult(chooser, 111);
                            } else
                                showOperatorCircleToastMessage("Not available");
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    // On failure nothing is stored or shared; the user only gets the retry
                    // message.
                    System.out.println("***************************-failed" + e);
                    showOperatorCircleToastMessage("Unable to create invite link, please try again");
                }
            });
        }
        else {
            // Shares the stored reference code directly, using the same plain-text ACTION_SEND
            // path as the success listener.
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            String shareBody = getString(R.string.share_app);
            Intent chooser = Intent.createChooser(sharingIntent, "Invite your friend and Earn upto Rs.50");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, sharedPreferences.getPrefReferenceCode());
            sharingIntent.setType("text/plain");
            Log.i("Refer and Earn","already created Dynamic Link-"+sharedPreferences.getPrefReferenceCode());
            if (sharingIntent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(chooser, 111);
            } else
                showOperatorCircleToastMessage("Not available");
        }

    }
    /**
     * This method is used to cancel current activity and goto previous activity on press back
     * button.
     */
    private void backButtonPressed() {
        // Closes the screen with the right_in/left_out slide animation.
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
