package com.telneza.smartac.common.GoogleMap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A frame laid over the map that sees the user's touches: when a touch ends it tells its context
 * (the map activity) that the user has moved the map.
 */
public class TouchableWrapper extends FrameLayout {

    public TouchableWrapper(Context context) {
        super(context);
    }

    public TouchableWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getContext() instanceof UpdateMapAfterUserInteraction) {
            ((UpdateMapAfterUserInteraction) getContext()).onUpdateMapAfterUserInterection();
        }
        return super.dispatchTouchEvent(event);
    }

    public interface UpdateMapAfterUserInteraction {
        void onUpdateMapAfterUserInterection();
    }
}
