/*
 * Collects a credit card applicant's current and permanent address, residence type, communication
 * address choice and card usage options, then submits them in two chained server calls.
 * onCreateView inflates the layout, fills part of the current address by reverse geocoding the
 * stored user coordinates, and wires two list dialogs and a checkbox that copies the current
 * address into the permanent fields. The finish button validates and posts the form.
 * getAsynchResult routes each response by the method code given to ServiceCallByAsyncTask: a
 * status 0 on the apply call (code 2) starts the approval call (code 3), and a status 0 on that
 * call is passed to the AsynchResult listener. The dialog choices are kept in two int fields that
 * the apply request body reads.
 */
package com.teltavia.user.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.activity.AddressList;
import com.teltavia.user.activity.FloatLabelEditTextView;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.ConnectionDetector;
import com.teltavia.user.common.Constant;
import com.teltavia.user.common.DetectHtml;
import com.teltavia.user.common.SharedPreferenceMasters;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.databinding.FragHdfcAddressDetailsBinding;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.validation.Validation;
import com.teltavia.user.webservices.AsynchLogError;
import com.teltavia.user.webservices.ServiceCallByAsyncTask;
import com.facebook.FacebookSdk;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

/**
 * Implements AsynchResult so that both requests report back to this fragment. The separate
 * asynchResult field is the outward listener that receives the final success.
 */
public class FragHDFCAddressDetails extends Fragment implements AsynchResult{
    /**
     * Inflated in onCreateView before any helper runs. Every helper reads and writes the form
     * fields through it.
     */
    FragHdfcAddressDetailsBinding binding;
    /**
     * Built from the application context in onCreateView and queried at the start of each request
     * method.
     */
    protected ConnectionDetector connectionDetector;
    /**
     * Refreshed at the start of each request method. When it is false the request is skipped with
     * no message to the user.
     */
    private boolean isInternetPresent = false;
    /**
     * Root of the binding. Button lookups, the address text lookup and the snackbar anchor all go
     * through it, so it must be set before initialize runs.
     */
    View view;
    /**
     * Key of the chosen residence type, parsed from the preference map. It stays 0 until a choice
     * parses, and it is sent as intCurrentResidanceType.
     */
    int intResidentialType;
    /**
     * Receives the approval success. It comes from the constructor or, failing that, from the host
     * activity.
     */
    private AsynchResult asynchResult;
    /**
     * Set to 1 for Office and 2 for Present by the communication dialog. It stays 0 until a choice
     * is made and is sent as intPrefredaddress.
     */
    int intPrefredaddress;


    /**
     * Lets the framework recreate the fragment without arguments. asynchResult then stays null
     * until onCreateView falls back to the host activity.
     */
    public FragHDFCAddressDetails(){};

    /**
     * Supplies the listener directly. onCreateView keeps it rather than replacing it with the host
     * activity.
     */
    public FragHDFCAddressDetails(AsynchResult asynchResult) {
        this.asynchResult = asynchResult;
    }

    //OnCreate instantiating the fragments layout
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the container adds the returned root itself.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.frag_hdfc_address_details, viewGroup, false);
        connectionDetector = new ConnectionDetector(FacebookSdk.getApplicationContext());
        view = binding.getRoot();
        // A constructor-supplied listener wins. Otherwise the host activity is used when it
        // implements AsynchResult, and if it does not, the field stays null.
        if (asynchResult == null && getActivity() instanceof AsynchResult) {
            asynchResult = (AsynchResult) getActivity();
        }
        // Has to come after view is assigned, because initialize finds buttons and the address
        // text through view.
        initialize();
        // The analytics event is wrapped in a try so that a failure there cannot stop the form
        // from being built.
        try {
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(getActivity()).logEvent("credit_step_three", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both dialog setups run after initialize and look up their fields through view.
        setCommunication();
        setResidenceType();
        return view;
    }

    /**
     * Fills a picker from the stored residence types and records the chosen type's key in
     * intResidentialType.
     */
    private void setResidenceType() {
        final List<String> arrayList = new ArrayList<>();
        final SharedPreferenceMasters masters = new SharedPreferenceMasters(FacebookSdk.getApplicationContext());
        Map<String, String> hashMap = masters.getPrefResidenceType();

        // Only the values go into the display list, in the map's iteration order. The keys are
        // recovered later by matching the chosen text.
        for (Map.Entry<String, String> entry : hashMap.entrySet()){
            arrayList.add(entry.getValue());
        }
       final FloatLabelEditTextView floatLabelEditTextView = view.findViewById(R.id.edit_text_residence_type);
        EditText editText = floatLabelEditTextView.findViewById(R.id.textview_main);
        // The arrow, the lack of focus and the hidden cursor make the field act as a dropdown, so
        // no keyboard opens on tap.
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);

        int intselect=arrayList.size();


        floatLabelEditTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every click, but always from the list captured at
                // setup. Only the key lookup below re-reads the preferences.
                MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                        .title("Select Residence Type")
                        .items(arrayList)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(),R.font.lato_medium),ResourcesCompat.getFont(getContext(),R.font.montserrat_light))
                        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                try {

                                    floatLabelEditTextView.setText(text);
                                    // The key is found by a case-insensitive value match. For
                                    // example, if the map holds "3" to "A" and the user picks "A",
                                    // intResidentialType becomes 3. When values repeat, the last
                                    // match in iteration order wins.
                                    Map<String, String> hashMap = masters.getPrefResidenceType();
                                    for (Map.Entry<String, String> entry : hashMap.entrySet()){
                                        if(entry.getValue().equalsIgnoreCase(text.toString())){
                                            // A key that is not an integer throws here. The empty
                                            // catch swallows it, and the field keeps its previous
                                            // value while the text still shows the new choice.
                                            intResidentialType=Integer.valueOf(entry.getKey());
                                        }
                                    }
                                    return true; // allow selection
                                } catch (Exception e) {

                                }

                                // Both paths return true, so the dialog accepts the pick even when
                                // the key lookup failed.
                                return true;
                            }
                        })
                        .positiveColor(Color.parseColor("#000000"))
                        .positiveText("OK")

                        .show();
            }
        });
    }

    //Setting a communication address

    private void setCommunication() {
        // Only these two labels are offered, and their exact text drives the switch in the
        // selection callback.
        final List<String> arrayList = new ArrayList<>();
        arrayList.add("Present");
        arrayList.add("Office");


        final FloatLabelEditTextView floatLabelEditTextView = view.findViewById(R.id.edit_text_select_communication_address);
        EditText editText = floatLabelEditTextView.findViewById(R.id.textview_main);
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        try{
        int  intselect =arrayList.indexOf(binding.editTextSelectCommunicationAddress.getEditCustomText());
        }catch (Exception e){};
        floatLabelEditTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 leaves no item preselected. indexOf gives -1 whenever no label equals the
                // field's current value, so the dialog marks the previous pick only on an exact
                // match.
                int index=-1;
                try{
                    index =arrayList.indexOf(binding.editTextSelectCommunicationAddress.getEditCustomText());
                }catch (Exception e){}

                MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                        .title("Select Communication address")
                        .items(arrayList)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(index, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                try {
                                    floatLabelEditTextView.setText(text);
                                    // For example, picking "Office" stores 1 and picking "Present"
                                    // stores 2. Any text that matches no case leaves
                                    // intPrefredaddress unchanged.
                                    switch (text.toString()){
                                        case "Office":
                                            intPrefredaddress=1;

                                            break;
                                        case "Present":
                                            intPrefredaddress=2;
                                            break;
                                        case "Permanent":
                                            intPrefredaddress=4;
                                            break;
                                        default:
                                            break;
                                    }
                                    return true; // allow selection
                                } catch (Exception e) {
                                    // An error here is only logged, and the callback below still
                                    // accepts the choice.
                                    Log.e("Address",e.toString());
                                }

                                return true;
                            }
                        })
                        .positiveColor(Color.parseColor("#000000"))
                        .positiveText("OK")

                        .show();
            }
        });
    }

    //initiating objects and variables

    private void initialize() {
        // All of the geocoding prefill sits inside this try. An unparsable stored coordinate, a
        // geocoder failure or a null result leaves the current address fields blank, and the
        // listeners below are still attached because they sit outside it.
        try{
        binding.editTextAddressPerPin.setFilters( 6);
        // Pin fields take a numeric keyboard. The filter setters around them belong to the custom
        // view and take the counts shown.
        binding.editTextAddressPerPin.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.editTextAddressLine2.setTextEditTextFilterAlfaNumeric(29);
        binding.editTextPin1.setFilters(6);
        binding.editTextPin1.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.editTextAddressPerLine1.setTextEditTextFilterAlfaNumeric(29);
        binding.editTextAddressLine1.setTextEditTextFilterAlfaNumeric(29);
        binding.editTextAddressPerLine2.setTextEditTextFilterAlfaNumeric(29);
        binding.editTextAddressPerCity.setTextEditTextFilter(25);
        binding.editTextCity1.setTextEditTextFilter(25);
        SharedPrefrences sharedPrefrences = new SharedPrefrences(getContext());
        LatLng curntLocation = new LatLng(Double.parseDouble(sharedPrefrences.getPrefUserLat()), Double.parseDouble(sharedPrefrences.getPrefUserLong()));
        Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
        List<Address> addresses = null;
        // Asks for at most one result, so the loop fills line two, city and pin from that single
        // match. Line one and the state are left for the user to type.
        addresses = geocoder.getFromLocation(Double.parseDouble(sharedPrefrences.getPrefUserLat()), Double.parseDouble(sharedPrefrences.getPrefUserLong()), 1);

        for (Address object : addresses) {
            binding.editTextAddressLine2.setText(object.getAddressLine(0));
            binding.editTextCity1.setText(object.getLocality());

            binding.editTextPin1.setText(object.getPostalCode());

        }
    } catch (Exception e) {

    }

        // Takes a one-time snapshot of the five current fields, including state. Later edits to
        // the current address are not mirrored, and unticking clears all five permanent fields,
        // including anything the user typed there.
        binding.checkBoxPermanent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (compoundButton.isChecked() == true){
                    binding.editTextAddressPerLine1.setText(binding.editTextAddressLine1.getEditCustomText());
                    binding.editTextAddressPerLine2.setText(binding.editTextAddressLine2.getEditCustomText());
                    binding.editTextAddressPerCity.setText(binding.editTextCity1.getEditCustomText());
                    binding.editTextAddressPerPin.setText(binding.editTextPin1.getEditCustomText());
                    binding.editTextStateTwo.setText(binding.editTextStateOne.getEditCustomText());
                }else {
                    binding.editTextAddressPerLine1.setText("");
                    binding.editTextAddressPerLine2.setText("");
                    binding.editTextAddressPerCity.setText("");
                    binding.editTextAddressPerPin.setText("");
                    binding.editTextStateTwo.setText("");
                }
            }
        });
        //getting the address form shared prefrences and setting it to a view
        TextView latLonTextBox = view.findViewById(R.id.text_view_address);
        // A non-null, non-empty stored address text is shown as it is. Otherwise the stored
        // coordinates are reverse geocoded, and because that parse is outside any try, they must
        // be numeric.
        SharedPrefrences sharedPrefrences = new SharedPrefrences(getContext());
        if (sharedPrefrences.getAddressObject() != null && !Validation.isEmpty(sharedPrefrences.getAddressObject())) {
            latLonTextBox.setText(sharedPrefrences.getAddressObject());
        } else {
            SharedPrefrences sharedPrefrences1 = new SharedPrefrences(getContext());
            LatLng currentLatLang = new LatLng(Double.parseDouble(sharedPrefrences1.getPrefUserLat()), Double.parseDouble(sharedPrefrences1.getPrefUserLong()));
            latLonTextBox.setText(BaseActivity.getAddressFromLatLng(getActivity(), currentLatLang));
        }

        //submit the address details
        Button payNow = (Button) view.findViewById(R.id.button_finish);
        // Starts only the apply request. The approval request follows from its response.
        payNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serviceCall();
            }
        });

        //choose another location
        Button inflateLocation = (Button) view.findViewById(R.id.button_address);
        inflateLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The activity is started on the host activity, so the result with request code
                // Constant.INT_GET_LAT_LNG goes to the host's onActivityResult. When the user
                // comes back, onResume redraws the address text from preferences.
                Intent addressListIntent = new Intent(getContext(), AddressList.class);
                View v_address = view.findViewById(R.id.button_address);
                // The shared element name "sample" has to match the transition name on the target
                // screen for the animation to link the two views.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), v_address, "sample");
                ActivityCompat.startActivityForResult(getActivity(), addressListIntent, Constant.INT_GET_LAT_LNG, options.toBundle());
            }
        });
    }

    //Service call to apply for the credit card with the address details.
    private void serviceCall() {
        // Offline means nothing happens. Failed validation shows one field error and sends
        // nothing.
        isInternetPresent = connectionDetector.isConnectingToInternet();
        String strServiceUrl = BuildConfig.SERVER_URL + "Meghdoot_Service.svc/HDFCApplyToCreditCard";

        if (isInternetPresent) {
            try {
                if (!validation()) {

                } else {
                    String param = "";
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // On a fresh JSONObject each key is added only once, so accumulate here
                        // stores plain values, the same as put.
                        jsonObject.accumulate("intCurrentResidanceType", intResidentialType);
                        // The customer name is read from the stored basic-details JSON. optString
                        // returns an empty string when that key is absent.
                        jsonObject.accumulate("strCustomerName", new JSONObject(new SharedPrefrences(getContext()).getBasicDetails()).optString("strCustomerName"));
                        jsonObject.accumulate("strAddress1", binding.editTextAddressLine1.getEditCustomText());
                        jsonObject.accumulate("strAddress2", binding.editTextAddressLine2.getEditCustomText());
                        // The type codes are sent as strings: "2" for the current address block
                        // and "4" for the permanent one.
                        jsonObject.accumulate("intAddoftype", "2");
                        jsonObject.accumulate("strCity", binding.editTextCity1.getEditCustomText());
                        jsonObject.accumulate("strPincode", binding.editTextPin1.getEditCustomText());
                        jsonObject.accumulate("strPerAddress1", binding.editTextAddressPerLine1.getEditCustomText());
                        jsonObject.accumulate("strPerAddress2", binding.editTextAddressPerLine2.getEditCustomText());
                        jsonObject.accumulate("intperAddtype", "4");
                        jsonObject.accumulate("strperCity", binding.editTextAddressPerCity.getEditCustomText());
                        jsonObject.accumulate("strPerPincode", binding.editTextAddressPerPin.getEditCustomText());
                        // Both values are read from the fragment arguments. When arguments are
                        // missing, the exception lands in the outer catch and no request is sent.
                        jsonObject.accumulate("strProductCode", getArguments().getString("strProductCode"));
                        jsonObject.accumulate("intReqHistoryId", getArguments().getString("intReqHistoryId"));
                        jsonObject.accumulate("strPerState", binding.editTextStateTwo.getEditCustomText());
                        jsonObject.accumulate("strCurrentState", binding.editTextStateOne.getEditCustomText());
                        jsonObject.accumulate("intPrefredaddress", intPrefredaddress);

                        // Each usage-option checkbox is sent as 1 when ticked and 0 otherwise.
                        if (binding.checkBoxContactless.isChecked()==true){
                            jsonObject.accumulate("intContactlessTrans", 1);
                        }else {
                            jsonObject.accumulate("intContactlessTrans", 0);
                        }
                        if (binding.checkBoxCommerce.isChecked()==true){
                            jsonObject.accumulate("intEcommerceTrans", 1);
                        }else {
                            jsonObject.accumulate("intEcommerceTrans", 0);
                        }
                        if (binding.checkBoxInternational.isChecked()==true){
                            jsonObject.accumulate("intInternationalTrans", 1);
                        }else {
                            jsonObject.accumulate("intInternationalTrans", 0);
                        }

                        param = jsonObject.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Method code 2 comes back in getAsynchResult and selects the apply-response
                    // branch.
                    ServiceCallByAsyncTask serviceCallByAsyncTask = new ServiceCallByAsyncTask(getContext(), FragHDFCAddressDetails.this, param, 2, "");
                    serviceCallByAsyncTask.execute(strServiceUrl);
                }
            } catch (Exception e) {
                // Any failure while building or starting the request is only printed to standard
                // output.
                System.out.println("*************** " + e);
            }
        }
    }

    //Service call for the principle approval of the request.
    private void serviceFinalCall() {
        // Runs the full validation again before sending. The form must still be valid when the
        // apply response arrives, or when retry is pressed, or no approval request goes out.
        isInternetPresent = connectionDetector.isConnectingToInternet();
        String strServiceUrl = BuildConfig.SERVER_URL + "Meghdoot_Service.svc/HDFCPrincipleApproval";

        if (isInternetPresent) {
            try {
                if (!validation()) {

                } else {
                    String param = "";
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // The only field sent is order_id, which carries the same request history
                        // id passed to the apply call.
                        jsonObject.accumulate("order_id", getArguments().getString("intReqHistoryId"));
                        param = jsonObject.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Method code 3 routes the reply to the approval branch of getAsynchResult.
                    ServiceCallByAsyncTask serviceCallByAsyncTask = new ServiceCallByAsyncTask(getContext(), FragHDFCAddressDetails.this, param, 3, "");
                    serviceCallByAsyncTask.execute(strServiceUrl);
                }
            } catch (Exception e) {
                System.out.println("*************** " + e);
            }
        }
    }

    //validating all the inputs
    private boolean validation() {
        // Checks run in screen order and stop at the first empty field, so each attempt shows at
        // most one error. trim makes input made only of spaces count as empty.
        if (binding.editTextResidenceType.getEditCustomText().toString().trim().isEmpty()) {
            binding.editTextResidenceType.setErrorText("Please select a residence type");
            return false;
        }
        if (binding.editTextAddressLine1.getEditCustomText().toString().trim().isEmpty()) {
            binding.editTextAddressLine1.setErrorText("Please enter a current address in line one");
            return false;
        }
        if (binding.editTextAddressLine2.getEditCustomText().toString().trim().isEmpty()) {
            binding.editTextAddressLine2.setErrorText("Please enter a current address in line two");
            return false;
        }
        if (binding.editTextCity1.getEditCustomText().toString().trim().isEmpty()) {
            binding.editTextCity1.setErrorText("Please enter a city");
            return false;
        }
        if (binding.editTextPin1.getEditCustomText().toString().trim().isEmpty()) {
            binding.editTextPin1.setErrorText("Please enter a pin code");
            return false;
        }
        if (binding.editTextStateOne.getEditCustomText().toString().trim().isEmpty()) {
            binding.editTextStateOne.setErrorText("Please enter a state");
            return false;
        }
        if (binding.editTextAddressPerLine1.getEditCustomText().toString().trim().isEmpty()) {
            binding.editTextAddressPerLine1.setErrorText("Please enter a permanent address in line one");
            return false;
        }
        if (binding.editTextAddressPerLine2.getEditCustomText().toString().trim().isEmpty()) {
            binding.editTextAddressPerLine2.setErrorText("Please enter a permanent address in line two");
            return false;
        }
        if (binding.editTextAddressPerCity.getEditCustomText().toString().trim().isEmpty()) {
            binding.editTextAddressPerCity.setErrorText("Please enter a city");
            return false;
        }
        if (binding.editTextAddressPerPin.getEditCustomText().toString().trim().isEmpty()) {
            binding.editTextAddressPerPin.setErrorText("Please enter a pin code");
            return false;
        }
        if (binding.editTextStateTwo.getEditCustomText().toString().trim().isEmpty()) {
            binding.editTextStateTwo.setErrorText("Please enter a state ");
            return false;
        }
        // Passes once the field shows any text. intPrefredaddress itself is not checked, so it can
        // still be 0 if the text was set some other way.
        if (binding.editTextSelectCommunicationAddress.getEditCustomText().toString().trim().isEmpty()) {
            binding.editTextSelectCommunicationAddress.setErrorText("Please select a communication address type ");
            return false;
        }
        // The consent checkbox is checked last, after every text field has passed.
        if (binding.checkBox.isChecked()!=true){
            binding.checkBox.setError("please accept");
            return false;
        }

        return true;
    }

    //on the resume change the value of description tag as per the selection of address type.
    @Override
    public void onResume() {
        // Runs on every resume, including the first one right after onCreateView, so the address
        // text set in initialize is replaced here.
        super.onResume();
        TextView latLonTextBox = view.findViewById(R.id.text_view_address);
        SharedPrefrences sharedPrefrences = new SharedPrefrences(getContext());
        // Set first and then always overwritten by one of the branches below.
        latLonTextBox.setText(sharedPrefrences.getAddressObject());
        // Setting 2 shows the stored address text. Any other value shows the reverse-geocoded
        // stored coordinates, whose parse is not guarded and so must succeed.
        if (sharedPrefrences.getAddressTypeSetting() == 2) {
            latLonTextBox.setText(sharedPrefrences.getAddressObject());

        } else {
            LatLng latLng = new LatLng(Double.parseDouble(sharedPrefrences.getPrefUserLat()), Double.parseDouble(sharedPrefrences.getPrefUserLong()));

            latLonTextBox.setText(BaseActivity.getAddressFromLatLng(getActivity(), latLng));
        }
    }

    /**
     * Left empty, because both requests report through the three-argument callback.
     */
    @Override
    public void getAsynchResult(String result) {

    }

    @Override
    public void getAsynchResult(String result, int method, String param) {
        // An empty body, or a body that DetectHtml reports as HTML, leads to no snackbar and no
        // follow-up call. Only JSON is acted on.
        if (method == 2) {
            try {
                if (result.length() != 0) {
                    if (DetectHtml.isHtml(result)) {
                        Jsoup.parse(result.toString());
                    } else {
                        JSONObject jsonObject = new JSONObject(result);

                        // Status 0 chains straight into the approval request. The outward listener
                        // hears nothing until that request also succeeds.
                        if (jsonObject.getInt("intStatusCode") == 0) {
                            serviceFinalCall();
                        } else if (jsonObject.getInt("intStatusCode") == 1) {

                            // This default is shown when the response has no strErrormsg key.
                            String strErrormsg = "Error in processing request from server, please try after sometime";
                            try {
                                strErrormsg = jsonObject.getString("strErrormsg");
                            } catch (Exception ex) {

                            }
                            // An indefinite snackbar holds a custom layout with retry and cancel
                            // buttons added into its own layout. It stays on screen until one of
                            // them is pressed.
                            final Snackbar snackbar = Snackbar.make(view.findViewById(R.id.linear_layout), "", Snackbar.LENGTH_INDEFINITE);
                            Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
                            snackbarLayout.setBackgroundColor(Color.parseColor("#b91e0f"));
                            View customView = getLayoutInflater().inflate(R.layout.snak_bar_response, null);

                            TextView responseTv = customView.findViewById(R.id.text_view_response);

                            responseTv.setText(strErrormsg);
                            Button btn_retry = customView.findViewById(R.id.button_retry);
                            Button btn_cancel = customView.findViewById(R.id.button_cancel);

                            btn_retry.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Retry sends the whole apply request again, including
                                    // validation and the connectivity check.
                                    serviceCall();
                                    snackbar.dismiss();
                                }
                            });

                            btn_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    snackbar.dismiss();
                                    // Cancel closes the host activity and so leaves the whole
                                    // flow.
                                    FragHDFCAddressDetails.this.getActivity().finish();
                                }
                            });
                            snackbarLayout.addView(customView);

                            snackbar.show();
                            // The failure is reported through AsynchLogError with the API name,
                            // status and message. Any error while reporting is only printed.
                            try {
                                Bundle bundle = new Bundle();
                                bundle.putString("api_method", "HDFCApplyToCreditCard");
                                bundle.putInt("status_code", jsonObject.getInt("intStatusCode"));
                                bundle.putString("error_msg", strErrormsg);
                                new AsynchLogError(getActivity(), bundle).execute("");
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            // Any other status shows the server message with an OK action. A
                            // response without strErrormsg throws here, and the outer catch drops
                            // it, so no snackbar appears.
                            final Snackbar snackbar = Snackbar.make(view.findViewById(R.id.linear_layout), jsonObject.getString("strErrormsg"), Snackbar.LENGTH_INDEFINITE);
                            TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
                            TextView actionView = snackbar.getView().findViewById(R.id.snackbar_action);
                            Typeface type = ResourcesCompat.getFont(getActivity(), R.font.opensans_regular);
                            snackbar.getView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.layout_background_color));
                            textView.setTypeface(type);
                            textView.setTextColor(Color.parseColor("#858585"));
                            textView.setMaxLines(5);
                            actionView.setTextColor(Color.parseColor("#FFFFFF"));
                            actionView.setBackgroundResource(R.drawable.recharge_button_state_change);
                            snackbar.setAction("OK", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    snackbar.dismiss();
                                }
                            });

                            snackbar.show();
                            try {
                                Bundle bundle = new Bundle();
                                bundle.putString("api_method", "HDFCApplyToCreditCard");
                                bundle.putInt("status_code", jsonObject.getInt("intStatusCode"));
                                // If this lookup throws, only the log report is skipped, because
                                // the snackbar is already showing.
                                bundle.putString("error_msg", jsonObject.getString("strErrorMessage"));
                                new AsynchLogError(getActivity(), bundle).execute("");
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // A malformed JSON body or a missing intStatusCode ends here with no message to
                // the user.
                e.printStackTrace();
            }

        }else {

            try {
                // Only method code 3 with a non-empty body is handled. Other codes and empty
                // bodies are ignored.
                if (method == 3 && result.length() != 0) {
                    if (DetectHtml.isHtml(result)) {
                        Jsoup.parse(result.toString());
                    } else {
                        JSONObject jsonObject = new JSONObject(result);

                        if (jsonObject.getInt("intStatusCode") == 0) {
                            // Success passes "4", the code 100 and the server's strSuccessMsg to
                            // the outward listener. This throws if that listener is null or the
                            // key is absent.
                            asynchResult.getAsynchResult("4",100,jsonObject.getString("strSuccessMsg"));
                        } else if (jsonObject.getInt("intStatusCode") == 1) {

                            // Used when the response has no strErrorMessage key.
                            String strErrormsg = "Error in processing request from server, please try after sometime";
                            try {
                                strErrormsg = jsonObject.getString("strErrorMessage");
                            } catch (Exception ex) {

                            }
                            final Snackbar snackbar = Snackbar.make(view.findViewById(R.id.linear_layout), "", Snackbar.LENGTH_INDEFINITE);
                            Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
                            snackbarLayout.setBackgroundColor(Color.parseColor("#b91e0f"));
                            View customView = getLayoutInflater().inflate(R.layout.snak_bar_response, null);

                            TextView responseTv = customView.findViewById(R.id.text_view_response);

                            responseTv.setText(strErrormsg);
                            Button btn_retry = customView.findViewById(R.id.button_retry);
                            Button btn_cancel = customView.findViewById(R.id.button_cancel);

                            btn_retry.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Retry here repeats only the approval request, not the apply
                                    // request that already succeeded.
                                    serviceFinalCall();
                                    snackbar.dismiss();
                                }
                            });

                            btn_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    snackbar.dismiss();
                                    // Cancel closes the host activity, just as it does in the
                                    // apply branch.
                                    FragHDFCAddressDetails.this.getActivity().finish();
                                }
                            });
                            snackbarLayout.addView(customView);

                            snackbar.show();
                            // The report is tagged with the approval API name, so failures from
                            // the two calls can be told apart.
                            try {
                                Bundle bundle = new Bundle();
                                bundle.putString("api_method", "HDFCPrincipleApproval");
                                bundle.putInt("status_code", jsonObject.getInt("intStatusCode"));
                                bundle.putString("error_msg", jsonObject.getString("strErrorMessage"));
                                new AsynchLogError(getActivity(), bundle).execute("");
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            // A status other than 0 or 1 shows the server message with an OK
                            // action that only dismisses the snackbar.
                            final Snackbar snackbar = Snackbar.make(view.findViewById(R.id.linear_layout), jsonObject.getString("strErrorMessage"), Snackbar.LENGTH_INDEFINITE);
                            TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
                            TextView actionView = snackbar.getView().findViewById(R.id.snackbar_action);
                            Typeface type = ResourcesCompat.getFont(getActivity(), R.font.opensans_regular);
                            snackbar.getView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.layout_background_color));
                            textView.setTypeface(type);
                            textView.setTextColor(Color.parseColor("#858585"));
                            textView.setMaxLines(5);
                            actionView.setTextColor(Color.parseColor("#FFFFFF"));
                            actionView.setBackgroundResource(R.drawable.recharge_button_state_change);
                            snackbar.setAction("OK", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    snackbar.dismiss();
                                }
                            });

                            snackbar.show();
                            try {
                                Bundle bundle = new Bundle();
                                bundle.putString("api_method", "HDFCPrincipleApproval");
                                bundle.putInt("status_code", jsonObject.getInt("intStatusCode"));
                                bundle.putString("error_msg", jsonObject.getString("strErrorMessage"));
                                new AsynchLogError(getActivity(), bundle).execute("");
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // A parse failure or a missing key ends here with no message to the user.
                e.printStackTrace();
            }
        }
    }
}
