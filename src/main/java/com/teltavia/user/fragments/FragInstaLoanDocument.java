/*
 * Collects a loan applicant's preferred mailing address, ownership, years at the address and in
 * the city, current and permanent address, and two mobile numbers. It checks them, writes them
 * into the InstaPayUser passed in the arguments, and then replaces itself with
 * FragInstaLoanReference. onCreateView reads the "masters" and "instaPayUser" arguments and wires
 * each picker field to a MaterialDialog list; the picked entry becomes the field's text. The
 * proceed handler turns those texts into ids and years, looking states up by name in
 * SharedPreferenceMasters and ownership and mailing address in InstaPayMasters. A separate path
 * fetches document specifications and the user's uploaded documents with Retrofit, and can fill a
 * ViewPager with one DocumentUploadFragment per specification.
 */
package com.teltavia.user.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.teltavia.user.BuildConfig;
import com.teltavia.user.CallService.Services;
import com.teltavia.user.CallService.TokenAuthenticator;
import com.teltavia.user.R;
import com.teltavia.user.activity.FloatLabelEditTextView;
import com.teltavia.user.classes.instapay.InstaPayMasters;
import com.teltavia.user.classes.instapay.InstaPayUser;
import com.teltavia.user.classes.instapay.PreferredAddress;
import com.teltavia.user.classes.instapay.Property;
import com.teltavia.user.common.ConnectionDetector;
import com.teltavia.user.common.SharedPreferenceMasters;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.databinding.FragDolInstaLoanDocumentBinding;
import com.teltavia.user.docuements.AdapterViewPager;
import com.teltavia.user.docuements.DocumentSpecification;
import com.teltavia.user.docuements.DocumentUploadFragment;
import com.teltavia.user.docuements.DocumentUploadctivity;
import com.teltavia.user.docuements.Documents;
import com.teltavia.user.interfaces.AsynchResult;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements AsynchResult with empty callbacks. Its working state is the binding, the two argument
 * objects and the fields below, which the setup methods and click handlers all share.
 */
public class FragInstaLoanDocument extends Fragment implements AsynchResult {
    /**
     * Set once in onCreateView. Every setup method and click handler reaches its fields through
     * it, so none of them may run before inflation.
     */
    FragDolInstaLoanDocumentBinding binding;
    protected ConnectionDetector connectionDetector;
    private boolean isInternetPresent = false;
    private SharedPrefrences sharedPrefrences;
    /**
     * Shared by initalizeDialogBox and dismissDialogbox. getUploadedDocs shows its own local
     * dialog instead, so dismissDialogbox does not close that one.
     */
    ProgressDialog progressDialog;
    private static final String TAG = "FragInstaLoanFirst";
    /**
     * The inflated root. The picker setup methods find their fields through it by id, so it must
     * be assigned before any of them runs.
     */
    View view;
    /**
     * Pages for the ViewPager. getUploadedDocs appends one DocumentUploadFragment per required
     * document, and setViewPagerAdapter hands this list to the adapter.
     */
    List<Fragment> fragments = new ArrayList<>();
    private ViewPager viewPager;
    /**
     * Both objects come from the fragment arguments and are put into the bundle for
     * FragInstaLoanReference. instaPayUser is filled in by the proceed handler before that
     * hand-off.
     */
    InstaPayMasters instaPayMasters;
    InstaPayUser instaPayUser;
    /**
     * State ids taken from the keys of the SharedPreferenceMasters state map. intStatesID is set
     * when a state is picked in the dialog; intStatesIDPer is looked up from the permanent state
     * text on proceed. Both are 0 until set.
     */
    int intStatesID,intStatesIDPer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToParent false, because the fragment manager adds the returned root
        // to the container itself.
        binding= DataBindingUtil.inflate(inflater, R.layout.frag_dol_insta_loan_document,container,false);
        view=binding.getRoot();
        // Lets data-binding expressions observe LiveData with this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        // Both helpers are built from the application context obtained from FacebookSdk, not from
        // the fragment's own context.
        connectionDetector = new ConnectionDetector(FacebookSdk.getApplicationContext());
        sharedPrefrences = new SharedPrefrences(FacebookSdk.getApplicationContext());
        // getArguments() must be non-null and hold both keys. A missing bundle throws here, and a
        // value of the wrong type fails the cast.
        instaPayMasters=(InstaPayMasters) getArguments().get("masters");
        instaPayUser=(InstaPayUser) getArguments().get("instaPayUser");
        // The setup calls below need view, which is assigned above. Each one configures a
        // different field, so they do not depend on each other's order.
        initializeView();
        setEmployment();
        setPreferedMailingAddress();
        setOwnership();
        setLoanPurpose();
        setListeners();
        setSetAddressYear();
        setSetCityYear();
        setStatese();
        keyBoardSetting();
        return view;
    }

    /**
     * Checks the fields from top to bottom and stops at the first failure, so each call sets only
     * one error text. Employment and loan purpose are not checked. Example: with every field
     * filled but a current mobile of "98765", all emptiness checks pass, the trimmed length 5 is
     * below 10, and the valid-number error is shown before false is returned.
     */
    private boolean validation(){
        if(binding.editTextLoanPreferredMail.getEditCustomText().isEmpty()){
            binding.editTextLoanPreferredMail.setErrorText("Please select a preferred mailing address");
            return false;
        }
        else if(binding.editTextLoanOwnership.getEditCustomText().isEmpty()){
            binding.editTextLoanOwnership.setErrorText("Please select a ownership");
            return false;
        }
        else if (binding.editTextLoanAddressSince.getEditCustomText().isEmpty()) {
            binding.editTextLoanAddressSince.setErrorText("Please select a year of living address");
            return false;
        }
        else if (binding.editTextLoanCitySince.getEditCustomText().isEmpty()) {
            binding.editTextLoanCitySince.setErrorText("Please select a year of living city");
            return false;
        }
        else if (binding.editTextLoanAddressLine1.getEditCustomText().isEmpty()) {
            binding.editTextLoanAddressLine1.setErrorText("Please enter a address line 1");
            return false;
        }
        else if (binding.editTextLoanAddressLine2.getEditCustomText().isEmpty()) {
            binding.editTextLoanAddressLine2.setErrorText("Please enter a address line 2");
            return false;
        }
        else if (binding.editTextLoanLandmark.getEditCustomText().isEmpty()) {
            binding.editTextLoanLandmark.setErrorText("Please enter a landmark");
            return false;
        }
        else if (binding.editTextLoanState.getEditCustomText().isEmpty()) {
            binding.editTextLoanState.setErrorText("Please select a state");
            return false;
        }
        else if (binding.editTextLoanPincode.getEditCustomText().isEmpty()) {
            binding.editTextLoanPincode.setErrorText("Please enter a pin code");
            return false;
        }
        else if (binding.editTextLoanMobile.getEditCustomText().isEmpty()) {
            binding.editTextLoanMobile.setErrorText("Please enter a mobile");
            return false;
        }
        else if (binding.editTextLoanMobile.getEditCustomText().trim().length()<10) {
            binding.editTextLoanMobile.setErrorText("Please enter a valid mobile number");
            return false;
        }
        else if (binding.editTextLoanAddressLine1Permanent.getEditCustomText().isEmpty()) {
            binding.editTextLoanAddressLine1Permanent.setErrorText("Please enter a address line 1");
            return false;
        }
        else if (binding.editTextLoanAddressLine2Permanent.getEditCustomText().isEmpty()) {
            binding.editTextLoanAddressLine2Permanent.setErrorText("Please enter a address line 2");
            return false;
        }
        else if (binding.editTextLoanLandmarkPermanent.getEditCustomText().isEmpty()) {
            binding.editTextLoanLandmarkPermanent.setErrorText("Please enter a landmark");
            return false;
        }
        else if (binding.editTextLoanStatePermanent.getEditCustomText().isEmpty()) {
            binding.editTextLoanStatePermanent.setErrorText("Please select a state");
            return false;
        }
        else if (binding.editTextLoanPincodePermanent.getEditCustomText().isEmpty()) {
            binding.editTextLoanPincodePermanent.setErrorText("Please enter a pin code");
            return false;
        }
        else if (binding.editTextLoanMobilePermanent.getEditCustomText().isEmpty()) {
            binding.editTextLoanMobilePermanent.setErrorText("Please enter a mobile");
            return false;
        }
        else if (binding.editTextLoanMobilePermanent.getEditCustomText().trim().length()<10) {
            binding.editTextLoanMobilePermanent.setErrorText("Please enter a valid mobile number");
            return false;
        }

        return true;
    }

    /**
     * Sets phone keypads and the custom view's filters on the address fields. The value 10 used
     * for both mobile fields matches the 10-character minimum that validation enforces.
     */
    private void keyBoardSetting(){
        // TYPE_CLASS_PHONE brings up a phone-style keypad, used here for the pin code as well as
        // the mobile number.
        binding.editTextLoanPincode.setInputType(InputType.TYPE_CLASS_PHONE);
        binding.editTextLoanPincode.setFilters(6);

        binding.editTextLoanMobile.setInputType(InputType.TYPE_CLASS_PHONE);
        binding.editTextLoanMobile.setFilters(10);


        // The address and landmark fields get the alphanumeric filter with argument 40; their
        // permanent counterparts below get the same settings.
        binding.editTextLoanAddressLine1.setTextEditTextFilterAlfaNumeric(40);

        binding.editTextLoanAddressLine2.setTextEditTextFilterAlfaNumeric(40);

        binding.editTextLoanLandmark.setTextEditTextFilterAlfaNumeric(40);

        binding.editTextLoanPincode.setFilters(6);

        binding.editTextLoanPincodePermanent.setInputType(InputType.TYPE_CLASS_PHONE);
        binding.editTextLoanPincodePermanent.setFilters(6);

        binding.editTextLoanMobilePermanent.setInputType(InputType.TYPE_CLASS_PHONE);
        binding.editTextLoanMobilePermanent.setFilters(10);


        binding.editTextLoanAddressLine1Permanent.setTextEditTextFilterAlfaNumeric(40);

        binding.editTextLoanAddressLine2Permanent.setTextEditTextFilterAlfaNumeric(40);

        binding.editTextLoanLandmarkPermanent.setTextEditTextFilterAlfaNumeric(40);

        binding.editTextLoanPincodePermanent.setFilters(6);


    }

    /**
     * Builds the state picker from the values of the SharedPreferenceMasters state map. The list
     * shows state names, while the map keys hold the numeric ids. The list follows the map's
     * iteration order.
     */
    private void setStatese() {
        final List arrayList=new ArrayList();
        SharedPreferenceMasters sharedPreferenceMaster = new SharedPreferenceMasters(FacebookSdk.getApplicationContext());
        for (Map.Entry<String, String> cursor_state : sharedPreferenceMaster.getPrefStates().entrySet()) {
            arrayList.add(cursor_state.getValue());
        }
        final FloatLabelEditTextView floatLabelEditTextView = view.findViewById(R.id.edit_text_loan_state);
        EditText editText = floatLabelEditTextView.findViewById(R.id.textview_main);
        // The picker pattern shared by every dropdown field: an arrow icon on the right, and an
        // inner EditText that is not focusable and has no cursor, so it cannot be typed into. Its
        // text is set only by the dialog.
        editText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.spinner_arrow_down,0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        int size=arrayList.size();
        // The item list is built once, when the view is created, but the selection handler below
        // reads the state map again to find the id.
        floatLabelEditTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preselects index 0, the first state. The other pickers preselect index 1.
                new MaterialDialog.Builder(getContext())
                        .title("Select State")
                        .items(arrayList)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, final int which, CharSequence text) {
                                try {
                                    floatLabelEditTextView.setText(text);
                                    // Map the chosen state name back to its id
                                    for (Map.Entry<String, String> states : sharedPreferenceMaster.getPrefStates().entrySet()) {
                                        if (states.getValue().equalsIgnoreCase(text.toString())) {
                                            // The whole map is scanned without a break, so if two
                                            // keys share a name case-insensitively, the last one
                                            // iterated wins. If a key is not an integer, parseInt
                                            // throws and the empty catch swallows it. intStatesID
                                            // then keeps its earlier value even though the field
                                            // already shows the new name.
                                            intStatesID = Integer.parseInt(states.getKey());

                                        }
                                    }

                                }
                                catch(Exception e){

                                }
                                // Returning true tells MaterialDialog to accept the selection.
                                return true;
                            }
                        })
                        .positiveColor(Color.parseColor("#000000"))
                        .positiveText("OK")
                        .show();
            }
        });
    }
    /**
     * Fills the address-since picker with years, newest first. When Calendar reports a year three
     * past 2020, the loop adds those three years and the fixed run appends 2020 down to 1960, 64
     * entries in all. When the current year is 2020 or earlier, the loop adds nothing and the list
     * starts at 2020.
     */
    private void setSetAddressYear() {
        List<String> arrayList=new ArrayList<>();
        // The list runs from the current year down to 1960, newest first. Every entry is a plain
        // four-digit year, and the proceed handler depends on that when it calls Integer.valueOf.
        for (int year = Calendar.getInstance().get(Calendar.YEAR); year > 2020; year--) arrayList.add(String.valueOf(year));
        arrayList.add("2020");
        arrayList.add("2019");
        arrayList.add("2018");
        arrayList.add("2017");
        arrayList.add("2016");
        arrayList.add("2015");
        arrayList.add("2014");
        arrayList.add("2013");
        arrayList.add("2012");
        arrayList.add("2011");
        arrayList.add("2010");
        arrayList.add("2009");
        arrayList.add("2008");
        arrayList.add("2007");
        arrayList.add("2006");
        arrayList.add("2005");
        arrayList.add("2004");
        arrayList.add("2003");
        arrayList.add("2002");
        arrayList.add("2001");
        arrayList.add("2000");
        arrayList.add("1999");
        arrayList.add("1998");
        arrayList.add("1997");
        arrayList.add("1996");
        arrayList.add("1995");
        arrayList.add("1994");
        arrayList.add("1993");
        arrayList.add("1992");
        arrayList.add("1991");
        arrayList.add("1990");
        arrayList.add("1989");
        arrayList.add("1988");
        arrayList.add("1987");
        arrayList.add("1986");
        arrayList.add("1985");
        arrayList.add("1984");
        arrayList.add("1983");
        arrayList.add("1982");
        arrayList.add("1981");
        arrayList.add("1980");
        arrayList.add("1979");
        arrayList.add("1978");
        arrayList.add("1977");
        arrayList.add("1976");
        arrayList.add("1975");
        arrayList.add("1974");
        arrayList.add("1973");
        arrayList.add("1972");
        arrayList.add("1971");
        arrayList.add("1970");
        arrayList.add("1969");
        arrayList.add("1968");
        arrayList.add("1967");
        arrayList.add("1966");
        arrayList.add("1965");
        arrayList.add("1964");
        arrayList.add("1963");
        arrayList.add("1962");
        arrayList.add("1961");
        arrayList.add("1960");
        // The picked year becomes this field's text, which the proceed handler turns into an int
        // with Integer.valueOf.
        final FloatLabelEditTextView floatLabelEditTextView = view.findViewById(R.id.edit_text_loan_address_since);
        EditText editText = floatLabelEditTextView.findViewById(R.id.textview_main);
        editText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.spinner_arrow_down,0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        floatLabelEditTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preselected index 1 is the second entry, not the newest year.
                new MaterialDialog.Builder(getContext())
                        .title("Select Living since year")
                        .items(arrayList)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, final int which, CharSequence text) {
                                try {
                                    // Any exception here is swallowed, and the dialog still
                                    // reports the selection as accepted.
                                    floatLabelEditTextView.setText(text);
                                }
                                catch(Exception e){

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
    /**
     * Builds its own copy of the same year list for the city-since field. Changing the range here
     * does not change the address-since list, and the reverse is also true.
     */
    private void setSetCityYear() {
        List<String> arrayList=new ArrayList<>();
        // Adds each year after 2020 up to the current one, newest first, ahead of the fixed run
        // below. Nothing is added when the current year is 2020 or earlier.
        for (int year = Calendar.getInstance().get(Calendar.YEAR); year > 2020; year--) arrayList.add(String.valueOf(year));
        arrayList.add("2020");
        arrayList.add("2019");
        arrayList.add("2018");
        arrayList.add("2017");
        arrayList.add("2016");
        arrayList.add("2015");
        arrayList.add("2014");
        arrayList.add("2013");
        arrayList.add("2012");
        arrayList.add("2011");
        arrayList.add("2010");
        arrayList.add("2009");
        arrayList.add("2008");
        arrayList.add("2007");
        arrayList.add("2006");
        arrayList.add("2005");
        arrayList.add("2004");
        arrayList.add("2003");
        arrayList.add("2002");
        arrayList.add("2001");
        arrayList.add("2000");
        arrayList.add("1999");
        arrayList.add("1998");
        arrayList.add("1997");
        arrayList.add("1996");
        arrayList.add("1995");
        arrayList.add("1994");
        arrayList.add("1993");
        arrayList.add("1992");
        arrayList.add("1991");
        arrayList.add("1990");
        arrayList.add("1989");
        arrayList.add("1988");
        arrayList.add("1987");
        arrayList.add("1986");
        arrayList.add("1985");
        arrayList.add("1984");
        arrayList.add("1983");
        arrayList.add("1982");
        arrayList.add("1981");
        arrayList.add("1980");
        arrayList.add("1979");
        arrayList.add("1978");
        arrayList.add("1977");
        arrayList.add("1976");
        arrayList.add("1975");
        arrayList.add("1974");
        arrayList.add("1973");
        arrayList.add("1972");
        arrayList.add("1971");
        arrayList.add("1970");
        arrayList.add("1969");
        arrayList.add("1968");
        arrayList.add("1967");
        arrayList.add("1966");
        arrayList.add("1965");
        arrayList.add("1964");
        arrayList.add("1963");
        arrayList.add("1962");
        arrayList.add("1961");
        arrayList.add("1960");
        final FloatLabelEditTextView floatLabelEditTextView = view.findViewById(R.id.edit_text_loan_city_since);
        EditText editText = floatLabelEditTextView.findViewById(R.id.textview_main);
        editText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.spinner_arrow_down,0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        floatLabelEditTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As for the address year, index 1 preselects the second entry.
                new MaterialDialog.Builder(getContext())
                        .title("Select Living since year")
                        .items(arrayList)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, final int which, CharSequence text) {
                                try {
                                    // This is the only way the city-since field gets a value.
                                    // Integer.valueOf in the proceed handler works because every
                                    // entry is a plain four-digit year.
                                    floatLabelEditTextView.setText(text);
                                }
                                catch(Exception e){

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

    /**
     * Registers a page listener whose callbacks do nothing. The pager gets its adapter later, from
     * setViewPagerAdapter.
     */
    private void initializeView() {
        viewPager=binding.pager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Wraps the current fragments list in an AdapterViewPager using the fragment manager. Call it
     * only after the list is filled, as getUploadedDocs does.
     */
    private void setViewPagerAdapter() {
        AdapterViewPager adapter = new AdapterViewPager(getFragmentManager(), fragments,null);
        viewPager.setAdapter(adapter);
        // ViewPager treats a limit below 1 as 1, so the neighbouring page on each side is still
        // kept alive.
        viewPager.setOffscreenPageLimit(0);
    }

    /**
     * Requests the document specification list for the loan type. The shared progress dialog stays
     * up while the call runs, and both callbacks dismiss it.
     */
    private void getRequiredDocs1() {
        try {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // Full request and response bodies are logged only in debug builds; release builds log
            // nothing.
            logging.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
            FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
            // OkHttp consults the authenticator when a response demands authentication, such as a
            // 401. This lets TokenAuthenticator supply new credentials and retry the request.
            TokenAuthenticator authenticator = new TokenAuthenticator(firebaseAuth, getActivity(), FacebookSdk.getApplicationContext());
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(logging)
                    .authenticator(authenticator)
                    .build();

            Services services = new Retrofit.Builder()
                    .baseUrl(BuildConfig.LOAN_DB_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()
                    .create(Services.class);

            // Shown before the request is queued, so it covers the whole call. It sets the field
            // that dismissDialogbox closes in both callbacks.
            initalizeDialogBox(getActivity());

            // The service type comes from the host activity's intent and falls back to 58. The
            // attachment button reads its value from the fragment arguments instead, with 65 as
            // the fallback.
            int intServiceTypeId = getActivity().getIntent().getIntExtra("intServiceTypeId", 58);
            // The path picks the specification file for the loan type, and the stored token is
            // sent as the auth query parameter. For example, type 58 requests
            // LoanDocSpecification/Loan58.json?auth= followed by the token.
            String strURL = BuildConfig.LOAN_DB_URL + "LoanDocSpecification/Loan" + intServiceTypeId + ".json?auth=" + new SharedPrefrences(FacebookSdk.getApplicationContext()).getPrefToken();
            // HttpUrl.parse returns null for a string it cannot parse. Calling toString on that
            // null throws into the outer catch, where it is only logged.
            strURL = HttpUrl.parse(strURL).toString();
            Call<List<DocumentSpecification>> call = services.getRequiredDocument(strURL);
            // enqueue runs the request in the background, and Retrofit on Android delivers both
            // callbacks on the main thread, so they can touch dialogs and views.
            call.enqueue(new Callback<List<DocumentSpecification>>() {
                @Override
                public void onResponse(Call<List<DocumentSpecification>> call, Response<List<DocumentSpecification>> response) {
                    List<DocumentSpecification> requiredDocsSpecification = null;
                    try {
                        // Reading the body happens inside its own try, so a failure there is only
                        // logged and does not skip the dismissal below.
                        requiredDocsSpecification = response.body();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Placed after the try, so the dialog closes even when reading the body
                    // throws.
                    dismissDialogbox();
                }

                @Override
                public void onFailure(Call<List<DocumentSpecification>> call, Throwable t) {
                    t.printStackTrace();


                    dismissDialogbox();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the user's uploaded documents and then builds one upload page per required
     * specification. Each page receives its specification, the uploaded keys and documents, its
     * position, and whether it is the last page.
     */
    private void getUploadedDocs(List<DocumentSpecification> requiredDocsSpecification) {
        try {
            Context context = getActivity();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
            FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
            TokenAuthenticator authenticator = new TokenAuthenticator(firebaseAuth, getActivity(), FacebookSdk.getApplicationContext());
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(logging)
                    .authenticator(authenticator)
                    .build();

            Services services = new Retrofit.Builder()
                    .baseUrl(BuildConfig.LOAN_DB_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()
                    .create(Services.class);

            // This local dialog shadows the field, and the callbacks capture the local. Only they
            // can close it, because dismissDialogbox acts on the field.
            ProgressDialog progressDialog = new ProgressDialog(getActivity(), R.style.transparent_alertDialog1);
            progressDialog.show();
            progressDialog.setCancelable(false);
            // Cancelable false keeps back presses and outside taps from closing it. setContentView
            // swaps in the custom progress layout.
            progressDialog.setContentView(R.layout.common_progressbar);
            // Uploaded documents are stored under the user's mobile number from SharedPrefrences,
            // with the token sent as the auth parameter.
            String strURL = BuildConfig.LOAN_DB_URL + "UserLoanDocs/" + new SharedPrefrences(FacebookSdk.getApplicationContext()).getPrefUserMobileNo() + ".json?auth=" + new SharedPrefrences(FacebookSdk.getApplicationContext()).getPrefToken();
            strURL = HttpUrl.parse(strURL).toString();
            Call<Map<String, Documents>> call = services.getUserDoc(strURL);
            call.enqueue(new Callback<Map<String, Documents>>() {
                @Override
                public void onResponse(Call<Map<String, Documents>> call, Response<Map<String, Documents>> response) {
                    Map<String, Documents> uploadedDocuments = null;
                    try {
                        uploadedDocuments = response.body();
                        // Both lists are filled from the same key set of the unchanged map. Index
                        // i of uploadedDocumentsKey therefore names the document at index i of
                        // uploadedDocumentList.
                        List<Documents> uploadedDocumentList = new ArrayList<>();
                        List<String> uploadedDocumentsKey = new ArrayList<>();
                        Set<String> keySet = null;
                        // A null body makes keySet throw. The inner catch logs it and both lists
                        // stay empty, so the pages are still built, just with no uploaded
                        // documents.
                        try {
                            keySet = uploadedDocuments.keySet();
                            uploadedDocumentsKey.addAll(keySet);
                            for (String key : keySet) {
                                Documents value = uploadedDocuments.get(key);
                                uploadedDocumentList.add(value);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A null specification list throws here. The outer catch logs it, no
                        // adapter is set, and the dialog is still dismissed below. Example: three
                        // specifications give pages at positions 0, 1 and 2, and only position 2
                        // gets isLast true.
                        for (int i = 0; i < requiredDocsSpecification.size(); i++) {
                            Fragment fragment = new DocumentUploadFragment();
                            Bundle args = new Bundle();
                            // The cast throws ClassCastException unless DocumentSpecification
                            // implements Serializable. The two ArrayList arguments below are
                            // serializable as they are.
                            args.putSerializable("specifiedDocument", (Serializable) requiredDocsSpecification.get(i));
                            args.putSerializable("uploadedDocuments", (Serializable) uploadedDocumentsKey);
                            args.putSerializable("uploadedDocumentList", (Serializable) uploadedDocumentList);
                            args.putInt("intPosition", i);
                            if (i == requiredDocsSpecification.size() - 1)
                                args.putBoolean("isLast", true);
                            else
                                args.putBoolean("isLast", false);
                            fragment.setArguments(args);
                            // Pages are appended to the field, so pages added by an earlier call
                            // stay ahead of these.
                            fragments.add(fragment);
                        }
                        // Set only after the loop finishes, so the adapter sees every page at
                        // once.
                        setViewPagerAdapter();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // This checks and closes the captured local dialog, not the field.
                    if (progressDialog != null)
                        progressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<Map<String, Documents>> call, Throwable t) {
                    t.printStackTrace();
                    if (progressDialog != null)
                        progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates and shows a new non-cancelable dialog and stores it in the field, replacing any
     * earlier reference. The caller closes it with dismissDialogbox.
     */
    public void initalizeDialogBox(Context context) {
        progressDialog = new ProgressDialog(context, R.style.transparent_alertDialog1);
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.common_progressbar);
    }

    /**
     * Does nothing if no dialog has been created yet.
     */
    public void dismissDialogbox() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * Wires the copy-address checkbox, the attachment button and the proceed button.
     */
    private void setListeners() {

        binding.checkBoxPermanent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Copies the current address texts once, at the moment the box is checked; later
                // edits to the current fields are not mirrored. Only text is copied, so the
                // permanent state id is resolved by name when proceeding.
                if(isChecked) {
                    binding.editTextLoanAddressLine1Permanent.setText(binding.editTextLoanAddressLine1.getEditCustomText());
                    binding.editTextLoanAddressLine2Permanent.setText(binding.editTextLoanAddressLine2.getEditCustomText());
                    binding.editTextLoanLandmarkPermanent.setText(binding.editTextLoanLandmark.getEditCustomText());
                    binding.editTextLoanStatePermanent.setText(binding.editTextLoanState.getEditCustomText());
                    binding.editTextLoanPincodePermanent.setText(binding.editTextLoanPincode.getEditCustomText());
                    binding.editTextLoanMobilePermanent.setText(binding.editTextLoanMobile.getEditCustomText());
                }
                else {
                    // Unchecking clears every permanent field, including anything typed into them
                    // after the box was checked.
                    binding.editTextLoanAddressLine1Permanent.setText("");
                    binding.editTextLoanAddressLine2Permanent.setText("");
                    binding.editTextLoanLandmarkPermanent.setText("");
                    binding.editTextLoanStatePermanent.setText("");
                    binding.editTextLoanPincodePermanent.setText("");
                    binding.editTextLoanMobilePermanent.setText("");

                }

            }
        });
        binding.linearLayoutAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the document upload screen with the service type from this fragment's
                // arguments, 65 when absent.
                Intent intent=new Intent(getActivity(),DocumentUploadctivity.class);
                intent.putExtra("intServiceTypeId",getArguments().getInt("intServiceTypeId",65));
                getActivity().startActivity(intent);

            }
        });

        binding.buttonProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Everything below runs only when validation passes. Both year texts parse because
                // the non-typeable pickers offer only plain years.
                if(validation()) {
                   instaPayUser.setIntLivingAddressSince1(Integer.valueOf(binding.editTextLoanAddressSince.getEditCustomText()));
                   instaPayUser.setIntLivingCitySince1(Integer.valueOf(binding.editTextLoanCitySince.getEditCustomText()));
                   instaPayUser.setStrAddressLine1Doc(binding.editTextLoanAddressLine1.getEditCustomText());
                   instaPayUser.setStrAddressLine2Document(binding.editTextLoanAddressLine2.getEditCustomText());
                   instaPayUser.setStrLandmarkDoc(binding.editTextLoanLandmark.getEditCustomText());
                   // intStatesID comes from the state dialog, not from the field text. It stays 0
                   // if no pick resolved an id, even when the text is filled.
                   instaPayUser.setIntStateId(intStatesID);
                   instaPayUser.setStrPinCode(binding.editTextLoanPincode.getEditCustomText());
                   instaPayUser.setStrMobileNumber1(binding.editTextLoanMobile.getEditCustomText());

                   instaPayUser.setStrperAddressLine1(binding.editTextLoanAddressLine1Permanent.getEditCustomText());
                   instaPayUser.setStrperAddressLine2(binding.editTextLoanAddressLine2Permanent.getEditCustomText());
                   instaPayUser.setStrperLandMark(binding.editTextLoanLandmarkPermanent.getEditCustomText());
                   // Unlike the current state, the permanent state id is looked up from the field
                   // text, because that text may also come from the checkbox copy. Matching
                   // ignores case and surrounding spaces, and the last matching entry wins.
                   boolean stateFound = false;
                   for (Map.Entry<String, String> states : new SharedPreferenceMasters(getContext()).getPrefStates().entrySet()) {
                       if (states.getValue().equalsIgnoreCase(binding.editTextLoanStatePermanent.getEditCustomText().trim())) { intStatesIDPer = Integer.parseInt(states.getKey()); stateFound = true; }
                   }
                   if (!stateFound) {
                       binding.editTextLoanStatePermanent.setErrorText("Please select a state");
                       // The setters above have already written to instaPayUser, so those values
                       // stay on it when this return is taken.
                       return;
                   }
                   instaPayUser.setIntPermanantStateId(intStatesIDPer);
                   instaPayUser.setStrPerPinCode(binding.editTextLoanPincodePermanent.getEditCustomText());
                   instaPayUser.setStrMobileNumber2(binding.editTextLoanMobilePermanent.getEditCustomText());
                   // Each Property's prop_name is compared case-insensitively with the ownership
                   // text, and the match's prop_id is parsed as the ownership id. With no match,
                   // intOwnership is left unchanged; with several matches, the last one wins.
                   for (Property property : instaPayMasters.getProperty()) {
                       if (property.getProp_name().equalsIgnoreCase(binding.editTextLoanOwnership.getEditCustomText().trim()))
                           instaPayUser.setIntOwnership(Integer.parseInt(property.getProp_id()));
                   }
                   // Addresses are compared by their string form, which is the text the picker
                   // dialog shows for each entry. The matching entry's id is stored.
                   for (PreferredAddress address : instaPayMasters.getPreferredAddresses()) {
                       if (address.toString().equalsIgnoreCase(binding.editTextLoanPreferredMail.getEditCustomText().trim()))
                           instaPayUser.setIntPreffredAddressType(address.getId());
                   }
                    FragmentTransaction fragmentTransaction;
                    FragInstaLoanReference reference=new FragInstaLoanReference();
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("instaPayUser",instaPayUser);
                    bundle.putSerializable("masters",instaPayMasters);
                    // replace removes this fragment from R.id.fragment. Because there is no
                    // addToBackStack, the back button does not bring it back.
                    fragmentTransaction=getFragmentManager().beginTransaction();
                    reference.setArguments(bundle);
                    fragmentTransaction.replace(R.id.fragment,reference,"FragReference");
                    fragmentTransaction.commit();
                }
            }
        });
    }

    /**
     * Sets up the employment field as a non-typeable list picker. A pick only sets the field's
     * text; neither validation nor the proceed handler reads it.
     */
    private void setEmployment() {
        final List arrayList=new ArrayList<>();
        final FloatLabelEditTextView floatLabelEditTextView = view.findViewById(R.id.edit_text_loan_employment);
        EditText editText = floatLabelEditTextView.findViewById(R.id.textview_main);
        editText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.spinner_arrow_down,0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        floatLabelEditTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(getContext())
                        .title("Select Employment")
                        .items(arrayList)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, final int which, CharSequence text) {
                                try {
                                    floatLabelEditTextView.setText(text);
                                }
                                catch(Exception e){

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

    /**
     * Sets up the loan-purpose field with the same non-typeable picker pattern and the same dialog
     * title as employment. A pick only sets the field's text.
     */
    private void setLoanPurpose() {
        final List arrayList=new ArrayList<>();
        final FloatLabelEditTextView floatLabelEditTextView = view.findViewById(R.id.edit_text_loan_purpose);
        EditText editText = floatLabelEditTextView.findViewById(R.id.textview_main);
        editText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.spinner_arrow_down,0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        floatLabelEditTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(getContext())
                        .title("Select Employment")
                        .items(arrayList)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, final int which, CharSequence text) {
                                try {
                                    floatLabelEditTextView.setText(text);
                                }
                                catch(Exception e){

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

    /**
     * Reads the masters again from the arguments into a local that shadows the field. The
     * preferred-address list becomes the dialog items, so a picked entry's text is its string
     * form, which is what the proceed handler matches against.
     */
    private void setPreferedMailingAddress() {
        InstaPayMasters instaPayMasters=(InstaPayMasters)getArguments().getSerializable("masters");
        final List arrayList= instaPayMasters.getPreferredAddresses();
        final FloatLabelEditTextView floatLabelEditTextView = view.findViewById(R.id.edit_text_loan_preferred_mail);
        EditText editText = floatLabelEditTextView.findViewById(R.id.textview_main);
        editText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.spinner_arrow_down,0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        floatLabelEditTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 1 preselects the second address, so the list needs at least two entries
                // for that preselection to exist.
                new MaterialDialog.Builder(getContext())
                        .title("Select Preferred Address")
                        .items(arrayList)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, final int which, CharSequence text) {
                                try {
                                    floatLabelEditTextView.setText(text);
                                }
                                catch(Exception e){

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

    /**
     * Offers the Property entries from the masters as ownership choices. The proceed handler later
     * maps the picked text back to a prop_id by comparing prop_name.
     */
    private void setOwnership() {
        InstaPayMasters instaPayMasters=(InstaPayMasters)getArguments().getSerializable("masters");
        final List arrayList=instaPayMasters.getProperty();
        final FloatLabelEditTextView floatLabelEditTextView = view.findViewById(R.id.edit_text_loan_ownership);
        EditText editText = floatLabelEditTextView.findViewById(R.id.textview_main);
        editText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.spinner_arrow_down,0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        floatLabelEditTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(getContext())
                        .title("Select Ownership")
                        .items(arrayList)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                        .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, final int which, CharSequence text) {
                                try {
                                    // Exceptions are swallowed here too, and true still accepts
                                    // the pick.
                                    floatLabelEditTextView.setText(text);
                                }
                                catch(Exception e){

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


    /**
     * Both AsynchResult callbacks are empty, so any result delivered through this interface is
     * ignored.
     */
    @Override
    public void getAsynchResult(String result) {

    }

    @Override
    public void getAsynchResult(String result, int TAG_CODE, String URL) {

    }
}
