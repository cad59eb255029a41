package com.telneza.smartac.interfaces;

/**
 * Events of the link to a device, whether it runs over the cloud WebSocket or the device's TCP
 * socket.
 */
public interface OnWebAndTcpSocketCallBack {

    /** The link came up (true) or could not be made (false). */
    void isConnected(boolean isConnected);

    /** A reply from the device, with the remote id, key and device password of the link. */
    void onMessage(String response, boolean isSuccess, String remoteID, String key, String devicePassword);

    /** A step of the connection flow: its text and its state code. */
    void onProgress(String message, int progress);
}
