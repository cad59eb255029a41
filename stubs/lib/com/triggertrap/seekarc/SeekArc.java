// Stand-in for the SeekArc library (com.triggertrap.seekarc, not served by any registry here):
// only the members this app calls, written from its callers.
package com.triggertrap.seekarc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar bent into an arc: it draws a track of 270 degrees, open at the bottom, with the part
 * up to the progress in colour and a thumb at its end. Dragging along the arc sets the progress.
 * The range is 0..max, with max from the layout's {@code android:max} (16 if absent).
 */
public class SeekArc extends View {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /** Where the arc starts, in canvas degrees (0 = right, clockwise): the lower left. */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private int max = 16;
    private int progress;
    private OnSeekArcChangeListener listener;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    /**
     * Receives the progress changes and the start and end of a drag.
     */
    public interface OnSeekArcChangeListener {
        /** The progress changed; fromUser is true when a touch changed it. */
        void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser);

        /** A touch on the arc began. */
        void onStartTrackingTouch(SeekArc seekArc);

        /** The touch on the arc ended. */
        void onStopTrackingTouch(SeekArc seekArc);
    }

    public SeekArc(Context context) {
        this(context, null);
    }

    public SeekArc(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekArc(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            max = attrs.getAttributeIntValue(ANDROID_NS, "max", max);
        }
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(4 * density);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.set(trackPaint);
        progressPaint.setColor(Color.rgb(0x2E, 0x9B, 0xE6));
        thumbPaint.setColor(Color.rgb(0x2E, 0x9B, 0xE6));
    }

    /** Sets who is told of progress changes and touches. */
    public void setOnSeekArcChangeListener(OnSeekArcChangeListener l) {
        listener = l;
    }

    /** Sets the progress (held within 0..max) and tells the listener, with fromUser false. */
    public void setProgress(int p) {
        updateProgress(p, false);
    }

    /** Returns the current progress. */
    public int getProgress() {
        return progress;
    }

    private void updateProgress(int p, boolean fromUser) {
        p = Math.max(0, Math.min(max, p));
        if (p == progress) {
            return;
        }
        progress = p;
        if (listener != null) {
            listener.onProgressChanged(this, progress, fromUser);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float thumbRadius = trackPaint.getStrokeWidth() * 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float radius = size / 2 - thumbRadius;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = max > 0 ? SWEEP_ANGLE * progress / max : 0;
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        canvas.drawArc(arcRect, START_ANGLE, sweep, false, progressPaint);
        double end = Math.toRadians(START_ANGLE + sweep);
        canvas.drawCircle(cx + (float) (radius * Math.cos(end)), cy + (float) (radius * Math.sin(end)),
                thumbRadius, thumbPaint);
    }

    /** Touch down starts tracking, moving sets the progress from the touch angle, up ends it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                progressFromTouch(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                progressFromTouch(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Maps a point to an angle along the arc and so to a progress; points in the gap are ignored. */
    private void progressFromTouch(float x, float y) {
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        double angle = Math.toDegrees(Math.atan2(y - cy, x - cx));
        double along = ((angle - START_ANGLE) % 360 + 360) % 360;
        if (along > SWEEP_ANGLE) {
            return;
        }
        updateProgress((int) Math.round(along / SWEEP_ANGLE * max), true);
    }
}
