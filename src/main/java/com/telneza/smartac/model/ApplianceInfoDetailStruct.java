/*
 * Defines the Realm-persisted record for one appliance: its identifiers, connection settings,
 * network and router details, branding, map location and timestamps. Each field is a private value
 * behind a getter and setter that do nothing but read or assign, so the only rules in the file are
 * the constructor defaults. Because the class extends RealmObject and marks realmApplianceID as
 * primary key, Realm keeps one row per realmApplianceID value. It also implements Serializable, so
 * an instance can go through Java serialization as well as Realm.
 */
package com.telneza.smartac.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * Realm model classes need a public no-argument constructor, which this class declares below.
 * Field names become stored column names, so renaming or retyping a field changes the Realm schema
 * and needs a schema version bump or migration.
 */
public class ApplianceInfoDetailStruct extends RealmObject implements Serializable {

    @PrimaryKey
    private long realmApplianceID;
    /**
     * The server* IDs are held in fields separate from the realm* IDs. Each starts at 0, and
     * nothing in this class keeps a realm/server pair in step.
     */
    private long serverApplianceID;
    private long realmGroupID;
    private long serverGroupID;
    private long realmUserID;
    /**
     * segment starts at 1, not 0 like the numeric IDs around it.
     */
    private int segment;
    private long brandID;

    private int connectionMode;
    /**
     * deviceKey starts as the one-character string "0", not "", so an empty-string check does not
     * match a new object.
     */
    private String deviceKey;

    /**
     * The three status fields are ints, not booleans. A new object starts with isUpdated 1 and
     * isDeleted and isLatest 0, so a test against 1 finds a fresh record updated but not deleted
     * or latest.
     */
    private int isDeleted;
    private int isUpdated;
    private int isLatest;

    private String remoteID;
    private String preSSID;
    /**
     * remoteSource starts at -1 rather than 0, which keeps an unset value apart from a real 0.
     */
    private int remoteSource;
    /**
     * This is a boolean, unlike the int status fields above, and it starts true.
     */
    private boolean isBasicValuesUpdated;

    private String deviceName;
    /**
     * apModePwd starts as a fixed non-empty string. The other String fields start as "", apart
     * from deviceKey.
     */
    private String apModePwd;

    private String applianceName;
    private String applianceSSID;
    private String applianceMacAddress;
    private String applianceRouterSSID;
    private String applianceRouterMacAddress;
    private String applianceRouterModelNumber;
    private String productID;
    private String applianceManufacturer;
    private String applianceLogoURL;
    private int applianceLogoIndex;
    /**
     * Latitude and longitude both start at 0, so an unset location cannot be told apart from a
     * real point at 0,0.
     */
    private double applianceLatitude;
    private double applianceLongitude;
    private String applianceLocationName;
    private String applianceModelName;

    /**
     * created_at and updated_at are stored as plain strings with no parsing or format check.
     * timeStamp is a separate long that none of the setters derive from them.
     */
    private String created_at;
    private String updated_at;
    private long timeStamp;

    private String qrCode;

    /**
     * Gives every field an explicit value, so no String field of a freshly built object is null.
     * The setters accept null, though, and store it in place of these defaults.
     */
    public ApplianceInfoDetailStruct() {
        this.realmApplianceID = 0;
        this.serverApplianceID = 0;
        this.realmGroupID = 0;
        this.serverGroupID = 0;
        this.realmUserID = 0;
        this.segment = 1;
        this.brandID = 0;
        this.isDeleted = 0;
        this.isUpdated = 1;
        this.isLatest = 0;
        this.connectionMode = 0;

        this.isBasicValuesUpdated = true;

        this.preSSID = "";
        this.remoteID = "";
        this.remoteSource = -1;
        this.deviceKey = "0";

        this.qrCode = "";

        this.deviceName = "";
        this.applianceName = "";
        this.applianceSSID = "";
        this.applianceMacAddress = "";
        this.applianceRouterSSID = "";
        this.apModePwd = "123456789";

        this.applianceRouterMacAddress = "";
        this.applianceRouterModelNumber = "";
        this.productID = "";
        this.applianceManufacturer = "";
        this.applianceLogoURL = "";
        this.applianceLogoIndex = 0;
        this.applianceLatitude = 0;
        this.applianceLongitude = 0;
        this.applianceLocationName = "";
        this.applianceModelName = "";

        this.created_at = "";
        this.updated_at = "";
        this.timeStamp = 0;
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

    public int getSegment() {
        return segment;
    }

    public void setSegment(int segment) {
        this.segment = segment;
    }

    public long getBrandID() {
        return brandID;
    }

    /**
     * Returns the stored password string as it is, which is the constructor's default until
     * setApModePwd runs.
     */
    public String getApModePwd() {
        return apModePwd;
    }

    public void setApModePwd(String apModePwd) {
        this.apModePwd = apModePwd;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    /**
     * This setter sits apart from getBrandID, but both act on the same brandID field.
     */
    public void setBrandID(long brandID) {
        this.brandID = brandID;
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

    public int getIsLatest() {
        return isLatest;
    }

    public void setIsLatest(int isLatest) {
        this.isLatest = isLatest;
    }

    public String getRemoteID() {
        return remoteID;
    }

    public void setRemoteID(String remoteID) {
        this.remoteID = remoteID;
    }

    public String getPreSSID() {
        return preSSID;
    }

    public void setPreSSID(String preSSID) {
        this.preSSID = preSSID;
    }

    public int getRemoteSource() {
        return remoteSource;
    }

    public void setRemoteSource(int remoteSource) {
        this.remoteSource = remoteSource;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public int getConnectionMode() {
        return connectionMode;
    }

    public void setConnectionMode(int connectionMode) {
        this.connectionMode = connectionMode;
    }

    public boolean isBasicValuesUpdated() {
        return isBasicValuesUpdated;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this. The boolean
     * getter is named isBasicValuesUpdated, which follows JavaBean naming for boolean properties.
     */
    public void setBasicValuesUpdated(boolean basicValuesUpdated) {
        isBasicValuesUpdated = basicValuesUpdated;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getApplianceName() {
        return applianceName;
    }

    public void setApplianceName(String applianceName) {
        this.applianceName = applianceName;
    }

    public String getApplianceSSID() {
        return applianceSSID;
    }

    public void setApplianceSSID(String applianceSSID) {
        this.applianceSSID = applianceSSID;
    }

    public String getApplianceMacAddress() {
        return applianceMacAddress;
    }

    public void setApplianceMacAddress(String applianceMacAddress) {
        this.applianceMacAddress = applianceMacAddress;
    }

    public String getApplianceRouterSSID() {
        return applianceRouterSSID;
    }

    public void setApplianceRouterSSID(String applianceRouterSSID) {
        this.applianceRouterSSID = applianceRouterSSID;
    }

    public String getApplianceRouterMacAddress() {
        return applianceRouterMacAddress;
    }

    public void setApplianceRouterMacAddress(String applianceRouterMacAddress) {
        this.applianceRouterMacAddress = applianceRouterMacAddress;
    }

    public String getApplianceRouterModelNumber() {
        return applianceRouterModelNumber;
    }

    public void setApplianceRouterModelNumber(String applianceRouterModelNumber) {
        this.applianceRouterModelNumber = applianceRouterModelNumber;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getApplianceManufacturer() {
        return applianceManufacturer;
    }

    public void setApplianceManufacturer(String applianceManufacturer) {
        this.applianceManufacturer = applianceManufacturer;
    }

    public String getApplianceLogoURL() {
        return applianceLogoURL;
    }

    public void setApplianceLogoURL(String applianceLogoURL) {
        this.applianceLogoURL = applianceLogoURL;
    }

    public int getApplianceLogoIndex() {
        return applianceLogoIndex;
    }

    public void setApplianceLogoIndex(int applianceLogoIndex) {
        this.applianceLogoIndex = applianceLogoIndex;
    }

    public double getApplianceLatitude() {
        return applianceLatitude;
    }

    public void setApplianceLatitude(double applianceLatitude) {
        this.applianceLatitude = applianceLatitude;
    }

    public double getApplianceLongitude() {
        return applianceLongitude;
    }

    public void setApplianceLongitude(double applianceLongitude) {
        this.applianceLongitude = applianceLongitude;
    }

    public String getApplianceLocationName() {
        return applianceLocationName;
    }

    public void setApplianceLocationName(String applianceLocationName) {
        this.applianceLocationName = applianceLocationName;
    }

    public String getApplianceModelName() {
        return applianceModelName;
    }

    public void setApplianceModelName(String applianceModelName) {
        this.applianceModelName = applianceModelName;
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

    /**
     * timeStamp changes only through setTimeStamp. Setting created_at or updated_at leaves it
     * untouched.
     */
    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
