/*
 * Holds one summary block of retail account figures as Gson binds it from JSON, with one String
 * field per key. Gson reads each value through the keys given in @SerializedName, not through the
 * getters and setters, which only copy the reference in or out. Every field is a String, so
 * counts, amounts and the status arrive as raw text, and any arithmetic needs parsing by the
 * caller. A key missing from the JSON leaves its field null.
 */
package com.teltavia.user.classes.crediscore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RetailAccountsSummary implements Serializable {
    /**
     * Fixes the Java serialization version. Changing it makes streams written with the old value
     * fail to deserialize with InvalidClassException.
     */
    private final static long serialVersionUID = -6785728575679415573L;

    @SerializedName("AverageOpenBalance")
    @Expose
    private String averageOpenBalance;
    @SerializedName("MostSevereStatusWithIn24Months")
    @Expose
    private String mostSevereStatusWithIn24Months;
    /**
     * Though named as a count, this is text: Gson stores a JSON number such as 5 as the String
     * "5". A caller needs Integer.parseInt, which throws NumberFormatException on null or
     * non-numeric text.
     */
    @SerializedName("NoOfAccounts")
    @Expose
    private String noOfAccounts;
    @SerializedName("NoOfActiveAccounts")
    @Expose
    private String noOfActiveAccounts;
    @SerializedName("NoOfPastDueAccounts")
    @Expose
    private String noOfPastDueAccounts;
    @SerializedName("NoOfWriteOffs")
    @Expose
    private String noOfWriteOffs;
    @SerializedName("NoOfZeroBalanceAccounts")
    @Expose
    private String noOfZeroBalanceAccounts;
    /**
     * Kept as raw text; the class does no date parsing, so the format is whatever the JSON sends.
     */
    @SerializedName("OldestAccount")
    @Expose
    private String oldestAccount;
    @SerializedName("RecentAccount")
    @Expose
    private String recentAccount;
    @SerializedName("SingleHighestBalance")
    @Expose
    private String singleHighestBalance;
    @SerializedName("SingleHighestCredit")
    @Expose
    private String singleHighestCredit;
    @SerializedName("SingleHighestSanctionAmount")
    @Expose
    private String singleHighestSanctionAmount;
    /**
     * Amounts keep the JSON text as it came, with any sign and decimal places untouched. For
     * example, new BigDecimal("1200.50") keeps both decimals exactly, where Double.parseDouble may
     * introduce binary rounding when sums are built.
     */
    @SerializedName("TotalBalanceAmount")
    @Expose
    private String totalBalanceAmount;
    @SerializedName("TotalCreditLimit")
    @Expose
    private String totalCreditLimit;
    @SerializedName("TotalHighCredit")
    @Expose
    private String totalHighCredit;
    @SerializedName("TotalMonthlyPaymentAmount")
    @Expose
    private String totalMonthlyPaymentAmount;
    @SerializedName("TotalPastDue")
    @Expose
    private String totalPastDue;
    @SerializedName("TotalSanctionAmount")
    @Expose
    private String totalSanctionAmount;

    /**
     * Getters return the stored String unchanged, null included. Strings are immutable, so handing
     * out the reference cannot alter this object.
     */
    public String getAverageOpenBalance() {
        return averageOpenBalance;
    }

    /**
     * Setters accept any value, null or empty included, with no validation. Gson fills fields
     * directly and does not call them.
     */
    public void setAverageOpenBalance(String averageOpenBalance) {
        this.averageOpenBalance = averageOpenBalance;
    }

    public String getMostSevereStatusWithIn24Months() {
        return mostSevereStatusWithIn24Months;
    }

    public void setMostSevereStatusWithIn24Months(String mostSevereStatusWithIn24Months) {
        this.mostSevereStatusWithIn24Months = mostSevereStatusWithIn24Months;
    }

    public String getNoOfAccounts() {
        return noOfAccounts;
    }

    public void setNoOfAccounts(String noOfAccounts) {
        this.noOfAccounts = noOfAccounts;
    }

    public String getNoOfActiveAccounts() {
        return noOfActiveAccounts;
    }

    public void setNoOfActiveAccounts(String noOfActiveAccounts) {
        this.noOfActiveAccounts = noOfActiveAccounts;
    }

    public String getNoOfPastDueAccounts() {
        return noOfPastDueAccounts;
    }

    public void setNoOfPastDueAccounts(String noOfPastDueAccounts) {
        this.noOfPastDueAccounts = noOfPastDueAccounts;
    }

    public String getNoOfWriteOffs() {
        return noOfWriteOffs;
    }

    public void setNoOfWriteOffs(String noOfWriteOffs) {
        this.noOfWriteOffs = noOfWriteOffs;
    }

    public String getNoOfZeroBalanceAccounts() {
        return noOfZeroBalanceAccounts;
    }

    public void setNoOfZeroBalanceAccounts(String noOfZeroBalanceAccounts) {
        this.noOfZeroBalanceAccounts = noOfZeroBalanceAccounts;
    }

    public String getOldestAccount() {
        return oldestAccount;
    }

    public void setOldestAccount(String oldestAccount) {
        this.oldestAccount = oldestAccount;
    }

    public String getRecentAccount() {
        return recentAccount;
    }

    public void setRecentAccount(String recentAccount) {
        this.recentAccount = recentAccount;
    }

    public String getSingleHighestBalance() {
        return singleHighestBalance;
    }

    public void setSingleHighestBalance(String singleHighestBalance) {
        this.singleHighestBalance = singleHighestBalance;
    }

    public String getSingleHighestCredit() {
        return singleHighestCredit;
    }

    public void setSingleHighestCredit(String singleHighestCredit) {
        this.singleHighestCredit = singleHighestCredit;
    }

    public String getSingleHighestSanctionAmount() {
        return singleHighestSanctionAmount;
    }

    public void setSingleHighestSanctionAmount(String singleHighestSanctionAmount) {
        this.singleHighestSanctionAmount = singleHighestSanctionAmount;
    }

    public String getTotalBalanceAmount() {
        return totalBalanceAmount;
    }

    public void setTotalBalanceAmount(String totalBalanceAmount) {
        this.totalBalanceAmount = totalBalanceAmount;
    }

    public String getTotalCreditLimit() {
        return totalCreditLimit;
    }

    public void setTotalCreditLimit(String totalCreditLimit) {
        this.totalCreditLimit = totalCreditLimit;
    }

    public String getTotalHighCredit() {
        return totalHighCredit;
    }

    public void setTotalHighCredit(String totalHighCredit) {
        this.totalHighCredit = totalHighCredit;
    }

    public String getTotalMonthlyPaymentAmount() {
        return totalMonthlyPaymentAmount;
    }

    public void setTotalMonthlyPaymentAmount(String totalMonthlyPaymentAmount) {
        this.totalMonthlyPaymentAmount = totalMonthlyPaymentAmount;
    }

    public String getTotalPastDue() {
        return totalPastDue;
    }

    public void setTotalPastDue(String totalPastDue) {
        this.totalPastDue = totalPastDue;
    }

    public String getTotalSanctionAmount() {
        return totalSanctionAmount;
    }

    public void setTotalSanctionAmount(String totalSanctionAmount) {
        this.totalSanctionAmount = totalSanctionAmount;
    }
}
