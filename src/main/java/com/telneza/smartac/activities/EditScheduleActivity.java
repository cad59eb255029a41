/*
 * Edits one stored air-conditioner schedule: it loads the schedule named by the "REALM_ID" intent
 * extra from Realm as a detached copy, shows its name, its event rows and its weekday or date
 * selection, and lets the user add, change or delete events and days. On save, saveData rebuilds
 * fresh copies of the schedule, its events and its day records and hands them to one
 * ScheduleManager per appliance in the current group. Each appliance's completion comes back
 * through statusCallBack, which removes that appliance's MAC from scheduleDetailHashMap. When the
 * last one reports, the schedule is written to Realm and then either synced to the server or the
 * screen closes. All editing state lives in a CreateScheduleHolder, and each event row carries its
 * own EventHolder as its view tag.
 */
package com.telneza.smartac.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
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

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Implements View.OnClickListener so setClickListener can register this one listener on every
 * control; performOnClickAction then tells the controls apart by comparing the clicked view with
 * the holder's fields.
 */
public class EditScheduleActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Views and editing state for the whole screen, built by initScheduleData in initActivity.
     */
    private CreateScheduleHolder holder;
    /**
     * Opened in initActivity and closed in onDestroy; managed results held in the holder, such as
     * scheduleDaysList, are only readable while it is open.
     */
    private Realm realm;
    private MyApplication app;
    Activity mActivity = this;
    /**
     * HTTP client that makeSyncScheduleDataCall passes to the token-checking server call.
     */
    private AsyncHttpClient client;
    /**
     * Built in onMessage and shared by every ScheduleManager that saveData creates, so all
     * appliances report to the same handler.
     */
    private OnCompleteStatusCallBack statusCallBack;
    /**
     * Appliances still pushing the current save, keyed by MAC address; it is filled in saveData
     * and drained in OnComplete, and the schedule is written once it becomes empty.
     */
    private HashMap<String, GroupScheduleDetailStruct> scheduleDetailHashMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_schedule);
        initActivity();
        // Runs after setContentView and initActivity, so both the layout and the app reference it
        // needs already exist.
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
     * Closes the Realm only if it is still open, and does so before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        app.setActivity(mActivity);
        makeConnection();
    }

    /**
     * The app and the Realm are assigned before initScheduleData, because its group and appliance
     * queries read realm and app.userID.
     */
    public void initActivity() {
        app = (MyApplication) getApplication();
        realm = Realm.getDefaultInstance();
        holder = initScheduleData();
        client = new AsyncHttpClient();
        scheduleDetailHashMap = new HashMap<>();
        // Without the extra, scheduleID keeps the holder default of 1 and nothing is loaded; no
        // listeners are set and onMessage never runs, so statusCallBack and the socket callback
        // stay null.
        if(getIntent().hasExtra("REALM_ID")) {
            holder.scheduleID = getIntent().getLongExtra("REALM_ID", 0L);
            ApplianceScheduledInfoStruct infoStruct = RealmQueries.getScheduleByID(realm, app.userID, app.groupID, holder.scheduleID);
            if (infoStruct != null) {
                // A managed, valid result is copied out of Realm, so the detached object can be
                // read freely and nothing is written until updateScheduleAtRealm.
                if (infoStruct.isManaged() && infoStruct.isValid()) {
                    holder.scheduledStruct = realm.copyFromRealm(infoStruct);
                } else {
                    holder.scheduledStruct = infoStruct;
                }
                holder.scheduleDeviceTittleTV.setText(app.appManager.applianceGroupInfoStruct.getGroupName());
                // Listeners must be attached before updateData, because updateData calls
                // byDateTV.performClick and that click only reaches performOnClickAction once this
                // activity is the listener.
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
     * Starts a new device connection with the group and the screen's socket callback when none
     * exists; otherwise it only rebinds the existing connection to this activity and callback.
     */
    public void makeConnection(){
        if(!app.isDeviceConnected()) {
            app.initDeviceConnectionManger(mActivity, holder.onWebAndTcpSocketCallBack, holder.groupStruct, false);
        }else{
            app.updateActivity(mActivity,holder.onWebAndTcpSocketCallBack);
        }
    }
    /**
     * Builds the two callbacks the save and connection paths depend on and registers the socket
     * callback with the app.
     */
    public void onMessage() {
        statusCallBack=new OnCompleteStatusCallBack() {
            @Override
            public void OnComplete(String macAddress, boolean isMemoryFull,int status) {
                // The flag latches: once any appliance reports full memory it stays true for the
                // rest of this screen, and updateScheduleAtRealm then shows the memory-full
                // dialog.
                if (!holder.memoryFull && isMemoryFull) {
                    holder.memoryFull = true;
                }
                // Example with appliances A and B pending: A reports, the map drops to size 1 and
                // nothing is written; B reports, the map reaches 0 and the schedule is written
                // with B's status. A MAC that is not in the map triggers the write at once.
                if (scheduleDetailHashMap.containsKey(macAddress)) {
                    scheduleDetailHashMap.remove(macAddress);
                    if (scheduleDetailHashMap.size() == 0){
                        updateScheduleAtRealm(status);
                    }
                } else {
                    updateScheduleAtRealm(status);
                }
            }
        };

        // All three methods ignore their arguments, so socket messages, progress and connection
        // changes have no effect on this screen.
        holder.onWebAndTcpSocketCallBack=new OnWebAndTcpSocketCallBack() {
            @Override
            public void onMessage(String response, boolean isSuccess, String remoteID, String key, String devicePassword) {

            }

            @Override
            public void onProgress(String message, int progress) {

            }

            @Override
            public void isConnected(boolean isConnected) {

            }
        };
        app.updateActivity(mActivity,holder.onWebAndTcpSocketCallBack);
        app.updateSyncingUsagePauseStatus(true);
    }

    /**
     * Fills the form from the detached schedule: the name, one row per stored event, then either
     * the date list or the weekday boxes, depending on the stored mode.
     */
    public void updateData() {
        app.methods.hideKeyboard(mActivity);
        holder.scheduleNameET.setText(holder.scheduledStruct.getScheduleName());
        app.methods.setEditTextSelectionLastIndex(holder.scheduleNameET);
        RealmResults<ApplianceEventInfoStruct> eventInfoStructList;
        eventInfoStructList = RealmQueries.getScheduledEventsListByScheduleID(realm, app.userID, holder.scheduleID);
        updateEvent(0,eventInfoStructList);
        holder.scheduleDaysList = RealmQueries.getScheduledDaysListByScheduleID(realm, app.userID, holder.scheduleID);
        if (holder.scheduledStruct.getScheduleMode()==app.appManager.SCHEDULE_MODE_DATE) {
            // isByDay is forced to true first because the byDateTV branch of performOnClickAction
            // only switches views when isByDay is true; the click then sets it to false and
            // empties the date list before the stored dates are added.
            holder.isByDay = true;
            holder.byDateTV.performClick();
            for (int i = 0; i < holder.scheduleDaysList.size(); i++) {
                ApplianceScheduleDaysInfoStruct struct=holder.scheduleDaysList.get(i);
                // Only the first five day records are considered, and records whose date is empty,
                // "1970-01-01" or "0000-00-00" get no row. Each date is converted from the server
                // format to the display format and keeps its day ID as the row tag.
                if (!struct.getEventDateStr().equals("") && !struct.getEventDateStr().equals("1970-01-01") &&
                        !struct.getEventDateStr().equals("0000-00-00") && i<5) {
                    addDateViewDynamically(app.methods.getRequiredDateFormat(app.appManager.serverDateFormat,
                            app.appManager.dateRequireFormat, struct.getEventDateStr()),struct.getRealmDayID());
                }
            }
        } else {
            // Any mode other than date mode is shown as weekday selection; the repeat box reflects
            // the repeat mode and the week bitmask is decoded into the seven boxes.
            holder.isByDay = true;
            if(holder.scheduledStruct.getScheduleMode()==app.appManager.SCHEDULE_MODE_DAY_REPEAT) {
                holder.repeatCB.setChecked(true);
            }
            findAndUpdateDayName(holder);
        }
    }

    /**
     * Walks the results recursively from index i, so rows appear in result order and the call
     * depth grows by one per event. Each event is copied out of Realm before it becomes a saved
     * row.
     */
    private void updateEvent(int i, RealmResults<ApplianceEventInfoStruct> eventInfoStructList) {
        if(i<eventInfoStructList.size()) {
            ApplianceEventInfoStruct infoStruct = (realm.copyFromRealm(eventInfoStructList.get(i)));
            addDynamicSettingView(true, infoStruct);
            updateEvent(i+1,eventInfoStructList);
        }
    }

    /**
     * Decodes the stored week value with the same bit layout getDaysList writes: Mon 1, Tue 2, Wed
     * 4, Thu 8, Fri 16, Sat 32, Sun 64.
     */
    private void findAndUpdateDayName(CreateScheduleHolder holder) {
        holder.totalSelectedDays = 0;
        // The value is written in base 2, read back as a decimal integer and zero-padded to eight
        // characters, so character 7 is bit 0 (Mon) and character 1 is bit 6 (Sun). Example: 69
        // gives "1000101", which pads to "01000101" and checks Mon, Wed and Sun.
        String val = new BigInteger(String.valueOf(holder.scheduledStruct.getScheduleWeek()), 10).toString(2);
        int dayBinaryDigit = Integer.parseInt(val);
        String dayParsing = String.format(Locale.getDefault(), "%08d", dayBinaryDigit);
        if(holder.scheduledStruct.getScheduleMode()==app.appManager.SCHEDULE_MODE_DAY_REPEAT) {
            holder.repeatCB.setChecked(true);
        }
        // A week value of 256 or more gives more than eight digits, so no box is touched. The
        // boxes are only ever checked here, never cleared, and totalSelectedDays counts the ones
        // set.
        if (dayParsing.length() == 8){
            if (dayParsing.charAt(7) == '1') {
                holder.totalSelectedDays ++;
                holder.monCB.setChecked(true);
            }
            if (dayParsing.charAt(6) == '1') {
                holder.totalSelectedDays ++;
                holder.tueCB.setChecked(true);
            }
            if (dayParsing.charAt(5) == '1') {
                holder.totalSelectedDays ++;
                holder.wedCB.setChecked(true);
            }
            if (dayParsing.charAt(4) == '1') {
                holder.totalSelectedDays ++;
                holder.thuCB.setChecked(true);
            }
            if (dayParsing.charAt(3) == '1') {
                holder.totalSelectedDays ++;
                holder.friCB.setChecked(true);
            }
            if (dayParsing.charAt(2) == '1') {
                holder.totalSelectedDays ++;
                holder.satCB.setChecked(true);
            }
            if (dayParsing.charAt(1) == '1') {
                holder.totalSelectedDays ++;
                holder.sunCB.setChecked(true);
            }
            if(holder.totalSelectedDays==7) {
                holder.selectAllCB.setChecked(true);
            }
        }
    }

    /**
     * Inflates one event row and fills its EventHolder from the given event. isSaved rows show the
     * stored values; new rows show the defaults of a fresh event with the current time. The row is
     * appended to eventsViewLL.
     */
    public void addDynamicSettingView(boolean isSaved, ApplianceEventInfoStruct eventInfoStruct) {
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View v = mInflater.inflate(R.layout.schedule_add_events_item_view, null);
        final EventHolder eventHolder = initializeData(v);
        app.fontType.overrideFonts(v);
        eventHolder.sn = eventInfoStruct.getEventSN();
        eventHolder.oldEnable = eventInfoStruct.getOldEnableStatus();
        eventHolder.eventID = eventInfoStruct.getRealmEventID();
        eventHolder.isSaved = isSaved;
        eventHolder.eventDeviceID = eventInfoStruct.getDeviceEventID();
        // The event counts as already synced when its sync status equals either success constant.
        if (eventInfoStruct.getIsDeviceSync()==app.appManager.syncDeviceDataSuccessfully ||
                eventInfoStruct.getIsDeviceSync()==app.appManager.syncScheduleSuccessfully) {
            eventHolder.isAlreadySync = true;
        } else {
            eventHolder.isAlreadySync = false;
        }
        if(isSaved) {
            // This tag is replaced by the EventHolder at the setTag call below; saveData and the
            // long-click handler both read the tag back as an EventHolder.
            v.setTag(eventInfoStruct.getRealmEventID());
            setDefaultDataView(eventHolder,eventInfoStruct,false);
        } else {
            v.setId(0);
            setDefaultDataView(eventHolder,new ApplianceEventInfoStruct(),true);
        }
        v.setTag(eventHolder);
        eventHolder.eventTimeRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picked time string replaces eventTimeStr, which saveData later splits on ':'
                // into hour and minute.
                OnJSONResponseCallback jsonResponseCallback = new OnJSONResponseCallback() {
                    @Override
                    public void onResponseFetched(int status, String response) {
                        eventHolder.eventTimeStr = response;

                    }
                };
                app.appManager.HandleTimeClick(mActivity, jsonResponseCallback, eventHolder.eventTimeTV);
            }
        });
        eventHolder.eventValueSelectionLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnAcValueDialogResponseCallBack responseCallBack =new OnAcValueDialogResponseCallBack() {
                    @Override
                    public void OnAcValueFetched(ModesValuesIndexStruct eventIndexStruct) {
                        eventHolder.eventIndexStruct = eventIndexStruct;
                        if (eventHolder.eventIndexStruct.getPowerIndex()==0) {
                            eventHolder.eventToggle.setOn(true,true);
                            eventHolder.valuesLL.setVisibility(View.VISIBLE);
                            eventHolder.dashesLL.setVisibility(View.GONE);
                            eventHolder.powerTV.setText(app.appManager.powerOptionList[0]);
                            eventHolder.eventModeNameTV.setText(app.appManager.modeOptionList[eventHolder.eventIndexStruct.getModeIndex()]);
                            eventHolder.eventFanSpeedTV.setText(app.appManager.fanSpeedOptionList[eventHolder.eventIndexStruct.getFanIndex()]);
                            eventHolder.eventTempTV.setText(String.valueOf(eventHolder.eventIndexStruct.getTempIndex() + 16));
                        } else {
                            eventHolder.eventToggle.setOn(false, true);
                            eventHolder.dashesLL.setVisibility(View.VISIBLE);
                            eventHolder.valuesLL.setVisibility(View.GONE);
                            eventHolder.powerTV.setText(app.appManager.powerOptionList[1]);
                        }
                    }
                };
                app.methods.showAcValuePickerDialog(mActivity, eventHolder.eventIndexStruct,responseCallBack ,0);
            }
        });
        // A long press toggles the row in and out of the delete selection and highlights it. Only
        // rows with a stored ID (eventID not 0) are added to deletedIDs; unsaved rows are tracked
        // only as views.
        v.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                EventHolder eventHolder = (EventHolder) view.getTag();
                if (holder.deleteItemViewList.contains(view)) {
                    eventHolder.parentEventLL.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
                    holder.deleteItemViewList.remove(view);
                    if (eventHolder.eventID != 0) {
                        holder.deletedIDs.remove(String.valueOf(eventHolder.eventID));
                    }
                } else {
                    eventHolder.parentEventLL.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.hint_color));
                    holder.deleteItemViewList.add(view);
                    if (eventHolder.eventID != 0) {
                        holder.deletedIDs.add(String.valueOf(eventHolder.eventID));
                    }
                }
                // While any row is selected the delete bar replaces the save bar, so saving is not
                // possible until the selection is cleared or deleted.
                if (holder.deleteItemViewList.size()<1) {
                    holder.saveLL.setVisibility(View.VISIBLE);
                    holder.delLL.setVisibility(View.GONE);
                } else if (holder.deleteItemViewList.size()>0) {
                    holder.saveLL.setVisibility(View.GONE);
                    holder.delLL.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
        eventHolder.eventTimeRL.setTag(v);
        holder.eventsViewLL.addView(v);
    }

    /**
     * Adds one removable date row. The tag is the stored day ID, or 0 for a date just picked.
     * Deleting only removes the view; saveData reads the remaining rows by position.
     */
    public void addDateViewDynamically(String dateStr, long realmDayID) {
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        final View view = mInflater.inflate(R.layout.date_layout, null);
        TextView dateTV = (TextView) view.findViewById(R.id.dateTV);
        ImageView delIV = (ImageView) view.findViewById(R.id.delIV);
        view.setTag(realmDayID);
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
     * Opens a date picker that starts on today. The Calendar month is zero-based and is passed on
     * unchanged to getDateWithRequiredFormat.
     */
    public void datePickerDialog() {
        final Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePicker = new DatePickerDialog(EditScheduleActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // A date is added only while the picker's view is shown.
                        if (view.isShown()) {
                            String date = app.methods.getDateWithRequiredFormat(year, month, day);
                            addDateViewDynamically(date, 0);
                        }
                    }
                }, year, month, day);
        datePicker.show();
    }

    /**
     * Only changes the seven boxes; callers keep totalSelectedDays in step themselves.
     */
    public void refreshCheckBoxViews(boolean flag) {
        holder.monCB.setChecked(flag);
        holder.tueCB.setChecked(flag);
        holder.wedCB.setChecked(flag);
        holder.thuCB.setChecked(flag);
        holder.friCB.setChecked(flag);
        holder.satCB.setChecked(flag);
        holder.sunCB.setChecked(flag);
    }

    /**
     * Looks up every child view of one inflated event row.
     */
    public EventHolder initializeData(View v) {
        EventHolder eventHolder = new EventHolder();
        eventHolder.parentEventLL = (LinearLayout) v.findViewById(R.id.parentEventLL);
        eventHolder.eventTimeRL = (LinearLayout) v.findViewById(R.id.eventTimeRL);
        eventHolder.eventToggle = (ShSwitchView) v.findViewById(R.id.eventToggle);
        eventHolder.eventValueSelectionLL = (LinearLayout) v.findViewById(R.id.eventValueSelectionLL);
        eventHolder.dashesLL = (LinearLayout) v.findViewById(R.id.dashesLL);
        eventHolder.valuesLL = (LinearLayout) v.findViewById(R.id.valuesLL);
        eventHolder.powerTV = (TextView) v.findViewById(R.id.powerTV);
        eventHolder.eventModeNameTV = (TextView) v.findViewById(R.id.eventModeNameTV);
        eventHolder.eventTempTV = (TextView) v.findViewById(R.id.eventTempTV);
        eventHolder.eventFanSpeedTV = (TextView) v.findViewById(R.id.eventFanSpeedTV);
        eventHolder.eventTimeTV = (TextView) v.findViewById(R.id.eventTimeTV);
        return eventHolder;
    }

    /**
     * Sets a row's time text and AC values. For new rows eventTimeStr is the current GMT time in
     * server format and the label shows current local time; for stored rows both come from the
     * event's hour, minute and second.
     */
    public void setDefaultDataView(EventHolder eventHolder, ApplianceEventInfoStruct eventInfoStruct, boolean isNew) {
        String currentGMTTimeStr = app.methods.getCurrentDateStr(app.appManager.serverTimeFormat);
        eventHolder.eventTimeStr = app.methods.getCurrentGMTDateStr(app.appManager.serverTimeFormat);
        if (!isNew) {
            // The parts are joined without zero padding, so 9 h 5 min 30 s becomes "9:5:30";
            // saveData splits on ':', so the padding does not matter there.
            eventHolder.eventTimeStr = eventInfoStruct.getEventHour() + ":" + eventInfoStruct.getEventMinute() + ":"
                    + eventInfoStruct.getEventSec();
            currentGMTTimeStr = app.methods.getRequiredDateGMTFormat(app.appManager.serverTimeFormat, app.appManager.serverTimeFormat
                    , eventHolder.eventTimeStr);
        }
        currentGMTTimeStr = app.methods.getRequiredDateFormat(app.appManager.serverTimeFormat, app.appManager.timeFormat,
                currentGMTTimeStr);
        eventHolder.eventTimeTV.setText(currentGMTTimeStr);
        // Mode and fan speed are shown by using the stored numbers as indexes into the option
        // arrays, and the temperature is shown as stored.
        eventHolder.eventModeNameTV.setText(app.appManager.modeOptionList[eventInfoStruct.getEventMode()]);
        eventHolder.eventTempTV.setText(String.valueOf(eventInfoStruct.getEventTemp()));
        eventHolder.eventFanSpeedTV.setText(app.appManager.fanSpeedOptionList[eventInfoStruct.getEventFanSpeed()]);
        // Power on shows the value block; anything else shows dashes and hides the values.
        if (eventInfoStruct.getEventPower()==app.appManager.ON) {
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
     * Returns the index of the last entry equal to item, or 1 when nothing matches. Example:
     * searching ["Auto","Cool","Cool"] for "Cool" gives 2, and searching for "Heat" gives 1.
     */
    public int findIndex(CharSequence[] arr, String item) {
        int returnValue = 1;
        for (int i = 0; i < arr.length; i++) {
            if (arr[i].equals(item)) {
                returnValue = i;
            }
        }
        return returnValue;
    }

    /**
     * Builds detached copies of the schedule, its events and its day records from the current
     * views, validates the day or date selection, and pushes the copies to every appliance in the
     * group. The progress dialog opened here is closed on a validation failure or later in
     * takeFinalAction or the sync response.
     */
    public void saveData() {
        app.appManager.progressDialog = ProgressDialog.show(mActivity, "Please wait", "Updating Schedule...", false, false);
        holder.scheduledStructCopy = new ApplianceScheduledInfoStruct();
        holder.eventInfoListCopy = new RealmList<>();
        holder.scheduleDaysListCopy = new RealmList<>();
        // New events take consecutive IDs starting from this value; the two further calls discard
        // their results.
        long eventID = app.getRealmID();
        app.getRealmID();
        app.getRealmID();
        holder.scheduledStructCopy.setRealmScheduleID(holder.scheduleID);
        holder.scheduledStructCopy.setRealmGroupID(holder.groupStruct.getRealmGroupID());
        holder.scheduledStructCopy.setServerGroupID(holder.groupStruct.getServerGroupID());
        holder.scheduledStructCopy.setRealmUserID(app.userID);
        holder.scheduledStructCopy.setTimeStamp(app.methods.getCurrentTimeStampInMillis());
        holder.scheduledStructCopy.setDeviceScheduleID(holder.scheduledStruct.getDeviceScheduleID());
        holder.scheduledStructCopy.setScheduleName(holder.scheduleNameET.getText().toString());
        holder.scheduledStructCopy.setTotalEvents(holder.eventsViewLL.getChildCount());
        holder.scheduledStructCopy.setScheduleEnable(holder.scheduledStruct.getScheduleEnable());
        for (int i = 0; i < holder.eventsViewLL.getChildCount(); i++) {
            View v = holder.eventsViewLL.getChildAt(i);
            EventHolder eHolder = (EventHolder) v.getTag();
            ApplianceEventInfoStruct eventInfoStruct = new ApplianceEventInfoStruct();
            // A row with eventID 0 was added on this screen and gets the next new ID. A stored row
            // keeps its IDs and is still flagged new while its serial number is -1.
            if (eHolder.eventID == 0) {
                eventInfoStruct.setNewEvent(true);
                eventInfoStruct.setRealmEventID(eventID++);
            } else {
                if(eHolder.sn == -1) {
                    eventInfoStruct.setNewEvent(true);
                } else {
                    eventInfoStruct.setNewEvent(false);
                }
                eventInfoStruct.setEventSN(eHolder.sn);
                eventInfoStruct.setRealmEventID(eHolder.eventID);
                eventInfoStruct.setDeviceEventID(eHolder.eventDeviceID);
            }
            eventInfoStruct.setRealmScheduleID(holder.scheduleID);
            eventInfoStruct.setDeviceScheduleID(holder.scheduledStructCopy.getDeviceScheduleID());
            eventInfoStruct.setRealmUserID(app.userID);
            eventInfoStruct.setNewEnableStatus(holder.scheduledStructCopy.getScheduleEnable());
            eventInfoStruct.setOldEnableStatus(eHolder.oldEnable);
            eventInfoStruct.setTimeStamp(app.methods.getCurrentTimeStampInMillis());
            // Both "HH:MM:SS" and "HH:MM" set hour and minute, and seconds are always stored as
            // 30. Example: "09:00:00" gives 9, 0, 30. Any other shape leaves hour and minute at
            // the struct defaults.
            String []data = eHolder.eventTimeStr.split(":");
            if (data.length==3) {
                eventInfoStruct.setEventHour(Integer.parseInt(data[0]));
                eventInfoStruct.setEventMinute(Integer.parseInt(data[1]));
                eventInfoStruct.setEventSec(30);
            } else if (data.length==2) {
                eventInfoStruct.setEventHour(Integer.parseInt(data[0]));
                eventInfoStruct.setEventMinute(Integer.parseInt(data[1]));
                eventInfoStruct.setEventSec(30);
            }
            // Mode and fan speed are recovered by matching the displayed text against the option
            // arrays, and the temperature is parsed from its label. An off event only records
            // power.
            if (eHolder.eventToggle.isOn()) {
                eventInfoStruct.setEventMode(findIndex(app.appManager.modeOptionList, eHolder.eventModeNameTV.getText().toString()));
                eventInfoStruct.setEventTemp(Integer.parseInt(eHolder.eventTempTV.getText().toString()));
                eventInfoStruct.setEventFanSpeed(findIndex(app.appManager.fanSpeedOptionList, eHolder.eventFanSpeedTV.getText().toString()));
                eventInfoStruct.setEventSwingStatus(app.appManager.autoSwing);
                eventInfoStruct.setEventPower(app.appManager.ON);
            } else {
                eventInfoStruct.setEventPower(app.appManager.OFF);
            }
            holder.eventInfoListCopy.add(eventInfoStruct);
        }
        // Each event marked for deletion is reloaded from Realm, copied, flagged deleted, unsynced
        // and not new, and appended to the event list so the devices receive the deletions with
        // the rest. Its new enable status is ON when the previous sync had failed and OFF
        // otherwise.
        for (int i = 0; i < holder.deletedIDs.size(); i++) {
            ApplianceEventInfoStruct struct =
                    RealmQueries.getEventByRealmID(realm, Long.parseLong(holder.deletedIDs.get(i)), holder.scheduleID, app.userID);
            if (struct != null) {
                ApplianceEventInfoStruct eventInfoStructCopy = realm.copyFromRealm(struct);
                if (struct.getIsDeviceSync()==app.appManager.syncDeviceDataFailure) {
                    eventInfoStructCopy.setNewEnableStatus(app.appManager.ON);
                } else {
                    eventInfoStructCopy.setNewEnableStatus(app.appManager.OFF);
                }
                eventInfoStructCopy.setIsDeleted(1);
                eventInfoStructCopy.setIsDeviceSync(app.appManager.syncDeviceDataFailure);
                eventInfoStructCopy.setNewEvent(false);
                holder.eventInfoListCopy.add(eventInfoStructCopy);
            }
        }
        // Existing day-record IDs are collected so date slots reuse them in order before new IDs
        // are drawn.
        holder.dayIdList = new ArrayList<>();
        for (int i = 0; i < holder.scheduleDaysList.size(); i++) {
            ApplianceScheduleDaysInfoStruct struct = holder.scheduleDaysList.get(i);
            holder.dayIdList.add(struct.getRealmDayID());
        }
        // Date mode always produces exactly five day records. Example: with two date rows, slots 0
        // and 1 carry those dates converted to server format and slots 2 to 4 carry empty strings.
        // In day mode the dates are read but no records are made.
        for (int i = 0; i < 5; i++) {
            String dateStr = "";
            if (i<holder.byDateParentLL.getChildCount()) {
                View v = holder.byDateParentLL.getChildAt(i);
                TextView dateTV = (TextView) v.findViewById(R.id.dateTV);
                dateStr = dateTV.getText().toString();
                dateStr = app.methods.getRequiredDateFormat(app.appManager.dateRequireFormat, app.appManager.serverDateFormat, dateStr);
            }
            if (!holder.isByDay) {
                ApplianceScheduleDaysInfoStruct struct = new ApplianceScheduleDaysInfoStruct();
                if (i<holder.dayIdList.size()) {
                    struct.setRealmDayID(holder.dayIdList.get(i));
                } else {
                    struct.setRealmDayID(app.getRealmID());
                }
                struct.setRealmScheduleID(holder.scheduleID);
                struct.setRealmUserID(app.userID);
                struct.setEventDateStr(dateStr);
                holder.scheduleDaysListCopy.add(struct);
                holder.scheduledStructCopy.setScheduleByDayOrDate(app.appManager.SCHEDULE_BY_DATE);
                holder.scheduledStructCopy.setScheduleMode(app.appManager.SCHEDULE_MODE_DATE);
            }
        }
        // Only day mode reaches this branch, since date mode has already filled five records; with
        // 1 to 7 days counted, the mode follows the repeat box and getDaysList sets the week
        // bitmask. Its returned list is not used here.
        if (holder.scheduleDaysListCopy.size() < 1 && holder.totalSelectedDays <= 7 && holder.totalSelectedDays > 0) {
            if(holder.repeatCB.isChecked()) {
                holder.scheduledStructCopy.setScheduleMode(app.appManager.SCHEDULE_MODE_DAY_REPEAT);
            } else {
                holder.scheduledStructCopy.setScheduleMode(app.appManager.SCHEDULE_MODE_DAY);
            }
            getDaysList();
        } else {
            holder.scheduledStructCopy.setScheduleWeek(0);
        }
        // In day mode with no weekday checked the week stays 0, so the dialog closes and an alert
        // is shown instead of pushing.
        if ((!holder.isByDay && !(holder.scheduleDaysListCopy.size() >= 1)) || (holder.isByDay && holder.scheduledStructCopy.getScheduleWeek() == 0)) {
            app.methods.dismissProgressDialog(app.appManager.progressDialog);
            app.methods.showDialog(mActivity,"Alert Message!","Please add schedule Day OR Date.", false);
        } else {
            // Every appliance gets its own ScheduleManager over the same shared copies and the
            // same statusCallBack, and its MAC is recorded as pending.
            for (int i = 0; i < holder.applianceList.size(); i++) {
                ApplianceInfoDetailStruct struct=holder.applianceList.get(i);
                GroupScheduleDetailStruct scheduleDetailStruct = new GroupScheduleDetailStruct(holder.groupStruct, struct, holder.scheduledStructCopy,
                        holder.eventInfoListCopy, new ArrayList<Long>(), holder.scheduleDaysListCopy);
                ScheduleManager scheduleManager = new ScheduleManager(mActivity, scheduleDetailStruct,statusCallBack);
                scheduleManager.startPushingEventToDevice(false, true);
                scheduleDetailHashMap.put(struct.getApplianceMacAddress(),scheduleDetailStruct);
            }
            // With no appliances nothing will call back, so the events are written here and the
            // schedule is stored at once with the success status.
            if (holder.applianceList.size() == 0) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.copyToRealmOrUpdate(holder.eventInfoListCopy);
                    }
                });
                updateScheduleAtRealm(app.appManager.syncDeviceDataSuccessfully);
            }
        }
    }

    /**
     * Writes the schedule copy and, in date mode only, its five day records in one transaction,
     * then runs takeFinalAction with the given status, after a memory-full dialog if any appliance
     * reported one.
     */
    public void updateScheduleAtRealm(final int status) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(holder.scheduledStructCopy);
                if (holder.scheduledStructCopy.getScheduleMode()==app.appManager.SCHEDULE_MODE_DATE) {
                    for (int i=0; i<holder.scheduleDaysListCopy.size(); i++) {
                        realm.copyToRealmOrUpdate(holder.scheduleDaysListCopy.get(i));
                    }
                }
            }
        });
        if(holder.memoryFull){
            final OnStatusCallBack onStatusCallBack = new OnStatusCallBack()
            {

                @Override
                public void onStatusFetched(boolean status2) {
                    takeFinalAction(status);
                }
            };
            app.methods.showCustomDialog(mActivity,onStatusCallBack,getString(R.string.memory_full),getString(R.string.memory_full_detail));
        }else
        {
           takeFinalAction(status);
        }

    }
    /**
     * With Wi-Fi available the schedules are synced to the server, which also closes the screen.
     * Otherwise status 1 opens a connection-error dialog that leads to MainActivity; any other
     * status, or full memory, just closes the progress dialog and the activity.
     */
    private void takeFinalAction(int status) {
        if (app.appManager.isWiFiAvaible) {
            makeSyncScheduleDataCall();
        } else if(!holder.memoryFull ){
            if(status==1) {
                app.methods.showDialog(mActivity, MainActivity.class, "Connection Error", getString(R.string.toast1), "OK", app.appManager.FINISH_CURRENT_ACTIVITY);
            }else
            {
                app.methods.dismissProgressDialog(app.appManager.progressDialog);
                app.methods.finishActivity(mActivity);
            }
        }else
        {
            app.methods.dismissProgressDialog(app.appManager.progressDialog);
            app.methods.finishActivity(mActivity);
        }
    }

    /**
     * Sends the user's schedules as the "schedules" form field through the token-checking server
     * call. Purging deleted events happens only when the call returns status 1 and the response
     * parses; the dialog is closed and the screen finished on every response.
     */
    private void makeSyncScheduleDataCall() {
        app.appManager.scheduleSyncJson = app.methods.createScheduleSyncJSON(app.userID, false).toString();
        String URL = AppManager.baseURL + "services/sync/sync-schedules?token=";
        RequestParams params = new RequestParams();
        params.put("schedules", app.appManager.scheduleSyncJson);
        OnJSONResponseCallback jsonResponseCallback = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int returnStatus, String response) {
                if (returnStatus == 1) {
                    if (app.parsingCalls.parseGetAllScheduleCallResponse(mActivity, response, app.userID))  {
                        updateDeletedEvent();
                    }
                }
                app.methods.dismissProgressDialog(app.appManager.progressDialog);
                app.methods.finishActivity(mActivity);
            }
        };
        app.serverCalls.checkTokenExpirationAndMakeCall(client, jsonResponseCallback, mActivity, null, URL, params);
    }

    /**
     * Runs one transaction per event flagged deleted in the last save. It removes the
     * device-detail rows for that event and user, then the stored event itself. An event already
     * gone from Realm is skipped.
     */
    private void updateDeletedEvent() {
        for (int i=0; i<holder.eventInfoListCopy.size(); i++){
            final ApplianceEventInfoStruct infoStruct = holder.eventInfoListCopy.get(i);
            if (infoStruct.getIsDeleted()==1){
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        ApplianceEventInfoStruct eventInfoStruct = RealmQueries.getEventByRealmID(realm, infoStruct.getRealmEventID(),
                                holder.scheduleID, app.userID);
                        if (eventInfoStruct != null) {
                            if (realm.where(ApplianceEventsDevicesDetailStruct.class).
                                    equalTo("realmEventID", infoStruct.getRealmEventID()).equalTo("realmUserID", app.userID).count() > 0) {
                                RealmResults<ApplianceEventsDevicesDetailStruct> eventDevicesStructList = realm.where(ApplianceEventsDevicesDetailStruct.class).
                                        equalTo("realmEventID", infoStruct.getRealmEventID()).equalTo("realmUserID", app.userID).findAll();
                                eventDevicesStructList.deleteAllFromRealm();
                            }
                            eventInfoStruct.deleteFromRealm();
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds the week bitmask from the seven boxes as the sum of Mon 1, Tue 2, Wed 4, Thu 8, Fri
     * 16, Sat 32, Sun 64 and stores it on the schedule copy. Example: Mon, Wed and Sun give 1 + 4
     * + 64 = 69. It also returns day records with consecutive IDs starting from
     * RealmUtils.getRealmID.
     */
    public RealmList<ApplianceScheduleDaysInfoStruct> getDaysList() {
        long realmDayID = RealmUtils.getRealmID();
        int totalValue = 0;
        ApplianceScheduleDaysInfoStruct struct;
        RealmList<ApplianceScheduleDaysInfoStruct> scheduleDaysList=new RealmList<>();
        if (holder.monCB.isChecked()) {
            totalValue = totalValue + (Integer.parseInt("1", 16));
            struct = new ApplianceScheduleDaysInfoStruct();
            struct.setDayName("Mon");
            struct.setRealmDayID(realmDayID);
            struct.setRealmUserID(app.userID);
            struct.setRealmScheduleID(holder.scheduleID);
            scheduleDaysList.add(struct);
            realmDayID++;
        }
        if (holder.tueCB.isChecked()) {
            totalValue = totalValue + (Integer.parseInt("2", 16));
            struct = new ApplianceScheduleDaysInfoStruct();
            struct.setDayName("Tue");
            struct.setRealmDayID(realmDayID);
            struct.setRealmUserID(app.userID);
            struct.setRealmScheduleID(holder.scheduleID);
            scheduleDaysList.add(struct);
            realmDayID++;
        }
        if (holder.wedCB.isChecked()) {
            totalValue = totalValue + (Integer.parseInt("4", 16));
            struct = new ApplianceScheduleDaysInfoStruct();
            struct.setDayName("Wed");
            struct.setRealmDayID(realmDayID);
            struct.setRealmUserID(app.userID);
            struct.setRealmScheduleID(holder.scheduleID);
            scheduleDaysList.add(struct);
            realmDayID++;
        }
        if (holder.thuCB.isChecked()) {
            totalValue = totalValue + (Integer.parseInt("8", 16));
            struct = new ApplianceScheduleDaysInfoStruct();
            struct.setDayName("Thu");
            struct.setRealmDayID(realmDayID);
            struct.setRealmUserID(app.userID);
            struct.setRealmScheduleID(holder.scheduleID);
            scheduleDaysList.add(struct);
            realmDayID++;
        }
        if (holder.friCB.isChecked()) {
            totalValue = totalValue + (Integer.parseInt("10", 16));
            struct = new ApplianceScheduleDaysInfoStruct();
            struct.setDayName("Fri");
            struct.setRealmDayID(realmDayID);
            struct.setRealmUserID(app.userID);
            struct.setRealmScheduleID(holder.scheduleID);
            scheduleDaysList.add(struct);
            realmDayID++;
        }
        if (holder.satCB.isChecked()) {
            totalValue = totalValue + (Integer.parseInt("20", 16));
            struct = new ApplianceScheduleDaysInfoStruct();
            struct.setDayName("Sat");
            struct.setRealmDayID(realmDayID);
            struct.setRealmUserID(app.userID);
            struct.setRealmScheduleID(holder.scheduleID);
            scheduleDaysList.add(struct);
            realmDayID++;
        }
        if (holder.sunCB.isChecked()) {
            totalValue = totalValue + (Integer.parseInt("40", 16));
            struct = new ApplianceScheduleDaysInfoStruct();
            struct.setDayName("Sun");
            struct.setRealmDayID(realmDayID);
            struct.setRealmUserID(app.userID);
            struct.setRealmScheduleID(holder.scheduleID);
            scheduleDaysList.add(struct);
        }
        if (totalValue != 0) {
            // The hex string is not kept; the week is stored as the plain integer sum.
            Integer.toHexString(totalValue);
            holder.scheduledStructCopy.setScheduleWeek(totalValue);
        } else {
            holder.scheduledStructCopy.setScheduleWeek(0);
        }
        return scheduleDaysList;
    }

    /**
     * Needs setContentView to have run for the lookups, and realm and app to be assigned for the
     * group and appliance queries. The local holder shadows the field until initActivity assigns
     * it.
     */
    public CreateScheduleHolder initScheduleData() {
        CreateScheduleHolder holder = new CreateScheduleHolder();
        holder.backLL=(LinearLayout) findViewById(R.id.backLL);
        holder.byDateParentLL=(LinearLayout) findViewById(R.id.byDateParentLL);
        holder.addDateLL=(LinearLayout) findViewById(R.id.addDateLL);
        holder.addEventLL = (LinearLayout) findViewById(R.id.addEventLL);
        holder.eventsViewLL = (LinearLayout) findViewById(R.id.eventsViewLL);
        holder.byDayParentLL=(LinearLayout) findViewById(R.id.byDayParentLL);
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
        holder.scheduleDeviceTittleTV=(TextView) findViewById(R.id.scheduleDeviceTittleTV);
        holder.byDayTV=(TextView) findViewById(R.id.byDayTV);
        holder.byDateTV=(TextView) findViewById(R.id.byDateTV);
        holder.scheduleNameET=(EditText) findViewById(R.id.scheduleNameET);
        holder.byDateParentSV = (ScrollView) findViewById(R.id.byDateParentSV);
        holder.irManager=new IRManager();
        holder.client=new AsyncHttpClient();
        holder.deleteItemViewList=new ArrayList<>();
        holder.totalSelectedDays = 0;
        holder.isByDay = true;
        holder.commandHandlerTimeout= 5000;
        holder.groupStruct =RealmQueries.getGroupsStructByGroupID(realm, app.userID, app.groupID);
        holder.applianceList = RealmQueries.getApplianceListByGroupID(realm, app.userID, app.groupID);
        return holder;
    }

    /**
     * Every control, including the seven day boxes, is routed to this activity's onClick.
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

    private void performOnClickAction(View v) {
        if(v.equals(holder.backLL)) {
            app.methods.finishActivity(mActivity);
        } else if(v.equals(holder.addDateLL)) {
            datePickerDialog();
        } else if(v.equals(holder.byDayTV)) {
            // Switching to day mode clears every weekday box, the select-all and repeat boxes, and
            // the day count; it does nothing if day mode is already active.
            if(!holder.isByDay) {
                holder.isByDay=true;
                holder.byDayTV.setBackgroundResource(R.drawable.left_blue_btn);
                holder.byDateTV.setBackgroundResource(R.drawable.right_white_btn);
                holder.byDayTV.setTextColor(ContextCompat.getColor(mActivity,R.color.white));
                holder.byDateTV.setTextColor(ContextCompat.getColor(mActivity,R.color.dark_blue));
                holder.byDateParentSV.setVisibility(View.GONE);
                holder.byDayParentLL.setVisibility(View.VISIBLE);
                holder.selectAllCB.setChecked(false);
                holder.repeatCB.setChecked(false);
                refreshCheckBoxViews(false);
                holder.totalSelectedDays = 0;
            }
        } else if(v.equals(holder.byDateTV)) {
            // Switching to date mode empties the date list; updateData relies on this before it
            // adds the stored dates.
            if(holder.isByDay) {
                System.currentTimeMillis();
                holder.isByDay=false;
                holder.byDayTV.setBackgroundResource(R.drawable.left_white_btn);
                holder.byDateTV.setBackgroundResource(R.drawable.right_blue_btn);
                holder.byDayTV.setTextColor(ContextCompat.getColor(mActivity,R.color.dark_blue));
                holder.byDateTV.setTextColor(ContextCompat.getColor(mActivity,R.color.white));
                holder.byDateParentSV.setVisibility(View.VISIBLE);
                holder.byDayParentLL.setVisibility(View.GONE);
                holder.byDateParentLL.removeAllViews();
            }
        } else if(v.equals(holder.addEventLL)) {
            // A schedule holds at most five event rows.
            if(holder.eventsViewLL.getChildCount() >= 5) {
                app.methods.showDialog(mActivity,"Validation Error!","You cannot add more than 5 event in one schedule!", false);
            } else {
                addDynamicSettingView(false, new ApplianceEventInfoStruct());
            }
        } else if(v.equals(holder.saveLL)) {
            // In direct mode without a device connection the save is refused with a toast;
            // otherwise a non-empty name is required before saveData runs.
            if((!app.isDeviceConnected())&& app.getConnectionMode(app.appManager.applianceGroupInfoStruct)==app.appManager.DIRECT_MODE)
            {
                app.methods.showToast(mActivity,getString(R.string.toast0));

            }else if(!holder.scheduleNameET.getText().toString().equals("")) {
                saveData();
            } else {
                app.methods.showDialog(mActivity,"Validation Error","Please enter name of your Schedule.", false);
            }
        } else if(v.equals(holder.delLL)) {
            // At least one event must remain, so deletion is refused for a single row or when
            // every row is selected. On confirmation only the views are removed; deletedIDs stays
            // filled for the next saveData.
            if (holder.eventsViewLL.getChildCount() ==1) {
                app.methods.showDialog(mActivity,"Validation Error","Schedule must have at least one event", false);
            } else if(holder.eventsViewLL.getChildCount() == holder.deleteItemViewList.size()) {
                app.methods.showDialog(mActivity,"Validation Error","Schedule must have at least one event. You cannot delete all the events.", false);
            } else {
                final OnStatusCallBack onStatusCallBack = new OnStatusCallBack() {
                    @Override
                    public void onStatusFetched(boolean status) {
                        if(status) {
                            for (int i=0; i<holder.deleteItemViewList.size(); i++) {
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
        } else if(v.equals(holder.selectAllCB)) {
            // The count is set to 7 or 0 to match the select-all box before the seven boxes are
            // changed.
            if(holder.selectAllCB.isChecked()){
                holder.totalSelectedDays=7;
            } else{
                holder.totalSelectedDays=0;
            }
            refreshCheckBoxViews(holder.selectAllCB.isChecked());
        } else if(v.equals(holder.monCB) || v.equals(holder.tueCB) || v.equals(holder.wedCB) || v.equals(holder.thuCB) ||
                v.equals(holder.friCB) || v.equals(holder.satCB) || v.equals(holder.sunCB)) {
            // A checkbox toggles before its click listener runs, so isChecked is the new state and
            // the count moves by one in that direction. Select-all is checked exactly when the
            // count reaches 7.
            boolean isChecked = ((CheckBox)v).isChecked();
            if(isChecked) {
                holder.totalSelectedDays++;
            } else {
                holder.totalSelectedDays--;
            }
            if(holder.totalSelectedDays==7) {
                holder.selectAllCB.setChecked(true);
            } else {
                holder.selectAllCB.setChecked(false);
            }
        } else if(v.equals(holder.scheduleDeviceTittleTV)) {
        }
    }

    /**
     * Screen-wide state. scheduleID defaults to 1 until the intent extra replaces it. The Copy
     * lists and scheduledStructCopy are rebuilt on every saveData. deletedIDs holds stored event
     * IDs as strings, and memoryFull latches once set.
     */
    public class CreateScheduleHolder {

        public long scheduleID = 1L;

        public LinearLayout backLL;
        public LinearLayout byDateParentLL;
        public LinearLayout addDateLL;
        public LinearLayout addEventLL;
        public LinearLayout eventsViewLL;
        public LinearLayout byDayParentLL;
        public LinearLayout saveLL;
        public LinearLayout delLL;
        public TextView scheduleDeviceTittleTV;
        public TextView byDayTV;
        public TextView byDateTV;
        public EditText scheduleNameET;
        public ScrollView byDateParentSV;
        public AppCompatCheckBox selectAllCB;
        public AppCompatCheckBox repeatCB;
        public AppCompatCheckBox monCB;
        public AppCompatCheckBox tueCB;
        public AppCompatCheckBox wedCB;
        public AppCompatCheckBox thuCB;
        public AppCompatCheckBox friCB;
        public AppCompatCheckBox satCB;
        public AppCompatCheckBox sunCB;

        public IRManager irManager;
        public AsyncHttpClient client;
        public CommandsHeaderStruct headerStruct;

        public ApplianceScheduledInfoStruct scheduledStruct;
        public RealmList<ApplianceEventInfoStruct> eventInfoList = new RealmList<>();
        public RealmResults<ApplianceScheduleDaysInfoStruct> scheduleDaysList;
        public int totalSelectedDays;
        public boolean isByDay;
        public EventHolder eventHolder;
        public CommandSenderManager commandSenderManager;
        public RealmList<ApplianceEventInfoStruct> eventInfoListCopy = new RealmList<>();
        public RealmList<ApplianceScheduleDaysInfoStruct> scheduleDaysListCopy = new RealmList<>();
        public RealmList<ApplianceInfoDetailStruct> applianceList = new RealmList<>();
        public ApplianceGroupInfoStruct groupStruct = new ApplianceGroupInfoStruct();
        public ApplianceScheduledInfoStruct scheduledStructCopy;

        public ArrayList<View> deleteItemViewList ;
        public ArrayList<String> deletedIDs;
        public ArrayList<Long> dayIdList = new ArrayList<>();
        public OnWebAndTcpSocketCallBack onWebAndTcpSocketCallBack;
        public int commandHandlerTimeout;
        public boolean memoryFull=false;

        public CreateScheduleHolder() {
            deletedIDs = new ArrayList<>();
        }
    }

    /**
     * Per-row state for one event, stored as the row view's tag. eventID 0 marks a row added on
     * this screen, and an sn of -1 makes saveData flag the event new. As an inner class its
     * constructor reads app, so rows can only be built once initActivity has assigned it.
     */
    public class EventHolder {
        LinearLayout parentEventLL;
        LinearLayout eventTimeRL;
        ShSwitchView eventToggle;
        LinearLayout eventValueSelectionLL;
        LinearLayout dashesLL;
        LinearLayout valuesLL;
        TextView powerTV;
        TextView eventModeNameTV;
        TextView eventTempTV;
        TextView eventFanSpeedTV;
        TextView eventTimeTV;
        int sn;
        long eventID;
        int eventDeviceID;
        int oldEnable;
        boolean isSaved, isAlreadySync;
        String eventTimeStr;
        ModesValuesIndexStruct eventIndexStruct;

        public EventHolder() {
            sn = -1;
            eventID = 0;
            eventDeviceID = 0;
            oldEnable = app.appManager.ON;
            isSaved = false;
            isAlreadySync = false;
            eventTimeStr = "09:00:00";
            eventIndexStruct = new ModesValuesIndexStruct();
        }
    }
}
