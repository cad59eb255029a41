// Stand-in for the MaterialMenu library's MaterialMenuView (com.balysv.materialmenu, not served by any
// registry here): only the members this app calls, written from its callers.
package com.balysv.materialmenu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A menu button drawn as three white bars (burger) that fold into a back arrow, and back again.
 */
public class MaterialMenuView extends View {

    /** 0 shows the burger, 1 the arrow; values between are the morph. */
    private float morph;
    private ValueAnimator animator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaterialMenuView(Context context) {
        this(context, null);
    }

    public MaterialMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setColor(Color.WHITE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Morphs the icon to the given state. */
    public void animateIconState(MaterialMenuDrawable.IconState state) {
        float target = state == MaterialMenuDrawable.IconState.ARROW ? 1f : 0f;
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(morph, target);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                morph = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * Draws the middle bar, and the outer bars turning from parallel bars into the arrow's head at
     * the left end of the middle bar.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float half = Math.min(getWidth(), getHeight()) / 4f;
        float gap = half * 0.7f;
        canvas.drawLine(cx - half, cy, cx + half, cy, paint);
        for (int side = -1; side <= 1; side += 2) {
            // Burger bar: (cx-half, cy+side*gap) to (cx+half, cy+side*gap).
            // Arrow stroke: (cx-half, cy) to (cx, cy+side*half).
            float y1 = cy + side * gap * (1 - morph);
            float x2 = cx + half * (1 - morph);
            float y2 = cy + side * (gap + (half - gap) * morph);
            canvas.drawLine(cx - half, y1, x2, y2, paint);
        }
    }
}
