package com.telneza.smartac.libs.wheelview.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of a WheelView: a list whose entries are shown as text.
 */
public class ArrayWheelAdapter {

    private List<?> data = new ArrayList<>();

    /** The context is that of the screen showing the wheel. */
    public ArrayWheelAdapter(Context context) {
    }

    public void setData(List<?> data) {
        this.data = data;
    }

    public int getCount() {
        return data.size();
    }

    public String getItemText(int position) {
        return String.valueOf(data.get(position));
    }
}
