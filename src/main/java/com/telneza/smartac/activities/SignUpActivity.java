/*
 * Runs a sign-up screen that creates an account from a form, through Facebook or Google sign-in,
 * or skips into a local guest profile. The form path validates the fields, then calls a
 * startup-values endpoint, obtains a push device token (waiting for one or generating one), and
 * posts the registration with an optional profile image and location. A successful response is
 * parsed into a UserInfoStruct that is saved to Realm and to preferences, and any earlier guest
 * data may then be synced. Both social paths collect email, name, ID and photo, download the photo
 * into the shared bitmap field, and then go through the same startup call to a social login
 * endpoint and a data sync. The bitmap, latLng, the social fields, the Realm instance and the
 * app-level managers are shared across these steps, and every path ends in startActivity() or
 * createOfflineUserInfo().
 */
package com.telneza.smartac.activities;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.telneza.smartac.R;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.GoogleMap.GPSTracker;
import com.telneza.smartac.common.HoldersPlusInitializer;
import com.telneza.smartac.common.PrefManager;
import com.telneza.smartac.common.RuntimePermission;
import com.telneza.smartac.interfaces.OnJSONResponseCallback;
import com.telneza.smartac.interfaces.OnStatusCallBack;
import com.telneza.smartac.model.ApplianceGroupInfoStruct;
import com.telneza.smartac.model.OAuthTokenData;
import com.telneza.smartac.model.UserInfoStruct;
import com.telneza.smartac.realm.common.RealmQueries;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own listener for clicks, long clicks, the Google client's connection failures,
 * text changes in all four fields and both show-password checkboxes, so each callback below first
 * works out which view fired.
 */
public class SignUpActivity extends AppCompatActivity implements View.OnClickListener, View.OnLongClickListener,
        GoogleApiClient.OnConnectionFailedListener, TextWatcher, CompoundButton.OnCheckedChangeListener {
    // Activity
    Activity mActivity = SignUpActivity.this;
    // GPSTracker class
    GPSTracker gps;
    // App class
    MyApplication app;
    // Main UI views
    View loadDataView;
    LinearLayout backLL, skipLL, signUpWithGpLL, signUpWithFbLL;
    EditText userNameET, emailET, passwordET, confirmPasswordET;
    CheckBox viewPassCB, viewConfirmPassCB;
    TextView tittleTV, viewPasswordTV, viewConfirmPassTV;
    Button signUpBT;
    CircleImageView addProfilePhotoIV;
    // Async Http Client
    AsyncHttpClient client = new AsyncHttpClient();
    // Profile image
    Uri imgUri = null;
    /**
     * Holds the profile image to upload, taken from the crop result or from the downloaded social
     * photo; whichever was written last is sent by both sign-up calls.
     */
    Bitmap bitmap = null;
    File file;
    /**
     * Request code for the camera permission, matched in onRequestPermissionsResult.
     */
    public final int RequestPermissionCode = 1;
    Intent camIntent, galIntent, cropIntent;
    //Holders for Parent
    HoldersPlusInitializer parentHolderInitializer;
    HoldersPlusInitializer.BottomTabsHolder bottomTabsHolder;
    // LatLng
    LatLng latLng;
    // Google Sign In
    ProgressDialog mProgressDialog;
    /**
     * Request code for the Google sign-in intent; onActivityResult compares it with the returned
     * code to route the result to handleSignInResult.
     */
    int RC_SIGN_IN = 9001;
    GoogleApiClient mGoogleApiClient;
    long lastClickTime = 0;
    /**
     * Maximum gap between two taps on loadDataView for doubleClick to count them as a double
     * click.
     */
    private static final long DOUBLE_CLICK_TIME_DELTA = 300;//milliseconds
    /**
     * The social fields are filled by the Facebook or Google callback and read later by
     * makeUserSignUpWithSocialNetworkCall; photoURL starts empty so the equals("") checks mean "no
     * photo".
     */
    String deviceID = "", socialID = "", socialEmail = "", socialName = "", photoURL = "";
    /**
     * isFacebookCall is set true on the Facebook path and false on the Google path. isDeviceToken
     * records that one delayed FCM retry has already been scheduled, so a second failure switches
     * to the broadcast receiver.
     */
    boolean isFacebookCall = true, isDeviceToken = false;
    //Facebook Integration
    CallbackManager callbackManager;
    private Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Facebook SDK is initialised before its CallbackManager is created, and the Google
        // client is built before the layout is set. getCurrentLocation must come after
        // initActivity, because that is where gps is created.
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        initGooglePlus();
        setContentView(R.layout.activity_sign_up);
        initActivity();
        getCurrentLocation();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs the app's own finish helper after the default back handling, as the back button in
        // the layout does.
        app.methods.finishActivity(mActivity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this screen as the app's current activity, then makes sure a device token is
        // in preferences, fetching one if the stored value is missing or too short.
        app.setActivity(mActivity);
        checkDeviceID();
    }

    @Override
    protected void onDestroy() {
        // Releases the Realm instance opened in initActivity or reopened by the offline helpers,
        // cancels any pending FCM retry posted on emailET, and drops the token receiver so no
        // callback reaches this destroyed activity.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        emailET.removeCallbacks(fcmRetryRunnable);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tokenReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Closes the keyboard before any action, so dialogs and new screens are not covered by it.
        app.methods.closeKeyboardState(mActivity);
        if (v.equals(backLL)) {
            app.methods.finishActivity(mActivity);
        } else if (v.equals(addProfilePhotoIV)) {
            enableRuntimePermission();
        } else if (v.equals(skipLL)) {
            OnStatusCallBack onStatusCallBack = new OnStatusCallBack() {
                @Override
                public void onStatusFetched(boolean status) {
                    // Creates the guest profile only when the confirmation dialog reports true;
                    // any other answer leaves the screen as it is.
                    if (status) {
                        createOfflineUserInfo();
                    }
                }
            };
            app.methods.showCustomDialog(mActivity, onStatusCallBack, "WARNING", "Are you sure? \n You want to skip YOUR ACCOUNT Creation required for Cloud Service.", "NO", "YES");
        } else if (v.equals(signUpBT)) {
            // The internet check runs first and the validation dialogs appear only when it passes;
            // true then starts the email sign-up chain.
            if (app.methods.checkInternetConnection(mActivity) && isValidData()) {
                makeBasicStartupValuesCall(true);
            }
        } else if (v.equals(signUpWithFbLL)) {
            OnStatusCallBack onStatusCallBack = new OnStatusCallBack() {
                @Override
                public void onStatusFetched(final boolean isBool) {
                        // Moves the work onto the UI thread because the login call and the dialog
                        // both act on this activity's views.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isBool) {
                                    // Logs out first so Facebook starts a new login instead of
                                    // reusing a stored session; the result comes back through
                                    // onActivityResult and then fbRegisterCallback.
                                    LoginManager.getInstance().logOut();
                                    LoginManager.getInstance().logInWithReadPermissions(mActivity, Arrays.asList("user_status", "public_profile, email, user_birthday"));
                                } else {
                                    app.methods.showDialog(mActivity, "Internet Connection Problem", "No Internet Connection found, Please Connect to internet first", true);
                                }
                            }
                        });

                }
            };
            app.methods.hasActiveInternetConnection(mActivity, onStatusCallBack);
        } else if (v.equals(signUpWithGpLL)) {
            OnStatusCallBack onStatusCallBack = new OnStatusCallBack() {
                @Override
                public void onStatusFetched(final boolean isBool) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isBool) {
                                    // Shows the local progress dialog until handleSignInResult or
                                    // onActivityResult hides it. Clearing the default account
                                    // makes Google show the account chooser again.
                                    showProgressDialog();
                                    mGoogleApiClient.clearDefaultAccountAndReconnect();
                                    Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
                                    startActivityForResult(signInIntent, RC_SIGN_IN);
                                } else {
                                    app.methods.showDialog(mActivity, "Internet Connection Problem", "No Internet Connection found, Please Connect to internet first", true);
                                }
                            }
                        });
                }
            };
            app.methods.hasActiveInternetConnection(mActivity, onStatusCallBack);

        } else if (v.equals(loadDataView)) {
            // A plain tap only records its time; only a second tap within DOUBLE_CLICK_TIME_DELTA
            // fills the form.
            doubleClick();
        }
    }

    private void selectImage() {
        final CharSequence[] options = {"Take Photo", "Choose From Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("Select Option");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Branches on the chosen label text, so renaming an entry in options also needs a
                // change here.
                if (options[item].equals("Take Photo")) {
                    dialog.dismiss();
                    clickImageFromCamera();
                } else if (options[item].equals("Choose From Gallery")) {
                    dialog.dismiss();
                    getImageFromGallery();
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    public void clickImageFromCamera() {
        // Takes a full-size photo into a time-stamped file at the root of external storage; imgUri
        // points to that file so the crop step after request code 0 can read it.
        camIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        file = new File(Environment.getExternalStorageDirectory(), "file" + String.valueOf(System.currentTimeMillis()) + ".jpg");
        imgUri = Uri.fromFile(file);
        camIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        camIntent.putExtra("return-data", true);
        // Request code 0 marks a camera result; on RESULT_OK onActivityResult starts the crop.
        startActivityForResult(camIntent, 0);
    }

    public void getImageFromGallery() {
        galIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 2 marks a gallery pick; onActivityResult takes its URI and crops it.
        startActivityForResult(Intent.createChooser(galIntent, "Select Image From Gallery"), 2);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Hides the Google progress dialog so the screen is not left blocked when the sign-in
        // client cannot connect.
        hideProgressDialog();
        Log.d("Login", "onConnectionFailed:" + connectionResult);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Checked on its own, before the chain below, so a RESULT_OK for request code 300 also
        // falls through to the final else and reaches the Facebook callback manager.
        if (requestCode == 300 && resultCode == RESULT_OK) {
            getCurrentLocation();
        }

        // Request codes follow the picture pipeline: 0 is camera capture, 2 is gallery pick, and 1
        // is the crop whose result holds the final bitmap.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                imageCropFunction();
            }
        } else if (requestCode == 2) {
            // Checks only for data, not resultCode, so a cancelled pick that returns no data is
            // ignored.
            if (data != null) {
                imgUri = data.getData();
                imageCropFunction();
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
                // The crop returns a small bitmap in the "data" extra, which becomes the upload
                // image and the on-screen preview.
                bitmap = data.getExtras().getParcelable("data");
                addProfilePhotoIV.setImageBitmap(bitmap);

            }
        } else if (requestCode == RC_SIGN_IN && resultCode == RESULT_OK) {
            // Only a successful Google result is parsed; a cancelled or failed result goes to the
            // next branch, which just hides the progress dialog.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        } else if (requestCode == RC_SIGN_IN) {
            hideProgressDialog();
        } else {
            // Anything else goes to the Facebook SDK, which delivers its login result through the
            // callback set in fbRegisterCallback.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void enableRuntimePermission() {
        // The picker dialog opens only after the camera permission is granted; otherwise the
        // request result comes back in onRequestPermissionsResult under RequestPermissionCode.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            selectImage();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, RequestPermissionCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] grantResults, int[] PResult) {
        switch (requestCode) {
            case RequestPermissionCode:
                // A request that is interrupted returns an empty result array, so the length check
                // comes before reading the first entry.
                if (PResult.length > 0 && PResult[0] == PackageManager.PERMISSION_GRANTED) {
                    selectImage();
                } else {
                    Toast.makeText(mActivity, "Permission Canceled, Now your application cannot access CAMERA.", Toast.LENGTH_LONG).show();
                }
                break;
            // Request codes 100 and 200 both continue to navigation whatever the grant result is,
            // so the flow after makeSyncAppDataCall is not blocked by a refusal.
            case 100:
                startActivity();
                break;
            case 200:
                startActivity();
                break;
        }
    }

    public void imageCropFunction() {
        // Image Crop Code
        try {
            // Asks an external crop activity for a square 180 by 180 image (aspect 1:1) returned
            // as inline data; request code 1 sends the result to the bitmap branch of
            // onActivityResult.
            cropIntent = new Intent("com.android.camera.action.CROP");
            cropIntent.setDataAndType(imgUri, "image/*");
            cropIntent.putExtra("crop", "true");
            cropIntent.putExtra("outputX", 180);
            cropIntent.putExtra("outputY", 180);
            cropIntent.putExtra("aspectX", 1);
            cropIntent.putExtra("aspectY", 1);
            cropIntent.putExtra("scaleUpIfNeeded", true);
            cropIntent.putExtra("return-data", true);
            startActivityForResult(cropIntent, 1);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mActivity, "Image crop is not supported on this device.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        setCredential();
        // Returning false leaves the event unconsumed, so the long press fills the form and the
        // click handling may still run.
        return false;
    }

    public void initActivity() {
        app = (MyApplication) getApplication();
        // Application state and the keyboard are set up first, because the Realm instance and the
        // views obtained below are used by every listener this method registers.
        app.methods.hideKeyboard(mActivity);

        gps = new GPSTracker(mActivity);
        realm = Realm.getDefaultInstance();
        parentHolderInitializer = new HoldersPlusInitializer(mActivity);

        backLL = (LinearLayout) findViewById(R.id.backLL);
        skipLL = (LinearLayout) findViewById(R.id.skipLL);
        signUpWithGpLL = (LinearLayout) findViewById(R.id.signUpWithGpLL);
        signUpWithFbLL = (LinearLayout) findViewById(R.id.signUpWithFbLL);

        viewPassCB = (CheckBox) findViewById(R.id.viewPassCB);
        viewConfirmPassCB = (CheckBox) findViewById(R.id.viewConfirmPassCB);
        viewPasswordTV = (TextView) findViewById(R.id.viewPasswordTV);
        viewConfirmPassTV = (TextView) findViewById(R.id.viewConfirmPassTV);

        userNameET = (EditText) findViewById(R.id.userNameET);
        emailET = (EditText) findViewById(R.id.emailET);
        passwordET = (EditText) findViewById(R.id.passwordET);
        confirmPasswordET = (EditText) findViewById(R.id.confirmPasswordET);

        tittleTV = (TextView) findViewById(R.id.tittleTV);
        signUpBT = (Button) findViewById(R.id.signUpBT);

        addProfilePhotoIV = (CircleImageView) findViewById(R.id.addProfilePhotoIV);
        loadDataView = findViewById(R.id.loadDataView);

        bottomTabsHolder = parentHolderInitializer.new BottomTabsHolder();
        // Takes the bottom tab views from the shared holder initializer; updateBottomTab and the
        // keyboard listener use them.
        bottomTabsHolder = parentHolderInitializer.initializeBottomTabViewsData();

        backLL.setOnClickListener(this);
        skipLL.setOnClickListener(this);
        signUpBT.setOnClickListener(this);
        signUpWithFbLL.setOnClickListener(this);
        signUpWithGpLL.setOnClickListener(this);
        addProfilePhotoIV.setOnClickListener(this);
        viewPassCB.setOnCheckedChangeListener(this);
        viewConfirmPassCB.setOnCheckedChangeListener(this);
        // loadDataView gets both a long-click and a click listener so either gesture can fill the
        // demo credentials.
        loadDataView.setOnLongClickListener(this);
        loadDataView.setOnClickListener(this);

        // All four fields share one watcher; onTextChanged checks both password fields on every
        // keystroke in any of them.
        userNameET.addTextChangedListener(this);
        emailET.addTextChangedListener(this);
        passwordET.addTextChangedListener(this);
        confirmPasswordET.addTextChangedListener(this);

        tittleTV.setText("SIGN UP");

        // The Facebook callback has to be registered before a login starts, or the login result
        // would have no handler.
        fbRegisterCallback();

        updateBottomTab();
        KeyboardVisibilityEvent.setEventListener(mActivity, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                // Hides the bottom tabs while the keyboard is open. They come back 300 ms after it
                // closes, so they do not appear mid-animation above the keyboard.
                if (isOpen) {
                    bottomTabsHolder.bottomTabParentLL.setVisibility(View.GONE);
                } else {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            bottomTabsHolder.bottomTabParentLL.setVisibility(View.VISIBLE);
                        }
                    }, 300);
                }
            }
        });
        // Applied last so every view found above, including the texts set here, gets the app font.
        app.fontType.overrideFonts(findViewById(android.R.id.content));
    }

    private void getCurrentLocation() {
        // When location is available, reads it 500 ms later and calls itself again while either
        // coordinate is 0, so it keeps polling every half second until both are non-zero. With
        // location off it asks for the settings change instead.
        if (gps.canGetLocation()) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                latLng = new LatLng(gps.getLatitude(), gps.getLongitude());
                                // A real position on the equator or the prime meridian also has a
                                // zero coordinate and would keep the polling going.
                                if (latLng.latitude == 0 || latLng.longitude == 0) {
                                    getCurrentLocation();
                                }
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            }, 500);
        } else {
            RuntimePermission.displayLocationSettingsRequest(mActivity);
        }
    }


    public void checkDeviceID() {
        // Registers with FCM when the stored token is shorter than 6 characters, for example empty
        // on a first run.
        deviceID = PrefManager.getMyStringPref(mActivity, app.appManager.DEVICE_ID_PREF);
        if (deviceID.length() < 6) {
            isDeviceToken = false;
            registerFCM();
        }
    }

    /*
    * Firebase FCM
    *  */
    private void registerFCM() {
        try {
            // Saves a token as soon as one is available. If none is, the first attempt schedules
            // one retry after 1000 ms and a later attempt waits for a "tokenReceiver" broadcast
            // instead.
            String tokenStr = FirebaseInstanceId.getInstance().getToken();
            if (tokenStr != null) {
                PrefManager.setMyStringPref(mActivity, app.appManager.DEVICE_ID_PREF, tokenStr);
            } else {
                if (!isDeviceToken) {
                    isDeviceToken = true;
                    // Removing first keeps at most one retry queued on emailET's handler, however
                    // often onResume triggers registration.
                    emailET.removeCallbacks(fcmRetryRunnable);
                    emailET.postDelayed(fcmRetryRunnable, 1000);
                } else {
                    // Unregistering before registering keeps the receiver registered once, even
                    // after repeated calls.
                    LocalBroadcastManager.getInstance(this).unregisterReceiver(tokenReceiver);
                    LocalBroadcastManager.getInstance(this).registerReceiver(tokenReceiver, new IntentFilter("tokenReceiver"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Kept as a single final instance so removeCallbacks in registerFCM and onDestroy can cancel
     * exactly the runnable that was posted.
     */
    private final Runnable fcmRetryRunnable = new Runnable() {
        @Override
        public void run() {
            registerFCM();
        }
    };

    /**
     * Stores a token sent by local broadcast, which checkDeviceToken's polling loop then finds in
     * preferences.
     */
    BroadcastReceiver tokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String value = intent.getStringExtra("token");
            if (value != null) {
                PrefManager.setMyStringPref(mActivity, app.appManager.DEVICE_ID_PREF, value);
            }
        }
    };

    public boolean isValidData() {
        // Checks run in order and stop at the first failure, each showing its own dialog. For
        // example, the name "a b" loses its spaces to become "ab" (length 2) and fails the
        // 3-character rule, and the password "12345" fails the 6-character minimum.
        if (userNameET.getText().toString().equals("")) {
            app.methods.showDialog(mActivity, "Validation Error", "Please enter your Name.", true);
            return false;
        } else if (userNameET.getText().toString().replace(" ", "").length() < 3) {
            app.methods.showDialog(mActivity, "Validation Error", "Name must have at least 3 character", true);
            return false;
        } else if (emailET.getText().toString().equals("")) {
            app.methods.showDialog(mActivity, "Validation Error", "Please enter you Email.", true);
            return false;
        } else if (!app.methods.isValidEmail(emailET.getText().toString())) {
            app.methods.showDialog(mActivity, "Validation Error", "Please enter valid Email", true);
            return false;
        } else if (passwordET.getText().toString().equals("")) {
            app.methods.showDialog(mActivity, "Validation Error", "Please enter your Password", true);
            return false;
        } else if (passwordET.getText().toString().length() < 6) {
            app.methods.showDialog(mActivity, "Validation Error", "Password length should be 6", true);
            return false;
        } else if (confirmPasswordET.getText().toString().equals("")) {
            app.methods.showDialog(mActivity, "Validation Error", "Please enter your Confirm Password", true);
            return false;
        } else if (!passwordET.getText().toString().equals(confirmPasswordET.getText().toString())) {
            app.methods.showDialog(mActivity, "Validation Error", "Confirm Password dose not match !", true);
            return false;
        } else
            return true;
    }

    public void startActivity() {
        // Navigation is the last step of every successful sign-up. A pending share URL wins and
        // clears the whole task; otherwise a returning user with at least one appliance group goes
        // to MainActivity and everyone else goes to device selection.
        app.setMacForDeviceDiscover();
        Bundle bundle = new Bundle();
        // isSkip false tells device selection that a real account was created, while
        // createOfflineUserInfo sends true for the guest path.
        bundle.putBoolean("isSkip", false);
        bundle.putBoolean("isFromRegister", true);
        if (app.shareURL != null && !app.shareURL.equals("")) {
            startActivity(new Intent(mActivity, SharedDetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("isSplash", true));
            overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        } else {
            // Reads profileInfoStruct and the group list filled by the parse and sync steps, so
            // this must run after them.
            if (!app.appManager.profileInfoStruct.isNewUser() && app.appManager.appliancesGroupStructList.size()>=1) {
                app.methods.startActivity(mActivity, MainActivity.class, app.appManager.START_ACTIVITY_WITH_CLEAR_BACK_STACK);
            } else {
                app.methods.startActivityWithDataBundle(mActivity, DevicesSelectionActivity.class, bundle, app.appManager.START_ACTIVITY);
            }
        }
    }




    /*
    * User register calls.
    * */
    private void makeBasicStartupValuesCall(final boolean isSimpleCall) {
        // Hides the Google progress dialog before showing the app-level one, so only one dialog is
        // on screen during sign-up.
        hideProgressDialog();
        String url = app.appManager.baseURL + "services/system/get-basic-value-on-startup";
        RequestParams requestParams = new RequestParams();
        // Stored in appManager so every later step and failure branch can dismiss this same
        // dialog.
        app.appManager.progressDialog = ProgressDialog.show(mActivity, "Please wait", "Sign up...", false, false);
        OnJSONResponseCallback onJSONResponseCallback = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int response_code, String response) {
                // A response code of 1 is the success path; any other code shows the response text
                // as the failure message.
                if (response_code == 1) {
                    if (app.parsingCalls.parseBasicStartupCallResponse(mActivity, response)) {
                        String deviceID = PrefManager.getMyStringPref(mActivity, app.appManager.DEVICE_ID_PREF);
                        // Without a stored token it waits in the background for one, then
                        // continues with the email or social sign-up depending on isSimpleCall.
                        if (deviceID.equals("")) {
                            checkDeviceToken(isSimpleCall);
                        } else {
                            if (isSimpleCall) {
                                makeUserSignUpCall(deviceID);
                            } else {
                                makeUserSignUpWithSocialNetworkCall(deviceID);
                            }
                        }
                    } else {
                        app.methods.dismissProgressDialog(app.appManager.progressDialog);
                    }
                } else {
                    app.methods.dismissProgressDialog(app.appManager.progressDialog);
                    app.methods.showDialog(mActivity, "Failure", response, true);
                }
            }
        };
        app.serverCalls.makePostApiCallWithoutToken(client, onJSONResponseCallback, mActivity, null, url, requestParams);
    }

    private void checkDeviceToken(final boolean isSimpleCall) {
        // Polls on a worker thread so the UI is not blocked: temp starts at 100 and rises by 100
        // after each 100 ms sleep, so it gives up after 299 polls (about 29.9 s), or stops early
        // once a token longer than 5 characters appears.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int temp = 100;
                String deviceID = "";
                while (temp < 30000) {
                    app.methods.makeThreadSleep(mActivity, 100);
                    deviceID = PrefManager.getMyStringPref(mActivity, app.appManager.DEVICE_ID_PREF);
                    if (deviceID != null && deviceID.length() > 5) {
                        temp = 30000;
                    } else {
                        temp += 100;
                    }
                }
                // Only an empty value is replaced with a generated ID; a non-empty short value is
                // passed on as it is.
                if (deviceID != null && deviceID.equals("")) {
                    deviceID = generateRandom();
                }
                final String finalDeviceID = deviceID;

                // Returns to the UI thread because the next call reads the form fields and shows
                // dialogs.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSimpleCall) {
                            makeUserSignUpCall(finalDeviceID);
                        } else {
                            makeUserSignUpWithSocialNetworkCall(finalDeviceID);
                        }
                    }
                });
            }
        }).start();
    }

    private String generateRandom() {
        Random random = new Random();
        // Builds a 70-character string from 36 symbols (A to Z and 0 to 9) to serve as the device
        // token when FCM gave none.
        char[] alphaChar = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890".toCharArray();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < 70; ++i)
            stringBuilder.append(alphaChar[random.nextInt(alphaChar.length)]);
        return stringBuilder.toString();
    }

    private void makeUserSignUpCall(String deviceID) {
        Random rand = new Random();
        int random = rand.nextInt(100000);
        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();
        String url = app.appManager.baseURL + "services/users/register";
        RequestParams requestParams = new RequestParams();
        // The confirm field is sent along with the password, and "timezone" carries the device
        // time zone ID from Calendar.
        requestParams.put("name", userNameET.getText().toString());
        requestParams.put("email", emailET.getText().toString());
        requestParams.put("password", passwordET.getText().toString());
        requestParams.put("confirm-password", confirmPasswordET.getText().toString());
        requestParams.put("timezone", tz.getID());
        requestParams.put("role-key", "2");
        requestParams.put("device-token", deviceID);
        // Location is added only once getCurrentLocation has produced a value; otherwise both keys
        // are left out of the request.
        if (latLng != null) {
            requestParams.put("latitude", latLng.latitude);
            requestParams.put("longitude", latLng.longitude);
        }
        // set profile image
        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // The image is encoded as PNG (the quality value does not matter for PNG) and sent as
            // a multipart stream with a time-stamped file name; with no image the field is sent as
            // an empty string.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            requestParams.put("profile-image", new ByteArrayInputStream(byteArray), "profile" + System.currentTimeMillis() + ".png");
        } else {
            requestParams.put("profile-image", "");
        }

        OnJSONResponseCallback onJSONResponseCallback = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int response_code, String response) {
                if (response_code == 1) {
                    if (parseUserProfileCallResponse(response)) {
                        // After a successful registration, existing guest data with active
                        // appliance groups leads to the sync question; without it the local store
                        // is reset to the new account.
                        if (getOfflineUserInfo()) {
                            showDialog();
                        } else {
                            ifNotSyncData();
                        }
                    } else {
                        app.methods.dismissProgressDialog(app.appManager.progressDialog);
                    }
                } else {
                    app.methods.dismissProgressDialog(app.appManager.progressDialog);
                    app.methods.showDialog(mActivity, "Failure", response, true);
                }
            }
        };
        app.serverCalls.makePostApiCallUsingXCSRFTOKEN(client, onJSONResponseCallback, mActivity, null, url, requestParams);
    }


    public boolean parseUserProfileCallResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            // Returns true only for a "success" object. An "error" object shows its message and
            // returns false, and JSON with neither key, or JSON that fails to parse, also returns
            // false.
            if (jsonObject.has("error")) {
                JSONObject error = jsonObject.getJSONObject("error");
                String message = error.getString("message");
                app.methods.showDialog(mActivity, "Oops!", message, true);
            } else if (jsonObject.has("success")) {
                JSONObject success = jsonObject.getJSONObject("success");
                // The access token is kept in appManager for later calls and also saved, with its
                // time of creation, as Gson JSON in OAuthTokenData further down.
                app.appManager.token = success.getString("token");
                JSONObject object = success.getJSONObject("user");

                UserInfoStruct userInfoStruct = new UserInfoStruct();
                // optInt and optString fill absent keys with 0 and "" instead of throwing, so a
                // partial user object still parses.
                userInfoStruct.setRealmUserID(object.optInt("id"));
                userInfoStruct.setRoleKey(object.optInt("role_key"));
                userInfoStruct.setEmail(object.optString("email"));
                userInfoStruct.setName(object.optString("name"));
                userInfoStruct.setProfileImage(object.optString("profile_image"));
                userInfoStruct.setLocationLatitude(object.optString("location_latitude"));
                userInfoStruct.setLocationLongitude(object.optString("location_longitude"));
                userInfoStruct.setDeviceToken(object.optString("device_token"));
                userInfoStruct.setStatus(object.optInt("status"));
                userInfoStruct.setUpdated_at(object.optString("updated_at"));
                userInfoStruct.setCreated_at(object.optString("created_at"));
                userInfoStruct.setLogin(true);
                // The user counts as new only when "account-created" is exactly "1" (ignoring
                // case); any other or missing value means an existing account.
                if (success.optString("account-created").equalsIgnoreCase("1")) {
                    userInfoStruct.setNewUser(true);
                } else {
                    userInfoStruct.setNewUser(false);
                }
                if (success.optString("account-created").equalsIgnoreCase("1")) {
                    userInfoStruct.setNewUser(true);
                } else {
                    userInfoStruct.setNewUser(false);
                }
                app.appManager.profileInfoStruct = userInfoStruct;
                app.appManager.mobileTokenID = userInfoStruct.getMobileTokenID();
                // The user ID is set in the app before the Realm write, because setRealmID and
                // later queries depend on it.
                app.setUserID(mActivity,userInfoStruct.getRealmUserID(),true);
                app.setRealmID();

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.copyToRealmOrUpdate(app.appManager.profileInfoStruct);
                    }
                });

                long date = new Date().getTime();
                app.appManager.oAuthTokenData = new OAuthTokenData();
                app.appManager.oAuthTokenData.setDate(date);
                app.appManager.oAuthTokenData.setToken(app.appManager.token);

                Gson gson = new Gson();
                String tokenData = gson.toJson(app.appManager.oAuthTokenData);
                PrefManager.setMyStringPref(mActivity, "OAuthTokenData", tokenData);
                PrefManager.setMyBooleanPref(mActivity, app.appManager.IS_LOGIN, true);
                // Saves the email from the form field, which is why the social path writes the
                // social email into that field before parsing.
                PrefManager.setMyStringPref(mActivity, app.appManager.USER_EMAIL, emailET.getText().toString());
                PrefManager.setMyLongPref(mActivity, app.appManager.USER_ID, app.appManager.profileInfoStruct.getRealmUserID());
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }


    public void ifNotSyncData() {
        // Wipes the local Realm data so the registered account starts clean, then rewrites the
        // user row from the in-memory profile so the user survives the wipe.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmQueries realmQueries = new RealmQueries(mActivity);
                realmQueries.deleteRealm(realm);
            }
        });
        if (createOnLineUser()) {
            PrefManager.setMyBooleanPref(mActivity, app.appManager.IS_LOGIN, true);
            Gson gson = new Gson();
            String tokenData = gson.toJson(app.appManager.oAuthTokenData);
            PrefManager.setMyStringPref(mActivity, "OAuthTokenData", tokenData);
            PrefManager.setMyStringPref(mActivity, app.appManager.USER_EMAIL, emailET.getText().toString());
            PrefManager.setMyLongPref(mActivity, app.appManager.USER_ID, app.appManager.profileInfoStruct.getRealmUserID());
            // Login flag, token and identity are saved before the fields are cleared, because
            // USER_EMAIL is read from emailET.
            clearAllFieldsData();
            startActivity();
        } else {
            app.methods.dismissProgressDialog(app.appManager.progressDialog);
        }
    }

    /*
    * Facebook integration methods
    * */
    public void fbRegisterCallback() {
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // After Facebook login, the Graph "me" request below fetches id, large picture,
                // name, email, gender and birthday; only email, id, name and picture URL are used.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(final JSONObject object, GraphResponse response) {
                        socialEmail = object.optString("email");
                        socialID = object.optString("id");
                        socialName = object.optString("name");
                        if (object.has("picture")) {
                            try {
                                // The picture URL sits at picture.data.url; a parse error leaves
                                // photoURL as it was.
                                photoURL = object.getJSONObject("picture").getJSONObject("data").getString("url");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // An email is required. Without a photo the startup call starts at once;
                        // otherwise it starts once the photo download finishes.
                        if (!socialEmail.equals("")) {
                            isFacebookCall = true;
                            if (photoURL.equals("")) {
                                makeBasicStartupValuesCall(false);
                            } else {
                                new DownloadImageFromInternet(addProfilePhotoIV).execute(photoURL);
                            }
                        } else {
                            app.methods.showDialog(mActivity, "Email Not Found", "You need to give permission in facebook setting to access your email.", true);
                        }
                        // Logs out right after reading the profile, so the next Facebook sign-up
                        // starts a fresh login.
                        LoginManager.getInstance().logOut();
                    }
                });
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id ,picture.type(large),name,email,gender, birthday");
                request.setParameters(parameters);
                request.executeAsync();
            }
            @Override
            public void onCancel() {
            }
            @Override
            public void onError(FacebookException exception) {
                app.methods.showDialog(mActivity, "Facebook Exception", exception.toString(), true);
            }
        });
    }

    /*
    * Google sign in integration methods
    *
    * */
    public void initGooglePlus() {
        // Asks for the email with the default sign-in scopes. enableAutoManage ties the client to
        // this activity's lifecycle and reports failures to onConnectionFailed.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    public void doubleClick() {
        long clickTime = System.currentTimeMillis();
        // Taps at 1000 ms and 1250 ms are 250 ms apart, below the 300 ms limit, so the second tap
        // fills the form. The time is recorded after each tap, so a third tap is measured from the
        // second.
        if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
            setCredential();
        }
        lastClickTime = clickTime;
    }

    public void setCredential() {
        // Fills all four fields with fixed demo values that already pass isValidData.
        userNameET.setText("Demo Test User");
        emailET.setText("user@company.example");
        passwordET.setText("123456");
        confirmPasswordET.setText("123456");
    }

    private void handleSignInResult(GoogleSignInResult result) {
        // On success it marks the Google path and copies name, email and ID. With a photo URL the
        // download decides when the startup call runs; otherwise it runs at once.
        if (result.isSuccess()) {
            isFacebookCall = false;
            GoogleSignInAccount acct = result.getSignInAccount();
            socialName = acct.getDisplayName();
            socialEmail = acct.getEmail();
            socialID = acct.getId();
            if (acct.getPhotoUrl() != null) {
                photoURL = acct.getPhotoUrl().toString();
                if (photoURL.equals("")) {
                    hideProgressDialog();
                    makeBasicStartupValuesCall(false);
                } else {
                    new DownloadImageFromInternet(addProfilePhotoIV).execute(photoURL);
                }
            } else {
                hideProgressDialog();
                makeBasicStartupValuesCall(false);
            }
        } else {
            hideProgressDialog();
            app.methods.showToast(mActivity, "Information Not Found");
        }
    }

    public void showProgressDialog() {
        // The dialog is created once and reused, so repeated Google attempts show the same
        // instance.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("Please wait ......");
            mProgressDialog.setIndeterminate(true);
        }
        mProgressDialog.show();
    }

    public void hideProgressDialog() {
        app.methods.dismissProgressDialog(mProgressDialog);
    }

    private void makeUserSignUpWithSocialNetworkCall(String deviceID) {
        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();
        RequestParams requestParams = new RequestParams();
        // Both social providers send their data here, with the provider user ID as
        // "facebook-reference"; isFacebookCall is not read on this path.
        requestParams.put("email", socialEmail);
        requestParams.put("device-token", deviceID);
        requestParams.put("role-key", "2");
        requestParams.put("timezone", tz.getID());
        requestParams.put("name", socialName);
        // set location
        if (latLng != null) {
            requestParams.put("latitude", latLng.latitude);
            requestParams.put("longitude", latLng.longitude);
        }
        // set profile image
        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            requestParams.put("profile-image", new ByteArrayInputStream(byteArray), "profile" + System.currentTimeMillis() + ".png");
        } else {
            requestParams.put("profile-image", "");
        }
        String url = app.appManager.baseURL + "services/users/login-with-facebook";
        requestParams.put("facebook-reference", socialID);
        OnJSONResponseCallback onJSONResponseCallback = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int response_code, String response) {
                if (response_code == 1) {
                    // Puts the social email into the form field before parsing, because the parse
                    // and sync steps save USER_EMAIL from emailET.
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
        app.serverCalls.makePostApiCallUsingXCSRFTOKEN(client, onJSONResponseCallback, mActivity, null, url, requestParams);
    }

    private void makeSyncAppDataCall() {
        String url = app.appManager.baseURL + "services/sync/sync-data?token=";
        RequestParams params = new RequestParams();
        // Sends the current user's groups as JSON through the helper that checks token expiry, so
        // the fresh token from parsing is used.
        params.put("groups", app.methods.createSyncJSON(app.userID, false));

        OnJSONResponseCallback onJSONResponseCallback = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int response_code, String response) {
                if (response_code == 1) {
                    if (app.parsingCalls.parseGetAllApplianceCallResponse(mActivity, response, app.userID, true)) {
                        // Reloads the profile and its non-deleted groups for the stored user ID;
                        // if that user is missing, the helper falls back to the guest profile and
                        // returns false.
                        if (getOfflineUserForSocialNetworkInfo()) {
                            PrefManager.setMyBooleanPref(mActivity, app.appManager.IS_LOGIN, true);
                            Gson gson = new Gson();
                            String tokenData = gson.toJson(app.appManager.oAuthTokenData);
                            PrefManager.setMyStringPref(mActivity, "OAuthTokenData", tokenData);
                            PrefManager.setMyStringPref(mActivity, app.appManager.USER_EMAIL, emailET.getText().toString());
                            PrefManager.setMyLongPref(mActivity, app.appManager.USER_ID, app.appManager.profileInfoStruct.getRealmUserID());
                            // Navigates at once when permissions are already in place; otherwise
                            // the permission result for codes 100 or 200 calls startActivity.
                            if (app.methods.checkPermission(mActivity)) {
                                startActivity();
                            }
                        } else {
                            app.methods.dismissProgressDialog(app.appManager.progressDialog);
                        }
                    } else {
                        app.methods.dismissProgressDialog(app.appManager.progressDialog);
                        app.methods.showDialog(mActivity, "Parsing Exception", "Exception in sync data parsing", true);
                    }
                } else {
                    app.methods.dismissProgressDialog(app.appManager.progressDialog);
                    app.methods.showDialog(mActivity, "Failure", response, true);
                }
            }
        };
        app.serverCalls.checkTokenExpirationAndMakeCall(client, onJSONResponseCallback, mActivity, null, url, params);
    }

    public void createOfflineUserInfo() {
        // Reopens Realm if onDestroy or another path has closed it, because the transaction below
        // needs an open instance.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Guest identity is fixed: user ID 1 and a constant guest email, with the login
                // flag set so later launches skip this screen.
                PrefManager.setMyStringPref(mActivity, app.appManager.USER_EMAIL, "guest@gmail.com");
                PrefManager.setMyLongPref(mActivity, app.appManager.USER_ID, 1);
                PrefManager.setMyBooleanPref(mActivity, app.appManager.IS_LOGIN, true);
                UserInfoStruct userInfoStruct = realm.where(UserInfoStruct.class).equalTo("email", "guest@gmail.com").findFirst();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSkip", true);
                bundle.putBoolean("isFromRegister", true);
                if (userInfoStruct == null) {
                    // Without a guest row, any other stored users are removed by deleting all
                    // Realm data before the guest is created.
                    if (realm.where(UserInfoStruct.class).count() > 0) {
                        realm.deleteAll();
                    }
                    userInfoStruct = new UserInfoStruct();
                    userInfoStruct.setRealmUserID(1);
                    userInfoStruct.setRoleKey(2);
                    userInfoStruct.setName("Guest");
                    userInfoStruct.setEmail("guest@gmail.com");
                    userInfoStruct.setLogin(false);
                    userInfoStruct.setNewUser(true);
                    userInfoStruct.setCreated_at(app.methods.getCurrentDateStr(app.appManager.serverDateTimeFormat));
                    userInfoStruct.setUpdated_at(app.methods.getCurrentDateStr(app.appManager.serverDateTimeFormat));
                    realm.copyToRealmOrUpdate(userInfoStruct);
                    app.appManager.profileInfoStruct = userInfoStruct;
                } else {
                    // An existing guest is reused with its appliance data and flagged as new
                    // again.
                    userInfoStruct.setNewUser(true);
                    realm.copyToRealmOrUpdate(userInfoStruct);
                    app.appManager.profileInfoStruct = userInfoStruct;
                }
                app.setUserID(mActivity, userInfoStruct.getRealmUserID(), true);
                app.setRealmID();
                // Starts the guest with an empty group list in memory; the Realm rows stay where
                // they are.
                app.appManager.appliancesGroupStructList = new RealmList<>();
                clearAllFieldsData();
                // Navigation happens inside the transaction, after all writes and in-memory
                // updates are done.
                app.methods.startActivityWithDataBundle(mActivity, DevicesSelectionActivity.class, bundle, app.appManager.START_ACTIVITY);
            }
        });
    }

    public boolean getOfflineUserInfo() {
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        // Returns true only if the guest profile exists and has at least one group with isDeleted
        // equal to 0; those groups are also loaded into appManager for a later sync.
        UserInfoStruct userInfoStruct = realm.where(UserInfoStruct.class).equalTo("email", "guest@gmail.com").findFirst();
        app.appManager.appliancesGroupStructList = new RealmList<>();
        if (userInfoStruct != null && userInfoStruct.getEmail().equals("guest@gmail.com")) {
            RealmResults<ApplianceGroupInfoStruct> applianceGroupInfoStructs = realm.where(ApplianceGroupInfoStruct.class).equalTo("realmUserID", userInfoStruct.getRealmUserID()).equalTo("isDeleted", 0).findAll();
            if (applianceGroupInfoStructs.size() > 0) {
                app.appManager.appliancesGroupStructList.addAll(applianceGroupInfoStructs);
                return true;
            }
        }
        return false;
    }

    public boolean getOfflineUserForSocialNetworkInfo() {
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        // Looks the user up by the USER_ID saved by parseUserProfileCallResponse and loads its
        // active groups sorted by groupName, ascending.
        app.appManager.profileInfoStruct = realm.where(UserInfoStruct.class).equalTo("realmUserID", PrefManager.getMyLongPref(mActivity, app.appManager.USER_ID)).findFirst();
        app.appManager.appliancesGroupStructList = new RealmList<>();
        if (app.appManager.profileInfoStruct != null) {
            RealmResults<ApplianceGroupInfoStruct> applianceGroupInfoStructs = realm.where(ApplianceGroupInfoStruct.class).equalTo("realmUserID", app.appManager.profileInfoStruct.getRealmUserID()).equalTo("isDeleted", 0).findAllSorted("groupName", Sort.ASCENDING);
            if (applianceGroupInfoStructs.size() > 0) {
                app.appManager.appliancesGroupStructList.addAll(applianceGroupInfoStructs);
            }
            return true;
        } else {
            // No matching user means the local store has no such account, so it falls back to the
            // guest profile, which also navigates, and returns false.
            createOfflineUserInfo();
        }
        return false;
    }

    public boolean createOnLineUser() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Builds a new row from the in-memory profile, field by field, and forces the
                // login flag on so the local user matches the signed-in account.
                UserInfoStruct userInfoStruct = new UserInfoStruct();
                userInfoStruct.setRealmUserID(app.appManager.profileInfoStruct.getRealmUserID());
                userInfoStruct.setRoleKey(app.appManager.profileInfoStruct.getRoleKey());
                userInfoStruct.setEmail(app.appManager.profileInfoStruct.getEmail());
                userInfoStruct.setName(app.appManager.profileInfoStruct.getName());
                userInfoStruct.setProfileImage(app.appManager.profileInfoStruct.getProfileImage());
                userInfoStruct.setLocationLatitude(app.appManager.profileInfoStruct.getLocationLatitude());
                userInfoStruct.setLogin(true);
                userInfoStruct.setLocationLongitude(app.appManager.profileInfoStruct.getLocationLongitude());
                userInfoStruct.setDeviceToken(app.appManager.profileInfoStruct.getDeviceToken());
                userInfoStruct.setStatus(app.appManager.profileInfoStruct.getStatus());
                userInfoStruct.setUpdated_at(app.appManager.profileInfoStruct.getUpdated_at());
                userInfoStruct.setCreated_at(app.appManager.profileInfoStruct.getCreated_at());
                userInfoStruct.setNewUser(app.appManager.profileInfoStruct.isNewUser());
                realm.copyToRealmOrUpdate(userInfoStruct);
            }
        });
        // Returns true once the transaction has run; a failure inside executeTransaction would
        // throw instead.
        return true;
    }

    public void showDialog() {
        OnStatusCallBack onStatusCallBack = new OnStatusCallBack() {
            @Override
            public void onStatusFetched(boolean status) {
                // Yes uploads and merges the guest data through makeSyncAppDataCall; No discards
                // it through ifNotSyncData.
                if (status) {
                    makeSyncAppDataCall();
                } else {
                    ifNotSyncData();
                }
            }
        };
        app.methods.deleteItemDialogView(mActivity, onStatusCallBack, "Are you want to sync your offline data.");
    }

    public void clearAllFieldsData() {
        userNameET.setText("");
        emailET.setText("");
        passwordET.setText("");
        confirmPasswordET.setText("");
        // Clears the picked image and restores the placeholder background so the form looks
        // unused.
        addProfilePhotoIV.setImageDrawable(null);
        addProfilePhotoIV.setBackgroundResource(R.drawable.profile_photo_states);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each show/hide checkbox is enabled only while its field has text, and its label reads
        // HIDE when checked and SHOW when not; an empty field clears the label.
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
        if (confirmPasswordET.getText().toString().length() > 0) {
            viewConfirmPassCB.setEnabled(true);
            if (viewConfirmPassCB.isChecked()) {
                viewConfirmPassTV.setText("HIDE");
            } else {
                viewConfirmPassTV.setText("SHOW");
            }
        } else {
            viewConfirmPassCB.setEnabled(false);
            viewConfirmPassTV.setText("");
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.equals(viewPassCB)) {
            // Checked shows the password as plain text and unchecked masks it again; the cursor is
            // then moved to the end, since changing the method can move it.
            if (isChecked) {
                passwordET.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                passwordET.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            app.methods.setEditTextSelectionLastIndex(passwordET);
        } else if (buttonView.equals(viewConfirmPassCB)) {
            if (isChecked) {
                confirmPasswordET.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                confirmPasswordET.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            app.methods.setEditTextSelectionLastIndex(confirmPasswordET);
        }
    }

    private void updateBottomTab() {
        // Shows every setup tab icon in grey, because sign-up comes before all of those steps.
        bottomTabsHolder.deviceSelectionIV.setBackgroundResource(R.drawable.wifi_sel_grey_icon);
        bottomTabsHolder.acModelIV.setBackgroundResource(R.drawable.ac_selection_grey_icon);
        bottomTabsHolder.acLocationIV.setBackgroundResource(R.drawable.location_tab_grey_icon);
    }

    /**
     * Downloads a social profile photo on a background thread into the activity's bitmap field, so
     * the sign-up call that follows uploads it.
     */
    private class DownloadImageFromInternet extends AsyncTask<String, Void, Bitmap> {
        ImageView imageView;

        public DownloadImageFromInternet(ImageView imageView) {
            this.imageView = imageView;
        }

        protected Bitmap doInBackground(String... urls) {
            String imageURL = urls[0];
            InputStream in = null;
            try {
                in = new java.net.URL(imageURL).openStream();
                // Writes the outer field directly; if the download fails, the field keeps its
                // earlier value, which may be null or an image chosen before.
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e("Error Message", e.getMessage());
                e.printStackTrace();
            } finally {
                // Closes the stream whether the decode worked or not, and ignores errors while
                // closing.
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception ignored) {
                    }
                }
            }
            return bitmap;
        }

        protected void onPostExecute(Bitmap result) {
            // Starts the social sign-up chain whether or not the download worked, relying on the
            // shared bitmap field rather than the result passed in.
            makeBasicStartupValuesCall(false);
        }
    }
}/////// End of main class
