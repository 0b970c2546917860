/*
 * Wraps one element of the report list: the report data itself, next to request info, a response
 * header and a score list, all bound to JSON keys through @SerializedName.
 */
package com.teltavia.user.classes.crediscore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CIRReportDataLst implements Serializable
{

	@SerializedName("CIRReportData")
	@Expose
	private CIRReportData cIRReportData;
	@SerializedName("InquiryRequestInfo")
	@Expose
	private InquiryRequestInfo inquiryRequestInfo;
	@SerializedName("InquiryResponseHeader")
	@Expose
	private InquiryResponseHeader inquiryResponseHeader;
	/**
	 * A list although its key is singular. A JSON array under "Score" fills it, a missing key
	 * leaves it null, and a lone object instead of an array makes Gson throw while parsing.
	 */
	@SerializedName("Score")
	@Expose
	private List<Score> score = null;
	private final static long serialVersionUID = 3083066882440949059L;

	public CIRReportData getCIRReportData() {
		return cIRReportData;
	}

	public void setCIRReportData(CIRReportData cIRReportData) {
		this.cIRReportData = cIRReportData;
	}

	public InquiryRequestInfo getInquiryRequestInfo() {
		return inquiryRequestInfo;
	}

	public void setInquiryRequestInfo(InquiryRequestInfo inquiryRequestInfo) {
		this.inquiryRequestInfo = inquiryRequestInfo;
	}

	public InquiryResponseHeader getInquiryResponseHeader() {
		return inquiryResponseHeader;
	}

	public void setInquiryResponseHeader(InquiryResponseHeader inquiryResponseHeader) {
		this.inquiryResponseHeader = inquiryResponseHeader;
	}

	public List<Score> getScore() {
		return score;
	}

	public void setScore(List<Score> score) {
		this.score = score;
	}

}
