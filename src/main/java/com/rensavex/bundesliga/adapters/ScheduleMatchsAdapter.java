/*
 * Shows one row per match in a two-line list item, and also serves as the app's club-name lookup.
 * Club ids known to UIConfigs map to fixed names through two parallel arrays. Other ids fall back
 * to the league table held in GlobalValue, so such names can change once that table has loaded.
 * The first line of a row holds the clubs with either the score or a dash; the second holds the
 * kick-off time or a status label.
 */
package com.rensavex.bundesliga.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.rensavex.bundesliga.configs.GlobalValue;
import com.rensavex.bundesliga.configs.JsonConfigs;
import com.rensavex.bundesliga.configs.UIConfigs;
import com.rensavex.bundesliga.objects.MatchObj;
import com.rensavex.bundesliga.objects.RankClubsObj;

import java.util.ArrayList;

/**
 * Match rows: both clubs with the score once the match has started, else with the kick-off time;
 * below, "Live" or "Final".
 */
public class ScheduleMatchsAdapter extends ArrayAdapter<MatchObj> {
	/**
	 * Parallel to CLUB_NAMES: the name at index i belongs to the id at index i, so both arrays
	 * must keep the same length and order.
	 */
	private static final String[] CLUB_IDS = { UIConfigs.ID_TEAM_AUGSBURG,
			UIConfigs.ID_TEAM_BAYERN, UIConfigs.ID_TEAM_BREMEN, UIConfigs.ID_TEAM_DARMSTADT,
			UIConfigs.ID_TEAM_DORTMUND, UIConfigs.ID_TEAM_FRANKFURT, UIConfigs.ID_TEAM_HAMBURG,
			UIConfigs.ID_TEAM_HANNOVER, UIConfigs.ID_TEAM_HERTHA, UIConfigs.ID_TEAM_HOFFENHEIM,
			UIConfigs.ID_TEAM_INGOLSTADT, UIConfigs.ID_TEAM_KOLN, UIConfigs.ID_TEAM_LEVERKUSEN,
			UIConfigs.ID_TEAM_MAINZ, UIConfigs.ID_TEAM_SCHALKE, UIConfigs.ID_TEAM_MONCHENGLADBACH,
			UIConfigs.ID_TEAM_STUTTGART, UIConfigs.ID_TEAM_WOLFSBURG };
	private static final String[] CLUB_NAMES = { UIConfigs.NAME_TEAM_AUGSBURG,
			UIConfigs.NAME_TEAM_BAYERN, UIConfigs.NAME_TEAM_BREMEN, UIConfigs.NAME_TEAM_DARMSTADT,
			UIConfigs.NAME_TEAM_DORTMUND, UIConfigs.NAME_TEAM_FRANKFURT, UIConfigs.NAME_TEAM_HAMBURG,
			UIConfigs.NAME_TEAM_HANNOVER, UIConfigs.NAME_TEAM_HERTHA, UIConfigs.NAME_TEAM_HOFFENHEIM,
			UIConfigs.NAME_TEAM_INGOLSTADT, UIConfigs.NAME_TEAM_KOLN, UIConfigs.NAME_TEAM_LEVERKUSEN,
			UIConfigs.NAME_TEAM_MAINZ, UIConfigs.NAME_TEAM_SCHALKE,
			UIConfigs.NAME_TEAM_MONCHENGLADBACH, UIConfigs.NAME_TEAM_STUTTGART,
			UIConfigs.NAME_TEAM_WOLFSBURG };

	public ScheduleMatchsAdapter(Context context, ArrayList<MatchObj> matchs) {
		super(context, android.R.layout.simple_list_item_2, matchs);
	}

	/**
	 * The display name of a club id of UIConfigs; any other id gets the feed's name from the league
	 * table (GlobalValue.arrRankClubs), and an id that the table doesn't hold is returned as it is.
	 */
	public static String getClubName(String clubId) {
		// Example: ID_TEAM_BAYERN matches at index 1 and returns NAME_TEAM_BAYERN.
		for (int i = 0; i < CLUB_IDS.length; i++) {
			if (CLUB_IDS[i].equals(clubId)) {
				return CLUB_NAMES[i];
			}
		}
		// Until the league table has loaded, arrRankClubs is null and an unknown id skips straight
		// to being returned unchanged.
		if (GlobalValue.arrRankClubs != null) {
			for (RankClubsObj club : GlobalValue.arrRankClubs) {
				if (club.getmId().equals(clubId)) {
					return club.getmNameClubs();
				}
			}
		}
		// A null clubId matches nothing above and comes back as null.
		return clubId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is; both text views are overwritten below, so no stale
		// text remains.
		View row = convertView != null ? convertView : LayoutInflater.from(getContext())
				.inflate(android.R.layout.simple_list_item_2, parent, false);
		MatchObj match = getItem(position);
		String status = match.getmStatus();
		// Any other status, including null, counts as not started. Example: home score "2" and
		// away score "1" give "Home  2 : 1  Away"; a match not started gives "Home  -  Away".
		boolean started = JsonConfigs.MATCH_STATUS_ACTIVE.equals(status)
				|| JsonConfigs.MATCH_STATUS_FINISHED.equals(status);
		((TextView) row.findViewById(android.R.id.text1)).setText(getClubName(match.getmHome())
				+ (started ? "  " + match.getmHomeScore() + " : " + match.getmAwayScore() + "  "
						: "  -  ")
				+ getClubName(match.getmAway()));
		// The kick-off time stays as the second line unless the status replaces it with the live
		// or final label.
		String state = match.getmTime();
		if (JsonConfigs.MATCH_STATUS_ACTIVE.equals(status)) {
			state = UIConfigs.STRING_MATCH_LIVE;
		} else if (JsonConfigs.MATCH_STATUS_FINISHED.equals(status)) {
			state = UIConfigs.STRING_MATCH_FINAL;
		}
		((TextView) row.findViewById(android.R.id.text2)).setText(state);
		return row;
	}
}
