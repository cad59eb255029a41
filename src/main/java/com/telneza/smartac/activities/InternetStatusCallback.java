/*
 * Receives the result of an internet check; when a connection is reported it posts a
 * SetRadiusRunnable with the captured radius onto the UI thread, and otherwise does nothing.
 */
package com.telneza.smartac.activities;

import com.telneza.smartac.interfaces.OnStatusCallBack;

class InternetStatusCallback implements OnStatusCallBack {

    final MainActivity activity;
    final int mRadius;

    InternetStatusCallback(MainActivity activity, int mRadius) {
        this.activity = activity;
        this.mRadius = mRadius;
    }

    @Override
    public void onStatusFetched(boolean status) {
        if(status)
            activity.mActivity.runOnUiThread(new SetRadiusRunnable(activity, mRadius));
    }
}
