/*
 * Holds a Realm-persisted, Serializable record that links a Realm key to an int serial number and
 * a long time stamp, with plain accessors.
 */
package com.telneza.smartac.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class EventTimeStampStruct extends RealmObject implements Serializable {

    @PrimaryKey
    private long realmID;
    private int snNumber;
    private long timeStamp;

    public EventTimeStampStruct() {

        setRealmID(0L);
        // The serial number starts at -1, while the key and the time stamp start at 0.
        setSnNumber(-1);
        setTimeStamp(0L);
    }

    public long getRealmID() {
        return realmID;
    }

    public void setRealmID(long realmID) {
        this.realmID = realmID;
    }

    public int getSnNumber() {
        return snNumber;
    }

    public void setSnNumber(int snNumber) {
        this.snNumber = snNumber;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
