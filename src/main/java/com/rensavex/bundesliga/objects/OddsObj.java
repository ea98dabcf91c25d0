/*
 * Holds one set of odds as strings fixed by the constructor; only the name and the draw value have
 * getters.
 */
package com.rensavex.bundesliga.objects;

public class OddsObj {
	private String mName;
	private String mUrl;
	private String mHome;
	private String mDraw;
	private String mAway;

	public OddsObj(String name, String url, String home, String draw, String away) {
		mName = name;
		mUrl = url;
		mHome = home;
		mDraw = draw;
		mAway = away;
	}

	public String getmName() {
		return mName;
	}

	public String getmDraw() {
		return mDraw;
	}
}
