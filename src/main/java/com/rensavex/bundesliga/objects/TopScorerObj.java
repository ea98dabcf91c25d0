/*
 * Holds one top-scorer entry as strings fixed by the constructor; only player and goal are
 * readable.
 */
package com.rensavex.bundesliga.objects;

public class TopScorerObj {
	private String mId;
	private String mPlayer;
	private String mGoal;
	private String mClub;

	public TopScorerObj(String id, String player, String goal, String club) {
		mId = id;
		mPlayer = player;
		mGoal = goal;
		mClub = club;
	}

	public String getmPlayer() {
		return mPlayer;
	}

	public String getmGoal() {
		return mGoal;
	}
}
