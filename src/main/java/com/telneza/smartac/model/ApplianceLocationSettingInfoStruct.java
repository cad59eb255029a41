/*
 * Stores, per group, a set of appliance settings (operation, temperature, fan speed and swing
 * modes) with a location-based status and a radius, kept in Realm. Fields are plain values behind
 * getters and setters that only assign, and the constructor supplies the starting values. Realm
 * requires that public no-argument constructor, and renaming a field changes the stored schema.
 */
package com.telneza.smartac.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class ApplianceLocationSettingInfoStruct extends RealmObject implements Serializable {

    /**
     * Keyed by realmGroupID, so Realm holds at most one settings row per group ID. Two new objects
     * left at the default 0 share a key, and copyToRealm throws on the second.
     */
    @PrimaryKey
    private long realmGroupID;
    private long serverGroupID;
    private long realmUserID;

    private int operationMode;
    private int temperatureMode;
    private int fanSpeedMode;
    private int swingMode;
    /**
     * locationBaseStatus starts at 0 and radius at 100 here, whereas the radius in
     * ApplianceLocationInfoStruct starts at 0.
     */
    private int locationBaseStatus;
    private double radius;

    /**
     * Sets the starting values operationMode 1, temperatureMode 24, fanSpeedMode 2 and swingMode
     * 1. The setters apply no range check, so any int replaces these.
     */
    public ApplianceLocationSettingInfoStruct() {
        this.realmGroupID = 0;
        this.serverGroupID = 0;
        this.realmUserID = 0;
        this.operationMode = 1;
        this.temperatureMode = 24;
        this.fanSpeedMode = 2;
        this.swingMode = 1;
        this.locationBaseStatus = 0;
        this.radius = 100;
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

    public int getLocationBaseStatus() {
        return locationBaseStatus;
    }

    public void setLocationBaseStatus(int locationBaseStatus) {
        this.locationBaseStatus = locationBaseStatus;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }
}
