/*
 * Holds one match as plain strings; scores and status are kept as text exactly as given. The
 * screens compare the status with JsonConfigs constants to tell started, live and finished matches
 * apart.
 */
package com.rensavex.bundesliga.objects;

public class MatchObj {
	private String mId;
	private String mHome;
	private String mAway;
	private String mStadium;
	private String mTime;
	private String mStatus;
	private String mHomeScore;
	private String mAwayScore;
	/**
	 * Stays null when the eight-argument constructor is used.
	 */
	private String mRound;

	public MatchObj(String id, String home, String away, String stadium,
			String time, String status, String homeScore, String awayScore,
			String round) {
		// Delegates so both constructors set the shared fields the same way; only the round is
		// added here.
		this(id, home, away, stadium, time, status, homeScore, awayScore);
		mRound = round;
	}

	public MatchObj(String id, String home, String away, String stadium,
			String time, String status, String homeScore, String awayScore) {
		mId = id;
		mHome = home;
		mAway = away;
		mStadium = stadium;
		mTime = time;
		mStatus = status;
		mHomeScore = homeScore;
		mAwayScore = awayScore;
	}

	public String getmId() {
		return mId;
	}

	public String getmHome() {
		return mHome;
	}

	public String getmAway() {
		return mAway;
	}

	public String getmStadium() {
		return mStadium;
	}

	public String getmTime() {
		return mTime;
	}

	public String getmStatus() {
		return mStatus;
	}

	public String getmHomeScore() {
		return mHomeScore;
	}

	public String getmAwayScore() {
		return mAwayScore;
	}

	public String getmRound() {
		return mRound;
	}
}
