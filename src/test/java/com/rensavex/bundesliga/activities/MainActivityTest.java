/*
 * Exercises the main screen: its tabs and ad banner, the schedule list filtered by the club and
 * round spinners with and without a network, a season where every match is finished, and how club
 * names are chosen. The shows helper is the common check. It idles the main looper, then compares
 * the adapter's size and each match's round. The tests share the app's static lists in
 * GlobalValue, which AppTest clears before each test. Some tests fill those lists before building
 * the activity so that start-up reads them.
 */
package com.rensavex.bundesliga.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;

import com.rensavex.bundesliga.AppTest;
import com.rensavex.bundesliga.R;
import com.rensavex.bundesliga.adapters.ScheduleMatchsAdapter;
import com.rensavex.bundesliga.configs.ConstantKeyAds;
import com.rensavex.bundesliga.configs.GlobalValue;
import com.rensavex.bundesliga.database.DatabaseUtility;
import com.rensavex.bundesliga.objects.MatchObj;
import com.rensavex.bundesliga.objects.RankClubsObj;
import com.rensavex.bundesliga.stub.LeagueServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {
	private MainActivity main;

	@Test
	public void showsTabsAndBanner() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ActionBar bar = main.getSupportActionBar();
		assertEquals("Ergenis", bar.getTabAt(0).getText());
		assertEquals("Tabelle", bar.getTabAt(1).getText());
		ViewGroup banner = (ViewGroup) main.findViewById(R.id.ll_admob);
		// The banner's first visible text must contain the ad key.
		assertTrue(texts(banner).get(0).contains(ConstantKeyAds.ADMOD_KEY));
	}

	@Test
	public void scheduleFiltersByClubAndRoundOnlineAndOffline() throws Exception {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Spinner clubs = (Spinner) main.findViewById(R.id.spin_teams);
		Spinner rounds = (Spinner) main.findViewById(R.id.spin_duration);
		// On start the round spinner settles on position 2 and the list shows four matches, all of
		// round 2.
		waitFor(() -> rounds.getSelectedItemPosition() == 2 && shows(4, "2"));
		// 19 entries: the all-clubs entry at position 0 plus 18 clubs.
		assertEquals(19, clubs.getCount());
		assertEquals("# All", clubs.getItemAtPosition(0));

		select(clubs, "Bayern München");
		waitFor(() -> shows(1, "2"));
		// Position 0 of the round spinner drops the round filter, so all three matches of the
		// chosen club appear.
		rounds.setSelection(0);
		waitFor(() -> shows(3, null));

		// finished match -> played screen, future match -> not played screen
		ListView list = (ListView) main.findViewById(R.id.lv_matchs);
		list.performItemClick(null, 0, 0);
		assertEquals(MatchDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		list.performItemClick(null, 2, 2);
		assertEquals(MatchDetailNotPlayedActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// Refresh must replace the static schedule list with a new object, so identity is
		// compared, not content.
		ArrayList<MatchObj> before = GlobalValue.arrSchedule;
		shadowOf(main).clickMenuItem(R.id.action_refresh);
		waitFor(() -> GlobalValue.arrSchedule != before && shows(3, null));
		assertNotSame(before, GlobalValue.arrSchedule);

		ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Removing the active network and stopping the server forces the offline path. The club
		// filter for round 2 that was loaded before is still served from cache, while a club never
		// loaded for that round gives the no-data toast.
		shadowOf(cm).setActiveNetworkInfo(null);
		server.stop();
		rounds.setSelection(2);
		waitFor(() -> shows(1, "2"));
		select(clubs, "Borussia Dortmund");
		waitFor(() -> "Have no data offline".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void seasonOverLoadsTheChosenRoundForAllClubs() throws Exception {
		// Rewrites every status 0 or 1 in the default data to 2, so all matches count as finished,
		// and restarts the server on that copy.
		File data = File.createTempFile("season-over", ".json");
		String finished = new String(Files.readAllBytes(Paths.get(LeagueServer.DEFAULT_DATA)), StandardCharsets.UTF_8)
				.replaceAll("\"status\": \"[01]\"", "\"status\": \"2\"");
		Files.write(data.toPath(), finished.getBytes(StandardCharsets.UTF_8));
		server.stop();
		server = LeagueServer.start(PORT, data.getPath());
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// round "0" (the current round) has no match once every match is finished
		waitFor(() -> DatabaseUtility.getResuftFromApi(main, "http://203.0.113.10/league-ger/league/index.php/api/showMatchListByRound0") != null);
		waitFor(() -> shows(4, "1"));
	}

	@Test
	public void clubNamesAreDisplayNamesElseTheTablesElseTheId() {
		// The preset table names club 71 differently from the expected display name, and has a
		// name for club 999, which has no display name. This shows display names win over table
		// names, and table names are used otherwise.
		GlobalValue.arrRankClubs = new ArrayList<RankClubsObj>(Arrays.asList(
				new RankClubsObj("71", "", "FC Bayern", "1", "1", "0", "0", "2", "3"),
				new RankClubsObj("999", "", "Testverein", "1", "0", "0", "1", "-2", "0")));
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ArrayList<MatchObj> matchs = new ArrayList<MatchObj>(Arrays.asList(
				new MatchObj("9", "999", "12345", "", "2099-09-05 15:30", "0", "0", "0", "3")));
		// Away id 12345 is neither a display name nor in the table, so the row shows the raw id.
		View row = new ScheduleMatchsAdapter(main, matchs).getView(0, null, null);
		assertEquals("Testverein  -  12345", texts(row).get(0));

		ActionBar bar = main.getSupportActionBar();
		bar.selectTab(bar.getTabAt(1));
		// One idle is enough here, since the expected rows come from the list set before start.
		shadowOf(Looper.getMainLooper()).idle();
		ListView table = (ListView) main.findViewById(android.R.id.list);
		assertEquals("1. Bayern München   3", table.getItemAtPosition(0));
		assertEquals("2. Testverein   0", table.getItemAtPosition(1));
	}

	/**
	 * Selects each position whose item equals the text. With distinct names that is one position;
	 * a name that is absent leaves the spinner unchanged.
	 */
	private static void select(Spinner spinner, String item) {
		for (int i = 0; i < spinner.getCount(); i++) {
			if (spinner.getItemAtPosition(i).equals(item)) {
				spinner.setSelection(i);
			}
		}
	}

	/** The list shows count matches, all of the round (any round for null). */
	private boolean shows(int count, String round) {
		// Idles first so pending adapter updates are applied before the adapter is read. Returning
		// false lets waitFor poll again.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) main.findViewById(R.id.lv_matchs);
		if (list.getAdapter() == null || list.getAdapter().getCount() != count) {
			return false;
		}
		for (int i = 0; i < count; i++) {
			if (round != null && !((MatchObj) list.getAdapter().getItem(i)).getmRound().equals(round)) {
				return false;
			}
		}
		return true;
	}
}
