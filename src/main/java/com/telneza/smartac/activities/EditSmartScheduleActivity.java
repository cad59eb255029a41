/*
 * Edits one stored smart schedule for the current appliance group. initActivity loads the schedule
 * named by the REALM_ID extra from Realm as a detached copy and fills the name field, the day
 * boxes or the date list, and one row for each stored event. Every click then goes through
 * performOnClickAction. On save, saveData rebuilds the events from the rows and writes them to
 * Realm, then starts one ScheduleManager push per appliance in the group. The shared
 * statusCallBack counts the replies down in scheduleDetailHashMap, and once it has them all,
 * updateScheduleAtRealm writes the schedule and its dates. takeFinalAction then either posts a
 * schedule sync to the server or closes the screen.
 */
package com.telneza.smartac.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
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
import com.telneza.smartac.model.ApplianceEventsDevicesDetailStruct;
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
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class EditSmartScheduleActivity extends BaseActivity implements View.OnClickListener {

    Activity mActivity = this;
    private MyApplication app;
    private Realm realm;
    private CreateScheduleHolder holder;
    private AsyncHttpClient client;
    /**
     * Pending pushes, keyed by appliance MAC address. saveData fills it, and statusCallBack
     * removes entries as replies arrive. Two appliances with the same MAC share one entry, so the
     * countdown waits on one reply for both.
     */
    private HashMap<String, GroupScheduleDetailStruct> scheduleDetailHashMap;
    /**
     * Built in onMessage and handed to every ScheduleManager that saveData creates, so each push
     * reports back through the same countdown.
     */
    private OnCompleteStatusCallBack statusCallBack;

    /**
     * The layout must be set before initActivity, because initScheduleData finds every holder view
     * with findViewById on this layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_smart_schedule);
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

    /**
     * Closes the Realm opened in initActivity; the isClosed check keeps a second close from
     * running. The schedule and event objects the screen edits are detached copies, so they don't
     * depend on this instance.
     */
    @Override
    protected void onDestroy() {
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    /**
     * Runs each time the screen returns to the front. It makes this activity the app's current one
     * and attaches holder.onWebAndTcpSocketCallBack to the device connection. That callback is
     * only set when onMessage has run.
     */
    @Override
    protected void onResume() {
        super.onResume();
        app.setActivity(mActivity);
        makeConnection();
    }

    /**
     * Order matters. app must be set before initScheduleData, whose Realm queries use app.userID
     * and app.groupID. realm must be open before those queries too. Without the REALM_ID extra, or
     * with no matching schedule, nothing is loaded and no click listener is attached.
     */
    public void initActivity() {
        app = (MyApplication) getApplication();
        realm = Realm.getDefaultInstance();
        holder = initScheduleData();
        client = new AsyncHttpClient();
        scheduleDetailHashMap = new HashMap<>();
        if (getIntent().hasExtra("REALM_ID")) {
            holder.scheduleID = getIntent().getLongExtra("REALM_ID", 0);
            holder.scheduledStruct = RealmQueries.getScheduleByID(realm, app.userID, app.groupID, holder.scheduleID);
            if (holder.scheduledStruct != null) {
                // copyFromRealm returns a detached object, so saveData can call its setters
                // outside a write transaction. copyToRealmOrUpdate later writes it back over the
                // stored row with the same primary key.
                if (holder.scheduledStruct.isManaged() && holder.scheduledStruct.isValid()) {
                    holder.scheduledStruct = realm.copyFromRealm(holder.scheduledStruct);
                }
                // setClickListener must come before updateData. updateData switches to by-date
                // mode through byDateTV.performClick, which only reaches performOnClickAction once
                // the listener is attached.
                setClickListener();
                updateData();
                onMessage();
            }
        }
    }

    @Override
    public void onClick(View v) {
        performOnClickAction(v);
    }

    /**
     * If a device connection already exists, only the callback is swapped to this screen's;
     * otherwise a connection for the group in holder.groupStruct is started.
     */
    public void makeConnection() {
        if (app.isDeviceConnected()) {
            app.updateActivity(mActivity, holder.onWebAndTcpSocketCallBack);
        } else {
            app.initDeviceConnectionManger(mActivity, holder.onWebAndTcpSocketCallBack, holder.groupStruct, false);
        }
    }

    public void onMessage() {
        statusCallBack = new OnCompleteStatusCallBack() {
            @Override
            public void OnComplete(String key, boolean isMemoryFull, int status) {
                // memoryFull is sticky: one reply reporting a full device memory is enough for
                // updateScheduleAtRealm to show the memory-full dialog later.
                if (!holder.memoryFull && isMemoryFull) {
                    holder.memoryFull = true;
                }
                // Each reply clears its appliance's entry, and only the reply that empties the map
                // triggers the local write. With three appliances, the first two replies only
                // shrink the map, and the third runs updateScheduleAtRealm with its own status.
                if (scheduleDetailHashMap.containsKey(key)) {
                    scheduleDetailHashMap.remove(key);
                    if (scheduleDetailHashMap.size() == 0) {
                        updateScheduleAtRealm(status);
                    }
                } else {
                    // A key with no pending entry writes at once. That covers a reply that arrives
                    // before saveData has put its key, since the put comes after
                    // startPushingEventToDevice.
                    updateScheduleAtRealm(status);
                }
            }
        };
        // All three handlers are empty, so connection, message and progress events change nothing
        // on this screen. Push results arrive only through statusCallBack.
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
        app.updateActivity(mActivity, holder.onWebAndTcpSocketCallBack);
        app.updateSyncingUsagePauseStatus(true);
    }

    /**
     * Fills the form from holder.scheduledStruct, then from the day rows and event rows stored
     * under holder.scheduleID.
     */
    public void updateData() {
        app.methods.hideKeyboard(mActivity);
        holder.scheduleNameET.setText(holder.scheduledStruct.getScheduleName());
        app.methods.setEditTextSelectionLastIndex(holder.scheduleNameET);
        // The stored week ticks its day boxes (bit 0 Mon to bit 6 Sun, the weights getDaysList
        // adds up), as EditScheduleActivity shows them.
        CheckBox[] dayCBs = {holder.monCB, holder.tueCB, holder.wedCB, holder.thuCB, holder.friCB, holder.satCB, holder.sunCB};
        // Example: a stored week of 21 (binary 0010101) has bits 0, 2 and 4 set. The loop ticks
        // Mon, Wed and Fri and leaves totalSelectedDays at 3.
        for (int d = 0; d < dayCBs.length; d++) {
            if ((holder.scheduledStruct.getScheduleWeek() >> d & 1) == 1) {
                dayCBs[d].setChecked(true);
                holder.totalSelectedDays++;
            }
        }
        // totalSelectedDays starts at 0 from initScheduleData, so this count is exact, and
        // select-all is ticked only for a full week of 127.
        holder.selectAllCB.setChecked(holder.totalSelectedDays == 7);
        holder.repeatCB.setChecked(holder.scheduledStruct.getScheduleMode() == app.appManager.SCHEDULE_MODE_DAY_REPEAT);
        // A by-date schedule opens on BY DATE with its dates, skipping empty slots as
        // EditScheduleActivity does.
        holder.scheduleDaysList = RealmQueries.getScheduledDaysListByScheduleID(realm, app.userID, holder.scheduleID);
        if (holder.scheduledStruct.getScheduleMode() == app.appManager.SCHEDULE_MODE_DATE) {
            // The click runs the by-date branch of performOnClickAction. It sets isByDay to false,
            // shows the date panel and empties byDateParentLL before the stored dates are added
            // below. The day boxes ticked above stay ticked.
            holder.byDateTV.performClick();
            for (int i = 0; i < holder.scheduleDaysList.size() && i < 5; i++) {
                String date = holder.scheduleDaysList.get(i).getEventDateStr();
                if (!date.equals("") && !date.equals("1970-01-01") && !date.equals("0000-00-00")) {
                    addDateViewDynamically(app.methods.getRequiredDateFormat(app.appManager.serverDateFormat,
                            app.appManager.dateRequireFormat, date), holder.scheduleDaysList.get(i).getRealmDayID());
                }
            }
        }
        // Starts the row build at index 0. updateEvent walks the results one index at a time.
        updateEvent(0, RealmQueries.getScheduledEventsListByScheduleID(realm, app.userID, holder.scheduleID));
    }

    /**
     * Adds one row per stored event by recursing on index + 1 until index reaches list.size(), so
     * the rows follow the order of the query results. Each event is detached first, so the rows
     * hold unmanaged copies.
     */
    private void updateEvent(final int index, final RealmResults<ApplianceEventInfoStruct> list) {
        if (index < list.size()) {
            addDynamicSettingView(true, realm.copyFromRealm(list.get(index)));
            updateEvent(index + 1, list);
        }
    }

    /**
     * Inflates one event row and appends it to eventsViewLL. With isFromRealm, the row shows the
     * stored event. Otherwise it shows a blank ApplianceEventInfoStruct with the current time.
     */
    public void addDynamicSettingView(boolean isFromRealm, ApplianceEventInfoStruct eventInfoStruct) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.schedule_add_events_item_view, null);
        final EventHolder eventHolder = initializeData(itemView);
        app.fontType.overrideFonts(itemView);
        // The identity fields come from the given struct, so a row added from the add-event button
        // takes a blank struct's defaults. A zero eventID is replaced with a fresh one in
        // saveData.
        eventHolder.sn = eventInfoStruct.getEventSN();
        eventHolder.eventID = eventInfoStruct.getRealmEventID();
        eventHolder.isSaved = isFromRealm;
        eventHolder.oldEnable = eventInfoStruct.getOldEnableStatus();
        eventHolder.eventDeviceID = eventInfoStruct.getDeviceEventID();
        if (isFromRealm) {
            itemView.setTag(eventInfoStruct.getRealmEventID());
            setDefaultDataView(eventHolder, eventInfoStruct, false);
        } else {
            itemView.setId(0);
            setDefaultDataView(eventHolder, new ApplianceEventInfoStruct(), true);
        }
        // saveData reads each row back by casting the view's tag to EventHolder. The EventHolder
        // set here is the tag the row keeps, whatever was set before.
        itemView.setTag(eventHolder);
        eventHolder.eventTimeRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnJSONResponseCallback onJSONResponseCallback = new OnJSONResponseCallback() {
                    @Override
                    public void onResponseFetched(int status, String response) {
                        // The picked time replaces eventTimeStr. saveData later splits it on ':'
                        // to get the hour and minute.
                        eventHolder.eventTimeStr = response;
                    }
                };
                app.appManager.HandleTimeClick(mActivity, onJSONResponseCallback, eventHolder.eventTimeTV);
            }
        });
        eventHolder.eventValueSelectionLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnAcValueDialogResponseCallBack onJSONResponseCallback = new OnAcValueDialogResponseCallBack() {
                    @Override
                    public void OnAcValueFetched(ModesValuesIndexStruct responseVauesStruct) {
                        eventHolder.eventIndexStruct = responseVauesStruct;
                        // Power index 0 means on. An on pick fills mode, fan speed and temperature
                        // from the option lists and shows the values block. Any other index shows
                        // only dashes and the off label.
                        if (eventHolder.eventIndexStruct.getPowerIndex() == 0) {
                            eventHolder.eventToggle.setOn(true, true);
                            eventHolder.valuesLL.setVisibility(View.VISIBLE);
                            eventHolder.dashesLL.setVisibility(View.GONE);
                            eventHolder.powerTV.setText(app.appManager.powerOptionList[0]);
                            eventHolder.eventModeNameTV.setText(app.appManager.modeOptionList[eventHolder.eventIndexStruct.getModeIndex()]);
                            eventHolder.eventFanSpeedTV.setText(app.appManager.fanSpeedOptionList[eventHolder.eventIndexStruct.getFanIndex()]);
                            // The temperature index is an offset from 16, so index 8 shows 24.
                            // saveData parses this text back into the stored temperature.
                            eventHolder.eventTempTV.setText(String.valueOf(eventHolder.eventIndexStruct.getTempIndex() + 16));
                        } else {
                            eventHolder.eventToggle.setOn(false, true);
                            eventHolder.dashesLL.setVisibility(View.VISIBLE);
                            eventHolder.valuesLL.setVisibility(View.GONE);
                            eventHolder.powerTV.setText(app.appManager.powerOptionList[1]);
                        }
                    }
                };
                app.methods.showAcValuePickerDialog(mActivity, eventHolder.eventIndexStruct, onJSONResponseCallback, 0);
            }
        });

        // Tags the time area with its own row view, linking it to the row it belongs to.
        eventHolder.eventTimeRL.setTag(itemView);
        holder.eventsViewLL.addView(itemView);
    }

    /**
     * Appends one removable date entry to byDateParentLL, tagged with the day-row id (0 for picked
     * dates). saveData reads only the text; it takes day ids by position from the stored rows, not
     * from this tag.
     */
    public void addDateViewDynamically(String date, long id) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dateView = inflater.inflate(R.layout.date_layout, null);
        final TextView dateTV = (TextView) dateView.findViewById(R.id.dateTV);
        ImageView delIV = (ImageView) dateView.findViewById(R.id.delIV);
        dateView.setTag(id);
        dateTV.setText(date);
        delIV.setVisibility(View.VISIBLE);
        delIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the view is all the delete does. The date leaves the list that saveData
                // counts, and no stored row is touched until the next save.
                holder.byDateParentLL.removeView(dateView);
            }
        });
        holder.byDateParentLL.addView(dateView);
        holder.byDateParentLL.invalidate();
    }

    /**
     * Opens a date picker set to today. The chosen date is formatted by getDateWithRequiredFormat
     * and added as a new entry with id 0.
     */
    public void datePickerDialog() {
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(EditSmartScheduleActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The date is added only while the picker view is on screen when onDateSet fires.
                // monthOfYear is zero-based, as in Calendar, and is passed unchanged to the
                // formatter.
                if (view.isShown()) {
                    String date = app.methods.getDateWithRequiredFormat(year, monthOfYear, dayOfMonth);
                    addDateViewDynamically(date, 0);
                }
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * setChecked doesn't fire the click listeners, so this doesn't change totalSelectedDays. Each
     * caller sets that count itself, to 0 or 7.
     */
    public void refreshCheckBoxViews(boolean isChecked) {
        holder.monCB.setChecked(isChecked);
        holder.tueCB.setChecked(isChecked);
        holder.wedCB.setChecked(isChecked);
        holder.thuCB.setChecked(isChecked);
        holder.friCB.setChecked(isChecked);
        holder.satCB.setChecked(isChecked);
        holder.sunCB.setChecked(isChecked);
    }

    /**
     * Binds one inflated row's views. An id missing from schedule_add_events_item_view leaves its
     * field null.
     */
    public EventHolder initializeData(View view) {
        EventHolder eventHolder = new EventHolder();
        eventHolder.parentEventLL = (LinearLayout) view.findViewById(R.id.parentEventLL);
        eventHolder.eventTimeRL = (LinearLayout) view.findViewById(R.id.eventTimeRL);
        eventHolder.eventToggle = (ShSwitchView) view.findViewById(R.id.eventToggle);
        eventHolder.eventValueSelectionLL = (LinearLayout) view.findViewById(R.id.eventValueSelectionLL);

        eventHolder.dashesLL = (LinearLayout) view.findViewById(R.id.dashesLL);
        eventHolder.valuesLL = (LinearLayout) view.findViewById(R.id.valuesLL);
        eventHolder.powerTV = (TextView) view.findViewById(R.id.powerTV);
        eventHolder.eventModeNameTV = (TextView) view.findViewById(R.id.eventModeNameTV);
        eventHolder.eventTempTV = (TextView) view.findViewById(R.id.eventTempTV);
        eventHolder.eventFanSpeedTV = (TextView) view.findViewById(R.id.eventFanSpeedTV);

        eventHolder.eventTimeTV = (TextView) view.findViewById(R.id.eventTimeTV);
        return eventHolder;
    }

    /**
     * The time starts as the current GMT time in server format and, for a stored event, is
     * replaced by its hour, minute and second. myDate is only used in the stored-event branch.
     */
    public void setDefaultDataView(final EventHolder eventHolder, ApplianceEventInfoStruct eventInfoStruct, boolean isDefault) {
        String myDate = app.methods.getCurrentDateStr(app.appManager.serverTimeFormat);
        eventHolder.eventTimeStr = app.methods.getCurrentGMTDateStr(app.appManager.serverTimeFormat);
        if (!isDefault) {
            // The parts are joined without zero-padding, so hour 9, minute 5, second 0 gives
            // "9:5:0". That text then goes through getRequiredDateFormat to the display format.
            eventHolder.eventTimeStr = eventInfoStruct.getEventHour() + ":" + eventInfoStruct.getEventMinute() + ":" + eventInfoStruct.getEventSec();
            app.methods.getRequiredDateGMTFormat(app.appManager.serverTimeFormat, app.appManager.serverTimeFormat, myDate);
        }
        eventHolder.eventTimeTV.setText(app.appManager.getRequiredDateFormat(app.appManager.serverTimeFormat, app.appManager.timeFormat, eventHolder.eventTimeStr));

        // The stored mode and fan speed are indexes into modeOptionList and fanSpeedOptionList,
        // and the temperature is shown as stored. saveData maps the labels back with findIndex.
        eventHolder.eventModeNameTV.setText(app.appManager.modeOptionList[eventInfoStruct.getEventMode()]);
        eventHolder.eventTempTV.setText(String.valueOf(eventInfoStruct.getEventTemp()));
        eventHolder.eventFanSpeedTV.setText(app.appManager.fanSpeedOptionList[eventInfoStruct.getEventFanSpeed()]);
        // The toggle, label and panels follow the stored power. Anything other than ON is shown as
        // off with dashes.
        if (eventInfoStruct.getEventPower() == app.appManager.ON) {
            eventHolder.powerTV.setText(app.appManager.powerOptionList[0]);
            eventHolder.eventToggle.setOn(true, true);
            eventHolder.valuesLL.setVisibility(View.VISIBLE);
            eventHolder.dashesLL.setVisibility(View.GONE);
        } else {
            eventHolder.powerTV.setText(app.appManager.powerOptionList[1]);
            eventHolder.eventToggle.setOn(false, true);
            eventHolder.dashesLL.setVisibility(View.VISIBLE);
            eventHolder.valuesLL.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the last index whose entry equals name, or 1 when none matches. For example, a label
     * missing from the list is stored as index 1.
     */
    public int findIndex(CharSequence[] list, String name) {
        int index = 1;
        for (int i = 0; i < list.length; i++) {
            if (list[i].equals(name)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Rebuilds the schedule, its dates and its events from the form, then pushes them or refuses.
     * The progress dialog is dismissed on refusal here, and otherwise in takeFinalAction or the
     * sync reply.
     */
    public void saveData() {
        app.appManager.progressDialog = ProgressDialog.show(mActivity, "Please wait",
                "Updating Schedule...", false, false);
        // This is the same object as scheduledStruct, not a copy, so every setter below also
        // changes the loaded schedule.
        holder.scheduledStructCopy = holder.scheduledStruct;
        holder.eventInfoListCopy = new RealmList<>();
        holder.scheduleDaysListCopy = new RealmList<>();
        holder.scheduledStructCopy.setScheduleName(holder.scheduleNameET.getText().toString());
        holder.scheduledStructCopy.setScheduleType(app.appManager.SMART_SCHEDULE);
        // The event count is the number of rows on screen.
        holder.scheduledStructCopy.setTotalEvents(holder.eventsViewLL.getChildCount());
        holder.scheduledStructCopy.setTimeStamp(app.methods.getCurrentTimeStampInMillis());
        holder.scheduledStructCopy.setScheduleEnable(holder.scheduledStruct.getScheduleEnable());
        // Marked for the sync that follows, like the new copy EditScheduleActivity saves.
        holder.scheduledStructCopy.setIsUpdated(1);
        // The ticked day boxes give the week; with none it is 0, which the check below refuses.
        getDaysList();
        // As in EditScheduleActivity: the dates shown fill five date slots, which reuse the stored
        // day rows' ids; with no date the list stays empty, which the check below refuses.
        if (!holder.isByDay && holder.byDateParentLL.getChildCount() > 0) {
            holder.scheduledStructCopy.setScheduleByDayOrDate(app.appManager.SCHEDULE_BY_DATE);
            holder.scheduledStructCopy.setScheduleMode(app.appManager.SCHEDULE_MODE_DATE);
            // Always builds exactly five slots: one per shown date, in view order, and empty
            // strings for the rest. Three dates give three dated slots and two blank ones.
            for (int i = 0; i < 5; i++) {
                String dateStr = "";
                if (i < holder.byDateParentLL.getChildCount()) {
                    TextView dateTV = (TextView) holder.byDateParentLL.getChildAt(i).findViewById(R.id.dateTV);
                    dateStr = app.methods.getRequiredDateFormat(app.appManager.dateRequireFormat, app.appManager.serverDateFormat, dateTV.getText().toString());
                }
                ApplianceScheduleDaysInfoStruct struct = new ApplianceScheduleDaysInfoStruct();
                // Slot i reuses the id of the i-th stored day row. With two stored rows, slots 0
                // and 1 keep their ids and slots 2 to 4 take new ones from app.getRealmID.
                struct.setRealmDayID(i < holder.scheduleDaysList.size() ? holder.scheduleDaysList.get(i).getRealmDayID() : app.getRealmID());
                struct.setRealmScheduleID(holder.scheduleID);
                struct.setRealmUserID(app.userID);
                struct.setEventDateStr(dateStr);
                holder.scheduleDaysListCopy.add(struct);
            }
        } else if (holder.isByDay) {
            holder.scheduledStructCopy.setScheduleMode(holder.repeatCB.isChecked() ? app.appManager.SCHEDULE_MODE_DAY_REPEAT : app.appManager.SCHEDULE_MODE_DAY);
        }

        // One event per row, in screen order. Each event is written to Realm in its own
        // transaction, before the day/date check below, so a refused save still leaves these rows
        // stored.
        for (int i = 0; i < holder.eventsViewLL.getChildCount(); i++) {
            final ApplianceEventInfoStruct eventInfoStruct = new ApplianceEventInfoStruct();
            View view = holder.eventsViewLL.getChildAt(i);
            EventHolder eventHolder = (EventHolder) view.getTag();
            // An sn of -1 marks an event the device doesn't have yet; any other sn is sent as an
            // update.
            if (eventHolder.sn == -1) {
                eventInfoStruct.setNewEvent(true);
            } else {
                eventInfoStruct.setNewEvent(false);
            }
            eventInfoStruct.setEventSN(eventHolder.sn);
            // A row added on screen gets a fresh event ID, as in EditScheduleActivity. The row
            // keeps it, so saving again after a refused save stores the same event.
            if (eventHolder.eventID == 0) {
                eventHolder.eventID = app.getRealmID();
            }
            eventInfoStruct.setRealmEventID(eventHolder.eventID);
            eventInfoStruct.setDeviceEventID(eventHolder.eventDeviceID);
            eventInfoStruct.setRealmScheduleID(holder.scheduleID);
            eventInfoStruct.setDeviceScheduleID(holder.scheduledStructCopy.getDeviceScheduleID());
            eventInfoStruct.setRealmUserID(app.userID);
            eventInfoStruct.setNewEnableStatus(holder.scheduledStructCopy.getScheduleEnable());
            eventInfoStruct.setOldEnableStatus(eventHolder.oldEnable);
            eventInfoStruct.setTimeStamp(app.methods.getCurrentTimeStampInMillis());
            // "14:30:00" splits into 3 parts and "14:30" into 2. Either way the hour and minute
            // are parsed and the seconds are set to 30. Any other shape keeps the struct's
            // defaults. A part that isn't a number throws NumberFormatException.
            String[] sepratedStr = eventHolder.eventTimeStr.split(":");
            if (sepratedStr.length == 3) {
                eventInfoStruct.setEventHour(Integer.parseInt(sepratedStr[0]));
                eventInfoStruct.setEventMinute(Integer.parseInt(sepratedStr[1]));
                eventInfoStruct.setEventSec(30);
            } else if (sepratedStr.length == 2) {
                eventInfoStruct.setEventHour(Integer.parseInt(sepratedStr[0]));
                eventInfoStruct.setEventMinute(Integer.parseInt(sepratedStr[1]));
                eventInfoStruct.setEventSec(30);
            }
            // Mode, temperature, fan speed and swing are set only for an event that is on. An off
            // event keeps the defaults of a new struct.
            if (eventHolder.eventToggle.isOn()) {
                // The shown labels are turned back into list indexes; a label found nowhere
                // becomes 1, by findIndex.
                eventInfoStruct.setEventMode(findIndex(app.appManager.modeOptionList, eventHolder.eventModeNameTV.getText().toString()));
                eventInfoStruct.setEventTemp(Integer.parseInt(eventHolder.eventTempTV.getText().toString()));
                eventInfoStruct.setEventFanSpeed(findIndex(app.appManager.fanSpeedOptionList, eventHolder.eventFanSpeedTV.getText().toString()));
                eventInfoStruct.setEventSwingStatus(app.appManager.autoSwing);
                eventInfoStruct.setEventPower(app.appManager.ON);
            } else {
                eventInfoStruct.setEventPower(app.appManager.OFF);
            }

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(eventInfoStruct);
                }
            });
            holder.eventInfoListCopy.add(eventInfoStruct);
        }
        // && binds tighter than ||, so this refuses a by-date save with no date slots, or a by-day
        // save whose week is 0. A by-date save that has dates always carries five slots.
        if (!holder.isByDay && holder.scheduleDaysListCopy.size() < 1 || holder.isByDay && holder.scheduledStructCopy.getScheduleWeek() == 0) {
            app.methods.dismissProgressDialog(app.appManager.progressDialog);
            app.methods.showDialog(mActivity, "Alert Message!", "Please add schedule Day OR Date.", false);
        } else {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(holder.scheduledStructCopy);
                }
            });

            // Starts one ScheduleManager per appliance in the group, each sharing statusCallBack.
            // Each appliance's entry is then put into the countdown map under its MAC address.
            for (int i = 0; i < holder.applianceList.size(); i++) {
                ApplianceInfoDetailStruct detailStruct = holder.applianceList.get(i);
                GroupScheduleDetailStruct scheduleDetailStruct = new GroupScheduleDetailStruct(holder.groupStruct,
                        detailStruct, holder.scheduledStructCopy, holder.eventInfoListCopy, new ArrayList<Long>(), holder.scheduleDaysListCopy);
                ScheduleManager scheduleManager = new ScheduleManager(mActivity, scheduleDetailStruct, statusCallBack);
                scheduleManager.startPushingEventToDevice(false, true);
                scheduleDetailHashMap.put(detailStruct.getApplianceMacAddress(), scheduleDetailStruct);
            }
            // With no appliance in the group no reply will come, so the local write runs now.
            if (holder.applianceList.size() == 0) {
                updateScheduleAtRealm(app.appManager.syncDeviceDataSuccessfully);
            }
        }
    }

    /**
     * Writes the schedule and, only in date mode, its date slots in one transaction. isError is
     * passed unchanged to takeFinalAction.
     */
    public void updateScheduleAtRealm(final int isError) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(holder.scheduledStructCopy);
                // In day mode the week is stored on the schedule itself, so no day rows are
                // written.
                if (holder.scheduledStructCopy.getScheduleMode() == app.appManager.SCHEDULE_MODE_DATE) {
                    for (int i = 0; i < holder.scheduleDaysListCopy.size(); i++) {
                        realm.copyToRealmOrUpdate(holder.scheduleDaysListCopy.get(i));
                    }
                }
            }
        });
        // When any device reported full memory, takeFinalAction waits until the memory-full dialog
        // calls back.
        if (holder.memoryFull) {
            OnStatusCallBack onStatusCallBack = new OnStatusCallBack() {
                @Override
                public void onStatusFetched(boolean isDone) {
                    takeFinalAction(isError);
                }
            };
            app.methods.showCustomDialog(mActivity, onStatusCallBack, getString(R.string.memory_full), getString(R.string.memory_full_detail));
        } else {
            takeFinalAction(isError);
        }
    }

    /**
     * With Wi-Fi flagged, the server sync runs and its reply closes the screen. Without it, a full
     * memory or any status other than 1 closes the screen. Status 1 shows a connection error
     * dialog, whose OK leads to MainActivity.
     */
    private void takeFinalAction(int isError) {
        if (app.appManager.isWiFiAvaible) {
            makeSyncScheduleDataCall();
        } else {
            if (holder.memoryFull) {
                app.methods.dismissProgressDialog(app.appManager.progressDialog);
                app.methods.finishActivity(mActivity);
            } else if (isError == 1) {
                app.methods.showDialog(mActivity, MainActivity.class, "Connection Error",
                        getString(R.string.toast1), "OK", app.appManager.FINISH_CURRENT_ACTIVITY);
            } else {
                app.methods.dismissProgressDialog(app.appManager.progressDialog);
                app.methods.finishActivity(mActivity);
            }
        }
    }

    /**
     * Serialises all of the user's schedules into scheduleSyncJson and posts them as the
     * "schedules" parameter. The stored JSON stays on appManager after the call.
     */
    private void makeSyncScheduleDataCall() {
        app.appManager.scheduleSyncJson = app.methods.createScheduleSyncJSON(app.userID, false).toString();
        String URL = AppManager.baseURL + "services/sync/sync-schedules?token=";
        RequestParams params = new RequestParams();
        params.put("schedules", app.appManager.scheduleSyncJson);

        OnJSONResponseCallback onJSONResponseCallback = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int status, String response) {
                // Events flagged as deleted are purged locally only when status is 1 and the
                // response parses.
                if (status == 1 && app.parsingCalls.parseGetAllScheduleCallResponse(mActivity, response, app.userID)) {
                    updateDeletedEvent();
                }
                // The dialog is dismissed and the screen closed whatever the status, so a failed
                // sync still ends the edit.
                app.methods.dismissProgressDialog(app.appManager.progressDialog);
                app.methods.finishActivity(mActivity);
            }
        };
        app.serverCalls.checkTokenExpirationAndMakeCall(client, onJSONResponseCallback, mActivity, null, URL, params);
    }

    /**
     * Walks the events saved in this edit. For each one flagged as deleted, it removes the stored
     * event and its device detail rows, one transaction per event.
     */
    private void updateDeletedEvent() {
        for (int i = 0; i < holder.eventInfoListCopy.size(); i++) {
            final ApplianceEventInfoStruct infoStruct = holder.eventInfoListCopy.get(i);
            if (infoStruct.getIsDeleted() == 1) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        ApplianceEventInfoStruct eventStruct = RealmQueries.getEventByRealmID(realm, infoStruct.getRealmEventID(), holder.scheduleID, app.userID);
                        if (eventStruct != null) {
                            // The device detail rows for this event and user are removed before
                            // the event itself. An event no longer in Realm is skipped.
                            if (realm.where(ApplianceEventsDevicesDetailStruct.class).equalTo("realmEventID", infoStruct.getRealmEventID()).equalTo("realmUserID", app.userID).count() > 0) {
                                realm.where(ApplianceEventsDevicesDetailStruct.class).equalTo("realmEventID", infoStruct.getRealmEventID()).equalTo("realmUserID", app.userID).findAll().deleteAllFromRealm();
                            }
                            eventStruct.deleteFromRealm();
                        }
                    }
                });
            }
        }
    }

    /**
     * Sums the weights of the ticked boxes into the schedule's week. It also returns one day row
     * per ticked box, with consecutive ids from RealmUtils.getRealmID. saveData uses only the
     * stored week.
     */
    public RealmList<ApplianceScheduleDaysInfoStruct> getDaysList() {
        int weekDay = 0;
        long realmDayID = RealmUtils.getRealmID();
        RealmList<ApplianceScheduleDaysInfoStruct> list = new RealmList<>();
        if (holder.monCB.isChecked()) {
            // The hex strings 1, 2, 4, 8, 10, 20 and 40 parse to 1, 2, 4, 8, 16, 32 and 64, one
            // bit per day. Mon, Wed and Sun give 1 + 4 + 64 = 69.
            weekDay += Integer.parseInt("1", 16);
            ApplianceScheduleDaysInfoStruct daysInfoStruct = new ApplianceScheduleDaysInfoStruct();
            daysInfoStruct.setDayName("Mon");
            daysInfoStruct.setRealmDayID(realmDayID);
            daysInfoStruct.setRealmUserID(app.userID);
            daysInfoStruct.setRealmScheduleID(holder.scheduleID);
            list.add(daysInfoStruct);
            realmDayID++;
        }
        if (holder.tueCB.isChecked()) {
            weekDay += Integer.parseInt("2", 16);
            ApplianceScheduleDaysInfoStruct daysInfoStruct = new ApplianceScheduleDaysInfoStruct();
            daysInfoStruct.setDayName("Tue");
            daysInfoStruct.setRealmDayID(realmDayID);
            daysInfoStruct.setRealmUserID(app.userID);
            daysInfoStruct.setRealmScheduleID(holder.scheduleID);
            list.add(daysInfoStruct);
            realmDayID++;
        }
        if (holder.wedCB.isChecked()) {
            weekDay += Integer.parseInt("4", 16);
            ApplianceScheduleDaysInfoStruct daysInfoStruct = new ApplianceScheduleDaysInfoStruct();
            daysInfoStruct.setDayName("Wed");
            daysInfoStruct.setRealmDayID(realmDayID);
            daysInfoStruct.setRealmUserID(app.userID);
            daysInfoStruct.setRealmScheduleID(holder.scheduleID);
            list.add(daysInfoStruct);
            realmDayID++;
        }
        if (holder.thuCB.isChecked()) {
            weekDay += Integer.parseInt("8", 16);
            ApplianceScheduleDaysInfoStruct daysInfoStruct = new ApplianceScheduleDaysInfoStruct();
            daysInfoStruct.setDayName("Thu");
            daysInfoStruct.setRealmDayID(realmDayID);
            daysInfoStruct.setRealmUserID(app.userID);
            daysInfoStruct.setRealmScheduleID(holder.scheduleID);
            list.add(daysInfoStruct);
            realmDayID++;
        }
        if (holder.friCB.isChecked()) {
            weekDay += Integer.parseInt("10", 16);
            ApplianceScheduleDaysInfoStruct daysInfoStruct = new ApplianceScheduleDaysInfoStruct();
            daysInfoStruct.setDayName("Fri");
            daysInfoStruct.setRealmDayID(realmDayID);
            daysInfoStruct.setRealmUserID(app.userID);
            daysInfoStruct.setRealmScheduleID(holder.scheduleID);
            list.add(daysInfoStruct);
            realmDayID++;
        }
        if (holder.satCB.isChecked()) {
            weekDay += Integer.parseInt("20", 16);
            ApplianceScheduleDaysInfoStruct daysInfoStruct = new ApplianceScheduleDaysInfoStruct();
            daysInfoStruct.setDayName("Sat");
            daysInfoStruct.setRealmDayID(realmDayID);
            daysInfoStruct.setRealmUserID(app.userID);
            daysInfoStruct.setRealmScheduleID(holder.scheduleID);
            list.add(daysInfoStruct);
            realmDayID++;
        }
        if (holder.sunCB.isChecked()) {
            weekDay += Integer.parseInt("40", 16);
            ApplianceScheduleDaysInfoStruct daysInfoStruct = new ApplianceScheduleDaysInfoStruct();
            daysInfoStruct.setDayName("Sun");
            daysInfoStruct.setRealmDayID(realmDayID);
            daysInfoStruct.setRealmUserID(app.userID);
            daysInfoStruct.setRealmScheduleID(holder.scheduleID);
            list.add(daysInfoStruct);
        }
        // The week is set in both branches; with no box ticked it is 0, the value saveData
        // refuses.
        if (weekDay != 0) {
            String.valueOf(Integer.toHexString(weekDay));
            holder.scheduledStructCopy.setScheduleWeek(weekDay);
        } else {
            holder.scheduledStructCopy.setScheduleWeek(0);
        }
        return list;
    }

    /**
     * Binds the screen's views and sets the default state. The mode starts as by-day with no day
     * counted. The group and its appliances are read from Realm, so realm and app must already be
     * set.
     */
    public CreateScheduleHolder initScheduleData() {
        CreateScheduleHolder holder = new CreateScheduleHolder();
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
        holder.groupStruct = RealmQueries.getGroupsStructByGroupID(realm, app.userID, app.groupID);
        // saveData pushes to each appliance in this list. An empty group means the local write
        // runs right away.
        holder.applianceList = RealmQueries.getApplianceListByGroupID(realm, app.userID, app.groupID);

        return holder;
    }

    /**
     * Every view here routes to onClick and so to performOnClickAction. eventsViewLL and
     * scheduleDeviceTittleTV match no action there, or one that does nothing.
     */
    public void setClickListener() {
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
     * Dispatches by comparing the clicked view against the holder's views in turn.
     */
    private void performOnClickAction(View v) {
        if (v.equals(holder.backLL)) {
            app.methods.finishActivity(mActivity);
        } else if (v.equals(holder.addDateLL)) {
            datePickerDialog();
        } else if (v.equals(holder.byDayTV)) {
            // Switching to by-day clears every day box, select-all and repeat, and resets the
            // count to 0. Dates already shown stay in byDateParentLL, but saveData ignores them in
            // by-day mode.
            if (!holder.isByDay) {
                holder.isByDay = true;
                holder.byDayTV.setBackgroundResource(R.drawable.left_blue_btn);
                holder.byDateTV.setBackgroundResource(R.drawable.right_white_btn);
                holder.byDayTV.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                holder.byDateTV.setTextColor(ContextCompat.getColor(mActivity, R.color.dark_blue));
                holder.byDateParentSV.setVisibility(View.GONE);
                holder.byDayParentLL.setVisibility(View.VISIBLE);
                holder.selectAllCB.setChecked(false);
                holder.repeatCB.setChecked(false);
                holder.totalSelectedDays = 0;
                refreshCheckBoxViews(false);

            }
        } else if (v.equals(holder.byDateTV)) {
            // Switching to by-date empties the date list. The day boxes stay ticked, but saveData
            // doesn't check the week in this mode.
            if (holder.isByDay) {
                System.currentTimeMillis();
                holder.isByDay = false;
                holder.byDayTV.setBackgroundResource(R.drawable.left_white_btn);
                holder.byDateTV.setBackgroundResource(R.drawable.right_blue_btn);
                holder.byDayTV.setTextColor(ContextCompat.getColor(mActivity, R.color.dark_blue));
                holder.byDateTV.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                holder.byDateParentSV.setVisibility(View.VISIBLE);
                holder.byDayParentLL.setVisibility(View.GONE);
                holder.byDateParentLL.removeAllViews();
            }
        } else if (v.equals(holder.addEventLL)) {
            // At most four event rows: the fifth press shows an error instead of adding a row.
            if (holder.eventsViewLL.getChildCount() >= 4) {
                app.methods.showDialog(mActivity, "Validation Error!", "You cannot add more than 4 event in smart schedule!", false);
            } else {
                addDynamicSettingView(false, new ApplianceEventInfoStruct());
            }
        } else if (v.equals(holder.saveLL)) {
            // Saving while disconnected is blocked only in direct mode. Other connection modes go
            // on to the name check and save.
            if (!app.isDeviceConnected()) {
                int mode = app.getConnectionMode(app.appManager.applianceGroupInfoStruct);
                if (mode == app.appManager.DIRECT_MODE) {
                    app.methods.showToast(mActivity, getString(R.string.toast0));
                    return;
                }
            }
            // Only an exactly empty name is refused; a name of spaces passes.
            if (!holder.scheduleNameET.getText().toString().equals("")) {
                saveData();
            } else {
                app.methods.showDialog(mActivity, "Validation Error", "Please enter name of your Schedule.", false);
            }
        } else if (v.equals(holder.delLL)) {
            // Refuses when one row remains, or when every row is listed in deleteItemViewList.
            // Otherwise it asks for confirmation, then removes the listed rows and swaps the
            // delete button back to save.
            if (holder.eventsViewLL.getChildCount() == 1) {
                app.methods.showDialog(mActivity, "Validation Error", "Schedule must have at least one event", false);
            } else if (holder.eventsViewLL.getChildCount() == holder.deleteItemViewList.size()) {
                app.methods.showDialog(mActivity, "Validation Error", "Schedule must have at least one event. You cannot delete all the events.", false);
            } else {
                OnStatusCallBack onStatusCallBack = new OnStatusCallBack() {
                    @Override
                    public void onStatusFetched(boolean isDone) {
                        if (isDone) {
                            for (int i = 0; i < holder.deleteItemViewList.size(); i++) {
                                holder.eventsViewLL.removeView(holder.deleteItemViewList.get(i));
                            }
                            holder.deleteItemViewList.clear();
                            holder.eventsViewLL.invalidate();
                            holder.delLL.setVisibility(View.GONE);
                            holder.saveLL.setVisibility(View.VISIBLE);
                        }
                    }
                };
                app.methods.deleteItemDialogView(mActivity, onStatusCallBack, null);
            }
        } else if (v.equals(holder.selectAllCB)) {
            // Select-all sets the count to match, because refreshCheckBoxViews doesn't fire the
            // day-box listeners.
            if (holder.selectAllCB.isChecked()) {
                holder.totalSelectedDays = 7;
            } else {
                holder.totalSelectedDays = 0;
            }
            refreshCheckBoxViews(holder.selectAllCB.isChecked());
        } else if (v.equals(holder.monCB) || v.equals(holder.tueCB) || v.equals(holder.wedCB) || v.equals(holder.thuCB) || v.equals(holder.friCB) || v.equals(holder.satCB) || v.equals(holder.sunCB)) {
            // The box is already toggled when the click arrives, so a checked box adds one and an
            // unchecked one subtracts one. Select-all follows whether the count reaches 7.
            if (((CheckBox) v).isChecked()) {
                holder.totalSelectedDays++;
            } else {
                holder.totalSelectedDays--;
            }
            if (holder.totalSelectedDays == 7) {
                holder.selectAllCB.setChecked(true);
            } else {
                holder.selectAllCB.setChecked(false);
            }
        } else if (v.equals(holder.scheduleDeviceTittleTV)) {
        }
    }

    /**
     * Per-row state for one event row, kept as that row's tag.
     */
    public class EventHolder {
        /**
         * -1 means the device has no copy of this event; saveData sends such an event as new.
         */
        int sn = -1;
        /**
         * 0 means no Realm id yet. saveData assigns one and keeps it on the row, so a repeated
         * save reuses it.
         */
        long eventID = 0;
        int oldEnable = app.appManager.ON;
        int eventDeviceID = 0;
        boolean isSaved = false;
        /**
         * Overwritten by setDefaultDataView when the row is built, and then by the time picker.
         */
        String eventTimeStr = "09:00:00";
        TextView powerTV;
        LinearLayout parentEventLL, eventTimeRL, eventValueSelectionLL;
        LinearLayout dashesLL, valuesLL;
        ShSwitchView eventToggle;
        TextView eventModeNameTV, eventTempTV, eventFanSpeedTV, eventTimeTV;
        ModesValuesIndexStruct eventIndexStruct = new ModesValuesIndexStruct();
    }

    /**
     * Shared state for the screen: its views, its edit mode, and the loaded schedule with the
     * copies built by saveData.
     */
    public class CreateScheduleHolder {
        public ArrayList<String> deletedIDs;
        public ArrayList<Long> dayIdList;
        public boolean memoryFull;
        public long scheduleID;
        public ArrayList<View> deleteItemViewList;
        public LinearLayout backLL, byDateParentLL, addDateLL, addEventLL, eventsViewLL, byDayParentLL, saveLL, delLL;
        public AppCompatCheckBox selectAllCB, repeatCB, monCB, tueCB, wedCB, thuCB, friCB, satCB, sunCB;
        public TextView scheduleDeviceTittleTV, byDayTV, byDateTV;
        public EditText scheduleNameET;
        public ScrollView byDateParentSV;
        public IRManager irManager;
        public AsyncHttpClient client;
        public CommandsHeaderStruct headerStruct;
        public CommandSenderManager commandSenderManager;
        public int totalSelectedDays, commandHandlerTimeout;
        public boolean isByDay;
        public OnWebAndTcpSocketCallBack onWebAndTcpSocketCallBack;
        public RealmList<ApplianceEventInfoStruct> eventInfoList;
        public RealmResults<ApplianceScheduleDaysInfoStruct> scheduleDaysList;
        public RealmList<ApplianceScheduleDaysInfoStruct> scheduleDaysListCopy;
        public RealmList<ApplianceEventInfoStruct> eventInfoListCopy;
        public RealmList<ApplianceInfoDetailStruct> applianceList;
        public ApplianceGroupInfoStruct groupStruct;
        public ApplianceScheduledInfoStruct scheduledStructCopy, scheduledStruct;
        public EventHolder eventHolder;

        public CreateScheduleHolder() {
            eventInfoList = new RealmList<>();
            scheduleDaysListCopy = new RealmList<>();
            deletedIDs = new ArrayList<>();
            dayIdList = new ArrayList<>();
            memoryFull = false;
            // Placeholder until initActivity reads REALM_ID; without that extra it stays 1 but
            // nothing is loaded.
            scheduleID = 1;
            eventInfoListCopy = new RealmList<>();
            applianceList = new RealmList<>();
            groupStruct = new ApplianceGroupInfoStruct();
        }
    }
}
