/*
 * Realm's bytecode transformer turns field reads and writes in the bar-code entry model into these
 * calls, and the generated proxy overrides them to read and write the stored row. A field added,
 * renamed or retyped in the model therefore needs the matching pair here. String values may be
 * null; the int and long ones cannot.
 */
package io.realm;

/**
 * One accessor pair per stored field of a bar-code database entry, implemented by the model
 * itself. Each pair keeps its field's exact Java type; id is the primary key.
 */
public interface AcDatabaseStructRealmProxyInterface {
    /**
     * The primary key is a String, so lookups by id use its text form.
     */
    public String realmGet$id();
    public void realmSet$id(String value);
    public long realmGet$timeStamp();
    public void realmSet$timeStamp(long value);
    public int realmGet$realmUserID();
    public void realmSet$realmUserID(int value);
    public String realmGet$remoteID();
    public void realmSet$remoteID(String value);
    public int realmGet$remoteRecourse();
    public void realmSet$remoteRecourse(int value);
    public String realmGet$QR_Code();
    public void realmSet$QR_Code(String value);
    public String realmGet$firstPartQR_Code();
    public void realmSet$firstPartQR_Code(String value);
    public String realmGet$pelProduct();
    public void realmSet$pelProduct(String value);
    public String realmGet$supplier();
    public void realmSet$supplier(String value);
    public int realmGet$capacityInK();
    public void realmSet$capacityInK(int value);
    public String realmGet$model();
    public void realmSet$model(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$acItem();
    public void realmSet$acItem(String value);
    public String realmGet$serialNo();
    public void realmSet$serialNo(String value);
    /**
     * month is an int but year, in the next pair, is a String, so the two are not read or compared
     * the same way.
     */
    public int realmGet$month();
    public void realmSet$month(int value);
    public String realmGet$year();
    public void realmSet$year(String value);
    public String realmGet$z00018();
    public void realmSet$z00018(String value);
    public String realmGet$color();
    public void realmSet$color(String value);
}
