/*
 * Holds lookup lists that arrive together as one JSON object. Gson binds each top-level key, such
 * as "Religion" or "Tenure", to a list field of its own element type. Callers read a list through
 * its getter or, for the public fields, directly. Nothing here filters, sorts or copies the lists,
 * so callers get exactly the lists the parser built. A key missing from the JSON leaves its field
 * null, so any getter may return null rather than an empty list.
 */
package com.teltavia.user.classes.instapay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes every list it holds. It therefore succeeds only
 * when the list implementations and the element classes are themselves serializable.
 */
public class InstaPayMasters implements Serializable {

    @Expose
    @SerializedName("PreferredAddress")
    public List<PreferredAddress> preferredAddresses;
    @Expose
    @SerializedName("Designation")
    public List<Designation> designation;
    @Expose
    @SerializedName("Property")
    public List<Property> property;
    @Expose
    @SerializedName("Category")
    public List<Category> category;
    @Expose
    @SerializedName("Relation")
    public List<Relation> relations;
    @Expose
    @SerializedName("Religion")
    public List<Religion> religions;
    /**
     * Apart from tenures, the fields from here on have no public modifier. Code outside this
     * package must use their getters and setters.
     */
    @Expose
    @SerializedName("BusinessNature")
    List<BusinessNature> businessNatures;
    @Expose
    @SerializedName("CompanyType")
    List<CompanyType> companyTypes;
    @Expose
    @SerializedName("PurposeSalaried")
    List<PurposeSalaried> purposeSalaried;
    @Expose
    @SerializedName("PurposeSelf")
    List<PurposeSelf> purposeSelf;
    /**
     * The JSON key "Education" fills educational_qualification. Renaming the field leaves the key
     * unchanged, while editing the annotation breaks the match with incoming JSON.
     */
    @Expose
    @SerializedName("Education")
    List<Education> educational_qualification;
    @Expose
    @SerializedName("Tenure")
    public List<Tenure> tenures;
    @Expose
    @SerializedName("Employment")
    List<Employment> employment;
    @Expose
    @SerializedName("Gender")
    List<Gender> gender;
    @Expose
    @SerializedName("LoanPurpose")
    List<LoanPurpose> loanPurpose;

    /**
     * Each getter returns the stored list reference and each setter stores the one it is given. A
     * caller that changes a returned list changes the list this object holds.
     */
    public List<PreferredAddress> getPreferredAddresses() {
        return preferredAddresses;
    }

    public void setPreferredAddresses(List<PreferredAddress> preferredAddresses) {
        this.preferredAddresses = preferredAddresses;
    }

    public List<Designation> getDesignation() {
        return designation;
    }

    public void setDesignation(List<Designation> designation) {
        this.designation = designation;
    }

    public List<Property> getProperty() {
        return property;
    }

    public void setProperty(List<Property> property) {
        this.property = property;
    }

    /**
     * getBusinessNatures and getBusinessNature, with their setters, read and write the same
     * businessNatures field. A list set through either name is returned by both getters.
     */
    public List<BusinessNature> getBusinessNatures() {
        return businessNatures;
    }

    public void setBusinessNatures(List<BusinessNature> businessNatures) {
        this.businessNatures = businessNatures;
    }

    /**
     * getCompanyTypes and getCompanyType, with their setters, likewise share the single
     * companyTypes field.
     */
    public List<CompanyType> getCompanyTypes() {
        return companyTypes;
    }

    public void setCompanyTypes(List<CompanyType> companyTypes) {
        this.companyTypes = companyTypes;
    }

    public List<Category> getCategory() {
        return category;
    }

    public void setCategory(List<Category> category) {
        this.category = category;
    }

    public List<Relation> getRelations() {
        return relations;
    }

    public void setRelations(List<Relation> relations) {
        this.relations = relations;
    }

    public List<Religion> getReligions() {
        return religions;
    }

    public void setReligions(List<Religion> religions) {
        this.religions = religions;
    }

    public List<BusinessNature> getBusinessNature() {
        return businessNatures;
    }

    public void setBusinessNature(List<BusinessNature> businessNatures) {
        this.businessNatures = businessNatures;
    }

    public List<CompanyType> getCompanyType() {
        return companyTypes;
    }

    public void setCompanyType(List<CompanyType> companyTypes) {
        this.companyTypes = companyTypes;
    }

    public List<PurposeSalaried> getPurposeSalaried() {
        return purposeSalaried;
    }

    public void setPurposeSalaried(List<PurposeSalaried> purposeSalaried) {
        this.purposeSalaried = purposeSalaried;
    }

    public List<PurposeSelf> getPurposeSelf() {
        return purposeSelf;
    }

    public void setPurposeSelf(List<PurposeSelf> purposeSelf) {
        this.purposeSelf = purposeSelf;
    }

    /**
     * The accessor names keep the underscore of the field, not the "Education" JSON key.
     */
    public List<Education> getEducational_qualification() {
        return educational_qualification;
    }

    public void setEducational_qualification(List<Education> educational_qualification) {
        this.educational_qualification = educational_qualification;
    }


    public List<Tenure> getTenures() {
        return tenures;
    }

    public void setTenures(List<Tenure> tenures) {
        this.tenures = tenures;
    }

    public List<Employment> getEmployment() {
        return employment;
    }

    public void setEmployment(List<Employment> employment) {
        this.employment = employment;
    }

    public List<Gender> getGender() {
        return gender;
    }

    public void setGender(List<Gender> gender) {
        this.gender = gender;
    }

    /**
     * loanPurpose, like most fields declared after tenures, is reachable from outside the package
     * only through this getter and the setter below.
     */
    public List<LoanPurpose> getLoanPurpose() {
        return loanPurpose;
    }

    public void setLoanPurpose(List<LoanPurpose> loanPurpose) {
        this.loanPurpose = loanPurpose;
    }
}
