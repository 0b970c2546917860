/*
 * Holds one identity entry of a credit report as read by Gson: sequence, type, value and source,
 * all as text.
 */
package com.teltavia.user.classes.creditreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IDDetail implements Serializable {

    private final static long serialVersionUID = -3866238626121726489L;
    /**
     * The sequence is text, so sorting by it compares strings, and "10" sorts before "9".
     */
    @SerializedName("seq")
    @Expose
    private String seq;
    @SerializedName("IDType")
    @Expose
    private String iDType;
    @SerializedName("IDValue")
    @Expose
    private String iDValue;
    @SerializedName("Source")
    @Expose
    private String source;

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getIDType() {
        return iDType;
    }

    public void setIDType(String iDType) {
        this.iDType = iDType;
    }

    public String getIDValue() {
        return iDValue;
    }

    public void setIDValue(String iDValue) {
        this.iDValue = iDValue;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

}
