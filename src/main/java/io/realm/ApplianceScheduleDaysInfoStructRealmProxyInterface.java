/*
 * Declares a getter and setter for each persisted field of a schedule-day record. Realm's proxy
 * class for the model implements it, so reads and writes go through Realm-managed storage rather
 * than plain Java fields. Local realm… identifiers sit beside server… identifiers, followed by a
 * user link, timestamps and two int flags.
 */
package io.realm;

public interface ApplianceScheduleDaysInfoStructRealmProxyInterface {
    public long realmGet$realmDayID();
    public void realmSet$realmDayID(long value);
    public long realmGet$realmScheduleID();
    public void realmSet$realmScheduleID(long value);
    public String realmGet$dayName();
    public void realmSet$dayName(String value);
    public String realmGet$eventDateStr();
    public void realmSet$eventDateStr(String value);
    public long realmGet$serverDayID();
    public void realmSet$serverDayID(long value);
    public long realmGet$serverScheduleID();
    public void realmSet$serverScheduleID(long value);
    public long realmGet$realmUserID();
    public void realmSet$realmUserID(long value);
    public long realmGet$timeStamp();
    public void realmSet$timeStamp(long value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    /**
     * Both flags are ints, not booleans, so any test of them compares numeric values.
     */
    public int realmGet$isDeleted();
    public void realmSet$isDeleted(int value);
    public int realmGet$isUpdated();
    public void realmSet$isUpdated(int value);
}
