// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served in a form this app can use): only the
// members this app calls, written from its callers.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.FillFormatter;

import java.util.List;

/**
 * A line of entries with the style the chart draws it with.
 */
public interface ILineDataSet {

    /** Returns the entries, in drawing order. */
    List<Entry> getValues();

    /** Returns how the points are joined. */
    LineDataSet.Mode getMode();

    int getColor();

    float getLineWidth();

    /** Returns true when the area between the line and the fill position is filled. */
    boolean isDrawFilledEnabled();

    int getFillColor();

    int getFillAlpha();

    /** Returns the formatter that gives the fill position, or null for the bottom of the chart. */
    FillFormatter getFillFormatter();
}
