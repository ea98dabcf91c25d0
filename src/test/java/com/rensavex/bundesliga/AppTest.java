package com.rensavex.bundesliga;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensavex.bundesliga.configs.GlobalValue;
import com.rensavex.bundesliga.stub.LeagueServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

/**
 * Starts the stand-in league server on the proxy port that surefire gives every test JVM, and
 * clears the app's shared lists, which outlive one test.
 */
public abstract class AppTest {
	protected static final int PORT = Integer.getInteger("http.proxyPort");
	protected LeagueServer server;

	@Before
	public void startServer() throws Exception {
		GlobalValue.arrRankClubs = null;
		GlobalValue.arrSchedule = null;
		server = LeagueServer.start(PORT);
	}

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	/** Runs the main looper until the condition holds (answers arrive from a real server). */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	/** Every text shown under the view, in layout order. */
	protected static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}
}
