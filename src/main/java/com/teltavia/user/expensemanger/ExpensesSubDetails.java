/*
 * One entry in the category or income lists of the lookup and update messages: an id, two names,
 * an amount sent as dblAmount, a remark, a date, two flags and nested SubCategory lists. Because
 * it is Serializable, it can go into a Bundle or Intent extra. Java serialization then also
 * requires SubCategory to be serializable whenever those lists hold elements; otherwise writing
 * throws NotSerializableException. Gson fills it through the no-argument constructor, so any key
 * missing from the JSON keeps its default value.
 */
package com.teltavia.user.expensemanger;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ExpensesSubDetails  implements Serializable {
    private int intId;
    private String strCategoryTypeName;
    @SerializedName("dblAmount")
    private double doubleAmount;
    @SerializedName("lstSubCategory")
    private ArrayList<SubCategory> lstSubCategory;
    /**
     * Three separate String fields share one declaration; each stays null when its key is absent.
     */
    private String strRemark, strDate,strIncomeTypeName;

    /**
     * Both flags are false when the JSON omits them and after either constructor.
     */
    private boolean blnIsCategoryValue, blnIsSubCategoryValue;

    @SerializedName("lstIncomeType")
    private ArrayList<SubCategory> lstIncomeType;

    public ExpensesSubDetails() {

    }

    /**
     * Leaves strIncomeTypeName, lstIncomeType and both flags at their defaults.
     */
    public ExpensesSubDetails(int intId, String strCategoryTypeName, double doubleAmount, ArrayList<SubCategory> lstSubCategory, String strRemark, String strDate) {
        this.intId = intId;
        this.strCategoryTypeName = strCategoryTypeName;
        this.doubleAmount = doubleAmount;
        this.lstSubCategory = lstSubCategory;
        this.strRemark = strRemark;
        this.strDate = strDate;
    }

    public int getIntId() {
        return intId;
    }

    public void setIntId(int intId) {
        this.intId = intId;
    }

    public String getStrCategoryTypeName() {
        return strCategoryTypeName;
    }

    public void setStrCategoryTypeName(String strCategoryTypeName) {
        this.strCategoryTypeName = strCategoryTypeName;
    }

    public double getDoubleAmount() {
        return doubleAmount;
    }

    public void setDoubleAmount(double doubleAmount) {
        this.doubleAmount = doubleAmount;
    }

    public ArrayList<SubCategory> getLstSubCategory() {
        return lstSubCategory;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes made through either
     * reference show in both.
     */
    public void setLstSubCategory(ArrayList<SubCategory> lstSubCategory) {
        this.lstSubCategory = lstSubCategory;

    }

    public String getStrRemark() {
        return strRemark;
    }

    public void setStrRemark(String strRemark) {
        this.strRemark = strRemark;
    }

    public String getStrDate() {
        return strDate;
    }

    public void setStrDate(String strDate) {
        this.strDate = strDate;
    }

    public String getStrIncomeTypeName() {
        return strIncomeTypeName;
    }

    public void setStrIncomeTypeName(String strIncomeTypeName) {
        this.strIncomeTypeName = strIncomeTypeName;
    }

    public ArrayList<SubCategory> getLstIncomeType() {
        return lstIncomeType;
    }

    public void setLstIncomeType(ArrayList<SubCategory> lstIncomeType) {
        this.lstIncomeType = lstIncomeType;
    }

    public boolean isBlnIsCategoryValue() {
        return blnIsCategoryValue;
    }

    public void setBlnIsCategoryValue(boolean blnIsCategoryValue) {
        this.blnIsCategoryValue = blnIsCategoryValue;
    }

    public boolean isBlnIsSubCategoryValue() {
        return blnIsSubCategoryValue;
    }

    public void setBlnIsSubCategoryValue(boolean blnIsSubCategoryValue) {
        this.blnIsSubCategoryValue = blnIsSubCategoryValue;
    }
}
