// Stand-in for the push service's client (not rebuilt here): a subscription is only logged.
package com.google.firebase.messaging;

import android.util.Log;

/**
 * No server is contacted here, whereas the push client registers the topic with the service so
 * that topic messages reach the device.
 */
public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void subscribeToTopic(String topic) {
        Log.d("FirebaseMessaging", "Subscribed to topic: " + topic);
    }
}
