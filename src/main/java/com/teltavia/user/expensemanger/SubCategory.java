/*
 * Holds one sub-category entry: two integer ids, a name, an amount, a visibility flag and a date
 * kept as a string. Because it is Serializable, an instance can be placed in an Android Bundle or
 * Intent. Gson can also build it from JSON, where every field except the amount uses a key spelled
 * like the field.
 */
package com.teltavia.user.expensemanger;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubCategory implements Serializable {

    private int intId;
    private int intCategoryTypeId;
    private String strSubCategoryName;
    /**
     * Gson reads and writes the amount under the JSON key dblAmount, not doubleAmt, so a payload
     * that only carries doubleAmt leaves this at 0.0.
     */
    @SerializedName("dblAmount")
    private double doubleAmt;
    private boolean isVisible;
    private String strDate;

    /**
     * Gson can create instances through this no-argument constructor before it fills the fields.
     */
    public SubCategory() {
    }

    public SubCategory(int intId, int intCategoryTypeId, String strSubCategoryName, double doubleAmt, boolean isVisible, String strDate) {
        this.intId = intId;
        this.intCategoryTypeId = intCategoryTypeId;
        this.strSubCategoryName = strSubCategoryName;
        this.doubleAmt = doubleAmt;
        this.isVisible = isVisible;
        this.strDate = strDate;
    }

    public int getIntId() {
        return intId;
    }

    public void setIntId(int intId) {
        this.intId = intId;
    }

    public int getIntCategoryTypeId() {
        return intCategoryTypeId;
    }

    public void setIntCategoryTypeId(int intCategoryTypeId) {
        this.intCategoryTypeId = intCategoryTypeId;
    }

    public String getStrSubCategoryName() {
        return strSubCategoryName;
    }

    public void setStrSubCategoryName(String strSubCategoryName) {
        this.strSubCategoryName = strSubCategoryName;
    }

    public double getDoubleAmt() {
        return doubleAmt;
    }

    public void setDoubleAmt(double doubleAmt) {
        this.doubleAmt = doubleAmt;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public String getStrDate() {
        return strDate;
    }

    public void setStrDate(String strDate) {
        this.strDate = strDate;
    }
}
