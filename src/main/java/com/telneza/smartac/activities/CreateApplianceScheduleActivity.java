/*
 * Builds a screen for composing a timed schedule for the current appliance group, then saves it to
 * the Realm database, pushes it to each appliance in the group and syncs it to the server.
 * onCreate gathers the views into a CreateScheduleHolder, loads the group and its appliances, and
 * adds one event row. The user then picks days by checkbox or dates by picker, and adds up to five
 * event rows. Saving reads every row into event and day records, starts one ScheduleManager per
 * appliance with a shared detail struct, and waits for each appliance's completion callback before
 * writing the schedule to Realm. After that, with Wi-Fi the group and schedules are synced to the
 * server before the activity closes; without it the activity closes, after a connection error
 * dialog in one case.
 */
package com.telneza.smartac.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.curiologix.pelirlib.IRManager;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.telneza.smartac.R;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.AppManager;
import com.telneza.smartac.common.BaseActivity;
import com.telneza.smartac.common.GroupManger.ScheduleManager;
import com.telneza.smartac.common.SocketConnections.CommandSenderManager;
import com.telneza.smartac.interfaces.OnAcValueDialogResponseCallBack;
import com.telneza.smartac.interfaces.OnCompleteStatusCallBack;
import com.telneza.smartac.interfaces.OnJSONResponseCallback;
import com.telneza.smartac.interfaces.OnStatusCallBack;
import com.telneza.smartac.interfaces.OnWebAndTcpSocketCallBack;
import com.telneza.smartac.model.ApplianceEventInfoStruct;
import com.telneza.smartac.model.ApplianceGroupInfoStruct;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;
import com.telneza.smartac.model.ApplianceScheduleDaysInfoStruct;
import com.telneza.smartac.model.ApplianceScheduledInfoStruct;
import com.telneza.smartac.model.GroupScheduleDetailStruct;
import com.telneza.smartac.model.ModesValuesIndexStruct;
import com.telneza.smartac.realm.common.RealmQueries;
import com.telneza.smartac.realm.common.RealmUtils;
import com.telneza.smartac.realm.struct.CommandsHeaderStruct;
import com.sevenheaven.iosswitch.ShSwitchView;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Registers itself as the click listener for all fixed controls and routes each click through
 * performOnClickAction; per-row controls get their own anonymous listeners.
 */
public class CreateApplianceScheduleActivity extends BaseActivity implements View.OnClickListener {
    Activity mActivity = this;

    private MyApplication app;
    private CreateScheduleHolder holder;
    private AsyncHttpClient client;
    /**
     * Opened in initActivity and closed in onDestroy; used for the group queries and every
     * schedule write.
     */
    private Realm realm;
    /**
     * Built in onMessage and shared by every ScheduleManager started in saveData.
     */
    private OnCompleteStatusCallBack statusCallBack;
    /**
     * Keyed by appliance MAC address; holds one entry per appliance still pushing the schedule,
     * and the schedule is written to Realm once the map empties.
     */
    private HashMap<String,GroupScheduleDetailStruct> scheduleDetailHashMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_appliance_schedule);

        // Must run after setContentView, since initScheduleData looks up views by id.
        initActivity();

        app.fontType.overrideFonts(findViewById(android.R.id.content));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        app.methods.finishActivity(mActivity);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The Realm instance opened in initActivity is closed here; the checks skip a null or
        // already closed instance.
        if(realm!=null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registers this activity with the application each time it returns to the foreground,
        // before the connection is reused or started.
        app.setActivity(mActivity);

        makeConnection();
    }

    public void initActivity(){
        // The application and Realm must be set before initScheduleData, which queries the group
        // and its appliances with app.userID and app.groupID.
        app = (MyApplication) getApplication();
        realm = Realm.getDefaultInstance();
        client = new AsyncHttpClient();
        scheduleDetailHashMap = new HashMap<>();
        holder = initScheduleData();

        // Shows the group name loaded by initScheduleData as the screen title.
        holder.scheduleDeviceTittleTV.setText(holder.groupStruct.getGroupName());

        // Creates the completion and socket callbacks; must come before makeConnection in
        // onResume, which hands holder.onWebAndTcpSocketCallBack on.
        onMessage();

        setClickListener();

        // Every schedule starts with one event row, and the delete action never removes the last
        // one.
        addDynamicSettingView();

        app.methods.hideKeyboard(mActivity);
    }

    @Override
    public void onClick(View v) {
        // Closes the keyboard before any click action, including ones that open dialogs.
        app.methods.closeKeyboardState(mActivity);
        performOnClickAction(v);
    }

    /**
     * Reuses the existing device link when one is up, passing the socket callback to it; otherwise
     * asks the application to start a connection for this group, with false as the last flag.
     */
    public void makeConnection() {
        if(app.isDeviceConnected()){
            app.updateActivity(mActivity, holder.onWebAndTcpSocketCallBack);
        }
        else {
            app.initDeviceConnectionManger(mActivity, holder.onWebAndTcpSocketCallBack, holder.groupStruct, false);
        }
    }

    /**
     * Builds statusCallBack, which counts down per-appliance completions, and the socket callback,
     * whose handlers are all empty here, then registers the latter with the application.
     */
    public void  onMessage(){
        statusCallBack = new OnCompleteStatusCallBack() {
            @Override
            public void OnComplete(String mac, boolean isMemoryFull, int status) {

                // memoryFull only ever turns on; once any appliance reports full memory the flag
                // stays set for the rest of the save.
                if(!holder.memoryFull && isMemoryFull){
                    holder.memoryFull = true;
                }

                // Example: a group of three appliances puts three MACs into the map; the first two
                // callbacks only remove their entry, and the third empties the map and triggers
                // the Realm write with that last status.
                if(scheduleDetailHashMap.containsKey(mac)){
                    scheduleDetailHashMap.remove(mac);
                    if(scheduleDetailHashMap.size() == 0){
                        createScheduleAtRealm(status);
                    }
                }

                else {
                    // A MAC that is not in the map triggers the write at once.
                    createScheduleAtRealm(status);
                }
            }
        };

        holder.onWebAndTcpSocketCallBack = new OnWebAndTcpSocketCallBack() {
            @Override
            public void isConnected(boolean isConnected) {
            }

            @Override
            public void onMessage(String response, boolean isSuccess, String remoteID, String key, String devicePassword) {
            }

            @Override
            public void onProgress(String message, int progress) {
            }


        };

        // Registering here as well as in makeConnection keeps the application pointed at this
        // callback.
        app.updateActivity(mActivity, holder.onWebAndTcpSocketCallBack);

        app.updateSyncingUsagePauseStatus(true);
    }

    /**
     * Collects the form into one schedule struct with its event and day lists, checks that days or
     * dates are chosen, and either writes locally when the group has no appliances or starts one
     * push per appliance. The progress dialog shown first is dismissed by the validation alert, by
     * createScheduleAtRealm, or later by the sync calls.
     */
    public void saveData() {

        app.appManager.progressDialog = ProgressDialog.show(mActivity, "Please wait", "Creating Schedule...", false, false);

        // Fresh struct and lists on each save, so a second save after a validation alert starts
        // from scratch.
        holder.scheduledStruct = new ApplianceScheduledInfoStruct();
        holder.eventInfoList = new RealmList<>();
        holder.scheduleDaysList = new RealmList<>();

        // Base IDs for the schedule, its events and its days; event and day IDs are then counted
        // up from their bases, one per row.
        long scheduleRealmID = app.getRealmID();
        long eventRealmID = app.getRealmID();
        long dayRealmID = app.getRealmID();
        app.getRealmID();

        holder.scheduledStruct.setRealmScheduleID(scheduleRealmID);
        holder.scheduledStruct.setRealmGroupID(holder.groupStruct.getRealmGroupID());
        holder.scheduledStruct.setServerGroupID(holder.groupStruct.getServerGroupID());
        holder.scheduledStruct.setRealmUserID(app.userID);
        // The schedule timestamp is stored in seconds, while each event below stores milliseconds.
        holder.scheduledStruct.setTimeStamp(app.methods.getCurrentTimeStampInMillis() / 1000);
        holder.scheduledStruct.setScheduleName(holder.scheduleNameET.getText().toString());
        // The event count equals the number of rows in the events container, one to five.
        holder.scheduledStruct.setTotalEvents(holder.eventsViewLL.getChildCount());

        for(int i = 0; i < holder.eventsViewLL.getChildCount(); i++) {
            ApplianceEventInfoStruct eventInfoStruct = new ApplianceEventInfoStruct();

            // Each row view carries its EventHolder as its tag, set in addDynamicSettingView.
            EventHolder eventHolder = (EventHolder) holder.eventsViewLL.getChildAt(i).getTag();

            eventInfoStruct.setRealmEventID(eventRealmID);
            eventInfoStruct.setRealmScheduleID(scheduleRealmID);
            eventInfoStruct.setRealmUserID(app.userID);
            eventInfoStruct.setNewEvent(true);
            eventInfoStruct.setDeviceScheduleID(holder.scheduledStruct.getDeviceScheduleID());
            eventInfoStruct.setTimeStamp(app.methods.getCurrentTimeStampInMillis());

            // eventTimeStr is hour:minute:second text; example "09:00:00" splits into hour 9 and
            // minute 0. Integer.parseInt throws if a part is not numeric.
            String[] dateStringArray = eventHolder.eventTimeStr.split(":");
            eventInfoStruct.setEventHour(Integer.parseInt(dateStringArray[0]));
            eventInfoStruct.setEventMinute(Integer.parseInt(dateStringArray[1]));
            // Seconds are always stored as 30, whatever time was picked.
            eventInfoStruct.setEventSec(30);

            // Mode, temperature and fan speed are read back from the row's labels only when the
            // row's toggle is on; an off event stores just the power value.
            if (eventHolder.eventToggle.isOn()) {

                // findIndex maps the label text back to its position in the option array.
                eventInfoStruct.setEventMode(findIndex(app.appManager.modeOptionList, eventHolder.eventModeNameTV.getText().toString()));
                // The temperature label holds the plain number, such as "24", set by the value
                // picker as index plus 16.
                eventInfoStruct.setEventTemp(Integer.parseInt(eventHolder.eventTempTV.getText().toString()));
                eventInfoStruct.setEventFanSpeed(findIndex(app.appManager.fanSpeedOptionList, eventHolder.eventFanSpeedTV.getText().toString()));
                eventInfoStruct.setEventSwingStatus(app.appManager.autoSwing);
                eventInfoStruct.setEventPower(app.appManager.ON);
            }
            else {
                eventInfoStruct.setEventPower(app.appManager.OFF);
            }
            holder.eventInfoList.add(eventInfoStruct);
            eventRealmID++;
        }

        boolean hasDate = false;

        // Always creates exactly five date records, filling the first ones from the date rows and
        // leaving the rest with empty strings; example: two picked dates give two formatted
        // strings and three empty ones. Date rows beyond the fifth are not read.
        for(int i = 0; i < 5; i++) {
            String dateString = "";
            if(i < holder.byDateParentLL.getChildCount()) {
                View view = holder.byDateParentLL.getChildAt(i);
                TextView dateTV = (TextView) view.findViewById(R.id.dateTV);
                String date = dateTV.getText().toString();
                // Each shown date is converted from the display format to the server format before
                // storing.
                dateString = app.methods.getRequiredDateFormat(app.appManager.dateRequireFormat, app.appManager.serverDateFormat, date);
                hasDate = true;
            }

            ApplianceScheduleDaysInfoStruct dateInfoStruct = new ApplianceScheduleDaysInfoStruct();
            dateInfoStruct.setRealmDayID(dayRealmID);
            dateInfoStruct.setRealmScheduleID(scheduleRealmID);
            dateInfoStruct.setRealmUserID(app.userID);
            dateInfoStruct.setEventDateStr(dateString);
            holder.scheduleDaysList.add(dateInfoStruct);

            // Date mode is set here as the default; the day check below replaces the mode when
            // days are ticked.
            holder.scheduledStruct.setScheduleByDayOrDate(app.appManager.SCHEDULE_BY_DATE);
            holder.scheduledStruct.setScheduleMode(app.appManager.SCHEDULE_MODE_DATE);

            dayRealmID++;
        }

        // totalSelectedDays is the running count kept by the checkbox clicks; 1 to 7 selects day
        // mode, repeating or single depending on repeatCB.
        if (holder.totalSelectedDays > 0 && holder.totalSelectedDays <= 7) {
            if (holder.repeatCB.isChecked()) {
                holder.scheduledStruct.setScheduleMode(app.appManager.SCHEDULE_MODE_DAY_REPEAT);
            } else {
                holder.scheduledStruct.setScheduleMode(app.appManager.SCHEDULE_MODE_DAY);
            }

            // Sets the week bitmask on scheduledStruct from the ticked day boxes.
            getDaysList(scheduleRealmID);

        } else {
            // With no days ticked the week mask is zero, which the check below reports in by-day
            // mode.
            holder.scheduledStruct.setScheduleWeek(0);
        }

        // Reads as (by date and no date rows) or (by day and week mask zero); example: by day with
        // no boxes ticked gives mask 0, so the alert is shown, the progress dialog is dismissed
        // and nothing is saved.
        if(!holder.isByDay && !hasDate || holder.isByDay && holder.scheduledStruct.getScheduleWeek() == 0) {
            app.methods.dismissProgressDialog(app.appManager.progressDialog);
            app.methods.showDialog(mActivity, "Alert Message!", "Please add schedule Day OR Date.", false);
        }
        else{
            // With no appliances there is nothing to push, so events are written here and the
            // schedule write follows at once with the success status.
            if(holder.applianceList.size() == 0) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.copyToRealmOrUpdate(holder.eventInfoList);
                    }
                });
                createScheduleAtRealm(app.appManager.syncDeviceDataSuccessfully);
            }
            // One ScheduleManager per appliance; all share the same schedule, event and day
            // objects through their detail structs.
            for(int i = 0; i < holder.applianceList.size(); i++) {
                ApplianceInfoDetailStruct infoDetailStruct = holder.applianceList.get(i);

                GroupScheduleDetailStruct detailStruct = new GroupScheduleDetailStruct(holder.groupStruct,
                        infoDetailStruct, holder.scheduledStruct, holder.eventInfoList, new ArrayList<Long>(),
                        holder.scheduleDaysList);

                ScheduleManager manager = new ScheduleManager(mActivity, detailStruct, statusCallBack);
                manager.startPushingEventToDevice(false, true);

                // This MAC entry is what statusCallBack removes when that appliance reports
                // completion.
                scheduleDetailHashMap.put(infoDetailStruct.getApplianceMacAddress(), detailStruct);
            }
        }
    }

    /**
     * Writes the schedule record, plus its date records when the mode is date mode; in day mode no
     * day records are written here. Then ends the progress dialog and, if any appliance reported
     * full memory, shows a notice before continuing with takeFinalAction.
     */
    public void createScheduleAtRealm(final int repeatValue){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(holder.scheduledStruct);
                if(holder.scheduledStruct.getScheduleMode() == app.appManager.SCHEDULE_MODE_DATE) {
                    for (int i = 0; i < holder.scheduleDaysList.size(); i++) {
                        realm.copyToRealmOrUpdate(holder.scheduleDaysList.get(i));
                    }
                }
            }
        });

        app.methods.dismissProgressDialog(app.appManager.progressDialog);

        if(holder.memoryFull){
            // The dialog's result is ignored; takeFinalAction runs whichever way it is closed.
            OnStatusCallBack statusCallBack = new OnStatusCallBack() {
                @Override
                public void onStatusFetched(boolean status) {
                    takeFinalAction(repeatValue);
                }
            };
            app.methods.showCustomDialog(mActivity, statusCallBack, getString(R.string.memory_full), getString(R.string.memory_full_detail));
        }
        else {
            takeFinalAction(repeatValue);
        }
    }

    /**
     * messageSendingCount is the last status passed through createScheduleAtRealm. With Wi-Fi the
     * server sync chain runs and finishes the activity; without it, a status of 1 with no memory
     * warning shows the connection error dialog leading to MainActivity, and anything else just
     * finishes.
     */
    private void takeFinalAction(int messageSendingCount){
        if (app.appManager.isWiFiAvaible) {
            // A new progress dialog covers both sync calls; the sync callbacks dismiss it.
            app.appManager.progressDialog = ProgressDialog.show(mActivity, "Please wait", "Sync To Cloud...", false, false);
            makeSyncGroupCall();		// to sync group data to server
        }
        else {
            if(!holder.memoryFull && messageSendingCount == 1) {
                app.methods.showDialog(mActivity, MainActivity.class, "Connection Error", getString(R.string.toast1), "OK", app.appManager.FINISH_CURRENT_ACTIVITY);
            }
            else {
                app.methods.finishActivity(mActivity);
            }
        }
    }

    /**
     * First step of the server sync: on success the schedule sync follows, on failure the dialog
     * is dismissed and the activity finishes without syncing schedules.
     */
    private void makeSyncGroupCall(){
        OnStatusCallBack callBack = new OnStatusCallBack() {
            @Override
            public void onStatusFetched(boolean status) {
                if(status) {
                    makeSyncScheduleDataCall();
                }else{
                    app.methods.dismissProgressDialog(app.appManager.progressDialog);
                    app.methods.finishActivity(mActivity);
                }
            }
        };
        app.serverCalls.makeSyncUserDataCall(mActivity, callBack, null, false, false);
    }

    /**
     * Sends the user's schedules as one JSON string in the schedules form field to the sync
     * endpoint.
     */
    private void makeSyncScheduleDataCall(){
        // The JSON is also kept in appManager.scheduleSyncJson.
        app.appManager.scheduleSyncJson = app.methods.createScheduleSyncJSON(app.userID, false).toString();

        String URL = AppManager.baseURL+"services/sync/sync-schedules?token=";

        RequestParams params = new RequestParams();
        params.put("schedules", app.appManager.scheduleSyncJson);

        OnJSONResponseCallback callBack = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int status, String response) {
                // Only status 1 is parsed into local data; the dialog is dismissed and the
                // activity finishes whatever the status.
                if(status == 1) {
                    app.parsingCalls.parseGetAllScheduleCallResponse(mActivity, response, app.userID);
                }

                app.methods.dismissProgressDialog(app.appManager.progressDialog);
                app.methods.finishActivity(mActivity);
            }
        };
        app.serverCalls.checkTokenExpirationAndMakeCall(client, callBack, mActivity, null, URL, params);
    }

    /**
     * Builds one day record per ticked checkbox, Monday to Sunday, and sums each day's bit into a
     * week mask stored on scheduledStruct. Bits: Mon 1, Tue 2, Wed 4, Thu 8, Fri 16, Sat 32, Sun
     * 64, written as hex literals; example: Mon, Wed and Fri give 1 + 4 + 16 = 21, and all seven
     * give 127.
     */
    public RealmList<ApplianceScheduleDaysInfoStruct> getDaysList(long scheduleID) {
        // Day record IDs come from RealmUtils.getRealmID and count up by one for each ticked day.
        long masterID = RealmUtils.getRealmID();
        RealmList<ApplianceScheduleDaysInfoStruct> list = new RealmList<>();

        app.methods.getCurrentDateStr(app.appManager.dayMDateFormat);
        int i = 0;

        if (holder.monCB.isChecked()) {
            i += Integer.parseInt("1", 16);

            ApplianceScheduleDaysInfoStruct scheduleDaysInfoStruct = new ApplianceScheduleDaysInfoStruct();
            scheduleDaysInfoStruct.setDayName("Mon");
            scheduleDaysInfoStruct.setRealmDayID(masterID);
            scheduleDaysInfoStruct.setRealmUserID(app.userID);
            scheduleDaysInfoStruct.setRealmScheduleID(scheduleID);
            list.add(scheduleDaysInfoStruct);
            masterID++;
        }

        if (holder.tueCB.isChecked()) {
            i += Integer.parseInt("2", 16);

            ApplianceScheduleDaysInfoStruct scheduleDaysInfoStruct = new ApplianceScheduleDaysInfoStruct();
            scheduleDaysInfoStruct.setDayName("Tue");
            scheduleDaysInfoStruct.setRealmDayID(masterID);
            scheduleDaysInfoStruct.setRealmUserID(app.userID);
            scheduleDaysInfoStruct.setRealmScheduleID(scheduleID);
            list.add(scheduleDaysInfoStruct);
            masterID++;
        }

        if (holder.wedCB.isChecked()) {
            i += Integer.parseInt("4", 16);

            ApplianceScheduleDaysInfoStruct scheduleDaysInfoStruct = new ApplianceScheduleDaysInfoStruct();
            scheduleDaysInfoStruct.setDayName("Wed");
            scheduleDaysInfoStruct.setRealmDayID(masterID);
            scheduleDaysInfoStruct.setRealmUserID(app.userID);
            scheduleDaysInfoStruct.setRealmScheduleID(scheduleID);
            list.add(scheduleDaysInfoStruct);
            masterID++;
        }

        if (holder.thuCB.isChecked()) {
            i += Integer.parseInt("8", 16);

            ApplianceScheduleDaysInfoStruct scheduleDaysInfoStruct = new ApplianceScheduleDaysInfoStruct();
            scheduleDaysInfoStruct.setDayName("Thu");
            scheduleDaysInfoStruct.setRealmDayID(masterID);
            scheduleDaysInfoStruct.setRealmUserID(app.userID);
            scheduleDaysInfoStruct.setRealmScheduleID(scheduleID);
            list.add(scheduleDaysInfoStruct);
            masterID++;
        }

        if (holder.friCB.isChecked()) {
            i += Integer.parseInt("10", 16);

            ApplianceScheduleDaysInfoStruct scheduleDaysInfoStruct = new ApplianceScheduleDaysInfoStruct();
            scheduleDaysInfoStruct.setDayName("Fri");
            scheduleDaysInfoStruct.setRealmDayID(masterID);
            scheduleDaysInfoStruct.setRealmUserID(app.userID);
            scheduleDaysInfoStruct.setRealmScheduleID(scheduleID);
            list.add(scheduleDaysInfoStruct);
            masterID++;
        }

        if (holder.satCB.isChecked()) {
            i += Integer.parseInt("20", 16);

            ApplianceScheduleDaysInfoStruct scheduleDaysInfoStruct = new ApplianceScheduleDaysInfoStruct();
            scheduleDaysInfoStruct.setDayName("Sat");
            scheduleDaysInfoStruct.setRealmDayID(masterID);
            scheduleDaysInfoStruct.setRealmUserID(app.userID);
            scheduleDaysInfoStruct.setRealmScheduleID(scheduleID);
            list.add(scheduleDaysInfoStruct);
            masterID++;
        }

        if (holder.sunCB.isChecked()) {
            i += Integer.parseInt("40", 16);

            ApplianceScheduleDaysInfoStruct scheduleDaysInfoStruct = new ApplianceScheduleDaysInfoStruct();
            scheduleDaysInfoStruct.setDayName("Sun");
            scheduleDaysInfoStruct.setRealmDayID(masterID);
            scheduleDaysInfoStruct.setRealmUserID(app.userID);
            scheduleDaysInfoStruct.setRealmScheduleID(scheduleID);
            list.add(scheduleDaysInfoStruct);
        }

        // A zero mask means no day is ticked; saveData treats it as a missing day in by-day mode.
        if (i != 0) {
            Integer.toHexString(i);
            holder.scheduledStruct.setScheduleWeek(i);
        } else {
            holder.scheduledStruct.setScheduleWeek(0);
        }

        return list;
    }

    /**
     * Every fixed control shares this activity as its listener; performOnClickAction tells them
     * apart by identity.
     */
    public void setClickListener(){
        holder.backLL.setOnClickListener(this);
        holder.scheduleDeviceTittleTV.setOnClickListener(this);
        holder.addDateLL.setOnClickListener(this);
        holder.byDayTV.setOnClickListener(this);
        holder.byDateTV.setOnClickListener(this);
        holder.addEventLL.setOnClickListener(this);
        holder.eventsViewLL.setOnClickListener(this);
        holder.saveLL.setOnClickListener(this);
        holder.delLL.setOnClickListener(this);
        holder.selectAllCB.setOnClickListener(this);
        holder.repeatCB.setOnClickListener(this);
        holder.monCB.setOnClickListener(this);
        holder.tueCB.setOnClickListener(this);
        holder.wedCB.setOnClickListener(this);
        holder.thuCB.setOnClickListener(this);
        holder.friCB.setOnClickListener(this);
        holder.satCB.setOnClickListener(this);
        holder.sunCB.setOnClickListener(this);
    }

    /**
     * Inflates one event row, stores its EventHolder as the row's tag, fills it with defaults and
     * wires its time, toggle, value-picker and long-press handlers before appending it to the
     * events list.
     */
    public void addDynamicSettingView() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.schedule_add_events_item_view, null);

        // A fresh struct supplies the default mode, temperature, fan speed and power shown in the
        // new row.
        final ApplianceEventInfoStruct struct = new ApplianceEventInfoStruct();
        final EventHolder eventHolder = initializeData(view);

        app.fontType.overrideFonts(view);
        view.setTag(eventHolder);

        setDefaultDataView(eventHolder, struct);

        eventHolder.eventTimeRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnJSONResponseCallback callBack = new OnJSONResponseCallback() {
                    @Override
                    public void onResponseFetched(int status, String response) {
                        Log.e("TimeStr", response);
                        // The callback's response string becomes the time read by saveData, so it
                        // must keep the hour:minute:second shape.
                        eventHolder.eventTimeStr = response;
                    }
                };

                app.appManager.HandleTimeClick(CreateApplianceScheduleActivity.this, callBack, eventHolder.eventTimeTV);
            }
        });

        // Turning the toggle off disables the value row, so values cannot be picked for an off
        // event.
        eventHolder.eventToggle.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                if(isOn){
                    eventHolder.eventValueSelectionLL.setEnabled(true);
                }
                else {
                    eventHolder.eventValueSelectionLL.setEnabled(false);
                }
            }
        });

        eventHolder.eventValueSelectionLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnAcValueDialogResponseCallBack callBack = new OnAcValueDialogResponseCallBack() {
                    @Override
                    public void OnAcValueFetched(ModesValuesIndexStruct indexStruct) {
                        // Power index 0 is treated as on: the toggle, labels and visible panel all
                        // follow the picked values; any other power index shows dashes and the off
                        // label.
                        eventHolder.eventIndexStruct = indexStruct;

                        if(eventHolder.eventIndexStruct.getPowerIndex() == 0) {
                            eventHolder.eventToggle.setOn(true, true);
                            eventHolder.valuesLL.setVisibility(LinearLayout.VISIBLE);
                            eventHolder.dashesLL.setVisibility(LinearLayout.GONE);
                            eventHolder.powerTV.setText(app.appManager.powerOptionList[0]);

                            eventHolder.eventModeNameTV.setText(app.appManager.modeOptionList[eventHolder.eventIndexStruct.getModeIndex()]);
                            eventHolder.eventFanSpeedTV.setText(app.appManager.fanSpeedOptionList[eventHolder.eventIndexStruct.getFanIndex()]);
                            // The temperature label is the picked index plus 16; example: index 8
                            // shows 24.
                            eventHolder.eventTempTV.setText(String.valueOf(eventHolder.eventIndexStruct.getTempIndex() + 16));
                        } else {
                            eventHolder.eventToggle.setOn(false, true);
                            eventHolder.dashesLL.setVisibility(LinearLayout.VISIBLE);
                            eventHolder.valuesLL.setVisibility(LinearLayout.GONE);
                            eventHolder.powerTV.setText(app.appManager.powerOptionList[1]);
                        }
                    }
                };

                // Opens the picker preset with the row's last chosen values; the last argument is
                // 0.
                app.methods.showAcValuePickerDialog(mActivity, eventHolder.eventIndexStruct, callBack, 0);
            }
        });


        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // A long press toggles the row in the delete selection and tints it to show its
                // state.
                EventHolder tag = (EventHolder) v.getTag();

                if(holder.deleteItemViewList.contains(v)) {
                    tag.parentEventLL.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
                    holder.deleteItemViewList.remove(v);
                }
                else {
                    tag.parentEventLL.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.hint_color));
                    holder.deleteItemViewList.add(v);
                }

                // Save is shown while nothing is selected; any selection swaps it for delete.
                if(holder.deleteItemViewList.size() < 1) {
                    holder.saveLL.setVisibility(View.VISIBLE);
                    holder.delLL.setVisibility(View.GONE);
                }
                else if(holder.deleteItemViewList.size() > 0){
                    holder.saveLL.setVisibility(View.GONE);
                    holder.delLL.setVisibility(View.VISIBLE);
                }

                // Returns false, leaving the long press unconsumed.
                return false;
            }
        });

        holder.eventsViewLL.addView(view);
    }

    /**
     * Adds one removable date row; each row's delete icon removes only its own view. saveData
     * reads at most the first five rows.
     */
    public void addDateViewDynamically(String dateStr) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.date_layout, null);
        TextView dateTV = (TextView) view.findViewById(R.id.dateTV);
        ImageView delIV = (ImageView) view.findViewById(R.id.delIV);

        dateTV.setText(dateStr);
        delIV.setVisibility(View.VISIBLE);

        delIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.byDateParentLL.removeView(view);
            }
        });

        holder.byDateParentLL.addView(view);
        holder.byDateParentLL.invalidate();
    }

    /**
     * Sets all seven day boxes; setChecked does not fire their click listeners, so
     * totalSelectedDays is kept by the callers.
     */
    public void refreshCheckBoxViews(boolean status) {
        holder.monCB.setChecked(status);
        holder.tueCB.setChecked(status);
        holder.wedCB.setChecked(status);
        holder.thuCB.setChecked(status);
        holder.friCB.setChecked(status);
        holder.satCB.setChecked(status);
        holder.sunCB.setChecked(status);
    }

    /**
     * Opens a date picker preset to today.
     */
    public void datePickerDialog() {

        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog.OnDateSetListener callBack = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // A date row is added only while the picker view is still shown.
                if (view.isShown()) {
                    addDateViewDynamically(app.methods.getDateWithRequiredFormat(year, monthOfYear, dayOfMonth));
                }
            }
        };

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, callBack, year, month, day);
        datePickerDialog.show();
    }

    /**
     * Looks up every control of one event row by id inside the given row view.
     */
    public EventHolder initializeData(View v){
        EventHolder holder = new EventHolder();

        holder.parentEventLL = (LinearLayout) v.findViewById(R.id.parentEventLL);
        holder.eventTimeRL = (LinearLayout) v.findViewById(R.id.eventTimeRL);
        holder.eventToggle = (ShSwitchView) v.findViewById(R.id.eventToggle);
        holder.eventValueSelectionLL = (LinearLayout) v.findViewById(R.id.eventValueSelectionLL);
        holder.dashesLL = (LinearLayout) v.findViewById(R.id.dashesLL);
        holder.valuesLL = (LinearLayout) v.findViewById(R.id.valuesLL);
        holder.powerTV = (TextView) v.findViewById(R.id.powerTV);
        holder.eventModeNameTV = (TextView) v.findViewById(R.id.eventModeNameTV);
        holder.eventTempTV = (TextView) v.findViewById(R.id.eventTempTV);
        holder.eventFanSpeedTV = (TextView) v.findViewById(R.id.eventFanSpeedTV);
        holder.eventSwingStatusTV = (TextView) v.findViewById(R.id.eventSwingStatusTV);
        holder.eventTimeTV = (TextView) v.findViewById(R.id.eventTimeTV);

        return holder;
    }

    /**
     * Fills a new row from the given struct and the current time. The label shows the time from
     * getCurrentDateStr in display format, while eventTimeStr, the value saved later, is taken
     * from getCurrentGMTDateStr in the server format.
     */
    public void setDefaultDataView(EventHolder eventHolder, ApplianceEventInfoStruct struct){
        String dateTime = app.methods.getCurrentDateStr(app.appManager.serverTimeFormat);
        eventHolder.eventTimeStr = app.methods.getCurrentGMTDateStr(app.appManager.serverTimeFormat);
        eventHolder.eventTimeTV.setText(app.appManager.getRequiredDateFormat(app.appManager.serverTimeFormat, app.appManager.timeFormat, dateTime));

        // The struct's mode and fan speed values are reduced by one before indexing the option
        // lists; example: fan speed 1 shows fanSpeedOptionList[0].
        eventHolder.eventModeNameTV.setText(app.appManager.getModeOption(struct.getEventMode()-1));
        eventHolder.eventTempTV.setText(""+struct.getEventTemp());
        eventHolder.eventFanSpeedTV.setText(app.appManager.fanSpeedOptionList[struct.getEventFanSpeed()-1]);

        // Power compared against appManager.ON decides whether values or dashes are shown.
        if(struct.getEventPower() == app.appManager.ON){
            eventHolder.eventToggle.setOn(true, true);
            eventHolder.valuesLL.setVisibility(LinearLayout.VISIBLE);
            eventHolder.dashesLL.setVisibility(LinearLayout.GONE);
        }
        else {
            eventHolder.eventToggle.setOn(false, true);
            eventHolder.dashesLL.setVisibility(LinearLayout.VISIBLE);
            eventHolder.valuesLL.setVisibility(LinearLayout.GONE);
        }
    }

    /**
     * Returns the index of the last entry equal to status, or 1 when none matches; example: with
     * options {A, B, C}, B gives 1, C gives 2 and an unknown label also gives 1.
     */
    public int findIndex(CharSequence[] arr, String status) {

        int modeIndex = 1;

        for(int i = 0; i < arr.length; i++) {
            if(arr[i].equals(status)) {
                modeIndex = i;
            }
        }

        return modeIndex;
    }

    /**
     * Collects the screen's views and loads the group and its appliances from Realm; requires
     * realm and app to be set, and starts in by-day mode with no days counted.
     */
    public CreateApplianceScheduleActivity.CreateScheduleHolder initScheduleData(){
        CreateApplianceScheduleActivity.CreateScheduleHolder holder = new CreateScheduleHolder();

        holder.backLL = (LinearLayout) findViewById(R.id.backLL);
        holder.byDateParentLL = (LinearLayout) findViewById(R.id.byDateParentLL);
        holder.addDateLL = (LinearLayout) findViewById(R.id.addDateLL);
        holder.addEventLL = (LinearLayout) findViewById(R.id.addEventLL);
        holder.eventsViewLL = (LinearLayout) findViewById(R.id.eventsViewLL);
        holder.byDayParentLL = (LinearLayout) findViewById(R.id.byDayParentLL);
        holder.saveLL = (LinearLayout) findViewById(R.id.saveLL);
        holder.delLL = (LinearLayout) findViewById(R.id.delLL);
        holder.selectAllCB = (AppCompatCheckBox) findViewById(R.id.selectAllCB);
        holder.repeatCB = (AppCompatCheckBox) findViewById(R.id.repeatCB);
        holder.monCB = (AppCompatCheckBox) findViewById(R.id.monCB);
        holder.tueCB = (AppCompatCheckBox) findViewById(R.id.tueCB);
        holder.wedCB = (AppCompatCheckBox) findViewById(R.id.wedCB);
        holder.thuCB = (AppCompatCheckBox) findViewById(R.id.thuCB);
        holder.friCB = (AppCompatCheckBox) findViewById(R.id.friCB);
        holder.satCB = (AppCompatCheckBox) findViewById(R.id.satCB);
        holder.sunCB = (AppCompatCheckBox) findViewById(R.id.sunCB);
        holder.scheduleDeviceTittleTV = (TextView) findViewById(R.id.scheduleDeviceTittleTV);
        holder.byDayTV = (TextView) findViewById(R.id.byDayTV);
        holder.byDateTV = (TextView) findViewById(R.id.byDateTV);
        holder.scheduleNameET = (EditText) findViewById(R.id.scheduleNameET);
        holder.byDateParentSV = (ScrollView) findViewById(R.id.byDateParentSV);

        holder.irManager = new IRManager();
        holder.client = new AsyncHttpClient();
        holder.deleteItemViewList = new ArrayList<>();

        holder.totalSelectedDays = 0;
        holder.isByDay = true;
        holder.commandHandlerTimeout = 5000;

        // Both queries use the user and group IDs held by the application.
        holder.groupStruct = RealmQueries.getGroupsStructByGroupID(realm, app.userID, app.groupID);
        holder.applianceList = RealmQueries.getApplianceListByGroupID(realm, app.userID, app.groupID);

        return holder;
    }

    /**
     * Dispatches a click by comparing the view with each stored control in turn.
     */
    private void performOnClickAction(View v){
        if(v.equals(holder.backLL)){
            app.methods.finishActivity(mActivity);
        }
        else if(v.equals(holder.addDateLL)) {
            datePickerDialog();
        }

        else if(v.equals(holder.byDayTV)) {
            // Switching to by-day clears any picked dates, resets the day and repeat boxes and
            // swaps the tab styling; a click on the tab already active does nothing.
            if(!holder.isByDay) {
                holder.byDateParentLL.removeAllViews();
                holder.isByDay = true;
                holder.byDayTV.setBackgroundResource(R.drawable.left_blue_btn);
                holder.byDateTV.setBackgroundResource(R.drawable.right_white_btn);
                holder.byDayTV.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                holder.byDateTV.setTextColor(ContextCompat.getColor(mActivity, R.color.dark_blue));
                holder.byDateParentSV.setVisibility(ScrollView.GONE);
                holder.byDayParentLL.setVisibility(LinearLayout.VISIBLE);
                holder.selectAllCB.setChecked(false);
                holder.repeatCB.setChecked(false);
                refreshCheckBoxViews(false);
            }
        }

        else if(v.equals(holder.byDateTV)) {
            // Switching to by-date also zeroes totalSelectedDays, since unticking through
            // refreshCheckBoxViews does not update the count.
            if(holder.isByDay) {
                refreshCheckBoxViews(false);
                holder.totalSelectedDays = 0;
                holder.selectAllCB.setChecked(false);
                holder.repeatCB.setChecked(false);
                holder.isByDay = false;
                holder.byDayTV.setBackgroundResource(R.drawable.left_white_btn);
                holder.byDateTV.setBackgroundResource(R.drawable.right_blue_btn);
                holder.byDayTV.setTextColor(ContextCompat.getColor(mActivity, R.color.dark_blue));
                holder.byDateTV.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                holder.byDateParentSV.setVisibility(ScrollView.VISIBLE);
                holder.byDayParentLL.setVisibility(LinearLayout.GONE);
                holder.byDateParentLL.removeAllViews();
            }
        }

        else if(v.equals(holder.addEventLL)) {
            // Caps a schedule at five event rows.
            if (holder.eventsViewLL.getChildCount() >= 5) {
                app.methods.showDialog(mActivity, "Validation Error!", "You cannot add more than 5 event in one schedule!", false);
            } else {
                addDynamicSettingView();
            }
        }
        else if(v.equals(holder.saveLL)) {
            app.methods.hideKeyboard(mActivity);
            // Saving proceeds when a device link is up or the group's connection mode is not
            // direct mode; a blank name stops it with an alert.
            if(app.isDeviceConnected() || app.getConnectionMode(app.appManager.applianceGroupInfoStruct) != app.appManager.DIRECT_MODE) {
                if (!holder.scheduleNameET.getText().toString().equals("")) {
                    saveData();
                } else {
                    app.methods.showDialog(mActivity, "Validation Error", "Please enter name of your Schedule.", false);
                }
            }
            else {
                app.methods.showToast(mActivity, getString(R.string.toast0));
            }
        }
        else if(v.equals(holder.delLL)) {
            // A schedule keeps at least one event: deletion is refused when only one row exists or
            // when every row is selected.
            if (holder.eventsViewLL.getChildCount() == 1) {
                app.methods.showDialog(mActivity, "Validation Error", "Schedule must have at least one event", false);
            }
            else if (holder.eventsViewLL.getChildCount() == holder.deleteItemViewList.size()) {
                app.methods.showDialog(mActivity, "Validation Error", "Schedule must have at least one event. You cannot delete all events.", false);
            }
            else {
                for(int i = 0; i < holder.deleteItemViewList.size(); i++) {
                    holder.eventsViewLL.removeView(holder.deleteItemViewList.get(i));
                }
                // After removal the selection is cleared and the save button returns.
                holder.deleteItemViewList.clear();
                holder.eventsViewLL.invalidate();
                holder.delLL.setVisibility(LinearLayout.GONE);
                holder.saveLL.setVisibility(LinearLayout.VISIBLE);
            }
        }

        else if(v.equals(holder.selectAllCB)) {
            // Select-all sets the count to 7 or 0 directly, because refreshCheckBoxViews changes
            // the boxes without firing their clicks.
            if(holder.selectAllCB.isChecked()) {
                holder.totalSelectedDays = 7;
            } else {
                holder.totalSelectedDays = 0;
            }

            refreshCheckBoxViews(holder.selectAllCB.isChecked());
        }

        else if(v.equals(holder.monCB) || v.equals(holder.tueCB) ||
                v.equals(holder.wedCB) || v.equals(holder.thuCB) ||
                v.equals(holder.friCB) || v.equals(holder.satCB) ||
                v.equals(holder.sunCB)) {

            // Each click on a day box adjusts the count by one after the box has toggled; example:
            // ticking Mon and Tue gives 2, and reaching 7 ticks select-all.
            if(((CheckBox)v).isChecked()) {
                holder.totalSelectedDays++;
            }
            else {
                holder.totalSelectedDays--;
            }

            if(holder.totalSelectedDays == 7) {
                holder.selectAllCB.setChecked(true);
            }
            else {
                holder.selectAllCB.setChecked(false);
            }
        }
    }


    /**
     * Shared state of the screen: view references, the lists built by saveData, the day count and
     * the mode flags.
     */
    public class CreateScheduleHolder {
        public Handler commandHandler;
        public Runnable commandRunnable;
        public CommandSenderManager commandSenderManager;
        public CommandsHeaderStruct headerStruct;
        public OnWebAndTcpSocketCallBack onWebAndTcpSocketCallBack;
        public AsyncHttpClient client;
        public int commandHandlerTimeout;

        public LinearLayout backLL, byDateParentLL, addDateLL, addEventLL, eventsViewLL,byDayParentLL,saveLL,delLL;
        public AppCompatCheckBox selectAllCB, repeatCB, monCB, tueCB, wedCB, thuCB, friCB, satCB, sunCB;
        public TextView scheduleDeviceTittleTV, byDayTV, byDateTV;
        public RealmList<ApplianceScheduleDaysInfoStruct> scheduleDaysList = new RealmList<>();
        public RealmList<ApplianceEventInfoStruct> eventInfoList = new RealmList<>();
        public ApplianceScheduledInfoStruct scheduledStruct;
        public RealmList<ApplianceInfoDetailStruct> applianceList = new RealmList<>();
        public ApplianceGroupInfoStruct groupStruct = new ApplianceGroupInfoStruct();
        public EditText scheduleNameET;
        /**
         * Number of ticked day boxes, kept by click handling; saveData accepts 1 to 7 as day mode.
         */
        public int totalSelectedDays;
        /**
         * Row views marked by long press for deletion.
         */
        public ArrayList<View> deleteItemViewList;
        /**
         * True when days are chosen by checkbox, false when dates are chosen by picker.
         */
        public boolean isByDay;
        public ScrollView byDateParentSV;
        public IRManager irManager;

        /**
         * Set when any appliance reports full memory during a push; triggers the memory notice
         * before the final action.
         */
        public boolean memoryFull = false;
    }

    /**
     * Per-row references for one event row, stored as the row view's tag, together with the row's
     * chosen time and picker values.
     */
    public class EventHolder {
        LinearLayout parentEventLL;
        LinearLayout eventTimeRL;
        ShSwitchView eventToggle;
        LinearLayout eventValueSelectionLL;
        TextView powerTV;
        TextView eventModeNameTV;
        TextView eventTempTV;
        TextView eventFanSpeedTV;
        TextView eventSwingStatusTV;
        TextView eventTimeTV;

        LinearLayout dashesLL;
        LinearLayout valuesLL;

        /**
         * Colon-separated time text read by saveData; replaced with the current time when the row
         * is filled.
         */
        String eventTimeStr = "09:00:00";
        /**
         * Last values picked in the AC value dialog; starts as a new default struct.
         */
        ModesValuesIndexStruct eventIndexStruct = new ModesValuesIndexStruct();
    }
}
