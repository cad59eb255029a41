// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served in a form this app can use): only the
// members this app calls, written from its callers.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.FillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A line of entries and its style. Circles, value texts and highlights are not drawn by this stand-in, so their
 * setters do nothing.
 */
public class LineDataSet implements ILineDataSet {

    /** How the points are joined: cubic lines are drawn straight here, stepped lines hold each y until the next x. */
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER }

    private List<Entry> values;
    private Mode mode = Mode.LINEAR;
    private int color = Color.BLUE;
    private float lineWidth = 1f;
    private boolean drawFilled;
    private int fillColor = Color.BLUE;
    private int fillAlpha = 85;
    private FillFormatter fillFormatter;

    /** The label is only for a legend, which this stand-in does not draw. */
    public LineDataSet(List<Entry> values, String label) {
        setValues(values);
    }

    /** Replaces the entries with a copy of the given list. */
    public void setValues(List<Entry> values) {
        this.values = new ArrayList<>(values);
    }

    @Override
    public List<Entry> getValues() {
        return values;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    @Override
    public Mode getMode() {
        return mode;
    }

    public void setCubicIntensity(float intensity) {
    }

    public void setDrawFilled(boolean enabled) {
        this.drawFilled = enabled;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setDrawCircles(boolean enabled) {
    }

    public void setValueTextSize(float size) {
    }

    public void setDrawValues(boolean enabled) {
    }

    /** Sets the line width in dp. */
    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    public void setCircleRadius(float radius) {
    }

    public void setCircleColor(int color) {
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }

    @Override
    public int getFillColor() {
        return fillColor;
    }

    /** Sets the fill's alpha, 0..255. */
    public void setFillAlpha(int alpha) {
        this.fillAlpha = alpha;
    }

    @Override
    public int getFillAlpha() {
        return fillAlpha;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
    }

    public void setHighlightLineWidth(float width) {
    }

    public void setFillFormatter(FillFormatter formatter) {
        this.fillFormatter = formatter;
    }

    @Override
    public FillFormatter getFillFormatter() {
        return fillFormatter;
    }
}
