// Stand-in for the ShSwitchView library (com.sevenheaven.iosswitch, not served by any registry here):
// only the members this app calls, written from its callers.
package com.sevenheaven.iosswitch;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * An on/off switch: a rounded track, filled with the tint colour when on, and a white knob at the
 * left (off) or right (on). A tap toggles it. Every change of state is told to the listener.
 */
public class ShSwitchView extends View {

    private boolean on;
    private int tintColor = Color.rgb(0x4C, 0xD9, 0x64);
    /** Knob position: 0 at the off end, 1 at the on end. */
    private float knob;
    private ValueAnimator knobAnimator;
    private OnSwitchStateChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    /**
     * Told each time the switch turns on or off.
     */
    public interface OnSwitchStateChangeListener {
        void onSwitchStateChange(boolean isOn);
    }

    public ShSwitchView(Context context) {
        this(context, null);
    }

    public ShSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShSwitchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Returns whether the switch is on. */
    public boolean isOn() {
        return on;
    }

    /** Sets the state at once, without animation. */
    public void setOn(boolean on) {
        setOn(on, false);
    }

    /** Sets the state, sliding the knob if animated; a change is told to the listener. */
    public void setOn(boolean on, boolean animated) {
        if (this.on == on) {
            return;
        }
        this.on = on;
        if (knobAnimator != null) {
            knobAnimator.cancel();
        }
        float target = on ? 1f : 0f;
        if (animated) {
            knobAnimator = ValueAnimator.ofFloat(knob, target);
            knobAnimator.setDuration(200);
            knobAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    knob = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            knobAnimator.start();
        } else {
            knob = target;
            invalidate();
        }
        if (listener != null) {
            listener.onSwitchStateChange(on);
        }
    }

    /** Sets the colour of the track when on. */
    public void setTintColor(int color) {
        tintColor = color;
        invalidate();
    }

    /** Sets who is told of state changes. */
    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener l) {
        listener = l;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = Math.min(getHeight() - getPaddingTop() - getPaddingBottom(), w / 1.6f);
        if (h <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - h) / 2;
        float r = h / 2;
        rect.set(left, top, left + w, top + h);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(on ? tintColor : Color.rgb(0xE5, 0xE5, 0xE5));
        canvas.drawRoundRect(rect, r, r, paint);
        float inset = h * 0.06f;
        float cx = left + r + knob * (w - h);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + r, r - inset, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.rgb(0xC8, 0xC8, 0xC8));
        canvas.drawCircle(cx, top + r, r - inset, paint);
    }

    /** A tap (down then up on the view) toggles the switch. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && event.getX() >= 0 && event.getX() <= getWidth()
                && event.getY() >= 0 && event.getY() <= getHeight()) {
            setOn(!on, true);
            performClick();
        }
        return true;
    }
}
