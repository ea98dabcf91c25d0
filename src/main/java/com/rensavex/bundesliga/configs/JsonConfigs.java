/*
 * Collects the JSON field names and coded values for server payloads. These cover an outer status
 * and data envelope plus match, match detail, club, lineup, event, news, scorer, stadium and odds
 * records. Every value is a String, including numeric-looking codes such as match status and event
 * type, so they are compared as text with equals() rather than parsed. Many record sets reuse the
 * same literals ("id", "home", "time"), so one raw key can serve constants from several groups.
 */
package com.rensavex.bundesliga.configs;

public class JsonConfigs {

    // JSON Status
    public static final String JSON_STATUS_SUCCESS = "success";
    public static final String JSON_STATUS_ERROR = "error";
    /**
     * The envelope's "status" field holds one of the two values above, either "success" or
     * "error". The literal is identical to KEY_MATCH_STATUS, but that key is read from a match
     * object, not the envelope.
     */
    public static final String KEY_JSON_STATUS = "status";
    /**
     * The payload sits under "data", next to the envelope status.
     */
    public static final String KEY_JSON_DATA = "data";


    // Setting for match info table
    public static final String KEY_MATCH_ID = "id";
    public static final String KEY_MATCH_HOME = "home";
    public static final String KEY_MATCH_AWAY = "away";
    public static final String KEY_MATCH_HOME_SCORE = "homeScore";
    public static final String KEY_MATCH_AWAY_SCORE = "awayScore";
    public static final String KEY_MATCH_TIME = "time";
    public static final String KEY_MATCH_ROUND = "round";
    public static final String KEY_MATCH_STADIUM = "stadium";
    public static final String KEY_MATCH_STATUS = "status";
    /**
     * The three match states are the strings "0", "1" and "2". A check written against the int 1
     * or the string "01" will not match the active state.
     */
    public static final String MATCH_STATUS_NOT_STARTED = "0";
    public static final String MATCH_STATUS_ACTIVE = "1";
    public static final String MATCH_STATUS_FINISHED = "2";

    // Setting for match detail
    public static final String KEY_MATCH_DETAIL_ID = "id";
    /**
     * The detail keys repeat the match info literals ("time", "stadium", "status", "homeScore",
     * ...), so either constant set reads the same object. Only "minute" is unique to the detail
     * set.
     */
    public static final String KEY_MATCH_DETAIL_TIME = "time";
    public static final String KEY_MATCH_DETAIL_STADIUM = "stadium";
    public static final String KEY_MATCH_DETAIL_STATUS = "status";
    public static final String KEY_MATCH_DETAIL_MINUTE = "minute";
    public static final String KEY_MATCH_DETAIL_HOMESCORE = "homeScore";
    public static final String KEY_MATCH_DETAIL_AWAYSCORE = "awayScore";
    public static final String KEY_MATCH_DETAIL_HOME = "home";
    public static final String KEY_MATCH_DETAIL_AWAY = "away";

    // Setting for Club
    public static final String FOLDER_CLUBS_INFO = "clubsInfo/";
    public static final String KEY_CLUB_ID= "id";
    public static final String KEY_CLUB_NAME= "name";
    public static final String KEY_CLUB_IMAGE= "image";
    public static final String KEY_CLUB_WIN= "win";
    public static final String KEY_CLUB_LOSE= "lose";
    public static final String KEY_CLUB_DRAW= "draw";
    public static final String KEY_CLUB_PLAYED= "played";
    /**
     * The points field is named "point" (singular), so a lookup for "pts" or "points" finds
     * nothing.
     */
    public static final String KEY_CLUB_PTS= "point";
    public static final String KEY_CLUB_MGFOR= "mgFor";
    public static final String KEY_CLUB_MGAGAINST= "mgAgainst";
    /**
     * Goal difference is read from "gDiff", separate from the "mgFor" and "mgAgainst" totals.
     */
    public static final String KEY_CLUB_GD= "gDiff";

    // Setting for Minute lineups table
    public static final String KEY_LINEUPS_ID = "id";
    /**
     * A lineup row is tied to a match through "matchId" and to a side through "clubId". Both must
     * be set to place a player.
     */
    public static final String KEY_LINEUPS_MATCH_ID = "matchId";
    public static final String KEY_LINEUPS_CLUB_ID = "clubId";
    public static final String KEY_LINEUPS_PLAYER_NAME = "name";
    public static final String KEY_LINEUPS_PLAYER_NUMBER = "number";
    public static final String KEY_LINEUPS_POSITION = "position";

    // Settings for  Minute event table
    public static final String KEY_EVENT_ID = "id";
    public static final String KEY_EVENT_MATCH_ID = "matchId";
    public static final String KEY_EVENT_CLUB_ID = "clubId";
    public static final String KEY_EVENT_TYPE = "type";
    public static final String KEY_EVENT_PLAYER = "player";
    public static final String KEY_EVENT_MINUTE = "minute";
    /**
     * "currentScore" holds the running score. It is a different field from "score" on the next
     * line, which holds the flag compared with IS_SCORE and NOT_IS_SCORE.
     */
    public static final String KEY_EVENT_SCORES = "currentScore";
    public static final String KEY_EVENT_IS_SCORE = "score";
    /**
     * The event types are the strings "1" to "7", and each constant in this block maps to exactly
     * one code.
     */
    public static final String EVENTS_TYPE_GOAL = "1";
    public static final String EVENTS_TYPE_RED_CARD = "2";
    public static final String EVENTS_TYPE_YELLOW_CARD = "3";
    public static final String EVENTS_TYPE_OWN_GOAL = "4";
    public static final String EVENTS_TYPE_PENALTY = "5";
    public static final String EVENTS_TYPE_IN = "6";
    public static final String EVENTS_TYPE_OUT = "7";

    public static final String IS_SCORE = "1";
    /**
     * The negative flag is "2", not "0". A test of the form value != "0" would therefore treat "2"
     * as scored.
     */
    public static final String NOT_IS_SCORE = "2";


    //NEWS settings !
    public static final String KEY_NEWS_ID = "id";
    public static final String KEY_NEWS_TITLE = "title";
    public static final String KEY_NEWS_DESCRIPTION = "description";
    public static final String KEY_NEWS_IMAGE = "image";
    /**
     * The news URI is read from "content", the same field name that KEY_NEWS_DETAIL_CONTENT reads
     * in the detail payload.
     */
    public static final String KEY_NEWS_URI = "content";
    public static final String KEY_NEWS_TIME = "dateCreated";
    public static final String KEY_NEWS_AUTHOR = "author";

    // DETAIL NEWS settings !
    public static final String KEY_NEWS_DETAIL_ID = "id";
    /**
     * The detail payload titles an article with "name", while the list payload uses "title".
     */
    public static final String KEY_NEWS_DETAIL_NAME = "name";
    public static final String KEY_NEWS_DETAIL_IMAGE = "image";
    public static final String KEY_NEWS_DETAIL_CONTENT = "content";
    public static final String KEY_NEWS_DETAIL_TIME = "dateCreated";
    public static final String KEY_NEWS_DETAIL_AUTHOR = "author";
    /**
     * The short description key is all lower case, "shortdescription", unlike the list's
     * "description".
     */
    public static final String KEY_NEWS_DETAIL_SHORTDES = "shortdescription";

    //TOP SCORERS settings !
    public static final String KEY_TOP_SCORER_ID = "id";
    public static final String KEY_TOP_SCORER_PLAYER = "player";
    public static final String KEY_TOP_SCORER_CLUB = "club";
    public static final String KEY_TOP_SCORER_GOAL = "goal";

    //STADIUM settings !
    public static final String KEY_STADIUM_ID = "id";
    public static final String KEY_STADIUM_NAME = "name";
    public static final String KEY_STADIUM_IMAGE = "image";
    /**
     * The owning club comes from the "club" field.
     */
    public static final String KEY_STADIUM_OWNER = "club";
    public static final String KEY_STADIUM_CAPACITY = "capacity";
    public static final String KEY_STADIUM_LOCATION = "location";

    // ODDS settings !
    public static final String KEY_ODDS_NAME = "name";
    public static final String KEY_ODDS_URL = "url";
    /**
     * The odds keys "home", "draw" and "away" share literals with the match keys, but they are
     * read from odds objects.
     */
    public static final String KEY_ODDS_HOME = "home";
    public static final String KEY_ODDS_DRAW = "draw";
    public static final String KEY_ODDS_AWAY = "away";

}
