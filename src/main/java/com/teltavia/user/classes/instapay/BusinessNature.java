/*
 * Represents one business-nature option as Gson binds it from JSON, with an id, a name, a status
 * and audit fields, all as text. Its toString yields only the name, so any component that renders
 * the object through toString shows that name.
 */
package com.teltavia.user.classes.instapay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding
 * or removing a member changes it.
 */
public class BusinessNature implements Serializable {
    /**
     * Fields are package-private, so Gson sets them by reflection, and code in this package can
     * read them without the getters.
     */
    @Expose
    @SerializedName("busi_id")
    String busi_id;

    @Expose
    @SerializedName("busi_prof_name")
    String busi_prof_name;
    @Expose
    @SerializedName("busi_prof_status")
    String busi_prof_status;
    /**
     * Dates and user fields are stored as received; nothing here parses or checks them.
     */
    @Expose
    @SerializedName("busi_prof_created_date")
    String busi_prof_created_date;
    @Expose
    @SerializedName("busi_prof_modified_date")
    String busi_prof_modified_date;
    @Expose
    @SerializedName("busi_prof_created_by")
    String busi_prof_created_by;
    @Expose
    @SerializedName("busi_prof_modified_by")
    String busi_prof_modified_by;

    /**
     * Returns null when the name key was absent, and string concatenation then prints "null".
     */
    @Override
    public String toString() {
        return busi_prof_name;
    }

    public String getBusi_id() {
        return busi_id;
    }

    public void setBusi_id(String busi_id) {
        this.busi_id = busi_id;
    }

    public String getBusi_prof_name() {
        return busi_prof_name;
    }

    public void setBusi_prof_name(String busi_prof_name) {
        this.busi_prof_name = busi_prof_name;
    }


    public String getBusi_prof_status() {
        return busi_prof_status;
    }

    public void setBusi_prof_status(String busi_prof_status) {
        this.busi_prof_status = busi_prof_status;
    }

    public String getBusi_prof_created_date() {
        return busi_prof_created_date;
    }

    public void setBusi_prof_created_date(String busi_prof_created_date) {
        this.busi_prof_created_date = busi_prof_created_date;
    }

    public String getBusi_prof_modified_date() {
        return busi_prof_modified_date;
    }

    public void setBusi_prof_modified_date(String busi_prof_modified_date) {
        this.busi_prof_modified_date = busi_prof_modified_date;
    }

    public String getBusi_prof_created_by() {
        return busi_prof_created_by;
    }

    public void setBusi_prof_created_by(String busi_prof_created_by) {
        this.busi_prof_created_by = busi_prof_created_by;
    }

    public String getBusi_prof_modified_by() {
        return busi_prof_modified_by;
    }

    public void setBusi_prof_modified_by(String busi_prof_modified_by) {
        this.busi_prof_modified_by = busi_prof_modified_by;
    }
}
