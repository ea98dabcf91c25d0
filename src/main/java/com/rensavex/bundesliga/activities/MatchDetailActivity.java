package com.rensavex.bundesliga.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;

import com.rensavex.bundesliga.adapters.ScheduleMatchsAdapter;
import com.rensavex.bundesliga.configs.UIConfigs;
import com.rensavex.bundesliga.fragments.TimeLineFragment;
import com.rensavex.bundesliga.objects.MatchObj;

/**
 * The timeline of a started match, taken from the static currentMatch.
 */
public class MatchDetailActivity extends ActionBarActivity {
	/**
	 * Must be set before this activity starts.
	 */
	public static MatchObj currentMatch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setTitle(ScheduleMatchsAdapter.getClubName(currentMatch.getmHome())
				+ " - " + ScheduleMatchsAdapter.getClubName(currentMatch.getmAway()));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new TimeLineFragment(), getTimeLineTag()).commit();
		}
	}

	/**
	 * The tag tells TimeLineFragment whether the match has started.
	 */
	protected String getTimeLineTag() {
		return UIConfigs.TAG_TIME_LINE_STARTED;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
