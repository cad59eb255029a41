/*
 * Geocodes address text on a new thread and posts the first match back to the caller's Handler as
 * a Message with what = 1. The bundle key "latLng" holds "address:latitude:longitude", or
 * "address:-1" when there is no match or the Geocoder fails.
 */
package com.telneza.smartac.common.GoogleMap;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Helper class for transforming address text strings to latitude & longitude values
 */

public class GeoCodingLocation
{
    private static final String TAG = "GeoCodingLocation";

    public static void getAddressFromLocation(final String locationAddress, final Context context, final Handler handler)
    {
        Thread thread = new Thread()
        {
            @Override
            public void run()
            {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                String result = "-1";

                try
                {
                    List addressList = geocoder.getFromLocationName(locationAddress, 1);
                    // An empty or null list means no match, keeping "-1".
                    if (addressList != null && addressList.size() > 0)
                    {
                        Address address = (Address) addressList.get(0);
                        StringBuilder sb = new StringBuilder();
                        sb.append(address.getLatitude()).append(":").append(address.getLongitude());
                        result = sb.toString();
                    }
                    else
                        result = "-1";
                }
                catch (IOException e)
                {
                    // The failure is only logged; the finally block still reports "-1" to the
                    // caller.
                    Log.e(TAG, "Unable to connect to Geocoder", e);
                }
                finally
                {
                    // Sent from finally so the handler always gets a reply, even when the lookup
                    // throws.
                    Message message = Message.obtain();
                    message.setTarget(handler);
                    message.what = 1;
                    Bundle bundle = new Bundle();

                    // Example: "Paris" with a match gives "Paris:48.85:2.35"; colons inside the
                    // address itself would add extra fields.
                    bundle.putString("latLng", locationAddress + ":" + result);
                    message.setData(bundle);
                    message.sendToTarget();
                }
            }
        };
        thread.start();
    }
}
