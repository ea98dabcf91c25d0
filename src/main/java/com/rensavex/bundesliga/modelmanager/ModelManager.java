/*
 * Fetches league data (clubs, top scorers, match lists, match detail, events, lineups, odds) over
 * HTTP and mirrors each response into a local cache row whose key is the endpoint path plus any
 * ids. Each fetch method runs the same steps in order: it makes sure a cache row exists through
 * DatabaseUtility, starts an AsyncHttpGet with request parameters from ParameterFactory, and in
 * the callback passes the response to the ModelManagerListener before writing it to that row. A
 * null response goes to onError and leaves the cache as it was. Fetch methods that take an id
 * store it in a static field shared by all callers. Two methods send registration and notification
 * settings without a listener and only log the reply.
 */
package com.rensavex.bundesliga.modelmanager;

import android.content.Context;
import android.util.Log;

import com.rensavex.bundesliga.database.DatabaseUtility;
import com.rensavex.bundesliga.network.AsyncHttpGet;
import com.rensavex.bundesliga.network.AsyncHttpResponseProcess;
import com.rensavex.bundesliga.network.ParameterFactory;
import com.rensavex.bundesliga.objects.APIObj;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class ModelManager {

	private static String TAG = "ModelManager";
    /**
     * Hold the most recent round, club and match ids passed to the fetch methods; each call
     * overwrites them, and the response callbacks build their cache keys from the final parameters
     * instead, so a later call cannot change an earlier callback's key.
     */
    private static String mRoundId = "";
    private static String mClubId = "";
    private static String mMatchId = "";

	/**
	 * Requests the club list; the cache key is the bare endpoint path because this request carries
	 * no id and sends an empty parameter list.
	 */
	public static void getClubs(final Context context, boolean isProgess,
			final ModelManagerListener listener) {
		// make sure the club list API has a cache row
		DatabaseUtility mUtility = new DatabaseUtility();
		// The cache row is looked up by its key string; it must exist before the callback runs,
		// since the callback only updates rows and never inserts them.
		boolean result = mUtility.checkExistsApi(context, "http://203.0.113.10/league-ger/league/index.php/api/showClubList");
		// A missing row is inserted with only its key set; the response text is filled in later by
		// the callback, and a failed insert is only logged, so the request still goes out.
		if (!result) {
			APIObj newapi = new APIObj();
			Log.e("", "DATA chua co du lieu");
			newapi.setmApi("http://203.0.113.10/league-ger/league/index.php/api/showClubList");
			boolean createNewApi = mUtility.insertApi(context, newapi);
			if (createNewApi == true) {
				Log.e("", "INSERT thanh cong");
			} else {
				Log.e("", "INSERT khong  thanh cong");
			}
		} else {
			Log.e("", "DATAdata da co du lieu");
		}
		// get club
		
		final AsyncHttpGet post = new AsyncHttpGet(context,
				new AsyncHttpResponseProcess() {

					// Runs once the GET finishes; the null check is the only failure signal this
					// class sees, so it is the sole path to onError.
					public void processIfResponseSuccess(final String response) {

						if (response != null) {
							// The listener receives the response before the cache write, so
							// callers get the data even when the update fails.
							listener.onSuccess(response);
							// update api and result->database
							boolean updateClub = DatabaseUtility.updateResuft_Api(context, response,
									"http://203.0.113.10/league-ger/league/index.php/api/showClubList");
							if (updateClub == true) {
								Log.e("UPDATE", "update update thanh cong");
							} else {
								Log.e("UPDATE", "update update khong thanh cong");
							}
							Log.e("RESPONSE", "response " + response);
						} else {
							listener.onError();
						}

					}
				}, new ArrayList<NameValuePair>(), isProgess);
		// Runs asynchronously; this method returns before the callback, so the listener is always
		// notified later, never during this call.
		post.execute("http://203.0.113.10/league-ger/league/index.php/api/showClubList");
		
		
	}

	/**
	 * Same flow as getClubs but for the top-scorer endpoint, again with an empty parameter list
	 * and the bare path as the cache key.
	 */
	public static void getTopScorer(final Context context, boolean isProgess,
			final ModelManagerListener listener) {
		DatabaseUtility mUtility = new DatabaseUtility();
		boolean result = mUtility.checkExistsApi(context,
				"http://203.0.113.10/league-ger/league/index.php/api/showTopScores");
		if (!result) {
			APIObj newapi = new APIObj();
			Log.e("", "DATA chua co du lieu");
			newapi.setmApi("http://203.0.113.10/league-ger/league/index.php/api/showTopScores");
			boolean createNewApi = mUtility.insertApi(context, newapi);
			if (createNewApi == true) {
				Log.e("", "INSERT thanh cong");
			} else {
				Log.e("", "INSERT khong  thanh cong");
			}
		} else {
			Log.e("", "DATAdata da co du lieu");
		}
		// get top scorers
		final AsyncHttpGet post = new AsyncHttpGet(context, new AsyncHttpResponseProcess() {
			@Override
			public void processIfResponseSuccess(final String response) {
				if (response != null) {
					listener.onSuccess(response);
					// update api and result->database
					boolean updateTopScorer = DatabaseUtility.updateResuft_Api(context, response,
							"http://203.0.113.10/league-ger/league/index.php/api/showTopScores");
					if (updateTopScorer == true) {
						Log.e("UPDATE", "update update thanh cong");
					} else {
						Log.e("UPDATE", "update update khong thanh cong");
					}
					Log.e("RESPONSE", "response " + response);
				} else {
					listener.onError();
                }
			}
		}, new ArrayList<NameValuePair>(), isProgess);
		post.execute("http://203.0.113.10/league-ger/league/index.php/api/showTopScores");
	}

	/**
	 * Fetches matches for one club; the club id is sent as a request parameter while also being
	 * appended to the cache key.
	 */
	public static void getMatchesByClub(final Context context, final String clubId,
			boolean isProgess, final ModelManagerListener listener) {
		// Stored before the lookup because the cache key below reads the static field rather than
		// the parameter.
		mClubId = clubId;

		DatabaseUtility mUtility = new DatabaseUtility();
		// The id is appended with no separator, so clubId "7" gives the key of the endpoint path
		// ending in "showMatchListByClub7".
		boolean result = mUtility.checkExistsApi(context,
				"http://203.0.113.10/league-ger/league/index.php/api/showMatchListByClub" + mClubId);
		if (!result) {
			APIObj newapi = new APIObj();
			Log.e("", "DATA chua co du lieu");
			newapi.setmApi("http://203.0.113.10/league-ger/league/index.php/api/showMatchListByClub" + mClubId);
			boolean createNewApi = mUtility.insertApi(context, newapi);
			if (createNewApi == true) {
				Log.e("", "INSERT thanh cong");
			} else {
				Log.e("", "INSERT khong  thanh cong");
			}
		} else {
			Log.e("", "DATAdata da co du lieu");
		}

		// get matches of the club
		ArrayList<NameValuePair> params = (ArrayList<NameValuePair>) ParameterFactory
				.createClubIdParams(context, clubId);
		// The callback rebuilds the same key from the final clubId, so it matches the row checked
		// above as long as both read the same value.
		final AsyncHttpGet post = new AsyncHttpGet(context, new AsyncHttpResponseProcess() {
			@Override
			public void processIfResponseSuccess(final String response) {
				if (response != null) {
					listener.onSuccess(response);
					// update api and result->database
					boolean updateClub = DatabaseUtility.updateResuft_Api(context, response,
							"http://203.0.113.10/league-ger/league/index.php/api/showMatchListByClub" + clubId);
					if (updateClub == true) {
						Log.e("UPDATE", "update update thanh cong");
					} else {
						Log.e("UPDATE", "update update khong thanh cong");
					}
					Log.e("RESPONSE", "response " + response);
				} else {
					listener.onError();
                }
			}
		}, params, isProgess);
		// The request URL has no id on it; the id reaches the server only through the params built
		// by ParameterFactory.
		post.execute("http://203.0.113.10/league-ger/league/index.php/api/showMatchListByClub");
	}

	/**
	 * Same flow as getMatchesByClub, keyed and parameterised by round id instead of club id.
	 */
	public static void getMatchesByRound(final Context context, final String roundId,
			boolean isProgess, final ModelManagerListener listener) {
		ArrayList<NameValuePair> params = (ArrayList<NameValuePair>) ParameterFactory
				.createRoundIdParams(context, roundId);
		// Set after the params are built but before the key is formed, since the key reads
		// mRoundId.
		mRoundId = roundId;

		DatabaseUtility mUtility = new DatabaseUtility();
		boolean result = mUtility.checkExistsApi(context,
				"http://203.0.113.10/league-ger/league/index.php/api/showMatchListByRound" + mRoundId);
		if (!result) {
			APIObj newapi = new APIObj();
			Log.e("", "DATA chua co du lieu");
			newapi.setmApi("http://203.0.113.10/league-ger/league/index.php/api/showMatchListByRound" + mRoundId);
			boolean createNewApi = mUtility.insertApi(context, newapi);
			if (createNewApi == true) {
				Log.e("", "INSERT thanh cong");
			} else {
				Log.e("", "INSERT khong  thanh cong");
			}
		} else {
			Log.e("", "DATAdata da co du lieu");
		}

		final AsyncHttpGet post = new AsyncHttpGet(context, new AsyncHttpResponseProcess() {
			@Override
			public void processIfResponseSuccess(final String response) {
				if (response != null) {
					listener.onSuccess(response);
					// update api and result->database
					boolean updateClub = DatabaseUtility.updateResuft_Api(context, response,
							"http://203.0.113.10/league-ger/league/index.php/api/showMatchListByRound" + roundId);
					if (updateClub == true) {
						Log.e("UPDATE", "update update thanh cong");
					} else {
						Log.e("UPDATE", "update update khong thanh cong");
					}
					Log.e("RESPONSE", "response " + response);
				} else {
					listener.onError();
                }
			}
		}, params, isProgess);
		post.execute("http://203.0.113.10/league-ger/league/index.php/api/showMatchListByRound");
	}

	/**
	 * Fetches matches for one club in one round, with both ids sent together as parameters from a
	 * single factory call.
	 */
	public static void getMatchesByClubAndRound(final Context context,
			final String clubId, final String roundId, boolean isProgess,
			final ModelManagerListener listener) {
		ArrayList<NameValuePair> params = (ArrayList<NameValuePair>) ParameterFactory
				.createClubandRoundIdParams(context, clubId, roundId);
		mClubId = clubId;
		mRoundId = roundId;
		DatabaseUtility mUtility = new DatabaseUtility();
		// Both ids are appended back to back, club first, so clubId "1" and roundId "23" give a
		// key ending in "showMatchListByClubAndRound123".
		boolean result = mUtility.checkExistsApi(context,
				"http://203.0.113.10/league-ger/league/index.php/api/showMatchListByClubAndRound" + mClubId
						+ mRoundId);
		if (!result) {
			APIObj newapi = new APIObj();
			Log.e("", "DATA chua co du lieu");
			newapi.setmApi("http://203.0.113.10/league-ger/league/index.php/api/showMatchListByClubAndRound"
					+ mClubId + mRoundId);
			boolean createNewApi = mUtility.insertApi(context, newapi);

			if (createNewApi == true) {
				// On a successful insert this branch logs the new key instead of a fixed message.
				Log.e("", newapi.getmApi());
			} else {
				Log.e("", "INSERT khong  thanh cong");
			}
		} else {
			Log.e("", "DATAdata da co du lieu");
		}

		final AsyncHttpGet post = new AsyncHttpGet(context, new AsyncHttpResponseProcess() {
			@Override
			public void processIfResponseSuccess(final String response) {
				if (response != null) {
					listener.onSuccess(response);
					// update api and result->database
					boolean updateClub = DatabaseUtility.updateResuft_Api(context, response,
							"http://203.0.113.10/league-ger/league/index.php/api/showMatchListByClubAndRound"
									+ clubId + roundId);
					if (updateClub == true) {
						Log.e("UPDATE", "update update thanh cong");
					} else {
						Log.e("UPDATE", "update update khong thanh cong");
					}
					Log.e("RESPONSE", "response " + response);
				} else {
					listener.onError();
                }
			}
		}, params, isProgess);
		post.execute("http://203.0.113.10/league-ger/league/index.php/api/showMatchListByClubAndRound");
	}

	/**
	 * Fetches one match's detail by match id, keyed as the detail path followed by the id.
	 */
	public static void getMatchById(final Context context, final String matchId,
			boolean isProgress, final ModelManagerListener listener) {
		ArrayList<NameValuePair> params = (ArrayList<NameValuePair>) ParameterFactory
				.createMatchIdParams(context, matchId);
		// mMatchId is shared with getEventsByMatch, getLineUpsByMatch and getOddsByMatch, so
		// whichever of these ran last decides its value.
		mMatchId = matchId;
		DatabaseUtility mUtility = new DatabaseUtility();
		boolean result = mUtility.checkExistsApi(context,
				"http://203.0.113.10/league-ger/league/index.php/api/showMatchDetail" + mMatchId);
		if (!result) {
			APIObj newapi = new APIObj();
			Log.e("", "DATA chua co du lieu");
			newapi.setmApi("http://203.0.113.10/league-ger/league/index.php/api/showMatchDetail" + mMatchId);
			boolean createNewApi = mUtility.insertApi(context, newapi);

			if (createNewApi == true) {
				Log.e("", newapi.getmApi());
			} else {
				Log.e("", "INSERT khong  thanh cong");
			}
		} else {
			Log.e("", "DATAdata da co du lieu");
		}

		// The callback key uses the final matchId, not mMatchId, so it still points at this call's
		// row if another match call overwrites the static field first.
		final AsyncHttpGet post = new AsyncHttpGet(context, new AsyncHttpResponseProcess() {
			@Override
			public void processIfResponseSuccess(final String response) {

				if (response != null) {
					listener.onSuccess(response);
					// update api and result->database
					boolean updateClub = DatabaseUtility.updateResuft_Api(context, response,
							"http://203.0.113.10/league-ger/league/index.php/api/showMatchDetail" + matchId);
					if (updateClub == true) {
						Log.e("UPDATE", "update update thanh cong");
					} else {
						Log.e("UPDATE", "update update khong thanh cong");
					}
					Log.e("RESPONSE", "response " + response);
				} else {
					listener.onError();
                }
			}
		}, params, isProgress);
		post.execute("http://203.0.113.10/league-ger/league/index.php/api/showMatchDetail");
	}

	/**
	 * Fetches the event list for a match; parameters come from the same createMatchIdParams used
	 * for match detail, and only the path differs.
	 */
	public static void getEventsByMatch(final Context context, final String matchId,
			boolean isProgess, final ModelManagerListener listener) {
		ArrayList<NameValuePair> params = (ArrayList<NameValuePair>) ParameterFactory
				.createMatchIdParams(context, matchId);
		mMatchId = matchId;
		DatabaseUtility mUtility = new DatabaseUtility();
		boolean result = mUtility.checkExistsApi(context,
				"http://203.0.113.10/league-ger/league/index.php/api/showEvents" + mMatchId);
		if (!result) {
			APIObj newapi = new APIObj();
			Log.e("", "DATA chua co du lieu");
			newapi.setmApi("http://203.0.113.10/league-ger/league/index.php/api/showEvents" + mMatchId);
			boolean createNewApi = mUtility.insertApi(context, newapi);
			if (createNewApi == true) {
				Log.e("", newapi.getmApi());
			} else {
				Log.e("", "INSERT khong  thanh cong");
			}
		} else {
			Log.e("", "DATAdata da co du lieu");
		}

		// Writes the response into the events row for this matchId, separate from the detail and
		// lineup rows for the same match.
		final AsyncHttpGet post = new AsyncHttpGet(context, new AsyncHttpResponseProcess() {

			@Override
			public void processIfResponseSuccess(final String response) {
				if (response != null) {
					listener.onSuccess(response);
					// update api and result->database
					boolean updateEvent = DatabaseUtility.updateResuft_Api(context, response,
							"http://203.0.113.10/league-ger/league/index.php/api/showEvents" + matchId);
					if (updateEvent == true) {
						Log.e("UPDATE", "update update thanh cong");
					} else {
						Log.e("UPDATE", "update update khong thanh cong");
					}
					Log.e("RESPONSE", "response " + response);
				} else {
					listener.onError();
                }
			}
		}, params, isProgess);
		post.execute("http://203.0.113.10/league-ger/league/index.php/api/showEvents");
	}

	/**
	 * Fetches a match lineup; same steps as getEventsByMatch with the lineup path as both request
	 * URL and key prefix.
	 */
	public static void getLineUpsByMatch(final Context context, final String matchId,
			boolean isProgess, final ModelManagerListener listener) {
		ArrayList<NameValuePair> params = (ArrayList<NameValuePair>) ParameterFactory
				.createMatchIdParams(context, matchId);
		mMatchId = matchId;
		DatabaseUtility mUtility = new DatabaseUtility();
		boolean result = mUtility.checkExistsApi(context,
				"http://203.0.113.10/league-ger/league/index.php/api/showLineup" + mMatchId);
		if (!result) {
			APIObj newapi = new APIObj();
			Log.e("", "DATA chua co du lieu");
			newapi.setmApi("http://203.0.113.10/league-ger/league/index.php/api/showLineup" + mMatchId);
			boolean createNewApi = mUtility.insertApi(context, newapi);
			if (createNewApi == true) {
				Log.e("", newapi.getmApi());
			} else {
				Log.e("", "INSERT khong  thanh cong");
			}
		} else {
			Log.e("", "DATAdata da co du lieu");
		}

		// The cache row is updated only after the listener has been called, in the same order as
		// the other fetch methods.
		final AsyncHttpGet post = new AsyncHttpGet(context, new AsyncHttpResponseProcess() {
			@Override
			public void processIfResponseSuccess(final String response) {
				if (response != null) {
					listener.onSuccess(response);
					// update api and result->database
					boolean updateEvent = DatabaseUtility.updateResuft_Api(context, response,
							"http://203.0.113.10/league-ger/league/index.php/api/showLineup" + matchId);
					if (updateEvent == true) {
						Log.e("UPDATE", "update update thanh cong");
					} else {
						Log.e("UPDATE", "update update khong thanh cong");
					}
					Log.e("RESPONSE", "response " + response);
				} else {
					listener.onError();
                }
			}
		}, params, isProgess);
		post.execute("http://203.0.113.10/league-ger/league/index.php/api/showLineup");
	}

	/**
	 * @param registrationId
	 *            : GCM registration id of this device
	 */
	public static void postRegistratrionId(final Context context,
			final String registrationId) {
		// Sends the device registration id; no cache row is checked or written and no listener is
		// told of the result.
		String url = "http://203.0.113.10/league-ger/league/index.php/api/deviceRegister";
		ArrayList<NameValuePair> params = (ArrayList<NameValuePair>) ParameterFactory
				.createGCMIdParams(context, registrationId);

		// The final argument false is passed where the fetch methods pass their isProgess flag.
		final AsyncHttpGet post = new AsyncHttpGet(context, new AsyncHttpResponseProcess() {

			@Override
			public void processIfResponseSuccess(final String response) {
				// The response is only logged, so the caller has no way to learn whether
				// registration reached the server.
				Log.e("Response GCM ID", response);
			}
		}, params, false);
		post.execute(url);
	}

	/**
	 * Sends notification settings for the given club ids; like postRegistratrionId it keeps no
	 * cache and has no listener.
	 */
	public static void registerNotification(final Context context,
			final String getNotification, final String clubsId) {
		// Parameters come from createNotificationParams with both strings as given; clubsId is not
		// stored in mClubId.
		String url = "http://203.0.113.10/league-ger/league/index.php/api/notificationStatus";
		ArrayList<NameValuePair> params = (ArrayList<NameValuePair>) ParameterFactory
				.createNotificationParams(context, getNotification, clubsId);
		final AsyncHttpGet post = new AsyncHttpGet(context, new AsyncHttpResponseProcess() {
			@Override
			public void processIfResponseSuccess(final String response) {
				Log.e("Get Notification", response);
			}
		}, params, false);
		post.execute(url);
	}

	/**
	 * Fetches odds for a match, using createOddsParams rather than the plain match-id params the
	 * other match calls use.
	 */
	public static void getOddsByMatch(final Context context,
			final String matchId, final boolean isProgess,
			final ModelManagerListener listener) {
		// Marked final, though the callback does not read params; it is read only when the request
		// object is built.
		final ArrayList<NameValuePair> params = (ArrayList<NameValuePair>) ParameterFactory
				.createOddsParams(context, matchId);
		mMatchId = matchId;
		DatabaseUtility mUtility = new DatabaseUtility();
		boolean result = mUtility.checkExistsApi(context,
				"http://203.0.113.10/league-ger/league/index.php/api/getOdds" + mMatchId);
		if (!result) {
			APIObj newapi = new APIObj();
			Log.e("", "DATA chua co du lieu");
			newapi.setmApi("http://203.0.113.10/league-ger/league/index.php/api/getOdds" + mMatchId);
			boolean createNewApi = mUtility.insertApi(context, newapi);
			if (createNewApi == true) {
				Log.e("", "INSERT thanh cong");
			} else {
				Log.e("", "INSERT khong  thanh cong");
			}
		} else {
			Log.e("", "DATAdata da co du lieu");
		}

		// On success the odds row keyed by the odds path plus matchId is overwritten with the new
		// response.
		final AsyncHttpGet post = new AsyncHttpGet(context, new AsyncHttpResponseProcess() {
			@Override
			public void processIfResponseSuccess(final String response) {
				if (response != null) {
					listener.onSuccess(response);
					// update api and result->database
					final boolean updateEvent = DatabaseUtility.updateResuft_Api(context,
							response, "http://203.0.113.10/league-ger/league/index.php/api/getOdds"
									+ matchId);
					if (updateEvent == true) {
						Log.e("UPDATE", "update update thanh cong");
					} else {
						Log.e("UPDATE", "update update khong thanh cong");
					}
					Log.e("RESPONSE", "response " + response);
				} else {
					listener.onError();
                }
			}
		}, params, isProgess);
		// As with the other id-based calls, the matchId travels only in params, never in the URL.
		post.execute("http://203.0.113.10/league-ger/league/index.php/api/getOdds");
	}

}
