package com.telneza.smartac.common.mpchart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.AxisValueFormatter;

/**
 * Labels of the usage charts' time axis: the labels of the page (hours, days or weeks) are spread
 * evenly from the axis minimum to its maximum, and each axis value shows the nearest one.
 */
public class ChartXAxisBottomValues implements AxisValueFormatter {

    private String[] labels;

    /** pagerStatus is the usage page (daily, weekly or monthly) the labels belong to. */
    public ChartXAxisBottomValues(int pagerStatus, String[] labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        int index = range > 0 ? Math.round((value - axis.getAxisMinimum()) * (labels.length - 1) / range) : 0;
        return index >= 0 && index < labels.length ? labels[index] : "";
    }

    @Override
    public int getDecimalDigits() {
        return 0;
    }
}
