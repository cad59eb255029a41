/*
 * Lets the user edit an existing appliance group and writes the result to the local Realm store:
 * the group can be renamed, given a new icon, and have devices ticked or unticked. onResume loads
 * the group's own devices (pre-ticked) plus the user's standalone devices into a list drawn by the
 * inner adapter, whose checkboxes move entries between a selected list and a removed list. On
 * save, the selection is checked first. updateGroupAtRealm then moves the selected devices into
 * the group, and createGroupAtRealm turns each removed device back into its own single-device
 * group. A sync call runs when Wi-Fi and login allow, and then the screen closes.
 */
package com.telneza.smartac.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.curiologix.pelirlib.IRManager;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.telneza.smartac.R;
import com.telneza.smartac.adapters.AcIconSelectionAdapter;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.BaseActivity;
import com.telneza.smartac.interfaces.OnJSONResponseCallback;
import com.telneza.smartac.interfaces.OnStatusCallBack;
import com.telneza.smartac.model.ApplianceGroupInfoStruct;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;
import com.telneza.smartac.model.ApplianceSettingsInfoStruct;
import com.telneza.smartac.model.UserInfoStruct;
import com.telneza.smartac.realm.common.RealmQueries;
import com.telneza.smartac.realm.common.RealmUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import org.java_websocket.client.WebSocketClient;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the header and edit controls, and as the item-click listener
 * for the icon grid shown in selectAcIconDialog.
 */
public class EditMakingGroupActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    Activity mActivity = this;
    MyApplication app;
    AsyncHttpClient client = new AsyncHttpClient();
    Realm realm;
    LinearLayout backLL, saveLL;
    TextView groupNameTV, addDevicesIntoGroupTV, addTV;
    ImageView addGroupPhotoIV ,editGroupNameIV;
    EditText enterGroupNameET;
    ListView singleDevicesLV;
    /**
     * singleApplianceResult backs the list rows, one entry per device. selectedApplianceStructList
     * holds the rows currently ticked. unSelectedApplianceStructList holds rows that began in the
     * group but were unticked. getApplianceFromRealm rebuilds all three on every resume.
     */
    RealmList<ApplianceGroupInfoStruct> singleApplianceResult =new RealmList<>(), selectedApplianceStructList =new RealmList<>(),unSelectedApplianceStructList =new RealmList<>();
    ApplianceGroupInfoStruct groupInfoStruct;
    ApplianceWithoutGroupAdapter adapter;
    /**
     * Cache of inflated row views keyed by list position; the adapter constructor resets it, so
     * each fresh adapter inflates its rows again.
     */
    public Map<Integer, View> singleDevicesListViews = new HashMap<>();
    WebSocketClient mWebSocketClient;
    boolean isOnWebConnected = false;
    ProgressDialog pd = null;
    Uri groupIconUri;
    /**
     * acIconPosition is the grid cell tapped in the open icon dialog, with -1 meaning nothing
     * tapped yet. selectedIconPos is the icon index that updateGroupAtRealm saves.
     */
    int acIconPosition = 0, selectedIconPos = 0;
    IRManager irManager;
    /**
     * Stays 0 when the intent carries no GroupID extra; it is also handed to the device selection
     * screen.
     */
    long groupID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_making_group_activity);
        initActivity();
        app.fontType.overrideFonts(findViewById(android.R.id.content));
    }

    private void initActivity() {
        app = (MyApplication) getApplication();
        realm = Realm.getDefaultInstance();
        irManager = new IRManager();
        // Without the GroupID extra, groupInfoStruct stays null, and getApplianceFromRealm then
        // lists only the standalone devices.
        if (getIntent().hasExtra("GroupID")) {
            groupID = getIntent().getLongExtra("GroupID", 0);
            groupInfoStruct = RealmQueries.getGroupByID(realm, groupID, app.userID, false);
        }

        backLL = (LinearLayout) findViewById(R.id.backLL);
        saveLL = (LinearLayout) findViewById(R.id.saveLL);
        groupNameTV = (TextView) findViewById(R.id.groupNameTV);
        addDevicesIntoGroupTV = (TextView) findViewById(R.id.addDevicesIntoGroupTV);
        addTV = (TextView) findViewById(R.id.addTV);
        addGroupPhotoIV = (ImageView) findViewById(R.id.addGroupPhotoIV);
        editGroupNameIV = (ImageView) findViewById(R.id.editGroupNameIV);
        enterGroupNameET = (EditText) findViewById(R.id.enterGroupNameET);
        singleDevicesLV = (ListView) findViewById(R.id.singleDevicesLV);

        backLL.setOnClickListener(this);
        saveLL.setOnClickListener(this);
        addDevicesIntoGroupTV.setOnClickListener(this);
        addGroupPhotoIV.setOnClickListener(this);
        editGroupNameIV.setOnClickListener(this);

        // While the soft keyboard is open, the add-devices controls are hidden. They reappear 300
        // ms after it closes, giving the layout time to settle before the views return.
        KeyboardVisibilityEvent.setEventListener(mActivity, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (isOpen) {
                    addDevicesIntoGroupTV.setVisibility(View.GONE);
                    addTV.setVisibility(View.GONE);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            addDevicesIntoGroupTV.setVisibility(View.VISIBLE);
                            addTV.setVisibility(View.VISIBLE);
                        }
                    }, 300);
                }
            }
        });
        app.methods.hideKeyboard(mActivity);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading happens here rather than in onCreate so that returning from the device selection
        // screen shows fresh data. Any unsaved tick changes are discarded.
        app.setActivity(mActivity);
        getApplianceFromRealm();
    }

    /**
     * Rebuilds the three lists from Realm and attaches a new adapter. The current group's devices
     * come first and are marked checked, so they start both ticked and in the selected list. They
     * are followed by standalone devices sorted by group name.
     */
    public void getApplianceFromRealm() {
        singleApplianceResult = new RealmList<>();
        selectedApplianceStructList =new RealmList<>();
        unSelectedApplianceStructList =new RealmList<>();
        final RealmResults<ApplianceGroupInfoStruct> realmResults;

        if (groupInfoStruct != null) {
            groupNameTV.setText(groupInfoStruct.getGroupName());
            enterGroupNameET.setText(groupInfoStruct.getGroupName());
            // The stored icon index is used directly as a position in the app's icon array, and is
            // also kept as the default icon to save.
            addGroupPhotoIV.setImageResource(app.appManager.acIcon[groupInfoStruct.getGroupIconIndex()]);
            selectedIconPos = groupInfoStruct.getGroupIconIndex();
            // Each device of the group gets its own detached copy of the group object, with that
            // device appended. One group of three devices therefore yields three rows, all sharing
            // the group's realm group ID.
            RealmList<ApplianceInfoDetailStruct> list = RealmQueries.getApplianceListByGroupStruct(realm.copyFromRealm(groupInfoStruct));
            for (int i = 0; i < list.size(); i++) {
                ApplianceGroupInfoStruct group = realm.copyFromRealm(groupInfoStruct);
                ApplianceInfoDetailStruct applianceInfo = list.get(i);
                group.getApplianceInfoStructList().add(applianceInfo);
                // The checked flag marks rows that started inside the group. The checkbox listener
                // relies on it to decide whether unticking a row should put it in the removed
                // list.
                group.setChecked(true);
                singleApplianceResult.add(group);
                selectedApplianceStructList.add(group);
            }
        }
        // Standalone devices are single-device entries of this user. They must not be a group, not
        // be deleted, have no reference group, be in segment 3 and not be shared from someone
        // else.
        realmResults = realm.where(ApplianceGroupInfoStruct.class)
                .equalTo("realmUserID", app.userID)
                .equalTo("isGroup", 0)
                .equalTo("isDeleted", 0)
                .equalTo("realmGroupReferenceID", 0)
                .equalTo("segment", 3)
                .equalTo("isShareFrom",false)
                .findAllSorted("groupName", Sort.ASCENDING);

        if (realmResults != null) {
            for (int i = 0; i < realmResults.size(); i++) {
                ApplianceGroupInfoStruct group = realm.copyFromRealm(realmResults.get(i));
                RealmList<ApplianceInfoDetailStruct> list = RealmQueries.getApplianceListByGroupStruct(group);
                // Entries with no appliance attached are skipped. Each kept copy is trimmed to
                // hold only its first appliance, because later code always reads element 0.
                if (list.size() > 0) {
                    ApplianceInfoDetailStruct applianceInfo = realm.copyFromRealm(list.get(0));
                    group.setApplianceInfoStructList(new RealmList<ApplianceInfoDetailStruct>());
                    group.getApplianceInfoStructList().add(applianceInfo);
                    singleApplianceResult.add(group);
                }
            }
        }
        adapter = new ApplianceWithoutGroupAdapter(mActivity);
        singleDevicesLV.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        // The web socket is closed only if one was ever assigned. The Realm instance opened in
        // initActivity is closed here so it does not outlive the screen.
        if (mWebSocketClient != null) {
            mWebSocketClient.close();
        }
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.equals(backLL)) {
            app.methods.finishActivity(mActivity);
        } else if (v.equals(saveLL)) {
            // Save checks run in order: a non-empty name, then at least 2 selected devices. More
            // than 10 devices needs the user's confirmation before updateGroupAtRealm runs; 2 to
            // 10 devices go straight to it.
            if (enterGroupNameET.getText().toString().equals("")) {
                // An empty name stops the save before the device count is looked at, and no
                // progress dialog is shown.
                app.methods.showDialog(mActivity, "Validation Error", "Please enter name of your group.", false);
            }
            else if (selectedApplianceStructList.size() < 2) {
                app.methods.showDialog(mActivity, "Validation Error", "Group should have at least 2 devices.", false);
            }
            else if (selectedApplianceStructList.size() > 10) {
                // Only the Continue answer (status true) opens the progress dialog and runs the
                // update. Cancel leaves the screen as it was.
                OnStatusCallBack callBack = new OnStatusCallBack() {
                    @Override
                    public void onStatusFetched(boolean status) {
                        if (status) {
                            pd = ProgressDialog.show(mActivity, "Please wait", "Creating ...", false, false);
                            updateGroupAtRealm();
                        }
                    }
                };
                app.methods.showCustomDialog(mActivity, callBack,"Confirmation!",
                        "The group containing more than 10 devices will be only work through cloud","Cancel","Continue");

            } else {
                pd = ProgressDialog.show(mActivity, "Please wait", "Updating ...", false, false);
                updateGroupAtRealm();
            }

        } else if (v.equals(addDevicesIntoGroupTV)) {
            // These shared appliance-manager fields tell the selection screen which screen started
            // it and which group to add devices to. They must be set before it starts.
            app.appManager.isFromActivityStatus = app.appManager.isFromEditGroupMakingActivity;
            app.appManager.GROUP_ID = groupID;
            app.methods.startActivity(mActivity, DevicesSelectionActivity.class, app.appManager.START_ACTIVITY);
        } else if (v.equals(addGroupPhotoIV)) {
            selectAcIconDialog();
        } else if(v.equals(editGroupNameIV)){
            app.methods.showEditTextKeyboard(mActivity,enterGroupNameET);
        }
    }

    /**
     * Shows a grid of the app's icons in a dialog without a title bar. Grid taps only record a
     * position through onItemClick; OK applies that position, and Cancel drops it.
     */
    public void selectAcIconDialog() {
        final Dialog dialog = new Dialog(mActivity, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(app.methods.getView(mActivity, R.layout.ac_icon_selection_dialog_view));

        final LinearLayout okLL, cancelLL;
        final GridView gridView;

        okLL = (LinearLayout) dialog.findViewById(R.id.okLL);
        cancelLL = (LinearLayout) dialog.findViewById(R.id.cancelLL);
        gridView = (GridView) dialog.findViewById(R.id.gridView);

        AcIconSelectionAdapter adapter = new AcIconSelectionAdapter(mActivity, app.appManager.acIcon);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);

        okLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // When no cell was tapped, acIconPosition is still -1. Indexing the icon array
                    // with it then throws an ArrayIndexOutOfBoundsException, a subclass of the
                    // caught exception, so the preview and selectedIconPos stay unchanged.
                    groupIconUri = AcModelSelectionDashboardActivity.getUriToResource(mActivity, app.appManager.acIcon[acIconPosition]);
                    selectedIconPos = acIconPosition;
                    // After applying the pick, the position goes back to -1, so pressing OK again
                    // without a new tap changes nothing.
                    acIconPosition = -1;
                    addGroupPhotoIV.setImageURI(groupIconUri);
                } catch (IndexOutOfBoundsException e) {
                    // no icon was picked, keep the current one
                }
                dialog.dismiss();
            }
        });
        cancelLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The pending pick is cleared before each showing, so a tap from an earlier dialog cannot
        // be applied by this one's OK button.
        acIconPosition = -1;
        dialog.show();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Only stores the tapped grid position; the icon is applied when OK is pressed in the
        // dialog.
        acIconPosition = i;
    }

    /**
     * Looks up the row's child views once. The adapter stores the holder in the row's tag for
     * reuse.
     */
    public SingleDeviceHolder initializeData(View view) {
        SingleDeviceHolder holder = new SingleDeviceHolder();
        holder.singleAcSelectionCB = (AppCompatCheckBox) view.findViewById(R.id.singleAcSelectionCB);
        holder.acIconIV = (ImageView) view.findViewById(R.id.acIconIV);
        holder.deviceTittleTV = (TextView) view.findViewById(R.id.deviceTittleTV);
        holder.deviceModelTV = (TextView) view.findViewById(R.id.deviceModelTV);
        holder.deviceModelTV = (TextView) view.findViewById(R.id.deviceModelTV);
        holder.emptyView =(View) view.findViewById(R.id.emptyView);

        return holder;
    }

    /**
     * Within one transaction, the group is renamed, given the chosen icon and flagged as updated,
     * and each selected device is moved into it. Devices coming from another, single-device group
     * pull that group out of use. Afterwards, removed devices are split off, or the data is
     * synced, and the screen closes.
     */
    public void updateGroupAtRealm() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The edits go to a detached copy, which copyToRealmOrUpdate writes back at the
                // end of the transaction.
                ApplianceGroupInfoStruct copyGroup = realm.copyFromRealm(groupInfoStruct);
                copyGroup.setGroupName(enterGroupNameET.getText().toString());
                copyGroup.getApplianceInfoStructList().clear();

                copyGroup.setUpdated_at(app.methods.getCurrentDateStr(app.appManager.serverDateTimeFormat));
                copyGroup.setIsUpdated(1);
                copyGroup.setGroupIconIndex(selectedIconPos);

                // Example: the group holds A, B and C, the user unticks C and ticks standalone D,
                // so this loop sees A, B and D. A and B share the group's realm ID and are only
                // re-stamped. D's ID differs, so D is moved across and its old single-device group
                // is handled below.
                for (int i = 0; i < selectedApplianceStructList.size(); i++) {
                    ApplianceInfoDetailStruct applianceDetail = selectedApplianceStructList.get(i).getApplianceInfoStructList().get(0);
                    applianceDetail.setCreated_at(app.methods.getCurrentDateStr(app.appManager.serverDateTimeFormat));
                    applianceDetail.setIsUpdated(1);

                    if(copyGroup.getRealmGroupID()!=selectedApplianceStructList.get(i).getRealmGroupID()) {
                        applianceDetail.setRealmGroupID(copyGroup.getRealmGroupID());
                        applianceDetail.setServerGroupID(copyGroup.getServerGroupID());
                        ApplianceGroupInfoStruct groupInfoStruct = RealmQueries.getGroupByID(realm, selectedApplianceStructList.get(i).getRealmGroupID(), app.userID, false);

                        // A group whose server ID is still 0 is removed from Realm outright. One
                        // with a server ID is kept, marked deleted and updated instead, so the
                        // change can be sent in the next sync.
                        if(groupInfoStruct.getServerGroupID()==0){
                            RealmUtils.deleteObjectFromRealm(groupInfoStruct);
                        }else {
                            groupInfoStruct.setIsDeleted(1);
                            groupInfoStruct.setIsUpdated(1);
                            realm.copyToRealmOrUpdate(groupInfoStruct);
                        }
                    }
                    realm.copyToRealmOrUpdate(applianceDetail);
                }
                realm.copyToRealmOrUpdate(copyGroup);
            }
        });

        // If any device was unticked, createGroupAtRealm takes over both the syncing and the
        // closing of the screen. Otherwise the sync runs here only when Wi-Fi is available and the
        // user is logged in.
        if (unSelectedApplianceStructList.size()>0)
            createGroupAtRealm();
        else if(app.appManager.isWiFiAvaible && app.appManager.profileInfoStruct.isLogin()) {
            OnStatusCallBack onStatusCallBack = new OnStatusCallBack(){
                @Override
                public void onStatusFetched(boolean status) {
                    // The progress dialog is dismissed and the screen closed whatever status the
                    // sync reports.
                    app.methods.dismissProgressDialog(pd);
                    app.methods.finishActivity(mActivity);
                }
            };
            app.serverCalls.makeSyncUserDataCall(mActivity,onStatusCallBack,null,false,false);
        } else {
            app.methods.dismissProgressDialog(pd);
            app.methods.finishActivity(mActivity);
        }
    }

    /**
     * Gives each unticked device a fresh realm ID and makes it a standalone, single-device group
     * named after the device, using the device's logo as its icon. Each such group gets a new
     * settings record and smart and sleep schedules, then the same sync-or-close step follows.
     */
    public void createGroupAtRealm() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // The user record is looked up by the profile email; its realm user ID is written
                // into each new settings record.
                UserInfoStruct userInfoStruct = realm.where(UserInfoStruct.class)
                        .equalTo("email", app.appManager.profileInfoStruct.getEmail())
                        .findFirst();

                for (int i = 0; i < unSelectedApplianceStructList.size(); i++) {
                    // The same new ID links the appliance, its new group and its settings record,
                    // which uses it as both mode ID and group ID.
                    long realmid = app.getRealmID();
                    ApplianceGroupInfoStruct groupInfoStruct = unSelectedApplianceStructList.get(i);
                    ApplianceInfoDetailStruct applianceDetail = groupInfoStruct.getApplianceInfoStructList().get(0);

                    String name = applianceDetail.getApplianceName();
                    // A server group ID of 0 marks the new group as not yet on the server,
                    // matching the deletion test in updateGroupAtRealm.
                    applianceDetail.setRealmGroupID(realmid);
                    applianceDetail.setServerGroupID(0);
                    applianceDetail.setSegment(3);
                    applianceDetail.setIsDeleted(0);
                    applianceDetail.setIsUpdated(1);
                    applianceDetail.setUpdated_at(app.methods.getCurrentDateStr(app.appManager.serverDateTimeFormat));

                    groupInfoStruct.setRealmGroupID(realmid);
                    groupInfoStruct.setServerGroupID(0);
                    groupInfoStruct.setChecked(false);
                    groupInfoStruct.setRealmUserID(app.appManager.profileInfoStruct.getRealmUserID());
                    groupInfoStruct.setGroupName(name);
                    groupInfoStruct.setIsEnable(1);
                    groupInfoStruct.setIsGroup(0);
                    groupInfoStruct.setRealmGroupReferenceID(0);
                    groupInfoStruct.setIsDeleted(0);
                    groupInfoStruct.setSegment(3);
                    groupInfoStruct.setIsUpdated(1);
                    groupInfoStruct.setGroupIconIndex(applianceDetail.getApplianceLogoIndex());
                    groupInfoStruct.setUpdated_at(app.methods.getCurrentDateStr(app.appManager.serverDateTimeFormat));

                    ApplianceSettingsInfoStruct settingsStruct = new ApplianceSettingsInfoStruct();
                    settingsStruct.setRealmModeID(realmid);
                    settingsStruct.setRealmGroupID(realmid);
                    settingsStruct.setRealmUserID(userInfoStruct.getRealmUserID());
                    settingsStruct.setUpdated_at(app.methods.getCurrentDateStr(app.appManager.serverDateTimeFormat));

                    realm.copyToRealmOrUpdate(applianceDetail);
                    realm.copyToRealmOrUpdate(settingsStruct);
                    realm.copyToRealmOrUpdate(groupInfoStruct);

                    // Schedules are added inside the same transaction, with the Realm instance
                    // passed in, so they commit together with the new group.
                    RealmUtils utils = new RealmUtils();
                    utils.addSmartSchedule(realm, app, applianceDetail, null);
                    utils.addSleepSchedule(realm, app, applianceDetail, null);
                }

            }
        });
        RealmResults<ApplianceGroupInfoStruct>  applianceGroupInfoStructList = realm.where(ApplianceGroupInfoStruct.class)
                .equalTo("isGroup", 0)
                .equalTo("isDeleted", 0)
                .equalTo("realmGroupReferenceID", 0)
                .findAllSorted("groupName", Sort.ASCENDING);

        if(app.appManager.isWiFiAvaible && app.appManager.profileInfoStruct.isLogin()) {
            OnStatusCallBack onStatusCallBack = new OnStatusCallBack(){
                @Override
                public void onStatusFetched(boolean status) {
                    app.methods.dismissProgressDialog(pd);
                    app.methods.finishActivity(mActivity);
                }
            };
            app.serverCalls.makeSyncUserDataCall(mActivity,onStatusCallBack,null,false,false);
        } else {
            app.methods.dismissProgressDialog(pd);
            app.methods.finishActivity(mActivity);
        }
    }

    /**
     * Builds a request for the server's group update endpoint: the group's server ID, the typed
     * name, the group's current settings, an optional icon file, and one devices[i] entry per
     * selected device. The response is sent to checkTokenExpirationAndMakeCall.
     */
    private void makeUpdateApplianceGroupDeviceCall() {
        ApplianceInfoDetailStruct applianceInfoStruct = null;
        String url = "";

        url = app.appManager.baseURL + "services/groups/update-group?token=";

        RequestParams requestParams = new RequestParams();
        requestParams.put("group_id", groupInfoStruct.getServerGroupID());
        requestParams.put("group_name", enterGroupNameET.getText().toString());

        ApplianceSettingsInfoStruct settingsInfoStruct = RealmQueries.getGroupsSettingByGroupStruct(groupInfoStruct);
        requestParams.put("mode_option", settingsInfoStruct.getOperationMode());
        requestParams.put("fan_speed_option", settingsInfoStruct.getFanSpeedMode());
        requestParams.put("vertical_swing_option", settingsInfoStruct.getSwingMode());
        requestParams.put("natural_option", settingsInfoStruct.getNaturalOption());
        requestParams.put("temp_option", settingsInfoStruct.getTemperatureMode());
        requestParams.put("room_temparature", settingsInfoStruct.getTemperatureMode());
        requestParams.put("humidity", settingsInfoStruct.getTemperatureMode());
        requestParams.put("real_feel", settingsInfoStruct.getTemperatureMode());

        // The icon is attached only after a pick in the icon dialog. If the stream cannot be
        // opened, the request is sent without it.
        if (groupIconUri != null) {
            try {
                requestParams.put("group_icon", mActivity.getContentResolver().openInputStream(groupIconUri), "image.jpg", "image/jpg");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        for (int i = 0; i < selectedApplianceStructList.size(); i++) {
            applianceInfoStruct = selectedApplianceStructList.get(i).getApplianceInfoStructList().get(0);
            // Indexed keys keep each device as a separate array entry. For example, two selected
            // devices give devices[0] and devices[1], each set to its server appliance ID.
            requestParams.put("devices[" + i + "]", applianceInfoStruct.getServerApplianceID());
        }

        OnJSONResponseCallback onJSONResponseCallback = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int status, String response) {
                // Status 1 means success. The response is parsed into Realm and the app-wide group
                // list is rebuilt from the user's non-deleted groups. Its first entry becomes the
                // current group. The progress dialog is dismissed on both success and failure.
                if (status == 1) {
                    boolean isResponse = app.parsingCalls.parseGetAllApplianceCallResponse(mActivity, response, app.appManager.profileInfoStruct.getRealmUserID(), false);
                    if (isResponse) {
                        app.appManager.appliancesGroupStructList = new RealmList<>();
                        RealmResults<ApplianceGroupInfoStruct> realmResults = realm.where(ApplianceGroupInfoStruct.class)
                                .equalTo("realmUserID", app.appManager.profileInfoStruct.getRealmUserID())
                                .equalTo("isDeleted", 0)
                                .findAllSorted("groupName", Sort.ASCENDING);
                        if (realmResults.size() > 0) {
                            app.setMacForDeviceDiscover();
                            app.appManager.appliancesGroupStructList.addAll(realmResults);
                        }

                        if (app.appManager.appliancesGroupStructList.size() > 0) {
                            app.appManager.applianceGroupInfoStruct = RealmQueries.getGroupByID(realm, app.appManager.appliancesGroupStructList
                                    .get(0).getRealmGroupID(), app.userID, false);
                        }
                        app.methods.finishActivity(mActivity);
                    }
                } else {
                    app.methods.showDialog(mActivity, "Failure", response, false);
                }
                app.methods.dismissProgressDialog(pd);

            }
        };
        app.serverCalls.checkTokenExpirationAndMakeCall(client, onJSONResponseCallback, mActivity, null, url, requestParams);
    }

    /**
     * Rows are created once per position and then served from the cache in singleDevicesListViews,
     * so convertView is never used. getItem and getItemId return placeholders.
     */
    public class ApplianceWithoutGroupAdapter extends BaseAdapter {
        LayoutInflater inflater;

        public ApplianceWithoutGroupAdapter(Activity activity) {
            inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            singleDevicesListViews = new HashMap<>();
        }

        @Override
        public int getCount() {
            return singleApplianceResult.size();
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = null;
            SingleDeviceHolder holder;
            // Each list entry always carries exactly one appliance at index 0, which
            // getApplianceFromRealm ensures, and the row is drawn from it.
            final ApplianceGroupInfoStruct groupInfoStruct = singleApplianceResult.get(position);
            final ApplianceInfoDetailStruct applianceInfoDetailStruct = groupInfoStruct.getApplianceInfoStructList().get(0);

            if (!singleDevicesListViews.containsKey(position)) {
                view = inflater.inflate(R.layout.single_device_add_into_group_adapter_view, parent, false);
                holder = initializeData(view);

                holder.deviceTittleTV.setText(applianceInfoDetailStruct.getApplianceName());
                holder.deviceModelTV.setText(applianceInfoDetailStruct.getApplianceModelName());
                holder.acIconIV.setImageResource(app.appManager.acIcon[applianceInfoDetailStruct.getApplianceLogoIndex()]);

                // The tick is set before the listener is attached, so starting a row ticked does
                // not fire the listener or add the entry to the selected list again.
                if (groupInfoStruct.isChecked())
                    holder.singleAcSelectionCB.setChecked(true);

                holder.singleAcSelectionCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Ticking adds the entry to the selected list and, for a device that
                        // started in the group, takes it back out of the removed list. Unticking
                        // does the reverse. Devices that were never in the group are not put in
                        // the removed list, so createGroupAtRealm leaves them alone.
                        ApplianceGroupInfoStruct applianceGroupInfoStruct = singleApplianceResult.get(position);
                        if (b) {
                            selectedApplianceStructList.add(applianceGroupInfoStruct);
                            if(applianceGroupInfoStruct.isChecked()){
                                if(unSelectedApplianceStructList.contains(applianceGroupInfoStruct))
                                    unSelectedApplianceStructList.remove(applianceGroupInfoStruct);
                            }
                        } else {
                            selectedApplianceStructList.remove(applianceGroupInfoStruct);
                            if(applianceGroupInfoStruct.isChecked()){
                                if(!unSelectedApplianceStructList.contains(applianceGroupInfoStruct))
                                    unSelectedApplianceStructList.add(applianceGroupInfoStruct);
                            }
                        }
                    }
                });

                // The last row shows an extra empty view below it; every other row hides it.
                if (position == singleApplianceResult.size()-1)
                    holder.emptyView.setVisibility(View.VISIBLE);
                else
                    holder.emptyView.setVisibility(View.GONE);

                // Because the view is cached by position, the listener's captured position and the
                // row's data stay fixed for the adapter's lifetime.
                view.setId(position);
                view.setTag(holder);
                singleDevicesListViews.put(position, view);
            } else {
                view = singleDevicesListViews.get(position);
                holder = (SingleDeviceHolder) view.getTag();
            }
            app.fontType.overrideFonts(view);
            return view;
        }
    }

    public class SingleDeviceHolder {
        AppCompatCheckBox singleAcSelectionCB;
        ImageView acIconIV;
        TextView deviceTittleTV;
        TextView deviceModelTV;
        View emptyView;
    }

    /**
     * Builds a JSON command from the given settings and runs it through the IR manager's encoder.
     * The encoded result is passed to parsePEL_IR_Data and written to the debug log.
     */
    void encodeTest(ApplianceSettingsInfoStruct infoStruct) {
        JSONObject reqData = new JSONObject();
        try {
            reqData.put("remoteId", 1000);
            reqData.put("remoteModel", "ZH/JT-03");
            reqData.put("remoteBrand", "Chigo");
            reqData.put("powerOnOff", infoStruct.getPowerStatus());
            reqData.put("setTemperature", infoStruct.getTemperatureMode());
            // Mode, fan speed and both swing options are shifted down by one before encoding. A
            // stored fan speed of 1, for example, is sent as 0.
            reqData.put("operationMode", infoStruct.getOperationMode() - 1);
            reqData.put("fanSpeed", infoStruct.getFanSpeedMode() - 1);
            reqData.put("swingVertical", infoStruct.getVerticalSwingOption() - 1);
            reqData.put("swingHorizontal", infoStruct.getHorizontalSwingOption()-1);
            reqData.put("turboOnOff", infoStruct.getTurboOption());
            reqData.put("muteOnOff", infoStruct.getSilenceOption());
            reqData.put("autoCleanOnOff", infoStruct.getAutoCleanOption());
            reqData.put("displayOnOff", infoStruct.getDisplayOption());
            String encodedData = irManager.encodeRemoteIrData(reqData.toString());
            parsePEL_IR_Data(encodedData);
            Log.d("TAG","encoded: "+encodedData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the encodedIrData field of the encoder's JSON reply. optString gives an empty string
     * when the field is missing, and invalid JSON is only logged.
     */
    private void parsePEL_IR_Data(String dataResponse) {
        JSONObject responseObj = null;
        String encodedIrData = "";
        try {
            responseObj = new JSONObject(dataResponse);
            encodedIrData = responseObj.optString("encodedIrData");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
