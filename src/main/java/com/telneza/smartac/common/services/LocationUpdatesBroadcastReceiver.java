/*
 * Handles location batches sent under ACTION_PROCESS_UPDATES. It stores the newest fix in the
 * shared Constants.lastLoc and then starts LocationUploadService. That service reads the field
 * instead of an intent extra, so the write has to happen before the start.
 */
package com.telneza.smartac.common.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.LocationResult;
import com.telneza.smartac.common.Constants;

import java.util.List;

public class LocationUpdatesBroadcastReceiver extends BroadcastReceiver {
    public static final String ACTION_PROCESS_UPDATES ="com.telneza.smartac.services.action.PROCESS_UPDATES";
    Intent mServiceIntent;

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_PROCESS_UPDATES.equals(action)) {
                LocationResult result = LocationResult.extractResult(intent);
                if (result != null) {
                    List<Location> locations = result.getLocations();
                    // The final element of the batch is treated as the most recent position.
                    Constants.lastLoc = locations.get(locations.size()-1); ;
                    mServiceIntent = new Intent(context, LocationUploadService.class);
                    context.startService(mServiceIntent);
                }
            }
        }
    }
}
