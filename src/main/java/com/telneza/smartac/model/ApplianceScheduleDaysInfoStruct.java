/*
 * Holds one day entry of an appliance schedule as a Realm-persisted, Serializable record. It is
 * made only of primitive and String fields with plain getters and setters. Identifiers come in
 * local (realm*) and server forms, and schedule and user references are stored as plain long
 * values rather than Realm object links, so any join to another record works by matching numbers.
 */
package com.telneza.smartac.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class ApplianceScheduleDaysInfoStruct extends RealmObject implements Serializable {
    //  scheduling
    @PrimaryKey
    private long realmDayID;
    private long serverDayID;
    private long realmScheduleID;
    private long serverScheduleID;
    private String eventDateStr;
    private long realmUserID;
    private int isDeleted;
    private int isUpdated;
    private String dayName;
    private String created_at;
    private String updated_at;
    /**
     * The long timeStamp and the created_at and updated_at strings are independent fields; no
     * method here derives one from another, so each must be set on its own.
     */
    private long timeStamp;


    /**
     * realmDayID is the Realm primary key and starts at 0 here, so every new record shares key 0
     * until setRealmDayID gives it a distinct value; a caller storing several must assign IDs
     * first. Strings start empty rather than null, and isUpdated starts at 1 while isDeleted
     * starts at 0.
     */
    public ApplianceScheduleDaysInfoStruct() {
        this.setRealmDayID(0);
        this.setServerDayID(0);
        this.setRealmScheduleID(0);
        this.setServerScheduleID(0);
        this.setRealmUserID(0);
        this.setIsDeleted(0);
        this.setIsUpdated(1);
        this.setDayName("");
        this.setEventDateStr("");
        this.setCreated_at("");
        this.setUpdated_at("");
        this.setTimeStamp(0);

    }

    public long getRealmDayID() {
        return realmDayID;
    }

    public void setRealmDayID(long realmDayID) {
        this.realmDayID = realmDayID;
    }

    public long getServerDayID() {
        return serverDayID;
    }

    public void setServerDayID(long serverDayID) {
        this.serverDayID = serverDayID;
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

    public String getEventDateStr() {
        return eventDateStr;
    }

    public void setEventDateStr(String eventDateStr) {
        this.eventDateStr = eventDateStr;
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

    public String getDayName() {
        return dayName;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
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

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
