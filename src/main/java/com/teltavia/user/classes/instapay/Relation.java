/*
 * Maps one relation record from JSON through Gson @SerializedName keys. The id, name, created date
 * and status are strings, while modified-by, modified-date and created-by are declared as Object,
 * so their runtime type comes from the JSON. toString returns the name as display text.
 */
package com.teltavia.user.classes.instapay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The fields are public, and the setters add nothing beyond assignment. No serialVersionUID is
 * declared, so changing the field set breaks copies serialized earlier.
 */
public class Relation implements Serializable {


    @SerializedName("relation_id")
    @Expose
    public String relation_id;
    @SerializedName("relation_name")
    @Expose
    public String relation_name;
    /**
     * Because this field is typed Object, Gson chooses the value's type from the JSON. null stays
     * null, a string becomes a String, a number becomes a Double (7 arrives as 7.0), and a nested
     * object becomes a Map. Callers should check the type before casting, and the same holds for
     * the other two Object fields.
     */
    @SerializedName("relation_modified_by")
    @Expose
    public Object relation_modified_by;
    @SerializedName("relation_modified_date")
    @Expose
    public Object relation_modified_date;
    @SerializedName("relation_created_date")
    @Expose
    public String relation_created_date;
    @SerializedName("relation_created_by")
    @Expose
    public Object relation_created_by;
    @SerializedName("relation_status")
    @Expose
    public String relation_status;


    /**
     * Returns relation_name unchanged, with no case conversion. It gives null when the JSON
     * omitted the name.
     */
    @Override
    public String toString() {
        return relation_name;
    }


    public String getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }

    public String getRelation_name() {
        return relation_name;
    }

    public void setRelation_name(String relation_name) {
        this.relation_name = relation_name;
    }

    public Object getRelation_modified_by() {
        return relation_modified_by;
    }

    public void setRelation_modified_by(Object relation_modified_by) {
        this.relation_modified_by = relation_modified_by;
    }

    public Object getRelation_modified_date() {
        return relation_modified_date;
    }

    public void setRelation_modified_date(Object relation_modified_date) {
        this.relation_modified_date = relation_modified_date;
    }

    public String getRelation_created_date() {
        return relation_created_date;
    }

    public void setRelation_created_date(String relation_created_date) {
        this.relation_created_date = relation_created_date;
    }

    public Object getRelation_created_by() {
        return relation_created_by;
    }

    public void setRelation_created_by(Object relation_created_by) {
        this.relation_created_by = relation_created_by;
    }

    public String getRelation_status() {
        return relation_status;
    }

    public void setRelation_status(String relation_status) {
        this.relation_status = relation_status;
    }


}
