/*
 * Serializable model for a service's title, image URL and description, with a no-argument
 * constructor and a getter and setter for each field.
 */
package com.teltavia.user.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServiceDiscription implements Serializable {
    @SerializedName("strTitle")
    private String strTitle;
    @SerializedName("strImageURL")
    private String strImageURL;
    /**
     * The JSON key strDescription is bound to the field strDiscription, so the key and the field
     * are spelled differently. Keep the annotation if the field is renamed.
     */
    @SerializedName("strDescription")
    private String strDiscription;

    public ServiceDiscription() {
    }

    public String getStrTitle() {
        return strTitle;
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public String getStrImageURL() {
        return strImageURL;
    }

    public void setStrImageURL(String strImageURL) {
        this.strImageURL = strImageURL;
    }

    public String getStrDiscription() {
        return strDiscription;
    }

    public void setStrDiscription(String strDiscription) {
        this.strDiscription = strDiscription;
    }
}
