/*
 * Shows the league match schedule, filtered by club and by round through two spinners, and opens a
 * detail screen for a tapped match. Each spinner selection stores a club id or round number and
 * calls one of three loaders: round only, club only, or both. Each loader asks the remote API when
 * the network is up and otherwise reads a stored API result from the local database. Every loader
 * parses JSON into the shared GlobalValue.arrSchedule list and rebuilds the list adapter from it,
 * and item clicks index that same list. The current round is found by requesting round "0" and is
 * then used to preselect the round spinner.
 */
package com.rensavex.bundesliga.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.rensavex.bundesliga.R;
import com.rensavex.bundesliga.activities.MatchDetailActivity;
import com.rensavex.bundesliga.activities.MatchDetailNotPlayedActivity;
import com.rensavex.bundesliga.adapters.ScheduleMatchsAdapter;
import com.rensavex.bundesliga.adapters.SpinnerAdapter;
import com.rensavex.bundesliga.configs.GlobalValue;
import com.rensavex.bundesliga.database.DatabaseUtility;
import com.rensavex.bundesliga.json.utils.ParserUtils;
import com.rensavex.bundesliga.modelmanager.ModelManager;
import com.rensavex.bundesliga.modelmanager.ModelManagerListener;
import com.rensavex.bundesliga.network.NetworkUtility;
import com.rensavex.bundesliga.objects.APIObj;
import com.rensavex.bundesliga.objects.MatchObj;
import com.rensavex.bundesliga.utilities.DateTimeUtility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ScheduleFragment extends Fragment {

	private static final String TAG = "ScheduleFragment";
	private Spinner mSpinTeams;
	private Spinner mSpinDuration;
	private ListView mLvMatchs;
	private SpinnerAdapter mSpinAdapter;
	private ScheduleMatchsAdapter mMatchsAdapter;
	/**
	 * Static so that checkMatchTime, which is static, can read the tapped match; it is set on
	 * every list click before that method runs.
	 */
	public static MatchObj mMatchObj;
	/**
	 * Club id sent to the loaders; "0" stands for all clubs and is set when position 0 ("# All")
	 * is chosen.
	 */
	private String mClubId = "0";
	/**
	 * Round sent to the loaders, taken straight from the round spinner position, so "0" is "All"
	 * and "n" is round n.
	 */
	private String mRoundId = "0";
	/**
	 * Current league round as read from the round "0" response; -1 means not yet known, which
	 * makes the round loader ask for round "0" first.
	 */
	private int mCurrentRound = -1;
	private View view;
	/**
	 * Spinner positions last chosen, -1 before any choice; they are restored when the view is
	 * rebuilt and steer the refresh action.
	 */
	private int mLastSelectedRound = -1;
	private int mLastSelectedClub = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Needed so onCreateOptionsMenu is called and the refresh item appears.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		view = inflater.inflate(R.layout.fragment_schedule, container, false);

		// Listeners must be attached before the next two calls set the adapters, because setting
		// an adapter makes each spinner report its initial selection, and those callbacks start
		// the first load.
		initcontrols();
		initTeams();
		initDurations();

		return view;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Clearing first keeps items added by the hosting activity or other fragments from
		// appearing next to refresh.
		menu.clear();
		inflater.inflate(R.menu.menu_refresh, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_refresh) {
			// Forgetting the current round makes a round-only reload ask for round "0" again and
			// re-read the current round.
			mCurrentRound = -1;
			// Position 0 of the club spinner is "# All", so that case reloads by round; position 0
			// of the round spinner is "All", which reloads by club; any other pair loads by both.
			if (mLastSelectedClub == 0)
				initMatchesByRound();
			else if (mLastSelectedRound == 0)
				initMatchesByClub();
			else
				initMatchesByClubnRound();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void initcontrols() {
		mLvMatchs = (ListView) view.findViewById(R.id.lv_matchs);
		mSpinTeams = (Spinner) view.findViewById(R.id.spin_teams);
		mSpinDuration = (Spinner) view.findViewById(R.id.spin_duration);

		mSpinTeams.setOnItemSelectedListener(onSpinClubItemSelected);
		mSpinDuration.setOnItemSelectedListener(onSpinRoundItemSelected);

		mLvMatchs.setOnItemClickListener(onListItemClick);
	}

	private void initTeams() {
		Log.e(TAG, "initTeam() is called");
		// Starts with the "# All" entry; after sorting it stays at position 0 because '#' sorts
		// before digits and letters, which the listeners rely on when they test for position 0.
		final ArrayList<String> mArrTeams = new ArrayList<String>();
		mArrTeams.add("# All");
		// The club list is fetched once and kept in GlobalValue; later calls build the spinner
		// from that cache without a request.
		if (GlobalValue.arrRankClubs == null
				|| GlobalValue.arrRankClubs.size() == 0) {

			ModelManager.getClubs(getActivity(), true,
					new ModelManagerListener() {

						@Override
						public void onSuccess(Object object) {
							String json = (String) object;
							// The parsed list replaces the shared cache, so other code reading
							// arrRankClubs sees the same clubs.
							GlobalValue.arrRankClubs = ParserUtils
									.parserRankClubs(json);
							// Each club keeps its parsed name unless its id is in the fixed table
							// below, which supplies the display name; the club listener maps these
							// same names back to ids, so both tables must stay in step.
							for (int i = 0; i < GlobalValue.arrRankClubs.size(); i++) {
								String clubName = GlobalValue.arrRankClubs
										.get(i).getmNameClubs();
								if (GlobalValue.arrRankClubs.get(i).getmId()
										.equals("59"))
									clubName = "FC Augsburg";
								else if (GlobalValue.arrRankClubs.get(i)
										.getmId().equals("71"))
									clubName = "Bayern München";
								else if (GlobalValue.arrRankClubs.get(i)
										.getmId().equals("69"))
									clubName = "Werder Bremen";
								else if (GlobalValue.arrRankClubs.get(i)
										.getmId().equals("57"))
									clubName = "Borussia Dortmund";
								else if (GlobalValue.arrRankClubs.get(i)
										.getmId().equals("230"))
									clubName = "Eintracht Frankfurt";
								else if (GlobalValue.arrRankClubs.get(i)
										.getmId().equals("1158"))
									clubName = "Darmstadt";
								else if (GlobalValue.arrRankClubs.get(i)
										.getmId().equals("58"))
									clubName = "Hamburger SV";
								else if (GlobalValue.arrRankClubs.get(i)
										.getmId().equals("63"))
									clubName = "Hannover 96";
								else if (GlobalValue.arrRankClubs.get(i)
										.getmId().equals("65"))
									clubName = "Hertha BSC";
								else if (GlobalValue.arrRankClubs.get(i)
										.getmId().equals("64"))
									clubName = "1899 Hoffenheim";
								else if (GlobalValue.arrRankClubs.get(i)
										.getmId().equals("61"))
									clubName = "1.FC Köln";
								else if (GlobalValue.arrRankClubs.get(i)
										.getmId().equals("74"))
									clubName = "Bayer 04 Leverkusen";
								else if (GlobalValue.arrRankClubs.get(i)
										.getmId().equals("73"))
									clubName = "1.FSV Mainz 05";
								else if (GlobalValue.arrRankClubs.get(i)
										.getmId().equals("72"))
									clubName = "Borussia Mönchengladbach";
								else if (GlobalValue.arrRankClubs.get(i)
										.getmId().equals("1159"))
									clubName = "Ingolstadt";
								else if (GlobalValue.arrRankClubs.get(i)
										.getmId().equals("68"))
									clubName = "FC Schalke 04";
								else if (GlobalValue.arrRankClubs.get(i)
										.getmId().equals("67"))
									clubName = "VfB Stuttgart";
								else if (GlobalValue.arrRankClubs.get(i)
										.getmId().equals("62"))
									clubName = "VfL Wolfsburg";
								mArrTeams.add(clubName);
							}

							// Sorting makes spinner positions alphabetical rather than in parsed
							// order, so a position cannot be used to index arrRankClubs.
							Collections.sort(mArrTeams);
							mSpinAdapter = new SpinnerAdapter(getActivity(),
									mArrTeams, -1);
							mSpinTeams.setAdapter(mSpinAdapter);
							// Restores the earlier club after the view is rebuilt; setting the
							// selection fires the club listener, which reloads matches.
							if (mLastSelectedClub > -1) {
								mSpinTeams.setSelection(mLastSelectedClub);
							}
						}

						// On failure the club spinner is left without an adapter and no matches
						// are loaded from it.
						@Override
						public void onError() {

						}
					});

		} else {
			if (GlobalValue.arrRankClubs != null) {
				// Same table and steps as the network branch above, applied to the cached list.
				for (int i = 0; i < GlobalValue.arrRankClubs.size(); i++) {
					String clubName = GlobalValue.arrRankClubs.get(i)
							.getmNameClubs();
					if (GlobalValue.arrRankClubs.get(i).getmId().equals("59"))
						clubName = "FC Augsburg";
					else if (GlobalValue.arrRankClubs.get(i).getmId()
							.equals("71"))
						clubName = "Bayern München";
					else if (GlobalValue.arrRankClubs.get(i).getmId()
							.equals("69"))
						clubName = "Werder Bremen";
					else if (GlobalValue.arrRankClubs.get(i).getmId()
							.equals("57"))
						clubName = "Borussia Dortmund";
					else if (GlobalValue.arrRankClubs.get(i).getmId()
							.equals("230"))
						clubName = "Eintracht Frankfurt";
					else if (GlobalValue.arrRankClubs.get(i).getmId()
							.equals("1158"))
						clubName = "Darmstadt";
					else if (GlobalValue.arrRankClubs.get(i).getmId()
							.equals("58"))
						clubName = "Hamburger SV";
					else if (GlobalValue.arrRankClubs.get(i).getmId()
							.equals("63"))
						clubName = "Hannover 96";
					else if (GlobalValue.arrRankClubs.get(i).getmId()
							.equals("65"))
						clubName = "Hertha BSC";
					else if (GlobalValue.arrRankClubs.get(i).getmId()
							.equals("64"))
						clubName = "1899 Hoffenheim";
					else if (GlobalValue.arrRankClubs.get(i).getmId()
							.equals("61"))
						clubName = "1.FC Köln";
					else if (GlobalValue.arrRankClubs.get(i).getmId()
							.equals("74"))
						clubName = "Bayer 04 Leverkusen";
					else if (GlobalValue.arrRankClubs.get(i).getmId()
							.equals("73"))
						clubName = "1.FSV Mainz 05";
					else if (GlobalValue.arrRankClubs.get(i).getmId()
							.equals("72"))
						clubName = "Borussia Mönchengladbach";
					else if (GlobalValue.arrRankClubs.get(i).getmId()
							.equals("1159"))
						clubName = "Ingolstadt";
					else if (GlobalValue.arrRankClubs.get(i).getmId()
							.equals("68"))
						clubName = "FC Schalke 04";
					else if (GlobalValue.arrRankClubs.get(i).getmId()
							.equals("67"))
						clubName = "VfB Stuttgart";
					else if (GlobalValue.arrRankClubs.get(i).getmId()
							.equals("62"))
						clubName = "VfL Wolfsburg";
					mArrTeams.add(clubName);
				}

				Collections.sort(mArrTeams);
				// mSpinAdapter is shared by both spinners and only keeps whichever adapter was
				// built last.
				mSpinAdapter = new SpinnerAdapter(getActivity(), mArrTeams, -1);
				mSpinTeams.setAdapter(mSpinAdapter);
				if (mLastSelectedClub > -1) {
					mSpinTeams.setSelection(mLastSelectedClub);
				}
			}
		}
	}

	private void initDurations() {
		Log.e(TAG, "initDuration() is called");
		ArrayList<String> mArrDuration = new ArrayList<String>();
		// Position 0 is "All" and positions 1 to 34 are rounds 1 to 34, so a spinner position is
		// also the round number.
		mArrDuration.add("All");
		for (int i = 1; i <= 34; i++) {
			mArrDuration.add("Round " + i);
		}

		// The known current round, or -1, is handed to the adapter along with the labels.
		mSpinAdapter = new SpinnerAdapter(getActivity(), mArrDuration,
				mCurrentRound);
		mSpinDuration.setAdapter(mSpinAdapter);
		// The user's last round wins over the current round, which wins over round 1 at position
		// 1; with no earlier choice and current round 12, position 12 ("Round 12") is selected.
		if (mLastSelectedRound > -1)
			mSpinDuration.setSelection(mLastSelectedRound);
		else if (mCurrentRound > -1)
			mSpinDuration.setSelection(mCurrentRound);
		else
			mSpinDuration.setSelection(1);
	}

	AdapterView.OnItemSelectedListener onSpinRoundItemSelected = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View itemView, int position,
				long id) {
			// Fires both for user choices and for every setSelection call made in this class.
			mLastSelectedRound = mSpinDuration.getSelectedItemPosition();
			mRoundId = mSpinDuration.getSelectedItemPosition() + "";
			// Both spinners at "All" is never loaded. Instead the club spinner moves to its first
			// real club, and the club listener that fires then loads that club's matches for all
			// rounds.
			if (mSpinDuration.getSelectedItemPosition() == 0) {
				if (mSpinTeams.getSelectedItemPosition() == 0) {
					mSpinTeams.setSelection(1);
				} else
					initMatchesByClub();
			} else {
				if (mSpinTeams.getSelectedItemPosition() == 0)
					initMatchesByRound();
				else
					initMatchesByClubnRound();
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};

	AdapterView.OnItemSelectedListener onSpinClubItemSelected = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View itemView, int position,
				long id) {
			// Turns the chosen display name back into a club id with the same table used when the
			// list was built; a name outside the table keeps whatever id was set before.
			mLastSelectedClub = mSpinTeams.getSelectedItemPosition();
			for (int i = 0; i < GlobalValue.arrRankClubs.size(); i++) {

				if (mSpinTeams.getSelectedItem().toString()
						.equalsIgnoreCase("FC Augsburg"))
					mClubId = "59";
				else if (mSpinTeams.getSelectedItem().toString()
						.equalsIgnoreCase("Bayern München"))
					mClubId = "71";
				else if (mSpinTeams.getSelectedItem().toString()
						.equalsIgnoreCase("Werder Bremen"))
					mClubId = "69";
				else if (mSpinTeams.getSelectedItem().toString()
						.equalsIgnoreCase("Borussia Dortmund"))
					mClubId = "57";
				else if (mSpinTeams.getSelectedItem().toString()
						.equalsIgnoreCase("Eintracht Frankfurt"))
					mClubId = "230";
				else if (mSpinTeams.getSelectedItem().toString()
						.equalsIgnoreCase("Darmstadt"))
					mClubId = "1158";
				else if (mSpinTeams.getSelectedItem().toString()
						.equalsIgnoreCase("Hamburger SV"))
					mClubId = "58";
				else if (mSpinTeams.getSelectedItem().toString()
						.equalsIgnoreCase("Hannover 96"))
					mClubId = "63";
				else if (mSpinTeams.getSelectedItem().toString()
						.equalsIgnoreCase("Hertha BSC"))
					mClubId = "65";
				else if (mSpinTeams.getSelectedItem().toString()
						.equalsIgnoreCase("1899 Hoffenheim"))
					mClubId = "64";
				else if (mSpinTeams.getSelectedItem().toString()
						.equalsIgnoreCase("1.FC Köln"))
					mClubId = "61";
				else if (mSpinTeams.getSelectedItem().toString()
						.equalsIgnoreCase("Bayer 04 Leverkusen"))
					mClubId = "74";
				else if (mSpinTeams.getSelectedItem().toString()
						.equalsIgnoreCase("1.FSV Mainz 05"))
					mClubId = "73";
				else if (mSpinTeams.getSelectedItem().toString()
						.equalsIgnoreCase("Borussia Mönchengladbach"))
					mClubId = "72";
				else if (mSpinTeams.getSelectedItem().toString()
						.equalsIgnoreCase("Ingolstadt"))
					mClubId = "1159";
				else if (mSpinTeams.getSelectedItem().toString()
						.equalsIgnoreCase("FC Schalke 04"))
					mClubId = "68";
				else if (mSpinTeams.getSelectedItem().toString()
						.equalsIgnoreCase("VfB Stuttgart"))
					mClubId = "67";
				else if (mSpinTeams.getSelectedItem().toString()
						.equalsIgnoreCase("VfL Wolfsburg"))
					mClubId = "62";

			}
			// For "# All" clubs the id becomes "0"; if rounds are also "All", the round spinner
			// moves to the current round (or round 1 when unknown), whose listener then loads that
			// round for all clubs.
			if (mSpinTeams.getSelectedItemPosition() == 0) {
				mClubId = 0 + "";
				if (mSpinDuration.getSelectedItemPosition() == 0) {
					mSpinDuration.setSelection(mCurrentRound > -1 ? mCurrentRound : 1);
				} else {
					initMatchesByRound();
				}
			} else {
				if (mSpinDuration.getSelectedItemPosition() == 0) {
					initMatchesByClub();
				} else
					initMatchesByClubnRound();
			}

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};

	/**
	 * Online the API is asked; offline the last stored response for the same request is shown
	 * instead.
	 */
	private void initMatchesByRound() {
		Log.e(TAG, "initMatchByRound() is Called");
		if (NetworkUtility.getInstance(getActivity()).isNetworkAvailable()) {
			getMatchesByRoundFromAPI();
		} else {
			getMatchesByRoundFromDB();
		}

	}

	private void getMatchesByRoundFromDB() {
		// The stored response is looked up by the endpoint text followed by the round id, so only
		// a round fetched earlier can be shown offline; with none stored the list is left as it
		// was.
		APIObj apiInfos = DatabaseUtility.getResuftFromApi(getActivity(),
				"http://203.0.113.10/league-ger/league/index.php/api/showMatchListByRound" + mRoundId);
		Log.e(TAG, "apiinfoaaa " + apiInfos);
		if (apiInfos != null) {
			String json = apiInfos.getmResult();
			GlobalValue.arrSchedule = ParserUtils.parserSchedule(json);
			setDataForListView();
		}
	}

	private void getMatchesByRoundFromAPI() {
		// Two-step start: when the current round is unknown, round "0" is fetched first and its
		// matches are shown at once.
		if (mCurrentRound == -1) {
			// Round "0" returns the current round's matches, which tells us the current round
			ModelManager.getMatchesByRound(getActivity(), "0", true,
					new ModelManagerListener() {

						@Override
						public void onSuccess(Object object) {
							String json = (String) object;
							GlobalValue.arrSchedule = ParserUtils
									.parserSchedule(json);
							setDataForListView();
							// The current round is taken from the first match of round "0". With
							// no match there it stays unknown, and the chosen round is loaded for
							// all clubs ("0").
							if (GlobalValue.arrSchedule.size() == 0) {
								initMatchesByClubnRound();
								return;
							}
							// With a first match in round "12", mCurrentRound becomes 12;
							// Integer.valueOf expects the round field to be numeric.
							mCurrentRound = Integer
									.valueOf(GlobalValue.arrSchedule.get(0)
											.getmRound());
							// Rebuilds the round spinner so its adapter gets the now known round;
							// selecting position 12 then fires the round listener, which fetches
							// mRoundId directly because mCurrentRound is set.
							initDurations();
							mSpinDuration.setSelection(mCurrentRound);
						}

						// On failure the list keeps its earlier contents and mCurrentRound stays
						// -1, so the next round load tries round "0" again.
						@Override
						public void onError() {

						}
					});
		} else {
			// Current round known: the chosen round is fetched as is, "0" included.
			ModelManager.getMatchesByRound(getActivity(), mRoundId, true,
					new ModelManagerListener() {

						@Override
						public void onSuccess(Object object) {
							String json = (String) object;
							GlobalValue.arrSchedule = ParserUtils
									.parserSchedule(json);
							setDataForListView();
						}

						@Override
						public void onError() {

						}
					});
		}
	}

	private void initMatchesByClub() {
		Log.e(TAG, "initMatchByClub() is Called");
		if (NetworkUtility.getInstance(getActivity()).isNetworkAvailable()) {
			getMatchesByClubFromAPI();
		} else {
			getMatchesByClubFromDB();
		}
	}

	private void getMatchesByClubFromDB() {
		APIObj apiInfos = DatabaseUtility.getResuftFromApi(getActivity(),
				"http://203.0.113.10/league-ger/league/index.php/api/showMatchListByClub" + mClubId);
		Log.e(TAG, "apiinfoaaa " + apiInfos);
		if (apiInfos != null) {
			String json = apiInfos.getmResult();
			GlobalValue.arrSchedule = ParserUtils.parserSchedule(json);
			setDataForListView();
		}
	}

	private void getMatchesByClubFromAPI() {
		ModelManager.getMatchesByClub(getActivity(), mClubId, true,
				new ModelManagerListener() {

					@Override
					public void onSuccess(Object object) {
						String json = (String) object;
						GlobalValue.arrSchedule = ParserUtils
								.parserSchedule(json);
						setDataForListView();
					}

					@Override
					public void onError() {

					}
				});
	}

	private void initMatchesByClubnRound() {
		Log.e(TAG, "initMatchByClubnRound() is Called");
		if (NetworkUtility.getInstance(getActivity()).isNetworkAvailable()) {
			getMatchesByClubnRoundFromAPI();
		} else {
			getMatchesByClubnRoundFromDB();
		}
	}

	private void getMatchesByClubnRoundFromDB() {
		// Key joins club id and round id with no separator, in that order; unlike the other
		// offline paths, a miss shows a short toast.
		APIObj apiInfos = DatabaseUtility.getResuftFromApi(getActivity(),
				"http://203.0.113.10/league-ger/league/index.php/api/showMatchListByClubAndRound" + mClubId
						+ mRoundId);
		Log.e(TAG, "apiinfoaaa " + apiInfos);
		if (apiInfos != null) {
			String json = apiInfos.getmResult();
			GlobalValue.arrSchedule = ParserUtils.parserSchedule(json);
			setDataForListView();
		} else {
			Toast.makeText(getActivity(), "Have no data offline", Toast.LENGTH_SHORT).show();
		}
	}

	private void getMatchesByClubnRoundFromAPI() {
		ModelManager.getMatchesByClubAndRound(getActivity(), mClubId, mRoundId,
				true, new ModelManagerListener() {

					@Override
					public void onSuccess(Object object) {
						String json = (String) object;
						GlobalValue.arrSchedule = ParserUtils
								.parserSchedule(json);
						setDataForListView();
					}

					@Override
					public void onError() {

					}
				});
	}

	private void setDataForListView() {
		// Each assignment of arrSchedule in this class is followed by this call, so the adapter
		// and the click handler read the same list and positions line up.
		mMatchsAdapter = new ScheduleMatchsAdapter(getActivity(),
				GlobalValue.arrSchedule);
		mLvMatchs.setAdapter(mMatchsAdapter);
	}

	AdapterView.OnItemClickListener onListItemClick = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View itemView, int position,
				long id) {
			// Stored in both static fields before checkMatchTime runs, because that method reads
			// mMatchObj.
			mMatchObj = GlobalValue.arrSchedule.get(position);
			MatchDetailActivity.currentMatch = mMatchObj;
			// Zero counts as started, so a match at its exact kick-off minute opens the
			// played-match screen.
			if (checkMatchTime() >= 0)
				startActivity(new Intent(getActivity(), MatchDetailActivity.class));
			else
				startActivity(new Intent(getActivity(), MatchDetailNotPlayedActivity.class));
		}
	};

	// Minutes from the selected match's kick-off to now; negative if the match is still ahead
	public static long checkMatchTime() {
		// The current time is formatted to "yyyy-MM-dd HH:mm" and parsed back, which drops seconds
		// so both times compare at whole-minute precision.
		Calendar cal = Calendar.getInstance();
		String strCurrentTime = DateTimeUtility.formatDate(
				cal.getTime(), "yyyy-MM-dd HH:mm");
		// The match time must use the same "yyyy-MM-dd HH:mm" form; each text is split at its
		// first space into a date part and a time part.
		String strMatchTime = mMatchObj.getmTime();
		String[] arrCurrentDate = strCurrentTime
				.substring(0, strCurrentTime.indexOf(" ")).trim().split("-");
		String[] arrCurrentTime = strCurrentTime
				.substring(strCurrentTime.indexOf(" ")).trim().split(":");
		String[] arrMatchDate = strMatchTime
				.substring(0, strMatchTime.indexOf(" ")).trim().split("-");
		String[] arrMatchTime = strMatchTime
				.substring(strMatchTime.indexOf(" ")).trim().split(":");

		// The deprecated Date constructor wants the year minus 1900 and a zero-based month, hence
		// the adjustments; for a time part "18:30" the hour is 18 and the minute 30.
		int currentYear = Integer.valueOf(arrCurrentDate[0]) - 1900;
		int currentMonth = Integer.valueOf(arrCurrentDate[1]) - 1;
		int currentDate = Integer.valueOf(arrCurrentDate[2]);
		int currentHour = Integer.valueOf(arrCurrentTime[0]);
		int currentMinute = Integer.valueOf(arrCurrentTime[1]);

		int matchYear = Integer.valueOf(arrMatchDate[0]) - 1900;
		int matchMonth = Integer.valueOf(arrMatchDate[1]) - 1;
		int matchDate = Integer.valueOf(arrMatchDate[2]);
		int matchHour = Integer.valueOf(arrMatchTime[0]);
		int matchMinute = Integer.valueOf(arrMatchTime[1]);

		// Both dates are built in the device's default time zone, so they compare consistently
		// with each other.
		Date currentTime = new Date(currentYear, currentMonth, currentDate,
				currentHour, currentMinute);
		Date matchTime = new Date(matchYear, matchMonth, matchDate, matchHour,
				matchMinute);

		// For a match at 18:30, a current time of 18:45 the same day gives 15, and 18:00 gives
		// -30.
		return DateTimeUtility.getDateDiff(currentTime, matchTime,
				TimeUnit.MINUTES);
	}
}
