/*
 * Holds one identity document record as a type, value, source and sequence string, each mapped by
 * Gson from its annotated key.
 */
package com.teltavia.user.classes.crediscore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IDDetail implements Serializable
{

	@SerializedName("IDType")
	@Expose
	private String iDType;
	@SerializedName("IDValue")
	@Expose
	private String iDValue;
	@SerializedName("Source")
	@Expose
	private String source;
	/**
	 * Bound to lowercase "seq" while the other keys are capitalised. Gson matches keys by exact
	 * case, so the annotation must keep this spelling.
	 */
	@SerializedName("seq")
	@Expose
	private String seq;
	private final static long serialVersionUID = -3866238626121726489L;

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

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

}
