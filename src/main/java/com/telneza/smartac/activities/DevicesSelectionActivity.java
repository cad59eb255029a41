/*
 * Lists nearby open Wi-Fi networks whose SSID contains a fixed marker text, sorted strongest
 * first, so the user can pick a device to configure. The chosen ScanResult is passed to
 * WifiSelectionActivity through the static scanResultObj. initActivity checks location services
 * and then calls checkPermission, which shows a progress dialog, enables Wi-Fi, registers
 * WifiReceiver and starts a scan. Each broadcast the receiver gets filters the results, rebuilds
 * the list adapter and calls scanWiFi, which rescans 5 s later. This loop runs until isMoveNext is
 * set by an item tap or onDestroy. onResume re-registers the receiver and restarts the loop, and
 * onPause unregisters it.
 */
package com.telneza.smartac.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telneza.smartac.R;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.BaseActivity;
import com.telneza.smartac.common.HoldersPlusInitializer;
import com.telneza.smartac.common.RuntimePermission;
import com.telneza.smartac.common.WiFiConnectionManager.ConnectionManager;
import com.telneza.smartac.interfaces.OnStatusCallBack;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DevicesSelectionActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * These flags are static, so they outlive this instance. They are assigned only in
     * updateBottomTab from intent extras, and a later launch whose extras omit a key keeps the
     * earlier value. onBackPressAction reads them to pick where back navigation goes.
     */
    public static boolean isFromRegister = false;
    public static boolean isNewUser = false;
    public static boolean isSkipRegistration = false;
    WifiManager mainWifi;
    WifiReceiver receiverWifi;
    /**
     * Set by checkPermission and onRequestPermissionsResult; onResume and onPause use it to decide
     * whether to register and unregister receiverWifi.
     */
    boolean isFineLocationPermission = false;
    /**
     * Holds the filtered, sorted networks from the latest scan. onReceive replaces the whole list,
     * and onItemClick indexes into whichever list is current.
     */
    List<ScanResult> wifiList;
    /**
     * Static handoff of the tapped network to the next screen; initActivity resets it to null so
     * an earlier pick does not carry over.
     */
    public static ScanResult scanResultObj;
    DevicesAdapter adapter;
    ConnectionManager connectionManager;
    /**
     * When true, the 5 s rescan is skipped and late scan results no longer redraw the list or
     * dismiss the dialog. It is set on item tap and in onDestroy, and cleared in onResume.
     */
    boolean isMoveNext = false;
    Handler handler;
    Activity mActivity = this;
    MyApplication app;
    Realm realm;
    HoldersPlusInitializer parentHolderInitializer;
    LinearLayout backLL, skipLL;
    Button nextBT;
    ListView devicesLV;
    TextView tittleTV;
    HoldersPlusInitializer.BottomTabsHolder bottomTabsHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devices_selecetion);
        initActivity();
        app.fontType.overrideFonts(findViewById(android.R.id.content));
    }

    @Override
    public void onBackPressed() {
        onBackPressAction();
    }

    @Override
    protected void onDestroy() {
        // Set before teardown so a delayed scan callback still queued on the Handler does not
        // start another scan.
        isMoveNext = true;
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (isFineLocationPermission) {
            unregisterReceiver(receiverWifi);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Registers this screen as the app's current activity each time it returns to the
        // foreground.
        app.setActivity(mActivity);

        if (isFineLocationPermission) {
            // A non-null mainWifi means checkPermission already finished its setup, so only the
            // list and receiver need restoring. Otherwise, for example when permission was granted
            // from the system dialog, the full setup runs now.
            if (mainWifi != null) {
                isMoveNext = false;
                // Starts from an empty list and adapter, so the screen stays blank until the next
                // scan broadcast arrives.
                wifiList = new ArrayList<>();
                adapter = new DevicesAdapter(mActivity, wifiList);
                devicesLV.setAdapter(adapter);
                registerReceiver(receiverWifi, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
                scanWiFi();
            } else {
                checkPermission();
            }
        }

        app.closeConnection(false, true);
        super.onResume();
    }

    /**
     * app must be assigned first because every later step goes through it. realm must be open
     * before updateBottomTab writes to it, and the location check runs last because it can start
     * scanning at once.
     */
    public void initActivity() {
        app = (MyApplication) getApplication();
        app.initGlobalData(app);
        app.methods.dismissProgressDialog(app.appManager.progressDialog);
        app.resetAllConnectionData();

        realm = Realm.getDefaultInstance();
        handler = new Handler();
        scanResultObj = null;
        wifiList = new ArrayList<>();
        connectionManager = new ConnectionManager(mActivity);
        parentHolderInitializer = new HoldersPlusInitializer(mActivity);
        backLL = (LinearLayout) findViewById(R.id.backLL);
        skipLL = (LinearLayout) findViewById(R.id.skipLL);
        nextBT = (Button) findViewById(R.id.nextBT);
        tittleTV = (TextView) findViewById(R.id.tittleTV);
        devicesLV = (ListView) findViewById(R.id.devicesLV);
        // The holder created here is replaced on the next line by the one
        // initializeBottomTabViewsData returns.
        bottomTabsHolder = parentHolderInitializer.new BottomTabsHolder();
        bottomTabsHolder = parentHolderInitializer.initializeBottomTabViewsData();

        backLL.setOnClickListener(this);
        skipLL.setOnClickListener(this);
        nextBT.setOnClickListener(this);
        devicesLV.setOnItemClickListener(this);
        tittleTV.setText("Wi-Fi SETTINGS");
        tittleTV.setAllCaps(false);

        updateBottomTab();
        // When location is off, the app asks for it in settings instead; onActivityResult calls
        // checkPermission when request code 300 comes back with RESULT_OK.
        if (app.methods.canGetLocation(mActivity)) {
            checkPermission();
        } else {
            RuntimePermission.displayLocationSettingsRequest(mActivity);
        }
    }

    /**
     * The callback ignores the answer, so the dialog only informs the user and the tap that
     * triggered it does nothing more.
     */
    private void checkIsDataEnable() {
        OnStatusCallBack onStatusCallBack = new OnStatusCallBack() {
            @Override
            public void onStatusFetched(boolean status) {

            }
        };
        app.methods.showCustomDialog(mActivity, onStatusCallBack, "Disable Mobile Data", "Kindly disable your mobile data for configuration with PEL LOGIX.");
    }

    @Override
    public void onClick(View view) {
        if (view.equals(backLL)) {
            onBackPressAction();
        } else if (view.equals(skipLL)) {
            // When opened from group making, Skip simply closes this screen. Otherwise a
            // confirmation dialog opens ConfigurationStatusActivity with fromSegment 1 when the
            // positive choice is made.
            if (app.appManager.isFromActivityStatus == app.appManager.isFromGroupMakingActivity) {
                app.appManager.isFromActivityStatus = 0;
                app.methods.finishActivity(mActivity);
            } else {

                OnStatusCallBack onStatusCallBack = new OnStatusCallBack() {
                    @Override
                    public void onStatusFetched(boolean status) {
                        if (status == true && status == true) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("fromSegment", 1);
                            app.methods.startActivityWithDataBundle(mActivity, ConfigurationStatusActivity.class, bundle, app.appManager.START_ACTIVITY);
                        }
                    }
                };

                app.methods.showCustomDialog(mActivity, onStatusCallBack, "WARNING",
                        "Are you sure? \n" + "You want to cancel device registration.", "NO", "YES");
            }
        }
    }

    /**
     * Checks run in this order: group-making origin, then edit-group origin, then skipped
     * registration, then new user, then a default of MainActivity with the manage fragment and a
     * cleared back stack. isFromActivityStatus is reset to 0 on the first three paths so the
     * origin does not leak into later screens.
     */
    public void onBackPressAction() {
        if (app.appManager.isFromActivityStatus == app.appManager.isFromGroupMakingActivity) {
            app.appManager.isFromActivityStatus = 0;
            app.methods.startActivity(mActivity, GroupMakingActivity.class, app.appManager.START_ACTIVITY_WITH_TOP);

        } else if (app.appManager.isFromActivityStatus == app.appManager.isFromEditGroupMakingActivity) {
            app.appManager.isFromActivityStatus = 0;
            Bundle bundle = new Bundle();
            bundle.putLong("GroupID", app.appManager.GROUP_ID);
            app.methods.startActivityWithDataBundle(mActivity, EditMakingGroupActivity.class, bundle, app.appManager.START_ACTIVITY_WITH_TOP);
        } else {
            if (isSkipRegistration) {
                app.appManager.isFromActivityStatus = 0;
                app.methods.finishActivity(mActivity);

            } else if (isNewUser) {

                OnStatusCallBack onStatusCallBack = new OnStatusCallBack() {
                    @Override
                    public void onStatusFetched(boolean status) {
                        if (status == true) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("fromSegment", 1);
                            app.methods.startActivityWithDataBundle(mActivity, ConfigurationStatusActivity.class, bundle, app.appManager.START_ACTIVITY);
                        }
                    }
                };

                app.methods.showCustomDialog(mActivity, onStatusCallBack, "WARNING",
                        "Are you sure? \n" + "You want to cancel device registration.", "NO", "YES");
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isShowManageFragment", true);
                app.methods.startActivityWithDataBundle(mActivity, MainActivity.class, bundle, app.appManager.START_ACTIVITY_WITH_CLEAR_BACK_STACK);
            }
        }
    }

    public void checkPermission() {
        // Stores the granted state so onResume and onPause know whether the receiver was
        // registered.
        isFineLocationPermission = RuntimePermission.checkPermission(mActivity);
        if (isFineLocationPermission) {

            // The ProgressDialog built here is replaced by the one show() returns. It is stored in
            // appManager so WifiReceiver can dismiss it when results arrive. Cancelling only
            // closes the dialog; scanning goes on.
            app.appManager.progressDialog = new ProgressDialog(this);
            app.appManager.progressDialog = ProgressDialog.show(mActivity, "Please wait", "Scanning...", false, true);
            app.appManager.progressDialog.setCancelable(true);
            app.appManager.progressDialog.setCanceledOnTouchOutside(false);
            app.appManager.progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.dismiss();
                }
            });

            mainWifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            connectionManager.enableWifi();
            receiverWifi = new WifiReceiver();
            // The receiver is registered before startScan so it catches the first
            // SCAN_RESULTS_AVAILABLE_ACTION broadcast.
            registerReceiver(receiverWifi, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
            mainWifi.startScan();

            // Records which network the phone was on before it joins a device network.
            app.appManager.applianceInfoDetailStruct.setPreSSID(connectionManager.getCurrentSSID(mainWifi));
        }
    }

    /**
     * Schedules a single scan 5000 ms later. Because onReceive calls this again, the cycle is
     * scan, results, wait 5 s, scan. It stops once isMoveNext is true or the activity is no longer
     * showing.
     */
    public void scanWiFi() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (app.methods.isCurrentActivityShowing(mActivity)) {
                    if (!isMoveNext) {
                        mainWifi.startScan();
                    }
                }
            }
        }, 5000);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Continues only when getMobileDataState returns false; otherwise it asks the user to turn
        // mobile data off.
        if (!app.appManager.getMobileDataState(mActivity)) {
            // Set before leaving so that scan results arriving later cannot replace the list or
            // dismiss the new "Connecting..." dialog.
            isMoveNext = true;
            if (wifiList.size() > 0) {
                // Guards the index, because onReceive swaps wifiList and the tapped row may come
                // from a list that is no longer current.
                if (position < wifiList.size()) {

                    // This dialog is left open and kept in appManager so it can be dismissed after
                    // this screen hands off.
                    app.appManager.progressDialog = new ProgressDialog(this);
                    app.appManager.progressDialog = ProgressDialog.show(mActivity, "Please wait", "Connecting...", false, true);
                    app.appManager.progressDialog.setCancelable(true);
                    app.appManager.progressDialog.setCanceledOnTouchOutside(false);
                    app.appManager.progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    });

                    scanResultObj = wifiList.get(position);
                    app.methods.startActivity(mActivity, WifiSelectionActivity.class, app.appManager.START_ACTIVITY);
                }
            }
        } else {
            checkIsDataEnable();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 300 is the code checked after the location-settings request; only RESULT_OK retries the
        // permission check and scan.
        if (requestCode == 300) {
            if (resultCode == Activity.RESULT_OK) {
                checkPermission();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        // Codes 100 and 200 are handled the same way and only record the grant. Scanning starts in
        // onResume, which finds mainWifi null and calls checkPermission. A grant array is empty
        // when the request is interrupted, which counts as a denial here.
        switch (requestCode) {
            case 100:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    isFineLocationPermission = true;
                } else {
                    app.methods.showToast(mActivity, "You cannot access wifi without giving location permission.");
                }
                break;
            case 200:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    isFineLocationPermission = true;
                } else {
                    app.methods.showToast(mActivity, "You cannot access wifi without giving location permission.");
                }
                break;
        }
    }

    class WifiReceiver extends BroadcastReceiver {
        // Called when new Wi-Fi scan results are available
        @Override
        public void onReceive(Context c, Intent intent) {
            // The empty list is replaced right away by getScanResults.
            List<ScanResult> results = new ArrayList<>();
            wifiList = new ArrayList<>();
            results = mainWifi.getScanResults();

            // Sorts by level in dBm, strongest first. For example, -50 > -70, so compare returns
            // -1 and the -50 network comes first; equal levels return 0.
            Collections.sort(results, new Comparator<ScanResult>() {
                @Override
                public int compare(ScanResult lhs, ScanResult rhs) {
                    return lhs.level > rhs.level ? -1 : (lhs.level == rhs.level ? 0 : 1);
                }
            });

            for (int i = 0; i < results.size(); i++) {
                // Keeps networks whose SSID contains the marker and whose capabilities mention
                // neither WEP nor WPA, which leaves open networks. "[WPA2-PSK-CCMP][ESS]" is
                // dropped because it contains "WPA", while "[ESS]" is kept. The non-short-circuit
                // & evaluates all three tests.
                if (results.get(i).SSID.contains("PEL COOL") & !results.get(i).capabilities.contains("WEP") & !results.get(i).capabilities.contains("WPA")) {
                    wifiList.add(results.get(i));
                }
            }

            // Once the user has picked a network, the results are ignored and scanWiFi is not
            // called again, which ends the loop.
            if (!isMoveNext) {
                app.methods.dismissProgressDialog(app.appManager.progressDialog);
                adapter = new DevicesAdapter(mActivity, wifiList);
                devicesLV.setAdapter(adapter);
                scanWiFi();
            }
        }
    }

    private void updateBottomTab() {

        // isSkip is honoured only when isFromRegister is true in these extras or from an earlier
        // launch.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("isFromRegister")) {
                isFromRegister = bundle.getBoolean("isFromRegister");
            }
            if (bundle.containsKey("isSkip") && isFromRegister) {
                isSkipRegistration = bundle.getBoolean("isSkip");
            }
            if (isFromRegister) {
                // The new-user flag is read into isNewUser before the transaction persists it as
                // false. The Realm copy therefore treats the user as new only on this first visit
                // from registration.
                isNewUser = app.appManager.profileInfoStruct.isNewUser();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        app.appManager.profileInfoStruct.setNewUser(false);
                        realm.copyToRealmOrUpdate(app.appManager.profileInfoStruct);
                    }
                });
            }
        }

        if (!isNewUser) {
            app.methods.checkAndHideSkipPlusAccountView(mActivity, true);
        }
        // Skipped registration shows a warning icon on the account tab and any other case shows a
        // tick; the AC model and location tabs are always grey here.
        if (isSkipRegistration) {
            bottomTabsHolder.accountTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tab_warning_icon);
        } else {
            bottomTabsHolder.accountTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tabs_tick_icon);
        }
        bottomTabsHolder.acModelIV.setBackgroundResource(R.drawable.ac_selection_grey_icon);
        bottomTabsHolder.acLocationIV.setBackgroundResource(R.drawable.location_tab_grey_icon);
    }

    /**
     * Keeps a reference to the list it was given. The activity creates a new adapter for each new
     * list instead of notifying this one.
     */
    public class DevicesAdapter extends BaseAdapter {

        Activity mActivity;
        List<ScanResult> scanList;
        TextView devicesNameTV;
        ImageView deviceSignalIV;

        public DevicesAdapter(Activity mActivity, List<ScanResult> scanList) {
            this.mActivity = mActivity;
            this.scanList = scanList;
        }

        @Override
        public int getCount() {
            return scanList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a fresh row on every call without reusing convertView, then applies the app
            // font to that row.
            LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View gridView = inflater.inflate(R.layout.devices_selection_adapter_view, parent, false);
            initAdapterView(gridView, position);
            app.fontType.setFontType(gridView);
            return gridView;
        }

        public void initAdapterView(View view, final int position) {
            deviceSignalIV = (ImageView) view.findViewById(R.id.deviceSignalIV);
            devicesNameTV = (TextView) view.findViewById(R.id.devicesNameTV);
            devicesNameTV.setText("" + scanList.get(position).SSID);
            setSignalStrength(scanList.get(position), deviceSignalIV);
        }

        /**
         * Picks an icon from the absolute dBm value: below 65 is full, 65–70 is three bars, 71–75
         * is two bars, 76–79 is one bar and 80 or more is none. For example, -72 gives 72, which
         * fails the first two tests and passes the ≤75 test, so it shows two bars.
         */
        public void setSignalStrength(ScanResult scanResult, ImageView deviceSignalIV) {
            WifiManager.calculateSignalLevel(scanResult.level, 4);
            if (Math.abs(scanResult.level) < 65) {
                deviceSignalIV.setBackgroundResource(R.drawable.device_signal_icon);
            } else if (Math.abs(scanResult.level) <= 70) {
                deviceSignalIV.setBackgroundResource(R.drawable.device_signal3_icon);
            } else if (Math.abs(scanResult.level) <= 75) {
                deviceSignalIV.setBackgroundResource(R.drawable.device_signal2_icon);
            } else if (Math.abs(scanResult.level) < 80) {
                deviceSignalIV.setBackgroundResource(R.drawable.device_signal1_icon);
            } else {
                deviceSignalIV.setBackgroundResource(R.drawable.device_signal_no_icon);
            }
        }
    }
}
