package com.telneza.smartac;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.Cloud;
import standin.Device;

/**
 * The start (README): starts the cloud and AC device stand-ins, launches the manifest's launcher activity with the
 * real application, lets the app go where it goes, and for each screen it reaches saves a PNG under target/screens and
 * prints the screen's visible texts, and those of a dialog on it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Cloud.start();
        Device device = Device.start();
        Application application = Phone.setUp("\"HomeWiFi\"");
        Phone.networks(device.ssid(), "HomeWiFi");
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Activity screen = Phone.open(launch);
        for (int n = 1; screen != null && n <= 10; n++) {
            Phone.idle(1000);
            String name = n + "-" + screen.getClass().getSimpleName();
            System.out.println("screen " + name + " -> " + Phone.shot(screen, name));
            System.out.println("  texts: " + Phone.texts(screen));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("  dialog: " + Phone.texts(dialog));
            }
            screen = Phone.follow(screen, 10000);
        }
    }
}
