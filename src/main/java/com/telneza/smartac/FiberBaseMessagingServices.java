/*
 * Receives Firebase Cloud Messaging messages and turns a data payload whose "message" object has a
 * title into a high-priority notification. Tapping the notification opens LoginActivity with the
 * message type as an extra. The notification payload of a message is only logged.
 */
package com.telneza.smartac;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.telneza.smartac.activities.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class FiberBaseMessagingServices extends FirebaseMessagingService {

    private static final String TAG = "FirebaseMsgServices";
    /**
     * Last title, body and type parsed. They are overwritten on each message that carries a title
     * and passed straight on to sendNotification.
     */
    String title, body, type;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            // The data map's string form is parsed as JSON. A payload that does not parse ends in
            // the JSONException branch and shows nothing, but it is still logged below.
            String dataString = remoteMessage.getData().toString();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(dataString);
                // optJSONObject returns null when "message" is missing or is not an object, and
                // the check below covers that case.
                JSONObject jsonObjectNotif = jsonObject.optJSONObject("message");
                // title, body and type are instance fields; a notification is shown only for a
                // message that carries a title.
                if (jsonObjectNotif != null && jsonObjectNotif.has("title")) {
                    title = jsonObjectNotif.optString("title");
                    body = jsonObjectNotif.optString("body");
                    type = jsonObjectNotif.optString("type");
                    sendNotification(title, body, type);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

    }

    private void sendNotification(String title, String body, String type) {

        Intent intent = new Intent(this, LoginActivity.class);
        // The type travels as the "type" extra. With FLAG_ACTIVITY_CLEAR_TOP, an existing
        // LoginActivity in the task is brought forward and the activities above it are finished.
        intent.putExtra("type", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification reuse one
        // PendingIntent, whose extras are replaced by the latest type. FLAG_ONE_SHOT lets it fire
        // only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notification = new NotificationCompat.Builder(this);
        // The second setDefaults call replaces DEFAULT_ALL with DEFAULT_LIGHTS, so sound and
        // vibration come from setSound and setVibrate. The five 1000 ms values alternate between
        // waiting and vibrating.
        notification.setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL).setWhen(System.currentTimeMillis()).setSmallIcon(R.drawable.logo).setTicker("ACME CONTROLS").setContentTitle(title).setDefaults(Notification.DEFAULT_LIGHTS).setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.logo)).setContentText(body).setPriority(Notification.PRIORITY_HIGH).setVibrate(new long[]{1000, 1000, 1000, 1000, 1000}).setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Fixed id 0: each new notification replaces the one this method posted before it.
        notificationManager.notify(0, notification.build());
    }

}
