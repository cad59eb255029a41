/*
 * Shows the final summary of appliance setup. Each bottom tab (device selection, AC model,
 * location, account) gets a tick, warning or error icon based on the segment the user came from,
 * the connection mode and the login state. initActivity builds the reconfigure command, reads the
 * "fromSegment" extra and calls checkAndUpdateBottomTabStatus, which ends in setTextAccordingly to
 * choose complete or incomplete wording. The next button reloads the user's groups from Realm and
 * moves on to group making, group editing or the main screen. In direct mode the device tab
 * instead finds the appliance, opens a TCP socket and sends the reconfigure command; a successful
 * reply handled by parseResponse deletes the appliance's group on the server or in Realm and
 * returns to device selection.
 */
package com.telneza.smartac.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.telneza.smartac.R;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.AppManager;
import com.telneza.smartac.common.BaseActivity;
import com.telneza.smartac.common.DiscoverDeviceIP;
import com.telneza.smartac.common.HoldersPlusInitializer;
import com.telneza.smartac.common.SocketConnections.TcpSocket.TcpSocketAsync;
import com.telneza.smartac.interfaces.OnDeviceDiscoveryStatusCallBack;
import com.telneza.smartac.interfaces.OnJSONResponseCallback;
import com.telneza.smartac.model.ApplianceGroupInfoStruct;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;
import com.telneza.smartac.realm.common.RealmQueries;
import com.telneza.smartac.realm.common.RealmUtils;
import com.telneza.smartac.realm.struct.CommandsHeaderStruct;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.net.URI;
import java.net.URISyntaxException;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener, so every view given a listener below is routed through
 * onClick, which tells them apart by comparing the clicked view with each field.
 */
public class ConfigurationStatusActivity extends BaseActivity implements View.OnClickListener {

    Activity mActivity = this;
    MyApplication app;
    AsyncHttpClient client = new AsyncHttpClient();

    /**
     * Segment the user arrived from, replaced by the "fromSegment" extra when present; 1 to 3 mark
     * that segment and later ones as unfinished, and the default 4 means all segments were passed.
     */
    int fromActivityStatus = 4;

    //Holders
    HoldersPlusInitializer parentHolderInitializer;
    /**
     * Holds the bottom tab views; their icons and listeners are set only in
     * checkAndUpdateBottomTabStatus.
     */
    HoldersPlusInitializer.BottomTabsHolder bottomTabsHolder;

    //views
    LinearLayout backLL;
    LinearLayout userNameLL;
    LinearLayout offlineUserLL;
    LinearLayout directModeErrorLL;
    LinearLayout segment1ErrorLL;
    LinearLayout segment2ErrorLL;
    LinearLayout segment3ErrorLL;
    LinearLayout incompleteDetailLL;
    LinearLayout smileLL;

    TextView tittleTV;
    TextView detailTX;

    Button nextBT;

    /**
     * Opened in initActivity, reopened by getOfflineUserInfo if closed, and closed in onDestroy;
     * the delete paths in parseResponse and makeDeleteApplianceGroupCall query through this same
     * instance.
     */
    Realm realm;

    WebSocketClient mWebSocketClient;
    TcpSocketAsync tcpSocketAsync;
    /**
     * JSON text built once in initActivity and sent unchanged over both the web socket and the TCP
     * socket.
     */
    String reconfigureCMD = "";
    /**
     * Empty until discoverDevice reads a saved IP or discovery reports one; an empty value is what
     * makes discoverDevice start discovery.
     */
    String routerIpAddress = "";
    DiscoverDeviceIP discoverDeviceIP;
    /**
     * Set by the web socket callbacks and read by the delayed check in connectWebSocket to decide
     * whether to fall back to local discovery.
     */
    boolean isOnWebConnected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configration_status);

        // Must run after setContentView, since initActivity looks up views from this layout.
        initActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this screen with the application again each time it returns to the foreground.
        app.setActivity(mActivity);
    }

    @Override
    protected void onDestroy() {
        // Releases what this screen opened; the TCP socket is disconnected only if it reports a
        // connection, and Realm is closed only if it is still open.
        if (mWebSocketClient != null) {
            mWebSocketClient.close();
        }
        if (tcpSocketAsync != null && tcpSocketAsync.isConnected()) {
            tcpSocketAsync.disconnect();
        }
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    /**
     * Discovery starts only when isCurrentActivityShowing accepts this activity, so a tap handled
     * after leaving the screen does not open a connection.
     */
    public void makeConnection() {
        app.appManager.applianceInfoDetailStruct.getConnectionMode();
        if (app.methods.isCurrentActivityShowing(mActivity)) {
            discoverDevice();
        }
    }

    public void initActivity() {

        app = (MyApplication) getApplication();

        // The server appliance ID and device key come from the shared appliance struct, so that
        // struct must be filled before this screen starts or the command carries stale values.
        long applianceID = app.appManager.applianceInfoDetailStruct.getServerApplianceID();
        String deviceKey = app.appManager.applianceInfoDetailStruct.getDeviceKey();
        // 240 is the reconfigure request command
        reconfigureCMD = app.cmdSender.createCommandJSON(240, 0L, applianceID, app.userID, null, deviceKey).toString();

        realm = Realm.getDefaultInstance();
        // Closes the shared progress dialog held in appManager before the screen is built.
        app.methods.dismissProgressDialog(app.appManager.progressDialog);
        parentHolderInitializer = new HoldersPlusInitializer(mActivity);
        //Initializing Views
        backLL = (LinearLayout) findViewById(R.id.backLL);
        detailTX = (TextView) findViewById(R.id.detailTX);
        userNameLL = (LinearLayout) findViewById(R.id.userNameLL);
        offlineUserLL = (LinearLayout) findViewById(R.id.offlineUserLL);
        directModeErrorLL = (LinearLayout) findViewById(R.id.directModeErrorLL);
        incompleteDetailLL = (LinearLayout) findViewById(R.id.incompleteDetailLL);
        smileLL = (LinearLayout) findViewById(R.id.smileLL);

        segment1ErrorLL = (LinearLayout) findViewById(R.id.segment1ErrorLL);
        segment2ErrorLL = (LinearLayout) findViewById(R.id.segment2ErrorLL);
        segment3ErrorLL = (LinearLayout) findViewById(R.id.segment3ErrorLL);

        tittleTV = (TextView) findViewById(R.id.tittleTV);

        nextBT = (Button) findViewById(R.id.nextBT);

        bottomTabsHolder = parentHolderInitializer.new BottomTabsHolder();
        // The holder returned here is the one whose views get icons and listeners below.
        bottomTabsHolder = parentHolderInitializer.initializeBottomTabViewsData();

        // Back is hidden and onBackPressed does nothing, so the user can leave only through the
        // next button or a tab.
        backLL.setVisibility(View.INVISIBLE);
        nextBT.setOnClickListener(this);

        Bundle getData = getIntent().getExtras();
        // Without this extra, fromActivityStatus stays 4, the all-segments-done value.
        if (getData != null && getData.containsKey("fromSegment")) fromActivityStatus = getData.getInt("fromSegment");

        // Runs after every view is found, because it changes tab icons, segment error layouts and
        // the title text.
        checkAndUpdateBottomTabStatus(fromActivityStatus);

        if (!DevicesSelectionActivity.isNewUser) app.methods.checkAndHideSkipPlusAccountView(mActivity,false);

        //Setting Fonts
        app.fontType.overrideFonts(findViewById(android.R.id.content));
    }

    @Override
    public void onClick(View view) {
        //Back
        if (view.equals(backLL)) {
            app.methods.finishActivity(mActivity);
        }else if(view.equals(nextBT)){
            // Shows the progress dialog first, then reloads groups and navigates; the dialog is
            // dismissed here only when getOfflineUserInfo returns false.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    app.appManager.progressDialog = ProgressDialog.show(mActivity, "Please wait", "Loading data...", false, false);
                    // Back can cancel the dialog, but a touch outside it cannot.
                    app.appManager.progressDialog.setCancelable(true);
                    app.appManager.progressDialog.setCanceledOnTouchOutside(false);
                    if(getOfflineUserInfo()) {
                        // isFromActivityStatus names the group screen that sent the user into
                        // setup; it is reset to 0 before leaving so the flag is used only once.
                        if(app.appManager.isFromActivityStatus == app.appManager.isFromGroupMakingActivity){
                            app.appManager.isFromActivityStatus = 0;
                            app.methods.startActivity(mActivity, GroupMakingActivity.class, app.appManager.START_ACTIVITY_WITH_TOP);
                        }else if(app.appManager.isFromActivityStatus == app.appManager.isFromEditGroupMakingActivity){
                            app.appManager.isFromActivityStatus = 0;
                            Bundle bundle = new Bundle();
                            // EditMakingGroupActivity reads the group to edit from the "GroupID"
                            // extra taken from appManager.GROUP_ID.
                            bundle.putLong("GroupID",app.appManager.GROUP_ID);
                            app.methods.startActivityWithDataBundle(mActivity, EditMakingGroupActivity.class, bundle, app.appManager.START_ACTIVITY_WITH_TOP);
                        }
                        else
                        app.methods.startActivity(mActivity, MainActivity.class, app.appManager.START_ACTIVITY_WITH_CLEAR_BACK_STACK);
                    } else {
                        app.methods.dismissProgressDialog(app.appManager.progressDialog);
                    }
                }
            });
        }
        else if (view.equals(bottomTabsHolder.accountTabRL)) {
            app.methods.startActivity(mActivity, SignUpActivity.class, app.appManager.START_ACTIVITY_WITH_TOP);
        } else if (view.equals(bottomTabsHolder.deviceSelectionTabRL)) {
            // In direct mode past segment 1, the device tab reconnects to the appliance instead of
            // reopening device selection; for example, fromSegment 3 in direct mode calls
            // makeConnection, while fromSegment 1 opens DevicesSelectionActivity.
            if (fromActivityStatus > 1 && app.appManager.applianceInfoDetailStruct.getConnectionMode() == app.appManager.DIRECT_MODE ) {
                makeConnection();
            } else app.methods.startActivity(mActivity, DevicesSelectionActivity.class, app.appManager.START_ACTIVITY_WITH_TOP);
        } else if (view.equals(bottomTabsHolder.acModelTabRL)) {
            app.methods.startActivity(mActivity, AcModelSelectionDashboardActivity.class, app.appManager.START_ACTIVITY_WITH_TOP);
        } else if (view.equals(bottomTabsHolder.acLocationTabRL)) {
            app.methods.startActivity(mActivity, AcLocationMapsActivity.class, app.appManager.START_ACTIVITY_WITH_TOP);
        }
    }

    /**
     * Sets icons and listeners in three passes: a segment pass for values 1 to 3, a
     * connection-mode pass that can overwrite it, and an account pass; only tabs given a listener
     * here respond in onClick. Example: segment 3 in direct mode gets a model tick from the first
     * pass, then the device tab changes to warning and gets a listener in the second.
     */
    public void checkAndUpdateBottomTabStatus(int fromActivityStatus) {
        if (fromActivityStatus == 1) {
            bottomTabsHolder.deviceSelectionTabRL.setOnClickListener(this);
            bottomTabsHolder.deviceSelectionTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tab_error_icon);
            bottomTabsHolder.acModelTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tab_error_icon);
            bottomTabsHolder.acLocationTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tab_warning_icon);
            bottomTabsHolder.acModelIV.setBackgroundResource(R.drawable.ac_selection_grey_icon);
            bottomTabsHolder.acLocationIV.setBackgroundResource(R.drawable.location_tab_grey_icon);
            segment1ErrorLL.setVisibility(View.VISIBLE);
            segment3ErrorLL.setVisibility(View.VISIBLE);
        } else if (fromActivityStatus == 2) {
            bottomTabsHolder.acModelTabRL.setOnClickListener(this);
            bottomTabsHolder.deviceSelectionTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tabs_tick_icon);
            bottomTabsHolder.acModelTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tab_error_icon);
            bottomTabsHolder.acLocationTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tab_warning_icon);
            bottomTabsHolder.acLocationIV.setBackgroundResource(R.drawable.location_tab_grey_icon);
            segment2ErrorLL.setVisibility(View.VISIBLE);
            segment3ErrorLL.setVisibility(View.VISIBLE);
        } else if (fromActivityStatus == 3) {
            bottomTabsHolder.acLocationTabRL.setOnClickListener(this);
            bottomTabsHolder.deviceSelectionTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tabs_tick_icon);
            bottomTabsHolder.acModelTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tabs_tick_icon);
            bottomTabsHolder.acLocationTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tab_warning_icon);
            segment3ErrorLL.setVisibility(View.VISIBLE);
        }
        // Direct mode overrides the segment pass: the device tab is always clickable and shows a
        // warning when the segment is above 1, and the direct-mode and location error layouts are
        // shown.
        if (app.appManager.applianceInfoDetailStruct.getConnectionMode() == app.appManager.DIRECT_MODE) {
            if (fromActivityStatus > 1)
                bottomTabsHolder.deviceSelectionTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tab_warning_icon);
            if (fromActivityStatus > 2)
                bottomTabsHolder.acModelTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tabs_tick_icon);
            if (fromActivityStatus == 4)
                bottomTabsHolder.acLocationTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tab_warning_icon);
            directModeErrorLL.setVisibility(View.VISIBLE);
            segment3ErrorLL.setVisibility(View.VISIBLE);
            bottomTabsHolder.deviceSelectionTabRL.setOnClickListener(this);
        } else if (fromActivityStatus == 4) {
            bottomTabsHolder.deviceSelectionTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tabs_tick_icon);
            bottomTabsHolder.acModelTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tabs_tick_icon);
            bottomTabsHolder.acLocationTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tabs_tick_icon);
        }
        // A user who is not logged in gets a clickable account tab with a warning, plus the
        // user-name and offline-user layouts; a logged-in user gets only a tick.
        if (!app.appManager.profileInfoStruct.isLogin()) {
            bottomTabsHolder.accountTabRL.setOnClickListener(this);
            userNameLL.setVisibility(View.VISIBLE);
            offlineUserLL.setVisibility(View.VISIBLE);
            bottomTabsHolder.accountTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tab_warning_icon);
        } else {
            bottomTabsHolder.accountTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tabs_tick_icon);
        }
        // Called last, so the wording reflects the same segment, login and mode state used for the
        // icons.
        setTextAccordingly();
    }


    /**
     * Left empty so the back key does not leave this summary screen.
     */
    @Override
    public void onBackPressed() {
    }

    public void setTextAccordingly() {
        // Complete only when all three hold: segment 4, logged in, and not in direct mode. For
        // example, a logged-in user at segment 4 in direct mode still sees INSTALLATION
        // INCOMPLETE.
        if (fromActivityStatus == 4 && app.appManager.profileInfoStruct.isLogin() && app.appManager.applianceInfoDetailStruct.getConnectionMode() != app.appManager.DIRECT_MODE) {
            tittleTV.setText("INSTALLATION COMPLETE");
            nextBT.setText("GET STARTED");
            smileLL.setVisibility(View.VISIBLE);
            incompleteDetailLL.setVisibility(View.GONE);
        } else {
            detailTX.setText("You have not completed all the step. Kindly click on bottom Tabs to complete.");
            nextBT.setText("IGNORE WARNING!");
            tittleTV.setText("INSTALLATION INCOMPLETE");
            smileLL.setVisibility(View.GONE);
            incompleteDetailLL.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds appManager's group list from Realm for the current Realm user, keeping rows with
     * isDeleted 0 and sorting them by group name; the old list is replaced even when nothing
     * matches, which leaves it empty.
     */
    public boolean getOfflineUserInfo() {
        // Realm may have been closed since initActivity, so a fresh default instance is opened
        // before querying.
        if (realm == null || realm.isClosed()) realm = Realm.getDefaultInstance();
        app.appManager.appliancesGroupStructList = new RealmList<ApplianceGroupInfoStruct>();
        RealmResults<ApplianceGroupInfoStruct> appliancesGroupsFromRealmFile = realm.where(ApplianceGroupInfoStruct.class).equalTo("realmUserID", app.appManager.profileInfoStruct.getRealmUserID()).equalTo("isDeleted", 0).findAllSorted("groupName", Sort.ASCENDING);
        if (appliancesGroupsFromRealmFile.size() > 0) app.appManager.appliancesGroupStructList.addAll(appliancesGroupsFromRealmFile);
        return true;
    }

    /**
     * Opens a web socket to AppManager.baseSocketURL and, once it is open, sends a fixed JSON
     * header message followed by the reconfigure command; every reply goes to parseResponse.
     */
    private void connectWebSocket() {
        URI uri;
        try {
            uri = new URI(AppManager.baseSocketURL);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            // A malformed socket URL only logs the error and returns, so no client is created and
            // no fallback check is scheduled.
            return;
        }

        mWebSocketClient = new WebSocketClient(uri) {
            @Override
            public void onOpen(ServerHandshake serverHandshake) {
                isOnWebConnected = true;
                Log.d("PEL", "Opened");
                try {
                    JSONObject off = new JSONObject();
                    off.put("cmd", 22)
                            .put("src", 20)
                            .put("dest", 10)
                            .put("dir", 1)
                            .put("deviceId", app.appManager.applianceInfoDetailStruct.getServerApplianceID())
                            .put("userId", app.appManager.profileInfoStruct.getRealmUserID())
                            .put("requestTime", 342152345);
                    // The header message is sent before reconfigureCMD on the same connection,
                    // keeping that order.
                    mWebSocketClient.send(off.toString());
                    mWebSocketClient.send(reconfigureCMD);
                } catch (Exception e) {
                    // Any failure while building or sending the messages shows a connection dialog
                    // instead of retrying.
                    app.methods.showDialog(mActivity,"Connection Problem","Connection Problem,Please check Your Internet And try again later",false);
                    e.printStackTrace();
                }
            }

            @Override
            public void onMessage(String s) {
                final String message = s;
                Log.d("PEL", "Rec: " + message);
                parseResponse(message);
            }

            @Override
            public void onClose(int i, String s, boolean b) {
                isOnWebConnected = false;
                Log.d("PEL", "Closed: " + s);
            }

            @Override
            public void onError(Exception e) {
                isOnWebConnected = false;
                Log.d("PEL", "Error: " + e.getMessage());
            }
        };
        mWebSocketClient.connect();
        // After 5000 ms, if the web socket has not opened, falls back to local discovery, but only
        // when a TCP socket object already exists, is not connected, and this screen is still
        // showing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isOnWebConnected) {
                    if (tcpSocketAsync != null && !tcpSocketAsync.isConnected()) {
                        if (app.methods.isCurrentActivityShowing(mActivity)) {
                            discoverDevice();
                        }
                    }
                }
            }
        }, 5000);
    }

    /**
     * Looks up a stored IP for the appliance MAC. If none is stored (empty string), it runs
     * network discovery, and on success saves the found path for that MAC and opens TCP. In
     * connection mode 1, a stored IP is replaced by the device's access-point address (app.appManager.IpAddress).
     */
    public void discoverDevice() {
        final ApplianceInfoDetailStruct struct=app.appManager.applianceInfoDetailStruct;
        routerIpAddress = DiscoverDeviceIP.getSavedIP(mActivity, struct.getApplianceMacAddress());
        OnDeviceDiscoveryStatusCallBack callBack = new OnDeviceDiscoveryStatusCallBack() {
            @Override
            public void onDeviceDiscoveryStatusFetched(boolean status, int responseCode, String ipOrMessage, String macOrLabel) {
                // A false status is ignored: no socket is opened and no message is shown here.
                if (status) {
                    // The IP is saved before connecting, so the next call finds it through
                    // getSavedIP and skips discovery.
                    discoverDeviceIP.saveIP(struct.getApplianceMacAddress(), ipOrMessage, app.appManager);
                    routerIpAddress = ipOrMessage;
                    connectTCP_Socket(routerIpAddress);
                }
            }
        };
        discoverDeviceIP = new DiscoverDeviceIP(mActivity, callBack);
        if (routerIpAddress.equals("")) {
            discoverDeviceIP.startDiscoveringDevice(struct.getApplianceMacAddress(), true, true);
        } else {
            if (struct.getConnectionMode() == app.appManager.DIRECT_MODE) {
                routerIpAddress = app.appManager.IpAddress;
                connectTCP_Socket(routerIpAddress);
            } else {
                connectTCP_Socket(routerIpAddress);
            }
        }
    }

    /**
     * A new socket is created only when none exists or the current one is not connected, so calls
     * made while a socket is connected do nothing beyond closing the dialog.
     */
    private void connectTCP_Socket(final String ipAddress) {
        // The progress dialog is dismissed before connecting, so no dialog stays open while the
        // socket connects.
        app.methods.dismissProgressDialog(app.appManager.progressDialog);
        if (tcpSocketAsync == null || (tcpSocketAsync != null && !tcpSocketAsync.isConnected())) {
            TcpSocketAsync.TcpSocketAsyncInterface tcpSocketAsyncInterface = new TcpSocketAsync.TcpSocketAsyncInterface() {
                @Override
                public void onConnected(TcpSocketAsync socket) {
                    Log.d("Ads", "onConnected");
                    // The toast shows which address was used, from the saved IP, the direct-mode
                    // address or discovery.
                    app.methods.showToast(mActivity, ipAddress);
                    // The reconfigure command is sent as soon as the socket connects; the reply
                    // comes back through onMessage to parseResponse.
                    socket.sendMessage(reconfigureCMD);
                }

                @Override
                public void onDisconnected(TcpSocketAsync socket) {
                    Log.d("Ads", "onError, reason -> onDisconnected");
                }

                @Override
                public void onMessage(TcpSocketAsync socket, String message) {
                    Log.d("Ads", "onMessage, message -> " + message);
                    parseResponse(message);
                }

                @Override
                public void onError(TcpSocketAsync socket, int errorType, String reason) {
                    Log.d("Ads", "onError, reason -> " + reason);
                }
            };
            tcpSocketAsync = new TcpSocketAsync(ipAddress, 5000, 5000, 5000, tcpSocketAsyncInterface);
            tcpSocketAsync.connect();
        }
    }

    /**
     * Both socket callbacks call this method; the work is moved to the UI thread before using
     * dialogs, navigation and the realm field, because a Realm instance can only be used on the
     * thread that opened it.
     */
    public void parseResponse(final String recStr) {
        Log.d("RESPONSE",recStr.toString());
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject off = new JSONObject(recStr);
                    CommandsHeaderStruct headerResponse = RealmUtils.parseHeaderResponse(mActivity, null, off);
                    // Only a header with cmd 241 and code 0 counts as success; a null header, any
                    // other cmd or a non-zero code leads to the error dialog.
                    if (headerResponse != null && headerResponse.cmd == 241 && headerResponse.code == 0) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // A non-direct appliance whose server group ID is not 0 has its
                                // group deleted on the server; otherwise the local Realm group
                                // with the appliance's realmGroupID is removed, if found, and the
                                // user goes straight back to device selection.
                                if (app.appManager.applianceInfoDetailStruct.getConnectionMode() != app.appManager.DIRECT_MODE && app.appManager.applianceInfoDetailStruct.getServerGroupID() != 0) {
                                    app.appManager.progressDialog = ProgressDialog.show(mActivity, "Please wait", "Deleting...", false, false);
                                    makeDeleteApplianceGroupCall(app.appManager.applianceInfoDetailStruct.getServerGroupID());
                                } else {
                                    realm.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            ApplianceGroupInfoStruct applianceGroupInfoStruct = realm.where(ApplianceGroupInfoStruct.class).equalTo("realmGroupID", app.appManager.applianceInfoDetailStruct.getRealmGroupID()).findFirst();
                                            if (applianceGroupInfoStruct != null) applianceGroupInfoStruct.deleteFromRealm();
                                        }
                                    });
                                    app.methods.startActivity(mActivity, DevicesSelectionActivity.class, app.appManager.START_ACTIVITY_WITH_TOP);
                                }
                            }
                        });
                    } else {
                        app.methods.showDialog(mActivity, "Error", "Device could not return any response.", false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    app.methods.showDialog(mActivity, "Header Exceptions", e.getMessage(), false);
                }
            }
        });
    }

    /**
     * Sends the group ID as group_id[0] to the delete-group service through
     * checkTokenExpirationAndMakeCall; the callback below decides which screen comes next.
     */
    private void makeDeleteApplianceGroupCall(long groupID) {
        String associatedUrl = AppManager.baseURL + "services/groups/delete-group?token=";
        RequestParams params = new RequestParams();
        params.put("group_id[0]", groupID);
        OnJSONResponseCallback onJSONResponseCallback = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int status, String response) {
                if (status == 1) {
                    // Navigation to device selection happens whether or not this parse succeeds.
                    // Only a non-1 status keeps the user here with the failure dialog.
                    if (app.parsingCalls.parseGetAllApplianceCallResponse(mActivity, response, app.appManager.profileInfoStruct.getRealmUserID(), false)) {
                        // After a good parse the group list is rebuilt the same way
                        // getOfflineUserInfo does, and the first group by name becomes
                        // appManager's current group.
                        app.appManager.appliancesGroupStructList = new RealmList<ApplianceGroupInfoStruct>();
                        RealmResults<ApplianceGroupInfoStruct> appliancesGroupsFromRealmFile = realm.where(ApplianceGroupInfoStruct.class).equalTo("realmUserID", app.appManager.profileInfoStruct.getRealmUserID()).equalTo("isDeleted", 0).findAllSorted("groupName", Sort.ASCENDING);
                        if (appliancesGroupsFromRealmFile.size() > 0) {
                            // setMacForDeviceDiscover is called only when at least one active
                            // group exists for the user.
                            app.setMacForDeviceDiscover();
                            app.appManager.appliancesGroupStructList.addAll(appliancesGroupsFromRealmFile);
                        }
                        if (app.appManager.appliancesGroupStructList.size() > 0) {
                            app.appManager.applianceGroupInfoStruct = RealmQueries.getGroupByID(realm, app.appManager.appliancesGroupStructList.get(0).getRealmGroupID(), app.userID, false);
                        }
                    }
                    app.methods.startActivity(mActivity, DevicesSelectionActivity.class, app.appManager.START_ACTIVITY_WITH_TOP);
                } else {
                    // On failure the delete progress dialog is closed first, then the server's
                    // response text is shown.
                    app.methods.dismissProgressDialog(app.appManager.progressDialog);
                    app.methods.showDialog(mActivity, "Failure", response, true);
                }
            }
        };
        app.serverCalls.checkTokenExpirationAndMakeCall(client, onJSONResponseCallback, mActivity, null, associatedUrl, params);

    }
}
