/*
 * Pushes GCM broadcasts through the receiver and then GCMIntentService under Robolectric, and
 * checks what follows. A goal message must give exactly one notification and a vibration. A second
 * goal message must replace that notification rather than add one. A registration message must be
 * stored on the device and posted to the league server. Every check after delivery goes through
 * waitFor, because the results appear only after main-looper turns and server round trips.
 */
package com.rensavex.bundesliga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMBroadcastReceiver;
import com.rensavex.bundesliga.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class GCMIntentServiceTest extends AppTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** Delivers a GCM broadcast as the device would: receiver, then the app's intent service. */
	private void deliver(Intent broadcast) {
		// The receiver only starts a service. That started intent is taken from the application
		// shadow and checked to target GCMIntentService before the service is built and run, so
		// wrong routing fails here at once instead of timing out later.
		new GCMBroadcastReceiver().onReceive(app, broadcast);
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(GCMIntentService.class.getName(), started.getComponent().getClassName());
		Robolectric.buildService(GCMIntentService.class, started).create().startCommand(0, 1);
	}

	/**
	 * Builds a RECEIVE broadcast for club 71 at minute 23 with score 1:0. The type extra picks the
	 * event: judging by the expected texts, the test uses 1 for a goal and 4 for an own goal.
	 */
	private static Intent goal(String type) {
		return new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("type", type)
				.putExtra("clubId", "71").putExtra("minute", "23").putExtra("current_score", "1:0");
	}

	@Test
	public void goalMessagePostsNotificationThenVibrates() throws Exception {
		ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
		deliver(goal("1"));
		// Waits until one notification is posted and the vibrator is running, since either may
		// come last.
		waitFor(() -> notifications.size() == 1 && shadowOf(app.getSystemService(android.os.Vibrator.class)).isVibrating());
		Notification n = notifications.getAllNotifications().get(0);
		assertEquals("TOR! - Bayern München, 23', Ergebnis: 1:0", n.extras.getString(Notification.EXTRA_TEXT));
		assertEquals("Bundesliga", n.extras.getString(Notification.EXTRA_TITLE));
		// Tapping the notification must open MainActivity with the pushNotification extra set to
		// true.
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
		assertTrue(open.getBooleanExtra("pushNotification", false));
		assertEquals(1000, ((ShadowVibrator) shadowOf(app.getSystemService(android.os.Vibrator.class))).getMilliseconds());

		// A second event for the same club must replace the first notification: its text switches
		// to the own-goal wording while the count stays at 1.
		deliver(goal("4"));
		waitFor(() -> notifications.getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT).startsWith("Eigentor! - Bayern"));
		assertEquals(1, notifications.size());
	}

	@Test
	public void registrationIsStoredAndPosted() throws Exception {
		// A REGISTRATION broadcast carries the id, which must both reach the server and be
		// readable back through GcmManager.
		deliver(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "reg-7"));
		waitFor(() -> server.registeredDevices.contains("reg-7"));
		assertEquals("reg-7", new GcmManager(app).getRegid());
	}
}
