/*
 * Reacts to geofence enter and exit events. For each triggering geofence it splits the request id
 * into device and user ids, reads the stored user info and the matching ON or OFF IR code from
 * preferences, posts a notification and opens a WebSocket. On open the socket sends cmd 22; a cmd
 * 22 reply makes push64CMD send cmd 64 with the IR code, and a cmd 64 reply posts an ON or OFF
 * notification and closes the socket. notifyUser must run before connectWebSocket, because it sets
 * isOff, which the socket snapshots along with acName and restores under the service lock when a
 * reply arrives.
 */
package com.telneza.smartac;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.telneza.smartac.common.AppManager;
import com.telneza.smartac.common.GoogleMap.GeofenceErrorMessages;
import com.telneza.smartac.common.PrefManager;
import com.telneza.smartac.realm.struct.CommandsHeaderStruct;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

public class GeofenceTransitionsIntentService extends IntentService {

    private static final String TAG = "GeofenceTransitionsIS";
    /**
     * userName, acName and isOff are set for each transition; socket callbacks restore acName and
     * isOff for their own exchange before reading them.
     */
    public WebSocketClient mWebSocketClient;
    private String userName;
    private boolean isOff;
    private String acName;

    public GeofenceTransitionsIntentService() {
        // The name given to IntentService names its worker thread, and intents are handled one at
        // a time on that thread.
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        // An error event carries no transitions, so its readable message is logged and the event
        // is dropped.
        if (geofencingEvent.hasError()) {
            String errorMessage = GeofenceErrorMessages.getErrorString(this, geofencingEvent.getErrorCode());
            Log.e(TAG, errorMessage);
            return;
        }

        int geofenceTransition = geofencingEvent.getGeofenceTransition();

        // Only enter and exit are acted on; any other transition, such as dwell, is logged as
        // invalid.
        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER || geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {

            String geofenceTransitionDetails = getGeofenceTransitionDetails(geofenceTransition, geofencingEvent.getTriggeringGeofences());

            // Each geofence in the event gets its own notification and socket exchange: exit takes
            // the OFF path and enter takes the ON path.
            for (Geofence geofence : geofencingEvent.getTriggeringGeofences()) {
                if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
                    sendNotificationAndCMD(geofence.getRequestId(), false);
                } else {
                    sendNotificationAndCMD(geofence.getRequestId(), true);
                }
            }
            Log.i(TAG, geofenceTransitionDetails);
        } else {
            Log.e(TAG, getString(R.string.geofence_transition_invalid_type, geofenceTransition));
        }
    }

    /**
     * Builds a log line such as "<entered string>: 17--42, 18--42" from the transition label and
     * the ids, joined with a comma and a space.
     */
    private String getGeofenceTransitionDetails(int geofenceTransition, List<Geofence> triggeringGeofences) {

        String geofenceTransitionString = getTransitionString(geofenceTransition);

        // Get the Ids of each geofence that was triggered.
        ArrayList triggeringGeofencesIdsList = new ArrayList();
        for (Geofence geofence : triggeringGeofences) {
            triggeringGeofencesIdsList.add(geofence.getRequestId());
        }
        String triggeringGeofencesIdsString = TextUtils.join(", ", triggeringGeofencesIdsList);

        return geofenceTransitionString + ": " + triggeringGeofencesIdsString;
    }

    /**
     * Synchronized on the service, the same lock that onMessage takes, so a reply restoring acName
     * and isOff cannot interleave with a transition that writes them.
     */
    private synchronized void sendNotificationAndCMD(String requestId, boolean isEntered) {

        int userType = 0;
        // Geofence request ids are "<deviceId>--<userId>"
        String[] splitValue = requestId.split("--");

        // For example, "17--42" gives device 17 and user 42. "17-42" splits into one part and is
        // ignored, and any parts after the second are dropped.
        if (splitValue.length < 2) return;

        String deviceID = splitValue[0];
        String userID = splitValue[1];
        String irCode = "";
        int id = 0;

        String userData = PrefManager.getMyStringPref(getApplicationContext(), deviceID + "USER_INFO");
        // Stored info has the form "<userType>#<userName>[#<acName>]"; for example, "1#user#hall"
        // gives type 1, name "user" and AC "HALL". With fewer than two fields, fixed defaults are
        // used and userType is 0.
        String[] userDataList = userData.split("#");
        if (userDataList.length > 1) {
            userType = Integer.parseInt(userDataList[0].trim());
            userName = userDataList[1];
            acName = userDataList.length > 2 ? userDataList[2] : "";
            acName = acName.toUpperCase();
        } else {
            userName = "ACME CONTROLS";
            acName = "ACME CONTROLS AC";
            userType = 0;
        }

        // parseInt throws NumberFormatException for a non-numeric device id. The id offsets the
        // notification ids: device 17 uses 18 for near and 19 for away.
        id = Integer.parseInt(deviceID);

        if (isEntered) {
            irCode = PrefManager.getMyStringPref(getApplicationContext(), deviceID + "IRCodeON");
            // userType 1 names the user in the text; any other type addresses the reader as "You".
            if (userType == 1)
                notifyUser(acName, capitalize(userName) + " is close to " + acName, false, id + 1);
            else
                notifyUser(acName, "You are close to " + acName, false, id + 1);

            // Runs after notifyUser, so isOff is already false when connectWebSocket snapshots it
            // for the ON command.
            connectWebSocket(userID, deviceID, irCode);

        } else {
            irCode = PrefManager.getMyStringPref(getApplicationContext(), deviceID + "IRCodeOFF");
            if (userType == 1)
                notifyUser(acName, capitalize(userName) + " is now away from " + acName, true, id + 2);
            else
                notifyUser(acName, "You are away from " + acName, true, id + 2);

            // notifyUser has just set isOff to true, and connectWebSocket snapshots it for the OFF
            // command.
            connectWebSocket(userID, deviceID, irCode);

        }
    }

    /**
     * Upper-cases the first letter and lower-cases the rest of each run of ASCII letters, keeping
     * all other characters: "hELLO wORLD" becomes "Hello World" and "a-b" becomes "A-B".
     */
    private String capitalize(String str) {
        StringBuffer s = new StringBuffer();

        Pattern p = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(str);

        while (m.find()) {
            m.appendReplacement(s, m.group(1).toUpperCase() + m.group(2).toLowerCase());
        }

        return m.appendTail(s).toString();
    }

    /**
     * Besides posting, this sets isOff, the flag push64CMD reads to pick cmdId.
     * setAutoCancel(false) keeps the notification after it is tapped, and posting again with the
     * same id replaces it.
     */
    private void notifyUser(String title, String msg, boolean isOFF, int id) {
        isOff = isOFF;
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this).setSmallIcon(R.drawable.logo).setContentTitle(title).setContentText(msg).setDefaults(Notification.DEFAULT_ALL).setAutoCancel(false);
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(id, mBuilder.build());
    }

    private String getTransitionString(int transitionType) {
        switch (transitionType) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                return getString(R.string.geofence_transition_entered);
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                return getString(R.string.geofence_transition_exited);
            default:
                return getString(R.string.unknown_geofence_error);
        }
    }

    private void connectWebSocket(final String userID, final String deviceID, final String irCode) {
        // Snapshots of the fields as they are now. A later transition may overwrite isOff and
        // acName before this socket's replies arrive, and onMessage puts these values back.
        final boolean off = isOff;
        final String ac = acName;
        try {
            URI uri = new URI(AppManager.baseSocketURL);
            // A new client on each call replaces mWebSocketClient. 5000 is the connect timeout in
            // milliseconds, and null means no extra handshake headers.
            mWebSocketClient = new WebSocketClient(uri, new Draft_6455(), null, 5000) {
                @Override
                public void onOpen(ServerHandshake serverHandshake) {
                    Log.d("ACME", "Opened");

                    //Take action where the connection is open/established.
                    //In other words you can put your sendMessage code here.
                    try {
                        JSONObject triggerCMD = new JSONObject();
                        triggerCMD.put("cmd", 22);
                        triggerCMD.put("src", 20);
                        triggerCMD.put("dest", 10);
                        triggerCMD.put("dir", 1);
                        triggerCMD.put("deviceId", String.valueOf(deviceID));
                        triggerCMD.put("userId", String.valueOf(userID));
                        triggerCMD.put("key", "0");
                        triggerCMD.put("cmdId", 1);
                        // requestTime is in whole seconds: 123456 ms becomes 123.
                        triggerCMD.put("requestTime", System.currentTimeMillis() / 1000);

                        // device_token is added only when the pref is non-null; otherwise the
                        // command is sent without it and a warning is logged.
                        if (PrefManager.getMyStringPref(getApplicationContext(), "DeviceToken") != null)
                            triggerCMD.put("device_token", PrefManager.getMyStringPref(getApplicationContext(), "DeviceToken"));
                        else
                            Log.w(TAG, "LAN on Cloud CMD issue");

                        try {
                            // send throws WebsocketNotConnectedException if the socket has already
                            // closed; that case is only logged.
                            send(triggerCMD.toString());
                        } catch (WebsocketNotConnectedException e) {
                            Log.i(TAG, "OnReceived: " + "WebSocket is already closed.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onMessage(String s) {
                    final String message = s;
                    Log.d("ACME", "Rec: " + message);

                    // Restores this exchange's client, isOff and acName under the service lock, so
                    // parseResponse and push64CMD act on this socket and transition even if
                    // another transition has replaced the fields.
                    synchronized (GeofenceTransitionsIntentService.this) {
                        mWebSocketClient = this;
                        isOff = off;
                        acName = ac;
                        parseResponse(s, userID, deviceID, irCode);
                    }
                    try {
                        // A cmd 64 reply ends the exchange, so the socket is closed once that
                        // reply has been handled.
                        if (new JSONObject(s).optInt("cmd") == 64) close();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onClose(int i, String s, boolean b) {
                    Log.d("ACME", "Closed: " + s);
                }

                @Override
                public void onError(Exception e) {
                    Log.d("ACME", "Error: " + e.getMessage());
                }
            };
            // Checks for a lost connection every 5 seconds. connect() returns at once, and the
            // callbacks above run on the client's own thread.
            mWebSocketClient.setConnectionLostTimeout(5);
            mWebSocketClient.connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    private void parseResponse(String recMSG, String userID, String
            deviceID, String irCode) {

        try {
            JSONObject recData = new JSONObject(recMSG);
            // A cmd 22 reply answers the request sent in onOpen and triggers the cmd 64 IR
            // command, while a cmd 64 reply confirms it. Other cmd values are ignored, as are
            // replies without cmd, for which optInt gives 0.
            if (recData.optInt("cmd") == 22) {
                push64CMD(0, userID, deviceID, irCode);
            } else if (recData.optInt("cmd") == 64) {
                recData = new JSONObject(recMSG);

                CommandsHeaderStruct header = new CommandsHeaderStruct();
                header.cmd = recData.getInt("cmd");
                header.src = recData.optInt("src");
                header.dest = recData.optInt("dest");
                header.dir = recData.optInt("dir");
                header.deviceId = recData.optInt("deviceId");
                header.userId = recData.optInt("userId");
                header.response = recData.optLong("responseTime");
                header.code = recData.optInt("code");

                if (recData.has("cmdId")) header.cmdID = recData.optInt("cmdId");

                // cmdID 1 is reported as turning ON and any other value as turning OFF. The ids
                // come from the reply's deviceId: 17 gives 20 for ON and 21 for OFF, and a missing
                // deviceId gives 3 or 4.
                if (header.cmdID == 1)
                    notifyUser(acName, "AC " + acName + " is being turned ON", false, header.deviceId + 3);
                else
                    notifyUser(acName, "AC " + acName + " is being turned OFF", true, header.deviceId + 4);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the cmd 64 command with the IR payload and sends it on the client that is current at
     * the time of the call, which onMessage has just set to this exchange's socket.
     */
    private void push64CMD(final int deviceCount, final String userID, final String deviceID, final String irCode) {

        try {
            final JSONObject headerJSON = new JSONObject();
            headerJSON.put("cmd", 64);
            headerJSON.put("src", 20);
            headerJSON.put("dest", 10);
            headerJSON.put("dir", 1);
            headerJSON.put("deviceId", String.valueOf(deviceID));
            headerJSON.put("userId", String.valueOf(userID));
            headerJSON.put("key", "0");

            // isOff is the value set for this exchange's transition, not taken from the irCode passed in.
            if (isOff)
                headerJSON.put("cmdId", 2);
            else
                headerJSON.put("cmdId", 1);

            headerJSON.put("requestTime", System.currentTimeMillis() / 1000);

            JSONObject IRdataJSON = new JSONObject();
            IRdataJSON.put("ir_src", 0);
            IRdataJSON.put("ir_freq", 38000);
            // The IR code is sent as the stored string, with fixed values of 0 for source and
            // 38000 for frequency.
            IRdataJSON.put("ir_data", irCode);

            headerJSON.put("data", IRdataJSON);

            // Captured in a local so the new thread sends on this exchange's socket even if
            // mWebSocketClient is replaced before it runs. If the socket has closed, the message
            // is logged rather than thrown.
            final WebSocketClient client = mWebSocketClient;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        client.send(headerJSON.toString());
                    } catch (WebsocketNotConnectedException e) {
                        Log.i(TAG, "OnReceived: " + "WebSocket is already closed. msg=" + headerJSON.toString());
                    }
                }
            }).start();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
