/*
 * Shows a list as a vertical single-choice wheel. setWheelData or setWheelAdapter supplies the
 * items, and setSelection clamps the chosen index. onDraw paints the chosen row at the vertical
 * centre, between two lines, with its neighbours above and below. onTouchEvent turns a vertical
 * drag into a new chosen index plus a leftover pixel offset (dragOffset), which onDraw adds to
 * every row so the text follows the finger; lifting the finger drops the offset and the rows snap
 * back.
 */
package com.telneza.smartac.libs.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.telneza.smartac.libs.wheelview.adapter.ArrayWheelAdapter;

import java.util.List;

/**
 * A single-choice wheel: it draws VISIBLE_ITEMS rows of its adapter's items, the chosen one in the
 * middle between two lines, and a vertical drag scrolls through them.
 */
public class WheelView extends View {

    /**
     * The measured height is this many rows; onDraw paints one extra row beyond each edge, so rows
     * entering during a drag are already drawn.
     */
    private static final int VISIBLE_ITEMS = 3;

    private ArrayWheelAdapter adapter;
    private int currentPosition;
    private int downPosition;
    private float downY;
    private float dragOffset;
    private final float itemHeight;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        // Row pitch is 2.5 times the text size: 18sp at density and font scale 1 gives 18px text
        // and 45px rows, so the wheel is 135px high unless the parent forces a height.
        itemHeight = textPaint.getTextSize() * 2.5f;
        linePaint.setColor(Color.LTGRAY);
    }

    /**
     * currentPosition is not clamped to the new adapter here; onDraw simply skips indices outside
     * it.
     */
    public void setWheelAdapter(ArrayWheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    /** Sets the items; an adapter is made if none was set. The chosen position is kept in range. */
    public void setWheelData(List<?> data) {
        if (adapter == null) {
            adapter = new ArrayWheelAdapter(getContext());
        }
        adapter.setData(data);
        setSelection(currentPosition);
    }

    /** Chooses the item at this position (kept within the items once they are set). */
    public void setSelection(int position) {
        // Negative positions become 0; the upper clamp applies only once items exist, so with no
        // adapter or no items a larger index is kept as given.
        currentPosition = Math.max(0, position);
        if (adapter != null && adapter.getCount() > 0) {
            currentPosition = Math.min(currentPosition, adapter.getCount() - 1);
        }
        invalidate();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        if (adapter == null) {
            return;
        }
        // Half of ascent plus descent; subtracting it puts the middle of the glyphs, not the
        // baseline, on the row's y.
        float textOffset = (textPaint.descent() + textPaint.ascent()) / 2;
        // With 3 visible rows, integer division gives i from -2 to 2: the chosen row, one
        // neighbour on each side and one hidden row beyond each edge.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = currentPosition + i;
            if (index < 0 || index >= adapter.getCount()) {
                continue;
            }
            textPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(adapter.getItemText(index), getWidth() / 2f, centerY + i * itemHeight + dragOffset - textOffset, textPaint);
        }
    }

    /** A drag moves the items with the finger; the chosen item is the one nearest the middle. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downPosition = currentPosition;
                // Stops a scrolling parent from taking the vertical drag; returning true from DOWN
                // is what keeps MOVE and UP events coming to this view.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                // Rounding picks the nearest row: with 45px rows, a dy of 100 gives 2 steps, so
                // dragging down moves the choice 2 items earlier.
                int steps = Math.round(dy / itemHeight);
                setSelection(downPosition - steps);
                // The remainder (100 - 90 = 10px, always within half a row) is kept only when the
                // clamp did not change the target; at either end of the list the offset is 0, so
                // rows cannot slide past the first or last item.
                dragOffset = currentPosition == downPosition - steps ? dy - steps * itemHeight : 0;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
