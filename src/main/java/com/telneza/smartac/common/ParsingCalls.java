/*
 * Turns JSON replies from the app's server calls into app state. Tokens go into the shared app
 * manager and the preferences, while appliance groups, devices, mode settings, shares, favourites,
 * location settings, schedules and events are written into the default Realm database. Each parser
 * builds a JSONObject from the reply, treats an "error" key as failure (most of them show an
 * "Oops!" dialog) and a "success" key as the payload, and returns true only when the success
 * branch is reached. The three Realm parsers look up each record by user ID plus its local realm
 * IDs, edit the managed row if one is found or fill a new unmanaged one, and then pass it to
 * copyToRealmOrUpdate. They also record the reply's timestamp in TableTimeStampStruct for the
 * tables they refreshed.
 */
package com.telneza.smartac.common;

import android.app.Activity;

import com.curiologix.pelirlib.IRManager;
import com.google.gson.Gson;
import com.telneza.smartac.activities.LoginActivity;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.model.ApplianceEventInfoStruct;
import com.telneza.smartac.model.ApplianceEventsDevicesDetailStruct;
import com.telneza.smartac.model.ApplianceFavInfoStruct;
import com.telneza.smartac.model.ApplianceGroupInfoStruct;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;
import com.telneza.smartac.model.ApplianceLocationSettingInfoStruct;
import com.telneza.smartac.model.ApplianceScheduleDaysInfoStruct;
import com.telneza.smartac.model.ApplianceScheduledInfoStruct;
import com.telneza.smartac.model.ApplianceSettingsInfoStruct;
import com.telneza.smartac.model.ApplianceShareToInfoStruct;
import com.telneza.smartac.model.TableTimeStampStruct;
import com.telneza.smartac.model.UserInfoStruct;
import com.telneza.smartac.realm.common.RealmQueries;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Date;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state of its own besides the application. Each call works only on its arguments, the
 * shared app manager, the preferences and the default Realm.
 */
public class ParsingCalls {
    /**
     * Gives access to app.methods for dialogs and to app.appManager for the tokens, profile, flags
     * and sync data that the parsers read or write.
     */
    MyApplication app;
    /**
     * The application passed in must already have its methods and appManager members ready,
     * because the parsers dereference them without checks.
     */
    public ParsingCalls(MyApplication application) {
        this.app = application;
    }

    /**
     * Reads the startup reply. An "error" object shows its message in a dialog and yields false. A
     * "success" object yields true after its "X-CSRF-TOKEN" string is stored on the app manager. A
     * reply with neither key shows "Value not found". Malformed JSON, or a missing "message" or
     * token field, raises JSONException, which is only printed, so the caller gets false with no
     * dialog.
     */
    public boolean parseBasicStartupCallResponse(Activity activity, String responseStr) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(responseStr);
            if (jsonObject.has("error")) {
                JSONObject jsonError = jsonObject.getJSONObject("error");
                String errorMessage = jsonError.getString("message");
                app.methods.showDialog(activity, "Oops!", errorMessage, false);
            } else {
                if (jsonObject.has("success")) {
                    JSONObject successObject = jsonObject.getJSONObject("success");
                    app.appManager.X_CSRF_TOKEN = successObject.getString("X-CSRF-TOKEN");
                    // The wall-clock time at which this reply was parsed, in milliseconds, goes to
                    // the "lastTokenTime" preference. This is written only after the token itself
                    // was read, so a reply without a token leaves the previous time in place.
                    long lastTokenTime = new Date().getTime();
                    PrefManager.setMyLongPref(activity, "lastTokenTime", lastTokenTime);
                    return true;
                } else {
                    app.methods.showDialog(activity, "Oops!", "Value not found", false);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads the token-refresh reply. On success, the new token is set on the app manager and
     * copied with the current time into oAuthTokenData. Gson then serializes that object into the
     * "OAuthTokenData" preference, and true is returned. On an error, a dialog tied to
     * LoginActivity is shown. A reply with neither key, or bad JSON, returns false without any
     * dialog.
     */
    public boolean parseRefreshTokenCallResponse(Activity activity, String responseStr) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(responseStr);
            if (jsonObject.has("error")) {
                // The fallback text covers three cases. In the first, "error" is not an object,
                // for example a plain string, and optJSONObject gives null. In the second, the
                // object has no "message", and optString then gives an empty string. In the third,
                // the message itself is empty.
                JSONObject jsonError = jsonObject.optJSONObject("error");
                String errorMessage = "Session Expire. Please login again";
                if (jsonError != null) {
                    errorMessage = jsonError.optString("message");
                    if(errorMessage == null || errorMessage.equals("")){
                        errorMessage = "Session Expire. Please login again";
                    }
                }
                // This overload of showDialog is given LoginActivity, an "OK" label and the app
                // manager's START_ACTIVITY_WITH_CLEAR_BACK_STACK flag, unlike the plain error
                // dialogs elsewhere in this class.
                app.methods.showDialog(activity, LoginActivity.class, "Oops!", errorMessage, "OK", app.appManager.START_ACTIVITY_WITH_CLEAR_BACK_STACK);
            } else {
                if (jsonObject.has("success")) {
                    JSONObject successObject = jsonObject.getJSONObject("success");
                    app.appManager.token = successObject.getString("token");
                    long lastTokenTime = new Date().getTime();
                    // The time and token are put into oAuthTokenData before serialization, so the
                    // stored JSON holds the new token and its time together. Serializing first
                    // would persist the previous values.
                    app.appManager.oAuthTokenData.setDate(lastTokenTime);
                    app.appManager.oAuthTokenData.setToken(app.appManager.token);
                    String jsonStr = new Gson().toJson(app.appManager.oAuthTokenData);
                    PrefManager.setMyStringPref(activity, "OAuthTokenData", jsonStr);
                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Generic check for calls whose payload is not needed. It returns true only when the reply
     * parses, has no "error" key and has a "success" key. An error reply, a reply with neither
     * key, or malformed JSON all give false. Nothing is shown to the user here.
     */
    public boolean parseCommonCallResponse(Activity activity, String responseStr) {
        String errorMessage = "";
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(responseStr);
            // Because "error" is checked first, a reply that carries both "error" and "success"
            // counts as a failure.
            if (jsonObject.has("error")) {
                JSONObject jsonError = jsonObject.getJSONObject("error");
                errorMessage = jsonError.getString("message");
            } else {
                if (jsonObject.has("success")) {
                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Full sync of every appliance group of one user. When isNeedToDeleteUserData is set, the
     * local database is first wiped in its own transaction, keeping only the user's profile. One
     * transaction then removes rows flagged as deleted locally, refreshes the table timestamps and
     * walks the "groups" array. Groups the server marks deleted are removed, and the rest are
     * upserted with their mode settings, location settings, shares, devices and favourites, while
     * app.cloudConnectionStatusHashMap is rebuilt. Returns true only after that transaction
     * commits.
     */
    public boolean parseGetAllApplianceCallResponse(Activity activity, String responseStr, long userID, boolean isNeedToDeleteUserData) {
        JSONObject jsonObject;
        Realm realm = null;
        try {
            jsonObject = new JSONObject(responseStr);
            if (jsonObject.has("error")) {
                // optString renders the "error" value as text whatever its type, so both a plain
                // string and an object reach the dialog; an object shows as its JSON text.
                String sErrorMessage = jsonObject.optString("error");
                if (sErrorMessage == null) {
                    JSONObject jsonError = jsonObject.optJSONObject("error");
                    sErrorMessage = jsonError.optString("message");
                }
                if (sErrorMessage != null) {
                    app.methods.showDialog(activity, "Oops!", sErrorMessage, false);
                }
                return false;
            } else {
                if (jsonObject.has("success")) {
                    // The Realm instance is opened only on the success path. On the error path,
                    // the finally block therefore sees null and has nothing to cancel or close.
                    realm = Realm.getDefaultInstance();

                    // This is built before the optional wipe below, so if createScheduleSyncJSON
                    // reads local records, it still sees them as they were. The result is kept as
                    // a string on the app manager.
                    app.appManager.scheduleSyncJson = app.methods.createScheduleSyncJSON(userID, isNeedToDeleteUserData).toString();

                    // The wipe commits in its own executeTransaction before the main transaction
                    // begins. It therefore stays in effect even when parsing later fails and the
                    // main transaction is rolled back.
                    if (isNeedToDeleteUserData) {
                        // Wipe local data but keep the current user's profile
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // The profile is first fetched as a managed row, and copyFromRealm
                                // then makes a detached copy of it. That copy survives deleteAll,
                                // which removes the managed row, and is written back afterwards.
                                app.appManager.profileInfoStruct = realm.where(UserInfoStruct.class).equalTo("realmUserID", userID).findFirst();
                                UserInfoStruct prevUserDetailStruct = realm.copyFromRealm(app.appManager.profileInfoStruct);
                                realm.deleteAll();
                                new RealmQueries().deleteRealm(realm);
                                // The shared profile reference is pointed at the detached copy,
                                // because the managed row it held was deleted above. After
                                // copyToRealmOrUpdate, the copy itself remains unmanaged while the
                                // database again holds the profile.
                                app.appManager.profileInfoStruct = prevUserDetailStruct;
                                realm.copyToRealmOrUpdate(prevUserDetailStruct);
                            }
                        });
                    }

                    // From here until commitTransaction, every write shares one transaction. Other
                    // Realm instances see none of it until the commit, and the finally block
                    // cancels it if control leaves early.
                    realm.beginTransaction();
                    JSONObject successObject = jsonObject.optJSONObject("success");
                    // When "groups" is missing, groupJsonArray is null and no group is processed.
                    // The timestamps are still refreshed and the connection map is still replaced.
                    JSONArray groupJsonArray = successObject.optJSONArray("groups");


                    // Before server data is applied, rows this user flagged locally as deleted
                    // (isDeleted 1) are removed for groups, appliances and favourites. Each list
                    // is walked from its last index down to 0, so removing an element never shifts
                    // one not yet visited. With 3 results, for example, indices 2, 1 and 0 are
                    // removed in turn.
                    RealmResults<ApplianceGroupInfoStruct> applianceGroupSyncInfoStructs = realm.where(ApplianceGroupInfoStruct.class)
                            .equalTo("realmUserID", userID).equalTo("isDeleted", 1)
                            .findAllSorted("groupName", Sort.ASCENDING);
                    for (int i = applianceGroupSyncInfoStructs.size() - 1; i >= 0; i--) {
                        ApplianceGroupInfoStruct groupInfoStruct = applianceGroupSyncInfoStructs.get(i);
                        groupInfoStruct.deleteFromRealm();
                    }

                    RealmResults<ApplianceInfoDetailStruct> applianceSyncInfoStructs = realm.where(ApplianceInfoDetailStruct.class)
                            .equalTo("realmUserID", userID).equalTo("isDeleted", 1).findAll();
                    for (int i = applianceSyncInfoStructs.size() - 1; i >= 0; i--) {
                        ApplianceInfoDetailStruct applianceSyncInfoStruct = applianceSyncInfoStructs.get(i);
                        applianceSyncInfoStruct.deleteFromRealm();
                    }

                    RealmResults<ApplianceFavInfoStruct> applianceFavSyncInfoStructs = realm.where(ApplianceFavInfoStruct.class)
                            .equalTo("realmUserID", userID).equalTo("isDeleted", 1).findAll();
                    for (int i = applianceFavSyncInfoStructs.size() - 1; i >= 0; i--) {
                        ApplianceFavInfoStruct applianceFavSyncInfoStruct = applianceFavSyncInfoStructs.get(i);
                        applianceFavSyncInfoStruct.deleteFromRealm();
                    }

                    // There is one TableTimeStampStruct row per user. The existing row is reused,
                    // or a new unmanaged row is created and saved by copyToRealmOrUpdate below.
                    TableTimeStampStruct tableTimeStampStruct = realm.where(TableTimeStampStruct.class).equalTo("realmUserID", userID).findFirst();
                    if(tableTimeStampStruct == null){
                        tableTimeStampStruct = new TableTimeStampStruct();
                    }

                    // The single server "timestamp" is copied into the device, favourite, group
                    // and share stamps alike. optLong yields 0 when the key is absent, so all four
                    // would then be 0. Schedule and event stamps are left to
                    // parseGetAllScheduleCallResponse.
                    long timeStamp = successObject.optLong("timestamp");
                    tableTimeStampStruct.setRealmUserID(userID);
                    tableTimeStampStruct.setDevicesTimeStamp(timeStamp);
                    tableTimeStampStruct.setFavTimeStamp(timeStamp);
                    tableTimeStampStruct.setGroupTimeStamp(timeStamp);
                    tableTimeStampStruct.setShareTimeStamp(timeStamp);

                    realm.copyToRealmOrUpdate(tableTimeStampStruct);

                    long iServerGroupID;
                    long iRealmGroupID;

                    // The connection map is replaced on each sync that reaches this point, then
                    // filled from the "total_connected" list of each live group. A device appears
                    // only with the value true. A device missing from every list has no entry at
                    // all, rather than an entry of false.
                    app.cloudConnectionStatusHashMap = new LinkedHashMap<>();
                    if (groupJsonArray != null && groupJsonArray.length() > 0) {
                        for (int i = 0; i < groupJsonArray.length(); i++) {
                            ApplianceGroupInfoStruct applianceStruct = new ApplianceGroupInfoStruct();
                            JSONObject detailJson = groupJsonArray.optJSONObject(i);
                            // is_delete, realmGroupID and group_id each default to 0 when absent,
                            // so a group entry without "is_delete" is treated as live.
                            int isDeleted = detailJson.optInt("is_delete");
                            iRealmGroupID = detailJson.optLong("realmGroupID");
                            iServerGroupID = detailJson.optLong("group_id");

                            if (isDeleted == 1) { // Entry need to delete from device, just remove that entry
                                // The delete matches on user and local group ID only, and nothing
                                // happens if no such row exists. When the row exists, the group
                                // and every appliance row of that group are removed. Mode
                                // settings, location settings, shares and favourites for that
                                // group are not touched here.
                                ApplianceGroupInfoStruct groupInfoStruct = realm.where(ApplianceGroupInfoStruct.class).equalTo("realmUserID", userID)
                                        .equalTo("realmGroupID", iRealmGroupID).findFirst();
                                if (groupInfoStruct != null) {
                                    groupInfoStruct.deleteFromRealm();
                                    RealmResults<ApplianceInfoDetailStruct> applianceInfoDetailStructs = realm.where(ApplianceInfoDetailStruct.class).equalTo("realmUserID", userID).equalTo("realmGroupID", iRealmGroupID).findAll();

                                    if (applianceInfoDetailStructs != null && applianceInfoDetailStructs.size() > 0) {
                                        applianceInfoDetailStructs.deleteAllFromRealm();
                                    }
                                }
                            } else {
                                // Connection status comes from live groups only, so the devices of
                                // a deleted group never enter the map. A repeated MAC address
                                // simply stays true.
                                JSONArray currentConnectedJsonArray = detailJson.optJSONArray("total_connected");

                                if (currentConnectedJsonArray != null) {
                                    for (int k = 0; k < currentConnectedJsonArray.length(); k++) {
                                        JSONObject macObject = currentConnectedJsonArray.optJSONObject(k);
                                        String deviceMacAddress = macObject.optString("device_mac_address");
                                        long realmDeviceID = macObject.optLong("realmDeviceID");
                                        app.cloudConnectionStatusHashMap.put(deviceMacAddress, true);
                                    }
                                }

                                // This is the upsert pattern used throughout: the same query is
                                // run once to test and once to fetch. If a row is found,
                                // applianceStruct becomes the managed row, and the setters below
                                // write straight into the database inside this transaction.
                                // Otherwise it stays the new unmanaged object, tagged with the
                                // local group ID, and is written only by copyToRealmOrUpdate at
                                // the end of this group.
                                if (realm.where(ApplianceGroupInfoStruct.class).equalTo("realmUserID", userID).equalTo("realmGroupID", iRealmGroupID).findFirst() != null) {
                                    applianceStruct = realm.where(ApplianceGroupInfoStruct.class).equalTo("realmUserID", userID).equalTo("realmGroupID", iRealmGroupID).findFirst();
                                } else {
                                    applianceStruct.setRealmGroupID(iRealmGroupID);
                                }

                                // The server ID, owner and display fields are overwritten from the
                                // reply each time. Numeric fields fall back to 0 and strings to an
                                // empty string when a key is missing; group_icon_index has an
                                // explicit default of 0.
                                applianceStruct.setServerGroupID(iServerGroupID);
                                applianceStruct.setRealmUserID(userID);
                                applianceStruct.setIsEnable(detailJson.optInt("status"));
                                applianceStruct.setGroupName(detailJson.optString("group_name"));
                                applianceStruct.setIsGroup(detailJson.optInt("is_group"));
                                applianceStruct.setGroupIconURL(detailJson.optString("group_icon"));
                                applianceStruct.setGroupIconIndex(detailJson.optInt("group_icon_index", 0));
                                // Both flags are set to 0. The pre-pass above, which removes rows
                                // with isDeleted 1, therefore leaves this row alone on a later
                                // sync unless the flag is set again locally.
                                applianceStruct.setIsUpdated(0);

                                applianceStruct.setIsDeleted(0);

                                JSONObject locationSettingStruct = detailJson.optJSONObject("location_settings");
                                // setLocationIR is called only when "location_settings" exists and
                                // has "ir_code". Otherwise the group row's location IR code is not
                                // written by this sync.
                                if(locationSettingStruct != null && locationSettingStruct.has("ir_code")){
                                    applianceStruct.setLocationIR(locationSettingStruct.optString("ir_code"));
                                }

                                JSONObject applianceSettings = detailJson.optJSONObject("mode");


                                ApplianceSettingsInfoStruct applianceSettingsInfoStruct = new ApplianceSettingsInfoStruct();
                                // The mode settings row is keyed by the group's local ID twice:
                                // both realmModeID and realmGroupID are matched against
                                // iRealmGroupID, and a new row gets that ID as its realmModeID.
                                // For a group with local ID 7, the row searched and written is the
                                // one with mode ID 7 and group ID 7.
                                if (realm.where(ApplianceSettingsInfoStruct.class).equalTo("realmUserID", userID).equalTo("realmModeID", iRealmGroupID).equalTo("realmGroupID", iRealmGroupID).findFirst() != null) {
                                    applianceSettingsInfoStruct = realm.where(ApplianceSettingsInfoStruct.class).equalTo("realmUserID", userID).equalTo("realmModeID", iRealmGroupID).equalTo("realmGroupID", iRealmGroupID).findFirst();
                                } else {
                                    applianceSettingsInfoStruct.setRealmModeID(iRealmGroupID);
                                }

                                // Every mode field is read from the "mode" object with optInt,
                                // optLong or optString. An absent key therefore stores 0 or an
                                // empty string rather than keeping the old value.
                                applianceSettingsInfoStruct.setServerModeID(applianceSettings.optLong("mode_id"));
                                applianceSettingsInfoStruct.setRealmUserID(userID);
                                applianceSettingsInfoStruct.setRealmGroupID(iRealmGroupID);
                                applianceSettingsInfoStruct.setServerGroupID(iServerGroupID);
                                applianceSettingsInfoStruct.setOperationMode(applianceSettings.optInt("operation_mode"));
                                applianceSettingsInfoStruct.setTemperatureMode(applianceSettings.optInt("mode_temprature"));
                                applianceSettingsInfoStruct.setFanSpeedMode(applianceSettings.optInt("fan_speed"));
                                applianceSettingsInfoStruct.setSwingMode(applianceSettings.optInt("swing"));
                                applianceSettingsInfoStruct.setPowerStatus(applianceSettings.optInt("status"));
                                applianceSettingsInfoStruct.setTurboOption(applianceSettings.optInt("turbo"));
                                applianceSettingsInfoStruct.setVerticalSwingOption(applianceSettings.optInt("vertical_swing"));
                                applianceSettingsInfoStruct.setHorizontalSwingOption(applianceSettings.optInt("horizontal_swing"));
                                applianceSettingsInfoStruct.setDisplayOption(applianceSettings.optInt("display_option"));
                                applianceSettingsInfoStruct.setAutoCleanOption(applianceSettings.optInt("auto_clean"));
                                applianceSettingsInfoStruct.setNaturalOption(applianceSettings.optInt("natural_swing_option"));
                                applianceSettingsInfoStruct.setIrCode(applianceSettings.optString("ir_code"));
                                applianceSettingsInfoStruct.setIsUpdated(0);
                                applianceSettingsInfoStruct.setIsDeleted(0);

                                // The settings row is saved at once, apart from the group row,
                                // which is saved only after its devices and favourites are
                                // handled.
                                realm.copyToRealmOrUpdate(applianceSettingsInfoStruct);

                                // The group row's radius and location status come from the
                                // "Radius" object. The location settings row below also takes its
                                // radius from "Radius", but its status from "location_settings".
                                JSONObject jsonRadius = detailJson.optJSONObject("Radius");
                                JSONObject jsonLocationSettings = detailJson.optJSONObject("location_settings");
                                applianceStruct.setmRadius(jsonRadius.optDouble("radius"));
                                applianceStruct.setmLocationStatus(jsonRadius.optInt("status"));

                                ApplianceLocationSettingInfoStruct applianceLocationSettingInfoStruct = new ApplianceLocationSettingInfoStruct();
                                // When no location row exists for this user and group, a new one
                                // gets the local and server group IDs. An existing row is reused,
                                // and its IDs are left as stored.
                                if (realm.where(ApplianceLocationSettingInfoStruct.class).equalTo("realmGroupID", iRealmGroupID).equalTo("realmUserID", userID).count() <= 0) {
                                    applianceLocationSettingInfoStruct.setRealmUserID(userID);
                                    applianceLocationSettingInfoStruct.setRealmGroupID(iRealmGroupID);
                                    applianceLocationSettingInfoStruct.setServerGroupID(iServerGroupID);
                                } else {
                                    applianceLocationSettingInfoStruct = realm.where(ApplianceLocationSettingInfoStruct.class).equalTo("realmGroupID", iRealmGroupID).equalTo("realmUserID", userID).findFirst();
                                }

                                // Status and radius are written only when "location_settings" is
                                // present, and their defaults differ from the group row's. Status
                                // falls back to 0, and radius to 100 when "Radius" lacks it. A
                                // "Radius" of {} stores 100 here, while the group row gets NaN
                                // from optDouble.
                                if (jsonLocationSettings != null) {
                                    applianceLocationSettingInfoStruct.setLocationBaseStatus(jsonLocationSettings.optInt("status", 0));
                                    applianceLocationSettingInfoStruct.setRadius(jsonRadius.optDouble("radius", 100));
                                }
                                // A non-null "shared_from" object marks the group as shared with
                                // this user, and its "id" fills both the server and local
                                // share-from IDs with the same value. Without it, only the flag is
                                // reset to false; on an existing row, the other share-from fields
                                // keep their old values.
                                if (detailJson.has("shared_from") && detailJson.optJSONObject("shared_from") != null) {
                                    JSONObject shareFromJson = detailJson.optJSONObject("shared_from");

                                    applianceStruct.setShareFrom(true);
                                    applianceStruct.setServerShareFromID(shareFromJson.optLong("id"));
                                    applianceStruct.setRealmShareFromID(shareFromJson.optLong("id"));
                                    applianceStruct.setShareFromName(shareFromJson.optString("name"));
                                    applianceStruct.setShareFromEmail(shareFromJson.optString("email"));
                                    applianceStruct.setProfileFromImage(shareFromJson.optString("profile_image"));
                                    applianceStruct.setShareFromLatitude(shareFromJson.optDouble("user_latitude"));
                                    applianceStruct.setShareFromLongitude(shareFromJson.optDouble("user_longitude"));
                                    applianceStruct.setmFromRadius(shareFromJson.optDouble("radius"));
                                    applianceStruct.setShareFromPermission(shareFromJson.optInt("permission_id"));
                                } else {
                                    applianceStruct.setShareFrom(false);
                                }
                                // Each "shared_with" entry is built as a new object and passed to
                                // copyToRealmOrUpdate; no existing share row is looked up first.
                                // The group is flagged as shared by this user whenever the array
                                // is present, even when it is empty: "shared_with": [] stores no
                                // rows but still sets the flag to true.
                                if (detailJson.has("shared_with") && detailJson.optJSONArray("shared_with") != null) {
                                    JSONArray shareToJsonArray = detailJson.optJSONArray("shared_with");

                                    if (shareToJsonArray != null) {
                                        for (int j = 0; j < shareToJsonArray.length(); j++) {
                                            ApplianceShareToInfoStruct applianceShareFrom = new ApplianceShareToInfoStruct();
                                            JSONObject shareToJson = shareToJsonArray.optJSONObject(j);
                                            applianceShareFrom.setRealmUserID(userID);
                                            applianceShareFrom.setRealmGroupID(iRealmGroupID);
                                            applianceShareFrom.setServerGroupID(iServerGroupID);

                                            applianceShareFrom.setShareToServerID(shareToJson.optLong("id"));
                                            applianceShareFrom.setShareToRealmID(shareToJson.optLong("id"));
                                            applianceShareFrom.setShareToName(shareToJson.optString("name"));
                                            applianceShareFrom.setShareToEmail(shareToJson.optString("email"));
                                            applianceShareFrom.setProfileToImage(shareToJson.optString("profile_image"));

                                            applianceShareFrom.setShareToLatitude(shareToJson.optDouble("user_latitude"));
                                            applianceShareFrom.setShareToLongitude(shareToJson.optDouble("user_longitude"));
                                            applianceShareFrom.setShareToPermission(shareToJson.optInt("permission_id"));
                                            applianceShareFrom.setToRadius(shareToJson.optDouble("radius"));
                                            applianceShareFrom.setToStatus(shareToJson.optInt("radius_status"));
                                            realm.copyToRealmOrUpdate(applianceShareFrom);
                                        }

                                        applianceStruct.setShareByMe(true);
                                    }

                                } else {
                                    applianceStruct.setShareByMe(false);
                                }

                                // Devices are upserted with the same find-or-create pattern, keyed
                                // by user, local device ID and local group ID. The same
                                // realmDeviceID under a different group therefore gives a separate
                                // lookup.
                                JSONArray applianceJSONArray = detailJson.optJSONArray("devices");
                                // These two values carry the location IR code and the remote ID to
                                // the decode step after the loop. Both stay empty or 0 when no
                                // device in the group has "location_base_on_ir".
                                String applianceDecodeCode = "";
                                int applianceDecodeID = 0;

                                if (applianceJSONArray != null) {
                                    for (int j = 0; j < applianceJSONArray.length(); j++) {
                                        ApplianceInfoDetailStruct applianceStruct1 = new ApplianceInfoDetailStruct();
                                        JSONObject applianceDetail = applianceJSONArray.optJSONObject(j);
                                        long iREALMID = applianceDetail.optLong("realmDeviceID");
                                        if (realm.where(ApplianceInfoDetailStruct.class).equalTo("realmUserID", userID).equalTo("realmApplianceID", iREALMID).equalTo("realmGroupID", iRealmGroupID).findFirst() != null) {
                                            applianceStruct1 = realm.where(ApplianceInfoDetailStruct.class).equalTo("realmUserID", userID).equalTo("realmApplianceID", iREALMID).equalTo("realmGroupID", iRealmGroupID).findFirst();
                                        } else {
                                            applianceStruct1.setRealmApplianceID(iREALMID);
                                        }

                                        // Owner and group links are reassigned on every sync, so a
                                        // reused device row is always set to this group's server
                                        // and local IDs.
                                        applianceStruct1.setRealmUserID(userID);
                                        applianceStruct1.setServerApplianceID(applianceDetail.optLong("device_id"));
                                        applianceStruct1.setServerGroupID(iServerGroupID);
                                        applianceStruct1.setRealmGroupID(iRealmGroupID);

                                        applianceStruct1.setSegment(applianceDetail.optInt("segment"));
                                        applianceStruct1.setIsLatest(applianceDetail.optInt("latest"));
                                        applianceStruct1.setConnectionMode(applianceDetail.optInt("connection_mode"));
                                        applianceStruct1.setDeviceName(applianceDetail.optString("device_name"));
                                        applianceStruct1.setApplianceMacAddress(applianceDetail.optString("device_mac_address"));
                                        applianceStruct1.setProductID(applianceDetail.optString("product_id"));
                                        applianceStruct1.setApplianceRouterSSID(applianceDetail.optString("router_ssid"));
                                        applianceStruct1.setApplianceRouterMacAddress(applianceDetail.optString("router_mac_address"));
                                        applianceStruct1.setApplianceName(applianceDetail.optString("appliance_name"));
                                        applianceStruct1.setApplianceLogoURL(applianceDetail.optString("appliance_logo"));
                                        applianceStruct1.setApplianceLogoIndex(applianceDetail.optInt("appliance_icon_index", 0));
                                        applianceStruct1.setApplianceLatitude(applianceDetail.optDouble("appliance_latitude"));
                                        applianceStruct1.setApplianceLongitude(applianceDetail.optDouble("appliance_longitude"));
                                        applianceStruct1.setApplianceLocationName(applianceDetail.optString("appliance_location"));
                                        applianceStruct1.setApplianceModelName(applianceDetail.optString("model_name"));
                                        applianceStruct1.setQrCode(applianceDetail.optString("qr_code"));
                                        applianceStruct1.setRemoteSource(applianceDetail.optInt("remote_source"));
                                        applianceStruct1.setRemoteID(applianceDetail.optString("remote_id"));
                                        // Both flags are cleared as with the group, and each
                                        // device row is saved inside the loop, one write per
                                        // device.
                                        applianceStruct1.setIsUpdated(0);
                                        applianceStruct1.setIsDeleted(0);
                                        // Each device in turn overwrites the group's segment, so
                                        // the last device in the array decides it. Devices with
                                        // segments 2 then 5 leave the group at 5. A group with no
                                        // devices keeps its previous segment.
                                        applianceStruct.setSegment(applianceStruct1.getSegment());
                                        realm.copyToRealmOrUpdate(applianceStruct1);
                                        // Only the last device that carries "location_base_on_ir"
                                        // provides the code. Its "remote_id" is read here as an
                                        // int with default 0, while the device row above stores
                                        // the same key as a string. A remote_id that is not
                                        // numeric therefore gives 0 here, and the decode below is
                                        // skipped.
                                        if(applianceDetail.has("location_base_on_ir")){
                                            applianceDecodeCode = applianceDetail.optString("location_base_on_ir");
                                            applianceDecodeID = applianceDetail.optInt("remote_id", 0);
                                        }
                                    }
                                }
                                // Decode the location-based IR code to fill the location settings
                                if(applianceDecodeCode != null && !applianceDecodeCode.equals("") && applianceDecodeID != 0){
                                    // The decoder takes a JSON string with "remoteId" and
                                    // "encodedIrData" and returns a JSON string. A new IRManager
                                    // is created for each group that needs a decode.
                                    IRManager irManager = new IRManager();
                                    JSONObject decodeJson = new JSONObject();
                                    try {
                                        decodeJson.put("remoteId", applianceDecodeID);
                                        decodeJson.put("encodedIrData", applianceDecodeCode);
                                        String jsonStr = irManager.decodeRemoteIrData(decodeJson.toString());
                                        JSONObject jsonInputAddress = new JSONObject(jsonStr);
                                        // Only a reply whose "errorCode" is 300 updates the
                                        // location settings. Any other code, or a missing one
                                        // (read as 0), leaves them unchanged. A JSONException from
                                        // building or reading the decoder JSON is printed, and the
                                        // group is still saved.
                                        int errorCode = jsonInputAddress.optInt("errorCode");
                                        JSONObject irDecodeJSON = jsonInputAddress.optJSONObject("decodedIrJson");
                                        if(errorCode == 300){
                                            int fanSpeed = irDecodeJSON.optInt("fanSpeed");
                                            int operationMode = irDecodeJSON.optInt("operationMode");
                                            int setTemperature = irDecodeJSON.optInt("setTemperature");
                                            // The decoded fan speed and operation mode are each
                                            // raised by one before being stored, while the
                                            // temperature is copied as it is. A decoded fanSpeed
                                            // 0, operationMode 2 and setTemperature 24 store 1, 3
                                            // and 24.
                                            applianceLocationSettingInfoStruct.setFanSpeedMode(fanSpeed+1);
                                            applianceLocationSettingInfoStruct.setOperationMode(operationMode+1);
                                            applianceLocationSettingInfoStruct.setTemperatureMode(setTemperature);
                                        }
                                    }
                                    catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The location row is saved only after the decode, so the decoded
                                // mode, fan and temperature values go into the same write as the
                                // status and radius set above.
                                realm.copyToRealmOrUpdate(applianceLocationSettingInfoStruct);
                                // Favourites are matched by user, local favourite ID and the
                                // enclosing group's local ID. The stored realmGroupID and
                                // serverGroupID, however, come from the favourite's own
                                // "realmGroupID" and "group_id" keys, and server IDs are read with
                                // optInt.
                                JSONArray favouriteJsonArray = detailJson.optJSONArray("favourite");
                                if (favouriteJsonArray != null) {
                                    for (int j = 0; j < favouriteJsonArray.length(); j++) {
                                        JSONObject favouriteDetailJson = favouriteJsonArray.optJSONObject(j);
                                        long iREALMID = favouriteDetailJson.optLong("realmFavID");

                                        ApplianceFavInfoStruct applianceFavStruct = new ApplianceFavInfoStruct();
                                        if (realm.where(ApplianceFavInfoStruct.class).equalTo("realmUserID", userID).equalTo("realmFavID", iREALMID).equalTo("realmGroupID", iRealmGroupID).findFirst() != null) {
                                            applianceFavStruct = realm.where(ApplianceFavInfoStruct.class).equalTo("realmUserID", userID).equalTo("realmFavID", iREALMID).equalTo("realmGroupID", iRealmGroupID).findFirst();
                                        } else {
                                            applianceFavStruct.setRealmFavID(iREALMID);
                                        }
                                        applianceFavStruct.setServerFavID(favouriteDetailJson.optInt("favourite_id"));
                                        applianceFavStruct.setServerGroupID(favouriteDetailJson.optInt("group_id"));
                                        applianceFavStruct.setRealmGroupID(favouriteDetailJson.optLong("realmGroupID"));
                                        // The owner ID is taken from
                                        // app.appManager.profileInfoStruct rather than from
                                        // userID, so that profile must be set before this runs.
                                        // The wipe branch above sets it; otherwise it must already
                                        // be loaded.
                                        applianceFavStruct.setRealmUserID(app.appManager.profileInfoStruct.getRealmUserID());
                                        applianceFavStruct.setOperationMode(favouriteDetailJson.optInt("operation_mode"));
                                        applianceFavStruct.setTemperatureMode(favouriteDetailJson.optInt("mode_temprature"));
                                        applianceFavStruct.setFanSpeedMode(favouriteDetailJson.optInt("fan_speed"));
                                        applianceFavStruct.setSwingMode(favouriteDetailJson.optInt("swing"));
                                        applianceFavStruct.setPowerStatus(favouriteDetailJson.optInt("status"));
                                        applianceFavStruct.setCreated_at(favouriteDetailJson.optString("created_at"));
                                        applianceFavStruct.setUpdated_at(favouriteDetailJson.optString("updated_at"));
                                        realm.copyToRealmOrUpdate(applianceFavStruct);
                                    }
                                }

                                // The group row is written last, after its segment, share flags,
                                // radius and location fields have been set above, so a single
                                // upsert carries all of them.
                                realm.copyToRealmOrUpdate(applianceStruct);
                            }
                        }
                    }

                    // The commit makes every group, device, setting, share and favourite write
                    // visible at once. After it, the finally block finds no open transaction and
                    // only closes the Realm.
                    realm.commitTransaction();
                    return true;
                }
            }

        } catch (JSONException e) {
            // A JSONException here can only come from parsing responseStr, before the Realm is
            // opened. The rest uses opt methods, and the decode has its own catch. The method then
            // returns false with no dialog.
            e.printStackTrace();
        } finally {
            // This runs on every exit. If an exception, such as a runtime error while filling
            // rows, leaves the main transaction open, cancelTransaction discards all of its
            // writes, but the separate wipe transaction stays committed. The Realm is then closed.
            if (realm != null) {
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();
                }
                realm.close();
            }
        }
        return false;
    }

    /**
     * Applies one group from the reply inside a single executeTransaction: it refreshes the table
     * timestamps and upserts the group, its mode settings, its shares and one device. Unlike the
     * full sync, there is no delete handling, no location settings row, no favourites and no
     * connection map update. Returns true whenever "success" exists, even when "groups" is missing
     * and nothing is written.
     */
    public boolean parseSingleGroupCallResponse(final Activity activity, String responseStr, final long userID) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(responseStr);
            if (jsonObject.has("error")) {
                JSONObject errJSONOBJ = jsonObject.optJSONObject("error");
                // The message comes from the "message" of an "error" object, or else from the
                // "error" value as text. When activity is null, no dialog is shown, and false is
                // still returned.
                String errMessage = errJSONOBJ != null ? errJSONOBJ.optString("message") : jsonObject.optString("error");
                if (activity != null) {
                    app.methods.showDialog(activity, "Oops!", errMessage, false);
                }
            } else {
                if (jsonObject.has("success")) {
                    // The Realm is opened before "groups" is checked and is closed after the
                    // transaction. executeTransaction commits when the block returns normally and
                    // cancels when it throws.
                    final Realm realm = Realm.getDefaultInstance();
                    final JSONObject successJsonObject = jsonObject.optJSONObject("success");
                    // Here "groups" is a single object rather than an array, and "devices" below
                    // is likewise one object.
                    final JSONObject groupJsonObj = successJsonObject.optJSONObject("groups");

                    if (groupJsonObj != null) {

                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {

                                // This is the same timestamp refresh as the full sync: the device,
                                // favourite, group and share stamps all take the reply's
                                // "timestamp", or 0 if it is absent.
                                TableTimeStampStruct tableTimeStampStruct = realm.where(TableTimeStampStruct.class).equalTo("realmUserID", userID).findFirst();
                                if(tableTimeStampStruct == null){
                                    tableTimeStampStruct = new TableTimeStampStruct();
                                }
                                long timeStamp = successJsonObject.optLong("timestamp");
                                tableTimeStampStruct.setRealmUserID(userID);
                                tableTimeStampStruct.setDevicesTimeStamp(timeStamp);
                                tableTimeStampStruct.setFavTimeStamp(timeStamp);
                                tableTimeStampStruct.setGroupTimeStamp(timeStamp);
                                tableTimeStampStruct.setShareTimeStamp(timeStamp);

                                realm.copyToRealmOrUpdate(tableTimeStampStruct);

                                long iREALMID;
                                ApplianceGroupInfoStruct applianceStruct = new ApplianceGroupInfoStruct();
                                iREALMID = groupJsonObj.optLong("realmGroupID");
                                long serverGroupId = groupJsonObj.optLong("group_id");

                                // Find-or-create by user and local group ID. A found row is
                                // managed and edited in place; a new one is written by
                                // copyToRealmOrUpdate at the end of this block.
                                if (realm.where(ApplianceGroupInfoStruct.class).equalTo("realmUserID", userID).equalTo("realmGroupID", iREALMID).findFirst() != null) {
                                    applianceStruct = realm.where(ApplianceGroupInfoStruct.class).equalTo("realmUserID", userID).equalTo("realmGroupID", iREALMID).findFirst();
                                } else {
                                    applianceStruct.setRealmGroupID(iREALMID);
                                }

                                applianceStruct.setServerGroupID(serverGroupId);
                                applianceStruct.setRealmUserID(userID);
                                applianceStruct.setIsEnable(groupJsonObj.optInt("status"));
                                applianceStruct.setGroupName(groupJsonObj.optString("group_name"));
                                applianceStruct.setIsGroup(groupJsonObj.optInt("is_group"));
                                applianceStruct.setGroupIconURL(groupJsonObj.optString("group_icon"));
                                applianceStruct.setGroupIconIndex(groupJsonObj.optInt("group_icon_index", 0));
                                applianceStruct.setIsUpdated(0);

                                applianceStruct.setIsDeleted(0);

                                JSONObject applianceSettings = groupJsonObj.optJSONObject("mode");
                                // The mode's local ID comes from the reply's "realmModeID". This
                                // path can therefore match a settings row whose mode ID differs
                                // from the group ID, whereas the full sync keys the row by the
                                // group ID.
                                long modeRealmID = applianceSettings.optLong("realmModeID");

                                ApplianceSettingsInfoStruct applianceSettingsInfoStruct = new ApplianceSettingsInfoStruct();
                                if (realm.where(ApplianceSettingsInfoStruct.class)
                                        .equalTo("realmUserID", userID).equalTo("realmModeID", modeRealmID).equalTo("realmGroupID", iREALMID).findFirst() != null) {
                                    applianceSettingsInfoStruct = realm.where(ApplianceSettingsInfoStruct.class).equalTo("realmUserID", userID).equalTo("realmModeID", modeRealmID).equalTo("realmGroupID", iREALMID).findFirst();
                                } else {
                                    applianceSettingsInfoStruct.setRealmModeID(modeRealmID);
                                }

                                applianceSettingsInfoStruct.setServerModeID(applianceSettings.optLong("mode_id"));
                                applianceSettingsInfoStruct.setRealmUserID(userID);
                                applianceSettingsInfoStruct.setRealmGroupID(iREALMID);
                                applianceSettingsInfoStruct.setServerGroupID(serverGroupId);
                                applianceSettingsInfoStruct.setOperationMode(applianceSettings.optInt("operation_mode"));
                                applianceSettingsInfoStruct.setTemperatureMode(applianceSettings.optInt("mode_temprature"));
                                applianceSettingsInfoStruct.setFanSpeedMode(applianceSettings.optInt("fan_speed"));
                                applianceSettingsInfoStruct.setSwingMode(applianceSettings.optInt("swing"));
                                applianceSettingsInfoStruct.setPowerStatus(applianceSettings.optInt("status"));
                                applianceSettingsInfoStruct.setTurboOption(applianceSettings.optInt("turbo"));
                                applianceSettingsInfoStruct.setVerticalSwingOption(applianceSettings.optInt("vertical_swing"));
                                applianceSettingsInfoStruct.setHorizontalSwingOption(applianceSettings.optInt("horizontal_swing"));
                                applianceSettingsInfoStruct.setDisplayOption(applianceSettings.optInt("display_option"));
                                applianceSettingsInfoStruct.setAutoCleanOption(applianceSettings.optInt("auto_clean"));
                                applianceSettingsInfoStruct.setNaturalOption(applianceSettings.optInt("natural_swing_option"));
                                applianceSettingsInfoStruct.setIrCode(applianceSettings.optString("ir_code"));
                                applianceSettingsInfoStruct.setIsUpdated(0);
                                applianceSettingsInfoStruct.setIsDeleted(0);

                                realm.copyToRealmOrUpdate(applianceSettingsInfoStruct);

                                // Only the group row's radius and location status are updated
                                // here; this method touches no location settings row.
                                JSONObject jsonRadius = groupJsonObj.optJSONObject("Radius");
                                applianceStruct.setmRadius(jsonRadius.optDouble("radius"));
                                applianceStruct.setmLocationStatus(jsonRadius.optInt("status"));

                                // Shared-from handling matches the full sync, with the owner ID
                                // set again on the group. A missing object only resets the flag.
                                if (groupJsonObj.has("shared_from") && groupJsonObj.optJSONObject("shared_from") != null) {
                                    JSONObject shareFromJson = groupJsonObj.optJSONObject("shared_from");

                                    applianceStruct.setShareFrom(true);
                                    applianceStruct.setRealmUserID(userID);
                                    applianceStruct.setServerShareFromID(shareFromJson.optLong("id"));
                                    applianceStruct.setRealmShareFromID(shareFromJson.optLong("id"));
                                    applianceStruct.setShareFromName(shareFromJson.optString("name"));
                                    applianceStruct.setShareFromEmail(shareFromJson.optString("email"));
                                    applianceStruct.setProfileFromImage(shareFromJson.optString("profile_image"));
                                    applianceStruct.setShareFromLatitude(shareFromJson.optDouble("user_latitude"));
                                    applianceStruct.setShareFromLongitude(shareFromJson.optDouble("user_longitude"));
                                    applianceStruct.setmFromRadius(shareFromJson.optDouble("radius"));
                                    applianceStruct.setShareFromPermission(shareFromJson.optInt("permission_id"));
                                } else {
                                    applianceStruct.setShareFrom(false);
                                }
                                if (groupJsonObj.has("shared_with") && groupJsonObj.optJSONArray("shared_with") != null) {
                                    JSONArray shareToJsonArray = groupJsonObj.optJSONArray("shared_with");

                                    if (shareToJsonArray != null) {
                                        for (int j = 0; j < shareToJsonArray.length(); j++) {
                                            // These share rows get the owner and share-target
                                            // fields but no group IDs, unlike the rows written by
                                            // the full sync. The flag rule is the same, so an
                                            // empty array still sets shared-by-me to true.
                                            ApplianceShareToInfoStruct applianceShareFrom = new ApplianceShareToInfoStruct();
                                            JSONObject shareToJson = shareToJsonArray.optJSONObject(j);
                                            applianceShareFrom.setRealmUserID(userID);
                                            applianceShareFrom.setShareToServerID(shareToJson.optLong("id"));
                                            applianceShareFrom.setShareToRealmID(shareToJson.optLong("id"));
                                            applianceShareFrom.setShareToName(shareToJson.optString("name"));
                                            applianceShareFrom.setShareToEmail(shareToJson.optString("email"));
                                            applianceShareFrom.setProfileToImage(shareToJson.optString("profile_image"));

                                            applianceShareFrom.setShareToLatitude(shareToJson.optDouble("user_latitude"));
                                            applianceShareFrom.setShareToLongitude(shareToJson.optDouble("user_longitude"));
                                            applianceShareFrom.setShareToPermission(shareToJson.optInt("permission_id"));
                                            applianceShareFrom.setToRadius(shareToJson.optDouble("radius"));
                                            applianceShareFrom.setToStatus(shareToJson.optInt("radius_status"));
                                            realm.copyToRealmOrUpdate(applianceShareFrom);
                                        }

                                        applianceStruct.setShareByMe(true);
                                    }

                                } else {
                                    applianceStruct.setShareByMe(false);
                                }
                                JSONObject applianceObject = groupJsonObj.optJSONObject("devices");

                                // A single device object is upserted, keyed by user, local device
                                // ID and local group ID. When "devices" is absent, the group keeps
                                // its previous segment.
                                if (applianceObject != null) {
                                    ApplianceInfoDetailStruct applianceStruct1 = new ApplianceInfoDetailStruct();
                                    long iDeviceREALMID = applianceObject.optLong("realmDeviceID");
                                    if (realm.where(ApplianceInfoDetailStruct.class).equalTo("realmUserID", userID).equalTo("realmApplianceID", iDeviceREALMID).equalTo("realmGroupID", iREALMID).findFirst() != null) {
                                        applianceStruct1 = realm.where(ApplianceInfoDetailStruct.class).equalTo("realmUserID", userID).equalTo("realmApplianceID", iDeviceREALMID).equalTo("realmGroupID", iREALMID).findFirst();
                                    } else {
                                        applianceStruct1.setRealmApplianceID(iDeviceREALMID);
                                    }

                                    applianceStruct1.setRealmUserID(userID);
                                    applianceStruct1.setServerApplianceID(applianceObject.optLong("device_id"));
                                    applianceStruct1.setServerGroupID(serverGroupId);
                                    applianceStruct1.setRealmGroupID(iREALMID);
                                    applianceStruct1.setSegment(applianceObject.optInt("segment"));
                                    applianceStruct1.setIsLatest(applianceObject.optInt("latest"));
                                    applianceStruct1.setConnectionMode(applianceObject.optInt("connection_mode"));
                                    applianceStruct1.setDeviceName(applianceObject.optString("device_name"));
                                    applianceStruct1.setApplianceMacAddress(applianceObject.optString("device_mac_address"));
                                    applianceStruct1.setProductID(applianceObject.optString("product_id"));
                                    applianceStruct1.setApplianceRouterSSID(applianceObject.optString("router_ssid"));
                                    applianceStruct1.setApplianceRouterMacAddress(applianceObject.optString("router_mac_address"));
                                    applianceStruct1.setApplianceName(applianceObject.optString("appliance_name"));
                                    applianceStruct1.setApplianceLogoURL(applianceObject.optString("appliance_logo"));
                                    applianceStruct1.setApplianceLogoIndex(applianceObject.optInt("appliance_icon_index", 0));

                                    // This path also stores the device key and the AP mode
                                    // password, which the full sync does not read from its device
                                    // entries.
                                    applianceStruct1.setDeviceKey(applianceObject.optString("device_key"));
                                    applianceStruct1.setApModePwd(applianceObject.optString("ap_mode_password"));

                                    applianceStruct1.setApplianceLatitude(applianceObject.optDouble("appliance_latitude"));
                                    applianceStruct1.setApplianceLongitude(applianceObject.optDouble("appliance_longitude"));
                                    applianceStruct1.setApplianceLocationName(applianceObject.optString("appliance_location"));
                                    applianceStruct1.setApplianceModelName(applianceObject.optString("model_name"));
                                    applianceStruct1.setQrCode(applianceObject.optString("qr_code"));
                                    applianceStruct1.setRemoteSource(applianceObject.optInt("remote_source"));
                                    applianceStruct1.setRemoteID(applianceObject.optString("remote_id"));

                                    // The group's segment copies this device's segment, as the
                                    // last device does in the full sync.
                                    applianceStruct.setSegment(applianceStruct1.getSegment());
                                    applianceStruct1.setIsUpdated(0);
                                    applianceStruct1.setIsDeleted(0);

                                    realm.copyToRealmOrUpdate(applianceStruct1);
                                }

                                // The group row is saved last, so it carries the segment, radius
                                // and share flags set above.
                                realm.copyToRealmOrUpdate(applianceStruct);
                            }
                        });
                    }

                    // The Realm is closed on this success path. True is returned even when
                    // "groups" was absent and the transaction never ran.
                    realm.close();
                    return true;
                }
            }
        } catch (JSONException e) {
            // Only parsing responseStr can throw here, since the transaction block uses opt
            // methods throughout. The caller then gets false with no dialog.
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Full sync of one user's schedules inside one executeTransaction. It refreshes the schedule
     * and event timestamps and then goes through each entry of "schedulesList". A schedule flagged
     * is_delete 1 is deleted along with its events. Any other schedule is upserted, its date rows
     * are replaced when it is date-based, and each of its events is upserted with its device
     * detail rows. Returns true whenever "success" is present, even when the list is missing.
     */
    public boolean parseGetAllScheduleCallResponse(Activity activity, String responseStr, final long userID) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(responseStr);
            if (jsonObject.has("error")) {
                JSONObject errJSONOBJ = jsonObject.optJSONObject("error");
                String errMessage = errJSONOBJ != null ? errJSONOBJ.optString("message") : jsonObject.optString("error");
                if (activity != null) {
                    app.methods.showDialog(activity, "Oops!", errMessage, false);
                }
            } else {
                if (jsonObject.has("success")) {
                    final Realm realm = Realm.getDefaultInstance();

                    final JSONObject successJsonObject = jsonObject.optJSONObject("success");
                    final JSONArray scheduleListJsonArray = successJsonObject.optJSONArray("schedulesList");

                    if (scheduleListJsonArray != null) {
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {

                                // Only the schedule, event-date, event-detail and event stamps are
                                // set here, all to the reply's "timestamp". The device, favourite,
                                // group and share stamps written by the appliance syncs stay
                                // unchanged.
                                TableTimeStampStruct tableTimeStampStruct = realm.where(TableTimeStampStruct.class).equalTo("realmUserID", userID).findFirst();
                                if(tableTimeStampStruct == null){
                                    tableTimeStampStruct = new TableTimeStampStruct();
                                }
                                long timeStamp = successJsonObject.optLong("timestamp");
                                tableTimeStampStruct.setRealmUserID(userID);
                                tableTimeStampStruct.setScheduleTimeStamp(timeStamp);
                                tableTimeStampStruct.setEventDateTimeStamp(timeStamp);
                                tableTimeStampStruct.setEventDetailTimeStamp(timeStamp);
                                tableTimeStampStruct.setEventTimeStamp(timeStamp);

                                realm.copyToRealmOrUpdate(tableTimeStampStruct);

                                // An empty list still commits the timestamp update above but
                                // changes no schedule.
                                if (scheduleListJsonArray.length() > 0) {
                                    for (int i = 0; i < scheduleListJsonArray.length(); i++) {
                                        ApplianceScheduledInfoStruct applianceScheduledInfoStruct = new ApplianceScheduledInfoStruct();

                                        JSONObject detailJson = scheduleListJsonArray.optJSONObject(i);
                                        long iGroupREALMID = detailJson.optLong("realmGroupID");
                                        long serverGroupId = detailJson.optLong("group_id");
                                        long iScheduleREALMID = detailJson.optLong("realmScheduleID");
                                        long serverScheduleId = detailJson.optLong("schedule_id");
                                        int deviceScheduleId = detailJson.optInt("schedule_device_id");


                                        int isDeleted = detailJson.optInt("is_delete");
                                        if (isDeleted == 1) { // Entry need to delete from device, just remove that entry
                                            // The deleted schedule is matched by user, local group
                                            // and local schedule IDs. When it is found, it is
                                            // removed together with every event that has that
                                            // local schedule ID. Date rows and event detail rows
                                            // of that schedule are not deleted here.
                                            ApplianceScheduledInfoStruct applianceScheduledInfoStruct1 = realm.where(ApplianceScheduledInfoStruct.class)
                                                    .equalTo("realmUserID", userID)
                                                    .equalTo("realmGroupID", iGroupREALMID)
                                                    .equalTo("realmScheduleID", iScheduleREALMID).findFirst();
                                            if (applianceScheduledInfoStruct1 != null) {
                                                applianceScheduledInfoStruct1.deleteFromRealm();
                                                RealmResults<ApplianceEventInfoStruct> events = realm.where(ApplianceEventInfoStruct.class)
                                                        .equalTo("realmUserID", userID)
                                                        .equalTo("realmScheduleID", iScheduleREALMID).findAll();
                                                if (events != null && events.size() > 0) {
                                                    events.deleteAllFromRealm();
                                                }
                                            }
                                        } else {
                                            // Unlike the delete, an existing schedule is found by
                                            // user and local schedule ID only. A row stored under
                                            // a different group is still matched and gets this
                                            // entry's group IDs below.
                                            if (realm.where(ApplianceScheduledInfoStruct.class).equalTo("realmUserID", userID)
                                                    .equalTo("realmScheduleID", iScheduleREALMID).findFirst() != null) {
                                                applianceScheduledInfoStruct = realm.where(ApplianceScheduledInfoStruct.class).equalTo("realmUserID", userID)
                                                        .equalTo("realmScheduleID", iScheduleREALMID).findFirst();
                                            } else {
                                                // The device schedule ID is written only for a new
                                                // row, and an existing row keeps its stored value.
                                                // The events and details below all take the reply's
                                                // "schedule_device_id".
                                                applianceScheduledInfoStruct.setRealmScheduleID(iScheduleREALMID);
                                                applianceScheduledInfoStruct.setDeviceScheduleID(deviceScheduleId);
                                            }

                                            applianceScheduledInfoStruct.setRealmUserID(userID);
                                            applianceScheduledInfoStruct.setServerScheduleID(serverScheduleId);
                                            applianceScheduledInfoStruct.setRealmGroupID(iGroupREALMID);
                                            applianceScheduledInfoStruct.setServerGroupID(serverGroupId);
                                            applianceScheduledInfoStruct.setScheduleName(detailJson.optString("schedule_name"));
                                            applianceScheduledInfoStruct.setScheduleEnable(detailJson.optInt("schedule_enable"));
                                            applianceScheduledInfoStruct.setScheduleDetail(detailJson.optString("schedule_tittle"));
                                            applianceScheduledInfoStruct.setScheduleStatus(detailJson.optInt("status"));
                                            applianceScheduledInfoStruct.setCreated_at(detailJson.optString("created_at"));
                                            applianceScheduledInfoStruct.setUpdated_at(detailJson.optString("updated_at"));
                                            applianceScheduledInfoStruct.setTimeStamp(detailJson.optLong("timestamp"));
                                            applianceScheduledInfoStruct.setTotalEvents(detailJson.optInt("total_events"));

                                            // scheduleMode must be set before the date check
                                            // below, which reads it back through getScheduleMode.
                                            applianceScheduledInfoStruct.setScheduleMode(detailJson.optInt("schedule_mode"));
                                            applianceScheduledInfoStruct.setScheduleWeek(detailJson.optInt("schedule_week"));
                                            applianceScheduledInfoStruct.setScheduleType(detailJson.optInt("schedule_type"));
                                            // This second call to setScheduleDetail runs after the
                                            // one that takes "schedule_tittle". The stored detail
                                            // is therefore the "schedule_detail" value, or an
                                            // empty string when that key is missing.
                                            applianceScheduledInfoStruct.setScheduleDetail(detailJson.optString("schedule_detail"));

                                            applianceScheduledInfoStruct.setIsUpdated(0);
                                            applianceScheduledInfoStruct.setIsDeleted(0);

                                            // All date rows of this schedule are deleted before
                                            // the new dates are added, so the stored dates match
                                            // the reply's list. A schedule that is no longer in
                                            // date mode ends with no date rows.
                                            RealmResults<ApplianceScheduleDaysInfoStruct> applianceScheduleDaysInfoStructs = realm.where(ApplianceScheduleDaysInfoStruct.class).equalTo("realmUserID", userID).equalTo("realmScheduleID", iScheduleREALMID).findAll();
                                            applianceScheduleDaysInfoStructs.deleteAllFromRealm();

                                            if (applianceScheduledInfoStruct.getScheduleMode() == app.appManager.SCHEDULE_BY_DATE) {
                                                JSONArray dateJsonArray = detailJson.optJSONArray("dates");
                                                if (dateJsonArray != null) {
                                                    for (int dateIndex = 0; dateIndex < dateJsonArray.length(); dateIndex++) {
                                                        ApplianceScheduleDaysInfoStruct applianceScheduleDaysInfoStruct = new ApplianceScheduleDaysInfoStruct();
                                                        JSONObject dateJsonObject = dateJsonArray.optJSONObject(dateIndex);

                                                        long iScheduleDateId = dateJsonObject.optLong("realmScheduleDateId");

                                                        // Every date row of this schedule was just deleted,
                                                        // so this lookup can only find a row added earlier
                                                        // in the same loop. That happens, for example, when
                                                        // the "dates" array repeats one realmScheduleDateId;
                                                        // the row is then updated instead of duplicated.
                                                        if (realm.where(ApplianceScheduleDaysInfoStruct.class).equalTo("realmUserID", userID)
                                                                .equalTo("realmScheduleID", iScheduleREALMID)
                                                                .equalTo("realmDayID", iScheduleDateId).findFirst() != null) {
                                                            applianceScheduleDaysInfoStruct = realm.where(ApplianceScheduleDaysInfoStruct.class).equalTo("realmUserID", userID).equalTo("realmScheduleID", iScheduleREALMID).equalTo("realmDayID", iScheduleDateId).findFirst();
                                                        } else {
                                                            applianceScheduleDaysInfoStruct.setRealmDayID(iScheduleDateId);
                                                        }

                                                        applianceScheduleDaysInfoStruct.setServerDayID(dateJsonObject.optLong("schedule_date_id"));
                                                        applianceScheduleDaysInfoStruct.setRealmScheduleID(iScheduleREALMID);
                                                        applianceScheduleDaysInfoStruct.setRealmUserID(userID);
                                                        applianceScheduleDaysInfoStruct.setEventDateStr(dateJsonObject.optString("date_time_stamp"));
                                                        applianceScheduleDaysInfoStruct.setTimeStamp(dateJsonObject.optLong("timestamp"));
                                                        applianceScheduleDaysInfoStruct.setIsDeleted(0);
                                                        applianceScheduleDaysInfoStruct.setIsUpdated(0);
                                                        realm.copyToRealmOrUpdate(applianceScheduleDaysInfoStruct);
                                                    }
                                                }
                                            }

                                            JSONArray eventJsonArray = detailJson.optJSONArray("events");

                                            // The schedule row is passed to copyToRealmOrUpdate
                                            // only when the reply lists at least one event. A
                                            // schedule already in the database is managed, so its
                                            // field changes above are stored anyway. A new
                                            // schedule with an empty or missing "events" array is
                                            // not written, although its date rows were.
                                            if (eventJsonArray != null && eventJsonArray.length() > 0) {
                                                realm.copyToRealmOrUpdate(applianceScheduledInfoStruct);

                                                if (eventJsonArray != null) {

                                                    for (int j = 0; j < eventJsonArray.length(); j++) {
                                                        ApplianceEventInfoStruct applianceEventInfoStruct = new ApplianceEventInfoStruct();
                                                        JSONObject eventDetailJson = eventJsonArray.optJSONObject(j);

                                                        long iEventREALMID = eventDetailJson.optLong("realmEventID");
                                                        long serverEventId = eventDetailJson.optLong("schedule_event_id");
                                                        int deviceEventId = eventDetailJson.optInt("event_device_id");

                                                        // Events are matched by user, local schedule ID and
                                                        // local event ID. A new event gets its local ID and
                                                        // device event ID here, and the device event ID is
                                                        // then set again for every event below.
                                                        if (realm.where(ApplianceEventInfoStruct.class).equalTo("realmUserID", userID).equalTo("realmScheduleID", iScheduleREALMID).equalTo("realmEventID", iEventREALMID).findFirst() != null) {
                                                            applianceEventInfoStruct = realm.where(ApplianceEventInfoStruct.class).equalTo("realmUserID", userID).equalTo("realmScheduleID", iScheduleREALMID).equalTo("realmEventID", iEventREALMID).findFirst();
                                                        } else {
                                                            applianceEventInfoStruct.setRealmEventID(iEventREALMID);
                                                            applianceEventInfoStruct.setDeviceEventID(deviceEventId);
                                                        }

                                                        applianceEventInfoStruct.setRealmUserID(userID);
                                                        applianceEventInfoStruct.setServerEventID(serverEventId);
                                                        applianceEventInfoStruct.setServerScheduleID(serverScheduleId);
                                                        applianceEventInfoStruct.setRealmScheduleID(iScheduleREALMID);
                                                        applianceEventInfoStruct.setDeviceScheduleID(deviceScheduleId);
                                                        applianceEventInfoStruct.setDeviceEventID(deviceEventId);
                                                        applianceEventInfoStruct.setCreated_at(eventDetailJson.optString("created_at"));
                                                        applianceEventInfoStruct.setUpdated_at(eventDetailJson.optString("updated_at"));
                                                        applianceEventInfoStruct.setNewEnableStatus(eventDetailJson.optInt("schedule_event_enable"));
                                                        applianceEventInfoStruct.setEventMode(eventDetailJson.optInt("schedule_event_mode"));

                                                        applianceEventInfoStruct.setEventHour(eventDetailJson.optInt("event_hour"));
                                                        applianceEventInfoStruct.setEventMinute(eventDetailJson.optInt("event_minute"));
                                                        // Hour and minute come from the reply, but seconds
                                                        // are always set to 30 rather than read from it.
                                                        applianceEventInfoStruct.setEventSec(30);
                                                        applianceEventInfoStruct.setEventIR_freq(eventDetailJson.optInt("event_ir_freq"));
                                                        applianceEventInfoStruct.setEventPower(eventDetailJson.optInt("event_power"));
                                                        applianceEventInfoStruct.setIsDeviceSync(eventDetailJson.optInt("is_device_sync"));

                                                        applianceEventInfoStruct.setEventTemp(eventDetailJson.optInt("schedule_event_temperature"));
                                                        applianceEventInfoStruct.setEventFanSpeed(eventDetailJson.optInt("schedule_event_fan_speed"));
                                                        applianceEventInfoStruct.setIrCode(eventDetailJson.optString("schedule_event_ir_code"));
                                                        applianceEventInfoStruct.setTimeStamp(eventDetailJson.optLong("timestamp"));
                                                        applianceEventInfoStruct.setIsDeleted(0);
                                                        applianceEventInfoStruct.setIsUpdated(0);

                                                        // Device detail rows are saved as they are read,
                                                        // before their event is written. Each is keyed by
                                                        // user, local detail ID and the enclosing event's
                                                        // local ID, while the stored realmEventID comes from
                                                        // the detail's own "realmEventID" key.
                                                        JSONArray eventDetailJsonArray = eventDetailJson.optJSONArray("detailList");

                                                        if (eventDetailJsonArray != null) {

                                                            for (int k = 0; k < eventDetailJsonArray.length(); k++) {
                                                                ApplianceEventsDevicesDetailStruct applianceEventsDevicesDetailStruct = new ApplianceEventsDevicesDetailStruct();

                                                                JSONObject eventDeviceDetailJson = eventDetailJsonArray.optJSONObject(k);

                                                                long iEventDeviceDetailREALMID = eventDeviceDetailJson.optLong("realmEventDetailID");
                                                                long serverEventDeviceDetailId = eventDeviceDetailJson.optLong("event_detail_id");

                                                                if (realm.where(ApplianceEventsDevicesDetailStruct.class).equalTo("realmUserID", userID).equalTo("realmEventDetailID", iEventDeviceDetailREALMID).equalTo("realmEventID", iEventREALMID).findFirst() != null) {
                                                                    applianceEventsDevicesDetailStruct = realm.where(ApplianceEventsDevicesDetailStruct.class).equalTo("realmUserID", userID).equalTo("realmEventDetailID", iEventDeviceDetailREALMID).equalTo("realmEventID", iEventREALMID).findFirst();
                                                                } else {
                                                                    applianceEventsDevicesDetailStruct.setRealmEventDetailID(iEventDeviceDetailREALMID);
                                                                }

                                                                applianceEventsDevicesDetailStruct.setRealmUserID(userID);
                                                                applianceEventsDevicesDetailStruct.setServerEventDetailID(serverEventDeviceDetailId);

                                                                applianceEventsDevicesDetailStruct.setRealmEventID(eventDeviceDetailJson.optLong("realmEventID"));
                                                                applianceEventsDevicesDetailStruct.setServerEventID(eventDeviceDetailJson.optLong("event_id"));

                                                                applianceEventsDevicesDetailStruct.setRealmApplianceID(eventDeviceDetailJson.optLong("realmDeviceID"));
                                                                applianceEventsDevicesDetailStruct.setServerApplianceID(eventDeviceDetailJson.optLong("device_id"));

                                                                applianceEventsDevicesDetailStruct.setDeviceScheduleID(deviceScheduleId);
                                                                applianceEventsDevicesDetailStruct.setDeviceEventID(deviceEventId);

                                                                applianceEventsDevicesDetailStruct.setRealmScheduleID(iScheduleREALMID);
                                                                applianceEventsDevicesDetailStruct.setServerScheduleID(serverScheduleId);
                                                                // The serial is written to both the detail row and
                                                                // the event. When an event has several details, it
                                                                // keeps the serial of the last one.
                                                                applianceEventsDevicesDetailStruct.setSnNumber(eventDeviceDetailJson.optInt("event_sn"));
                                                                // The event keeps the serial too: pushes to the AC read it there.
                                                                applianceEventInfoStruct.setEventSN(eventDeviceDetailJson.optInt("event_sn"));
                                                                applianceEventsDevicesDetailStruct.setMac(eventDeviceDetailJson.optString("mac"));


                                                                applianceEventsDevicesDetailStruct.setIrCode(eventDeviceDetailJson.optString("ir_code"));
                                                                applianceEventsDevicesDetailStruct.setIsDeviceSync(eventDeviceDetailJson.optInt("is_device_sync"));

                                                                applianceEventsDevicesDetailStruct.setTimeStamp(eventDeviceDetailJson.optLong("timestamp"));
                                                                applianceEventsDevicesDetailStruct.setIsUpdated(0);
                                                                applianceEventsDevicesDetailStruct.setIsDeleted(0);


                                                                realm.copyToRealmOrUpdate(applianceEventsDevicesDetailStruct);
                                                            }
                                                        }
                                                        // The event is written after its details, so it
                                                        // carries the serial of the last detail. When
                                                        // "detailList" is missing or empty, no serial from
                                                        // this reply is set on it.
                                                        realm.copyToRealmOrUpdate(applianceEventInfoStruct);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    }

                    // Closed after the transaction has committed. True is returned even when
                    // "schedulesList" was missing and nothing was written.
                    realm.close();
                    return true;
                }
            }
        } catch (JSONException e) {
            // Only parsing responseStr can throw a JSONException here, since the transaction block
            // reads every field with opt methods. The caller then gets false with no dialog.
            e.printStackTrace();
        }
        return false;
    }
}
