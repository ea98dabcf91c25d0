package com.rensavex.bundesliga.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtility {
	private final Context mContext;

	private NetworkUtility(Context context) {
		mContext = context.getApplicationContext();
	}

	/**
	 * Holds no state but the application context, so each call may make a new one.
	 */
	public static NetworkUtility getInstance(Context context) {
		return new NetworkUtility(context);
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
