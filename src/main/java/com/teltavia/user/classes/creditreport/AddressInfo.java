package com.teltavia.user.classes.creditreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One address of the report, as a single line of text.
 */
public class AddressInfo implements Serializable {

    @SerializedName("Address")
    @Expose
    private String address;

    public String getAddress() {
        return address;
    }

}
