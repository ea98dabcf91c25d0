package com.rensavex.bundesliga.activities;

import com.rensavex.bundesliga.configs.UIConfigs;

/**
 * The timeline of a match not started yet: clubs, kick-off and stadium.
 */
public class MatchDetailNotPlayedActivity extends MatchDetailActivity {

	@Override
	protected String getTimeLineTag() {
		return UIConfigs.TAG_TIME_LINE_NOT_STARTED;
	}
}
