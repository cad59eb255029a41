// Stand-in for com.github.pengrad.mapscaleview (not served by any registry here): only the members this app calls,
// written from its callers.
package com.github.pengrad.mapscaleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.CameraPosition;

/**
 * Draws a map scale bar: a round distance (1, 2 or 5 times a power of ten, in m or km) whose bar is at most
 * 100 dp long, with its text above the bar, both dark with a white outline.
 */
public class MapScaleView extends View {

    /** Metres per dp on the equator at zoom 0 (a 256 dp wide world). */
    private static final double EQUATOR_METRES_PER_DP = 40075016.686 / 256;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private String text = "";
    private float barLength;

    public MapScaleView(Context context) {
        this(context, null);
    }

    public MapScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
        paint.setStrokeWidth(2 * density);
    }

    /** Works out the scale for the camera's zoom and latitude and redraws. */
    public void update(Projection projection, CameraPosition cameraPosition) {
        double metresPerPixel = EQUATOR_METRES_PER_DP * Math.cos(Math.toRadians(cameraPosition.target.latitude))
                / Math.pow(2, cameraPosition.zoom) / density;
        double maxMetres = metresPerPixel * 100 * density;
        double metres = Math.pow(10, Math.floor(Math.log10(maxMetres)));
        if (metres * 5 <= maxMetres) {
            metres *= 5;
        } else if (metres * 2 <= maxMetres) {
            metres *= 2;
        }
        text = metres < 1000 ? Math.round(metres) + " m" : Math.round(metres / 1000) + " km";
        barLength = (float) (metres / metresPerPixel);
        invalidate();
    }

    /** Wraps to a 100 dp bar with its text above. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (102 * density) + getPaddingLeft() + getPaddingRight();
        int height = (int) (paint.getTextSize() + 6 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (text.isEmpty()) {
            return;
        }
        float left = getPaddingLeft() + density;
        float barY = getPaddingTop() + paint.getTextSize() + 3 * density;
        // A white outline under the dark text and bar keeps them readable on the satellite view too.
        for (int pass = 0; pass < 2; pass++) {
            paint.setStyle(pass == 0 ? Paint.Style.STROKE : Paint.Style.FILL);
            paint.setStrokeWidth((pass == 0 ? 4 : 2) * density);
            paint.setColor(pass == 0 ? Color.WHITE : Color.DKGRAY);
            canvas.drawText(text, left, getPaddingTop() + paint.getTextSize(), paint);
            canvas.drawLine(left, barY, left + barLength, barY, paint);
        }
    }
}
