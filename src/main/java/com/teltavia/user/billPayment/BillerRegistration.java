/*
 * Holds a single operator id and is sent as the biller registration in the request that fetches a
 * biller's details when a provider is picked; Gson writes the field as intOperatorId.
 */
package com.teltavia.user.billPayment;

import com.google.gson.annotations.SerializedName;

/**
 * <p/>
 * <b>Class BillerRegistration is bean class to registration process</b>
 * <p>
 */
public class BillerRegistration {

    @SerializedName("intOperatorId")
    private int intOperatorId;

    public BillerRegistration() {
    }

    public BillerRegistration(int intOperatorId) {
        this.intOperatorId = intOperatorId;
    }

    public int getIntOperatorId() {
        return intOperatorId;
    }

    public void setIntOperatorId(int intOperatorId) {
        this.intOperatorId = intOperatorId;
    }
}
