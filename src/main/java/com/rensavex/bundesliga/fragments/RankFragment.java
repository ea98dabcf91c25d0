/*
 * Shows the league table as a simple list and opens the club screen for a tapped row. The table
 * comes from GlobalValue.arrRankClubs when that list is filled. Otherwise it is requested, parsed
 * into GlobalValue and then shown, so other screens get the names as well. List positions map one
 * to one onto the shared list's indexes.
 */
package com.rensavex.bundesliga.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.rensavex.bundesliga.activities.ClubDetailActivity;
import com.rensavex.bundesliga.adapters.ScheduleMatchsAdapter;
import com.rensavex.bundesliga.configs.GlobalValue;
import com.rensavex.bundesliga.json.utils.ParserUtils;
import com.rensavex.bundesliga.modelmanager.ModelManager;
import com.rensavex.bundesliga.modelmanager.ModelManagerListener;

import java.util.ArrayList;

/**
 * The league table in the order the server sends it: position, club (named as everywhere in the
 * app), points. A tapped club opens ClubDetailActivity.
 */
public class RankFragment extends ListFragment {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A null or empty list triggers the request; if it fails, onError leaves the screen
		// without a list.
		if (GlobalValue.arrRankClubs == null || GlobalValue.arrRankClubs.size() == 0) {
			ModelManager.getClubs(getActivity(), true, new ModelManagerListener() {

				@Override
				public void onSuccess(Object object) {
					GlobalValue.arrRankClubs = ParserUtils.parserRankClubs((String) object);
					showTable();
				}

				@Override
				public void onError() {
				}
			});
		} else {
			showTable();
		}
	}

	private void showTable() {
		// The answer can arrive after the fragment has left its activity, and the adapter needs
		// one as its context.
		if (getActivity() == null) {
			return;
		}
		ArrayList<String> rows = new ArrayList<String>();
		for (int i = 0; i < GlobalValue.arrRankClubs.size(); i++) {
			// Example: a first club with 34 points gives the row "1. Name   34".
			rows.add((i + 1) + ". "
					+ ScheduleMatchsAdapter.getClubName(GlobalValue.arrRankClubs.get(i).getmId()) + "   "
					+ GlobalValue.arrRankClubs.get(i).getmPTS());
		}
		setListAdapter(new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_list_item_1, rows));
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// Rows were built in the shared list's order, so the clicked position indexes the same
		// club.
		ClubDetailActivity.currentClub = GlobalValue.arrRankClubs.get(position);
		startActivity(new Intent(getActivity(), ClubDetailActivity.class));
	}
}
