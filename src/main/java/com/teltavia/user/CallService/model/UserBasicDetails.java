/*
 * Mutable record of user details that data-binding layouts can observe in part. Nine properties,
 * the ones the nine-argument constructor sets, have @Bindable getters and setters that call
 * notifyPropertyChanged with the matching BR id, so bound views refresh when those properties
 * change. Every other field has plain accessors that store and return values without notifying.
 * Several fields come in pairs under similar names, and each field is stored on its own, with no
 * syncing between the pair.
 */
package com.teltavia.user.CallService.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.teltavia.user.BR;

import java.io.Serializable;

/**
 * Implements Serializable while BaseObservable does not, so only this class's fields are
 * serialized. Listeners registered on an instance are not carried across, and deserializing runs
 * BaseObservable's no-arg constructor.
 */
public class UserBasicDetails extends BaseObservable implements Serializable {
    /**
     * These nine fields back the bindable properties; ints and doubles start at 0 and Strings at
     * null, so an intUserId of 0 cannot be told apart from an unset value.
     */
    private int intUserId;
    private String strCustomerName;
    private String strPincode;
    private String strCurrentEmployment;
    private String strCompanyname;
    private double dblMonthlyIncome;
    private String stremailid;
    private String strServices;
    private String strMobileNo;
    /**
     * strPan sits with the bindable fields, but its accessors do not notify, and the nine-argument
     * constructor leaves it null.
     */
    private String strPan;

    /**
     * From here the accessors are plain: setters store the value without notifyPropertyChanged, so
     * a bound view keeps showing the old value until the binding is re-evaluated, for instance
     * after notifyChange().
     */
    public int getIntSalaryBank() {
        return intSalaryBank;
    }

    public void setIntSalaryBank(int intSalaryBank) {
        this.intSalaryBank = intSalaryBank;
    }

    public int getIntCity() {
        return intCity;
    }

    public void setIntCity(int intCity) {
        this.intCity = intCity;
    }

    public int getIntState() {
        return intState;
    }

    public void setIntState(int intState) {
        this.intState = intState;
    }

    public double getDblITR() {
        return dblITR;
    }

    public void setDblITR(double dblITR) {
        this.dblITR = dblITR;
    }

    /**
     * strCity and intCity, like strState and intState, are separate fields; setting the name
     * leaves the number as it was, and the reverse.
     */
    public String getStrCity() {
        return strCity;
    }

    public void setStrCity(String strCity) {
        this.strCity = strCity;
    }

    public double getDblPreviousEMI() {
        return dblPreviousEMI;
    }

    public void setDblPreviousEMI(double dblPreviousEMI) {
        this.dblPreviousEMI = dblPreviousEMI;
    }

    public String getStrSalaryMode() {
        return strSalaryMode;
    }

    public void setStrSalaryMode(String strSalaryMode) {
        this.strSalaryMode = strSalaryMode;
    }

    /**
     * strSalaryBank and intSalaryBank are likewise independent of each other.
     */
    public String getStrSalaryBank() {
        return strSalaryBank;
    }

    public void setStrSalaryBank(String strSalaryBank) {
        this.strSalaryBank = strSalaryBank;
    }

    public int getIntResidentialType() {
        return intResidentialType;
    }

    public void setIntResidentialType(int intResidentialType) {
        this.intResidentialType = intResidentialType;
    }

    public double getDblLoanAMT() {
        return dblLoanAMT;
    }

    public void setDblLoanAMT(double dblLoanAMT) {
        this.dblLoanAMT = dblLoanAMT;
    }

    public String getStrGender() {
        return strGender;
    }

    public void setStrGender(String strGender) {
        this.strGender = strGender;
    }

    public String getStrDOB() {
        return strDOB;
    }

    public void setStrDOB(String strDOB) {
        this.strDOB = strDOB;
    }

    public String getStrAadhar() {
        return strAadhar;
    }

    public void setStrAadhar(String strAadhar) {
        this.strAadhar = strAadhar;
    }

    public String getStrFirmName() {
        return strFirmName;
    }

    public void setStrFirmName(String strFirmName) {
        this.strFirmName = strFirmName;
    }

    public int getIntFirmType() {
        return intFirmType;
    }

    public void setIntFirmType(int intFirmType) {
        this.intFirmType = intFirmType;
    }

    public int getIntBusinessNatureType() {
        return intBusinessNatureType;
    }

    public void setIntBusinessNatureType(int intBusinessNatureType) {
        this.intBusinessNatureType = intBusinessNatureType;
    }

    public double getDblLastITR() {
        return dblLastITR;
    }

    public void setDblLastITR(double dblLastITR) {
        this.dblLastITR = dblLastITR;
    }

    public String getStrAddressLineOne() {
        return strAddressLineOne;
    }

    public void setStrAddressLineOne(String strAddressLineOne) {
        this.strAddressLineOne = strAddressLineOne;
    }

    public String getStrAddressLineTwo() {
        return strAddressLineTwo;
    }

    public void setStrAddressLineTwo(String strAddressLineTwo) {
        this.strAddressLineTwo = strAddressLineTwo;
    }

    public String getStrState() {
        return strState;
    }

    public void setStrState(String strState) {
        this.strState = strState;
    }

    public int getIntEmploymentType() {
        return intEmploymentType;
    }

    public void setIntEmploymentType(int intEmploymentType) {
        this.intEmploymentType = intEmploymentType;
    }

    public int getIntPropertyType() {
        return intPropertyType;
    }

    public void setIntPropertyType(int intPropertyType) {
        this.intPropertyType = intPropertyType;
    }

    public int getIntPropertyStatus() {
        return intPropertyStatus;
    }

    public void setIntPropertyStatus(int intPropertyStatus) {
        this.intPropertyStatus = intPropertyStatus;
    }

    public String getStrMobileNumber() {
        return strMobileNumber;
    }

    public void setStrMobileNumber(String strMobileNumber) {
        this.strMobileNumber = strMobileNumber;
    }

    /**
     * strMonthlyIncome is unrelated to dblMonthlyIncome: setStrMonthlyIncome("50000") leaves
     * dblMonthlyIncome at its prior value, 0.0 if it was never set, and sends no change
     * notification.
     */
    public String getStrMonthlyIncome() {
        return strMonthlyIncome;
    }

    public void setStrMonthlyIncome(String strMonthlyIncome) {
        this.strMonthlyIncome = strMonthlyIncome;
    }

    public String getStrPan() {
        return strPan;
    }

    public void setStrPan(String strPan) {
        this.strPan = strPan;
    }

    /**
     * Fields for the plain accessors above; they are declared after the methods, which Java
     * allows, and take the same defaults of 0, 0.0 and null.
     */
    private int intResidentialType;
    private double dblLoanAMT;
    private String strGender;
    private String strDOB;
    private String strAadhar;
    private String strFirmName;
    private int intFirmType;
    private int intBusinessNatureType;
    private double dblLastITR;
    private String strAddressLineOne;
    private String strAddressLineTwo;
    private String strState;
    private String strCity;
    private int intState,intCity;

    private int intEmploymentType;
    private int intPropertyType;
    private int intPropertyStatus;
    private String strMobileNumber;
    /**
     * Has package access, so other classes in this package can read or write it directly without
     * the accessors.
     */
    String strMonthlyIncome;
    private double dblITR;
    private double dblPreviousEMI;
    private String strSalaryMode;
    private String strSalaryBank;
    private int intSalaryBank;


    /**
     * Leaves every field at its default; values are then filled through setters, and each bindable
     * setter fires its own notification.
     */
    public UserBasicDetails(){

    }

    /**
     * Assigns the nine bindable fields directly, so no property-change notification fires; every
     * other field, strPan included, stays at its default.
     */
    public UserBasicDetails(int intUserId, String strCustomerName, String strPincode, String strCurrentEmployment, String strCompanyname, double dblMonthlyIncome, String stremailid, String strServices, String strMobileNo) {
        this.intUserId = intUserId;
        this.strCustomerName = strCustomerName;
        this.strPincode = strPincode;
        this.strCurrentEmployment = strCurrentEmployment;
        this.strCompanyname = strCompanyname;
        this.dblMonthlyIncome = dblMonthlyIncome;
        this.stremailid = stremailid;
        this.strServices = strServices;
        this.strMobileNo = strMobileNo;
    }

    /**
     * Data binding names the property after the getter, so getIntUserId gives intUserId, which is
     * why BR has an id with that exact name.
     */
    @Bindable
    public int getIntUserId() {
        return intUserId;
    }

    /**
     * Notifies even when the new value equals the old one, so setting 5 twice triggers two
     * refreshes of bound views.
     */
    public void setIntUserId(int intUserId) {
        this.intUserId = intUserId;
        notifyPropertyChanged(BR.intUserId);
    }
    @Bindable
    public String getStrCustomerName() {
        return strCustomerName;
    }

    public void setStrCustomerName(String strCustomerName) {
        this.strCustomerName = strCustomerName;
        notifyPropertyChanged(BR.strCustomerName);
    }
    @Bindable
    public String getStrPincode() {
        return strPincode;
    }

    public void setStrPincode(String strPincode) {
        this.strPincode = strPincode;
        notifyPropertyChanged(BR.strPincode);
    }
    @Bindable
    public String getStrCurrentEmployment() {
        return strCurrentEmployment;
    }

    public void setStrCurrentEmployment(String strCurrentEmployment) {
        this.strCurrentEmployment = strCurrentEmployment;
        notifyPropertyChanged(BR.strCurrentEmployment);
    }
    @Bindable
    public String getStrCompanyname() {
        return strCompanyname;
    }

    public void setStrCompanyname(String strCompanyname) {
        this.strCompanyname = strCompanyname;
        notifyPropertyChanged(BR.strCompanyname);
    }
    @Bindable
    public double getDblMonthlyIncome() {
        return dblMonthlyIncome;
    }

    /**
     * Takes a double, so text from an input must be parsed before calling this; 0.0 is also the
     * unset default.
     */
    public void setDblMonthlyIncome(double dblMonthlyIncome) {
        this.dblMonthlyIncome = dblMonthlyIncome;
        notifyPropertyChanged(BR.dblMonthlyIncome);
    }
    @Bindable
    public String getStremailid() {
        return stremailid;
    }

    public void setStremailid(String stremailid) {
        this.stremailid = stremailid;
        notifyPropertyChanged(BR.stremailid);
    }
    @Bindable
    public String getStrServices() {
        return strServices;
    }

    public void setStrServices(String strServices) {
        this.strServices = strServices;
        notifyPropertyChanged(BR.strServices);
    }
    @Bindable
    public String getStrMobileNo() {
        return strMobileNo;
    }

    /**
     * strMobileNo is the bindable number; strMobileNumber is a separate plain field that this
     * setter leaves unchanged.
     */
    public void setStrMobileNo(String strMobileNo) {
        this.strMobileNo = strMobileNo;
        notifyPropertyChanged(BR.strMobileNo);
    }
}
