/*
 * Part of the stand-in for the app's cloud server: how it merges what the app uploads (sync-data's groups,
 * sync-schedules' schedules, add-new-device's segments, share codes) into its store. Not part of the app.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

/** The cloud's merge rules. */
final class Sync {

    private Sync() {
    }

    /**
     * Upserts each uploaded group (by realmGroupID) with its devices (a device uploaded in another group moves there) and
     * favourites; is_delete 1 removes it.
     */
    static void mergeGroups(Cloud cloud, long userId, JSONArray uploaded) throws JSONException {
        Map<Long, JSONObject> mine = cloud.groups.get(userId);
        for (int i = 0; i < uploaded.length(); i++) {
            JSONObject sent = uploaded.getJSONObject(i);
            long realmGroupId = sent.getLong("realmGroupID");
            if (sent.optInt("is_delete") == 1) {
                mine.remove(realmGroupId);
                continue;
            }
            JSONObject group = group(cloud, userId, realmGroupId);
            JSONArray devices = sent.optJSONArray("devices");
            JSONArray favourites = sent.optJSONArray("favourite");
            for (Iterator<String> keys = sent.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!key.equals("devices") && !key.equals("favourite") && !key.equals("group_id") && !key.equals("mode")) {
                    group.put(key, sent.get(key));
                }
            }
            if (sent.optJSONObject("mode") != null) {
                setMode(group.getJSONObject("mode"), sent.getJSONObject("mode"));
            }
            for (int d = 0; devices != null && d < devices.length(); d++) {
                JSONObject device = devices.getJSONObject(d);
                if (device.optInt("is_delete") != 1) {
                    move(mine, group, device.getLong("realmDeviceID"));
                }
                JSONObject kept = device(cloud, group, device.getLong("realmDeviceID"));
                if (device.optInt("is_delete") == 1) {
                    remove(group.getJSONArray("devices"), "realmDeviceID", device.getLong("realmDeviceID"));
                    continue;
                }
                copy(device, kept, "device_id");
            }
            for (int f = 0; favourites != null && f < favourites.length(); f++) {
                JSONObject favourite = favourites.getJSONObject(f);
                remove(group.getJSONArray("favourite"), "realmFavID", favourite.getLong("realmFavID"));
                if (favourite.optInt("is_delete") != 1) {
                    JSONObject kept = new JSONObject().put("favourite_id", cloud.nextId());
                    copy(favourite, kept, "favourite_id");
                    group.getJSONArray("favourite").put(kept.put("group_id", group.get("group_id")));
                }
            }
        }
    }

    /**
     * Upserts each uploaded schedule (by realmScheduleID) and, inside it, its dates, events and their devices (by their
     * realm ids: the app uploads only the rows that changed), giving each new one a server id; is_delete 1 removes it.
     */
    static void mergeSchedules(Cloud cloud, long userId, JSONArray uploaded) throws JSONException {
        Map<Long, JSONObject> mine = cloud.schedules.get(userId);
        for (int i = 0; i < uploaded.length(); i++) {
            JSONObject sent = uploaded.getJSONObject(i);
            long id = sent.getLong("realmScheduleID");
            if (sent.optInt("is_delete") == 1) {
                mine.remove(id);
                continue;
            }
            JSONObject kept = mine.containsKey(id) ? mine.get(id)
                    : new JSONObject().put("schedule_id", cloud.nextId()).put("dates", new JSONArray()).put("events", new JSONArray());
            copy(sent, kept, "schedule_id", "dates", "events");
            JSONArray dates = sent.optJSONArray("dates");
            for (int d = 0; dates != null && d < dates.length(); d++) {
                mergeRow(cloud, kept.getJSONArray("dates"), dates.getJSONObject(d), "realmScheduleDateId", "schedule_date_id");
            }
            JSONArray events = sent.optJSONArray("events");
            for (int e = 0; events != null && e < events.length(); e++) {
                JSONObject event = mergeRow(cloud, kept.getJSONArray("events"), events.getJSONObject(e), "realmEventID", "schedule_event_id");
                JSONArray details = events.getJSONObject(e).optJSONArray("detailList");
                if (event != null && !event.has("detailList")) {
                    event.put("detailList", new JSONArray());
                }
                for (int k = 0; event != null && details != null && k < details.length(); k++) {
                    JSONObject detail = mergeRow(cloud, event.getJSONArray("detailList"), details.getJSONObject(k), "realmEventDetailID", "event_detail_id");
                    if (detail != null) {
                        detail.put("event_id", event.get("schedule_event_id"));
                    }
                }
            }
            kept.put("timestamp", System.currentTimeMillis() / 1000);
            mine.put(id, kept);
        }
    }

    /** Upserts one uploaded row of a list by its realm id, keeping its server id (a new one for a new row); is_delete 1 removes it. */
    private static JSONObject mergeRow(Cloud cloud, JSONArray list, JSONObject sent, String realmKey, String serverKey) throws JSONException {
        long realmId = sent.getLong(realmKey);
        JSONObject kept = null;
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getLong(realmKey) == realmId) {
                kept = list.getJSONObject(i);
            }
        }
        if (sent.optInt("is_delete") == 1) {
            remove(list, realmKey, realmId);
            return null;
        }
        if (kept == null) {
            kept = new JSONObject().put(serverKey, cloud.nextId());
            list.put(kept);
        }
        copy(sent, kept, serverKey, "detailList");
        return kept;
    }

    /** add-new-device: segment 1 creates the group and device, 2 adds the appliance and model, 3 its location. */
    static JSONObject addDevice(Cloud cloud, long userId, Map<String, String> p) throws JSONException {
        JSONObject group = group(cloud, userId, Long.parseLong(p.get("realmGroupID")));
        JSONObject device = device(cloud, group, Long.parseLong(p.get("realmDeviceID")));
        int segment = Integer.parseInt(p.get("segment"));
        for (Map.Entry<String, String> param : p.entrySet()) {
            String key = param.getKey().replace('-', '_');
            if (!key.equals("token") && !key.equals("segment") && !key.equals("realmGroupID") && !key.equals("device_id")
                    && !key.equals("group_id") && !key.equals("update") && !key.equals("group_icon_index")) {
                device.put(key, param.getValue());
            }
        }
        if (p.containsKey("group_icon_index")) {
            group.put("group_icon_index", Integer.parseInt(p.get("group_icon_index")));
        }
        if (segment == 1) {
            group.put("group_name", p.get("device-name"));
            device.put("connection_mode", Integer.parseInt(p.get("connection_mode")));
        } else if (segment == 2) {
            group.put("group_name", p.get("appliance-name"));
        }
        device.put("segment", Math.max(segment, device.optInt("segment")));
        JSONObject answer = new JSONObject(group.toString());
        answer.getJSONObject("mode").put("realmModeID", group.getLong("realmGroupID"));
        answer.put("devices", device);
        return answer;
    }

    /** Redeems a share code: the owner's group joins this user's groups. */
    static JSONObject share(Cloud cloud, long userId, String code) throws JSONException {
        long[] share = cloud.shareCodes.get(code);
        if (share == null) {
            return Cloud.error("This share code is invalid.");
        }
        if (share[0] == userId) {
            return Cloud.error("You cannot share a device with yourself.");
        }
        JSONObject group = cloud.groups.get(share[0]).get(share[1]);
        if (group == null) {
            return Cloud.error("This device is no longer shared.");
        }
        cloud.groups.get(userId).put(share[1], group);
        group.getJSONArray("shared_with_ids").put(userId);
        return Cloud.success(new JSONObject().put("message", "The device was shared with you."));
    }

    /** A copy of the group as this user sees it: shared_from when another user owns it, shared_with when it is theirs. */
    static JSONObject withShares(Cloud cloud, long userId, JSONObject group) throws JSONException {
        JSONObject shown = new JSONObject(group.toString());
        JSONArray with = group.getJSONArray("shared_with_ids");
        if (group.getLong("owner_id") != userId) {
            shown.put("shared_from", person(cloud.userById(group.getLong("owner_id")), group).put("permission_id", 3));
        } else {
            JSONArray people = new JSONArray();
            for (int i = 0; i < with.length(); i++) {
                people.put(person(cloud.userById(with.getLong(i)), group).put("permission_id", 3)
                        .put("radius_status", group.getJSONObject("Radius").optInt("status")));
            }
            shown.put("shared_with", people);
        }
        return shown;
    }

    /** Copies the M2 mode keys that are present from the given values. */
    static void setMode(JSONObject mode, Object values) throws JSONException {
        String[] keys = {"operation_mode", "mode_temprature", "fan_speed", "swing", "status", "turbo", "vertical_swing",
                "horizontal_swing", "display_option", "auto_clean", "natural_swing_option", "ir_code", "created_at", "updated_at"};
        for (String key : keys) {
            Object value = values instanceof JSONObject ? ((JSONObject) values).opt(key) : ((Map<?, ?>) values).get(key);
            if (value != null) {
                mode.put(key, key.equals("ir_code") || key.endsWith("_at") ? value : Integer.parseInt(String.valueOf(value)));
            }
        }
    }

    private static JSONObject person(JSONObject user, JSONObject group) throws JSONException {
        return new JSONObject().put("id", user.getLong("id")).put("name", user.optString("name")).put("email", user.optString("email"))
                .put("profile_image", user.optString("profile_image")).put("user_latitude", user.optString("location_latitude"))
                .put("user_longitude", user.optString("location_longitude")).put("radius", group.getJSONObject("Radius").optDouble("radius"));
    }

    private static JSONObject group(Cloud cloud, long userId, long realmGroupId) throws JSONException {
        Map<Long, JSONObject> mine = cloud.groups.get(userId);
        JSONObject group = mine.get(realmGroupId);
        if (group == null) {
            long id = cloud.nextId();
            group = new JSONObject().put("realmGroupID", realmGroupId).put("group_id", id).put("owner_id", userId)
                    .put("is_delete", 0).put("status", 1).put("group_name", "").put("is_group", 0)
                    .put("mode", new JSONObject().put("mode_id", id).put("operation_mode", 2).put("mode_temprature", 24)
                            .put("fan_speed", 1).put("swing", 0).put("status", 0))
                    .put("Radius", new JSONObject().put("radius", 100.0).put("status", 0))
                    .put("location_settings", new JSONObject().put("status", 0).put("ir_code", ""))
                    .put("devices", new JSONArray()).put("favourite", new JSONArray()).put("shared_with_ids", new JSONArray());
            mine.put(realmGroupId, group);
        }
        return group;
    }

    private static JSONObject device(Cloud cloud, JSONObject group, long realmDeviceId) throws JSONException {
        JSONArray devices = group.getJSONArray("devices");
        for (int i = 0; i < devices.length(); i++) {
            if (devices.getJSONObject(i).getLong("realmDeviceID") == realmDeviceId) {
                return devices.getJSONObject(i);
            }
        }
        JSONObject device = new JSONObject().put("realmDeviceID", realmDeviceId).put("device_id", cloud.nextId()).put("segment", 0);
        devices.put(device);
        return device;
    }

    /** A device is in one group: one that another group of the user holds moves, with its server id, to this group. */
    private static void move(Map<Long, JSONObject> mine, JSONObject group, long realmDeviceId) throws JSONException {
        for (JSONObject other : mine.values()) {
            JSONArray devices = other.getJSONArray("devices");
            for (int i = 0; other != group && i < devices.length(); i++) {
                if (devices.getJSONObject(i).getLong("realmDeviceID") == realmDeviceId) {
                    group.getJSONArray("devices").put(devices.remove(i));
                    return;
                }
            }
        }
    }

    private static void copy(JSONObject from, JSONObject to, String... keep) throws JSONException {
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!Arrays.asList(keep).contains(key)) {
                to.put(key, from.get(key));
            }
        }
    }

    private static void remove(JSONArray list, String key, long id) throws JSONException {
        for (int i = list.length() - 1; i >= 0; i--) {
            if (list.getJSONObject(i).optLong(key) == id) {
                list.remove(i);
            }
        }
    }
}
