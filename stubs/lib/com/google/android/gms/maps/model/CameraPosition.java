// Stand-in for Google Maps (com.google.android.gms.maps): the real renderer cannot run here and the served Maps SDK
// is AndroidX-only. A plain map: only the members this app calls, written from its callers.
package com.google.android.gms.maps.model;

/**
 * Where the map camera looks: its centre and zoom level (2 shows the world, each step doubles the scale).
 */
public class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    /**
     * Builds a CameraPosition from a target and a zoom.
     */
    public static final class Builder {

        private LatLng target = new LatLng(0, 0);
        private float zoom;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(target, zoom);
        }
    }
}
