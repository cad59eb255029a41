// Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase.messaging; the served
// Firebase needs AndroidX, which can't sit beside this app's support library): only the members this
// app calls, written from its callers.
package com.google.firebase.messaging;

import java.util.Map;

/**
 * One push message: its sender, its data payload and, if any, its notification payload.
 */
public class RemoteMessage {

    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    /** Makes a message with a data payload only. */
    public RemoteMessage(String from, Map<String, String> data) {
        this(from, data, null);
    }

    /** Makes a message with a data payload and a notification payload. */
    public RemoteMessage(String from, Map<String, String> data, Notification notification) {
        this.from = from;
        this.data = data;
        this.notification = notification;
    }

    /** Returns the sender. */
    public String getFrom() {
        return from;
    }

    /** Returns the data payload, key to value. */
    public Map<String, String> getData() {
        return data;
    }

    /** Returns the notification payload, or null. */
    public Notification getNotification() {
        return notification;
    }

    /**
     * The notification payload of a message.
     */
    public static class Notification {

        private final String body;

        public Notification(String body) {
            this.body = body;
        }

        /** Returns the notification's text. */
        public String getBody() {
            return body;
        }
    }
}
