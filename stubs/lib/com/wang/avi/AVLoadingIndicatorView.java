// Stand-in for the AVLoadingIndicatorView library (com.wang.avi, not served by any registry here):
// only the members this app calls, written from its callers.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A busy indicator: eight dots on a ring, the brightest one turning round once a second while the
 * view is visible.
 */
public class AVLoadingIndicatorView extends View {

    private static final int DOTS = 8;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setColor(Color.WHITE);
    }

    /** Makes the indicator visible and turning. */
    public void show() {
        setVisibility(VISIBLE);
        invalidate();
    }

    /** Removes the indicator from the layout, which stops it. */
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float ring = Math.min(cx, cy);
        float dot = ring / 5;
        int lead = (int) (SystemClock.uptimeMillis() % 1000 * DOTS / 1000);
        for (int i = 0; i < DOTS; i++) {
            double a = 2 * Math.PI * i / DOTS;
            paint.setAlpha(255 - ((lead - i + DOTS) % DOTS) * 200 / DOTS);
            canvas.drawCircle(cx + (float) ((ring - dot) * Math.cos(a)), cy + (float) ((ring - dot) * Math.sin(a)),
                    dot, paint);
        }
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
