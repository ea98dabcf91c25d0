/*
 * Runs one HTTP GET off the main thread. The parameters are encoded into the query string and the
 * body is read as a string; any non-200 answer or exception yields null. An optional progress
 * dialog is shown before the request and dismissed before the callback receives the result on the
 * main thread.
 */
package com.rensavex.bundesliga.network;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.rensavex.bundesliga.configs.UIConfigs;
import com.rensavex.bundesliga.utils.IOUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * GET of the URL given to execute, with the parameters as query string. The body, or null on any
 * failure, goes to processIfResponseSuccess.
 */
public class AsyncHttpGet extends AsyncTask<String, Void, String> {
	private static final String TAG = "AsyncHttpGet";
	private final Context mContext;
	private final AsyncHttpResponseProcess mProcess;
	private final List<NameValuePair> mParams;
	private final boolean mIsProgress;
	private ProgressDialog mDialog;

	public AsyncHttpGet(Context context, AsyncHttpResponseProcess process,
			List<NameValuePair> params, boolean isProgress) {
		mContext = context;
		mProcess = process;
		mParams = params;
		mIsProgress = isProgress;
	}

	@Override
	protected void onPreExecute() {
		// A dialog needs a window, so only an activity shows one.
		if (mIsProgress && mContext instanceof Activity) {
			mDialog = ProgressDialog.show(mContext, null, UIConfigs.STRING_LOADING);
		}
	}

	@Override
	protected String doInBackground(String... urls) {
		HttpURLConnection conn = null;
		try {
			StringBuilder url = new StringBuilder(urls[0]);
			for (int i = 0; i < mParams.size(); i++) {
				// Names and values are URL-encoded as UTF-8. Example: base "u" with (round, 5) and
				// (club, a b) gives "u?round=5&club=a+b".
				url.append(i == 0 ? '?' : '&')
						.append(URLEncoder.encode(mParams.get(i).getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(mParams.get(i).getValue(), "UTF-8"));
			}
			conn = (HttpURLConnection) new URL(url.toString()).openConnection();
			// Connecting and reading each time out after 15 seconds; a timeout ends in the catch
			// block, which returns null.
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			return IOUtils.toString(conn.getInputStream(), null);
		} catch (Exception e) {
			Log.e(TAG, "GET " + urls[0] + " failed: " + e);
			return null;
		} finally {
			// conn stays null when building the URL fails, so disconnect only runs once a
			// connection was opened.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	@Override
	protected void onPostExecute(String response) {
		// Dismissing before the callback means the dialog is gone even if the callback throws.
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
		mProcess.processIfResponseSuccess(response);
	}
}
