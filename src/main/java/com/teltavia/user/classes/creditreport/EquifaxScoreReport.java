package com.teltavia.user.classes.creditreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The report's equifaxScoreReport: the name of the customer the report is about.
 */
public class EquifaxScoreReport implements Serializable {

    @SerializedName("CustomerName")
    @Expose
    private String customerName;

    public String getCustomerName() {
        return customerName;
    }

}
