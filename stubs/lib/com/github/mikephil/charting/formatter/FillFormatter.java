// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served in a form this app can use): only the
// members this app calls, written from its callers.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Gives the y value down to which the area under a filled line is drawn.
 */
public interface FillFormatter {

    /** Returns the y value (in axis units) where the fill of the data set ends. */
    float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider);
}
