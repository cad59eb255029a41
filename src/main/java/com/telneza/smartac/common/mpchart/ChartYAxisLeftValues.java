package com.telneza.smartac.common.mpchart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.AxisValueFormatter;

/**
 * Labels of the mode chart's left axis: value 0, 1, 2... shows the first, second, third... label
 * (OFF, HEAT, DRY, FAN, COOL).
 */
public class ChartYAxisLeftValues implements AxisValueFormatter {

    private String[] labels;

    public ChartYAxisLeftValues(String[] labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value);
        return index >= 0 && index < labels.length ? labels[index] : "";
    }

    @Override
    public int getDecimalDigits() {
        return 0;
    }
}
