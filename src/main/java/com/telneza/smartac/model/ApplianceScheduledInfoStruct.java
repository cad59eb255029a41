/*
 * Holds one appliance schedule as a Realm-persisted, Serializable record of primitive and String
 * fields with plain getters and setters. realmScheduleID is the primary key, and the server,
 * device, group and user identifiers sit beside it as plain numbers, so any join to another record
 * works by matching values rather than Realm links. Most settings are int codes. The constructor
 * gives every field a starting value, so a new object has no null strings.
 */
package com.telneza.smartac.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class ApplianceScheduledInfoStruct extends RealmObject implements Serializable {
    //  scheduling
    @PrimaryKey
    private long realmScheduleID;
    private long serverScheduleID;
    /**
     * Unlike the other identifiers this one is an int, so a value outside the int range cannot be
     * stored here.
     */
    private int deviceScheduleID;
    private String scheduleDetail;
    private int scheduleType;
    private long realmGroupID;
    private long serverGroupID;
    private long realmUserID;
    private int isDeleted;
    /**
     * A separate flag from isDeleted; the constructor starts both at 0 and no method here sets one
     * from the other.
     */
    private int isDeleteALL;
    private int isUpdated;
    /**
     * Stored as text and defaulting to "0", so sorting on this field as stored compares strings:
     * "10" orders before "9" unless the caller parses the value.
     */
    private String sortTime;
    /**
     * A stored count changed only through its setter; nothing here recomputes it from day records,
     * so it stays whatever the caller last wrote.
     */
    private int totalEvents;
    private int scheduleEnable;
    /**
     * These int codes take any value, as the setters do no range check; the constructor starts
     * scheduleByDayOrDate, scheduleEnable and scheduleWeek at 1 and scheduleStatus and
     * scheduleMode at 0.
     */
    private int scheduleByDayOrDate;
    private int scheduleStatus;
    private int scheduleMode;
    private int scheduleWeek;
    /**
     * The only boolean flag in the record, while the others are ints; its accessors are
     * isConflict() and setConflict() rather than get/set names.
     */
    private boolean isConflict;
    private String scheduleName;
    private String scheduleSubTitle;

    private String created_at;
    private String updated_at;
    private long timeStamp;

    /**
     * Because realmScheduleID starts at 0, every new record shares primary key 0 until
     * setRealmScheduleID gives it a distinct value, so a caller storing several must assign IDs
     * first. isUpdated starts at 1 and isDeleteALL at 0; sortTime starts at "0" rather than empty,
     * unlike the other strings.
     */
    public ApplianceScheduledInfoStruct() {
        this.setRealmScheduleID(0);
        this.setServerScheduleID(0);
        this.setRealmGroupID(0);
        this.setServerGroupID(0);
        this.setRealmUserID(0);
        this.setIsDeleted(0);
        this.setIsDeleteALL(0);
        this.setDeviceScheduleID(0);
        this.setIsUpdated(1);
        this.setScheduleMode(0);
        this.setSortTime("0");
        this.setScheduleWeek(1);
        this.setScheduleEnable(1);
        this.setScheduleName("");
        this.setScheduleDetail("");
        this.setScheduleType(1);
        this.setScheduleByDayOrDate(1);

        this.setScheduleStatus(0);
        this.setScheduleSubTitle("");
        this.setTotalEvents(0);
        this.setConflict(false);

        this.setCreated_at("");
        this.setUpdated_at("");
        this.setTimeStamp(0);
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

    public String getScheduleDetail() {
        return scheduleDetail;
    }

    public void setScheduleDetail(String scheduleDetail) {
        this.scheduleDetail = scheduleDetail;
    }

    public int getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(int scheduleType) {
        this.scheduleType = scheduleType;
    }

    public long getRealmGroupID() {
        return realmGroupID;
    }

    public void setRealmGroupID(long realmGroupID) {
        this.realmGroupID = realmGroupID;
    }

    public long getServerGroupID() {
        return serverGroupID;
    }

    public void setServerGroupID(long serverGroupID) {
        this.serverGroupID = serverGroupID;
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

    public String getSortTime() {
        return sortTime;
    }

    public void setSortTime(String sortTime) {
        this.sortTime = sortTime;
    }

    public int getTotalEvents() {
        return totalEvents;
    }

    public void setTotalEvents(int totalEvents) {
        this.totalEvents = totalEvents;
    }

    public int getScheduleEnable() {
        return scheduleEnable;
    }

    public void setScheduleEnable(int scheduleEnable) {
        this.scheduleEnable = scheduleEnable;
    }

    public int getScheduleByDayOrDate() {
        return scheduleByDayOrDate;
    }

    public void setScheduleByDayOrDate(int scheduleByDayOrDate) {
        this.scheduleByDayOrDate = scheduleByDayOrDate;
    }

    public int getIsDeleteALL() {
        return isDeleteALL;
    }

    public void setIsDeleteALL(int isDeleteALL) {
        this.isDeleteALL = isDeleteALL;
    }

    public int getScheduleStatus() {
        return scheduleStatus;
    }

    public void setScheduleStatus(int scheduleStatus) {
        this.scheduleStatus = scheduleStatus;
    }

    public int getScheduleMode() {
        return scheduleMode;
    }

    public void setScheduleMode(int scheduleMode) {
        this.scheduleMode = scheduleMode;
    }

    public int getScheduleWeek() {
        return scheduleWeek;
    }

    public void setScheduleWeek(int scheduleWeek) {
        this.scheduleWeek = scheduleWeek;
    }

    public boolean isConflict() {
        return isConflict;
    }

    /**
     * The parameter is named conflict, not isConflict, so the field is assigned without this.
     */
    public void setConflict(boolean conflict) {
        isConflict = conflict;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public String getScheduleSubTitle() {
        return scheduleSubTitle;
    }

    public void setScheduleSubTitle(String scheduleSubTitle) {
        this.scheduleSubTitle = scheduleSubTitle;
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
