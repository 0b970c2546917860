/*
 * Mutable holder for one card's description, with a plain getter and setter per field and no
 * checks, so null or any text passes straight through.
 */
package com.teltavia.user.CallService.model;

/**
 * Does not override equals or hashCode, so two instances with the same values compare unequal and
 * act as distinct keys in hash collections.
 */
public class CardDetails {

    /**
     * All fields start as null until a setter runs; nothing in this class fills them.
     */
    private String strOrderID;
    private String strProductID;
    private String strdescriptionid;
    /**
     * Fees are kept as text, so a caller that wants a number must parse it and handle null or
     * non-numeric values itself; for example "500" parses, but "Nil" would make Double.parseDouble
     * throw NumberFormatException.
     */
    private String strAnnualfee;
    private String strCreditCardName;
    private String strCreditcardImage;
    private String strDescription;
    private String strFirstYearfee;
    /**
     * The four remark fields are independent slots with identical accessors; nothing orders or
     * combines them.
     */
    private String strRemark1;
    private String strRemark2;
    private String strRemark3;
    private String strRemark4;
    private String strSaveMoreon;

    /**
     * Getters return the stored reference as is, so the caller sees null for any field that was
     * never set.
     */
    public String getStrOrderID() {
        return strOrderID;
    }

    public void setStrOrderID(String strOrderID) {
        this.strOrderID = strOrderID;
    }

    public String getStrProductID() {
        return strProductID;
    }

    public void setStrProductID(String strProductID) {
        this.strProductID = strProductID;
    }

    public String getStrdescriptionid() {
        return strdescriptionid;
    }

    public void setStrdescriptionid(String strdescriptionid) {
        this.strdescriptionid = strdescriptionid;
    }

    public String getStrAnnualfee() {
        return strAnnualfee;
    }

    public void setStrAnnualfee(String strAnnualfee) {
        this.strAnnualfee = strAnnualfee;
    }

    public String getStrCreditCardName() {
        return strCreditCardName;
    }

    public void setStrCreditCardName(String strCreditCardName) {
        this.strCreditCardName = strCreditCardName;
    }

    public String getStrCreditcardImage() {
        return strCreditcardImage;
    }

    public void setStrCreditcardImage(String strCreditcardImage) {
        this.strCreditcardImage = strCreditcardImage;
    }

    public String getStrDescription() {
        return strDescription;
    }

    public void setStrDescription(String strDescription) {
        this.strDescription = strDescription;
    }

    public String getStrFirstYearfee() {
        return strFirstYearfee;
    }

    public void setStrFirstYearfee(String strFirstYearfee) {
        this.strFirstYearfee = strFirstYearfee;
    }

    public String getStrRemark1() {
        return strRemark1;
    }

    public void setStrRemark1(String strRemark1) {
        this.strRemark1 = strRemark1;
    }

    public String getStrRemark2() {
        return strRemark2;
    }

    public void setStrRemark2(String strRemark2) {
        this.strRemark2 = strRemark2;
    }

    public String getStrRemark3() {
        return strRemark3;
    }

    public void setStrRemark3(String strRemark3) {
        this.strRemark3 = strRemark3;
    }

    public String getStrRemark4() {
        return strRemark4;
    }

    public void setStrRemark4(String strRemark4) {
        this.strRemark4 = strRemark4;
    }

    public String getStrSaveMoreon() {
        return strSaveMoreon;
    }

    public void setStrSaveMoreon(String strSaveMoreon) {
        this.strSaveMoreon = strSaveMoreon;
    }


}
