/*
 * Learns the current round the same way the app does, by asking ModelManager for round "0" and
 * parsing the answer. That makes the checks hold for any data file. The splash is then started
 * with a stored push id: it must post that id, wait, finish and start MainActivity. The main
 * screen built from that intent is expected to select the round and list its matches. Native
 * graphics mode lets the decor view really draw into the bitmap saved as the screenshot.
 */
package com.rensavex.bundesliga.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.rensavex.bundesliga.AppTest;
import com.rensavex.bundesliga.GcmManager;
import com.rensavex.bundesliga.R;
import com.rensavex.bundesliga.configs.ConstantKeyAds;
import com.rensavex.bundesliga.json.utils.ParserUtils;
import com.rensavex.bundesliga.modelmanager.ModelManager;
import com.rensavex.bundesliga.modelmanager.ModelManagerListener;
import com.rensavex.bundesliga.objects.MatchObj;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start: the splash posts the stored push id, then opens MainActivity, which shows the
 * round that the server reports as current, whatever data it serves. Also the README's start
 * command: it prints the screen's texts and writes target/screenshots/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashActivityTest extends AppTest {

	@Test
	public void splashRegistersDeviceAndOpensScheduleOfCurrentRound() throws Exception {
		AtomicReference<String> answer = new AtomicReference<String>();
		// Round "0" asks for the current round. The first match of the answer gives the round
		// number the main screen must select.
		ModelManager.getMatchesByRound(RuntimeEnvironment.getApplication(), "0", false, new ModelManagerListener() {
			public void onSuccess(Object object) {
				answer.set((String) object);
			}

			public void onError() {
			}
		});
		waitFor(() -> answer.get() != null);
		ArrayList<MatchObj> current = ParserUtils.parserSchedule(answer.get());
		String round = current.get(0).getmRound();

		// With an id already stored, the splash posts it to the server. Without one, it starts GCM
		// registration, as the second test checks.
		new GcmManager(RuntimeEnvironment.getApplication()).setRegistrationId(RuntimeEnvironment.getApplication(), "device-1");
		SplashActivity shown = Robolectric.buildActivity(SplashActivity.class).setup().get();
		waitFor(() -> server.registeredDevices.contains("device-1"));
		// Advances the main looper's clock by 1.5 seconds, so a start of MainActivity delayed up
		// to that long has run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		Intent next = shadowOf(shown).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(shown.isFinishing());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		ListView matches = (ListView) main.findViewById(R.id.lv_matchs);
		Spinner rounds = (Spinner) main.findViewById(R.id.spin_duration);
		// The round spinner's position equals the round number. The list must hold as many matches
		// as the round-0 answer, with the first from that round.
		waitFor(() -> rounds.getSelectedItemPosition() == Integer.parseInt(round) && matches.getAdapter() != null
				&& matches.getAdapter().getCount() == current.size()
				&& ((MatchObj) matches.getAdapter().getItem(0)).getmRound().equals(round));
		shadowOf(Looper.getMainLooper()).idle();

		View root = main.getWindow().getDecorView().getRootView();
		System.out.println("Screen of " + main.getClass().getSimpleName() + ": " + texts(root));
		// The bitmap takes the decor view's laid-out size. It is drawn, then compressed as PNG at
		// quality 100, and compress must report success.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/screenshots/main.png");
		// mkdirs creates target/screenshots when it is absent.
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
		}
	}

	@Test
	public void splashWithoutStoredIdAsksGcmToRegister() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Registration is requested by starting a service whose sender extra must be the
		// configured sender id.
		Intent request = shadowOf(splash.getApplication()).getNextStartedService();
		assertEquals("com.google.android.c2dm.intent.REGISTER", request.getAction());
		assertEquals(ConstantKeyAds.SENDER_ID, request.getStringExtra("sender"));
	}
}
