// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served in a form this app can use): only the
// members this app calls, written from its callers.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/**
 * Gives the label text shown at an axis value.
 */
public interface AxisValueFormatter {

    /** Returns the label for the given axis value. */
    String getFormattedValue(float value, AxisBase axis);

    /** Returns the number of decimal digits the labels show. */
    int getDecimalDigits();
}
