/*
 * Holds one air-conditioner record as a Realm database row. Each public getter and setter forwards
 * to the realmGet$/realmSet$ method for the same field, and those methods read or write the
 * backing field. Routing all access through that pair lets a Realm-managed proxy override just
 * those methods, while a detached instance keeps working on its plain fields. The constructor
 * gives every one of the eighteen fields a starting value, so no String field begins as null.
 */
package com.telneza.smartac.model;

import io.realm.AcDatabaseStructRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class AcDatabaseStruct extends RealmObject implements Serializable, AcDatabaseStructRealmProxyInterface {
    /**
     * Realm requires primary key values to be unique among stored rows. The constructor sets id to
     * an empty string, so each new record needs its own id before it is stored, or two such
     * records would share a key.
     */
    @PrimaryKey
    private String id;

    /**
     * Starts at 0 from the constructor and is held as a long, so it can take values beyond the int
     * range used by the numeric fields below.
     */
    private long timeStamp;
    private int realmUserID;
    private String remoteID;
    private int remoteRecourse;
    private String QR_Code;
    private String firstPartQR_Code;
    private String pelProduct;
    private String supplier;
    private int capacityInK;
    private String model;
    private String type;
    private String acItem;
    private String serialNo;
    private int month;
    private String year;
    private String z00018;
    private String color;

    /**
     * Every default goes through the public setter rather than a direct field write, so it takes
     * the same realmSet$ path as any later change. remoteRecourse and capacityInK start at -1,
     * while realmUserID and timeStamp start at 0. type, serialNo, month, year, z00018 and color
     * start with fixed non-empty values, and the other Strings start empty. A caller that doesn't
     * overwrite these fields stores the defaults as they are.
     */
    public AcDatabaseStruct() {
        this.setId("");
        this.setRealmUserID(0);
        this.setRemoteID("");
        this.setRemoteRecourse(-1);
        this.setQR_Code("");
        this.setFirstPartQR_Code("");
        this.setPelProduct("");
        this.setCapacityInK(-1);
        this.setSupplier("");
        this.setModel("");
        this.setType("Cool Only");
        this.setAcItem("");
        this.setSerialNo("00018");
        this.setMonth(3);
        this.setYear("16");
        this.setZ00018("00022");
        this.setColor("W");
        this.setTimeStamp(0);
    }

    /**
     * None of the public accessors below checks its argument. Null Strings, negative numbers or
     * empty ids are stored and returned unchanged, so any validation has to happen in the calling
     * code.
     */
    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public long getTimeStamp() {
        return realmGet$timeStamp();
    }

    public void setTimeStamp(long timeStamp) {
        realmSet$timeStamp(timeStamp);
    }

    public int getRealmUserID() {
        return realmGet$realmUserID();
    }

    public void setRealmUserID(int realmUserID) {
        realmSet$realmUserID(realmUserID);
    }

    public int getRemoteRecourse() {
        return realmGet$remoteRecourse();
    }

    public void setRemoteRecourse(int remoteRecourse) {
        realmSet$remoteRecourse(remoteRecourse);
    }

    public int getCapacityInK() {
        return realmGet$capacityInK();
    }

    public void setCapacityInK(int capacityInK) {
        realmSet$capacityInK(capacityInK);
    }

    /**
     * month is stored as an int while year is a String, so the default pair is the number 3 and
     * the text "16". Code that compares or joins the two has to convert one side first.
     */
    public int getMonth() {
        return realmGet$month();
    }

    public void setMonth(int month) {
        realmSet$month(month);
    }

    public String getQR_Code() {
        return realmGet$QR_Code();
    }

    public void setQR_Code(String QR_Code) {
        realmSet$QR_Code(QR_Code);
    }

    public String getRemoteID() {
        return realmGet$remoteID();
    }

    public void setRemoteID(String remoteID) {
        realmSet$remoteID(remoteID);
    }

    public String getFirstPartQR_Code() {
        return realmGet$firstPartQR_Code();
    }

    public void setFirstPartQR_Code(String firstPartQR_Code) {
        realmSet$firstPartQR_Code(firstPartQR_Code);
    }

    public String getPelProduct() {
        return realmGet$pelProduct();
    }

    public void setPelProduct(String pelProduct) {
        realmSet$pelProduct(pelProduct);
    }

    public String getSupplier() {
        return realmGet$supplier();
    }

    public void setSupplier(String supplier) {
        realmSet$supplier(supplier);
    }

    public String getModel() {
        return realmGet$model();
    }

    public void setModel(String model) {
        realmSet$model(model);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String getAcItem() {
        return realmGet$acItem();
    }

    public void setAcItem(String acItem) {
        realmSet$acItem(acItem);
    }

    public String getSerialNo() {
        return realmGet$serialNo();
    }

    public void setSerialNo(String serialNo) {
        realmSet$serialNo(serialNo);
    }

    public String getYear() {
        return realmGet$year();
    }

    public void setYear(String year) {
        realmSet$year(year);
    }

    public String getZ00018() {
        return realmGet$z00018();
    }

    public void setZ00018(String z00018) {
        realmSet$z00018(z00018);
    }

    public String getColor() {
        return realmGet$color();
    }

    public void setColor(String color) {
        realmSet$color(color);
    }

    /**
     * The realmGet$ methods implement the proxy interface and return the raw fields. On an
     * unmanaged instance, the value returned is exactly what the matching realmSet$ last assigned,
     * or the constructor default.
     */
    @Override
    public String realmGet$QR_Code() {
        return QR_Code;
    }

    @Override
    public String realmGet$acItem() {
        return acItem;
    }

    @Override
    public int realmGet$capacityInK() {
        return capacityInK;
    }

    @Override
    public String realmGet$color() {
        return color;
    }

    @Override
    public String realmGet$firstPartQR_Code() {
        return firstPartQR_Code;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$model() {
        return model;
    }

    @Override
    public int realmGet$month() {
        return month;
    }

    @Override
    public String realmGet$pelProduct() {
        return pelProduct;
    }

    @Override
    public int realmGet$realmUserID() {
        return realmUserID;
    }

    @Override
    public String realmGet$remoteID() {
        return remoteID;
    }

    @Override
    public int realmGet$remoteRecourse() {
        return remoteRecourse;
    }

    @Override
    public String realmGet$serialNo() {
        return serialNo;
    }

    @Override
    public String realmGet$supplier() {
        return supplier;
    }

    @Override
    public long realmGet$timeStamp() {
        return timeStamp;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$year() {
        return year;
    }

    @Override
    public String realmGet$z00018() {
        return z00018;
    }

    /**
     * The realmSet$ methods assign the reference or primitive directly without copying it. This is
     * harmless for the immutable String and primitive fields of this class.
     */
    @Override
    public void realmSet$QR_Code(String QR_Code) {
        this.QR_Code = QR_Code;
    }

    @Override
    public void realmSet$acItem(String acItem) {
        this.acItem = acItem;
    }

    @Override
    public void realmSet$capacityInK(int capacityInK) {
        this.capacityInK = capacityInK;
    }

    @Override
    public void realmSet$color(String color) {
        this.color = color;
    }

    @Override
    public void realmSet$firstPartQR_Code(String firstPartQR_Code) {
        this.firstPartQR_Code = firstPartQR_Code;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$model(String model) {
        this.model = model;
    }

    @Override
    public void realmSet$month(int month) {
        this.month = month;
    }

    @Override
    public void realmSet$pelProduct(String pelProduct) {
        this.pelProduct = pelProduct;
    }

    @Override
    public void realmSet$realmUserID(int realmUserID) {
        this.realmUserID = realmUserID;
    }

    @Override
    public void realmSet$remoteID(String remoteID) {
        this.remoteID = remoteID;
    }

    @Override
    public void realmSet$remoteRecourse(int remoteRecourse) {
        this.remoteRecourse = remoteRecourse;
    }

    @Override
    public void realmSet$serialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    @Override
    public void realmSet$supplier(String supplier) {
        this.supplier = supplier;
    }

    /**
     * Takes a long, matching the field, so callers passing int values are widened without any
     * loss.
     */
    @Override
    public void realmSet$timeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$year(String year) {
        this.year = year;
    }

    @Override
    public void realmSet$z00018(String z00018) {
        this.z00018 = z00018;
    }
}
