/*
 * Static Realm lookups and deletes over appliance groups, appliances, share entries, favourites,
 * schedules, schedule days, events, event device details and group settings, each scoped by
 * realmUserID. Most read methods hide soft-deleted rows with isDeleted == 0. The sync variants
 * select rows with isUpdated == 1 whether deleted or not. List methods copy matches into a new
 * standalone RealmList; the others return live RealmResults or a single findFirst object that may
 * be null. Callers pass an open Realm, except for the two methods that open and close the default
 * instance themselves, and must call the delete methods inside a write transaction, as Realm
 * requires.
 */
package com.telneza.smartac.realm.common;

import android.app.Activity;

import com.telneza.smartac.model.ApplianceEventInfoStruct;
import com.telneza.smartac.model.ApplianceEventsDevicesDetailStruct;
import com.telneza.smartac.model.ApplianceFavInfoStruct;
import com.telneza.smartac.model.ApplianceGroupInfoStruct;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;
import com.telneza.smartac.model.ApplianceScheduleDaysInfoStruct;
import com.telneza.smartac.model.ApplianceScheduledInfoStruct;
import com.telneza.smartac.model.ApplianceSettingsInfoStruct;
import com.telneza.smartac.model.ApplianceShareToInfoStruct;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Every query here is static and reads nothing from the instance, so it can be called without
 * building a RealmQueries.
 */
public class RealmQueries
{
    Activity mActivity ;
    public Realm realm ;
    /**
     * Stores the activity; none of the static queries below depend on it.
     */
    public RealmQueries(Activity activity)
    {
        mActivity = activity ;
    }
    public RealmQueries(){}


    /**
     * Removes every object of every model class in the given Realm, not just this user's rows;
     * Realm requires an open write transaction for this.
     */
    public void deleteRealm(Realm realm)
    {
        realm.deleteAll();
    }
    // group queries
    public static RealmList<ApplianceGroupInfoStruct> getGroupsListByUserID(Realm realm, long user_id)
    {
        RealmList<ApplianceGroupInfoStruct> applianceGroupinfo_list = new RealmList<>() ;
        RealmResults<ApplianceGroupInfoStruct> results = null ;

        // Matches only this user's groups that are not soft-deleted, sorted by groupName
        // ascending, so a user with groups "Office" and "Bedroom" gets Bedroom first.
        results = realm.where(ApplianceGroupInfoStruct.class)
                .equalTo("realmUserID", user_id)
                .equalTo("isDeleted", 0)
                .findAllSorted("groupName",Sort.ASCENDING);
        // With no matches the copy is skipped and an empty list is returned, so callers never get
        // null here.
        if(results.size()>0)
        {
            applianceGroupinfo_list.addAll(results) ;
        }
        return applianceGroupinfo_list ;
    }

    // group sync entries queries(isUpdated = 1)
    public static RealmList<ApplianceGroupInfoStruct> getSyncGroupsListByUserID(Realm realm, long user_id)
    {
        RealmList<ApplianceGroupInfoStruct> applianceSyncGroupinfo_list = new RealmList<>() ;
        RealmResults<ApplianceGroupInfoStruct> results = null ;

        // There is no isDeleted filter, so a group with isDeleted 1 and isUpdated 1 is returned
        // here but not by getGroupsListByUserID; deletions still reach the sync.
        results = realm.where(ApplianceGroupInfoStruct.class)
                .equalTo("realmUserID", user_id)
                .equalTo("isUpdated", 1)
                .findAllSorted("groupName",Sort.ASCENDING);
        if(results.size()>0)
        {
            applianceSyncGroupinfo_list.addAll(results) ;
        }
        return applianceSyncGroupinfo_list ;
    }

    // get particular group by its realm groupID
    public static ApplianceGroupInfoStruct getGroupsStructByGroupID(Realm realm, long user_id, long group_id)
    {
        // findFirst returns null when the user has no live group with this ID, so callers must
        // check before use.
        ApplianceGroupInfoStruct group_info_model = realm.where(ApplianceGroupInfoStruct.class)
                .equalTo("realmUserID", user_id)
                .equalTo("isDeleted", 0)
                .equalTo("realmGroupID", group_id)
                .findFirst();

        return group_info_model ;
    }

    // appliance query
    public static RealmList<ApplianceInfoDetailStruct> getApplianceListByGroupID(Realm realm, long user_id, long group_id)
    {
        RealmList<ApplianceInfoDetailStruct> applianceDetail_info_list = new RealmList<>() ;
        RealmResults<ApplianceInfoDetailStruct> results = null ;

        // Restricted to one group and to live appliances, sorted by applianceName ascending; an
        // empty match yields an empty list.
        results = realm.where(ApplianceInfoDetailStruct.class)
                .equalTo("realmUserID", user_id)
                .equalTo("isDeleted", 0)
                .equalTo("realmGroupID", group_id)
                .findAllSorted("applianceName",Sort.ASCENDING);
        if(results.size()>0)
        {
            applianceDetail_info_list.addAll(results) ;
        }
        return applianceDetail_info_list ;
    }

    // appliance sync entries queries(isUpdated = 1)
    public static RealmList<ApplianceInfoDetailStruct> getSyncApplianceListByGroupID(Realm realm, long user_id, long group_id)
    {
        RealmList<ApplianceInfoDetailStruct> applianceSyncDetail_info_list = new RealmList<>() ;
        RealmResults<ApplianceInfoDetailStruct> results = null ;

        // As in the group sync query, soft-deleted appliances with pending changes are included
        // because isDeleted is not checked.
        results = realm.where(ApplianceInfoDetailStruct.class)
                .equalTo("realmUserID", user_id)
                .equalTo("isUpdated", 1)
                .equalTo("realmGroupID", group_id)
                .findAllSorted("applianceName",Sort.ASCENDING);
        if(results.size()>0)
        {
            applianceSyncDetail_info_list.addAll(results) ;
        }
        return applianceSyncDetail_info_list ;
    }

    // get first appliance by its GroupInfo Struct
    public static ApplianceInfoDetailStruct getApplianceStructByGroupStruct(Realm realm, ApplianceGroupInfoStruct group_info_model)
    {
        // group_info_model is dereferenced at once, so a null argument throws; the user and group
        // IDs are taken from it rather than passed in.
        long user_id = group_info_model.getRealmUserID() ;
        long group_id = group_info_model.getRealmGroupID() ;
        ApplianceInfoDetailStruct applianceDetail_info_list = realm.where(ApplianceInfoDetailStruct.class)
                .equalTo("realmUserID", user_id)
                .equalTo("isDeleted", 0)
                .equalTo("realmGroupID", group_id)
                .findFirst();

        return applianceDetail_info_list ;
    }

    // get particular appliances by its GroupInfo Struct
    public static RealmList<ApplianceInfoDetailStruct> getApplianceListByGroupStruct(ApplianceGroupInfoStruct group_info_model)
    {
        RealmList<ApplianceInfoDetailStruct> applianceDetail_info_list = new RealmList<>() ;
        RealmResults<ApplianceInfoDetailStruct> results = null ;
        // Opens its own default Realm instead of taking one, so it can be called where no Realm is
        // at hand.
        Realm realm = Realm.getDefaultInstance() ;

        // A null group, or one that is no longer valid (deleted or from a closed Realm), skips the
        // query and yields an empty list.
        if(group_info_model != null && group_info_model.isValid())
        {
            long group_id = group_info_model.getRealmGroupID() ;
            long user_id = group_info_model.getRealmUserID() ;
            results = realm.where(ApplianceInfoDetailStruct.class)
                    .equalTo("realmUserID", user_id)
                    .equalTo("isDeleted", 0)
                    .equalTo("realmGroupID", group_id)
                    .findAllSorted("applianceName", Sort.ASCENDING);
            if(results.size()>0)
            {
                applianceDetail_info_list.addAll(results) ;
            }
        }
        // Closes the instance opened above on every path, including the one where the query is
        // skipped.
        realm.close() ;

        return applianceDetail_info_list ;
    }

    // shared appliance queries
    public static RealmList<ApplianceShareToInfoStruct> getShareToListByGroupID(Realm realm, long user_id, long group_id)
    {
        RealmList<ApplianceShareToInfoStruct> share_info_list = new RealmList<>() ;
        RealmResults<ApplianceShareToInfoStruct> results = null ;

        // Unsorted findAll, so the order of share entries is whatever Realm returns.
        results = realm.where(ApplianceShareToInfoStruct.class)
                .equalTo("realmUserID", user_id)
                .equalTo("isDeleted", 0)
                .equalTo("realmGroupID", group_id)
                .findAll();

        if(results.size()>0)
        {
            share_info_list.addAll(results) ;
        }
        return share_info_list ;
    }

    // schedule seleted days queries
    public static RealmResults<ApplianceScheduleDaysInfoStruct> getScheduledDaysListByScheduleID(Realm realm, long user_id, long schedule_id)
    {
        // Returns the live RealmResults itself rather than a copy, so its contents follow later
        // writes to this Realm and it is usable only while the Realm stays open.
        RealmResults<ApplianceScheduleDaysInfoStruct> results = realm.where(ApplianceScheduleDaysInfoStruct.class)
                .equalTo("realmUserID", user_id)
                .equalTo("isDeleted", 0)
                .equalTo("realmScheduleID", schedule_id)
                .findAll();

        return results ;
    }

    // schedule selected days sync entries queries(isUpdated = 1)
    public static RealmResults<ApplianceScheduleDaysInfoStruct> getSyncScheduledDaysListByScheduleID(Realm realm, long user_id, long schedule_id)
    {
        // Selects pending-sync day rows for one schedule regardless of isDeleted, so removed days
        // are also reported.
        RealmResults<ApplianceScheduleDaysInfoStruct> syncresults = realm.where(ApplianceScheduleDaysInfoStruct.class)
                .equalTo("realmUserID", user_id)
                .equalTo("realmScheduleID", schedule_id)
                .equalTo("isUpdated", 1)
                .findAll();
        return syncresults;
    }

    public static RealmResults<ApplianceEventInfoStruct> getScheduledEventsListByScheduleID(Realm realm, long user_id, long schedule_id)
    {
        // Live results of this schedule's events that are not soft-deleted, unsorted.
        RealmResults<ApplianceEventInfoStruct> results = realm.where(ApplianceEventInfoStruct.class)
                .equalTo("realmUserID", user_id)
                .equalTo("isDeleted", 0)
                .equalTo("realmScheduleID", schedule_id)
                .findAll();

        return results ;
    }

    public static RealmResults<ApplianceEventInfoStruct> getSyncEventsListByScheduleID(Realm realm, long user_id, long schedule_id)
    {
        // Pending-sync events for one schedule, deleted ones included.
        RealmResults<ApplianceEventInfoStruct> syncresults = realm.where(ApplianceEventInfoStruct.class)
                .equalTo("realmUserID", user_id)
                .equalTo("isUpdated", 1)
                .equalTo("realmScheduleID", schedule_id)
                .findAll();

        return syncresults ;
    }

    public static RealmResults<ApplianceEventsDevicesDetailStruct> getSyncEventsDetailListByScheduleID(Realm realm, long user_id, long event_id)
    {
        // Although the method name mentions a schedule, rows are matched on realmEventID, so
        // event_id selects the device details of one event.
        RealmResults<ApplianceEventsDevicesDetailStruct> syncresults = realm.where(ApplianceEventsDevicesDetailStruct.class)
                .equalTo("realmUserID", user_id)
                .equalTo("isUpdated", 1)
                .equalTo("realmEventID", event_id)
                .findAll();

        return syncresults ;
    }

    // favourite queries
    public static RealmList<ApplianceFavInfoStruct> getFavListByGroupID(Realm realm, long user_id, long group_id)
    {
        RealmList<ApplianceFavInfoStruct> fav_info_list = new RealmList<>() ;
        RealmResults<ApplianceFavInfoStruct> results = null ;

        results = realm.where(ApplianceFavInfoStruct.class)
                .equalTo("realmUserID", user_id)
                .equalTo("isDeleted", 0)
                .equalTo("realmGroupID", group_id)
                .findAll();

        // An empty match leaves the list empty, so the method returns an empty list rather than
        // null.
        if(results != null && results.size()>0)
        {
            fav_info_list.addAll(results) ;
        }
        return fav_info_list ;
    }
    // Scheduled List Queries

    public static RealmResults<ApplianceScheduledInfoStruct> getScheduledListByGroupID(Realm realm, long user_id, long group_id)
    {
        // Live results sorted by scheduleName ascending; unlike the list methods nothing is
        // copied.
        RealmResults<ApplianceScheduledInfoStruct> results = realm.where(ApplianceScheduledInfoStruct.class)
                .equalTo("realmUserID", user_id)
                .equalTo("isDeleted", 0)
                .equalTo("realmGroupID", group_id)
                .findAllSorted("scheduleName", Sort.ASCENDING);

        return results ;
    }

    // Scheduled List Queries(according to type)
    public static RealmList<ApplianceScheduledInfoStruct> getScheduledListByTypeGroupID(Realm realm, long user_id, long group_id, int type)
    {
        RealmList<ApplianceScheduledInfoStruct> schedule_list = new RealmList<>() ;
        RealmResults<ApplianceScheduledInfoStruct> results  ;

        // Adds a scheduleType match to the group filter, so only schedules of the given type in
        // that group are returned, sorted by name.
        results = realm.where(ApplianceScheduledInfoStruct.class)
                .equalTo("realmUserID", user_id)
                .equalTo("isDeleted", 0)
                .equalTo("realmGroupID", group_id)
                .equalTo("scheduleType", type)
                .findAllSorted("scheduleName",Sort.ASCENDING);
        if(results.size()>0)
        {
            schedule_list.addAll(results) ;
        }
        return schedule_list ;
    }

    // scheduled sync entries queries(isUpdated = 1)
    public static RealmList<ApplianceScheduledInfoStruct> getSyncScheduledListByGroupID( Realm realm, long user_id)
    {
        RealmList<ApplianceScheduledInfoStruct> schedule_list = new RealmList<>() ;
        RealmResults<ApplianceScheduledInfoStruct> results = null ;

        // Only the user is filtered, despite the method name, so pending-sync schedules of every
        // group come back together, deleted ones included.
        results = realm.where(ApplianceScheduledInfoStruct.class)
                .equalTo("realmUserID", user_id)
                .equalTo("isUpdated", 1)
                .findAllSorted("scheduleName",Sort.ASCENDING);
        if(results.size()>0)
        {
            schedule_list.addAll(results) ;
        }
        return schedule_list ;
    }

    /**
     * Opens and closes its own default Realm around a single findFirst; group_info_model must be
     * non-null because its IDs are read before the query.
     */
    public static ApplianceSettingsInfoStruct getGroupsSettingByGroupStruct(ApplianceGroupInfoStruct group_info_model)
    {
        Realm realm = Realm.getDefaultInstance() ;
        long group_id = group_info_model.getRealmGroupID() ;
        long user_id = group_info_model.getRealmUserID() ;
        ApplianceSettingsInfoStruct group_infoSetting_model = realm.where(ApplianceSettingsInfoStruct.class)
                .equalTo("realmUserID", user_id)
                .equalTo("isDeleted", 0)
                .equalTo("realmGroupID", group_id)
                .findFirst();
        realm.close() ;

        return group_infoSetting_model ;
    }

    // get current group setting by groupID
    public static ApplianceSettingsInfoStruct getGroupsSettingByGroupID(Realm realm, long user_id, long group_id)
    {
        // Returns the live settings row of a group, or null when there is none.
        ApplianceSettingsInfoStruct group_info_model = realm.where(ApplianceSettingsInfoStruct.class)
                .equalTo("realmUserID", user_id)
                .equalTo("isDeleted", 0)
                .equalTo("realmGroupID", group_id)
                .findFirst();
        return group_info_model ;
    }

    // get current group setting by groupID(All: deleted & updated)
    public static ApplianceSettingsInfoStruct getSyncGroupsSettingByGroupID(Realm realm, long user_id, long group_id)
    {
        // Drops the isDeleted filter, so a soft-deleted settings row is still found for syncing.
        ApplianceSettingsInfoStruct group_info_model = realm.where(ApplianceSettingsInfoStruct.class)
                .equalTo("realmGroupID", group_id)
                .equalTo("realmUserID", user_id)
                .findFirst();
        return group_info_model ;
    }

    /**
     * Same lookup as the single-argument overload but on the caller's Realm, which stays open
     * after the call.
     */
    public static ApplianceSettingsInfoStruct getGroupsSettingByGroupStruct(Realm realm, ApplianceGroupInfoStruct group_info_model)
    {
        long group_id = group_info_model.getRealmGroupID() ;
        long user_id = group_info_model.getRealmUserID() ;
        ApplianceSettingsInfoStruct group_infoSetting_model = realm.where(ApplianceSettingsInfoStruct.class)
                .equalTo("realmUserID", user_id)
                .equalTo("isDeleted", 0)
                .equalTo("realmGroupID", group_id)
                .findFirst();

        return group_infoSetting_model ;
    }

    /**
     * Hard-deletes the group row itself, not a soft delete through isDeleted; its appliances,
     * settings and schedules are left untouched, and a write transaction must be open.
     */
    public static void deleteGroupFromRealm(Realm realm, ApplianceGroupInfoStruct group_info_model)
    {
        long realmGroupID = group_info_model.getRealmGroupID();
        long realmUserID = group_info_model.getRealmUserID();

        // isDeleted is not checked, so a soft-deleted group is also found and removed.
        ApplianceGroupInfoStruct group_model_del = realm.where(ApplianceGroupInfoStruct.class)
                .equalTo("realmUserID", realmUserID)
                .equalTo("realmGroupID", realmGroupID)
                .findFirst();
        // If no row matched, findFirst returned null and this call throws a NullPointerException.
        group_model_del.deleteFromRealm();
    }

    /**
     * exclude_deleted chooses between a lookup that skips soft-deleted groups (true) and one that
     * finds the row whatever its isDeleted value (false); both return null when nothing matches.
     */
    public static ApplianceGroupInfoStruct getGroupByID(Realm realm, long real_group_id, long real_user_id, boolean exclude_deleted)
    {
        if(exclude_deleted)
        {
            ApplianceGroupInfoStruct group_info_model  = realm.where(ApplianceGroupInfoStruct.class)
                    .equalTo("realmGroupID", real_group_id)
                    .equalTo("realmUserID", real_user_id)
                    .equalTo("isDeleted", 0)
                    .findFirst();
            return group_info_model;
        }
        else
        {
            ApplianceGroupInfoStruct group_info_model = realm.where(ApplianceGroupInfoStruct.class)
                    .equalTo("realmGroupID", real_group_id)
                    .equalTo("realmUserID", real_user_id)
                    .findFirst();
            return group_info_model;
        }
    }

    /**
     * Maps a server-side group ID to the local row of this user, deleted or not; returns null when
     * that group was never stored locally.
     */
    public static ApplianceGroupInfoStruct getGroupByServerID(Realm realm, long server_group_id, long real_user_id)
    {
            ApplianceGroupInfoStruct group_info_model = realm.where(ApplianceGroupInfoStruct.class)
                    .equalTo("serverGroupID", server_group_id)
                    .equalTo("realmUserID", real_user_id)
                    .findFirst();
            return group_info_model;
    }

    public static ApplianceInfoDetailStruct getDeviceByRealmID(Realm realm, long real_user_id, long real_applianceID)
    {
        // Finds an appliance by its local ID whatever its isDeleted value; null when absent.
        ApplianceInfoDetailStruct device_info_model = realm.where(ApplianceInfoDetailStruct.class)
                .equalTo("realmUserID", real_user_id)
                .equalTo("realmApplianceID", real_applianceID)
                .findFirst();

        return device_info_model ;
    }

    public static ApplianceInfoDetailStruct getDeviceByServerID(Realm realm, long real_user_id, long server_applianceID)
    {
        // Finds an appliance by its server-side ID for this user, including soft-deleted rows;
        // null when absent.
        ApplianceInfoDetailStruct device_info_model = realm.where(ApplianceInfoDetailStruct.class)
                .equalTo("realmUserID", real_user_id)
                .equalTo("serverApplianceID", server_applianceID)
                .findFirst();

        return device_info_model ;
    }

    public static ApplianceScheduledInfoStruct getScheduleByID(Realm realm, long realUserID, long realGroupID, long scheduledID)
    {
        // All three keys must match, so a schedule ID paired with the wrong group returns null.
        ApplianceScheduledInfoStruct schedule_info_model = realm.where(ApplianceScheduledInfoStruct.class)
                .equalTo("realmGroupID",realGroupID)
                .equalTo("realmScheduleID", scheduledID)
                .equalTo("realmUserID", realUserID)
                .findFirst();
        return schedule_info_model ;
    }

    public static ApplianceScheduledInfoStruct getScheduleByRealmID(Realm realm, long schedule_id, long real_user_id)
    {
        // Like getScheduleByID but without the group key, so the schedule ID alone must identify
        // it for this user.
        ApplianceScheduledInfoStruct schedule_info_model = realm.where(ApplianceScheduledInfoStruct.class)
                .equalTo("realmUserID", real_user_id)
                .equalTo("realmScheduleID", schedule_id)
                .findFirst();
        return schedule_info_model ;
    }


    public static ApplianceScheduledInfoStruct getScheduleByServerID(Realm realm, long server_scheduled_id, long real_user_id)
    {
        // Finds a schedule by its server-side ID for this user, deleted or not; null when absent.
        ApplianceScheduledInfoStruct schedule_info_model = realm.where(ApplianceScheduledInfoStruct.class)
                .equalTo("realmUserID", real_user_id)
                .equalTo("serverScheduleID", server_scheduled_id)
                .findFirst();
        return schedule_info_model ;
    }

    public static ApplianceEventInfoStruct getEventByServerID(Realm realm, long server_event_id, long real_user_id)
    {
        // Finds an event by its server-side ID for this user, including soft-deleted rows.
        ApplianceEventInfoStruct event_info_model = realm.where(ApplianceEventInfoStruct.class)
                .equalTo("realmUserID", real_user_id)
                .equalTo("serverEventID", server_event_id)
                .findFirst();
        return event_info_model ;
    }

    public static ApplianceEventInfoStruct getEventByRealmID(Realm realm, long event_id, long schedule_id, long real_user_id)
    {
        // Requires the event to belong to the given schedule as well as the user, so an event ID
        // under another schedule yields null.
        ApplianceEventInfoStruct event_info_model = realm.where(ApplianceEventInfoStruct.class)
                .equalTo("realmEventID", event_id)
                .equalTo("realmScheduleID", schedule_id)
                .equalTo("realmUserID", real_user_id)
                .findFirst();
        return event_info_model ;
    }

    /**
     * For each schedule in the list, hard-deletes its events, then its selected days, then the
     * schedule rows themselves, all matched on realmScheduleID only and with no user filter; a
     * write transaction must be open.
     */
    public static void deleteScheduleByID(Realm realm, RealmList<ApplianceScheduledInfoStruct> schedule_list)
    {
        // The size is re-read on each pass; with a standalone RealmList such as those built above
        // it does not shrink while rows are deleted.
        for (int i = 0; i<schedule_list.size(); i++)
        {
            // deleting event from schedule  -----
            realm.where(ApplianceEventInfoStruct.class)
                    .equalTo("realmScheduleID", schedule_list.get(i).getRealmScheduleID())
                    .findAll().deleteAllFromRealm();

            // deleting selected days from schedule  -----
            realm.where(ApplianceScheduleDaysInfoStruct.class)
                    .equalTo("realmScheduleID", schedule_list.get(i).getRealmScheduleID())
                    .findAll().deleteAllFromRealm();

            // deleting schedule from appliancescheduledinfostruct  -----
            realm.where(ApplianceScheduledInfoStruct.class)
                    .equalTo("realmScheduleID", schedule_list.get(i).getRealmScheduleID())
                    .findAll().deleteAllFromRealm();
        }
    }
}
