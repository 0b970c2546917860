package com.teltavia.user.classes.instapay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A preferred mailing address choice of the insta-loan masters. The picker shows toString, the
 * name.
 */
public class PreferredAddress implements Serializable {

    @Expose
    @SerializedName("id")
    int id;
    @Expose
    @SerializedName("name")
    String name;

    @Override
    public String toString() {
        return name;
    }

    public int getId() {
        return id;
    }
}
