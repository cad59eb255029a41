/*
 * Holds one timed appliance event as a Realm-persisted row: the IDs that tie it to its schedule
 * and user in the local database, on the server and on the IR device, the status flags, and the
 * settings the event applies (time of day, power, mode, temperature, fan, swing, IR source,
 * frequency and code). The constructor gives every field a starting value. The rest of the class
 * is plain getters and setters with no checks, so any range or consistency rule must be kept by
 * the callers that fill it.
 */
package com.telneza.smartac.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * Extending RealmObject makes each instance a row in a Realm table whose columns are these fields,
 * with realmEventID as the unique key; since the constructor leaves that key at 0, a caller must
 * give each event its own realmEventID before a second one is stored.
 */
public class ApplianceEventInfoStruct extends RealmObject implements Serializable {

    //----------------Local Used Parameters------------------

    @PrimaryKey
    private long realmEventID;    // realmID of event object

    /**
     * Local Realm, server and device IDs are kept side by side so the same event can be matched in
     * each store; all of them start at 0 until a setter fills them.
     */
    private long serverEventID; // server ID of event object
    private long realmScheduleID;   // realmID of schedule object
    private long serverScheduleID;   // server ID of schedule object
    /**
     * Device-side IDs are int while the Realm and server IDs are long, so values copied between
     * them must fit in an int.
     */
    private int deviceScheduleID;    // Device Generated Schedule ID
    private int deviceEventID;    // Device Generated Event ID

    private long realmUserID;    // realmID of user object

    private int isDeleted; // Default is 0

    private int isUpdated; // = 0 for not-updated, = 1 for Updated, Default is 1

    /**
     * The constructor starts both at 1, so the pair compares equal until a setter changes one of
     * them.
     */
    private int oldEnableStatus;
    private int newEnableStatus;

    private int isDeviceSync; // = 0 for InCompleted, = 1 for Successful , Default is 1


    //  Event Object DB Activity Parameters
    private boolean isNewEvent;    // Notify New Event Creation
    /**
     * Kept as strings that this class never parses or checks; both start empty rather than null.
     */
    private String created_at;
    private String updated_at;

    /**
     * A numeric value kept apart from the two date strings; it starts at 0 and holds whatever unit
     * callers write into it.
     */
    private long timeStamp;

    //-----------------------------------------------------------------------------------------------------
    //----------------Event Parameters------------------



    private int eventSN;    // Default is -1
    /**
     * The event's time of day is split across hour, minute and second; the constructor starts them
     * at 9, 0 and 0 (09:00:00), and no setter checks the ranges.
     */
    private int eventHour;
    private int eventPower;
    private int eventMinute;
    private int eventSec;
    private int eventMode;

    /**
     * Both start at 0 and are stored as given, with no validation.
     */
    private int eventIR_src;
    private int eventIR_freq;
    private int eventTemp;
    private int eventFanSpeed;

    private int eventSwingStatus;

    /**
     * Starts as an empty string, so getIrCode on a freshly built object returns "" rather than
     * null.
     */
    private String irCode;

    ////-----------------------------------------------------------------------------------------------------


    public ApplianceEventInfoStruct() {
        // Realm needs a public no-argument constructor, and this one also sets the starting value
        // of every field, so a new event is complete before any setter runs.
        this.realmEventID = 0;
        this.serverEventID = 0;
        this.realmScheduleID = 0; // realm Schedule ID
        this.serverScheduleID = 0; // server Schedule ID
        this.deviceScheduleID = 0; // device Schedule ID
        this.deviceEventID = 0; // device Event ID
        this.realmUserID = 0; // realm User ID
        this.isDeleted =0;
        this.isUpdated =1;
        this.oldEnableStatus = 1;
        this.newEnableStatus = 1;

        // Unlike the ID fields, which start at 0, eventSN starts at -1, so a value never set can
        // be told apart from a real 0.
        this.eventSN = -1;
        this.eventHour = 9;
        this.eventPower = 1;
        this.eventMinute = 0;
        this.eventSec = 0;
        this.eventMode = 1;
        this.eventIR_src = 0;
        this.eventIR_freq = 0;
        // Settings start at temperature 26 with power, mode, fan speed and swing all at 1; these
        // are just the stored starting numbers, with no range enforced here.
        this.eventTemp = 26;
        this.eventFanSpeed = 1;
        this.eventSwingStatus=1;
        this.isDeviceSync =1;
        this.irCode = "";

        // Every newly built event starts flagged as new; callers clear it with setNewEvent(false).
        this.isNewEvent = true;
        this.created_at = "";
        this.updated_at = "";
        this.timeStamp =0;
    }

    public long getRealmEventID() {
        return realmEventID;
    }

    public void setRealmEventID(long realmEventID) {
        this.realmEventID = realmEventID;
    }

    public long getServerEventID() {
        return serverEventID;
    }

    public void setServerEventID(long serverEventID) {
        this.serverEventID = serverEventID;
    }

    public int getDeviceEventID() {
        return deviceEventID;
    }

    public int getDeviceScheduleID() {
        return deviceScheduleID;
    }

    public void setDeviceScheduleID(int deviceScheduleID) {
        this.deviceScheduleID = deviceScheduleID;
    }

    public void setDeviceEventID(int deviceEventID) {
        this.deviceEventID = deviceEventID;
    }

    public long getRealmScheduleID() {
        return realmScheduleID;
    }

    public void setRealmScheduleID(long realmScheduleID) {
        this.realmScheduleID = realmScheduleID;
    }

    public long getServerScheduleID() {
        return serverScheduleID;
    }

    public void setServerScheduleID(long serverScheduleID) {
        this.serverScheduleID = serverScheduleID;
    }

    public long getRealmUserID() {
        return realmUserID;
    }

    public void setRealmUserID(long realmUserID) {
        this.realmUserID = realmUserID;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getIsUpdated() {
        return isUpdated;
    }

    public void setIsUpdated(int isUpdated) {
        this.isUpdated = isUpdated;
    }

    public int getEventSN() {
        return eventSN;
    }

    public void setEventSN(int eventSN) {
        this.eventSN = eventSN;
    }

    public int getOldEnableStatus() {
        return oldEnableStatus;
    }

    public void setOldEnableStatus(int oldEnableStatus) {
        this.oldEnableStatus = oldEnableStatus;
    }

    public int getNewEnableStatus() {
        return newEnableStatus;
    }

    public void setNewEnableStatus(int newEnableStatus) {
        this.newEnableStatus = newEnableStatus;
    }

    public int getEventHour() {
        return eventHour;
    }

    public void setEventHour(int eventHour) {
        this.eventHour = eventHour;
    }

    public int getEventMinute() {
        return eventMinute;
    }

    public void setEventMinute(int eventMinute) {
        this.eventMinute = eventMinute;
    }

    public int getEventSec() {
        return eventSec;
    }

    public void setEventSec(int eventSec) {
        this.eventSec = eventSec;
    }

    public int getEventIR_src() {
        return eventIR_src;
    }

    public void setEventIR_src(int eventIR_src) {
        this.eventIR_src = eventIR_src;
    }

    public int getEventIR_freq() {
        return eventIR_freq;
    }

    public void setEventIR_freq(int eventIR_freq) {
        this.eventIR_freq = eventIR_freq;
    }

    public int getEventPower() {
        return eventPower;
    }

    public void setEventPower(int eventPower) {
        this.eventPower = eventPower;
    }

    public int getEventMode() {
        return eventMode;
    }

    public void setEventMode(int eventMode) {
        this.eventMode = eventMode;
    }

    public int getEventTemp() {
        return eventTemp;
    }

    public void setEventTemp(int eventTemp) {
        this.eventTemp = eventTemp;
    }

    public int getEventFanSpeed() {
        return eventFanSpeed;
    }

    public void setEventFanSpeed(int eventFanSpeed) {
        this.eventFanSpeed = eventFanSpeed;
    }

    public int getEventSwingStatus() {
        return eventSwingStatus;
    }

    public void setEventSwingStatus(int eventSwingStatus) {
        this.eventSwingStatus = eventSwingStatus;
    }

    public int getIsDeviceSync() {
        return isDeviceSync;
    }

    public void setIsDeviceSync(int isDeviceSync) {
        this.isDeviceSync = isDeviceSync;
    }

    /**
     * This boolean accessor pair drops the "Is" prefix (isNewEvent, setNewEvent), unlike the int
     * flag accessors such as getIsDeleted.
     */
    public boolean isNewEvent() {
        return isNewEvent;
    }

    public void setNewEvent(boolean newEvent) {
        isNewEvent = newEvent;
    }

    public String getIrCode() {
        return irCode;
    }

    /**
     * Plain assignment, so null or any string is accepted and replaces the empty default.
     */
    public void setIrCode(String irCode) {
        this.irCode = irCode;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * Stored as given; nothing here ties it to created_at or updated_at.
     */
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
