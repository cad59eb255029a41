/*
 * Shows the help screen with the app version and user ID. It also holds a switch that moves the
 * app-wide server endpoints between the dev and web hosts. A long press on longClickV makes
 * parentLL visible. Tapping cloudUrlLL flips the switch and rewrites the base, image, socket and
 * device URLs and the port on the shared appManager, so later code that reads those fields uses
 * the new host. The switch's starting state comes from the current baseURL.
 */
package com.telneza.smartac.fragments;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telneza.smartac.R;
import com.telneza.smartac.app.MyApplication;
import com.sevenheaven.iosswitch.ShSwitchView;

public class HelpFragment extends Fragment implements View.OnClickListener, View.OnLongClickListener {
    TextView appVersionTV, userIDTV;
    LinearLayout parentLL, cloudUrlLL;
    MyApplication app;
    View longClickV;
    ShSwitchView cloudUrlToggle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.help_fragment_view, container, false);
        initFragment(v);
        return v;
    }

    private void initFragment(View v) {
        app = (MyApplication) getActivity().getApplication();
        appVersionTV = (TextView) v.findViewById(R.id.appVersionTV);
        userIDTV = (TextView) v.findViewById(R.id.userIDTV);
        parentLL = (LinearLayout) v.findViewById(R.id.parentLL);
        cloudUrlLL = (LinearLayout) v.findViewById(R.id.cloudUrlLL);
        cloudUrlToggle = (ShSwitchView) v.findViewById(R.id.cloudUrlToggle);
        longClickV = (View) v.findViewById(R.id.longClickV);

        cloudUrlLL.setOnClickListener(this);
        longClickV.setOnLongClickListener(this);

        PackageInfo pInfo = null;
        try {
            pInfo = getActivity().getPackageManager().
                    getPackageInfo(getActivity().getPackageName(), 0);
            // The version is built as versionCode.versionName. For example, code 12 with name 1.4
            // is shown as AirControl_R_12.1.4.
            String version = pInfo.versionCode + "." + pInfo.versionName;
            appVersionTV.setText("App Version" + "\n\n" + " AirControl_R_" + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        app.fontType.setFontType(v);

        // The switch mirrors the active host: it is on when baseURL points at the web host and off
        // for any other URL, such as the dev one.
        if (app.appManager.baseURL.contains("http://web.")) {
            cloudUrlToggle.setOn(true, true);
        } else {
            cloudUrlToggle.setOn(false, true);
        }
        userIDTV.setText("USER ID : " + app.appManager.profileInfoStruct.getRealmUserID());
    }

    @Override
    public void onClick(View v) {
        // The current switch state sets the direction: on moves to dev with port 9090, and off
        // moves to web with port 9991. All five fields are written together so the HTTP, image and
        // socket hosts stay matched.
        if (v.equals(cloudUrlLL)) {
            if (cloudUrlToggle.isOn()) {
                cloudUrlToggle.setOn(false, true);
                app.appManager.baseURL = "http://dev.aircontrol.example/api/";
                app.appManager.imageBaseURL = "http://dev.aircontrol.example/";
                app.appManager.baseSocketURL = "ws://dev.aircontrol.example:9090";
                app.appManager.deviceURL = "dev.aircontrol.example";
                app.appManager.hostPort = 9090;
            } else {
                cloudUrlToggle.setOn(true, true);
                app.appManager.baseURL = "http://web.aircontrol.example/api/";
                app.appManager.imageBaseURL = "http://web.aircontrol.example/";
                app.appManager.baseSocketURL = "ws://web.aircontrol.example:9991";
                app.appManager.deviceURL = "web.aircontrol.example";
                app.appManager.hostPort = 9991;
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        parentLL.setVisibility(View.VISIBLE);
        // Returning false leaves the long press unconsumed, so the view's normal click handling
        // can still run when the finger is released.
        return false;
    }
}
