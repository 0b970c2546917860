package com.teltavia.user.billPayment;

import java.io.Serializable;

/**
 * A payment channel of a biller with the amount limits that apply on it, as text.
 */
public class PaymentChannels implements Serializable{
	private String payment_channel;
	private String min_limit;
	private String max_limit;

	public PaymentChannels() {
	}

	public String getPayment_channel() {
		return payment_channel;
	}

	public String getMin_limit() {
		return min_limit;
	}

	public String getMax_limit() {
		return max_limit;
	}
}
