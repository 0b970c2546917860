/*
 * Holds one file entry of a document, parsed by Gson into Documents.listDocs: its accepted file
 * type, file URI, upload status and upload path, plus priority, type, description, ID and name. It
 * is Serializable so it travels inside a Documents object through Bundle and Intent extras.
 */
package com.teltavia.user.docuements;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ListDoc implements Serializable {

    /**
     * Pinned so that serialized forms stay compatible when fields change in compatible ways.
     */
    private static final long serialVersionUID = 1904440598273702306L;

    /**
     * Primitive int fields read as 0 when the JSON lacks them, whereas the Integer fields below
     * stay null, so callers must tell the two cases apart.
     */
    @SerializedName("intAcceptFileType")
    @Expose
    private int intAcceptFileType;

    public int getIntAcceptFileType() {
        return intAcceptFileType;
    }

    public void setIntAcceptFileType(int intAcceptFileType) {
        this.intAcceptFileType = intAcceptFileType;
    }

    @SerializedName("strFileURI")
    @Expose
    private String strFileURI;

    public String getStrFileURI() {
        return strFileURI;
    }

    public void setStrFileURI(String strFileURI) {
        this.strFileURI = strFileURI;
    }

    public int getIntFileUploadStatus() {
        return intFileUploadStatus;
    }

    public void setIntFileUploadStatus(int intFileUploadStatus) {
        this.intFileUploadStatus = intFileUploadStatus;
    }

    public String getStrFileUploadPath() {
        return strFileUploadPath;
    }

    public void setStrFileUploadPath(String strFileUploadPath) {
        this.strFileUploadPath = strFileUploadPath;
    }

    /**
     * Also a primitive, so a missing status cannot be told apart from a status of 0.
     */
    @SerializedName("intFileUploadStatus")
    @Expose
    private int intFileUploadStatus;
    @SerializedName("strFileUploadPath")
    @Expose
    private String strFileUploadPath;

    /**
     * Integer rather than int, so null here means the JSON carried no priority.
     */
    @SerializedName("intDocPriority")
    @Expose
    private Integer intDocPriority;
    @SerializedName("intDocType")
    @Expose
    private Integer intDocType;
    @SerializedName("strDescription")
    @Expose
    private String strDescription;
    @SerializedName("strDocID")
    @Expose
    private String strDocID;
    @SerializedName("strName")
    @Expose
    private String strName;

    public Integer getIntDocPriority() {
        return intDocPriority;
    }

    public void setIntDocPriority(Integer intDocPriority) {
        this.intDocPriority = intDocPriority;
    }

    public Integer getIntDocType() {
        return intDocType;
    }

    public void setIntDocType(Integer intDocType) {
        this.intDocType = intDocType;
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
}
