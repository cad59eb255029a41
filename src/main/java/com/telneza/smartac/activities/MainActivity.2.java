package com.telneza.smartac.activities;
import android.app.Activity;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.telneza.smartac.R;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.AppManager;
import com.telneza.smartac.common.BaseActivity;
import com.telneza.smartac.common.GoogleMap.GPSTracker;
import com.telneza.smartac.common.HoldersPlusInitializer;
import com.telneza.smartac.common.PrefManager;
import com.telneza.smartac.fragments.HelpFragment;
import com.telneza.smartac.fragments.ManageApplianceGroupsFragment;
import com.telneza.smartac.fragments.ProfileFragment;
import com.telneza.smartac.interfaces.OnJSONResponseCallback;
import com.telneza.smartac.interfaces.OnWebAndTcpSocketCallBack;
import com.telneza.smartac.model.ApplianceGroupInfoStruct;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;
import com.telneza.smartac.model.ApplianceSettingsInfoStruct;
import com.telneza.smartac.realm.common.RealmQueries;
import com.telneza.smartac.realm.common.RealmUtils;
import com.telneza.smartac.realm.struct.CommandsHeaderStruct;
import com.triggertrap.seekarc.SeekArc;

import io.realm.Realm;
import io.realm.RealmList;
import java.util.HashMap;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main screen that listens to UI, map and seek controls. parseResponse dispatches device and cloud
 * messages by the header command code.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener, SeekBar.OnSeekBarChangeListener, SeekArc.OnSeekArcChangeListener,
        View.OnLongClickListener, OnMapReadyCallback, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener,
        View.OnTouchListener, GoogleMap.OnCameraChangeListener, GoogleMap.OnMyLocationChangeListener,
        AdapterView.OnItemSelectedListener {
    Activity mActivity = MainActivity.this;
    MyApplication app;
    private Realm realm;
    private HashMap<String, OnWebAndTcpSocketCallBack> socketCallBackHashMap;
    public HoldersPlusInitializer.MainActivityHolder mainActivityHolder;
    private AsyncHttpClient client;
    public HoldersPlusInitializer.ModeViewsHolder modeViewsHolder;
    public HoldersPlusInitializer.UsageViewsHolder usageViewsHolder;

    /**
     * type, chipID and orgResponse are passed through unchanged to the IR decoder and the per-chip
     * callbacks. JSON errors in the header or body end in a dialog. Errors inside the temperature
     * branch are only logged.
     */
    public void parseResponse(String response, String type, String chipID, String orgResponse) {
        // Realm objects can become invalid once deleted or their Realm is closed, and reading them
        // then throws. Nothing is parsed until both the settings and the selected group are valid.
        if (modeViewsHolder.settingsInfoStruct == null || !modeViewsHolder.settingsInfoStruct.isValid() ||
                app.appManager.applianceGroupInfoStruct == null || !app.appManager.applianceGroupInfoStruct.isValid()) {
            return;
        }
        try {
            JSONObject object = new JSONObject(response);
            mainActivityHolder.headerStruct = new CommandsHeaderStruct();
            mainActivityHolder.headerStruct = RealmUtils.parseHeaderResponse(mActivity, null, object);
            if (mainActivityHolder.headerStruct != null) {
                // Dispatch on the command code from the response header
                if (mainActivityHolder.headerStruct.cmd == 22) {
                    modeViewsHolder.statusTV.setText("CLOUD");
                } else if (mainActivityHolder.headerStruct.cmd == 48) {
                    try {
                        // Rounds to the nearest degree, e.g. 23.6 gives 24. If "temperature" is
                        // absent, optDouble yields NaN and Math.round(NaN) is 0.
                        int currentRoomTemp = (int) Math.round(object.optJSONObject("msg").optDouble("temperature"));
                        if (modeViewsHolder.settingsInfoStruct != null && modeViewsHolder.settingsInfoStruct.isValid() && modeViewsHolder.settingsInfoStruct.isGroup() && modeViewsHolder.pastRoomTemp != 0) {
                            // For a group with an earlier reading, a reading more than 5 degrees
                            // from the last accepted one replaces it outright. Within that band
                            // the two are averaged to damp jitter, e.g. past 24, new 30 gives past
                            // 30, but past 24, new 26 gives 25, and past 24, new 25 gives 24
                            // because integer division truncates.
                            if (currentRoomTemp < (modeViewsHolder.pastRoomTemp - 5) || currentRoomTemp > (modeViewsHolder.pastRoomTemp + 5)) {
                                modeViewsHolder.pastRoomTemp = currentRoomTemp;
                            } else {
                                currentRoomTemp = (currentRoomTemp + modeViewsHolder.pastRoomTemp) / 2;
                            }
                        }
                        // Redraws only on the first reading (pastRoomTemp 0), a changed value, or
                        // a forced refresh. A rounded reading of 0 looks the same as "no reading
                        // yet".
                        if ((modeViewsHolder.pastRoomTemp == 0) || (currentRoomTemp != modeViewsHolder.pastRoomTemp) || modeViewsHolder.refreshRoomTemp) {
                            modeViewsHolder.pastRoomTemp = currentRoomTemp;
                            hideIndicator(1);
                            // Humidity is rounded before the real-feel calculation, so the
                            // feels-like value uses whole-percent humidity.
                            double d = Math.round(object.getJSONObject("msg").getDouble("humidity"));
                            modeViewsHolder.roomTempTV.setText(String.valueOf(currentRoomTemp));
                            modeViewsHolder.roomHumidityTV.setText("Humidity: " + Math.round(object.getJSONObject("msg").getDouble("humidity")) + "%");
                            modeViewsHolder.roomRealFeelTV.setText("Feels Like: " + Math.round(app.methods.findRealFeel(currentRoomTemp, d)) + "\u00b0");
                        }
                        // The font is reapplied on every temperature message, even when the text
                        // is not redrawn.
                        modeViewsHolder.roomTempTV.setTypeface(app.getNormalFontType());
                        // The refresh flag is one-shot and is cleared after a single forced
                        // redraw.
                        if (modeViewsHolder.refreshRoomTemp) {
                            modeViewsHolder.refreshRoomTemp = false;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (mainActivityHolder.headerStruct.cmd == 64) {
                    // The toast shows at most once per arming of the flag. The flag is cleared
                    // even when no toast is shown.
                    if (app.isToastNeedToShow) {
                        app.methods.showToast(mActivity, "Settings Applied");
                    }
                    app.isToastNeedToShow = false;
                    // With false, this writes only when the user is logged out or Wi-Fi is
                    // unavailable.
                    setUpdatedStatus(false);
                    updateTime();
                } else if (mainActivityHolder.headerStruct.cmd == 79) {
                    // Last-IR handling applies only to a single appliance, not a group, and only
                    // when "msg" is a JSON object.
                    if (!app.isGroup() && object.has("msg") && object.optJSONObject("msg") != null) {
                        if (mainActivityHolder.headerStruct.code == app.appManager.SUCCESS) {
                            JSONObject msgObject = object.optJSONObject("msg");
                            String ir_data = msgObject.optString("ir_data");
                            long timestamp = msgObject.optLong("timestamp");
                            Log.e("LastIR", ir_data);
                            long lastSendingSetting = PrefManager.getMyLongPref(mActivity,
                                    app.appManager.LAST_SETTING + app.appManager.applianceGroupInfoStruct.getRealmGroupID());
                            // A setting stored locally after the device's reported timestamp wins,
                            // and the local values are encoded and sent again instead of applying
                            // the device's IR. For example, stored 1700 against device 1600
                            // resends. A stored value of -1 means nothing has been saved for this
                            // group.
                            if (lastSendingSetting != -1 && lastSendingSetting > timestamp) {
                                encodeIR_Values(false, false);
                            } else {
                                // An empty ir_data skips both decoding and the follow-up last-IR
                                // check.
                                if (ir_data != null && !ir_data.equals("")) {
                                    // The first fetch always decodes. Later fetches decode only
                                    // while isLastIR_Return is false and then ask for the last IR
                                    // again.
                                    if (app.isThisFirstToGetLastIR) {
                                        decodeIR(ir_data, type, chipID, orgResponse);
                                    } else if (!mainActivityHolder.isLastIR_Return) {
                                        decodeIR(ir_data, type, chipID, orgResponse);
                                        app.isNeedToGetLastIR = true;
                                    }
                                    checkForLastIR(false);
                                }
                            }
                        }
                    }
                } else if (mainActivityHolder.headerStruct.cmd == 51) {
                    // Usage replies go only to a handler registered for this chip ID. Replies for
                    // other chips are dropped.
                    if (usageViewsHolder.usageSyncHashMap != null && usageViewsHolder.usageSyncHashMap.containsKey(chipID)) {
                        usageViewsHolder.usageSyncHashMap.get(chipID).parseDeviceResponse(response);
                    }

                } else if (mainActivityHolder.headerStruct.cmd == 49) {
                    if (usageViewsHolder.usageSyncHashMap != null && usageViewsHolder.usageSyncHashMap.containsKey(chipID)) {
                        usageViewsHolder.usageSyncHashMap.get(chipID).parseDeviceResponse(response);
                    }

                } else if (isThisSyncingResponse(chipID)) {
                    socketCallBackHashMap.get(chipID).onMessage(response, true, type, chipID, orgResponse);
                } else if (mainActivityHolder.headerStruct.cmd == 63) {
                    // Wraps the top-level "mode" object as {"success":{"mode":...}}, the shape
                    // parseGetModeValuesCallResponse reads. If "mode" is absent, getJSONObject
                    // throws and the outer catch shows the error dialog.
                    JSONObject tempObject = new JSONObject();
                    JSONObject msgObject = new JSONObject();
                    msgObject.put("mode", object.getJSONObject("mode"));
                    tempObject.put("success", msgObject);
                    parseGetModeValuesCallResponse(tempObject.toString());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            app.methods.showDialog(mActivity, "Header Exceptions", e.getMessage(), false);
        }
    }

    /**
     * True only when a callback exists for chipID and the command is 73, 84, 85, 86, 66, 68 or 69.
     */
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

    private void makeUpdateCurrentLocationCall() {
        if (!app.appManager.isWiFiAvaible) {
            return;
        }
        GPSTracker gpsTracker = new GPSTracker(getApplicationContext());
        double latitude = gpsTracker.getLatitude();
        double longitude = gpsTracker.getLongitude();
        // A fix of exactly (0, 0) is treated as no location and nothing is sent.
        if (latitude != 0.0 || longitude != 0.0) {
            String tempBaseURL = AppManager.baseURL + "services/devices/set-location?token=";
            RequestParams params = new RequestParams();
            params.put("latitude", latitude);
            params.put("longitude", longitude);
            OnJSONResponseCallback onJSONResponseCallback = new OnJSONResponseCallback() {
                @Override
                public void onResponseFetched(int refCode, String response) {

                }
            };
            app.serverCalls.checkTokenExpirationAndMakeCall(client, onJSONResponseCallback, mActivity, null, tempBaseURL.toString(), params);
        }
    }

    /**
     * Picks the group to show: the remembered group if it still exists, is not deleted and belongs
     * to this user, otherwise the first group, which is then remembered. After that it chooses
     * between the add-device view, the manage fragment, the mode views or the incomplete-device
     * view.
     */
    public void updateValues() {
        onMessage();
        setProfileInfo(mActivity);
        if (app.appManager.appliancesGroupStructList.size() > 0) {
            long lastGroupID = PrefManager.getMyLongPref(mActivity, app.appManager.LAST_GROUP_ID);
            // -1 means no group ID has been stored.
            if (lastGroupID != -1
                    && realm.where(ApplianceGroupInfoStruct.class).equalTo("realmGroupID",
                    lastGroupID).equalTo("isDeleted", 0)
                    .equalTo("realmUserID", app.userID).count() > 0) {
                app.appManager.applianceGroupInfoStruct = RealmQueries
                        .getGroupByID(realm, lastGroupID, app.userID, true);
            } else {
                app.appManager.applianceGroupInfoStruct = RealmQueries.getGroupByID(realm, app.appManager.appliancesGroupStructList.get(0)
                        .getRealmGroupID(), app.userID, true);
                // Storing the fallback makes the next call select the same group.
                PrefManager.setMyLongPref(mActivity, app.appManager.LAST_GROUP_ID, app.appManager.applianceGroupInfoStruct.getRealmGroupID());
            }
            RealmList<ApplianceInfoDetailStruct> appliancesList =
                    RealmQueries.getApplianceListByGroupStruct(app.appManager.applianceGroupInfoStruct);
            // Keeps app.groupID in step with the selected group.
            app.setGroupID(app.appManager.applianceGroupInfoStruct.getRealmGroupID());

            if (appliancesList.size() > 0) {
                // A group with an empty name is shown as incomplete.
                if (app.appManager.applianceGroupInfoStruct.getGroupName().equals("")) {
                    mainActivityHolder.tittleActionBarTV.setText("Incomplete Device");
                } else {
                    mainActivityHolder.tittleActionBarTV.setText(app.appManager.applianceGroupInfoStruct.getGroupName());
                }
                setTabsStatusBySegments();
                if (mainActivityHolder.isShowManageFragment && app.appManager.appliancesGroupStructList.size() > 0) {
                    // -1 marks a screen hosted in containerView rather than a tab view.
                    // setTabsStatusBySegments reloads group detail when it sees this value.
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
                    // Segment above 1 shows the mode view. isLargeScreen 2 picks the large layout,
                    // 0 the mini layout, and anything else the default layout.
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
                // The group has no appliances, so the add-device container is shown.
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

    /**
     * Segment 1 disables four tabs and leaves the mode tab as it was. Any other segment enables
     * all five.
     */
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

    /**
     * Segment gates the views: above 1 updates mode, option and schedule, and above 2 also updates
     * location.
     */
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

    /**
     * An empty title shows "Incomplete Device". A non-null container hides the fragment frame and
     * shows only the matching container. A null container shows the fragment frame and leaves the
     * containers as they are.
     */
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

    /**
     * Posts to the UI thread so callers on background threads can switch fragments, as the
     * manage-devices menu item does. Every switch is added to the back stack, so Back returns to
     * the previous fragment.
     */
    public void switchFragment(final Fragment fragment, final String fragmentName) {
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                mainActivityHolder.fragmentManager = getSupportFragmentManager();
                mainActivityHolder.fragmentManager.beginTransaction().replace(R.
                        id.containerView, fragment, fragmentName).addToBackStack(null).commit();
            }
        });

    }

    /**
     * Only the tab equal to view turns blue. A null view leaves every tab grey.
     */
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

    /**
     * The header views are looked up again on each call from the first navigation header.
     */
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

    /**
     * Marks the selected group as updated in Realm when logged out, offline, or when callOnSites
     * is true. In every other case it does nothing.
     */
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

    /**
     * Takes the first settings row for the group. Location is refreshed only when the segment is
     * above 2.
     */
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

    /**
     * Every item first resets the action bar and hides the toggle. Manage Devices does nothing
     * further when there are no groups. Returning true shows the item as selected.
     */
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
                // The fragment is built off the UI thread, and switchFragment posts the
                // transaction back to the UI thread.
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
}
