/*
 * Sends a requested service name to the server and reacts to the reply. onCreate finds and styles
 * the views, prefills the service field from the "service" extra and listens on the submit button.
 * A tap checks connectivity, builds a JSON body from the mobile number and the trimmed service
 * text, and runs ServiceCallByAsyncTask against the endpoint. The reply comes back through
 * getAsynchResult, where both overloads apply the same checks: blank, HTML error page, the success
 * code "000" which opens ServiceResponse, or any other text shown as a server exception.
 */
package com.teltavia.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.DetectHtml;
import com.teltavia.user.common.JsonObject;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.webservices.ServiceCallByAsyncTask;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class AddNewService extends BaseActivity implements View.OnClickListener, AsynchResult {

    String strMobileNo;
    String strService;
    EditText editTextServices, editTextServicesDescription;
    Button buttonFeedback;
    TextView textViewHeading, textViewFrequency;
    RadioGroup radioGroupServiceFrequency;
    RadioButton radioButtonNotNo, radioButtonYear, radioButtonMonthly, radioButtonWeekly, radioButtonDaily;
    /**
     * Set to this activity just before each request and handed to the task as the callback that
     * receives the reply.
     */
    private AsynchResult asynchInterface;
    /**
     * Refreshed on every submit, so a connection lost after onCreate is still detected.
     */
    private boolean isInternetPresent = false;

    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_service);
        inializeActivity();
        getIntentData();
        addListener();
    }

    private void inializeActivity() {
        editTextServices = findViewById(R.id.auto_text_services);
        editTextServicesDescription = findViewById(R.id.edit_text_services_description);
        textViewHeading = findViewById(R.id.text_view_heading);
        textViewFrequency = findViewById(R.id.text_view_frequency);
        buttonFeedback = findViewById(R.id.button_feedback);
        radioGroupServiceFrequency = findViewById(R.id.radio_group_service_frequency);
        radioButtonNotNo = findViewById(R.id.radio_button_not_no);
        radioButtonYear = findViewById(R.id.radio_button_year);
        radioButtonMonthly = findViewById(R.id.radio_button_monthly);
        radioButtonWeekly = findViewById(R.id.radio_button_weekly);
        radioButtonDaily = findViewById(R.id.radio_button_daily);
        setTextViewFont(new TextView[]{textViewHeading, textViewFrequency});
        setEditTextFont(new EditText[]{editTextServices, editTextServicesDescription});
        setButtonTextFont(new Button[]{buttonFeedback});

    }

    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            strMobileNo = bundle.getString("strMobileNo");
            strService = bundle.getString("service");
            // Concatenating with "" turns a missing "service" extra into the literal text "null"
            // in the field.
            editTextServices.setText("" + strService);
        }
    }

    private void addListener() {
        buttonFeedback.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_feedback:
                // Trimming drops surrounding spaces; an empty field is still sent, as an empty
                // string.
                sendInterestedServices(editTextServices.getText().toString().trim());
                break;
        }
    }

    private void sendInterestedServices(String strServices) {
        // When offline, no request is built and only a toast is shown.
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {
                // The request body carries only the mobile number and the service text.
                String strJSONObject = JsonObject.sendServices(strMobileNo, strServices);
                asynchInterface = this;
                ServiceCallByAsyncTask myAsync = new ServiceCallByAsyncTask(this, asynchInterface, strJSONObject, 1, "");
                // The full endpoint URL is formed by appending the service path to
                // BuildConfig.SERVER_URL; the reply arrives later in one of the getAsynchResult
                // overloads.
                myAsync.execute(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/UpdateFingelAccount");

            } catch (Exception e) {
                // Failures while building the JSON or starting the task surface as a toast with
                // the exception text.
                showOperatorCircleToastMessage(e.toString());
            }

        } else {
            showOperatorCircleToastMessage("Network Connection Failed");
        }
    }

    @Override
    public void getAsynchResult(String result) {
        // Expects a non-null result; an empty string counts as no response.
        if (result.length() == 0) {
            showOperatorCircleToastMessage("Response Blank");
        } else {
            // An HTML reply, such as a server error page, is parsed with Jsoup and only its body
            // text is shown.
            if (DetectHtml.isHtml(result)) {
                String html = result.toString();
                Document document = Jsoup.parse(html);
                String plainText = document.body().text();
                showOperatorCircleToastMessage("Exception" + plainText);
            } else {
                // Stripping quotes lets both a JSON string and a bare value match: "\"000\""
                // becomes 000 and counts as success.
                if (result.replace("\"", "").equals("000")) {
                    // With FLAG_ACTIVITY_CLEAR_TOP, an existing ServiceResponse in the task is
                    // brought forward and the activities above it are closed.
                    startActivity(new Intent(getApplicationContext(), ServiceResponse.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                } else {
                    showOperatorCircleToastMessage("Server Exception" + result);
                }

            }
        }

    }

    @Override
    public void getAsynchResult(String result, int requestType, String cell_Number) {
        if (result.length() == 0) {
            showOperatorCircleToastMessage("Response Blank");
        } else {
            if (DetectHtml.isHtml(result)) {
                String html = result.toString();
                Document document = Jsoup.parse(html);
                String plainText = document.body().text();
                showOperatorCircleToastMessage("Exception" + plainText);
            } else {
                if (result.replace("\"", "").equals("000")) {
                    startActivity(new Intent(getApplicationContext(), ServiceResponse.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                } else {
                    showOperatorCircleToastMessage("Server Exception" + result);
                }

            }
        }
    }
}
