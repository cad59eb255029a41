/*
 * A Runnable whose only work is the activity's usage view refresh.
 */
package com.telneza.smartac.activities;

class UsageViewRunnable implements Runnable {

    final MainActivity activity;

    UsageViewRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateUsageViewInfo();
    }
}
