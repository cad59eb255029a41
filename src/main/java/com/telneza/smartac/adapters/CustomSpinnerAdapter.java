/*
 * Supplies spinner rows from two parallel arrays, so position i shows icons[i] beside names[i],
 * with the row count taken from names alone. Each getView call inflates a fresh drawer_item row
 * without reusing convertView, fills its icon and text, then applies the app's font to it.
 */
package com.telneza.smartac.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneza.smartac.R;
import com.telneza.smartac.app.MyApplication;

/**
 * Spinner rows of an icon and a name (the swing options), in the drawer's row layout. The same
 * row serves the closed spinner and its drop-down list.
 */
public class CustomSpinnerAdapter extends BaseAdapter {

    Context context;
    int[] icons;
    String[] names;

    public CustomSpinnerAdapter(Context context, int[] icons, String[] names) {
        this.context = context;
        this.icons = icons;
        this.names = names;
    }

    @Override
    public int getCount() {
        // icons must be at least as long as names, or getView throws for the positions past the
        // end of icons.
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the row id, so a row's id only holds while the arrays stay in the
        // same order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The false flag uses parent only for layout params, because the spinner adds the returned
        // row itself.
        View row = LayoutInflater.from(context).inflate(R.layout.drawer_item, parent, false);
        ((ImageView) row.findViewById(R.id.drawer_icon)).setImageResource(icons[position]);
        ((TextView) row.findViewById(R.id.drawer_text)).setText(names[position]);
        ((MyApplication) context.getApplicationContext()).fontType.setFontType(row);
        return row;
    }
}
