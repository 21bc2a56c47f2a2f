// Stand-in for the push service's message (not rebuilt here): a notification title and body,
// or no notification part at all.
package com.google.firebase.messaging;

/**
 * There is no getData here; the push service's message also carries a data map, sender and message
 * id.
 */
public class RemoteMessage {
    private final Notification notification;

    public RemoteMessage(String title, String body) {
        notification = new Notification(title, body);
    }

    /** A message that carries only a data payload, with no notification part. */
    public RemoteMessage() {
        notification = null;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
