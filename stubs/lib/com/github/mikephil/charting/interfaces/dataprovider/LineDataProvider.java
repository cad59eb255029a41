// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served in a form this app can use): only the
// members this app calls, written from its callers.
package com.github.mikephil.charting.interfaces.dataprovider;

/**
 * A chart that draws line data (LineChart); handed to FillFormatter.
 */
public interface LineDataProvider {
}
