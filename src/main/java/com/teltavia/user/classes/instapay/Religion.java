/*
 * Holds one religion record that Gson maps from JSON. Each @SerializedName string must match its
 * key exactly, or that field stays null. All eight values, including dates and status, are raw
 * strings with no parsing. toString shows the title, not the id.
 */
package com.teltavia.user.classes.instapay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The fields are public, so direct writes and the setters act on the same data, and neither
 * validates it. No serialVersionUID is declared, so any field change alters the derived one and
 * breaks reading copies serialized earlier.
 */
public class Religion implements Serializable {
    @SerializedName("rel_id")
    @Expose
    public String rel_id;
    @SerializedName("rel_title")
    @Expose
    public String rel_title;
    /**
     * Stored and passed through like every other field. Nothing in this class reads or checks the
     * code.
     */
    @SerializedName("rel_hdfc_code")
    @Expose
    public String rel_hdfc_code;
    @SerializedName("rel_modified_by")
    @Expose
    public String rel_modified_by;
    @SerializedName("rel_modified_date")
    @Expose
    public String rel_modified_date;
    @SerializedName("rel_created_by")
    @Expose
    public String rel_created_by;
    @SerializedName("rel_created_date")
    @Expose
    public String rel_created_date;
    @SerializedName("rel_status")
    @Expose
    public String rel_status;

    /**
     * Returns rel_title as is. Two records with the same title therefore print the same, and a
     * missing title gives null instead of an exception.
     */
    @Override
    public String toString() {
        return rel_title;
    }

    public String getRel_id() {
        return rel_id;
    }

    public void setRel_id(String rel_id) {
        this.rel_id = rel_id;
    }

    public String getRel_title() {
        return rel_title;
    }

    public void setRel_title(String rel_title) {
        this.rel_title = rel_title;
    }

    public String getRel_hdfc_code() {
        return rel_hdfc_code;
    }

    public void setRel_hdfc_code(String rel_hdfc_code) {
        this.rel_hdfc_code = rel_hdfc_code;
    }

    public String getRel_modified_by() {
        return rel_modified_by;
    }

    public void setRel_modified_by(String rel_modified_by) {
        this.rel_modified_by = rel_modified_by;
    }

    public String getRel_modified_date() {
        return rel_modified_date;
    }

    public void setRel_modified_date(String rel_modified_date) {
        this.rel_modified_date = rel_modified_date;
    }

    public String getRel_created_by() {
        return rel_created_by;
    }

    public void setRel_created_by(String rel_created_by) {
        this.rel_created_by = rel_created_by;
    }

    public String getRel_created_date() {
        return rel_created_date;
    }

    public void setRel_created_date(String rel_created_date) {
        this.rel_created_date = rel_created_date;
    }

    public String getRel_status() {
        return rel_status;
    }

    public void setRel_status(String rel_status) {
        this.rel_status = rel_status;
    }


}
