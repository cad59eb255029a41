package com.telneza.smartac.common.WiFiConnectionManager;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;

import com.telneza.smartac.interfaces.OnStatusCallBack;

/**
 * WifiConnectionManager with the calls the device setup screens use: the current SSID, a join
 * that answers yes/no, turning Wi-Fi off and going back to the network the phone was on before.
 */
public class ConnectionManager extends WifiConnectionManager {

    public ConnectionManager(Activity activity) {
        super(activity);
    }

    public boolean isConnectTo(String ssid) {
        return isConnectedToSSID(ssid);
    }

    public void disableWifi() {
        wifiManager.setWifiEnabled(false);
    }

    /** The SSID the phone is on, without quotes. */
    public String getCurrentSSID(WifiManager wifiManager) {
        String ssid = wifiManager.getConnectionInfo() != null ? wifiManager.getConnectionInfo().getSSID() : "";
        return ssid != null ? ssid.replace("\"", "") : "";
    }

    /**
     * Joins the network (open, or WPA with the password) and answers on the UI thread: true once
     * connected, false on failure or after the timeout.
     */
    public void requestWIFIConnection(String ssid, String password, final OnStatusCallBack callBack, boolean isOpenNetwork) {
        startWiFiFailureTimer();
        connectToAvailableSSID(ssid, isOpenNetwork ? null : password, new ConnectionStateChangedListener() {
            @Override
            public void onConnectionEstablished(int connectionType, int tag) {
                callBack.onStatusFetched(true);
            }

            @Override
            public void onConnectionError(String reason, int tag) {
                callBack.onStatusFetched(false);
            }
        }, 0);
    }

    /** Switches back to a network the phone already knows. */
    public void connectToExistingNetworkId(Context context, String ssid) {
        int networkId = findConfiguredNetworkId(ssid);
        if (networkId != -1) {
            wifiManager.enableNetwork(networkId, true);
        }
    }
}
