// Stand-in for Google Maps (com.google.android.gms.maps): the real renderer cannot run here and the served Maps SDK
// is AndroidX-only. A plain map: only the members this app calls, written from its callers.
package com.google.android.gms.maps.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;

import com.google.android.gms.maps.Projection;

import java.util.List;

/**
 * A circle on the map, made by GoogleMap.addCircle; its radius is in metres.
 */
public class Circle {

    /** Metres in one degree of latitude. */
    private static final double METRES_PER_DEGREE = 111320;

    private final List<Circle> circles;
    private final View mapView;
    private final LatLng center;
    private final float strokeWidth;
    private final int strokeColor;
    private final int fillColor;
    private double radius;

    /** Makes a circle that is kept in the map's list circles and drawn in mapView. */
    public Circle(CircleOptions options, List<Circle> circles, View mapView) {
        this.circles = circles;
        this.mapView = mapView;
        this.center = options.center;
        this.radius = options.radius;
        this.strokeWidth = options.strokeWidth;
        this.strokeColor = options.strokeColor;
        this.fillColor = options.fillColor;
    }

    /** Takes the circle off the map. */
    public void remove() {
        circles.remove(this);
        mapView.invalidate();
    }

    public void setRadius(double radius) {
        this.radius = radius;
        mapView.invalidate();
    }

    public double getRadius() {
        return radius;
    }

    public LatLng getCenter() {
        return center;
    }

    /** Draws the fill and the outline (called by the map's view). */
    public void draw(Canvas canvas, Projection projection, Paint paint) {
        Point middle = projection.toScreenLocation(center);
        Point north = projection.toScreenLocation(new LatLng(center.latitude + radius / METRES_PER_DEGREE, center.longitude));
        float pixels = middle.y - north.y;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawCircle(middle.x, middle.y, pixels, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);
        canvas.drawCircle(middle.x, middle.y, pixels, paint);
    }
}
