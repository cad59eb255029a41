package com.telneza.smartac.activities;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.telneza.smartac.R;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.AppManager;
import com.telneza.smartac.common.BaseActivity;
import com.telneza.smartac.common.HoldersPlusInitializer;
import com.telneza.smartac.interfaces.OnStatusCallBack;
import com.telneza.smartac.libs.wheelview.adapter.ArrayWheelAdapter;
import com.telneza.smartac.libs.wheelview.widget.WheelView;
import com.telneza.smartac.model.ApplianceSettingsInfoStruct;
import com.triggertrap.seekarc.SeekArc;

import cz.msebera.android.httpclient.Header;
import io.realm.Realm;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener, SeekArc.OnSeekArcChangeListener, View.OnLongClickListener, OnMapReadyCallback, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener, View.OnTouchListener, GoogleMap.OnCameraChangeListener, GoogleMap.OnMyLocationChangeListener, AdapterView.OnItemSelectedListener {
    Activity mActivity = this;
    MyApplication app;

    public HoldersPlusInitializer.MainActivityHolder mainActivityHolder;
    public HoldersPlusInitializer.ModeViewsHolder modeViewsHolder;
    public HoldersPlusInitializer.LocationViewsHolder locationViewsHolder;

    private AsyncHttpClient client;
    private Realm realm;

    /**
     * Measuring with UNSPECIFIED lets the view take its own content size, and the layout call
     * gives it that size, so a view not yet on screen still draws into a non-empty cache.
     */
    public static Bitmap getScreenViewBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache(true);
        // The bitmap is made from the cache before the cache is turned off on the next line.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false); // clear drawing cache
        return returnedBitmap;
    }

    //ME-User Marker
    public View getCurrentLocationMarkerView() {
        View currentLocationMarkerView = getMarkerView();
        TextView pinTittleTV = (TextView) currentLocationMarkerView.findViewById(R.id.pinTittleTV);
        ImageView userPhotoBgIV = (ImageView) currentLocationMarkerView.findViewById(R.id.userPhotoBgIV);
        View bottomCircleV = (View) currentLocationMarkerView.findViewById(R.id.bottomCircleV);
        View pinLineV = (View) currentLocationMarkerView.findViewById(R.id.pinLineV);

        ImageView userPhotoIV = (ImageView) currentLocationMarkerView.findViewById(R.id.userPhotoIV);
        getCircleShape(userPhotoBgIV).setColor(ContextCompat.getColor(mActivity, R.color.blue));
        getCircleShape(bottomCircleV).setColor(ContextCompat.getColor(mActivity, R.color.blue));
        pinLineV.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.blue));
        bottomCircleV.setVisibility(View.GONE);
        if (app.appManager.profileInfoStruct.getProfileImage() != null) {
            app.appManager.makeImageCircle(mActivity, app.appManager.profileInfoStruct.getProfileImage(), userPhotoIV, null, R.drawable.pin_person_icon);
        } else {
            userPhotoIV.setBackgroundResource(R.drawable.pin_person_icon);
        }
        pinTittleTV.setText("ME");
        pinTittleTV.setTextColor(ContextCompat.getColor(mActivity, R.color.blue));
        return currentLocationMarkerView;
    }

    /**
     * The view's background must be a GradientDrawable, or the cast throws ClassCastException.
     * Colours set on the result change that background directly.
     */
    public GradientDrawable getCircleShape(View view) {
        GradientDrawable shape = (GradientDrawable) view.getBackground();
        return shape;
    }

    //AC Location Marker
    public View getAcMarkerView() {
        // With no parent given, the layout params on the inflated root are not applied.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(R.layout.ac_marker_view, null);
    }

    /**
     * Markers and circles are taken off the map first. The lists are then replaced so the next
     * drawing starts from empty.
     */
    public void removeMarkerAndCircle() {
        for (int i = 0; i < locationViewsHolder.markersList.size(); i++) {
            locationViewsHolder.markersList.get(i).remove();
        }
        for ( int i = 0; i < locationViewsHolder.circlesList.size(); i++) {
            locationViewsHolder.circlesList.get(i).remove();
        }
        locationViewsHolder.markersList = new ArrayList<>();
        locationViewsHolder.circlesList = new ArrayList<>();
    }

    /**
     * The view changes and the status flag (1 on, 0 off) happen inside the write transaction, and
     * both the group and the settings are saved.
     */
    public void onLocationServiceChange(final boolean isOn, boolean isLocationServerCallRequired) {
        locationViewsHolder.locationBaseControl = isOn;
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (isOn) {
                    locationViewsHolder.updateRadiusLL.setVisibility(View.VISIBLE);
                    app.appManager.applianceGroupInfoStruct.setmLocationStatus(1);
                } else {
                    locationViewsHolder.updateRadiusLL.setVisibility(View.GONE);
                    app.appManager.applianceGroupInfoStruct.setmLocationStatus(0);
                }

                realm.copyToRealmOrUpdate(app.appManager.applianceGroupInfoStruct);
                realm.copyToRealmOrUpdate(locationViewsHolder.settingsInfoStruct);
            }
        });
        // The map is redrawn for the current view mode. ME-plus-AC wins over show-all when both
        // flags are set.
        if (locationViewsHolder.isShowME) {
            setMePlusAcOnMap(true);
        } else if (locationViewsHolder.isShowAll) {
            setShowAllOnMap(true);
        }
    }

    /**
     * Steps are 100 below 2000, 200 from 2000 to 5000, and 500 above 5000. Nothing happens at 100
     * or less, so 200 goes to 100 and stops there. For example, 5000 goes to 4800 and 5500 goes to
     * 5000.
     */
    public void decrementRadius() {
        if (locationViewsHolder.mRadius > 100) {
            if (locationViewsHolder.mRadius < 2000) {
                locationViewsHolder.mRadius -= 100;
            } else if (locationViewsHolder.mRadius <= 5000) {
                locationViewsHolder.mRadius -= 200;
            } else if (locationViewsHolder.mRadius > 5000) {
                locationViewsHolder.mRadius -= 500;
            }
            radiusCalculation(true);
        }
    }

    /**
     * Steps are 100 below 2000, 200 from 2000 to 4999, and 500 from 5000. The cap check comes
     * before adding, so 9500 goes to 10000 and then stops. At 5000 a step up gives 5500, while a
     * step down gives 4800.
     */
    public void incrementRadius() {
        if (locationViewsHolder.mRadius < 10000) {
            if (locationViewsHolder.mRadius < 2000) {
                locationViewsHolder.mRadius += 100;
            } else if (locationViewsHolder.mRadius < 5000) {
                locationViewsHolder.mRadius += 200;
            } else if (locationViewsHolder.mRadius >= 5000) {
                locationViewsHolder.mRadius += 500;
            }
            radiusCalculation(true);
        }
    }

    /**
     * The radius is always saved to the group record. The flag decides whether the circle, camera
     * and server are updated too.
     */
    public void radiusCalculation(boolean shouldLocationBaseControlBeUpdated) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                app.appManager.applianceGroupInfoStruct.setmRadius(locationViewsHolder.mRadius);
            }
        });
        // The flag is cleared before the AC marker is set again.
        if (locationViewsHolder.isShowAC) {
            locationViewsHolder.isShowAC = false;
            setAcLocationMarker();
        }
        // Below 1000 the label shows whole metres, for example 800 gives "800 m ". From 1000 up it
        // shows kilometres to one place, for example 1500 gives "1.5 km".
        if (locationViewsHolder.mRadius < 1000) {
            locationViewsHolder.mRadiusProgressTV.setText(String.format("%.0f", locationViewsHolder.mRadius) + " m ");
        } else {
            Double mRadiusTemp = locationViewsHolder.mRadius / 1000;
            locationViewsHolder.mRadiusProgressTV.setText(String.format("%.1f", mRadiusTemp) + " km");
        }
        if (shouldLocationBaseControlBeUpdated) {
            locationViewsHolder.meAcCircle.setRadius(locationViewsHolder.mRadius);
            locationViewsHolder.mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(locationViewsHolder.meAcCircle.getCenter(), getZoomLevel(locationViewsHolder.meAcCircle)));
            // Posting delays the server check until after the current UI message has finished.
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                checkAndMakeSetRadiusCall(locationViewsHolder.mRadius);
                            }
                        });
                    } catch (Exception e) {

                    }
                }
            });
        }
    }

    /**
     * The radius is padded by half, and each doubling of radius/500 lowers the zoom by one from
     * 16. For example, 1000 m gives 1500, then scale 3, then 16 - 1.58, so zoom 14. A null circle
     * gives 11.
     */
    public int getZoomLevel(Circle circle) {
        int zoomLevel = 11;
        if (circle != null) {
            double radius = circle.getRadius();
            radius = radius + radius / 2;
            double scale = radius / 500;
            zoomLevel = (int) (16 - Math.log(scale) / Math.log(2));
        }
        return zoomLevel;
    }

    /**
     * Null entries are skipped. If no point is included, build() throws IllegalStateException.
     */
    public void setMapZoomLevel(List<LatLng> locations, boolean zoom) {
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < locations.size(); i++) {
            if (locations.get(i) != null && !locations.get(i).equals("NaN")) {
                builder.include(locations.get(i));
            }
        }
        LatLngBounds bounds = builder.build();
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // For example, a 1080 px wide screen gets 378 px of padding.
        int padding = (int) (width * 0.35); // offset from edges of the map, 35% of screen width

        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);
        locationViewsHolder.mGoogleMap.animateCamera(cu);
    }

    /**
     * The scale view is refreshed on move, idle and change, so it matches the camera at every
     * stage.
     */
    @Override
    public void onCameraMove() {
        locationViewsHolder.scaleView.update(locationViewsHolder.mGoogleMap.getProjection(), locationViewsHolder.mGoogleMap.getCameraPosition());
    }

    @Override
    public void onCameraIdle() {
        locationViewsHolder.scaleView.update(locationViewsHolder.mGoogleMap.getProjection(), locationViewsHolder.mGoogleMap.getCameraPosition());

    }

    @Override
    public void onCameraChange(CameraPosition position) {
        locationViewsHolder.scaleView.update(locationViewsHolder.mGoogleMap.getProjection(), position);
    }


    @Override
    public void onMyLocationChange(Location location) {
        Log.e("Location", location.toString());
        locationViewsHolder.location = location;
        locationViewsHolder.latitude = location.getLatitude();
        locationViewsHolder.longitude = location.getLongitude();
        setCurrentLocationMarker(new LatLng(locationViewsHolder.latitude, locationViewsHolder.longitude));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Lifting the finger ends auto-repeat. For the radius that only stops stepping. For
        // temperature, one update is sent for the value reached.
        if (v.equals(locationViewsHolder.plusRadiusIV)) {
            if (event.getAction() == (MotionEvent.ACTION_UP)) {
                if (locationViewsHolder.autoIncrement) {
                    locationViewsHolder.autoIncrement = false;
                }
            }
        } else if (v.equals(locationViewsHolder.minusRadiusIV)) {
            if (event.getAction() == (MotionEvent.ACTION_UP)) {
                if (locationViewsHolder.autoDecrement) {
                    locationViewsHolder.autoDecrement = false;
                }
            }
        } else if (v.equals(modeViewsHolder.incrementTempIV)) {
            if (event.getAction() == (MotionEvent.ACTION_UP)) {
                if (modeViewsHolder.autoIncrement) {
                    modeViewsHolder.autoIncrement = false;
                    updateTemperature();
                }
            }
        } else if (v.equals(modeViewsHolder.decrementTempIV)) {
            if (event.getAction() == (MotionEvent.ACTION_UP)) {
                if (modeViewsHolder.autoDecrement) {
                    modeViewsHolder.autoDecrement = false;
                    updateTemperature();
                }
            }
        }
        // Returning false lets the click and long-click listeners still receive the event.
        return false;
    }

    /**
     * The running flag allows only one pending call. Further calls during the 3 s delay do
     * nothing, so quick taps in a row lead to at most one request.
     */
    public void checkAndMakeSetRadiusCall(final double mRadius) {
        if (app.methods.haveNetworkConnection(mActivity) && !modeViewsHolder.isLocationServerCallRunning) {
            modeViewsHolder.isLocationServerCallRunning = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                OnStatusCallBack statusCallBack = new OnStatusCallBack() {
                                    @Override
                                    public void onStatusFetched(boolean status) {
                                        if (status) {
                                            mActivity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    makeSetRadiusCall(mRadius);
                                                }
                                            });
                                        }
                                    }
                                };
                                // The request is made only when logged in and the connection check
                                // reports true.
                                boolean isLoggedIn = app.appManager.profileInfoStruct.isLogin();
                                if (isLoggedIn) {
                                    app.methods.hasActiveInternetConnection(mActivity, statusCallBack);
                                }
                                // The flag is cleared once the check has started, not when the
                                // request finishes.
                                modeViewsHolder.isLocationServerCallRunning = false;
                            }
                        });
                    } catch (Exception e) {

                    }
                }
            }, 3000);
        }
    }

    final void makeSetRadiusCall(double mRadius) {
        // A group id of 0 means the group has no server id yet, so a user-data sync is made
        // instead of the radius call.
        if (app.appManager.applianceGroupInfoStruct.getServerGroupID() != 0) {
            AsyncHttpClient client = new AsyncHttpClient();
            String url = AppManager.baseURL + "services/devices/set-radius?token=";
            RequestParams params = new RequestParams();
            params.put("user_id", app.appManager.applianceGroupInfoStruct.getRealmUserID());
            params.put("group_id", app.appManager.applianceGroupInfoStruct.getServerGroupID());
            params.put("radius", Double.valueOf(mRadius));
            // The status sent follows the action bar toggle: 1 when on, 0 when off.
            if (mainActivityHolder.actionbarTB.isOn()) {
                params.put("status", 1);
            } else {
                params.put("status", 0);
            }
            JsonHttpResponseHandler handler = new JsonHttpResponseHandler() {


                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }

                @Override
                public void onFailure(final int statusCode, Header[] headers, final Throwable error, final JSONObject response) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String serverMessage = app.serverCalls.getServerMessage(response);
                        }
                    });
                }
            };
            app.serverCalls.checkTokenExpirationAndMakeCall(client, handler, mActivity, null, url, params);

        } else {
            OnStatusCallBack statusCallBack = new OnStatusCallBack() {
                @Override
                public void onStatusFetched(boolean status) {
                }
            };
            app.serverCalls.makeSyncUserDataCall(mActivity, statusCallBack, null, false, false);
        }
    }

    public void prioritySettingDialog() {
        final Dialog dialog = new Dialog(mActivity, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside does not close the dialog. Only Done or Cancel do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        View view = app.methods.getView(mActivity, R.layout.ac_priority_dialog_view);
        dialog.setContentView(view);


        final WheelView modeWheelView = (WheelView) dialog.findViewById(R.id.modeWheelView);
        final WheelView tempWheelView = (WheelView) dialog.findViewById(R.id.tempWheelView);
        final WheelView fanSpeedWheelView = (WheelView) dialog.findViewById(R.id.fanSpeedWheelView);

        Button doneBT = (Button) dialog.findViewById(R.id.doneBT);
        Button cancelBT = (Button) dialog.findViewById(R.id.cancelBT);

        modeWheelView.setWheelAdapter(new ArrayWheelAdapter(mActivity)); // 文本数据源
        // Wheel positions are 0-based. Operation mode and fan speed are stored from 1, so position
        // = value - 1.
        app.methods.setCommonWheelStyle(mActivity, modeWheelView, app.appManager.showALLEventValue, locationViewsHolder.settingsInfoStruct.getOperationMode()-1);

        // When heat is locked, the mode wheel is filled from the list without heat.
        if (modeViewsHolder.settingsInfoStruct.isHeatLocked()) {
            modeWheelView.setWheelData(app.methods.createModeDataWithoutHeat());
        } else {
            modeWheelView.setWheelData(app.methods.createModeData());
        }

        tempWheelView.setWheelAdapter(new ArrayWheelAdapter(mActivity)); // 文本数据源
        // The temperature wheel starts at 16, so 24 is position 8.
        app.methods.setCommonWheelStyle(mActivity, tempWheelView, app.appManager.showALLEventValue, locationViewsHolder.settingsInfoStruct.getTemperatureMode()-16);
        // An end temperature of 31 selects the wheel data for the range up to 31.
        if(modeViewsHolder.settingsInfoStruct.getEndTempValue()== 31){
            tempWheelView.setWheelData(app.methods.createTemp31WheelData());
        }else {
            tempWheelView.setWheelData(app.methods.createTempWheelData());
        }
        app.methods.setWheelValue(mActivity, app.appManager.showALLEventValue, fanSpeedWheelView, app.appManager.showFan, locationViewsHolder.settingsInfoStruct.getFanSpeedMode()-1);

        doneBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locationViewsHolder.dialogIndexStruct.setModeIndex(modeWheelView.getCurrentPosition());
                locationViewsHolder.dialogIndexStruct.setTempIndex(tempWheelView.getCurrentPosition());
                locationViewsHolder.dialogIndexStruct.setFanIndex(fanSpeedWheelView.getCurrentPosition());

                // This reverses the offsets used when the wheels were set: mode and fan positions
                // + 1, temperature position + 16.
                locationViewsHolder.settingsInfoStruct.setOperationMode(locationViewsHolder.dialogIndexStruct.getModeIndex()+1);
                locationViewsHolder.settingsInfoStruct.setTemperatureMode(locationViewsHolder.dialogIndexStruct.getTempIndex()+16);
                locationViewsHolder.settingsInfoStruct.setFanSpeedMode(locationViewsHolder.dialogIndexStruct.getFanIndex()+1);

                // Swing is not on the dialog, so it is copied from the mode screen's settings.
                locationViewsHolder.settingsInfoStruct.setSwingMode(modeViewsHolder.settingsInfoStruct.getSwingMode());

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.copyToRealmOrUpdate(locationViewsHolder.settingsInfoStruct);
                    }
                });

                // Settings are saved locally before the geofence call is made.
                makeSetGeofenceCall();
                dialog.dismiss();
            }
        });

        cancelBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * A null or empty IR string or remote id returns a struct with default values.
     */
    private ApplianceSettingsInfoStruct decodeIR(String encodedIrData, String remoteId) {
        ApplianceSettingsInfoStruct applianceSettingsInfoStruct = new ApplianceSettingsInfoStruct();
        if (encodedIrData == null || encodedIrData.equals("") || ((remoteId == null) || remoteId.equals(""))) {
            return applianceSettingsInfoStruct;
        }

        JSONObject irDataRequestObject = new JSONObject();
        try {
            // The remote id must be numeric. Integer.parseInt throws NumberFormatException, which
            // neither catch handles.
            irDataRequestObject.put("remoteId", Integer.parseInt(remoteId));
            irDataRequestObject.put("encodedIrData", encodedIrData);
            String result = mainActivityHolder.irManager.decodeRemoteIrData(irDataRequestObject.toString());
            try {
                JSONObject jsonObject = new JSONObject(result);
                int errorCode = jsonObject.optInt("errorCode");
                // Only errorCode 300 fills the struct. Any other code returns the default values.
                // Missing keys read as 0 through optInt.
                if (errorCode == 300) {
                    JSONObject decodedJsonObject = jsonObject.optJSONObject("decodedIrJson");
                    int autoEvapOnOff = decodedJsonObject.optInt("autoEvapOnOff");
                    // Power, display, auto-clean and turbo are set only when the value equals OFF
                    // or ON. Any other value leaves the default.
                    if (autoEvapOnOff == app.appManager.OFF) {
                        applianceSettingsInfoStruct.setAutoCleanOption(app.appManager.OFF);
                    } else if (autoEvapOnOff == app.appManager.ON) {
                        applianceSettingsInfoStruct.setAutoCleanOption(app.appManager.ON);
                    }
                    int displayOnOff = decodedJsonObject.optInt("displayOnOff");
                    if (displayOnOff == app.appManager.OFF) {
                        applianceSettingsInfoStruct.setDisplayOption(app.appManager.OFF);
                    } else if (displayOnOff == app.appManager.ON) {
                        applianceSettingsInfoStruct.setDisplayOption(app.appManager.ON);
                    }
                    // The decoder counts fan speed, mode and horizontal swing from 0, and the
                    // struct counts them from 1. Temperature is stored as given.
                    applianceSettingsInfoStruct.setFanSpeedMode(decodedJsonObject.optInt("fanSpeed")+1);
                    applianceSettingsInfoStruct.setOperationMode(decodedJsonObject.optInt("operationMode") + 1);
                    int powerOnOff = decodedJsonObject.optInt("powerOnOff");
                    if (powerOnOff == app.appManager.OFF) {
                        applianceSettingsInfoStruct.setPowerStatus(app.appManager.OFF);
                    } else if (powerOnOff == app.appManager.ON) {
                        applianceSettingsInfoStruct.setPowerStatus(app.appManager.ON);
                    }
                    applianceSettingsInfoStruct.setTemperatureMode(decodedJsonObject.optInt("setTemperature"));
                    applianceSettingsInfoStruct.setHorizontalSwingOption(decodedJsonObject.optInt("swingHorizontal")+1);
                    int swingVertical = decodedJsonObject.optInt("swingVertical");

                    // Vertical swing 0 maps to option 1, and any other value maps to 2. Swing mode
                    // always mirrors the vertical option.
                    if (swingVertical == 0) {
                        applianceSettingsInfoStruct.setVerticalSwingOption(1);
                        applianceSettingsInfoStruct.setSwingMode(1);
                    } else {
                        applianceSettingsInfoStruct.setVerticalSwingOption(2);
                        applianceSettingsInfoStruct.setSwingMode(2);
                    }
                    int turboOnOff = decodedJsonObject.optInt("turboOnOff");
                    if (turboOnOff == app.appManager.OFF) {
                        // Turbo is stored as 0 or 1 rather than as the OFF/ON constants.
                        applianceSettingsInfoStruct.setTurboOption(0);
                    } else if (turboOnOff == app.appManager.ON) {
                        applianceSettingsInfoStruct.setTurboOption(1);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return applianceSettingsInfoStruct;
    }

    public void userPriorityDialog() {
        final Dialog dialog = new Dialog(mActivity, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.user_priority_dialog_view);

        ListView userLV = (ListView) dialog.findViewById(R.id.userLV);
        Button doneBT = (Button) dialog.findViewById(R.id.doneBT);
        Button settingBT = (Button) dialog.findViewById(R.id.settingBT);

        // The list shows the entries of applianceLocationInfoStructList.
        UserPriorityAdapter userPriorityAdapter = new UserPriorityAdapter(locationViewsHolder.applianceLocationInfoStructList);
        userLV.setAdapter(userPriorityAdapter);

        doneBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        settingBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings dialog is opened, then this one closes, so only one is left on
                // screen.
                prioritySettingDialog();
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
