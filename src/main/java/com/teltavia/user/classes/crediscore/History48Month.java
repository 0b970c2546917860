/*
 * Describes one entry of an account's payment history list, with payment, asset classification and
 * suit filed statuses stored as strings under the JSON keys in their annotations.
 */
package com.teltavia.user.classes.crediscore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class History48Month implements Serializable
{

	@SerializedName("AssetClassificationStatus")
	@Expose
	private String assetClassificationStatus;
	@SerializedName("PaymentStatus")
	@Expose
	private String paymentStatus;
	@SerializedName("SuitFiledStatus")
	@Expose
	private String suitFiledStatus;
	/**
	 * The only lowercase JSON key here; Gson matches names exactly, so "Key" would not fill this
	 * field. Its value is kept as given, and nothing here orders entries by it.
	 */
	@SerializedName("key")
	@Expose
	private String key;
	private final static long serialVersionUID = -4188305945001523027L;

	public String getAssetClassificationStatus() {
		return assetClassificationStatus;
	}

	public void setAssetClassificationStatus(String assetClassificationStatus) {
		this.assetClassificationStatus = assetClassificationStatus;
	}

	public String getPaymentStatus() {
		return paymentStatus;
	}

	public void setPaymentStatus(String paymentStatus) {
		this.paymentStatus = paymentStatus;
	}

	public String getSuitFiledStatus() {
		return suitFiledStatus;
	}

	public void setSuitFiledStatus(String suitFiledStatus) {
		this.suitFiledStatus = suitFiledStatus;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

}
