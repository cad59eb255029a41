package com.telneza.smartac.realm.struct;

/**
 * Header of a device command or reply, as RealmUtils.parseHeaderResponse reads it from the JSON:
 * command, source, destination, direction, device and user ids, the reply's time stamp, its result
 * code and the command id. Plain object, not stored by Realm.
 */
public class CommandsHeaderStruct {

    public int cmd;
    public int src;
    public int dest;
    public int dir;
    public int deviceId;
    public int userId;
    /** The "responseTime" of the reply. */
    public long response;
    public int code;
    public int cmdID;
}
