package com.telneza.smartac.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.telneza.smartac.R;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.BaseActivity;
import com.telneza.smartac.common.HoldersPlusInitializer;
import com.telneza.smartac.fragments.ScheduleListSubFragment;
import com.telneza.smartac.fragments.ScheduleSleepSubFragment;
import com.telneza.smartac.fragments.ScheduleSmartSubFragment;
import com.telneza.smartac.fragments.UsageDailySubFragment;
import com.telneza.smartac.fragments.UsageMonthlySubFragment;
import com.telneza.smartac.fragments.UsageWeeklySubFragment;
import com.telneza.smartac.model.ApplianceLocationInfoStruct;
import com.triggertrap.seekarc.SeekArc;
import java.util.ArrayList;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener, SeekArc.OnSeekArcChangeListener, View.OnLongClickListener, OnMapReadyCallback, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener, View.OnTouchListener, GoogleMap.OnCameraChangeListener, GoogleMap.OnMyLocationChangeListener, AdapterView.OnItemSelectedListener {
    /**
     * Inner adapters use this field as their Context.
     */
    Activity mActivity = this;
    MyApplication app;

    public HoldersPlusInitializer.ModeViewsHolder modeViewsHolder;
    public HoldersPlusInitializer.ScheduleViewsHolder scheduleViewsHolder;
    public HoldersPlusInitializer.LocationViewsHolder locationViewsHolder;
    /**
     * Converts radians to degrees, so Math.PI gives 180.0.
     */
    private double rad2deg(double rad) {
        return rad * 180.0 / Math.PI;
    }

    /**
     * Converts degrees to radians, so 90.0 gives Math.PI / 2.
     */
    private double deg2rad(double deg) {
        return deg * Math.PI / 180.0;
    }

    class PagerAdapter extends FragmentPagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // Keeps a reference to the list page so the activity can reach it later; the
                    // sleep and smart pages are created without being kept.
                    scheduleViewsHolder.fragment =new ScheduleListSubFragment();
                    return scheduleViewsHolder.fragment;
                case 1:
                    return new ScheduleSleepSubFragment();
                case 2:
                    return new ScheduleSmartSubFragment();
                default:
                    return null;
            }
        }
        @Override
        public int getCount() {
            // The page count comes from shared app state and must stay between 0 and 3, because
            // positions past 2 have no page or title.
            return app.appManager.int_items;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0: return "SCHEDULE";
                case 1: return "SLEEP";
                case 2: return "SMART";
                default:
                    return null;
            }
        }
    }

    class UsagePagerAdapter extends FragmentPagerAdapter {
        public UsagePagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return   new UsageDailySubFragment();
                case 1:
                    return new UsageWeeklySubFragment();
                case 2:
                    return new UsageMonthlySubFragment();
                default:
                    return null;
            }
        }
        @Override
        public int getCount() {
            // Uses the same count as the schedule pager, so both pagers always show the same
            // number of tabs.
            return app.appManager.int_items;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0: return "Daily";
                case 1: return "Weekly";
                case 2: return "Monthly";
                default:
                    return null;
            }
        }
    }
    @Override
    public void onStartTrackingTouch(SeekArc seekArc) {
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    // Keeps changing the temperature while a mode button is held down
    private class RepetitiveModeUpdater implements Runnable {

        @Override
        public void run() {
            // Increment is checked first, so if both flags are set only the increment runs. Each
            // tick posts a fresh runnable 300 ms later, and the chain stops on the first tick that
            // finds both flags cleared.
            if( modeViewsHolder.autoIncrement ){
                incrementTemperature(false);
                modeViewsHolder.repeatUpdateHandler.postDelayed( new RepetitiveModeUpdater(), 300L);
            }
            else if( modeViewsHolder.autoDecrement ){
                decrementTemperature(false);
                modeViewsHolder.repeatUpdateHandler.postDelayed( new RepetitiveModeUpdater(), 300L);
            }
        }
    }

    // Keeps changing the location radius while a button is held down
    public class RepetitiveUpdater implements Runnable {
        public RepetitiveUpdater() {
        }

        @Override
        public void run() {
            // Same repeat rule as the mode updater: increment wins when both flags are set, and
            // clearing both flags ends the 300 ms chain.
            if( locationViewsHolder.autoIncrement ){
                incrementRadius();
                locationViewsHolder.repeatUpdateHandler.postDelayed( new RepetitiveUpdater(), 300L );
            }
            else if( locationViewsHolder.autoDecrement ){
                decrementRadius();
                locationViewsHolder.repeatUpdateHandler.postDelayed( new RepetitiveUpdater(), 300L );
            }
        }
    }

    public class UserPriorityAdapter extends BaseAdapter {

        TextView positionTV, userNameTV, controlTypeTV;
        ImageView userPhotoBgIV,userPhotoIV;
        ArrayList<ApplianceLocationInfoStruct> locationInfoList = new ArrayList<ApplianceLocationInfoStruct>();

        public UserPriorityAdapter(ArrayList<ApplianceLocationInfoStruct> locationInfoList){
            // Stores the caller's list itself, so later changes to it change what getCount
            // reports. A null list would make getCount throw.
            this.locationInfoList = locationInfoList;
        }

        @Override
        public int getCount() {
            return locationInfoList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater)mActivity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new row is inflated for every call and convertView is not reused, so no state
            // carries over between rows.
            View itemView = inflater.inflate(R.layout.user_priority_adapter_view, parent, false);

            final ApplianceLocationInfoStruct locationInfo = locationInfoList.get(position);

            positionTV = (TextView) itemView.findViewById(R.id.positionTV);
            userNameTV = (TextView) itemView.findViewById(R.id.userNameTV);
            controlTypeTV = (TextView) itemView.findViewById(R.id.controlTypeTV);
            userPhotoBgIV = (ImageView) itemView.findViewById(R.id.userPhotoBgIV);
            userPhotoIV = (ImageView) itemView.findViewById(R.id.userPhotoBgIV);

            // Rows are shown 1-based, so position 0 displays "1".
            positionTV.setText(""+(position+1));

            userNameTV.setText(locationInfo.getPinTittle());

            // getLocationColor is passed as a color resource id and resolved through
            // ContextCompat, which also works on older API levels.
            getCircleShape(userPhotoBgIV).setColor(ContextCompat.getColor(mActivity,locationInfo.getLocationColor()));

            // Locations shared by the current user are labelled "User" and all others "Admin".
            if(locationInfo.isShareByMe()) {
                controlTypeTV.setText("User");
            } else {
                controlTypeTV.setText("Admin");
            }

            // Without a profile photo, the pin icon is set as the background image instead.
            if(locationInfo.getProfilePhoto() != null) {
                app.appManager.makeImageCircle(mActivity, locationInfo.getProfilePhoto(), userPhotoIV, null, R.drawable.pin_person_icon);
            } else {
                userPhotoIV.setBackgroundResource(R.drawable.pin_person_icon);
            }
            return itemView;
        }
    }
}
