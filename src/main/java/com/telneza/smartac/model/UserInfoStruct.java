/*
 * Stores a user's account record in Realm, keyed by realmUserID. The record holds email, name,
 * profile image, social IDs and device token, role and status codes, deleted and updated flags, a
 * location kept as two strings, and creation and update strings. The constructor gives every field
 * a default, and the accessors then read and write fields without checks. The class is also
 * Serializable, so an instance can pass through Java serialization.
 */
package com.telneza.smartac.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class UserInfoStruct extends RealmObject implements Serializable {

    /**
     * This is the primary key. The constructor sets it to 0, so each new instance has key 0 until
     * setRealmUserID is called, and saving two such objects would collide on that key.
     */
    @PrimaryKey
    private long realmUserID;
    private int mobileTokenID;
    private int isDeleted;
    private int isUpdated;
    /**
     * roleKey and status start at -1, while the other int fields start at 0.
     */
    private int roleKey;
    private int status;
    /**
     * Because the boolean fields are named with an "is" prefix, their accessors are
     * isLogin/setLogin and isNewUser/setNewUser rather than getIsLogin-style names.
     */
    private boolean isLogin;
    private boolean isNewUser;
    private long timeStamp;
    private String email;
    private String name;
    private String profileImage;
    /**
     * Latitude and longitude are strings, not numbers, and an unset location is the empty string.
     * Callers must parse them and handle "" before doing any arithmetic.
     */
    private String locationLatitude;
    private String locationLongitude;
    private String facebookID;
    private String googlePlusID;
    private String deviceToken;
    /**
     * updated_at and created_at are kept as strings and are never parsed into dates here.
     */
    private String updated_at;
    private String created_at;


    /**
     * Every String starts as "" rather than null, so its getter returns a non-null value until a
     * caller sets null. isLogin starts true, so a freshly built object reports itself as logged
     * in, while isNewUser starts false.
     */
    public UserInfoStruct() {
        this.setRealmUserID(0);
        this.setMobileTokenID(0);
        this.setIsDeleted(0);
        this.setIsUpdated(0);
        this.setRoleKey(-1);
        this.setTimeStamp(0);
        this.setEmail("");
        this.setName("");
        this.setProfileImage("");
        this.setLocationLatitude("");
        this.setLocationLongitude("");
        this.setFacebookID("");
        this.setGooglePlusID("");
        this.setDeviceToken("");
        this.setStatus(-1);
        this.setNewUser(false);
        this.setLogin(true);
        this.setUpdated_at("");
        this.setCreated_at("");
    }
    public long getRealmUserID() {
        return realmUserID;
    }

    public void setRealmUserID(long realmUserID) {
        this.realmUserID = realmUserID;
    }

    public int getMobileTokenID() {
        return mobileTokenID;
    }

    public void setMobileTokenID(int mobileTokenID) {
        this.mobileTokenID = mobileTokenID;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getIsUpdated() {
        return isUpdated;
    }

    public void setIsUpdated(int isUpdated) {
        this.isUpdated = isUpdated;
    }

    public int getRoleKey() {
        return roleKey;
    }

    public void setRoleKey(int roleKey) {
        this.roleKey = roleKey;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getLocationLatitude() {
        return locationLatitude;
    }

    public void setLocationLatitude(String locationLatitude) {
        this.locationLatitude = locationLatitude;
    }

    public String getLocationLongitude() {
        return locationLongitude;
    }

    public void setLocationLongitude(String locationLongitude) {
        this.locationLongitude = locationLongitude;
    }

    public String getFacebookID() {
        return facebookID;
    }

    public void setFacebookID(String facebookID) {
        this.facebookID = facebookID;
    }

    public String getGooglePlusID() {
        return googlePlusID;
    }

    public void setGooglePlusID(String googlePlusID) {
        this.googlePlusID = googlePlusID;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
