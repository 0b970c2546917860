package com.teltavia.user.recharge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the operator lookup for a mobile number: the operator's name.
 */
public class Operator {

    @SerializedName("operator")
    @Expose
    private String operator;

    public String getOperator() {
        return operator;
    }
}
