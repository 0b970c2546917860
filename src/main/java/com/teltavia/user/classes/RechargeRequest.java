/*
 * Carries the fields for one recharge request: plan, amount, operator, customer and agent numbers,
 * circle, ids and a list of Authenticators. Most fields have no @SerializedName, so Gson writes
 * them under their field names. Renaming any of those fields changes the JSON key. An instance can
 * be built complete through the long constructor, or empty and then filled through setters.
 */
package com.teltavia.user.classes;

import com.teltavia.user.billPayment.Authenticators;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RechargeRequest {
    /**
     * Without annotations, these field names are the JSON keys Gson uses, such as "strPlanID" or
     * "dblRechargeAmount".
     */
    private String strPlanID;
    /**
     * The amount is a double, so it serializes with a decimal point, for example 100 becomes
     * 100.0.
     */
    private double dblRechargeAmount;
    private int intOperatorId;
    private String strCustomerMobNo;
    private String strCustomerName;
    private String strAgentMobNo;
    private int intUserRequestType;
    private int intMobileAppTypeId;
    private int intCircleId;
    private String strGuId;
    /**
     * This explicit name matches the field name, so renaming the field would not change the JSON
     * key.
     */
    @SerializedName("strFromSubAccNo")
    private String strFromSubAccNo;
    /**
     * The key "intOrganisationId" differs from both the field name and the getIntOrgId accessor.
     * JSON built from this object therefore carries the longer name.
     */
    @SerializedName("intOrganisationId")
    private int intOrgId;
    private int intApplicationRequestTypeId;

    /**
     * The authenticators accessors sit above their field, which is declared further down. Java
     * allows members in any order.
     */
    public ArrayList<Authenticators> getAuthenticators() {
        return authenticators;
    }

    public void setAuthenticators(ArrayList<Authenticators> authenticators) {
        this.authenticators = authenticators;
    }

    /**
     * When an instance is built through the no-arg constructor and setAuthenticators is never
     * called, this stays null.
     */
    @SerializedName("authenticators")
    private ArrayList<Authenticators> authenticators;

    /**
     * Arguments are positional, and several adjacent ones share a type (int, String), so swapping
     * two of them still compiles and sends wrong values. The given list is stored as-is, so later
     * changes the caller makes to it show up in this request.
     */
    public RechargeRequest(String strPlanID, double dblRechargeAmount, int intOperatorId, String strCustomerMobNo, String strCustomerName, String strAgentMobNo, int intUserRequestType, int intMobileAppTypeId, int intCircleId, String strGuId, String strFromSubAccNo, int intOrgId, int intApplicationRequestTypeId, ArrayList<Authenticators> authenticators) {
        this.strPlanID = strPlanID;
        this.dblRechargeAmount = dblRechargeAmount;
        this.intOperatorId = intOperatorId;
        this.strCustomerMobNo = strCustomerMobNo;
        this.strCustomerName = strCustomerName;
        this.strAgentMobNo = strAgentMobNo;
        this.intUserRequestType = intUserRequestType;
        this.intMobileAppTypeId = intMobileAppTypeId;
        this.intCircleId = intCircleId;
        this.strGuId = strGuId;
        this.strFromSubAccNo = strFromSubAccNo;
        this.intOrgId = intOrgId;
        this.intApplicationRequestTypeId = intApplicationRequestTypeId;
        this.authenticators = authenticators;
    }

    /**
     * Leaves every numeric field at 0 (or 0.0) and every String and the list at null until setters
     * run.
     */
    public RechargeRequest() {
    }

    public String getStrPlanID() {
        return strPlanID;
    }

    public void setStrPlanID(String strPlanID) {
        this.strPlanID = strPlanID;
    }

    public double getDblRechargeAmount() {
        return dblRechargeAmount;
    }

    public void setDblRechargeAmount(double dblRechargeAmount) {
        this.dblRechargeAmount = dblRechargeAmount;
    }

    public int getIntOperatorId() {
        return intOperatorId;
    }

    public void setIntOperatorId(int intOperatorId) {
        this.intOperatorId = intOperatorId;
    }

    public String getStrCustomerMobNo() {
        return strCustomerMobNo;
    }

    public void setStrCustomerMobNo(String strCustomerMobNo) {
        this.strCustomerMobNo = strCustomerMobNo;
    }

    public String getStrCustomerName() {
        return strCustomerName;
    }

    public void setStrCustomerName(String strCustomerName) {
        this.strCustomerName = strCustomerName;
    }

    public String getStrAgentMobNo() {
        return strAgentMobNo;
    }

    public void setStrAgentMobNo(String strAgentMobNo) {
        this.strAgentMobNo = strAgentMobNo;
    }

    public int getIntUserRequestType() {
        return intUserRequestType;
    }

    public void setIntUserRequestType(int intUserRequestType) {
        this.intUserRequestType = intUserRequestType;
    }

    public int getIntMobileAppTypeId() {
        return intMobileAppTypeId;
    }

    public void setIntMobileAppTypeId(int intMobileAppTypeId) {
        this.intMobileAppTypeId = intMobileAppTypeId;
    }

    public int getIntCircleId() {
        return intCircleId;
    }

    public void setIntCircleId(int intCircleId) {
        this.intCircleId = intCircleId;
    }

    public String getStrGuId() {
        return strGuId;
    }

    public void setStrGuId(String strGuId) {
        this.strGuId = strGuId;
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

    public int getIntApplicationRequestTypeId() {
        return intApplicationRequestTypeId;
    }

    public void setIntApplicationRequestTypeId(int intApplicationRequestTypeId) {
        this.intApplicationRequestTypeId = intApplicationRequestTypeId;
    }
}
