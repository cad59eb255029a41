/*
 * Runs the main dashboard for the selected air-conditioner group. At start it uploads local groups
 * and schedules when Wi-Fi is flagged available, then updateValues picks the group from Realm and
 * shows its mode tab, the device manager or a setup panel. Control edits go to the group's
 * settings row in modeViewsHolder.settingsInfoStruct. After a debounce delay they are encoded into
 * IR data per appliance, pushed to the device link and, when logged in and online, uploaded.
 * Device messages arrive through the callback built in onMessage and update the same row.
 * initActivity must run first, as every other method uses the Realm, client and holders it
 * creates.
 */
package com.telneza.smartac.activities;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatSpinner;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.FillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.telneza.smartac.GeofenceTransitionsIntentService;
import com.telneza.smartac.R;
import com.telneza.smartac.adapters.CustomSpinnerAdapter;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.AppManager;
import com.telneza.smartac.common.BaseActivity;
import com.telneza.smartac.common.GoogleMap.GPSTracker;
import com.telneza.smartac.common.HoldersPlusInitializer;
import com.telneza.smartac.common.PrefManager;
import com.telneza.smartac.common.RuntimePermission;
import com.telneza.smartac.common.SocketConnections.DeviceConnectionManager;
import com.telneza.smartac.common.SyncManger.DeviceSyncManger;
import com.telneza.smartac.common.mpchart.ChartXAxisBottomValues;
import com.telneza.smartac.common.mpchart.ChartXAxisRightValue;
import com.telneza.smartac.common.mpchart.ChartYAxisLeftValues;
import com.telneza.smartac.fragments.HelpFragment;
import com.telneza.smartac.fragments.ManageApplianceGroupsFragment;
import com.telneza.smartac.fragments.ProfileFragment;
import com.telneza.smartac.fragments.ScheduleListSubFragment;
import com.telneza.smartac.fragments.ScheduleSleepSubFragment;
import com.telneza.smartac.fragments.ScheduleSmartSubFragment;
import com.telneza.smartac.fragments.UsageDailySubFragment;
import com.telneza.smartac.fragments.UsageMonthlySubFragment;
import com.telneza.smartac.fragments.UsageWeeklySubFragment;
import com.telneza.smartac.interfaces.OnCompleteStatusCallBack;
import com.telneza.smartac.interfaces.OnIndexCallBack;
import com.telneza.smartac.interfaces.OnJSONResponseCallback;
import com.telneza.smartac.interfaces.OnStatusCallBack;
import com.telneza.smartac.interfaces.OnWebAndTcpSocketCallBack;
import com.telneza.smartac.libs.wheelview.adapter.ArrayWheelAdapter;
import com.telneza.smartac.libs.wheelview.widget.WheelView;
import com.telneza.smartac.model.ApplianceFavInfoStruct;
import com.telneza.smartac.model.ApplianceGroupInfoStruct;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;
import com.telneza.smartac.model.ApplianceLocationInfoStruct;
import com.telneza.smartac.model.ApplianceLocationSettingInfoStruct;
import com.telneza.smartac.model.ApplianceSettingsInfoStruct;
import com.telneza.smartac.model.ApplianceShareToInfoStruct;
import com.telneza.smartac.model.ApplianceUsageInfoStruct;
import com.telneza.smartac.model.ModesValuesIndexStruct;
import com.telneza.smartac.model.UserInfoStruct;
import com.telneza.smartac.realm.common.RealmQueries;
import com.telneza.smartac.realm.common.RealmUtils;
import com.telneza.smartac.realm.struct.CommandsHeaderStruct;
import com.triggertrap.seekarc.SeekArc;

import cz.msebera.android.httpclient.Header;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main screen that listens to UI, map and seek controls. parseResponse dispatches device and cloud
 * messages by the header command code.
 *
 * The activity itself listens for navigation, view, seek bar, arc, map camera, location and
 * spinner events. The listeners in this file are registered with `this`.
 *
 * Hosts the mode, option, schedule and location screens. Each screen keeps its views and state in
 * its own holder.
 *
 * Main screen hosting the mode, option, schedule, location, usage and setting views. All click
 * handling is routed through performOnClickAction.
 */
@SuppressWarnings({"deprecation", "ResultOfMethodCallIgnored", "unchecked", "MismatchedQueryAndUpdateOfCollection", "ConstantConditions"})
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener, SeekBar.OnSeekBarChangeListener, SeekArc.OnSeekArcChangeListener,
        View.OnLongClickListener, OnMapReadyCallback, GoogleMap.OnCameraMoveListener,
        GoogleMap.OnCameraIdleListener, View.OnTouchListener, GoogleMap.OnCameraChangeListener,
        GoogleMap.OnMyLocationChangeListener, AdapterView.OnItemSelectedListener {
    // Kept as a field so the anonymous callbacks and runnables below can use the activity as a
    // context and post work to its UI thread.
    Activity mActivity = this;
    // Assigned in initActivity. The selected group, connection managers and helper objects are all
    // reached through it.
    MyApplication app;
    // Creates every view holder in initActivity, and the favourites holder again on each
    // updateFavSettingValue call.
    public HoldersPlusInitializer parentHolderInitializer;
    //Layout holder
    public HoldersPlusInitializer.MainActivityHolder mainActivityHolder;
    // Holders are built once in initActivity. Besides its views, modeViewsHolder carries the
    // group's live settings row, settingsInfoStruct, which the option, location and IR code also
    // read and write.
    public HoldersPlusInitializer.ModeViewsHolder modeViewsHolder;
    public HoldersPlusInitializer.OptionViewsHolder optionViewsHolder;
    public HoldersPlusInitializer.ScheduleViewsHolder scheduleViewsHolder;
    public HoldersPlusInitializer.LocationViewsHolder locationViewsHolder;
    public HoldersPlusInitializer.UsageViewsHolder usageViewsHolder;
    public HoldersPlusInitializer.SettingViewsHolder settingViewsHolder;
    //Async client
    private AsyncHttpClient client;
    // Opened in initActivity and closed in onDestroy. A Realm instance belongs to the thread that
    // opened it, so transactions here run on the UI thread; the background threads in this class
    // hand their work to runOnUiThread before any of it reaches Realm.
    private Realm realm;
    // Per-key socket callbacks. parseResponse hands a reply to the entry for its key when the
    // command is one of those listed in isThisSyncingResponse. makeConnection replaces it with an
    // empty map on every reconnect.
    private HashMap<String, OnWebAndTcpSocketCallBack> socketCallBackHashMap;
    // The refresh thread that is currently allowed to schedule the next setCurrentTime. It is
    // volatile because the UI thread writes it and the refresh threads read it. Setting it to null
    // in onDestroy ends the chain after the current sleep.
    private volatile Thread timeRefreshThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Initializing facebook SDK
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        setContentView(R.layout.activity_main);
        // On Android 6.0 (API 23) and later the status bar is made translucent, so the layout can
        // extend beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // initActivity runs after setContentView because it needs the inflated layout;
        // findScreenSize, for example, looks up views by ID.
        initActivity();
    }

    @Override
    public void onBackPressed() {
        onBackPressAction();
    }

    @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
    @Override
    protected void onResume() {
        // The application learns which activity is current before anything else. While the startup
        // sync runs, reconnecting is left to that sync's callback, which calls onResumeAction
        // itself once it has rebuilt the group list.
        app.setActivity(mActivity);
        if (!mainActivityHolder.isSyncCallInProgress)
            onResumeAction();
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isDestroy makes the socket callbacks ignore device messages and stops the last-IR poll
        // while the screen is in the background. onResumeAction clears it.
        app.appManager.isDestroy = true;
    }

    @Override
    protected void onDestroy() {
        // The flag is set before closing, so socket callbacks that arrive during teardown are
        // ignored. The isClosed check keeps close from being called on an instance that is already
        // closed.
        app.appManager.isDestroy = true;
        timeRefreshThread = null;
        if (realm != null)
            if (!realm.isClosed())
                realm.close();
        super.onDestroy();
    }

    // Builds everything the rest of the class relies on, in this order: application object, Realm,
    // HTTP client, callback map, user ID, the main holder (findScreenSize writes its isLargeScreen
    // and bottomMargin), the other holders, click listeners and intent flags. The data sync comes
    // last because without Wi-Fi it calls updateValues at once, and updateValues reads every
    // holder and the manage-devices intent flag.
    public void initActivity() {
        app = (MyApplication) getApplication();
        app.checkIsObjectInitialized(app);
        // Closes any progress dialog left open by the previous screen, since app.appManager keeps
        // a single shared dialog reference.
        app.methods.dismissProgressDialog(app.appManager.progressDialog);
        //Initializing realm
        realm = Realm.getDefaultInstance();
        //Initializing async client
        client = new AsyncHttpClient();
        socketCallBackHashMap = new HashMap<>();
        // The user ID comes from the profile kept in app.appManager. Later queries filter groups
        // and favourites by app.userID.
        app.setUserID(mActivity, app.appManager.profileInfoStruct.getRealmUserID(), false);
        //Initialize main holder and its views
        parentHolderInitializer = new HoldersPlusInitializer(mActivity);
        //Initialize MainActivity Holder views
        mainActivityHolder = parentHolderInitializer.new MainActivityHolder();
        // initializeData returns the holder that is kept, and the object created just before is
        // replaced. Each holder below follows the same two-step pattern.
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
        // isShowManageFragment makes updateValues open the device manager instead of the mode tab.
        mainActivityHolder.isFromSplash = getIntent().getBooleanExtra("isSplash", false);
        mainActivityHolder.isShowManageFragment = getIntent().getBooleanExtra("isShowManageFragment", false);
        //Sync appliance groups with server
        makeSyncAppDataCall();
        // Applies the app font to the whole content view once all holders exist.
        app.fontType.overrideFonts(findViewById(android.R.id.content));
    }

    // Uploads the local group data behind a progress dialog. The schedule sync starts only when
    // the response code is 1 and the body also parses into Realm. In every case the callback then
    // reloads the group list, rebuilds the screen and reconnects. isSyncCallInProgress keeps
    // onResume from reconnecting in the meantime. Without Wi-Fi only the local data is shown.
    private void makeSyncAppDataCall() {
        //WebServer call for syncing data
        if (app.appManager.isWiFiAvaible) {
            mainActivityHolder.isSyncCallInProgress = true;
            // Stored in app.appManager and also handed to checkTokenExpirationAndMakeCall below,
            // so the same dialog reference is shared.
            app.appManager.progressDialog = ProgressDialog.show(mActivity, "Data syncing..", "It might take few minutes.");
            String syncUrl = AppManager.baseURL + "services/sync/sync-data?token=";
            RequestParams params = new RequestParams();
            // The request carries the JSON built with false. The copy logged below is built with
            // true.
            params.put("groups", app.methods.createSyncJSON(app.userID,
                    false).toString());
            OnJSONResponseCallback callback = new OnJSONResponseCallback() {
                @Override
                public void onResponseFetched(int responseCode, String response) {
                    // Code 1 means the call succeeded. The schedule sync starts only if
                    // parseGetAllApplianceCallResponse also reports success.
                    if (responseCode == 1)
                        if (app.parsingCalls.parseGetAllApplianceCallResponse(mActivity,
                                response, app.userID, false))
                            makeInitialSyncScheduleDataCall();
                    // Runs after success and failure alike, so the dashboard is always rebuilt
                    // from whatever Realm holds after the attempt. The group list must be reloaded
                    // before updateValues reads it.
                    getOfflineUserInfo();
                    updateValues();
                    // Cleared before onResumeAction, so later resumes reconnect on their own.
                    mainActivityHolder.isSyncCallInProgress = false;
                    onResumeAction();
                }
            };
            Log.e("GROUP_SYNC", app.methods.createSyncJSON(app.userID,
                    true).toString());
            app.serverCalls.checkTokenExpirationAndMakeCall(client, callback, mActivity,
                    app.appManager.progressDialog, syncUrl, params);
        } else updateValues();
    }

    // Replaces the shared group list with the current user's groups whose isDeleted is 0, sorted
    // by name in ascending order. updateValues falls back to index 0 of this list, which is the
    // first group alphabetically. With no results the list stays empty.
    public void getOfflineUserInfo() {
        app.appManager.appliancesGroupStructList = new RealmList<>();
        RealmResults<ApplianceGroupInfoStruct> results = realm.where(ApplianceGroupInfoStruct.class)
                .equalTo("realmUserID", Long.valueOf(app.userID)).equalTo("isDeleted", Integer.valueOf(0))
                .findAllSorted("groupName", Sort.ASCENDING);
        if (results.size() > 0) {
            app.appManager.appliancesGroupStructList.addAll(results);
        }
    }

    // Uploads the schedules held in app.appManager.scheduleSyncJson without a progress dialog. A
    // successful reply is parsed into Realm; any other result is ignored.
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
        app.serverCalls.checkTokenExpirationAndMakeCall(client, callback, mActivity, null, syncUrl, params);
    }

    @Override
    public void onClick(View view) {
        performOnClickAction(view);
    }

    // Appliances of the currently selected group, used by the room-refresh button.
    private RealmList<ApplianceInfoDetailStruct> getApplianceList() {
        return RealmQueries.getApplianceListByGroupStruct(app.appManager.applianceGroupInfoStruct);
    }

    // Flips one option and its toggle inside a single transaction, stamps updated_at with the
    // current time in the server format and writes the row back. index 1 is display, 2 evaporator
    // clean, 3 natural swing and 4 turbo. The toggle's current state decides the new value: turbo
    // shown as on stores OFF and turns the toggle off. Any other index only updates the time. The
    // debounced option send follows.
    private void saveModeValuesToRealm(final int index) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                switch (index) {
                    case 1:
                        // For models that do not send display with every command, the display
                        // option is always stored ON and only the reverse icon spins half a turn
                        // over 800 ms. The break skips the toggle handling below.
                        if (!modeViewsHolder.settingsInfoStruct.isSendDisplayWithAll()) {
                            modeViewsHolder.settingsInfoStruct.setDisplayOption(app.appManager.ON);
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
                realm.copyToRealmOrUpdate(modeViewsHolder.settingsInfoStruct);
            }
        });
        // Only the display change asks encodeIR_Values to send the extra display command; the
        // other options pass false.
        if (index == 1) {
            checkAndMakeSetOptionsSettingCall(true);
        } else {
            checkAndMakeSetOptionsSettingCall(false);
        }
    }

    // Called when a new group is chosen on the mode tab. It retitles and redisplays the current
    // tab's container (large or default) and enables tabs by segment. For a segment above 1 it
    // clears the room readings, reconnects and reloads the settings; otherwise it shows the
    // incomplete-device panel.
    final void updateDataAfterSwitchingDevice() {
        //Update title and current tab for the selected device
        View view = getView();
        if (view != null) {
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

    // Shows dashes until the next room-temperature message (command 48) fills the three fields.
    public void resetModeData() {
        modeViewsHolder.roomTempTV.setText("--");
        modeViewsHolder.roomHumidityTV.setText("Humidity: --");
        modeViewsHolder.roomRealFeelTV.setText("Feels Like: --");
    }

    // Tab states: 1 mode, 2 option, 3 schedule, 4 location, 5 usage
    private View getView() {
        // Maps currentVisibleState to its bottom tab. -1 and any other unlisted value give null,
        // and callers then skip re-adding the container.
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

    // Always posts to the UI thread because socket callbacks call it. Status 1 is passed after a
    // reading or connection succeeds, and 0 when the activity is flagged as destroyed.
    public void hideIndicator(final int status) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                app.methods.hideIndicator(modeViewsHolder.roomIndicator,
                        status, modeViewsHolder.roomStatusIconV);
            }
        });
    }

    // Builds the socket callback that makeConnection hands to the application. It must exist
    // before any connect, which updateValues ensures by calling this first. All three events are
    // dropped after logout and while a drawer fragment is shown (state -1).
    public void onMessage() {
        mainActivityHolder.onWebAndTcpSocketCallBack = new OnWebAndTcpSocketCallBack() {
            @Override
            public void isConnected(boolean isConnected) {
                // While the activity is flagged destroyed, a connect event only stops the room
                // indicator with status 0.
                if (!app.appManager.isLogout && mainActivityHolder.currentVisibleState != -1) {
                    if (!app.appManager.isDestroy)
                        isConnectedTo(isConnected, "", false);
                    else hideIndicator(0);
                }
            }

            @Override
            public void onMessage(String response, boolean isSuccess, String remoteID, String key, String devicePassword) {
                if (!app.appManager.isLogout) {
                    // Only successful messages are parsed; failed ones are dropped here without
                    // notice.
                    if (isSuccess && !app.appManager.isDestroy) {
                        if (mainActivityHolder.currentVisibleState != -1) {
                            parseResponse(response, remoteID, key, devicePassword);
                        }
                    }
                }
            }

            @Override
            public void onProgress(String statusText, int progressStatus) {
                if (!app.appManager.isLogout && !app.appManager.isDestroy
                        && mainActivityHolder.currentVisibleState != -1) {
                    // With one connection and a valid settings row, progress codes 0, 5, 6 and 7
                    // count as connected and the status text is shown as given. Every other code
                    // shows it as disconnected.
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
                        // Groups with several connections, or without a valid row, show a count
                        // instead: two of three managers connected gives 'Connected (2/3)'. The
                        // text is set here because isConnectedTo, told this is a multiple-device
                        // update with an empty status, leaves the label alone.
                        if (app.isDeviceConnected()) {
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

    // Updates the availability banner, the header power button and the status text. The banner is
    // hidden on connect and shown on disconnect only in direct mode; both changes happen only when
    // isFromActivityStatus differs from isFromGroupFragment. The power button shows only on the
    // mode tab, with power stored ON, while this activity is showing.
    private void isConnectedTo(boolean isConnected, String status, boolean isMultipleDevice) {
        if (isConnected) {
            if (app.appManager.isFromActivityStatus != app.appManager.isFromGroupFragment)
                modeViewsHolder.deviceNotAvailableTV.setVisibility(View.GONE);

            hideIndicator(1);
        } else {
            int connectionMode = app.getConnectionMode(app.appManager.applianceGroupInfoStruct);
            if (connectionMode == app.appManager.DIRECT_MODE) {
                if (app.appManager.isFromActivityStatus != app.appManager.isFromGroupFragment)
                    modeViewsHolder.deviceNotAvailableTV.setVisibility(View.VISIBLE);
            }
        }
        if (modeViewsHolder.settingsInfoStruct != null && modeViewsHolder.settingsInfoStruct.isValid()
                && modeViewsHolder.settingsInfoStruct.getPowerStatus() == app.appManager.ON &&
                app.methods.isCurrentActivityShowing(mActivity))
            if (mainActivityHolder.currentVisibleState == 1)
                mainActivityHolder.shutDownIV.setVisibility(View.VISIBLE);
            else
                mainActivityHolder.shutDownIV.setVisibility(View.GONE);
        else mainActivityHolder.shutDownIV.setVisibility(View.GONE);
        // For a single device with a status text, the label names the link. TCP and web together
        // give 'Available LAN/CLOUD'. TCP alone gives 'Available D-Mode' when the router IP equals
        // app.appManager.IpAddress, else 'Available LAN'. Web alone gives 'Available CLOUD'. In
        // other cases a non-empty status is shown as it is.
        if (!isMultipleDevice && app.isDeviceConnected() && !status.equals("")) {
            DeviceConnectionManager connectionManger = app.getConnectionManger();
            if (connectionManger.isConnectedOnTCP() && connectionManger.isConnectedOnWeb())
                modeViewsHolder.statusTV.setText("Available LAN/CLOUD");
            else if (connectionManger.isConnectedOnTCP()) {
                if (connectionManger.routerIP.equals(app.appManager.IpAddress)) {
                    modeViewsHolder.statusTV.setText("Available D-Mode");
                } else {
                    modeViewsHolder.statusTV.setText("Available LAN");
                }
            } else if (connectionManger.isConnectedOnWeb())
                modeViewsHolder.statusTV.setText("Available CLOUD");
        } else {
            if (!status.equals(""))
                modeViewsHolder.statusTV.setText(status);
        }
    }

    /**
     * remoteID, key and devicePassword are passed through unchanged to the IR decoder and the per-chip
     * callbacks. JSON errors in the header or body end in a dialog. Errors inside the temperature
     * branch are only logged.
     */
    public void parseResponse(String response, String remoteID, String key, String devicePassword) {
        // Messages are dropped while the settings row or the selected group is missing or invalid,
        // as a Realm object is after deletion. Every branch below reads one of them.
        if (modeViewsHolder.settingsInfoStruct == null || !modeViewsHolder.settingsInfoStruct.isValid() ||
                app.appManager.applianceGroupInfoStruct == null || !app.appManager.applianceGroupInfoStruct.isValid()) {
            return;
        }
        try {
            JSONObject object = new JSONObject(response);
            // The header parser's result replaces the fresh object. When it returns null, the
            // message is ignored.
            mainActivityHolder.headerStruct = new CommandsHeaderStruct();
            mainActivityHolder.headerStruct = RealmUtils.parseHeaderResponse(mActivity, null, object);
            if (mainActivityHolder.headerStruct != null) {
                // Dispatch on the command code from the response header
                if (mainActivityHolder.headerStruct.cmd == 22) {
                    // Command 22 only changes the status label.
                    modeViewsHolder.statusTV.setText("CLOUD");
                } else if (mainActivityHolder.headerStruct.cmd == 48) {
                    try {
                        // Command 48 reports room temperature and humidity. For groups, a reading
                        // within 5 degrees of the last shown one is averaged with it using integer
                        // maths: last 24 and new 26 give (26 + 24) / 2 = 25, which is then shown
                        // and stored. A jump beyond 5, say to 30, is stored as it is, so the
                        // equality check below leaves the text unchanged until the next reading or
                        // a refresh.
                        int currentRoomTemp = (int) Math.round(object.optJSONObject("msg").optDouble("temperature"));
                        if (modeViewsHolder.settingsInfoStruct != null && modeViewsHolder.settingsInfoStruct.isValid() && modeViewsHolder.settingsInfoStruct.isGroup() && modeViewsHolder.pastRoomTemp != 0) {
                            if (currentRoomTemp < (modeViewsHolder.pastRoomTemp - 5) || currentRoomTemp > (modeViewsHolder.pastRoomTemp + 5)) {
                                modeViewsHolder.pastRoomTemp = currentRoomTemp;
                            } else {
                                currentRoomTemp = (currentRoomTemp + modeViewsHolder.pastRoomTemp) / 2;
                            }
                        }
                        // The text is redrawn on the first reading after makeConnection
                        // (pastRoomTemp 0), on any change, or after the refresh button set
                        // refreshRoomTemp, which is cleared below.
                        if ((modeViewsHolder.pastRoomTemp == 0) || (currentRoomTemp != modeViewsHolder.pastRoomTemp) || modeViewsHolder.refreshRoomTemp) {
                            modeViewsHolder.pastRoomTemp = currentRoomTemp;
                            hideIndicator(1);
                            double d = Math.round(object.getJSONObject("msg").getDouble("humidity"));
                            modeViewsHolder.roomTempTV.setText(String.valueOf(currentRoomTemp));
                            modeViewsHolder.roomHumidityTV.setText("Humidity: " + Math.round(object.getJSONObject("msg").getDouble("humidity")) + "%");
                            // Feels-like comes from findRealFeel, using the shown temperature and
                            // the rounded humidity.
                            modeViewsHolder.roomRealFeelTV.setText("Feels Like: " + Math.round(app.methods.findRealFeel(currentRoomTemp, d)) + "\u00b0");
                        }
                        modeViewsHolder.roomTempTV.setTypeface(app.getNormalFontType());
                        if (modeViewsHolder.refreshRoomTemp) {
                            modeViewsHolder.refreshRoomTemp = false;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (mainActivityHolder.headerStruct.cmd == 64) {
                    // Command 64 confirms applied settings. The toast appears once per send:
                    // encodeIR_Values sets isToastNeedToShow before sending, and it is cleared
                    // here.
                    if (app.isToastNeedToShow) {
                        app.methods.showToast(mActivity, "Settings Applied");
                    }
                    app.isToastNeedToShow = false;
                    setUpdatedStatus(false);
                    updateTime();
                } else if (mainActivityHolder.headerStruct.cmd == 79) {
                    // Command 79 carries the device's last IR code. It is handled only for single
                    // devices, with a msg object and a success code.
                    if (!app.isGroup() && object.has("msg") && object.optJSONObject("msg") != null) {
                        if (mainActivityHolder.headerStruct.code == app.appManager.SUCCESS) {
                            JSONObject msgObject = object.optJSONObject("msg");
                            String ir_data = msgObject.optString("ir_data");
                            long timestamp = msgObject.optLong("timestamp");
                            Log.e("LastIR", ir_data);
                            // LAST_SETTING plus the group ID holds the time, in seconds, of a
                            // change saved while the device was unreachable. When that time is
                            // later than the reported timestamp, the app's settings win and are
                            // re-sent. For example, stored 1700 against a device timestamp of 1600
                            // re-sends instead of decoding.
                            long lastSendingSetting = PrefManager.getMyLongPref(mActivity,
                                    app.appManager.LAST_SETTING + app.appManager.applianceGroupInfoStruct.getRealmGroupID());
                            if (lastSendingSetting != -1 && lastSendingSetting > timestamp) {
                                encodeIR_Values(false, false);
                            } else {
                                if (ir_data != null && !ir_data.equals("")) {
                                    // The first last-IR reply after start is always decoded. Later
                                    // ones are decoded only when no local change is waiting
                                    // (isLastIR_Return false), and then isNeedToGetLastIR is set.
                                    // Either way the poll timer restarts.
                                    if (app.isThisFirstToGetLastIR) {
                                        decodeIR(ir_data, remoteID, key, devicePassword);
                                    } else if (!mainActivityHolder.isLastIR_Return) {
                                        decodeIR(ir_data, remoteID, key, devicePassword);
                                        app.isNeedToGetLastIR = true;
                                    }
                                    checkForLastIR(false);
                                }
                            }
                        }
                    }
                } else if (mainActivityHolder.headerStruct.cmd == 51) {
                    // Commands 51 and 49 belong to the usage sync. The manager registered under
                    // this key in syncUsageData parses the raw message.
                    if (usageViewsHolder.usageSyncHashMap != null && usageViewsHolder.usageSyncHashMap.containsKey(key)) {
                        usageViewsHolder.usageSyncHashMap.get(key).parseDeviceResponse(response);
                    }

                } else if (mainActivityHolder.headerStruct.cmd == 49) {
                    if (usageViewsHolder.usageSyncHashMap != null && usageViewsHolder.usageSyncHashMap.containsKey(key)) {
                        usageViewsHolder.usageSyncHashMap.get(key).parseDeviceResponse(response);
                    }

                } else if (isThisSyncingResponse(key)) {
                    socketCallBackHashMap.get(key).onMessage(response, true, remoteID, key, devicePassword);
                } else if (mainActivityHolder.headerStruct.cmd == 63) {
                    // Command 63 carries a mode object. It is wrapped as {"success":{"mode":...}}
                    // so the server-reply parser can store it. No favourite list is included, so
                    // stored favourites are left untouched.
                    JSONObject tempObject = new JSONObject();
                    JSONObject msgObject = new JSONObject();
                    msgObject.put("mode", object.getJSONObject("mode"));
                    tempObject.put("success", msgObject);
                    parseGetModeValuesCallResponse(tempObject.toString());
                }
            }
        } catch (JSONException e) {
            // A parse failure in the header or body is shown to the user as a dialog.
            e.printStackTrace();
            app.methods.showDialog(mActivity, "Header Exceptions", e.getMessage(), false);
        }
    }

    // True only when a callback is registered for this key and the header command is 66, 68, 69,
    // 73, 84, 85 or 86. Every other command falls through to the remaining branches of
    // parseResponse.
    private boolean isThisSyncingResponse(String chipID) {
        if (socketCallBackHashMap.containsKey(chipID) && (mainActivityHolder.headerStruct.cmd == 73)) {
            return true;
        }
        if (socketCallBackHashMap.containsKey(chipID) && (mainActivityHolder.headerStruct.cmd == 84)) {
            return true;
        }
        if (socketCallBackHashMap.containsKey(chipID) && (mainActivityHolder.headerStruct.cmd == 85)) {
            return true;
        }
        if (socketCallBackHashMap.containsKey(chipID) && (mainActivityHolder.headerStruct.cmd == 86)) {
            return true;
        }
        if (socketCallBackHashMap.containsKey(chipID) && (mainActivityHolder.headerStruct.cmd == 66)) {
            return true;
        }
        if (socketCallBackHashMap.containsKey(chipID) && (mainActivityHolder.headerStruct.cmd == 68)) {
            return true;
        }
        if (socketCallBackHashMap.containsKey(chipID) && (mainActivityHolder.headerStruct.cmd == 69)) {
            return true;
        }
        return false;
    }

    private void syncScheduleDataIfNeeded(String deviceName) {
        ApplianceInfoDetailStruct applianceStruct = app.deviceHashMap.get(deviceName);
    }

    // Reports the phone's GPS position to the server when Wi-Fi is available. Coordinates of
    // exactly 0,0 are taken as no fix and nothing is sent. The reply is ignored.
    private void makeUpdateCurrentLocationCall() {
        if (!app.appManager.isWiFiAvaible) {
            return;
        }
        GPSTracker gpsTracker = new GPSTracker(getApplicationContext());
        double latitude = gpsTracker.getLatitude();
        double longitude = gpsTracker.getLongitude();
        if (latitude != 0.0 || longitude != 0.0) {
            String tempBaseURL = AppManager.baseURL + "services/devices/set-location?token=";
            RequestParams params = new RequestParams();
            params.put("latitude", latitude);
            params.put("longitude", longitude);
            OnJSONResponseCallback onJSONResponseCallback = new OnJSONResponseCallback() {
                @Override
                public void onResponseFetched(int status, String response) {

                }
            };
            app.serverCalls.checkTokenExpirationAndMakeCall(client, onJSONResponseCallback, mActivity, null, tempBaseURL.toString(), params);
        }
    }

    // Chooses the group and panel after data is loaded. The group is the one saved as
    // LAST_GROUP_ID if it still exists, undeleted, for this user; otherwise it is the first of the
    // name-sorted list, which is then saved. A group with appliances and a segment above 1 opens
    // the mode tab in the container sized by findScreenSize. Below that, a single group opens the
    // device manager and several groups open the incomplete-device panel. No appliances shows the
    // add-device panel, and no groups at all opens the device manager.
    public void updateValues() {
        // The socket callback is built first, so a reconnect from setTabsStatusBySegments or a
        // later resume already has it.
        onMessage();
        setProfileInfo(mActivity);
        if (app.appManager.appliancesGroupStructList.size() > 0) {
            long lastGroupID = PrefManager.getMyLongPref(mActivity, app.appManager.LAST_GROUP_ID);
            if (lastGroupID != -1
                    && realm.where(ApplianceGroupInfoStruct.class).equalTo("realmGroupID",
                    lastGroupID).equalTo("isDeleted", 0)
                    .equalTo("realmUserID", app.userID).count() > 0) {
                app.appManager.applianceGroupInfoStruct = RealmQueries
                        .getGroupByID(realm, lastGroupID, app.userID, true);
            } else {
                app.appManager.applianceGroupInfoStruct = RealmQueries.getGroupByID(realm, app.appManager.appliancesGroupStructList.get(0)
                        .getRealmGroupID(), app.userID, true);
                PrefManager.setMyLongPref(mActivity, app.appManager.LAST_GROUP_ID, app.appManager.applianceGroupInfoStruct.getRealmGroupID());
            }
            RealmList<ApplianceInfoDetailStruct> appliancesList =
                    RealmQueries.getApplianceListByGroupStruct(app.appManager.applianceGroupInfoStruct);
            app.setGroupID(app.appManager.applianceGroupInfoStruct.getRealmGroupID());

            if (appliancesList.size() > 0) {
                if (app.appManager.applianceGroupInfoStruct.getGroupName().equals("")) {
                    mainActivityHolder.tittleActionBarTV.setText("Incomplete Device");
                } else {
                    mainActivityHolder.tittleActionBarTV.setText(app.appManager.applianceGroupInfoStruct.getGroupName());
                }
                setTabsStatusBySegments();
                // The intent flag opens the device manager even for a complete group, setting the
                // drawer-fragment state -1.
                if (mainActivityHolder.isShowManageFragment && app.appManager.appliancesGroupStructList.size() > 0) {
                    app.appManager.commonInt = -1;
                    mainActivityHolder.currentVisibleState = app.appManager.commonInt;
                    app.appManager.handleActionbarRightViews(mainActivityHolder, 0);
                    mainActivityHolder.toggleRL.setVisibility(View.GONE);
                    addView(null, "MANAGE DEVICES", null);
                    Fragment fragment = new ManageApplianceGroupsFragment();
                    String fragmentName = "ManageApplianceGroupsFragment";
                    switchFragment(fragment, fragmentName);
                } else {
                    mainActivityHolder.currentVisibleState = 1;
                    if (app.appManager.applianceGroupInfoStruct.getSegment() > 1) {
                        updateModeViewInfo();
                        updateOptionViewsInfo();
                        if (mainActivityHolder.isLargeScreen == 2) {
                            addView(mainActivityHolder.modeLargeContainerLL, app.appManager.applianceGroupInfoStruct.getGroupName(),
                                    mainActivityHolder.modeTabLL);
                        } else if (mainActivityHolder.isLargeScreen == 0) {
                            addView(mainActivityHolder.modeMiniContainerLL, app.appManager.applianceGroupInfoStruct.getGroupName(),
                                    mainActivityHolder.modeTabLL);
                        } else {
                            addView(mainActivityHolder.modeDefaultContainerLL, app.appManager.applianceGroupInfoStruct.getGroupName(),
                                    mainActivityHolder.modeTabLL);
                        }
                    } else if (app.appManager.appliancesGroupStructList.size() == 1) {
                        app.appManager.commonInt = -1;
                        mainActivityHolder.currentVisibleState = app.appManager.commonInt;
                        app.appManager.handleActionbarRightViews(mainActivityHolder, 0);
                        mainActivityHolder.toggleRL.setVisibility(View.GONE);
                        addView(null, "MANAGE DEVICES", null);
                        Fragment fragment = new ManageApplianceGroupsFragment();
                        String fragmentName = "ManageApplianceGroupsFragment";
                        switchFragment(fragment, fragmentName);
                    } else {
                        updateViewForIncompleteDevice();
                    }
                }
            } else {
                // A selected group without appliances shows the add-device panel with no tab
                // highlighted.
                mainActivityHolder.emptyContainerLL.setVisibility(View.VISIBLE);
                mainActivityHolder.incompleteDeviceLL.setVisibility(View.GONE);
                addView(mainActivityHolder.emptyContainerLL, "ADD DEVICE", null);
            }
        } else {
            app.appManager.commonInt = -1;
            mainActivityHolder.currentVisibleState = app.appManager.commonInt;
            app.appManager.handleActionbarRightViews(mainActivityHolder, 0);
            mainActivityHolder.toggleRL.setVisibility(View.GONE);
            addView(null, "MANAGE DEVICES", null);
            Fragment fragment = new ManageApplianceGroupsFragment();
            String fragmentName = "ManageApplianceGroupsFragment";
            switchFragment(fragment, fragmentName);
        }
    }

    // Segment 1 disables the option, schedule, location and usage tabs and leaves the mode tab as
    // it was; any other value enables all five. In state -1 it also reloads the profile and groups
    // from Realm and reconnects to the first group.
    public void setTabsStatusBySegments() {
        if (app.appManager.applianceGroupInfoStruct.getSegment() == 1) {
            mainActivityHolder.optionTabLL.setEnabled(false);
            mainActivityHolder.scheduleTabLL.setEnabled(false);
            mainActivityHolder.locationTabLL.setEnabled(false);
            mainActivityHolder.usageTabLL.setEnabled(false);
        } else {
            mainActivityHolder.modeTabLL.setEnabled(true);
            mainActivityHolder.optionTabLL.setEnabled(true);
            mainActivityHolder.scheduleTabLL.setEnabled(true);
            mainActivityHolder.locationTabLL.setEnabled(true);
            mainActivityHolder.usageTabLL.setEnabled(true);
        }
        if (mainActivityHolder.currentVisibleState == -1) {
            getGroupDetailFromRealm();
        }
    }

    // Refreshes tab contents by segment: above 1 it refreshes mode, options and schedules, and
    // above 2 also location.
    public void updateAllViews() {
        if (app.appManager.applianceGroupInfoStruct.getSegment() > 1) {
            updateModeViewInfo();
            updateOptionViewsInfo();
            updateScheduleViewsInfo();
            if (app.appManager.applianceGroupInfoStruct.getSegment() > 2) {
                updateLocationViewInfo();
            }
        }
    }

    // Sets the title, with an empty one shown as 'Incomplete Device'. With a container, only that
    // one in containerList is shown and the fragment frame is hidden. With null, the frame that
    // switchFragment fills is shown instead. The tab passed in is highlighted, and null leaves
    // every tab grey.
    public void addView(LinearLayout tempContainerLL, String title, View bottomTab) {
        if (title.equals("")) {
            mainActivityHolder.tittleActionBarTV.setText("Incomplete Device");
        } else {
            mainActivityHolder.tittleActionBarTV.setText(title);
        }
        if (tempContainerLL != null) {
            ((FrameLayout) findViewById(R.id.containerView)).setVisibility(View.GONE);
            for (int i = 0; i < mainActivityHolder.containerList.size(); i++) {
                if (mainActivityHolder.containerList.get(i).equals(tempContainerLL)) {
                    mainActivityHolder.containerList.get(i).setVisibility(View.VISIBLE);
                } else {
                    mainActivityHolder.containerList.get(i).setVisibility(View.GONE);
                }
            }
        } else {
            ((FrameLayout) findViewById(R.id.containerView)).setVisibility(View.VISIBLE);
        }
        updateBottomTabsBgColor(bottomTab);
    }

    // Posts the replacement to the UI thread, so it may be called from the background thread
    // started for the device manager. Each switch goes on the back stack under the given tag.
    public void switchFragment(final Fragment fragment, final String fragmentName) {
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                mainActivityHolder.fragmentManager = getSupportFragmentManager();
                mainActivityHolder.fragmentManager.beginTransaction().replace(R.
                        id.containerView, fragment, fragmentName).addToBackStack(null).commit();
            }
        });

    }

    // The given tab turns blue and all others dark grey. A null view matches no tab, so every tab
    // turns grey.
    public void updateBottomTabsBgColor(View view) {
        for (int i = 0; i < mainActivityHolder.bottomTabsList.size(); i++) {
            if (view == null) {
                mainActivityHolder.bottomTabsList.get(i)
                        .setBackgroundColor(ContextCompat.getColor(mActivity, R.color.dark_grey));
            } else if (view.equals(mainActivityHolder.bottomTabsList.get(i))) {
                mainActivityHolder.bottomTabsList.get(i)
                        .setBackgroundColor(ContextCompat.getColor(mActivity, R.color.blue));
            } else {
                mainActivityHolder.bottomTabsList.get(i)
                        .setBackgroundColor(ContextCompat.getColor(mActivity, R.color.dark_grey));
            }
        }
    }

    // Looks up the drawer header views on each call and fills them from the profile. The photo is
    // loaded as a circle, with the person pin passed as its placeholder.
    public void setProfileInfo(Activity activity) {
        mainActivityHolder.profilePhotoIV = (ImageView) mainActivityHolder.navigationView.getHeaderView(0).findViewById(R.id.profilePhotoIV);
        mainActivityHolder.userNameTV = (TextView) mainActivityHolder.navigationView.getHeaderView(0).findViewById(R.id.userNameTV);
        mainActivityHolder.userEmailTV = (TextView) mainActivityHolder.navigationView.getHeaderView(0).findViewById(R.id.userEmailTV);

        mainActivityHolder.userNameTV.setText(app.appManager.profileInfoStruct.getName());
        mainActivityHolder.userEmailTV.setText(app.appManager.profileInfoStruct.getEmail());
        mainActivityHolder.profilePhotoIV.setBackgroundResource(android.R.color.transparent);
        app.appManager.makeImageCircle(activity, app.appManager.profileInfoStruct.getProfileImage(),
                mainActivityHolder.profilePhotoIV, null, R.drawable.pin_person_icon);
    }

    // Flags the selected group as changed (isUpdated 1) only when the user is not logged in, Wi-Fi
    // is not available or callOnSites is true; every caller here passes false. The group is
    // fetched again inside the transaction, so the write goes to the current stored row.
    public void setUpdatedStatus(boolean callOnSites) {
        if (!app.appManager.profileInfoStruct.isLogin() || !app.appManager.isWiFiAvaible || callOnSites) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ApplianceGroupInfoStruct struct = RealmQueries
                            .getGroupByID(realm, app.appManager.applianceGroupInfoStruct.getRealmGroupID(),
                                    app.userID, true);
                    struct.setIsUpdated(1);
                    realm.copyToRealmOrUpdate(struct);
                }
            });
        }
    }

    // Reloads the new group's settings row and favourites, then the mode and option views. The
    // location view is reloaded only for a segment above 2.
    public void updateSelectedGroupValues() {
        modeViewsHolder.settingsInfoStruct = realm.where(ApplianceSettingsInfoStruct.class).
                equalTo("realmGroupID", app.appManager.applianceGroupInfoStruct.getRealmGroupID()).findFirst();
        modeViewsHolder.favSettingList = RealmQueries.getFavListByGroupID(realm, app.userID, app.groupID);
        updateModeViewInfo();
        updateOptionViewsInfo();
        if (app.appManager.applianceGroupInfoStruct.getSegment() > 2) {
            updateLocationViewInfo();
        }
    }

    // Each drawer entry except sign-out sets state -1, in which the socket callbacks drop events,
    // and shows a fragment in the shared frame. Manage devices is ignored when there are no
    // groups. The drawer closes in every case.
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        app.appManager.handleActionbarRightViews(mainActivityHolder, 0);
        mainActivityHolder.toggleRL.setVisibility(View.GONE);
        if (id == R.id.profileItem) {
            mainActivityHolder.currentVisibleState = -1;
            addView(null, "Profile", null);
            Fragment fragment = new ProfileFragment();
            String fragmentName = "ProfileFragment";
            switchFragment(fragment, fragmentName);
        } else if (id == R.id.mangeDevicesItem) {
            if (app.appManager.appliancesGroupStructList.size() > 0) {
                mainActivityHolder.currentVisibleState = -1;
                addView(null, "MANAGE DEVICES", null);
                // The fragment is created on a background thread; switchFragment then posts the
                // transaction to the UI thread.
                new Thread(new Runnable() {
                    public void run() {
                        Fragment fragment = new ManageApplianceGroupsFragment();
                        String fragmentName = "ManageApplianceGroupsFragment";
                        switchFragment(fragment, fragmentName);
                    }
                }).start();
            }
        } else if (id == R.id.helpItem) {
            mainActivityHolder.currentVisibleState = -1;
            addView(null, "HELP", null);
            Fragment fragment = new HelpFragment();
            String fragmentName = "HelpFragment";
            switchFragment(fragment, fragmentName);
        } else if (id == R.id.signOutItem) {
            logout();
        }
        mainActivityHolder.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /*
     * @logout: if the user is logged in, a dialog asks whether his data should be synced to the
     * cloud before signing out; the callback either starts the sync (when WiFi is available)
     * or signs out directly. If the user is not logged in, he is signed out directly.
     * Note: Here, we lose all user data if he do not sync it to server.
     */
    private void logout() {
        // A true answer syncs first, and only when Wi-Fi is available; a false answer signs out
        // without syncing. showCustomDialog decides which button gives which answer.
        mainActivityHolder.logoutCallBack = new OnStatusCallBack() {
            @Override
            public void onStatusFetched(boolean logout) {
                if (logout) {
                    if (app.appManager.isWiFiAvaible) {
                        app.appManager.progressDialog = ProgressDialog.show(mActivity,
                                "Please wait", "Data Syncing...");
                        makeSyncDataCall();
                    }
                } else {
                    updateDataOnLogout();
                }
            }
        };

        if (app.appManager.profileInfoStruct.isLogin()) {
            if (app.appManager.isWiFiAvaible) {
                app.methods.showCustomDialog(mActivity, mainActivityHolder.logoutCallBack,
                        "DATA SYNC REQUIRED", "Do you want to sync all your data to cloud? It " +
                                "might take few minutes.\nIf you don’t do this, you might lose your changes",
                        "NO", "YES");
            } else {
                app.methods.showCustomDialog(mActivity, mainActivityHolder.logoutCallBack,
                        "SYNC ERROR!", "Internet connection not available.\n" +
                                "You might lose your data if you sign out without data sync with cloud.",
                        "Sign out", "Cancel");
            }
        } else {
            updateDataOnLogout();
        }
    }

    /*
     * Sync user data from app to server, then the schedules
     */
    public void makeSyncDataCall() {
        // Success chains the schedule upload. Failure closes the dialog opened in logout and
        // leaves the user signed in.
        OnStatusCallBack callBack = new OnStatusCallBack() {
            @Override
            public void onStatusFetched(boolean status) {
                if (status) {
                    makeSyncScheduleDataCall();
                } else {
                    app.methods.dismissProgressDialog(app.appManager.progressDialog);
                    app.methods.simpleDialog(mActivity, "Server Error!",
                            "There is some problem with data sync. Please try it again.");
                }
            }
        };
        app.serverCalls.makeSyncUserDataCall(mActivity, callBack, null, true, false);
    }

    /*
     * Sync schedules from app to server
     */

    private void makeSyncScheduleDataCall() {
        String url = AppManager.baseURL + "services/sync/sync-schedules?token=";
        RequestParams params = new RequestParams();
        params.put("schedules", app.appManager.scheduleSyncJson);

        OnJSONResponseCallback jsonCallBack = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int statusCode, String response) {
                // The dialog is closed before the result is checked. Only success signs out, so a
                // failed upload keeps the user logged in and shows the server's text.
                app.methods.dismissProgressDialog(app.appManager.progressDialog);
                if (statusCode == 1) {
                    updateDataOnLogout();
                } else {
                    app.methods.simpleDialog(mActivity, "Server Error!", response);
                }
            }
        };
        app.serverCalls.checkTokenExpirationAndMakeCall(client, jsonCallBack, mActivity, null, url, params);
    }

    /*
     * Resets the login state, closes the connection, clears the local database
     * and returns the user to the sign in screen
     */
    private void updateDataOnLogout() {
        // State -1 is set first, so the socket callbacks ignore anything that arrives while the
        // connection closes.
        mainActivityHolder.currentVisibleState = -1;
        app.appManager.profileInfoStruct = null;
        setLogoutStatus(true);
        Log.e("LogOut", "Before Close");
        app.closeConnection(false, true);

        PrefManager.setMyBooleanPref(mActivity, app.appManager.IS_LOGIN, false);

        Log.e("LogOut", "After Close");
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // deleteAll removes every object in the default Realm, including other users'
                // groups and all usage records.
                realm.deleteAll();
            }
        });
        Log.e("LogOut", "After Clear");
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        // The task is cleared, so Back from the login screen cannot return to this dashboard.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    // Picks the mode layout by screen density. Up to 559 dpi it uses the default layout with
    // bottom margin 7; the two lower branches set the same values. 560 dpi and above uses the
    // large layout with margin 11 and removes the default mode container from the dashboard. The
    // margin scales the favourite ripple positions in performOnClickAction.
    public void findScreenSize() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int density = metrics.densityDpi;

        final LinearLayout mModeLL = (LinearLayout) findViewById(R.id.modeDefaultContainerLL);
        final RelativeLayout parentLL = (RelativeLayout) findViewById(R.id.content_dashboard);

        if (density <= 480) {
            mainActivityHolder.isLargeScreen = 1;
            mainActivityHolder.bottomMargin = 7;
        } else if (density > 480 && density < 560) {
            mainActivityHolder.isLargeScreen = 1;
            mainActivityHolder.bottomMargin = 7;
        } else {
            mainActivityHolder.isLargeScreen = 2;
            mainActivityHolder.bottomMargin = 11;
            parentLL.removeView(mModeLL);
        }
    }

    /*
     * Builds the remote settings as JSON (mode, fan and swing indexes are shifted to start at 0)
     * and returns the IR data encoded by the IR manager, or "" on error
     */
    public String encodeIR_Values(int remoteID, ApplianceSettingsInfoStruct settingsInfoStruct) {
        // Builds one IR request from the given settings and remote ID; saveGeofenceCommands uses
        // it for the geofence ON and OFF codes.
        JSONObject object = new JSONObject();
        try {
            object.put("remoteId", remoteID);
            // Remote model and brand are the same constant strings the per-appliance encoder
            // sends.
            object.put("remoteModel", "ZH/JT-03");
            object.put("remoteBrand", "Chigo");
            object.put("powerOnOff", settingsInfoStruct.getPowerStatus());
            object.put("setTemperature", settingsInfoStruct.getTemperatureMode());
            // Stored indexes start at 1 and the encoder's at 0: operation mode 2 goes out as 1,
            // and fan speed and both swing options shift the same way.
            object.put("operationMode", settingsInfoStruct.getOperationMode() - 1);
            object.put("fanSpeed", settingsInfoStruct.getFanSpeedMode() - 1);
            object.put("swingVertical", settingsInfoStruct.getVerticalSwingOption() - 1);
            object.put("swingHorizontal", settingsInfoStruct.getHorizontalSwingOption() - 1);
            object.put("turboOnOff", settingsInfoStruct.getTurboOption());
            object.put("autoEvapOnOff", settingsInfoStruct.getAutoCleanOption());

            // The display flag is 0 when the model sends display with every command and 1
            // otherwise, whatever the stored display option is.
            if (settingsInfoStruct.isSendDisplayWithAll())
                object.put("displayOnOff", 0);
            else
                object.put("displayOnOff", 1);

            // The encoder answers with JSON. Its encodedIrData field is returned, or an empty
            // string when the field is absent.
            String encryptString = mainActivityHolder.irManager.encodeRemoteIrData(object.toString());
            JSONObject object1 = new JSONObject(encryptString);
            return object1.optString("encodedIrData");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSON error; callers then store the empty string as the code.
        return "";
    }

    /*
    * This method gets the settings of the current group from the database. If the group has one AC,
    * or all its ACs have the same barcode, the settings are initialized from that barcode's model;
    * otherwise, for more than one AC, group settings are initialized. Then the modes (state 1)
    * or options (state 2) view is updated.
    */
    public void getUpdatedSettings(final boolean isCompare, final boolean isOptionCall) {
        // The model lookup runs inside one transaction that also writes the row back, so the view
        // updates below see the adjusted values.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Get list of Appliances of the current group
                RealmList<ApplianceInfoDetailStruct> applianceInfoStructList =
                        RealmQueries.getApplianceListByGroupStruct(app.appManager.applianceGroupInfoStruct);

                // if group has one appliance or group has multiple appliances of same brand than init according to master model list
                if (applianceInfoStructList.size() == 1 || isAllBrandSame(applianceInfoStructList)) {
                    // Index 0 is used; when all codes match, any appliance gives the same model.
                    ApplianceInfoDetailStruct applianceInfoStruct = applianceInfoStructList.get(0);
                    // Without a QR code the user sees a toast, but the row is still saved
                    // unchanged.
                    if (!applianceInfoStruct.getQrCode().equals("")) {
                        modeViewsHolder.settingsInfoStruct.setBarCode(applianceInfoStruct.getQrCode());
                        RealmUtils.setSettingsInBaseOfModel(modeViewsHolder.settingsInfoStruct,
                                app.appManager);
                    } else
                        app.methods.showToast(mActivity, "Device Model not found.");

                } else if (applianceInfoStructList.size() > 1) {        // rest will be init as group settings
                    RealmUtils.setGroupSettingsInBaseOfModel(modeViewsHolder.settingsInfoStruct,
                            app.appManager);
                }
                realm.copyToRealmOrUpdate(modeViewsHolder.settingsInfoStruct);
            }
        });

        // 1 = AC modes view, 2 = AC options view
        if (mainActivityHolder.currentVisibleState == 1 && isOptionCall) {
            // On the mode tab, and only for option calls, isCompare true uploads the settings and
            // refreshes all mode controls, while false refreshes only the model-driven ones. On
            // the options tab, isCompare chooses between rebuilding the spinners and toggles and
            // only adjusting which options are visible.
            if (isCompare) {
                makeSetModeValuesCall();
                updateModesValues();

            } else
                updateModesViewInBaseOfModel();

        } else if (mainActivityHolder.currentVisibleState == 2) {
            if (isCompare)
                updateOptionValues(isOptionCall);
            else
                updateOptionInBaseOfModel(isOptionCall);
        }
    }

    /*
    * Checks a feature by the first part of the QR code: type 1 needs 'H' at index 5,
    * type 2 needs no 'T' at index 2
    */
    private boolean isAvaible(ApplianceInfoDetailStruct applianceInfoStruct, int type) {
        // Only the part before the first '-' is checked. For a code starting 'ABTxxH', type 1
        // finds 'H' at index 5 and returns true, while type 2 finds 'T' at index 2 and returns
        // false. Type 2 expects at least three characters.
        String qrCode = applianceInfoStruct.getQrCode().split("-")[0];
        if (type == 1) {
            if (qrCode.length() > 5) {
                if (qrCode.charAt(5) == 'H')
                    return true;
            }
        } else if (type == 2) {
            if (qrCode.charAt(2) != 'T')
                return true;
        }
        return false;
    }

    /*
    * This method return true if there is more than one AC and the non-empty barcode of all AC are same, false otherwise.
    */
    private boolean isAllBrandSame(RealmList<ApplianceInfoDetailStruct> applianceInfoStructList) {
        // A single appliance returns false; getUpdatedSettings handles that case with its own size
        // check. An empty first code also gives false, even when every code is empty.
        if (applianceInfoStructList.size() > 1) {
            String brandName = applianceInfoStructList.get(0).getQrCode();
            boolean isBrandSame = false;
            if (!brandName.equals("")) {
                isBrandSame = true;
                for (int i = 0; i < applianceInfoStructList.size(); i++) {
                    if (!brandName.equals(applianceInfoStructList.get(i).getQrCode()))
                        isBrandSame = false;
                }
            }
            return isBrandSame;
        }
        return false;
    }

    /*
    * This method sets the listeners of all modes operations
    * and initializes the modes view
    */
    public void updateModeViewInfo() {
        // Weather is requested each time the mode tab opens. The settings row is reloaded because
        // another group may have been selected since the last visit.
        makeWeatherInfoCall();
        app.appManager.handleActionbarRightViews(mainActivityHolder, 1);
        modeViewsHolder.settingsInfoStruct = RealmQueries.getGroupsSettingByGroupStruct(app.appManager.applianceGroupInfoStruct);

        // Long press starts auto-repeat, touch release ends it and a plain click steps once, so
        // both temperature buttons need all three listeners.
        modeViewsHolder.decrementTempIV.setOnLongClickListener(this);
        modeViewsHolder.incrementTempIV.setOnLongClickListener(this);
        modeViewsHolder.decrementTempIV.setOnTouchListener(this);
        modeViewsHolder.incrementTempIV.setOnTouchListener(this);
        modeViewsHolder.decrementTempIV.setOnClickListener(this);
        modeViewsHolder.incrementTempIV.setOnClickListener(this);

        modeViewsHolder.cityRefreshLL.setOnClickListener(this);
        modeViewsHolder.roomRefreshLL.setOnClickListener(this);
        modeViewsHolder.operationAutoIconV.setOnClickListener(this);
        modeViewsHolder.operationCoolIconV.setOnClickListener(this);
        modeViewsHolder.operationDryIconV.setOnClickListener(this);
        modeViewsHolder.operationFanIconV.setOnClickListener(this);
        modeViewsHolder.operationHeatIconV.setOnClickListener(this);

        modeViewsHolder.fanAutoTextV.setOnClickListener(this);
        modeViewsHolder.fanHighTextV.setOnClickListener(this);
        modeViewsHolder.fanMidTextV.setOnClickListener(this);
        modeViewsHolder.fanLowTextV.setOnClickListener(this);

        modeViewsHolder.swingAutoTextV.setOnClickListener(this);
        modeViewsHolder.swingManualTextV.setOnClickListener(this);

        modeViewsHolder.dryLayerView.setOnClickListener(this);
        modeViewsHolder.fanLayerView.setOnClickListener(this);
        modeViewsHolder.heatLayerView.setOnClickListener(this);

        modeViewsHolder.shutDownParentIV.setOnClickListener(this);
        modeViewsHolder.deviceNotAvailableTV.setOnClickListener(this);

        modeViewsHolder.favItemHolder.addToFavLL.setOnClickListener(this);

        modeViewsHolder.mOpeHeatSeekBar.setOnSeekBarChangeListener(this);
        modeViewsHolder.mOpeFanSeekBar.setOnSeekBarChangeListener(this);
        modeViewsHolder.mSwingSeekBar.setOnSeekBarChangeListener(this);
        modeViewsHolder.mFanSeekBar.setOnSeekBarChangeListener(this);
        modeViewsHolder.mTempSeek32Arc.setOnSeekArcChangeListener(this);
        modeViewsHolder.mTempSeek31Arc.setOnSeekArcChangeListener(this);

        // Loading is posted, so the listeners above are in place and the current UI pass ends
        // first. The Handler is created on the main thread, so the runOnUiThread inside runs at
        // once.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            public void run() {
                try {
                    mActivity.runOnUiThread(new Runnable() {
                        public void run() {
                            initSeekBarsValues();
                            // With the mode tab visible, getUpdatedSettings(true, true) also
                            // uploads the stored settings through makeSetModeValuesCall before the
                            // server's modes are fetched below.
                            getUpdatedSettings(true, true);
                            if (app.appManager.profileInfoStruct.isLogin() && app.appManager.isWiFiAvaible
                                    && mainActivityHolder.currentVisibleState == 1) {
                                makeGetModeValuesCall();
                            }
                            modeViewsHolder.cityTempTV.setTypeface(app.getNormalFontType());
                            modeViewsHolder.roomTempTV.setTypeface(app.getNormalFontType());
                            modeViewsHolder.temperatureTV.setTypeface(app.getNormalFontType());
                        }
                    });
                } catch (Exception e) {
                }
            }
        });
    }

    /*
    * This method hides the fan operation seekbar and the city and room indicators
    */
    public void initSeekBarsValues() {
        modeViewsHolder.mOpeFanSeekBar.setVisibility(View.GONE);
        modeViewsHolder.fanHeatView.setVisibility(View.GONE);
        modeViewsHolder.cityIndicator.hide();
        modeViewsHolder.roomIndicator.hide();
    }

    /*
    * return fan or normal operations seekbar
    */
    private SeekBar getSeekBar() {
        if (modeViewsHolder.settingsInfoStruct.isHeatLocked())
            return modeViewsHolder.mOpeFanSeekBar;
        else
            return modeViewsHolder.mOpeHeatSeekBar;
    }

    /*
    * This method updates the modes UI from the current settings
    */
    public void updateModesValues() {
        // Refreshes the operation bar and icons, then the model-driven controls, the favourites
        // and the tube.
        modeViewsHolder.temperature = modeViewsHolder.settingsInfoStruct.getTemperatureMode();

        // Five positions sit 25 units apart on a 0–100 bar. Operation mode 3 gives index 2 and
        // progress 50, and 50 / 25 selects icon 2.
        int offsetValue = 25;
        int operationIndex = modeViewsHolder.settingsInfoStruct.getOperationMode() - 1;
        int seekBarStep = Math.round(operationIndex * offsetValue);

        setVisibilityOfOperationSeekBar();
        setSeekBarProgressWithAnimation(modeViewsHolder.mOpeHeatSeekBar, seekBarStep);
        // false keeps this display refresh from queueing a device send, although the index is
        // still stored back into the row.
        updateSeekBarIcon(seekBarStep / offsetValue, false);
        // Progress 100, the last position, is not copied to the fan-only bar that heat-locked
        // models show.
        if (seekBarStep != 100)
            setSeekBarProgressWithAnimation(modeViewsHolder.mOpeFanSeekBar, seekBarStep);

        updateModesViewInBaseOfModel();
        updateFavSettingValue();
        updateYellowTubeTempIcon(modeViewsHolder.temperature);
    }

    private void updateSeekArc() {
        // A model whose range ends at 31 shows the 31-degree arc; any other end value shows the
        // 32-degree arc. getSeekArc makes the same choice.
        if (modeViewsHolder.settingsInfoStruct.getEndTempValue() == 31) {
            modeViewsHolder.mTempSeek31Arc.setVisibility(View.VISIBLE);
            modeViewsHolder.mTempSeek32Arc.setVisibility(View.GONE);
        } else {
            modeViewsHolder.mTempSeek32Arc.setVisibility(View.VISIBLE);
            modeViewsHolder.mTempSeek31Arc.setVisibility(View.GONE);
        }
    }

    private SeekArc getSeekArc() {
        if (modeViewsHolder.settingsInfoStruct.getEndTempValue() == 31) {
            return modeViewsHolder.mTempSeek31Arc;
        } else {
            return modeViewsHolder.mTempSeek32Arc;
        }
    }

    private void setVisibilityOfOperationSeekBar() {
        // Heat-locked models swap the operation bar for the fan-only bar and its overlay.
        if (modeViewsHolder.settingsInfoStruct.isHeatLocked()) {
            modeViewsHolder.mOpeHeatSeekBar.setVisibility(View.GONE);
            modeViewsHolder.mOpeFanSeekBar.setVisibility(View.VISIBLE);
            modeViewsHolder.fanHeatView.setVisibility(View.VISIBLE);
        } else {
            modeViewsHolder.mOpeHeatSeekBar.setVisibility(View.VISIBLE);
            modeViewsHolder.mOpeFanSeekBar.setVisibility(View.GONE);
            modeViewsHolder.fanHeatView.setVisibility(View.GONE);
        }
    }

    /*
    * This method updates temperature, fan, swing and power views from the current settings
    */
    public void updateModesViewInBaseOfModel() {
        setVisibilityOfOperationSeekBar();
        updateSeekArc();

        modeViewsHolder.temperature = modeViewsHolder.settingsInfoStruct.getTemperatureMode();
        // Arc progress is degrees above 16: a stored 24 sets progress 8.
        setSeekArcProgressWithAnimation(getSeekArc(), modeViewsHolder.temperature - 16);
        setTemp(modeViewsHolder.temperature);

        int offsetValue = 25;
        int fanIndex = modeViewsHolder.settingsInfoStruct.getFanSpeedMode();
        fanIndex = fanIndex - 1;
        // Fan speed 3 becomes progress 50 and text index 2. Swing below follows the same 25-unit
        // scheme.
        int seekBarStep = Math.round(fanIndex * offsetValue);
        setSeekBarProgressWithAnimation(modeViewsHolder.mFanSeekBar, seekBarStep);
        // false stores the value again without queueing a device send, since this only mirrors
        // stored settings.
        updateFanSeekBarTextColor(seekBarStep / offsetValue, false);

        offsetValue = 25;
        int swingIndex = modeViewsHolder.settingsInfoStruct.getSwingMode();
        swingIndex = swingIndex - 1;
        seekBarStep = Math.round(swingIndex * offsetValue);
        setSeekBarProgressWithAnimation(modeViewsHolder.mSwingSeekBar, seekBarStep);
        updateSwingSeekBarTextColor(seekBarStep / offsetValue, false);

        // Power ON shows the option and temperature panels and hides the large power button and
        // the add-favourite view. OFF does the opposite.
        if (modeViewsHolder.settingsInfoStruct.getPowerStatus() == app.appManager.ON) {
            mainActivityHolder.isShutDown = true;
            modeViewsHolder.optionParentRL.setVisibility(View.VISIBLE);
            modeViewsHolder.tempParentRL.setVisibility(View.VISIBLE);
            // The header power button shows only when isFromActivityStatus is 1.
            if (app.appManager.isFromActivityStatus == 1)
                mainActivityHolder.shutDownIV.setVisibility(View.VISIBLE);
            modeViewsHolder.shutDownParentIV.setVisibility(View.GONE);
            modeViewsHolder.favItemHolder.addFavView.setVisibility(View.GONE);
            mainActivityHolder.isShutDown = true;

            mainActivityHolder.shutDownIV.setBackgroundResource(R.drawable.power_on_press_style);
            updateViewIfAcON();
        } else {
            modeViewsHolder.optionParentRL.setVisibility(View.GONE);
            modeViewsHolder.tempParentRL.setVisibility(View.GONE);
            mainActivityHolder.shutDownIV.setVisibility(View.GONE);
            modeViewsHolder.shutDownParentIV.setVisibility(View.VISIBLE);
            modeViewsHolder.favItemHolder.addFavView.setVisibility(View.VISIBLE);
            mainActivityHolder.isShutDown = false;
            mainActivityHolder.shutDownIV.setBackgroundResource(R.drawable.power_off_press_style);
        }
    }

    public void updateViewIfAcON() {
        // Each locked feature shows its overlay over the control. The heat overlay is clickable
        // and answers with a 'not supported' toast.
        if (modeViewsHolder.settingsInfoStruct.isModeFanLocked())
            modeViewsHolder.fanTransView.setVisibility(View.VISIBLE);
        else
            modeViewsHolder.fanTransView.setVisibility(View.GONE);

        if (modeViewsHolder.settingsInfoStruct.isHeatLocked())
            modeViewsHolder.heatLayerView.setVisibility(View.VISIBLE);
        else
            modeViewsHolder.heatLayerView.setVisibility(View.GONE);

        if (modeViewsHolder.settingsInfoStruct.isTemperatureLocked())
            modeViewsHolder.tempTransView.setVisibility(View.VISIBLE);
        else
            modeViewsHolder.tempTransView.setVisibility(View.GONE);

        if (modeViewsHolder.settingsInfoStruct.isModeSwingLocked())
            modeViewsHolder.swingTransView.setVisibility(View.VISIBLE);
        else
            modeViewsHolder.swingTransView.setVisibility(View.GONE);
    }

    public void updateTime() {
        // updated_at is stored in the server date format and shown in the 24-hour or 12-hour form
        // chosen in settings.
        if (PrefManager.getMyBooleanPref(mActivity, app.appManager.TIME24_HOUR_FORMAT)) {
            modeViewsHolder.lastUpdatedTimeTV.setText("Last Update: " +
                    app.methods.getRequiredDateGMTFormat(app.appManager.serverDateTimeFormat,
                            app.appManager.dateTime24HourRequireFormat,
                            modeViewsHolder.settingsInfoStruct.getUpdated_at()));
        } else {
            modeViewsHolder.lastUpdatedTimeTV.setText("Last Update: " +
                    app.methods.getRequiredDateGMTFormat(app.appManager.serverDateTimeFormat,
                            app.appManager.dateTime12HourRequireFormat,
                            modeViewsHolder.settingsInfoStruct.getUpdated_at()));
        }
    }

    // Returns true only for a 'success' reply, whose mode fields overwrite the settings row;
    // absent fields become 0 or an empty string through optInt and optString. An 'error' reply
    // shows its message and returns false, and so does malformed JSON.
    private boolean parseGetModeValuesCallResponse(String responseStr) {
        try {
            JSONObject rootObject = new JSONObject(responseStr);
            if (rootObject.has("error")) {
                JSONObject errorObject = rootObject.getJSONObject("error");
                String errorMessage = errorObject.getString("message");
                app.methods.showDialog(mActivity, "Oops!", errorMessage, false);
            } else if (rootObject.has("success")) {
                JSONObject successObject = rootObject.getJSONObject("success");
                final JSONObject modesJsonObject = successObject.getJSONObject("mode");
                final JSONArray favJsonList = successObject.optJSONArray("favouriteList");
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        modeViewsHolder.settingsInfoStruct.setServerGroupID(modesJsonObject.optLong("group_id"));
                        modeViewsHolder.settingsInfoStruct.setOperationMode(modesJsonObject.optInt("operation_mode"));
                        modeViewsHolder.settingsInfoStruct.setTemperatureMode(modesJsonObject.optInt("mode_temprature"));
                        modeViewsHolder.settingsInfoStruct.setFanSpeedMode(modesJsonObject.optInt("fan_speed"));
                        modeViewsHolder.settingsInfoStruct.setSwingMode(modesJsonObject.optInt("swing"));
                        modeViewsHolder.settingsInfoStruct.setPowerStatus(modesJsonObject.optInt("status"));
                        modeViewsHolder.settingsInfoStruct.setTurboOption(modesJsonObject.optInt("turbo"));
                        modeViewsHolder.settingsInfoStruct.setVerticalSwingOption(modesJsonObject.optInt("vertical_swing"));
                        modeViewsHolder.settingsInfoStruct.setHorizontalSwingOption(modesJsonObject.optInt("horizontal_swing"));
                        modeViewsHolder.settingsInfoStruct.setDisplayOption(modesJsonObject.optInt("display_option"));
                        modeViewsHolder.settingsInfoStruct.setAutoCleanOption(modesJsonObject.optInt("auto_clean"));
                        modeViewsHolder.settingsInfoStruct.setNaturalOption(modesJsonObject.optInt("natural_swing_option"));
                        modeViewsHolder.settingsInfoStruct.setIrCode(modesJsonObject.optString("ir_code"));
                        modeViewsHolder.settingsInfoStruct.setCreated_at(modesJsonObject.optString("created_at"));
                        modeViewsHolder.settingsInfoStruct.setUpdated_at(modesJsonObject.optString("updated_at"));
                        realm.copyToRealmOrUpdate(modeViewsHolder.settingsInfoStruct);
                        // When a favourite list is present, every stored favourite of every group
                        // is deleted first, and up to six are rebuilt from the reply.
                        if (favJsonList != null) {
                            modeViewsHolder.favSettingList.clear();
                            realm.where(ApplianceFavInfoStruct.class).findAll().deleteAllFromRealm();
                            for (int i = 0; i < favJsonList.length(); i++) {
                                if (modeViewsHolder.favSettingList.size() < 6) {
                                    JSONObject favJsonOb = favJsonList.optJSONObject(i);
                                    ApplianceFavInfoStruct struct = new ApplianceFavInfoStruct();
                                    struct.setServerFavID(favJsonOb.optLong("favourite_id"));
                                    struct.setRealmFavID(favJsonOb.optLong("realmFavID"));
                                    struct.setServerGroupID(favJsonOb.optLong("group_id"));
                                    struct.setRealmGroupID(favJsonOb.optLong("realmGroupID"));
                                    struct.setRealmUserID(app.userID);
                                    struct.setOperationMode(favJsonOb.optInt("operation_mode"));
                                    struct.setTemperatureMode(favJsonOb.optInt("mode_temprature"));
                                    struct.setPowerStatus(favJsonOb.optInt("status"));
                                    struct.setFanSpeedMode(favJsonOb.optInt("fan_speed"));
                                    struct.setSwingMode(favJsonOb.optInt("swing"));
                                    struct.setCreated_at(favJsonOb.optString("created_at"));
                                    struct.setUpdated_at(favJsonOb.optString("updated_at"));
                                    realm.copyToRealmOrUpdate(struct);
                                    modeViewsHolder.favSettingList.add(struct);
                                }
                            }
                            realm.copyToRealmOrUpdate(modeViewsHolder.favSettingList);
                        }
                    }
                });
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void makeGetModeValuesCall() {
        if (app.appManager.applianceGroupInfoStruct.getServerGroupID() != 0) {
            String url = app.appManager.baseURL + "services/devices/get-modes?token=";
            final AsyncHttpClient client = new AsyncHttpClient();
            final RequestParams params = new RequestParams();
            params.put("group_id", app.appManager.applianceGroupInfoStruct.getServerGroupID());
            params.put("is_all", 0);
            final OnJSONResponseCallback callback = new OnJSONResponseCallback() {
                @Override
                public void onResponseFetched(int status, String response) {
                    // Status 1 is the only success case. Any other status shows the response
                    // text as a failure dialog.
                    if (status == 1) {
                        parseGetModeValuesCallResponse(response);
                    } else {
                        app.methods.showDialog(mActivity, "Failure", response, false);
                    }
                }
            };
            app.serverCalls.checkTokenExpirationAndMakeCall(client, callback, mActivity, null, url.toString(), params);
        } else {
            // Group not yet on the server: sync user data first, then refresh the dashboard
            final OnStatusCallBack callBack = new OnStatusCallBack() {
                @Override
                public void onStatusFetched(boolean isSync) {
                    // isFinishing keeps a late sync reply from refreshing a closing activity. The
                    // refresh also needs the mode tab to still be visible.
                    if (isSync && !isFinishing()) {
                        if (mainActivityHolder.currentVisibleState == 1) {
                            updateModesValues();
                        }
                    }
                }
            };
            app.serverCalls.makeSyncUserDataCall(mActivity, callBack, null, false, false);
        }
    }

    private void makeSetModeValuesCall() {
        // Uploads the whole settings row for the group, with remote_id always "1000". Only
        // failures are reported; success changes nothing locally.
        if (app.appManager.applianceGroupInfoStruct.getServerGroupID() != 0) {
            String url = app.appManager.baseURL + "services/devices/set-modes?token=";
            final AsyncHttpClient client = new AsyncHttpClient();
            final RequestParams params = new RequestParams();
            params.put("group_id", app.appManager.applianceGroupInfoStruct.getServerGroupID());
            params.put("realmGroupID", app.appManager.applianceGroupInfoStruct.getRealmGroupID());
            params.put("operation_mode", modeViewsHolder.settingsInfoStruct.getOperationMode());
            params.put("mode_temprature", modeViewsHolder.settingsInfoStruct.getTemperatureMode());
            params.put("fan_speed", modeViewsHolder.settingsInfoStruct.getFanSpeedMode());
            params.put("swing", modeViewsHolder.settingsInfoStruct.getSwingMode());
            params.put("status", modeViewsHolder.settingsInfoStruct.getPowerStatus());
            params.put("ir_code", modeViewsHolder.settingsInfoStruct.getIrCode());
            params.put("natural_swing_option", modeViewsHolder.settingsInfoStruct.getNaturalOption());
            params.put("turbo", modeViewsHolder.settingsInfoStruct.getTurboOption());
            params.put("display_option", modeViewsHolder.settingsInfoStruct.getDisplayOption());
            params.put("auto_clean", modeViewsHolder.settingsInfoStruct.getAutoCleanOption());
            params.put("remote_id", "1000");
            params.put("vertical_swing", modeViewsHolder.settingsInfoStruct.getVerticalSwingOption());
            params.put("horizontal_swing", modeViewsHolder.settingsInfoStruct.getHorizontalSwingOption());
            final OnJSONResponseCallback callback = new OnJSONResponseCallback() {
                @Override
                public void onResponseFetched(int status, String response) {
                    if (status != 1) {
                        app.methods.showDialog(mActivity, "Failure", response, false);
                    }
                }
            };
            app.serverCalls.checkTokenExpirationAndMakeCall(client, callback, mActivity, null, url.toString(), params);
        } else {
            // Group not yet on the server: sync user data first, then refresh the dashboard
            final OnStatusCallBack callBack = new OnStatusCallBack() {
                @Override
                public void onStatusFetched(boolean isSync) {
                    if (isSync && !isFinishing()) {
                        if (mainActivityHolder.currentVisibleState == 1) {
                            updateModesValues();
                        }
                    }
                }
            };
            app.serverCalls.makeSyncUserDataCall(mActivity, callBack, null, false, false);
        }
    }

    public void updateYellowTubeTempIcon(int value) {
        // One tube image per whole degree from 16 to 32. Any other value leaves the image
        // unchanged.
        if (value == 16) {
            modeViewsHolder.yellowTempTubeIV.setBackgroundResource(R.drawable.yellow_temp_tube_016);
        } else if (value == 17) {
            modeViewsHolder.yellowTempTubeIV.setBackgroundResource(R.drawable.yellow_temp_tube_017);
        } else if (value == 18) {
            modeViewsHolder.yellowTempTubeIV.setBackgroundResource(R.drawable.yellow_temp_tube_018);
        } else if (value == 19) {
            modeViewsHolder.yellowTempTubeIV.setBackgroundResource(R.drawable.yellow_temp_tube_019);
        } else if (value == 20) {
            modeViewsHolder.yellowTempTubeIV.setBackgroundResource(R.drawable.yellow_temp_tube_020);
        } else if (value == 21) {
            modeViewsHolder.yellowTempTubeIV.setBackgroundResource(R.drawable.yellow_temp_tube_021);
        } else if (value == 22) {
            modeViewsHolder.yellowTempTubeIV.setBackgroundResource(R.drawable.yellow_temp_tube_022);
        } else if (value == 23) {
            modeViewsHolder.yellowTempTubeIV.setBackgroundResource(R.drawable.yellow_temp_tube_023);
        } else if (value == 24) {
            modeViewsHolder.yellowTempTubeIV.setBackgroundResource(R.drawable.yellow_temp_tube_024);
        } else if (value == 25) {
            modeViewsHolder.yellowTempTubeIV.setBackgroundResource(R.drawable.yellow_temp_tube_025);
        } else if (value == 26) {
            modeViewsHolder.yellowTempTubeIV.setBackgroundResource(R.drawable.yellow_temp_tube_026);
        } else if (value == 27) {
            modeViewsHolder.yellowTempTubeIV.setBackgroundResource(R.drawable.yellow_temp_tube_027);
        } else if (value == 28) {
            modeViewsHolder.yellowTempTubeIV.setBackgroundResource(R.drawable.yellow_temp_tube_028);
        } else if (value == 29) {
            modeViewsHolder.yellowTempTubeIV.setBackgroundResource(R.drawable.yellow_temp_tube_029);
        } else if (value == 30) {
            modeViewsHolder.yellowTempTubeIV.setBackgroundResource(R.drawable.yellow_temp_tube_030);
        } else if (value == 31) {
            // When 31 is the top of the range, show the tube as full
            if (modeViewsHolder.settingsInfoStruct.getEndTempValue() == 31) {
                modeViewsHolder.yellowTempTubeIV.setBackgroundResource(R.drawable.yellow_temp_tube_032);
            } else {
                modeViewsHolder.yellowTempTubeIV.setBackgroundResource(R.drawable.yellow_temp_tube_031);
            }
        } else if (value == 32) {
            modeViewsHolder.yellowTempTubeIV.setBackgroundResource(R.drawable.yellow_temp_tube_032);
        }

    }

    // Reloads the group's favourites and fills up to five slots. Each slot shows 'mode / fan
    // speed', cut by checkStrLength, with the set temperature; a favourite in fan mode shows '--'
    // without the degree sign. Listeners are attached to all five slots afterwards.
    public void updateFavSettingValue() {
        modeViewsHolder.favSettingList = new RealmList<>();
        modeViewsHolder.favSettingList = RealmQueries.getFavListByGroupID(realm, app.userID, app.groupID);
        // The holder is rebuilt on every call before the slots are filled.
        modeViewsHolder.favItemHolder = parentHolderInitializer.initializeFavItemHolder();
        for (int i = 0; i < modeViewsHolder.favSettingList.size(); i++) {
            ApplianceFavInfoStruct struct = modeViewsHolder.favSettingList.get(i);
            if (i < 5) {
                int modeIncrem = 0;
                // Stored modes start at 1 and the label lists at 0, so mode 2 with fan speed 1
                // reads modeOptionList[1] and fanSpeedOptionList[0].
                int mode = struct.getOperationMode() - 1;
                // modeIncrem marks a favourite whose mode equals app.appManager.fanMode.
                if (mode == (app.appManager.fanMode - 1)) {
                    modeIncrem = 1;
                }
                String tempSettingValue = checkStrLength(app.appManager.modeOptionList[mode]) + " / ";
                String tempModeValue = tempSettingValue + checkStrLength(app.appManager.fanSpeedOptionList[struct.getFanSpeedMode() - 1]);
                if (i == 0) {
                    modeViewsHolder.favItemHolder.favValues1LL.setVisibility(View.VISIBLE);
                    if (modeIncrem != 0) {
                        modeViewsHolder.favItemHolder.symbol1TV.setVisibility(View.GONE);
                        modeViewsHolder.favItemHolder.favTemp1TV.setText("--");
                    } else {
                        modeViewsHolder.favItemHolder.symbol1TV.setVisibility(View.VISIBLE);
                        modeViewsHolder.favItemHolder.favTemp1TV.setText(struct.getTemperatureMode() + "");
                    }
                    modeViewsHolder.favItemHolder.favSetting1TV.setText(tempModeValue);
                    modeViewsHolder.favItemHolder.favTemp1TV.setTypeface(app.getNormalFontType());
                } else if (i == 1) {
                    modeViewsHolder.favItemHolder.favValues2LL.setVisibility(View.VISIBLE);
                    if (modeIncrem != 0) {
                        modeViewsHolder.favItemHolder.symbol2TV.setVisibility(View.GONE);
                        modeViewsHolder.favItemHolder.favTemp2TV.setText("--");
                    } else {
                        modeViewsHolder.favItemHolder.symbol2TV.setVisibility(View.VISIBLE);
                        modeViewsHolder.favItemHolder.favTemp2TV.setText(struct.getTemperatureMode() + "");
                    }
                    modeViewsHolder.favItemHolder.favSetting2TV.setText(tempModeValue);
                    modeViewsHolder.favItemHolder.favTemp2TV.setTypeface(app.getNormalFontType());
                } else if (i == 2) {
                    modeViewsHolder.favItemHolder.favValues3LL.setVisibility(View.VISIBLE);
                    if (modeIncrem != 0) {
                        modeViewsHolder.favItemHolder.symbol3TV.setVisibility(View.GONE);
                        modeViewsHolder.favItemHolder.favTemp3TV.setText("--");
                    } else {
                        modeViewsHolder.favItemHolder.symbol3TV.setVisibility(View.VISIBLE);
                        modeViewsHolder.favItemHolder.favTemp3TV.setText(struct.getTemperatureMode() + "");
                    }
                    modeViewsHolder.favItemHolder.favSetting3TV.setText(tempModeValue);
                    modeViewsHolder.favItemHolder.favTemp3TV.setTypeface(app.getNormalFontType());
                } else if (i == 3) {
                    modeViewsHolder.favItemHolder.favValues4LL.setVisibility(View.VISIBLE);
                    if (modeIncrem != 0) {
                        modeViewsHolder.favItemHolder.symbol4TV.setVisibility(View.GONE);
                        modeViewsHolder.favItemHolder.favTemp4TV.setText("--");
                    } else {
                        modeViewsHolder.favItemHolder.symbol4TV.setVisibility(View.VISIBLE);
                        modeViewsHolder.favItemHolder.favTemp4TV.setText(struct.getTemperatureMode() + "");
                    }
                    modeViewsHolder.favItemHolder.favSetting4TV.setText(tempModeValue);
                    modeViewsHolder.favItemHolder.favTemp4TV.setTypeface(app.getNormalFontType());
                } else if (i == 4) {
                    modeViewsHolder.favItemHolder.favValues5LL.setVisibility(View.VISIBLE);
                    if (modeIncrem != 0) {
                        modeViewsHolder.favItemHolder.symbol5TV.setVisibility(View.GONE);
                        modeViewsHolder.favItemHolder.favTemp5TV.setText("--");
                    } else {
                        modeViewsHolder.favItemHolder.symbol5TV.setVisibility(View.VISIBLE);
                        modeViewsHolder.favItemHolder.favTemp5TV.setText(struct.getTemperatureMode() + "");
                    }
                    modeViewsHolder.favItemHolder.favSetting5TV.setText(tempModeValue);
                    modeViewsHolder.favItemHolder.favTemp5TV.setTypeface(app.getNormalFontType());
                }
            }
        }
        modeViewsHolder.favItemHolder.addToFavLL.setOnClickListener(this);
        modeViewsHolder.favItemHolder.favValues1LL.setOnClickListener(this);
        modeViewsHolder.favItemHolder.favValues2LL.setOnClickListener(this);
        modeViewsHolder.favItemHolder.favValues3LL.setOnClickListener(this);
        modeViewsHolder.favItemHolder.favValues4LL.setOnClickListener(this);
        modeViewsHolder.favItemHolder.favValues5LL.setOnClickListener(this);
        modeViewsHolder.favItemHolder.favValues1LL.setOnLongClickListener(this);
        modeViewsHolder.favItemHolder.favValues2LL.setOnLongClickListener(this);
        modeViewsHolder.favItemHolder.favValues3LL.setOnLongClickListener(this);
        modeViewsHolder.favItemHolder.favValues4LL.setOnLongClickListener(this);
        modeViewsHolder.favItemHolder.favValues5LL.setOnLongClickListener(this);
    }

    // Copies the chosen favourite's mode, temperature, fan, swing and power into the settings row,
    // then refreshes the mode tab and queues a device send. index is the slot, 0 to 4, and must be
    // below the size of the favourites list.
    public void setFavValues(final int index) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                modeViewsHolder.settingsInfoStruct.setOperationMode(modeViewsHolder.favSettingList.get(index).getOperationMode());
                modeViewsHolder.settingsInfoStruct.setTemperatureMode(modeViewsHolder.favSettingList.get(index).getTemperatureMode());
                modeViewsHolder.settingsInfoStruct.setFanSpeedMode(modeViewsHolder.favSettingList.get(index).getFanSpeedMode());
                modeViewsHolder.settingsInfoStruct.setSwingMode(modeViewsHolder.favSettingList.get(index).getSwingMode());
                modeViewsHolder.settingsInfoStruct.setPowerStatus(modeViewsHolder.favSettingList.get(index).getPowerStatus());
                modeViewsHolder.settingsInfoStruct.setUpdated_at(app.methods.getCurrentDateStr(app.appManager.serverDateTimeFormat));
                realm.copyToRealmOrUpdate(modeViewsHolder.settingsInfoStruct);
            }
        });
        setUpdatedStatus(false);
        updateModesValues();
        checkAndMakeSetModeValueCall();
    }

    // Labels longer than four characters are cut to their first three
    public static String checkStrLength(CharSequence src) {
        // 'COOL' stays as it is; 'MEDIUM' becomes 'MED'.
        if (src.length() > 4) {
            return src.toString().substring(0, 3);
        }
        return src.toString();
    }

    // Stores the current settings as a new favourite with a fresh Realm ID and isUpdated 1, then
    // redraws the slots. When online and logged in it uploads the favourite with the same ID, so a
    // failed upload can delete the local row.
    public void addFavAtRealm(final ApplianceSettingsInfoStruct settingsInfoStruct) {
        final long nextId = RealmUtils.getRealmID();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ApplianceFavInfoStruct favInfoStruct = new ApplianceFavInfoStruct();
                favInfoStruct.setRealmFavID(nextId);
                favInfoStruct.setRealmUserID(app.appManager.profileInfoStruct.getRealmUserID());
                favInfoStruct.setRealmUserID(app.appManager.profileInfoStruct.getRealmUserID());
                favInfoStruct.setRealmGroupID(settingsInfoStruct.getRealmGroupID());
                favInfoStruct.setServerGroupID(settingsInfoStruct.getServerGroupID());
                favInfoStruct.setOperationMode(settingsInfoStruct.getOperationMode());
                favInfoStruct.setTemperatureMode(settingsInfoStruct.getTemperatureMode());
                favInfoStruct.setFanSpeedMode(settingsInfoStruct.getFanSpeedMode());
                favInfoStruct.setSwingMode(settingsInfoStruct.getSwingMode());
                favInfoStruct.setPowerStatus(settingsInfoStruct.getPowerStatus());
                favInfoStruct.setNaturalSwing(settingsInfoStruct.getNaturalOption());
                favInfoStruct.setIsUpdated(1);
                favInfoStruct.setCreated_at(app.methods.getCurrentDateStr(app.appManager.serverDateTimeFormat));
                favInfoStruct.setUpdated_at(app.methods.getCurrentDateStr(app.appManager.serverDateTimeFormat));
                realm.copyToRealmOrUpdate(favInfoStruct);
            }
        });
        updateFavSettingValue();
        if (app.appManager.isWiFiAvaible && app.appManager.profileInfoStruct.isLogin()) {
            makeAddFavSettingCall(nextId);
        }
    }

    private void makeAddFavSettingCall(final long nextID) {
        // Groups without a server ID keep only the local favourite. The request carries the
        // current settings row and the local favourite ID. On success the server's list replaces
        // the stored one and the slots redraw if the mode tab is showing; on failure the local
        // favourite is deleted and the error shown.
        if (app.appManager.applianceGroupInfoStruct.getServerGroupID() != 0) {
            StringBuilder stringBuilder = new StringBuilder(AppManager.baseURL + "services/devices/add-favourite-settings?token=");
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            params.put("group_id", app.appManager.applianceGroupInfoStruct.getServerGroupID());
            params.put("realmGroupID", app.appManager.applianceGroupInfoStruct.getRealmGroupID());
            params.put("realmFavID", nextID);
            params.put("operation_mode", modeViewsHolder.settingsInfoStruct.getOperationMode());
            params.put("mode_temprature", modeViewsHolder.settingsInfoStruct.getTemperatureMode());
            params.put("fan_speed", modeViewsHolder.settingsInfoStruct.getFanSpeedMode());
            params.put("swing", modeViewsHolder.settingsInfoStruct.getSwingMode());
            params.put("status", modeViewsHolder.settingsInfoStruct.getPowerStatus());

            params.put("natural_swing_option", modeViewsHolder.settingsInfoStruct.getNaturalOption());
            params.put("turbo", modeViewsHolder.settingsInfoStruct.getTurboOption());
            params.put("display_option", modeViewsHolder.settingsInfoStruct.getDisplayOption());
            params.put("auto_clean", modeViewsHolder.settingsInfoStruct.getAutoCleanOption());
            params.put("remote_id", "1000");
            params.put("vertical_swing", modeViewsHolder.settingsInfoStruct.getVerticalSwingOption());
            params.put("horizontal_swing", modeViewsHolder.settingsInfoStruct.getHorizontalSwingOption());

            OnJSONResponseCallback responseCallback = new OnJSONResponseCallback() {
                @Override
                public void onResponseFetched(int status, String response) {
                    if (status == 1) {
                        if (parseFavCallResponse(response)) {
                            if (mainActivityHolder.currentVisibleState == 1) {
                                updateFavSettingValue();
                            }
                        }
                    } else {
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.where(ApplianceFavInfoStruct.class).equalTo("realmFavID", nextID).findAll().deleteAllFromRealm();
                            }
                        });
                        app.methods.showDialog(mActivity, "Failure", response, false);
                    }
                }
            };
            app.serverCalls.checkTokenExpirationAndMakeCall(client, responseCallback, mActivity, null, stringBuilder.toString(), params);
        }
    }


    private void updateViewForIncompleteDevice() {
        // Shows the incomplete-device panel with the mode tab highlighted and the action-bar
        // extras hidden. A line names the appliance's MAC address with its router SSID, or says
        // 'Direct Mode' for direct-mode devices. The group-setting row continues the setup.
        app.appManager.handleActionbarRightViews(mainActivityHolder, 0);
        updateBottomTabsBgColor(mainActivityHolder.modeTabLL);
        mainActivityHolder.emptyContainerLL.setVisibility(View.GONE);
        mainActivityHolder.toggleRL.setVisibility(View.GONE);
        mainActivityHolder.incompleteDeviceLL.setVisibility(View.VISIBLE);
        mainActivityHolder.groupSettingLL.setOnClickListener(this);
        mainActivityHolder.acSelectionLL.setOnLongClickListener(this);
        ApplianceInfoDetailStruct applianceInfoDetailStruct;
        applianceInfoDetailStruct = RealmQueries.getApplianceStructByGroupStruct(realm, app.appManager.applianceGroupInfoStruct);

        if (applianceInfoDetailStruct.getConnectionMode() != app.appManager.DIRECT_MODE) {
            mainActivityHolder.devicePlusRouterNameTV.setText(applianceInfoDetailStruct.getApplianceMacAddress() + " configured with Wi-Fi " + applianceInfoDetailStruct.getApplianceRouterSSID());
        } else {
            mainActivityHolder.devicePlusRouterNameTV.setText(applianceInfoDetailStruct.getApplianceMacAddress() + " configured in Direct Mode");
        }
        addView(mainActivityHolder.emptyContainerLL, "INCOMPLETE DEVICE", mainActivityHolder.modeTabLL);
    }


    private void makeDeleteFavSettingCall(final long favouriteId) {
        // Deletes one favourite by its server ID. The progress dialog opened in deleteFavFromRealm
        // closes on any reply, and the returned list is applied only while the mode tab is
        // showing.
        AsyncHttpClient client = new AsyncHttpClient();
        StringBuilder stringBuilder = new StringBuilder(AppManager.baseURL + "services/groups/delete-favourite?token=");
        RequestParams params = new RequestParams();
        params.put("favourite_id", favouriteId);
        OnJSONResponseCallback responseCallback = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int status, String response) {
                app.methods.dismissProgressDialog(app.appManager.progressDialog);
                if (status == 1) {
                    if (mainActivityHolder.currentVisibleState == 1) {
                        if (parseFavCallResponse(response)) {
                            updateFavSettingValue();
                        }
                    }
                } else {
                    app.methods.showDialog(mActivity, "Failure", response, false);
                }
            }
        };
        app.serverCalls.checkTokenExpirationAndMakeCall(client, responseCallback, mActivity, null, stringBuilder.toString(), params);
    }

    // On success every stored favourite is deleted and replaced by the reply's list, while
    // favSettingList keeps only the first five. A missing favouriteList makes getJSONArray throw,
    // which ends in the catch and returns false; an 'error' reply also returns false.
    private boolean parseFavCallResponse(final String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("error")) {
                String text = jsonObject.getJSONObject("error").getString("message");
                app.methods.showDialog(mActivity, "Oops!", text, false);
            } else if (jsonObject.has("success")) {
                final JSONArray favJsonList = jsonObject.getJSONObject("success").getJSONArray("favouriteList");
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        if (favJsonList != null) {
                            modeViewsHolder.favSettingList.clear();
                            realm.where(ApplianceFavInfoStruct.class).findAll().deleteAllFromRealm();
                            for (int i = 0; i < favJsonList.length(); i++) {
                                JSONObject favObj = favJsonList.optJSONObject(i);
                                ApplianceFavInfoStruct applianceFavInfoStruct = new ApplianceFavInfoStruct();
                                applianceFavInfoStruct.setServerFavID(favObj.optInt("favourite_id"));
                                applianceFavInfoStruct.setRealmFavID(favObj.optInt("realmFavID"));
                                applianceFavInfoStruct.setServerGroupID(favObj.optInt("group_id"));
                                applianceFavInfoStruct.setRealmGroupID(favObj.optLong("realmGroupID"));
                                applianceFavInfoStruct.setRealmUserID(app.appManager.profileInfoStruct.getRealmUserID());
                                applianceFavInfoStruct.setOperationMode(favObj.optInt("operation_mode"));
                                applianceFavInfoStruct.setTemperatureMode(favObj.optInt("mode_temprature"));
                                applianceFavInfoStruct.setFanSpeedMode(favObj.optInt("fan_speed"));
                                applianceFavInfoStruct.setSwingMode(favObj.optInt("swing"));
                                applianceFavInfoStruct.setNaturalSwing(favObj.optInt("natural_swing_option"));
                                applianceFavInfoStruct.setPowerStatus(favObj.optInt("status"));
                                applianceFavInfoStruct.setCreated_at(favObj.optString("created_at"));
                                applianceFavInfoStruct.setUpdated_at(favObj.optString("updated_at"));
                                realm.copyToRealmOrUpdate(applianceFavInfoStruct);

                                if (modeViewsHolder.favSettingList.size() < 5) {
                                    modeViewsHolder.favSettingList.add(applianceFavInfoStruct);
                                }
                            }
                        }
                    }
                });
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void makeWeatherInfoCall() {
        // Runs only with Wi-Fi and a segment above 2. Otherwise it just stops the city indicator
        // with status 0.
        if (app.appManager.isWiFiAvaible && app.appManager.applianceGroupInfoStruct.getSegment() > 2) {
            ApplianceInfoDetailStruct applianceInfoDetailStruct = RealmQueries.getApplianceStructByGroupStruct(realm, app.appManager.applianceGroupInfoStruct);
            if (applianceInfoDetailStruct == null) {
                return;
            }
            double applianceLatitude = applianceInfoDetailStruct.getApplianceLatitude();
            double applianceLongitude = applianceInfoDetailStruct.getApplianceLongitude();
            // Constant fallback city name, replaced when the geocoder returns a locality for the
            // appliance's position.
            String city = "Lahore";
            // A latitude of exactly 0 sends no request and leaves the city views as they were.
            if (applianceLatitude != 0) {
                Geocoder geoCoder = new Geocoder(this, Locale.getDefault());
                try {
                    // Only one address is requested. The default city is replaced only when the
                    // geocoder returns at least one with a locality.
                    List<Address> addresses = geoCoder.getFromLocation(applianceLatitude, applianceLongitude,// Here 1 represent max location result is returned
                            1);
                    if (addresses.size() > 0 && addresses.get(0).getLocality() != null)
                        city = addresses.get(0).getLocality();

                    AsyncHttpClient client = new AsyncHttpClient();
                    modeViewsHolder.cityStatusIconV.setVisibility(View.GONE);
                    modeViewsHolder.cityIndicator.setVisibility(View.VISIBLE);
                    modeViewsHolder.cityIndicator.show();
                    // The city is URL-encoded into the query. Metric units make temp a Celsius
                    // value, which matches the Celsius sign set when the reply is parsed.
                    StringBuilder stringBuilder = new StringBuilder("http://api.openweathermap.org/data/2.5/weather?q=" + URLEncoder.encode(city, "UTF-8") + "&units=metric");
                    RequestParams params = new RequestParams();
                    OnJSONResponseCallback responseCallback = new OnJSONResponseCallback() {
                        @Override
                        public void onResponseFetched(final int status, String response) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    app.methods.hideIndicator(modeViewsHolder.cityIndicator, status, modeViewsHolder.cityStatusIconV);
                                }
                            });
                            // Only status 1 is parsed; the indicator above reflects the status
                            // either way.
                            if (status == 1) {
                                parseWeatherInfoCallResponse(response);
                            }
                        }
                    };
                    app.serverCalls.makeGetApiCallWithoutToken(client, responseCallback, mActivity, null, stringBuilder.toString(), params);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } else {
            app.methods.hideIndicator(modeViewsHolder.cityIndicator, 0, modeViewsHolder.cityStatusIconV);
        }
    }

    private void parseWeatherInfoCallResponse(String response) {
        try {
            // Reads the city name, main.temp, main.humidity and the first weather entry;
            // feels-like shows the same value as temp. A missing field jumps to the catch and
            // leaves the fields already set.
            JSONObject jsonObject = new JSONObject(response);

            JSONObject main = jsonObject.getJSONObject("main");
            JSONArray weather = jsonObject.getJSONArray("weather");
            JSONObject details = weather.getJSONObject(0);
            modeViewsHolder.cityNameTV.setText("Outside (" + jsonObject.getString("name") + ")");
            // %.0f rounds to whole degrees, so 27.6 shows 28.
            modeViewsHolder.cityTempTV.setText(String.format("%.0f", main.getDouble("temp")));
            modeViewsHolder.cityRealFeelTV.setText("Feels Like: " + String.format("%.0f", main.getDouble("temp")) + "\u00B0");
            modeViewsHolder.cityHumidityTV.setText("Humidity: " + main.getString("humidity") + "%");
            modeViewsHolder.roomTempFormatTV.setText("\u2103");
            modeViewsHolder.cityTempTV.setTypeface(app.getNormalFontType());
            // sunrise and sunset arrive in seconds and are turned into milliseconds to compare
            // with Date.getTime.
            setWeatherIcon(details.getInt("id"), jsonObject.getJSONObject("sys").getLong("sunrise") * 1000, jsonObject.getJSONObject("sys").getLong("sunset") * 1000);
        } catch (Exception e) {
            Log.e("SimpleWeather", "One or more fields not found in the JSON data");
        }
    }

    // Maps a weather condition id to a day or night icon, depending on whether the current time lies between sunrise and sunset.
    private void setWeatherIcon(int actualId, long sunrise, long sunset) {
        int iconId;
        Date d = new Date();
        long current = d.getTime();
        boolean isDay;
        // With sunset at 19:30, 18:00 counts as day and 19:30 itself already counts as night.
        if (current >= sunrise && current < sunset) {
            isDay = true;
        } else {
            isDay = false;
        }

        switch (actualId) {
            case 800:
                iconId = isDay ? R.drawable.clear_sky_day : R.drawable.clear_sky_night;
                break;
            case 801:
                iconId = isDay ? R.drawable.few_cloud_day : R.drawable.few_cloud_night;
                break;
            case 802:
                iconId = isDay ? R.drawable.scattered_clouds_day : R.drawable.scattered_clouds_night;
                break;
            case 803:
            case 804:
                iconId = isDay ? R.drawable.broken_clouds_day : R.drawable.broken_clouds_night;
                break;
            case 300:
            case 301:
            case 302:
            case 310:
            case 311:
            case 312:
            case 313:
            case 314:
            case 321:
            case 520:
            case 521:
            case 522:
            case 531:
                iconId = isDay ? R.drawable.shower_rain_day : R.drawable.shower_rain_night;
                break;
            case 200:
            case 201:
            case 202:
            case 210:
            case 211:
            case 212:
            case 221:
            case 230:
            case 231:
            case 232:
                iconId = isDay ? R.drawable.thunderstorm_day : R.drawable.thunderstorm_night;
                break;
            case 500:
            case 501:
            case 502:
            case 503:
            case 504:
                iconId = isDay ? R.drawable.rain_day : R.drawable.rain_night;
                break;
            case 600:
            case 601:
            case 602:
            case 611:
            case 612:
            case 615:
            case 616:
            case 620:
            case 621:
            case 622:
                iconId = isDay ? R.drawable.snow_day : R.drawable.snow_night;
                break;
            case 701:
            case 731:
            case 751:
            case 761:
            case 762:
            case 771:
            case 781:
                iconId = isDay ? R.drawable.mist_day : R.drawable.mist_night;
                break;
            case 711:
                iconId = isDay ? R.drawable.smoke_day : R.drawable.smoke_night;
                break;
            case 741:
                iconId = isDay ? R.drawable.fog_day : R.drawable.fog_night;
                break;
            case 721:
                iconId = isDay ? R.drawable.haze_day : R.drawable.haze_night;
                break;
            default:
                iconId = R.drawable.cloud_error_icon;
                break;
        }
        modeViewsHolder.cityIconIV.setBackgroundResource(iconId);
    }


    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        // Snaps the released bar to the nearest multiple of 25: progress 62 gives (int)(2.48 +
        // 0.5) = 2, which is progress 50 and index 2. Operation and fan changes first clear turbo
        // when the current values rule it out. Each branch stores the index and queues a device
        // send.
        int newProgress = (int) ((seekBar.getProgress() / 25.0) + 0.5);
        newProgress = newProgress * 25;
        if (seekBar.equals(getSeekBar())) {
            updateValueInBaseOfTurbo();
            updateSeekBarIcon(newProgress / 25, true);
        } else if (seekBar.equals(modeViewsHolder.mFanSeekBar)) {
            updateValueInBaseOfTurbo();
            updateFanSeekBarTextColor(newProgress / 25, true);
        } else if (seekBar.equals(modeViewsHolder.mSwingSeekBar)) {
            updateSwingSeekBarTextColor(newProgress / 25, true);

        }
        // The bar is animated to the snapped position after the value is stored.
        setSeekBarProgressWithAnimation(seekBar, newProgress);
    }


    public void updateSeekBarIcon(final int progress, final boolean makeSetModeCall) {
        ApplianceSettingsInfoStruct applianceSettingsInfoStruct = realm.where(ApplianceSettingsInfoStruct.class).equalTo("realmGroupID", app.appManager.applianceGroupInfoStruct.getRealmGroupID()).findFirst();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The icon at the matching index gets its selected image and sets operation mode
                // to index + 1; all others get the unselected image. An index with no icon leaves
                // the mode as it was.
                for (int i = 0; i < modeViewsHolder.seekBarIconImageViewList.size(); i++) {
                    if (progress == i) {
                        modeViewsHolder.settingsInfoStruct.setOperationMode(i + 1);
                        modeViewsHolder.settingsInfoStruct.setUpdated_at(app.methods.getCurrentDateStr(app.appManager.serverDateTimeFormat));
                        modeViewsHolder.seekBarIconImageViewList.get(i).setBackgroundResource(modeViewsHolder.seekBarSelectedIcons[i]);
                    } else {
                        modeViewsHolder.seekBarIconImageViewList.get(i).setBackgroundResource(modeViewsHolder.seekBarUnSelectedIcons[i]);
                    }
                }
                realm.copyToRealmOrUpdate(modeViewsHolder.settingsInfoStruct);
            }
        });
        // getUpdatedSettings(false, true) reapplies the model limits and refreshes the tab without
        // a server call.
        getUpdatedSettings(false, true);
        if (makeSetModeCall)
            checkAndMakeSetModeValueCall();
    }

    public void updateFanSeekBarTextColor(final int progress, final boolean makeSetModeCall) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Fan speed is stored as index + 1, and its label turns blue and bold. The other
                // labels return to the normal colour and font.
                for (int i = 0; i < modeViewsHolder.fanOptionTextViewList.size(); i++) {
                    if (progress == i) {
                        modeViewsHolder.settingsInfoStruct.setFanSpeedMode(i + 1);
                        modeViewsHolder.settingsInfoStruct.setUpdated_at(app.methods.getCurrentDateStr(app.appManager.serverDateTimeFormat));
                        modeViewsHolder.fanOptionTextViewList.get(i).setTextColor(ContextCompat.getColor(mActivity, R.color.blue));
                        modeViewsHolder.fanOptionTextViewList.get(i).setTypeface(app.getBoldFontType());
                    } else {
                        modeViewsHolder.fanOptionTextViewList.get(i).setTextColor(ContextCompat.getColor(mActivity, R.color.mode_text_color));
                        modeViewsHolder.fanOptionTextViewList.get(i).setTypeface(app.getNormalFontType());
                    }
                }
                realm.copyToRealmOrUpdate(modeViewsHolder.settingsInfoStruct);
            }
        });
        if (makeSetModeCall)
            checkAndMakeSetModeValueCall();
    }

    public void updateSwingSeekBarTextColor(final int progress, final boolean makeSetModeCall) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (int i = 0; i < modeViewsHolder.swingOptionTextViewList.size(); i++) {
                    if (progress == i) {
                        modeViewsHolder.settingsInfoStruct.setSwingMode(i + 1);
                        modeViewsHolder.settingsInfoStruct.setUpdated_at(app.methods.getCurrentDateStr(app.appManager.serverDateTimeFormat));

                        // Auto swing (index 0) forces vertical option 1. Manual (index 1) moves a
                        // vertical option of 1 to 2 and leaves any other value as it is.
                        if (i == 0 && modeViewsHolder.settingsInfoStruct.getVerticalSwingOption() != 1) {
                            modeViewsHolder.settingsInfoStruct.setVerticalSwingOption(1);
                        } else if (i == 1 && modeViewsHolder.settingsInfoStruct.getVerticalSwingOption() == 1) {
                            modeViewsHolder.settingsInfoStruct.setVerticalSwingOption(2);
                        }

                        modeViewsHolder.swingOptionTextViewList.get(i).setTextColor(ContextCompat.getColor(mActivity, R.color.blue));
                        modeViewsHolder.swingOptionTextViewList.get(i).setTypeface(app.getBoldFontType());
                    } else {
                        modeViewsHolder.swingOptionTextViewList.get(i).setTextColor(ContextCompat.getColor(mActivity, R.color.mode_text_color));
                        modeViewsHolder.swingOptionTextViewList.get(i).setTypeface(app.getNormalFontType());
                    }
                }
                realm.copyToRealmOrUpdate(modeViewsHolder.settingsInfoStruct);
            }
        });
        if (makeSetModeCall)
            checkAndMakeSetModeValueCall();
    }

    @Override
    public void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser) {
        // Arc progress is offset by 16, so progress 8 shows 24°. While an arrow button is held,
        // the tube icon is left to the increment and decrement code.
        progress = progress + 16;
        setTemp(progress);
        if (!modeViewsHolder.isArrowPress)
            updateYellowTubeTempIcon(progress);
    }

    @Override
    public void onStopTrackingTouch(final SeekArc seekArc) {
        // Saves the temperature at which the arc was released and stamps updated_at, then
        // refreshes the time label and queues a device send.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                modeViewsHolder.temperature = seekArc.getProgress() + 16;
                modeViewsHolder.settingsInfoStruct.setTemperatureMode(modeViewsHolder.temperature);
                modeViewsHolder.settingsInfoStruct.setUpdated_at(app.methods.getCurrentDateStr(app.appManager.serverDateTimeFormat));
                realm.copyToRealmOrUpdate(modeViewsHolder.settingsInfoStruct);
            }
        });
        updateTime();
        setUpdatedStatus(false);
        updateYellowTubeTempIcon(modeViewsHolder.temperature);
        checkAndMakeSetModeValueCall();
    }

    private void setTemp(final int progress) {
        // On a model whose range ends at 31, a value of 32 is stored as 31 and the label is not
        // rewritten. Any other value only updates the label text.
        if (modeViewsHolder.settingsInfoStruct.getEndTempValue() == 31 && progress == 32) {
            modeViewsHolder.temperature = 31;
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    modeViewsHolder.settingsInfoStruct.setTemperatureMode(31);
                    realm.copyToRealmOrUpdate(modeViewsHolder.settingsInfoStruct);
                }
            });
        } else
            modeViewsHolder.temperatureTV.setText(progress + "°");
    }

    @Override
    public boolean onLongClick(View v) {
        // A long press on a favourite asks to delete it. On the radius and temperature buttons it
        // sets the auto flag and starts the 300 ms repeat runnable, which onTouch stops when the
        // finger is released.
        if (v.equals(modeViewsHolder.favItemHolder.favValues1LL)) {
            //if clicked view is fav item '1'
            deleteFavFromRealm(0);
        } else if (v.equals(modeViewsHolder.favItemHolder.favValues2LL)) {
            //if clicked view is fav item '2'
            deleteFavFromRealm(1);
        } else if (v.equals(modeViewsHolder.favItemHolder.favValues3LL)) {
            //if clicked view is fav item '3'
            deleteFavFromRealm(2);
        } else if (v.equals(modeViewsHolder.favItemHolder.favValues4LL)) {
            //if clicked view is fav item '4'
            deleteFavFromRealm(3);
        } else if (v.equals(modeViewsHolder.favItemHolder.favValues5LL)) {
            //if clicked view is fav item '5'
            deleteFavFromRealm(4);
        } else if (v.equals(locationViewsHolder.plusRadiusIV)) {
            //if clicked view is '+'
            locationViewsHolder.autoIncrement = true;
            locationViewsHolder.repeatUpdateHandler.post(new RepetitiveUpdater());
        } else if (v.equals(locationViewsHolder.minusRadiusIV)) {
            //if clicked view is '-'
            locationViewsHolder.autoDecrement = true;
            locationViewsHolder.repeatUpdateHandler.post(new RepetitiveUpdater());
        } else if (v.equals(modeViewsHolder.decrementTempIV)) {
            //if click decrement in mode tab
            modeViewsHolder.autoDecrement = true;
            modeViewsHolder.repeatUpdateHandler.post(new RepetitiveModeUpdater());
        } else if (v.equals(modeViewsHolder.incrementTempIV)) {
            //if click increment in mode tab
            modeViewsHolder.autoIncrement = true;
            modeViewsHolder.repeatUpdateHandler.post(new RepetitiveModeUpdater());
        } else if (v.equals(mainActivityHolder.acSelectionLL)) {
        }
        // Returning false leaves the event unconsumed, so the click listener also fires on release
        // and adds one more step.
        return false;
    }

    //switch turbo off when temperature is 16 or 31, fan speed is high or swing is auto
    public void updateValueInBaseOfTurbo() {
        // Checked before the new slider value is stored, so it sees the settings in effect before
        // this change.
        if (modeViewsHolder.settingsInfoStruct.isTurboSettingApply()) {
            if (modeViewsHolder.settingsInfoStruct.getTemperatureMode() == 16 || modeViewsHolder.settingsInfoStruct.getTemperatureMode() == 31 || modeViewsHolder.settingsInfoStruct.getFanSpeedMode() == app.appManager.highFanSpeed || modeViewsHolder.settingsInfoStruct.getSwingMode() == app.appManager.autoSwing) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        modeViewsHolder.settingsInfoStruct.setTurboSettingApply(false);
                        modeViewsHolder.settingsInfoStruct.setTurboOption(0);
                    }
                });
            }
        }
    }

    //delete fav after confirmation - if item belongs to server and user is online then delete it on server
    //otherwise delete it locally (or mark it deleted if it belongs to server)
    public void deleteFavFromRealm(int pos) {
        // pos is the slot, 0 to 4, and indexes favSettingList, which is read again when the dialog
        // answers.
        long realmFavID = modeViewsHolder.favSettingList.get(pos).getRealmFavID();
        final ApplianceFavInfoStruct favInfoStruct = realm.where(ApplianceFavInfoStruct.class).equalTo("realmFavID", realmFavID).findFirst();

        OnStatusCallBack onStatusCallBack = new OnStatusCallBack() {
            @Override
            public void onStatusFetched(boolean status) {
                if (status) {
                    // Uploaded favourites are deleted on the server while online and logged in.
                    // The dialog can be cancelled with Back but not by touching outside it.
                    if (app.appManager.isWiFiAvaible && app.appManager.profileInfoStruct.isLogin() && modeViewsHolder.favSettingList.get(pos).getServerFavID() != 0) {
                        app.appManager.progressDialog = ProgressDialog.show(mActivity, "Please wait", "Deleting...", true, false); //disabled UI view
                        app.appManager.progressDialog.setCancelable(true);
                        app.appManager.progressDialog.setCanceledOnTouchOutside(false);
                        makeDeleteFavSettingCall(favInfoStruct.getServerFavID()); //call server to delete fav value
                    } else {
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                if (modeViewsHolder.favSettingList.get(pos).getServerFavID() == 0) {
                                    RealmUtils.deleteObjectFromRealm(favInfoStruct);
                                } else {
                                    favInfoStruct.setIsDeleted(1);
                                }
                                realm.copyToRealmOrUpdate(favInfoStruct);
                            }
                        });
                        updateFavSettingValue(); //reload fav values
                    }
                }
            }
        };

        app.methods.deleteItemDialogView(mActivity, onStatusCallBack, null);

    }

    //send mode values to device and server after a delay
    public void checkAndMakeSetModeValueCall() {
        app.isNeedToGetLastIR = false; //responsible to execute getLastIR
        //schedule request to get latest IR package
        checkForLastIR(false);
        // With a 1000 ms callTimeout, three taps 200 ms apart cancel and reschedule twice. One
        // send then goes out 1000 ms after the third tap, carrying the latest settings.
        if (!modeViewsHolder.isModeServerCallRunning) { //make flag 'true' so no further call occurs during runnable execution
            modeViewsHolder.isModeServerCallRunning = true;

            modeViewsHolder.modeRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //send commands to socket if device is connected
                                if (app.isDeviceConnected()) {
                                    encodeIR_Values(false, false); //encode required IR values and send to socket
                                } else {
                                    //save and show toast msg 'waiting for connection'
                                    if (app.getConnectionMode(app.appManager.applianceGroupInfoStruct) != app.appManager.DIRECT_MODE) {
                                        //get current time stamp in milliseconds
                                        long currentTimeStamp = app.methods.getCurrentTimeStampInMillis();
                                        currentTimeStamp = currentTimeStamp / 1000;

                                        long groupID = app.appManager.applianceGroupInfoStruct.getRealmGroupID();
                                        //save last setting(IR values) set time stamp
                                        PrefManager.setMyLongPref(mActivity, app.appManager.LAST_SETTING + groupID, currentTimeStamp);
                                        app.methods.showToast(mActivity, getString(R.string.toast1));
                                    }
                                }
                                //check if user is login and internet is available
                                if (app.appManager.profileInfoStruct.isLogin() && app.appManager.isWiFiAvaible) {
                                    makeSetModeValuesCall(); //make server call
                                }
                                // The flag clears only after the send, so a later change starts a
                                // fresh delay.
                                modeViewsHolder.isModeServerCallRunning = false; //make flag 'false' - server call done!
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            };
            modeViewsHolder.modeHandler.postDelayed(modeViewsHolder.modeRunnable, mainActivityHolder.callTimeout);
        } else {
            //cancel pending call and schedule it again
            modeViewsHolder.modeHandler.removeCallbacks(modeViewsHolder.modeRunnable);
            // A new Handler replaces the old one after the pending runnable is removed. The
            // recursive call then takes the first branch because the flag was just cleared.
            modeViewsHolder.modeHandler = new Handler();
            modeViewsHolder.isModeServerCallRunning = false;
            checkAndMakeSetModeValueCall();
        }
    }

    //update seekBar with animation - smooth rotation
    public void setSeekArcProgressWithAnimation(SeekArc seekArc, int point) {
        ObjectAnimator animation = ObjectAnimator.ofInt(seekArc, "progress", point);
        animation.setDuration(400); // 0.4 second
        // interpolation
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        // The animator captured the old progress when it started, so it still animates from there,
        // while setProgress makes getProgress return the target at once.
        seekArc.setProgress(point);
    }

    //update seekBar with animation - smooth rotation
    public void setSeekBarProgressWithAnimation(SeekBar seekBar, int point) {
        ObjectAnimator animation = ObjectAnimator.ofInt(seekBar, "progress", point);
        animation.setDuration(500); // .5 second
        // interpolation
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        // Same pattern as the arc, over 500 ms.
        seekBar.setProgress(point);
    }

    //encode current settings into IR code and send it to every appliance of the current group
    public void encodeIR_Values(boolean isSwingCall, boolean isSendWithDisplay) {
        // Set before sending, so the next command 64 reply shows one 'Settings Applied' toast.
        app.isToastNeedToShow = true;
        RealmList<ApplianceInfoDetailStruct> applianceInfoDetailStructList = RealmQueries.getApplianceListByGroupStruct(app.appManager.applianceGroupInfoStruct);
        // Each valid, managed appliance of the group gets its own request with its own remote ID.
        // Every send is followed by a 500 ms pause, or 1000 ms when a display command also goes
        // out.
        for (int i = 0; i < applianceInfoDetailStructList.size(); i++) {
            final ApplianceInfoDetailStruct appDetailStruct = applianceInfoDetailStructList.get(i);
            if (appDetailStruct.isValid() && appDetailStruct.isManaged()) {
                JSONObject jObjRequest = new JSONObject();
                JSONObject jObjRequestDisplay = null;
                try {
                    int currentRemoteID = getCurrentRemoteID(appDetailStruct); //get remoteID of this appliance
                    jObjRequest.put("remoteId", currentRemoteID);
                    jObjRequest.put("remoteModel", "ZH/JT-03");
                    jObjRequest.put("remoteBrand", "Chigo");
                    int operationMode = modeViewsHolder.settingsInfoStruct.getOperationMode();
                    --operationMode; //index
                    int powerStatus = modeViewsHolder.settingsInfoStruct.getPowerStatus(); //can be 0 or 1
                    int temperatureValue = modeViewsHolder.settingsInfoStruct.getTemperatureMode(); //this is temperature set on mode screen
                    if (modeViewsHolder.settingsInfoStruct.isGroup()) {
                        //if group and mode is DRY then power should be OFF
                        if (operationMode == 4 && !isAvaible(appDetailStruct, 1)) {
                            powerStatus = app.appManager.OFF;
                        }
                        //if this is group then send available temp (odd & even)
                        if (temperatureValue == 32 && !isAvaible(appDetailStruct, 2)) {
                            temperatureValue = 31; //send odd temp (depending on availability)
                        }
                    }
                    jObjRequest.put("powerOnOff", powerStatus);
                    jObjRequest.put("operationMode", operationMode);
                    jObjRequest.put("setTemperature", temperatureValue);
                    // Fan speed and horizontal swing are sent counting from 0, one below their
                    // stored values.
                    jObjRequest.put("fanSpeed", modeViewsHolder.settingsInfoStruct.getFanSpeedMode() - 1);
                    jObjRequest.put("swingHorizontal", modeViewsHolder.settingsInfoStruct.getHorizontalSwingOption() - 1);
                    jObjRequest.put("turboOnOff", modeViewsHolder.settingsInfoStruct.getTurboOption());

                    //add swing position with request - if supported
                    putSwingPosition(jObjRequest, isSwingCall);

                    if (modeViewsHolder.settingsInfoStruct.getPowerStatus() == app.appManager.OFF && (modeViewsHolder.settingsInfoStruct.getOperationMode() != app.appManager.fanMode && modeViewsHolder.settingsInfoStruct.getOperationMode() != app.appManager.heatMode)) { //autoClean only when ac is off and !fan and !heat mode
                        jObjRequest.put("autoEvapOnOff", modeViewsHolder.settingsInfoStruct.getAutoCleanOption());
                    } else {
                        jObjRequest.put("autoEvapOnOff", app.appManager.OFF);
                    }
                    //check if this is swing call and stop display status from updating
                    if (modeViewsHolder.settingsInfoStruct.isSendDisplayWithAll()) {
                        // Models that send display with every command send the stored option;
                        // others send OFF. The exception is an option change with
                        // isSendWithDisplay, which sends two commands 500 ms apart: first with
                        // display ON, then a copy with display OFF.
                        jObjRequest.put("displayOnOff", modeViewsHolder.settingsInfoStruct.getDisplayOption());
                    } else if (!modeViewsHolder.settingsInfoStruct.isSendDisplayWithAll() && !isSwingCall || (!modeViewsHolder.settingsInfoStruct.isSendDisplayWithAll() && isSwingCall && !isSendWithDisplay)) {
                        jObjRequest.put("displayOnOff", app.appManager.OFF);
                    } else if (!modeViewsHolder.settingsInfoStruct.isSendDisplayWithAll() && isSwingCall && isSendWithDisplay) {
                        jObjRequestDisplay = new JSONObject(jObjRequest.toString());
                        jObjRequest.put("displayOnOff", app.appManager.ON);
                        jObjRequestDisplay.put("displayOnOff", app.appManager.OFF);
                    }

                    String irMsg = mainActivityHolder.irManager.encodeRemoteIrData(jObjRequest.toString());
                    JSONObject job = new JSONObject(irMsg);
                    String strIR_value_To_Send = job.optString("encodedIrData");
                    Log.e("IR Code 64", strIR_value_To_Send);
                    //send ir value to socket
                    app.cmdSender.pushIR_TransmissionToDevice(app.userID, strIR_value_To_Send, realm.copyFromRealm(appDetailStruct));
                    if (jObjRequestDisplay != null) {
                        app.methods.makeThreadSleep(mActivity, 500);
                        String irMsgDisplay = mainActivityHolder.irManager.encodeRemoteIrData(jObjRequestDisplay.toString());
                        JSONObject job_Display = new JSONObject(irMsgDisplay);
                        strIR_value_To_Send = job_Display.optString("encodedIrData");
                        app.cmdSender.pushIR_TransmissionToDevice(app.userID, strIR_value_To_Send, realm.copyFromRealm(appDetailStruct));
                    }
                    app.methods.makeThreadSleep(mActivity, 500); //put a sleep on thread
                    // The saved code is the last one sent, which is the display-OFF copy when two
                    // were sent.
                    save_IR_Data(strIR_value_To_Send, appDetailStruct);
                    checkForLastIR(false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //put actual swing position into request
    public void putSwingPosition(JSONObject jObjRequest, boolean is8Step_OR_19Step) {
        //get this prefs to get appropriate swing vertical status
        int swingOption = modeViewsHolder.settingsInfoStruct.getVerticalSwingOption();
        // On a model with vertical positions and isSwingCall true, vertical option 2 sends 1 and
        // option 5 sends 5. Without positions, or with isSwingCall false, swing mode 2 sends 1.
        try {
            //check if model support natural swing and natural swing is on
            if (modeViewsHolder.settingsInfoStruct.isNaturalSwingAvailable() && modeViewsHolder.settingsInfoStruct.getNaturalOption() == 1 && modeViewsHolder.settingsInfoStruct.getSwingMode() == 1) {
                //swing is selected and natural swing is on - send 2 as value
                jObjRequest.put("swingVertical", 2);
            } else if (is8Step_OR_19Step && modeViewsHolder.settingsInfoStruct.getVerSwingPosStatus() != app.appManager.NOT_AVAILABLE && swingOption < 3) {
                //send vertical swing option - 1
                jObjRequest.put("swingVertical", modeViewsHolder.settingsInfoStruct.getVerticalSwingOption() - 1);
            } else if (is8Step_OR_19Step && modeViewsHolder.settingsInfoStruct.getVerSwingPosStatus() != app.appManager.NOT_AVAILABLE && swingOption >= 3) { //swing pos 3 or greater - send value as it is
                jObjRequest.put("swingVertical", modeViewsHolder.settingsInfoStruct.getVerticalSwingOption());
            } else {
                jObjRequest.put("swingVertical", modeViewsHolder.settingsInfoStruct.getSwingMode() - 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //get actual swing position
    public int getSwingPosition(boolean is8Step_OR_19Step) {
        //get this prefs to get appropriate swing vertical status
        int swingOption = modeViewsHolder.settingsInfoStruct.getVerticalSwingOption();
        //check if model support natural swing and natural swing is on
        if (modeViewsHolder.settingsInfoStruct.isNaturalSwingAvailable() && modeViewsHolder.settingsInfoStruct.getNaturalOption() == 1 && modeViewsHolder.settingsInfoStruct.getSwingMode() == 1) {
            //swing is selected and natural swing is on - return 2 as value
            return 2;
        } else if (is8Step_OR_19Step && modeViewsHolder.settingsInfoStruct.getVerSwingPosStatus() != app.appManager.NOT_AVAILABLE && swingOption < 3) {
            //return vertical swing option - 1
            return modeViewsHolder.settingsInfoStruct.getVerticalSwingOption() - 1;
        } else if (is8Step_OR_19Step && modeViewsHolder.settingsInfoStruct.getVerSwingPosStatus() != app.appManager.NOT_AVAILABLE && swingOption >= 3) { //swing pos 3 or greater - return value as it is
            return modeViewsHolder.settingsInfoStruct.getVerticalSwingOption();
        } else {
            return modeViewsHolder.settingsInfoStruct.getSwingMode() - 1;
        }
    }

    //parse decoded IR data and save it as current settings
    private void parseDecoded_PEL_IR_DATA(String msg, final String encodedIR_Value, String deviceAddress, String applianceToken) {
        try {
            // errorCode 300 is the only result processed. Any other code, or JSON that fails to
            // parse, leaves the settings as they were.
            final JSONObject mainJsonObject = new JSONObject(msg);
            if (mainJsonObject.optInt("errorCode") == 300) {
                //parse data and save it into realm DB
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        JSONObject decoded_IR_JsonObject = mainJsonObject.optJSONObject("decodedIrJson");
                        //get auto clean option
                        int autoCleanVal = decoded_IR_JsonObject.optInt("autoEvapOnOff");
                        // Values other than the ON and OFF constants leave auto clean, display,
                        // power and turbo unchanged.
                        if (autoCleanVal == app.appManager.OFF) {
                            modeViewsHolder.settingsInfoStruct.setAutoCleanOption(app.appManager.OFF);
                        } else if (autoCleanVal == app.appManager.ON) {
                            modeViewsHolder.settingsInfoStruct.setAutoCleanOption(app.appManager.ON);
                        }
                        //get display option
                        int displayOptionVal = decoded_IR_JsonObject.optInt("displayOnOff");
                        if (displayOptionVal == app.appManager.OFF) {
                            modeViewsHolder.settingsInfoStruct.setDisplayOption(app.appManager.OFF);
                        } else if (displayOptionVal == app.appManager.ON) {
                            modeViewsHolder.settingsInfoStruct.setDisplayOption(app.appManager.ON);
                        }
                        // The decoder counts fan speed, mode and horizontal swing from 0, so
                        // stored values are one higher.
                        int fanSpeed = decoded_IR_JsonObject.optInt("fanSpeed");
                        modeViewsHolder.settingsInfoStruct.setFanSpeedMode(fanSpeed + 1);
                        int operationModeVal = decoded_IR_JsonObject.optInt("operationMode");
                        modeViewsHolder.settingsInfoStruct.setOperationMode(operationModeVal + 1);
                        int powerOnOffVal = decoded_IR_JsonObject.optInt("powerOnOff");
                        if (powerOnOffVal == app.appManager.OFF) {
                            modeViewsHolder.settingsInfoStruct.setPowerStatus(app.appManager.OFF);
                        } else if (powerOnOffVal == app.appManager.ON) {
                            modeViewsHolder.settingsInfoStruct.setPowerStatus(app.appManager.ON);
                        }
                        int temperatureValue = decoded_IR_JsonObject.optInt("setTemperature");
                        modeViewsHolder.settingsInfoStruct.setTemperatureMode(temperatureValue);
                        //set swing horizontal value
                        int swingHorValue = decoded_IR_JsonObject.optInt("swingHorizontal");
                        modeViewsHolder.settingsInfoStruct.setHorizontalSwingOption(swingHorValue + 1);
                        int swingVerticalValue = decoded_IR_JsonObject.optInt("swingVertical");
                        setSwingPosition(swingVerticalValue);
                        int turboOptionValue = decoded_IR_JsonObject.optInt("turboOnOff");
                        if (turboOptionValue == app.appManager.OFF) {
                            modeViewsHolder.settingsInfoStruct.setTurboOption(0);
                        } else if (turboOptionValue == app.appManager.ON) {
                            modeViewsHolder.settingsInfoStruct.setTurboOption(1);
                        }
                        realm.copyToRealmOrUpdate(modeViewsHolder.settingsInfoStruct); //save all properties in local DB
                    }
                });
                // On the mode tab, getUpdatedSettings(true, true) also uploads the decoded
                // settings to the server.
                getUpdatedSettings(true, true); //update UI with new settings value
                updateModesValues();
                //on first last IR, send IR transmission message to the device
                if (app.isThisFirstToGetLastIR) {
                    // Cleared first, so only the first decoded last-IR after start echoes that
                    // code back to the device.
                    app.isThisFirstToGetLastIR = false;
                    String irTransmission = app.cmdSender.getIR_TransmissionForDevice(app.userID, encodedIR_Value, deviceAddress, applianceToken).toString();
                    app.sendMessage(irTransmission, deviceAddress, false);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //schedule a request for the last IR command of the connected device
    private void checkForLastIR(boolean isCheck) {
        // Groups never poll for the last IR.
        if (app.isGroup()) {
            return;
        }
        // A local change (isCheck false) sets isLastIR_Return. parseResponse then will not decode
        // a last-IR reply over the new settings until 10 s pass without further changes.
        if (!isCheck) {
            mainActivityHolder.isLastIR_Return = true;
        }
        if (mainActivityHolder.runnableLastIR != null) {
            mainActivityHolder.handlerLastIR.removeCallbacks(mainActivityHolder.runnableLastIR); //remove previous calls if any
        }
        mainActivityHolder.runnableLastIR = new Runnable() {
            @Override
            public void run() {
                // After those 10 s the flag clears. When connected, the runnable reschedules
                // itself with isCheck true before asking the device for its last IR, so polling
                // repeats every 10 s.
                mainActivityHolder.isLastIR_Return = false;
                mainActivityHolder.runnableLastIR = null;
                //if app is being destroyed then do nothing!
                if (app.appManager.isDestroy) {
                    return;
                }
                DeviceConnectionManager dcm = app.getConnectionManger();
                if (dcm == null) {
                    return;
                }
                mainActivityHolder.runnableLastIR = null;
                if (app.isDeviceConnected()) {
                    checkForLastIR(true); //again run handler
                    //send command for last IR Value
                    dcm.getLastIRCMD();
                }
            }
        };
        mainActivityHolder.handlerLastIR.postDelayed(mainActivityHolder.runnableLastIR, 10000L);
    }

    //get remote ID of the appliance, 0 if not set
    private int getCurrentRemoteID(ApplianceInfoDetailStruct applianceInfoDetailStruct) {
        // A missing or empty remote ID yields 0, which is then sent as the remote ID.
        if (applianceInfoDetailStruct.getRemoteID() == null || applianceInfoDetailStruct.getRemoteID().equals("")) {
            return 0;
        } else {
            return Integer.parseInt(applianceInfoDetailStruct.getRemoteID());
        }
    }

    //decode IR value to know its current parameters value and then update settings based on response
    private void decodeIR(String irValue, String remoteID, String deviceAddress, String applianceToken) {
        // Nothing is decoded without both IR data and a remote ID.
        if (irValue == null || irValue.equals("") || (remoteID == null || remoteID.equals(""))) {
            return;
        }
        JSONObject jObjRequest = new JSONObject();
        try {
            jObjRequest.put("remoteId", Integer.parseInt(remoteID));
            jObjRequest.put("encodedIrData", irValue);

            String msg = mainActivityHolder.irManager.decodeRemoteIrData(jObjRequest.toString());

            //send this msg to parser and parse the response
            parseDecoded_PEL_IR_DATA(msg, irValue, deviceAddress, applianceToken);
            Log.d("TAG", "decoded: " + msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //following runnables are used to hold mode values increment/decrement
    private class RepetitiveModeUpdater implements Runnable {
        @Override
        public void run() {
            // Re-posts itself every 300 ms while a flag is set. Each tick only moves the display
            // (flag false), and onTouch saves and sends once on release.
            if (modeViewsHolder.autoIncrement) {
                incrementTemperature(false);
                modeViewsHolder.repeatUpdateHandler.postDelayed(new RepetitiveModeUpdater(), 300);
            } else if (modeViewsHolder.autoDecrement) {
                decrementTemperature(false);
                modeViewsHolder.repeatUpdateHandler.postDelayed(new RepetitiveModeUpdater(), 300);
            }
        }
    }

    //repetitive task to update value when long press
    public class RepetitiveUpdater implements Runnable {
        @Override
        public void run() {
            // Each tick goes through radiusCalculation(true), so the geofence, circle and camera
            // update every 300 ms while the button is held.
            if (locationViewsHolder.autoIncrement) {
                incrementRadius();
                locationViewsHolder.repeatUpdateHandler.postDelayed(new RepetitiveUpdater(), 300);
            } else if (locationViewsHolder.autoDecrement) {
                decrementRadius();
                locationViewsHolder.repeatUpdateHandler.postDelayed(new RepetitiveUpdater(), 300);
            }
        }
    }

    private void save_IR_Data(final String irCode, final ApplianceInfoDetailStruct applianceStruct)
    {
        // Records a usage row of type 0 for the appliance, with the set temperature, the IR code
        // and the current time in seconds. It then stores the code in the settings row as well.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                ApplianceUsageInfoStruct appliUsageObj = new ApplianceUsageInfoStruct();

                appliUsageObj.setRealmUsageID(app.getRealmID());
                appliUsageObj.setRealmDeviceID(applianceStruct.getRealmApplianceID());
                appliUsageObj.setServerDeviceID(applianceStruct.getServerApplianceID());
                appliUsageObj.setRealmUserID(app.userID);
                appliUsageObj.setType(0);
                appliUsageObj.setSetTempUsage((double) modeViewsHolder.settingsInfoStruct.getTemperatureMode());

                if (modeViewsHolder.settingsInfoStruct.getPowerStatus() == app.appManager.ON)
                    appliUsageObj.setOFF(true);
                else
                    appliUsageObj.setOFF(false);

                appliUsageObj.setIrCode(irCode);
                appliUsageObj.setRecordTimeStamp(app.methods.getCurrentTimeStampInMillis()/1000);
                appliUsageObj.setTimeStamp(app.methods.getCurrentTimeStampInMillis()/1000);

                realm.copyToRealmOrUpdate(appliUsageObj);

                modeViewsHolder.settingsInfoStruct.setIrCode(irCode);

                realm.copyToRealmOrUpdate(modeViewsHolder.settingsInfoStruct);
            }
        });
    }


    //////////////////////switch swing position values //////////////////////////////////////
    public  void setSwingPosition(int seekValue)
    {
        // Turns the decoder's vertical value back into stored fields: 0 means auto swing with
        // option 1, 1 means manual with option 2, 3 or more means manual with that option, and
        // negative values mean manual with value + 1. 2 is the value putSwingPosition sends for
        // natural swing.
        if(seekValue==0){
            modeViewsHolder.settingsInfoStruct.setVerticalSwingOption(1);
            modeViewsHolder.settingsInfoStruct.setSwingMode(1);
        }
        else if(seekValue==2)
        {
            // position 2 leaves the swing settings unchanged
        }
        else {
            modeViewsHolder.settingsInfoStruct.setSwingMode(2);
            if(seekValue>2){
                modeViewsHolder.settingsInfoStruct.setVerticalSwingOption(seekValue);
            }else {
                modeViewsHolder.settingsInfoStruct.setVerticalSwingOption((seekValue+1));
            }

        }

    }

    /////////////////////increment temperature function on click of plus button//////////////////////
    public void incrementTemperature(boolean flag) {

        // Stops at the model's top temperature. flag true (a single tap) saves and sends at once.
        // false (auto-repeat) only moves the tube, arc and label and leaves isArrowPress set, so
        // the arc listener does not redraw the tube.
        if (modeViewsHolder.temperature < modeViewsHolder.settingsInfoStruct.getEndTempValue()) {
            modeViewsHolder.isArrowPress = true;
            modeViewsHolder.temperature++;
            if (flag) {
                updateTemperature();
            } else {
                updateYellowTubeTempIcon(modeViewsHolder.temperature);
                getSeekArc().setProgress(modeViewsHolder.temperature - 16);
                setTemp(modeViewsHolder.temperature);
            }
        }
    }

    /////////////////////decrement temperature method on click of decrement temp button//////////////
    public void decrementTemperature(boolean flag) {

        // Same as incrementTemperature, with 16 as the floor.
        if (modeViewsHolder.temperature > 16) {
            modeViewsHolder.isArrowPress = true;
            modeViewsHolder.temperature--;

            if (flag) {
                updateTemperature();
            } else {
                updateYellowTubeTempIcon(modeViewsHolder.temperature);
                getSeekArc().setProgress(modeViewsHolder.temperature - 16);
                setTemp(modeViewsHolder.temperature);
            }
        }
    }

    ////////////////////////// update temperature at all view and server///////////////////////////////
    public void updateTemperature() {

        // Saves and sends the shown temperature and clears isArrowPress. onTouch calls it once
        // when a held button is released.
        updateYellowTubeTempIcon(modeViewsHolder.temperature);
        getSeekArc().setProgress(modeViewsHolder.temperature - 16);
        setTemp(modeViewsHolder.temperature);
        updateTemperatureAtRealm();
        setUpdatedStatus(false);
        updateTime();
        modeViewsHolder.isArrowPress = false;
        checkAndMakeSetModeValueCall();
    }

    ////////////////////// update temperature at realm///////////////////////////
    public void updateTemperatureAtRealm() {

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                modeViewsHolder.settingsInfoStruct.setTemperatureMode(modeViewsHolder.temperature);
                modeViewsHolder.settingsInfoStruct.setUpdated_at(app.methods.getCurrentDateStr(app.appManager.serverDateTimeFormat));
                realm.copyToRealmOrUpdate(modeViewsHolder.settingsInfoStruct);
            }
        });
    }

    /////////////////////appCompatSpinner item select handler///////////////////////

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {

        // Ignored until addDelayThread re-arms isItemSelected, so selections made while the
        // spinners are rebuilt send no commands. Vertical row 0 means auto swing and any other row
        // means manual; both spinners store row + 1.
        final AppCompatSpinner spinner = (AppCompatSpinner) parent;
        if (optionViewsHolder.isItemSelected) {

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    if (spinner.getId() == R.id.verticalSwingSP) {

                        if(position == 0 ){
                            modeViewsHolder.settingsInfoStruct.setSwingMode(1);
                        }
                        else {
                            modeViewsHolder.settingsInfoStruct.setSwingMode(2);
                        }
                        modeViewsHolder.settingsInfoStruct.setVerticalSwingOption(position+1);
                    } else if (spinner.getId() == R.id.horSwingSP) {
                        modeViewsHolder.settingsInfoStruct.setHorizontalSwingOption((position + 1));
                    }

                    modeViewsHolder.settingsInfoStruct.setUpdated_at(app.methods.getCurrentDateStr(app.appManager.serverDateTimeFormat));
                    realm.copyToRealmOrUpdate(modeViewsHolder.settingsInfoStruct);
                }
            });

            setUpdatedStatus(false);
            checkAndMakeSetOptionsSettingCall(false);

        }
    }

    ////////////////////update option view info and set on click listener/////////////////

    public void updateOptionViewsInfo() {

        // Clears isItemSelected, so spinner callbacks are ignored until updateOptionValues re-arms
        // them. It then reloads the settings row and defers getUpdatedSettings(true, true), which
        // on the options tab rebuilds the spinners and toggles.
        optionViewsHolder.isItemSelected = false;

        modeViewsHolder.settingsInfoStruct = realm.where(ApplianceSettingsInfoStruct.class)
                .equalTo("realmGroupID", (app.appManager.applianceGroupInfoStruct.getRealmGroupID()))
                .findFirst();

        optionViewsHolder.sharedLL.setOnClickListener(this);
        optionViewsHolder.advanceSettingLL.setOnClickListener(this);
        optionViewsHolder.displayOptionToggleLL.setOnClickListener(this);
        optionViewsHolder.evaporateCleanOptionToggleLL.setOnClickListener(this);
        optionViewsHolder.turboOptionToggleLL.setOnClickListener(this);
        optionViewsHolder.naturalOptionToggleLL.setOnClickListener(this);

        // handler to load the updated settings on the ui thread
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getUpdatedSettings(true, true);

                            if (app.appManager.profileInfoStruct.isLogin() && app.appManager.isWiFiAvaible) {
                            }
                        }
                    });
                } catch (Exception e) {
                }
            }
        });
    }


    //////////////////update option views in base of model values//////////////////
    public void updateOptionValues(boolean isTurnOn) {

        // Listeners are removed while the adapters and selections are replaced, and addDelayThread
        // re-attaches them one second later. Stored options start at 1, so vertical option 3
        // selects row 2.
        optionViewsHolder.verticalSwingSP.setOnItemSelectedListener(null);
        optionViewsHolder.horSwingSP.setOnItemSelectedListener(null);

        optionViewsHolder.isItemSelected = false;

        CustomSpinnerAdapter vAdapter = new CustomSpinnerAdapter(getApplicationContext(), app.appManager.verticalSwingIconList, app.appManager.verticalSwingOptionList);
        optionViewsHolder.verticalSwingSP.setAdapter(vAdapter);
        optionViewsHolder.verticalSwingSP.setSelection((modeViewsHolder.settingsInfoStruct.getVerticalSwingOption()-1), false);

        CustomSpinnerAdapter hAdapter = new CustomSpinnerAdapter(getApplicationContext(), app.appManager.horizontalSwingIconList, app.appManager.horizontalSwingOptionList);
        optionViewsHolder.horSwingSP.setAdapter(hAdapter);
        optionViewsHolder.horSwingSP.setSelection((modeViewsHolder.settingsInfoStruct.getHorizontalSwingOption()-1), false);

        addDelayThread(1000);

        if (modeViewsHolder.settingsInfoStruct.getDisplayOption() == app.appManager.ON) {
            optionViewsHolder.displayOptionToggle.setOn(true);
        } else {
            optionViewsHolder.displayOptionToggle.setOn(false);
        }

        if (modeViewsHolder.settingsInfoStruct.getAutoCleanOption() == app.appManager.ON) {
            optionViewsHolder.evaporateCleanOptionToggle.setOn(true);
        } else {
            optionViewsHolder.evaporateCleanOptionToggle.setOn(false);
        }

        if (modeViewsHolder.settingsInfoStruct.getTurboOption() == app.appManager.ON) {
            optionViewsHolder.turboOptionToggle.setOn(true);
        } else {
            optionViewsHolder.turboOptionToggle.setOn(false);
        }

        if (modeViewsHolder.settingsInfoStruct.getNaturalOption() == app.appManager.ON) {
            optionViewsHolder.naturalOptionToggle.setOn(true);
        } else {
            optionViewsHolder.naturalOptionToggle.setOn(false);
        }

        updateOptionInBaseOfModel(isTurnOn);

    }

    public void addDelayThread(final long millis) {
        // Sleeps on a background thread, then re-arms both spinners on the UI thread. A spinner
        // may report its initial selection after layout, and the delay keeps that report from
        // counting as a user choice.
        new Thread(new Runnable() {
            @Override
            public void run() {

                app.methods.makeThreadSleep(mActivity, millis);

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        optionViewsHolder.verticalSwingSP.setOnItemSelectedListener(MainActivity.this);
                        optionViewsHolder.horSwingSP.setOnItemSelectedListener(MainActivity.this);
                        optionViewsHolder.isItemSelected = true;
                    }
                });
            }
        }).start();
    }

    /////////////// check net connection and update options values on the base of model///////////

    public void updateOptionInBaseOfModel(boolean isTurnOn) {

        // Options show when isTurnOn is false or a device is connected. Otherwise an alert
        // replaces them and checkConnectionStatus retries every 2 s. With power OFF, every option
        // except evaporator clean and the shared and advanced entries is hidden.
        if (!isTurnOn || app.isDeviceConnected()) {

            optionViewsHolder.alertTV.setVisibility(View.GONE);
            optionViewsHolder.optionParentLL.setVisibility(View.VISIBLE);

            if (modeViewsHolder.settingsInfoStruct.getVerSwingPosStatus() == app.appManager.NOT_AVAILABLE || (modeViewsHolder.settingsInfoStruct.getPowerStatus() == app.appManager.OFF)) {
                optionViewsHolder.verticalSwingLL.setVisibility(View.GONE);
            } else {
                optionViewsHolder.verticalSwingLL.setVisibility(View.VISIBLE);
            }

            if (modeViewsHolder.settingsInfoStruct.getHorSwingPosStatus() == app.appManager.NOT_AVAILABLE || (modeViewsHolder.settingsInfoStruct.getPowerStatus() == app.appManager.OFF)) {
                optionViewsHolder.horizontalSwingLL.setVisibility(View.GONE);
            } else {
                optionViewsHolder.horizontalSwingLL.setVisibility(View.VISIBLE);
            }

            if (modeViewsHolder.settingsInfoStruct.isTurboOptionLocked() || (modeViewsHolder.settingsInfoStruct.getPowerStatus() == app.appManager.OFF)) {
                optionViewsHolder.turboOptionLL.setVisibility(View.GONE);
            } else {
                optionViewsHolder.turboOptionLL.setVisibility(View.VISIBLE);
            }

            if (modeViewsHolder.settingsInfoStruct.isICleanOptionLocked()) {
                optionViewsHolder.evaporateCleanOptionLL.setVisibility(View.GONE);
            } else {
                optionViewsHolder.evaporateCleanOptionLL.setVisibility(View.VISIBLE);
            }

            if (!modeViewsHolder.settingsInfoStruct.isNaturalSwingAvailable() || (modeViewsHolder.settingsInfoStruct.getPowerStatus() == app.appManager.OFF)) {
                optionViewsHolder.naturalOptionLL.setVisibility(View.GONE);
            } else {
                optionViewsHolder.naturalOptionLL.setVisibility(View.VISIBLE);
            }

            if (modeViewsHolder.settingsInfoStruct.getPowerStatus() == app.appManager.OFF) {
                optionViewsHolder.displayOptionLL.setVisibility(View.GONE);
            } else {
                optionViewsHolder.displayOptionLL.setVisibility(View.VISIBLE);
            }


            if (app.appManager.applianceGroupInfoStruct.getIsGroup() == app.appManager.ON) {//if multiple devices selected
                optionViewsHolder.advanceSettingLL.setVisibility(View.GONE);
            } else {
                optionViewsHolder.advanceSettingLL.setVisibility(View.VISIBLE);
            }

            // Models that do not send display with every command show the reverse icon instead of
            // the toggle row.
            if (!modeViewsHolder.settingsInfoStruct.isSendDisplayWithAll()) {
                optionViewsHolder.reverseIconIV.setVisibility(View.VISIBLE);
                optionViewsHolder.toggleParentLL.setVisibility(View.GONE);
            } else {
                optionViewsHolder.reverseIconIV.setVisibility(View.GONE);
                optionViewsHolder.toggleParentLL.setVisibility(View.VISIBLE);
            }

            // Groups shared from another user hide the advanced and shared entries.
            if (app.appManager.applianceGroupInfoStruct.isShareFrom()) {
                optionViewsHolder.advanceSettingLL.setVisibility(View.GONE);
                optionViewsHolder.sharedLL.setVisibility(View.GONE);
            } else {
                optionViewsHolder.advanceSettingLL.setVisibility(View.VISIBLE);
                optionViewsHolder.sharedLL.setVisibility(View.VISIBLE);
            }

        } else {
            optionViewsHolder.alertTV.setVisibility(View.VISIBLE);
            optionViewsHolder.optionParentLL.setVisibility(View.INVISIBLE);
            checkConnectionStatus();
        }


    }

    private void checkConnectionStatus() {

        // Replaces any pending check with one 2 s later. That check runs only while the options
        // tab is visible and repeats until a device connects.
        if (optionViewsHolder.conOptionHandler != null && optionViewsHolder.conOptionRunnable != null) {
            optionViewsHolder.conOptionHandler.removeCallbacks(optionViewsHolder.conOptionRunnable);
        }
        optionViewsHolder.conOptionRunnable = new Runnable() {
            @Override
            public void run() {

                // state 2 is the options screen
                if (mainActivityHolder.currentVisibleState == 2) {
                    if (app.isDeviceConnected()) {
                        updateOptionInBaseOfModel(true);
                    } else {
                        checkConnectionStatus();
                    }
                }
            }
        };
        optionViewsHolder.conOptionHandler.postDelayed(optionViewsHolder.conOptionRunnable, 2000);
    }

    ////////////////// debounce option changes and send them after the call timeout//////////////////
    public void checkAndMakeSetOptionsSettingCall(final boolean isChangeDisplay) {

        // Works like checkAndMakeSetModeValueCall, but always encodes as an option change and
        // skips the connection check and the LAST_SETTING record. A call within the delay replaces
        // the pending one, so only the last change's isChangeDisplay is used.
        if (!modeViewsHolder.isOptionsServerCallRunning) {
            modeViewsHolder.isOptionsServerCallRunning = true;

            optionViewsHolder.optionRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                encodeIR_Values(true, isChangeDisplay);

                                if (app.appManager.profileInfoStruct.isLogin() && app.appManager.isWiFiAvaible) {
                                    makeSetModeValuesCall();
                                }
                                modeViewsHolder.isOptionsServerCallRunning = false;
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            };
            optionViewsHolder.optionHandler.postDelayed(optionViewsHolder.optionRunnable, mainActivityHolder.callTimeout);
        } else {
            optionViewsHolder.optionHandler.removeCallbacks(optionViewsHolder.optionRunnable);
            optionViewsHolder.optionHandler = new Handler();
            modeViewsHolder.isOptionsServerCallRunning = false;
            checkAndMakeSetOptionsSettingCall(isChangeDisplay);
        }
    }


    ///////////////////////////////////////////////// options variables and functions end//////////////////////////

    ///////////////////////////////////////////////// schedule variables and functions start////////////////////////

    class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * The list fragment at position 0 is kept in scheduleViewsHolder so onBackPressAction can
         * leave its delete mode. Positions without a case return null.
         */
        @Override
        public Fragment getItem(int position) {

            switch (position) {
                case 0:
                    scheduleViewsHolder.fragment = new ScheduleListSubFragment();
                    return scheduleViewsHolder.fragment;
                case 1:
                    return new ScheduleSleepSubFragment();
                case 2:
                    return new ScheduleSmartSubFragment();
            }
            return null;
        }

        @Override
        public int getCount() {
            // The page count comes from app.appManager.int_items and must not exceed the three
            // cases.
            return app.appManager.int_items;
        }

        /**
         * This method returns the title of the tab according to the position.
         */
        @Override
        public CharSequence getPageTitle(int position) {

            switch (position) {
                case 0:
                    return "SCHEDULE";
                case 1:
                    return "SLEEP";
                case 2:
                    return "SMART";
            }
            return null;
        }
    }

    //////////////////////check and update schedule views//////////////////////
    public void updateScheduleViewsInfo() {

        // A new adapter is set on every visit, and the tab layout is linked after the current UI
        // pass.
        scheduleViewsHolder.scheduleViewPager.setAdapter(new PagerAdapter(getSupportFragmentManager()));

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            scheduleViewsHolder.scheduleTabLayout.setupWithViewPager(scheduleViewsHolder.scheduleViewPager);
                        }
                    });
                } catch (Exception e) {
                }
            }
        });
    }
    ///////////// schedule variables and functions end//////////////////

    ///////////// location variables and functions start//////////////////

    public void updateLocationViewInfo() {

        // Controls get listeners only for groups not in direct mode. Values are reset and the GPS
        // lookup starts for every group.
        if (app.getConnectionMode(app.appManager.applianceGroupInfoStruct) != app.appManager.DIRECT_MODE) {

            locationViewsHolder.plusRadiusIV.setOnClickListener(this);
            locationViewsHolder.plusRadiusIV.setOnLongClickListener(this);
            locationViewsHolder.plusRadiusIV.setOnTouchListener(this);
            locationViewsHolder.minusRadiusIV.setOnClickListener(this);
            locationViewsHolder.minusRadiusIV.setOnLongClickListener(this);
            locationViewsHolder.minusRadiusIV.setOnTouchListener(this);
            locationViewsHolder.currentLocationIV.setOnClickListener(this);
            locationViewsHolder.settingIV.setOnClickListener(this);
            locationViewsHolder.meAndAcIV.setOnClickListener(this);
            locationViewsHolder.allMarkersIV.setOnClickListener(this);
            locationViewsHolder.mapTypeTB.setOnClickListener(this);
            mainActivityHolder.actionBarToggleView.setOnClickListener(this);
        }
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            initializeValues();
                            getCurrentLocation();
                        }
                    });
                } catch (Exception e) {
                }
            }
        });

    }

    public void initializeValues() {

        // Resets per-visit state: a 100 m radius, the 'me and AC' view, empty overlay lists, and
        // no permission until checkPermission confirms it.
        locationViewsHolder.allMarkersIV.setVisibility(View.GONE);
        locationViewsHolder.dialogIndexStruct = new ModesValuesIndexStruct();
        locationViewsHolder.markersList = new ArrayList<>();
        locationViewsHolder.circlesList = new ArrayList<>();
        locationViewsHolder.applianceLocationInfoStructList = new ArrayList<>();
        locationViewsHolder.mRadius = 100.0;
        locationViewsHolder.haveAccessFineLocPermission = false;
        locationViewsHolder.locationBaseControl = false;
        locationViewsHolder.isShowAll = false;
        locationViewsHolder.isShowME = true;
        locationViewsHolder.isShowAC = false;
        locationViewsHolder.autoIncrement = false;
        locationViewsHolder.autoDecrement = false;
        locationViewsHolder.repeatUpdateHandler = new Handler();

    }


    //////////////////////////////////// initialize current location variables //////////////////////

    public void getCurrentLocation() {

        locationViewsHolder.gps = new GPSTracker(mActivity);

        // When a location can be read, it retries every 500 ms until both coordinates are non-zero
        // and then checks permission. Otherwise it asks the user to change location settings, and
        // a RESULT_OK for request code 300 in onActivityResult retries.
        if (locationViewsHolder.gps.canGetLocation()) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                locationViewsHolder.latitude = locationViewsHolder.gps.getLatitude();
                                locationViewsHolder.longitude = locationViewsHolder.gps.getLongitude();

                                if (locationViewsHolder.latitude != 0.0 && locationViewsHolder.longitude != 0.0) {
                                    checkPermission();
                                } else {
                                    getCurrentLocation();
                                }
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            }, 500);


        } else {
            // can't get location
            // GPS or Network is not enabled
            // Ask user to enable GPS/network in settings
            RuntimePermission.displayLocationSettingsRequest(mActivity);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1024 is the advanced-settings screen. A stored CallTimeout of 5 becomes a 5 ×
        // 200 = 1000 ms send delay. On the options tab the settings are reloaded, the connection
        // reopened and the view refreshed without an upload.
        if (requestCode != 300) {
            if (requestCode == 1024) {
                // stored timeout is scaled by 200
                if (PrefManager.getMyIntPref(mActivity, "CallTimeout") != -1) {
                    mainActivityHolder.callTimeout = PrefManager.getMyIntPref(mActivity, "CallTimeout") * 200;
                }
                int currentVisibleState = mainActivityHolder.currentVisibleState;
                if (currentVisibleState == 2) {
                    modeViewsHolder.settingsInfoStruct = RealmQueries.getGroupsSettingByGroupStruct(app.appManager.applianceGroupInfoStruct);
                    makeConnection();
                    getUpdatedSettings(true, false);
                }
            }
        } else if (resultCode == RESULT_OK) {
            getCurrentLocation();
        }
    }

    public void setLocationInfo() {
        // Builds the location state. The radius comes from the group, and the location settings
        // row is loaded or created. Each share-to user becomes a pin, cycling green, pink and
        // orange. A group shared from another user adds its owner's pink pin and hides the
        // settings button. The map loads last.
        locationViewsHolder.settingsInfoStruct = new ApplianceLocationSettingInfoStruct();
        locationViewsHolder.applianceLocationInfoStructList = new ArrayList<>();
        locationViewsHolder.mRadius = app.appManager.applianceGroupInfoStruct.getmRadius(); // get AC Radius radius (the default radius)
        ApplianceLocationSettingInfoStruct savedSettingsInfoStruct = realm.where(ApplianceLocationSettingInfoStruct.class).
                equalTo("realmGroupID", app.appManager.applianceGroupInfoStruct.getRealmGroupID()). // check GroupID and UserID
                equalTo("realmUserID", app.userID).findFirst();
        // Without a stored row, one is created from the group's values. Otherwise a detached copy
        // is edited, which reaches Realm only through explicit copyToRealmOrUpdate calls.
        if (savedSettingsInfoStruct == null || !savedSettingsInfoStruct.isValid()) {
            realm.executeTransaction(new Realm.Transaction() { // if void then execute the transaction to update base of group and user
                @Override
                public void execute(Realm realm) {
                    locationViewsHolder.settingsInfoStruct.setRealmGroupID(app.appManager.applianceGroupInfoStruct.getRealmGroupID());
                    locationViewsHolder.settingsInfoStruct.setServerGroupID(app.appManager.applianceGroupInfoStruct.getServerGroupID());
                    locationViewsHolder.settingsInfoStruct.setRealmUserID(app.appManager.applianceGroupInfoStruct.getRealmUserID());
                    locationViewsHolder.settingsInfoStruct.setLocationBaseStatus(app.appManager.applianceGroupInfoStruct.getmLocationStatus());
                    locationViewsHolder.settingsInfoStruct.setRadius(app.appManager.applianceGroupInfoStruct.getmRadius());
                    realm.copyToRealmOrUpdate(locationViewsHolder.settingsInfoStruct);
                }
            });
        } else {
            locationViewsHolder.settingsInfoStruct = realm.copyFromRealm(savedSettingsInfoStruct);
        }
        // false only updates the radius label, without touching the geofence or the camera.
        radiusCalculation(false);

        int[] pinImages = {R.drawable.green_pin_icon,
                R.drawable.pink_pin_icon,
                R.drawable.orange_pin_icon};
        int[] colors = {R.color.green_text,
                R.color.magenta,
                R.color.orange};
        int tempColorIndex = 0;

        long realmGroupID = app.appManager.applianceGroupInfoStruct.getRealmGroupID();
        RealmList<ApplianceShareToInfoStruct> applianceShareToInfoStructs = RealmQueries.getShareToListByGroupID(realm, app.userID, realmGroupID);
        for (int index = 0; index < applianceShareToInfoStructs.size(); index++) {
            ApplianceShareToInfoStruct applianceShareToInfoStruct = applianceShareToInfoStructs.get(index);
            locationViewsHolder.applianceLocationInfoStruct = new ApplianceLocationInfoStruct();
            locationViewsHolder.applianceLocationInfoStruct.setPinTittle(applianceShareToInfoStruct.getShareToName());
            locationViewsHolder.applianceLocationInfoStruct.setProfilePhoto(applianceShareToInfoStruct.getProfileToImage()); // We will show users profile photo instead of R.drawable.pin_person_icon (default pin)
            locationViewsHolder.applianceLocationInfoStruct.setLatLng(new LatLng(applianceShareToInfoStruct.getShareToLatitude(), applianceShareToInfoStruct.getShareToLongitude()));
            locationViewsHolder.applianceLocationInfoStruct.setRadius(applianceShareToInfoStruct.getToRadius());
            locationViewsHolder.applianceLocationInfoStruct.setLocationBaseStatus(applianceShareToInfoStruct.getToStatus());

            // cycle through the three pin colors
            if (tempColorIndex == 3) {
                tempColorIndex = 0;
            }
            locationViewsHolder.applianceLocationInfoStruct.setLocationColor(colors[tempColorIndex]);
            locationViewsHolder.applianceLocationInfoStruct.setPinIcon(pinImages[tempColorIndex]);
            locationViewsHolder.applianceLocationInfoStruct.setMe(false);
            locationViewsHolder.applianceLocationInfoStruct.setShareByMe(true);

            locationViewsHolder.applianceLocationInfoStructList.add(locationViewsHolder.applianceLocationInfoStruct);
            tempColorIndex++;
        }
        if (app.appManager.applianceGroupInfoStruct.isShareFrom()) {
            locationViewsHolder.applianceLocationInfoStruct = new ApplianceLocationInfoStruct();
            locationViewsHolder.applianceLocationInfoStruct.setPinTittle(app.appManager.applianceGroupInfoStruct.getShareFromName());
            locationViewsHolder.applianceLocationInfoStruct.setLatLng(new LatLng(app.appManager.applianceGroupInfoStruct.getShareFromLatitude(), app.appManager.applianceGroupInfoStruct.getShareFromLongitude()));
            locationViewsHolder.applianceLocationInfoStruct.setRadius(app.appManager.applianceGroupInfoStruct.getmFromRadius());
            locationViewsHolder.applianceLocationInfoStruct.setProfilePhoto(app.appManager.applianceGroupInfoStruct.getProfileFromImage()); // We will show users profile photo instead of R.drawable.pin_person_icon (default pin)
            locationViewsHolder.applianceLocationInfoStruct.setLocationBaseStatus(app.appManager.applianceGroupInfoStruct.getmLocationStatus());
            locationViewsHolder.applianceLocationInfoStruct.setLocationColor(colors[1]);
            locationViewsHolder.applianceLocationInfoStruct.setPinIcon(pinImages[1]);
            locationViewsHolder.applianceLocationInfoStruct.setMe(false);
            locationViewsHolder.applianceLocationInfoStruct.setShareByMe(false);
            locationViewsHolder.applianceLocationInfoStructList.add(locationViewsHolder.applianceLocationInfoStruct);
            locationViewsHolder.settingIV.setVisibility(View.INVISIBLE);
        }
        // The 'all markers' button shows only when there are pins and location control is on.
        if (locationViewsHolder.applianceLocationInfoStructList.size() > 0
                && app.appManager.applianceGroupInfoStruct.getmLocationStatus() == 1) {
            locationViewsHolder.allMarkersIV.setVisibility(View.VISIBLE);
        } else {
            locationViewsHolder.allMarkersIV.setVisibility(View.INVISIBLE);
        }
        initMap(); // Initialize map
    }

    public void checkPermission() {
        //********* Checking location permission before use of the features ************************
        locationViewsHolder.haveAccessFineLocPermission = RuntimePermission.checkPermission(mActivity);
        if (locationViewsHolder.haveAccessFineLocPermission) {
            setLocationInfo();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request 100 is handled as the location permission; granting it continues into
        // setLocationInfo.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                locationViewsHolder.haveAccessFineLocPermission = true;
                setLocationInfo();
            } else {
                app.methods.showDialog(mActivity, "Permission Denied", "You cannot access location data", false);
            }
        }
    }

    public void initMap() {
        locationViewsHolder.mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.mapView);
        // The map arrives asynchronously in onMapReady.
        locationViewsHolder.mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Clears old overlays, turns on the compass and, when permitted, the my-location layer,
        // and attaches camera and location listeners. A location status of 1 turns the switch on
        // through onLocationServiceChange; if the switch is already on, it saves the geofence
        // commands and draws 'me and AC'. Status 0 turns both switch and control off.
        if (null != googleMap) {
            googleMap.clear();
            locationViewsHolder.mGoogleMap = googleMap;
            new LatLng(locationViewsHolder.latitude, locationViewsHolder.longitude);
            locationViewsHolder.scaleView.update(locationViewsHolder.mGoogleMap.getProjection(), locationViewsHolder.mGoogleMap.getCameraPosition());
            locationViewsHolder.mGoogleMap.getUiSettings().setMapToolbarEnabled(false); // setting tool bar
            locationViewsHolder.mGoogleMap.getUiSettings().setCompassEnabled(true); // to show compass in map
            locationViewsHolder.mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false); // to hide the my location button
            if (RuntimePermission.checkPermission (mActivity)) {
                locationViewsHolder.mGoogleMap.setMyLocationEnabled(true); // due to update my pin with respect to move my pin according to my location
            }

            // setting listeners for the map
            locationViewsHolder.mGoogleMap.setOnCameraMoveListener(this);
            locationViewsHolder.mGoogleMap.setOnCameraIdleListener(this);
            locationViewsHolder.mGoogleMap.setOnCameraChangeListener(this);
            locationViewsHolder.mGoogleMap.setOnMyLocationChangeListener(this);
            if (app.appManager.applianceGroupInfoStruct.getmLocationStatus() == 1) {
                locationViewsHolder.updateRadiusLL.setVisibility(View.VISIBLE);
                if (!mainActivityHolder.actionbarTB.isOn()) {
                    mainActivityHolder.actionbarTB.setOn(true, true);
                    onLocationServiceChange(true, false);
                } else {
                    saveGeofenceCommands();
                    locationViewsHolder.locationBaseControl = true;
                    setMePlusAcOnMap(true);
                }
            } else {
                mainActivityHolder.actionbarTB.setOn(false, true);
                onLocationServiceChange(false, true);
            }
            setMapType();
        } else {
            app.methods.showDialog(mActivity, "Alert Message", "Sorry! unable to create map", false);
        }
    }

    public void setCurrentLocationMarker(LatLng currentLatLng) {
        // Adds an AC marker and replaces the 'ME' marker. The camera moves to zoom 16 only when no
        // earlier ME marker exists, so later location updates do not pull the map back.
        MarkerOptions markerOptions = new MarkerOptions();
        Marker acMarker;
        markerOptions.title("").position(getMeAcLocation()).icon(BitmapDescriptorFactory.fromBitmap((getScreenViewBitmap(getAcMarkerView()))));
        acMarker = locationViewsHolder.mGoogleMap.addMarker(markerOptions);
        locationViewsHolder.markersList.add(acMarker);
        if (locationViewsHolder.currentMarker != null) {
            locationViewsHolder.currentMarker.remove();
        } else {
            final CameraPosition cameraPosition = new CameraPosition.Builder().target(currentLatLng).zoom(16).build();
            locationViewsHolder.mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
        MarkerOptions mapMarkerOptions = new MarkerOptions();
        mapMarkerOptions.title("").position(currentLatLng).icon(BitmapDescriptorFactory.fromBitmap(getScreenViewBitmap(getCurrentLocationMarkerView())));
        locationViewsHolder.currentMarker = locationViewsHolder.mGoogleMap.addMarker(mapMarkerOptions);
    }

    public void setAcLocationMarker() {
        // Redraws only the AC marker and, with location control on, its blue radius circle, then
        // fits the camera to that point.
        List<LatLng> acMarkerLatLngList = new ArrayList<>();
        Marker acMarker;
        CircleOptions acCircleOptions = new CircleOptions();
        LatLng acLatLng = getMeAcLocation(); // get Ac Location (To set Ac Marker)
        removeMarkerAndCircle(); // to remove marker and circle due to update
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.title("").position(acLatLng).icon(BitmapDescriptorFactory.fromBitmap((getScreenViewBitmap(getAcMarkerView()))));
        acMarker = locationViewsHolder.mGoogleMap.addMarker(markerOptions);
        locationViewsHolder.markersList.add(acMarker);
        if (locationViewsHolder.locationBaseControl) {
            acCircleOptions.center(acLatLng).strokeWidth(5).fillColor(Color.TRANSPARENT).strokeColor(ContextCompat.getColor(mActivity, R.color.blue)).radius(locationViewsHolder.mRadius);
            locationViewsHolder.meAcCircle = locationViewsHolder.mGoogleMap.addCircle(acCircleOptions);
            locationViewsHolder.circlesList.add(locationViewsHolder.meAcCircle);
        }
        acMarkerLatLngList.add(acLatLng);
        setMapZoomLevel(acMarkerLatLngList, false);
    }

    public void setMePlusAcOnMap(boolean isLocationBaseControlOnOFF) {
        Marker acMarker;
        List<LatLng> acMarkerLatLngList = new ArrayList<>();
        CircleOptions acCircleOptions = new CircleOptions();
        // Draws the AC marker and, with control on, its blue circle. When the user is inside the
        // circle (for example radius 500 m with the user 300 m away), the camera centres between
        // user and AC at the circle's zoom minus 0.5. Otherwise, or with control off, it fits both
        // points.
        LatLng acLatLng = getMeAcLocation(); // get Ac Location (To set Ac Marker)
        removeMarkerAndCircle(); // to remove marker and circle due to update
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.title("").position(acLatLng).icon(BitmapDescriptorFactory.fromBitmap((getScreenViewBitmap(getAcMarkerView()))));
        acMarker = locationViewsHolder.mGoogleMap.addMarker(markerOptions);
        locationViewsHolder.markersList.add(acMarker);
        acMarkerLatLngList.add(acLatLng);
        acMarkerLatLngList.add(new LatLng(locationViewsHolder.latitude, locationViewsHolder.longitude));
        if (locationViewsHolder.locationBaseControl) {
            acCircleOptions.center(acLatLng).strokeWidth(5).fillColor(Color.TRANSPARENT).strokeColor(ContextCompat.getColor(mActivity, R.color.blue)).radius(locationViewsHolder.mRadius);
            locationViewsHolder.meAcCircle = locationViewsHolder.mGoogleMap.addCircle(acCircleOptions);
            locationViewsHolder.circlesList.add(locationViewsHolder.meAcCircle);
            // to check the distance between two location (Ac & current position) against the AC radius
            double distance = findDistance(locationViewsHolder.latitude,
                    locationViewsHolder.longitude, acLatLng.latitude, acLatLng.longitude);
            distance = distance * 1609.344; // miles to meters for comparison with the radius
            if (distance < locationViewsHolder.mRadius) {
                // calculate the center point
                // 0.5 is a decrement value so that Ac circle radius bar
                // will be shown properly with zoom
                LatLng centroid = computeCentroid(acMarkerLatLngList);
                locationViewsHolder.mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        centroid, (float) (getZoomLevel(locationViewsHolder.meAcCircle) - 0.5)));
            } else {
                setMapZoomLevel(acMarkerLatLngList, isLocationBaseControlOnOFF);
            }
        } else {
            setMapZoomLevel(acMarkerLatLngList, isLocationBaseControlOnOFF);
        }
    }

    public void setShowAllOnMap(boolean isLocationBaseControlOnOFF) {
        List<LatLng> acMarkerLatLngList = new ArrayList<>();
        MarkerOptions markerOptions;
        CircleOptions circleOptions;
        // One inflated marker view is reused for every pin: its colours, title and photo are set,
        // then it is turned into a bitmap before the next pin changes it. Each pin also gets a
        // circle of its radius around the AC, drawn in the pin's colour.
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View markerView = mInflater.inflate(R.layout.custom_marker_layout, null);
        TextView pinTittleTV = (TextView) markerView.findViewById(R.id.pinTittleTV);
        ImageView userPhotoBgIV = (ImageView) markerView.findViewById(R.id.userPhotoBgIV);
        View bottomCircleV = markerView.findViewById(R.id.bottomCircleV);
        View pinLineV = markerView.findViewById(R.id.pinLineV);
        ImageView userPhotoIV = (ImageView) markerView.findViewById(R.id.userPhotoIV);
        removeMarkerAndCircle();

        for (int index = 0; index < locationViewsHolder.applianceLocationInfoStructList.size(); index++) {
            pinTittleTV.setText(locationViewsHolder.applianceLocationInfoStructList.get(index).getPinTittle());
            pinTittleTV.setTextColor(ContextCompat.getColor(mActivity, locationViewsHolder.applianceLocationInfoStructList.get(index).getLocationColor()));
            getCircleShape(userPhotoBgIV).setColor(ContextCompat.getColor(mActivity, locationViewsHolder.applianceLocationInfoStructList.get(index).getLocationColor()));
            getCircleShape(bottomCircleV).setColor(ContextCompat.getColor(mActivity, locationViewsHolder.applianceLocationInfoStructList.get(index).getLocationColor()));
            pinLineV.setBackgroundColor(ContextCompat.getColor(mActivity, locationViewsHolder.applianceLocationInfoStructList.get(index).getLocationColor()));
            if (locationViewsHolder.applianceLocationInfoStructList.get(index).getProfilePhoto() != null) {
                app.appManager.makeImageCircle(mActivity, locationViewsHolder.applianceLocationInfoStructList.get(index).getProfilePhoto(), userPhotoIV, null, R.drawable.pin_person_icon);
            } else { // We will show default pin R.drawable.pin_person_icon with diff colors
                userPhotoIV.setBackgroundResource(R.drawable.pin_person_icon);
            }
            markerOptions = new MarkerOptions();
            markerOptions.title("").position(locationViewsHolder.applianceLocationInfoStructList.get(index).getLatLng()).icon(BitmapDescriptorFactory.fromBitmap(getScreenViewBitmap(markerView)));
            locationViewsHolder.markersList.add(locationViewsHolder.mGoogleMap.addMarker(markerOptions));
            circleOptions = new CircleOptions();
            circleOptions.center(getMeAcLocation()).strokeWidth(5).fillColor(Color.TRANSPARENT)
                    .strokeColor(ContextCompat.getColor(mActivity, locationViewsHolder.applianceLocationInfoStructList.get(index).getLocationColor()))
                    .radius(locationViewsHolder.applianceLocationInfoStructList.get(index).getRadius());
            locationViewsHolder.circlesList.add(locationViewsHolder.mGoogleMap.addCircle(circleOptions));
            acMarkerLatLngList.add(locationViewsHolder.applianceLocationInfoStructList.get(index).getLatLng());
        }
        LatLng acLatLng = getMeAcLocation(); // get Ac location (To set Ac Marker)
        acMarkerLatLngList.add(acLatLng);
        acMarkerLatLngList.add(new LatLng(locationViewsHolder.latitude, locationViewsHolder.longitude));
        Marker acMarker;
        acMarker = locationViewsHolder.mGoogleMap.addMarker(new MarkerOptions().title("").position(acLatLng).icon(BitmapDescriptorFactory.fromBitmap((getScreenViewBitmap(getAcMarkerView())))));
        locationViewsHolder.markersList.add(acMarker);
        // Starts from the user's distance to the AC, in meters like the loop below.
        double distance = 0;
        // With control on, the camera centres on all points only when the user and every pin lie
        // within the AC radius. With radius 500 m and the farthest pin 620 m away, it falls back
        // to fitting the bounds.
        if (locationViewsHolder.locationBaseControl) {
            circleOptions = new CircleOptions();
            circleOptions.center(acLatLng).strokeWidth(5).fillColor(Color.TRANSPARENT)
                    .strokeColor(ContextCompat.getColor(mActivity, R.color.blue)).radius(locationViewsHolder.mRadius);
            locationViewsHolder.meAcCircle = locationViewsHolder.mGoogleMap.addCircle(circleOptions);
            locationViewsHolder.circlesList.add(locationViewsHolder.meAcCircle);
            // to check the distance between two location (Ac & current position) against the AC radius
            distance = findDistance(locationViewsHolder.latitude,
                    locationViewsHolder.longitude, getMeAcLocation().latitude, getMeAcLocation().longitude);
            distance = Math.abs(distance * 1609.344); // miles to meters for comparison with the radius

            // take the largest distance from the Ac among all shown locations
            for (int index = 0; index < locationViewsHolder.applianceLocationInfoStructList.size(); index++) {
                double temp = 0;
                LatLng latLng = locationViewsHolder.applianceLocationInfoStructList.get(index).getLatLng();
                temp = findDistance(latLng.latitude, latLng.longitude, getMeAcLocation().latitude, getMeAcLocation().longitude);
                temp = Math.abs(temp * 1609.344); // miles to meters for comparison with the radius
                if (temp > distance) {
                    distance = temp;
                }
            }
            // check whether all locations lie within the Ac radius
            if (distance < locationViewsHolder.mRadius) {// 0.5 is a decrement value so that Ac circle radius bar will be shown properly with zoom
                LatLng centroid = computeCentroid(acMarkerLatLngList);
                locationViewsHolder.mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        centroid, (float) (getZoomLevel(locationViewsHolder.meAcCircle) - 0.5)));
            } else {
                setMapZoomLevel(acMarkerLatLngList, isLocationBaseControlOnOFF);
            }
        } else if (locationViewsHolder.circlesList.size() > 0) {
            setMapZoomLevel(acMarkerLatLngList, isLocationBaseControlOnOFF);
        } else {
            setMapZoomLevel(acMarkerLatLngList, isLocationBaseControlOnOFF);
        }
    }
    //****************************************************************************************************************************************
    //************************To find the distance between two Lat/ longs in miles ************************************************************

    private double findDistance(double lat1, double lon1, double lat2, double lon2) {
        // Uses the spherical law of cosines. The central angle in degrees times 60 gives nautical
        // miles, and times 1.1515 gives statute miles, about 69.09 miles per degree. Callers
        // multiply by 1609.344 to get meters.
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2))
                * Math.cos(deg2rad(theta));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        dist = dist * 60 * 1.1515;
        return (dist);
    }
    //************************To find the distance between two Lat/long end **************************************************************

    /*
    param - data is a list with LatLng containing latitude and longitude
    returns - the average of the latitudes and longitudes of the given points
     */
    private LatLng computeCentroid(List<LatLng> data) {
        // Callers always pass at least the AC and user points, so size is never 0 here.
        final int size = data.size();
        double latitude = 0;
        double longitude = 0;
        for (LatLng ll : data) {
            latitude += ll.latitude;
            longitude += ll.longitude;
        }
        return new LatLng(latitude / size, longitude / size);
    }

    //*********** To get Ac Latitude and longitude *******************************************************************
    public LatLng getMeAcLocation() {
        // Returns 0,0 when no valid group is selected; otherwise the coordinates of the group's
        // appliance.
        LatLng acLatLng = new LatLng(0, 0); // to set default Long and lat
        if (app.appManager.applianceGroupInfoStruct != null && app.appManager.applianceGroupInfoStruct.isValid()) {
            ApplianceInfoDetailStruct appliance = RealmQueries.getApplianceStructByGroupStruct(realm, app.appManager.applianceGroupInfoStruct);
            acLatLng = new LatLng(appliance.getApplianceLatitude(), appliance.getApplianceLongitude());
        } else {
            return acLatLng;
        }
        return acLatLng;
    }
    //************* To get the pin view for the custom pin ********************************

    public View getMarkerView() {
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View markerLayout = mInflater.inflate(R.layout.custom_marker_layout, null);
        return markerLayout;
    }
    //**************** To set the base map type *********************************************************

    public void setMapType() {
        // A checked map-type toggle shows the normal map with the 'off' icon; unchecked shows the
        // satellite map.
        if (locationViewsHolder.mapTypeTB.isChecked()) {
            locationViewsHolder.mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            locationViewsHolder.mapTypeTB.setBackgroundResource(R.drawable.map_off_icon);
        } else {
            locationViewsHolder.mGoogleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            locationViewsHolder.mapTypeTB.setBackgroundResource(R.drawable.map_on_icon);
        }
    }

    public static Bitmap getScreenViewBitmap(View view) {
        // Measures the detached view at its natural size, lays it out and copies its drawing cache
        // into a new bitmap, so the view may be changed afterwards. This is how marker layouts
        // become marker icons.
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache(true);
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false); // clear drawing cache
        return returnedBitmap;
    }

    //ME-User Marker
    public View getCurrentLocationMarkerView() {
        // The user's own pin: blue 'ME' title, blue ring and line, no bottom circle, and the
        // profile photo or the person icon.
        View currentLocationMarkerView = getMarkerView();
        TextView pinTittleTV = (TextView) currentLocationMarkerView.findViewById(R.id.pinTittleTV);
        ImageView userPhotoBgIV = (ImageView) currentLocationMarkerView.findViewById(R.id.userPhotoBgIV);
        View bottomCircleV = (View) currentLocationMarkerView.findViewById(R.id.bottomCircleV);
        View pinLineV = (View) currentLocationMarkerView.findViewById(R.id.pinLineV);

        ImageView userPhotoIV = (ImageView) currentLocationMarkerView.findViewById(R.id.userPhotoIV);
        getCircleShape(userPhotoBgIV).setColor(ContextCompat.getColor(mActivity, R.color.blue));
        getCircleShape(bottomCircleV).setColor(ContextCompat.getColor(mActivity, R.color.blue));
        pinLineV.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.blue));
        bottomCircleV.setVisibility(View.GONE);
        if (app.appManager.profileInfoStruct.getProfileImage() != null) {
            app.appManager.makeImageCircle(mActivity, app.appManager.profileInfoStruct.getProfileImage(), userPhotoIV, null, R.drawable.pin_person_icon);
        } else {
            userPhotoIV.setBackgroundResource(R.drawable.pin_person_icon);
        }
        pinTittleTV.setText("ME");
        pinTittleTV.setTextColor(ContextCompat.getColor(mActivity, R.color.blue));
        return currentLocationMarkerView;
    }

    public GradientDrawable getCircleShape(View view) {
        // The view's background must be a GradientDrawable; its colour is changed in place.
        GradientDrawable shape = (GradientDrawable) view.getBackground();
        return shape;
    }

    //AC Location Marker
    public View getAcMarkerView() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(R.layout.ac_marker_view, null);
    }

    public void removeMarkerAndCircle() {
        // Removes every tracked marker and circle and starts fresh lists. The ME marker is tracked
        // separately and stays.
        for (int i = 0; i < locationViewsHolder.markersList.size(); i++) {
            locationViewsHolder.markersList.get(i).remove();
        }
        for ( int i = 0; i < locationViewsHolder.circlesList.size(); i++) {
            locationViewsHolder.circlesList.get(i).remove();
        }
        locationViewsHolder.markersList = new ArrayList<>();
        locationViewsHolder.circlesList = new ArrayList<>();
    }

    public void onLocationServiceChange(final boolean isOn, boolean isLocationServerCallRequired) {
        // Saves the switch state as the group's location status, 1 or 0, and saves the geofence
        // commands when turning on. It then registers or removes the geofence and redraws
        // whichever map view is active.
        locationViewsHolder.locationBaseControl = isOn;
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (isOn) {
                    saveGeofenceCommands();
                    locationViewsHolder.updateRadiusLL.setVisibility(View.VISIBLE);
                    app.appManager.applianceGroupInfoStruct.setmLocationStatus(1);
                } else {
                    locationViewsHolder.updateRadiusLL.setVisibility(View.GONE);
                    app.appManager.applianceGroupInfoStruct.setmLocationStatus(0);
                }

                realm.copyToRealmOrUpdate(app.appManager.applianceGroupInfoStruct);
                realm.copyToRealmOrUpdate(locationViewsHolder.settingsInfoStruct);
            }
        });
        updateGeofence();
        if (locationViewsHolder.isShowME) {
            setMePlusAcOnMap(true);
        } else if (locationViewsHolder.isShowAll) {
            setShowAllOnMap(true);
        }
    }

    /**
     * Stores what GeofenceTransitionsIntentService sends on entering the AC's circle (the location
     * settings with power on) and on leaving it (power off), and the "userType#userName#acName"
     * its notifications name, user type 0 being the user's own AC.
     */
    private void saveGeofenceCommands() {
        ApplianceInfoDetailStruct appliance = RealmQueries.getApplianceStructByGroupStruct(realm, app.appManager.applianceGroupInfoStruct);
        ApplianceSettingsInfoStruct settings = new ApplianceSettingsInfoStruct();
        settings.setOperationMode(locationViewsHolder.settingsInfoStruct.getOperationMode());
        settings.setTemperatureMode(locationViewsHolder.settingsInfoStruct.getTemperatureMode());
        settings.setFanSpeedMode(locationViewsHolder.settingsInfoStruct.getFanSpeedMode());
        settings.setVerticalSwingOption(locationViewsHolder.settingsInfoStruct.getSwingMode());
        settings.setPowerStatus(app.appManager.ON);
        PrefManager.setMyStringPref(mActivity, appliance.getServerApplianceID() + "IRCodeON", encodeIR_Values(getCurrentRemoteID(appliance), settings));
        settings.setPowerStatus(app.appManager.OFF);
        PrefManager.setMyStringPref(mActivity, appliance.getServerApplianceID() + "IRCodeOFF", encodeIR_Values(getCurrentRemoteID(appliance), settings));
        PrefManager.setMyStringPref(mActivity, appliance.getServerApplianceID() + "USER_INFO", "0#" + app.appManager.profileInfoStruct.getName() + "#" + appliance.getApplianceName());
    }

    /**
     * While location control is on, Play services watch the AC's circle (request id
     * "<deviceId>--<userId>", as GeofenceTransitionsIntentService reads it) and deliver enter and
     * exit to that service; when it is off, the circle is removed.
     */
    private void updateGeofence() {
        String requestId = RealmQueries.getApplianceStructByGroupStruct(realm, app.appManager.applianceGroupInfoStruct).getServerApplianceID() + "--" + app.userID;
        if (locationViewsHolder.locationBaseControl) {
            Geofence geofence = new Geofence.Builder().setRequestId(requestId)
                    .setCircularRegion(getMeAcLocation().latitude, getMeAcLocation().longitude, (float) locationViewsHolder.mRadius)
                    .setExpirationDuration(app.appManager.GEOFENCE_EXPIRATION_IN_MILLISECONDS)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT).build();
            // FLAG_UPDATE_CURRENT reuses one PendingIntent, and adding a geofence with the same
            // request ID replaces the earlier one, so a radius change does not leave the old
            // circle registered.
            PendingIntent pendingIntent = PendingIntent.getService(mActivity, 0, new Intent(mActivity, GeofenceTransitionsIntentService.class), PendingIntent.FLAG_UPDATE_CURRENT);
            LocationServices.getGeofencingClient(mActivity).addGeofences(new GeofencingRequest.Builder().addGeofence(geofence).build(), pendingIntent);
        } else {
            LocationServices.getGeofencingClient(mActivity).removeGeofences(Collections.singletonList(requestId));
        }
    }

    public void decrementRadius() {
        // Steps shrink the radius by size: 100 m below 2 km, 200 m up to 5 km, 500 m above.
        // Nothing happens at 100 m or less. For example, 2000 becomes 1800 and 5500 becomes 5000.
        if (locationViewsHolder.mRadius > 100) {
            if (locationViewsHolder.mRadius < 2000) {
                locationViewsHolder.mRadius -= 100;
            } else if (locationViewsHolder.mRadius <= 5000) {
                locationViewsHolder.mRadius -= 200;
            } else if (locationViewsHolder.mRadius > 5000) {
                locationViewsHolder.mRadius -= 500;
            }
            radiusCalculation(true);
        }
    }

    public void incrementRadius() {
        // Below 10 km the radius grows by 100 m under 2 km, 200 m under 5 km and 500 m from 5 km.
        // The check is made before the step, so 9800 becomes 10300.
        if (locationViewsHolder.mRadius < 10000) {
            if (locationViewsHolder.mRadius < 2000) {
                locationViewsHolder.mRadius += 100;
            } else if (locationViewsHolder.mRadius < 5000) {
                locationViewsHolder.mRadius += 200;
            } else if (locationViewsHolder.mRadius >= 5000) {
                locationViewsHolder.mRadius += 500;
            }
            radiusCalculation(true);
        }
    }

    public void radiusCalculation(boolean shouldLocationBaseControlBeUpdated) {
        // Saves the radius on the group and redraws the AC view if it was chosen; this happens
        // once, as the flag is cleared. The label reads '850 m ' for 850 and '1.8 km' for 1800.
        // With true it also re-registers the geofence, resizes the circle, zooms to it and starts
        // the delayed server update.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                app.appManager.applianceGroupInfoStruct.setmRadius(locationViewsHolder.mRadius);
            }
        });
        if (locationViewsHolder.isShowAC) {
            locationViewsHolder.isShowAC = false;
            setAcLocationMarker();
        }
        if (locationViewsHolder.mRadius < 1000) {
            locationViewsHolder.mRadiusProgressTV.setText(String.format("%.0f", locationViewsHolder.mRadius) + " m ");
        } else {
            Double mRadiusTemp = locationViewsHolder.mRadius / 1000;
            locationViewsHolder.mRadiusProgressTV.setText(String.format("%.1f", mRadiusTemp) + " km");
        }
        if (shouldLocationBaseControlBeUpdated) {
            updateGeofence();
            locationViewsHolder.meAcCircle.setRadius(locationViewsHolder.mRadius);
            locationViewsHolder.mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(locationViewsHolder.meAcCircle.getCenter(), getZoomLevel(locationViewsHolder.meAcCircle)));
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                checkAndMakeSetRadiusCall(locationViewsHolder.mRadius);
                            }
                        });
                    } catch (Exception e) {

                    }
                }
            });
        }
    }

    public int getZoomLevel(Circle circle) {
        // Fits the circle with a margin: radius 1000 gives 1500 / 500 = 3, and 16 − log2(3) ≈
        // 14.4, cut to 14. Without a circle, 11 is used.
        int zoomLevel = 11;
        if (circle != null) {
            double radius = circle.getRadius();
            radius = radius + radius / 2;
            double scale = radius / 500;
            zoomLevel = (int) (16 - Math.log(scale) / Math.log(2));
        }
        return zoomLevel;
    }

    public void setMapZoomLevel(List<LatLng> locations, boolean zoom) {
        // Fits all non-null points into screen-sized bounds, with 35% of the screen width as
        // padding: 378 px on a 1080 px screen.
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < locations.size(); i++) {
            if (locations.get(i) != null && !locations.get(i).equals("NaN")) {
                builder.include(locations.get(i));
            }
        }
        LatLngBounds bounds = builder.build();
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        int padding = (int) (width * 0.35); // offset from edges of the map, 35% of screen width

        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);
        locationViewsHolder.mGoogleMap.animateCamera(cu);
    }

    // The three camera callbacks keep the scale bar matched to the current projection.
    @Override
    public void onCameraMove() {
        locationViewsHolder.scaleView.update(locationViewsHolder.mGoogleMap.getProjection(), locationViewsHolder.mGoogleMap.getCameraPosition());
    }

    @Override
    public void onCameraIdle() {
        locationViewsHolder.scaleView.update(locationViewsHolder.mGoogleMap.getProjection(), locationViewsHolder.mGoogleMap.getCameraPosition());

    }

    @Override
    public void onCameraChange(CameraPosition position) {
        locationViewsHolder.scaleView.update(locationViewsHolder.mGoogleMap.getProjection(), position);
    }


    @Override
    public void onMyLocationChange(Location location) {
        Log.e("Location", location.toString());
        // Each update redraws the ME marker at the new position, and setCurrentLocationMarker also
        // adds an AC marker.
        locationViewsHolder.location = location;
        locationViewsHolder.latitude = location.getLatitude();
        locationViewsHolder.longitude = location.getLongitude();
        setCurrentLocationMarker(new LatLng(locationViewsHolder.latitude, locationViewsHolder.longitude));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Ends auto-repeat when the finger is released. Radius flags just stop, while temperature
        // flags stop and then save and send the reached temperature once. Returning false keeps
        // clicks and long presses working.
        if (v.equals(locationViewsHolder.plusRadiusIV)) {
            if (event.getAction() == (MotionEvent.ACTION_UP)) {
                if (locationViewsHolder.autoIncrement) {
                    locationViewsHolder.autoIncrement = false;
                }
            }
        } else if (v.equals(locationViewsHolder.minusRadiusIV)) {
            if (event.getAction() == (MotionEvent.ACTION_UP)) {
                if (locationViewsHolder.autoDecrement) {
                    locationViewsHolder.autoDecrement = false;
                }
            }
        } else if (v.equals(modeViewsHolder.incrementTempIV)) {
            if (event.getAction() == (MotionEvent.ACTION_UP)) {
                if (modeViewsHolder.autoIncrement) {
                    modeViewsHolder.autoIncrement = false;
                    updateTemperature();
                }
            }
        } else if (v.equals(modeViewsHolder.decrementTempIV)) {
            if (event.getAction() == (MotionEvent.ACTION_UP)) {
                if (modeViewsHolder.autoDecrement) {
                    modeViewsHolder.autoDecrement = false;
                    updateTemperature();
                }
            }
        }
        return false;
    }

    /**
     * The running flag allows only one pending call. Further calls during the 3 s delay do
     * nothing, so quick taps in a row lead to at most one request, which sends the radius reached
     * by then.
     */
    public void checkAndMakeSetRadiusCall(final double mRadius) {
        // Needs a network connection to start. After 3 s the server update waits for a logged-in
        // user and a positive internet check, then reads the radius current at that moment rather
        // than the argument.
        if (app.methods.haveNetworkConnection(mActivity) && !modeViewsHolder.isLocationServerCallRunning) {
            modeViewsHolder.isLocationServerCallRunning = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                OnStatusCallBack statusCallBack = new OnStatusCallBack() {
                                    @Override
                                    public void onStatusFetched(boolean status) {
                                        if (status) {
                                            mActivity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    makeSetRadiusCall(locationViewsHolder.mRadius);
                                                }
                                            });
                                        }
                                    }
                                };
                                boolean isLoggedIn = app.appManager.profileInfoStruct.isLogin();
                                if (isLoggedIn) {
                                    app.methods.hasActiveInternetConnection(mActivity, statusCallBack);
                                }
                                modeViewsHolder.isLocationServerCallRunning = false;
                            }
                        });
                    } catch (Exception e) {

                    }
                }
            }, 3000);
        }
    }

    final void makeSetRadiusCall(double mRadius) {
        // Sends user, group, radius and the switch state as status 1 or 0; replies are not shown.
        // A group without a server ID is synced instead, and the radius is not sent.
        if (app.appManager.applianceGroupInfoStruct.getServerGroupID() != 0) {
            AsyncHttpClient client = new AsyncHttpClient();
            String url = AppManager.baseURL + "services/devices/set-radius?token=";
            RequestParams params = new RequestParams();
            params.put("user_id", app.appManager.applianceGroupInfoStruct.getRealmUserID());
            params.put("group_id", app.appManager.applianceGroupInfoStruct.getServerGroupID());
            params.put("radius", Double.valueOf(mRadius));
            if (mainActivityHolder.actionbarTB.isOn()) {
                params.put("status", 1);
            } else {
                params.put("status", 0);
            }
            JsonHttpResponseHandler handler = new JsonHttpResponseHandler() {


                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }

                @Override
                public void onFailure(final int statusCode, Header[] headers, final Throwable error, final JSONObject response) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String serverMessage = app.serverCalls.getServerMessage(response);
                        }
                    });
                }
            };
            app.serverCalls.checkTokenExpirationAndMakeCall(client, handler, mActivity, null, url, params);

        } else {
            OnStatusCallBack statusCallBack = new OnStatusCallBack() {
                @Override
                public void onStatusFetched(boolean status) {
                }
            };
            app.serverCalls.makeSyncUserDataCall(mActivity, statusCallBack, null, false, false);
        }
    }

    public void prioritySettingDialog() {
        // Three wheels choose the mode, temperature and fan speed used by location control,
        // starting from the stored location settings. Heat is left out for heat-locked models, and
        // the temperature list ends at 31 or 32 to match the model.
        final Dialog dialog = new Dialog(mActivity, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        View view = app.methods.getView(mActivity, R.layout.ac_priority_dialog_view);
        dialog.setContentView(view);


        final WheelView modeWheelView = (WheelView) dialog.findViewById(R.id.modeWheelView);
        final WheelView tempWheelView = (WheelView) dialog.findViewById(R.id.tempWheelView);
        final WheelView fanSpeedWheelView = (WheelView) dialog.findViewById(R.id.fanSpeedWheelView);

        Button doneBT = (Button) dialog.findViewById(R.id.doneBT);
        Button cancelBT = (Button) dialog.findViewById(R.id.cancelBT);

        modeWheelView.setWheelAdapter(new ArrayWheelAdapter(mActivity)); // 文本数据源
        app.methods.setCommonWheelStyle(mActivity, modeWheelView, app.appManager.showALLEventValue, locationViewsHolder.settingsInfoStruct.getOperationMode()-1);

        if (modeViewsHolder.settingsInfoStruct.isHeatLocked()) {
            modeWheelView.setWheelData(app.methods.createModeDataWithoutHeat());
        } else {
            modeWheelView.setWheelData(app.methods.createModeData());
        }

        tempWheelView.setWheelAdapter(new ArrayWheelAdapter(mActivity)); // 文本数据源
        app.methods.setCommonWheelStyle(mActivity, tempWheelView, app.appManager.showALLEventValue, locationViewsHolder.settingsInfoStruct.getTemperatureMode()-16);
        if(modeViewsHolder.settingsInfoStruct.getEndTempValue()== 31){
            tempWheelView.setWheelData(app.methods.createTemp31WheelData());
        }else {
            tempWheelView.setWheelData(app.methods.createTempWheelData());
        }
        app.methods.setWheelValue(mActivity, app.appManager.showALLEventValue, fanSpeedWheelView, app.appManager.showFan, locationViewsHolder.settingsInfoStruct.getFanSpeedMode()-1);

        doneBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locationViewsHolder.dialogIndexStruct.setModeIndex(modeWheelView.getCurrentPosition());
                locationViewsHolder.dialogIndexStruct.setTempIndex(tempWheelView.getCurrentPosition());
                locationViewsHolder.dialogIndexStruct.setFanIndex(fanSpeedWheelView.getCurrentPosition());

                // Wheel positions become stored values: mode +1, temperature +16, fan +1. Position
                // 8 on the temperature wheel stores 24.
                locationViewsHolder.settingsInfoStruct.setOperationMode(locationViewsHolder.dialogIndexStruct.getModeIndex()+1);
                locationViewsHolder.settingsInfoStruct.setTemperatureMode(locationViewsHolder.dialogIndexStruct.getTempIndex()+16);
                locationViewsHolder.settingsInfoStruct.setFanSpeedMode(locationViewsHolder.dialogIndexStruct.getFanIndex()+1);

                // Swing is copied from the mode tab's settings.
                locationViewsHolder.settingsInfoStruct.setSwingMode(modeViewsHolder.settingsInfoStruct.getSwingMode());

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.copyToRealmOrUpdate(locationViewsHolder.settingsInfoStruct);
                    }
                });
                // The geofence IR commands are rebuilt from the new values before the upload.
                saveGeofenceCommands();

                makeSetGeofenceCall();
                dialog.dismiss();
            }
        });

        cancelBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    private ApplianceSettingsInfoStruct decodeIR(String encodedIrData, String remoteId) {
        // Returns a new unmanaged settings object decoded from IR data. Empty input, or a result
        // other than errorCode 300, returns it with default values. Any non-zero vertical swing
        // becomes manual swing with option 2.
        ApplianceSettingsInfoStruct applianceSettingsInfoStruct = new ApplianceSettingsInfoStruct();
        if (encodedIrData == null || encodedIrData.equals("") || ((remoteId == null) || remoteId.equals(""))) {
            return applianceSettingsInfoStruct;
        }

        JSONObject irDataRequestObject = new JSONObject();
        try {
            irDataRequestObject.put("remoteId", Integer.parseInt(remoteId));
            irDataRequestObject.put("encodedIrData", encodedIrData);
            String result = mainActivityHolder.irManager.decodeRemoteIrData(irDataRequestObject.toString());
            try {
                JSONObject jsonObject = new JSONObject(result);
                int errorCode = jsonObject.optInt("errorCode");
                if (errorCode == 300) {
                    JSONObject decodedJsonObject = jsonObject.optJSONObject("decodedIrJson");
                    int autoEvapOnOff = decodedJsonObject.optInt("autoEvapOnOff");
                    if (autoEvapOnOff == app.appManager.OFF) {
                        applianceSettingsInfoStruct.setAutoCleanOption(app.appManager.OFF);
                    } else if (autoEvapOnOff == app.appManager.ON) {
                        applianceSettingsInfoStruct.setAutoCleanOption(app.appManager.ON);
                    }
                    int displayOnOff = decodedJsonObject.optInt("displayOnOff");
                    if (displayOnOff == app.appManager.OFF) {
                        applianceSettingsInfoStruct.setDisplayOption(app.appManager.OFF);
                    } else if (displayOnOff == app.appManager.ON) {
                        applianceSettingsInfoStruct.setDisplayOption(app.appManager.ON);
                    }
                    applianceSettingsInfoStruct.setFanSpeedMode(decodedJsonObject.optInt("fanSpeed")+1);
                    applianceSettingsInfoStruct.setOperationMode(decodedJsonObject.optInt("operationMode") + 1);
                    int powerOnOff = decodedJsonObject.optInt("powerOnOff");
                    if (powerOnOff == app.appManager.OFF) {
                        applianceSettingsInfoStruct.setPowerStatus(app.appManager.OFF);
                    } else if (powerOnOff == app.appManager.ON) {
                        applianceSettingsInfoStruct.setPowerStatus(app.appManager.ON);
                    }
                    applianceSettingsInfoStruct.setTemperatureMode(decodedJsonObject.optInt("setTemperature"));
                    applianceSettingsInfoStruct.setHorizontalSwingOption(decodedJsonObject.optInt("swingHorizontal")+1);
                    int swingVertical = decodedJsonObject.optInt("swingVertical");

                    if (swingVertical == 0) {
                        applianceSettingsInfoStruct.setVerticalSwingOption(1);
                        applianceSettingsInfoStruct.setSwingMode(1);
                    } else {
                        applianceSettingsInfoStruct.setVerticalSwingOption(2);
                        applianceSettingsInfoStruct.setSwingMode(2);
                    }
                    int turboOnOff = decodedJsonObject.optInt("turboOnOff");
                    if (turboOnOff == app.appManager.OFF) {
                        applianceSettingsInfoStruct.setTurboOption(0);
                    } else if (turboOnOff == app.appManager.ON) {
                        applianceSettingsInfoStruct.setTurboOption(1);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return applianceSettingsInfoStruct;
    }

    public void userPriorityDialog() {
        // Lists the shared users' pins in order. The settings button opens the priority dialog and
        // closes this one.
        final Dialog dialog = new Dialog(mActivity, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.user_priority_dialog_view);

        ListView userLV = (ListView) dialog.findViewById(R.id.userLV);
        Button doneBT = (Button) dialog.findViewById(R.id.doneBT);
        Button settingBT = (Button) dialog.findViewById(R.id.settingBT);

        UserPriorityAdapter userPriorityAdapter = new UserPriorityAdapter(locationViewsHolder.applianceLocationInfoStructList);
        userLV.setAdapter(userPriorityAdapter);

        doneBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        settingBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prioritySettingDialog();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /* ------------------ * Adapters Declarations.
    ------------------ */
    class UsagePagerAdapter extends FragmentPagerAdapter {

        public UsagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Daily, weekly and monthly pages. The count comes from app.appManager.int_items, as for
         * the schedule pager.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {

                case 0:
                    return new UsageDailySubFragment();
                case 1:
                    return new UsageWeeklySubFragment();
                case 2:
                    return new UsageMonthlySubFragment();
            }
            return null;
        }

        @Override
        public int getCount() {
            return app.appManager.int_items;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {

                case 0:
                    return "Daily";
                case 1:
                    return "Weekly";
                case 2:
                    return "Monthly";
            }
            return null;
        }
    }

    /* --------------------------------------------------------------
     * Server Calls Logic
     --------------------------------------------------------------*/

    private void makeSetGeofenceCall() {

        // Uploads the location-control status and its mode, temperature, fan and swing. Groups
        // without a server ID send nothing.
        if (app.appManager.applianceGroupInfoStruct.getServerGroupID() != 0) {

            AsyncHttpClient client = new AsyncHttpClient();
            String url = app.appManager.baseURL + "services/groups/location-base-control" + "?token=";

            RequestParams params = new RequestParams();
            params.put("group_id", app.appManager.applianceGroupInfoStruct.getServerGroupID());
            params.put("location_base_status", locationViewsHolder.settingsInfoStruct.getLocationBaseStatus());
            params.put("operation_mode", locationViewsHolder.settingsInfoStruct.getOperationMode());
            params.put("mode_temprature", locationViewsHolder.settingsInfoStruct.getTemperatureMode());
            params.put("fan_speed", locationViewsHolder.settingsInfoStruct.getFanSpeedMode());
            params.put("swing", locationViewsHolder.settingsInfoStruct.getSwingMode());

            OnJSONResponseCallback o = new OnJSONResponseCallback() {
                @Override
                public void onResponseFetched(int returnCode, String response) {
                    if (returnCode == 1) {
                        app.parsingCalls.parseCommonCallResponse(mActivity, response);
                    } else {
                        app.methods.showDialog(mActivity, "Failure", response, false);
                    }
                }
            };
            app.serverCalls.checkTokenExpirationAndMakeCall(client, o, mActivity, null, url, params);
        }
    }

    /* -------------------------------------------------------------
    * Usage Tab Logic
    ------------------------------------------------------------- */
    public void updateUsageViewInfo() {

        /* -----------------------------------------------------
         * Initialize the adapters and set corresponding listeners
        ----------------------------------------------------- */
        usageViewsHolder.usageViewPager.setAdapter(new UsagePagerAdapter(getSupportFragmentManager()));
        usageViewsHolder.lineChartDateTV.setOnClickListener(this);
        mainActivityHolder.syncIV.setOnClickListener(this);

        /* -----------------------------------------------------
         * Set the view pager current user interface setting.
        ----------------------------------------------------- */
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {

                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // The week index is the current week of the month minus one and never
                            // below 0, so the third week gives 2.
                            mainActivityHolder.dialogIndexStruct.setWeeklyIndex(Math.max(0, Calendar.getInstance().get(Calendar.WEEK_OF_MONTH) - 1));
                            usageViewsHolder.usageTabLayout.setupWithViewPager(usageViewsHolder.usageViewPager);
                            getAndManageUsageValuesFromRealm();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        /* -----------------------------------------------------
         * Set the view pager listeners to take the actions when the view pager status get changed.
        ----------------------------------------------------- */

        usageViewsHolder.usageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updatePagerStatusUsage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        /* -----------------------------------------------------
         * On Complete Call Back implementation of Sync Manager.
        ----------------------------------------------------- */
        usageViewsHolder.statusCallBack = new OnCompleteStatusCallBack() {
            @Override
            public void OnComplete(String key, boolean isMemoryFull, int status) {

                // The dialog closes when any device reports completion, and that device's manager
                // is removed from the map.
                app.methods.dismissProgressDialog(app.appManager.progressDialog);
                if (usageViewsHolder.usageSyncHashMap != null && usageViewsHolder.usageSyncHashMap.containsKey(key)) {
                    usageViewsHolder.usageSyncHashMap.remove(key);
                    if (usageViewsHolder.usageSyncHashMap.size() == 0) {
                        app.methods.dismissProgressDialog(app.appManager.progressDialog);
                    }

                }
            }
        };

    }

    public void updatePagerStatusUsage(int pagerPosition) {

        // Sets the date label for the page: today's date, 'Week N' for the current week of the
        // month, or the month name.
        Calendar c = Calendar.getInstance();
        app.appManager.pagerStatus = pagerPosition;
        // 0 = daily, 1 = weekly, 2 = monthly
        if (app.appManager.pagerStatus == 0) {
            usageViewsHolder.lineChartDateTV.setText(app.appManager.dateRequireFormat.format(c.getTime()));
        } else if (app.appManager.pagerStatus == 1) {
            usageViewsHolder.lineChartDateTV.setText("Week " + Calendar.getInstance().get(Calendar.WEEK_OF_MONTH));
        } else if (app.appManager.pagerStatus == 2) {
            SimpleDateFormat month_date = new SimpleDateFormat("MMMM");
            usageViewsHolder.lineChartDateTV.setText(month_date.format(c.getTime()));
        }

    }

    // Builds the usage series for the charts. It finds the earliest and latest record across the
    // group's devices and clamps the start to 30 days ago. It then walks back from the latest time
    // one minute at a time, combining each device's record found within 300 s either side. A
    // minute counts as OFF when the last device in the list has no record there.
    public void getAndManageUsageValuesFromRealm() {

        makeGetUsageValueCall();
        usageViewsHolder.applianceList = RealmQueries.getApplianceListByGroupStruct(app.appManager.applianceGroupInfoStruct);
        usageViewsHolder.usageInfoStructList = new ArrayList<ApplianceUsageInfoStruct>();
        ArrayList<Long> deviceIDList = new ArrayList<>();
        long maxTime = 0;
        long minTime = 0;
        // 30 days in seconds: 60 × 60 × 24 × 30 = 2,592,000.
        long oneMonthTillNow = ((System.currentTimeMillis() / 1000) - (60 * 60 * 24 * 30));

        for (int i = 0; i < usageViewsHolder.applianceList.size(); i++) {

            ApplianceInfoDetailStruct infoDetailStruct = usageViewsHolder.applianceList.get(i);
            infoDetailStruct.getRealmGroupID();
            long deviceID = infoDetailStruct.getRealmApplianceID();

            if (realm.where(ApplianceUsageInfoStruct.class).equalTo("realmDeviceID", deviceID).count() > 0) {
                Number maxTimeValue =
                        realm.where(ApplianceUsageInfoStruct.class).equalTo("realmDeviceID", deviceID).max
                                ("recordTimeStamp");

                Number minTimeValue =
                        realm.where(ApplianceUsageInfoStruct.class).equalTo("realmDeviceID", deviceID).min
                                ("recordTimeStamp");

                // The first device seeds the range and later devices widen it, so devices spanning
                // 1000–2000 and 1500–2600 give 1000–2600.
                if (i == 0 && maxTimeValue != null && minTimeValue != null) {
                    maxTime = maxTimeValue.longValue();
                    minTime = minTimeValue.longValue();
                } else {
                    if (maxTimeValue != null && maxTime < maxTimeValue.longValue()) {
                        maxTime = maxTimeValue.longValue();
                    }
                    if (minTimeValue != null && minTime > minTimeValue.longValue()) {
                        minTime = minTimeValue.longValue();
                    }
                }
            }
            deviceIDList.add(infoDetailStruct.getRealmApplianceID());
        }

        ApplianceUsageInfoStruct pastUIUsageStruct = null;

        // Only look back one month at most
        if (minTime < oneMonthTillNow) {
            minTime = oneMonthTillNow;
        }

        // Walk back in one-minute steps, averaging the devices' records around each point
        while (maxTime > minTime) {

            // greaterValue is the lower bound (maxTime − 300) and lessValue the upper (maxTime +
            // 300), so neighbouring minutes' windows overlap.
            long greaterValue = maxTime - 300;
            long lessValue = maxTime + 300;
            modeViewsHolder.settingsInfoStruct.getTemperatureMode();

            double modeUsageValue = 0.00;
            double humidityUsageValue = 0;
            // The divisor starts at 1 and becomes 2 after the first hit, giving a running pairwise
            // mean. Rooms at 24 and 26 give 25, and a third at 28 gives (25 + 28) / 2 = 26.5.
            double numberOfItemSended = 1.00;
            ApplianceUsageInfoStruct infoStruct = new ApplianceUsageInfoStruct();


            for (int i = 0; i < deviceIDList.size(); i++) {

                long deviceID = deviceIDList.get(i);
                pastUIUsageStruct = realm.where(ApplianceUsageInfoStruct.class).equalTo("realmDeviceID",
                        deviceID).greaterThanOrEqualTo("recordTimeStamp", greaterValue).
                        lessThanOrEqualTo("recordTimeStamp", lessValue).findFirst();

                if (pastUIUsageStruct != null) {

                    modeUsageValue = modeUsageValue + pastUIUsageStruct.getRoomTempUsage();
                    modeUsageValue = modeUsageValue / numberOfItemSended;
                    humidityUsageValue = (humidityUsageValue + pastUIUsageStruct.getHumidityUsage()) / (numberOfItemSended);
                    infoStruct.setRoomTempUsage(modeUsageValue);
                    infoStruct.setHumidityUsage(humidityUsageValue / 2);
                    infoStruct.setSetTempUsage(0.0);
                    infoStruct.setOFF(false);
                    numberOfItemSended = 2;
                } else {

                    infoStruct.setAcModeUsage(0.0);
                    infoStruct.setOFF(true);
                }
            }
            usageViewsHolder.usageInfoStructList.add(infoStruct);
            // One point per minute: 3600 s between newest and oldest gives 60 points, newest
            // first.
            maxTime = maxTime - 60;
        }
        // A new adapter rebuilds the pages so they chart the new list.
        usageViewsHolder.usageViewPager.setAdapter(new UsagePagerAdapter(getSupportFragmentManager()));
    }

    private void makeGetUsageValueCall() {

        // Requests usage for the group, sending its Realm ID as device_id. The reply goes through
        // the common parser.
        if (app.appManager.applianceGroupInfoStruct.getServerGroupID() != 0) {
            AsyncHttpClient client = new AsyncHttpClient();
            String url = app.appManager.baseURL + "services/devices/get-usage" + "?token=";
            RequestParams params = new RequestParams();
            params.put("device_id", app.appManager.applianceGroupInfoStruct.getRealmGroupID());

            OnJSONResponseCallback o = new OnJSONResponseCallback() {
                @Override
                public void onResponseFetched(int returnCode, String response) {
                    if (returnCode == 1) {
                        app.parsingCalls.parseCommonCallResponse(mActivity, response);
                    } else {
                        app.methods.showDialog(mActivity, "Failure", response, false);
                    }
                }
            };
            app.serverCalls.checkTokenExpirationAndMakeCall(client, o, mActivity, null, url, params);
        }
    }

    private void syncUsageData() {

        // Starts one DeviceSyncManger per appliance, keyed by Realm appliance ID followed by MAC
        // address. parseResponse hands commands 49 and 51 to the entry whose key matches the
        // message key, and OnComplete removes each entry.
        app.appManager.progressDialog = ProgressDialog.show(mActivity, "Please wait", "Usage Data Syncing...");
        usageViewsHolder.usageSyncHashMap = new HashMap<>();
        RealmList<ApplianceInfoDetailStruct> List = RealmQueries.getApplianceListByGroupStruct(app.appManager.applianceGroupInfoStruct);
        for (int i = 0; i < List.size(); i++) {
            ApplianceInfoDetailStruct struct = realm.copyFromRealm(List.get(i));
            String deviceID = struct.getRealmApplianceID() + struct.getApplianceMacAddress();
            DeviceSyncManger manger = new DeviceSyncManger(mActivity, usageViewsHolder.statusCallBack);
            manger.startSyncData(struct);
            usageViewsHolder.usageSyncHashMap.put(deviceID, manger);
        }
    }

    /* -------------------------------------------------------------
    * Initializing the line charts
     -------------------------------------------------------------*/

    public void initLineChart(Activity activity, View layout, int pagerType) {

        // The three charts are looked up in the page layout and kept in app.appManager. pagerType
        // picks the daily, weekly or monthly axes.
        app.appManager.multiLineChart = (LineChart) layout.findViewById(R.id.multiLineChart);
        app.appManager.modeLineChart = (LineChart) layout.findViewById(R.id.modeLineChart);
        app.appManager.powerConsumptionLineChart = (LineChart) layout.findViewById(R.id.powerConsumptionLineChart);

        if (pagerType == app.appManager.DAILY_CHART_SETTING) {
            makeDailyChart();
        } else if (pagerType == app.appManager.WEEKLY_CHART_SETTING) {
            makeWeeklyChart();
        } else if (pagerType == app.appManager.MONTHLY_CHART_SETTING) {
            makeMonthlyChart();
        }
        /** INITIALIZING font styling method **/
        app.fontType.setFontType(layout);
    }

    public void makeDailyChart() {

        initMultiLineChart(app.appManager.DAILY_CHART_SETTING);
        initModeChart(app.appManager.DAILY_CHART_SETTING);
        initPowerConsumptionChart(app.appManager.DAILY_CHART_SETTING);
    }

    public void makeWeeklyChart() {

        initMultiLineChart(app.appManager.WEEKLY_CHART_SETTING);
        initModeChart(app.appManager.WEEKLY_CHART_SETTING);
        initPowerConsumptionChart(app.appManager.WEEKLY_CHART_SETTING);
    }

    public void makeMonthlyChart() {

        initMultiLineChart(app.appManager.MONTHLY_CHART_SETTING);
        initModeChart(app.appManager.MONTHLY_CHART_SETTING);
        initPowerConsumptionChart(app.appManager.MONTHLY_CHART_SETTING);
    }

    /*
        Initialization of multi line chart
     */
    public void initMultiLineChart(int pagerStatus) {

        // setting initializations
        setChartSetting(app.appManager.multiLineChart);

        //Defining the x-axis values settings
        XAxis multiLineChartXAxis = app.appManager.multiLineChart.getXAxis();
        setChartXAxisValue(pagerStatus, multiLineChartXAxis);

        //Defining to left y-axis values settings
        YAxis multiLineChartYAxisLeft = app.appManager.multiLineChart.getAxisLeft();
        setChartYAxisLeftValue(app.appManager.MULTI_CHART, multiLineChartYAxisLeft);

        //Defining to right y-axis values settings
        YAxis multiLineChartYAxisRight = app.appManager.multiLineChart.getAxisRight();
        // setChartSetting turns the right axis off for every chart; this chart turns it back on.
        multiLineChartYAxisRight.setEnabled(true);
        setChartYAxisRightValue(app.appManager.MULTI_CHART, multiLineChartYAxisRight);

        // setting data
        setMultiLineChartData();
    }

    /*
        Initialization of mode chart
     */
    public void initModeChart(int pagerStatus) {

        // setting initializations
        setChartSetting(app.appManager.modeLineChart);

        //Defining the x-axis values settings
        XAxis modeLineChartXAxis = app.appManager.modeLineChart.getXAxis();
        setChartXAxisValue(pagerStatus, modeLineChartXAxis);

        //Defining the to left y-axis values settings
        YAxis modeLineChartYAxisLeft = app.appManager.modeLineChart.getAxisLeft();
        setChartYAxisLeftValue(app.appManager.MODE_CHART, modeLineChartYAxisLeft);

        // setting data
        setModeLineChartData();
    }

    /*
        Initialization of power consumption chart
     */
    public void initPowerConsumptionChart(int pagerStatus) {

        // setting initializations
        setChartSetting(app.appManager.powerConsumptionLineChart);

        //Defining the x-axis values settings
        XAxis powerConsumptionLineChartXAxis = app.appManager.powerConsumptionLineChart.getXAxis();
        setChartXAxisValue(pagerStatus, powerConsumptionLineChartXAxis);

        //Defining the y-axis values settings
        YAxis powerConsumptionLineChartYAxisLeft = app.appManager.powerConsumptionLineChart.getAxisLeft();
        setChartYAxisLeftValue(app.appManager.POWER_CONSUMPTION_CHART, powerConsumptionLineChartYAxisLeft);

        // setting data
        setPowerConsumptionLineChartData();
    }

    /*
        Setting style and initializations to line charts
     */
    public void setChartSetting(LineChart myLineChart) {

        // Remove description
        myLineChart.setDescription("");

        // Charts are display-only: touch, drag, scale and pinch zoom are all off, and the legend
        // is hidden.
        myLineChart.setTouchEnabled(false);
        myLineChart.setDragEnabled(false);
        myLineChart.setScaleEnabled(false);
        myLineChart.setDrawBorders(true);

        // disable pinch zoom
        myLineChart.setPinchZoom(false);

        // Remove all color background
        myLineChart.setDrawGridBackground(false);

        //Defining the right side of the y-axis
        YAxis rightYAxis = myLineChart.getAxisRight();
        rightYAxis.setEnabled(false);
        rightYAxis.setDrawAxisLine(true);

        //Defining the legend
        Legend legend = myLineChart.getLegend();
        legend.setEnabled(false);

        // Animate the chart
        myLineChart.animate();
        myLineChart.invalidate();
    }

    /*
        Setting the values at x axis of line chart
     */
    public void setChartXAxisValue(int pagerStatus, XAxis xAxis) {

        // The x axis starts at 0. Daily runs to 1440 (24 × 60) with labels 0h, 12h and 24h; weekly
        // runs to 7 × 144 with the last seven day names; monthly runs to 5 × 144 with four week
        // labels. The labels are handed to ChartXAxisBottomValues.
        String[] xAxisValues = new String[]{};

        if (pagerStatus == app.appManager.DAILY_CHART_SETTING) {
            xAxisValues = new String[]{"0h", "12h", "24h"};

            xAxis.setLabelCount(xAxisValues.length, true);
            xAxis.setAxisMaxValue(1440);

        } else if (pagerStatus == app.appManager.WEEKLY_CHART_SETTING) {
            xAxisValues = calculatePastSevenDays();

            xAxis.setLabelCount(xAxisValues.length, true);
            xAxis.setAxisMaxValue(7 * 144);

        } else if (pagerStatus == app.appManager.MONTHLY_CHART_SETTING) {
            xAxisValues = new String[]{"Week1", "Week2", "Week3", "Week4"};

            xAxis.setLabelCount(xAxisValues.length, true);
            xAxis.setAxisMaxValue(5 * 144);
        }
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(app.getBoldFontType());
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setEnabled(true);
        xAxis.setAxisMinValue(0);
        xAxis.setValueFormatter(new ChartXAxisBottomValues(pagerStatus, xAxisValues));
    }

    /*
        Setting the values at left y axis of line chart
     */
    public void setChartYAxisLeftValue(int chartType, YAxis yAxis) {

        String[] yAxisValues;

        // The multi chart runs from 10 to 51 with five labels. The mode chart's range of −0.1 to
        // 4.09 places OFF, HEAT, DRY, FAN and COOL at 0 to 4. The power chart runs from −0.2 to
        // 8.2.
        if (chartType == app.appManager.MULTI_CHART) {
            yAxis.setAxisMinValue(10);
            yAxis.setAxisMaxValue(51);
            yAxis.setLabelCount(5);
        } else if (chartType == app.appManager.MODE_CHART) {
            yAxisValues = new String[]{"OFF", "HEAT", "DRY", "FAN", "COOL"};
            yAxis.setAxisMinValue(-0.1f);
            yAxis.setAxisMaxValue(4.09f);
            yAxis.setLabelCount(4);
            yAxis.setValueFormatter(new ChartYAxisLeftValues(yAxisValues));
        } else if (chartType == app.appManager.POWER_CONSUMPTION_CHART) {
            yAxis.setAxisMinValue(-0.2f);
            yAxis.setAxisMaxValue(8.20f);
            yAxis.setLabelCount(5);
        }
        yAxis.removeAllLimitLines();
        yAxis.disableGridDashedLine();
        yAxis.setDrawAxisLine(false);
        yAxis.setEnabled(true);
        yAxis.setTextColor(Color.BLACK);
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setDrawGridLines(false);
    }

    /*
        Setting the values at right y axis of line chart
     */
    public void setChartYAxisRightValue(int chartType, YAxis yAxis) {

        String[] yAxisValues;

        if (chartType == app.appManager.MULTI_CHART) {
            // The right axis runs from 10 to 50 with four labels drawn from the given list.
            yAxisValues = new String[]{"10", "30", "50", "70", "90"};
            yAxis.removeAllLimitLines();
            yAxis.setAxisMaxValue(50);
            yAxis.setAxisMinValue(10);
            yAxis.setDrawAxisLine(false);
            yAxis.setDrawGridLines(false);
            yAxis.setValueFormatter(new ChartXAxisRightValue(yAxisValues));
            yAxis.disableGridDashedLine();
            yAxis.setLabelCount(4);
        }
    }

    public void setMultiLineChartData() {
        // Splits the usage list into runs of non-OFF minutes. An OFF minute after a run closes it
        // and copies the run into list1, list2 and list3; a run still open at the end is added to
        // list3. The list is walked twice, the second pass shifted right by its size plus 40. Only
        // humidity entries end up in the chart's data.
        ArrayList<ArrayList<Entry>> list1 = new ArrayList<>();
        ArrayList<ArrayList<Entry>> list2 = new ArrayList<>();
        ArrayList<ArrayList<Entry>> list3 = new ArrayList<>();
        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<Entry> entries2 = new ArrayList<>();
        ArrayList<Entry> entries3 = new ArrayList<>();
        boolean nextIntervalED = true;
        for (int i = 0; i < usageViewsHolder.usageInfoStructList.size(); i++) {
            ApplianceUsageInfoStruct applianceUsageInfoStruct = usageViewsHolder.usageInfoStructList.get(i);
            // ON, ON, OFF, ON closes the run [0, 1] at the OFF and adds [3] at the end.
            if (!applianceUsageInfoStruct.isOFF()) {
                nextIntervalED = true;
                entries.add(new Entry(i, Float.parseFloat(String.valueOf(applianceUsageInfoStruct.getRoomTempUsage()))));
                entries2.add(new Entry(i, Float.parseFloat(String.valueOf(applianceUsageInfoStruct.getSetTempUsage()))));
                entries3.add(new Entry(i, Float.parseFloat(String.valueOf(applianceUsageInfoStruct.getHumidityUsage()))));
                if (i == usageViewsHolder.usageInfoStructList.size() - 1) {
                    list3.add(entries3);
                }
            } else {
                if (nextIntervalED) {
                    ArrayList<Entry> newList1 = new ArrayList<>();
                    ArrayList<Entry> newList2 = new ArrayList<>();
                    ArrayList<Entry> newList3 = new ArrayList<>();
                    newList1 = (ArrayList<Entry>) entries.clone();
                    newList2 = (ArrayList<Entry>) entries2.clone();
                    newList3 = (ArrayList<Entry>) entries3.clone();
                    list1.add(newList1);
                    list2.add(newList2);
                    list3.add(newList3);
                    entries.clear();
                    entries2.clear();
                    entries3.clear();
                    nextIntervalED = false;
                }
            }
        }
        // With 60 points, the second pass starts at x = 100.
        int ofThisMuchIncreseVal = usageViewsHolder.usageInfoStructList.size() + 40;
        for (int i = 0; i < usageViewsHolder.usageInfoStructList.size(); i++) {
            ApplianceUsageInfoStruct applianceUsageInfoStruct = usageViewsHolder.usageInfoStructList.get(i);
            if (!applianceUsageInfoStruct.isOFF()) {
                nextIntervalED = true;
                entries.add(new Entry(i + ofThisMuchIncreseVal, Float.parseFloat(String.valueOf(applianceUsageInfoStruct.getRoomTempUsage()))));
                entries2.add(new Entry(i + ofThisMuchIncreseVal, Float.parseFloat(String.valueOf(applianceUsageInfoStruct.getSetTempUsage()))));
                entries3.add(new Entry(i + ofThisMuchIncreseVal, Float.parseFloat(String.valueOf(applianceUsageInfoStruct.getHumidityUsage()))));

                if (i == usageViewsHolder.usageInfoStructList.size() - 1) {
                    list3.add(entries3);
                }
            } else {
                if (nextIntervalED) {
                    ArrayList<Entry> newList1 = new ArrayList<>();
                    ArrayList<Entry> newList2 = new ArrayList<>();
                    ArrayList<Entry> newList3 = new ArrayList<>();
                    newList1 = (ArrayList<Entry>) entries.clone();
                    newList2 = (ArrayList<Entry>) entries2.clone();
                    newList3 = (ArrayList<Entry>) entries3.clone();
                    list1.add(newList1);
                    list2.add(newList2);
                    list3.add(newList3);
                    entries.clear();
                    entries2.clear();
                    entries3.clear();
                    nextIntervalED = false;
                }
            }
        }
        setMultiLineChartDataSet(list1, list2, list3);

        if (app.appManager.multiLineChart.getData() != null && app.appManager.multiLineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) app.appManager.multiLineChart.getData().getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) app.appManager.multiLineChart.getData().getDataSetByIndex(0);
            LineDataSet set3 = (LineDataSet) app.appManager.multiLineChart.getData().getDataSetByIndex(0);
            set1.setValues(entries);
            set2.setValues(entries2);
            set3.setValues(entries3);
            app.appManager.multiLineChart.getData().notifyDataChanged();
            app.appManager.multiLineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(entries, "DataSet 1");
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCubicIntensity(0.2f);
            set1.setDrawFilled(true);
            set1.setDrawCircles(false);
            set1.setValueTextSize(9f);
            set1.setDrawValues(false);
            set1.setLineWidth(1.8f);
            set1.setCircleRadius(4f);
            set1.setCircleColor(Color.WHITE);
            set1.setColor(Color.BLUE);
            set1.setFillColor(Color.BLUE);
            set1.setFillAlpha(100);
            set1.setDrawHorizontalHighlightIndicator(false);
            set1.setFillFormatter(new FillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return -10;
                }
            });

            LineDataSet set2 = new LineDataSet(entries2, "DataSet 2");
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set2.setCubicIntensity(0.2f);
            set2.setDrawFilled(true);
            set2.setDrawCircles(false);
            set2.setValueTextSize(9f);
            set2.setHighlightLineWidth(0f);
            set2.setDrawValues(false);
            set2.setLineWidth(1.8f);
            set2.setCircleRadius(4f);
            set2.setCircleColor(Color.WHITE);
            set2.setColor(Color.RED);
            set2.setFillColor(Color.RED);
            set2.setFillAlpha(100);
            set2.setDrawHorizontalHighlightIndicator(false);
            set2.setFillFormatter(new FillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return -10;
                }
            });

            LineDataSet set3 = new LineDataSet(entries3, "DataSet 3");
            set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set3.setCubicIntensity(0.2f);
            set3.setDrawFilled(true);
            set3.setDrawCircles(false);
            set3.setValueTextSize(9f);
            set3.setHighlightLineWidth(0f);
            set3.setDrawValues(false);
            set3.setLineWidth(1.8f);
            set3.setCircleRadius(4f);
            set3.setCircleColor(Color.WHITE);
            set3.setColor(Color.GREEN);
            set3.setFillColor(Color.GREEN);
            set3.setFillAlpha(100);
            set3.setDrawHorizontalHighlightIndicator(false);
            set3.setFillFormatter(new FillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return -10;
                }
            });
            // only the humidity dataset is shown
            ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();
            iLineDataSets.add(set3);
            // set data
            app.appManager.multiLineChart.setData(new LineData(iLineDataSets));
        }
    }

    public void setMultiLineChartDataSet(ArrayList<ArrayList<Entry>> arrayList1, ArrayList<ArrayList<Entry>> arrayList2, ArrayList<ArrayList<Entry>> arrayList3) {
        // Existing data sets are updated in place only when the chart holds exactly as many as the
        // three lists together. Otherwise one green cubic set is built per humidity run. setData
        // then uses only the sets built in this call.
        int allSize = arrayList1.size() + arrayList2.size() + arrayList3.size();
        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
        for (int i = 0; i < arrayList3.size(); i++) {
            if (app.appManager.multiLineChart.getData() != null && app.appManager.multiLineChart.getData().getDataSetCount() == allSize) {
                LineDataSet set3 = (LineDataSet) app.appManager.multiLineChart.getData().getDataSetByIndex(i);
                set3.setValues(arrayList3.get(i));
                app.appManager.multiLineChart.getData().notifyDataChanged();
                app.appManager.multiLineChart.notifyDataSetChanged();
            } else {
                LineDataSet set3 = new LineDataSet(arrayList3.get(i), "DataSet 3");
                set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                set3.setCubicIntensity(0.2f);
                set3.setDrawFilled(true);
                set3.setDrawCircles(false);
                set3.setValueTextSize(9f);
                set3.setHighlightLineWidth(0f);
                set3.setDrawValues(false);
                set3.setLineWidth(1.8f);
                set3.setCircleRadius(4f);
                set3.setCircleColor(Color.WHITE);
                set3.setColor(Color.GREEN);
                set3.setFillColor(Color.GREEN);
                set3.setFillAlpha(100);
                set3.setDrawHorizontalHighlightIndicator(false);
                set3.setFillFormatter(new FillFormatter() {
                    @Override
                    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                        return -10;
                    }
                });
                lineDataSets.add(set3);
            }
        }
        app.appManager.multiLineChart.setData(new LineData(lineDataSets));
    }

    private void setModeLineChartData() {
        // Mode usage as a stepped black line; an existing first data set is updated in place.
        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < usageViewsHolder.usageInfoStructList.size(); i++) {
            ApplianceUsageInfoStruct applianceUsageInfoStruct = usageViewsHolder.usageInfoStructList.get(i);
            values.add(new Entry(i, Float.parseFloat(String.valueOf(applianceUsageInfoStruct.getAcModeUsage()))));
        }

        if (app.appManager.modeLineChart.getData() !=
                null && app.appManager.modeLineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) app.appManager.modeLineChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            app.appManager.modeLineChart.getData().notifyDataChanged();
            app.appManager.modeLineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "DataSet 1");
            set1.setMode(LineDataSet.Mode.STEPPED);
            set1.setCubicIntensity(0.2f);
            set1.setDrawFilled(false);
            set1.setDrawCircles(false);
            set1.setValueTextSize(9f);
            set1.setDrawValues(false);
            set1.setLineWidth(1.8f);
            set1.setCircleRadius(4f);
            set1.setCircleColor(Color.WHITE);
            set1.setColor(Color.BLACK);
            set1.setFillColor(Color.BLACK);
            set1.setFillAlpha(100);
            set1.setDrawHorizontalHighlightIndicator(false);
            set1.setFillFormatter(new FillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return -10;
                }
            });
            // create a data object with the datasets
            LineData data = new LineData(set1);
            data.setValueTextSize(9f);
            data.setDrawValues(false);
            // set data
            app.appManager.modeLineChart.setData(data);
        }
    }

    private void setPowerConsumptionLineChartData() {
        // Draws two constant step series: (0,4) (20,8) (30,2) and (80,4) (90,8) (130,2).
        ArrayList<ArrayList<Entry>> lists = new ArrayList<>();
        ArrayList<Entry> entries1 = new ArrayList<>();
        ArrayList<Entry> entries2 = new ArrayList<>();
        entries1.add(new Entry(0, 4));
        entries1.add(new Entry(20, 8));
        entries1.add(new Entry(30, 2));

        entries2.add(new Entry(80, 4));
        entries2.add(new Entry(90, 8));
        entries2.add(new Entry(130, 2));

        lists.add(entries1);
        lists.add(entries2);

        setEstimatedPowerConsumptionDataSet(lists);
    }

    public void setEstimatedPowerConsumptionDataSet(ArrayList<ArrayList<Entry>> list) {
        // Updates sets in place when the chart's set count matches the list; otherwise builds
        // black stepped sets.
        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
        LineDataSet set1;
        for (int i = 0; i < list.size(); i++) {
            if (app.appManager.powerConsumptionLineChart.getData() != null && app.appManager.powerConsumptionLineChart.getData().getDataSetCount() == list.size()) {
                set1 = (LineDataSet) app.appManager.powerConsumptionLineChart.getData().getDataSetByIndex(i);
                set1.setValues(list.get(i));
                app.appManager.powerConsumptionLineChart.getData().notifyDataChanged();
                app.appManager.powerConsumptionLineChart.notifyDataSetChanged();
            } else {
                set1 = new LineDataSet(list.get(i), "DataSet 1");
                set1.setMode(LineDataSet.Mode.STEPPED);
                set1.setCubicIntensity(0.2f);
                set1.setDrawFilled(false);
                set1.setDrawCircles(false);
                set1.setValueTextSize(9f);
                set1.setDrawValues(false);
                set1.setLineWidth(1.8f);
                set1.setCircleRadius(4f);
                set1.setCircleColor(Color.WHITE);
                set1.setColor(Color.BLACK);
                set1.setFillColor(Color.BLACK);
                set1.setFillAlpha(100);
                set1.setDrawHorizontalHighlightIndicator(false);
                set1.setFillFormatter(new FillFormatter() {
                    @Override
                    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                        return -10;
                    }
                });
            }
            lineDataSets.add(set1);
        }
        app.appManager.powerConsumptionLineChart.setData(new LineData(lineDataSets));
    }

    public static String[] calculatePastSevenDays() {
        // Index 0 is today and each later index one day earlier. On a Wednesday it gives Wed, Tue,
        // Mon, Sun, Sat, Fri, Thu in the default locale.
        String[] daysArray = new String[7];
        // Get the current date
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("EEE"); // "EEE" for abbreviated day name format
        for (int i = 0; i < 7; i++) {
            String dayName = sdf.format(cal.getTime());
            daysArray[i] = dayName;
            cal.add(Calendar.DATE, -1);
        }
        return daysArray;
    }

    public void datePickerDialog() {
        // Opens on today. The label changes only while the picker view is still shown when the
        // date is set.
        Calendar myCalendar = Calendar.getInstance();
        int year = myCalendar.get(Calendar.YEAR);
        int month = myCalendar.get(Calendar.MONTH);
        int day = myCalendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int mYear, int mMonth, int mDay) {
                if (view.isShown()) {
                    usageViewsHolder.lineChartDateTV.setText(app.methods.getDateWithRequiredFormat(mYear, mMonth, mDay));
                }
            }
        }, year, month, day);
        datePickerDialog.show();
    }

    public void updateSettingViewsInfo() {
        // The temperature spinner saves its row as TEMPERATURE_FORMAT and mirrors it in the label.
        // The city spinner only updates its label.
        settingViewsHolder.user24HourFormatLL.setOnClickListener(this);
        settingViewsHolder.setTimeLL.setOnClickListener(this);
        settingViewsHolder.tempFormatSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                PrefManager.setMyIntPref(mActivity, app.appManager.TEMPERATURE_FORMAT, position);
                settingViewsHolder.tempFormatTV.setText(settingViewsHolder.tempFormatSP.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        settingViewsHolder.currentCitySP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                settingViewsHolder.currentCityTV.setText(settingViewsHolder.currentCitySP.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        updateSettingValues();
        settingViewsHolder.user24HourFormatToggle.setTintColor(ContextCompat.getColor(mActivity, R.color.switch_color));
    }

    public void updateSettingValues() {
        // Only the non-default choices are applied: temperature row 1 and the 24-hour toggle.
        if (PrefManager.getMyIntPref(mActivity, app.appManager.TEMPERATURE_FORMAT) == 1) {
            settingViewsHolder.tempFormatSP.setSelection(1);
        }
        if (PrefManager.getMyBooleanPref(mActivity, app.appManager.TIME24_HOUR_FORMAT)) {
            settingViewsHolder.user24HourFormatToggle.setOn(true);
        }
        setCurrentTime();
    }

    /**
     * Every call shows the time at once, then starts a thread that calls this method again after
     * ten seconds. isDestroy only skips the text update. Only the most recently started chain
     * repeats, and it ends when the activity is destroyed.
     */
    public void setCurrentTime() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!app.appManager.isDestroy)
                    settingViewsHolder.timeDetailTV.setText(app.methods.getCurrentDateStr(app.appManager.timeFormat));
            }
        });
        // refresh the shown time every ten seconds
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                app.methods.makeThreadSleep(mActivity, 10 * 1000L);
                if (timeRefreshThread == Thread.currentThread())
                    setCurrentTime();
            }
        });
        timeRefreshThread = thread;
        thread.start();
    }

    public void makeConnection() {
        // Resets the room-temperature smoothing and the sync callback map, then has the
        // application open connections for the selected group with this activity's socket
        // callback.
        modeViewsHolder.pastRoomTemp = 0;
        socketCallBackHashMap = new HashMap<>();
        app.initDeviceConnectionManger(mActivity, mainActivityHolder.onWebAndTcpSocketCallBack
                , app.appManager.applianceGroupInfoStruct, true);
    }

    public void getGroupDetailFromRealm() {
        // Reloads the profile from the stored USER_ID and that user's undeleted groups in Realm
        // order, then selects the first and connects. With no groups, nothing is selected.
        app.appManager.profileInfoStruct = realm.where(UserInfoStruct.class).equalTo("realmUserID", PrefManager.getMyLongPref(mActivity, app.appManager.USER_ID)).findFirst();
        app.appManager.appliancesGroupStructList = new RealmList<>();
        RealmResults<ApplianceGroupInfoStruct> groupInfoStructRealmResults = realm.where(ApplianceGroupInfoStruct.class).equalTo("realmUserID", app.appManager.profileInfoStruct.getRealmUserID()).equalTo("isDeleted", 0).findAll();
        if (groupInfoStructRealmResults.size() > 0) {
            app.appManager.appliancesGroupStructList.addAll(groupInfoStructRealmResults);
        }
        if (app.appManager.appliancesGroupStructList.size() > 0) {
            app.appManager.applianceGroupInfoStruct = RealmQueries.getGroupByID(realm, app.appManager.appliancesGroupStructList.get(0).getRealmGroupID(), app.userID, false);
            app.setGroupID(app.appManager.applianceGroupInfoStruct.getRealmGroupID());
            makeConnection();
        }
    }

    private void onBackPressAction() {
        // Back first leaves the schedule list's delete mode, then closes the drawer, and otherwise
        // finishes and ends the process. The fragment back stack filled by switchFragment is never
        // popped here.
        if (scheduleViewsHolder.fragment != null && scheduleViewsHolder.fragment.isDelete) {
            scheduleViewsHolder.fragment.clearDeleteStatus();
        } else {
            if (mainActivityHolder.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                mainActivityHolder.drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                finish();
                System.exit(0);
            }
        }
    }

    public void onResumeAction() {
        // isDestroy must be cleared before connecting, or the socket callbacks would keep ignoring
        // messages.
        app.appManager.isDestroy = false;
        makeConnection();
    }

    private void performOnClickAction(final View view) {
        // The first chain handles the action bar, drawer, setup and tab views. The chains that
        // follow for mode, option, location, usage and setting views are checked independently
        // afterwards.
        if (view.equals(mainActivityHolder.materialMenuView)) {
            if (!mainActivityHolder.drawerLayout.isDrawerOpen(Gravity.START)) {
                mainActivityHolder.drawerLayout.openDrawer(Gravity.START);
            }
        } else if (view.equals(mainActivityHolder.shutDownIV)) {
            // In direct mode without a connection, the power button only shows a toast. Otherwise
            // a confirmation dialog flips the power.
            if (!app.isDeviceConnected() && app.getConnectionMode(app.appManager.applianceGroupInfoStruct) == app.appManager.DIRECT_MODE) {
                app.methods.showToast(mActivity, getString(R.string.toast0));
            } else {
                OnStatusCallBack onStatusCallBack = new OnStatusCallBack() {
                    @Override public void onStatusFetched(boolean isUpdated) {
                        if (isUpdated) {
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override public void execute(Realm realm) {
                                    // isShutDown mirrors the power shown: true means ON, so
                                    // confirming turns it OFF and hides the controls, and the
                                    // reverse.
                                    if (mainActivityHolder.isShutDown) {
                                        mainActivityHolder.isShutDown = false;
                                        modeViewsHolder.optionParentRL.setVisibility(View.GONE);
                                        modeViewsHolder.tempParentRL.setVisibility(View.GONE);
                                        mainActivityHolder.shutDownIV.setVisibility(View.GONE);
                                        modeViewsHolder.shutDownParentIV.setVisibility(View.VISIBLE);
                                        modeViewsHolder.favItemHolder.addFavView.setVisibility(View.VISIBLE);
                                        mainActivityHolder.shutDownIV.setBackgroundResource(R.drawable.power_off_press_style);
                                        modeViewsHolder.settingsInfoStruct.setPowerStatus(app.appManager.OFF);
                                    } else {
                                        mainActivityHolder.isShutDown = true;
                                        modeViewsHolder.optionParentRL.setVisibility(View.VISIBLE);
                                        modeViewsHolder.tempParentRL.setVisibility(View.VISIBLE);
                                        mainActivityHolder.shutDownIV.setVisibility(View.VISIBLE);
                                        modeViewsHolder.shutDownParentIV.setVisibility(View.GONE);
                                        modeViewsHolder.favItemHolder.addFavView.setVisibility(View.GONE);
                                        mainActivityHolder.shutDownIV.setBackgroundResource(R.drawable.power_on_press_style);
                                        modeViewsHolder.settingsInfoStruct.setPowerStatus(app.appManager.ON);
                                    }
                                    realm.copyToRealmOrUpdate(modeViewsHolder.settingsInfoStruct);
                                }
                            });
                            updateModesViewInBaseOfModel();
                            checkAndMakeSetModeValueCall();
                        }
                    }
                };
                if (app.getConnectionMode(app.appManager.applianceGroupInfoStruct) == app.appManager.DIRECT_MODE && !app.isDeviceConnected()) {
                    app.methods.showToast(mActivity, getString(R.string.toast1));
                } else {
                    app.methods.showCustomDialog(mActivity, onStatusCallBack, "Alert", "Are you sure to turn down " + app.appManager.applianceGroupInfoStruct.getGroupName(), "NO", "YES");
                }
            }
        } else if (view.equals(mainActivityHolder.actionbarDelLL)) {

        } else if (view.equals(modeViewsHolder.shutDownParentIV)) {
            // The large power button turns the unit ON without asking.
            realm.executeTransaction(new Realm.Transaction() {
                @Override public void execute(Realm realm) {
                    mainActivityHolder.isShutDown = true;
                    modeViewsHolder.optionParentRL.setVisibility(View.VISIBLE);
                    modeViewsHolder.tempParentRL.setVisibility(View.VISIBLE);
                    mainActivityHolder.shutDownIV.setVisibility(View.VISIBLE);
                    modeViewsHolder.shutDownParentIV.setVisibility(View.GONE);
                    modeViewsHolder.favItemHolder.addFavView.setVisibility(View.GONE);
                    mainActivityHolder.shutDownIV.setBackgroundResource(R.drawable.power_on_press_style);
                    modeViewsHolder.settingsInfoStruct.setPowerStatus(app.appManager.ON);
                    realm.copyToRealmOrUpdate(modeViewsHolder.settingsInfoStruct);
                }
            });
            updateModesViewInBaseOfModel();
            checkAndMakeSetModeValueCall();
        } else if (view.equals(mainActivityHolder.actionbarDelLL)) {

        } else if (view.equals(mainActivityHolder.actionbarEditLL)) {

        } else if (view.equals(mainActivityHolder.actionbarSaveLL)) {

        } else if (view.equals(mainActivityHolder.groupSettingLL)) {
            DevicesSelectionActivity.isNewUser = false;
            app.appManager.applianceInfoDetailStruct = RealmQueries.getApplianceStructByGroupStruct(realm, app.appManager.applianceGroupInfoStruct);
            // Segment 1 continues setup at model selection; segment 2 continues at the location
            // map.
            if (app.appManager.applianceGroupInfoStruct.getSegment() == 1) {
                app.methods.startActivity(mActivity, AcModelSelectionDashboardActivity.class, app.appManager.START_ACTIVITY);
            } else if (app.appManager.applianceGroupInfoStruct.getSegment() == 2) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFromMain", true);
                app.methods.startActivityWithDataBundle(mActivity, AcLocationMapsActivity.class, bundle, app.appManager.START_ACTIVITY);
            }
        } else if (view.equals(mainActivityHolder.tittleActionBarTV)) {
            if (mainActivityHolder.currentVisibleState == 1 || mainActivityHolder.currentVisibleState == 2 || mainActivityHolder.currentVisibleState == 3 || mainActivityHolder.currentVisibleState == 4) {
                // The device list is offered only on tabs 1 to 4, and only when there is more than
                // one group.
                if (app.appManager.appliancesGroupStructList.size() > 1) {

                    OnIndexCallBack onIndexCallBack = new OnIndexCallBack() {
                        @Override public void onIndexFetched(final int selectedDeviceIndex) {
                            // The same index picks from getDevicesList and
                            // appliancesGroupStructList, so both must list groups in the same
                            // order.
                            if (app.appManager.getDevicesList()[selectedDeviceIndex].equals("")) {
                                mainActivityHolder.tittleActionBarTV.setText("Incomplete Device");
                            } else {
                                mainActivityHolder.tittleActionBarTV.setText(app.appManager.getDevicesList()[selectedDeviceIndex]);
                            }
                            app.appManager.applianceGroupInfoStruct = RealmQueries.getGroupByID(realm, app.appManager.appliancesGroupStructList.get(selectedDeviceIndex).getRealmGroupID(), app.userID, true);
                            PrefManager.setMyLongPref(mActivity, app.appManager.LAST_GROUP_ID, app.appManager.applianceGroupInfoStruct.getRealmGroupID());
                            app.setGroupID(app.appManager.applianceGroupInfoStruct.getRealmGroupID());
                            // The new group keeps the current tab. The mode tab reloads in place,
                            // while other tabs reconnect and re-click their tab button to rebuild.
                            // A group at segment 1 or below closes the connection and reopens
                            // model selection.
                            if (app.appManager.applianceGroupInfoStruct.getSegment() > 1) {
                                if (mainActivityHolder.currentVisibleState == 1) {
                                    updateDataAfterSwitchingDevice();
                                } else {
                                    makeConnection();
                                    if (mainActivityHolder.currentVisibleState == 2) {
                                        mainActivityHolder.optionTabLL.performClick();
                                    } else if (mainActivityHolder.currentVisibleState == 3) {
                                        mainActivityHolder.scheduleTabLL.performClick();
                                    } else if (mainActivityHolder.currentVisibleState == 4) {
                                        mainActivityHolder.locationTabLL.performClick();
                                    } else if (mainActivityHolder.currentVisibleState == 5) {
                                        mainActivityHolder.usageTabLL.performClick();
                                    }
                                }
                            } else {
                                DevicesSelectionActivity.isNewUser = false;
                                if (RealmQueries.getApplianceStructByGroupStruct(realm, app.appManager.applianceGroupInfoStruct) != null) {
                                    app.appManager.applianceInfoDetailStruct = realm.copyFromRealm(RealmQueries.getApplianceStructByGroupStruct(realm, app.appManager.applianceGroupInfoStruct));
                                }
                                app.closeConnection(false, false);
                                app.methods.startActivity(mActivity, AcModelSelectionDashboardActivity.class, app.appManager.START_ACTIVITY);
                            }
                        }
                    };
                    app.appManager.showDevicesListDialog(mActivity, onIndexCallBack, "Devices", app.appManager.getDevicesList(), false);
                } else {
                    app.methods.showDialog(mActivity, "Alert Message", "You have added 1 device yet.", false);
                }
            }
        } else if (view.equals(mainActivityHolder.locationBasedTV)) {

        } else if (view.equals(mainActivityHolder.actionBarToggleView)) {
            // The location switch needs permission, a server group ID and Wi-Fi. Turning it off
            // also returns from 'show all' to 'me and AC' by clicking that button. Each change is
            // uploaded by makeSetGeofenceCall.
            if (locationViewsHolder.haveAccessFineLocPermission) {
                if (app.appManager.applianceGroupInfoStruct.getServerGroupID() != 0) {
                    if (app.appManager.isWiFiAvaible) {
                        if (mainActivityHolder.actionbarTB.isOn()) {
                            locationViewsHolder.settingsInfoStruct.setLocationBaseStatus(0);
                            locationViewsHolder.allMarkersIV.setVisibility(View.INVISIBLE);
                            mainActivityHolder.actionbarTB.setOn(false, true);
                            onLocationServiceChange(false, true);
                            if (locationViewsHolder.isShowAll) {
                                locationViewsHolder.meAndAcIV.performClick();
                            }
                        } else {
                            locationViewsHolder.settingsInfoStruct.setLocationBaseStatus(1);
                            if(locationViewsHolder.applianceLocationInfoStructList.size() > 0){
                                locationViewsHolder.allMarkersIV.setVisibility(View.VISIBLE);
                            }else {
                                locationViewsHolder.allMarkersIV.setVisibility(View.INVISIBLE);
                            }
                            mainActivityHolder.actionbarTB.setOn(true, true);
                            onLocationServiceChange(true, true);
                            app.methods.showToast(mActivity, "AC will switch ON when you will be in blue circle");
                        }
                        makeSetGeofenceCall();
                    } else {
                        app.methods.showToast(mActivity,getString(R.string.internet));
                    }
                } else {
                    app.methods.showToast(mActivity, "Its offline Device");
                }
            } else {
                app.methods.showToast(mActivity, "Please enable your GPS and give Access Fine Location Permission");
            }
        } else if (view.equals(mainActivityHolder.addDeviceTV)) {
            DevicesSelectionActivity.isNewUser = false;
            app.methods.startActivity(mActivity, DevicesSelectionActivity.class, app.appManager.START_ACTIVITY);
        } else if (app.appManager.appliancesGroupStructList.size() > 0) {
            if (view.equals(mainActivityHolder.modeTabLL)) {
                if (app.appManager.applianceGroupInfoStruct.getSegment() > 1) {
                    // The mode tab opens only for a segment above 1. It also re-registers the
                    // activity with the application and clears the usage-sync pause status.
                    mainActivityHolder.currentVisibleState = 1;
                    setTabsStatusBySegments();
                    app.updateActivity(mActivity, mainActivityHolder.onWebAndTcpSocketCallBack);
                    app.updateSyncingUsagePauseStatus(false);
                    if (mainActivityHolder.isLargeScreen == 2) {
                        addView(mainActivityHolder.modeLargeContainerLL, app.appManager.applianceGroupInfoStruct.getGroupName(), view);
                    }
                    else if (mainActivityHolder.isLargeScreen == 0) {
                        addView(mainActivityHolder.modeMiniContainerLL, app.appManager.applianceGroupInfoStruct.getGroupName(), view);
                    }
                    else {
                        addView(mainActivityHolder.modeDefaultContainerLL, app.appManager.applianceGroupInfoStruct.getGroupName(), view);
                    }
                    new Thread(new Runnable() {
                        @Override public void run() {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override public void run() {
                                    updateModeViewInfo();
                                }
                            });
                        }
                    }).start();
                    mainActivityHolder.toggleRL.setVisibility(View.GONE);
                    app.methods.handleActionbarRightViews(mainActivityHolder, mainActivityHolder.currentVisibleState);
                }
            } else if (view.equals(mainActivityHolder.optionTabLL)) {
                mainActivityHolder.toggleRL.setVisibility(View.GONE);
                mainActivityHolder.currentVisibleState = 2;
                addView(mainActivityHolder.optionsContainerLL, app.appManager.applianceGroupInfoStruct.getGroupName(), view);
                new Thread(new Runnable() {
                    @Override public void run() {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override public void run() {
                                updateOptionViewsInfo();
                            }
                        });
                    }
                }).start();
                app.methods.handleActionbarRightViews(mainActivityHolder, mainActivityHolder.currentVisibleState);
            } else if (view.equals(mainActivityHolder.scheduleTabLL)) {
                mainActivityHolder.toggleRL.setVisibility(View.GONE);
                mainActivityHolder.currentVisibleState = 3;
                addView(mainActivityHolder.scheduleContainerLL, app.appManager.applianceGroupInfoStruct.getGroupName(), view);
                new Thread(new Runnable() {
                    @Override public void run() {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override public void run() {
                                updateScheduleViewsInfo();
                            }
                        });
                    }
                }).start();
                app.methods.handleActionbarRightViews(mainActivityHolder, mainActivityHolder.currentVisibleState);
            } else if (view.equals(mainActivityHolder.locationTabLL)) {
                // The location tab needs a segment above 2. Otherwise a dialog offers to add the
                // location through the map screen.
                if (app.appManager.applianceGroupInfoStruct.getSegment() > 2) {
                    mainActivityHolder.toggleRL.setVisibility(View.VISIBLE);
                    mainActivityHolder.currentVisibleState = 4;
                    // The ME marker is removed so the map draws a fresh one.
                    if (locationViewsHolder.currentMarker != null)
                    locationViewsHolder.currentMarker.remove();
                    addView(mainActivityHolder.locationContainerLL, app.appManager.applianceGroupInfoStruct.getGroupName(), view);
                    new Thread(new Runnable() {
                        @Override public void run() {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override public void run() {
                                    updateLocationViewInfo();
                                }
                            });
                        }
                    }).start();
                } else {
                    DevicesSelectionActivity.isNewUser = false;
                    app.appManager.applianceInfoDetailStruct = realm.copyFromRealm(RealmQueries.getApplianceStructByGroupStruct(realm, app.appManager.applianceGroupInfoStruct));
                    OnStatusCallBack onStatusCallBack = new OnStatusCallBack() {
                        @Override public void onStatusFetched(boolean isUpdated) {
                            if (isUpdated) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isFromMain", true);
                                app.methods.startActivityWithDataBundle(mActivity, AcLocationMapsActivity.class, bundle, app.appManager.START_ACTIVITY);
                            }
                        }
                    };
                    app.methods.showCustomDialog(mActivity, onStatusCallBack, "Error", "Auto Control by Location is not available.", "CANCEL", "ADD");

                }
                app.methods.handleActionbarRightViews(mainActivityHolder, mainActivityHolder.currentVisibleState);
            } else if (view.equals(mainActivityHolder.usageTabLL)) {
                mainActivityHolder.toggleRL.setVisibility(View.GONE);
                mainActivityHolder.currentVisibleState = 5;
                addView(mainActivityHolder.usageContainerLL, app.appManager.applianceGroupInfoStruct.getGroupName(), view);
                new Thread(new Runnable() {
                    @Override public void run() {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override public void run() {
                                updateUsageViewInfo();
                            }
                        });
                    }
                }).start();
                app.methods.handleActionbarRightViews(mainActivityHolder, mainActivityHolder.currentVisibleState);
            }
        }

        // Changes of Mode View
        if (view.equals(modeViewsHolder.deviceNotAvailableTV)) {
            // The 'device not available' banner answers with a toast.
            app.methods.showToast(mActivity, getString(R.string.toast0));
        }
        if (view.equals(modeViewsHolder.decrementTempIV)) {
            decrementTemperature(true);

        } else if (view.equals(modeViewsHolder.incrementTempIV)) {
            incrementTemperature(true);
        } else if (view.equals(modeViewsHolder.deviceNotAvailableTV)) {

        } else if (view.equals(modeViewsHolder.favItemHolder.addToFavLL)) {
            // At most five favourites, one per slot.
            if (modeViewsHolder.favSettingList.size() >= 5) {
                app.methods.showDialog(mActivity, "Validation Error", "You cannot set more than 5 mode as favorite", false);
            } else {
                addFavAtRealm(modeViewsHolder.settingsInfoStruct);
            }
        } else if (view.equals(modeViewsHolder.cityRefreshLL)) {
            if (app.methods.haveNetworkConnection(mActivity)) {
                Handler mHandler = new Handler();
                mHandler.post(new Runnable() {
                    @Override public void run() {
                        try {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override public void run() {
                                    makeWeatherInfoCall();
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                });
            }

        } else if (view.equals(modeViewsHolder.roomRefreshLL)) {
            // Shows the spinner and asks each appliance for room temperature and humidity, 100 ms
            // apart. refreshRoomTemp makes the next command 48 reply redraw the text even if the
            // value is unchanged.
            modeViewsHolder.roomStatusIconV.setVisibility(View.GONE);
            modeViewsHolder.roomIndicator.setVisibility(View.VISIBLE);
            modeViewsHolder.roomIndicator.show();
            modeViewsHolder.refreshRoomTemp = true;
            RealmList<ApplianceInfoDetailStruct> applianceInfoDetailStructRealmList = getApplianceList();
            if (applianceInfoDetailStructRealmList != null) {
                for (int i = 0; i < applianceInfoDetailStructRealmList.size(); i++) {
                    ApplianceInfoDetailStruct currentAppliance = applianceInfoDetailStructRealmList.get(i);
                    app.cmdSender.createAndSendRoomTempAndHumidityToDevice(realm.copyFromRealm(currentAppliance));
                    app.methods.makeThreadSleep(mActivity, 100L);
                }
            }
        } else if (view.equals(modeViewsHolder.operationAutoIconV)) {
            // Each operation icon moves the bar to its position (0, 25, 50, 75 or 100) and stores
            // index 0 to 4. Heat is refused on heat-locked models.
            updateValueInBaseOfTurbo();
            setSeekBarProgressWithAnimation(getSeekBar(), 0);
            updateSeekBarIcon(0, true);
        } else if (view.equals(modeViewsHolder.operationCoolIconV)) {
            updateValueInBaseOfTurbo();
            setSeekBarProgressWithAnimation(getSeekBar(), 25);
            updateSeekBarIcon(1, true);
        } else if (view.equals(modeViewsHolder.operationDryIconV)) {
            updateValueInBaseOfTurbo();
            setSeekBarProgressWithAnimation(getSeekBar(), 50);
            updateSeekBarIcon(2, true);
        } else if (view.equals(modeViewsHolder.operationFanIconV)) {
            updateValueInBaseOfTurbo();
            setSeekBarProgressWithAnimation(getSeekBar(), 75);
            updateSeekBarIcon(3, true);
        } else if (view.equals(modeViewsHolder.operationHeatIconV)) {
            if (!modeViewsHolder.settingsInfoStruct.isHeatLocked()) {
                updateValueInBaseOfTurbo();
                setSeekBarProgressWithAnimation(getSeekBar(), 100);
                updateSeekBarIcon(4, true);

            } else {
                app.methods.showToast(mActivity, "Heat not supported to this model.");
            }
        } else if (view.equals(modeViewsHolder.heatLayerView)) {
            app.methods.showToast(mActivity, "Heat not supported to this model.");
        } else if (view.equals(modeViewsHolder.fanLayerView)) {
            app.methods.showToast(mActivity, "Fan not supported to this model.");
        } else if (view.equals(modeViewsHolder.dryLayerView)) {
            app.methods.showToast(mActivity, "Dry not supported to this model.");
        } else if (view.equals(modeViewsHolder.fanAutoTextV)) {
            // Fan labels map to the same 25-unit positions: auto 0, high 25, mid 50, low 75.
            updateValueInBaseOfTurbo();
            setSeekBarProgressWithAnimation(modeViewsHolder.mFanSeekBar, 0);
            updateFanSeekBarTextColor(0, true);
        } else if (view.equals(modeViewsHolder.fanHighTextV)) {
            updateValueInBaseOfTurbo();
            setSeekBarProgressWithAnimation(modeViewsHolder.mFanSeekBar, 25);
            updateFanSeekBarTextColor(1, true);
        } else if (view.equals(modeViewsHolder.fanMidTextV)) {
            updateValueInBaseOfTurbo();
            setSeekBarProgressWithAnimation(modeViewsHolder.mFanSeekBar, 50);
            updateFanSeekBarTextColor(2, true);
        } else if (view.equals(modeViewsHolder.fanLowTextV)) {
            updateValueInBaseOfTurbo();
            setSeekBarProgressWithAnimation(modeViewsHolder.mFanSeekBar, 75);
            updateFanSeekBarTextColor(3, true);
        } else if (view.equals(modeViewsHolder.swingAutoTextV)) {
            setSeekBarProgressWithAnimation(modeViewsHolder.mSwingSeekBar, 0);
            updateSwingSeekBarTextColor(0, true);
        } else if (view.equals(modeViewsHolder.swingManualTextV)) {
            setSeekBarProgressWithAnimation(modeViewsHolder.mSwingSeekBar, 25);
            updateSwingSeekBarTextColor(1, true);
        } else if (view.equals(modeViewsHolder.favItemHolder.favValues1LL)) {
            // Ripple coordinates come from slot and row sizes. With favValues3LL 160 px wide, slot
            // 1 moves to x = −(320 + 160) = −480. With mainRLHeight 1200, margin 7 and slot height
            // 40, y = −(1200 + 280) = −1480.
            int destX = -1 * (320 + modeViewsHolder.favItemHolder.favValues3LL.getWidth());
            int startY = -1 * 1 * modeViewsHolder.favItemHolder.favValues1LL.getWidth();
            int destY = -1 * (modeViewsHolder.mainRLHeight - (-1 * mainActivityHolder.bottomMargin * modeViewsHolder.favItemHolder.favValues1LL.getHeight()));
            app.methods.startEffect(modeViewsHolder.rippleBackground, destX, startY, destY);
            setFavValues(0);
        } else if (view.equals(modeViewsHolder.favItemHolder.favValues2LL)) {
            int destX = -1 * (160 + modeViewsHolder.favItemHolder.favValues3LL.getWidth());
            int startY = -1 * 1 * modeViewsHolder.favItemHolder.favValues2LL.getWidth();
            int destY = -1 * (modeViewsHolder.mainRLHeight - (-1 * mainActivityHolder.bottomMargin * modeViewsHolder.favItemHolder.favValues2LL.getHeight()));
            app.methods.startEffect(modeViewsHolder.rippleBackground, destX, startY, destY);
            setFavValues(1);
        } else if (view.equals(modeViewsHolder.favItemHolder.favValues3LL)) {
            int destX = -1 * 1 * modeViewsHolder.favItemHolder.favValues3LL.getWidth();
            int startY = -1 * 1 * modeViewsHolder.favItemHolder.favValues3LL.getWidth();
            int destY = -1 * (modeViewsHolder.mainRLHeight - (-1 * mainActivityHolder.bottomMargin * modeViewsHolder.favItemHolder.favValues3LL.getHeight()));
            app.methods.startEffect(modeViewsHolder.rippleBackground, destX, startY, destY);
            setFavValues(2);
        } else if (view.equals(modeViewsHolder.favItemHolder.favValues4LL)) {
            int destX = -1 * modeViewsHolder.mainRLWidth;
            int startY = -1 * 1 * modeViewsHolder.favItemHolder.favValues4LL.getWidth();
            int destY = -1 * (modeViewsHolder.mainRLHeight - (-1 * mainActivityHolder.bottomMargin * modeViewsHolder.favItemHolder.favValues4LL.getHeight()));
            app.methods.startEffect(modeViewsHolder.rippleBackground, destX, startY, destY);
            setFavValues(3);
        } else if (view.equals(modeViewsHolder.favItemHolder.favValues5LL)) {
            int destX = -1 * modeViewsHolder.mainRLWidth;
            int startY = -1 * 3 * modeViewsHolder.favItemHolder.favValues5LL.getWidth();
            int destY = -1 * (modeViewsHolder.mainRLHeight - (-1 * mainActivityHolder.bottomMargin * modeViewsHolder.favItemHolder.favValues5LL.getHeight()));
            app.methods.startEffect(modeViewsHolder.rippleBackground, destX, startY, destY);
            setFavValues(4);
        }

        // Changes of Option View
        if (view.equals(optionViewsHolder.sharedLL)) {
            app.methods.startActivity(mActivity, SharedDetailActivity.class, app.appManager.START_ACTIVITY);
        } else if (view.equals(optionViewsHolder.advanceSettingLL)) {
            Intent goToAdvanceSetting = new Intent(mActivity, AdvanceSettingsActivity.class);
            // Request 1024 brings the result back to onActivityResult, which reloads the options.
            startActivityForResult(goToAdvanceSetting, 1024);
            overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        } else if (view.equals(optionViewsHolder.displayOptionToggleLL)) {
            // The option toggles map to saveModeValuesToRealm indexes 1 to 4: display, evaporator
            // clean, natural swing and turbo.
            saveModeValuesToRealm(1);
        } else if (view.equals(optionViewsHolder.evaporateCleanOptionToggleLL)) {
            saveModeValuesToRealm(2);
        } else if (view.equals(optionViewsHolder.naturalOptionToggleLL)) {
            saveModeValuesToRealm(3);
        } else if (view.equals(optionViewsHolder.turboOptionToggleLL)) {
            saveModeValuesToRealm(4);
        }

        //Changes of Location View
        if (locationViewsHolder.haveAccessFineLocPermission) {
            // The radius buttons flag the group as changed before stepping the radius.
            if (view.equals(locationViewsHolder.plusRadiusIV)) {
                setUpdatedStatus(false);
                incrementRadius();
            } else if (view.equals(locationViewsHolder.minusRadiusIV)) {
                setUpdatedStatus(false);
                decrementRadius();
            } else if (view.equals(locationViewsHolder.currentLocationIV)) {
                // The current-location button switches to the AC view. Overlays and the ME marker
                // are cleared, then markers are redrawn at the map's my-location point, which
                // zooms to 16 because no ME marker is left.
                locationViewsHolder.isShowAll = false;
                locationViewsHolder.isShowME = false;
                locationViewsHolder.isShowAC = true;
                if (locationViewsHolder.markersList != null) removeMarkerAndCircle();
                if (locationViewsHolder.currentMarker != null)
                locationViewsHolder.currentMarker.remove();
                locationViewsHolder.currentMarker=null;
                if (locationViewsHolder.gps != null) {
                    setCurrentLocationMarker(new LatLng(locationViewsHolder.mGoogleMap.getMyLocation().getLatitude(), locationViewsHolder.mGoogleMap.getMyLocation().getLongitude()));
                }
            } else if (view.equals(locationViewsHolder.meAndAcIV)) {
                locationViewsHolder.isShowAll = false;
                locationViewsHolder.isShowME = true;
                locationViewsHolder.isShowAC = false;
                setMePlusAcOnMap(true);
            } else if (view.equals(locationViewsHolder.allMarkersIV)) {
                locationViewsHolder.isShowAll = true;
                locationViewsHolder.isShowME = false;
                locationViewsHolder.isShowAC = false;
                setShowAllOnMap(true);
            } else if (view.equals(locationViewsHolder.mapTypeTB)) {
                if (locationViewsHolder.haveAccessFineLocPermission) {
                    if (locationViewsHolder.mapTypeTB.isChecked()) {
                        locationViewsHolder.mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                        locationViewsHolder.mapTypeTB.setBackgroundResource(R.drawable.map_off_icon);
                    } else {
                        locationViewsHolder.mGoogleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                        locationViewsHolder.mapTypeTB.setBackgroundResource(R.drawable.map_on_icon);
                    }
                }
            }
        }
        // The settings icon opens the priority dialog whether or not location permission was
        // granted.
        if (view.equals(locationViewsHolder.settingIV)) {
            prioritySettingDialog();
        }


        // Changes of Usage View
        if (view.equals(usageViewsHolder.lineChartDateTV)) {
            // The usage date label opens the picker for the current page: a date, a week or a
            // month.
            if (app.appManager.pagerStatus == 0)
                datePickerDialog();
            else if (app.appManager.pagerStatus == 1) {
                OnIndexCallBack onIndexCallBack = new OnIndexCallBack() {
                    @Override public void onIndexFetched(int index) {
                        mainActivityHolder.dialogIndexStruct.setWeeklyIndex(index);
                        usageViewsHolder.lineChartDateTV.setText("Week " + (index + 1));
                    }
                };
                app.methods.singleValuePickerDialog(mActivity, mainActivityHolder.dialogIndexStruct, onIndexCallBack, "Week Selection", 1);
            } else if (app.appManager.pagerStatus == 2) {
                OnIndexCallBack onIndexCallBack = new OnIndexCallBack() {
                    @Override public void onIndexFetched(int index) {
                        mainActivityHolder.dialogIndexStruct.setMonthlyIndex(index);
                        Calendar c = Calendar.getInstance();
                        // The month index counts back from now, so index 2 in May shows March.
                        c.add(Calendar.MONTH, index * -1);
                        SimpleDateFormat format = new SimpleDateFormat("MMMM", Locale.getDefault());
                        usageViewsHolder.lineChartDateTV.setText(format.format(c.getTime()));
                    }
                };
                app.methods.singleValuePickerDialog(mActivity, mainActivityHolder.dialogIndexStruct, onIndexCallBack, "Month Selection", 2);
            }
        } else if (view.equals(mainActivityHolder.syncIV)) {
            syncUsageData();
        }

        // Changes of Setting View
        if (view.equals(settingViewsHolder.user24HourFormatLL)) {
            // The 24-hour toggle and its preference flip together; updateTime reads the
            // preference.
            if (settingViewsHolder.user24HourFormatToggle.isOn()) {
                settingViewsHolder.user24HourFormatToggle.setOn(false, true);
                PrefManager.setMyBooleanPref(mActivity, app.appManager.TIME24_HOUR_FORMAT, false);
            } else {
                settingViewsHolder.user24HourFormatToggle.setOn(true, true);
                PrefManager.setMyBooleanPref(mActivity, app.appManager.TIME24_HOUR_FORMAT, true);
            }
        } else if (view.equals(settingViewsHolder.setTimeLL)) {
            app.appManager.HandleTimeClick(mActivity, null, settingViewsHolder.timeDetailTV);
        }
    }

    private double rad2deg(double rad) {
        return rad * 180.0 / Math.PI;
    }

    private double deg2rad(double deg) {
        return deg * Math.PI / 180.0;
    }
    @Override
    public void onStartTrackingTouch(SeekArc seekArc) {
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    public class UserPriorityAdapter extends BaseAdapter {

        TextView positionTV, userNameTV, controlTypeTV;
        ImageView userPhotoBgIV,userPhotoIV;
        ArrayList<ApplianceLocationInfoStruct> locationInfoList = new ArrayList<ApplianceLocationInfoStruct>();

        /**
         * Keeps the list it is given rather than a copy, so later changes to the pin list appear
         * on the next redraw.
         */
        public UserPriorityAdapter(ArrayList<ApplianceLocationInfoStruct> locationInfoList){
            this.locationInfoList = locationInfoList;
        }

        @Override
        public int getCount() {
            return locationInfoList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater)mActivity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new row is inflated for every position. The rank shown is position + 1; pins
            // shared by me read 'User' and the shared-from owner reads 'Admin'.
            View itemView = inflater.inflate(R.layout.user_priority_adapter_view, parent, false);

            final ApplianceLocationInfoStruct locationInfo = locationInfoList.get(position);

            positionTV = (TextView) itemView.findViewById(R.id.positionTV);
            userNameTV = (TextView) itemView.findViewById(R.id.userNameTV);
            controlTypeTV = (TextView) itemView.findViewById(R.id.controlTypeTV);
            userPhotoBgIV = (ImageView) itemView.findViewById(R.id.userPhotoBgIV);
            userPhotoIV = (ImageView) itemView.findViewById(R.id.userPhotoBgIV);

            positionTV.setText(""+(position+1));

            userNameTV.setText(locationInfo.getPinTittle());

            getCircleShape(userPhotoBgIV).setColor(ContextCompat.getColor(mActivity,locationInfo.getLocationColor()));

            if(locationInfo.isShareByMe()) {
                controlTypeTV.setText("User");
            } else {
                controlTypeTV.setText("Admin");
            }

            if(locationInfo.getProfilePhoto() != null) {
                app.appManager.makeImageCircle(mActivity, locationInfo.getProfilePhoto(), userPhotoIV, null, R.drawable.pin_person_icon);
            } else {
                userPhotoIV.setBackgroundResource(R.drawable.pin_person_icon);
            }
            return itemView;
        }
    }
}
