/*
 * Outermost wrapper that Gson fills from a JSON object whose one mapped key holds the response
 * body, read back through getEapiEquifaxResp.
 */
package com.teltavia.user.classes.crediscore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Data implements Serializable
{

	@SerializedName("eapi_equifax_resp")
	@Expose
	private EapiEquifaxResp eapiEquifaxResp;

	public EapiEquifaxResp getEapiEquifaxResp() {
		return eapiEquifaxResp;
	}

	public void setEapiEquifaxResp(EapiEquifaxResp eapiEquifaxResp) {
		this.eapiEquifaxResp = eapiEquifaxResp;
	}

}
