package com.telneza.smartac.interfaces;

/**
 * The socket events plus the state changes of the connection flow: which path (cloud, LAN or
 * direct) came up, dropped, failed or was not found.
 */
public interface RuntimeConnectionFlowStatusCallBack extends OnWebAndTcpSocketCallBack {

    void onWebConnected(boolean isSuccess);

    void onLanConnected(boolean isSuccess);

    void onDirectConnected(boolean isSuccess);

    void onConnectionDisconnected(boolean isCloud, boolean isLan);

    void onConnectionProblem(String error, boolean isCloud, boolean isLan);

    void onConnectionNotFound(String reason);
}
