/*
 * Robolectric shadow for Geocoder.getFromLocation: it answers any coordinate with a list of
 * exactly one Address, built from whichever place Maps.nearest picks, whatever maxResults asks
 * for.
 */
package com.telneza.smartac;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import standin.Maps;

/** The phone's geocoder: a coordinate's address is the nearest place of the maps stand-in's list (standin.Maps). */
@Implements(Geocoder.class)
public class ShadowGeocoder {

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Maps.Place place = Maps.nearest(latitude, longitude);
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, place.name);
        address.setLocality(place.city);
        // The address carries the chosen place's own coordinates rather than the queried ones, so
        // a lookup near a place reads back that place's latitude and longitude.
        address.setLatitude(place.latitude);
        address.setLongitude(place.longitude);
        // singletonList is immutable, so a caller that tries to add to or remove from the result
        // gets an UnsupportedOperationException.
        return Collections.singletonList(address);
    }
}
