package io.realm;

/**
 * One accessor pair per stored field of a group's location setting. Each pair keeps its field's
 * exact Java type; realmGroupID is the primary key.
 */
public interface ApplianceLocationSettingInfoStructRealmProxyInterface {
    public long realmGet$realmGroupID();
    public void realmSet$realmGroupID(long value);
    public long realmGet$serverGroupID();
    public void realmSet$serverGroupID(long value);
    public long realmGet$realmUserID();
    public void realmSet$realmUserID(long value);
    public int realmGet$operationMode();
    public void realmSet$operationMode(int value);
    public int realmGet$temperatureMode();
    public void realmSet$temperatureMode(int value);
    public int realmGet$fanSpeedMode();
    public void realmSet$fanSpeedMode(int value);
    public int realmGet$swingMode();
    public void realmSet$swingMode(int value);
    public int realmGet$locationBaseStatus();
    public void realmSet$locationBaseStatus(int value);
    public double realmGet$radius();
    public void realmSet$radius(double value);
}
