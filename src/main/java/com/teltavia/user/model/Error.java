/*
 * Error payload with a code, description, message, stack trace and a nested PaymentResponse. Each
 * field is mapped to JSON through @SerializedName, so the Java field names can change without
 * changing the keys.
 */
package com.teltavia.user.model;

import com.teltavia.user.classes.PaymentResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Inside this package and in classes that import it, the simple name Error refers to this class
 * and hides java.lang.Error.
 */
public class Error {
    @SerializedName("strErrorCode")
    String strErrorCode;
    @SerializedName("strErrorDescription")
    String strErrorDescription;
    @SerializedName("strMessage")
    String strMessage;
    @SerializedName("strStackTrace")
    String strStackTrace;
    /**
     * Maps the capitalised key PaymentResponse. The four-argument constructor leaves it null, so
     * it is set only by deserialization or the setter.
     */
    @SerializedName("PaymentResponse")
    private PaymentResponse paymentResponse;



    public PaymentResponse getPaymentResponse() {
        return paymentResponse;
    }

    public void setPaymentResponse(PaymentResponse paymentResponse) {
        this.paymentResponse = paymentResponse;
    }

    public Error() {
    }

    public Error(String strErrorCode, String strErrorDescription, String strMessage, String strStackTrace) {
        this.strErrorCode = strErrorCode;
        this.strErrorDescription = strErrorDescription;
        this.strMessage = strMessage;
        this.strStackTrace = strStackTrace;
    }

    public String getStrErrorCode() {
        return strErrorCode;
    }

    public void setStrErrorCode(String strErrorCode) {
        this.strErrorCode = strErrorCode;
    }

    public String getStrErrorDescription() {
        return strErrorDescription;
    }

    public void setStrErrorDescription(String strErrorDescription) {
        this.strErrorDescription = strErrorDescription;
    }

    public String getStrMessage() {
        return strMessage;
    }

    public void setStrMessage(String strMessage) {
        this.strMessage = strMessage;
    }

    public String getStrStackTrace() {
        return strStackTrace;
    }

    public void setStrStackTrace(String strStackTrace) {
        this.strStackTrace = strStackTrace;
    }
}
