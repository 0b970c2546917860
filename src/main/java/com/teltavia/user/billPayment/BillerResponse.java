/*
 * Holds one biller record as read from JSON: its identity, its registered address, its payment
 * rules, its nested lists of payment methods, authenticators and channels, and optional error
 * details. Gson maps the three lists through their @SerializedName keys and every other field
 * through its own name, because those names already match the keys. The fields can be filled by
 * the no-arg constructor plus setters or by the all-fields constructor, in any order. Java
 * serialization of the object succeeds only if the list element types are serializable too.
 */
package com.teltavia.user.billPayment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Nothing is validated or copied here: each setter and the full constructor store the exact
 * reference given, so a null or shared list passed in is what later getters return.
 */
public class BillerResponse implements Serializable {

    /**
     * Starts as null, like error_code, error_type and message, so a parse without these keys
     * leaves them null rather than empty.
     */
    private String additional_validation_details= null;
    /**
     * Starts as an empty list, so code that iterates it after a parse with no such key sees zero
     * items instead of null. The full constructor or the setter can still replace it with null.
     */
    @SerializedName("allowed_payment_methods")
    ArrayList<PaymentMethods> allowed_payment_methods = new ArrayList<PaymentMethods>();
    @SerializedName("authenticators")
    ArrayList<Authenticators> authenticators = new ArrayList<Authenticators>();
    /**
     * Every biller_ value is kept as raw text, with no date parsing, trimming or case folding. For
     * example, biller_created_date keeps whatever format arrived.
     */
    private String biller_bill_copy;
    private String biller_category;
    private String biller_created_date;
    private String biller_legal_name;
    private String biller_location;
    private String biller_logo;
    private String biller_mode;
    private String biller_name;
    private String biller_reg_address;
    private String biller_reg_city;
    private String biller_reg_country;
    private String biller_reg_pin;
    private String biller_reg_state;
    private String biller_status;
    private String biller_type;
    private String billerid;
    private String error_code= null;
    private String error_type= null;
    /**
     * Kept as text rather than a boolean, so callers compare its string value themselves. The same
     * holds for online_validation, partial_pay, pay_after_duedate and paymentamount_validation
     * below.
     */
    private String isbillerbbps;
    private String message= null;
    private String objectid;
    private String online_validation;
    private String partial_pay;
    private String pay_after_duedate;
    /**
     * Like the other two lists, this one is declared after the annotation so the JSON key stays
     * bound even if the field is renamed.
     */
    @SerializedName("payment_channels")
    ArrayList<PaymentChannels> payment_channels = new ArrayList<PaymentChannels>();
    private String paymentamount_validation;
    /**
     * A primitive float, so it reads 0.0 when the key is absent or only the no-arg constructor
     * ran. A numeric value such as 200 is held as 200.0f, so comparisons need a float literal or a
     * cast.
     */
    private float status;

    /**
     * Gson calls this constructor when parsing, which keeps the initializers above. The three
     * lists therefore start empty before any JSON keys are applied.
     */
    public BillerResponse() {

    }
    /**
     * Takes all 30 fields in declaration order. Most are Strings, so swapping two neighbours still
     * compiles and silently stores values in the wrong fields. The lists are stored as passed,
     * null included.
     */
    public BillerResponse(String additional_validation_details, ArrayList<PaymentMethods> allowed_payment_methods, ArrayList<Authenticators> authenticators, String biller_bill_copy, String biller_category, String biller_created_date, String biller_legal_name, String biller_location, String biller_logo, String biller_mode, String biller_name, String biller_reg_address, String biller_reg_city, String biller_reg_country, String biller_reg_pin, String biller_reg_state, String biller_status, String biller_type, String billerid, String error_code, String error_type, String isbillerbbps, String message, String objectid, String online_validation, String partial_pay, String pay_after_duedate, ArrayList<PaymentChannels> payment_channels, String paymentamount_validation, float status) {
        this.additional_validation_details = additional_validation_details;
        this.allowed_payment_methods = allowed_payment_methods;
        this.authenticators = authenticators;
        this.biller_bill_copy = biller_bill_copy;
        this.biller_category = biller_category;
        this.biller_created_date = biller_created_date;
        this.biller_legal_name = biller_legal_name;
        this.biller_location = biller_location;
        this.biller_logo = biller_logo;
        this.biller_mode = biller_mode;
        this.biller_name = biller_name;
        this.biller_reg_address = biller_reg_address;
        this.biller_reg_city = biller_reg_city;
        this.biller_reg_country = biller_reg_country;
        this.biller_reg_pin = biller_reg_pin;
        this.biller_reg_state = biller_reg_state;
        this.biller_status = biller_status;
        this.biller_type = biller_type;
        this.billerid = billerid;
        this.error_code = error_code;
        this.error_type = error_type;
        this.isbillerbbps = isbillerbbps;
        this.message = message;
        this.objectid = objectid;
        this.online_validation = online_validation;
        this.partial_pay = partial_pay;
        this.pay_after_duedate = pay_after_duedate;
        this.payment_channels = payment_channels;
        this.paymentamount_validation = paymentamount_validation;
        this.status = status;
    }
    public String getAdditional_validation_details() {
        return additional_validation_details;
    }

    public void setAdditional_validation_details(String additional_validation_details) {
        this.additional_validation_details = additional_validation_details;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this object.
     */
    public ArrayList<PaymentMethods> getAllowed_payment_methods() {
        return allowed_payment_methods;
    }

    /**
     * Replaces the empty default. Passing null makes later loops over the getter's result fail
     * unless they check for null.
     */
    public void setAllowed_payment_methods(ArrayList<PaymentMethods> allowed_payment_methods) {
        this.allowed_payment_methods = allowed_payment_methods;
    }



    /**
     * Same live-list behaviour as getAllowed_payment_methods: changes made through the result are
     * visible in this object.
     */
    public ArrayList<Authenticators> getAuthenticators() {
        return authenticators;
    }

    public void setAuthenticators(ArrayList<Authenticators> authenticators) {
        this.authenticators = authenticators;
    }

    public String getBiller_bill_copy() {
        return biller_bill_copy;
    }

    public void setBiller_bill_copy(String biller_bill_copy) {
        this.biller_bill_copy = biller_bill_copy;
    }

    public String getBiller_category() {
        return biller_category;
    }

    public void setBiller_category(String biller_category) {
        this.biller_category = biller_category;
    }

    public String getBiller_created_date() {
        return biller_created_date;
    }

    public void setBiller_created_date(String biller_created_date) {
        this.biller_created_date = biller_created_date;
    }

    public String getBiller_legal_name() {
        return biller_legal_name;
    }

    public void setBiller_legal_name(String biller_legal_name) {
        this.biller_legal_name = biller_legal_name;
    }

    public String getBiller_location() {
        return biller_location;
    }

    public void setBiller_location(String biller_location) {
        this.biller_location = biller_location;
    }

    public String getBiller_logo() {
        return biller_logo;
    }

    public void setBiller_logo(String biller_logo) {
        this.biller_logo = biller_logo;
    }

    public String getBiller_mode() {
        return biller_mode;
    }

    public void setBiller_mode(String biller_mode) {
        this.biller_mode = biller_mode;
    }

    public String getBiller_name() {
        return biller_name;
    }

    public void setBiller_name(String biller_name) {
        this.biller_name = biller_name;
    }

    public String getBiller_reg_address() {
        return biller_reg_address;
    }

    public void setBiller_reg_address(String biller_reg_address) {
        this.biller_reg_address = biller_reg_address;
    }

    public String getBiller_reg_city() {
        return biller_reg_city;
    }

    public void setBiller_reg_city(String biller_reg_city) {
        this.biller_reg_city = biller_reg_city;
    }

    public String getBiller_reg_country() {
        return biller_reg_country;
    }

    public void setBiller_reg_country(String biller_reg_country) {
        this.biller_reg_country = biller_reg_country;
    }

    public String getBiller_reg_pin() {
        return biller_reg_pin;
    }

    public void setBiller_reg_pin(String biller_reg_pin) {
        this.biller_reg_pin = biller_reg_pin;
    }

    public String getBiller_reg_state() {
        return biller_reg_state;
    }

    public void setBiller_reg_state(String biller_reg_state) {
        this.biller_reg_state = biller_reg_state;
    }

    public String getBiller_status() {
        return biller_status;
    }

    public void setBiller_status(String biller_status) {
        this.biller_status = biller_status;
    }

    public String getBiller_type() {
        return biller_type;
    }

    public void setBiller_type(String biller_type) {
        this.biller_type = biller_type;
    }

    public String getBillerid() {
        return billerid;
    }

    public void setBillerid(String billerid) {
        this.billerid = billerid;
    }

    /**
     * Null on any object where neither parsing nor a caller set it, so read it with a null check.
     */
    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getError_type() {
        return error_type;
    }

    public void setError_type(String error_type) {
        this.error_type = error_type;
    }

    /**
     * Returns the raw text unchanged. Callers deciding on this flag must choose their own string
     * comparison and case rule.
     */
    public String getIsbillerbbps() {
        return isbillerbbps;
    }

    public void setIsbillerbbps(String isbillerbbps) {
        this.isbillerbbps = isbillerbbps;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getObjectid() {
        return objectid;
    }

    public void setObjectid(String objectid) {
        this.objectid = objectid;
    }

    public String getOnline_validation() {
        return online_validation;
    }

    public void setOnline_validation(String online_validation) {
        this.online_validation = online_validation;
    }

    public String getPartial_pay() {
        return partial_pay;
    }

    public void setPartial_pay(String partial_pay) {
        this.partial_pay = partial_pay;
    }

    public String getPay_after_duedate() {
        return pay_after_duedate;
    }

    public void setPay_after_duedate(String pay_after_duedate) {
        this.pay_after_duedate = pay_after_duedate;
    }

    /**
     * Returns the live list, empty by default, or null if a caller or the full constructor stored
     * null.
     */
    public ArrayList<PaymentChannels> getPayment_channels() {
        return payment_channels;
    }

    /**
     * Like the other list setters, this stores the reference, so later changes to the caller's
     * list show up here.
     */
    public void setPayment_channels(ArrayList<PaymentChannels> payment_channels) {
        this.payment_channels = payment_channels;
    }

    public String getPaymentamount_validation() {
        return paymentamount_validation;
    }

    public void setPaymentamount_validation(String paymentamount_validation) {
        this.paymentamount_validation = paymentamount_validation;
    }

    /**
     * Returns the float as stored. A missing value and a real zero both read 0.0 and cannot be
     * told apart here.
     */
    public float getStatus() {
        return status;
    }

    /**
     * Accepts any float, including negative values or NaN, with no range check.
     */
    public void setStatus(float status) {
        this.status = status;
    }

}
