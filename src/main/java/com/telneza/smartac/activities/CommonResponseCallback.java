package com.telneza.smartac.activities;

import com.telneza.smartac.interfaces.OnJSONResponseCallback;

class CommonResponseCallback implements OnJSONResponseCallback {

    final MainActivity activity;

    public CommonResponseCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponseFetched(int status, String response) {
        // Only status 1 is parsed; any other status shows the raw response in a "Failure"
        // dialog.
        if(status == 1)
            activity.app.parsingCalls.parseCommonCallResponse(activity.mActivity, response);
        else
            activity.app.methods.showDialog(activity.mActivity, "Failure", response, false);
    }
}
