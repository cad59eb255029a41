/*
 * Runs the account features end to end under Robolectric. Each test launches the app or opens its
 * screens, types and clicks as a user would, then checks three things: what the Cloud object
 * recorded (users, groups, images, reset codes and the ordered endpoint calls), what Realm and
 * PrefManager hold on the phone, and which screen opens next. Phone helpers drive the screens and
 * wait for alerts, dialogs and the next activity. The private helpers build the common paths:
 * account() seeds a cloud user with one group, and loginScreen() waits until the app reports
 * itself online.
 */
package com.telneza.smartac;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.telneza.smartac.activities.DevicesSelectionActivity;
import com.telneza.smartac.activities.ForgotPasswordCodeVerificationActivity;
import com.telneza.smartac.activities.ForgotPasswordEmailVerificationActivity;
import com.telneza.smartac.activities.InstallationOverviewActivity;
import com.telneza.smartac.activities.LoginActivity;
import com.telneza.smartac.activities.MainActivity;
import com.telneza.smartac.activities.SharedDetailActivity;
import com.telneza.smartac.activities.SignUpActivity;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.PrefManager;
import com.telneza.smartac.model.ApplianceGroupInfoStruct;
import com.telneza.smartac.model.UserInfoStruct;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import io.realm.Realm;
import standin.Cloud;
import standin.CloudSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs, each started where the user starts it: at the
 * launcher, or on the screen the user is on, and driven as the user does, against the cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * The local group id that account() gives the group it uploads; tests find the synced group by
     * this id, and BEDROOM + 1 keys a second group.
     */
    private static final long BEDROOM = 1700000000001L;

    private Cloud cloud;
    private MyApplication application;

    @Before
    public void setUp() throws Exception {
        // clear() right after start() empties what an earlier test left in the cloud, so each
        // test's call list and user map start empty.
        cloud = Cloud.start();
        cloud.clear();
        // The Wi-Fi name is given inside double quotes, the form in which Android reports SSIDs.
        application = Phone.setUp("\"HomeWiFi\"");
    }

    @After
    public void tearDown() {
        // facebookProfile is a static field of Phone, so a profile set by one test would otherwise
        // reach the next one.
        Phone.facebookProfile = null;
    }

    /** A new user reaches sign-in; a signed-in user reaches the main screen; a pending share code the shared-device screen. */
    @Test
    public void startUpRouting() throws Exception {
        // With no account stored, the launcher routes to sign-in; the same launch() after signIn()
        // reaches MainActivity, so the route depends on the stored login state.
        assertTrue(Phone.follow(launch(), 10000) instanceof LoginActivity);

        account("sara@mail.example");
        signIn("sara@mail.example", "secret1");
        assertTrue(Phone.follow(launch(), 10000) instanceof MainActivity);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://server.aircon.example/share?code=2f8e1c0a"));
        // Resolving the link through the package manager checks that the app's manifest claims it;
        // setClassName then makes the intent explicit for Phone.open.
        ActivityInfo opens = application.getPackageManager().resolveActivity(link, 0).activityInfo;
        Activity shared = Phone.follow(Phone.open(link.setClassName(opens.packageName, opens.name)), 10000);
        assertTrue(shared instanceof SharedDetailActivity);
        assertEquals("Are sure you want add shared device in your account?", Phone.customDialogText(R.id.detailTV));
    }

    /** Sign-up from the sign-in screen through the installation overview; the new account goes to adding a device. */
    @Test
    public void signUp() throws Exception {
        SignUpActivity signUp = signUpScreen();
        Phone.type(signUp, R.id.userNameET, "Amina Raza");
        Phone.type(signUp, R.id.emailET, "amina@mail.example");
        Phone.type(signUp, R.id.passwordET, "secret1");
        Phone.type(signUp, R.id.confirmPasswordET, "secret1");
        signUp.findViewById(R.id.signUpBT).performClick();

        assertTrue(Phone.follow(signUp, 20000) instanceof DevicesSelectionActivity);
        // The cloud keeps users by e-mail; the Realm user must carry the cloud's id and location,
        // so the two copies agree.
        JSONObject user = cloud.users.get("amina@mail.example");
        assertEquals("Amina Raza", user.getString("name"));
        assertEquals("secret1", user.getString("password"));
        UserInfoStruct stored = Realm.getDefaultInstance().where(UserInfoStruct.class).findFirst();
        assertEquals(user.getLong("id"), stored.getRealmUserID());
        assertEquals(user.getString("location_latitude"), stored.getLocationLatitude());
        assertEquals(user.getString("location_longitude"), stored.getLocationLongitude());
        assertTrue(stored.isLogin());
        // Both the Realm user's login flag and the isLogin preference are set; signOut expects the
        // preference to be false again.
        assertTrue(PrefManager.getMyBooleanPref(application, "isLogin"));
    }

    /** The eight field checks, in the order the form makes them, then the server's refusal of a taken e-mail. */
    @Test
    public void signUpChecks() throws Exception {
        // The e-mail is taken before the form opens, so only the last case, which passes every
        // local check, reaches users/register.
        account("amina@mail.example");
        SignUpActivity signUp = signUpScreen();
        String[][] cases = {
                {"", "amina@mail.example", "secret1", "secret1", "Please enter your Name."},
                {" A b ", "amina@mail.example", "secret1", "secret1", "Name must have at least 3 character"},
                {"Amina", "", "secret1", "secret1", "Please enter you Email."},
                {"Amina", "amina@", "secret1", "secret1", "Please enter valid Email"},
                {"Amina", "amina@mail.example", "", "secret1", "Please enter your Password"},
                {"Amina", "amina@mail.example", "12345", "12345", "Password length should be 6"},
                {"Amina", "amina@mail.example", "secret1", "", "Please enter your Confirm Password"},
                {"Amina", "amina@mail.example", "secret1", "secret2", "Confirm Password dose not match !"},
                {"Amina", "amina@mail.example", "secret1", "secret1", "The email has already been taken."},
        };
        // The same screen is reused for every case: the four fields are retyped, and dismissing
        // each alert lets waitForAlert see the next alert instead of the old one.
        for (String[] c : cases) {
            Phone.type(signUp, R.id.userNameET, c[0]);
            Phone.type(signUp, R.id.emailET, c[1]);
            Phone.type(signUp, R.id.passwordET, c[2]);
            Phone.type(signUp, R.id.confirmPasswordET, c[3]);
            signUp.findViewById(R.id.signUpBT).performClick();
            assertEquals(c[4], Phone.waitForAlert());
            ShadowAlertDialog.getLatestAlertDialog().dismiss();
        }
        // There is still one user, and register appears only once in the call list, so none of the
        // eight locally refused cases sent a request.
        assertEquals(1, cloud.users.size());
        assertEquals(Arrays.asList("system/get-basic-value-on-startup", "users/register"), cloud.calls);
    }

    /** Skipping the account, after its warning, makes the local guest and goes to adding a device, with no cloud call. */
    @Test
    public void continueAsGuest() throws Exception {
        SignUpActivity signUp = signUpScreen();
        signUp.findViewById(R.id.skipLL).performClick();
        assertEquals("WARNING", Phone.customDialogText(R.id.tittleTV));
        // rightTV is the warning's confirm side, and the guest is made only after it is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.rightTV).performClick();

        Activity next = Phone.follow(signUp, 5000);
        assertTrue(next instanceof DevicesSelectionActivity);
        // The isSkip extra tells the next screen that the user has no account.
        assertTrue(next.getIntent().getBooleanExtra("isSkip", false));
        UserInfoStruct guest = Realm.getDefaultInstance().where(UserInfoStruct.class).findFirst();
        assertEquals("guest@gmail.com", guest.getEmail());
        // The guest is stored with a fixed e-mail but is not marked as logged in.
        assertFalse(guest.isLogin());
        assertTrue(cloud.calls.isEmpty());
    }

    /** Sign in; the account's groups come down with sync-data, then sync-schedules, and the main screen opens. */
    @Test
    public void signIn() throws Exception {
        long userId = account("sara@mail.example");
        // The location is set on the cloud before sign-in, so the asserts below show that login
        // copies it into Realm.
        cloud.users.get("sara@mail.example").put("location_latitude", "31.5204").put("location_longitude", "74.3587");
        Activity next = signIn("sara@mail.example", "secret1");

        assertTrue(next instanceof MainActivity);
        // Only the first four calls are checked, in order; calls made after the main screen opens
        // are ignored.
        assertEquals(Arrays.asList("system/get-basic-value-on-startup", "users/login", "sync/sync-data", "sync/sync-schedules"),
                cloud.calls.subList(0, 4));
        // The group is found by the local id the upload gave it, so that id survives the trip; its
        // server id comes from the cloud's group map for this user.
        ApplianceGroupInfoStruct group = Realm.getDefaultInstance().where(ApplianceGroupInfoStruct.class).equalTo("realmGroupID", BEDROOM).findFirst();
        assertEquals("Bedroom", group.getGroupName());
        assertEquals(cloud.groups.get(userId).get(BEDROOM).getLong("group_id"), group.getServerGroupID());
        UserInfoStruct stored = Realm.getDefaultInstance().where(UserInfoStruct.class).findFirst();
        assertEquals("31.5204", stored.getLocationLatitude());
        assertEquals("74.3587", stored.getLocationLongitude());
        // The push token must reach both the preferences and the cloud user record.
        String pushToken = FirebaseInstanceId.getInstance().getToken();
        assertEquals(pushToken, PrefManager.getMyStringPref(application, "DeviceToken"));
        assertEquals(pushToken, cloud.users.get("sara@mail.example").getString("device_token"));
    }

    /** Sign in stays off until the e-mail is valid and the password has six characters; the server refuses a wrong password. */
    @Test
    public void signInChecks() throws Exception {
        account("sara@mail.example");
        LoginActivity login = loginScreen();
        Button signInBT = (Button) login.findViewById(R.id.signInBT);
        // The button state is checked after each change: a bad e-mail with a good password, then a
        // good e-mail with five password characters, then seven.
        Phone.type(login, R.id.emailET, "sara@mail");
        Phone.type(login, R.id.passwordET, "secret1");
        assertFalse(signInBT.isEnabled());
        Phone.type(login, R.id.emailET, "sara@mail.example");
        Phone.type(login, R.id.passwordET, "secre");
        assertFalse(signInBT.isEnabled());
        // secret2 is long enough but is not the account's secret1, so the server refuses it, not
        // the form.
        Phone.type(login, R.id.passwordET, "secret2");
        assertTrue(signInBT.isEnabled());

        signInBT.performClick();
        assertEquals("These credentials do not match our records.", Phone.waitForAlert());
        assertEquals("Oops!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertFalse(PrefManager.getMyBooleanPref(application, "isLogin"));
        // No next activity is started, so a refused login stays on the sign-in screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** The forgot-password link, the e-mailed code and a new password; the server refuses an unknown e-mail and a wrong code. */
    @Test
    public void forgotPassword() throws Exception {
        account("sara@mail.example");
        LoginActivity login = loginScreen();
        login.findViewById(R.id.forgotPasswordTV).performClick();
        ForgotPasswordEmailVerificationActivity emailScreen = (ForgotPasswordEmailVerificationActivity) Phone.follow(login, 1000);
        Phone.type(emailScreen, R.id.emailET, "sara@mail");
        assertFalse(emailScreen.findViewById(R.id.recoverPasswordBT).isEnabled());
        // An e-mail that is well formed but has no account passes the form and is refused by the
        // server.
        Phone.type(emailScreen, R.id.emailET, "nobody@mail.example");
        emailScreen.findViewById(R.id.recoverPasswordBT).performClick();
        assertEquals("We can't find a user with that e-mail address.", Phone.waitForAlert());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        ForgotPasswordCodeVerificationActivity codeScreen = codeScreen(emailScreen, "sara@mail.example");

        // A code that passes the form but is not the one the cloud issued is refused by the
        // server.
        resetPassword(codeScreen, "000000", "newpass1", "newpass1");
        assertEquals("This password reset code is invalid.", Phone.waitForAlert());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // resetCodes holds the code the cloud issued for this e-mail when codeScreen asked for it.
        resetPassword(codeScreen, cloud.resetCodes.get("sara@mail.example"), "newpass1", "newpass1");
        assertEquals("Your password has been reset.", Phone.waitForAlert());
        assertEquals("Congrats!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Confirming the success alert returns to the sign-in screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Phone.follow(codeScreen, 1000) instanceof LoginActivity);
        assertEquals("newpass1", cloud.users.get("sara@mail.example").getString("password"));
    }

    /** The reset screen's six checks, in the order it makes them, with nothing sent. */
    @Test
    public void resetPasswordChecks() throws Exception {
        account("sara@mail.example");
        LoginActivity login = loginScreen();
        login.findViewById(R.id.forgotPasswordTV).performClick();
        ForgotPasswordCodeVerificationActivity codeScreen = codeScreen(Phone.follow(login, 1000), "sara@mail.example");
        // The calls are cleared after the code request, so the final check covers only the six
        // submissions below.
        cloud.calls.clear();
        String[][] cases = {
                {"", "newpass1", "newpass1", "Please enter your Secret Code."},
                {"123", "newpass1", "newpass1", "Code length should be 4."},
                {"123456", "", "newpass1", "Please enter your New Password."},
                {"123456", "newpa", "newpa", "Password length should be 6."},
                {"123456", "newpass1", "", "Please enter your Confirm Password."},
                {"123456", "newpass1", "newpass2", "Confirm Password dose not match !"},
        };
        for (String[] c : cases) {
            resetPassword(codeScreen, c[0], c[1], c[2]);
            // Read with Phone.alert rather than waitForAlert, since each refusal comes from the
            // form itself and no request is made.
            assertEquals(c[3], Phone.alert());
            ShadowAlertDialog.getLatestAlertDialog().dismiss();
        }
        assertTrue(cloud.calls.isEmpty());
    }

    /** Facebook sign-in runs to Facebook's login screen; its answer signs the account in through login-with-facebook to the main screen. */
    @Test
    public void facebookSignIn() throws Exception {
        account("omar@mail.example");
        LoginActivity login = loginScreen();
        login.findViewById(R.id.loginWithFbLL).performClick();
        // peekNextStartedActivity reads the started Facebook activity without taking it off
        // Robolectric's queue of started intents.
        assertEquals(FacebookActivity.class.getName(), shadowOf(login).peekNextStartedActivity().getComponent().getClassName());

        // The answer carries the e-mail of the account made above, so the Facebook id is stored on
        // that account and its Bedroom group syncs down.
        Phone.facebookLogin(login, new JSONObject().put("id", "7001").put("name", "Omar").put("email", "omar@mail.example"));
        assertTrue(Phone.follow(login, 20000) instanceof MainActivity);
        assertEquals(Arrays.asList("system/get-basic-value-on-startup", "users/login-with-facebook", "sync/sync-data", "sync/sync-schedules"),
                cloud.calls.subList(0, 4));
        assertEquals("7001", cloud.users.get("omar@mail.example").getString("facebook_reference"));
        assertEquals("Bedroom", Realm.getDefaultInstance().where(ApplianceGroupInfoStruct.class).findFirst().getGroupName());
    }

    /** Google sign-in runs to Google's sign-in screen; its answer makes a new account that goes to adding a device. */
    @Test
    public void googleSignIn() throws Exception {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.loginWithGpLL).performClick();
        assertEquals(SignInHubActivity.class.getName(), shadowOf(login).peekNextStartedActivity().getComponent().getClassName());

        // No account exists for this e-mail, so the answer makes a new one and the app goes to
        // adding a device; the cloud stores the Google id in the same facebook_reference field.
        Phone.googleLogin(login, "1098", "nadia@mail.example", "Nadia Ali");
        assertTrue(Phone.follow(login, 20000) instanceof DevicesSelectionActivity);
        JSONObject user = cloud.users.get("nadia@mail.example");
        assertEquals("Nadia Ali", user.getString("name"));
        assertEquals("1098", user.getString("facebook_reference"));
        assertEquals(user.getLong("id"), Realm.getDefaultInstance().where(UserInfoStruct.class).findFirst().getRealmUserID());
    }

    /** Sign-up with Facebook makes the account through login-with-facebook and goes to adding a device. */
    @Test
    public void facebookSignUp() throws Exception {
        SignUpActivity signUp = signUpScreen();
        signUp.findViewById(R.id.signUpWithFbLL).performClick();
        // Waits until the Facebook activity has been started before answering it.
        Phone.waitFor(signUp, FacebookActivity.class);

        Phone.facebookLogin(signUp, new JSONObject().put("id", "7002").put("name", "Bilal").put("email", "bilal@mail.example"));
        assertTrue(Phone.follow(signUp, 20000) instanceof DevicesSelectionActivity);
        // The whole call list is checked, not a prefix: the new account syncs its data but makes
        // no sync-schedules call.
        assertEquals(Arrays.asList("system/get-basic-value-on-startup", "users/login-with-facebook", "sync/sync-data"), cloud.calls);
        assertEquals("7002", cloud.users.get("bilal@mail.example").getString("facebook_reference"));
        assertEquals("bilal@mail.example", Realm.getDefaultInstance().where(UserInfoStruct.class).findFirst().getEmail());
    }

    /** Sign-up with Google makes the account through login-with-facebook and goes to adding a device. */
    @Test
    public void googleSignUp() throws Exception {
        SignUpActivity signUp = signUpScreen();
        signUp.findViewById(R.id.signUpWithGpLL).performClick();
        Phone.waitFor(signUp, SignInHubActivity.class);

        Phone.googleLogin(signUp, "1099", "hina@mail.example", "Hina Shah");
        assertTrue(Phone.follow(signUp, 20000) instanceof DevicesSelectionActivity);
        assertEquals("1099", cloud.users.get("hina@mail.example").getString("facebook_reference"));
        assertEquals("hina@mail.example", Realm.getDefaultInstance().where(UserInfoStruct.class).findFirst().getEmail());
    }

    /** Reopened by a signed-in user, the main screen syncs with the cloud and gets the group added on another phone. */
    @Test
    public void dashboardFirstSync() throws Exception {
        long userId = account("sara@mail.example");
        signIn("sara@mail.example", "secret1");
        // A second group is added to the cloud after this phone has synced, as another phone would
        // add it.
        cloud.upload(userId, new JSONArray().put(new JSONObject().put("realmGroupID", BEDROOM + 1).put("group_name", "Living room")));
        // The calls are cleared so the list below counts only the relaunch.
        cloud.calls.clear();

        MainActivity main = (MainActivity) Phone.follow(launch(), 10000);
        // The progress dialog is checked before waiting, while the first sync is still running.
        assertEquals("It might take few minutes.", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        Phone.waitForSync(main);
        assertEquals(Arrays.asList("sync/sync-data", "sync/sync-schedules"), cloud.calls);
        // Both groups are in the app's in-memory group list, not only in Realm.
        assertEquals(2, application.appManager.appliancesGroupStructList.size());
        assertNotNull(Realm.getDefaultInstance().where(ApplianceGroupInfoStruct.class).equalTo("groupName", "Living room").findFirst());
    }

    /** The profile's new name and photo go to the cloud, which keeps them, and the drawer shows them. */
    @Test
    public void profileUpdate() throws Exception {
        MainActivity main = signedIn();
        Phone.menu(main, R.id.profileItem);
        Fragment profile = main.getSupportFragmentManager().findFragmentByTag("ProfileFragment");
        // The name shown is the one account() derived from the e-mail.
        assertEquals("Sara", ((EditText) profile.getView().findViewById(R.id.userNameET)).getText().toString());

        ((EditText) profile.getView().findViewById(R.id.userNameET)).setText("Sara Malik");
        profile.getView().findViewById(R.id.profilePhotoIV).performClick();
        ListView options = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 1 of the photo menu starts the gallery request, which is answered below with a
        // content URI; the app then starts a crop request.
        options.performItemClick(null, 1, 1);
        Intent gallery = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // A 180 by 180 bitmap in a single colour, so its centre pixel (90, 90), decoded after
        // upload, shows that the image content itself arrived.
        Bitmap photo = Bitmap.createBitmap(180, 180, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 40, 90));
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        profile.getView().findViewById(R.id.updateBT).performClick();

        assertEquals("Your profile updated successfully.", Phone.waitForAlert());
        JSONObject user = cloud.users.get("sara@mail.example");
        assertEquals("Sara Malik", user.getString("name"));
        // Uploaded images are keyed by the user's profile_image path with a leading slash.
        byte[] uploaded = cloud.images.get("/" + user.getString("profile_image"));
        assertEquals(Color.rgb(200, 40, 90), BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length).getPixel(90, 90));
        // The drawer header and Realm both show the new name, not only the cloud.
        assertEquals("Sara Malik", ((TextView) main.findViewById(R.id.userNameTV)).getText().toString());
        assertEquals("Sara Malik", Realm.getDefaultInstance().where(UserInfoStruct.class).findFirst().getName());
    }

    /** Help shows the app's version and the user's id; a long press on the version shows the server switch below them. */
    @Test
    public void help() throws Exception {
        MainActivity main = signedIn();
        Phone.menu(main, R.id.helpItem);
        main.findViewById(R.id.longClickV).performLongClick();
        // Lets the view changes from the long press settle before the screen is read.
        Phone.idle(200);
        Phone.shot(main, "help");
        List<String> texts = Phone.texts(main);
        // texts.toString() is the failure message, so a failed check prints every text on the
        // screen.
        assertTrue(texts.toString(), texts.contains("App Version\n\n AirControl_R_1.1.0"));
        assertTrue(texts.toString(), texts.contains("USER ID : " + cloud.users.get("sara@mail.example").getLong("id")));
        // getGlobalVisibleRect returns true only if some part of the view is visible on screen.
        assertTrue(main.findViewById(R.id.userIDTV).getGlobalVisibleRect(new Rect()));
        assertTrue(main.findViewById(R.id.cloudUrlToggle).getGlobalVisibleRect(new Rect()));
    }

    /** Sign out, after syncing to the cloud, wipes the local data and goes back to sign-in. */
    @Test
    public void signOut() throws Exception {
        MainActivity main = signedIn();
        // The calls are cleared so the list below shows only the sync made before the wipe.
        cloud.calls.clear();
        Phone.menu(main, R.id.signOutItem);
        assertEquals("DATA SYNC REQUIRED", Phone.customDialogText(R.id.tittleTV));
        ShadowDialog.getLatestDialog().findViewById(R.id.rightTV).performClick();

        assertTrue(Phone.follow(main, 10000) instanceof LoginActivity);
        assertEquals(Arrays.asList("sync/sync-data", "sync/sync-schedules"), cloud.calls);
        assertEquals(0, Realm.getDefaultInstance().where(UserInfoStruct.class).count());
        assertEquals(0, Realm.getDefaultInstance().where(ApplianceGroupInfoStruct.class).count());
        assertFalse(PrefManager.getMyBooleanPref(application, "isLogin"));
    }

    /** The app is online while the cloud's probe answers; with no network it is offline and sign-in says so. */
    @Test
    public void connectivityMonitor() throws Exception {
        LoginActivity login = loginScreen();
        final MyApplication app = application;
        // The app is online first, as loginScreen() waited for; Phone.offline() then takes the
        // network away.
        assertTrue(app.appManager.isWiFiAvaible);
        Phone.offline();

        Phone.type(login, R.id.emailET, "sara@mail.example");
        Phone.type(login, R.id.passwordET, "secret1");
        login.findViewById(R.id.signInBT).performClick();
        assertEquals("No Internet Connection found, Please Connect to internet first", Phone.alert());
        // The offline refusal comes before any request is sent.
        assertTrue(cloud.calls.isEmpty());
    }

    /** Once signed in, the app opens the cloud's WebSocket and lands on it with cmd 22 for its user. */
    @Test
    public void cloudSocketSession() throws Exception {
        final long userId = account("sara@mail.example");
        signIn("sara@mail.example", "secret1");
        // A one-element array lets the anonymous Condition, which can capture only final locals,
        // hand back the match.
        final JSONObject[] landing = new JSONObject[1];
        Phone.waitFor(new Phone.Condition() {
            @Override
            public boolean holds() throws Exception {
                for (JSONObject message : CloudSocket.received) {
                    // The message carries userId as a string, so the numeric id is compared as
                    // text; the loop keeps the last matching message.
                    if (message.getString("userId").equals(String.valueOf(userId))) {
                        landing[0] = message;
                    }
                }
                return landing[0] != null;
            }
        });
        assertEquals(22, landing[0].getInt("cmd"));
        assertEquals("1000", landing[0].getString("deviceId"));
        assertEquals(FirebaseInstanceId.getInstance().getToken(), landing[0].getString("device_token"));
    }

    /** An account on the cloud, password secret1, with one group (Bedroom) that the user's other phone uploaded; returns its id. */
    private long account(String email) throws Exception {
        // The name is derived from the e-mail: its first character upper-cased plus the rest up to
        // '@', so a local part abc gives Abc. An e-mail without '@' makes substring throw.
        long userId = cloud.addUser(email, email.substring(0, 1).toUpperCase() + email.substring(1, email.indexOf('@')), "secret1").getLong("id");
        // Every account starts with one group under the local id BEDROOM, as if another phone had
        // uploaded it.
        cloud.upload(userId, new JSONArray().put(new JSONObject().put("realmGroupID", BEDROOM).put("group_name", "Bedroom")));
        return userId;
    }

    /** Signs in to an account with a group and returns the main screen, its first sync done. */
    private MainActivity signedIn() throws Exception {
        account("sara@mail.example");
        MainActivity main = (MainActivity) signIn("sara@mail.example", "secret1");
        // Waits for the main screen's first sync, so the caller starts from a synced state.
        Phone.waitForSync(main);
        return main;
    }

    /** Launches the app as a new user, signs in on the sign-in screen and returns the screen that follows. */
    private Activity signIn(String email, String password) {
        LoginActivity login = loginScreen();
        Phone.type(login, R.id.emailET, email);
        Phone.type(login, R.id.passwordET, password);
        login.findViewById(R.id.signInBT).performClick();
        return Phone.follow(login, 20000);
    }

    /** Launches the app as a new user and returns the sign-in screen, once the app knows it is online. */
    private LoginActivity loginScreen() {
        LoginActivity login = (LoginActivity) Phone.follow(launch(), 10000);
        final MyApplication app = application;
        // Waits for the app's online flag; signing in while it is false gives the no-internet
        // alert, as connectivityMonitor shows.
        Phone.waitFor(new Phone.Condition() {
            @Override
            public boolean holds() {
                return app.appManager.isWiFiAvaible;
            }
        });
        return login;
    }

    /** Sign-in, "New here? Sign up", the installation overview's "Let's start": the sign-up screen. */
    private SignUpActivity signUpScreen() {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.singUpLL).performClick();
        InstallationOverviewActivity overview = (InstallationOverviewActivity) Phone.follow(login, 1000);
        overview.findViewById(R.id.letsStartBT).performClick();
        return (SignUpActivity) Phone.follow(overview, 1000);
    }

    private Activity launch() {
        // The launcher intent for the app's own package, the same one a tap on the home screen
        // sends.
        return Phone.open(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
    }

    /** On the forgot-password screen, asks for a code for the e-mail and returns the screen where it is entered. */
    private static ForgotPasswordCodeVerificationActivity codeScreen(Activity emailScreen, String email) {
        Phone.type(emailScreen, R.id.emailET, email);
        emailScreen.findViewById(R.id.recoverPasswordBT).performClick();
        // The server must accept the e-mail before this screen opens.
        return (ForgotPasswordCodeVerificationActivity) Phone.follow(emailScreen, 10000);
    }

    /**
     * Fills the three reset fields and submits them; callers read the alert that follows.
     */
    private static void resetPassword(Activity codeScreen, String code, String password, String confirm) {
        Phone.type(codeScreen, R.id.secretCodeET, code);
        Phone.type(codeScreen, R.id.newPasswordET, password);
        Phone.type(codeScreen, R.id.confirmPasswordET, confirm);
        codeScreen.findViewById(R.id.resetPasswordBT).performClick();
    }


}
