// Stand-in for Google Maps (com.google.android.gms.maps): the real renderer cannot run here and the served Maps SDK
// is AndroidX-only. A plain map: only the members this app calls, written from its callers.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of a SupportMapFragment: its markers, circles, camera and listeners, drawn plainly (no tiles) by the
 * fragment's view. Camera moves happen at once; the camera listeners are called afterwards on the main looper.
 * Dragging the view pans the camera: the point under the finger stays under it.
 * The my-location layer takes its location from the LocationManager's last known locations.
 */
public class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private Location myLocation;
    private OnCameraMoveListener cameraMoveListener;
    private OnCameraIdleListener cameraIdleListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private OnMapLongClickListener mapLongClickListener;

    /**
     * Makes the map drawn by view; a long press on the view is reported as a long click at the camera centre, a drag
     * on it pans the camera.
     */
    GoogleMap(View view) {
        this.view = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            private float lastX;
            private float lastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    double world = Projection.worldSize(cameraPosition.zoom);
                    double x = Projection.worldX(cameraPosition.target.longitude) + (lastX - event.getX()) / world;
                    double y = Projection.worldY(cameraPosition.target.latitude) + (lastY - event.getY()) / world;
                    animateCamera(new CameraUpdate(new CameraPosition(new LatLng(Projection.latitude(y), x * 360 - 180),
                            cameraPosition.zoom)));
                }
                lastX = event.getX();
                lastY = event.getY();
                return false;
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mapLongClickListener != null) {
                    mapLongClickListener.onMapLongClick(cameraPosition.target);
                }
                return mapLongClickListener != null;
            }
        });
    }

    /** Removes every marker and circle. */
    public void clear() {
        markers.clear();
        circles.clear();
        view.invalidate();
    }

    public Projection getProjection() {
        return new Projection(cameraPosition, view.getWidth(), view.getHeight());
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
        this.mapType = type;
        view.invalidate();
    }

    /**
     * Turns the my-location layer on or off. On, it reads the last known location and reports it to the
     * my-location listener. Like the real map, it throws SecurityException without a location permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        if (enabled) {
            readLastKnownLocation();
            reportMyLocation();
        }
        view.invalidate();
    }

    /** Returns the layer's last location, or a location at (0, 0) when there is none. */
    public Location getMyLocation() {
        if (myLocationEnabled) {
            readLastKnownLocation();
        }
        if (myLocation == null) {
            Location none = new Location("");
            none.setLatitude(0);
            none.setLongitude(0);
            return none;
        }
        return myLocation;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, view);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, circles, view);
        circles.add(circle);
        view.invalidate();
        return circle;
    }

    /** Moves the camera at once, then calls the move, change and idle listeners on the main looper. */
    public void animateCamera(CameraUpdate update) {
        cameraPosition = update.position;
        view.invalidate();
        final CameraPosition position = cameraPosition;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraMoveListener != null) {
                    cameraMoveListener.onCameraMove();
                }
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(position);
                }
                if (cameraIdleListener != null) {
                    cameraIdleListener.onCameraIdle();
                }
            }
        });
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        this.cameraMoveListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        this.cameraIdleListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    /** Sets the my-location listener; a location the layer already has is reported to it. */
    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        this.myLocationChangeListener = listener;
        reportMyLocation();
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        this.mapLongClickListener = listener;
    }

    /** Takes the newest of the LocationManager's last known locations, if there is one. */
    private void readLastKnownLocation() {
        LocationManager locationManager = (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (myLocation == null || location.getTime() >= myLocation.getTime())) {
                myLocation = location;
            }
        }
    }

    /** Calls the my-location listener on the main looper when the layer is on and has a location. */
    private void reportMyLocation() {
        if (!myLocationEnabled || myLocation == null || myLocationChangeListener == null) {
            return;
        }
        final OnMyLocationChangeListener listener = myLocationChangeListener;
        final Location location = myLocation;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onMyLocationChange(location);
            }
        });
    }

    /** Draws the map: a plain background for the map type, the circles, the markers and the my-location dot. */
    void draw(Canvas canvas) {
        canvas.drawColor(mapType == MAP_TYPE_SATELLITE ? Color.rgb(52, 72, 48) : Color.rgb(236, 232, 220));
        Projection projection = getProjection();
        for (Circle circle : new ArrayList<>(circles)) {
            circle.draw(canvas, projection, paint);
        }
        for (Marker marker : new ArrayList<>(markers)) {
            marker.draw(canvas, projection, paint);
        }
        if (myLocationEnabled && myLocation != null) {
            Point point = projection.toScreenLocation(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(66, 133, 244));
            canvas.drawCircle(point.x, point.y, 10, paint);
        }
    }
}
