/*
 * Drives the app under Robolectric through every way of adding an AC: from the launcher as a guest
 * or a new sign-up, into the device search, onto the module's access point, then router mode or
 * direct mode, and on to naming the AC, picking its model and setting its location. Each test
 * chains the private step helpers. Each helper clicks a view and returns the activity that next
 * finds started, so the helpers must be called in flow order, each taking the activity the
 * previous one returned. Dialogs are reached through the latest shown dialog, not by reference, so
 * press and dialogText act on whichever dialog opened last. Results are checked on the screens, on
 * the inherited device and cloud objects, and in the Realm database.
 */
package com.telneza.smartac;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.telneza.smartac.activities.AcLocationMapsActivity;
import com.telneza.smartac.activities.AcModelSelectionDashboardActivity;
import com.telneza.smartac.activities.AcSelectionByEnterBarCodeActivity;
import com.telneza.smartac.activities.AcSelectionByScanBarCodeActivity;
import com.telneza.smartac.activities.AcSelectionManuallyActivity;
import com.telneza.smartac.activities.ConfigurationStatusActivity;
import com.telneza.smartac.activities.DevicesSelectionActivity;
import com.telneza.smartac.activities.SignUpActivity;
import com.telneza.smartac.activities.WifiSelectionActivity;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.Constants;
import com.telneza.smartac.model.AcDatabaseStruct;
import com.telneza.smartac.model.ApplianceGroupInfoStruct;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import io.realm.Realm;
import me.dm7.barcodescanner.zxing.ZXingScannerView;
import standin.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The add-device jobs, each from the launcher as a new user: the phone finds the AC's Wi-Fi module, puts it
 * on the home router or in direct mode, and the user names the AC, picks its model and location.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceJobsTest extends WithStandIns {

    /**
     * Application from Phone.setUp. Its system services are shadowed to steer SIM, Wi-Fi and
     * location state, and its appManager holds the appliance being added.
     */
    private MyApplication app;

    @Before
    public void setUp() throws Exception {
        // The phone starts on HomeWiFi and sees two networks, the module's SSID and HomeWiFi. The
        // device search and the router list in the tests rely on both.
        app = Phone.setUp("HomeWiFi");
        Phone.networks(device.ssid(), "HomeWiFi");
    }

    @Test
    public void findModules() {
        // A second entry in what the module reports. The Wi-Fi screen must leave it out, as the
        // last assertion of this test checks, while the device search still lists one item.
        device.routers.add("PEL COOL-0A0B");
        Activity devices = guestStart();
        ListView list = devices.findViewById(R.id.devicesLV);
        // The adapter fills asynchronously, so the test waits up to 5 s before counting.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 5000);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(Phone.texts(devices).contains(device.ssid()));

        // With a ready SIM and mobile data on, tapping the module must first ask to disable mobile
        // data instead of moving on.
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setDataEnabled(true);
        shadowOf(list).performItemClick(0);
        assertEquals("Disable Mobile Data", dialogText(R.id.tittleTV));
        // Pressing the dialog's right-hand view must not start any activity. Data is then turned
        // off so that joinModule's tap goes through.
        press(R.id.rightTV);
        assertNull(shadowOf(devices).peekNextStartedActivity());
        shadowOf(telephony).setDataEnabled(false);

        Activity wifi = joinModule(devices);
        // Android reports SSIDs wrapped in quotes, so the expected value is quoted too.
        assertEquals("\"" + device.ssid() + "\"", ssid());
        assertTrue(Phone.texts(wifi).contains("HomeWiFi"));
        assertFalse(Phone.texts(wifi).contains("PEL COOL-0A0B"));
    }

    @Test
    public void connectModuleToHomeRouter() throws Exception {
        // After the module gets the router password, the phone is back on HomeWiFi. The module
        // holds the router SSID and password, the cloud host and port, and frequency 60.
        Activity model = routerMode(joinModule(signedUpStart()));
        assertEquals(AcModelSelectionDashboardActivity.class, model.getClass());
        assertEquals("Congratulation Device added successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals("\"HomeWiFi\"", ssid());
        assertEquals("HomeWiFi", device.routerSsid);
        assertEquals("home-secret", device.routerPassword);
        assertEquals("server.aircon.example:9991", device.cloudHost + ":" + device.cloudPort);
        assertEquals(60, device.frequency);
        // The cloud record carries the module's MAC, its SSID as the name, segment 1 at this
        // stage, and the same device id the module was given.
        JSONObject added = addedDevice();
        assertEquals(device.mac, added.getString("device_mac_address"));
        assertEquals(device.ssid(), added.getString("device_name"));
        assertEquals(1, added.getInt("segment"));
        assertEquals(added.getLong("device_id"), device.deviceId);
    }

    @Test
    public void directMode() {
        // In direct mode the phone stays on the module's access point. The module gets a cloud
        // host but no router SSID and device id 0, and the appliance is stored locally with
        // connection mode 1.
        Activity wifi = joinModule(guestStart());
        Activity model = direct(wifi);
        assertEquals(AcModelSelectionDashboardActivity.class, model.getClass());
        assertEquals("Congratulation Device added successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals("\"" + device.ssid() + "\"", ssid());
        assertNull(device.routerSsid);
        assertEquals("server.aircon.example", device.cloudHost);
        assertEquals(0, device.deviceId);
        ApplianceInfoDetailStruct appliance = Realm.getDefaultInstance().where(ApplianceInfoDetailStruct.class).findFirst();
        assertEquals(1, appliance.getConnectionMode());
        assertEquals(device.mac, appliance.getApplianceMacAddress());
        // The module's access point gets a password of its own, which the phone keeps to join it again.
        assertEquals(9, device.apPassword.length());
        // The password must differ from the default on a fresh ApplianceInfoDetailStruct, so it
        // was generated for this module and then stored with the appliance.
        assertNotEquals(new ApplianceInfoDetailStruct().getApModePwd(), device.apPassword);
        assertEquals(device.apPassword, appliance.getApModePwd());
    }

    @Test
    public void nameTheAc() {
        Activity model = direct(joinModule(guestStart()));
        EditText name = model.findViewById(R.id.enterAcNameET);
        // A guest's AC gets a default name before any input.
        assertEquals("Guest AC 1", name.getText().toString());
        name.setText("");
        // Both code buttons validate the name first. An empty name and a two-letter name are each
        // rejected with an alert, which assertAlert checks and dismisses.
        model.findViewById(R.id.scanQrCodeBT).performClick();
        assertAlert("Validation Error!", "Please enter your AC name.");
        name.setText("AC");
        model.findViewById(R.id.enterQrCodeBT).performClick();
        assertAlert("Validation Error!", "AC name length should be 3.");
        // A long press on the MAC label copies the module's MAC into the name field.
        model.findViewById(R.id.loadAcMacTV).performLongClick();
        assertEquals(device.mac, name.getText().toString());

        model.findViewById(R.id.addAcPhotoIV).performClick();
        GridView icons = ShadowDialog.getLatestDialog().findViewById(R.id.gridView);
        // Picks icon position 2 in the icon dialog. The final assertion finds that value stored as
        // the logo index.
        icons.performItemClick(null, 2, 2);
        press(R.id.okLL);
        name.setText("Bedroom AC");
        model.findViewById(R.id.selectAcManuallyBT).performClick();
        // With a valid name the manual-selection button moves on. The name and icon are then held
        // in appManager's applianceInfoDetailStruct, not yet in Realm.
        assertEquals(AcSelectionManuallyActivity.class, next(model, 5000).getClass());
        assertEquals("Bedroom AC", app.appManager.applianceInfoDetailStruct.getApplianceName());
        assertEquals(2, app.appManager.applianceInfoDetailStruct.getApplianceLogoIndex());
    }

    @Test
    public void modelByScanning() {
        Activity model = direct(joinModule(guestStart()));
        model.findViewById(R.id.scanQrCodeBT).performClick();
        Activity scan = next(model, 5000);
        assertEquals(AcSelectionByScanBarCodeActivity.class, scan.getClass());
        // A code whose prefix matches no known model gives the mismatch dialog, and rescan lets
        // scan deliver a second code.
        scan(scan, "ABCDE-0001");
        assertEquals("Your Scanned Bar Code dose not match. \nPlease try again.", dialogText(R.id.scanResultTV));
        press(R.id.rescan);
        scan(scan, "SQXIC-0001");
        assertTrue(dialogText(R.id.scanResultTV).startsWith("Your Scanned AC Model : "));
        press(R.id.ok);
        Activity location = next(scan, 5000);
        assertEquals(AcLocationMapsActivity.class, location.getClass());
        // The scanned SQXIC-0001 is stored as SQXIC, the part before the dash.
        assertChosen("SQXIC");
        // A direct-mode module has no router, so the location screen opens behind a configuration
        // error alert.
        assertAlert("Configuration Error", "You haven't configured your PEL COOL USB with Wi-Fi Router.\nKindly complete Wi-Fi Router Configuration for AC Location.");
    }

    @Test
    public void modelByTypedCode() {
        Activity model = direct(joinModule(guestStart()));
        model.findViewById(R.id.enterQrCodeBT).performClick();
        Activity enter = next(model, 5000);
        assertEquals(AcSelectionByEnterBarCodeActivity.class, enter.getClass());
        EditText code = enter.findViewById(R.id.enterQrCodeET);
        // Empty input, a four-letter prefix and an eight-letter prefix are each rejected as
        // invalid before any model lookup.
        code.setText("");
        enter.findViewById(R.id.doneBT).performClick();
        assertAlert("Validation Error", "Please enter BAR code.");
        code.setText("SQXI-1");
        enter.findViewById(R.id.doneBT).performClick();
        assertAlert("Validation Error", "Please enter valid BAR code.");
        code.setText("SQXICXYZ-1");
        enter.findViewById(R.id.doneBT).performClick();
        assertAlert("Validation Error", "Please enter valid BAR code.");
        // A well-formed code with no matching model shows the mismatch dialog instead.
        code.setText("sqzzi-1");
        enter.findViewById(R.id.doneBT).performClick();
        assertEquals("Your BAR Code dose not match.\n Please try again.", dialogText(R.id.scanResultTV));
        press(R.id.rescan);
        // The field upper-cases text as it is set, shown by the lowercase input reading back in
        // capitals.
        code.setText("sqxici-77");
        assertEquals("SQXICI-77", code.getText().toString());
        enter.findViewById(R.id.doneBT).performClick();
        assertTrue(dialogText(R.id.scanResultTV).startsWith("Your Enter AC Model : "));
        press(R.id.ok);
        assertEquals(AcLocationMapsActivity.class, next(enter, 5000).getClass());
        // The typed SQXICI-77 still stores SQXIC as the code's first part.
        assertChosen("SQXIC");
    }

    @Test
    public void modelFromList() {
        Activity model = direct(joinModule(guestStart()));
        model.findViewById(R.id.selectAcManuallyBT).performClick();
        Activity manual = next(model, 5000);
        ListView models = manual.findViewById(R.id.acListView);
        // Other lists the server's models.
        cloud.models.put(7, "ORIENT ULTRON");
        // Waiting for exactly one row proves the list now comes from the cloud's models, not the
        // local table.
        manual.findViewById(R.id.radioOther).performClick();
        waitFor(() -> models.getAdapter().getCount() == 1, 5000);
        assertTrue(Phone.texts(manual).contains("ORIENT ULTRON"));
        // Switching back to the first list before searching, which filters the locally stored
        // models.
        manual.findViewById(R.id.radioPEL).performClick();

        manual.findViewById(R.id.searchLL).performClick();
        EditText search = manual.findViewById(R.id.searchET);
        // After 100 ms of idling, the search text has filtered the list to two rows, one shown as
        // BOLD (X), with REGAL (X) gone.
        search.setText("bold");
        Phone.idle(100);
        List<String> shown = Phone.texts(manual);
        assertTrue(shown.contains("BOLD (X)"));
        assertFalse(shown.contains("REGAL (X)"));
        assertEquals(2, models.getAdapter().getCount());

        // The first stored model row (SQXME, 1 ton) can be picked too.
        AcDatabaseStruct first = Realm.getDefaultInstance().where(AcDatabaseStruct.class).findFirst();
        // The row's capacity reads 12, and the one-ton option below is the matching choice.
        assertEquals(12, first.getCapacityInK());
        // Searching for the row's own model name narrows the list so that position 0 is that row.
        search.setText(first.getModel());
        Phone.idle(100);
        shadowOf(models).performItemClick(0);
        // Tapping a model opens a dialog titled with its name, and a capacity choice there
        // finishes the selection.
        assertEquals(first.getModel(), dialogText(R.id.tittleTV));
        press(R.id.oneTonLL);
        assertEquals(AcLocationMapsActivity.class, next(manual, 5000).getClass());
        assertChosen(first.getFirstPartQR_Code());
    }

    @Test
    public void reconfigureModule() {
        Activity model = direct(joinModule(guestStart()));
        // On the home network, confirming reconfigure is refused with a toast, because the phone
        // is not on the module's network.
        onWifi("HomeWiFi");
        model.onBackPressed();
        assertEquals("RECONFIGURE", dialogText(R.id.rightTV));
        press(R.id.rightTV);
        assertEquals("You are not connected to " + device.ssid() + " WiFi Router", ShadowToast.getTextOfLatestToast());

        // Back on the module's network, the dialog names the MAC and direct mode. Confirming
        // returns to device search, clears the module's cloud host and frequency, and leaves no
        // groups in Realm.
        onWifi(device.ssid());
        model.onBackPressed();
        assertEquals(device.mac + "  connected in Direct Mode", dialogText(R.id.detailTV));
        press(R.id.rightTV);
        Activity devices = next(model, 10000);
        assertEquals(DevicesSelectionActivity.class, devices.getClass());
        assertNull(device.cloudHost);
        assertEquals(0, device.frequency);
        assertEquals(0, Realm.getDefaultInstance().where(ApplianceGroupInfoStruct.class).count());
    }

    @Test
    public void acLocation() throws Exception {
        // Full router-mode path with the model picked by typed code, ending on the location
        // screen.
        Activity location = locationStep(routerMode(joinModule(signedUpStart())));
        assertEquals("AC LOCATION", ((TextView) location.findViewById(R.id.tittleTV)).getText().toString());
        // Next finishes the installation and opens the status screen, allowed up to 10 s.
        location.findViewById(R.id.nextBT).performClick();
        Activity status = next(location, 10000);
        assertEquals(ConfigurationStatusActivity.class, status.getClass());
        assertEquals("INSTALLATION COMPLETE", ((TextView) status.findViewById(R.id.tittleTV)).getText().toString());

        // The same cloud record is updated to segment 3, code SQXIC, and coordinates 31.5204 and
        // 74.3587 within 1e-6.
        JSONObject added = addedDevice();
        assertEquals(3, added.getInt("segment"));
        assertEquals("SQXIC", added.getString("qr_code"));
        assertEquals(31.5204, added.getDouble("appliance_latitude"), 1e-6);
        assertEquals(74.3587, added.getDouble("appliance_longitude"), 1e-6);
    }

    /** Location is on but the phone has no fix yet: the location screen still opens, and Next asks to check the GPS. */
    @Test
    public void acLocationWithoutFix() {
        Activity model = routerMode(joinModule(signedUpStart()));
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Both providers' last fix and the app's cached Constants.lastLoc are cleared, so no
        // location can be found anywhere.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null);
        Constants.lastLoc = null;
        Activity location = locationStep(model);
        location.findViewById(R.id.nextBT).performClick();
        assertEquals("Please check your GPS and try it again.", ShadowToast.getTextOfLatestToast());
        // Nothing starts; the user stays on the location screen.
        assertNull(shadowOf(location).peekNextStartedActivity());
    }

    @Test
    public void installationStatus() {
        Activity model = direct(joinModule(guestStart()));
        // Skip warns that the AC cannot be controlled without a model, and confirming goes to the
        // status screen marked incomplete.
        model.findViewById(R.id.skipLL).performClick();
        assertTrue(dialogText(R.id.detailTV).startsWith("Without Selection of AC Model you will not be able to control your AC."));
        press(R.id.rightTV);
        Activity status = next(model, 5000);
        assertEquals(ConfigurationStatusActivity.class, status.getClass());
        assertEquals("INSTALLATION INCOMPLETE", ((TextView) status.findViewById(R.id.tittleTV)).getText().toString());
        assertEquals("IGNORE WARNING!", ((TextView) status.findViewById(R.id.nextBT)).getText().toString());
        // Back is swallowed here; the status screen does not finish.
        status.onBackPressed();
        assertFalse(status.isFinishing());

        status.findViewById(R.id.accountTabRL).performClick();
        // getNextStartedActivity removes the sign-up intent from the queue, so the next call to
        // next, which only peeks, waits for the device-search intent.
        assertEquals(SignUpActivity.class.getName(), shadowOf(status).getNextStartedActivity().getComponent().getClassName());
        status.findViewById(R.id.deviceSelectionTabRL).performClick();
        assertEquals(DevicesSelectionActivity.class, next(status, 10000).getClass());
        // Leaving for device search leaves no groups stored.
        assertEquals(0, Realm.getDefaultInstance().where(ApplianceGroupInfoStruct.class).count());
    }

    /** The device that the signed-up user's add-new-device calls made on the cloud. */
    private JSONObject addedDevice() throws Exception {
        // Finds the user by the email signedUpStart registers, then takes the first group's first
        // device. It throws if that user has no group or the group has no devices.
        long user = cloud.users.get("amna@example.com").getLong("id");
        return cloud.groups.get(user).values().iterator().next().getJSONArray("devices").getJSONObject(0);
    }

    /** Types the AC's bar code at the model step and confirms the model: the AC location screen. */
    private Activity locationStep(Activity model) {
        model.findViewById(R.id.enterQrCodeBT).performClick();
        Activity enter = next(model, 5000);
        ((EditText) enter.findViewById(R.id.enterQrCodeET)).setText("SQXIC-0001");
        enter.findViewById(R.id.doneBT).performClick();
        // Confirms the model dialog, which starts the location screen.
        press(R.id.ok);
        Activity location = next(enter, 10000);
        assertEquals(AcLocationMapsActivity.class, location.getClass());
        return location;
    }

    /** Hands the code to the scanner view's result handler, as the camera's decoder does with what it reads. */
    private static void scan(Activity scan, String code) {
        ZXingScannerView scanner = scan.findViewById(R.id.scannerView);
        // Reads the private mResultHandler by reflection and clears it before delivering, as after
        // a real read. The activity's rescan must register a handler again, or the second scan
        // gets null here.
        ZXingScannerView.ResultHandler handler = ReflectionHelpers.getField(scanner, "mResultHandler");
        ReflectionHelpers.setField(scanner, "mResultHandler", null);
        handler.handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
        // Idles so the result dialog is showing before the caller reads it.
        Phone.idle(100);
    }

    /** The AC's model as the app stored it: its group and appliance at the model step, with the code's first part. */
    private void assertChosen(String qrCode) {
        ApplianceInfoDetailStruct adding = app.appManager.applianceInfoDetailStruct;
        // Looks up the rows by the Realm IDs the app kept for the appliance being added, so the
        // check is on stored data, not the in-memory copy.
        ApplianceInfoDetailStruct appliance = Realm.getDefaultInstance().where(ApplianceInfoDetailStruct.class)
                .equalTo("realmApplianceID", adding.getRealmApplianceID()).findFirst();
        ApplianceGroupInfoStruct group = Realm.getDefaultInstance().where(ApplianceGroupInfoStruct.class)
                .equalTo("realmGroupID", adding.getRealmGroupID()).findFirst();
        assertEquals(qrCode, appliance.getQrCode());
        // Both the appliance and its group sit at segment 2 once a model is picked. A model name
        // and remote ID must also have been filled.
        assertEquals(2, appliance.getSegment());
        assertEquals(2, group.getSegment());
        assertFalse(appliance.getApplianceModelName().isEmpty());
        assertFalse(appliance.getRemoteID().isEmpty());
    }

    /** Starts from the launcher as a guest (sign-up skipped): the device search. */
    private Activity guestStart() {
        Activity signUp = signUpScreen();
        // Skip asks for confirmation, and pressing the dialog's right-hand view accepts it.
        signUp.findViewById(R.id.skipLL).performClick();
        press(R.id.rightTV);
        Activity devices = next(signUp, 5000);
        assertEquals(DevicesSelectionActivity.class, devices.getClass());
        return devices;
    }

    /** Starts from the launcher as a new user who signs up: the device search. */
    private Activity signedUpStart() {
        Activity signUp = signUpScreen();
        ((EditText) signUp.findViewById(R.id.userNameET)).setText("Amna");
        ((EditText) signUp.findViewById(R.id.emailET)).setText("amna@example.com");
        ((EditText) signUp.findViewById(R.id.passwordET)).setText("secret1");
        ((EditText) signUp.findViewById(R.id.confirmPasswordET)).setText("secret1");
        // Sign-up is allowed 10 s, twice the guest path, before the device search must start.
        signUp.findViewById(R.id.signUpBT).performClick();
        Activity devices = next(signUp, 10000);
        assertEquals(DevicesSelectionActivity.class, devices.getClass());
        return devices;
    }

    /** Launcher, sign-in, "New here? Sign up", the installation overview's "Let's start": the sign-up form. */
    private Activity signUpScreen() {
        // The launched activity must itself start the sign-in screen within 5 s, which next then
        // opens.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity login = next(Phone.open(launch), 5000);
        login.findViewById(R.id.singUpLL).performClick();
        Activity overview = next(login, 5000);
        overview.findViewById(R.id.letsStartBT).performClick();
        return next(overview, 5000);
    }

    /** Taps the module in the device search: the phone joins its access point and lists the routers it sees. */
    private Activity joinModule(Activity devices) {
        ListView list = devices.findViewById(R.id.devicesLV);
        // Waits for at least one module before tapping position 0.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 5000);
        shadowOf(list).performItemClick(0);
        Activity wifi = next(devices, 5000);
        assertEquals(WifiSelectionActivity.class, wifi.getClass());
        ListView routers = wifi.findViewById(R.id.wifiItemLV);
        // The router list gets up to 15 s to fill after the phone joins the module.
        waitFor(() -> routers.getAdapter() != null && routers.getAdapter().getCount() > 0, 15000);
        return wifi;
    }

    /**
     * Picks the home router in the module's list and types its password (Connect is enabled from 8 characters on):
     * the module joins the router, and so does the phone.
     */
    private Activity routerMode(Activity wifi) {
        shadowOf((ListView) wifi.findViewById(R.id.wifiItemLV)).performItemClick(0);
        Dialog password = ShadowDialog.getLatestDialog();
        TextView connect = password.findViewById(R.id.connectTV);
        ((EditText) password.findViewById(R.id.passwordET)).setText("short");
        assertFalse(connect.isEnabled());
        ((EditText) password.findViewById(R.id.passwordET)).setText("home-secret");
        connect.performClick();
        // Configuring the module and rejoining the router get up to 30 s. The activity returned is
        // the model screen.
        return next(wifi, 30000);
    }

    /** Chooses direct mode (no router) and confirms the warning: the module's own access point, with a password. */
    private Activity direct(Activity wifi) {
        wifi.findViewById(R.id.directConnectBT).performClick();
        Dialog warning = ShadowDialog.getLatestDialog();
        // The warning must mention Local Mode before it is accepted.
        assertTrue(((TextView) warning.findViewById(R.id.detailTV)).getText().toString().contains("Local Mode"));
        press(R.id.rightTV);
        // Direct setup gets up to 20 s to reach the model screen.
        return next(wifi, 20000);
    }

    /** The user puts the phone on another Wi-Fi network in the phone's settings. */
    private void onWifi(String ssid) {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        // Sets the SSID on the current connection info and installs that info back, so later
        // getConnectionInfo calls, including ssid(), see the new network.
        shadowOf(info).setSSID(ssid);
        shadowOf(wifi).setConnectionInfo(info);
    }

    /** The phone's current Wi-Fi network, quoted as Android gives it. */
    private String ssid() {
        return ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getSSID();
    }

    /** Waits up to the given real time for the activity to start another, and opens that one. */
    private static Activity next(Activity from, long millis) {
        // Polls with peek so the intent stays queued, then hands it to Phone.follow to open the
        // started activity.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, millis);
        return Phone.follow(from, 0);
    }

    private static void assertAlert(String title, String message) {
        // Checks only the latest alert, so it must run right after the action. Dismissing the
        // alert keeps it out of later dialog lookups and waitFor's failure report.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals(title, shadowOf(alert).getTitle().toString());
        assertEquals(message, shadowOf(alert).getMessage().toString());
        alert.dismiss();
    }

    /** The text of a view of the dialog on top. */
    private static String dialogText(int id) {
        // The id must name a TextView in the latest dialog; otherwise findViewById returns null
        // and this throws.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** Presses a view of the dialog on top. */
    private static void press(int id) {
        // Idles 100 ms after the click so the resulting dialog, toast or intent is posted before
        // the next check.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        Phone.idle(100);
    }

    /**
     * Lets waitFor take the lambdas the tests pass to it.
     */
    private interface Condition {
        boolean holds();
    }

    /** Lets the phone run until the condition holds, for at most the given real time. */
    private static void waitFor(Condition condition, long millis) {
        // The limit uses wall-clock time, not Robolectric's clock, so it bounds the real run while
        // each loop idles the phone 50 ms.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end && !condition.holds()) {
            Phone.idle(50);
        }
        // The condition is checked once more after the loop, so a condition that came true on the
        // last idle still passes.
        if (!condition.holds()) {
            StringBuilder shown = new StringBuilder();
            // On timeout the error lists the texts of dialogs still showing and the latest toast,
            // to show where the flow stopped.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    shown.append(Phone.texts(dialog));
                }
            }
            throw new AssertionError("not within " + millis + " ms; dialogs " + shown + ", toast " + ShadowToast.getTextOfLatestToast());
        }
    }
}
