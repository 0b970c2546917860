/*
 * Fetches one URL with GetJSONObject on a background thread without any progress UI, then delivers
 * the response text on the main thread to an AsynchResult callback. The request type and guid
 * given to the constructor decide which callback form is used.
 */
package com.teltavia.user.webservices;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.teltavia.user.interfaces.AsynchResult;

public class ServiceCallGetByAsyncTask extends AsyncTask<String, String, String> {
	private Context context;
	private GetJSONObject jsonObjectGet;
	private ProgressDialog progressDialog;
	private int intType;
	private String strGuid;
	AsynchResult asynchInterface = null;

	public ServiceCallGetByAsyncTask(Context context, AsynchResult asynchInterface, int intType, String strGuid) {
		this.asynchInterface = asynchInterface;
		this.context = context;
		this.intType = intType;
		this.strGuid = strGuid;
	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();
	}

	@Override
	protected String doInBackground(String... params) {
		String json = "";
		jsonObjectGet = new GetJSONObject();

		// execute must be given at least one argument, the URL; with none, params[0] throws here.
		json = jsonObjectGet.GET(params[0]);

		return json;

	}

	@Override
	protected void onPostExecute(String result) {
		try {

			// Types 1 to 4 receive the type and guid back with the result; other values get only
			// the result.
			if (intType == 1) {
				asynchInterface.getAsynchResult(result, intType, strGuid);
			} else if (intType == 2) {
				asynchInterface.getAsynchResult(result, intType, strGuid);
			} else if (intType == 3) {
				asynchInterface.getAsynchResult(result, intType, strGuid);
			} else if (intType == 4) {
				asynchInterface.getAsynchResult(result, intType, strGuid);
			} else {
				asynchInterface.getAsynchResult(result);
			}
			super.onPostExecute(result);
		} catch (Exception e) {
			System.out.println("" + e);
		}

	}
}
