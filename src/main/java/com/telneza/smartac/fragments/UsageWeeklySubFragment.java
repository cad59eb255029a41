package com.telneza.smartac.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telneza.smartac.R;
import com.telneza.smartac.activities.MainActivity;
import com.telneza.smartac.app.MyApplication;

/**
 * The weekly page of the usage charts: the daily page's layout, with the charts set up for the
 * weekly range.
 */
public class UsageWeeklySubFragment extends Fragment {

    MyApplication app;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.usage_daily_sub_fargment_view, container, false);
        app = (MyApplication) getActivity().getApplication();
        ((MainActivity) getActivity()).initLineChart(getActivity(), v, app.appManager.WEEKLY_CHART_SETTING);

        return v;
    }
}
