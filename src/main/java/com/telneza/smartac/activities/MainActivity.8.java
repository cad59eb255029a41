package com.telneza.smartac.activities;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.telneza.smartac.R;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.BaseActivity;
import com.telneza.smartac.common.HoldersPlusInitializer;
import com.telneza.smartac.common.PrefManager;
import com.telneza.smartac.common.RuntimePermission;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;
import com.telneza.smartac.model.ApplianceLocationInfoStruct;
import com.telneza.smartac.model.ApplianceLocationSettingInfoStruct;
import com.telneza.smartac.model.ApplianceShareToInfoStruct;
import com.telneza.smartac.realm.common.RealmQueries;
import com.triggertrap.seekarc.SeekArc;

import io.realm.Realm;
import io.realm.RealmList;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        SeekArc.OnSeekArcChangeListener, View.OnLongClickListener,
        OnMapReadyCallback, GoogleMap.OnCameraMoveListener,
        GoogleMap.OnCameraIdleListener, View.OnTouchListener, GoogleMap.OnCameraChangeListener,
        GoogleMap.OnMyLocationChangeListener, AdapterView.OnItemSelectedListener {

    Activity mActivity = this;
    MyApplication app;
    private Realm realm;


    public HoldersPlusInitializer.MainActivityHolder mainActivityHolder;

    public HoldersPlusInitializer.LocationViewsHolder locationViewsHolder;

    public HoldersPlusInitializer.ModeViewsHolder modeViewsHolder;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 300 reloads the current location only on RESULT_OK. Code 1024 reloads the timeout
        // whatever the result. Other codes are ignored.
        if (requestCode != 300) {
            if (requestCode == 1024) {
                // stored timeout is scaled by 200
                if (PrefManager.getMyIntPref(mActivity, "CallTimeout") != -1) {
                    // A stored value of -1 means no timeout was saved, and callTimeout keeps its
                    // current value. A stored 5 becomes 5 * 200 = 1000.
                    mainActivityHolder.callTimeout = PrefManager.getMyIntPref(mActivity, "CallTimeout") * 200;
                }
                int currentVisibleState = mainActivityHolder.currentVisibleState;
                // Settings are reloaded and the connection remade only while visible state 2 is
                // shown.
                if (currentVisibleState == 2) {
                    modeViewsHolder.settingsInfoStruct = RealmQueries.getGroupsSettingByGroupStruct(app.appManager.applianceGroupInfoStruct);
                    makeConnection();
                    getUpdatedSettings(true, false);
                }
            }
        } else if (resultCode == RESULT_OK) {
            getCurrentLocation();
        }
    }

    public void setLocationInfo() {
        // Both the settings and the list are replaced on every call, so pins from an earlier call
        // never pile up in the list.
        locationViewsHolder.settingsInfoStruct = new ApplianceLocationSettingInfoStruct();
        locationViewsHolder.applianceLocationInfoStructList = new ArrayList<>();
        // The group's radius is the default for the AC circle until radiusCalculation adjusts it.
        locationViewsHolder.mRadius = app.appManager.applianceGroupInfoStruct.getmRadius(); // get AC Radius radius (the default radius)
        ApplianceLocationSettingInfoStruct savedSettingsInfoStruct = realm.where(ApplianceLocationSettingInfoStruct.class).
                equalTo("realmGroupID", app.appManager.applianceGroupInfoStruct.getRealmGroupID()). // check GroupID and UserID
                equalTo("realmUserID", app.userID).findFirst();
        // A row deleted from Realm still exists as an object but reports isValid() false. It is
        // treated the same as no saved row.
        if (savedSettingsInfoStruct == null || !savedSettingsInfoStruct.isValid()) {
            // Realm writes must run inside a transaction. The holder keeps the unmanaged object it
            // filled in, not the managed copy that copyToRealmOrUpdate returns.
            realm.executeTransaction(new Realm.Transaction() { // if void then execute the transaction to update base of group and user
                @Override
                public void execute(Realm realm) {
                    locationViewsHolder.settingsInfoStruct.setRealmGroupID(app.appManager.applianceGroupInfoStruct.getRealmGroupID());
                    locationViewsHolder.settingsInfoStruct.setServerGroupID(app.appManager.applianceGroupInfoStruct.getServerGroupID());
                    locationViewsHolder.settingsInfoStruct.setRealmUserID(app.appManager.applianceGroupInfoStruct.getRealmUserID());
                    locationViewsHolder.settingsInfoStruct.setLocationBaseStatus(app.appManager.applianceGroupInfoStruct.getmLocationStatus());
                    locationViewsHolder.settingsInfoStruct.setRadius(app.appManager.applianceGroupInfoStruct.getmRadius());
                    realm.copyToRealmOrUpdate(locationViewsHolder.settingsInfoStruct);
                }
            });
        } else {
            // Detaching the saved row lets the holder edit it outside a write transaction. It also
            // keeps the holder usable after the Realm instance closes.
            locationViewsHolder.settingsInfoStruct = realm.copyFromRealm(savedSettingsInfoStruct);
        }
        radiusCalculation(false);

        // These arrays run in parallel with colors below. Entry i of each gives the matching pin
        // and text colour.
        int[] pinImages = {R.drawable.green_pin_icon,
                R.drawable.pink_pin_icon,
                R.drawable.orange_pin_icon};
        int[] colors = {R.color.green_text,
                R.color.magenta,
                R.color.orange};
        int tempColorIndex = 0;

        long realmGroupID = app.appManager.applianceGroupInfoStruct.getRealmGroupID();
        RealmList<ApplianceShareToInfoStruct> applianceShareToInfoStructs = RealmQueries.getShareToListByGroupID(realm, app.userID, realmGroupID);
        for (int index = 0; index < applianceShareToInfoStructs.size(); index++) {
            ApplianceShareToInfoStruct applianceShareToInfoStruct = applianceShareToInfoStructs.get(index);
            locationViewsHolder.applianceLocationInfoStruct = new ApplianceLocationInfoStruct();
            locationViewsHolder.applianceLocationInfoStruct.setPinTittle(applianceShareToInfoStruct.getShareToName());
            locationViewsHolder.applianceLocationInfoStruct.setProfilePhoto(applianceShareToInfoStruct.getProfileToImage()); // We will show users profile photo instead of R.drawable.pin_person_icon (default pin)
            locationViewsHolder.applianceLocationInfoStruct.setLatLng(new LatLng(applianceShareToInfoStruct.getShareToLatitude(), applianceShareToInfoStruct.getShareToLongitude()));
            locationViewsHolder.applianceLocationInfoStruct.setRadius(applianceShareToInfoStruct.getToRadius());
            locationViewsHolder.applianceLocationInfoStruct.setLocationBaseStatus(applianceShareToInfoStruct.getToStatus());

            // cycle through the three pin colors
            if (tempColorIndex == 3) {
                tempColorIndex = 0;
            }
            locationViewsHolder.applianceLocationInfoStruct.setLocationColor(colors[tempColorIndex]);
            locationViewsHolder.applianceLocationInfoStruct.setPinIcon(pinImages[tempColorIndex]);
            locationViewsHolder.applianceLocationInfoStruct.setMe(false);
            locationViewsHolder.applianceLocationInfoStruct.setShareByMe(true);

            locationViewsHolder.applianceLocationInfoStructList.add(locationViewsHolder.applianceLocationInfoStruct);
            tempColorIndex++;
        }
        // The sharer's pin is always index 1 (pink icon, magenta text), whatever the cycle above
        // reached. The settings icon is hidden whenever the group is shared to this user.
        if (app.appManager.applianceGroupInfoStruct.isShareFrom()) {
            locationViewsHolder.applianceLocationInfoStruct = new ApplianceLocationInfoStruct();
            locationViewsHolder.applianceLocationInfoStruct.setPinTittle(app.appManager.applianceGroupInfoStruct.getShareFromName());
            locationViewsHolder.applianceLocationInfoStruct.setLatLng(new LatLng(app.appManager.applianceGroupInfoStruct.getShareFromLatitude(), app.appManager.applianceGroupInfoStruct.getShareFromLongitude()));
            locationViewsHolder.applianceLocationInfoStruct.setRadius(app.appManager.applianceGroupInfoStruct.getmFromRadius());
            locationViewsHolder.applianceLocationInfoStruct.setProfilePhoto(app.appManager.applianceGroupInfoStruct.getProfileFromImage()); // We will show users profile photo instead of R.drawable.pin_person_icon (default pin)
            locationViewsHolder.applianceLocationInfoStruct.setLocationBaseStatus(app.appManager.applianceGroupInfoStruct.getmLocationStatus());
            locationViewsHolder.applianceLocationInfoStruct.setLocationColor(colors[1]);
            locationViewsHolder.applianceLocationInfoStruct.setPinIcon(pinImages[1]);
            locationViewsHolder.applianceLocationInfoStruct.setMe(false);
            locationViewsHolder.applianceLocationInfoStruct.setShareByMe(false);
            locationViewsHolder.applianceLocationInfoStructList.add(locationViewsHolder.applianceLocationInfoStruct);
            locationViewsHolder.settingIV.setVisibility(View.INVISIBLE);
        }
        // The show-all button appears only when there is at least one other location and location
        // status is 1.
        if (locationViewsHolder.applianceLocationInfoStructList.size() > 0
                && app.appManager.applianceGroupInfoStruct.getmLocationStatus() == 1) {
            locationViewsHolder.allMarkersIV.setVisibility(View.VISIBLE);
        } else {
            locationViewsHolder.allMarkersIV.setVisibility(View.INVISIBLE);
        }
        // The map is set up last, so onMapReady sees the list built above.
        initMap(); // Initialize map
    }

    public void checkPermission() {
        //********* Checking location permission before use of the features ************************
        locationViewsHolder.haveAccessFineLocPermission = RuntimePermission.checkPermission(mActivity);
        // Without permission nothing is loaded here. Location info is loaded later from
        // onRequestPermissionsResult with request code 100.
        if (locationViewsHolder.haveAccessFineLocPermission) {
            setLocationInfo();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 100) {
            // An empty result array comes back when the request is interrupted. It is handled as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setLocationInfo();
            } else {
                app.methods.showDialog(mActivity, "Permission Denied", "You cannot access location data", false);
            }
        }
    }

    public void initMap() {
        locationViewsHolder.mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.mapView);
        // onMapReady on this activity receives the map once it is ready.
        locationViewsHolder.mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (null != googleMap) {
            // Clears any markers and circles left from an earlier map session before new ones are
            // drawn.
            googleMap.clear();
            locationViewsHolder.mGoogleMap = googleMap;
            new LatLng(locationViewsHolder.latitude, locationViewsHolder.longitude);
            locationViewsHolder.scaleView.update(locationViewsHolder.mGoogleMap.getProjection(), locationViewsHolder.mGoogleMap.getCameraPosition());
            locationViewsHolder.mGoogleMap.getUiSettings().setMapToolbarEnabled(false); // setting tool bar
            locationViewsHolder.mGoogleMap.getUiSettings().setCompassEnabled(true); // to show compass in map
            locationViewsHolder.mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false); // to hide the my location button
            // setMyLocationEnabled throws SecurityException without location permission, so it is
            // only turned on after the check passes.
            if (RuntimePermission.checkPermission (mActivity)) {
                locationViewsHolder.mGoogleMap.setMyLocationEnabled(true); // due to update my pin with respect to move my pin according to my location
            }

            // setting listeners for the map
            locationViewsHolder.mGoogleMap.setOnCameraMoveListener(this);
            locationViewsHolder.mGoogleMap.setOnCameraIdleListener(this);
            locationViewsHolder.mGoogleMap.setOnCameraChangeListener(this);
            locationViewsHolder.mGoogleMap.setOnMyLocationChangeListener(this);
            // Location status 1 means location-based control. If the toolbar toggle is off,
            // onLocationServiceChange turns it on. If it is already on, the map is drawn here
            // directly.
            if (app.appManager.applianceGroupInfoStruct.getmLocationStatus() == 1) {
                locationViewsHolder.updateRadiusLL.setVisibility(View.VISIBLE);
                if (!mainActivityHolder.actionbarTB.isOn()) {
                    mainActivityHolder.actionbarTB.setOn(true, true);
                    onLocationServiceChange(true, false);
                } else {
                    ApplianceInfoDetailStruct appliance = RealmQueries.getApplianceStructByGroupStruct(realm, app.appManager.applianceGroupInfoStruct);
                    // Three per-appliance prefs are blanked, keyed by the server appliance ID plus
                    // a suffix, before location control is enabled.
                    PrefManager.setMyStringPref(mActivity, appliance.getServerApplianceID() + "IRCodeON", "");
                    PrefManager.setMyStringPref(mActivity, appliance.getServerApplianceID() + "IRCodeOFF", "");
                    PrefManager.setMyStringPref(mActivity, appliance.getServerApplianceID() + "USER_INFO", "");
                    locationViewsHolder.locationBaseControl = true;
                    setMePlusAcOnMap(true);
                }
            } else {
                // With location status not 1, the toggle is forced off and the change is handled
                // without redrawing location control.
                mainActivityHolder.actionbarTB.setOn(false, true);
                onLocationServiceChange(false, true);
            }
            // The map type is applied after every redraw, so it follows the toggle's current
            // state.
            setMapType();
        } else {
            app.methods.showDialog(mActivity, "Alert Message", "Sorry! unable to create map", false);
        }
    }

    public void setCurrentLocationMarker(LatLng currentLatLng) {
        MarkerOptions markerOptions = new MarkerOptions();
        Marker acMarker;
        // An AC marker is added and recorded in markersList on every call, next to the
        // current-location pin.
        markerOptions.title("").position(getMeAcLocation()).icon(BitmapDescriptorFactory.fromBitmap((getScreenViewBitmap(getAcMarkerView()))));
        acMarker = locationViewsHolder.mGoogleMap.addMarker(markerOptions);
        locationViewsHolder.markersList.add(acMarker);
        // Only the first fix moves the camera, to zoom 16. Later fixes just swap the pin, so the
        // camera does not jump back while the user pans.
        if (locationViewsHolder.currentMarker != null) {
            locationViewsHolder.currentMarker.remove();
        } else {
            final CameraPosition cameraPosition = new CameraPosition.Builder().target(currentLatLng).zoom(16).build();
            locationViewsHolder.mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
        MarkerOptions mapMarkerOptions = new MarkerOptions();
        mapMarkerOptions.title("").position(currentLatLng).icon(BitmapDescriptorFactory.fromBitmap(getScreenViewBitmap(getCurrentLocationMarkerView())));
        locationViewsHolder.currentMarker = locationViewsHolder.mGoogleMap.addMarker(mapMarkerOptions);
    }

    public void setAcLocationMarker() {
        List<LatLng> acMarkerLatLngList = new ArrayList<>();
        Marker acMarker;
        CircleOptions acCircleOptions = new CircleOptions();
        LatLng acLatLng = getMeAcLocation(); // get Ac Location (To set Ac Marker)
        // Old markers and circles are removed first, so a redraw never stacks duplicates.
        removeMarkerAndCircle(); // to remove marker and circle due to update
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.title("").position(acLatLng).icon(BitmapDescriptorFactory.fromBitmap((getScreenViewBitmap(getAcMarkerView()))));
        acMarker = locationViewsHolder.mGoogleMap.addMarker(markerOptions);
        locationViewsHolder.markersList.add(acMarker);
        // The blue AC circle is drawn only while location-based control is on. Its radius mRadius
        // is in meters, the unit CircleOptions uses.
        if (locationViewsHolder.locationBaseControl) {
            acCircleOptions.center(acLatLng).strokeWidth(5).fillColor(Color.TRANSPARENT).strokeColor(ContextCompat.getColor(mActivity, R.color.blue)).radius(locationViewsHolder.mRadius);
            locationViewsHolder.meAcCircle = locationViewsHolder.mGoogleMap.addCircle(acCircleOptions);
            locationViewsHolder.circlesList.add(locationViewsHolder.meAcCircle);
        }
        acMarkerLatLngList.add(acLatLng);
        // A single point is passed, so the zoom fits the AC location alone.
        setMapZoomLevel(acMarkerLatLngList, false);
    }

    public void setMePlusAcOnMap(boolean isLocationBaseControlOnOFF) {
        Marker acMarker;
        List<LatLng> acMarkerLatLngList = new ArrayList<>();
        CircleOptions acCircleOptions = new CircleOptions();
        LatLng acLatLng = getMeAcLocation(); // get Ac Location (To set Ac Marker)
        removeMarkerAndCircle(); // to remove marker and circle due to update
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.title("").position(acLatLng).icon(BitmapDescriptorFactory.fromBitmap((getScreenViewBitmap(getAcMarkerView()))));
        acMarker = locationViewsHolder.mGoogleMap.addMarker(markerOptions);
        locationViewsHolder.markersList.add(acMarker);
        acMarkerLatLngList.add(acLatLng);
        // The AC is the first entry and the user's own position is the second. Both feed the
        // centroid and the zoom fit.
        acMarkerLatLngList.add(new LatLng(locationViewsHolder.latitude, locationViewsHolder.longitude));
        if (locationViewsHolder.locationBaseControl) {
            acCircleOptions.center(acLatLng).strokeWidth(5).fillColor(Color.TRANSPARENT).strokeColor(ContextCompat.getColor(mActivity, R.color.blue)).radius(locationViewsHolder.mRadius);
            locationViewsHolder.meAcCircle = locationViewsHolder.mGoogleMap.addCircle(acCircleOptions);
            locationViewsHolder.circlesList.add(locationViewsHolder.meAcCircle);
            // to check the distance between two location (Ac & current position) against the AC radius
            double distance = findDistance(locationViewsHolder.latitude,
                    locationViewsHolder.longitude, acLatLng.latitude, acLatLng.longitude);
            distance = distance * 1000; // scaled by 1000 for comparison with the radius
            // When the user is inside the AC circle, the camera centres between the user and the
            // AC and zooms to fit the circle. Otherwise it fits both points.
            if (distance < locationViewsHolder.mRadius) {
                // calculate the center point
                // 0.5 is a decrement value so that Ac circle radius bar
                // will be shown properly with zoom
                LatLng centroid = computeCentroid(acMarkerLatLngList);
                locationViewsHolder.mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        centroid, (float) (getZoomLevel(locationViewsHolder.meAcCircle) - 0.5)));
            } else {
                setMapZoomLevel(acMarkerLatLngList, isLocationBaseControlOnOFF);
            }
        } else {
            setMapZoomLevel(acMarkerLatLngList, isLocationBaseControlOnOFF);
        }
    }

    public void setShowAllOnMap(boolean isLocationBaseControlOnOFF) {
        List<LatLng> acMarkerLatLngList = new ArrayList<>();
        MarkerOptions markerOptions;
        CircleOptions circleOptions;
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View markerView = mInflater.inflate(R.layout.custom_marker_layout, null);
        TextView pinTittleTV = (TextView) markerView.findViewById(R.id.pinTittleTV);
        ImageView userPhotoBgIV = (ImageView) markerView.findViewById(R.id.userPhotoBgIV);
        View bottomCircleV = markerView.findViewById(R.id.bottomCircleV);
        View pinLineV = markerView.findViewById(R.id.pinLineV);
        ImageView userPhotoIV = (ImageView) markerView.findViewById(R.id.userPhotoIV);
        removeMarkerAndCircle();

        // One inflated markerView is recoloured for every entry. Each marker bitmap is taken from
        // it inside the loop, so every marker keeps its own colours and title.
        for (int index = 0; index < locationViewsHolder.applianceLocationInfoStructList.size(); index++) {
            pinTittleTV.setText(locationViewsHolder.applianceLocationInfoStructList.get(index).getPinTittle());
            pinTittleTV.setTextColor(ContextCompat.getColor(mActivity, locationViewsHolder.applianceLocationInfoStructList.get(index).getLocationColor()));
            getCircleShape(userPhotoBgIV).setColor(ContextCompat.getColor(mActivity, locationViewsHolder.applianceLocationInfoStructList.get(index).getLocationColor()));
            getCircleShape(bottomCircleV).setColor(ContextCompat.getColor(mActivity, locationViewsHolder.applianceLocationInfoStructList.get(index).getLocationColor()));
            pinLineV.setBackgroundColor(ContextCompat.getColor(mActivity, locationViewsHolder.applianceLocationInfoStructList.get(index).getLocationColor()));
            if (locationViewsHolder.applianceLocationInfoStructList.get(index).getProfilePhoto() != null) {
                app.appManager.makeImageCircle(mActivity, locationViewsHolder.applianceLocationInfoStructList.get(index).getProfilePhoto(), userPhotoIV, null, R.drawable.pin_person_icon);
            } else { // We will show default pin R.drawable.pin_person_icon with diff colors
                userPhotoIV.setBackgroundResource(R.drawable.pin_person_icon);
            }
            markerOptions = new MarkerOptions();
            markerOptions.title("").position(locationViewsHolder.applianceLocationInfoStructList.get(index).getLatLng()).icon(BitmapDescriptorFactory.fromBitmap(getScreenViewBitmap(markerView)));
            locationViewsHolder.markersList.add(locationViewsHolder.mGoogleMap.addMarker(markerOptions));
            circleOptions = new CircleOptions();
            // Every shared circle is centred on the AC location, not on that person's position. It
            // uses that person's radius and colour.
            circleOptions.center(getMeAcLocation()).strokeWidth(5).fillColor(Color.TRANSPARENT)
                    .strokeColor(ContextCompat.getColor(mActivity, locationViewsHolder.applianceLocationInfoStructList.get(index).getLocationColor()))
                    .radius(locationViewsHolder.applianceLocationInfoStructList.get(index).getRadius());
            locationViewsHolder.circlesList.add(locationViewsHolder.mGoogleMap.addCircle(circleOptions));
            acMarkerLatLngList.add(locationViewsHolder.applianceLocationInfoStructList.get(index).getLatLng());
        }
        LatLng acLatLng = getMeAcLocation(); // get Ac location (To set Ac Marker)
        acMarkerLatLngList.add(acLatLng);
        acMarkerLatLngList.add(new LatLng(locationViewsHolder.latitude, locationViewsHolder.longitude));
        Marker acMarker;
        acMarker = locationViewsHolder.mGoogleMap.addMarker(new MarkerOptions().title("").position(acLatLng).icon(BitmapDescriptorFactory.fromBitmap((getScreenViewBitmap(getAcMarkerView())))));
        locationViewsHolder.markersList.add(acMarker);
        // Starts from the user's distance to the AC, in the same scaled units as the loop below.
        double distance = 0;
        if (locationViewsHolder.locationBaseControl) {
            circleOptions = new CircleOptions();
            circleOptions.center(acLatLng).strokeWidth(5).fillColor(Color.TRANSPARENT)
                    .strokeColor(ContextCompat.getColor(mActivity, R.color.blue)).radius(locationViewsHolder.mRadius);
            locationViewsHolder.meAcCircle = locationViewsHolder.mGoogleMap.addCircle(circleOptions);
            locationViewsHolder.circlesList.add(locationViewsHolder.meAcCircle);
            // to check the distance between two location (Ac & current position) against the AC radius
            distance = findDistance(locationViewsHolder.latitude,
                    locationViewsHolder.longitude, getMeAcLocation().latitude, getMeAcLocation().longitude);
            distance = Math.abs(distance * 1000); // scaled by 1000 for comparison with the radius

            // take the largest distance from the Ac among all shown locations
            for (int index = 0; index < locationViewsHolder.applianceLocationInfoStructList.size(); index++) {
                double temp = 0;
                LatLng latLng = locationViewsHolder.applianceLocationInfoStructList.get(index).getLatLng();
                temp = findDistance(latLng.latitude, latLng.longitude, getMeAcLocation().latitude, getMeAcLocation().longitude);
                temp = Math.abs(temp * 1000); // scaled by 1000 for comparison with the radius
                if (temp > distance) {
                    distance = temp;
                }
            }
            // check whether all locations lie within the Ac radius
            if (distance < locationViewsHolder.mRadius) {// 0.5 is a decrement value so that Ac circle radius bar will be shown properly with zoom
                LatLng centroid = computeCentroid(acMarkerLatLngList);
                locationViewsHolder.mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        centroid, (float) (getZoomLevel(locationViewsHolder.meAcCircle) - 0.5)));
            } else {
                setMapZoomLevel(acMarkerLatLngList, isLocationBaseControlOnOFF);
            }
        } else if (locationViewsHolder.circlesList.size() > 0) {
            setMapZoomLevel(acMarkerLatLngList, isLocationBaseControlOnOFF);
        } else {
            setMapZoomLevel(acMarkerLatLngList, isLocationBaseControlOnOFF);
        }
    }
    //****************************************************************************************************************************************
    //************************To find the distance between two Lat/ longs in miles ************************************************************

    private double findDistance(double lat1, double lon1, double lat2, double lon2) {
        // Spherical law of cosines on degree inputs. The result is in miles, not meters or
        // kilometers.
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2))
                * Math.cos(deg2rad(theta));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        // Degrees of arc times 60 gives nautical miles, and times 1.1515 gives statute miles. Two
        // points one degree of latitude apart on the same meridian come out as 60 * 1.1515 = 69.09
        // miles. Identical points give acos(1) = 0.
        dist = dist * 60 * 1.1515;
        return (dist);
    }
    //************************To find the distance between two Lat/long end **************************************************************

    /*
    param - data is a list with LatLng containing latitude and longitude
    returns - the average of the latitudes and longitudes of the given points
     */
    private LatLng computeCentroid(List<LatLng> data) {
        final int size = data.size();
        double latitude = 0;
        double longitude = 0;
        for (LatLng ll : data) {
            latitude += ll.latitude;
            longitude += ll.longitude;
        }
        // A plain arithmetic mean of the coordinates: (10, 20) and (12, 24) give (11, 22). An
        // empty list gives 0/0, which is NaN in both fields. The callers in this class always pass
        // at least two points.
        return new LatLng(latitude / size, longitude / size);
    }

    //*********** To get Ac Latitude and longitude *******************************************************************
    public LatLng getMeAcLocation() {
        // Falls back to (0, 0) when no group is selected or its Realm row has been deleted.
        LatLng acLatLng = new LatLng(0, 0); // to set default Long and lat
        if (app.appManager.applianceGroupInfoStruct != null && app.appManager.applianceGroupInfoStruct.isValid()) {
            ApplianceInfoDetailStruct appliance = RealmQueries.getApplianceStructByGroupStruct(realm, app.appManager.applianceGroupInfoStruct);
            acLatLng = new LatLng(appliance.getApplianceLatitude(), appliance.getApplianceLongitude());
        } else {
            return acLatLng;
        }
        return acLatLng;
    }
    //************* To get the pin view for the custom pin ********************************

    public View getMarkerView() {
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each call inflates a fresh view with no parent, so the root's layout params from the XML
        // are not applied.
        View markerLayout = mInflater.inflate(R.layout.custom_marker_layout, null);
        return markerLayout;
    }
    //**************** To set the base map type *********************************************************

    public void setMapType() {
        // Checked means the normal map with the map_off icon. Unchecked means satellite with the
        // map_on icon.
        if (locationViewsHolder.mapTypeTB.isChecked()) {
            locationViewsHolder.mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            locationViewsHolder.mapTypeTB.setBackgroundResource(R.drawable.map_off_icon);
        } else {
            locationViewsHolder.mGoogleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            locationViewsHolder.mapTypeTB.setBackgroundResource(R.drawable.map_on_icon);
        }
    }
}
