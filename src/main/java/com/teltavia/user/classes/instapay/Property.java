/*
 * Carries one property record that Gson maps field for field from JSON keys through
 * @SerializedName. Every value, the dates included, is kept as a raw string. toString gives an
 * upper-cased name as its label.
 */
package com.teltavia.user.classes.instapay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field set changes the derived one and breaks
 * copies serialized earlier. The fields are public, so direct access and the setters touch the
 * same storage, and neither adds any check.
 */
public class Property implements Serializable {

    @SerializedName("prop_created_by")
    @Expose
    public String prop_created_by;
    @SerializedName("prop_created_date")
    @Expose
    public String prop_created_date;
    @SerializedName("prop_id")
    @Expose
    public String prop_id;
    @SerializedName("prop_modified_by")
    @Expose
    public String prop_modified_by;
    @SerializedName("prop_modified_date")
    @Expose
    public String prop_modified_date;
    @SerializedName("prop_name")
    @Expose
    public String prop_name;
    @SerializedName("prop_status")
    @Expose
    public String prop_status;

    /**
     * prop_name must be set, or this throws NullPointerException. The default locale drives the
     * case change, so "flat" becomes "FLAT", and the result can vary with the locale.
     */
    @Override
    public String toString() {
        return prop_name.toUpperCase();
    }

    public String getProp_id() {
        return prop_id;
    }

    public void setProp_id(String prop_id) {
        this.prop_id = prop_id;
    }

    public String getProp_name() {
        return prop_name;
    }

    public void setProp_name(String prop_name) {
        this.prop_name = prop_name;
    }

    public String getProp_status() {
        return prop_status;
    }

    public void setProp_status(String prop_status) {
        this.prop_status = prop_status;
    }

    public String getProp_created_date() {
        return prop_created_date;
    }

    public void setProp_created_date(String prop_created_date) {
        this.prop_created_date = prop_created_date;
    }

    public String getProp_modified_date() {
        return prop_modified_date;
    }

    public void setProp_modified_date(String prop_modified_date) {
        this.prop_modified_date = prop_modified_date;
    }

    public String getProp_created_by() {
        return prop_created_by;
    }

    public void setProp_created_by(String prop_created_by) {
        this.prop_created_by = prop_created_by;
    }

    public String getProp_modified_by() {
        return prop_modified_by;
    }

    public void setProp_modified_by(String prop_modified_by) {
        this.prop_modified_by = prop_modified_by;
    }


}
