/*
 * Shows and edits advanced settings for one appliance, keeping the screen, local preferences and
 * the device in step over the app's socket connection. On create, the selected appliance is copied
 * out of Realm, its saved settings are read from preferences keyed by appliance, and the spinners
 * and toggles are filled without sending commands back. Each resume either sends a status query or
 * starts a connection, and the replies, parsed in parseResponse, chain further queries and update
 * both widgets and preferences. User changes send set commands through pushCMD, and the matching
 * success reply stores the value held in the activity's fields. Other rows open related screens,
 * factory-reset the appliance, or wipe all local appliance data.
 */
package com.telneza.smartac.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatSpinner;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telneza.smartac.R;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.BaseActivity;
import com.telneza.smartac.common.PrefManager;
import com.telneza.smartac.common.SocketConnections.CommandSenderManager;
import com.telneza.smartac.interfaces.OnStatusCallBack;
import com.telneza.smartac.interfaces.OnWebAndTcpSocketCallBack;
import com.telneza.smartac.model.ApplianceEventInfoStruct;
import com.telneza.smartac.model.ApplianceEventsDevicesDetailStruct;
import com.telneza.smartac.model.ApplianceFavInfoStruct;
import com.telneza.smartac.model.ApplianceGroupInfoStruct;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;
import com.telneza.smartac.model.ApplianceScheduleDaysInfoStruct;
import com.telneza.smartac.model.ApplianceScheduledInfoStruct;
import com.telneza.smartac.model.ApplianceSettingsInfoStruct;
import com.telneza.smartac.realm.common.RealmQueries;
import com.telneza.smartac.realm.common.RealmUtils;
import com.telneza.smartac.realm.struct.CommandsHeaderStruct;
import com.sevenheaven.iosswitch.ShSwitchView;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles row clicks, spinner choices, switch changes and a long press itself. Every device reply
 * arrives through the callback built in onMessage and is handled by parseResponse on this
 * activity.
 */
public class AdvanceSettingsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, ShSwitchView.OnSwitchStateChangeListener, View.OnLongClickListener {

    /**
     * Activity reference passed to helpers, preferences and dialogs throughout, including from
     * inside anonymous callbacks.
     */
    Activity mActivity = AdvanceSettingsActivity.this;

    LinearLayout backLL, filterCleaningLL, autoMaintenanceLL, reconfigureWiFiLL, macAddressLL, firmwareLL, deleteAllLL, reconfigureDeviceLL, reconfigureAcModelLL, reconfigureLocationLL, disableRemoteToggleLL, powerOnToggleLL, disableInterfaceToggleLL, disableRemoteLL, interfaceLL, delayTimeLL, powerByLL, upgradeLL, developerLL, powerOnLL;

    View longPress;

    AppCompatSpinner powerBySP, irBySP, callTimeoutSP, frequencySP;

    ShSwitchView disableRemoteToggle, powerOnToggle, disableInterfaceToggle;

    /**
     * Last output mode sent or reported under the "ir_outMode" field. updateData reloads it from
     * key + "71", so it is -1 when nothing was saved, and the command 71 reply stores whatever
     * value it holds at that moment.
     */
    private int irOutMode = 2;
    /**
     * Last learn mode under the "ir_learnMode" field. It also indexes irBySP directly (0 is "PIN",
     * 1 is "TSCOP") and is saved under key + "72".
     */
    private int irLearnMode = 0;
    /**
     * 0 or 1, set just before command 82 is sent and stored under key + "82" when its reply
     * succeeds.
     */
    int disableRemote = 0;
    /**
     * 0 or 1, set just before command 80 is sent and stored under key + "80" when its reply
     * succeeds.
     */
    int powerOn = 0;

    TextView cVersionTV, ipTV, macTV;

    /**
     * Builds the command JSON for every push method. It is taken from the application object, so
     * all screens share one instance.
     */
    CommandSenderManager cmdSender;
    MyApplication app;
    OnWebAndTcpSocketCallBack onWebAndTcpSocketCallBack;

    /**
     * Detached copy of the selected appliance, made with copyFromRealm, so it stays readable after
     * realm is closed in onDestroy and can be handed to other screens through appManager.
     */
    ApplianceInfoDetailStruct detailStruct;

    CommandsHeaderStruct headerStruct;
    Handler cmdHandler;
    Runnable cmdRunnable;

    /**
     * key is the Realm appliance ID followed by the MAC address. It identifies the connection in
     * pushCMD and prefixes the per-appliance preference names, e.g. key + "50" for the frequency
     * index.
     */
    String key, devicePassword, version;

    long deviceID;

    Realm realm;
    /**
     * Each skip flag swallows one onItemSelected call for its spinner, so selections set by code
     * are not sent to the device as user choices.
     */
    boolean isModelUpdated, skipFrequencySelection, skipIrBySelection, skipPowerBySelection;

    /**
     * Order matters here: realm must be open before detailStruct is copied, onMessage must build
     * the socket callback before onResume uses it in makeConnection, and key must be set before
     * updateData reads any preferences.
     */
    public void initActivity() {
        app = (MyApplication) getApplication();
        realm = Realm.getDefaultInstance();
        cmdHandler = new Handler();
        onMessage();
        cmdSender = app.cmdSender;
        // True when this screen was opened after a model change. It forces a fresh connection in
        // makeConnection and changes how back navigation finishes.
        isModelUpdated = getIntent().getBooleanExtra("IsModelUpdated", false);

        // powerBy's skip flag is armed inside updateData instead of here.
        skipFrequencySelection = true;
        skipIrBySelection = true;
        // Copied out of Realm so later reads do not depend on the live managed object.
        detailStruct = realm.copyFromRealm(RealmQueries.getApplianceStructByGroupStruct(realm, (app.appManager.applianceGroupInfoStruct)));

        // Firmware version cached by an earlier 242 reply, stored per MAC address. It is shown
        // before the device answers.
        version = PrefManager.getMyStringPref(mActivity, "version" + detailStruct.getApplianceMacAddress());
        key = detailStruct.getRealmApplianceID() + detailStruct.getApplianceMacAddress();
        devicePassword = detailStruct.getDeviceKey();
        deviceID = detailStruct.getServerApplianceID();

        backLL = (LinearLayout) findViewById(R.id.backLL);
        cVersionTV = (TextView) findViewById(R.id.cVersionTV);
        macTV = (TextView) findViewById(R.id.macTV);
        ipTV = (TextView) findViewById(R.id.ipTV);

        filterCleaningLL = (LinearLayout) findViewById(R.id.filterCleaningLL);
        autoMaintenanceLL = (LinearLayout) findViewById(R.id.autoMaintenanceLL);
        powerByLL = (LinearLayout) findViewById(R.id.powerByLL);
        upgradeLL = (LinearLayout) findViewById(R.id.upgradeLL);
        disableRemoteLL = (LinearLayout) findViewById(R.id.disableRemoteLL);
        interfaceLL = (LinearLayout) findViewById(R.id.interfaceLL);
        developerLL = (LinearLayout) findViewById(R.id.developerLL);
        reconfigureDeviceLL = (LinearLayout) findViewById(R.id.reconfigureDeviceLL);
        reconfigureWiFiLL = (LinearLayout) findViewById(R.id.reconfigureWiFiLL);
        reconfigureAcModelLL = (LinearLayout) findViewById(R.id.reconfigureAcModelLL);
        reconfigureLocationLL = (LinearLayout) findViewById(R.id.reconfigureLocationLL);
        disableRemoteToggleLL = (LinearLayout) findViewById(R.id.disableRemoteToggleLL);
        disableInterfaceToggleLL = (LinearLayout) findViewById(R.id.disableInterfaceToggleLL);
        powerOnToggleLL = (LinearLayout) findViewById(R.id.powerOnToggleLL);
        delayTimeLL = (LinearLayout) findViewById(R.id.delayTimeLL);
        macAddressLL = (LinearLayout) findViewById(R.id.macAddressLL);
        firmwareLL = (LinearLayout) findViewById(R.id.firmwareLL);
        deleteAllLL = (LinearLayout) findViewById(R.id.deleteAllLL);
        longPress = findViewById(R.id.longPress);

        disableRemoteToggle = (ShSwitchView) mActivity.findViewById(R.id.disableRemoteToggle);
        disableInterfaceToggle = (ShSwitchView) mActivity.findViewById(R.id.disableInterfaceToggle);
        powerOnToggle = (ShSwitchView) mActivity.findViewById(R.id.powerOnToggle);

        powerBySP = (AppCompatSpinner) findViewById(R.id.powerBySP);
        irBySP = (AppCompatSpinner) findViewById(R.id.irBySP);
        callTimeoutSP = (AppCompatSpinner) findViewById(R.id.callTimeoutSP);
        frequencySP = (AppCompatSpinner) findViewById(R.id.frequencySP);

        disableRemoteToggle.setTintColor(ContextCompat.getColor(mActivity, R.color.switch_color));
        powerOnToggle.setTintColor(ContextCompat.getColor(mActivity, R.color.switch_color));

        backLL.setOnClickListener(this);
        upgradeLL.setOnClickListener(this);
        filterCleaningLL.setOnClickListener(this);
        autoMaintenanceLL.setOnClickListener(this);
        reconfigureDeviceLL.setOnClickListener(this);
        reconfigureWiFiLL.setOnClickListener(this);
        reconfigureAcModelLL.setOnClickListener(this);
        reconfigureLocationLL.setOnClickListener(this);
        disableRemoteToggleLL.setOnClickListener(this);
        powerOnToggleLL.setOnClickListener(this);
        disableInterfaceToggleLL.setOnClickListener(this);
        longPress.setOnLongClickListener(this);
        deleteAllLL.setOnClickListener(this);

        powerOnToggle.setOnSwitchStateChangeListener(this);
        disableInterfaceToggle.setOnSwitchStateChangeListener(this);
        powerBySP.setOnItemSelectedListener(this);
        irBySP.setOnItemSelectedListener(this);
        callTimeoutSP.setOnItemSelectedListener(this);
        frequencySP.setOnItemSelectedListener(this);

        // Must run after all spinners are found and listeners attached. updateData installs
        // adapters and selections, which trigger the first onItemSelected callbacks that the
        // skip flags then swallow.
        updateData();
        app.fontType.overrideFonts(findViewById(android.R.id.content));
    }

    /**
     * Dispatches on which row was tapped. Toggle rows flip the field and the switch, then send the
     * matching command right away; the saved preference changes only when the device replies.
     */
    public void onClick(View v) {

        if (v.equals(backLL)) {
            onBackPressAction();
        }

        else if (v.equals(filterCleaningLL)) {
            app.methods.startActivity(mActivity, FilterCleaningIndicatorActivity.class, app.appManager.START_ACTIVITY);
        }

        else if (v.equals(reconfigureWiFiLL)) {
            app.methods.showToast(mActivity, "In Progress");
        }

        else if (v.equals(autoMaintenanceLL)) {
            app.methods.startActivity(mActivity, AutoMaintenanceCallActivity.class, app.appManager.START_ACTIVITY);
        }

        else if (v.equals(reconfigureAcModelLL)) {
            // Clears the static new-user flag before opening the model screen in edit mode. The
            // detached detailStruct is shared through appManager rather than through the bundle.
            DevicesSelectionActivity.isNewUser = false;
            Bundle b = new Bundle();
            b.putBoolean("isEdit", true);
            app.appManager.applianceInfoDetailStruct = detailStruct;
            app.methods.startActivityWithDataBundle(mActivity, AcModelSelectionDashboardActivity.class, b, app.appManager.START_ACTIVITY);
        }

        else if (v.equals(reconfigureLocationLL)) {

            app.appManager.applianceInfoDetailStruct = detailStruct;

            // Location editing needs both internet access and a connection mode other than
            // DIRECT_MODE. When it is blocked, the toast names the first unmet condition, checking
            // Wi-Fi first.
            if (app.appManager.isWiFiAvaible && app.appManager.applianceInfoDetailStruct.getConnectionMode() != app.appManager.DIRECT_MODE) {
                DevicesSelectionActivity.isNewUser = false;
                Bundle b = new Bundle();
                b.putBoolean("isEdit", true);
                app.methods.startActivityWithDataBundle(mActivity, AcLocationMapsActivity.class, b, app.appManager.START_ACTIVITY);
            } else {
                if(!app.appManager.isWiFiAvaible){
                    app.methods.showToast(mActivity,"No Internet Connection found, Please Connect to internet first.");
                }else {
                    app.methods.showToast(mActivity,"You haven't configured your PEL COOL USB with Wi-Fi Router.");
                }
            }
        }

        else if (v.equals(disableRemoteToggleLL)) {
            // The new value is the opposite of the switch's current state: tapping while on sends
            // enable 0, tapping while off sends enable 1.
            if (disableRemoteToggle.isOn()) {
                disableRemote = 0;
                disableRemoteToggle.setOn(false, true);
            } else {
                disableRemote = 1;
                disableRemoteToggle.setOn(true, true);
            }
            pushDisableRemote82CMD();
        }

        else if (v.equals(powerOnToggleLL)) {
            if (powerOnToggle.isOn()) {
                powerOn = 0;
                powerOnToggle.setOn(false, true);
            } else {
                powerOn = 1;
                powerOnToggle.setOn(true, true);
            }
            pushPowerOn80CMD();
        }

        else if (v.equals(disableInterfaceToggleLL)) {
            // Inverted mapping: switching on sends ir_outMode 1 and switching off sends 2,
            // matching the (1,1) and (2,1) states that updateData reads back.
            if (disableInterfaceToggle.isOn()) {
                irOutMode = 2;
                disableInterfaceToggle.setOn(false, true);
                push71CMD(2);
            } else {
                irOutMode = 1;
                disableInterfaceToggle.setOn(true, true);
                push71CMD(1);
            }
        }

        else if (v.equals(reconfigureDeviceLL)) {
            // A reset is offered only while the connection for this appliance's key is up, since
            // the reset command must reach the device.
            boolean isConnected = app.isThisDeviceConnected(key);
            if (isConnected) {
                resetDevice();
            } else {
                app.methods.showDialog(mActivity,"Connection Error","Device not connected. Please try again.",false);
            }
        }

        else if (v.equals(deleteAllLL)) {
            // Removes every row of these eight model types in one transaction, with no filter by
            // user or appliance. The in-memory group list is then cleared and the main screen
            // started, which finishes this one.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(ApplianceInfoDetailStruct.class).findAll().deleteAllFromRealm();
                    realm.where(ApplianceEventInfoStruct.class).findAll().deleteAllFromRealm();
                    realm.where(ApplianceEventsDevicesDetailStruct.class).findAll().deleteAllFromRealm();
                    realm.where(ApplianceScheduleDaysInfoStruct.class).findAll().deleteAllFromRealm();
                    realm.where(ApplianceScheduledInfoStruct.class).findAll().deleteAllFromRealm();
                    realm.where(ApplianceGroupInfoStruct.class).findAll().deleteAllFromRealm();
                    realm.where(ApplianceSettingsInfoStruct.class).findAll().deleteAllFromRealm();
                    realm.where(ApplianceFavInfoStruct.class).findAll().deleteAllFromRealm();

                    app.appManager.appliancesGroupStructList = new RealmList<>();

                    app.methods.startActivity(mActivity, MainActivity.class, app.appManager.START_ACTIVITY_WITH_FINISH);
                }
            });
        }

        else if (v.equals(upgradeLL)) {

        }
    }

    /**
     * Shows a confirmation dialog first. Only CONTINUE, reported as isStatus true, sends the reset
     * command, soft-deletes the group by setting isDeleted and isUpdated to 1 rather than removing
     * the row, and then rebuilds the group list.
     */
    private void resetDevice() {
        OnStatusCallBack insCallback = new OnStatusCallBack() {
            @Override
            public void onStatusFetched(boolean isStatus) {
                if (isStatus) {
                    app.cmdSender.createAndSendCommandReset10Sec(detailStruct);
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Looks the group up again in the transaction's own realm, because the
                            // one in appManager may not be a managed object there.
                            ApplianceGroupInfoStruct grpStruct = RealmQueries.getGroupsStructByGroupID(realm, app.userID, (app.appManager.applianceGroupInfoStruct.getRealmGroupID()));
                            grpStruct.setIsDeleted(1);
                            grpStruct.setIsUpdated(1);
                            realm.copyToRealmOrUpdate(grpStruct);
                        }
                    });

                    getOfflineUserInfo();
                }
            }
        };
        app.methods.showCustomDialog(mActivity, insCallback, "WARNING", "The device will be deleted from this account and it will be factory reset.", "CANCEL", "CONTINUE");
    }

    /**
     * Rebuilds the in-memory group list from Realm for the current user. Groups flagged isDeleted
     * are left out, so an appliance that resetDevice just marked disappears, and the rest are
     * sorted by groupName A to Z. With no matches the list stays empty, and the main screen opens
     * with the back stack cleared.
     */
    public void getOfflineUserInfo() {
        app.appManager.appliancesGroupStructList = new RealmList<>();
        RealmResults<ApplianceGroupInfoStruct> results = realm.where(ApplianceGroupInfoStruct.class).equalTo("realmUserID", Long.valueOf(app.userID)).equalTo("isDeleted", Integer.valueOf(0)).findAllSorted("groupName", Sort.ASCENDING);
        if (results.size() > 0) {
            app.appManager.appliancesGroupStructList.addAll(results);
        }

        app.methods.startActivity(mActivity, MainActivity.class, app.appManager.START_ACTIVITY_WITH_CLEAR_BACK_STACK);
    }

    /**
     * Routes each spinner's selection by view ID. callTimeoutSP has no skip flag, so its first
     * callback after setup just writes back the position that was already selected.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        AppCompatSpinner spinner = (AppCompatSpinner) parent;
        if (spinner.getId() == R.id.powerBySP) {
            // skipPowerBySelection is set to true before every programmatic selection of powerBySP, so only
            // user choices push 71 and 72.
            if (!skipPowerBySelection) {
                // Position 0 sends both modes (out 2, learn 0). Position 1 sends only learn mode 1
                // and leaves irOutMode unchanged, so the device ends in the (2,1) or (1,1) state.
                // Position 2 sends out mode 0.
                if (position == 0) {
                    disableInterfaceToggle.setOn(false);
                    interfaceLL.setVisibility(View.GONE);
                    disableRemoteLL.setVisibility(View.GONE);
                    irOutMode = 2;
                    irLearnMode = 0;
                    push71CMD(2);
                    push72CMD(0);
                }
                else if (position == 1) {
                    irLearnMode = 1;
                    push72CMD(1);
                    disableInterfaceToggle.setOn(false);
                    interfaceLL.setVisibility(View.VISIBLE);
                    disableRemoteLL.setVisibility(View.VISIBLE);
                }
                else if (position == 2) {
                    irOutMode = 0;
                    push71CMD(0);
                }
            } else {
                skipPowerBySelection = false;
            }
        } else if (spinner.getId() == R.id.callTimeoutSP) {
            // Stores the spinner position, not the value it shows: position 1 means ".2". The
            // preference name has no key prefix, so every appliance shares it.
            PrefManager.setMyIntPref(mActivity, "CallTimeout", position);
        } else if (spinner.getId() == R.id.frequencySP) {
            if (skipFrequencySelection) {
                skipFrequencySelection = false;
            } else {
                // Sends the number shown, not the position. For example, position 2 parses "60"
                // and sends frequency 60, while the 50 reply later stores position 2 under key +
                // "50".
                push51CMD(Integer.parseInt(frequencySP.getSelectedItem().toString()));
            }
        } else if (spinner.getId() == R.id.irBySP) {
            if (skipIrBySelection) {
                skipIrBySelection = false;
            } else {
                irLearnMode = position;
                push72CMD(position);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Fills all four spinners and the toggles from saved preferences, treating -1 as never saved.
     * It relies on the skip flags because setting adapters and selections fires onItemSelected
     * once the layout runs.
     */
    public void updateData() {

        int flag = 0;
        skipPowerBySelection = true;
        // Each item's index is what gets saved in preferences, so reordering or inserting items
        // would change the meaning of values already stored.
        String[] callTimeoutArray = {"0", ".2", ".4", ".6", ".8", "1", "1.2", "1.4", "1.6", "1.8", "2"};
        String[] powerbyArray = {"Default", "USB port in AC"};
        String[] irbyArray = {"PIN", "TSCOP"};
        String[] frequencyArray = {"10", "30", "60", "90", "120", "150", "180"};

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item, frequencyArray);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        frequencySP.setAdapter(dataAdapter);

        // Defaults to index 2, which is "60", when no frequency has been confirmed yet.
        if (PrefManager.getMyIntPref(mActivity, key + "50") != -1) {
            frequencySP.setSelection(PrefManager.getMyIntPref(mActivity, key + "50"));
        } else {
            frequencySP.setSelection(2);
        }


        ArrayAdapter<String> callTimeoutAdapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item, callTimeoutArray);
        callTimeoutAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        callTimeoutSP.setAdapter(callTimeoutAdapter);

        ArrayAdapter<String> powerByAdapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item, powerbyArray);
        powerByAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        powerBySP.setAdapter(powerByAdapter);

        ArrayAdapter<String> irByAdapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item, irbyArray);
        irByAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        irBySP.setAdapter(irByAdapter);

        irOutMode = PrefManager.getMyIntPref(mActivity, key + "71");
        irLearnMode = PrefManager.getMyIntPref(mActivity, key + "72");
        // The range check keeps an unsaved learn mode (-1) from reaching setSelection. In that
        // case irBySP stays on index 0 and its skip flag swallows the first callback.
        if (irLearnMode >= 0 && irLearnMode < irByAdapter.getCount()) {
            irBySP.setSelection(irLearnMode);
        }

        if (PrefManager.getMyIntPref(mActivity, "CallTimeout") != -1) {
            callTimeoutSP.setSelection(PrefManager.getMyIntPref(mActivity, "CallTimeout"));
        } else {
            // With no saved timeout, index 1 (".2") is selected by default.
            callTimeoutSP.setSelection(1);
        }
        // Map the stored IR out/learn modes to the power source selection
        if (irOutMode == 2 && irLearnMode == 0) {
            disableInterfaceToggle.setOn(false);
            interfaceLL.setVisibility(View.GONE);
            disableRemoteLL.setVisibility(View.GONE);
            flag = 0;
        } else if (irOutMode == 2 && irLearnMode == 1) {
            disableInterfaceToggle.setOn(false);
            interfaceLL.setVisibility(View.VISIBLE);
            disableRemoteLL.setVisibility(View.VISIBLE);
            flag = 1;
        } else if (irOutMode == 1 && irLearnMode == 1) {
            disableInterfaceToggle.setOn(true);
            interfaceLL.setVisibility(View.VISIBLE);
            disableRemoteLL.setVisibility(View.VISIBLE);
            flag = 1;
        }
        // When 71 was never stored, powerBySP is left alone. Otherwise the selection is forced
        // only if it differs, after re-arming skipPowerBySelection so the change is not echoed back to the
        // device.
        if (irOutMode != -1 && powerBySP.getSelectedItemPosition() != flag) {
            skipPowerBySelection = true;
            powerBySP.setSelection(flag);
        }
        // Shows the cached firmware version only when one was stored; otherwise the layout's text
        // is kept until a 242 reply arrives.
        if (!version.equals("")) {
            cVersionTV.setText(version);
        }

        // Anything other than a stored 1, including -1 for never saved, shows the switch as off.
        if (PrefManager.getMyIntPref(mActivity, key + "82") == 1) {
            disableRemoteToggle.setOn(true);
        } else {
            disableRemoteToggle.setOn(false);
        }

        if (PrefManager.getMyIntPref(mActivity, key + "80") == 1) {
            powerOnToggle.setOn(true);
        } else {
            powerOnToggle.setOn(false);
        }

        macTV.setText(detailStruct.getApplianceMacAddress());
    }

    /**
     * Runs on every resume. If the appliance is already connected and the model is unchanged, the
     * status query 242 goes out at once; otherwise a new connection is started with this screen's
     * callback.
     */
    public void makeConnection() {
        if (!isModelUpdated) {
            if (app.isDeviceConnected()) {
                // Points the existing connection's replies at this screen's callback before the
                // query is sent, so the 242 reply reaches parseResponse.
                app.updateActivity(mActivity, onWebAndTcpSocketCallBack);
                push242CMD();
            } else {
                app.initDeviceConnectionManger(mActivity, onWebAndTcpSocketCallBack, (app.appManager.applianceGroupInfoStruct), true);
            }
        } else {
            app.initDeviceConnectionManger(mActivity, onWebAndTcpSocketCallBack, (app.appManager.applianceGroupInfoStruct), true);
        }
    }

    /**
     * Only onMessage forwards data; progress and connection-state events are ignored. Every reply
     * string, whatever command it answers, goes to parseResponse.
     */
    public void onMessage() {
        onWebAndTcpSocketCallBack = new OnWebAndTcpSocketCallBack() {
            @Override
            public void onProgress(String message, int progress) {
            }

            @Override
            public void onMessage(String response, boolean isSuccess, String remoteID, String to, String extra) {
                parseResponse(response);
            }

            @Override
            public void isConnected(boolean isConnected) {
            }
        };
    }

    /**
     * Sends command 71 with the given ir_outMode. The caller must set irOutMode first, because the
     * success reply saves the field, not val.
     */
    public void push71CMD(int val) {
        JSONObject msgJSON = null;
        msgJSON = new JSONObject();
        try {
            msgJSON.put("ir_outMode", val);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String cmdToSend = cmdSender.concatenateAndMakeValidCommandJSON(71, 0, devicePassword, deviceID, app.userID, msgJSON).toString();
        pushCMD(cmdToSend);
    }

    /**
     * Sends command 72 with ir_learnMode. As with 71, irLearnMode must already hold the value,
     * because the reply saves that field.
     */
    public void push72CMD(int val) {
        JSONObject msgJSON = null;
        msgJSON = new JSONObject();
        try {
            msgJSON.put("ir_learnMode", val);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String cmdToSend = cmdSender.concatenateAndMakeValidCommandJSON(72, 0, devicePassword, deviceID, app.userID, msgJSON).toString();
        pushCMD(cmdToSend);
    }

    /**
     * Query with no payload. Its reply carries ir_outMode and continues the chain with 76.
     */
    private void push75CMD() {
        String cmdToSend = cmdSender.concatenateAndMakeValidCommandJSON(75, 0, devicePassword, deviceID, app.userID, null).toString();
        pushCMD(cmdToSend);
    }

    /**
     * Query whose reply carries ir_learnMode and triggers the spinner and row sync in
     * parseResponse.
     */
    private void push76CMD() {
        String cmdToSend = cmdSender.concatenateAndMakeValidCommandJSON(76, 0, devicePassword, deviceID, app.userID, null).toString();
        pushCMD(cmdToSend);
    }

    /**
     * Sends command 82 with the current disableRemote under the field name "enable".
     */
    public void pushDisableRemote82CMD() {
        JSONObject msgJSON = null;
        msgJSON = new JSONObject();
        try {
            msgJSON.put("enable", disableRemote);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String cmdToSend = cmdSender.concatenateAndMakeValidCommandJSON(82, 0, devicePassword, deviceID, app.userID, msgJSON).toString();
        pushCMD(cmdToSend);
    }

    /**
     * Sends command 80 with the current powerOn under "enable".
     */
    public void pushPowerOn80CMD() {
        JSONObject msgJSON = null;
        msgJSON = new JSONObject();
        try {
            msgJSON.put("enable", powerOn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String cmdToSend = cmdSender.concatenateAndMakeValidCommandJSON(80, 0, devicePassword, deviceID, app.userID, msgJSON).toString();
        pushCMD(cmdToSend);
    }

    /**
     * Sends the value under command code 50; parseResponse listens for a 50 reply to save the
     * spinner index.
     */
    public void push51CMD(int val) {
        JSONObject msgJSON = null;
        msgJSON = new JSONObject();
        try {
            msgJSON.put("frequency", val);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String cmdToSend = cmdSender.concatenateAndMakeValidCommandJSON(50, 0, devicePassword, deviceID, app.userID, msgJSON).toString();
        pushCMD(cmdToSend);
    }

    /**
     * Status query sent on connect and after a successful 22 reply. Its reply fills in version and
     * IP and starts both query chains.
     */
    private void push242CMD() {
        String cmdToSend = cmdSender.concatenateAndMakeValidCommandJSON(242, 0, devicePassword, deviceID, app.userID, null).toString();
        pushCMD(cmdToSend);
    }

    /**
     * Query whose reply syncs the disable-remote switch and then sends 81.
     */
    private void push83CMD() {
        String cmdToSend = cmdSender.concatenateAndMakeValidCommandJSON(83, 0, devicePassword, deviceID, app.userID, null).toString();
        pushCMD(cmdToSend);
    }

    /**
     * Query whose reply syncs the power-on switch; it ends the 83 chain.
     */
    private void push81CMD() {
        String cmdToSend = cmdSender.concatenateAndMakeValidCommandJSON(81, 0, devicePassword, deviceID, app.userID, null).toString();
        pushCMD(cmdToSend);
    }

    private void push248CMD() {
        String cmdToSend = cmdSender.concatenateAndMakeValidCommandJSON(248, 0, devicePassword, deviceID, app.userID, null).toString();
        pushCMD(cmdToSend);
    }

    /**
     * Every command leaves through the application object, tagged with this appliance's key. The
     * third argument is always false here.
     */
    public void pushCMD(String cmd) {
        this.app.sendMessage(cmd, key, false);
    }

    @Override
    protected void onPause() {
        // Removes any pending command runnable so it cannot run while the screen is not in the
        // foreground.
        if (cmdRunnable != null) {
            cmdHandler.removeCallbacks(cmdRunnable);
        }
        super.onPause();
    }

    protected void onDestroy() {
        if (cmdRunnable != null) {
            cmdHandler.removeCallbacks(cmdRunnable);
        }
        // Closes the realm opened in initActivity. detailStruct is a detached copy, so it is not
        // affected.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    /**
     * Replies are first checked by the shared header parser. Only code 0 reaches the command
     * switch; any other code just dismisses the progress dialog, and a null header is ignored.
     * Query replies (242, 75, 76, 83, 81) chain further queries so one 242 refreshes everything,
     * while set replies (50, 71, 72, 80, 82) save the field values the activity sent, not the
     * reply contents.
     */
    private void parseResponse(String response) {

        Log.d("RESPONSE", response.toString());
        JSONObject jObj = null;
        try {
            jObj = new JSONObject(response);
            headerStruct = new CommandsHeaderStruct();
            headerStruct = RealmUtils.parseHeaderResponse(mActivity, new Handler(), jObj);
            if (headerStruct != null) {
                if (headerStruct.code == 0) {
                    if (headerStruct.cmd == 22) {
                        push242CMD();
                    } else if (headerStruct.cmd == 20) {

                    } else if (headerStruct.cmd == 50) {
                        PrefManager.setMyIntPref(mActivity, key + "50", frequencySP.getSelectedItemPosition());
                        app.methods.showToast(mActivity, "Setting Applied");
                    } else if (headerStruct.cmd == 245) {
                        app.methods.showToast(mActivity, "Setting Applied");
                    } else if (headerStruct.cmd == 242) {

                        app.methods.dismissProgressDialog(app.appManager.progressDialog);
                        JSONObject msgJSON = null;
                        // The reply must carry a msg object; without it version and IP are left as
                        // they are, but 75 and 83 are still sent.
                        if (jObj.has("msg") && jObj.optJSONObject("msg") != null) {
                            msgJSON = jObj.optJSONObject("msg");
                            String mac = msgJSON.optString("mac");
                            PrefManager.setMyStringPref(mActivity, "version" + detailStruct.getApplianceMacAddress(), msgJSON.optString("version"));
                            cVersionTV.setText(msgJSON.optString("version"));
                            // The IP comes from local discovery, not from the reply. It is shown
                            // only when the reported MAC matches this appliance and discovery
                            // knows an address; otherwise "N/A" is shown.
                            String ip = app.discoveryManager.getIpAddrForMacAddr(detailStruct.getApplianceMacAddress());
                            if (detailStruct.getApplianceMacAddress().equals(mac) && ip != null ) {
                                ipTV.setText(String.valueOf(ip));
                            } else {
                                ipTV.setText("N/A");
                            }
                        }

                        // Starts two independent query chains: 75 then 76 for the IR modes, and 83
                        // then 81 for the two switches.
                        push75CMD();
                        push83CMD();
                    } else if (headerStruct.cmd == 83) {
                        JSONObject msgJSON = null;

                        if (jObj.has("msg") && jObj.optJSONObject("msg") != null) {
                            msgJSON = jObj.optJSONObject("msg");
                            int enable = msgJSON.optInt("enable");
                            if (enable == 1) {
                                disableRemoteToggle.setOn(true);
                            } else {
                                disableRemoteToggle.setOn(false);
                            }
                            // optInt returns 0 when "enable" is missing, so a missing value is
                            // shown and saved as disabled.
                            PrefManager.setMyIntPref(mActivity, key + "82", enable);
                        }
                        push81CMD();
                    } else if (headerStruct.cmd == 81) {
                        JSONObject msgJSON = null;

                        if (jObj.has("msg") && jObj.optJSONObject("msg") != null) {
                            msgJSON = jObj.optJSONObject("msg");
                            int enable = msgJSON.optInt("enable");
                            if (enable == 1) {
                                powerOnToggle.setOn(true);
                            } else {
                                powerOnToggle.setOn(false);
                            }
                            PrefManager.setMyIntPref(mActivity, key + "80", enable);
                        }
                    } else if (headerStruct.cmd == 75) {
                        JSONObject msgJSON = null;
                        if (jObj.has("msg") && jObj.optJSONObject("msg") != null) {
                            msgJSON = jObj.optJSONObject("msg");
                            irOutMode = msgJSON.optInt("ir_outMode");
                            // Saved here so that the 76 reply, which needs both modes, sees the
                            // device's current out mode.
                            PrefManager.setMyIntPref(mActivity, key + "71", irOutMode);
                        }
                        push76CMD();
                    } else if (headerStruct.cmd == 71) {
                        PrefManager.setMyIntPref(mActivity, key + "71", irOutMode);
                        app.methods.showToast(mActivity, "Setting Applied");
                    } else if (headerStruct.cmd == 76) {
                        JSONObject msgJSON = null;
                        if (jObj.has("msg") && jObj.optJSONObject("msg") != null) {
                            msgJSON = jObj.optJSONObject("msg");
                            irLearnMode = msgJSON.optInt("ir_learnMode");
                            PrefManager.setMyIntPref(mActivity, key + "72", irLearnMode);
                            // Moves irBySP only when the device's value is in range and differs
                            // from the current selection, arming the skip flag so the move does
                            // not send 72 back.
                            if (irLearnMode >= 0 && irLearnMode < irBySP.getCount() && irBySP.getSelectedItemPosition() != irLearnMode) {
                                skipIrBySelection = true;
                                irBySP.setSelection(irLearnMode);
                            }
                        }
                        // Same three-way mapping as updateData, now applied to the modes the
                        // device just reported.
                        int flag = 0;
                        if (irOutMode == 2 && irLearnMode == 0) {
                            disableInterfaceToggle.setOn(false);
                            interfaceLL.setVisibility(View.GONE);
                            disableRemoteLL.setVisibility(View.GONE);
                            flag = 0;
                        } else if (irOutMode == 2 && irLearnMode == 1) {
                            disableInterfaceToggle.setOn(false);
                            interfaceLL.setVisibility(View.VISIBLE);
                            disableRemoteLL.setVisibility(View.VISIBLE);
                            flag = 1;
                        } else if (irOutMode == 1 && irLearnMode == 1) {
                            disableInterfaceToggle.setOn(true);
                            interfaceLL.setVisibility(View.VISIBLE);
                            disableRemoteLL.setVisibility(View.VISIBLE);
                            flag = 1;
                        }
                        // Same guard as in updateData: skipPowerBySelection is re-armed so that syncing the
                        // spinner to the device state does not send 71 or 72 again.
                        if (irOutMode != -1 && powerBySP.getSelectedItemPosition() != flag) {
                            skipPowerBySelection = true;
                            powerBySP.setSelection(flag);
                        }
                    } else if (headerStruct.cmd == 72) {
                        PrefManager.setMyIntPref(mActivity, key + "72", irLearnMode);
                        app.methods.showToast(mActivity, "Setting Applied");
                    } else if (headerStruct.cmd == 82) {
                        PrefManager.setMyIntPref(mActivity, key + "82", disableRemote);
                        app.methods.showToast(mActivity, "Setting Applied");
                    } else if (headerStruct.cmd == 80) {
                        PrefManager.setMyIntPref(mActivity, key + "80", powerOn);
                        app.methods.showToast(mActivity, "Setting Applied");
                    }
                }else{
                    app.methods.dismissProgressDialog(app.appManager.progressDialog);
                }
            }
        } catch (JSONException je) {
            je.printStackTrace();
            app.methods.dismissProgressDialog(app.appManager.progressDialog);
            app.methods.showDialog(mActivity,"Header Exceptions", je.getMessage(),false);
        }
    }

    /**
     * Reveals the developer row on a long press. It returns false, so the event is not marked as
     * consumed.
     */
    @Override
    public boolean onLongClick(View v) {
        developerLL.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public void onSwitchStateChange(boolean isOn) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onBackPressAction();
    }

    /**
     * After a model change, the screen ends with RESULT_CANCELED and a right-slide transition.
     * Otherwise the shared finish helper is used.
     */
    private void onBackPressAction(){
        if(isModelUpdated){
            setResult(Activity.RESULT_CANCELED,new Intent());
            finish();
            mActivity.overridePendingTransition(R.anim.trans_right_in,
                    R.anim.trans_right_out);
        }
        else{
            app.methods.finishActivity(mActivity);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registers this screen with the application before reconnecting, so makeConnection acts
        // on behalf of the current activity.
        app.setActivity(mActivity);

        makeConnection();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_about_us);
        // Views must exist from setContentView before initActivity looks them up.
        initActivity();
    }
}
