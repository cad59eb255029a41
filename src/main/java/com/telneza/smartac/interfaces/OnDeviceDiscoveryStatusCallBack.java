package com.telneza.smartac.interfaces;

/**
 * Result of a device discovery or connection step: success, a response code, the IP address (or a
 * message) and the MAC address (or a label).
 */
public interface OnDeviceDiscoveryStatusCallBack {

    void onDeviceDiscoveryStatusFetched(boolean status, int responseCode, String ipOrMessage, String macOrLabel);
}
