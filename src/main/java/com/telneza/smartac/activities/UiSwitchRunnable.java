/*
 * Runs the activity's data update after a device switch; SwitchDeviceRunnable posts it onto the UI
 * thread.
 */
package com.telneza.smartac.activities;

class UiSwitchRunnable implements Runnable {

    final MainActivity activity;

    UiSwitchRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateDataAfterSwitchingDevice();
    }
}
