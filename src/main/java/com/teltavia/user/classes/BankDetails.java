package com.teltavia.user.classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One bank of the bank master list (HDFC_MASTERS/BankMaster/Product<id>.json). The loan forms show
 * the list in a picker, which labels each entry with toString, and keep the picked bank_id.
 */
public class BankDetails {

    @SerializedName("bank_id")
    @Expose
    private String bank_id;
    @SerializedName("bank_name")
    @Expose
    private String bank_name;

    public String getBank_id() {
        return bank_id;
    }

    @Override
    public String toString() {
        return bank_name;
    }
}
