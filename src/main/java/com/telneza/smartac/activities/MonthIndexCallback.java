/*
 * Stores a chosen month index and shows that month's full name, in the default locale, above the
 * usage chart.
 */
package com.telneza.smartac.activities;

import com.telneza.smartac.interfaces.OnIndexCallBack;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

class MonthIndexCallback implements OnIndexCallBack {

    final MainActivity activity;

    MonthIndexCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexFetched(int index) {
        activity.mainActivityHolder.dialogIndexStruct.setMonthlyIndex(index);

        // The index counts months back from the current one
        Calendar cal = Calendar.getInstance();
        // Calendar.add rolls across years: index 0 keeps the current month, and index 3 in
        // February gives November of the previous year.
        cal.add(Calendar.MONTH, (index*(-1)));

        SimpleDateFormat monthDate = new SimpleDateFormat("MMMM", Locale.getDefault());
        String monthName = monthDate.format(cal.getTime());

        activity.usageViewsHolder.lineChartDateTV.setText(monthName);
    }
}
