package com.rensavex.bundesliga.configs;

import com.rensavex.bundesliga.objects.MatchObj;
import com.rensavex.bundesliga.objects.RankClubsObj;

import java.util.ArrayList;

/**
 * Lists shared by the screens: the league table and the matches shown in the schedule.
 */
public class GlobalValue {
	public static ArrayList<RankClubsObj> arrRankClubs;
	public static ArrayList<MatchObj> arrSchedule;
}
