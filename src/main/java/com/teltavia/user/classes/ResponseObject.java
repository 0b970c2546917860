/*
 * Holds a status code with separate error and success message strings. The JSON keys equal the
 * field names. Neither constructor checks that only one message is set, so a caller reading it
 * must decide which message applies from the status code or from which string is non-null.
 */
package com.teltavia.user.classes;

import com.google.gson.annotations.SerializedName;

public class ResponseObject {
    @SerializedName("intStatusCode")
    private int intStatusCode;
    @SerializedName("strErrorMessage")
    private String strErrorMessage;
    @SerializedName("strSuccessMessage")
    private String strSuccessMessage;

    public ResponseObject() {
    }

    /**
     * Stores the three values unchanged; pass null for the message that does not apply.
     */
    public ResponseObject(int intStatusCode, String strErrorMessage, String strSuccessMessage) {
        this.intStatusCode = intStatusCode;
        this.strErrorMessage = strErrorMessage;
        this.strSuccessMessage = strSuccessMessage;
    }

    public int getIntStatusCode() {
        return intStatusCode;
    }

    public void setIntStatusCode(int intStatusCode) {
        this.intStatusCode = intStatusCode;
    }

    public String getStrErrorMessage() {
        return strErrorMessage;
    }

    public void setStrErrorMessage(String strErrorMessage) {
        this.strErrorMessage = strErrorMessage;
    }

    public String getStrSuccessMessage() {
        return strSuccessMessage;
    }

    public void setStrSuccessMessage(String strSuccessMessage) {
        this.strSuccessMessage = strSuccessMessage;
    }
}
