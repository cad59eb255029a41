// Stand-in for Google Maps (com.google.android.gms.maps): the real renderer cannot run here and the served Maps SDK
// is AndroidX-only. A plain map: only the members this app calls, written from its callers.
package com.google.android.gms.maps;

import android.content.res.Resources;
import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Turns points into screen pixels for one camera position and view size (Web Mercator: at zoom z the world is
 * 256 dp * 2^z wide).
 */
public class Projection {

    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    /** Returns the pixel of the view at which the point lies. */
    public Point toScreenLocation(LatLng point) {
        double world = worldSize(camera.zoom);
        double x = (worldX(point.longitude) - worldX(camera.target.longitude)) * world + width / 2.0;
        double y = (worldY(point.latitude) - worldY(camera.target.latitude)) * world + height / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    /** Returns the width of the whole world in pixels at a zoom level. */
    static double worldSize(float zoom) {
        return 256 * Resources.getSystem().getDisplayMetrics().density * Math.pow(2, zoom);
    }

    /** Returns a longitude's place across the world, 0 (180 W) to 1 (180 E). */
    static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Returns a latitude's place down the world, 0 (north edge) to 1 (south edge). */
    static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    /** Returns the latitude at a place down the world (worldY's inverse). */
    static double latitude(double worldY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY))));
    }
}
