/*
 * Builds and reads JSON command headers, writes smart and sleep schedules and their events into
 * Realm, hands out record IDs, and derives per-model settings from a bar code. addSmartSchedule
 * and addSleepSchedule open a write transaction when none is open; the ToRealm methods store a
 * schedule row, and getSmartEvent builds each event after saveEventDetail writes one device-detail
 * row per linked appliance. setSettingsInBaseOfModel picks a model family by the third bar code
 * character, resets shared swing lists and locks, then runs the operation-mode step before the
 * turbo step, which reads the turbo lock. getDetailOfQR_Code turns the same positions into product
 * details.
 */
package com.telneza.smartac.realm.common;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.telneza.smartac.R;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.AppManager;
import com.telneza.smartac.model.AcDatabaseStruct;
import com.telneza.smartac.model.ApplianceEventInfoStruct;
import com.telneza.smartac.model.ApplianceEventsDevicesDetailStruct;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;
import com.telneza.smartac.model.ApplianceScheduledInfoStruct;
import com.telneza.smartac.model.ApplianceSettingsInfoStruct;
import com.telneza.smartac.realm.struct.CommandsHeaderStruct;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers for Realm records and command JSON. They build and parse headers, generate IDs, write
 * the default smart and sleep schedules, and set per-model appliance settings from the bar code.
 * The class has one field, the last event-device key handed out.
 */
public class RealmUtils {

    /**
     * Builds an outgoing command header with fixed routing values src 20, dest 10 and dir 1, plus
     * the caller's command code and the user and device IDs, stored as strings. It differs from
     * getSrc30CMD_HeaderJsonObj only in the src value.
     */
    public static JSONObject getCMD_HeaderJsonObj(int cmd, String userId, String deviceId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cmd", cmd);
            jsonObject.put("src", 20);
            jsonObject.put("dest", 10);
            jsonObject.put("dir", 1);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("userId", userId);
            // The request time is in whole seconds: integer division drops the milliseconds, so
            // 1234567 ms becomes 1234.
            jsonObject.put("requestTime", System.currentTimeMillis() / 1000L);
        } catch (JSONException e) {
            // On a JSONException the trace is printed and the object is still returned, holding
            // only the keys put before the failure; callers get no error signal.
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Realm does not allow a transaction to be opened inside one already open, so an open
     * transaction is joined directly. Otherwise executeTransaction runs the write, committing when
     * it returns normally and cancelling if it throws.
     */
    public void addSmartSchedule(final Realm mRealm,
                                 final MyApplication application,
                                 final ApplianceInfoDetailStruct appliance,
                                 final RealmList<ApplianceInfoDetailStruct> applianceList) {
        if (mRealm.isInTransaction()) {
            addSmartScheduleToRealm(mRealm, application, appliance, applianceList);
        } else {
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    addSmartScheduleToRealm(realm, application, appliance, applianceList);
                }
            });
        }
    }

    /**
     * Must run inside a write transaction, because every copyToRealmOrUpdate call below needs one.
     * When appli is null, applianceList supplies both the group ID (from its first item) and the
     * appliances the events are linked to, so the list must then be non-empty or get(0) throws.
     */
    public void addSmartScheduleToRealm(Realm realm, MyApplication application, ApplianceInfoDetailStruct appli,
                                        RealmList<ApplianceInfoDetailStruct> applianceList) {
        ApplianceInfoDetailStruct applianceInfoDetail = null;
        // A given appliance wins over the list; the list is only read when appli is null.
        if (appli == null) {
            applianceInfoDetail = applianceList.get(0);
        } else {
            applianceInfoDetail = appli;
        }
        /*Smart schedules are type 3; they are only added while at most one exists for the group*/
        if (RealmQueries.getScheduledListByTypeGroupID(realm, application.userID,
                applianceInfoDetail.getRealmGroupID(), application.appManager.SMART_SCHEDULE).size() <= 1) {
            // Reached when the query finds zero or one smart schedule for this user and group, so
            // a group already holding one still gets both schedules written again.
            long GROUP_ID = applianceInfoDetail.getRealmGroupID();
            // Both schedule IDs and all eight event IDs below come from successive
            // application.getRealmID calls; each schedule row and event row is keyed by one of
            // them.
            long REALM_NIGHT_SCHEDULE_ID = application.getRealmID();
            long REALM_SLEEPING_SCHEDULE_ID = application.getRealmID();
            long REALM_USER_ID = application.userID;

            /*Event IDs for the night economy schedule*/
            long REALM_NIGHT_MODE_ON_EVENT_ID = application.getRealmID();
            long REALM_NIGHT_MODE_COOL_EVENT_ID = application.getRealmID();
            long REALM_NIGHT_MODE_UP_1_EVENT_ID = application.getRealmID();
            long REALM_NIGHT_MODE_OFF_EVENT_ID = application.getRealmID();

            /*Event IDs for the sleeping curve schedule*/
            long REALM_SLEEP_ECONOMY_MODE_ON_EVENT_ID = application.getRealmID();
            long REALM_SLEEP_ECONOMY_MODE_26_TEMP_EVENT_ID = application.getRealmID();
            long REALM_SLEEP_ECONOMY_MODE_27_TEMP_EVENT_ID = application.getRealmID();
            long REALM_SLEEP_ECONOMY_MODE_29_TEMP_EVENT_ID = application.getRealmID();

            ApplianceScheduledInfoStruct applianceScheduledInfoStructNight = null;
            ApplianceScheduledInfoStruct applianceScheduledInfoStructSleepEconomy = null;
            // These two texts are stored as the schedule detail of the night and sleeping curve
            // schedules.
            String nightMode = "Comfortable wake up with electricity saver";
            String sleepEconomyMode = "Optimal room comfort designed to satisfy all your sleeping needs ; it is also energy saving.";

            applianceScheduledInfoStructNight = new ApplianceScheduledInfoStruct();
            applianceScheduledInfoStructSleepEconomy = new ApplianceScheduledInfoStruct();

            // The appliances each event is linked to: only the given appliance, or every item of
            // applianceList when none was given. saveEventDetail writes one detail row per entry
            // for every event.
            RealmList<ApplianceInfoDetailStruct> applianceInfoDetailStructRealmList = new
                    RealmList<>();
            if (appli != null) {
                applianceInfoDetailStructRealmList.add(applianceInfoDetail);
            } else {
                applianceInfoDetailStructRealmList.addAll(applianceList);
            }
            applianceScheduledInfoStructNight.setRealmUserID(REALM_USER_ID);
            applianceScheduledInfoStructNight.setRealmScheduleID(REALM_NIGHT_SCHEDULE_ID);
            applianceScheduledInfoStructNight.setRealmGroupID(GROUP_ID);
            // Matches the four getSmartEvent calls that follow for this schedule.
            applianceScheduledInfoStructNight.setTotalEvents(4);
            applianceScheduledInfoStructNight.setScheduleName("Night Economy Mode");
            applianceScheduledInfoStructNight.setScheduleDetail(nightMode);
            // The schedule is stored disabled; nothing in this method enables it.
            applianceScheduledInfoStructNight.setScheduleEnable(0);
            applianceScheduledInfoStructNight.setScheduleType(application.appManager.SMART_SCHEDULE);
            applianceScheduledInfoStructNight.setScheduleMode(application.appManager
                    .SCHEDULE_MODE_DAY_REPEAT);
            // 127 is binary 1111111, the low seven bits all set.
            applianceScheduledInfoStructNight.setScheduleWeek(127);
            // Stored in seconds, the same unit used for requestTime in the headers.
            applianceScheduledInfoStructNight.setTimeStamp(application.methods
                    .getCurrentTimeStampInMillis() / 1000L);
            applianceScheduledInfoStructNight.setIsUpdated(1);
            // The schedule row is written before its events; copyToRealmOrUpdate replaces a stored
            // row with the same primary key instead of adding a second one.
            realm.copyToRealmOrUpdate(applianceScheduledInfoStructNight);
            /*First night event: 17:00, power on*/
            ApplianceEventInfoStruct
                    applianceEventInfoStruct1 = getSmartEvent(realm,
                    applianceInfoDetailStructRealmList, 1,
                    REALM_USER_ID,
                    REALM_NIGHT_SCHEDULE_ID,
                    REALM_NIGHT_MODE_ON_EVENT_ID,
                    17, 0, 0,
                    1,
                    2, 26,
                    application.appManager.ON);
            // getSmartEvent has already written this event's per-appliance detail rows; this
            // writes the event row itself. Night events carry serial numbers 1 to 4, the sleeping
            // curve 5 to 8.
            realm.copyToRealmOrUpdate(applianceEventInfoStruct1);
            /*Second night event: 20:00, power on*/
            ApplianceEventInfoStruct
                    applianceEventInfoStruct2 = getSmartEvent(realm,
                    applianceInfoDetailStructRealmList, 2,
                    REALM_USER_ID,
                    REALM_NIGHT_SCHEDULE_ID,
                    REALM_NIGHT_MODE_COOL_EVENT_ID,
                    20, 0, 0,
                    3,
                    2, 26,
                    application.appManager.ON);
            // This event passes 3 as actionCmd, stored as the event mode, where the other night
            // events pass 1.
            realm.copyToRealmOrUpdate(applianceEventInfoStruct2);
            /*Third night event: 01:00, power on*/
            ApplianceEventInfoStruct
                    applianceEventInfoStruct3 = getSmartEvent(realm,
                    applianceInfoDetailStructRealmList, 3,
                    REALM_USER_ID,
                    REALM_NIGHT_SCHEDULE_ID,
                    REALM_NIGHT_MODE_UP_1_EVENT_ID,
                    1, 0, 0,
                    1,
                    1, 26,
                    application.appManager.ON);
            // Fan speed argument 1 here and in the next event, against 2 for the first two night
            // events.
            realm.copyToRealmOrUpdate(applianceEventInfoStruct3);
            /*Fourth night event: 04:00, power off*/
            ApplianceEventInfoStruct
                    applianceEventInfoStruct4 = getSmartEvent(realm,
                    applianceInfoDetailStructRealmList, 4,
                    REALM_USER_ID,
                    REALM_NIGHT_SCHEDULE_ID,
                    REALM_NIGHT_MODE_OFF_EVENT_ID,
                    4, 0, 0,
                    1,
                    1, 26,
                    application.appManager.OFF);
            // The last night event passes appManager.OFF as its power value; the other three pass
            // ON.
            realm.copyToRealmOrUpdate(applianceEventInfoStruct4);

            /*Smart Schedule Sleep Economy Schedule*/
            {
                // Same field values as the night schedule except ID, name and detail text; the
                // setter order differs but has no effect on the stored row.
                applianceScheduledInfoStructSleepEconomy.setRealmUserID(REALM_USER_ID);
                applianceScheduledInfoStructSleepEconomy.setRealmGroupID(GROUP_ID);
                applianceScheduledInfoStructSleepEconomy.setRealmScheduleID(REALM_SLEEPING_SCHEDULE_ID);
                applianceScheduledInfoStructSleepEconomy.setScheduleName("Sleeping Curve");
                applianceScheduledInfoStructSleepEconomy.setScheduleDetail(sleepEconomyMode);
                applianceScheduledInfoStructSleepEconomy.setScheduleType(application.appManager.SMART_SCHEDULE);
                applianceScheduledInfoStructSleepEconomy.setScheduleEnable(0);
                applianceScheduledInfoStructSleepEconomy.setTotalEvents(4);
                applianceScheduledInfoStructSleepEconomy.setScheduleMode(application.appManager
                        .SCHEDULE_MODE_DAY_REPEAT);
                applianceScheduledInfoStructSleepEconomy.setScheduleWeek(127);
                applianceScheduledInfoStructSleepEconomy.setTimeStamp(application.methods
                        .getCurrentTimeStampInMillis() / 1000L);
                applianceScheduledInfoStructSleepEconomy.setIsUpdated(1);
                // Written before its four events, as with the night schedule.
                realm.copyToRealmOrUpdate(applianceScheduledInfoStructSleepEconomy);
                /*First sleeping curve event: 18:00, power on*/
                ApplianceEventInfoStruct
                        applianceEventInfoStructSleepEconomy1 = getSmartEvent(realm,
                        applianceInfoDetailStructRealmList, 5,
                        REALM_USER_ID,
                        REALM_SLEEPING_SCHEDULE_ID,
                        REALM_SLEEP_ECONOMY_MODE_ON_EVENT_ID,
                        18, 0, 0,
                        1,
                        2, 24,
                        application.appManager.ON);
                // The sleeping curve events all pass fan speed 2 and temperature 24, and differ
                // only in hour, serial number, event ID and power.
                realm.copyToRealmOrUpdate(applianceEventInfoStructSleepEconomy1);
                /*Second sleeping curve event: 06:00, power on*/
                ApplianceEventInfoStruct
                        applianceEventInfoStructSleepEconomy2 = getSmartEvent(realm,
                        applianceInfoDetailStructRealmList, 6,
                        REALM_USER_ID,
                        REALM_SLEEPING_SCHEDULE_ID,
                        REALM_SLEEP_ECONOMY_MODE_26_TEMP_EVENT_ID,
                        6, 0, 0,
                        1,
                        2, 24,
                        application.appManager.ON);
                realm.copyToRealmOrUpdate(applianceEventInfoStructSleepEconomy2);
                /*Third sleeping curve event: 22:00, power on*/
                ApplianceEventInfoStruct
                        applianceEventInfoStructSleepEconomy3 = getSmartEvent(realm,
                        applianceInfoDetailStructRealmList, 7,
                        REALM_USER_ID,
                        REALM_SLEEPING_SCHEDULE_ID,
                        REALM_SLEEP_ECONOMY_MODE_27_TEMP_EVENT_ID,
                        22, 0, 0,
                        1,
                        2, 24,
                        application.appManager.ON);
                realm.copyToRealmOrUpdate(applianceEventInfoStructSleepEconomy3);
                /*Fourth sleeping curve event: 02:00, power off*/
                ApplianceEventInfoStruct
                        applianceEventInfoStructSleepEconomy4 = getSmartEvent(realm,
                        applianceInfoDetailStructRealmList, 8,
                        REALM_USER_ID,
                        REALM_SLEEPING_SCHEDULE_ID,
                        REALM_SLEEP_ECONOMY_MODE_29_TEMP_EVENT_ID,
                        2, 0, 0,
                        1,
                        2, 24,
                        application.appManager.OFF);
                // With this row, the method has stored two schedules and eight events, plus one
                // detail row per appliance for each event.
                realm.copyToRealmOrUpdate(applianceEventInfoStructSleepEconomy4);
            }
            // Logged at error level as a completion marker only; nothing reads it back.
            Log.e("SmartScheduleDone", "True");
        }
    }


    /**
     * Same transaction handling as addSmartSchedule: an open transaction is joined, otherwise
     * executeTransaction commits or cancels the whole write.
     */
    public void addSleepSchedule(final Realm mRealm,
                                 final MyApplication application,
                                 final ApplianceInfoDetailStruct appli,
                                 final RealmList<ApplianceInfoDetailStruct> applianceList) {
        if (mRealm.isInTransaction()) {
            addSleepScheduleToRealm(mRealm, application, appli, applianceList);
        } else {
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    addSleepScheduleToRealm(realm, application, appli, applianceList);
                }
            });
        }
    }

    /**
     * Needs an open write transaction for its copyToRealmOrUpdate calls, and a non-empty
     * applianceList when appli is null. Unlike the smart schedule it stores one schedule with a
     * single event, and only when no sleep schedule exists yet for the user and group.
     */
    public void addSleepScheduleToRealm(Realm realm, MyApplication application,
                                        ApplianceInfoDetailStruct appli,
                                        RealmList<ApplianceInfoDetailStruct> applianceList) {
        ApplianceInfoDetailStruct applianceInfoDetail = null;
        if (appli == null) {
            applianceInfoDetail = applianceList.get(0);
        } else {
            applianceInfoDetail = appli;
        }
        /*Sleep schedules are type 2; only one is added per group*/
        if (RealmQueries.getScheduledListByTypeGroupID(realm, application.userID,
                applianceInfoDetail.getRealmGroupID(), application.appManager.SLEEP_SCHEDULE).size() <= 0) {
            // Reached only when the query returned an empty list, so at most one sleep schedule is
            // added per user and group.
            long GROUP_ID = applianceInfoDetail.getRealmGroupID();
            // Despite its name, this ID keys the sleep schedule row and its event.
            long REALM_NIGHT_SCHEDULE_ID = application.getRealmID();
            long REALM_USER_ID = application.userID;
            /*For Event Sleep Economy Mode ON Command*/
            long REALM_SLEEP_ECONOMY_MODE_ON_EVENT_ID = application.getRealmID();

            String nightMode = "";

            ApplianceScheduledInfoStruct applianceScheduledInfoStruct = new
                    ApplianceScheduledInfoStruct();

            RealmList<ApplianceInfoDetailStruct> applianceInfoDetailStructRealmList = new
                    RealmList<>();
            // Same choice as in addSmartScheduleToRealm: one appliance, or every appliance in the
            // list.
            if (appli != null) {
                applianceInfoDetailStructRealmList.add(applianceInfoDetail);
            } else {
                applianceInfoDetailStructRealmList.addAll(applianceList);
            }

            applianceScheduledInfoStruct.setRealmUserID(REALM_USER_ID);
            applianceScheduledInfoStruct.setRealmGroupID(GROUP_ID);
            applianceScheduledInfoStruct.setRealmScheduleID(REALM_NIGHT_SCHEDULE_ID);
            applianceScheduledInfoStruct.setScheduleName("Sleeping");
            applianceScheduledInfoStruct.setScheduleDetail(nightMode);
            applianceScheduledInfoStruct.setScheduleType(application.appManager.SLEEP_SCHEDULE);
            applianceScheduledInfoStruct.setScheduleEnable(0);
            // One event, matching the single getSmartEvent call below.
            applianceScheduledInfoStruct.setTotalEvents(1);
            applianceScheduledInfoStruct.setScheduleMode(application.appManager
                    .SCHEDULE_MODE_DAY_REPEAT);
            applianceScheduledInfoStruct.setScheduleWeek(127);
            applianceScheduledInfoStruct.setTimeStamp(application.methods
                    .getCurrentTimeStampInMillis() / 1000L);
            applianceScheduledInfoStruct.setIsUpdated(1);
            // Stored disabled with the same week bits and mode as the smart schedules.
            realm.copyToRealmOrUpdate(applianceScheduledInfoStruct);
            /*Sleep schedule event: 18:00, power on*/
            ApplianceEventInfoStruct
                    applianceEventInfoStruct1 = getSmartEvent(realm,
                    applianceInfoDetailStructRealmList, 0,
                    REALM_USER_ID,
                    REALM_NIGHT_SCHEDULE_ID,
                    REALM_SLEEP_ECONOMY_MODE_ON_EVENT_ID,
                    18, 0, 0,
                    1,
                    2, 24,
                    application.appManager.ON);
            // The single sleep event uses serial number 0, outside the 1 to 8 range used by the
            // smart schedules.
            realm.copyToRealmOrUpdate(applianceEventInfoStruct1);

            Log.e("SleepScheduleDone", "True");
        }
    }

    /**
     * Builds one unmanaged event from its arguments and, before returning it, writes a
     * device-detail row for each appliance in the list; the caller must then store the event
     * itself. With an empty list no detail rows are written. Argument mapping: ACTION_ID to event
     * serial number, ampm to event seconds, actionCmd to event mode, Stage to fan speed,
     * eventTempValue to temperature, eventPower to power.
     */
    public ApplianceEventInfoStruct getSmartEvent(Realm realm,
                                                  RealmList<ApplianceInfoDetailStruct>
                                                          applianceInfoDetailStructRealmList,
                                                  int ACTION_ID, long REALM_USER_ID, long
                                                          REALM_SCHEDULE_ID, long REALM_EVENT_ID,
                                                  int hour, int min, int ampm,
                                                  int actionCmd,
                                                  int Stage, int eventTempValue, int eventPower) {
        ApplianceEventInfoStruct applianceEventInfoStruct = new ApplianceEventInfoStruct();
        applianceEventInfoStruct.setRealmEventID(REALM_EVENT_ID);
        applianceEventInfoStruct.setRealmScheduleID(REALM_SCHEDULE_ID);
        applianceEventInfoStruct.setRealmUserID(REALM_USER_ID);
        applianceEventInfoStruct.setEventSN(ACTION_ID);
        // New events start disabled, not deleted, marked updated and flagged as new.
        applianceEventInfoStruct.setNewEnableStatus(0);
        applianceEventInfoStruct.setIsDeleted(0);
        applianceEventInfoStruct.setIsUpdated(1);
        applianceEventInfoStruct.setNewEvent(true);
        applianceEventInfoStruct.setEventHour(hour);
        applianceEventInfoStruct.setEventMinute(min);
        // The ampm argument is stored as the event's seconds field; every caller here passes 0.
        applianceEventInfoStruct.setEventSec(ampm);
        applianceEventInfoStruct.setEventMode(actionCmd);
        applianceEventInfoStruct.setEventFanSpeed(Stage);
        applianceEventInfoStruct.setEventTemp(eventTempValue);
        applianceEventInfoStruct.setEventPower(eventPower);
        // This sync value 4 is copied into each detail row by saveEventDetail.
        applianceEventInfoStruct.setIsDeviceSync(4);

        // Must run after every field above is set, because saveEventDetail copies the serial
        // number, event, user and schedule IDs and sync value from this object into each row.
        for (int i = 0; i < applianceInfoDetailStructRealmList.size(); i++) {
            saveEventDetail(realm, applianceInfoDetailStructRealmList.get(i),
                    applianceEventInfoStruct);
        }
        return applianceEventInfoStruct;
    }

    /**
     * Shared by all instances and starting at 0 in each process; it only grows, and only
     * nextEventDetailID changes it.
     */
    private static long lastEventDetailID;

    /**
     * Synchronized on the class, so concurrent callers take turns and each gets a distinct, rising
     * key. If getRealmID returns 5000 on two calls in a row, the first caller gets 5000 and the
     * second gets 5001, since 5000 is not above lastEventDetailID.
     */
    private static synchronized long nextEventDetailID() {
        long id = getRealmID();
        if (id <= lastEventDetailID) {
            id = lastEventDetailID + 1;
        }
        lastEventDetailID = id;
        return id;
    }

    /**
     * Writes one row linking an event to one appliance: event and schedule keys and sync value
     * come from eventInfoDetail, and MAC address and appliance IDs from applianceInfo. It needs an
     * open write transaction for copyToRealmOrUpdate.
     */
    public void saveEventDetail(Realm realm, ApplianceInfoDetailStruct applianceInfo,
                                ApplianceEventInfoStruct eventInfoDetail) {
        ApplianceEventsDevicesDetailStruct applianceEventsDevicesDetailStruct = new ApplianceEventsDevicesDetailStruct();
        // The key is built from RealmUtils.getRealmID() but never repeats within this process. With
        // copyToRealmOrUpdate, a repeated key would update the existing row rather than adding one.
        applianceEventsDevicesDetailStruct.setRealmEventDetailID(nextEventDetailID());
        applianceEventsDevicesDetailStruct.setSnNumber(eventInfoDetail.getEventSN());
        applianceEventsDevicesDetailStruct.setRealmEventID(eventInfoDetail.getRealmEventID());
        // The server event and schedule IDs are copied as they stand on the event; getSmartEvent
        // never sets them before calling here.
        applianceEventsDevicesDetailStruct.setServerEventID(eventInfoDetail.getServerEventID());
        applianceEventsDevicesDetailStruct.setRealmUserID(eventInfoDetail.getRealmUserID());
        applianceEventsDevicesDetailStruct.setMac(applianceInfo.getApplianceMacAddress());
        applianceEventsDevicesDetailStruct.setRealmApplianceID(applianceInfo.getRealmApplianceID());
        applianceEventsDevicesDetailStruct.setServerApplianceID(applianceInfo.getServerApplianceID());
        // Every row gets this same fixed IR code string, whatever the event's mode, temperature or
        // power.
        applianceEventsDevicesDetailStruct.setIrCode("17D41CE8021C0654021C0654021C0654021C0654021C0654021C0654021C0654021C0654021C021C021C021C021C021C021C021C021C021C021C021C021C021C021C021C021C0654021C0654021C0654021C0654021C0654021C0654021C0654021C0654021C021C021C021C021C021C021C021C021C021C021C021C021C021C021C021C021C0654021C0654021C0654021C0654021C0654021C0654021C0654021C0654021C021C021C021C021C021C021C021C021C021C021C021C021C021C021C021C021C0654021C021C021C021C021C0654021C0654021C0654021C0654021C0654021C021C021C0654021C0654021C021C021C021C021C021C021C021C021C021C021C0654021C021C021C0654021C021C021C0654021C0654021C0654021C0654021C021C021C0654021C021C021C0654021C021C021C021C021C021C021C021C021C021C021C0654021C021C021C0654021C021C021C0654021C021C021C021C021C0654021C021C021C0654021C021C021C0654021C021C021C0654021C0654021C1CE8021C");
        applianceEventsDevicesDetailStruct.setIsUpdated(1);
        applianceEventsDevicesDetailStruct.setIsDeviceSync(eventInfoDetail.getIsDeviceSync());
        applianceEventsDevicesDetailStruct.setRealmScheduleID(eventInfoDetail.getRealmScheduleID());
        applianceEventsDevicesDetailStruct.setServerScheduleID(eventInfoDetail
                .getServerScheduleID());
        applianceEventsDevicesDetailStruct.setTimeStamp((long) 0 / 1000L);
        // Written straight away, so detail rows exist before the caller stores the event row.
        realm.copyToRealmOrUpdate(applianceEventsDevicesDetailStruct);
    }

    /**
     * Same header as getCMD_HeaderJsonObj except src is 30; the other routing values, key names
     * and seconds-based request time match.
     */
    public static JSONObject getSrc30CMD_HeaderJsonObj(int cmd, String userId, String deviceId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cmd", cmd);
            jsonObject.put("src", 30);
            jsonObject.put("dest", 10);
            jsonObject.put("dir", 1);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("userId", userId);
            jsonObject.put("requestTime", System.currentTimeMillis() / 1000L);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Reads a response header into a new CommandsHeaderStruct. Only "cmd" is required: getInt
     * throws when it is missing or not a number, which shows a toast and returns null, so callers
     * must check for null. Every other field is read with opt methods and becomes 0 when absent.
     */
    public static CommandsHeaderStruct parseHeaderResponse(Context context, Handler getCmdHandler, JSONObject mJsonObject) {

        CommandsHeaderStruct mCmdHeaderStruct = new CommandsHeaderStruct();
        try {
            mCmdHeaderStruct.cmd = mJsonObject.getInt("cmd");
            mCmdHeaderStruct.src = mJsonObject.optInt("src");
            mCmdHeaderStruct.dest = mJsonObject.optInt("dest");
            mCmdHeaderStruct.dir = mJsonObject.optInt("dir");
            // optInt also turns a numeric string into an int, so a deviceId or userId sent as text
            // still parses; anything else gives 0.
            mCmdHeaderStruct.deviceId = mJsonObject.optInt("deviceId");
            mCmdHeaderStruct.userId = mJsonObject.optInt("userId");
            // The struct's response field holds the "responseTime" value.
            mCmdHeaderStruct.response = mJsonObject.optLong("responseTime");
            mCmdHeaderStruct.code = mJsonObject.optInt("code");
            // cmdID is only assigned when the key exists; otherwise it keeps the struct's default
            // value.
            if (mJsonObject.has("cmdId")) {
                mCmdHeaderStruct.cmdID = mJsonObject.optInt("cmdId");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Toast.show needs a thread with a Looper, so this error path must run on such a
            // thread.
            Toast.makeText(context, "Header Exceptions" + e.getMessage(), Toast.LENGTH_SHORT).show();
            return null;
        }

        return mCmdHeaderStruct;
    }

    /**
     * Returns the next integer ID after the given maximum: null, as a Realm max query returns when
     * it has nothing to aggregate, gives 1. Otherwise intValue drops any fraction and 1 is added,
     * so 7 gives 8 and 4.7 gives 5. A long above the int range is cut to its low 32 bits first.
     */
    public static int findNextID(Number value) {
        if (value == null) {
            return 1;
        } else {
            return (value.intValue() + 1);
        }
    }

    /**
     * Joins the decimal text of AppManager.mobileTokenID and the current milliseconds, then parses
     * the result. A token 12 and a time of 1234567890123 ms give 121234567890123. Long.parseLong
     * throws NumberFormatException if the joined digits pass the long range or the token text is
     * not numeric. Two calls in the same millisecond return the same value.
     */
    public static long getRealmID() {
        long mDate = Long.parseLong(AppManager.mobileTokenID + "" +
                getCurrentTimeStampInMillis());
        return mDate;
    }


    public static long getCurrentTimeStampInMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Returns the next device schedule number for a user's appliance: 1 when no detail row exists
     * for that pair, otherwise the largest stored deviceScheduleID plus one. Stored values 3 and 5
     * give 6. The findFirst check comes first so the max query only runs when rows exist.
     */
    public static int getScheduleDeviceID(Realm realm, long user_id, long appliance_id) {

        ApplianceEventsDevicesDetailStruct applianceEventsDevicesDetailStruct = realm.where
                (ApplianceEventsDevicesDetailStruct.class)
                .equalTo("realmUserID", user_id)
                .equalTo("realmApplianceID", appliance_id)
                .findFirst();
        int deviceEventID = 1;
        if (applianceEventsDevicesDetailStruct != null) {
            Number number = realm.where(ApplianceEventsDevicesDetailStruct.class)
                    .equalTo("realmUserID", user_id)
                    .equalTo("realmApplianceID", appliance_id)
                    .max("deviceScheduleID");
            // intValue is boxed back into a Number for findNextID, which adds one.
            deviceEventID = RealmUtils.findNextID(number.intValue());
        }
        return deviceEventID;
    }

    /**
     * Same steps as getScheduleDeviceID, but over deviceEventID: 1 for an appliance with no detail
     * rows, otherwise the stored maximum plus one.
     */
    public static int getEventDeviceID(Realm realm, long user_id, long appliance_id) {

        ApplianceEventsDevicesDetailStruct applianceEventsDevicesDetailStruct = realm.where
                (ApplianceEventsDevicesDetailStruct.class)
                .equalTo("realmUserID", user_id)
                .equalTo("realmApplianceID", appliance_id)
                .findFirst();
        int deviceEventID = 1;
        if (applianceEventsDevicesDetailStruct != null) {
            Number number = realm.where(ApplianceEventsDevicesDetailStruct.class)
                    .equalTo("realmUserID", user_id)
                    .equalTo("realmApplianceID", appliance_id)
                    .max("deviceEventID");
            deviceEventID = RealmUtils.findNextID(number.intValue());
        }
        return deviceEventID;
    }

    /**
     * Null is ignored; otherwise the object must be managed and the realm must be in a write
     * transaction, as Realm requires for deleteFromRealm.
     */
    public static void deleteObjectFromRealm(RealmObject object) {
        if (object != null) {
            object.deleteFromRealm();
        }
    }

    /**
     * Skips null and empty lists; a non-empty list needs an open write transaction for
     * deleteAllFromRealm.
     */
    public static void deleteListFromRealm(RealmList list) {
        if (list != null && list.size() > 0) {
            list.deleteAllFromRealm();
        }
    }

    /**
     * Expects a bar code whose first dash-separated segment has at least five characters, since up
     * to index 4 is read without a length check and index 5 only when the segment is longer. The
     * character at index 2 picks the family 'C', 'X' or 'S', or 'T'; any other letter leaves
     * everything but the group flag untouched. It also writes the swing option and icon arrays on
     * the shared AppManager, so the last call decides what every screen reading them sees.
     */
    public static void setSettingsInBaseOfModel(ApplianceSettingsInfoStruct applianceSettingsInfo,
                                                AppManager appManager) {
        String[] qrCode = applianceSettingsInfo.getBarCode().split("-");
        String macAddress = qrCode[0];
        // Marks these settings as a single appliance, as opposed to setGroupSettingsInBaseOfModel,
        // which sets true.
        applianceSettingsInfo.setGroup(false);
        if (macAddress.charAt(2) == 'C') {
            /*setting list for horizontal and vertical swing */
            appManager.verticalSwingOptionList = new String[]{"Auto",
                    "Manual"};
            appManager.verticalSwingIconList = new int[]{R.drawable.pos_auto,
                    R.drawable.pos_manule_icon};
            appManager.horizontalSwingOptionList = new String[]{"Auto",
                    "Manual"};
            appManager.horizontalSwingIconList = new int[]{R.drawable.pos_auto,
                    R.drawable.pos_manule_icon};

            // Model letters at indexes 3 and 4 decide horizontal swing, heat lock and inventor.
            // For segment "SQCES", 'E' then 'S' makes horizontal swing NOT_AVAILABLE, heat locked
            // and inventor false. When no pattern matches, these three fields keep whatever values
            // the object already held.
            if ((macAddress.charAt(3) == 'E') && (macAddress.charAt(4) == 'S')) {
                applianceSettingsInfo.setHorSwingPosStatus(appManager.NOT_AVAILABLE);
                applianceSettingsInfo.setHeatLocked(true);
                applianceSettingsInfo.setInventor(false);
            }
            else if ((macAddress.charAt(3) == 'D') && (macAddress.charAt(4) == 'I')) {
                applianceSettingsInfo.setHorSwingPosStatus(appManager.AUTO_MANUAL);
                applianceSettingsInfo.setHeatLocked(true);
                applianceSettingsInfo.setInventor(false);
            }
            // The three-letter checks run after the two-letter ones, so a longer segment that
            // matches both ends with the three-letter values.
            if (macAddress.length() > 5) {
                if ((macAddress.charAt(3) == 'I') && (macAddress.charAt(4) == 'I') && (macAddress.charAt(5) == 'H')) {
                    applianceSettingsInfo.setHorSwingPosStatus(appManager.NOT_AVAILABLE);
                    applianceSettingsInfo.setHeatLocked(false);
                    applianceSettingsInfo.setInventor(true);
                }
                else if ((macAddress.charAt(3) == 'I') && (macAddress.charAt(4) == 'S') && (macAddress.charAt(5) == 'H')) {
                    applianceSettingsInfo.setHorSwingPosStatus(appManager.NOT_AVAILABLE);
                    applianceSettingsInfo.setHeatLocked(false);
                    applianceSettingsInfo.setInventor(true);

                }
            }

            // Defaults shared by every 'C' model, applied after the model checks so they are not
            // undone. All locks start false here because the mode step that follows only ever sets
            // locks to true.
            applianceSettingsInfo.setVerSwingPosStatus(appManager.NOT_AVAILABLE);
            applianceSettingsInfo.setNaturalSwingAvailable(true);
            applianceSettingsInfo.setStartTempValue(16);
            applianceSettingsInfo.setEndTempValue(32);
            applianceSettingsInfo.setTemperatureLocked(false);
            applianceSettingsInfo.setTurboOptionLocked(false);
            applianceSettingsInfo.setModeFanLocked(false);
            applianceSettingsInfo.setModeSwingLocked(false);
            applianceSettingsInfo.setTemperatureLocked(false);
            applianceSettingsInfo.setSilenceOptionLocked(false);
            applianceSettingsInfo.setSleepOptionLocked(false);
            applianceSettingsInfo.setVerSwingPosIncremental(false);
            applianceSettingsInfo.setTurboSettingApply(false);
            applianceSettingsInfo.setSendDisplayWithAll(true);
            // Order matters: the mode step may lock turbo, and the turbo step then reads that lock
            // before raising the fan speed.
            updateSettingByOperationMode(applianceSettingsInfo, appManager);
            updateSettingByTurboPlusSleep(applianceSettingsInfo, appManager);
        } else if (macAddress.charAt(2) == 'X' || macAddress.charAt(2) == 'S') {
            /*setting list for horizontal and vertical swing */
            appManager.verticalSwingOptionList = new String[]{"Auto",
                    "Manual", "Position 1",
                    "Position 2",
                    "Position 3", "Position 4", "Position 5"};
            // Seven icons matching the seven labels above, position for position.
            appManager.verticalSwingIconList = new int[]{R.drawable.pos_auto,
                    R.drawable.pos_manule_icon,
                    R.drawable.pos1icon,
                    R.drawable.pos2icon,
                    R.drawable.pos3icon,
                    R.drawable.pos4icon,
                    R.drawable.pos5icon};
            appManager.horizontalSwingOptionList = new String[]{"Auto",
                    "Manual", "Position 1",
                    "Position 2",
                    "Position 3", "Position 4", "Position 5"};
            appManager.horizontalSwingIconList = new int[]{R.drawable.pos_auto,
                    R.drawable.pos_manule_icon,
                    R.drawable.pos1icon,
                    R.drawable.pos2icon,
                    R.drawable.pos3icon,
                    R.drawable.pos4icon,
                    R.drawable.pos5icon};


            // Two-letter 'IC' and 'IE' models lock heat; the three-letter checks below can unlock
            // it for longer segments.
            if ((macAddress.charAt(3) == 'I') && (macAddress.charAt(4) == 'C')) {
                applianceSettingsInfo.setHeatLocked(true);
            }
            else if ((macAddress.charAt(3) == 'I') && (macAddress.charAt(4) == 'E')) {
                applianceSettingsInfo.setHeatLocked(true);
            }
            if (macAddress.length() > 5) {
                if ((macAddress.charAt(3) == 'I') && (macAddress.charAt(4) == 'P') && (macAddress.charAt(5) == 'H')) {
                    applianceSettingsInfo.setHeatLocked(false);
                }
                else if ((macAddress.charAt(3) == 'I') && (macAddress.charAt(4) == 'E') && (macAddress.charAt(5) == 'H')) {
                    applianceSettingsInfo.setHeatLocked(false);
                }
                else if ((macAddress.charAt(3) == 'I') && (macAddress.charAt(4) == 'P') && (macAddress.charAt(5) == 'H')) {
                    applianceSettingsInfo.setHeatLocked(false);
                }
                else if ((macAddress.charAt(3) == 'I') && (macAddress.charAt(4) == 'L') && (macAddress.charAt(5) == 'H')) {
                    applianceSettingsInfo.setHeatLocked(false);
                }
            }

            // Family defaults follow the model checks; unlike the 'C' family, inventor is always
            // true here and only vertical swing positions are available.
            applianceSettingsInfo.setVerSwingPosIncremental(true);
            applianceSettingsInfo.setNaturalSwingAvailable(false);
            applianceSettingsInfo.setStartTempValue(16);
            applianceSettingsInfo.setEndTempValue(32);
            applianceSettingsInfo.setVerSwingPosStatus(appManager.ALL_AVAILABLE);
            applianceSettingsInfo.setHorSwingPosStatus(appManager.NOT_AVAILABLE);
            applianceSettingsInfo.setInventor(true);
            applianceSettingsInfo.setModeSwingLocked(false);
            applianceSettingsInfo.setTemperatureLocked(false);
            applianceSettingsInfo.setTurboOptionLocked(false);
            applianceSettingsInfo.setModeFanLocked(false);
            applianceSettingsInfo.setSilenceOptionLocked(false);
            applianceSettingsInfo.setSleepOptionLocked(false);
            applianceSettingsInfo.setTurboSettingApply(false);
            // updateSettingByOperationMode and updateSettingByTurboPlusSleep check only 'C', 'X'
            // and 'T', so an 'S' model gets no mode or turbo changes from these two calls.
            applianceSettingsInfo.setSendDisplayWithAll(false);
            updateSettingByOperationMode(applianceSettingsInfo, appManager);
            updateSettingByTurboPlusSleep(applianceSettingsInfo, appManager);
        } else if (macAddress.charAt(2) == 'T') {
            /*setting list for horizontal and vertical swing */
            appManager.verticalSwingOptionList = new String[]{"Auto",
                    "Manual"};
            appManager.verticalSwingIconList = new int[]{R.drawable.pos_auto,
                    R.drawable.pos_manule_icon};
            appManager.horizontalSwingOptionList = new String[]{"Auto",
                    "Manual"};
            appManager.horizontalSwingIconList = new int[]{R.drawable.pos_auto,
                    R.drawable.pos_manule_icon};

            // Both 'MS' and 'MI' lock heat and set inventor true; the later 'IMH' check reverses
            // both for six-character segments.
            if ((macAddress.charAt(3) == 'M') && (macAddress.charAt(4) == 'S') || (macAddress.charAt(3) == 'M') && (macAddress.charAt(4) == 'I')) {
                applianceSettingsInfo.setHeatLocked(true);
                applianceSettingsInfo.setInventor(true);
            }
            if (macAddress.length() > 5) {
                if ((macAddress.charAt(3) == 'I') && (macAddress.charAt(4) == 'M') && (macAddress.charAt(5) == 'H')) {
                    applianceSettingsInfo.setHeatLocked(false);
                    applianceSettingsInfo.setInventor(false);
                }
            }
            // The 'T' family tops out at 31, one degree below the other families, and this branch
            // also resets the iClean lock.
            applianceSettingsInfo.setStartTempValue(16);
            applianceSettingsInfo.setEndTempValue(31);
            applianceSettingsInfo.setHorSwingPosStatus(appManager.NOT_AVAILABLE);
            applianceSettingsInfo.setVerSwingPosStatus(appManager.NOT_AVAILABLE);
            applianceSettingsInfo.setNaturalSwingAvailable(false);
            applianceSettingsInfo.setTemperatureLocked(false);
            applianceSettingsInfo.setTurboOptionLocked(false);
            applianceSettingsInfo.setModeSwingLocked(false);
            applianceSettingsInfo.setICleanOptionLocked(false);
            applianceSettingsInfo.setModeFanLocked(false);
            applianceSettingsInfo.setSilenceOptionLocked(false);
            applianceSettingsInfo.setSleepOptionLocked(false);
            applianceSettingsInfo.setVerSwingPosIncremental(false);
            applianceSettingsInfo.setTurboSettingApply(false);
            applianceSettingsInfo.setSendDisplayWithAll(true);
            updateSettingByOperationMode(applianceSettingsInfo, appManager);
            updateSettingByTurboPlusSleep(applianceSettingsInfo, appManager);
        }
    }

    /**
     * Applies the rules tied to the current operation mode for the 'C', 'X' and 'T' families;
     * other letters change nothing. It only sets locks to true and never clears them, so callers
     * reset all locks beforehand. Cool and heat lead to empty branches for 'C' and 'X'; for 'T'
     * heat only the iClean option is locked.
     */
    public static void updateSettingByOperationMode(ApplianceSettingsInfoStruct
                                                            applianceSettingsInfo, AppManager
                                                            appManager) {
        String[] qrCode = applianceSettingsInfo.getBarCode().split("-");
        String macAddress = qrCode[0];
        if (macAddress.charAt(2) == 'C') {
            // Auto mode on a 'C' model fixes the temperature at 25 and locks turbo, so the turbo
            // step cannot apply.
            if (applianceSettingsInfo.getOperationMode() == appManager.autoMode) {
                applianceSettingsInfo.setTemperatureMode(25);
                applianceSettingsInfo.setTurboOptionLocked(true);
            } else if (applianceSettingsInfo.getOperationMode() == appManager.coolMode) {
            } else if (applianceSettingsInfo.getOperationMode() == appManager.dryMode) {
                // Dry mode on a 'C' model locks temperature, swing, fan and turbo, and forces 25
                // degrees, low fan and manual swing with both swing positions unavailable.
                applianceSettingsInfo.setTemperatureLocked(true);
                applianceSettingsInfo.setNaturalSwingAvailable(false);
                applianceSettingsInfo.setModeSwingLocked(true);
                applianceSettingsInfo.setModeFanLocked(true);
                applianceSettingsInfo.setModeSwingLocked(true);
                applianceSettingsInfo.setTurboOptionLocked(true);
                applianceSettingsInfo.setTemperatureMode(25);
                applianceSettingsInfo.setFanSpeedMode(appManager.lowFanSpeed);
                applianceSettingsInfo.setSwingMode(appManager.manualSwing);
                applianceSettingsInfo.setHorizontalSwingOption(1);
                applianceSettingsInfo.setHorSwingPosStatus(appManager.NOT_AVAILABLE);
                applianceSettingsInfo.setVerSwingPosStatus(appManager.NOT_AVAILABLE);
            } else if (applianceSettingsInfo.getOperationMode() == appManager.fanMode) {
                applianceSettingsInfo.setTemperatureLocked(true);
                applianceSettingsInfo.setTurboOptionLocked(true);
            } else if (applianceSettingsInfo.getOperationMode() == appManager.heatMode) {
            }
        } else if (macAddress.charAt(2) == 'X') {
            // Auto mode on an 'X' model fixes 24 degrees and locks temperature and turbo.
            if (applianceSettingsInfo.getOperationMode() == appManager.autoMode) {
                applianceSettingsInfo.setTemperatureMode(24);
                applianceSettingsInfo.setTemperatureLocked(true);
                applianceSettingsInfo.setTurboOptionLocked(true);
            } else if (applianceSettingsInfo.getOperationMode() == appManager.coolMode) {
            } else if (applianceSettingsInfo.getOperationMode() == appManager.dryMode) {
                // Dry mode on an 'X' model locks only fan and turbo, and sets low fan speed.
                applianceSettingsInfo.setModeFanLocked(true);
                applianceSettingsInfo.setTurboOptionLocked(true);
                applianceSettingsInfo.setFanSpeedMode(appManager.lowFanSpeed);
            } else if (applianceSettingsInfo.getOperationMode() == appManager.fanMode) {
                applianceSettingsInfo.setTemperatureLocked(true);
                applianceSettingsInfo.setTurboOptionLocked(true);
                applianceSettingsInfo.setSleepOptionLocked(true);
            } else if (applianceSettingsInfo.getOperationMode() == appManager.heatMode) {
            }
        } else if (macAddress.charAt(2) == 'T') {
            // Auto mode on a 'T' model fixes 23 degrees and locks temperature, turbo and iClean.
            if (applianceSettingsInfo.getOperationMode() == appManager.autoMode) {
                applianceSettingsInfo.setTemperatureMode(23);
                applianceSettingsInfo.setTemperatureLocked(true);
                applianceSettingsInfo.setTurboOptionLocked(true);
                applianceSettingsInfo.setICleanOptionLocked(true);
            } else if (applianceSettingsInfo.getOperationMode() == appManager.coolMode) {
            } else if (applianceSettingsInfo.getOperationMode() == appManager.dryMode) {
                applianceSettingsInfo.setFanSpeedMode(appManager.lowFanSpeed);
                applianceSettingsInfo.setTemperatureLocked(true);
                applianceSettingsInfo.setModeFanLocked(true);
                applianceSettingsInfo.setSleepOptionLocked(true);
                applianceSettingsInfo.setTurboOptionLocked(true);
            } else if (applianceSettingsInfo.getOperationMode() == appManager.fanMode) {
                applianceSettingsInfo.setTemperatureLocked(true);
                applianceSettingsInfo.setTurboOptionLocked(true);
                applianceSettingsInfo.setSleepOptionLocked(true);
                applianceSettingsInfo.setICleanOptionLocked(true);
            } else if (applianceSettingsInfo.getOperationMode() == appManager.heatMode) {
                applianceSettingsInfo.setICleanOptionLocked(true);
            }
        }
    }

    /**
     * Applies turbo only when the mode step left turbo unlocked and the turbo option is ON. 'C'
     * and 'X' models then get high fan speed; 'T' models change only in cool or heat mode. A 'T'
     * model in auto mode has turbo locked by the mode step, so nothing happens here even with
     * turbo ON.
     */
    public static void updateSettingByTurboPlusSleep(ApplianceSettingsInfoStruct
                                                             applianceSettingsInfo, AppManager
                                                             appManager) {
        String[] qrCode = applianceSettingsInfo.getBarCode().split("-");
        String macAddress = qrCode[0];
        if (macAddress.charAt(2) == 'C') {
            if (!applianceSettingsInfo.isTurboOptionLocked()) {
                if ((applianceSettingsInfo.getTurboOption() == appManager.ON)) {
                    applianceSettingsInfo.setFanSpeedMode(appManager.highFanSpeed);
                    applianceSettingsInfo.setTurboSettingApply(true);
                }
            }
        } else if (macAddress.charAt(2) == 'X') {
            if (!applianceSettingsInfo.isTurboOptionLocked()) {
                if ((applianceSettingsInfo.getTurboOption() == appManager.ON)) {
                    applianceSettingsInfo.setFanSpeedMode(appManager.highFanSpeed);
                    applianceSettingsInfo.setTurboSettingApply(true);
                }
            }
        } else if (macAddress.charAt(2) == 'T') {
            if (!applianceSettingsInfo.isTurboOptionLocked()) {
                if ((applianceSettingsInfo.getTurboOption() == appManager.ON)) {
                    // Turbo on a 'T' model drives the temperature to the end of its range: 16 in
                    // cool, 31 in heat, matching the start and end values set for this family.
                    if (applianceSettingsInfo.getOperationMode() == appManager.coolMode) {
                        applianceSettingsInfo.setTemperatureMode(16);
                        applianceSettingsInfo.setFanSpeedMode(appManager.highFanSpeed);
                        // The swing mode gets the appManager.autoMode value here and in the heat
                        // branch.
                        applianceSettingsInfo.setSwingMode(appManager.autoMode);
                        applianceSettingsInfo.setTurboSettingApply(true);
                    } else if (applianceSettingsInfo.getOperationMode() == appManager.heatMode) {
                        applianceSettingsInfo.setTemperatureMode(31);
                        applianceSettingsInfo.setFanSpeedMode(appManager.highFanSpeed);
                        applianceSettingsInfo.setSwingMode(appManager.autoMode);
                        applianceSettingsInfo.setTurboSettingApply(true);
                    }
                }
            }
        }
    }


    /**
     * Group settings do not read the bar code: they use fixed two-option swing label lists, mark
     * the object as a group and lock silence and sleep, which single appliances leave unlocked.
     * Only the mode step runs here; the turbo step for groups is the separate
     * updateGroupSettingByTurboPlusSleep.
     */
    public static void setGroupSettingsInBaseOfModel(ApplianceSettingsInfoStruct applianceSettingsInfo,
                                                     AppManager appManager) {

        appManager.verticalSwingOptionList = new String[]{"Auto",
                "Manual"};
        appManager.horizontalSwingOptionList = new String[]{"Auto",
                "Manual"};
        applianceSettingsInfo.setGroup(true);
        applianceSettingsInfo.setHorSwingPosStatus(appManager.NOT_AVAILABLE);
        applianceSettingsInfo.setVerSwingPosStatus(appManager.NOT_AVAILABLE);
        // The horizontal swing option gets the appManager.autoMode value.
        applianceSettingsInfo.setHorizontalSwingOption(appManager.autoMode);
        applianceSettingsInfo.setHeatLocked(false);
        applianceSettingsInfo.setInventor(false);
        applianceSettingsInfo.setNaturalSwingAvailable(false);
        applianceSettingsInfo.setStartTempValue(16);
        applianceSettingsInfo.setEndTempValue(32);
        applianceSettingsInfo.setTemperatureLocked(false);
        applianceSettingsInfo.setModeFanLocked(false);
        applianceSettingsInfo.setModeSwingLocked(false);
        applianceSettingsInfo.setTurboOptionLocked(false);
        applianceSettingsInfo.setSilenceOptionLocked(true);
        applianceSettingsInfo.setSleepOptionLocked(true);
        applianceSettingsInfo.setVerSwingPosIncremental(false);
        applianceSettingsInfo.setTurboSettingApply(false);
        applianceSettingsInfo.setSendDisplayWithAll(true);
        // Runs after the reset above, since the group mode step also only sets locks to true.
        updateGroupSettingByOperationMode(applianceSettingsInfo, appManager);
    }

    /**
     * Same rules for every model in a group: auto fixes 25 degrees and locks turbo, dry locks
     * temperature and fan and sets low fan speed, and the other modes change nothing.
     */
    public static void updateGroupSettingByOperationMode(ApplianceSettingsInfoStruct
                                                                 applianceSettingsInfo, AppManager
                                                                 appManager) {
        if (applianceSettingsInfo.getOperationMode() == appManager.autoMode) {
            applianceSettingsInfo.setTemperatureMode(25);
            applianceSettingsInfo.setTurboOptionLocked(true);
        } else if (applianceSettingsInfo.getOperationMode() == appManager.coolMode) {
        } else if (applianceSettingsInfo.getOperationMode() == appManager.dryMode) {
            applianceSettingsInfo.setTemperatureLocked(true);
            applianceSettingsInfo.setModeFanLocked(true);
            applianceSettingsInfo.setFanSpeedMode(appManager.lowFanSpeed);
        } else if (applianceSettingsInfo.getOperationMode() == appManager.fanMode) {
        } else if (applianceSettingsInfo.getOperationMode() == appManager.heatMode) {
        }
    }

    /**
     * Same turbo logic as updateSettingByTurboPlusSleep, but setGroupSettingsInBaseOfModel does
     * not call it and it still reads the bar code, so a group's settings need one with a family
     * letter at index 2 for any change.
     */
    public static void updateGroupSettingByTurboPlusSleep(ApplianceSettingsInfoStruct
                                                                  applianceSettingsInfo, AppManager
                                                                  appManager) {
        String[] qrCode = applianceSettingsInfo.getBarCode().split("-");
        String macAddress = qrCode[0];
        if (macAddress.charAt(2) == 'C') {
            if (!applianceSettingsInfo.isTurboOptionLocked()) {
                if ((applianceSettingsInfo.getTurboOption() == appManager.ON)) {
                    applianceSettingsInfo.setFanSpeedMode(appManager.highFanSpeed);
                    applianceSettingsInfo.setTurboSettingApply(true);
                }
            }
        } else if (macAddress.charAt(2) == 'X') {
            if (!applianceSettingsInfo.isTurboOptionLocked()) {
                if ((applianceSettingsInfo.getTurboOption() == appManager.ON)) {
                    applianceSettingsInfo.setFanSpeedMode(appManager.highFanSpeed);
                    applianceSettingsInfo.setTurboSettingApply(true);
                }
            }
        } else if (macAddress.charAt(2) == 'T') {
            if (!applianceSettingsInfo.isTurboOptionLocked()) {
                if ((applianceSettingsInfo.getTurboOption() == appManager.ON)) {
                    if (applianceSettingsInfo.getOperationMode() == appManager.coolMode) {
                        applianceSettingsInfo.setTemperatureMode(16);
                        applianceSettingsInfo.setFanSpeedMode(appManager.highFanSpeed);
                        applianceSettingsInfo.setSwingMode(appManager.autoMode);
                        applianceSettingsInfo.setTurboSettingApply(true);
                    } else if (applianceSettingsInfo.getOperationMode() == appManager.heatMode) {
                        applianceSettingsInfo.setTemperatureMode(31);
                        applianceSettingsInfo.setFanSpeedMode(appManager.highFanSpeed);
                        applianceSettingsInfo.setSwingMode(appManager.autoMode);
                        applianceSettingsInfo.setTurboSettingApply(true);
                    }
                }
            }
        }
    }

    /**
     * Reads product details from the bar code, returning null as soon as any position holds an
     * unknown code. The first segment's characters 0, 1 and 2 give product, capacity and supplier,
     * and characters 3 to 5 the model. For "SRCES-x-A12": 'S' gives Split AC, 'R' gives 18, 'C'
     * gives Chigo, "ES" on a five-character segment gives "Everest (C)", and "A12" gives month 1
     * and year "12".
     */
    public static AcDatabaseStruct getDetailOfQR_Code(String mQRCcode) {
        AcDatabaseStruct acDatabaseStruct = new AcDatabaseStruct();

        String[] qrCode = mQRCcode.split("-");
        // A code made only of dashes splits into an empty array and returns null here.
        if (qrCode.length >= 1) {
            String macAddress = qrCode[0];
            // Shorter first segments return null, so the fixed index reads below stay within the
            // string.
            if (macAddress.length() >= 5) {
                if (macAddress.charAt(0) == 'S') {
                    acDatabaseStruct.setPelProduct("Split AC");
                } else if (macAddress.charAt(0) == 'F') {
                    acDatabaseStruct.setPelProduct("Floor Standing");
                } else {
                    return null;
                }
                if (macAddress.charAt(1) == 'Q') {
                    acDatabaseStruct.setCapacityInK(12);
                } else if (macAddress.charAt(1) == 'R') {
                    acDatabaseStruct.setCapacityInK(18);
                } else if (macAddress.charAt(1) == 'T') {
                    acDatabaseStruct.setCapacityInK(24);
                } else if (macAddress.charAt(1) == '2') {
                    acDatabaseStruct.setCapacityInK(24);
                } else if (macAddress.charAt(1) == '4') {
                    acDatabaseStruct.setCapacityInK(48);
                } else {
                    return null;
                }

                if (macAddress.charAt(2) == 'X') {
                    acDatabaseStruct.setSupplier("AUX");
                } else if (macAddress.charAt(2) == 'C') {
                    acDatabaseStruct.setSupplier("Chigo");
                } else if (macAddress.charAt(2) == 'L') {
                    acDatabaseStruct.setSupplier("LG");
                } else if (macAddress.charAt(2) == 'H') {
                    acDatabaseStruct.setSupplier("HiSense");
                } else if (macAddress.charAt(2) == 'T') {
                    acDatabaseStruct.setSupplier("TCL");
                } else if (macAddress.charAt(2) == 'M') {
                    acDatabaseStruct.setSupplier("Media");
                } else if (macAddress.charAt(2) == 'G') {
                    acDatabaseStruct.setSupplier("Gulnaz");
                } else if (macAddress.charAt(2) == 'P') {
                    acDatabaseStruct.setSupplier("Panasonic");
                } else {
                    return null;
                }

                // Six-character or longer segments try the three-letter codes before the
                // two-letter ones, so "ICH" gives the H&C name and "ICX" falls through to plain
                // "Invert-O-Cool". Five-character segments use a separate list that adds the 'ME'
                // and 'MD' models.
                if (macAddress.length() > 5) {
                    if ((macAddress.charAt(3) == 'A') && (macAddress.charAt(4) == 'E') && (macAddress.charAt(5) == 'H')) {
                        acDatabaseStruct.setModel("AERO INVERTERON (" + macAddress.charAt(2) + ")");
                    } else if ((macAddress.charAt(3) == 'A') && (macAddress.charAt(4) == 'L') && (macAddress.charAt(5) == 'H')) {
                        acDatabaseStruct.setModel("ALLURE INVERTERON (" + macAddress.charAt(2) + ")");
                    } else if ((macAddress.charAt(3) == 'A') && (macAddress.charAt(4) == 'P') && (macAddress.charAt(5) == 'H')) {
                        acDatabaseStruct.setModel("APEX INVERTERON (" + macAddress.charAt(2) + ")");
                    } else if ((macAddress.charAt(3) == 'A') && (macAddress.charAt(4) == 'C') && (macAddress.charAt(5) == 'H')) {
                        acDatabaseStruct.setModel("ACE INVERTERON (" + macAddress.charAt(2) + ")");
                    } else if ((macAddress.charAt(3) == 'F') && (macAddress.charAt(4) == 'I') && (macAddress.charAt(5) == 'H')) {
                        acDatabaseStruct.setModel("FIT INVERTERON (" + macAddress.charAt(2) + ")");
                    } else if ((macAddress.charAt(3) == 'R') && (macAddress.charAt(4) == 'I') && (macAddress.charAt(5) == 'H')) {
                        acDatabaseStruct.setModel("REGAL (" + macAddress.charAt(2) + ")");
                    } else if ((macAddress.charAt(3) == 'B') && (macAddress.charAt(4) == 'O') && (macAddress.charAt(5) == 'H')) {
                        acDatabaseStruct.setModel("BOLD (" + macAddress.charAt(2) + ")");
                    } else if ((macAddress.charAt(3) == 'S') && (macAddress.charAt(4) == 'U') && (macAddress.charAt(5) == 'H')) {
                        acDatabaseStruct.setModel("SUPREME INVERTERON (" + macAddress.charAt(2) + ")");
                    } else if ((macAddress.charAt(3) == 'B') && (macAddress.charAt(4) == 'I') && (macAddress.charAt(5) == 'H')) {
                        acDatabaseStruct.setModel("BOLD plus INVERTERON ( " + macAddress.charAt(2) + ")");
                    } else if ((macAddress.charAt(3) == 'I') && (macAddress.charAt(4) == 'C') && (macAddress.charAt(5) == 'H')) {
                        acDatabaseStruct.setModel("Invert-O-Cool H&C (" + macAddress.charAt(2) + ")");
                    } else if ((macAddress.charAt(3) == 'I') && (macAddress.charAt(4) == 'E') && (macAddress.charAt(5) == 'H')) {
                        acDatabaseStruct.setModel("Invert Eco H&C (" + macAddress.charAt(2) + ")");
                    } else if ((macAddress.charAt(3) == 'I') && (macAddress.charAt(4) == 'P') && (macAddress.charAt(5) == 'H')) {
                        acDatabaseStruct.setModel("Invert-O-Pro H&C (" + macAddress.charAt(2) + ")");
                    } else if ((macAddress.charAt(3) == 'I') && (macAddress.charAt(4) == 'L') && (macAddress.charAt(5) == 'H')) {
                        acDatabaseStruct.setModel("Invert-O-Life H&C (" + macAddress.charAt(2) + ")");
                    } else if ((macAddress.charAt(3) == 'I') && (macAddress.charAt(4) == 'I') && (macAddress.charAt(5) == 'H')) {
                        acDatabaseStruct.setModel("Desire Infinite Inverter H&C (" + macAddress.charAt(2) + ")");
                    } else if ((macAddress.charAt(3) == 'I') && (macAddress.charAt(4) == 'S') && (macAddress.charAt(5) == 'H')) {
                        acDatabaseStruct.setModel("Invert-O-Sense H&C (" + macAddress.charAt(2) + ")");
                    } else if ((macAddress.charAt(3) == 'I') && (macAddress.charAt(4) == 'M') && (macAddress.charAt(5) == 'H')) {
                        acDatabaseStruct.setModel("Invert-O-Mate H&C (" + macAddress.charAt(2) + ")");
                    } else if ((macAddress.charAt(3) == 'I') && (macAddress.charAt(4) == 'C')) {
                        acDatabaseStruct.setModel("Invert-O-Cool (" + macAddress.charAt(2) + ")");
                    } else if ((macAddress.charAt(3) == 'I') && (macAddress.charAt(4) == 'E')) {
                        acDatabaseStruct.setModel("Invert Eco ( " + macAddress.charAt(2) + ")");
                    } else if ((macAddress.charAt(3) == 'D') && (macAddress.charAt(4) == 'I')) {
                        acDatabaseStruct.setModel("Desire Infinite (" + macAddress.charAt(2) + ")");
                    } else if ((macAddress.charAt(3) == 'E') && (macAddress.charAt(4) == 'S')) {
                        acDatabaseStruct.setModel("Everest (" + macAddress.charAt(2) + ")");
                    } else if ((macAddress.charAt(3) == 'M') && (macAddress.charAt(4) == 'I')) {
                        acDatabaseStruct.setModel("Miracle (" + macAddress.charAt(2) + ")");
                    } else {
                        return null;
                    }
                } else {

                    if ((macAddress.charAt(3) == 'M') && (macAddress.charAt(4) == 'E')) {
                        acDatabaseStruct.setModel("Majestic E52 (" + macAddress.charAt(2) + ")");
                    } else if ((macAddress.charAt(3) == 'M') && (macAddress.charAt(4) == 'D')) {
                        acDatabaseStruct.setModel("Majestic 4D (" + macAddress.charAt(2) + ")");
                    } else if ((macAddress.charAt(3) == 'I') && (macAddress.charAt(4) == 'C')) {
                        acDatabaseStruct.setModel("Invert-O-Cool (" + macAddress.charAt(2) + ")");
                    } else if ((macAddress.charAt(3) == 'I') && (macAddress.charAt(4) == 'E')) {
                        acDatabaseStruct.setModel("Invert Eco (" + macAddress.charAt(2) + ")");
                    } else if ((macAddress.charAt(3) == 'D') && (macAddress.charAt(4) == 'I')) {
                        acDatabaseStruct.setModel("Desire Infinite (" + macAddress.charAt(2) + ")");
                    } else if ((macAddress.charAt(3) == 'E') && (macAddress.charAt(4) == 'S')) {
                        acDatabaseStruct.setModel("Everest (" + macAddress.charAt(2) + ")");
                    } else if ((macAddress.charAt(3) == 'M') && (macAddress.charAt(4) == 'I')) {
                        acDatabaseStruct.setModel("Miracle (" + macAddress.charAt(2) + ")");
                    } else {
                        return null;
                    }
                }

                // Month and year are read only with exactly three segments; any other count still
                // returns the struct without them.
                if (qrCode.length == 3) {
                    String dateMonth = qrCode[1];
                    int tmpLengthOfDate = dateMonth.length();

                    String codeOfYear = qrCode[2];
                    int len = codeOfYear.length();
                    // The third segment must be exactly three characters, one month letter and two
                    // year characters, or the whole result is null.
                    if (len != 3) {
                        return null;
                    }
                    String codeOfMonth = codeOfYear.substring(0, 1);

                    // The year is kept as the two-character text, not converted to a number.
                    String year = codeOfYear.substring(1, codeOfYear.length());
                    acDatabaseStruct.setYear(year);
                    acDatabaseStruct.setMonth(findMonthIndexByLetter(codeOfMonth));
                }

                return acDatabaseStruct;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public static int findMonthIndexByLetter(String letter) {
        if (letter.equals("A")) {
            return 1;
        } else if (letter.equals("B")) {
            return 2;
        } else if (letter.equals("C")) {
            return 3;
        } else if (letter.equals("D")) {
            return 4;
        } else if (letter.equals("E")) {
            return 5;
        } else if (letter.equals("F")) {
            return 6;
        } else if (letter.equals("G")) {
            return 7;
        } else if (letter.equals("H")) {
            return 8;
        } else if (letter.equals("J")) {
            return 9;
        } else if (letter.equals("K")) {
            return 10;
        } else if (letter.equals("L")) {
            return 11;
        } else if (letter.equals("M")) {
            return 12;
        } else
            return 1;
    }


}
