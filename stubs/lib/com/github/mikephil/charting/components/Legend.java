// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served in a form this app can use): only the
// members this app calls, written from its callers.
package com.github.mikephil.charting.components;

/**
 * The chart's legend. This stand-in draws no legend, so enabling it changes nothing.
 */
public class Legend {

    public void setEnabled(boolean enabled) {
    }
}
