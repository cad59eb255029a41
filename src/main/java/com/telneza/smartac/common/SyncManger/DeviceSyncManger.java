/*
 * Reads temperature and humidity history from a connected appliance, page by page, and stores new
 * records in Realm. startSyncData builds the device key and checks the connection, then asks the
 * device for its record count. parseDeviceResponse is fed each device reply and routes it to the
 * count or page handler, which request the next page or finish. When a callback is supplied, one
 * run reports success or failure through it. Without one, the manager keeps going in the
 * background, using usageHandler for 10 second rechecks and commandHandler for 5 second reply
 * timeouts, until paused.
 */
package com.telneza.smartac.common.SyncManger;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.interfaces.OnCompleteStatusCallBack;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;
import com.telneza.smartac.model.ApplianceUsageInfoStruct;
import com.telneza.smartac.realm.common.RealmUtils;
import com.telneza.smartac.realm.struct.CommandsHeaderStruct;

import io.realm.Realm;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceSyncManger
{
    /**
     * Passed as the context for header parsing and for the error dialog.
     */
    Activity mActivity;
    private MyApplication      app;

    private MyApplication         mApplication;
    /**
     * Header of the last parsed reply; its cmd and code decide how the reply is handled.
     */
    private CommandsHeaderStruct  headerStruct;
    private ApplianceInfoDetailStruct applianceStruct;
    /**
     * Posts the delayed connection rechecks; setIsSyncingPause clears all of them.
     */
    private Handler                    usageHandler;
    private Handler                    commandHandler;
    /**
     * Timeout for the command now waiting for a reply; each send replaces it, and a matching
     * successful reply removes it.
     */
    private Runnable                   commandRunnable;
    private Realm                      realm;

    /**
     * Next page to request; the count handler sets it from the newest stored record.
     */
    private int currentUsagePageNumber;
    private int totalUsageCount;
    private int totalPageNumber;
    /**
     * Records per page, used only to derive totalPageNumber.
     */
    private int eachUsageRecordCount;
    private int commandHandlerTimeout;
    /**
     * Sends since the last good reply; at 3 unanswered sends it resets and the manager falls back
     * to a delayed recheck.
     */
    private int commandSenderCount;
    private int missingPageIndex;

    private final int totalPages = 431;

    private long realmGroupID,realmDeviceID;
    /**
     * Timestamp of the last record examined in the latest page, compared against
     * usageLatestTimeStamp to detect reaching already stored data.
     */
    private long latestTimeStamp;
    /**
     * Newest stored, non-missing record time for this device when the count arrived; page records
     * older than it are not stored.
     */
    private long usageLatestTimeStamp;

    private String deviceKey;

    /**
     * Set when a page reaches a record older than usageLatestTimeStamp; only the count reply
     * clears it.
     */
    private boolean isFetchingMissingPage;
    /**
     * True once the count reply is handled, so background rechecks go straight to page requests.
     */
    private boolean isUsageCountGet;
    private boolean isSyncingPause;

    private ArrayList<Integer> missingUsagePageNumberList;
    /**
     * Records written during the current run; cleared on each count reply.
     */
    private ArrayList<ApplianceUsageInfoStruct> usageInfoStructList;

    /**
     * Null selects background mode; every failure report is guarded by a null check on it.
     */
    private OnCompleteStatusCallBack statusCallBack;
    //----------------------------------------------------------------------------------------------

    public DeviceSyncManger(Activity mActivity, OnCompleteStatusCallBack statusCallBack)
    {
        // Callback mode: each connection check either requests data or reports failure at once,
        // and timeouts on the count request report failure instead of retrying.
        this.mActivity      = mActivity;
        this.app            = (MyApplication) mActivity.getApplication();
        this.mApplication   = (MyApplication) mActivity.getApplication();
        this.headerStruct   = new CommandsHeaderStruct();
        this.usageHandler   = new Handler();
        this.commandHandler = new Handler();
        this.realm          = Realm.getDefaultInstance();
        this.statusCallBack = statusCallBack;
        this.currentUsagePageNumber = 0;
        this.commandSenderCount     = 0;

        this.totalUsageCount        = 0;
        this.missingPageIndex       = 0;
        this.eachUsageRecordCount   = 5;
        this.commandHandlerTimeout  = 5000;
        this.deviceKey              = "";

        this.isFetchingMissingPage  = false;
        this.isUsageCountGet        = false;
        this.isSyncingPause         = false;

        this.missingUsagePageNumberList = new ArrayList<>();
        this.usageInfoStructList        = new ArrayList<>();
    }
    //----------------------------------------------------------------------------------------------
    public DeviceSyncManger(Activity mActivity)
    {
        // Background mode: statusCallBack stays null, so failures are never reported and the
        // manager retries through delayed rechecks.
        this.mActivity      = mActivity;
        this.app   = (MyApplication) mActivity.getApplication();
        this.mApplication   = (MyApplication) mActivity.getApplication();

        this.headerStruct   = new CommandsHeaderStruct();
        this.usageHandler   = new Handler();
        this.commandHandler = new Handler();
        this.realm          = Realm.getDefaultInstance();
        this.currentUsagePageNumber = 0;
        this.commandSenderCount     = 0;

        this.totalUsageCount        = 0;
        this.missingPageIndex       = 0;
        this.eachUsageRecordCount   = 5;
        this.commandHandlerTimeout  = 5000;
        this.deviceKey              = "";

        this.isFetchingMissingPage  = false;
        this.isUsageCountGet        = false;
        this.isSyncingPause         = false;

        this.missingUsagePageNumberList = new ArrayList<>();
        this.usageInfoStructList        = new ArrayList<>();
    }
    //----------------------------------------------------------------------------------------------
    public void startSyncData(ApplianceInfoDetailStruct applianceInfoDetail)
    {
        this.realmGroupID    = applianceInfoDetail.getRealmGroupID();
        this.realmDeviceID   = applianceInfoDetail.getRealmApplianceID();
        String macAddress    = applianceInfoDetail.getApplianceMacAddress();
        this.applianceStruct = applianceInfoDetail;
        // The key joins the Realm ID and MAC as text, so ID 7 with MAC "M1" gives "7M1"; the
        // application uses it for connection checks and it is echoed in callbacks.
        this.deviceKey       = realmDeviceID + macAddress;

        //Do Sync
        checkIsDeviceConnected();
    }
    //----------------------------------------------------------------------------------------------
    public void setIsSyncingPause(boolean isSyncingPause)
    {
        // Only the background path checks this. Pausing cancels its posted checks and timeouts,
        // and resuming checks again at once.
        this.isSyncingPause = isSyncingPause;
        usageHandler.removeCallbacksAndMessages(null);
        commandHandler.removeCallbacksAndMessages(null);
        if (!isSyncingPause && statusCallBack == null)
        {
            checkIsDeviceConnected();
        }
    }
    //----------------------------------------------------------------------------------------------
    private void checkIsDeviceConnected()
    {
        // With a callback the pause and busy flags are ignored and a disconnected device fails the
        // run at once.
        if (statusCallBack != null)
        {
            if (mApplication.isThisDeviceConnected(deviceKey))
            {
                getUsageCountFromDevice();
            }
            else
            {
                onFailure();
            }
        }
        else
        {
            // Background mode waits while the application is busy, rechecking after 10 seconds; a
            // paused manager schedules nothing.
            if (!isSyncingPause && !mApplication.isBusy())
            {
                // An empty key means startSyncData has not run yet, so the background loop stops
                // here without rescheduling.
                if (this.deviceKey.equals(""))return;

                if (mApplication.isThisDeviceConnected(deviceKey))
                {
                    // Once the count has been read, a recheck after an unanswered page skips it
                    // and continues from currentUsagePageNumber.
                    if (isUsageCountGet)
                    {
                        startGettingUsageDataFromDevice();
                    } else
                    {
                        getUsageCountFromDevice();
                    }
                } else
                {
                    startDeviceRunnable();
                }
            } else if (!isSyncingPause)
            {
                startDeviceRunnable();
            }
        }
    }
    //----------------------------------------------------------------------------------------------
    private void getUsageCountFromDevice()
    {
        // && binds tighter than ||, so the command is sent when not paused and not busy, or
        // whenever a callback exists.
        if (!isSyncingPause && !mApplication.isBusy() || statusCallBack != null)
        {
            // The counter is shared with page requests; each send raises it and good replies reset
            // it.
            this.commandSenderCount ++;
            this.mApplication.cmdSender.createAndSendGetRoomTempAndHumidityCount(applianceStruct);


            //Check For Response
            commandRunnable = new Runnable()
            {
                @Override
                public void run()
                {
                    // The send count is checked before retrying: after sends at 0, 5 and 10
                    // seconds with no answer, the third timeout at 15 seconds resets the count and
                    // the next check runs at 25 seconds.
                    commandHandler.removeCallbacks(commandRunnable);
                    if (statusCallBack != null)
                    {
                        onFailure();
                    }
                    else
                        {
                            if (commandSenderCount >= 3)
                            {
                                commandSenderCount = 0;
                                startDeviceRunnable();
                            }
                            else
                            {
                                getUsageCountFromDevice();
                            }
                        }
                }
            };

            commandHandler.postDelayed(commandRunnable, commandHandlerTimeout);
        }
        else
        {
            // Only reached in background mode; the check either reschedules or, if paused, stops.
            checkIsDeviceConnected();
        }
    }
    //----------------------------------------------------------------------------------------------
    private void onFailure()
    {
        // Sends the device key, false and the failure message.
        this.statusCallBack.OnComplete(deviceKey,false,app.appManager.syncDeviceDataFailure);
    }
    //----------------------------------------------------------------------------------------------
    private void startGettingUsageDataFromDevice()
    {
        // Same gate as the count request; the page sent is whatever currentUsagePageNumber holds
        // now, so a resend repeats the same page.
        if (!isSyncingPause && !mApplication.isBusy() || statusCallBack != null)
        {
            this.commandSenderCount ++;
            this.mApplication.cmdSender.createAndSendGetAllRoomTempAndHumidity(applianceStruct, currentUsagePageNumber);

            //Check For Response
            commandRunnable = new Runnable()
            {
                @Override
                public void run()
                {
                    // Unlike the count timeout this path does not check the callback, so in both
                    // modes three unanswered page requests lead to a recheck, and in callback mode
                    // that recheck starts over with a count request.
                    commandHandler.removeCallbacks(commandRunnable);

                    if (commandSenderCount >= 3)
                    {
                        commandSenderCount = 0;
                        startDeviceRunnable();
                    }
                else
                    {
                     startGettingUsageDataFromDevice();
                    }
                }
            };

            commandHandler.postDelayed(commandRunnable, commandHandlerTimeout);
        }
        else
        {
            checkIsDeviceConnected();
        }
    }

    /**
     * @param deviceResponse raw JSON response received from the device.
     */
    public void parseDeviceResponse(String deviceResponse)
    {
        try
        {
            JSONObject response = new JSONObject(deviceResponse);
            headerStruct        = new CommandsHeaderStruct();
            // Replaces the header; a null result means the reply was not a usable command header.
            headerStruct        = RealmUtils.parseHeaderResponse(mActivity, null, response);

            if (headerStruct != null)
            {
                // 51: temperature/humidity record count, 49: temperature/humidity records page
                if (headerStruct.cmd == 51)
                {
                    handleGetTempHumidityCountResponse(response);
                }
                else if (headerStruct.cmd == 49)
                {
                    handleGetAllTempHumidityResponse(response);
                }
            }
            else if (statusCallBack != null)
            {
                onFailure();
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            // A malformed reply only shows a dialog; the pending timeout, if one is posted, stays
            // in place and handles the missing answer.
            app.methods.showDialog(mActivity, "Header Exceptions", e.getMessage(), false);
        }
    }
    //----------------------------------------------------------------------------------------------
    private void startDeviceRunnable()
    {
        //Check the device connection again after a delay
        usageHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                checkIsDeviceConnected();
            }

        }, 10000);
    }
    //----------------------------------------------------------------------------------------------
    private void handleGetTempHumidityCountResponse(final JSONObject response)
    {

        // A reply without a msg object or with a non-success code leaves the timeout posted, so
        // background mode resends when it fires.
        if (response.has("msg") && response.optJSONObject("msg") != null && headerStruct.code == app.appManager.SUCCESS)
        {
            if (commandHandler != null)
            {
                if (commandRunnable != null)
                {
                    commandHandler.removeCallbacks(commandRunnable);
                }
            }

            JSONObject msgObj  = response.optJSONObject("msg");
            this.totalUsageCount     = msgObj.optInt("totalItem");
            // A fresh count starts a new run, so every per-run field is reset here before paging
            // begins.
            this.usageInfoStructList = new ArrayList<>();

            this.missingUsagePageNumberList = new ArrayList<>();

            this.isFetchingMissingPage = false;
            this.missingPageIndex = 0;
            this.usageLatestTimeStamp = 0;
            this.commandSenderCount   = 0;
            this.currentUsagePageNumber = 0;
            // Integer division, so 23 items give 4 and 20 items also give 4.
            this.totalPageNumber      = totalUsageCount / eachUsageRecordCount;
            this.isUsageCountGet      = true;

            // Resume point: the newest non-missing stored record gives both the cutoff time and
            // the page after its page, so if the newest record sits on page 2, paging starts at
            // page 3. With no stored record the run starts at page 0 with a cutoff of 0.
            long usageCount = realm.where(ApplianceUsageInfoStruct.class).equalTo("realmDeviceID", realmDeviceID).count();
            if (usageCount > 0)
            {
                Number maxTimestamp = realm.where(ApplianceUsageInfoStruct.class).equalTo("realmDeviceID", realmDeviceID).equalTo("isMissing", 0).max("recordTimeStamp");
                if (maxTimestamp != null)
                {
                    this.usageLatestTimeStamp = maxTimestamp.longValue();
                    ApplianceUsageInfoStruct usageInfoStruct = realm.where(ApplianceUsageInfoStruct.class).equalTo("realmDeviceID", realmDeviceID).equalTo("recordTimeStamp", usageLatestTimeStamp).findFirst();
                    if (usageInfoStruct != null)
                    {
                        this.currentUsagePageNumber = usageInfoStruct.getPage() + 1;
                    }
                }
            }
            // commandSenderCount was just reset, so this first page request counts as send 1.
            startGettingUsageDataFromDevice();
        }
        else if (statusCallBack != null)
        {
            onFailure();
        }
    }

    //----------------------------------------------------------------------------------------------
    private void handleGetAllTempHumidityResponse(JSONObject response)
    {

        // Logs the whole page reply at error level under the UsageRecord tag.
        Log.e("UsageRecord", response.toString());

        JSONObject msgObj  = response.optJSONObject("msg");
        if (headerStruct.code == app.appManager.SUCCESS && msgObj != null)
        {
            this.commandSenderCount = 0;
            // The reply answers the pending page request, so its timeout and send count are
            // cleared before any further request.
            this.commandHandler.removeCallbacks(commandRunnable);

            final JSONArray usageArr = msgObj.optJSONArray("record");
            final int page      = msgObj.optInt("page");

            if (usageArr != null)
            {
                // executeTransaction runs synchronously, so latestTimeStamp and
                // isFetchingMissingPage are already updated when the checks below run.
                realm.executeTransaction(new Realm.Transaction()
                {
                    @Override
                    public void execute(Realm realm)
                    {
                        for (int i = 0; i < usageArr.length(); i++)
                        {
                            JSONObject jsonObj = usageArr.optJSONObject(i);

                            long timestamp = jsonObj.optLong("timestamp");

                            // Updated before the comparison, so after an early stop it holds the
                            // older timestamp that caused the stop.
                            latestTimeStamp = timestamp;

                            // Records at or after the cutoff are kept, including one whose time
                            // equals the newest stored record.
                            if (timestamp >= usageLatestTimeStamp)
                            {
                                ApplianceUsageInfoStruct usageInfoStruct = new ApplianceUsageInfoStruct();
                                // Each record gets a new Realm ID from the application, so
                                // copyToRealmOrUpdate inserts rather than updates.
                                usageInfoStruct.setRealmUsageID(mApplication.getRealmID());
                                usageInfoStruct.setRealmDeviceID(realmDeviceID);
                                usageInfoStruct.setServerDeviceID(applianceStruct.getServerApplianceID());
                                usageInfoStruct.setRealmUserID(mApplication.userID);
                                usageInfoStruct.setPage(page);
                                usageInfoStruct.setIsMissing(0);
                                usageInfoStruct.setType(1);
                                usageInfoStruct.setPowerOnTime(jsonObj.optLong("powerOnTime"));
                                usageInfoStruct.setRoomTempUsage(jsonObj.optDouble("temperature"));
                                usageInfoStruct.setHumidityUsage(jsonObj.optDouble("humidity"));
                                usageInfoStruct.setCloudStatus(jsonObj.optInt("cloudStatus"));
                                usageInfoStruct.setWifiStatus(jsonObj.optInt("wifiStatus"));
                                usageInfoStruct.setRecordTimeStamp(timestamp);
                                // Stored time is the save time in seconds, while recordTimeStamp
                                // keeps the device's own time.
                                usageInfoStruct.setTimeStamp(app.methods.getCurrentTimeStampInMillis() / 1000);

                                realm.copyToRealmOrUpdate(usageInfoStruct);
                                usageInfoStructList.add(usageInfoStruct);
                            }
                            else
                            {
                                isFetchingMissingPage = true;
                                // Setting i to the length ends the loop at the first record older
                                // than the cutoff.
                                i = usageArr.length();
                            }
                        }
                    }
                });

                // An early stop always lands here, since latestTimeStamp then holds a time below
                // the cutoff. An empty record array leaves latestTimeStamp unchanged from the
                // previous page.
                if (this.latestTimeStamp < usageLatestTimeStamp)
                {
                    if (statusCallBack != null)
                    {
                        statusCallBack.OnComplete(deviceKey, false, app.appManager.syncDeviceDataSuccessfully);
                    }
                    else
                    {
                        // Clearing the flag makes the next background check read the count again
                        // instead of requesting the same page.
                        isUsageCountGet = false;
                        startDeviceRunnable();
                    }
                }
                else
                {
                    // The page number comes from the reply, not from currentUsagePageNumber. With
                    // 23 items totalPageNumber is 4, so replies for pages 0 to 3 each request the
                    // next page, and the reply for page 4 ends the run.
                    if (!isFetchingMissingPage && page < totalPageNumber)
                    {
                        currentUsagePageNumber++;
                        startGettingUsageDataFromDevice();
                    }
                    else
                    {
                        if (statusCallBack != null)
                        {
                            // Success is reported with false as the second argument and the
                            // success message.
                            statusCallBack.OnComplete(deviceKey, false, app.appManager.syncDeviceDataSuccessfully);
                        }
                        else
                        {
                            // Background mode schedules another check. It reads the count again,
                            // so paging resumes after the newest stored record instead of storing
                            // the current page a second time.
                            isUsageCountGet = false;
                            startDeviceRunnable();
                        }
                    }
                }
            }
            else if (statusCallBack != null)
            {
                // A success reply without a record array ends a callback run as a failure; in
                // background mode nothing is scheduled, because the timeout was already removed.
                onFailure();
            }
        }
        else if (statusCallBack != null)
        {
            onFailure();
        }
    }



    //----------------------------------------------------------------------------------------------
    private void makeSyncUsageDataCall()
    {
    }
}
