/*
 * Represents one purpose record whose JSON keys match LoanPurpose and PurposeSalaried. Gson fills
 * the eight string fields by their @SerializedName keys, with no conversion of dates or status.
 * toString exposes the raw name, which keeps its original casing.
 */
package com.teltavia.user.classes.instapay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Editing the
 * fields changes it and makes older serialized copies fail to deserialize.
 */
public class PurposeSelf implements Serializable {

    /**
     * The fields are package-private, so same-package code can set them directly. A key that is
     * absent from the JSON leaves its field null, and so does a key whose annotation string
     * doesn't match.
     */
    @SerializedName("purpose_created_by")
    @Expose
    String purpose_created_by;
    @SerializedName("purpose_created_date")
    @Expose
    String purpose_created_date;
    @SerializedName("purpose_id")
    @Expose
    String purpose_id;
    @SerializedName("purpose_modified_by")
    @Expose
    String purpose_modified_by;
    @SerializedName("purpose_modified_date")
    @Expose
    String purpose_modified_date;
    @SerializedName("purpose_name")
    @Expose
    String purpose_name;
    @SerializedName("purpose_status")
    @Expose
    String purpose_status;
    @SerializedName("purpose_type")
    @Expose
    String purpose_type;

    /**
     * Returns purpose_name without changing its case. If the JSON had no name, this returns null
     * rather than throwing.
     */
    @Override
    public String toString() {
        return purpose_name;
    }

    public String getPurpose_created_by() {
        return purpose_created_by;
    }

    public void setPurpose_created_by(String purpose_created_by) {
        this.purpose_created_by = purpose_created_by;
    }

    public String getPurpose_created_date() {
        return purpose_created_date;
    }

    public void setPurpose_created_date(String purpose_created_date) {
        this.purpose_created_date = purpose_created_date;
    }

    public String getPurpose_id() {
        return purpose_id;
    }

    public void setPurpose_id(String purpose_id) {
        this.purpose_id = purpose_id;
    }

    public String getPurpose_modified_by() {
        return purpose_modified_by;
    }

    public void setPurpose_modified_by(String purpose_modified_by) {
        this.purpose_modified_by = purpose_modified_by;
    }

    public String getPurpose_modified_date() {
        return purpose_modified_date;
    }

    public void setPurpose_modified_date(String purpose_modified_date) {
        this.purpose_modified_date = purpose_modified_date;
    }

    public String getPurpose_name() {
        return purpose_name;
    }

    public void setPurpose_name(String purpose_name) {
        this.purpose_name = purpose_name;
    }

    public String getPurpose_status() {
        return purpose_status;
    }

    public void setPurpose_status(String purpose_status) {
        this.purpose_status = purpose_status;
    }

    public String getPurpose_type() {
        return purpose_type;
    }

    public void setPurpose_type(String purpose_type) {
        this.purpose_type = purpose_type;
    }

}
