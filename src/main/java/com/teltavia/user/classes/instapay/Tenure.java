package com.teltavia.user.classes.instapay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A loan tenure of the insta-loan masters. The picker shows toString, the name.
 */
public class Tenure implements Serializable {

    @Expose
    @SerializedName("intID")
    int intID;
    @Expose
    @SerializedName("strName")
    String strName;

    @Override
    public String toString() {
        return strName;
    }

    public int getIntID() {
        return intID;
    }
}
