/*
 * Holds one product record read by Gson from JSON keys such as product_type, loan_startfrom and
 * pro_array, exposing each value both as a public field and through a getter and setter pair. It
 * implements Serializable with a fixed serialVersionUID. Loan, EMI and interest values are kept as
 * the strings received, with no numeric parsing here.
 */
package com.teltavia.user.CallService.model.productinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Data  implements Serializable {

    /**
     * Serialized instances only deserialize while this ID matches, so changing it breaks any
     * stored or passed forms of this class.
     */
    private static final long serialVersionUID = -4069408001731522427L;

    @SerializedName("product_type")
    @Expose
    public Integer productType;

    @SerializedName("product_id")
    @Expose
    public Integer productID;

    @SerializedName("product_name")
    @Expose
    public String productName;

    @SerializedName("loan_startfrom")
    @Expose
    public String loanStartfrom;

    @SerializedName("emi_startfrom")
    @Expose
    public String emiStartfrom;

    @SerializedName("interest_rates")
    @Expose
    public String interestRates;

    /**
     * Stays null when the JSON has no pro_array key, so callers must check for null before
     * iterating.
     */
    @SerializedName("pro_array")
    @Expose
    public List<String> proArray = null;

    public Integer getProductType() {
        return productType;
    }

    public void setProductID(Integer productID) {
        this.productID = productID;
    }

    public Integer getProductID() {
        return productID;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getLoanStartfrom() {
        return loanStartfrom;
    }

    public void setLoanStartfrom(String loanStartfrom) {
        this.loanStartfrom = loanStartfrom;
    }

    public String getEmiStartfrom() {
        return emiStartfrom;
    }

    public void setEmiStartfrom(String emiStartfrom) {
        this.emiStartfrom = emiStartfrom;
    }

    public String getInterestRates() {
        return interestRates;
    }

    public void setInterestRates(String interestRates) {
        this.interestRates = interestRates;
    }

    public List<String> getProArray() {
        return proArray;
    }

    public void setProArray(List<String> proArray) {
        this.proArray = proArray;
    }

}
