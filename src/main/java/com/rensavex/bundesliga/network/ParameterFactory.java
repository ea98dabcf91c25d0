/*
 * Builds the name-value lists that AsyncHttpGet appends as query strings, with one factory method
 * for each kind of call. All of them go through params, which pairs its arguments in order.
 */
package com.rensavex.bundesliga.network;

import android.content.Context;

import com.rensavex.bundesliga.GcmManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * The query parameters of the league API calls.
 */
public class ParameterFactory {

	public static List<NameValuePair> createClubIdParams(Context context, String clubId) {
		return params("clubId", clubId);
	}

	public static List<NameValuePair> createRoundIdParams(Context context, String roundId) {
		return params("round", roundId);
	}

	public static List<NameValuePair> createClubandRoundIdParams(Context context,
			String clubId, String roundId) {
		return params("clubId", clubId, "round", roundId);
	}

	public static List<NameValuePair> createMatchIdParams(Context context, String matchId) {
		return params("matchId", matchId);
	}

	public static List<NameValuePair> createOddsParams(Context context, String matchId) {
		// Odds use the same single matchId parameter as the match calls.
		return createMatchIdParams(context, matchId);
	}

	public static List<NameValuePair> createGCMIdParams(Context context, String gcmId) {
		return params("gcmId", gcmId);
	}

	public static List<NameValuePair> createNotificationParams(Context context,
			String status, String clubs) {
		// The gcmId comes from GcmManager. Before registration, getRegid returns an empty id and
		// also starts registering, so this request then carries the empty id.
		return params("gcmId", new GcmManager(context).getRegid(),
				"status", status, "clubs", clubs);
	}

	private static List<NameValuePair> params(String... namesAndValues) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Arguments alternate between name and value: ("round", "5") gives the single pair
		// round=5. An odd count fails on the last name with ArrayIndexOutOfBoundsException.
		for (int i = 0; i < namesAndValues.length; i += 2) {
			params.add(new BasicNameValuePair(namesAndValues[i], namesAndValues[i + 1]));
		}
		return params;
	}
}
