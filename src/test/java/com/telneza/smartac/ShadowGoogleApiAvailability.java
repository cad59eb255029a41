/*
 * Robolectric shadow that makes GoogleApiAvailability report Play services as present: both
 * isGooglePlayServicesAvailable overloads return ConnectionResult.SUCCESS, whatever the context or
 * requested minimum version.
 */
package com.telneza.smartac;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The phone has Google Play services installed: GoogleApiAvailability answers SUCCESS. */
@Implements(GoogleApiAvailability.class)
public class ShadowGoogleApiAvailability {

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return ConnectionResult.SUCCESS;
    }
}
