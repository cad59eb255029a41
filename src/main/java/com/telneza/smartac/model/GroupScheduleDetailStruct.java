/*
 * Bundles related objects in one plain, non-persisted holder: a group, an appliance, a schedule, a
 * Realm list of events, a Java list of event IDs and a Realm list of schedule days. The fields are
 * public and mutable, with no accessors.
 */
package com.telneza.smartac.model;

import io.realm.RealmList;

import java.util.ArrayList;

public class GroupScheduleDetailStruct {

    public ApplianceGroupInfoStruct groupInfoStruct;
    public ApplianceInfoDetailStruct applianceStruct;
    public ApplianceScheduledInfoStruct scheduledInfoStruct;
    public RealmList<ApplianceEventInfoStruct> eventInfoList;
    public ArrayList<Long> eventID_List;
    public RealmList<ApplianceScheduleDaysInfoStruct> scheduleDaysList;

    /**
     * Leaves every field null, so callers must null-check each field before use or fill it in
     * afterwards.
     */
    public GroupScheduleDetailStruct(){

        groupInfoStruct = null;
        applianceStruct = null;
        scheduledInfoStruct = null;
        eventInfoList = null;
        eventID_List = null;
        scheduleDaysList = null;
    }

    /**
     * Stores the given references, not copies, so changes to the passed lists are seen through
     * this holder and the reverse. The infoDetailStruct argument is stored in applianceStruct.
     */
    public GroupScheduleDetailStruct(final ApplianceGroupInfoStruct groupInfoStruct,
                                     final ApplianceInfoDetailStruct infoDetailStruct,
                                     final ApplianceScheduledInfoStruct scheduledInfoStruct,
                                     final RealmList<ApplianceEventInfoStruct> eventInfoList,
                                     final ArrayList<Long> eventID_List,
                                     final RealmList<ApplianceScheduleDaysInfoStruct> scheduleDaysList) {

        this.groupInfoStruct = groupInfoStruct;
        this.applianceStruct = infoDetailStruct;
        this.scheduledInfoStruct = scheduledInfoStruct;
        this.eventInfoList = eventInfoList;
        this.eventID_List = eventID_List;
        this.scheduleDaysList = scheduleDaysList;
    }
}
