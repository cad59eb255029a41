/*
 * Uploads the last recorded location to the set-location endpoint. Each start runs onHandleIntent
 * on the IntentService worker thread. It reads Constants.lastLoc, which the broadcast receiver
 * sets before starting the service, and loads the OAuth token saved as JSON in preferences. It
 * then posts latitude and longitude through a synchronous HTTP client, so the worker blocks until
 * the request finishes or times out.
 */
package com.telneza.smartac.common.services;

import android.app.IntentService;
import android.content.Intent;
import android.location.Location;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.telneza.smartac.common.Constants;
import com.telneza.smartac.common.PrefManager;
import com.telneza.smartac.model.OAuthTokenData;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class LocationUploadService extends IntentService {
    private LocalBroadcastManager mBroadcaster;

    public LocationUploadService() {
        super("RSSPullService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        uploadLocation(Constants.lastLoc);
    }

    private void uploadLocation(Location loc) {
        // The token is kept in preferences as a Gson-serialized OAuthTokenData. A missing
        // preference parses to null, and no upload is made.
        OAuthTokenData OAuthTokenData = new Gson().fromJson(PrefManager.getMyStringPref(this, "" +
                "OAuthTokenData"), OAuthTokenData.class);
        // An upload happens only when a non-empty token exists. The token travels in the query
        // string, not in a header.
        if (OAuthTokenData != null&&!OAuthTokenData.getToken().equals("")){
            StringBuilder sb=new StringBuilder();
            sb.append("http://web.aircontrol.example/api/services/devices/set-location?token=").append(OAuthTokenData.getToken());
            // A blocking client fits here because onHandleIntent already runs off the main thread.
            // The request completes before the method returns.
            SyncHttpClient client=new SyncHttpClient();
            client.addHeader("Accept", "application/json");
            client.setTimeout(10000);
            RequestParams params=new RequestParams();
            params.put("latitude",loc.getLatitude());
            params.put("longitude",loc.getLongitude());
            // Both callbacks only defer to the superclass, so neither the response nor a failure
            // changes any state.
            client.post(LocationUploadService.this,sb.toString(), params, new JsonHttpResponseHandler(){
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable
                        throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                }
            });

        }
    }
    private void broadcastIntentWithState(int locationUploadStatus) {
        Intent localIntent = new Intent();
        localIntent.setAction("com.telneza.smartac.actionBROADCAST");
        localIntent.putExtra("location_upload_status",locationUploadStatus);
        localIntent.addCategory(Intent.CATEGORY_DEFAULT);
        mBroadcaster.sendBroadcast(localIntent);
    }
}
