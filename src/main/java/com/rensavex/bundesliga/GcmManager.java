package com.rensavex.bundesliga;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gcm.GCMRegistrar;
import com.rensavex.bundesliga.configs.ConstantKeyAds;
import com.rensavex.bundesliga.utilities.StringUtility;

/**
 * Keeps this device's GCM registration id in the shared preferences.
 */
public class GcmManager {
	private static final String PREFS_NAME = "gcm";
	private static final String KEY_REG_ID = "registration_id";
	private final Context mContext;

	public GcmManager(Context context) {
		mContext = context;
	}

	/**
	 * The stored id, or "" when none is stored yet; then GCM is asked to register, and
	 * GCMIntentService.onRegistered stores the id it gets.
	 */
	public String getRegid() {
		String regId = prefs(mContext).getString(KEY_REG_ID, "");
		if (StringUtility.isEmpty(regId)) {
			GCMRegistrar.register(mContext, ConstantKeyAds.SENDER_ID);
		}
		return regId;
	}

	public void setRegistrationId(Context context, String regId) {
		prefs(context).edit().putString(KEY_REG_ID, regId).commit();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
}
