package com.telneza.smartac;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.curiologix.pelirlib.IRManager;
import com.telneza.smartac.activities.AcModelSelectionDashboardActivity;
import com.telneza.smartac.activities.AdvanceSettingsActivity;
import com.telneza.smartac.activities.DevicesSelectionActivity;
import com.telneza.smartac.activities.MainActivity;
import com.telneza.smartac.activities.SharedDetailActivity;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.PrefManager;

import androidx.test.platform.app.InstrumentationRegistry;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.CloudSocket;
import standin.Device;
import standin.Weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Controlling the AC from the main screen: each job starts at the launcher as a
 * user with one AC (or the home a test sets up) signs in, and runs over the LAN (the phone on the AC's home router),
 * over the cloud's WebSocket (the phone on another network) or on the AC's own Wi-Fi (direct mode), against the cloud
 * and AC device stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlJobsTest extends WithStandIns {

    private static final String LAN = "Available LAN";
    private static final String CLOUD = "Available CLOUD";

    private MyApplication app;
    private MainActivity main;

    /** Over the LAN: the beacons give the AC's address, the link and its heartbeat run on TCP; a lost AC is noticed. */
    @Test
    public void liveLinkOverLan() throws Exception {
        home("HomeWiFi", LAN, null);
        assertEquals(Device.LAN_IP, app.discoveryManager.getIpAddrForMacAddr(device.mac));
        assertEquals("30", text(R.id.roomTempTV));
        assertEquals("Humidity: 65%", text(R.id.roomHumidityTV));
        waitForProbes(device.received, count(device.received, 48) + 2);
        assertEquals(0, count(CloudSocket.received, 48));

        device.unplugged = true;
        Phone.idle(12000);
        waitForStatus("Device Not Available");
        device.unplugged = false;
        waitForStatus(LAN);
    }

    /** Over the cloud: the phone is on another network, so the link and its heartbeat run through the cloud's WebSocket. */
    @Test
    public void liveLinkOverCloud() throws Exception {
        home("OfficeWiFi", CLOUD, null);
        assertEquals("30", text(R.id.roomTempTV));
        waitForProbes(CloudSocket.received, count(CloudSocket.received, 48) + 2);
        assertEquals(count(CloudSocket.received, 48), count(device.received, 48));
    }

    /**
     * In direct mode: on the module's own Wi-Fi the link runs to its access point; once the AC is lost the
     * screen says so, and neither that label nor the power button can do anything.
     */
    @Test
    public void directMode() throws Exception {
        home(device.ssid(), "Available D-Mode", new Home.Change() {
            @Override
            public void apply(JSONObject group) throws Exception {
                group.getJSONArray("devices").getJSONObject(0).put("connection_mode", 1);
            }
        });
        assertTrue(!shown(R.id.deviceNotAvailableTV));
        turnOn();
        device.unplugged = true;
        Phone.idle(12000);
        waitForStatus("Device Not Available");
        assertTrue(shown(R.id.deviceNotAvailableTV));
        String notConnected = "The AC is not connected. Connect to its Wi-Fi to control it in direct mode.";
        main.findViewById(R.id.deviceNotAvailableTV).performClick();
        assertEquals(notConnected, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        int sent = count(device.received, 64);
        main.findViewById(R.id.shutDownIV).performClick();
        assertEquals(notConnected, ShadowToast.getTextOfLatestToast());
        assertTrue("no confirmation", ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        Phone.idle(1500);
        assertEquals(sent, count(device.received, 64));
    }

    /** The powered-off AC turns on with one tap; turning it off asks first. */
    @Test
    public void powerOnAndOff() throws Exception {
        home("HomeWiFi", LAN, null);
        assertTrue(shown(R.id.shutDownParentIV));
        turnOn();
        assertTrue(shown(R.id.tempParentRL));
        assertEquals(1, cloudMode().getInt("status"));
        assertEquals("Settings Applied", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.shutDownIV).performClick();
        assertEquals("Are you sure to turn down Living room", Phone.customDialogText(R.id.detailTV));
        ShadowDialog.getLatestDialog().findViewById(R.id.rightTV).performClick();
        waitForIr("powerOnOff", 0);
        assertTrue(shown(R.id.shutDownParentIV));
        waitForCloud("status", 0);
    }

    /**
     * Over the LAN: temperature (up to the model's 32), mode, fan and swing go to the AC as IR data (cmd 64), one
     * command for a burst of taps, and to the cloud; the model's locks hold.
     */
    @Test
    public void changeSettingsOverLan() throws Exception {
        home("HomeWiFi", LAN, null);
        turnOn();
        int sent = count(device.received, 64);
        for (int i = 24; i <= 32; i++) {
            main.findViewById(R.id.incrementTempIV).performClick();
        }
        main.findViewById(R.id.fanHighTextV).performClick();
        main.findViewById(R.id.swingManualTextV).performClick();
        waitForIr("setTemperature", 32);
        assertEquals(sent + 1, count(device.received, 64));
        JSONObject state = ir(device.irData);
        assertEquals(1, state.getInt("fanSpeed"));
        assertEquals(1, state.getInt("swingVertical"));
        assertEquals("32°", text(R.id.temperatureTV));
        waitForCloud("mode_temprature", 32);
        assertEquals(2, cloudMode().getInt("fan_speed"));
        assertEquals(2, cloudMode().getInt("swing"));
        assertEquals(0, count(CloudSocket.received, 64));

        // This model has no heat: its heat button is covered, and a tap on it says so.
        assertTrue(shown(R.id.heatLayerView));
        main.findViewById(R.id.heatLayerView).performClick();
        assertEquals("Heat not supported to this model.", ShadowToast.getTextOfLatestToast());
        // In dry mode its fan runs low and can't be changed.
        main.findViewById(R.id.operationDryIconV).performClick();
        waitForIr("operationMode", 2);
        assertEquals(3, ir(device.irData).getInt("fanSpeed"));
        assertTrue(shown(R.id.fanTransView));
    }

    /** Over the cloud: the IR command goes through the cloud's WebSocket to the AC. */
    @Test
    public void changeSettingsOverCloud() throws Exception {
        home("OfficeWiFi", CLOUD, null);
        turnOn();
        main.findViewById(R.id.decrementTempIV).performClick();
        waitForIr("setTemperature", 23);
        JSONObject command = last(CloudSocket.received, 64);
        assertEquals(device.irData, command.getJSONObject("data").getString("ir_data"));
        assertEquals("902", command.getString("deviceId"));
        waitForCloud("mode_temprature", 23);
    }

    /** A change made while the AC can't be reached waits, and is sent once the AC is back rather than the AC's older state. */
    @Test
    public void changeWithoutLinkIsSentLater() throws Exception {
        home("HomeWiFi", LAN, null);
        turnOn();
        device.unplugged = true;
        Phone.idle(12000);
        waitForStatus("Device Not Available");
        main.findViewById(R.id.incrementTempIV).performClick();
        Phone.idle(1500);
        assertEquals("Waiting for the connection. The change is saved and will be sent when the AC is online.",
                ShadowToast.getTextOfLatestToast());
        assertEquals(24, ir(device.irData).getInt("setTemperature"));
        device.unplugged = false;
        waitForIr("setTemperature", 25);
    }

    /**
     * Opening the Mode tab loads the AC's state and favourites from the cloud (here a favourite saved on the
     * user's other phone); the tab shows them when it is drawn again.
     */
    @Test
    public void stateLoadsFromCloud() throws Exception {
        home("HomeWiFi", LAN, null);
        cloud.groups.get(Home.USER_ID).get(Home.GROUP_ID).getJSONArray("favourite").put(new JSONObject()
                .put("favourite_id", 77).put("realmFavID", 11500000000077L).put("group_id", 903)
                .put("realmGroupID", Home.GROUP_ID).put("operation_mode", 3).put("mode_temprature", 26).put("fan_speed", 4)
                .put("swing", 2).put("status", 1));
        main.findViewById(R.id.ll_bot_2).performClick();
        Phone.idle(500);
        modeTab();
        main.findViewById(R.id.ll_bot_1).performClick();
        Phone.idle(500);
        assertTrue(shown(R.id.favValues1LL));
        assertEquals("26", text(R.id.favTemp1TV));
        assertEquals("Dry / Low", text(R.id.favSetting1TV));
    }

    /** Over the cloud: the room panel's refresh asks the AC (cmd 0x30) through the cloud and shows its reading. */
    @Test
    public void roomTemperature() throws Exception {
        home("OfficeWiFi", CLOUD, null);
        final int probes = count(CloudSocket.received, 48);
        main.findViewById(R.id.roomRefreshLL).performClick();
        Phone.waitFor(new Phone.Condition() {
            @Override
            public boolean holds() {
                return count(CloudSocket.received, 48) > probes && !shown(R.id.roomIndicator);
            }
        });
        assertEquals("30", text(R.id.roomTempTV));
        assertEquals("Humidity: 65%", text(R.id.roomHumidityTV));
        assertTrue(text(R.id.roomRealFeelTV).startsWith("Feels Like: "));
    }

    /**
     * The Mode tab shows the outside weather of the city the AC is in (the phone's geocoder names it), as the
     * weather service gives it; the panel asks again.
     */
    @Test
    public void outsideWeather() throws Exception {
        home("HomeWiFi", LAN, new Home.Change() {
            @Override
            public void apply(JSONObject group) throws Exception {
                group.getJSONArray("devices").getJSONObject(0).put("appliance_latitude", 24.85).put("appliance_longitude", 67.01);
            }
        });
        assertEquals("Karachi", Weather.asked.get(0));
        final int asked = Weather.asked.size();
        main.findViewById(R.id.cityRefreshLL).performClick();
        Phone.waitFor(new Phone.Condition() {
            @Override
            public boolean holds() {
                return Weather.asked.size() > asked && !shown(R.id.cityIndicator) && shown(R.id.cityStatusIconV);
            }
        });
        assertEquals("Karachi", Weather.asked.get(asked));
        JSONObject karachi = weather("Karachi").getJSONObject("main");
        assertEquals("Outside (Karachi)", text(R.id.cityNameTV));
        assertEquals(String.format("%.0f", karachi.getDouble("temp")), text(R.id.cityTempTV));
        assertEquals("Humidity: " + karachi.getInt("humidity") + "%", text(R.id.cityHumidityTV));
    }

    /** Favourites are added (five at most), applied and deleted, on the phone and in the cloud. */
    @Test
    public void favouriteSettings() throws Exception {
        home("HomeWiFi", LAN, null);
        turnOn();
        for (int i = 1; i <= 5; i++) {
            main.findViewById(R.id.addToFavLL).performClick();
            waitForFavourites(i);
        }
        assertEquals("24", text(R.id.favTemp5TV));
        assertEquals("Cool / Auto", text(R.id.favSetting5TV));
        main.findViewById(R.id.addToFavLL).performClick();
        assertEquals("You cannot set more than 5 mode as favorite", Phone.alert());
        Phone.idle(1000);
        assertEquals(5, favourites().length());

        main.findViewById(R.id.incrementTempIV).performClick();
        waitForIr("setTemperature", 25);
        main.findViewById(R.id.favValues2LL).performClick();
        waitForIr("setTemperature", 24);
        assertEquals("24°", text(R.id.temperatureTV));

        main.findViewById(R.id.favValues1LL).performLongClick();
        assertEquals("Are you sure you want to delete this item?", Phone.customDialogText(R.id.detailTV));
        ShadowDialog.getLatestDialog().findViewById(R.id.rightTV).performClick();
        waitForFavourites(4);
        Phone.idle(500);
        assertTrue(!shown(R.id.favValues5LL));
    }

    /** Over the LAN: the AC's own remote changes it; the screen follows the last IR the module heard (cmd 0x4F). */
    @Test
    public void followsTheRemoteOverLan() throws Exception {
        home("HomeWiFi", LAN, null);
        followsTheRemote(device.received);
    }

    /** Over the cloud: the last IR comes through the cloud's WebSocket. */
    @Test
    public void followsTheRemoteOverCloud() throws Exception {
        home("OfficeWiFi", CLOUD, null);
        followsTheRemote(CloudSocket.received);
    }

    private void followsTheRemote(List<JSONObject> path) throws Exception {
        turnOn();
        int asked = count(path, 79);
        device.remote(new JSONObject(new IRManager().encodeRemoteIrData(new JSONObject().put("remoteId", 1).put("powerOnOff", 1)
                .put("setTemperature", 18).put("operationMode", 1).put("fanSpeed", 3).put("swingVertical", 1).toString()))
                .getString("encodedIrData"));
        Phone.waitFor(new Phone.Condition() {
            @Override
            public boolean holds() {
                return "18°".equals(text(R.id.temperatureTV));
            }
        });
        assertTrue(count(path, 79) > asked);
    }

    /** Over the cloud: the Options tab shows the toggles the model has while the AC is on; they go to the AC and the cloud. */
    @Test
    public void optionToggles() throws Exception {
        home("OfficeWiFi", CLOUD, null);
        main.findViewById(R.id.ll_bot_2).performClick();
        Phone.idle(1500);
        assertTrue(!shown(R.id.turboOptionLL) && !shown(R.id.displayOptionLL) && shown(R.id.evaporateCleanOptionLL));
        modeTab();
        turnOn();
        main.findViewById(R.id.ll_bot_2).performClick();
        Phone.idle(1500);
        assertTrue(shown(R.id.turboOptionLL) && shown(R.id.displayOptionLL) && !shown(R.id.naturalOptionLL));

        main.findViewById(R.id.turboOptionToggleLL).performClick();
        waitForIr("turboOnOff", 1);
        waitForCloud("turbo", 1);
        // This model's display button flips the display: the AC gets the display on, then off.
        final int sent = count(device.received, 64);
        main.findViewById(R.id.displayOptionToggleLL).performClick();
        Phone.waitFor(new Phone.Condition() {
            @Override
            public boolean holds() {
                return count(device.received, 64) == sent + 2;
            }
        });
        List<JSONObject> commands = device.received.subList(device.received.size() - 2, device.received.size());
        assertEquals(1, ir(commands.get(0).getJSONObject("data").getString("ir_data")).getInt("displayOnOff"));
        assertEquals(0, ir(commands.get(1).getJSONObject("data").getString("ir_data")).getInt("displayOnOff"));
    }

    /** A vertical swing position picked on the Options tab goes to the AC and the cloud; this model has no horizontal one. */
    @Test
    public void swingPositions() throws Exception {
        home("HomeWiFi", LAN, null);
        turnOn();
        main.findViewById(R.id.ll_bot_2).performClick();
        // The tab listens to its spinners a second after it has set them up.
        Phone.waitFor(new Phone.Condition() {
            @Override
            public boolean holds() {
                return main.optionViewsHolder.isItemSelected;
            }
        });
        assertTrue(!shown(R.id.horizontalSwingLL));
        Spinner positions = (Spinner) main.findViewById(R.id.verticalSwingSP);
        assertEquals("Position 2", positions.getAdapter().getItem(3).toString());
        positions.setSelection(3);
        waitForIr("swingVertical", 4);
        waitForCloud("vertical_swing", 4);
        assertEquals(2, cloudMode().getInt("swing"));
    }

    /** Sharing opens from the Options tab. */
    @Test
    public void openSharing() throws Exception {
        home("HomeWiFi", LAN, null);
        main.findViewById(R.id.ll_bot_2).performClick();
        Phone.idle(1500);
        main.findViewById(R.id.sharedLL).performClick();
        Phone.waitFor(main, SharedDetailActivity.class);
    }

    /** Advanced settings open from the Options tab, for a result. */
    @Test
    public void openAdvancedSettings() throws Exception {
        home("HomeWiFi", LAN, null);
        main.findViewById(R.id.ll_bot_2).performClick();
        Phone.idle(1500);
        main.findViewById(R.id.advanceSettingLL).performClick();
        Phone.waitFor(main, AdvanceSettingsActivity.class);
        assertEquals(1024, shadowOf(main).getNextStartedActivityForResult().requestCode);
    }

    /**
     * With two ACs, the title picks the one to control and the link follows it. The app starts on the first by
     * name, the bedroom's, whose module (on the LAN only) is not on.
     */
    @Test
    public void switchBetweenAcs() throws Exception {
        JSONObject bedroom = Home.ac(1, "Bedroom");
        bedroom.getJSONArray("devices").getJSONObject(0).put("connection_mode", 2);
        app = Phone.setUp("HomeWiFi");
        main = Home.signIn(app, cloud, device, bedroom);
        assertEquals("Bedroom", text(R.id.tittleActionBarTV));
        main.findViewById(R.id.tittleActionBarTV).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Devices", shadowOf(picker).getTitle().toString());
        assertEquals("Living room", picker.getListView().getAdapter().getItem(1).toString());
        shadowOf(picker).clickOnItem(1);
        assertEquals("Living room", text(R.id.tittleActionBarTV));
        assertEquals(Home.GROUP_ID, PrefManager.getMyLongPref(app, "LastRealmGroupID"));
        waitForStatus(LAN);
        assertEquals("30", text(R.id.roomTempTV));

        main.findViewById(R.id.tittleActionBarTV).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("Bedroom", text(R.id.tittleActionBarTV));
        assertEquals(bedroom.getLong("realmGroupID"), PrefManager.getMyLongPref(app, "LastRealmGroupID"));
        Phone.idle(3000);
        assertFalse(status().startsWith("Available"));
        assertEquals("--", text(R.id.roomTempTV));
    }

    /** With one AC there is nothing to switch to. */
    @Test
    public void switchNeedsASecondAc() throws Exception {
        home("HomeWiFi", LAN, null);
        main.findViewById(R.id.tittleActionBarTV).performClick();
        assertEquals("You have added 1 device yet.", Phone.alert());
    }

    /** An AC whose setup stopped before its model was picked shows as incomplete; its panel continues the setup. */
    @Test
    public void continueIncompleteSetup() throws Exception {
        JSONObject bedroom = Home.ac(1, "Bedroom");
        bedroom.getJSONArray("devices").getJSONObject(0).put("segment", 1);
        app = Phone.setUp("HomeWiFi");
        main = Home.signIn(app, cloud, device, bedroom);
        assertEquals("INCOMPLETE DEVICE", text(R.id.tittleActionBarTV));
        assertEquals("A0B1C2D3E501 configured with Wi-Fi HomeWiFi", text(R.id.devicePlusRouterNameTV));
        main.findViewById(R.id.groupSettingLL).performClick();
        Phone.waitFor(main, AcModelSelectionDashboardActivity.class);
    }

    /** A home without an AC offers to add the first one. */
    @Test
    public void addFirstDevice() throws Exception {
        app = Phone.setUp("HomeWiFi");
        main = Home.signIn(app, cloud, device, new Home.Change() {
            @Override
            public void apply(JSONObject group) throws Exception {
                group.put("devices", new JSONArray());
                cloud.schedules.get(Home.USER_ID).clear();
            }
        });
        assertEquals("ADD DEVICE", text(R.id.tittleActionBarTV));
        main.findViewById(R.id.addDeviceTV).performClick();
        Phone.waitFor(main, DevicesSelectionActivity.class);
    }

    /**
     * Three minutes after the user leaves the app, its process exits; coming back sooner keeps it. (The exit is
     * stopped at System.exit, so that the test run goes on.)
     */
    @Test
    public void exitsAfterThreeMinutesInTheBackground() throws Exception {
        home("HomeWiFi", LAN, null);
        Instrumentation phone = InstrumentationRegistry.getInstrumentation();
        phone.callActivityOnPause(main);
        phone.callActivityOnStop(main);
        shadowOf(Looper.getMainLooper()).idleFor(170, TimeUnit.SECONDS);
        phone.callActivityOnRestart(main);
        phone.callActivityOnStart(main);
        phone.callActivityOnResume(main);
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);
        assertFalse(main.isFinishing());

        phone.callActivityOnPause(main);
        phone.callActivityOnStop(main);
        SecurityManager exits = new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkPermission(Permission permission, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        };
        String exit = null;
        System.setSecurityManager(exits);
        try {
            shadowOf(Looper.getMainLooper()).idleFor(179, TimeUnit.SECONDS);
            assertFalse(main.isFinishing());
            shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        } catch (RuntimeException e) {
            for (Throwable t = e; t != null && exit == null; t = t.getCause()) {
                exit = t instanceof SecurityException ? t.getMessage() : null;
            }
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals("exit 0", exit);
        assertTrue(main.isFinishing());
    }

    // ------------------------------------------------ helpers ------------------------------------------------

    /** The phone on the given Wi-Fi network; the user signs in and the main screen links to the AC with the given label. */
    private void home(String ssid, String label, Home.Change change) throws Exception {
        app = Phone.setUp(ssid);
        main = Home.signIn(app, cloud, device, change);
        Phone.waitFor(new Phone.Condition() {
            @Override
            public boolean holds() {
                return cloud.calls.contains("devices/get-modes");
            }
        });
        waitForStatus(label);
    }

    /** Opens the Mode tab and waits for the AC's state that the tab loads from the cloud. */
    private void modeTab() {
        final int loads = Collections.frequency(cloud.calls, "devices/get-modes");
        main.findViewById(R.id.ll_bot_1).performClick();
        Phone.waitFor(new Phone.Condition() {
            @Override
            public boolean holds() {
                return Collections.frequency(cloud.calls, "devices/get-modes") > loads;
            }
        });
        Phone.idle(1000);
    }

    /** Taps the powered-off AC on and waits until the AC has it. */
    private void turnOn() throws Exception {
        main.findViewById(R.id.shutDownParentIV).performClick();
        waitForIr("powerOnOff", 1);
        Phone.idle(500);
    }

    private String status() {
        return text(R.id.statusTV);
    }

    private void waitForStatus(final String label) {
        Phone.waitFor(new Phone.Condition() {
            @Override
            public boolean holds() {
                return label.equals(status());
            }
        });
    }

    /** Waits until the AC's last IR data carries the value. */
    private void waitForIr(final String key, final int value) {
        Phone.waitFor(new Phone.Condition() {
            @Override
            public boolean holds() throws Exception {
                return !device.irData.isEmpty() && ir(device.irData).getInt(key) == value;
            }
        });
    }

    /** Waits for the heartbeat: the first probe 10 s after the link, then one every 5 s. */
    private void waitForProbes(final List<JSONObject> path, final int probes) {
        Phone.idle(10000);
        Phone.waitFor(new Phone.Condition() {
            @Override
            public boolean holds() {
                return count(path, 48) >= probes;
            }
        });
    }

    private JSONObject cloudMode() throws Exception {
        return cloud.groups.get(Home.USER_ID).get(Home.GROUP_ID).getJSONObject("mode");
    }

    private JSONArray favourites() throws Exception {
        return cloud.groups.get(Home.USER_ID).get(Home.GROUP_ID).getJSONArray("favourite");
    }

    /** Waits until the cloud's state of the AC has the value. */
    private void waitForCloud(final String key, final int value) {
        Phone.waitFor(new Phone.Condition() {
            @Override
            public boolean holds() throws Exception {
                return cloudMode().optInt(key, -1) == value;
            }
        });
    }

    private void waitForFavourites(final int count) {
        Phone.waitFor(new Phone.Condition() {
            @Override
            public boolean holds() throws Exception {
                return favourites().length() == count;
            }
        });
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return main.findViewById(id).isShown();
    }

    /** How many of the commands have the number. */
    private static int count(List<JSONObject> commands, int cmd) {
        int n = 0;
        for (JSONObject command : commands) {
            n += command.optInt("cmd") == cmd ? 1 : 0;
        }
        return n;
    }

    private static JSONObject last(List<JSONObject> commands, int cmd) {
        JSONObject last = null;
        for (JSONObject command : commands) {
            last = command.optInt("cmd") == cmd ? command : last;
        }
        return last;
    }

    /** What the weather service answers for the city. */
    private static JSONObject weather(String city) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://api.openweathermap.org/data/2.5/weather?q=" + city
                + "&units=metric").openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The AC state that IR data carries. */
    private static JSONObject ir(String hex) throws Exception {
        return new JSONObject(new IRManager().decodeRemoteIrData(new JSONObject().put("encodedIrData", hex).toString()))
                .getJSONObject("decodedIrJson");
    }
}
