package com.telneza.smartac.activities;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.SeekBar;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.telneza.smartac.R;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.BaseActivity;
import com.telneza.smartac.common.HoldersPlusInitializer;
import com.telneza.smartac.common.PrefManager;
import com.telneza.smartac.common.SocketConnections.DeviceConnectionManager;
import com.telneza.smartac.interfaces.OnStatusCallBack;
import com.telneza.smartac.model.ApplianceFavInfoStruct;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;
import com.telneza.smartac.realm.common.RealmQueries;
import com.telneza.smartac.realm.common.RealmUtils;
import com.triggertrap.seekarc.SeekArc;

import io.realm.Realm;
import io.realm.RealmList;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener, SeekArc.OnSeekArcChangeListener, View.OnLongClickListener, OnMapReadyCallback, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener, View.OnTouchListener, GoogleMap.OnCameraChangeListener, GoogleMap.OnMyLocationChangeListener, AdapterView.OnItemSelectedListener {

    //holds activity reference
    Activity mActivity = MainActivity.this;

    MyApplication app;
    private Realm realm;

    //activity view holders
    public HoldersPlusInitializer.MainActivityHolder mainActivityHolder;
    public HoldersPlusInitializer.ModeViewsHolder modeViewsHolder;
    public HoldersPlusInitializer.LocationViewsHolder locationViewsHolder;

    @Override
    public boolean onLongClick(View v) {
        // Long-pressing a fav view maps it to positions 0 to 4 of favSettingList.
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
            // The runnable reposts itself every 300 ms while autoIncrement stays true. Clearing
            // the flag ends the repeat.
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
        // Returning false leaves the long press unconsumed.
        return false;
    }

    //switch turbo off when temperature is 16 or 31, fan speed is high or swing is auto
    public void updateValueInBaseOfTurbo() {
        // Nothing changes unless turbo is currently applied.
        if (modeViewsHolder.settingsInfoStruct.isTurboSettingApply()) {
            if (modeViewsHolder.settingsInfoStruct.getTemperatureMode() == 16 || modeViewsHolder.settingsInfoStruct.getTemperatureMode() == 31 || modeViewsHolder.settingsInfoStruct.getFanSpeedMode() == app.appManager.highFanSpeed || modeViewsHolder.settingsInfoStruct.getSwingMode() == app.appManager.autoSwing) {
                // The setters run inside a write transaction, as Realm requires for writes to
                // managed objects.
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
        // The record is looked up by realmFavID before the dialog opens, and the callback acts on
        // this object.
        long realmFavID = modeViewsHolder.favSettingList.get(pos).getRealmFavID();
        final ApplianceFavInfoStruct favInfoStruct = realm.where(ApplianceFavInfoStruct.class).equalTo("realmFavID", realmFavID).findFirst();

        OnStatusCallBack onStatusCallBack = new OnStatusCallBack() {
            @Override
            public void onStatusFetched(boolean status) {
                if (status) {
                    // The server path needs WiFi, a login and a non-zero server ID. Otherwise
                    // deletion is handled locally.
                    if (app.appManager.isWiFiAvaible && app.appManager.profileInfoStruct.isLogin() && modeViewsHolder.favSettingList.get(pos).getServerFavID() != 0) {
                        app.appManager.progressDialog = ProgressDialog.show(mActivity, "Please wait", "Deleting...", true, false); //disabled UI view
                        // This overrides the cancelable false passed to show(). Back can dismiss
                        // the dialog, but a touch outside cannot.
                        app.appManager.progressDialog.setCancelable(true);
                        app.appManager.progressDialog.setCanceledOnTouchOutside(false);
                        makeDeleteFavSettingCall(favInfoStruct.getServerFavID()); //call server to delete fav value
                    } else {
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // Entries with server ID 0 are removed. Server-known ones are only
                                // marked with isDeleted 1.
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

        // Nothing is deleted until the dialog reports status true.
        app.methods.deleteItemDialogView(mActivity, onStatusCallBack, null);

    }

    //send mode values to device and server after a delay
    public void checkAndMakeSetModeValueCall() {
        // Every settings change restarts the 10 s last-IR timer.
        app.isNeedToGetLastIR = false; //responsible to execute getLastIR
        //schedule request to get latest IR package
        checkForLastIR(false);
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
                                    if (app.getConnectionMode(app.appManager.applianceGroupInfoStruct) != 1) {
                                        //get current time stamp in milliseconds
                                        long currentTimeStamp = app.methods.getCurrentTimeStampInMillis();
                                        // Milliseconds become whole seconds, e.g. 12,345,678 ms
                                        // gives 12,345. Appending groupID keeps one timestamp per
                                        // group.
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
                                // Until this runs, a new call cancels and reschedules rather than
                                // queuing a second runnable.
                                modeViewsHolder.isModeServerCallRunning = false; //make flag 'false' - server call done!
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            };
            // Any call made while a send is pending takes the else branch, which cancels it and
            // re-enters once with the flag cleared. A burst of changes therefore yields one send,
            // callTimeout after the last change.
            modeViewsHolder.modeHandler.postDelayed(modeViewsHolder.modeRunnable, mainActivityHolder.callTimeout);
        } else {
            //cancel pending call and schedule it again
            modeViewsHolder.modeHandler.removeCallbacks(modeViewsHolder.modeRunnable);
            // The new Handler is bound to the calling thread's looper, and the re-entry below
            // schedules on it.
            modeViewsHolder.modeHandler = new Handler();
            modeViewsHolder.isModeServerCallRunning = false;
            checkAndMakeSetModeValueCall();
        }
    }

    //update seekBar with animation - smooth rotation
    public void setSeekArcProgressWithAnimation(SeekArc seekArc, int point) {
        // ObjectAnimator resolves "progress" to setProgress(int) by name, and with a single value
        // it reads the start from getProgress().
        ObjectAnimator animation = ObjectAnimator.ofInt(seekArc, "progress", point);
        animation.setDuration(400); // 0.4 second
        // interpolation
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        // Setting the final value right after start makes it take effect at once. The animator
        // still writes intermediate values through the same setter for 400 ms.
        seekArc.setProgress(point);
    }

    //update seekBar with animation - smooth rotation
    public void setSeekBarProgressWithAnimation(SeekBar seekBar, int point) {
        // This works like the arc version but runs for 500 ms.
        ObjectAnimator animation = ObjectAnimator.ofInt(seekBar, "progress", point);
        animation.setDuration(500); // .5 second
        // interpolation
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        seekBar.setProgress(point);
    }

    //encode current settings into IR code and send it to every appliance of the current group
    public void encodeIR_Values(boolean isSwingCall, boolean isSendWithDisplay) {
        app.isToastNeedToShow = true;
        RealmList<ApplianceInfoDetailStruct> applianceInfoDetailStructList = RealmQueries.getApplianceListByGroupStruct(app.appManager.applianceGroupInfoStruct);
        for (int i = 0; i < applianceInfoDetailStructList.size(); i++) {
            final ApplianceInfoDetailStruct appDetailStruct = applianceInfoDetailStructList.get(i);
            // Appliances that are no longer valid or not managed by Realm are skipped.
            if (appDetailStruct.isValid() && appDetailStruct.isManaged()) {
                JSONObject jObjRequest = new JSONObject();
                JSONObject jObjRequestDisplay = null;
                try {
                    int currentRemoteID = getCurrentRemoteID(appDetailStruct); //get remoteID of this appliance
                    jObjRequest.put("remoteId", currentRemoteID);
                    jObjRequest.put("remoteModel", "ZH/JT-03");
                    jObjRequest.put("remoteBrand", "Chigo");
                    // Stored modes are 1-based and the request is 0-based, so a stored 5 becomes
                    // 4, the value the DRY check below compares against.
                    int operationMode = modeViewsHolder.settingsInfoStruct.getOperationMode();
                    --operationMode; //index
                    int powerStatus = modeViewsHolder.settingsInfoStruct.getPowerStatus(); //can be 0 or 1
                    int temperatureValue = modeViewsHolder.settingsInfoStruct.getTemperatureMode(); //this is temperature set on mode screen
                    // Group adjustments are decided per appliance, from what isAvaible reports for
                    // it.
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
                    // Fan speed and horizontal swing are also stored 1-based and sent 0-based.
                    // parseDecoded_PEL_IR_DATA adds the 1 back.
                    jObjRequest.put("fanSpeed", modeViewsHolder.settingsInfoStruct.getFanSpeedMode() - 1);
                    jObjRequest.put("swingHorizontal", modeViewsHolder.settingsInfoStruct.getHorizontalSwingOption() - 1);
                    jObjRequest.put("turboOnOff", modeViewsHolder.settingsInfoStruct.getTurboOption());

                    //add swing position with request - if supported
                    putSwingPosition(jObjRequest, isSwingCall);

                    // This reads the stored, unshifted operation mode to compare with fanMode and
                    // heatMode. In every other case auto clean is sent as OFF.
                    if (modeViewsHolder.settingsInfoStruct.getPowerStatus() == app.appManager.OFF && (modeViewsHolder.settingsInfoStruct.getOperationMode() != app.appManager.fanMode && modeViewsHolder.settingsInfoStruct.getOperationMode() != app.appManager.heatMode)) { //autoClean only when ac is off and !fan and !heat mode
                        jObjRequest.put("autoEvapOnOff", modeViewsHolder.settingsInfoStruct.getAutoCleanOption());
                    } else {
                        jObjRequest.put("autoEvapOnOff", app.appManager.OFF);
                    }
                    //check if this is swing call and stop display status from updating
                    if (modeViewsHolder.settingsInfoStruct.isSendDisplayWithAll()) {
                        jObjRequest.put("displayOnOff", modeViewsHolder.settingsInfoStruct.getDisplayOption());
                    } else if (!modeViewsHolder.settingsInfoStruct.isSendDisplayWithAll() && !isSwingCall || (!modeViewsHolder.settingsInfoStruct.isSendDisplayWithAll() && isSwingCall && !isSendWithDisplay)) {
                        jObjRequest.put("displayOnOff", app.appManager.OFF);
                    } else if (!modeViewsHolder.settingsInfoStruct.isSendDisplayWithAll() && isSwingCall && isSendWithDisplay) {
                        // The copy is made by serializing and reparsing before displayOnOff is set
                        // to ON, so it is an independent object with every other field equal. The
                        // two packets differ only in the display flag.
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
                        // The display-OFF packet follows the main one after a 500 ms
                        // makeThreadSleep.
                        app.methods.makeThreadSleep(mActivity, 500);
                        String irMsgDisplay = mainActivityHolder.irManager.encodeRemoteIrData(jObjRequestDisplay.toString());
                        JSONObject job_Display = new JSONObject(irMsgDisplay);
                        strIR_value_To_Send = job_Display.optString("encodedIrData");
                        app.cmdSender.pushIR_TransmissionToDevice(app.userID, strIR_value_To_Send, realm.copyFromRealm(appDetailStruct));
                    }
                    app.methods.makeThreadSleep(mActivity, 500); //put a sleep on thread
                    // When a second display packet went out, strIR_value_To_Send now holds that
                    // display-OFF packet, so that is what gets saved as the last IR value.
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
        // Vertical options 1 and 2 are sent as 0 and 1, and options 3 and up are sent unchanged,
        // so the value 2 comes only from the natural-swing branch. getSwingPosition repeats these
        // branches and must stay in step with this method.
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
            final JSONObject mainJsonObject = new JSONObject(msg);
            // Only responses with errorCode 300 update settings. Any other code leaves them
            // unchanged.
            if (mainJsonObject.optInt("errorCode") == 300) {
                //parse data and save it into realm DB
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        JSONObject decoded_IR_JsonObject = mainJsonObject.optJSONObject("decodedIrJson");
                        //get auto clean option
                        int autoCleanVal = decoded_IR_JsonObject.optInt("autoEvapOnOff");
                        // For the on/off fields, only values equal to OFF or ON are applied, and
                        // anything else keeps the stored option.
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
                        int fanSpeed = decoded_IR_JsonObject.optInt("fanSpeed");
                        // Decoded fan speed, mode and horizontal swing are 0-based, and +1
                        // restores the stored 1-based form, e.g. operationMode 4 becomes 5.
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
                // This runs after the transaction has committed, so the UI reads the saved values.
                getUpdatedSettings(true, true); //update UI with new settings value
                updateModesValues();
                //on first last IR, send IR transmission message to the device
                if (app.isThisFirstToGetLastIR) {
                    // The flag is cleared before sending, so the transmission goes out only on the
                    // first last-IR.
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
        // Groups never request the last IR.
        if (app.isGroup()) {
            return;
        }
        if (!isCheck) {
            // A user-driven call keeps isLastIR_Return true until the timer fires. The self re-arm
            // passes true and leaves it false.
            mainActivityHolder.isLastIR_Return = true;
        }
        // At most one last-IR request stays pending, because each call cancels the previous one
        // and replaces it.
        if (mainActivityHolder.runnableLastIR != null) {
            mainActivityHolder.handlerLastIR.removeCallbacks(mainActivityHolder.runnableLastIR); //remove previous calls if any
        }
        mainActivityHolder.runnableLastIR = new Runnable() {
            @Override
            public void run() {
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
                    // The 10 s timer is re-armed only while the device is connected. Polling stops
                    // once it disconnects, the app is being destroyed or there is no connection
                    // manager.
                    checkForLastIR(true); //again run handler
                    //send command for last IR Value
                    dcm.getLastIRCMD();
                }
            }
        };
        // 10000L ms is 10 s, counted again from zero on every call.
        mainActivityHolder.handlerLastIR.postDelayed(mainActivityHolder.runnableLastIR, 10000L);
    }

    //get remote ID of the appliance, 0 if not set
    private int getCurrentRemoteID(ApplianceInfoDetailStruct applianceInfoDetailStruct) {
        // A null or empty remote ID becomes 0. Any other value must parse as a decimal int, or
        // parseInt throws NumberFormatException.
        if (applianceInfoDetailStruct.getRemoteID() == null || applianceInfoDetailStruct.getRemoteID().equals("")) {
            return 0;
        } else {
            return Integer.parseInt(applianceInfoDetailStruct.getRemoteID());
        }
    }

    //decode IR value to know its current parameters value and then update settings based on response
    private void decodeIR(String irValue, String remoteID, String deviceAddress, String applianceToken) {
        // The method returns without decoding when the IR value or the remote ID is null or empty.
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
            // Increment wins if both flags are set. At one step per 300 ms, a 3 s hold gives about
            // 10 steps.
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
            if (locationViewsHolder.autoIncrement) {
                incrementRadius();
                locationViewsHolder.repeatUpdateHandler.postDelayed(new RepetitiveUpdater(), 300);
            } else if (locationViewsHolder.autoDecrement) {
                decrementRadius();
                locationViewsHolder.repeatUpdateHandler.postDelayed(new RepetitiveUpdater(), 300);
            }
        }
    }


}
