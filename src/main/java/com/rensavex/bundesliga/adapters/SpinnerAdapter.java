/*
 * Feeds a spinner with string rows and highlights one position, both in the closed spinner and in
 * its drop-down list. Both views pass through mark, which either sets the highlight colour or
 * clears it.
 */
package com.rensavex.bundesliga.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Spinner rows of plain strings; the row at the marked position (the current round, -1 for none)
 * gets a coloured background.
 */
public class SpinnerAdapter extends ArrayAdapter<String> {
	private static final int COLOR_MARKED = Color.rgb(255, 224, 130);
	/**
	 * Compared with list positions; -1 matches none, so no row is highlighted.
	 */
	private final int mMarkedPosition;

	public SpinnerAdapter(Context context, ArrayList<String> items, int markedPosition) {
		super(context, android.R.layout.simple_spinner_item, items);
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mMarkedPosition = markedPosition;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return mark(position, super.getView(position, convertView, parent));
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return mark(position, super.getDropDownView(position, convertView, parent));
	}

	private View mark(int position, View row) {
		// The transparent branch matters because rows are recycled: without it, a reused row would
		// keep the highlight it got at the marked position.
		row.setBackgroundColor(position == mMarkedPosition ? COLOR_MARKED : Color.TRANSPARENT);
		return row;
	}
}
