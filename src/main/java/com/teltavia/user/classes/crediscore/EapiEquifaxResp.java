/*
 * Carries the response body found inside Data: the nested CCRResponse holding the report list,
 * with request info, a response header and a score list beside it. Its fields and JSON keys match
 * CreditScoreResponse, so the same JSON body can be parsed into either type.
 */
package com.teltavia.user.classes.crediscore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EapiEquifaxResp implements Serializable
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
	/**
	 * A JSON array under "Score" becomes this list; when the key is absent it stays null.
	 */
	@SerializedName("Score")
	@Expose
	private List<Score> score = null;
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
