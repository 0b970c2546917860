/*
 * Gson request body for the lookup call: the user's mobile number, the selected date sent under
 * the JSON key strDate, and a request type that ExpenseAPI sets to 1 or 2. Fields without an
 * annotation use their Java names as JSON keys.
 */
package com.teltavia.user.expensemanger;

import com.google.gson.annotations.SerializedName;

public class ExpenseRequestObject{
    private String strMobileNo;
    @SerializedName("strDate")
    private  String dteDate;
    private int intRequestType;

    public ExpenseRequestObject(){
    }
    public ExpenseRequestObject(String strMobileNo, String dteDate, int intRequestType) {
        this.strMobileNo = strMobileNo;
        this.dteDate = dteDate;
        this.intRequestType = intRequestType;
    }

    public String getStrMobileNo() {
        return strMobileNo;
    }

    public void setStrMobileNo(String strMobileNo) {
        this.strMobileNo = strMobileNo;
    }

    public String getDteDate() {
        return dteDate;
    }

    public void setDteDate(String dteDate) {
        this.dteDate = dteDate;
    }

    public int getIntRequestType() {
        return intRequestType;
    }

    public void setIntRequestType(int intRequestType) {
        this.intRequestType = intRequestType;
    }
}
