/*
 * Holds one applicant's form values as plain fields: names, contact numbers, current, permanent
 * and office addresses, employment, income, bank details, loan request and two references. Only
 * fields marked with @Expose and @SerializedName have a fixed JSON key, and several keys cross
 * over field names. For example, the key strAddressLine1 fills strAddressLine1Doc, while the field
 * strAddressLine1 travels as strOfficeLine1. Whether the unannotated fields appear in JSON depends
 * on the Gson instance: one that requires @Expose skips them, and a default one uses their field
 * names. Every accessor only stores or returns a field, with no checks or conversions.
 */
package com.teltavia.user.classes.instapay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so Java serialization of an instance needs nothing
 * further from other classes.
 */
public class InstaPayUser implements Serializable{
    /**
     * These four identifiers have no annotation. intRequestOrderId is a String here, although
     * InstaResponse holds a field of the same name as an int, so moving a value between the two
     * needs an explicit conversion.
     */
    private int intServiceId;
    private int intServiceTypeId;
    private int intProductId;
    private String intRequestOrderId;
    /**
     * The office address lines use the JSON keys strOfficeLine1 and strOfficeLine2. The plain keys
     * strAddressLine1 and strAddressLine2 belong to strAddressLine1Doc and strAddressLine2Document
     * further down, so editing one annotation without the other can make two fields claim the same
     * key, which Gson rejects.
     */
    @Expose
    @SerializedName("strOfficeLine1")
    private String strAddressLine1;
    @Expose
    @SerializedName("strOfficeLine2")
    private String strAddressLine2;
    /**
     * strLandmark is written to JSON as strOfficeLandMark. It has a setter but no getter, so its
     * value leaves the object only through reflection-based code such as Gson.
     */
    @Expose
    @SerializedName("strOfficeLandMark")
    private String strLandmark;
    /**
     * intStateId and strPinCode are distinct from intState and strPincode, which carry the office
     * state and pin code. The two pin code names differ only in the case of one letter.
     */
    private int intStateId;
    private String strPinCode;
    private String strperAddressLine1;
    private String strperAddressLine2;
    private String strperLandMark;
    /**
     * The JSON key intPerStateId is bound to this int field. The methods named getIntPerStateId
     * and setIntPerStateId instead work on the String field strPerStateId, so setting one leaves
     * the other unchanged.
     */
    @Expose
    @SerializedName("intPerStateId")
    private int intPermanantStateId;
    private String strPerStateId;
    private String strPerPinCode;
    private String strRefranceAddress1;
    private String strRefranceAddress2;
    private String strCity;
    /**
     * An int or double left unset, or whose JSON key is absent, stays 0. A 0 here therefore cannot
     * be told apart from a value that was never given.
     */
    private int intPreffredAddressType;
    private int intOwnership;
    private int intLivingAddressSince1;
    private int intLivingCitySince1;
    private int intDesignation;
    private int intGender;
    private double dblTakeHomeSalary;
    private double dblMonthlyIncome;
    /**
     * The field named dblLastMonthSalary is read and written under the key dblFirstMonthSalary.
     * The second and third month amounts below have no annotation.
     */
    @Expose
    @SerializedName("dblFirstMonthSalary")
    private double dblLastMonthSalary;
    private double dblThirdMonthSalary;
    private double dblSecondMonthSalary;
    private String strFirstName;
    private String strMiddleName;
    private String strLastName;
    private String strMotherName;
    private String strDOB;
    /**
     * The primary mobile number travels as strMobileNo and is reached through getMobile and
     * setMobile. strMobileNumber1 and strMobileNumber2 further down are separate, unannotated
     * fields.
     */
    @Expose
    @SerializedName("strMobileNo")
    private String mobile;
    private String strEmail;
    /**
     * PAN, bank account, IFSC and Aadhaar numbers are kept as Strings exactly as set, so leading
     * zeros and letters survive. The bank name field declared near the end has no annotation.
     */
    @Expose
    @SerializedName("strPanNo")
    private String strPAN;
    @Expose
    @SerializedName("strBankAccountNo")
    private String strBankAccount;
    @Expose
    @SerializedName("strBankIFSC")
    private String strIFSC;
    @Expose
    @SerializedName("strAadharCardNo")
    private String strAadhar;
    /**
     * The office STD code and landline are separate Strings. No method here joins them into one
     * number.
     */
    @Expose
    @SerializedName("strOfficeStdCode")
    private String strSTDCode;
    @Expose
    @SerializedName("strOfficeTelePhone")
    private String strLandline;
    /**
     * The JSON key strLandmark fills strLandmarkDoc, not the field named strLandmark, which uses
     * strOfficeLandMark.
     */
    @Expose
    @SerializedName("strLandmark")
    private String strLandmarkDoc;
    @Expose
    @SerializedName("strCompanyName")
    private String strCompanyName;
    private String strDepartment;
    private String strDesignation;
    private String strMonthOfJoining;
    /**
     * Despite its int prefix, this field is a double mapped to dblTotalworkExperience. A value
     * such as 2.5 years survives, but only the double getter and setter reach it.
     */
    @Expose
    @SerializedName("dblTotalworkExperience")
    private double intTotalYearExperiance;
    private String strWorkEmail;
    /**
     * These two fields take the bare keys strAddressLine1 and strAddressLine2, so JSON with those
     * keys ends up in getStrAddressLine1Doc and getStrAddressLine2Document.
     */
    @Expose
    @SerializedName("strAddressLine1")
    private String strAddressLine1Doc;
    @Expose
    @SerializedName("strAddressLine2")
    private String strAddressLine2Document;
    /**
     * The office state and pin code use intOfficeState and strOfficePinCode, keeping them apart
     * from the unannotated intStateId and strPinCode.
     */
    @Expose
    @SerializedName("intOfficeState")
    private int intState;
    @Expose
    @SerializedName("strOfficePinCode")
    private String strPincode;
    /**
     * Employment type, loan amount, loan purpose and tenure are stored as plain numbers under the
     * keys intCurrentEmployment, dblLoanAmount, intLoanPurpose and intLoanTenure. Nothing here
     * checks the codes against the InstaPayMasters lists.
     */
    @Expose
    @SerializedName("intCurrentEmployment")
    private int intEmpType;
    @Expose
    @SerializedName("dblLoanAmount")
    private double dblLoanAMT;
    @Expose
    @SerializedName("intLoanPurpose")
    private int intPurposeType;
    @Expose
    @SerializedName("intLoanTenure")
    private int intTenure;
    /**
     * The two references are parallel groups whose keys end in 1 and 2. The religion field is
     * spelled Religen for the first reference and Religion for the second, while both keys use
     * intRefranceReligion, so accessor names must be matched to the field, not the key.
     */
    @Expose
    @SerializedName("strRefrancName1")
    private String strRef1Name;
    @Expose
    @SerializedName("intRefranceRelation1")
    private int intRef1Relation;
    @Expose
    @SerializedName("intRefranceReligion1")
    private int intRef1Religen;
    @Expose
    @SerializedName("intRefranceCategory1")
    private int intRef1Category;
    @Expose
    @SerializedName("strRefrancMobileNo1")
    private String strRef1Mobile;
    @Expose
    @SerializedName("strRefrancName2")
    private String strRef2Name;
    @Expose
    @SerializedName("intRefranceRelation2")
    private int intRef2Relation;
    @Expose
    @SerializedName("intRefranceReligion2")
    private int intRef2Religion;
    @Expose
    @SerializedName("intRefranceCategory2")
    private int intRef2Category;
    @Expose
    @SerializedName("strRefrancMobileNo2")
    private String strRef2Mobile;
    /**
     * From here down to intEducationType, fields carry no annotation and so depend on how the Gson
     * instance treats unexposed fields.
     */
    private String strMobileNumber1;
    private String strMobileNumber2;
    private String strAddressType;
    private int intNoOfDepartment;
    private int intEducationType;
    /**
     * intBUsinessNatureType maps to intNatureOfBusiness. intCompanyType next to it has no
     * annotation.
     */
    @Expose
    @SerializedName("intNatureOfBusiness")
    private int intBUsinessNatureType;
    private int intCompanyType;

    public int getIntServiceId() {
        return intServiceId;
    }

    public void setIntServiceId(int intServiceId) {
        this.intServiceId = intServiceId;
    }

    public int getIntServiceTypeId() {
        return intServiceTypeId;
    }

    public void setIntServiceTypeId(int intServiceTypeId) {
        this.intServiceTypeId = intServiceTypeId;
    }

    public int getIntProductId() {
        return intProductId;
    }

    public void setIntProductId(int intProductId) {
        this.intProductId = intProductId;
    }

    /**
     * Returns the String held in intRequestOrderId despite the int prefix in its name.
     */
    public String getIntRequestOrderId() {
        return intRequestOrderId;
    }

    public void setIntRequestOrderId(String intRequestOrderId) {
        this.intRequestOrderId = intRequestOrderId;
    }

    public String getStrperAddressLine2() {
        return strperAddressLine2;
    }

    public void setStrperAddressLine2(String strperAddressLine2) {
        this.strperAddressLine2 = strperAddressLine2;
    }

    public int getIntPermanantStateId() {
        return intPermanantStateId;
    }

    public void setIntPermanantStateId(int intPermanantStateId) {
        this.intPermanantStateId = intPermanantStateId;
    }

    public String getStrRefranceAddress1() {
        return strRefranceAddress1;
    }

    public void setStrRefranceAddress1(String strRefranceAddress1) {
        this.strRefranceAddress1 = strRefranceAddress1;
    }

    public String getStrRefranceAddress2() {
        return strRefranceAddress2;
    }

    public void setStrRefranceAddress2(String strRefranceAddress2) {
        this.strRefranceAddress2 = strRefranceAddress2;
    }

    /**
     * Returns the value carried under the office key strOfficeLine1, not the JSON key
     * strAddressLine1.
     */
    public String getStrAddressLine1() {
        return strAddressLine1;
    }

    public void setStrAddressLine1(String strAddressLine1) {
        this.strAddressLine1 = strAddressLine1;
    }

    public String getStrAddressLine2() {
        return strAddressLine2;
    }

    public void setStrAddressLine2(String strAddressLine2) {
        this.strAddressLine2 = strAddressLine2;
    }

    /**
     * Only setter for strLandmark; the matching read path is getStrLandmarkDoc's field, which is a
     * different value.
     */
    public void setStrLandmark(String strLandmark) {
        this.strLandmark = strLandmark;
    }

    public int getIntPreffredAddressType() {
        return intPreffredAddressType;
    }

    public void setIntPreffredAddressType(int intPreffredAddressType) {
        this.intPreffredAddressType = intPreffredAddressType;
    }

    public int getIntOwnership() {
        return intOwnership;
    }

    public void setIntOwnership(int intOwnership) {
        this.intOwnership = intOwnership;
    }

    public int getIntLivingAddressSince1() {
        return intLivingAddressSince1;
    }

    public void setIntLivingAddressSince1(int intLivingAddressSince1) {
        this.intLivingAddressSince1 = intLivingAddressSince1;
    }

    public int getIntLivingCitySince1() {
        return intLivingCitySince1;
    }

    public void setIntLivingCitySince1(int intLivingCitySince1) {
        this.intLivingCitySince1 = intLivingCitySince1;
    }

    public int getIntStateId() {
        return intStateId;
    }

    public void setIntStateId(int intStateId) {
        this.intStateId = intStateId;
    }

    public String getStrPinCode() {
        return strPinCode;
    }

    public void setStrPinCode(String strPinCode) {
        this.strPinCode = strPinCode;
    }

    public String getStrMobileNumber1() {
        return strMobileNumber1;
    }

    public void setStrMobileNumber1(String strMobileNumber1) {
        this.strMobileNumber1 = strMobileNumber1;
    }

    public String getStrperAddressLine1() {
        return strperAddressLine1;
    }

    public void setStrperAddressLine1(String strperAddressLine1) {
        this.strperAddressLine1 = strperAddressLine1;
    }

    public String getStrperLandMark() {
        return strperLandMark;
    }

    public void setStrperLandMark(String strperLandMark) {
        this.strperLandMark = strperLandMark;
    }

    /**
     * Returns the String strPerStateId. The int bound to the JSON key intPerStateId is read with
     * getIntPermanantStateId instead.
     */
    public String getIntPerStateId() {
        return strPerStateId;
    }

    public void setIntPerStateId(String strPerStateId) {
        this.strPerStateId = strPerStateId;
    }

    public String getStrPerPinCode() {
        return strPerPinCode;
    }

    public void setStrPerPinCode(String strPerPinCode) {
        this.strPerPinCode = strPerPinCode;
    }

    public String getStrMobileNumber2() {
        return strMobileNumber2;
    }

    public void setStrMobileNumber2(String strMobileNumber2) {
        this.strMobileNumber2 = strMobileNumber2;
    }

    public String getStrAddressType() {
        return strAddressType;
    }

    public void setStrAddressType(String strAddressType) {
        this.strAddressType = strAddressType;
    }

    public String getStrCity() {
        return strCity;
    }

    public void setStrCity(String strCity) {
        this.strCity = strCity;
    }

    public int getIntDesignation() {
        return intDesignation;
    }

    public void setIntDesignation(int intDesignation) {
        this.intDesignation = intDesignation;
    }

    public int getIntRef1Relation() {
        return intRef1Relation;
    }

    public void setIntRef1Relation(int intRef1Relation) {
        this.intRef1Relation = intRef1Relation;
    }

    /**
     * Reads intRef1Religen; the second reference's counterpart is getIntRef2Religion.
     */
    public int getIntRef1Religen() {
        return intRef1Religen;
    }

    public void setIntRef1Religen(int intRef1Religen) {
        this.intRef1Religen = intRef1Religen;
    }

    public int getIntRef1Category() {
        return intRef1Category;
    }

    public void setIntRef1Category(int intRef1Category) {
        this.intRef1Category = intRef1Category;
    }

    public String getStrRef1Name() {
        return strRef1Name;
    }

    public void setStrRef1Name(String strRef1Name) {
        this.strRef1Name = strRef1Name;
    }

    public String getStrRef1Mobile() {
        return strRef1Mobile;
    }

    public void setStrRef1Mobile(String strRef1Mobile) {
        this.strRef1Mobile = strRef1Mobile;
    }

    public int getIntRef2Relation() {
        return intRef2Relation;
    }

    public void setIntRef2Relation(int intRef2Relation) {
        this.intRef2Relation = intRef2Relation;
    }

    public int getIntRef2Religion() {
        return intRef2Religion;
    }

    public void setIntRef2Religion(int intRef2Religion) {
        this.intRef2Religion = intRef2Religion;
    }

    public int getIntRef2Category() {
        return intRef2Category;
    }

    public void setIntRef2Category(int intRef2Category) {
        this.intRef2Category = intRef2Category;
    }

    public String getStrRef2Name() {
        return strRef2Name;
    }

    public void setStrRef2Name(String strRef2Name) {
        this.strRef2Name = strRef2Name;
    }

    public String getStrRef2Mobile() {
        return strRef2Mobile;
    }

    public void setStrRef2Mobile(String strRef2Mobile) {
        this.strRef2Mobile = strRef2Mobile;
    }

    public double getDblMonthlyIncome() {
        return dblMonthlyIncome;
    }

    public void setDblMonthlyIncome(double dblMonthlyIncome) {
        this.dblMonthlyIncome = dblMonthlyIncome;
    }

    public double getDblTakeHomeSalary() {
        return dblTakeHomeSalary;
    }

    public void setDblTakeHomeSalary(double dblTakeHomeSalary) {
        this.dblTakeHomeSalary = dblTakeHomeSalary;
    }

    /**
     * Returns the amount that travels under the JSON key dblFirstMonthSalary.
     */
    public double getDblLastMonthSalary() {
        return dblLastMonthSalary;
    }

    public void setDblLastMonthSalary(double dblLastMonthSalary) {
        this.dblLastMonthSalary = dblLastMonthSalary;
    }

    public double getDblSecondMonthSalary() {
        return dblSecondMonthSalary;
    }

    public void setDblSecondMonthSalary(double dblSecondMonthSalary) {
        this.dblSecondMonthSalary = dblSecondMonthSalary;
    }

    public double getDblThirdMonthSalary() {
        return dblThirdMonthSalary;
    }

    public void setDblThirdMonthSalary(double dblThirdMonthSalary) {
        this.dblThirdMonthSalary = dblThirdMonthSalary;
    }

    public int getIntCompanyType() {
        return intCompanyType;
    }

    public void setIntCompanyType(int intCompanyType) {
        this.intCompanyType = intCompanyType;
    }

    public int getIntBUsinessNatureType() {
        return intBUsinessNatureType;
    }

    public void setIntBUsinessNatureType(int intBUsinessNatureType) {
        this.intBUsinessNatureType = intBUsinessNatureType;
    }

    /**
     * Returns a double, so callers that assign it to an int must convert explicitly and lose any
     * fraction.
     */
    public double getIntTotalYearExperiance() {
        return intTotalYearExperiance;
    }

    public void setIntTotalYearExperiance(double intTotalYearExperiance) {
        this.intTotalYearExperiance = intTotalYearExperiance;
    }

    public String getStrCompanyName() {
        return strCompanyName;
    }

    public void setStrCompanyName(String strCompanyName) {
        this.strCompanyName = strCompanyName;
    }

    public String getStrDepartment() {
        return strDepartment;
    }

    public void setStrDepartment(String strDepartment) {
        this.strDepartment = strDepartment;
    }

    public String getStrDesignation() {
        return strDesignation;
    }

    public void setStrDesignation(String strDesignation) {
        this.strDesignation = strDesignation;
    }

    public String getStrMonthOfJoining() {
        return strMonthOfJoining;
    }

    public void setStrMonthOfJoining(String strMonthOfJoining) {
        this.strMonthOfJoining = strMonthOfJoining;
    }

    public String getStrWorkEmail() {
        return strWorkEmail;
    }

    public void setStrWorkEmail(String strWorkEmail) {
        this.strWorkEmail = strWorkEmail;
    }

    /**
     * Returns the value read from the JSON key strAddressLine1.
     */
    public String getStrAddressLine1Doc() {
        return strAddressLine1Doc;
    }

    public void setStrAddressLine1Doc(String strAddressLine1Doc) {
        this.strAddressLine1Doc = strAddressLine1Doc;
    }

    public String getStrAddressLine2Document() {
        return strAddressLine2Document;
    }

    public void setStrAddressLine2Document(String strAddressLine2Document) {
        this.strAddressLine2Document = strAddressLine2Document;
    }

    public String getStrLandmarkDoc() {
        return strLandmarkDoc;
    }

    public void setStrLandmarkDoc(String strLandmarkDoc) {
        this.strLandmarkDoc = strLandmarkDoc;
    }

    /**
     * Returns the office state number sent as intOfficeState.
     */
    public int getIntState() {
        return intState;
    }

    public void setIntState(int intState) {
        this.intState = intState;
    }

    /**
     * Returns the office pin code, not strPinCode from the accessors above.
     */
    public String getStrPincode() {
        return strPincode;
    }

    public void setStrPincode(String strPincode) {
        this.strPincode = strPincode;
    }

    public String getStrSTDCode() {
        return strSTDCode;
    }

    public void setStrSTDCode(String strSTDCode) {
        this.strSTDCode = strSTDCode;
    }

    public String getStrLandline() {
        return strLandline;
    }

    public void setStrLandline(String strLandline) {
        this.strLandline = strLandline;
    }

    public double getDblLoanAMT() {
        return dblLoanAMT;
    }

    public void setDblLoanAMT(double dblLoanAMT) {
        this.dblLoanAMT = dblLoanAMT;
    }

    public int getIntEmpType() {
        return intEmpType;
    }

    public void setIntEmpType(int intEmpType) {
        this.intEmpType = intEmpType;
    }

    public int getIntPurposeType() {
        return intPurposeType;
    }

    public void setIntPurposeType(int intPurposeType) {
        this.intPurposeType = intPurposeType;
    }

    public int getIntTenure() {
        return intTenure;
    }

    public void setIntTenure(int intTenure) {
        this.intTenure = intTenure;
    }

    public int getIntGender() {
        return intGender;
    }

    public void setIntGender(int intGender) {
        this.intGender = intGender;
    }

    public String getStrFirstName() {
        return strFirstName;
    }

    public void setStrFirstName(String strFirstName) {
        this.strFirstName = strFirstName;
    }

    public String getStrMiddleName() {
        return strMiddleName;
    }

    public void setStrMiddleName(String strMiddleName) {
        this.strMiddleName = strMiddleName;
    }

    public String getStrLastName() {
        return strLastName;
    }

    public void setStrLastName(String strLastName) {
        this.strLastName = strLastName;
    }

    public String getStrMotherName() {
        return strMotherName;
    }

    public void setStrMotherName(String strMotherName) {
        this.strMotherName = strMotherName;
    }

    /**
     * Returns the number sent and received under strMobileNo.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStrEmail() {
        return strEmail;
    }

    public void setStrEmail(String strEmail) {
        this.strEmail = strEmail;
    }

    public String getStrPAN() {
        return strPAN;
    }

    public void setStrPAN(String strPAN) {
        this.strPAN = strPAN;
    }

    public String getStrAadhar() {
        return strAadhar;
    }

    public void setStrAadhar(String strAadhar) {
        this.strAadhar = strAadhar;
    }

    /**
     * strBankName is declared below these accessors, which Java allows because fields are in scope
     * throughout the class body.
     */
    public String getStrBankName() {
        return strBankName;
    }

    public void setStrBankName(String strBankName) {
        this.strBankName = strBankName;
    }

    public String getStrBankAccount() {
        return strBankAccount;
    }

    public void setStrBankAccount(String strBankAccount) {
        this.strBankAccount = strBankAccount;
    }

    public String getStrIFSC() {
        return strIFSC;
    }

    public void setStrIFSC(String strIFSC) {
        this.strIFSC = strIFSC;
    }

    private String strBankName;

    public String getStrDOB() {
        return strDOB;
    }

    public void setStrDOB(String strDOB) {
        this.strDOB = strDOB;
    }

    public int  getIntNoOfDepartment() {
        return intNoOfDepartment;
    }

    /**
     * The parameter is named integer but is stored in intNoOfDepartment unchanged.
     */
    public void setIntNoOfDepartment(int integer) {
        this.intNoOfDepartment = integer;
    }

    /**
     * intEducationType holds a single number with no annotation, unlike the Education list keyed
     * in InstaPayMasters.
     */
    public int getIntEducationType() {
        return intEducationType;
    }

    public void setIntEducationType(int intEducationType) {
        this.intEducationType = intEducationType;
    }
}
