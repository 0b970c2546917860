/*
 * Records recent account activity as four strings: delinquent, opened and updated account counts,
 * and total inquiries. Gson fills each from the key in its annotation.
 */
package com.teltavia.user.classes.crediscore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecentActivities implements Serializable
{

	/**
	 * Gson matches "AccountsDeliquent" letter for letter, so any other spelling in the annotation
	 * leaves this field null for such input.
	 */
	@SerializedName("AccountsDeliquent")
	@Expose
	private String accountsDeliquent;
	@SerializedName("AccountsOpened")
	@Expose
	private String accountsOpened;
	@SerializedName("AccountsUpdated")
	@Expose
	private String accountsUpdated;
	/**
	 * A missing key leaves null rather than "0".
	 */
	@SerializedName("TotalInquiries")
	@Expose
	private String totalInquiries;
	private final static long serialVersionUID = -1015012612980658714L;

	public String getAccountsDeliquent() {
		return accountsDeliquent;
	}

	public void setAccountsDeliquent(String accountsDeliquent) {
		this.accountsDeliquent = accountsDeliquent;
	}

	public String getAccountsOpened() {
		return accountsOpened;
	}

	public void setAccountsOpened(String accountsOpened) {
		this.accountsOpened = accountsOpened;
	}

	public String getAccountsUpdated() {
		return accountsUpdated;
	}

	public void setAccountsUpdated(String accountsUpdated) {
		this.accountsUpdated = accountsUpdated;
	}

	public String getTotalInquiries() {
		return totalInquiries;
	}

	public void setTotalInquiries(String totalInquiries) {
		this.totalInquiries = totalInquiries;
	}

}
