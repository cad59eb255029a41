/*
 * Declares the getter and setter for each persisted field of a usage record. Realm's proxy class
 * implements it, so field access goes through Realm-managed storage. A record links local and
 * server usage and device identifiers to a user. It also carries power, cloud and wifi status,
 * five measured readings, two timestamps, an irCode string, a page number, and int and boolean
 * flags.
 */
package io.realm;

public interface ApplianceUsageInfoStructRealmProxyInterface {
    public long realmGet$powerOnTime();
    public void realmSet$powerOnTime(long value);
    public int realmGet$cloudStatus();
    public void realmSet$cloudStatus(int value);
    /**
     * These five readings use boxed Double, unlike every other numeric field here, so a getter can
     * return null. Unboxing null into double throws NullPointerException, so check the value
     * before doing arithmetic.
     */
    public Double realmGet$powerConsumptionUsage();
    public void realmSet$powerConsumptionUsage(Double value);
    public Double realmGet$roomTempUsage();
    public void realmSet$roomTempUsage(Double value);
    public Double realmGet$setTempUsage();
    public void realmSet$setTempUsage(Double value);
    public Double realmGet$humidityUsage();
    public void realmSet$humidityUsage(Double value);
    public Double realmGet$acModeUsage();
    public void realmSet$acModeUsage(Double value);
    public int realmGet$wifiStatus();
    public void realmSet$wifiStatus(int value);
    public long realmGet$realmUsageID();
    public void realmSet$realmUsageID(long value);
    public long realmGet$realmDeviceID();
    public void realmSet$realmDeviceID(long value);
    public long realmGet$serverUsageID();
    public void realmSet$serverUsageID(long value);
    public long realmGet$serverDeviceID();
    public void realmSet$serverDeviceID(long value);
    public long realmGet$realmUserID();
    public void realmSet$realmUserID(long value);
    public long realmGet$timeStamp();
    public void realmSet$timeStamp(long value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public int realmGet$isUpdated();
    public void realmSet$isUpdated(int value);
    public int realmGet$isMissing();
    public void realmSet$isMissing(int value);
    public boolean realmGet$isOFF();
    public void realmSet$isOFF(boolean value);
    public int realmGet$type();
    public void realmSet$type(int value);
    /**
     * A second long timestamp kept apart from timeStamp, so each one is set on its own.
     */
    public long realmGet$recordTimeStamp();
    public void realmSet$recordTimeStamp(long value);
    public int realmGet$operationMode();
    public void realmSet$operationMode(int value);
    public String realmGet$irCode();
    public void realmSet$irCode(String value);
    public int realmGet$page();
    public void realmSet$page(int value);
}
