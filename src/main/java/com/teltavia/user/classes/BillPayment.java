/*
 * Carries one bill payment: the amount, a service charge, two request type codes, the biller's
 * registration and its authenticators, each tied to a JSON key by @SerializedName. Because it is
 * Serializable, the whole object can also go through Java serialization. The values are only
 * stored and returned; no method validates or computes anything.
 */
package com.teltavia.user.classes;

import com.teltavia.user.billPayment.Authenticators;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BillPayment implements Serializable {

    /**
     * The same organisation id and sub-account number also exist inside BillerRegistration; the
     * two copies are separate fields, and nothing here keeps them equal.
     */
    @SerializedName("intOrgId")
    private int intOrgId;

    @SerializedName("strFromSubAccNo")
    private String strFromSubAccNo;

    @SerializedName("authenticators")
    private ArrayList<Authenticators> authenticators;

    /**
     * Both amounts are plain doubles stored as given; no total is derived here from the bill
     * amount and the service charge.
     */
    @SerializedName("dblBillAmount")
    private double dblBillAmount;

    @SerializedName("dblServiceCharges")
    private double dblServiceCharges;

    @SerializedName("intUserRequestType")
    private int intUserRequestType;

    @SerializedName("intApplicationRequestTypeId")
    private int intApplicationRequestTypeId;

    @SerializedName("objBillerRegistration")
    private BillerRegistration billerRegistration;

    public int getIntOrgId() {
        return intOrgId;
    }

    public void setIntOrgId(int intOrgId) {
        this.intOrgId = intOrgId;
    }

    public String getStrFromSubAccNo() {
        return strFromSubAccNo;
    }

    public void setStrFromSubAccNo(String strFromSubAccNo) {
        this.strFromSubAccNo = strFromSubAccNo;
    }

    public ArrayList<Authenticators> getAuthenticators() {
        return authenticators;
    }

    public void setAuthenticators(ArrayList<Authenticators> authenticators) {
        this.authenticators = authenticators;
    }

    /**
     * Leaves every field at its default: 0 for the numbers and null for the string, the list and
     * the registration.
     */
    public BillPayment() {
    }

    /**
     * Sets only five fields. intOrgId, strFromSubAccNo and authenticators stay 0 or null until
     * their setters run, and a default Gson instance leaves the null ones out of the JSON.
     */
    public BillPayment(double dblBillAmount, double dblServiceCharges, int intUserRequestType, int intApplicationRequestTypeId, BillerRegistration billerRegistration) {
        this.dblBillAmount = dblBillAmount;
        this.dblServiceCharges = dblServiceCharges;
        this.intUserRequestType = intUserRequestType;
        this.intApplicationRequestTypeId = intApplicationRequestTypeId;
        this.billerRegistration = billerRegistration;
    }

    public BillerRegistration getBillerRegistration() {
        return billerRegistration;
    }

    public void setBillerRegistration(BillerRegistration billerRegistration) {
        this.billerRegistration = billerRegistration;
    }

    public double getDblBillAmount() {
        return dblBillAmount;
    }

    public void setDblBillAmount(double dblBillAmount) {
        this.dblBillAmount = dblBillAmount;
    }

    public double getDblServiceCharges() {
        return dblServiceCharges;
    }

    public void setDblServiceCharges(double dblServiceCharges) {
        this.dblServiceCharges = dblServiceCharges;
    }

    public int getIntUserRequestType() {
        return intUserRequestType;
    }

    public void setIntUserRequestType(int intUserRequestType) {
        this.intUserRequestType = intUserRequestType;
    }

    public int getIntApplicationRequestTypeId() {
        return intApplicationRequestTypeId;
    }

    public void setIntApplicationRequestTypeId(int intApplicationRequestTypeId) {
        this.intApplicationRequestTypeId = intApplicationRequestTypeId;
    }
}
