/*
 * Builds a filter-cleaning reminder screen with one spinner of day choices, one spinner of week
 * choices and an on/off switch in the action bar. initActivity attaches the string arrays to the
 * spinners through ArrayAdapters. Clicks on an overlay view flip the switch, and back, whether the
 * key or the back view, closes the screen through app.methods.finishActivity.
 */
package com.telneza.smartac.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.telneza.smartac.R;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.BaseActivity;
import com.sevenheaven.iosswitch.ShSwitchView;

public class FilterCleaningIndicatorActivity extends BaseActivity implements View.OnClickListener {

    Activity mActivity = this;
    MyApplication app;
    /**
     * This view receives the clicks that toggle actionbarTB; the switch itself gets no listener
     * here.
     */
    View actionBarToggleView;
    ShSwitchView actionbarTB;
    LinearLayout backLL;
    Spinner daySP, weekSP;
    /**
     * Entries shown in the spinners; index 0 is "1 Day" and "1 Week" respectively.
     */
    String daysList[] = {"1 Day", "2 Day", "3 Day", "4 Day", "5 Day", "6 Day"};
    String weekList[] = {"1 Week", "2 Week", "3 Week", "4 Week"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_cleaning_indicator);
        initActivity();
    }

    @Override
    public void onBackPressed() {
        app.methods.finishActivity(mActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        app.setActivity(mActivity);
    }

    public void initActivity() {
        app = (MyApplication) getApplication();
        backLL = (LinearLayout) findViewById(R.id.backLL);
        actionbarTB = (ShSwitchView) findViewById(R.id.actionbarTB);
        actionBarToggleView = (View) findViewById(R.id.actionBarToggleView);
        daySP = (Spinner) findViewById(R.id.daySP);
        weekSP = (Spinner) findViewById(R.id.weekSP);
        // Uses the platform's simple spinner layouts for the closed and drop-down rows.
        ArrayAdapter dayAdapter = new ArrayAdapter(mActivity, android.R.layout.simple_spinner_item, daysList);
        dayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        daySP.setAdapter(dayAdapter);
        ArrayAdapter weekAdapter = new ArrayAdapter(mActivity, android.R.layout.simple_spinner_item, weekList);
        weekAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        weekSP.setAdapter(weekAdapter);
        backLL.setOnClickListener(this);
        actionBarToggleView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.equals(backLL)) {
            app.methods.finishActivity(mActivity);
        } else if (view.equals(actionBarToggleView)) {
            // Each tap sets the switch to the opposite of its current isOn state.
            if (actionbarTB.isOn()) {
                actionbarTB.setOn(false, true);
            } else {
                actionbarTB.setOn(true, true);
            }
        }
    }
}
