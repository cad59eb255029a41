/*
 * Hosts the daily usage chart. It inflates its layout and asks MainActivity to build a line chart
 * in it with appManager's DAILY_CHART_SETTING, so it only works when attached to a MainActivity.
 */
package com.telneza.smartac.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telneza.smartac.R;
import com.telneza.smartac.activities.MainActivity;
import com.telneza.smartac.app.MyApplication;

public class UsageDailySubFragment extends Fragment implements View.OnClickListener {

    MyApplication app ;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.usage_daily_sub_fargment_view, container, false);
        // app is fetched first because the chart call reads its appManager.
        app= (MyApplication) getActivity().getApplication();
        ((MainActivity)getActivity()).initLineChart(getActivity(), v,app.appManager.DAILY_CHART_SETTING);

        return v;
    }

    @Override
    public void onClick(View view) {

    }
}
