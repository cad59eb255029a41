/*
 * Sends a radius fixed at construction straight to the activity's set-radius call;
 * InternetStatusCallback posts it on the UI thread.
 */
package com.telneza.smartac.activities;

class SetRadiusRunnable implements Runnable {

    final MainActivity activity;
    final int mRadius;

    SetRadiusRunnable(MainActivity activity, int mRadius) {
        this.activity = activity;
        this.mRadius = mRadius;
    }

    @Override
    public void run() {
        activity.makeSetRadiusCall(mRadius);
    }
}
