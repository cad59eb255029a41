/*
 * Shows two dropdowns, one with day counts (1 to 6) and one with week counts (1 to 4), plus an
 * iOS-style switch. Tapping an overlay view toggles the switch, and the back control or the system
 * Back button closes the screen through app.methods.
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

public class AutoMaintenanceCallActivity extends BaseActivity implements View.OnClickListener{
    Activity mActivity = this;
    MyApplication app;

    LinearLayout backLL;
    ShSwitchView actionbarTB;
    View actionBarToggleView;
    Spinner daySP, weekSP;

    /**
     * Fixed labels for the two spinners, in display order. The first entry of each is the initial
     * selection.
     */
    String daysList[] = {"1 Day", "2 Day", "3 Day", "4 Day", "5 Day", "6 Day"};
    String weekList[] = {"1 Week", "2 Week", "3 Week", "4 Week"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_maitenance_call);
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
        // app must be set before anything else, because both onClick and onBackPressed go through
        // app.methods.
        app = (MyApplication) getApplication();

        backLL = (LinearLayout) findViewById(R.id.backLL);
        actionbarTB = (ShSwitchView) findViewById(R.id.actionbarTB);
        actionBarToggleView = findViewById(R.id.actionBarToggleView);
        daySP = (Spinner) findViewById(R.id.daySP);
        weekSP = (Spinner) findViewById(R.id.weekSP);

        backLL.setOnClickListener(this);
        // Taps reach the switch only through this overlay view, which onClick routes to the toggle
        // below.
        actionBarToggleView.setOnClickListener(this);

        ArrayAdapter<String> modeAdapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item, daysList);
        modeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        daySP.setAdapter(modeAdapter);

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item, weekList);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        weekSP.setAdapter(spinnerArrayAdapter);
    }

    @Override
    public void onClick(View v) {
        if(v.equals(backLL)) {
            app.methods.finishActivity(mActivity);
        }
        else if(v.equals(actionBarToggleView)) {
            // Flips the switch to the opposite of its current state, so each tap on the overlay
            // reverses it.
            if (actionbarTB.isOn()) {
                actionbarTB.setOn(false, true);
            } else {
                actionbarTB.setOn(true, true);
            }
        }
    }
}
