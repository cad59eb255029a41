package com.telneza.smartac.common.WiFiConnectionManager;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/**
 * Joins Wi-Fi networks through Android's WifiManager. connectToAvailableSSID adds the network (WPA
 * with a password, or open), switches to it and then checks every second, for up to
 * WIFI_TIMEOUT_MS, whether the phone is on it; once it is, the process is bound to that network
 * when binding is enabled, and the listener hears onConnectionEstablished(0, tag). The tag is the
 * caller's last argument and comes back in both callbacks. Callbacks run on the UI thread.
 */
public class WifiConnectionManager {

    /** How long a join is watched, and the delay of startWiFiFailureTimer. */
    public static final int WIFI_TIMEOUT_MS = 30 * 1000;

    private static boolean isBindingEnabled;

    protected Activity activity;
    protected WifiManager wifiManager;
    private ConnectivityManager connectivityManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ConnectionStateChangedListener listener;
    private String targetSSID;
    private int tag;
    private Runnable checkRunnable;
    private Runnable failureRunnable;

    public WifiConnectionManager(Activity activity) {
        this.activity = activity;
        wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** With binding enabled, a joined network becomes the process's network for sockets. */
    public static void setBindingEnabled(boolean isEnabled) {
        isBindingEnabled = isEnabled;
    }

    public boolean isConnectedToSSID(String ssid) {
        return ssid != null && wifiManager.getConnectionInfo() != null
                && ("\"" + ssid + "\"").equals(wifiManager.getConnectionInfo().getSSID());
    }

    /** Starts a scan and tells whether the SSID is among the latest results. */
    public boolean scanWifi(String ssid) {
        wifiManager.startScan();
        return findScanResult(ssid) != null;
    }

    /** True when the scanned network with this SSID has no WEP, WPA or EAP security. */
    public boolean checkIsOpenNetwork(String ssid) {
        ScanResult result = findScanResult(ssid);
        return result != null && !result.capabilities.contains("WEP") && !result.capabilities.contains("PSK")
                && !result.capabilities.contains("EAP") && !result.capabilities.contains("SAE");
    }

    private ScanResult findScanResult(String ssid) {
        if (wifiManager.getScanResults() != null) {
            for (ScanResult result : wifiManager.getScanResults()) {
                if (result.SSID != null && result.SSID.equals(ssid)) {
                    return result;
                }
            }
        }
        return null;
    }

    /** Turns Wi-Fi on if it is off; false when it could not be turned on. */
    public boolean enableWifi() {
        return wifiManager.isWifiEnabled() || wifiManager.setWifiEnabled(true);
    }

    /** Joins an open network. */
    public void connectToAvailableSSID(String ssid, ConnectionStateChangedListener listener, int tag) {
        connectToAvailableSSID(ssid, null, listener, tag);
    }

    /** Joins the network, with its WPA password, or as an open network when the password is empty. */
    public void connectToAvailableSSID(String ssid, String password, ConnectionStateChangedListener listener, int tag) {
        this.listener = listener;
        this.targetSSID = ssid;
        this.tag = tag;
        if (!isConnectedToSSID(ssid)) {
            WifiConfiguration configuration = new WifiConfiguration();
            configuration.SSID = "\"" + ssid + "\"";
            if (password == null || password.isEmpty()) {
                configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            } else {
                configuration.preSharedKey = "\"" + password + "\"";
            }
            int networkId = wifiManager.addNetwork(configuration);
            if (networkId == -1) {
                networkId = findConfiguredNetworkId(ssid);
            }
            if (networkId == -1 || !wifiManager.enableNetwork(networkId, true)) {
                reportError("Could not join " + ssid);
                return;
            }
        }
        watchConnection(System.currentTimeMillis() + WIFI_TIMEOUT_MS);
    }

    protected int findConfiguredNetworkId(String ssid) {
        if (wifiManager.getConfiguredNetworks() != null) {
            for (WifiConfiguration configuration : wifiManager.getConfiguredNetworks()) {
                if (("\"" + ssid + "\"").equals(configuration.SSID)) {
                    return configuration.networkId;
                }
            }
        }
        return -1;
    }

    private void watchConnection(final long endTime) {
        handler.removeCallbacks(checkRunnable);
        checkRunnable = new Runnable() {
            @Override
            public void run() {
                if (isConnectedToSSID(targetSSID)) {
                    handler.removeCallbacks(failureRunnable);
                    bindToWifiNetwork();
                    if (listener != null) {
                        listener.onConnectionEstablished(0, tag);
                    }
                } else if (System.currentTimeMillis() < endTime) {
                    handler.postDelayed(this, 1000);
                }
            }
        };
        handler.post(checkRunnable);
    }

    private void bindToWifiNetwork() {
        if (!isBindingEnabled || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        for (Network network : connectivityManager.getAllNetworks()) {
            NetworkInfo info = connectivityManager.getNetworkInfo(network);
            if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    connectivityManager.bindProcessToNetwork(network);
                } else {
                    ConnectivityManager.setProcessDefaultNetwork(network);
                }
                return;
            }
        }
    }

    /** After WIFI_TIMEOUT_MS, reports an error unless the network being joined is connected by then. */
    public void startWiFiFailureTimer() {
        handler.removeCallbacks(failureRunnable);
        failureRunnable = new Runnable() {
            @Override
            public void run() {
                if (!isConnectedToSSID(targetSSID)) {
                    reportError("Could not connect to " + targetSSID);
                }
            }
        };
        handler.postDelayed(failureRunnable, WIFI_TIMEOUT_MS);
    }

    /** Stops the watch and the timer, then reports the error once. */
    private void reportError(final String reason) {
        handler.removeCallbacks(checkRunnable);
        handler.removeCallbacks(failureRunnable);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onConnectionError(reason, tag);
                }
            }
        });
    }

    /** Stops watching the join and the failure timer; no callback comes after this. */
    public void abort() {
        handler.removeCallbacks(checkRunnable);
        handler.removeCallbacks(failureRunnable);
        listener = null;
    }

    public interface ConnectionStateChangedListener {
        /** connectionType 0 = connected; tag is the caller's tag. */
        void onConnectionEstablished(int connectionType, int tag);

        void onConnectionError(String reason, int tag);
    }
}
