/*
 * Shows the smart schedules stored in Realm for the current appliance group as a list, and lets
 * the user switch each schedule on or off. onResume creates a fresh completion callback and
 * reloads the list. The adapter builds one cached row per position, showing each schedule's events
 * with time, power, mode, fan speed and sync markers. Flipping a row's switch writes the new
 * enable state and the schedule's events to Realm; when the device is connected, it then starts
 * one ScheduleManager push per appliance in the group behind a progress dialog. The MAC addresses
 * of those appliances sit in a shared map that the callback drains, and once the map is empty the
 * schedule is written again, the dialog closes and the list redraws, after a memory-full notice if
 * any appliance reported one.
 */
package com.telneza.smartac.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.telneza.smartac.R;
import com.telneza.smartac.activities.EditSmartScheduleActivity;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.AppManager;
import com.telneza.smartac.common.GroupManger.ScheduleManager;
import com.telneza.smartac.interfaces.OnCompleteStatusCallBack;
import com.telneza.smartac.interfaces.OnJSONResponseCallback;
import com.telneza.smartac.interfaces.OnStatusCallBack;
import com.telneza.smartac.model.ApplianceEventInfoStruct;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;
import com.telneza.smartac.model.ApplianceScheduleDaysInfoStruct;
import com.telneza.smartac.model.ApplianceScheduledInfoStruct;
import com.telneza.smartac.model.GroupScheduleDetailStruct;
import com.telneza.smartac.realm.common.RealmQueries;
import com.sevenheaven.iosswitch.ShSwitchView;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleSmartSubFragment extends Fragment {

    private MyApplication app;

    SmartScheduledAdapter adapter;
    ListView scheduleLV;

    /**
     * Set when any appliance in the current push reports full memory. It is cleared when a new
     * push starts, when the view is built, and when the memory-full notice is shown.
     */
    private boolean memoryFull;

    /**
     * Cache of built rows keyed by list position. getView reuses a cached row instead of
     * convertView, and each new adapter starts with an empty cache.
     */
    Map<Integer, View> scheduleListItemViews = new HashMap<>();

    private long groupID;
    private Realm realm;

    OnCompleteStatusCallBack statusCallBack;
    /**
     * MAC addresses of appliances still expected to report on the current push. An empty map after
     * a push means every appliance has answered.
     */
    HashMap<String, GroupScheduleDetailStruct> scheduleDetailHashMap;
    /**
     * The schedule being switched. It is written to Realm in enableOrDisableSchedule and again by
     * updateScheduleAtRealm once all appliances have reported.
     */
    ApplianceScheduledInfoStruct updatedScheduleStruct;
    RealmList<ApplianceScheduledInfoStruct> smartScheduleList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.smart_sub_fragment_view, container, false);
        initFragment(rootView);
        return rootView;
    }

    /**
     * The Realm is closed only here. The completion callback checks isClosed before it writes,
     * because pushes can still report after this point.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * The callback is replaced before the list loads, so pushes started from the new rows are
     * handed the current instance. Passing false always builds a new adapter, which also empties
     * the row cache.
     */
    @Override
    public void onResume() {
        super.onResume();
        onMessage();
        getScheduleSmartSchedule(false);
    }

    /**
     * Each ScheduleManager is handed whatever statusCallBack holds when its push starts. Every
     * instance made here shares this fragment's map and memoryFull flag.
     */
    public void onMessage() {
        statusCallBack = new OnCompleteStatusCallBack() {
            @Override
            public void OnComplete(String scheduleMacAddress, boolean memoryFull, int pushStatus) {
                // The flag is only ever turned on here. It is reset when a push starts and after
                // the notice has been shown.
                if (memoryFull && !ScheduleSmartSubFragment.this.memoryFull) {
                    ScheduleSmartSubFragment.this.memoryFull = true;
                }
                // Each pushed appliance is keyed by MAC address and removed when it reports; the
                // Realm write and dialog dismissal happen once, when the last one is gone. Unknown
                // or repeated addresses are ignored. After onDestroy the Realm is closed and the
                // fragment detached; the schedule was already stored when it was switched.
                if (scheduleDetailHashMap.containsKey(scheduleMacAddress)) {
                    scheduleDetailHashMap.remove(scheduleMacAddress);
                    if (scheduleDetailHashMap.size() == 0 && !realm.isClosed()) {
                        updateScheduleAtRealm();
                    }
                }
            }
        };
    }

    /**
     * Runs once per push, either when the last appliance reports or at once when the group has no
     * appliances. It stores updatedScheduleStruct, closes the progress dialog and refreshes the
     * list. When memory was full, the refresh waits until the custom dialog calls back, whatever
     * removeEvent value that callback receives.
     */
    private void updateScheduleAtRealm() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(updatedScheduleStruct);
            }
        });
        app.methods.dismissProgressDialog(app.appManager.progressDialog);
        if (memoryFull) {
            memoryFull = false;
            OnStatusCallBack statusCallBack = new OnStatusCallBack() {
                @Override
                public void onStatusFetched(boolean removeEvent) {
                    getScheduleSmartSchedule(true);
                }
            };
            app.methods.showCustomDialog(getActivity(), statusCallBack, getString(R.string.memory_full), getString(R.string.memory_full_detail));
        } else {
            getScheduleSmartSchedule(true);
        }
    }

    /**
     * Runs from onCreateView every time the view is inflated. It resets memoryFull and replaces
     * the pending map, so reports from a push started before the rebuild find no key and are
     * ignored.
     */
    public void initFragment(View rootView) {
        app = (MyApplication) getActivity().getApplication();
        memoryFull = false;
        // The view is rebuilt each time the pager brings this page back, but onDestroy closes once.
        if (realm == null || realm.isClosed())
            realm = Realm.getDefaultInstance();

        scheduleDetailHashMap = new HashMap<>();
        // The group comes from appManager's current group struct and is also stored on the
        // application object.
        groupID = app.appManager.applianceGroupInfoStruct.getRealmGroupID();
        app.setGroupID(groupID);
        scheduleLV = (ListView) rootView.findViewById(R.id.scheduleLV);

        app.fontType.setFontType(rootView);
    }

    /**
     * With fromResume false, or while no adapter exists yet, a new adapter and a new row cache
     * replace the old ones. With true, the existing adapter and its cached rows are kept and only
     * asked to redraw.
     */
    public void getScheduleSmartSchedule(boolean fromResume) {
        smartScheduleList = new RealmList<>();
        // schedule type 3: smart schedules
        smartScheduleList = RealmQueries.getScheduledListByTypeGroupID(realm, app.userID, groupID, app.appManager.SMART_SCHEDULE);
        if (adapter != null && fromResume) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new SmartScheduledAdapter(getActivity(), 0, smartScheduleList);
            scheduleLV.setAdapter(adapter);
        }
    }

    /**
     * Builds each row once per position and keeps it in scheduleListItemViews; later calls refill
     * that same row. A schedule with an empty name gets a placeholder view whose tag is null, and
     * that null tag ends getView early.
     */
    public class SmartScheduledAdapter extends ArrayAdapter<ApplianceScheduledInfoStruct> {
        Activity mContext;
        List<ApplianceScheduledInfoStruct> scheduleObjectsList;
        LayoutInflater inflater;

        public SmartScheduledAdapter(Activity context, int resource, List<ApplianceScheduledInfoStruct> objects) {
            super(context, resource, objects);
            mContext = context;
            scheduleObjectsList = objects;
            // Clearing the shared cache here stops rows built for an earlier adapter from being
            // reused for a new list.
            scheduleListItemViews = new HashMap<>();
            inflater = (LayoutInflater) mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView;
            ScheduledHolder schedule = null;
            // A live Realm object is swapped for an unmanaged copy. The switch handler can then
            // change the copy outside a transaction, and enableOrDisableSchedule writes it back.
            ApplianceScheduledInfoStruct scheduleStruct = scheduleObjectsList.get(position);
            if (scheduleStruct.isManaged() && scheduleStruct.isValid()) {
                scheduleStruct = realm.copyFromRealm(scheduleObjectsList.get(position));
            } else {
                scheduleStruct = scheduleObjectsList.get(position);
            }

            // A row is built only on the first request for its position. convertView is not used,
            // so every position keeps its own view.
            if (!scheduleListItemViews.containsKey(position)) {
                if (!scheduleStruct.getScheduleName().equalsIgnoreCase("")) {
                    rowView = inflater.inflate(R.layout.schedule_item, null);
                    schedule = initializeScheduleData(rowView);

                    app.fontType.overrideFonts(rowView);

                    // The position is kept as the view id so the click handler reads whichever
                    // schedule sits at that position at click time. It does not use the struct
                    // captured when the row was built.
                    schedule.titleParentLL.setId(position);
                    schedule.titleParentLL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int pos = v.getId();
                            long scheduleRealmID = scheduleObjectsList.get(pos).getRealmScheduleID();
                            // The editor receives only the schedule's Realm id, under the REALM_ID
                            // extra.
                            startActivity(new Intent(getActivity(), EditSmartScheduleActivity.class).putExtra("REALM_ID", scheduleRealmID));
                            getActivity().overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                        }
                    });

                    // These listeners are attached only when the row is first built. Later toggles
                    // on the cached row therefore reuse this same unmanaged copy of the schedule.
                    final ScheduledHolder mainHolder = schedule;
                    final ApplianceScheduledInfoStruct newStruct = scheduleStruct;
                    schedule.toggleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // When connected, the switch flips first with animation. The new
                            // state, 1 for on and 0 for off, is then written and pushed to the
                            // devices.
                            if (app.isDeviceConnected()) {
                                if (mainHolder.scheduleToggle.isOn()) {
                                    mainHolder.scheduleToggle.setOn(false, true);

                                    enableOrDisableSchedule(newStruct, 0, false);
                                } else {
                                    mainHolder.scheduleToggle.setOn(true, true);

                                    enableOrDisableSchedule(newStruct, 1, false);
                                }
                            } else {
                                // When not connected, DIRECT_MODE only shows a toast and changes
                                // nothing. Other modes flip the switch and update only the Realm
                                // record (localCall true), with no push, no dialog and no list
                                // refresh.
                                int connMode = app.getConnectionMode(app.appManager.applianceGroupInfoStruct);
                                if (connMode == app.appManager.DIRECT_MODE) {
                                    app.methods.showToast(getActivity(), getString(R.string.toast0));
                                } else {
                                    app.methods.showToast(getActivity(), getString(R.string.toast1));

                                    if (mainHolder.scheduleToggle.isOn()) {
                                        mainHolder.scheduleToggle.setOn(false, true);

                                        enableOrDisableSchedule(newStruct, 0, true);
                                    } else {
                                        mainHolder.scheduleToggle.setOn(true, true);

                                        enableOrDisableSchedule(newStruct, 1, true);
                                    }
                                }
                            }
                        }
                    });

                    // A tap on layerView shows the date and time conflict message; the click is
                    // not passed on to the row below.
                    schedule.layerView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) { //Restricting Click
                            String title = "Validation Error";
                            String message = "Date or time conflict. There is duplication of date and time in schedule.";
                            app.methods.showDialog(getActivity(), title, message, false);
                        }
                    });

                    rowView.setId(position);
                    rowView.setTag(schedule);
                } else {
                    rowView = inflater.inflate(R.layout.empty_view, null);
                    rowView.setTag(null);
                    rowView.setId(position);
                }
                scheduleListItemViews.put(position, rowView);
            } else {
                rowView = scheduleListItemViews.get(position);
                schedule = (ScheduledHolder) rowView.getTag();
            }

            // schedules without a name are shown as an empty view
            if (schedule == null) {
                return rowView;
            }

            // Everything from here is refilled on every call, including calls for cached rows.
            schedule.scheduleNameTV.setText(scheduleStruct.getScheduleName());

            // layerView is given the very same layout params object as parentItemLL, so the two
            // are laid out alike.
            RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) schedule.parentItemLL.getLayoutParams();
            schedule.parentItemLL.setLayoutParams(lParams);
            schedule.layerView.setLayoutParams(lParams);
            schedule.scheduleSubNameTV.setText(scheduleStruct.getScheduleDetail());

            // In DIRECT_MODE the cloud sync marker is hidden. In other modes the cloud tick is
            // hidden for schedules whose isUpdated flag is 1.
            int connMode = app.getConnectionMode(app.appManager.applianceGroupInfoStruct);
            if (connMode == app.appManager.DIRECT_MODE) {
                schedule.cloudSyncLL.setVisibility(View.GONE);
            } else {
                if (scheduleStruct.getIsUpdated() == 1) {
                    schedule.cloudTickIV.setVisibility(View.GONE);
                }
            }

            schedule.noRepeatLL.setVisibility(View.GONE);
            schedule.repeatAllLL.setVisibility(View.GONE);
            schedule.repeatLL.setVisibility(View.GONE);

            // The events are queried fresh on each call by the schedule's Realm id and kept on the
            // holder.
            schedule.eventList = RealmQueries.getScheduledEventsListByScheduleID(realm, app.userID, scheduleStruct.getRealmScheduleID());

            // Old event rows are cleared first, so redrawing a cached row does not stack duplicate
            // event rows.
            schedule.itemParentLL.removeAllViews();

            for (int m = 0; m < schedule.eventList.size(); m++) {
                ApplianceEventInfoStruct event = schedule.eventList.get(m);
                // Each event overwrites deviceSyncLL's visibility, so the last event in the list
                // decides it. Any event in the syncDeviceDataFailure state hides deviceTickIV.
                if (event.getIsDeviceSync() == app.appManager.syncDeviceDataFailure) {
                    schedule.deviceTickIV.setVisibility(View.GONE);
                } else if (event.getIsDeviceSync() == app.appManager.noNeedToSync) {
                    schedule.deviceSyncLL.setVisibility(View.INVISIBLE);
                } else {
                    schedule.deviceSyncLL.setVisibility(View.VISIBLE);
                }
                // Only events with isDeleted 0 get a row, but deleted events still affect the sync
                // markers above.
                if (event.getIsDeleted() == 0) {
                    convertView = inflater.inflate(R.layout.schedule_item_settings_view, parent, false);
                    ItemHolder itemHolder = initializeItemData(convertView);
                    schedule.itemParentLL.addView(convertView);
                    app.fontType.setFontType(convertView);

                    // OFF events show only the OFF text and the time. Every other power value
                    // shows temperature, mode and fan speed as well.
                    if (event.getEventPower() == app.appManager.OFF) {
                        itemHolder.off_LL.setVisibility(View.VISIBLE);
                        itemHolder.temp_parent_LL.setVisibility(View.GONE);
                        itemHolder.setting_LL.setVisibility(View.INVISIBLE);
                        itemHolder.off_tv.setText("OFF");
                        itemHolder.cooling_LL.setVisibility(View.INVISIBLE);
                        itemHolder.fan_Parent_LL.setVisibility(View.INVISIBLE);

                        // The time is joined without zero padding: hour 7, minute 5, second 0
                        // gives "7:5:0". It is then converted from serverTimeFormat to timeFormat.
                        // The code relies on the result having a part after a space; the label
                        // reads AM when that part contains an a in either case, and PM otherwise.
                        String eventTime = event.getEventHour() + ":" + event.getEventMinute() + ":" + event.getEventSec();
                        String convertedDate = app.methods.getRequiredDateGMTFormat(app.appManager.serverTimeFormat, app.appManager.timeFormat, eventTime);
                        String[] split = convertedDate.split(" ");
                        itemHolder.time_tv.setText(split[0]);
                        if (split[1].contains("A") || split[1].contains("a")) {
                            itemHolder.mode_tv.setText("AM");
                        } else {
                            itemHolder.mode_tv.setText("PM");
                        }
                    } else {
                        itemHolder.off_LL.setVisibility(View.GONE);
                        itemHolder.temp_parent_LL.setVisibility(View.VISIBLE);
                        itemHolder.setting_LL.setVisibility(View.VISIBLE);
                        itemHolder.cooling_LL.setVisibility(View.VISIBLE);
                        itemHolder.fan_Parent_LL.setVisibility(View.VISIBLE);

                        String eventTime = event.getEventHour() + ":" + event.getEventMinute() + ":" + event.getEventSec();
                        String convertedDate = app.methods.getRequiredDateGMTFormat(app.appManager.serverTimeFormat, app.appManager.timeFormat, eventTime);
                        String[] split = convertedDate.split(" ");
                        itemHolder.time_tv.setText(split[0]);
                        if (split[1].contains("A") || split[1].contains("a")) {
                            itemHolder.mode_tv.setText("AM");
                        } else {
                            itemHolder.mode_tv.setText("PM");
                        }

                        itemHolder.temp_tv.setText(String.valueOf(event.getEventTemp()));
                        // Mode and fan speed codes are turned into text and an icon by appManager
                        // helpers.
                        itemHolder.cooling_status_tv.setText(app.appManager.getModeOption(event.getEventMode()));
                        itemHolder.cooling_status_icon_iv.setImageResource(app.appManager.getModeIcon(event.getEventMode()));
                        itemHolder.fan_speed_tv.setText(app.appManager.getFanSpeedOption(event.getEventFanSpeed()));
                    }
                }
            }

            // The switch is brought in line with the stored enable value and animates only when it
            // differs. A refreshed row therefore shows what the data holds, even after a local
            // flip.
            if (scheduleStruct.getScheduleEnable() == app.appManager.OFF) {
                if (schedule.scheduleToggle.isOn()) {
                    schedule.scheduleToggle.setOn(false, true);
                }
            } else {
                if (!schedule.scheduleToggle.isOn()) {
                    schedule.scheduleToggle.setOn(true, true);
                }
            }
            app.fontType.setFontType(rowView);
            return rowView;
        }
    }

    /**
     * Looks up a schedule row's views once and returns them in a holder, which getView keeps as
     * the row's tag.
     */
    public ScheduledHolder initializeScheduleData(View rowView) {
        ScheduledHolder sh = new ScheduledHolder();
        sh.layerView = rowView.findViewById(R.id.layerView);
        sh.parentItemLL = (LinearLayout) rowView.findViewById(R.id.parentItemLL);
        // titleParentLL and parentItemLL are found by the same id, so both fields refer to one
        // view.
        sh.titleParentLL = (LinearLayout) rowView.findViewById(R.id.parentItemLL);

        sh.scheduleNameTV = (TextView) rowView.findViewById(R.id.scheduleNameTV);
        sh.repeatStatusTV = (TextView) rowView.findViewById(R.id.repeatStatusTV);
        sh.scheduleSubNameTV = (TextView) rowView.findViewById(R.id.scheduleSubNameTV);
        sh.toggleView = rowView.findViewById(R.id.toggleView);
        sh.scheduleToggle = (ShSwitchView) rowView.findViewById(R.id.scheduleToggle);

        sh.repeatLL = (LinearLayout) rowView.findViewById(R.id.repeatLL);
        sh.noRepeatLL = (LinearLayout) rowView.findViewById(R.id.noRepeatLL);
        sh.repeatAllLL = (LinearLayout) rowView.findViewById(R.id.repeatAllLL);

        sh.itemParentLL = (LinearLayout) rowView.findViewById(R.id.itemParentLL);
        sh.repeatDayTV = (TextView) rowView.findViewById(R.id.repeatDayTV);
        sh.repeatStatusALLTV = (TextView) rowView.findViewById(R.id.repeatStatusALLTV);
        sh.noRepeatDayTV = (TextView) rowView.findViewById(R.id.noRepeatDayTV);

        sh.deviceSyncLL = (LinearLayout) rowView.findViewById(R.id.deviceSyncLL);
        sh.cloudSyncLL = (LinearLayout) rowView.findViewById(R.id.cloudSyncLL);
        sh.deviceTickIV = (ImageView) rowView.findViewById(R.id.deviceTickIV);
        sh.cloudTickIV = (ImageView) rowView.findViewById(R.id.cloudTickIV);

        // The row starts with no event rows; getView adds them on every call.
        sh.itemParentLL.removeAllViews();

        sh.scheduleSubNameTV.setVisibility(View.VISIBLE);

        return sh;
    }

    /**
     * Views of one schedule row, together with that row's latest event query result.
     */
    public static class ScheduledHolder {
        TextView scheduleNameTV, scheduleSubNameTV, repeatDayTV, repeatStatusALLTV, noRepeatDayTV, repeatStatusTV;
        LinearLayout parentItemLL, titleParentLL, repeatLL, noRepeatLL, repeatAllLL, deviceSyncLL, cloudSyncLL, itemParentLL;
        ArrayList<String> dayList = new ArrayList<>();
        ImageView deviceTickIV, cloudTickIV;
        ShSwitchView scheduleToggle;
        View toggleView, layerView;
        RealmResults<ApplianceEventInfoStruct> eventList;
        RealmResults<ApplianceScheduleDaysInfoStruct> dateList;
    }

    /**
     * Looks up the views of one event row, which getView inflates for each undeleted event.
     */
    public ItemHolder initializeItemData(View rowView) {
        ItemHolder item = new ItemHolder();
        item.time_tv = (TextView) rowView.findViewById(R.id.time_tv);
        item.mode_tv = (TextView) rowView.findViewById(R.id.mode_tv);

        item.temp_tv = (TextView) rowView.findViewById(R.id.temp_tv);
        item.degreeTV = (TextView) rowView.findViewById(R.id.degreeTV);
        item.degree_parent_RL = (RelativeLayout) rowView.findViewById(R.id.degree_parent_RL);

        item.cooling_LL = (LinearLayout) rowView.findViewById(R.id.cooling_LL);
        item.fan_Parent_LL = (LinearLayout) rowView.findViewById(R.id.fan_Parent_LL);
        item.cooling_status_tv = (TextView) rowView.findViewById(R.id.cooling_status_tv);
        item.fan_speed_tv = (TextView) rowView.findViewById(R.id.fan_speed_tv);
        item.cooling_status_icon_iv = (ImageView) rowView.findViewById(R.id.cooling_status_icon_iv);
        item.fan_icon_iv = (ImageView) rowView.findViewById(R.id.fan_icon_iv);

        item.off_LL = (LinearLayout) rowView.findViewById(R.id.off_LL);
        item.temp_parent_LL = (LinearLayout) rowView.findViewById(R.id.temp_parent_LL);
        item.off_tv = (TextView) rowView.findViewById(R.id.off_tv);

        item.setting_LL = (LinearLayout) rowView.findViewById(R.id.setting_LL);
        item.bottomBorderView = rowView.findViewById(R.id.bottomBorderView);

        return item;
    }

    public static class ItemHolder {
        TextView time_tv, mode_tv, temp_tv, cooling_status_tv, fan_speed_tv, off_tv, degreeTV;
        LinearLayout setting_LL, cooling_LL, fan_Parent_LL, off_LL, temp_parent_LL;
        RelativeLayout degree_parent_RL;
        ImageView cooling_status_icon_iv, fan_icon_iv;
        View bottomBorderView;
    }

    /**
     * Starts a new push. Resetting memoryFull and the pending map means reports from earlier
     * pushes no longer affect this one.
     */
    private void enableOrDisableSchedule(final ApplianceScheduledInfoStruct scheduleStruct, final int isEnable, boolean localCall) {
        memoryFull = false;
        scheduleDetailHashMap = new HashMap<>();
        updatedScheduleStruct = new ApplianceScheduledInfoStruct();
        final RealmList<ApplianceEventInfoStruct> updateEventInfoList = new RealmList<>();
        RealmList<ApplianceScheduleDaysInfoStruct> updatedDayList = new RealmList<>();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The empty struct created above is replaced here by the very object passed in,
                // which is the row's unmanaged copy. It is marked as updated, given the new enable
                // value and written.
                ApplianceScheduledInfoStruct scheduleStructCopy = scheduleStruct;
                updatedScheduleStruct = scheduleStructCopy;
                updatedScheduleStruct.setIsUpdated(1);
                updatedScheduleStruct.setScheduleEnable(isEnable);
                realm.copyToRealmOrUpdate(updatedScheduleStruct);

                // Each event is marked updated and undeleted, given the new enable status and set
                // to syncDeviceDataFailure. An eventSN of -1 marks the event as new.
                RealmResults<ApplianceEventInfoStruct> events = RealmQueries.getScheduledEventsListByScheduleID(realm, app.userID, updatedScheduleStruct.getRealmScheduleID());
                for (int i = 0; i < events.size(); i++) {
                    ApplianceEventInfoStruct eventInfoStruct = events.get(i);
                    eventInfoStruct.setIsUpdated(1);
                    eventInfoStruct.setIsDeleted(0);
                    eventInfoStruct.setNewEnableStatus(isEnable);
                    eventInfoStruct.setIsDeviceSync(app.appManager.syncDeviceDataFailure);

                    if (eventInfoStruct.getEventSN() == -1) {
                        eventInfoStruct.setNewEvent(true);
                    } else {
                        eventInfoStruct.setNewEvent(false);
                    }

                    // The unmanaged copy for the push is taken after the changes above, so it
                    // carries them.
                    updateEventInfoList.add(realm.copyFromRealm(eventInfoStruct));
                    realm.copyToRealmOrUpdate(eventInfoStruct);
                }
            }
        });

        // The progress dialog cannot be cancelled; updateScheduleAtRealm is what dismisses it.
        if (!localCall) {
            app.appManager.progressDialog = ProgressDialog.show(getActivity(), "Please wait", "Updating Schedule...", false, false);
            RealmList<ApplianceInfoDetailStruct> applianceObjectsList = RealmQueries.getApplianceListByGroupStruct(app.appManager.applianceGroupInfoStruct);

            // One ScheduleManager is started per appliance. Each pushes the same schedule and
            // event copies, with an empty id list and an empty day list.
            for (int m = 0; m < applianceObjectsList.size(); m++) {
                ApplianceInfoDetailStruct appObject = realm.copyFromRealm(applianceObjectsList.get(m));
                GroupScheduleDetailStruct gsdStruct = new GroupScheduleDetailStruct(app.appManager.applianceGroupInfoStruct, appObject, updatedScheduleStruct, updateEventInfoList, new ArrayList<Long>(), updatedDayList);
                ScheduleManager scheduleManager = new ScheduleManager(getActivity(), gsdStruct, statusCallBack);
                scheduleManager.startPushingEventToDevice(false, true);

                String deviceMacAddress = appObject.getApplianceMacAddress();
                // Keys are MAC addresses, so two appliances sharing an address share one entry,
                // and the first report from either of them clears it.
                scheduleDetailHashMap.put(deviceMacAddress, gsdStruct);
            }
            // With no appliances no report will ever arrive, so the final write and the refresh
            // happen right away.
            if (applianceObjectsList.size() == 0) {
                updateScheduleAtRealm();
            }
        }
    }

    /**
     * Compares the given day name with the default locale's "EEE" short name for today and each of
     * the next five days. It returns the matching date in dateRequireFormat, or "" when no day in
     * that range matches.
     */
    public String getDateByDayName(String day, boolean fromResume) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("EEE");
        String date = "";
        Calendar cal = Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            if (day.equals(sdf.format(cal.getTime()))) {
                date = app.appManager.dateRequireFormat.format(cal.getTime());
            }
            cal.add(Calendar.DATE, 1);
        }
        return date;
    }

    /**
     * The limit is the current time plus seven days, formatted and parsed back with
     * serverDateTimeFormat. The method returns true only when the parsed date is strictly before
     * that limit, so past dates pass. It returns false when the date is at or after the limit or
     * cannot be parsed.
     */
    public boolean isValidDate(String dateToCheck) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 7);
        Date max = app.methods.covertStringIntoDate(app.appManager.serverDateTimeFormat, app.appManager.serverDateTimeFormat.format(cal.getTime()));
        Date date = app.methods.covertStringIntoDate(app.appManager.dateRequireFormat, dateToCheck);
        if (date != null) {
            if (max.after(date)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    private void makeScheduleIsEnableCall(int scheduleId, int isEnabled) {
        if (scheduleId != 0) {
            String url = AppManager.baseURL + "services/devices/set-schedule-status?token=";

            RequestParams params = new RequestParams();
            params.put("schedule_id", scheduleId);
            params.put("schedule_status", isEnabled);

            new OnJSONResponseCallback() {
                @Override
                public void onResponseFetched(int responseCode, String response) {
                    if (responseCode == 1) {
                        parseScheduleByIdResponse(response);
                    } else {
                        app.methods.showDialog(getActivity(), "Failure", response, false);
                    }
                }
            };
        }
    }

    /**
     * Because "error" is checked first, it wins over "success". The method returns true only when
     * "success" is present and "error" is absent, and malformed JSON returns false.
     */
    private boolean parseScheduleByIdResponse(String response) {
        try {
            boolean success = false;
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("error")) {
                JSONObject error = jsonObject.getJSONObject("error");
                String message = error.getString("message");

            } else if (jsonObject.has("success")) {
                JSONObject successObject = jsonObject.getJSONObject("success");
                success = true;

            }
            return success;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns "" when the string cannot be parsed with the "EEE" pattern.
     */
    public String getDayNameByDate(String date) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("EEE");
        Date dt;
        try {
            dt = sdf.parse(date);
        } catch (Exception e) {
            return "";
        }
        return sdf.format(dt);
    }

    private ArrayList<String> findAndUpdateDayName(int dayInNumber) {
        ArrayList<String> dayList = new ArrayList<>();
        // The value is written in base 2, read back as a decimal integer and zero-padded to eight
        // digits, so each character is one bit. For example, 5 becomes "101", then 101, then
        // "00000101".
        BigInteger bigInteger = new BigInteger(String.valueOf(dayInNumber), 10);
        int dec = Integer.parseInt(bigInteger.toString(2));

        String dayInBinary = String.format(Locale.getDefault(), "%08d", dec);

        // The last character is bit 0 for Monday, and so on up to bit 6 for Sunday; the first
        // character is never read. For example, 5 gives [Mon, Wed]. Values from 256 to 1023 give
        // nine or ten digits, so they return an empty list.
        if (dayInBinary.length() == 8) {
            if (dayInBinary.charAt(7) == '1')
                dayList.add("Mon");
            if (dayInBinary.charAt(6) == '1')
                dayList.add("Tue");
            if (dayInBinary.charAt(5) == '1')
                dayList.add("Wed");
            if (dayInBinary.charAt(4) == '1')
                dayList.add("Thu");
            if (dayInBinary.charAt(3) == '1')
                dayList.add("Fri");
            if (dayInBinary.charAt(2) == '1')
                dayList.add("Sat");
            if (dayInBinary.charAt(1) == '1')
                dayList.add("Sun");
        }
        return dayList;
    }

    /**
     * Splits the text into lines of 34 characters. A 70-character string becomes 34 characters, a
     * newline, 34 characters, a newline and the last 2. A string of exactly 34 characters gets no
     * newline, and "" returns "".
     */
    public String getCharPerLineString(String daysString) {
        String stringFinal = "";
        String accumulator = daysString;
        while (accumulator.length() > 34) {
            stringFinal += accumulator.substring(0, 34) + "\n";
            accumulator = accumulator.substring(34);
        }
        stringFinal += accumulator.substring(0);
        return stringFinal;
    }
}
