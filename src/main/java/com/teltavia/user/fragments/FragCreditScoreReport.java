/*
 * Requests a credit report for the PAN and account id in the host activity's intent and shows it.
 * onCreateView calls initializeUI, which builds a Retrofit client, shows a non-cancelable progress
 * dialog and enqueues the request. The call is kept in reportCall so onDestroyView can cancel it.
 * On a true status the reply fills the score, remark, personal details, account, enquiry and
 * balance sections. setLabel hides any row whose value is null, and a whole section is hidden when
 * its block is null. Each path through the callbacks ends by dismissing the progress dialog.
 */
package com.teltavia.user.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.CallService.Services;
import com.teltavia.user.R;
import com.teltavia.user.adapter.CustomRecyclerEnquiries;
import com.teltavia.user.classes.UserDetails;
import com.teltavia.user.classes.creditreport.CreditEnquiry;
import com.teltavia.user.classes.creditreport.Report;
import com.teltavia.user.databinding.FragCreditScoreReportFragmentBinding;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FragCreditScoreReport extends Fragment {

    private FragCreditScoreReportViewModel mViewModel;
    private FragCreditScoreReportFragmentBinding binding;
    /**
     * Created in initalizeDialogBox; may still be null when dismissDialogbox runs, which that
     * method checks for.
     */
    private ProgressDialog progressDialog;
    /**
     * Held only so onDestroyView can cancel the request if the view goes away before the reply
     * arrives.
     */
    private Call<Report> reportCall;

    /**
     * Takes no arguments; the inputs come from the activity intent, not from a Bundle.
     */
    public static FragCreditScoreReport newInstance() {
        return new FragCreditScoreReport();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_credit_score_report_fragment, container, false);
        // The request starts while the view is being created; Retrofit delivers callbacks on the
        // Android main thread, so they cannot run before this method returns the root.
        initializeUI();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(FragCreditScoreReportViewModel.class);
    }

    /**
     * Cancelling a pending call makes Retrofit call onFailure; dismissing here as well means the
     * dialog does not outlive the view either way.
     */
    @Override
    public void onDestroyView() {
        if (reportCall != null) {
            reportCall.cancel();
        }
        dismissDialogbox();
        super.onDestroyView();
    }

    private void initializeUI() {
        try {
            // BASIC logs only the request and response lines, not headers or bodies.
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            OkHttpClient httpcl = new OkHttpClient.Builder()
                    .addInterceptor(logging)
                    .build();
            // Retrofit needs a base URL ending in a slash, which this one has; the paths declared
            // in Services resolve under it.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BuildConfig.API_BACKEND_URL + "api/v1/Creditscoreapi/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpcl)
                    .build();


            Services service = retrofit.create(Services.class);
            // The dialog is shown before enqueueing and cannot be cancelled, so only the callbacks
            // below can dismiss it.
            initalizeDialogBox(getActivity());
            UserDetails userDetails = new UserDetails();
            // getStringExtra yields null when an extra is absent, and that null goes into the
            // request body unchanged.
            userDetails.setStrPanCard(getActivity().getIntent().getStringExtra("strPan"));
            userDetails.setStrAccountID(getActivity().getIntent().getStringExtra("account_id"));

            Call<Report> call = service.getReport(userDetails);
            reportCall = call;

            call.enqueue(new Callback<Report>() {
                @Override
                public void onResponse(Call<Report> call, Response<Report> response) {
                    Report report;
                    try {
                        // body() is null for a non-successful HTTP response; getStatus() then
                        // throws and the outer catch dismisses the dialog.
                        report = response.body();
                        System.out.println("****************111 " + report.getStatus());
                        if (report.getStatus() == true) {
                            binding.linearLayoutSubRoot.setVisibility(View.VISIBLE);

                            // Stays 0 when no score is present, which gives the marker below a
                            // weight of 0.
                            String strScore = "0";
                            if (report.getData() != null) {
                                // Only the first address entry is shown; a null or empty list
                                // hides the address row.
                                if (report.getData().getAddressInfo() != null && !report.getData().getAddressInfo().isEmpty() && report.getData().getAddressInfo().get(0) != null) {
                                    String strAddress = report.getData().getAddressInfo().get(0).getAddress();
                                    binding.testViewAddress.setText(strAddress);
                                } else {
                                    binding.linearLayoutAddress.setVisibility(View.GONE);
                                }
                                if (report.getData().getEquifaxCreditScore() != null && !report.getData().getEquifaxCreditScore().isEmpty() && report.getData().getEquifaxCreditScore().get(0) != null) {
                                    strScore = report.getData().getEquifaxCreditScore().get(0).getValue();
                                    binding.textViewScore.setText(strScore);
                                    try {

                                        // Bands: up to 600 is POOR, 601 to 700 FAIR, 701 to 800
                                        // GOOD, 801 to 900 VERY GOOD, above 900 EXCELLENT, so 742
                                        // becomes GOOD. A non-numeric score throws here, leaving
                                        // the score text set but the status text unchanged.
                                        int integerScore = Integer.valueOf(strScore);
                                        String strRemark = "";

                                        if (integerScore <= 600) {
                                            strRemark = "POOR";
                                        } else if ((integerScore > 600) && (integerScore <= 700)) {
                                            strRemark = "FAIR";
                                        } else if ((integerScore > 700) && (integerScore <= 800)) {
                                            strRemark = "GOOD";
                                        } else if ((integerScore > 800) && (integerScore <= 900)) {
                                            strRemark = "VERY GOOD";
                                        } else if (integerScore > 900) {
                                            strRemark = "EXCELLENT";
                                        }

                                        binding.textViewStatus.setText(strRemark);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The greeting row is hidden when there is no score report or no
                                // customer name in it.
                                if (report.getData().getEquifaxScoreReport() != null && report.getData().getEquifaxScoreReport().getCustomerName() != null) {
                                    String strFirstName = "Hi, " + report.getData().getEquifaxScoreReport().getCustomerName();
                                    binding.textViewName.setText(strFirstName);
                                } else {
                                    binding.linearLayoutNameFirst.setVisibility(View.GONE);
                                }
                                if (report.getData().getApplicationInfomation() != null) {
                                    String strFullName = report.getData().getApplicationInfomation().getFirstName();
                                    String strGender = report.getData().getApplicationInfomation().getGender();
                                    // Only the first email is used; a null or empty list gives
                                    // null, so setLabel hides the email row.
                                    String strEmail = (report.getData().getApplicationInfomation().getEmailAddresses() != null && !report.getData().getApplicationInfomation().getEmailAddresses().isEmpty()) ? report.getData().getApplicationInfomation().getEmailAddresses().get(0).getEmail() : null;
                                    String strDob = report.getData().getApplicationInfomation().getDOB();

                                    setLabel(strFullName, binding.testViewFullName, binding.linearLayoutName);
                                    setLabel(strGender, binding.testViewGender, binding.linearLayoutGender);
                                    setLabel(strEmail, binding.testViewEmail, binding.linearLayoutEmail);
                                    setLabel(strDob, binding.testViewDob, binding.linearLayoutDob);
                                }
                                // The account summary feeds two sections, counts here and amounts
                                // in the block below, each hidden on its own when the summary is
                                // null.
                                if (report.getData().getCreditAccountSummary() != null) {

                                    String strTotalAccount = report.getData().getCreditAccountSummary().getNoOfAccounts();
                                    String strActiveAccount = report.getData().getCreditAccountSummary().getNoOfActiveAccounts();
                                    String strZeroBalanceAccount = report.getData().getCreditAccountSummary().getNoOfZeroBalanceAccounts();
                                    String strPastDuesAccount = report.getData().getCreditAccountSummary().getNoOfPastDueAccounts();
                                    String strTotalCreditLimit = report.getData().getCreditAccountSummary().getTotalCreditLimit();

                                    setLabel(strTotalAccount, binding.textViewTotalAc, binding.linearLayoutTotalAccount);
                                    setLabel(strActiveAccount, binding.textViewActiveAc, binding.linearLayoutActiveAccount);
                                    setLabel(strZeroBalanceAccount, binding.textViewZeroBalanceAc, binding.linearLayoutZeroBalAccount);
                                    setLabel(strPastDuesAccount, binding.textViewPastDues, binding.linearLayoutTotalPastDues);
                                    setLabel(strTotalCreditLimit, binding.textViewCreditLimit, binding.linearLayoutCreditLimit);

                                } else {
                                    binding.linearLayoutCreditSummery.setVisibility(View.GONE);
                                }
                                if (report.getData().getCreditEnquirySummary() != null) {
                                    String strTotalEnq = report.getData().getCreditEnquirySummary().getTotal();
                                    String str30 = report.getData().getCreditEnquirySummary().getPast30Days();
                                    String str12 = report.getData().getCreditEnquirySummary().getPast12Months();
                                    String str24 = report.getData().getCreditEnquirySummary().getPast24Months();
                                    String strDateRecent = report.getData().getCreditEnquirySummary().getRecent();

                                    setLabel(strTotalEnq, binding.textViewTotalEnq, binding.linearLayoutTotalEnquiries);
                                    setLabel(str30, binding.textView30Enq, binding.linearLayout30);
                                    setLabel(str12, binding.textView12Enq, binding.linearLayout12);
                                    setLabel(str24, binding.textView24Enq, binding.linearLayout24);
                                    setLabel(strDateRecent, binding.textViewRecentDate, binding.linearLayoutRecent);
                                } else {
                                    binding.linearLayoutCreditEnquirySummery.setVisibility(View.GONE);
                                }
                                if (report.getData().getCreditAccountSummary() != null) {
                                    String strTotalBal = report.getData().getCreditAccountSummary().getTotalBalanceAmount();
                                    String strSanBal = report.getData().getCreditAccountSummary().getTotalSanctionAmount();
                                    String strMonthlyPay = report.getData().getCreditAccountSummary().getTotalMonthlyPaymentAmount();
                                    String strHighestCredit = report.getData().getCreditAccountSummary().getTotalHighCredit();
                                    String highestSanctionAmount = report.getData().getCreditAccountSummary().getSingleHighestSanctionAmount();

                                    setLabel(strTotalBal, binding.textViewTotalBal, binding.linearLayoutTotalBalance);
                                    setLabel(strSanBal, binding.textViewSanctionBal, binding.linearLayoutSanctionBalance);
                                    setLabel(strMonthlyPay, binding.textViewTotalMonthly, binding.linearLayoutTotalMonthlyPayment);
                                    setLabel(strHighestCredit, binding.textViewHighest, binding.linearLayoutHighestCredit);
                                    setLabel(highestSanctionAmount, binding.textViewHighestSanctionAmt, binding.linearLayoutHighestSanctionAmount);
                                } else {
                                    binding.linearLayoutCreditBalanceSummery.setVisibility(View.GONE);
                                }
                            } else {
                                // With no data the whole details area is hidden, but the marker
                                // and enquiry steps below still run.
                                binding.linearLayoutData.setVisibility(View.GONE);
                            }
                            try {
                                // The score becomes the marker's layout weight at zero width, so
                                // 742 gives weight 742 and its width depends on the other
                                // children's weights in that row.
                                float floatScore = Float.valueOf(strScore);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, floatScore);
                                binding.linearLayoutMarker.setLayoutParams(layoutParams);

                                // When getData() is null this throws, and the catch below ends the
                                // update with the enquiry section left as it was.
                                List<CreditEnquiry> creditEnquiryList = report.getData().getCreditEnquiries();
                                if (creditEnquiryList != null) {
                                    binding.linearLayoutEnquiry.setVisibility(View.VISIBLE);
                                    CustomRecyclerEnquiries customRecyclerEnquiries = new CustomRecyclerEnquiries(getActivity(), creditEnquiryList);
                                    // Sets the binding's adapter variable with the enquiry list.
                                    binding.setAdapter(customRecyclerEnquiries);
                                } else {
                                    binding.linearLayoutEnquiry.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                dismissDialogbox();
                            }

                        } else {
                            // A false status shows the server's message and fills no report
                            // section.
                            Snackbar.make(binding.linearLayoutRoot, report.getMessage(), Snackbar.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissDialogbox();
                    }
                    // Reached on every path through onResponse; a second dismiss after a catch has
                    // already dismissed is harmless, because dismissing a closed dialog does
                    // nothing.
                    dismissDialogbox();

                }

                @Override
                public void onFailure(Call<Report> call, Throwable t) {
                    // Also reached when onDestroyView cancels the call.
                    t.printStackTrace();
                    dismissDialogbox();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only null hides the row; an empty string is still set and leaves the row visible with blank
     * text.
     */
    private void setLabel(String strValue, TextView textView, LinearLayout linearLayout) {
        if (strValue != null) {
            textView.setText(strValue);
        } else {
            linearLayout.setVisibility(View.GONE);
        }

    }

    /**
     * show() comes before setContentView because ProgressDialog builds its own content when first
     * shown, which would otherwise replace the custom progress layout.
     */
    public void initalizeDialogBox(Context _context) {
        progressDialog = new ProgressDialog(_context, R.style.transparent_alertDialog1);
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.common_progressbar);
    }

    /**
     * Can be called repeatedly, and before the dialog exists if initializeUI failed before
     * creating it.
     */
    public void dismissDialogbox() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}
