/*
 * Lets the user pick an air conditioner model and then saves that choice for a new or edited
 * appliance. Models come from one of two places, chosen by the radio group. The first is the local
 * Realm AcDatabaseStruct table, where rows are grouped by model name. The second is a list fetched
 * from the server's get-models endpoint. A search bar filters the shown list. Tapping a grouped
 * model opens a capacity dialog. The matching row's remote source, remote ID, QR code and model
 * name are written into the shared app.appManager.applianceInfoDetailStruct. In cloud mode that
 * struct goes to the server, falling back to a local Realm write if the call fails; otherwise it
 * is written to Realm directly. The user is then sent to the location map for a new appliance, or
 * to advanced settings when editing.
 */
package com.telneza.smartac.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.curiologix.pelirlib.IRManager;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.telneza.smartac.R;
import com.telneza.smartac.adapters.AcSelectionManuallyAdapter;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.AppManager;
import com.telneza.smartac.common.BaseActivity;
import com.telneza.smartac.common.HoldersPlusInitializer;
import com.telneza.smartac.interfaces.OnJSONResponseCallback;
import com.telneza.smartac.interfaces.OnStatusCallBack;
import com.telneza.smartac.model.AcDatabaseStruct;
import com.telneza.smartac.model.AcMultipleModelDatabaseStruct;
import com.telneza.smartac.model.ApplianceGroupInfoStruct;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;
import com.telneza.smartac.model.ApplianceModelInfoStruct;
import com.telneza.smartac.model.ApplianceSettingsInfoStruct;
import com.telneza.smartac.realm.common.RealmQueries;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own listener for back and search clicks, radio changes, list taps, search
 * text changes and the long press on the title. Every field below is set up in initActivity, which
 * onCreate calls first.
 */
public class AcSelectionManuallyActivity extends BaseActivity
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, AdapterView.OnItemClickListener, TextWatcher, View.OnLongClickListener {

    /**
     * Kept as a field so the anonymous listeners and callbacks below can hand the activity to
     * helpers without qualifying this.
     */
    Activity mActivity = this;
    MyApplication app;
    HoldersPlusInitializer parentHolderInitializer;
    HoldersPlusInitializer.BottomTabsHolder bottomTabsHolder;

    IRManager irManager;
    Realm realm;
    /**
     * One HTTP client is shared by every get-models request made from this screen.
     */
    AsyncHttpClient client = new AsyncHttpClient();
    /**
     * This is the list currently given to the adapter. Filtering and reloading replace it with a
     * new list and then build a new adapter, instead of changing the adapter's contents in place.
     */
    ArrayList<ApplianceModelInfoStruct> modelStructList = new ArrayList<ApplianceModelInfoStruct>();
    /**
     * Holds the unfiltered models for the current source. onTextChanged filters from this list.
     */
    ArrayList<ApplianceModelInfoStruct> searchModelStructList = new ArrayList<ApplianceModelInfoStruct>();
    List<AcDatabaseStruct> realmAcDatabaseResults;
    /**
     * Maps a model name to all Realm rows with that name, in order of first appearance. Only
     * loadPEL_Model fills it, and onCheckedChanged resets it.
     */
    LinkedHashMap<String, AcMultipleModelDatabaseStruct> linkedHashMap = new LinkedHashMap<String, AcMultipleModelDatabaseStruct>();

    LinearLayout backLL, topSearchLL, hideSearchBarLL;
    RelativeLayout searchRL;
    EditText searchET;
    TextView tittleTV;
    ImageView searchET_IV;
    RadioGroup radioGroup;
    ListView acListView;
    AcSelectionManuallyAdapter adapter;

    /**
     * isEdit comes from the "isEdit" intent extra. It decides whether saving leads to the location
     * map or to advanced settings.
     */
    boolean isPEL = true, isEdit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ac_selection_manually);

        // Must run before the font override because it is what assigns app.
        initActivity();

        app.fontType.overrideFonts(findViewById(android.R.id.content));
    }

    @Override
    public void onBackPressed() {
        // Back is routed through app.methods.finishActivity instead of the default super
        // behaviour.
        app.methods.finishActivity(mActivity);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Records this activity on the application object each time it returns to the foreground.
        app.setActivity(mActivity);
    }

    @Override
    protected void onDestroy() {
        // Close the Realm instance.
        if (realm != null && !realm.isClosed())
            realm.close();
        super.onDestroy();
    }

    /**
     * Order matters here. app and realm must exist before loadPEL_Model reads the table and the
     * global struct. Views must be found before listeners are attached. isEdit must be read before
     * updateBottomTab uses it.
     */
    public void initActivity() {
        app = (MyApplication) getApplication();

        realm = Realm.getDefaultInstance();

        irManager = new IRManager();

        parentHolderInitializer = new HoldersPlusInitializer(mActivity);

        backLL = (LinearLayout) findViewById(R.id.backLL);
        topSearchLL = (LinearLayout) findViewById(R.id.searchLL);
        hideSearchBarLL = (LinearLayout) findViewById(R.id.hideSearchBarLL);
        searchRL = (RelativeLayout) findViewById(R.id.searchRL);
        searchET = (EditText) findViewById(R.id.searchET);
        tittleTV = (TextView) findViewById(R.id.tittleTV);
        searchET_IV = (ImageView) findViewById(R.id.searchET_IV);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        acListView = (ListView) findViewById(R.id.acListView);

        // Getting Bottom Tab Views
        bottomTabsHolder = parentHolderInitializer.new BottomTabsHolder();
        bottomTabsHolder = parentHolderInitializer.initializeBottomTabViewsData();

        backLL.setOnClickListener(this);
        tittleTV.setOnLongClickListener(this);
        topSearchLL.setOnClickListener(this);
        hideSearchBarLL.setOnClickListener(this);
        searchET_IV.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        acListView.setOnItemClickListener(this);
        searchET.addTextChangedListener(this);

        // Starts with an empty list. loadPEL_Model fills modelStructList and installs a fresh
        // adapter.
        adapter = new AcSelectionManuallyAdapter(mActivity, modelStructList);
        acListView.setAdapter(adapter);

        // Checking if it's an existing user
        if (!DevicesSelectionActivity.isNewUser) {
            app.methods.checkAndHideSkipPlusAccountView(mActivity, false);
        }

        // Load PEL Model For First Time
        loadPEL_Model();

        // checking if it's an edit operation
        Bundle extras = getIntent().getExtras();
        // When the activity starts without extras, or without this key, isEdit stays false and the
        // screen works in "new appliance" mode.
        if (extras != null && extras.containsKey("isEdit")) {
            isEdit = extras.getBoolean("isEdit");
        }
        //Set bottom tabs views accordingly
        updateBottomTab(isEdit);
    }

    @Override
    public void onClick(View view) {
        // Views are matched against the stored references. Hiding the bar clears the text first,
        // which triggers onTextChanged and restores the full list before the bar disappears.
        if (view.equals(backLL)) {
            app.methods.finishActivity(mActivity);
        } else if (view.equals(topSearchLL)) {
            searchRL.setVisibility(View.VISIBLE);
        } else if (view.equals(searchET_IV)) {
            app.methods.showEditTextKeyboard(mActivity, searchET);
        } else if (view.equals(hideSearchBarLL)) {
            searchET.setText("");
            searchRL.setVisibility(View.GONE);
        }
    }

    /**
     * Reads every AcDatabaseStruct row and groups them by model name into linkedHashMap. Each
     * model gets one list entry. The method only appends and never clears, so callers must reset
     * the lists and the map first, as onCheckedChanged does, or entries are added twice.
     */
    public void loadPEL_Model() {
        // Get the table results
        realmAcDatabaseResults = realm.copyFromRealm(realm.where(AcDatabaseStruct.class).findAll());

        // Group the results by model name
        for (int i = 0; i < realmAcDatabaseResults.size(); i++) {
            ApplianceModelInfoStruct modelInfoStruct = new ApplianceModelInfoStruct();
            AcDatabaseStruct dbStruct = realmAcDatabaseResults.get(i);

            // Example: rows A(12), A(18), B(12) produce the list [A, B]. The map then holds A with
            // two rows and B with one row.
            if (linkedHashMap.containsKey(dbStruct.getModel())) {
                AcMultipleModelDatabaseStruct multipleModelDatabaseStruct = linkedHashMap.get(dbStruct.getModel());
                multipleModelDatabaseStruct.realmSet$modelName(dbStruct.getModel());
                multipleModelDatabaseStruct.realmGet$acDatabaseStructList().add(dbStruct);
                linkedHashMap.put(multipleModelDatabaseStruct.realmGet$modelName(), multipleModelDatabaseStruct);
            } else {
                AcMultipleModelDatabaseStruct multipleModelDatabaseStruct = new AcMultipleModelDatabaseStruct();
                multipleModelDatabaseStruct.realmSet$modelName(dbStruct.getModel());
                multipleModelDatabaseStruct.realmGet$acDatabaseStructList().add(dbStruct);
                linkedHashMap.put(multipleModelDatabaseStruct.realmGet$modelName(), multipleModelDatabaseStruct);

                // Only the first row seen for a model adds a list entry, so its QR code is the one
                // attached to that entry.
                modelInfoStruct.setName(realmAcDatabaseResults.get(i).getModel());
                modelInfoStruct.setQRCode(dbStruct.getQR_Code());
                modelStructList.add(modelInfoStruct);
                searchModelStructList.add(modelInfoStruct);
            }
        }

        // Set the First QR Code in Global Structures
        if (realmAcDatabaseResults.size() > 0) {
            // Getting the Top First Value AC DataBaseStruct

            AcDatabaseStruct dbStruct = realmAcDatabaseResults.get(0);
            // The first table row preselects the global struct, so values exist before any tap. An
            // empty table leaves the struct as it was.
            app.appManager.applianceInfoDetailStruct.setRemoteSource(dbStruct.getRemoteRecourse());
            app.appManager.applianceInfoDetailStruct.setRemoteID(dbStruct.getRemoteID());
            app.appManager.applianceInfoDetailStruct.setQrCode(dbStruct.getFirstPartQR_Code());
            app.appManager.applianceInfoDetailStruct.setApplianceModelName(dbStruct.getModel());
        }

        // A new adapter is needed because modelStructList may be a different list object than the
        // one the old adapter holds.
        adapter = new AcSelectionManuallyAdapter(mActivity, modelStructList);
        acListView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes modelStructList, which is the list the adapter is showing, including
        // after filtering. Only names grouped by loadPEL_Model have map entries, so other rows
        // open no dialog.
        String key = modelStructList.get(i).getName();
        if (linkedHashMap.containsKey(key))
            showAcModelSizeSelectionDialog(mActivity, linkedHashMap.get(key));
    }

    /**
     * Builds an untitled dialog with a transparent background that does not close on outside
     * touch. Each of the three options passes a fixed capacity to findQR_ofAcModel and then
     * dismisses the dialog.
     */
    public void showAcModelSizeSelectionDialog(Activity mActivity, final AcMultipleModelDatabaseStruct acDatabaseStruct) {
        final Dialog dialog = new Dialog(mActivity, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View dialoglayout = app.methods.getView(mActivity, R.layout.ac_model_selection_dialog_view);
        dialog.setContentView(dialoglayout);

        TextView titleTV = (TextView) dialog.findViewById(R.id.tittleTV);
        LinearLayout oneTonLL = (LinearLayout) dialog.findViewById(R.id.oneTonLL);
        LinearLayout one5TonLL = (LinearLayout) dialog.findViewById(R.id.one5TonLL);
        LinearLayout twoTonLL = (LinearLayout) dialog.findViewById(R.id.twoTonLL);

        titleTV.setText(acDatabaseStruct.realmGet$modelName());

        oneTonLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The values 12, 18 and 24 are compared directly with getCapacityInK of each row
                // in the group.
                findQR_ofAcModel(12, acDatabaseStruct);
                dialog.dismiss();
            }
        });
        one5TonLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findQR_ofAcModel(18, acDatabaseStruct);
                dialog.dismiss();
            }
        });
        twoTonLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findQR_ofAcModel(24, acDatabaseStruct);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Finds the group row whose capacity matches and computes its remote ID with IRManager. It
     * copies the row's values into the global struct and then saves through the server or through
     * Realm.
     */
    public void findQR_ofAcModel(int capacity, AcMultipleModelDatabaseStruct acMultipleModelDatabaseStruct) {
        // Show progress dialog
        app.appManager.progressDialog = new ProgressDialog(mActivity);
        // The dialog is stored on appManager so createApplianceByUserEmailAtRealm can dismiss it
        // later. Cancelling it finishes this activity.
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

        // Linear scan through the group. If no row has the requested capacity, the loop ends with
        // the progress dialog still showing and no save or navigation.
        for (int i = 0; i < acMultipleModelDatabaseStruct.realmGet$acDatabaseStructList().size(); i++) {
            AcDatabaseStruct acDatabaseStruct = acMultipleModelDatabaseStruct.realmGet$acDatabaseStructList().get(i);
            if (acDatabaseStruct.getCapacityInK() == capacity) {
                acDatabaseStruct.setRemoteRecourse(0);
                // The remote ID is worked out from the QR codes that appManager derives from the
                // row's first-part QR code. It is stored as a string, and the remote source is
                // forced to 0.
                acDatabaseStruct.setRemoteID(String.valueOf(irManager.findRemoteIdForAcModel(app.appManager.getQR_Codes(acDatabaseStruct.getFirstPartQR_Code()))));
                // Setting value to global app.appManager.applianceInfoDetailStruct
                app.appManager.applianceInfoDetailStruct.setRemoteSource(acDatabaseStruct.getRemoteRecourse());
                app.appManager.applianceInfoDetailStruct.setRemoteID(acDatabaseStruct.getRemoteID());
                app.appManager.applianceInfoDetailStruct.setQrCode(acDatabaseStruct.getFirstPartQR_Code());
                app.appManager.applianceInfoDetailStruct.setApplianceModelName(acDatabaseStruct.getModel());
                // Cloud mode sends the struct to the server. Any other mode writes it straight to
                // Realm.
                if (app.appManager.applianceInfoDetailStruct.getConnectionMode() == app.appManager.ON_CLOUD_MODE) {
                    OnStatusCallBack onStatusCallBack = new OnStatusCallBack() {
                        @Override
                        public void onStatusFetched(boolean isSuccessful) {
                            // The callback acts only while this activity is still showing, so a
                            // late response after leaving the screen does nothing.
                            if (app.methods.isCurrentActivityShowing(mActivity)) {
                                // Parse Response
                                if (isSuccessful) {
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
                                    // If the server call fails, the choice is still kept by saving
                                    // it locally and navigating as the local path does.
                                    createApplianceByUserEmailAtRealm(app.appManager.applianceInfoDetailStruct);
                                }
                            }
                        }
                    };
                    app.serverCalls.makeAddApplianceSegment2Call(mActivity, onStatusCallBack, isEdit, app.appManager.applianceInfoDetailStruct);
                } else {
                    createApplianceByUserEmailAtRealm(app.appManager.applianceInfoDetailStruct);
                }
                // Stops at the first match, so duplicate capacities within one model resolve to
                // the earlier row.
                break;
            }
        }
    }

    /**
     * Resets the advanced settings of the appliance's group to fixed values inside one synchronous
     * Realm transaction. It also replaces app.appManager.applianceGroupInfoStruct with the group
     * it loads.
     */
    private void updateNewSettings() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                app.appManager.applianceGroupInfoStruct = RealmQueries.getGroupByID(realm, app.appManager.applianceInfoDetailStruct.getRealmGroupID(), app.userID, false);

                // The group's own realm ID and user ID, not the appliance struct's, are used to
                // look up the settings row.
                long realmGroupID = app.appManager.applianceGroupInfoStruct.getRealmGroupID();

                // Looking for applianceSettingInfoStruct to make default adjustments for it
                ApplianceSettingsInfoStruct applianceSettingsInfoStruct = RealmQueries.getGroupsSettingByGroupID(realm, app.appManager.applianceGroupInfoStruct.getRealmUserID(), realmGroupID);

                // isUpdated is cleared here and set to 1 further down, so the saved value is
                // always 1.
                applianceSettingsInfoStruct.setIsDeleted(0);
                applianceSettingsInfoStruct.setIsUpdated(0);

                // Fixed default values applied to every edited model, whatever settings the group
                // held before.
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

                applianceSettingsInfoStruct.setIsUpdated(1);

                // Inserts or overwrites the settings object by its primary key within this
                // transaction.
                realm.copyToRealmOrUpdate(applianceSettingsInfoStruct);
            }
        });
    }

    /**
     * Saves the chosen model locally. In one transaction it updates the appliance's group and the
     * appliance struct, marks both as updated, then dismisses the shared progress dialog and
     * navigates.
     */
    private void createApplianceByUserEmailAtRealm(final ApplianceInfoDetailStruct applianceStruct) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ApplianceGroupInfoStruct groupsStructByGroupID = RealmQueries.getGroupsStructByGroupID(realm, app.userID, applianceStruct.getRealmGroupID());

                // The group icon follows the appliance logo in both the new and the edit case.
                groupsStructByGroupID.setGroupIconIndex(applianceStruct.getApplianceLogoIndex());

                // Checking if it's a new operation or edit
                if (!isEdit) {
                    // A new appliance also sets the global group ID and moves both the group and
                    // the appliance to segment 2.
                    app.setGroupID(app.appManager.applianceInfoDetailStruct.getRealmGroupID());

                    groupsStructByGroupID.setGroupName(applianceStruct.getApplianceName());
                    groupsStructByGroupID.setSegment(2);

                    // updating base structures
                    applianceStruct.setSegment(2);
                    // Each of these setters writes back the value just read, so within this block
                    // only setSegment changes the struct.
                    applianceStruct.setQrCode(applianceStruct.getQrCode());
                    applianceStruct.setRemoteSource(applianceStruct.getRemoteSource());
                    applianceStruct.setRemoteID(applianceStruct.getRemoteID());
                    applianceStruct.setApplianceName(applianceStruct.getApplianceName());
                    applianceStruct.setApplianceModelName(applianceStruct.getApplianceModelName());
                    applianceStruct.setApplianceLogoIndex(applianceStruct.getApplianceLogoIndex());
                } else {
                    // When editing, only the group name is refreshed, and the segment is left
                    // unchanged.
                    groupsStructByGroupID.setGroupName(applianceStruct.getApplianceName());
                }

                groupsStructByGroupID.setIsUpdated(1);
                applianceStruct.setIsUpdated(1);

                realm.copyToRealmOrUpdate(groupsStructByGroupID);
                realm.copyToRealmOrUpdate(applianceStruct);
            }
        });

        // executeTransaction has finished by this point, so the dialog is dismissed only after
        // both objects are written.
        app.methods.dismissProgressDialog(app.appManager.progressDialog);

        if (!isEdit) {
            app.methods.startActivity(mActivity, AcLocationMapsActivity.class, app.appManager.START_ACTIVITY_WITH_TOP);
        } else {
            // Setting new Advance Options in Database
            updateNewSettings();

            Bundle bundle = new Bundle();
            bundle.putBoolean("IsModelUpdated", true);
            app.methods.startActivityWithDataBundle(mActivity, AdvanceSettingsActivity.class, bundle, app.appManager.START_ACTIVITY_WITH_TOP);
        }
    }

    /**
     * Posts to the get-models endpoint with empty parameters and no token. A non-cancelable
     * progress dialog is handed to the server helper for the duration of the call.
     */
    private void makeGetApplianceModelCall() {
        String Url = AppManager.baseURL + "services/devices/get-models";

        ProgressDialog progressDialog = ProgressDialog.show(mActivity, "Please wait", "Fetching data...", false, false);
        RequestParams params = new RequestParams();

        OnJSONResponseCallback onJSONResponseCallback = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int status, String response) {
                // Status 1 means the request succeeded. The adapter is rebuilt only when parsing
                // succeeds. Any other status shows the response text in a failure dialog.
                if (status == 1) {
                    if (parseQRCodeIsValidCallResponse(response)) {
                        // Inflating View
                        adapter = new AcSelectionManuallyAdapter(mActivity, modelStructList);
                        acListView.setAdapter(adapter);
                    }
                } else {
                    app.methods.showDialog(mActivity, "Failure", response, true);
                }
            }
        };

        app.serverCalls.makePostApiCallWithoutToken(client, onJSONResponseCallback, mActivity, progressDialog, Url, params);
    }

    /**
     * Returns true only for a body with a "success" object. An "error" object shows its message
     * and returns false. A body with neither key shows "Data not found" and returns false.
     */
    private boolean parseQRCodeIsValidCallResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.has("error")) {
                // If the "message" key is missing, a JSONException is thrown and caught below, so
                // the method returns false without any dialog.
                String errorMessage = jsonObject.getJSONObject("error").getString("message");
                app.methods.showDialog(mActivity, "Oops!", errorMessage, false);
            } else if (jsonObject.has("success")) {
                // Fresh lists replace the old ones. The adapter keeps the old list until the
                // caller installs a new adapter.
                modelStructList = new ArrayList<ApplianceModelInfoStruct>();
                searchModelStructList = new ArrayList<ApplianceModelInfoStruct>();
                JSONObject successObj = jsonObject.getJSONObject("success");

                // optJSONArray yields null when "models" is absent, which leaves both lists empty
                // and still returns true.
                JSONArray modelArray = successObj.optJSONArray("models");

                if (modelArray != null) {
                    for (int i = 0; i < modelArray.length(); i++) {
                        ApplianceModelInfoStruct applianceModelInfoStruct = new ApplianceModelInfoStruct();
                        JSONObject modelInnerObjects = modelArray.getJSONObject(i);

                        // optInt and optString fall back to 0 and an empty string for missing
                        // keys. No QR code is set on these entries.
                        applianceModelInfoStruct.setId(modelInnerObjects.optInt("model_id"));
                        applianceModelInfoStruct.setName(modelInnerObjects.optString("model_name"));

                        modelStructList.add(applianceModelInfoStruct);
                        searchModelStructList.add(applianceModelInfoStruct);
                    }
                }

                return true;
            } else {
                app.methods.showDialog(mActivity, "Oops!", "Data not found", false);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        searchET.setText("");
        searchET.clearFocus();

        searchModelStructList = new ArrayList<ApplianceModelInfoStruct>();
        modelStructList = new ArrayList<ApplianceModelInfoStruct>();
        // The reset must happen before loadPEL_Model, because that method only appends to the map.
        linkedHashMap = new LinkedHashMap<>();

        adapter = new AcSelectionManuallyAdapter(mActivity, modelStructList);
        acListView.setAdapter(adapter);

        switch (i) {
            case R.id.radioPEL:
                isPEL = true;
                loadPEL_Model();
                break;
            // For radioOther the models come from the server once a connectivity check passes,
            // with a toast if it fails.
            case R.id.radioOther:
                isPEL = false;
                OnStatusCallBack onStatusCallBack = new OnStatusCallBack() {
                    @Override
                    public void onStatusFetched(boolean isQR_Valid) {
                        if (!isQR_Valid) {
                            app.methods.showToast(mActivity, "Please check your internet connection and try again.");
                        } else {
                            // The request is posted to the UI thread because it shows a progress
                            // dialog and replaces the list adapter.
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    makeGetApplianceModelCall();
                                }
                            });
                        }
                    }
                };
                app.methods.hasActiveInternetConnection(mActivity, onStatusCallBack);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Rebuilds the shown list from searchModelStructList on every text change and installs a
        // new adapter.
        modelStructList = new ArrayList<ApplianceModelInfoStruct>();

        if (searchET.getText().toString().equals("")) {
            // An empty query shares the full list object itself, so the adapter shows every model.
            modelStructList = searchModelStructList;
        } else {
            for (ApplianceModelInfoStruct m : searchModelStructList) {
                // Case-insensitive substring match. Example: the query "ab" matches "XAB-12" but
                // not "XA-B".
                if (m.getName().toLowerCase().contains(searchET.getText().toString().toLowerCase())) {
                    modelStructList.add(m);
                }
            }
        }

        adapter = new AcSelectionManuallyAdapter(mActivity, modelStructList);
        acListView.setAdapter(adapter);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Sets the title and the bottom-tab status icons. A direct-mode connection gets the warning
     * icon on the device tab; other modes get the tick icon.
     */
    private void updateBottomTab(boolean isEdit) {
        // Setting bottom tabs image accordingly
        if (isEdit) {
            tittleTV.setText("EDIT AC MODEL");
            if (app.appManager.applianceInfoDetailStruct.getConnectionMode() == app.appManager.DIRECT_MODE) {
                bottomTabsHolder.deviceSelectionTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tab_warning_icon);
            } else {
                bottomTabsHolder.deviceSelectionTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tabs_tick_icon);
            }
            // When editing, the location tab is greyed only for appliances already at segment 2.
            if (app.appManager.applianceInfoDetailStruct.getSegment() == 2) {
                bottomTabsHolder.acLocationIV.setBackgroundResource(R.drawable.location_tab_grey_icon);
            }
        } else {
            tittleTV.setText("SELECT AC MODEL");
            // The account tab shows a warning when registration was skipped on the device
            // selection screen.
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

    @Override
    public boolean onLongClick(View v) {
        addMyAC();

        return false;
    }

    /**
     * Saves a fixed model without a table lookup or a capacity choice. The remote ID comes from
     * the fixed code literal, and the save then follows the same cloud or local flow as
     * findQR_ofAcModel.
     */
    private void addMyAC() {
        // Show progress dialog
        app.appManager.progressDialog = new ProgressDialog(mActivity);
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

        // The same literal is used for the remote ID here and for the QR code stored below.
        int remoteID = irManager.findRemoteIdForAcModel(app.appManager.getQR_Codes("SQSJCI"));

        app.appManager.applianceInfoDetailStruct.setRemoteSource(0);
        app.appManager.applianceInfoDetailStruct.setRemoteID(String.valueOf(remoteID));
        app.appManager.applianceInfoDetailStruct.setQrCode("SQSJCI");
        app.appManager.applianceInfoDetailStruct.setApplianceModelName("MITSUBISHI");

        // As in findQR_ofAcModel, a failed cloud call falls back to the local Realm save.
        if (app.appManager.applianceInfoDetailStruct.getConnectionMode() == app.appManager.ON_CLOUD_MODE) {
            OnStatusCallBack onStatusCallBack = new OnStatusCallBack() {
                @Override
                public void onStatusFetched(boolean isSuccessful) {
                    if (app.methods.isCurrentActivityShowing(mActivity)) {
                        // Parse Response
                        if (isSuccessful) {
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
}
