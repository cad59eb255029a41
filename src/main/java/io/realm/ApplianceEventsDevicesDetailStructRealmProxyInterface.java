/*
 * Realm's bytecode transformer routes field access in the per-device event entry model through
 * these calls, and the generated proxy reads and writes the stored row. A field changed in the
 * model needs its pair changed here to match.
 */
package io.realm;

/**
 * One accessor pair per stored field of an event's per-device entry. Each pair keeps its field's
 * exact Java type; realmEventDetailID is the primary key.
 */
public interface ApplianceEventsDevicesDetailStructRealmProxyInterface {
    /**
     * The entry's own id, its schedule, its event, its appliance and its user each come as a long
     * local and server id pair.
     */
    public long realmGet$realmEventDetailID();
    public void realmSet$realmEventDetailID(long value);
    public long realmGet$serverEventDetailID();
    public void realmSet$serverEventDetailID(long value);
    public long realmGet$realmScheduleID();
    public void realmSet$realmScheduleID(long value);
    public long realmGet$serverScheduleID();
    public void realmSet$serverScheduleID(long value);
    public int realmGet$deviceScheduleID();
    public void realmSet$deviceScheduleID(int value);
    public int realmGet$deviceEventID();
    public void realmSet$deviceEventID(int value);
    public long realmGet$realmEventID();
    public void realmSet$realmEventID(long value);
    public long realmGet$serverEventID();
    public void realmSet$serverEventID(long value);
    public long realmGet$realmApplianceID();
    public void realmSet$realmApplianceID(long value);
    public long realmGet$serverApplianceID();
    public void realmSet$serverApplianceID(long value);
    public long realmGet$realmUserID();
    public void realmSet$realmUserID(long value);
    /**
     * The device is named here by its MAC string and an int serial number, next to the appliance
     * ids above.
     */
    public String realmGet$mac();
    public void realmSet$mac(String value);
    public int realmGet$snNumber();
    public void realmSet$snNumber(int value);
    public String realmGet$irCode();
    public void realmSet$irCode(String value);
    /**
     * The deleted, updated and device-sync flags are ints, not booleans.
     */
    public int realmGet$isDeleted();
    public void realmSet$isDeleted(int value);
    public int realmGet$isUpdated();
    public void realmSet$isUpdated(int value);
    public int realmGet$isDeviceSync();
    public void realmSet$isDeviceSync(int value);
    public long realmGet$timeStamp();
    public void realmSet$timeStamp(long value);
}
