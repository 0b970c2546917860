/*
 * Top-level payload of a credit report as Gson binds it. It holds single nested objects for the
 * score report, the application details and the two summaries, and lists for scores, account
 * entries, addresses and enquiries. Each field is filled straight from its JSON key. Getters and
 * setters only pass references, so a caller that changes a returned list changes this object's
 * list.
 */
package com.teltavia.user.classes.creditreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {

    /**
     * Serialization version marker. An instance can be written with ObjectOutputStream only if
     * every nested type is also Serializable; otherwise NotSerializableException is thrown.
     */
    private final static long serialVersionUID = -6440853185862890085L;
    @SerializedName("equifaxScoreReport")
    @Expose
    private EquifaxScoreReport equifaxScoreReport;

    /**
     * The key string has to match the JSON key letter for letter. Renaming the Java field or its
     * type does not affect binding.
     */
    @SerializedName("applicationInfomation")
    @Expose
    private ApplicationInfomation applicationInfomation;
    /**
     * Lists start null and stay null when the key is absent, so callers must null-check before
     * iterating. An empty JSON array gives an empty list instead.
     */
    @SerializedName("equifaxCreditScore")
    @Expose
    private List<EquifaxCreditScore> equifaxCreditScore = null;
    @SerializedName("creditAccountSummary")
    @Expose
    private CreditAccountSummary creditAccountSummary;
    @SerializedName("creditEnquirySummary")
    @Expose
    private CreditEnquirySummary creditEnquirySummary;
    @SerializedName("summaryCreditAccountInfo")
    @Expose
    private List<SummaryCreditAccountInfo> summaryCreditAccountInfo = null;
    @SerializedName("addressInfo")
    @Expose
    private List<AddressInfo> addressInfo = null;
    @SerializedName("creditEnquiries")
    @Expose
    private List<CreditEnquiry> creditEnquiries = null;

    public EquifaxScoreReport getEquifaxScoreReport() {
        return equifaxScoreReport;
    }

    public void setEquifaxScoreReport(EquifaxScoreReport equifaxScoreReport) {
        this.equifaxScoreReport = equifaxScoreReport;
    }

    public ApplicationInfomation getApplicationInfomation() {
        return applicationInfomation;
    }

    public void setApplicationInfomation(ApplicationInfomation applicationInfomation) {
        this.applicationInfomation = applicationInfomation;
    }

    public List<EquifaxCreditScore> getEquifaxCreditScore() {
        return equifaxCreditScore;
    }

    public void setEquifaxCreditScore(List<EquifaxCreditScore> equifaxCreditScore) {
        this.equifaxCreditScore = equifaxCreditScore;
    }

    public CreditAccountSummary getCreditAccountSummary() {
        return creditAccountSummary;
    }

    public void setCreditAccountSummary(CreditAccountSummary creditAccountSummary) {
        this.creditAccountSummary = creditAccountSummary;
    }

    public CreditEnquirySummary getCreditEnquirySummary() {
        return creditEnquirySummary;
    }

    public void setCreditEnquirySummary(CreditEnquirySummary creditEnquirySummary) {
        this.creditEnquirySummary = creditEnquirySummary;
    }

    public List<SummaryCreditAccountInfo> getSummaryCreditAccountInfo() {
        return summaryCreditAccountInfo;
    }

    public void setSummaryCreditAccountInfo(List<SummaryCreditAccountInfo> summaryCreditAccountInfo) {
        this.summaryCreditAccountInfo = summaryCreditAccountInfo;
    }

    public List<AddressInfo> getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(List<AddressInfo> addressInfo) {
        this.addressInfo = addressInfo;
    }

    public List<CreditEnquiry> getCreditEnquiries() {
        return creditEnquiries;
    }

    public void setCreditEnquiries(List<CreditEnquiry> creditEnquiries) {
        this.creditEnquiries = creditEnquiries;
    }

}
