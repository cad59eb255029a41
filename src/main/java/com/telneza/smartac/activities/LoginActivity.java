/*
 * Runs the app's sign-in screen: email and password login, Facebook and Google sign-in, and an
 * offline login from a profile stored locally. Each online route goes through
 * makeBasicStartupValuesCall, which fetches startup values, makes sure a device token exists, and
 * then posts either the plain or the social login. A successful login response is parsed and saved
 * to Realm and preferences, then appliance groups and schedules are synced one after the other
 * before startActivity picks the next screen. The social callbacks fill shared fields (name,
 * email, id, photo bitmap) that the social login request later reads. The progress dialog lives in
 * app.appManager so any step in the chain can dismiss it when that step fails.
 */
package com.telneza.smartac.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.telneza.smartac.R;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.AppManager;
import com.telneza.smartac.common.GoogleMap.GPSTracker;
import com.telneza.smartac.common.PrefManager;
import com.telneza.smartac.interfaces.OnJSONResponseCallback;
import com.telneza.smartac.model.ApplianceGroupInfoStruct;
import com.telneza.smartac.model.OAuthTokenData;
import com.telneza.smartac.model.UserInfoStruct;
import com.telneza.smartac.realm.common.RealmQueries;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener,
        GoogleApiClient.OnConnectionFailedListener, View.OnLongClickListener, TextWatcher,
        CompoundButton.OnCheckedChangeListener {

    /**
     * Kept as the context for dialogs, preferences and UI-thread posts made from anonymous
     * callbacks and the background thread.
     */
    Activity mActivity = this;
    MyApplication app;
    /**
     * A single HTTP client is reused by every request this screen sends.
     */
    AsyncHttpClient client = new AsyncHttpClient();

    EditText emailET, passwordET;
    TextView forgotPasswordTV, viewPasswordTV;
    LinearLayout loginWithFbLL, loginWithGpLL, singUpLL, signInLL, welcomeLogoView;
    Button signInBT;
    CheckBox viewPassCB;


    /**
     * Receives Facebook login results; onActivityResult forwards to it any result whose request
     * code matches neither the Google nor the other handled codes.
     */
    CallbackManager callbackManager;
    private Realm realm;
    /**
     * Request code that marks the Google sign-in result in onActivityResult.
     */
    int RC_SIGN_IN = 9001;
    GoogleApiClient mGoogleApiClient;
    /**
     * Spinner shown only while Google sign-in is pending; the login chain uses the separate dialog
     * in app.appManager.
     */
    ProgressDialog mProgressDialog;

    /**
     * Two taps on the logo closer together than this many milliseconds count as a double tap in
     * doubleClick.
     */
    long DOUBLE_CLICK_TIME_DELTA = 300;//milliseconds
    long lastClickTime = 0;
    GPSTracker gps;

    /**
     * Social profile values filled by the Facebook or Google callback and read later by
     * makeLoginWithSocialNetworkCall; they persist across attempts because they are fields.
     */
    String deviceID = "", socialID = "", socialEmail = "", socialName = "", photoURL = "";
    /**
     * Set by DownloadImageFromInternet and uploaded as the profile image when it is not null.
     */
    Bitmap bitmap = null;
    /**
     * isDeviceToken records whether registerFCM has already used its single delayed retry;
     * checkDeviceID resets it to false.
     */
    boolean isFacebookCall = true, isDeviceToken = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Facebook SDK and callback manager must exist before initActivity calls
        // fbRegisterCallback.
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        // The Google client is built before the layout is set, and it is tied to this activity's
        // lifecycle through enableAutoManage.
        initGooglePlus();

        setContentView(R.layout.activity_login);

        // initActivity assigns app, so app cannot be used before this point; the font override and
        // onResume both depend on it.
        initActivity();
        getWindow().setBackgroundDrawableResource(R.drawable.app_bg_without_logo);

        app.fontType.overrideFonts(findViewById(android.R.id.content));
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Registers this screen as the current activity with the application.
        app.setActivity(mActivity);

        // Runs on every resume, so a token that was missing earlier gets another chance to be
        // fetched.
        checkDeviceID();
    }


    @Override
    protected void onDestroy() {
        // Cancels a pending token retry so registerFCM does not run after the activity is gone.
        emailET.removeCallbacks(fcmRetryRunnable);
        // Unregisters the receiver in case registerFCM registered it; the call also runs when the
        // receiver was never registered.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tokenReceiver);
        // Closes the Realm instance this activity opened, guarding against a null or
        // already-closed instance.
        if (realm != null && !realm.isClosed()) realm.close();
        super.onDestroy();
    }


    /**
     * Builds an IR code string from fixed hex fields and a fixed bit string, and only writes it to
     * the log.
     */
    private void generateIrCode() {

        String irCodeHead = "0C80", irCodeRepeatCode = "0640",
                irCodeZeroMarks = "0190", irCodeZeroSpaces = "015E",
                irCodeOneMarks = "0190", irCodeOneSpaces = "04B0",
                irCodeTrailerBits = "0190";

        String irCodeData = "0100101001110101110000110110010010011011111111110000000011111000000001110111010010001011";
        String convertedBitsIrCode = convertBitsToMarksSpaces(irCodeData, irCodeZeroMarks, irCodeZeroSpaces,
                irCodeOneMarks, irCodeOneSpaces);

        // The fields are joined in this order: head, repeat code, one mark and space pair for each
        // data bit, then the trailer.
        String irCodeStr = irCodeHead + irCodeRepeatCode + convertedBitsIrCode + irCodeTrailerBits;

        Log.d("TAG", "irCodeStr: " + irCodeStr);
    }


    /**
     * Turns a string of '0' and '1' characters into concatenated mark and space fields. For
     * example, "01" becomes zeroMarks + zeroSpaces + oneMarks + oneSpaces.
     */
    private String convertBitsToMarksSpaces(String irCodeDataStr, String irCodeZeroMarks, String irCodeZeroSpaces,
                                            String irCodeOneMarks, String irCodeOneSpaces) {
        StringBuilder sb = new StringBuilder();
        // Splitting on the empty pattern gives one-character pieces; any piece that is not exactly
        // "0" or "1" (such as an empty leading piece) adds nothing.
        String[] irCodeDataStrArray = irCodeDataStr.split("");

        for (int i = 0; i < irCodeDataStrArray.length; i++) {

            String irCodeBit = irCodeDataStrArray[i];

            if (irCodeBit.equals("0")) {
                sb.append(irCodeZeroMarks);
                sb.append(irCodeZeroSpaces);
            }
            if (irCodeBit.equals("1")) {
                sb.append(irCodeOneMarks);
                sb.append(irCodeOneSpaces);
            }
        }
        return sb.toString();
    }


    /**
     * Binds the views and listeners, registers the Facebook callback, and fills in the last email
     * that was used.
     */
    public void initActivity() {
        app = (MyApplication) getApplication();
        // This Realm instance serves the queries and writes on this screen and is closed in
        // onDestroy.
        realm = Realm.getDefaultInstance();

        emailET = (EditText) findViewById(R.id.emailET);
        passwordET = (EditText) findViewById(R.id.passwordET);
        forgotPasswordTV = (TextView) findViewById(R.id.forgotPasswordTV);
        signInBT = (Button) findViewById(R.id.signInBT);
        loginWithFbLL = (LinearLayout) findViewById(R.id.loginWithFbLL);
        loginWithGpLL = (LinearLayout) findViewById(R.id.loginWithGpLL);
        singUpLL = (LinearLayout) findViewById(R.id.singUpLL);
        signInLL = (LinearLayout) findViewById(R.id.signInLL);
        viewPasswordTV = (TextView) findViewById(R.id.viewPasswordTV);
        viewPassCB = (CheckBox) findViewById(R.id.viewPassCB);

        welcomeLogoView = (LinearLayout) findViewById(R.id.welcomeLogoView);


        forgotPasswordTV.setOnClickListener(this);
        signInBT.setOnClickListener(this);
        loginWithFbLL.setOnClickListener(this);
        loginWithGpLL.setOnClickListener(this);
        singUpLL.setOnClickListener(this);
        welcomeLogoView.setOnClickListener(this);
        welcomeLogoView.setOnLongClickListener(this);
        emailET.addTextChangedListener(this);
        passwordET.addTextChangedListener(this);
        viewPassCB.setOnCheckedChangeListener(this);

        // Runs after welcomeLogoView is bound, because it resizes that view.
        findScreenSize();

        fbRegisterCallback();

        // Restores the saved email and puts the cursor at its end; the stored string is read
        // twice, once for the text and once for its length.
        emailET.setText(PrefManager.getMyStringPref(mActivity, app.appManager.USER_EMAIL));
        emailET.setSelection(PrefManager.getMyStringPref(mActivity, app.appManager.USER_EMAIL).length());

        app.methods.hideKeyboard(mActivity);
    }


    /**
     * A stored token shorter than 6 characters is treated as missing and triggers registration.
     */
    public void checkDeviceID() {
        deviceID = PrefManager.getMyStringPref(mActivity, app.appManager.DEVICE_ID_PREF);

        // isDeviceToken is reset first so this attempt gets its own single delayed retry.
        if (deviceID.length() < 6) {
            isDeviceToken = false;
            registerFCM();
        }
    }

    /**
     * Gets the Firebase token and stores it. When no token is available yet, the first call
     * schedules one retry after 1000 ms; the retry's call, which finds isDeviceToken true, falls
     * back to waiting for a "tokenReceiver" broadcast.
     */
    private void registerFCM() {

        try {
            final String refreshedToken = FirebaseInstanceId.getInstance().getToken();
            // A non-null token is stored under DEVICE_ID_PREF, where checkDeviceID and the login
            // chain read it.
            if (refreshedToken != null) {
                PrefManager.setMyStringPref(mActivity, app.appManager.DEVICE_ID_PREF, refreshedToken);
            } else {
                if (!isDeviceToken) {
                    isDeviceToken = true;
                    // Removing any pending retry before posting keeps at most one retry queued on
                    // the view's handler.
                    emailET.removeCallbacks(fcmRetryRunnable);
                    emailET.postDelayed(fcmRetryRunnable, 1000);
                } else {
                    // Unregistering before registering keeps repeated calls from adding the same
                    // receiver twice.
                    LocalBroadcastManager.getInstance(LoginActivity.this).unregisterReceiver(tokenReceiver);
                    LocalBroadcastManager.getInstance(LoginActivity.this)
                            .registerReceiver(tokenReceiver, new IntentFilter("tokenReceiver"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Stores a token delivered by a local broadcast whose "token" extra is not null.
     */
    BroadcastReceiver tokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("token");
            if (message != null) {
                PrefManager.setMyStringPref(mActivity, app.appManager.DEVICE_ID_PREF, message);
            }
        }
    };


    /**
     * Posted on emailET's handler so the retry runs on the UI thread and can be removed in
     * onDestroy.
     */
    private final Runnable fcmRetryRunnable = new Runnable() {
        @Override
        public void run() {
            registerFCM();
        }
    };


    @Override
    public void onClick(View v) {
        // Closes the keyboard first for every click, then dispatches on which view was tapped.
        app.methods.closeKeyboardState(mActivity);

        if (v.equals(signInBT)) {
            notifyUser("Test", "Detail", false);

            if (isValidData()) {
                // Starts the plain (isSimpleCall true) login chain only when the email and
                // password checks pass.
                makeBasicStartupValuesCall(true);
            }

        } else if (v.equals(loginWithFbLL)) {
            // Social logins are blocked when the app reports no connection; only the email route
            // has an offline fallback.
            if (app.appManager.isWiFiAvaible) {
                // Logs out first so the next Facebook login starts a fresh session and does not
                // reuse the previous one.
                LoginManager.getInstance().logOut();
                LoginManager.getInstance().logInWithReadPermissions(mActivity, Arrays.asList(
                        "user_status", "public_profile, email, user_birthday"));

            } else {
                app.methods.showDialog(mActivity, "Internet Connection Problem",
                        "No Internet Connection found, Please Connect to internet first", false);
            }
        } else if (v.equals(loginWithGpLL)) {
            if (app.appManager.isWiFiAvaible) {
                // The spinner stays up until handleSignInResult or onConnectionFailed hides it.
                showProgressDialog();
                // Clears the stored default Google account so the sign-in intent does not reuse
                // the previous choice silently.
                mGoogleApiClient.clearDefaultAccountAndReconnect();
                Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
                startActivityForResult(signInIntent, RC_SIGN_IN);
            } else {
                app.methods.showDialog(mActivity, "Internet Connection Problem",
                        "No Internet Connection found, Please Connect to internet first", false);
            }
        } else if (v.equals(singUpLL)) {
            app.methods.startActivity(mActivity, InstallationOverviewActivity.class, app.appManager.START_ACTIVITY);
        } else if (v.equals(welcomeLogoView)) {
            doubleClick();
        } else if (v.equals(forgotPasswordTV)) {
            app.methods.startActivity(mActivity, ForgotPasswordEmailVerificationActivity.class, app.appManager.START_ACTIVITY);
        }
    }

    /**
     * Checks in order that the email is not empty, that it is a valid email, and that the password
     * is not empty. It shows a dialog for the first failure and returns false.
     */
    public boolean isValidData() {

        if (emailET.getText().toString().equals("")) {
            app.methods.showDialog(mActivity, "Validation Error", "Please enter your email", false);
            return false;
        }

        if (!app.methods.isValidEmail(emailET.getText().toString())) {
            app.methods.showDialog(mActivity, "Validation Error", "Please enter valid email", false);
            return false;
        }

        if (passwordET.getText().toString().equals("")) {
            app.methods.showDialog(mActivity, "Validation Error", "Please enter your password", false);
            return false;
        }

        return true;
    }

    /**
     * First step of every login. isSimpleCall picks the email and password login (true) or the
     * social login (false) once the startup values and a device token are ready.
     */
    private void makeBasicStartupValuesCall(final boolean isSimpleCall) {
        // Closes the Google spinner before the shared login dialog appears.
        hideProgressDialog();

        // Stored in app.appManager so each later callback in the chain can dismiss the same
        // dialog.
        app.appManager.progressDialog = ProgressDialog.show(mActivity, "Please wait", "Signing...", false, false);

        // With a connection the server chain runs. Without one, the typed email is looked up in
        // Realm and, if it is found, the next screen opens with no server call.
        if (app.appManager.isWiFiAvaible) {

            String apiUrl = AppManager.baseURL + "services/system/get-basic-value-on-startup";
            RequestParams params = new RequestParams();

            OnJSONResponseCallback onJSONResponse = new OnJSONResponseCallback() {
                @Override
                public void onResponseFetched(int resultCode, String response) {
                    if (resultCode == 1) {
                        // The parser decides whether to continue; when it returns false only the
                        // dialog is dismissed here.
                        if (app.parsingCalls.parseBasicStartupCallResponse(mActivity, response)) {
                            String deviceToken = PrefManager.getMyStringPref(mActivity, app.appManager.DEVICE_ID_PREF);

                            // An empty stored token sends the flow to checkDeviceToken, which
                            // waits for a token or makes one up. Otherwise the login request goes
                            // out at once with the stored token.
                            if (deviceToken.equals("")) {
                                checkDeviceToken(isSimpleCall);
                            } else {
                                if (isSimpleCall) {
                                    makeLoginCall(deviceToken);
                                } else {
                                    makeLoginWithSocialNetworkCall(deviceToken);
                                }
                            }

                        } else {
                            app.methods.dismissProgressDialog(app.appManager.progressDialog);
                        }
                    } else {
                        app.methods.dismissProgressDialog(app.appManager.progressDialog);
                        app.methods.showDialog(mActivity, "Network Failure", response, true);
                    }
                }
            };

            app.serverCalls.makePostApiCallWithoutToken(client, onJSONResponse, mActivity, null, apiUrl, params);
        } else {
            // Offline path: the dialog is closed at once because no request follows.
            app.methods.dismissProgressDialog(app.appManager.progressDialog);
            if (getOfflineUserByEmailInfo(emailET.getText().toString())) {
                startActivity();
            } else {
                app.methods.showDialog(mActivity, "Network Failure",
                        "No Internet Connection found, Please Connect to internet first", true);
            }
        }

    }


    /**
     * Polls the stored token on a background thread so the UI is not blocked, then returns to the
     * UI thread to send the login request.
     */
    private void checkDeviceToken(final boolean isSimpleCall) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop runs i = 100, 200, … 29900, which is 299 sleeps of 100 ms or about 30
                // seconds. Setting i to 30000 ends it early once a token longer than 5 characters
                // appears.
                String deviceToken = "";

                // Wait up to 30 seconds for the FCM token to be stored
                for (long i = 100; i < 30000; i += 100) {
                    app.methods.makeThreadSleep(mActivity, 100);
                    deviceToken = PrefManager.getMyStringPref(mActivity, app.appManager.DEVICE_ID_PREF);

                    if (deviceToken != null && deviceToken.length() > 5) {
                        i = 30000;
                    }
                }

                // A token still empty after the wait is replaced by a random one; a null value is
                // passed on unchanged.
                if (deviceToken != null) {
                    if (deviceToken.equals("")) {
                        deviceToken = generateRandom();
                    }
                }

                final String finalDeviceToken = deviceToken;

                // The login request and its UI work must start on the main thread.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSimpleCall) {
                            makeLoginCall(finalDeviceToken);
                        } else {
                            makeLoginWithSocialNetworkCall(finalDeviceToken);
                        }
                    }
                });
            }
        }).start();
    }


    /**
     * Builds a 70-character string, each character drawn from the 36 uppercase letters and digits.
     */
    private String generateRandom() {
        Random rng = new Random();

        String characters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        StringBuilder result = new StringBuilder();

        for (int i = 0; i < 70; i++) {
            char c = characters.charAt(rng.nextInt(characters.length()));
            result.append(c);
        }

        return result.toString();
    }

    /**
     * Posts the typed email and password with the device token; on success the chain moves on to
     * syncing appliance data.
     */
    private void makeLoginCall(String deviceToken) {

        String apiUrl = AppManager.baseURL + "services/users/login";
        RequestParams params = new RequestParams();
        params.put("email", emailET.getText().toString());
        params.put("password", passwordET.getText().toString());
        // Every login request from this screen sends role-key "2".
        params.put("role-key", "2");
        params.put("device-token", deviceToken);

        OnJSONResponseCallback onJSONResponse = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int resultCode, String response) {
                if (resultCode == 1) {
                    if (parseUserProfileCallResponse(response)) {
                        makeSyncAppDataCall();
                    } else {
                        app.methods.dismissProgressDialog(app.appManager.progressDialog);
                    }
                } else {
                    app.methods.dismissProgressDialog(app.appManager.progressDialog);
                    app.methods.showDialog(mActivity, "Network Failure", response, true);
                }
            }
        };

        // Login goes through the X-CSRF-token variant of the server call, while the sync steps use
        // checkTokenExpirationAndMakeCall.
        app.serverCalls.makePostApiCallUsingXCSRFTOKEN(client, onJSONResponse, mActivity, null, apiUrl, params);
    }


    /**
     * Second step after login: uploads the group sync JSON for app.userID, which
     * parseUserProfileCallResponse set, and parses the appliance list that comes back.
     */
    private void makeSyncAppDataCall() {

        String apiUrl = AppManager.baseURL + "services/sync/sync-data?token=";
        RequestParams params = new RequestParams();
        // createSyncJSON is called with false for the request; the log line below builds a second
        // copy with true.
        params.put("groups", app.methods.createSyncJSON(app.userID, false).toString());
        OnJSONResponseCallback onJSONResponse = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int resultCode, String response) {
                if (resultCode == 1) {
                    if (app.parsingCalls.parseGetAllApplianceCallResponse(mActivity, response, app.userID, true)) {
                        makeSyncScheduleDataCall();
                    } else {
                        app.methods.dismissProgressDialog(app.appManager.progressDialog);
                    }
                } else {
                    app.methods.dismissProgressDialog(app.appManager.progressDialog);
                    app.methods.simpleDialog(mActivity, "Network Failure", response);
                }
            }
        };
        Log.e("GROUP_SYNC", app.methods.createSyncJSON(app.userID, true).toString());
        // If this step fails the chain stops here: the dialog is dismissed, and network failures
        // show a simple dialog.
        app.serverCalls.checkTokenExpirationAndMakeCall(client, onJSONResponse, mActivity, null, apiUrl, params);
    }


    /**
     * Third step: posts the schedule JSON held in app.appManager and parses the schedules that
     * come back.
     */
    private void makeSyncScheduleDataCall() {

        String apiUrl = AppManager.baseURL + "services/sync/sync-schedules?token=";
        RequestParams params = new RequestParams();
        params.put("schedules", app.appManager.scheduleSyncJson);

        OnJSONResponseCallback onJSONResponse = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int resultCode, String response) {
                if (resultCode == 1) {
                    // After the schedules are parsed, the local appliance groups are reloaded so
                    // startActivity can choose between device selection and the main screen.
                    if (app.parsingCalls.parseGetAllScheduleCallResponse(mActivity, response, app.userID)) {
                        getOfflineUserInfo();

                        // When the permission check does not pass, startActivity is called later
                        // from onRequestPermissionsResult or onActivityResult.
                        if (app.methods.checkPermission(mActivity)) {
                            startActivity();
                        }

                    } else {
                        app.methods.dismissProgressDialog(app.appManager.progressDialog);
                    }
                } else {
                    app.methods.dismissProgressDialog(app.appManager.progressDialog);
                    app.methods.showDialog(mActivity, "Network Failure", response, true);
                }
            }
        };

        app.serverCalls.checkTokenExpirationAndMakeCall(client, onJSONResponse, mActivity, null, apiUrl, params);
    }


    /**
     * Returns true only for a response that has a "success" object. An "error" object shows the
     * server's message; a response with neither key returns false and shows nothing.
     */
    public boolean parseUserProfileCallResponse(String response) {
        try {
            JSONObject responseObject = new JSONObject(response);

            if (responseObject.has("error")) {
                JSONObject errorObject = responseObject.getJSONObject("error");
                String errorMsg = errorObject.getString("message");
                app.methods.showDialog(mActivity, "Oops!", errorMsg, true);
            } else if (responseObject.has("success")) {
                JSONObject successObject = responseObject.getJSONObject("success");

                // The device token id and the auth token are stored on shared application state
                // for later calls.
                AppManager.mobileTokenID = successObject.optInt("device_token_id");
                app.appManager.token = successObject.getString("token");

                JSONObject userObj = successObject.getJSONObject("user");
                UserInfoStruct profileInfoStruct = new UserInfoStruct();
                profileInfoStruct.setRealmUserID(userObj.optLong("id"));
                profileInfoStruct.setMobileTokenID(AppManager.mobileTokenID);
                profileInfoStruct.setRoleKey(userObj.optInt("role_key"));
                profileInfoStruct.setEmail(userObj.optString("email"));
                profileInfoStruct.setName(userObj.optString("name"));
                profileInfoStruct.setProfileImage(userObj.optString("profile_image"));
                profileInfoStruct.setLocationLatitude(userObj.optString("location_latitude"));
                profileInfoStruct.setLocationLongitude(userObj.optString("location_longitude"));
                profileInfoStruct.setDeviceToken(userObj.optString("device_token"));
                profileInfoStruct.setStatus(userObj.optInt("status"));
                profileInfoStruct.setLogin(true);
                profileInfoStruct.setUpdated_at(userObj.optString("updated_at"));
                profileInfoStruct.setCreated_at(userObj.optString("created_at"));

                // Only "account-created" equal to "1" (any case) marks the user as new; a missing
                // or other value means an existing user.
                String accountCreated = successObject.optString("account-created");
                if (accountCreated.equalsIgnoreCase("1")) {
                    profileInfoStruct.setNewUser(true);
                } else {
                    profileInfoStruct.setNewUser(false);
                }

                // The profile becomes the shared current profile and its id becomes app's user id
                // before it is written to Realm.
                app.appManager.profileInfoStruct = profileInfoStruct;
                app.setUserID(mActivity, app.appManager.profileInfoStruct.getRealmUserID(), true);

                // copyToRealmOrUpdate inserts or replaces the stored user under its primary key.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.copyToRealmOrUpdate(app.appManager.profileInfoStruct);
                    }
                });

                // The token is saved with the current time as Gson JSON under "OAuthTokenData".
                long date = new Date().getTime();
                app.appManager.oAuthTokenData = new OAuthTokenData();
                app.appManager.oAuthTokenData.setDate(date);
                app.appManager.oAuthTokenData.setToken(app.appManager.token);

                Gson gson = new Gson();
                String json = gson.toJson(app.appManager.oAuthTokenData);

                // Saves the email, user id and login flag so a later start can restore the email
                // field; the email comes from emailET, which the social flow fills before parsing.
                PrefManager.setMyStringPref(mActivity, "OAuthTokenData", json);
                PrefManager.setMyStringPref(mActivity, app.appManager.USER_EMAIL, emailET.getText().toString());
                PrefManager.setMyLongPref(mActivity, app.appManager.USER_ID, app.appManager.profileInfoStruct.getRealmUserID());
                PrefManager.setMyBooleanPref(mActivity, app.appManager.IS_LOGIN, true);

                app.setRealmID();

                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            app.methods.showDialog(mActivity, "Oops!", "Unexpected response from server, please try again", true);
        }
        return false;
    }


    /**
     * Registers the handler for Facebook login results. A success fetches the user's profile
     * through the Graph API and then continues the login chain.
     */
    public void fbRegisterCallback() {
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // This callback runs when the Graph request started below completes.
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(final JSONObject object, GraphResponse response) {
                                // optString returns an empty string for a missing key, so an email
                                // that was not granted shows up as "".
                                socialEmail = object.optString("email");
                                socialID = object.optString("id");
                                socialName = object.optString("name");

                                // The photo URL is read from picture.data.url; a badly formed
                                // picture object only logs the error.
                                if (object.has("picture")) {
                                    JSONObject profileObj = null;
                                    try {
                                        profileObj = object.getJSONObject("picture").getJSONObject("data");
                                        photoURL = profileObj.getString("url");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Email is required; with a photo the image is downloaded first,
                                // and the download's completion then starts the login chain.
                                if (!socialEmail.equals("")) {
                                    isFacebookCall = true;

                                    if (photoURL.equals("")) {
                                        makeBasicStartupValuesCall(false);
                                    } else {
                                        new DownloadImageFromInternet().execute(photoURL);
                                    }
                                } else {
                                    app.methods.showDialog(mActivity, "Email Not Found", "You need to give permission in facebook setting to access your email.", true);
                                }

                                // Logs out of Facebook after every profile response, including the
                                // case where the email is missing.
                                LoginManager.getInstance().logOut();
                            }
                        });
                Bundle parameters = new Bundle();
                // The fields requested here decide which keys the callback above can read.
                parameters.putString("fields", "id ,picture.type(large),name,email,gender, birthday");

                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
                app.methods.showDialog(mActivity, "Facebook Exception", exception.toString(), false);
            }
        });
    }


    /**
     * Configures Google sign-in to ask for the email; enableAutoManage connects and disconnects
     * the client with this activity and reports failures to onConnectionFailed.
     */
    public void initGooglePlus() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }


    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        hideProgressDialog();

        Log.d("Login", "onConnectionFailed:" + connectionResult);
    }


    /**
     * On success copies the Google profile into the shared social fields, then downloads the photo
     * or goes straight to the social login chain. On failure only the spinner is hidden.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            // Records which provider the social fields came from.
            isFacebookCall = false;

            GoogleSignInAccount acct = result.getSignInAccount();

            socialName = acct.getDisplayName();
            socialEmail = acct.getEmail();
            socialID = acct.getId();

            // A null or empty photo URL skips the download; otherwise the login chain starts after
            // the image arrives.
            if (acct.getPhotoUrl() != null) {
                photoURL = acct.getPhotoUrl().toString();

                if (photoURL.equals("")) {
                    makeBasicStartupValuesCall(false);
                } else {
                    new DownloadImageFromInternet().execute(photoURL);

                }
            } else {
                makeBasicStartupValuesCall(false);
            }
        }

        // Runs on both outcomes so the Google spinner never stays open.
        hideProgressDialog();
    }


    /**
     * Creates the Google spinner once and reuses it on later taps.
     */
    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("Please wait ......");
            mProgressDialog.setIndeterminate(true);
        }

        mProgressDialog.show();
    }


    /**
     * Dismissal is done by app.methods, which also receives null before the dialog has ever been
     * created.
     */
    public void hideProgressDialog() {
        app.methods.dismissProgressDialog(mProgressDialog);
    }


    /**
     * Downloads the social profile image off the UI thread, then continues the social login chain.
     */
    private class DownloadImageFromInternet extends AsyncTask<String, Void, Bitmap> {
        public DownloadImageFromInternet() {
        }

        /**
         * Only the first URL is used.
         */
        protected Bitmap doInBackground(String... urls) {
            String imageURL = urls[0];

            try {
                URL url = new URL(imageURL);
                InputStream in = url.openStream();
                try {
                    // Writes the decoded image straight into the activity's bitmap field; if the
                    // download fails the field keeps its earlier value.
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }

            } catch (Exception e) {
                Log.e("Error Message", e.getMessage());
                e.printStackTrace();
            }
            // Returns the field rather than a local value.
            return bitmap;
        }

        /**
         * Runs for both a successful and a failed download, so the login goes on with or without
         * an image.
         */
        protected void onPostExecute(Bitmap result) {
            makeBasicStartupValuesCall(false);
        }
    }


    /**
     * Posts the social profile, device token and time zone to the Facebook login endpoint. Both
     * Facebook and Google sign-ins use this endpoint, with the provider id sent as
     * "facebook-reference".
     */
    private void makeLoginWithSocialNetworkCall(String deviceToken) {
        TimeZone tz = Calendar.getInstance().getTimeZone();

        RequestParams params = new RequestParams();
        params.put("email", socialEmail);
        params.put("device-token", deviceToken);
        params.put("role-key", "2");
        // Sends the device's time zone id, taken from the default Calendar.
        params.put("timezone", tz.getID());
        params.put("name", socialName);

        // The bitmap is sent as a PNG upload named with the current milliseconds; PNG is lossless,
        // so the quality value has no effect.
        if (bitmap != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] byteArray = stream.toByteArray();
            ByteArrayInputStream bs = new ByteArrayInputStream(byteArray);
            params.put("profile-image", bs, "profile" + System.currentTimeMillis() + ".png");
        }

        String apiURL = AppManager.baseURL + "services/users/login-with-facebook";
        params.put("facebook-reference", socialID);

        OnJSONResponseCallback onJSONResponse = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int resultCode, String response) {
                if (resultCode == 1) {
                    // The social email is put in the email field before parsing, because the
                    // parser saves the field's text as the stored user email.
                    emailET.setText(socialEmail);
                    if (parseUserProfileCallResponse(response)) {
                        makeSyncAppDataCall();
                    } else {
                        app.methods.dismissProgressDialog(app.appManager.progressDialog);
                    }
                } else {
                    app.methods.dismissProgressDialog(app.appManager.progressDialog);
                    app.methods.showDialog(mActivity, "Failure", response, true);
                }
            }
        };

        app.serverCalls.makePostApiCallUsingXCSRFTOKEN(client, onJSONResponse, mActivity, null, apiURL, params);
    }


    /**
     * Sends the Google result to handleSignInResult. Code 300 goes straight to startActivity, and
     * any other code goes to the Facebook callback manager.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        } else if (requestCode == 300) {
            startActivity();
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        // For request code 100, each outcome (denied, granted with location, granted without) ends
        // in startActivity; only a grant creates the GPS tracker.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                gps = new GPSTracker(mActivity);

                if (gps.canGetLocation()) {
                    startActivity();
                } else {
                    startActivity();
                }

            } else {
                startActivity();
            }
        }
    }


    /**
     * Returns false, so the long press is not consumed; the tap may still reach onClick as well.
     */
    @Override
    public boolean onLongClick(View v) {
        setCredential();
        return false;
    }


    @Override
    public void afterTextChanged(Editable s) {

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    /**
     * Called for edits to both the email and password fields. It re-checks the whole form each
     * time instead of looking at the changed text.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Sign-in is enabled only when the email is valid and the password has at least 6
        // characters. For example, a 5-character password keeps the button disabled.
        if (app.methods.isValidEmail(emailET.getText().toString()) & passwordET.getText().toString().length() > 5) {
            signInBT.setEnabled(true);
            signInBT.setBackgroundResource(R.drawable.white_bt_large_bg);
            signInLL.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
            signInBT.setTextColor(ContextCompat.getColor(mActivity, R.color.blue));
        } else {
            signInBT.setEnabled(false);
            signInBT.setBackgroundResource(R.drawable.white_bt_large_bg);
            signInLL.setBackgroundColor(Color.TRANSPARENT);
            signInBT.setTextColor(ContextCompat.getColor(mActivity, R.color.trans_white));
        }


        // The show/hide toggle only works while the password field has text; the label follows the
        // checkbox state.
        if (passwordET.getText().toString().length() > 0) {
            viewPassCB.setEnabled(true);
            if (viewPassCB.isChecked()) {
                viewPasswordTV.setText("HIDE");
            } else {
                viewPasswordTV.setText("SHOW");
            }
        } else {
            viewPassCB.setEnabled(false);
            viewPasswordTV.setText("");
        }
    }


    /**
     * Checked shows the password as plain text; unchecked masks it again.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            passwordET.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            passwordET.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // The selection of the password field is set again after the transformation method is
        // swapped.
        app.methods.setEditTextSelectionLastIndex(passwordET);
    }


    /**
     * Calls setCredential when two logo taps fall within DOUBLE_CLICK_TIME_DELTA. For example,
     * taps at 1000 and 1250 ms (250 < 300) trigger it, while taps at 1000 and 1400 ms do not.
     */
    public void doubleClick() {

        // Get current time in milliseconds.
        long pressTime = System.currentTimeMillis();


        // If double click...
        if (pressTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
            setCredential();
        }
        // Updated on every tap, so three quick taps in a row trigger the call twice.
        lastClickTime = pressTime;
    }

    /**
     * Moves the selection in both login fields to their last index.
     */
    public void setCredential() {
        app.methods.setEditTextSelectionLastIndex(emailET);

        app.methods.setEditTextSelectionLastIndex(passwordET);
    }


    private void notifyUser(String contentTitle, String contentText, boolean isNotifyUser) {
    }

    /**
     * Chooses the next screen. A pending share URL opens the shared-detail screen with a cleared
     * task; a new user or one with no appliance groups goes to device selection; anyone else goes
     * to the main screen.
     */
    public void startActivity() {

        app.setMacForDeviceDiscover();
        // This no-argument method sits alongside the framework's startActivity(Intent), which the
        // branch below calls.
        if (app.shareURL != null && !app.shareURL.equals("")) {
            startActivity(new Intent(mActivity, SharedDetailActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra("isSplash", true));
            overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        } else if (app.appManager.profileInfoStruct.isNewUser() || app.appManager.appliancesGroupStructList.size() < 1) {
            app.methods.startActivity(mActivity, DevicesSelectionActivity.class, app.appManager.START_ACTIVITY_WITH_CLEAR_BACK_STACK);
        } else {
            app.methods.startActivity(mActivity, MainActivity.class, app.appManager.START_ACTIVITY_WITH_CLEAR_BACK_STACK);
        }
    }

    /**
     * Returns whether a user with the current profile's email is stored in Realm. If one is, the
     * profile is saved as JSON under "Profile" and rewritten with the new-user flag cleared.
     */
    public boolean checkUserAtRealm() {
        // Replaces the realm field with a new default instance; onDestroy closes only the one held
        // in the field at that time.
        realm = Realm.getDefaultInstance();

        Gson gson = new Gson();

        UserInfoStruct realmData = realm.where(UserInfoStruct.class).equalTo("email",
                app.appManager.profileInfoStruct.getEmail()).findFirst();

        if (realmData != null) {
            String json = gson.toJson(app.appManager.profileInfoStruct);
            PrefManager.setMyStringPref(mActivity, "Profile", json);
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    app.appManager.profileInfoStruct.setNewUser(false);
                    realm.copyToRealmOrUpdate(app.appManager.profileInfoStruct);
                }
            });
            return true;
        }
        return false;
    }


    /**
     * Offline login: loads the stored profile for the email and its groups that are not deleted,
     * sorted by name. Returns false when no profile matches.
     */
    public boolean getOfflineUserByEmailInfo(String email) {
        app.appManager.profileInfoStruct = realm.where(UserInfoStruct.class).equalTo("email", email).findFirst();
        // The shared group list is replaced with a new empty list before the lookup, so a failed
        // lookup also leaves it empty.
        app.appManager.appliancesGroupStructList = new RealmList<>();

        if (app.appManager.profileInfoStruct != null) {
            AppManager.mobileTokenID = app.appManager.profileInfoStruct.getMobileTokenID();

            app.setRealmID();
            app.setUserID(mActivity, app.appManager.profileInfoStruct.getRealmUserID(), true);

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    app.appManager.profileInfoStruct.setLogin(false);
                    realm.copyToRealmOrUpdate(app.appManager.profileInfoStruct);
                }
            });

            // Same query as getOfflineUserInfo but keyed on the found profile's user id instead of
            // app.userID.
            RealmResults<ApplianceGroupInfoStruct> groupInfoStructRealmList = realm.where(ApplianceGroupInfoStruct.class)
                    .equalTo("realmUserID", app.appManager.profileInfoStruct.getRealmUserID())
                    .equalTo("isDeleted", 0)
                    .findAllSorted("groupName", Sort.ASCENDING);

            if (groupInfoStructRealmList.size() > 0) {
                app.appManager.appliancesGroupStructList.addAll(groupInfoStructRealmList);
            }
            return true;
        }

        return false;
    }


    /**
     * Only an exact density of 560 dpi gets the larger logo height; every other density keeps the
     * layout value.
     */
    public void findScreenSize() {
        int density = getResources().getDisplayMetrics().densityDpi;

        // Larger logo on 560 dpi screens
        if (density == 560) {
            welcomeLogoView.getLayoutParams().height = (int) getResources().getDimension(R.dimen.pel_logo);
        }
    }


    /**
     * Rebuilds the shared group list from Realm for app.userID, using groups whose isDeleted is 0
     * sorted by group name; it stays empty when none match.
     */
    public void getOfflineUserInfo() {
        app.appManager.appliancesGroupStructList = new RealmList<>();

        RealmResults<ApplianceGroupInfoStruct> groupInfoStructRealmList = realm.where(ApplianceGroupInfoStruct.class)
                .equalTo("realmUserID", app.userID)
                .equalTo("isDeleted", 0)
                .findAllSorted("groupName", Sort.ASCENDING);

        if (groupInfoStructRealmList.size() > 0) {
            app.appManager.appliancesGroupStructList.addAll(groupInfoStructRealmList);
        }
    }


    /**
     * Signs in as a local guest. Inside one Realm transaction it reuses or creates the guest
     * profile, writes the login preferences, and opens the next screen.
     */
    public void createOfflineUserInfo() {
        realm = Realm.getDefaultInstance();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The guest profile is found by a fixed guest email.
                app.appManager.profileInfoStruct = realm.where(UserInfoStruct.class).equalTo("email", "guest@gmail.com").findFirst();

                if (app.appManager.profileInfoStruct == null) {
                    // When no guest exists but other users are stored, the Realm data is deleted
                    // before the guest is created, through RealmQueries on a separate default
                    // instance.
                    if (realm.where(UserInfoStruct.class).count() > 0) {
                        new RealmQueries(mActivity).deleteRealm(Realm.getDefaultInstance());
                    }
                    // The new guest gets user id 1 and role 2, is marked as a new user, and both
                    // timestamps are set to the current time in the server format.
                    app.appManager.profileInfoStruct = new UserInfoStruct();

                    app.appManager.profileInfoStruct.setRealmUserID(1);
                    app.appManager.profileInfoStruct.setRoleKey(2);
                    app.appManager.profileInfoStruct.setName("Guest");
                    app.appManager.profileInfoStruct.setEmail("guest@gmail.com");
                    app.appManager.profileInfoStruct.setLogin(false);
                    app.appManager.profileInfoStruct.setNewUser(true);
                    app.appManager.profileInfoStruct.setCreated_at(app.methods.getCurrentDateStr(app.appManager.serverDateTimeFormat));
                    app.appManager.profileInfoStruct.setUpdated_at(app.methods.getCurrentDateStr(app.appManager.serverDateTimeFormat));
                    realm.copyToRealmOrUpdate(app.appManager.profileInfoStruct);

                }

                PrefManager.setMyStringPref(mActivity, app.appManager.USER_EMAIL, "guest@gmail.com");
                PrefManager.setMyLongPref(mActivity, app.appManager.USER_ID, app.appManager.profileInfoStruct.getRealmUserID());
                PrefManager.setMyBooleanPref(mActivity, app.appManager.IS_LOGIN, true);
                // startActivity runs inside the transaction, after the preferences are written.
                startActivity();
            }
        });
    }


    /**
     * Writes a fresh user object built from the listed fields of the current profile, marked as
     * logged in, and always returns true.
     */
    public boolean createOnLineUser() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserInfoStruct obj = new UserInfoStruct();

                obj.setRealmUserID(app.appManager.profileInfoStruct.getRealmUserID());
                obj.setRoleKey(app.appManager.profileInfoStruct.getRoleKey());
                obj.setEmail(app.appManager.profileInfoStruct.getEmail());
                obj.setName(app.appManager.profileInfoStruct.getName());
                obj.setProfileImage(app.appManager.profileInfoStruct.getProfileImage());
                obj.setLocationLatitude(app.appManager.profileInfoStruct.getLocationLatitude());
                obj.setLogin(true);

                obj.setLocationLongitude(app.appManager.profileInfoStruct.getLocationLongitude());
                obj.setDeviceToken(app.appManager.profileInfoStruct.getDeviceToken());
                obj.setStatus(app.appManager.profileInfoStruct.getStatus());
                obj.setUpdated_at(app.appManager.profileInfoStruct.getUpdated_at());
                obj.setCreated_at(app.appManager.profileInfoStruct.getCreated_at());
                obj.setNewUser(app.appManager.profileInfoStruct.isNewUser());

                // Inserts the copy or replaces the stored user with the same primary key.
                realm.copyToRealmOrUpdate(obj);
            }
        });
        return true;
    }

}
