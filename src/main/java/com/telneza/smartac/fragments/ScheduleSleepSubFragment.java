/*
 * Runs a one-shot sleep timer for the current appliance group. The user picks a delay in hours and
 * minutes and the AC values to apply. On START, the end time of day is stored in Realm as a
 * sleep-type schedule with a single event and pushed to every appliance in the group through
 * ScheduleManager. When the view is built, the group's existing sleep schedule and its first event
 * are loaded, and they are shown as running only while the schedule is enabled and its end time
 * has not passed. STOP disables the schedule in Realm and pushes the change to the devices. Device
 * replies arrive through one shared OnCompleteStatusCallBack, which closes the shared progress
 * dialog.
 */
package com.telneza.smartac.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.loopj.android.http.AsyncHttpClient;
import com.telneza.smartac.R;
import com.telneza.smartac.activities.MainActivity;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.GroupManger.ScheduleManager;
import com.telneza.smartac.common.numberpicker.NumberPicker;
import com.telneza.smartac.interfaces.OnAcValueDialogResponseCallBack;
import com.telneza.smartac.interfaces.OnCompleteStatusCallBack;
import com.telneza.smartac.interfaces.OnStatusCallBack;
import com.telneza.smartac.model.ApplianceEventInfoStruct;
import com.telneza.smartac.model.ApplianceEventsDevicesDetailStruct;
import com.telneza.smartac.model.ApplianceGroupInfoStruct;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;
import com.telneza.smartac.model.ApplianceScheduleDaysInfoStruct;
import com.telneza.smartac.model.ApplianceScheduledInfoStruct;
import com.telneza.smartac.model.ApplianceSettingsInfoStruct;
import com.telneza.smartac.model.GroupScheduleDetailStruct;
import com.telneza.smartac.model.ModesValuesIndexStruct;
import com.telneza.smartac.realm.common.RealmQueries;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ScheduleSleepSubFragment extends Fragment implements View.OnClickListener{

    MyApplication app;
    AsyncHttpClient client;
    /**
     * Opened in intiFragment and closed in onDestroyView; managed objects read through it, such as
     * scheduledStruct when found, are valid only between those two calls.
     */
    Realm realm;
    TextView
            hourCounterTV,
            minuteCounterTV,
            secCounterTV,
            powerTV,
            eventModeNameTV,
            eventTempTV,
            eventFanSpeedTV,
            finalTimeTV;
    Button startTimerBT;
    ApplianceGroupInfoStruct groupStruct;
    /**
     * Appliances of the current group; START and STOP create one ScheduleManager per entry, so an
     * empty list means nothing is sent.
     */
    RealmList<ApplianceInfoDetailStruct> applianceList;
    /**
     * Detached copy of the schedule's first event, or a new object made in startTimer; it is
     * edited outside Realm and saved only through copyToRealmOrUpdate.
     */
    ApplianceEventInfoStruct eventStruct;
    /**
     * Managed sleep schedule when one exists, changed in place inside transactions; it stays null
     * until the first START creates one.
     */
    ApplianceScheduledInfoStruct scheduledStruct;
    /**
     * Empty until a delay is picked, and START refuses to run while it is empty; startTimer splits
     * it on ':' and reads hour then minute.
     */
    String timerDateTimeStr = "";
    LinearLayout
            eventValueSelectionLL,
            dashesLL,
            valuesLL,
            timerPickerLL,
            timerDetailLL;
    /**
     * Delay chosen in the timer dialog as decimal strings; calculateTime parses both, so they must
     * be set before it runs.
     */
    String hourStr, mintStr;
    /**
     * True while a stored sleep schedule is running; it decides whether the button means START or
     * STOP and whether the value picker may open.
     */
    boolean isActive = false;
    /**
     * Picker indices for the event values: power index 0 stands for on, and the temperature index
     * is the temperature minus 16.
     */
    ModesValuesIndexStruct eventIndexStruct;
    /**
     * Shared by every ScheduleManager this fragment creates, so each appliance's reply runs
     * createScheduleAtRealm once.
     */
    private OnCompleteStatusCallBack statusCallBack;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.sleep_sub_fragment_view, container, false);
        intiFragment(view);
        return view;
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Pairs with Realm.getDefaultInstance in intiFragment; a rebuilt view opens a new
        // instance.
        realm.close();
    }

    /**
     * Order matters: the callback must exist before any push, and updateData needs the views bound
     * and the schedule loaded before it can show the saved state.
     */
    public void intiFragment(View view){
        app = (MyApplication) getActivity().getApplication();
        realm = Realm.getDefaultInstance();
        client = new AsyncHttpClient();
        groupStruct = app.appManager.applianceGroupInfoStruct;
        applianceList = RealmQueries.getApplianceListByGroupID(realm, app.userID,groupStruct.getRealmGroupID());
        // Schedule type 2 is the sleep schedule
        scheduledStruct =
                realm.where(ApplianceScheduledInfoStruct.class)
                        .equalTo("realmUserID", app.userID)
                        .equalTo("realmGroupID", groupStruct.getRealmGroupID())
                        .equalTo("scheduleType", 2).findFirst();
        eventIndexStruct = new ModesValuesIndexStruct();

        hourCounterTV = (TextView) view.findViewById(R.id.hourCounterTV);
        minuteCounterTV = (TextView) view.findViewById(R.id.minuteCounterTV);
        secCounterTV = (TextView) view.findViewById(R.id.secCounterTV);
        powerTV = (TextView) view.findViewById(R.id.powerTV);
        eventModeNameTV = (TextView) view.findViewById(R.id.eventModeNameTV);
        eventTempTV = (TextView) view.findViewById(R.id.eventTempTV);
        eventFanSpeedTV = (TextView) view.findViewById(R.id.eventFanSpeedTV);
        finalTimeTV = (TextView) view.findViewById(R.id.finalTimeTV);
        startTimerBT = (Button) view.findViewById(R.id.startTimerBT);
        eventValueSelectionLL = (LinearLayout) view.findViewById(R.id.eventValueSelectionLL);
        dashesLL = (LinearLayout) view.findViewById(R.id.dashesLL);
        valuesLL = (LinearLayout) view.findViewById(R.id.valuesLL);
        timerPickerLL = (LinearLayout) view.findViewById(R.id.timerPickerLL);
        timerDetailLL = (LinearLayout) view.findViewById(R.id.timerDetailLL);

        onMessage();
        updateData();
        setListeners();
        app.fontType.setFontType(view);
    }

    /**
     * Builds the status callback handed to every ScheduleManager; nothing here runs until a device
     * replies.
     */
    public void onMessage() {
        // The key from the device push is not used; only isMemoryFull and status are passed on.
        statusCallBack = new OnCompleteStatusCallBack() {
            @Override
            public void OnComplete(String key, boolean isMemoryFull, int status) {
                createScheduleAtRealm(status, isMemoryFull);
            }
        };
    }

    /**
     * Returns the screen to a new, stopped timer: no time picked, counters at zero, power on, the
     * first mode and fan speed, and 26 degrees. Both updateData and stopTimer start from this
     * state.
     */
    private void resetViews(){
        isActive = false;
        timerDateTimeStr = "";
        startTimerBT.setText("START");
        timerDetailLL.setVisibility(View.GONE);
        timerPickerLL.setVisibility(View.VISIBLE);
        hourCounterTV.setText("00");
        minuteCounterTV.setText("00");
        secCounterTV.setText("00");
        powerTV.setText(app.appManager.powerOptionList[0]);
        valuesLL.setVisibility(View.VISIBLE);
        dashesLL.setVisibility(View.GONE);
        eventModeNameTV.setText(app.appManager.modeOptionList[0]);
        eventTempTV.setText("26");
        eventFanSpeedTV.setText(app.appManager.fanSpeedOptionList[0]);
    }

    /**
     * Loads the saved sleep event and decides whether it is still running, then fills the detail
     * views from it; with no schedule, no event, a disabled schedule or a past end time, the
     * picker stays shown as resetViews left it.
     */
    private void updateData(){
        resetViews();
        if(scheduledStruct != null){
            RealmResults<ApplianceEventInfoStruct> eventDetailList =
                    RealmQueries.getScheduledEventsListByScheduleID(realm, app.userID, scheduledStruct.getRealmScheduleID());
            if (eventDetailList != null && eventDetailList.size() > 0){
                eventStruct = realm.copyFromRealm(eventDetailList.get(0));
            }

            if(eventStruct != null && scheduledStruct.getScheduleEnable() == app.appManager.ON){
                // Hour, minute and second are joined as "H:M:S" and read as GMT. The timer ends the
                // first time that time of day comes after it was started (the schedule's timestamp,
                // in seconds), which is the next day when it is earlier in the day than the start.
                String dateTimeStr = eventStruct.getEventHour()+":"+eventStruct.getEventMinute()+":"+eventStruct.getEventSec();
                Date date = app.methods.covertStringIntoDate(app.appManager.serverTimeFormat, dateTimeStr, true);
                long startedAt = scheduledStruct.getTimeStamp() * 1000, day = 24 * 60 * 60 * 1000;
                // Example: a timer started at 22:00 GMT with an event at 00:30:30 gives midnight
                // of the start day plus 30 min 30 s, which is before the start, so one day is
                // added and the timer ends at 00:30:30 the next day.
                long endsAt = startedAt - startedAt % day + date.getTime();
                if(endsAt < startedAt){
                    endsAt += day;
                }
                // The end millisecond still counts as running; after it the timer is shown as
                // stopped even though the schedule stays enabled in Realm.
                if(app.methods.getCurrentTimeStampInMillis() <= endsAt){
                    isActive = true;
                    startTimerBT.setText("STOP");
                }
            }
        }

        // eventStruct is non-null here, because isActive is only set after it was found.
        if(isActive){
            timerPickerLL.setVisibility(View.GONE);
            timerDetailLL.setVisibility(View.VISIBLE);
            if(eventStruct.getEventPower() == app.appManager.ON){
                eventIndexStruct.setPowerIndex(0);
                valuesLL.setVisibility(View.VISIBLE);
                dashesLL.setVisibility(View.GONE);
            }else{
                eventIndexStruct.setPowerIndex(1);
                dashesLL.setVisibility(View.VISIBLE);
                valuesLL.setVisibility(View.GONE);
            }
            eventIndexStruct.setModeIndex(eventStruct.getEventMode());
            eventIndexStruct.setFanIndex(eventStruct.getEventFanSpeed());
            // Stored as an offset from 16, so 26 degrees becomes index 10; the picker callback
            // adds 16 back.
            eventIndexStruct.setTempIndex(eventStruct.getEventTemp()-16);

            if(eventStruct.getEventPower() == app.appManager.ON){
                powerTV.setText(app.appManager.powerOptionList[0]);
                valuesLL.setVisibility(View.VISIBLE);
                dashesLL.setVisibility(View.GONE);
            }else{
                powerTV.setText(app.appManager.powerOptionList[1]);
                dashesLL.setVisibility(View.VISIBLE);
                valuesLL.setVisibility(View.GONE);
            }

            eventModeNameTV.setText(app.appManager.modeOptionList[eventStruct.getEventMode()]);
            eventTempTV.setText(String.valueOf(eventStruct.getEventTemp()));
            eventFanSpeedTV.setText(app.appManager.fanSpeedOptionList[eventStruct.getEventFanSpeed()]);

            String dateTimeStr = eventStruct.getEventHour()+":"+eventStruct.getEventMinute()+":"+eventStruct.getEventSec();
            // The stored hour, minute and second are re-formatted from the server time format to
            // the display time format.
            finalTimeTV.setText(app.methods.getRequiredDateGMTFormat(app.appManager.serverTimeFormat, app.appManager.timeFormat, dateTimeStr));
        }else{
            timerPickerLL.setVisibility(View.VISIBLE);
            timerDetailLL.setVisibility(View.GONE);
        }

    }

    /**
     * Runs once per appliance reply. requestCode carries the status but is not read; the shared
     * progress dialog is dismissed on every reply, and a full device memory shows an alert whose
     * callback does nothing.
     */
    public void createScheduleAtRealm(int requestCode, boolean isError){
        app.methods.dismissProgressDialog(app.appManager.progressDialog);
        if(isError){
            OnStatusCallBack callBack = new OnStatusCallBack(){
                @Override
                public void onStatusFetched(boolean isSuccess){

                }
            };
            app.methods.showCustomDialog(getActivity(), callBack, getString(R.string.memory_full), getString(R.string.memory_full_detail));
        }
    }

    private void setListeners(){
        startTimerBT.setOnClickListener(this);
        eventValueSelectionLL.setOnClickListener(this);
        timerPickerLL.setOnClickListener(this);
    }

    @Override
    public void onClick(View v){
        // Clicks are told apart by comparing against the bound views.
        if(v.equals(timerPickerLL)){
            showTimerDialog();
        }else if(v.equals(startTimerBT)){
            // Both start and stop need a connected device; without one, only a toast is shown and
            // nothing changes.
            if(app.isDeviceConnected()){

                if(isActive){
                    //stop timer
                    timerDetailLL.setVisibility(View.GONE);
                    timerPickerLL.setVisibility(View.VISIBLE);
                    stopTimer();
                }else{
                    //Check for current time is picked or not; otherwise show alert
                    if(timerDateTimeStr.equals("")){
                        app.methods.showToast(getActivity(), "Please select timer first!");
                    }else{
                        //start timer
                        timerDetailLL.setVisibility(View.VISIBLE);
                        timerPickerLL.setVisibility(View.GONE);
                        startTimer();
                    }

                }
            }else{
                app.methods.showToast(getActivity(), getString(R.string.toast0));
            }



        }else if(v.equals(eventValueSelectionLL)){

            OnAcValueDialogResponseCallBack callBack = new OnAcValueDialogResponseCallBack() {
                @Override
                public void OnAcValueFetched(ModesValuesIndexStruct indexStruct){
                    // The picked values replace the indices, but startTimer later reads mode, fan
                    // speed and temperature back from the text views, not from these indices.
                    eventIndexStruct = indexStruct;
                    if(eventIndexStruct.getPowerIndex() == 0){
                        valuesLL.setVisibility(View.VISIBLE);
                        dashesLL.setVisibility(View.GONE);
                        powerTV.setText(app.appManager.powerOptionList[0]);
                        eventModeNameTV.setText(app.appManager.modeOptionList[eventIndexStruct.getModeIndex()]);
                        eventFanSpeedTV.setText(app.appManager.fanSpeedOptionList[eventIndexStruct.getFanIndex()]);
                        // Converts the index back to degrees, so index 10 shows 26.
                        eventTempTV.setText(String.valueOf(eventIndexStruct.getTempIndex()+16));
                    }else{
                        dashesLL.setVisibility(View.VISIBLE);
                        valuesLL.setVisibility(View.GONE);
                        powerTV.setText(app.appManager.powerOptionList[1]);
                    }
                }
            };
            // The values can be changed only when there is no schedule or the stored one is not
            // running; otherwise the click does nothing.
            if(scheduledStruct == null || (scheduledStruct != null && !isActive)){
                app.methods.showAcValuePickerDialog(getActivity(), eventIndexStruct, callBack, 0);
            }
        }else{
            app.methods.showDialog(getActivity(), "Alert Message", "Please enable your sleep timer", false);
        }

    }

    /**
     * Disables the schedule and its event in Realm and resets the screen. The disabled event is
     * pushed to each appliance only when the event's serial number is not -1 and the group has
     * appliances; otherwise the progress dialog is closed at once.
     */
    void stopTimer(){
        app.appManager.progressDialog = ProgressDialog.show(getActivity(), "Please wait", "Updating Schedule...", false, false);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if(scheduledStruct != null){
                    scheduledStruct.setScheduleEnable(app.appManager.OFF);
                    scheduledStruct.setIsUpdated(1);
                    eventStruct.setNewEnableStatus(app.appManager.OFF);
                    // An event whose serial number is -1 is marked new and synced, and any rows
                    // linking it to devices are deleted.
                    if(eventStruct.getEventSN() == -1){
                        eventStruct.setNewEvent(true);
                        eventStruct.setIsDeviceSync(app.appManager.syncDeviceDataSuccessfully);
                        if(realm.where(ApplianceEventsDevicesDetailStruct.class)
                                .equalTo("realmEventID", eventStruct.getRealmEventID())
                                .equalTo("realmUserID", app.userID).count() > 0){
                            RealmResults<ApplianceEventsDevicesDetailStruct> eventDeviceList =
                                    realm.where(ApplianceEventsDevicesDetailStruct.class)
                                            .equalTo("realmEventID", eventStruct.getRealmEventID())
                                            .equalTo("realmUserID", app.userID).findAll();
                            eventDeviceList.deleteAllFromRealm();
                        }
                    }else{
                        eventStruct.setNewEvent(false);
                    }
                    // eventStruct is a detached copy, so its changes reach Realm only through this
                    // call; scheduledStruct is managed and was already changed in place.
                    realm.copyToRealmOrUpdate(eventStruct);
                    realm.copyToRealmOrUpdate(scheduledStruct);
                }
            }
        });
        resetViews();
        if(eventStruct.getEventSN() != -1 && applianceList.size() > 0){
            // Set on the detached copy outside any transaction, so it changes only what is sent to
            // the devices, not the stored event.
            eventStruct.setIsDeviceSync(app.appManager.syncDeviceDataFailure);
            // copyFromRealm needs a valid managed object; the detached copy handed to
            // ScheduleManager keeps working after this Realm closes.
            if(scheduledStruct.isValid() && scheduledStruct.isManaged()){
                scheduledStruct = realm.copyFromRealm(scheduledStruct);
            }
            RealmList<ApplianceEventInfoStruct> eventList = new RealmList<>();
            eventList.add(eventStruct);
            // One manager per appliance, all sharing statusCallBack, so the first reply already
            // dismisses the progress dialog.
            for(int h=0; h<applianceList.size(); h++){
                ApplianceInfoDetailStruct applianceStruct = applianceList.get(h);
                GroupScheduleDetailStruct scheduleDetailStruct =
                        new GroupScheduleDetailStruct(groupStruct, applianceStruct, scheduledStruct,
                                eventList, new ArrayList<Long>(), new RealmList<ApplianceScheduleDaysInfoStruct>());
                ScheduleManager manager = new ScheduleManager(getActivity(), scheduleDetailStruct, statusCallBack);
                manager.startPushingEventToDevice(false, true);
            }
        }else{
            app.methods.dismissProgressDialog(app.appManager.progressDialog);
        }
    }

    /**
     * Stores or updates the sleep schedule and its single event for the current delay, then pushes
     * it to every appliance in the group.
     */
    void startTimer(){
        // Recomputes the end time from the moment START is pressed, not from when the delay was
        // picked: a 1 h delay picked at 21:50 and started at 22:00 ends at 23:00.
        calculateTime();
        app.appManager.progressDialog = ProgressDialog.show(getActivity(), "Please wait", "Adding Schedule...", false, false);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // First start only: new IDs are taken, and the event is linked to the schedule
                // through realmScheduleID; later starts reuse the loaded objects.
                if(scheduledStruct == null){
                    long realmScheduleID = app.getRealmID();
                    long realmEventID = app.getRealmID();
                    // Scheduled Info
                    scheduledStruct = new ApplianceScheduledInfoStruct();
                    scheduledStruct.setRealmUserID(app.userID);
                    scheduledStruct.setRealmScheduleID(realmScheduleID);
                    scheduledStruct.setRealmGroupID(groupStruct.getRealmGroupID());
                    scheduledStruct.setServerGroupID(groupStruct.getServerGroupID());
                    scheduledStruct.setTotalEvents(1);
                    scheduledStruct.setScheduleName("Sleep Mode");

                    //Event Info
                    eventStruct = new ApplianceEventInfoStruct();
                    eventStruct.setRealmEventID(realmEventID);
                    eventStruct.setRealmScheduleID(realmScheduleID);
                    eventStruct.setRealmUserID(app.userID);
                }
                scheduledStruct.setScheduleType(app.appManager.SLEEP_SCHEDULE);
                scheduledStruct.setScheduleMode(app.appManager.SCHEDULE_MODE_DAY);
                // The schedule week holds only today's day bit.
                scheduledStruct.setScheduleWeek(findAndGetScheduleWeek());
                // Start time in seconds; updateData multiplies it by 1000 to find the end time.
                scheduledStruct.setTimeStamp(app.methods.getCurrentTimeStampInMillis()/1000);
                scheduledStruct.setIsUpdated(1);
                scheduledStruct.setScheduleEnable(app.appManager.ON);

                // Hour and minute come from the picked end time, while the event second is always
                // set to 30.
                String[] dateTimeArray = timerDateTimeStr.split(":");
                eventStruct.setEventHour(Integer.parseInt(dateTimeArray[0]));
                eventStruct.setEventMinute(Integer.parseInt(dateTimeArray[1]));
                eventStruct.setEventSec(30);
                eventStruct.setNewEnableStatus(1);
                eventStruct.setIsDeviceSync(app.appManager.syncDeviceDataFailure);

                if(eventStruct.getEventSN() != -1){
                    eventStruct.setNewEvent(false);
                }else{
                    eventStruct.setNewEvent(true);
                }
                // With power on, mode and fan speed are found by matching the shown texts in the
                // option lists, and the temperature is parsed from its text view. With power off,
                // the current settings from MainActivity are kept, with mode and fan speed moved
                // down by one.
                if(eventIndexStruct.getPowerIndex() == 0){
                    int modeIndex = findIndex(app.appManager.modeOptionList, eventModeNameTV.getText().toString());
                    int fanIndex = findIndex(app.appManager.fanSpeedOptionList, eventFanSpeedTV.getText().toString());
                    eventStruct.setEventMode(modeIndex);
                    eventStruct.setEventFanSpeed(fanIndex);
                    eventStruct.setEventTemp(Integer.parseInt(eventTempTV.getText().toString()));
                    eventStruct.setEventPower(app.appManager.ON);
                }else{
                    MainActivity activity = (MainActivity) getActivity();
                    ApplianceSettingsInfoStruct settingsInfoStruct = activity.modeViewsHolder.settingsInfoStruct;
                    eventStruct.setEventPower(app.appManager.OFF);
                    eventStruct.setEventMode(settingsInfoStruct.getOperationMode() - 1);
                    eventStruct.setEventFanSpeed(settingsInfoStruct.getFanSpeedMode()-1);
                    eventStruct.setEventTemp(settingsInfoStruct.getTemperatureMode());
                }

                realm.copyToRealmOrUpdate(eventStruct);
                realm.copyToRealmOrUpdate(scheduledStruct);
            }
        });
        //Update Local vars and views
        isActive = true;
        startTimerBT.setText("STOP");
        // Shown with a fixed 12-hour US format rather than the appManager.timeFormat used in
        // updateData.
        finalTimeTV.setText(app.methods.getRequiredDateGMTFormat(app.appManager.serverTimeFormat, new SimpleDateFormat("hh:mm aa", Locale.US), timerDateTimeStr));

        RealmList<ApplianceEventInfoStruct> eventList = new RealmList<>();
        eventList.add(eventStruct);
        for(int h=0; h<applianceList.size(); h++){
            ApplianceInfoDetailStruct applianceStruct = applianceList.get(h);
            GroupScheduleDetailStruct scheduleDetailStruct =
                    new GroupScheduleDetailStruct(groupStruct, applianceStruct, scheduledStruct,
                            eventList, new ArrayList<Long>(), new RealmList<ApplianceScheduleDaysInfoStruct>());
            ScheduleManager manager = new ScheduleManager(getActivity(), scheduleDetailStruct, statusCallBack);
            manager.startPushingEventToDevice(false, true);
        }
        // With no appliances nothing will reply, so the dialog is closed here.
        if(applianceList.size() == 0){
            app.methods.dismissProgressDialog(app.appManager.progressDialog);
        }
    }

    /**
     * Returns only today's bit. The hex strings parse to 1, 2, 4, 8, 16, 32 and 64 for Monday to
     * Sunday, so Friday gives 0x10 = 16; any other day text gives 0.
     */
    private int findAndGetScheduleWeek(){
        String dayStr = app.methods.getCurrentDateStr(app.appManager.dayMDateFormat);
        int week = 0;
        if(dayStr.equals("Mon")){
            week = week + Integer.parseInt("1", 16);
        }else if(dayStr.equals("Tue")){
            week = week + Integer.parseInt("2", 16);
        }else if(dayStr.equals("Wed")){
            week = week + Integer.parseInt("4", 16);
        }else if(dayStr.equals("Thu")){
            week = week + Integer.parseInt("8", 16);
        }else if(dayStr.equals("Fri")){
            week = week + Integer.parseInt("10", 16);
        }else if(dayStr.equals("Sat")){
            week = week + Integer.parseInt("20", 16);
        }else if(dayStr.equals("Sun")){
            week = week + Integer.parseInt("40", 16);
        }
        return week;
    }

    /**
     * Linear search that returns the last index whose entry equals str, or 1 if none matches.
     */
    public int findIndex(CharSequence[] list, String str){
        int index = 1;
        for(int h=0; h<list.length; h++){
            if(list[h].equals(str)){
                index = h;
            }
        }
        return index;
    };

    /**
     * Splits a duration into days (mod 30), hours, minutes and seconds, each zero-padded to two
     * digits. It writes hours, minutes and seconds to the counters and returns the full text:
     * 3,725,000 ms is 3725 s, giving 00D 01H 02M 05S. On any exception it returns 00:00.
     */
    String formatTime(long millis) {
        String output = "00:00";
        try {
            long seconds = millis / 1000;

            long minutes = seconds / 60;
            long hours = seconds / (60 * 60);
            long days = seconds / (60 * 60 * 24);

            String sec = String.valueOf(seconds % 60);
            String min = String.valueOf(minutes % 60);
            String hrs = String.valueOf(hours % 24);
            String dys = String.valueOf(days % 30);

            if (seconds % 60 < 10) {

                sec = "0" + seconds % 60;
            }
            if (minutes % 60 < 10) {
                min = "0" + minutes % 60;
            }
            if (hours % 24 < 10) {
                hrs = "0" + hours % 24;
            }
            if (days % 30 < 10) {
                dys = "0" + days % 30;
            }

            hourCounterTV.setText(hrs);
            minuteCounterTV.setText(min);
            secCounterTV.setText(sec);

            output = dys+"D "+hrs + "H "+min + "M "+sec+ "S";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * Dialog with hour and minute wheels; only Done stores both values and calls calculateTime, so
     * closing it any other way keeps the previous pick.
     */
    private void showTimerDialog(){

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        View contentView = app.methods.getView(getActivity(), R.layout.time_dialog_view);
        dialog.setContentView(contentView);
        final NumberPicker hourWheelView = (NumberPicker) dialog.findViewById(R.id.hourWheelView);
        final NumberPicker mintWheelView = (NumberPicker) dialog.findViewById(R.id.mintWheelView);


        Button doneBT = (Button) dialog.findViewById(R.id.doneBT);
        doneBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hourStr = String.valueOf(hourWheelView.getValue());
                mintStr = String.valueOf(mintWheelView.getValue());
                calculateTime();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Adds the chosen hours and minutes to now, zero-pads them into the counters and keeps the
     * resulting time of day. At 23:50 a pick of 0 h 20 m ends at 00:10, and a one-digit value such
     * as 5 is shown as 05.
     */
    private void calculateTime(){
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.HOUR, Integer.parseInt(hourStr));
        cal.add(Calendar.MINUTE, Integer.parseInt(mintStr));
        if(hourStr.length() > 1){
            hourCounterTV.setText(String.valueOf(hourStr));
        }else{
            hourCounterTV.setText("0" + hourStr);
        }
        if(mintStr.length() > 1){
            minuteCounterTV.setText(String.valueOf(mintStr));
        }else{
            minuteCounterTV.setText("0" + mintStr);
        }
        // Only hour of day and minute are kept, so a date rollover is dropped; updateData later
        // moves the end to the next day when it falls before the start.
        timerDateTimeStr = app.appManager.getTime(cal.get(Calendar.HOUR_OF_DAY),cal.get(Calendar.MINUTE));
    }

    /**
     * Picker for an absolute end time. It accepts only a time later today, then stores it and
     * shows the remaining time through formatTime.
     */
    public void timePicker(){
        int hour, minute;
        final Calendar calendar = Calendar.getInstance();
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);

        // The last constructor argument, false, opens the dialog in 12-hour mode.
        TimePickerDialog timePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                calendar.set(Calendar.HOUR_OF_DAY,hour);
                calendar.set(Calendar.MINUTE,minute);
                calendar.set(Calendar.SECOND,00);

                // Formatting and re-parsing through serverTimeFormat keeps only the fields that
                // format holds, so the pick is compared on the same terms as the current date
                // fetched with that format.
                String dateTimeStr = app.appManager.serverTimeFormat.format(calendar.getTime());
                Date date = null;
                try {
                    date = app.appManager.serverTimeFormat.parse(dateTimeStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Date currentDate = app.methods.getCurrentDate(app.appManager.serverTimeFormat, false);
                //Check if schedule date is future date
                if(currentDate.before(date)){
                    timerDateTimeStr = app.appManager.getTime(hour, minute);
                    //Set watch value here
                    long difference = (date.getTime() - currentDate.getTime());
                    formatTime(difference);
                }else{
                    app.methods.showDialog(getActivity(), "Validation Error", "Please enter future time", false);
                }
            }
        }, hour, minute,false);
        timePicker.show();
    }

}
