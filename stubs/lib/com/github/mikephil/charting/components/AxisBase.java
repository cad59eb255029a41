// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served in a form this app can use): only the
// members this app calls, written from its callers.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.AxisValueFormatter;

/**
 * An axis: its range, where its labels go and how they are written. Limit lines and dashed grid lines are not
 * drawn by this stand-in.
 */
public class AxisBase {

    private float axisMinimum = 0f;
    private float axisMaximum = 1f;
    private int labelCount = 6;
    private boolean forceLabels;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean enabled = true;
    private Typeface typeface;
    private int textColor = Color.BLACK;
    private AxisValueFormatter valueFormatter;

    public void setAxisMaxValue(float max) {
        this.axisMaximum = max;
    }

    public void setAxisMinValue(float min) {
        this.axisMinimum = min;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    /** Sets about how many labels the axis shows; they fall on round values. */
    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /** With force, exactly count labels are spread evenly from the minimum to the maximum. */
    public void setLabelCount(int count, boolean force) {
        this.labelCount = count;
        this.forceLabels = force;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void removeAllLimitLines() {
    }

    public void disableGridDashedLine() {
    }

    public void setValueFormatter(AxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    /**
     * Returns the axis values that get a label. Forced: labelCount values from min to max. Otherwise: the
     * multiples of a round step (1, 2 or 5 times a power of ten, nearest to range / labelCount) within the range.
     */
    public float[] getLabelValues() {
        float range = axisMaximum - axisMinimum;
        if (forceLabels) {
            float[] values = new float[labelCount];
            for (int i = 0; i < labelCount; i++) {
                values[i] = labelCount == 1 ? axisMinimum : axisMinimum + range * i / (labelCount - 1);
            }
            return values;
        }
        if (range <= 0 || labelCount <= 0) {
            return new float[0];
        }
        double raw = range / labelCount;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = 10 * magnitude;
        for (double factor : new double[]{5, 2, 1}) {
            if (Math.abs(factor * magnitude - raw) < Math.abs(step - raw)) {
                step = factor * magnitude;
            }
        }
        double first = Math.ceil(axisMinimum / step) * step;
        int count = (int) Math.floor((axisMaximum - first) / step + 1e-4) + 1;
        float[] values = new float[Math.max(count, 0)];
        for (int i = 0; i < values.length; i++) {
            values[i] = (float) (first + i * step);
        }
        return values;
    }

    /** Returns the label text for a value: the formatter's, or the value itself (whole or with one decimal). */
    public String getFormattedLabel(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value, this);
        }
        if (value == Math.rint(value)) {
            return String.valueOf((int) value);
        }
        return String.valueOf(Math.round(value * 10) / 10f);
    }
}
