/*
 * Opens the match screens with the static currentMatch set, and checks what each shows for a
 * finished, a live and a future match. The two played cases wait on server answers. The finished
 * match must show the Final label, the score, the home logo and eight ordered events. The live
 * match must show the server's minute and score. The future match is shown by
 * MatchDetailNotPlayedActivity from the object alone, with no events adapter.
 */
package com.rensavex.bundesliga.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rensavex.bundesliga.AppTest;
import com.rensavex.bundesliga.R;
import com.rensavex.bundesliga.objects.MatchObj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatchDetailActivityTest extends AppTest {

	@Test
	public void finishedMatchShowsScoreAndEventsInOrder() throws Exception {
		MatchDetailActivity.currentMatch = new MatchObj("1", "71", "69", "Allianz Arena", "2026-08-22 15:30", "2", "3", "1", "1");
		MatchDetailActivity screen = Robolectric.buildActivity(MatchDetailActivity.class).setup().get();
		ListView events = (ListView) screen.findViewById(R.id.lv_events);
		// The events adapter and the Final label appear only after the server answers, so both are
		// awaited together.
		waitFor(() -> events.getAdapter() != null && text(screen, R.id.lbl_minute).equals("Final"));
		assertEquals("Bayern München - Werder Bremen", screen.getSupportActionBar().getTitle());
		assertEquals("3 : 1", text(screen, R.id.lbl_score));
		assertEquals(R.drawable.logo_bayern, shadowOf(((ImageView) screen.findViewById(R.id.img_home_logo)).getDrawable()).getCreatedFromResId());
		// Eight events in minute order. Goal, penalty and own-goal rows add the running score
		// after two spaces; card rows do not.
		assertEquals(8, events.getAdapter().getCount());
		assertEquals("12' Tor: Max Becker (Bayern München)  1:0", events.getAdapter().getItem(0));
		assertEquals("30' Gelbe Karte: Jonas Weber (Werder Bremen)", events.getAdapter().getItem(1));
		assertEquals("41' Elfmeter: Lukas Schmidt (Bayern München)  2:0", events.getAdapter().getItem(2));
		assertEquals("58' Eigentor: Felix Wagner (Werder Bremen)  3:0", events.getAdapter().getItem(3));
		assertEquals("85' Rote Karte: Tim Fischer (Werder Bremen)", events.getAdapter().getItem(7));

		// The home item must finish the screen.
		shadowOf(screen).clickMenuItem(android.R.id.home);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void liveMatchShowsMinute() throws Exception {
		// For a live match the minute label shows the detail answer's minute, 67, followed by an
		// apostrophe.
		MatchDetailActivity.currentMatch = new MatchObj("7", "72", "230", "Borussia-Park", "2026-08-30 18:30", "1", "0", "0", "2");
		MatchDetailActivity screen = Robolectric.buildActivity(MatchDetailActivity.class).setup().get();
		waitFor(() -> text(screen, R.id.lbl_minute).equals("67'"));
		assertEquals("1 : 0", text(screen, R.id.lbl_score));
	}

	@Test
	public void futureMatchShowsKickOffAndStadiumOnly() {
		MatchDetailActivity.currentMatch = new MatchObj("9", "71", "57", "Allianz Arena", "2099-09-05 15:30", "0", "0", "0", "3");
		// The not-played screen shows the kick-off time in the score label and leaves the events
		// list without an adapter.
		MatchDetailNotPlayedActivity screen = Robolectric.buildActivity(MatchDetailNotPlayedActivity.class).setup().get();
		assertEquals("2099-09-05 15:30", text(screen, R.id.lbl_score));
		assertEquals("Allianz Arena", text(screen, R.id.lbl_stadium));
		assertEquals("Borussia Dortmund", text(screen, R.id.lbl_away_name));
		assertNull(((ListView) screen.findViewById(R.id.lv_events)).getAdapter());
	}

	private static String text(MatchDetailActivity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
