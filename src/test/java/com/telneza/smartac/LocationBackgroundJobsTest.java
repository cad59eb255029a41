package com.telneza.smartac;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;

import com.curiologix.pelirlib.IRManager;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.messaging.RemoteMessage;
import com.telneza.smartac.activities.LoginActivity;
import com.telneza.smartac.activities.MainActivity;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.services.LocationUpdatesBroadcastReceiver;
import com.telneza.smartac.libs.wheelview.adapter.ArrayWheelAdapter;
import com.telneza.smartac.libs.wheelview.widget.WheelView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Location-based control on MainActivity's location tab, and the background jobs: each from the start as a user gets
 * there, against the cloud and device stand-ins. Play services' parts (the
 * geofence watch, location updates, push delivery) are played by the phone: it hands the app what they would send.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationBackgroundJobsTest extends WithStandIns {

    /** The AC's id on the cloud and the user's, as the geofence's request id names them. */
    private static final String GEOFENCE_ID = "902--" + Home.USER_ID;

    private MyApplication app;

    @Before
    public void setUp() throws Exception {
        app = Phone.setUp("\"HomeWiFi\"");
        ShadowGeofencingClient.reset();
    }

    /** The action-bar switch turns location control on (blue circle, cloud, geofence) and off again. */
    @Test
    public void locationControlOnAndOff() throws Exception {
        MainActivity main = locationTab(Home.signIn(app, cloud, device));
        main.mainActivityHolder.actionBarToggleView.performClick();
        Phone.idle(300);
        assertEquals("AC will switch ON when you will be in blue circle", ShadowToast.getTextOfLatestToast());
        assertTrue(main.mainActivityHolder.actionbarTB.isOn());
        assertEquals(View.VISIBLE, main.locationViewsHolder.updateRadiusLL.getVisibility());
        assertEquals(100, main.locationViewsHolder.meAcCircle.getRadius(), 0);
        assertTrue(main.locationViewsHolder.circlesList.contains(main.locationViewsHolder.meAcCircle));
        waitForLocationStatus(1);
        assertEquals(1, ShadowGeofencingClient.requests.size());
        Geofence geofence = ShadowGeofencingClient.requests.get(0).getGeofences().get(0);
        assertEquals(GEOFENCE_ID, geofence.getRequestId());
        assertTrue(geofence.toString(), geofence.toString().contains("31.520400, 74.358700 100m"));
        Intent transitions = shadowOf(ShadowGeofencingClient.intents.get(0)).getSavedIntent();
        assertEquals(GeofenceTransitionsIntentService.class.getName(), transitions.getComponent().getClassName());

        int removed = ShadowGeofencingClient.removed.size();
        main.mainActivityHolder.actionBarToggleView.performClick();
        Phone.idle(300);
        assertFalse(main.mainActivityHolder.actionbarTB.isOn());
        assertEquals(View.GONE, main.locationViewsHolder.updateRadiusLL.getVisibility());
        assertTrue(main.locationViewsHolder.circlesList.isEmpty());
        waitForLocationStatus(0);
        assertEquals(Collections.singletonList(GEOFENCE_ID), ShadowGeofencingClient.removed.subList(removed, ShadowGeofencingClient.removed.size()));
        assertEquals(1, ShadowGeofencingClient.requests.size());
    }

    /** Without location permission the tab says so and the switch refuses; offline it refuses too. */
    @Test
    public void locationControlNeedsPermissionAndInternet() throws Exception {
        MainActivity main = Home.signIn(app, cloud, device);
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main.mainActivityHolder.locationTabLL.performClick();
        Phone.idle(1500);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        main.onRequestPermissionsResult(100, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("You cannot access location data", Phone.waitForAlert());
        main.mainActivityHolder.actionBarToggleView.performClick();
        assertEquals("Please enable your GPS and give Access Fine Location Permission", ShadowToast.getTextOfLatestToast());

        // Back on the tab, the app asks again and the user allows it: the map shows and the switch goes on to the
        // next check, the internet.
        main.mainActivityHolder.modeTabLL.performClick();
        Phone.idle(500);
        main.mainActivityHolder.locationTabLL.performClick();
        Phone.idle(1500);
        assertNull(main.locationViewsHolder.mGoogleMap);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main.onRequestPermissionsResult(100, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Phone.idle(500);
        assertNotNull(main.locationViewsHolder.mGoogleMap);
        Phone.offline();
        main.mainActivityHolder.actionBarToggleView.performClick();
        assertEquals(app.getString(R.string.internet), ShadowToast.getTextOfLatestToast());
        assertFalse(main.mainActivityHolder.actionbarTB.isOn());
        assertFalse(cloud.calls.contains("groups/location-base-control"));
        assertTrue(ShadowGeofencingClient.requests.isEmpty());
    }

    /** + and - change the trigger radius shown, the circle, the watched geofence and the cloud's radius. */
    @Test
    public void triggerRadius() throws Exception {
        final MainActivity main = locationTab(Home.signIn(app, cloud, device));
        main.mainActivityHolder.actionBarToggleView.performClick();
        Phone.idle(300);
        main.locationViewsHolder.plusRadiusIV.performClick();
        main.locationViewsHolder.plusRadiusIV.performClick();
        assertEquals("300 m", main.locationViewsHolder.mRadiusProgressTV.getText().toString().trim());
        assertEquals(300, main.locationViewsHolder.meAcCircle.getRadius(), 0);
        assertTrue(lastGeofence().toString().contains(" 300m"));
        waitForRadius(300);
        assertEquals(1, cloudGroup().getJSONObject("Radius").getInt("status"));

        // Held down, + steps on by itself up to 10 km and stops there.
        longPress(main.locationViewsHolder.plusRadiusIV, 16000);
        assertEquals("10.0 km", main.locationViewsHolder.mRadiusProgressTV.getText().toString());
        assertTrue(lastGeofence().toString().contains(" 10000m"));
        waitForRadius(10000);
        // At 100 m, - does nothing more.
        longPress(main.locationViewsHolder.minusRadiusIV, 16000);
        main.locationViewsHolder.minusRadiusIV.performClick();
        assertEquals("100 m", main.locationViewsHolder.mRadiusProgressTV.getText().toString().trim());
        waitForRadius(100);
    }

    /** The settings icon's wheels choose what the AC is set to; Done sends them, Cancel keeps the last ones. */
    @Test
    public void controlPreferences() throws Exception {
        MainActivity main = locationTab(Home.signIn(app, cloud, device));
        main.locationViewsHolder.settingIV.performClick();
        spin(R.id.modeWheelView, "Dry");
        spin(R.id.tempWheelView, "28");
        spin(R.id.fanSpeedWheelView, app.appManager.fanSpeedOptionList[2].toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.doneBT).performClick();
        Phone.waitFor(new Phone.Condition() {
            @Override
            public boolean holds() throws Exception {
                return cloudGroup().getJSONObject("location_settings").has("operation_mode");
            }
        });
        JSONObject settings = cloudGroup().getJSONObject("location_settings");
        assertEquals(3, settings.getInt("operation_mode"));
        assertEquals(28, settings.getInt("mode_temprature"));
        assertEquals(3, settings.getInt("fan_speed"));

        main.locationViewsHolder.settingIV.performClick();
        assertEquals("Dry", wheel(R.id.modeWheelView));
        assertEquals("28", wheel(R.id.tempWheelView));
        spin(R.id.tempWheelView, "20");
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelBT).performClick();
        main.locationViewsHolder.settingIV.performClick();
        assertEquals("28", wheel(R.id.tempWheelView));
    }

    /** The map shows Me+AC, all sharers with their circles, my current location, and normal or satellite. */
    @Test
    public void mapViews() throws Exception {
        Home.signIn(app, cloud, device);
        // Bob, whom the AC is shared with, is at his last uploaded place; the user opens the app again.
        JSONObject bob = cloud.addUser("bob@example.com", "Bob", "secret2").put("location_latitude", "31.5497")
                .put("location_longitude", "74.3436");
        cloudGroup().put("shared_with_ids", new JSONArray().put(bob.getLong("id")));
        LatLng here = new LatLng(31.5300, 74.3500);
        Location fix = location(here.latitude, here.longitude);
        fix.setProvider(LocationManager.GPS_PROVIDER);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        Activity splash = Phone.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        MainActivity main = (MainActivity) Phone.follow(splash, 10000);
        Phone.waitForSync(main);
        locationTab(main);
        assertFalse(main.locationViewsHolder.markersList.isEmpty());

        main.locationViewsHolder.mapTypeTB.performClick();
        assertEquals(R.drawable.map_off_icon, shadowOf(main.locationViewsHolder.mapTypeTB.getBackground()).getCreatedFromResId());
        main.locationViewsHolder.mapTypeTB.performClick();
        assertEquals(R.drawable.map_on_icon, shadowOf(main.locationViewsHolder.mapTypeTB.getBackground()).getCreatedFromResId());

        main.locationViewsHolder.currentLocationIV.performClick();
        Phone.idle(300);
        assertEquals(16, main.locationViewsHolder.mGoogleMap.getCameraPosition().zoom, 0);
        assertEquals(here.latitude, main.locationViewsHolder.mGoogleMap.getCameraPosition().target.latitude, 1e-6);
        assertEquals(here.longitude, main.locationViewsHolder.mGoogleMap.getCameraPosition().target.longitude, 1e-6);

        main.mainActivityHolder.actionBarToggleView.performClick();
        Phone.idle(300);
        assertEquals(View.VISIBLE, main.locationViewsHolder.allMarkersIV.getVisibility());
        main.locationViewsHolder.allMarkersIV.performClick();
        Phone.idle(300);
        assertEquals("Bob", main.locationViewsHolder.applianceLocationInfoStructList.get(0).getPinTittle());
        assertEquals(31.5497, main.locationViewsHolder.applianceLocationInfoStructList.get(0).getLatLng().latitude, 1e-6);
        assertEquals(2, main.locationViewsHolder.markersList.size());
        assertEquals(2, main.locationViewsHolder.circlesList.size());

        main.locationViewsHolder.meAndAcIV.performClick();
        Phone.idle(300);
        assertEquals(1, main.locationViewsHolder.markersList.size());
        assertEquals(Collections.singletonList(main.locationViewsHolder.meAcCircle), main.locationViewsHolder.circlesList);
    }

    /** A location update that Play services deliver for Splash's request is uploaded to the location host. */
    @Test
    public void locationUpdateIsUploaded() throws Exception {
        Home.signIn(app, cloud, device);
        Intent request = new Intent(app, LocationUpdatesBroadcastReceiver.class).setAction(LocationUpdatesBroadcastReceiver.ACTION_PROCESS_UPDATES);
        PendingIntent updates = PendingIntent.getBroadcast(app, 0, request, PendingIntent.FLAG_NO_CREATE);
        assertNotNull("Splash asked for no location updates", updates);
        List<Location> fixes = new ArrayList<>();
        fixes.add(location(31.5204, 74.3587));
        fixes.add(location(31.5497, 74.3436));
        updates.send(app, 0, new Intent().putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT", LocationResult.create(fixes)));
        Phone.idle(100);
        runStartedService();
        Phone.waitFor(new Phone.Condition() {
            @Override
            public boolean holds() {
                return "31.5497,74.3436".equals(cloud.locations.get(Home.USER_ID));
            }
        });
    }

    /** A push message's title and text are shown as a notification; tapping it opens the sign-in screen. */
    @Test
    public void pushMessageIsShown() throws Exception {
        Home.signIn(app, cloud, device);
        JSONObject message = new JSONObject().put("title", "Living room").put("body", "Bob turned the AC on, 24 degrees")
                .put("type", "control");
        FiberBaseMessagingServices service = Robolectric.buildService(FiberBaseMessagingServices.class).create().get();
        service.onMessageReceived(new RemoteMessage("cloud", Collections.singletonMap("message", message.toString())));
        Notification notification = notification(0);
        assertEquals("Living room", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Bob turned the AC on, 24 degrees", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("ACME CONTROLS", notification.tickerText.toString());
        notification.contentIntent.send();
        Intent tapped = shadowOf(app).getNextStartedActivity();
        assertEquals("control", tapped.getStringExtra("type"));
        assertEquals(LoginActivity.class, Phone.open(tapped).getClass());

        // A data push without a message object shows nothing more.
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        int shown = shadowOf(manager).size();
        service.onMessageReceived(new RemoteMessage("cloud", Collections.singletonMap("type", "sync")));
        Phone.idle(100);
        assertEquals(shown, shadowOf(manager).size());
    }

    /** Entering the AC's circle turns it on as the location settings say, through the cloud; leaving turns it off; each step is notified. */
    @Test
    public void geofenceTransitionTurnsAcOnAndOff() throws Exception {
        MainActivity main = locationTab(Home.signIn(app, cloud, device));
        main.mainActivityHolder.actionBarToggleView.performClick();
        Phone.idle(300);
        main.locationViewsHolder.settingIV.performClick();
        spin(R.id.modeWheelView, "Cool");
        spin(R.id.tempWheelView, "26");
        ShadowDialog.getLatestDialog().findViewById(R.id.doneBT).performClick();
        transition(Geofence.GEOFENCE_TRANSITION_ENTER);
        assertEquals("You are close to LIVING ROOM", text(notification(903)));
        waitForAc(1);
        assertEquals(app.appManager.coolMode - 1, ir(device.irData).getInt("operationMode"));
        assertEquals(26, ir(device.irData).getInt("setTemperature"));
        assertEquals("AC LIVING ROOM is being turned ON", text(notification(905)));

        transition(Geofence.GEOFENCE_TRANSITION_EXIT);
        assertEquals("You are away from LIVING ROOM", text(notification(904)));
        waitForAc(0);
        assertEquals("AC LIVING ROOM is being turned OFF", text(notification(906)));
    }

    // ------------------------------------------------ helpers ------------------------------------------------

    /** Opens the location tab and waits for its map to be drawn. */
    private static MainActivity locationTab(final MainActivity main) {
        main.mainActivityHolder.locationTabLL.performClick();
        Phone.waitFor(new Phone.Condition() {
            @Override
            public boolean holds() {
                return main.locationViewsHolder.mGoogleMap != null && main.locationViewsHolder.currentMarker != null;
            }
        });
        return main;
    }

    private JSONObject cloudGroup() {
        return cloud.groups.get(Home.USER_ID).get(Home.GROUP_ID);
    }

    private void waitForLocationStatus(final int status) {
        Phone.waitFor(new Phone.Condition() {
            @Override
            public boolean holds() throws Exception {
                return cloudGroup().getJSONObject("location_settings").getInt("status") == status;
            }
        });
    }

    /** Waits for the cloud's radius to become this one, and to stay so once the app's delayed calls are all done. */
    private void waitForRadius(double radius) throws Exception {
        for (int t = 0; t < 8000 && cloudGroup().getJSONObject("Radius").getDouble("radius") != radius; t += 100) {
            Phone.idle(100);
        }
        Phone.idle(3500);
        assertEquals(radius, cloudGroup().getJSONObject("Radius").getDouble("radius"), 0);
    }

    private static Geofence lastGeofence() {
        GeofencingRequest request = ShadowGeofencingClient.requests.get(ShadowGeofencingClient.requests.size() - 1);
        return request.getGeofences().get(0);
    }

    /** Holds a finger on the view for the given time of the phone's clock, then lifts it. */
    private static void longPress(View view, long millis) {
        view.performLongClick();
        Phone.idle(millis);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Phone.idle(500);
    }

    /** The item the wheel of the dialog on screen shows. */
    private static String wheel(int id) {
        WheelView wheel = (WheelView) ShadowDialog.getLatestDialog().findViewById(id);
        return ReflectionHelpers.<ArrayWheelAdapter>getField(wheel, "adapter").getItemText(wheel.getCurrentPosition());
    }

    /** Drags the wheel of the dialog on screen, a few pixels at a time, up or down until it shows the item. */
    private static void spin(int id, String item) {
        WheelView wheel = (WheelView) ShadowDialog.getLatestDialog().findViewById(id);
        for (int step = -4; step <= 4 && !item.equals(wheel(id)); step += 8) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            for (int y = 0; Math.abs(y) < 3000 && !item.equals(wheel(id)); y += step) {
                wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, y, 0));
            }
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        }
        assertEquals(item, wheel(id));
    }

    /** Play services report a transition of the watched geofence to the PendingIntent the app gave with it. */
    private void transition(int transition) throws Exception {
        ArrayList<byte[]> geofences = new ArrayList<>();
        geofences.add(SafeParcelableSerializer.serializeToBytes((SafeParcelable) lastGeofence()));
        Intent event = new Intent().putExtra("com.google.android.location.intent.extra.transition", transition)
                .putExtra("com.google.android.location.intent.extra.geofence_list", geofences)
                .putExtra("com.google.android.location.intent.extra.triggering_location", location(31.5204, 74.3587));
        ShadowGeofencingClient.intents.get(ShadowGeofencingClient.intents.size() - 1).send(app, 0, event);
        Phone.idle(100);
        runStartedService();
    }

    /** Runs the service that the app started last, as the system does. */
    @SuppressWarnings("unchecked")
    private void runStartedService() throws Exception {
        Intent started = shadowOf(app).getNextStartedService();
        // Play services' own start of its location service, asked for by the app's location client, is not the app's.
        while (started != null && started.getComponent() == null) {
            started = shadowOf(app).getNextStartedService();
        }
        assertNotNull("no service started", started);
        Class<? extends Service> type = (Class<? extends Service>) Class.forName(started.getComponent().getClassName());
        Robolectric.buildService(type, started).create().startCommand(0, 1);
    }

    /** Waits until the device has been sent, through the cloud, the IR command that turns the AC on (1) or off (0). */
    private void waitForAc(final int power) {
        Phone.waitFor(new Phone.Condition() {
            @Override
            public boolean holds() throws Exception {
                return !device.irData.isEmpty() && ir(device.irData).getInt("powerOnOff") == power;
            }
        });
    }

    /** The AC state that IR data carries. */
    private static JSONObject ir(String hex) throws Exception {
        return new JSONObject(new IRManager().decodeRemoteIrData(new JSONObject().put("encodedIrData", hex).toString()))
                .getJSONObject("decodedIrJson");
    }

    /** Waits for the notification with this id and returns it. */
    private Notification notification(final int id) {
        final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Phone.waitFor(new Phone.Condition() {
            @Override
            public boolean holds() {
                return shadowOf(manager).getNotification(id) != null;
            }
        });
        return shadowOf(manager).getNotification(id);
    }

    private static String text(Notification notification) {
        return notification.extras.getString(Notification.EXTRA_TEXT);
    }

    private static Location location(double latitude, double longitude) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
