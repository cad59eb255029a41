package com.telneza.smartac.activities;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.telneza.smartac.R;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.AppManager;
import com.telneza.smartac.common.BaseActivity;
import com.telneza.smartac.common.HoldersPlusInitializer;
import com.telneza.smartac.common.PrefManager;
import com.telneza.smartac.interfaces.OnJSONResponseCallback;
import com.telneza.smartac.interfaces.OnStatusCallBack;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;
import com.telneza.smartac.model.ApplianceSettingsInfoStruct;
import com.telneza.smartac.realm.common.RealmQueries;
import com.telneza.smartac.realm.common.RealmUtils;
import com.triggertrap.seekarc.SeekArc;

import io.realm.Realm;
import io.realm.RealmList;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener, SeekBar.OnSeekBarChangeListener, SeekArc.OnSeekArcChangeListener,
        View.OnLongClickListener, OnMapReadyCallback, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener,
        View.OnTouchListener, GoogleMap.OnCameraChangeListener, GoogleMap.OnMyLocationChangeListener,
        AdapterView.OnItemSelectedListener {

    /*
     * @context instance of this class
     */
    Activity mActivity = this;

    /*
     * @app: instance of the application
     * @mainActivityHolder is inner class which holds main activity members
     * @modeViewsHolder is inner class which holds AC modes members
     * @client: object of AsyncHttpClient class used for server requests
     */

    public HoldersPlusInitializer.MainActivityHolder mainActivityHolder;
    public HoldersPlusInitializer.ModeViewsHolder modeViewsHolder;
    private AsyncHttpClient client;
    MyApplication app;

    private Realm realm;

    /*
     * @logout: if the user is logged in, a dialog asks whether his data should be synced to the
     * cloud before signing out; the callback either starts the sync (when WiFi is available)
     * or signs out directly. If the user is not logged in, he is signed out directly.
     * Note: Here, we lose all user data if he do not sync it to server.
     */
    private void logout() {
        mainActivityHolder.logoutCallBack = new OnStatusCallBack() {
            @Override
            public void onStatusFetched(boolean logout) {
                // A true answer starts a sync only while WiFi is available; a false answer signs
                // out at once without syncing, so unsynced local data is deleted.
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

        // A user who is not logged in has nothing to sync and is signed out without any dialog.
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
        OnStatusCallBack callBack = new OnStatusCallBack() {
            @Override
            public void onStatusFetched(boolean status) {
                // Schedules are synced only after the user data sync succeeds. On failure the
                // dialog must be dismissed here, because the schedule call that would otherwise
                // dismiss it never runs.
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
                // The progress dialog is dismissed before both outcomes, so it never outlives the
                // finish() that follows a successful sync.
                app.methods.dismissProgressDialog(app.appManager.progressDialog);
                // Status 1 is the only success value; any other status shows the server's response
                // text as the error.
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
        // -1 matches neither the modes view (1) nor the options view (2), so getUpdatedSettings
        // refreshes no view after logout.
        mainActivityHolder.currentVisibleState = -1;
        app.appManager.profileInfoStruct = null;
        setLogoutStatus(true);
        Log.e("LogOut", "Before Close");
        app.closeConnection(false, true);

        PrefManager.setMyBooleanPref(mActivity, app.appManager.IS_LOGIN, false);

        Log.e("LogOut", "After Close");
        // deleteAll runs only after the session is closed and the login flag is cleared, so the
        // next start sees a logged-out user even though the local database is now empty.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.deleteAll();
            }
        });
        Log.e("LogOut", "After Clear");
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK drops the whole existing task, so pressing back on the
        // sign in screen cannot return to this dashboard.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    public void findScreenSize() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int density = metrics.densityDpi;

        final LinearLayout mModeLL = (LinearLayout) findViewById(R.id.modeDefaultContainerLL);
        final RelativeLayout parentLL = (RelativeLayout) findViewById(R.id.content_dashboard);

        // Densities up to 559 dpi get identical values. From 560 dpi the mode container is
        // removed, so it must still be attached to content_dashboard when this runs.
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
        JSONObject object = new JSONObject();
        try {
            object.put("remoteId", remoteID);
            // Model and brand are fixed for every remote; only the id and settings vary.
            object.put("remoteModel", "ZH/JT-03");
            object.put("remoteBrand", "Chigo");
            object.put("powerOnOff", settingsInfoStruct.getPowerStatus());
            object.put("setTemperature", settingsInfoStruct.getTemperatureMode());
            // Stored operation, fan and swing values start at 1 but the encoder expects 0-based
            // values, e.g. stored fan speed 2 is sent as 1.
            object.put("operationMode", settingsInfoStruct.getOperationMode() - 1);
            object.put("fanSpeed", settingsInfoStruct.getFanSpeedMode() - 1);
            object.put("swingVertical", settingsInfoStruct.getVerticalSwingOption() - 1);
            object.put("swingHorizontal", settingsInfoStruct.getHorizontalSwingOption() - 1);
            object.put("turboOnOff", settingsInfoStruct.getTurboOption());
            object.put("autoEvapOnOff", settingsInfoStruct.getAutoCleanOption());

            // The flag is inverted: sending the display with all settings puts 0, otherwise 1.
            if (settingsInfoStruct.isSendDisplayWithAll())
                object.put("displayOnOff", 0);
            else
                object.put("displayOnOff", 1);

            // The encoder returns JSON text. If it is not valid JSON the catch returns "", and a
            // missing "encodedIrData" key also gives "" through optString.
            String encryptString = mainActivityHolder.irManager.encodeRemoteIrData(object.toString());
            JSONObject object1 = new JSONObject(encryptString);
            return object1.optString("encodedIrData");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /*
    * This method gets the settings of the current group from the database. If the group has one AC,
    * or all its ACs have the same barcode, the settings are initialized from that barcode's model;
    * otherwise, for more than one AC, group settings are initialized. Then the modes (state 1)
    * or options (state 2) view is updated.
    */
    public void getUpdatedSettings(final boolean isCompare, final boolean isOptionCall) {
        // The settings are written back with copyToRealmOrUpdate inside this transaction whichever
        // branch runs. For an empty appliance list neither branch matches and the settings are
        // saved unchanged.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Get list of Appliances of the current group
                RealmList<ApplianceInfoDetailStruct> applianceInfoStructList =
                        RealmQueries.getApplianceListByGroupStruct(app.appManager.applianceGroupInfoStruct);

                // if group has one appliance or group has multiple appliances of same brand than init according to master model list
                if (applianceInfoStructList.size() == 1 || isAllBrandSame(applianceInfoStructList)) {
                    ApplianceInfoDetailStruct applianceInfoStruct = applianceInfoStructList.get(0);
                    // With an empty QR code the model cannot be looked up, so only a toast is
                    // shown and the previous settings are kept.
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
        // Only the part before the first '-' is checked. Any type other than 1 or 2 gives false.
        String qrCode = applianceInfoStruct.getQrCode().split("-")[0];
        if (type == 1) {
            if (qrCode.length() > 5) {
                if (qrCode.charAt(5) == 'H')
                    return true;
            }
        } else if (type == 2) {
            // Unlike type 1, this check has no length guard, so the first segment must have at
            // least three characters or charAt throws StringIndexOutOfBoundsException.
            if (qrCode.charAt(2) != 'T')
                return true;
        }
        return false;
    }

    /*
    * This method return true if there is more than one AC and the non-empty barcode of all AC are same, false otherwise.
    */
    private boolean isAllBrandSame(RealmList<ApplianceInfoDetailStruct> applianceInfoStructList) {
        // A single appliance gives false here; getUpdatedSettings checks size 1 separately.
        if (applianceInfoStructList.size() > 1) {
            String brandName = applianceInfoStructList.get(0).getQrCode();
            boolean isBrandSame = false;
            // An empty first code never counts as a match, even when every code is empty.
            if (!brandName.equals("")) {
                isBrandSame = true;
                // The loop also compares the first item with itself and does not stop at the first
                // mismatch; the result is the same.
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
        makeWeatherInfoCall();
        app.appManager.handleActionbarRightViews(mainActivityHolder, 1);
        // The settings must be loaded before the listeners are set and before the posted work
        // runs, because every update below reads settingsInfoStruct.
        modeViewsHolder.settingsInfoStruct = RealmQueries.getGroupsSettingByGroupStruct(app.appManager.applianceGroupInfoStruct);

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

        Handler handler = new Handler();
        // Posting defers the work until the current message is finished. runOnUiThread then runs
        // it at once, since the handler is on the UI thread. Any exception thrown inside is
        // swallowed.
        handler.post(new Runnable() {
            public void run() {
                try {
                    mActivity.runOnUiThread(new Runnable() {
                        public void run() {
                            // Seek bars are hidden first; updateModesValues later makes the
                            // correct operation bar visible again.
                            initSeekBarsValues();
                            getUpdatedSettings(true, true);
                            // profileInfoStruct must not be null here; logout sets it to null
                            // before leaving this screen.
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
        // When heat is locked the fan operation bar is the visible one, matching
        // setVisibilityOfOperationSeekBar.
        if (modeViewsHolder.settingsInfoStruct.isHeatLocked())
            return modeViewsHolder.mOpeFanSeekBar;
        else
            return modeViewsHolder.mOpeHeatSeekBar;
    }

    /*
    * This method updates the modes UI from the current settings
    */
    public void updateModesValues() {
        modeViewsHolder.temperature = modeViewsHolder.settingsInfoStruct.getTemperatureMode();

        int offsetValue = 25;
        int operationIndex = modeViewsHolder.settingsInfoStruct.getOperationMode() - 1;
        // Each operation step is 25 on a 0 to 100 bar, e.g. mode 3 gives index 2 and progress 50.
        // Dividing by 25 recovers the index for the icon.
        int seekBarStep = Math.round(operationIndex * offsetValue);

        setVisibilityOfOperationSeekBar();
        setSeekBarProgressWithAnimation(modeViewsHolder.mOpeHeatSeekBar, seekBarStep);
        updateSeekBarIcon(seekBarStep / offsetValue, false);
        // Progress 100 (the fifth mode) is never applied to the fan operation bar; that bar keeps
        // its previous position.
        if (seekBarStep != 100)
            setSeekBarProgressWithAnimation(modeViewsHolder.mOpeFanSeekBar, seekBarStep);

        updateModesViewInBaseOfModel();
        updateFavSettingValue();
        updateYellowTubeTempIcon(modeViewsHolder.temperature);
    }

    private void updateSeekArc() {
        // An end temperature of 31 selects the 31-step arc; any other value uses the 32 arc.
        // getSeekArc must pick the same arc for progress to land on the visible one.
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
        // The arc starts at 16 degrees, so 16 maps to progress 0 and 24 to progress 8.
        setSeekArcProgressWithAnimation(getSeekArc(), modeViewsHolder.temperature - 16);
        setTemp(modeViewsHolder.temperature);

        int offsetValue = 25;
        int fanIndex = modeViewsHolder.settingsInfoStruct.getFanSpeedMode();
        fanIndex = fanIndex - 1;
        // Fan mode 1 to 5 maps to progress 0 to 100 in steps of 25, e.g. fan mode 4 gives 75.
        int seekBarStep = Math.round(fanIndex * offsetValue);
        setSeekBarProgressWithAnimation(modeViewsHolder.mFanSeekBar, seekBarStep);
        updateFanSeekBarTextColor(seekBarStep / offsetValue, false);

        offsetValue = 25;
        int swingIndex = modeViewsHolder.settingsInfoStruct.getSwingMode();
        swingIndex = swingIndex - 1;
        seekBarStep = Math.round(swingIndex * offsetValue);
        setSeekBarProgressWithAnimation(modeViewsHolder.mSwingSeekBar, seekBarStep);
        updateSwingSeekBarTextColor(seekBarStep / offsetValue, false);

        // In this method isShutDown is set to true when power is ON and false when it is off.
        if (modeViewsHolder.settingsInfoStruct.getPowerStatus() == app.appManager.ON) {
            mainActivityHolder.isShutDown = true;
            modeViewsHolder.optionParentRL.setVisibility(View.VISIBLE);
            modeViewsHolder.tempParentRL.setVisibility(View.VISIBLE);
            // The top bar power button is shown only when isFromActivityStatus is 1; in the off
            // branch it is always hidden.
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
        // Each locked feature shows its overlay view on top of the matching control; unlocked
        // hides it.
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
        // The stored preference picks the 24-hour or 12-hour format for the server timestamp.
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

}
