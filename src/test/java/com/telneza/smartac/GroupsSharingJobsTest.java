package com.telneza.smartac;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.telneza.smartac.activities.DevicesSelectionActivity;
import com.telneza.smartac.activities.EditMakingGroupActivity;
import com.telneza.smartac.activities.GroupMakingActivity;
import com.telneza.smartac.activities.MainActivity;
import com.telneza.smartac.activities.SharedDetailActivity;
import com.telneza.smartac.activities.ViewGroupActivity;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.model.ApplianceGroupInfoStruct;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;
import com.telneza.smartac.model.ApplianceSettingsInfoStruct;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs on groups and sharing, each from the start as a new user: signed
 * in to an account with ACs on the cloud stand-in, then driven as the user does on the screen where the job starts.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupsSharingJobsTest extends WithStandIns {

    private MyApplication app;

    @Before
    public void setUp() throws Exception {
        app = Phone.setUp("\"HomeWiFi\"");
    }

    /** Manage Devices lists the ACs; its sync icon gets one added on another phone; a tap makes an AC current. */
    @Test
    public void manageDevices() throws Exception {
        MainActivity main = Home.signIn(app, cloud, device, Home.ac(1, "Bedroom"));
        Fragment manage = manage(main);
        assertEquals(Arrays.asList("Bedroom", "Living room"), rowNames(manage));

        cloud.groups.get(Home.USER_ID).put(Home.GROUP_ID + 20, Home.ac(2, "Study"));
        cloud.calls.clear();
        main.mainActivityHolder.syncIV.performClick();
        Phone.waitFor(new Phone.Condition() {
            @Override
            public boolean holds() {
                return rowNames(manage).contains("Study");
            }
        });
        assertEquals(Arrays.asList("sync/sync-data"), cloud.calls);

        row(manage, "Bedroom").performClick();
        Phone.idle(500);
        assertEquals("Bedroom", main.mainActivityHolder.tittleActionBarTV.getText().toString());
        assertEquals(Home.GROUP_ID + 10, app.appManager.applianceGroupInfoStruct.getRealmGroupID());
    }

    /** The add dialog leads to adding a device or a group, or redeems a share link pasted from another account. */
    @Test
    public void addDeviceGroupOrSharedCode() throws Exception {
        MainActivity main = Home.signIn(app, cloud, device, Home.ac(1, "Bedroom"));
        Fragment manage = manage(main);
        Dialog add = addDialog(manage);
        add.findViewById(R.id.addDeviceLL).performClick();
        Phone.waitFor(main, DevicesSelectionActivity.class);
        shadowOf(main).getNextStartedActivity();
        addDialog(manage).findViewById(R.id.addGroupLL).performClick();
        Phone.waitFor(main, GroupMakingActivity.class);

        long omar = sharedByOmar("7f3a9c21").getLong("owner_id");
        add = addDialog(manage);
        add.findViewById(R.id.addShareLL).performClick();
        assertTrue(Phone.texts(add).contains("Paste your link"));
        add.findViewById(R.id.cancelLL).performClick();
        assertEquals("Please paste your link first.", Phone.alert());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        ((EditText) add.findViewById(R.id.shareET)).setText("00000000");
        add.findViewById(R.id.cancelLL).performClick();
        assertEquals("This share code is invalid.", Phone.waitForAlert());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        add = addDialog(manage);
        add.findViewById(R.id.addShareLL).performClick();
        ((EditText) add.findViewById(R.id.shareET)).setText("http://server.aircon.example/share?code=7f3a9c21");
        add.findViewById(R.id.cancelLL).performClick();
        Phone.waitFor(new Phone.Condition() {
            @Override
            public boolean holds() {
                return rowNames(manage).contains("Hall");
            }
        });
        ApplianceGroupInfoStruct hall = Realm.getDefaultInstance().where(ApplianceGroupInfoStruct.class).equalTo("groupName", "Hall").findFirst();
        assertTrue(hall.isShareFrom());
        assertEquals(omar, hall.getServerShareFromID());
        assertEquals(new JSONArray().put(Home.USER_ID).toString(), cloud.groups.get(omar).get(OMAR_GROUP).getJSONArray("shared_with_ids").toString());
    }

    /** A group, deleted from the list, falls apart into its ACs, in the cloud too; a group shared to the user can't be picked. */
    @Test
    public void deleteGroup() throws Exception {
        JSONObject hall = sharedByOmar(null).put("is_group", 1);
        hall.getJSONArray("shared_with_ids").put(Home.USER_ID);
        MainActivity main = Home.signIn(app, cloud, device, upstairs(), hall);
        Fragment manage = manage(main);
        assertEquals(Arrays.asList("Hall", "Living room", "Upstairs"), rowNames(manage));
        press(manage, "Hall");
        assertEquals("You did't have permission", ShadowToast.getTextOfLatestToast());

        press(manage, "Upstairs");
        assertTrue(main.mainActivityHolder.actionbarEditLL.isShown());
        cloud.calls.clear();
        main.mainActivityHolder.actionbarDelLL.performClick();
        Phone.waitFor(new Phone.Condition() {
            @Override
            public boolean holds() {
                return cloud.calls.contains("sync/sync-data") && !cloud.groups.get(Home.USER_ID).containsKey(UPSTAIRS);
            }
        });
        assertEquals(Arrays.asList("Bedroom", "Hall", "Living room", "Study"), rowNames(manage));
        List<String> cloudNames = new ArrayList<>();
        for (JSONObject group : cloud.groups.get(Home.USER_ID).values()) {
            cloudNames.add(group.getString("group_name") + " " + group.getJSONArray("devices").length());
        }
        assertEquals(Arrays.asList("Living room 1", "Hall 1", "Bedroom 1", "Study 1"), cloudNames);
    }

    /**
     * A single AC picked has no Edit, nor has it with a group; with the AC un-picked (by a tap or a long press) and
     * the group left, Edit opens the group editor with its ACs ticked; an AC un-ticked, the user leaves the app and comes
     * back to the ACs ticked again, and saves: the group keeps both ACs, on the phone and in the cloud.
     */
    @Test
    public void openGroupEditor() throws Exception {
        MainActivity main = Home.signIn(app, cloud, device, upstairs());
        Fragment manage = manage(main);
        press(manage, "Living room");
        assertTrue(main.mainActivityHolder.actionbarDelLL.isShown());
        assertFalse(main.mainActivityHolder.actionbarEditLL.isShown());
        press(manage, "Upstairs");
        assertFalse(main.mainActivityHolder.actionbarEditLL.isShown());
        row(manage, "Living room").performClick();
        assertTrue(main.mainActivityHolder.actionbarEditLL.isShown());
        press(manage, "Living room");
        press(manage, "Living room");
        assertTrue(main.mainActivityHolder.actionbarEditLL.isShown());
        main.mainActivityHolder.actionbarEditLL.performClick();

        ActivityController<EditMakingGroupActivity> editing = Robolectric.buildActivity(EditMakingGroupActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        Activity editor = editing.get();
        assertEquals("Upstairs", ((EditText) editor.findViewById(R.id.enterGroupNameET)).getText().toString());
        assertEquals(Arrays.asList("Bedroom +", "Study +", "Living room -"), ticks(editor));

        tick(editor, "Bedroom");
        editing.pause().stop();
        Phone.idle(500);
        editing.restart().resume();
        assertEquals(Arrays.asList("Bedroom +", "Study +", "Living room -"), ticks(editor));
        editor.findViewById(R.id.saveLL).performClick();
        Phone.waitFor(new Phone.Condition() {
            @Override
            public boolean holds() {
                return editor.isFinishing();
            }
        });
        assertEquals(UPSTAIRS, Realm.getDefaultInstance().where(ApplianceInfoDetailStruct.class).equalTo("applianceName", "Bedroom").findFirst().getRealmGroupID());
        assertEquals(2, cloud.groups.get(Home.USER_ID).get(UPSTAIRS).getJSONArray("devices").length());
        assertEquals(2, cloud.groups.get(Home.USER_ID).size());
    }

    /** A new group needs a name and two ACs; saved, it goes to the cloud with both ACs, and Manage lists it. */
    @Test
    public void createGroup() throws Exception {
        MainActivity main = Home.signIn(app, cloud, device, Home.ac(1, "Bedroom"));
        addDialog(manage(main)).findViewById(R.id.addGroupLL).performClick();
        Activity maker = Phone.follow(main, 2000);
        assertTrue(maker instanceof GroupMakingActivity);
        assertEquals(Arrays.asList("Bedroom -", "Living room -"), ticks(maker));
        maker.findViewById(R.id.saveLL).performClick();
        assertEquals("Please enter name of your group.", Phone.alert());
        Phone.type(maker, R.id.enterGroupNameET, "Downstairs");
        tick(maker, "Bedroom");
        maker.findViewById(R.id.saveLL).performClick();
        assertEquals("Group should have at least 2 devices.", Phone.alert());
        cloud.calls.clear();
        tick(maker, "Living room");
        maker.findViewById(R.id.saveLL).performClick();

        Phone.waitFor(new Phone.Condition() {
            @Override
            public boolean holds() {
                return maker.isFinishing();
            }
        });
        assertEquals(Arrays.asList("sync/sync-data", "sync/sync-schedules"), cloud.calls);
        assertEquals(1, cloud.groups.get(Home.USER_ID).size());
        JSONObject group = cloud.groups.get(Home.USER_ID).values().iterator().next();
        assertEquals("Downstairs", group.getString("group_name"));
        assertEquals(1, group.getInt("is_group"));
        assertEquals(2, group.getJSONArray("devices").length());
        Fragment manage = manage(main);
        assertEquals(Arrays.asList("Downstairs"), rowNames(manage));
        assertTrue(Phone.texts(main).contains("Total : 2 UNITS"));
    }

    /**
     * A group grows past ten ACs after the user's confirmation: renamed, with the ten ACs added and the one taken
     * out made a single entry again, in the cloud too.
     */
    @Test
    public void editGroupPastTen() throws Exception {
        JSONObject[] groups = new JSONObject[10];
        groups[0] = upstairs();
        for (int n = 3; n <= 11; n++) {
            groups[n - 2] = Home.ac(n, "Room " + n);
        }
        MainActivity main = Home.signIn(app, cloud, device, groups);
        Fragment manage = manage(main);
        press(manage, "Upstairs");
        main.mainActivityHolder.actionbarEditLL.performClick();
        Activity editor = Phone.follow(main, 2000);
        tick(editor, "Bedroom");
        tick(editor, "Living room");
        for (int n = 3; n <= 11; n++) {
            tick(editor, "Room " + n);
        }
        Phone.type(editor, R.id.enterGroupNameET, "Whole house");
        editor.findViewById(R.id.saveLL).performClick();
        assertEquals("The group containing more than 10 devices will be only work through cloud", Phone.customDialogText(R.id.detailTV));
        ShadowDialog.getLatestDialog().findViewById(R.id.rightTV).performClick();

        Phone.waitFor(new Phone.Condition() {
            @Override
            public boolean holds() {
                return editor.isFinishing();
            }
        });
        JSONObject house = cloud.groups.get(Home.USER_ID).get(UPSTAIRS);
        assertEquals("Whole house", house.getString("group_name"));
        assertEquals(11, house.getJSONArray("devices").length());
        assertEquals(2, cloud.groups.get(Home.USER_ID).size());
        assertEquals(Arrays.asList("Bedroom", "Whole house"), rowNames(manage(main)));
    }

    /**
     * The group screen shows the group's values; the user sets new ones and switches the group off, which stays on
     * the phone. Manage opens it by the group's id for a set-up group whose row has no ACs left; it opens here as that
     * tap does (no path of the app leaves such a group behind, nor a group with members for the screen's lock icons).
     */
    @Test
    public void viewGroup() throws Exception {
        Home.signIn(app, cloud, device, upstairs());
        Activity view = Phone.open(new Intent(app, ViewGroupActivity.class).putExtra("GroupID", UPSTAIRS));
        assertEquals("Upstairs", ((TextView) view.findViewById(R.id.groupNameTV)).getText().toString());
        assertEquals("24", ((TextView) view.findViewById(R.id.tempTV)).getText().toString());

        view.findViewById(R.id.modeValueSelectionLL).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup pickers = (ViewGroup) shadowOf(picker).getView();
        ((NumberPicker) pickers.getChildAt(2)).setValue(10);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.idle(100);
        assertEquals("26", ((TextView) view.findViewById(R.id.tempTV)).getText().toString());
        tap(view.findViewById(R.id.switchView));

        Realm realm = Realm.getDefaultInstance();
        ApplianceGroupInfoStruct group = realm.where(ApplianceGroupInfoStruct.class).equalTo("realmGroupID", UPSTAIRS).findFirst();
        assertEquals(0, group.getIsEnable());
        assertEquals(1, group.getIsUpdated());
        assertEquals(26, realm.where(ApplianceSettingsInfoStruct.class).equalTo("realmGroupID", UPSTAIRS).findFirst().getTemperatureMode());
    }

    /** Option tab, Shared, Share: the cloud makes a link to the AC, which goes to the phone's share sheet. */
    @Test
    public void shareAc() throws Exception {
        Activity sharing = sharingScreen(Home.signIn(app, cloud, device));
        assertTrue(Phone.texts(sharing).contains("Click on below button to share your AC (Living room) with buddies, family member or staff etc."));
        cloud.calls.clear();
        sharing.findViewById(R.id.shareBT).performClick();
        Phone.waitFor(new Phone.Condition() {
            @Override
            public boolean holds() {
                return shadowOf(sharing).peekNextStartedActivity() != null;
            }
        });
        Intent chooser = shadowOf(sharing).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String link = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(link, link.startsWith("http://server.aircon.example/share?code="));
        long[] shared = cloud.shareCodes.get(Uri.parse(link).getQueryParameter("code"));
        assertEquals(Home.USER_ID, shared[0]);
        assertEquals(Home.GROUP_ID, shared[1]);
        assertEquals(Arrays.asList("users/create-link"), cloud.calls);
    }

    /** Once a friend has taken up the AC, the sharing screen lists the friend's name and e-mail. */
    @Test
    public void seeWhoItIsSharedWith() throws Exception {
        Home.signIn(app, cloud, device);
        long bilal = cloud.addUser("bilal@mail.example", "Bilal", "secret1").getLong("id");
        cloud.groups.get(Home.USER_ID).get(Home.GROUP_ID).getJSONArray("shared_with_ids").put(bilal);
        MainActivity main = (MainActivity) Phone.follow(Phone.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())), 10000);
        Phone.waitForSync(main);

        List<String> texts = Phone.texts(sharingScreen(main));
        assertTrue(texts.toString(), texts.contains("You are sharing your AC (Living room) with below personal."));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Bilal", "bilal@mail.example")));
    }

    /**
     * A share link opens the app, which asks to add the AC; yes redeems the code, syncs and opens the main screen with
     * the AC; the cloud's refusal of a used-up code is shown.
     */
    @Test
    public void acceptSharedAcFromLink() throws Exception {
        Home.signIn(app, cloud, device);
        long omar = sharedByOmar("5d0e77b4").getLong("owner_id");
        Activity sharing = openLink("0badc0de");
        ShadowDialog.getLatestDialog().findViewById(R.id.rightTV).performClick();
        assertEquals("This share code is invalid.", Phone.waitForAlert());
        assertEquals("Alert!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        cloud.calls.clear();
        sharing = openLink("5d0e77b4");
        assertEquals("Confirmation!", Phone.customDialogText(R.id.tittleTV));
        ShadowDialog.getLatestDialog().findViewById(R.id.rightTV).performClick();
        assertTrue(Phone.follow(sharing, 10000) instanceof MainActivity);
        assertEquals(Arrays.asList("devices/share-device", "sync/sync-data", "sync/sync-schedules"), cloud.calls.subList(0, 3));
        ApplianceGroupInfoStruct hall = Realm.getDefaultInstance().where(ApplianceGroupInfoStruct.class).equalTo("groupName", "Hall").findFirst();
        assertTrue(hall.isShareFrom());
        assertEquals("Omar", hall.getShareFromName());
        assertEquals(omar, hall.getServerShareFromID());
    }

    private static final long UPSTAIRS = Home.GROUP_ID + 10;

    private static final long OMAR_GROUP = 1800000000001L;

    /** Omar, another user, has an AC "Hall" and, unless code is null, a share code for it; returns its group on the cloud. */
    private JSONObject sharedByOmar(String code) throws Exception {
        long omar = cloud.addUser("omar@mail.example", "Omar", "secret1").getLong("id");
        cloud.upload(omar, new JSONArray().put(new JSONObject().put("realmGroupID", OMAR_GROUP).put("group_name", "Hall")
                .put("devices", new JSONArray().put(new JSONObject().put("realmDeviceID", OMAR_GROUP + 1).put("segment", 3)
                        .put("appliance_name", "Hall").put("device_mac_address", "A0B1C2D3E6F0").put("model_name", "SQXIC")
                        .put("appliance_latitude", 31.55).put("appliance_longitude", 74.34)))));
        if (code != null) {
            cloud.shareCodes.put(code, new long[]{omar, OMAR_GROUP});
        }
        return cloud.groups.get(omar).get(OMAR_GROUP);
    }

    /** Opens the share link with that code, as the phone does, and returns the screen the splash goes to. */
    private Activity openLink(String code) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://server.aircon.example/share?code=" + code));
        ActivityInfo opens = app.getPackageManager().resolveActivity(link, 0).activityInfo;
        Activity sharing = Phone.follow(Phone.open(link.setClassName(opens.packageName, opens.name)), 10000);
        assertTrue(sharing instanceof SharedDetailActivity);
        return sharing;
    }

    /** The current AC's Option tab, then Shared, once the options show: the sharing screen. */
    private static Activity sharingScreen(final MainActivity main) {
        main.mainActivityHolder.optionTabLL.performClick();
        Phone.waitFor(new Phone.Condition() {
            @Override
            public boolean holds() {
                return main.optionViewsHolder.sharedLL.isShown();
            }
        });
        main.optionViewsHolder.sharedLL.performClick();
        Activity sharing = Phone.follow(main, 2000);
        assertTrue(sharing instanceof SharedDetailActivity);
        return sharing;
    }

    /** A tap on the view: down and up inside it. */
    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** The group Upstairs (the account's first other entry) with two ACs, Bedroom and Study. */
    private static JSONObject upstairs() throws Exception {
        JSONObject upstairs = Home.ac(1, "Upstairs").put("is_group", 1);
        upstairs.getJSONArray("devices").getJSONObject(0).put("appliance_name", "Bedroom");
        upstairs.getJSONArray("devices").put(Home.ac(2, "Study").getJSONArray("devices").get(0));
        return upstairs;
    }

    /** Long-presses the row with that name and lets go, as the user picks it. */
    private static void press(Fragment manage, String name) {
        View row = row(manage, name);
        row.performLongClick();
        row.performClick();
    }

    /** The names of the group screen's ACs, each with + when ticked and - when not. */
    private static List<String> ticks(Activity screen) {
        ListView list = (ListView) screen.findViewById(R.id.singleDevicesLV);
        List<String> ticks = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            ticks.add(((TextView) row.findViewById(R.id.deviceTittleTV)).getText() + " "
                    + (((CheckBox) row.findViewById(R.id.singleAcSelectionCB)).isChecked() ? "+" : "-"));
        }
        return ticks;
    }

    /** Taps the check box of the group screen's AC with that name. */
    private static void tick(Activity screen, String name) {
        ListView list = (ListView) screen.findViewById(R.id.singleDevicesLV);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (((TextView) row.findViewById(R.id.deviceTittleTV)).getText().toString().equals(name)) {
                row.findViewById(R.id.singleAcSelectionCB).performClick();
                return;
            }
        }
        throw new AssertionError("no AC " + name);
    }

    /** Opens Manage Devices from the drawer and returns its fragment once it shows. */
    private static Fragment manage(MainActivity main) {
        Phone.menu(main, R.id.mangeDevicesItem);
        Phone.idle(500);
        Fragment manage = main.getSupportFragmentManager().findFragmentByTag("ManageApplianceGroupsFragment");
        assertNotNull(manage);
        return manage;
    }

    /** Taps Manage's add button and returns its dialog. */
    private static Dialog addDialog(Fragment manage) {
        manage.getView().findViewById(R.id.addDeviceTV).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** The names on the rows of Manage's list, in order. */
    private static List<String> rowNames(Fragment manage) {
        RecyclerView list = (RecyclerView) manage.getView().findViewById(R.id.devices_LV);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) rowAt(list, i).findViewById(R.id.deviceTittleTV)).getText().toString());
        }
        return names;
    }

    /** The part of Manage's row with that name that the user taps and long-presses, scrolled into view. */
    private static View row(Fragment manage, String name) {
        RecyclerView list = (RecyclerView) manage.getView().findViewById(R.id.devices_LV);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = rowAt(list, i);
            if (((TextView) row.findViewById(R.id.deviceTittleTV)).getText().toString().equals(name)) {
                return ((ViewGroup) row.findViewById(R.id.parentGroupItemLL)).getChildAt(0);
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static View rowAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Phone.idle(50);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
