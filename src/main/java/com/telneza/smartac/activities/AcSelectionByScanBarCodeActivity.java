/*
 * Lets the user pick an air-conditioner model by scanning a code with the camera, then records
 * that model on the appliance being set up or edited. A scan goes from handleResult to
 * checkScanCodeIsValid, which matches the code's first part against the local Realm AC table and
 * opens a confirm dialog. On OK, the model is copied into the shared
 * appManager.applianceInfoDetailStruct, then saved by a server call in cloud mode or by a Realm
 * transaction otherwise, and the next screen is opened. The camera runs between onResume and
 * onPause, and the Realm instance lives from initActivity to onDestroy.
 */
package com.telneza.smartac.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.curiologix.pelirlib.IRManager;
import com.google.zxing.Result;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.telneza.smartac.R;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.BaseActivity;
import com.telneza.smartac.common.HoldersPlusInitializer;
import com.telneza.smartac.interfaces.OnJSONResponseCallback;
import com.telneza.smartac.interfaces.OnStatusCallBack;
import com.telneza.smartac.model.AcDatabaseStruct;
import com.telneza.smartac.model.ApplianceGroupInfoStruct;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;
import com.telneza.smartac.model.ApplianceSettingsInfoStruct;
import com.telneza.smartac.realm.common.RealmQueries;

import io.realm.Realm;

import lal.adhish.gifprogressbar.GifView;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONException;
import org.json.JSONObject;

public class AcSelectionByScanBarCodeActivity extends BaseActivity implements View.OnClickListener, ZXingScannerView.ResultHandler {
    Activity mActivity = this;
    MyApplication app;
    private IRManager irManager;

    HoldersPlusInitializer parentHolderInitializer;
    HoldersPlusInitializer.BottomTabsHolder bottomTabsHolder;

    TextView tittleTV;
    GifView gifIV;
    LinearLayout backLL;
    /* Create a Scanner View */
    private ZXingScannerView scannerView;
    private String TAG = "TAG";
    private AsyncHttpClient client = new AsyncHttpClient();
    /**
     * Opened in initActivity and closed in onDestroy; the lookup in checkScanCodeIsValid and both
     * write transactions use it.
     */
    private Realm realm;

    /**
     * Read from the optional "isEdit" intent extra. It selects the title, the bottom-tab icons and
     * where the user goes after saving: the location map for a new appliance, or advanced settings
     * when editing.
     */
    boolean isEdit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ac_selection_by_scan_bar_code);
        // Must run before the next line, because initActivity is where app is assigned; calling
        // overrideFonts first would dereference a null app.
        initActivity();
        app.fontType.overrideFonts(findViewById(android.R.id.content));
    }

    @Override
    public void onBackPressed() {
        app.methods.finishActivity(mActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        app.setActivity(mActivity);
        // Restarts the camera each time the screen becomes visible, including after a permission
        // prompt or a return from another screen.
        startScanning();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera whenever the screen is hidden, so it is never held while in the
        // background.
        stopScanning();
    }

    @Override
    protected void onDestroy() {
        // Guarded so that a Realm that failed to open, or is already closed, is not closed again.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        stopScanning();
        super.onDestroy();
    }

    /**
     * Re-registers this activity as the result handler on every start, so each restart, including
     * Rescan in the dialog, delivers the next scan to handleResult. Does nothing if the layout has
     * no scanner view.
     */
    public void startScanning() {
        if (scannerView != null) {
            scannerView.setResultHandler(this);
            scannerView.startCamera();
        }

    }

    public void stopScanning() {
        if (scannerView != null) {
            scannerView.stopCamera();
        }
    }

    /**
     * app is assigned first because every later step, and onCreate after this returns, goes
     * through it.
     */
    public void initActivity() {
        app = (MyApplication) getApplication();
        realm = Realm.getDefaultInstance();
        irManager = new IRManager();
        parentHolderInitializer = new HoldersPlusInitializer(mActivity);
        backLL = (LinearLayout) findViewById(R.id.backLL);
        tittleTV = (TextView) findViewById(R.id.tittleTV);
        gifIV = (GifView) findViewById(R.id.gifIV);

        /* get reference to this view */
        scannerView = (ZXingScannerView) findViewById(R.id.scannerView);

        bottomTabsHolder = parentHolderInitializer.new BottomTabsHolder();
        // The holder kept is the one returned here; updateBottomTab sets its tab icons.
        bottomTabsHolder = parentHolderInitializer.initializeBottomTabViewsData();


        backLL.setOnClickListener(this);
        if (!DevicesSelectionActivity.isNewUser) {
            app.methods.checkAndHideSkipPlusAccountView(mActivity, false);
        }
        gifIV.setImageResource(R.drawable.barcode);

        // Asks for camera permission only when it is not yet granted, using request code 100,
        // which onRequestPermissionsResult checks.
        checkPermissions();

        Bundle extras = getIntent().getExtras();
        // isEdit stays false when there are no extras or the key is missing, so the screen
        // defaults to the new-appliance flow.
        if (extras != null) {
            if (extras.containsKey("isEdit")) {
                isEdit = extras.getBoolean("isEdit");
            }
        }

        // Runs after isEdit is read, so the title and tabs match the flow.
        updateBottomTab(isEdit);



    }

    @Override
    public void onClick(View v) {
        if (v.equals(backLL)) {
            app.methods.finishActivity(mActivity);
        }
    }

    @Override
    public void handleResult(Result rawResult) {
        // Each result is logged and shown as a toast.
        Log.v(TAG, rawResult.getText()); // Prints scan results
        Log.v(TAG, rawResult.getText().toString());

        Toast.makeText(getApplicationContext(), rawResult.getText().toString(), Toast.LENGTH_SHORT).show();
        // The camera is stopped before validation so no second result arrives while the confirm
        // dialog is open. Only the dialog's Rescan button starts it again.
        stopScanning();
        checkScanCodeIsValid(rawResult.getText().toString());
    }

    /**
     * Takes the text before the first '-', drops a trailing 'I' or 'O', and looks for an AC row
     * whose firstPartQR_Code equals the rest. Example: "AB12O-77" gives parts[0] "AB12O", so the
     * lookup uses "AB12". A code made only of hyphens, such as "--", splits to an empty array and
     * takes the else branch.
     */
    private void checkScanCodeIsValid(String scannedCode) {
        String[] parts = scannedCode.split("-");
        if (parts.length > 0) {
            String firstPath = parts[0];
            String scanModel = removeLastCharFromString(firstPath);

            AcDatabaseStruct acDatabaseStruct = realm.where(AcDatabaseStruct.class)
                    .equalTo("firstPartQR_Code", scanModel).findFirst();

            if (acDatabaseStruct != null) {
                // The row is detached from Realm, so its setters can be called outside a
                // transaction. The copy records remote source 0 and the full scanned text, while
                // the stored row is left unchanged.
                AcDatabaseStruct acDatabaseStructCopy = realm.copyFromRealm(acDatabaseStruct);
                acDatabaseStructCopy.setRemoteRecourse(0);
                acDatabaseStructCopy.setQR_Code(scannedCode);
                scanQRCodeDialog(true, acDatabaseStructCopy);
            } else {
                scanQRCodeDialog(false, null);
            }
        } else {
            scanQRCodeDialog(false, null);
        }

    }

    /**
     * Returns "" for null or empty input. Otherwise it removes at most one final character, and
     * only when that character is 'I' or 'O'. Example: "X9I" becomes "X9", while "X9" and "X9II"
     * (which becomes "X9I") show that only one is dropped.
     */
    public String removeLastCharFromString(String codeStr) {

        boolean stringIsValid = false;
        stringIsValid |= (codeStr != null);
        stringIsValid = stringIsValid && codeStr.length() > 0;
        if (stringIsValid) {
            if (codeStr.charAt(codeStr.length() - 1) == 'I' || codeStr.charAt(codeStr.length() - 1) == 'O')
                codeStr = "" + codeStr.substring(0, codeStr.length() - 1);

            return codeStr;
        } else {
            return "";
        }
    }

    /**
     * acDatabaseStruct is null whenever isValid is false, and only the isValid branches read it.
     * The dialog has no title and a transparent background, and it cannot be closed by touching
     * outside it, so the user must choose one of its two buttons.
     */
    private void scanQRCodeDialog(final boolean isValid, final AcDatabaseStruct acDatabaseStruct) {
        final Dialog dialog = new Dialog(mActivity, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(app.methods.getView(mActivity, R.layout.scan_qr_dialog_view));


        LinearLayout okLL = (LinearLayout) dialog.findViewById(R.id.ok);
        LinearLayout rescanLL = (LinearLayout) dialog.findViewById(R.id.rescan);
        TextView scanResultTV = (TextView) dialog.findViewById(R.id.scanResultTV);
        TextView nextTV = (TextView) dialog.findViewById(R.id.nextTV);

        if (!isValid) {
            scanResultTV.setText("Your Scanned Bar Code dose not match. \nPlease try again.");
            // When the scan is invalid, the OK button is relabelled CANCEL. Pressing it only
            // closes the dialog, and the camera stays stopped.
            nextTV.setText("CANCEL");
        } else {
            scanResultTV.setText("Your Scanned AC Model : " + acDatabaseStruct.getModel());
        }

        okLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValid) {
                    app.appManager.progressDialog = new ProgressDialog(mActivity);
                    // The progress dialog is stored on the shared appManager so that
                    // createApplianceByUserEmailAtRealm, and possibly the server call, can dismiss
                    // it. Cancelling it closes the whole screen.
                    app.appManager.progressDialog = ProgressDialog.show(mActivity, "Please wait", "Adding Model...", false, true);
                    app.appManager.progressDialog.setCancelable(true);
                    app.appManager.progressDialog.setCanceledOnTouchOutside(false);
                    app.appManager.progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            app.methods.finishActivity(mActivity);
                            dialog.dismiss();
                        }
                    });

                    // The remote ID comes from IRManager for the code's model prefix and is stored
                    // as a string.
                    acDatabaseStruct.setRemoteID("" + irManager.findRemoteIdForAcModel(acDatabaseStruct.getFirstPartQR_Code()));

                    // These fields are copied into the shared appliance detail because every save
                    // path below reads from that object, not from the scanned row.
                    app.appManager.applianceInfoDetailStruct.setRemoteSource(acDatabaseStruct.getRemoteRecourse());
                    app.appManager.applianceInfoDetailStruct.setRemoteID(acDatabaseStruct.getRemoteID());
                    app.appManager.applianceInfoDetailStruct.setQrCode(acDatabaseStruct.getFirstPartQR_Code());
                    app.appManager.applianceInfoDetailStruct.setApplianceModelName(acDatabaseStruct.getModel());

                    // In cloud mode the server decides the outcome through the callback. Any other
                    // connection mode saves straight to Realm.
                    if (app.appManager.applianceInfoDetailStruct.getConnectionMode() == app.appManager.ON_CLOUD_MODE) {
                        OnStatusCallBack callback = new OnStatusCallBack() {
                            @Override
                            public void onStatusFetched(boolean status) {
                                // The callback does nothing if the user has already left this
                                // screen.
                                if (app.methods.isCurrentActivityShowing(mActivity)) {
                                    if (status) {
                                        if (!isEdit) {
                                            app.setGroupID(app.appManager.applianceInfoDetailStruct.getRealmGroupID());
                                            app.methods.startActivity(mActivity, AcLocationMapsActivity.class, app.appManager.START_ACTIVITY_WITH_TOP);
                                        } else {
                                            updateNewSettings();
                                            Bundle bundle = new Bundle();
                                            bundle.putBoolean("IsModelUpdated", true);
                                            app.methods.startActivityWithDataBundle(mActivity, AdvanceSettingsActivity.class, bundle, app.appManager.START_ACTIVITY_WITH_TOP);
                                        }
                                    } else {
                                        // A false status falls back to the same local save used
                                        // outside cloud mode.
                                        createApplianceByUserEmailAtRealm(app.appManager.applianceInfoDetailStruct);
                                    }
                                }
                            }
                        };

                        app.serverCalls.makeAddApplianceSegment2Call(mActivity, callback, isEdit, app.appManager.applianceInfoDetailStruct);
                    } else {
                        createApplianceByUserEmailAtRealm(app.appManager.applianceInfoDetailStruct);
                    }

                }
                // The confirm dialog closes on OK in every case. The save work above continues
                // behind the progress dialog.
                dialog.dismiss();
            }
        });
        rescanLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScanning();
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * In one transaction, this loads the group for the shared appliance's group ID and the current
     * user, stores it in appManager.applianceGroupInfoStruct, and resets that group's settings.
     * The deleted and updated flags are cleared and the fixed values below are written back. It
     * runs only in the edit flow, after a model change.
     */
    private void updateNewSettings() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                app.appManager.applianceGroupInfoStruct = RealmQueries.getGroupByID(realm, app.appManager.applianceInfoDetailStruct.getRealmGroupID(), app.userID, true);
                ApplianceSettingsInfoStruct settingsInfoStruct = RealmQueries.getGroupsSettingByGroupStruct(realm, app.appManager.applianceGroupInfoStruct);
                settingsInfoStruct.setIsDeleted(0);
                settingsInfoStruct.setIsUpdated(0);

                settingsInfoStruct.setOperationMode(1);
                settingsInfoStruct.setTemperatureMode(16);
                settingsInfoStruct.setFanSpeedMode(1);
                settingsInfoStruct.setSwingMode(1);
                settingsInfoStruct.setNaturalOption(0);
                settingsInfoStruct.setVerticalSwingOption(1);
                settingsInfoStruct.setHorizontalSwingOption(1);
                settingsInfoStruct.setAutoCleanOption(0);
                settingsInfoStruct.setTurboOption(0);
                settingsInfoStruct.setDisplayOption(1);

                realm.copyToRealmOrUpdate(settingsInfoStruct);
            }
        });
    }

    /**
     * In one transaction, this fetches the appliance's group for the current user. For a new
     * appliance it also sets the app's group ID, names the group after the appliance, and sets
     * segment 2 on both group and appliance. When editing, it only renames the group. Both are
     * marked updated (1) and upserted. The progress dialog is dismissed after the commit and
     * before navigation.
     */
    private void createApplianceByUserEmailAtRealm(final ApplianceInfoDetailStruct applianceStruct) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                ApplianceGroupInfoStruct groupsStruct = RealmQueries.getGroupsStructByGroupID(realm, app.userID, applianceStruct.getRealmGroupID());
                if (!isEdit) {
                    app.setGroupID(app.appManager.applianceInfoDetailStruct.getRealmGroupID());
                    groupsStruct.setGroupName(applianceStruct.getApplianceName());
                    groupsStruct.setSegment(2);

                    applianceStruct.setSegment(2);
                    applianceStruct.setQrCode(applianceStruct.getQrCode());
                    applianceStruct.setRemoteSource(applianceStruct.getRemoteSource());
                    applianceStruct.setRemoteID(applianceStruct.getRemoteID());
                    applianceStruct.setApplianceName(applianceStruct.getApplianceName());
                    applianceStruct.setApplianceModelName(applianceStruct.getApplianceModelName());
                    applianceStruct.setApplianceLogoIndex(applianceStruct.getApplianceLogoIndex());
                } else {
                    groupsStruct.setGroupName(applianceStruct.getApplianceName());
                }
                groupsStruct.setIsUpdated(1);
                applianceStruct.setIsUpdated(1);

                realm.copyToRealmOrUpdate(groupsStruct);
                realm.copyToRealmOrUpdate(applianceStruct);
            }
        });
        app.methods.dismissProgressDialog(app.appManager.progressDialog);

        if (!isEdit) {
            app.methods.startActivity(mActivity, AcLocationMapsActivity.class, app.appManager.START_ACTIVITY_WITH_TOP);
        } else {
            // When editing, the settings reset runs as a second transaction after the one above
            // has committed.
            updateNewSettings();
            Bundle bundle = new Bundle();
            bundle.putBoolean("IsModelUpdated", true);
            app.methods.startActivityWithDataBundle(mActivity, AdvanceSettingsActivity.class, bundle, app.appManager.START_ACTIVITY_WITH_TOP);
        }

    }

    /**
     * Posts the code as the "QR-Code" parameter to baseURL + "services/devices/check-qr-code"
     * without a token, showing a progress dialog the user cannot cancel. Status 1 passes the body
     * to parseQRCodeIsValidCallResponse. Any other status shows the body in a "Failure" dialog.
     */
    private void makeQRCodeIsValidCall(final Activity mActivity, String qrCode) {

        final String url = (app.appManager.baseURL + "services/devices/check-qr-code");
        final ProgressDialog progressDialog = ProgressDialog.show(mActivity, "Please wait", "Verifying...", false, false);
        RequestParams params = new RequestParams();
        params.put("QR-Code", qrCode);


        OnJSONResponseCallback callback = new OnJSONResponseCallback() {

            @Override
            public void onResponseFetched(int status, String result) {
                if (status == 1) {
                    parseQRCodeIsValidCallResponse(mActivity, result);
                } else {
                    app.methods.showDialog(mActivity, "Failure", result, false);
                }
            }
        };

        app.serverCalls.makePostApiCallWithoutToken(client, callback, mActivity, progressDialog, url, params);

    }

    /**
     * Returns true only when the JSON has a "success" key. An "error" object's message, or "Value
     * not found" when neither key exists, is shown in a dialog. A body that is not valid JSON
     * prints its stack trace and returns false.
     */
    public boolean parseQRCodeIsValidCallResponse(Activity mActivity, String response) {
        boolean success = false;
        try {
            JSONObject result = new JSONObject(response);
            if (result.has("error")) {
                // unsuccessful
                String errorMessage = result.optJSONObject("error").optString("message");
                app.methods.showDialog(mActivity, "Oops!", errorMessage, false);
            } else if (result.has("success")) {
                // success
                JSONObject successObject = result.optJSONObject("success");

                if (successObject.optString("type").equals("1")) {
                    int modelId = successObject.optJSONObject("appliance").optInt("model_id");
                }
                success = true;
            } else {
                // unsuccessful
                String errorMessage = "Value not found";
                app.methods.showDialog(mActivity, "Oops!", errorMessage, false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return success;
    }


    // And To Start And Check Permissions Used Below Line Of Codes.
    private void checkPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 100 matches checkPermissions. Only the first grant result is read, and only
        // when the array is not empty.
        switch (requestCode) {
            case 100: {
                if (grantResults.length > 0) {
                    int CameraPermission = grantResults[0];
                }
            }
            break;
        }
    }

    /**
     * tabFlag true is the edit flow: the location icon turns grey only when the appliance is in
     * segment 2. The new flow always greys the location icon and also sets the account icon: a
     * warning when registration was skipped, a tick otherwise. Both flows show a warning on the
     * device tab in direct mode and a tick in any other mode.
     */
    private void updateBottomTab(boolean tabFlag) {
        if (tabFlag) {
            tittleTV.setText("EDIT AC MODEL");

            if (app.appManager.applianceInfoDetailStruct.getConnectionMode() == app.appManager.DIRECT_MODE) {
                bottomTabsHolder.deviceSelectionTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tab_warning_icon);
            } else {
                bottomTabsHolder.deviceSelectionTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tabs_tick_icon);
            }

            if (app.appManager.applianceInfoDetailStruct.getSegment() == 2) {
                bottomTabsHolder.acLocationIV.setBackgroundResource(R.drawable.location_tab_grey_icon);
            }

        } else {

            tittleTV.setText("SELECT AC MODEL");
            if (DevicesSelectionActivity.isSkipRegistration) {
                bottomTabsHolder.accountTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tab_warning_icon);
            } else {
                bottomTabsHolder.accountTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tabs_tick_icon);
            }

            if (app.appManager.applianceInfoDetailStruct.getConnectionMode() == app.appManager.DIRECT_MODE) {
                bottomTabsHolder.deviceSelectionTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tab_warning_icon);
            } else {
                bottomTabsHolder.deviceSelectionTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tabs_tick_icon);
            }
            bottomTabsHolder.acLocationIV.setBackgroundResource(R.drawable.location_tab_grey_icon);
        }
    }


}
