package com.telneza.smartac.activities;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.SeekBar;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.FillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.telneza.smartac.R;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.BaseActivity;
import com.telneza.smartac.common.HoldersPlusInitializer;
import com.telneza.smartac.common.PrefManager;
import com.telneza.smartac.interfaces.OnWebAndTcpSocketCallBack;
import com.telneza.smartac.model.ApplianceGroupInfoStruct;
import com.telneza.smartac.model.ApplianceUsageInfoStruct;
import com.telneza.smartac.model.UserInfoStruct;
import com.telneza.smartac.realm.common.RealmQueries;
import com.triggertrap.seekarc.SeekArc;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class MainActivity extends BaseActivity implements
        NavigationView.OnNavigationItemSelectedListener, View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, SeekArc.OnSeekArcChangeListener,
        View.OnLongClickListener, OnMapReadyCallback,
        GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener,
        View.OnTouchListener,
        GoogleMap.OnCameraChangeListener, GoogleMap.OnMyLocationChangeListener,
        AdapterView.OnItemSelectedListener {
    Activity mActivity = MainActivity.this;
    private Realm realm;
    MyApplication app;
    private HashMap<String, OnWebAndTcpSocketCallBack> socketCallBackHashMap;
    public HoldersPlusInitializer.MainActivityHolder mainActivityHolder;
    public HoldersPlusInitializer.ModeViewsHolder modeViewsHolder;
    public HoldersPlusInitializer.UsageViewsHolder usageViewsHolder;
    public HoldersPlusInitializer.SettingViewsHolder settingViewsHolder;
    public HoldersPlusInitializer.ScheduleViewsHolder scheduleViewsHolder;

    /**
     * Splits the usage samples into runs of non-OFF entries. The first OFF after a run closes it
     * as a segment, later OFFs in a row add nothing. x is the sample index, so OFF stretches
     * appear as gaps.
     */
    public void setMultiLineChartData() {
        ArrayList<ArrayList<Entry>> list1 = new ArrayList<>();
        ArrayList<ArrayList<Entry>> list2 = new ArrayList<>();
        ArrayList<ArrayList<Entry>> list3 = new ArrayList<>();
        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<Entry> entries2 = new ArrayList<>();
        ArrayList<Entry> entries3 = new ArrayList<>();
        boolean nextIntervalED = true;
        for (int i = 0; i < usageViewsHolder.usageInfoStructList.size(); i++) {
            ApplianceUsageInfoStruct applianceUsageInfoStruct = usageViewsHolder.usageInfoStructList.get(i);
            if (!applianceUsageInfoStruct.isOFF()) {
                nextIntervalED = true;
                // The value goes through its string form, so anything whose text is not a float
                // makes parseFloat throw NumberFormatException.
                entries.add(new Entry(i, Float.parseFloat(String.valueOf(applianceUsageInfoStruct.getRoomTempUsage()))));
                entries2.add(new Entry(i, Float.parseFloat(String.valueOf(applianceUsageInfoStruct.getSetTempUsage()))));
                entries3.add(new Entry(i, Float.parseFloat(String.valueOf(applianceUsageInfoStruct.getHumidityUsage()))));
                // A run still open at the last sample is never closed by an OFF, so it is appended
                // here.
                if (i == usageViewsHolder.usageInfoStructList.size() - 1) {
                    list3.add(entries3);
                }
            } else {
                if (nextIntervalED) {
                    ArrayList<Entry> newList1 = new ArrayList<>();
                    ArrayList<Entry> newList2 = new ArrayList<>();
                    ArrayList<Entry> newList3 = new ArrayList<>();
                    // A copy is stored because the working lists are cleared right after; storing
                    // the lists themselves would leave the saved segment empty.
                    newList1 = (ArrayList<Entry>) entries.clone();
                    newList2 = (ArrayList<Entry>) entries2.clone();
                    newList3 = (ArrayList<Entry>) entries3.clone();
                    list1.add(newList1);
                    list2.add(newList2);
                    list3.add(newList3);
                    entries.clear();
                    entries2.clear();
                    entries3.clear();
                    nextIntervalED = false;
                }
            }
        }
        // The second pass repeats the same samples shifted right by size + 40. With 10 samples the
        // copy sits at x 50..59, leaving an empty stretch from 10 to 49.
        int ofThisMuchIncreseVal = usageViewsHolder.usageInfoStructList.size() + 40;
        // nextIntervalED carries over from the first pass, so if the last sample there was OFF, a
        // leading OFF here closes no segment.
        for (int i = 0; i < usageViewsHolder.usageInfoStructList.size(); i++) {
            ApplianceUsageInfoStruct applianceUsageInfoStruct = usageViewsHolder.usageInfoStructList.get(i);
            if (!applianceUsageInfoStruct.isOFF()) {
                nextIntervalED = true;
                entries.add(new Entry(i + ofThisMuchIncreseVal, Float.parseFloat(String.valueOf(applianceUsageInfoStruct.getRoomTempUsage()))));
                entries2.add(new Entry(i + ofThisMuchIncreseVal, Float.parseFloat(String.valueOf(applianceUsageInfoStruct.getSetTempUsage()))));
                entries3.add(new Entry(i + ofThisMuchIncreseVal, Float.parseFloat(String.valueOf(applianceUsageInfoStruct.getHumidityUsage()))));

                if (i == usageViewsHolder.usageInfoStructList.size() - 1) {
                    list3.add(entries3);
                }
            } else {
                if (nextIntervalED) {
                    ArrayList<Entry> newList1 = new ArrayList<>();
                    ArrayList<Entry> newList2 = new ArrayList<>();
                    ArrayList<Entry> newList3 = new ArrayList<>();
                    newList1 = (ArrayList<Entry>) entries.clone();
                    newList2 = (ArrayList<Entry>) entries2.clone();
                    newList3 = (ArrayList<Entry>) entries3.clone();
                    list1.add(newList1);
                    list2.add(newList2);
                    list3.add(newList3);
                    entries.clear();
                    entries2.clear();
                    entries3.clear();
                    nextIntervalED = false;
                }
            }
        }
        // Only list3, the humidity segments, becomes chart datasets. list1 and list2 only count
        // toward the size check there.
        setMultiLineChartDataSet(list1, list2, list3);

        // setMultiLineChartDataSet has just replaced the chart data. So this branch reuses the
        // first dataset when any segment exists, and otherwise draws a single humidity dataset
        // from the working list.
        if (app.appManager.multiLineChart.getData() != null && app.appManager.multiLineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) app.appManager.multiLineChart.getData().getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) app.appManager.multiLineChart.getData().getDataSetByIndex(0);
            LineDataSet set3 = (LineDataSet) app.appManager.multiLineChart.getData().getDataSetByIndex(0);
            set1.setValues(entries);
            set2.setValues(entries2);
            set3.setValues(entries3);
            app.appManager.multiLineChart.getData().notifyDataChanged();
            app.appManager.multiLineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(entries, "DataSet 1");
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCubicIntensity(0.2f);
            set1.setDrawFilled(true);
            set1.setDrawCircles(false);
            set1.setValueTextSize(9f);
            set1.setDrawValues(false);
            set1.setLineWidth(1.8f);
            set1.setCircleRadius(4f);
            set1.setCircleColor(Color.WHITE);
            set1.setColor(Color.BLUE);
            set1.setFillColor(Color.BLUE);
            set1.setFillAlpha(100);
            set1.setDrawHorizontalHighlightIndicator(false);
            // The fill is drawn down to y = -10 whatever the axis range, not down to the line's
            // own minimum.
            set1.setFillFormatter(new FillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return -10;
                }
            });

            LineDataSet set2 = new LineDataSet(entries2, "DataSet 2");
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set2.setCubicIntensity(0.2f);
            set2.setDrawFilled(true);
            set2.setDrawCircles(false);
            set2.setValueTextSize(9f);
            set2.setHighlightLineWidth(0f);
            set2.setDrawValues(false);
            set2.setLineWidth(1.8f);
            set2.setCircleRadius(4f);
            set2.setCircleColor(Color.WHITE);
            set2.setColor(Color.RED);
            set2.setFillColor(Color.RED);
            set2.setFillAlpha(100);
            set2.setDrawHorizontalHighlightIndicator(false);
            set2.setFillFormatter(new FillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return -10;
                }
            });

            LineDataSet set3 = new LineDataSet(entries3, "DataSet 3");
            set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set3.setCubicIntensity(0.2f);
            set3.setDrawFilled(true);
            set3.setDrawCircles(false);
            set3.setValueTextSize(9f);
            set3.setHighlightLineWidth(0f);
            set3.setDrawValues(false);
            set3.setLineWidth(1.8f);
            set3.setCircleRadius(4f);
            set3.setCircleColor(Color.WHITE);
            set3.setColor(Color.GREEN);
            set3.setFillColor(Color.GREEN);
            set3.setFillAlpha(100);
            set3.setDrawHorizontalHighlightIndicator(false);
            set3.setFillFormatter(new FillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return -10;
                }
            });
            // only the humidity dataset is shown
            ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();
            iLineDataSets.add(set3);
            // set data
            app.appManager.multiLineChart.setData(new LineData(iLineDataSets));
        }
    }

    /**
     * Builds one green dataset per segment in arrayList3, so separate segments are drawn with gaps
     * between them. Existing datasets are reused by index only when the chart already holds
     * exactly allSize of them.
     */
    public void setMultiLineChartDataSet(ArrayList<ArrayList<Entry>> arrayList1, ArrayList<ArrayList<Entry>> arrayList2, ArrayList<ArrayList<Entry>> arrayList3) {
        int allSize = arrayList1.size() + arrayList2.size() + arrayList3.size();
        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
        // With an empty arrayList3 the chart is given an empty LineData.
        for (int i = 0; i < arrayList3.size(); i++) {
            if (app.appManager.multiLineChart.getData() != null && app.appManager.multiLineChart.getData().getDataSetCount() == allSize) {
                LineDataSet set3 = (LineDataSet) app.appManager.multiLineChart.getData().getDataSetByIndex(i);
                set3.setValues(arrayList3.get(i));
                app.appManager.multiLineChart.getData().notifyDataChanged();
                app.appManager.multiLineChart.notifyDataSetChanged();
            } else {
                LineDataSet set3 = new LineDataSet(arrayList3.get(i), "DataSet 3");
                set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                set3.setCubicIntensity(0.2f);
                set3.setDrawFilled(true);
                set3.setDrawCircles(false);
                set3.setValueTextSize(9f);
                set3.setHighlightLineWidth(0f);
                set3.setDrawValues(false);
                set3.setLineWidth(1.8f);
                set3.setCircleRadius(4f);
                set3.setCircleColor(Color.WHITE);
                set3.setColor(Color.GREEN);
                set3.setFillColor(Color.GREEN);
                set3.setFillAlpha(100);
                set3.setDrawHorizontalHighlightIndicator(false);
                set3.setFillFormatter(new FillFormatter() {
                    @Override
                    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                        return -10;
                    }
                });
                lineDataSets.add(set3);
            }
        }
        app.appManager.multiLineChart.setData(new LineData(lineDataSets));
    }

    /**
     * Plots the AC mode of each sample against its index. STEPPED holds each value until the next
     * sample, so the cubic intensity set below has no visible effect.
     */
    private void setModeLineChartData() {
        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < usageViewsHolder.usageInfoStructList.size(); i++) {
            ApplianceUsageInfoStruct applianceUsageInfoStruct = usageViewsHolder.usageInfoStructList.get(i);
            values.add(new Entry(i, Float.parseFloat(String.valueOf(applianceUsageInfoStruct.getAcModeUsage()))));
        }

        // Reuses the chart's first dataset when one exists; the styling below applies only the
        // first time.
        if (app.appManager.modeLineChart.getData() !=
                null && app.appManager.modeLineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) app.appManager.modeLineChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            app.appManager.modeLineChart.getData().notifyDataChanged();
            app.appManager.modeLineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "DataSet 1");
            set1.setMode(LineDataSet.Mode.STEPPED);
            set1.setCubicIntensity(0.2f);
            set1.setDrawFilled(false);
            set1.setDrawCircles(false);
            set1.setValueTextSize(9f);
            set1.setDrawValues(false);
            set1.setLineWidth(1.8f);
            set1.setCircleRadius(4f);
            set1.setCircleColor(Color.WHITE);
            set1.setColor(Color.BLACK);
            set1.setFillColor(Color.BLACK);
            set1.setFillAlpha(100);
            set1.setDrawHorizontalHighlightIndicator(false);
            set1.setFillFormatter(new FillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return -10;
                }
            });
            // create a data object with the datasets
            LineData data = new LineData(set1);
            data.setValueTextSize(9f);
            data.setDrawValues(false);
            // set data
            app.appManager.modeLineChart.setData(data);
        }
    }

    /**
     * The chart always gets these two fixed segments, x 0..30 and 80..130, with nothing drawn
     * between 30 and 80.
     */
    private void setPowerConsumptionLineChartData() {
        ArrayList<ArrayList<Entry>> lists = new ArrayList<>();
        ArrayList<Entry> entries1 = new ArrayList<>();
        ArrayList<Entry> entries2 = new ArrayList<>();
        entries1.add(new Entry(0, 4));
        entries1.add(new Entry(20, 8));
        entries1.add(new Entry(30, 2));

        entries2.add(new Entry(80, 4));
        entries2.add(new Entry(90, 8));
        entries2.add(new Entry(130, 2));

        lists.add(entries1);
        lists.add(entries2);

        setEstimatedPowerConsumptionDataSet(lists);
    }

    /**
     * Each inner list becomes one stepped black line. When the chart already holds the same number
     * of datasets, they are updated in place by index and then wrapped in a new LineData;
     * otherwise fresh styled sets are created.
     */
    public void setEstimatedPowerConsumptionDataSet(ArrayList<ArrayList<Entry>> list) {
        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
        LineDataSet set1;
        for (int i = 0; i < list.size(); i++) {
            if (app.appManager.powerConsumptionLineChart.getData() != null && app.appManager.powerConsumptionLineChart.getData().getDataSetCount() == list.size()) {
                set1 = (LineDataSet) app.appManager.powerConsumptionLineChart.getData().getDataSetByIndex(i);
                set1.setValues(list.get(i));
                app.appManager.powerConsumptionLineChart.getData().notifyDataChanged();
                app.appManager.powerConsumptionLineChart.notifyDataSetChanged();
            } else {
                set1 = new LineDataSet(list.get(i), "DataSet 1");
                set1.setMode(LineDataSet.Mode.STEPPED);
                set1.setCubicIntensity(0.2f);
                set1.setDrawFilled(false);
                set1.setDrawCircles(false);
                set1.setValueTextSize(9f);
                set1.setDrawValues(false);
                set1.setLineWidth(1.8f);
                set1.setCircleRadius(4f);
                set1.setCircleColor(Color.WHITE);
                set1.setColor(Color.BLACK);
                set1.setFillColor(Color.BLACK);
                set1.setFillAlpha(100);
                set1.setDrawHorizontalHighlightIndicator(false);
                set1.setFillFormatter(new FillFormatter() {
                    @Override
                    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                        return -10;
                    }
                });
            }
            lineDataSets.add(set1);
        }
        app.appManager.powerConsumptionLineChart.setData(new LineData(lineDataSets));
    }

    /**
     * Index 0 is today and index 6 is six days ago, with names in the default locale. For example,
     * on a Wednesday: Wed, Tue, Mon, Sun, Sat, Fri, Thu.
     */
    public static String[] calculatePastSevenDays() {
        String[] daysArray = new String[7];
        // Get the current date
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("EEE"); // "EEE" for abbreviated day name format
        for (int i = 0; i < 7; i++) {
            String dayName = sdf.format(cal.getTime());
            daysArray[i] = dayName;
            cal.add(Calendar.DATE, -1);
        }
        return daysArray;
    }

    /**
     * Opens on today's date. The month is Calendar's zero-based value, and the month passed back
     * to onDateSet is zero-based as well; it goes on to getDateWithRequiredFormat unchanged.
     */
    public void datePickerDialog() {
        Calendar myCalendar = Calendar.getInstance();
        int year = myCalendar.get(Calendar.YEAR);
        int month = myCalendar.get(Calendar.MONTH);
        int day = myCalendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int mYear, int mMonth, int mDay) {
                // The date text is only updated while the picker view is on screen.
                if (view.isShown()) {
                    usageViewsHolder.lineChartDateTV.setText(app.methods.getDateWithRequiredFormat(mYear, mMonth, mDay));
                }
            }
        }, year, month, day);
        datePickerDialog.show();
    }

    public void updateSettingViewsInfo() {
        settingViewsHolder.user24HourFormatLL.setOnClickListener(this);
        settingViewsHolder.setTimeLL.setOnClickListener(this);
        settingViewsHolder.tempFormatSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position itself is stored as the format value. updateSettingValues
                // reads 1 as the second option.
                PrefManager.setMyIntPref(mActivity, app.appManager.TEMPERATURE_FORMAT, position);
                settingViewsHolder.tempFormatTV.setText(settingViewsHolder.tempFormatSP.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        settingViewsHolder.currentCitySP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                settingViewsHolder.currentCityTV.setText(settingViewsHolder.currentCitySP.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        updateSettingValues();
        settingViewsHolder.user24HourFormatToggle.setTintColor(ContextCompat.getColor(mActivity, R.color.switch_color));
    }

    /**
     * Views are changed only for a stored format of 1 or a true 24-hour flag; any other value
     * leaves the layout's default selection.
     */
    public void updateSettingValues() {
        if (PrefManager.getMyIntPref(mActivity, app.appManager.TEMPERATURE_FORMAT) == 1) {
            settingViewsHolder.tempFormatSP.setSelection(1);
        }
        if (PrefManager.getMyBooleanPref(mActivity, app.appManager.TIME24_HOUR_FORMAT)) {
            settingViewsHolder.user24HourFormatToggle.setOn(true);
        }
        setCurrentTime();
    }

    /**
     * Every call shows the time at once, then starts a thread that calls this method again after
     * ten seconds. isDestroy only skips the text update; it does not stop the repeats, and each
     * outside call starts another chain.
     */
    public void setCurrentTime() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!app.appManager.isDestroy)
                    settingViewsHolder.timeDetailTV.setText(app.methods.getCurrentDateStr(app.appManager.timeFormat));
            }
        });
        // refresh the shown time every ten seconds
        new Thread(new Runnable() {
            @Override
            public void run() {
                app.methods.makeThreadSleep(mActivity, 10 * 1000L);
                setCurrentTime();
            }
        }).start();
    }

    /**
     * pastRoomTemp and the callback map start fresh on every connect, including each resume.
     * applianceGroupInfoStruct must already be set, as getGroupDetailFromRealm does before calling
     * this.
     */
    public void makeConnection() {
        modeViewsHolder.pastRoomTemp = 0;
        socketCallBackHashMap = new HashMap<>();
        app.initDeviceConnectionManger(mActivity, mainActivityHolder.onWebAndTcpSocketCallBack
                , app.appManager.applianceGroupInfoStruct, true);
    }

    /**
     * Requires a stored user whose realmUserID matches the saved USER_ID; findFirst gives null
     * otherwise and getRealmUserID then fails. Only groups with isDeleted 0 are listed. The first
     * of them becomes the current group, and a connection is made only when at least one exists.
     */
    public void getGroupDetailFromRealm() {
        app.appManager.profileInfoStruct = realm.where(UserInfoStruct.class).equalTo("realmUserID", PrefManager.getMyLongPref(mActivity, app.appManager.USER_ID)).findFirst();
        app.appManager.appliancesGroupStructList = new RealmList<>();
        RealmResults<ApplianceGroupInfoStruct> groupInfoStructRealmResults = realm.where(ApplianceGroupInfoStruct.class).equalTo("realmUserID", app.appManager.profileInfoStruct.getRealmUserID()).equalTo("isDeleted", 0).findAll();
        if (groupInfoStructRealmResults.size() > 0) {
            app.appManager.appliancesGroupStructList.addAll(groupInfoStructRealmResults);
        }
        if (app.appManager.appliancesGroupStructList.size() > 0) {
            app.appManager.applianceGroupInfoStruct = RealmQueries.getGroupByID(realm, app.appManager.appliancesGroupStructList.get(0).getRealmGroupID(), app.userID, false);
            app.setGroupID(app.appManager.applianceGroupInfoStruct.getRealmGroupID());
            makeConnection();
        }
    }

    /**
     * Back press is handled in priority order: first leave the schedule delete mode, then close
     * the drawer, and only then finish. System.exit(0) ends the whole process, not just this
     * activity.
     */
    private void onBackPressAction() {
        if (scheduleViewsHolder.fragment != null && scheduleViewsHolder.fragment.isDelete) {
            scheduleViewsHolder.fragment.clearDeleteStatus();
        } else {
            if (mainActivityHolder.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                mainActivityHolder.drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                finish();
                System.exit(0);
            }
        }
    }

    /**
     * isDestroy is cleared before reconnecting so the repeating time update writes to the view
     * again.
     */
    public void onResumeAction() {
        app.appManager.isDestroy = false;
        makeConnection();
    }
}
