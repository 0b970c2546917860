/*
 * Request body that pairs a BillerRegistration, sent under the JSON key "objBillerRegistration",
 * with the list of Authenticators sent under "authenticators".
 */
package com.teltavia.user.classes;

import com.teltavia.user.billPayment.Authenticators;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BillDetailsRequest {

    @SerializedName("objBillerRegistration")
    private BillerRegistration billerRegistration;

    @SerializedName("authenticators")
    private ArrayList<Authenticators> authenticators;

    public BillerRegistration getBillerRegistration() {
        return billerRegistration;
    }

    public void setBillerRegistration(BillerRegistration billerRegistration) {
        this.billerRegistration = billerRegistration;
    }

    public ArrayList<Authenticators> getAuthenticators() {
        return authenticators;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list are seen
     * here and in any JSON built afterwards.
     */
    public void setAuthenticators(ArrayList<Authenticators> authenticators) {
        this.authenticators = authenticators;
    }

}
