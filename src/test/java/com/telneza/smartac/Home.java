package com.telneza.smartac;

import android.app.Activity;
import android.widget.EditText;

import com.telneza.smartac.activities.MainActivity;
import com.telneza.smartac.app.MyApplication;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;

import standin.Cloud;
import standin.Device;

import static org.junit.Assert.assertEquals;

/**
 * A home as the tests find it: a cloud account with one AC (the device stand-in), set up as the add-device wizard
 * leaves it (its model's remote id, a mode with swing 1), with two schedules.
 */
public final class Home {

    public static final String EMAIL = "ann@example.com";
    public static final String PASSWORD = "secret1";
    public static final long USER_ID = 901;
    public static final long GROUP_ID = 11500000000000L;
    public static final long DEVICE_ID = 11500000000001L;
    public static final long SCHEDULE_ID = 11500000000002L;
    public static final long SMART_SCHEDULE_ID = 11500000000003L;

    private Home() {
    }

    /**
     * Signs in as a user of the cloud who has one AC (set up, with a custom and a smart schedule): the app starts at
     * its launcher, goes to Login, and the user signs in there; the account has the given groups too (see {@link #ac}).
     * Returns the MainActivity that follows.
     */
    public static MainActivity signIn(MyApplication app, Cloud cloud, Device device, JSONObject... more) throws Exception {
        return signIn(app, cloud, device, (Change) null, more);
    }

    /** A change to the home before the user signs in, given the cloud's group of the one AC (its "devices" hold the AC). */
    public interface Change {
        void apply(JSONObject group) throws Exception;
    }

    /** As signIn, with the home changed first (e.g. the AC's setup left incomplete, or a second AC added to the cloud). */
    public static MainActivity signIn(MyApplication app, Cloud cloud, Device device, Change change, JSONObject... more) throws Exception {
        cloud.users.put(EMAIL, new JSONObject().put("id", USER_ID).put("role_key", 2).put("email", EMAIL).put("name", "Ann")
                .put("password", PASSWORD).put("location_latitude", "31.5204").put("location_longitude", "74.3587")
                .put("device_token", "").put("status", 1).put("profile_image", ""));
        JSONObject ac = new JSONObject().put("realmDeviceID", DEVICE_ID).put("device_id", 902).put("segment", 3).put("latest", 1)
                .put("connection_mode", 3).put("device_name", device.ssid()).put("device_mac_address", device.mac)
                .put("product_id", Device.PRODUCT_ID).put("router_ssid", "HomeWiFi").put("router_mac_address", device.mac)
                .put("appliance_name", "Living room").put("appliance_icon_index", 0).put("appliance_latitude", 31.5204)
                .put("appliance_longitude", 74.3587).put("appliance_location", "Lahore").put("model_name", "SQXIC")
                .put("qr_code", "SQXIC").put("remote_source", 1).put("remote_id", "1");
        JSONObject group = new JSONObject().put("realmGroupID", GROUP_ID).put("group_id", 903).put("owner_id", USER_ID)
                .put("is_delete", 0).put("status", 1).put("group_name", "Living room").put("is_group", 0)
                .put("mode", new JSONObject().put("mode_id", 903).put("operation_mode", 2).put("mode_temprature", 24)
                        .put("fan_speed", 1).put("swing", 1).put("status", 0))
                .put("Radius", new JSONObject().put("radius", 100.0).put("status", 0))
                .put("location_settings", new JSONObject().put("status", 0).put("ir_code", ""))
                .put("devices", new JSONArray().put(ac)).put("favourite", new JSONArray()).put("shared_with_ids", new JSONArray());
        cloud.groups.put(USER_ID, new LinkedHashMap<Long, JSONObject>());
        cloud.groups.get(USER_ID).put(GROUP_ID, group);
        for (JSONObject other : more) {
            cloud.groups.get(USER_ID).put(other.getLong("realmGroupID"), other);
        }
        cloud.schedules.put(USER_ID, new LinkedHashMap<Long, JSONObject>());
        cloud.schedules.get(USER_ID).put(SCHEDULE_ID, schedule(device, SCHEDULE_ID, "Morning", 1));
        cloud.schedules.get(USER_ID).put(SMART_SCHEDULE_ID, schedule(device, SMART_SCHEDULE_ID, "Smart", 3));
        if (change != null) {
            change.apply(group);
        }

        Activity login = Phone.follow(Phone.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())), 10000);
        for (int i = 0; i < 100 && !app.appManager.isWiFiAvaible; i++) {
            Phone.idle(100);
        }
        ((EditText) login.findViewById(R.id.emailET)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.passwordET)).setText(PASSWORD);
        login.findViewById(R.id.signInBT).performClick();
        Activity main = Phone.follow(login, 20000);
        assertEquals(MainActivity.class, main.getClass());
        Phone.waitForSync((MainActivity) main);
        return (MainActivity) main;
    }

    /**
     * A schedule of the group in the cloud's shape: every day at 07:30, the AC on at 24 degrees; not yet on the AC (a
     * custom event has no serial yet, a smart one, type 3, has its fixed serial 1).
     */
    public static JSONObject schedule(Device device, long realmId, String name, int type) throws Exception {
        JSONObject detail = new JSONObject().put("realmEventDetailID", realmId + 20).put("event_detail_id", realmId % 1000 + 20)
                .put("realmEventID", realmId + 10).put("realmDeviceID", DEVICE_ID).put("device_id", 902).put("event_sn", type == 3 ? 1 : -1)
                .put("mac", device.mac).put("ir_code", "").put("is_device_sync", 1);
        JSONObject event = new JSONObject().put("realmEventID", realmId + 10).put("schedule_event_id", realmId % 1000 + 10)
                .put("event_device_id", 1).put("schedule_event_enable", 1).put("schedule_event_mode", 2).put("event_hour", 7)
                .put("event_minute", 30).put("event_power", 1).put("is_device_sync", 1).put("schedule_event_temperature", 24)
                .put("schedule_event_fan_speed", 1).put("schedule_event_ir_code", "").put("detailList", new JSONArray().put(detail));
        return new JSONObject().put("realmGroupID", GROUP_ID).put("group_id", 903).put("realmScheduleID", realmId)
                .put("schedule_id", realmId % 1000).put("schedule_device_id", 1).put("is_delete", 0).put("schedule_name", name)
                .put("schedule_enable", 1).put("status", 1).put("total_events", 1).put("schedule_mode", 1).put("schedule_week", 127)
                .put("schedule_type", type).put("schedule_detail", "").put("dates", new JSONArray())
                .put("events", new JSONArray().put(event));
    }

    /**
     * Another AC of the account, set up, as a single entry in the cloud's shape: the n-th (1, 2, ...), with ids and a
     * MAC of its own that no module answers.
     */
    public static JSONObject ac(int n, String name) throws Exception {
        long realmGroupId = GROUP_ID + 10 * n;
        JSONObject ac = new JSONObject().put("realmDeviceID", realmGroupId + 1).put("device_id", 902 + 10 * n).put("segment", 3)
                .put("latest", 1).put("connection_mode", 3).put("device_name", "AC " + n).put("device_mac_address", String.format("A0B1C2D3E5%02X", n))
                .put("product_id", Device.PRODUCT_ID).put("router_ssid", "HomeWiFi").put("router_mac_address", "")
                .put("appliance_name", name).put("appliance_icon_index", 0).put("appliance_latitude", 31.5204).put("appliance_longitude", 74.3587)
                .put("appliance_location", "Lahore").put("model_name", "SQXIC").put("qr_code", "SQXIC")
                .put("remote_source", 1).put("remote_id", "1");
        return new JSONObject().put("realmGroupID", realmGroupId).put("group_id", 903 + 10 * n).put("owner_id", USER_ID)
                .put("is_delete", 0).put("status", 1).put("group_name", name).put("is_group", 0)
                .put("mode", new JSONObject().put("mode_id", 903 + 10 * n).put("operation_mode", 2).put("mode_temprature", 24)
                        .put("fan_speed", 1).put("swing", 1).put("status", 0))
                .put("Radius", new JSONObject().put("radius", 100.0).put("status", 0))
                .put("location_settings", new JSONObject().put("status", 0).put("ir_code", ""))
                .put("devices", new JSONArray().put(ac)).put("favourite", new JSONArray()).put("shared_with_ids", new JSONArray());
    }
}
