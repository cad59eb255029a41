/*
 * Stand-in for the app's cloud server (a server that commands the AC units, which can't be had here). It keeps, in
 * memory, the accounts, tokens, groups, devices, modes, favourites, schedules and shares that the app posts, and
 * answers the REST endpoints in the shape the app's parsers read (always HTTP 200, "success" or "error.message"),
 * the connectivity probe (204, empty), and the location upload. Listens on 127.0.0.1:80; the app's host names reach
 * it through stubs/host/hosts. Not part of the app.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.BindException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/** The cloud: REST on port 80 of this machine. */
public class Cloud {

    private static Cloud running;

    /** Accounts by e-mail: id, name, email, password, profile_image, location_latitude, location_longitude. */
    public final Map<String, JSONObject> users = new LinkedHashMap<>();
    /** Signed-in tokens and their user id. */
    public final Map<String, Long> tokens = new LinkedHashMap<>();
    /** Each user's groups, by the app's realmGroupID, in the shape of sync-data's groups. */
    public final Map<Long, Map<Long, JSONObject>> groups = new LinkedHashMap<>();
    /** Each user's schedules, by realmScheduleID, in the shape of sync-schedules' schedulesList. */
    public final Map<Long, Map<Long, JSONObject>> schedules = new LinkedHashMap<>();
    /** Password reset codes by e-mail, as the e-mail would carry them. */
    public final Map<String, String> resetCodes = new LinkedHashMap<>();
    /** Share codes: the owner's id and the shared group's realmGroupID. */
    public final Map<String, long[]> shareCodes = new LinkedHashMap<>();
    /** Uploaded images by path. */
    public final Map<String, byte[]> images = new LinkedHashMap<>();
    /** Last location each user uploaded. */
    public final Map<Long, String> locations = new LinkedHashMap<>();
    /** The server's other brands' models, by model id, as get-models lists them. */
    public final Map<Integer, String> models = new LinkedHashMap<>();
    /** The calls received, in order, by their path after services/ (e.g. "users/login"). */
    public final List<String> calls = new CopyOnWriteArrayList<>();

    private final String csrf = UUID.randomUUID().toString();
    private long nextId = 1;
    private Http http;

    /** Starts the cloud (REST and its WebSocket), and the maps service, once for this test run and returns it. */
    public static synchronized Cloud start() throws IOException {
        if (running == null) {
            Cloud cloud = new Cloud();
            try {
                cloud.http = new Http(80, cloud::handle);
            } catch (BindException e) {
                throw new IOException("port 80 of this machine is taken", e);
            }
            CloudSocket.open();
            Maps.start();
            running = cloud;
        }
        return running;
    }

    /** Forgets every account and everything posted. */
    public synchronized void clear() {
        users.clear();
        tokens.clear();
        groups.clear();
        schedules.clear();
        resetCodes.clear();
        shareCodes.clear();
        images.clear();
        locations.clear();
        models.clear();
        calls.clear();
        CloudSocket.received.clear();
        Weather.asked.clear();
    }

    /** An account that signed up earlier, as the server's records keep it; returns it. */
    public synchronized JSONObject addUser(String email, String name, String password) throws JSONException {
        return newUser(email.toLowerCase(), name, password, new LinkedHashMap<String, String>(), new Http.Request());
    }

    /** Groups that the user's other phone uploaded earlier, in sync-data's upload format. */
    public synchronized void upload(long userId, JSONArray uploaded) throws JSONException {
        Sync.mergeGroups(this, userId, uploaded);
    }

    private synchronized Http.Response handle(Http.Request request) throws Exception {
        String path = request.path;
        if (path.equals("/generate_204")) {
            return new Http.Response(204, "text/plain", new byte[0]);
        }
        if (request.method.equals("GET") && images.containsKey(path)) {
            return new Http.Response(200, "image/png", images.get(path));
        }
        if (path.startsWith("/data/2.5/weather")) {
            return Weather.answer(request);
        }
        if (!path.startsWith("/api/services/")) {
            return new Http.Response(404, "text/plain", new byte[0]);
        }
        String call = path.substring("/api/services/".length());
        calls.add(call);
        JSONObject answer;
        if (call.equals("system/get-basic-value-on-startup")) {
            answer = success(new JSONObject().put("X-CSRF-TOKEN", csrf));
        } else if (call.equals("devices/get-models")) {
            JSONArray list = new JSONArray();
            for (Map.Entry<Integer, String> model : models.entrySet()) {
                list.put(new JSONObject().put("model_id", model.getKey()).put("model_name", model.getValue()));
            }
            answer = success(new JSONObject().put("models", list));
        } else if (call.startsWith("users/") && !call.equals("users/update-user-basic-profile") && !call.equals("users/create-link")) {
            answer = account(call.substring(6), request);
        } else {
            Long user = tokens.get(request.params.get("token"));
            answer = user == null ? error("Unauthenticated.") : signedIn(call, user, request.params, request);
        }
        return new Http.Response(200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JSONObject account(String call, Http.Request request) throws JSONException {
        Map<String, String> p = request.params;
        if (!csrf.equals(request.headers.containsKey("X-csrf-token") ? request.headers.get("X-csrf-token").get(0) : null)) {
            return error("CSRF token mismatch.");
        }
        String email = p.containsKey("email") ? p.get("email").trim().toLowerCase() : "";
        JSONObject user = users.get(email);
        switch (call) {
            case "login":
                if (user == null || !user.getString("password").equals(p.get("password"))) {
                    return error("These credentials do not match our records.");
                }
                user.put("device_token", p.get("device-token"));
                return signIn(user, false);
            case "register":
                if (user != null) {
                    return error("The email has already been taken.");
                }
                if (!String.valueOf(p.get("password")).equals(p.get("confirm-password"))) {
                    return error("The password confirmation does not match.");
                }
                return signIn(newUser(email, p.get("name"), p.get("password"), p, request), true);
            case "login-with-facebook":
                boolean created = user == null;
                if (created) {
                    user = newUser(email, p.get("name"), null, p, request);
                }
                user.put("facebook_reference", p.get("facebook-reference")).put("device_token", p.get("device-token"));
                return signIn(user, created);
            case "forget-password":
                if (user == null) {
                    return error("We can't find a user with that e-mail address.");
                }
                resetCodes.put(email, String.valueOf(100000 + nextId++ * 7919 % 900000));
                return success(new JSONObject().put("message", "A reset code was sent to " + email + "."));
            case "reset-password":
                if (user == null || !String.valueOf(resetCodes.get(email)).equals(p.get("code"))) {
                    return error("This password reset code is invalid.");
                }
                if (!String.valueOf(p.get("password")).equals(p.get("confirm-password"))) {
                    return error("The password confirmation does not match.");
                }
                user.put("password", p.get("password"));
                resetCodes.remove(email);
                return success(new JSONObject().put("message", "Your password has been reset."));
            default:
                return error("Unknown call " + call);
        }
    }

    private JSONObject newUser(String email, String name, String password, Map<String, String> p, Http.Request request) throws JSONException {
        JSONObject user = new JSONObject().put("id", nextId++).put("role_key", 2).put("email", email)
                .put("name", name).put("password", password == null ? UUID.randomUUID().toString() : password)
                .put("location_latitude", p.containsKey("latitude") ? p.get("latitude") : "0")
                .put("location_longitude", p.containsKey("longitude") ? p.get("longitude") : "0")
                .put("device_token", p.get("device-token")).put("status", 1).put("profile_image", "");
        image(user, request);
        users.put(email, user);
        groups.put(user.getLong("id"), new LinkedHashMap<Long, JSONObject>());
        schedules.put(user.getLong("id"), new LinkedHashMap<Long, JSONObject>());
        return user;
    }

    private void image(JSONObject user, Http.Request request) throws JSONException {
        byte[] image = request.files.get("profile-image");
        if (image != null && image.length > 0) {
            String path = "/images/profile" + user.getLong("id") + "-" + nextId++ + ".png";
            images.put(path, image);
            user.put("profile_image", path.substring(1));
        }
    }

    private JSONObject signIn(JSONObject user, boolean created) throws JSONException {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.getLong("id"));
        JSONObject shown = new JSONObject(user.toString());
        shown.remove("password");
        return success(new JSONObject().put("token", token).put("device_token_id", 1)
                .put("account-created", created ? "1" : "0").put("user", shown));
    }

    private JSONObject signedIn(String call, long userId, Map<String, String> p, Http.Request request) throws JSONException {
        Map<Long, JSONObject> mine = groups.get(userId);
        JSONObject user = userById(userId);
        switch (call) {
            case "users/update-user-basic-profile":
                user.put("name", p.get("name"));
                image(user, request);
                JSONObject shown = new JSONObject(user.toString());
                shown.remove("password");
                return success(new JSONObject().put("user", shown));
            case "sync/sync-data":
                Sync.mergeGroups(this, userId, new JSONArray(p.get("groups")));
                return allGroups(userId);
            case "sync/sync-schedules":
                Sync.mergeSchedules(this, userId, new JSONArray(p.get("schedules")));
                return success(new JSONObject().put("timestamp", System.currentTimeMillis() / 1000)
                        .put("schedulesList", new JSONArray(schedules.get(userId).values())));
            case "devices/get-my-groups":
                return allGroups(userId);
            case "devices/add-new-device":
                return success(new JSONObject().put("groups", Sync.addDevice(this, userId, p)));
            case "devices/get-modes": {
                JSONObject group = byServerId(mine, p.get("group_id"));
                if (group == null) {
                    return error("Group not found.");
                }
                return success(new JSONObject().put("mode", group.getJSONObject("mode")).put("favouriteList", group.getJSONArray("favourite")));
            }
            case "devices/set-modes": {
                JSONObject group = byServerId(mine, p.get("group_id"));
                if (group == null) {
                    return error("Group not found.");
                }
                Sync.setMode(group.getJSONObject("mode"), p);
                return success(new JSONObject().put("mode", group.getJSONObject("mode")));
            }
            case "devices/add-favourite-settings": {
                JSONObject group = byServerId(mine, p.get("group_id"));
                if (group == null) {
                    return error("Group not found.");
                }
                JSONObject favourite = new JSONObject().put("favourite_id", nextId++).put("realmFavID", Long.parseLong(p.get("realmFavID")))
                        .put("group_id", group.get("group_id")).put("realmGroupID", group.get("realmGroupID"));
                Sync.setMode(favourite, p);
                group.getJSONArray("favourite").put(favourite);
                return success(new JSONObject().put("favouriteList", group.getJSONArray("favourite")));
            }
            case "groups/delete-favourite":
                for (JSONObject group : mine.values()) {
                    JSONArray favourites = group.getJSONArray("favourite");
                    for (int i = 0; i < favourites.length(); i++) {
                        if (String.valueOf(favourites.getJSONObject(i).get("favourite_id")).equals(p.get("favourite_id"))) {
                            favourites.remove(i);
                            return success(new JSONObject().put("favouriteList", favourites));
                        }
                    }
                }
                return error("Favourite not found.");
            case "groups/delete-group": {
                JSONObject group = byServerId(mine, p.get("group_id[0]"));
                if (group != null) {
                    group.put("is_delete", 1);
                }
                return allGroups(userId);
            }
            case "groups/locked-status": {
                JSONObject group = byServerId(mine, p.get("group_id"));
                if (group == null) {
                    return error("Group not found.");
                }
                group.put("locked_" + p.get("device_id"), Integer.parseInt(p.get("status")));
                return success(new JSONObject());
            }
            case "devices/set-radius": {
                JSONObject group = byServerId(mine, p.get("group_id"));
                if (group == null) {
                    return error("Group not found.");
                }
                group.put("Radius", new JSONObject().put("radius", Double.parseDouble(p.get("radius"))).put("status", Integer.parseInt(p.get("status"))));
                return success(new JSONObject().put("Radius", group.get("Radius")));
            }
            case "groups/location-base-control": {
                JSONObject group = byServerId(mine, p.get("group_id"));
                if (group == null) {
                    return error("Group not found.");
                }
                JSONObject settings = group.getJSONObject("location_settings").put("status", Integer.parseInt(p.get("location_base_status")));
                for (String key : new String[]{"operation_mode", "mode_temprature", "fan_speed", "swing"}) {
                    settings.put(key, Integer.parseInt(p.get(key)));
                }
                return success(new JSONObject().put("location_settings", group.get("location_settings")));
            }
            case "devices/get-usage":
                return byServerId(mine, p.get("device_id")) == null && !mine.containsKey(parseLong(p.get("device_id")))
                        ? error("Device not found.") : success(new JSONObject());
            case "devices/set-location":
                locations.put(userId, p.get("latitude") + "," + p.get("longitude"));
                user.put("location_latitude", p.get("latitude")).put("location_longitude", p.get("longitude"));
                return success(new JSONObject());
            case "users/create-link": {
                JSONObject group = byServerId(mine, p.get("group_id"));
                if (group == null) {
                    return error("Group not found.");
                }
                String code = UUID.randomUUID().toString().substring(0, 8);
                shareCodes.put(code, new long[]{userId, group.getLong("realmGroupID")});
                return success(new JSONObject().put("link", "http://server.aircon.example/share?code=" + code));
            }
            case "devices/share-device":
                return Sync.share(this, userId, p.get("code").replaceFirst(".*[?&]code=", ""));
            default:
                return error("Unknown call " + call);
        }
    }

    private JSONObject allGroups(long userId) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject group : groups.get(userId).values()) {
            list.put(Sync.withShares(this, userId, group));
        }
        return success(new JSONObject().put("timestamp", System.currentTimeMillis() / 1000).put("groups", list));
    }

    /** The user with that id. */
    JSONObject userById(long id) throws JSONException {
        for (JSONObject user : users.values()) {
            if (user.getLong("id") == id) {
                return user;
            }
        }
        return null;
    }

    /** Hands out the next server id. */
    long nextId() {
        return nextId++;
    }

    private static JSONObject byServerId(Map<Long, JSONObject> mine, String id) {
        for (JSONObject group : mine.values()) {
            if (String.valueOf(group.opt("group_id")).equals(id)) {
                return group;
            }
        }
        return null;
    }

    private static long parseLong(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static JSONObject success(JSONObject body) throws JSONException {
        return new JSONObject().put("success", body);
    }

    static JSONObject error(String message) throws JSONException {
        return new JSONObject().put("error", new JSONObject().put("message", message));
    }
}
