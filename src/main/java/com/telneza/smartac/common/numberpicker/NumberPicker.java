package com.telneza.smartac.common.numberpicker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's number picker (hour and minute wheels, temperature picker): Android's NumberPicker,
 * made in code or from a layout.
 */
public class NumberPicker extends android.widget.NumberPicker {

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
