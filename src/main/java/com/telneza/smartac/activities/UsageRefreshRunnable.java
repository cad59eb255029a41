/*
 * Resets the weekly index to the current week, links the usage tabs to their pager and reloads
 * usage values from Realm.
 */
package com.telneza.smartac.activities;

import java.util.Calendar;

class UsageRefreshRunnable implements Runnable {

    final MainActivity activity;

    UsageRefreshRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // WEEK_OF_MONTH counts from 1 (0 is possible early in a month), so the zero-based index is
        // clamped at 0: week 3 gives 2.
        activity.mainActivityHolder.dialogIndexStruct.setWeeklyIndex(Math.max(0, Calendar.getInstance().get(Calendar.WEEK_OF_MONTH) - 1));

        activity.usageViewsHolder.usageTabLayout.setupWithViewPager(activity.usageViewsHolder.usageViewPager);
        activity.getAndManageUsageValuesFromRealm();
    }
}
