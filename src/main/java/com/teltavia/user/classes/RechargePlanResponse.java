/*
 * Holds a recharge-plan reply as Gson maps it from JSON. It carries four error and diagnostic
 * strings, a numeric status code and a nested RechargeCategoryList. Each key is named through
 * @SerializedName, so the Java field names can change without changing the JSON. It is
 * Serializable, so a populated instance can only be serialized if RechargeCategoryList is
 * serializable too.
 */
package com.teltavia.user.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RechargePlanResponse implements Serializable {
    /**
     * The JSON keys here start with a capital letter, so they differ from the "str" field names.
     */
    @SerializedName("ErrorCode")
    private String strErrorCode;
    @SerializedName("ErrorDescription")
    private String strErrorDescription;
    @SerializedName("Message")
    private String strMessage;
    @SerializedName("StackTrace")
    private String strStackTrace;
    /**
     * Being a primitive int, the status code stays 0 when the key is missing from the JSON.
     */
    @SerializedName("intStatusCode")
    private int intStatusCode;
    /**
     * The key "objRechargeCategoryList" binds to a field that is spelled the same as its type.
     * Inside this class the bare name can therefore be read as either the field or the type.
     */
    @SerializedName("objRechargeCategoryList")
    private RechargeCategoryList RechargeCategoryList;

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

    public int getIntStatusCode() {
        return intStatusCode;
    }

    public void setIntStatusCode(int intStatusCode) {
        this.intStatusCode = intStatusCode;
    }

    public RechargeCategoryList getRechargeCategoryList() {
        return RechargeCategoryList;
    }

    public void setRechargeCategoryList(RechargeCategoryList rechargeCategoryList) {
        this.RechargeCategoryList = rechargeCategoryList;
    }
}
