package com.rensavex.bundesliga.objects;

/**
 * One cached API answer: the request key (URL plus ids) and the answer's body.
 */
public class APIObj {
	private String mApi;
	private String mResult;

	public APIObj() {
	}

	public APIObj(String api, String result) {
		mApi = api;
		mResult = result;
	}

	public String getmApi() {
		return mApi;
	}

	public void setmApi(String mApi) {
		this.mApi = mApi;
	}

	public String getmResult() {
		return mResult;
	}
}
