/*
 * Describes one service with ids, paid flag, charges, name, description, type name, pickup and
 * verification settings, coordinates and localized names. Charges can be set from a String, which
 * is parsed into a double, or set directly as a double. The class also acts as a Comparator that
 * orders services by raw name. toString returns a sentence-cased name, so the display text and the
 * sort key can differ.
 */
package com.teltavia.user.classes;

import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.validation.Validation;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Any instance, even an empty one, can be passed as the comparator. compare reads only the two
 * arguments, never this object's own fields.
 */
public class Service implements Serializable, Comparator<Service> {
    private int intProductId;
    private String strShortServiceOffer;
    private int intIsServiceOffer;
    private int intIsIndirect;


    public int getIntProductId() {
        return intProductId;
    }

    public void setIntProductId(int intProductId) {
        this.intProductId = intProductId;
    }

    public String getStrShortServiceOffer() {
        return strShortServiceOffer;
    }

    public void setStrShortServiceOffer(String strShortServiceOffer) {
        this.strShortServiceOffer = strShortServiceOffer;
    }

    public int getIntIsServiceOffer() {
        return intIsServiceOffer;
    }

    public void setIntIsServiceOffer(int intIsServiceOffer) {
        this.intIsServiceOffer = intIsServiceOffer;
    }

    public int getIntIsIndirect() {
        return intIsIndirect;
    }

    public void setIntIsIndirect(int intIsIndirect) {
        this.intIsIndirect = intIsIndirect;
    }

    /**
     * These fields are declared after the first group of accessors. Each one defaults to 0, 0.0,
     * false or null unless set.
     */
    private int intFingelServiceId;
    private int intFingelServiceTypeId;
    private int intIsPaid;
    private double dblServiceCharges;
    private String strName;
    private String strDescription;
    private boolean booleanFlag;
    private String strServiceTypeName;
    private String strFiller1;

    private int intServicePriority;
    private int intNeedPickup;
    private int intNeedVerification;
    /**
     * Pickup latitude and longitude are plain doubles with no range check. Both are 0.0 until set.
     */
    private double dblPickupLat;
    private double dblPickupLng;
    private String strServiceHindi;
    private String strServiceMarathi;

    public String getStrServiceMarathi() {
        return strServiceMarathi;
    }

    public void setStrServiceMarathi(String strServiceMarathi) {
        this.strServiceMarathi = strServiceMarathi;
    }

    public String getStrServiceHindi() {
        return strServiceHindi;
    }

    public void setStrServiceHindi(String strServiceHindi) {
        this.strServiceHindi = strServiceHindi;
    }

    public int getIntNeedPickup() {
        return intNeedPickup;
    }

    public void setIntNeedPickup(int intNeedPickup) {
        this.intNeedPickup = intNeedPickup;
    }

    public int getIntNeedVerification() {
        return intNeedVerification;
    }

    public void setIntNeedVerification(int intNeedVerification) {
        this.intNeedVerification = intNeedVerification;
    }

    public double getDblPickupLat() {
        return dblPickupLat;
    }

    public void setDblPickupLat(double dblPickupLat) {
        this.dblPickupLat = dblPickupLat;
    }

    public double getDblPickupLng() {
        return dblPickupLng;
    }

    public void setDblPickupLng(double dblPickupLng) {
        this.dblPickupLng = dblPickupLng;
    }

    /**
     * Sets only name, flag and description; ids, charges and all other fields keep their defaults.
     */
    public Service(String strName, boolean booleanFlag, String strDescription) {
        this.strName = strName;
        this.booleanFlag = booleanFlag;
        this.strDescription = strDescription;
    }

    public String getStrName() {
        return strName;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }

    public Service() {
    }

    /**
     * Charges arrive as text and are parsed once here. Every other argument is stored unchanged.
     */
    public Service(int intFingelServiceId, int intFingelServiceTypeId, int intIsPaid, String dblServiceCharges, String strName, String strDescription, boolean booleanFlag, String strServiceTypeName, String strFiller1) {
        this.intFingelServiceId = intFingelServiceId;
        this.intFingelServiceTypeId = intFingelServiceTypeId;
        this.intIsPaid = intIsPaid;
        // If Validation.isEmpty reports the text empty, charges become 0. Otherwise
        // Double.parseDouble runs, so "12.50" gives 12.5. Text such as "abc" throws
        // NumberFormatException out of the constructor.
        if (!Validation.isEmpty(dblServiceCharges))
            this.dblServiceCharges = Double.parseDouble(dblServiceCharges);
        else
            this.dblServiceCharges = 0;
        this.strName = strName;
        this.strDescription = strDescription;
        this.booleanFlag = booleanFlag;
        this.strServiceTypeName = strServiceTypeName;
        this.strFiller1 = strFiller1;

    }

    public String getStrDescription() {
        return strDescription;
    }

    public void setStrDescription(String strDescription) {
        this.strDescription = strDescription;
    }

    public boolean isBooleanFlag() {
        return booleanFlag;
    }

    public void setBooleanFlag(boolean booleanFlag) {
        this.booleanFlag = booleanFlag;
    }

    public int getIntFingelServiceId() {
        return intFingelServiceId;
    }

    public void setIntFingelServiceId(int intFingelServiceId) {
        this.intFingelServiceId = intFingelServiceId;
    }

    public int getIntFingelServiceTypeId() {
        return intFingelServiceTypeId;
    }

    public void setIntFingelServiceTypeId(int intFingelServiceTypeId) {
        this.intFingelServiceTypeId = intFingelServiceTypeId;
    }

    public int getIntIsPaid() {
        return intIsPaid;
    }

    public void setIntIsPaid(int intIsPaid) {
        this.intIsPaid = intIsPaid;
    }

    /**
     * Formats through String.valueOf(double), so 0 becomes "0.0" and 12.5 becomes "12.5". Passing
     * that string back to setDoubleCharges gives the same value.
     */
    public String getDoubleCharges() {
        return String.valueOf(dblServiceCharges);
    }

    /**
     * Applies the same rule as the constructor: empty text sets 0, and any other text must parse
     * as a double or NumberFormatException is thrown.
     */
    public void setDoubleCharges(String dblServiceCharges) {
        if (!Validation.isEmpty(dblServiceCharges))
            this.dblServiceCharges = Double.parseDouble(dblServiceCharges);
        else
            this.dblServiceCharges = 0;
    }

    public String getStrServiceTypeName() {
        return strServiceTypeName;
    }

    public void setStrServiceTypeName(String strServiceTypeName) {
        this.strServiceTypeName = strServiceTypeName;
    }

    public String getStrFiller1() {
        return strFiller1;
    }

    public void setStrFiller1(String strFiller1) {
        this.strFiller1 = strFiller1;
    }

    /**
     * Gives numeric access to the same field that getDoubleCharges formats as text.
     */
    public double getDblServiceCharges() {
        return dblServiceCharges;
    }

    /**
     * Skips parsing altogether. A value set here is read back by getDoubleCharges as its
     * String.valueOf text.
     */
    public void setDblServiceCharges(double dblServiceCharges) {
        this.dblServiceCharges = dblServiceCharges;
    }

    public int getIntServicePriority() {
        return intServicePriority;
    }

    public void setIntServicePriority(int intServicePriority) {
        this.intServicePriority = intServicePriority;
    }

    @Override
    public String toString() {
        // The name passes through BaseActivity.toSentenceCase, so what is shown may differ in case
        // from strName, which compare uses.
        return BaseActivity.toSentenceCase(getStrName());
    }

    @Override
    public int compare(Service service, Service t1) {
        // Uses String.compareTo, which is case-sensitive and compares by char value, so "Zeta"
        // sorts before "alpha". A null name on the first argument throws NullPointerException.
        return service.strName.compareTo(t1.getStrName());
    }
}
