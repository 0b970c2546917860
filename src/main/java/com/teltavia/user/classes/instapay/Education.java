/*
 * Holds one education option from JSON, with an id, full and short titles, two code fields, audit
 * fields and a status, all as Strings. Gson fills the package-private fields by their
 * @SerializedName keys, and the accessors only read and replace those references. toString gives
 * the full title alone, so the object displays by that title wherever its text form is used.
 */
package com.teltavia.user.classes.instapay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, Java computes one from the class shape, so changing members
 * alters it.
 */
public class Education implements Serializable {

    @Expose
    @SerializedName("edu_id")
    String edu_id;

    @Expose
    @SerializedName("edu_title")
    String edu_title;
    @Expose
    @SerializedName("edu_short_title")
    String edu_short_title;
    /**
     * The two code fields are separate keys. Neither is derived from the other or from the title.
     */
    @Expose
    @SerializedName("edu_hdfc_code")
    String edu_hdfc_code;
    @Expose
    @SerializedName("edu_idfc_code")
    String edu_idfc_code;
    @Expose
    @SerializedName("edu_modified_date")
    String edu_modified_date;
    @Expose
    @SerializedName("edu_modified_by")
    String edu_modified_by;
    /**
     * Creation and modification values are stored as received text, with no parsing and no check
     * of their order.
     */
    @Expose
    @SerializedName("edu_created_date")
    String edu_created_date;
    @Expose
    @SerializedName("edu_created_by")
    String edu_created_by;
    @Expose
    @SerializedName("edu_status")
    String edu_status;

  /**
   * Returns null when edu_title was absent. The short title and codes never appear in the text.
   */
  @Override
  public String toString() {
    return edu_title;
  }


    public String getEdu_id() {
        return edu_id;
    }

    public void setEdu_id(String edu_id) {
        this.edu_id = edu_id;
    }

    public String getEdu_title() {
        return edu_title;
    }

    public void setEdu_title(String edu_title) {
        this.edu_title = edu_title;
    }

    public String getEdu_short_title() {
        return edu_short_title;
    }

    public void setEdu_short_title(String edu_short_title) {
        this.edu_short_title = edu_short_title;
    }

    public String getEdu_hdfc_code() {
        return edu_hdfc_code;
    }

    public void setEdu_hdfc_code(String edu_hdfc_code) {
        this.edu_hdfc_code = edu_hdfc_code;
    }

    public String getEdu_idfc_code() {
        return edu_idfc_code;
    }

    public void setEdu_idfc_code(String edu_idfc_code) {
        this.edu_idfc_code = edu_idfc_code;
    }

    public String getEdu_modified_date() {
        return edu_modified_date;
    }

    public void setEdu_modified_date(String edu_modified_date) {
        this.edu_modified_date = edu_modified_date;
    }

    public String getEdu_modified_by() {
        return edu_modified_by;
    }

    public void setEdu_modified_by(String edu_modified_by) {
        this.edu_modified_by = edu_modified_by;
    }

    public String getEdu_created_date() {
        return edu_created_date;
    }

    public void setEdu_created_date(String edu_created_date) {
        this.edu_created_date = edu_created_date;
    }

    public String getEdu_created_by() {
        return edu_created_by;
    }

    public void setEdu_created_by(String edu_created_by) {
        this.edu_created_by = edu_created_by;
    }

    public String getEdu_status() {
        return edu_status;
    }

    public void setEdu_status(String edu_status) {
        this.edu_status = edu_status;
    }
}
