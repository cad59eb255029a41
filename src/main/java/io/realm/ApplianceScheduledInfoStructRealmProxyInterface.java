/*
 * Declares the getter and setter for each persisted field of a schedule record. Realm's proxy
 * class implements it, so the model's field access is routed through Realm-managed storage.
 * Besides text, status and mode values, it carries local and server identifiers for the record and
 * for a group, a user link, timestamps and several int flags.
 */
package io.realm;

public interface ApplianceScheduledInfoStructRealmProxyInterface {
    public String realmGet$scheduleName();
    public void realmSet$scheduleName(String value);
    public String realmGet$scheduleSubTitle();
    public void realmSet$scheduleSubTitle(String value);
    public String realmGet$scheduleDetail();
    public void realmSet$scheduleDetail(String value);
    public int realmGet$scheduleStatus();
    public void realmSet$scheduleStatus(int value);
    public long realmGet$realmScheduleID();
    public void realmSet$realmScheduleID(long value);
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
    public int realmGet$isDeleted();
    public void realmSet$isDeleted(int value);
    public int realmGet$isUpdated();
    public void realmSet$isUpdated(int value);
    public int realmGet$scheduleMode();
    public void realmSet$scheduleMode(int value);
    public int realmGet$scheduleEnable();
    public void realmSet$scheduleEnable(int value);
    public int realmGet$scheduleType();
    public void realmSet$scheduleType(int value);
    /**
     * Unlike the long realm and server identifiers, this identifier is an int, so it holds at most
     * Integer.MAX_VALUE.
     */
    public int realmGet$deviceScheduleID();
    public void realmSet$deviceScheduleID(int value);
    public int realmGet$scheduleByDayOrDate();
    public void realmSet$scheduleByDayOrDate(int value);
    /**
     * Kept as a String, so any ordering by it is lexicographic: "9" sorts after "10".
     */
    public String realmGet$sortTime();
    public void realmSet$sortTime(String value);
    public long realmGet$realmGroupID();
    public void realmSet$realmGroupID(long value);
    public long realmGet$serverGroupID();
    public void realmSet$serverGroupID(long value);
    public int realmGet$isDeleteALL();
    public void realmSet$isDeleteALL(int value);
    public int realmGet$totalEvents();
    public void realmSet$totalEvents(int value);
    public int realmGet$scheduleWeek();
    public void realmSet$scheduleWeek(int value);
    /**
     * The only boolean flag in this interface; isDeleted, isUpdated and isDeleteALL are ints.
     */
    public boolean realmGet$isConflict();
    public void realmSet$isConflict(boolean value);
}
