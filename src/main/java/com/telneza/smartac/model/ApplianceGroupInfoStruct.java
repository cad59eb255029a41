/*
 * Holds one appliance group record that Realm stores and that can also go through Java
 * serialization. Besides the group itself, it keeps local and server IDs, details of a user it was
 * shared from, two radius values with a location status, and a RealmList of the appliances in the
 * group. Every method except the constructor only reads or writes a single field, so the class has
 * no logic of its own. The no-arg constructor fills in defaults: zero IDs, empty strings instead
 * of null, both radii at 100, and isUpdated, segment and isEnable at 1.
 */
package com.telneza.smartac.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class ApplianceGroupInfoStruct extends RealmObject implements Serializable {

    /**
     * Realm rejects a second stored object with the same realmGroupID. The constructor leaves it
     * at 0, so callers must assign a distinct value before storing more than one group.
     */
    @PrimaryKey
    private long realmGroupID; // RealmObject unique ID
    private long serverGroupID; // server ID
    private long realmUserID; // RealmObject user ID
    private long realmGroupReferenceID; // Realm group reference ID
    private long serverGroupReferenceID; // Server Group ID
    private String locationIR; // location IR
    /**
     * Status flags here are stored as int, not boolean. The constructor starts isDeleted at 0 and
     * isUpdated at 1, so a new group begins with isUpdated set.
     */
    private int isDeleted; // is deleted
    private int isUpdated; // is updated
    private int segment; // current group segmentation
    private int isEnable; // enable state
    /**
     * The same type describes either a group or a single device, told apart by this flag. It
     * defaults to 0.
     */
    private int isGroup; // device or group flag
    private String groupName; // group name
    private String groupIconURL; // the group icon url
    /**
     * This is an int index, separate from groupIconURL. Both are set independently and nothing
     * here keeps them in agreement.
     */
    private int groupIconIndex; // the icon index in a list of resources
    private boolean isChecked; // is checked or not

    private long realmShareFromID; // RealmObject user share from ID
    private long serverShareFromID; // Server user share from ID
    private String shareFromName; // share from Name
    private String shareFromEmail; // share from Email
    private String profileFromImage; // profile from image
    private int shareFromPermission; // share from permission

    private double shareFromLatitude; // latitude of the sharing user
    private double shareFromLongitude; // longitude of the sharing user
    /**
     * Defaults to 100 in the constructor, the same as mRadius. No unit or check is applied here.
     */
    private double mFromRadius; // radius to check the user from inside or outside
    private boolean isShareFrom; // shared from other user information

    private boolean isShareByMe; // set to share this group with other user

    private double mRadius; // radius to check the user inside or outside

    /**
     * Starts at 0. This class only stores the value, so any meaning of other values comes from its
     * callers.
     */
    private int mLocationStatus; // user location status

    /**
     * Dates are kept as plain strings that default to empty. Nothing here parses them or compares
     * them with timeStamp.
     */
    private String updated_at; // updated date

    private String created_at; // created date of group

    private long timeStamp; // timestamp
    // appliances belonging to this group
    RealmList<ApplianceInfoDetailStruct> applianceInfoStructList;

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

    public long getRealmGroupReferenceID() {
        return realmGroupReferenceID;
    }

    public void setRealmGroupReferenceID(long realmGroupReferenceID) {
        this.realmGroupReferenceID = realmGroupReferenceID;
    }

    public String getLocationIR() {
        return locationIR;
    }

    public void setLocationIR(String locationIR) {
        this.locationIR = locationIR;
    }

    public long getServerGroupReferenceID() {
        return serverGroupReferenceID;
    }

    public void setServerGroupReferenceID(long serverGroupReferenceID) {
        this.serverGroupReferenceID = serverGroupReferenceID;
    }

    public long getRealmShareFromID() {
        return realmShareFromID;
    }

    public void setRealmShareFromID(long realmShareFromID) {
        this.realmShareFromID = realmShareFromID;
    }

    public long getServerShareFromID() {
        return serverShareFromID;
    }

    public void setServerShareFromID(long serverShareFromID) {
        this.serverShareFromID = serverShareFromID;
    }

    public int getShareFromPermission() {
        return shareFromPermission;
    }

    public void setShareFromPermission(int shareFromPermission) {
        this.shareFromPermission = shareFromPermission;
    }

    public int getmLocationStatus() {
        return mLocationStatus;
    }

    public void setmLocationStatus(int mLocationStatus) {
        this.mLocationStatus = mLocationStatus;
    }

    public int getSegment() {
        return segment;
    }

    public void setSegment(int segment) {
        this.segment = segment;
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

    public int getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public int getIsGroup() {
        return isGroup;
    }

    public void setIsGroup(int isGroup) {
        this.isGroup = isGroup;
    }

    public double getShareFromLatitude() {
        return shareFromLatitude;
    }

    public void setShareFromLatitude(double shareFromLatitude) {
        this.shareFromLatitude = shareFromLatitude;
    }

    public double getShareFromLongitude() {
        return shareFromLongitude;
    }

    public void setShareFromLongitude(double shareFromLongitude) {
        this.shareFromLongitude = shareFromLongitude;
    }

    public double getmFromRadius() {
        return mFromRadius;
    }

    public void setmFromRadius(double mFromRadius) {
        this.mFromRadius = mFromRadius;
    }

    public double getmRadius() {
        return mRadius;
    }

    public void setmRadius(double mRadius) {
        this.mRadius = mRadius;
    }

    /**
     * Boolean getters drop the "get" prefix, and setChecked writes the isChecked field directly.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isShareFrom() {
        return isShareFrom;
    }

    public void setShareFrom(boolean shareFrom) {
        isShareFrom = shareFrom;
    }

    public boolean isShareByMe() {
        return isShareByMe;
    }

    public void setShareByMe(boolean shareByMe) {
        isShareByMe = shareByMe;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupIconURL() {
        return groupIconURL;
    }

    public void setGroupIconURL(String groupIconURL) {
        this.groupIconURL = groupIconURL;
    }

    public int getGroupIconIndex() {
        return groupIconIndex;
    }

    public void setGroupIconIndex(int groupIconIndex) {
        this.groupIconIndex = groupIconIndex;
    }

    public String getShareFromName() {
        return shareFromName;
    }

    public void setShareFromName(String shareFromName) {
        this.shareFromName = shareFromName;
    }

    public String getShareFromEmail() {
        return shareFromEmail;
    }

    public void setShareFromEmail(String shareFromEmail) {
        this.shareFromEmail = shareFromEmail;
    }

    public String getProfileFromImage() {
        return profileFromImage;
    }

    public void setProfileFromImage(String profileFromImage) {
        this.profileFromImage = profileFromImage;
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

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Returns the field's own list, not a copy, so adding or removing through the result changes
     * this group's contents.
     */
    public RealmList<ApplianceInfoDetailStruct> getApplianceInfoStructList() {
        return applianceInfoStructList;
    }

    /**
     * Replaces the list reference outright. Passing null makes later calls to the getter return
     * null.
     */
    public void setApplianceInfoStructList(RealmList<ApplianceInfoDetailStruct> applianceInfoStructList) {
        this.applianceInfoStructList = applianceInfoStructList;
    }

    /**
     * Realm needs a public no-arg constructor to build instances. The assignments below give each
     * field a definite starting value, so no string field starts as null.
     */
    public ApplianceGroupInfoStruct() {

        // The list is created before any other default, so every instance built here owns its own
        // empty list.
        this.applianceInfoStructList = new RealmList<>();

        this.realmGroupID = 0;
        this.serverGroupID = 0;
        this.realmUserID = 0;
        this.realmGroupReferenceID = 0;
        this.serverGroupReferenceID = 0;
        this.isDeleted = 0;
        // A new group begins with isUpdated at 1, while isDeleted stays at 0.
        this.isUpdated = 1;
        // Both segment and isEnable start at 1, not 0.
        this.segment = 1;
        this.isEnable = 1;
        this.isGroup = 0;
        this.groupName = "";
        this.groupIconURL = "";
        this.locationIR = "";
        this.groupIconIndex = 0;
        this.isChecked = false;

        this.isShareFrom = false;
        this.realmShareFromID = 0; // RealmObject user share from ID
        this.serverShareFromID = 0; // Server user share from ID
        this.shareFromName = ""; // share from Name
        this.shareFromEmail = ""; // share from Email
        this.profileFromImage = ""; // profile from image
        // The sharing fields start cleared: isShareFrom is false, both IDs and the permission are
        // 0, and the name, email and image are empty strings.
        this.shareFromPermission = 0;

        this.shareFromLatitude = 0;
        this.shareFromLongitude = 0;
        // Both radius fields default to 100, while the shared-from coordinates start at 0.
        this.mFromRadius = 100;
        this.isShareByMe = false;

        this.mRadius = 100;
        this.mLocationStatus = 0;

        // Timestamps start as empty strings and timeStamp starts at 0, so an unsaved group has no
        // date until a caller sets one.
        this.updated_at = "";
        this.created_at = "";
        this.timeStamp = 0;
    }
}
