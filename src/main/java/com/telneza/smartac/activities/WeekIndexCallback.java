/*
 * Stores a chosen zero-based week index and shows it one-based on the usage chart label: index 0
 * reads "Week 1".
 */
package com.telneza.smartac.activities;

import com.telneza.smartac.interfaces.OnIndexCallBack;

class WeekIndexCallback implements OnIndexCallBack {

    final MainActivity activity;

    WeekIndexCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexFetched(int index) {
        activity.mainActivityHolder.dialogIndexStruct.setWeeklyIndex(index);

        activity.usageViewsHolder.lineChartDateTV.setText("Week " + (index+1));
    }
}
