/*
 * Realm's bytecode transformer turns field access in the schedule event model into these calls,
 * and the generated proxy overrides them to work on the stored row. A field changed in the model
 * needs its pair changed here with the same name and type. Primitive values cannot be null; the
 * Strings may be.
 */
package io.realm;

/**
 * One accessor pair per stored field of a schedule event. Each pair keeps its field's exact Java
 * type; realmEventID is the primary key.
 */
public interface ApplianceEventInfoStructRealmProxyInterface {
    /**
     * Each link is kept as a pair of local and server ids, for the event itself, its schedule and
     * its user, and all of these are longs.
     */
    public long realmGet$realmEventID();
    public void realmSet$realmEventID(long value);
    public long realmGet$serverEventID();
    public void realmSet$serverEventID(long value);
    public long realmGet$realmScheduleID();
    public void realmSet$realmScheduleID(long value);
    public long realmGet$serverScheduleID();
    public void realmSet$serverScheduleID(long value);
    public long realmGet$realmUserID();
    public void realmSet$realmUserID(long value);
    /**
     * The device's own event and schedule numbers are ints, narrower than the long local and
     * server ids above.
     */
    public int realmGet$deviceEventID();
    public void realmSet$deviceEventID(int value);
    public int realmGet$deviceScheduleID();
    public void realmSet$deviceScheduleID(int value);
    /**
     * The deleted, updated and device-sync flags are ints, unlike isNewEvent below, which is a
     * boolean; code reading them compares numbers rather than testing truth.
     */
    public int realmGet$isDeleted();
    public void realmSet$isDeleted(int value);
    public int realmGet$isUpdated();
    public void realmSet$isUpdated(int value);
    public int realmGet$eventSN();
    public void realmSet$eventSN(int value);
    public int realmGet$oldEnableStatus();
    public void realmSet$oldEnableStatus(int value);
    public int realmGet$newEnableStatus();
    public void realmSet$newEnableStatus(int value);
    public int realmGet$eventHour();
    public void realmSet$eventHour(int value);
    public int realmGet$eventMinute();
    public void realmSet$eventMinute(int value);
    public int realmGet$eventSec();
    public void realmSet$eventSec(int value);
    public int realmGet$eventIR_src();
    public void realmSet$eventIR_src(int value);
    public int realmGet$eventIR_freq();
    public void realmSet$eventIR_freq(int value);
    public int realmGet$eventPower();
    public void realmSet$eventPower(int value);
    public int realmGet$eventMode();
    public void realmSet$eventMode(int value);
    public int realmGet$eventTemp();
    public void realmSet$eventTemp(int value);
    public int realmGet$eventFanSpeed();
    public void realmSet$eventFanSpeed(int value);
    public int realmGet$eventSwingStatus();
    public void realmSet$eventSwingStatus(int value);
    public int realmGet$isDeviceSync();
    public void realmSet$isDeviceSync(int value);
    public boolean realmGet$isNewEvent();
    public void realmSet$isNewEvent(boolean value);
    public String realmGet$irCode();
    public void realmSet$irCode(String value);
    /**
     * The creation and update times are Strings, while timeStamp at the end is a long.
     */
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    public long realmGet$timeStamp();
    public void realmSet$timeStamp(long value);
}
