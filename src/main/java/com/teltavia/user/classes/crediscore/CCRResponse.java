/*
 * Holds one level of a Gson-mapped credit report: a status string plus a list of report entries.
 * Each JSON key is set by @SerializedName, so Java field names can differ from the JSON ones.
 */
package com.teltavia.user.classes.crediscore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CCRResponse implements Serializable
{

	@SerializedName("CIRReportDataLst")
	@Expose
	private List<CIRReportDataLst> cIRReportDataLst = null;
	@SerializedName("Status")
	@Expose
	private String status;
	private final static long serialVersionUID = -8144131375410338538L;

	public List<CIRReportDataLst> getCIRReportDataLst() {
		return cIRReportDataLst;
	}

	public void setCIRReportDataLst(List<CIRReportDataLst> cIRReportDataLst) {
		this.cIRReportDataLst = cIRReportDataLst;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
