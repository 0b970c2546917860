/*
 * Describes one biller registration: operator and service provider ids, customer, consumer and
 * agent numbers, billing unit, biller name, date of birth, source sub-account, organisation id and
 * processing cycle, each tied to a same-named JSON key by @SerializedName. It is embedded in
 * BillPayment and BillDetailsRequest. Being Serializable lets a BillPayment that holds a
 * registration pass through Java serialization. Every value is stored as given; no field is
 * checked, parsed or formatted.
 */
package com.teltavia.user.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillerRegistration implements Serializable {

    @SerializedName("intOperatorId")
    private int intOperatorId;

    @SerializedName("strCustomerMobileNo")
    private String strCustomerMobileNo;

    @SerializedName("strBillingUnit")
    private String strBillingUnit;

    @SerializedName("intServiceProvider")
    private int intServiceProvider;

    @SerializedName("strBillerName")
    private String strBillerName;

    @SerializedName("strConsumerNumber")
    private String strConsumerNumber;

    @SerializedName("strAgentMobileNo")
    private String strAgentMobileNo;

    /**
     * The date of birth is kept as text, so its format is whatever the caller supplies; nothing
     * here parses or validates it.
     */
    @SerializedName("strBillerDOB")
    private String strBillerDOB;

    @SerializedName("strFromSubAccNo")
    private String strFromSubAccNo;

    @SerializedName("intOrgId")
    private int intOrgId;

    /**
     * Also free text, with no check against any set of allowed values.
     */
    @SerializedName("strBillProcessingCycle")
    private String strBillProcessingCycle;

    /**
     * Used by Gson and by code that fills the object through setters; the numeric fields start at
     * 0 and the strings at null.
     */
    public BillerRegistration() {
    }

    /**
     * Eleven arguments are assigned in order without checks. Most are Strings, so swapping two of
     * them, such as the customer and agent mobile numbers, compiles and stores each value in the
     * other's field.
     */
    public BillerRegistration(int intOperatorId, String strCustomerMobileNo, String strBillingUnit, int intServiceProvider, String strBillerName, String strConsumerNumber, String strAgentMobileNo, String strBillerDOB, String strFromSubAccNo, int intOrgId, String strBillProcessingCycle) {
        this.intOperatorId = intOperatorId;
        this.strCustomerMobileNo = strCustomerMobileNo;
        this.strBillingUnit = strBillingUnit;
        this.intServiceProvider = intServiceProvider;
        this.strBillerName = strBillerName;
        this.strConsumerNumber = strConsumerNumber;
        this.strAgentMobileNo = strAgentMobileNo;
        this.strBillerDOB = strBillerDOB;
        this.strFromSubAccNo = strFromSubAccNo;
        this.intOrgId = intOrgId;
        this.strBillProcessingCycle = strBillProcessingCycle;
    }

    public int getIntOperatorId() {
        return intOperatorId;
    }

    public void setIntOperatorId(int intOperatorId) {
        this.intOperatorId = intOperatorId;
    }

    public String getStrCustomerMobileNo() {
        return strCustomerMobileNo;
    }

    public void setStrCustomerMobileNo(String strCustomerMobileNo) {
        this.strCustomerMobileNo = strCustomerMobileNo;
    }

    public String getStrBillingUnit() {
        return strBillingUnit;
    }

    public void setStrBillingUnit(String strBillingUnit) {
        this.strBillingUnit = strBillingUnit;
    }

    public int getIntServiceProvider() {
        return intServiceProvider;
    }

    public void setIntServiceProvider(int intServiceProvider) {
        this.intServiceProvider = intServiceProvider;
    }

    public String getStrBillerName() {
        return strBillerName;
    }

    public void setStrBillerName(String strBillerName) {
        this.strBillerName = strBillerName;
    }

    public String getStrConsumerNumber() {
        return strConsumerNumber;
    }

    public void setStrConsumerNumber(String strConsumerNumber) {
        this.strConsumerNumber = strConsumerNumber;
    }

    public String getStrAgentMobileNo() {
        return strAgentMobileNo;
    }

    public void setStrAgentMobileNo(String strAgentMobileNo) {
        this.strAgentMobileNo = strAgentMobileNo;
    }

    public String getStrBillerDOB() {
        return strBillerDOB;
    }

    public void setStrBillerDOB(String strBillerDOB) {
        this.strBillerDOB = strBillerDOB;
    }

    public String getStrFromSubAccNo() {
        return strFromSubAccNo;
    }

    public void setStrFromSubAccNo(String strFromSubAccNo) {
        this.strFromSubAccNo = strFromSubAccNo;
    }

    public int getIntOrgId() {
        return intOrgId;
    }

    public void setIntOrgId(int intOrgId) {
        this.intOrgId = intOrgId;
    }

    public String getStrBillProcessingCycle() {
        return strBillProcessingCycle;
    }

    public void setStrBillProcessingCycle(String strBillProcessingCycle) {
        this.strBillProcessingCycle = strBillProcessingCycle;
    }
}
