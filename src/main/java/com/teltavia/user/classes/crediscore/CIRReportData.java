/*
 * Groups the sections of one credit report entry: enquiry counts, identity and contact details,
 * key indicators, recent activity, per-account details with their summary, scores and individual
 * enquiries. Gson fills each field from the JSON key named in its @SerializedName. Renaming a Java
 * field is harmless, but changing the annotation string stops that section from being read. Single
 * sections and lists alike stay null when their key is missing.
 */
package com.teltavia.user.classes.crediscore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CIRReportData implements Serializable
{

	@SerializedName("EnquirySummary")
	@Expose
	private EnquirySummary enquirySummary;
	@SerializedName("IDAndContactInfo")
	@Expose
	private IDAndContactInfo iDAndContactInfo;
	@SerializedName("OtherKeyInd")
	@Expose
	private OtherKeyInd otherKeyInd;
	@SerializedName("RecentActivities")
	@Expose
	private RecentActivities recentActivities;
	/**
	 * List fields start as null rather than empty, so a report with no accounts returns null here,
	 * not an empty list.
	 */
	@SerializedName("RetailAccountDetails")
	@Expose
	private List<RetailAccountDetail> retailAccountDetails = null;
	@SerializedName("RetailAccountsSummary")
	@Expose
	private RetailAccountsSummary retailAccountsSummary;
	@SerializedName("ScoreDetails")
	@Expose
	private List<ScoreDetail> scoreDetails = null;
	@SerializedName("Enquiries")
	@Expose
	private List<Enquiry> enquiries = null;
	/**
	 * Static, so Gson skips it. Java serialization compares it when reading stored instances, and
	 * changing it makes older serialized copies fail to load.
	 */
	private final static long serialVersionUID = -5740357144744866513L;

	/**
	 * Returns the held list itself, so changes a caller makes to it show in this object.
	 */
	public List<Enquiry> getEnquiries() {
		return enquiries;
	}

	public void setEnquiries(List<Enquiry> enquiries) {
		this.enquiries = enquiries;
	}

	public EnquirySummary getEnquirySummary() {
		return enquirySummary;
	}

	public void setEnquirySummary(EnquirySummary enquirySummary) {
		this.enquirySummary = enquirySummary;
	}

	public IDAndContactInfo getIDAndContactInfo() {
		return iDAndContactInfo;
	}

	public void setIDAndContactInfo(IDAndContactInfo iDAndContactInfo) {
		this.iDAndContactInfo = iDAndContactInfo;
	}

	public OtherKeyInd getOtherKeyInd() {
		return otherKeyInd;
	}

	public void setOtherKeyInd(OtherKeyInd otherKeyInd) {
		this.otherKeyInd = otherKeyInd;
	}

	public RecentActivities getRecentActivities() {
		return recentActivities;
	}

	public void setRecentActivities(RecentActivities recentActivities) {
		this.recentActivities = recentActivities;
	}

	public List<RetailAccountDetail> getRetailAccountDetails() {
		return retailAccountDetails;
	}

	public void setRetailAccountDetails(List<RetailAccountDetail> retailAccountDetails) {
		this.retailAccountDetails = retailAccountDetails;
	}

	public RetailAccountsSummary getRetailAccountsSummary() {
		return retailAccountsSummary;
	}

	public void setRetailAccountsSummary(RetailAccountsSummary retailAccountsSummary) {
		this.retailAccountsSummary = retailAccountsSummary;
	}

	public List<ScoreDetail> getScoreDetails() {
		return scoreDetails;
	}

	public void setScoreDetails(List<ScoreDetail> scoreDetails) {
		this.scoreDetails = scoreDetails;
	}

}
