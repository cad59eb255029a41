package com.telneza.smartac.common;

import android.content.Context;

import com.telneza.smartac.app.MyApplication;

/**
 * Checks on a worker thread whether the internet can be reached, with MyApplication's own checks:
 * a connected Wi-Fi or mobile network, then the generate_204 probe. The listener is called on that
 * worker thread.
 */
public class InternetCheck {

    private Context context;

    public InternetCheck(Context context) {
        this.context = context;
    }

    public void isInternetConnectionAvailable(final InternetCheckListener listener) {
        final MyApplication app = (MyApplication) context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(app.haveNetworkConnection(context) && app.connectGoogle());
            }
        }).start();
    }

    public interface InternetCheckListener {
        void onComplete(boolean isConnected);
    }
}
