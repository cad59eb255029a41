package com.telneza.smartac.activities;
import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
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
import com.telneza.smartac.interfaces.OnJSONResponseCallback;
import com.telneza.smartac.model.ApplianceFavInfoStruct;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;
import com.telneza.smartac.model.ApplianceSettingsInfoStruct;
import com.telneza.smartac.realm.common.RealmQueries;
import com.triggertrap.seekarc.SeekArc;

import io.realm.Realm;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener, SeekArc.OnSeekArcChangeListener, View.OnLongClickListener, OnMapReadyCallback, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener, View.OnTouchListener, GoogleMap.OnCameraChangeListener, GoogleMap.OnMyLocationChangeListener, AdapterView.OnItemSelectedListener {
    /**
     * This holds the activity so anonymous callbacks can pass it as a context and to dialogs.
     */
    Activity mActivity = this;
    public HoldersPlusInitializer.MainActivityHolder mainActivityHolder;
    public HoldersPlusInitializer.ModeViewsHolder modeViewsHolder;
    private AsyncHttpClient client;
    private Realm realm;
    MyApplication app;

    private void makeAddFavSettingCall(final long nextID) {
        // A server group id of 0 means nothing is sent and no callback runs.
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
            // remote_id is always sent as the fixed string "1000".
            params.put("remote_id", "1000");
            params.put("vertical_swing", modeViewsHolder.settingsInfoStruct.getVerticalSwingOption());
            params.put("horizontal_swing", modeViewsHolder.settingsInfoStruct.getHorizontalSwingOption());

            OnJSONResponseCallback responseCallback = new OnJSONResponseCallback() {
                @Override
                public void onResponseFetched(int status, String response) {
                    if (status == 1) {
                        if (parseFavCallResponse(response)) {
                            // The response is parsed into Realm whatever the visible state, but
                            // the favourite view is refreshed only when state is 1.
                            if (mainActivityHolder.currentVisibleState == 1) {
                                updateFavSettingValue();
                            }
                        }
                    } else {
                        // On failure the favourite stored under nextID is removed, so nothing
                        // remains locally that the server never accepted.
                        realm.where(ApplianceFavInfoStruct.class).equalTo("realmFavID", nextID).findAll().deleteAllFromRealm();
                        app.methods.showDialog(mActivity, "Failure", response, false);
                    }
                }
            };
            app.serverCalls.checkTokenExpirationAndMakeCall(client, responseCallback, mActivity, null, stringBuilder.toString(), params);
        }
    }


    /**
     * Replaces the empty-state and toggle views with the incomplete-device panel. The group
     * setting and appliance selector stay interactive.
     */
    private void updateViewForIncompleteDevice() {
        app.appManager.handleActionbarRightViews(mainActivityHolder, 0);
        updateBottomTabsBgColor(mainActivityHolder.modeTabLL);
        mainActivityHolder.emptyContainerLL.setVisibility(View.GONE);
        mainActivityHolder.toggleRL.setVisibility(View.GONE);
        mainActivityHolder.incompleteDeviceLL.setVisibility(View.VISIBLE);
        mainActivityHolder.groupSettingLL.setOnClickListener(this);
        mainActivityHolder.acSelectionLL.setOnLongClickListener(this);
        ApplianceInfoDetailStruct applianceInfoDetailStruct;
        applianceInfoDetailStruct = RealmQueries.getApplianceStructByGroupStruct(realm, app.appManager.applianceGroupInfoStruct);

        // Connection mode 1 is shown as Direct Mode. Every other mode is shown with the router
        // SSID.
        if (applianceInfoDetailStruct.getConnectionMode() != 1) {
            mainActivityHolder.devicePlusRouterNameTV.setText(applianceInfoDetailStruct.getApplianceMacAddress() + " configured with Wi-Fi " + applianceInfoDetailStruct.getApplianceRouterSSID());
        } else {
            mainActivityHolder.devicePlusRouterNameTV.setText(applianceInfoDetailStruct.getApplianceMacAddress() + " configured in Direct Mode");
        }
        addView(mainActivityHolder.emptyContainerLL, "INCOMPLETE DEVICE", mainActivityHolder.modeTabLL);
    }


    private void makeDeleteFavSettingCall(final long favouriteId) {
        AsyncHttpClient client = new AsyncHttpClient();
        StringBuilder stringBuilder = new StringBuilder(AppManager.baseURL + "services/groups/delete-favourite?token=");
        RequestParams params = new RequestParams();
        params.put("favourite_id", favouriteId);
        OnJSONResponseCallback responseCallback = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int status, String response) {
                // The progress dialog is dismissed before the status is checked, so it closes on
                // both success and failure.
                app.methods.dismissProgressDialog(app.appManager.progressDialog);
                if (status == 1) {
                    // Unlike the add call, the response is parsed into Realm only when state is 1.
                    // In any other state the stored favourites are left as they were.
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
                            // Every stored favourite is deleted, not only this group's, and is
                            // then rebuilt from the server list. Realm therefore holds exactly
                            // what the response contains.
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

                                // All favourites go into Realm, but the on-screen list keeps only
                                // the first five, in response order.
                                if (modeViewsHolder.favSettingList.size() < 5) {
                                    modeViewsHolder.favSettingList.add(applianceFavInfoStruct);
                                }
                            }
                        }
                    }
                });
                // True is returned only for a "success" body. An "error" body shows its message
                // and returns false, and so does unparseable JSON.
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void makeWeatherInfoCall() {
        // Weather is fetched only on Wi-Fi and for segments above 2. Otherwise the indicator is
        // hidden with status 0.
        if (app.appManager.isWiFiAvaible && app.appManager.applianceGroupInfoStruct.getSegment() > 2) {
            ApplianceInfoDetailStruct applianceInfoDetailStruct = RealmQueries.getApplianceStructByGroupStruct(realm, app.appManager.applianceGroupInfoStruct);
            if (applianceInfoDetailStruct == null) {
                return;
            }
            double applianceLatitude = applianceInfoDetailStruct.getApplianceLatitude();
            double applianceLongitude = applianceInfoDetailStruct.getApplianceLongitude();
            String city = "Lahore";
            // A latitude of 0 is treated as having no stored location. Then no request is made and
            // the city indicator is not touched.
            if (applianceLatitude != 0) {
                Geocoder geoCoder = new Geocoder(this, Locale.getDefault());
                try {
                    // Only one address is requested. The default city is replaced only when the
                    // geocoder returns at least one.
                    List<Address> addresses = geoCoder.getFromLocation(applianceLatitude, applianceLongitude,// Here 1 represent max location result is returned
                            1);
                    if (addresses.size() > 0)
                        city = addresses.get(0).getLocality();

                    AsyncHttpClient client = new AsyncHttpClient();
                    modeViewsHolder.cityStatusIconV.setVisibility(View.GONE);
                    modeViewsHolder.cityIndicator.setVisibility(View.VISIBLE);
                    modeViewsHolder.cityIndicator.show();
                    // This request goes out without the app token, through a separate call path
                    // from the app's own services.
                    StringBuilder stringBuilder = new StringBuilder("http://api.openweathermap.org/data/2.5/weather?q=" + city + "&units=metric");
                    RequestParams params = new RequestParams();
                    OnJSONResponseCallback responseCallback = new OnJSONResponseCallback() {
                        @Override
                        public void onResponseFetched(final int status, String response) {
                            // The indicator is a view, so it is hidden on the UI thread for both
                            // success and failure.
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    app.methods.hideIndicator(modeViewsHolder.cityIndicator, status, modeViewsHolder.cityStatusIconV);
                                }
                            });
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
            JSONObject jsonObject = new JSONObject(response);

            JSONObject main = jsonObject.getJSONObject("main");
            JSONArray weather = jsonObject.getJSONArray("weather");
            JSONObject details = weather.getJSONObject(0);
            modeViewsHolder.cityNameTV.setText("Outside (" + jsonObject.getString("name") + ")");
            // "%.0f" rounds to whole degrees, so 24.6 shows as 25.
            modeViewsHolder.cityTempTV.setText(String.format("%.0f", main.getDouble("temp")));
            // The feels-like text is built from the same "temp" field as the main reading.
            modeViewsHolder.cityRealFeelTV.setText("Feels Like: " + String.format("%.0f", main.getDouble("temp")) + "\u00B0");
            modeViewsHolder.cityHumidityTV.setText("Humidity: " + main.getString("humidity") + "%");
            // The request asks for metric units, so the unit sign is always Celsius.
            modeViewsHolder.roomTempFormatTV.setText("\u2103");
            modeViewsHolder.cityTempTV.setTypeface(app.getNormalFontType());
            // The sunrise and sunset values come in seconds and are scaled to milliseconds to
            // compare with Date.getTime(). For example, 1,600,000,000 becomes 1,600,000,000,000.
            setWeatherIcon(details.getInt("id"), jsonObject.getJSONObject("sys").getLong("sunrise") * 1000, jsonObject.getJSONObject("sys").getLong("sunset") * 1000);
        } catch (Exception e) {
            // Any missing or mistyped field ends the update at that point. Text set before the
            // failure stays on screen.
            Log.e("SimpleWeather", "One or more fields not found in the JSON data");
        }
    }

    // Maps a weather condition id to a day or night icon, depending on whether the current time lies between sunrise and sunset.
    private void setWeatherIcon(int actualId, long sunrise, long sunset) {
        int iconId;
        Date d = new Date();
        long current = d.getTime();
        boolean isDay;
        // Day is the half-open span from sunrise up to, but not including, sunset. The exact
        // sunset instant counts as night.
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
            // Ids not listed above get the error icon, which has no day or night variant.
            default:
                iconId = R.drawable.cloud_error_icon;
                break;
        }
        modeViewsHolder.cityIconIV.setBackgroundResource(iconId);
    }


    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        // Snaps the released thumb to the nearest multiple of 25 by rounding half up. For example,
        // 37 gives 1.48 + 0.5, which truncates to 1, so 25; 38 gives 1.52 + 0.5, which truncates
        // to 2, so 50. Dividing the result by 25 gives the option index used below.
        int newProgress = (int) ((seekBar.getProgress() / 25.0) + 0.5);
        newProgress = newProgress * 25;
        // The mode and fan bars re-apply turbo-dependent values before storing their new index;
        // the swing bar does not.
        if (seekBar.equals(getSeekBar())) {
            updateValueInBaseOfTurbo();
            updateSeekBarIcon(newProgress / 25, true);
        } else if (seekBar.equals(modeViewsHolder.mFanSeekBar)) {
            updateValueInBaseOfTurbo();
            updateFanSeekBarTextColor(newProgress / 25, true);
        } else if (seekBar.equals(modeViewsHolder.mSwingSeekBar)) {
            updateSwingSeekBarTextColor(newProgress / 25, true);

        }
        // The bar is animated to the snapped value only after the index has been stored and sent.
        setSeekBarProgressWithAnimation(seekBar, newProgress);
    }


    public void updateSeekBarIcon(final int progress, final boolean makeSetModeCall) {
        ApplianceSettingsInfoStruct applianceSettingsInfoStruct = realm.where(ApplianceSettingsInfoStruct.class).equalTo("realmGroupID", app.appManager.applianceGroupInfoStruct.getRealmGroupID()).findFirst();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (int i = 0; i < modeViewsHolder.seekBarIconImageViewList.size(); i++) {
                    if (progress == i) {
                        // Option indices are zero-based but modes are stored one-based, so index 0
                        // is saved as mode 1. A progress that matches no icon marks every icon
                        // unselected and leaves the mode unchanged, yet the struct is still saved.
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
        // This runs after the transaction commits, so the refreshed settings include the new mode.
        getUpdatedSettings(false, true);
        if (makeSetModeCall)
            checkAndMakeSetModeValueCall();
    }

    public void updateFanSeekBarTextColor(final int progress, final boolean makeSetModeCall) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (int i = 0; i < modeViewsHolder.fanOptionTextViewList.size(); i++) {
                    if (progress == i) {
                        // The fan speed is stored one-based, like the operation mode.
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

                        // Picking swing index 0 forces vertical swing option 1. Picking index 1
                        // moves it from 1 to 2. Any other value is left untouched.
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
        // The arc is zero-based and temperatures start at 16, so arc progress 0 shows 16° and
        // progress 15 shows 31°.
        progress = progress + 16;
        setTemp(progress);
        // While an arrow button drives the arc, the tube icon is left alone here.
        if (!modeViewsHolder.isArrowPress)
            updateYellowTubeTempIcon(progress);
    }

    @Override
    public void onStopTrackingTouch(final SeekArc seekArc) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The same 16 offset as onProgressChanged applies, so the stored temperature
                // matches the one shown while dragging.
                modeViewsHolder.temperature = seekArc.getProgress() + 16;
                modeViewsHolder.settingsInfoStruct.setTemperatureMode(modeViewsHolder.temperature);
                modeViewsHolder.settingsInfoStruct.setUpdated_at(app.methods.getCurrentDateStr(app.appManager.serverDateTimeFormat));
                realm.copyToRealmOrUpdate(modeViewsHolder.settingsInfoStruct);
            }
        });
        // The temperature is written to Realm before the view updates and the server call, so the
        // call sends the new value.
        updateTime();
        setUpdatedStatus(false);
        updateYellowTubeTempIcon(modeViewsHolder.temperature);
        checkAndMakeSetModeValueCall();
    }

    private void setTemp(final int progress) {
        // When the upper limit is 31, a progress of 32 is held at 31 and saved at once. In that
        // branch the label text is not updated.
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
}
