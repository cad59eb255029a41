package com.telneza.smartac.common.GoogleMap;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.telneza.smartac.common.Constants;

/**
 * The phone's location from the GPS and network providers. On creation it takes the last known
 * location (or the last one the location updates receiver stored) and asks each enabled provider
 * for one fresh fix, which replaces it when it arrives. Latitude and longitude are 0.0 while there
 * is no location.
 */
public class GPSTracker implements LocationListener {

    private boolean canGetLocation;
    private Location location;

    public GPSTracker(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        location = Constants.lastLoc;
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            if (locationManager == null || !locationManager.isProviderEnabled(provider)) {
                continue;
            }
            canGetLocation = true;
            try {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null) {
                    location = last;
                }
                locationManager.requestSingleUpdate(provider, this, Looper.getMainLooper());
            } catch (SecurityException e) {
                // No location permission yet: the location stays as it is.
            }
        }
    }

    /** True when the GPS or the network provider is enabled. */
    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        return location != null ? location.getLatitude() : 0.0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0.0;
    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
