/*
 * Sends the radius through the activity's check-and-send path, reading it from the location views
 * holder when run, not when built.
 */
package com.telneza.smartac.activities;

class RadiusRunnable implements Runnable{

    final MainActivity activity;

    RadiusRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.checkAndMakeSetRadiusCall(activity.locationViewsHolder.mRadius);
    }
}
