/*
 * Settings screen for temperature unit, 24-hour clock, device time and a city mode spinner.
 * updateValues fills the spinners and sets their selections from preferences. Tapping the 24-hour
 * row flips the switch and saves TIME24_HOUR_FORMAT, and the time row passes the tap to
 * appManager.HandleTimeClick. setCurrentTime keeps the time label current through a chain of
 * background threads that reschedule themselves. Each thread sleeps about 10 seconds and carries
 * on only while it is still the one stored in timeThread, and clearing that field in onDestroyView
 * ends the chain.
 */
package com.telneza.smartac.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatSpinner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telneza.smartac.R;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.PrefManager;
import com.sevenheaven.iosswitch.ShSwitchView;

public class SettingFragment extends Fragment implements View.OnClickListener, AdapterView
        .OnItemSelectedListener {
    AppCompatSpinner tempFormatSP, currentCitySP;
    ShSwitchView user24HourFormatToggle;
    LinearLayout user24HourFormatLL, setTimeLL;
    TextView timeDetailTV, tempFormatTV, currentCityTV;
    MyApplication app;
    /**
     * Static flag, set when the view is built and cleared in onStop. The UI update checks it so
     * the label isn't written while the screen is stopped.
     */
    public static boolean isFragmentOpen = false;
    /**
     * Volatile, so the background thread sees the null written on the main thread in
     * onDestroyView.
     */
    private volatile Thread timeThread;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.setting_fragment_view, container, false);
        initFragment(v);
        return v;
    }

    private void initFragment(View v) {
        app = (MyApplication) getActivity().getApplication();
        isFragmentOpen=true;
        tempFormatSP = (AppCompatSpinner) v.findViewById(R.id.tempFormatSP);
        currentCitySP = (AppCompatSpinner) v.findViewById(R.id.currentCitySP);
        user24HourFormatToggle = (ShSwitchView) v.findViewById(R.id.user24HourFormatToggle);
        user24HourFormatLL = (LinearLayout) v.findViewById(R.id.user24HourFormatLL);
        setTimeLL = (LinearLayout) v.findViewById(R.id.setTimeLL);
        timeDetailTV = (TextView) v.findViewById(R.id.timeDetailTV);

        tempFormatTV = (TextView) v.findViewById(R.id.tempFormatTV);
        currentCityTV = (TextView) v.findViewById(R.id.currentCityTV);

        user24HourFormatLL.setOnClickListener(this);
        setTimeLL.setOnClickListener(this);
        tempFormatSP.setOnItemSelectedListener(this);
        currentCitySP.setOnItemSelectedListener(this);
        updateValues();

        user24HourFormatToggle.setTintColor(ContextCompat.getColor(getActivity(), R.color.switch_color));
        app.fontType.setFontType(v);
    }
    @Override
    public void onStop() {
        super.onStop();
        isFragmentOpen=false;
    }
    @Override
    public void onDestroyView() {
        timeThread = null;
        super.onDestroyView();
    }
    @Override
    public void onClick(View v) {
        if (v.equals(user24HourFormatLL)) {
            if (user24HourFormatToggle.isOn()) {
                user24HourFormatToggle.setOn(false, true);
                PrefManager.setMyBooleanPref(getActivity(), app.appManager.TIME24_HOUR_FORMAT, false);
            } else {
                user24HourFormatToggle.setOn(true, true);
                PrefManager.setMyBooleanPref(getActivity(), app.appManager.TIME24_HOUR_FORMAT, true);
            }
        } else if (v.equals(setTimeLL)) {
            app.appManager.HandleTimeClick(getActivity(), null, timeDetailTV);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    public void updateValues() {
        // The city spinner offers Auto at position 0 and Manual at position 1.
        String[] manualAutoOtions = {"Auto", "Manual"};
        String[] tempFormatOptions = {"Celsius", "Fahrenheit"};

        final ArrayAdapter<String> tempFormatAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, tempFormatOptions);
        tempFormatAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tempFormatSP.setAdapter(tempFormatAdapter);

        final ArrayAdapter<String> currentCityAdapter = new ArrayAdapter<String>(getActivity(), android
                .R.layout.simple_spinner_item, manualAutoOtions);
        currentCityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        currentCitySP.setAdapter(currentCityAdapter);

        // Only a stored value of 1 selects Fahrenheit at index 1. Any other value leaves Celsius
        // at index 0.
        if (PrefManager.getMyIntPref(getActivity(), app.appManager.TEMPERATURE_FORMAT) == 1) {
            tempFormatSP.setSelection(1);
        }
        // The switch is only ever turned on here, so it stays off unless the preference is true.
        if (PrefManager.getMyBooleanPref(getActivity(), app.appManager.TIME24_HOUR_FORMAT)) {
            user24HourFormatToggle.setOn(true);
        }

        setCurrentTime();
    }

    public void setCurrentTime() {
        FragmentActivity activity = getActivity();
        // getActivity() returns null once the fragment is detached. The recursive call from the
        // background thread stops the chain at this check.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked again on the UI thread, because a queued update can run after onStop.
                if (isFragmentOpen) {
                    timeDetailTV.setText(app.methods.getCurrentDateStr
                            (app.appManager.timeFormat));
                }
            }
        });
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // A newer setCurrentTime call replaces timeThread. When an older thread wakes, it
                // sees the mismatch and stops, so two refresh chains never run side by side.
                app.methods.makeThreadSleep(getActivity(), 10000L);
                if (timeThread == Thread.currentThread()) {
                    setCurrentTime();
                }
            }
        });
        timeThread = thread;
        thread.start();
    }
}
