/*
 * Checks the club detail screen on two paths. On the first, it is reached from the table tab of
 * MainActivity, and the clicked row must carry the club's statistics, info text, logo and web page
 * into ClubDetailActivity. On the second, it is opened directly with the static currentClub set to
 * an id the app has no details for. There the feed's name is kept, the info text is empty, the
 * default logo is used and the link falls back to the clubs index.
 */
package com.rensavex.bundesliga.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rensavex.bundesliga.AppTest;
import com.rensavex.bundesliga.R;
import com.rensavex.bundesliga.objects.RankClubsObj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClubDetailActivityTest extends AppTest {

	@Test
	public void tableOpensClubDetail() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ActionBar bar = main.getSupportActionBar();
		// Tab index 1 is the table; its list is awaited until all 18 clubs from the server are
		// loaded.
		bar.selectTab(bar.getTabAt(1));
		waitFor(() -> main.findViewById(android.R.id.list) != null
				&& ((ListView) main.findViewById(android.R.id.list)).getCount() == 18);
		ListView table = (ListView) main.findViewById(android.R.id.list);
		// Rows read position, name and points, with three spaces before the points.
		assertEquals("1. Bayern München   4", table.getItemAtPosition(0));
		assertEquals("2. Borussia Dortmund   4", table.getItemAtPosition(1));
		table.performItemClick(null, 0, 0);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(ClubDetailActivity.class.getName(), next.getComponent().getClassName());

		ClubDetailActivity club = Robolectric.buildActivity(ClubDetailActivity.class, next).setup().get();
		assertEquals("Bayern München", club.getSupportActionBar().getTitle());
		// Played, won, drawn, lost, goal difference and points are joined into one string, so one
		// assertion covers all six labels.
		assertEquals("2 1 1 0 2 4", text(club, R.id.lbl_value_played) + " " + text(club, R.id.lbl_value_win) + " "
				+ text(club, R.id.lbl_value_draw) + " " + text(club, R.id.lbl_value_lose) + " "
				+ text(club, R.id.lbl_value_goal_difference) + " " + text(club, R.id.lbl_value_point));
		assertTrue(text(club, R.id.lbl_club_info).startsWith("FC Bayern München\nStadt: München\n"));
		assertEquals(R.drawable.logo_bayern, shadowOf(((ImageView) club.findViewById(R.id.img_club_detail)).getDrawable()).getCreatedFromResId());
		club.findViewById(R.id.btn_view_club_detail).performClick();
		Intent page = shadowOf(club).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("http://www.bundesliga.com/en/liga/clubs/fc-bayern-muenchen/", page.getDataString());
		// The action bar's home item must finish the activity.
		shadowOf(club).clickMenuItem(android.R.id.home);
		assertTrue(club.isFinishing());
	}

	@Test
	public void unknownClubKeepsFeedNameAndOpensIndexOrToasts() {
		// Setting the static currentClub lets the activity start without an intent. Id 999 has no
		// known info, logo or page.
		ClubDetailActivity.currentClub = new RankClubsObj("999", "", "Feed FC", "1", "0", "1", "0", "0", "1");
		ClubDetailActivity club = Robolectric.buildActivity(ClubDetailActivity.class).setup().get();
		assertEquals("Feed FC", club.getSupportActionBar().getTitle());
		assertEquals("", text(club, R.id.lbl_club_info));
		assertEquals(R.drawable.logo_default, shadowOf(((ImageView) club.findViewById(R.id.img_club_detail)).getDrawable()).getCreatedFromResId());
		club.findViewById(R.id.btn_view_club_detail).performClick();
		assertEquals("http://www.bundesliga.com/en/liga/clubs/", shadowOf(club).getNextStartedActivity().getDataString());

		// With checkActivities on, Robolectric throws when no activity can handle the view intent,
		// so this second click reaches the toast branch.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		club.findViewById(R.id.btn_view_club_detail).performClick();
		assertEquals("Page has been removed!", ShadowToast.getTextOfLatestToast());
	}

	private static String text(ClubDetailActivity club, int id) {
		return ((TextView) club.findViewById(id)).getText().toString();
	}
}
