/*
 * Application-wide hub that owns one DeviceConnectionManager per appliance of the selected group,
 * a single cloud WebSocket shared by all of them, and a background flag for internet reachability.
 * initDeviceConnectionManger builds the managers and the lookup maps; web messages arriving on the
 * socket are routed by parseResponse to those managers through responseManagerHashMap. Socket
 * closes and errors notify managers that are not on TCP and then hand off to
 * checkWiFiAndMakeWebConnection, which waits on appManager.isWiFiAvaible (kept current by the poll
 * thread started in initGlobalData) before reconnecting. setActivity or updateActivity must set
 * mActivity before web messages, fonts or sync calls are used, and initGlobalData must run before
 * the sync calls that rely on serverCalls and methods.
 */
package com.telneza.smartac.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.devs.acr.AutoErrorReporter;
import com.facebook.login.widget.ProfilePictureView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.telneza.smartac.common.AppManager;
import com.telneza.smartac.common.DiscoveryManager.DeviceDiscoveryManager;
import com.telneza.smartac.common.FontType;
import com.telneza.smartac.common.InternetCheck;
import com.telneza.smartac.common.Methods;
import com.telneza.smartac.common.MyThreadUncaughtExceptionHandler;
import com.telneza.smartac.common.ParsingCalls;
import com.telneza.smartac.common.ServerCalls;
import com.telneza.smartac.common.SocketConnections.CommandSenderManager;
import com.telneza.smartac.common.SocketConnections.DeviceConnectionManager;
import com.telneza.smartac.interfaces.DeviceDiscoveryInterface;
import com.telneza.smartac.interfaces.OnJSONResponseCallback;
import com.telneza.smartac.interfaces.OnStatusCallBack;
import com.telneza.smartac.interfaces.OnWebAndTcpSocketCallBack;
import com.telneza.smartac.model.ApplianceGroupInfoStruct;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;
import com.telneza.smartac.realm.common.RealmQueries;
import com.telneza.smartac.realm.common.RealmUtils;
import com.telneza.smartac.realm.struct.CommandsHeaderStruct;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends Application {
    public Activity mActivity;
    /**
     * Keys are the realm appliance ID concatenated with the MAC string, so ID 12 with MAC "AA:BB"
     * gives "12AA:BB"; every lookup in this class rebuilds the key the same way.
     */
    public LinkedHashMap<String, DeviceConnectionManager> connectionManagerHashMap;
    public LinkedHashMap<String, Boolean> deviceSyncStatusHashMap;
    public LinkedHashMap<String, Boolean> cloudConnectionStatusHashMap;
    public LinkedHashMap<String, ApplianceInfoDetailStruct> deviceHashMap;
    /**
     * Maps the server appliance ID carried in web responses to the connection key above; only
     * appliances with a server ID above zero get an entry.
     */
    public LinkedHashMap<Long, String> responseManagerHashMap;
    public WebSocketClient mWebSocketClient;
    public boolean isOnPause;
    /**
     * True only between onOpen and the next close, error or paused shutdown; the reconnect and
     * landing logic read it instead of asking the client.
     */
    public boolean isOnWebConnected;
    public boolean isNeedToGetLastIR;
    public boolean isThisFirstToGetLastIR;
    public long groupID;
    public DeviceDiscoveryManager discoveryManager;
    public AppManager appManager;
    public String shareURL;
    public boolean isToastNeedToShow;
    public FontType fontType;
    public long userID;
    /**
     * Limits the land-on-cloud command to one per connection; onOpen, a disconnect and a failure
     * all reset it to false.
     */
    public boolean isAlreadyLanOnCloud;
    public CommandSenderManager cmdSender;
    public Methods methods;
    public ParsingCalls parsingCalls;
    public ServerCalls serverCalls;
    /**
     * Both handlers are bound to the main looper, so every reconnect check and the socket
     * callbacks that re-post themselves run on the UI thread.
     */
    public Handler webSocketHandler;
    public Runnable webSocketRunnable;
    private Typeface boldItalicTypeface;
    private Typeface normalItalicTypeface;
    private Typeface boldTypeface;
    private Typeface normalTypeface;
    /**
     * Set to 1 in onCreate and passed unchanged to managers only from the WebSocket paths, so they
     * can tell web traffic from TCP traffic.
     */
    private int isFromWEB;
    private Runnable runnable;
    private Handler handler;
    /**
     * Cleared by a 10 second timer in changeBusyStatus, or straight away by a sendMessage call
     * that passes false.
     */
    private boolean isBusy;
    private Handler locationHandler;
    private Runnable locationRunnable;
    /**
     * Seeded by setRealmID and advanced by getRealmID before it is returned.
     */
    private long realmID;
    private AsyncHttpClient client;
    private DeviceDiscoveryInterface discoveryInterface;
    private boolean isGroup;
    private boolean isDataSync;

    @Override
    public void onCreate() {
        // Sets up the maps and handlers before discovery and Realm, so callbacks that fire early
        // still find initialised maps; handler is created here without a looper argument, so it
        // binds to the main thread on which onCreate runs.
        super.onCreate();
        isFromWEB = 1;
        isOnPause = false;
        isNeedToGetLastIR = false;
        isThisFirstToGetLastIR = false;

        locationHandler = new Handler(Looper.getMainLooper());
        webSocketHandler = new Handler(Looper.getMainLooper());
        client = new AsyncHttpClient();
        appManager = new AppManager();
        connectionManagerHashMap = new LinkedHashMap<>();
        deviceSyncStatusHashMap = new LinkedHashMap<>();
        deviceHashMap = new LinkedHashMap<>();
        responseManagerHashMap = new LinkedHashMap<>();
        cloudConnectionStatusHashMap = new LinkedHashMap<>();
        handler = new Handler();
        onDiscoverDevice();
        onRealmInit();

        // Installs a VM policy built with no detections, replacing any policy set earlier in the
        // process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

    }

    public boolean isGroup() {
        return isGroup;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run in attachBaseContext, before any class from a secondary dex file is loaded.
        MultiDex.install(this);
    }

    public void initGlobalData(MyApplication application) {
        serverCalls = new ServerCalls(application);
        parsingCalls = new ParsingCalls(application);
        methods = new Methods(application);
        fontType = new FontType(application);
        // Starts the endless connectivity poll; until its first pass finishes,
        // appManager.isWiFiAvaible keeps its previous value.
        hasActiveInternetConnection(application.getBaseContext());
    }

    public void setIsDataSyncStatus(boolean isDataSync) {
        this.isDataSync = isDataSync;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public boolean isDataSync() {
        return this.isDataSync;
    }

    public void setRealmID() {
        realmID = RealmUtils.getRealmID();
    }

    public long getRealmID() {
        // Pre-increments, so after setRealmID seeds 41 the calls return 42, then 43; without a
        // seed the first call returns 1.
        realmID = realmID + 1;
        return realmID;
    }

    private void onErrorReportInit() {
        AutoErrorReporter.get(this)
                .setEmailAddresses("crash-reports@mail.example")
                .setEmailSubject("Auto Crash Report")
                .start();
    }

    private void onRealmInit() {
        // Initialize Realm
        Realm.init(this);
        // When the stored schema no longer matches the model classes, Realm deletes the local
        // database instead of migrating it, so any local data is lost on such a change.
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(realmConfig);
    }

    private void onDiscoverDevice() {
        // Device Discovery callback interface
        discoveryInterface = new DeviceDiscoveryInterface() {

            @Override
            public void onIpDiscovered(String macId, String ip) {

            }

            @Override
            public void onLastIrTsChanged(String macId, long lastIRTs) {
                // Keyed by the raw MAC, not by the ID-plus-MAC connection key used by the other
                // maps.
                cloudConnectionStatusHashMap.put(macId, false);
            }
        };
        discoveryManager = new DeviceDiscoveryManager(discoveryInterface);
    }

    public void resetAllConnectionData() {
        // The web socket is left open because isPause is false; unlike closeConnection, this also
        // clears responseManagerHashMap.
        closeConnection(false, false);
        connectionManagerHashMap = new LinkedHashMap<>();
        deviceHashMap = new LinkedHashMap<>();
        deviceSyncStatusHashMap = new LinkedHashMap<>();
        responseManagerHashMap = new LinkedHashMap<>();
    }

    public void initDeviceConnectionManger(Activity activity, OnWebAndTcpSocketCallBack webAndSocketCallBack, ApplianceGroupInfoStruct groupInfoStruct, boolean isNeedToConnect) {
        // Nothing happens unless the group is valid, has at least one appliance and a segment of 2
        // or more.
        if (isValidGroup(groupInfoStruct)) {
            long userID = groupInfoStruct.getRealmUserID();
            //set user info
            if (isOnPause) {
                isOnPause = false;
                if (mWebSocketClient == null) {
                    setUserID(activity, userID, true);
                } else if (isOnWebConnected) {
                    setUserID(activity, userID, true);
                }
            } else {
                setUserID(activity, userID, false);
            }
            if (groupInfoStruct.getIsGroup() == 1) {
                isGroup = true;
            } else {
                isGroup = false;
            }
            //get device objects of the group
            RealmList<ApplianceInfoDetailStruct> applianceList = RealmQueries.getApplianceListByGroupStruct(groupInfoStruct);
            LinkedHashMap<String, DeviceConnectionManager> existingHashMap = new LinkedHashMap<>();

            //check existing connection
            if (connectionManagerHashMap != null && connectionManagerHashMap.size() > 0) {
                for (int i = 0; i < applianceList.size(); i++) {
                    Realm realm = Realm.getDefaultInstance();
                    // The copy is unmanaged, so it stays readable after the Realm instance is
                    // closed on the next line.
                    ApplianceInfoDetailStruct struct = realm.copyFromRealm(applianceList.get(i));
                    realm.close();
                    String key = struct.getRealmApplianceID() + struct.getApplianceMacAddress();
                    if (connectionManagerHashMap.containsKey(key)) {
                        DeviceConnectionManager connectionManager = connectionManagerHashMap.get(key);
                        connectionManager.setContext(activity);
                        connectionManager.setInterface(webAndSocketCallBack);
                        existingHashMap.put(key, connectionManager);
                        connectionManagerHashMap.remove(key);
                        // A reused manager that is not connected is unpaused so it can reconnect;
                        // it does not run runConnectionFlow again.
                        if (!connectionManager.isConnected()) {
                            connectionManager.setPause(false);
                        }
                    }
                }
            }

            //close all old connection
            closeConnection(false, false);

            //reset connection maps
            connectionManagerHashMap = new LinkedHashMap<>();
            deviceSyncStatusHashMap = new LinkedHashMap<>();
            responseManagerHashMap = new LinkedHashMap<>();
            deviceHashMap = new LinkedHashMap<>();

            //run connection flow
            for (int i = 0; i < applianceList.size(); i++) {
                Realm realm = Realm.getDefaultInstance();
                ApplianceInfoDetailStruct struct = realm.copyFromRealm(applianceList.get(i));
                realm.close();
                long realmApplianceId = struct.getRealmApplianceID();
                long serverApplianceId = struct.getServerApplianceID();
                String key = realmApplianceId + struct.getApplianceMacAddress();
                // map server appliance ID to connection key for web responses
                if (serverApplianceId > 0) {
                    responseManagerHashMap.put(serverApplianceId, key);
                }

                DeviceConnectionManager connectionManagerObj;
                // Only appliances without a surviving manager get a new one and start their
                // connection flow with isNeedToConnect.
                if (!existingHashMap.containsKey(key)) {
                    connectionManagerObj = new DeviceConnectionManager(activity, userID, key, webAndSocketCallBack);
                    connectionManagerObj.runConnectionFlow(struct, isNeedToConnect);
                    connectionManagerHashMap.put(key, connectionManagerObj);
                } else {
                    connectionManagerObj = existingHashMap.get(key);
                    connectionManagerHashMap.put(key, connectionManagerObj);
                }
                //set sync status false
                deviceSyncStatusHashMap.put(key, false);
                // add device to deviceHashMap
                deviceHashMap.put(key, struct);
            }
        }
    }


    public int getConnectionMode(ApplianceGroupInfoStruct groupInfoStruct) {
        // Falls back to LAN mode when the group is null or has no appliances; otherwise the first
        // appliance's mode stands for the whole group.
        int connectionMode = appManager.ON_LAN_MODE;
        if (groupInfoStruct != null) {
            RealmList<ApplianceInfoDetailStruct> applianceList = RealmQueries.getApplianceListByGroupStruct(groupInfoStruct);
            if (applianceList != null && applianceList.size() > 0) {
                ApplianceInfoDetailStruct struct = applianceList.get(0);
                connectionMode = struct.getConnectionMode();
            }
        }
        return connectionMode;
    }


    public void setUserID(final Activity activity, final long userID, boolean isResume) {
        MyApplication application = (MyApplication) activity.getApplication();
        // A new command sender is built on every call, even when the user ID is unchanged.
        cmdSender = new CommandSenderManager(application);
        // A changed user always reconnects at once; the same user reconnects only on resume, right
        // away when the internet flag is set and otherwise through the 5 second retry loop.
        if (this.userID != userID) {
            this.userID = userID;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    connectWebSocket();
                }
            }).start();
        } else {
            if (isResume) {
                if (appManager.isWiFiAvaible) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            connectWebSocket();
                        }
                    }).start();
                } else {
                    checkWiFiAndMakeWebConnection(5000);
                }
            }
        }
    }

    public void setMacForDeviceDiscover() {
        if (appManager.profileInfoStruct != null) {
            Realm realm = Realm.getDefaultInstance();
            // Uses the userID field, so it should follow setUserID; appliances flagged deleted are
            // skipped.
            RealmResults<ApplianceInfoDetailStruct> results = realm.where(ApplianceInfoDetailStruct.class)
                    .equalTo("realmUserID", userID)
                    .equalTo("isDeleted", 0)
                    .findAll();

            if (results != null) {
                for (int i = 0; i < results.size(); i++) {
                    ApplianceInfoDetailStruct applianceInfoDetailStruct = results.get(i);
                    if (applianceInfoDetailStruct != null && applianceInfoDetailStruct.isValid() && applianceInfoDetailStruct.isManaged()) {
                        String mac = applianceInfoDetailStruct.getApplianceMacAddress();
                        // Null or empty MACs are skipped; only the MAC string reaches discovery,
                        // so closing the Realm after the loop is fine.
                        if (mac != null && !mac.equals("")) {
                            discoveryManager.startDiscoveryForMacAddress(mac);
                        }
                    }
                }
            }
            realm.close();
        }
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public boolean isValidGroup(ApplianceGroupInfoStruct groupInfoStruct) {
        // The list is queried before the validity check, so groupInfoStruct must not be null.
        RealmList<ApplianceInfoDetailStruct> applianceList = RealmQueries.getApplianceListByGroupStruct(groupInfoStruct);
        if (groupInfoStruct.isValid()) {
            if (applianceList.size() >= 1) {
                if (groupInfoStruct.getSegment() >= 2) {
                    return true;
                }
            }
        }
        return false;
    }

    public void updateActivity(Activity activity, OnWebAndTcpSocketCallBack callBack) {
        this.mActivity = activity;
        for (Map.Entry<String, DeviceConnectionManager> entry : connectionManagerHashMap.entrySet()) {
            DeviceConnectionManager managerObject = entry.getValue();
            if (managerObject != null) {
                managerObject.setContext(activity);
                managerObject.setInterface(callBack);
            }
        }
    }

    /**
     * Only a connected manager gets the new callback; a disconnected one keeps its old interface.
     */
    public void updateInterface(OnWebAndTcpSocketCallBack callBack, String key) {
        DeviceConnectionManager managerObject = connectionManagerHashMap.get(key);
        if (managerObject != null && managerObject.isConnected()) {
            managerObject.setInterface(callBack);
        }
    }

    public void updateSyncingUsagePauseStatus(boolean isPause) {
        for (Map.Entry<String, DeviceConnectionManager> entry : connectionManagerHashMap.entrySet()) {
            DeviceConnectionManager managerObject = entry.getValue();
            if (managerObject != null) {
                managerObject.setIsUsageSyncingPause(isPause);
            }
        }
    }

    public int getConnectedConnectionCount() {
        int count = 0;
        for (Map.Entry<String, DeviceConnectionManager> entry : connectionManagerHashMap.entrySet()) {
            DeviceConnectionManager managerObject = entry.getValue();
            if (managerObject != null && managerObject.isConnected()) {
                count++;
            }
        }
        return count;
    }

    public void sendMessage(String message, String key, boolean isNeedTOCheckBusyConnection) {
        // Passing false clears the flag at once but leaves any pending timer, which later sets it
        // to false again.
        isBusy = isNeedTOCheckBusyConnection;
        if (isBusy) {
            changeBusyStatus();
        }
        DeviceConnectionManager managerObject = connectionManagerHashMap.get(key);
        // A message for a key with no connected manager is dropped without any signal to the
        // caller.
        if (managerObject != null && managerObject.isConnected()) {
            managerObject.sendMessage(message);
        }
    }

    private void changeBusyStatus() {
        // Removing the previous runnable restarts the window, so sends at 0 s and 6 s keep isBusy
        // true until 16 s.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        runnable = new Runnable() {
            @Override
            public void run() {
                handler.removeCallbacks(runnable);
                isBusy = false;
            }
        };
        handler.postDelayed(runnable, 10000);
    }

    public boolean isBusy() {
        return isBusy;
    }

    public void updateRemoteID(String remoteID) {
        // The remote ID is applied only when exactly one manager exists; with none or several
        // nothing changes.
        if (connectionManagerHashMap.size() == 1) {
            for (Map.Entry<String, DeviceConnectionManager> entry : connectionManagerHashMap.entrySet()) {
                DeviceConnectionManager managerObject = entry.getValue();
                if (managerObject != null) {
                    managerObject.setRemoteID(remoteID);
                }
                break;
            }
        }
    }

    public boolean isDeviceConnected() {
        for (Map.Entry<String, DeviceConnectionManager> entry : connectionManagerHashMap.entrySet()) {
            DeviceConnectionManager managerObject = entry.getValue();
            if (managerObject != null && managerObject.isConnected()) {
                return true;
            }
        }
        return false;
    }

    public void landOnWeb() {
        // cmdSender must already be set by setUserID, since the connected branch builds its
        // command from it.
        if (!isAlreadyLanOnCloud) {
            if (mWebSocketClient != null) {
                // The flag is set even when the socket is not open; while the client is still
                // connecting nothing is sent, and onOpen resets the flag and calls this method
                // again.
                isAlreadyLanOnCloud = true;
                if (isOnWebConnected) {
                    String msg = cmdSender.getLanOnCloudCMD(mActivity, 1, "0", 1000L, userID);
                    try {
                        mWebSocketClient.send(msg.toString());
                    } catch (WebsocketNotConnectedException e) {
                        Log.i(ProfilePictureView.TAG, "OnReceived: WebSocket is already closed. msg=" + msg.toString());
                    }
                } else {
                    if (mWebSocketClient.isClosed()) {
                        checkWiFiAndMakeWebConnection(5000);
                    }
                }
            }
        }
    }

    public boolean isThisDeviceConnected(ApplianceInfoDetailStruct struct) {
        String key = struct.getRealmApplianceID() + struct.getApplianceMacAddress();
        DeviceConnectionManager managerObject = connectionManagerHashMap.get(key);
        if (managerObject != null && managerObject.isConnected()) {
            return true;
        }
        return false;
    }

    public boolean isThisDeviceConnected(String key) {
        DeviceConnectionManager managerObject = connectionManagerHashMap.get(key);
        if (managerObject != null && managerObject.isConnected()) {
            return true;
        }
        return false;
    }

    public DeviceConnectionManager getConnectionManger() {
        // Returns the first connected manager; if none is connected it returns the last one
        // visited, and null when the map is empty.
        DeviceConnectionManager managerObject = null;
        for (Map.Entry<String, DeviceConnectionManager> entry : connectionManagerHashMap.entrySet()) {
            managerObject = entry.getValue();
            if (managerObject.isConnected()) {
                return managerObject;
            }
        }
        return managerObject;
    }

    /**
     * Every manager is closed and paused, and three maps are replaced. responseManagerHashMap is
     * kept, so web responses can still map to keys that are no longer present. With isPause set,
     * the web socket is closed with 4000 and isOnPause blocks scheduled reconnects from calling
     * connectWebSocket.
     */
    public void closeConnection(boolean isForce, boolean isPause) {
        for (Map.Entry<String, DeviceConnectionManager> entry : connectionManagerHashMap.entrySet()) {
            DeviceConnectionManager managerObject = entry.getValue();
            if (managerObject != null) {
                managerObject.closeSocket(isForce);
                managerObject.setPause(true);
            }
        }
        connectionManagerHashMap = new LinkedHashMap<>();
        deviceSyncStatusHashMap = new LinkedHashMap<>();
        deviceHashMap = new LinkedHashMap<>();

        if (isPause) {
            isOnPause = true;
            if (mWebSocketClient != null) {
                isOnWebConnected = false;
                mWebSocketClient.close(4000);
                mWebSocketClient = null;
            }
        }
    }

    private void hasActiveInternetConnection(final Context base) {
       // Polls connectivity every second and keeps appManager.isWiFiAvaible up to date
       Thread myThread = new Thread(new Runnable() {
           @Override
           public void run() {
               // Never exits; an interrupt is only logged and the loop keeps going.
               while (true) {
                   if (haveNetworkConnection(base)) {
                       // A failed probe is retried once before the flag goes false, so a single
                       // dropped request does not mark the device offline.
                       if (connectGoogle()) {
                           appManager.isWiFiAvaible = true;
                       } else {
                           if (connectGoogle()) {
                               appManager.isWiFiAvaible = true;
                           } else {
                               appManager.isWiFiAvaible = false;
                           }
                       }
                   } else {
                       appManager.isWiFiAvaible = false;
                   }
                   try {
                       Thread.sleep(1000);
                   } catch (InterruptedException e) {
                       e.printStackTrace();
                   }
               }
           }
       });
       myThread.start();
    }

    public boolean haveNetworkConnection(Context context) {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        for (NetworkInfo ni : netInfo) {
            // Type names are compared case-insensitively, and any connected Wi-Fi or mobile
            // network counts.
            if (ni.getTypeName().equalsIgnoreCase("WIFI")) {
                if (ni.isConnected()) {
                    haveConnectedWifi = true;
                }
            }
            if (ni.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (ni.isConnected()) {
                    haveConnectedMobile = true;
                }
            }
        }
        return haveConnectedWifi || haveConnectedMobile;
    }

    public boolean connectGoogle() {
        HttpURLConnection urlc = null;
        try {
            // The endpoint answers with an empty 204 when the internet is reachable
            urlc = (HttpURLConnection)
                    (new URL("http://clients3.google.com/generate_204")
                            .openConnection());
            urlc.setRequestProperty("User-Agent", "Android");
            urlc.setRequestProperty("Connection", "close");
            urlc.setConnectTimeout(1500);
            urlc.connect();
            // Both a 204 status and an empty body are required, so a page that answers with 200 or
            // with content gives false.
            return (urlc.getResponseCode() == 204 && urlc.getContentLength() == 0);
        } catch (IOException e) {
            Log.e(ProfilePictureView.TAG, "Error checking internet connection", e);
        } finally {
            if (urlc != null) {
                urlc.disconnect();
            }
        }
        return false;
    }

    public void isInternetAvaible(Context base) {
        InternetCheck.InternetCheckListener listener = new InternetCheck.InternetCheckListener() {
            @Override
            public void onComplete(boolean isConnected) {
                // A one-shot asynchronous alternative to the poll thread; whichever of the two
                // writes last decides the flag.
                appManager.isWiFiAvaible = isConnected;
            }
        };
        InternetCheck internetCheck = new InternetCheck(base);
        internetCheck.isInternetConnectionAvailable(listener);
    }

    public Typeface getNormalFontType() {
        if (normalTypeface == null) {
            // Fonts load from mActivity's assets on first use, so an activity must be set before
            // the first call; afterwards each typeface is cached for the life of the process.
            normalTypeface = Typeface.createFromAsset(mActivity.getAssets(), "OpenSans-Regular.ttf");
        }
        return normalTypeface;
    }

    public Typeface getBoldFontType() {
        if (boldTypeface == null) {
            boldTypeface = Typeface.createFromAsset(mActivity.getAssets(), "OpenSans-Bold.ttf");
        }
        return boldTypeface;
    }

    public Typeface getNormalItalicFontType() {
        if (boldItalicTypeface == null) {
            boldItalicTypeface = Typeface.createFromAsset(mActivity.getAssets(), "OpenSans-Italic.ttf");
        }
        return boldItalicTypeface;
    }

    public Typeface getBoldItalicFontType() {
        if (normalItalicTypeface == null) {
            normalItalicTypeface = Typeface.createFromAsset(mActivity.getAssets(), "OpenSans-BoldItalic.ttf");
        }
        return normalItalicTypeface;
    }

    public void connectWebSocket() {
        URI uri;
        try {
            uri = new URI(appManager.baseSocketURL);
            Draft_6455 mydraft = new Draft_6455();
            if (mWebSocketClient != null) {
                // Closing with 4000 keeps the old client's onClose from starting another reconnect
                // cycle.
                mWebSocketClient.close(4000);
            }
            // The last argument is the connect timeout in milliseconds.
            mWebSocketClient = new WebSocketClient(uri, mydraft, null, 5000) {
                @Override
                public void onOpen(ServerHandshake serverHandshake) {
                    try {
                        Log.e("TrackWebSocket", "Open");
                        isAlreadyLanOnCloud = false;
                        isOnWebConnected = true;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // landOnWeb runs on its own thread so the command is not sent from
                                // inside the client's callback.
                                landOnWeb();
                            }
                        }).start();
                    } catch (Exception e) {
                        onWebSocketFailure(e.toString());
                        e.printStackTrace();
                    }

                }

                @Override
                public void onMessage(final String recStr) {
                    Log.d("PEL", "Rec: " + recStr);
                    // Responses are parsed on the UI thread of mActivity, so routing touches the
                    // maps on the same thread as the rest of the class; mActivity must not be null
                    // when a message arrives.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("TrackWebSocket", "Response: " + recStr);
                            parseResponse(recStr);
                        }
                    });

                }

                @Override
                public void onClose(int i, String s, boolean b) {
                    Log.e("TrackWebSocket", "Close");
                    // Code 4000 is only sent by closeConnection with isPause set or when a client
                    // is replaced (the server echoes it back), so such a deliberate close does not
                    // notify managers or schedule a reconnect. Every other close does both.
                    if (i != 4000) {
                        handleSocketDisconnected();
                    }
                    Log.d("PEL", "Closed: " + s);
                }

                @Override
                public void onError(Exception e) {
                    Log.e("TrackWebSocket", "Error");
                    // Errors take the same notify-and-reconnect path as an unexpected close;
                    // because the retry scheduler cancels its pending runnable, an error followed
                    // by a close leaves one pending attempt.
                    onWebSocketFailure(e.toString());
                    Log.e(" ", e.toString() + "Error");
                    Log.d("PEL", "Error: " + e.getMessage());
                }
            };
            // Lost-connection detection is given in seconds, unlike the connect timeout above.
            mWebSocketClient.setConnectionLostTimeout(5);
            mWebSocketClient.connect();

        } catch (URISyntaxException e) {
            e.printStackTrace();
            onWebSocketFailure(e.toString());
        }

    }

    private void parseResponse(String recStr) {
        try {
            JSONObject jsonObject = new JSONObject(recStr);
            CommandsHeaderStruct commandsHeaderStruct = RealmUtils.parseHeaderResponse(mActivity, handler, jsonObject);
            // A deviceId of 1000 goes to every manager not connected over TCP; any other ID is
            // routed to exactly one manager, and responses with no mapped key or manager are
            // dropped.
            if (commandsHeaderStruct.deviceId != 1000) {
                // Converts whatever numeric type deviceId has into the Long key type of
                // responseManagerHashMap.
                long applianceId = Long.parseLong(String.valueOf(commandsHeaderStruct.deviceId));
                Log.e("TrackWebSocket", "ParseBefore: " + recStr);
                if (responseManagerHashMap.containsKey(applianceId)) {
                    String key = responseManagerHashMap.get(applianceId);
                    if (connectionManagerHashMap.containsKey(key)) {
                        DeviceConnectionManager managerObject = connectionManagerHashMap.get(key);
                        Log.e("TrackWebSocket", "Parse");
                        managerObject.parseResponse(isFromWEB, recStr);
                    }
                }
            } else {
                for (Map.Entry<String, DeviceConnectionManager> entry : connectionManagerHashMap.entrySet()) {
                    DeviceConnectionManager managerObject = entry.getValue();
                    if (managerObject != null) {
                        if (!managerObject.isConnectedOnTCP()) {
                            managerObject.parseResponse(isFromWEB, recStr);
                        }
                    }
                }
            }

        } catch (JSONException e) {
            // Malformed JSON is only logged, so a bad frame neither reaches managers nor closes
            // the socket.
            e.printStackTrace();
        }
    }

    private void handleSocketDisconnected() {
        // Socket callbacks arrive on the client's own thread, so the work is re-posted to the main
        // looper before any flags or maps are touched.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            webSocketHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleSocketDisconnected();
                }
            });
            return;
        }
        isOnWebConnected = false;
        isAlreadyLanOnCloud = false;
        for (Map.Entry<String, DeviceConnectionManager> entry : connectionManagerHashMap.entrySet()) {
            DeviceConnectionManager managerObject = entry.getValue();
            if (managerObject != null) {
                // Managers still connected over TCP are left alone, since they do not depend on
                // the web socket.
                if (!managerObject.isConnectedOnTCP()) {
                    managerObject.handleSocketDisconnected(isFromWEB);
                }
            }
        }
        // Reconnection is attempted 5 seconds later through the shared retry loop.
        checkWiFiAndMakeWebConnection(5000);
    }

    private void onWebSocketFailure(String errorRes) {
        // Same main-looper hop as handleSocketDisconnected, since this is also reached from
        // onError and onOpen.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            webSocketHandler.post(new Runnable() {
                @Override
                public void run() {
                    onWebSocketFailure(errorRes);
                }
            });
            return;
        }
        isOnWebConnected = false;
        isAlreadyLanOnCloud = false;
        for (Map.Entry<String, DeviceConnectionManager> entry : connectionManagerHashMap.entrySet()) {
            DeviceConnectionManager managerObject = entry.getValue();
            if (managerObject != null) {
                if (!managerObject.isConnectedOnTCP()) {
                    managerObject.onWebSocketFailure(errorRes);
                }
            }
        }
        checkWiFiAndMakeWebConnection(5000);
    }

    public void checkWiFiAndMakeWebConnection(long timer) {
        // Only one check is ever pending; a new call cancels the earlier runnable, so several
        // failures in a row collapse into one attempt.
        if (webSocketHandler != null && webSocketRunnable != null) {
            webSocketHandler.removeCallbacks(webSocketRunnable);
        }
        webSocketRunnable = new Runnable() {
            public void run() {
                // Without the internet flag or without any manager, the check repeats every 10
                // seconds; called with 5000 while offline, it runs at 5 s, then 15 s, 25 s and so
                // on.
                if (appManager.isWiFiAvaible && connectionManagerHashMap.size() > 0) {
                    Thread socketThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // An open socket only needs the landing command; otherwise a new
                            // connection is made unless a pause has set isOnPause.
                            if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
                                landOnWeb();
                            } else if (!isOnPause) {
                                connectWebSocket();
                            }
                        }
                    });
                    // This sets the handler for every thread in the process, not just
                    // socketThread, and it is reinstalled on each attempt.
                    Thread.setDefaultUncaughtExceptionHandler(new MyThreadUncaughtExceptionHandler());
                    socketThread.start();

                } else {
                    checkWiFiAndMakeWebConnection(10000);
                }
            }
        };
        webSocketHandler.postDelayed(webSocketRunnable, timer);

    }

    public void checkIsObjectInitialized(MyApplication app) {
        // Only null helpers are rebuilt, and serverCalls is not among them.
        appManager.isLogout = false;
        if (methods == null)
            methods = new Methods(app);
        if (parsingCalls == null)
            parsingCalls = new ParsingCalls(app);
        if (fontType == null)
            fontType = new FontType(app);
    }

    public void makeSyncDataCall() {
        // A logged-in user who is offline is retried with a 5000 ms delay; a user who is not
        // logged in gets no further sync call.
        if (appManager.isWiFiAvaible && appManager.profileInfoStruct != null && appManager.profileInfoStruct.isLogin()) {
            OnStatusCallBack onStatusCallBack = new OnStatusCallBack() {
                @Override
                public void onStatusFetched(boolean isStatus) {
                    if (isStatus) {
                        // The schedule sync runs only after a successful user sync while mActivity
                        // is showing; otherwise a 1000 ms delay is passed to startDataSyncCall.
                        if (methods.isCurrentActivityShowing(mActivity)) {
                            makeSyncScheduleDataCall();
                        } else {
                            startDataSyncCall(1000);
                        }
                    } else {
                        startDataSyncCall(1000);
                    }
                }
            };
            serverCalls.makeSyncUserDataCall(mActivity, onStatusCallBack, null, false, false);
        } else {
            if (appManager.profileInfoStruct != null && appManager.profileInfoStruct.isLogin()) {
                startDataSyncCall(5000);
            }
        }
    }

    private void makeSyncScheduleDataCall() {
        // The JSON is stored on appManager as well as posted under the "schedules" parameter.
        appManager.scheduleSyncJson = methods.createScheduleSyncJSON(userID, false).toString();
        String url = appManager.baseURL + "services/sync/sync-schedules?token=";
        RequestParams params = new RequestParams();
        String key = "schedules";
        params.put(key, appManager.scheduleSyncJson);

        OnJSONResponseCallback onJSONResponseCallback = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int status, String response) {
                // Success needs both a status of 1 and a successful parse; that path passes 30000
                // ms to startDataSyncCall, and every other outcome passes 5000 ms.
                if (status == 1) {
                    boolean isStatus = parsingCalls.parseGetAllScheduleCallResponse(null, response, userID);
                    if (isStatus) {
                        startDataSyncCall(30000);
                    } else {
                        startDataSyncCall(5000);
                    }
                } else {
                    startDataSyncCall(5000);
                }
            }
        };
        serverCalls.checkTokenExpirationAndMakeCall(client, onJSONResponseCallback, mActivity, null, url, params);
    }

    private void makeUpdateCurrentLocationCall(String address, double lat, double lng) {
    }

    public void startDataSyncCall(long timeMill) {
    }

}
