package com.telneza.smartac.activities;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.SeekBar;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.telneza.smartac.R;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.AppManager;
import com.telneza.smartac.common.BaseActivity;
import com.telneza.smartac.common.HoldersPlusInitializer;
import com.telneza.smartac.common.SocketConnections.DeviceConnectionManager;
import com.telneza.smartac.interfaces.OnJSONResponseCallback;
import com.telneza.smartac.interfaces.OnWebAndTcpSocketCallBack;
import com.telneza.smartac.model.ApplianceGroupInfoStruct;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;
import com.telneza.smartac.realm.common.RealmQueries;
import com.triggertrap.seekarc.SeekArc;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;
import java.util.HashMap;

@SuppressWarnings({"deprecation", "ResultOfMethodCallIgnored", "unchecked", "MismatchedQueryAndUpdateOfCollection", "ConstantConditions"})
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener, SeekBar.OnSeekBarChangeListener, SeekArc.OnSeekArcChangeListener,
        View.OnLongClickListener, OnMapReadyCallback, GoogleMap.OnCameraMoveListener,
        GoogleMap.OnCameraIdleListener, View.OnTouchListener, GoogleMap.OnCameraChangeListener,
        GoogleMap.OnMyLocationChangeListener, AdapterView.OnItemSelectedListener {
    Activity mActivity = this;
    MyApplication app;
    public HoldersPlusInitializer parentHolderInitializer;
    //Layout holder
    public HoldersPlusInitializer.MainActivityHolder mainActivityHolder;
    public HoldersPlusInitializer.ModeViewsHolder modeViewsHolder;
    public HoldersPlusInitializer.OptionViewsHolder optionViewsHolder;
    public HoldersPlusInitializer.ScheduleViewsHolder scheduleViewsHolder;
    public HoldersPlusInitializer.LocationViewsHolder locationViewsHolder;
    public HoldersPlusInitializer.UsageViewsHolder usageViewsHolder;
    public HoldersPlusInitializer.SettingViewsHolder settingViewsHolder;
    //Async client
    private AsyncHttpClient client;
    private Realm realm;
    private HashMap<String, OnWebAndTcpSocketCallBack> socketCallBackHashMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Initializing facebook SDK
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        setContentView(R.layout.activity_main);
        // The translucent status bar flag is added only on API 23 (M) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        initActivity();
    }

    @Override
    public void onBackPressed() {
        onBackPressAction();
    }

    @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
    @Override
    protected void onResume() {
        app.setActivity(mActivity);
        // While the group sync is running, onResumeAction is skipped here. The sync callback
        // clears the flag and calls onResumeAction itself, so the screen is refreshed once, after
        // the data has arrived.
        if (!mainActivityHolder.isSyncCallInProgress)
            onResumeAction();
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isDestroy is set on pause as well as on destroy, so socket callbacks treat a paused
        // screen as gone.
        app.appManager.isDestroy = true;
    }

    @Override
    protected void onDestroy() {
        app.appManager.isDestroy = true;
        // The Realm opened in initActivity is closed only if it exists and is still open, so a
        // second close is avoided.
        if (realm != null)
            if (!realm.isClosed())
                realm.close();
        super.onDestroy();
    }

    public void initActivity() {
        app = (MyApplication) getApplication();
        app.checkIsObjectInitialized(app);
        app.methods.dismissProgressDialog(app.appManager.progressDialog);
        //Initializing realm
        realm = Realm.getDefaultInstance();
        //Initializing async client
        client = new AsyncHttpClient();
        socketCallBackHashMap = new HashMap<>();
        app.setUserID(mActivity, app.appManager.profileInfoStruct.getRealmUserID(), false);
        //Initialize main holder and its views
        parentHolderInitializer = new HoldersPlusInitializer(mActivity);
        //Initialize MainActivity Holder views
        mainActivityHolder = parentHolderInitializer.new MainActivityHolder();
        mainActivityHolder = parentHolderInitializer.initializeData();
        //Find screen size
        findScreenSize();
        //Mode Views holder
        modeViewsHolder = parentHolderInitializer.new ModeViewsHolder();
        modeViewsHolder = parentHolderInitializer.initializeModeViewData();
        //Options View holder
        optionViewsHolder = parentHolderInitializer.new OptionViewsHolder();
        optionViewsHolder = parentHolderInitializer.initializeOptionsViewData();
        //Schedule View Holder
        scheduleViewsHolder = parentHolderInitializer.new ScheduleViewsHolder();
        scheduleViewsHolder = parentHolderInitializer.initializeScheduleViewsData();
        //Location Views Holder
        locationViewsHolder = parentHolderInitializer.new LocationViewsHolder();
        locationViewsHolder = parentHolderInitializer.initializeLocationViewsData();
        //Usage Views Holder
        usageViewsHolder = parentHolderInitializer.new UsageViewsHolder();
        usageViewsHolder = parentHolderInitializer.initializeUsageViewsData();
        //Setting Views Holder
        settingViewsHolder = parentHolderInitializer.new SettingViewsHolder();
        settingViewsHolder = parentHolderInitializer.initializeSettingViewsData();
        //Register click
        mainActivityHolder.modeTabLL.setOnClickListener(this);
        mainActivityHolder.optionTabLL.setOnClickListener(this);
        mainActivityHolder.scheduleTabLL.setOnClickListener(this);
        mainActivityHolder.locationTabLL.setOnClickListener(this);
        mainActivityHolder.usageTabLL.setOnClickListener(this);
        mainActivityHolder.materialMenuView.setOnClickListener(this);
        mainActivityHolder.actionbarDelLL.setOnClickListener(this);
        mainActivityHolder.actionbarEditLL.setOnClickListener(this);
        mainActivityHolder.actionbarSaveLL.setOnClickListener(this);
        mainActivityHolder.tittleActionBarTV.setOnClickListener(this);
        mainActivityHolder.locationBasedTV.setOnClickListener(this);
        mainActivityHolder.shutDownIV.setOnClickListener(this);
        mainActivityHolder.actionBarToggleView.setOnClickListener(this);
        mainActivityHolder.addDeviceTV.setOnClickListener(this);
        mainActivityHolder.navigationView.setNavigationItemSelectedListener(this);
        // Both extras default to false when the intent does not carry them.
        mainActivityHolder.isFromSplash = getIntent().getBooleanExtra("isSplash", false);
        mainActivityHolder.isShowManageFragment = getIntent().getBooleanExtra("isShowManageFragment", false);
        //Sync appliance groups with server
        makeSyncAppDataCall();
        app.fontType.overrideFonts(findViewById(android.R.id.content));
    }

    private void makeSyncAppDataCall() {
        //WebServer call for syncing data
        if (app.appManager.isWiFiAvaible) {
            // Set before the request starts and cleared only in the callback. Without Wi-Fi the
            // flag is never set and updateValues runs straight away, so onResume goes ahead
            // normally.
            mainActivityHolder.isSyncCallInProgress = true;
            app.appManager.progressDialog = ProgressDialog.show(mActivity, "Data syncing..", "It might take few minutes.");
            String syncUrl = AppManager.baseURL + "services/sync/sync-data?token=";
            RequestParams params = new RequestParams();
            params.put("groups", app.methods.createSyncJSON(app.userID,
                    false).toString());
            OnJSONResponseCallback callback = new OnJSONResponseCallback() {
                @Override
                public void onResponseFetched(int responseCode, String response) {
                    // Schedules are synced only when the group response code is 1 and parsing
                    // succeeds. The steps below run on any response, so a failed sync still shows
                    // the groups already stored in Realm.
                    if (responseCode == 1)
                        if (app.parsingCalls.parseGetAllApplianceCallResponse(mActivity,
                                response, app.userID, false))
                            makeInitialSyncScheduleDataCall();
                    // Order matters: the group list is reloaded from Realm before updateValues
                    // reads it, and the flag is cleared before onResumeAction runs.
                    getOfflineUserInfo();
                    updateValues();
                    mainActivityHolder.isSyncCallInProgress = false;
                    onResumeAction();
                }
            };
            // This logged JSON is built with true as the second argument, while the one sent is
            // built with false, so the two may differ.
            Log.e("GROUP_SYNC", app.methods.createSyncJSON(app.userID,
                    true).toString());
            app.serverCalls.checkTokenExpirationAndMakeCall(client, callback, mActivity,
                    app.appManager.progressDialog, syncUrl, params);
        } else updateValues();
    }

    public void getOfflineUserInfo() {
        // The list is replaced on every call, not appended to. When no rows match, it stays empty.
        app.appManager.appliancesGroupStructList = new RealmList<>();
        // Only this user's groups whose isDeleted is 0 are loaded, sorted by groupName in
        // ascending order.
        RealmResults<ApplianceGroupInfoStruct> results = realm.where(ApplianceGroupInfoStruct.class)
                .equalTo("realmUserID", Long.valueOf(app.userID)).equalTo("isDeleted", Integer.valueOf(0))
                .findAllSorted("groupName", Sort.ASCENDING);
        if (results.size() > 0) {
            app.appManager.appliancesGroupStructList.addAll(results);
        }
    }

    private void makeInitialSyncScheduleDataCall() {
        String syncUrl = AppManager.baseURL + "services/sync/sync-schedules?token=";
        RequestParams params = new RequestParams();
        params.put("schedules", app.appManager.scheduleSyncJson);
        OnJSONResponseCallback callback = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int responseCode, String response) {
                if (responseCode == 1) {
                    app.parsingCalls.parseGetAllScheduleCallResponse(mActivity,
                            response, app.userID);
                }
            }
        };
        // No progress dialog is passed for the schedule sync. The group sync passes the dialog
        // shown at its start.
        app.serverCalls.checkTokenExpirationAndMakeCall(client, callback, mActivity, null, syncUrl, params);
    }

    @Override
    public void onClick(View view) {
        performOnClickAction(view);
    }

    private RealmList<ApplianceInfoDetailStruct> getApplianceList() {
        return RealmQueries.getApplianceListByGroupStruct(app.appManager.applianceGroupInfoStruct);
    }

    // Index 1 is display, 2 is auto clean, 3 is natural and 4 is turbo. Each case stores the
    // opposite of the toggle's current state and flips the toggle to match. Any other index
    // changes no option but still stamps updated_at and saves.
    private void saveModeValuesToRealm(final int index) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                switch (index) {
                    case 1:
                        // When display is not sent with all, display is always set ON and the icon
                        // spins instead. The toggle is left untouched.
                        if (!modeViewsHolder.settingsInfoStruct.isSendDisplayWithAll()) {
                            modeViewsHolder.settingsInfoStruct.setDisplayOption(app.appManager.ON);
                            // The icon rotates from 0 to 180 degrees about its own centre (0.5,
                            // 0.5) over 800 ms.
                            RotateAnimation rotateAnimation = new RotateAnimation(0f, 180f,
                                    Animation.RELATIVE_TO_SELF, 0.5f,
                                    Animation.RELATIVE_TO_SELF, 0.5f);
                            rotateAnimation.setDuration(800);
                            optionViewsHolder.reverseIconIV.startAnimation(rotateAnimation);
                            break;
                        }
                        if (optionViewsHolder.displayOptionToggle.isOn()) {
                            modeViewsHolder.settingsInfoStruct.setDisplayOption(app.appManager.OFF);
                            optionViewsHolder.displayOptionToggle.setOn(false, true);
                        } else {
                            modeViewsHolder.settingsInfoStruct.setDisplayOption(app.appManager.ON);
                            optionViewsHolder.displayOptionToggle.setOn(true, true);
                        }
                        break;
                    case 2:
                        if (optionViewsHolder.evaporateCleanOptionToggle.isOn()) {
                            modeViewsHolder.settingsInfoStruct.setAutoCleanOption(app.appManager.OFF);
                            optionViewsHolder.evaporateCleanOptionToggle.setOn(false, true);
                        } else {
                            modeViewsHolder.settingsInfoStruct.setAutoCleanOption(app.appManager.ON);
                            optionViewsHolder.evaporateCleanOptionToggle.setOn(true, true);
                        }
                        break;
                    case 3:
                        if (optionViewsHolder.naturalOptionToggle.isOn()) {
                            modeViewsHolder.settingsInfoStruct.setNaturalOption(app.appManager.OFF);
                            optionViewsHolder.naturalOptionToggle.setOn(false, true);
                        } else {
                            modeViewsHolder.settingsInfoStruct.setNaturalOption(app.appManager.ON);
                            optionViewsHolder.naturalOptionToggle.setOn(true, true);
                        }
                        break;
                    case 4:
                        if (optionViewsHolder.turboOptionToggle.isOn()) {
                            modeViewsHolder.settingsInfoStruct.setTurboOption(app.appManager.OFF);
                            optionViewsHolder.turboOptionToggle.setOn(false, true);
                        } else {
                            modeViewsHolder.settingsInfoStruct.setTurboOption(app.appManager.ON);
                            optionViewsHolder.turboOptionToggle.setOn(true, true);
                        }
                        break;
                }
                modeViewsHolder.settingsInfoStruct.setUpdated_at(app.methods.getCurrentDateStr(
                        app.appManager.serverDateTimeFormat
                ));
                // The write happens inside the transaction, so the option change and the
                // updated_at stamp are saved together.
                realm.copyToRealmOrUpdate(modeViewsHolder.settingsInfoStruct);
            }
        });
        // Only the display option (index 1) passes true to the settings call. All other options
        // pass false.
        if (index == 1) {
            checkAndMakeSetOptionsSettingCall(true);
        } else {
            checkAndMakeSetOptionsSettingCall(false);
        }
    }

    final void updateDataAfterSwitchingDevice() {
        //Update title and current tab for the selected device
        View view = getView();
        if (view != null) {
            // A value of 2 selects the large-screen mode container. Any other value uses the
            // default container.
            if (mainActivityHolder.isLargeScreen == 2)
                addView(mainActivityHolder.modeLargeContainerLL,
                        app.appManager.applianceGroupInfoStruct.getGroupName(), view);
            else
                addView(mainActivityHolder.modeDefaultContainerLL,
                        app.appManager.applianceGroupInfoStruct.getGroupName(), view);
        }
        setTabsStatusBySegments();
        //Make connection with device if it has more than one segment
        if (app.appManager.applianceGroupInfoStruct.getSegment() > 1) {
            resetModeData();
            makeConnection();
            updateSelectedGroupValues();
        }//Else show message to update device
        else updateViewForIncompleteDevice();
    }

    public void resetModeData() {
        // These placeholders stand in until the device reports new readings.
        modeViewsHolder.roomTempTV.setText(String.valueOf("--"));
        modeViewsHolder.roomHumidityTV.setText("Humidity: --");
        modeViewsHolder.roomRealFeelTV.setText("Feels Like: --");
    }

    // Tab states: 1 mode, 2 option, 3 schedule, 4 location, 5 usage
    private View getView() {
        // Any other state, such as -1, returns null, and the caller then adds no view.
        if (mainActivityHolder.currentVisibleState == 1)
            return mainActivityHolder.modeTabLL;
        if (mainActivityHolder.currentVisibleState == 2)
            return mainActivityHolder.optionTabLL;
        if (mainActivityHolder.currentVisibleState == 4)
            return mainActivityHolder.locationTabLL;
        if (mainActivityHolder.currentVisibleState == 3)
            return mainActivityHolder.scheduleTabLL;
        if (mainActivityHolder.currentVisibleState == 5)
            return mainActivityHolder.usageTabLL;
        return null;
    }

    public void hideIndicator(final int status) {
        // Posted to the UI thread so it can be called from socket callbacks.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                app.methods.hideIndicator(modeViewsHolder.roomIndicator,
                        status, modeViewsHolder.roomStatusIconV);
            }
        });
    }

    public void onMessage() {
        // Every callback is ignored after logout or when currentVisibleState is -1. isDestroy is
        // also set in onPause, so a paused screen gets no parsed messages or progress updates,
        // only hideIndicator(0) on connection changes.
        mainActivityHolder.onWebAndTcpSocketCallBack = new OnWebAndTcpSocketCallBack() {
            @Override
            public void isConnected(boolean isConnected) {
                if (!app.appManager.isLogout && mainActivityHolder.currentVisibleState != -1) {
                    if (!app.appManager.isDestroy)
                        isConnectedTo(isConnected, "", false);
                    else hideIndicator(0);
                }
            }

            @Override
            public void onMessage(String jsonInString, boolean isDeviceConnected, String ip, String detail, String extra) {
                if (!app.appManager.isLogout) {
                    if (isDeviceConnected && !app.appManager.isDestroy) {
                        if (mainActivityHolder.currentVisibleState != -1) {
                            parseResponse(jsonInString, ip, detail, extra);
                        }
                    }
                }
            }

            @Override
            public void onProgress(String statusText, int progressStatus) {
                if (!app.appManager.isLogout && !app.appManager.isDestroy
                        && mainActivityHolder.currentVisibleState != -1) {
                    // The single-connection path applies only when exactly one connection manager
                    // exists and the settings are still a valid Realm object. There, progress
                    // statuses 0, 5, 6 and 7 count as connected.
                    if (modeViewsHolder.settingsInfoStruct != null &&
                            modeViewsHolder.settingsInfoStruct.isValid() && app.connectionManagerHashMap.size() == 1) {
                        if (progressStatus == 6 || progressStatus == 5 ||
                                progressStatus == 7 ||
                                progressStatus == 0) {
                            isConnectedTo(true, statusText, false);
                        } else {
                            isConnectedTo(false, statusText, false);
                        }
                    } else {
                        if (app.isDeviceConnected()) {
                            // For multiple segments the count is shown directly. For example, 2 of
                            // 3 connected gives "Connected (2/3)". An empty status is then passed
                            // on, so isConnectedTo leaves this text as it is.
                            int segmentCount = app.connectionManagerHashMap.size();
                            int connectedSegmentCount = app.getConnectedConnectionCount();
                            modeViewsHolder.statusTV.setText("Connected (" + connectedSegmentCount + "/" + segmentCount + ")");
                            isConnectedTo(true, "", true);
                        } else {
                            modeViewsHolder.statusTV.setText(statusText);
                            isConnectedTo(false, "", true);
                        }
                    }
                }
            }
        };
    }

    // The device-not-available label is touched only when isFromActivityStatus differs from
    // isFromGroupFragment. It is shown only in connection mode 1 and hidden on any connect.
    private void isConnectedTo(boolean isConnected, String status, boolean isMultipleDevice) {
        if (isConnected) {
            if (app.appManager.isFromActivityStatus != app.appManager.isFromGroupFragment)
                modeViewsHolder.deviceNotAvailableTV.setVisibility(View.GONE);

            hideIndicator(1);
        } else {
            int connectionMode = app.getConnectionMode(app.appManager.applianceGroupInfoStruct);
            if (connectionMode == 1) {
                if (app.appManager.isFromActivityStatus != app.appManager.isFromGroupFragment)
                    modeViewsHolder.deviceNotAvailableTV.setVisibility(View.VISIBLE);
            }
        }
        // The shutdown icon is visible only with valid settings, power ON, this activity showing
        // and the mode tab (state 1) open. Every other case hides it.
        if (modeViewsHolder.settingsInfoStruct != null && modeViewsHolder.settingsInfoStruct.isValid()
                && modeViewsHolder.settingsInfoStruct.getPowerStatus() == app.appManager.ON &&
                app.methods.isCurrentActivityShowing(mActivity))
            if (mainActivityHolder.currentVisibleState == 1)
                mainActivityHolder.shutDownIV.setVisibility(View.VISIBLE);
            else
                mainActivityHolder.shutDownIV.setVisibility(View.GONE);
        else mainActivityHolder.shutDownIV.setVisibility(View.GONE);
        // The LAN/CLOUD text is derived only for a single device that is connected and reports a
        // non-empty status. If it is connected on neither TCP nor Web, the previous text stays.
        if (!isMultipleDevice && app.isDeviceConnected() && !status.equals("")) {
            DeviceConnectionManager connectionManger = app.getConnectionManger();
            if (connectionManger.isConnectedOnTCP() && connectionManger.isConnectedOnWeb())
                modeViewsHolder.statusTV.setText("Available LAN/CLOUD");
            else if (connectionManger.isConnectedOnTCP()) {
                // TCP through the address held in appManager.IpAddress is labelled D-Mode. Any
                // other router address is labelled plain LAN.
                if (connectionManger.routerIP.equals(app.appManager.IpAddress)) {
                    modeViewsHolder.statusTV.setText("Available D-Mode");
                } else {
                    modeViewsHolder.statusTV.setText("Available LAN");
                }
            } else if (connectionManger.isConnectedOnWeb())
                modeViewsHolder.statusTV.setText("Available CLOUD");
        } else {
            // An empty status never overwrites the current text.
            if (!status.equals(""))
                modeViewsHolder.statusTV.setText(status);
        }
    }

}
