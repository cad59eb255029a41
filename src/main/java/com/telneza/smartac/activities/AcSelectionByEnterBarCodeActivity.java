package com.telneza.smartac.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.curiologix.pelirlib.IRManager;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.telneza.smartac.R;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.AppManager;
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

import org.json.JSONException;
import org.json.JSONObject;

public class AcSelectionByEnterBarCodeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Context handed to the app helpers, dialogs and screen launches.
     */
    Activity mActivity = this;
    /**
     * Opened in initActivity and closed in onDestroy; every query and transaction in this activity
     * runs on this instance.
     */
    Realm realm;
    Dialog dialog;
    /**
     * Static, so one client is shared by all instances of this activity; only
     * makeQRCodeIsValidCall uses it.
     */
    static AsyncHttpClient client = new AsyncHttpClient();
    MyApplication app;
    HoldersPlusInitializer parentHolderInitializer;
    HoldersPlusInitializer.BottomTabsHolder bottomTabsHolder;
    LinearLayout backLL;
    Button doneBT;
    TextView tittleTV;
    /**
     * Stays false unless the launching intent carries an "isEdit" extra set to true, which means
     * an existing appliance's model is being changed.
     */
    boolean isEdit = false;
    IRManager irManager;
    AppCompatEditText enterQrCodeET;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ac_selection_by_enter_bar_code);
        // Must run before the font override below, because it assigns app, which that call
        // dereferences.
        initActivity();
        app.fontType.overrideFonts(findViewById(android.R.id.content));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes the activity through the shared helper as well as the default back handling.
        app.methods.finishActivity(mActivity);
    }

    @Override
    protected void onResume() {
        // Records this activity on the application object before the activity resumes.
        app.setActivity(mActivity);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (realm != null && !realm.isClosed())
            realm.close();
        super.onDestroy();
    }

    public void initActivity() {
        // Assigned first because most of the later setup reads app or app.appManager.
        app = (MyApplication) getApplication();
        realm = Realm.getDefaultInstance();
        irManager = new IRManager();
        parentHolderInitializer = new HoldersPlusInitializer(mActivity);
        backLL = (LinearLayout) findViewById(R.id.backLL);
        tittleTV = (TextView) findViewById(R.id.tittleTV);
        enterQrCodeET = (AppCompatEditText) findViewById(R.id.enterQrCodeET);
        doneBT = (Button) findViewById(R.id.doneBT);
        bottomTabsHolder = parentHolderInitializer.new BottomTabsHolder();
        // The tab icons are later set on the holder that initializeBottomTabViewsData returns.
        bottomTabsHolder = parentHolderInitializer.initializeBottomTabViewsData();

        // Letters become upper case as they are typed, so removeLastCharFromString's checks for
        // upper-case 'I' and 'O' also catch lower-case input; for example "abc12i" is stored as
        // "ABC12I".
        enterQrCodeET.setFilters(new InputFilter[]{new InputFilter.AllCaps()});


        backLL.setOnClickListener(this);
        doneBT.setOnClickListener(this);

        // The skip/account helper is only called, with false, when the static new-user flag is
        // off.
        if (!DevicesSelectionActivity.isNewUser) {
            app.methods.checkAndHideSkipPlusAccountView(mActivity, false);
        }

        Bundle extras = getIntent().getExtras();
        // An intent started without extras leaves isEdit false.
        if (extras != null) {
            if (extras.containsKey("isEdit")) {
                isEdit = extras.getBoolean("isEdit");
            }
        }
        // Runs last because it writes to tittleTV and bottomTabsHolder, which are assigned above.
        updateBottomTab(isEdit);
    }


    @Override
    public void onClick(View v) {
        if (v.equals(backLL)) {
            app.methods.finishActivity(mActivity);
        } else if (v.equals(doneBT)) {
            // On failure, checkIsValidQR has already shown its error dialog, so nothing else
            // happens.
            if (checkIsValidQR()) {
                String enterQrCodeString = enterQrCodeET.getText().toString();
                // Only the segment before the first hyphen is kept; for example "ABC12I-XYZ"
                // becomes "ABC12I", and the next line turns it into "ABC12".
                String enterQrCodeString2 = enterQrCodeString.split("-")[0];
                enterQrCodeString2 = removeLastCharFromString(enterQrCodeString2);

                // findFirst returns null when no stored model has this first part.
                AcDatabaseStruct acDatabaseStruct = realm.where(AcDatabaseStruct.class).equalTo("firstPartQR_Code", enterQrCodeString2).findFirst();
                if (acDatabaseStruct != null) {
                   // Detaching the record lets the setters below run outside a Realm transaction
                   // and keeps the stored row unchanged.
                   acDatabaseStruct = realm.copyFromRealm(acDatabaseStruct);
                    acDatabaseStruct.setRemoteRecourse(0);
                    acDatabaseStruct.setQR_Code(enterQrCodeString2);
                    showQRCodeDialog(true, 1, acDatabaseStruct);
                } else {
                    // The struct here is null, which the dialog's no-match branch never reads.
                    showQRCodeDialog(false, 1, acDatabaseStruct);
                }
            }

        }
    }


    // Drops a trailing 'I' or 'O' from the entered code
    public String removeLastCharFromString(String string){
        // Null or empty input yields an empty string rather than null. Only one character is
        // removed, so "ABCOO" becomes "ABCO".
        String result = "";
        if (string != null && string.length() > 0) {
            if (string.charAt(string.length() - 1) == 'I' || string.charAt(string.length() - 1) == 'O') {
                result = string.substring(0, string.length() - 1);
            } else {
                result = string;
            }
        }
        return result;
    }

    public boolean checkIsValidQR() {
        boolean isValid = true;
        String enterQrCodeString = enterQrCodeET.getText().toString();
        // An empty field shows a prompt and fails validation.
        if (enterQrCodeString.equals("")) {
            isValid = false;
            app.methods.showDialog(mActivity, "Validation Error", "Please enter BAR code.", false);
        } else {
            // String.split drops trailing empty strings, so input made only of hyphens, such as
            // "-", gives an empty array; the length-zero check catches that case.
            String strArray[] = enterQrCodeString.split("-");
            if (strArray.length == 0 || strArray[0].length() < 5 || strArray[0].length() > 7) {
                isValid = false;
                app.methods.showDialog(mActivity, "Validation Error", "Please enter valid BAR code.", false);
            }
        }

        return isValid;
    }


    /**
     * When isValid is true, acDatabaseStruct must be non-null, since its model name is read right
     * away and the OK handler writes to it.
     */
    public void showQRCodeDialog(final boolean isValid, int modelID, final AcDatabaseStruct acDatabaseStruct) {
        dialog = new Dialog(mActivity, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog closes only through its two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(app.methods.getView(mActivity, R.layout.scan_qr_dialog_view));
        LinearLayout okLayout = (LinearLayout) dialog.findViewById(R.id.ok);
        LinearLayout rescanLayout = (LinearLayout) dialog.findViewById(R.id.rescan);
        TextView scanResultTV = (TextView) dialog.findViewById(R.id.scanResultTV);
        TextView nextTV = (TextView) dialog.findViewById(R.id.nextTV);
        TextView reEnterTV = (TextView) dialog.findViewById(R.id.reEnterTV);
        reEnterTV.setText("Re-Enter");
        // On no match the OK button is relabelled CANCEL; pressing it only dismisses the dialog,
        // because the save branch runs only when isValid is true.
        if (!isValid) {
            scanResultTV.setText("Your BAR Code dose not match.\n Please try again.");
            nextTV.setText("CANCEL");
        } else {
            scanResultTV.setText("Your Enter AC Model : " + acDatabaseStruct.getModel());
        }

        okLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValid) {
                    app.appManager.progressDialog = new ProgressDialog(mActivity);
                    // The progress dialog is kept on the shared AppManager so
                    // createApplianceByUserEmailAtRealm can dismiss it after the Realm write.
                    app.appManager.progressDialog = ProgressDialog.show(mActivity, "Please wait", "Adding Model...", false, true);
                    app.appManager.progressDialog.setCancelable(true);
                    app.appManager.progressDialog.setCanceledOnTouchOutside(false);
                    // Cancelling the wait finishes this activity instead of just hiding the
                    // spinner.
                    app.appManager.progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            app.methods.finishActivity(mActivity);
                            dialog.dismiss();
                        }
                    });

                    // The IRManager lookup result is turned into a String by concatenation before
                    // it is stored as the remote ID.
                    acDatabaseStruct.setRemoteID(irManager.findRemoteIdForAcModel(acDatabaseStruct.getFirstPartQR_Code())+"");
                    // The chosen model's source, remote ID, code and name go into the shared
                    // appliance struct, which both save paths below persist.
                    app.appManager.applianceInfoDetailStruct.setRemoteSource(acDatabaseStruct.getRemoteRecourse());
                    app.appManager.applianceInfoDetailStruct.setRemoteID(acDatabaseStruct.getRemoteID());
                    app.appManager.applianceInfoDetailStruct.setQrCode( acDatabaseStruct.getFirstPartQR_Code());
                    app.appManager.applianceInfoDetailStruct.setApplianceModelName(acDatabaseStruct.getModel());
                    // Only cloud mode goes through the server; every other connection mode writes
                    // straight to Realm.
                    if (app.appManager.applianceInfoDetailStruct.getConnectionMode() == app.appManager.ON_CLOUD_MODE) {
                        OnStatusCallBack onStatusCallBack = new OnStatusCallBack() {
                            @Override
                            public void onStatusFetched(boolean isStatusFetched) {
                                // The result is ignored if this activity is no longer the one
                                // showing.
                                if (app.methods.isCurrentActivityShowing(mActivity)) {
                                    if (isStatusFetched) {
                                        // When the server reports success, a new appliance
                                        // continues to the location map, and an edit resets
                                        // settings and opens advanced settings flagged with
                                        // IsModelUpdated.
                                        if (!isEdit) {
                                            app.setGroupID(app.appManager.applianceInfoDetailStruct.getRealmGroupID());
                                            app.methods.startActivity(mActivity, AcLocationMapsActivity.class, app.appManager.START_ACTIVITY_WITH_TOP);
                                        } else {
                                            updateNewSettings();
                                            Bundle bundle = new Bundle();
                                            bundle.putBoolean("IsModelUpdated", true);
                                            app.methods.startActivityWithDataBundle(mActivity,
                                                    AdvanceSettingsActivity.class, bundle, app.appManager.START_ACTIVITY_WITH_TOP);
                                        }
                                    } else {
                                        // If the server status is not fetched, the appliance is
                                        // saved locally instead.
                                        createApplianceByUserEmailAtRealm(app.appManager.applianceInfoDetailStruct);
                                    }
                                }

                            }
                        };
                        app.serverCalls.makeAddApplianceSegment2Call(mActivity, onStatusCallBack, isEdit, app.appManager.applianceInfoDetailStruct);
                    } else {
                        createApplianceByUserEmailAtRealm(app.appManager.applianceInfoDetailStruct);
                    }
                }

                // The confirmation dialog is dismissed on both outcomes, including right after a
                // save has started.
                dialog.dismiss();
            }
        });
        rescanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-Enter only closes the dialog so the user can edit the code.
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void updateNewSettings() {
        // Runs synchronously in a transaction on this activity's Realm; the group fetched inside
        // is also stored on AppManager.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                app.appManager.applianceGroupInfoStruct = RealmQueries.getGroupByID(realm, app.appManager.applianceInfoDetailStruct.getRealmGroupID(), app.userID, true);

                final ApplianceSettingsInfoStruct applianceSettingsInfoStruct = RealmQueries.getGroupsSettingByGroupStruct(app.appManager.applianceGroupInfoStruct);
                // The group's settings are reset to fixed values: operation 1, temperature 16, fan
                // 1, swing 1, vertical and horizontal swing 1, display 1, and natural, auto-clean
                // and turbo 0.
                applianceSettingsInfoStruct.setIsDeleted(0);
                applianceSettingsInfoStruct.setIsUpdated(0);
                applianceSettingsInfoStruct.setOperationMode(1);
                applianceSettingsInfoStruct.setTemperatureMode(16);
                applianceSettingsInfoStruct.setFanSpeedMode(1);
                applianceSettingsInfoStruct.setSwingMode(1);
                applianceSettingsInfoStruct.setNaturalOption(0);
                applianceSettingsInfoStruct.setVerticalSwingOption(1);
                applianceSettingsInfoStruct.setHorizontalSwingOption(1);
                applianceSettingsInfoStruct.setAutoCleanOption(0);
                applianceSettingsInfoStruct.setTurboOption(0);
                applianceSettingsInfoStruct.setDisplayOption(1);

                // Writes the reset settings back, updating the row that has the same primary key.
                realm.copyToRealmOrUpdate(applianceSettingsInfoStruct);

            }
        });
    }

    private void createApplianceByUserEmailAtRealm(final ApplianceInfoDetailStruct applianceInfoDetailStruct) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The group record is looked up by the current user and the appliance's Realm
                // group ID.
                ApplianceGroupInfoStruct applianceGroupInfoStruct = RealmQueries.getGroupsStructByGroupID(realm, app.userID, applianceInfoDetailStruct.getRealmGroupID());
                if (!isEdit) {
                    // For a new appliance the group becomes current and both the group and the
                    // appliance are set to segment 2; when editing, only the group name is
                    // refreshed.
                    app.setGroupID(app.appManager.applianceInfoDetailStruct.getRealmGroupID());
                    applianceGroupInfoStruct.setGroupName(applianceInfoDetailStruct.getApplianceName());
                    applianceGroupInfoStruct.setSegment(2);
                    applianceInfoDetailStruct.setSegment(2);
                    applianceInfoDetailStruct.setQrCode(applianceInfoDetailStruct.getQrCode());
                    applianceInfoDetailStruct.setRemoteSource(applianceInfoDetailStruct.getRemoteSource());
                    applianceInfoDetailStruct.setRemoteID(applianceInfoDetailStruct.getRemoteID());
                    applianceInfoDetailStruct.setApplianceName(applianceInfoDetailStruct.getApplianceName());
                    applianceInfoDetailStruct.setApplianceModelName(applianceInfoDetailStruct.getApplianceModelName());
                    applianceInfoDetailStruct.setApplianceLogoIndex(applianceInfoDetailStruct.getApplianceLogoIndex());
                } else {
                    applianceGroupInfoStruct.setGroupName(applianceInfoDetailStruct.getApplianceName());
                }
                // Both records are flagged isUpdated = 1 before being upserted.
                applianceGroupInfoStruct.setIsUpdated(1);
                applianceInfoDetailStruct.setIsUpdated(1);
                realm.copyToRealmOrUpdate(applianceGroupInfoStruct);
                realm.copyToRealmOrUpdate(applianceInfoDetailStruct);

            }
        });
        // The progress dialog from the OK handler is closed only after the transaction has
        // finished.
        app.methods.dismissProgressDialog(app.appManager.progressDialog);
        if (!isEdit) {
            app.methods.startActivity(mActivity, AcLocationMapsActivity.class, app.appManager.START_ACTIVITY_WITH_TOP);

        } else {
            // The edit path matches the cloud success path: reset settings, then open advanced
            // settings with IsModelUpdated true.
            updateNewSettings();
            Bundle bundle = new Bundle();
            bundle.putBoolean("IsModelUpdated", true);
            app.methods.startActivityWithDataBundle(mActivity, AdvanceSettingsActivity.class, bundle, app.appManager.START_ACTIVITY_WITH_TOP);
        }
    }


    public void makeQRCodeIsValidCall(String pinViewText) {
        String url = AppManager.baseURL + "services/devices/check-qr-code";
        // This spinner cannot be cancelled; it is passed to the server-call helper along with the
        // request.
        ProgressDialog progressDialog = ProgressDialog.show(mActivity, "Please wait", "Verifying...", false, false);
        RequestParams params = new RequestParams();
        // The typed code is sent as the "QR-Code" form parameter.
        params.put("QR-Code", pinViewText);

        OnJSONResponseCallback onJSONResponseCallback = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int resultCode, String response) {
                // A result code of 1 means a body to parse; any other code shows the response text
                // as a failure message.
                if (resultCode == 1) {
                    parseQRCodeIsValidCallResponse(mActivity, response);
                } else {
                    app.methods.showDialog(mActivity, "Failure", response, false);
                }
            }
        };
        app.serverCalls.makePostApiCallWithoutToken(client, onJSONResponseCallback, mActivity, progressDialog, url, params);
    }

    public boolean parseQRCodeIsValidCallResponse(Activity activity, String response) {
        boolean isSuccess = false;
        try {
            JSONObject mainJsonObject = new JSONObject(response);
            // A reply with an "error" object shows its message and returns false.
            if (mainJsonObject.has("error")) {
                JSONObject errorObject = mainJsonObject.optJSONObject("error");
                String errorMessage = errorObject.optString("message");
                app.methods.showDialog(activity, "Oops!", errorMessage, false);
            } else if (mainJsonObject.has("success")) {
                // Any reply with a "success" object returns true, even when its type is not "1".
                isSuccess = true;
                JSONObject successObject = mainJsonObject.optJSONObject("success");
                String jsonObjectType = successObject.optString("type");

                if (jsonObjectType.equals("1")) {
                    // The model_id comes from the nested "appliance" object; the dialog receives
                    // no struct on this path.
                    int applianceJsonModelID = successObject.optJSONObject("appliance").optInt("model_id");
                    showQRCodeDialog(true, applianceJsonModelID, null);
                } else {
                    Log.v("PinView", "Wrong PIN");
                    showQRCodeDialog(false, 0,null);
                }

            } else {
                // A reply with neither key shows a generic message and returns false.
                app.methods.showDialog(activity, "Oops!", "Value not found", false);
            }

        } catch (JSONException e) {
            // Malformed JSON is only logged, and the method returns false.
            e.printStackTrace();
        }
        return isSuccess;
    }


    private void updateBottomTab(boolean isEdit) {
        boolean isSkipRegistration = DevicesSelectionActivity.isSkipRegistration;
        // Editing sets the EDIT title and the device tab icon, and greys the location tab when the
        // appliance is at segment 2.
        if (isEdit) {
            tittleTV.setText("EDIT AC MODEL");
            // Direct mode gets a warning icon on the device tab, and any other mode gets a tick.
            if (app.appManager.applianceInfoDetailStruct.getConnectionMode() == app.appManager.DIRECT_MODE) {
                bottomTabsHolder.deviceSelectionTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tab_warning_icon);
            } else {
                bottomTabsHolder.deviceSelectionTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tabs_tick_icon);
            }
            if (app.appManager.applianceInfoDetailStruct.getSegment() == 2) {
                bottomTabsHolder.acLocationIV.setBackgroundResource(R.drawable.location_tab_grey_icon);
            }
        } else {
            // A new appliance also sets the account tab icon from the skip-registration flag and
            // always greys the location tab.
            tittleTV.setText("SELECT AC MODEL");
            if (isSkipRegistration) {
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
