/*
 * Fills the match screen from MatchDetailActivity.currentMatch, which must be set before this view
 * is created. Names, logos and stadium always come from that match; the fragment's tag decides the
 * rest. For a started match, the stored score is shown first and then replaced through two
 * background requests, one for the live score and minute and one for the event list. For a match
 * not started, the score field shows the kick-off time and no request is made.
 */
package com.rensavex.bundesliga.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rensavex.bundesliga.R;
import com.rensavex.bundesliga.activities.MatchDetailActivity;
import com.rensavex.bundesliga.adapters.ScheduleMatchsAdapter;
import com.rensavex.bundesliga.configs.JsonConfigs;
import com.rensavex.bundesliga.configs.UIConfigs;
import com.rensavex.bundesliga.json.utils.ParserUtils;
import com.rensavex.bundesliga.modelmanager.ModelManager;
import com.rensavex.bundesliga.modelmanager.ModelManagerListener;
import com.rensavex.bundesliga.objects.EventObject;
import com.rensavex.bundesliga.objects.MatchObj;

import java.util.ArrayList;

/**
 * Both clubs, the stadium and, by its tag, the kick-off (TAG_TIME_LINE_NOT_STARTED) or the score,
 * minute and events of a started match (TAG_TIME_LINE_STARTED).
 */
public class TimeLineFragment extends Fragment {
	/**
	 * Kept as fields because the request callbacks write into them after onCreateView has
	 * returned.
	 */
	private TextView mLblScore;
	private TextView mLblMinute;
	private ListView mLvEvents;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_time_line, container, false);
		MatchObj match = MatchDetailActivity.currentMatch;
		// Logos are local drawables chosen by club id, so a club without its own logo still gets
		// the default.
		setLargeLogoClubs(match.getmHome(), (ImageView) view.findViewById(R.id.img_home_logo));
		setLargeLogoClubs(match.getmAway(), (ImageView) view.findViewById(R.id.img_away_logo));
		((TextView) view.findViewById(R.id.lbl_home_name))
				.setText(ScheduleMatchsAdapter.getClubName(match.getmHome()));
		((TextView) view.findViewById(R.id.lbl_away_name))
				.setText(ScheduleMatchsAdapter.getClubName(match.getmAway()));
		((TextView) view.findViewById(R.id.lbl_stadium)).setText(match.getmStadium());
		mLblScore = (TextView) view.findViewById(R.id.lbl_score);
		mLblMinute = (TextView) view.findViewById(R.id.lbl_minute);
		mLvEvents = (ListView) view.findViewById(R.id.lv_events);

		// getTag returns the tag that MatchDetailActivity or its subclass gave when it added this
		// fragment.
		if (UIConfigs.TAG_TIME_LINE_STARTED.equals(getTag())) {
			// Shows the score already held in the match, so the field isn't empty while the detail
			// request runs.
			mLblScore.setText(match.getmHomeScore() + " : " + match.getmAwayScore());
			// The two requests run independently and may finish in either order; each one writes
			// only its own views.
			loadMatchDetail(match.getmId());
			loadEvents(match.getmId());
		} else {
			// Here the score field shows the kick-off time instead of a score.
			mLblScore.setText(match.getmTime());
		}
		return view;
	}

	private void loadMatchDetail(String matchId) {
		ModelManager.getMatchById(getActivity(), matchId, true, new ModelManagerListener() {

			@Override
			public void onSuccess(Object object) {
				// parserMatchDetail puts the match minute in the id.
				MatchObj detail = ParserUtils.parserMatchDetail((String) object);
				if (detail != null) {
					// Example: scores "1" and "0", a status other than finished and "67" in the id
					// give "1 : 0" and "67'". A finished match shows the final label instead of a
					// minute.
					mLblScore.setText(detail.getmHomeScore() + " : " + detail.getmAwayScore());
					mLblMinute.setText(JsonConfigs.MATCH_STATUS_FINISHED.equals(detail.getmStatus())
							? UIConfigs.STRING_MATCH_FINAL : detail.getmId() + "'");
				}
			}

			@Override
			public void onError() {
			}
		});
	}

	private void loadEvents(String matchId) {
		ModelManager.getEventsByMatch(getActivity(), matchId, false, new ModelManagerListener() {

			@Override
			public void onSuccess(Object object) {
				// The answer can arrive after the fragment has left its activity, and building the
				// adapter needs a context.
				if (getActivity() == null) {
					return;
				}
				ArrayList<String> rows = new ArrayList<String>();
				for (EventObject event : ParserUtils.parserEvents((String) object)) {
					// Example: minute "23", a goal event, player P and club C give "23' Tor: P
					// (C)". The current score is added after two spaces only when the event's
					// score field equals IS_SCORE.
					rows.add(event.getmMinute() + "' " + getEventName(event.getmType()) + ": "
							+ event.getmPlayer() + " ("
							+ ScheduleMatchsAdapter.getClubName(event.getmClubId()) + ")"
							+ (JsonConfigs.IS_SCORE.equals(event.getmScore())
									? "  " + event.getmCurrentScore() : ""));
				}
				mLvEvents.setAdapter(new ArrayAdapter<String>(getActivity(),
						android.R.layout.simple_list_item_1, rows));
			}

			@Override
			public void onError() {
			}
		});
	}

	private static String getEventName(String type) {
		// Maps the known event types to German labels; an unknown or null type is returned
		// unchanged and shown as it is.
		if (JsonConfigs.EVENTS_TYPE_GOAL.equals(type)) {
			return "Tor";
		} else if (JsonConfigs.EVENTS_TYPE_RED_CARD.equals(type)) {
			return "Rote Karte";
		} else if (JsonConfigs.EVENTS_TYPE_YELLOW_CARD.equals(type)) {
			return "Gelbe Karte";
		} else if (JsonConfigs.EVENTS_TYPE_OWN_GOAL.equals(type)) {
			return "Eigentor";
		} else if (JsonConfigs.EVENTS_TYPE_PENALTY.equals(type)) {
			return "Elfmeter";
		} else if (JsonConfigs.EVENTS_TYPE_IN.equals(type)) {
			return "Eingewechselt";
		} else if (JsonConfigs.EVENTS_TYPE_OUT.equals(type)) {
			return "Ausgewechselt";
		}
		return type;
	}

	/**
	 * Sets the large logo of the club id, or a plain default for an id not in UIConfigs.
	 */
	public static void setLargeLogoClubs(String clubId, ImageView imageView) {
		// The default stays when no id matches, including a null clubId, since each comparison
		// calls equals on the constant.
		int logo = R.drawable.logo_default;
		if (UIConfigs.ID_TEAM_AUGSBURG.equals(clubId)) {
			logo = R.drawable.logo_augsburg;
		} else if (UIConfigs.ID_TEAM_BAYERN.equals(clubId)) {
			logo = R.drawable.logo_bayern;
		} else if (UIConfigs.ID_TEAM_BREMEN.equals(clubId)) {
			logo = R.drawable.logo_bremen;
		} else if (UIConfigs.ID_TEAM_DARMSTADT.equals(clubId)) {
			logo = R.drawable.logo_darmstadt;
		} else if (UIConfigs.ID_TEAM_DORTMUND.equals(clubId)) {
			logo = R.drawable.logo_dortmund;
		} else if (UIConfigs.ID_TEAM_FRANKFURT.equals(clubId)) {
			logo = R.drawable.logo_frankfurt;
		} else if (UIConfigs.ID_TEAM_HAMBURG.equals(clubId)) {
			logo = R.drawable.logo_hamburg;
		} else if (UIConfigs.ID_TEAM_HANNOVER.equals(clubId)) {
			logo = R.drawable.logo_hannover;
		} else if (UIConfigs.ID_TEAM_HERTHA.equals(clubId)) {
			logo = R.drawable.logo_hertha;
		} else if (UIConfigs.ID_TEAM_HOFFENHEIM.equals(clubId)) {
			logo = R.drawable.logo_hoffenheim;
		} else if (UIConfigs.ID_TEAM_INGOLSTADT.equals(clubId)) {
			logo = R.drawable.logo_ingolstadt;
		} else if (UIConfigs.ID_TEAM_KOLN.equals(clubId)) {
			logo = R.drawable.logo_koln;
		} else if (UIConfigs.ID_TEAM_LEVERKUSEN.equals(clubId)) {
			logo = R.drawable.logo_leverkusen;
		} else if (UIConfigs.ID_TEAM_MAINZ.equals(clubId)) {
			logo = R.drawable.logo_mainz;
		} else if (UIConfigs.ID_TEAM_SCHALKE.equals(clubId)) {
			logo = R.drawable.logo_schalke;
		} else if (UIConfigs.ID_TEAM_MONCHENGLADBACH.equals(clubId)) {
			logo = R.drawable.logo_monchengladbach;
		} else if (UIConfigs.ID_TEAM_STUTTGART.equals(clubId)) {
			logo = R.drawable.logo_stuttgart;
		} else if (UIConfigs.ID_TEAM_WOLFSBURG.equals(clubId)) {
			logo = R.drawable.logo_wolfsburg;
		}
		imageView.setImageResource(logo);
	}
}
