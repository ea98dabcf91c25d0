/*
 * Receives push messages through the GCM base service and handles the registration lifecycle,
 * using the sender id from ConstantKeyAds. For each message, it reads the event type, club, minute
 * and score extras and joins them into one line of text. It posts that text as a notification that
 * opens MainActivity, then vibrates. On registration, it stores the id through GcmManager and
 * passes it to ModelManager only when it is non-empty.
 */
package com.rensavex.bundesliga;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.rensavex.bundesliga.activities.MainActivity;
import com.rensavex.bundesliga.configs.ConstantKeyAds;
import com.rensavex.bundesliga.modelmanager.ModelManager;
import com.rensavex.bundesliga.utilities.StringUtility;

public class GCMIntentService extends GCMBaseIntentService {

    private final String TAG = "GCMIntentService";
    /**
     * Every notification is posted under this one id, so a newer event replaces the one still
     * showing instead of adding a second entry.
     */
    private final int NOTIFICATION_ID = 1;

    public GCMIntentService() {
	// The sender id handed to the base service decides which sender's registrations and messages
	// this service receives.
	super(ConstantKeyAds.SENDER_ID);
    }

    @Override
    protected void onError(Context context, String errorId) {

	Log.e(TAG, "onError: " + errorId);
    }

    @Override
    protected void onMessage(Context context, Intent data) {

	Log.e(TAG, "onMessage: " + data);

	// The notification is posted first, and the one-second vibration follows it.
	sendNotification(context, data);

	// Get instance of Vibrator from current Context
	Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

	// Vibrate for 1000 milliseconds
	v.vibrate(1000);

    }

    @Override
    protected void onRegistered(Context context, String registrationId) {

	Log.e(TAG, "onRegistered: " + registrationId);

	GcmManager gcmManager = new GcmManager(context);
	// The id is stored locally even when it is empty, but it is passed on to ModelManager only
	// when StringUtility reports it non-empty.
	gcmManager.setRegistrationId(context, registrationId);
	if (!StringUtility.isEmpty(registrationId)) {
	    ModelManager.postRegistratrionId(this, registrationId);
	}

    }

    @Override
    protected void onUnregistered(Context context, String registrationId) {

	Log.e(TAG, "onUnregistered:  " + registrationId);
    }

    private void sendNotification(Context context, Intent data) {

	String typeEvent = data.getStringExtra("type");
	String clubId = data.getStringExtra("clubId");
	String minute = data.getStringExtra("minute");
	String currentScores = data.getStringExtra("current_score");

	String strType = "";
	// Type codes other than "1" and "4" leave the prefix empty, so the text then begins directly
	// with the club name.
	if (typeEvent.equals("1")) { // TYPE_GOAL
	    strType = "TOR! - ";
	} else if (typeEvent.equals("4")) { // TYPE_OWN_GOAL
	    strType = "Eigentor! - ";
	}

	String strClub = "";
	// A club id that matches none of the branches leaves strClub empty, and the text then starts
	// with a bare comma after any prefix.
	if (clubId.equals("59")) { // FcAugsburg
	    strClub = "FC Augsburg";
	} else if (clubId.equals("71")) { // Bayern
	    strClub = "Bayern München";
	} else if (clubId.equals("69")) { // Bremen
	    strClub = "Werder Bremen";
	} else if (clubId.equals("57")) { // Dortmund
	    strClub = "Borussia Dortmund";
	} else if (clubId.equals("230")) { // Frankfurt
	    strClub = "Eintracht Frankfurt";
	} else if (clubId.equals("1158")) { // Darmstadt
	    strClub = "Darmstadt";
	} else if (clubId.equals("58")) { // Hamburg
	    strClub = "Hamburger SV";
	} else if (clubId.equals("63")) { // Hannover
	    strClub = "Hannover 96";
	} else if (clubId.equals("65")) { // Hertha
	    strClub = "Hertha BSC";
	} else if (clubId.equals("64")) { // Hoffenheim
	    strClub = "1899 Hoffenheim";
	} else if (clubId.equals("61")) { // Koln
	    strClub = "1.FC Köln";
	} else if (clubId.equals("73")) { // Mainz
	    strClub = "1.FSV Mainz 05";
	} else if (clubId.equals("74")) { // Leverkusen
	    strClub = "Bayer 04 Leverkusen";
	} else if (clubId.equals("72")) { // Gladbach
	    strClub = "Borussia Mönchengladbach";
	} else if (clubId.equals("1159")) { // Ingolstadt
	    strClub = "Ingolstadt";
	} else if (clubId.equals("68")) { // Schalke
	    strClub = "FC Schalke 04";
	} else if (clubId.equals("67")) { // Stuttgart
	    strClub = "VfB Stuttgart";
	} else if (clubId.equals("62")) { // Wolfsburg
	    strClub = "VfL Wolfsburg";
	}

	// For type "1", clubId "57", minute "23" and current_score "1:0", this gives "TOR! - Borussia
	// Dortmund, 23', Ergebnis: 1:0".
	String strNotification = strType + strClub + ", " + minute + "\'" + ", Ergebnis: " + currentScores;

	// get reference to NotificationManager
	NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	// create new Intent that triggered by clicking on notification
	Intent pushNotificationIntent = new Intent(context, MainActivity.class);
	// The true pushNotification extra marks this launch of MainActivity as coming from a tapped
	// notification.
	pushNotificationIntent.putExtra("pushNotification", true);
	// PendingIntent that wraps our MainActivity intent
	PendingIntent contentIntent = PendingIntent.getActivity(context, 0, pushNotificationIntent, 0);

	// BigTextStyle shows the whole text when the notification is expanded, while setContentText
	// gives the collapsed line, and setAutoCancel removes the notification once it is tapped.
	NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.logo_bundesliga)
			.setContentTitle(context.getString(R.string.app_name)).setStyle(new NotificationCompat.BigTextStyle().bigText(strNotification))
			.setContentText(strNotification).setAutoCancel(true);
	mBuilder.setContentIntent(contentIntent);
	// finally notificationManager fire notification, by issuing
	// notificationManager.notify(notificationid, reference to Notification
	// object).
	mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());

    }

}
