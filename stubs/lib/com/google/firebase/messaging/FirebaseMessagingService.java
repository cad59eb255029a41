// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (com.google.firebase.messaging; the
// served Firebase needs AndroidX, which can't sit beside this app's support library): only the
// members this app calls, written from its callers. The push service can't be reached from here.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A service that receives push messages in onMessageReceived; subclasses handle them.
 */
public class FirebaseMessagingService extends Service {

    /** Handles one received message; does nothing unless overridden. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /** The service can't be bound. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
