/*
 * Builds JSON command envelopes for a networked appliance and either returns them or passes them
 * as strings to the application object's sendMessage. Every envelope has the same fields (cmd,
 * src, dest, dir, deviceId, userId, key, cmdId, requestTime), and a data object is added when the
 * command takes arguments. The push and createAndSend methods derive the device ID, key and
 * addressing string from an ApplianceInfoDetailStruct and then call sendMessage. The createCommand
 * methods take IDs directly and return a JSONObject without sending it. The command codes are
 * instance constants, so callers need an instance to read them.
 */
package com.telneza.smartac.common.SocketConnections;

import android.app.Activity;
import android.util.Log;

import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.AppManager;
import com.telneza.smartac.common.PrefManager;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;

import org.json.JSONException;
import org.json.JSONObject;

public class CommandSenderManager {
    /**
     * Shared application object that performs the actual send and supplies userID and appManager.
     * Only sendMessage and getLanOnCloudCMD check it for null. The other methods that read
     * app.userID or app.appManager would throw if it were null.
     */
    MyApplication app;

    public CommandSenderManager(MyApplication app) {
        this.app = app;
    }

    /**
     * Command codes written into the envelope's "cmd" field. The leading zeros in 0x0016 do not
     * change its value: it equals 0x16, which is 22.
     */
    public final int GET_WIFI_LIST = 0x10,
            CONFIGURE_DEVICE_ON_LAN = 0x11,
            CONFIGURE_DEVICE_WITHOUT_LAN = 0x12,
            DISCOVER_ON_LAN = 0x13,
            LAN_HEARTBEAT = 0x14,
            SET_DEVICE_ID = 0x15,
            DEVICE_LANDING_ON_WAN = 0x0016,

    SET_DEVICE_URL = 0x19;

    /*
    ==========================================
    Configurations
    ==========================================*/
    public final int
            REBOOT_DEVICE = 0xf0,    //240
            RESET_DEVICE_3SEC = 0xf1,  //241
            RESET_DEVICE_10SEC = 0xf5,  //245
            SET_DEVICE_KEY = 0xf6;  //246

    /*
    ==========================================
    Firmware Upgrade
    ==========================================*/
    public final int UPDATE_SSID_PASSWORD = 0xf7,
            GET_DEVICE_VERSION = 0xf2,
            GET_SYSTEM_TIME = 0xf3,
            SET_SYSTEM_TIME = 0xf4,
            UPGRADE_DEVICE = 0xf8;

    /*
      Temperature Humidity & WiFi Config
    ==========================================*/
    public final int GET_CURRENT_TEMP_HUMIDITY = 0x30;
    public final int GET_ALL_TEMP_HUMIDITY_CLOUD_WIFI_STATUS = 0x31,
            SET_FREQUENCY = 0x32,
            GET_COUNT_OF_TEMP_HUMIDITY = 0x33;

    /*==========================================
    Infrared Functions
    ==========================================*/
    public final int INFRARED_TRANSMISSION = 0x40,
            INFRARED_LEARNING = 0x41,
            ADD_SCHEDULE = 0x42,
            DELETE_SCHEDULE = 0x43,
            UPDATE_SCHEDULE = 0x44,
            GET_SCHEDULE = 0x45,
            GET_MANUAL_REMOTE_INTERRUPTION_RECORD = 0x46,
            INFRARED_OUT_MODE_SETTING = 0x47,
            INFRARED_LEARNING_MODE_SETTING = 0x48,
            GET_COUNT_OF_SCHEDULE_1 = 0x49,
            GET_COUNT_OF_SCHEDULE_2 = 0x54,
            GET_COUNT_OF_SCHEDULE_3 = 0x55,
            GET_COUNT_OF_SCHEDULE_4 = 0x56,
            GET_LAST_IR_TIMESTAMP = 0x57,
            GET_COUNT_OF_MANUAL_REMOTE_INTERRUPTION = 0x4A,
            GET_INFRARED_OUTPUT_MODE = 0x4B,
            GET_INFRARED_LEANING_MODE = 0x4C,
            GET_LAST_IR = 0x4f;


    // type="ir_outMode" value="0:IR,1:LED,2:IR+LED"
    public final int IR_OutputMode = 0,
            LED_outputMode = 1,
            IR_PlusLED_outputMode = 2;

    // type="ir_learnMode"
    public final int IR_LearningMode = 0,
            LED_LearningMode = 1,
            IR_PlusLED_LearningMode = 0;

    /**
     * Fixed values placed in the data object of every infrared transmission, as "ir_src" and
     * "ir_freq".
     */
    public final int IR_SOURCE = 0x00;
    public final int IR_FREQUENCY = 38000;

    /**
     * Fixed envelope values written into "dir", "src" and "dest" on every command this class
     * builds.
     */
    public final int DIRECTION = 1;

    public final int SOURCE = 20;
    public final int DESTINATION = 10;

    public final String password= "0";


        /*
    ==========================================
    Send message
    ==========================================*/


    public void sendMessage(int CMD, long cmdID, String key, String mac, long deviceID, long userID, JSONObject dataJSON) {
        // Builds the envelope first, so the logged text is exactly what is sent. The mac argument
        // is never written into the JSON; it is passed separately to app.sendMessage.
        String cmdJSON = this.concatenateAndMakeValidCommandStr(CMD, cmdID, key, deviceID, userID, dataJSON);
        Log.e("CMD_JSON", cmdJSON);
        // With a null app the command is still built and logged but is silently dropped.
        if (app != null) {
            // Nine command codes take the false-flag branch: the schedule add, update, get and the
            // four count commands, the temperature/humidity count and the full status listing.
            // Every other code, including DELETE_SCHEDULE, sends with true.
            if(CMD == ADD_SCHEDULE || CMD == UPDATE_SCHEDULE || CMD == GET_SCHEDULE || CMD == GET_COUNT_OF_SCHEDULE_1
                    || CMD == GET_COUNT_OF_SCHEDULE_2 || CMD == GET_COUNT_OF_SCHEDULE_3
                    || CMD == GET_COUNT_OF_SCHEDULE_4 || CMD == GET_COUNT_OF_TEMP_HUMIDITY
                    || CMD == GET_ALL_TEMP_HUMIDITY_CLOUD_WIFI_STATUS) {
                app.sendMessage(cmdJSON, mac, false);
            } else {
                app.sendMessage(cmdJSON, mac, true);
            }
        }
    }

    /*
    ----------------------
    concatenateAndMakeValidCommandStr()
    - sub function of sendMessage()

    ------------------------*/
    public String concatenateAndMakeValidCommandStr(int commandtype, long commandId,
                                                    String key, long deviceId, long userID, JSONObject dataJSON) {
        // Produces the same envelope as concatenateAndMakeValidCommandJSON but returns it
        // serialized. The two bodies must be kept in step when a field changes.
        JSONObject cmdJSON = new JSONObject();
        try {

            cmdJSON.put("cmd", commandtype);
            cmdJSON.put("src", SOURCE);
            cmdJSON.put("dest", DESTINATION);
            cmdJSON.put("dir", DIRECTION);
            // deviceId and userId are sent as strings, while cmdId and requestTime stay numeric.
            cmdJSON.put("deviceId", String.valueOf(deviceId));
            cmdJSON.put("userId", String.valueOf(userID));
            // String.valueOf turns a null key into the text "null" rather than omitting the field.
            cmdJSON.put("key", String.valueOf(key));
            cmdJSON.put("cmdId", commandId);
            // Seconds since the epoch, by integer division; for example 1500000000999 ms becomes
            // 1500000000.
            cmdJSON.put("requestTime", System.currentTimeMillis() / 1000);

            // Commands without arguments pass null here and get no "data" field at all.
            if (dataJSON != null) {
                try {
                    cmdJSON.put("data", dataJSON);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } catch (JSONException e) {
            // If a put fails, the exception is only printed and the partly filled object is still
            // returned.
            e.printStackTrace();
        }
        return cmdJSON.toString();
    }

    /**
     * Object-returning twin of concatenateAndMakeValidCommandStr; every createCommand method ends
     * up here through createCommandJSON.
     */
    public JSONObject concatenateAndMakeValidCommandJSON(int commandtype, long commandId,
                                                    String key, long deviceId, long userID, JSONObject dataJSON) {
        JSONObject cmdJSON = new JSONObject();
        try {

            cmdJSON.put("cmd", commandtype);
            cmdJSON.put("src", SOURCE);
            cmdJSON.put("dest", DESTINATION);
            cmdJSON.put("dir", DIRECTION);
            cmdJSON.put("deviceId", String.valueOf(deviceId));
            cmdJSON.put("userId", String.valueOf(userID));
            cmdJSON.put("key", String.valueOf(key));
            cmdJSON.put("cmdId", commandId);
            cmdJSON.put("requestTime", System.currentTimeMillis() / 1000);

            if (dataJSON != null) {
                try {
                    cmdJSON.put("data", dataJSON);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cmdJSON;
    }

    /**
     * Builds the DEVICE_LANDING_ON_WAN envelope directly rather than through the shared builder,
     * because it has no data object and may carry an extra top-level field.
     */
    public String getLanOnCloudCMD(Activity activity, long commandId,
                                   String key, long deviceId, long userID) {
        JSONObject cmdJSON = new JSONObject();
        try {

            cmdJSON.put("cmd", DEVICE_LANDING_ON_WAN);
            cmdJSON.put("src", SOURCE);
            cmdJSON.put("dest", DESTINATION);
            cmdJSON.put("dir", DIRECTION);
            cmdJSON.put("deviceId", String.valueOf(deviceId));
            cmdJSON.put("userId", String.valueOf(userID));
            cmdJSON.put("key", String.valueOf(key));
            cmdJSON.put("cmdId", commandId);
            cmdJSON.put("requestTime", System.currentTimeMillis() / 1000);

            // "device_token" is added only when activity, app and app.appManager are present and
            // the stored preference is non-null. The preference is read twice: once for the check
            // and once for the value.
            if (activity != null && app != null && app.appManager != null
                    && PrefManager.getMyStringPref(activity, app.appManager.DEVICE_ID_PREF) != null) {
                cmdJSON.put("device_token", PrefManager.getMyStringPref(activity, app.appManager.DEVICE_ID_PREF));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cmdJSON.toString();
    }


    //    ==================================================================
    //    Socket functions
    //    ==================================================================
    public JSONObject createCommandJSON(int cmdID, long cmdTag, long deviceID, long userID, JSONObject dataJSON, String key) {
        // Reorders arguments for the shared builder. Here the key comes last and cmdTag becomes
        // cmdId, so callers must pass them in this order, not the builder's.
        return this.concatenateAndMakeValidCommandJSON(cmdID, cmdTag, key, deviceID, userID, dataJSON);
    }

    /*======================================
    IR_TRANSMISSION
    ======================================*/
    public void pushIR_TransmissionToDevice(long userID, String irDATA, ApplianceInfoDetailStruct applianceInfo) {
        // The device key goes into the envelope's "key" field. Separately, getKey builds the
        // addressing string handed to app.sendMessage.
        String key = applianceInfo.getDeviceKey();
        long deviceID = getDeviceID(applianceInfo);

        JSONObject dataJSON = new JSONObject();
        try {
            dataJSON.put("ir_src", IR_SOURCE);
            dataJSON.put("ir_freq", IR_FREQUENCY);
            dataJSON.put("ir_data", irDATA);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Always uses cmdId 1 for infrared transmissions.
        sendMessage(INFRARED_TRANSMISSION, 1, key, getKey(applianceInfo), deviceID, userID, dataJSON);
    }

    /**
     * Builds the same infrared data object as pushIR_TransmissionToDevice but returns the envelope
     * instead of sending it.
     */
    public JSONObject getIR_TransmissionForDevice(long userID, String irDATA, String key, String mac_id) {
        long deviceID = 123;
        JSONObject dataJSON = new JSONObject();
        try {
            dataJSON.put("ir_src", IR_SOURCE);
            dataJSON.put("ir_freq", IR_FREQUENCY);
            dataJSON.put("ir_data", irDATA);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return concatenateAndMakeValidCommandJSON(INFRARED_TRANSMISSION, 1, mac_id, deviceID, userID, dataJSON);
    }

    /**
     * Sends ADD_SCHEDULE with the caller's cmdID and the app's user ID. The data object is passed
     * through unchanged.
     */
    public void pushAdd_ScheduleToDevice(int cmdID, JSONObject data, ApplianceInfoDetailStruct applianceInfo) {
        long deviceID = getDeviceID(applianceInfo);
        sendMessage(ADD_SCHEDULE, cmdID, applianceInfo.getDeviceKey(), getKey(applianceInfo), deviceID, app.userID, data);
    }

    /**
     * Returns the ADD_SCHEDULE envelope without sending it. The device key fills the envelope's
     * key slot.
     */
    public JSONObject createCommandAddSchedule(int cmdID, JSONObject data, ApplianceInfoDetailStruct applianceInfo) {
        long deviceID = getDeviceID(applianceInfo);
        String macID = applianceInfo.getDeviceKey();
        return createCommandJSON(ADD_SCHEDULE, cmdID, deviceID, app.userID, data, macID);
    }

    /**
     * Same as createCommandAddSchedule but with the UPDATE_SCHEDULE code.
     */
    public JSONObject createCommandUpdate_ScheduleToDevice(int cmdID, JSONObject data, ApplianceInfoDetailStruct applianceInfo) {
        long deviceID = getDeviceID(applianceInfo);
        String macID = applianceInfo.getDeviceKey();
        return createCommandJSON(UPDATE_SCHEDULE, cmdID, deviceID, app.userID, data, macID);
    }

    /**
     * Sends UPDATE_SCHEDULE, which goes through sendMessage's false-flag branch like ADD_SCHEDULE.
     */
    public void pushUpdate_ScheduleToDevice(int cmdID, JSONObject data, ApplianceInfoDetailStruct applianceInfo) {
        String key = applianceInfo.getDeviceKey();
        long deviceID = getDeviceID(applianceInfo);
        sendMessage(UPDATE_SCHEDULE, cmdID, key, getKey(applianceInfo), deviceID, app.userID, data);
    }

    public void createAndSendRoomTempAndHumidityToDevice(ApplianceInfoDetailStruct applianceInfo) {
        String key = applianceInfo.getDeviceKey();
        long deviceID = getDeviceID(applianceInfo);

        // The current-reading request always uses tag 1 and carries no data object.
        int cmdTag = 1;
        sendMessage(GET_CURRENT_TEMP_HUMIDITY, cmdTag, key, getKey(applianceInfo), deviceID, app.userID, null);
    }

    public void createAndSendGetRoomTempAndHumidityCount(ApplianceInfoDetailStruct applianceInfo) {
        String key = applianceInfo.getDeviceKey();
        long deviceID = getDeviceID(applianceInfo);
        // The cmdId comes from geCMD_ID: the server appliance ID when known, otherwise 1.
        sendMessage(GET_COUNT_OF_TEMP_HUMIDITY, geCMD_ID(applianceInfo), key, getKey(applianceInfo), deviceID, app.userID, null);
    }

    /**
     * Here cmdID is the command code itself, normally one of GET_COUNT_OF_SCHEDULE_1 to _4. The
     * envelope's cmdId is again derived by geCMD_ID.
     */
    public void createAndSendGetScheduleCount(ApplianceInfoDetailStruct applianceInfo, int cmdID) {
        String key = applianceInfo.getDeviceKey();
        long deviceID = getDeviceID(applianceInfo);
        sendMessage(cmdID, geCMD_ID(applianceInfo), key, getKey(applianceInfo), deviceID, app.userID, null);
    }

    /**
     * The schedule number is sent as the envelope's cmdId and no data object is attached.
     */
    public JSONObject createCommandGetScheduleCount(int cmdID, long userID, long deviceID,int schedule_number,String mac_id) {
        return createCommandJSON(cmdID, schedule_number, deviceID, userID, null,mac_id);
    }

    public void createAndSendGetAllRoomTempAndHumidity(ApplianceInfoDetailStruct applianceInfo, int sn) {
        String key = applianceInfo.getDeviceKey();
        long deviceID = getDeviceID(applianceInfo);

        // The request ID is the local getRealmApplianceID value, unlike the count requests, which
        // use geCMD_ID.
        long requestId = applianceInfo.getRealmApplianceID();

        JSONObject dataJSON = new JSONObject();
        try {
            // sn is sent as the "page" value. A failure here is swallowed without logging, leaving
            // an empty data object.
            dataJSON.put("page", sn);
        } catch (JSONException e) {
        }

        sendMessage(GET_ALL_TEMP_HUMIDITY_CLOUD_WIFI_STATUS, requestId, key, getKey(applianceInfo), deviceID, app.userID, dataJSON);
    }


    public void createAndSendGetScheduleCMD(ApplianceInfoDetailStruct applianceInfo, int sn) {
        String key = applianceInfo.getDeviceKey();
        long deviceID = getDeviceID(applianceInfo);

        long requestId = applianceInfo.getRealmApplianceID();

        JSONObject dataJSON = new JSONObject();
        try {
            // For schedules the same sn argument is sent under the name "sn" rather than "page".
            dataJSON.put("sn", sn);
        } catch (JSONException e) {
        }

        sendMessage(GET_SCHEDULE, requestId, key, getKey(applianceInfo), deviceID, app.userID, dataJSON);
    }


    public void createAndSendCommandReset10Sec(ApplianceInfoDetailStruct appliance){
        long deviceID = getDeviceID(appliance);
        // Sends the 10-second reset with cmdId 0 and no data.
        sendMessage(RESET_DEVICE_10SEC, 0, appliance.getDeviceKey(), getKey(appliance), deviceID, app.userID, null);
    }


    /**
     * Wraps the chosen output mode (0, 1 or 2, per the constants above) as "ir_outMode" and
     * returns the envelope.
     */
    public JSONObject createCommandSetINFARARED_OutputMode(long userID,long deviceID,long cmdID,int irOutmode,String key) {
        JSONObject dataJSON = new JSONObject();
        try {
            dataJSON.put("ir_outMode", irOutmode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return createCommandJSON(INFRARED_OUT_MODE_SETTING, cmdID,deviceID,userID,dataJSON,key);
    }

    /**
     * Wraps the learning mode as "ir_learnMode" and returns the envelope without sending it.
     */
    public JSONObject createCommandSetINFARARED_LearningMode(long userID,long deviceID,long cmdID,int irLearnmode,String key) {
        JSONObject dataJSON = new JSONObject();
        try {
            dataJSON.put("ir_learnMode", irLearnmode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return createCommandJSON(INFRARED_LEARNING_MODE_SETTING, cmdID,deviceID,userID,dataJSON,key);
    }

    public JSONObject createCommandSetFrequency(long userID, long deviceID, long cmdID,String macID) {
        JSONObject dataJSON = new JSONObject();
        try {
            // The frequency value is always 60; callers cannot choose it.
            dataJSON.put("frequency", 60);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return createCommandJSON(SET_FREQUENCY, cmdID, deviceID, userID, dataJSON,macID);
    }

    public JSONObject createCommandSetTimeStamp(long userID, long deviceID, long cmdID,String macID) {
        JSONObject dataJSON = new JSONObject();
        try {
            // The cast applies before the division, so the timestamp is the phone's current time
            // in whole seconds.
            dataJSON.put("timestamp", (long) System.currentTimeMillis()/1000);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return createCommandJSON(SET_SYSTEM_TIME, cmdID,deviceID,userID,dataJSON,macID);
    }


    public JSONObject createCommandSetDevicePassword(long userID,long deviceID,long cmdID,String macID,String password) {
        JSONObject dataJSON = new JSONObject();
        try {
            // The new value is sent as "newKey" under the SET_DEVICE_KEY command. The envelope's
            // own key field still carries macID.
            dataJSON.put("newKey", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return createCommandJSON(SET_DEVICE_KEY, cmdID,deviceID,userID,dataJSON,macID);
    }

    public JSONObject createCommandSetDeviceURL(long userID,long deviceID,long cmdID,String macID) {
        JSONObject dataJSON = new JSONObject();
        try {
            // The host name comes from a static AppManager field, while the port is read through
            // app.appManager, so this method needs a non-null app.
            dataJSON.put("hostName", AppManager.deviceURL);
            dataJSON.put("hostPort", app.appManager.hostPort);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return createCommandJSON(SET_DEVICE_URL, cmdID,deviceID,userID,dataJSON,macID);
    }

    /**
     * Prefers the server-assigned appliance ID and uses it whenever it is non-zero. With server ID
     * 0 and realm ID 5 the result is 5; with server ID 42 it is 42.
     */
    private long getDeviceID(ApplianceInfoDetailStruct applianceInfo) {
        if (applianceInfo.getServerApplianceID() == 0) {
            return applianceInfo.getRealmApplianceID();
        } else {
            return applianceInfo.getServerApplianceID();
        }
    }

    /**
     * Returns the literal 01, which is 1, when no server ID exists. Otherwise it returns the
     * server ID, so the cmdId matches the device ID in that case.
     */
    private long geCMD_ID(ApplianceInfoDetailStruct applianceInfo) {
        if (applianceInfo.getServerApplianceID() == 0) {
            return 01;
        } else {
            return applianceInfo.getServerApplianceID();
        }
    }

    /**
     * The leading empty string makes "+" build a string: realm ID 7 and MAC "AA:BB" give "7AA:BB".
     * This is the addressing string passed to app.sendMessage.
     */
    private String getKey(ApplianceInfoDetailStruct applianceInfo) {
        return "" + applianceInfo.getRealmApplianceID() + applianceInfo.getApplianceMacAddress();
    }
}
