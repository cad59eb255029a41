// Stand-in for Google Maps (com.google.android.gms.maps): the real renderer cannot run here and the served Maps SDK
// is AndroidX-only. A plain map: only the members this app calls, written from its callers.
package com.google.android.gms.maps.model;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;

import com.google.android.gms.maps.Projection;

import java.util.List;

/**
 * A marker on the map, made by GoogleMap.addMarker. Its image is drawn with its bottom centre on its position.
 */
public class Marker {

    private final List<Marker> markers;
    private final View mapView;
    private final BitmapDescriptor icon;
    private LatLng position;
    private boolean visible = true;

    /** Makes a marker that is kept in the map's list markers and drawn in mapView. */
    public Marker(MarkerOptions options, List<Marker> markers, View mapView) {
        this.markers = markers;
        this.mapView = mapView;
        this.icon = options.icon;
        this.position = options.position;
    }

    /** Takes the marker off the map. */
    public void remove() {
        markers.remove(this);
        mapView.invalidate();
    }

    public void setPosition(LatLng position) {
        this.position = position;
        mapView.invalidate();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        mapView.invalidate();
    }

    /** Draws the marker's image, or a red dot when it has none (called by the map's view). */
    public void draw(Canvas canvas, Projection projection, Paint paint) {
        if (!visible) {
            return;
        }
        Point point = projection.toScreenLocation(position);
        if (icon != null && icon.bitmap != null) {
            canvas.drawBitmap(icon.bitmap, point.x - icon.bitmap.getWidth() / 2f, point.y - icon.bitmap.getHeight(), paint);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            canvas.drawCircle(point.x, point.y, 12, paint);
        }
    }
}
