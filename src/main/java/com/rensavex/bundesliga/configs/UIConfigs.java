/*
 * Holds user-facing text, fragment tags, settings key names and the club table. The user-facing
 * text covers tab titles (mostly German), match state labels, relative-day labels and the exit
 * dialog. The club table pairs each ID_TEAM_ constant with a NAME_TEAM_ constant through a shared
 * suffix, so adding a club means adding both. Club ids are numeric strings with no shared range or
 * order, so they only identify clubs and are never counted or sorted.
 */
package com.rensavex.bundesliga.configs;

public class UIConfigs {

    /**
     * Tab titles mix German and English labels, and the constant names do not always describe the
     * label, so check the literal before reusing one.
     */
    public static final String STRING_TAB_MATCHES = "Spiele";
    public static final String STRING_TAB_SCORE = "SCORERS";
    public static final String STRING_TAB_LINEUPS = "Listendarstellung";
    public static final String STRING_TAB_SCHEDULE = "Ergenis";
    /**
     * "Live" here is the same literal as STRING_MATCH_LIVE, so a text comparison cannot tell the
     * tab title from the match label.
     */
    public static final String STRING_TAB_TIMELINE = "Live";
    public static final String STRING_TAB_INFO = "INFO";
    public static final String STRING_TAB_RANK = "Tabelle";
    public static final String STRING_TAB_NEWS = "NEWS";
    public static final String STRING_TAB_VIDEO = "VIDEOS";
    public static final String STRING_TAB_ODDS = "ODDS";
    public static final String STRING_TAB_REMINDER = "Mahnung";
    public static final String STRING_TAB_SETTINGS = "Einstellungen";

    public static final String STRING_MATCH_LIVE = "Live";
    public static final String STRING_MATCH_FINAL = "Final";

    public static final String STRING_LOADING = "Loading...";

    /**
     * Only the last three days and today have named labels; anything older needs another format.
     */
    public static final String STRING_TIME_3_DAYS_AGO  = "3 days ago";
    public static final String STRING_TIME_2_DAYS_AGO  = "2 days ago";
    public static final String STRING_TIME_YESTERDAY  = "Yesterday";
    public static final String STRING_TIME_TODAY  = "Today";

    /**
     * These four strings make up the exit confirmation: a title, a question, and the two button
     * captions.
     */
    public static final String STRING_EXIT_APP = "Exit Application";
    public static final String STRING_CONFIRM_EXIT_APP = "Do you want to exit?";
    public static final String STRING_BUTTON_OK = "OK";
    public static final String STRING_BUTTON_CANCEL = "Cancel";

    // Fragment Tags !
    public static final String TAG_MATCHES = "Matches";
    public static final String TAG_MATCH_INFO = "Match_Info";
    /**
     * A timeline fragment is kept under one of two distinct tags depending on whether the match
     * has started. A lookup by one tag never finds a fragment stored under the other.
     */
    public static final String TAG_TIME_LINE_NOT_STARTED = "Timeline_not_started";
    public static final String TAG_TIME_LINE_STARTED = "Timeline_started";
    public static final String TAG_LINE_UP = "Lineup";
    public static final String TAG_INFO = "Info";
    public static final String TAG_SCHEDULE = "Schedule";
    public static final String TAG_NEWS = "News";
    public static final String TAG_REMINDER = "Reminder";
    public static final String TAG_SETTINGS = "Settings";
    public static final String TAG_TOP_SCORE = "Top_Score";
    public static final String TAG_RANK = "Rank";
    public static final String TAG_ODDS = "Odds";
    public static final String TAG_VIDEO = "Video";

    public static final String KEY_UI_FIRST_OPEN_DIALOG = "firstDialog"; // Show dialog when open at the first
    public static final String KEY_UI_PROGRESS_VALUE = "progressValue"; // The minute refresh
    public static final String KEY_UI_FAVOURITE_TEAMS = "favTeams"; // The favourite teams
    public static final String KEY_UI_AUTO_REFRESH = "autoRefresh"; // Check box value for minute refresh
    /**
     * The key names are plain strings. Renaming one changes where its value is stored, so a value
     * saved under the old name is no longer found.
     */
    public static final String KEY_UI_TEXT_MINUTE_REFRESH = "textMinuteRefresh"; // Fill textfield when stop auto refresh
    public static final String KEY_UI_GET_NOTIFICATION = "getNotification"; // Check box value for getting notification from server

    /**
     * Club ids are strings, so compare them with equals().
     */
    public static final String ID_TEAM_AUGSBURG = "59";
    public static final String ID_TEAM_BAYERN = "71";
    public static final String ID_TEAM_BREMEN = "69";
    /**
     * Darmstadt (1158) and Ingolstadt (1159) have four-digit ids while the rest are two or three
     * digits. Ids therefore can't be assumed to share a width or fall within a range.
     */
    public static final String ID_TEAM_DARMSTADT = "1158";
    public static final String ID_TEAM_DORTMUND = "57";
    public static final String ID_TEAM_FRANKFURT = "230";
    public static final String ID_TEAM_HAMBURG = "58";
    public static final String ID_TEAM_HANNOVER = "63";
    public static final String ID_TEAM_HERTHA = "65";
    public static final String ID_TEAM_HOFFENHEIM = "64";
    public static final String ID_TEAM_INGOLSTADT = "1159";
    public static final String ID_TEAM_KOLN = "61";
    public static final String ID_TEAM_LEVERKUSEN = "74";
    public static final String ID_TEAM_MAINZ = "73";
    public static final String ID_TEAM_SCHALKE = "68";
    public static final String ID_TEAM_MONCHENGLADBACH = "72";
    public static final String ID_TEAM_STUTTGART = "67";
    public static final String ID_TEAM_WOLFSBURG = "62";

    /**
     * Each name pairs with the ID_TEAM_ constant of the same suffix, for example NAME_TEAM_BAYERN
     * with ID_TEAM_BAYERN, "71".
     */
    public static final String NAME_TEAM_AUGSBURG = "FC Augsburg";
    /**
     * Several names contain non-ASCII letters (ü, ö), so the source must be compiled with the
     * encoding it is saved in, or these strings change.
     */
    public static final String NAME_TEAM_BAYERN = "Bayern München";
    public static final String NAME_TEAM_BREMEN = "Werder Bremen";
    public static final String NAME_TEAM_DARMSTADT = "Darmstadt";
    public static final String NAME_TEAM_DORTMUND = "Borussia Dortmund";
    public static final String NAME_TEAM_FRANKFURT = "Eintracht Frankfurt";
    public static final String NAME_TEAM_HAMBURG = "Hamburger SV";
    public static final String NAME_TEAM_HANNOVER = "Hannover 96";
    public static final String NAME_TEAM_HERTHA = "Hertha BSC";
    public static final String NAME_TEAM_HOFFENHEIM = "1899 Hoffenheim";
    public static final String NAME_TEAM_INGOLSTADT = "Ingolstadt";
    public static final String NAME_TEAM_KOLN = "1.FC Köln";
    public static final String NAME_TEAM_LEVERKUSEN = "Bayer 04 Leverkusen";
    public static final String NAME_TEAM_MAINZ = "1.FSV Mainz 05";
    public static final String NAME_TEAM_SCHALKE = "FC Schalke 04";
    public static final String NAME_TEAM_MONCHENGLADBACH = "Borussia Mönchengladbach";
    public static final String NAME_TEAM_STUTTGART = "VfB Stuttgart";
    public static final String NAME_TEAM_WOLFSBURG = "VfL Wolfsburg";
    /**
     * "# All" has no matching ID_TEAM_ constant. It is also a different string from ROUND_ALL, so
     * an equality check between the two fails.
     */
    public static final String NAME_TEAM_ALL = "# All";


    public static final String ROUND_ALL = "All";

}
