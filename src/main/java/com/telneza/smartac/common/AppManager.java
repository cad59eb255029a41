/*
 * Holds the app-wide settings, integer codes, lookup tables, shared model data and UI helpers that
 * screens reach through one instance. The constructor creates empty model objects and lists, binds
 * backgroundHandler to the main looper and fills the QR map, so lookups work as soon as an
 * instance exists. The index-to-label helpers clamp an out-of-range index to the first or last
 * entry instead of throwing. The navigation helpers start or finish activities with slide
 * animations. The dialog helpers write the chosen value back into a TextView or a callback, the
 * Picasso helpers load images cropped to a circle by CircleTransform, and the parse helpers turn
 * date strings into text or epoch milliseconds, falling back to the input or 0 when parsing fails.
 */
package com.telneza.smartac.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.github.mikephil.charting.charts.LineChart;
import com.telneza.smartac.R;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.numberpicker.NumberPicker;
import com.telneza.smartac.interfaces.OnIndexCallBack;
import com.telneza.smartac.interfaces.OnJSONResponseCallback;
import com.telneza.smartac.interfaces.OnStatusCallBack;
import com.telneza.smartac.model.ApplianceGroupInfoStruct;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;
import com.telneza.smartac.model.ApplianceScheduledInfoStruct;
import com.telneza.smartac.model.ApplianceUsageInfoStruct;
import com.telneza.smartac.model.OAuthTokenData;
import com.telneza.smartac.model.UserInfoStruct;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import io.realm.RealmList;

import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public class AppManager {

    /**
     * Built on the main looper in the constructor, so any Runnable posted to it, such as
     * backgroundRunnable, runs on the UI thread and may touch views.
     */
    public Handler backgroundHandler;

    public String IpAddress = "192.168.4.1";
    /**
     * Shared by reference; nothing in this class creates or dismisses it, so callers own its
     * lifecycle.
     */
    public ProgressDialog progressDialog;
    /*BaseURL*/
    public static String baseURL = "http://server.aircon.example/api/";
    /*Mobile Token ID*/
    public static int mobileTokenID = 0;
    /**
     * The port is also written literally inside baseSocketURL, so changing hostPort alone does not
     * change the socket address.
     */
    public static int hostPort = 9991;
    public static String deviceURL = "server.aircon.example";
    public static String baseSocketURL = "ws://server.aircon.example:9991";
    /*Image Base URL*/
    public static String imageBaseURL = "http://server.aircon.example/";

    /*Preferences*/
    public String DEVICE_ID_PREF="DeviceToken";
    /**
     * These strings are preference keys; renaming one makes previously stored values under the old
     * key unreadable.
     */
    public String IS_LOGIN= "isLogin";
    public String IS_SOCIAL_LOGIN= "isSocialLogin";
    public String USER_EMAIL= "userEmail";
    public String USER_ID= "userID";
    public String USER_PASSWORD= "userPassword";
    public String SOCIAL_ID= "socialID";
    public String ROUTER_IP= "routerIP";
    public String LAST_SETTING="LastSettings";
    public String LAST_GROUP_ID="LastRealmGroupID";
    public String TEMPERATURE_FORMAT="TemperatureFormat";
    public String TIME24_HOUR_FORMAT="Time24HourFormat";

    public Runnable backgroundRunnable;
    public int callTimeOut=40000;
    public int commonInt=0;
    /**
     * Caller-origin codes 0 to 3; a screen compares against them to know which flow opened it.
     */
    public int isFromActivityStatus=0;
    public int isFromGroupMakingActivity=1;
    public int isFromEditGroupMakingActivity=2;
    public int isFromGroupFragment=3;
    public String token;
    public String scheduleSyncJson;

    /*Activity Start*/
    public final  int START_ACTIVITY =0;
    /**
     * Type codes read by startActivity and startActivityWithDataBundle; those methods have no
     * branch for FINISH_CURRENT_ACTIVITY, so passing 4 to them starts nothing.
     */
    public final  int START_ACTIVITY_WITH_FINISH =1;
    public final  int START_ACTIVITY_WITH_CLEAR_BACK_STACK =2;
    public final  int START_ACTIVITY_WITH_TOP =3;
    public final  int FINISH_CURRENT_ACTIVITY=4;

    /*Permissions*/
    public final int PERMISSION_NONE = 1;
    /**
     * Permission levels run 1 to 4 with PERMISSION_ALL highest, so ordered comparisons such as
     * level >= PERMISSION_CONTROL work on these values.
     */
    public final int PERMISSION_CONTROL = 2;
    public final int PERMISSION_SHARING = 3;
    public final int PERMISSION_ALL = 4;

    /*Homescreen Fragments*/
    public final int isModeState =1;
    /**
     * Tab codes consumed by handleActionbarRightViews to decide which action bar views are shown.
     */
    public final int isOptionsState =2;
    public final int isScheduleState =3;
    public final int isLocationState =4;
    public final int isUsageState =5;
    public final int isDeleteState =6;
    public final int isEditState =7;
    public final int isDelPlusEditState =8;

    /*Line Chart Fragments*/
    public final int isDailyLineChartFragment = 0;
    /**
     * Chart fragment indices start at 0, unlike most other code groups here, which start at 1.
     */
    public final int isWeeklyLineChartFragment = 1;
    public final int isMonthlyLineChartFragment = 2;

    /*Connection Mode*/
    public final int DIRECT_MODE = 1;
    public final int ON_LAN_MODE = 2;
    public final int ON_CLOUD_MODE = 3;

    /*Custom Schedule Mode*/
    public final int CUSTOM_SCHEDULE = 1;
    public final int SLEEP_SCHEDULE = 2;
    public final int SMART_SCHEDULE = 3;

    /*Group*/
    public int priorityDialog=3;
    /**
     * Codes are distinct but not in declaration order: showCleaningInterval is 6 and showHoriSwing
     * is 7.
     */
    public int showALLEventValue=0;
    public int showMode =1;
    public int showTemp=2;
    public int showFan=3;
    public int showSwing=4;
    public int showVerSwing=5;
    public int showHoriSwing=7;
    public int showCleaningInterval=6;
    public int showPower=8;

    /*Event Availibility ID's*/
    public int NOT_AVAILABLE = 0;
    public int ALL_AVAILABLE = 1;
    public int AUTO_MANUAL = 2;
    public int AUTO_MANUAL_NATURAL = 3;

    /*Mode*/
    public int autoMode = 1;
    public int coolMode = 2;
    public int dryMode = 3;
    public int fanMode = 4;
    public int heatMode = 5;
    /*FAN SPEEDS*/
    public int autoFanSpeed = 1;
    public int highFanSpeed = 2;
    public int midFanSpeed = 3;
    public int lowFanSpeed = 4;
    /*Swing*/
    public int autoSwing = 1;
    public int manualSwing = 2;
    /* On Off*/
    public int ON = 1;
    public int OFF = 0;
    public int SUCCESS = 0;
    public int FAILURE = 1;
    /*Fragments*/
    public int MANAGE_FRAGMENT = 1;
    public int ADD_APPLIANCE_TO_GROUP = 2;

    /*Devices Data Sync Messages*/
    public int syncDeviceDataSuccessfully = 0;
    public int syncDeviceDataFailure = 1;
    public int syncScheduleSuccessfully = 2;
    public int syncScheduleFailure = 3;
    public int noNeedToSync = 4;
    public int isAllDeleted = 11;

    /*Schedule*/
    public int SCHEDULE_BY_DAY =1;
    public int SCHEDULE_BY_DATE =2;
    /*Schedule Mode */
    public int SCHEDULE_MODE_DATE =2;
    public int SCHEDULE_MODE_DAY_REPEAT =1;
    public int SCHEDULE_MODE_DAY =0;
    /*Schedule Fragments*/
    public int SCHEDULE_TAB =1;
    public int SLEEP_TAB =2;
    public int SMART_TAB =3;

    public boolean isWiFiAvaible=false;
    /**
     * Currently loaded model objects, shared by every screen that holds this instance and replaced
     * or filled by other code.
     */
    public UserInfoStruct profileInfoStruct;
    public ApplianceGroupInfoStruct applianceGroupInfoStruct;
    public ApplianceInfoDetailStruct applianceInfoDetailStruct;
    public OAuthTokenData oAuthTokenData;
    /**
     * Created in the constructor as plain unmanaged RealmList instances, so they start empty and
     * are never null unless reassigned.
     */
    public RealmList<ApplianceGroupInfoStruct> appliancesGroupStructList;
    public RealmList<ApplianceInfoDetailStruct> appliancesStructList;
    public RealmList<ApplianceUsageInfoStruct> usageDetailStructList;
    public RealmList<ApplianceScheduledInfoStruct> scheduledList;
    public int pagerStatus=0;
    public int int_items = 3;
    /**
     * Flags that coordinate a sync cycle and screen teardown; they start false and are flipped by
     * callers.
     */
    public boolean isSyncData=false;
    public boolean isDestroy=false;
    public boolean isSynNeedToPause=false;
    public boolean isLogout=false;
    /*Chart Settings*/
    public int DAILY_CHART_SETTING=1;
    public int WEEKLY_CHART_SETTING=2;
    public int MONTHLY_CHART_SETTING=3;
    public int MULTI_CHART=1;
    public int MODE_CHART=2;
    public int POWER_CONSUMPTION_CHART=3;
    /*Long*/
    public long GROUP_ID=0;
    /*Geo Fencing Settings*/
    public final long GEOFENCE_EXPIRATION_IN_HOURS = 12;
    /*Geo Fencing Constants (Milisconds)*/
    public final long GEOFENCE_EXPIRATION_IN_MILLISECONDS = GEOFENCE_EXPIRATION_IN_HOURS * 60 * 60 * 1000;
    /*Chart Line Chart*/
    public LineChart powerConsumptionLineChart,multiLineChart,modeLineChart;

    /*Mode DropDownList*/
    public CharSequence modeOptionList[] = {"Auto", "Cool", "Dry", "Fan", "Heat"};
    public int modeOptionIcon[]={R.drawable.auto_dark_icon,R.drawable.cool_dark_icon,R.drawable.dry_dark_icon,
            R.drawable.fan_dark_icon,R.drawable.heat_dark_icon};
    /*Options DropDownList*/
    public CharSequence powerOptionList[] = {"ON", "OFF"};
    /**
     * Four labels indexed 0 to 3, read through getFanSpeedOption.
     */
    public CharSequence fanSpeedOptionList[] = {"Auto", "High", "Medium", "Low"};
    /**
     * Seven labels, parallel to the seven-entry verticalSwingIconList; index 2 onward are fixed
     * positions.
     */
    public String verticalSwingOptionList[] = {"Auto","Manual", "Position 1","Position 2","Position 3","Position 4","Position 5"};
    public int verticalSwingIconList[]={R.drawable.ic_launcher,R.drawable.ic_launcher,R.drawable.ic_launcher,
            R.drawable.ic_launcher,R.drawable.ic_launcher,R.drawable.ic_launcher,R.drawable.ic_launcher};
    public String horizontalSwingOptionList[] = {"Auto","Manual", "Position 1","Position 2","Position 3","Position 4","Position 5"};
    public int horizontalSwingIconList[]={R.drawable.ic_launcher,R.drawable.ic_launcher,R.drawable.ic_launcher,
            R.drawable.ic_launcher,R.drawable.ic_launcher,R.drawable.ic_launcher,R.drawable.ic_launcher};
    /*AC Swings & Icons Right Arrow*/
    public int[] blueSwingArray={R.drawable.swing_1,R.drawable.swing_2,R.drawable.swing_3,R.drawable.swing_4,
            R.drawable.swing_5,R.drawable.swing_6,R.drawable.swing_7,R.drawable.swing_8};

    /**
     * Eighteen appliance icons; an index chosen for an appliance must stay below 18.
     */
    public int[] acIcon={R.drawable.ac_guest_icon,R.drawable.ac_restaurant,R.drawable.ac_airport_icon,R.drawable.ac_breakfast_icon,
            R.drawable.ac_chair_icon,R.drawable.ac_class_icon,R.drawable.ac_dinning_icon,R.drawable.ac_exercise_icon,
            R.drawable.ac_group_icon,R.drawable.ac_microscope_icon,R.drawable.ac_study_icon,R.drawable.ac_tv_icon,
            R.drawable.reading_icon1,R.drawable.computer_icon2,R.drawable.mosque_icon_3,R.drawable.home_icon_4, R.drawable.play_icon5, R.drawable.sleep_icon6};
    /*AC Swings & Icons Left Arrow*/
    public int[] whiteSwingArray={R.drawable.swing_icon_1,R.drawable.swing_icon_2,R.drawable.swing_icon_3,R.drawable.swing_icon_4,
            R.drawable.swing_icon_5,R.drawable.swing_icon_6,R.drawable.swing_icon_7,R.drawable.swing_icon_8};


    /* QR_Code and Mode Type */
    public String[] QR_Codes={"SQXME","SRXME","STXME","SQXMD","SRXMD","STXMD","SQXAEH","SRXAEH","STXAEH","SQXALH",
            "SRXALH","STXALH","SQXAPH","SRXAPH","STXAPH","SQXACH","SRXACH","STXACH","SQXFIH","SRXFIH",
            "STXFIH","SQXRIH","SRXRIH","STXRIH","SQXBOH","SRXBOH","STXBOH","SQXSUH","SRXSUH","STXSUH",
            "SQXBIH","SRXBIH","STXBIH","SQCDI","SRCDI","STCDI","SQCIIH","SRCIIH","STCIIH","SQCES","SRCES",
            "STCES","SQXIE","SRXIE","STXIE","SQXIEH","SRXIEH","STXIEH","SQXIC","SRXIC","STXIC","SQXICH","SRXICH",
            "STXICH","SQXILH","SRXILH","STXILH","SQTIMH","SRTIMH","SQXIPH","SRXIPH","STXIPH","SQCISH","SRCISH","STCISH","SQTMI","SRTMI"};

    /**
     * Filled once by loadQR_Codes in the constructor; it holds only the codes put there, not every
     * entry of QR_Codes.
     */
    public HashMap<String,String> qrHashMapList=new HashMap<>();


    /**
     * Holds a token assigned by other code; it stays null until set.
     */
    public String X_CSRF_TOKEN;

    /**
     * Model objects and lists are created before loadQR_Codes runs, and the Handler binds to the
     * main looper even when the constructor is called off the UI thread.
     */
    public AppManager() {
        profileInfoStruct=new UserInfoStruct();
        applianceInfoDetailStruct=new ApplianceInfoDetailStruct();
        applianceGroupInfoStruct=new ApplianceGroupInfoStruct();
        appliancesGroupStructList=new RealmList<>();
        appliancesStructList=new RealmList<>();
        usageDetailStructList=new RealmList<>();
        scheduledList=new RealmList<>();
        backgroundHandler=new Handler(Looper.getMainLooper());
         loadQR_Codes();
    }

    /**
     * Clamps instead of throwing: getModeOption(-1) returns "Auto" and getModeOption(9) returns
     * "Heat", the last of the five entries.
     */
    public  String getModeOption(int modeType){
        if (modeType<0){
            return modeOptionList[0].toString();
        }else if(modeType>modeOptionList.length-1){
            return modeOptionList[modeOptionList.length-1].toString();
        }
        return modeOptionList[modeType].toString();
    }

    /**
     * Same clamping as getModeOption, applied to the icon array, so a label and its icon come from
     * the same index.
     */
    public  int getModeIcon(int modeType){
        if (modeType<0){
            return modeOptionIcon[0];
        }else if(modeType>modeOptionIcon.length-1){
            return modeOptionIcon[modeOptionIcon.length-1];
        }
        return modeOptionIcon[modeType];
    }
    /**
     * The parameter is a fan speed index from 0 to 3: getFanSpeedOption(2) returns "Medium", and 7
     * clamps to "Low".
     */
    public  String getFanSpeedOption(int modeType){
        if (modeType<0){
            return fanSpeedOptionList[0].toString();
        }else if(modeType>fanSpeedOptionList.length-1){
            return fanSpeedOptionList[fanSpeedOptionList.length-1].toString();
        }
        return fanSpeedOptionList[modeType].toString();
    }
    /* Swing */
    public  String getVerticalSwingOption(int verticalSwingType){
        // Clamps to the seven entries: -3 gives "Auto", 10 gives "Position 5".
        if (verticalSwingType<0){
            return verticalSwingOptionList[0].toString();
        }else if(verticalSwingType>verticalSwingOptionList.length-1){
            return verticalSwingOptionList[verticalSwingOptionList.length-1].toString();
        }
        return verticalSwingOptionList[verticalSwingType].toString();
    }

    public  String getHorizontalSwingOption(int horizontalSwingType){
        // Clamps like the vertical version; both lists have the same seven labels.
        if (horizontalSwingType<0){
            return horizontalSwingOptionList[0].toString();
        }else if(horizontalSwingType>horizontalSwingOptionList.length-1){
            return horizontalSwingOptionList[horizontalSwingOptionList.length-1].toString();
        }
        return horizontalSwingOptionList[horizontalSwingType].toString();
    }

    /* Load QR Codes into the HashMap KEY & Value Pair */
    private void loadQR_Codes(){
        /* Mode ME */
        qrHashMapList.put("SQXME","SQXIC");
        // Every put maps a scanned code to a substitute code with the same three-letter prefix;
        // the ME and MD codes map to the ...IC form, and the codes ending in H map to the ...ICH
        // form. A repeated key would overwrite the earlier value.
        qrHashMapList.put("SRXME","SRXIC");
        qrHashMapList.put("STXME", "STXIC");
       /* Mode MD */
        qrHashMapList.put("SQXMD","SQXIC");
        qrHashMapList.put("SRXMD","SRXIC");
        qrHashMapList.put("STXMD","STXIC");
        /*Mode AEH*/
        qrHashMapList.put("SQXAEH","SQXICH");
        qrHashMapList.put("SRXAEH","SRXICH");
        qrHashMapList.put("STXAEH","STXICH");

         /*Mode ALH*/
        qrHashMapList.put("SQXALH","SQXICH");
        qrHashMapList.put("SRXALH","SRXICH");
        qrHashMapList.put("STXALH","STXICH");

         /*Mode APH*/
        qrHashMapList.put("SQXAPH","SQXICH");
        qrHashMapList.put("SRXAPH","SRXICH");
        qrHashMapList.put("STXAPH", "STXICH");

        /*Mode ACH*/
        qrHashMapList.put("SQXACH","SQXICH");
        qrHashMapList.put("SRXACH","SRXICH");
        qrHashMapList.put("STXACH","STXICH");

        /*Mode FIH*/
        qrHashMapList.put("SQXFIH","SQXICH");
        qrHashMapList.put("SRXFIH","SRXICH");
        qrHashMapList.put("STXFIH", "STXICH");

        /*Mode RIH*/
        qrHashMapList.put("SQXRIH","SQXICH");
        qrHashMapList.put("SRXRIH","SRXICH");
        qrHashMapList.put("STXRIH","STXICH");

        /*Mode BOH*/
        qrHashMapList.put("SQXBOH","SQXICH");
        qrHashMapList.put("SRXBOH","SRXICH");
        qrHashMapList.put("STXBOH", "STXICH");

        /*Mode SUH*/
        qrHashMapList.put("SQXSUH","SQXICH");
        qrHashMapList.put("SRXSUH","SRXICH");
        qrHashMapList.put("STXSUH","STXICH");

        /*Mode BIH*/
        qrHashMapList.put("SQXBIH","SQXICH");
        qrHashMapList.put("SRXBIH","SRXICH");
        qrHashMapList.put("STXBIH", "STXICH");




    }
    /**
     * Returns the mapped code if one exists, otherwise the input unchanged, so "SQXME" becomes
     * "SQXIC" while "SQXIC" itself comes back as is; a null input is not a key and is returned as
     * null.
     */
    public String getQR_Codes(String qrString){
        if (qrHashMapList.containsKey(qrString)){
            return qrHashMapList.get(qrString);
        }
        return qrString;
    }

    /**
     * @param activity     :Pass Activity Context
     * @param nextActivity :Pass Next Activity Name which you want to Start.
     */
    public void startActivity(Activity activity, Class nextActivity, int type) {
        // Every branch plays the left-slide transition right after starting. A type value with no
        // branch starts nothing and plays no animation.
        if (type == START_ACTIVITY) {
            activity.startActivity(new Intent(activity, nextActivity));
            activity.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        } else if (type == START_ACTIVITY_WITH_FINISH) {
            activity.startActivity(new Intent(activity, nextActivity));
            activity.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
            // finish is called after startActivity, so the new screen is already launched when the
            // current one leaves the back stack.
            activity.finish();
        } else if (type == START_ACTIVITY_WITH_CLEAR_BACK_STACK) {
            // NEW_TASK together with CLEAR_TASK clears the whole task, so the started activity
            // becomes the root and Back cannot return to earlier screens.
            activity.startActivity(new Intent(activity, nextActivity).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            activity.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        } else if (type == START_ACTIVITY_WITH_TOP) {
            // CLEAR_TOP alone reuses an existing instance of the target in the task and removes
            // the activities above it.
            activity.startActivity(new Intent(activity, nextActivity).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            activity.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        }
    }

    /**
     * @param activity     :Pass Activity Context
     * @param nextActivity :Pass Next Activity Name which is to be started.
     * @param bundle       :Previous Activity data
     */
    public void startActivityWithDataBundle(Activity activity, Class nextActivity, Bundle bundle, int type) {
        // Same four branches as startActivity, with the bundle's extras copied into each Intent
        // before launch.
        if (type == START_ACTIVITY) {
            activity.startActivity(new Intent(activity, nextActivity).putExtras(bundle));
            activity.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        } else if (type == START_ACTIVITY_WITH_FINISH) {
            activity.startActivity(new Intent(activity, nextActivity).putExtras(bundle));
            activity.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
            activity.finish();
        } else if (type == START_ACTIVITY_WITH_CLEAR_BACK_STACK) {
            activity.startActivity(new Intent(activity, nextActivity).putExtras(bundle).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            activity.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        } else if (type == START_ACTIVITY_WITH_TOP) {
            activity.startActivity(new Intent(activity, nextActivity).putExtras(bundle).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            activity.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        }
    }

    /**
     * @param activity :Activity Context which need on Finish
     */
    public void finishActivity(Activity activity) {
        // The right-slide animations mirror the left ones used on forward navigation, so leaving a
        // screen visually reverses entering it.
        activity.finish();
        activity.overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }


    /**
     * Sets a background drawable on the TextView by index into eight swing icons, clamping like
     * the label helpers: -1 shows swing_icon_1, and 8 or more shows swing_icon_8; the local array
     * holds the same drawables as whiteSwingArray.
     */
    public void setSwingValue(TextView imageView, int swingScale) {
        int[] iconArray = new int[]{R.drawable.swing_icon_1, R.drawable.swing_icon_2, R.drawable.swing_icon_3, R.drawable.swing_icon_4, R.drawable.swing_icon_5, R.drawable.swing_icon_6, R.drawable.swing_icon_7, R.drawable.swing_icon_8};
        if (swingScale < 0) {
            imageView.setBackgroundResource(iconArray[0]);
        } else if (swingScale > iconArray.length - 1) {
            imageView.setBackgroundResource(iconArray[iconArray.length - 1]);
        } else {
            imageView.setBackgroundResource(iconArray[swingScale]);
        }
    }

    /**
     * @return CharSequence:Charsequence will contain the device List that comes from the APIs
     */
    public CharSequence[] getDevicesList() {
        // The result has one label per group, in the same order, so a dialog index maps straight
        // back to appliancesGroupStructList; a group with an empty name is shown as "Incomplete
        // Device". The precondition is that getGroupName is not null, since equals is called on
        // it.
        CharSequence Series[] = new CharSequence[appliancesGroupStructList.size()];
        for (int i = 0; i < appliancesGroupStructList.size(); i++) {

            if (appliancesGroupStructList.get(i).getGroupName().equals("")){
                Series[i] = "Incomplete Device";
            }else{
                Series[i]= appliancesGroupStructList.get(i).getGroupName();
            }
        }
        return Series;
    }



    /**
     * Lists the given labels in a cancelable dialog and reports the tapped index through
     * indexCallBack, optionally refreshing all appliances first.
     */
    public void showDevicesListDialog(final Activity mActivity, final OnIndexCallBack indexCallBack, String title, final CharSequence items[],boolean isMakeCall) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(title);
        builder.setCancelable(true);
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, final int index) {
                // An item whose label is exactly "Cancel" only closes the dialog, and no index is
                // reported for it.
                if(items[index].equals("Cancel")) {
                    dialog.dismiss();

                }else{
                    if (isMakeCall) {
                        OnStatusCallBack statusCallBack = new OnStatusCallBack() {
                            @Override
                            public void onStatusFetched(boolean isFetched) {
                                // The index is reported whether or not the fetch succeeded,
                                // because isFetched is not checked.
                                indexCallBack.onIndexFetched(index);
                            }
                        };
                        ((MyApplication) mActivity.getApplication()).serverCalls.makeGetAllApplianceCall(mActivity,statusCallBack,false);
                    } else {

                        indexCallBack.onIndexFetched(index);
                    }

                }

            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    /**
     * Hides all seven action bar views first, so nothing from the previous tab lingers, then shows
     * only the views for tabNumber. isOptionsState and any unknown code leave everything hidden.
     */
    public void handleActionbarRightViews(HoldersPlusInitializer.MainActivityHolder holder, int tabNumber) {
        holder.locationBasedTV.setVisibility(View.GONE);
        holder.shutDownIV.setVisibility(View.GONE);
        holder.actionbarDelLL.setVisibility(View.GONE);
        holder.actionbarSaveLL.setVisibility(View.GONE);
        holder.actionbarEditLL.setVisibility(View.GONE);
        holder.actionbarTB.setVisibility(View.GONE);
        holder.syncIV.setVisibility(View.GONE);
        if (tabNumber==isModeState){
            holder.shutDownIV.setVisibility(View.VISIBLE);
        }else if (tabNumber==isOptionsState){
        }else if (tabNumber==isScheduleState){
            holder.syncIV.setVisibility(View.VISIBLE);
        }else if (tabNumber==isLocationState){
            holder.actionbarTB.setVisibility(View.VISIBLE);
            holder.locationBasedTV.setVisibility(View.VISIBLE);
        }else if (tabNumber==isUsageState){
            holder.syncIV.setVisibility(View.VISIBLE);
        }else if(tabNumber==isDeleteState){

            holder.actionbarDelLL.setVisibility(View.VISIBLE);
        } else if (tabNumber == isEditState){
            holder.actionbarEditLL.setVisibility(View.VISIBLE);

        }else if (tabNumber == isDelPlusEditState){
            holder.actionbarTB.setVisibility(View.VISIBLE);
        }
    }


    /**
     * @param context          -------- Pass Context
     * @param maxLimit         -------- Set Maximum Limit eg:99
     * @param minLimit         -------- Set Minimum Limit eg:5
     * @param currentValue     -------- Set Current Value eg: 24
     * @param temperatureValue -------- Set On TextView Position where u want to show the selected temperature
     */
    public void showTempDialog(Context context, int maxLimit, int minLimit, int currentValue, final TextView temperatureValue) {
        // The picker is wrapped in a RelativeLayout so it can be centred horizontally inside the
        // dialog.
        final RelativeLayout rl = new RelativeLayout(context);
        final NumberPicker myPicker = new NumberPicker(context);
        myPicker.setMaxValue(maxLimit);
        myPicker.setMinValue(minLimit);
        myPicker.setValue(currentValue);
        // Fixed 50 by 50 pixel params on the container; the picker itself uses wrap_content.
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(50, 50);
        RelativeLayout.LayoutParams npLP = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        npLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rl.setLayoutParams(rlp);
        rl.addView(myPicker, npLP);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("SELECT TEMP");
        builder.setView(rl);
        // Not cancelable, so the dialog closes only through Ok or Cancel, and Cancel leaves
        // temperatureValue unchanged.
        builder.setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Log.e("", "New Quantity Value : " + myPicker.getValue());
                        dialog.cancel();
                        // Writes the bare number, such as "24", with no unit or format applied.
                        temperatureValue.setText("" + myPicker.getValue());

                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Returns:
     *
     * @return Status of Mobile Data
     * true in case of mobile data is Enabled
     * and false in case of mobile data is disabled
     */
    public boolean getMobileDataState(Activity mActivity) {
        // Returns false when no SIM is present, and also when looking up or invoking
        // getDataEnabled by reflection throws for any reason; the exception is logged and
        // swallowed.
        try {
            TelephonyManager telephonyService = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyService.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
                return false;
            } else {
                Method getMobileDataEnabledMethod = telephonyService.getClass().getDeclaredMethod("getDataEnabled");
                if (null != getMobileDataEnabledMethod) {
                    boolean mobileDataEnabled = (Boolean) getMobileDataEnabledMethod.invoke(telephonyService);
                    return mobileDataEnabled;
                }
            }
        } catch (Exception ex) {
            Log.e("Exception", "Error getting mobile data state", ex);
        }
        return false;
    }

    /**
     * Opens a 24-hour TimePickerDialog seeded with the current hour and minute; on confirmation it
     * passes a GMT time string to the callback, if one was given, and shows a 12-hour label in
     * delayTV.
     */
    public void HandleTimeClick(Context context, final OnJSONResponseCallback onDelayChangeCallBack, final TextView delayTV) {
        TimePickerDialog.OnTimeSetListener myTimeListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                if (onDelayChangeCallBack != null) {
                    String time = hourOfDay + ":" + minute + ":00";
                    // Result code 1 is sent with the string from getTime, not with the local
                    // 12-hour text shown to the user.
                    onDelayChangeCallBack.onResponseFetched(1, getTime(hourOfDay, minute));
                }
                int hour = hourOfDay;
                int minutes = minute;
                String m = "";
                String mn = "";
                // Converts to 12-hour form: 13 becomes 1 PM, 12 stays 12 PM, and 0 becomes 12 AM;
                // hours 1 to 11 keep their value with AM.
                if (hour > 12) {
                    hour -= 12;
                    m = "PM";
                } else if (hour == 12) {
                    m = "PM";
                } else if (hour == 0) {
                    hour = 12;
                    m = "AM";
                } else {
                    m = "AM";
                }
                String TimeHours = "";
                // Zero-pads both fields: 13:07 shows as "01:07 PM" and 0:05 shows as "12:05 AM".
                if (hour < 10) {
                    TimeHours = "0";
                }
                if (minutes < 10) {
                    mn = "0";
                }
                delayTV.setText(TimeHours + hour + ":" + mn + minute + " " + m);
            }
        };


        TimePickerDialog mtpd = new TimePickerDialog(context, myTimeListener, Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
                Calendar.getInstance().get(Calendar.MINUTE), true);
        mtpd.setTitle("SET TIME");
        mtpd.show();

    }

    /**
     * Sets the hour and minute on a Calendar in the device zone, then prints it through a GMT
     * formatter, so the output is shifted by the device's offset: at UTC+5, getTime(10, 30) begins
     * "05:30".
     */
    public String getTime(int hr, int min) {
        String format = "HH:mm:ss";
        Calendar calender = Calendar.getInstance();
        calender.set(Calendar.HOUR_OF_DAY, hr);
        calender.set(Calendar.MINUTE, min);
        SimpleDateFormat fmt = new SimpleDateFormat(format, Locale
                .US);
        fmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        return fmt.format(calender.getTime());
    }


    /**
     * Loads a remote URL through Picasso with CircleTransform, using pin_person_icon both while
     * loading and on failure; the callbacks take no action.
     */
    public void makeSocialImageCircle(Activity mActivity, final String url,final ImageView imageView, final ProgressBar progressBar) {

        Picasso.with(mActivity).load(url).transform(new CircleTransform()).placeholder(R.drawable.pin_person_icon).error(R.drawable.pin_person_icon).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {

            }

        });
    }
    /**
     * On success the ImageView is invalidated to force a redraw, and on failure a short "Error"
     * toast is shown.
     */
    public void makeImageCircle(Activity mActivity, Uri imagePath, final ImageView imageView, final ProgressBar progressBar) {
        Picasso.with(mActivity).load(imagePath).transform(new CircleTransform()).placeholder(R.drawable.profile_pic).error(R.drawable.profile_pic).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                imageView.invalidate();
            }

            @Override
            public void onError() {
                showToast(mActivity,"Error");

            }

        });
    }
    /**
     * The path is relative and is appended to imageBaseURL. The background is cleared first so
     * only the loaded or placeholder drawable shows, and imageResID serves as both placeholder and
     * error image.
     */
    public void makeImageCircle(Activity mActivity, String imagePath, final ImageView imageView, final ProgressBar progressBar, int imageResID) {
        imageView.setBackgroundResource(android.R.color.transparent);

        String url = imageBaseURL + imagePath;
        Picasso.with(mActivity).load(url).transform(new CircleTransform()).placeholder(imageResID).error(imageResID).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {

            }

        });

    }

    /**
     * Picasso transformation that crops the centred square of the source image and paints it as a
     * circle on a new bitmap. For a 300 by 200 source, size is 200, x is 50 and y is 0, giving a
     * 200 by 200 circle of radius 100.
     */
    public class CircleTransform implements Transformation {
        @Override
        public Bitmap transform(Bitmap source) {
            int size = Math.min(source.getWidth(), source.getHeight());

            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
            // Bitmap.createBitmap can return the source itself when the crop covers the whole
            // image, so the source is recycled only when a new bitmap was made.
            if (squaredBitmap != source) {
                source.recycle();
            }

            Bitmap bitmap = Bitmap.createBitmap(size, size, source.getConfig());

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(squaredBitmap,
                    BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);

            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);

            // The shader has already painted its pixels onto the output canvas, so the
            // intermediate square is no longer needed.
            squaredBitmap.recycle();
            return bitmap;
        }

        @Override
        public String key() {
            // Picasso adds this key to its cache key, so circle-transformed images are cached
            // apart from untransformed copies of the same source.
            return "circle";
        }
    }


    public void showToast(Context context,String string){
        // Uses LENGTH_SHORT and must be called on a thread with a Looper, normally the UI thread.
        Toast.makeText(context,string,Toast.LENGTH_SHORT).show();

    }


    /*
     * Method responsible for returning the formatted date value
     */
    public String getRequiredDateFormat(SimpleDateFormat serverDateFormat,SimpleDateFormat requiredFormat,String finalString) {
        // Reformats a string from one pattern to another; if parsing throws, the original string
        // is returned unchanged instead of null or an empty string.
        Date parsed = null;
        try {
            parsed =serverDateFormat.parse(finalString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parsed == null ? finalString : requiredFormat.format(parsed);
    }

    public long getTimeStampFromData(SimpleDateFormat simpleDateFormat,String parsingString) {
        // Returns 0 for a null string or a parse failure, so callers cannot tell a failure from
        // the epoch itself.
        long timeStamp = 0;
        if (parsingString == null) {
            return timeStamp;
        }
        try {
            DateFormat formatter;
            Date date;
            formatter = simpleDateFormat;
            // Parsing uses the caller's formatter with whatever time zone it holds, usually the
            // device zone; the Calendar round trip yields the same millis as the parsed Date.
            date = (Date) formatter.parse(parsingString);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            timeStamp = cal.getTimeInMillis();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return timeStamp;
    }

    /**
     * Like getTimeStampFromData, but it reads the string as GMT.
     */
    public long getTimeGMTStampFromData(SimpleDateFormat simpleDateFormat,String parsingString) {

        if (parsingString == null) {
            return 0;
        }
        long timeStamp = 0;
        // Cloning keeps the caller's formatter unchanged; setting GMT directly on the shared
        // instance would alter every later parse that uses it.
        SimpleDateFormat gmtSDF = (SimpleDateFormat) simpleDateFormat.clone();
        gmtSDF.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            DateFormat formatter;
            Date date = null;
            formatter = gmtSDF;
            date = (Date) formatter.parse(parsingString);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            timeStamp = cal.getTimeInMillis();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return timeStamp;
    }


    /**
     * Shared SimpleDateFormat instances are not synchronized, so each should be used from one
     * thread at a time. The patterns without a Locale use the device locale, so the day and month
     * names from "E" and "MMM" follow the device language, while the Locale.US patterns stay
     * fixed.
     */
    public SimpleDateFormat dayMonthDateFormat=new SimpleDateFormat("E,dd MMM yyyy");
    public SimpleDateFormat dayMDateFormat=new SimpleDateFormat("E");
    public SimpleDateFormat dateRequireFormat= new SimpleDateFormat("dd-MMM-yyyy");
    public SimpleDateFormat dateTime12HourRequireFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm a");
    public SimpleDateFormat dateTime24HourRequireFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm");
    public SimpleDateFormat serverTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
    public SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    public SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa", Locale.US);
    public SimpleDateFormat serverDateTimeFormat= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

}
