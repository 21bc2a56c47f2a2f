/*
 * Runs the push services in Robolectric. Messages must become notifications on channel
 * "MyChanelId" that open FirstActivity, and a token refresh must be logged under MyFirebaseToken.
 * NotificationManager's shadow keeps every posted notification, so the test reads them back in
 * posting order.
 */
package com.dordalia.lucentgkhindi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** A push message becomes a notification; a refreshed token is logged. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void eachMessageIsPostedOnTheChannelAndOpensTheHomeScreen() {
        MyFirebaseService service = Robolectric.buildService(MyFirebaseService.class).create().get();
        // The message built with no arguments must post nothing, so three calls leave two
        // notifications.
        service.onMessageReceived(new RemoteMessage());
        service.onMessageReceived(new RemoteMessage("पहला", "पहला संदेश"));
        service.onMessageReceived(new RemoteMessage("दूसरा", "दूसरा संदेश"));
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Distinct ids from NotificationHelper keep both messages. A reused id would leave only
        // the last.
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(2, posted.size());
        String[] titles = {"पहला", "दूसरा"};
        for (int i = 0; i < 2; i++) {
            // Each notification must keep its own title and text and use the channel FirstActivity
            // creates.
            assertEquals("MyChanelId", posted.get(i).getChannelId());
            assertEquals(titles[i], posted.get(i).extras.getString(Notification.EXTRA_TITLE));
            assertEquals(titles[i] + " संदेश", posted.get(i).extras.getString(Notification.EXTRA_TEXT));
        }
        // The saved intent is the one wrapped in the PendingIntent, so its component is the
        // activity a tap opens.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(FirstActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void aRefreshedTokenIsLogged() {
        Robolectric.buildService(MyFirebaseInstanceIdService.class).create().get().onTokenRefresh();
        String logged = ShadowLog.getLogsForTag("MyFirebaseToken").get(0).msg;
        // The log line must be the prefix "Refreshed token: " followed by the token that
        // FirebaseInstanceId returns.
        assertEquals("Refreshed token: " + FirebaseInstanceId.getInstance().getToken(), logged);
    }
}
