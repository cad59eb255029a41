/*
 * Shows one appliance group: a header with the group's shared settings (mode, temperature, fan
 * speed, swing, room readings, on/off) and a list of its member appliances, each with its own
 * controls. initActivity loads the group and its settings from Realm using the "GroupID" extra,
 * then fills the header through updateGroupSetting and the list through GroupApplianceAdapter,
 * which builds each row once and caches it by position. Header edits write to this group's
 * settings, while row edits write to whichever group the appliance's realmGroupID points at. A
 * row's lock icon calls changeLockedStatusAtRealm, which waits for a connectivity callback, moves
 * the appliance between this group and a new single-appliance group, and may then report the
 * change through makeSetLockedStatusOfApplianceCall. The Realm instance is opened in initActivity
 * and closed in onDestroy, and every write in between runs on it.
 */
package com.telneza.smartac.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.telneza.smartac.R;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.BaseActivity;
import com.telneza.smartac.interfaces.OnAcValueDialogResponseCallBack;
import com.telneza.smartac.interfaces.OnJSONResponseCallback;
import com.telneza.smartac.interfaces.OnStatusCallBack;
import com.telneza.smartac.model.ApplianceGroupInfoStruct;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;
import com.telneza.smartac.model.ApplianceSettingsInfoStruct;
import com.telneza.smartac.model.ModesValuesIndexStruct;
import com.telneza.smartac.realm.common.RealmQueries;
import com.telneza.smartac.realm.common.RealmUtils;
import com.sevenheaven.iosswitch.ShSwitchView;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the click listener for the header's back and mode-selection layouts, and as the listener
 * for the header's on/off switch.
 */
public class ViewGroupActivity extends BaseActivity implements View.OnClickListener, ShSwitchView.OnSwitchStateChangeListener
{
    /**
     * Kept as a field so the anonymous callbacks below can pass the activity to app helpers and
     * post work with runOnUiThread.
     */
    Activity mActivity = this;

    // Activity Variables
    MyApplication app;
    ListView groupDevicesLV;
    TextView groupNameTV, modeTV, tempTV, fanSpeedTV, swingStatusTV, totalUnitTV, lockDevicesTV, groupItemNameTV;
    TextView roomTempTV, realFeelTV, humidityTV;

    LinearLayout backLL, modeValueSelectionLL;
    ShSwitchView switchView;

    // Local Variables
    AsyncHttpClient client = new AsyncHttpClient();
    GroupApplianceAdapter adapter;
    /**
     * Cache of inflated row views, keyed by list position. getView returns a cached view instead
     * of using convertView, so each position is built once per adapter. The adapter constructor
     * empties this map.
     */
    Map<Integer, View> groupsListItemViews = new HashMap<>();
    private Realm realm;

    /**
     * Holds the header picker's last selection, as 0-based indices. It is passed back to
     * showAcValuePickerDialog on the next header tap.
     */
    ModesValuesIndexStruct eventIndexStruct = new ModesValuesIndexStruct();
    /**
     * These empty instances stay in use if the intent has no "GroupID" extra. Otherwise
     * initActivity replaces them with the group and settings loaded from Realm.
     */
    ApplianceGroupInfoStruct groupInfoStruct = new ApplianceGroupInfoStruct();
    ApplianceSettingsInfoStruct settingsInfoStruct = new ApplianceSettingsInfoStruct();
    long groupID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_group);
        // Must run after setContentView, because initActivity looks up views in this layout.
        initActivity();

        // Applies the app's fonts to the whole content tree once all views exist.
        app.fontType.overrideFonts(findViewById(android.R.id.content));
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Registers this screen as the application's current activity before onResumeAction runs.
        app.setActivity(mActivity);
        onResumeAction();
    }

    public void onResumeAction() {}

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        app.methods.finishActivity(mActivity);
    }

    @Override
    protected void onDestroy()
    {
        // The null check covers the case where initActivity never opened Realm. The isClosed check
        // avoids closing the instance twice.
        if (realm != null && !realm.isClosed())
            realm.close();

        super.onDestroy();
    }

    // Activity Methods
    public void initActivity()
    {
        // Must be set first, because the lookups below read app.userID and app.appManager.
        app = (MyApplication) getApplication();
        realm = Realm.getDefaultInstance();
        // Views
        groupDevicesLV = (ListView) findViewById(R.id.groupDevicesLV);

        groupNameTV = (TextView) findViewById(R.id.groupNameTV);
        groupItemNameTV = (TextView) findViewById(R.id.groupItemTittleTV);
        modeTV = (TextView) findViewById(R.id.modeTV);
        tempTV = (TextView) findViewById(R.id.tempTV);
        fanSpeedTV = (TextView) findViewById(R.id.fanSpeedTV);
        swingStatusTV = (TextView) findViewById(R.id.swingStatusTV);
        totalUnitTV = (TextView) findViewById(R.id.totalUnitTV);
        lockDevicesTV = (TextView) findViewById(R.id.lockDevicesTV);

        roomTempTV = (TextView) findViewById(R.id.roomTempTV);
        realFeelTV = (TextView) findViewById(R.id.realFeelTV);
        humidityTV = (TextView) findViewById(R.id.humidityTV);

        // LinearLayout
        backLL = (LinearLayout) findViewById(R.id.backLL);
        modeValueSelectionLL = (LinearLayout) findViewById(R.id.modeValueSelectionLL);

        // Switch View
        switchView = (ShSwitchView) findViewById(R.id.switchView);

        // Listeners
        backLL.setOnClickListener(this);
        groupNameTV.setOnClickListener(this);
        modeValueSelectionLL.setOnClickListener(this);

        // Listeners
        switchView.setOnSwitchStateChangeListener(this);

        // getLongExtra's default of 1 is used only if the extra exists but is not stored as a
        // long. The group is looked up by that ID and the current user, and the settings are
        // derived from the loaded group.
        if (getIntent().hasExtra("GroupID"))
        {
            groupID = getIntent().getLongExtra("GroupID", 1);
            groupInfoStruct = RealmQueries.getGroupByID(realm, groupID, app.userID, false);
            settingsInfoStruct = RealmQueries.getGroupsSettingByGroupStruct(groupInfoStruct);
        }

        // Created after the group is loaded, because getCount reads the size of groupInfoStruct's
        // appliance list.
        adapter = new GroupApplianceAdapter(mActivity);
        groupDevicesLV.setAdapter(adapter);

        updateGroupSetting();
    }

    public void updateGroupSetting()
    {
        // Stored modes are 1-based and the option arrays are 0-based. For example, operation mode
        // 1 shows modeOptionList[0]. Fan speed and swing use the same minus-one mapping.
        modeTV.setText(app.appManager.modeOptionList[settingsInfoStruct.getOperationMode() - 1]);
        // Temperature is stored as the actual degree value, so it is shown without conversion.
        tempTV.setText("" + settingsInfoStruct.getTemperatureMode());
        fanSpeedTV.setText(app.appManager.fanSpeedOptionList[settingsInfoStruct.getFanSpeedMode() - 1]);

        app.appManager.setSwingValue(swingStatusTV, settingsInfoStruct.getSwingMode() - 1);

        // Room temperature, feels-like and humidity are read-only readings taken straight from the
        // settings record.
        roomTempTV.setText("" + settingsInfoStruct.getRoomTemperatureMode());
        realFeelTV.setText("Feels Like : " + settingsInfoStruct.getRoomRealFeelMode());
        humidityTV.setText("Humidity : " + settingsInfoStruct.getRoomHumidityMode() + "%");

        groupNameTV.setText(groupInfoStruct.getGroupName());

        groupItemNameTV.setText(groupInfoStruct.getGroupName());

        {
            // Only an isEnable value of 1 turns the switch on; any other value turns it off.
            if(groupInfoStruct.getIsEnable() == 1)
                switchView.setOn(true, true);

            else
                switchView.setOn(false, true);
        }
    }

    @Override
    public void onClick(View v)
    {
        // The back layout closes the screen. The mode-selection layout opens the value picker for
        // the whole group.
        if(v.equals(backLL))
            app.methods.finishActivity(mActivity);

        else if(v.equals(modeValueSelectionLL))
        {
            // The picker returns 0-based indices. The code below shows them directly, then stores
            // them in the 1-based and degree forms.
            OnAcValueDialogResponseCallBack acValueDialogResponseCallBack = new OnAcValueDialogResponseCallBack()
            {
                @Override
                public void OnAcValueFetched(ModesValuesIndexStruct indexStruct)
                {
                    eventIndexStruct = indexStruct;

                    modeTV.setText(app.appManager.modeOptionList[eventIndexStruct.getModeIndex()]);
                    fanSpeedTV.setText(app.appManager.fanSpeedOptionList[eventIndexStruct.getFanIndex()]);
                    // Temperature index 0 maps to 16 degrees. For example, index 8 shows 24.
                    tempTV.setText("" + (eventIndexStruct.getTempIndex() + 16));

                    // executeTransaction runs synchronously on this thread, so updateGroupSetting
                    // below reads the values just written. The settings setters are called inside
                    // the transaction, and the group is marked with isUpdated = 1 before it is
                    // saved.
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm)
                        {
                            settingsInfoStruct.setOperationMode(eventIndexStruct.getModeIndex() + 1);
                            settingsInfoStruct.setFanSpeedMode(eventIndexStruct.getFanIndex() + 1);
                            settingsInfoStruct.setTemperatureMode(eventIndexStruct.getTempIndex() + 16);

                            groupInfoStruct.setIsUpdated(1);
                            realm.copyToRealmOrUpdate(groupInfoStruct);
                        }
                    });

                    // updateGroupSetting re-renders the header from the stored settings.
                    // notifyDataSetChanged makes the list call getView again, but cached rows come
                    // back as built except for the isLocked refresh at the end of getView.
                    updateGroupSetting();
                    adapter.notifyDataSetChanged();
                }
            };
            app.methods.showAcValuePickerDialog(mActivity, eventIndexStruct, acValueDialogResponseCallBack, 0);
        }
    }

    /**
     * Writes the header switch state to the group's isEnable field (1 for on, 0 for off) and saves
     * the group.
     */
    @Override
    public void onSwitchStateChange(final boolean isOn)
    {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm)
            {
                if(isOn)
                    groupInfoStruct.setIsEnable(1);
                else
                    groupInfoStruct.setIsEnable(0);

                realm.copyToRealmOrUpdate(groupInfoStruct);
            }
        });

        adapter.notifyDataSetChanged();
    }

    /**
     * Per-row references, stored as the row view's tag. Besides the views, it keeps the row's last
     * picker selection and an isLocked flag that selects the refresh path in getView.
     */
    public class DeviceHolder
    {
        TextView deviceTittleTV, deviceModelTV, modeTV, tempTV, fanSpeedTV, swingStatusTV, updatedStatusTV;
        TextView roomTempTV, realFeelTV, humidityTV;
        ImageView lockedIV, wiFiIconIV;
        ShSwitchView switchView;
        LinearLayout modeValueSelectionLL;
        LinearLayout groupSettingLL, deviceBottomSettingLL, totalUnitValuesLL, parentGroupItemLL;
        ModesValuesIndexStruct eventDialogIndexStruct = new ModesValuesIndexStruct();
        View emptyView, toggleView;
        /**
         * Starts at 1, but getView sets it to 0 for every row it builds. Only a value of 1 makes a
         * row mirror the group header's settings.
         */
        int isLocked = 1;
    }

    /**
     * Looks up every subview the adapter uses inside an inflated single_devices_view row, so the
     * IDs here must exist in that layout.
     */
    public DeviceHolder initializeData(View myView)
    {
        final DeviceHolder holder = new DeviceHolder();

        holder.lockedIV = (ImageView) myView.findViewById(R.id.lockedIV);
        holder.wiFiIconIV = (ImageView) myView.findViewById(R.id.wiFiIconIV);

        holder.switchView = (ShSwitchView) myView.findViewById(R.id.switchView);
        // Taps on toggleView, not the switch's own listener, drive a row's enable changes in
        // getView.
        holder.toggleView = (View) myView.findViewById(R.id.toggleView);

        //LinearLayout
        holder.parentGroupItemLL = (LinearLayout) myView.findViewById(R.id.parentGroupItemLL);
        holder.groupSettingLL = (LinearLayout) myView.findViewById(R.id.groupSettingLL);
        holder.modeValueSelectionLL = (LinearLayout) myView.findViewById(R.id.modeValueSelectionLL);
        holder.deviceBottomSettingLL = (LinearLayout) myView.findViewById(R.id.deviceBottomSettingLL);
        holder.totalUnitValuesLL = (LinearLayout) myView.findViewById(R.id.totalUnitValuesLL);

        //TextView
        holder.updatedStatusTV = (TextView) myView.findViewById(R.id.updatedStatusTV);
        holder.deviceTittleTV = (TextView) myView.findViewById(R.id.deviceTittleTV);
        holder.deviceModelTV = (TextView) myView.findViewById(R.id.deviceModelTV);
        holder.modeTV = (TextView) myView.findViewById(R.id.modeTV);
        holder.tempTV = (TextView) myView.findViewById(R.id.tempTV);
        holder.fanSpeedTV = (TextView) myView.findViewById(R.id.fanSpeedTV);
        holder.swingStatusTV = (TextView) myView.findViewById(R.id.swingStatusTV);

        holder.roomTempTV = (TextView) myView.findViewById(R.id.roomTempTV);
        holder.realFeelTV = (TextView) myView.findViewById(R.id.realFeelTV);
        holder.humidityTV = (TextView) myView.findViewById(R.id.humidityTV);

        // View
        holder.emptyView = (View) myView.findViewById(R.id.emptyView);

        return holder;
    }

    /**
     * Binds one row per appliance in groupInfoStruct's appliance list. Rows are kept in
     * groupsListItemViews rather than recycled.
     */
    public class GroupApplianceAdapter extends BaseAdapter
    {
        private Activity context;
        LayoutInflater inflater;

        public GroupApplianceAdapter(Activity context)
        {
            this.context = context;
            // Clearing the shared cache means a newly constructed adapter rebuilds every row.
            // changeLockedStatusAtRealm relies on this when it replaces the adapter after a lock
            // change.
            groupsListItemViews = new HashMap<>();
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount()
        {
            // The row count always follows the live size of the group's appliance list.
            return groupInfoStruct.getApplianceInfoStructList().size();
        }

        @Override
        public Object getItem(int position)
        {
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return 0;
        }

        /**
         * On the first call for a position, inflates, binds and wires the row, then caches it.
         * Later calls return the cached view. In both cases the isLocked refresh at the end runs.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            final View myView;
            final DeviceHolder holder;

            if (!groupsListItemViews.containsKey(position))
            {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                myView = inflater.inflate(R.layout.single_devices_view, parent, false);
                holder = initializeData(myView);

                final ApplianceInfoDetailStruct infoDetailStruct = groupInfoStruct.getApplianceInfoStructList().get(position);
                holder.lockedIV.setVisibility(View.VISIBLE);
                // These IDs are set to the position so click handlers can read the position back
                // through v.getId(). For example, the third row's lock icon has ID 2, so its
                // listener indexes the appliance list with 2.
                holder.lockedIV.setId(position);
                holder.switchView.setId(position);
                holder.modeValueSelectionLL.setId(position);

                // The header totals are rewritten each time a row is built. Both show the
                // appliance count, for example "TOTAL: 4 UNITS" and "4".
                totalUnitTV.setText("TOTAL: " + groupInfoStruct.getApplianceInfoStructList().size() + " UNITS");
                lockDevicesTV.setText("" + groupInfoStruct.getApplianceInfoStructList().size());
                holder.deviceTittleTV.setText(infoDetailStruct.getApplianceName());
                // With a null model name, the row keeps whatever text the layout defines.
                if(infoDetailStruct.getApplianceModelName() != null)
                    holder.deviceModelTV.setText(infoDetailStruct.getApplianceModelName());

                // Every newly built row starts unlocked: selection enabled and the unlocked icon
                // shown.
                holder.isLocked = 0;
                holder.modeValueSelectionLL.setEnabled(true);
                holder.lockedIV.setBackgroundResource(R.drawable.unlocked);

                // The row's values come from the group the appliance currently points at through
                // realmGroupID. That may be this group, or a separate single-appliance group
                // created by changeLockedStatusAtRealm.
                final ApplianceGroupInfoStruct deviceGroupInfoStruct = RealmQueries.getGroupByID(realm, infoDetailStruct.getRealmGroupID(), app.userID, false);
                final ApplianceSettingsInfoStruct groupSettingStruct = RealmQueries.getGroupsSettingByGroupStruct(deviceGroupInfoStruct);

                // This uses the same 1-based to 0-based mapping as updateGroupSetting.
                holder.modeTV.setText(app.appManager.modeOptionList[groupSettingStruct.getOperationMode() - 1]);
                holder.tempTV.setText("" + groupSettingStruct.getTemperatureMode());
                holder.fanSpeedTV.setText(app.appManager.fanSpeedOptionList[groupSettingStruct.getFanSpeedMode() - 1]);

                app.appManager.setSwingValue(holder.swingStatusTV, groupSettingStruct.getSwingMode() - 1);

                // Here only an isEnable value of 0 shows off, and any other value shows on.
                if(deviceGroupInfoStruct.getIsEnable() == 0)
                    holder.switchView.setOn(false, true);
                else
                    holder.switchView.setOn(true, true);

                // Flips the row switch and writes the matching isEnable (1 or 0) to the
                // appliance's group. The group is also marked updated and saved, all inside one
                // transaction.
                holder.toggleView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        realm.executeTransaction(new Realm.Transaction()
                        {
                            @Override
                            public void execute(Realm realm)
                            {
                                // The group is looked up again inside the transaction, not taken
                                // from deviceGroupInfoStruct, so the write follows the appliance's
                                // current realmGroupID after any lock change.
                                ApplianceGroupInfoStruct updateGroupInfoStruct = RealmQueries.getGroupByID(realm,
                                                        groupInfoStruct.getApplianceInfoStructList().get(position).getRealmGroupID(),
                                                        app.userID, false);

                                if (!holder.switchView.isOn())
                                {
                                    holder.switchView.setOn(true, true);

                                    updateGroupInfoStruct.setIsEnable(1);
                                }

                                else
                                {
                                    holder.switchView.setOn(false, true);

                                    updateGroupInfoStruct.setIsEnable(0);
                                }

                                updateGroupInfoStruct.setIsUpdated(1);
                                realm.copyToRealmOrUpdate(updateGroupInfoStruct);
                            }
                        });
                    }
                });

                // Per-row totals are hidden; totals appear only in the header.
                holder.totalUnitValuesLL.setVisibility(View.GONE);

                holder.lockedIV.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(final View v)
                    {
                        // copyFromRealm gives an unmanaged snapshot of this group. The lock
                        // decision and changeLockedStatusAtRealm work from that snapshot.
                        final ApplianceGroupInfoStruct clonedGroupInfoStruct = realm.copyFromRealm(groupInfoStruct);
                        ApplianceInfoDetailStruct clonedInfoDetailStruct = clonedGroupInfoStruct.getApplianceInfoStructList().get(v.getId());

                        // lock is true when the appliance points at a different group than this
                        // one. For example, an appliance with realmGroupID 42 in group 7 gives
                        // true: the icon turns locked and the appliance is moved back into group
                        // 7. If the IDs are equal, lock is false and the appliance is moved out.
                        final boolean lock = clonedInfoDetailStruct.getRealmGroupID() != clonedGroupInfoStruct.getRealmGroupID();
                        // The icon changes at once, before the connectivity check in
                        // changeLockedStatusAtRealm has reported.
                        holder.lockedIV.setBackgroundResource(lock ? R.drawable.locked : R.drawable.unlocked);
                        changeLockedStatusAtRealm(lock, clonedGroupInfoStruct, v.getId());
                    }
                });

                holder.modeValueSelectionLL.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(final View v)
                    {
                        OnAcValueDialogResponseCallBack acValueDialogResponseCallBack = new OnAcValueDialogResponseCallBack()
                        {
                            @Override
                            public void OnAcValueFetched(final ModesValuesIndexStruct indexStruct)
                            {
                                // Kept on the holder so this row's next picker opens from its own
                                // last selection, separate from the header's eventIndexStruct.
                                holder.eventDialogIndexStruct = indexStruct;

                                {
                                    realm.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm)
                                        {
                                            // The row edits the settings of the appliance's own
                                            // group, found through its realmGroupID, not the
                                            // header's settingsInfoStruct.
                                            final ApplianceGroupInfoStruct realmGroupInfoStruct =
                                                    RealmQueries.getGroupByID(realm, groupInfoStruct.getApplianceInfoStructList().get(v.getId()).getRealmGroupID(),
                                                            app.userID, false);
                                            final ApplianceSettingsInfoStruct realmSettingInfoStruct =
                                                    RealmQueries.getGroupsSettingByGroupStruct(realmGroupInfoStruct);

                                            // Stored as 1-based mode and fan values, and
                                            // temperature as index plus 16. For example, mode
                                            // index 0 and temperature index 6 store 1 and 22.
                                            realmSettingInfoStruct.setOperationMode(indexStruct.getModeIndex() + 1);
                                            realmSettingInfoStruct.setFanSpeedMode(indexStruct.getFanIndex() + 1);
                                            realmSettingInfoStruct.setTemperatureMode(indexStruct.getTempIndex() + 16);
                                            realmGroupInfoStruct.setIsUpdated(1);

                                            realm.copyToRealmOrUpdate(realmGroupInfoStruct);

                                            // The row labels are redrawn from the values just
                                            // written, converted back with the minus-one mapping
                                            // for the option arrays.
                                            mActivity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run()
                                                {
                                                    holder.modeTV.setText(app.appManager.modeOptionList[realmSettingInfoStruct.getOperationMode() - 1]);
                                                    holder.tempTV.setText("" + realmSettingInfoStruct.getTemperatureMode());
                                                    holder.fanSpeedTV.setText(app.appManager.fanSpeedOptionList[realmSettingInfoStruct.getFanSpeedMode() - 1]);

                                                    app.appManager.setSwingValue(holder.swingStatusTV, realmSettingInfoStruct.getSwingMode() - 1);
                                                }
                                            });
                                        }
                                    });
                                }
                            }
                        };
                        app.methods.showAcValuePickerDialog(mActivity, holder.eventDialogIndexStruct, acValueDialogResponseCallBack, 0);
                    }
                });

                // The spacer is shown only under the last row. For example, with 4 appliances it
                // is visible at position 3.
                if(position == groupInfoStruct.getApplianceInfoStructList().size() - 1)
                    holder.emptyView.setVisibility(View.VISIBLE);
                else
                    holder.emptyView.setVisibility(View.GONE);

                myView.setId(position);
                // Storing the holder as the tag lets the cached-view branch get it back without
                // another round of findViewById calls.
                myView.setTag(holder);
                groupsListItemViews.put(position, myView);
            }

            else
            {
                myView = groupsListItemViews.get(position);
                holder = (DeviceHolder) myView.getTag();
            }


            // Rows flagged isLocked 1 show the group header's settings, room readings and enable
            // state instead of their own group's values.
            if (holder.isLocked == 1)
            {
                {
                    holder.modeTV.setText(app.appManager.modeOptionList[settingsInfoStruct.getOperationMode() - 1]);
                    holder.tempTV.setText("" + settingsInfoStruct.getTemperatureMode());
                    holder.fanSpeedTV.setText(app.appManager.fanSpeedOptionList[settingsInfoStruct.getFanSpeedMode() - 1]);
                    app.appManager.setSwingValue(holder.swingStatusTV, settingsInfoStruct.getSwingMode() - 1);

                    holder.roomTempTV.setText("" + settingsInfoStruct.getRoomTemperatureMode());
                    holder.realFeelTV.setText("Feels Like : " + settingsInfoStruct.getRoomRealFeelMode());
                    holder.humidityTV.setText("Humidity : " + settingsInfoStruct.getRoomHumidityMode() + "%");

                    if(groupInfoStruct.getIsEnable() == 1)
                        holder.switchView.setOn(true, true);
                    else
                        holder.switchView.setOn(false, true);
                }
            }

            return myView;
        }
    }

    /**
     * When isActive is true, moves the appliance at pos back into this group. When it is false,
     * moves the appliance out into a newly created group. group is the unmanaged snapshot taken in
     * the lock listener.
     */
    public void changeLockedStatusAtRealm(final boolean isActive, final ApplianceGroupInfoStruct group, final int pos)
    {
        app.appManager.progressDialog = new ProgressDialog(mActivity);
        // The dialog is stored on appManager so either the server response callback or the offline
        // branch below can dismiss it.
        app.appManager.progressDialog = ProgressDialog.show(mActivity, "Please wait", "In Progress...", false, true);

        app.appManager.progressDialog.setCancelable(true);
        app.appManager.progressDialog.setCanceledOnTouchOutside(false);
        // Cancelling only dismisses the dialog. Nothing here stops the pending connectivity
        // callback.
        app.appManager.progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialog)
            {
                dialog.dismiss();
            }
        });

        // The Realm changes below run for either result. isBool only decides whether the server is
        // told.
        OnStatusCallBack statusCallBack = new OnStatusCallBack()
        {
            @Override
            public void onStatusFetched(final boolean isBool)
            {
                // The Realm instance was opened on the UI thread in initActivity, and Realm
                // instances are confined to their thread, so the work is posted there.
                mActivity.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        realm.executeTransaction(new Realm.Transaction()
                        {
                            @Override
                            public void execute(Realm realm)
                            {
                                // The appliance is read from the snapshot. Its live record is then
                                // found by realmApplianceID, so it can be changed inside the
                                // transaction.
                                final ApplianceInfoDetailStruct infoDetailStruct = group.getApplianceInfoStructList().get(pos);
                                ApplianceInfoDetailStruct realmApplianceInfoDetailStruct = realm.where(ApplianceInfoDetailStruct.class)
                                        .equalTo("realmApplianceID", infoDetailStruct.getRealmApplianceID()).findFirst();

                                if (!isActive)
                                {
                                    // A single new ID serves as the new group's realmGroupID, the
                                    // new settings' realmModeID and realmGroupID, and the
                                    // appliance's new realmGroupID.
                                    final long newRealmID = RealmUtils.getRealmID();

                                    // The screen's own group copy is repointed too, so this list
                                    // sees the new group ID when the adapter is rebuilt.
                                    groupInfoStruct.getApplianceInfoStructList().get(pos).setRealmGroupID(newRealmID);
                                    realm.copyToRealmOrUpdate(groupInfoStruct);

                                    realmApplianceInfoDetailStruct.setRealmGroupID(newRealmID);

                                    realm.copyToRealmOrUpdate(realmApplianceInfoDetailStruct);

                                    // An unmanaged copy of the appliance is placed in the new
                                    // group's list and saved together with that group.
                                    ApplianceInfoDetailStruct clonedRealmAppliance = realm.copyFromRealm(realmApplianceInfoDetailStruct);

                                    ApplianceGroupInfoStruct newGroupInfoStruct = new ApplianceGroupInfoStruct();
                                    newGroupInfoStruct.setRealmGroupID(newRealmID);
                                    // The new group records this group's Realm ID and server ID as
                                    // its references, and takes the appliance's name as its group
                                    // name.
                                    newGroupInfoStruct.setRealmGroupReferenceID(group.getRealmGroupID());
                                    newGroupInfoStruct.setServerGroupReferenceID(group.getServerGroupID());
                                    newGroupInfoStruct.setRealmUserID(app.appManager.profileInfoStruct.getRealmUserID());
                                    newGroupInfoStruct.setGroupName(clonedRealmAppliance.getApplianceName());
                                    newGroupInfoStruct.setSegment(3);
                                    newGroupInfoStruct.setCreated_at(app.methods.getCurrentDateStr(app.appManager.serverDateTimeFormat));
                                    newGroupInfoStruct.setUpdated_at(app.methods.getCurrentDateStr(app.appManager.serverDateTimeFormat));

                                    clonedRealmAppliance.setRealmGroupID(newRealmID);
                                    clonedRealmAppliance.setCreated_at(app.methods.getCurrentDateStr(app.appManager.serverDateTimeFormat));
                                    clonedRealmAppliance.setUpdated_at(app.methods.getCurrentDateStr(app.appManager.serverDateTimeFormat));


                                    // The new group's settings record gets only IDs, the user and
                                    // timestamps. Every other field keeps the struct's defaults.
                                    ApplianceSettingsInfoStruct defaultModeStruct = new ApplianceSettingsInfoStruct();

                                    defaultModeStruct.setRealmModeID(newRealmID);
                                    defaultModeStruct.setServerModeID(defaultModeStruct.getServerModeID());
                                    defaultModeStruct.setRealmUserID(app.appManager.profileInfoStruct.getRealmUserID());
                                    defaultModeStruct.setRealmGroupID(newRealmID);
                                    defaultModeStruct.setServerGroupID(defaultModeStruct.getServerGroupID());
                                    defaultModeStruct.setCreated_at(app.methods.getCurrentDateStr(app.appManager.serverDateTimeFormat));
                                    defaultModeStruct.setUpdated_at(app.methods.getCurrentDateStr(app.appManager.serverDateTimeFormat));

                                    realm.copyToRealmOrUpdate(defaultModeStruct);

                                    newGroupInfoStruct.getApplianceInfoStructList().add(clonedRealmAppliance);
                                    realm.copyToRealmOrUpdate(newGroupInfoStruct);
                                }

                                else
                                {
                                    // The appliance's current group is found before the appliance
                                    // is repointed, so the old group can be cleaned up below.
                                    final ApplianceGroupInfoStruct parentGroup = realm.where(ApplianceGroupInfoStruct.class)
                                            .equalTo("realmGroupID", realmApplianceInfoDetailStruct.getRealmGroupID()).findFirst();

                                    // The appliance is pointed back at this group, both in the
                                    // screen's copy and in the stored record, including the server
                                    // group ID.
                                    groupInfoStruct.getApplianceInfoStructList().get(pos).setRealmGroupID(group.getRealmGroupID());
                                    realm.copyToRealmOrUpdate(groupInfoStruct);

                                    realmApplianceInfoDetailStruct.setRealmGroupID(group.getRealmGroupID());
                                    realmApplianceInfoDetailStruct.setServerGroupID(group.getServerGroupID());

                                    // The old group is removed only when it differs from this
                                    // group. It is deleted outright when its server ID is 0, and
                                    // flagged isDeleted = 1 otherwise.
                                    if (parentGroup.getRealmGroupID() != group.getRealmGroupID())
                                    {
                                        if(parentGroup.getServerGroupID() == 0)
                                            RealmUtils.deleteObjectFromRealm(parentGroup);
                                        else
                                            parentGroup.setIsDeleted(1);
                                    }

                                    realm.copyToRealmOrUpdate(realmApplianceInfoDetailStruct);
                                }
                            }
                        });

                        // The server is told only when the callback reported true and the profile
                        // is logged in. Otherwise the progress dialog is dismissed here.
                        if (isBool && app.appManager.profileInfoStruct.isLogin())
                        {
                            final ApplianceInfoDetailStruct infoDetailStruct = group.getApplianceInfoStructList().get(pos);

                            // Status 1 is sent when the appliance rejoins the group, and 0 when it
                            // was moved into its own group.
                            if (isActive)
                                makeSetLockedStatusOfApplianceCall(group.getServerGroupID(), infoDetailStruct.getServerApplianceID(), 1);
                            else
                                makeSetLockedStatusOfApplianceCall(group.getServerGroupID(), infoDetailStruct.getServerApplianceID(), 0);
                        }

                        else
                            app.methods.dismissProgressDialog(app.appManager.progressDialog);

                        // A fresh adapter empties the row cache, so every row is rebuilt from the
                        // updated Realm data with current group IDs.
                        adapter = new GroupApplianceAdapter(mActivity);
                        groupDevicesLV.setAdapter(adapter);
                    }
                });
            }
        };

        // All the work above waits for this connectivity callback. The method returns right after
        // starting the check.
        app.methods.hasActiveInternetConnection(mActivity, statusCallBack);
    }

    /**
     * With a nonzero server group ID, posts the appliance's locked status for that group. With a
     * zero ID, starts a full user-data sync whose callback ignores the result.
     */
    private void makeSetLockedStatusOfApplianceCall(long groupID, long applianceID, int status)
    {
        if (groupID != 0)
        {
            String url = app.appManager.baseURL + "services/groups/locked-status?token=";
            RequestParams params = new RequestParams();
            params.put("group_id", groupID);
            params.put("device_id", applianceID);
            params.put("status", status);

            OnJSONResponseCallback onJSONResponseCallback = new OnJSONResponseCallback()
            {
                @Override
                public void onResponseFetched(int status, String response)
                {
                    // A status of 1 is treated as success. Any other status shows the response
                    // text in a "Failure" dialog, and the progress dialog is dismissed either way.
                    if (status != 1)
                        app.methods.showDialog(mActivity, "Failure", response, false);

                    app.methods.dismissProgressDialog(app.appManager.progressDialog);
                }
            };
            app.serverCalls.checkTokenExpirationAndMakeCall(client, onJSONResponseCallback, mActivity, null, url, params);
        }

        else
        {
            OnStatusCallBack onStatusCallBack = new OnStatusCallBack()
            {
                @Override
                public void onStatusFetched(boolean isBool)
                {}
            };

            // Used when the group has no server ID, so no group-level locked-status call is sent.
            app.serverCalls.makeSyncUserDataCall(mActivity, onStatusCallBack, null, false, false);
        }
    }
}
