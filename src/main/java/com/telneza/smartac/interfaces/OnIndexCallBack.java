package com.telneza.smartac.interfaces;

/**
 * The position picked in a list or wheel dialog.
 */
public interface OnIndexCallBack {

    void onIndexFetched(int index);
}
