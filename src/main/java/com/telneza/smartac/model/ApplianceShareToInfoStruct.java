/*
 * Stores one sharing record as a Realm-persisted row that is also Serializable. It pairs local
 * Realm IDs with server IDs for the share, its group and its user, and holds the recipient's name,
 * email, image, permission, a latitude/longitude point with a radius, a status and a time stamp.
 * The no-argument constructor fills every field with a default through the setters. The rest of
 * the class is getter/setter pairs with no validation or side effects.
 */
package com.telneza.smartac.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class ApplianceShareToInfoStruct extends RealmObject implements Serializable {

    /**
     * Realm keeps this key unique within the table. The constructor sets it to 0, so each new row
     * needs its own ID before it is stored, or a second row left at 0 clashes with the first.
     */
    @PrimaryKey
    private long shareToRealmID;            //primary key
    /**
     * Held next to the Realm key as a separate value; it starts at 0 until a caller sets it.
     */
    private long shareToServerID;
    private long realmGroupID;
    private long serverGroupID;
    private long realmUserID;
    /**
     * isDeleted and isUpdated are int flags rather than booleans, so the setters accept any int,
     * not just 0 or 1.
     */
    private int isDeleted;                  //by default it is 0
    private int isUpdated;                  //by default it is 1

    private String shareToName;             // sharing to name
    private String shareToEmail;           // sharing to email
    private String profileToImage;         // sharing to profile image
    private int shareToPermission;          //by default it is 4
    /**
     * Latitude and longitude both start at 0.0, so an unset location reads as the point 0,0 rather
     * than as absent; neither setter checks the range.
     */
    private double shareToLatitude;
    private double shareToLongitude;
    private double toRadius;                //by default it is 100.0

    private int toStatus;                   //by default it is 0
    /**
     * Starts at 0 and is stored as a long; no unit or ordering is enforced here.
     */
    private long timeStamp;

    /**
     * Defaults are applied through the setters rather than field initializers. Each new instance
     * therefore starts with empty strings instead of null, 0 for IDs and coordinates, and the
     * non-zero defaults noted on the fields, such as permission 4 and radius 100.0, until a caller
     * overwrites them.
     */
    public ApplianceShareToInfoStruct() {

        setShareToRealmID(0L);
        setShareToServerID(0L);
        setRealmGroupID(0L);
        setServerGroupID(0L);
        setRealmUserID(0L);
        setIsDeleted(0);
        setIsUpdated(1);
        setShareToName("");
        setShareToEmail("");
        setProfileToImage("");
        setShareToPermission(4);
        setShareToLatitude(0.0);
        setShareToLongitude(0.0);
        setToRadius(100.0);
        setToStatus(0);
        setTimeStamp(0L);
    }

    public long getShareToRealmID() {
        return shareToRealmID;
    }

    public void setShareToRealmID(long shareToRealmID) {
        this.shareToRealmID = shareToRealmID;
    }

    public long getShareToServerID() {
        return shareToServerID;
    }

    public void setShareToServerID(long shareToServerID) {
        this.shareToServerID = shareToServerID;
    }

    public long getRealmGroupID() {
        return realmGroupID;
    }

    public void setRealmGroupID(long realmGroupID) {
        this.realmGroupID = realmGroupID;
    }

    public long getServerGroupID() {
        return serverGroupID;
    }

    public void setServerGroupID(long serverGroupID) {
        this.serverGroupID = serverGroupID;
    }

    public long getRealmUserID() {
        return realmUserID;
    }

    public void setRealmUserID(long realmUserID) {
        this.realmUserID = realmUserID;
    }

    public int getIsDeleted() { return isDeleted; }

    public void setIsDeleted(int isDeleted) { this.isDeleted = isDeleted; }

    public int getIsUpdated() { return isUpdated; }

    public void setIsUpdated(int isUpdated) { this.isUpdated = isUpdated; }

    public int getToStatus() {  return toStatus;  }

    public void setToStatus(int toStatus) {  this.toStatus = toStatus; }

    public String getShareToName() { return shareToName; }

    public void setShareToName(String shareToName) { this.shareToName = shareToName; }

    public String getShareToEmail() { return shareToEmail; }

    public void setShareToEmail(String shareToEmail) { this.shareToEmail = shareToEmail; }

    public String getProfileToImage() { return profileToImage; }

    public void setProfileToImage(String profileToImage) { this.profileToImage = profileToImage; }

    public int getShareToPermission() {  return shareToPermission; }

    public void setShareToPermission(int shareToPermission) { this.shareToPermission = shareToPermission; }

    public double getShareToLatitude() { return shareToLatitude; }

    public void setShareToLatitude(double shareToLatitude) { this.shareToLatitude = shareToLatitude; }

    public double getShareToLongitude() { return shareToLongitude; }

    public void setShareToLongitude(double shareToLongitude) { this.shareToLongitude = shareToLongitude; }

    public double getToRadius() { return toRadius; }

    public void setToRadius(double toRadius) { this.toRadius = toRadius; }

    public long getTimeStamp() { return timeStamp; }

    public void setTimeStamp(long timeStamp) { this.timeStamp = timeStamp; }
}
