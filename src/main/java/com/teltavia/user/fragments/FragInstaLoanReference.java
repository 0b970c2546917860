/*
 * Collects two personal references for a loan application (name, mobile, relation, religion,
 * category and address for each) and submits them together with the user record passed in. On view
 * creation it reads the master lists and the user object from the fragment arguments, turns six
 * fields into pick-lists built from those masters, sets input limits and wires the proceed button.
 * A tap on proceed validates every field in a fixed order. Then sendDetails maps the chosen titles
 * back to numeric ids, copies the text fields onto the shared user object and posts it through
 * Retrofit while a non-cancelable progress dialog blocks input. The server's status code decides
 * between finishing the host activity and showing the server's error message.
 */
package com.teltavia.user.fragments;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.teltavia.user.BuildConfig;
import com.teltavia.user.CallService.Services;
import com.teltavia.user.R;
import com.teltavia.user.activity.FloatLabelEditTextView;
import com.teltavia.user.classes.instapay.Category;
import com.teltavia.user.classes.instapay.InstaPayMasters;
import com.teltavia.user.classes.instapay.InstaPayUser;
import com.teltavia.user.classes.instapay.InstaResponse;
import com.teltavia.user.classes.instapay.Relation;
import com.teltavia.user.classes.instapay.Religion;
import com.teltavia.user.common.ConnectionDetector;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.databinding.FragDolInstaLoanReferenceBinding;
import com.teltavia.user.interfaces.AsynchResult;
import com.facebook.FacebookSdk;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FragInstaLoanReference extends Fragment implements AsynchResult {
    protected ConnectionDetector mConnectionDetector;
    private boolean isInternetPresent = false;
    private static final String TAG = "FragInstaLoanFirst";
    private SharedPrefrences mSharedPrefrences;
    FragDolInstaLoanReferenceBinding mBinding;
    View view;
    /**
     * Master lists of relations, religions and categories, used both to fill the pick-list dialogs
     * and to turn the chosen titles back into ids in sendDetails.
     */
    InstaPayMasters mInstaPayMasters;
    /**
     * Shared between the click handler, which rebinds it, and sendDetails, which fills in the
     * reference fields and sends it.
     */
    InstaPayUser mInstaPayUser;
    /**
     * Held as a field so the asynchronous callbacks in sendDetails can dismiss it after the method
     * has returned.
     */
    ProgressDialog pdialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root view itself rather than
        // adding it to the container here.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.frag_dol_insta_loan_reference,container,false);
        view = mBinding.getRoot();
        mBinding.setLifecycleOwner(this);
        mConnectionDetector = new ConnectionDetector(FacebookSdk.getApplicationContext());
        mSharedPrefrences = new SharedPrefrences(FacebookSdk.getApplicationContext());
        // The arguments must hold both keys: with no arguments this line throws, and a missing
        // "masters" entry makes the pick-list setup below throw.
        mInstaPayMasters = (InstaPayMasters) getArguments().get("masters");
        mInstaPayUser = (InstaPayUser) getArguments().get("instaPayUser");
        // The six setup methods call view.findViewById, so they must run after view is assigned
        // above; each one reads the masters from the arguments again rather than using the field.
        setReligion();
        setRelation();
        setCategory();
        setReligion2();
        setRelation2();
        setCategory2();
        keyboardSetting();
        // Runs last, so the button can only trigger sendDetails once all fields have been
        // configured.
        setListeners();
        return view;
    }

    private void setListeners() {
        mBinding.buttonProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebinds the field to the user object from the arguments before every submit;
                // sendDetails then writes the reference values onto that object.
                mInstaPayUser = (InstaPayUser) getArguments().get("instaPayUser");
                try {
                    // validation stops at the first bad field, so sendDetails runs only when all
                    // fourteen checks pass.
                    if (validation()) {
                        sendDetails();
                    }
                } catch (Exception ex) {
                    // Exceptions from validation or from the code that sets up the request are
                    // only printed; the user sees no message from this catch.
                    ex.printStackTrace();
                }
            }
        });
    }

    private void keyboardSetting() {
        // 2 is InputType.TYPE_CLASS_NUMBER, so the mobile fields bring up a numeric keyboard.
        mBinding.editTextLoanMobile.setInputType(2);
        mBinding.editTextLoanMobile2.setInputType(2);
        mBinding.editTextLoanName.setTextEditTextFilterDOL(40,"(/^[a-zA-z ]*$/)");
        mBinding.editTextLoanName2.setTextEditTextFilterDOL(40,"(/^[a-zA-z ]*$/)");
        // The 10 given to the mobile fields matches the minimum of 10 trimmed characters that
        // validation demands, and the names get 40.
        mBinding.editTextLoanMobile2.setTextEditTextFilterDOL(10,"(/^[0-9]{10}$/)");
        mBinding.editTextLoanMobile.setTextEditTextFilterDOL(10,"(/^[0-9]{10}$/)");
    }

    private void sendDetails() {
        try {
            // Marked non-cancelable so the user can't dismiss the dialog while the request is in
            // flight; every exit path below, success, error or exception, dismisses it.
            pdialog = new ProgressDialog(getActivity(),R.style.transparent_alertDialog1);
            pdialog.show();
            pdialog.setCancelable(false);
            pdialog.setContentView(R.layout.common_progressbar);

            // A new client and Retrofit instance are built on each submit; BASIC logging records
            // the request and response lines without headers or bodies.
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

            httpClient.addInterceptor(logging);
            OkHttpClient client = httpClient.build();

            // Retrofit requires a base URL that ends in "/", which is why the service path keeps
            // its trailing slash.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BuildConfig.SERVER_URL + "Example_Service.svc/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
            // The Services interface declares the sendDetails call used below.
            Services service = retrofit.create(Services.class);

            // Maps the displayed relation text back to its id with a case-insensitive match on the
            // trimmed text, e.g. "friend " becomes "FRIEND", which equals "Friend" in upper case.
            // There is no break, so if several names match, the last one wins. If none match, the
            // id already on the user object is left unchanged.
            for (Relation relation : mInstaPayMasters.getRelations()) {
                if (relation.getRelation_name().toUpperCase().equals(mBinding.editTextLoanRelation.getEditCustomText().trim().toUpperCase())) {
                    // Integer.valueOf throws on a non-numeric id; the outer catch then dismisses
                    // the dialog and shows the generic error toast.
                    mInstaPayUser.setIntRef1Relation(Integer.valueOf(relation.getRelation_id()));
                }
            }

            // Religion for the first reference, matched the same way as the relation above.
            for (Religion religion : mInstaPayMasters.getReligions()) {
                if (religion.getRel_title().toUpperCase().equals(mBinding.editTextLoanReligion.getEditCustomText().trim().toUpperCase())) {
                    mInstaPayUser.setIntRef1Religen(Integer.valueOf(religion.getRel_id()));
                }
            }

            // Category for the first reference, matched the same way against the category titles.
            for (Category category : mInstaPayMasters.getCategory()) {
                if (category.getUcat_title().toUpperCase().equals(mBinding.editTextLoanCategory.getEditCustomText().trim().toUpperCase())) {
                    mInstaPayUser.setIntRef1Category(Integer.valueOf(category.getUcat_id()));
                }
            }

            // The same three lookups repeat for the second reference, reading the fields whose
            // names end in 2.
            for (Relation relation : mInstaPayMasters.getRelations()) {
                if (relation.getRelation_name().toUpperCase().equals(mBinding.editTextLoanRelation2.getEditCustomText().trim().toUpperCase())) {
                    mInstaPayUser.setIntRef2Relation(Integer.valueOf(relation.getRelation_id()));
                }
            }

            for (Religion religion : mInstaPayMasters.getReligions()) {
                if (religion.getRel_title().toUpperCase().equals(mBinding.editTextLoanReligion2.getEditCustomText().trim().toUpperCase())) {
                    mInstaPayUser.setIntRef2Religion(Integer.valueOf(religion.getRel_id()));
                }
            }

            for (Category category : mInstaPayMasters.getCategory()) {
                if (category.getUcat_title().toUpperCase().equals(mBinding.editTextLoanCategory2.getEditCustomText().trim().toUpperCase())) {
                    mInstaPayUser.setIntRef2Category(Integer.valueOf(category.getUcat_id()));
                }
            }

            // The free-text values are stored trimmed, so leading or trailing spaces never reach
            // the server.
            mInstaPayUser.setStrRef1Name(mBinding.editTextLoanName.getEditCustomText().trim());
            mInstaPayUser.setStrRef1Mobile(mBinding.editTextLoanMobile.getEditCustomText().trim());
            mInstaPayUser.setStrRef2Name(mBinding.editTextLoanName2.getEditCustomText().trim());
            mInstaPayUser.setStrRef2Mobile(mBinding.editTextLoanMobile2.getEditCustomText().trim());
            mInstaPayUser.setStrRef2Mobile(mBinding.editTextLoanMobile2.getEditCustomText().trim());
            mInstaPayUser.setStrRef2Mobile(mBinding.editTextLoanMobile2.getEditCustomText().trim());
            mInstaPayUser.setStrRefranceAddress1(mBinding.editTextLoanAddress.getEditCustomText().trim());
            mInstaPayUser.setStrRefranceAddress2(mBinding.editTextLoanAddress2.getEditCustomText().trim());

            // enqueue sends the request in the background. On Android, Retrofit delivers the
            // callbacks on the main thread, so the toasts and finish calls inside them are
            // allowed.
            Call<InstaResponse> call = service.sendDetails(mInstaPayUser);
            call.enqueue(new Callback<InstaResponse>() {
                @Override
                public void onResponse(Call<InstaResponse> call, Response<InstaResponse> response) {
                    try{
                        pdialog.dismiss();
                        // isSuccessful only means an HTTP 2xx reply; whether the application was
                        // accepted is carried in intStatusCode.
                        if (response.isSuccessful()) {
                            InstaResponse instaResponse = response.body();
                            // A status code of 0 counts as success; any other value is treated as
                            // a rejection and its message is shown.
                            if(instaResponse.intStatusCode == 0) {
                                Toast.makeText(FacebookSdk.getApplicationContext(),"Successfully application submitted ",Toast.LENGTH_LONG).show();
                                // The fragment may have been detached by the time the reply
                                // arrives, in which case getActivity returns null and there is
                                // nothing to finish.
                                if (getActivity() != null) {
                                    getActivity().finish();
                                }
                            } else {
                                Toast.makeText(FacebookSdk.getApplicationContext(),instaResponse.getStrErrorMessage(),Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(FacebookSdk.getApplicationContext(),"Something get wrong",Toast.LENGTH_LONG).show();
                        }
                    }catch(Exception ex) {
                        ex.printStackTrace();
                        Toast.makeText(FacebookSdk.getApplicationContext(),"Something get wrong",Toast.LENGTH_LONG).show();
                        pdialog.dismiss();
                    }
                }
                @Override
                public void onFailure(Call<InstaResponse> call, Throwable t) {
                    t.printStackTrace();
                    pdialog.dismiss();
                    Toast.makeText(FacebookSdk.getApplicationContext(),"Something get wrong",Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception ex) {
            // The null check covers exceptions thrown before or while the progress dialog was
            // created.
            if (pdialog != null) {
                pdialog.dismiss();
            }
            ex.printStackTrace();
            Toast.makeText(FacebookSdk.getApplicationContext(),"Something get wrong",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Turns the first religion field into a read-only pick-list. The inner EditText can't take
     * focus and shows no cursor, so no keyboard opens, and a down-arrow drawable marks it as a
     * selector. Each tap on the wrapper opens a single-choice dialog over the religion masters.
     */
    private void setReligion() {
        Bundle bundle = getArguments();
        // The masters are read again from the arguments, so this must run after the arguments are
        // set, as in onCreateView.
        InstaPayMasters instaPayMasters = (InstaPayMasters) bundle.getSerializable("masters");
        final List arrayList = instaPayMasters.getReligions();
        final FloatLabelEditTextView floatLabelEditTextView = view.findViewById(R.id.edit_text_loan_religion);
        // textview_main is the inner EditText inside the custom float-label view; the arrow and
        // focus settings are applied to it.
        EditText editText = floatLabelEditTextView.findViewById(R.id.textview_main);
        editText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.spinner_arrow_down,0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        floatLabelEditTextView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap, listing the items of the master list.
                new MaterialDialog.Builder(getContext())
                        .title("Select Religion")
                        .items(arrayList)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(),R.font.lato_medium),  ResourcesCompat.getFont(getContext(),R.font.montserrat_light))
                        .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                try {
                                    // The chosen text is written back into the field; validation
                                    // later tests whether it is empty, and sendDetails matches it
                                    // to an id by title.
                                    floatLabelEditTextView.setText(text);
                                } catch (Exception ex) {

                                }
                                // Returning true accepts the selection.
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
     * Same pick-list setup as setReligion, for the first category field over the category masters.
     */
    private void setCategory() {
        Bundle bundle = getArguments();
        InstaPayMasters instaPayMasters = (InstaPayMasters) bundle.getSerializable("masters");
        final List arrayList = instaPayMasters.getCategory();
        final FloatLabelEditTextView floatLabelEditTextView = view.findViewById(R.id.edit_text_loan_category);
        EditText editText = floatLabelEditTextView.findViewById(R.id.textview_main);
        editText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.spinner_arrow_down,0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        floatLabelEditTextView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(getContext())
                        .title("Select Category")
                        .items(arrayList)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(),R.font.lato_medium),  ResourcesCompat.getFont(getContext(),R.font.montserrat_light))
                        .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                try{
                                    floatLabelEditTextView.setText(text);
                                }catch (Exception e){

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
     * Same pick-list setup, for the first relation field over the relation masters.
     */
    private void setRelation() {
        Bundle bundle = getArguments();
        InstaPayMasters instaPayMasters = (InstaPayMasters) bundle.getSerializable("masters");
        final List arrayList = instaPayMasters.getRelations();
        final FloatLabelEditTextView floatLabelEditTextView = view.findViewById(R.id.edit_text_loan_relation);
        EditText editText = floatLabelEditTextView.findViewById(R.id.textview_main);
        editText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.spinner_arrow_down,0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        floatLabelEditTextView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(getContext())
                        .title("Select Relation")
                        .items(arrayList)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(),R.font.lato_medium),  ResourcesCompat.getFont(getContext(),R.font.montserrat_light))
                        .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                try{
                                    floatLabelEditTextView.setText(text);
                                }catch (Exception e){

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
     * Same pick-list setup, for the second reference's religion field.
     */
    private void setReligion2() {
        Bundle bundle = getArguments();
        InstaPayMasters instaPayMasters = (InstaPayMasters) bundle.getSerializable("masters");
        final List arrayList = instaPayMasters.getReligions();
        final FloatLabelEditTextView floatLabelEditTextView = view.findViewById(R.id.edit_text_loan_religion2);
        EditText editText = floatLabelEditTextView.findViewById(R.id.textview_main);
        editText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.spinner_arrow_down,0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        floatLabelEditTextView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(getContext())
                        .title("Select Religion")
                        .items(arrayList)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(),R.font.lato_medium),  ResourcesCompat.getFont(getContext(),R.font.montserrat_light))
                        .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                try{
                                    floatLabelEditTextView.setText(text);
                                }catch (Exception e){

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
     * Same pick-list setup, for the second reference's category field.
     */
    private void setCategory2() {
        Bundle bundle = getArguments();
        InstaPayMasters instaPayMasters = (InstaPayMasters) bundle.getSerializable("masters");
        final List arrayList = instaPayMasters.getCategory();
        final FloatLabelEditTextView floatLabelEditTextView = view.findViewById(R.id.edit_text_loan_category2);
        EditText editText = floatLabelEditTextView.findViewById(R.id.textview_main);
        editText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.spinner_arrow_down,0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        floatLabelEditTextView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(getContext())
                        .title("Select Category")
                        .items(arrayList)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(),R.font.lato_medium),  ResourcesCompat.getFont(getContext(),R.font.montserrat_light))
                        .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                try{
                                    floatLabelEditTextView.setText(text);
                                }catch (Exception e){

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
     * Same pick-list setup, for the second reference's relation field.
     */
    private void setRelation2() {
        Bundle bundle = getArguments();
        InstaPayMasters instaPayMasters = (InstaPayMasters) bundle.getSerializable("masters");
        final List arrayList = instaPayMasters.getRelations();
        final FloatLabelEditTextView floatLabelEditTextView = view.findViewById(R.id.edit_text_loan_relation2);
        EditText editText = floatLabelEditTextView.findViewById(R.id.textview_main);
        editText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.spinner_arrow_down,0);
        editText.setClickable(true);
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        floatLabelEditTextView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(getContext())
                        .title("Select Relation")
                        .items(arrayList)
                        .buttonRippleColor(getResources().getColor(R.color.purple))
                        .typeface(ResourcesCompat.getFont(getContext(),R.font.lato_medium),  ResourcesCompat.getFont(getContext(),R.font.montserrat_light))
                        .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                try{
                                    floatLabelEditTextView.setText(text);
                                }catch (Exception e){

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
     * Checks the first reference, then the second, in a fixed order: name, mobile, mobile length,
     * relation, religion, category, address. Only the first failing field gets an error text, and
     * false is returned at once. A pick-list field stays empty until a choice is made in its
     * dialog.
     */
    private boolean validation() {
        if(mBinding.editTextLoanName.getEditCustomText().isEmpty()){
            mBinding.editTextLoanName.setErrorText("Please enter a name");
            return false;
        } else if (mBinding.editTextLoanMobile.getEditCustomText().isEmpty()) {
            mBinding.editTextLoanMobile.setErrorText("Please enter a mobile");
            return false;
        } else if(mBinding.editTextLoanMobile.getEditCustomText().trim().length() < 10){
            mBinding.editTextLoanMobile.setErrorText("Please enter a valid mobile number");
            return false;
        } else if (mBinding.editTextLoanRelation.getEditCustomText().isEmpty()) {
            mBinding.editTextLoanRelation.setErrorText("Please select a relation");
            return false;
        } else if (mBinding.editTextLoanReligion.getEditCustomText().isEmpty()) {
            mBinding.editTextLoanReligion.setErrorText("Please select a religion");
            return false;
        } else if (mBinding.editTextLoanCategory.getEditCustomText().isEmpty()) {
            mBinding.editTextLoanCategory.setErrorText("Please select a category");
            return false;
        } else if (mBinding.editTextLoanAddress.getEditCustomText().isEmpty()) {
            mBinding.editTextLoanAddress.setErrorText("Please enter a address");
            return false;
        }else if(mBinding.editTextLoanName2.getEditCustomText().isEmpty()){
            mBinding.editTextLoanName2.setErrorText("Please enter a name");
            return false;
        } else if (mBinding.editTextLoanMobile2.getEditCustomText().isEmpty()) {
            mBinding.editTextLoanMobile2.setErrorText("Please enter a mobile");
            return false;
        } else if(mBinding.editTextLoanMobile2.getEditCustomText().trim().length() < 10){
            mBinding.editTextLoanMobile2.setErrorText("Please enter a valid mobile number");
            return false;
        } else if (mBinding.editTextLoanRelation2.getEditCustomText().isEmpty()) {
            mBinding.editTextLoanRelation2.setErrorText("Please select a relation");
            return false;
        } else if (mBinding.editTextLoanReligion2.getEditCustomText().isEmpty()) {
            mBinding.editTextLoanReligion2.setErrorText("Please select a religion");
            return false;
        } else if (mBinding.editTextLoanCategory2.getEditCustomText().isEmpty()) {
            mBinding.editTextLoanCategory2.setErrorText("Please select a category");
            return false;
        } else if (mBinding.editTextLoanAddress2.getEditCustomText().isEmpty()) {
            mBinding.editTextLoanAddress2.setErrorText("Please enter a address");
            return false;
        }
        // Reached only when none of the fourteen checks above failed.
        return true;
    }

    /**
     * Part of AsynchResult; this single-argument form does nothing here.
     */
    @Override
    public void getAsynchResult(String result) {

    }

    /**
     * Finishes the host activity whatever result, code or service is passed; it throws if the
     * fragment is no longer attached, since getActivity then returns null.
     */
    @Override
    public void getAsynchResult(String result, int responseCode, String serviceCode) {
        getActivity().finish();
    }
}
