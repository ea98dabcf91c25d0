/*
 * Splash screen that registers the device for push messages when a network is present, then moves
 * to MainActivity after 1500 ms. The string check at the start can end onCreate early, and that
 * skips both the registration and the move, so the splash stays on screen.
 */
package com.rensavex.bundesliga.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.widget.Toast;

import com.rensavex.bundesliga.GcmManager;
import com.rensavex.bundesliga.R;
import com.rensavex.bundesliga.modelmanager.ModelManager;
import com.rensavex.bundesliga.network.NetworkUtility;
import com.rensavex.bundesliga.utilities.StringUtility;

public class SplashActivity extends ActionBarActivity {

	private Handler mHandler;
	private Context self;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The action bar is hidden so the splash layout fills the window.
		getSupportActionBar().hide();
		setContentView(R.layout.fragment_splash);
		self = this;
		
		if("203.0.113.10/league-ger/league/index.php/api/".equalsIgnoreCase("replace with your api link")){
			Toast.makeText(self, "Can not load data because the API URL is not configured yet. Please follow the instruction document correctly.", Toast.LENGTH_LONG).show();
			return;
		}
		
		// Registering device
		if(NetworkUtility.getInstance(self).isNetworkAvailable()){
			GcmManager mGCM = new GcmManager(self);
			String regId = mGCM.getRegid();
			// A registration id is only posted to the server when the GCM manager returns a
			// non-empty one.
			if(!StringUtility.isEmpty(regId)){
				ModelManager.postRegistratrionId(self, regId);
				Log.e("xxxxx", "yyyyyyyy");
			}
		}

		mHandler = new Handler();
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				Intent intent = new Intent(SplashActivity.this,
						MainActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_left);
				// Finishing takes the splash off the back stack, so Back from the main screen does
				// not return to it.
				finish();
			}
		}, 1500);
	}

}
