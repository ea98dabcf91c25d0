package com.rensavex.bundesliga.objects;

/**
 * One match event. mScore is "1" when the event changes the score (JsonConfigs.IS_SCORE), and
 * mCurrentScore is the score after it.
 */
public class EventObject {
	private String mId;
	private String mMatchId;
	private String mPlayer;
	private String mClubId;
	private String mMinute;
	private String mScore;
	private String mType;
	private String mCurrentScore;

	public EventObject(String id, String matchId, String player, String clubId,
			String minute, String score, String type, String currentScore) {
		mId = id;
		mMatchId = matchId;
		mPlayer = player;
		mClubId = clubId;
		mMinute = minute;
		mScore = score;
		mType = type;
		mCurrentScore = currentScore;
	}

	public String getmPlayer() {
		return mPlayer;
	}

	public String getmClubId() {
		return mClubId;
	}

	public String getmMinute() {
		return mMinute;
	}

	public String getmScore() {
		return mScore;
	}

	public String getmType() {
		return mType;
	}

	public String getmCurrentScore() {
		return mCurrentScore;
	}
}
