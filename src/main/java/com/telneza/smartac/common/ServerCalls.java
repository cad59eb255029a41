/*
 * Sends the app's HTTP requests to its backend through loopj AsyncHttpClient. Each reply becomes a
 * status-plus-text callback: 1 with the body text on success, 0 with the exception text on
 * failure, after any progress dialog is dismissed. Authenticated calls go through
 * checkTokenExpirationAndMakeCall, which uses isTokenAvailable to load the OAuth token from memory
 * or preferences, appends it to a URL ending in "token=", and posts through makePostApiCall; a
 * logged-in user without a token is sent to login instead. The higher-level calls (sync, group
 * fetch, add appliance) build their parameters and then pass replies to app.parsingCalls, which
 * writes into Realm. Shared state lives in app.appManager: the token, the timeout, login info, the
 * current group and the isSyncData flag that blocks overlapping syncs.
 */
package com.telneza.smartac.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.telneza.smartac.activities.AcModelSelectionDashboardActivity;
import com.telneza.smartac.activities.LoginActivity;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.interfaces.OnJSONResponseCallback;
import com.telneza.smartac.interfaces.OnStatusCallBack;
import com.telneza.smartac.model.ApplianceGroupInfoStruct;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;
import com.telneza.smartac.model.OAuthTokenData;
import com.telneza.smartac.realm.common.RealmQueries;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

/**
 * Each request method returns at once and delivers its result later through the callback it was
 * given; getServerMessage and isTokenAvailable are the synchronous ones.
 */
public class ServerCalls {

    /**
     * Application object through which appManager, methods and parsingCalls are reached; every
     * call here depends on it.
     */
    MyApplication app;

    public ServerCalls(MyApplication app) {
        this.app = app;
    }

    /**
     * Posts with no token. The Accept header and timeout are set on the passed client and stay set
     * for later requests made with that client.
     */
    public void makePostApiCallWithoutToken(AsyncHttpClient client, final OnJSONResponseCallback callback, Context context,
                                            final ProgressDialog pd, String url, RequestParams params) {


        client.addHeader("Accept", "application/json");
        client.setTimeout(app.appManager.callTimeOut);

        client.post(context, url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // called before request is started
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                if (pd != null)
                    pd.dismiss();
                // The body bytes are decoded with the platform default charset before being handed
                // to the callback.
                callback.onResponseFetched(1, new String(response));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (pd != null)
                    pd.dismiss();
                Log.e("response", e.toString() + "NULL");
                // The failure text is the throwable's toString, not the server's error body, so a
                // caller that shows it displays the exception message.
                callback.onResponseFetched(0, e.toString());
            }


        });


    }

    /**
     * Sends a GET carrying an x-api-key header, instead of the Accept header that the token-less
     * post sets.
     */
    public void makeGetApiCallWithoutToken(AsyncHttpClient client, final OnJSONResponseCallback callback, Context context,
                                            final ProgressDialog pd, String url, RequestParams params) {


        client.addHeader("x-api-key", "YOUR_API_KEY");
        client.setTimeout(app.appManager.callTimeOut);

        client.get(context, url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // called before request is started
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                if (pd != null)
                    pd.dismiss();
                callback.onResponseFetched(1, new String(response));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (pd != null)
                    pd.dismiss();
                Log.e("response", e.toString() + "NULL");
                callback.onResponseFetched(0, e.toString());
            }


        });


    }


    /**
     * Same as the token-less post, plus an X-CSRF-TOKEN header carrying whatever
     * appManager.X_CSRF_TOKEN holds at call time.
     */
    public void makePostApiCallUsingXCSRFTOKEN(AsyncHttpClient client, final OnJSONResponseCallback callback, Activity activity,
                                               final ProgressDialog pd, String url, RequestParams params) {


        client.addHeader("Accept", "application/json");
        client.addHeader("X-CSRF-TOKEN", app.appManager.X_CSRF_TOKEN);
        client.setTimeout(app.appManager.callTimeOut);
        client.post(activity, url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // called before request is started
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                if (pd != null)
                    pd.dismiss();
                callback.onResponseFetched(1, new String(response));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (pd != null)
                    pd.dismiss();
                callback.onResponseFetched(0, e.toString());
            }


        });


    }

    /**
     * The url must stop right before the token value, e.g. baseURL +
     * "services/devices/get-my-groups?token=", because the token is appended as is. When logged
     * out, no request is made and the callback gets status 1 with an empty string, which callers
     * treat as a success with no data.
     */
    public void checkTokenExpirationAndMakeCall(AsyncHttpClient client, OnJSONResponseCallback callback, Activity activity, ProgressDialog pd, String url, RequestParams params) {
        if (app.appManager.profileInfoStruct.isLogin()) {
            if (!isTokenAvailable(activity)) {
                // On this path the callback is never called and pd is not dismissed; the dialog
                // sends the user to login with the back stack cleared.
                app.methods.showDialog(activity, LoginActivity.class, "Oops!", "Session Expire. Please login again", "OK", app.appManager.START_ACTIVITY_WITH_CLEAR_BACK_STACK);
            }else {
                String urlWithToken = url+app.appManager.oAuthTokenData.getToken();
                new Date().getTime();
                app.appManager.oAuthTokenData.getDate();
                makePostApiCall(client, callback, activity, pd,urlWithToken, params);
            }

        } else {
            callback.onResponseFetched(1, "");
        }
    }

    /**
     * The same token check, for a call whose loopj handler reads the reply itself; pd is not used.
     * When logged out nothing is sent.
     */
    public void checkTokenExpirationAndMakeCall(AsyncHttpClient client, JsonHttpResponseHandler handler, Activity activity, ProgressDialog pd, String url, RequestParams params) {
        if (app.appManager.profileInfoStruct.isLogin()) {
            if (!isTokenAvailable(activity)) {
                app.methods.showDialog(activity, LoginActivity.class, "Oops!", "Session Expire. Please login again", "OK", app.appManager.START_ACTIVITY_WITH_CLEAR_BACK_STACK);
            } else {
                // The headers and timeout match makePostApiCall, so the two overloads send the
                // same request.
                client.addHeader("Accept", "application/json");
                client.setTimeout(app.appManager.callTimeOut);
                client.post(activity, url + app.appManager.oAuthTokenData.getToken(), params, handler);
            }
        }
    }

    /**
     * The message of a server reply, {"error":{"message":..}} or {"success":{"message":..}}; empty
     * when there is none.
     */
    public String getServerMessage(JSONObject response) {
        if (response == null) {
            return "";
        }
        // When both keys are present, "error" wins. A key whose value is not an object gives null
        // and so an empty message. Example: {"success":{"message":"Saved"}} returns "Saved".
        JSONObject body = response.has("error") ? response.optJSONObject("error") : response.optJSONObject("success");
        return body != null ? body.optString("message") : "";
    }

    /**
     * Plain post used once the token is already in the URL; apart from the log line it behaves
     * like makePostApiCallWithoutToken.
     */
    public void makePostApiCall(AsyncHttpClient client, final OnJSONResponseCallback callback, Activity activity,
                                final ProgressDialog pd, String url, RequestParams params) {


        client.addHeader("Accept", "application/json");
        client.setTimeout(app.appManager.callTimeOut);

        client.post(activity, url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // called before request is started
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                if (pd != null)
                    pd.dismiss();
                String responseStr = new String(response);
                callback.onResponseFetched(1, new String(response));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (pd != null)
                    pd.dismiss();
                String responseString = e.toString();
                callback.onResponseFetched(0, e.toString());
            }


        });


    }

    /**
     * Does nothing and reports false while a sync is already running, when Wi-Fi is off, when
     * nobody is logged in, or when no token is available.
     */
    public void makeSyncUserDataCall(final Activity mActivity, final OnStatusCallBack onStatusCallBack, ProgressDialog pDialog, final boolean isDeleteAll, final boolean isInternet) {

        // Short-circuit order means isTokenAvailable, which may show a login dialog, runs only
        // when the earlier flags all pass.
        if (app.appManager.isSyncData || !app.appManager.isWiFiAvaible || !app.appManager.profileInfoStruct.isLogin() || !isTokenAvailable(mActivity)) {
            // A null callback is allowed only on this early path; the response handler below calls
            // it without a null check, so a caller starting a real sync must pass one.
            if(onStatusCallBack!=null)
            onStatusCallBack.onStatusFetched(false);
            return;
        }
        // isSyncData is cleared only inside the response callback.
        app.appManager.isSyncData = true;
        // The URL ends with "token=" so that checkTokenExpirationAndMakeCall can append the token.
        String url = app.appManager.baseURL + "services/sync/sync-data?token=";

        Realm realm;
        // The callback captures this Realm instance and uses it to reload groups after parsing.
        realm = Realm.getDefaultInstance();

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        // The "groups" parameter is the sync JSON built for the current Realm user; isDeleteAll
        // goes to both the builder and the parser.
        params.put("groups", app.methods.createSyncJSON(app.appManager.profileInfoStruct.getRealmUserID(), isDeleteAll));

        OnJSONResponseCallback onJSONResponseCallback = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int status, String result) {
                Log.e("Group Sync Data",result);
                // If the activity is no longer showing, the reply is dropped with no parsing and
                // no callback, but isSyncData is still cleared below.
                if (app.methods.isCurrentActivityShowing(mActivity)) {
                    if (status == 1) {
                        // Parsing writes the server's groups into Realm, and only when it succeeds
                        // is the in-memory group list rebuilt.
                        if (app.parsingCalls.parseGetAllApplianceCallResponse(mActivity, result, app.appManager.profileInfoStruct.getRealmUserID(), isDeleteAll)) {

                            // A new list replaces the old one, so groups gone from Realm
                            // disappear; it stays empty when the user has no live groups.
                            app.appManager.appliancesGroupStructList = new RealmList<>();

                            // Keeps only this user's groups with isDeleted 0, sorted by groupName
                            // ascending; e.g. "Bedroom" comes before "Office".
                            RealmResults<ApplianceGroupInfoStruct> appliancesGroupStructListResult = realm.where(ApplianceGroupInfoStruct.class)
                                    .equalTo("realmUserID", app.appManager.profileInfoStruct.getRealmUserID())
                                    .equalTo("isDeleted", 0)
                                    .findAllSorted("groupName", Sort.ASCENDING);
                            if (appliancesGroupStructListResult.size() > 0) {

                                app.appManager.appliancesGroupStructList.addAll(appliancesGroupStructListResult);
                                app.setMacForDeviceDiscover();
                                // The current group is reset to the first group by name after a
                                // full delete-and-reload, or when the current one is null, no
                                // longer valid in Realm, or has realm group ID 0. Otherwise the
                                // user's selection survives the sync.
                                if (isDeleteAll || app.appManager.applianceGroupInfoStruct == null || !app.appManager.applianceGroupInfoStruct.isValid() || app.appManager.applianceGroupInfoStruct.getRealmGroupID()==0) {
                                    app.appManager.applianceGroupInfoStruct = RealmQueries.getGroupByID(realm, app.appManager.appliancesGroupStructList.get(0).getRealmGroupID(), app.appManager.profileInfoStruct.getRealmUserID(), false);
                                }

                            }
                            onStatusCallBack.onStatusFetched(true);

                        } else {
                            onStatusCallBack.onStatusFetched(false);
                            app.methods.showDialog(mActivity, "Failure", result, isInternet);

                        }

                    } else {
                        onStatusCallBack.onStatusFetched(false);
                        app.methods.showDialog(mActivity, "Failure", result, isInternet);
                    }
                }
                // Cleared after every delivered reply, success or failure, so a later sync can
                // start.
                app.appManager.isSyncData = false;
            }
        };
        Log.e("Group Sync Data",params.toString());
        checkTokenExpirationAndMakeCall(client, onJSONResponseCallback, mActivity, pDialog, url, params);

    }

    /**
     * Refreshes the access token, then replays the original post. Everything in postUrl before
     * "token=" is kept and the new token is appended. Example: "base/services/x?token=OLD" becomes
     * "base/services/x?token=NEW"; without "token=", the whole URL is kept and "token=" plus the
     * token is added to its end.
     */
    public void makePostApiCallForRefreshToken(final AsyncHttpClient client, final OnJSONResponseCallback callback, final Activity mActivity,
                                               final ProgressDialog pDialog, final String postUrl, final RequestParams params) {
        if (app.appManager.profileInfoStruct.isLogin()) {
            if (!isTokenAvailable(mActivity)) {
                app.methods.showDialog(mActivity, LoginActivity.class, "Oops!", "Session Expire. Please login again", "OK", app.appManager.START_ACTIVITY_WITH_CLEAR_BACK_STACK);
                return;
            }

        } else {
            // When logged out, this gives status 1 with empty text and sends no request, the same
            // as checkTokenExpirationAndMakeCall.
            callback.onResponseFetched(1, "");
            return;
        }
        // The current token authenticates the refresh call itself; this method adds no Accept
        // header of its own.
        String url = app.appManager.baseURL + "services/users/refresh-access-token?token=" + app.appManager.oAuthTokenData.getToken();
        client.setTimeout(app.appManager.callTimeOut);
        client.post(mActivity, url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // called before request is started
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {

                String responseStr = new String(response);
                // The retried URL reads appManager.oAuthTokenData after parsing, so the replay
                // uses whatever token the parser leaves there.
                if (app.parsingCalls.parseRefreshTokenCallResponse(mActivity, responseStr)) {
                    String urlStr = postUrl.split("token=")[0] + "token="+app.appManager.oAuthTokenData.getToken();
                    // The same client, callback, dialog and params are reused, so the dialog stays
                    // up until the replayed call finishes.
                    makePostApiCall(client, callback, mActivity, pDialog, urlStr, params);
                } else {
                    // When the refresh response does not parse, the dialog is dismissed and
                    // the callback gets status 0 with the response text.
                    if (pDialog != null)
                        pDialog.dismiss();
                    callback.onResponseFetched(0, responseStr);

                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (pDialog != null)
                    pDialog.dismiss();
                callback.onResponseFetched(0, e.toString());
            }


        });


    }

    /**
     * Fetches the user's groups and passes the reply to parseSingleGroupCallResponse. True is
     * reported after any HTTP success, whatever the parser returns.
     */
    public void makeGetAllApplianceCall(final Activity mActivity, final OnStatusCallBack callback, final boolean isInternet) {

        AsyncHttpClient client = new AsyncHttpClient();
        String url = app.appManager.baseURL + "services/devices/get-my-groups?token=";
        RequestParams params = new RequestParams();

        OnJSONResponseCallback onJSONResponseCallback = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int status, String result) {
                // When logged out, status 1 arrives with empty text, so the empty string goes to
                // the parser and true is reported.
                if (status == 1) {

                        app.parsingCalls.parseSingleGroupCallResponse(mActivity,  result, app.appManager.profileInfoStruct.getRealmUserID());
                        callback.onStatusFetched(true);

                } else {
                    app.methods.showDialog(mActivity, "Failure", result, isInternet);
                    callback.onStatusFetched(false);
                }
            }
        };

        // No progress dialog is passed, so none is dismissed when the reply arrives.
        checkTokenExpirationAndMakeCall(client, onJSONResponseCallback, mActivity, null, url, params);

    }



    /**
     * Sends segment 2 of adding or updating an appliance: the IDs, names, icon index and remote
     * data from the struct, plus the icon image.
     */
    public void makeAddApplianceSegment2Call(final Activity mActivity, final OnStatusCallBack onStatusCallBack, boolean isUpdate, ApplianceInfoDetailStruct applianceInfoDetailStruct) {

        AsyncHttpClient client = new AsyncHttpClient();
        String url = app.appManager.baseURL + "services/devices/add-new-device?token=";
        RequestParams params = new RequestParams();


        params.put("realmDeviceID", applianceInfoDetailStruct.getRealmApplianceID());
        params.put("realmGroupID", applianceInfoDetailStruct.getRealmGroupID());
        params.put("appliance-name", applianceInfoDetailStruct.getApplianceName());

        params.put("appliance-name", applianceInfoDetailStruct.getApplianceName());
        // The same logo index fills both the group icon field and the appliance icon field.
        params.put("group_icon_index", applianceInfoDetailStruct.getApplianceLogoIndex());
        params.put("appliance_icon_index", applianceInfoDetailStruct.getApplianceLogoIndex());
        params.put("device_id", applianceInfoDetailStruct.getServerApplianceID());
        params.put("group_id", applianceInfoDetailStruct.getServerGroupID());
        params.put("model-name", applianceInfoDetailStruct.getApplianceModelName());
        params.put("qr_code", applianceInfoDetailStruct.getQrCode());
        params.put("remote_id", applianceInfoDetailStruct.getRemoteID());
        params.put("remote_source", applianceInfoDetailStruct.getRemoteSource());
        params.put("model_name", applianceInfoDetailStruct.getApplianceModelName());
        // segment is always 2; update=1 is added only when isUpdate is set, and otherwise the
        // field is absent.
        params.put("segment", 2);
        if (isUpdate) {
            params.put("update", 1);
        }

        // The icon is sent as a multipart JPEG from the shared acIconUri. If the file cannot be
        // opened or read, the field is left out and the request still goes ahead.
        if (AcModelSelectionDashboardActivity.acIconUri != null) {
            try {
                params.put("appliance-logo", readAndClose(mActivity.getContentResolver().openInputStream(AcModelSelectionDashboardActivity.acIconUri)),
                        "image.jpg", "image/jpg");
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else
            params.put("appliance-logo", "");

        Log.e("Segment2_Test_Parm",  "" + params);

        OnJSONResponseCallback onJSONResponseCallback = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int status, String result) {
                Log.e("Segment2_Test_Res", result);
                if (status == 1) {
                    // True is reported only when the HTTP call succeeded and the reply was parsed
                    // into Realm.
                    if (app.parsingCalls.parseSingleGroupCallResponse(mActivity, result, app.appManager.profileInfoStruct.getRealmUserID())) {
                        onStatusCallBack.onStatusFetched(true);
                    } else {
                        onStatusCallBack.onStatusFetched(false);
                    }
                } else {
                    onStatusCallBack.onStatusFetched(false);
                }
            }
        };
        checkTokenExpirationAndMakeCall(client, onJSONResponseCallback, mActivity, null, url.toString(), params);

    }

    /**
     * Copies the stream into memory and closes it; null stays null.
     */
    private static InputStream readAndClose(InputStream in) throws IOException {
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads at most 4,096 bytes per call until read returns -1; e.g. a 10,000-byte file
            // needs at least three reads.
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            // The whole file is held in memory so the source can be closed now, before the request
            // is sent later.
            return new ByteArrayInputStream(out.toByteArray());
        } finally {
            // The finally block closes the source even when a read throws, and the IOException
            // still reaches the caller.
            in.close();
        }
    }

    /**
     * Restores the token from preferences when the in-memory one, or its token string, is null.
     * Gson yields null for a missing or empty stored string, and this returns false in that case.
     * A logged-in user is also sent to the login screen. A restored object whose own token is null
     * is treated the same way.
     */
    public boolean isTokenAvailable( Activity activity) {
        if (app.appManager.oAuthTokenData == null || (app.appManager.oAuthTokenData != null && app.appManager.oAuthTokenData.getToken()==null)) {
            // The token is stored as JSON under the preference key "OAuthTokenData".
            String str = PrefManager.getMyStringPref(activity, "OAuthTokenData");
            OAuthTokenData oAuthTokenData = new Gson().fromJson(
                    str, OAuthTokenData.class);
            if (oAuthTokenData == null || oAuthTokenData.getToken() == null) {
                if (app.appManager.profileInfoStruct.isLogin()) {
                      app.methods.showDialog(activity, LoginActivity.class, "Token Exception", "Please Login again and get new token", "OK", app.appManager.START_ACTIVITY_WITH_CLEAR_BACK_STACK);
                    return false;
                }
                return false;
            }
                // The restored token replaces the in-memory one, so later calls skip reading
                // preferences.
                app.appManager.oAuthTokenData = oAuthTokenData;
        }
        // An in-memory token with a non-null token string returns true with no check of its date.
        return true;
    }
}
