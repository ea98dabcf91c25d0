/*
 * Shows one club's standings and background for the club held in the static currentClub, which
 * must be set before this activity starts. onCreate picks a display title from the club id, binds
 * the views, fills the stats, then loads an info text from the assets. Loading that text also
 * extends url with the club's page path, so the "view detail" button opens the right page only
 * after getClubsInformation has run once. Club ids are compared as strings in two separate
 * if-chains that must be kept in step.
 */
package com.rensavex.bundesliga.activities;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.rensavex.bundesliga.R;
import com.rensavex.bundesliga.fragments.TimeLineFragment;
import com.rensavex.bundesliga.objects.RankClubsObj;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ClubDetailActivity extends ActionBarActivity {
	private Button mBtnViewDetail;
	private TextView mLblDraw;
	private TextView mLblGd;
	private TextView mLblLose;
	private TextView mLblPlayed;
	private TextView mLblPoint;
	private TextView mLblWin;
	private TextView mLblInfo;
	private ImageView mLogo;

	/**
	 * Base address of the club pages; a club path is appended to it once per activity instance in
	 * getClubsInformation.
	 */
	private String url = "http://www.bundesliga.com/en/liga/clubs/";
	/**
	 * Static and shared: the caller assigns it before starting this activity, and a null here
	 * fails on the first getter in onCreate.
	 */
	public static RankClubsObj currentClub;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_club_detail);
		String nameClub;

		// The feed name is the fallback; an id missing from the chain below keeps it as the title.
		nameClub = currentClub.getmNameClubs();
		if (currentClub.getmId().equals("59")) {
			nameClub = "FC Augsburg";
		} else if (currentClub.getmId().equals("71")) {
			nameClub = "Bayern M\u00fcnchen";
		} else if (currentClub.getmId().equals("69")) {
			nameClub = "Werder Bremen";
		} else if (currentClub.getmId().equals("57")) {
			nameClub = "Borussia Dortmund";
		} else if (currentClub.getmId().equals("230")) {
			nameClub = "Eintracht Frankfurt";
		} else if (currentClub.getmId().equals("1158")) {
			nameClub = "Darmstadt";
		} else if (currentClub.getmId().equals("58")) {
			nameClub = "Hamburger SV";
		} else if (currentClub.getmId().equals("63")) {
			nameClub = "Hannover 96";
		} else if (currentClub.getmId().equals("65")) {
			nameClub = "Hertha BSC";
		} else if (currentClub.getmId().equals("64")) {
			nameClub = "1899 Hoffenheim";
		} else if (currentClub.getmId().equals("61")) {
			nameClub = "1.FC K\u00f6ln";
		} else if (currentClub.getmId().equals("73")) {
			nameClub = "1.FSV Mainz 05";
		} else if (currentClub.getmId().equals("74")) {
			nameClub = "Bayer 04 Leverkusen";
		} else if (currentClub.getmId().equals("72")) {
			nameClub = "Borussia M\u00f6nchengladbach";
		} else if (currentClub.getmId().equals("1159")) {
			nameClub = "Ingolstadt";
		} else if (currentClub.getmId().equals("68")) {
			nameClub = "FC Schalke 04";
		} else if (currentClub.getmId().equals("67")) {
			nameClub = "VfB Stuttgart";
		} else if (currentClub.getmId().equals("62")) {
			nameClub = "VfL Wolfsburg";
		}

		getSupportActionBar().setTitle(nameClub);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Views must be bound before initData and getClubsInformation write into them.
		initControls();
		initData();
		getClubsInformation(currentClub.getmId());
		MainActivity.initBannerAdsOnActivity(this, R.id.ll_admob);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home arrow closes the screen; the event is still passed on to the superclass.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	private void initControls() {
		mLogo = (ImageView) findViewById(R.id.img_club_detail);
		mLblDraw = (TextView) findViewById(R.id.lbl_value_draw);
		mLblGd = (TextView) findViewById(R.id.lbl_value_goal_difference);
		mLblLose = (TextView) findViewById(R.id.lbl_value_lose);
		mLblPlayed = (TextView) findViewById(R.id.lbl_value_played);
		mLblPoint = (TextView) findViewById(R.id.lbl_value_point);
		mLblWin = (TextView) findViewById(R.id.lbl_value_win);
		mLblInfo = (TextView) findViewById(R.id.lbl_club_info);

		mBtnViewDetail = (Button) findViewById(R.id.btn_view_club_detail);
		// Reads url when clicked, not when set up, so it sees the club path added later in
		// onCreate.
		mBtnViewDetail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {

					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(i);
				} catch (ActivityNotFoundException t) {
					Toast.makeText(ClubDetailActivity.this,
							"Page has been removed!", Toast.LENGTH_SHORT)
							.show();
				}

			}
		});
	}

	private void initData() {
		// The shared helper picks the large logo by club id.
		TimeLineFragment.setLargeLogoClubs(currentClub.getmId(), mLogo);
		// The stats are set from the object's getters as they are, with no formatting here.
		mLblDraw.setText(currentClub.getmD());
		mLblGd.setText(currentClub.getmGD());
		mLblLose.setText(currentClub.getmL());
		mLblPlayed.setText(currentClub.getmP());
		mLblPoint.setText(currentClub.getmPTS());
		mLblWin.setText(currentClub.getmW());
	}

	/**
	 * Reads the club info text from the assets and builds the club page URL.
	 */

	private void getClubsInformation(String idClub) {
		// Each branch below adds both the asset file name and the page path for the same id. For
		// an unknown id the path stays the bare folder, the open is expected to fail, and url
		// keeps only its base.
		AssetManager assetManager = getAssets();
		String path = "clubsInfo/";
		if (idClub.equalsIgnoreCase("59")) {
			path += "augsburg.txt";
			url += "fc-augsburg-1907/";
		} else if (idClub.equalsIgnoreCase("71")) {
			path += "bayern.txt";
			url += "fc-bayern-muenchen/";
		} else if (idClub.equalsIgnoreCase("69")) {
			path += "bremen.txt";
			url += "werder-bremen/";
		} else if (idClub.equalsIgnoreCase("57")) {
			path += "dortmund.txt";
			url += "borussia-dortmund/";
		} else if (idClub.equalsIgnoreCase("230")) {
			path += "frankfurt.txt";
			url += "eintracht-frankfurt/";
		} else if (idClub.equalsIgnoreCase("1158")) {
			path += "darmstadt.txt";
			// This club's page path, and the one for id 1159, end with an extra index segment.
			url += "sv-darmstadt-98/index/";
		} else if (idClub.equalsIgnoreCase("58")) {
			path += "hamburg.txt";
			url += "hamburger-sv/";
		} else if (idClub.equalsIgnoreCase("63")) {
			path += "hannover.txt";
			url += "hannover-96/";
		} else if (idClub.equalsIgnoreCase("65")) {
			path += "hertha.txt";
			url += "hertha-bsc/";
		} else if (idClub.equalsIgnoreCase("64")) {
			path += "hoffenheim.txt";
			url += "tsg-1899-hoffenheim/";
		} else if (idClub.equalsIgnoreCase("61")) {
			path += "koln.txt";
			url += "1-fc-koeln/";
		} else if (idClub.equalsIgnoreCase("74")) {
			path += "leverkusen.txt";
			url += "bayer-leverkusen/";
		} else if (idClub.equalsIgnoreCase("73")) {
			path += "mainz.txt";
			url += "fsv-mainz-05/";
		} else if (idClub.equalsIgnoreCase("72")) {
			path += "monchengladbach.txt";
			url += "bor-moenchengladbach/";
		} else if (idClub.equalsIgnoreCase("1159")) {
			path += "ingolstadt.txt";
			url += "fc-ingolstadt-04/index/";
		} else if (idClub.equalsIgnoreCase("68")) {
			path += "schalke.txt";
			url += "fc-schalke-04/";
		} else if (idClub.equalsIgnoreCase("67")) {
			path += "stuttgart.txt";
			url += "vfb-stuttgart/";
		} else if (idClub.equalsIgnoreCase("62")) {
			path += "wolfburgs.txt";
			url += "vfl-wolfsburg/";
		}
		try {
			InputStream is = assetManager.open(path);
			if (is != null) {
				// Set up the readers for the file content
				InputStreamReader isReader = new InputStreamReader(is,
						"ISO-8859-1");
				BufferedReader bfReader = new BufferedReader(isReader);

				// Read the file line by line
				String strInfo = "";
				while (true) {
					String line = bfReader.readLine();
					if (line == null)
						break; // end of file reached

					// Every line gets a trailing newline, so a two-line file "A", "B" becomes
					// "A\nB\n".
					strInfo += line + "\n";
				}
				// The reader is closed only when reading ends normally; after an IOException the
				// info label keeps whatever the layout set.
				bfReader.close();
				mLblInfo.setText(strInfo);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
