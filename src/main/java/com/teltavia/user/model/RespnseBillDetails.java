/*
 * Response model returned by BillDeskAPICall.getBillDetails for the FetchBillDetails call. It
 * carries outcome fields (status, error code, error type, message), the fetched bill's values,
 * biller and validation data, and two nested lists: authenticators and billlist. The fields have
 * no @SerializedName, so a name-based mapper binds them to JSON keys spelled exactly as written.
 * Every getter and setter just reads or writes its field, with no checks.
 */
package com.teltavia.user.model;

import com.teltavia.user.billPayment.Authenticators;

import java.util.List;

public class RespnseBillDetails {
    private String biller_category;
    /**
     * error_type, error_code and message carry failure details beside status. Nothing here ties
     * them together, so callers decide which ones to check.
     */
    private String error_type;
    private String billnumber;
    /**
     * Holds the Authenticators objects in the order the response gives them.
     */
    private List<Authenticators> authenticators;
    /**
     * The early_* fields (discount, amount and due date) are strings like the other amounts, so
     * any arithmetic needs parsing first.
     */
    private String early_billdiscount;
    private String validation_date;
    private String billduedate;
    /**
     * The only numeric field. The JSON value must be a number for a mapper to fill it, and the
     * field keeps Java's default of 0 when it is never set.
     */
    private int status;
    private String error_code;
    private String line_items;
    /**
     * All nine fields of Billlist (billid, billstatus, billdate, billduedate, billperiod,
     * billamount, net_billamount, customer_name and objectid) are repeated here at the top level.
     * They are separate from the entries in billlist.
     */
    private String billid;
    private String biller_name;
    private String net_billamount;
    /**
     * Each element is a Billlist, which is Serializable while this class is not.
     */
    private List<Billlist> billlist;
    /**
     * late_payment_charges and late_payment_amount are separate strings, and nothing here derives
     * one from the other.
     */
    private String late_payment_charges;
    private String customer_name;
    private String late_payment_amount;
    /**
     * validationid and validation_date are stored as received, with no check linking them.
     */
    private String validationid;
    private String additional_details;
    private String early_billamount;
    private String description;
    private String billdate;
    private String objectid;
    private String billerid;
    private String sourceid;
    private String early_billduedate;
    private String message;
    private String billamount;
    private String billperiod;
    private String billeraccountid;
    private String billstatus;

    public void setBiller_category(String biller_category) {
        this.biller_category = biller_category;
    }

    public String getBiller_category() {
        return biller_category;
    }

    public void setError_type(String error_type) {
        this.error_type = error_type;
    }

    public String getError_type() {
        return error_type;
    }

    public void setBillnumber(String billnumber) {
        this.billnumber = billnumber;
    }

    public String getBillnumber() {
        return billnumber;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through this object.
     */
    public void setAuthenticators(List<Authenticators> authenticators) {
        this.authenticators = authenticators;
    }

    /**
     * Returns the stored list itself, so callers that modify it modify this response. It is null
     * when never set.
     */
    public List<Authenticators> getAuthenticators() {
        return authenticators;
    }

    public void setEarly_billdiscount(String early_billdiscount) {
        this.early_billdiscount = early_billdiscount;
    }

    public String getEarly_billdiscount() {
        return early_billdiscount;
    }

    public void setValidation_date(String validation_date) {
        this.validation_date = validation_date;
    }

    public String getValidation_date() {
        return validation_date;
    }

    public void setBillduedate(String billduedate) {
        this.billduedate = billduedate;
    }

    public String getBillduedate() {
        return billduedate;
    }

    /**
     * Any int is stored; there is no range check.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getError_code() {
        return error_code;
    }

    public void setLine_items(String line_items) {
        this.line_items = line_items;
    }

    public String getLine_items() {
        return line_items;
    }

    public void setBillid(String billid) {
        this.billid = billid;
    }

    public String getBillid() {
        return billid;
    }

    public void setBiller_name(String biller_name) {
        this.biller_name = biller_name;
    }

    public String getBiller_name() {
        return biller_name;
    }

    public void setNet_billamount(String net_billamount) {
        this.net_billamount = net_billamount;
    }

    public String getNet_billamount() {
        return net_billamount;
    }

    /**
     * As with authenticators, the list is shared with the caller, not copied.
     */
    public void setBilllist(List<Billlist> billlist) {
        this.billlist = billlist;
    }

    public List<Billlist> getBilllist() {
        return billlist;
    }

    public void setLate_payment_charges(String late_payment_charges) {
        this.late_payment_charges = late_payment_charges;
    }

    public String getLate_payment_charges() {
        return late_payment_charges;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setLate_payment_amount(String late_payment_amount) {
        this.late_payment_amount = late_payment_amount;
    }

    public String getLate_payment_amount() {
        return late_payment_amount;
    }

    public void setValidationid(String validationid) {
        this.validationid = validationid;
    }

    public String getValidationid() {
        return validationid;
    }

    public void setAdditional_details(String additional_details) {
        this.additional_details = additional_details;
    }

    public String getAdditional_details() {
        return additional_details;
    }

    public void setEarly_billamount(String early_billamount) {
        this.early_billamount = early_billamount;
    }

    public String getEarly_billamount() {
        return early_billamount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setBilldate(String billdate) {
        this.billdate = billdate;
    }

    public String getBilldate() {
        return billdate;
    }

    public void setObjectid(String objectid) {
        this.objectid = objectid;
    }

    public String getObjectid() {
        return objectid;
    }

    public void setBillerid(String billerid) {
        this.billerid = billerid;
    }

    public String getBillerid() {
        return billerid;
    }

    public void setSourceid(String sourceid) {
        this.sourceid = sourceid;
    }

    public String getSourceid() {
        return sourceid;
    }

    public void setEarly_billduedate(String early_billduedate) {
        this.early_billduedate = early_billduedate;
    }

    public String getEarly_billduedate() {
        return early_billduedate;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setBillamount(String billamount) {
        this.billamount = billamount;
    }

    public String getBillamount() {
        return billamount;
    }

    public void setBillperiod(String billperiod) {
        this.billperiod = billperiod;
    }

    public String getBillperiod() {
        return billperiod;
    }

    public void setBilleraccountid(String billeraccountid) {
        this.billeraccountid = billeraccountid;
    }

    public String getBilleraccountid() {
        return billeraccountid;
    }

    public void setBillstatus(String billstatus) {
        this.billstatus = billstatus;
    }

    public String getBillstatus() {
        return billstatus;
    }

}
