// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served in a form this app can use): only the
// members this app calls, written from its callers.
package com.github.mikephil.charting.components;

/**
 * The horizontal axis, with its labels below or above the chart.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
