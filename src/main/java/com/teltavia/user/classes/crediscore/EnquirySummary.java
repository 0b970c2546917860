/*
 * Holds enquiry counts for a report by time window (past 30 days, past 12 and 24 months, recent,
 * total) together with a purpose. Gson reads each one as a string from the key in its annotation.
 */
package com.teltavia.user.classes.crediscore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EnquirySummary implements Serializable
{

	@SerializedName("Purpose")
	@Expose
	private String purpose;
	/**
	 * Counts are kept as text: a JSON value of "3" or 3 both come back as "3". Callers parse
	 * before comparing, and a missing key gives null rather than zero.
	 */
	@SerializedName("Past12Months")
	@Expose
	private String past12Months;
	@SerializedName("Past24Months")
	@Expose
	private String past24Months;
	@SerializedName("Past30Days")
	@Expose
	private String past30Days;
	@SerializedName("Recent")
	@Expose
	private String recent;
	@SerializedName("Total")
	@Expose
	private String total;
	private final static long serialVersionUID = -7049519850065362861L;

	public String getPast12Months() {
		return past12Months;
	}

	public void setPast12Months(String past12Months) {
		this.past12Months = past12Months;
	}

	public String getPast24Months() {
		return past24Months;
	}

	public void setPast24Months(String past24Months) {
		this.past24Months = past24Months;
	}

	public String getPast30Days() {
		return past30Days;
	}

	public void setPast30Days(String past30Days) {
		this.past30Days = past30Days;
	}

	public String getPurpose() {
		return purpose;
	}

	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}

	public String getRecent() {
		return recent;
	}

	public void setRecent(String recent) {
		this.recent = recent;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

}
