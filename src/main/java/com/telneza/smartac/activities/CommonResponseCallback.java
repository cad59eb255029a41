package com.telneza.smartac.activities;

import com.telneza.smartac.interfaces.OnJSONResponseCallback;

class CommonResponseCallback implements OnJSONResponseCallback {

    final MainActivity activity;

    public CommonResponseCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponseFetched(int requestCode, String response) {
        // Only request code 1 is parsed; any other code shows the raw response in a "Failure"
        // dialog.
        if(requestCode == 1)
            activity.app.parsingCalls.parseCommonCallResponse(activity.mActivity, response);
        else
            activity.app.methods.showDialog(activity.mActivity, "Failure", response, false);
    }
}
