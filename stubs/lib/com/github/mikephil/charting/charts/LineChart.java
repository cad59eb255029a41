// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served in a form this app can use): only the
// members this app calls, written from its callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * A view that draws its data sets as lines, x against the x axis range and y against the left axis range, with
 * the labels of the enabled axes. It only draws: touch, drag and zoom settings change nothing.
 */
public class LineChart extends View implements LineDataProvider {

    private LineData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private String description = "";
    private boolean drawBorders;
    private boolean drawGridBackground;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /**
     * This only redraws. The real chart recomputes its axis ranges and offsets from the data at
     * this call and waits for invalidate() to redraw. Here the ranges come only from each axis's
     * set minimum and maximum, which stay 0..1 unless the app sets them.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Sets the text drawn at the bottom right; "" draws none. */
    public void setDescription(String description) {
        this.description = description;
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    public void setPinchZoom(boolean enabled) {
    }

    /** When enabled, the plot area gets a light grey background. */
    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textSize = 10 * density;
        paint.setTextSize(textSize);
        boolean xOnTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float top = (xAxis.isEnabled() && xOnTop ? 2 * textSize : 0) + 4 * density;
        float bottom = getHeight() - (xAxis.isEnabled() && !xOnTop ? 2 * textSize : 0) - 4 * density;
        float left = axisLeft.isEnabled() ? 4 * textSize : 4 * density;
        float right = getWidth() - (axisRight.isEnabled() ? 4 * textSize : 4 * density);
        RectF plot = new RectF(left, top, right, bottom);
        if (plot.width() <= 0 || plot.height() <= 0) {
            return;
        }
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(plot, paint);
        }
        drawXAxis(canvas, plot, xOnTop);
        drawYAxis(canvas, plot, axisLeft, true);
        drawYAxis(canvas, plot, axisRight, false);
        // With no data, the real chart draws only its no-data text. This one still draws the grid
        // background, the axes and their labels, and skips only the lines.
        if (data != null) {
            canvas.save();
            canvas.clipRect(plot);
            for (ILineDataSet set : data.getDataSets()) {
                drawDataSet(canvas, plot, set);
            }
            canvas.restore();
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(Color.BLACK);
            canvas.drawRect(plot, paint);
        }
        if (description != null && !description.isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, right, bottom - textSize / 2, paint);
        }
    }

    /** Returns the screen x of an x value. */
    private float toX(RectF plot, float x) {
        return plot.left + (x - xAxis.getAxisMinimum()) / (xAxis.getAxisMaximum() - xAxis.getAxisMinimum()) * plot.width();
    }

    /** Returns the screen y of a value on the given vertical axis. */
    private float toY(RectF plot, AxisBase axis, float y) {
        return plot.bottom - (y - axis.getAxisMinimum()) / (axis.getAxisMaximum() - axis.getAxisMinimum()) * plot.height();
    }

    private void drawXAxis(Canvas canvas, RectF plot, boolean onTop) {
        if (!xAxis.isEnabled()) {
            return;
        }
        float edge = onTop ? plot.top : plot.bottom;
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(density);
        paint.setColor(Color.GRAY);
        if (xAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(plot.left, edge, plot.right, edge, paint);
        }
        paint.setTypeface(xAxis.getTypeface());
        paint.setTextAlign(Paint.Align.CENTER);
        for (float value : xAxis.getLabelValues()) {
            float x = toX(plot, value);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(x, plot.top, x, plot.bottom, paint);
            }
            paint.setColor(xAxis.getTextColor());
            float textY = onTop ? plot.top - paint.getTextSize() / 2 : plot.bottom + paint.getTextSize() * 1.5f;
            canvas.drawText(xAxis.getFormattedLabel(value), x, textY, paint);
        }
    }

    private void drawYAxis(Canvas canvas, RectF plot, YAxis axis, boolean isLeft) {
        if (!axis.isEnabled()) {
            return;
        }
        float edge = isLeft ? plot.left : plot.right;
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(density);
        paint.setColor(Color.GRAY);
        if (axis.isDrawAxisLineEnabled()) {
            canvas.drawLine(edge, plot.top, edge, plot.bottom, paint);
        }
        paint.setTypeface(axis.getTypeface());
        paint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float textX = isLeft ? plot.left - 4 * density : plot.right + 4 * density;
        for (float value : axis.getLabelValues()) {
            float y = toY(plot, axis, value);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(plot.left, y, plot.right, y, paint);
            }
            paint.setColor(axis.getTextColor());
            canvas.drawText(axis.getFormattedLabel(value), textX, y + paint.getTextSize() / 3, paint);
        }
    }

    /** Draws one data set against the x axis and the left axis, its fill first. */
    private void drawDataSet(Canvas canvas, RectF plot, ILineDataSet set) {
        List<Entry> entries = set.getValues();
        if (entries.isEmpty()) {
            return;
        }
        Path line = new Path();
        float lastY = 0;
        for (int i = 0; i < entries.size(); i++) {
            float x = toX(plot, entries.get(i).getX());
            // Every data set is mapped against the left axis here. The real chart uses each set's
            // axis dependency, which can place a set on the right axis.
            float y = toY(plot, axisLeft, entries.get(i).getY());
            if (i == 0) {
                line.moveTo(x, y);
            } else {
                if (set.getMode() == LineDataSet.Mode.STEPPED) {
                    line.lineTo(x, lastY);
                }
                line.lineTo(x, y);
            }
            lastY = y;
        }
        if (set.isDrawFilledEnabled()) {
            float fillY = set.getFillFormatter() == null ? plot.bottom
                    : toY(plot, axisLeft, set.getFillFormatter().getFillLinePosition(set, this));
            Path fill = new Path(line);
            fill.lineTo(toX(plot, entries.get(entries.size() - 1).getX()), fillY);
            fill.lineTo(toX(plot, entries.get(0).getX()), fillY);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getFillColor());
            paint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.getLineWidth() * density);
        paint.setColor(set.getColor());
        canvas.drawPath(line, paint);
    }
}
