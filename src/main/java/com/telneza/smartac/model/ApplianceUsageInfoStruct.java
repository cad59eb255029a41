/*
 * Records one usage sample for a device as a Realm-persisted, Serializable row. It holds local and
 * server IDs for the sample, its device and its user, along with the operating mode and type, an
 * IR code string, several int status flags, five Double readings, an on/off flag, a power-on time,
 * a record time and text created/updated stamps. The constructor sets every field to a default via
 * the setters. The remaining methods are plain accessors with no checks.
 */
package com.telneza.smartac.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class ApplianceUsageInfoStruct extends RealmObject implements Serializable {

    /**
     * Realm keeps this key unique within the table. Every new instance starts at 0, so a distinct
     * ID must be set before a second sample is stored, or the two rows clash on the key.
     */
    @PrimaryKey
    private long realmUsageID;                  // local Usage ID
    private long serverUsageID;                 // cloud usage ID
    private long realmDeviceID;                 // device ID, to know to which device this usage is related
    private long serverDeviceID;
    private long realmUserID;                   // added user ID on which user this appliance is added
    private int operationMode;                  // operating mode
    /**
     * Starts at -1 rather than 0, so an instance whose page was never set can be told apart from
     * one set to page 0.
     */
    private int page;
    private int type;                           // appliance type, 0 by default
    private String irCode;                      // IR code
    /**
     * cloudStatus and wifiStatus are plain ints that start at 0; nothing here limits the values
     * they can take.
     */
    private int cloudStatus;
    private int wifiStatus;
    /**
     * Defaults to 1, as does isUpdated, while the other int flags default to 0.
     */
    private int isMissing;
    private int isUpdated;
    /**
     * Primitive boolean, so it can never be null; the constructor starts it at false.
     */
    private boolean isOFF;
    /**
     * The five readings are boxed Double, so unlike the primitive fields they can hold null. The
     * constructor sets each to 0.0, so null appears only if a caller passes it, and unboxing such
     * a null into a double throws NullPointerException.
     */
    private Double roomTempUsage;
    private Double humidityUsage;
    private Double setTempUsage;
    private Double acModeUsage;
    private Double powerConsumptionUsage;
    /**
     * powerOnTime, recordTimeStamp and timeStamp are separate longs that all start at 0; no
     * ordering between them is enforced.
     */
    private long powerOnTime;                   // power on time stamp
    private long recordTimeStamp;               // when the above usage data was recorded
    /**
     * Both text stamps start as empty strings, not null, and no date format is checked when they
     * are set.
     */
    private String created_at;
    private String updated_at;
    private long timeStamp;

    /**
     * None of these setters reads another field, so the order of the calls does not change the
     * result.
     */
    public ApplianceUsageInfoStruct() {

        setRealmUsageID(0L);
        setServerUsageID(0L);
        setRealmDeviceID(0L);
        setServerDeviceID(0L);
        setRealmUserID(0L);
        setOperationMode(0);
        setPage(-1);
        setType(0);
        setCloudStatus(0);
        setWifiStatus(0);
        setIsUpdated(1);
        setIsMissing(1);
        setRoomTempUsage(0.0);
        setHumidityUsage(0.0);
        setSetTempUsage(0.0);
        setAcModeUsage(0.0);
        setOFF(false);
        setPowerConsumptionUsage(0.0);
        setCreated_at("");
        setUpdated_at("");
        setIrCode("");
        setPowerOnTime(0L);
        setRecordTimeStamp(0L);
        setTimeStamp(0L);
    }

    public long getRealmUsageID() {  return realmUsageID; }

    public void setRealmUsageID(long realmUsageID) { this.realmUsageID = realmUsageID; }

    public long getServerUsageID() { return serverUsageID;  }

    public void setServerUsageID(long serverUsageID) { this.serverUsageID = serverUsageID; }

    public long getRealmDeviceID() { return realmDeviceID; }

    public int getType() { return type; }

    public void setType(int type) { this.type = type; }

    public String getIrCode() { return irCode; }

    public void setIrCode(String irCode) { this.irCode = irCode; }

    public int getOperationMode() { return operationMode; }

    public void setOperationMode(int operationMode) { this.operationMode = operationMode; }

    public void setRealmDeviceID(long realmDeviceID) { this.realmDeviceID = realmDeviceID; }

    public long getServerDeviceID() {  return serverDeviceID; }

    public void setServerDeviceID(long serverDeviceID) { this.serverDeviceID = serverDeviceID; }

    public long getRealmUserID() {  return realmUserID; }

    public void setRealmUserID(long realmUserID) { this.realmUserID = realmUserID; }

    public int getPage() {  return page; }

    public void setPage(int page) { this.page = page; }

    public int getCloudStatus() { return cloudStatus;  }

    public void setCloudStatus(int cloudStatus) { this.cloudStatus = cloudStatus; }

    public int getWifiStatus() {  return wifiStatus; }

    public void setWifiStatus(int wifiStatus) { this.wifiStatus = wifiStatus; }

    public int getIsMissing() { return isMissing; }

    public void setIsMissing(int isMissing) { this.isMissing = isMissing; }

    public int getIsUpdated() { return isUpdated; }

    public void setIsUpdated(int isUpdated) { this.isUpdated = isUpdated; }

    public boolean isOFF() { return isOFF; }

    public void setOFF(boolean OFF) { isOFF = OFF; }

    public Double getRoomTempUsage() { return roomTempUsage; }

    public void setRoomTempUsage(Double roomTempUsage) { this.roomTempUsage = roomTempUsage; }

    public Double getHumidityUsage() { return humidityUsage; }

    public void setHumidityUsage(Double humidityUsage) { this.humidityUsage = humidityUsage; }

    public Double getSetTempUsage() { return setTempUsage;  }

    public void setSetTempUsage(Double setTempUsage) { this.setTempUsage = setTempUsage; }

    public Double getAcModeUsage() { return acModeUsage; }

    public void setAcModeUsage(Double acModeUsage) { this.acModeUsage = acModeUsage; }

    public Double getPowerConsumptionUsage() { return powerConsumptionUsage; }

    public void setPowerConsumptionUsage(Double powerConsumptionUsage) { this.powerConsumptionUsage = powerConsumptionUsage; }

    public long getPowerOnTime() { return powerOnTime;  }

    public void setPowerOnTime(long powerOnTime) { this.powerOnTime = powerOnTime; }

    public long getRecordTimeStamp() { return recordTimeStamp; }

    public void setRecordTimeStamp(long recordTimeStamp) { this.recordTimeStamp = recordTimeStamp; }

    public String getCreated_at() {  return created_at; }

    public void setCreated_at(String created_at) { this.created_at = created_at; }

    public String getUpdated_at() { return updated_at;  }

    public void setUpdated_at(String updated_at) { this.updated_at = updated_at; }

    public long getTimeStamp() { return timeStamp; }

    public void setTimeStamp(long timeStamp) { this.timeStamp = timeStamp; }
}
