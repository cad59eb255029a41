package com.telneza.smartac;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.design.widget.NavigationView;
import com.telneza.smartac.activities.MainActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import android.app.Application;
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
import android.os.Parcelable;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.json.JSONArray;
import org.json.JSONObject;
import com.telneza.smartac.app.MyApplication;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The phone's part in the start and the tests: launches screens, lets the main looper run, looks at what is shown. */
public final class Phone {

    private Phone() {
    }

    /**
     * The phone as a user has it: the permissions the app asks for granted, and Wi-Fi connected to the given network
     * with a loopback address, so that everything the app sends stays on this machine; the phone has a location fix.
     */
    public static MyApplication setUp(String ssid) throws Exception {
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        // The AC module's access-point address is on loopback too.
        application.appManager.IpAddress = "127.0.0.1";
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

    /** The Facebook profile the phone is signed in with, or null: Graph's answer to "me" (ShadowGraphRequest). */
    public static JSONObject facebookProfile;

    /**
     * Facebook's login screen, which the activity started, signs in with the given profile and returns its token, as
     * that screen would (Facebook can't be reached from here).
     */
    public static void facebookLogin(Activity activity, JSONObject profile) throws Exception {
        facebookProfile = profile;
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();
        Parcelable request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        AccessToken token = new AccessToken(UUID.randomUUID().toString(), FacebookSdk.getApplicationId(), profile.getString("id"),
                Arrays.asList("public_profile", "email"), null, AccessTokenSource.WEB_VIEW, null, null);
        Class<?> result = Class.forName("com.facebook.login.LoginClient$Result");
        Parcelable answer = ReflectionHelpers.callStaticMethod(result, "createTokenResult",
                ReflectionHelpers.ClassParameter.from(request.getClass(), request), ReflectionHelpers.ClassParameter.from(AccessToken.class, token));
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("com.facebook.LoginFragment:Result", answer));
    }

    /**
     * Google's sign-in screen, which the activity started for result 9001, signs in with the given account and returns
     * it, as that screen would (Google sign-in can't be reached from here).
     */
    public static void googleLogin(Activity activity, String id, String email, String name) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();
        assertEquals(9001, started.requestCode);
        JSONObject account = new JSONObject().put("id", id).put("email", email).put("displayName", name)
                .put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600)).put("obfuscatedIdentifier", id)
                .put("grantedScopes", new JSONArray().put("profile").put("email"));
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa(account.toString())));
    }

    /** A condition to wait for. */
    public interface Condition {
        boolean holds() throws Exception;
    }

    /** Opens the drawer and picks the item, as the user does. */
    public static void menu(MainActivity main, int item) {
        main.findViewById(R.id.material_menu_button).performClick();
        ((NavigationView) main.findViewById(R.id.navView)).getMenu().performIdentifierAction(item, 0);
        Phone.idle(500);
    }

    public static void waitForSync(final MainActivity main) {
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return !main.mainActivityHolder.isSyncCallInProgress;
            }
        });
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Runs the phone until the condition holds, for at most 15 s, and fails if it never does. */
    public static void waitFor(Condition condition) {
        try {
            for (int t = 0; t < 15000 && !condition.holds(); t += 100) {
                Phone.idle(100);
            }
            assertTrue("condition not reached", condition.holds());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the phone until the activity has started the given screen. */
    public static void waitFor(final Activity activity, final Class<? extends Activity> screen) {
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                Intent next = shadowOf(activity).peekNextStartedActivity();
                return next != null && next.getComponent().getClassName().equals(screen.getName());
            }
        });
    }

    /** The message of the alert dialog on screen (not a progress one), or null. */
    public static String alert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null || dialog instanceof ProgressDialog || !dialog.isShowing() ? null : shadowOf(dialog).getMessage().toString();
    }

    /** Runs the phone until an alert dialog shows, and returns its message. */
    public static String waitForAlert() {
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return alert() != null;
            }
        });
        return alert();
    }

    /** A text of the app's own dialog on screen (delete_item_dialog_view). */
    public static String customDialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return ((TextView) dialog.findViewById(id)).getText().toString();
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

    /** The phone loses every network; runs until the app has noticed that it is offline. */
    public static void offline() {
        final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo network : connectivity.getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        shadowOf(connectivity).setActiveNetworkInfo(null);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return !app.appManager.isWiFiAvaible;
            }
        });
    }
}
