/*
 * Realm's bytecode transformer routes field access in the per-user timestamp model through these
 * calls, and the generated proxy reads and writes the stored row. There is one long for each kind
 * of synced table, so none of them can be null.
 */
package io.realm;

/**
 * One accessor pair per stored field of a user's table timestamps. All fields are primitive
 * longs; realmID is the primary key.
 */
public interface TableTimeStampStructRealmProxyInterface {
    public long realmGet$realmID();
    public void realmSet$realmID(long value);
    public long realmGet$realmUserID();
    public void realmSet$realmUserID(long value);
    public long realmGet$groupTimeStamp();
    public void realmSet$groupTimeStamp(long value);
    public long realmGet$devicesTimeStamp();
    public void realmSet$devicesTimeStamp(long value);
    public long realmGet$favTimeStamp();
    public void realmSet$favTimeStamp(long value);
    /**
     * modeTimestamp has a lowercase s, unlike every other timestamp here; the accessor names must
     * match the model's field names exactly.
     */
    public long realmGet$modeTimestamp();
    public void realmSet$modeTimestamp(long value);
    public long realmGet$usageTimeStamp();
    public void realmSet$usageTimeStamp(long value);
    public long realmGet$scheduleTimeStamp();
    public void realmSet$scheduleTimeStamp(long value);
    public long realmGet$eventTimeStamp();
    public void realmSet$eventTimeStamp(long value);
    public long realmGet$eventDetailTimeStamp();
    public void realmSet$eventDetailTimeStamp(long value);
    public long realmGet$eventDateTimeStamp();
    public void realmSet$eventDateTimeStamp(long value);
    public long realmGet$shareTimeStamp();
    public void realmSet$shareTimeStamp(long value);
}
