/*
 * Persists one sleep-timer entry through Realm: a group ID, the mode, fan speed, swing,
 * temperature and status codes, stop and reset flags, and the timer, creation and update strings.
 * The accessors only read and write fields and never check, convert or parse a value.
 */
package com.telneza.smartac.model;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * No field is marked as primary key, so Realm keeps several rows with the same groupID side by
 * side instead of replacing one.
 */
public class ScheduleSleepTimerStruct extends RealmObject implements Serializable {
    private int groupID;
    private int sleepMode;
    private int sleepFanSpeed;
    private int sleepSwing;
    private int sleepTemp;
    private int sleepStatus;
    /**
     * isStop and isReset are plain ints rather than booleans, and nothing here limits them to any
     * range.
     */
    private int isStop;
    private int isReset;
    /**
     * With no constructor, the three strings start as null and every int starts as 0 until it is
     * set.
     */
    private String sleepTimer;
    private String created_at;
    private String updated_at;
    public int getGroupID() {
        return groupID;
    }

    public void setGroupID(int groupID) {
        this.groupID = groupID;
    }

    public int getSleepMode() {
        return sleepMode;
    }

    public void setSleepMode(int sleepMode) {
        this.sleepMode = sleepMode;
    }

    public int getSleepFanSpeed() {
        return sleepFanSpeed;
    }

    public void setSleepFanSpeed(int sleepFanSpeed) {
        this.sleepFanSpeed = sleepFanSpeed;
    }

    public int getSleepSwing() {
        return sleepSwing;
    }

    public void setSleepSwing(int sleepSwing) {
        this.sleepSwing = sleepSwing;
    }

    public int getSleepTemp() {
        return sleepTemp;
    }

    public void setSleepTemp(int sleepTemp) {
        this.sleepTemp = sleepTemp;
    }

    public int getSleepStatus() {
        return sleepStatus;
    }

    public void setSleepStatus(int status) {
        this.sleepStatus = status;
    }

    public int getIsStop() {
        return isStop;
    }

    public void setIsStop(int isStop) {
        this.isStop = isStop;
    }

    public int getIsReset() {
        return isReset;
    }

    public void setIsReset(int isReset) {
        this.isReset = isReset;
    }

    public String getSleepTimer() {
        return sleepTimer;
    }

    public void setSleepTimer(String sleepTimer) {
        this.sleepTimer = sleepTimer;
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

}
