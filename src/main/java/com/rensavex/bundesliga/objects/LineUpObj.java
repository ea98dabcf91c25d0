/*
 * Holds one lineup entry of a match as strings set only by the constructor; of its fields, only
 * the name and the number can be read.
 */
package com.rensavex.bundesliga.objects;

public class LineUpObj {
	private String mId;
	private String mMatchId;
	private String mClubId;
	private String mName;
	private String mNumber;
	private String mPosition;

	public LineUpObj(String id, String matchId, String clubId, String name,
			String number, String position) {
		mId = id;
		mMatchId = matchId;
		mClubId = clubId;
		mName = name;
		mNumber = number;
		mPosition = position;
	}

	public String getmName() {
		return mName;
	}

	public String getmNumber() {
		return mNumber;
	}
}
