/*
 * Lets the user pick where an AC appliance is installed on a Google map, then saves that location
 * on the shared appliance record in app.appManager. The record is either sent to the add-device
 * service or written to Realm. Setup checks the connection mode and Wi-Fi, reads a GPS fix, checks
 * the location permission and requests the map asynchronously; onMapReady then centres the camera
 * on the picked point or on the current position. Search text goes to the Places autocomplete
 * endpoint through the adapter's filter, and a chosen suggestion is geocoded to coordinates before
 * the map reloads; dragging the map takes the camera target as the point and reverse-geocodes an
 * address for it. The coordinate, address and flag fields hold the state that these callbacks
 * share.
 */
package com.telneza.smartac.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.telneza.smartac.R;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.AppManager;
import com.telneza.smartac.common.GoogleMap.GPSTracker;
import com.telneza.smartac.common.GoogleMap.TouchableWrapper;
import com.telneza.smartac.common.HoldersPlusInitializer;
import com.telneza.smartac.common.RuntimePermission;
import com.telneza.smartac.interfaces.OnJSONResponseCallback;
import com.telneza.smartac.interfaces.OnStatusCallBack;
import com.telneza.smartac.model.ApplianceGroupInfoStruct;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;
import com.telneza.smartac.realm.common.RealmQueries;

import io.realm.Realm;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AcLocationMapsActivity extends FragmentActivity implements OnMapReadyCallback,
        View.OnClickListener, TouchableWrapper.UpdateMapAfterUserInteraction, AdapterView.OnItemClickListener, 
        GoogleMap.OnMapClickListener, GoogleMap.OnMapLongClickListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener, TextView.OnEditorActionListener {

    /**
     * The activity itself, passed as the context and owner to the app helpers, dialogs and the
     * Geocoder.
     */
    Activity mActivity = this;
    private MyApplication app;
    private Realm realm;

    LinearLayout backLL;
    LinearLayout skipLL;
    TextView tittleTV;
    AppCompatAutoCompleteTextView autoCompleteTV;
    GoogleMap mGoogleMap;
    SupportMapFragment mapFragment;
    Button nextBT;
    ToggleButton mapTypeTB;
    ImageView currentLocationIV, externalAcIconIV;
    ProgressBar progressBarPB;
    /**
     * One HTTP client shared by the geocode lookup and the add-device call, so cancelAllRequests
     * in the add-device progress dialog's cancel listener stops every request it holds.
     */
    AsyncHttpClient client = new AsyncHttpClient();
    GPSTracker gps;
    /**
     * Address text for the picked point, set from the chosen suggestion or from reverse geocoding.
     * When it is still empty, Next stores "N/A" and addressNotLoaded routes to
     * ifAddressNotAvailable.
     */
    String acAddress = "";
    long deviceID = 0;
    /**
     * 0.0 serves as the "unset" marker for these fields. While acLatitude is 0.0, onMapReady and
     * Next fall back to the current coordinates; for example, tapping currentLocationIV resets
     * acLatitude to 0.0, so the map recentres on the GPS position.
     */
    double currentLatitude = 0.0, currentLongitude = 0.0, acLatitude = 0.0, acLongitude = 0.0;
    /**
     * isChangeZoomLevel makes the next onMapReady animate to zoom 17 and then clears itself.
     * isCurrentLocation makes the first reverse-geocode result after a GPS read skip the map
     * reload. isEdit decides between finishing and moving on to ConfigurationStatusActivity after
     * a save.
     */
    boolean haveAccessFineLocPermission = false, isCurrentLocation = true, isLogin = false,
    isFromMainAct=false, isFindLocation = false, isChangeZoomLevel = true, isEdit = false;
    /**
     * onCameraMove and onCameraIdle act on this marker only when it is non-null.
     */
    Marker marker;

    HoldersPlusInitializer parentHolderInitializer;
    HoldersPlusInitializer.BottomTabsHolder bottomTabsHolder;

    /**
     * These pieces are joined in autocomplete into base + "/autocomplete" + "/json" +
     * "?key=…&input=…"; API_KEY is also used by makeFindLatLngCall.
     */
    private final String PLACES_API_BASE = "https://maps.googleapis.com/maps/api/place";
    private final String TYPE_AUTOCOMPLETE = "/autocomplete";
    private final String OUT_JSON = "/json";
    private final String API_KEY = "YOUR_GOOGLE_API_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ac_location_maps);
        initActivity();
        // Runs after setContentView and initActivity, so the app font is applied to every view in
        // the inflated content tree.
        app.fontType.overrideFonts(findViewById(android.R.id.content));
    }

    @Override
    public void onBackPressed() {
        onBackPressAction();
    }

    @Override
    protected void onResume() {
        // Registers this activity with the application object on every resume, including the
        // return from another screen, before the superclass resume runs.
        app.setActivity(mActivity);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Closes the Realm instance opened in initActivity; the isClosed check keeps a second
        // close from happening.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    private void onBackPressAction()
    {
        // Group-making status is checked first, so it takes priority over isEdit and
        // isFromMainAct; the confirmation dialog is only reached when none of these apply.
        if(app.appManager.isFromActivityStatus==app.appManager.isFromGroupMakingActivity){
            app.methods.goToGroupMakingActivityByDialog(mActivity, true);
        } else if(app.appManager.isFromActivityStatus==app.appManager.isFromEditGroupMakingActivity){
            app.methods.goToGroupMakingActivityByDialog(mActivity, false);
        }else if(isEdit){
            app.methods.finishActivity(mActivity);
        } else if(isFromMainAct) {
            app.methods.finishActivity(mActivity);
        } else {

            OnStatusCallBack onStatusCallBack = new OnStatusCallBack() {
                @Override
                public void onStatusFetched(boolean isDataFetched) {
                    // Model selection restarts on top of the stack only when the dialog callback
                    // reports true.
                    if (isDataFetched) {
                        app.methods.startActivity(mActivity, AcModelSelectionDashboardActivity.class, app.appManager.START_ACTIVITY_WITH_TOP);
                    }
                }
            };

            String msg1 = app.appManager.applianceInfoDetailStruct.getApplianceModelName() + " Selected for ";
            String msg2 = app.appManager.applianceInfoDetailStruct.getDeviceName();
            SpannableString str = new SpannableString(msg1 + msg2);
            // Bolds only the device name: the span starts at msg1.length() and covers msg2. For
            // example, msg1 "X Selected for " (15 chars) and msg2 "Hall" give a bold range of
            // 15–19.
            str.setSpan(new StyleSpan(Typeface.BOLD), msg1.length(), msg1.length() + msg2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            app.methods.showCustomDialog(mActivity, onStatusCallBack, "Confirmation!", str, "NO", "RECONFIGURE");
        }
    }

    public void initActivity() {
        // app must be set before any other step, because the rest of setup and every later
        // callback goes through it.
        app = (MyApplication) getApplication();
        app.checkIsObjectInitialized(app);
        // Dismisses a progress dialog that a previous screen may have left in the shared
        // app.appManager slot.
        app.methods.dismissProgressDialog(app.appManager.progressDialog);
        isLogin = app.appManager.profileInfoStruct.isLogin();
        // The Realm instance used by createApplianceByUserEmailAtRealm and the group reload after
        // a server save; it is closed in onDestroy.
        realm = Realm.getDefaultInstance();

        parentHolderInitializer = new HoldersPlusInitializer(mActivity);

        backLL = (LinearLayout) findViewById(R.id.backLL);
        skipLL = (LinearLayout) findViewById(R.id.skipLL);
        tittleTV = (TextView) findViewById(R.id.tittleTV);
        autoCompleteTV = (AppCompatAutoCompleteTextView) findViewById(R.id.autoCompleteTV);
        nextBT = (Button) findViewById(R.id.nextBT);
        mapTypeTB = (ToggleButton) findViewById(R.id.mapTypeTB);
        currentLocationIV = (ImageView) findViewById(R.id.currentLocationIV);
        externalAcIconIV = (ImageView) findViewById(R.id.externalAcIconIV);
        progressBarPB = (ProgressBar) findViewById(R.id.progressBarPB);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapView);

        bottomTabsHolder = parentHolderInitializer.new BottomTabsHolder();
        bottomTabsHolder = parentHolderInitializer.initializeBottomTabViewsData();

        backLL.setOnClickListener(this);
        skipLL.setOnClickListener(this);
        nextBT.setOnClickListener(this);
        mapTypeTB.setOnClickListener(this);
        currentLocationIV.setOnClickListener(this);

        autoCompleteTV.setOnItemClickListener(this);
        autoCompleteTV.setOnEditorActionListener(this);

        // The adapter's Filter runs autocomplete() on the filter's worker thread for each text
        // change, which lets that method do blocking network I/O.
        autoCompleteTV.setAdapter(new GooglePlacesAutocompleteAdapter(this, android.R.layout.simple_list_item_1));
        autoCompleteTV.setOnItemClickListener(this);

        // getBooleanExtra with a false default, so the key being present without a true value
        // leaves isFromMainAct false.
        if (getIntent().hasExtra("isFromMain")) {
            isFromMainAct = getIntent().getBooleanExtra("isFromMain", false);
        }

        Bundle bundle = getIntent().getExtras();

        // isEdit must be read before updateBottomTab, which picks the screen title from it.
        if (bundle != null && bundle.containsKey("isEdit")) {
            isEdit = bundle.getBoolean("isEdit");
        }

        // May start the GPS read and the map load, or leave the screen at once, depending on the
        // connection mode and Wi-Fi.
        checkIsDirectConnection();

        updateBottomTab();
        app.methods.hideKeyboard(mActivity);
    }


    @Override
    public void onClick(View view) {
        if (view.equals(backLL)) {
            onBackPressAction();
        } else if (view.equals(skipLL)) {

          // Skip mirrors the back logic for group making; otherwise, after a confirmation, it
          // opens ConfigurationStatusActivity with fromSegment 3 and saves no location.
          if(app.appManager.isFromActivityStatus==app.appManager.isFromGroupMakingActivity){
                app.methods.goToGroupMakingActivityByDialog(mActivity, true);
            } else if(app.appManager.isFromActivityStatus==app.appManager.isFromEditGroupMakingActivity){
                app.methods.goToGroupMakingActivityByDialog(mActivity, false);
            }else {
                OnStatusCallBack onStatusCallBack = new OnStatusCallBack() {
                    @Override
                    public void onStatusFetched(boolean isDataFetched) {
                        if (isDataFetched) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("fromSegment", 3);
                            app.methods.startActivityWithDataBundle(mActivity, ConfigurationStatusActivity.class, bundle, app.appManager.START_ACTIVITY);
                        }
                    }
                };
                app.methods.showCustomDialog(mActivity, onStatusCallBack, "WARNING", "Are you sure?\nYou want to skip this step.", "NO", "YES");
            }
        } else if (view.equals(nextBT)) {
            // Next needs either a picked point or a GPS fix; only the latitudes are tested, so
            // both being exactly 0.0 counts as having neither.
            if (acLatitude == 0.0 && currentLatitude == 0.0) {
                app.methods.showToast(mActivity, "Please check your GPS and try it again.");
            } else {
                // The dialog is kept in app.appManager so that helpers and later screens can
                // dismiss it.
                app.appManager.progressDialog = ProgressDialog.show(mActivity, "Please wait", "Adding AC Location...", false, false);

                // With no picked point, the current GPS position becomes the AC location.
                if (acLatitude == 0.0) {
                    acLatitude = currentLatitude;
                    acLongitude = currentLongitude;
                }

                app.appManager.applianceInfoDetailStruct.setApplianceLocationName(acAddress.isEmpty() ? "N/A" : acAddress);
                app.appManager.applianceInfoDetailStruct.setApplianceLatitude(acLatitude);
                app.appManager.applianceInfoDetailStruct.setApplianceLongitude(acLongitude);

                // The save is skipped if the activity is no longer showing.
                if (app.methods.isCurrentActivityShowing(mActivity)) {
                    // The cloud path needs Wi-Fi, a logged-in user and cloud mode; its own call
                    // shows a cancellable dialog, so this one is dismissed first. Any other case
                    // forces LAN mode and writes to Realm.
                    if (app.appManager.isWiFiAvaible && isLogin && app.appManager.applianceInfoDetailStruct.getConnectionMode() == app.appManager.ON_CLOUD_MODE) {
                        app.methods.dismissProgressDialog(app.appManager.progressDialog);
                        makeAddApplianceSegment3Call(app.appManager.applianceInfoDetailStruct);
                    } else {
                        app.appManager.applianceInfoDetailStruct.setConnectionMode(app.appManager.ON_LAN_MODE);
                        createApplianceByUserEmailAtRealm(app.appManager.applianceInfoDetailStruct);
                    }
                }
            }
        } else if (view.equals(mapTypeTB)) {
            // The toggle only has an effect after checkPermission has found the permission
            // granted. Checked gives the normal map with the off icon, and unchecked gives
            // satellite, the same mapping as setMapType.
            if (haveAccessFineLocPermission) {
                if (mapTypeTB.isChecked()) {
                    mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    mapTypeTB.setBackgroundResource(R.drawable.map_off_icon);
                } else {
                    mGoogleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    mapTypeTB.setBackgroundResource(R.drawable.map_on_icon);
                }
            }
        } else if (view.equals(currentLocationIV)) {
            // Drops the picked point, the overlays and the search text, and takes the My Location
            // layer's fix when there is one (otherwise the earlier currentLatitude stays). It then
            // reloads the map with isChangeZoomLevel set, so the camera recentres at zoom 17.
            isChangeZoomLevel = true;
            acLatitude = 0.0;
            acLongitude = 0.0;
            if (mGoogleMap != null) mGoogleMap.clear();
            autoCompleteTV.setText("");
            if (mGoogleMap != null && mGoogleMap.getMyLocation() != null) {
                currentLatitude = mGoogleMap.getMyLocation().getLatitude();
                currentLongitude = mGoogleMap.getMyLocation().getLongitude();
            }
            initMap();
        }
    }


    public void checkIsDirectConnection() {

        // There are three outcomes: direct mode shows a dialog leading to
        // ConfigurationStatusActivity; with Wi-Fi, the location lookup starts; with neither, the
        // user is sent to ConfigurationStatusActivity with fromSegment 3 and a toast.
        if(app.appManager.applianceInfoDetailStruct.getConnectionMode() == app.appManager.DIRECT_MODE)
        {
            app.methods.showDialog(mActivity, ConfigurationStatusActivity.class, "Configuration Error", "You haven't configured your PEL COOL USB with Wi-Fi Router.\nKindly complete Wi-Fi Router Configuration for AC Location.","OK",app.appManager.START_ACTIVITY_WITH_TOP);
        }else {
            if(app.appManager.isWiFiAvaible) {
                getCurrentLocation();
            }else {
                Bundle bundle = new Bundle();
                bundle.putInt("fromSegment", 3);
                app.methods.startActivityWithDataBundle(mActivity, ConfigurationStatusActivity.class, bundle, app.appManager.START_ACTIVITY_WITH_TOP);
                app.methods.showToast(mActivity, "No Internet Connection found, Please Connect to internet first");
            }
        }
    }

    public void ifAddressNotAvailable() {
        // On a false result the location is stored as "Offline" with the GPS coordinates and saved
        // to Realm. On true, nextBT.performClick re-runs the normal Next logic.
        OnStatusCallBack onStatusCallBack = new OnStatusCallBack() {
            @Override
            public void onStatusFetched(boolean isDataFetched) {
                app.methods.dismissProgressDialog(app.appManager.progressDialog);
                if (!isDataFetched) {
                    app.appManager.progressDialog = ProgressDialog.show(mActivity, "Please wait", "Adding AC Location...", false, false);
                    app.appManager.applianceInfoDetailStruct.setApplianceLocationName("Offline");
                    app.appManager.applianceInfoDetailStruct.setApplianceLatitude(currentLatitude);
                    app.appManager.applianceInfoDetailStruct.setApplianceLongitude(currentLongitude);
                    createApplianceByUserEmailAtRealm(app.appManager.applianceInfoDetailStruct);
                } else {
                    nextBT.performClick();
                }
            }
        };

        app.methods.showCustomDialog(mActivity, onStatusCallBack, "Internet Connection Problem", "No Internet Connection found, Please Connect to internet first for finding AC Location.", "LATER", "NO");
    }


    public void getCurrentLocation() {

        // Set before every GPS read, so the next reverse-geocode result only clears this flag
        // instead of reloading the map.
        isCurrentLocation = true;
        gps = new GPSTracker(mActivity);
        if (gps.canGetLocation()) {
            currentLatitude = gps.getLatitude();
            currentLongitude = gps.getLongitude();
            // A coordinate of exactly 0.0 is treated as "no fix yet", and the map is loaded
            // without one.
            if (currentLongitude != 0.0 && currentLatitude != 0.0) {
                checkPermission();
            } else {
                checkPermission();
            }
        } else {
            // No map load happens on this path; the map appears only once getCurrentLocation runs
            // again.
            RuntimePermission.displayLocationSettingsRequest(mActivity);
        }
    }


    public void checkPermission() {
        // The stored result gates the map-type toggle. When it is false, the map loads only from
        // onRequestPermissionsResult with request code 100.
        haveAccessFineLocPermission = RuntimePermission.checkPermission(mActivity);
        if (haveAccessFineLocPermission) {
            initMap();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When request code 300 returns RESULT_OK, the location lookup, permission check and map
        // load run again.
        if (requestCode == 300) {
            if (resultCode == Activity.RESULT_OK) {
                getCurrentLocation();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == 100) {
            // Only the first grant result is examined; an empty array, as on a cancelled request,
            // is handled as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initMap();
            } else {
                app.methods.showDialog(mActivity, "Permission Denied", "You cannot access location data", false);
            }
        }
    }

    public View getAcMarkerView() {
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the returned view gets no layout params from a
        // container.
        return inflater.inflate(R.layout.ac_marker_view, null);
    }


    public void initMap() {
        // Each call triggers onMapReady again, so every recentre, clear and settings refresh goes
        // through here.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Clears earlier overlays before the camera and settings are applied again.
        if (googleMap != null) googleMap.clear();
        mGoogleMap = googleMap;

        LatLng latLng = null;
        // The target is the picked point when acLatitude is non-zero, otherwise the current GPS
        // position.
        if (acLatitude == 0.0) {
            latLng = new LatLng(currentLatitude, currentLongitude);
        } else {
            latLng = new LatLng(acLatitude, acLongitude);
        }

        // Only one animation runs per request, so later reloads such as the one after reverse
        // geocoding leave the user's zoom and position alone.
        if (isChangeZoomLevel) {
            isChangeZoomLevel = false;
            CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(17.0f).build();

            mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }

        mGoogleMap.setOnMapLongClickListener(this);

        mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
        // The built-in My Location button is hidden, and currentLocationIV does that job; the
        // blue-dot layer is enabled only with the permission.
        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
        if (RuntimePermission.checkPermission(mActivity)) {
            mGoogleMap.setMyLocationEnabled(true);
        }
        if (isCurrentLocation) isFindLocation = false;
        // Reapplies the toggle's map type, because the map object may be fresh after getMapAsync.
        setMapType();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        isFindLocation = false;
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        isFindLocation = false;
    }

    @Override
    public void onCameraMove() {
        // While the camera moves, the map marker is hidden and the fixed overlay icon is shown;
        // onCameraIdle swaps them back and moves the marker to the new camera target.
        if (marker != null) {
            externalAcIconIV.setVisibility(View.VISIBLE);
            marker.setVisible(false);
        }
    }

    /**
     * The reverse-geocode task starts only when the connectivity check reports true; otherwise
     * nothing runs and acAddress keeps its earlier value.
     */
    public void findLocationName(final LatLng latLng) {
        OnStatusCallBack statusCallBack = new OnStatusCallBack() {
            @Override
            public void onStatusFetched(boolean isDataFetched) {
                if (isDataFetched) {
                    new GeocodeAsyncTask(latLng).execute();
                }
            }
        };

        app.methods.hasActiveInternetConnection(mActivity, statusCallBack);
    }

    @Override
    public void onCameraIdle() {
        if (marker != null) {
            externalAcIconIV.setVisibility(View.GONE);
            LatLng latLng = mGoogleMap.getCameraPosition().target;
            marker.setPosition(latLng);
            marker.setVisible(true);
            app.methods.makeThreadSleep(mActivity, 500);
        }
    }


    @Override
    public void onUpdateMapAfterUserInterection() {
        // The camera target becomes the picked point before the address lookup, so Next uses it
        // even if geocoding fails or never runs.
        LatLng latLng = mGoogleMap.getCameraPosition().target;
        acLatitude = latLng.latitude;
        acLongitude = latLng.longitude;
        findLocationName(latLng);
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // && binds tighter than ||, so the event checks apply only to the third case. The method
        // returns true for search, done or an Enter key-down, which consumes the action;
        // suggestions still come only from the adapter filter.
        return (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE
                || event != null
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard so the map is visible when the geocoded point loads.
        imm.hideSoftInputFromWindow(autoCompleteTV.getWindowToken(), 0);
        String address = (String) adapterView.getItemAtPosition(i);
        // The suggestion's description text is geocoded to coordinates and, on success, becomes
        // acAddress.
        makeFindLatLngCall(address);
    }

    class GooglePlacesAutocompleteAdapter extends ArrayAdapter implements Filterable {
        /**
         * Replaced as a whole by each publishResults call; it is null before the first result and
         * after a failed lookup.
         */
        private ArrayList resultList;

        public GooglePlacesAutocompleteAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
        }

        @Override
        public int getCount() {
            // A null list reports zero rows, which keeps the dropdown empty instead of failing.
            return resultList == null ? 0 : resultList.size();
        }

        @Override
        public String getItem(int index) {
            return resultList.get(index).toString();
        }

        @Override
        public Filter getFilter() {
            Filter filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults filterResults = new FilterResults();
                    // A null constraint yields empty results with count 0, and no request is made.
                    if (constraint != null) {
                        ArrayList list = autocomplete(constraint.toString());

                        filterResults.values = list;
                        filterResults.count = list == null ? 0 : list.size();
                    }
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    resultList = results == null ? null : (ArrayList) results.values;
                    // When there are no results the adapter is invalidated, which closes the
                    // suggestion dropdown instead of showing stale rows.
                    if (results != null && results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }
            };
            return filter;
        }
    }

    public ArrayList autocomplete(String input) {
        // Returns null if the request fails or the JSON has no "predictions" array; otherwise it
        // returns the "description" strings in response order.
        ArrayList resultList = null;

        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        try {
            // The input is encoded as UTF-8 so that spaces and separators stay inside one query
            // value, for example "Main St & 5th" becomes "Main+St+%26+5th".
            String value = URLEncoder.encode(input, "utf8");
            StringBuilder sb = new StringBuilder(PLACES_API_BASE + TYPE_AUTOCOMPLETE + OUT_JSON + "?key=" + API_KEY + "&input=" +value);

            URL url = new URL(sb.toString());
            conn = (HttpURLConnection) url.openConnection();
            InputStreamReader in = new InputStreamReader(conn.getInputStream());

            // Load the results into a StringBuilder
            int read;
            char[] buff = new char[1024];
            // Reads the whole body in 1024-char chunks, appending only the characters read on each
            // pass.
            while ((read = in.read(buff)) != -1) {
                jsonResults.append(buff, 0, read);
            }
        } catch (MalformedURLException e) {
            return resultList;
        } catch (IOException e) {
            return resultList;
        } finally {
            // Runs on the early returns too, so the connection is released whenever it was opened.
            if (conn != null) {
                conn.disconnect();
            }
        }

        try {
            // Create a JSON object hierarchy from the results
            JSONObject jsonObj = new JSONObject(jsonResults.toString());
            JSONArray predsJsonArray = jsonObj.getJSONArray("predictions");

            // Sized to the prediction count; an exception after this point still returns the
            // descriptions added so far.
            resultList = new ArrayList(predsJsonArray.length());
            for (int i = 0; i < predsJsonArray.length(); i++) {
                System.out.println(predsJsonArray.getJSONObject(i).getString("description"));
                System.out.println("============================================================");
                resultList.add(predsJsonArray.getJSONObject(i).getString("description"));
            }
        } catch (JSONException e) {
        }

        return resultList;
    }


    private void makeFindLatLngCall(String address) {
        StringBuilder find_LatLng_url = new StringBuilder("https://maps.googleapis.com/maps/api/geocode/json?key=" + API_KEY + "&sensor=false");
        try {
            // The language is the device locale's language code, so result text follows the
            // phone's language.
            find_LatLng_url.append("&language=").append(Locale.getDefault().getLanguage());
            find_LatLng_url.append("&address=").append(URLEncoder.encode(address, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        OnJSONResponseCallback onJSONResponseCallback = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int callStatus, String response) {
                // callStatus 1 is handled as success; any other status shows the response text in
                // a Failure dialog.
                if (callStatus == 1) {
                    try {
                        JSONObject jsonResponse;
                        jsonResponse = new JSONObject(response);
                        if (jsonResponse != null) {

                            // Both coordinates come from the first result's geometry.location. An
                            // empty results array makes getJSONObject(0) throw, and that is
                            // caught, leaving the point, address and map as they were.
                            acLongitude = ((JSONArray) jsonResponse.get("results")).getJSONObject(0)
                                    .getJSONObject("geometry").getJSONObject("location")
                                    .getDouble("lng");

                            acLatitude = ((JSONArray) jsonResponse.get("results")).getJSONObject(0)
                                    .getJSONObject("geometry").getJSONObject("location")
                                    .getDouble("lat");

                            // The address is taken from the search box text rather than from the
                            // geocoder's formatted name.
                            acAddress = autoCompleteTV.getText().toString();
                            // Requests one recentre at zoom 17 on the geocoded point in the next
                            // onMapReady.
                            isChangeZoomLevel = true;
                            initMap();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    app.methods.showDialog(mActivity, "Failure", response, true);
                }
            }
        };

        // Sent through the app's server-call helper without a token and with no extra parameters;
        // the callback runs when the response arrives.
        app.serverCalls.makePostApiCallWithoutToken(client, onJSONResponseCallback, mActivity, null, find_LatLng_url.toString(), null);
    }


    public void setMapType() {
        // Keeps the map type in step with the toggle: checked is normal with the off icon,
        // unchecked is satellite with the on icon.
        if (mapTypeTB.isChecked()) {
            mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            mapTypeTB.setBackgroundResource(R.drawable.map_off_icon);
        } else {
            mGoogleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            mapTypeTB.setBackgroundResource(R.drawable.map_on_icon);
        }
    }


    class GeocodeAsyncTask extends AsyncTask<Void, Void, Address> {

        String errorMessage = "";
        List<Address> addresses = null;
        LatLng latLng;

        public GeocodeAsyncTask(LatLng latLng) {
            this.latLng = latLng;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Address doInBackground(Void... none) {

            Geocoder geocoder = new Geocoder(mActivity, Locale.getDefault());
            acLatitude = latLng.latitude;
            acLongitude = latLng.longitude;
            try {
                // Asks for at most one address. On an I/O or argument error, addresses stays null
                // and onPostExecute does nothing.
                addresses = geocoder.getFromLocation(acLatitude, acLongitude, 1);
            } catch (IOException ioException) {
                // Catch network or other I/O problems.
                errorMessage = "Service Not Available";
                Log.e(mActivity.getPackageName(), errorMessage, ioException);
            } catch (IllegalArgumentException illegalArgumentException) {
                // Catch invalid latitude or longitude values.
                errorMessage = "Invalid Latitude or Longitude Used";
                Log.e(mActivity.getPackageName(), errorMessage + ". " +
                        "Latitude = " + acLatitude + ", Longitude = " +
                        acLongitude, illegalArgumentException);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Address address) {

            if (addresses != null) {

                if (addresses != null && addresses.size() > 0) {
                    String locality = addresses.get(0).getLocality();
                    // The first address line plus the locality when there is one, for example "12
                    // Park Road" with locality "Springfield" gives "12 Park Road Springfield".
                    acAddress = addresses.get(0).getAddressLine(0).toString() + (locality != null ? " " + locality : "");
                }

                // When the flag is set it is cleared first, so a second result cannot submit
                // twice; a logged-in user goes to the server call, and otherwise an "Offline"
                // record with GPS coordinates is saved in LAN mode.
                if (isFindLocation) {
                    isFindLocation = false;
                    if (isLogin && !addresses.equals("")) {
                        makeAddApplianceSegment3Call(app.appManager.applianceInfoDetailStruct);
                    } else {
                        app.appManager.applianceInfoDetailStruct.setApplianceLocationName("Offline");
                        app.appManager.applianceInfoDetailStruct.setApplianceLatitude(currentLatitude);
                        app.appManager.applianceInfoDetailStruct.setApplianceLongitude(currentLongitude);
                        if (app.methods.isCurrentActivityShowing(mActivity)) {
                            app.methods.dismissProgressDialog(app.appManager.progressDialog);
                            deviceID = -1;
                            app.appManager.progressDialog = ProgressDialog.show(mActivity, "Please wait", "Adding AC Location...", false, false);
                            app.appManager.applianceInfoDetailStruct.setConnectionMode(app.appManager.ON_LAN_MODE);
                            createApplianceByUserEmailAtRealm(app.appManager.applianceInfoDetailStruct);
                        }
                    }
                } else {
                    // The first result after a GPS read only clears isCurrentLocation. Later
                    // results reload the map, which does not move the camera unless
                    // isChangeZoomLevel was set.
                    if (isCurrentLocation) {
                        isCurrentLocation = false;
                    } else {
                        initMap();
                    }
                }
            }
        }
    }


    public void alertDialog() {
        // Dismisses any running progress dialog before the confirmation dialog opens over it.
        app.methods.dismissProgressDialog(app.appManager.progressDialog);
        final Dialog dialog = new Dialog(mActivity, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        Drawable d = new ColorDrawable(Color.TRANSPARENT);
        dialog.getWindow().setBackgroundDrawable(d);
        View dialogView = app.methods.getView(mActivity, R.layout.qr_code_dialog_view);
        dialog.setContentView(dialogView);

        TextView titleTV = (TextView) dialog.findViewById(R.id.tittleTV);
        TextView detail_message = (TextView) dialog.findViewById(R.id.detail_message);
        TextView left_tx = (TextView) dialog.findViewById(R.id.left_tx);
        TextView right_tx = (TextView) dialog.findViewById(R.id.right_tx);
        LinearLayout ok = (LinearLayout) dialog.findViewById(R.id.ok);
        LinearLayout re_enter = (LinearLayout) dialog.findViewById(R.id.re_enter);

        titleTV.setText("Use this Location?");
        // Shows the address found so far, so this dialog is meant to follow a lookup that filled
        // acAddress.
        detail_message.setText(acAddress);
        left_tx.setText("Cancel");
        right_tx.setText("Yes");

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                app.appManager.progressDialog = new ProgressDialog(mActivity);
                app.appManager.progressDialog = ProgressDialog.show(mActivity, "Please wait", "Loading...", false, true);
                app.appManager.progressDialog.setCancelable(true);
                app.appManager.progressDialog.setCanceledOnTouchOutside(false);
                // Cancelling only dismisses this dialog; the connectivity check and any save it
                // starts keep running.
                app.appManager.progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                });
                // The shown address and the current point are copied into the shared record before
                // the connectivity check decides where the record is saved.
                app.appManager.applianceInfoDetailStruct.setApplianceLocationName(acAddress);
                app.appManager.applianceInfoDetailStruct.setApplianceLatitude(acLatitude);
                app.appManager.applianceInfoDetailStruct.setApplianceLongitude(acLongitude);
                OnStatusCallBack statusCallBack = new OnStatusCallBack() {
                    @Override
                    public void onStatusFetched(final boolean isStatusFetched) {
                        // The check's callback switches to the UI thread before any dialog is
                        // touched or any screen change happens.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (app.methods.isCurrentActivityShowing(mActivity)) {
                                    // The cloud save needs connectivity, a logged-in user and
                                    // cloud mode; otherwise the record is switched to LAN mode and
                                    // saved to Realm.
                                    if (isStatusFetched && isLogin && app.appManager.applianceInfoDetailStruct.getConnectionMode() == app.appManager.ON_CLOUD_MODE) {
                                        app.methods.dismissProgressDialog(app.appManager.progressDialog);
                                        makeAddApplianceSegment3Call(app.appManager.applianceInfoDetailStruct);
                                    } else {
                                        app.methods.dismissProgressDialog(app.appManager.progressDialog);
                                        app.appManager.progressDialog = ProgressDialog.show(mActivity, "Please wait", "Adding AC Location...", false, false);
                                        app.appManager.applianceInfoDetailStruct.setConnectionMode(app.appManager.ON_LAN_MODE);
                                        createApplianceByUserEmailAtRealm(app.appManager.applianceInfoDetailStruct);
                                    }
                                }
                            }
                        });
                    }
                };
                app.methods.hasActiveInternetConnection(mActivity, statusCallBack);
                dialog.dismiss();
            }
        });

        re_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the search text so the user can search again; no state besides the text
                // is reset.
                autoCompleteTV.setText("");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void addressNotLoaded() {

        app.appManager.progressDialog = new ProgressDialog(mActivity);
        app.appManager.progressDialog = ProgressDialog.show(mActivity, "Please wait", "Loading...", false, true);
        app.appManager.progressDialog.setCancelable(true);
        app.appManager.progressDialog.setCanceledOnTouchOutside(false);
        app.appManager.progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });


        // Waits a fixed 3000 ms rather than for the geocode task; whatever acAddress holds at that
        // point decides between the confirmation dialog and the offline prompt.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                app.methods.dismissProgressDialog(app.appManager.progressDialog);
                if (!acAddress.equals("")) {
                    alertDialog();
                } else {
                    ifAddressNotAvailable();
                }
            }
        }, 3000);
    }


    private void makeAddApplianceSegment3Call(ApplianceInfoDetailStruct applianceInfoStruct) {

        // The add-device path on AppManager.baseURL; the token query value is left empty here for
        // the server-call helper.
        String addApplianceSegment3URL = AppManager.baseURL + "services/devices/add-new-device?token=";
        app.appManager.progressDialog = new ProgressDialog(mActivity);
        app.appManager.progressDialog = ProgressDialog.show(mActivity, "Please wait", "Adding AC Location...", false, true);
        app.appManager.progressDialog.setCancelable(true);
        app.appManager.progressDialog.setCanceledOnTouchOutside(false);
        app.appManager.progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling aborts every request on the shared client before the dialog closes.
                client.cancelAllRequests(true);
                dialog.dismiss();
            }
        });

        RequestParams requestParams = new RequestParams();
        // These locals shadow the fields, so the strings sent come from the record, not from the
        // map state.
        String acLatitude = String.valueOf(applianceInfoStruct.getApplianceLatitude());
        String acLongitude = String.valueOf(applianceInfoStruct.getApplianceLongitude());
        requestParams.put("appliance-location", applianceInfoStruct.getApplianceLocationName());
        requestParams.put("appliance-latitude", Double.valueOf(applianceInfoStruct.getApplianceLatitude()));
        requestParams.put("realmDeviceID", applianceInfoStruct.getRealmApplianceID());
        requestParams.put("realmGroupID", applianceInfoStruct.getRealmGroupID());
        requestParams.put("appliance-location", applianceInfoStruct.getApplianceLocationName());
        requestParams.put("appliance-latitude", acLatitude);
        requestParams.put("appliance-longitude", acLongitude);
        // Marks the request as the step-3 (location) update of the device setup.
        requestParams.put("segment", 3);
        requestParams.put("device_id", applianceInfoStruct.getServerApplianceID());

        Log.e("Location_Test",requestParams+"");

        OnJSONResponseCallback onJSONResponseCallback = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int callStatus, String response) {
                // A response that arrives after the activity has stopped showing is ignored.
                if (app.methods.isCurrentActivityShowing(mActivity)) {
                    if (callStatus == 1) {
                        // On success the server's group data is parsed for the current user. A new
                        // setup moves on to ConfigurationStatusActivity; an edit reloads the group
                        // into app.appManager and finishes.
                        if (app.parsingCalls.parseSingleGroupCallResponse(mActivity, response, app.appManager.profileInfoStruct.getRealmUserID())) {
                            if (!isEdit) {
                                app.methods.startActivity(mActivity, ConfigurationStatusActivity.class, app.appManager.START_ACTIVITY_WITH_TOP);
                            } else {
                                app.appManager.applianceGroupInfoStruct = RealmQueries.getGroupByID(realm, app.appManager.applianceInfoDetailStruct.getRealmGroupID(), app.appManager.profileInfoStruct.getRealmUserID(), true);
                                app.methods.finishActivity(mActivity);
                            }
                        } else {
                            app.methods.showDialog(mActivity, "Parsing Error", "Error during parse data", false);
                        }
                    } else {
                        // A DNS-resolution failure is treated as being offline, and the record
                        // falls back to a LAN-mode Realm save; other failures show a generic
                        // dialog.
                        if (response.contains("No address associated with hostname")) {
                            app.appManager.applianceInfoDetailStruct.setConnectionMode(app.appManager.ON_LAN_MODE);
                            createApplianceByUserEmailAtRealm(app.appManager.applianceInfoDetailStruct);
                        } else {
                            app.methods.showDialog(mActivity, "Server Call", "Problem with server call.", false);
                        }
                    }
                }
            }
        };

        app.serverCalls.checkTokenExpirationAndMakeCall(client, onJSONResponseCallback, mActivity, null, addApplianceSegment3URL, requestParams);
    }


    public void createApplianceByUserEmailAtRealm(final ApplianceInfoDetailStruct applianceStruct) {
        // executeTransaction runs synchronously and commits before returning, so the navigation
        // below sees the saved data; if the block throws, the transaction is cancelled.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Looks up the appliance's group by the record's user and group IDs, so both
                // objects can be marked in the same transaction.
                ApplianceGroupInfoStruct applianceGroupInfoStruct = RealmQueries.getGroupsStructByGroupID(realm, applianceStruct.getRealmUserID(), applianceStruct.getRealmGroupID());
                ApplianceInfoDetailStruct applianceInfoDetailStruct = applianceStruct;

                if (applianceInfoDetailStruct != null) {
                    // Segment 3 is recorded on both the group and the appliance.
                    applianceGroupInfoStruct.setSegment(3);
                    applianceInfoDetailStruct.setSegment(3);

                    applianceInfoDetailStruct.setApplianceLatitude(applianceStruct.getApplianceLatitude());
                    applianceInfoDetailStruct.setApplianceLongitude(applianceStruct.getApplianceLongitude());
                    applianceInfoDetailStruct.setApplianceLocationName(applianceStruct.getApplianceLocationName());
                }
                // isUpdated is set to 1 on both objects.
                applianceGroupInfoStruct.setIsUpdated(1);
                applianceInfoDetailStruct.setIsUpdated(1);
                // copyToRealmOrUpdate inserts each object or overwrites the stored one with the
                // same primary key.
                realm.copyToRealmOrUpdate(applianceInfoDetailStruct);
                realm.copyToRealmOrUpdate(applianceGroupInfoStruct);
            }
        });
        app.methods.dismissProgressDialog(app.appManager.progressDialog);
        // Same outcome as the server path: a new setup moves on to ConfigurationStatusActivity,
        // and an edit returns to the caller.
        if(!isEdit) {
            app.methods.startActivity(mActivity, ConfigurationStatusActivity.class, app.appManager.START_ACTIVITY_WITH_TOP);
        }else{
            app.methods.finishActivity(mActivity);
        }
    }


    private void updateBottomTab() {

        // The title depends on isEdit, which initActivity reads from the extras before this runs.
        if (isEdit) {
            tittleTV.setText("EDIT AC LOCATION");
        } else {
            tittleTV.setText("AC LOCATION");
        }

        // Reads static flags on DevicesSelectionActivity rather than intent extras.
        if(!DevicesSelectionActivity.isNewUser) {
            app.methods.checkAndHideSkipPlusAccountView(mActivity, true);
        }

        // The account tab shows a warning when registration was skipped and a tick otherwise; the
        // device-selection tab shows a warning in direct mode.
        if (DevicesSelectionActivity.isSkipRegistration) {
            bottomTabsHolder.accountTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tab_warning_icon);
        } else {
            bottomTabsHolder.accountTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tabs_tick_icon);
        }

        if(app.appManager.applianceInfoDetailStruct.getConnectionMode()==app.appManager.DIRECT_MODE)
            bottomTabsHolder.deviceSelectionTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tab_warning_icon);
        else
            bottomTabsHolder.deviceSelectionTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tabs_tick_icon);


        // The AC model tab always shows a tick on this screen.
        bottomTabsHolder.acModelTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tabs_tick_icon);
    }
}
