/*
 * Checks and requests the location runtime permissions, and asks Google Play services whether the
 * device's location settings meet a high-accuracy request. checkPermission looks at fine location
 * first and then coarse. For the first one not granted, it either shows a rationale dialog whose
 * Yes button sends the request, or requests it at once. It returns true only when both are granted
 * or the platform is below API 23. displayLocationSettingsRequest runs a settings check and, when
 * the settings can be resolved, starts the system dialog. Results of both arrive later in the
 * activity's own callbacks, tagged with the request codes declared here.
 */
package com.telneza.smartac.common;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

/**
 * Holds only static members and keeps no state between calls.
 */
public class RuntimePermission {

    /**
     * Request code sent with the fine-location request; onRequestPermissionsResult receives it
     * back to tell which request finished.
     */
    public static final int MY_PERMISSIONS_REQUEST_ACCESS_LOCATION = 100;
    /**
     * Request code sent with the coarse-location request in both coarse branches below, so a
     * result handler sees 200 for coarse.
     */
    public static final int MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 200;
    /**
     * Request code given to startResolutionForResult; the answer from the settings dialog comes
     * back to the activity's onActivityResult with it.
     */
    public final static int REQUEST_CHECK_SETTINGS = 300;

    /**
     * Returns at once. False means a dialog or a permission request is now pending, and the caller
     * must wait for the permission result before checking again. Example: on API 26 with fine
     * granted and coarse denied, the fine branch is skipped, the coarse request goes out with code
     * 200, and the method returns false.
     */
    public static boolean checkPermission(final Activity mActivity) {
        // Below API 23, permissions are granted at install time, so true is returned without any
        // check.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(mActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                // This is true after an earlier denial where "don't ask again" was not chosen, and
                // only then does the explanation dialog come before the request.
                if (android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(mActivity,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // Show an expanation to the user *asynchronously* -- don't block
                    // this thread waiting for the user's response! After the user
                    // sees the explanation, try again to request the permission.

                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    // Cancelling the dialog sends no request, so the permission stays denied until
                    // checkPermission runs again.
                    builder.setCancelable(true);
                    builder.setTitle("GPS Permission Necessary");
                    builder.setMessage("Allows us to access location data");
                    builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(mActivity,
                                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                    MY_PERMISSIONS_REQUEST_ACCESS_LOCATION);
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();

                } else {
                    // No explanation needed, we can request the permission.
                    ActivityCompat.requestPermissions(mActivity,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            MY_PERMISSIONS_REQUEST_ACCESS_LOCATION);


                }

                // False is returned whether the dialog was shown or the request was sent, since
                // neither has a result yet.
                return false;
            } else if (ContextCompat.checkSelfPermission(mActivity,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {

                // Reached only when fine location is granted; the coarse permission then goes
                // through the same rationale-or-request choice.
                if (android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(mActivity,
                        Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    // Show an expanation to the user *asynchronously* -- don't block
                    // this thread waiting for the user's response! After the user
                    // sees the explanation, try again to request the permission.

                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    builder.setCancelable(true);
                    builder.setTitle("GPS Permission Necessary");
                    builder.setMessage("Allows us to access location data");
                    builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(mActivity,
                                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                                    MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();

                } else {
                    // No explanation needed, we can request the permission.
                    ActivityCompat.requestPermissions(mActivity,
                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                            MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);


                }

                return false;
            }else {
                // Both fine and coarse location are granted.
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Returns before the settings check completes. The outcome is only logged or turned into the
     * resolution dialog; nothing is returned to the caller.
     */
    public static void displayLocationSettingsRequest(final Activity mActivity) {
        final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(mActivity)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        // High accuracy, a 10,000 ms interval and a 5,000 ms fastest interval describe what the
        // settings must support. No location updates are started here.
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        // Asks Play services to always offer the settings dialog when a resolution is needed.
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

            @Override
            public void onResult(LocationSettingsResult result) {
                // The client exists only for this one check, so it is disconnected as soon as the
                // result arrives.
                googleApiClient.disconnect();
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        Log.i("", "All location settings are satisfied.");
                        break;
                    // The user can switch the missing settings on from a system dialog. If its
                    // intent cannot be sent, the failure is only logged and no dialog appears.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        Log.i("", "Location settings are not satisfied. Show the user a dialog to upgrade location settings ");
                        try {
                            // Show the dialog by calling startResolutionForResult(), and check the result in onActivityResult().
                            status.startResolutionForResult(mActivity, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            Log.i("", "PendingIntent unable to execute request.");
                        }
                        break;
                    // Nothing can be changed from the app in this case, so it is only logged. Any
                    // other status code matches no case and does nothing.
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Log.i("", "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                        break;
                }
            }
        });

    }

}
