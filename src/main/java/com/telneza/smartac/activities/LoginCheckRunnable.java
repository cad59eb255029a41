/*
 * Starts an internet check for a logged-in user, handing it an InternetStatusCallback that later
 * sends the radius, and then clears the activity's location-call flag.
 */
package com.telneza.smartac.activities;

import com.telneza.smartac.interfaces.OnStatusCallBack;

class LoginCheckRunnable implements Runnable {

    final MainActivity activity;
    final int mRadius;

    LoginCheckRunnable(MainActivity activity, int mRadius) {
        this.activity = activity;
        this.mRadius = mRadius;
    }

    @Override
    public void run() {
        OnStatusCallBack onStatusCallBack = new InternetStatusCallback(activity, mRadius);
        // The radius is only sent for a logged-in user with a working connection
        if(activity.app.appManager.profileInfoStruct.isLogin())
            activity.app.methods.hasActiveInternetConnection(activity.mActivity, onStatusCallBack);

        // Cleared on both branches, including when no user is logged in and no check is started.
        activity.modeViewsHolder.isLocationServerCallRunning = false;
    }
}
