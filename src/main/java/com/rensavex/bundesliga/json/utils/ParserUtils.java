/*
 * Turns JSON response strings into league model objects: club standings, fixtures, top scorers,
 * match events, line-ups and betting odds, plus a single match detail. Every method expects an
 * envelope whose "status" equals "success", ignoring case, and whose "data" holds the payload.
 * When the status differs, a method returns an empty list, or null for match detail. A
 * JSONException is printed and swallowed, so a list may hold only the entries parsed before the
 * failing one. Five list parsers keep their result in a static field that is replaced on each
 * call.
 */
package com.rensavex.bundesliga.json.utils;

import com.rensavex.bundesliga.objects.EventObject;
import com.rensavex.bundesliga.objects.LineUpObj;
import com.rensavex.bundesliga.objects.MatchObj;
import com.rensavex.bundesliga.objects.OddsObj;
import com.rensavex.bundesliga.objects.RankClubsObj;
import com.rensavex.bundesliga.objects.TopScorerObj;
import com.rensavex.bundesliga.utilities.DateTimeUtility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParserUtils {
	/**
	 * Each field holds the list returned by the latest call of its parser. A new list replaces it
	 * on every call, so a list handed out earlier is not changed by later parses.
	 */
	private static ArrayList<RankClubsObj> mArrRankClubs;
	private static ArrayList<MatchObj> mArrSchedule;
	private static ArrayList<TopScorerObj> mArrTopScorer;
	private static ArrayList<EventObject> mArrEvent;
	private static ArrayList<LineUpObj> mArrLineUp;

	public static ArrayList<RankClubsObj> parserRankClubs(String json) {
		mArrRankClubs = new ArrayList<RankClubsObj>();

		try {
			JSONObject jsonObj = new JSONObject(json);
			// If "status" is absent, getString throws JSONException, which the catch turns into an
			// empty list. Any other status value, such as "error", skips parsing entirely.
			if (jsonObj.getString("status").equalsIgnoreCase("success")) {
				JSONArray arrObj = jsonObj.getJSONArray("data");

				// A missing key in any element throws before that element is added and ends the
				// loop. With five entries and the third lacking "gDiff", only the first two are
				// returned.
				for (int i = 0; i < arrObj.length(); i++) {
					JSONObject obj = arrObj.getJSONObject(i);
					RankClubsObj rankObj = new RankClubsObj(obj.getString("id"),
							obj.getString("image"), obj.getString("name"),
							obj.getString("played"), obj.getString("win"),
							obj.getString("draw"), obj.getString("lose"),
							obj.getString("gDiff"), obj.getString("point"));
					mArrRankClubs.add(rankObj);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return mArrRankClubs;
	}

	public static ArrayList<MatchObj> parserSchedule(String json) {
		mArrSchedule = new ArrayList<MatchObj>();

		try {
			JSONObject jsonObj = new JSONObject(json);

			if (jsonObj.getString("status").equalsIgnoreCase("success")) {
				JSONArray arrObj = jsonObj.getJSONArray("data");

				for (int i = 0; i < arrObj.length(); i++) {
					JSONObject obj = arrObj.getJSONObject(i);
					// The "time" field goes through DateTimeUtility with the pattern "yyyy-MM-dd
					// HH:mm" before reaching MatchObj, so the object gets the converted value
					// rather than the raw string.
					MatchObj matchObj = new MatchObj(
							obj.getString("id"),
							obj.getString("home"),
							obj.getString("away"),
							obj.getString("stadium"),
							DateTimeUtility.convertTimeStampToDate(
									obj.getString("time"), "yyyy-MM-dd HH:mm"),
							obj.getString("status"),
							obj.getString("homeScore"),
							obj.getString("awayScore"), obj.getString("round"));

					mArrSchedule.add(matchObj);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return mArrSchedule;
	}

	public static ArrayList<TopScorerObj> parserTopScorer(String json) {
		mArrTopScorer = new ArrayList<TopScorerObj>();

		try {
			JSONObject jsonObj = new JSONObject(json);
			if (jsonObj.getString("status").equalsIgnoreCase("success")) {
				JSONArray arrObj = jsonObj.getJSONArray("data");

				for (int i = 0; i < arrObj.length(); i++) {
					JSONObject obj = arrObj.getJSONObject(i);
					TopScorerObj topObj = new TopScorerObj(obj.getString("id"),
							obj.getString("player"), obj.getString("goal"),
							obj.getString("club"));

					mArrTopScorer.add(topObj);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return mArrTopScorer;
	}

	public static ArrayList<EventObject> parserEvents(String json) {
		mArrEvent = new ArrayList<EventObject>();
		
		try {
			JSONObject jsonObj = new JSONObject(json);
			if (jsonObj.getString("status").equalsIgnoreCase("success")) {
				JSONArray arrObj = jsonObj.getJSONArray("data");
				for (int i = 0; i < arrObj.length(); i++) {
					JSONObject obj = arrObj.getJSONObject(i);
					EventObject eventObj = new EventObject(
							obj.getString("id"), 
							obj.getString("matchId"), 
							obj.getString("player"), 
							obj.getString("clubId"), 
							obj.getString("minute"), 
							obj.getString("score"), 
							obj.getString("type"), 
							obj.getString("currentScore"));
					mArrEvent.add(eventObj);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return mArrEvent;
	}
	
	public static ArrayList<LineUpObj> parserLineUps(String json) {
		mArrLineUp = new ArrayList<LineUpObj>();
		
		try {
			JSONObject jsonObj = new JSONObject(json);
			if (jsonObj.getString("status").equalsIgnoreCase("success")) {
				JSONArray arrObj = jsonObj.getJSONArray("data");
				for (int i = 0; i < arrObj.length(); i++) {
					JSONObject obj = arrObj.getJSONObject(i);
					LineUpObj luObj = new LineUpObj(
							obj.getString("id"), 
							obj.getString("matchId"), 
							obj.getString("clubId"), 
							obj.getString("name"), 
							obj.getString("number"), 
							obj.getString("position"));
					mArrLineUp.add(luObj);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mArrLineUp;
	}

	public static MatchObj parserMatchDetail(String json) {
		// This stays null unless the status is success and every key is present, so callers must
		// handle null.
		MatchObj matchObj = null;
		try {
			JSONObject jsonObj = new JSONObject(json);
			if (jsonObj.getString("status").equalsIgnoreCase("success")) {
				// Here "data" is a single object, not an array. "minute" fills the first
				// constructor slot, which parserSchedule fills with "id", and "time" is passed
				// without conversion.
				JSONObject obj = jsonObj.getJSONObject("data");
				matchObj = new MatchObj(
						obj.getString("minute"), 
						obj.getString("home"),
						obj.getString("away"),
						obj.getString("stadium"),
						obj.getString("time"),
						obj.getString("status"),
						obj.getString("homeScore"),
						obj.getString("awayScore"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return matchObj;
	}
	
	public static ArrayList<OddsObj> parserOddss(String json) {
		// Unlike the other list parsers, the result lives in a local variable, so no static state
		// is touched and each call returns its own list.
		ArrayList<OddsObj> arrOdds = new ArrayList<OddsObj>();
		
		try {
			JSONObject jsonObj = new JSONObject(json);
			if (jsonObj.getString("status").equalsIgnoreCase("success")) {
				JSONArray arrObj = jsonObj.getJSONArray("data");
				
				for (int i = 0; i < arrObj.length(); i++) {
					JSONObject obj = arrObj.getJSONObject(i);
					OddsObj odds = new OddsObj(
							obj.getString("name"), 
							obj.getString("url"), 
							obj.getString("home"), 
							obj.getString("draw"), 
							obj.getString("away"));
					arrOdds.add(odds);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return arrOdds;
	}
	
}
