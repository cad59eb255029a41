package com.telneza.smartac;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.curiologix.pelirlib.IRManager;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.sevenheaven.iosswitch.ShSwitchView;
import com.telneza.smartac.activities.CreateApplianceScheduleActivity;
import com.telneza.smartac.activities.EditScheduleActivity;
import com.telneza.smartac.activities.EditSmartScheduleActivity;
import com.telneza.smartac.activities.MainActivity;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.fragments.ScheduleListSubFragment;
import com.telneza.smartac.fragments.ScheduleSleepSubFragment;
import com.telneza.smartac.fragments.ScheduleSmartSubFragment;
import com.telneza.smartac.fragments.UsageDailySubFragment;
import com.telneza.smartac.model.ApplianceScheduleDaysInfoStruct;
import com.telneza.smartac.model.ApplianceScheduledInfoStruct;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import androidx.test.platform.app.InstrumentationRegistry;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The schedule and usage jobs, each from the signed-in home as a user reaches
 * it: the Schedule tab with its SCHEDULE / SLEEP / SMART pages and the Usage tab, against the cloud and the AC
 * stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleUsageJobsTest extends WithStandIns {

    private MyApplication app;

    @Before
    public void setUp() throws Exception {
        app = Phone.setUp("\"HomeWiFi\"");
    }

    /** The list shows the cloud's schedule; its switch turns it off on the AC and in the cloud; a full AC says so. */
    @Test
    public void listAndSwitchSchedule() throws Exception {
        MainActivity main = home();
        scheduleTab(main);
        View row = row(main, "Morning");
        assertTrue(texts(row).containsAll(Arrays.asList("Repeat:", "07:30", "AM", "24", "Dry", "High")));
        assertTrue(scheduleSwitch(row).isOn());

        toggle(row);
        Phone.waitFor(() -> slot("Morning") != null && slot("Morning").getInt("enable") == 0);
        JSONObject slot = slot("Morning");
        assertEquals(Home.SCHEDULE_ID + " " + (Home.SCHEDULE_ID + 10) + " 0 1", slot.getString("eventName"));
        assertEquals(7, slot.getInt("hour"));
        assertEquals(30, slot.getInt("minute"));
        assertEquals(127, slot.getInt("week"));
        assertEquals(1, decode(slot).getInt("powerOnOff"));
        assertEquals(24, decode(slot).getInt("setTemperature"));
        // The cloud has the change, and its answer is back on the phone.
        Phone.waitFor(() -> cloudSchedule(Home.SCHEDULE_ID).getInt("schedule_enable") == 0 && stored(Home.SCHEDULE_ID).getIsUpdated() == 0);
        assertFalse(scheduleSwitch(row(main, "Morning")).isOn());

        // Every other slot of the AC is taken (by entries of no schedule of the app's): switching the schedule on
        // again finds no room for it.
        synchronized (device) {
            for (int sn = 9; sn < device.slots.length; sn++) {
                if (device.slots[sn] == null) {
                    device.slots[sn] = new JSONObject().put("sn", sn).put("enable", 1).put("groupName", "Timer").put("eventName", "timer");
                }
            }
        }
        toggle(row(main, "Morning"));
        // The app first reads each of those slots it does not know (0x45), one by one.
        waitLong(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tittleTV) != null);
        assertEquals("Memory full", Phone.customDialogText(R.id.tittleTV));
        assertEquals(app.getString(R.string.memory_full_detail), Phone.customDialogText(R.id.detailTV));
        ShadowDialog.getLatestDialog().findViewById(R.id.rightTV).performClick();
        Phone.waitFor(() -> cloudSchedule(Home.SCHEDULE_ID).getInt("schedule_enable") == 1);
        assertEquals(0, slot("Morning").getInt("enable"));
        assertTrue(scheduleSwitch(row(main, "Morning")).isOn());
    }

    /** By day: the new schedule's checks, then two events on Mon, Wed and Fri go to the AC, the cloud and the list. */
    @Test
    public void createScheduleByDay() throws Exception {
        MainActivity main = home();
        scheduleTab(main);
        CreateApplianceScheduleActivity create = (CreateApplianceScheduleActivity) openFrom(main, listPage(main).findViewById(R.id.addScheduleTV));

        create.findViewById(R.id.saveLL).performClick();
        assertEquals("Please enter name of your Schedule.", Phone.alert());
        Phone.type(create, R.id.scheduleNameET, "Evening");
        create.findViewById(R.id.saveLL).performClick();
        assertEquals("Please add schedule Day OR Date.", Phone.alert());

        ViewGroup events = (ViewGroup) create.findViewById(R.id.eventsViewLL);
        longPress(events.getChildAt(0));
        create.findViewById(R.id.delLL).performClick();
        assertEquals("Schedule must have at least one event", Phone.alert());
        longPress(events.getChildAt(0));
        for (int i = 0; i < 4; i++) {
            create.findViewById(R.id.addEventLL).performClick();
        }
        assertEquals(5, events.getChildCount());
        create.findViewById(R.id.addEventLL).performClick();
        assertEquals("You cannot add more than 5 event in one schedule!", Phone.alert());
        for (int i = 0; i < 5; i++) {
            longPress(events.getChildAt(i));
        }
        create.findViewById(R.id.delLL).performClick();
        assertEquals("Schedule must have at least one event. You cannot delete all events.", Phone.alert());
        longPress(events.getChildAt(0));
        longPress(events.getChildAt(1));
        create.findViewById(R.id.delLL).performClick();
        assertEquals(2, events.getChildCount());

        setTime(events.getChildAt(0), 6, 45);
        setValues(events.getChildAt(0), 0, 1, 22, 2);
        setTime(events.getChildAt(1), 21, 15);
        setValues(events.getChildAt(1), 1, 0, 24, 0);
        create.findViewById(R.id.monCB).performClick();
        create.findViewById(R.id.wedCB).performClick();
        create.findViewById(R.id.friCB).performClick();
        create.findViewById(R.id.repeatCB).performClick();
        create.findViewById(R.id.saveLL).performClick();

        Phone.waitFor(create::isFinishing);
        List<JSONObject> slots = slots("Evening");
        assertEquals(2, slots.size());
        assertEquals(6, slots.get(0).getInt("hour"));
        assertEquals(45, slots.get(0).getInt("minute"));
        assertEquals(1 + 4 + 16, slots.get(0).getInt("week"));
        assertEquals(1, slots.get(0).getInt("mode"));
        assertEquals(1, decode(slots.get(0)).getInt("operationMode"));
        assertEquals(22, decode(slots.get(0)).getInt("setTemperature"));
        assertEquals(2, decode(slots.get(0)).getInt("fanSpeed"));
        // An evening event goes to the AC one day on, as the AC counts its days (Mon, Wed, Fri become Tue, Thu, Sat).
        assertEquals(21, slots.get(1).getInt("hour"));
        assertEquals(0x40 + 0x02 + 0x08, slots.get(1).getInt("week"));
        assertEquals(0, decode(slots.get(1)).getInt("powerOnOff"));

        JSONObject saved = cloudSchedule("Evening");
        assertEquals(1 + 4 + 16, saved.getInt("schedule_week"));
        assertEquals(1, saved.getInt("schedule_mode"));
        assertEquals(2, saved.getJSONArray("events").length());

        back(main);
        View row = row(main, "Evening");
        assertTrue(texts(row).containsAll(Arrays.asList("Repeat:", "Mon  Wed  Fri", "06:45", "AM", "22", "Cool", "Medium", "09:15", "PM", "OFF")));
    }

    /** By date: a schedule for two dates carries them to the AC (as times of day on those dates) and to the cloud. */
    @Test
    public void createScheduleByDate() throws Exception {
        MainActivity main = home();
        scheduleTab(main);
        CreateApplianceScheduleActivity create = (CreateApplianceScheduleActivity) openFrom(main, listPage(main).findViewById(R.id.addScheduleTV));
        Phone.type(create, R.id.scheduleNameET, "Holidays");
        // A weekday ticked first is dropped by the switch to by-date.
        create.findViewById(R.id.monCB).performClick();
        create.findViewById(R.id.byDateTV).performClick();
        create.findViewById(R.id.saveLL).performClick();
        assertEquals("Please add schedule Day OR Date.", Phone.alert());

        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 3);
        pickDate(create, day);
        Calendar later = (Calendar) day.clone();
        later.add(Calendar.DATE, 2);
        pickDate(create, later);
        assertEquals(2, ((ViewGroup) create.findViewById(R.id.byDateParentLL)).getChildCount());
        setTime(((ViewGroup) create.findViewById(R.id.eventsViewLL)).getChildAt(0), 10, 0);
        create.findViewById(R.id.saveLL).performClick();

        Phone.waitFor(create::isFinishing);
        JSONObject slot = slot("Holidays");
        assertEquals(2, slot.getInt("mode"));
        JSONArray dates = slot.getJSONArray("dates");
        assertEquals(2, dates.length());
        assertEquals(at(day, 10, 0), dates.getLong(0));
        assertEquals(at(later, 10, 0), dates.getLong(1));

        JSONObject saved = cloudSchedule("Holidays");
        assertEquals(2, saved.getInt("schedule_mode"));
        assertTrue(cloudDates(saved).containsAll(Arrays.asList(String.format(Locale.US, "%tF", day), String.format(Locale.US, "%tF", later))));
    }

    /** A selected schedule opens in the editor; renamed, with an event added and one deleted after its question, it is saved. */
    @Test
    public void editSchedule() throws Exception {
        MainActivity main = home();
        scheduleTab(main);
        longPress(item(row(main, "Morning")));
        assertEquals(View.VISIBLE, main.findViewById(R.id.actionbarEditLL).getVisibility());
        EditScheduleActivity edit = (EditScheduleActivity) openFrom(main, main.findViewById(R.id.actionbarEditLL));
        assertEquals("Morning", ((TextView) edit.findViewById(R.id.scheduleNameET)).getText().toString());

        Phone.type(edit, R.id.scheduleNameET, "Mornings");
        ViewGroup events = (ViewGroup) edit.findViewById(R.id.eventsViewLL);
        edit.findViewById(R.id.addEventLL).performClick();
        edit.findViewById(R.id.addEventLL).performClick();
        setTime(events.getChildAt(1), 8, 0);
        longPress(events.getChildAt(2));
        edit.findViewById(R.id.delLL).performClick();
        assertEquals("Are you sure you want to delete this item?", Phone.customDialogText(R.id.detailTV));
        ShadowDialog.getLatestDialog().findViewById(R.id.rightTV).performClick();
        assertEquals(2, events.getChildCount());
        edit.findViewById(R.id.saveLL).performClick();

        Phone.waitFor(edit::isFinishing);
        List<JSONObject> slots = slots("Mornings");
        assertEquals(2, slots.size());
        assertEquals(7, slots.get(0).getInt("hour"));
        assertEquals(8, slots.get(1).getInt("hour"));
        JSONObject saved = cloudSchedule(Home.SCHEDULE_ID);
        assertEquals("Mornings", saved.getString("schedule_name"));
        assertEquals(2, saved.getJSONArray("events").length());
        back(main);
        assertNotNull(row(main, "Mornings"));
    }

    /**
     * Two selected schedules, enabled on the AC, are deleted at once, with no question: each is marked deleted and
     * off in its own slot on the AC, and both are gone from the cloud and the list.
     */
    @Test
    public void deleteSchedules() throws Exception {
        long evening = Home.SCHEDULE_ID + 100;
        MainActivity main = Home.signIn(app, cloud, device, group -> {
            cloud.schedules.get(Home.USER_ID).put(evening, Home.schedule(device, evening, "Evening", 1));
            // Both went to the AC earlier (slots 9 and 10), and the cloud has that.
            for (long id : new long[]{Home.SCHEDULE_ID, evening}) {
                int sn = id == evening ? 10 : 9;
                JSONObject event = cloudSchedule(id).getJSONArray("events").getJSONObject(0).put("is_device_sync", 0);
                event.getJSONArray("detailList").getJSONObject(0).put("event_sn", sn).put("is_device_sync", 0);
                device.slots[sn] = new JSONObject().put("sn", sn).put("enable", 1).put("groupId", 1).put("eventId", 1)
                        .put("groupName", cloudSchedule(id).getString("schedule_name")).put("eventName", id + " " + (id + 10) + " 0 1")
                        .put("mode", 1).put("week", 127).put("hour", 7).put("minute", 30).put("second", 30).put("ir_freq", 38000)
                        .put("ir_src", 0).put("dates", new JSONArray()).put("ir_data", encode(1, 2, 24, 1));
            }
        });
        Phone.waitFor(app::isDeviceConnected);
        scheduleTab(main);
        longPress(item(row(main, "Morning")));
        item(row(main, "Evening")).performClick();
        main.findViewById(R.id.actionbarDelLL).performClick();
        assertNull(Phone.alert());
        for (String name : Arrays.asList("Morning", "Evening")) {
            Phone.waitFor(() -> slot(name).getString("eventName").endsWith(" 11 1"));
            assertEquals(0, slot(name).getInt("enable"));
        }
        assertEquals(10, slot("Evening").getInt("sn"));
        Phone.waitFor(() -> cloudSchedule(Home.SCHEDULE_ID) == null && cloudSchedule(evening) == null);
        Phone.waitFor(() -> row(main, "Morning") == null && row(main, "Evening") == null);
        assertEquals(View.VISIBLE, listPage(main).findViewById(R.id.alertMessageTV).getVisibility());
    }

    /** The sync icon reads the schedules the AC holds; one set from another phone joins the list and the cloud. */
    @Test
    public void pullSchedulesFromDevice() throws Exception {
        long scheduleId = 1700000000101L;
        synchronized (device) {
            device.slots[12] = new JSONObject().put("sn", 12).put("enable", 1).put("groupId", 1).put("eventId", 1)
                    .put("groupName", "Night").put("eventName", scheduleId + " " + (scheduleId + 1) + " 0 1").put("mode", 1)
                    .put("week", 127).put("hour", 22).put("minute", 0).put("second", 30).put("ir_freq", 38000).put("ir_src", 0)
                    .put("dates", new JSONArray()).put("ir_data", encode(1, 1, 25, 1));
            // An entry set by some other app, named in words, is passed over.
            device.slots[13] = new JSONObject(device.slots[12].toString()).put("sn", 13).put("groupName", "Other").put("eventName", "Living room night");
        }
        MainActivity main = home();
        scheduleTab(main);
        assertNull(row(main, "Night"));
        main.findViewById(R.id.syncIV).performClick();
        assertEquals("Schedule Syncing", shadowOf(progress()).getMessage().toString());
        Phone.waitFor(() -> !progress().isShowing());
        Phone.waitFor(() -> row(main, "Night") != null);
        assertTrue(texts(row(main, "Night")).containsAll(Arrays.asList("10:00", "PM", "Cool")));
        Phone.waitFor(() -> cloudSchedule(scheduleId) != null);
        assertEquals("Night", cloudSchedule(scheduleId).getString("schedule_name"));
        assertEquals(22, cloudSchedule(scheduleId).getJSONArray("events").getJSONObject(0).getInt("event_hour"));
    }

    /** The sleep timer needs a duration; started, the AC gets the "Sleep Mode" event at now + duration, and the page shows it running when reopened; stopped, it is off. */
    @Test
    public void sleepTimer() throws Exception {
        MainActivity main = home();
        scheduleTab(main);
        ((TabLayout) main.findViewById(R.id.scheduleTabLayout)).getTabAt(1).select();
        Phone.idle(500);
        View sleep = fragment(main, ScheduleSleepSubFragment.class).getView();
        sleep.findViewById(R.id.startTimerBT).performClick();
        assertEquals("Please select timer first!", ShadowToast.getTextOfLatestToast());

        sleep.findViewById(R.id.timerPickerLL).performClick();
        Dialog timer = ShadowDialog.getLatestDialog();
        ((NumberPicker) timer.findViewById(R.id.hourWheelView)).setValue(23);
        ((NumberPicker) timer.findViewById(R.id.mintWheelView)).setValue(59);
        timer.findViewById(R.id.doneBT).performClick();
        assertEquals("23", ((TextView) sleep.findViewById(R.id.hourCounterTV)).getText().toString());
        assertEquals("59", ((TextView) sleep.findViewById(R.id.minuteCounterTV)).getText().toString());
        sleep.findViewById(R.id.eventValueSelectionLL).performClick();
        pickValues(0, 1, 25, 3);
        Calendar end = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        sleep.findViewById(R.id.startTimerBT).performClick();
        end.add(Calendar.MINUTE, 23 * 60 + 59);

        Phone.waitFor(() -> slot("Sleep Mode") != null);
        JSONObject slot = slot("Sleep Mode");
        assertEquals(0, slot.getInt("sn"));
        assertEquals(1, slot.getInt("enable"));
        // At the minute the timer ends (GMT), give or take the minute START was pressed in.
        int minutes = (slot.getInt("hour") * 60 + slot.getInt("minute") - end.get(Calendar.HOUR_OF_DAY) * 60
                - end.get(Calendar.MINUTE) + 1440) % 1440;
        assertTrue(minutes <= 1 || minutes == 1439);
        assertEquals(1, decode(slot).getInt("operationMode"));
        assertEquals(25, decode(slot).getInt("setTemperature"));
        assertEquals(3, decode(slot).getInt("fanSpeed"));
        assertEquals("STOP", ((TextView) sleep.findViewById(R.id.startTimerBT)).getText().toString());
        Phone.waitFor(() -> !progress().isShowing());
        // Reopened, the timer (ending tomorrow, at an earlier time of day) still runs.
        Fragment page = fragment(main, ScheduleSleepSubFragment.class);
        page.getFragmentManager().beginTransaction().detach(page).commitNow();
        page.getFragmentManager().beginTransaction().attach(page).commitNow();
        sleep = page.getView();
        assertEquals("STOP", ((TextView) sleep.findViewById(R.id.startTimerBT)).getText().toString());

        sleep.findViewById(R.id.startTimerBT).performClick();
        Phone.waitFor(() -> slot("Sleep Mode").getInt("enable") == 0);
        assertEquals("START", ((TextView) sleep.findViewById(R.id.startTimerBT)).getText().toString());
    }

    /**
     * A smart schedule that the phone has from the cloud is switched off on the AC, in its own slot; its editor
     * shows its days and takes four events at most; new events and a changed day go to the AC and the cloud.
     */
    @Test
    public void smartSchedules() throws Exception {
        MainActivity main = home();
        scheduleTab(main);
        ((TabLayout) main.findViewById(R.id.scheduleTabLayout)).getTabAt(2).select();
        Phone.idle(500);
        View smart = smartRow(main, "Smart");
        assertTrue(scheduleSwitch(smart).isOn());
        toggle(smart);
        Phone.waitFor(() -> slot("Smart").getInt("enable") == 0);
        assertEquals(1, slot("Smart").getInt("sn"));
        Phone.waitFor(() -> !progress().isShowing());

        EditSmartScheduleActivity edit = (EditSmartScheduleActivity) openFrom(main, item(smartRow(main, "Smart")));
        assertEquals("Smart", ((TextView) edit.findViewById(R.id.scheduleNameET)).getText().toString());
        Phone.type(edit, R.id.scheduleNameET, "Smart night");
        edit.findViewById(R.id.saveLL).performClick();
        Phone.waitFor(edit::isFinishing);
        assertEquals(1, slot("Smart night").getInt("sn"));
        Phone.waitFor(() -> "Smart night".equals(cloudSchedule(Home.SMART_SCHEDULE_ID).getString("schedule_name")));
        assertEquals(1, cloudSchedule(Home.SMART_SCHEDULE_ID).getInt("schedule_mode"));
        back(main);

        edit = (EditSmartScheduleActivity) openFrom(main, item(smartRow(main, "Smart night")));
        assertTrue(((CheckBox) edit.findViewById(R.id.selectAllCB)).isChecked());
        edit.findViewById(R.id.sunCB).performClick();
        ViewGroup events = (ViewGroup) edit.findViewById(R.id.eventsViewLL);
        for (int i = 0; i < 3; i++) {
            edit.findViewById(R.id.addEventLL).performClick();
        }
        assertEquals(4, events.getChildCount());
        edit.findViewById(R.id.addEventLL).performClick();
        assertEquals("You cannot add more than 4 event in smart schedule!", Phone.alert());
        assertEquals(4, events.getChildCount());
        edit.findViewById(R.id.saveLL).performClick();
        Phone.waitFor(edit::isFinishing);
        assertEquals(4, slots("Smart night").size());
        JSONObject saved = cloudSchedule(Home.SMART_SCHEDULE_ID);
        assertEquals(4, saved.getJSONArray("events").length());
        assertEquals(127 - 0x40, saved.getInt("schedule_week"));
    }

    /**
     * By date: the smart editor refuses BY DATE with no date; with two dates each event's slot on the AC carries
     * both, the phone and the cloud keep the date rows, and the editor opens again on BY DATE with them.
     */
    @Test
    public void smartScheduleByDate() throws Exception {
        MainActivity main = home();
        scheduleTab(main);
        ((TabLayout) main.findViewById(R.id.scheduleTabLayout)).getTabAt(2).select();
        Phone.idle(500);
        EditSmartScheduleActivity edit = (EditSmartScheduleActivity) openFrom(main, item(smartRow(main, "Smart")));
        edit.findViewById(R.id.byDateTV).performClick();
        edit.findViewById(R.id.saveLL).performClick();
        assertEquals("Please add schedule Day OR Date.", Phone.alert());

        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 3);
        pickDate(edit, day);
        Calendar later = (Calendar) day.clone();
        later.add(Calendar.DATE, 7);
        pickDate(edit, later);
        edit.findViewById(R.id.saveLL).performClick();
        Phone.waitFor(edit::isFinishing);
        JSONObject slot = slot("Smart");
        assertEquals(2, slot.getInt("mode"));
        assertEquals(at(day, 7, 30), slot.getJSONArray("dates").getLong(0));
        assertEquals(at(later, 7, 30), slot.getJSONArray("dates").getLong(1));
        for (Calendar date : Arrays.asList(day, later)) {
            assertEquals(1, Realm.getDefaultInstance().where(ApplianceScheduleDaysInfoStruct.class).equalTo("realmScheduleID",
                    Home.SMART_SCHEDULE_ID).equalTo("eventDateStr", String.format(Locale.US, "%tF", date)).count());
        }
        Phone.waitFor(() -> cloudSchedule(Home.SMART_SCHEDULE_ID).getInt("schedule_mode") == 2);
        assertTrue(cloudDates(cloudSchedule(Home.SMART_SCHEDULE_ID)).containsAll(Arrays.asList(String.format(Locale.US, "%tF", day),
                String.format(Locale.US, "%tF", later))));
        back(main);

        edit = (EditSmartScheduleActivity) openFrom(main, item(smartRow(main, "Smart")));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.byDateParentSV).getVisibility());
        assertEquals(2, ((ViewGroup) edit.findViewById(R.id.byDateParentLL)).getChildCount());
    }

    /** The Usage tab's daily, weekly and monthly pages; the period picker of each; the power chart's fixed sample. */
    @Test
    public void usageCharts() throws Exception {
        MainActivity main = home();
        usageTab(main);
        TabLayout tabs = (TabLayout) main.findViewById(R.id.usageTabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Daily", tabs.getTabAt(0).getText().toString());
        TextView period = (TextView) main.findViewById(R.id.lineChartDateTV);
        assertTrue(cloud.calls.contains("devices/get-usage"));
        LineChart power = chart(main, UsageDailySubFragment.class, R.id.powerConsumptionLineChart);
        assertEquals(2, power.getData().getDataSetCount());
        assertEquals(130f, power.getData().getDataSetByIndex(1).getValues().get(2).getX(), 0);

        period.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -2);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Phone.idle(100);
        assertEquals(app.appManager.dateRequireFormat.format(day.getTime()), period.getText().toString());

        tabs.getTabAt(1).select();
        Phone.idle(500);
        assertEquals("Week " + Calendar.getInstance().get(Calendar.WEEK_OF_MONTH), period.getText().toString());
        period.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("Week 2", period.getText().toString());

        tabs.getTabAt(2).select();
        Phone.idle(500);
        Calendar month = Calendar.getInstance();
        assertEquals(String.format(Locale.getDefault(), "%tB", month), period.getText().toString());
        period.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        month.add(Calendar.MONTH, -2);
        assertEquals(String.format(Locale.getDefault(), "%tB", month), period.getText().toString());
    }

    /** The sync icon on the Usage tab reads the AC's samples (0x33 count, 0x31 pages); the charts then show them. */
    @Test
    public void syncUsageFromDevice() throws Exception {
        device.startedEarlier(12);
        MainActivity main = home();
        usageTab(main);
        LineChart humidity = chart(main, UsageDailySubFragment.class, R.id.multiLineChart);
        assertTrue(humidity.getData().getDataSetByIndex(0).getValues().isEmpty());
        main.findViewById(R.id.syncIV).performClick();
        assertEquals("Usage Data Syncing...", shadowOf(progress()).getMessage().toString());
        Phone.waitFor(() -> !progress().isShowing());

        usageTab(main);
        humidity = chart(main, UsageDailySubFragment.class, R.id.multiLineChart);
        assertTrue(humidity.getData().getDataSetCount() > 0);
        List<Entry> points = humidity.getData().getDataSetByIndex(0).getValues();
        assertTrue(points.size() >= 2 * 12);
        // A point a minute, drawn twice; the oldest is the room as it was with the AC off (65 %), at the chart's half scale.
        assertEquals(65 / 2f, points.get(points.size() / 2 - 1).getY(), 0.01);
    }

    // ------------------------------------------------ helpers ------------------------------------------------

    /** The signed-in home, once the phone reaches its AC. */
    private MainActivity home() throws Exception {
        MainActivity main = Home.signIn(app, cloud, device);
        Phone.waitFor(app::isDeviceConnected);
        return main;
    }

    /** Runs the phone until the condition holds, for at most a minute of its clock (many device round trips). */
    private static void waitLong(Phone.Condition condition) throws Exception {
        for (int t = 0; t < 60000 && !condition.holds(); t += 500) {
            Phone.idle(500);
        }
        assertTrue("condition not reached", condition.holds());
    }

    private void scheduleTab(MainActivity main) {
        main.findViewById(R.id.ll_bot_3).performClick();
        Phone.idle(1000);
    }

    private void usageTab(MainActivity main) {
        main.findViewById(R.id.ll_bot_5).performClick();
        Phone.idle(1000);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return (T) fragment;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The SCHEDULE page of the Schedule tab. */
    private static View listPage(MainActivity main) {
        return fragment(main, ScheduleListSubFragment.class).getView();
    }

    /** The row of the schedule list with that name, or null. */
    private static View row(MainActivity main, String name) {
        RecyclerView list = (RecyclerView) listPage(main).findViewById(R.id.scheduleLV);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.scheduleNameTV)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    private static View smartRow(MainActivity main, String name) {
        ListView list = (ListView) fragment(main, ScheduleSmartSubFragment.class).getView().findViewById(R.id.scheduleLV);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = (TextView) row.findViewById(R.id.scheduleNameTV);
            if (title != null && name.equals(title.getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /** The part of a row that takes its taps and long presses. */
    private static View item(View row) {
        return ((ViewGroup) ((ViewGroup) row).getChildAt(0)).getChildAt(0);
    }

    private static ShSwitchView scheduleSwitch(View row) {
        return (ShSwitchView) row.findViewById(R.id.scheduleToggle);
    }

    /** Taps a row's switch (the view that lies over it and takes its taps). */
    private static void toggle(View row) {
        ((ViewGroup) scheduleSwitch(row).getParent()).getChildAt(1).performClick();
        Phone.idle(300);
    }

    /** A long press, and the tap that ends it. */
    private static void longPress(View view) {
        view.performLongClick();
        view.performClick();
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Taps the view that opens another screen, and opens that screen. */
    private static Activity openFrom(MainActivity main, View view) {
        view.performClick();
        Activity next = Phone.follow(main, 5000);
        assertNotNull(next);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        return next;
    }

    /** Back on the main screen after the other screen closed. */
    private static void back(MainActivity main) {
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        Phone.idle(1000);
    }

    /** Sets an event row's time through its time picker. */
    private static void setTime(View event, int hour, int minute) {
        event.findViewById(R.id.eventTimeRL).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Phone.idle(100);
    }

    /** Sets an event row's values through the values picker (power 0 = on, mode index, temperature, fan index). */
    private static void setValues(View event, int power, int mode, int temperature, int fan) {
        event.findViewById(R.id.eventValueSelectionLL).performClick();
        pickValues(power, mode, temperature, fan);
    }

    private static void pickValues(int power, int mode, int temperature, int fan) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> pickers = new ArrayList<>();
        collectPickers(dialog.getWindow().getDecorView(), pickers);
        pickers.get(0).setValue(power);
        pickers.get(1).setValue(mode);
        pickers.get(2).setValue(temperature - 16);
        pickers.get(3).setValue(fan);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Phone.idle(100);
    }

    private static void collectPickers(View view, List<NumberPicker> pickers) {
        if (view instanceof NumberPicker) {
            pickers.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectPickers(((ViewGroup) view).getChildAt(i), pickers);
            }
        }
    }

    private static void pickDate(Activity activity, Calendar day) {
        activity.findViewById(R.id.addDateLL).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Phone.idle(100);
    }

    /** The AC's time (GMT seconds) of that date at the given time of day (the phone keeps GMT here). */
    private static long at(Calendar day, int hour, int minute) {
        Calendar gmt = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        gmt.clear();
        gmt.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), hour, minute, 30);
        return gmt.getTimeInMillis() / 1000;
    }

    /** The dates (yyyy-MM-dd) of a schedule's date rows in the cloud. */
    private static List<String> cloudDates(JSONObject schedule) throws Exception {
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < schedule.getJSONArray("dates").length(); i++) {
            dates.add(schedule.getJSONArray("dates").getJSONObject(i).getString("date_time_stamp"));
        }
        return dates;
    }

    private static ProgressDialog progress() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof ProgressDialog ? (ProgressDialog) dialog : null;
    }

    private static LineChart chart(MainActivity main, Class<? extends Fragment> page, int id) {
        return (LineChart) fragment(main, page).getView().findViewById(id);
    }

    /** The AC's slot holding an event of the schedule with that name, or null. */
    private JSONObject slot(String name) {
        List<JSONObject> slots = slots(name);
        return slots.isEmpty() ? null : slots.get(0);
    }

    private List<JSONObject> slots(String name) {
        List<JSONObject> found = new ArrayList<>();
        synchronized (device) {
            for (JSONObject slot : device.slots) {
                if (slot != null && name.equals(slot.optString("groupName"))) {
                    found.add(slot);
                }
            }
        }
        return found;
    }

    /** What an IR code the AC was sent sets. */
    private static JSONObject decode(JSONObject slot) throws Exception {
        String answer = new IRManager().decodeRemoteIrData(new JSONObject().put("encodedIrData", slot.getString("ir_data")).toString());
        return new JSONObject(answer).getJSONObject("decodedIrJson");
    }

    /** The IR code of an AC setting, as the app encodes it. */
    private static String encode(int power, int mode, int temperature, int fan) throws Exception {
        JSONObject setting = new JSONObject().put("remoteId", 0).put("powerOnOff", power).put("operationMode", mode)
                .put("setTemperature", temperature).put("fanSpeed", fan).put("swingHorizontal", 0).put("turboOnOff", 0)
                .put("swingVertical", 1).put("displayOnOff", 1).put("autoEvapOnOff", 0);
        return new JSONObject(new IRManager().encodeRemoteIrData(setting.toString())).getString("encodedIrData");
    }

    /** The phone's own record of the schedule. */
    private static ApplianceScheduledInfoStruct stored(long realmScheduleId) {
        return Realm.getDefaultInstance().where(ApplianceScheduledInfoStruct.class).equalTo("realmScheduleID", realmScheduleId).findFirst();
    }

    private JSONObject cloudSchedule(long realmScheduleId) {
        synchronized (cloud) {
            return cloud.schedules.get(Home.USER_ID).get(realmScheduleId);
        }
    }

    private JSONObject cloudSchedule(String name) {
        synchronized (cloud) {
            for (JSONObject schedule : cloud.schedules.get(Home.USER_ID).values()) {
                if (name.equals(schedule.optString("schedule_name"))) {
                    return schedule;
                }
            }
        }
        return null;
    }
}
