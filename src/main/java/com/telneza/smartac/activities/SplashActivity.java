/*
 * Shows the splash screen and decides where the user goes next. initActivity sets up the shared
 * app state, a location request and a Realm instance, and stores any "code" query parameter from
 * the launching URI in app.shareURL. If Play Services is available, checkIsAlreadyLogin uses the
 * stored login flag, the user record in Realm and the stored OAuth token to choose an immediate or
 * a 5-second delayed call to launchActivity. launchActivity goes on only after the runtime
 * permission check passes. It then starts broadcast-based location updates once and opens the
 * shared-detail, main or login screen.
 */
package com.telneza.smartac.activities;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.util.Log;

import com.facebook.login.widget.ProfilePictureView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.telneza.smartac.R;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.AppManager;
import com.telneza.smartac.common.PrefManager;
import com.telneza.smartac.common.RuntimePermission;
import com.telneza.smartac.common.services.LocationUpdatesBroadcastReceiver;
import com.telneza.smartac.interfaces.OnJSONResponseCallback;
import com.telneza.smartac.model.ApplianceGroupInfoStruct;
import com.telneza.smartac.model.OAuthTokenData;
import com.telneza.smartac.model.UserInfoStruct;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SplashActivity extends Activity {

    /**
     * Activity reference passed wherever a Context or Activity is needed, including from inside
     * the anonymous callbacks.
     */
    private Activity mActivity = this;

    private MyApplication app;
    private Realm realm;
    private AsyncHttpClient client;

    /**
     * Chooses the destination in launchActivity: true opens the shared-detail or main screen,
     * false opens the login screen.
     */
    private boolean isAlreadyLogin = false;

    private FusedLocationProviderClient mFusedLocationClient;
    private LocationRequest mLocationRequest;
    /**
     * Boxed flag that is set to false in initActivity before startLocationUpdates unboxes it; it
     * stops the same PendingIntent from being registered more than once.
     */
    private Boolean mRequestingLocationUpdates;
    // Update interval in milliseconds
    private static final long LOCATION_UPDATE_INTERVAL = 60000;
    // A fast interval ceiling in milliseconds
    private static final long LOCATION_FASTEST_UPDATE_INTERVAL = LOCATION_UPDATE_INTERVAL / 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(mActivity, R.color.status_bar_color));
        }

        // Must run before the next line, because initActivity is what assigns app.
        initActivity();
        app.fontType.overrideFonts(findViewById(android.R.id.content));
    }

    @Override
    protected void onResume() {
        // Registers this screen as the application's current activity each time it comes to the
        // foreground.
        app.setActivity(mActivity);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Closes the Realm instance opened in initActivity. The RealmList built from its query
        // results in getUserInfo should not be read after this.
        realm.close();
        super.onDestroy();
    }

    private void initActivity() {
        app = (MyApplication) getApplication();
        // Global data is initialised before appManager is used on the next line and by every later
        // login check.
        app.initGlobalData(app);
        app.appManager.progressDialog = new ProgressDialog(mActivity);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(LOCATION_UPDATE_INTERVAL);
        mLocationRequest.setFastestInterval(LOCATION_FASTEST_UPDATE_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mRequestingLocationUpdates = false;
        realm = Realm.getDefaultInstance();
        client = new AsyncHttpClient();
        // Runs before the login check so that shareURL is already set when launchActivity reads
        // it.
        checkIsComeFromURL();
        // When Play Services is missing or needs fixing, no navigation is scheduled. The splash
        // stays up, showing the resolution dialog if one exists.
        if (checkPlayServices()) {
            checkIsAlreadyLogin();
        }
    }

    private void checkIsComeFromURL() {
        // Reset first so a code from an earlier launch does not carry over. getQueryParameter can
        // return null when the URI has no "code" parameter, and launchActivity checks for that.
        app.shareURL = "";
        Uri data = getIntent().getData();
        if (data != null) {
            app.shareURL = data.getQueryParameter("code");
        }
    }

    public void checkIsAlreadyLogin() {
        String jsonData = PrefManager.getMyStringPref(mActivity, "OAuthTokenData");
        Gson gson = new Gson();
        // With no stored token this can be null, which only the first branch checks.
        OAuthTokenData tokenData = gson.fromJson(jsonData, OAuthTokenData.class);
        // Example: login flag true, user found, profile isLogin true but no token gives false
        // here. The else-if also fails because it needs isLogin false, so the user ends at the
        // login screen after 5 seconds. Each evaluation of getUserInfo queries Realm again and
        // replaces the shared profile and group list.
        if (PrefManager.getMyBooleanPref(mActivity, app.appManager.IS_LOGIN) && getUserInfo() && app.appManager.profileInfoStruct.isLogin() && tokenData != null) {
            app.appManager.oAuthTokenData = tokenData;
            // mobileTokenID is static on AppManager, so it is shared by everything that reads it.
            AppManager.mobileTokenID = app.appManager.profileInfoStruct.getMobileTokenID();
            app.setRealmID();
            app.setUserID(mActivity, app.appManager.profileInfoStruct.getRealmUserID(), true);
            makeSyncDataCall();
        } else if (PrefManager.getMyBooleanPref(mActivity, app.appManager.IS_LOGIN) && getUserInfo() && !app.appManager.profileInfoStruct.isLogin()) {
            // A stored user whose profile is not marked as logged in still counts as logged in
            // here and is launched without the 5-second delay.
            app.setRealmID();
            app.setUserID(mActivity, app.appManager.profileInfoStruct.getRealmUserID(), true);
            isAlreadyLogin = true;
            launchActivity();
        } else {
            // No usable stored session: after 5 seconds launchActivity sends the user to login.
            setTimer(false);
        }
    }

    private void setTimer(boolean isAlreadyLogin) {
        // The field is set at once, but launchActivity reads it only when the posted runnable runs
        // 5000 ms later on this thread's looper.
        this.isAlreadyLogin = isAlreadyLogin;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                launchActivity();
            }
        }, 5000);
    }

    public boolean getUserInfo() {
        long longID = PrefManager.getMyLongPref(mActivity, app.appManager.USER_ID);
        // findFirst returns null when no record has that realmUserID, and that makes this method
        // return false.
        app.appManager.profileInfoStruct = realm.where(UserInfoStruct.class).equalTo("realmUserID", longID).findFirst();
        if (app.appManager.profileInfoStruct != null) {
            // A fresh list replaces any previous one. It holds only groups with isDeleted equal to
            // 0, sorted by groupName ascending.
            app.appManager.appliancesGroupStructList = new RealmList<>();
            RealmResults results = realm.where(ApplianceGroupInfoStruct.class).equalTo("realmUserID", app.appManager.profileInfoStruct.getRealmUserID())
                    .equalTo("isDeleted", 0).findAllSorted("groupName", Sort.ASCENDING);
            app.appManager.appliancesGroupStructList.addAll(results);
            return true;
        }
        return false;
    }

    public boolean checkPlayServices() {

        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(mActivity);

        if (resultCode != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                // The resolution dialog uses request code 9000. In both failure cases the caller
                // skips the login check.
                googleApiAvailability.getErrorDialog(mActivity, resultCode, 9000).show();
            } else {
                Log.d(ProfilePictureView.TAG, "This device is not supported.");
            }
            return false;
        }
        return true;
    }

    private void launchActivity() {
        // When the check fails nothing launches here. The permission result callback for request
        // code 100 calls this method again.
        if (RuntimePermission.checkPermission(mActivity)) {
            startLocationUpdates();
            if (isAlreadyLogin) {
                if (app.shareURL != null && !app.shareURL.equals("")) {
                    // The three flags start a new task and clear the existing one, so the splash
                    // is not left on the back stack. isSplash tells the target screen where it was
                    // opened from.
                    startActivity(new Intent(mActivity, SharedDetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("isSplash", true));
                    overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                } else {
                    startActivity(new Intent(mActivity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("isSplash", true));
                    overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                }

            } else {
                // Opens the login screen through the shared helper in its start-with-finish mode.
                app.methods.startActivity(mActivity, LoginActivity.class, app.appManager.START_ACTIVITY_WITH_FINISH);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 100) {
            // Location updates start only when the first requested permission was granted.
            // launchActivity still runs either way and repeats its own permission check.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                startLocationUpdates();
            }
            launchActivity();
        }
    }

    private void startLocationUpdates() {
        if (!mRequestingLocationUpdates) {
            try {
                mFusedLocationClient.requestLocationUpdates(mLocationRequest, getPendingIntent());
                mRequestingLocationUpdates = true;
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    private PendingIntent getPendingIntent() {
        Intent intent = new Intent(this, LocationUpdatesBroadcastReceiver.class);
        intent.setAction("com.telneza.smartac.services.action.PROCESS_UPDATES");
        // Request code 0 with FLAG_UPDATE_CURRENT gives the same PendingIntent on each call,
        // updating its extras instead of creating a second one.
        return PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

    }

    public void makeSyncDataCall() {
        // No network call is made here. It only marks the user as logged in and schedules
        // launchActivity after 5 seconds.
        setTimer(true);
    }

    /**
     * Posts the JSON held in appManager.scheduleSyncJson as the "schedules" form field through the
     * shared call helper, which handles the token expiry check.
     */
    private void makeSyncScheduleDataCall() {
        String url = AppManager.baseURL + "services/sync/sync-schedules?token=";
        RequestParams params = new RequestParams();
        params.put("schedules", app.appManager.scheduleSyncJson);
        OnJSONResponseCallback callback = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int status, String response) {
                // Schedules are parsed only for status 1, but navigation proceeds for any
                // status.
                if (status == 1) {
                    app.parsingCalls.parseGetAllScheduleCallResponse(mActivity, response, app.userID);
                }
                isAlreadyLogin = true;
                launchActivity();
            }
        };
        app.serverCalls.checkTokenExpirationAndMakeCall(client, callback, mActivity, null, url, params);
    }

    // Use this code to get KeyHash of your app signed with release keystore.
    public void findHashKey() {
        // Computes a SHA digest of each signing certificate of the package, Base64-encodes it,
        // then shows it in a dialog and logs it. If the package or algorithm is not found, nothing
        // is shown.
        try {
            PackageInfo info = getPackageManager().getPackageInfo("com.telneza.smartac", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String keyHash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                app.methods.simpleDialog(mActivity, "Sha1", keyHash);
                Log.e("MY KEY HASH:", keyHash);
                Log.e("MY KEY HASH:", keyHash);
                Log.e("MY KEY HASH:", keyHash);
                Log.e("MY KEY HASH:", keyHash);
                Log.e("MY KEY HASH:", keyHash);
                Log.e("MY KEY HASH:", keyHash);
                Log.e("MY KEY HASH:", keyHash);
                Log.e("MY KEY HASH:", keyHash);
                Log.e("MY KEY HASH:", keyHash);
                Log.e("MY KEY HASH:", keyHash);
                Log.e("MY KEY HASH:", keyHash);
                Log.e("MY KEY HASH:", keyHash);
                Log.e("MY KEY HASH:", keyHash);
                Log.e("MY KEY HASH:", keyHash);
                Log.e("MY KEY HASH:", keyHash);
                Log.e("MY KEY HASH:", keyHash);
                Log.e("MY KEY HASH:", keyHash);
                Log.e("MY KEY HASH:", keyHash);
                Log.e("MY KEY HASH:", keyHash);
                Log.e("MY KEY HASH:", keyHash);
                Log.e("MY KEY HASH:", keyHash);
                Log.e("MY KEY HASH:", keyHash);
                Log.e("MY KEY HASH:", keyHash);
                Log.e("MY KEY HASH:", keyHash);
                Log.e("MY KEY HASH:", keyHash);
                Log.e("MY KEY HASH:", keyHash);
                Log.e("MY KEY HASH:", keyHash);
                Log.e("MY KEY HASH:", keyHash);
                Log.e("MY KEY HASH:", keyHash);
                Log.e("MY KEY HASH:", keyHash);
                Log.e("MY KEY HASH:", keyHash);
                Log.e("MY KEY HASH:", keyHash);
                Log.e("MY KEY HASH:", keyHash);
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
        }
    }

}
