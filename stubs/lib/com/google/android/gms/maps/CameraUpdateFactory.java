// Stand-in for Google Maps (com.google.android.gms.maps): the real renderer cannot run here and the served Maps SDK
// is AndroidX-only. A plain map: only the members this app calls, written from its callers.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Makes camera moves.
 */
public final class CameraUpdateFactory {

    private static final float MIN_ZOOM = 2;
    private static final float MAX_ZOOM = 21;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate(cameraPosition);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(new CameraPosition(latLng, zoom));
    }

    /**
     * Centres the bounds and takes the largest zoom (2..21) at which they fit a width x height pixel view less
     * padding on each side.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        LatLng center = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        double spanX = Projection.worldX(bounds.northeast.longitude) - Projection.worldX(bounds.southwest.longitude);
        double spanY = Projection.worldY(bounds.southwest.latitude) - Projection.worldY(bounds.northeast.latitude);
        double worldAtZoom0 = Projection.worldSize(0);
        double fitX = Math.max(1, width - 2 * padding) / (spanX * worldAtZoom0);
        double fitY = Math.max(1, height - 2 * padding) / (spanY * worldAtZoom0);
        double zoom = Math.log(Math.min(fitX, fitY)) / Math.log(2);
        return new CameraUpdate(new CameraPosition(center, (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom))));
    }
}
