/*
 * Lets the user name an air-conditioner appliance, pick its icon and move on to one of three
 * model-selection screens (QR scan, QR entry or manual). It can also send the device a reconfigure
 * command when the user leaves the screen. onCreate runs initActivity, which builds the
 * reconfigure JSON (command 245), opens Realm, wires the views, optionally starts a discovery,
 * fills the UI through updateBottomTab and seeds AC model records through checkAcModelDB. Outside
 * group and edit flows, the back action shows a warning dialog; on confirmation the device is
 * reached over direct-mode Wi-Fi or by discovering its IP on the router, a TCP socket is opened
 * and the command is sent on connect. parseResponse handles the reply: on success it deletes the
 * appliance's group, on the server or locally, and jumps to DevicesSelectionActivity. Most methods
 * read and overwrite shared state in app.appManager, above all applianceInfoDetailStruct,
 * progressDialog and IpAddress.
 */
package com.telneza.smartac.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.AnyRes;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.telneza.smartac.R;
import com.telneza.smartac.adapters.AcIconSelectionAdapter;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.AppManager;
import com.telneza.smartac.common.BaseActivity;
import com.telneza.smartac.common.DiscoverDeviceIP;
import com.telneza.smartac.common.HoldersPlusInitializer;
import com.telneza.smartac.common.PrefManager;
import com.telneza.smartac.common.SocketConnections.DeviceConnectionManager;
import com.telneza.smartac.common.SocketConnections.TcpSocket.TcpSocketAsync;
import com.telneza.smartac.common.WiFiConnectionManager.ConnectionManager;
import com.telneza.smartac.interfaces.OnDeviceDiscoveryStatusCallBack;
import com.telneza.smartac.interfaces.OnJSONResponseCallback;
import com.telneza.smartac.interfaces.OnStatusCallBack;
import com.telneza.smartac.interfaces.OnWebAndTcpSocketCallBack;
import com.telneza.smartac.model.AcDatabaseStruct;
import com.telneza.smartac.model.ApplianceGroupInfoStruct;
import com.telneza.smartac.model.ApplianceInfoDetailStruct;
import com.telneza.smartac.model.UserInfoStruct;
import com.telneza.smartac.realm.common.RealmQueries;
import com.telneza.smartac.realm.common.RealmUtils;
import com.telneza.smartac.realm.struct.CommandsHeaderStruct;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import org.java_websocket.client.WebSocketClient;
import org.json.JSONException;
import org.json.JSONObject;

public class AcModelSelectionDashboardActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, View.OnLongClickListener{

    LinearLayout backLL,skipLL;
    HoldersPlusInitializer parentHolderInitializer;
    ImageView addAcPhotoIV,editIV;
    TextView tittleTV,loadAcMacTV;
    Button scanQrCodeBT,enterQrCodeBT,selectAcManuallyBT;
    /**
     * URI of the icon currently shown: set to ac_icon1 in initActivity and replaced when the icon
     * dialog is confirmed. Being static, one value is shared by every instance of this activity.
     */
    public static Uri acIconUri;
    MyApplication app;
    Realm realm;
    EditText enterAcNameET;
    Activity mActivity =this;
    HoldersPlusInitializer.BottomTabsHolder bottomTabsHolder;
    /**
     * HTTP client reused by makeDeleteApplianceGroupCall for the delete-group request.
     */
    AsyncHttpClient client = new AsyncHttpClient();
    ConnectionManager connectionManager;
    DiscoverDeviceIP discoverDeviceIP;
    /**
     * Created on demand by connectTCP_Socket, reused while it reports connected, and disconnected
     * in onDestroy.
     */
    TcpSocketAsync tcpSocketAsync;
    WebSocketClient mWebSocketClient;
    /**
     * JSON text of the reconfigure command, built once in initActivity and sent as the first
     * message whenever a new TCP connection opens.
     */
    String reconfigureCMD ="";
    /**
     * Grid position picked in the icon dialog, with -1 meaning nothing picked yet; it is reset
     * when the dialog opens and again after OK applies a pick.
     */
    int iconStatus= -1;
    /**
     * Only ever set to true here, by updateBottomTab or checkConnectivity, when the appliance's
     * connection mode equals DIRECT_MODE; the back-press reconfigure path branches on it.
     */
    boolean isDirectMode = false;
    /**
     * Read from the "isEdit" intent extra. In edit mode makeConnection does nothing, back simply
     * finishes, the stored name and icon are shown, and the flag is forwarded to the next
     * selection screen.
     */
    boolean isEdit = false;
    /**
     * IP address the TCP socket is opened to: app.appManager.IpAddress in direct mode, or the
     * address returned by discovery in router mode.
     */
    String routerIpAddress;
    boolean isOnWebConnected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initActivity calls findViewById, so the layout must be set before it runs.
        setContentView(R.layout.activity_ac_model_selection_dashboard);
        initActivity();

        // Fonts are overridden only after initActivity has filled the views.
        app.fontType.overrideFonts(findViewById(android.R.id.content));
    }

    @Override
    public void onBackPressed() {
        // The hardware back key goes through the same branching as the on-screen back button.
        onBackPressAction();
    }

    @Override
    protected void onResume() {
        // Registers this activity with the application object every time it comes to the front.
        app.setActivity(mActivity);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the sockets and the Realm instance opened in initActivity; the isClosed check
        // avoids closing a Realm that is already closed.
        if (mWebSocketClient !=null)
            mWebSocketClient.close();
        if (tcpSocketAsync!=null)
            tcpSocketAsync.disconnect();
        if (realm !=null && !realm.isClosed())
            realm.close();
        super.onDestroy();
    }

    /**
     * Callback handed to initDeviceConnectionManger by makeConnection; it stays null until
     * onMessage() has built it, so onMessage() must run before makeConnection.
     */
    OnWebAndTcpSocketCallBack onWebAndTcpSocketCallBack;
    public void onMessage(){
        // Only message events are acted on; replies go through parseResponse, the same path used
        // for replies on the TCP socket.
        onWebAndTcpSocketCallBack = new OnWebAndTcpSocketCallBack() {
            @Override
            public void onMessage(String response, boolean isSuccess, String remoteID, String key, String devicePassword) {
                parseResponse(response);
            }

            @Override
            public void isConnected(boolean isConnected) {

            }

            @Override
            public void onProgress(String message, int progress) {

            }
        };
    }
    /**
     * Does nothing in edit mode, or when the screen was reached from the group-making or
     * edit-group flows; otherwise asks the application to set up a device connection for the
     * current group.
     */
    private void makeConnection() {
        if (isEdit) return;
        if (app.appManager.isFromActivityStatus != app.appManager.isFromGroupMakingActivity
                && app.appManager.isFromActivityStatus != app.appManager.isFromEditGroupMakingActivity) {
            app.initDeviceConnectionManger(mActivity,onWebAndTcpSocketCallBack,app.appManager.applianceGroupInfoStruct,false);
        }
    }

    /**
     * Checked in order: from group making, go back to that screen with true; from edit group
     * making, go back with false; edit mode just finishes; any other case asks the user whether to
     * reconfigure the device before leaving.
     */
    private void onBackPressAction(){
        if(app.appManager.isFromActivityStatus==app.appManager.isFromGroupMakingActivity)
            app.methods.goToGroupMakingActivityByDialog(mActivity,true);
        else if(app.appManager.isFromActivityStatus==app.appManager.isFromEditGroupMakingActivity)
            app.methods.goToGroupMakingActivityByDialog(mActivity,false);
        else if (isEdit)
            app.methods.finishActivity(mActivity);
        else{
            // Receives the dialog's result; only status true starts reconfiguration, and any other
            // result leaves the screen as it is.
            OnStatusCallBack onStatusCallBack= new OnStatusCallBack() {
                @Override
                public void onStatusFetched(boolean status) {
                    if (status) {
                        // The progress dialog is kept in appManager so that onERROR, parseResponse
                        // and the discovery callbacks can dismiss it later.
                        app.appManager.progressDialog = ProgressDialog.show(mActivity, "Please wait", "RECONFIGURE...");
                        String routerSSID = app.appManager.applianceInfoDetailStruct.getApplianceRouterSSID();
                        // Direct mode: if the phone is already on the appliance's SSID, connect
                        // straight to the stored IpAddress. If the SSID shows up in a scan and is
                        // not an open network, checkConnectivity joins it first. Otherwise the
                        // dialog is dismissed and a toast explains the problem.
                        if (isDirectMode) {
                            if (connectionManager.isConnectTo(routerSSID)) {
                                    routerIpAddress = app.appManager.IpAddress;
                                    connectTCP_Socket(routerIpAddress);
                            } else if (connectionManager.scanWifi(routerSSID) && !connectionManager.checkIsOpenNetwork(routerSSID)) {
                                checkConnectivity();
                            } else {
                                app.methods.dismissProgressDialog(app.appManager.progressDialog);
                                app.methods.showToast(mActivity, "You are not connected to " + app.appManager.applianceInfoDetailStruct.getApplianceRouterSSID() + " WiFi Router");
                            }
                        } else {
                            // Router mode needs the phone on the appliance's router SSID;
                            // discoverDevice then finds the device's IP on that network.
                            if (connectionManager.isConnectTo(app.appManager.applianceInfoDetailStruct.getApplianceRouterSSID()))
                                discoverDevice();
                            else {
                                app.methods.dismissProgressDialog(app.appManager.progressDialog);
                                app.methods.showToast(mActivity, "You are not connected to " + app.appManager.applianceInfoDetailStruct.getApplianceRouterSSID() + " WiFi Router");
                            }
                        }

                    }
                }
            };
            String routerSSID = app.appManager.applianceInfoDetailStruct.getApplianceRouterSSID();
            String macAddress = app.appManager.applianceInfoDetailStruct.getApplianceMacAddress();
            if (isDirectMode){
                // Only the MAC prefix is bolded: for a 17-character MAC the span covers positions
                // 0 to 17. SPAN_EXCLUSIVE_EXCLUSIVE stops the bold style from spreading to text
                // inserted at either edge.
                SpannableString spannableString= new SpannableString(macAddress+"  connected in Direct Mode");
                spannableString.setSpan(new StyleSpan(Typeface.BOLD),0, macAddress.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                app.methods.showCustomDialog(mActivity,onStatusCallBack,"WARNING",spannableString,
                        "CANCEL","RECONFIGURE");
            }else {
                SpannableString spannableString= new SpannableString(macAddress+" connected to Wi-Fi Router "+routerSSID);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD),0, macAddress.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                app.methods.showCustomDialog(mActivity,onStatusCallBack,"WARNING",spannableString,
                        "CANCEL","RECONFIGURE");
            }

        }
    }

    /**
     * app must be fetched first because every later step reads app.appManager. The reconfigure
     * command is built here, before any socket can open and send it.
     */
    public void initActivity(){
        app=(MyApplication) getApplication();
        app.checkIsObjectInitialized(app);
        long applianceID= app.appManager.applianceInfoDetailStruct.getServerApplianceID();
        long realmUserID= app.appManager.profileInfoStruct.getRealmUserID();
        String deviceKey = app.appManager.applianceInfoDetailStruct.getDeviceKey();
        // 245 is the reconfigure command
        reconfigureCMD = app.cmdSender.createCommandJSON(245,0,applianceID,
                realmUserID,null,deviceKey).toString();
        // Opened here and closed in onDestroy; checkAcModelDB and updateBottomTab query it, so it
        // must be opened before they run.
        realm= Realm.getDefaultInstance();
        acIconUri= getUriToResource(mActivity,R.drawable.ac_icon1);
        connectionManager = new ConnectionManager(mActivity);

        parentHolderInitializer=new HoldersPlusInitializer(mActivity);
        backLL= (LinearLayout) findViewById(R.id.backLL);
        skipLL= (LinearLayout) findViewById(R.id.skipLL);
        tittleTV= (TextView) findViewById(R.id.tittleTV);
        loadAcMacTV= (TextView) findViewById(R.id.loadAcMacTV);
        addAcPhotoIV= (ImageView) findViewById(R.id.addAcPhotoIV);
        editIV= (ImageView) findViewById(R.id.editIV);
        enterAcNameET= (EditText) findViewById(R.id.enterAcNameET);
        scanQrCodeBT= (Button) findViewById(R.id.scanQrCodeBT);
        enterQrCodeBT= (Button) findViewById(R.id.enterQrCodeBT);
        selectAcManuallyBT= (Button) findViewById(R.id.selectAcManuallyBT);

        bottomTabsHolder=parentHolderInitializer.new BottomTabsHolder();
        bottomTabsHolder= parentHolderInitializer.initializeBottomTabViewsData();

        backLL.setOnClickListener(this);
        skipLL.setOnClickListener(this);
        addAcPhotoIV.setOnClickListener(this);
        editIV.setOnClickListener(this);
        loadAcMacTV.setOnLongClickListener(this);
        scanQrCodeBT.setOnClickListener(this);
        enterQrCodeBT.setOnClickListener(this);
        selectAcManuallyBT.setOnClickListener(this);

        // Used only for the IS_NEED_DISCOVER start below: it dismisses the "DISCOVER..." dialog,
        // then shows the returned message on success or "Not Discover" on failure.
        statusCallBack= new OnDeviceDiscoveryStatusCallBack() {
            @Override
            public void onDeviceDiscoveryStatusFetched(boolean status, int responseCode, String message, String macAddress) {
                app.methods.dismissProgressDialog(app.appManager.progressDialog);
                if (status){
                    app.methods.showToast(mActivity,message);
                }else{
                    app.methods.showToast(mActivity,"Not Discover");
                }
            }
        };

        // isEdit must be read before updateBottomTab runs, because that method chooses the edit or
        // new layout from it.
        Bundle bundle= getIntent().getExtras();
        if (bundle!=null){
            if (bundle.containsKey("isEdit")){
                isEdit =bundle.getBoolean("isEdit");
            }
        }
        // The progress dialog cannot be cancelled, so it stays up until statusCallBack dismisses
        // it. The DeviceConnectionManager instance is not kept; its result arrives only through
        // statusCallBack.
        if (getIntent().getBooleanExtra("IS_NEED_DISCOVER",false)){
            app.appManager.progressDialog = ProgressDialog.show(mActivity, "Please wait", "DISCOVER...",false,false);
            new DeviceConnectionManager(mActivity, statusCallBack, "",app.appManager.applianceInfoDetailStruct);
        }

        // Hides the bottom tabs while the soft keyboard is open and shows them again 300 ms after
        // it closes.
        KeyboardVisibilityEvent.setEventListener(
                mActivity,
                new KeyboardVisibilityEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean isOpen) {

                        // Hide the bottom tabs while the keyboard is shown
                        if (isOpen){
                            bottomTabsHolder.bottomTabParentLL.setVisibility(View.GONE);
                        }else {
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    bottomTabsHolder.bottomTabParentLL.setVisibility(View.VISIBLE);
                                }
                            },300);

                        }
                    }
                });
        // Fills the title, name, icon and tab status icons, and may set isDirectMode.
        updateBottomTab(isEdit);
        checkAcModelDB();

        app.methods.hideKeyboard(mActivity);

    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity. Any view not handled here goes to performButtonClick,
        // which deals with the three selection buttons and ignores everything else.
        if (view.equals(backLL)){
            onBackPressAction();
        }else if (view.equals(skipLL)){
            // Skip repeats the two group-flow cases of back. Otherwise it warns that the AC cannot
            // be controlled without a model, and on confirmation opens ConfigurationStatusActivity
            // with fromSegment set to 2.
            if (app.appManager.isFromActivityStatus==app.appManager.isFromGroupMakingActivity)
                app.methods.goToGroupMakingActivityByDialog(mActivity,true);
            else if(app.appManager.isFromActivityStatus==app.appManager.isFromEditGroupMakingActivity)
                app.methods.goToGroupMakingActivityByDialog(mActivity,false);
            else {
                OnStatusCallBack onStatusCallBack = new OnStatusCallBack() {
                    @Override
                    public void onStatusFetched(boolean status) {
                        if (status) {
                            if (status) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("fromSegment", 2);
                                app.methods.startActivityWithDataBundle(mActivity, ConfigurationStatusActivity.class, bundle, app.appManager.START_ACTIVITY);
                            }
                        }
                    }
                };
                app.methods.showCustomDialog(mActivity,onStatusCallBack,"WARNING","Without Selection of AC Model you will not be able to control your AC. SELECT AC-SKIP",
                        "SELECT AC","SKIP");
            }
        }else if (view.equals(addAcPhotoIV)){
            selectAcIconDialog();
        }else if (view.equals(editIV)){
            app.methods.showEditTextKeyboard(mActivity,enterAcNameET);
        }else performButtonClick(view);
    }
    /**
     * For each code in QR_Codes, looks up an AcDatabaseStruct whose id equals the code. Only
     * missing ones are built by RealmUtils.getDetailOfQR_Code and stored, with the code used as
     * id, first part and full QR value. Each missing code gets its own transaction, existing
     * records are left untouched, and a null detail is skipped.
     */
    public void checkAcModelDB(){
        for (int i=0;i<app.appManager.QR_Codes.length;i++){
            final String barCode= app.appManager.QR_Codes[i];
            AcDatabaseStruct acDatabaseStruct=realm.where(AcDatabaseStruct.class)
                    .equalTo("id",barCode)
                    .findFirst();
            if (acDatabaseStruct==null){
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                         AcDatabaseStruct acDatabaseStruct=RealmUtils.getDetailOfQR_Code(barCode);
                        if (acDatabaseStruct!=null){
                            acDatabaseStruct.setId(barCode);
                            acDatabaseStruct.setFirstPartQR_Code(barCode);
                            acDatabaseStruct.setQR_Code(barCode);
                            realm.copyToRealmOrUpdate(acDatabaseStruct);
                        }
                    }
                });
            }
        }


    }
    /**
     * Acts only when the connection mode equals DIRECT_MODE. It asks ConnectionManager to join the
     * appliance's SSID with its AP-mode password; on success it opens the TCP socket to the stored
     * IpAddress, and on failure it dismisses the progress dialog and shows a toast.
     */
    public void checkConnectivity(){
            int connectionMode=app.appManager.applianceInfoDetailStruct.getConnectionMode();
            // 1 is direct mode
            if (connectionMode==app.appManager.DIRECT_MODE){
                isDirectMode =true;
                OnStatusCallBack onStatusCallBack = new OnStatusCallBack() {
                    @Override
                    public void onStatusFetched(boolean status) {
                        if (status) {
                            routerIpAddress=app.appManager.IpAddress;
                            connectTCP_Socket(routerIpAddress);
                        } else {
                            app.methods.dismissProgressDialog(app.appManager.progressDialog);
                            app.methods.showToast(mActivity, "You are not connected to " + app.appManager.applianceInfoDetailStruct.getApplianceRouterSSID() + " WiFi Router");
                        }
                    }
                };
                connectionManager.requestWIFIConnection(app.appManager.applianceInfoDetailStruct.getApplianceRouterSSID(),
                        app.appManager.applianceInfoDetailStruct.getApModePwd(), onStatusCallBack, false);
            }

    }

    /**
     * Only the three selection buttons are handled. The name must not be empty and must have at
     * least 3 characters, so "AC" (2 characters) gets the validation dialog while "AC1" passes.
     */
    public void performButtonClick(View view){
        if (view.equals(scanQrCodeBT)||view.equals(enterQrCodeBT)||view.equals(selectAcManuallyBT)){
            if(enterAcNameET.getText().toString().equals(""))app.methods.showDialog(mActivity,
                    "Validation Error!","Please enter your AC name.",false);
            else if (enterAcNameET.getText().length()<3)app.methods.showDialog(mActivity,
                    "Validation Error!","AC name length should be 3.",false);
            else{
                // A live Realm object cannot be modified outside a transaction, so a managed and
                // valid struct is replaced with an unmanaged copy before setApplianceName. The
                // name change therefore stays out of the stored record.
                if(app.appManager.applianceInfoDetailStruct.isManaged() && app.appManager.applianceInfoDetailStruct.isValid()){
                    app.appManager.applianceInfoDetailStruct= realm.copyFromRealm(app.appManager.applianceInfoDetailStruct);
                }
                app.appManager.applianceInfoDetailStruct.setApplianceName(enterAcNameET.getText().toString());
                Bundle bundle = new Bundle();
                // isEdit is forwarded so the next screen knows whether it is editing or adding.
                bundle.putBoolean("isEdit",isEdit);
                if (view.equals(scanQrCodeBT))app.methods.startActivityWithDataBundle(mActivity,AcSelectionByScanBarCodeActivity.class,bundle,app.appManager.START_ACTIVITY);
                else if(view.equals(enterQrCodeBT))app.methods.startActivityWithDataBundle(mActivity,AcSelectionByEnterBarCodeActivity.class,bundle,app.appManager.START_ACTIVITY);
                else if(view.equals(selectAcManuallyBT))app.methods.startActivityWithDataBundle(mActivity,AcSelectionManuallyActivity.class,bundle,app.appManager.START_ACTIVITY);
            }
        }
    }
    /**
     * Shows a grid of app.appManager.acIcon. Taps are recorded in iconStatus by onItemClick, OK
     * applies the pick, and Cancel dismisses without changing anything.
     */
    public void selectAcIconDialog(){
        final Dialog dialog=new Dialog(mActivity,R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside cannot close the dialog, so it ends only through OK or Cancel.
        dialog.setCanceledOnTouchOutside(false);

        // A transparent window background lets only the layout's own drawing show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View titleView =app. methods.getView(mActivity,R.layout.ac_icon_selection_dialog_view);
        dialog.setContentView(titleView);
        LinearLayout okLayout= (LinearLayout) dialog.findViewById(R.id.okLL);
        LinearLayout cancelLayout= (LinearLayout) dialog.findViewById(R.id.cancelLL);
        GridView gridView=(GridView) dialog.findViewById(R.id.gridView);

        AcIconSelectionAdapter adapter = new AcIconSelectionAdapter(mActivity,app.appManager.acIcon);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        okLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keep the current icon when nothing was picked
                if (iconStatus != -1) {
                    // A pick at position 2, for example, turns acIcon[2] into a URI for the image
                    // view. Index 2 is also stored as the logo index, which updateBottomTab later
                    // reads in edit mode to show the same icon.
                    acIconUri= getUriToResource(mActivity,app.appManager.acIcon[iconStatus]);
                    app.appManager.applianceInfoDetailStruct.setApplianceLogoIndex(iconStatus);
                    iconStatus = -1;
                    addAcPhotoIV.setImageURI(acIconUri);
                }
                dialog.dismiss();

            }
        });
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Reset before showing, so a pick from an earlier dialog that was cancelled is not applied
        // by this one's OK.
        iconStatus = -1;
        dialog.show();
    }


    /**
     * Converts the given resource ID of a given context into a Uri
     */
    public static final Uri getUriToResource(@NonNull Context context, @AnyRes int resId) throws Resources.NotFoundException {
        /** Return a Resources instance for your application's package. */
        Resources res = context.getResources();
        Uri resUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + res.getResourcePackageName(resId)

                + '/' + res.getResourceTypeName(resId)

                + '/' + res.getResourceEntryName(resId));
        /** return uri */
        return resUri;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Only records the tapped grid position; nothing changes until OK is pressed.
        iconStatus=i;
    }

    OnDeviceDiscoveryStatusCallBack statusCallBack;
    /**
     * In direct mode it connects straight to the stored IpAddress. Otherwise DiscoverDeviceIP
     * searches the network for the appliance's MAC; on success the message holds the found IP,
     * which is saved against the MAC and then used for the TCP connection. discoverDeviceIP is
     * assigned before discovery starts because the callback uses it.
     */
    public void discoverDevice(){
        final ApplianceInfoDetailStruct struct= app.appManager.applianceInfoDetailStruct;
        OnDeviceDiscoveryStatusCallBack onDeviceDiscoveryStatusCallBack = new OnDeviceDiscoveryStatusCallBack() {
            @Override
            public void onDeviceDiscoveryStatusFetched(boolean status, int responseCode, String message, String macAddress) {
                if (status){
                    routerIpAddress = message;
                    discoverDeviceIP.saveIP(struct.getApplianceMacAddress(), message, app.appManager);
                    connectTCP_Socket(routerIpAddress);
                }else{
                    app.methods.dismissProgressDialog(app.appManager.progressDialog);
                    app.methods.showToast(mActivity,"Please check your device connection.");
                }
            }
        };
        discoverDeviceIP= new DiscoverDeviceIP(mActivity,onDeviceDiscoveryStatusCallBack);
        int connectionMode=struct.getConnectionMode();
        if (connectionMode==app.appManager.DIRECT_MODE){
            routerIpAddress = app.appManager.IpAddress;
            connectTCP_Socket(routerIpAddress);
        }else {
            discoverDeviceIP.startDiscoveringDevice(struct.getApplianceMacAddress(), true, true);
        }

    }

    private void connectTCP_Socket(final String ip){
        // A new socket is made only when there is none or the old one is not connected. A socket
        // that is already connected is reused as is, and nothing is sent on it here, because the
        // reconfigure command goes out only from onConnected.
        if (tcpSocketAsync == null || (tcpSocketAsync != null && !tcpSocketAsync.isConnected())) {
            TcpSocketAsync.TcpSocketAsyncInterface anInterface = new TcpSocketAsync.TcpSocketAsyncInterface() {
                @Override

                public void onConnected(TcpSocketAsync tcpSocket) {
                    Log.d("Ads", "onConnected");
                    app.methods.showToast(mActivity,ip);
                    // The reconfigure command is sent as soon as the connection opens, and the
                    // device's reply comes back through onMessage and parseResponse.
                    tcpSocket.sendMessage(reconfigureCMD);
                }

                @Override
                public void onDisconnected(TcpSocketAsync tcpSocket) {
                    // Both a disconnect and an error only dismiss the progress dialog; no retry is
                    // made.
                    onERROR();
                    Log.d("Ads", "onError, reason -> onDisconnected");
                }
                @Override
                public void onMessage(TcpSocketAsync tcpSocket, String message) {
                    Log.d("Ads", "onMessage, message -> " + message);
                    parseResponse(message);
                }
                @Override
                public void onError(TcpSocketAsync tcpSocket, int reason, String message) {
                    onERROR();
                    Log.d("Ads", "onError, reason -> " + message);
                }

            };

            tcpSocketAsync = new TcpSocketAsync(ip, 5000, 5000, 5000, anInterface);
            tcpSocketAsync.connect();
        }
    }
    private void onERROR(){
        app.methods.dismissProgressDialog(app.appManager.progressDialog);
    }

    /**
     * Socket callbacks may arrive off the UI thread, so all dialog and navigation work is posted
     * to the UI thread.
     */
    public void parseResponse(final String recStr){
        Log.d("RESPONSE", recStr.toString());
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    app.methods.dismissProgressDialog(app.appManager.progressDialog);
                    JSONObject jsonObject= new JSONObject(recStr);
                    CommandsHeaderStruct commandsHeaderStruct= RealmUtils.parseHeaderResponse(mActivity,null,jsonObject);
                    // Success needs a non-null header with cmd 245 and code 0. A null header,
                    // another cmd or a non-zero code all fall through to the "Device could not
                    // return any response." dialog, and malformed JSON shows the exception message
                    // instead.
                    if (commandsHeaderStruct!=null){
                        // 245 is the reconfigure command, code 0 means success
                        if (commandsHeaderStruct.cmd==245 ){
                            if (commandsHeaderStruct.code==0){
                                // When Wi-Fi is flagged available and the group has a server id,
                                // the group is deleted through the server, and that call's
                                // callback handles navigation.
                                if (app.appManager.isWiFiAvaible && app.appManager.applianceInfoDetailStruct.getServerGroupID()!=0){
                                    app.appManager.progressDialog = ProgressDialog.show(mActivity, "Please wait", "Deleting...", false, false);
                                    makeDeleteApplianceGroupCall(app.appManager.applianceInfoDetailStruct.getServerGroupID());
                                }else{
                                    // Offline, a group that has a server id is only marked deleted
                                    // and updated, while a group with server id 0 is removed from
                                    // Realm outright.
                                    if (app.appManager.applianceInfoDetailStruct.getServerGroupID()!=0) {
                                        realm.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {
                                                long groupID = app.appManager.applianceInfoDetailStruct.getRealmGroupID();
                                                ApplianceGroupInfoStruct applianceGroupInfoStruct= RealmQueries.getGroupsStructByGroupID(realm,app.userID, groupID);
                                                if(applianceGroupInfoStruct!=null) {
                                                    applianceGroupInfoStruct.setIsDeleted(1);
                                                    applianceGroupInfoStruct.setIsUpdated(1);
                                                    realm.copyToRealmOrUpdate(applianceGroupInfoStruct);
                                                }
                                            }
                                        });
                                    }
                                    else {
                                        realm.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {
                                                ApplianceGroupInfoStruct applianceGroupInfoStruct=realm.where(ApplianceGroupInfoStruct.class)
                                                        .equalTo("realmGroupID",app.appManager.applianceInfoDetailStruct.getRealmGroupID())
                                                        .findFirst();
                                                if (applianceGroupInfoStruct!=null)
                                                    applianceGroupInfoStruct.deleteFromRealm();
                                            }
                                        });
                                    }
                                    // Reloads the profile and group list from Realm before
                                    // returning to DevicesSelectionActivity.
                                    getOfflineUserInfo();
                                    app.methods.startActivity(mActivity,DevicesSelectionActivity.class,app.appManager.START_ACTIVITY_WITH_TOP);
                                }
                                // Returning here skips the error dialog below, which is reached
                                // only by every non-success path.
                                return;
                            }
                        }
                    }
                    app.methods.showDialog(mActivity,"Error","Device could not return any response.",false);
                } catch (JSONException e) {
                    e.printStackTrace();
                    app.methods.showDialog(mActivity, "Header Exceptions", e.getMessage(), false);
                }
            }
        });
    }

    /**
     * Posts the group id as "group_id[0]" and parses the reply as the full appliance list. When
     * parsing succeeds, the group list is rebuilt from the user's groups with isDeleted 0, sorted
     * by name, and the first group becomes the current group. Navigation to
     * DevicesSelectionActivity follows status 1 even if parsing fails; any other status dismisses
     * the dialog and shows the response text.
     */
    private void makeDeleteApplianceGroupCall(long serverGroupID) {
        String tag= AppManager.baseURL+"services/groups/delete-group?token=";
        final RequestParams params = new RequestParams();
        params.put("group_id[0]",serverGroupID);
        OnJSONResponseCallback callback = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int status, String response) {

                if (status == 1) {
                    boolean isResponseSucceed = app.parsingCalls.parseGetAllApplianceCallResponse(mActivity,response,app.appManager.profileInfoStruct.getRealmUserID(),false);
                    if (isResponseSucceed) {
                        app.appManager.appliancesGroupStructList = new RealmList<ApplianceGroupInfoStruct>();
                        RealmResults<ApplianceGroupInfoStruct> realmResults = realm.where(ApplianceGroupInfoStruct.class)
                                .equalTo("realmUserID", app.appManager.profileInfoStruct.getRealmUserID())
                                .equalTo("isDeleted", 0)
                                .findAllSorted("groupName", Sort.ASCENDING);
                        // Device-discovery MACs are refreshed only when at least one group
                        // remains.
                        if (realmResults.size() > 0) {
                            app.setMacForDeviceDiscover();
                            app.appManager.appliancesGroupStructList.addAll(realmResults);
                        }
                        if (app.appManager.appliancesGroupStructList.size() > 0) {
                            app.appManager.applianceGroupInfoStruct = RealmQueries.getGroupByID(realm, app.appManager.appliancesGroupStructList.get(0).getRealmGroupID(), app.userID, true);
                        }
                    }

                    app.methods.startActivity(mActivity,DevicesSelectionActivity.class,app.appManager.START_ACTIVITY_WITH_TOP);
                }else {
                    app.methods.dismissProgressDialog(app.appManager.progressDialog);
                    app.methods.showDialog(mActivity, "Failure", response, true);
                }


            }
        };

        app.serverCalls.checkTokenExpirationAndMakeCall(client, callback, mActivity, null, tag, params);
    }

    /**
     * Reopens Realm if it was closed, then loads the user whose id is stored in preferences. If
     * that user is found, the non-deleted groups are rebuilt sorted by name and true is returned;
     * otherwise profileInfoStruct is left null and false is returned.
     */
    public boolean getOfflineUserInfo(){
        if (realm == null || realm.isClosed())
            realm= Realm.getDefaultInstance();
        app.appManager.profileInfoStruct= realm.where(UserInfoStruct.class)
                .equalTo("realmUserID",PrefManager.getMyLongPref(mActivity,app.appManager.USER_ID))
                .findFirst();
        if (app.appManager.profileInfoStruct!=null){

            app.appManager.appliancesGroupStructList = new RealmList<ApplianceGroupInfoStruct>();
            RealmResults<ApplianceGroupInfoStruct> realmResults=realm.where(ApplianceGroupInfoStruct.class)
                    .equalTo("realmUserID",app.appManager.profileInfoStruct.getRealmUserID())
                    .equalTo("isDeleted",0)
                    .findAllSorted("groupName", Sort.ASCENDING);
            if (realmResults.size()>0){
                app.appManager.appliancesGroupStructList.addAll(realmResults);
            }
            return true;
        }else
            return false;
    }
    /**
     * Edit mode shows the stored icon, looked up as acIcon at the logo index, and the stored name.
     * New mode suggests "<profile name> AC <count>", where the count is this user's appliances in
     * Realm, so a user with 2 appliances gets "<name> AC 2". It also sets the account and location
     * tab icons.
     */
    private void updateBottomTab(boolean isEdit){
        if (isEdit){
            tittleTV.setText("EDIT AC MODEL");
            addAcPhotoIV.setImageResource(app.appManager.acIcon[app.appManager.applianceInfoDetailStruct.getApplianceLogoIndex()]);
            enterAcNameET.setText(app.appManager.applianceInfoDetailStruct.getApplianceName());
            app.methods.checkAndHideSkipPlusAccountView(mActivity, true);
            if (app.appManager.applianceInfoDetailStruct.getSegment()==2)
                bottomTabsHolder.acLocationIV.setBackgroundResource(R.drawable.location_tab_grey_icon);


        }else{
            tittleTV.setText("SELECT AC MODEL");
            Number number= realm.where(ApplianceInfoDetailStruct.class)
                    .equalTo("realmUserID", app.userID).count();

            if (number!=null) {
                String ac = app.appManager.profileInfoStruct.getName() + " AC " + number.intValue();
                enterAcNameET.setText(ac);
            }else {
                String ac= app.appManager.profileInfoStruct.getName()+" AC";
                enterAcNameET.setText(ac);
            }
            // Skip and account views are shown or hidden according to the new-user flag kept by
            // DevicesSelectionActivity, and the account tab shows a warning icon when registration
            // was skipped.
            if (!DevicesSelectionActivity.isNewUser)
                app.methods.checkAndHideSkipPlusAccountView(mActivity,false);
            if (DevicesSelectionActivity.isSkipRegistration)
                bottomTabsHolder.accountTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tab_warning_icon );
            else bottomTabsHolder.accountTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tabs_tick_icon);

            bottomTabsHolder.acLocationIV.setBackgroundResource(R.drawable.location_tab_grey_icon);


        }
            // Runs in both modes: direct mode sets isDirectMode, which the reconfigure path in
            // onBackPressAction relies on, and shows a warning icon on the device tab instead of a
            // tick.
            int connectionMode=app.appManager.applianceInfoDetailStruct.getConnectionMode();
            if (connectionMode==app.appManager.DIRECT_MODE){
                isDirectMode =true;
                bottomTabsHolder.deviceSelectionTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tab_warning_icon );
            }else bottomTabsHolder.deviceSelectionTabStatusIconIV.setBackgroundResource(R.drawable.bottom_tabs_tick_icon);


    }

    @Override
    public boolean onLongClick(View view) {
        // Long-pressing the MAC label copies the appliance's MAC into the name field. Returning
        // false leaves the long press unconsumed, so other long-click handling can still run.
        if (app.appManager.applianceInfoDetailStruct!=null) {
            enterAcNameET.setText(String.valueOf(app.appManager.applianceInfoDetailStruct.getApplianceMacAddress()));
        }
        return false;
    }
}
