/*
 * Holds several report-wide indicators: the number of open trades, the age of the oldest trade,
 * and lines written overall and within six and nine months. Each is kept as the string Gson reads
 * from its annotated key.
 */
package com.teltavia.user.classes.crediscore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OtherKeyInd implements Serializable
{

	/**
	 * All values are strings, so a caller needing numbers parses them. For example, "4" through
	 * Integer.parseInt gives 4, while null from an absent key throws NumberFormatException.
	 */
	@SerializedName("NumberOfOpenTrades")
	@Expose
	private String numberOfOpenTrades;
	@SerializedName("AgeOfOldestTrade")
	@Expose
	private String ageOfOldestTrade;
	/**
	 * The capitalised EVER is part of the JSON key and must stay as written for Gson to match it.
	 */
	@SerializedName("AllLinesEVERWritten")
	@Expose
	private String allLinesEVERWritten;
	@SerializedName("AllLinesEVERWrittenIn6Months")
	@Expose
	private String allLinesEVERWrittenIn6Months;
	@SerializedName("AllLinesEVERWrittenIn9Months")
	@Expose
	private String allLinesEVERWrittenIn9Months;
	private final static long serialVersionUID = -6575049235784606738L;

	public String getAgeOfOldestTrade() {
		return ageOfOldestTrade;
	}

	public void setAgeOfOldestTrade(String ageOfOldestTrade) {
		this.ageOfOldestTrade = ageOfOldestTrade;
	}

	public String getAllLinesEVERWritten() {
		return allLinesEVERWritten;
	}

	public void setAllLinesEVERWritten(String allLinesEVERWritten) {
		this.allLinesEVERWritten = allLinesEVERWritten;
	}

	public String getAllLinesEVERWrittenIn6Months() {
		return allLinesEVERWrittenIn6Months;
	}

	public void setAllLinesEVERWrittenIn6Months(String allLinesEVERWrittenIn6Months) {
		this.allLinesEVERWrittenIn6Months = allLinesEVERWrittenIn6Months;
	}

	public String getAllLinesEVERWrittenIn9Months() {
		return allLinesEVERWrittenIn9Months;
	}

	public void setAllLinesEVERWrittenIn9Months(String allLinesEVERWrittenIn9Months) {
		this.allLinesEVERWrittenIn9Months = allLinesEVERWrittenIn9Months;
	}

	public String getNumberOfOpenTrades() {
		return numberOfOpenTrades;
	}

	public void setNumberOfOpenTrades(String numberOfOpenTrades) {
		this.numberOfOpenTrades = numberOfOpenTrades;
	}

}
