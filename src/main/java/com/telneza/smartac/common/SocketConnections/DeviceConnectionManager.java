/*
 * Keeps one appliance reachable over a TCP socket, either on the home router's LAN or on the
 * device's own Wi-Fi, or over the application's shared cloud web socket, and walks a newly joined
 * device through its setup commands. The first constructor serves the runtime flow:
 * runConnectionFlow builds a RuntimeConnectionFlowStatusCallBack whose success and failure methods
 * chain LAN, cloud and direct attempts, and a command-48 heartbeat then watches the link. The
 * second constructor serves discovery: it finds or takes the device IP and sends the configuration
 * chain, in which each device reply triggers the next command and the last step reached is kept in
 * WifiSelectionActivity.configurationStatus. Status text, device messages and connection state
 * reach the screen on the UI thread through OnWebAndTcpSocketCallBack. The flags are read and
 * written from main-looper handlers, the UI thread and short-lived worker threads alike.
 */
package com.telneza.smartac.common.SocketConnections;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.curiologix.pelirlib.IRManager;
import com.facebook.login.widget.ProfilePictureView;
import com.telneza.smartac.activities.WifiSelectionActivity;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.DiscoverDeviceIP;
import com.telneza.smartac.common.MyThreadUncaughtExceptionHandler;
import com.telneza.smartac.common.SocketConnections.TcpSocket.TcpSocketAsync;
import com.telneza.smartac.common.SyncManger.DeviceSyncManger;
import com.telneza.smartac.common.WiFiConnectionManager.WifiConnectionManager;
import com.telneza.smartac.interfaces.DeviceDiscoveryInterface;
import com.telneza.smartac.interfaces.OnDeviceDiscoveryStatusCallBack;
import com.telneza.smartac.interfaces.OnWebAndTcpSocketCallBack;
import com.telneza.smartac.interfaces.RuntimeConnectionFlowStatusCallBack;
import com.telneza.smartac.model.ApplianceEventInfoStruct;
import com.telneza.smartac.model.ApplianceEventsDevicesDetailStruct;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;
import com.telneza.smartac.model.ApplianceScheduledInfoStruct;
import com.telneza.smartac.realm.common.RealmQueries;
import com.telneza.smartac.realm.common.RealmUtils;
import com.telneza.smartac.realm.struct.CommandsHeaderStruct;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;

import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every send, status update and retry goes through this one object, so a screen keeps one instance
 * per device and uses setContext and setInterface to attach it to a new activity.
 */
public class DeviceConnectionManager {

    private Activity mActivity;
    private MyApplication app;
    /**
     * Rebuilt on each TCP attempt in connectTCP_Socket, which disconnects the previous socket
     * first, so at most one socket built here stays connected at a time.
     */
    private TcpSocketAsync tcpSocketAsync;
    private DeviceSyncManger deviceSyncManger;
    private DiscoverDeviceIP discoverDeviceIP;
    private WifiConnectionManager wiFiConnectionManager;
    private DeviceDiscoveryInterface discoveryInterface;

    private IRManager irManager;
    private CommandsHeaderStruct headerStruct;
    private ApplianceInfoDetailStruct applianceStruct;
    private OnWebAndTcpSocketCallBack onWebAndTcpSocketCallBack;
    private RuntimeConnectionFlowStatusCallBack flowStatusCallBack;

    /**
     * Receives the result of the discovery and configuration flow; the second constructor sets it,
     * and the first constructor leaves it null.
     */
    private OnDeviceDiscoveryStatusCallBack justDiscoveryStatusCallBack;
    /**
     * Built in networkStateAndDiscoverDeviceListener and passed to DiscoverDeviceIP; setContext
     * reuses it when it creates a new DiscoverDeviceIP.
     */
    private OnDeviceDiscoveryStatusCallBack discoveryStatusCallBack;
    private WifiConnectionManager.ConnectionStateChangedListener stateChangedListener;

    /**
     * Mirrors the stored appliance flag; false sends a fresh TCP connection into the configuration
     * chain (checkIsNew) instead of the command-48 probe.
     */
    private boolean isBasicValuesUpdated;
    /**
     * Set once the discovery flow finishes or its socket drops; the 15-second watchdog in
     * trackProgressOfConfigurationFlow reports a stalled step only while this is false.
     */
    private boolean isConfigFlowDoneSuccess;
    /**
     * True only for the second constructor; it routes socket events and replies to the discovery
     * callback and keeps sync-status changes and runtime status messages from running.
     */
    private boolean justDiscoverDevice;
    private boolean isOnWebConnected;
    private boolean isOnDeviceConnected;

    /**
     * While true, every non-79 reply makes the manager ask for the last IR state again; the first
     * 79 reply clears it.
     */
    private boolean isGettingLastIR;
    /**
     * Counts command-48 probes sent with no reply; each 48 reply resets it to 0, and
     * startHeartBeatRunnable declares the device lost once it passes 2.
     */
    private int heartbeatBalance;
    /**
     * True until the first 48 reply after a (re)connect. Failure paths use it to tell a failed
     * first attempt, which moves on to the next transport, from a problem on a working link.
     */
    private boolean isCheckingDeviceResponse;
    /**
     * Set by runConnectionFlow so that a cloud-mode device first tries LAN when the phone is on
     * the router SSID; the callbacks clear it once LAN has been tried.
     */
    private boolean isPriorityGivenToLAN;
    /**
     * Marks that LAN was already tried in this cycle, so a cloud failure after it goes to direct
     * mode and not back to LAN; checkConnectionMode resets it.
     */
    private boolean isLanTriedFirst;
    /**
     * Copied from the closeSocket argument; reTryAgain schedules a new cycle only while this is
     * true.
     */
    private boolean isRetry;
    /**
     * While true, sendMessage drops commands and retries turn into the 5-second pause poll in
     * checkPauseStatus.
     */
    private boolean isPause;

    /**
     * One-shot flag: findConnectionStatusMessage reports "Checking Connection..." once and clears
     * it, skipping the state that was passed in.
     */
    private boolean CHECKING_CONNECTION;

    /**
     * currentIR_TimeStamp is set to -1 by runConnectionFlow, so the first timestamp reported for
     * this MAC always counts as a change.
     */
    private long deviceID, userID, realmGroupID, currentIR_TimeStamp;
    private String routerSSID, routerPassword, devicePassword, remoteID, deviceMACAddress, deviceName;
    private String deviceIP;
    /**
     * Target address for the next TCP connect; it is filled from the discovery manager, from a
     * discovery result, from deviceIP for direct mode, or from the constructor argument.
     */
    public String routerIP;
    private int connectionMode;
    private String key;
    private RealmList<ApplianceEventInfoStruct> smartEventList;
    /**
     * Position in smartEventList of the event being sent; it advances only after the device's
     * 66/68 reply has been saved.
     */
    private int currentEventIndex;
    /**
     * Queue of slot numbers the device reported for command 73; each update takes and removes the
     * first entry.
     */
    private ArrayList<String> eventSnList;
    private Realm realm;

    /**
     * Connection-state codes passed as the progress value of onProgress;
     * findConnectionStatusMessage maps each one to a status text.
     */
    public final static int CLOUD_CONNECTED = 5;
    public final static int LAN_CONNECTED = 6;
    public final static int DIRECT_CONNECTED = 7;
    public final static int NOT_CONNECTED = 8;
    public final static int CHECKING_WIFI = 1;
    public final static int CHECKING_CLOUD_MODE = 2;
    public final static int CHECKING_LAN_MODE = 3;
    public final static int CHECKING_DIRECT_MODE = 4;
    public final static int CLOUD_PLUS_LAN_CONNECTED = 0;

    /**
     * The last state passed to findConnectionStatusMessage; a 48 reply re-reports it. The second
     * constructor also stores a path tag here.
     */
    private int currentConnectionStatus;
    private int remoteSource;
    /**
     * Path tags 1, 2 and 3, assigned by the first constructor, that tell which route a socket or
     * network event belongs to in the switch-like handlers below.
     */
    private int isFromWEB;
    private int isFromLAN;
    private int isFromDIRECT;

    /**
     * Separate handlers let each delayed task (retry or watchdog, connect debounce, heartbeat,
     * pause poll, sync reset, status repeat) be cancelled on its own without touching the others.
     */
    private Handler handler, connectionHandler, heartBeatHandler, pauseHandler,
            scheduleHandler, statusHandler;
    private Runnable handlerRunnable,connectionRunnable, heartBeatRunnable,
            scheduleRunnable, statusRunnable;
    /**
     * Shared command builder taken from the application; every command JSON sent here comes from
     * it.
     */
    private CommandSenderManager commandManager;
    private Thread routerAvaibleThread;
    private boolean isNotFromScheduleSection;
    private boolean shouldStopHeartBeat;

    /**
     * Runtime constructor: it only prepares state and listeners, and no connection attempt starts
     * until runConnectionFlow is called.
     */
    public DeviceConnectionManager(final Activity activity, long device_userID,
                                   String device_key, OnWebAndTcpSocketCallBack callBack) {
        this.mActivity = activity;

        // The tags differ so onNetworkConnected, handleSocketDisconnected and the error handlers
        // can branch on them; the cloud tag is 1, LAN 2, direct 3.
        isFromWEB = 1;
        isFromLAN = 2;
        isFromDIRECT = 3;
        remoteSource = 0;
        currentConnectionStatus = 0;

        userID = device_userID;
        key = device_key;
        app = (MyApplication) activity.getApplication();
        onWebAndTcpSocketCallBack = callBack;
        wiFiConnectionManager = new WifiConnectionManager(activity);
        deviceSyncManger = new DeviceSyncManger(activity);
        irManager = new IRManager();
        commandManager = app.cmdSender;

        // All handlers use the main looper, so their delayed runnables run on the UI thread
        // whatever thread posts them.
        handler = new Handler(Looper.getMainLooper());
        connectionHandler = new Handler(Looper.getMainLooper());
        heartBeatHandler = new Handler(Looper.getMainLooper());
        pauseHandler = new Handler(Looper.getMainLooper());
        scheduleHandler = new Handler(Looper.getMainLooper());
        statusHandler = new Handler(Looper.getMainLooper());

        justDiscoverDevice = false;
        isOnWebConnected = false;
        isOnDeviceConnected = false;
        isCheckingDeviceResponse = true;
        isGettingLastIR = true;
        isPriorityGivenToLAN = false;
        isRetry = true;
        isPause = false;
        CHECKING_CONNECTION = false;
        routerIP = "";
        remoteID = "";
        // Address used for direct-mode TCP, taken from the shared app manager when the manager is
        // built.
        deviceIP = app.appManager.IpAddress;


        // Builds the Wi-Fi and discovery listeners that later attempts rely on;
        // stateChangedListener exists only on this path because justDiscoverDevice is false here.
        networkStateAndDiscoverDeviceListener();
    }

    /**
     * Discovery constructor: it starts connecting at once and reports the final outcome through
     * the given callback, either the device IP and MAC on success or a label for the step that
     * stalled.
     */
    public DeviceConnectionManager(Activity activity, OnDeviceDiscoveryStatusCallBack callBack,
                                   String ipAddress, final ApplianceInfoDetailStruct applianceStruct) {
        this.mActivity = activity;
        realm = Realm.getDefaultInstance();
        this.app = (MyApplication) activity.getApplication();
        this.devicePassword = applianceStruct.getDeviceKey();
        smartEventList = new RealmList<>();
        eventSnList = new ArrayList<>();
        justDiscoveryStatusCallBack = callBack;
        // Set before anything starts, because every socket and discovery callback checks it to
        // pick the discovery branch.
        justDiscoverDevice = true;
        isConfigFlowDoneSuccess = false;
        this.deviceMACAddress = applianceStruct.getApplianceMacAddress();
        commandManager = app.cmdSender;
        // The struct passed in supplies IDs, key and MAC, while later configuration steps read
        // connection mode from the app manager's copy stored here.
        this.applianceStruct = app.appManager.applianceInfoDetailStruct;
        handler = new Handler();
        connectionHandler = new Handler();
        this.deviceID = applianceStruct.getServerApplianceID();
        this.userID = applianceStruct.getRealmUserID();
        this.realmGroupID = applianceStruct.getRealmGroupID();
        currentEventIndex = 0;


        // The dialog is assigned to the shared app manager field so other code can dismiss it; the
        // watchdog started next fires 15 seconds later if no setup step advances.
        app.appManager.progressDialog = ProgressDialog.show(
                activity,
                "Please wait",
                "Setting initial values...",
                false,
                false
        );

        trackProgressOfConfigurationFlow();
        int connectionMode = applianceStruct.getConnectionMode();
        boolean isNeedToTryDiscover = false;
        // 1 = direct mode
        if (connectionMode == app.appManager.DIRECT_MODE) {
            this.routerIP = app.appManager.IpAddress;
            currentConnectionStatus = isFromDIRECT;

        } else {

            // In router modes a non-empty ipAddress skips discovery; an empty string means
            // discovery must find the IP by MAC first.
            if (!ipAddress.equals("")) {
                currentConnectionStatus = isFromLAN;
                routerIP = ipAddress;
            } else {
                isNeedToTryDiscover = true;
            }
        }

        // The connect runs off the calling thread; connectTCP_Socket itself only posts a delayed
        // runnable to connectionHandler.
        if (!isNeedToTryDiscover) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    connectTCP_Socket(currentConnectionStatus);
                }
            }).start();
        } else {
            Log.e("TrackDiscover", "False");
            // runOnUiThread inside the listener setup runs at once only when this constructor is
            // on the UI thread, and only then does discoverDeviceIP exist for the next line.
            networkStateAndDiscoverDeviceListener();
            discoverDeviceIP.startDiscoveringDevice(deviceMACAddress, true, true);
        }
    }

    /**
     * Each command gets its own worker thread, so sends do not block the caller and their order on
     * the wire is not guaranteed; paused managers drop the command.
     */
    public void sendMessage(final String deviceCMD) {
        if (!isPause) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    findAndValidatePathAndSendMessage(deviceCMD);
                }
            }).start();
        }
    }


    /**
     * Forwards the pause to the usage sync manager only; command sending keeps its own isPause
     * flag.
     */
    public void setIsUsageSyncingPause(boolean isPause) {
        deviceSyncManger.setIsSyncingPause(isPause);
    }

    /**
     * Sends over TCP when that socket is connected, otherwise over the shared web socket; with
     * neither available the command is dropped without notice.
     */
    private void findAndValidatePathAndSendMessage(String deviceCMD) {
        if (!isPause) {
         // Marks the device as unsynced before schedule-related commands go out, so the sync code
         // skips it while they are in flight.
         setTimeToCheckSyncSchedule(deviceCMD);
        try {
            if (isConnectedOnTCP()) {
                tcpSocketAsync.sendMessage(deviceCMD);
            } else {
                if (isConnectedOnWeb()) {
                    try {
                        app.mWebSocketClient.send(deviceCMD.toString());
                        Log.e("TrackWebSocket", "Send: " + deviceCMD);
                    } catch (WebsocketNotConnectedException e) {
                        Log.i(ProfilePictureView.TAG, "OnReceived: WebSocket is already closed. msg=" + deviceCMD.toString());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        }
    }

    /**
     * Starts or restarts the runtime flow: it tears down the old socket, loads the appliance
     * settings into fields and then chooses the first transport on a worker thread.
     */
    public void runConnectionFlow(ApplianceInfoDetailStruct applianceStruct, boolean isNotFromScheduleSection) {
        if (!isPause) {
            // Passing true keeps retries enabled and only clears flags and timers from any earlier
            // cycle.
            closeSocket(true);
            this.applianceStruct = applianceStruct;
            shouldStopHeartBeat = false;
            // Each new flow starts with LAN first; the callbacks clear the flag after one LAN
            // attempt, so later retries follow the order cloud, LAN, direct.
            isPriorityGivenToLAN = true;
            isBasicValuesUpdated = this.applianceStruct.isBasicValuesUpdated();
            deviceID = applianceStruct.getServerApplianceID();
            connectionMode = applianceStruct.getConnectionMode();
            routerSSID = applianceStruct.getApplianceRouterSSID();
            deviceMACAddress = applianceStruct.getApplianceMacAddress();
            // The device's own network in direct mode is joined with the password the app gave it.
            routerPassword = applianceStruct.getApModePwd();
            devicePassword = applianceStruct.getDeviceKey();
            remoteSource = applianceStruct.getRemoteSource();
            deviceName = applianceStruct.getDeviceName();
            remoteID = applianceStruct.getRemoteID();
            isRetry = true;
            currentIR_TimeStamp = -1;
            this.isNotFromScheduleSection = isNotFromScheduleSection;


            // Only the part of the QR code before the first dash is used to look up the model,
            // e.g. "AB12-XY" gives "AB12".
            String qr = applianceStruct.getQrCode();

            qr = qr.split("-")[0];

            // A missing, empty or "100" remote ID is replaced by the one IRManager finds for the
            // scanned model.
            if (remoteID == null || remoteID.equals("") || remoteID.equals("100")) {
                remoteID = "" + irManager.findRemoteIdForAcModel(app.appManager.getQR_Codes(qr));
            }

            // Registers for this MAC's discovery events so changes in its last-IR timestamp reach
            // onLastIrTsChanged.
            app.discoveryManager.addInterfaceForMacAddress(deviceMACAddress, discoveryInterface);
            Log.d("Ads", "Run Connection Flow With MAC" + deviceMACAddress);

            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The callback is created on this worker thread before checkConnectionMode,
                    // because every connection attempt reports its result through it.
                    flowStatusCallBack = new RuntimeConnectionFlowStatusCallBack() {
                        @Override
                        public void isConnected(boolean isConnected) {
                            returnResponseToActivity(1, isConnected, "", 0);
                        }

                        @Override
                        public void onMessage(String response, boolean isSuccess, String remoteID, String key, String devicePassword) {
                            returnResponseToActivity(2, isSuccess, response, 0);
                        }

                        @Override
                        public void onProgress(String message, int progress) {
                            returnResponseToActivity(3, true, message, progress);
                        }

                        // Worked order for a cloud device when the phone is on the router SSID:
                        // LAN fails, then priority clears and isLanTriedFirst is set, cloud fails,
                        // and the else branch goes to direct. Off the router SSID: cloud fails
                        // first, then LAN, then direct.
                        @Override
                        public void onWebConnected(boolean isSuccess) {
                            isOnDeviceConnected = isSuccess;
                            isOnWebConnected = isOnDeviceConnected;
                            if (!isSuccess) {
                                // LAN is tried after a cloud failure only when it has not been
                                // tried yet in this cycle.
                                if (!isPriorityGivenToLAN && !isLanTriedFirst) {
                                    findConnectionStatusMessage(CHECKING_LAN_MODE);
                                    tryToMakeConnectionOnLAN();
                                } else {
                                    isPriorityGivenToLAN = false;
                                    findConnectionStatusMessage(CHECKING_DIRECT_MODE);
                                    validateTCP_SocketForDirectConnection();
                                }
                            } else {
                                findConnectionStatusMessage(CLOUD_CONNECTED);
                            }
                        }

                        @Override
                        public void onLanConnected(boolean isSuccess) {
                            if (isSuccess) {
                                // A LAN success counts as LAN plus cloud only on the LAN-first
                                // path, with Wi-Fi up and a cloud-mode device.
                                if (isPriorityGivenToLAN) {
                                    if (app.appManager.isWiFiAvaible) {
                                        if (connectionMode == app.appManager.ON_CLOUD_MODE) {
                                            findConnectionStatusMessage(CLOUD_PLUS_LAN_CONNECTED);
                                        } else {
                                            findConnectionStatusMessage(LAN_CONNECTED);
                                        }
                                    } else {
                                        findConnectionStatusMessage(LAN_CONNECTED);
                                    }
                                } else {
                                    findConnectionStatusMessage(LAN_CONNECTED);
                                }
                            } else {
                                // Without LAN priority a LAN failure is the last router option, so
                                // the flow drops to direct; with priority the cloud is tried next.
                                if (!isPriorityGivenToLAN) {
                                    findConnectionStatusMessage(CHECKING_DIRECT_MODE);
                                    validateTCP_SocketForDirectConnection();
                                } else {
                                    isPriorityGivenToLAN = false;
                                    isLanTriedFirst = true;
                                    findConnectionStatusMessage(CHECKING_CLOUD_MODE);
                                    tryToMakeConnectionOnWEB();
                                }
                            }
                        }

                        // A direct failure ends the cycle; onConnectionNotFound sends it to
                        // reTryAgain, which starts over after 2 seconds.
                        @Override
                        public void onDirectConnected(boolean isSuccess) {
                            if (isSuccess) {
                                findConnectionStatusMessage(DIRECT_CONNECTED);
                            } else {
                                flowStatusCallBack.onConnectionNotFound("Connection not found");
                            }
                        }


                        // Resets the probe flags so the next 48 reply counts as a fresh
                        // connection; it only reports the state and starts no reconnection.
                        @Override
                        public void onConnectionDisconnected(boolean isCloud, boolean isLan) {
                            isCheckingDeviceResponse = true;
                            isGettingLastIR = true;
                            if (isCloud) {
                                isOnWebConnected = false;
                            }
                            findConnectionStatusMessage(NOT_CONNECTED);
                        }

                        @Override
                        public void onConnectionProblem(String error, boolean isCloud, boolean isLan) {
                            isCheckingDeviceResponse = true;
                            isGettingLastIR = true;
                            if (isCloud) {
                                Log.e("TrackWebSocket" , "2nd Checking Cloud");
                                findConnectionStatusMessage(CHECKING_CLOUD_MODE);
                            } else if (isLan) {
                                findConnectionStatusMessage(CHECKING_LAN_MODE);
                                validateTCP_SocketForLanConnection();
                            } else {
                                findConnectionStatusMessage(CHECKING_DIRECT_MODE);
                                validateTCP_SocketForDirectConnection();
                            }
                        }

                        // Every "not found" outcome, including heartbeat loss, goes through the
                        // retry timer.
                        @Override
                        public void onConnectionNotFound(String reason) {

                            reTryAgain();
                        }
                    };

                    // The first attempt starts here, after all fields above are set.
                    checkConnectionMode();

                }
            }).start();
        }
    }

    // Connection modes: 1 = direct, 2 = LAN, 3 = LAN/cloud
    private void checkConnectionMode() {
        // Runs at the start of each cycle, from runConnectionFlow, retries, unpausing and the
        // cloud timeout.
        if (!isPause) {
            // Cleared so the cloud-then-LAN fallback in onWebConnected is open again for the new
            // cycle.
            isLanTriedFirst = false;
            findConnectionStatusMessage(NOT_CONNECTED);
            if (connectionMode == app.appManager.DIRECT_MODE) {
                findConnectionStatusMessage(CHECKING_DIRECT_MODE);
                validateTCP_SocketForDirectConnection();
            } else {
                // LAN-mode devices and devices that have not finished setup go straight to LAN; a
                // non-direct mode that is neither LAN nor cloud starts no attempt here.
                if (isBasicValuesUpdated && connectionMode != app.appManager.ON_LAN_MODE) {
                    if (connectionMode == app.appManager.ON_CLOUD_MODE) {
                        if (isPriorityGivenToLAN) {
                            // LAN is worth trying first only when the phone is on the device's
                            // router SSID; otherwise priority is dropped and the cloud is tried.
                            if (wiFiConnectionManager.isConnectedToSSID(routerSSID)) {
                                tryToMakeConnectionOnLAN();
                            } else {
                                isPriorityGivenToLAN = false;
                                tryToMakeConnectionOnWEB();
                            }
                        } else {
                            tryToMakeConnectionOnWEB();
                        }
                    }
                } else {
                    tryToMakeConnectionOnLAN();
                }
            }
        }
    }

    /**
     * Schedules one new cycle 2 seconds later; the runnable is stored in handlerRunnable so
     * closeSocket can cancel it.
     */
    private void reTryAgain() {
        // Retries need both no pause and retries enabled; when paused, the pause poll takes over
        // and resumes once unpaused.
        if (!isPause && isRetry) {
            closeSocket(isRetry);
            findConnectionStatusMessage(NOT_CONNECTED);
            handlerRunnable = new Runnable() {
                @Override
                public void run() {
                    if (!isPause) {
                        checkConnectionMode();
                    } else {
                        checkPauseStatus();
                    }
                }
            };
            handler.postDelayed(handlerRunnable, 2000);
        } else if (isPause) {
            checkPauseStatus();
        }
    }

    /**
     * Polls every 5 seconds until unpaused, then runs a new cycle; setPause clears pauseHandler
     * first so only one poll chain runs.
     */
    private void checkPauseStatus() {
        pauseHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isPause) {
                    checkConnectionMode();
                } else {
                    checkPauseStatus();
                }
            }
        }, 5000);
    }

    /**
     * Commands whose text contains a cmd key of 66, 68, 73, 84, 85, 86 or 48 set the device's sync
     * flag false, and any other command sets it true; in the discovery flow nothing changes.
     */
    private void setTimeToCheckSyncSchedule(String deviceCMD) {
        if (!justDiscoverDevice) {
            if (deviceCMD.contains("{\"cmd\":" + 66)
                    || deviceCMD.contains("{\"cmd\":" + 68)
                    || deviceCMD.contains("{\"cmd\":" + 73)
                    || deviceCMD.contains("{\"cmd\":" + 84)
                    || deviceCMD.contains("{\"cmd\":" + 85)
                    || deviceCMD.contains("{\"cmd\":" + 86)
                    || deviceCMD.contains("{\"cmd\":" + 48)) {
                setSyncStatus(false);
                // The flag is set back to true 3 seconds after the last such command, and each new
                // one restarts the timer; calls from the schedule section keep it false.
                if (isNotFromScheduleSection) {
                    if (scheduleRunnable != null)
                        scheduleHandler.removeCallbacks(scheduleRunnable);
                    scheduleRunnable = new Runnable() {
                        @Override
                        public void run() {
                            setSyncStatus(true);
                        }
                    };
                    scheduleHandler.postDelayed(scheduleRunnable,3000);
                }
            } else {
                setSyncStatus(true);
            }
        }
    }

    /**
     * Only devices already in the shared map are changed; no entry is added for an unknown key.
     */
    private void setSyncStatus(boolean status) {
        if (app.deviceSyncStatusHashMap.containsKey(key)) {
            app.deviceSyncStatusHashMap.put(key, status);
        }
    }

    /**
     * Only cloud-mode devices use the web socket; any other mode falls through to direct.
     */
    private void tryToMakeConnectionOnWEB() {
        if (connectionMode == app.appManager.ON_CLOUD_MODE) {
            findConnectionStatusMessage(CHECKING_WIFI);
            // Both phone Wi-Fi and the application's web socket must be up; otherwise the cloud
            // step is skipped and LAN is checked instead.
            if (app.appManager.isWiFiAvaible && app.isOnWebConnected) {
                Log.e("TrackWebSocket", "Init Checking Cloud");
                findConnectionStatusMessage(CHECKING_CLOUD_MODE);
                isCheckingDeviceResponse = true;
                isGettingLastIR = true;
                checkingCloudConnection();
            } else {
                Log.d("Ads", "WiFi not avaible " + deviceMACAddress);
                findConnectionStatusMessage(CHECKING_LAN_MODE);
                validateTCP_SocketForLanConnection();
            }
        } else {
            findConnectionStatusMessage(CHECKING_DIRECT_MODE);
            validateTCP_SocketForDirectConnection();
        }
    }

    /**
     * Sends a 48 probe over the web socket and gives it 10 seconds. A 48 reply clears
     * isCheckingDeviceResponse, so the timeout then does nothing; otherwise it calls the app's
     * landOnWeb and starts a new cycle.
     */
    private void checkingCloudConnection() {
        push48CMD(true);
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isCheckingDeviceResponse) {
                    app.isAlreadyLanOnCloud = false;
                    app.landOnWeb();
                    checkConnectionMode();
                }
            }
        }, 10000);
    }

    /**
     * Takes the latest IP the discovery manager has for this MAC before checking the socket; it
     * may be null or empty.
     */
    private void tryToMakeConnectionOnLAN() {
        routerIP = app.discoveryManager.getIpAddrForMacAddr(deviceMACAddress);
        findConnectionStatusMessage(CHECKING_LAN_MODE);
        validateTCP_SocketForLanConnection();
    }

    /**
     * LAN needs the phone on the device's router SSID; without it, or without an address after
     * polling, the attempt reports LAN failure.
     */
    private void validateTCP_SocketForLanConnection() {
        if (isConnectedToSSID(routerSSID)) {
            if (routerIP != null && !routerIP.equals("")) {
                Log.d("Ads", "Try to connect tcp with ip" + routerIP + "  and MAC" + deviceMACAddress);
                connectTCP_Socket(isFromLAN);
            } else {
                // With no address yet, getIpAddress waits up to about 5 seconds for discovery to
                // find one.
                routerIP = getIpAddress();
                if (routerIP != null && routerIP.length() > 5) {
                    Log.e("TrackDiscover", "True");
                    connectTCP_Socket(isFromLAN);
                } else {
                    flowStatusCallBack.onLanConnected(false);
                }
            }
        } else {
            Log.d("Ads", "Try to connect by TCP but router not connected " + deviceMACAddress);
            flowStatusCallBack.onLanConnected(false);
        }
    }

    /**
     * Asks the discovery manager for this MAC's IP, then retries every 100 ms; the loop runs for i
     * = 100 to 4900, 49 tries, about 4.9 seconds. A found IP is saved through DiscoverDeviceIP;
     * otherwise the last lookup result is returned.
     */
    private String getIpAddress() {
        routerIP = "";
        routerIP = app.discoveryManager.getIpAddrForMacAddr(deviceMACAddress);
        if (routerIP != null && routerIP.length() > 5) {
            discoverDeviceIP.saveIP(deviceMACAddress, routerIP, app.appManager);
            return routerIP;
        } else {
            for (long i = 100; i < 5000; i += 100) {
                app.methods.makeThreadSleep(mActivity, 100);
                routerIP = app.discoveryManager.getIpAddrForMacAddr(deviceMACAddress);
                if (routerIP != null && routerIP.length() > 5) {
                    discoverDeviceIP.saveIP(deviceMACAddress, routerIP, app.appManager);
                    return routerIP;
                }
            }
        }
        return routerIP;
    }

    /**
     * When the phone is already on the network named after the device and the app is not in group
     * mode, TCP goes to deviceIP; otherwise the manager first tries to join that network.
     */
    private void validateTCP_SocketForDirectConnection() {
        if (isConnectedToSSID(deviceName) && !app.isGroup()) {
            Log.d("Ads", "Try to connect by TCP DIRECT connection " + deviceMACAddress);
            routerIP = deviceIP;
            connectTCP_Socket(isFromDIRECT);
        } else {
            makeConnectionIfRouterAvailable(deviceName, routerPassword, isFromDIRECT);
        }
    }

    /**
     * Builds the Wi-Fi state listener (runtime flow only) and the discovery callback on the UI
     * thread, plus the IR timestamp listener used by both flows.
     */
    private void networkStateAndDiscoverDeviceListener() {


        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!justDiscoverDevice) {
                    WifiConnectionManager.setBindingEnabled(true);
                    stateChangedListener = new WifiConnectionManager.ConnectionStateChangedListener() {
                        @Override
                        public void onConnectionEstablished(int connectionType, int tag) {
                            // Only connection type 0 continues the flow; the tag passed to
                            // connectToAvailableSSID says whether a LAN or a direct check follows.
                            if (connectionType == 0) {
                                onNetworkConnected(tag);
                            }
                        }

                        @Override
                        public void onConnectionError(String reason, int tag) {
                            onNetworkConnectionError(tag);
                        }
                    };
                }

                discoveryStatusCallBack = new OnDeviceDiscoveryStatusCallBack() {
                    @Override
                    public void onDeviceDiscoveryStatusFetched(boolean isSuccess, int responseFrom, String msg, String macAddress) {
                        // In the runtime flow a found IP is saved and used for a LAN connect, and
                        // a failed discovery reports LAN failure on a worker thread.
                        if (!justDiscoverDevice) {
                            if (isSuccess) {
                                Log.d("Ads", "Device Discover Successfully IP" + msg + " MAC " + macAddress);
                                routerIP = msg;
                                discoverDeviceIP.saveIP(macAddress, msg, app.appManager);
                                connectTCP_Socket(isFromLAN);
                            } else {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        flowStatusCallBack.onLanConnected(false);
                                    }
                                }).start();
                            }
                        } else {
                            // In the discovery flow a found device gets a new progress dialog and
                            // watchdog on the UI thread, while the connect starts on a worker
                            // thread; both read routerIP.
                            if (isSuccess) {
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        app.appManager.progressDialog = ProgressDialog.show(
                                                mActivity,
                                                "Please wait",
                                                "Setting initial values...",
                                                false,
                                                false
                                        );

                                        routerIP = msg;
                                        deviceMACAddress = macAddress;
                                        trackProgressOfConfigurationFlow();
                                    }
                                });

                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        connectTCP_Socket(isFromLAN);
                                    }
                                }).start();
                            } else {
                                justDiscoveryStatusCallBack.onDeviceDiscoveryStatusFetched(isSuccess, responseFrom, msg, "Device Discovery");
                            }
                        }
                    }
                };
                discoverDeviceIP = new DiscoverDeviceIP(mActivity, discoveryStatusCallBack);
            }
        });

        // onIpDiscovered does nothing; only timestamp changes act here.
        discoveryInterface = new DeviceDiscoveryInterface() {
            @Override
            public void onIpDiscovered(String mac, String ip) {

            }

            @Override
            public void onLastIrTsChanged(String macAddress, long lastTsChange) {
                // Events for other MACs are ignored, and an unchanged timestamp does not ask for
                // the IR state again.
                if (macAddress.equals(deviceMACAddress)) {
                    if (currentIR_TimeStamp != lastTsChange) {
                        currentIR_TimeStamp = lastTsChange;
                        if (app.isNeedToGetLastIR && !app.isGroup()) {
                            getLastIRCMD();
                        }
                    }
                }
            }
        };

    }

    /**
     * Watchdog for the discovery flow: each call replaces the pending runnable, so the 15 seconds
     * count from the most recent step.
     */
    private void trackProgressOfConfigurationFlow() {
        if (handlerRunnable != null) {
            handler.removeCallbacks(handlerRunnable);
        }


        handlerRunnable = new Runnable() {
            @Override
            public void run() {
                // Maps the last recorded step number to a label naming the step that stalled, and
                // reports it as a discovery success with routerIP; an unlisted step gives an empty
                // label.
                if (!isConfigFlowDoneSuccess) {
                    String error = "";
                    if (WifiSelectionActivity.configurationStatus == 246) {
                        error = "Set Device Key";
                    } else if (WifiSelectionActivity.configurationStatus == 25) {
                        error = "Set Device URL";
                    } else if (WifiSelectionActivity.configurationStatus == 71) {
                        error = "Set USB plugged mode";
                    } else if (WifiSelectionActivity.configurationStatus == 50) {
                        error = "Set USB plugged mode";
                    } else if (WifiSelectionActivity.configurationStatus == 244) {
                        error = "Set Current Time";
                    } else if (WifiSelectionActivity.configurationStatus == 72) {
                        error = "Set Infrared Learning";
                    } else if (WifiSelectionActivity.configurationStatus == 21) {
                        error = "Set Device ID";
                    }
                    justDiscoveryStatusCallBack.onDeviceDiscoveryStatusFetched(true, 1, routerIP, error);
                }
            }
        };

        handler.postDelayed(handlerRunnable, 15 * 1000);


    }

    /**
     * Joins the given network only if a scan finds it, it is not open and the app is not in group
     * mode; otherwise it waits for the network to appear.
     */
    private void makeConnectionIfRouterAvailable(String ssid, String password, int isDirectLan) {
        if (wiFiConnectionManager.scanWifi(ssid) && !wiFiConnectionManager.checkIsOpenNetwork(ssid) && !app.isGroup()) {
            changeStatusWithWait();
            wiFiConnectionManager.connectToAvailableSSID(ssid, password, stateChangedListener, isDirectLan);
        } else {
            ifRouterNotAvailableWaitForThis(ssid, password, isDirectLan);
        }
    }

    /**
     * Reports the direct-mode check now and again after 500 ms, replacing any repeat still
     * pending.
     */
    private void changeStatusWithWait() {
        findConnectionStatusMessage(CHECKING_DIRECT_MODE);
        if (statusHandler != null && statusRunnable != null)
            statusHandler.removeCallbacks(statusRunnable);
        statusRunnable = new Runnable() {
            @Override
            public void run() {
                findConnectionStatusMessage(CHECKING_DIRECT_MODE);
            }
        };
        statusHandler.postDelayed(statusRunnable, 500);
    }

    /**
     * Scans on a background thread every 100 ms for up to 3 seconds, about 30 scans; in group mode
     * it reports "not found" at once.
     */
    private void ifRouterNotAvailableWaitForThis(final String routerSSID, final String routerPassword, final int isDirectLan) {
        if (!app.isGroup()) {
            CHECKING_CONNECTION = true;
            findConnectionStatusMessage(CHECKING_DIRECT_MODE);
            routerAvaibleThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    boolean isConnected = false;
                    long i = 0;
                    while (i < 3000) {
                        if (wiFiConnectionManager.scanWifi(routerSSID) && !wiFiConnectionManager.checkIsOpenNetwork(routerSSID)) {
                            findConnectionStatusMessage(CHECKING_DIRECT_MODE);
                            wiFiConnectionManager.connectToAvailableSSID(routerSSID, routerPassword, stateChangedListener, isDirectLan);
                            // Setting i to 5000 ends the loop after the connect request has been
                            // sent.
                            i = 5000;
                            isConnected = true;
                        } else {
                            app.methods.makeThreadSleep(mActivity, 100);
                            i += 100;
                        }
                    }
                    // Only a network that never appeared reaches this; a join failure comes back
                    // through the listener's onConnectionError.
                    if (!isConnected) {
                        flowStatusCallBack.onConnectionNotFound("Connection not found");
                    }
                }
            });
            routerAvaibleThread.start();
        } else {
            flowStatusCallBack.onConnectionNotFound("Connection not found");
        }
    }

    /**
     * Called after the phone joins a network; the tag picks which socket check runs next.
     */
    private void onNetworkConnected(int isLanOrDirect) {
        if (isLanOrDirect == isFromDIRECT) {
            validateTCP_SocketForDirectConnection();
        } else if (isLanOrDirect == isFromLAN) {
            validateTCP_SocketForLanConnection();
        }
    }

    /**
     * Turns a failed network join into the matching transport failure so the fallback chain
     * continues.
     */
    private void onNetworkConnectionError(int isLanOrDirect) {
        if (isLanOrDirect == isFromDIRECT) {
            flowStatusCallBack.onDirectConnected(false);
        } else if (isLanOrDirect == isFromLAN) {
            flowStatusCallBack.onLanConnected(false);
        }
    }

    /**
     * enableWifi is called first and must succeed before the SSID check counts.
     */
    private boolean isConnectedToSSID(String ssid) {
        return wiFiConnectionManager.enableWifi() && wiFiConnectionManager.isConnectedToSSID(ssid);
    }

    /**
     * A web-socket failure during the first probe moves on to the next transport; after the link
     * is up it is reported as a cloud connection problem.
     */
    public void onWebSocketFailure(String reason) {
        isOnWebConnected = false;
        if (isCheckingDeviceResponse) {
            flowStatusCallBack.onWebConnected(false);
        } else {
            flowStatusCallBack.onConnectionProblem(reason, true, false);
        }
    }

    /**
     * Debounced: each call cancels the pending connect and posts a new one 1 second later, so
     * quick repeated calls make a single attempt with the latest routerIP and isFrom.
     */
    private void connectTCP_Socket(final int isFrom) {
        if (connectionHandler != null && connectionRunnable != null)
            connectionHandler.removeCallbacks(connectionRunnable);
        connectionRunnable  = new Runnable() {
            @Override
            public void run() {
                // Status text is skipped in the discovery flow because that flow has no runtime
                // status callback.
                if (!justDiscoverDevice) {
                    if (isFrom == isFromDIRECT) {
                        findConnectionStatusMessage(CHECKING_DIRECT_MODE);
                    } else {
                        findConnectionStatusMessage(CHECKING_LAN_MODE);
                    }
                }
                final TcpSocketAsync.TcpSocketAsyncInterface tcpSocketAsyncInterface = new TcpSocketAsync.TcpSocketAsyncInterface() {
                    @Override
                    public void onConnected(TcpSocketAsync o) {
                        Log.d("PEL", "onConnected");
                        // A configured device in the runtime flow is probed with command 48;
                        // otherwise checkIsNew resumes the setup chain.
                        if (isBasicValuesUpdated && !justDiscoverDevice) {
                            push48CMD(false);
                        } else {
                            checkIsNew();
                        }
                    }

                    @Override
                    public void onDisconnected(TcpSocketAsync o) {
                        Log.d("PEL", "onError, reason -> onDisconnected");
                        handleSocketDisconnected(isFrom);
                    }

                    @Override
                    public void onMessage(TcpSocketAsync o, final String msg) {
                        Log.d("PEL", "onMessage, message -> " + msg);
                        // Replies are parsed on the UI thread, where the configuration steps and
                        // the Realm work run.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                parseResponse(isFrom, msg);
                            }
                        });

                    }


                    @Override
                    public void onError(TcpSocketAsync o, final int error, final String reason) {
                        Log.d("PEL", "onError, reason -> " + reason);
                        handleSocketErrorOnLAN( isFrom, error, reason);
                    }
                };
                Log.d("Ads", "Try to connect MAC " + deviceMACAddress + " with ip " + routerIP);
                // Socket creation and connect run on the UI thread, and any connected previous
                // socket is closed first.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isConnectedOnTCP()) {
                            tcpSocketAsync.disconnect();
                        }
                        tcpSocketAsync = new TcpSocketAsync(
                                routerIP,
                                5000,
                                5000,
                                5000,
                                tcpSocketAsyncInterface);
                        tcpSocketAsync.connect();

                    }
                });

            }
        };
        // The 1-second delay leaves time for earlier sockets and network changes to settle before
        // the next attempt.
        connectionHandler.postDelayed(connectionRunnable, 1000);
    }

    /**
     * In the discovery flow a dropped socket ends the flow and is reported as success with the
     * label "Connection"; in the runtime flow it maps to a disconnect on the matching transport.
     */
    public void handleSocketDisconnected(int isFrom) {
        if (justDiscoverDevice) {
            isConfigFlowDoneSuccess = true;
            justDiscoveryStatusCallBack.onDeviceDiscoveryStatusFetched(true, 1, routerIP, "Connection");
        } else {

            if (isFrom == isFromWEB) {
                flowStatusCallBack.onConnectionDisconnected(true, false);
            } else if (isFrom == isFromLAN) {
                // A LAN drop also asks discovery to refresh this MAC's IP, in case the address
                // changed.
                app.discoveryManager.refreshIpAddrForMacAddress(deviceMACAddress);
                flowStatusCallBack.onConnectionDisconnected(false, true);
            } else if (isFrom == isFromDIRECT) {
                flowStatusCallBack.onConnectionDisconnected(false, false);
            }
        }
    }

    /**
     * Handles socket errors by path and error code; in the discovery flow any error ends the flow
     * the same way a disconnect does, with the label "Connec".
     */
    private void handleSocketErrorOnLAN(int isFrom, int error, String reason) {
        if (justDiscoverDevice) {
            isConfigFlowDoneSuccess = true;
            justDiscoveryStatusCallBack.onDeviceDiscoveryStatusFetched(true, 1, routerIP, "Connec");
        } else {

            if (isFrom == isFromLAN) {
                // Codes 1 to 4 clear routerIP so the recheck looks the address up again from
                // discovery.
                if (error == 1 || error == 2 || error == 3 || error == 4) {
                    routerIP = "";
                    validateTCP_SocketForLanConnection();
                } else if (error == 5) {
                    flowStatusCallBack.onConnectionDisconnected(false, true);
                } else {
                    if (isCheckingDeviceResponse) {
                        flowStatusCallBack.onLanConnected(false);
                    } else {

                        if (error == 6) {
                            flowStatusCallBack.onConnectionProblem(reason, false, true);
                        } else {
                            flowStatusCallBack.onConnectionProblem(reason, false, true);
                        }
                    }
                }
                // Every LAN error, whatever its code, asks discovery to refresh this MAC's IP.
                app.discoveryManager.refreshIpAddrForMacAddress(deviceMACAddress);
            } else if (isFrom == isFromDIRECT) {
                // The reason text is checked before the codes: this message means the phone must
                // rejoin the device's network.
                if (reason.contains("Machine is not on the network")) {
                    findConnectionStatusMessage(app.appManager.NOT_AVAILABLE);
                    makeConnectionIfRouterAvailable(deviceName, routerPassword, isFromDIRECT);
                } else if (error == 1 || error == 2 || error == 3 || error == 4) {
                    findConnectionStatusMessage(CHECKING_DIRECT_MODE);
                    validateTCP_SocketForDirectConnection();
                } else if (error == 5) {
                    flowStatusCallBack.onConnectionDisconnected(false, false);
                } else {
                    if (isCheckingDeviceResponse) {
                        flowStatusCallBack.onDirectConnected(false);
                    } else {

                        if (error == 6) {
                            flowStatusCallBack.onConnectionProblem(reason, false, false);
                        } else {
                            flowStatusCallBack.onConnectionProblem(reason, false, false);
                        }
                    }
                }
            }
        }

    }

    /**
     * Posts results to the UI: status 1 is connection state, 2 a device message and 3 progress
     * text. Without a registered callback it shows a toast.
     */
    private void returnResponseToActivity(final int status, final boolean isSuccess, final String response, final int progress) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (onWebAndTcpSocketCallBack != null) {
                        if (status == 1) {
                            onWebAndTcpSocketCallBack.isConnected(isSuccess);
                        } else if (status == 2) {
                            // Messages are passed on only while a TCP or web link is up.
                            if (isConnected()) {
                                onWebAndTcpSocketCallBack.onMessage(response, isSuccess, remoteID, key, devicePassword);
                            }
                        } else if (status == 3) {
                            onWebAndTcpSocketCallBack.onProgress(response, progress);
                        }
                    } else {
                        app.methods.showToast(mActivity, "Please try to again connect.");
                    }
                }
            });
        }
    }

    /**
     * True while setup still applies, meaning basic values not yet updated or the discovery flow;
     * setup replies received outside it are not acted on as setup steps.
     */
    private boolean isCheckResponseOfThis() {
        if (!isBasicValuesUpdated)
            return true;
        else if (justDiscoverDevice)
            return true;
        else return false;
    }

    // Resumes the configuration sequence from the last completed step
    private void checkIsNew() {
        // Uses the last step stored in WifiSelectionActivity.configurationStatus, so a reconnect
        // sends the command after that step; with no known step it starts over with the device
        // password and records 246.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (WifiSelectionActivity.configurationStatus == 246) {
                    setCloudURL();
                } else if (WifiSelectionActivity.configurationStatus == 25) {
                    push71CMD();
                } else if (WifiSelectionActivity.configurationStatus == 71) {
                    push51CMD();
                } else if (WifiSelectionActivity.configurationStatus == 50) {
                    push244CMD();
                } else if (WifiSelectionActivity.configurationStatus == 244) {
                    push72CMD();
                } else if (WifiSelectionActivity.configurationStatus == 72) {
                    if (applianceStruct.getConnectionMode() == app.appManager.DIRECT_MODE
                            || applianceStruct.getConnectionMode() == app.appManager.ON_LAN_MODE) {
                        updateRealmData();
                    } else {
                        setDeviceID();
                    }
                } else {
                    WifiSelectionActivity.configurationStatus = 246;
                    setDevicePassword();
                }
            }

        });
    }

    // --------------------------------- Parsing --------------------------


    public void parseResponse(final int isFrom, final String deviceResponse) {
        // Each reply first gives its command number and code through
        // RealmUtils.parseHeaderResponse; the branches below go in order, and the first match
        // wins.
        Log.d("RESPONSE", deviceResponse.toString());

        try {

            JSONObject obj = new JSONObject(deviceResponse);
            headerStruct = new CommandsHeaderStruct();
            headerStruct = RealmUtils.parseHeaderResponse(mActivity, handler, obj);

            // A command 22 reply always starts a command-48 probe over the web socket, or over
            // sendMessage when the web socket is not connected.
            if (headerStruct.cmd == 22) {
                push48CMD(true);
            } else if (isCheckResponseOfThis() && headerStruct.cmd == 246) {
                WifiSelectionActivity.configurationStatus = 246;
                setCloudURL();
            } else if (isCheckResponseOfThis() && headerStruct.cmd == 73) {
                // Command 73 returns the device's schedule count; the count is capped at 8, and
                // slots 0 to that count are queued, e.g. 3 gives "0","1","2","3" and 12 gives nine
                // slots.
                if (obj.has("msg") && obj.optJSONObject("msg") != null && headerStruct.code == app.appManager.SUCCESS) {
                    int totalItem = obj.optJSONObject("msg").optInt("totalItem");
                    if (totalItem > 8) {
                        totalItem = 8;
                    }
                    for (int sn = 0; sn <= totalItem; sn++) {
                        eventSnList.add(String.valueOf(sn));
                    }
                }
                // Queued slots mean the device already holds schedules, so events overwrite them;
                // with none, events are added.
                if (eventSnList.size() > 0) {
                    updateSmartEventToDevice();
                } else {
                    addSmartEventToDevice();
                }
            } else if (isCheckResponseOfThis() && (headerStruct.cmd == 68 || headerStruct.cmd == 66)) {
                // A 66 or 68 success carries the slot number the device used; it is written to the
                // current event, which is then saved before the next one is sent.
                if (obj.has("msg") && obj.optJSONObject("msg") != null && headerStruct.code == app.appManager.SUCCESS) {
                    int snNumber = obj.optJSONObject("msg").optInt("sn");
                    ApplianceEventInfoStruct eventInfo = smartEventList.get(currentEventIndex);
                    eventInfo.setEventSN(snNumber);
                    eventInfo.setIsDeleted(0);
                    saveScheduleEventToRealm(eventInfo);
                }
            } else if (isCheckResponseOfThis() && headerStruct.cmd == 25) {

                WifiSelectionActivity.configurationStatus = 25;
                push71CMD();
            } else if (isCheckResponseOfThis() && headerStruct.cmd == 71) {
                WifiSelectionActivity.configurationStatus = 71;
                push51CMD();
            } else if (isCheckResponseOfThis() && headerStruct.cmd == 50) {
                WifiSelectionActivity.configurationStatus = 50;
                push244CMD();
            } else if (isCheckResponseOfThis() && headerStruct.cmd == 244) {
                WifiSelectionActivity.configurationStatus = 244;
                push72CMD();
            } else if (isCheckResponseOfThis() && headerStruct.cmd == 72) {
                WifiSelectionActivity.configurationStatus = 72;
                if (applianceStruct.getConnectionMode() == app.appManager.DIRECT_MODE
                        || applianceStruct.getConnectionMode() == app.appManager.ON_LAN_MODE) {
                    updateRealmData();
                } else {
                    setDeviceID();
                }
            } else if (headerStruct.cmd == 21) {
                // Reached for command 21 whether or not setup still applies; it marks the
                // appliance configured in Realm.
                WifiSelectionActivity.configurationStatus = 21;
                updateRealmData();
            } else if (headerStruct.cmd == 87) {
                // A 87 reply carries the device's last IR timestamp and goes to the same listener
                // that discovery events use.
                if (obj.has("data") && obj.optJSONObject("data") != null && headerStruct.code == app.appManager.SUCCESS) {
                    long timeStamp = obj.optJSONObject("data").optLong("lastIrTS");
                    String macAddress = deviceMACAddress;
                    discoveryInterface.onLastIrTsChanged(macAddress, timeStamp);
                }
            } else {

                // Group mode never asks for the last IR state.
                if (!app.isGroup()) {
                    // Until a 79 reply arrives, every other reply sends another 79 request, e.g.
                    // two 48 replies send two requests.
                    if (isGettingLastIR) {
                        if (headerStruct.cmd == 79) {
                            isGettingLastIR = false;
                        } else {
                            app.isThisFirstToGetLastIR = true;
                            getLastIRCMD();
                        }
                    }
                }


                // Command 48 is the liveness reply: the first one after a (re)connect marks the
                // device connected and starts the heartbeat, and every one resets the unanswered
                // count.
                if (headerStruct.cmd == 48) {
                    if (isCheckingDeviceResponse) {
                        isCheckingDeviceResponse = false;
                        isGettingLastIR = true;
                        shouldStopHeartBeat = false;
                        flowStatusCallBack.isConnected(true);
                        startHeartBeatRunnable();
                    }
                    // Clearing the flag before reporting makes the status show the real state in
                    // place of "Checking Connection...".
                    heartbeatBalance = 0;
                    CHECKING_CONNECTION = false;
                    // Re-reports the last state, restoring the status text after the heartbeat
                    // showed "Device Not Available".
                    findConnectionStatusMessage(currentConnectionStatus);
                    handleSuccessfulParsing(isFrom);
                }
                // Reached by every reply not caught above, including 48, and forwarded to the
                // activity.
                flowStatusCallBack.onMessage(deviceResponse, true, remoteID, key, devicePassword);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Unparseable text during the first probe fails that transport; after the link is up
            // it is forwarded as a failed message.
            if (isCheckingDeviceResponse) {
                handleParsingError(isFrom);
            } else {
                flowStatusCallBack.onMessage(deviceResponse, false, remoteID, key, devicePassword);
            }
        }

    }

    /**
     * Asks the device for its last IR state with command 79, through the normal send path.
     */
    public void getLastIRCMD() {
        CommandSenderManager lastIR_CommandSenderManager = commandManager;
        sendMessage(lastIR_CommandSenderManager.createCommandJSON(
                79,
                0,
                deviceID,
                userID,
                null,
                devicePassword).toString());
    }

    /**
     * Builds the command-48 probe. The web-socket path sends from its own thread; otherwise
     * sendMessage picks TCP first.
     */
    private void push48CMD(boolean isUseWebSocket) {
        final JSONObject sdCardId = commandManager.createCommandJSON(
                48,
                0,
                deviceID,
                userID,
                null,
                devicePassword);
        if (isUseWebSocket && app.isOnWebConnected && app.mWebSocketClient != null) {
            Thread OnReceivedThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        app.mWebSocketClient.send(sdCardId.toString());
                        Log.e("TrackWebSocket", "Send: " + sdCardId);
                    } catch (WebsocketNotConnectedException e) {
                        Log.i(ProfilePictureView.TAG, "OnReceived: WebSocket is already closed. msg=" + sdCardId.toString());
                    }
                    Log.e("TrackWebSocket", "Send: " + sdCardId.toString());
                }
            });
            // Thread.setDefaultUncaughtExceptionHandler is process-wide, so this handler applies
            // to every thread without its own handler, not just this one.
            Thread.setDefaultUncaughtExceptionHandler(new MyThreadUncaughtExceptionHandler());
            OnReceivedThread.start();
        } else {
            sendMessage(sdCardId.toString());
        }
    }

    /**
     * Runs on the UI thread: it restarts the discovery watchdog and asks the device how many
     * schedules it holds (command 73).
     */
    private void getScheduleCountFromDevice() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleConfigurationFlow(true);
                CommandSenderManager displayCountCMD = commandManager;
                JSONObject getScheduleCount = displayCountCMD.createCommandGetScheduleCount(73, userID,
                        deviceID, 0, devicePassword);
                sendMessage(getScheduleCount.toString());
            }
        });

    }

    /**
     * Sends the current event as a new schedule, or when all are sent records step 66 and goes on
     * to the cloud URL step.
     */
    private void addSmartEventToDevice() {
        handleConfigurationFlow(true);
        // An empty event list skips straight to the URL step.
        if (currentEventIndex < smartEventList.size()) {
            ApplianceEventInfoStruct eventInfo = smartEventList.get(currentEventIndex);
            JSONObject smartEvent = getSmartEventJson(eventInfo, -1);
            sendMessage(commandManager.createCommandAddSchedule(currentEventIndex, smartEvent, applianceStruct).toString());
        } else {
            WifiSelectionActivity.configurationStatus = 66;
            setCloudURL();
        }
    }

    /**
     * Like addSmartEventToDevice, but reuses the next queued device slot; with the queue empty it
     * sends nothing and waits.
     */
    private void updateSmartEventToDevice() {
        handleConfigurationFlow(true);
        if (currentEventIndex < smartEventList.size()) {
            if (eventSnList.size() > 0) {
                int snNumber = Integer.parseInt(eventSnList.get(0));
                eventSnList.remove(0);
                ApplianceEventInfoStruct eventInfo = smartEventList.get(currentEventIndex);
                JSONObject smartEvent = getSmartEventJson(eventInfo, snNumber);
                sendMessage(commandManager.createCommandUpdate_ScheduleToDevice(currentEventIndex, smartEvent, applianceStruct).toString());
            }
        } else {
            WifiSelectionActivity.configurationStatus = 66;
            setCloudURL();
        }
    }

    /**
     * Saves the acknowledged event inside a Realm transaction on the field Realm, then moves the
     * index on and sends the next event.
     */
    private void saveScheduleEventToRealm(final ApplianceEventInfoStruct saveEventData) {
        handleConfigurationFlow(true);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                saveEventData.setIsDeviceSync(app.appManager.noNeedToSync);
                saveEventDetail(saveEventData);
            }
        });

        // The index advances only after a successful reply was saved, so a failed reply leaves the
        // same event current.
        currentEventIndex += 1;
        if (eventSnList.size() > 0) {
            updateSmartEventToDevice();
        } else {
            addSmartEventToDevice();
        }
    }

    /**
     * Must run inside a transaction; it updates or creates the detail row for this user, event and
     * appliance, then writes both objects back.
     */
    private void saveEventDetail(ApplianceEventInfoStruct eventInfo) {
        realm.where(ApplianceEventsDevicesDetailStruct.class).findAll();
        new ApplianceEventsDevicesDetailStruct();
        // Looks up by user ID, event realm ID and appliance realm ID; no match creates a new row
        // with a fresh realm ID.
        ApplianceEventsDevicesDetailStruct eventDetail = realm.where(ApplianceEventsDevicesDetailStruct.class).equalTo("realmUserID", userID).equalTo("realmEventID", eventInfo.getRealmEventID()).equalTo("realmApplianceID", applianceStruct.getRealmApplianceID()).findFirst();
        if (eventDetail == null) {
            eventDetail = new ApplianceEventsDevicesDetailStruct();
            eventDetail.setRealmEventDetailID(RealmUtils.getRealmID());
        }
        eventInfo.setIsDeleted(0);
        eventDetail.setSnNumber(eventInfo.getEventSN());
        eventDetail.setRealmEventID(eventInfo.getRealmEventID());
        eventDetail.setServerEventID(eventInfo.getServerEventID());
        eventDetail.setRealmUserID(userID);
        eventDetail.setMac(applianceStruct.getApplianceMacAddress());
        eventDetail.setRealmApplianceID(applianceStruct.getRealmApplianceID());
        eventDetail.setServerApplianceID(applianceStruct.getServerApplianceID());
        eventDetail.setIrCode("17D41CE8021C0654021C0654021C0654021C0654021C0654021C0654021C0654021C0654021C021C021C021C021C021C021C021C021C021C021C021C021C021C021C021C021C0654021C0654021C0654021C0654021C0654021C0654021C0654021C0654021C021C021C021C021C021C021C021C021C021C021C021C021C021C021C021C021C0654021C0654021C0654021C0654021C0654021C0654021C0654021C0654021C021C021C021C021C021C021C021C021C021C021C021C021C021C021C021C021C0654021C021C021C021C021C0654021C0654021C0654021C0654021C0654021C021C021C0654021C0654021C021C021C021C021C021C021C021C021C021C021C0654021C021C021C0654021C021C021C0654021C0654021C0654021C0654021C021C021C0654021C021C021C0654021C021C021C021C021C021C021C021C021C021C021C0654021C021C021C0654021C021C021C0654021C021C021C021C021C0654021C021C021C0654021C021C021C0654021C021C021C0654021C0654021C1CE8021C");
        eventDetail.setIsUpdated(1);
        eventDetail.setIsDeviceSync(eventInfo.getIsDeviceSync());
        eventDetail.setRealmScheduleID(eventInfo.getRealmScheduleID());
        eventDetail.setServerScheduleID(eventInfo.getServerScheduleID());
        // Uses the response field from the header of the reply being handled, since headerStruct
        // is replaced on every parse.
        eventDetail.setTimeStamp(headerStruct.response);

        realm.copyToRealmOrUpdate(eventDetail);
        realm.copyToRealmOrUpdate(eventInfo);
    }

    /**
     * First step of the chain; its reply (246) sends the cloud URL.
     */
    private void setDevicePassword() {
        handleConfigurationFlow(true);
        JSONObject sdCardId = commandManager.createCommandSetDevicePassword(userID, deviceID, 0, "0", devicePassword);
        sendMessage(sdCardId.toString());
    }

    /**
     * Its reply (25) moves the chain to command 71.
     */
    private void setCloudURL() {
        handleConfigurationFlow(true);
        JSONObject cloudURL = commandManager.createCommandSetDeviceURL(userID, deviceID, 0, devicePassword);
        sendMessage(cloudURL.toString());
    }

    /**
     * Sends command 71 with mode argument 2; the reply moves the chain on to command 51.
     */
    private void push71CMD() {
        handleConfigurationFlow(true);
        JSONObject getCloudURL = commandManager.createCommandSetINFARARED_OutputMode(
                userID,
                deviceID,
                0,
                2,
                devicePassword);
        sendMessage(getCloudURL.toString());
    }

    private void push51CMD() {
        handleConfigurationFlow(true);
        JSONObject getCloudURL = commandManager.createCommandSetFrequency(userID, deviceID, 0, devicePassword);
        sendMessage(getCloudURL.toString());
    }

    private void push244CMD() {
        handleConfigurationFlow(true);
        JSONObject getCloudURL = commandManager.createCommandSetTimeStamp(
                userID,
                deviceID,
                0,
                devicePassword);
        sendMessage(getCloudURL.toString());
    }

    private void push72CMD() {
        handleConfigurationFlow(true);
        JSONObject getCloudURL = commandManager.createCommandSetINFARARED_LearningMode(userID, deviceID, 0, 0, devicePassword);
        sendMessage(getCloudURL.toString());
    }

    /**
     * Sends command 21 with this appliance ID; the reply marks setup complete in Realm.
     */
    private void setDeviceID() {
        handleConfigurationFlow(true);
        JSONObject deviceIDCMD = commandManager.createCommandJSON(
                21,
                0,
                deviceID,
                userID,
                null,
                devicePassword
        );
        sendMessage(deviceIDCMD.toString());
    }

    /**
     * Uses its own Realm instance, closed right after the transaction; the appliance is found by
     * user and server appliance ID.
     */
    private void updateRealmData() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ApplianceInfoDetailStruct setConfigInfo = RealmQueries.getDeviceByRealmID(realm, userID, deviceID);
                if (setConfigInfo != null) {
                    setConfigInfo.setBasicValuesUpdated(true);
                    realm.copyToRealmOrUpdate(setConfigInfo);
                }
            }
        });
        realm.close();

        // Passing false ends setup: the discovery flow reports success, and the runtime flow
        // switches to normal probing.
        handleConfigurationFlow(false);
    }

    /**
     * True for a setup step in progress: in the discovery flow it restarts the watchdog. False
     * ends setup: discovery cancels the watchdog and reports the IP and MAC, while runtime marks
     * values updated and sends a 48 probe.
     */
    private void handleConfigurationFlow(boolean isNotNeedToSkipSynInApp) {
        if (justDiscoverDevice) {
            if (isNotNeedToSkipSynInApp) {
                trackProgressOfConfigurationFlow();
            } else {
                if (handlerRunnable != null) {
                    handler.removeCallbacks(handlerRunnable);
                }
                isConfigFlowDoneSuccess = true;
                justDiscoveryStatusCallBack.onDeviceDiscoveryStatusFetched(true, 0, routerIP, deviceMACAddress);

            }
        } else {
            if (!isNotNeedToSkipSynInApp) {
                isBasicValuesUpdated = true;
                push48CMD(false);
            }
        }
    }

    /**
     * Heartbeat step, called once per tick. Trace after a 48 reply: the first probe comes after 10
     * s (count 1), the next after 5 s (count 2), the next after 5 s shows "Checking Connection..."
     * (count 3), and then the check above declares the device lost and stops.
     */
    private void startHeartBeatRunnable() {

        // More than two unanswered probes reset the probe flags, report the device lost and send
        // the flow to the retry timer.
        if (heartbeatBalance > 2) {
            isCheckingDeviceResponse = true;
            isGettingLastIR = true;
            shouldStopHeartBeat = true;
            CHECKING_CONNECTION = false;
            isOnWebConnected = false;
            flowStatusCallBack.isConnected(false);
            flowStatusCallBack.onConnectionNotFound("Device not respond");
            findConnectionStatusMessage(NOT_CONNECTED);
        }
        // The heartbeat stops here once it has been declared lost or closeSocket was called with
        // retries off.
        if (!shouldStopHeartBeat) {
            if (heartBeatRunnable != null) {
                heartBeatHandler.removeCallbacks(heartBeatRunnable);
            }

            heartBeatRunnable = new Runnable() {
                @Override
                public void run() {

                    // Two or more unanswered probes change the status to "Checking Connection..."
                    // before the next one is sent.
                    if (heartbeatBalance > 1) {
                        CHECKING_CONNECTION = true;
                        findConnectionStatusMessage(NOT_CONNECTED);
                    }

                    // Probes go over TCP when it is connected, and over the web socket only when
                    // the application has one up.
                    if (isConnectedOnTCP()) {
                        push48CMD(false);
                    } else {
                        if (app.mWebSocketClient != null && app.isOnWebConnected) {
                            push48CMD(true);
                        } else {
                            push48CMD(false);
                        }
                    }
                    // The count goes up before the next tick is scheduled, and only a 48 reply
                    // brings it back to 0.
                    heartbeatBalance = heartbeatBalance + 1;

                    startHeartBeatRunnable();
                }
            };
            // The first probe after a reply waits 10 seconds, and later unanswered ones follow
            // every 5 seconds.
            if (heartbeatBalance > 0) {
                heartBeatHandler.postDelayed(heartBeatRunnable, 5000);

            } else {
                heartBeatHandler.postDelayed(heartBeatRunnable, 10000);
            }
        }
    }

    /**
     * Sends a successful 48 reply to the success handler of the path it arrived on.
     */
    private void handleSuccessfulParsing(int isFrom) {
        if (isFrom == isFromWEB) {
            flowStatusCallBack.onWebConnected(true);
        } else if (isFrom == isFromLAN) {
            flowStatusCallBack.onLanConnected(true);
        } else if (isFrom == isFromDIRECT) {
            flowStatusCallBack.onDirectConnected(true);
        }
    }

    /**
     * Sends an unparseable reply during the first probe to the failure handler of the same path,
     * which continues the fallback chain.
     */
    private void handleParsingError(int isFrom) {
        if (isFrom == isFromWEB) {
            flowStatusCallBack.onWebConnected(false);
        } else if (isFrom == isFromLAN) {
            flowStatusCallBack.onLanConnected(false);
        } else if (isFrom == isFromDIRECT) {
            flowStatusCallBack.onDirectConnected(false);
        }
    }

    /**
     * Turns a state code into status text and sends it as progress, keeping the code in
     * currentConnectionStatus.
     */
    private void findConnectionStatusMessage(int currentState) {
        String status = "";
        // While the flag is set, the requested state is neither shown nor stored; the call shows
        // the checking text with code 8 and clears the flag.
        if (CHECKING_CONNECTION) {
            CHECKING_CONNECTION = false;
            status = "Checking Connection...";
            updateConnectionStatus(status, 8);
        } else {
            currentConnectionStatus = currentState;
            if (currentConnectionStatus == CLOUD_PLUS_LAN_CONNECTED) {
                status = "Available LAN/CLOUD";
            } else if (currentConnectionStatus == CHECKING_WIFI) {
                status = "Checking WiFi...";
            } else if (currentConnectionStatus == CHECKING_CLOUD_MODE) {
                status = "Checking CLOUD...";
            } else if (currentConnectionStatus == CHECKING_LAN_MODE) {
                status = "Checking LAN...";
            } else if (currentConnectionStatus == CHECKING_DIRECT_MODE) {
                status = "Checking D-Mode...";
            } else if (currentConnectionStatus == CLOUD_CONNECTED) {
                status = "Available CLOUD";
            } else if (currentConnectionStatus == LAN_CONNECTED) {
                status = "Available LAN";
            } else if (currentConnectionStatus == DIRECT_CONNECTED) {
                status = "Available D-Mode";
            } else if (currentConnectionStatus == NOT_CONNECTED) {
                status = "Device Not Available";
            }
            // Unknown states are not reported
            if (!status.equals("")) {
                updateConnectionStatus(status, currentState);
            }
        }
    }

    /**
     * Assumes flowStatusCallBack exists, which runConnectionFlow sets up before any status is
     * sent.
     */
    private void updateConnectionStatus(String status, int currentState) {
        flowStatusCallBack.onProgress(status, currentState);
    }

    /**
     * Resets the link: disconnects TCP, clears connection and probe flags and cancels the retry or
     * watchdog, heartbeat and schedule timers. False also stops the heartbeat and turns off
     * retries.
     */
    public void closeSocket(boolean isRetry) {
        if (isConnectedOnTCP()) {
            tcpSocketAsync.disconnect();
        }
        isOnWebConnected = false;
        isOnDeviceConnected = false;
        isCheckingDeviceResponse = true;
        isGettingLastIR = true;
        if (!isRetry) {
            shouldStopHeartBeat = true;
        }
        this.isRetry = isRetry;
        heartbeatBalance = 0;
        // Also tells discovery the device is offline and pauses usage syncing; both must exist, as
        // set up by the runtime constructor.
        discoverDeviceIP.setConnectionStatus(false);
        deviceSyncManger.setIsSyncingPause(true);

        // handlerRunnable holds either the retry or the discovery watchdog, so cancelling it stops
        // whichever is pending.
        if (handlerRunnable != null) {
            handler.removeCallbacks(handlerRunnable);
        }
        if (heartBeatRunnable != null) {
            heartBeatHandler.removeCallbacks(heartBeatRunnable);
        }
        if (scheduleRunnable != null)
            scheduleHandler.removeCallbacks(scheduleRunnable);
    }

    /**
     * Pausing starts the 5-second poll; unpausing starts a new cycle at once. Old pause callbacks
     * are cleared first so the two never overlap.
     */
    public void setPause(boolean isPause) {
        if (pauseHandler != null) {
            pauseHandler.removeCallbacksAndMessages(null);
        }
        this.isPause = isPause;
        if (this.isPause) {
            checkPauseStatus();
        } else {
            checkConnectionMode();
        }
    }

    /**
     * Moves the manager to a new activity: Wi-Fi and discovery helpers are rebuilt for it, reusing
     * the existing discovery callback.
     */
    public void setContext(Activity activity) {
        this.mActivity = activity;
        wiFiConnectionManager = new WifiConnectionManager(activity);
        discoverDeviceIP = new DiscoverDeviceIP(mActivity, discoveryStatusCallBack);
    }

    /**
     * Replaces the UI callback; with null, returnResponseToActivity shows a toast.
     */
    public void setInterface(OnWebAndTcpSocketCallBack callback) {

        this.onWebAndTcpSocketCallBack = callback;
    }

    public String getRemoteID() {
        return remoteID;
    }

    public void setRemoteID(String remoteID) {
        this.remoteID = remoteID;
    }

    public int getRemoteSource() {
        return remoteSource;
    }

    /**
     * All three must hold: the application has a web socket, it reports connected, and this device
     * has not been marked disconnected from the cloud.
     */
    public boolean isConnectedOnWeb() {
        return app.mWebSocketClient != null && app.isOnWebConnected && isOnWebConnected;
    }

    public boolean isConnectedOnTCP() {
        return tcpSocketAsync != null && tcpSocketAsync.isConnected();
    }

    public boolean isDeviceConnected() {
        return isOnDeviceConnected;
    }

    /**
     * Same test as isConnectedOnTCP or isConnectedOnWeb, with the chosen path logged.
     */
    public boolean isConnected() {

        if (tcpSocketAsync != null && tcpSocketAsync.isConnected()) {
            Log.e("Connected", "TCP");
            return true;
        } else if (app.isOnWebConnected && isOnWebConnected) {
            if (app.mWebSocketClient != null) {
                Log.e("Connected", "WEB");
                return true;
            } else {
                Log.e("Connected", "NONE");
                return false;
            }
        } else {
            Log.e("Connected", "NONE");
            return false;
        }
    }


    /**
     * Builds the schedule JSON for one event from its stored schedule; a slot number of -1 leaves
     * out "sn", so the device treats it as a new schedule.
     */
    private JSONObject getSmartEventJson(ApplianceEventInfoStruct eventInfo, int snNumber) {
        ApplianceScheduledInfoStruct savedInfoStruct = RealmQueries.getScheduleByRealmID(realm, eventInfo.getRealmScheduleID(), userID);
        JSONObject smartEvent = new JSONObject();
        JSONArray dateFormat = new JSONArray();

        try {
            if (snNumber != -1) {
                smartEvent.put("sn", snNumber);
            }
            smartEvent.put("enable", 0);
            smartEvent.put("groupId", 1);
            smartEvent.put("eventId", 1);
            smartEvent.put("groupName", savedInfoStruct.getScheduleName());
            // The event name packs the realm IDs and type into one space-separated string, e.g.
            // schedule 12, event 34, type 2 gives "12 34 0 2".
            smartEvent.put("eventName", "" + eventInfo.getRealmScheduleID() + " " + eventInfo.getRealmEventID() + " 0 " + savedInfoStruct.getScheduleType());
            smartEvent.put("mode", 1);
            smartEvent.put("week", 127);
            smartEvent.put("hour", eventInfo.getEventHour());
            smartEvent.put("minute", eventInfo.getEventMinute());
            smartEvent.put("second", eventInfo.getEventSec());
            smartEvent.put("ir_data", "17D41CE8021C0654021C0654021C0654021C0654021C0654021C0654021C0654021C0654021C021C021C021C021C021C021C021C021C021C021C021C021C021C021C021C021C0654021C0654021C0654021C0654021C0654021C0654021C0654021C0654021C021C021C021C021C021C021C021C021C021C021C021C021C021C021C021C021C0654021C0654021C0654021C0654021C0654021C0654021C0654021C0654021C021C021C021C021C021C021C021C021C021C021C021C021C021C021C021C021C0654021C021C021C021C021C0654021C0654021C0654021C0654021C0654021C021C021C0654021C0654021C021C021C021C021C021C021C021C021C021C021C0654021C021C021C0654021C021C021C0654021C0654021C0654021C0654021C021C021C0654021C021C021C0654021C021C021C021C021C021C021C021C021C021C021C0654021C021C021C0654021C021C021C0654021C021C021C021C021C0654021C021C021C0654021C021C021C0654021C021C021C0654021C0654021C1CE8021C");
            smartEvent.put("ir_freq", 38000);
            smartEvent.put("ir_src", 0);
            smartEvent.put("dates", dateFormat);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return smartEvent;
    }
}
