/*
 * Describes one credit account in a report: its number, institution, type, ownership and status,
 * dates opened and reported, amounts (balance, sanction, installment, past due), rate, tenure,
 * term frequency and an open flag, plus a list of History48Month entries. Gson fills every field
 * from the key in its @SerializedName, so each amount and date arrives as the string in the JSON
 * and any absent key leaves null. Callers convert values themselves and null-check the history
 * list before walking it.
 */
package com.teltavia.user.classes.crediscore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RetailAccountDetail implements Serializable
{

	/**
	 * Held as the JSON string, so leading zeros such as in "0012" survive, which a numeric field
	 * would drop.
	 */
	@SerializedName("AccountNumber")
	@Expose
	private String accountNumber;
	@SerializedName("AccountStatus")
	@Expose
	private String accountStatus;
	@SerializedName("AccountType")
	@Expose
	private String accountType;
	/**
	 * Amounts are strings: "15000" must be parsed before arithmetic. A decimal such as "1500.50"
	 * needs BigDecimal or Double rather than Integer.parseInt, which would throw.
	 */
	@SerializedName("Balance")
	@Expose
	private String balance;
	/**
	 * Dates stay as raw strings with no format enforced here; any parsing must match the format
	 * the JSON supplies.
	 */
	@SerializedName("DateOpened")
	@Expose
	private String dateOpened;
	@SerializedName("DateReported")
	@Expose
	private String dateReported;
	/**
	 * Named for 48 months, but nothing here limits the list size. It holds as many entries as the
	 * JSON array gives, or null if the key is absent.
	 */
	@SerializedName("History48Months")
	@Expose
	private List<History48Month> history48Months = null;
	@SerializedName("InstallmentAmount")
	@Expose
	private String installmentAmount;
	@SerializedName("Institution")
	@Expose
	private String institution;
	@SerializedName("InterestRate")
	@Expose
	private String interestRate;
	@SerializedName("Open")
	@Expose
	private String open;
	@SerializedName("OwnershipType")
	@Expose
	private String ownershipType;
	@SerializedName("PastDueAmount")
	@Expose
	private String pastDueAmount;
	@SerializedName("RepaymentTenure")
	@Expose
	private String repaymentTenure;
	@SerializedName("SanctionAmount")
	@Expose
	private String sanctionAmount;
	@SerializedName("TermFrequency")
	@Expose
	private String termFrequency;
	/**
	 * Both "seq" and "source" use lowercase keys, unlike the rest; Gson matches case exactly, so
	 * these spellings must stay.
	 */
	@SerializedName("seq")
	@Expose
	private String seq;
	@SerializedName("source")
	@Expose
	private String source;
	private final static long serialVersionUID = -6432447077845556544L;

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getAccountStatus() {
		return accountStatus;
	}

	public void setAccountStatus(String accountStatus) {
		this.accountStatus = accountStatus;
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getDateOpened() {
		return dateOpened;
	}

	public void setDateOpened(String dateOpened) {
		this.dateOpened = dateOpened;
	}

	public String getDateReported() {
		return dateReported;
	}

	public void setDateReported(String dateReported) {
		this.dateReported = dateReported;
	}

	public List<History48Month> getHistory48Months() {
		return history48Months;
	}

	public void setHistory48Months(List<History48Month> history48Months) {
		this.history48Months = history48Months;
	}

	public String getInstallmentAmount() {
		return installmentAmount;
	}

	public void setInstallmentAmount(String installmentAmount) {
		this.installmentAmount = installmentAmount;
	}

	public String getInstitution() {
		return institution;
	}

	public void setInstitution(String institution) {
		this.institution = institution;
	}

	public String getInterestRate() {
		return interestRate;
	}

	public void setInterestRate(String interestRate) {
		this.interestRate = interestRate;
	}

	public String getOpen() {
		return open;
	}

	public void setOpen(String open) {
		this.open = open;
	}

	public String getOwnershipType() {
		return ownershipType;
	}

	public void setOwnershipType(String ownershipType) {
		this.ownershipType = ownershipType;
	}

	public String getPastDueAmount() {
		return pastDueAmount;
	}

	public void setPastDueAmount(String pastDueAmount) {
		this.pastDueAmount = pastDueAmount;
	}

	public String getRepaymentTenure() {
		return repaymentTenure;
	}

	public void setRepaymentTenure(String repaymentTenure) {
		this.repaymentTenure = repaymentTenure;
	}

	public String getSanctionAmount() {
		return sanctionAmount;
	}

	public void setSanctionAmount(String sanctionAmount) {
		this.sanctionAmount = sanctionAmount;
	}

	public String getTermFrequency() {
		return termFrequency;
	}

	public void setTermFrequency(String termFrequency) {
		this.termFrequency = termFrequency;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

}
