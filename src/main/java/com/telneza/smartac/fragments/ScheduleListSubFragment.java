/*
 * Shows the custom schedules of the selected appliance group, read from Realm into the shared
 * app.appManager.scheduledList, as a RecyclerView list with an enable switch on each row and a
 * long-press selection mode for deleting or editing. A toggle or a deletion is written to Realm
 * first and then pushed to the group's appliances through ScheduleManager; toggles go to all
 * appliances at once, deletions one appliance-and-schedule round after another. Each pending
 * appliance's MAC address sits in scheduleDetailHashMap until its answer reaches statusCallBack.
 * When that map empties, the last toggled schedule is written again, the list is reloaded, and on
 * Wi-Fi a server sync is queued. onMessage creates statusCallBack during onResume, so pushes rely
 * on onResume having run; MainActivity's action-bar views are wired to this fragment's click
 * listener.
 */
package com.telneza.smartac.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.telneza.smartac.R;
import com.telneza.smartac.activities.CreateApplianceScheduleActivity;
import com.telneza.smartac.activities.EditScheduleActivity;
import com.telneza.smartac.activities.MainActivity;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.AppManager;
import com.telneza.smartac.common.GroupManger.ScheduleManager;
import com.telneza.smartac.common.PrefManager;
import com.telneza.smartac.interfaces.OnCompleteStatusCallBack;
import com.telneza.smartac.interfaces.OnJSONResponseCallback;
import com.telneza.smartac.interfaces.OnStatusCallBack;
import com.telneza.smartac.model.ApplianceEventInfoStruct;
import com.telneza.smartac.model.ApplianceGroupInfoStruct;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;
import com.telneza.smartac.model.ApplianceScheduleDaysInfoStruct;
import com.telneza.smartac.model.ApplianceScheduledInfoStruct;
import com.telneza.smartac.model.GroupScheduleDetailStruct;
import com.telneza.smartac.realm.common.RealmQueries;
import com.sevenheaven.iosswitch.ShSwitchView;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.lang.reflect.Type;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleListSubFragment extends Fragment {

    private MyApplication app;
    private ScheduleAdapter adapter;
    RecyclerView scheduleLV;
    TextView addScheduleTV, alertMessageTV;
    /**
     * Running total of events bound by the adapter since the last reload, summed over all rows
     * rather than kept per row; getScheduleFromRealm resets it, and onBindViewHolder reads it to
     * decide whether an event row shows its bottom border.
     */
    private int eventCount;

    private Realm realm;
    private AsyncHttpClient client;
    private OnCompleteStatusCallBack statusCallBack;
    /**
     * Becomes FAILURE as soon as any appliance reports failure during a push; only initFragment
     * sets it back to SUCCESS.
     */
    private int syncStatus;
    private Handler syncHandler;
    private Runnable syncRunnable;
    /**
     * Set by a long press so that the click Android delivers after it, because onLongClick returns
     * false, does not toggle the row a second time.
     */
    private boolean isLongPress;
    /**
     * The schedule last switched on or off; updateScheduleAtRealm writes it to Realm again once
     * every appliance has answered, and nothing in this class resets it to null afterwards.
     */
    private ApplianceScheduledInfoStruct updatedScheduleStruct;
    /**
     * Raised when any appliance answer reports its memory full; updateScheduleAtRealm clears it
     * when it shows the warning dialog.
     */
    private boolean memoryFull = false;
    /**
     * MAC address to push details, one entry per appliance whose answer is still awaited; an empty
     * map means the current push is complete.
     */
    HashMap<String, GroupScheduleDetailStruct> scheduleDetailHashMap;
    /**
     * Realm event ids handed to the ScheduleManager structs; enableOrDisableSchedule and
     * deleteScheduleFromRealm each start a fresh list.
     */
    ArrayList<Long> idList;
    /**
     * Deletions waiting to be pushed, one schedule to one appliance each. They go one after the
     * other, since an appliance answers only the last ScheduleManager started for it.
     */
    ArrayList<GroupScheduleDetailStruct> deleteRoundList = new ArrayList<>();
    /**
     * True while a schedule-sync request is in flight; the sync runnable sets it and the response
     * callback clears it.
     */
    private boolean isSyncData = false;
    /**
     * Schedules keyed by their sort key, each mapped to its events keyed by event sort time;
     * filled by scheduleSorting.
     */
    Map<String, Map<String, ApplianceEventInfoStruct>> scheduledTreeHashMap;
    /**
     * realmScheduleID values, as strings, of the rows selected in delete mode; the edit action
     * opens the first entry.
     */
    ArrayList<String> deleteItemIdList = new ArrayList<>();
    Map<Integer, View> scheduleListItemViews = new HashMap<Integer, View>();
    /**
     * True while the list is in selection mode, which swaps the action bar to the arrow, delete
     * and edit icons.
     */
    public boolean isDelete = false;
    /**
     * Layout manager scroll state, kept in this field rather than in the Bundle, so it survives
     * only while this fragment instance lives.
     */
    private Parcelable parcelable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.schedule_sub_fragment_view, container, false);
        // Binds views and listeners before the view is returned, so onResume finds scheduleLV and
        // adapter already set.
        initFragment(view);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this close, late answers from appliances still reach statusCallBack, which checks
        // realm.isClosed() before touching Realm.
        if (realm != null && !realm.isClosed())
            realm.close();

    }


    @Override
    public void onResume() {
        super.onResume();
        // The callback must exist before the reload, since a bind of an invalid row can start a
        // reload and any push started afterwards hands statusCallBack to ScheduleManager.
        onMessage();
        // getPostion true skips restoring the saved scroll state on resume; the list starts from
        // the top of the new adapter.
        getScheduleFromRealm(false, true);
    }


    public void onMessage() {
        // Called once per appliance answer; key is that appliance's MAC address, as registered in
        // scheduleDetailHashMap.
        statusCallBack = new OnCompleteStatusCallBack() {
            @Override
            public void OnComplete(String key, boolean isMemoryFull, int status) {
                // Any single failure marks the whole push as failed; a later success does not undo
                // it.
                if (status == app.appManager.FAILURE) {
                    if (syncStatus != app.appManager.FAILURE) {
                        syncStatus = app.appManager.FAILURE;
                    }
                }
                if (isMemoryFull) {
                    if (!memoryFull)
                        memoryFull = true;
                }
                // Once every appliance of the group has answered, store the result and sync; not
                // after onDestroy, which closes the Realm (the switch stored the schedule already).
                if (scheduleDetailHashMap.containsKey(key)) {
                    // Answers whose key is not pending, such as a second answer from one
                    // appliance, are ignored by the containsKey check.
                    scheduleDetailHashMap.remove(key);
                    // The order of the && operands matters: startNextDeleteRound runs only once
                    // the map is empty and Realm is open, so a waiting deletion starts only after
                    // the previous appliance answered; when it starts one, it re-fills the map and
                    // the final store and sync wait for that round.
                    if (scheduleDetailHashMap.size() == 0 && !realm.isClosed() && !startNextDeleteRound()) {
                        updateScheduleAtRealm();
                        if (app.appManager.isWiFiAvaible) {
                            makeSyncScheduleDataCall();
                        }


                    }
                }
            }
        };

    }

    private void updateScheduleAtRealm() {
        // Closes the dialog opened by the toggle or delete that started the push, whatever the
        // outcome.
        app.methods.dismissProgressDialog(app.appManager.progressDialog);
        boolean isUpdate = false;
        // Non-null only after enableOrDisableSchedule has run in this fragment; deletion-only
        // pushes find the struct from an earlier toggle, if any.
        if (updatedScheduleStruct != null) {
            isUpdate = true;
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(updatedScheduleStruct);

                }
            });

        }
        // With memory full, the reload waits until the user dismisses the dialog; the flag is
        // cleared first so the next push starts clean.
        if (memoryFull) {
            memoryFull = false;
            // Copied into a final local so the anonymous callback can read it.
            final boolean finalAdapterStatus = isUpdate;
            OnStatusCallBack callBack = new OnStatusCallBack() {
                @Override
                public void onStatusFetched(boolean status) {
                    getScheduleFromRealm(finalAdapterStatus, false);

                }
            };

            app.methods.showCustomDialog(getActivity(), callBack, getString(R.string.memory_full), getString(R.string.memory_full_detail));
        } else {
            // The || binds before ?:, so the list is rebuilt with a new adapter when the stored
            // schedule is no longer valid or is flagged deleted, and only notified otherwise.
            // Example: a toggled, still-valid schedule with isDeleted 0 gives isUpdate true, so
            // the adapter is just notified and the scroll position stays.
            getScheduleFromRealm((isUpdate) && (!updatedScheduleStruct.isValid()) || (isUpdate) && (updatedScheduleStruct.getIsDeleted() == 1) ? false : isUpdate, false);
        }

    }

    public void initFragment(View view) {
        // The application object holds the shared app.appManager state, helper methods and fonts
        // used throughout this class.
        app = (MyApplication) getActivity().getApplication();
        eventCount = 0;
        syncStatus = app.appManager.SUCCESS;
        isLongPress = false;
        // The view is rebuilt each time the pager brings this page back, but onDestroy closes once.
        if (realm == null || realm.isClosed())
            realm = Realm.getDefaultInstance();
        // A fresh map here drops any keys left pending from a view that no longer exists.
        scheduleDetailHashMap = new HashMap<>();
        client = new AsyncHttpClient();

        // Bound to the main looper so the delayed sync runs on the UI thread, where the dialogs
        // and callbacks it reaches are allowed.
        syncHandler = new Handler(Looper.getMainLooper());
        scheduleLV = (RecyclerView) view.findViewById(R.id.scheduleLV);
        addScheduleTV = (TextView) view.findViewById(R.id.addScheduleTV);
        alertMessageTV = (TextView) view.findViewById(R.id.alertMessageTV);

        // The same listener serves the add button and four action-bar views owned by MainActivity;
        // onClick tells them apart by identity.
        addScheduleTV.setOnClickListener(listener);
        ((MainActivity) getActivity()).mainActivityHolder.actionbarDelLL.setOnClickListener(listener);
        ((MainActivity) getActivity()).mainActivityHolder.actionbarEditLL.setOnClickListener(listener);
        ((MainActivity) getActivity()).mainActivityHolder.materialMenuView.setOnClickListener(listener);
        ((MainActivity) getActivity()).mainActivityHolder.syncIV.setOnClickListener(listener);

        scheduleLV.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Built on whatever list is already shared in appManager; onResume replaces it with a
        // fresh query.
        adapter = new ScheduleAdapter(app.appManager.scheduledList);
        scheduleLV.setAdapter(adapter);
        // Restores the scroll state saved in parcelable by onSaveInstanceState; the field is null
        // until that has run once.
        scheduleLV.getLayoutManager().onRestoreInstanceState(parcelable);
        app.fontType.setFontType(view);


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept in a field so the next initFragment or getScheduleFromRealm on this instance can
        // put the list back at the same scroll position.
        parcelable = scheduleLV.getLayoutManager().onSaveInstanceState();
    }

    public void clearDeleteStatus() {
        // Leaves selection mode: the selection is emptied, the action bar goes back to the menu
        // icon, and rows are redrawn without the highlight.
        isDelete = false;
        deleteItemIdList.clear();
        setActionBarIconVisibility(false);
        if (adapter != null) {
            notifyAdapter();
        }

    }

    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            if (v.equals(addScheduleTV)) {
                // Sets the shared isDestroy flag in appManager before the create screen opens;
                // selection mode is left first so the action bar is reset on return.
                app.appManager.isDestroy = true;
                clearDeleteStatus();
                app.methods.startActivity(getActivity(), CreateApplianceScheduleActivity.class, app.appManager.START_ACTIVITY);

            } else if (v.equals(((MainActivity) getActivity()).mainActivityHolder.actionbarDelLL)) {
                // Deletes every selected schedule; the delete icon is shown only while at least
                // one row is selected.
                deleteScheduleFromRealm(deleteItemIdList);

            } else if (v.equals(((MainActivity) getActivity()).mainActivityHolder.actionbarEditLL)) {
                // The id must be read before clearDeleteStatus empties deleteItemIdList; the edit
                // icon is visible only with exactly one row selected, so index 0 is that row.
                ApplianceScheduledInfoStruct scheduledInfoStruct = getScheduleById(Long.parseLong(deleteItemIdList.get(0)));
                clearDeleteStatus();
                long realmScheduleId = scheduledInfoStruct.getRealmScheduleID();
                // The edit screen receives the schedule's Realm id under the "REALM_ID" extra and
                // loads it from Realm.
                startActivity(new Intent(getActivity(), EditScheduleActivity.class).putExtra("REALM_ID", realmScheduleId));
                getActivity().overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
            } else if (v.equals(((MainActivity) getActivity()).mainActivityHolder.syncIV)) {
                startSyncingSchedule();
            } else if (v.equals(((MainActivity) getActivity()).mainActivityHolder.materialMenuView)) {
                // In selection mode the menu icon shows an arrow and acts as back; otherwise it
                // opens the drawer, if not already open.
                if (isDelete) {
                    clearDeleteStatus();
                } else {
                    if (!((MainActivity) getActivity()).mainActivityHolder.drawerLayout.isDrawerOpen(Gravity.START))
                        ((MainActivity) getActivity()).mainActivityHolder.drawerLayout.openDrawer(Gravity.START);
                }
            }

        }


    };


    public void notifyAdapter() {
        // Posting defers the refresh until the RecyclerView is not in a layout pass, since this
        // can be reached from inside onBindViewHolder.
        scheduleLV.post(new Runnable() {
            @Override
            public void run() {
                // Clearing the pool forces new holders through onCreateViewHolder, so no recycled
                // view keeps rows added for the old data.
                scheduleLV.getRecycledViewPool().clear();
                adapter.notifyDataSetChanged();

            }
        });
    }

    public ApplianceScheduledInfoStruct getScheduleById(long id) {
        // Linear scan over the shared list; returns null when no schedule has that id.
        for (int i = 0; i < app.appManager.scheduledList.size(); i++) {
            if (app.appManager.scheduledList.get(i).getRealmScheduleID() == id) {
                return app.appManager.scheduledList.get(i);
            }
        }
        return null;
    }

    public void getScheduleFromRealm(boolean isDataUpdate, boolean getPostion) {
        // Starts from an empty list so a missing group shows the empty message instead of stale
        // schedules.
        app.appManager.scheduledList = new RealmList<>();
        eventCount = 0;
        ApplianceGroupInfoStruct currentGroup = RealmQueries.getGroupByID(realm, app.appManager.applianceGroupInfoStruct.getRealmGroupID(), app.userID, false);
        if (currentGroup != null) {
            // Only schedules of the CUSTOM_SCHEDULE type for this user and group are listed.
            app.appManager.scheduledList = RealmQueries.getScheduledListByTypeGroupID(realm, app.userID, currentGroup.getRealmGroupID(), app.appManager.CUSTOM_SCHEDULE);
        }
        if (app.appManager.scheduledList.size() == 0) {
            alertMessageTV.setVisibility(View.VISIBLE);
        } else {
            alertMessageTV.setVisibility(View.GONE);
        }

        // With isDataUpdate the existing adapter is only notified, keeping scroll position;
        // otherwise a new adapter is set on the new list.
        if (adapter != null && isDataUpdate) {
            notifyAdapter();
        } else {
            if (scheduleLV != null) {
                adapter = new ScheduleAdapter(app.appManager.scheduledList);
                scheduleLV.setAdapter(adapter);
                // The saved scroll state is applied only when the caller asks for it with
                // getPostion false.
                if (parcelable != null && !getPostion) {
                    scheduleLV.getLayoutManager().onRestoreInstanceState(parcelable);
                }
            }
        }

        // Every reload ends selection mode, because ids of rows that no longer exist could
        // otherwise stay selected.
        clearDeleteStatus();
    }


    public void scheduleSorting() {
        // Maps sort keys to each schedule's events, and sort keys to the schedule itself; the keys
        // are later ordered by a TreeMap.
        Map<String, Map<String, ApplianceEventInfoStruct>> tempHashMap = new HashMap<String, Map<String, ApplianceEventInfoStruct>>();
        Map<String, ApplianceScheduledInfoStruct> scheduleTreeHashMap = new HashMap<String, ApplianceScheduledInfoStruct>();
        for (int i = 0; i < app.appManager.scheduledList.size(); i++) {
            ApplianceScheduledInfoStruct scheduledInfoStruct = app.appManager.scheduledList.get(i);
            if (scheduledInfoStruct.isManaged() && scheduledInfoStruct.isValid()) {
                // Works on a detached copy so setSortTime below does not need a Realm transaction.
                scheduledInfoStruct = realm.copyFromRealm(app.appManager.scheduledList.get(i));
            }
            long realmScheduleId = scheduledInfoStruct.getRealmScheduleID();
            RealmResults<ApplianceEventInfoStruct> eventList = RealmQueries.getScheduledEventsListByScheduleID(realm, app.userID, realmScheduleId);

            Map<String, ApplianceEventInfoStruct> eventHashMap = new HashMap<String, ApplianceEventInfoStruct>();
            // "0" means no event seen yet for this schedule; it becomes the schedule's own sort
            // key.
            String eventAtEmptyHour = "0";
            for (int s = 0; s < eventList.size(); s++) {
                ApplianceEventInfoStruct eventInfoStruct = eventList.get(s);
                // Sort key is "HHmm" with the hour shifted by five hours
                int hour = eventInfoStruct.getEventHour();
                // Example: an event at 20:30 gives 25, then 1, so its key is "0130"; one at 03:05
                // gives "0805", which sorts after it.
                hour = hour + 5;
                if (hour > 24)
                    hour = hour - 24;
                String time = String.valueOf(String.format("%02d", hour) + String.format("%02d", eventInfoStruct.getEventMinute()));

                // Taken only for the first event or one earlier than the current key, so the
                // schedule's key ends as its earliest event time.
                if ((Long.parseLong(eventAtEmptyHour) == 0) || (Long.parseLong(time) < Long.parseLong(eventAtEmptyHour))) {
                    boolean isFound = false;
                    while (!isFound) {
                        // Each pass checks whether the current key is already used by an earlier
                        // schedule; if so the time is raised by one, and either way the key then
                        // becomes the time. String.valueOf on the sum drops leading zeros, so
                        // "0130" plus one is "131".
                        if (tempHashMap.containsKey(eventAtEmptyHour)) {
                            time = String.valueOf(Long.parseLong(time) + 1);
                        } else {
                            isFound = true;
                        }
                        eventAtEmptyHour = time;
                    }
                }
                eventHashMap.put(time, eventInfoStruct);
            }
            // Event keys are zero-padded strings, so the TreeMap orders events by their shifted
            // time.
            Map<String, ApplianceEventInfoStruct> treeHashMap = new TreeMap<String, ApplianceEventInfoStruct>(eventHashMap);
            // A schedule without events keeps the key "0", which sorts before every padded time.
            tempHashMap.put(eventAtEmptyHour, treeHashMap);
            scheduledInfoStruct.setSortTime(eventAtEmptyHour);
            scheduleTreeHashMap.put(eventAtEmptyHour, scheduledInfoStruct);

        }
        // Ordering the outer keys as strings gives the final schedule order.
        scheduledTreeHashMap = new TreeMap<String, Map<String, ApplianceEventInfoStruct>>(tempHashMap);
        app.appManager.scheduledList = new RealmList<>();
        for (Map.Entry<String, Map<String, ApplianceEventInfoStruct>> entry : scheduledTreeHashMap.entrySet()) {
            String key = entry.getKey();
            // The shared list is rebuilt in sort order, holding the detached copies made above.
            app.appManager.scheduledList.add(scheduleTreeHashMap.get(key));
        }
    }

    public void setActionBarIconVisibility(boolean status) {
        // status true means exactly one row is selected, which also shows the edit icon.
        if (isDelete) {
            ((MainActivity) getActivity()).mainActivityHolder.materialMenuView.animateIconState(MaterialMenuDrawable.IconState.ARROW);
            ((MainActivity) getActivity()).mainActivityHolder.syncIV.setVisibility(View.GONE);
            if (status) {
                ((MainActivity) getActivity()).mainActivityHolder.actionbarDelLL.setVisibility(View.VISIBLE);
                ((MainActivity) getActivity()).mainActivityHolder.actionbarEditLL.setVisibility(View.VISIBLE);
            } else {
                ((MainActivity) getActivity()).mainActivityHolder.actionbarDelLL.setVisibility(View.VISIBLE);
                ((MainActivity) getActivity()).mainActivityHolder.actionbarEditLL.setVisibility(View.GONE);
            }
        } else {
            // The sync icon returns only when MainActivity's currentVisibleState equals 3; other
            // states leave it as it was.
            if (((MainActivity) getActivity()).mainActivityHolder.currentVisibleState == 3) {
                ((MainActivity) getActivity()).mainActivityHolder.syncIV.setVisibility(View.VISIBLE);
            }
            ((MainActivity) getActivity()).mainActivityHolder.materialMenuView.animateIconState(MaterialMenuDrawable.IconState.BURGER);
            ((MainActivity) getActivity()).mainActivityHolder.actionbarDelLL.setVisibility(View.GONE);
            ((MainActivity) getActivity()).mainActivityHolder.actionbarEditLL.setVisibility(View.GONE);
        }

    }


    private class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.Holder> {
        /**
         * The list this adapter shows; it may hold managed Realm objects that become invalid when
         * deleted elsewhere.
         */
        RealmList<ApplianceScheduledInfoStruct> scheduleList;
        LayoutInflater layoutInflater;


        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule_item, parent, false);
            app.fontType.overrideFonts(view);
            return new ScheduleAdapter.Holder(view);
        }

        public ScheduleAdapter(RealmList<ApplianceScheduledInfoStruct> realmList) {
            // Building an adapter resets the selection state, so every reload that creates one
            // also leaves selection mode.
            scheduleListItemViews = new HashMap<>();
            isDelete = false;
            deleteItemIdList = new ArrayList<>();
            layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            scheduleList = realmList;
        }

        @Override
        public void onBindViewHolder(final Holder holder, int position) {
            final ApplianceScheduledInfoStruct scheduleInfoStruct;
            // The adapter position is read from the holder so the listeners below see the current
            // row.
            int pos = holder.getAdapterPosition();
            if (scheduleList.get(pos).isManaged() && (scheduleList.get(pos).isValid())) {
                // Binds from a detached copy so later Realm changes do not alter the fields read
                // below.
                scheduleInfoStruct = realm.copyFromRealm(scheduleList.get(pos));
            } else if (!scheduleList.get(pos).isValid()) {
                // A row deleted from Realm underneath the list triggers a full reload, and this
                // bind stops without filling the row.
                getScheduleFromRealm(false, true);
                return;
            } else {
                scheduleInfoStruct = scheduleList.get(pos);
            }
            // emptyView is shown only on the last row.
            if (pos == (scheduleList.size() - 1)) {
                holder.emptyView.setVisibility(View.VISIBLE);

            } else {
                holder.emptyView.setVisibility(View.GONE);
            }


            // The switch is changed, with animation, only when its state differs from the stored
            // enable flag.
            if (scheduleInfoStruct.getScheduleEnable() == app.appManager.OFF) {
                if (holder.scheduleToggle.isOn())
                    holder.scheduleToggle.setOn(false, true);
            } else {
                if (!holder.scheduleToggle.isOn())
                    holder.scheduleToggle.setOn(true, true);
            }

            // In direct mode the cloud indicator is hidden; otherwise the cloud tick shows only
            // when isUpdated is not 1, meaning no change is waiting for the server.
            int connectionState = app.getConnectionMode(app.appManager.applianceGroupInfoStruct);
            if (connectionState == app.appManager.DIRECT_MODE) {
                holder.cloudSyncLL.setVisibility(View.GONE);
            } else {
                holder.cloudSyncLL.setVisibility(View.VISIBLE);
                if (scheduleInfoStruct.getIsUpdated() == 1) {
                    holder.cloudTickIV.setVisibility(View.GONE);
                } else {
                    holder.cloudTickIV.setVisibility(View.VISIBLE);
                }
            }
            holder.scheduleNameTV.setText(scheduleInfoStruct.getScheduleName());
            holder.scheduleSubNameTV.setText(scheduleInfoStruct.getScheduleSubTitle());

            if ((scheduleInfoStruct.getScheduleMode() == app.appManager.SCHEDULE_MODE_DAY || scheduleInfoStruct.getScheduleMode() == app.appManager.SCHEDULE_MODE_DAY_REPEAT)) {
                // Decodes the week bits into short day names, Monday first.
                holder.dayList = findAndUpdateDayName(scheduleInfoStruct.getScheduleWeek());
                // All seven days use the single repeat-all layout instead of listing each day.
                if (holder.dayList.size() == 7) {
                    holder.noRepeatLL.setVisibility(View.GONE);
                    holder.repeatAllLL.setVisibility(View.VISIBLE);
                    holder.repeatLL.setVisibility(View.GONE);
                    if (scheduleInfoStruct.getScheduleMode() == app.appManager.SCHEDULE_MODE_DAY_REPEAT)
                        holder.repeatStatusALLTV.setText("Repeat:");
                    else
                        holder.repeatStatusALLTV.setText("No Repeat:");
                } else {
                    holder.noRepeatLL.setVisibility(View.GONE);
                    holder.repeatAllLL.setVisibility(View.GONE);
                    holder.repeatLL.setVisibility(View.VISIBLE);
                    if ((scheduleInfoStruct.getScheduleMode() == app.appManager.SCHEDULE_MODE_DAY_REPEAT)) {
                        // Example: days Mon and Wed give "  Mon  Wed", each name preceded by two
                        // spaces.
                        String dayName = "";
                        for (int i = 0; i < holder.dayList.size(); i++) {
                            dayName = dayName + "  " + holder.dayList.get(i);
                        }
                        holder.repeatDayTV.setText(dayName);
                        holder.repeatStatusTV.setText("Repeat:");
                    } else if (scheduleInfoStruct.getScheduleMode() == app.appManager.SCHEDULE_MODE_DAY) {
                        String dayName = "";
                        for (int i = 0; i < holder.dayList.size(); i++) {
                            dayName = dayName + "  " + holder.dayList.get(i);
                        }
                        holder.repeatDayTV.setText(dayName);
                        holder.repeatStatusTV.setText("No Repeat:");
                    }
                }


            } else {
                holder.noRepeatLL.setVisibility(View.VISIBLE);
                holder.repeatAllLL.setVisibility(View.GONE);
                holder.repeatLL.setVisibility(View.GONE);
                holder.repeatStatusTV.setText("Date:");
                // Date-mode schedules list their stored dates from Realm instead of week days.
                holder.dateList = RealmQueries.getScheduledDaysListByScheduleID(realm, app.userID, scheduleInfoStruct.getRealmScheduleID());
                String date = "";
                for (int i = 0; i < holder.dateList.size(); i++) {
                    String dateString = holder.dateList.get(i).getEventDateStr();

                    // Skip empty or placeholder dates and show at most the first five entries
                    if (!dateString.equals("") && !dateString.equals("1970-01-01") && !dateString.equals("0000-00-00") && i < 5) {
                        date = date + "  " + dateString;
                    }
                }
                // Wraps the joined dates every 34 characters so the text fits the row.
                holder.noRepeatDayTV.setText(getCharPerLineString(date));


            }

            // Event rows are rebuilt from Realm on each bind, after clearing the container, so
            // recycled holders never keep rows of another schedule.
            holder.eventList = RealmQueries.getScheduledEventsListByScheduleID(realm, app.userID, scheduleInfoStruct.getRealmScheduleID());
            eventCount = eventCount + holder.eventList.size();
            holder.itemParentLL.removeAllViews();
            for (int i = 0; i < holder.eventList.size(); i++) {
                ApplianceEventInfoStruct infoStruct = holder.eventList.get(i);
                // Each event overwrites the same tick, so the device tick ends up reflecting the
                // last event in the list.
                if (infoStruct.getIsDeviceSync() == app.appManager.syncDeviceDataFailure) {
                    holder.deviceTickIV.setVisibility(View.GONE);
                } else {
                    holder.deviceTickIV.setVisibility(View.VISIBLE);
                }
                // Events flagged deleted are still counted in eventCount but get no row.
                if (infoStruct.getIsDeleted() == 0) {
                    View view = layoutInflater.inflate(R.layout.schedule_item_settings_view, null, false);
                    ItemHolder itemHolder = initializeItemData(view);
                    holder.itemParentLL.addView(view);

                    app.fontType.setFontType(view);
                    // Because eventCount is a running total, only rows bound before two events in
                    // all have been seen lose their bottom border.
                    if (eventCount < 2)
                        itemHolder.bottomBorderView.setVisibility(View.GONE);
                    if (infoStruct.getEventPower() == app.appManager.OFF) {
                        itemHolder.off_LL.setVisibility(View.VISIBLE);
                        itemHolder.temp_parent_LL.setVisibility(View.GONE);
                        itemHolder.setting_LL.setVisibility(View.INVISIBLE);
                        itemHolder.off_tv.setText("OFF");
                        itemHolder.cooling_LL.setVisibility(View.INVISIBLE);
                        itemHolder.fan_Parent_LL.setVisibility(View.INVISIBLE);
                        String time = infoStruct.getEventHour() + ":" + infoStruct.getEventMinute() + ":" + infoStruct.getEventSec();
                        // The time string is hour:minute:second without padding, such as "7:5:0";
                        // the formatted result must contain a space, or timeArray[1] is missing.
                        String timeArray[] = app.methods.getRequiredDateGMTFormat(app.appManager.serverTimeFormat, app.appManager.timeFormat, time).split(" ");
                        itemHolder.time_tv.setText(timeArray[0]);
                        // The second part is checked for an "A" or "a", and anything else is shown
                        // as PM.
                        if ((timeArray[1].contains("A") || (timeArray[1].contains("a")))) {
                            itemHolder.mode_tv.setText("AM");
                        } else {
                            itemHolder.mode_tv.setText("PM");
                        }
                    } else {
                        // A powered-on event shows temperature, mode with its icon, and fan speed.
                        itemHolder.off_LL.setVisibility(View.GONE);
                        itemHolder.temp_parent_LL.setVisibility(View.VISIBLE);
                        itemHolder.setting_LL.setVisibility(View.VISIBLE);
                        itemHolder.cooling_LL.setVisibility(View.VISIBLE);
                        itemHolder.fan_Parent_LL.setVisibility(View.VISIBLE);
                        String time = infoStruct.getEventHour() + ":" + infoStruct.getEventMinute() + ":" + infoStruct.getEventSec();
                        String timeArray[] = app.methods.getRequiredDateGMTFormat(app.appManager.serverTimeFormat, app.appManager.timeFormat, time).split(" ");
                        itemHolder.time_tv.setText(timeArray[0]);
                        if ((timeArray[1].contains("A") || (timeArray[1].contains("a")))) {
                            itemHolder.mode_tv.setText("AM");
                        } else {
                            itemHolder.mode_tv.setText("PM");
                        }
                        itemHolder.temp_tv.setText(infoStruct.getEventTemp() + "");
                        itemHolder.cooling_status_tv.setText(app.appManager.getModeOption(infoStruct.getEventMode()));
                        itemHolder.cooling_status_icon_iv.setImageResource(app.appManager.getModeIcon(infoStruct.getEventMode()));
                        itemHolder.fan_speed_tv.setText(app.appManager.getFanSpeedOption(infoStruct.getEventFanSpeed()));
                    }
                }

            }
            // The holder rides on the view's tag and the position on its id, so the click handler
            // can find both from the view alone.
            holder.toggleView.setTag(holder);
            holder.toggleView.setId(pos);
            holder.toggleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Holder holder = (Holder) v.getTag();
                    int pos = v.getId();
                    ApplianceScheduledInfoStruct scheduledInfoStruct = scheduleList.get(pos);
                    // Connected: the switch flips and the change is pushed to the appliances with
                    // a progress dialog.
                    if (app.isDeviceConnected()) {
                        if (holder.scheduleToggle.isOn()) {
                            holder.scheduleToggle.setOn(false, true);
                            enableOrDisableSchedule(scheduledInfoStruct, 0, false);
                        } else {
                            holder.scheduleToggle.setOn(true, true);
                            enableOrDisableSchedule(scheduledInfoStruct, 1, false);
                        }
                    } else {
                        int connectionState = app.getConnectionMode(app.appManager.applianceGroupInfoStruct);
                        // Direct mode without a connection only shows a toast; the switch and
                        // Realm stay as they were.
                        if (connectionState == app.appManager.DIRECT_MODE) {
                            app.methods.showToast(getActivity(), getString(R.string.toast0));
                        } else {
                            app.methods.showToast(getActivity(), getString(R.string.toast1));
                            // Otherwise the change is stored in Realm only (dontChange true),
                            // flagged updated, and no appliance push or dialog is started.
                            if (holder.scheduleToggle.isOn()) {
                                holder.scheduleToggle.setOn(false, true);
                                enableOrDisableSchedule(scheduledInfoStruct, 0, true);
                            } else {
                                holder.scheduleToggle.setOn(true, true);
                                enableOrDisableSchedule(scheduledInfoStruct, 1, true);
                            }
                        }

                    }
                }
            });

            holder.parentItemLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Plain clicks change the selection only in selection mode; outside it they do
                    // nothing beyond clearing isLongPress.
                    int pos = holder.getAdapterPosition();
                    ApplianceScheduledInfoStruct infoStruct = scheduleList.get(pos);
                    if ((!isLongPress) && (isDelete)) {
                        if (deleteItemIdList.contains(String.valueOf(infoStruct.getRealmScheduleID()))) {
                            holder.parentItemLL.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                            deleteItemIdList.remove(String.valueOf(infoStruct.getRealmScheduleID()));
                        } else {
                            holder.parentItemLL.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hint_color));
                            deleteItemIdList.add(String.valueOf(infoStruct.getRealmScheduleID()));
                        }
                        // Zero selected leaves selection mode, one shows the edit icon, and more
                        // than one hides it again.
                        if (deleteItemIdList.size() < 1) {
                            isDelete = false;
                            setActionBarIconVisibility(false);
                        } else if (deleteItemIdList.size() == 1) {
                            isDelete = true;
                            setActionBarIconVisibility(true);
                        } else if (deleteItemIdList.size() > 1) {
                            isDelete = true;
                            setActionBarIconVisibility(false);
                        }
                    } else {
                        // This branch also swallows the click that follows a long press, resetting
                        // the flag for the next tap.
                        isLongPress = false;
                    }
                }
            });
            holder.parentItemLL.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getAdapterPosition();
                    ApplianceScheduledInfoStruct infoStruct = scheduleList.get(pos);
                    // A long press both enters selection mode and toggles this row, using the same
                    // size rules as a click.
                    isLongPress = true;
                    if (deleteItemIdList.contains(String.valueOf(infoStruct.getRealmScheduleID()))) {
                        holder.parentItemLL.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                        deleteItemIdList.remove(String.valueOf(infoStruct.getRealmScheduleID()));
                    } else {
                        holder.parentItemLL.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hint_color));
                        deleteItemIdList.add(String.valueOf(infoStruct.getRealmScheduleID()));
                    }
                    if (deleteItemIdList.size() < 1) {
                        isDelete = false;
                        setActionBarIconVisibility(false);
                    } else if (deleteItemIdList.size() == 1) {
                        isDelete = true;
                        setActionBarIconVisibility(true);
                    } else if (deleteItemIdList.size() > 1) {
                        isDelete = true;
                        setActionBarIconVisibility(false);
                    }
                    // Returning false lets Android also deliver a click after the long press,
                    // which isLongPress absorbs.
                    return false;
                }
            });
            // Recycled holders get their highlight from the selection list, not from their
            // previous row.
            if ((deleteItemIdList.contains(String.valueOf(scheduleInfoStruct.getRealmScheduleID())))) {
                holder.parentItemLL.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hint_color));
            } else {
                holder.parentItemLL.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
            }

        }

        @Override
        public int getItemCount() {
            return scheduleList.size();
        }

        /**
         * Looks up the views of one schedule row once, when the holder is created.
         */
        public class Holder extends RecyclerView.ViewHolder {
            View layerView, emptyView;
            LinearLayout parentItemLL, repeatLL, noRepeatLL, repeatAllLL, itemParentLL, deviceSyncLL, cloudSyncLL;
            TextView scheduleNameTV, repeatStatusTV, scheduleSubNameTV, noRepeatDayTV, repeatDayTV, repeatStatusALLTV;
            ArrayList<String> dayList;
            RealmResults<ApplianceScheduleDaysInfoStruct> dateList;
            RealmResults<ApplianceEventInfoStruct> eventList;
            ShSwitchView scheduleToggle;
            View toggleView;
            ImageView deviceTickIV, cloudTickIV;

            public Holder(View itemView) {
                super(itemView);
                layerView = itemView.findViewById(R.id.layerView);
                emptyView = itemView.findViewById(R.id.emptyView);
                parentItemLL = (LinearLayout) itemView.findViewById(R.id.parentItemLL);
                scheduleNameTV = (TextView) itemView.findViewById(R.id.scheduleNameTV);
                repeatStatusTV = (TextView) itemView.findViewById(R.id.repeatStatusTV);
                scheduleSubNameTV = (TextView) itemView.findViewById(R.id.scheduleSubNameTV);
                toggleView = itemView.findViewById(R.id.toggleView);
                scheduleToggle = (ShSwitchView) itemView.findViewById(R.id.scheduleToggle);
                repeatLL = (LinearLayout) itemView.findViewById(R.id.repeatLL);
                noRepeatLL = (LinearLayout) itemView.findViewById(R.id.noRepeatLL);
                repeatAllLL = (LinearLayout) itemView.findViewById(R.id.repeatAllLL);
                itemParentLL = (LinearLayout) itemView.findViewById(R.id.itemParentLL);
                repeatDayTV = (TextView) itemView.findViewById(R.id.repeatDayTV);
                repeatStatusALLTV = (TextView) itemView.findViewById(R.id.repeatStatusALLTV);
                noRepeatDayTV = (TextView) itemView.findViewById(R.id.noRepeatDayTV);
                deviceSyncLL = (LinearLayout) itemView.findViewById(R.id.deviceSyncLL);
                cloudSyncLL = (LinearLayout) itemView.findViewById(R.id.cloudSyncLL);
                deviceTickIV = (ImageView) itemView.findViewById(R.id.deviceTickIV);
                cloudTickIV = (ImageView) itemView.findViewById(R.id.cloudTickIV);
                // Starts empty; each bind of a day-mode schedule replaces it with the decoded day
                // names.
                dayList = new ArrayList<>();

            }
        }
    }

    /**
     * Holds the same view lookups as the adapter's Holder, for a schedule row inflated outside the
     * RecyclerView by initializeScheduleData.
     */
    public class ScheduledHolder {
        View layerView;
        LinearLayout parentItemLL, repeatLL, noRepeatLL, repeatAllLL, itemParentLL, deviceSyncLL, cloudSyncLL;
        TextView scheduleNameTV, repeatStatusTV, scheduleSubNameTV, noRepeatDayTV, repeatDayTV, repeatStatusALLTV;
        ArrayList<String> dayList;
        RealmResults<ApplianceScheduleDaysInfoStruct> dateList;
        RealmResults<ApplianceEventInfoStruct> eventList;
        ShSwitchView scheduleToggle;
        View toggleView;
        ImageView deviceTickIV, cloudTickIV;

        public ScheduledHolder() {
            dayList = new ArrayList<>();
        }
    }

    /**
     * View lookups for one event row inside a schedule item; filled by initializeItemData.
     */
    public class ItemHolder {
        TextView time_tv, mode_tv, temp_tv, cooling_status_tv, fan_speed_tv, off_tv;
        LinearLayout cooling_LL, fan_Parent_LL, off_LL, temp_parent_LL, setting_LL;
        ImageView cooling_status_icon_iv, fan_icon_iv;
        RelativeLayout degree_parent_RL;
        View bottomBorderView;

    }

    public ArrayList<String> findAndUpdateDayName(int weekByte) {

        ArrayList<String> dayList = new ArrayList<>();
        // Each bit of the week byte marks one day, lowest bit is Monday
        String binarystr = new BigInteger(String.valueOf(weekByte), 10).toString(2);
        int value = Integer.parseInt(binarystr);
        String byteString = String.format(Locale.getDefault(), "%08d", value);
        // Values from 256 to 1023 produce more than eight digits and return an empty list.
        if (byteString.length() == 8) {
            if (byteString.charAt(7) == '1')
                dayList.add("Mon");
            if (byteString.charAt(6) == '1')
                dayList.add("Tue");
            if (byteString.charAt(5) == '1')
                dayList.add("Wed");
            if (byteString.charAt(4) == '1')
                dayList.add("Thu");
            if (byteString.charAt(3) == '1')
                dayList.add("Fri");
            if (byteString.charAt(2) == '1')
                dayList.add("Sat");
            if (byteString.charAt(1) == '1')
                dayList.add("Sun");
        }
        return dayList;
    }

    public String getCharPerLineString(String dateStr) {
        String charPerString = "";
        int charSize = 34;
        // Example: an 80-character string becomes 34 characters, a newline, 34 characters, a
        // newline and the last 12; an empty string comes back empty.
        while (dateStr.length() > charSize) {
            charPerString = charPerString + dateStr.substring(0, charSize) + "\n";
            dateStr = dateStr.substring(charSize);

        }
        charPerString = charPerString + dateStr.substring(0);
        return charPerString;
    }

    public ScheduledHolder initializeScheduleData(View view) {
        ScheduledHolder scheduledHolder = new ScheduledHolder();
        scheduledHolder.layerView = view.findViewById(R.id.layerView);
        scheduledHolder.parentItemLL = (LinearLayout) view.findViewById(R.id.parentItemLL);
        scheduledHolder.scheduleNameTV = (TextView) view.findViewById(R.id.scheduleNameTV);
        scheduledHolder.repeatStatusTV = (TextView) view.findViewById(R.id.repeatStatusTV);
        scheduledHolder.scheduleSubNameTV = (TextView) view.findViewById(R.id.scheduleSubNameTV);
        scheduledHolder.toggleView = view.findViewById(R.id.toggleView);
        scheduledHolder.scheduleToggle = (ShSwitchView) view.findViewById(R.id.scheduleToggle);
        scheduledHolder.repeatLL = (LinearLayout) view.findViewById(R.id.repeatLL);
        scheduledHolder.noRepeatLL = (LinearLayout) view.findViewById(R.id.noRepeatLL);
        scheduledHolder.repeatAllLL = (LinearLayout) view.findViewById(R.id.repeatAllLL);
        scheduledHolder.itemParentLL = (LinearLayout) view.findViewById(R.id.itemParentLL);
        scheduledHolder.repeatDayTV = (TextView) view.findViewById(R.id.repeatDayTV);
        scheduledHolder.repeatStatusALLTV = (TextView) view.findViewById(R.id.repeatStatusALLTV);
        scheduledHolder.noRepeatDayTV = (TextView) view.findViewById(R.id.noRepeatDayTV);
        scheduledHolder.deviceSyncLL = (LinearLayout) view.findViewById(R.id.deviceSyncLL);
        scheduledHolder.cloudSyncLL = (LinearLayout) view.findViewById(R.id.cloudSyncLL);
        scheduledHolder.deviceTickIV = (ImageView) view.findViewById(R.id.deviceTickIV);
        scheduledHolder.cloudTickIV = (ImageView) view.findViewById(R.id.cloudTickIV);
        // Empties the event container so the caller can add fresh event rows.
        scheduledHolder.itemParentLL.removeAllViews();

        return scheduledHolder;
    }

    public ItemHolder initializeItemData(View view) {
        // Only finds the views; filling them is left to the caller.
        ItemHolder itemViewHolder = new ItemHolder();

        itemViewHolder.time_tv = (TextView) view.findViewById(R.id.time_tv);
        itemViewHolder.mode_tv = (TextView) view.findViewById(R.id.mode_tv);
        itemViewHolder.temp_tv = (TextView) view.findViewById(R.id.temp_tv);
        itemViewHolder.degree_parent_RL = (RelativeLayout) view.findViewById(R.id.degree_parent_RL);
        itemViewHolder.cooling_LL = (LinearLayout) view.findViewById(R.id.cooling_LL);
        itemViewHolder.fan_Parent_LL = (LinearLayout) view.findViewById(R.id.fan_Parent_LL);
        itemViewHolder.cooling_status_tv = (TextView) view.findViewById(R.id.cooling_status_tv);
        itemViewHolder.fan_speed_tv = (TextView) view.findViewById(R.id.fan_speed_tv);
        itemViewHolder.cooling_status_icon_iv = (ImageView) view.findViewById(R.id.cooling_status_icon_iv);
        itemViewHolder.fan_icon_iv = (ImageView) view.findViewById(R.id.fan_icon_iv);
        itemViewHolder.off_LL = (LinearLayout) view.findViewById(R.id.off_LL);
        itemViewHolder.temp_parent_LL = (LinearLayout) view.findViewById(R.id.temp_parent_LL);
        itemViewHolder.off_tv = (TextView) view.findViewById(R.id.off_tv);
        itemViewHolder.setting_LL = (LinearLayout) view.findViewById(R.id.setting_LL);
        itemViewHolder.bottomBorderView = view.findViewById(R.id.bottomBorderView);

        return itemViewHolder;
    }

    /**
     * Marks each selected schedule, with its days and events, as deleted in Realm. It then pushes
     * each deletion to every appliance of the group, one after the other, and waits for their
     * answers through statusCallBack.
     */
    public void deleteScheduleFromRealm(ArrayList<String> deleteArrayList) {
        // Answers still pending from an earlier push are forgotten; rounds already in
        // deleteRoundList are kept and run first.
        scheduleDetailHashMap = new HashMap<>();
        // Not cancelable; the last answer, or an empty queue below, dismisses it.
        app.appManager.progressDialog = ProgressDialog.show(getActivity(), "Please wait", "Deleting Schedule...", false, false);
        // Every appliance of the current group receives each deletion.
        RealmList<ApplianceInfoDetailStruct> applianceInfoDetailStructs = RealmQueries.getApplianceListByGroupStruct(app.appManager.applianceGroupInfoStruct);
        idList = new ArrayList<>();
        for (int s = 0; s < deleteArrayList.size(); s++) {
            final ApplianceScheduledInfoStruct infoStruct = realm.where(ApplianceScheduledInfoStruct.class)
                    .equalTo("realmUserID", app.userID).equalTo("realmScheduleID", Long.parseLong(deleteArrayList.get(s))).findFirst();
            if (infoStruct != null) {
                // A detached copy flagged deleted is what the appliances receive; the managed row
                // is flagged inside the transaction below.
                final ApplianceScheduledInfoStruct scheduleEnableStruct = realm.copyFromRealm(infoStruct);
                scheduleEnableStruct.setIsDeleted(1);
                scheduleEnableStruct.setIsUpdated(1);
                final RealmResults<ApplianceScheduleDaysInfoStruct> dayResult = RealmQueries.getScheduledDaysListByScheduleID(realm, app.userID, infoStruct.getRealmScheduleID());
                final RealmResults<ApplianceEventInfoStruct> eventResult = RealmQueries.getScheduledEventsListByScheduleID(realm, app.userID, infoStruct.getRealmScheduleID());

                // A schedule without events is skipped entirely: nothing is written and no round
                // is queued for it.
                if (eventResult != null && eventResult.size() > 0) {
                    final RealmList<ApplianceScheduleDaysInfoStruct> dayList = new RealmList<>();
                    final RealmList<ApplianceEventInfoStruct> eventList = new RealmList<>();
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            if (dayResult != null && dayResult.size() > 0) {
                                for (int i = 0; i < dayResult.size(); i++) {
                                    ApplianceScheduleDaysInfoStruct scheduleDaysInfoStruct = dayResult.get(i);
                                    scheduleDaysInfoStruct.setIsDeleted(1);
                                    scheduleDaysInfoStruct.setIsUpdated(1);
                                    realm.copyToRealmOrUpdate(scheduleDaysInfoStruct);
                                    dayList.add(realm.copyFromRealm(scheduleDaysInfoStruct));
                                }
                            }

                            for (int e = 0; e < eventResult.size(); e++) {
                                ApplianceEventInfoStruct eventInfoStruct = eventResult.get(e);
                                // newEnableStatus records whether the event had reached the
                                // device: 1 when its device sync had failed, 0 otherwise.
                                if (eventInfoStruct.getIsDeviceSync() == app.appManager.syncDeviceDataFailure) {
                                    eventInfoStruct.setNewEnableStatus(1);
                                } else {
                                    eventInfoStruct.setNewEnableStatus(0);
                                }
                                eventInfoStruct.setIsDeleted(1);
                                eventInfoStruct.setIsUpdated(1);
                                // Marking device sync as failed keeps the event pending until an
                                // appliance confirms the deletion.
                                eventInfoStruct.setIsDeviceSync(app.appManager.syncDeviceDataFailure);
                                eventInfoStruct.setNewEvent(false);
                                realm.copyToRealmOrUpdate(eventInfoStruct);
                                eventList.add(realm.copyFromRealm(eventInfoStruct));
                                // idList is one list for the whole call, so every round sees the
                                // event ids of all selected schedules.
                                idList.add(eventInfoStruct.getRealmEventID());
                            }
                            // The managed schedule is flagged last, inside the same transaction as
                            // its days and events, so Realm commits them together.
                            infoStruct.setIsUpdated(1);
                            infoStruct.setIsDeleted(1);
                            realm.copyToRealmOrUpdate(infoStruct);
                        }
                    });


                    // Each appliance gets the schedule's deletion as a round of its own, pushed
                    // after the rounds before it.
                    for (int i = 0; i < applianceInfoDetailStructs.size(); i++) {
                        // A detached appliance copy can be used by the ScheduleManager after this
                        // Realm changes or closes.
                        ApplianceInfoDetailStruct applianceInfoDetailStruct = realm.copyFromRealm(applianceInfoDetailStructs.get(i));
                        deleteRoundList.add(new GroupScheduleDetailStruct(app.appManager.applianceGroupInfoStruct, applianceInfoDetailStruct, scheduleEnableStruct, eventList, idList, dayList));

                    }
                }
            }
        }
        // Starts the first round; when none was queued, the dialog closes and the list reloads at
        // the saved scroll position.
        if (!startNextDeleteRound()) {
            app.methods.dismissProgressDialog(app.appManager.progressDialog);
            getScheduleFromRealm(false, false);
        }
    }

    /**
     * Starts a manager for the next waiting deletion, with its appliance's MAC registered as
     * pending. Returns false when none is waiting.
     */
    private boolean startNextDeleteRound() {
        if (deleteRoundList.isEmpty()) {
            return false;
        }
        // Rounds run in the order they were queued; the removed one is the one now being pushed.
        GroupScheduleDetailStruct groupScheduleDetailStruct = deleteRoundList.remove(0);
        new ScheduleManager(getActivity(), groupScheduleDetailStruct, statusCallBack).startPushingEventToDevice(false, true);
        // Registering the MAC makes statusCallBack wait for this appliance's answer before the
        // next round or the final store.
        scheduleDetailHashMap.put(groupScheduleDetailStruct.applianceStruct.getApplianceMacAddress(), groupScheduleDetailStruct);
        return true;
    }

    private boolean parseScheduleByIdResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // An "error" key is checked first and yields false even when "success" is also
            // present; unparsable text also yields false.
            if (jsonObject.has("error")) {
                jsonObject.getJSONObject("error").getString("message");
            } else if (jsonObject.has("success")) {
                jsonObject.getJSONObject("success");
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public String getDayNameByDate(String date) {
        // Parses and re-formats with the same day-name pattern in the default locale; any parse
        // failure returns an empty string.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE");
        try {
            String dayName = simpleDateFormat.format(simpleDateFormat.parse(date));
            return dayName;
        } catch (Exception e) {
            return "";
        }
    }

    public String getDateByDayName(String input, boolean isRequired) {
        String date = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE");
        Calendar c = Calendar.getInstance();
        // Walks from today through the next five days; when a day's short name matches the input,
        // that day's date in dateRequireFormat is returned.
        for (int i = 0; i < 6; i++) {
            String comparable = simpleDateFormat.format(c.getTime());
            if (input.equals(comparable)) {
                date = app.appManager.dateRequireFormat.format(c.getTime());
            }
            c.add(Calendar.DATE, 1);
        }
        return date;
    }

    public boolean isValidDate(String inputDate) {
        Calendar calendar = Calendar.getInstance();
        // The limit is the current moment plus seven days, formatted and parsed back with
        // serverDateTimeFormat.
        calendar.add(Calendar.DATE, 7);
        Date eventDate;
        Date weekDate;
        String expectedDate = app.appManager.serverDateTimeFormat.format(calendar.getTime());
        eventDate = app.methods.covertStringIntoDate(app.appManager.serverDateTimeFormat, expectedDate);
        weekDate = app.methods.covertStringIntoDate(app.appManager.dateRequireFormat, inputDate);
        // Returns true only when the input parses and falls strictly before that limit; an
        // unparsable input gives false.
        if (weekDate != null) {
            if (eventDate.after(weekDate)) {
                return true;
            } else {
                return false;
            }

        }
        return false;
    }

    public void getShareData() {
        // The shared list is emptied first, so an empty preference leaves no schedules.
        app.appManager.scheduledList.clear();
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<ApplianceScheduledInfoStruct>>() {
        }.getType();
        String json = PrefManager.getMyStringPref(getActivity(), "ScheduleArray");
        if (!json.equalsIgnoreCase("")) {
            // Replaces the shared list with schedules decoded from the JSON stored under
            // "ScheduleArray".
            app.appManager.scheduledList = gson.fromJson(json, type);
        }
    }

    public void enableOrDisableSchedule(ApplianceScheduledInfoStruct struct, final int isEnabled, boolean dontChange) {
        // Sets the shared isSynNeedToPause flag in appManager before the push starts.
        app.appManager.isSynNeedToPause = true;
        final ApplianceScheduledInfoStruct scheduledInfoStruct = struct;
        // A new map here forgets answers pending from an earlier push.
        scheduleDetailHashMap = new HashMap<>();
        updatedScheduleStruct = new ApplianceScheduledInfoStruct();
        memoryFull = false;
        final RealmList<ApplianceEventInfoStruct> updateEventInfoList = new RealmList<>();
        final RealmList<ApplianceScheduleDaysInfoStruct> list = new RealmList<>();
        idList = new ArrayList<>();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The passed struct itself becomes updatedScheduleStruct, so updateScheduleAtRealm
                // later writes it again.
                updatedScheduleStruct = scheduledInfoStruct;
                updatedScheduleStruct.setIsUpdated(1);
                updatedScheduleStruct.setScheduleEnable(isEnabled);

                realm.copyToRealmOrUpdate(updatedScheduleStruct);
                RealmResults<ApplianceEventInfoStruct> scheduledEventList = RealmQueries.getScheduledEventsListByScheduleID(realm, app.userID, updatedScheduleStruct.getRealmScheduleID());
                // Each event is flagged updated and not deleted and takes the new enable state, so
                // the appliances apply the change.
                for (int p = 0; p < scheduledEventList.size(); p++) {
                    ApplianceEventInfoStruct infoStruct = scheduledEventList.get(p);
                    infoStruct.setIsUpdated(1);
                    infoStruct.setIsDeleted(0);
                    infoStruct.setNewEnableStatus(isEnabled);
                    // An event whose serial is -1 is sent as a new event; any other serial is sent
                    // as an update.
                    if (infoStruct.getEventSN() == -1) {
                        infoStruct.setNewEvent(true);
                    } else {
                        infoStruct.setNewEvent(false);
                    }
                    // Marked unsynced so the device tick stays hidden until an appliance confirms.
                    infoStruct.setIsDeviceSync(app.appManager.syncDeviceDataFailure);
                    updateEventInfoList.add(realm.copyFromRealm(infoStruct));
                    idList.add(infoStruct.getRealmEventID());
                    realm.copyToRealmOrUpdate(infoStruct);
                }

            }
        });

        // With dontChange the change stays in Realm only: no dialog, no appliance push and no
        // reload.
        if (!dontChange) {
            app.appManager.progressDialog = ProgressDialog.show(getActivity(), "Please wait", "Updating Schedule...", false, false);

            // Only date-mode schedules send their stored dates along with the events.
            if (updatedScheduleStruct.getScheduleMode() == app.appManager.SCHEDULE_MODE_DATE) {
                RealmResults<ApplianceScheduleDaysInfoStruct> applianceScheduleDaysInfoStructs = RealmQueries.getScheduledDaysListByScheduleID(realm, app.userID, updatedScheduleStruct.getRealmScheduleID());
                for (int i = 0; i < applianceScheduleDaysInfoStructs.size(); i++) {
                    list.add(realm.copyFromRealm(applianceScheduleDaysInfoStructs.get(i)));

                }
            }
            RealmList<ApplianceInfoDetailStruct> applianceInfoDetailStructs = RealmQueries.getApplianceListByGroupStruct(app.appManager.applianceGroupInfoStruct);

            for (int i = 0; i < applianceInfoDetailStructs.size(); i++) {
                ApplianceInfoDetailStruct applianceInfoDetailStruct = realm.copyFromRealm(applianceInfoDetailStructs.get(i));
                String key = applianceInfoDetailStruct.getRealmApplianceID() + applianceInfoDetailStruct.getApplianceMacAddress();
                // Each appliance gets its own detached copy of the schedule.
                ApplianceScheduledInfoStruct updatedScheduleStruct1 = realm.copyFromRealm(updatedScheduleStruct);
                GroupScheduleDetailStruct infoStruct = new GroupScheduleDetailStruct(app.appManager.applianceGroupInfoStruct, applianceInfoDetailStruct, updatedScheduleStruct1, updateEventInfoList, idList, list);
                ScheduleManager scheduleManager = new ScheduleManager(getActivity(), infoStruct, statusCallBack);
                scheduleManager.startPushingEventToDevice(false, true);
                // Keyed by MAC, so statusCallBack can clear this appliance when its answer
                // arrives.
                scheduleDetailHashMap.put(applianceInfoDetailStruct.getApplianceMacAddress(), infoStruct);
            }
            // A group with no appliances gets no answers, so the store, reload and sync happen
            // here at once.
            if (applianceInfoDetailStructs.size() == 0) {
                updateScheduleAtRealm();
                if (app.appManager.isWiFiAvaible) {
                    makeSyncScheduleDataCall();
                }
            }
        }

    }

    private void makeScheduleIsEnableCall(int scheduleId, int scheduleStatus) {
        // A zero schedule id does nothing; otherwise the URL, the schedule_id and schedule_status
        // parameters and a response callback are built.
        if (scheduleId != 0) {
            String url = AppManager.baseURL + "services/devices/set-schedule-status?token=";
            RequestParams params = new RequestParams();
            params.put("schedule_id", scheduleId);
            params.put("schedule_status", scheduleStatus);
            new OnJSONResponseCallback() {
                @Override
                public void onResponseFetched(int status, String response) {
                    // Status 1 parses the reply; any other status shows the reply text in a
                    // failure dialog.
                    if (status == 1) {
                        parseScheduleByIdResponse(response);
                    } else {
                        app.methods.showDialog(getActivity(), "Failure", response, false);
                    }
                }
            };
        }
    }

    private void makeSyncGroupCall() {
        OnStatusCallBack callBack = new OnStatusCallBack() {
            @Override
            public void onStatusFetched(boolean status) {
                // On a successful user-data sync the schedule sync follows; on failure the local
                // store and reload happen instead.
                if (status) {
                    makeSyncScheduleDataCall();
                } else {
                    updateScheduleAtRealm();
                }
            }
        };
        app.serverCalls.makeSyncUserDataCall(getActivity(), callBack, null, false, false);
    }

    private void makeSyncScheduleDataCall() {
        // Cancelling the pending run makes repeated requests collapse. Example: requests 2 seconds
        // apart give one sync, 5 seconds after the second.
        if (syncHandler != null && syncRunnable != null) {
            syncHandler.removeCallbacks(syncRunnable);
        }
        // The sync runs five seconds after the latest request; a pending earlier request is dropped
        syncRunnable = new Runnable() {
            @Override
            public void run() {
                // isSyncData stays set while a request is in flight, and runs that fire meanwhile
                // return here at once. It is cleared when the response arrives.
                if (isSyncData)
                    return;
                isSyncData = true;
                // The JSON is built when the runnable fires, not when the sync was requested, so
                // it holds the Realm state at that moment.
                app.appManager.scheduleSyncJson = app.methods.createScheduleSyncJSON(app.userID, false).toString();
                String url = AppManager.baseURL + "services/sync/sync-schedules?token=";
                RequestParams params = new RequestParams();
                params.put("schedules", app.appManager.scheduleSyncJson);
                OnJSONResponseCallback callback = new OnJSONResponseCallback() {
                    @Override
                    public void onResponseFetched(int status, String response) {
                        // Only status 1 stores the server's schedules; isSyncData is cleared
                        // either way so the next sync can start.
                        if (status == 1) {
                            app.parsingCalls.parseGetAllScheduleCallResponse(getActivity(), response, app.userID);
                        }
                        isSyncData = false;
                    }
                };
                app.serverCalls.checkTokenExpirationAndMakeCall(client, callback, getActivity(), null, url, params);
            }
        };
        // Delay in milliseconds.
        syncHandler.postDelayed(syncRunnable, 5000L);
    }

    private void startSyncingSchedule() {
        // The dialog closes in updateScheduleAtRealm once every appliance has answered.
        app.appManager.progressDialog = ProgressDialog.show(getActivity(), "Please wait...", "Schedule Syncing");
        RealmList<ApplianceInfoDetailStruct> applianceInfoDetailStructs = RealmQueries.getApplianceListByGroupStruct(app.appManager.applianceGroupInfoStruct);
        for (int i = 0; i < applianceInfoDetailStructs.size(); i++) {
            ApplianceInfoDetailStruct applianceInfoDetailStruct = realm.copyFromRealm(applianceInfoDetailStructs.get(i));
            // Each appliance gets its own manager, started with true as the first argument, unlike
            // the toggle and delete pushes.
            new ScheduleManager(getActivity(), applianceInfoDetailStruct, statusCallBack).startPushingEventToDevice(true, true);
            // An empty struct is enough here: the map only has to hold the MAC so statusCallBack
            // counts this appliance as pending. The map is not cleared first, so keys still
            // pending from an earlier push are also awaited.
            scheduleDetailHashMap.put(applianceInfoDetailStruct.getApplianceMacAddress(), new GroupScheduleDetailStruct());
        }
        // No appliances means no answers will come, so the dialog is closed here.
        if (applianceInfoDetailStructs.size() == 0) {
            app.methods.dismissProgressDialog(app.appManager.progressDialog);
        }
    }
}
