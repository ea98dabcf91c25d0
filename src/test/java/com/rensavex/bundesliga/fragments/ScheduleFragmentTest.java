/*
 * Checks that ScheduleFragment.checkMatchTime returns whole minutes from the static match's
 * kick-off to now: positive after kick-off and negative before it.
 */
package com.rensavex.bundesliga.fragments;

import static org.junit.Assert.assertEquals;

import com.rensavex.bundesliga.objects.MatchObj;
import com.rensavex.bundesliga.utilities.DateTimeUtility;

import java.util.Date;

import org.junit.Test;

public class ScheduleFragmentTest {

	private static long minutesSinceKickOff(long kickOffMillis) {
		ScheduleFragment.mMatchObj = new MatchObj("1", "71", "69", "", DateTimeUtility.formatDate(new Date(kickOffMillis),
				"yyyy-MM-dd HH:mm"), "0", "0", "0", "1");
		return ScheduleFragment.checkMatchTime();
	}

	@Test
	public void checkMatchTimeCountsMinutesFromKickOffToNow() {
		// Now is cut to a whole minute, since the kick-off text has minute precision. The delta of
		// 1 absorbs a minute boundary passing during the test. 400 days is 34,560,000,000 ms,
		// beyond int range, so that case needs the difference held as a long.
		long now = System.currentTimeMillis() / 60000 * 60000;
		assertEquals(90, minutesSinceKickOff(now - 90 * 60000L), 1);
		assertEquals(-30, minutesSinceKickOff(now + 30 * 60000L), 1);
		assertEquals(400 * 24 * 60, minutesSinceKickOff(now - 400 * 24 * 60 * 60000L), 1);
	}
}
