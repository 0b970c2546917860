/*
 * Lets the user pick Marathi, English or Hindi from a radio group, reports the choice to the
 * server, and applies the matching locale and stored preference only after the server answers
 * "true", then returns to Home. On creation the radio for the stored language code is checked
 * first, and the listeners are attached after that. The radio listener tracks the checked id,
 * while the proceed button posts the mobile number and the selected code through
 * ServiceCallByAsyncTask. The result callback reads the radio id saved at send time, so the locale
 * applied is the one that was sent. Both back paths open Home and finish this screen.
 */
package com.teltavia.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.CallService.APIClient;
import com.teltavia.user.CallService.Services;
import com.teltavia.user.R;
import com.teltavia.user.classes.UserLanguage;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.JsonObject;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.webservices.ServiceCallByAsyncTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LanguageSelection extends BaseActivity implements AsynchResult{
    TextView textViewHeading;
    SharedPrefrences sharedPrefrences;
    private boolean isInternetPresent = false;
    int intSelectedLanguage;
    int intSelectedRadioButtonID ;
    private int intSentRadioButtonID;
    /**
     * These codes are both the values kept in the stored language preference and the values sent
     * to the server, for example Hindi is sent as 2.
     */
    private final static int LANGUAGE_MARATHI = 0;
    private final static int LANGUAGE_ENGLISH = 1;
    private final static int LANGUAGE_HINDI = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selection);
        sharedPrefrences = new SharedPrefrences(LanguageSelection.this);
        initializeActivity();
        // This runs before setListener, so checking the stored language here does not reach the
        // change listener.
        setPreferredLanguage();
        setListener();
        backButtonPressed();
    }
    // Returns 100 when no language radio button is checked
    private int getSelectedLanguage(){
        // The checked id is read when this is called rather than taken from the listener field, so
        // the code sent always matches the radio shown at send time.
        int radioButtonId = ((RadioGroup)findViewById(R.id.radio_group_language)).getCheckedRadioButtonId();
        switch (radioButtonId){
            case R.id.radio_marathi:
                return LANGUAGE_MARATHI;
            case R.id.radio_english:
                return LANGUAGE_ENGLISH;
            case R.id.radio_hindi:
                return LANGUAGE_HINDI;
            default:
                return 100;
        }
    }
    private void setListener() {
        ((RadioGroup)findViewById(R.id.radio_group_language)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only a user change updates this; sendCurrentLocation copies it for getAsynchResult
                // to pick the locale to apply.
                intSelectedRadioButtonID = checkedId;
            }
        });

        ((Button)findViewById(R.id.button_proceed)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCurrentLocation();
            }
        });
    }

    private void updateLanguage() {
        // Builds a UserLanguage request and enqueues it asynchronously through Retrofit;
        // onResponse prints the response body to standard output.
        Services apiService =
                APIClient.getClient().create(Services.class);
        UserLanguage language = new UserLanguage();
        language.setStrMobileNo("5550001234");
        language.setIntPreferredLanguage(1);
        Call<String> call = apiService.updateLanguage(language);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                System.out.println(response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }

    // Sends the selected language to the server; the result arrives in getAsynchResult
    private void sendCurrentLocation() {
        // The connectivity check comes first, so no request is built when offline and the user
        // sees a toast instead.
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {
                String strUrl = BuildConfig.SERVER_URL + "Meghdoot_Service.svc/UpdateUserLanguage";
                String strUserMobileNumber = sharedPreferences.getPrefUserMobileNo();
                // If no radio is checked, getSelectedLanguage yields 100 and that value goes into
                // the body unchanged.
                String strBody = JsonObject.changeLanguageObject(strUserMobileNumber, getSelectedLanguage());
                // Saves the radio id at send time, so a later change of selection before the reply
                // arrives does not alter which locale getAsynchResult applies.
                intSentRadioButtonID = intSelectedRadioButtonID;
                // Request type 1 with an empty phone number; the reply is delivered to the
                // three-argument getAsynchResult.
                new ServiceCallByAsyncTask(LanguageSelection.this,
                        LanguageSelection.this,
                        strBody,
                        1, "").execute(strUrl);
            }
            catch (Exception ex){
                showOperatorCircleToastMessage(ex.toString());
            }
        }
        else{
            showOperatorCircleToastMessage("Network Connection Failed");
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour: it opens Home with the slide animation and finishes
        // this screen, the same as the on-screen back button.
        Intent mIntent = new Intent(LanguageSelection.this, Home.class);
        startActivity(mIntent);
        overridePendingTransition(R.anim.right_in,R.anim.left_out);
        finish();
    }

    private void backButtonPressed() {
        // The header's back area repeats onBackPressed, so both paths lead to Home.
        LinearLayout linearLayoutBack = (LinearLayout)findViewById(R.id.linear_layout_back);
        linearLayoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mintent = new Intent(LanguageSelection.this, Home.class);
                startActivity(mintent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                finish();
            }
        });
    }

    private void setPreferredLanguage() {
        // A stored value outside 0 to 2 matches no case and leaves every radio unchecked.
        int intPreferredLanguage = sharedPrefrences.getPrefrencesConvertLanguage();
        switch (intPreferredLanguage){
            case LANGUAGE_ENGLISH:
                ((RadioButton)findViewById(R.id.radio_english)).setChecked(true);
                break;
            case LANGUAGE_HINDI:
                ((RadioButton)findViewById(R.id.radio_hindi)).setChecked(true);
                break;
            case LANGUAGE_MARATHI:
                ((RadioButton)findViewById(R.id.radio_marathi)).setChecked(true);
                break;
        }
    }

    public void setLanguage(int radioButtonID) {
        // Maps a radio id to a locale tag and the stored language code; any other id, including 0
        // when nothing was saved, changes nothing.
        switch (radioButtonID){
            case R.id.radio_english:
                setResourceLocal("en");
                sharedPreferences.setPrefrencesConvertLanguage(LANGUAGE_ENGLISH);
                break;
            case R.id.radio_marathi:
                setResourceLocal("ma");
                sharedPreferences.setPrefrencesConvertLanguage(LANGUAGE_MARATHI);
                break;
            case R.id.radio_hindi:
                setResourceLocal("hi");
                sharedPreferences.setPrefrencesConvertLanguage(LANGUAGE_HINDI);
                break;
        }
    }

    private void initializeActivity() {

        // Fills the shared header layout with this screen's icon, title and subtitle.
        ImageView imageViewSub = (ImageView)findViewById(R.id.image_view_sub);
        imageViewSub.setImageResource(R.drawable.language);
        textViewHeading = (TextView)findViewById(R.id.text_view_title);
        textViewHeading.setText(getText(R.string.change_langauge));
        TextView textViewdescription = (TextView)findViewById(R.id.text_view_sub_header);
        textViewdescription.setText(getString(R.string.select_language));
    }

    @Override
    public void getAsynchResult(String result, int requestType, String phoneNumber) {
        try {
            if (result!=null) {
                // Only the exact string "true" applies the language; any other reply leaves the
                // user on this screen with no message.
                if (result.equals("true")) {
                    // The locale and preference are updated before Home is started, so Home is
                    // created with the new language.
                    setLanguage(intSentRadioButtonID);
                    Intent itent = new Intent();
                    itent.setClass(getApplicationContext(), Home.class);
                    startActivity(itent);
                    finish();
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                }
            }
        }catch (Exception e) {
            // A failure while applying the language or navigating is only logged under the tag
            // "Language".
            Log.e("Language", e.toString());
        }

    }
    /**
     * This one-argument callback is empty; this screen relies only on the three-argument form.
     */
    @Override
    public void getAsynchResult(String result) {

    }
}
