package com.telneza.smartac.interfaces;

/**
 * What the discovery listener learns about a device from its broadcasts: its IP address, and the
 * time stamp of its last IR change.
 */
public interface DeviceDiscoveryInterface {

    void onIpDiscovered(String mac, String ip);

    void onLastIrTsChanged(String mac, long lastIrTs);
}
