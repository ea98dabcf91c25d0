/*
 * Builds the main screen: a tab bar with a schedule tab and a league-table tab, each tab bound to
 * a fragment by its tag, and an ad banner below. Switching tabs detaches the old fragment and adds
 * or re-attaches the new one inside R.id.container. Each fragment is therefore created once and
 * afterwards only shown again.
 */
package com.rensavex.bundesliga.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.rensavex.bundesliga.R;
import com.rensavex.bundesliga.configs.ConstantKeyAds;
import com.rensavex.bundesliga.configs.UIConfigs;
import com.rensavex.bundesliga.fragments.RankFragment;
import com.rensavex.bundesliga.fragments.ScheduleFragment;

/**
 * Two tabs, the schedule and the league table, above the banner.
 */
public class MainActivity extends ActionBarActivity implements ActionBar.TabListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ActionBar bar = getSupportActionBar();
		bar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		// The first tab added becomes the selected one, so onTabSelected already runs for the
		// schedule tab while this method is still adding tabs.
		bar.addTab(bar.newTab().setText(UIConfigs.STRING_TAB_SCHEDULE)
				.setTag(UIConfigs.TAG_SCHEDULE).setTabListener(this));
		bar.addTab(bar.newTab().setText(UIConfigs.STRING_TAB_RANK)
				.setTag(UIConfigs.TAG_RANK).setTabListener(this));
		initBannerAdsOnActivity(this, R.id.ll_admob);
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		String tag = (String) tab.getTag();
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
		// The tag both names the fragment in the manager and picks its class: TAG_SCHEDULE gives
		// ScheduleFragment, and any other tag gives RankFragment. A fragment found under the tag
		// was detached earlier and is only re-attached, which keeps its state.
		if (fragment == null) {
			fragment = UIConfigs.TAG_SCHEDULE.equals(tag) ? new ScheduleFragment()
					: new RankFragment();
			ft.add(R.id.container, fragment, tag);
		} else {
			ft.attach(fragment);
		}
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
		Fragment fragment = getSupportFragmentManager().findFragmentByTag((String) tab.getTag());
		if (fragment != null) {
			// Detaching leaves the fragment in the manager under its tag, which is how
			// onTabSelected finds it again.
			ft.detach(fragment);
		}
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	/**
	 * Puts a banner for the app's ad unit into the layout with the given id.
	 */
	public static void initBannerAdsOnActivity(Activity activity, int layoutId) {
		// The banner goes into the container given by layoutId before loading starts.
		AdView adView = new AdView(activity);
		adView.setAdUnitId(ConstantKeyAds.ADMOD_KEY);
		((ViewGroup) activity.findViewById(layoutId)).addView(adView);
		adView.loadAd();
	}
}
