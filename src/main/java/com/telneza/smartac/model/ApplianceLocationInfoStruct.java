/*
 * Holds the display data for one map pin: title, photo, colour, icon, position, radius, repeat and
 * location-based status, and the isMe and isShareByMe flags. It is a plain Serializable holder
 * with getters and setters only, not a RealmObject, so Realm does not store it.
 */
package com.telneza.smartac.model;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

public class ApplianceLocationInfoStruct implements Serializable {

    /**
     * Only pinTittle and profilePhoto start as "". latLng starts null, and the remaining int,
     * double and boolean fields start at Java's 0 or false, so getLatLng returns null until
     * setLatLng runs.
     */
    private String pinTittle = "";
    private String profilePhoto = "";
    private int locationColor;
    private LatLng latLng;
    private double radius;
    /**
     * repeatStatus and locationBaseStatus are set to 0 explicitly, which is the same value Java
     * would give them.
     */
    private int repeatStatus = 0;
    private int pinIcon;
    private int locationBaseStatus = 0;
    private boolean isMe;
    private boolean isShareByMe;

    public String getPinTittle() {
        return pinTittle;
    }

    public void setPinTittle(String pinTittle) {
        this.pinTittle = pinTittle;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public int getLocationColor() {
        return locationColor;
    }

    public void setLocationColor(int locationColor) {
        this.locationColor = locationColor;
    }

    public int getRepeatStatus() {
        return repeatStatus;
    }

    public void setRepeatStatus(int repeatStatus) {
        this.repeatStatus = repeatStatus;
    }

    public int getPinIcon() {
        return pinIcon;
    }

    public void setPinIcon(int pinIcon) {
        this.pinIcon = pinIcon;
    }

    public int getLocationBaseStatus() {
        return locationBaseStatus;
    }

    public void setLocationBaseStatus(int locationBaseStatus) {
        this.locationBaseStatus = locationBaseStatus;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public boolean isMe() {
        return isMe;
    }

    public void setMe(boolean me) {
        isMe = me;
    }

    public boolean isShareByMe() {
        return isShareByMe;
    }

    public void setShareByMe(boolean shareByMe) {
        isShareByMe = shareByMe;
    }
}
