/*
 * A Runnable whose only work is refreshing the activity's option views.
 */
package com.telneza.smartac.activities;

class OptionInfoRunnable implements Runnable {

    final MainActivity activity;

    OptionInfoRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateOptionViewsInfo();
    }
}
