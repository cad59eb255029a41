/*
 * Lists appliance models by name. Each row's view is built once per position and cached in a map,
 * so later getView calls return that same view object instead of inflating a new one. The cache
 * lasts as long as the adapter and is keyed only by position, so a row keeps the name it was built
 * with even if the model list changes later. The application's font setup is applied to every
 * returned row.
 */
package com.telneza.smartac.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telneza.smartac.R;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.model.ApplianceModelInfoStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AcSelectionManuallyAdapter extends BaseAdapter {
	ArrayList<ApplianceModelInfoStruct> modelStructList;
	/**
	 * Maps a list position to the row view already built for it; getView fills it lazily.
	 */
	Map<Integer, View> modelListItemViews;
	ArrayList<AppCompatRadioButton> checkBoxesList = new ArrayList<AppCompatRadioButton>();

	Activity mActivity;
	MyApplication app;

	public AcSelectionManuallyAdapter(Activity ownerActivity,
			ArrayList<ApplianceModelInfoStruct> _modelStructList) {
		mActivity = ownerActivity;
		app = (MyApplication) ownerActivity.getApplication();
		modelStructList = _modelStructList;
		modelListItemViews = new HashMap<Integer, View>();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vGrid;

		if (!modelListItemViews.containsKey(position)) {
			LayoutInflater inflater = (LayoutInflater) mActivity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			vGrid = inflater.inflate(R.layout.ac_selectio_manually_adapter_view,
					parent, false);
			TextView acModelNameTV = (TextView) vGrid
					.findViewById(R.id.acModelNameTV);
			LinearLayout parentContentLL = (LinearLayout) vGrid
					.findViewById(R.id.parentContentLL);
			// Replaces the layout's id with the row position, e.g. row 3's content layout gets id
			// 3.
			parentContentLL.setId(position);
			
			acModelNameTV.setText(modelStructList.get(position).getName());
			modelListItemViews.put(position, vGrid);
		} else {
			vGrid = modelListItemViews.get(position);
		}

		app.fontType.setFontType(vGrid);
		return vGrid;

	}

	public int getCount() {
		return modelStructList.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		// The position is the id, so ids run from 0 to count-1 and are unique only within this
		// list.
		return position;
	}

}
