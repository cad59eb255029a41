/*
 * Keeps a long timestamp for each data table (groups, devices, favourites, modes, usage,
 * schedules, events, event details, event dates and shares) plus a user ID, in a Realm object
 * keyed by realmID. The constructor zeroes each timestamp and the user ID and sets the key to 1.
 * The getters and setters then read and write the fields without checks.
 */
package com.telneza.smartac.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TableTimeStampStruct extends RealmObject {

    /**
     * Every instance built by the no-arg constructor gets 1 as its primary key, so all such
     * objects share one Realm key. An update-style save replaces the stored row, while a plain
     * insert of a second object fails on the duplicate key.
     */
    @PrimaryKey
    long realmID;
    /**
     * These fields are package-private rather than private, so other classes in this package can
     * reach them without the accessors.
     */
    long realmUserID;
    long groupTimeStamp;
    long devicesTimeStamp;
    long favTimeStamp;
    /**
     * The getter and setter for this field spell Timestamp with a lower-case s, unlike the others.
     */
    long modeTimestamp;
    long usageTimeStamp;
    long scheduleTimeStamp;
    long eventTimeStamp;
    long eventDetailTimeStamp;
    long shareTimeStamp;
    long eventDateTimeStamp;

    /**
     * The constructor calls the setters even though Java already zeroes long fields. The only
     * value here that differs from that default is realmID = 1.
     */
    public TableTimeStampStruct() {
        this.setRealmID(1);
        this.setRealmUserID(0);
        this.setGroupTimeStamp(0);
        this.setDevicesTimeStamp(0);
        this.setFavTimeStamp(0);
        this.setModeTimestamp(0);
        this.setUsageTimeStamp(0);
        this.setScheduleTimeStamp(0);
        this.setEventTimeStamp(0);
        this.setEventDetailTimeStamp(0);
        this.setEventDateTimeStamp(0);
        this.setShareTimeStamp(0);
    }

    public long getRealmID() {
        return realmID;
    }

    public long getRealmUserID() {
        return realmUserID;
    }

    public void setRealmUserID(long realmUserID) {
        this.realmUserID = realmUserID;
    }

    public void setRealmID(long realmID) {
        this.realmID = realmID;
    }

    public long getGroupTimeStamp() {
        return groupTimeStamp;
    }

    public void setGroupTimeStamp(long groupTimeStamp) {
        this.groupTimeStamp = groupTimeStamp;
    }

    public long getDevicesTimeStamp() {
        return devicesTimeStamp;
    }

    public void setDevicesTimeStamp(long devicesTimeStamp) {
        this.devicesTimeStamp = devicesTimeStamp;
    }

    public long getFavTimeStamp() {
        return favTimeStamp;
    }

    public void setFavTimeStamp(long favTimeStamp) {
        this.favTimeStamp = favTimeStamp;
    }

    public long getModeTimestamp() {
        return modeTimestamp;
    }

    public void setModeTimestamp(long modeTimestamp) {
        this.modeTimestamp = modeTimestamp;
    }

    public long getUsageTimeStamp() {
        return usageTimeStamp;
    }

    public void setUsageTimeStamp(long usageTimeStamp) {
        this.usageTimeStamp = usageTimeStamp;
    }

    public long getScheduleTimeStamp() {
        return scheduleTimeStamp;
    }

    public void setScheduleTimeStamp(long scheduleTimeStamp) {
        this.scheduleTimeStamp = scheduleTimeStamp;
    }

    public long getEventTimeStamp() {
        return eventTimeStamp;
    }

    public void setEventTimeStamp(long eventTimeStamp) {
        this.eventTimeStamp = eventTimeStamp;
    }

    public long getEventDetailTimeStamp() {
        return eventDetailTimeStamp;
    }

    public void setEventDetailTimeStamp(long eventDetailTimeStamp) {
        this.eventDetailTimeStamp = eventDetailTimeStamp;
    }

    public long getShareTimeStamp() {
        return shareTimeStamp;
    }

    public void setShareTimeStamp(long shareTimeStamp) {
        this.shareTimeStamp = shareTimeStamp;
    }

    public long getEventDateTimeStamp() {
        return eventDateTimeStamp;
    }

    public void setEventDateTimeStamp(long eventDateTimeStamp) {
        this.eventDateTimeStamp = eventDateTimeStamp;
    }
}
