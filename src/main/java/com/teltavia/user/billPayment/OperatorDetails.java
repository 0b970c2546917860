/*
 * Serializable record for one operator as Gson decodes it from the operator-list reply:
 * commission, surcharge, service and status numbers plus biller, code, format, name,
 * recharge-number and remark strings. Gson matches JSON keys to these field names, so renaming a
 * field silently leaves it unfilled. Serializable lets an instance be put into an Intent extra or
 * a Bundle.
 */
package com.teltavia.user.billPayment;

import java.io.Serializable;

public class OperatorDetails implements Serializable {
    /**
     * Numeric fields start at zero, so a reply that omits them still yields values; intServices
     * and intStatus hold floats, so a JSON 1 reads back as 1.0f.
     */
    private int intId=0;
    private float dblCommission=0.0f;
    private float dblSurcharge=0.0f;
    private float intServices=0;
    private float intStatus=0;
    private String strBillerId;
    private String strCode;
    private String strFormat;
    private String strOperatorName;
    private String strRechargeNo;
    private String strRemark;

    public OperatorDetails() {
    }

    /**
     * Arguments follow field order; three floats sit side by side, so positional mistakes compile
     * without error.
     */
    public OperatorDetails(int intId, float dblCommission, float dblSurcharge, float intServices, float intStatus, String strBillerId, String strCode, String strFormat, String strOperatorName, String strRechargeNo, String strRemark) {
        this.intId = intId;
        this.dblCommission = dblCommission;
        this.dblSurcharge = dblSurcharge;
        this.intServices = intServices;
        this.intStatus = intStatus;
        this.strBillerId = strBillerId;
        this.strCode = strCode;
        this.strFormat = strFormat;
        this.strOperatorName = strOperatorName;
        this.strRechargeNo = strRechargeNo;
        this.strRemark = strRemark;
    }

    public int getIntId() {
        return intId;
    }

    public void setIntId(int intId) {
        this.intId = intId;
    }

    public float getDblCommission() {
        return dblCommission;
    }

    public void setDblCommission(float dblCommission) {
        this.dblCommission = dblCommission;
    }

    public float getDblSurcharge() {
        return dblSurcharge;
    }

    public void setDblSurcharge(float dblSurcharge) {
        this.dblSurcharge = dblSurcharge;
    }

    public float getIntServices() {
        return intServices;
    }

    public void setIntServices(float intServices) {
        this.intServices = intServices;
    }

    public float getIntStatus() {
        return intStatus;
    }

    public void setIntStatus(float intStatus) {
        this.intStatus = intStatus;
    }

    public String getStrBillerId() {
        return strBillerId;
    }

    public void setStrBillerId(String strBillerId) {
        this.strBillerId = strBillerId;
    }

    public String getStrCode() {
        return strCode;
    }

    public void setStrCode(String strCode) {
        this.strCode = strCode;
    }

    public String getStrFormat() {
        return strFormat;
    }

    public void setStrFormat(String strFormat) {
        this.strFormat = strFormat;
    }

    public String getStrOperatorName() {
        return strOperatorName;
    }

    public void setStrOperatorName(String strOperatorName) {
        this.strOperatorName = strOperatorName;
    }

    public String getStrRechargeNo() {
        return strRechargeNo;
    }

    public void setStrRechargeNo(String strRechargeNo) {
        this.strRechargeNo = strRechargeNo;
    }

    public String getStrRemark() {
        return strRemark;
    }

    public void setStrRemark(String strRemark) {
        this.strRemark = strRemark;
    }

    @Override
    public String toString() {
        // Shows the operator name in upper case, so "abc" appears as "ABC" wherever the object is
        // rendered through toString, for example by an ArrayAdapter; strOperatorName must be
        // non-null here.
        return strOperatorName.toUpperCase();
    }
}
