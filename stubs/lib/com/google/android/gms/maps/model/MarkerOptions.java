// Stand-in for Google Maps (com.google.android.gms.maps): the real renderer cannot run here and the served Maps SDK
// is AndroidX-only. A plain map: only the members this app calls, written from its callers.
package com.google.android.gms.maps.model;

/**
 * What a new marker looks like and where it goes. The stand-in shows no info windows, so the title is not kept.
 */
public class MarkerOptions {

    LatLng position = new LatLng(0, 0);
    BitmapDescriptor icon;

    public MarkerOptions title(String title) {
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
