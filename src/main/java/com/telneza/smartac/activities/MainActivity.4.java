package com.telneza.smartac.activities;

import android.app.Activity;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SeekBar;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.telneza.smartac.R;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.BaseActivity;
import com.telneza.smartac.common.HoldersPlusInitializer;
import com.telneza.smartac.interfaces.OnJSONResponseCallback;
import com.telneza.smartac.interfaces.OnStatusCallBack;
import com.telneza.smartac.model.ApplianceFavInfoStruct;
import com.telneza.smartac.model.ApplianceSettingsInfoStruct;
import com.telneza.smartac.realm.common.RealmQueries;
import com.telneza.smartac.realm.common.RealmUtils;
import com.triggertrap.seekarc.SeekArc;

import io.realm.Realm;
import io.realm.RealmList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity itself listens for navigation, view, seek bar, arc, map camera, location and
 * spinner events. The listeners in this file are registered with `this`.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener,
        SeekBar.OnSeekBarChangeListener,
        SeekArc.OnSeekArcChangeListener,
        View.OnLongClickListener,
        OnMapReadyCallback,
        GoogleMap.OnCameraMoveListener,
        GoogleMap.OnCameraIdleListener,
        View.OnTouchListener,
        GoogleMap.OnCameraChangeListener,
        GoogleMap.OnMyLocationChangeListener,
        AdapterView.OnItemSelectedListener {

    MyApplication app;
    Activity mActivity = this;
    /**
     * The holders keep references to the views, so layout access goes through them and not through
     * findViewById.
     */
    public HoldersPlusInitializer.MainActivityHolder mainActivityHolder;
    public HoldersPlusInitializer parentHolderInitializer;
    public HoldersPlusInitializer.ModeViewsHolder modeViewsHolder;
    private AsyncHttpClient client;
    private Realm realm;

    /**
     * This parses the get-modes reply into the current settings and the favourite list. It returns
     * true only when a "success" object was read and stored. It returns false after showing an
     * "error" message, when neither key is present, or on malformed JSON.
     */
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
                // The settings and the favourite replacement run in one transaction, so they are
                // saved together or not at all.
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
                        // The settings row is upserted, so it replaces any existing row with the
                        // same primary key.
                        realm.copyToRealmOrUpdate(modeViewsHolder.settingsInfoStruct);
                        // A missing "favouriteList" key leaves the stored favourites as they are.
                        // A present but empty array clears them all and stores none.
                        if (favJsonList != null) {
                            modeViewsHolder.favSettingList.clear();
                            // This removes every stored ApplianceFavInfoStruct row, not only those
                            // of the current group or user. The server list then becomes the whole
                            // local favourite set.
                            realm.where(ApplianceFavInfoStruct.class).findAll().deleteAllFromRealm();
                            for (int i = 0; i < favJsonList.length(); i++) {
                                // At most six favourites are kept. Later entries are skipped, but
                                // the loop still runs to the end of the array. Only the first five
                                // are shown on screen.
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
                            // Each favourite was already upserted inside the loop. This writes the
                            // same list once more.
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

    /**
     * This fetches the current modes and favourites for the active group from the server. A server
     * group ID of 0 means the group has no server record yet, so a user-data sync is run instead.
     */
    private void makeGetModeValuesCall() {
        if (app.appManager.applianceGroupInfoStruct.getServerGroupID() != 0) {
            String url = app.appManager.baseURL + "services/devices/get-modes?token=";
            final AsyncHttpClient client = new AsyncHttpClient();
            final RequestParams params = new RequestParams();
            params.put("group_id", app.appManager.applianceGroupInfoStruct.getServerGroupID());
            params.put("is_all", 0);
            final OnJSONResponseCallback callback = new OnJSONResponseCallback() {
                @Override
                public void onResponseFetched(int responseType, String response) {
                    // Response type 1 is the only success case. Any other type shows the response
                    // text as a failure dialog.
                    if (responseType == 1) {
                        // The boolean result is not used here. Errors in the reply are already
                        // shown inside the parser.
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
                    // The callback can arrive after the activity is closing. The refresh runs only
                    // if the sync succeeded, the activity is alive, and visible state 1 is
                    // current.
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

    /**
     * This sends the full current setting of the active group to the server. A success reply is
     * silent and only failures are reported. As with the get call, a group with no server ID
     * triggers a user-data sync instead.
     */
    private void makeSetModeValuesCall() {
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
                public void onResponseFetched(int responseType, String response) {
                    if (responseType != 1) {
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
                    // The refresh is skipped if the activity is finishing or the screen has moved
                    // away from visible state 1.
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

    /**
     * This maps a temperature from 16 to 32 to its tube image. Any other value leaves the current
     * image unchanged.
     */
    public void updateYellowTubeTempIcon(int value) {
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

    /**
     * This reloads the favourites of the current user and group from Realm and fills the five
     * favourite slots in list order. Slots past the list size are not touched here.
     */
    public void updateFavSettingValue() {
        modeViewsHolder.favSettingList = new RealmList<>();
        modeViewsHolder.favSettingList = RealmQueries.getFavListByGroupID(realm, app.userID, app.groupID);
        // The favourite holder is rebuilt on each refresh. This is why the click and long-click
        // listeners below must be attached again every time.
        modeViewsHolder.favItemHolder = parentHolderInitializer.initializeFavItemHolder();
        for (int i = 0; i < modeViewsHolder.favSettingList.size(); i++) {
            ApplianceFavInfoStruct struct = modeViewsHolder.favSettingList.get(i);
            // Only five slots exist on screen, so entries past the fifth are not shown.
            if (i < 5) {
                int modeIncrem = 0;
                // Operation mode and fan speed are stored 1-based, so one is taken off to index
                // the option arrays. For example, mode 1 reads modeOptionList[0]. A stored 0, or a
                // value past the array length, throws here.
                int mode = struct.getOperationMode() - 1;
                // In fan mode the temperature has no meaning. The slot shows "--" and hides the
                // degree symbol.
                if (mode == (app.appManager.fanMode - 1)) {
                    modeIncrem = 1;
                }
                String tempSettingValue = checkStrLength(app.appManager.modeOptionList[mode]) + " / ";
                // This builds the slot label from the mode and fan speed names. For example,
                // "Cool" and "Medium" give "Cool / Med".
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

    /**
     * The favourite at index becomes the current setting. The index must be within favSettingList.
     * Only mode, temperature, fan speed, swing and power are copied. Turbo, display, clean and the
     * other swing options keep their current values.
     */
    public void setFavValues(final int index) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                modeViewsHolder.settingsInfoStruct.setOperationMode(modeViewsHolder.favSettingList.get(index).getOperationMode());
                modeViewsHolder.settingsInfoStruct.setTemperatureMode(modeViewsHolder.favSettingList.get(index).getTemperatureMode());
                modeViewsHolder.settingsInfoStruct.setFanSpeedMode(modeViewsHolder.favSettingList.get(index).getFanSpeedMode());
                modeViewsHolder.settingsInfoStruct.setSwingMode(modeViewsHolder.favSettingList.get(index).getSwingMode());
                modeViewsHolder.settingsInfoStruct.setPowerStatus(modeViewsHolder.favSettingList.get(index).getPowerStatus());
                // The setting is stamped with the current time in the server date format, because
                // this change is made on the device.
                modeViewsHolder.settingsInfoStruct.setUpdated_at(app.methods.getCurrentDateStr(app.appManager.serverDateTimeFormat));
                realm.copyToRealmOrUpdate(modeViewsHolder.settingsInfoStruct);
            }
        });
        // The change is saved locally first, then the screen is refreshed from it, and only then
        // is it offered to the server.
        setUpdatedStatus(false);
        updateModesValues();
        checkAndMakeSetModeValueCall();
    }

    // Labels longer than four characters are cut to their first three
    public static String checkStrLength(CharSequence src) {
        // For example, "Medium" (6 characters) becomes "Med", while "Cool" (4) and "Dry" (3) stay
        // whole. Only labels longer than four characters are shortened.
        if (src.length() > 4) {
            return src.toString().substring(0, 3);
        }
        return src.toString();
    }

    /**
     * This stores the given settings as a new local favourite, refreshes the slots, and sends it
     * to the server when possible.
     */
    public void addFavAtRealm(final ApplianceSettingsInfoStruct settingsInfoStruct) {
        // The ID is taken before the transaction so the same value can be passed to the server
        // call after it.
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
                // The favourite is created locally with the updated flag set to 1.
                favInfoStruct.setIsUpdated(1);
                favInfoStruct.setCreated_at(app.methods.getCurrentDateStr(app.appManager.serverDateTimeFormat));
                favInfoStruct.setUpdated_at(app.methods.getCurrentDateStr(app.appManager.serverDateTimeFormat));
                realm.copyToRealmOrUpdate(favInfoStruct);
            }
        });
        // This runs after the transaction commits, so the re-read list includes the new favourite.
        updateFavSettingValue();
        // Without Wi-Fi or a logged-in profile, the favourite stays only in Realm.
        if (app.appManager.isWiFiAvaible && app.appManager.profileInfoStruct.isLogin()) {
            makeAddFavSettingCall(nextId);
        }
    }


}
