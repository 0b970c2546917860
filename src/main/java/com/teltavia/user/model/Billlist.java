/*
 * Serializable holder for one bill entry, the element type of the billlist in RespnseBillDetails.
 * Every value is kept as a String, amounts and dates included, so callers must parse them.
 */
package com.teltavia.user.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape. Adding or
 * removing a field makes earlier serialized copies unreadable.
 */
public class Billlist implements Serializable {
    private String billstatus;
    private String customer_name;
    private String billperiod;
    private String billid;
    private String billduedate;
    private String billamount;
    private String net_billamount;
    private String objectid;
    private String billdate;

    public void setBillstatus(String billstatus) {
        this.billstatus = billstatus;
    }

    public String getBillstatus() {
        return billstatus;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setBillperiod(String billperiod) {
        this.billperiod = billperiod;
    }

    public String getBillperiod() {
        return billperiod;
    }

    public void setBillid(String billid) {
        this.billid = billid;
    }

    public String getBillid() {
        return billid;
    }

    public void setBillduedate(String billduedate) {
        this.billduedate = billduedate;
    }

    public String getBillduedate() {
        return billduedate;
    }

    public void setBillamount(String billamount) {
        this.billamount = billamount;
    }

    public String getBillamount() {
        return billamount;
    }

    public void setNet_billamount(String net_billamount) {
        this.net_billamount = net_billamount;
    }

    public String getNet_billamount() {
        return net_billamount;
    }

    public void setObjectid(String objectid) {
        this.objectid = objectid;
    }

    public String getObjectid() {
        return objectid;
    }

    public void setBilldate(String billdate) {
        this.billdate = billdate;
    }

    public String getBilldate() {
        return billdate;
    }

}
