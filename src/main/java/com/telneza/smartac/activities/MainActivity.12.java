package com.telneza.smartac.activities;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SeekBar;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.telneza.smartac.R;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.BaseActivity;
import com.telneza.smartac.common.HoldersPlusInitializer;
import com.telneza.smartac.common.PrefManager;
import com.telneza.smartac.interfaces.OnIndexCallBack;
import com.telneza.smartac.interfaces.OnStatusCallBack;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;
import com.telneza.smartac.realm.common.RealmQueries;
import com.triggertrap.seekarc.SeekArc;

import io.realm.Realm;
import io.realm.RealmList;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Main screen hosting the mode, option, schedule, location, usage and setting views. All click
 * handling is routed through performOnClickAction.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener, SeekArc.OnSeekArcChangeListener, View.OnLongClickListener, OnMapReadyCallback, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener, View.OnTouchListener, GoogleMap.OnCameraChangeListener, GoogleMap.OnMyLocationChangeListener, AdapterView.OnItemSelectedListener {

    MyApplication app;
    public HoldersPlusInitializer.LocationViewsHolder locationViewsHolder;
    public HoldersPlusInitializer.MainActivityHolder mainActivityHolder;
    public HoldersPlusInitializer.ModeViewsHolder modeViewsHolder;
    public HoldersPlusInitializer.OptionViewsHolder optionViewsHolder;
    private Realm realm;
    public HoldersPlusInitializer.SettingViewsHolder settingViewsHolder;
    public HoldersPlusInitializer.UsageViewsHolder usageViewsHolder;
    Activity mActivity = MainActivity.this;

    /**
     * Routes one click through several independent if-chains: navigation and tabs, mode view,
     * option view, location view, usage view and setting view. Every chain is tested for every
     * click, so a view object present in two holders would be handled by both.
     */
    private void performOnClickAction(final View view) {
        if (view.equals(mainActivityHolder.materialMenuView)) {
            if (!mainActivityHolder.drawerLayout.isDrawerOpen(Gravity.START)) {
                mainActivityHolder.drawerLayout.openDrawer(Gravity.START);
            }
        } else if (view.equals(mainActivityHolder.shutDownIV)) {
            if (!app.isDeviceConnected() && app.getConnectionMode(app.appManager.applianceGroupInfoStruct) == 1) {
                app.methods.showToast(mActivity, getString(R.string.toast0));
            } else {
                // Acts only when the dialog reports isUpdated. Otherwise nothing is changed.
                OnStatusCallBack onStatusCallBack = new OnStatusCallBack() {
                    @Override public void onStatusFetched(boolean isUpdated) {
                        if (isUpdated) {
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override public void execute(Realm realm) {
                                    // isShutDown true means the powered-on controls are showing.
                                    // This branch switches to the off layout and stores OFF. The
                                    // else branch does the reverse and stores ON.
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
                                    // Persisted in the same transaction as the state flip, so the
                                    // stored power status and the holder flag change together.
                                    realm.copyToRealmOrUpdate(modeViewsHolder.settingsInfoStruct);
                                }
                            });
                            // Runs after executeTransaction has returned and the write is
                            // committed. The views are refreshed from the model, then the new mode
                            // is sent.
                            updateModesViewInBaseOfModel();
                            checkAndMakeSetModeValueCall();
                        }
                    }
                };
                if (app.getConnectionMode(app.appManager.applianceGroupInfoStruct) == 1 && !app.isDeviceConnected()) {
                    app.methods.showToast(mActivity, getString(R.string.toast1));
                } else {
                    app.methods.showCustomDialog(mActivity, onStatusCallBack, "Alert", "Are you sure to turn down " + app.appManager.applianceGroupInfoStruct.getGroupName(), "NO", "YES");
                }
            }
        } else if (view.equals(mainActivityHolder.actionbarDelLL)) {

        } else if (view.equals(modeViewsHolder.shutDownParentIV)) {
            // Tapping the powered-off overlay turns the unit on without a confirmation dialog. It
            // applies the same ON layout and stored status as the confirmed toggle.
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
            // Segment 1 goes to model selection and segment 2 goes to the location map. Any other
            // segment does nothing here.
            DevicesSelectionActivity.isNewUser = false;
            app.appManager.applianceInfoDetailStruct = RealmQueries.getApplianceStructByGroupStruct(realm, app.appManager.applianceGroupInfoStruct);
            if (app.appManager.applianceGroupInfoStruct.getSegment() == 1) {
                app.methods.startActivity(mActivity, AcModelSelectionDashboardActivity.class, 0);
            } else if (app.appManager.applianceGroupInfoStruct.getSegment() == 2) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFromMain", true);
                app.methods.startActivityWithDataBundle(mActivity, AcLocationMapsActivity.class, bundle, 0);
            }
        } else if (view.equals(mainActivityHolder.tittleActionBarTV)) {
            // The device picker opens only from states 1 to 4. The usage tab (state 5) does not
            // open it from here.
            if (mainActivityHolder.currentVisibleState == 1 || mainActivityHolder.currentVisibleState == 2 || mainActivityHolder.currentVisibleState == 3 || mainActivityHolder.currentVisibleState == 4) {
                // The picker is shown only when more than one group exists.
                if (app.appManager.appliancesGroupStructList.size() > 1) {

                    OnIndexCallBack onIndexCallBack = new OnIndexCallBack() {
                        @Override public void onIndexFetched(final int selectedDeviceIndex) {
                            // The selected index is used for both getDevicesList() and
                            // appliancesGroupStructList, so both must list groups in the same
                            // order. An empty name is shown as "Incomplete Device".
                            if (app.appManager.getDevicesList()[selectedDeviceIndex].equals("")) {
                                mainActivityHolder.tittleActionBarTV.setText("Incomplete Device");
                            } else {
                                mainActivityHolder.tittleActionBarTV.setText(app.appManager.getDevicesList()[selectedDeviceIndex]);
                            }
                            app.appManager.applianceGroupInfoStruct = RealmQueries.getGroupByID(realm, app.appManager.appliancesGroupStructList.get(selectedDeviceIndex).getRealmGroupID(), app.userID, true);
                            // The new group id is written to prefs and to app before any reconnect
                            // or screen change below reads it.
                            PrefManager.setMyLongPref(mActivity, app.appManager.LAST_GROUP_ID, app.appManager.applianceGroupInfoStruct.getRealmGroupID());
                            app.setGroupID(app.appManager.applianceGroupInfoStruct.getRealmGroupID());
                            // Segments above 1 stay on this screen. State 1 refreshes in place.
                            // Other states reconnect and then re-click the current tab so its
                            // content reloads for the new group.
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
                                // Segment 1 or lower closes the connection and opens model
                                // selection instead of staying on this screen.
                                DevicesSelectionActivity.isNewUser = false;
                                // copyFromRealm needs a non-null managed object, so the lookup is
                                // checked first. The copy is unmanaged and does not depend on this
                                // Realm instance staying open.
                                if (RealmQueries.getApplianceStructByGroupStruct(realm, app.appManager.applianceGroupInfoStruct) != null) {
                                    app.appManager.applianceInfoDetailStruct = realm.copyFromRealm(RealmQueries.getApplianceStructByGroupStruct(realm, app.appManager.applianceGroupInfoStruct));
                                }
                                app.closeConnection(false, false);
                                app.methods.startActivity(mActivity, AcModelSelectionDashboardActivity.class, 0);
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
            // Location control needs fine-location permission, a non-zero server group id and
            // WiFi. Each missing condition gets its own toast, checked in that order.
            if (locationViewsHolder.haveAccessFineLocPermission) {
                if (app.appManager.applianceGroupInfoStruct.getServerGroupID() != 0) {
                    if (app.appManager.isWiFiAvaible) {
                        // A toggle that is on is being switched off. locationBaseStatus is 0 for
                        // off and 1 for on.
                        if (mainActivityHolder.actionbarTB.isOn()) {
                            locationViewsHolder.settingsInfoStruct.setLocationBaseStatus(0);
                            locationViewsHolder.allMarkersIV.setVisibility(View.INVISIBLE);
                            mainActivityHolder.actionbarTB.setOn(false, true);
                            onLocationServiceChange(false, true);
                            // The all-markers button is hidden when location control is off, so an
                            // all-markers view falls back to the me-and-AC view.
                            if (locationViewsHolder.isShowAll) {
                                locationViewsHolder.meAndAcIV.performClick();
                            }
                        } else {
                            locationViewsHolder.settingsInfoStruct.setLocationBaseStatus(1);
                            // The all-markers button is shown only when at least one appliance
                            // location exists.
                            if(locationViewsHolder.applianceLocationInfoStructList.size() > 0){
                                locationViewsHolder.allMarkersIV.setVisibility(View.VISIBLE);
                            }else {
                                locationViewsHolder.allMarkersIV.setVisibility(View.INVISIBLE);
                            }
                            mainActivityHolder.actionbarTB.setOn(true, true);
                            onLocationServiceChange(true, true);
                            app.methods.showToast(mActivity, "AC will switch ON when you will be in blue circle");
                        }
                        // The geofence is sent after either change, using the status just set
                        // above.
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
            app.methods.startActivity(mActivity, DevicesSelectionActivity.class, 0);
        } else if (app.appManager.appliancesGroupStructList.size() > 0) {
            if (view.equals(mainActivityHolder.modeTabLL)) {
                // The mode tab opens only for segments above 1.
                if (app.appManager.applianceGroupInfoStruct.getSegment() > 1) {
                    mainActivityHolder.currentVisibleState = 1;
                    setTabsStatusBySegments();
                    app.updateActivity(mActivity, mainActivityHolder.onWebAndTcpSocketCallBack);
                    app.updateSyncingUsagePauseStatus(false);
                    // isLargeScreen 2 uses the large container and 0 the mini container. Any other
                    // value uses the default container.
                    if (mainActivityHolder.isLargeScreen == 2) {
                        addView(mainActivityHolder.modeLargeContainerLL, app.appManager.applianceGroupInfoStruct.getGroupName(), view);
                    }
                    else if (mainActivityHolder.isLargeScreen == 0) {
                        addView(mainActivityHolder.modeMiniContainerLL, app.appManager.applianceGroupInfoStruct.getGroupName(), view);
                    }
                    else {
                        addView(mainActivityHolder.modeDefaultContainerLL, app.appManager.applianceGroupInfoStruct.getGroupName(), view);
                    }
                    // Starting a thread that only posts back to the UI thread defers
                    // updateModeViewInfo until this click handler has returned. The update itself
                    // still runs on the UI thread, never on the new thread.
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
                // The location tab needs a segment above 2. Otherwise the user is offered to add a
                // location, and the current state is left unchanged.
                if (app.appManager.applianceGroupInfoStruct.getSegment() > 2) {
                    mainActivityHolder.toggleRL.setVisibility(View.VISIBLE);
                    mainActivityHolder.currentVisibleState = 4;
                    // The previous marker is removed before the location view is rebuilt, so it is
                    // not drawn twice.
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
                                app.methods.startActivityWithDataBundle(mActivity, AcLocationMapsActivity.class, bundle, 0);
                            }
                        }
                    };
                    app.methods.showCustomDialog(mActivity, onStatusCallBack, "Error", "Auto Control by Location is not available.", "CANCEL", "ADD");

                }
                // Runs on both paths, with whatever currentVisibleState now holds.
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
            app.methods.showToast(mActivity, getString(R.string.toast0));
        }
        if (view.equals(modeViewsHolder.decrementTempIV)) {
            decrementTemperature(true);

        } else if (view.equals(modeViewsHolder.incrementTempIV)) {
            incrementTemperature(true);
        } else if (view.equals(modeViewsHolder.deviceNotAvailableTV)) {

        } else if (view.equals(modeViewsHolder.favItemHolder.addToFavLL)) {
            if (modeViewsHolder.favSettingList.size() > 5) {
                app.methods.showDialog(mActivity, "Validation Error", "You cannot set more than 5 mode as favorite", false);
            } else {
                addFavAtRealm(modeViewsHolder.settingsInfoStruct);
            }
        } else if (view.equals(modeViewsHolder.cityRefreshLL)) {
            if (app.methods.haveNetworkConnection(mActivity)) {
                // The Handler is created on the UI thread, so the weather call runs after this
                // click returns.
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
            modeViewsHolder.roomStatusIconV.setVisibility(View.GONE);
            modeViewsHolder.roomIndicator.setVisibility(View.VISIBLE);
            modeViewsHolder.roomIndicator.show();
            // The flag is set before the per-appliance requests go out.
            modeViewsHolder.refreshRoomTemp = true;
            RealmList<ApplianceInfoDetailStruct> applianceInfoDetailStructRealmList = getApplianceList();
            if (applianceInfoDetailStructRealmList != null) {
                for (int i = 0; i < applianceInfoDetailStructRealmList.size(); i++) {
                    ApplianceInfoDetailStruct currentAppliance = applianceInfoDetailStructRealmList.get(i);
                    // One request is sent per appliance, each as an unmanaged copy.
                    // makeThreadSleep is called with 100L after each send, so n appliances mean n
                    // such waits.
                    app.cmdSender.createAndSendRoomTempAndHumidityToDevice(realm.copyFromRealm(currentAppliance));
                    app.methods.makeThreadSleep(mActivity, 100L);
                }
            }
        } else if (view.equals(modeViewsHolder.operationAutoIconV)) {
            // Mode bar positions are index * 25: auto 0, cool 25, dry 50, fan 75, heat 100. For
            // example, dry is index 2 and progress 50. The turbo-dependent values are updated
            // before the bar moves.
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
            // Heat is applied only when the model is not heat-locked.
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
            // Fan bar positions are also index * 25: auto 0, high 25, mid 50, low 75. High
            // therefore sits at a lower progress than mid.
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
            // Swing has two positions: auto 0 and manual 25. Unlike mode and fan, the turbo values
            // are not updated here.
            setSeekBarProgressWithAnimation(modeViewsHolder.mSwingSeekBar, 0);
            updateSwingSeekBarTextColor(0, true);
        } else if (view.equals(modeViewsHolder.swingManualTextV)) {
            setSeekBarProgressWithAnimation(modeViewsHolder.mSwingSeekBar, 25);
            updateSwingSeekBarTextColor(1, true);
        } else if (view.equals(modeViewsHolder.favItemHolder.favValues1LL)) {
            // Ripple offsets are all negative. destY subtracts a negative product, so it equals
            // -(mainRLHeight + bottomMargin * height). With mainRLHeight 1000, bottomMargin 2 and
            // height 50, destY is -1100. With a favValues3LL width of 100, destX is -420.
            int destX = -1 * (320 + modeViewsHolder.favItemHolder.favValues3LL.getWidth());
            // startY is built from this item's width, not its height.
            int startY = -1 * 1 * modeViewsHolder.favItemHolder.favValues1LL.getWidth();
            int destY = -1 * (modeViewsHolder.mainRLHeight - (-1 * mainActivityHolder.bottomMargin * modeViewsHolder.favItemHolder.favValues1LL.getHeight()));
            app.methods.startEffect(modeViewsHolder.rippleBackground, destX, startY, destY);
            // The favourite slot index runs 0 to 4, matching favValues1LL to favValues5LL.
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
            app.methods.startActivity(mActivity, SharedDetailActivity.class, 0);
        } else if (view.equals(optionViewsHolder.advanceSettingLL)) {
            Intent goToAdvanceSetting = new Intent(mActivity, AdvanceSettingsActivity.class);
            // The result comes back through onActivityResult with request code 1024.
            startActivityForResult(goToAdvanceSetting, 1024);
            overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        } else if (view.equals(optionViewsHolder.displayOptionToggleLL)) {
            // Option codes are 1 display, 2 evaporate clean, 3 natural and 4 turbo.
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
            if (view.equals(locationViewsHolder.plusRadiusIV)) {
                setUpdatedStatus(false);
                incrementRadius();
            } else if (view.equals(locationViewsHolder.minusRadiusIV)) {
                setUpdatedStatus(false);
                decrementRadius();
            } else if (view.equals(locationViewsHolder.currentLocationIV)) {
                // Exactly one of isShowAll, isShowME and isShowAC is true after each of these
                // taps.
                locationViewsHolder.isShowAll = false;
                locationViewsHolder.isShowME = false;
                locationViewsHolder.isShowAC = true;
                if (locationViewsHolder.markersList != null) removeMarkerAndCircle();
                if (locationViewsHolder.currentMarker != null)
                locationViewsHolder.currentMarker.remove();
                // The marker is cleared so that setCurrentLocationMarker starts from no marker.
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
                    // Checked selects the normal map with the off icon. Unchecked selects
                    // satellite with the on icon.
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
        if (view.equals(locationViewsHolder.settingIV)) {
            prioritySettingDialog();
        }


        // Changes of Usage View
        if (view.equals(usageViewsHolder.lineChartDateTV)) {
            // pagerStatus 0 picks a day, 1 a week and 2 a month. Any other value does nothing.
            if (app.appManager.pagerStatus == 0)
                datePickerDialog();
            else if (app.appManager.pagerStatus == 1) {
                OnIndexCallBack onIndexCallBack = new OnIndexCallBack() {
                    @Override public void onIndexFetched(int index) {
                        mainActivityHolder.dialogIndexStruct.setWeeklyIndex(index);
                        // The label is one-based: index 0 shows "Week 1".
                        usageViewsHolder.lineChartDateTV.setText("Week " + (index + 1));
                    }
                };
                app.methods.singleValuePickerDialog(mActivity, mainActivityHolder.dialogIndexStruct, onIndexCallBack, "Week Selection", 1);
            } else if (app.appManager.pagerStatus == 2) {
                OnIndexCallBack onIndexCallBack = new OnIndexCallBack() {
                    @Override public void onIndexFetched(int index) {
                        mainActivityHolder.dialogIndexStruct.setMonthlyIndex(index);
                        Calendar c = Calendar.getInstance();
                        // The month index counts back from the current month. Index 0 shows the
                        // current month and index 2 the month two before it. The name uses the
                        // default locale.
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
            // The toggle and the TIME24_HOUR_FORMAT pref are always set to the same value.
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

}
