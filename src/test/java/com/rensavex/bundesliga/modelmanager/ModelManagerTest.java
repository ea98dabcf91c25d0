/*
 * Calls ModelManager's requests against the league server. Each must hand the raw answer text to
 * the listener and cache the same text in DatabaseUtility, under the API base plus the request
 * name and its ids. One listener writes the shared answer and failed fields, so call resets answer
 * and the requests run one at a time. The overlap test is the exception, and it checks the cache
 * instead. Device registration and notification choices are checked on the server's records, and a
 * stopped server must lead to onError with nothing cached.
 */
package com.rensavex.bundesliga.modelmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.rensavex.bundesliga.AppTest;
import com.rensavex.bundesliga.GcmManager;
import com.rensavex.bundesliga.database.DatabaseUtility;
import com.rensavex.bundesliga.objects.APIObj;

import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModelManagerTest extends AppTest {
	/**
	 * Cache keys are this base followed by the request name and its ids joined with no separator.
	 * For example, club 57 and round 1 give showMatchListByClubAndRound571.
	 */
	private static final String API = "http://203.0.113.10/league-ger/league/index.php/api/";
	private final Application app = RuntimeEnvironment.getApplication();
	private Object answer;
	private boolean failed;

	private final ModelManagerListener listener = new ModelManagerListener() {
		@Override
		public void onSuccess(Object response) {
			answer = response;
		}

		@Override
		public void onError() {
			failed = true;
		}
	};

	/** Runs the call, waits for its answer and returns it after checking it is cached under key. */
	private String call(Consumer<ModelManagerListener> call, String key) throws Exception {
		// Reset so waitFor cannot pass on the previous call's answer.
		answer = null;
		call.accept(listener);
		waitFor(() -> answer != null);
		// The cache must hold exactly the text handed to onSuccess.
		assertEquals(answer, DatabaseUtility.getResuftFromApi(app, API + key).getmResult());
		return (String) answer;
	}

	@Test
	public void everyCallHandsOnTheAnswerForItsIdsAndCachesIt() throws Exception {
		assertTrue(call(l -> ModelManager.getClubs(app, false, l), "showClubList").contains("\"point\":4"));
		assertTrue(call(l -> ModelManager.getTopScorer(app, false, l), "showTopScores").contains("Jan Koch"));
		assertTrue(call(l -> ModelManager.getMatchesByClub(app, "230", false, l), "showMatchListByClub230").contains("\"id\":\"11\""));
		assertTrue(call(l -> ModelManager.getMatchesByRound(app, "3", false, l), "showMatchListByRound3").contains("\"id\":\"12\""));
		// Club 57 in round 1 must include match 2 and exclude match 9, so both filters are
		// applied.
		String clubRound = call(l -> ModelManager.getMatchesByClubAndRound(app, "57", "1", false, l), "showMatchListByClubAndRound571");
		assertTrue(clubRound.contains("\"id\":\"2\"") && !clubRound.contains("\"id\":\"9\""));
		assertTrue(call(l -> ModelManager.getMatchById(app, "7", false, l), "showMatchDetail7").contains("\"minute\":\"67\""));
		assertTrue(call(l -> ModelManager.getEventsByMatch(app, "5", false, l), "showEvents5").contains("Jan Koch"));
		assertTrue(call(l -> ModelManager.getLineUpsByMatch(app, "1", false, l), "showLineup1").contains("Tim Fischer"));
		assertTrue(call(l -> ModelManager.getOddsByMatch(app, "9", false, l), "getOdds9").contains("Wettbuero Nord"));
		// An unknown match id still succeeds with the server's error text, and that text is cached
		// as well.
		assertTrue(call(l -> ModelManager.getMatchById(app, "99", false, l), "showMatchDetail99").contains("\"status\":\"error\""));
	}

	@Test
	public void overlappingCallsCacheEachAnswerUnderItsOwnIds() throws Exception {
		// Six requests run at once, each pair using the same method with different ids. Each cache
		// entry must contain its own ids' match, so no answer may be stored under another
		// request's key.
		ModelManager.getMatchById(app, "7", false, listener);
		ModelManager.getMatchById(app, "1", false, listener);
		ModelManager.getMatchesByClub(app, "230", false, listener);
		ModelManager.getMatchesByClub(app, "69", false, listener);
		ModelManager.getMatchesByRound(app, "3", false, listener);
		ModelManager.getMatchesByRound(app, "1", false, listener);
		waitFor(() -> cached("showMatchDetail7", "7") && cached("showMatchDetail1", "1") && cached("showMatchListByClub230", "11")
				&& cached("showMatchListByClub69", "1") && cached("showMatchListByRound3", "12") && cached("showMatchListByRound1", "1"));
	}

	/**
	 * Looks for the quoted match id in the cached text; a missing entry counts as not cached yet.
	 */
	private boolean cached(String key, String matchId) {
		APIObj api = DatabaseUtility.getResuftFromApi(app, API + key);
		return api != null && api.getmResult().contains("\"id\":\"" + matchId + "\"");
	}

	@Test
	public void registrationAndNotificationChoiceReachTheServer() throws Exception {
		new GcmManager(app).setRegistrationId(app, "reg-1");
		// The server records each notification choice as the device id, the type and the club
		// list, separated by spaces.
		ModelManager.postRegistratrionId(app, "reg-1");
		ModelManager.registerNotification(app, "1", "71,57");
		waitFor(() -> server.registeredDevices.contains("reg-1") && server.notificationChoices.contains("reg-1 1 71,57"));
	}

	@Test
	public void noServerGivesOnErrorAndCachesNothing() throws Exception {
		// With no server the listener's onError runs, answer stays null and no cache entry is
		// written, so a later offline read finds nothing.
		server.stop();
		ModelManager.getMatchesByRound(app, "2", false, listener);
		waitFor(() -> failed);
		assertNull(answer);
		assertNull(DatabaseUtility.getResuftFromApi(app, API + "showMatchListByRound2"));
	}
}
