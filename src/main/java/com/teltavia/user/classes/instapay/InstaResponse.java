/*
 * Receives a server reply that Gson parses into status and message strings, a numeric status code,
 * success or error text, a lead id, and order ids in both int and String form. All eight fields
 * are public and exposed, so callers may read them directly or through the getters. Keys absent
 * from a reply leave Strings null and ints 0.
 */
package com.teltavia.user.classes.instapay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InstaResponse implements Serializable {

    /**
     * intRequestOrderId and lead_id are ints, so a reply value that Gson cannot read as a number
     * makes parsing throw rather than leaving 0. strOrderId keeps its order id as text.
     */
    @Expose
    @SerializedName("intRequestOrderId")
    public int intRequestOrderId;
    @Expose
    @SerializedName("status")
    public String status;

    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("intStatusCode")
    public int intStatusCode;
    @Expose
    @SerializedName("strSuccessMessage")
    public String strSuccessMessage;
    @Expose
    @SerializedName("lead_id")
    public int lead_id;
    @Expose
    @SerializedName("strErrorMessage")
    public String strErrorMessage;
    @Expose
    @SerializedName("strOrderId")
    public String strOrderId;


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getIntRequestOrderId() {
        return intRequestOrderId;
    }

    public void setIntRequestOrderId(int intRequestOrderId) {
        this.intRequestOrderId = intRequestOrderId;
    }


    /**
     * An absent intStatusCode reads as 0, indistinguishable from a reply that sent 0.
     */
    public int getIntStatusCode() {
        return intStatusCode;
    }

    public void setIntStatusCode(int intStatusCode) {
        this.intStatusCode = intStatusCode;
    }


    public int getLead_id() {
        return lead_id;
    }

    public void setLead_id(int lead_id) {
        this.lead_id = lead_id;
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStrErrorMessage() {
        return strErrorMessage;
    }

    public void setStrErrorMessage(String strErrorMessage) {
        this.strErrorMessage = strErrorMessage;
    }

    public String getStrOrderId() {
        return strOrderId;
    }

    public void setStrOrderId(String strOrderId) {
        this.strOrderId = strOrderId;
    }

    public String getStrSuccessMessage() {
        return strSuccessMessage;
    }

    public void setStrSuccessMessage(String strSuccessMessage) {
        this.strSuccessMessage = strSuccessMessage;
    }
}
