package com.telneza.smartac;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatSpinner;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.sevenheaven.iosswitch.ShSwitchView;
import com.telneza.smartac.activities.AcLocationMapsActivity;
import com.telneza.smartac.activities.AcModelSelectionDashboardActivity;
import com.telneza.smartac.activities.AcSelectionByEnterBarCodeActivity;
import com.telneza.smartac.activities.AdvanceSettingsActivity;
import com.telneza.smartac.activities.AutoMaintenanceCallActivity;
import com.telneza.smartac.activities.FilterCleaningIndicatorActivity;
import com.telneza.smartac.activities.MainActivity;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.PrefManager;
import com.telneza.smartac.model.ApplianceGroupInfoStruct;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;
import com.telneza.smartac.model.ApplianceScheduledInfoStruct;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import io.realm.Realm;
import standin.CloudSocket;
import standin.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The advanced-settings jobs: the user signs in, opens the Option tab and its Advanced
 * settings, and drives each setting. The device commands go to the AC over the home router (LAN) when the phone is on
 * it, and through the cloud's WebSocket when it is elsewhere; the tests check what the device stand-in keeps, what
 * the screen shows and, where the job reaches it, the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvancedSettingsJobsTest extends WithStandIns {

    /** The AC's router, where the phone reaches it over the LAN; anywhere else it goes through the cloud. */
    private static final String HOME = "HomeWiFi";
    private static final String AWAY = "Office";

    private MyApplication app;
    private MainActivity main;
    private ShadowActivity.IntentForResult opened;
    /** The per-device prefix of the screen's prefs: the AC's Realm id and its MAC. */
    private String key;

    @Before
    public void setUp() throws Exception {
        CloudSocket.devicePort = 5000;
        key = Home.DEVICE_ID + device.mac;
    }

    @After
    public void tearDown() {
        CloudSocket.devicePort = 5000;
    }

    /** Firmware, MAC and IP, and the module's own settings (read on opening) on the switches. */
    private void deviceInfo(String wifi) throws Exception {
        device.irOutMode = 1;
        device.irLearnMode = 1;
        device.disableRemoteFlag = 1;
        device.powerOnFlag = 1;
        AdvanceSettingsActivity advanced = advanced(wifi);
        assertEquals(Device.VERSION, text(advanced, R.id.cVersionTV));
        assertEquals(device.mac, text(advanced, R.id.macTV));
        if (wifi.equals(HOME)) {
            // The module's address, from its beacons on the LAN.
            assertEquals(Device.LAN_IP, text(advanced, R.id.ipTV));
        }
        assertEquals("USB port in AC", ((Spinner) advanced.findViewById(R.id.powerBySP)).getSelectedItem());
        assertTrue(advanced.findViewById(R.id.interfaceLL).isShown());
        assertTrue(toggle(advanced, R.id.disableInterfaceToggle));
        assertTrue(toggle(advanced, R.id.disableRemoteToggle));
        assertTrue(toggle(advanced, R.id.powerOnToggle));
        assertSentOver(wifi, 242, 75, 76, 83, 81);
    }

    @Test
    public void deviceInfoOverLan() throws Exception {
        deviceInfo(HOME);
    }

    @Test
    public void deviceInfoOverCloud() throws Exception {
        deviceInfo(AWAY);
    }

    /** Powered from the AC's USB port (IR learning on), the interface switch (IR out), then back to default. */
    private void powerSource(String wifi) throws Exception {
        AdvanceSettingsActivity advanced = advanced(wifi);
        assertFalse(advanced.findViewById(R.id.interfaceLL).isShown());
        pick(advanced, R.id.powerBySP, "USB port in AC");
        waitForToast();
        assertEquals(1, device.irLearnMode);
        assertTrue(advanced.findViewById(R.id.interfaceLL).isShown());
        assertTrue(advanced.findViewById(R.id.disableRemoteLL).isShown());

        advanced.findViewById(R.id.disableInterfaceToggleLL).performClick();
        waitForToast();
        assertEquals(1, device.irOutMode);
        assertTrue(toggle(advanced, R.id.disableInterfaceToggle));
        assertEquals(1, PrefManager.getMyIntPref(app, key + "71"));

        pick(advanced, R.id.powerBySP, "Default");
        Phone.waitFor(new Phone.Condition() {
            @Override
            public boolean holds() {
                return device.irOutMode == 2 && device.irLearnMode == 0;
            }
        });
        assertFalse(advanced.findViewById(R.id.interfaceLL).isShown());
        assertSentOver(wifi, 71, 72);
    }

    @Test
    public void powerSourceOverLan() throws Exception {
        powerSource(HOME);
    }

    @Test
    public void powerSourceOverCloud() throws Exception {
        powerSource(AWAY);
    }

    /** The developer row (a long press on the title) picks how the IR is picked up: TSCOP is learning mode 1. */
    private void irPickup(String wifi) throws Exception {
        AdvanceSettingsActivity advanced = advanced(wifi);
        developerRow(advanced);
        pick(advanced, R.id.irBySP, "TSCOP");
        waitForToast();
        assertEquals(1, device.irLearnMode);
        assertEquals(1, PrefManager.getMyIntPref(app, key + "72"));
        assertSentOver(wifi, 72);
    }

    @Test
    public void irPickupOverLan() throws Exception {
        irPickup(HOME);
    }

    @Test
    public void irPickupOverCloud() throws Exception {
        irPickup(AWAY);
    }

    /** The sampling period the user picks is sent as the module's frequency and kept once it acknowledges. */
    private void samplingFrequency(String wifi) throws Exception {
        AdvanceSettingsActivity advanced = advanced(wifi);
        developerRow(advanced);
        assertEquals("60", ((Spinner) advanced.findViewById(R.id.frequencySP)).getSelectedItem());
        pick(advanced, R.id.frequencySP, "90");
        waitForToast();
        assertEquals(90, device.frequency);
        assertEquals(3, PrefManager.getMyIntPref(app, key + "50"));
        assertSentOver(wifi, 50);
    }

    @Test
    public void samplingFrequencyOverLan() throws Exception {
        samplingFrequency(HOME);
    }

    @Test
    public void samplingFrequencyOverCloud() throws Exception {
        samplingFrequency(AWAY);
    }

    /** With the module on the AC's USB port, the AC's own remote is switched off and on again. */
    private void physicalRemote(String wifi) throws Exception {
        device.irLearnMode = 1;
        AdvanceSettingsActivity advanced = advanced(wifi);
        assertFalse(toggle(advanced, R.id.disableRemoteToggle));
        advanced.findViewById(R.id.disableRemoteToggleLL).performClick();
        waitForToast();
        assertEquals(1, device.disableRemoteFlag);
        assertTrue(toggle(advanced, R.id.disableRemoteToggle));
        assertEquals(1, PrefManager.getMyIntPref(app, key + "82"));
        advanced.findViewById(R.id.disableRemoteToggleLL).performClick();
        waitForToast();
        assertEquals(0, device.disableRemoteFlag);
        assertSentOver(wifi, 82);
    }

    @Test
    public void physicalRemoteOverLan() throws Exception {
        physicalRemote(HOME);
    }

    @Test
    public void physicalRemoteOverCloud() throws Exception {
        physicalRemote(AWAY);
    }

    /** The AC powers on again after an outage. */
    private void powerOnBehaviour(String wifi) throws Exception {
        AdvanceSettingsActivity advanced = advanced(wifi);
        advanced.findViewById(R.id.powerOnToggleLL).performClick();
        waitForToast();
        assertEquals(1, device.powerOnFlag);
        assertTrue(toggle(advanced, R.id.powerOnToggle));
        assertEquals(1, PrefManager.getMyIntPref(app, key + "80"));
        assertSentOver(wifi, 80);
    }

    @Test
    public void powerOnBehaviourOverLan() throws Exception {
        powerOnBehaviour(HOME);
    }

    @Test
    public void powerOnBehaviourOverCloud() throws Exception {
        powerOnBehaviour(AWAY);
    }

    /** A 2 s call timeout, back on the main screen, holds an option change that long before it reaches the AC. */
    @Test
    public void commandDebounce() throws Exception {
        AdvanceSettingsActivity advanced = advanced(HOME);
        pick(advanced, R.id.callTimeoutSP, "2");
        assertEquals(10, PrefManager.getMyIntPref(app, "CallTimeout"));
        back(advanced);

        final String before = device.irData;
        main.findViewById(R.id.evaporateCleanOptionToggleLL).performClick();
        Phone.idle(1500);
        assertEquals(before, device.irData);
        Phone.waitFor(new Phone.Condition() {
            @Override
            public boolean holds() {
                return !device.irData.equals(before);
            }
        });
    }

    /** "Reconfigure device" warns first (CANCEL keeps all), then resets the module and removes the AC from the account. */
    private void factoryReset(String wifi) throws Exception {
        device.routerSsid = HOME;
        device.powerOnFlag = 1;
        AdvanceSettingsActivity advanced = advanced(wifi);
        advanced.findViewById(R.id.reconfigureDeviceLL).performClick();
        assertEquals("The device will be deleted from this account and it will be factory reset.", Phone.customDialogText(R.id.detailTV));
        ShadowDialog.getLatestDialog().findViewById(R.id.leftTV).performClick();
        Phone.idle(1000);
        assertNull(shadowOf(advanced).peekNextStartedActivity());
        assertEquals(HOME, device.routerSsid);

        advanced.findViewById(R.id.reconfigureDeviceLL).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rightTV).performClick();
        Activity next = Phone.follow(advanced, 5000);
        assertEquals(MainActivity.class, next.getClass());
        Phone.waitFor(new Phone.Condition() {
            @Override
            public boolean holds() {
                return device.routerSsid == null;
            }
        });
        assertEquals(0, device.powerOnFlag);
        assertSentOver(wifi, 245);
        Phone.waitFor(new Phone.Condition() {
            @Override
            public boolean holds() {
                return !cloud.groups.get(Home.USER_ID).containsKey(Home.GROUP_ID);
            }
        });
    }

    @Test
    public void factoryResetOverLan() throws Exception {
        factoryReset(HOME);
    }

    @Test
    public void factoryResetOverCloud() throws Exception {
        factoryReset(AWAY);
    }

    /**
     * An AC that stops answering (the user away, the AC unplugged): its settings, opened again, still show
     * the firmware read before; it is neither reset nor removed.
     */
    @Test
    public void silentDevice() throws Exception {
        back(advanced(AWAY));
        CloudSocket.devicePort = 1;
        main.findViewById(R.id.advanceSettingLL).performClick();
        AdvanceSettingsActivity advanced = (AdvanceSettingsActivity) Phone.follow(main, 2000);
        assertEquals(Device.VERSION, text(advanced, R.id.cVersionTV));
        // Its heartbeats go unanswered until the app counts it as gone.
        for (int i = 0; i < 60 && app.isDeviceConnected(); i++) {
            Phone.idle(1000);
        }
        assertFalse(app.isDeviceConnected());
        assertEquals(Device.VERSION, text(advanced, R.id.cVersionTV));
        advanced.findViewById(R.id.reconfigureDeviceLL).performClick();
        assertEquals("Device not connected. Please try again.", Phone.waitForAlert());
        assertFalse(sentOverCloud(245));
        assertEquals(0, group().getIsDeleted());
    }

    /** A new model entered by its bar code is saved to the cloud, and the settings screen opens again. */
    @Test
    public void changeModel() throws Exception {
        AdvanceSettingsActivity advanced = advanced(HOME);
        advanced.findViewById(R.id.reconfigureAcModelLL).performClick();
        Activity models = Phone.follow(advanced, 2000);
        assertEquals(AcModelSelectionDashboardActivity.class, models.getClass());
        models.findViewById(R.id.enterQrCodeBT).performClick();
        Activity code = Phone.follow(models, 2000);
        assertEquals(AcSelectionByEnterBarCodeActivity.class, code.getClass());
        Phone.type(code, R.id.enterQrCodeET, "SRXAEH-0417");
        code.findViewById(R.id.doneBT).performClick();
        Dialog found = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) found.findViewById(R.id.scanResultTV)).getText().toString().startsWith("Your Enter AC Model : "));
        found.findViewById(R.id.ok).performClick();
        Activity again = Phone.follow(code, 10000);
        assertEquals(AdvanceSettingsActivity.class, again.getClass());
        JSONObject ac = cloud.groups.get(Home.USER_ID).get(Home.GROUP_ID).getJSONArray("devices").getJSONObject(0);
        assertEquals("SRXAEH", ac.getString("qr_code"));
        assertEquals("SRXAEH", appliance().getQrCode());
    }

    /** The AC's location moves to where the phone now is, in the cloud and on the phone. */
    @Test
    public void changeLocation() throws Exception {
        AdvanceSettingsActivity advanced = advanced(HOME);
        Location there = new Location(LocationManager.GPS_PROVIDER);
        there.setLatitude(31.4697);
        there.setLongitude(74.2728);
        there.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(there);
        AcLocationMapsActivity map = map(advanced);
        assertEquals("EDIT AC LOCATION", text(map, R.id.tittleTV));
        JSONObject ac = next(map);
        assertEquals(31.4697, ac.getDouble("appliance_latitude"), 1e-6);
        assertEquals(74.2728, ac.getDouble("appliance_longitude"), 1e-6);
        assertEquals(31.4697, appliance().getApplianceLatitude(), 1e-6);
    }

    /** A drag moves the map with the finger; Next keeps the new centre, named by the phone's geocoder. */
    @Test
    public void dragLocation() throws Exception {
        AcLocationMapsActivity map = map(advanced(HOME));
        GoogleMap google = googleMap(map);
        LatLng start = google.getCameraPosition().target;
        View view = map.getSupportFragmentManager().findFragmentById(R.id.mapView).getView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 3f;
        long down = SystemClock.uptimeMillis();
        float[][] path = {{0, 0}, {-100, 50}, {-200, 100}, {-200, 100}};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < path.length; i++) {
            map.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, actions[i], x + path[i][0], y + path[i][1], 0));
        }
        Point moved = google.getProjection().toScreenLocation(start);
        assertEquals(view.getWidth() / 2 - 200, moved.x, 1);
        assertEquals(view.getHeight() / 2 + 100, moved.y, 1);
        LatLng centre = google.getCameraPosition().target;
        Phone.idle(2000);
        JSONObject ac = next(map);
        assertEquals(centre.latitude, ac.getDouble("appliance_latitude"), 1e-6);
        assertEquals(centre.longitude, ac.getDouble("appliance_longitude"), 1e-6);
        assertEquals("Liberty Market Lahore", ac.getString("appliance_location"));
    }

    /** Typing part of a place's name lists it; picking it moves the map there, and Next keeps it. */
    @Test
    public void searchLocation() throws Exception {
        AcLocationMapsActivity map = map(advanced(HOME));
        GoogleMap google = googleMap(map);
        AutoCompleteTextView search = map.findViewById(R.id.autoCompleteTV);
        // The shown screen's window has the focus, as on a phone; the user taps the search box.
        ((ShadowViewRootImpl) Shadow.extract(map.getWindow().getDecorView().getViewRootImpl())).callWindowFocusChanged(true);
        search.requestFocus();
        search.setText("fai");
        Phone.waitFor(() -> search.isPopupShowing());
        assertEquals(1, search.getAdapter().getCount());
        assertEquals("Faisal Mosque, Islamabad", search.getAdapter().getItem(0));
        // The user taps the listed place in the field's drop-down.
        shadowOf(((ListPopupWindow) ReflectionHelpers.getField(search, "mPopup")).getListView()).performItemClick(0);
        Phone.waitFor(() -> google.getCameraPosition().target.equals(new LatLng(33.7295, 73.0373)));
        JSONObject ac = next(map);
        assertEquals(33.7295, ac.getDouble("appliance_latitude"), 1e-6);
        assertEquals(73.0373, ac.getDouble("appliance_longitude"), 1e-6);
        assertEquals("Faisal Mosque, Islamabad", ac.getString("appliance_location"));
    }

    /** The location can't be changed while the phone is offline. */
    @Test
    public void changeLocationOffline() throws Exception {
        AdvanceSettingsActivity advanced = advanced(HOME);
        Phone.offline();
        advanced.findViewById(R.id.reconfigureLocationLL).performClick();
        assertEquals("No Internet Connection found, Please Connect to internet first.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(advanced).peekNextStartedActivity());
    }

    /** The developer row's delete wipes every AC, group and schedule kept on the phone, and Main opens. */
    @Test
    public void deleteLocalData() throws Exception {
        AdvanceSettingsActivity advanced = advanced(HOME);
        assertFalse(advanced.findViewById(R.id.deleteAllLL).isShown());
        developerRow(advanced);
        advanced.findViewById(R.id.deleteAllLL).performClick();
        Realm realm = Realm.getDefaultInstance();
        assertEquals(0, realm.where(ApplianceInfoDetailStruct.class).count());
        assertEquals(0, realm.where(ApplianceGroupInfoStruct.class).count());
        assertEquals(0, realm.where(ApplianceScheduledInfoStruct.class).count());
        assertEquals(MainActivity.class, Phone.follow(advanced, 2000).getClass());
        assertTrue(cloud.groups.get(Home.USER_ID).containsKey(Home.GROUP_ID));
    }

    /** The filter-cleaning and maintenance-call screens open from their rows and switch on. */
    @Test
    public void filterCleaningAndMaintenanceScreens() throws Exception {
        AdvanceSettingsActivity advanced = advanced(HOME);
        advanced.findViewById(R.id.filterCleaningLL).performClick();
        Activity filter = Phone.follow(advanced, 2000);
        assertEquals(FilterCleaningIndicatorActivity.class, filter.getClass());
        assertTrue(Phone.texts(filter).contains("1 Day"));
        filter.findViewById(R.id.actionBarToggleView).performClick();
        assertTrue(toggle(filter, R.id.actionbarTB));
        advanced.findViewById(R.id.autoMaintenanceLL).performClick();
        Activity maintenance = Phone.follow(advanced, 2000);
        assertEquals(AutoMaintenanceCallActivity.class, maintenance.getClass());
        maintenance.findViewById(R.id.actionBarToggleView).performClick();
        assertTrue(toggle(maintenance, R.id.actionbarTB));
    }

    // ------------------------------------------------ the user's steps ------------------------------------------------

    /**
     * The phone on the given Wi-Fi, the user signs in, waits for the AC to connect, and opens the Option tab and its
     * Advanced settings; returns that screen once it has read the module's settings.
     */
    private AdvanceSettingsActivity advanced(String wifi) throws Exception {
        app = Phone.setUp(wifi);
        main = Home.signIn(app, cloud, device);
        Phone.waitFor(new Phone.Condition() {
            @Override
            public boolean holds() {
                return app.isDeviceConnected();
            }
        });
        main.findViewById(R.id.ll_bot_2).performClick();
        Phone.idle(300);
        main.findViewById(R.id.advanceSettingLL).performClick();
        opened = shadowOf(main).peekNextStartedActivityForResult();
        final AdvanceSettingsActivity advanced = (AdvanceSettingsActivity) Phone.follow(main, 2000);
        Phone.waitFor(new Phone.Condition() {
            @Override
            public boolean holds() {
                return PrefManager.getMyIntPref(app, key + "80") != -1;
            }
        });
        Phone.idle(300);
        ShadowToast.reset();
        return advanced;
    }

    /** The AC location's row opens the map. */
    private static AcLocationMapsActivity map(Activity advanced) {
        advanced.findViewById(R.id.reconfigureLocationLL).performClick();
        Activity map = Phone.follow(advanced, 2000);
        assertEquals(AcLocationMapsActivity.class, map.getClass());
        return (AcLocationMapsActivity) map;
    }

    /** The map once it shows the phone's place. */
    private static GoogleMap googleMap(AcLocationMapsActivity map) {
        GoogleMap[] ready = new GoogleMap[1];
        ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.mapView)).getMapAsync(google -> ready[0] = google);
        Phone.waitFor(() -> ready[0] != null && ready[0].getCameraPosition().zoom == 17);
        return ready[0];
    }

    /** Next saves the spot; returns the AC as the cloud then keeps it. */
    private JSONObject next(Activity map) throws Exception {
        map.findViewById(R.id.nextBT).performClick();
        Phone.waitFor(() -> map.isFinishing());
        return cloud.groups.get(Home.USER_ID).get(Home.GROUP_ID).getJSONArray("devices").getJSONObject(0);
    }

    /** Back from the settings to the main screen, which gets the screen's result. */
    private void back(Activity advanced) {
        advanced.findViewById(R.id.backLL).performClick();
        assertTrue(advanced.isFinishing());
        shadowOf(main).receiveResult(opened.intent, shadowOf(advanced).getResultCode(), shadowOf(advanced).getResultIntent());
        Phone.idle(500);
    }

    /** A long press on the title shows the developer row. */
    private static void developerRow(Activity advanced) {
        advanced.findViewById(R.id.longPress).performLongClick();
        Phone.idle(300);
        assertTrue(advanced.findViewById(R.id.developerLL).isShown());
    }

    /** Picks the entry with the given text from the spinner's list, as its drop-down does. */
    private static void pick(Activity activity, int spinnerId, String entry) {
        AppCompatSpinner spinner = (AppCompatSpinner) activity.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(entry)) {
                spinner.setSelection(i);
                Phone.idle(300);
                return;
            }
        }
        throw new AssertionError(entry + " is not offered");
    }

    /** Waits for the module's acknowledgement, "Setting Applied", and clears it for the next one. */
    private static void waitForToast() {
        Phone.waitFor(new Phone.Condition() {
            @Override
            public boolean holds() {
                return "Setting Applied".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        ShadowToast.reset();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean toggle(Activity activity, int id) {
        return ((ShSwitchView) activity.findViewById(id)).isOn();
    }

    /** The commands went through the cloud's WebSocket when the phone was away, and straight to the AC at home. */
    private static void assertSentOver(String wifi, int... cmds) {
        for (int cmd : cmds) {
            assertEquals("cmd " + cmd + " through the cloud", wifi.equals(AWAY), sentOverCloud(cmd));
        }
    }

    private static boolean sentOverCloud(int cmd) {
        for (JSONObject message : CloudSocket.received) {
            if (message.optInt("cmd") == cmd) {
                return true;
            }
        }
        return false;
    }

    private ApplianceInfoDetailStruct appliance() {
        Realm realm = Realm.getDefaultInstance();
        return realm.where(ApplianceInfoDetailStruct.class).equalTo("realmApplianceID", Home.DEVICE_ID).findFirst();
    }

    private ApplianceGroupInfoStruct group() {
        Realm realm = Realm.getDefaultInstance();
        return realm.where(ApplianceGroupInfoStruct.class).equalTo("realmGroupID", Home.GROUP_ID).findFirst();
    }
}
