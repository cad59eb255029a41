package com.telneza.smartac.activities;
import android.app.Activity;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SeekBar;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.telneza.smartac.R;
import com.telneza.smartac.adapters.CustomSpinnerAdapter;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.BaseActivity;
import com.telneza.smartac.common.GoogleMap.GPSTracker;
import com.telneza.smartac.common.HoldersPlusInitializer;
import com.telneza.smartac.common.RuntimePermission;
import com.telneza.smartac.fragments.ScheduleListSubFragment;
import com.telneza.smartac.fragments.ScheduleSleepSubFragment;
import com.telneza.smartac.fragments.ScheduleSmartSubFragment;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;
import com.telneza.smartac.model.ApplianceSettingsInfoStruct;
import com.telneza.smartac.model.ApplianceUsageInfoStruct;
import com.telneza.smartac.model.ModesValuesIndexStruct;
import com.triggertrap.seekarc.SeekArc;

import io.realm.Realm;
import java.util.ArrayList;

/**
 * Hosts the mode, option, schedule and location screens. Each screen keeps its views and state in
 * its own holder.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, SeekArc.OnSeekArcChangeListener, View.OnLongClickListener, OnMapReadyCallback,
        GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener, View.OnTouchListener, GoogleMap.OnCameraChangeListener,
        GoogleMap.OnMyLocationChangeListener, AdapterView.OnItemSelectedListener {

    Activity mActivity = this;
    MyApplication app;
    private Realm realm;

    public HoldersPlusInitializer.ModeViewsHolder modeViewsHolder;
    public HoldersPlusInitializer.MainActivityHolder mainActivityHolder;
    public HoldersPlusInitializer.OptionViewsHolder optionViewsHolder;
    public HoldersPlusInitializer.ScheduleViewsHolder scheduleViewsHolder;
    public HoldersPlusInitializer.LocationViewsHolder locationViewsHolder;


    private void save_IR_Data(final String irCode, final ApplianceInfoDetailStruct applianceStruct)
    {
        // The usage record and the IR code on the settings are written in one transaction, so both
        // are stored or neither is.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                ApplianceUsageInfoStruct appliUsageObj = new ApplianceUsageInfoStruct();

                appliUsageObj.setRealmUsageID(app.getRealmID());
                appliUsageObj.setRealmDeviceID(applianceStruct.getRealmApplianceID());
                appliUsageObj.setServerDeviceID(applianceStruct.getServerApplianceID());
                appliUsageObj.setRealmUserID(app.userID);
                appliUsageObj.setType(0);
                appliUsageObj.setSetTempUsage(modeViewsHolder.settingsInfoStruct.getTemperatureMode());

                if (modeViewsHolder.settingsInfoStruct.getPowerStatus() == app.appManager.ON)
                    appliUsageObj.setOFF(true);
                else
                    appliUsageObj.setOFF(false);

                appliUsageObj.setIrCode(irCode);
                // Timestamps are stored in whole seconds. Integer division truncates, so 12,999 ms
                // becomes 12.
                appliUsageObj.setRecordTimeStamp(app.methods.getCurrentTimeStampInMillis()/1000);
                appliUsageObj.setTimeStamp(app.methods.getCurrentTimeStampInMillis()/1000);

                realm.copyToRealmOrUpdate(appliUsageObj);

                // settingsInfoStruct is a managed Realm object when it comes from a query, and
                // such objects can only be changed inside a transaction.
                modeViewsHolder.settingsInfoStruct.setIrCode(irCode);

                realm.copyToRealmOrUpdate(modeViewsHolder.settingsInfoStruct);
            }
        });
    }


    //////////////////////switch swing position values //////////////////////////////////////
    public  void setSwingPosition(int seekValue)
    {
        // Seek position to vertical option: 0 gives option 1 with swing mode 1; 1 gives option 2;
        // 3 and above keep their number, so 4 gives 4; all of these use swing mode 2. Position 2
        // leaves both values as they were.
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

        if (modeViewsHolder.temperature < modeViewsHolder.settingsInfoStruct.getEndTempValue()) {
            modeViewsHolder.isArrowPress = true;
            modeViewsHolder.temperature++;
            // With flag false only the views change. Nothing is written to Realm or sent until
            // updateTemperature runs.
            if (flag) {
                updateTemperature();
            } else {
                updateYellowTubeTempIcon(modeViewsHolder.temperature);
                // The arc starts at the lower bound 16, so a temperature of 24 sets progress 8.
                getSeekArc().setProgress(modeViewsHolder.temperature - 16);
                setTemp(modeViewsHolder.temperature);
            }
        }
    }

    /////////////////////decrement temperature method on click of decrement temp button//////////////
    public void decrementTemperature(boolean flag) {

        // 16 is the lower bound here. The upper bound comes from getEndTempValue in
        // incrementTemperature.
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

        // Views are refreshed first. The value is then stored in Realm and marked not updated
        // before the send is attempted.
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

        final AppCompatSpinner spinner = (AppCompatSpinner) parent;
        // False while the spinners are being rebuilt, so only selections made by the user are
        // stored and sent.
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
                        // This is the inverse of the selection mapping in updateOptionValues.
                        // Position 0 stores option 1 with swing mode 1; position 3 stores option 4
                        // with swing mode 2.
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

        // Blocks spinner writes until addDelayThread enables them again.
        optionViewsHolder.isItemSelected = false;

        // findFirst returns null when no settings row has this group ID, so the selected group
        // must already have a settings row before this runs.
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

        // Listeners are detached while adapters and selections are set in code. Otherwise
        // rebuilding the spinners would fire onItemSelected and write the same values back to
        // Realm and the server.
        optionViewsHolder.verticalSwingSP.setOnItemSelectedListener(null);
        optionViewsHolder.horSwingSP.setOnItemSelectedListener(null);

        optionViewsHolder.isItemSelected = false;

        CustomSpinnerAdapter vAdapter = new CustomSpinnerAdapter(getApplicationContext(), app.appManager.verticalSwingIconList, app.appManager.verticalSwingOptionList);
        optionViewsHolder.verticalSwingSP.setAdapter(vAdapter);
        // Stored swing options are 1-based and spinner positions are 0-based, so option 3 selects
        // position 2.
        optionViewsHolder.verticalSwingSP.setSelection((modeViewsHolder.settingsInfoStruct.getVerticalSwingOption()-1), false);

        CustomSpinnerAdapter hAdapter = new CustomSpinnerAdapter(getApplicationContext(), app.appManager.horizontalSwingIconList, app.appManager.horizontalSwingOptionList);
        optionViewsHolder.horSwingSP.setAdapter(hAdapter);
        optionViewsHolder.horSwingSP.setSelection((modeViewsHolder.settingsInfoStruct.getHorizontalSwingOption()-1), false);

        // Listeners and isItemSelected return only after a 1000 ms wait on a worker thread.
        // Selection callbacks caused by the setSelection calls above arrive while the listener is
        // null or the flag is false, so they are ignored.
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
        new Thread(new Runnable() {
            @Override
            public void run() {

                app.methods.makeThreadSleep(mActivity, millis);

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Posted to the UI thread because the spinners and the flag are used by UI
                        // callbacks; the worker thread only waits.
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

        // When isTurnOn is false, the connection check is skipped and the options are shown from
        // the stored values.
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

            // Unlike the other options, this one depends only on its lock flag and stays visible
            // when power is off.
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


            // The isShareFrom block below sets advanceSettingLL again, and that block decides its
            // final visibility.
            if (app.appManager.applianceGroupInfoStruct.getIsGroup() == app.appManager.ON) {//if multiple devices selected
                optionViewsHolder.advanceSettingLL.setVisibility(View.GONE);
            } else {
                optionViewsHolder.advanceSettingLL.setVisibility(View.VISIBLE);
            }

            if (!modeViewsHolder.settingsInfoStruct.isSendDisplayWithAll()) {
                optionViewsHolder.reverseIconIV.setVisibility(View.VISIBLE);
                optionViewsHolder.toggleParentLL.setVisibility(View.GONE);
            } else {
                optionViewsHolder.reverseIconIV.setVisibility(View.GONE);
                optionViewsHolder.toggleParentLL.setVisibility(View.VISIBLE);
            }

            if (app.appManager.applianceGroupInfoStruct.isShareFrom()) {
                optionViewsHolder.advanceSettingLL.setVisibility(View.GONE);
                optionViewsHolder.sharedLL.setVisibility(View.GONE);
            } else {
                optionViewsHolder.advanceSettingLL.setVisibility(View.VISIBLE);
                optionViewsHolder.sharedLL.setVisibility(View.VISIBLE);
            }

        } else {
            // INVISIBLE keeps the layout's space while the alert is shown in its place.
            optionViewsHolder.alertTV.setVisibility(View.VISIBLE);
            optionViewsHolder.optionParentLL.setVisibility(View.INVISIBLE);
            checkConnectionStatus();
        }


    }

    private void checkConnectionStatus() {

        // Removing any earlier runnable keeps a single 2000 ms polling chain running.
        if (optionViewsHolder.conOptionHandler != null && optionViewsHolder.conOptionRunnable != null) {
            optionViewsHolder.conOptionHandler.removeCallbacks(optionViewsHolder.conOptionRunnable);
        }
        optionViewsHolder.conOptionRunnable = new Runnable() {
            @Override
            public void run() {

                // state 2 is the options screen
                if (mainActivityHolder.currentVisibleState == 2) {
                    // Polling stops once the options screen is left or the device connects;
                    // otherwise it reschedules itself every 2000 ms.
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

        // Debounce: each call cancels any pending send and schedules a new one callTimeout later.
        // A burst of option changes therefore gives a single encode and at most one server call,
        // built from the settings as they are when the timer fires.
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
                                // Cleared only after the send, so a change that arrives while a
                                // send is pending restarts the timer instead of queuing a second
                                // send.
                                modeViewsHolder.isOptionsServerCallRunning = false;
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            };
            optionViewsHolder.optionHandler.postDelayed(optionViewsHolder.optionRunnable, mainActivityHolder.callTimeout);
        } else {
            // The pending send is cancelled, the handler replaced and the flag cleared, so the
            // recursive call takes the first branch and reschedules. The recursion is only ever
            // one level deep.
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

        @Override
        public Fragment getItem(int position) {

            switch (position) {
                case 0:
                    // Only the list fragment is kept in the holder. FragmentPagerAdapter calls
                    // getItem only when a page's fragment does not exist yet, so this reference
                    // changes only when that page is created.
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
            // The page count comes from int_items; any position above 2 gets a null fragment and a
            // null title.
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

        // setupWithViewPager is posted, so it runs on a later message of the handler's thread
        // after this method returns.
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

        // Map controls get listeners only when the connection mode is not 1. Values are reset and
        // the location is requested in every mode.
        if (app.getConnectionMode(app.appManager.applianceGroupInfoStruct) != 1) {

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

        locationViewsHolder.allMarkersIV.setVisibility(View.GONE);
        locationViewsHolder.dialogIndexStruct = new ModesValuesIndexStruct();
        locationViewsHolder.markersList = new ArrayList<>();
        locationViewsHolder.circlesList = new ArrayList<>();
        locationViewsHolder.applianceLocationInfoStructList = new ArrayList<>();
        // Default radius is 100.0. Lists and flags are rebuilt on each call, so earlier markers
        // and circles are dropped from the holder.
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

        // When location cannot be obtained, the settings request is shown and no retry is
        // scheduled.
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

                                // A reading with either coordinate exactly 0.0 counts as not yet
                                // available. It is retried 500 ms later with a new GPSTracker, and
                                // retries go on until both coordinates are non-zero.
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

}
