/*
 * Keeps an appliance's timed events in the local Realm store in step with the schedule table on
 * the device, one command and one reply at a time. A run can first read the device: it pages
 * through the serial table (73, then 84, 85 and 86 while pages come back full), fetches each
 * serial whose device copy is missing locally or newer (69), writes it into Realm, and collects
 * free serials. It then pushes events one at a time (66), picking a serial for each and saving
 * each outcome in Realm. Each command arms a timeout on a main-looper Handler, and parseResponse,
 * fed by the socket callback, cancels it on a handled reply and starts the next step.
 * currentPendingCMD lets a run that paused for the device's sync status resume where it stopped.
 */
package com.telneza.smartac.common.GroupManger;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.curiologix.pelirlib.IRManager;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.interfaces.OnCompleteStatusCallBack;
import com.telneza.smartac.interfaces.OnWebAndTcpSocketCallBack;
import com.telneza.smartac.model.ApplianceEventInfoStruct;
import com.telneza.smartac.model.ApplianceEventsDevicesDetailStruct;
import com.telneza.smartac.model.ApplianceGroupInfoStruct;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;
import com.telneza.smartac.model.ApplianceScheduleDaysInfoStruct;
import com.telneza.smartac.model.ApplianceScheduledInfoStruct;
import com.telneza.smartac.model.EventTimeStampStruct;
import com.telneza.smartac.model.GroupScheduleDetailStruct;
import com.telneza.smartac.realm.common.RealmQueries;
import com.telneza.smartac.realm.common.RealmUtils;
import com.telneza.smartac.realm.struct.CommandsHeaderStruct;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one appliance, and its Realm handle, handlers and serial sets last for the
 * whole run. The three constructors differ in what they load and in whether a parent listener gets
 * a final report. Each constructor registers its response callback under key through onMessage, so
 * device replies reach parseResponse.
 */
public class ScheduleManager {

    /**
     * Event-action codes stored in currentEventType. createAndSendJson sets DISABLE_EVENT on every
     * rewrite path and NEW_EVENT on the add path, and a locally deleted event gets DELETE_EVENT.
     */
    private final int NONE = 0;
    private final int NEW_EVENT = 1;
    private final int UPDATE_EVENT = 2;
    private final int DISABLE_EVENT = 3;
    private final int DELETE_EVENT = 4;

    /**
     * DISABLE and ENABLE are compared with an event's old and new enable status. SUCCESS and
     * MEMORY_FULL are compared with the code in a parsed reply header, and SUCCESS and FAILURE are
     * also stored in currentStatus.
     */
    private final int DISABLE = 0;
    private final int ENABLE = 1;
    private final int SUCCESS = 0;
    private final int FAILURE = 1;
    private final int MEMORY_FULL = 4;

    /**
     * The device's serial table is read in pages of SCHEDULE_EACH_CMD_LIMIT entries and holds at
     * most TOTAL_SCHEDULE_LIMIT serials, numbered 0 to 99. The paged path never frees serials up
     * to and including SPECIAL_SCHEDULE_LIMIT, so 0 to 8 are kept out of the free set there; only
     * an empty device frees all 100.
     */
    private final int SCHEDULE_EACH_CMD_LIMIT = 25;
    private final int TOTAL_SCHEDULE_LIMIT = 100;
    private final int SPECIAL_SCHEDULE_LIMIT = 8;
    private Activity mActivity;
    private Realm realm;
    private MyApplication app;
    /**
     * Set from the appliance in startPushingEventToDevice and turned into the numeric remote ID
     * for IR encoding; null or empty gives 0.
     */
    private String remoteId;

    private IRManager irManager;
    private CommandsHeaderStruct headerStruct;
    private RealmList<ApplianceEventInfoStruct> eventList;
    private ApplianceInfoDetailStruct applianceStruct;
    private OnWebAndTcpSocketCallBack onWebAndTcpSocketCallBack;
    /**
     * currentEventIndex walks eventList during the push phase and is also the key into
     * irCodeHashMap, and totalEvent is the number of events to walk. currentEventDetailIndex walks
     * deviceSyncEventDetailList while failed records are retried, and currentEventDetailID is the
     * record last pushed from it.
     */
    private int currentEventType, currentEventIndex, totalEvent, currentEventDetailIndex;
    /**
     * commandRunnable is the timeout of the command in flight and scheduleRunnable is the
     * sync-status poll. Both post to Handlers on the main looper, and removeHandler cancels both.
     */
    private Runnable commandRunnable, scheduleRunnable;
    private Handler commandHandler, scheduleHandler;
    /**
     * The two device IDs are loaded from RealmUtils when pushing starts, and the event ID goes up
     * after each successful detail save. currentPendingCMD holds the code of the step to resend
     * after a pause; the first two constructors set it to -1. currentStatus carries SUCCESS,
     * FAILURE or the app's sync codes from one step to the next.
     */
    private int currentScheduleDeviceID, currentEventDeviceID, currentPendingCMD, currentStatus;

    /**
     * IR code per event, keyed by the event's index in eventList and filled by findIrCodesOfEvent.
     * It has to be refilled whenever eventList is replaced, because createAndSendJson and
     * saveEventDetail read it by currentEventIndex.
     */
    private HashMap<Integer, String> irCodeHashMap;

    /**
     * isReturnResponse decides whether parentStatusCallBack is called at the report sites that
     * check it. isMemoryFull is passed with every report once a push finds no room on the device.
     */
    private boolean isReturnResponse, isMemoryFull;

    /**
     * Timeouts are in milliseconds, 10 s and 3 s. realmDeviceID and realmGroupID limit the Realm
     * queries to this appliance and its group.
     */
    private long realmDeviceID, realmGroupID, longTimeout, shortTimeout, currentEventDetailID;

    /**
     * key is the Realm appliance ID followed by the MAC, so ID 12 and AA:BB give 12AA:BB. It names
     * this manager's callback and its entry in the app's device sync-status map. barCode is the QR
     * code up to its first dash.
     */
    private String key, mac, barCode;

    /**
     * totalScheduleCount is the item count from the last count reply, raised by one after each
     * successful 66 reply, and it is compared with TOTAL_SCHEDULE_LIMIT before adding.
     * commandSenderCount counts the push and fetch commands actually sent.
     */
    private int totalScheduleCount, commandSenderCount;

    /**
     * Detail rows of this user and appliance whose isDeviceSync equals the app's failure code. The
     * list is live RealmResults, so rows that get synced drop out of it.
     */
    private RealmResults<ApplianceEventsDevicesDetailStruct>deviceSyncEventDetailList;

    private OnCompleteStatusCallBack parentStatusCallBack;
    /**
     * Serials the device holds that have no locally synced detail row, or that carry a newer
     * device time. They are fetched one by one, and currentScheduleSnIndex points at the next one.
     */
    private ArrayList<Integer> updatedScheduleSnList;
    /**
     * Event IDs whose device copies are not written into Realm while the device is read.
     */
    private ArrayList<Long> currentEventID_List;
    /**
     * Used as sets, with each key equal to its value. allEnableScheduleSnList holds the serials
     * the device reported in use. allDisableScheduleSnList holds the serials free for reuse and
     * shrinks as pushes take them.
     */
    private HashMap<Integer, Integer> allEnableScheduleSnList, allDisableScheduleSnList, otherScheduleSnList;

    private int currentScheduleSnIndex;

    /**
     * isScheduleSyncing is true while the device is read, and again after a failure; it is false
     * while events are pushed. isSyncScheduleOnly makes a finished phase move on to the stored
     * failed records instead of reporting, and it turns on the sync-status gate in
     * isSyncTimeAvailable.
     */
    private boolean isScheduleSyncing, isSyncScheduleOnly, isSyncSuccessfully;

    /**
     * Shared map of socket callbacks by key, given only by the second constructor. When it is set,
     * onMessage registers here instead of with the app, and the manager removes its own entry when
     * the device's sync status is absent.
     */
    private HashMap<String, OnWebAndTcpSocketCallBack> socketCallBackHashMap;
    /**
     * The schedule being pushed: its group, schedule row, day list and event detail list. The
     * third constructor takes them from the group schedule, and addUpdateScheduleToDevice rebuilds
     * them for each failed record.
     */
    private GroupScheduleDetailStruct groupScheduleStruct;
    private ApplianceGroupInfoStruct groupInfoStruct;
    private ApplianceScheduledInfoStruct scheduledInfoStruct;
    private RealmList<ApplianceScheduleDaysInfoStruct> daysInfoList;
    private RealmList<ApplianceEventsDevicesDetailStruct> eventsDetailList;

    /**
     * Sets up a caller that wants a final report and starts the run itself with
     * startPushingEventToDevice. There is no event list yet, the reading-phase flag is on and
     * retry mode is on. Nothing is sent here, and the callback is registered with the app because
     * socketCallBackHashMap is null.
     */
    public ScheduleManager(Activity activity, ApplianceInfoDetailStruct applianceDetailStruct, OnCompleteStatusCallBack callBack) {

        mActivity = activity;
        realm = Realm.getDefaultInstance();
        app = ((MyApplication) mActivity.getApplication());
        irManager = new IRManager();

        headerStruct = new CommandsHeaderStruct();
        applianceStruct = applianceDetailStruct;
        eventList = new RealmList<>();
        commandHandler = new Handler(Looper.getMainLooper());

        irCodeHashMap = new HashMap<>();

        scheduleHandler = new Handler(Looper.getMainLooper());
        parentStatusCallBack = callBack;
        updatedScheduleSnList = new ArrayList<>();

        currentEventID_List = new ArrayList<>();
        allEnableScheduleSnList = new HashMap<>();
        allDisableScheduleSnList = new HashMap<>();
        otherScheduleSnList = new HashMap<>();

        currentScheduleSnIndex = 0;

        realmGroupID = applianceStruct.getRealmGroupID();
        realmDeviceID = applianceStruct.getRealmApplianceID();
        mac = applianceStruct.getApplianceMacAddress();
        key = applianceStruct.getRealmApplianceID() + mac;

        // Only the part before the first dash is kept, and a QR code with no dash is kept whole.
        // Without a QR code barCode stays null, and encodeIR_Values then leaves out the display
        // fields.
        if (applianceStruct.getQrCode() != null && applianceStruct.getQrCode().length() > 0) {
            String[] qr = applianceStruct.getQrCode().split("-");
            barCode = qr[0];
        }

        longTimeout = 10000;
        shortTimeout = 3000;

        totalScheduleCount = commandSenderCount = 0;
        currentEventIndex = 0;
        // Device IDs start at 1 and are replaced from Realm in startPushingEventToDevice.
        currentScheduleDeviceID = 1;
        currentEventDeviceID = 1;
        currentPendingCMD = -1;
        currentStatus = SUCCESS;

        isScheduleSyncing = true;
        isSyncScheduleOnly = true;
        isReturnResponse = true;
        isSyncSuccessfully = false;

        onMessage();
    }

    /**
     * Sets up a background check of one device with no parent callback. isReturnResponse is false,
     * so the report sites that check it do nothing. The push-phase flag is off together with retry
     * mode, so isSyncTimeAvailable gates each step on the device's sync status. The run starts at
     * once: it waits for sync time, then reads the count (73).
     */
    public ScheduleManager(Activity activity, ApplianceInfoDetailStruct applianceDetailStruct, HashMap<String, OnWebAndTcpSocketCallBack> socketHashMap) {

        mActivity = activity;
        realm = Realm.getDefaultInstance();
        app = ((MyApplication) mActivity.getApplication());
        irManager = new IRManager();

        headerStruct = new CommandsHeaderStruct();
        applianceStruct = applianceDetailStruct;
        eventList = new RealmList<>();
        commandHandler = new Handler(Looper.getMainLooper());

        irCodeHashMap = new HashMap<>();
        socketCallBackHashMap = socketHashMap;
        scheduleHandler = new Handler(Looper.getMainLooper());
        updatedScheduleSnList = new ArrayList<>();

        currentEventID_List = new ArrayList<>();
        allEnableScheduleSnList = new HashMap<>();
        allDisableScheduleSnList = new HashMap<>();
        otherScheduleSnList = new HashMap<>();

        currentScheduleSnIndex = 0;

        realmGroupID = applianceStruct.getRealmGroupID();
        realmDeviceID = applianceStruct.getRealmApplianceID();
        mac = applianceStruct.getApplianceMacAddress();
        key = applianceStruct.getRealmApplianceID() + mac;

        if (applianceStruct.getQrCode() != null && applianceStruct.getQrCode().length() > 0) {
            String[] qr = applianceStruct.getQrCode().split("-");
            barCode = qr[0];
        }

        longTimeout = 10000;
        shortTimeout = 3000;

        totalScheduleCount = commandSenderCount = 0;
        currentEventIndex = 0;
        currentScheduleDeviceID = 1;
        currentEventDeviceID = 1;
        currentPendingCMD = -1;
        currentStatus = SUCCESS;

        isScheduleSyncing = false;
        isSyncScheduleOnly = true;
        isReturnResponse = false;
        isSyncSuccessfully = false;

        // Registration comes first so the callback is in the shared map before the first count
        // reply can arrive.
        onMessage();
        checkIsDeviceScheduleSync(true);
    }

    /**
     * Sets up a push of a supplied group schedule. The event list, event IDs and days come from
     * the struct, totalEvent is their count, and retry mode is off. realmGroupID and realmDeviceID
     * are not set here; startPushingEventToDevice fills them, and the caller must call it to
     * start.
     */
    public ScheduleManager(Activity activity, GroupScheduleDetailStruct groupScheduleDetailStruct, OnCompleteStatusCallBack callBack) {
        mActivity = activity;
        realm = Realm.getDefaultInstance();
        app = ((MyApplication) mActivity.getApplication());
        irManager = new IRManager();

        headerStruct = new CommandsHeaderStruct();
        groupScheduleStruct = groupScheduleDetailStruct;
        groupInfoStruct = groupScheduleDetailStruct.groupInfoStruct;
        applianceStruct = groupScheduleDetailStruct.applianceStruct;
        scheduledInfoStruct = groupScheduleDetailStruct.scheduledInfoStruct;
        // eventList and currentEventID_List are the struct's own list objects, so the reply
        // handlers change the struct's events directly.
        eventList = groupScheduleDetailStruct.eventInfoList;
        currentEventID_List = groupScheduleDetailStruct.eventID_List;
        daysInfoList = groupScheduleDetailStruct.scheduleDaysList;
        eventsDetailList = new RealmList<>();
        parentStatusCallBack = callBack;
        if (applianceStruct.getQrCode() != null && applianceStruct.getQrCode().length() > 0) {
            String[] qr = applianceStruct.getQrCode().split("-");
            barCode = qr[0];
        }

        commandHandler = new Handler(Looper.getMainLooper());
        scheduleHandler = new Handler(Looper.getMainLooper());
        allEnableScheduleSnList = new HashMap<>();
        allDisableScheduleSnList = new HashMap<>();
        otherScheduleSnList = new HashMap<>();
        irCodeHashMap = new HashMap<>();
        updatedScheduleSnList = new ArrayList<>();
        mac = applianceStruct.getApplianceMacAddress();
        key = applianceStruct.getRealmApplianceID() + mac;

        longTimeout = 10000;
        shortTimeout = 3000;

        commandSenderCount = 0;
        currentEventIndex = 0;
        currentScheduleDeviceID = 1;
        currentEventDeviceID = 1;
        currentStatus = SUCCESS;
        // totalEvent is fixed here, so events added to eventList later are not walked.
        totalEvent = eventList.size();

        isScheduleSyncing = true;
        isSyncScheduleOnly = false;
        isReturnResponse = true;
        isMemoryFull = false;
        onMessage();
    }

    // Resends the command that was pending when syncing had to wait for the device
    private void resumeScheduleSync() {

        // 73 and the page codes 84 to 86 resend the count request for that page. 69 resumes
        // fetching at currentScheduleSnIndex, and 66 or 68 re-enters the push at
        // currentEventIndex. Any other value, such as -1, resumes nothing.
        if (currentPendingCMD == 73
                || currentPendingCMD == 84
                || currentPendingCMD == 85
                || currentPendingCMD == 86)
            getScheduleCountFromDevice(currentPendingCMD);
        else if (currentPendingCMD == 69)
            startGettingScheduleDataFromDevice();
        else if (currentPendingCMD == 66 || currentPendingCMD == 68)
            findEventTypeAndTakeAction();

    }

    /**
     * Either starts a device check or retries stored failures. With isCheckDeviceSchedule true it
     * waits for sync time and then reads the count (73), whether or not failed rows exist. With
     * false it pushes the failed rows one by one if there are any; otherwise it marks the sync
     * done and reports success.
     */
    private void checkIsDeviceScheduleSync(boolean isCheckDeviceSchedule) {
        deviceSyncEventDetailList = realm.where(ApplianceEventsDevicesDetailStruct.class).equalTo("realmUserID", app.userID).equalTo("realmApplianceID", realmDeviceID).findAll();
      // Rows still marked with the failure code are the events whose last push was saved as
      // failed.
      deviceSyncEventDetailList = realm.where(ApplianceEventsDevicesDetailStruct.class).equalTo("realmUserID", app.userID).equalTo("realmApplianceID", realmDeviceID).equalTo("isDeviceSync",app.appManager.syncDeviceDataFailure).findAll();
        if (deviceSyncEventDetailList.size() > 0) {
            if (isCheckDeviceSchedule) {
                currentPendingCMD = 73;
                checkIsSyncTimeAvailable(false);
            } else {
                currentPendingCMD = 66;
                addUpdateScheduleToDevice();
            }
        } else if (isCheckDeviceSchedule) {
            currentPendingCMD = 73;
            checkIsSyncTimeAvailable(false);
        } else {
            isSyncSuccessfully = true;
            if (isReturnResponse){
                // No failed row is left, so the run ends with the success code.
                parentStatusCallBack.OnComplete(mac,isMemoryFull,app.appManager.syncScheduleSuccessfully);
            }
        }
    }

    /**
     * Pushes the failed row at currentEventDetailIndex. It loads the row's group, schedule, event
     * and days from Realm, swaps them in as the current schedule and starts a one-event push. A
     * missing group, schedule or event ends through onComplete with the failure code when a
     * listener is set, and going past the list reports success. Each push comes back here through
     * findEventTypeAndTakeAction, which moves the index on.
     */
    private void addUpdateScheduleToDevice() {
        if (currentEventDetailIndex < deviceSyncEventDetailList.size()) {
            ApplianceEventsDevicesDetailStruct eventsDetailStruct = deviceSyncEventDetailList.get(currentEventDetailIndex);
            currentEventDetailID = eventsDetailStruct.getRealmEventDetailID();
            ApplianceGroupInfoStruct realmGroupInfo = realm.where(ApplianceGroupInfoStruct.class).equalTo("realmUserID", app.userID).equalTo("realmGroupID", realmGroupID).findFirst();
            ApplianceScheduledInfoStruct scheduledInfoStruct = realm.where(ApplianceScheduledInfoStruct.class).equalTo("realmUserID", app.userID).equalTo("realmScheduleID", eventsDetailStruct.getRealmScheduleID()).findFirst();
            ApplianceEventInfoStruct applianceEventInfoStruct = realm.where(ApplianceEventInfoStruct.class).equalTo("realmUserID", app.userID)
                    .equalTo("realmScheduleID", eventsDetailStruct.getRealmScheduleID()).equalTo("realmEventID", eventsDetailStruct.getRealmEventID()).findFirst();
            RealmResults realmResults = realm.where(ApplianceScheduleDaysInfoStruct.class).equalTo("realmUserID", app.userID).equalTo("realmScheduleID", eventsDetailStruct.getRealmScheduleID()).findAll();
            if (realmGroupInfo != null && scheduledInfoStruct != null && applianceEventInfoStruct != null) {
                RealmList<ApplianceScheduleDaysInfoStruct> dayList = new RealmList<>();
                RealmList<ApplianceEventInfoStruct> eventStructList = new RealmList<>();
                // A copy rather than the managed row, because parseResponse sets the event's
                // serial and status outside a transaction, and Realm rejects that on managed
                // objects.
                eventStructList.add(realm.copyFromRealm(applianceEventInfoStruct));
                if (realmResults.size() > 0)
                    dayList.addAll(realm.copyFromRealm(realmResults));
                GroupScheduleDetailStruct  schedule_eventDetailStruct = new GroupScheduleDetailStruct(realm.copyFromRealm(realmGroupInfo)
                        , applianceStruct
                        , scheduledInfoStruct
                        , eventStructList
                        , new ArrayList<Long>()
                        , dayList);
                groupScheduleStruct = schedule_eventDetailStruct;
                groupInfoStruct = schedule_eventDetailStruct.groupInfoStruct;
                this.scheduledInfoStruct = schedule_eventDetailStruct.scheduledInfoStruct;
                eventList = schedule_eventDetailStruct.eventInfoList;
                daysInfoList = schedule_eventDetailStruct.scheduleDaysList;
                eventsDetailList = new RealmList<>();
                totalEvent = eventList.size();
                // Clearing isScheduleSyncing and resetting currentEventIndex makes
                // findEventTypeAndTakeAction push this one event instead of finishing.
                isScheduleSyncing = false;
                currentEventIndex = 0;
                startPushingEventToDevice(true,false);
            } else {
                if (isReturnResponse){
                    currentStatus = app.appManager.syncScheduleFailure;
                    onComplete();
                }
            }
        } else {
            if (isReturnResponse) {
                           parentStatusCallBack.OnComplete(mac, isMemoryFull, app.appManager.syncScheduleSuccessfully);
            }
        }
    }

    /**
     * Starts a run on the current eventList. It reloads IDs from the appliance and Realm, sets
     * retry mode, and computes every event's IR code before anything is sent, because the JSON and
     * the detail rows read those codes by index. With isStartFromDeviceSync it reads the device
     * first (73). Otherwise it calls findEventTypeAndTakeAction, which pushes only if
     * isScheduleSyncing is already false.
     */
    public void startPushingEventToDevice(boolean isSyncScheduleOnly,boolean isStartFromDeviceSync) {

        remoteId = applianceStruct.getRemoteID();
        realmDeviceID = applianceStruct.getRealmApplianceID();
        realmGroupID = applianceStruct.getRealmGroupID();
        currentScheduleDeviceID = RealmUtils.getScheduleDeviceID(realm, app.userID, applianceStruct.getRealmApplianceID());
        currentEventDeviceID = RealmUtils.getEventDeviceID(realm, app.userID, applianceStruct.getRealmApplianceID());
        this.isSyncScheduleOnly = isSyncScheduleOnly;
        findIrCodesOfEvent();
        if (isStartFromDeviceSync) {
            getScheduleCountFromDevice(73);
        } else
            findEventTypeAndTakeAction();
    }

    /**
     * Sends one count or page request and arms its timeout: 10 s when the app reports this device
     * as connected, 3 s otherwise. The code is stored first so a paused run can resend it. A
     * timeout calls onFailure(false).
     */
    private void getScheduleCountFromDevice(int schedule_type) {
        currentPendingCMD = schedule_type;
        app.cmdSender.createAndSendGetScheduleCount(applianceStruct, schedule_type);
        commandRunnable = new Runnable() {
            @Override
            public void run() {
                commandHandler.removeCallbacks(commandRunnable);
                onFailure(false);
            }
        };

        if (app.isThisDeviceConnected(key))
            commandHandler.postDelayed(commandRunnable,longTimeout);
        else
            commandHandler.postDelayed(commandRunnable, shortTimeout);
    }

    /**
     * Picks the next push step from currentEventIndex. While isScheduleSyncing is set, or once
     * every event is done, it only finishes: in the reading phase it reports a failure code or
     * calls onComplete for a success code. After a push it calls onComplete, or in retry mode
     * moves to the next failed row. Otherwise the event's flags choose the action: enabled before
     * and after is sent as a rewrite, and disabled to enabled takes the free-serial path.
     */
    private void findEventTypeAndTakeAction() {
        if (isScheduleSyncing || currentEventIndex >= totalEvent) {

            if (isScheduleSyncing) {
                if (currentStatus == app.appManager.syncScheduleFailure || currentStatus == app.appManager.syncDeviceDataFailure){
                    parentStatusCallBack.OnComplete(mac,isMemoryFull,currentStatus);
                }
                else if (currentStatus == app.appManager.syncScheduleSuccessfully || currentStatus == app.appManager.syncDeviceDataSuccessfully)
                    onComplete();
            } else {
                if (!isSyncScheduleOnly) {
                    onComplete();
                } else {
                    if (isSyncScheduleOnly){
                        // A record that is now synced drops out of the live list, so the index
                        // moves on only while the record just pushed still holds it.
                        if (currentEventDetailIndex < deviceSyncEventDetailList.size()
                                && deviceSyncEventDetailList.get(currentEventDetailIndex).getRealmEventDetailID() == currentEventDetailID)
                            currentEventDetailIndex++;
                        addUpdateScheduleToDevice();
                    }
                }
            }
        } else {
            ApplianceEventInfoStruct eventInfoStruct = eventList.get(currentEventIndex);

            // A deleted event whose new status is enabled is only marked in Realm. Nothing is
            // sent, and the walk moves on at once.
            if (eventInfoStruct.getIsDeleted() == 1 && eventInfoStruct.getNewEnableStatus() == ENABLE) {
                currentEventType = DELETE_EVENT;
                deleteEventFromRealm(eventInfoStruct);

            } else if (eventInfoStruct.isNewEvent()) {
                // A new event needs room: fewer than 100 device items, or a free serial to reuse.
                // With neither, the run ends as memory full.
                if (totalScheduleCount < TOTAL_SCHEDULE_LIMIT) {
                    createAndSendJson(eventInfoStruct,false,false);
                } else {
                    if (allDisableScheduleSnList.size() > 0) {
                        createAndSendJson(eventInfoStruct,false,false);
                    } else {
                        isMemoryFull = true;
                        onFailure(true);
                    }
                }
            } else if (eventInfoStruct.getOldEnableStatus() == ENABLE && eventInfoStruct.getNewEnableStatus() == ENABLE)
                createAndSendJson(eventInfoStruct, false, true);
            else if (eventInfoStruct.getOldEnableStatus() == DISABLE && eventInfoStruct.getNewEnableStatus() == ENABLE)
                createAndSendJson(eventInfoStruct, false, false);
            else if (eventInfoStruct.getOldEnableStatus() == ENABLE && eventInfoStruct.getNewEnableStatus() == DISABLE) {
                // Enabled to disabled: if the free set does not hold the event's serial, the
                // disabled entry is sent as a rewrite. If it does, the event is saved as synced
                // without any command.
                if (!allDisableScheduleSnList.containsKey(eventInfoStruct.getEventSN())) {
                    createAndSendJson(eventInfoStruct, false, true);
                }
                else {
                       // Cancels any leftover timer so that a late timeout cannot fail this
                       // locally saved step.
                       removeHandler();
                        currentStatus = SUCCESS;
                        saveScheduleEventToRealm(eventInfoStruct,false);

                }

            } else {
                // Any other status pair, such as disabled to disabled, follows the same rule as
                // enabled to disabled.
                if (!allDisableScheduleSnList.containsKey(eventInfoStruct.getEventSN())) {
                    createAndSendJson(eventInfoStruct, false, true);
                }
                else {
                    removeHandler();
                    currentStatus = SUCCESS;
                    saveScheduleEventToRealm(eventInfoStruct,false);

                }
            }
        }
    }

    /**
     * Cancels the command timeout and the sync-status poll. It is called whenever a reply or a
     * local step takes the place of the command in flight.
     */
    private void removeHandler() {
        if (commandHandler != null && commandRunnable != null) {
            commandHandler.removeCallbacks(commandRunnable);
        }
        if (scheduleHandler != null && scheduleRunnable != null) {
            scheduleHandler.removeCallbacks(scheduleRunnable);
        }
    }

    /**
     * isScheduleSyncing is set to true on entry, so the result depends only on isSyncScheduleOnly
     * and isReturnResponse. In retry mode with a listener it reports currentStatus. Otherwise it
     * sets FAILURE, and saveScheduleEventToRealm marks the events from currentEventIndex on as
     * failed and reports through its isUpdate path. The flag also makes later calls to
     * findEventTypeAndTakeAction and onComplete treat the run as reading.
     */
    private void onFailure(boolean isAddEventFailure) {
        isScheduleSyncing = true;
        if (isSyncScheduleOnly && !isScheduleSyncing) {

            if (!isMemoryFull)
                isSyncTimeAvailable(true);
            else {
                if (socketCallBackHashMap.containsKey(key))
                    socketCallBackHashMap.remove(key);
            }
        } else if (isSyncScheduleOnly && isScheduleSyncing && isReturnResponse){
            parentStatusCallBack.OnComplete(mac, isMemoryFull, currentStatus);
        } else {
            currentStatus = FAILURE;
            if (isAddEventFailure || isScheduleSyncing) {
                saveScheduleEventToRealm(null,true);
            } else {
                if (isReturnResponse)
                   parentStatusCallBack.OnComplete(mac, isMemoryFull, currentStatus);
            }
        }
    }

    /**
     * Ends a phase. In the reading phase a success code switches to pushing, recomputing the IR
     * codes first, and a failure code records the remaining events as failed. After the push phase
     * it only reports, if a listener is set.
     */
    private void onComplete() {
        if (isScheduleSyncing) {
            if (currentStatus == app.appManager.syncScheduleFailure || currentStatus == app.appManager.syncDeviceDataFailure){
                // isSyncScheduleOnly is passed as isUpdate. In retry mode the failure is reported;
                // otherwise the walk continues from the next index.
                saveScheduleEventToRealm(null,isSyncScheduleOnly);
            }
            else if (currentStatus == app.appManager.syncScheduleSuccessfully || currentStatus == app.appManager.syncDeviceDataSuccessfully) {
                // The flag has to be cleared first; otherwise findEventTypeAndTakeAction would
                // finish again instead of pushing.
                isScheduleSyncing = false;
                findIrCodesOfEvent();
                findEventTypeAndTakeAction();
            }
        } else {
            if (isReturnResponse){
                parentStatusCallBack.OnComplete(mac,isMemoryFull,currentStatus);
            }
        }
    }

    /**
     * If the app is busy, nothing is sent, and the armed timeout ends the step.
     */
    private void addEvent(JSONObject object) {
        // A new entry gets the short 3 s timeout, while rewrites in updateEvent get 10 s.
        // currentEventIndex is passed along with the JSON.
        currentPendingCMD = 66;
        if (!app.isBusy()) {
            commandSenderCount++;
            app.cmdSender.pushAdd_ScheduleToDevice(currentEventIndex, object, applianceStruct);
        }
        commandRunnable = new Runnable() {
            @Override
            public void run() {
                commandHandler.removeCallbacks(commandRunnable);
                onFailure(true);
            }
        };
        commandHandler.postDelayed(commandRunnable, shortTimeout);
    }

    /**
     * Works like addEvent, but for a rewrite of an existing serial and with the long timeout. A
     * timeout, or no reply because the app was busy, ends in onFailure(true).
     */
    private void updateEvent(JSONObject object) {
        currentPendingCMD = 66;
        if (!app.isBusy()) {
            commandSenderCount++;
            app.cmdSender.pushAdd_ScheduleToDevice(currentEventIndex, object, applianceStruct);
        }
        commandRunnable = new Runnable() {
            @Override
            public void run() {
                commandHandler.removeCallbacks(commandRunnable);
                onFailure(true);
            }
        };
        commandHandler.postDelayed(commandRunnable, longTimeout);
    }

    /**
     * Marks the event deleted and updated in Realm, then moves the index on and calls
     * findEventTypeAndTakeAction again. A run of deleted events is handled by this recursion
     * without any device command.
     */
    private void deleteEventFromRealm(final ApplianceEventInfoStruct eventInfoStruct) {
        // Realm does not allow nested transactions, so this works both inside and outside one.
        if (realm.isInTransaction()) {
            eventInfoStruct.setIsDeleted(1);
            eventInfoStruct.setIsUpdated(1);
            realm.copyToRealmOrUpdate(eventInfoStruct);
        } else {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    eventInfoStruct.setIsDeleted(1);
                    eventInfoStruct.setIsUpdated(1);
                    realm.copyToRealmOrUpdate(eventInfoStruct);
                }
            });
        }
        currentEventIndex++;
        currentStatus = SUCCESS;
        findEventTypeAndTakeAction();
    }

    /**
     * Encodes the IR code of every event in eventList, keyed by index. An existing entry for the
     * same index is replaced, and an encoding error stores an empty string.
     */
    private void findIrCodesOfEvent() {
        for (int i = 0; i < eventList.size(); i++) {
            ApplianceEventInfoStruct eventInfoStruct = eventList.get(i);
            irCodeHashMap.put(i, encodeIR_Values(eventInfoStruct));
        }
    }

    /**
     * Builds the device entry for one event and picks the serial to write. eventName packs the
     * schedule ID, event ID, deleted flag and schedule type, separated by spaces;
     * handleGetScheduleResponse splits them back when it reads the device. For example, schedule
     * 5, event 9, not deleted, type 1 gives 5 9 0 1.
     */
    private void createAndSendJson(final ApplianceEventInfoStruct eventInfoStruct, boolean forceAdd,boolean isUpdate) {

        JSONObject object = new JSONObject();
        JSONArray timeStampArray = new JSONArray();
        int week_day = encodeDecodeScheduleWeekByTime(scheduledInfoStruct, eventInfoStruct, true);
        int scheduleType = scheduledInfoStruct.getScheduleType();
        // A schedule deleted as a whole is sent with the app's all-deleted marker in place of the
        // event's own flag, so the device copy carries the schedule's deletion.
        int isDeleted = scheduledInfoStruct.getIsDeleted() == app.appManager.ON ?
                app.appManager.isAllDeleted : eventInfoStruct.getIsDeleted();

        try {
            object.put("enable", eventInfoStruct.getNewEnableStatus());
            object.put("groupId",1);
            object.put("eventId",1);
            object.put("groupName",scheduledInfoStruct.getScheduleName());
            object.put("eventName", eventInfoStruct.getRealmScheduleID() + " " + eventInfoStruct.getRealmEventID() + " " + isDeleted + " " + scheduleType);
            object.put("mode", scheduledInfoStruct.getScheduleMode());
            object.put("week", week_day);
            object.put("hour", eventInfoStruct.getEventHour());
            object.put("minute", eventInfoStruct.getEventMinute());
            object.put("second", eventInfoStruct.getEventSec());
            // The IR code is looked up by currentEventIndex, so findIrCodesOfEvent must already
            // have run on this same eventList.
            object.put("ir_data", irCodeHashMap.get(currentEventIndex));
            object.put("ir_freq", 38000);
            object.put("ir_src", 0);

            // Only date-mode schedules send dates. Each day string plus the event time becomes a
            // GMT timestamp, and it is sent in seconds: the millisecond value divided by 1000,
            // with the remainder dropped. Empty and all-zero placeholder dates are skipped.
            if (scheduledInfoStruct.getScheduleMode() == app.appManager.SCHEDULE_MODE_DATE) {
                for (int i = 0; i < daysInfoList.size(); i++) {

                    String date = daysInfoList.get(i).getEventDateStr();

                    if (date.equals("") || date.equals("1970-01-01") || date.equals("0000-00-00")) {
                        continue;
                    }

                    String date_time = date + " " + eventInfoStruct.getEventHour() + ":" + eventInfoStruct.getEventMinute() + ":" + eventInfoStruct.getEventSec();
                    long time_stamp = app.appManager.getTimeGMTStampFromData(app.appManager.serverDateTimeFormat, date_time);
                    timeStampArray.put(time_stamp / 1000);
                }
            }
            object.put("dates", timeStampArray);

            // Rewrite path: an event with no serial (-1) takes a free serial, the first one in the
            // HashMap's iteration order; otherwise it keeps its own. Either way the serial used
            // then leaves the free set, so no later event in this run takes it.
            if (isUpdate) {

                if (eventInfoStruct.getEventSN() == -1 && allDisableScheduleSnList.size() > 0) {
                    Map.Entry<Integer, Integer> entry = allDisableScheduleSnList.entrySet().iterator().next();
                    int key = entry.getKey();
                    object.put("sn", entry.getValue());
                    allDisableScheduleSnList.remove(key);
                } else
                    object.put("sn", eventInfoStruct.getEventSN());

                // Removing the event's own serial covers an event that kept its serial while the
                // device listed it as free.
                if (allDisableScheduleSnList.containsKey(eventInfoStruct.getEventSN()))
                    allDisableScheduleSnList.remove(eventInfoStruct.getEventSN());

                currentEventType = DISABLE_EVENT;
                updateEvent(object);

            } else {
                // Schedule type 3 rewrites the event's own serial and type 2 always uses serial 0.
                // Neither depends on the free-serial set. A type 3 event with no serial yet (added
                // in its editor) takes a free one, as below.
                if (scheduleType == app.appManager.SMART_SCHEDULE && eventInfoStruct.getEventSN() != -1) {
                    // The serial is taken out of the free set before it is written, so the later
                    // free-serial path cannot hand it to another event.
                    if (allDisableScheduleSnList.containsKey(eventInfoStruct.getEventSN()))
                        allDisableScheduleSnList.remove(eventInfoStruct.getEventSN());
                    object.put("sn", eventInfoStruct.getEventSN());
                    currentEventType = DISABLE_EVENT;
                    updateEvent(object);
                } else if (scheduleType == app.appManager.SLEEP_SCHEDULE) {
                    // Sleep schedules always use serial 0, so that serial is taken out of the free
                    // set first.
                    if (allDisableScheduleSnList.containsKey(0))
                        allDisableScheduleSnList.remove(0);
                    object.put("sn", 0);
                    currentEventType = DISABLE_EVENT;
                    updateEvent(object);
                } else if (!forceAdd && allDisableScheduleSnList.size() > 0) {
                    if (allDisableScheduleSnList.containsKey(eventInfoStruct.getEventSN())) {
                        object.put("sn", eventInfoStruct.getEventSN());
                        allDisableScheduleSnList.remove(eventInfoStruct.getEventSN());
                    } else {
                        Map.Entry<Integer, Integer> entry = allDisableScheduleSnList.entrySet().iterator().next();
                        int remove_sn = entry.getKey();
                        object.put("sn", entry.getValue());
                        allDisableScheduleSnList.remove(remove_sn);
                    }
                    currentEventType = DISABLE_EVENT;
                    updateEvent(object);
                } else {
                    // Reached only when no free serial is left. A real add needs forceAdd and
                    // fewer than 100 items; otherwise the run ends as memory full.
                    if (forceAdd && (totalScheduleCount < TOTAL_SCHEDULE_LIMIT)) {

                        currentEventType = NEW_EVENT;
                        addEvent(object);
                    } else {
                        isMemoryFull = true;
                        onFailure(true);
                    }
                }
            }
        } catch (JSONException e) {
            // A JSON error fails the step as an add failure, so the remaining events are recorded
            // as failed.
            e.printStackTrace();
            onFailure(true);
        }
    }

    // For evening events the weekday bits are shifted by one day between app and device
    private int encodeDecodeScheduleWeekByTime(ApplianceScheduledInfoStruct scheduledInfoStruct, ApplianceEventInfoStruct eventInfoStruct, boolean isEncode) {

        // Returns 0 when the schedule is null or no longer valid, and a date-mode schedule keeps
        // its week value. For other events at or after 19:00:00 the seven weekday bits are rotated
        // by one place. Encoding moves bit 0 to bit 6 and every other bit down by one, and
        // decoding does the reverse.
        if (scheduledInfoStruct == null || !scheduledInfoStruct.isValid()) return 0;

        int weekValueInt = scheduledInfoStruct.getScheduleWeek();

        if (scheduledInfoStruct.getScheduleMode() == app.appManager.SCHEDULE_MODE_DATE)
            return weekValueInt;

        String weekValueBinary;
        String eventTime_string = eventInfoStruct.getEventHour() + ":" + eventInfoStruct.getEventMinute() + ":" + eventInfoStruct.getEventSec();
        Date eventTime = app.methods.covertStringIntoDate(app.appManager.serverTimeFormat, eventTime_string);
        Date encodeStart = app.methods.covertStringIntoDate(app.appManager.serverTimeFormat, "19:00:00");
        Date encodeEnd = app.methods.covertStringIntoDate(app.appManager.serverTimeFormat, "24:00:00");

        // && binds tighter than ||, so the test is: after 19:00:00, or equal to 19:00:00 and
        // before 24:00:00, or equal to 24:00:00.
        if (eventTime.after(encodeStart) || eventTime.equals(encodeStart) && eventTime.before(encodeEnd) || eventTime.equals(encodeEnd)) {
            weekValueInt = scheduledInfoStruct.getScheduleWeek();
            int a;
            // 127 has all seven day bits set, so rotating it changes nothing and it is returned as
            // it is.
            if (weekValueInt == 127) {
                return weekValueInt;
            } else {
                // The binary digits are read as a decimal number and padded to eight places, so
                // charAt(7) is bit 0 and charAt(1) is bit 6. For example, 5 becomes 101 and then
                // 00000101.
                a = Integer.parseInt(new BigInteger(String.valueOf(weekValueInt), 10).toString(2));
                weekValueBinary = String.format(Locale.getDefault(), "%08d", a);
                // Encode example: 5 has bits 0 and 2 set; bit 0 adds 0x40 and bit 2 adds 0x02,
                // giving 66.
                if (isEncode) {
                    if (weekValueBinary.length() == 8) {
                        weekValueInt = 0;
                        if (weekValueBinary.charAt(7) == '1') {
                            weekValueInt = weekValueInt + Integer.parseInt("40", 16);
                        }
                        if (weekValueBinary.charAt(6) == '1') {
                            weekValueInt = weekValueInt + Integer.parseInt("1", 16);
                        }
                        if (weekValueBinary.charAt(5) == '1') {
                            weekValueInt = weekValueInt + Integer.parseInt("2", 16);
                        }
                        if (weekValueBinary.charAt(4) == '1') {
                            weekValueInt = weekValueInt + Integer.parseInt("4", 16);
                        }
                        if (weekValueBinary.charAt(3) == '1') {
                            weekValueInt = weekValueInt + Integer.parseInt("8", 16);
                        }
                        if (weekValueBinary.charAt(2) == '1') {
                            weekValueInt = weekValueInt + Integer.parseInt("10", 16);
                        }
                        if (weekValueBinary.charAt(1) == '1') {
                            weekValueInt = weekValueInt + Integer.parseInt("20", 16);
                        }
                    }

                } else {

                    // Decode example: 66 is 01000010, so charAt(1) adds 0x01 and charAt(6) adds
                    // 0x04, giving 5 back.
                    if (weekValueBinary.length() == 8) {
                        weekValueInt = 0;
                        if (weekValueBinary.charAt(7) == '1') {
                            weekValueInt = weekValueInt + Integer.parseInt("2", 16);
                        }
                        if (weekValueBinary.charAt(6) == '1') {
                            weekValueInt = weekValueInt + Integer.parseInt("4", 16);
                        }
                        if (weekValueBinary.charAt(5) == '1') {
                            weekValueInt = weekValueInt + Integer.parseInt("8", 16);
                        }
                        if (weekValueBinary.charAt(4) == '1') {
                            weekValueInt = weekValueInt + Integer.parseInt("10", 16);
                        }
                        if (weekValueBinary.charAt(3) == '1') {
                            weekValueInt = weekValueInt + Integer.parseInt("20", 16);
                        }
                        if (weekValueBinary.charAt(2) == '1') {
                            weekValueInt = weekValueInt + Integer.parseInt("40", 16);
                        }
                        if (weekValueBinary.charAt(1) == '1') {
                            weekValueInt = weekValueInt + Integer.parseInt("1", 16);
                        }
                    }
                }
            }
        }
        // Events before 19:00:00 keep the stored week unchanged.
        return weekValueInt;
    }

    private int encodeDecodeScheduleDateByTime(ApplianceScheduledInfoStruct scheduledInfoStruct, ApplianceEventInfoStruct eventInfoStruct, boolean isEncode) {

        int weekValueInt = scheduledInfoStruct.getScheduleWeek();

        if (scheduledInfoStruct.getScheduleMode() == app.appManager.SCHEDULE_MODE_DATE)
            return weekValueInt;

        String weekValueBinary;
        String eventTime_string = eventInfoStruct.getEventHour() + ":" + eventInfoStruct.getEventMinute() + ":" + eventInfoStruct.getEventSec();
        Date eventTime = app.methods.covertStringIntoDate(app.appManager.serverTimeFormat, eventTime_string);
        Date encodeStart = app.methods.covertStringIntoDate(app.appManager.serverTimeFormat, "19:00:00");
        Date encodeEnd = app.methods.covertStringIntoDate(app.appManager.serverTimeFormat, "24:00:00");

        if (eventTime.after(encodeStart) || eventTime.equals(encodeStart) && eventTime.before(encodeEnd) || eventTime.equals(encodeEnd)) {
            weekValueInt = this.scheduledInfoStruct.getScheduleWeek();
            int a;
            if (weekValueInt == 127) {
                return weekValueInt;
            } else {
                a = Integer.parseInt(new BigInteger(String.valueOf(weekValueInt), 10).toString(2));
                weekValueBinary = String.format(Locale.getDefault(), "%08d", a);
                if (isEncode) {
                    if (weekValueBinary.length() == 8) {
                        weekValueInt = 0;
                        if (weekValueBinary.charAt(7) == '1') {
                            weekValueInt = weekValueInt + Integer.parseInt("40", 16);
                        }
                        if (weekValueBinary.charAt(6) == '1') {
                            weekValueInt = weekValueInt + Integer.parseInt("1", 16);
                        }
                        if (weekValueBinary.charAt(5) == '1') {
                            weekValueInt = weekValueInt + Integer.parseInt("2", 16);
                        }
                        if (weekValueBinary.charAt(4) == '1') {
                            weekValueInt = weekValueInt + Integer.parseInt("4", 16);
                        }
                        if (weekValueBinary.charAt(3) == '1') {
                            weekValueInt = weekValueInt + Integer.parseInt("8", 16);
                        }
                        if (weekValueBinary.charAt(2) == '1') {
                            weekValueInt = weekValueInt + Integer.parseInt("10", 16);
                        }
                        if (weekValueBinary.charAt(1) == '1') {
                            weekValueInt = weekValueInt + Integer.parseInt("20", 16);
                        }
                    }

                } else {

                    if (weekValueBinary.length() == 8) {
                        weekValueInt = 0;
                        if (weekValueBinary.charAt(7) == '1') {
                            weekValueInt = weekValueInt + Integer.parseInt("2", 16);
                        }
                        if (weekValueBinary.charAt(6) == '1') {
                            weekValueInt = weekValueInt + Integer.parseInt("4", 16);
                        }
                        if (weekValueBinary.charAt(5) == '1') {
                            weekValueInt = weekValueInt + Integer.parseInt("8", 16);
                        }
                        if (weekValueBinary.charAt(4) == '1') {
                            weekValueInt = weekValueInt + Integer.parseInt("10", 16);
                        }
                        if (weekValueBinary.charAt(3) == '1') {
                            weekValueInt = weekValueInt + Integer.parseInt("20", 16);
                        }
                        if (weekValueBinary.charAt(2) == '1') {
                            weekValueInt = weekValueInt + Integer.parseInt("40", 16);
                        }
                        if (weekValueBinary.charAt(1) == '1') {
                            weekValueInt = weekValueInt + Integer.parseInt("1", 16);
                        }
                    }
                }
            }
        }
        return weekValueInt;
    }

    /**
     * Builds the remote-settings JSON for one event and has the IRManager encode it. It returns
     * the encodedIrData field, or an empty string on a JSON error. Horizontal swing and turbo are
     * always 0, and the remote model and brand are fixed strings.
     */
    private String encodeIR_Values(ApplianceEventInfoStruct eventInfoStruct) {
        JSONObject jsonObject = new JSONObject();
        String encoded = "";
        try {
            jsonObject.put("remoteId", getRemoteID(remoteId));
            jsonObject.put("remoteModel", "ZH/JT-03");
            jsonObject.put("remoteBrand", "Chigo");

            int eventMode = eventInfoStruct.getEventMode();
            int eventPower = eventInfoStruct.getEventPower();
            int eventTemp = eventInfoStruct.getEventTemp();

            // For a group schedule an event can ask for more than this appliance offers. Mode 4
            // without capability 1 is sent with power off, and temperature 32 without capability 2
            // is lowered to 31.
            if (groupInfoStruct.getIsGroup() == 1) {

                if (eventMode == 4) {
                    if (!isAvaible(applianceStruct, 1))
                        eventPower = app.appManager.OFF;
                }

                if (eventTemp == 32) {
                    if (!isAvaible(applianceStruct, 2))
                        eventTemp = 31;
                }

            }

            jsonObject.put("powerOnOff", eventPower);
            jsonObject.put("operationMode", eventMode);
            jsonObject.put("setTemperature", eventTemp);
            jsonObject.put("fanSpeed", eventInfoStruct.getEventFanSpeed());
            jsonObject.put("swingHorizontal", 0);
            jsonObject.put("turboOnOff", 0);
            jsonObject.put("swingVertical", eventInfoStruct.getEventSwingStatus());
            // The display flag follows the third character of barCode: X sends display off and any
            // other character sends it on, while auto-evap is always off. barCode needs at least
            // three characters here.
            if (barCode != null) {
                if (barCode.charAt(2) == 'X') {
                    jsonObject.put("displayOnOff", app.appManager.OFF);
                    jsonObject.put("autoEvapOnOff", app.appManager.OFF);
                } else {
                    jsonObject.put("displayOnOff", app.appManager.ON);
                    jsonObject.put("autoEvapOnOff", app.appManager.OFF);
                }

            }

            String encodedIR = irManager.encodeRemoteIrData(jsonObject.toString());
            encoded = new JSONObject(encodedIR).optString("encodedIrData");
            Log.e("IR Manager Code 64" + eventTemp, encoded);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return encoded;
    }

    /**
     * Parses the stored remote ID. Null or empty gives 0, and non-numeric text throws
     * NumberFormatException.
     */
    private int getRemoteID(String remoteID) {
        if (remoteID == null || remoteID.equals("")) return 0;
        return Integer.parseInt(remoteID);
    }

    /**
     * True only if every token parses as a long. It decides whether a device eventName is in the
     * packed ID format.
     */
    private boolean isNumericTokens(String[] tokens) {
        try {
            for (String token : tokens) Long.parseLong(token);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Reads capability flags from the QR code part before the first dash. Capability 1 is true
     * when the sixth character is H, capability 2 is true unless the third character is T, and any
     * other value is false. Capability 2 expects at least three characters.
     */
    private boolean isAvaible(ApplianceInfoDetailStruct applianceStruct, int i) {
        String split = applianceStruct.getQrCode().split("-")[0];
        switch (i) {
            case 1:
                return split.length() > 5 && split.charAt(5) == 'H';
            case 2:
                return split.charAt(2) != 'T';
        }
        return false;
    }

    /**
     * Creates the socket callback, which hands every message to parseResponse and ignores the
     * success flag, connection changes and progress. It registers the callback under key: in the
     * shared map when one was given, otherwise with the app.
     */
    private void onMessage() {

        onWebAndTcpSocketCallBack = new OnWebAndTcpSocketCallBack() {

            @Override
            public void onMessage(String response, boolean isSuccess, String remoteID, String ipAddress, String devicePassword) {
                parseResponse(response, remoteID, ipAddress);
            }

            @Override
            public void isConnected(boolean isConnected) {

            }

            @Override
            public void onProgress(String message, int progress) {

            }
        };
        if (socketCallBackHashMap != null) {
            socketCallBackHashMap.put(key, onWebAndTcpSocketCallBack);
        } else {
            app.updateInterface(onWebAndTcpSocketCallBack,key);
        }
    }

    /**
     * Dispatches a device reply by the command code in its parsed header. A header that cannot be
     * parsed, or malformed JSON, is ignored. For 66 and 68, a success with a msg object stores the
     * returned serial on the current event and saves it, and the memory-full code ends the run.
     * Any other code leaves the timeout to fail the step.
     */
    public void parseResponse(String data, String macID, String mDeviceIP) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(data);
            headerStruct = new CommandsHeaderStruct();
            headerStruct = RealmUtils.parseHeaderResponse(mActivity, null, jsonObject);

            if (headerStruct == null) return;

            if (headerStruct.cmd == 66) {
                if (jsonObject.has("msg") && jsonObject.optJSONObject("msg") != null && headerStruct.code == SUCCESS) {
                    removeHandler();
                    int sn = jsonObject.optJSONObject("msg").optInt("sn");
                    // The reply is matched to the event at currentEventIndex, because only one
                    // push is in flight at a time. Old enable status is set equal to new, so the
                    // stored event records the status now on the device.
                    ApplianceEventInfoStruct applianceEventInfoStruct = eventList.get(currentEventIndex);
                    applianceEventInfoStruct.setEventSN(sn);
                    applianceEventInfoStruct.setIsDeleted(0);
                    applianceEventInfoStruct.setOldEnableStatus(applianceEventInfoStruct.getNewEnableStatus());
                    currentStatus = SUCCESS;
                    // Each successful 66 reply raises the count that later new events are checked
                    // against with TOTAL_SCHEDULE_LIMIT.
                    totalScheduleCount++;
                    saveScheduleEventToRealm(applianceEventInfoStruct,false);
                } else if (headerStruct.code == MEMORY_FULL) {
                    removeHandler();
                    isMemoryFull = true;
                    onFailure(true);
                }

            } else if (headerStruct.cmd == 68) {
                if (jsonObject.has("msg") && jsonObject.optJSONObject("msg") != null && headerStruct.code == SUCCESS) {
                    removeHandler();
                    int sn = jsonObject.optJSONObject("msg").optInt("sn");
                    ApplianceEventInfoStruct applianceEventInfoStruct = eventList.get(currentEventIndex);
                    applianceEventInfoStruct.setEventSN(sn);
                    applianceEventInfoStruct.setOldEnableStatus(applianceEventInfoStruct.getNewEnableStatus());
                    // Unlike 66, a 68 reply stores the header's response value as the event's
                    // timestamp and leaves the item count unchanged.
                    applianceEventInfoStruct.setTimeStamp(headerStruct.response);
                    currentStatus = SUCCESS;
                    saveScheduleEventToRealm(applianceEventInfoStruct,false);
                } else if (headerStruct.code == MEMORY_FULL) {
                    removeHandler();
                    isMemoryFull = true;
                    onFailure(true);
                }
            } else if (headerStruct.cmd == 69) {
                handleGetScheduleResponse(jsonObject);
            } else if (headerStruct.cmd == 73
                    || headerStruct.cmd == 84
                    || headerStruct.cmd == 85
                    || headerStruct.cmd == 86) {
                handleGetScheduleCountResponse(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles one page of the device's serial table. A success with a msg object stores the total
     * count and the page's serial and time pairs, marks each serial as in use, and queues every
     * serial that has no locally synced detail row or has a newer device time. It then asks for
     * the next page or builds the free set. A success without msg means an empty device, and any
     * other code fails the step.
     */
    private void handleGetScheduleCountResponse(final JSONObject jsonObject) {

        if (jsonObject.has("msg") && headerStruct.code == SUCCESS && jsonObject.optJSONObject("msg") != null) {

            if (commandHandler != null && commandRunnable != null) {
                removeHandler();
            }
            // Only the first page (73) resets the serial sets; later pages add to them.
            if (headerStruct.cmd == 73) {
                updatedScheduleSnList = new ArrayList<>();
                allEnableScheduleSnList = new HashMap<>();
                allDisableScheduleSnList = new HashMap<>();
                otherScheduleSnList = new HashMap<>();
                currentScheduleSnIndex = 0;
            }

            JSONObject jObject = jsonObject.optJSONObject("msg");
            totalScheduleCount = jObject.optInt("totalItem");
            final JSONArray jsonArray = jObject.optJSONArray("table");

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // The timestamp table is cleared on every page, so it only ever holds the
                    // current page and the comparison below sees each serial once.
                    realm.where(EventTimeStampStruct.class).findAll().deleteAllFromRealm();
                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            EventTimeStampStruct eventTimeStampStruct = new EventTimeStampStruct();
                            JSONObject object = jsonArray.optJSONObject(i);
                            if (object != null) {
                                int sn = object.optInt("sn");
                                long timestamp = object.optLong("t");
                                eventTimeStampStruct.setRealmID(sn);
                                eventTimeStampStruct.setSnNumber(sn);
                                eventTimeStampStruct.setTimeStamp(timestamp);
                                // Every reported serial is marked as in use, and
                                // checkNeedToPushScheduleCountCMD leaves these serials out of the
                                // free set.
                                allEnableScheduleSnList.put(sn, sn);
                                realm.copyToRealmOrUpdate(eventTimeStampStruct);
                            }
                        }
                    }
                }
            });

            // This query sees only the page just stored, because the table was cleared at the
            // start of the transaction.
            RealmResults<EventTimeStampStruct> results = realm.where(EventTimeStampStruct.class).findAll();
            if (results != null && results.size() > 0) {
                for (int i = 0; i < results.size(); i++) {
                    EventTimeStampStruct timeStampStruct = results.get(i);
                    ApplianceEventsDevicesDetailStruct detailStruct = realm.where(ApplianceEventsDevicesDetailStruct.class)
                            .equalTo("realmUserID", app.userID)
                            .equalTo("realmApplianceID", realmDeviceID)
                            .equalTo("snNumber", timeStampStruct.getSnNumber())
                            .equalTo("isDeviceSync",app.appManager.syncDeviceDataSuccessfully)
                            .findFirst();

                    // Example: a device time of 200 against a local row with 150 queues the
                    // serial, while an equal or older device time skips it.
                    if (detailStruct == null || timeStampStruct.getTimeStamp() > detailStruct.getTimeStamp()) {
                        updatedScheduleSnList.add(timeStampStruct.getSnNumber());
                    }
                }
            }

            // The serial numbers are requested from the device in pages of 25
            if (headerStruct.cmd == 73) {
                checkNeedToPushScheduleCountCMD(84, jsonArray != null ? jsonArray.length() : 0, 0,
                        totalScheduleCount < SCHEDULE_EACH_CMD_LIMIT ? totalScheduleCount : SCHEDULE_EACH_CMD_LIMIT);
            } else if (headerStruct.cmd == 84) {
                // Example with 60 items: 73 returns 25, so 84 is sent; 84 returns 25, so 85 is
                // sent; 85 returns 10, so paging stops and the free set is built.
                checkNeedToPushScheduleCountCMD(85, jsonArray != null ? jsonArray.length() : 0, 25,
                    totalScheduleCount < 50 ? totalScheduleCount : 50);
            } else if (headerStruct.cmd == 85) {
                checkNeedToPushScheduleCountCMD(86, jsonArray != null ? jsonArray.length() : 0, 50,
                    totalScheduleCount < 75 ? totalScheduleCount : 75);
            } else if (headerStruct.cmd == 86) {
                checkNeedToPushScheduleCountCMD(-1, jsonArray != null ? jsonArray.length() : 0, 75,
                    totalScheduleCount < 100 ? totalScheduleCount : 100);
            } else {
                currentStatus = SUCCESS;
                checkAndPushAfterScheduleCount();
            }
        } else if (headerStruct.code == SUCCESS) {

            if (commandHandler != null && commandRunnable != null) {
                removeHandler();
            }

            // With an empty device, serials 0 to 99 all become free, including those up to
            // SPECIAL_SCHEDULE_LIMIT that the paged path never frees.
            totalScheduleCount = 0;
            allDisableScheduleSnList = new HashMap<>();
            for (int i = totalScheduleCount; i < 100; i++) {
                allDisableScheduleSnList.put(i, i);
            }
            checkAndPushAfterScheduleCount();
        } else
            onFailure(false);
    }

    /**
     * Keeps paging only when there is a next code and this page came back full, with exactly 25
     * entries; the request waits for sync time while the gate is closed. Otherwise every serial
     * from 0 to 99 that the device did not report and that is above SPECIAL_SCHEDULE_LIMIT becomes
     * free, and the run moves on. For example, reported serials 0, 1, 2 and 10 leave 9 and 11 to
     * 99 free.
     */
    private void checkNeedToPushScheduleCountCMD(final int next_cmd, int skipValue, final int FROM, final int TILL) {

        if (next_cmd != -1 && skipValue == SCHEDULE_EACH_CMD_LIMIT) {
            if (!isSyncTimeAvailable(false)) {
                currentPendingCMD = next_cmd;
            } else {
                getScheduleCountFromDevice(next_cmd);
            }
        } else {
            for (int i = 0; i < 100; i++) {
                if (allEnableScheduleSnList.containsKey(i)) continue;

                ApplianceEventsDevicesDetailStruct eventsDetailStruct = realm.where(ApplianceEventsDevicesDetailStruct.class)
                        .equalTo("realmUserID", app.userID)
                        .equalTo("realmApplianceID", realmDeviceID)
                        .equalTo("snNumber", i)
                        .equalTo("isDeviceSync",app.appManager.syncScheduleFailure)
                        .or().equalTo("realmUserID", app.userID)
                        .equalTo("realmApplianceID", realmDeviceID)
                        .equalTo("snNumber", i)
                        .equalTo("isDeviceSync",app.appManager.syncScheduleFailure).findFirst();

                    if (i > SPECIAL_SCHEDULE_LIMIT)
                allDisableScheduleSnList.put(i, i);
            }


            checkAndPushAfterScheduleCount();
        }

    }

    /**
     * Gate checked before each step of a background device check, that is, retry mode while
     * pushing is off. It returns true when the app's sync-status map holds true for key. When the
     * map holds false it starts polling and returns false. When key is absent it drops this
     * manager's callback from the shared map and returns false, and no poll resumes the run. In
     * every other mode it returns true.
     */
    private boolean isSyncTimeAvailable(boolean isCheckSyncTime) {

        boolean isSyncTimeAvailable = true;

        if (isSyncScheduleOnly && !isScheduleSyncing) {
            if (app.deviceSyncStatusHashMap.containsKey(key)) {
                if (app.deviceSyncStatusHashMap.get(key))
                    return true;
                else
                    checkIsSyncTimeAvailable(isCheckSyncTime);
            } else {
                if (socketCallBackHashMap.containsKey(key))
                    socketCallBackHashMap.remove(key);
            }
            isSyncTimeAvailable = false;
        }
        return isSyncTimeAvailable;
    }

    /**
     * Polls the app's sync-status map for key, every 10 s when isCheckSyncTime is true and every
     * second otherwise, and replaces any earlier poll. True resumes the pending command, false
     * polls again, and an absent key ends the polling.
     */
    private void checkIsSyncTimeAvailable(final boolean isCheckSyncTime) {

        if (scheduleRunnable != null)
            scheduleHandler.removeCallbacks(scheduleRunnable);

        scheduleRunnable = new Runnable() {
            @Override
            public void run() {
                if (app.deviceSyncStatusHashMap.containsKey(key)) {
                    if (app.deviceSyncStatusHashMap.get(key)) {
                        resumeScheduleSync();
                    } else {
                        checkIsSyncTimeAvailable(isCheckSyncTime);
                    }

                }
            }
        };

        if (isCheckSyncTime)
            scheduleHandler.postDelayed(scheduleRunnable, 10000);
        else
            scheduleHandler.postDelayed(scheduleRunnable, 1000);
    }

    /**
     * Runs after the serial table has been read. Queued serials are fetched first. With none
     * queued, retry mode moves on to the stored failed rows, and a supplied schedule completes the
     * reading phase, which starts the push.
     */
    private void checkAndPushAfterScheduleCount() {
        if (updatedScheduleSnList.size() > 0) {
            if (!isSyncTimeAvailable(false)) {
                currentPendingCMD = 69;
            } else {
                startGettingScheduleDataFromDevice();
            }
        }else {
            if (isSyncScheduleOnly)
                checkIsDeviceScheduleSync(false);
            else {
                currentStatus = SUCCESS;
                onComplete();
            }
        }
    }

    /**
     * Writes one fetched device entry into Realm and then fetches the next serial. The entry is
     * stored only if its eventName splits into at least two numeric parts and its event ID is not
     * in currentEventID_List. It updates or creates the schedule, five day rows, the event and the
     * event's detail row for this appliance, marking them synced with the header's response time.
     */
    private void handleGetScheduleResponse(final JSONObject jsonObject) {

        Log.e("ScheduleRecord",jsonObject.toString());

        final JSONObject dataObject = jsonObject.optJSONObject("msg");

        if (headerStruct.code == SUCCESS && dataObject != null) {

            if (commandHandler != null && commandRunnable != null) {
                removeHandler();
            }

            if (scheduleHandler != null && scheduleRunnable != null) {
                scheduleHandler.removeCallbacks(scheduleRunnable);
            }

            final String[] combineID = dataObject.optString("eventName").split(" ");

            if (combineID.length > 1 && isNumericTokens(combineID)) {

                final long realmScheduleID = Long.parseLong(combineID[0]);
                final long realmEventID = Long.parseLong(combineID[1]);

                if (!currentEventID_List.contains(realmEventID)) {

                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {

                            int snNumber = dataObject.optInt("sn");
                            int eventEnableStatus = dataObject.optInt("enable");
                            // Missing third and fourth parts default to not deleted and to the
                            // app's custom schedule type.
                            int isDeleted = combineID.length > 2 ? Integer.parseInt(combineID[2]) : 0;
                            int scheduleType = combineID.length > 3 ? Integer.parseInt(combineID[3]) : app.appManager.CUSTOM_SCHEDULE;
                            ApplianceScheduledInfoStruct scheduledInfoStruct =
                                    realm.where(ApplianceScheduledInfoStruct.class)
                                            .equalTo("realmUserID", app.userID)
                                            .equalTo("realmScheduleID", realmScheduleID)
                                            .equalTo("realmGroupID", realmGroupID)
                                            .findFirst();
                            realm.where(ApplianceScheduledInfoStruct.class).findAll();

                            // A schedule not found for this ID and group is created with the
                            // entry's enable status, stamped with the current time in seconds and
                            // marked as updated.
                            if (scheduledInfoStruct == null) {
                                scheduledInfoStruct = new ApplianceScheduledInfoStruct();
                                scheduledInfoStruct.setRealmScheduleID(realmScheduleID);
                                scheduledInfoStruct.setRealmUserID(app.userID);
                                scheduledInfoStruct.setRealmGroupID(realmGroupID);
                                scheduledInfoStruct.setScheduleEnable(eventEnableStatus);
                                scheduledInfoStruct.setServerGroupID(applianceStruct.getServerGroupID());
                                scheduledInfoStruct.setIsUpdated(1);
                                scheduledInfoStruct.setTimeStamp(app.methods.getCurrentTimeStampInMillis() / 1000);
                            }
                            scheduledInfoStruct.setScheduleName(dataObject.optString("groupName"));
                            // The device's mode value is stored both as the day-or-date choice and
                            // as the schedule mode.
                            scheduledInfoStruct.setScheduleByDayOrDate(dataObject.optInt("mode"));
                            scheduledInfoStruct.setScheduleMode(dataObject.optInt("mode"));
                            scheduledInfoStruct.setScheduleWeek(dataObject.optInt("week"));
                            scheduledInfoStruct.setScheduleType(scheduleType);


                            final JSONArray array = dataObject.optJSONArray("dates");
                            if (array != null) {

                                RealmResults<ApplianceScheduleDaysInfoStruct> oldDates =
                                        RealmQueries.getScheduledDaysListByScheduleID(realm, app.userID, realmScheduleID);

                                // Exactly five day rows are written, reusing existing row IDs by
                                // position. Example: two timestamps and three old rows give dates
                                // in rows 0 and 1, an empty date in old row 2, and two new empty
                                // rows with fresh IDs. A zero timestamp also gives an empty date.
                                for (int i = 0; i < 5; i++) {
                                        String date = "";
                                        if (i < array.length()) {
                                            long dateTime = array.optLong(i, 0);
                                            if (dateTime != 0) {
                                                date = app.methods.getDateFromTimestamp(app.appManager.serverDateFormat, dateTime);
                                            }
                                        }
                                        long realmID = (i < oldDates.size()) ? oldDates.get(i).getRealmDayID() : app.getRealmID();
                                        ApplianceScheduleDaysInfoStruct dateStruct = new ApplianceScheduleDaysInfoStruct();
                                        dateStruct.setRealmDayID(realmID);
                                        dateStruct.setRealmScheduleID(realmScheduleID);
                                        dateStruct.setRealmUserID(app.userID);
                                        dateStruct.setEventDateStr(date);

                                        realm.copyToRealmOrUpdate(dateStruct);
                                }
                            }


                            // An enabled entry switches the schedule on, while a disabled entry
                            // leaves the schedule's stored state as it was.
                            if (eventEnableStatus == app.appManager.ON)
                                scheduledInfoStruct.setScheduleEnable(eventEnableStatus);

                            // Only the all-deleted marker from eventName deletes the whole
                            // schedule; the event keeps the raw flag below.
                            if (isDeleted == app.appManager.isAllDeleted)
                                scheduledInfoStruct.setIsDeleted(1);

                            // The local event is matched on schedule, user, serial and event ID. A
                            // row matching all four is updated; otherwise a new row is made with
                            // isUpdated set.
                            ApplianceEventInfoStruct eventInfoStruct = realm.where(ApplianceEventInfoStruct.class)
                                    .equalTo("realmScheduleID", realmScheduleID)
                                    .equalTo("realmUserID", app.userID)
                                    .equalTo("eventSN",snNumber)
                                    .equalTo("realmEventID", realmEventID)
                                    .findFirst();

                            if (eventInfoStruct == null) {
                                eventInfoStruct = new ApplianceEventInfoStruct();
                                eventInfoStruct.setRealmEventID(realmEventID);
                                eventInfoStruct.setRealmScheduleID(scheduledInfoStruct.getRealmScheduleID());
                                eventInfoStruct.setServerScheduleID(scheduledInfoStruct.getServerScheduleID());
                                eventInfoStruct.setRealmUserID(app.userID);
                                eventInfoStruct.setIsUpdated(1);
                            }
                            eventInfoStruct.setIsDeleted(isDeleted);
                            eventInfoStruct.setEventSN(snNumber);
                            eventInfoStruct.setNewEnableStatus(eventEnableStatus);
                            eventInfoStruct.setOldEnableStatus(eventEnableStatus);
                            eventInfoStruct.setEventHour(dataObject.optInt("hour"));
                            eventInfoStruct.setEventMinute(dataObject.optInt("minute"));
                            // Seconds are always stored as 30 instead of being read from the
                            // device entry.
                            eventInfoStruct.setEventSec(30);
                            eventInfoStruct.setIrCode(dataObject.optString("ir_data"));
                            eventInfoStruct.setEventIR_src(dataObject.optInt("ir_src"));
                            eventInfoStruct.setEventIR_freq(dataObject.optInt("ir_freq"));
                            eventInfoStruct.setEventMode(dataObject.optInt("eventMode"));
                            eventInfoStruct.setTimeStamp(headerStruct.response);
                            // Has to come after the hour, minute and second setters, because
                            // decoding looks at the event time to decide whether to rotate the
                            // week back.
                            scheduledInfoStruct.setScheduleWeek(encodeDecodeScheduleWeekByTime(scheduledInfoStruct, eventInfoStruct, false));
                            // decodeIR replaces fan speed, mode, power and temperature with values
                            // decoded from the stored IR code when the IRManager returns error
                            // code 300.
                            decodeIR(eventInfoStruct);
                            eventInfoStruct.setIsDeviceSync(app.appManager.syncDeviceDataSuccessfully);
                            realm.copyToRealmOrUpdate(eventInfoStruct);
                            realm.copyToRealmOrUpdate(scheduledInfoStruct);

                            // The detail row for this event and appliance is matched without the
                            // serial and created if absent. It is rewritten with the device serial
                            // and the success code, so the next count comparison uses this
                            // response time.
                            ApplianceEventsDevicesDetailStruct eventsDevicesDetailStruct = realm.where(ApplianceEventsDevicesDetailStruct.class)
                                    .equalTo("realmUserID", app.userID)
                                    .equalTo("realmEventID", eventInfoStruct.getRealmEventID())
                                    .equalTo("realmApplianceID", applianceStruct.getRealmApplianceID())
                                    .findFirst();

                            if (eventsDevicesDetailStruct == null) {
                                eventsDevicesDetailStruct = new ApplianceEventsDevicesDetailStruct();
                                eventsDevicesDetailStruct.setRealmEventDetailID(app.getRealmID());
                                eventsDevicesDetailStruct.setRealmUserID(app.userID);
                            }

                            eventsDevicesDetailStruct.setRealmEventID(eventInfoStruct.getRealmEventID());
                            eventsDevicesDetailStruct.setServerEventID(eventInfoStruct.getServerEventID());
                            eventsDevicesDetailStruct.setSnNumber(snNumber);
                            eventsDevicesDetailStruct.setRealmUserID(app.userID);
                            eventsDevicesDetailStruct.setMac(applianceStruct.getApplianceMacAddress());
                            eventsDevicesDetailStruct.setRealmApplianceID(applianceStruct.getRealmApplianceID());
                            eventsDevicesDetailStruct.setServerApplianceID(applianceStruct.getServerApplianceID());
                            eventsDevicesDetailStruct.setIrCode(eventInfoStruct.getIrCode());
                            eventsDevicesDetailStruct.setIsUpdated(1);
                            eventsDevicesDetailStruct.setIsDeleted(isDeleted);
                            eventsDevicesDetailStruct.setIsDeviceSync(app.appManager.syncDeviceDataSuccessfully);
                            eventsDevicesDetailStruct.setRealmScheduleID(scheduledInfoStruct.getRealmScheduleID());
                            eventsDevicesDetailStruct.setServerScheduleID(scheduledInfoStruct.getServerScheduleID());
                            eventsDevicesDetailStruct.setTimeStamp(headerStruct.response);
                            realm.copyToRealmOrUpdate(eventsDevicesDetailStruct);
                        }
                    });
                }
            }

            // The index moves on even when the entry was skipped, so an unusable entry cannot
            // stall the fetch loop.
            currentScheduleSnIndex++;
            if (!isSyncTimeAvailable(false)) {
                currentPendingCMD = 69;
            } else {
                startGettingScheduleDataFromDevice();
            }

        } else {
            onFailure(false);
        }
    }

    /**
     * Requests the serial at currentScheduleSnIndex with a 10 s timeout that calls
     * onFailure(false). Past the end of the queue it takes the same next step as
     * checkAndPushAfterScheduleCount does when nothing is queued.
     */
    private void startGettingScheduleDataFromDevice() {
        if (currentScheduleSnIndex < updatedScheduleSnList.size()) {
            currentPendingCMD = 69;
            commandSenderCount++;
            int scheduleSN = updatedScheduleSnList.get(currentScheduleSnIndex);
            app.cmdSender.createAndSendGetScheduleCMD(applianceStruct, scheduleSN);
            commandRunnable = new Runnable() {
                @Override
                public void run() {
                    commandHandler.removeCallbacks(commandRunnable);
                    onFailure(false);
                }
            };
            commandHandler.postDelayed(commandRunnable, longTimeout);
        } else {
            if (isSyncScheduleOnly)
                checkIsDeviceScheduleSync(false);
            else {
                currentStatus = SUCCESS;
                onComplete();
            }
        }
    }

    /**
     * Records one step's outcome in a single transaction. On SUCCESS the given event is marked
     * synced and its detail row saved. On any other status the event argument is not read and may
     * be null, and every event from currentEventIndex to the end is marked with the failure code.
     * Then, unless isUpdate is set, it advances and continues through the sync gate; with isUpdate
     * it reports the status instead.
     */
    private void saveScheduleEventToRealm(final ApplianceEventInfoStruct eventInfoStruct,final boolean isUpdate) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (currentStatus == SUCCESS) {
                    eventInfoStruct.setIsDeviceSync(app.appManager.syncDeviceDataSuccessfully);
                    eventInfoStruct.setDeviceEventID(currentEventDeviceID);
                    saveEventDetail(eventInfoStruct, SUCCESS);
                } else {
                    // Marking the current event and every later one as failed gives them detail
                    // rows that checkIsDeviceScheduleSync finds as failed rows.
                    for (int i = currentEventIndex; i < eventList.size(); i++) {
                        ApplianceEventInfoStruct eventInfoStruct1 = eventList.get(i);

                        eventInfoStruct1.setIsDeviceSync(app.appManager.syncDeviceDataFailure);
                        saveEventDetail(eventInfoStruct1, FAILURE);
                    }
                }
            }
        });

        // The index advances only here, after saveEventDetail has read the IR code at the current
        // index.
        if (!isUpdate) {
            currentEventIndex++;
            // Between events the gate may pause the run with 66 pending. resumeScheduleSync then
            // calls findEventTypeAndTakeAction at the index that was already advanced.
            if (!isSyncTimeAvailable(false)) {
                currentPendingCMD = 66;
            } else
                findEventTypeAndTakeAction();
        }else {
         if (isReturnResponse){
             parentStatusCallBack.OnComplete(mac,isMemoryFull,currentStatus);
         }
        }
    }

    /**
     * Creates or refreshes the detail row of one event for this appliance. Each case looks the row
     * up by user, event and appliance and makes one with a fresh ID if none exists; the cases
     * differ in the flags they set. Device IDs and the response timestamp are written, and
     * currentEventDeviceID advances, only when syncStatusCode equals one of the app's success
     * codes.
     */
    private void saveEventDetail(ApplianceEventInfoStruct eventInfoStruct, int syncStatusCode) {
        realm.where(ApplianceEventsDevicesDetailStruct.class).findAll();
        ApplianceEventsDevicesDetailStruct detailStruct = new ApplianceEventsDevicesDetailStruct();
        eventInfoStruct.setDeviceScheduleID(currentScheduleDeviceID);

        // A deleted event that is still enabled is marked as deleted and updated here, without
        // advancing to the next event.
        if (eventInfoStruct.getIsDeleted() == 1 && eventInfoStruct.getNewEnableStatus() == 1) {
            eventInfoStruct.setIsUpdated(1);
            detailStruct = realm.where(ApplianceEventsDevicesDetailStruct.class).equalTo("realmUserID", app.userID).equalTo("realmEventID", eventInfoStruct.getRealmEventID()).equalTo("realmApplianceID", applianceStruct.getRealmApplianceID()).findFirst();
            if (detailStruct == null) {
                detailStruct = new ApplianceEventsDevicesDetailStruct();
                detailStruct.setRealmEventDetailID(app.getRealmID());
            }
            eventInfoStruct.setIsDeleted(1);
        } else if (eventInfoStruct.isNewEvent()) {
            detailStruct = realm.where(ApplianceEventsDevicesDetailStruct.class).equalTo("realmUserID", app.userID).equalTo("realmEventID", eventInfoStruct.getRealmEventID()).equalTo("realmApplianceID", applianceStruct.getRealmApplianceID()).findFirst();
            if (detailStruct == null) {
                detailStruct = new ApplianceEventsDevicesDetailStruct();
                detailStruct.setRealmEventDetailID(app.getRealmID());
            }
            eventInfoStruct.setIsDeleted(0);
        } else if (eventInfoStruct.getIsDeleted() == 1 && eventInfoStruct.getNewEnableStatus() == 0) {
            // Deleted and disabled: both the detail row and the event are marked deleted.
            detailStruct = realm.where(ApplianceEventsDevicesDetailStruct.class).equalTo("realmUserID", app.userID).equalTo("realmEventID", eventInfoStruct.getRealmEventID()).equalTo("realmApplianceID", applianceStruct.getRealmApplianceID()).findFirst();
            if (detailStruct == null) {
                detailStruct = new ApplianceEventsDevicesDetailStruct();
                detailStruct.setRealmEventDetailID(app.getRealmID());
            }
            detailStruct.setIsDeleted(1);
            eventInfoStruct.setIsDeleted(1);
        } else if (eventInfoStruct.getIsDeleted() == 0 && eventInfoStruct.getNewEnableStatus() == 1
                || eventInfoStruct.getIsDeleted() == 0 && eventInfoStruct.getNewEnableStatus() == 0) {
            detailStruct = realm.where(ApplianceEventsDevicesDetailStruct.class).equalTo("realmUserID", app.userID).equalTo("realmEventID", eventInfoStruct.getRealmEventID()).equalTo("realmApplianceID", applianceStruct.getRealmApplianceID()).findFirst();
            if (detailStruct == null) {
                detailStruct = new ApplianceEventsDevicesDetailStruct();
                detailStruct.setRealmEventDetailID(app.getRealmID());
            }
            eventInfoStruct.setIsDeleted(0);
        }

        detailStruct.setRealmEventID(eventInfoStruct.getRealmEventID());
        // The row takes the serial the event now holds, so after a successful push it matches the
        // device entry.
        detailStruct.setSnNumber(eventInfoStruct.getEventSN());
        detailStruct.setServerEventID(eventInfoStruct.getServerEventID());
        detailStruct.setRealmUserID(app.userID);
        detailStruct.setMac(applianceStruct.getApplianceMacAddress());
        detailStruct.setRealmApplianceID(applianceStruct.getRealmApplianceID());
        detailStruct.setServerApplianceID(applianceStruct.getServerApplianceID());
        // The code comes from irCodeHashMap at currentEventIndex, so this has to run before the
        // index advances.
        detailStruct.setIrCode(irCodeHashMap.get(currentEventIndex));
        detailStruct.setIsUpdated(1);
        detailStruct.setIsDeviceSync(eventInfoStruct.getIsDeviceSync());
        detailStruct.setRealmScheduleID(scheduledInfoStruct.getRealmScheduleID());
        detailStruct.setServerScheduleID(scheduledInfoStruct.getServerScheduleID());

        if (syncStatusCode == app.appManager.syncDeviceDataSuccessfully
                || syncStatusCode == app.appManager.syncScheduleSuccessfully) {
            detailStruct.setTimeStamp(headerStruct.response);
            detailStruct.setDeviceScheduleID(currentScheduleDeviceID);
            detailStruct.setDeviceEventID(currentEventDeviceID);
            currentEventDeviceID++;
        }
        realm.copyToRealmOrUpdate(detailStruct);
        realm.copyToRealmOrUpdate(eventInfoStruct);
    }

    /**
     * Decodes a stored IR code back into settings through the IRManager. It does nothing when the
     * event has no IR code or the appliance has no remote ID, and the remote ID has to be numeric.
     */
    private void decodeIR(ApplianceEventInfoStruct eventInfoStruct) {
        if (eventInfoStruct != null && eventInfoStruct.getIrCode() != null && !eventInfoStruct.getIrCode().equals("") &&
                applianceStruct.getRemoteID() != null && !applianceStruct.getRemoteID().equals("")) {

            String SFI_IR = eventInfoStruct.getIrCode();
            String remoteID = applianceStruct.getRemoteID();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("remoteId", Integer.parseInt(remoteID));
                jsonObject.put("encodedIrData", SFI_IR);
                String response = irManager.decodeRemoteIrData(jsonObject.toString());
                parseDecoded_PEL_IR_DATA(eventInfoStruct, response);
                Log.d("TAG", "decoded: " + response);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies fan speed, mode, power and temperature from decodedIrJson only when errorCode is 300;
     * any other code leaves the event unchanged.
     */
    private void parseDecoded_PEL_IR_DATA(ApplianceEventInfoStruct eventInfoStruct, String value) {
        try {
            JSONObject jsonObject = new JSONObject(value);
            int errorCode = jsonObject.optInt("errorCode");

            if (errorCode == 300) {
                JSONObject json = jsonObject.optJSONObject("decodedIrJson");
                eventInfoStruct.setEventFanSpeed(json.optInt("fanSpeed"));
                eventInfoStruct.setEventMode(json.optInt("operationMode"));
                eventInfoStruct.setEventPower(json.optInt("powerOnOff"));
                eventInfoStruct.setEventTemp(json.optInt("setTemperature"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
