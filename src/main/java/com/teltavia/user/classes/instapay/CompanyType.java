/*
 * Holds one company-type option read from JSON, with id, name, status and audit fields as Strings.
 * toString gives only the name for display.
 */
package com.teltavia.user.classes.instapay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the computed one changes whenever fields or methods are
 * added or removed.
 */
public class CompanyType implements Serializable {


    @Expose
    @SerializedName("comp_type_id")
    String comp_type_id;
    @Expose
    @SerializedName("comp_name")
    String comp_name;
    @Expose
    @SerializedName("comp_status")
    String comp_status;
    /**
     * Dates remain text in whatever format the JSON sends, so compare them only after parsing.
     */
    @Expose
    @SerializedName("comp_created_date")
    String comp_created_date;
    @Expose
    @SerializedName("comp_modified_date")
    String comp_modified_date;
    @Expose
    @SerializedName("comp_created_by")
    String comp_created_by;
    @Expose
    @SerializedName("comp_modified_by")
    String comp_modified_by;

    /**
     * Returns comp_name as is, or null when the key was missing. The id and status play no part in
     * the text.
     */
    @Override
    public String toString() {
        return comp_name;
    }

    public String getComp_type_id() {
        return comp_type_id;
    }

    public void setComp_type_id(String comp_type_id) {
        this.comp_type_id = comp_type_id;
    }

    public String getComp_name() {
        return comp_name;
    }

    public void setComp_name(String comp_name) {
        this.comp_name = comp_name;
    }

    public String getComp_status() {
        return comp_status;
    }

    public void setComp_status(String comp_status) {
        this.comp_status = comp_status;
    }

    public String getComp_created_date() {
        return comp_created_date;
    }

    public void setComp_created_date(String comp_created_date) {
        this.comp_created_date = comp_created_date;
    }

    public String getComp_modified_date() {
        return comp_modified_date;
    }

    public void setComp_modified_date(String comp_modified_date) {
        this.comp_modified_date = comp_modified_date;
    }

    public String getComp_created_by() {
        return comp_created_by;
    }

    public void setComp_created_by(String comp_created_by) {
        this.comp_created_by = comp_created_by;
    }

    public String getComp_modified_by() {
        return comp_modified_by;
    }

    public void setComp_modified_by(String comp_modified_by) {
        this.comp_modified_by = comp_modified_by;
    }
}
