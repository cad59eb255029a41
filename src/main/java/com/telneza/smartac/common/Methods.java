package com.telneza.smartac.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.skyfishjy.library.RippleBackground;
import com.telneza.smartac.R;
import com.telneza.smartac.activities.EditMakingGroupActivity;
import com.telneza.smartac.activities.GroupMakingActivity;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.interfaces.OnAcValueDialogResponseCallBack;
import com.telneza.smartac.interfaces.OnIndexCallBack;
import com.telneza.smartac.interfaces.OnStatusCallBack;
import com.telneza.smartac.libs.wheelview.widget.WheelView;
import com.telneza.smartac.model.ApplianceEventInfoStruct;
import com.telneza.smartac.model.ApplianceEventsDevicesDetailStruct;
import com.telneza.smartac.model.ApplianceGroupInfoStruct;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;
import com.telneza.smartac.model.ApplianceScheduleDaysInfoStruct;
import com.telneza.smartac.model.ApplianceScheduledInfoStruct;
import com.telneza.smartac.model.ApplianceSettingsInfoStruct;
import com.telneza.smartac.model.ModesValuesIndexStruct;
import com.telneza.smartac.realm.common.RealmQueries;
import com.wang.avi.AVLoadingIndicatorView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.realm.Realm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Helpers shared by every screen, reached as app.methods: dialogs, toasts, starting and finishing
 * activities, keyboard, date formatting, connectivity checks, the wheel data and the JSON that the
 * sync-data and sync-schedules calls upload. Where AppManager, RuntimePermission, MyApplication or
 * InternetCheck already do the job, the method here calls them.
 */
public class Methods {

    private MyApplication app;

    public Methods(MyApplication app) {
        this.app = app;
    }

    // Dialogs

    /**
     * One-button message dialog, shown only while the activity is showing. isInternet marks a
     * message that comes from a network call; the dialog is the same either way.
     */
    public void showDialog(Activity activity, String title, String message, boolean isInternet) {
        alert(activity, title, message, "OK", null);
    }

    /**
     * One-button dialog that cannot be cancelled; its button starts next with
     * AppManager.startActivity's type, or with type FINISH_CURRENT_ACTIVITY just finishes this one.
     */
    public void showDialog(final Activity activity, final Class<?> next, String title, String message, String button, final int type) {
        alert(activity, title, message, button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (type == app.appManager.FINISH_CURRENT_ACTIVITY)
                    finishActivity(activity);
                else
                    startActivity(activity, next, type);
            }
        });
    }

    /** Plain OK dialog. */
    public void simpleDialog(Activity activity, String title, String message) {
        alert(activity, title, message, "OK", null);
    }

    private void alert(Activity activity, String title, String message, String button, DialogInterface.OnClickListener onClick) {
        if (!isCurrentActivityShowing(activity))
            return;
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setCancelable(onClick == null).setPositiveButton(button, onClick).show();
    }

    /** Information dialog with a single OK button; the callback gets true when it is pressed. */
    public void showCustomDialog(Activity activity, OnStatusCallBack callBack, String title, String message) {
        showCustomDialog(activity, callBack, title, message, null, "OK");
    }

    /**
     * Two-button dialog from delete_item_dialog_view: the right button reports true, the left one
     * false. A null leftButton hides the left button.
     */
    public void showCustomDialog(Activity activity, final OnStatusCallBack callBack, String title, CharSequence message,
                                 String leftButton, String rightButton) {
        if (!isCurrentActivityShowing(activity))
            return;
        final Dialog dialog = new Dialog(activity, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(getView(activity, R.layout.delete_item_dialog_view));
        ((TextView) dialog.findViewById(R.id.tittleTV)).setText(title);
        ((TextView) dialog.findViewById(R.id.detailTV)).setText(message);
        TextView leftTV = (TextView) dialog.findViewById(R.id.leftTV);
        final TextView rightTV = (TextView) dialog.findViewById(R.id.rightTV);
        if (leftButton == null)
            dialog.findViewById(R.id.noLL).setVisibility(View.GONE);
        else
            leftTV.setText(leftButton);
        rightTV.setText(rightButton);
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                callBack.onStatusFetched(view == rightTV);
            }
        };
        leftTV.setOnClickListener(onClick);
        rightTV.setOnClickListener(onClick);
        dialog.show();
    }

    /** Delete confirmation (NO/YES); a null message gives the default question. True = YES. */
    public void deleteItemDialogView(Activity activity, OnStatusCallBack callBack, String message) {
        showCustomDialog(activity, callBack, "Confirmation!",
                message == null ? "Are you sure you want to delete this item?" : message, "NO", "YES");
    }

    /**
     * Asks whether to leave device registration; YES goes back to GroupMakingActivity (new group)
     * or to EditMakingGroupActivity for appManager.GROUP_ID, like DevicesSelectionActivity's back.
     */
    public void goToGroupMakingActivityByDialog(final Activity activity, final boolean isNewGroup) {
        showCustomDialog(activity, new OnStatusCallBack() {
            @Override
            public void onStatusFetched(boolean status) {
                if (!status)
                    return;
                app.appManager.isFromActivityStatus = 0;
                if (isNewGroup) {
                    startActivity(activity, GroupMakingActivity.class, app.appManager.START_ACTIVITY_WITH_TOP);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putLong("GroupID", app.appManager.GROUP_ID);
                    startActivityWithDataBundle(activity, EditMakingGroupActivity.class, bundle, app.appManager.START_ACTIVITY_WITH_TOP);
                }
            }
        }, "WARNING", "Are you sure? \nYou want to cancel device registration.", "NO", "YES");
    }

    /**
     * Power, mode, temperature and fan pickers; Done writes powerIndex, modeIndex (into
     * modeOptionList), tempIndex (temperature - 16) and fanIndex into indexStruct and passes it on.
     * type is appManager.showALLEventValue at every caller.
     */
    public void showAcValuePickerDialog(Activity activity, final ModesValuesIndexStruct indexStruct,
                                        final OnAcValueDialogResponseCallBack callBack, int type) {
        LinearLayout pickersLL = new LinearLayout(activity);
        pickersLL.setGravity(Gravity.CENTER);
        final NumberPicker power = picker(pickersLL, list(app.appManager.powerOptionList, 2), indexStruct.getPowerIndex());
        final NumberPicker mode = picker(pickersLL, createModeData(), indexStruct.getModeIndex());
        final NumberPicker temp = picker(pickersLL, createTempWheelData(), indexStruct.getTempIndex());
        final NumberPicker fan = picker(pickersLL, list(app.appManager.fanSpeedOptionList, 4), indexStruct.getFanIndex());
        new AlertDialog.Builder(activity).setTitle("Select Values").setView(pickersLL)
                .setNegativeButton("Cancel", null)
                .setPositiveButton("Done", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        indexStruct.setPowerIndex(power.getValue());
                        indexStruct.setModeIndex(mode.getValue());
                        indexStruct.setTempIndex(temp.getValue());
                        indexStruct.setFanIndex(fan.getValue());
                        callBack.OnAcValueFetched(indexStruct);
                    }
                }).show();
    }

    private NumberPicker picker(LinearLayout parent, List<String> values, int selection) {
        NumberPicker picker = new NumberPicker(parent.getContext());
        picker.setDisplayedValues(values.toArray(new String[0]));
        picker.setMinValue(0);
        picker.setMaxValue(values.size() - 1);
        picker.setValue(Math.max(0, Math.min(selection, values.size() - 1)));
        parent.addView(picker);
        return picker;
    }

    /**
     * One-list picker (AppManager.showDevicesListDialog): type 1 lists the weeks of this month,
     * type 2 the last twelve months from the current one back; the index goes to callBack.
     */
    public void singleValuePickerDialog(Activity activity, ModesValuesIndexStruct indexStruct, OnIndexCallBack callBack, String title, int type) {
        Calendar calendar = Calendar.getInstance();
        int count = type == 1 ? calendar.getActualMaximum(Calendar.WEEK_OF_MONTH) : 12;
        CharSequence[] items = new CharSequence[count];
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM", Locale.getDefault());
        for (int i = 0; i < count; i++) {
            items[i] = type == 1 ? "Week " + (i + 1) : monthFormat.format(calendar.getTime());
            calendar.add(Calendar.MONTH, -1);
        }
        app.appManager.showDevicesListDialog(activity, callBack, title, items, false);
    }

    /** Null- and showing-safe dismiss. */
    public void dismissProgressDialog(ProgressDialog progressDialog) {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /** Short toast (AppManager.showToast) on the main thread; a call from another thread (the socket threads) is posted there. */
    public void showToast(final Context context, final String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            app.appManager.showToast(context, message);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                app.appManager.showToast(context, message);
            }
        });
    }

    // Activities and views

    /** AppManager.startActivity: type is START_ACTIVITY .. START_ACTIVITY_WITH_TOP. */
    public void startActivity(Activity activity, Class<?> next, int type) {
        app.appManager.startActivity(activity, next, type);
    }

    /** AppManager.startActivityWithDataBundle. */
    public void startActivityWithDataBundle(Activity activity, Class<?> next, Bundle bundle, int type) {
        app.appManager.startActivityWithDataBundle(activity, next, bundle, type);
    }

    /** AppManager.finishActivity: finish with the exit animation. */
    public void finishActivity(Activity activity) {
        app.appManager.finishActivity(activity);
    }

    /** True while the activity exists and is not finishing; guards UI work in async callbacks. */
    public boolean isCurrentActivityShowing(Activity activity) {
        return activity != null && !activity.isFinishing();
    }

    /** Inflates a layout with no parent. */
    public View getView(Activity activity, int layoutId) {
        return LayoutInflater.from(activity).inflate(layoutId, null);
    }

    /** View.setBackground. */
    public void setBackGroundDrawable(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /** AppManager.handleActionbarRightViews: shows the action-bar views of the given tab. */
    public void handleActionbarRightViews(HoldersPlusInitializer.MainActivityHolder holder, int tab) {
        app.appManager.handleActionbarRightViews(holder, tab);
    }

    /**
     * For users who are not new: hides the account bottom tab, and with isSkipView also the skip
     * button (only the screens that have skipLL pass true).
     */
    public void checkAndHideSkipPlusAccountView(Activity activity, boolean isSkipView) {
        if (isSkipView)
            activity.findViewById(R.id.skipLL).setVisibility(View.GONE);
        View accountTab = activity.findViewById(R.id.accountTabRL);
        if (accountTab != null)
            accountTab.setVisibility(View.GONE);
    }

    /** Stops and hides the loading indicator and shows the status icon: a tick for 1, else an error. */
    public void hideIndicator(AVLoadingIndicatorView indicator, int status, ImageView statusIcon) {
        indicator.hide();
        indicator.setVisibility(View.GONE);
        statusIcon.setImageResource(status == 1 ? R.drawable.bottom_tabs_tick_icon : R.drawable.bottom_tab_error_icon);
        statusIcon.setVisibility(View.VISIBLE);
    }

    /** Ripples while moving the ripple view from (0, startY) by (destX, destY) over one second. */
    public void startEffect(final RippleBackground ripple, int destX, int startY, int destY) {
        TranslateAnimation move = new TranslateAnimation(0, destX, startY, destY);
        move.setDuration(1000);
        move.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ripple.stopRippleAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        ripple.startRippleAnimation();
        ripple.startAnimation(move);
    }

    /** Blocks the calling thread; an interrupt just ends the wait. */
    public void makeThreadSleep(Activity activity, long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    // Keyboard

    /** Keeps the soft keyboard hidden on this screen and closes it if open. */
    public void hideKeyboard(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        closeKeyboardState(activity);
    }

    /** Closes the soft keyboard if open. */
    public void closeKeyboardState(Activity activity) {
        inputManager(activity).hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /** Focuses the field, puts the cursor at the end and opens the keyboard. */
    public void showEditTextKeyboard(Activity activity, EditText editText) {
        editText.requestFocus();
        setEditTextSelectionLastIndex(editText);
        inputManager(activity).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Closes the keyboard opened for this field. */
    public void hideEditTextKeyboard(Activity activity, EditText editText) {
        inputManager(activity).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private InputMethodManager inputManager(Activity activity) {
        return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Puts the cursor after the last character. */
    public void setEditTextSelectionLastIndex(EditText editText) {
        editText.setSelection(editText.getText().length());
    }

    /** Patterns.EMAIL_ADDRESS check. */
    public boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    // Connectivity and location

    /** Wi-Fi or mobile network connected (MyApplication.haveNetworkConnection). */
    public boolean haveNetworkConnection(Context context) {
        return app.haveNetworkConnection(context);
    }

    /** Network check that tells the user by a toast when offline. */
    public boolean checkInternetConnection(Activity activity) {
        if (haveNetworkConnection(activity))
            return true;
        showToast(activity, "No Internet Connection found, Please Connect to internet first");
        return false;
    }

    /** Reachability probe (InternetCheck); the callback comes on a worker thread. */
    public void hasActiveInternetConnection(Activity activity, final OnStatusCallBack callBack) {
        new InternetCheck(activity).isInternetConnectionAvailable(new InternetCheck.InternetCheckListener() {
            @Override
            public void onComplete(boolean isConnected) {
                callBack.onStatusFetched(isConnected);
            }
        });
    }

    /** Location permission (RuntimePermission.checkPermission). */
    public boolean checkPermission(Activity activity) {
        return RuntimePermission.checkPermission(activity);
    }

    /** True when the GPS or network location provider is on. */
    public boolean canGetLocation(Activity activity) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    // Dates

    /** System.currentTimeMillis(). */
    public long getCurrentTimeStampInMillis() {
        return System.currentTimeMillis();
    }

    /** Now, formatted in local time. */
    public String getCurrentDateStr(SimpleDateFormat format) {
        return format.format(new Date());
    }

    /** Now, formatted in GMT. */
    public String getCurrentGMTDateStr(SimpleDateFormat format) {
        return gmt(format).format(new Date());
    }

    /** Now, formatted and parsed back with format (in GMT if isGMT), so it has the format's precision. */
    public Date getCurrentDate(SimpleDateFormat format, boolean isGMT) {
        return covertStringIntoDate(format, isGMT ? getCurrentGMTDateStr(format) : getCurrentDateStr(format), isGMT);
    }

    /** Parses in local time; null when the text does not parse. */
    public Date covertStringIntoDate(SimpleDateFormat format, String text) {
        return covertStringIntoDate(format, text, false);
    }

    /** Parses in GMT when isGMT, else in local time; null when the text does not parse. */
    public Date covertStringIntoDate(SimpleDateFormat format, String text, boolean isGMT) {
        try {
            return (isGMT ? gmt(format) : format).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Reads text as GMT with from and writes it in local time with to; unparseable text is returned as is. */
    public String getRequiredDateGMTFormat(SimpleDateFormat from, SimpleDateFormat to, String text) {
        Date date = covertStringIntoDate(from, text, true);
        return date == null ? text : to.format(date);
    }

    /** AppManager.getRequiredDateFormat: reformats text from one format to another. */
    public String getRequiredDateFormat(SimpleDateFormat from, SimpleDateFormat to, String text) {
        return app.appManager.getRequiredDateFormat(from, to, text);
    }

    /** A DatePicker date (month from 0) in appManager.dateRequireFormat ("dd-MMM-yyyy"). */
    public String getDateWithRequiredFormat(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return app.appManager.dateRequireFormat.format(calendar.getTime());
    }

    /** A device date timestamp (seconds, GMT, as ScheduleManager sends them) in format. */
    public String getDateFromTimestamp(SimpleDateFormat format, long seconds) {
        return gmt(format).format(new Date(seconds * 1000));
    }

    private SimpleDateFormat gmt(SimpleDateFormat format) {
        SimpleDateFormat gmtFormat = (SimpleDateFormat) format.clone();
        gmtFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return gmtFormat;
    }

    // Wheel data

    /** Mode names, appManager.modeOptionList (position = operation mode - 1). */
    public List<String> createModeData() {
        return list(app.appManager.modeOptionList, 5);
    }

    /** Mode names without the last one, "Heat". */
    public List<String> createModeDataWithoutHeat() {
        return list(app.appManager.modeOptionList, 4);
    }

    /** Temperatures 16..32 (position = temperature - 16). */
    public List<String> createTempWheelData() {
        return temperatures(32);
    }

    /** Temperatures 16..31, for devices whose end temperature is 31. */
    public List<String> createTemp31WheelData() {
        return temperatures(31);
    }

    private List<String> temperatures(int end) {
        List<String> data = new ArrayList<>();
        for (int t = 16; t <= end; t++)
            data.add(String.valueOf(t));
        return data;
    }

    private List<String> list(CharSequence[] items, int count) {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < count; i++)
            data.add(items[i].toString());
        return data;
    }

    /** Selects position selection on the wheel (type is appManager.showALLEventValue at every caller). */
    public void setCommonWheelStyle(Activity activity, WheelView wheelView, int type, int selection) {
        wheelView.setSelection(selection);
    }

    /**
     * Fills the wheel with the list for which (appManager.showMode, showTemp, else fan speeds) and
     * selects position selection.
     */
    public void setWheelValue(Activity activity, int type, WheelView wheelView, int which, int selection) {
        wheelView.setWheelData(which == app.appManager.showMode ? createModeData()
                : which == app.appManager.showTemp ? createTempWheelData() : list(app.appManager.fanSpeedOptionList, 4));
        setCommonWheelStyle(activity, wheelView, type, selection);
    }

    /** "Feels like" in Celsius: the heat index (NWS formula) of the temperature and humidity (%). */
    public double findRealFeel(int tempC, double humidity) {
        double t = tempC * 9 / 5.0 + 32;
        double h = humidity;
        double hi = 0.5 * (t + 61 + (t - 68) * 1.2 + h * 0.094);
        if ((hi + t) / 2 >= 80)
            hi = -42.379 + 2.04901523 * t + 10.14333127 * h - 0.22475541 * t * h - 0.00683783 * t * t
                    - 0.05481717 * h * h + 0.00122874 * t * t * h + 0.00085282 * t * h * h - 0.00000199 * t * t * h * h;
        return (hi - 32) * 5 / 9;
    }

    // Sync JSON

    /**
     * The "groups" text that sync-data uploads: every group of the user waiting for sync
     * (isUpdated = 1, deleted ones too), with its "mode" settings and its waiting "devices", under
     * the keys the server answers with. isDeleteAll (the reply will replace local data) does not
     * change what is sent: pending changes go up first either way.
     */
    public String createSyncJSON(long userId, boolean isDeleteAll) {
        Realm realm = Realm.getDefaultInstance();
        JSONArray groups = new JSONArray();
        try {
            for (ApplianceGroupInfoStruct group : RealmQueries.getSyncGroupsListByUserID(realm, userId)) {
                long groupId = group.getRealmGroupID();
                JSONArray devices = new JSONArray();
                for (ApplianceInfoDetailStruct d : RealmQueries.getSyncApplianceListByGroupID(realm, userId, groupId))
                    devices.put(new JSONObject().put("realmDeviceID", d.getRealmApplianceID()).put("device_id", d.getServerApplianceID())
                            .put("is_delete", d.getIsDeleted()).put("segment", d.getSegment()).put("latest", d.getIsLatest())
                            .put("connection_mode", d.getConnectionMode()).put("device_name", d.getDeviceName())
                            .put("device_mac_address", d.getApplianceMacAddress()).put("product_id", d.getProductID())
                            .put("router_ssid", d.getApplianceRouterSSID()).put("router_mac_address", d.getApplianceRouterMacAddress())
                            .put("appliance_name", d.getApplianceName()).put("appliance_logo", d.getApplianceLogoURL())
                            .put("appliance_icon_index", d.getApplianceLogoIndex()).put("appliance_latitude", d.getApplianceLatitude())
                            .put("appliance_longitude", d.getApplianceLongitude()).put("appliance_location", d.getApplianceLocationName())
                            .put("model_name", d.getApplianceModelName()).put("qr_code", d.getQrCode())
                            .put("remote_source", d.getRemoteSource()).put("remote_id", d.getRemoteID()));
                JSONObject json = new JSONObject().put("realmGroupID", groupId).put("group_id", group.getServerGroupID())
                        .put("is_delete", group.getIsDeleted()).put("status", group.getIsEnable()).put("group_name", group.getGroupName())
                        .put("is_group", group.getIsGroup()).put("group_icon", group.getGroupIconURL())
                        .put("group_icon_index", group.getGroupIconIndex()).put("devices", devices);
                ApplianceSettingsInfoStruct s = RealmQueries.getSyncGroupsSettingByGroupID(realm, userId, groupId);
                if (s != null)
                    json.put("mode", new JSONObject().put("mode_id", s.getServerModeID()).put("operation_mode", s.getOperationMode())
                            .put("mode_temprature", s.getTemperatureMode()).put("fan_speed", s.getFanSpeedMode()).put("swing", s.getSwingMode())
                            .put("status", s.getPowerStatus()).put("turbo", s.getTurboOption()).put("vertical_swing", s.getVerticalSwingOption())
                            .put("horizontal_swing", s.getHorizontalSwingOption()).put("display_option", s.getDisplayOption())
                            .put("auto_clean", s.getAutoCleanOption()).put("natural_swing_option", s.getNaturalOption())
                            .put("ir_code", s.getIrCode()));
                groups.put(json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
        return groups.toString();
    }

    /**
     * The "schedules" text that sync-schedules uploads: every schedule of the user waiting for
     * sync, with its waiting "dates" and "events" (each with its waiting "detailList"), under the
     * keys the server answers with. isDelete does not change what is sent (see createSyncJSON).
     */
    public String createScheduleSyncJSON(long userId, boolean isDelete) {
        Realm realm = Realm.getDefaultInstance();
        JSONArray schedules = new JSONArray();
        try {
            for (ApplianceScheduledInfoStruct s : RealmQueries.getSyncScheduledListByGroupID(realm, userId)) {
                long scheduleId = s.getRealmScheduleID();
                JSONArray dates = new JSONArray();
                for (ApplianceScheduleDaysInfoStruct d : RealmQueries.getSyncScheduledDaysListByScheduleID(realm, userId, scheduleId))
                    dates.put(new JSONObject().put("realmScheduleDateId", d.getRealmDayID()).put("schedule_date_id", d.getServerDayID())
                            .put("is_delete", d.getIsDeleted()).put("date_time_stamp", d.getEventDateStr()).put("timestamp", d.getTimeStamp()));
                JSONArray events = new JSONArray();
                for (ApplianceEventInfoStruct e : RealmQueries.getSyncEventsListByScheduleID(realm, userId, scheduleId)) {
                    JSONArray details = new JSONArray();
                    for (ApplianceEventsDevicesDetailStruct d : RealmQueries.getSyncEventsDetailListByScheduleID(realm, userId, e.getRealmEventID()))
                        details.put(new JSONObject().put("realmEventDetailID", d.getRealmEventDetailID())
                                .put("event_detail_id", d.getServerEventDetailID()).put("is_delete", d.getIsDeleted())
                                .put("realmEventID", d.getRealmEventID()).put("event_id", d.getServerEventID())
                                .put("realmDeviceID", d.getRealmApplianceID()).put("device_id", d.getServerApplianceID())
                                .put("event_sn", d.getSnNumber()).put("mac", d.getMac()).put("ir_code", d.getIrCode())
                                .put("is_device_sync", d.getIsDeviceSync()).put("timestamp", d.getTimeStamp()));
                    events.put(new JSONObject().put("realmEventID", e.getRealmEventID()).put("schedule_event_id", e.getServerEventID())
                            .put("event_device_id", e.getDeviceEventID()).put("is_delete", e.getIsDeleted())
                            .put("created_at", e.getCreated_at()).put("updated_at", e.getUpdated_at())
                            .put("schedule_event_enable", e.getNewEnableStatus()).put("schedule_event_mode", e.getEventMode())
                            .put("event_hour", e.getEventHour()).put("event_minute", e.getEventMinute())
                            .put("event_ir_freq", e.getEventIR_freq()).put("event_power", e.getEventPower())
                            .put("is_device_sync", e.getIsDeviceSync()).put("schedule_event_temperature", e.getEventTemp())
                            .put("schedule_event_fan_speed", e.getEventFanSpeed()).put("schedule_event_ir_code", e.getIrCode())
                            .put("timestamp", e.getTimeStamp()).put("detailList", details));
                }
                schedules.put(new JSONObject().put("realmGroupID", s.getRealmGroupID()).put("group_id", s.getServerGroupID())
                        .put("realmScheduleID", scheduleId).put("schedule_id", s.getServerScheduleID())
                        .put("schedule_device_id", s.getDeviceScheduleID()).put("is_delete", s.getIsDeleted())
                        .put("schedule_name", s.getScheduleName()).put("schedule_enable", s.getScheduleEnable())
                        .put("status", s.getScheduleStatus()).put("created_at", s.getCreated_at()).put("updated_at", s.getUpdated_at())
                        .put("timestamp", s.getTimeStamp()).put("total_events", s.getTotalEvents()).put("schedule_mode", s.getScheduleMode())
                        .put("schedule_week", s.getScheduleWeek()).put("schedule_type", s.getScheduleType())
                        .put("schedule_detail", s.getScheduleDetail()).put("dates", dates).put("events", events));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
        return schedules.toString();
    }
}
