/*
 * Holds an account id, name, phone number, PAN card, Aadhaar card and address as strings. Only the
 * account id and PAN fields get custom JSON keys; the other four use their field names.
 */
package com.teltavia.user.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The fields are package-private, so classes in com.teltavia.user.classes can read and write them
 * without going through the accessors.
 */
public class UserDetails implements Serializable {
    /**
     * Maps the snake_case key "account_id" onto this field.
     */
    @SerializedName("account_id")
    String strAccountID;
    String strName;
    String strNumber;
    /**
     * JSON key "pancard_number" binds here, while the accessors keep the StrPanCard name.
     */
    @SerializedName("pancard_number")
    String strPanCard;
    /**
     * Has no annotation, so its JSON key is the field name "strAadharCard".
     */
    String strAadharCard;
    String strAddress;

    public String getStrAccountID() {
        return strAccountID;
    }

    public void setStrAccountID(String strAccountID) {
        this.strAccountID = strAccountID;
    }

    public String getStrName() {
        return strName;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }

    public String getStrNumber() {
        return strNumber;
    }

    public void setStrNumber(String strNumber) {
        this.strNumber = strNumber;
    }

    public String getStrPanCard() {
        return strPanCard;
    }

    public void setStrPanCard(String strPanCard) {
        this.strPanCard = strPanCard;
    }

    public String getStrAadharCard() {
        return strAadharCard;
    }

    public void setStrAadharCard(String strAadharCard) {
        this.strAadharCard = strAadharCard;
    }

    public String getStrAddress() {
        return strAddress;
    }

    public void setStrAddress(String strAddress) {
        this.strAddress = strAddress;
    }
}
