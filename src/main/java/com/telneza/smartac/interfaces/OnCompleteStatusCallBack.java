package com.telneza.smartac.interfaces;

/**
 * End of a device or schedule sync for one device key; status is one of AppManager's sync codes.
 */
public interface OnCompleteStatusCallBack {

    void OnComplete(String key, boolean isMemoryFull, int status);
}
