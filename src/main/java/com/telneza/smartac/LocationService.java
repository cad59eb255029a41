/*
 * A started, non-bindable service that, each time it is started, reads the GPS position for a
 * logged-in user who has a stored OAuth token. It then hands the token, latitude and longitude to
 * makeUpdateCurrentLocationCall.
 */
package com.telneza.smartac;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.Gson;
import com.telneza.smartac.common.Constants;
import com.telneza.smartac.common.GoogleMap.GPSTracker;
import com.telneza.smartac.common.PrefManager;
import com.telneza.smartac.model.OAuthTokenData;

public class LocationService extends Service {

    public LocationService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startid) {
        updateLocationData();
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // until it is started again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void updateLocationData() {
        if (PrefManager.getMyBooleanPref(getApplicationContext(), Constants.IS_LOGIN)) {
            Gson gson = new Gson();
            // Gson gives null when the stored string is null, and nothing further happens in that
            // case.
            OAuthTokenData oAuthTokenData = gson.fromJson(PrefManager.getMyStringPref(getApplicationContext(), "OAuthTokenData"), OAuthTokenData.class);
            if (oAuthTokenData != null) {
                GPSTracker gps = new GPSTracker(getApplicationContext());
                double lati = gps.getLatitude();
                double longi = gps.getLongitude();
                // A position of exactly 0.0, 0.0 is treated as no fix and is not passed on; a
                // position with only one zero coordinate still goes through.
                if (!(lati == 0.0 && longi == 0.0))
                    makeUpdateCurrentLocationCall(oAuthTokenData.getToken(), lati, longi);
            }
        }
    }

    private void makeUpdateCurrentLocationCall(final String token, final double lati, final double longi) {
    }
}
