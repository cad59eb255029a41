/*
 * Shows the sharing state of one appliance group and runs the two sharing flows, chosen by the
 * "isSplash" intent extra. When opened from the splash screen, it asks the user to confirm adding
 * a shared device. It then redeems the code held in app.shareURL through the share-device call and
 * chains the sync-data and sync-schedules calls. After that it reloads the stored groups from
 * Realm and restarts MainActivity with a cleared back stack. Otherwise it lists who the current
 * group is shared with and lets the owner create a share link, which goes to the system share
 * chooser. The Realm instance opened in initActivity serves every query here and is closed in
 * onDestroy, while app.appManager.progressDialog is the one progress dialog shared by the chained
 * network calls.
 */
package com.telneza.smartac.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.telneza.smartac.R;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.AppManager;
import com.telneza.smartac.common.BaseActivity;
import com.telneza.smartac.common.Methods;
import com.telneza.smartac.interfaces.OnJSONResponseCallback;
import com.telneza.smartac.interfaces.OnStatusCallBack;
import com.telneza.smartac.model.ApplianceGroupInfoStruct;
import com.telneza.smartac.model.ApplianceShareToInfoStruct;
import com.telneza.smartac.realm.common.RealmQueries;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import org.json.JSONException;
import org.json.JSONObject;

public class SharedDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Kept as the context for dialogs, view inflation, navigation helpers and app.setActivity.
     */
    Activity mActivity = this;
    LinearLayout backLL;
    TextView tittleTV;
    LinearLayout sharedByLL;
    LinearLayout alreadySharedLL;
    ListView alreadySharedLV;
    TextView shareByTV;
    Button shareBT;
    MyApplication app;
    Realm realm;
    TextView alreadyShareTV;
    TextView shareDetailTV;
    /**
     * Read from the "isSplash" extra; it selects the redeem flow or the owner view, and also
     * decides what back navigation does.
     */
    boolean isFromSplash;
    /**
     * Shared by the create-link call and both sync calls; the share-device call builds its own
     * client.
     */
    AsyncHttpClient client = new AsyncHttpClient();
    ShareAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initActivity, because that method looks up every view by
        // ID; fonts are overridden afterwards so they reach the views already filled in.
        setContentView(R.layout.activity_shared_detail);
        initActivity();
        app.fontType.overrideFonts(findViewById(android.R.id.content));
    }

    @Override
    protected void onDestroy() {
        // Closes the instance opened in initActivity; the shared-with list and the group list are
        // queried through it, so it stays open until the activity ends.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-registers this activity with the application each time it returns to the foreground.
        app.setActivity(mActivity);
    }
    public void initActivity() {

        app = (MyApplication) getApplication();
        // Opened before any query below; onDestroy closes it.
        realm = Realm.getDefaultInstance();
        isFromSplash = getIntent().getBooleanExtra("isSplash", false);
        backLL = (LinearLayout) findViewById(R.id.backLL);
        sharedByLL= (LinearLayout) findViewById(R.id.sharedByLL);
        alreadySharedLL= (LinearLayout) findViewById(R.id.alreadySharedLL);
        alreadySharedLV= (ListView) findViewById(R.id.alreadySharedLV);
        shareByTV= (TextView) findViewById(R.id.shareByTV);
        tittleTV = (TextView) findViewById(R.id.tittleTV);
        alreadyShareTV = (TextView) findViewById(R.id.alreadyShareTV);
        shareDetailTV = (TextView) findViewById(R.id.shareDetailTV);
        shareBT = (Button) findViewById(R.id.shareBT);
        backLL.setOnClickListener(this);
        tittleTV.setOnClickListener(this);
        shareBT.setOnClickListener(this);
        // The splash flow hides the share hint and relabels the button "Retry", so a press repeats
        // the redeem call while a code is still pending.
        if (isFromSplash){
            tittleTV.setText("Sharing");
            shareDetailTV.setVisibility(View.INVISIBLE);
            shareBT.setText("Retry");
            shareConfirmationDialog();
        }else {
            // Relies on app.appManager.applianceGroupInfoStruct having been set to the chosen
            // group before this screen was started.
            tittleTV.setText(app.appManager.applianceGroupInfoStruct.getGroupName());
            app.methods.hideKeyboard(mActivity);
            upDateData();
        }
    }

    /**
     * On a true status it redeems the pending share code. On a false status it loads the stored
     * groups and goes to MainActivity with a cleared back stack, leaving app.shareURL as it is.
     */
    private void shareConfirmationDialog() {
        OnStatusCallBack onStatusCallBack = new OnStatusCallBack() {
            @Override
            public void onStatusFetched(boolean isSuccess) {
                if (isSuccess){
                   makeGetShareDeviceCall();
                }else {
                    getOfflineUserInfo();
                    app.methods.startActivity(mActivity, MainActivity.class, app.appManager.START_ACTIVITY_WITH_CLEAR_BACK_STACK);
                }
            }
        };
        app.methods.showCustomDialog(mActivity, onStatusCallBack, "Confirmation!", "Are sure you want add shared device in your account?", "NO", "YES");
    }

    private void handleBackPress() {
        // From the splash flow there is no earlier screen to return to, so back restarts
        // MainActivity with a cleared back stack instead of just finishing.
        if (isFromSplash){
            app.methods.startActivity(mActivity, MainActivity.class, app.appManager.START_ACTIVITY_WITH_CLEAR_BACK_STACK);
        }else {
            app.methods.finishActivity(mActivity);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.equals(backLL)) {
            handleBackPress();
        }else if (v.equals(tittleTV)) {

        }else if (v.equals(shareBT)){
            // A non-null, non-empty share code means a shared device is waiting to be redeemed, so
            // the button redeems it. Otherwise the button creates a share link for the current
            // group.
            if (app.shareURL != null && !app.shareURL.equals("")){
                makeGetShareDeviceCall();
            }else {
                makeApplianceSharedCall();
            }
        }
    }

    /**
     * Asks the server for a share link to the current group, sending its server group ID as
     * group_id, and hands the link to the share chooser.
     */
    private void makeApplianceSharedCall() {
        final String url = app.appManager.baseURL + "services/users/create-link?token=";
        // The last two arguments make the dialog determinate and non-cancelable, so it stays up
        // until the callback dismisses it.
        app.appManager.progressDialog = ProgressDialog.show(mActivity, "Please wait", "Creating Share Link...", false, false);
        final RequestParams params = new RequestParams();
        params.put("group_id",app.appManager.applianceGroupInfoStruct.getServerGroupID());
        final OnJSONResponseCallback onJSONResponseCallback = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int status, String response) {
                switch (status) {
                    case 1:
                        try {
                            // A link is shared only when status is 1, the common parser accepts
                            // the response, and a "success" object is present. With no "success"
                            // nothing is shown, and a missing "link" makes optString return "",
                            // which is then shared as empty text.
                            if (app.parsingCalls.parseCommonCallResponse (mActivity, response)){
                                JSONObject jsonObject = new JSONObject(response);
                                JSONObject result = jsonObject.optJSONObject("success");
                                if (result != null) {
                                   String sharedLink = result.optString("link");
                                   shareLink(sharedLink);
                                }
                            } else {
                                app.methods.showDialog(mActivity, "Failure", response, false);
                            }
                        } catch (JSONException e) {
                            // A malformed success body is only logged; the dialog is still
                            // dismissed below.
                            e.printStackTrace();
                        }
                        break;
                    default:
                        app.methods.showDialog(mActivity, "Failure", response, false);
                        break;
                }
                // Runs after every outcome, including parser rejections and JSON errors, so the
                // non-cancelable dialog never stays open from this call.
                app.methods.dismissProgressDialog(app.appManager.progressDialog);
            }
        };
        app.serverCalls.checkTokenExpirationAndMakeCall(client, onJSONResponseCallback, mActivity, null, url, params);
    }

    /**
     * Sends the link as plain text through ACTION_SEND, wrapped in a chooser so the user picks the
     * app each time.
     */
    private void shareLink(String sharedLink) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share");
        sendIntent.putExtra(Intent.EXTRA_TEXT, sharedLink);
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    public void upDateData() {
        shareDetailTV.setText("Click on below button to share your AC (" + app.appManager.applianceGroupInfoStruct.getGroupName() +") with buddies, family member or staff etc.");
        // The shared-with list is shown only for groups the user shares out; otherwise its whole
        // section is removed from the layout with GONE.
        if (app.appManager.applianceGroupInfoStruct.isShareByMe()){
            alreadyShareTV.setText("You are sharing your AC (" + app.appManager.applianceGroupInfoStruct.getGroupName() + ") with below personal.");
            alreadySharedLL.setVisibility(View.VISIBLE);
            // The list is looked up by the current user ID and the group's Realm ID, through this
            // activity's Realm instance.
            final RealmList<ApplianceShareToInfoStruct> shareToInfoStructRealmList = RealmQueries.getShareToListByGroupID(realm,app.userID,app.appManager.applianceGroupInfoStruct.getRealmGroupID());
            adapter = new ShareAdapter(shareToInfoStructRealmList);
            alreadySharedLV.setAdapter(adapter);
        }else {
            alreadySharedLL.setVisibility(View.GONE);
        }
    }

    /**
     * Binds each shared-with entry to a row that shows the name, email and profile image. A fresh
     * row is inflated on each getView call, and the three view fields hold the views of the last
     * row bound.
     */
    public class ShareAdapter extends BaseAdapter {
        TextView shareToTV;
        TextView shareToEmailTV;
        CircleImageView profilePhotoIV;
        RealmList<ApplianceShareToInfoStruct> shareToInfoList;
        public ShareAdapter(RealmList<ApplianceShareToInfoStruct> shareToInfoStructRealmList) {
            this.shareToInfoList = shareToInfoStructRealmList;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater)mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View row = inflater.inflate(R.layout.share_adapter_view, parent, false);
            ApplianceShareToInfoStruct infoStruct = shareToInfoList.get(position);
            shareToTV = (TextView)row.findViewById(R.id.shareToTV);
            shareToEmailTV = (TextView)row.findViewById(R.id.shareToEmailTV);
            profilePhotoIV = (CircleImageView)row.findViewById(R.id.profilePhotoIV);
            // String.valueOf turns a null email into the text "null" instead of passing null to
            // setText.
            shareToEmailTV.setText(String.valueOf(infoStruct.getShareToEmail()));
            shareToTV.setText(infoStruct.getShareToName());
            // The background is cleared before makeImageCircle is given the image reference, the
            // view and the pin_person_icon resource.
            profilePhotoIV.setBackgroundResource(android.R.color.transparent);
            app.appManager.makeImageCircle(mActivity,infoStruct.getProfileToImage(),profilePhotoIV,null,R.drawable.pin_person_icon);
            return row;
        }

        @Override
        public int getCount() {
            // The row count follows the list size at the time the ListView asks for it.
            return shareToInfoList.size();
        }

        @Override
        public Object getItem(int position) {
            return shareToInfoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }
    }

    private void makeGetShareDeviceCall() {
        // Does nothing when no code is pending; it also needs the isWiFiAvaible flag to be set, or
        // it shows a no-connection dialog instead.
        if (!app.shareURL.equals("")){
            if (app.appManager.isWiFiAvaible) {
                app.appManager.progressDialog = ProgressDialog.show(mActivity, "Please wait", "Fetching data...", false, false);
                final String url = app.appManager.baseURL + "services/devices/share-device?token=";
                final AsyncHttpClient client = new AsyncHttpClient();
                RequestParams params = new RequestParams();
                // The pending share code is sent as the "code" parameter.
                params.put("code",app.shareURL);
                final OnJSONResponseCallback onJSONResponseCallback = new OnJSONResponseCallback() {
                    @Override
                    public void onResponseFetched(int status, String response) {
                        // On success the code is cleared, so a later button press creates a link
                        // instead of redeeming the same code again. The progress dialog stays open
                        // through the sync calls that follow.
                        if (status == 1 && app.parsingCalls.parseCommonCallResponse(mActivity, response)) {
                            app.shareURL = "";
                            makeSyncAppDataCall();
                        }else {
                            // Every failure closes the dialog first, then shows the server's
                            // message when one can be extracted.
                            app.methods.dismissProgressDialog(app.appManager.progressDialog);
                            try {
                                // Error bodies are read as {"error":{"message":...}}. A response
                                // that is not JSON is shown to the user as it is.
                                JSONObject object = new JSONObject(response);
                                if (object.has("error")){
                                    JSONObject errorObject = object.getJSONObject("error");
                                    String messageString = errorObject.getString("message");
                                    app.methods.showDialog(mActivity,"Alert!",messageString,false);
                                }else {
                                    app.methods.showDialog(mActivity,"Alert!",response,false);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                app.methods.showDialog(mActivity,"Alert!",response,false);
                            }
                        }
                    }
                };
                app.serverCalls.checkTokenExpirationAndMakeCall(client,onJSONResponseCallback,mActivity,null,url.toString(),params);
            }else {
                app.methods.showDialog(mActivity, "Get Share Device", "No Internet Connection found, Please Connect to internet first then try it again.", false);
            }

        }
    }

    /**
     * Second step of the redeem chain: it uploads the local groups as the "groups" parameter,
     * built by createSyncJSON for the current user, and parses the returned appliances.
     */
    private void makeSyncAppDataCall() {
        final String url = app.appManager.baseURL + "services/sync/sync-data?token=";
        RequestParams params = new RequestParams();
        params.put("groups",app.methods.createSyncJSON(app.userID,true).toString());
        final OnJSONResponseCallback onJSONResponseCallback = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int status, String response) {
                switch (status) {
                    case 1:
                        // Only a parsed response moves on to the schedule sync, after
                        // setMacForDeviceDiscover. A parser rejection just closes the dialog,
                        // while a network failure also shows the response text.
                        if (app.parsingCalls.parseGetAllApplianceCallResponse(mActivity,response,app.userID,true)) {
                            app.setMacForDeviceDiscover();
                            makeSyncScheduleDataCall();
                        }else {
                            app.methods.dismissProgressDialog(app.appManager.progressDialog);
                        }
                        break;
                    default:
                        app.methods.dismissProgressDialog(app.appManager.progressDialog);
                        app.methods.simpleDialog(mActivity,"Network Failure",response);
                        break;
                }

            }
        };
        app.serverCalls.checkTokenExpirationAndMakeCall(client,onJSONResponseCallback,mActivity,null,url,params);
    }

    /**
     * Last step of the redeem chain. The schedule JSON is stored on
     * app.appManager.scheduleSyncJson before it is sent.
     */
    private void makeSyncScheduleDataCall() {
        app.appManager.scheduleSyncJson = app.methods.createScheduleSyncJSON(app.userID,false).toString();
        final String url = app.appManager.baseURL + "services/sync/sync-schedules?token=";
        RequestParams params = new RequestParams();
        params.put("schedules",app.appManager.scheduleSyncJson);
        final OnJSONResponseCallback onJSONResponseCallback = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int status, String response) {
                switch (status) {
                    case 1:
                        // On success the group list is rebuilt from Realm before MainActivity
                        // starts, so the new screen sees the synced groups. A parser rejection
                        // only closes the dialog.
                        if (app.parsingCalls.parseGetAllScheduleCallResponse(mActivity,response,app.userID)) {
                            getOfflineUserInfo();
                            app.methods.startActivity(mActivity, MainActivity.class, app.appManager.START_ACTIVITY_WITH_CLEAR_BACK_STACK);
                        }else {
                            app.methods.dismissProgressDialog(app.appManager.progressDialog);
                        }
                    break;
                    default:
                        app.methods.dismissProgressDialog(app.appManager.progressDialog);
                        app.methods.showDialog(mActivity,"Network Failure", response, true);
                        break;
                }
            }
        };
        app.serverCalls.checkTokenExpirationAndMakeCall(client,onJSONResponseCallback,mActivity,null,url,params);
    }

    // Loads the user's non-deleted appliance groups from Realm, sorted by name
    public void getOfflineUserInfo() {
        // A new list replaces the old one on each call, so groups that were deleted or belong to
        // another user do not linger. If nothing matches, the list stays empty.
        app.appManager.appliancesGroupStructList = new RealmList<>();
        // The rows are filtered on realmUserID equal to the current user and isDeleted equal to 0,
        // and sorted A to Z by groupName.
        final RealmResults<ApplianceGroupInfoStruct> storedObjects = realm.where(ApplianceGroupInfoStruct.class).equalTo("realmUserID",app.userID).equalTo("isDeleted", 0).findAllSorted("groupName", Sort.ASCENDING);
        if (storedObjects.size() > 0) {
            app.appManager.appliancesGroupStructList.addAll(storedObjects);
        }
    }
}
