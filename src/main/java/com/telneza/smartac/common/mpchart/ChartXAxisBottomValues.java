package com.telneza.smartac.common.mpchart;

/**
 * Labels of the usage charts' time axis: the labels of the page (hours, days or weeks) are spread
 * evenly from the axis minimum to its maximum, and each axis value shows the nearest one.
 */
public class ChartXAxisBottomValues extends ChartXAxisRightValue {

    /** pagerStatus is the usage page (daily, weekly or monthly) the labels belong to. */
    public ChartXAxisBottomValues(int pagerStatus, String[] labels) {
        super(labels);
    }
}
