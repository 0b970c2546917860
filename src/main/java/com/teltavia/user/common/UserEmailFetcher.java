package com.teltavia.user.common;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

/**
 * Reads the e-mail address of the Google account on the device.
 */
public class UserEmailFetcher {

	private Context context;

	public UserEmailFetcher(Context context) {
		this.context = context;
	}

	/**
	 * The name of the first Google account, or null when the device shows the app none.
	 */
	public String getEmail() {
		AccountManager accountManager = AccountManager.get(context);
		Account[] accounts = accountManager.getAccountsByType("com.google");
		if (accounts.length > 0) {
			return accounts[0].name;
		}
		return null;
	}
}
