/*
 * Runs one HTTP GET off the main thread behind a non-cancelable progress dialog and passes the
 * response text to an AsynchResult callback. onPreExecute shows the dialog, doInBackground fetches
 * the URL given to execute, and onPostExecute dismisses the dialog and picks a callback form by
 * the constructor's type.
 */
package com.teltavia.user.webservices;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.teltavia.user.R;
import com.teltavia.user.interfaces.AsynchResult;

public class ServiceCallGet extends AsyncTask<String, String, String> {
	private Context context;
	private GetJSONObject jsonObjectGet;
	private ProgressDialog progressDialog;
	private int intType;
	private String strGuid;
	AsynchResult  asynchInterface = null;

	public ServiceCallGet(Context context, AsynchResult  asynchInterface, int intType, String strGuid) {
		this.asynchInterface = asynchInterface;
		this.context = context;
		this.intType = intType;
		this.strGuid = strGuid;
	}

	@Override
	protected void onPreExecute() {
		// The dialog is shown before setContentView so the custom progress layout replaces its
		// default content; being non-cancelable, it stays up until onPostExecute dismisses it.
		progressDialog = new ProgressDialog(context, R.style.transparent_alertDialog1);
		progressDialog.setMessage(context.getResources().getString(R.string.request_processing));
		progressDialog.show();
		progressDialog.setCancelable(false);
		progressDialog.setContentView(R.layout.common_progressbar);
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(String... params) {
		String json = "";
		jsonObjectGet = new GetJSONObject();

		json = jsonObjectGet.GET(params[0]);

		return json;

	}

	@Override
	protected void onPostExecute(String result) {

		try {
			progressDialog.dismiss();

			System.out.println("Post:::  " + result);

			// Types 1 to 4 get the result together with the type and guid; any other type gets the
			// result alone. An exception from the dialog or the callback is caught and printed.
			if (intType == 1) {
				asynchInterface.getAsynchResult(result, intType, strGuid);
			}

			else if (intType == 2) {
				asynchInterface.getAsynchResult(result, intType, strGuid);
			}

			else if (intType == 3) {
				asynchInterface.getAsynchResult(result, intType, strGuid);
			}
			else if (intType == 4) {
				asynchInterface.getAsynchResult(result, intType, strGuid);
			}

			else {
				asynchInterface.getAsynchResult(result);

			}
			super.onPostExecute(result);
		} catch (Exception e) {
			System.out.println("" + e);
		}

		
	}
}
