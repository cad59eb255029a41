// Stand-in for the GifProgressBar library's GifView (lal.adhish.gifprogressbar, not served by any
// registry here): only the members this app calls, written from its callers.
package lal.adhish.gifprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows the image set with setImageResource (of a GIF, its first frame), as an ImageView does.
 */
public class GifView extends ImageView {

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
