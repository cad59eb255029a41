/*
 * Shows the installation overview screen: it inflates the layout, wires the back control and the
 * start button, hides the skip control, applies the app's fonts and enlarges four step images on
 * XXHIGH and 560 dpi screens. Start opens SignUpActivity and back finishes the screen, both
 * through the app's shared helper methods.
 */
package com.telneza.smartac.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telneza.smartac.R;
import com.telneza.smartac.app.MyApplication;

public class InstallationOverviewActivity extends AppCompatActivity implements View.OnClickListener {

    LinearLayout backLL, skipLL;
    TextView tittleTV;

    Activity mActivity = InstallationOverviewActivity.this;
    Button letsStartBT;

    ImageView createAccountIV, connectWifiIV, acModelIV, positionDeviceIV;

    MyApplication app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_installation_overview);

        // Runs after setContentView because every findViewById lookup inside needs the inflated
        // layout.
        initActivity();
    }

    public void initActivity(){
        app = (MyApplication) getApplication();
        backLL = (LinearLayout) findViewById(R.id.backLL);
        skipLL = (LinearLayout) findViewById(R.id.skipLL);
        tittleTV = (TextView) findViewById(R.id.tittleTV);
        letsStartBT = (Button) findViewById(R.id.letsStartBT);

        createAccountIV = (ImageView) findViewById(R.id.createAccountIV);
        connectWifiIV = (ImageView) findViewById(R.id.connectWifiIV);
        acModelIV = (ImageView) findViewById(R.id.acModelIV);
        positionDeviceIV = (ImageView) findViewById(R.id.positionDeviceIV);


        backLL.setOnClickListener(InstallationOverviewActivity.this);
        letsStartBT.setOnClickListener(InstallationOverviewActivity.this);

        // INVISIBLE hides the skip control but still reserves its space in the layout.
        skipLL.setVisibility(View.INVISIBLE);
        tittleTV.setText("INSTALLATION OVERVIEW");

        app.fontType.overrideFonts(findViewById(android.R.id.content));

        findDensityOfDrawable();
    }

    @Override
    public void onClick(View v) {
        // Views are matched by equals against the stored references; a click on any other view
        // does nothing.
        if(v.equals(backLL))
            app.methods.finishActivity(mActivity);

        else if(v.equals(letsStartBT))
            app.methods.startActivity(mActivity, SignUpActivity.class, app.appManager.START_ACTIVITY);
    }

    /**
     * Only XXHIGH and 560 dpi get the larger size; every lower density keeps the layout's own
     * image size, and any other density value matches no case and also keeps it.
     */
    public void findDensityOfDrawable(){
        int density = getResources().getDisplayMetrics().densityDpi;
        switch (density)
        {
            case DisplayMetrics.DENSITY_LOW:
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                break;
            case DisplayMetrics.DENSITY_HIGH:
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                setDimension(createAccountIV);
                setDimension(connectWifiIV);
                setDimension(acModelIV);
                setDimension(positionDeviceIV);
                break;
            case DisplayMetrics.DENSITY_560:
                setDimension(createAccountIV);
                setDimension(connectWifiIV);
                setDimension(acModelIV);
                setDimension(positionDeviceIV);
                break;
        }
    }

    public void setDimension(ImageView imageView){
        // getDimension returns pixels for the current density as a float, and the cast truncates
        // any fraction; height and width get the same value, so each image is square.
        imageView.getLayoutParams().height = (int)getResources().getDimension(R.dimen.installationIVDENSITY_560);
        imageView.getLayoutParams().width = (int)getResources().getDimension(R.dimen.installationIVDENSITY_560);
    }

    @Override
    public void onBackPressed() {
        // The default handling runs first, then the shared helper finishes the same activity as
        // the back control does.
        super.onBackPressed();
        app.methods.finishActivity(mActivity);
    }
}
