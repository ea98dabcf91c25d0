package com.rensavex.bundesliga.objects;

/**
 * One row of the league table: P played, W won, D drawn, L lost, GD goal difference, PTS points.
 */
public class RankClubsObj {
	private String mId;
	private String mImage;
	private String mNameClubs;
	private String mP;
	private String mW;
	private String mD;
	private String mL;
	private String mGD;
	private String mPTS;

	public RankClubsObj(String id, String image, String nameClubs, String p,
			String w, String d, String l, String gd, String pts) {
		mId = id;
		mImage = image;
		mNameClubs = nameClubs;
		mP = p;
		mW = w;
		mD = d;
		mL = l;
		mGD = gd;
		mPTS = pts;
	}

	public String getmId() {
		return mId;
	}

	public String getmNameClubs() {
		return mNameClubs;
	}

	public String getmP() {
		return mP;
	}

	public String getmW() {
		return mW;
	}

	public String getmD() {
		return mD;
	}

	public String getmL() {
		return mL;
	}

	public String getmGD() {
		return mGD;
	}

	public String getmPTS() {
		return mPTS;
	}
}
