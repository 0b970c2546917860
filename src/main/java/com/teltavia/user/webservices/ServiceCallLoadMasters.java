/*
 * Fetches one URL through GetJSONObject on a background thread and writes that URL to the log
 * under the class tag. The constructor stores a context, an AsynchResult callback, a request type
 * and a guid for the task.
 */
package com.teltavia.user.webservices;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.teltavia.user.interfaces.AsynchResult;

public class ServiceCallLoadMasters extends AsyncTask<String, String, String> {
	private static final String TAG = "ServiceCallLoadMasters";
	private Context context;
	private GetJSONObject jsonObjectGet;
	private ProgressDialog progressDialog;
	private int intType;
	private String strGuid;
	AsynchResult asynchInterface = null;

	public ServiceCallLoadMasters(Context context, AsynchResult asynchInterface, int intType, String strGuid) {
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

		// params[0] is the URL passed to execute; the log line is written only after GET returns.
		json = jsonObjectGet.GET(params[0]);
		Log.i(TAG, "URL- " + params[0]);
		return json;

	}

	@Override
	protected void onPostExecute(String result) {
	}
}
