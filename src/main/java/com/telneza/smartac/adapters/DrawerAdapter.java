/*
 * Builds navigation drawer rows from an array of items, each row showing the item's icon as the
 * image view's background and its name as text. A row is inflated fresh on every getView call. The
 * first seven positions get a fixed icon size per position, and any later position keeps the size
 * from the layout. The application's font setup is applied to each row before it is returned.
 */
package com.telneza.smartac.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneza.smartac.R;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.model.DrawerItemStruct;

public class DrawerAdapter extends BaseAdapter {
	
	Activity mActivity;
	MyApplication app;
	
	DrawerItemStruct drawerItem[] = null;

	public DrawerAdapter(Activity context, DrawerItemStruct[] item) {
		this.drawerItem = item;
		mActivity = context;
		app = (MyApplication) context.getApplication();
	}

	public int getCount() {
		return drawerItem.length;
	}

	@Override
	public Object getItem(int position) {
		return 0;
	}

	@Override
	public long getItemId(int position) {
		// The position is reused as the row id.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View rowOfDraweradapter = inflater.inflate(R.layout.drawer_item, parent, false);

		ImageView imageViewIcon = (ImageView) rowOfDraweradapter.findViewById(R.id.drawer_icon);
		TextView textViewName = (TextView) rowOfDraweradapter.findViewById(R.id.drawer_text);

		DrawerItemStruct selectedItem = drawerItem[position];

		// The icon is set as a background rather than as the image source, so it is drawn to fill
		// the view's bounds.
		imageViewIcon.setBackgroundResource(selectedItem.icon);
		textViewName.setText(selectedItem.name);
		// Sizes are raw pixel values written into the inflated layout params. Positions 0 to 2 get
		// width 40 and height 35, positions 3 to 5 get 35 by 35, and position 6 gets width 30 and
		// height 35. The params are edited before the row is attached, so its first layout uses
		// them.
		if(position==0){
			imageViewIcon.getLayoutParams().height = 35;
			imageViewIcon.getLayoutParams().width = 40;
			}
			
			if(position==1){
			imageViewIcon.getLayoutParams().height = 35;
			imageViewIcon.getLayoutParams().width = 40;
			}
			if(position==2){
			imageViewIcon.getLayoutParams().height = 35;
			imageViewIcon.getLayoutParams().width = 40;
			}
			if(position==3){
			imageViewIcon.getLayoutParams().height = 35;
			imageViewIcon.getLayoutParams().width = 35;
			}
			if(position==4){
			imageViewIcon.getLayoutParams().height = 35;
			imageViewIcon.getLayoutParams().width = 35;
			}
			if(position==5){
			imageViewIcon.getLayoutParams().height = 35;
			imageViewIcon.getLayoutParams().width = 35;
			}
			if(position==6){
			imageViewIcon.getLayoutParams().height = 35;
			imageViewIcon.getLayoutParams().width = 30;
			}
		app.fontType.setFontType(rowOfDraweradapter);
		return rowOfDraweradapter;

	}

}
