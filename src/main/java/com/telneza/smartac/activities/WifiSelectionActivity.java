/*
 * Walks the phone through adding a Wi-Fi device. It joins the device's own network, opens a TCP
 * socket to it, asks for the routers the device can see, and sends it either a chosen router or a
 * password for its own access point. It then moves the phone to the resulting network, saves the
 * appliance in Realm and, for logged-in users, on the server, and finishes with device discovery.
 * Progress is kept in connectingToWiFiStatus: every Wi-Fi callback and every onResume goes through
 * handleSuccessNetworkConnection or handleNetworkConnectionError, which act on the current value
 * and then move it on or set it to -1. Socket replies are read by polling until the bytes parse as
 * one JSON object, and results are posted back to the UI thread. The shared progress dialog in
 * app.appManager, the socket streams, wifiRouterStruct and the static mode flags carry state from
 * one step to the next.
 */
package com.telneza.smartac.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.telneza.smartac.R;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.AppManager;
import com.telneza.smartac.common.BaseActivity;
import com.telneza.smartac.common.DiscoverDeviceIP;
import com.telneza.smartac.common.HoldersPlusInitializer;
import com.telneza.smartac.common.PrefManager;
import com.telneza.smartac.common.SocketConnections.DeviceConnectionManager;
import com.telneza.smartac.common.WiFiConnectionManager.ConnectionManager;
import com.telneza.smartac.common.WiFiConnectionManager.WifiConnectionManager;
import com.telneza.smartac.interfaces.OnDeviceDiscoveryStatusCallBack;
import com.telneza.smartac.interfaces.OnJSONResponseCallback;
import com.telneza.smartac.interfaces.OnStatusCallBack;
import com.telneza.smartac.model.ApplianceGroupInfoStruct;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;
import com.telneza.smartac.model.ApplianceSettingsInfoStruct;
import com.telneza.smartac.realm.common.RealmQueries;
import com.telneza.smartac.realm.common.RealmUtils;
import com.telneza.smartac.realm.struct.CommandsHeaderStruct;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the whole configuration flow and is its own listener for view clicks, router-list taps and
 * the connection-mode switch, so one object serves several views and must tell them apart in each
 * handler.
 */
public class WifiSelectionActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Static, so their values are shared beyond a single instance; initActivity resets both to
     * false. The next time checkBeforeRefreshingWiFi runs, isDirectConnect leads to command 18 and
     * isConnectOnLan leads to command 17.
     */
    public static boolean isDirectConnect = false, isConnectOnLan = false;
    /**
     * Set to 0 by discoverDevice each time a device discovery run starts.
     */
    public static int configurationStatus = 0;
    Activity mActivity = this;
    private MyApplication app;
    private AsyncHttpClient client;

    Realm realm;
    private Handler handler;

    LinearLayout backLL, skipLL, noLL, yesLL;
    TextView titleTV, messageTV, leftTV, rightTV;

    TextView tittleTV;
    Button directConnectBT;
    private WifiRouterParentStruct routerStructList = new WifiRouterParentStruct();
    ListView wifiItemLV;

    private String ipAddress;
    private String deviceIpAddress = "";
    /**
     * Port of the configuration socket, turned into an int with Integer.parseInt when connecting;
     * the one-argument connectToDeviceOnLAN used in direct mode connects on port 5000 instead.
     */
    private String serverPort = "6000";

    WifiSelectionAdapter adapter;
    SwitchCompat connectionModeSB;
    HoldersPlusInitializer.BottomTabsHolder bottomTabsHolder;
    HoldersPlusInitializer parentHolderInitializer;

    /**
     * The socket and the two streams below are shared by every command helper. Each helper clears
     * the input, writes, then reads on these same streams, so two exchanges must not overlap or
     * one would read the other's reply.
     */
    private Socket socket;
    private DataOutputStream dataOutputStream;
    private DataInputStream dataInputStream;
    /**
     * Header of the last device reply parsed by parseConnectionResponse or push242CMD;
     * handelConfigurationOnLan and push242CMD branch on its code and cmd.
     */
    private CommandsHeaderStruct headerStruct;
    private ConnectionManager connectionManager;
    /**
     * Router the user picked, with the password typed in wifiConfigDialog; later steps read its
     * ssid, mac and password to rejoin that router and to fill the appliance record.
     */
    private WifiRouterStruct wifiRouterStruct;

    private WifiConnectionManager manager;
    private WifiConnectionManager.ConnectionStateChangedListener stateChangedListener;

    private Dialog wifiDialog;
    /**
     * preSSID is the network the phone is sent back to when leaving. apModePwd is a new random
     * value for each screen, sent to the device and stored with the appliance. deviceKey is fixed
     * at "0" and goes into every device command and the server call.
     */
    private String preSSID = "", apModePwd, deviceKey;
    private long deviceID = 0;
    /**
     * Wi-Fi step in progress: 0 before the first callback, 1 joining the device network to scan
     * routers, 2 rejoining it to read the configuration reply, 3 joining the chosen router, 4
     * joining with apModePwd in direct mode, 5 rejoining the router before discovery. 11, 22, 33
     * and 44 mark that the first attempt of steps 1 to 4 failed. -1 means the step has been
     * handled and further callbacks do nothing.
     */
    private int connectingToWiFiStatus = 0;
    /**
     * isFirstTry grants one silent retry before an error dialog. isSelected stops the router-list
     * polling once a router or direct mode has been chosen. isNetworkBind keeps
     * handleSuccessNetworkConnection from handling the same connection twice, once from the
     * listener and once from onResume.
     */
    boolean isFirstTry = false, isSelected = false, isNetworkBind = false;

    private DiscoverDeviceIP discoverDeviceIP;
    private OnDeviceDiscoveryStatusCallBack statusCallBack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        setContentView(R.layout.activity_wifi_selection);
        // initActivity assigns app, so it must run before the font call below, which dereferences
        // app.
        initActivity();
        app.fontType.overrideFonts(findViewById(android.R.id.content));
    }

    @Override
    public void onBackPressed() {
        onBackPressAction();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rerunning the state check here lets the flow continue after the user joins a network by
        // hand in Wi-Fi settings and comes back; isNetworkBind and status -1 keep it from
        // repeating a finished step.
        app.setActivity(mActivity);
        this.handleSuccessNetworkConnection();
    }


    @Override
    protected void onDestroy() {
        // Releases the socket and the Realm instance opened in initActivity; closeSocket does
        // nothing when no socket was ever opened.
        closeSocket();
        if (realm != null && !realm.isClosed())
            realm.close();
        super.onDestroy();
    }

    /**
     * Leaves the flow: removes the process network binding so traffic uses the default network
     * again, stops the Wi-Fi manager, asks to rejoin preSSID and finishes the screen. manager must
     * already exist, which both branches of initActivity ensure.
     */
    public void onBackPressAction() {
        unBindNetwork();
        manager.abort();
        // Rejoining is only attempted when a previous network name was recorded.
        if (preSSID != null)
            connectionManager.connectToExistingNetworkId(getApplicationContext(), preSSID);
        app.methods.finishActivity(mActivity);
    }

    private void unBindNetwork() {
        // Android M and later use bindProcessToNetwork, Lollipop up to M uses the older static
        // call, and older versions have neither call, so nothing is done there. Passing null
        // removes any binding made while talking to the device network.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ConnectivityManager cm = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
            cm.bindProcessToNetwork(null);


        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ConnectivityManager.setProcessDefaultNetwork(null);
        }
    }

    /**
     * Closes the socket directly, without the stream shutdowns done by closeTheSocket; the socket
     * and stream fields keep their old objects.
     */
    private void closeSocket() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // UI work - Init Activity

    public void initActivity() {
        app = (MyApplication) this.getApplication();
        // Address used by the three-argument connectToDeviceOnLAN and by the direct-mode
        // reconnect, read once per screen.
        ipAddress = app.appManager.IpAddress;

        isDirectConnect = false;
        isConnectOnLan = false;
        isFirstTry = true;
        realm = Realm.getDefaultInstance();
        handler = new Handler();
        client = new AsyncHttpClient();
        headerStruct = new CommandsHeaderStruct();
        connectionManager = new ConnectionManager(mActivity);
        parentHolderInitializer = new HoldersPlusInitializer(mActivity);

        preSSID = app.appManager.applianceInfoDetailStruct.getPreSSID();
        deviceKey = "0";
        // A fresh access-point password is generated every time the screen is created, so a retry
        // from a new screen sends a different value.
        apModePwd = generateRandom();
        Log.e("DevicePassword", "" + deviceKey);

        backLL = (LinearLayout) findViewById(R.id.backLL);
        skipLL = (LinearLayout) findViewById(R.id.skipLL);
        tittleTV = (TextView) findViewById(R.id.tittleTV);
        directConnectBT = (Button) findViewById(R.id.directConnectBT);
        connectionModeSB = (SwitchCompat) findViewById(R.id.connectionModeSB);
        wifiItemLV = (ListView) findViewById(R.id.wifiItemLV);

        bottomTabsHolder = parentHolderInitializer.new BottomTabsHolder();
        bottomTabsHolder = parentHolderInitializer.initializeBottomTabViewsData();

        backLL.setOnClickListener(this);
        skipLL.setOnClickListener(this);
        directConnectBT.setOnClickListener(this);
        connectionModeSB.setOnCheckedChangeListener(this);
        wifiItemLV.setOnItemClickListener(this);
        updateBottomTab();

        // setting device discovery callback
        setDeviceDiscoveryListener();

        // isFromActivityStatus 5 skips the device-network steps: the appliance is already known,
        // so only its server ID is loaded and discovery on its router starts at once.
        if (app.appManager.isFromActivityStatus != 5) {
            // connect to device
            connectToDevice();
        } else {
            deviceID = app.appManager.applianceInfoDetailStruct.getServerApplianceID();
            manager = new WifiConnectionManager(mActivity);
            discoverDevice();
        }
    }

    /**
     * When mobile data is on, shows a dialog whose callback opens wireless settings whatever value
     * it receives; when mobile data is off nothing happens.
     */
    private void checkIsDataEnable() {
        // check mobile data is enable on device
        if (app.appManager.getMobileDataState(mActivity)) {
            OnStatusCallBack callback = new OnStatusCallBack() {
                @Override
                public void onStatusFetched(boolean isSuccess) {
                    startActivityForResult(new Intent(Settings.ACTION_WIRELESS_SETTINGS), 0);
                }
            };
            app.methods.showCustomDialog(mActivity, callback, "Mobile Data", "Please disable your mobile data for smooth configuration.");

        }
    }


    /**
     * Builds 9 characters, each picked uniformly from 26 capital letters and 10 digits, giving
     * 36^9 possible values. A new Random is created on each call.
     */
    private String generateRandom() {
        Random rand = new Random();
        StringBuilder res = new StringBuilder();
        String ALPHA_NUM = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        for (int i = 0; i < 9; i++) {
            int randIndex = rand.nextInt(ALPHA_NUM.length());
            res.append(ALPHA_NUM.charAt(randIndex));
        }
        return res.toString();
    }


    // UI work - Handling views clicks

    @Override
    public void onClick(View view) {
        if (view.equals(backLL)) {
            onBackPressAction();
        } else if (view.equals(skipLL)) {

            // Coming from group making, new or edited, skip returns to that screen; from anywhere
            // else it first asks for confirmation, then opens ConfigurationStatusActivity with
            // fromSegment set to 1.
            if (app.appManager.isFromActivityStatus == app.appManager.isFromGroupMakingActivity) {
                // starting group making activity
                app.methods.goToGroupMakingActivityByDialog(mActivity, true);

            } else if (app.appManager.isFromActivityStatus == app.appManager.isFromEditGroupMakingActivity) {
                // starting group making activity
                app.methods.goToGroupMakingActivityByDialog(mActivity, false);
            } else {
                OnStatusCallBack callback = new OnStatusCallBack() {
                    @Override
                    public void onStatusFetched(boolean isConfirmed) {
                        // The dialog's answer can arrive after the screen has been left, so
                        // nothing is started unless it is still showing.
                        if (app.methods.isCurrentActivityShowing(mActivity))
                            if (isConfirmed) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("fromSegment", 1);
                                app.methods.startActivityWithDataBundle(mActivity, ConfigurationStatusActivity.class, bundle, app.appManager.START_ACTIVITY);
                            }
                    }
                };
                app.methods.showCustomDialog(mActivity, callback, "WARNING", "Are you sure? \nYou want to cancel device registration.", "NO", "YES");
            }
        } else if (view.equals(directConnectBT)) {
            // Direct connect only shows a progress dialog and sets the flags; command 18 is sent
            // when the router-list polling next reaches checkBeforeRefreshingWiFi, up to about 5
            // seconds plus one scan later.
            OnStatusCallBack callback = new OnStatusCallBack() {
                @Override
                public void onStatusFetched(boolean isConfirmed) {
                    if (app.methods.isCurrentActivityShowing(mActivity))
                        if (isConfirmed) {
                            app.appManager.progressDialog = new ProgressDialog(mActivity);
                            app.appManager.progressDialog = ProgressDialog.show(mActivity, "Please wait", "Configuration in progress...", false, true);
                            app.appManager.progressDialog.setCanceledOnTouchOutside(false);
                            app.appManager.progressDialog.setCancelable(true);
                            // Cancelling this dialog only closes it; the flags stay set, so the
                            // direct-mode command is still sent on the next poll.
                            app.appManager.progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialogInterface) {
                                    dialogInterface.dismiss();
                                }
                            });
                            isDirectConnect = true;
                            isConnectOnLan = false;
                        }

                }
            };
            app.methods.showCustomDialog(mActivity, callback, "WARNING", "You haven't configured your PEL COOL USB with Wi-Fi Router. " +
                    "You can only control you AC in Local Mode and will not be able to control it remotely. \nKindly complete Wi-Fi Router Configuration for complete cloud services.", "OK", "I KNOW");

        }
    }

    // UI work - connect to device


    private void showDialog(final boolean isDismiss, final String msg) {
        // Runs on the UI thread so worker threads may call it. With isDismiss true the previous
        // shared progress dialog is closed first, and the new one replaces
        // app.appManager.progressDialog. Cancelling it calls onBackPressed, which abandons the
        // whole flow.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isDismiss)
                    app.methods.dismissProgressDialog(app.appManager.progressDialog);
                app.appManager.progressDialog = new ProgressDialog(mActivity);
                app.appManager.progressDialog = ProgressDialog.show(mActivity, "Please wait", msg + "...", false, true);
                app.appManager.progressDialog.setCancelable(true);
                app.appManager.progressDialog.setCanceledOnTouchOutside(false);
                app.appManager.progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        onBackPressed();
                    }
                });
            }
        });
    }

    /**
     * Joins the device network picked on DevicesSelectionActivity with network binding turned on,
     * and creates the single listener that every later connect in this class reuses, so the status
     * field alone tells the handlers which step a callback belongs to.
     */
    private void connectToDevice() {
        showDialog(true, "Connecting to " + DevicesSelectionActivity.scanResultObj.SSID);
        manager = new WifiConnectionManager(mActivity);
        WifiConnectionManager.setBindingEnabled(true);
        manager.startWiFiFailureTimer();
        stateChangedListener = new WifiConnectionManager.ConnectionStateChangedListener() {
            @Override
            public void onConnectionEstablished(int connectionType, int tag) {
                // Waits 3 seconds on a worker thread after the connection is reported, then
                // continues on the UI thread, where the SSID check and the socket work are
                // started.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        app.methods.makeThreadSleep(mActivity, 3000);
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only a fresh flow at status 0 is moved to 1; every later step
                                // keeps its own status so handleSuccessNetworkConnection takes the
                                // matching branch.
                                if (connectingToWiFiStatus == 0)
                                    connectingToWiFiStatus = 1;
                                handleSuccessNetworkConnection();
                            }
                        });
                    }
                }).start();
            }

            @Override
            public void onConnectionError(String reason, int tag) {
                // Same rule as on success: status 0 becomes 1, so a failed first join is handled
                // as a failed router scan attempt.
                if (connectingToWiFiStatus == 0)
                    connectingToWiFiStatus = 1;
                handleNetworkConnectionError(reason);
            }
        };
        manager.connectToAvailableSSID(DevicesSelectionActivity.scanResultObj.SSID, stateChangedListener, 0);
    }

    /**
     * Asks the user to join a network by hand. The dialog is inflated once and reused, so the view
     * fields are only looked up on the first call, while texts and click handlers are set again on
     * every call. The password line appears only when a non-empty password is passed, which is not
     * the case for the device network or open routers.
     */
    private void onRouterConnectionFailure(String name, String password) {
        if (wifiDialog == null) {
            wifiDialog = new Dialog(mActivity, R.style.Theme_Dialog);
            wifiDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            wifiDialog.setCanceledOnTouchOutside(false);
            // The dialog cannot be cancelled, so the user has to choose between cancelling the
            // configuration and opening Wi-Fi settings.
            wifiDialog.setCancelable(false);
            wifiDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            LayoutInflater inflater = LayoutInflater.from(this);
            final View dialogView = inflater.inflate(R.layout.delete_item_dialog_view, null);
            app.fontType.overrideFonts(dialogView);
            wifiDialog.setContentView(dialogView);

            noLL = (LinearLayout) wifiDialog.findViewById(R.id.noLL);
            yesLL = (LinearLayout) wifiDialog.findViewById(R.id.yesLL);
            titleTV = (TextView) wifiDialog.findViewById(R.id.tittleTV);
            messageTV = (TextView) wifiDialog.findViewById(R.id.detailTV);
            leftTV = (TextView) wifiDialog.findViewById(R.id.leftTV);
            rightTV = (TextView) wifiDialog.findViewById(R.id.rightTV);
        }

        titleTV.setText("Wi-Fi Selection");
        if (password.equals("")) {
            messageTV.setText("Your phone is not allowing  to change connected Wi-Fi. Please go to Wi-Fi settings and connect to below Wi-Fi \nName = " + name);
        } else {
            messageTV.setText("Your phone is not allowing  to change connected Wi-Fi. Please go to Wi-Fi settings and connect to below Wi-Fi \nName = " + name + "\nPassword = " + password);
        }
        leftTV.setText("CANCEL CONFIGURATION");
        rightTV.setText("GO TO Wi-Fi SETTING");
        leftTV.setTextSize(12);
        rightTV.setTextSize(12);
        leftTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressAction();
                wifiDialog.dismiss();
            }
        });
        rightTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the user returns from settings, onResume reruns
                // handleSuccessNetworkConnection, which checks the SSID for the current step.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                wifiDialog.dismiss();
            }
        });
        if (wifiDialog != null) {
            if (!wifiDialog.isShowing())
                wifiDialog.show();
        }
    }

    private void hideWiFiDialog() {
        if (wifiDialog != null) {
            if (wifiDialog.isShowing())
                wifiDialog.dismiss();
        }
    }

    /**
     * Moves the flow on after a connection callback or onResume. Each branch checks that the phone
     * is really on the SSID its step expects; if so it sets status -1 and isNetworkBind so
     * repeated calls do nothing, otherwise it starts the connect again and shows the manual-join
     * dialog. Example: status 11, the user joins the device network in settings and returns; the
     * SSID matches, status becomes -1 and the socket connect starts.
     */
    private void handleSuccessNetworkConnection() {
        if (!isNetworkBind && app.methods.isCurrentActivityShowing(mActivity)) {
            if (connectingToWiFiStatus == 1 || connectingToWiFiStatus == 11) {
                if (manager.isConnectedToSSID(DevicesSelectionActivity.scanResultObj.SSID)) {
                    connectingToWiFiStatus = -1;
                    hideWiFiDialog();
                    isNetworkBind = true;
                    // The device network's SSID and BSSID are stored as the router SSID, router
                    // MAC and device name for now; parseConnectionResponse later replaces the
                    // router fields with the chosen router unless direct mode is in use.
                    app.appManager.applianceInfoDetailStruct.setApplianceRouterSSID("" + DevicesSelectionActivity.scanResultObj.SSID);
                    app.appManager.applianceInfoDetailStruct.setApplianceRouterMacAddress("" + DevicesSelectionActivity.scanResultObj.BSSID);
                    app.appManager.applianceInfoDetailStruct.setDeviceName("" + DevicesSelectionActivity.scanResultObj.SSID);
                    showDialog(true, "Connecting to Socket");
                    // A new socket is opened only when none is connected; the connect waits 3
                    // seconds first and then asks for the router list because isGettingWifiList is
                    // true.
                    if (socket == null || (socket != null && !socket.isConnected())) {
                        connectToDeviceOnLAN(ipAddress, true, true);
                    }
                } else {
                    isNetworkBind = false;
                    connectingToWiFiStatus = 1;
                    manager.connectToAvailableSSID(DevicesSelectionActivity.scanResultObj.SSID, stateChangedListener, 0);
                    onRouterConnectionFailure(DevicesSelectionActivity.scanResultObj.SSID, "");
                }
            } else if (connectingToWiFiStatus == 2 || connectingToWiFiStatus == 22) {
                if (manager.isConnectedToSSID(DevicesSelectionActivity.scanResultObj.SSID)) {
                    connectingToWiFiStatus = -1;
                    hideWiFiDialog();
                    isNetworkBind = true;
                    // Rejoined the device network after sending command 17: the retry allowance is
                    // reset and the socket is opened with isGettingWifiList false, so the device's
                    // configuration reply is read instead of a router list.
                    isFirstTry = true;
                    connectToDeviceOnLAN(ipAddress, false, true);
                } else {
                    isNetworkBind = false;
                    connectingToWiFiStatus = 2;
                    manager.connectToAvailableSSID(DevicesSelectionActivity.scanResultObj.SSID, stateChangedListener, 0);

                    onRouterConnectionFailure(DevicesSelectionActivity.scanResultObj.SSID, "");
                }
            } else if (connectingToWiFiStatus == 3 || connectingToWiFiStatus == 33) {
                if (manager.isConnectedToSSID(app.appManager.applianceInfoDetailStruct.getApplianceRouterSSID())) {
                    connectingToWiFiStatus = -1;
                    hideWiFiDialog();
                    isNetworkBind = true;
                    // The phone is on the chosen router now, so the binding to the device network
                    // is removed and the manager is stopped before the appliance is saved.
                    unBindNetwork();
                    manager.abort();
                    showDialog(true, "Adding Device");
                    app.appManager.applianceInfoDetailStruct.setConnectionMode(app.appManager.ON_LAN_MODE);
                    app.methods.makeThreadSleep(mActivity, 1000);
                    // Logged-in users get the server registration after the local save; other
                    // users get only the local save followed by discovery.
                    if (app.appManager.profileInfoStruct.isLogin()) {
                        createApplianceByUserEmailAtRealm(app.appManager.applianceInfoDetailStruct, true);
                    } else {
                        createApplianceByUserEmailAtRealm(app.appManager.applianceInfoDetailStruct, false);
                    }

                } else {
                    isNetworkBind = false;
                    connectingToWiFiStatus = 3;
                    manager.connectToAvailableSSID(app.appManager.applianceInfoDetailStruct.getApplianceRouterSSID(), wifiRouterStruct.password, stateChangedListener, 0);
                    onRouterConnectionFailure(app.appManager.applianceInfoDetailStruct.getApplianceRouterSSID(), wifiRouterStruct.password);
                }
            } else if (connectingToWiFiStatus == 4 || connectingToWiFiStatus == 44) {
                if (manager.isConnectedToSSID(app.appManager.applianceInfoDetailStruct.getApplianceRouterSSID())) {
                    connectingToWiFiStatus = -1;
                    hideWiFiDialog();
                    isNetworkBind = true;
                    app.appManager.applianceInfoDetailStruct.setConnectionMode(app.appManager.DIRECT_MODE);
                    // Direct-mode appliances are always saved with isOnlineMode false;
                    // createApplianceByUserEmailAtRealm then reconnects the socket on port 5000
                    // for this mode.
                    createApplianceByUserEmailAtRealm(app.appManager.applianceInfoDetailStruct, false);

                } else {
                    isNetworkBind = false;
                    connectingToWiFiStatus = 4;
                    // Retries with apModePwd, the password that command 18 gave to the device's
                    // access point.
                    manager.connectToAvailableSSID(app.appManager.applianceInfoDetailStruct.getApplianceRouterSSID(), apModePwd, stateChangedListener, 0);
                    onRouterConnectionFailure(app.appManager.applianceInfoDetailStruct.getApplianceRouterSSID(), apModePwd);

                }
            } else if (connectingToWiFiStatus == 5) {
                // discover device IP address by MAC
                connectingToWiFiStatus = -1;
                hideWiFiDialog();
                isNetworkBind = true;
                // Status 5 does not check the SSID here; discoverDevice does, and sets status 5
                // again and rejoins the router if the phone is still elsewhere.
                discoverDevice();
            }
        }
    }

    /**
     * Handles a failed connect. Statuses 1 to 4 move to 11, 22, 33 or 44 and retry once while
     * showing the manual-join dialog; status 5 retries and stays at 5. Statuses 11 to 44 and -1
     * have no branch, so a second failure leaves the dialog showing and the flow waits for
     * onResume after a manual join.
     */
    private void handleNetworkConnectionError(String error) {
        if (connectingToWiFiStatus == 1) {
            isNetworkBind = false;
            connectingToWiFiStatus = 11;
            manager.connectToAvailableSSID(DevicesSelectionActivity.scanResultObj.SSID, stateChangedListener, 0);
            onRouterConnectionFailure(DevicesSelectionActivity.scanResultObj.SSID, "");
        } else if (connectingToWiFiStatus == 2) {
            isNetworkBind = false;
            connectingToWiFiStatus = 22;
            manager.connectToAvailableSSID(DevicesSelectionActivity.scanResultObj.SSID, stateChangedListener, 0);
            onRouterConnectionFailure(DevicesSelectionActivity.scanResultObj.SSID, "");
        } else if (connectingToWiFiStatus == 3) {
            isNetworkBind = false;
            connectingToWiFiStatus = 33;
            manager.connectToAvailableSSID(wifiRouterStruct.ssid, wifiRouterStruct.password, stateChangedListener, 0);
            onRouterConnectionFailure(wifiRouterStruct.ssid, wifiRouterStruct.password);
        } else if (connectingToWiFiStatus == 4) {
            isNetworkBind = false;
            connectingToWiFiStatus = 44;
            manager.connectToAvailableSSID(app.appManager.applianceInfoDetailStruct.getApplianceRouterSSID(), apModePwd, stateChangedListener, 0);
            onRouterConnectionFailure(app.appManager.applianceInfoDetailStruct.getApplianceRouterSSID(), apModePwd);
        } else if (connectingToWiFiStatus == 5) {
            isNetworkBind = false;
            connectingToWiFiStatus = 5;
            manager.connectToAvailableSSID(wifiRouterStruct.ssid, wifiRouterStruct.password, stateChangedListener, 0);
            onRouterConnectionFailure(wifiRouterStruct.ssid, wifiRouterStruct.password);
        }
    }


    /**
     * Shows the scanned routers. It keeps the list reference it was given, and
     * checkBeforeRefreshingWiFi builds a new adapter after every scan, so the list view always
     * reflects the latest scan.
     */
    public class WifiSelectionAdapter extends BaseAdapter {
        Activity mActivity;
        TextView wifiNameTV, wifiStatusTV;
        ImageView wifiSignalImg, openNetworkIV;
        ArrayList<WifiRouterStruct> routerStructList = new ArrayList<>();

        public WifiSelectionAdapter(Activity mActivity, ArrayList<WifiRouterStruct> routerStructList) {
            this.mActivity = mActivity;
            this.routerStructList = routerStructList;
        }

        /**
         * Inflates a fresh row for every position without using convertView, then binds it and
         * applies the app font.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(R.layout.wifi_selection_adapter_view, parent, false);
            initAdapterView(rowView, position);
            app.fontType.setFontType(rowView);
            return rowView;
        }

        @Override
        public int getCount() {
            return routerStructList.size();
        }

        /**
         * Returns null; onItemClick reads the outer routerStructList by position instead of going
         * through the adapter.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * To bind data into UI components of adapter view
         */
        public void initAdapterView(View view, int position) {
            wifiSignalImg = (ImageView) view.findViewById(R.id.wifi_signal);
            openNetworkIV = (ImageView) view.findViewById(R.id.openNetworkIV);
            wifiNameTV = (TextView) view.findViewById(R.id.wifiNameTV);
            wifiStatusTV = (TextView) view.findViewById(R.id.wifiStatusTV);

            wifiNameTV.setText(routerStructList.get(position).ssid);

            if (routerStructList.get(position).encryption == 0) {
                openNetworkIV.setVisibility(View.VISIBLE);
            }
            setSignalStrength(routerStructList.get(position).rssi, wifiSignalImg);
        }

        /**
         * To set the signal strength icon of a router
         * @param rssi          the received signal strength
         * @param wifiSignalImg the image showing the signal icon
         */
        public void setSignalStrength(int rssi, ImageView wifiSignalImg) {
            // Bands by the absolute RSSI value: -70 gives the full icon (below 75), -78 gives
            // three bars (up to 80), -83 two bars (up to 85), -87 one bar (below 90), and -90 or
            // weaker shows no signal.
            if (Math.abs(rssi) < 75) {            // high band
                wifiSignalImg.setBackgroundResource(R.drawable.wifi_signal_icon);
            } else if (Math.abs(rssi) <= 80) {       // middle band
                wifiSignalImg.setBackgroundResource(R.drawable.wifi_signal3_icon);
            } else if (Math.abs(rssi) <= 85) {      // low band
                wifiSignalImg.setBackgroundResource(R.drawable.wifi_signal2_icon);
            } else if (Math.abs(rssi) < 90) {      // very low band
                wifiSignalImg.setBackgroundResource(R.drawable.wifi_signal1_icon);
            } else {
                wifiSignalImg.setBackgroundResource(R.drawable.wifi_no_signal);
            }
        }
    }

    // Connectivity Manager calls

    private void connectToDeviceOnLAN(final String ipAddress, final boolean isGettingWifiList, final boolean isNeedToBeWait) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (isNeedToBeWait)
                    app.methods.makeThreadSleep(mActivity, 3000);
                try {
                    InetAddress serverAddr = InetAddress.getByName(ipAddress);
                    // Replaces the shared socket and both streams; any earlier socket is not
                    // closed by this method.
                    socket = new Socket(serverAddr, Integer.parseInt(serverPort));
                    dataOutputStream = new DataOutputStream(socket.getOutputStream());
                    dataInputStream = new DataInputStream(socket.getInputStream());
                    app.methods.showToast(mActivity, "Connected to: " + ipAddress);

                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            handleSuccessfulSocketConnection(isGettingWifiList);
                        }
                    });

                } catch (final IOException e) {
                    e.printStackTrace();

                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            handleSocketException(isGettingWifiList, e);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * With isGettingWifiList false, a worker thread reads whatever the device sends within 20
     * seconds without writing a command first; null means no bytes arrived and leads to the error
     * dialog. With true, router-list polling starts with isFirstTry reset, so one failed scan may
     * be retried.
     */
    private void handleSuccessfulSocketConnection(final boolean isGettingWifiList) {
        if (!isGettingWifiList) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final String recStr = readDataFromSocket(20000);
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (recStr != null) {
                                handelConfigurationOnLan(recStr);
                            } else {
                                app.methods.dismissProgressDialog(app.appManager.progressDialog);
                                app.methods.showDialog(mActivity, DevicesSelectionActivity.class, "CONNECTION FAILED!", "Device did not return any response!", "Try Again", app.appManager.START_ACTIVITY_WITH_FINISH);
                            }
                        }
                    });
                }
            }).start();
        } else {
            isFirstTry = true;
            showDialog(true, "Scanning Available Wi-Fi Routers");
            getWifiRoutersList(false);
        }
    }

    /**
     * On the first failure the socket is closed and the phone is sent back to the device network
     * with the manual-join dialog; isGettingWifiList chooses status 1 for a new scan or status 2
     * for reading the configuration reply. A second failure in a row shows an error dialog that
     * restarts at DevicesSelectionActivity.
     */
    private void handleSocketException(boolean isGettingWifiList, IOException e) {
        if (isFirstTry) {
            isFirstTry = false;
            closeTheSocket();

            // This exception text makes the code turn Wi-Fi off through ConnectionManager before
            // reconnecting.
            if (e.getMessage().contains("Machine is not on the network")) {
                connectionManager.disableWifi();
            }
            if (!isGettingWifiList) {
                connectingToWiFiStatus = 2;
                isNetworkBind = false;
                if (connectingToWiFiStatus == 1 || connectingToWiFiStatus == 2) {
                    manager.connectToAvailableSSID(DevicesSelectionActivity.scanResultObj.SSID, stateChangedListener, 0);
                    onRouterConnectionFailure(DevicesSelectionActivity.scanResultObj.SSID, "");
                } else {
                    manager.connectToAvailableSSID(app.appManager.applianceInfoDetailStruct.getApplianceRouterSSID(), apModePwd, stateChangedListener, 0);
                    onRouterConnectionFailure(app.appManager.applianceInfoDetailStruct.getApplianceRouterSSID(), apModePwd);
                }
            } else {
                connectingToWiFiStatus = 1;
                isNetworkBind = false;
                manager.connectToAvailableSSID(DevicesSelectionActivity.scanResultObj.SSID, stateChangedListener, 0);
                onRouterConnectionFailure(DevicesSelectionActivity.scanResultObj.SSID, "");
            }
        } else {
            app.methods.dismissProgressDialog(app.appManager.progressDialog);
            app.methods.showDialog(mActivity, DevicesSelectionActivity.class, "CONNECTION FAILED!", e.getLocalizedMessage(), "Try Again", app.appManager.START_ACTIVITY_WITH_FINISH);
        }
    }

    /**
     * Closes the socket, then parses the device's reply. Header code 0 sends the phone to the
     * chosen router as status 3 with a new failure timer. Codes 1, 2, 254 and 255 each get their
     * own message, and any other code keeps the wrong-password text. The branch reads
     * headerStruct.code, not the callback flag, and also takes the error path when the screen is
     * no longer showing.
     */
    private void handelConfigurationOnLan(String jsonStr) {
        closeSocket();
        parseConnectionResponse(jsonStr, new OnStatusCallBack() {
            @Override
            public void onStatusFetched(boolean isSuccess) {
                if (app.methods.isCurrentActivityShowing(mActivity) && headerStruct.code == 0) {
                    connectingToWiFiStatus = 3;
                    isNetworkBind = false;
                    manager.startWiFiFailureTimer();
                    manager.connectToAvailableSSID(wifiRouterStruct.ssid, wifiRouterStruct.password, stateChangedListener, 0);

                } else {
                    String errorMsg = "Incorrect password for " + wifiRouterStruct.ssid;
                    if (headerStruct.code == 1) {
                        errorMsg = "Incorrect Parameter Error";
                    } else if (headerStruct.code == 2) {
                        errorMsg = "Incorrect password for " + wifiRouterStruct.ssid;
                    } else if (headerStruct.code == 254) {
                        errorMsg = "Unknown Mistake";
                    } else if (headerStruct.code == 255) {
                        errorMsg = "The instruction is not supported at this time";
                    }
                    app.methods.showDialog(mActivity, DevicesSelectionActivity.class, "CONNECTION FAILED!", errorMsg, "Try Again", app.appManager.START_ACTIVITY_WITH_FINISH);
                    app.methods.dismissProgressDialog(app.appManager.progressDialog);
                }
            }
        });
    }

    /**
     * Sends command 16 on a worker thread, waits up to 10 seconds for the reply and parses it.
     * Nothing is sent once isSelected is set, which ends the polling loop. The first call, with
     * isRefreshCall false, closes the progress dialog; later polls leave it alone so a
     * configuration dialog stays up.
     */
    private void getWifiRoutersList(final boolean isRefreshCall) {
        if (!isSelected) {
            final OnStatusCallBack onStatusCallBack = new OnStatusCallBack() {
                @Override
                public void onStatusFetched(final boolean isBool) {
                    if (app.methods.isCurrentActivityShowing(mActivity)) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!isRefreshCall) {
                                    app.methods.dismissProgressDialog(app.appManager.progressDialog);
                                }
                                if (isBool) {
                                    // Sorts strongest first: a router at -45 comes before one at
                                    // -70 because the larger RSSI returns -1.
                                    Collections.sort(routerStructList.routerStructList, new Comparator<WifiRouterStruct>() {
                                        @Override
                                        public int compare(WifiRouterStruct s1, WifiRouterStruct s2) {
                                            return s1.rssi > s2.rssi ? -1 : (s1.rssi == s2.rssi ? 0 : 1);
                                        }
                                    });
                                    // Rebuilds the adapter and, if a router or direct mode was
                                    // chosen since the last scan, sends the configuration command.
                                    if (app.methods.isCurrentActivityShowing(mActivity))
                                        checkBeforeRefreshingWiFi();
                                    // isSelected may have just been set by
                                    // checkBeforeRefreshingWiFi, in which case no further scan is
                                    // scheduled.
                                    if (!isSelected) {
                                        refreshWifiList();
                                    }
                                } else {
                                    if (app.methods.isCurrentActivityShowing(mActivity))
                                        checkBeforeRefreshingWiFi();
                                    // A failed scan is retried once straight away; a second
                                    // failure shows the error dialog that returns to
                                    // DevicesSelectionActivity.
                                    if (isFirstTry) {
                                        isFirstTry = false;
                                        getWifiRoutersList(true);
                                    } else {
                                        app.methods.dismissProgressDialog(app.appManager.progressDialog);
                                        app.methods.showDialog(mActivity, DevicesSelectionActivity.class, "CONNECTION FAILED!", "Device did not return any response!", "Try Again", app.appManager.START_ACTIVITY_WITH_FINISH);
                                    }
                                }
                            }
                        });
                    }
                }
            };

            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Drops bytes left from an earlier exchange so the reply read below belongs to
                    // command 16.
                    clearDataInputStreamOfSocket();
                    // command 16: request the list of Wi-Fi routers seen by the device
                    JSONObject jsonObject = app.cmdSender.createCommandJSON(16, 0, 0, 0, null, "0");
                    writeDataToSocket(jsonObject);
                    String recStr = readDataFromSocket(10000);
                    if (recStr != null) {
                        Log.d("WifiList", recStr);
                        parseWifiRouterList(recStr, onStatusCallBack);
                    } else {
                        onStatusCallBack.onStatusFetched(false);
                    }
                }
            }).start();
        }
    }

    /**
     * Called after every scan. Setting isSelected here stops further polling before the
     * configuration command is sent. With isConnectOnLan set but no router chosen, the dialog is
     * just closed and polling goes on.
     */
    public void checkBeforeRefreshingWiFi() {
        adapter = new WifiSelectionAdapter(mActivity, routerStructList.routerStructList);
        wifiItemLV.setAdapter(adapter);

        if (isDirectConnect) {
            isFirstTry = true;
            isSelected = true;
            directConnectMode();
        } else if (isConnectOnLan) {
            if (wifiRouterStruct != null && wifiRouterStruct.ssid != null) {
                isFirstTry = true;
                isSelected = true;
                // Builds a one-element router list holding the chosen SSID, its password, which is
                // empty for open networks, and priority 1.
                JSONArray routersArray = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("ssid", wifiRouterStruct.ssid);
                    jsonObject.put("pwd", wifiRouterStruct.password);
                    jsonObject.put("priority", 1);
                    routersArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                connectOnLanMode(routersArray);
            } else {
                app.methods.dismissProgressDialog(app.appManager.progressDialog);
            }
        } else {
            app.methods.dismissProgressDialog(app.appManager.progressDialog);
        }
    }


    /**
     * Sends command 17 with the router list and apModePwd, closes the socket without waiting for a
     * reply, then waits 10 seconds on the worker thread before moving to status 2 to read the
     * outcome over a new socket.
     */
    private void connectOnLanMode(final JSONArray routersArray) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                clearDataInputStreamOfSocket();
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("usePriority", 0);
                    jsonObject.put("apModePwd", apModePwd);
                    jsonObject.put("routers", routersArray);
                    // command 17: apply the router list on the device
                    JSONObject sendObj = app.cmdSender.createCommandJSON(17, 0, 0, 0, jsonObject, "0");
                    writeDataToSocket(sendObj);

                    closeTheSocket();
                    app.methods.makeThreadSleep(mActivity, 10000);

                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            connectingToWiFiStatus = 2;
                            // If the phone has left the device network, the shared listener
                            // reconnects and handleSuccessNetworkConnection opens the socket; if
                            // it is still on it, the socket is opened at once with no extra wait.
                            if (!manager.isConnectedToSSID(DevicesSelectionActivity.scanResultObj.SSID)) {
                                isNetworkBind = false;
                                manager.startWiFiFailureTimer();
                                manager.connectToAvailableSSID(DevicesSelectionActivity.scanResultObj.SSID, stateChangedListener, 0);
                            } else {
                                isFirstTry = true;
                                connectToDeviceOnLAN(ipAddress, false, false);
                            }
                        }
                    });
                } catch (JSONException e) {
                    app.methods.dismissProgressDialog(app.appManager.progressDialog);
                    e.printStackTrace();
                    app.methods.showDialog(mActivity, "Oops!", e.getLocalizedMessage(), false);
                }
            }
        }).start();
    }

    /**
     * Sends command 18 with apModePwd as the access-point password and waits up to 12 seconds for
     * the reply. A reply that parses with a msg object continues to checkDeviceNetworkConnection;
     * anything else closes the progress dialog.
     */
    private void directConnectMode() {
        final OnStatusCallBack onStatusCallBack = new OnStatusCallBack() {
            @Override
            public void onStatusFetched(boolean isSuccess) {
                if (app.methods.isCurrentActivityShowing(mActivity) && isSuccess) {
                    checkDeviceNetworkConnection();
                } else {
                    app.methods.dismissProgressDialog(app.appManager.progressDialog);
                }
            }
        };

        new Thread(new Runnable() {
            @Override
            public void run() {
                clearDataInputStreamOfSocket();
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("pwd", apModePwd);
                    // command 18: use the device's own access point
                    JSONObject sendObj = app.cmdSender.createCommandJSON(18, 0, 0, 0, jsonObject, "0");
                    writeDataToSocket(sendObj);
                    final String recStr = readDataFromSocket(12000);


                    if (recStr != null) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                parseConnectionResponse(recStr, onStatusCallBack);
                            }
                        });
                    } else {
                        app.methods.dismissProgressDialog(app.appManager.progressDialog);
                        app.methods.showDialog(mActivity, DevicesSelectionActivity.class, "CONNECTION FAILED!", "Device did not return any response!", "Try Again", app.appManager.START_ACTIVITY_WITH_FINISH);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    app.methods.dismissProgressDialog(app.appManager.progressDialog);
                    app.methods.showDialog(mActivity, "Oops!", e.getLocalizedMessage(), false);
                }
            }
        }).start();
    }

    /**
     * Builds the callback shared by DiscoverDeviceIP and DeviceConnectionManager; results may
     * arrive on any thread, so handling moves to the UI thread. Success with code 1 stores the
     * found IP under the appliance MAC and shows the retry prompt, success with code 0 ends at the
     * dashboard, and every other result opens the dashboard with IS_NEED_DISCOVER set.
     */
    private void setDeviceDiscoveryListener() {
        statusCallBack = new OnDeviceDiscoveryStatusCallBack() {
            @Override
            public void onDeviceDiscoveryStatusFetched(final boolean status, final int responseCode, final String ipOrMessage, String macOrLabel) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("DISCOVER_STATUS", responseCode + " " + ipOrMessage);
                        if (status && responseCode == 1) {
                            //IP ADDRESS FOUND
                            app.methods.dismissProgressDialog(app.appManager.progressDialog);
                            discoverDeviceIP.saveIP(app.appManager.applianceInfoDetailStruct.getApplianceMacAddress(), ipOrMessage, app.appManager);
                            deviceDidNotResponse("Set Cloud URL");

                        } else if (status && responseCode == 0) {
                            app.methods.dismissProgressDialog(app.appManager.progressDialog);
                            app.methods.showToast(mActivity, "Congratulation Device added successfully.");
                            app.methods.startActivity(mActivity, AcModelSelectionDashboardActivity.class, app.appManager.START_ACTIVITY_WITH_FINISH);
                        } else {
                            app.methods.dismissProgressDialog(app.appManager.progressDialog);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("IS_NEED_DISCOVER", true);
                            app.methods.startActivityWithDataBundle(mActivity, AcModelSelectionDashboardActivity.class, bundle, app.appManager.START_ACTIVITY_WITH_FINISH);
                        }
                    }
                });
            }
        };

        discoverDeviceIP = new DiscoverDeviceIP(mActivity, statusCallBack);
    }

    /**
     * When the phone is on the appliance's router SSID, hands the device IP from
     * parseConnectionResponse and the appliance to DeviceConnectionManager, which reports through
     * statusCallBack. Otherwise it sets status 5, rejoins the chosen router and shows the
     * manual-join dialog.
     */
    private void discoverDevice() {
        if (manager.isConnectedToSSID(app.appManager.applianceInfoDetailStruct.getApplianceRouterSSID())) {
            configurationStatus = 0;
            new DeviceConnectionManager(mActivity, statusCallBack, deviceIpAddress, app.appManager.applianceInfoDetailStruct);
        } else {
            // reconnect to the router, then discover device IP address by MAC
            connectingToWiFiStatus = 5;
            isNetworkBind = false;
            manager.connectToAvailableSSID(wifiRouterStruct.ssid, wifiRouterStruct.password, stateChangedListener, 0);
            onRouterConnectionFailure(app.appManager.applianceInfoDetailStruct.getApplianceRouterSSID(), wifiRouterStruct.password);

        }

    }

    /**
     * Writes the JSON text in the platform default charset with no delimiter; the reader finds the
     * end by parsing. A null stream or a write failure is only logged or toasted, so the caller
     * still goes on to read and will time out.
     */
    private void writeDataToSocket(JSONObject jsonObject) {
        try {
            if (dataOutputStream != null) {
                dataOutputStream.write(jsonObject.toString().getBytes());
            } else
                Log.d("TAG", "dataOutputStream is null");
        } catch (IOException e) {
            e.printStackTrace();
            app.methods.showToast(mActivity, e.getLocalizedMessage());
        }
    }

    /**
     * Polls every 100 ms and appends whatever is available, stopping early once the collected text
     * parses as a JSON object. Example: a timeout of 10000 gives 99 rounds, about 9.9 seconds. It
     * blocks the calling thread, so callers here use worker threads.
     */
    private String readDataFromSocket(long timeout) {
        String receivedStr = null;
        try {
            if (dataInputStream != null) {
                ByteArrayOutputStream received = new ByteArrayOutputStream();
                for (long i = 100; i < timeout; i += 100) {
                    app.methods.makeThreadSleep(mActivity, 100);

                    if (dataInputStream.available() > 0) {
                        byte[] buffer = new byte[dataInputStream.available()];
                        int bytesRead = dataInputStream.read(buffer);
                        Log.d("TAG", "bytesRead: " + bytesRead);
                        if (bytesRead > 0)
                            received.write(buffer, 0, bytesRead);
                        // The text collected so far is kept even if the time runs out before it
                        // parses, so a non-null result may be incomplete JSON; null means no bytes
                        // arrived at all.
                        receivedStr = received.toString();
                        if (isCompleteJson(receivedStr))
                            break;
                    }
                }
            } else
                Log.d("TAG", "dataInputStream is null");
        } catch (IOException e) {
            e.printStackTrace();
            app.methods.showToast(mActivity, e.getLocalizedMessage());
        }
        return receivedStr;
    }

    /**
     * Completeness test by parsing: a partial reply such as {"a":1 fails, while {"a":1} succeeds
     * and ends the read loop.
     */
    private boolean isCompleteJson(String str) {
        try {
            new JSONObject(str);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Reads and discards, in one read, the bytes available() reports, so a late reply to an
     * earlier command is not taken as the answer to the next one.
     */
    private void clearDataInputStreamOfSocket() {
        try {
            if (dataInputStream.available() > 0) {
                byte[] buffer = new byte[dataInputStream.available()];
                int bytesRead = dataInputStream.read(buffer);
                Log.d("TAG", "clearDataInputStreamOfSocket -> bytesRead: " + bytesRead);
            }
        } catch (IOException e) {
            e.printStackTrace();
            app.methods.showToast(mActivity, e.getLocalizedMessage());
        }
    }

    /**
     * Shuts down input and output before closing, unlike closeSocket; used before reconnecting and
     * after sending command 17.
     */
    private void closeTheSocket() {
        if (socket != null) {
            try {
                socket.shutdownInput();
                socket.shutdownOutput();
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    // Asynchronous Methods
    public void checkDeviceNetworkConnection() {
        unBindNetwork();
        manager.abort();
        connectingToWiFiStatus = 4;
        isNetworkBind = false;

        OnStatusCallBack callBack = new OnStatusCallBack() {
            @Override
            public void onStatusFetched(boolean isSuccess) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (connectionManager.isConnectTo(app.appManager.applianceInfoDetailStruct.getApplianceRouterSSID())) {
                            stateChangedListener.onConnectionEstablished(0, 0);
                        } else {
                            manager.connectToAvailableSSID(app.appManager.applianceInfoDetailStruct.getApplianceRouterSSID(), apModePwd, stateChangedListener, 0);
                            onRouterConnectionFailure(app.appManager.applianceInfoDetailStruct.getApplianceRouterSSID(), apModePwd);
                        }
                    }
                }, 3000);
            }
        };
        connectionManager.requestWIFIConnection(app.appManager.applianceInfoDetailStruct.getApplianceRouterSSID(), apModePwd, callBack, false);

    }


    // Parsers

    private void parseWifiRouterList(final String jsonStr, final OnStatusCallBack onStatusCallBack) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            routerStructList = new WifiRouterParentStruct();
            CommandsHeaderStruct headerStruct = new CommandsHeaderStruct();
            // The local header hides the field, so this parse leaves the headerStruct field
            // unchanged.
            headerStruct = RealmUtils.parseHeaderResponse(mActivity, handler, jsonObject);

            // When the header comes back null no callback runs at all, so polling stops at this
            // scan.
            if (headerStruct != null) {
                routerStructList.headerStruct = headerStruct;
                // getJSONArray throws when msg is missing or is not an array, which goes to the
                // catch and reports failure.
                JSONArray jsonArray = jsonObject.getJSONArray("msg");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        WifiRouterStruct wifiRouterStruct = new WifiRouterStruct();
                        JSONObject mainObject = jsonArray.getJSONObject(i);
                        // short keys or full keys, depending on the device firmware
                        if (mainObject.has("s")) {
                            wifiRouterStruct.ssid = mainObject.optString("s");
                            wifiRouterStruct.mac = mainObject.optString("m");
                            wifiRouterStruct.rssi = mainObject.optInt("r");
                            wifiRouterStruct.channel = mainObject.optInt("c");
                            wifiRouterStruct.encryption = mainObject.optInt("e");
                        } else {
                            wifiRouterStruct.ssid = mainObject.optString("ssid");
                            wifiRouterStruct.mac = mainObject.optString("mac");
                            wifiRouterStruct.rssi = mainObject.optInt("rssi");
                            wifiRouterStruct.channel = mainObject.optInt("channel");
                            wifiRouterStruct.encryption = mainObject.optInt("encryption");
                        }

                        // Networks whose SSID contains this text are left out of the list shown to
                        // the user.
                        if (!wifiRouterStruct.ssid.contains("PEL COOL")) {
                            routerStructList.routerStructList.add(wifiRouterStruct);
                        }
                    }
                    Log.d("TAG_LOCATIONS", jsonObject.toString());
                    onStatusCallBack.onStatusFetched(true);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            isFirstTry = true;
            onStatusCallBack.onStatusFetched(false);
            app.methods.showDialog(mActivity, "Invalid Json", e.getMessage(), false);
        }
    }

    /**
     * Reads the reply to command 17 or 18 and fills the appliance's router, product, MAC and
     * manufacturer fields. It also replaces routerStructList with an empty one until the next
     * scan. A missing productId, mac or manufacturer throws, which reports false and shows a
     * dialog; a missing ip does not throw.
     */
    private void parseConnectionResponse(final String jsonStr, final OnStatusCallBack onStatusCallBack) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            routerStructList = new WifiRouterParentStruct();
            headerStruct = new CommandsHeaderStruct();
            headerStruct = RealmUtils.parseHeaderResponse(mActivity, handler, jsonObject);

            if (headerStruct != null) {
                routerStructList.headerStruct = headerStruct;
                JSONObject msgObject = jsonObject.optJSONObject("msg");

                if (msgObject != null) {
                    // In direct mode the router SSID and MAC stored from the device network in
                    // handleSuccessNetworkConnection are kept.
                    if (!isDirectConnect) {
                        app.appManager.applianceInfoDetailStruct.setApplianceRouterSSID(wifiRouterStruct.ssid);
                        app.appManager.applianceInfoDetailStruct.setApplianceRouterMacAddress(wifiRouterStruct.mac);
                    }

                    deviceIpAddress = msgObject.optString("ip");
                    app.appManager.applianceInfoDetailStruct.setProductID(msgObject.getString("productId"));
                    app.appManager.applianceInfoDetailStruct.setApplianceMacAddress(msgObject.getString("mac"));
                    app.appManager.applianceInfoDetailStruct.setApplianceManufacturer(msgObject.getString("manufacturer"));
                    // Stores the device IP under its MAC so later discovery and connections can
                    // find it.
                    discoverDeviceIP.saveIP(app.appManager.applianceInfoDetailStruct.getApplianceMacAddress(), deviceIpAddress, app.appManager);
                    onStatusCallBack.onStatusFetched(true);
                } else {
                    onStatusCallBack.onStatusFetched(false);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onStatusCallBack.onStatusFetched(false);
            app.methods.showDialog(mActivity, "Header Exceptions", e.getMessage(), false);
        }
    }




    // Abstract class and interface implementation

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Open networks (encryption 0) are accepted at once with an empty password; secured ones
        // open the password dialog. Either way only isConnectOnLan and wifiRouterStruct change
        // here, and the next poll's checkBeforeRefreshingWiFi sends command 17.
        if (position < routerStructList.routerStructList.size()) {
            wifiRouterStruct = routerStructList.routerStructList.get(position);
        }
        if (wifiRouterStruct.encryption == 0) {
            wifiRouterStruct.password = "";
            isConnectOnLan = true;
            app.appManager.progressDialog = new ProgressDialog(mActivity);
            app.appManager.progressDialog = ProgressDialog.show(mActivity, "Please wait", "Connecting to " + wifiRouterStruct.ssid + "...", false, true);
            app.appManager.progressDialog.setCancelable(true);
            app.appManager.progressDialog.setCanceledOnTouchOutside(false);
            app.appManager.progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    onBackPressAction();
                    dialogInterface.dismiss();
                }
            });
        } else {
            wifiConfigDialog();
        }
    }

    /**
     * Schedules the next scan 5 seconds later; the sleep is on a worker thread and
     * getWifiRoutersList is called back on the UI thread, where it starts its own worker.
     */
    public void refreshWifiList() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                app.methods.makeThreadSleep(mActivity, 5000);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getWifiRoutersList(true);
                    }
                });
            }
        }).start();
    }

    /**
     * Asks for the router password. Connect stays disabled until the field holds at least 8
     * characters; pressing it stores the password in wifiRouterStruct, sets isConnectOnLan and
     * shows the shared progress dialog, whose cancel abandons the flow. Cancel only closes the
     * dialog and leaves polling running.
     */
    public void wifiConfigDialog() {
        final Dialog dialog = new Dialog(mActivity, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final LayoutInflater inflater = LayoutInflater.from(this);
        final View dialogView = inflater.inflate(R.layout.wifi_config_dialog, null);
        app.fontType.overrideFonts(dialogView);
        dialog.setContentView(dialogView);
        final TextView wifiNameTV = (TextView) dialog.findViewById(R.id.wifiNameTV);
        final TextView connectTV = (TextView) dialog.findViewById(R.id.connectTV);
        final TextView cancelTV = (TextView) dialog.findViewById(R.id.cancelTV);
        final TextView viewPasswordTV = (TextView) dialog.findViewById(R.id.viewPasswordTV);
        final EditText passwordET = (EditText) dialog.findViewById(R.id.passwordET);
        final CheckBox viewPassCB = (CheckBox) dialog.findViewById(R.id.viewPassCB);
        connectTV.setEnabled(false);

        wifiNameTV.setText(wifiRouterStruct.ssid);
        wifiNameTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wifiRouterStruct.ssid.equals("HUAWEI-mfu8")) {
                    passwordET.setText("WIFI_PASSWORD_1");
                } else if (wifiRouterStruct.ssid.equals("AMQB-2")) {
                    passwordET.setText("WIFI_PASSWORD_2");
                } else if (wifiRouterStruct.ssid.equals("PTCL-BB")) {
                    passwordET.setText("WIFI_PASSWORD_3");
                } else if (wifiRouterStruct.ssid.equals("TP-LINK_E618")) {
                    passwordET.setText("WIFI_PASSWORD_4");
                } else if (wifiRouterStruct.ssid.equals("TP-LINK_E618")) {
                    passwordET.setText("WIFI_PASSWORD_4");
                } else if (wifiRouterStruct.ssid.equals("3MobileWiFi-a257")) {
                    passwordET.setText("WIFI_PASSWORD_5");
                } else if (wifiRouterStruct.ssid.equals("StormNet")) {
                    passwordET.setText("WIFI_PASSWORD_6");
                } else if (wifiRouterStruct.ssid.equals("Fiber130")) {
                    passwordET.setText("WIFI_PASSWORD_7");
                } else if (wifiRouterStruct.ssid.equals("PTCL-129")) {
                    passwordET.setText("WIFI_PASSWORD_8");
                }
            }
        });
        connectTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isConnectOnLan = true;
                app.appManager.progressDialog = new ProgressDialog(mActivity);
                app.appManager.progressDialog = ProgressDialog.show(mActivity, "Please wait", "Configuration in progress...", false, true);
                app.appManager.progressDialog.setCancelable(true);
                app.appManager.progressDialog.setCanceledOnTouchOutside(false);
                app.appManager.progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        onBackPressAction();
                        dialog.dismiss();
                    }
                });
                wifiRouterStruct.password = passwordET.getText().toString();
                app.methods.hideEditTextKeyboard(mActivity, passwordET);
                dialog.dismiss();
            }
        });
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        viewPassCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked)
                    passwordET.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                else
                    passwordET.setTransformationMethod(PasswordTransformationMethod.getInstance());
                // Changing the transformation moves the cursor, so it is put back at the end of
                // the text.
                passwordET.setSelection(passwordET.getText().toString().length());
            }
        });
        passwordET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The show/hide toggle is only enabled when there is text, and its label follows
                // the checkbox state: HIDE when checked, SHOW otherwise.
                if (passwordET.getText().toString().length() > 0) {
                    viewPassCB.setEnabled(true);
                    if (viewPassCB.isChecked())
                        viewPasswordTV.setText("HIDE");
                    else
                        viewPasswordTV.setText("SHOW");
                } else {
                    viewPassCB.setEnabled(false);
                    viewPasswordTV.setText("");
                }

                // Example: 7 characters keep Connect grey and disabled; the 8th enables it and
                // turns it dark blue.
                if (passwordET.getText().toString().length() < 8) {
                    connectTV.setTextColor(ContextCompat.getColor(mActivity, R.color.light_grey));
                    connectTV.setEnabled(false);
                } else {
                    connectTV.setTextColor(ContextCompat.getColor(mActivity, R.color.dark_blue));
                    connectTV.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        dialog.show();
    }

    /**
     * Turning the switch off hides the router list and shows a direct-mode message; it sets no
     * flag, so nothing is sent to the device until the direct-connect button is used.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (!isChecked) {
            wifiItemLV.setVisibility(View.INVISIBLE);

            app.methods.showDialog(mActivity, "Message", "Direct Connection Mode On. \n Press next for connect in direct mode. On direct mode device will be add on offline mode", false);
        } else {
            wifiItemLV.setVisibility(View.VISIBLE);
        }
    }

    //segment 1

    private void makeAddApplianceSegment1Call(final ApplianceInfoDetailStruct applianceStruct) {
        String signUpURL = AppManager.baseURL + "services/devices/add-new-device?token=";
        RequestParams requestParams = new RequestParams();
        requestParams.put("realmDeviceID", applianceStruct.getRealmApplianceID());
        requestParams.put("realmGroupID", applianceStruct.getRealmGroupID());
        requestParams.put("device-name", applianceStruct.getDeviceName());
        requestParams.put("device-mac-address", applianceStruct.getApplianceMacAddress());
        requestParams.put("product_id", applianceStruct.getProductID());
        requestParams.put("router-ssid", applianceStruct.getApplianceRouterSSID());
        requestParams.put("ap_mode_password", apModePwd);
        requestParams.put("device_key", deviceKey);
        requestParams.put("router-mac-address", applianceStruct.getApplianceRouterMacAddress());
        requestParams.put("connection_mode", 3);
        requestParams.put("segment", 1);
        Log.e("Segment1_Test_Parm", "" + requestParams);
        OnJSONResponseCallback onJSONResponse = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int status, String responseString) {
                Log.e("ADD_DEVICE", responseString);
                Log.e("ADD_DEVICE_ID", "" + applianceStruct.getRealmApplianceID());
                Log.e("ADD_DEVICE_GROUP", "" + applianceStruct.getRealmGroupID());
                if (app.methods.isCurrentActivityShowing(mActivity)) {
                    if (status == 1) {
                        // On success the group reply is parsed into Realm, the appliance is
                        // reloaded by its realm ID, and a detached copy replaces the shared struct
                        // so it can be used outside a transaction; deviceID takes the server ID
                        // used by the later device commands.
                        if (app.parsingCalls.parseSingleGroupCallResponse(mActivity, responseString, app.userID)) {
                            app.methods.dismissProgressDialog(app.appManager.progressDialog);
                            ApplianceInfoDetailStruct struct = RealmQueries.getDeviceByRealmID(realm, app.userID, applianceStruct.getRealmApplianceID());
                            if (struct != null) {
                                Log.e("DEVICE", "NOT NULL");
                                deviceID = struct.getServerApplianceID();
                                app.appManager.applianceInfoDetailStruct = realm.copyFromRealm(struct);
                            }
                            app.appManager.applianceInfoDetailStruct.setConnectionMode(app.appManager.ON_CLOUD_MODE);
                            discoverDevice();

                        }
                    } else {
                        // A host-name lookup failure is handled as offline: the appliance stays in
                        // LAN mode and discovery still runs.
                        if (responseString.contains("No address associated with hostname")) {
                            app.appManager.applianceInfoDetailStruct.setConnectionMode(app.appManager.ON_LAN_MODE);
                            discoverDevice();
                        } else {
                            app.methods.dismissProgressDialog(app.appManager.progressDialog);
                            app.methods.showDialog(mActivity, "Opps!", responseString, false);
                        }
                    }
                }
            }
        };
        app.serverCalls.checkTokenExpirationAndMakeCall(client, onJSONResponse, mActivity, null, signUpURL, requestParams);
    }

    /**
     * Saves a group, an appliance and a settings row in one Realm transaction, then picks the next
     * step by connection mode and login. The group ID is a new realm ID and the appliance ID is
     * that plus one: a group ID of 1000 gives appliance 1001, and the settings row reuses 1000 for
     * its mode and group IDs.
     */
    public void createApplianceByUserEmailAtRealm(final ApplianceInfoDetailStruct applianceStruct, final boolean isOnlineMode) {
        // When called on the UI thread, as handleSuccessNetworkConnection does, runOnUiThread runs
        // this block at once, so the records and the shared struct are set before the branch below
        // reads them.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final long userID = app.userID;
                final long groupId = RealmUtils.getRealmID();
                Log.e("realmGroupID", String.valueOf(groupId));
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {

                        long applianceID = groupId + 1;
                        ApplianceGroupInfoStruct groupInfoStruct = new ApplianceGroupInfoStruct();
                        groupInfoStruct.setRealmGroupID(groupId);
                        groupInfoStruct.setRealmUserID(userID);
                        groupInfoStruct.setGroupName(applianceStruct.getApplianceName());
                        groupInfoStruct.setSegment(1);
                        realm.copyToRealmOrUpdate(groupInfoStruct);

                        ApplianceInfoDetailStruct infoDetailStruct = new ApplianceInfoDetailStruct();
                        infoDetailStruct.setRealmApplianceID(applianceID);
                        infoDetailStruct.setRealmGroupID(groupId);
                        infoDetailStruct.setRealmUserID(userID);
                        infoDetailStruct.setSegment(1);

                        // Only direct mode is kept as is; any other mode is stored as LAN mode,
                        // and the server path later sets cloud mode on the reloaded copy.
                        if (applianceStruct.getConnectionMode() == app.appManager.DIRECT_MODE) {
                            infoDetailStruct.setConnectionMode(app.appManager.DIRECT_MODE);
                        } else {
                            infoDetailStruct.setConnectionMode(app.appManager.ON_LAN_MODE);
                        }
                        infoDetailStruct.setApplianceName(applianceStruct.getApplianceName());
                        infoDetailStruct.setRealmUserID(app.userID);

                        infoDetailStruct.setDeviceName(applianceStruct.getDeviceName());
                        infoDetailStruct.setApplianceMacAddress(applianceStruct.getApplianceMacAddress());
                        infoDetailStruct.setProductID(applianceStruct.getProductID());
                        infoDetailStruct.setApplianceRouterMacAddress(applianceStruct.getApplianceRouterMacAddress());
                        infoDetailStruct.setApplianceRouterSSID(applianceStruct.getApplianceRouterSSID());
                        infoDetailStruct.setApplianceRouterModelNumber(applianceStruct.getApplianceRouterModelNumber());
                        infoDetailStruct.setApplianceModelName(applianceStruct.getApplianceModelName());
                        infoDetailStruct.setDeviceKey(deviceKey);
                        infoDetailStruct.setApModePwd(apModePwd);

                        // The shared struct is replaced by the new unmanaged object before it is
                        // copied into Realm, so later steps read the values just saved.
                        app.appManager.applianceInfoDetailStruct = infoDetailStruct;
                        realm.copyToRealmOrUpdate(infoDetailStruct);

                        ApplianceSettingsInfoStruct settingsInfoStruct = new ApplianceSettingsInfoStruct();
                        settingsInfoStruct.setRealmModeID(groupId);
                        settingsInfoStruct.setRealmGroupID(groupId);
                        settingsInfoStruct.setRealmUserID(app.userID);
                        realm.copyToRealmOrUpdate(settingsInfoStruct);
                    }
                });
                RealmUtils realmUtils = new RealmUtils();
                // Default smart and sleep schedules are attached to the new appliance straight
                // after the transaction.
                realmUtils.addSmartSchedule(realm, app, app.appManager.applianceInfoDetailStruct, null);
                realmUtils.addSleepSchedule(realm, app, app.appManager.applianceInfoDetailStruct, null);
                Log.e("USER_ID,TEST", "" + app.userID);
            }
        });

        // MAC discovery is started for every mode, before the branch below.
        app.discoveryManager.startDiscoveryForMacAddress(applianceStruct.getApplianceMacAddress());

        // Direct mode reconnects the socket, offline saves go to discovery, online saves call the
        // server when Wi-Fi is available, and otherwise the user is asked whether to retry or save
        // offline.
        if (applianceStruct.getConnectionMode() == app.appManager.DIRECT_MODE) {
            connectToDeviceOnLAN(ipAddress);
        } else if (!isOnlineMode) {
            app.methods.dismissProgressDialog(app.appManager.progressDialog);
            Log.e("OFFLINE", "TRUE");
            discoverDevice();
        } else if (app.appManager.isWiFiAvaible) {
            Log.e("OFFLINE", "FALSE");
            makeAddApplianceSegment1Call(app.appManager.applianceInfoDetailStruct);
        } else {
            WiFiNotAvaible();
        }

    }

    /**
     * Asks whether to retry the server call or continue offline. A true answer calls the server
     * when Wi-Fi is available and otherwise shows this dialog again; a false answer closes the
     * progress dialog and goes to discovery.
     */
    private void WiFiNotAvaible() {
        OnStatusCallBack callBack = new OnStatusCallBack() {
            @Override
            public void onStatusFetched(boolean isSuccess) {
                if (isSuccess) {
                    if (app.appManager.isWiFiAvaible) {
                        makeAddApplianceSegment1Call(app.appManager.applianceInfoDetailStruct);
                    } else {
                        WiFiNotAvaible();
                    }
                } else {
                    app.methods.dismissProgressDialog(app.appManager.progressDialog);
                    Log.e("OFFLINE", "TRUE");
                    discoverDevice();
                }

            }
        };
        app.methods.showCustomDialog(mActivity, callBack, "Confirmation!", "No Internet Connection found, Please check your internet and try it again? OR continue to save offline?", "Continue", "Try Again");
    }


    /**
     * Direct-mode variant: closes any old socket, connects on port 5000 with no wait, and runs
     * discoverDevice on the UI thread only if the screen is still showing. A failure closes the
     * progress dialog and shows the error text.
     */
    private void connectToDeviceOnLAN(final String ipAddress) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InetAddress serverAddr = InetAddress.getByName(ipAddress);
                    closeSocket();
                    socket = new Socket(serverAddr, 5000);
                    dataOutputStream = new DataOutputStream(socket.getOutputStream());
                    dataInputStream = new DataInputStream(socket.getInputStream());
                    app.methods.showToast(mActivity, "Connected to: " + ipAddress);
                    if (app.methods.isCurrentActivityShowing(mActivity))

                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                discoverDevice();
                            }
                        });


                } catch (final IOException e) {
                    e.printStackTrace();
                    app.methods.dismissProgressDialog(app.appManager.progressDialog);
                    app.methods.showDialog(mActivity, "Oops!", e.getLocalizedMessage(), false);


                }
            }
        }).start();
    }

    /**
     * First of a chain of blocking exchanges on the shared socket: each step clears the input,
     * writes one command, waits for any reply and then calls the next step or shows the retry
     * prompt. The order is device password, cloud URL, IR output mode, frequency, timestamp, IR
     * learning mode, version and device ID, which can block the calling thread for up to about 46
     * seconds.
     */
    public void setDevicePassword() {
        clearDataInputStreamOfSocket();
        JSONObject command = app.cmdSender.createCommandSetDevicePassword(app.userID, deviceID, 0l, "0", deviceKey);
        Log.e("SET_Device Password", "" + command.toString());
        writeDataToSocket(command);
        // Any reply counts as success; its content is not checked, here or in the next five steps.
        String str = readDataFromSocket(8000);
        if (str != null) {
            setCloudURL();
        } else {
            deviceDidNotResponse("Set Cloud URL");
        }
    }

    public void setCloudURL() {
        clearDataInputStreamOfSocket();
        JSONObject command = app.cmdSender.createCommandSetDeviceURL(app.userID, deviceID, 0l, deviceKey);
        Log.e("SET_URL", "" + command.toString());
        writeDataToSocket(command);
        String str = readDataFromSocket(8000);
        if (str != null) {
            push71CMD();
        } else {
            deviceDidNotResponse("Set Cloud URL");
        }
    }

    public void push71CMD() {
        clearDataInputStreamOfSocket();

        // Sets the IR output mode to 2 and waits up to 5 seconds for a reply before moving on.
        writeDataToSocket(app.cmdSender.createCommandSetINFARARED_OutputMode(app.userID, deviceID, 0l, 2, deviceKey));

        if (readDataFromSocket(5000) != null) {
            push51CMD();
        } else {
            deviceDidNotResponse("Set IR-OUT Mode");
        }
    }

    public void push51CMD() {
        clearDataInputStreamOfSocket();

        writeDataToSocket(app.cmdSender.createCommandSetFrequency(app.userID, deviceID, 0l, deviceKey));

        if (readDataFromSocket(5000) != null) {
            push244CMD();
        } else {
            deviceDidNotResponse("Set Frequency Mode");
        }
    }

    public void push244CMD() {
        clearDataInputStreamOfSocket();

        JSONObject json244 = app.cmdSender.createCommandSetTimeStamp(app.userID, deviceID, 0l, deviceKey);
        Log.e("Current Time Stamp JSON", ""+json244);
        writeDataToSocket(json244);

        if (readDataFromSocket(5000) != null) {
            push72CMD();
        } else {
            deviceDidNotResponse("Set Timestamp Mode");
        }
    }

    public void push72CMD() {
        clearDataInputStreamOfSocket();

        // Sets the IR learning mode to 0 before asking for the version.
        writeDataToSocket(app.cmdSender.createCommandSetINFARARED_LearningMode(app.userID, deviceID, 0l, 0, deviceKey));

        if (readDataFromSocket(5000) != null) {
            push242CMD();
        } else {
            deviceDidNotResponse("Set IR-LEARN Mode");
        }
    }

    public void push242CMD() {
        clearDataInputStreamOfSocket();

        // command 242: get firmware version
        writeDataToSocket(app.cmdSender.createCommandJSON(242, 0l, deviceID, app.userID, null, deviceKey));

        String request242 = readDataFromSocket(5000);
        if (request242 != null) {
            try {
                JSONObject versionJO = new JSONObject(request242);
                headerStruct = RealmUtils.parseHeaderResponse(mActivity, handler, versionJO);
                // Only this step looks inside the reply: with cmd 242, code 0 and a msg object,
                // the version is shown and saved under a key made of "version" followed by the
                // appliance MAC.
                if (headerStruct.cmd == 242 && headerStruct.code == 0 &&  versionJO.has("msg") && versionJO.optJSONObject("msg") != null) {
                    JSONObject versionMSG = versionJO.optJSONObject("msg");
                    app.methods.showToast(mActivity, versionMSG.optString("version"));
                    PrefManager.setMyStringPref(mActivity, "version" + app.appManager.applianceInfoDetailStruct.getApplianceMacAddress(), versionMSG.optString("version"));
                }
            } catch (JSONException e) {
                // A reply that is not JSON is only logged, and the flow still continues with the
                // mode check below.
                e.printStackTrace();
            }
            // The device ID is sent only in modes other than direct and LAN; those two finish at
            // the dashboard here.
            if ((app.appManager.applianceInfoDetailStruct.getConnectionMode() != app.appManager.DIRECT_MODE) && (app.appManager.applianceInfoDetailStruct.getConnectionMode() != app.appManager.ON_LAN_MODE)) {
                setDeviceID();

            } else {
                app.methods.startActivity(mActivity, AcModelSelectionDashboardActivity.class, app.appManager.START_ACTIVITY_WITH_FINISH);
            }
        } else {
            deviceDidNotResponse("Getting Version");
        }
    }

    public void setDeviceID() {
        clearDataInputStreamOfSocket();
        // command 21: set device ID
        JSONObject command = app.cmdSender.createCommandJSON(21, 0l, deviceID, app.userID, null, deviceKey);
        Log.e("SET_ID", "" + command.toString());
        writeDataToSocket(command);

        String str = readDataFromSocket(5000);
        if (str != null) {
            // Posts to the UI thread because this chain may run off the UI thread and the toast
            // and activity start must not.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    app.methods.showToast(mActivity, "Congratulation Device added successfully.");
                    app.methods.startActivity(mActivity, AcModelSelectionDashboardActivity.class, app.appManager.START_ACTIVITY_WITH_FINISH);
                }
            });
        } else {
            deviceDidNotResponse("Set Device ID");
        }
    }

    /**
     * Offers a retry or continue for a failed step, but only while the screen is showing. A true
     * answer starts again from discoverDevice; false closes the progress dialog and opens the
     * dashboard. The dialog is built on the UI thread so worker threads may call this.
     */
    public void deviceDidNotResponse(final String cmdTittle) {
        if (mActivity != null && app.methods.isCurrentActivityShowing(mActivity)) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    OnStatusCallBack callBack = new OnStatusCallBack() {
                        @Override
                        public void onStatusFetched(boolean isConfirmed) {
                            if (isConfirmed) {
                                discoverDevice();
                            } else {
                                app.methods.dismissProgressDialog(app.appManager.progressDialog);
                                app.methods.startActivity(mActivity, AcModelSelectionDashboardActivity.class, app.appManager.START_ACTIVITY_WITH_FINISH);
                            }
                        }
                    };
                    app.methods.showCustomDialog(mActivity, callBack, "Oops!", "Device did not return any response of " + cmdTittle + "\nAre you want to try it again?", "Continue", "Try Again");
                }
            });
        }
    }

    /**
     * Sets the screen title and the step icons: the account tab shows a warning when registration
     * was skipped and a tick otherwise, while the AC model and location tabs stay grey because
     * those steps come later.
     */
    private void updateBottomTab() {

        tittleTV.setText("Wi-Fi SETTINGS");
        tittleTV.setAllCaps(false);
        if (!DevicesSelectionActivity.isNewUser) {
            app.methods.checkAndHideSkipPlusAccountView(mActivity, true);
        }

        if (DevicesSelectionActivity.isSkipRegistration) {
            bottomTabsHolder.accountTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tab_warning_icon);
        } else {
            bottomTabsHolder.accountTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tabs_tick_icon);
        }
        bottomTabsHolder.acModelIV.setBackgroundResource(R.drawable.ac_selection_grey_icon);
        bottomTabsHolder.acLocationIV.setBackgroundResource(R.drawable.location_tab_grey_icon);
    }

    /**
     * Result of one router scan: the reply header and the routers kept after filtering, sorted
     * later by signal strength.
     */
    public class WifiRouterParentStruct {
        CommandsHeaderStruct headerStruct = new CommandsHeaderStruct();
        ArrayList<WifiRouterStruct> routerStructList = new ArrayList<>();
    }

    /**
     * One scanned router; encryption 0 is treated as an open network with no password, and
     * password is filled in when the user picks the router.
     */
    public class WifiRouterStruct {
        public String ssid, mac, password;
        public boolean isChecked = false;
        public int rssi, channel, encryption, position;
    }
}
