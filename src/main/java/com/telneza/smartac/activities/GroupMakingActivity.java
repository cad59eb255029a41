/*
 * Builds a new appliance group from the current user's segment-3 appliances that are not in a
 * group, not deleted and not shared. onResume reloads these candidates from Realm and rebuilds the
 * list adapter, whose checkbox listeners add and remove entries in selectedGroupStructList. The
 * save button checks the name and the device count, then createGroupAtRealm does the work in one
 * Realm transaction: it writes the group and its settings row, moves each selected appliance under
 * realmGroupID, and removes or flags its former single-device group. It then adds schedules and,
 * when Wi-Fi and login allow, syncs user data and then schedules with the server before dismissing
 * the progress dialog and finishing.
 */
package com.telneza.smartac.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.curiologix.pelirlib.IRManager;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.telneza.smartac.R;
import com.telneza.smartac.adapters.AcIconSelectionAdapter;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.AppManager;
import com.telneza.smartac.common.BaseActivity;
import com.telneza.smartac.interfaces.OnJSONResponseCallback;
import com.telneza.smartac.interfaces.OnStatusCallBack;
import com.telneza.smartac.model.ApplianceGroupInfoStruct;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;
import com.telneza.smartac.model.ApplianceSettingsInfoStruct;
import com.telneza.smartac.realm.common.RealmQueries;
import com.telneza.smartac.realm.common.RealmUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.HashMap;
import java.util.Map;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import org.java_websocket.client.WebSocketClient;

public class GroupMakingActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{


    Activity mActivity = this;
    MyApplication app;

    LinearLayout backLL,saveLL;
    TextView addDevicesIntoGroupTV,addTV;
    ImageView addGroupPhotoIV;
    EditText enterGroupNameET;
    ImageView editGroupNameIV;
    ListView singleDevicesLV;
    ApplianceWithoutGroupAdapter adapter;
    IRManager irManager;

    AsyncHttpClient client = new AsyncHttpClient();

    Realm realm;
    /**
     * Taken once from app.getRealmID() in initActivity. The new group, its settings row and every
     * reassigned appliance all share this key.
     */
    long realmGroupID;


    /**
     * Candidate entries shown in the list, in groupName order. The adapter reads them by row
     * position, so a row index and an index here always match.
     */
    RealmList<ApplianceGroupInfoStruct> singleApplianceResult = new RealmList<>();
    /**
     * Entries whose checkbox is ticked. It is replaced on every resume, so ticks do not survive a
     * trip to another screen.
     */
    RealmList<ApplianceGroupInfoStruct> selectedGroupStructList = new RealmList<>();
    /**
     * Inflated row views cached by position. A new adapter replaces this map, so rows are rebuilt
     * after each reload.
     */
    public Map<Integer, View> singleDevicesListViews = new HashMap<>();
    boolean isOnWebConnected = false;
    ProgressDialog pd = null;
    WebSocketClient mWebSocketClient;
    /**
     * acIconPosition is the pending grid pick inside the icon dialog, with -1 meaning none.
     * selectedIconPos is the index stored as the group's icon, 0 until the user confirms a pick.
     */
    int acIconPosition = -1,selectedIconPos=0;
    Uri groupIconUri;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_making);
        initActivity();

        app.fontType.overrideFonts(findViewById(android.R.id.content));

    }

    private void initActivity() {
        app = (MyApplication) getApplication();
        // This Realm instance is used by every query and by the transaction in this activity, and
        // it is closed in onDestroy.
        realm = Realm.getDefaultInstance();
        realmGroupID = app.getRealmID();
        irManager = new IRManager();
        // Default icon used until a pick is confirmed. It matches selectedIconPos 0 only if
        // acIcon[0] is ac_icon1.
        groupIconUri = AcModelSelectionDashboardActivity.getUriToResource(mActivity,R.drawable.ac_icon1);

        backLL = (LinearLayout) findViewById(R.id.backLL);
        saveLL = (LinearLayout) findViewById(R.id.saveLL);
        addDevicesIntoGroupTV = (TextView) findViewById(R.id.addDevicesIntoGroupTV);
        addTV = (TextView) findViewById(R.id.addTV);
        addGroupPhotoIV = (ImageView) findViewById(R.id.addGroupPhotoIV);
        editGroupNameIV = (ImageView) findViewById(R.id.editGroupNameIV);
        singleDevicesLV = (ListView) findViewById(R.id.singleDevicesLV);
        enterGroupNameET = (EditText) findViewById(R.id.enterGroupNameET);
        // Puts the cursor after any text already in the field.
        enterGroupNameET.setSelection(enterGroupNameET.getText().toString().length());

        backLL.setOnClickListener(this);
        saveLL.setOnClickListener(this);
        addDevicesIntoGroupTV.setOnClickListener(this);
        addGroupPhotoIV.setOnClickListener(this);
        editGroupNameIV.setOnClickListener(this);

        //Set event listener of keyboard visibility on specific activity
        KeyboardVisibilityEvent.setEventListener(
                mActivity,
                new KeyboardVisibilityEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean isOpen) {
                        // The add controls disappear as soon as the keyboard opens. They come back
                        // 300 ms after it closes rather than at once.
                        if(isOpen){
                            addDevicesIntoGroupTV.setVisibility(View.GONE);
                            addTV.setVisibility(View.GONE);
                        }else{
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    addDevicesIntoGroupTV.setVisibility(View.VISIBLE);
                                    addTV.setVisibility(View.VISIBLE);
                                }
                            },300);

                        }
                    }
                });
        app.methods.hideKeyboard(mActivity);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        app.setActivity(mActivity);
        // Reloads on every resume, which also clears all selections and row views.
        getApplianceFromRealm();
    }

    /**
     * Runs the Realm query, copies the matches into singleApplianceResult and installs a fresh
     * adapter. The adapter constructor empties the row-view cache.
     */
    public void getApplianceFromRealm(){
        selectedGroupStructList = new RealmList<>();
        singleApplianceResult = new RealmList<>();
        RealmResults<ApplianceGroupInfoStruct> tempSingleApplianceResult = realm.where(ApplianceGroupInfoStruct.class)
                .equalTo("realmUserID",app.userID)
                .equalTo("isGroup",0)
                .equalTo("isDeleted",0)
                .equalTo("realmGroupReferenceID",0)
                .equalTo("segment",3)
                .equalTo("isShareFrom",false)
                .findAllSorted("groupName", Sort.ASCENDING);

        // The query already requires realmGroupReferenceID 0, so this loop keeps every result.
        for(int i=0;i<tempSingleApplianceResult.size();i++){
            if(tempSingleApplianceResult.get(i).getRealmGroupReferenceID()==0){
                singleApplianceResult.add(tempSingleApplianceResult.get(i));
            }
        }
        adapter = new ApplianceWithoutGroupAdapter(mActivity);
        singleDevicesLV.setAdapter(adapter);
    }


    @Override
    protected void onDestroy() {
        if(mWebSocketClient!=null){
            mWebSocketClient.close();
        }
        // Only an open Realm is closed, so a second close is never attempted.
        if(realm!=null && !realm.isClosed()){
            realm.close();
        }
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        if(v.equals(backLL)){
            app.methods.finishActivity(mActivity);
        }else if(v.equals(saveLL)){
            if(enterGroupNameET.getText().toString().equals("")){
                app.methods.showDialog(mActivity,"Validation Error","Please enter name of your group.",false);
            } else if(selectedGroupStructList.size()<2){
                app.methods.showDialog(mActivity,"Validation Error","Group should have at least 2 devices.",false);
            }else if(selectedGroupStructList.size()>10){
                OnStatusCallBack onStatusCallBack = new OnStatusCallBack() {
                    @Override
                    public void onStatusFetched(boolean isDone) {
                        if(isDone){
                            // The dialog is stored in pd so that the sync callbacks can dismiss it
                            // later.
                            pd = ProgressDialog.show(mActivity,"Please wait","Creating ...",false,false);
                            createGroupAtRealm();
                        }
                    }
                };
                app.methods
                        .showCustomDialog(mActivity,onStatusCallBack,"Confirmation!","The group containing more than 10 devices will be only work through cloud","Cancel","Continue");
            }else{
                pd = ProgressDialog.show(mActivity,"Please wait","Creating ...",false,false);
                createGroupAtRealm();
            }
        }else if(v.equals(addDevicesIntoGroupTV)){
            // Records which screen launched DevicesSelectionActivity.
            app.appManager.isFromActivityStatus = app.appManager.isFromGroupMakingActivity;
            app.methods.startActivity(mActivity,DevicesSelectionActivity.class,app.appManager.START_ACTIVITY);

        }else if(v.equals(addGroupPhotoIV)){
            selectAcIconDialog();
        }else if(v.equals(editGroupNameIV)){
            app.methods.showEditTextKeyboard(mActivity,enterGroupNameET);
        }
    }


    /**
     * Shows the icon grid in a dialog. Grid taps go to this activity's onItemClick, which records
     * acIconPosition. OK commits the pick and Cancel discards it.
     */
    public void selectAcIconDialog() {
        final Dialog popup = new Dialog(mActivity,R.style.Theme_Dialog);
        popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popup.setCanceledOnTouchOutside(false);
        popup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = app.methods.getView(mActivity, R.layout.ac_icon_selection_dialog_view);
        popup.setContentView(v);

        LinearLayout okLayout = (LinearLayout) popup.findViewById(R.id.okLL);
        LinearLayout cancelLayout = (LinearLayout) popup.findViewById(R.id.cancelLL);

        GridView gridView = (GridView) popup.findViewById(R.id.gridView);
        gridView.setAdapter(new AcIconSelectionAdapter(mActivity,app.appManager.acIcon));
        gridView.setOnItemClickListener(this);

        okLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keep the current icon when nothing was picked
                if(acIconPosition >= 0){
                    groupIconUri = AcModelSelectionDashboardActivity.getUriToResource(mActivity,app.appManager.acIcon[acIconPosition]);
                    addGroupPhotoIV.setImageURI(groupIconUri);
                    selectedIconPos = acIconPosition;
                }
                popup.dismiss();
            }
        });
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        // Reset before showing, so a pick from an earlier opening cannot be committed by pressing
        // OK without a new tap.
        acIconPosition = -1;
        popup.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        acIconPosition = position;
    }



    /**
     * Looks up the row's child views into a holder that getView stores as the row's tag.
     */
    public SingleDeviceHolder initializeData(View rowView) {
        SingleDeviceHolder holder = new SingleDeviceHolder();

        holder.singleAcSelectionCB = (AppCompatCheckBox) rowView.findViewById(R.id.singleAcSelectionCB);
        holder.acIconIV = (ImageView) rowView.findViewById(R.id.acIconIV);
        holder.deviceTittleTV = (TextView) rowView.findViewById(R.id.deviceTittleTV);
        holder.deviceModelTV = (TextView) rowView.findViewById(R.id.deviceModelTV);
        holder.deviceModelTV = (TextView) rowView.findViewById(R.id.deviceModelTV);
        holder.emptyView = rowView.findViewById(R.id.emptyView);

        return holder;
    }

    /**
     * Rows are cached by position in singleDevicesListViews and the convertView passed in is never
     * reused. Each position is therefore inflated once, and its checkbox keeps its own state and
     * listener. getItem and getItemId return only null and 0.
     */
    public class ApplianceWithoutGroupAdapter extends BaseAdapter {
        private Activity context;
        LayoutInflater vii;

        public ApplianceWithoutGroupAdapter(Activity context) {
            this.context = context;
            vii = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            singleDevicesListViews = new HashMap<>();
        }

        @Override
        public int getCount() {
            return singleApplianceResult.size();
        }

        @Override
        public Object getItem(int index) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            ApplianceGroupInfoStruct resultItem = singleApplianceResult.get(position);
            // On a first visit the row is inflated, filled and cached. On later visits the cached
            // view is returned unchanged.
            if (!singleDevicesListViews.containsKey(position)) {
                view = vii.inflate(R.layout.single_device_add_into_group_adapter_view, parent, false);
                SingleDeviceHolder holder = initializeData(view);

                // Each listed entry must resolve to an appliance detail here. That detail's logo
                // index selects the image from acIcon.
                ApplianceInfoDetailStruct applianceInfoDetailStruct = RealmQueries.getApplianceStructByGroupStruct(realm,resultItem);
                holder.deviceTittleTV.setText(resultItem.getGroupName());
                holder.deviceModelTV.setText(applianceInfoDetailStruct.getApplianceModelName());
                holder.acIconIV.setImageResource(app.appManager.acIcon[applianceInfoDetailStruct.getApplianceLogoIndex()]);

                holder.singleAcSelectionCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The entry is re-read by position, which matches the list because both
                        // are rebuilt together in getApplianceFromRealm.
                        ApplianceGroupInfoStruct resultItem = singleApplianceResult.get(position);

                        if(isChecked){
                            selectedGroupStructList.add(resultItem);
                        }else{
                            // Removes the first equal entry, so unticking undoes exactly one
                            // earlier add.
                            selectedGroupStructList.remove(resultItem);
                        }
                    }
                });

                // emptyView is visible only on the last row.
                if(position==singleApplianceResult.size()-1){
                    holder.emptyView.setVisibility(View.VISIBLE);
                }else{
                    holder.emptyView.setVisibility(View.GONE);
                }

                view.setId( position );
                view.setTag( holder );
                singleDevicesListViews.put( position, view );
            } else {
                view = singleDevicesListViews.get( position );
                SingleDeviceHolder holder = (SingleDeviceHolder) view.getTag();

            }

            app.fontType.overrideFonts(view);
            return view;
        }
    }

    public class SingleDeviceHolder {
        ImageView acIconIV;
        TextView deviceTittleTV;
        TextView deviceModelTV;
        AppCompatCheckBox singleAcSelectionCB;
        View emptyView;
    }


    public void createGroupAtRealm(){
        // Every write below happens in one transaction, so the group, its settings and all
        // appliance moves are committed together.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                ApplianceGroupInfoStruct groupStruct = new ApplianceGroupInfoStruct();
                groupStruct.setRealmGroupID(realmGroupID);
                groupStruct.setRealmUserID(app.userID);
                groupStruct.setGroupName(enterGroupNameET.getText().toString());
                groupStruct.setIsEnable(1);
                groupStruct.setIsUpdated(1);
                groupStruct.setIsGroup(1);
                groupStruct.setSegment(3);
                groupStruct.setGroupIconIndex(selectedIconPos);
                groupStruct.setCreated_at(app.methods.getCurrentDateStr(app.appManager.serverDateTimeFormat));
                groupStruct.setUpdated_at(app.methods.getCurrentDateStr(app.appManager.serverDateTimeFormat));
                for(int i=0;i<selectedGroupStructList.size();i++){
                    ApplianceGroupInfoStruct resultItem = selectedGroupStructList.get(i);
                    if(RealmQueries.getApplianceStructByGroupStruct(realm,resultItem)!=null){
                        // copyFromRealm returns a detached copy of the appliance. It is edited
                        // outside Realm and then written back by primary key with
                        // copyToRealmOrUpdate.
                        ApplianceInfoDetailStruct item = realm.copyFromRealm(RealmQueries.getApplianceStructByGroupStruct(realm,resultItem));
                        item.setRealmGroupID(realmGroupID);
                        item.setSegment(3);
                        item.setRealmUserID(app.userID);
                        item.setIsUpdated(1);
                        item.setCreated_at(app.methods.getCurrentDateStr(app.appManager.serverDateTimeFormat));
                        item.setUpdated_at(app.methods.getCurrentDateStr(app.appManager.serverDateTimeFormat));
                        realm.copyToRealmOrUpdate(item);
                        // Finds the appliance's former group by the selected entry's realmGroupID.
                        // A group with serverGroupID 0 is deleted locally; any other is marked
                        // deleted and updated so the change can be synced.
                        ApplianceGroupInfoStruct groupInfoStruct = RealmQueries.getGroupByID(realm,resultItem.getRealmGroupID(),app.userID,false);
                        if(groupInfoStruct.getServerGroupID()==0){
                            RealmUtils.deleteObjectFromRealm(groupInfoStruct);
                        }else{
                            groupInfoStruct.setIsDeleted(1);
                            groupInfoStruct.setIsUpdated(1);
                            realm.copyToRealmOrUpdate(groupInfoStruct);
                        }
                    }
                }

                ApplianceSettingsInfoStruct settingsInfoStruct = new ApplianceSettingsInfoStruct();

                // The settings row uses realmGroupID as both its mode ID and its group ID.
                settingsInfoStruct.setRealmModeID(realmGroupID);
                settingsInfoStruct.setRealmGroupID(realmGroupID);
                settingsInfoStruct.setRealmUserID(app.userID);
                settingsInfoStruct.setCreated_at(app.methods.getCurrentDateStr(app.appManager.serverDateTimeFormat));
                settingsInfoStruct.setUpdated_at(app.methods.getCurrentDateStr(app.appManager.serverDateTimeFormat));
                realm.copyToRealmOrUpdate(settingsInfoStruct);

                realm.copyToRealmOrUpdate(groupStruct);
            }
        });


        // This runs after the commit, so the query sees the appliances just moved and default
        // smart and sleep schedules are added for them.
        RealmList<ApplianceInfoDetailStruct> appliancesList = RealmQueries.getApplianceListByGroupID(realm,app.userID,realmGroupID);
        RealmUtils realmUtils = new RealmUtils();
        realmUtils.addSmartSchedule(realm,app,null,appliancesList);
        realmUtils.addSleepSchedule(realm,app,null,appliancesList);

        // The server is contacted only when both the Wi-Fi flag and the login flag are set.
        // Otherwise the activity finishes with the local changes only.
        if(app.appManager.isWiFiAvaible && app.appManager.profileInfoStruct.isLogin()){
            OnStatusCallBack onStatusCallBack = new OnStatusCallBack() {
                @Override
                public void onStatusFetched(boolean isUpdated) {
                    if(isUpdated){
                        // Schedules are synced only after the user-data sync reports success. A
                        // failure finishes without a schedule sync.
                        makeSyncScheduleDataCall();
                    }else{
                        app.methods.dismissProgressDialog(pd);
                        app.methods.finishActivity(mActivity);
                    }
                }
            };
            app.serverCalls.makeSyncUserDataCall(mActivity,onStatusCallBack,null,false,false);
        }else{
            app.methods.dismissProgressDialog(pd);
            app.methods.finishActivity(mActivity);
        }
    }



    private void makeSyncScheduleDataCall() {

        // The JSON is also kept in appManager.scheduleSyncJson and sent as the "schedules"
        // parameter.
        app.appManager.scheduleSyncJson = app.methods.createScheduleSyncJSON(app.userID,false).toString();
        String url = AppManager.baseURL + "services/sync/sync-schedules?token=";
        RequestParams params = new RequestParams();
        params.put("schedules",app.appManager.scheduleSyncJson);
        OnJSONResponseCallback onJSONResponseCallback = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int statusCode, String response) {
                app.methods.dismissProgressDialog(pd);
                app.methods.finishActivity(mActivity);
            }
        };
        app.serverCalls.checkTokenExpirationAndMakeCall(client,onJSONResponseCallback,mActivity,null,url,params);
    }

}
