package com.telneza.smartac;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.telneza.smartac.app.MyApplication;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** The phone's part in the start and the tests: launches screens, lets the main looper run, looks at what is shown. */
public final class Phone {

    private Phone() {
    }

    /**
     * The phone as a user has it: the permissions the app asks for granted, and Wi-Fi connected to the given network
     * with a loopback address, so that everything the app sends stays on this machine; the phone has a location fix.
     */
    public static Application setUp(String ssid) throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // The AC module's access-point address is on loopback too.
        ((MyApplication) application).appManager.IpAddress = "127.0.0.1";
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED);
        ConnectivityManager connectivity = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        for (NetworkInfo network : connectivity.getAllNetworkInfo()) {
            ReflectionHelpers.setField(network, "mTypeName", network.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid.replace("\"", ""));
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) application.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.5204);
        here.setLongitude(74.3587);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) application.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        return application;
    }

    /** Creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            idle(200);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper for the given time of the phone's clock, giving background threads real time too. */
    public static void idle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            answerJoin();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Waits up to the given time for the activity to start another, opens that one and returns it, or returns null. */
    public static Activity follow(Activity from, long millis) {
        for (long t = 0; t < millis && shadowOf(from).peekNextStartedActivity() == null; t += 250) {
            idle(250);
        }
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : open(next);
    }

    /** Saves the activity's window as target/screens/NAME.png. */
    public static File shot(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The texts (and the hints of empty fields) that are shown on the activity's window. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            if (text.length() == 0 && view instanceof EditText && textView.getHint() != null) {
                text = textView.getHint();
            }
            if (text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * The Wi-Fi networks around the phone, as its scans show them, strongest first: an AC module's own access point
     * ("PEL COOL-...") is open, any other network uses WPA2. The phone joins one as the app asks (see answerJoin) and
     * keeps its loopback address there.
     */
    public static void networks(String... ssids) {
        List<ScanResult> results = new ArrayList<>();
        for (int i = 0; i < ssids.length; i++) {
            ScanResult result = new ScanResult();
            result.SSID = ssids[i];
            result.BSSID = String.format("02:00:00:00:00:%02x", i + 1);
            result.capabilities = ssids[i].contains("PEL COOL") ? "[ESS]" : "[WPA2-PSK-CCMP][ESS]";
            result.level = -45 - 5 * i;
            results.add(result);
        }
        Application application = RuntimeEnvironment.getApplication();
        shadowOf((WifiManager) application.getSystemService(Context.WIFI_SERVICE)).setScanResults(results);
    }

    private static Pair<Integer, Boolean> joined;

    /**
     * The phone's Wi-Fi answers a join while idle runs: once the app has enabled a configured network
     * (WifiManager.enableNetwork with attemptConnect), the phone is on that network, with the same loopback address.
     */
    private static void answerJoin() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        Pair<Integer, Boolean> enabled = shadowOf(wifi).getLastEnabledNetwork();
        WifiConfiguration network = enabled == null ? null : shadowOf(wifi).getWifiConfiguration(enabled.first);
        if (network != null && enabled != joined && enabled.second) {
            joined = enabled;
            WifiInfo info = wifi.getConnectionInfo();
            shadowOf(info).setSSID(network.SSID.replace("\"", ""));
            shadowOf(wifi).setConnectionInfo(info);
        }
    }

    /** The texts (and the hints of empty fields) that are shown on the dialog. */
    public static List<String> texts(Dialog dialog) {
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }
}
