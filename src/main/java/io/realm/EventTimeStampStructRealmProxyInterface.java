/*
 * Declares getter and setter pairs for a Realm record holding a long realmID, a long timeStamp and
 * an int snNumber.
 */
package io.realm;

public interface EventTimeStampStructRealmProxyInterface {
    public long realmGet$realmID();
    public void realmSet$realmID(long value);
    public long realmGet$timeStamp();
    public void realmSet$timeStamp(long value);
    public int realmGet$snNumber();
    public void realmSet$snNumber(int value);
}
