/*
 * Holds one link between an event and a particular appliance as a Realm-persisted row: it repeats
 * the event's and schedule's local, server and device IDs, adds the appliance's local and server
 * IDs, its mac and an IR code, and carries the same delete, update and device-sync flags as the
 * event record. Because realmEventID is an ordinary column here rather than the key, many detail
 * rows can point at one event. The constructor zeroes every ID and starts both strings empty, and
 * the accessors do no checks.
 */
package com.telneza.smartac.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * The primary key is realmEventDetailID, which the constructor sets to 0, so each detail row needs
 * its own value assigned before a second one is stored.
 */
public class ApplianceEventsDevicesDetailStruct extends RealmObject implements Serializable {

    @PrimaryKey
    private long realmEventDetailID;    // realmID of event detail object

    private long serverEventDetailID; // server ID of event detail object
    private long realmScheduleID;   // realmID of schedule object
    private long serverScheduleID;   // Unique ID for Server
    private int deviceScheduleID;    // Generated ID by IR-Device

    private int deviceEventID;   //  Generated Event ID by IR-Device
    /**
     * A plain column, not a key, so several detail rows may share it; nothing in this class checks
     * that it refers to an existing event.
     */
    private long realmEventID;   //  realmID of event object
    private long serverEventID;   // Unique ID for Server
    private long realmUserID;    // realmID of user object
    private int isDeleted; // Default is 0
    private int isUpdated; // = 0 for not-updated, = 1 for Updated, Default is 1
    private int isDeviceSync; // = 0 for InCompleted, = 1 for Successful , Default is 1
    /**
     * Starts at 0, unlike the event record's eventSN, which starts at -1.
     */
    private int snNumber;

    private long realmApplianceID;  // realmID of appliance object
    private long serverApplianceID;  // server ID of appliance object
    /**
     * Kept as a free string with no format check; it starts empty, not null.
     */
    private String mac;   // appliance mac
    private String irCode; // IR Code
    private long timeStamp;

    /**
     * Realm needs this public no-argument constructor; it also gives every field its starting
     * value so a fresh row is complete before any setter runs.
     */
    public ApplianceEventsDevicesDetailStruct() {
        this.realmEventDetailID = 0;
        this.serverEventDetailID = 0;
        this.realmScheduleID = 0; // realm Schedule ID
        this.serverScheduleID = 0; // server Schedule ID
        this.deviceScheduleID = 0;
        this.deviceEventID = 0;
        this.realmEventID = 0; // realm Event ID
        this.serverEventID = 0; // server Event ID
        this.realmUserID = 0; // realm User ID
        this.snNumber = 0;
        this.realmApplianceID = 0;// realm Appliance ID
        this.serverApplianceID = 0; // server Appliance ID
        this.irCode = ""; // IR Code
        this.mac = ""; // Appliance MAC
        // The flags start at isDeleted 0, isUpdated 1 and isDeviceSync 1, the same starting values
        // the event record uses.
        this.isDeleted =0;
        this.isUpdated =1;
        this.isDeviceSync =1;
        this.timeStamp =0;
    }

    public long getRealmEventDetailID() {
        return realmEventDetailID;
    }

    public void setRealmEventDetailID(long realmEventDetailID) {
        this.realmEventDetailID = realmEventDetailID;
    }

    public long getServerEventDetailID() {
        return serverEventDetailID;
    }

    public void setServerEventDetailID(long serverEventDetailID) {
        this.serverEventDetailID = serverEventDetailID;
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

    public int getDeviceScheduleID() {
        return deviceScheduleID;
    }

    public void setDeviceScheduleID(int deviceScheduleID) {
        this.deviceScheduleID = deviceScheduleID;
    }

    public int getDeviceEventID() {
        return deviceEventID;
    }

    public void setDeviceEventID(int deviceEventID) {
        this.deviceEventID = deviceEventID;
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

    public long getRealmApplianceID() {
        return realmApplianceID;
    }

    public void setRealmApplianceID(long realmApplianceID) {
        this.realmApplianceID = realmApplianceID;
    }

    public long getServerApplianceID() {
        return serverApplianceID;
    }

    public void setServerApplianceID(long serverApplianceID) {
        this.serverApplianceID = serverApplianceID;
    }

    public long getRealmUserID() {
        return realmUserID;
    }

    public void setRealmUserID(long realmUserID) {
        this.realmUserID = realmUserID;
    }

    public String getMac() {
        return mac;
    }

    /**
     * Plain assignment, so any string, including null, replaces the empty default.
     */
    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getSnNumber() {
        return snNumber;
    }

    public void setSnNumber(int snNumber) {
        this.snNumber = snNumber;
    }

    public String getIrCode() {
        return irCode;
    }

    /**
     * Accepts any value as given; nothing here compares it with the irCode on the linked event
     * record.
     */
    public void setIrCode(String irCode) {
        this.irCode = irCode;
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

    public int getIsDeviceSync() {
        return isDeviceSync;
    }

    public void setIsDeviceSync(int isDeviceSync) {
        this.isDeviceSync = isDeviceSync;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * Stored as given; its unit is whatever the caller writes.
     */
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
