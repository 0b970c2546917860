/*
 * Gson fills one of these from each object in the applicant's EmailAddresses list, reading its
 * Email key into a serializable string.
 */
package com.teltavia.user.classes.creditreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One email address of the applicant.
 */
public class EmailAddress implements Serializable {

    @SerializedName("Email")
    @Expose
    private String email;

    public String getEmail() {
        return email;
    }

}
