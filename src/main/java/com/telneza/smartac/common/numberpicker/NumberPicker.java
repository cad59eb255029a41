package com.telneza.smartac.common.numberpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.telneza.smartac.R;

/**
 * The app's number picker (hour and minute wheels, temperature picker): Android's NumberPicker,
 * made in code or from a layout, where minValue and maxValue give its range.
 */
public class NumberPicker extends android.widget.NumberPicker {

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray range = context.obtainStyledAttributes(attrs, R.styleable.NumberPicker);
        setMinValue(range.getInt(R.styleable.NumberPicker_minValue, 0));
        setMaxValue(range.getInt(R.styleable.NumberPicker_maxValue, 0));
        range.recycle();
    }
}
