/*
 * Feeds hand-written API answers to every ParserUtils parser. The good answers wrap a data field
 * in a success status: an array for the list parsers and an object for parserMatchDetail. The bad
 * inputs are an error status and JSON cut off mid-object. Both must give an empty list from the
 * list parsers and null from parserMatchDetail.
 */
package com.rensavex.bundesliga.json.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.rensavex.bundesliga.objects.EventObject;
import com.rensavex.bundesliga.objects.MatchObj;
import com.rensavex.bundesliga.objects.RankClubsObj;

import java.util.TimeZone;
import java.util.function.Function;

import org.junit.Test;

public class ParserUtilsTest {
	/**
	 * ERROR is well-formed but has an error status. BROKEN has a success status but ends
	 * mid-object, so only the parse failure can reject it.
	 */
	private static final String ERROR = "{\"status\":\"error\",\"message\":\"no\"}";
	private static final String BROKEN = "{\"status\":\"success\",\"data\":[{\"id\":";

	private static String success(String data) {
		return "{\"status\":\"Success\",\"data\":" + data + "}";
	}

	@Test
	public void parsersReadGoodAnswers() {
		// Counts arrive as JSON numbers, not strings, and the getters must give them back as the
		// same digits.
		RankClubsObj club = ParserUtils.parserRankClubs(success("[{\"id\":\"71\",\"image\":\"\",\"name\":\"Bayern München\","
				+ "\"played\":2,\"win\":1,\"draw\":1,\"lose\":0,\"gDiff\":2,\"point\":4}]")).get(0);
		assertEquals("71 Bayern München 2 1 1 0 2 4", club.getmId() + " " + club.getmNameClubs() + " " + club.getmP() + " "
				+ club.getmW() + " " + club.getmD() + " " + club.getmL() + " " + club.getmGD() + " " + club.getmPTS());

		// parserSchedule turns Unix seconds into yyyy-MM-dd HH:mm text in the default time zone.
		// The zone is pinned to UTC for a fixed expected text and restored in finally, so later
		// tests keep the machine's zone.
		TimeZone zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		try {
			MatchObj match = ParserUtils.parserSchedule(success("[{\"id\":\"1\",\"home\":\"71\",\"away\":\"69\",\"stadium\":\"Allianz Arena\","
					+ "\"time\":\"1787405400\",\"status\":\"2\",\"homeScore\":\"3\",\"awayScore\":\"1\",\"round\":\"1\"}]")).get(0);
			assertEquals("2026-08-22 13:30", match.getmTime());
			assertEquals("1 71 69 3 1 1", match.getmId() + " " + match.getmHome() + " " + match.getmAway() + " "
					+ match.getmHomeScore() + " " + match.getmAwayScore() + " " + match.getmRound());
		} finally {
			TimeZone.setDefault(zone);
		}

		// In a match detail, getmId returns the minute value 67, the time stays the raw seconds
		// text, and status is 1.
		MatchObj detail = ParserUtils.parserMatchDetail(success("{\"id\":\"7\",\"minute\":\"67\",\"home\":\"72\",\"away\":\"230\","
				+ "\"stadium\":\"Borussia-Park\",\"time\":\"1788107400\",\"status\":\"1\",\"homeScore\":\"1\",\"awayScore\":\"0\"}"));
		assertEquals("67 1788107400 1", detail.getmId() + " " + detail.getmTime() + " " + detail.getmStatus());

		EventObject event = ParserUtils.parserEvents(success("[{\"id\":\"4\",\"matchId\":\"1\",\"player\":\"Felix Wagner\",\"clubId\":\"69\","
				+ "\"minute\":\"58\",\"score\":\"1\",\"type\":\"4\",\"currentScore\":\"3:0\"}]")).get(0);
		assertEquals("Felix Wagner 69 58 1 4 3:0", event.getmPlayer() + " " + event.getmClubId() + " " + event.getmMinute() + " "
				+ event.getmScore() + " " + event.getmType() + " " + event.getmCurrentScore());

		// The last three parsers are checked on their first element through a stream, one or two
		// fields each.
		assertEquals("Jan Koch 2", ParserUtils.parserTopScorer(success("[{\"id\":\"1\",\"player\":\"Jan Koch\",\"goal\":2,\"club\":\"57\"}]"))
				.stream().map(s -> s.getmPlayer() + " " + s.getmGoal()).findFirst().get());
		assertEquals("Tim Fischer 4", ParserUtils.parserLineUps(success("[{\"id\":\"4\",\"matchId\":\"1\",\"clubId\":\"69\","
				+ "\"name\":\"Tim Fischer\",\"number\":\"4\",\"position\":\"DF\"}]")).stream().map(p -> p.getmName() + " " + p.getmNumber()).findFirst().get());
		assertEquals("Nord 3.60", ParserUtils.parserOddss(success("[{\"name\":\"Nord\",\"url\":\"http://odds.invalid/9\",\"home\":\"1.80\","
				+ "\"draw\":\"3.60\",\"away\":\"4.20\"}]")).stream().map(o -> o.getmName() + " " + o.getmDraw()).findFirst().get());
	}

	@Test
	public void errorStatusAndBrokenJsonGiveNothing() {
		// Every list parser is run on both bad inputs, and each must return an empty list, not
		// null.
		for (Function<String, java.util.List<?>> parser : java.util.Arrays.<Function<String, java.util.List<?>>>asList(
				ParserUtils::parserRankClubs, ParserUtils::parserSchedule, ParserUtils::parserTopScorer,
				ParserUtils::parserEvents, ParserUtils::parserLineUps, ParserUtils::parserOddss)) {
			assertTrue(parser.apply(ERROR).isEmpty());
			assertTrue(parser.apply(BROKEN).isEmpty());
		}
		assertNull(ParserUtils.parserMatchDetail(ERROR));
		assertNull(ParserUtils.parserMatchDetail(BROKEN));
	}
}
