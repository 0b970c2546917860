/*
 * Holds one category option from JSON: its id, full and short titles, a code field, audit fields
 * and a status, all as Strings. toString returns the full title, so a list of these objects shows
 * each entry by title wherever toString supplies the label.
 */
package com.teltavia.user.classes.instapay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, the serialization version is computed from the class shape
 * and shifts when members change.
 */
public class Category implements Serializable {

    /**
     * These fields are public as well as having accessors, so code anywhere can write them
     * directly and skip the setters. Both routes reach the same field.
     */
    @Expose
    @SerializedName("ucat_id")
    public String ucat_id;

    @Expose
    @SerializedName("ucat_title")
    public String ucat_title;
    @Expose
    @SerializedName("ucat_short_title")
    public String ucat_short_title;
    @Expose
    @SerializedName("ucat_hdfc_code")
    public String ucat_hdfc_code;
    @Expose
    @SerializedName("ucat_created_date")
    public String ucat_created_date;
    @Expose
    @SerializedName("ucat_modified_date")
    public String ucat_modified_date;
    @Expose
    @SerializedName("ucat_modified_by")
    public String ucat_modified_by;
    @Expose
    @SerializedName("ucat_created_by")
    public String ucat_created_by;
    /**
     * Status is kept as raw text; this class does not filter on it.
     */
    @Expose
    @SerializedName("ucat_status")
    public String ucat_status;


  /**
   * Returns null if ucat_title was absent from the JSON, and ignores the short title. Two
   * categories with the same title print alike, so use ucat_id to tell them apart.
   */
  @Override
  public String toString() {
    return ucat_title;
  }



    public String getUcat_id() {
        return ucat_id;
    }

    public void setUcat_id(String ucat_id) {
        this.ucat_id = ucat_id;
    }

    public String getUcat_title() {
        return ucat_title;
    }

    public void setUcat_title(String ucat_title) {
        this.ucat_title = ucat_title;
    }

    public String getUcat_short_title() {
        return ucat_short_title;
    }

    public void setUcat_short_title(String ucat_short_title) {
        this.ucat_short_title = ucat_short_title;
    }

    public String getUcat_hdfc_code() {
        return ucat_hdfc_code;
    }

    public void setUcat_hdfc_code(String ucat_hdfc_code) {
        this.ucat_hdfc_code = ucat_hdfc_code;
    }

    public String getUcat_created_date() {
        return ucat_created_date;
    }

    public void setUcat_created_date(String ucat_created_date) {
        this.ucat_created_date = ucat_created_date;
    }

    public String getUcat_modified_date() {
        return ucat_modified_date;
    }

    public void setUcat_modified_date(String ucat_modified_date) {
        this.ucat_modified_date = ucat_modified_date;
    }

    public String getUcat_modified_by() {
        return ucat_modified_by;
    }

    public void setUcat_modified_by(String ucat_modified_by) {
        this.ucat_modified_by = ucat_modified_by;
    }

    public String getUcat_created_by() {
        return ucat_created_by;
    }

    public void setUcat_created_by(String ucat_created_by) {
        this.ucat_created_by = ucat_created_by;
    }

    public String getUcat_status() {
        return ucat_status;
    }

    public void setUcat_status(String ucat_status) {
        this.ucat_status = ucat_status;
    }
}
