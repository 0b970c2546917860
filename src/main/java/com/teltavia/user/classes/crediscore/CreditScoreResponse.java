/*
 * Models the top of a credit score reply as mapped by Gson: the nested CCRResponse with its report
 * list, plus request info, a response header and scores beside it. Callers reach individual
 * reports through getCCRResponse().getCIRReportDataLst(). They check each step for null, since any
 * absent key leaves its field null.
 */
package com.teltavia.user.classes.crediscore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CreditScoreResponse implements Serializable
{

	@SerializedName("CCRResponse")
	@Expose
	private CCRResponse cCRResponse;
	@SerializedName("InquiryRequestInfo")
	@Expose
	private InquiryRequestInfo inquiryRequestInfo;
	@SerializedName("InquiryResponseHeader")
	@Expose
	private InquiryResponseHeader inquiryResponseHeader;
	@SerializedName("Score")
	@Expose
	private List<Score> score = null;
	/**
	 * Static and thus ignored by Gson; it only governs Java serialization compatibility.
	 */
	private final static long serialVersionUID = -7074684055531354968L;

	public CCRResponse getCCRResponse() {
		return cCRResponse;
	}

	public void setCCRResponse(CCRResponse cCRResponse) {
		this.cCRResponse = cCRResponse;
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
