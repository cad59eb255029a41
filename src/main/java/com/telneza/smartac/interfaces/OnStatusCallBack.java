package com.telneza.smartac.interfaces;

/**
 * A yes/no result: a finished call, a check, or the button a dialog was closed with (true = the
 * positive, right-hand button).
 */
public interface OnStatusCallBack {

    void onStatusFetched(boolean status);
}
