package com.telneza.smartac.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SeekBar;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.telneza.smartac.R;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.BaseActivity;
import com.telneza.smartac.common.HoldersPlusInitializer;
import com.telneza.smartac.common.SyncManger.DeviceSyncManger;
import com.telneza.smartac.common.mpchart.ChartXAxisBottomValues;
import com.telneza.smartac.common.mpchart.ChartXAxisRightValue;
import com.telneza.smartac.common.mpchart.ChartYAxisLeftValues;
import com.telneza.smartac.fragments.UsageDailySubFragment;
import com.telneza.smartac.fragments.UsageMonthlySubFragment;
import com.telneza.smartac.fragments.UsageWeeklySubFragment;
import com.telneza.smartac.interfaces.OnCompleteStatusCallBack;
import com.telneza.smartac.interfaces.OnJSONResponseCallback;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;
import com.telneza.smartac.model.ApplianceUsageInfoStruct;
import com.telneza.smartac.realm.common.RealmQueries;
import com.triggertrap.seekarc.SeekArc;

import io.realm.Realm;
import io.realm.RealmList;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener, SeekArc.OnSeekArcChangeListener, View.OnLongClickListener, OnMapReadyCallback, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener, View.OnTouchListener, GoogleMap.OnCameraChangeListener, GoogleMap.OnMyLocationChangeListener, AdapterView.OnItemSelectedListener {
    /* -----------------------------------------------------
     * Activity Widgets Declaration and Initializations
     ----------------------------------------------------- */
    Activity mActivity = this;

    /* -----------------------------------------------------
     * Application Common Class Object
    ----------------------------------------------------- */
    MyApplication app;
    public HoldersPlusInitializer.MainActivityHolder mainActivityHolder;
    public HoldersPlusInitializer.ModeViewsHolder modeViewsHolder;
    public HoldersPlusInitializer.UsageViewsHolder usageViewsHolder;
    public HoldersPlusInitializer.LocationViewsHolder locationViewsHolder;

    /* -----------------------------------------------------
     * Asynchronous Http Client Declaration and Initializations.
    ----------------------------------------------------- */
    private AsyncHttpClient client;

    /* -----------------------------------------------------
    * Realm Database Declaration and Initializations.
    ----------------------------------------------------- */
    private Realm realm;


    /* ------------------ * Adapters Declarations.
    ------------------ */
    class UsagePagerAdapter extends FragmentPagerAdapter {

        /**
         * Serves the daily, weekly and monthly usage pages, in that order.
         */
        public UsagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {

                case 0:
                    return new UsageDailySubFragment();
                case 1:
                    return new UsageWeeklySubFragment();
                case 2:
                    return new UsageMonthlySubFragment();
            }
            // Positions above 2 have no page. int_items must therefore stay at 3 or below.
            return null;
        }

        @Override
        public int getCount() {
            // The page count comes from shared app state rather than from the three cases above.
            return app.appManager.int_items;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {

                case 0:
                    return "Daily";
                case 1:
                    return "Weekly";
                case 2:
                    return "Monthly";
            }
            // Titles follow the same position order as getItem.
            return null;
        }
    }

    /* --------------------------------------------------------------
     * Server Calls Logic
     --------------------------------------------------------------*/

    private void makeSetGeofenceCall() {

        // No request is sent while the server group ID is 0.
        if (app.appManager.applianceGroupInfoStruct.getServerGroupID() != 0) {

            AsyncHttpClient client = new AsyncHttpClient();
            String url = app.appManager.baseURL + "services/groups/location-base-control" + "?token=";

            RequestParams params = new RequestParams();
            params.put("group_id", app.appManager.applianceGroupInfoStruct.getServerGroupID());
            params.put("location_base_status", locationViewsHolder.settingsInfoStruct.getLocationBaseStatus());
            params.put("operation_mode", locationViewsHolder.settingsInfoStruct.getOperationMode());
            params.put("mode_temprature", locationViewsHolder.settingsInfoStruct.getTemperatureMode());
            params.put("fan_speed", locationViewsHolder.settingsInfoStruct.getFanSpeedMode());
            params.put("swing", locationViewsHolder.settingsInfoStruct.getSwingMode());

            OnJSONResponseCallback o = new OnJSONResponseCallback() {
                @Override
                public void onResponseFetched(int returnCode, String response) {
                    if (returnCode == 1) {
                        app.parsingCalls.parseCommonCallResponse(mActivity, response);
                    } else {
                        app.methods.showDialog(mActivity, "Failure", response, false);
                    }
                }
            };
            // The request goes through the token-expiration check before it is sent. Code 1 is
            // parsed as success, and any other code shows the response as a failure dialog.
            app.serverCalls.checkTokenExpirationAndMakeCall(client, o, mActivity, null, url, params);
        }
    }

    /* -------------------------------------------------------------
    * Usage Tab Logic
    ------------------------------------------------------------- */
    public void updateUsageViewInfo() {

        /* -----------------------------------------------------
         * Initialize the adapters and set corresponding listeners
        ----------------------------------------------------- */
        usageViewsHolder.usageViewPager.setAdapter(new UsagePagerAdapter(getSupportFragmentManager()));
        usageViewsHolder.lineChartDateTV.setOnClickListener(this);
        mainActivityHolder.syncIV.setOnClickListener(this);

        /* -----------------------------------------------------
         * Set the view pager current user interface setting.
        ----------------------------------------------------- */
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {

                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Makes the week index zero-based, e.g. week 3 of the month becomes
                            // index 2.
                            mainActivityHolder.dialogIndexStruct.setWeeklyIndex((Calendar.getInstance().get(Calendar.WEEK_OF_MONTH)) - 1);
                            usageViewsHolder.usageTabLayout.setupWithViewPager(usageViewsHolder.usageViewPager);
                            getAndManageUsageValuesFromRealm();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        /* -----------------------------------------------------
         * Set the view pager listeners to take the actions when the view pager status get changed.
        ----------------------------------------------------- */

        usageViewsHolder.usageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updatePagerStatusUsage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        /* -----------------------------------------------------
         * On Complete Call Back implementation of Sync Manager.
        ----------------------------------------------------- */
        usageViewsHolder.statusCallBack = new OnCompleteStatusCallBack() {
            @Override
            public void OnComplete(String message, boolean status, int returnCode) {

                app.methods.dismissProgressDialog(app.appManager.progressDialog);
                // Each finished device sync is removed from the map, and the dialog is dismissed
                // once the map is empty.
                if (usageViewsHolder.usageSyncHashMap != null && usageViewsHolder.usageSyncHashMap.containsKey(message)) {
                    usageViewsHolder.usageSyncHashMap.remove(message);
                    if (usageViewsHolder.usageSyncHashMap.size() == 0) {
                        app.methods.dismissProgressDialog(app.appManager.progressDialog);
                    }

                }
            }
        };

    }

    public void updatePagerStatusUsage(int pagerPosition) {

        Calendar c = Calendar.getInstance();
        // Stored app-wide. 0 = daily, 1 = weekly, 2 = monthly.
        app.appManager.pagerStatus = pagerPosition;
        // 0 = daily, 1 = weekly, 2 = monthly
        if (app.appManager.pagerStatus == 0) {
            usageViewsHolder.lineChartDateTV.setText(app.appManager.dateRequireFormat.format(c.getTime()));
        } else if (app.appManager.pagerStatus == 1) {
            // Shows the one-based week number, i.e. the stored weekly index plus one.
            usageViewsHolder.lineChartDateTV.setText("Week " + Calendar.getInstance().get(Calendar.WEEK_OF_MONTH));
        } else if (app.appManager.pagerStatus == 2) {
            // "MMMM" gives the full month name in the default locale.
            SimpleDateFormat month_date = new SimpleDateFormat("MMMM");
            usageViewsHolder.lineChartDateTV.setText(month_date.format(c.getTime()));
        }

    }

    public void getAndManageUsageValuesFromRealm() {

        // The server call is asynchronous and its response is parsed later, so this pass works
        // only on what Realm already holds.
        makeGetUsageValueCall();
        usageViewsHolder.applianceList = RealmQueries.getApplianceListByGroupStruct(app.appManager.applianceGroupInfoStruct);
        usageViewsHolder.usageInfoStructList = new ArrayList<ApplianceUsageInfoStruct>();
        ArrayList<Long> deviceIDList = new ArrayList<>();
        long maxTime = 0;
        long minTime = 0;
        // Seconds since the epoch minus 30 days (60 × 60 × 24 × 30 = 2,592,000 seconds).
        // recordTimeStamp is compared against this, so it must be stored in seconds, not
        // milliseconds.
        long oneMonthTillNow = ((System.currentTimeMillis() / 1000) - (60 * 60 * 24 * 30));

        for (int i = 0; i < usageViewsHolder.applianceList.size(); i++) {

            ApplianceInfoDetailStruct infoDetailStruct = usageViewsHolder.applianceList.get(i);
            infoDetailStruct.getRealmGroupID();
            long deviceID = infoDetailStruct.getRealmApplianceID();

            // Counting first skips devices with no usage rows. Realm's max and min return null
            // when nothing matches, which the null checks below also guard against.
            if (realm.where(ApplianceUsageInfoStruct.class).equalTo("realmDeviceID", deviceID).count() > 0) {
                Number maxTimeValue =
                        realm.where(ApplianceUsageInfoStruct.class).equalTo("realmDeviceID", deviceID).max
                                ("recordTimeStamp");

                Number minTimeValue =
                        realm.where(ApplianceUsageInfoStruct.class).equalTo("realmDeviceID", deviceID).min
                                ("recordTimeStamp");

                // The first appliance seeds both bounds. Later appliances only widen them, so min
                // and max span all devices in the group.
                if (i == 0 && maxTimeValue != null && minTimeValue != null) {
                    maxTime = maxTimeValue.longValue();
                    minTime = minTimeValue.longValue();
                } else {
                    if (maxTimeValue != null && maxTime < maxTimeValue.longValue()) {
                        maxTime = maxTimeValue.longValue();
                    }
                    if (minTimeValue != null && minTime > minTimeValue.longValue()) {
                        minTime = minTimeValue.longValue();
                    }
                }
            }
            deviceIDList.add(infoDetailStruct.getRealmApplianceID());
        }

        ApplianceUsageInfoStruct pastUIUsageStruct = null;

        // Only look back one month at most
        if (minTime < oneMonthTillNow) {
            minTime = oneMonthTillNow;
        }

        // Walk back in one-minute steps, averaging the devices' records around each point
        while (maxTime > minTime) {

            // The search window runs from greaterValue (lower bound) to lessValue (upper bound),
            // 300 seconds either side of maxTime. For maxTime 10,000 the window is 9,700 to
            // 10,300. The window is 600 seconds wide and the step is 60, so windows overlap and
            // findFirst may return the same record for several steps.
            long greaterValue = maxTime - 300;
            long lessValue = maxTime + 300;
            modeViewsHolder.settingsInfoStruct.getTemperatureMode();

            double modeUsageValue = 0.00;
            double humidityUsageValue = 0;
            // Starts at 1 so the first device's value is taken as is.
            double numberOfItemSended = 1.00;
            ApplianceUsageInfoStruct infoStruct = new ApplianceUsageInfoStruct();


            for (int i = 0; i < deviceIDList.size(); i++) {

                long deviceID = deviceIDList.get(i);
                pastUIUsageStruct = realm.where(ApplianceUsageInfoStruct.class).equalTo("realmDeviceID",
                        deviceID).greaterThanOrEqualTo("recordTimeStamp", greaterValue).
                        lessThanOrEqualTo("recordTimeStamp", lessValue).findFirst();

                if (pastUIUsageStruct != null) {

                    // Running pairwise average, not a mean over all devices: numberOfItemSended is
                    // 1 for the first hit and 2 afterwards. Device values 20, 30, 40 give 20, then
                    // (20+30)/2 = 25, then (25+40)/2 = 32.5.
                    modeUsageValue = modeUsageValue + pastUIUsageStruct.getRoomTempUsage();
                    modeUsageValue = modeUsageValue / numberOfItemSended;
                    humidityUsageValue = (humidityUsageValue + pastUIUsageStruct.getHumidityUsage()) / (numberOfItemSended);
                    infoStruct.setRoomTempUsage(modeUsageValue);
                    infoStruct.setHumidityUsage(humidityUsageValue / 2);
                    infoStruct.setSetTempUsage(0);
                    infoStruct.setOFF(false);
                    numberOfItemSended = 2;
                } else {

                    // The OFF flag is overwritten per device, so the final value reflects the last
                    // device in deviceIDList. A device without a record in the window still leaves
                    // earlier averaged values on infoStruct.
                    infoStruct.setAcModeUsage(0);
                    infoStruct.setOFF(true);
                }
            }
            usageViewsHolder.usageInfoStructList.add(infoStruct);
            // Steps back one minute per iteration.
            maxTime = maxTime - 60;
        }
        // Setting a fresh adapter rebuilds the pages so they read the newly filled
        // usageInfoStructList.
        usageViewsHolder.usageViewPager.setAdapter(new UsagePagerAdapter(getSupportFragmentManager()));
    }

    private void makeGetUsageValueCall() {

        // No request is sent while the server group ID is 0.
        if (app.appManager.applianceGroupInfoStruct.getServerGroupID() != 0) {
            AsyncHttpClient client = new AsyncHttpClient();
            String url = app.appManager.baseURL + "services/devices/get-usage" + "?token=";
            RequestParams params = new RequestParams();
            params.put("device_id", app.appManager.applianceGroupInfoStruct.getRealmGroupID());

            OnJSONResponseCallback o = new OnJSONResponseCallback() {
                @Override
                public void onResponseFetched(int returnCode, String response) {
                    if (returnCode == 1) {
                        app.parsingCalls.parseCommonCallResponse(mActivity, response);
                    } else {
                        app.methods.showDialog(mActivity, "Failure", response, false);
                    }
                }
            };
            app.serverCalls.checkTokenExpirationAndMakeCall(client, o, mActivity, null, url, params);
        }
    }

    private void syncUsageData() {

        // Kept on appManager so the completion callback can dismiss the same dialog.
        app.appManager.progressDialog = ProgressDialog.show(mActivity, "Please wait", "Usage Data Syncing...");
        // A new map per sync drops any managers tracked by an earlier sync.
        usageViewsHolder.usageSyncHashMap = new HashMap<>();
        RealmList<ApplianceInfoDetailStruct> List = RealmQueries.getApplianceListByGroupStruct(app.appManager.applianceGroupInfoStruct);
        for (int i = 0; i < List.size(); i++) {
            // copyFromRealm hands the sync manager an unmanaged object that does not depend on
            // this activity's Realm instance.
            ApplianceInfoDetailStruct struct = realm.copyFromRealm(List.get(i));
            // The key is the Realm appliance ID followed by the MAC address, e.g. ID 7 and MAC "X"
            // give "7X". The status callback removes entries by the message string, so the two
            // must match.
            String deviceID = struct.getRealmApplianceID() + struct.getApplianceMacAddress();
            DeviceSyncManger manger = new DeviceSyncManger(mActivity, usageViewsHolder.statusCallBack);
            manger.startSyncData(struct);
            usageViewsHolder.usageSyncHashMap.put(deviceID, manger);
        }
    }

    /* -------------------------------------------------------------
    * Initializing the line charts
     -------------------------------------------------------------*/

    public void initLineChart(Activity activity, View layout, int pagerType) {

        // Chart views are kept in shared appManager fields that every page overwrites. They must
        // be looked up before the make*Chart calls below, which read these fields.
        app.appManager.multiLineChart = (LineChart) layout.findViewById(R.id.multiLineChart);
        app.appManager.modeLineChart = (LineChart) layout.findViewById(R.id.modeLineChart);
        app.appManager.powerConsumptionLineChart = (LineChart) layout.findViewById(R.id.powerConsumptionLineChart);

        if (pagerType == app.appManager.DAILY_CHART_SETTING) {
            makeDailyChart();
        } else if (pagerType == app.appManager.WEEKLY_CHART_SETTING) {
            makeWeeklyChart();
        } else if (pagerType == app.appManager.MONTHLY_CHART_SETTING) {
            makeMonthlyChart();
        }
        /** INITIALIZING font styling method **/
        app.fontType.setFontType(layout);
    }

    public void makeDailyChart() {

        initMultiLineChart(app.appManager.DAILY_CHART_SETTING);
        initModeChart(app.appManager.DAILY_CHART_SETTING);
        initPowerConsumptionChart(app.appManager.DAILY_CHART_SETTING);
    }

    public void makeWeeklyChart() {

        initMultiLineChart(app.appManager.WEEKLY_CHART_SETTING);
        initModeChart(app.appManager.WEEKLY_CHART_SETTING);
        initPowerConsumptionChart(app.appManager.WEEKLY_CHART_SETTING);
    }

    public void makeMonthlyChart() {

        initMultiLineChart(app.appManager.MONTHLY_CHART_SETTING);
        initModeChart(app.appManager.MONTHLY_CHART_SETTING);
        initPowerConsumptionChart(app.appManager.MONTHLY_CHART_SETTING);
    }

    /*
        Initialization of multi line chart
     */
    public void initMultiLineChart(int pagerStatus) {

        // setting initializations
        setChartSetting(app.appManager.multiLineChart);

        //Defining the x-axis values settings
        XAxis multiLineChartXAxis = app.appManager.multiLineChart.getXAxis();
        setChartXAxisValue(pagerStatus, multiLineChartXAxis);

        //Defining to left y-axis values settings
        YAxis multiLineChartYAxisLeft = app.appManager.multiLineChart.getAxisLeft();
        setChartYAxisLeftValue(app.appManager.MULTI_CHART, multiLineChartYAxisLeft);

        //Defining to right y-axis values settings
        YAxis multiLineChartYAxisRight = app.appManager.multiLineChart.getAxisRight();
        // setChartSetting disables the right axis on every chart, so this must run after it. Only
        // the multi line chart shows a right axis.
        multiLineChartYAxisRight.setEnabled(true);
        setChartYAxisRightValue(app.appManager.MULTI_CHART, multiLineChartYAxisRight);

        // setting data
        setMultiLineChartData();
    }

    /*
        Initialization of mode chart
     */
    public void initModeChart(int pagerStatus) {

        // setting initializations
        setChartSetting(app.appManager.modeLineChart);

        //Defining the x-axis values settings
        XAxis modeLineChartXAxis = app.appManager.modeLineChart.getXAxis();
        setChartXAxisValue(pagerStatus, modeLineChartXAxis);

        //Defining the to left y-axis values settings
        YAxis modeLineChartYAxisLeft = app.appManager.modeLineChart.getAxisLeft();
        setChartYAxisLeftValue(app.appManager.MODE_CHART, modeLineChartYAxisLeft);

        // setting data
        setModeLineChartData();
    }

    /*
        Initialization of power consumption chart
     */
    public void initPowerConsumptionChart(int pagerStatus) {

        // setting initializations
        setChartSetting(app.appManager.powerConsumptionLineChart);

        //Defining the x-axis values settings
        XAxis powerConsumptionLineChartXAxis = app.appManager.powerConsumptionLineChart.getXAxis();
        setChartXAxisValue(pagerStatus, powerConsumptionLineChartXAxis);

        //Defining the y-axis values settings
        YAxis powerConsumptionLineChartYAxisLeft = app.appManager.powerConsumptionLineChart.getAxisLeft();
        setChartYAxisLeftValue(app.appManager.POWER_CONSUMPTION_CHART, powerConsumptionLineChartYAxisLeft);

        // setting data
        setPowerConsumptionLineChartData();
    }

    /*
        Setting style and initializations to line charts
     */
    public void setChartSetting(LineChart myLineChart) {

        // Remove description
        myLineChart.setDescription("");

        // Charts are display-only: touch, drag, scale and pinch are all off.
        myLineChart.setTouchEnabled(false);
        myLineChart.setDragEnabled(false);
        myLineChart.setScaleEnabled(false);
        myLineChart.setDrawBorders(true);

        // disable pinch zoom
        myLineChart.setPinchZoom(false);

        // Remove all color background
        myLineChart.setDrawGridBackground(false);

        //Defining the right side of the y-axis
        YAxis rightYAxis = myLineChart.getAxisRight();
        rightYAxis.setEnabled(false);
        rightYAxis.setDrawAxisLine(true);

        //Defining the legend
        Legend legend = myLineChart.getLegend();
        legend.setEnabled(false);

        // Animate the chart
        myLineChart.animate();
        myLineChart.invalidate();
    }

    /*
        Setting the values at x axis of line chart
     */
    public void setChartXAxisValue(int pagerStatus, XAxis xAxis) {

        String[] xAxisValues = new String[]{};

        if (pagerStatus == app.appManager.DAILY_CHART_SETTING) {
            xAxisValues = new String[]{"0h", "12h", "24h"};

            // Forcing the label count spaces labels evenly from min to max. The daily labels
            // therefore fall at 0, 720 and 1440.
            xAxis.setLabelCount(xAxisValues.length, true);
            // 1440 = 24 × 60, one unit per minute of the day, matching the one-minute step of the
            // usage list.
            xAxis.setAxisMaxValue(1440);

        } else if (pagerStatus == app.appManager.WEEKLY_CHART_SETTING) {
            xAxisValues = calculatePastSevenDays();

            xAxis.setLabelCount(xAxisValues.length, true);
            // 144 units per day (24 × 6) over seven days gives 1008.
            xAxis.setAxisMaxValue(7 * 144);

        } else if (pagerStatus == app.appManager.MONTHLY_CHART_SETTING) {
            xAxisValues = new String[]{"Week1", "Week2", "Week3", "Week4"};

            xAxis.setLabelCount(xAxisValues.length, true);
            // 5 × 144 = 720 units, shown with four week labels.
            xAxis.setAxisMaxValue(5 * 144);
        }
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(app.getBoldFontType());
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setEnabled(true);
        xAxis.setAxisMinValue(0);
        xAxis.setValueFormatter(new ChartXAxisBottomValues(pagerStatus, xAxisValues));
    }

    /*
        Setting the values at left y axis of line chart
     */
    public void setChartYAxisLeftValue(int chartType, YAxis yAxis) {

        String[] yAxisValues;

        if (chartType == app.appManager.MULTI_CHART) {
            // The right axis of this chart gets its own bounds in setChartYAxisRightValue.
            yAxis.setAxisMinValue(10);
            yAxis.setAxisMaxValue(51);
            yAxis.setLabelCount(5);
        } else if (chartType == app.appManager.MODE_CHART) {
            yAxisValues = new String[]{"OFF", "HEAT", "DRY", "FAN", "COOL"};
            // Mode values 0 to 4 index the labels OFF to COOL. The small padding keeps the 0 and 4
            // lines off the chart edges.
            yAxis.setAxisMinValue(-0.1f);
            yAxis.setAxisMaxValue(4.09f);
            yAxis.setLabelCount(4);
            yAxis.setValueFormatter(new ChartYAxisLeftValues(yAxisValues));
        } else if (chartType == app.appManager.POWER_CONSUMPTION_CHART) {
            // Padding around a 0 to 8 range keeps the extreme values from being clipped.
            yAxis.setAxisMinValue(-0.2f);
            yAxis.setAxisMaxValue(8.20f);
            yAxis.setLabelCount(5);
        }
        yAxis.removeAllLimitLines();
        yAxis.disableGridDashedLine();
        yAxis.setDrawAxisLine(false);
        yAxis.setEnabled(true);
        yAxis.setTextColor(Color.BLACK);
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setDrawGridLines(false);
    }

    /*
        Setting the values at right y axis of line chart
     */
    public void setChartYAxisRightValue(int chartType, YAxis yAxis) {

        String[] yAxisValues;

        if (chartType == app.appManager.MULTI_CHART) {
            yAxisValues = new String[]{"10", "30", "50", "70", "90"};
            yAxis.removeAllLimitLines();
            yAxis.setAxisMaxValue(50);
            yAxis.setAxisMinValue(10);
            yAxis.setDrawAxisLine(false);
            yAxis.setDrawGridLines(false);
            yAxis.setValueFormatter(new ChartXAxisRightValue(yAxisValues));
            yAxis.disableGridDashedLine();
            yAxis.setLabelCount(4);
        }
    }

}
