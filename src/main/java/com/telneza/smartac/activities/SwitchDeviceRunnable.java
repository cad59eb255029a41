/*
 * Hands the post-switch data update to the UI thread via UiSwitchRunnable; any exception thrown
 * while posting is swallowed.
 */
package com.telneza.smartac.activities;

class SwitchDeviceRunnable implements Runnable{

    final MainActivity activity;

    SwitchDeviceRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try{
            activity.mActivity.runOnUiThread(new UiSwitchRunnable(activity));
        }catch (Exception e){}
    }
}
