/*
 * Shows the current user's appliance groups from Realm in a list and lets the user open, edit,
 * delete, share or sync them. initFragment opens Realm, creates the HTTP client and the selection
 * list, and wires one click listener to this view and to MainActivity's action bar. Each onResume
 * calls updateData, which reloads groups that are not marked deleted, sorted by name, into
 * app.appManager's shared list and rebuilds the adapter. Taps on a row either open that group or,
 * while isDelete is set, toggle its id in deleteItemIdList, and that list decides which action-bar
 * icons show. Deleting splits multi-appliance groups into one group per appliance, removes or
 * soft-deletes the old records, then syncs and reloads, while the server calls re-read Realm when
 * they succeed.
 */
package com.telneza.smartac.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.telneza.smartac.R;
import com.telneza.smartac.activities.AcModelSelectionDashboardActivity;
import com.telneza.smartac.activities.DevicesSelectionActivity;
import com.telneza.smartac.activities.EditMakingGroupActivity;
import com.telneza.smartac.activities.GroupMakingActivity;
import com.telneza.smartac.activities.MainActivity;
import com.telneza.smartac.activities.ViewGroupActivity;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.PrefManager;
import com.telneza.smartac.interfaces.OnJSONResponseCallback;
import com.telneza.smartac.interfaces.OnStatusCallBack;
import com.telneza.smartac.model.ApplianceFavInfoStruct;
import com.telneza.smartac.model.ApplianceGroupInfoStruct;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;
import com.telneza.smartac.model.ApplianceScheduledInfoStruct;
import com.telneza.smartac.model.ApplianceSettingsInfoStruct;
import com.telneza.smartac.model.ModesValuesIndexStruct;
import com.telneza.smartac.realm.common.RealmQueries;
import com.telneza.smartac.realm.common.RealmUtils;
import com.sevenheaven.iosswitch.ShSwitchView;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes shared state on app.appManager and MainActivity's holders, so it expects to be
 * hosted by MainActivity; every getActivity() cast below fails under any other host.
 */
public class ManageApplianceGroupsFragment extends Fragment {
    MyApplication app;
    private Realm realm;
    AsyncHttpClient client;
    /**
     * Replaced on each call to addDeviceOptionsDialog; the option listeners dismiss whichever
     * dialog this field holds at that moment.
     */
    Dialog dialog;
    RecyclerView devices_LV;
    ApplianceGroupAdapter adapter;
    TextView addDeviceTV,alertMsgTV;
    TextView shareTitleTV,bottomTV;
    LinearLayout addDeviceLL,addGroupLL,addShareLL,cancelLL;
    EditText shareET;
    LinearLayout buttonParentLL;
    /**
     * Selected group ids kept as decimal strings of realmGroupID, built with "" + id, so contains
     * and remove compare text; ids are turned back into longs with Long.parseLong before lookup.
     */
    ArrayList<String> deleteItemIdList;
    Map<Integer, View> groupListItemViews;
    /**
     * isDelete is true while at least one row is selected, and then taps toggle selection instead
     * of opening; isShareSelected turns the dialog's bottom button from cancel into submitting a
     * share code.
     */
    boolean isDelete, isShareSelected;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public ManageApplianceGroupsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.manage_devices_fragment_view, container, false);
        // Must run before onResume, because updateData uses the Realm instance, the selection list
        // and the views that initFragment sets up.
        initFragment(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The Realm opened in initFragment is closed once here, and the check skips the close when
        // it is already closed.
        if (realm!=null&&!realm.isClosed()) {
            realm.close();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the fragment, so groups changed by the editor or the device
        // screens show up.
        updateData();
    }

    /**
     * Resets selection mode, then rebuilds the shared group list and a new adapter from the Realm
     * query below.
     */
    public void updateData(){
        isDelete = false;
        deleteItemIdList.clear();
        // A new list is assigned instead of clearing the old one; the adapter created at the end
        // of this method gets this new list.
        app.appManager.appliancesGroupStructList = new RealmList<ApplianceGroupInfoStruct>();
        setActionBarIconVisibility(false);
        // Only this user's rows with isDeleted 0; groups that deleteGroupFromRealm soft-deletes
        // (isDeleted 1) drop out here. Sorting by name keeps the order stable, e.g. "Bedroom"
        // before "Office".
        RealmResults<ApplianceGroupInfoStruct> results = realm.where(ApplianceGroupInfoStruct.class)
                .equalTo("realmUserID", app.userID).equalTo("isDeleted", 0).findAllSorted("groupName", Sort.ASCENDING);
        if (results.size()>0){
            app.appManager.appliancesGroupStructList.addAll(results);
        }
        // The empty-list message shows only when no group was found.
        if (app.appManager.appliancesGroupStructList.size()>0){
            alertMsgTV.setVisibility(View.GONE);
        }else{
            alertMsgTV.setVisibility(View.VISIBLE);
        }
        // Both the layout manager and the adapter are recreated instead of notifying, so the list
        // goes back to the top.
        devices_LV.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ApplianceGroupAdapter(app.appManager.appliancesGroupStructList);
        devices_LV.setAdapter(adapter);
    }

    /**
     * Changes the action bar only while MainActivity's currentVisibleState is -1, so it does
     * nothing once a group has been opened (that sets it to 1). In selection mode it shows the
     * back arrow, hides sync and shows delete, plus edit when isDoubleSelect is true; otherwise it
     * restores the burger icon and sync. Callers pass true only when exactly one id is selected
     * and that group has isGroup 1.
     */
    public void setActionBarIconVisibility(boolean isDoubleSelect){
        if (((MainActivity) getActivity()).mainActivityHolder.currentVisibleState == -1){
            if (isDelete){
                ((MainActivity) getActivity()).mainActivityHolder.materialMenuView.animateIconState(MaterialMenuDrawable.IconState.ARROW);
                ((MainActivity) getActivity()).mainActivityHolder.syncIV.setVisibility(View.GONE);
                if (isDoubleSelect){
                    ((MainActivity) getActivity()).mainActivityHolder.actionbarDelLL.setVisibility(View.VISIBLE);
                    ((MainActivity) getActivity()).mainActivityHolder.actionbarEditLL.setVisibility(View.VISIBLE);
                }else{
                    ((MainActivity) getActivity()).mainActivityHolder.actionbarDelLL.setVisibility(View.VISIBLE);
                    ((MainActivity) getActivity()).mainActivityHolder.actionbarEditLL.setVisibility(View.GONE);
                }
            }else {
                ((MainActivity) getActivity()).mainActivityHolder.materialMenuView.animateIconState(MaterialMenuDrawable.IconState.BURGER);
                ((MainActivity) getActivity()).mainActivityHolder.actionbarDelLL.setVisibility(View.GONE);
                ((MainActivity) getActivity()).mainActivityHolder.actionbarEditLL.setVisibility(View.GONE);
                ((MainActivity) getActivity()).mainActivityHolder.syncIV.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opens Realm and creates the client and the collections, marks in appManager that the group
     * fragment is active, and hooks the listener onto this view and the host's action-bar views.
     */
    public void initFragment(View view) {
        app = (MyApplication) getActivity().getApplication();
        realm = Realm.getDefaultInstance();
        isShareSelected = false;
        client = new AsyncHttpClient();
        deleteItemIdList = new ArrayList<>();
        groupListItemViews = new HashMap<>();
        app.appManager.isFromActivityStatus = app.appManager.isFromGroupFragment;
        ((MainActivity) getActivity()).mainActivityHolder.syncIV.setVisibility(View.VISIBLE);
        devices_LV = (RecyclerView) view.findViewById(R.id.devices_LV);
        addDeviceTV = (TextView) view.findViewById(R.id.addDeviceTV);
        alertMsgTV = (TextView) view.findViewById(R.id.alertMsgTV);
        // One shared listener serves the add button and the host's delete, edit, menu and sync
        // views; onClick tells them apart by view identity.
        addDeviceTV.setOnClickListener(listener);
        ((MainActivity) getActivity()).mainActivityHolder.actionbarDelLL.setOnClickListener(listener);
        ((MainActivity) getActivity()).mainActivityHolder.actionbarEditLL.setOnClickListener(listener);
        ((MainActivity) getActivity()).mainActivityHolder.materialMenuView.setOnClickListener(listener);
        ((MainActivity) getActivity()).mainActivityHolder.syncIV.setOnClickListener(listener);
        // Applies the app's font across the inflated layout.
        app.fontType.setFontType(view);
    }

    /**
     * Matches the clicked view with equals against each known view and runs the matching action;
     * views that match none are ignored.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.equals(addDeviceTV)) {
                addDeviceOptionsDialog(getActivity());
            }else if(v.equals(((MainActivity) getActivity()).mainActivityHolder.actionbarDelLL)){
                app.appManager.progressDialog = new ProgressDialog(getActivity());
                // The dialog is kept on appManager so deleteGroupFromRealm can dismiss it after
                // the deletion; cancelling only closes the dialog.
                app.appManager.progressDialog = ProgressDialog.show(getActivity(), "Please wait",
                        "Deleting...", false, true);
                app.appManager.progressDialog.setCancelable(true);
                app.appManager.progressDialog.setCanceledOnTouchOutside(false);
                app.appManager.progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                });
                // Passes the field list itself; the deletion runs in a Realm transaction, and
                // updateData then clears the selection.
                deleteGroupFromRealm(deleteItemIdList);
            }else if (v.equals(((MainActivity) getActivity()).mainActivityHolder.actionbarEditLL)) {
                    // Edit is shown only when one selected row is a group with isGroup 1, so the
                    // first id is the target; getGroupById looks it up in the shared list.
                    ApplianceGroupInfoStruct applianceGroupInfoStruct = getGroupById(Long.parseLong(deleteItemIdList.get(0)));
                    // NAVIGATION FOR EDIT GROUP
                    clearDeleteStatus();
                    // Only entries with isGroup 1 open the editor; any other selection just ends
                    // selection mode.
                    if (applianceGroupInfoStruct.getIsGroup()==1) {
                        if (applianceGroupInfoStruct.isShareFrom()) {
                            // A shared group may be edited only with share permission 4 or 2, and
                            // goes to the editor by GroupID. An own group goes by GroupID too and
                            // is also set as the current group in appManager.
                            if (applianceGroupInfoStruct.getShareFromPermission() == 4 || applianceGroupInfoStruct.getShareFromPermission() == 2) {
                                startActivity(new Intent(getActivity(), EditMakingGroupActivity.class).putExtra("GroupID", applianceGroupInfoStruct.getRealmGroupID()));
                                getActivity().overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                            } else {
                                app.methods.showDialog(getActivity(), "Alert Dialog", "You don't  have permission to edit this device", false);
                            }
                        } else {
                            app.appManager.applianceGroupInfoStruct = applianceGroupInfoStruct;
                            startActivity(new Intent(getActivity(), EditMakingGroupActivity.class).putExtra("GroupID", applianceGroupInfoStruct.getRealmGroupID()));
                            getActivity().overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                        }
                    }

            }else if (v.equals(((MainActivity) getActivity()).mainActivityHolder.materialMenuView)){
                // In selection mode the menu icon is an arrow and acts as back, ending selection;
                // otherwise it opens the drawer unless it is already open.
                if (isDelete) {
                    clearDeleteStatus();
                } else {
                    if (!((MainActivity) getActivity()).mainActivityHolder.drawerLayout.isDrawerOpen(Gravity.START)) {
                        ((MainActivity) getActivity()).mainActivityHolder.drawerLayout.openDrawer(Gravity.START);
                    }
                }
            }else if(v.equals(((MainActivity) getActivity()).mainActivityHolder.syncIV)) {
                // Sync depends on appManager's connectivity flag; without it only a toast is
                // shown.
                if (app.appManager.isWiFiAvaible) {
                    makeSyncAppDataCall();
                } else {
                    app.methods.showToast(getActivity(), "No Internet Connection found, Please Connect to internet first");
                }
            }
        }
    };

    /**
     * Builds a borderless, transparent dialog with add device, add group and share options and a
     * bottom button; the widgets are kept in fields so the share option can switch the same dialog
     * into code-entry mode.
     */
    public void addDeviceOptionsDialog(Activity activity) {
        dialog = new Dialog(activity, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(app.methods.getView(getActivity(), R.layout.add_appliance_dialog_view));
        shareTitleTV = (TextView) dialog.findViewById(R.id.shareTitleTV);
        bottomTV = (TextView) dialog.findViewById(R.id.bottomTV);
        addDeviceLL = (LinearLayout) dialog.findViewById(R.id.addDeviceLL);
        addGroupLL = (LinearLayout) dialog.findViewById(R.id.addGroupLL);
        addShareLL = (LinearLayout) dialog.findViewById(R.id.addShareLL);
        cancelLL = (LinearLayout) dialog.findViewById(R.id.cancelLL);
        buttonParentLL = (LinearLayout) dialog.findViewById(R.id.buttonParentLL);
        shareET = (EditText) dialog.findViewById(R.id.shareET);
        addDeviceLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets isFromActivityStatus to 0 and records MANAGE_FRAGMENT in commonInt before
                // launching, replacing the group-fragment marker that initFragment set.
                app.appManager.isFromActivityStatus = 0;
                app.appManager.commonInt = app.appManager.MANAGE_FRAGMENT;
                DevicesSelectionActivity.isNewUser = false;
                app.methods.startActivity(activity, DevicesSelectionActivity.class, app.appManager.START_ACTIVITY);
                dialog.dismiss();
            }
        });
        addGroupLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                app.methods.startActivity(activity, GroupMakingActivity.class, app.appManager.START_ACTIVITY);
                dialog.dismiss();
            }
        });

        // Share mode hides the option buttons, shows the code field and relabels the title and
        // bottom button; the bottom button's listener reads isShareSelected to pick its action.
        addShareLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShareSelected = true;
                buttonParentLL.setVisibility(View.GONE);
                shareET.setVisibility(View.VISIBLE);
                shareTitleTV.setText("Share Device");
                bottomTV.setText("GET SHARE DEVICE");
            }
        });
        // The bottom button does two jobs: it cancels in normal mode, and in share mode it submits
        // the code. An empty code shows a validation error and keeps the dialog open.
        cancelLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShareSelected) {
                    if (shareET.getText().toString().equals("")) {
                        app.methods.showDialog(getActivity(), "Validation Error!", "Please paste your link first.", false);
                    } else {
                        makeGetShareDeviceCall(shareET.getText().toString());
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    /**
     * Posts the pasted code as "code" to the share-device endpoint through the token-checking call
     * helper; with no connection it shows a dialog and sends nothing.
     */
    private void makeGetShareDeviceCall(String sharingCode) {
        if (app.appManager.isWiFiAvaible) {
            // This progress dialog cannot be cancelled; it is handed to the call helper along with
            // the request.
            app.appManager.progressDialog = ProgressDialog.show(getActivity(), "Please wait",
                    "Fetching data...", false, false);
            StringBuilder url = new StringBuilder();
            url.append(app.appManager.baseURL).append("services/devices/share-device?token=");
            // A local client is used for this request instead of the field.
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            params.put("code", sharingCode);

            OnJSONResponseCallback onJSONResponse = new OnJSONResponseCallback() {
                @Override
                public void onResponseFetched(int responseCode, String response) {
                    // Success needs status 1 and a passing common parse; the pending shareURL is
                    // then cleared and a full sync runs, so the newly shared group is fetched and
                    // listed.
                    if (responseCode == 1 && app.parsingCalls.parseCommonCallResponse(getActivity(), response)) {
                        app.shareURL = "";
                        makeSyncAppDataCall();
                    } else {
                        // On failure, shows error.message if the JSON has an "error" object,
                        // otherwise the raw response; a body that is not JSON only prints a stack
                        // trace and shows no dialog.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has("error")) {
                                JSONObject errorObj = jsonObject.getJSONObject("error");
                                String errorMsg = errorObj.getString("message");
                                app.methods.showDialog(getActivity(), "Alert!", errorMsg, false);
                            } else {
                                app.methods.showDialog(getActivity(), "Alert!", response, false);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            app.serverCalls.checkTokenExpirationAndMakeCall(client, onJSONResponse, getActivity(), app.appManager.progressDialog,
                    url.toString(), params);
        } else {
            app.methods.showDialog(getActivity(), "Get Share Device", "No Internet Connection found, Please Connect to internet first then try it again.", false);
        }
    }

    /**
     * Fetches the user's groups from get-my-groups, parses them into Realm under the profile's
     * user id and rebuilds the list; when any groups exist, the first by name becomes the current
     * group. It passes no progress dialog.
     */
    private void makeGetAllApplianceCall() {
        StringBuilder url = new StringBuilder();
        url.append(app.appManager.baseURL).append("services/devices/get-my-groups?token=");
        RequestParams params = new RequestParams();
        OnJSONResponseCallback onJSONResponse = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int responseCode, String response) {
                if (responseCode == 1) {
                    // The last argument is false here, while makeSyncAppDataCall passes true for
                    // the same parser.
                    if (app.parsingCalls.parseGetAllApplianceCallResponse(getActivity(), response, app.appManager.profileInfoStruct.getRealmUserID(), false)) {
                        app.appManager.appliancesGroupStructList = new RealmList<ApplianceGroupInfoStruct>();
                        RealmResults<ApplianceGroupInfoStruct> results = realm.where(ApplianceGroupInfoStruct.class)
                                .equalTo("realmUserID", app.appManager.profileInfoStruct.getRealmUserID()).equalTo("isDeleted", 0).findAllSorted("groupName", Sort.ASCENDING);
                        if (results.size() > 0) {
                            app.setMacForDeviceDiscover();
                            app.appManager.appliancesGroupStructList.addAll(results);
                        }

                        if (app.appManager.appliancesGroupStructList.size()>0){
                            alertMsgTV.setVisibility(View.GONE);
                            // The first entry of the name-sorted list becomes appManager's current
                            // group, e.g. with "Bedroom" and "Office" it is "Bedroom".
                            app.appManager.applianceGroupInfoStruct = RealmQueries.getGroupByID(realm,
                                    app.appManager.appliancesGroupStructList.get(0).getRealmGroupID(),
                                    app.appManager.profileInfoStruct.getRealmUserID(),true);
                        }else{
                            alertMsgTV.setVisibility(View.VISIBLE);
                        }
                        devices_LV.setLayoutManager(new LinearLayoutManager(getActivity()));
                        adapter = new ApplianceGroupAdapter(app.appManager.appliancesGroupStructList);
                        devices_LV.setAdapter(adapter);
                        devices_LV.getLayoutManager().onRestoreInstanceState(null);
                    }
                } else {
                    app.methods.showDialog(getActivity(), "Failure", response, false);
                }
            }
        };
        app.serverCalls.checkTokenExpirationAndMakeCall(client, onJSONResponse, getActivity(), null, url.toString(), params);


    }

    /**
     * Finds the views of one nested appliance row inflated from signle_ac_settings_view; the
     * adapter fills only name, MAC, model and icon.
     */
    public MultiDeviceHolder initializeMultiDeviceData(View view) {
        MultiDeviceHolder holders = new MultiDeviceHolder();
        holders.deviceNameTV = (TextView) view.findViewById(R.id.deviceNameTV);
        holders.deviceMAC_TV = (TextView) view.findViewById(R.id.deviceMAC_TV);
        holders.deviceModelTV = (TextView) view.findViewById(R.id.deviceModelTV);
        holders.statusTV = (TextView) view.findViewById(R.id.statusTV);
        holders.operationModeTV = (TextView) view.findViewById(R.id.operationModeTV);
        holders.temperatureTV = (TextView) view.findViewById(R.id.temperatureTV);
        holders.acIconIV = (ImageView) view.findViewById(R.id.acIconIV);
        holders.lockedLL = (LinearLayout) view.findViewById(R.id.lockedLL);
        holders.lockedIV = (ImageView) view.findViewById(R.id.lockedIV);
        return holders;

    }

    /**
     * One row per group in the list passed in; the row shows either a set-up device or group, or
     * an incomplete setup with its connection details.
     */
    public class ApplianceGroupAdapter extends RecyclerView.Adapter<ApplianceGroupAdapter.Holders> {
        RealmList<ApplianceGroupInfoStruct> groupList;
        LayoutInflater inflater;

        public ApplianceGroupAdapter(RealmList<ApplianceGroupInfoStruct> groupList) {
            this.groupList = groupList;
            // This activity inflater builds the nested appliance rows, while onCreateViewHolder
            // inflates from the parent's context.
            inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public Holders onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.group_all_view, viewGroup, false);
            app.fontType.overrideFonts(itemView);
            return new Holders(itemView);
        }

        @Override
        public void onBindViewHolder(Holders holder, int position) {
            // The group's appliances are queried again on every bind, by user id and group id.
            ApplianceGroupInfoStruct appliancesGroupStruct = groupList.get(position);
            RealmList<ApplianceInfoDetailStruct> applianceList = RealmQueries.getApplianceListByGroupID(realm, app.userID, appliancesGroupStruct.getRealmGroupID());
            holder.deviceTittleTV.setText(appliancesGroupStruct.getGroupName());
            // A row counts as set up only when segment is above 1 and the group has at least one
            // appliance; e.g. segment 1, or segment 3 with no appliances, takes the incomplete
            // branch.
            if (appliancesGroupStruct.getSegment() > 1 && applianceList.size()>0) {
                holder.incompleteParentLL.setVisibility(View.GONE);
                holder.singleDeviceParentLL.setVisibility(View.VISIBLE);
                // A real group lists every member as a nested row and shows the count, e.g. three
                // appliances give "Total : 3 UNITS".
                if (appliancesGroupStruct.getIsGroup()==1) {
                    holder.deviceModelTV.setText("Total : " + applianceList.size() + " UNITS");
                    // The stored icon index picks an entry of appManager.acIcon, so it has to lie
                    // within that array.
                    holder.groupIconIV.setImageResource(app.appManager.acIcon[appliancesGroupStruct.getGroupIconIndex()]);
                    // Recycled holders may still hold another group's nested rows, so they are
                    // removed before adding.
                    holder.deviceBottomSettingLL.removeAllViews();
                    for (int i = 0; i < applianceList.size(); i++) {
                        View acView = inflater.inflate(R.layout.signle_ac_settings_view, null, false);
                        MultiDeviceHolder multiDeviceHolder = initializeMultiDeviceData(acView);
                        ApplianceInfoDetailStruct applianceInfoDetailStruct = applianceList.get(i);
                        multiDeviceHolder.deviceNameTV.setText(String.valueOf(applianceInfoDetailStruct.getApplianceName()));
                        multiDeviceHolder.deviceMAC_TV.setText(String.valueOf(applianceInfoDetailStruct.getApplianceMacAddress()));
                        multiDeviceHolder.deviceModelTV.setText(String.valueOf(applianceInfoDetailStruct.getApplianceModelName()));
                        multiDeviceHolder.acIconIV.setImageResource(app.appManager.acIcon[applianceInfoDetailStruct.getApplianceLogoIndex()]);
                        app.fontType.overrideFonts(acView);
                        holder.deviceBottomSettingLL.addView(acView);
                    }
                }else{
                    // A single device shows its first appliance's model and icon and clears any
                    // nested rows left by a recycled group row.
                    ApplianceInfoDetailStruct applianceInfoDetailStruct= applianceList.get(0);
                    holder.deviceModelTV.setText(applianceInfoDetailStruct.getApplianceModelName());
                    holder.groupIconIV.setImageResource(app.appManager.acIcon[applianceInfoDetailStruct.getApplianceLogoIndex()]);
                    holder.deviceBottomSettingLL.removeAllViews();

                }
                //Single Device Selection Adapter Setup
                holder.acSelectionLL.setId(position);
                // The bound position goes in the view id and the holder in the tag, so the shared
                // listener can find the group and row later.
                holder.acSelectionLL.setTag(holder);
                holder.acSelectionLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int acSelectID = v.getId();
                        Holders holders = (Holders) v.getTag();
                        // onLongClick returns false, so a click follows every long press;
                        // isLongPress makes this handler skip that click and clear the flag at the
                        // end.
                        if (!holders.isLongPress&&isDelete) {
                            ApplianceGroupInfoStruct infoStruct = groupList.get(acSelectID);
                            // Groups shared from another user (isShareFrom with isGroup 1) cannot
                            // be selected.
                            if(infoStruct.isShareFrom() && infoStruct.getIsGroup()==1){
                                app.methods.showToast(getActivity(),"You did't have permission");
                            }else {
                                // Toggles the id string and the highlight; this path recolours
                                // only parentGroupItemLL.
                                if (deleteItemIdList.contains("" + infoStruct.getRealmGroupID())) {
                                    app.methods.setBackGroundDrawable(holders.parentGroupItemLL, ContextCompat.getDrawable(getActivity(), R.drawable.rounded_stroke_bg));
                                    deleteItemIdList.remove("" + infoStruct.getRealmGroupID());
                                } else {
                                    holders.parentGroupItemLL.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hint_color));
                                    deleteItemIdList.add("" + infoStruct.getRealmGroupID());
                                }

                            // The selection count sets the mode, e.g. 0 leaves selection mode; 1
                            // shows delete, plus edit if that group has isGroup 1; 2 or more shows
                            // delete only.
                            if (deleteItemIdList.size() < 1) {
                                isDelete = false;
                                setActionBarIconVisibility(false);
                            } else if (deleteItemIdList.size()==1) {
                                isDelete = true;
                                if (getGroupById(Long.parseLong(deleteItemIdList.get(0))).getIsGroup()==1) {
                                    setActionBarIconVisibility(true);
                                }else{
                                    setActionBarIconVisibility(false);
                                }
                            } else if (deleteItemIdList.size()>1) {
                                isDelete = true;
                                setActionBarIconVisibility(false);
                            }
                            }


                        } else if (!holders.isLongPress) {
                            // Opening a group makes it current, saves its id under LAST_GROUP_ID
                            // and in app, resets mode data, sets currentVisibleState to 1 (which
                            // stops later action-bar changes here), sets the title, connects, and
                            // switches to the mode tab by simulating a tap.
                            app.appManager.applianceGroupInfoStruct = groupList.get(acSelectID);
                            PrefManager.setMyLongPref(getActivity(),app.appManager.LAST_GROUP_ID,app.appManager.applianceGroupInfoStruct.getRealmGroupID());
                            app.setGroupID(app.appManager.applianceGroupInfoStruct.getRealmGroupID());
                            ((MainActivity) getActivity()).resetModeData();
                            ((MainActivity) getActivity()).mainActivityHolder.currentVisibleState = 1;
                            ((MainActivity) getActivity()).mainActivityHolder.tittleActionBarTV.setText(app.appManager.applianceGroupInfoStruct.getGroupName());
                            ((MainActivity) getActivity()).makeConnection();
                            ((MainActivity) getActivity()).mainActivityHolder.modeTabLL.performClick();
                        } else {
                            // Only the click that follows a long press reaches here; clearing the
                            // flag lets the next click act normally.
                            holders.isLongPress = false;
                        }
                    }
                });
            } else {
                // Not Complete Setup
                holder.incompleteParentLL.setVisibility(View.VISIBLE);
                holder.singleDeviceParentLL.setVisibility(View.GONE);
                // With no appliance the MAC text is replaced by "MAC N/A".
                if (applianceList != null && applianceList.size()>0) {
                    ApplianceInfoDetailStruct applianceInfoDetailStruct = applianceList.get(0);
                    // Direct mode shows only the MAC, e.g. "<mac> configured in Direct Mode"; any
                    // other mode appends the router SSID.
                    int availableStatus = applianceInfoDetailStruct.getConnectionMode();
                    //STATUS OF DEVICE
                    if (availableStatus == app.appManager.DIRECT_MODE) {
                        holder.devicePlusRouterNameTV.setText(applianceInfoDetailStruct.getApplianceMacAddress()+" configured in Direct Mode");
                    } else {
                        holder.devicePlusRouterNameTV.setText(applianceInfoDetailStruct.getApplianceMacAddress()+" configured with Wi-Fi "  + applianceInfoDetailStruct.getApplianceRouterSSID());
                    }
                }else{
                    holder.devicePlusRouterNameTV.setText("MAC N/A configured with Wi-Fi " );
                }

                //Incomplete Device Selection Adapter
                holder.inAcSelectionLL.setId(position);
                // Same id and tag scheme as the set-up container, so both listeners resolve the
                // group in the same way.
                holder.inAcSelectionLL.setTag(holder);
                holder.inAcSelectionLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int acSelectID = v.getId();
                        Holders holders = (Holders) v.getTag();
                        ApplianceGroupInfoStruct infoStruct = groupList.get(acSelectID);
                        // In selection mode this row uses handleDeleteAndLongPress, which
                        // recolours both containers.
                        if (!holders.isLongPress&& isDelete) {
                            if(infoStruct.isShareFrom() && infoStruct.getIsGroup()==1){
                                app.methods.showToast(getActivity(),"You did't have permission.");
                            }else {
                                handleDeleteAndLongPress(holders,infoStruct);
                            }
                        } else if (!holders.isLongPress) {
                            DevicesSelectionActivity.isNewUser = false;
                            // An unmanaged copy of the group's appliance is stored on appManager,
                            // so the next screen does not hold a live Realm object.
                            if (RealmQueries.getApplianceStructByGroupStruct(realm,infoStruct)!=null) {
                                app.appManager.applianceInfoDetailStruct = realm.copyFromRealm(RealmQueries.getApplianceStructByGroupStruct(realm,infoStruct));
                            }
                            // Segment 1 opens model selection; segment 3 with isGroup 1 opens the
                            // group viewer by GroupID; any other combination only stores the
                            // appliance copy.
                            if (infoStruct.getSegment() == 1) {
                                app.methods.startActivity(getActivity(), AcModelSelectionDashboardActivity.class, app.appManager.START_ACTIVITY);
                            }else if (infoStruct.getSegment() == 3 && infoStruct.getIsGroup()==1) {
                                startActivity(new Intent(getActivity(), ViewGroupActivity.class).putExtra("GroupID", infoStruct.getRealmGroupID()));
                                getActivity().overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                            }

                        } else {
                            holders.isLongPress = false;
                        }
                    }
                });
            }


            // The spacer shows only under the last row, e.g. with 5 groups only at position 4.
            if (position==groupList.size()-1){
                holder.emptyView.setVisibility(View.VISIBLE);
            }else{
                holder.emptyView.setVisibility(View.GONE);
            }

            holder.inAcSelectionLL.setId(position);
            holder.inAcSelectionLL.setTag(holder);
            // Long-press listeners go on both containers whatever branch ran above, so either
            // layout can start selection mode.
            holder.inAcSelectionLL.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int acSelectID = v.getId();
                    Holders holders = (Holders) v.getTag();
                    // Set first so the click that follows this long press is skipped.
                    holders.isLongPress = true;
                    ApplianceGroupInfoStruct infoStruct = groupList.get(acSelectID);
                    if(infoStruct.isShareFrom() && infoStruct.getIsGroup()==1){
                        app.methods.showToast(getActivity(),"You did't have permission");
                    }else {
                        handleDeleteAndLongPress(holders,infoStruct);
                    }
                    // Returning false leaves the event unconsumed, so the click listener also
                    // runs.
                    return false;
                }
            });

            holder.acSelectionLL.setId(position);
            holder.acSelectionLL.setTag(holder);
            holder.acSelectionLL.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int acSelectID = v.getId();
                    Holders holders = (Holders) v.getTag();
                    holders.isLongPress = true;
                    ApplianceGroupInfoStruct infoStruct = groupList.get(acSelectID);
                    if(infoStruct.isShareFrom() && infoStruct.getIsGroup()==1){
                        app.methods.showToast(getActivity(),"You did't have permission");
                    }else {
                    handleDeleteAndLongPress(holders,infoStruct);
                    }
                    return false;
                }
            });

            // Outside selection mode both containers are reset to the normal background, clearing
            // highlights a recycled holder may carry.
            if (!isDelete) {
                app.methods.setBackGroundDrawable(holder.parentGroupItemLL, ContextCompat.getDrawable(getActivity(), R.drawable.rounded_stroke_bg));
                app.methods.setBackGroundDrawable(holder.inParentGroupItemLL, ContextCompat.getDrawable(getActivity(), R.drawable.rounded_stroke_bg));
            }

        }

        @Override
        public int getItemCount() {
            return groupList.size();
        }

        /**
         * Caches one row's views for both the set-up and the incomplete layouts, plus the per-row
         * long-press flag.
         */
        public class Holders extends RecyclerView.ViewHolder {
            /////Common Controls satus
            boolean isLongPress;
            LinearLayout parentGroupItemLL,acSelectionLL,incompleteParentLL, singleDeviceParentLL,inParentGroupItemLL,
                    inAcSelectionLL;
            View emptyView;
            LinearLayout deviceBottomSettingLL,totalUnitValuesLL,modeValueSelectionLL;
            ImageView groupIconIV;
            TextView deviceTittleTV, deviceModelTV, updatedStatusTV;
            ModesValuesIndexStruct eventIndexStruct;
            /////Single Control Status
            View toggleView;
            ShSwitchView switchView;
            TextView modeTV,tempTV,fanSpeedTV,swingStatusTV,roomTempTV,realFeelTV,humidityTV,totalUnitTV,
                          lockedTV;
            /////Incomplete Control Status
            TextView availableWifiStatusTV,wifiNotAvailableStatusTV,devicePlusRouterNameTV;


            public Holders(View itemView) {
                super(itemView);
                isLongPress = false;
                eventIndexStruct = new ModesValuesIndexStruct();
                parentGroupItemLL = (LinearLayout) itemView.findViewById(R.id.parentGroupItemLL);
                acSelectionLL = (LinearLayout) itemView.findViewById(R.id.acSelectionLL);
                incompleteParentLL =(LinearLayout) itemView.findViewById(R.id.incompleteParentLL);
                singleDeviceParentLL =(LinearLayout) itemView.findViewById(R.id.singleDeviceParentLL);
                inParentGroupItemLL = (LinearLayout) itemView.findViewById(R.id.inParentGroupItemLL);
                inAcSelectionLL = (LinearLayout) itemView.findViewById(R.id.inAcSelectionLL);
                emptyView = (View)itemView.findViewById(R.id.emptyView);


                deviceBottomSettingLL = (LinearLayout) itemView.findViewById(R.id.deviceBottomSettingLL);
                totalUnitValuesLL = (LinearLayout) itemView.findViewById(R.id.totalUnitValuesLL);
                modeValueSelectionLL = (LinearLayout) itemView.findViewById(R.id.modeValueSelectionLL);
                groupIconIV = (ImageView) itemView.findViewById(R.id.groupIconIV);
                deviceTittleTV = (TextView) itemView.findViewById(R.id.deviceTittleTV);
                deviceModelTV = (TextView) itemView.findViewById(R.id.deviceModelTV);
                updatedStatusTV = (TextView) itemView.findViewById(R.id.updatedStatusTV);

                toggleView =  (View)itemView.findViewById(R.id.toggleView);
                switchView = (ShSwitchView) itemView.findViewById(R.id.switchView);
                modeTV = (TextView) itemView.findViewById(R.id.modeTV);
                tempTV = (TextView) itemView.findViewById(R.id.tempTV);
                fanSpeedTV = (TextView) itemView.findViewById(R.id.fanSpeedTV);
                swingStatusTV = (TextView) itemView.findViewById(R.id.swingStatusTV);
                roomTempTV = (TextView) itemView.findViewById(R.id.roomTempTV);
                realFeelTV = (TextView) itemView.findViewById(R.id.realFeelTV);
                humidityTV = (TextView) itemView.findViewById(R.id.humidityTV);
                totalUnitTV = (TextView) itemView.findViewById(R.id.totalUnitTV);
                lockedTV = (TextView) itemView.findViewById(R.id.lockedTV);


                availableWifiStatusTV = (TextView) itemView.findViewById(R.id.availalbeWifiStatusTV);
                wifiNotAvailableStatusTV = (TextView) itemView.findViewById(R.id.wifiNotAvailableStatusTV);
                devicePlusRouterNameTV = (TextView) itemView.findViewById(R.id.devicePlusRouterNameTV);



            }
        }
    }

    /**
     * Toggles a group's id in the selection, recolours both row containers to match, then updates
     * isDelete and the action bar from the new count. E.g. selecting a group with id 17 adds "17";
     * the count becomes 1, isDelete becomes true, and the edit icon shows if that group has
     * isGroup 1.
     */
    private void handleDeleteAndLongPress(ApplianceGroupAdapter.Holders holders,ApplianceGroupInfoStruct infoStruct){
        if (deleteItemIdList.contains("" + infoStruct.getRealmGroupID())) {
            app.methods.setBackGroundDrawable(holders.parentGroupItemLL, ContextCompat.getDrawable(getActivity(), R.drawable.rounded_stroke_bg));
            app.methods.setBackGroundDrawable(holders.inParentGroupItemLL, ContextCompat.getDrawable(getActivity(), R.drawable.rounded_stroke_bg));
            deleteItemIdList.remove("" + infoStruct.getRealmGroupID());
        } else {
            holders.parentGroupItemLL.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hint_color));
            holders.inParentGroupItemLL.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hint_color));
            deleteItemIdList.add("" + infoStruct.getRealmGroupID());
        }

        if (deleteItemIdList.size() < 1) {
            isDelete = false;
            setActionBarIconVisibility(false);
        } else if (deleteItemIdList.size()==1) {
            isDelete = true;
            // The id came from the shared list, and getGroupById searches that same list.
            if (getGroupById(Long.parseLong(deleteItemIdList.get(0))).getIsGroup()==1) {
                setActionBarIconVisibility(true);
            }else{
                setActionBarIconVisibility(false);
            }
        } else if (deleteItemIdList.size()>1) {
            isDelete = true;
            setActionBarIconVisibility(false);
        }

    }

    /**
     * Turns stored 1-based setting values into zero-based indexes; temperature is offset by 16,
     * e.g. a temperature of 24 gives index 8 and operation mode 1 gives index 0.
     */
    public void setModeVales(ModesValuesIndexStruct modesValuesIndexStruct,ApplianceSettingsInfoStruct infoStruct){
        modesValuesIndexStruct.setModeIndex(infoStruct.getOperationMode()-1);
        modesValuesIndexStruct.setTempIndex(infoStruct.getTemperatureMode()-16);
        modesValuesIndexStruct.setFanIndex(infoStruct.getFanSpeedMode()-1);
        modesValuesIndexStruct.setSwingIndex(infoStruct.getSwingMode()-1);
        modesValuesIndexStruct.setVerSwingIndex(infoStruct.getVerticalSwingOption()-1);
    }

    /**
     * Posts group_id, owner_id, user_id (taken from roleID) and a fixed permission of 3 to
     * share-device; a success dialog shows only when the common parse passes, and a non-1 status
     * shows the raw response.
     */
    private void makeApplianceSharedCall(long ownerID, long shareID, long roleID) {
        StringBuilder url = new StringBuilder();
        url.append(app.appManager.baseURL).append("services/devices/share-device?token=");
        RequestParams params = new RequestParams();
        params.put("group_id", shareID);
        params.put("owner_id", ownerID);
        params.put("user_id", roleID);
        params.put("permission", 3);
        OnJSONResponseCallback onJSONResponse = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int responseCode, String response) {
                if (responseCode == 1) {
                   if (app.parsingCalls.parseCommonCallResponse(getActivity(), response)) {
                        app.methods.showDialog(getActivity(), "Alert Message", "Device shared sucessfully.", false);
                    }
                } else {
                    app.methods.showDialog(getActivity(), "Failure", response, false);
                }
            }
        };
        app.serverCalls.checkTokenExpirationAndMakeCall(client, onJSONResponse, getActivity(), null, url.toString(), params);
    }

    /**
     * Holds the views of one nested appliance row built by initializeMultiDeviceData.
     */
    public class MultiDeviceHolder {
        TextView deviceNameTV, deviceMAC_TV, deviceModelTV;
        TextView statusTV, operationModeTV, temperatureTV;
        ImageView acIconIV;
        LinearLayout lockedLL;
        ImageView lockedIV;
    }

    /**
     * Runs every change in one Realm transaction. For each selected id, a group with isGroup 1
     * first has each of its appliances moved into a new standalone group named after it, with
     * default settings and schedules; then the old group's schedules and favourites are removed
     * and the group is soft- or hard-deleted. Afterwards it may sync, then dismisses the progress
     * dialog and reloads the list.
     */
    public void deleteGroupFromRealm(final ArrayList<String> deleteItemIdList) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (int i = 0; i < deleteItemIdList.size(); i++) {
                    // The parameter list is the fragment's selection list, and the transaction's
                    // realm parameter hides the field.
                    ApplianceGroupInfoStruct groupsStruct = RealmQueries.getGroupsStructByGroupID(realm, app.userID, Long.parseLong(deleteItemIdList.get(i)));
                    if (groupsStruct.getIsGroup()==1) {
                        RealmList<ApplianceInfoDetailStruct> applianceList = RealmQueries.getApplianceListByGroupStruct(groupsStruct);
                        if (applianceList.size() > 0) {
                            for (int j = 0; j < applianceList.size(); j++) {
                                // A fresh id per appliance serves as the new group id and as the
                                // settings' mode and group ids.
                                long groupID = app.getRealmID();
                                ApplianceInfoDetailStruct infoDetailStruct = applianceList.get(j);
                                //// This operation for creating new group of each group and changing there group id and making updated true if there are already updated
                                ApplianceGroupInfoStruct applianceGroupInfoStruct = new ApplianceGroupInfoStruct();
                                applianceGroupInfoStruct.setRealmGroupID(groupID);
                                applianceGroupInfoStruct.setRealmUserID(app.userID);
                                applianceGroupInfoStruct.setGroupName(infoDetailStruct.getApplianceName());
                                applianceGroupInfoStruct.setIsEnable(1);
                                applianceGroupInfoStruct.setIsUpdated(1);
                                applianceGroupInfoStruct.setIsDeleted(0);
                                applianceGroupInfoStruct.setIsGroup(0);
                                applianceGroupInfoStruct.setChecked(false);
                                applianceGroupInfoStruct.setSegment(3);
                                applianceGroupInfoStruct.setGroupIconIndex(infoDetailStruct.getApplianceLogoIndex());
                                applianceGroupInfoStruct.setUpdated_at(app.methods.getCurrentDateStr(app.appManager.serverDateTimeFormat));

                                // The appliance is moved to the new group id and flagged as
                                // updated before it is written back.
                                infoDetailStruct.setRealmGroupID(groupID);
                                infoDetailStruct.setSegment(3);
                                infoDetailStruct.setRealmUserID(app.userID);
                                infoDetailStruct.setIsUpdated(1);
                                infoDetailStruct.setIsDeleted(0);
                                infoDetailStruct.setUpdated_at(app.methods.getCurrentDateStr(app.appManager.serverDateTimeFormat));
                                realm.copyToRealmOrUpdate(infoDetailStruct);

                                //Setup Default Setting for new devices

                                ApplianceSettingsInfoStruct applianceSettingsInfoStruct = new ApplianceSettingsInfoStruct();
                                // The default settings row uses the new id for both its mode id
                                // and its group id.
                                applianceSettingsInfoStruct.setRealmModeID(groupID);
                                applianceSettingsInfoStruct.setRealmGroupID(groupID);
                                applianceSettingsInfoStruct.setRealmUserID(app.userID);
                                applianceSettingsInfoStruct.setCreated_at(app.methods.getCurrentDateStr(app.appManager.serverDateTimeFormat));
                                applianceSettingsInfoStruct.setUpdated_at(app.methods.getCurrentDateStr(app.appManager.serverDateTimeFormat));
                                realm.copyToRealmOrUpdate(applianceSettingsInfoStruct);
                                realm.copyToRealmOrUpdate(applianceGroupInfoStruct);

                                // Default smart and sleep schedules for the device
                                RealmUtils realmUtils = new RealmUtils();
                                realmUtils.addSmartSchedule(realm, app, infoDetailStruct, null);
                                realmUtils.addSleepSchedule(realm, app, infoDetailStruct, null);
                            }
                        }
                    }

                    // Matches the old group's id only, so the new standalone groups keep the
                    // schedules added above.
                    if (realm.where(ApplianceScheduledInfoStruct.class).equalTo("realmGroupID", groupsStruct.getRealmGroupID()).count()>0){
                        realm.where(ApplianceScheduledInfoStruct.class).equalTo("realmGroupID", groupsStruct.getRealmGroupID()).findAll().deleteAllFromRealm();
                    }
                    if (realm.where(ApplianceFavInfoStruct.class).equalTo("realmGroupID", groupsStruct.getRealmGroupID()).count()>0){
                        realm.where(ApplianceFavInfoStruct.class).equalTo("realmGroupID", groupsStruct.getRealmGroupID()).findAll().deleteAllFromRealm();
                    }

                    // A nonzero server id means the server knows the group, so it is flagged
                    // deleted and updated for sync, and updateData's isDeleted 0 filter hides it;
                    // a local-only group is removed outright.
                    if (groupsStruct.getServerGroupID()!=0) {
                        groupsStruct.setIsUpdated(1);
                        groupsStruct.setIsDeleted(1);
                        realm.copyToRealmOrUpdate(groupsStruct);
                    }else{
                        groupsStruct.deleteFromRealm();
                    }
                }
            }
        });
        // Syncs only when connected and logged in; the callback only logs the result.
        if (app.appManager.isWiFiAvaible && app.appManager.profileInfoStruct.isLogin()) {
            OnStatusCallBack onStatusCallBack = new OnStatusCallBack() {
                @Override
                public void onStatusFetched(boolean isDeleted) {
                    if (isDeleted) {
                        Log.e("IS_DELETED", "True");
                    } else {
                        Log.e("IS_DELETED", "False");
                    }
                }
            };
            app.serverCalls.makeSyncUserDataCall(getActivity(), onStatusCallBack, null, false,false);
        }
        // Runs right after the sync request starts, whether or not it succeeds; updateData also
        // clears the selection.
        app.methods.dismissProgressDialog(app.appManager.progressDialog);
        updateData();

    }



    /**
     * Leaves selection mode; notifyDataSetChanged rebinds rows with isDelete false, which resets
     * their highlights.
     */
    public void clearDeleteStatus() {
        isDelete = false;
        deleteItemIdList.clear();
        setActionBarIconVisibility(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Linear search of the shared list by realmGroupID; returns null when no entry matches.
     */
    public ApplianceGroupInfoStruct getGroupById(long groupID) {
        for (int i = 0; i < app.appManager.appliancesGroupStructList.size(); i++) {
            if (app.appManager.appliancesGroupStructList.get(i).getRealmGroupID()==groupID) {
                return app.appManager.appliancesGroupStructList.get(i);
            }
        }
        return null;
    }


    /**
     * Sends this user's group data, built by createSyncJSON, as "groups" to sync-data, then on
     * success parses the reply into Realm and rebuilds the list. It also keeps MainActivity's
     * current group and settings pointing at valid Realm objects.
     */
    private void makeSyncAppDataCall() {
        app.appManager.progressDialog = ProgressDialog.show(getActivity(), "Please wait", "Groups Syncing...");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(app.appManager.baseURL).append("services/sync/sync-data?token=");
        RequestParams requestParams = new RequestParams();
        requestParams.put("groups", app.methods.createSyncJSON(app.userID, true).toString());
        OnJSONResponseCallback onJSONResponseCallback = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int status, String response) {
                Log.e("Group Sync Data", response);
                if (status == 1) {
                    if (app.parsingCalls.parseGetAllApplianceCallResponse(getActivity(), response, app.userID, true)) {
                        app.appManager.appliancesGroupStructList = new RealmList<>();
                        RealmResults<ApplianceGroupInfoStruct> results = realm.where(ApplianceGroupInfoStruct.class)
                                .equalTo("realmUserID", app.userID).equalTo("isDeleted", 0).findAllSorted("groupName", Sort.ASCENDING);
                        if (results.size() > 0) {
                            alertMsgTV.setVisibility(View.GONE);
                            app.setMacForDeviceDiscover();
                            app.appManager.appliancesGroupStructList.addAll(results);
                            // A current group that is still a valid Realm object is kept, and its
                            // settings are reloaded only if they are missing or invalid; otherwise
                            // the first group by name becomes current and its settings are loaded.
                            if(app.appManager.applianceGroupInfoStruct!=null && app.appManager.applianceGroupInfoStruct.isValid()) {
                                if (((MainActivity)getActivity()).modeViewsHolder.settingsInfoStruct == null ||!((MainActivity)getActivity()).modeViewsHolder.settingsInfoStruct.isValid()) {
                                    ((MainActivity) getActivity()).modeViewsHolder.settingsInfoStruct = RealmQueries.getGroupsSettingByGroupStruct(app.appManager.applianceGroupInfoStruct);
                                }
                            }else {
                                app.appManager.applianceGroupInfoStruct = app.appManager.appliancesGroupStructList.get(0);
                                ((MainActivity) getActivity()).modeViewsHolder.settingsInfoStruct = RealmQueries.getGroupsSettingByGroupStruct(app.appManager.applianceGroupInfoStruct);
                            }
                        }else{
                            alertMsgTV.setVisibility(View.VISIBLE);
                        }
                        devices_LV.setLayoutManager(new LinearLayoutManager(getActivity()));
                        adapter = new ApplianceGroupAdapter(app.appManager.appliancesGroupStructList);
                        devices_LV.setAdapter(adapter);

                    } else {
                        app.methods.dismissProgressDialog(app.appManager.progressDialog);
                    }
                } else {
                    // A non-1 status shows the raw response in a simple dialog.
                    app.methods.simpleDialog(getActivity(), "Failure", response);
                }
                // Runs after every branch, so the progress dialog shown at the start is closed
                // whatever the outcome.
                app.methods.dismissProgressDialog(app.appManager.progressDialog);
            }
        };
        Log.e("Group Sync Data", requestParams.toString());
        // No progress dialog is passed to the helper; the callback above closes the one this
        // method showed.
        app.serverCalls.checkTokenExpirationAndMakeCall(client, onJSONResponseCallback, getActivity(), null, stringBuilder.toString(), requestParams);
    }
}
