/*
 * Keeps one process-wide instance that posts each push message as an auto-cancelling notification;
 * tapping it opens FirstActivity with the activities above it cleared. The instance holds the
 * application context, so the activity or service that first asked for it is not retained. Each
 * call uses the counter nextId as both the PendingIntent request code and the notification id, and
 * then increments it.
 */
package com.dordalia.lucentgkhindi;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

/**
 * Posts push messages as notifications on the channel "MyChanelId" that FirstActivity creates; a
 * tap opens FirstActivity.
 */
public class NotificationHelper {
    private static NotificationHelper instance;
    private final Context context;
    /** Each message gets its own id, so a new one does not replace the last. */
    private int nextId;

    private NotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * Synchronized, so two threads cannot both see null and build two instances.
     */
    public static synchronized NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context.getApplicationContext());
        }
        return instance;
    }

    public void showNotification(String title, String message) {
        Intent intent = new Intent(context, FirstActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A distinct request code per message keeps one PendingIntent from replacing another.
        // FLAG_ONE_SHOT lets each fire once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, nextId, intent, PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "MyChanelId")
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Post-increment: the first message gets id 0 and the next gets 1. The counter lives only
        // in memory, so it starts again at 0 in a new process.
        manager.notify(nextId++, builder.build());
    }
}
