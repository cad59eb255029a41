/*
 * Supplies grid cells that each show one drawable from an array of resource ids, with one cell per
 * array entry. Each getView call inflates a new cell without reusing convertView, sets the image
 * for that position, then applies the application's font setup to the cell.
 */
package com.telneza.smartac.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telneza.smartac.R;
import com.telneza.smartac.app.MyApplication;

public class AcIconSelectionAdapter extends BaseAdapter {
	private final int[] acIconList;

	private Activity mActivity;
	MyApplication app;

	public AcIconSelectionAdapter(Activity ownerActivity, int[] _acIconList) {
		mActivity = ownerActivity;
		app = (MyApplication) ownerActivity.getApplication();
		acIconList = _acIconList;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) mActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View vGrid = inflater.inflate(R.layout.ac_icon_selection_adapter_view,
				parent, false);
		ImageView acIconGridIV = (ImageView) vGrid
				.findViewById(R.id.grid_item_image);
		// getCount returns the array length, so the hosting view only asks for positions inside
		// the array.
		acIconGridIV.setImageResource(acIconList[position]);

		app.fontType.setFontType(vGrid);
		return vGrid;

	}

	public int getCount() {
		return acIconList.length;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

}
