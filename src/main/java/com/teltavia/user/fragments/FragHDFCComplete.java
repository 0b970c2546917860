/*
 * Shows the last screen of a credit application: the application reference number from the
 * fragment arguments, and a finish button that opens a share sheet with an invite. Building the
 * fragment with the one-argument constructor reports completion to the host at once. onCreateView
 * logs an analytics event, and onStart builds the social preview tags. A button click passes those
 * tags into a Firebase Dynamic Link request, or shares the reference code already kept in shared
 * preferences. Either way the text goes out through an ACTION_SEND chooser started with request
 * code 111.
 */
package com.teltavia.user.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.teltavia.user.R;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.interfaces.AsynchResult;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

/**
 * Both AsynchResult methods here are empty, so results sent to this fragment are ignored; the
 * asynchResult field holds the host that receives this fragment's own report.
 */
public class FragHDFCComplete extends Fragment implements  AsynchResult {
    View view;
    private AsynchResult asynchResult;
    /**
     * Stays null until the builder in onStart succeeds; createDynamicLink reads whatever value it
     * holds at click time.
     */
    DynamicLink.SocialMetaTagParameters socialMetaTagParameters;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_hdfc_complete, container, false);
        Button button = view.findViewById(R.id.button_finish);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createDynamicLink();
            }
        });
        TextView textView = view.findViewById(R.id.text_view);
        // Requires an arguments bundle, because getArguments() returns null when none was set and
        // the call on it would throw; a bundle without the key gives null text.
        textView.setText(getArguments().getString("strApplicationRefNo"));

        // Logged with an empty bundle each time the view is created, so a re-created view logs the
        // step again; any failure is only printed, so the screen still appears.
        try {
            Bundle bundle = new Bundle();

            FirebaseAnalytics mFirebaseAnalytics =
                    FirebaseAnalytics.getInstance(getActivity());
            mFirebaseAnalytics.logEvent("credit_step_four", bundle);
        }catch (Exception e){
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void getAsynchResult(String string) {

    }

    @Override
    public void getAsynchResult(String string, int requestCode, String url) {

    }
    /**
     * The report goes out during construction, before the fragment is attached or shown, and
     * passing a null host throws here.
     */
    public FragHDFCComplete(AsynchResult asynchResult) {
        this.asynchResult = asynchResult;
        // Report step 5 as fully complete to the host
        asynchResult.getAsynchResult("5",100,"");
    }

    /**
     * The system uses this constructor when it re-creates the fragment; then no host is held and
     * nothing is reported.
     */
    public FragHDFCComplete() {
    }
    @Override
    public void onStart() {
        super.onStart();
        try{
            // Any exception from the builder is swallowed, which leaves the tags at their previous
            // value, null on the first start.
            socialMetaTagParameters =
                    new DynamicLink.SocialMetaTagParameters.Builder()
                            .setDescription("Get Instant Rs. 50 Cash on Simfi App -Sign up for more rewards like referral , Request and Earn")
                            .setImageUrl(Uri.parse("https://cdn.shortpixel.ai/client/q_lossy,ret_img/https://brand-site.example/wp-content/uploads/2020/01/cropped-Logo.jpg"))
                            .setTitle("Instant cash on simfi app")
                            .build();       }catch (Exception s){}
    }

    /**
     * Reads preferences on each click. With no stored reference code, it asks for a short link to
     * a deep link that carries the user's mobile number as the invitedby parameter and shares that
     * link when it arrives. Otherwise it shares the stored code text at once.
     */
    private void createDynamicLink() {
        SharedPrefrences sharedPreferences=new SharedPrefrences(getContext());
        if (sharedPreferences.getPrefReferenceCode().isEmpty()) {
            String deepLink = "https://referral-site.example/?invitedby=" +sharedPreferences.getPrefUserMobileNo();
            // The request is asynchronous, and this method never saves the short link to
            // preferences, so each click in this branch requests a new link.
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse(deepLink))
                    .setDomainUriPrefix("https://share-links.example")
                    .setSocialMetaTagParameters(socialMetaTagParameters)
                    .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.teltavia.user").build())
                    .setGoogleAnalyticsParameters(
                            new DynamicLink.GoogleAnalyticsParameters.Builder()
                                    .setSource("sharing_app")
                                    .setMedium("sms")
                                    .setCampaign("application-share")
                                    .build())
                    .buildShortDynamicLink()
                    .addOnSuccessListener(new OnSuccessListener<ShortDynamicLink>() {
                        @Override
                        public void onSuccess(ShortDynamicLink shortDynamicLink) {
                            // The callback can arrive after the fragment has left its activity,
                            // when getActivity() and getString would fail, so the result is
                            // dropped then.
                            if (!isAdded()) return;
                            Uri shortLink =shortDynamicLink.getShortLink();
                            System.out.println("******************** link "+shortLink.toString());
                            Intent shareintent = new Intent(android.content.Intent.ACTION_SEND);
                            getString(R.string.share_app);
                            Intent shareIntent = Intent.createChooser(shareintent, "Invite your friend and Earn upto Rs.50");
                            shareintent.putExtra(Intent.EXTRA_TEXT, shortLink.toString());
                            shareintent.setType("text/plain");
                            Log.i("Refer and Earn", "new created Dynamic Link-" + shortLink.toString());
                            // If no installed app accepts a text/plain send, no chooser starts and
                            // the click has no visible effect.
                            if (shareintent.resolveActivity(getActivity().getPackageManager()) != null) {
                                startActivityForResult(shareIntent, 111);
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            System.out.println("***************************-failed"+e);
                            // Uses the inflated view's context, so the toast still works in this
                            // callback, which does not check isAdded.
                            Toast.makeText(view.getContext(), "Unable to create invite link, please try again", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            // The stored code already exists, so no network call is made and the chooser opens
            // straight away.
            Intent shareintent = new Intent(android.content.Intent.ACTION_SEND);
            getString(R.string.share_app);
            Intent shareIntent = Intent.createChooser(shareintent, "Invite your friend and Earn upto Rs.50");
            shareintent.putExtra(Intent.EXTRA_TEXT, sharedPreferences.getPrefReferenceCode());
            shareintent.setType("text/plain");
            Log.i("Refer and Earn", "already created Dynamic Link-" + sharedPreferences.getPrefReferenceCode());
            if (shareintent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivityForResult(shareIntent, 111);
            }
        }
    }

}
