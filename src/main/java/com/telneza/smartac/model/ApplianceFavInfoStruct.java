/*
 * Stores one saved favourite set of air-conditioner settings as a Realm database record that is
 * also Serializable. Each record carries local and server identifiers for itself and its group, a
 * local user identifier, two integer flags, the appliance settings as plain ints, and
 * creation/update text plus a numeric timestamp. The constructor fills every field with a fixed
 * default, and the setters then overwrite single fields. No method checks ranges or links one
 * field to another, so callers must keep identifiers, flags and timestamps consistent.
 */
package com.telneza.smartac.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * Realm needs a public no-argument constructor on model classes to create managed instances, so
 * removing or changing the constructor's signature would break loading records.
 */
public class ApplianceFavInfoStruct extends RealmObject implements Serializable {

    /**
     * Realm keeps this key unique within a realm, and the constructor sets it to 0, so the caller
     * must assign a distinct value before inserting; a second plain insert with the same key is
     * rejected, while an insert-or-update replaces the stored record.
     */
    @PrimaryKey
    private long realmFavID;
    /**
     * The server identifier is a separate field from the primary key, and nothing here copies one
     * into the other, so a record can exist locally with serverFavID still 0.
     */
    private long serverFavID;

    private long realmGroupID;
    private long serverGroupID;
    private long realmUserID;

    /**
     * These flags are ints rather than booleans, so any value is accepted; the constructor starts
     * them at 0 and 1.
     */
    private int isDeleted;
    private int isUpdated;

    /**
     * Each appliance setting is stored as a raw int with no validation or enum mapping, so the
     * meaning of each value is decided by the code that reads these fields.
     */
    private int powerStatus;
    private int operationMode;
    private int temperatureMode;
    private int fanSpeedMode;
    private int swingMode;

    private int naturalSwing;

    private int naturalOption;

    private int turboOption;

    private int autoCleanOption;

    private int displayOption;

    private int verticalSwingOption;
    private int horizontalSwingOption;

    /**
     * The creation and update times are kept as text, separate from the numeric timeStamp, and no
     * method keeps the three in agreement.
     */
    private String created_at;
    private String updated_at;
    private long timeStamp;

    /**
     * Every field is set through its setter to a fixed starting value, so a freshly built object
     * always holds the same defaults regardless of how it will be used.
     */
    public ApplianceFavInfoStruct() {
        setRealmFavID(0);
        setServerFavID(0);
        setRealmUserID(0);
        setRealmGroupID(0);
        setServerGroupID(0);
        setIsDeleted(0);
        // Only isUpdated starts at 1, so a newly built record differs from the all-zero flag state
        // even before any setter is called.
        setIsUpdated(1);
        setPowerStatus(0);
        setOperationMode(1);
        setTemperatureMode(16);
        setFanSpeedMode(1);
        setNaturalSwing(0);
        setNaturalOption(0);
        setTurboOption(0);
        setAutoCleanOption(0);
        setDisplayOption(1);
        setVerticalSwingOption(0);
        setHorizontalSwingOption(0);
        setSwingMode(1);
        // The text fields start as empty strings rather than null, so their getters return
        // non-null values until a caller passes null to a setter.
        setCreated_at("");
        setUpdated_at("");
        setTimeStamp(0);
    }

    public long getRealmFavID() {
        return realmFavID;
    }

    public void setRealmFavID(long realmFavID) {
        this.realmFavID = realmFavID;
    }

    public long getServerFavID() {
        return serverFavID;
    }

    public void setServerFavID(long serverFavID) {
        this.serverFavID = serverFavID;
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

    public int getOperationMode() {
        return operationMode;
    }

    public void setOperationMode(int operationMode) {
        this.operationMode = operationMode;
    }

    public int getTemperatureMode() {
        return temperatureMode;
    }

    public void setTemperatureMode(int temperatureMode) {
        this.temperatureMode = temperatureMode;
    }

    public int getFanSpeedMode() {
        return fanSpeedMode;
    }

    public void setFanSpeedMode(int fanSpeedMode) {
        this.fanSpeedMode = fanSpeedMode;
    }

    public int getSwingMode() {
        return swingMode;
    }

    public void setSwingMode(int swingMode) {
        this.swingMode = swingMode;
    }

    public int getNaturalSwing() {
        return naturalSwing;
    }

    public void setNaturalSwing(int naturalSwing) {
        this.naturalSwing = naturalSwing;
    }

    public int getPowerStatus() {
        return powerStatus;
    }

    public void setPowerStatus(int powerStatus) {
        this.powerStatus = powerStatus;
    }

    public int getNaturalOption() {
        return naturalOption;
    }

    public void setNaturalOption(int naturalOption) {
        this.naturalOption = naturalOption;
    }

    public int getTurboOption() {
        return turboOption;
    }

    public void setTurboOption(int turboOption) {
        this.turboOption = turboOption;
    }

    public int getAutoCleanOption() {
        return autoCleanOption;
    }

    public void setAutoCleanOption(int autoCleanOption) {
        this.autoCleanOption = autoCleanOption;
    }

    public int getDisplayOption() {
        return displayOption;
    }

    public void setDisplayOption(int displayOption) {
        this.displayOption = displayOption;
    }

    public int getVerticalSwingOption() {
        return verticalSwingOption;
    }

    public void setVerticalSwingOption(int verticalSwingOption) {
        this.verticalSwingOption = verticalSwingOption;
    }

    public int getHorizontalSwingOption() {
        return horizontalSwingOption;
    }

    public void setHorizontalSwingOption(int horizontalSwingOption) {
        this.horizontalSwingOption = horizontalSwingOption;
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
     * This setter changes only the numeric timestamp; updated_at is left unchanged, so callers
     * that rely on both must update each one.
     */
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
