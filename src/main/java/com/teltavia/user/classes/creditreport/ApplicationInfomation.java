package com.teltavia.user.classes.creditreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The applicant's details as the report gives them. All values are text; the email list is null
 * when its key is absent.
 */
public class ApplicationInfomation implements Serializable {

    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("Gender")
    @Expose
    private String gender;
    @SerializedName("DOB")
    @Expose
    private String dOB;
    @SerializedName("EmailAddresses")
    @Expose
    private List<EmailAddress> emailAddresses = null;

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getDOB() {
        return dOB;
    }

    public List<EmailAddress> getEmailAddresses() {
        return emailAddresses;
    }

}
