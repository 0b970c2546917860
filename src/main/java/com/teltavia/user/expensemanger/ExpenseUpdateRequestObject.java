/*
 * Gson request body for the update call, carrying the mobile number, date, request type, income
 * and expense totals, a user id, and two ExpensesSubDetails lists sent as lstIncomeType and
 * lstCategoryType. ExpenseAPI.putExpenseDetails serializes it with a default Gson, which leaves
 * out null fields. An unset list is therefore omitted from the JSON, while unset numbers are sent
 * as 0.
 */
package com.teltavia.user.expensemanger;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExpenseUpdateRequestObject {


    private String strMobileNo;
    @SerializedName("strDate")
    private  String strDate;
    private int intRequestType;
    private double dblIncome;
    private  double dblexpense;
    private int intFingelUserId;
    @SerializedName("lstIncomeType")
    private ArrayList<ExpensesSubDetails> lstIncomeType;
    /**
     * The Java name differs from its JSON key; getArrayList and setArrayList access this
     * lstCategoryType list.
     */
    @SerializedName("lstCategoryType")
    private ArrayList<ExpensesSubDetails> arrayList;

    public ExpenseUpdateRequestObject(){

    }
    /**
     * Does not set lstIncomeType; call setLstIncomeType afterwards if income entries must be sent.
     */
    public ExpenseUpdateRequestObject(String strMobileNo, String strDate, int intRequestType, double dblIncome, double dblexpense, int intFingelUserId, ArrayList<ExpensesSubDetails> arrayList){
        this.strMobileNo= strMobileNo;
        this.strDate = strDate;
        this.intRequestType = intRequestType;
        this.dblIncome = dblIncome;
        this.dblexpense = dblexpense;
        this.intFingelUserId = intFingelUserId;
        this.arrayList = arrayList;
    }

    public String getStrMobileNo() {
        return strMobileNo;
    }

    public void setStrMobileNo(String strMobileNo) {
        this.strMobileNo = strMobileNo;
    }

    /**
     * Alias of getStrDate; both accessor pairs read and write the one strDate field.
     */
    public String getDteDate() {
        return strDate;
    }

    public void setDteDate(String strDate) {
        this.strDate = strDate;
    }

    public int getIntRequestType() {
        return intRequestType;
    }

    public void setIntRequestType(int intRequestType) {
        this.intRequestType = intRequestType;
    }

    public double getDblIncome() {
        return dblIncome;
    }

    public void setDblIncome(double dblIncome) {
        this.dblIncome = dblIncome;
    }

    public double getDblexpense() {
        return dblexpense;
    }

    public void setDblexpense(double dblexpense) {
        this.dblexpense = dblexpense;
    }

    public int getIntFingelUserId() {
        return intFingelUserId;
    }

    public void setIntFingelUserId(int intFingelUserId) {
        this.intFingelUserId = intFingelUserId;
    }

    public ArrayList<ExpensesSubDetails> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<ExpensesSubDetails> arrayList) {
        this.arrayList = arrayList;
    }

    public String getStrDate() {
        return strDate;
    }

    public void setStrDate(String strDate) {
        this.strDate = strDate;
    }

    public ArrayList<ExpensesSubDetails> getLstIncomeType() {
        return lstIncomeType;
    }

    public void setLstIncomeType(ArrayList<ExpensesSubDetails> lstIncomeType) {
        this.lstIncomeType = lstIncomeType;
    }
}
