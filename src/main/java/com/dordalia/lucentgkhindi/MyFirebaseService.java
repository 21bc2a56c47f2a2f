package com.dordalia.lucentgkhindi;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A data-only message has no notification part to show.
        if (remoteMessage.getNotification() == null) return;

            String title = remoteMessage.getNotification().getTitle();
            String message = remoteMessage.getNotification().getBody();


            // Every other received message is passed to NotificationHelper, with the two strings read
            // above as title and text.
            NotificationHelper.getInstance(getApplicationContext()).showNotification(title,message);

    }
}
