/*
 * Wraps a payment call's outcome as mapped by Gson. It holds a numeric status code, an Error from
 * com.teltavia.user.model under key "Error", and a PaymentResponse under key "PaymentResponse". It
 * can be filled by Gson through the no-arg constructor or built directly with all three values.
 */
package com.teltavia.user.classes;

import com.google.gson.annotations.SerializedName;

public class Response {
    @SerializedName("intStatusCode")
    private int intStatusCode;
    /**
     * The model Error type is written with its full package name because a bare "Error" would
     * resolve to java.lang.Error.
     */
    @SerializedName("Error")
    private com.teltavia.user.model.Error error;
    @SerializedName("PaymentResponse")
    private PaymentResponse paymentResponse;

    public Response() {
    }

    /**
     * Stores both object references exactly as passed; either may be null.
     */
    public Response(int intStatusCode, com.teltavia.user.model.Error error, PaymentResponse paymentResponse) {
        this.intStatusCode = intStatusCode;
        this.error = error;
        this.paymentResponse = paymentResponse;
    }

    public int getIntStatusCode() {
        return intStatusCode;
    }

    public void setIntStatusCode(int intStatusCode) {
        this.intStatusCode = intStatusCode;
    }

    public com.teltavia.user.model.Error getError() {
        return error;
    }

    public void setError(com.teltavia.user.model.Error error) {
        this.error = error;
    }

    public PaymentResponse getPaymentResponse() {
        return paymentResponse;
    }

    public void setPaymentResponse(PaymentResponse paymentResponse) {
        this.paymentResponse = paymentResponse;
    }
}
