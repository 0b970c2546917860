/*
 * Holds one document record as Gson parses it from the server's JSON, both for required documents
 * listed in a group and for the user's uploaded entries. It is Serializable so that fragments and
 * activities can pass it in Bundle and Intent extras. The upload page matches records by strDocID,
 * and by strName ignoring case, and sets booleanUpload on group entries that are already uploaded.
 */
package com.teltavia.user.docuements;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Documents implements Serializable {

    /**
     * Fixed so that Java serialization keeps accepting instances written by a build with
     * compatible field changes.
     */
    private static final long serialVersionUID = -6888573860540375921L;

    @SerializedName("intDocID")
    @Expose
    private Integer intDocID;

    public String getStrDocTypeName() {
        return strDocTypeName;
    }

    public void setStrDocTypeName(String strDocTypeName) {
        this.strDocTypeName = strDocTypeName;
    }

    private String strDocTypeName;

    @SerializedName("strInstruction")
    @Expose
    private String strInstruction;

    public String getStrInstruction() {
        return strInstruction;
    }

    public void setStrInstruction(String strInstruction) {
        this.strInstruction = strInstruction;
    }

    @SerializedName("strSubTitle")
    @Expose
    private String strSubTitle;

    public String getStrSubTitle() {
        return strSubTitle;
    }

    public void setStrSubTitle(String strSubTitle) {
        this.strSubTitle = strSubTitle;
    }

    public boolean isBooleanUpload() {
        return booleanUpload;
    }

    public void setBooleanUpload(boolean booleanUpload) {
        this.booleanUpload = booleanUpload;
    }

    /**
     * Set to true by the upload page when strDocID is among the uploaded IDs; it selects the
     * "Update" title rather than "Upload".
     */
    @SerializedName("booleanUpload")
    @Expose
    private boolean booleanUpload;

    /**
     * Files that belong to this document; null when the JSON has no listDocs.
     */
    @SerializedName("listDocs")
    @Expose
    private List<ListDoc> listDocs = null;
    @SerializedName("strDescription")
    @Expose
    private String strDescription;

    /**
     * Matched against the keys of the uploaded-documents map.
     */
    @SerializedName("strDocID")
    @Expose
    private String strDocID;

    public Integer getIntDocID() {
        return intDocID;
    }

    public void setIntDocID(Integer intDocID) {
        this.intDocID = intDocID;
    }

    public List<ListDoc> getListDocs() {
        return listDocs;
    }

    public void setListDocs(List<ListDoc> listDocs) {
        this.listDocs = listDocs;
    }

    public String getStrDescription() {
        return strDescription;
    }

    public void setStrDescription(String strDescription) {
        this.strDescription = strDescription;
    }

    public String getStrDocID() {
        return strDocID;
    }

    public void setStrDocID(String strDocID) {
        this.strDocID = strDocID;
    }

    public String getStrName() {
        return strName;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }

    @SerializedName("strName")
    @Expose
    private String strName;


}
