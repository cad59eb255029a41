/*
 * Declares the getter and setter for each persisted field of a share-target record. Realm's proxy
 * class implements it, so access to the model's fields goes through Realm-managed storage. It
 * holds the target's name, email, permission and status, and its server and local identifiers. It
 * also holds a location given as latitude, longitude and radius, plus user, group, image,
 * timestamp and flag fields.
 */
package io.realm;

public interface ApplianceShareToInfoStructRealmProxyInterface {
    public String realmGet$shareToName();
    public void realmSet$shareToName(String value);
    public String realmGet$shareToEmail();
    public void realmSet$shareToEmail(String value);
    public int realmGet$shareToPermission();
    public void realmSet$shareToPermission(int value);
    public int realmGet$toStatus();
    public void realmSet$toStatus(int value);
    public long realmGet$shareToServerID();
    public void realmSet$shareToServerID(long value);
    public long realmGet$shareToRealmID();
    public void realmSet$shareToRealmID(long value);
    /**
     * Coordinates and radius are primitive doubles, so none of them can be null.
     */
    public double realmGet$shareToLatitude();
    public void realmSet$shareToLatitude(double value);
    public double realmGet$shareToLongitude();
    public void realmSet$shareToLongitude(double value);
    public double realmGet$toRadius();
    public void realmSet$toRadius(double value);
    public long realmGet$realmUserID();
    public void realmSet$realmUserID(long value);
    public String realmGet$profileToImage();
    public void realmSet$profileToImage(String value);
    public int realmGet$isDeleted();
    public void realmSet$isDeleted(int value);
    public long realmGet$timeStamp();
    public void realmSet$timeStamp(long value);
    public int realmGet$isUpdated();
    public void realmSet$isUpdated(int value);
    public long realmGet$realmGroupID();
    public void realmSet$realmGroupID(long value);
    public long realmGet$serverGroupID();
    public void realmSet$serverGroupID(long value);
}
