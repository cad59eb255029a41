/*
 * Holds a token string and a long date in an object that Realm can persist and Java can serialize.
 * Because there is no constructor, a new instance starts with a null token and a date of 0.
 */
package com.telneza.smartac.model;

import io.realm.RealmObject;

import java.io.Serializable;

public class OAuthTokenData extends RealmObject implements Serializable {

    public String token;
    public long date;

    // Getter and setter

    public String getToken() {
        return token;
    }

    public void setToken(final String token) {
        this.token = token;
    }

    public long getDate() {
        return date;
    }

    public void setDate(final long date) {
        this.date = date;
    }
}
